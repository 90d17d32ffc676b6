/*
 * Connects SubmitEvaluateActivity to its layout. Four view fields are looked up by id, and clicks
 * on the submit button go to the no-argument onViewClicked. unbind reverses both steps, and
 * calling it a second time throws.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class SubmitEvaluateActivity_ViewBinding implements Unbinder {
  private SubmitEvaluateActivity target;

  private View btnSubmitClickView;

  public SubmitEvaluateActivity_ViewBinding(SubmitEvaluateActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitEvaluateActivity_ViewBinding(final SubmitEvaluateActivity target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tvLawyerName, "field 'tvLawyerName'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.mRatingBar, "field 'mRatingBar'", RatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitClickView = view;
    // The debouncing listener lets a fast double tap on submit reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvLawyerName = null;
    target.mRatingBar = null;
    target.etContent = null;

    // Removing the listener drops the reference the view holds to the activity through the
    // anonymous class.
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
