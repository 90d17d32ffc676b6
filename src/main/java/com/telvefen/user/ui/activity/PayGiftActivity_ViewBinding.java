/*
 * Connects PayGiftActivity's fields and its onViewClicked handler to views in its layout, and
 * clears them on unbind. The constructor looks up tvUnitPrice, tvLawyerName, rbWechatPay,
 * tvConsultPrice and rgPayType by id. It attaches debouncing click listeners to tvLawyerName,
 * rbWechatPay and btnPay. unbind nulls the fields and removes those listeners, and a second call
 * throws.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class PayGiftActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null marks the bindings as cleared.
   */
  private PayGiftActivity target;

  private View tvLawyerNameView;
  private View rbWechatPayView;
  private View btnPayView;

  public PayGiftActivity_ViewBinding(PayGiftActivity target) {
    // The decor view is the root for the lookups when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public PayGiftActivity_ViewBinding(final PayGiftActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing from the layout or the view is not a TextView.
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLawyerName, "field 'tvLawyerName' and method 'onViewClicked'");
    target.tvLawyerName = Utils.castView(view, R.id.tvLawyerName, "field 'tvLawyerName'", TextView.class);
    tvLawyerNameView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbWechatPay, "field 'rbWechatPay' and method 'onViewClicked'");
    target.rbWechatPay = Utils.castView(view, R.id.rbWechatPay, "field 'rbWechatPay'", RadioButton.class);
    rbWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvConsultPrice = Utils.findRequiredViewAsType(source, R.id.tvConsultPrice, "field 'tvConsultPrice'", TextView.class);
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rgPayType, "field 'rgPayType'", RadioGroup.class);
    // btnPay is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btnPay, "method 'onViewClicked'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayGiftActivity target = this.target;
    // Stops a repeated unbind before it touches view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnitPrice = null;
    target.tvLawyerName = null;
    target.rbWechatPay = null;
    target.tvConsultPrice = null;
    target.rgPayType = null;

    // Detaching the listeners stops the views from calling the activity after unbind.
    tvLawyerNameView.setOnClickListener(null);
    tvLawyerNameView = null;
    rbWechatPayView.setOnClickListener(null);
    rbWechatPayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
