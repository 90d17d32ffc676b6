/*
 * Runs the quick-consultation screen. On creation it requests the service pricing and the list of
 * question categories side by side, and fills the price labels when pricing arrives. A checkbox
 * switches between text and phone consultation. The checkbox listener and the submit handler share
 * service_type. The listener also reads fastConsultBean, which stays null until the pricing
 * request succeeds. Submitting checks the description length, then either opens lawyer selection
 * with the chosen category or sends the user to login.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.telvefen.user.model.FastConsultBean;
import com.telvefen.user.model.LawyerGoodatBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.utils.IntentUtil;
import com.telvefen.user.ui.widget.ConsultQuestionView;

import java.util.List;

public class FastConsultActivity extends BaseActivity {

    @BindView(R.id.mConsultQuestionView)
    ConsultQuestionView mConsultQuestionView;

    @BindView(R.id.cbPhoneConsult)
    CheckBox cbPhoneConsult;

    @BindView(R.id.tvConsultPrice)
    TextView tvConsultPrice;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * 1 for text consultation and 2 for phone; kept in step with cbPhoneConsult by its listener
     * and passed on at submit.
     */
    private int service_type = 1;
    /**
     * Null until speedinfo succeeds, and nothing sets it on failure; toggling the checkbox then
     * changes only service_type and leaves the price label as it was.
     */
    private FastConsultBean fastConsultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("极速咨询");
        ImmersionBar.with(this).keyboardEnable(true).init();
        cbPhoneConsult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (fastConsultBean != null) {
                    String consultContent = "";
                    // A free offer shows ¥0.00 for text consultation whatever its listed price,
                    // while the phone price is always shown as listed. For example, free=1, text
                    // price 9.9 and phone price 29 show ¥29 when checked and ¥0.00 when unchecked.
                    if (fastConsultBean.getFree() == 1) {
                        consultContent = "¥0.00";
                    } else {
                        consultContent = "¥" + fastConsultBean.getService_info_text().getPrice();
                    }
                    tvConsultPrice.setText(isChecked ? "¥" + fastConsultBean.getService_info_tel().getPrice() : consultContent);
                }
                // Set outside the null check, so the chosen type is kept even before pricing has
                // loaded.
                service_type = isChecked ? 2 : 1;
            }
        });
        //获取极速咨询数据
        fastServiceInfo();
        //律师列表
        lawyerList();
    }

    /**
     * 律师列表
     */
    private void lawyerList() {
        // The loading indicator covers only this request; the pricing request shows none and
        // ignores its errors.
        showLoading("");
        PublicModel.lawyerList(new OnHttpParseResponse<List<LawyerGoodatBean>>() {
            @Override
            public void onSuccessResponse(List<LawyerGoodatBean> response) {
                hideLoading();
                mConsultQuestionView.setQuestionData(response);
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                hideLoading();
                ToastUtils.showLong(info.getErrorMsg());
            }
        });
    }

    /**
     * 获取极速咨询详情，文字，电话咨询两种
     */
    private void fastServiceInfo() {
        HomeModel.speedinfo(new OnHttpParseResponse<FastConsultBean>() {
            @Override
            public void onSuccessResponse(FastConsultBean response) {
                // The labels are filled before the bean is stored, and both happen only on
                // success.
                setUiData(response);
                fastConsultBean = response;
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                onFailed(info.getErrorMsg());
            }
        });
    }

    private void setUiData(FastConsultBean response) {

        tvText.setText(response.getService_info_tel().getName());
        tvTip.setText(response.getService_info_tel().getTip2());
        cbPhoneConsult.setText("¥" + response.getService_info_tel().getPrice());
        // Starts in the unchecked text state, which matches the initial service_type of 1, and
        // applies the same free rule as the checkbox listener.
        tvConsultPrice.setText(response.getFree() == 1? "¥0.00" : "¥"+response.getService_info_text().getPrice());
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; network calls go straight through the static model methods.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fast_consult;
    }

    @OnClick(R.id.btNextStep)
    public void onViewClicked() {
        LawyerGoodatBean checkedBean = mConsultQuestionView.getCheckedBean();
        String content = mConsultQuestionView.getContent();
        // The length counts UTF-16 chars, so 10 to 100 passes; a 9-character description shows the
        // toast and stops here.
        if (content.length() < 10 || content.length() > 100) {
            ToastUtils.showLong("请输入10到100字之间的问题描述");
            return;
        }
        if (AppUtils.isLogin()) {
            // Passes service_type, the category id and name, and the description; the true and 0
            // arguments are fixed for this screen.
            IntentUtil.startChooseLawyerActivity(this, service_type, true, 0, checkedBean.getId(), content,checkedBean.getName());
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }


    }
}
