/*
 * Connects an AllianceActivity to the views of its layout and later releases them. The constructor
 * looks up each view by id in the source view, casts it to the field's type and stores it on the
 * activity. Four of the views (tvInput, mevSign, ivBack, btConsult) also get a debouncing click
 * listener that forwards to the activity's onViewClicked. Those four views are kept in fields so
 * unbind can remove their listeners. Every lookup is required, so a missing id throws during
 * construction. unbind may run only once: a second call throws IllegalStateException.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.MyEditView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllianceActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AllianceActivity target;

  /**
   * Kept only so unbind can detach this view's click listener. The other three ...ClickView fields
   * serve the same purpose for their views.
   */
  private View tvInputClickView;

  private View mevSignClickView;

  private View ivBackClickView;

  private View btConsultClickView;

  public AllianceActivity_ViewBinding(AllianceActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  public AllianceActivity_ViewBinding(final AllianceActivity target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rvView, "field 'rvView'", RecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.clNum = Utils.findRequiredViewAsType(source, R.id.clNum, "field 'clNum'", ConstraintLayout.class);
    target.viewBg = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    // Reused holder for each clickable view, so the view can be cast into its typed field and also
    // kept as a plain View for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tvInput, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tvInput, "field 'tvInput'", TextView.class);
    tvInputClickView = view;
    // Ignores a click that arrives before the previous one has been let through on the main
    // thread, so a quick double tap calls onViewClicked once. The clicked view is passed on so the
    // single shared handler can branch on which of the four views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    target.tvExplainContent = Utils.findRequiredViewAsType(source, R.id.tvExplainContent, "field 'tvExplainContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mevSign, "field 'mevSign' and method 'onViewClicked'");
    target.mevSign = Utils.castView(view, R.id.mevSign, "field 'mevSign'", MyEditView.class);
    mevSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.rbWechatPay = Utils.findRequiredViewAsType(source, R.id.rbWechatPay, "field 'rbWechatPay'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rbAlipay, "field 'rbAlipay'", RadioButton.class);
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rgPayType, "field 'rgPayType'", RadioGroup.class);
    target.slPay = Utils.findRequiredViewAsType(source, R.id.slPay, "field 'slPay'", ShadowLayout.class);
    target.clStyle = Utils.findRequiredViewAsType(source, R.id.clStyle, "field 'clStyle'", ConstraintLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.viewTitle = Utils.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.clTitle, "field 'clTitle'", ConstraintLayout.class);
    target.tvConsultName = Utils.findRequiredViewAsType(source, R.id.tvConsultName, "field 'tvConsultName'", TextView.class);
    target.tvConsultPrice = Utils.findRequiredViewAsType(source, R.id.tvConsultPrice, "field 'tvConsultPrice'", TextView.class);
    // Same steps as the other clickable views, folded into one statement. The assignment inside
    // the call stores the found view in view before it is cast, so it can then be kept in
    // btConsultClickView.
    target.btConsult = Utils.castView((view = Utils.findRequiredView(source, R.id.btConsult, "field 'btConsult' and method 'onViewClicked'")), R.id.btConsult, "field 'btConsult'", Button.class);
    btConsultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllianceActivity target = this.target;
    // target is cleared right after this check, so repeating the call fails here instead of
    // writing nulls into an activity that is no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.rvView = null;
    target.ivBg = null;
    target.clNum = null;
    target.viewBg = null;
    target.tvCity = null;
    target.tvInput = null;
    target.line = null;
    target.tvExplain = null;
    target.tvExplainContent = null;
    target.mevSign = null;
    target.tvPay = null;
    target.rbWechatPay = null;
    target.rbAlipay = null;
    target.rgPayType = null;
    target.slPay = null;
    target.clStyle = null;
    target.mScrollView = null;
    target.mSmartRefreshLayout = null;
    target.viewTitle = null;
    target.ivBack = null;
    target.clTitle = null;
    target.tvConsultName = null;
    target.tvConsultPrice = null;
    target.btConsult = null;

    // The listeners are removed from the kept views because each anonymous listener holds a
    // reference to the activity through target.
    tvInputClickView.setOnClickListener(null);
    tvInputClickView = null;
    mevSignClickView.setOnClickListener(null);
    mevSignClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btConsultClickView.setOnClickListener(null);
    btConsultClickView = null;
  }
}
