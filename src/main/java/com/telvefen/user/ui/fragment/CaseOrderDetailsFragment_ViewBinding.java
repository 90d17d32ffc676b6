/*
 * Connects the base detail fragment to its inflated layout. The constructor looks up every
 * annotated view by id, casts it to the field's type and stores it on the fragment, and it
 * attaches a debounced click listener to the back button that calls onViewClicked. unbind reverses
 * this by nulling the fields and detaching the listener, and it may run only once per binding.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.DrawableTextView;
import com.telvefen.user.ui.widget.MyEditView;
import com.lihang.ShadowLayout;

public class CaseOrderDetailsFragment_ViewBinding implements Unbinder {
  private CaseOrderDetailsFragment target;

  private View ivBackView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes the constructor
   * throw, with the quoted field or method name in the message. Each layout a subclass uses must
   * therefore contain all these ids.
   */
  public CaseOrderDetailsFragment_ViewBinding(final CaseOrderDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Found once and used both as the ivBack field and as the click source; it is kept in
    // ivBackView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the first one's handling has completed,
    // so rapid taps invoke onViewClicked once. The call dispatches to the subclass override when
    // the target is a subclass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are only located and cast; viewTop and viewLine stay plain View
    // because their fields are declared that way.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.flTitle, "field 'flTitle'", FrameLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tvLawyerName, "field 'tvLawyerName'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", DrawableTextView.class);
    target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tvServiceDesc, "field 'tvServiceDesc'", TextView.class);
    target.slDescribe = Utils.findRequiredViewAsType(source, R.id.slDescribe, "field 'slDescribe'", ShadowLayout.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    target.tvConsultQuestion = Utils.findRequiredViewAsType(source, R.id.tvConsultQuestion, "field 'tvConsultQuestion'", TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tvText3, "field 'tvText3'", TextView.class);
    target.tvConsultContent = Utils.findRequiredViewAsType(source, R.id.tvConsultContent, "field 'tvConsultContent'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tvText4 = Utils.findRequiredViewAsType(source, R.id.tvText4, "field 'tvText4'", TextView.class);
    target.mevOrderNo = Utils.findRequiredViewAsType(source, R.id.mevOrderNo, "field 'mevOrderNo'", MyEditView.class);
    target.mevOrderTime = Utils.findRequiredViewAsType(source, R.id.mevOrderTime, "field 'mevOrderTime'", MyEditView.class);
    target.mevOrderPrice = Utils.findRequiredViewAsType(source, R.id.mevOrderPrice, "field 'mevOrderPrice'", MyEditView.class);
    target.mevOrderCoupon = Utils.findRequiredViewAsType(source, R.id.mevOrderCoupon, "field 'mevOrderCoupon'", MyEditView.class);
    target.mevOrderOverdueTime = Utils.findRequiredViewAsType(source, R.id.mevOrderOverdueTime, "field 'mevOrderOverdueTime'", MyEditView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled; a second
    // unbind finds null and throws.
    CaseOrderDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.flTitle = null;
    target.viewTop = null;
    target.ivAvatar = null;
    target.tvStatus = null;
    target.tvLawyerName = null;
    target.tvText = null;
    target.tvServiceDesc = null;
    target.slDescribe = null;
    target.tvText1 = null;
    target.tvText2 = null;
    target.tvConsultQuestion = null;
    target.tvText3 = null;
    target.tvConsultContent = null;
    target.viewLine = null;
    target.tvText4 = null;
    target.mevOrderNo = null;
    target.mevOrderTime = null;
    target.mevOrderPrice = null;
    target.mevOrderCoupon = null;
    target.mevOrderOverdueTime = null;

    // Detaching the listener drops its reference to the fragment, so the view tree no longer keeps
    // the fragment reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
