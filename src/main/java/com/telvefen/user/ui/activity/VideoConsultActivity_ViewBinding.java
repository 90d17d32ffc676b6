/*
 * Finds the activity's views in the window, assigns them to its fields, and sends clicks on the
 * next-step button to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener, and it may run only once.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.ConsultQuestionView;

public class VideoConsultActivity_ViewBinding implements Unbinder {
  private VideoConsultActivity target;

  private View btNextStepView;

  public VideoConsultActivity_ViewBinding(VideoConsultActivity target) {
    // The one-argument form searches the whole decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoConsultActivity_ViewBinding(final VideoConsultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text names
    // the field in that error.
    target.mConsultQuestionView = Utils.findRequiredViewAsType(source, R.id.mConsultQuestionView, "field 'mConsultQuestionView'", ConsultQuestionView.class);
    target.tvConsultPrice = Utils.findRequiredViewAsType(source, R.id.tvConsultPrice, "field 'tvConsultPrice'", TextView.class);
    target.tvTimeLength = Utils.findRequiredViewAsType(source, R.id.tvTimeLength, "field 'tvTimeLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btNextStep, "method 'onViewClicked'");
    // The button is kept in a field so unbind can detach its listener later.
    btNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above instead of touching
    // released views.
    this.target = null;

    target.mConsultQuestionView = null;
    target.tvConsultPrice = null;
    target.tvTimeLength = null;

    btNextStepView.setOnClickListener(null);
    btNextStepView = null;
  }
}
