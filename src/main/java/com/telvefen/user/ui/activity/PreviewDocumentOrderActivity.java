/*
 * Shows a document order's details for the paper id from the intent and leads to payment. The
 * details are fetched again on every onResume and spread over the name, hours, delivery, price and
 * email fields, plus a collapsible list of per-step hours. The bottom bar with the pay button is
 * shown only for one pay type. Paying needs an email, then a confirm request whose result, with
 * that email and the paper id added, opens the payment screen.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.PaperModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.PaperConfimBean;
import com.telvefen.user.model.PaperDetailBean;
import com.telvefen.user.model.WorkerHoursBean;
import com.telvefen.user.ui.adapter.DocumentWorkingHoursAdapter;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.IntentUtil;
import com.telvefen.user.ui.widget.MyEditView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览文书订单列表
 */
public class PreviewDocumentOrderActivity extends BaseActivity {
    @BindView(R.id.mevServiceName)
    MyEditView mevServiceName;

    @BindView(R.id.mevDocumentName)
    MyEditView mevDocumentName;

    @BindView(R.id.mevWorkingHours)
    MyEditView mevWorkingHours;

    @BindView(R.id.mevDeliveryTime)
    MyEditView mevDeliveryTime;

    @BindView(R.id.mevDocumentPrice)
    MyEditView mevDocumentPrice;

    @BindView(R.id.mevEmail)
    MyEditView mevEmail;

    @BindView(R.id.tvDocumentPrice)
    TextView tvDocumentPrice;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.view_bottom)
    ConstraintLayout mConstrainLayout;

    private DocumentWorkingHoursAdapter mAdapter;
    /**
     * Intent extra key callers must use for the paper id read in onCreate.
     */
    public static String PAPER_ID = "paper_id";

    private String paperId;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_preview_document_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("文书服务");
        // Read once here and reused for every reload and for the confirm request.
        paperId = getIntent().getStringExtra(PAPER_ID);
        mAdapter = new DocumentWorkingHoursAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the fields each time the screen comes back to the front,
        // for example after returning from payment.
        getPaperDetailData(paperId);
    }

    @OnClick({R.id.btnPay, R.id.mevWorkingHours})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPay:
                // The email must be non-empty before the confirm request is sent; otherwise a
                // toast is shown and nothing else happens.
                if (TextUtils.isEmpty(mevEmail.getText())) {
                    ToastUtils.showLong("邮箱不能为空");
                    return;
                }
                paperConfim(paperId);
                break;
            case R.id.mevWorkingHours:
                // Tapping the hours field toggles the per-step list between visible and gone.
                mRecyclerView.setVisibility(mRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    private void getPaperDetailData(String paperId) {
        PaperModel.getPaperDetailData(paperId, new OnHttpParseResponse<PaperDetailBean>() {
            @Override
            public void onSuccessResponse(PaperDetailBean paperDetailBean) {
                setUiData(paperDetailBean);
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {

            }
        });
    }

    private void setUiData(PaperDetailBean paperDetailBean) {
        mevServiceName.setText(TextUtils.isEmpty(paperDetailBean.getService_type_text()) ? "" : paperDetailBean.getService_type_text());
        mevDocumentName.setText(TextUtils.isEmpty(paperDetailBean.getPaper().getName()) ? "" : paperDetailBean.getPaper().getName());
        // The hour suffix is added only when a total is present, so "6" becomes "6小时" and empty
        // stays empty.
        mevWorkingHours.setText(TextUtils.isEmpty(paperDetailBean.getPaper().getTotal()) ? "" : paperDetailBean.getPaper().getTotal() + "小时");
        mevDeliveryTime.setText(TextUtils.isEmpty(paperDetailBean.getPaper().getFinishdate()) ? "" : paperDetailBean.getPaper().getFinishdate());
        // The price is shown in both the detail field and the bottom bar with a "¥" prefix, or
        // blank when empty.
        mevDocumentPrice.setText(!TextUtils.isEmpty(paperDetailBean.getTotal_price()) ? "¥" + paperDetailBean.getTotal_price() : "");
        tvDocumentPrice.setText(!TextUtils.isEmpty(paperDetailBean.getTotal_price()) ? "¥" + paperDetailBean.getTotal_price() : "");
        // A server-stored email locks the field and is filled in; with none, the field stays
        // editable for the user to enter one.
        mevEmail.setEditAble(TextUtils.isEmpty(paperDetailBean.getPaper().getEmail()));
        if (!TextUtils.isEmpty(paperDetailBean.getPaper().getEmail())){
            mevEmail.setText(paperDetailBean.getPaper().getEmail());
        }
        setWorkHoursList(paperDetailBean.getPaper().getWorkhours());
        setUiPayEnable(paperDetailBean.getPay_type());
    }

    private void setWorkHoursList(List<String> workhours) {
        List<WorkerHoursBean> list = new ArrayList<>();
        // Builds one row for each entry; indices 0 to 3 get fixed step titles and any later index
        // keeps a null title.
        for (int i = 0; i < workhours.size(); i++) {
            String title = null;
            switch (i) {
                case 0:
                    title = "需求沟通";
                    break;
                case 1:
                    title = "查阅检索";
                    break;
                case 2:
                    title = "案情梳理";
                    break;
                case 3:
                    title = "文书撰写";
                    break;
            }
            // Each value gets the hour suffix, so ["1","2"] gives two rows, "1小时" and "2小时".
            list.add(new WorkerHoursBean(title, workhours.get(i) + "小时"));
        }
        // Replaces the adapter's rows wholesale on every reload.
        mAdapter.setList(list);
    }

    /**
     * @param payType 为 40 时显示底部下单栏，否则隐藏
     */
    private void setUiPayEnable(int payType) {
        if (payType == 40) {
            mConstrainLayout.setVisibility(View.VISIBLE);
        } else {
            mConstrainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * On success the current email text and the paper id are set on the returned bean before it is
     * passed to the payment screen; on failure the error message goes to onFailed.
     */
    private void paperConfim(String paperId) {
        PaperModel.paperConfirm(paperId, new OnHttpParseResponse<PaperConfimBean>() {
            @Override
            public void onSuccessResponse(PaperConfimBean paperConfimBean) {
                paperConfimBean.setEmail(mevEmail.getText());
                paperConfimBean.setId(paperId);
                IntentUtil.startPayDocumentActivity(PreviewDocumentOrderActivity.this, paperConfimBean);
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                onFailed(info.getErrorMsg());
            }
        });
    }
}
