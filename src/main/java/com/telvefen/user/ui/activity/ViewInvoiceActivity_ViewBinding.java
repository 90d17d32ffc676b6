/*
 * Binds the image and ten labels of ViewInvoiceActivity from the window's views. It attaches
 * debounced click listeners to the clSee and btnSend views, and both pass the clicked view to
 * onViewClicked, which switches on its id. unbind nulls every field, detaches both listeners and
 * throws if called a second time.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class ViewInvoiceActivity_ViewBinding implements Unbinder {
  private ViewInvoiceActivity target;

  /**
   * Holds the clSee view so unbind can remove its listener.
   */
  private View clSeeView;

  /**
   * Holds the btnSend view so unbind can remove its listener.
   */
  private View btnSendView;

  public ViewInvoiceActivity_ViewBinding(ViewInvoiceActivity target) {
    // This form searches the activity's whole decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong view type makes the lookup throw, naming the field or method in the
   * message, so the layout must contain every id bound here.
   */
  public ViewInvoiceActivity_ViewBinding(final ViewInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.ivViewInvoice = Utils.findRequiredViewAsType(source, R.id.ivViewInvoice, "field 'ivViewInvoice'", ImageView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tvInvoiceType, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tvInvoiceContent, "field 'tvInvoiceContent'", TextView.class);
    target.tvInvoiceHead = Utils.findRequiredViewAsType(source, R.id.tvInvoiceHead, "field 'tvInvoiceHead'", TextView.class);
    target.tvInvoiceHeadNmae = Utils.findRequiredViewAsType(source, R.id.tvInvoiceHeadNmae, "field 'tvInvoiceHeadNmae'", TextView.class);
    target.tvInvoiceHeadMoney = Utils.findRequiredViewAsType(source, R.id.tvInvoiceHeadMoney, "field 'tvInvoiceHeadMoney'", TextView.class);
    target.tvInvoiceTime = Utils.findRequiredViewAsType(source, R.id.tvInvoiceTime, "field 'tvInvoiceTime'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tvApplyTime, "field 'tvApplyTime'", TextView.class);
    target.tvViewInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tvViewInvoiceContent, "field 'tvViewInvoiceContent'", TextView.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tvInvoiceTitle, "field 'tvInvoiceTitle'", TextView.class);
    target.tvOrderRange = Utils.findRequiredViewAsType(source, R.id.tvOrderRange, "field 'tvOrderRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clSee, "method 'onViewClicked'");
    clSeeView = view;
    // The debouncing listener ignores clicks that arrive too close together, so a quick double tap
    // does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the handler needs its id to choose between opening
        // the order list and showing the email dialog.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'onViewClicked'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViewInvoiceActivity target = this.target;
    // A second unbind fails here, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivViewInvoice = null;
    target.tvInvoiceType = null;
    target.tvInvoiceContent = null;
    target.tvInvoiceHead = null;
    target.tvInvoiceHeadNmae = null;
    target.tvInvoiceHeadMoney = null;
    target.tvInvoiceTime = null;
    target.tvApplyTime = null;
    target.tvViewInvoiceContent = null;
    target.tvInvoiceTitle = null;
    target.tvOrderRange = null;

    // Listeners are detached before the references are dropped so the views no longer point back
    // to the activity.
    clSeeView.setOnClickListener(null);
    clSeeView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
