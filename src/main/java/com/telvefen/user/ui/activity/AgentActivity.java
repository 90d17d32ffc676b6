/*
 * Edits agent commission settings. onCreate takes a MineBean from the "MoneyMine" extra. initView
 * fills two percentage fields from its fractional ratios and a price field from its fee, and both
 * percentage fields are limited by setRange100. The percentage fields are focusable only when
 * grade_id is 2. Pressing btSent converts the percentages back to fractions and sends them, with
 * the price text, through agent. agent closes the screen after a success toast or reports the
 * error.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.AllianceModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.MineBean;
import com.telvefen.user.ui.base.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//代理设置
public class AgentActivity extends BaseActivity {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tvSet)
    TextView tvSet;
    @BindView(R.id.tvLine)
    TextView tvLine;
    @BindView(R.id.lltop)
    RelativeLayout lltop;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.tvTwoAgent)
    EditText tvTwoAgent;
    @BindView(R.id.tvTwoPrice)
    TextView tvTwoPrice;
    @BindView(R.id.tvTwoAgentPrice)
    EditText tvTwoAgentPrice;
    @BindView(R.id.llTwoAgent)
    LinearLayout llTwoAgent;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.tvThreeAgent)
    EditText tvThreeAgent;
    @BindView(R.id.tvThreePrice)
    TextView tvThreePrice;
    @BindView(R.id.tvThreeAgentPrice)
    EditText tvThreeAgentPrice;
    @BindView(R.id.llThreeAgent)
    LinearLayout llThreeAgent;
    @BindView(R.id.tvSetPrice)
    TextView tvSetPrice;
    @BindView(R.id.llTwoAgentPrice)
    LinearLayout llTwoAgentPrice;

    @BindView(R.id.llThreeAgentPrice)
    LinearLayout llThreeAgentPrice;
    @BindView(R.id.btSent)
    Button btSent;

    /**
     * Must be present in the intent, because initView reads it without a null check.
     */
    MineBean mineBean;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("代理管理");

        mineBean = (MineBean) getIntent().getSerializableExtra("MoneyMine");

        initView();
    }

    // 限制输入为 0-100 的整数
    private void setRange100(EditText editText) {
        // outStr is the last value of 10 or more, two characters long, seen before an edit; a
        // rejected edit reverts to it. Each EditText gets its own watcher, and so its own outStr.
        editText.addTextChangedListener(new TextWatcher() {
            private String outStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String editStr = s.toString();
                // Only two-character text is remembered. Before typing a third digit onto "45",
                // outStr becomes "45"; "450" then fails the pattern and the field is reset to
                // "45".
                if (editStr.length() == 2) {
                    int inside = Integer.parseInt(editStr);
                    if (inside >= 10) {
                        outStr = editStr;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editStr = s.toString();
                if (!TextUtils.isEmpty(editStr)) {
                    // The pattern accepts 100, any two-digit value from 10 to 99, or a single
                    // digit from 0 to 9.
                    Pattern p = Pattern.compile("^(100|[1-9]\\d|\\d)$");
                    Matcher m = p.matcher(editStr);
                    // Only text longer than two characters can be reverted here. "100" passes and
                    // "101" reverts, while one- and two-character text is never reverted.
                    if (!m.find() && !"".equals(editStr) && editStr.length() > 2) {
                        editText.setText(outStr);
                        // The cursor goes to the end of the restored text, which is empty when no
                        // value of 10–99 came before.
                        editText.setSelection(outStr.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Zero clears the field: "0" or "00" becomes empty.
                    if (Integer.parseInt(s.toString()) <= 0) {
                        editText.setText("");
                    }
                }
            }
        });
    }

    private void initView() {
        // The watchers are installed before the fields are filled, so they also see the initial
        // text. A "0" set below is at once cleared to an empty field by afterTextChanged.
        setRange100(tvTwoAgent);
        setRange100(tvThreeAgent);

        // The ratios arrive as fractions and are shown as whole percentages, rounded so that
        // "0.29" becomes 29. An empty ratio shows "0".
        tvTwoAgent.setText(TextUtils.isEmpty(mineBean.getRatioY()) ? "0" : String.valueOf(Math.round(Double.parseDouble(mineBean.getRatioY()) * 100)));
        tvThreeAgent.setText(TextUtils.isEmpty(mineBean.getRatioZ()) ? "0" : String.valueOf(Math.round(Double.parseDouble(mineBean.getRatioZ()) * 100)));

        // The fee text is shown as stored, with "0.00" when it is empty, and it is sent back as
        // typed on save.
        tvTwoAgentPrice.setText(!TextUtils.isEmpty(mineBean.getUnder_fee()) ? mineBean.getUnder_fee() : "0.00");


        // Any grade other than 2 relabels the price and makes both ratio fields non-focusable, so
        // their values can only be sent back unchanged.
        if (mineBean.getGrade_id() == 2) {//2级代理

            tvTwoPrice.setText("二级代理价格");
            tvTwoAgent.setFocusable(true);
            tvThreeAgent.setFocusable(true);
        } else {
            tvTwoPrice.setText("三级代理价格");
            tvTwoAgent.setFocusable(false);
            tvThreeAgent.setFocusable(false);
        }
    }

    //设置代理分成比例
    private void agent(String at_2, String at_3, String zero_price) {
        showLoading("加载中");
        // The service receives the two ratios and the price as strings.
        AllianceModel.getAgentSetratioData(at_2, at_3, zero_price, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String data) {
                hideLoading();
                showToast("保存成功");
                AgentActivity.this.finish();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }

    @OnClick(R.id.btSent)
    public void onViewClicked() {

        // Percent text is turned back into a fraction, e.g. 35 becomes 0.35. An empty field, as
        // afterTextChanged leaves a zero, counts as 0.
        double two = Double.parseDouble(TextUtils.isEmpty(tvTwoAgent.getText()) ? "0" : tvTwoAgent.getText().toString()) / 100;
        double three = Double.parseDouble(TextUtils.isEmpty(tvThreeAgent.getText()) ? "0" : tvThreeAgent.getText().toString()) / 100;


        // String.valueOf on the fractions sends, for example, "0.35" for 35, "1.0" for 100 and
        // "0.0" for an empty field.
        agent(String.valueOf(two), String.valueOf(three), tvTwoAgentPrice.getText().toString());
    }
}
