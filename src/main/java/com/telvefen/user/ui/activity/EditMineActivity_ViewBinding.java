/*
 * Wires the views of the profile-editing screen into EditMineActivity's fields and routes clicks
 * on four of them to its one onViewClicked(View) handler. unbind undoes all of this. The
 * constructor looks up each id under the given root and casts where the field type is narrower
 * than View. A missing id or a wrong widget type fails at bind time, with the quoted field
 * description in the message. The four clickable views are also kept in this object's own fields,
 * because unbind detaches their listeners after the activity's fields are already nulled. unbind
 * may run only once per instance.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.DrawableTextView;

public class EditMineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null state is what makes a second unbind throw.
   */
  private EditMineActivity target;

  /**
   * Held apart from target.tvUpdateImg so its listener can still be removed in unbind after the
   * target field has been cleared.
   */
  private View tvUpdateImgView;

  private View tvAgentView;

  private View btnSaveUserInfoView;

  private View tvRecommendCodeView;

  /**
   * Uses the window's decor view as the root, so every id must be findable anywhere in the
   * activity's window; the content view must already be set or the required lookups fail.
   */
  public EditMineActivity_ViewBinding(EditMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMineActivity_ViewBinding(final EditMineActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, the description string goes into the exception message, naming both the
    // field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.tvUpdateImg, "field 'tvUpdateImg' and method 'onViewClicked'");
    target.tvUpdateImg = Utils.castView(view, R.id.tvUpdateImg, "field 'tvUpdateImg'", TextView.class);
    tvUpdateImgView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until a posted re-enable
    // runs on the main thread, so a rapid double tap reaches onViewClicked once. All four
    // clickable views share that handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgent, "field 'tvAgent' and method 'onViewClicked'");
    target.tvAgent = Utils.castView(view, R.id.tvAgent, "field 'tvAgent'", TextView.class);
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveUserInfo, "field 'btnSaveUserInfo' and method 'onViewClicked'");
    target.btnSaveUserInfo = Utils.castView(view, R.id.btnSaveUserInfo, "field 'btnSaveUserInfo'", Button.class);
    btnSaveUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewTop is bound as a plain View, so no cast is made and any widget type with this id is
    // accepted.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.dtAgent = Utils.findRequiredViewAsType(source, R.id.dtAgent, "field 'dtAgent'", DrawableTextView.class);
    target.dtIdentity = Utils.findRequiredViewAsType(source, R.id.dtIdentity, "field 'dtIdentity'", DrawableTextView.class);
    target.dtNickName = Utils.findRequiredViewAsType(source, R.id.dtNickName, "field 'dtNickName'", DrawableTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRecommendCode, "field 'tvRecommendCode' and method 'onViewClicked'");
    // Unlike the other clickable views, this one is cast to DrawableTextView, so the layout must
    // use that widget for this id.
    target.tvRecommendCode = Utils.castView(view, R.id.tvRecommendCode, "field 'tvRecommendCode'", DrawableTextView.class);
    tvRecommendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
    target.tvArrowRight = Utils.findRequiredViewAsType(source, R.id.tvArrowRight, "field 'tvArrowRight'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    target.dtPhone = Utils.findRequiredViewAsType(source, R.id.dtPhone, "field 'dtPhone'", DrawableTextView.class);
    target.dtPhoneNum = Utils.findRequiredViewAsType(source, R.id.dtPhoneNum, "field 'dtPhoneNum'", DrawableTextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    EditMineActivity target = this.target;
    // The field is copied to a local and nulled before any clearing, so a repeated call throws
    // instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpdateImg = null;
    target.tvAgent = null;
    target.btnSaveUserInfo = null;
    target.viewTop = null;
    target.ivAvatar = null;
    target.dtAgent = null;
    target.dtIdentity = null;
    target.dtNickName = null;
    target.tvRecommendCode = null;
    target.tvRecommend = null;
    target.tvArrowRight = null;
    target.etNickName = null;
    target.dtPhone = null;
    target.dtPhoneNum = null;
    target.mScrollView = null;

    // Listeners are removed from the views kept here so these views no longer reach the activity
    // through the anonymous listeners.
    tvUpdateImgView.setOnClickListener(null);
    tvUpdateImgView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    btnSaveUserInfoView.setOnClickListener(null);
    btnSaveUserInfoView = null;
    tvRecommendCodeView.setOnClickListener(null);
    tvRecommendCodeView = null;
  }
}
