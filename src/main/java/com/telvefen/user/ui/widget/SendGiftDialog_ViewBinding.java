package com.telvefen.user.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.stx.xhb.androidx.XBanner;

/**
 * Binds a SendGiftDialog to its layout. The constructor stores the XBanner on the dialog's mBanner
 * and makes ivClose call onViewClicked through a debounced listener. unbind clears both, and a
 * second call throws.
 */
public class SendGiftDialog_ViewBinding implements Unbinder {
  private SendGiftDialog target;

  private View ivClose;

  @UiThread
  public SendGiftDialog_ViewBinding(SendGiftDialog target) {
    // The decor view is searched, so the dialog's layout must already hold mBanner and ivClose.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGiftDialog_ViewBinding(final SendGiftDialog target, View source) {
    this.target = target;

    // The view with id mBanner must be an XBanner, or the lookup throws.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", XBanner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivClose = view;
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
    SendGiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mBanner is null, so the dialog must not call setData once unbound.
    target.mBanner = null;

    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
