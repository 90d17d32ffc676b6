/*
 * Collects invoice details for the orders whose ids arrive in the "selectedIds" extra, then
 * submits them. The radio group sets typedata to 1 or 2, which changes the field hints and decides
 * which fields save requires. A mailing address is picked in AddressActivity for a result; it is
 * held in bean and shown in ctlInformation. On save, checkSubParams copies the inputs into fields,
 * and getInvoiceData sends them through InvoiceModel. On success it opens BillingRecordActivity,
 * finishes this screen and posts an AnyEvent carrying the ids.
 */
package com.telvefen.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.InvoiceModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.AddressListBean;
import com.telvefen.user.ui.adapter.AddressAdapter;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.widget.MyEditView;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import org.greenrobot.eventbus.EventBus;

public class InvoiceInformationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.radioInvoice)
    RadioGroup radioInvoice;//选择票据type
    @BindView(R.id.btnNormal)
    RadioButton btnNormal;//普通发票
    @BindView(R.id.btnProper)
    RadioButton btnProper;//增值税专用发票
    @BindView(R.id.view)
    View view;
    @BindView(R.id.mevName)
    MyEditView mevName;//公司名称
    @BindView(R.id.mevDutyParagraph)
    MyEditView mevDutyParagraph;//公司税号
    @BindView(R.id.mevRegisteredAddress)
    MyEditView mevRegisteredAddress;//注册地址
    @BindView(R.id.mevRegisterPhone)
    MyEditView mevRegisterPhone;//注册电话
    @BindView(R.id.mevDepositBank)
    MyEditView mevDepositBank;//开户银行
    @BindView(R.id.mevBankAccount)
    MyEditView mevBankAccount;//银行账号
    @BindView(R.id.mevMailingAddress)
    MyEditView mevMailingAddress;//邮寄地址
    @BindView(R.id.ctlInformation)
    ConstraintLayout ctlInformation;//邮寄地址
    @BindView(R.id.tvPhone)
    TextView tvPhone;//邮寄电话
    @BindView(R.id.tvName)
    TextView tvName;//邮寄名字
    @BindView(R.id.tvAddress)
    TextView tvAddress;//邮寄地址
    @BindView(R.id.btnSaveAddress)
    Button btnSaveAddress;//保存按钮
    /**
     * Stays 1 unless the radio group reports btnProper; onCheckedChanged fires only on a change.
     */
    private int typedata = 1; //发票类型 1 普通发票发2 专用发票
    private String headname;//公司名称
    private String taxnumber;//公司税号
    private String regaddress;//注册地址
    private String regtel;//注册电话
    private String banknumber;//银行账号
    private String bank;//开户银行
    /**
     * Filled from bean's id only inside checkSubParams, just before submission.
     */
    private int postaid;//选定的邮寄地址。
    private String order_ids;//发票的订单ids
    private int headdata;
    /**
     * Null until an address comes back from AddressActivity; while null, save is refused.
     */
    private AddressListBean bean;
    /**
     * Request code 101 that onActivityResult matches to recognise the address picker's reply.
     */
    private int REQUESET_CONNECT = 101;
    AddressAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("发票信息");
        initView();
        // Read only at save time; if the extra is missing the submission carries null ids.
        order_ids = getIntent().getStringExtra("selectedIds");
    }

    private void initView() {
        // Hidden until an address is chosen; onActivityResult shows it.
        ctlInformation.setVisibility(View.GONE);
        radioInvoice.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.tvAddress, R.id.ctlInformation, R.id.btnSaveAddress, R.id.mevMailingAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Three views share one action: each opens the address picker with the same request
            // code.
            case R.id.tvAddress:
            case R.id.ctlInformation:
            case R.id.mevMailingAddress:
                //收件地址
                Intent intent=new Intent(this,AddressActivity.class);
                ActivityUtils.startActivityForResult(this,intent, REQUESET_CONNECT);
                break;
            case R.id.btnSaveAddress:
                //保存信息
                if (checkSubParams()) {
                    getInvoiceData(order_ids, typedata, headname, taxnumber, regaddress, regtel, bank, banknumber, postaid);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.btnNormal:
                //普通发票
                typedata = 1;
                // For type 1, the hints mark the four registration and bank fields as optional;
                // checkSubParams does not require them.
                mevRegisteredAddress.setETHint("选填");
                mevRegisterPhone.setETHint("选填");
                mevDepositBank.setETHint("选填");
                mevBankAccount.setETHint("选填");
                break;
            case R.id.btnProper:
                //增加值税专票
                typedata = 2;
                // For type 2 the same four fields get an input-required hint, matching the checks
                // checkSubParams adds when typedata is 2.
                mevRegisteredAddress.setETHint("请输入");
                mevRegisterPhone.setETHint("请输入");
                mevDepositBank.setETHint("请输入");
                mevBankAccount.setETHint("请输入");
                break;
        }
    }

    /**
     * 设置发票信息
     *
     * @param order_ids     订单ID
     * @param type          发票类型 1 普通发票发2 专用发票
     * @param headname      公司名称
     * @param taxnumber     公司税号
     * @param regaddress    注册地址
     * @param regtel        注册电话
     * @param bank          银行
     * @param banknumber    银行账号
     * @param postaid       选定的邮寄地址。
     */
    private void getInvoiceData(String order_ids, int type, String headname, String taxnumber, String regaddress, String regtel, String bank, String banknumber, int postaid) {
        // The loading indicator is hidden in both callbacks, so it clears on success and on
        // failure alike.
        showLoading("");
        InvoiceModel.getInvoiceData(order_ids, type, headname, taxnumber, regaddress, regtel, bank, banknumber, postaid, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String response) {
                // On success the billing record screen opens before this one finishes. The event
                // then tells subscribers which order ids were invoiced, passing code 9 and the
                // same id string.
                ActivityUtils.startActivity(BillingRecordActivity.class);
                ActivityUtils.finishActivity(InvoiceInformationActivity.class);
                EventBus.getDefault().post(new AnyEvent(9, order_ids));
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                // On error the message from ErrorInfo is shown and the form stays filled for
                // another try.
                onFailed(info.getErrorMsg());
                hideLoading();
            }
        });
    }

    /**
     * Copies all six inputs into fields, then returns false at the first failing check with one
     * toast. Company name is always required; the four registration and bank fields are required
     * only when typedata is 2; the tax number is passed as entered. For example, type 2 with an
     * empty registered phone stops at the phone check even if the bank fields are empty too.
     */
    private boolean checkSubParams() {
        headname = mevName.getText();
        taxnumber = mevDutyParagraph.getText();
        regaddress = mevRegisteredAddress.getText();
        regtel = mevRegisterPhone.getText();
        banknumber = mevBankAccount.getText();
        bank = mevDepositBank.getText();
        if (TextUtils.isEmpty(headname)) {
            ToastUtils.showShort("请输入公司名称");
            return false;
        }
        if (typedata == 2 && TextUtils.isEmpty(regaddress)) {
            ToastUtils.showShort("请输入注册地址");
            return false;
        }
        if (typedata == 2 && TextUtils.isEmpty(regtel)) {
            ToastUtils.showShort("请输入注册电话");
            return false;
        }
        if (typedata == 2 && TextUtils.isEmpty(bank)) {
            ToastUtils.showShort("请输入开户银行");
            return false;
        }
        if (typedata == 2 && TextUtils.isEmpty(banknumber)) {
            ToastUtils.showShort("请输入银行账号");
            return false;
        }
        // Address comes last, so text-field errors are reported before a missing address.
        if (bean != null) {
            postaid = bean.getId();
        } else {
            ToastUtils.showShort("请选择邮寄地址");
            return false;
        }
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen calls InvoiceModel directly and uses no presenter.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_invoice_information;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not examined; only the request code and the returned Intent decide
        // what happens.
        if (requestCode == REQUESET_CONNECT) {
            // A null Intent leaves the earlier bean and the panel as they were.
            if (data != null) {
                // A reply without an "address" extra sets bean to null, which hides the panel and
                // blocks save until an address is chosen again.
                bean = (AddressListBean) data.getSerializableExtra("address");
                if (bean != null ) {
                    ctlInformation.setVisibility(View.VISIBLE);
                    // An empty name shows only the recipient label.
                    if (TextUtils.isEmpty(bean.getName())) {
                        tvName.setText("收件人：");
                    } else {
                        tvName.setText("收件人：" + bean.getName());
                    }
                    tvPhone.setText(TextUtils.isEmpty(bean.getPhone()) ? "" : bean.getPhone());
                    // The address line comes from the bean's area text, or is blank if that text
                    // is empty.
                    tvAddress.setText(!TextUtils.isEmpty(bean.getArea().getText()) ? bean.getArea().getText() : "");
                } else {
                    ctlInformation.setVisibility(View.GONE);
                }
            }
        }
    }
}
