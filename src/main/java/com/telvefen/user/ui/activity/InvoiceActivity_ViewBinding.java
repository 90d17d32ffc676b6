/*
 * Wires InvoiceActivity's views on top of the base list binding. The constructor first lets the
 * parent binding run, then looks up five required views. It stores two of them into the activity's
 * fields and routes a click on each of the five to the activity's onViewClicked through debouncing
 * listeners. unbind undoes this once, then hands off to the parent.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.base.BaseListActivity_ViewBinding;

public class InvoiceActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind, and used there to detect a repeated call.
   */
  private InvoiceActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener even after the activity
   * fields are cleared.
   */
  private View circleCheckClick;

  private View tvInvoiceMoneyClick;

  private View tvInvoiceMoneyReadClick;

  private View btnInvoiceImmediatelyClick;

  private View tvCheckClick;

  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    // The parent binds its own views first, so this class only handles the views specific to this
    // screen.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout missing
    // circle_check fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.circle_check, "field 'circleCheck' and method 'onViewClicked'");
    target.circleCheck = view;
    circleCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvoiceMoney, "field 'tvInvoiceMoney' and method 'onViewClicked'");
    // castView also checks that the found view is a TextView before assigning the field.
    target.tvInvoiceMoney = Utils.castView(view, R.id.tvInvoiceMoney, "field 'tvInvoiceMoney'", TextView.class);
    tvInvoiceMoneyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tvInvoiceMoneyRead, "method 'onViewClicked'");
    tvInvoiceMoneyReadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInvoiceImmediately, "method 'onViewClicked'");
    btnInvoiceImmediatelyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    tvCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // A second unbind fails fast instead of touching listeners that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.circleCheck = null;
    target.tvInvoiceMoney = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    circleCheckClick.setOnClickListener(null);
    circleCheckClick = null;
    tvInvoiceMoneyClick.setOnClickListener(null);
    tvInvoiceMoneyClick = null;
    tvInvoiceMoneyReadClick.setOnClickListener(null);
    tvInvoiceMoneyReadClick = null;
    btnInvoiceImmediatelyClick.setOnClickListener(null);
    btnInvoiceImmediatelyClick = null;
    tvCheckClick.setOnClickListener(null);
    tvCheckClick = null;

    // The parent cleans up last, after this screen's own references are gone.
    super.unbind();
  }
}
