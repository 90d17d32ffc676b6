/*
 * Binds the cancel and back buttons of the status-1 detail screen to the fragment's onViewClicked
 * through debounced listeners, layered on the parent binding that locates every shared view. The
 * parent constructor runs first; unbind clears this level before calling the parent's unbind,
 * which clears the fields.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class CaseOrderWaitDetailsFragment_ViewBinding extends CaseOrderDetailsFragment_ViewBinding {
  private CaseOrderWaitDetailsFragment target;

  private View btnCancelOrderView;

  private View ivBackView;

  public CaseOrderWaitDetailsFragment_ViewBinding(final CaseOrderWaitDetailsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnCancelOrder, "method 'onViewClicked'");
    btnCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This class keeps its own target reference, separate from the parent's, so each level guards
    // against a repeated unbind on its own.
    target = null;

    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
