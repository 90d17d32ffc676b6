/*
 * ButterKnife binding that fills ConsultQuestionView's three view fields by id when it is
 * constructed and sets them back to null on unbind. The one-argument constructor searches for the
 * views inside the target itself.
 */
package com.telvefen.user.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class ConsultQuestionView_ViewBinding implements Unbinder {
  private ConsultQuestionView target;

  public ConsultQuestionView_ViewBinding(ConsultQuestionView target) {
    this(target, target);
  }

  public ConsultQuestionView_ViewBinding(ConsultQuestionView target, View source) {
    this.target = target;

    // The description string names the field in the IllegalStateException that is thrown when the
    // id is missing or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tvInputNumber, "field 'tvInputNumber'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ConsultQuestionView target = this.target;
    // A null target marks a finished unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvInputNumber = null;
    target.etContent = null;
  }
}
