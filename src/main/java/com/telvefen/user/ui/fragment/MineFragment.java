/*
 * Shows the "Mine" page: avatar, name, counts, commission figures and links to many other screens.
 * The profile is refetched on every onResume and when an AnyEvent arrives with from-id 2. bindMine
 * fills the views and keeps the profile in mMineBean, which click handlers pass on to the edit,
 * income and agent screens. The customer-service number is fetched once per view creation into
 * tel. Share data is fetched on the first share click and then cached. Scrolling fades the title
 * bar in.
 */
package com.telvefen.user.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.BottomMenu;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.CommonModel;
import com.telvefen.user.data.model.MineModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.MineBean;
import com.telvefen.user.model.ShareBean;
import com.telvefen.user.ui.activity.AgentActivity;
import com.telvefen.user.ui.activity.AgreementActivity;
import com.telvefen.user.ui.activity.CaseOrderActivity;
import com.telvefen.user.ui.activity.EditMineActivity;
import com.telvefen.user.ui.activity.HelpCentreActivity;
import com.telvefen.user.ui.activity.InvoiceActivity;
import com.telvefen.user.ui.activity.MeetingRecordActivity;
import com.telvefen.user.ui.activity.MessageNoticeActivity;
import com.telvefen.user.ui.activity.MyCouponActivity;
import com.telvefen.user.ui.activity.MyIncomeActivity;
import com.telvefen.user.ui.activity.MyLeaveMessageActivity;
import com.telvefen.user.ui.activity.MyTeamActivity;
import com.telvefen.user.ui.activity.ServiceOrderActivity;
import com.telvefen.user.ui.activity.SettingActivity;
import com.telvefen.user.ui.activity.WebActivity;
import com.telvefen.user.ui.base.BaseFragment;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.utils.ArithUtil;
import com.telvefen.user.ui.utils.BindEvenBus;
import com.telvefen.user.ui.utils.GlideUtils;
import com.telvefen.user.ui.widget.DrawableTextView;
import com.telvefen.user.ui.widget.ShareDialog;
import com.lihang.ShadowLayout;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description : 首页我的界面
 */
@BindEvenBus
public class MineFragment extends BaseFragment {

