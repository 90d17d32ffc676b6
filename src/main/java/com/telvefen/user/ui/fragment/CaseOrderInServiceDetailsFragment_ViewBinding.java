/*
 * Attaches debounced click listeners for the consult and back buttons of the status-2 detail
 * screen, both calling the fragment's onViewClicked, after the parent binding has filled the
 * shared view fields. unbind detaches these two listeners and then defers to the parent, which
 * nulls the fields; calling it twice throws.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class CaseOrderInServiceDetailsFragment_ViewBinding extends CaseOrderDetailsFragment_ViewBinding {
  private CaseOrderInServiceDetailsFragment target;

  private View btnToConsultView;

  private View ivBackView;

  public CaseOrderInServiceDetailsFragment_ViewBinding(
      final CaseOrderInServiceDetailsFragment target, View source) {
    // Runs first so the shared fields are bound; the back listener it sets is then replaced by the
    // one below.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnToConsult, "method 'onViewClicked'");
    btnToConsultView = view;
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

    btnToConsultView.setOnClickListener(null);
    btnToConsultView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
