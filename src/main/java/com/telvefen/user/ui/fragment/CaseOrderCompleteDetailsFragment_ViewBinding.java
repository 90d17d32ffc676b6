/*
 * Wires the evaluate and back buttons of the status-3 detail screen to the fragment's
 * onViewClicked, on top of the base binding that fills the shared view fields. The constructor
 * must run the parent first so those fields exist, and unbind clears this level's listeners before
 * handing off to the parent's unbind.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class CaseOrderCompleteDetailsFragment_ViewBinding extends CaseOrderDetailsFragment_ViewBinding {
  private CaseOrderCompleteDetailsFragment target;

  private View btnToEvaluateView;

  private View ivBackView;

  public CaseOrderCompleteDetailsFragment_ViewBinding(final CaseOrderCompleteDetailsFragment target,
      View source) {
    // The parent also attaches a back-button listener; the one set below replaces it, and both
    // dispatch to the same override.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnToEvaluate, "method 'onViewClicked'");
    btnToEvaluateView = view;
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
    target = null;

    btnToEvaluateView.setOnClickListener(null);
    btnToEvaluateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
