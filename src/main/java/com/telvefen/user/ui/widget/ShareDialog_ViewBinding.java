package com.telvefen.user.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

/**
 * Attaches the share dialog's three buttons to its handler. Each button gets a debounced listener
 * that calls onViewClicked with the clicked view, and the dialog tells the buttons apart by id. No
 * dialog fields are assigned here, so unbind only removes the three listeners and drops the views.
 * unbind may be called only once.
 */
public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View tvShareWechat;

  private View tvShareFriend;

  private View tvCancel;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Searches the window's decor view, which must contain all three button ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout without one of these ids makes the constructor throw
    // before later buttons are wired.
    view = Utils.findRequiredView(source, R.id.tvShareWechat, "method 'onViewClicked'");
    tvShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes v so the dialog's switch can pick the share target from the view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShareFriend, "method 'onViewClicked'");
    tvShareFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // unbind already set target to null, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops the views from holding the dialog through their callbacks.
    tvShareWechat.setOnClickListener(null);
    tvShareWechat = null;
    tvShareFriend.setOnClickListener(null);
    tvShareFriend = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
  }
}
