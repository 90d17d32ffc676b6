/*
 * Connects the details fragment to its layout. The constructor looks up each view by id, stores it
 * in the fragment's field and routes ivBack clicks to onViewClicked; unbind undoes all of this.
 * Subclass bindings call this constructor first and this unbind last, so the shared fields are
 * bound before the subclass buttons and cleared after them.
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

public class ServiceOrderDetailsFragment_ViewBinding implements Unbinder {
  private ServiceOrderDetailsFragment target;

  /**
   * Kept apart from the fragment field so unbind can still detach the click listener after that
   * field is nulled.
   */
  private View ivBackView;

  public ServiceOrderDetailsFragment_ViewBinding(ServiceOrderDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the inflated layout. Every layout
    // returned by getContentView in the subclasses must therefore contain every id bound here,
    // including views the fragment never reads.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing wrapper drops clicks that arrive before the previous click has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked is overridable, so a subclass override handles the click.
        target.onViewClicked(p0);
      }
    });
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
    ServiceOrderDetailsFragment target = this.target;
    // A second call to unbind fails immediately instead of nulling the fields again.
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

    // Removing the listener drops the view's reference to this binding and, through it, to the
    // fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
