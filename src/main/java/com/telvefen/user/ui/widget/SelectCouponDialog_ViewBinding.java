/*
 * Connects a SelectCouponDialog to its layout. The constructor looks up the coupon list and stores
 * it on the dialog, then sends close-button clicks to onViewClicked. unbind undoes both steps, and
 * it may run only once.
 */
package com.telvefen.user.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class SelectCouponDialog_ViewBinding implements Unbinder {
  private SelectCouponDialog target;

  private View ivClose;

  @UiThread
  public SelectCouponDialog_ViewBinding(SelectCouponDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be in the
    // window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponDialog_ViewBinding(final SelectCouponDialog target, View source) {
    this.target = target;

    target.rvCouponList = Utils.findRequiredViewAsType(source, R.id.rvCouponList, "field 'rvCouponList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivClose = view;
    // Butter Knife's debouncing listener ignores a click that comes right after another, so a
    // quick double tap closes the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponDialog target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCouponList = null;

    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
