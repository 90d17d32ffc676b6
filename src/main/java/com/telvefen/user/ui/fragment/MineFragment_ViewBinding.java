/*
 * Binds MineFragment's views and click handling to a root view, and undoes that binding on
 * request. The constructor looks up each view by resource id in source, casts it and stores it
 * into the fragment's fields. For nineteen views it also installs a debouncing click listener that
 * forwards to the fragment's single onViewClicked method. Clickable views are kept in this
 * object's own fields so unbind can later detach their listeners. unbind must run at most once,
 * after the constructor; it nulls the fragment's view fields and drops the listener references so
 * the fragment no longer holds the view tree.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.telvefen.user.ui.widget.DrawableTextView;
import com.lihang.ShadowLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Each of these View fields keeps a reference to a clickable view only so unbind can remove the
   * listener installed in the constructor; nothing else reads them.
   */
  private View tvLeaveMessageView;

  private View tvMeetingRecordView;

  private View tvTeamNumberView;

  private View tvTotalIncomeView;

  private View tvBalanceView;

  private View tvFreezingMoneyView;

  private View tvCouponView;

  private View tvInvoiceView;

  private View tvHelpCenterView;

  private View tvCustomServiceView;

  private View tvAgreementView;

  private View tvAgentView;

  private View ivSettingView;

  private View ivShareView;

  private View ivMessageNoticeView;

  private View tvServiceOrderView;

  private View tvCaseOrderView;

  private View tvPrivacyAgreementView;

  private View ivEditAvatarView;

  /**
   * source must be the root of the inflated layout and every id looked up here has to be inside
   * it; otherwise the required-view lookup throws, with the quoted description naming the field,
   * and any fragment fields assigned before that point stay set.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is looked up once, cast for the
    // fragment field, remembered for unbind, then given a listener.
    View view;
    // findRequiredViewAsType combines the lookup with a type check, so a view with this id that is
    // not an ImageView raises an exception instead of a silent wrong cast.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tvUserMobile, "field 'tvUserMobile'", TextView.class);
    // Views that are both fields and click targets are found untyped first, so the same instance
    // can be stored in the fragment after castView and also kept in tvLeaveMessageView as a plain
    // View.
    view = Utils.findRequiredView(source, R.id.tvLeaveMessage, "field 'tvLeaveMessage' and method 'onViewClicked'");
    target.tvLeaveMessage = Utils.castView(view, R.id.tvLeaveMessage, "field 'tvLeaveMessage'", TextView.class);
    tvLeaveMessageView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // post has run on the main thread, so a double tap does not fire the handler twice. Each
    // listener captures target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view itself, so onViewClicked has to tell the nineteen
        // sources apart by that view; for example, a tap on tvBalance arrives with the tvBalance
        // view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMeetingRecord, "field 'tvMeetingRecord' and method 'onViewClicked'");
    target.tvMeetingRecord = Utils.castView(view, R.id.tvMeetingRecord, "field 'tvMeetingRecord'", TextView.class);
    tvMeetingRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views such as tvText get a fragment field but no listener and no held View
    // field, so unbind only nulls the fragment field.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTeamNumber, "field 'tvTeamNumber' and method 'onViewClicked'");
    target.tvTeamNumber = Utils.castView(view, R.id.tvTeamNumber, "field 'tvTeamNumber'", TextView.class);
    tvTeamNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTotalIncome, "field 'tvTotalIncome' and method 'onViewClicked'");
    target.tvTotalIncome = Utils.castView(view, R.id.tvTotalIncome, "field 'tvTotalIncome'", TextView.class);
    tvTotalIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBalance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = Utils.castView(view, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFreezingMoney, "field 'tvFreezingMoney' and method 'onViewClicked'");
    target.tvFreezingMoney = Utils.castView(view, R.id.tvFreezingMoney, "field 'tvFreezingMoney'", TextView.class);
    tvFreezingMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The type check ensures the view with id slPool really is a ShadowLayout from the com.lihang
    // library.
    target.slPool = Utils.findRequiredViewAsType(source, R.id.slPool, "field 'slPool'", ShadowLayout.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    target.slOrder = Utils.findRequiredViewAsType(source, R.id.slOrder, "field 'slOrder'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCoupon, "field 'tvCoupon' and method 'onViewClicked'");
    // tvCoupon and the later menu rows are cast to DrawableTextView, so the layout must declare
    // that class for these ids or castView throws.
    target.tvCoupon = Utils.castView(view, R.id.tvCoupon, "field 'tvCoupon'", DrawableTextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    target.tvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tvCouponNumber, "field 'tvCouponNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvInvoice, "field 'tvInvoice' and method 'onViewClicked'");
    target.tvInvoice = Utils.castView(view, R.id.tvInvoice, "field 'tvInvoice'", DrawableTextView.class);
    tvInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelpCenter, "field 'tvHelpCenter' and method 'onViewClicked'");
    target.tvHelpCenter = Utils.castView(view, R.id.tvHelpCenter, "field 'tvHelpCenter'", DrawableTextView.class);
    tvHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCustomService, "field 'tvCustomService' and method 'onViewClicked'");
    target.tvCustomService = Utils.castView(view, R.id.tvCustomService, "field 'tvCustomService'", DrawableTextView.class);
    tvCustomServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCustomServiceTime = Utils.findRequiredViewAsType(source, R.id.tvCustomServiceTime, "field 'tvCustomServiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", DrawableTextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // viewTitle and viewRemind are bound as plain View, so no type check is made for them.
    target.viewTitle = Utils.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvUser'", TextView.class);
    target.clAgent = Utils.findRequiredViewAsType(source, R.id.clAgent, "field 'clAgent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAgent, "field 'tvAgent' and method 'onViewClicked'");
    target.tvAgent = Utils.castView(view, R.id.tvAgent, "field 'tvAgent'", DrawableTextView.class);
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewRemind = Utils.findRequiredView(source, R.id.viewRemind, "field 'viewRemind'");
    // From here on, views bind only the click method: the fragment has no field for them, and
    // their reference lives only in this class until unbind.
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onViewClicked'");
    ivSettingView = view;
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
    view = Utils.findRequiredView(source, R.id.ivMessageNotice, "method 'onViewClicked'");
    ivMessageNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvServiceOrder, "method 'onViewClicked'");
    tvServiceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCaseOrder, "method 'onViewClicked'");
    tvCaseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyAgreement, "method 'onViewClicked'");
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEditAvatar, "method 'onViewClicked'");
    ivEditAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this object's reference be cleared first while the fragment's fields are
    // still reset below.
    MineFragment target = this.target;
    // A second unbind call fails fast here, before any listener field is touched, because those
    // fields are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view tree be collected even while the fragment
    // instance itself is retained, for example on the back stack.
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.tvLeaveMessage = null;
    target.tvMeetingRecord = null;
    target.tvText = null;
    target.tvTeamNumber = null;
    target.tvTotalIncome = null;
    target.tvBalance = null;
    target.tvFreezingMoney = null;
    target.slPool = null;
    target.tvText1 = null;
    target.slOrder = null;
    target.tvCoupon = null;
    target.tvText2 = null;
    target.tvCouponNumber = null;
    target.tvInvoice = null;
    target.tvHelpCenter = null;
    target.tvCustomService = null;
    target.tvCustomServiceTime = null;
    target.tvAgreement = null;
    target.viewTitle = null;
    target.mScrollView = null;
    target.tvUser = null;
    target.clAgent = null;
    target.tvAgent = null;
    target.viewRemind = null;

    // Listeners are removed before the references are dropped; otherwise the views would still
    // hold anonymous listeners that capture the fragment.
    tvLeaveMessageView.setOnClickListener(null);
    tvLeaveMessageView = null;
    tvMeetingRecordView.setOnClickListener(null);
    tvMeetingRecordView = null;
    tvTeamNumberView.setOnClickListener(null);
    tvTeamNumberView = null;
    tvTotalIncomeView.setOnClickListener(null);
    tvTotalIncomeView = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    tvFreezingMoneyView.setOnClickListener(null);
    tvFreezingMoneyView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvInvoiceView.setOnClickListener(null);
    tvInvoiceView = null;
    tvHelpCenterView.setOnClickListener(null);
    tvHelpCenterView = null;
    tvCustomServiceView.setOnClickListener(null);
    tvCustomServiceView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivMessageNoticeView.setOnClickListener(null);
    ivMessageNoticeView = null;
    tvServiceOrderView.setOnClickListener(null);
    tvServiceOrderView = null;
    tvCaseOrderView.setOnClickListener(null);
    tvCaseOrderView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
    ivEditAvatarView.setOnClickListener(null);
    ivEditAvatarView = null;
  }
}
