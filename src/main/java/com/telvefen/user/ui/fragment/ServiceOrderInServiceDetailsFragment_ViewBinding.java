/*
 * Extends the base binding. super binds every shared field and ivBack; then this class binds
 * btnToConsult and sets ivBack's listener again, with both buttons calling the overridden
 * onViewClicked. It keeps its own target and view references so unbind can detach its listeners
 * before super.unbind clears the shared fields.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class ServiceOrderInServiceDetailsFragment_ViewBinding extends ServiceOrderDetailsFragment_ViewBinding {
  private ServiceOrderInServiceDetailsFragment target;

  private View btnToConsultView;

  private View ivBackView;

  public ServiceOrderInServiceDetailsFragment_ViewBinding(final ServiceOrderInServiceDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnToConsult, "method 'onViewClicked'");
    btnToConsultView = view;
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

    btnToConsultView.setOnClickListener(null);
    btnToConsultView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