    //普通成员
    public static final int ORDINARY_MEMBERS = 1;
    //一联营
    public static final int FIRST_JOINT_OPERATION = 2;
    //二联营
    public static final int SECOND_JOINT_OPERATION = 3;
    //三联营
    public static final int THREE_JOINT_OPERATION = 4;
    //拨打电话权限
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;


    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserMobile)
    TextView tvUserMobile;
    @BindView(R.id.viewRemind)
    View viewRemind;
    @BindView(R.id.tvLeaveMessage)
    TextView tvLeaveMessage;
    @BindView(R.id.tvMeetingRecord)
    TextView tvMeetingRecord;
    @BindView(R.id.tvTeamNumber)
    TextView tvTeamNumber;
    @BindView(R.id.tvTotalIncome)
    TextView tvTotalIncome;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvFreezingMoney)
    TextView tvFreezingMoney;
    @BindView(R.id.tvCouponNumber)
    TextView tvCouponNumber;
    @BindView(R.id.tvHelpCenter)
    DrawableTextView tvHelpCenter;
    @BindView(R.id.tvCustomService)
    DrawableTextView tvCustomService;
    @BindView(R.id.tvCustomServiceTime)
    TextView tvCustomServiceTime;
    /**
     * Its alpha follows the scroll position through the listener set in initView.
     */
    @BindView(R.id.viewTitle)
    View viewTitle;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.tvInvoice)
    DrawableTextView tvInvoice;
    @BindView(R.id.tvCoupon)
    DrawableTextView tvCoupon;
    @BindView(R.id.clAgent)
    ConstraintLayout clAgent;
    @BindView(R.id.tvAgent)
    DrawableTextView tvAgent;
    @BindView(R.id.slPool)
    ShadowLayout slPool;
    @BindView(R.id.tvAgreement)
    DrawableTextView tvAgreement;
    @BindView(R.id.slOrder)
    ShadowLayout slOrder;
    /**
     * Built on the first showShareDialog call and reused afterwards; dismissed in onDestroy.
     */
    private ShareDialog mShareDialog;
    /**
     * Null until the first successful share request; after that, share clicks open the dialog
     * without a new request.
     */
    private ShareBean shareBean;
    public static final String TAG = "MineFragment";


    /**
     * Null until getKefuTel succeeds; until then the customer-service click does nothing.
     */
    private String tel;

    /**
     * Latest profile from bindMine, null before the first success; the click branches pass it to
     * other screens as it is.
     */
    private MineBean mMineBean;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        Typeface typeface = AppUtils.getImpactFonts(getContext());
        //设置留言，预约通话字体
        tvLeaveMessage.setTypeface(typeface);
        tvMeetingRecord.setTypeface(typeface);
        //滑动监听
        float offset = getResources().getDimension(R.dimen.dp45) + ImmersionBar.getStatusBarHeight(this);
        // Title alpha is scrollY divided by offset, where offset is 45dp plus the status bar
        // height. With an offset of 150 px, scrolling 75 px makes the title about half opaque, and
        // at 150 px it is fully opaque.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            double scrollFactor = ArithUtil.div(scrollY, offset, 1);
            viewTitle.setAlpha((float) scrollFactor);
        });
        // Fetched only here, not on resume, so the number stays the same while this view exists.
        getKefuTel();
    }

    private void getMineData() {
        MineModel.getMineData(new OnHttpParseResponse<MineBean>() {
            @Override
            public void onSuccessResponse(MineBean mineBean) {
                // A profile that arrives after the fragment is gone has no views to fill.
                if (isAdded()) bindMine(mineBean);
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
            }
        });
    }

    private void getKefuTel() {
        CommonModel.getCommonKftel(new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String s) {
                tel = s;
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
            }
        });
    }

    /**
     * A null profile changes nothing, so the views and mMineBean keep their previous values.
     */
    private void bindMine(MineBean mineBean) {
        if (mineBean != null) {
            mMineBean = mineBean;
            // Ordinary members hide the agent panel. Every other grade shows "联营" and the panel,
            // but only THREE_JOINT_OPERATION hides the agent entry. For example, grade 3 shows
            // both, and grade 4 shows the panel without the entry.
            if (mineBean.getGrade_id() == ORDINARY_MEMBERS) {
                tvUser.setText("用户");
                clAgent.setVisibility(View.GONE);
                tvAgent.setVisibility(View.GONE);
            } else {
                tvUser.setText("联营");
                clAgent.setVisibility(View.VISIBLE);
                tvAgent.setVisibility(mineBean.getGrade_id() == THREE_JOINT_OPERATION ? View.GONE : View.VISIBLE);
            }
            GlideUtils.loadCircleImage(getContext(), mineBean.getHeadimage(), ivAvatar);
            tvUserName.setText(TextUtils.isEmpty(mineBean.getNickname()) ? "" : mineBean.getNickname());
            tvUserMobile.setText(TextUtils.isEmpty(mineBean.getMobile()) ? "" : mineBean.getMobile());
            // Counts are written as decimal text, and empty or null text fields become "", so no
            // view shows "null".
            tvLeaveMessage.setText(mineBean.getMessage_num() == 0 ? "0" : mineBean.getMessage_num() + "");
            tvMeetingRecord.setText(mineBean.getAppointment_num() == 0 ? "0" : mineBean.getAppointment_num() + "");
            tvTeamNumber.setText(mineBean.getTeamnum() == 0 ? "0" : mineBean.getTeamnum() + "");
            tvTotalIncome.setText(TextUtils.isEmpty(mineBean.getTotal_commission()) ? "" : mineBean.getTotal_commission());
            tvBalance.setText(TextUtils.isEmpty(mineBean.getCan_commission()) ? "" : mineBean.getCan_commission());
            tvFreezingMoney.setText(TextUtils.isEmpty(mineBean.getDong_commission()) ? "" : mineBean.getDong_commission());
            tvCouponNumber.setText(mineBean.getCoupon_num() == 0 ? "0" : mineBean.getCoupon_num() + "");
            tvCustomServiceTime.setText(TextUtils.isEmpty(mineBean.getKftime()) ? "" : mineBean.getKftime());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume refreshes counts and balances after the user returns from
        // screens that may have changed them.
        getMineData();
    }

    @OnClick({R.id.tvMeetingRecord, R.id.tvLeaveMessage, R.id.tvServiceOrder, R.id.tvHelpCenter,
            R.id.tvInvoice, R.id.tvCoupon, R.id.tvAgent, R.id.tvBalance, R.id.tvTeamNumber, R.id.tvCustomService, R.id.ivSetting, R.id.ivEditAvatar, R.id.ivShare, R.id.tvCaseOrder, R.id.tvFreezingMoney, R.id.tvTotalIncome, R.id.ivMessageNotice, R.id.tvPrivacyAgreement, R.id.tvAgreement})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick has a case below. The intent variable declared in the first
        // case is in scope for the whole switch, and later cases reassign it.
        switch (view.getId()) {
            case R.id.ivEditAvatar:
                Intent intent = new Intent(requireContext(), EditMineActivity.class);
                intent.putExtra("EditMine", mMineBean);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.ivMessageNotice:
                ActivityUtils.startActivity(MessageNoticeActivity.class);
                break;
            case R.id.ivShare://分享
                // The first click calls shareLaw(true), which opens the dialog once data arrives;
                // later clicks reuse the cached bean.
                if (shareBean != null) {
                    showShareDialog(shareBean);
                } else {
                    shareLaw(true);
                }
                break;
            case R.id.ivSetting://设置
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.tvCustomService://联系客服
                // No menu before the phone request has succeeded.
                if (tel == null) break;
                List<String> list = new ArrayList<>();
                list.add(tel);
                // The host activity must be an AppCompatActivity for this cast. The menu holds a
                // single entry, and picking it passes that entry's text to PhoneUtils.dial.
                BottomMenu.show((AppCompatActivity) getContext(), list, (text, index) -> {
                    PhoneUtils.dial(text);
                });
                break;
            case R.id.tvMeetingRecord://会议记录
                ActivityUtils.startActivity(MeetingRecordActivity.class);
                break;
            case R.id.tvLeaveMessage://我的留言
                ActivityUtils.startActivity(MyLeaveMessageActivity.class);
                break;
            case R.id.tvTeamNumber://我的团队
                ActivityUtils.startActivity(MyTeamActivity.class);
                break;
            case R.id.tvAgreement://协议
                AgreementActivity.start(getContext(), 2, "会员协议");
                break;
            case R.id.tvServiceOrder://我的服务订单
                ActivityUtils.startActivity(ServiceOrderActivity.class);
                break;
            case R.id.tvCaseOrder://承办的案件
                ActivityUtils.startActivity(CaseOrderActivity.class);
                break;
            // Total income, frozen money and balance all open the same income screen with the
            // profile under "MoneyMine".
            case R.id.tvTotalIncome:
            case R.id.tvFreezingMoney:
            case R.id.tvBalance://余额
                intent = new Intent();
                // Throws if the fragment is no longer attached to an activity.
                intent.setClass(Objects.requireNonNull(getActivity()), MyIncomeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("MoneyMine", mMineBean);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tvInvoice://企业开票
                ActivityUtils.startActivity(InvoiceActivity.class);
                break;
            case R.id.tvAgent://代理
                intent = new Intent(requireContext(), AgentActivity.class);
                intent.putExtra("MoneyMine", mMineBean);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tvCoupon://我的优惠
                ActivityUtils.startActivity(MyCouponActivity.class);
                break;
            case R.id.tvHelpCenter://帮助中心
                ActivityUtils.startActivity(HelpCentreActivity.class);
                break;
            case R.id.tvPrivacyAgreement:
                WebActivity.start(requireContext(), "https://docs.example/index/index/article/id/22", "隐私政策");
                break;
        }
    }

    //权限请求
    private void requestcallphone() {
        // 判断是否已经赋予权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 如果应用之前请求过此权限但用户拒绝了请求，此方法将返回 true。
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                Toast.makeText(getActivity(), "请授权！", Toast.LENGTH_LONG).show();
                //引导用户到设置中去进行设置
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", com.sdk.base.framework.utils.app.AppUtils.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else { // 已经有权限
            CallPhone();
        }
    }

    //拨打电话
    private void CallPhone() {
        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_CALL);

        // ACTION_CALL places the call directly instead of opening the dialer, which requires the
        // CALL_PHONE permission.
        intent.setData(Uri.parse("tel:" + tel));

        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the phone-permission request is handled here; other request codes are left to
        // super.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // 如果请求被取消，结果数组是空的
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CallPhone();
                Toast.makeText(getActivity(), "授权成功！", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * ThreadMode.MAIN runs the handler on the main thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVisitEvent(AnyEvent event) {
        int id = event.getFromID();//getFromId发出的id
        // From-id 2 refetches the profile, and 3 uses the event's description as the remind
        // status; any other id is ignored.
        if (id == 2) {
            getMineData();
        } else if (id == 3) {
            setRemindStatus((int) event.getDiscribe());
        }
    }

    private void showShareDialog(ShareBean bean) {
        // The dialog is built with the first bean passed in; later calls reuse it and ignore their
        // argument.
        if (mShareDialog == null)
            mShareDialog = new ShareDialog(getContext(), bean);
        // Skips show() while the dialog is already on screen, so repeated clicks do not stack
        // calls.
        if (!mShareDialog.isShowing()) {
            mShareDialog.show();
        }
    }

    private void shareLaw(boolean flag) {
        showLoading("");
        MineModel.share(0, 2, new OnHttpParseResponse<ShareBean>() {
            @Override
            public void onSuccessResponse(ShareBean shareBean) {
                hideLoading();
                // Only when flag is set does the dialog open; either way the bean is cached for
                // later clicks.
                if (flag) {
                    showShareDialog(shareBean);
                }
                MineFragment.this.shareBean = shareBean;
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                // Hidden on both paths, so a failed share request does not leave the indicator up.
                hideLoading();
                onFailed(error.getErrorMsg());
            }
        });
    }

    private void setRemindStatus(int status) {
        // 0 hides the remind view and 1 shows it; any other value leaves it as it is.
        switch (status) {
            case 0:
                viewRemind.setVisibility(View.GONE);
                break;
            case 1:
                viewRemind.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the fragment's window.
        if (mShareDialog != null) mShareDialog.dismiss();
    }
}
