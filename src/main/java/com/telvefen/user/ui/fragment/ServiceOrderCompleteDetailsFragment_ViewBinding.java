/*
 * Extends the parent detail binding with the evaluate panel and two click targets. The parent
 * constructor runs first and binds the inherited views, and this class then adds its own. unbind
 * clears this level and then delegates to the parent, so the two levels are released in reverse
 * order of binding.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.lihang.ShadowLayout;

public class ServiceOrderCompleteDetailsFragment_ViewBinding extends ServiceOrderDetailsFragment_ViewBinding {
  private ServiceOrderCompleteDetailsFragment target;

  private View btnToEvaluateView;

  private View ivBackView;

  public ServiceOrderCompleteDetailsFragment_ViewBinding(final ServiceOrderCompleteDetailsFragment target,
      View source) {
    super(target, source);

    // Kept separately from the parent's target so this level can detect its own repeated unbind.
    this.target = target;

    View view;
    target.evalaue = Utils.findRequiredViewAsType(source, R.id.evalaue, "field 'evalaue'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.btnToEvaluate, "method 'onViewClicked'");
    btnToEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // setOnClickListener replaces any listener already on the view, so if the parent binding also
    // handles ivBack, this listener is the one that stays.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceOrderCompleteDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evalaue = null;

    btnToEvaluateView.setOnClickListener(null);
    btnToEvaluateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Called last so the parent's fields are cleared after this level's; on a repeated call, the
    // check at the top has already thrown.
    super.unbind();
  }
}
