/*
 * Shows one lawyer's homepage. onCreate reads the lawyer id and optional skill labels from the
 * launching Intent, starts a silent share-data prefetch and the homepage request, and styles the
 * screen. When the homepage response arrives, bindMyLawyer fills the profile, prices and comments
 * and selects the first service. The radio group then changes that selected service, which the
 * consult button reads. onViewClicked routes taps to the evaluation list, back, share, order
 * confirmation or a message dialog, and share data is cached in shareBean so a later share tap can
 * skip a second request.
 */
package com.telvefen.user.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.CustomDialog;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.LawyerCenterModel;
import com.telvefen.user.data.model.MineModel;
import com.telvefen.user.data.model.OrderModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.LawyerCenterBean;
import com.telvefen.user.model.OrderConfigBean;
import com.telvefen.user.model.ShareBean;
import com.telvefen.user.ui.adapter.ServiceEvaluationAdapter;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.utils.ArithUtil;
import com.telvefen.user.ui.utils.GlideUtils;
import com.telvefen.user.ui.utils.IntentUtil;
import com.telvefen.user.ui.widget.DrawableTextView;
import com.telvefen.user.ui.widget.SendGiftDialog;
import com.telvefen.user.ui.widget.ShareDialog;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//律师详情
public class LawyerHomepageActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.ivLawyerAvatar)
    ImageView ivLawyerAvatar;
    @BindView(R.id.tvLawyerUserName)
    TextView tvLawyerUserName;
    @BindView(R.id.tvLocation)
    DrawableTextView tvLocation;
    @BindView(R.id.tvLawOffice)
    TextView tvLawOffice;
    @BindView(R.id.tvLicensed)
    TextView tvLicensed;
    @BindView(R.id.tvFavorableRating)
    TextView tvFavorableRating;
    @BindView(R.id.tvServiceNum)
    TextView tvServiceNum;
    @BindView(R.id.tvSendGiftNum)
    TextView tvSendGiftNum;
    @BindView(R.id.rgGroup)
    RadioGroup rgGroup;
    @BindView(R.id.tvLabelConsultPrice)
    TextView tvLabelConsultPrice;
    @BindView(R.id.tvPhoneConsultPrice)
    TextView tvPhoneConsultPrice;
    @BindView(R.id.tvPrivacyLawyerConsultPrice)
    TextView tvPrivacyLawyerConsultPrice;
    @BindView(R.id.tvVideoConsultPrice)
    TextView tvVideoConsultPrice;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvConsultName)
    TextView tvConsultName;
    @BindView(R.id.tvConsultPrice)
    TextView tvConsultPrice;
    @BindView(R.id.viewTitle)
    View viewTitle;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.rbLabelConsult)
    RadioButton rbLabelConsult;
    @BindView(R.id.rbPhoneConsult)
    RadioButton rbPhoneConsult;
    @BindView(R.id.rbPrivacyLawyerConsult)
    RadioButton rbPrivacyLawyerConsult;
    @BindView(R.id.rbVideoConsult)
    RadioButton rbVideoConsult;
    @BindView(R.id.tv_empty)
    DrawableTextView tv_empty;
    @BindView(R.id.mLabelsView)
    LabelsView mLabelsView;

    private ServiceEvaluationAdapter mAdapter;
    private SendGiftDialog mGiftDialog;
    /**
     * Service entries from the last homepage response. The field is null until the response
     * arrives, and the radio buttons index it at positions 0 to 3.
     */
    private List<LawyerCenterBean.ServiceInfoBean> serviceInfoBeanList;
    private int lawyerId;
    /**
     * The service the consult button orders. bindMyLawyer sets it to entry 0, and each radio
     * change replaces it.
     */
    private LawyerCenterBean.ServiceInfoBean selectdServiceInfoBean;//当前选中的服务信息;
    /**
     * The last order-confirm result, which is handed to the submit-order screen.
     */
    private OrderConfigBean orderConfigBean;
    /**
     * Created on the first show and then reused, so it keeps the ShareBean it was built with.
     */
    private ShareDialog mShareDialog;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen sends its requests straight through the static model
        // calls below.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_homepage;
    }

    /**
     * Skill labels passed under the "goodat" extra; when the extra is absent the labels view is
     * left as laid out.
     */
    private List<String> goodAtLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "id" extra falls back to 0, and that 0 is still sent with every request below.
        lawyerId = getIntent().getIntExtra("id", 0);
        goodAtLabels = getIntent().getStringArrayListExtra("goodat");
        if (goodAtLabels != null) {
            mLabelsView.setLabels(goodAtLabels);
        }
        // Prefetches share data with isShow false, so a failure stays silent and a later share tap
        // can reuse the result.
        shareLaw(lawyerId, false);
        // The base toolbar is hidden, so the status bar gets light text over the screen's own
        // header.
        hideBaseToolBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.white)
                .init();
        // The three statistic numbers all use the same typeface.
        Typeface typeface = AppUtils.getImpactFonts(this);
        tvFavorableRating.setTypeface(typeface);
        tvServiceNum.setTypeface(typeface);
        tvSendGiftNum.setTypeface(typeface);

        mAdapter = new ServiceEvaluationAdapter();
        // The adapter gets an empty layout here; bindMyLawyer also shows tv_empty when there are
        // no comments.
        mAdapter.setEmptyView(R.layout.empty_comment);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // The title bar fades in over this distance: the 45dp bar plus the status-bar height.
        // Alpha is scrollY over height as ArithUtil.div computes it, so it is 0 at the top. For
        // example, with a 210px height a 105px scroll gives about 0.5.
        final float height = getResources().getDimension(R.dimen.dp45) + ImmersionBar.getStatusBarHeight(this);
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            viewTitle.setAlpha((float) ArithUtil.div(scrollY, height, 1));
        });
        // The listener is attached before any data loads; onCheckedChanged returns early until
        // serviceInfoBeanList is set.
        rgGroup.setOnCheckedChangeListener(this);
        // The homepage request starts last, after every view it fills has been set up.
        getLawyerHomePageModel(lawyerId);
    }


    //律师主页
    private void getLawyerHomePageModel(int lawyerId) {
        showLoading("加载中");
        LawyerCenterModel.getLawyerCenterData(
                lawyerId,
                new OnHttpParseResponse<LawyerCenterBean>() {
                    @Override
                    public void onSuccessResponse(LawyerCenterBean result) {
                        // The list must be stored before bindMyLawyer runs, because it reads the
                        // list's first entry.
                        serviceInfoBeanList = result.getService_info();
                        bindMyLawyer(result);
                        hideLoading();
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo error) {
                        // Loading is hidden on both paths, so a failed request does not leave the
                        // indicator on screen.
                        onFailed(error.getErrorMsg());
                        hideLoading();
                    }
                }
        );
    }

    //发送消息
    private void sentMessageData(int lid, String msg) {
        showLoading("加载中");
        LawyerCenterModel.getNewMessageData(
                lid,
                msg,
                new OnHttpParseResponse<String>() {
                    @Override
                    public void onSuccessResponse(String result) {
                        ToastUtils.showShort("发送成功");
                        // Posts AnyEvent with code 2 on the default EventBus, and only after a
                        // successful send; a failure posts nothing.
                        EventBus.getDefault().post(new AnyEvent(2, null));
                        hideLoading();
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo error) {
                        onFailed(error.getErrorMsg());
                        hideLoading();
                    }
                }
        );
    }


    /**
     * Fills the header, statistics and price rows, using empty text, "0" or "¥0" when a field is
     * empty or zero. For example, a favorable rate of 98 shows "98%", while 0 shows "0" with no
     * percent sign. A null bean leaves the screen untouched.
     */
    private void bindMyLawyer(LawyerCenterBean bean) {
        if (bean != null) {
            GlideUtils.loadCircleImage(this, bean.getAvatar(), ivLawyerAvatar);
            tvLawyerUserName.setText(TextUtils.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
            tvLocation.setText(TextUtils.isEmpty(bean.getArea_text()) ? "" : bean.getArea_text());
            tvLawOffice.setText(TextUtils.isEmpty(bean.getArea_text()) ? "所在律所:" : "所在律所:" + bean.getArea_text());
            tvLicensed.setText(TextUtils.isEmpty(bean.getLicense()) ? "执业证号:" : "执业证号:" + bean.getLicense());
            tvFavorableRating.setText(bean.getFavorable_rate() == 0 ? "0" : bean.getFavorable_rate() + "%");
            tvServiceNum.setText(bean.getService_num() == 0 ? "0" : "" + bean.getService_num());
            tvSendGiftNum.setText(bean.getFavor_num() == 0 ? "0" : "" + bean.getFavor_num());
            tvLabelConsultPrice.setText(TextUtils.isEmpty(bean.getText_price()) ? "¥0" : "¥" + bean.getText_price());
            tvPhoneConsultPrice.setText(TextUtils.isEmpty(bean.getTel_price()) ? "¥0" : "¥" + bean.getTel_price());
            tvPrivacyLawyerConsultPrice.setText(TextUtils.isEmpty(bean.getPrivate_price()) ? "¥0" : "¥" + bean.getPrivate_price());
            tvVideoConsultPrice.setText(TextUtils.isEmpty(bean.getVideo_price()) ? "¥0" : "¥" + bean.getVideo_price());
            // The default selection is entry 0, the same entry the label-consult radio button
            // picks in onCheckedChanged.
            selectdServiceInfoBean = serviceInfoBeanList.get(0);
            String content = selectdServiceInfoBean.getContent();
            tvDescribe.setText(content);
            setCurrentConsult(selectdServiceInfoBean.getName(), selectdServiceInfoBean.getPrice());

            // With no comments, the adapter keeps its empty layout and tv_empty is made visible as
            // well.
            if (bean.getComment_list() != null && bean.getComment_list().size() > 0) {
                mAdapter.setList(bean.getComment_list());
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkID) {
        // The four radio buttons map to positions 0 to 3 in serviceInfoBeanList, so the server
        // list must hold at least four entries in this order. An unknown id keeps the previous
        // selection; before the homepage has loaded there is nothing to select.
        if (serviceInfoBeanList == null) return;
        switch (checkID) {
            case R.id.rbLabelConsult:
                selectdServiceInfoBean = serviceInfoBeanList.get(0);
                break;
            case R.id.rbPhoneConsult:
                selectdServiceInfoBean = serviceInfoBeanList.get(1);
                break;
            case R.id.rbPrivacyLawyerConsult:
                selectdServiceInfoBean = serviceInfoBeanList.get(2);
                break;
            case R.id.rbVideoConsult:
                selectdServiceInfoBean = serviceInfoBeanList.get(3);
                break;
        }
        String content = selectdServiceInfoBean.getContent();
        setCurrentConsult(selectdServiceInfoBean.getName(), selectdServiceInfoBean.getPrice());
        tvDescribe.setText(content);
    }

    /**
     * For example, service "X" at price "50" shows "X：" and "¥50"; the colon is the full-width
     * form.
     */
    private void setCurrentConsult(String service, String price) {
        tvConsultName.setText(String.format("%s：", service));
        tvConsultPrice.setText(String.format("¥%s", price));
    }

    @OnClick({R.id.tvAllEvaluation, R.id.ivBack, R.id.ivShare, R.id.btConsult, R.id.tvMessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAllEvaluation:
                Intent intent = new Intent(this, ServiceEvaluationActivity.class);
                // The evaluation screen receives the lawyer under the "lid" extra, not the "id"
                // extra this screen reads.
                intent.putExtra("lid", lawyerId);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.btConsult:
                // Nothing to order before the homepage has loaded its services.
                if (selectdServiceInfoBean == null) break;
                // Logged-out users are sent to the login screen, and no order request is made.
                if (AppUtils.isLogin()) {
                    // Orders the selected service, passing 0 for source_oid and source_type and
                    // the lawyer id as uid.
                    orderConfirm(selectdServiceInfoBean.getId(), 0, lawyerId, 0);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.ivShare:
                // Uses the prefetched share data if it arrived. Otherwise it fetches again with
                // isShow true, so the dialog opens on success and errors are shown.
                if (shareBean != null) {
                    showShareDialog(shareBean);
                } else {
                    shareLaw(lawyerId, true);
                }
                break;
            case R.id.tvMessage:
                // Blank or whitespace-only input is rejected with a toast and the dialog stays
                // open. A non-empty message is sent and the dialog closes at once, without waiting
                // for the response.
                CustomDialog.show(this, R.layout.dialog_sent_message, (dialog, dialogView) -> {
                    EditText et_message = dialogView.findViewById(R.id.et_message);
                    dialogView.findViewById(R.id.tvSentMessage).setOnClickListener(v -> {
                        String message = et_message.getText().toString().trim();
                        if (message.isEmpty()) {
                            ToastUtils.showShort("留言不能为空");
                        } else {
                            sentMessageData(lawyerId, message);
                            et_message.setHint("请输入留言内容");
                            dialog.doDismiss();
                        }
                    });
                });
                break;
        }
    }

    /**
     * Set by shareLaw on success; it stays null before then and after a failed prefetch.
     */
    private ShareBean shareBean;

    /**
     * The dialog is built only once, so later calls reuse the first ShareBean even if a different
     * one is passed in.
     */
    private void showShareDialog(ShareBean shareBean) {
        if (mShareDialog == null) mShareDialog = new ShareDialog(this, shareBean);
        if (!mShareDialog.isShowing()) mShareDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still open are dismissed so they do not outlive the activity's window.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }
        if (mGiftDialog != null) {
            mGiftDialog.dismiss();
        }
    }

    /**
     * A non-null config opens the submit-order screen with the service id and uid. A null result
     * only hides the loading indicator, and errors are shown as a long toast.
     */
    private void orderConfirm(int serviceId, int source_oid, int uid, int source_type) {
        showLoading("");
        OrderModel.orderConfirm(serviceId, source_oid, uid, source_type, new OnHttpParseResponse<OrderConfigBean>() {
            @Override
            public void onSuccessResponse(OrderConfigBean result) {
                hideLoading();
                orderConfigBean = result;
                if (orderConfigBean != null) {
                    IntentUtil.startSubmitOrderActivity(LawyerHomepageActivity.this, -1, serviceId, false, uid, 0, orderConfigBean, null);
                }
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                ToastUtils.showLong(error.getErrorMsg());
            }
        });
    }


    /**
     * Requests share data for the lawyer, passing 1 as the second argument. isShow decides whether
     * success opens the dialog; the result is cached in shareBean on every success.
     */
    private void shareLaw(int lawyerId, boolean isShow) {
        showLoading("");
        MineModel.share(lawyerId, 1, new OnHttpParseResponse<ShareBean>() {
            @Override
            public void onSuccessResponse(ShareBean result) {
                hideLoading();
                if (isShow) {
                    showShareDialog(result);
                }
                shareBean = result;
            }

            // A share tap's error is shown; the prefetch fails silently.
            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                if (isShow) {
                    onFailed(error.getErrorMsg());
                }
            }
        });
    }

}
