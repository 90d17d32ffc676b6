/*
 * Binds the five views of the quick-consultation screen into FastConsultActivity's fields and
 * hooks the next-step button to its no-argument onViewClicked. The button has no field on the
 * activity and is held only here, so unbind can still remove its listener. unbind clears the
 * activity's fields and may run only once.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.ConsultQuestionView;

public class FastConsultActivity_ViewBinding implements Unbinder {
  private FastConsultActivity target;

  private View btNextStepView;

  public FastConsultActivity_ViewBinding(FastConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FastConsultActivity_ViewBinding(final FastConsultActivity target, View source) {
    this.target = target;

    View view;
    target.mConsultQuestionView = Utils.findRequiredViewAsType(source, R.id.mConsultQuestionView, "field 'mConsultQuestionView'", ConsultQuestionView.class);
    target.cbPhoneConsult = Utils.findRequiredViewAsType(source, R.id.cbPhoneConsult, "field 'cbPhoneConsult'", CheckBox.class);
    target.tvConsultPrice = Utils.findRequiredViewAsType(source, R.id.tvConsultPrice, "field 'tvConsultPrice'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Looked up only for its click and stored in no activity field, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.btNextStep, "method 'onViewClicked'");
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
    FastConsultActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsultQuestionView = null;
    target.cbPhoneConsult = null;
    target.tvConsultPrice = null;
    target.tvText = null;
    target.tvTip = null;

    btNextStepView.setOnClickListener(null);
    btNextStepView = null;
  }
}
