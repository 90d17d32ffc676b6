/*
 * Loads one invoice's details, using the id passed in the intent, and fills the labels with its
 * type, title kind, name, amount, dates and order count. From here the user can open the invoice's
 * order list, which gets the same id, or type an email address in a dialog to have the invoice
 * sent there. Both network calls show a loading indicator and hide it in either callback. Failures
 * are passed to onFailed with the server's message.
 */
package com.telvefen.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.InvoiceModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.InvoiceDetailBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.DateUtil;
import com.telvefen.user.ui.utils.RexUtils;

/**
 * @desc : 查看发票
 */
public class ViewInvoiceActivity extends BaseActivity {
    @BindView(R.id.ivViewInvoice)
    ImageView ivViewInvoice;
    @BindView(R.id.tvInvoiceType)
    TextView tvInvoiceType;
    @BindView(R.id.tvInvoiceContent)
    TextView tvInvoiceContent;
    @BindView(R.id.tvInvoiceHead)
    TextView tvInvoiceHead;
    @BindView(R.id.tvInvoiceHeadNmae)
    TextView tvInvoiceHeadNmae;
    @BindView(R.id.tvInvoiceHeadMoney)
    TextView tvInvoiceHeadMoney;
    @BindView(R.id.tvInvoiceTime)
    TextView tvInvoiceTime;
    @BindView(R.id.tvApplyTime)
    TextView tvApplyTime;
    @BindView(R.id.tvViewInvoiceContent)
    TextView tvViewInvoiceContent;
    @BindView(R.id.tvInvoiceTitle)
    TextView tvInvoiceTitle;
    @BindView(R.id.tvOrderRange)
    TextView tvOrderRange;

    /**
     * Invoice id taken from the intent extra "id", or 0 when that extra is absent; the order-list
     * and email actions reuse it.
     */
    private int invoiceId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("查看发票");
        invoiceId = getIntent().getIntExtra("id", 0);
        getInvoiceDetail(invoiceId);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_view_invoice;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * On success the labels are filled before the loader is hidden. On error only the message is
     * reported and the labels keep their layout defaults.
     */
    private void getInvoiceDetail(int id) {
        showLoading("加载中");
        InvoiceModel.getInvoiceDetailData(id, new OnHttpParseResponse<InvoiceDetailBean>() {

            @Override
            public void onSuccessResponse(InvoiceDetailBean data) {
                bindInvoiceDetail(data);
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });


    }
    /**
     * Asks the server to send invoice id to the given address. The success payload string is shown
     * as a toast exactly as returned.
     */
    private void getInvoiceEmail(int id,String email) {
        showLoading("加载中");
        InvoiceModel.getInvoiceEmailData(id,email, new OnHttpParseResponse<String>() {

            @Override
            public void onSuccessResponse(String data) {
                ToastUtils.showShort(data);

                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });

    }

    /**
     * Null data leaves every label unchanged. Typedata and headdata are compared by calling equals
     * on them, so both must be non-null. Any value other than "1" picks the special VAT invoice
     * branch or the company branch.
     */
    private void bindInvoiceDetail(InvoiceDetailBean data) {
        if (data != null) {
            //typedata  1  增值税普通发票，其他 增值税专用发票
            if (data.getTypedata().equals("1")) {
                tvInvoiceTitle.setText("增值税普通发票");
                tvInvoiceType.setText("增值税普通发票");
            }else {
                tvInvoiceTitle.setText("增值税专用发票");
                tvInvoiceType.setText("增值税专用发票");
            }
            //headdata- 抬头相关数据  1 个人，其他 公司
            if (data.getHeaddata().equals("1")){
                tvInvoiceHead.setText("个人");

            }else {
                tvInvoiceHead.setText("公司");

            }
            // A null or empty name shows as blank, and a null or empty amount shows as "0.00".
            tvInvoiceHeadNmae.setText(TextUtils.isEmpty(data.getHeadname()) ? "" : data.getHeadname());
            tvInvoiceHeadMoney.setText(TextUtils.isEmpty(data.getMoney()) ? "0.00" : data.getMoney());
            // Createtime must be non-null here, unlike checktime below, which is null-checked.
            // Non-empty times are parsed with TimeUtils.string2Millis using its default pattern,
            // then formatted by DateUtil.stampToDate.
            if (data.getCreatetime().isEmpty()){
                tvApplyTime.setText("");
            }else {

                String time =  DateUtil.stampToDate( TimeUtils.string2Millis(data.getCreatetime()));
                tvApplyTime.setText(time);
            }
            if (data.getChecktime() != null&&!data.getChecktime().isEmpty()){
                String time =  DateUtil.stampToDate( TimeUtils.string2Millis(data.getChecktime()));
                tvInvoiceTime.setText(time);
            }else {
                tvInvoiceTime.setText("");

            }
            // Both branches give the same text for 0. A count of 3 is inserted between the fixed
            // words, meaning one invoice contains 3 orders.
            if (data.getOrder_num() == 0){
                tvViewInvoiceContent.setText("一张发票包含0个订单");
            }else {
                tvViewInvoiceContent.setText("一张发票包含" + data.getOrder_num() + "个订单");

            }
            tvOrderRange.setText(TextUtils.isEmpty(data.getOrder_range()) ? "" :  data.getOrder_range());

        }

    }

    /**
     * Both views share this handler, and the clicked view's id picks the action.
     */
    @OnClick({R.id.clSee, R.id.btnSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clSee:
                // The order-list screen reads this same "id" extra to know which invoice's orders
                // to load.
                Intent intent = new Intent(this, ViewInvoiceInfoActivity.class);
                intent.putExtra("id", invoiceId);
                ActivityUtils.startActivity(intent);
                break;

            case R.id.btnSend:
                // The dialog's inner views are found in onBind. The send and cancel listeners both
                // capture this dialog so they can dismiss it.
                CustomDialog.show(this, R.layout.dialog_send_email, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        EditText etMail = v.findViewById(R.id.et_mail);
                        v.findViewById(R.id.tvSend).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String mail = etMail.getText().toString().trim();
                                // An empty address after trimming, or one that fails
                                // RexUtils.checkEmail, shows a toast and keeps the dialog open.
                                // Only a valid address starts the request and closes the dialog.
                                if (TextUtils.isEmpty(mail)){
                                    ToastUtils.showShort("邮箱地址不能为空");
                                    return;
                                }
                                if (!RexUtils.checkEmail(mail)){
                                    ToastUtils.showShort("请输入正确格式的邮箱地址");
                                }else {
                                    getInvoiceEmail(invoiceId,mail);
                                    // The dialog closes as soon as the request starts, not when it
                                    // finishes, and the outcome arrives later as a toast or
                                    // through onFailed.
                                    dialog.doDismiss();

                                }

                            }
                        });
                        v.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.doDismiss();
                            }
                        });
                    }
                });

                break;
            default:
                break;
        }
    }

}
