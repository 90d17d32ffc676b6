/*
 * Connects LawyerHomepageActivity to its layout. The constructor finds each bound field's view by
 * id in the source view and casts it to the field type. It then gives five clickable views a
 * debounced listener each, and all five forward to onViewClicked. The one-argument constructor
 * searches the window's decor view, so it needs the content view already set. unbind reverses the
 * work by nulling the fields and removing the listeners, and it can run once per binding.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.telvefen.user.R;
import com.telvefen.user.ui.widget.DrawableTextView;

public class LawyerHomepageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind clears it, which is how a second unbind is detected.
   */
  private LawyerHomepageActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View tvAllEvaluationView;

  private View ivBackView;

  private View ivShareView;

  private View btConsultView;

  private View tvMessageView;

  public LawyerHomepageActivity_ViewBinding(LawyerHomepageActivity target) {
    // The decor view holds the whole window, so lookups find views anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LawyerHomepageActivity_ViewBinding(final LawyerHomepageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.ivLawyerAvatar = Utils.findRequiredViewAsType(source, R.id.ivLawyerAvatar, "field 'ivLawyerAvatar'", ImageView.class);
    target.tvLawyerUserName = Utils.findRequiredViewAsType(source, R.id.tvLawyerUserName, "field 'tvLawyerUserName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", DrawableTextView.class);
    target.tvLawOffice = Utils.findRequiredViewAsType(source, R.id.tvLawOffice, "field 'tvLawOffice'", TextView.class);
    target.tvLicensed = Utils.findRequiredViewAsType(source, R.id.tvLicensed, "field 'tvLicensed'", TextView.class);
    target.tvFavorableRating = Utils.findRequiredViewAsType(source, R.id.tvFavorableRating, "field 'tvFavorableRating'", TextView.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tvServiceNum, "field 'tvServiceNum'", TextView.class);
    target.tvSendGiftNum = Utils.findRequiredViewAsType(source, R.id.tvSendGiftNum, "field 'tvSendGiftNum'", TextView.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rgGroup, "field 'rgGroup'", RadioGroup.class);
    target.tvLabelConsultPrice = Utils.findRequiredViewAsType(source, R.id.tvLabelConsultPrice, "field 'tvLabelConsultPrice'", TextView.class);
    target.tvPhoneConsultPrice = Utils.findRequiredViewAsType(source, R.id.tvPhoneConsultPrice, "field 'tvPhoneConsultPrice'", TextView.class);
    target.tvPrivacyLawyerConsultPrice = Utils.findRequiredViewAsType(source, R.id.tvPrivacyLawyerConsultPrice, "field 'tvPrivacyLawyerConsultPrice'", TextView.class);
    target.tvVideoConsultPrice = Utils.findRequiredViewAsType(source, R.id.tvVideoConsultPrice, "field 'tvVideoConsultPrice'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvConsultName = Utils.findRequiredViewAsType(source, R.id.tvConsultName, "field 'tvConsultName'", TextView.class);
    target.tvConsultPrice = Utils.findRequiredViewAsType(source, R.id.tvConsultPrice, "field 'tvConsultPrice'", TextView.class);
    // viewTitle is declared as a plain View, so it needs no cast.
    target.viewTitle = Utils.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.rbLabelConsult = Utils.findRequiredViewAsType(source, R.id.rbLabelConsult, "field 'rbLabelConsult'", RadioButton.class);
    target.rbPhoneConsult = Utils.findRequiredViewAsType(source, R.id.rbPhoneConsult, "field 'rbPhoneConsult'", RadioButton.class);
    target.rbPrivacyLawyerConsult = Utils.findRequiredViewAsType(source, R.id.rbPrivacyLawyerConsult, "field 'rbPrivacyLawyerConsult'", RadioButton.class);
    target.rbVideoConsult = Utils.findRequiredViewAsType(source, R.id.rbVideoConsult, "field 'rbVideoConsult'", RadioButton.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", DrawableTextView.class);
    target.mLabelsView = Utils.findRequiredViewAsType(source, R.id.mLabelsView, "field 'mLabelsView'", LabelsView.class);
    // The same local variable is reused for each of the five click targets in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.tvAllEvaluation, "method 'onViewClicked'");
    tvAllEvaluationView = view;
    // After a click, the debouncing listener ignores further clicks on any debounced view until
    // the main thread re-enables them. A fast double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btConsult, "method 'onViewClicked'");
    btConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessage, "method 'onViewClicked'");
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LawyerHomepageActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails at the check above.
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbind.
    target.ivLawyerAvatar = null;
    target.tvLawyerUserName = null;
    target.tvLocation = null;
    target.tvLawOffice = null;
    target.tvLicensed = null;
    target.tvFavorableRating = null;
    target.tvServiceNum = null;
    target.tvSendGiftNum = null;
    target.rgGroup = null;
    target.tvLabelConsultPrice = null;
    target.tvPhoneConsultPrice = null;
    target.tvPrivacyLawyerConsultPrice = null;
    target.tvVideoConsultPrice = null;
    target.tvDescribe = null;
    target.mRecyclerView = null;
    target.tvConsultName = null;
    target.tvConsultPrice = null;
    target.viewTitle = null;
    target.mScrollView = null;
    target.rbLabelConsult = null;
    target.rbPhoneConsult = null;
    target.rbPrivacyLawyerConsult = null;
    target.rbVideoConsult = null;
    target.tv_empty = null;
    target.mLabelsView = null;

    // Each listener is removed before its saved view is dropped, so the view stops referring back
    // to the activity.
    tvAllEvaluationView.setOnClickListener(null);
    tvAllEvaluationView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btConsultView.setOnClickListener(null);
    btConsultView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
  }
}
