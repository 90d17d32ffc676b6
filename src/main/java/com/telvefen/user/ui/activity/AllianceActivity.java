/*
 * Runs the purchase flow for an alliance grade. On create it loads the grade list and the
 * province/city/area tree, and on every resume it reloads the user's info to learn whether the
 * contract is signed. The user picks a grade in a horizontal list (reported back through
 * selectAliance), a region in an area picker, and a pay type in a radio group. btConsult then
 * checks the grade, region and signature, asks the server for a payment string and hands it to the
 * WeChat or Alipay SDK. A successful payment closes the screen.
 */
package com.telvefen.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jpay.alipay.Alipay;
import com.jpay.alipay.JPay;
import com.jpay.wxpay.WeiXinPay;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.AllianceModel;
import com.telvefen.user.data.model.CommonModel;
import com.telvefen.user.data.model.MineModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.AllianceExplainBean;
import com.telvefen.user.model.AlliancePayBean;
import com.telvefen.user.model.MineBean;
import com.telvefen.user.model.WxPayParamBean;
import com.telvefen.user.ui.adapter.AllianceAdapter;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.view.PickCityView.AddressBean;
import com.telvefen.user.ui.view.PickCityView.AreaPickerView;
import com.telvefen.user.ui.widget.MyEditView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Receives grade taps from AllianceAdapter through selectAliance().
 */
