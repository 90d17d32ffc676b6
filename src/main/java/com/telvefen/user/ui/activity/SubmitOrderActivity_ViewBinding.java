/*
 * Fills the view fields of SubmitOrderActivity from a layout root and removes them again in
 * unbind. Views that are both a field and a click target are found once, cast to the field's type,
 * and kept in their own fields so unbind can remove their listeners. btnPay gets only a listener.
 * After unbind, every bound field of the activity is null, so the activity must not touch them.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.DrawableTextView;

/**
 * ButterKnife binding that finds the views of SubmitOrderActivity and routes clicks on them to
 * onViewClicked.
 */
public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  private View tvLawyerNameView;
  private View rbWechatPayView;
  private View tvCouponView;
  private View btnPayView;

  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    // findRequiredView throws an IllegalStateException that names this description when the id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.tvLawyerName, "field 'tvLawyerName' and method 'onViewClicked'");
    target.tvLawyerName = Utils.castView(view, R.id.tvLawyerName, "field 'tvLawyerName'", TextView.class);
    tvLawyerNameView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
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
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.ivGift, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
    target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tvServiceDesc, "field 'tvServiceDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCoupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tvCoupon, "field 'tvCoupon'", DrawableTextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rgPayType, "field 'rgPayType'", RadioGroup.class);
    // The pay button has no field in the activity; only its view is kept, so the listener can be
    // cleared later.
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
    SubmitOrderActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnitPrice = null;
    target.tvLawyerName = null;
    target.rbWechatPay = null;
    target.tvConsultPrice = null;
    target.ivGift = null;
    target.tvGiftName = null;
    target.tvServiceDesc = null;
    target.tvCoupon = null;
    target.rgPayType = null;

    // Clearing each listener drops the reference the view holds to the activity through the
    // anonymous class.
    tvLawyerNameView.setOnClickListener(null);
    tvLawyerNameView = null;
    rbWechatPayView.setOnClickListener(null);
    rbWechatPayView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
