/*
 * Extends the base binding. super binds every shared field and ivBack; then this class binds
 * btnCancelOrder and sets ivBack's listener again, with both buttons calling the overridden
 * onViewClicked. unbind detaches these listeners first, then lets super clear the shared fields.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class ServiceOrderWaitDetailsFragment_ViewBinding extends ServiceOrderDetailsFragment_ViewBinding {
  private ServiceOrderWaitDetailsFragment target;

  private View btnCancelOrderView;

  private View ivBackView;

  public ServiceOrderWaitDetailsFragment_ViewBinding(final ServiceOrderWaitDetailsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnCancelOrder, "method 'onViewClicked'");
    btnCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Replaces the listener super put on ivBack. Both listeners call the same override, so back
    // behaves the same.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
