/*
 * Binds ReportActivity's etContent text box and btReport view with Butter Knife, looking them up
 * under the given root view. A missing id, or an etContent that is not an EditText, fails at once.
 * unbind() clears both fields, and a second call throws IllegalStateException.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.btReport = Utils.findRequiredView(source, R.id.btReport, "field 'btReport'");
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.btReport = null;
  }
}
