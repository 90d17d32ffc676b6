/*
 * Drives a withdrawal request: the screen takes a starting maximum from the "amount" intent extra,
 * then replaces it with the maximum returned by IncomeModel's withdraw-info call. mTotalAmount is
 * the shared limit. The text watcher clamps typed amounts to it, the extract-all button copies it
 * into the amount field, and submit checks it before sending the account, name and amount. Both
 * network callbacks end by calling hideLoading, on success and on error alike.
 */
package com.telvefen.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.IncomeModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.WithdrawInfoBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.widget.MyEditView;

public class WithdrawActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.mevAliAccount)
    MyEditView mevAliAccount;
    @BindView(R.id.mevUserName)
    MyEditView mevUserName;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvExtractAll)
    TextView tvExtractAll;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvExpectAmount)
    TextView tvExpectAmount;
    @BindView(R.id.tvMaxAmount)
    TextView tvMaxAmount;
    /**
     * Upper bound for the amount field. onCreate sets it from the intent extra and
     * bindWithdrawInfo overwrites it; the watcher, the extract-all button and submit all read it.
     */
    private double mTotalAmount;

    /**
     * Holds the last non-null response from the withdraw-info call; null until that call succeeds.
     */
    WithdrawInfoBean withdrawInfoBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我要提现");
        // Falls back to 0 when the extra is absent, and a zero limit makes submit refuse any
        // amount. For example, 150.0 passed to start() is shown here as "¥150.0".
        mTotalAmount = getIntent().getDoubleExtra("amount", 0);
        tvMaxAmount.setText(String.format("¥%s", mTotalAmount));
        etAmount.addTextChangedListener(this);
        // Runs asynchronously, so the intent value stays the limit until the response arrives.
        withDrawInfo();
    }

    private void withDrawApply(String aliPay, String name, double amount) {
        IncomeModel.getWithdrawApplyData(aliPay, name, amount, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String data) {
                // Success only shows a toast; the fields are kept and the screen stays open.
                ToastUtils.showShort("提现成功");
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }

    private void withDrawInfo() {
        IncomeModel.getWithdrawInfoData(new OnHttpParseResponse<WithdrawInfoBean>() {
            @Override
            public void onSuccessResponse(WithdrawInfoBean data) {
                bindWithdrawInfo(data);
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                // mTotalAmount is left unchanged here, so clamping and submit still use the intent
                // value even though the label now reads "¥0.0".
                tvRemark.setText("");
                tvMaxAmount.setText("¥0.0");
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }

    private void bindWithdrawInfo(WithdrawInfoBean data) {
        if (data != null) {
            withdrawInfoBean = data;
            // The server's max string becomes the new limit and is displayed as returned, without
            // the "¥" prefix that onCreate adds.
            mTotalAmount = Double.parseDouble(data.getMax());
            // An amount typed before the limit arrived is clamped to it.
            afterTextChanged(etAmount.getText());
            tvMaxAmount.setText(data.getMax());
            tvRemark.setText(TextUtils.isEmpty(data.getInfo()) ? "" : data.getInfo());
        } else {
            tvRemark.setText("");
            tvMaxAmount.setText("¥0.0");
        }
    }

    @OnClick({R.id.btnSubmit, R.id.tvExtractAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvExtractAll:
                // setText fires afterTextChanged, which parses the same value and finds it not
                // above the limit. That call already fills the expected-amount text, so the next
                // line sets the same string again.
                etAmount.setText(String.format("%s", mTotalAmount));
                tvExpectAmount.setText(String.format("预计到账金额:%s", mTotalAmount));
                break;
            case R.id.btnSubmit:
                // Checks run in this order: account, name, amount text, then a non-zero amount and
                // limit. The first failure shows a toast and stops.
                if (mevAliAccount.getText().isEmpty()) {
                    ToastUtils.showShort("支付宝账户不能为空");
                    return;
                }
                if (mevUserName.getText().isEmpty()) {
                    ToastUtils.showShort("姓名不能为空");
                    return;
                }
                if (etAmount.getText().toString().isEmpty()) {
                    ToastUtils.showShort("提现金额不能为空");
                    return;
                }
                String money = etAmount.getText().toString().trim();
                // The emptiness check above runs on the untrimmed text, so whitespace-only input
                // reaches here, trims to empty and becomes 0, which the next check rejects.
                double amount = TextUtils.isEmpty(money) || ".".equals(money) ? 0.00d : Double.parseDouble(money);
                if (amount == 0 || mTotalAmount == 0) {
                    ToastUtils.showShort("没有金额可提现");
                    return;
                }
                withDrawApply(mevAliAccount.getText(), mevUserName.getText(), amount);
                break;
            default:
        }
    }

    /**
     * Puts the caller's balance in the "amount" extra that onCreate reads. The given context is
     * used only to build the Intent.
     */
    public static void start(Context context, double totalAmount) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("amount", totalAmount);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Clamps input to the limit. With a limit of 100.0, typing 150 resets the text to "100.0" and
     * moves the cursor to the end. That setText re-enters this method, and 100.0 is not above the
     * limit, so the else branch then shows the expected amount.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String money = etAmount.getText().toString().trim();
        // A lone decimal point counts as 0 until a digit follows.
        double cashInputMoney = TextUtils.isEmpty(money) || ".".equals(money) ? 0.00d : Double.parseDouble(money);
        if (cashInputMoney > mTotalAmount) {
            etAmount.setText(String.format("%s", mTotalAmount));
            etAmount.setSelection(etAmount.length());
        } else {
            tvExpectAmount.setText(String.format("预计到账金额:%s", cashInputMoney));
        }
    }

    /**
     * Has no body; the binding calls it before onViewClicked(View) on every submit click.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
    }
}
