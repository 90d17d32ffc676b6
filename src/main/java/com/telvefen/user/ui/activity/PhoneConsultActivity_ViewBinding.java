/*
 * Connects PhoneConsultActivity's annotated fields and its next-step click to views in a layout.
 * The constructor looks up each required view by id, stores it in the activity's fields and
 * attaches a click listener that calls onViewClicked. unbind reverses this once, clearing the
 * fields and detaching the listener.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.ConsultQuestionView;

public class PhoneConsultActivity_ViewBinding implements Unbinder {
  private PhoneConsultActivity target;

  private View btNextStepView;

  @UiThread
  public PhoneConsultActivity_ViewBinding(PhoneConsultActivity target) {
    // Uses the activity window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneConsultActivity_ViewBinding(final PhoneConsultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup throw, naming the field in the
    // message.
    target.mConsultQuestionView = Utils.findRequiredViewAsType(source, R.id.mConsultQuestionView, "field 'mConsultQuestionView'", ConsultQuestionView.class);
    target.tvConsultPrice = Utils.findRequiredViewAsType(source, R.id.tvConsultPrice, "field 'tvConsultPrice'", TextView.class);
    target.tvTimeLength = Utils.findRequiredViewAsType(source, R.id.tvTimeLength, "field 'tvTimeLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btNextStep, "method 'onViewClicked'");
    btNextStepView = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneConsultActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsultQuestionView = null;
    target.tvConsultPrice = null;
    target.tvTimeLength = null;

    btNextStepView.setOnClickListener(null);
    btNextStepView = null;
  }
}
