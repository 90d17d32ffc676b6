/*
 * Collects a consultation question for the service type passed in the launching intent and then
 * hands it on to choosing a lawyer. onCreate reads the service type and lawyer id extras, sets the
 * title from the service type, and starts two independent requests: one fills the price and tip
 * views, the other fills the question view's category list. When the next-step button is tapped,
 * it checks the description length and login state before it forwards the type, id, chosen
 * category and text through IntentUtil.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.HomeModel;
import com.telvefen.user.data.model.PublicModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.LawyerGoodatBean;
import com.telvefen.user.model.ServiceDescriptionBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.utils.IntentUtil;
import com.telvefen.user.ui.widget.ConsultQuestionView;

import java.util.List;

/**
 * 电话咨询
 */
public class PhoneConsultActivity extends BaseActivity {
    @BindView(R.id.mConsultQuestionView)
    ConsultQuestionView mConsultQuestionView;

    @BindView(R.id.tvConsultPrice)
    TextView tvConsultPrice;

    @BindView(R.id.tvTimeLength)
    TextView tvTimeLength;

    /**
     * Service type read from the intent; it picks the title and the service-info request and is
     * forwarded on the next step.
     */
    private int service_type;
    /**
     * Lawyer id read from the intent; it is only passed through to the next screen.
     */
    private int lid;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_consult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras default to 0 when the caller did not put them.
        service_type = getIntent().getIntExtra(ChooseLawyerActivity.SERVICE_TYPE, 0);
        lid = getIntent().getIntExtra(ChooseLawyerActivity.LID, 0);
        // Must follow reading service_type, since the title is derived from it.
        setActivityTitle(getServerTitle(service_type));
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();

        // Both requests run at once and finish in any order; only the lawyer list request shows
        // and hides the loading dialog.
        serviceInfo();
        lawyerList();
    }

    private void lawyerList() {
        showLoading("");
        PublicModel.lawyerList(new OnHttpParseResponse<List<LawyerGoodatBean>>() {
            @Override
            public void onSuccessResponse(List<LawyerGoodatBean> lawyerGoodatBeans) {
                hideLoading();
                // The returned categories feed the question view, which later supplies the checked
                // bean used in onViewClicked.
                mConsultQuestionView.setQuestionData(lawyerGoodatBeans);
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                hideLoading();
                ToastUtils.showLong(info.getErrorMsg());
            }
        });
    }

    private void serviceInfo() {
        HomeModel.serviceInfo(service_type, new OnHttpParseResponse<ServiceDescriptionBean>() {
            @Override
            public void onSuccessResponse(ServiceDescriptionBean serviceDescriptionBean) {
                setUiData(serviceDescriptionBean);
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {

            }
        });
    }

    private void setUiData(ServiceDescriptionBean serviceDescriptionBean) {
        // The currency sign is always prefixed, so a price of "99" shows "¥99" and an empty price
        // shows just "¥".
        tvConsultPrice.setText("¥" + (TextUtils.isEmpty(serviceDescriptionBean.getPrice()) ? "" : serviceDescriptionBean.getPrice()));
        tvTimeLength.setText(!TextUtils.isEmpty(serviceDescriptionBean.getTip()) ? serviceDescriptionBean.getTip() : "");
    }

    @OnClick(R.id.btNextStep)
    public void onViewClicked() {
        LawyerGoodatBean checkedBean = mConsultQuestionView.getCheckedBean();
        String content = mConsultQuestionView.getContent();
        // An empty description does nothing at all, with no toast.
        if (!TextUtils.isEmpty(content)) {
            // Length counts Java chars, so 9 is rejected, 10 and 100 are accepted, and 101 is
            // rejected.
            if (content.length() < 10 || content.length() > 100) {
                ToastUtils.showLong("请输入10到100字之间的问题描述");
            } else {
                // A logged-out user is sent to the login screen and the entered text stays in the
                // view for a later tap.
                if (AppUtils.isLogin()) {
                    // Forwards the service type, false, the lawyer id, the checked category's id
                    // and name, and the description.
                    IntentUtil.startChooseLawyerActivity(this, service_type, false, lid, checkedBean.getId(), content, checkedBean.getName());
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }
        }
    }

    /**
     * Maps the four HomeModel service constants to display titles; any other value, including the
     * default 0, falls through to null.
     */
    private String getServerTitle(int service_type) {
        switch (service_type) {
            case HomeModel.TEXT_SERVER:
                return "文字咨询";
            case HomeModel.PHONE_SERVER:
                return "电话咨询";
            case HomeModel.PRIVATE_LAWYER_SERVER:
                return "私人律师";
            case HomeModel.VIDEO_SERVER:
                return "视频咨询";
        }
        return null;
    }
}