public class AllianceActivity extends BaseActivity implements AllianceAdapter.SelectCallBack, JPay.AliPayListener {


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_alliance;
    }

    @BindView(R.id.rvView)
    RecyclerView rvView;

    AllianceAdapter mAdapter;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.viewBg)
    View viewBg;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.tvCity)
    TextView tvCity;

    @BindView(R.id.viewTitle)
    View viewTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.tvExplainContent)
    TextView tvExplainContent;


    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        // Pads clTitle below the status bar and uses light status-bar icons, since the base
        // toolbar was just hidden.
        ImmersionBar.with(this).titleBar(clTitle).statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.white).init();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Grades are laid out side by side, so the list scrolls horizontally.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvView.setLayoutManager(manager);
        mAdapter = new AllianceAdapter();
        mAdapter.setSelectCallBack(this);
        rvView.setAdapter(mAdapter);


        // Only the grade and area requests start here. The user info is requested in onResume() so
        // that it refreshes every time the screen returns to the front.
        getAddressData();
        getAllianceData();

        // Maps the checked button to the code pay() switches on: "10" for WeChat and "20" for
        // Alipay. Any other id leaves pay_type unchanged.
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbWechatPay:
                        pay_type = "10";
                        break;
                    case R.id.rbAlipay:
                        pay_type = "20";
                        break;
                }
            }
        });

    }

    private MineBean mineBean;

    private void getMineInfo() {
        MineModel.getMineData(new OnHttpParseResponse<MineBean>() {
            @Override
            public void onSuccessResponse(MineBean mineBean) {
                // A null response is ignored, so the previous mineBean and signature label stay as
                // they were.
                if (mineBean != null) {
                    AllianceActivity.this.mineBean = mineBean;
                    agentSign();
                }
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
            }
        });
    }

    private void agentSign() {
        // An empty agreesign counts as unsigned. Any non-empty value counts as signed and is the
        // same value passed to ContractActivity as the signed contract.
        if (mineBean != null && TextUtils.isEmpty(mineBean.getAgreesign())) {
            mevSign.setText("未签署");
        } else {
            mevSign.setText("已签署");
        }
    }

    @BindView(R.id.mevSign)
    MyEditView mevSign;
    @BindView(R.id.clTitle)
    ConstraintLayout clTitle;
    @BindView(R.id.btConsult)
    Button btConsult;


    private void getAllianceData() {
        AllianceModel.getAgentData(new OnHttpParseResponse<AllianceExplainBean>() {
            @Override
            public void onSuccessResponse(AllianceExplainBean dataBean) {
                bindAlliance(dataBean);
                // Loading is hidden on both outcomes so the indicator never stays up after the
                // grade request ends.
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }

    private List<AllianceExplainBean.GradesBean> list;
    private AllianceExplainBean.GradesBean selectedGradesBean;

    private void bindAlliance(AllianceExplainBean dataBean) {
        if (dataBean != null) {
            list = dataBean.getGrades();
            // Preselects the first grade so the price label and the purchase request have a grade
            // before the user taps one.
            selectedGradesBean = list.get(0);
            mAdapter.setList(dataBean.getGrades());
            // An empty description is shown as an empty string.
            tvExplainContent.setText(TextUtils.isEmpty(dataBean.getDesc().getContent()) ? "" : dataBean.getDesc().getContent());
            tvConsultPrice.setText(selectedGradesBean.getPrice());
        }
    }

    @BindView(R.id.tvConsultName)
    TextView tvConsultName;
    @BindView(R.id.tvConsultPrice)
    TextView tvConsultPrice;
    @BindView(R.id.clNum)
    ConstraintLayout clNum;
    @BindView(R.id.clStyle)
    ConstraintLayout clStyle;
    @BindView(R.id.tvPay)
    TextView tvPay;


    ///选择的省市区
    private int[] pickedIndexes;
    /**
     * Holds the full province tree. The picker callback indexes into it with the positions the
     * user picked.
     */
    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    ///省id
    private int province_id = -1;
    //市id
    private int city_id = -1;
    //区id
    private int region_id = -1;

    private boolean is_default;
    private String phone;
    private String name;
    private String detail;

    /**
     * Defaults to WeChat ("10") until the radio group reports a change.
     */
    private String pay_type = "10";

    private void getAddressData() {
        // The picker is created only after the area tree arrives. Until then areaPickerView is
        // null, and tapping tvInput shows a loading toast instead.
        CommonModel.getAreapick(new OnHttpParseResponse<List<AddressBean>>() {
            @Override
            public void onSuccessResponse(List<AddressBean> addressBeans) {
                hideLoading();
                AllianceActivity.this.addressBeans = addressBeans;
                areaPickerView = new AreaPickerView(AllianceActivity.this, R.style.Dialog, addressBeans);
                areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
                    @Override
                    public void callback(int... index) {
                        // The indexes are kept so that reopening the picker in onViewClicked()
                        // restores this choice.
                        pickedIndexes = index;
                        // index[0] is the province, index[1] the city within it, and index[2],
                        // when present, the area within that city.
                        AddressBean addressBean = addressBeans.get(index[0]);
                        province_id = addressBean.getId();

                        AddressBean.CityBean cityBean = addressBean.getChild().get(index[1]);
                        city_id = cityBean.getId();
                        if (index.length == 3) {
                            AddressBean.CityBean.Area area = cityBean.getChild().get(index[2]);

                            region_id = area.getId();
                            //存在行政区
                            StringBuffer sb = new StringBuffer();
                            // With three levels the label joins the three short names. For
                            // example, province "A", city "B" and area "C" show as "ABC".
                            tvInput.setText(sb.append(addressBean.getShortname()).append(cityBean.getShortname()).append(area.getShortname()));

                        } else {
                            //不存在行政区
                            tvInput.setText(addressBean.getShortname());
                            // This second setText replaces the first, so only the city short name
                            // is shown. region_id becomes 0, which passes the -1 check in
                            // btConsult.
                            tvInput.setText(cityBean.getShortname());
                            region_id = 0;
                        }


                    }
                });

            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                // On failure areaPickerView stays null, so the region cannot be picked and
                // btConsult keeps showing "请选择城市".
                hideLoading();
            }
        });

    }


    /**
     * The caller passes region_id as city_two_id. The loading indicator stays up until the server
     * answers with the payment string.
     */
    private void agentPay(int grade_id, String pay_type, int city_id, int city_two_id) {
        showLoading("");
        AllianceModel.getAgentPayData(grade_id, pay_type, city_id, city_two_id, new OnHttpParseResponse<AlliancePayBean>() {
            @Override
            public void onSuccessResponse(AlliancePayBean alliancePayBean) {
                // Uses the pay_type parameter captured at request time, not the field, so changing
                // the radio selection mid-request does not switch SDKs.
                pay(pay_type, alliancePayBean.getPaystr());
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });

    }


    @BindView(R.id.tvInput)
    TextView tvInput;

    @BindView(R.id.rgPayType)
    RadioGroup rgPayType;

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here updates the signature label after returning from ContractActivity.
        getMineInfo();
    }

    @BindView(R.id.rbWechatPay)
    RadioButton rbWechatPay;
    @BindView(R.id.rbAlipay)
    RadioButton rbAlipay;

    @BindView(R.id.slPay)
    ShadowLayout slPay;

    @OnClick({R.id.tvInput, R.id.ivBack, R.id.mevSign, R.id.btConsult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in a fixed order: a grade must be selected, a region must be picked
            // (region_id is no longer -1), and the contract must be signed. Each failed check
            // shows a toast and stops.
            case R.id.btConsult:
                if (selectedGradesBean != null) {
                    if (region_id == -1) {
                        ToastUtils.showShort("请选择城市");
                        return;
                    }
                    // A mineBean that has not loaded yet is treated the same as an unsigned
                    // contract.
                    if (mineBean == null || TextUtils.isEmpty(mineBean.getAgreesign())) {
                        ToastUtils.showShort("请签署合同");
                        return;
                    }
                    agentPay(selectedGradesBean.getId(), pay_type, city_id, region_id);

                }
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.mevSign:
                Intent intent = new Intent(this, ContractActivity.class);
                // The signed contract value is sent only when one exists. Otherwise
                // ContractActivity opens with no extra.
                if (mineBean != null && !TextUtils.isEmpty(mineBean.getAgreesign())) {
                    intent.putExtra("alreadySignedUrl", mineBean.getAgreesign());
                }
                ActivityUtils.startActivity(intent);

                break;
            case R.id.tvInput:

                if (areaPickerView != null) {
                    areaPickerView.setSelect(pickedIndexes);
                    areaPickerView.show();
                } else {
                    showToast("数据加载中");
                }
                break;
        }
    }

    /**
     * For "10" the payment string is JSON that is parsed into WeChat's order fields, and an empty
     * string starts nothing. For "20" the raw string goes straight to Alipay. Any other type does
     * nothing.
     */
    private void pay(String type, String payInfo) {
        switch (type) {
            case "10":
                if (!TextUtils.isEmpty(payInfo)) {
                    WxPayParamBean wxPayParamBean = new Gson().fromJson(payInfo, WxPayParamBean.class);
                    WeiXinPay.getInstance(this)
                            .startWXPay(
                                    "YOUR_WX_APP_ID",
                                    wxPayParamBean.getPartnerid(),
                                    wxPayParamBean.getPrepayid(),
                                    wxPayParamBean.getNoncestr(),
                                    wxPayParamBean.getTimestamp(),
                                    wxPayParamBean.getSign(), new com.jpay.wxpay.JPay.WxPayListener() {
                                        @Override
                                        public void onPaySuccess() {
                                            // Both SDK paths react the same way: success toasts
                                            // and closes the screen, an error shows the SDK's
                                            // message, and a cancel shows a cancel toast while the
                                            // screen stays open.
                                            showToast("购买成功");
                                            finish();
                                        }

                                        @Override
                                        public void onPayError(int code, String msg) {
                                            showToast(msg);
                                        }

                                        @Override
                                        public void onPayCancel() {
                                            showToast("您取消了支付");
                                        }
                                    });
                }
                break;
            case "20":
                Alipay.getInstance(this).startAliPay(payInfo, new JPay.AliPayListener() {
                    @Override
                    public void onPaySuccess() {
                        showToast("购买成功");
                        finish();
                    }

                    @Override
                    public void onPayError(int code, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onPayCancel() {
                        showToast("您取消了支付");
                    }
                });
                break;
        }
    }

    @Override
    public void selectAliance(AllianceExplainBean.GradesBean selectedGradesBean) {
        this.selectedGradesBean = selectedGradesBean;
        tvConsultPrice.setText(selectedGradesBean.getPrice());
    }

    @Override
    public void onPaySuccess() {

    }

    @Override
    public void onPayError(int code, String msg) {

    }

    @Override
    public void onPayCancel() {

    }
}
