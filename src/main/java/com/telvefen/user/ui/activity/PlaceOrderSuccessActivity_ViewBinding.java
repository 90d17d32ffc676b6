/*
 * Connects PlaceOrderSuccessActivity's image, notice and counter fields and its back-button click
 * to views in a layout. The constructor resolves each required id, fills the activity fields and
 * sets a click listener on the back view that calls onViewClicked. unbind can run only once; it
 * clears the fields and removes the listener.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class PlaceOrderSuccessActivity_ViewBinding implements Unbinder {
  private PlaceOrderSuccessActivity target;

  private View ivBackView;

  @UiThread
  public PlaceOrderSuccessActivity_ViewBinding(PlaceOrderSuccessActivity target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceOrderSuccessActivity_ViewBinding(final PlaceOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view is not the expected type.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.tvNoticeNumber = Utils.findRequiredViewAsType(source, R.id.tvNoticeNumber, "field 'tvNoticeNumber'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tvCountdown, "field 'tvCountdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener filters rapid repeated taps before the back handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderSuccessActivity target = this.target;
    // Guards against a second unbind, since the target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoading = null;
    target.tvNoticeNumber = null;
    target.tvCountdown = null;

    // Detaching the listener drops the captured activity reference held by the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
