/*
 * Lets the user enter a new address and submit it. onCreate starts fetching the
 * province/city/district tree. Once the tree arrives, an AreaPickerView is built from it, and its
 * callback turns the chosen indexes into province_id, city_id and region_id and fills the province
 * and city fields. The switch writes is_default directly. On save, checkParams copies the text
 * fields into name, phone and detail and validates them in order. Only if that passes does
 * getAddressAddData post everything, closing the screen on success or reporting the error.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.AddressModel;
import com.telvefen.user.data.model.CommonModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.AddressEditDeleteAddBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.view.PickCityView.AddressBean;
import com.telvefen.user.ui.view.PickCityView.AreaPickerView;
import com.telvefen.user.ui.widget.MyEditView;

import java.util.List;

//添加地址页
public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.mevName)
    MyEditView mevName;
    @BindView(R.id.mevPhone)
    MyEditView mevPhone;
    @BindView(R.id.mevProvince)
    MyEditView mevProvince;
    @BindView(R.id.mevCity)
    MyEditView mevCity;
    @BindView(R.id.mevAddress)
    MyEditView mevAddress;
    @BindView(R.id.mevDefault)
    MyEditView mevDefault;
    @BindView(R.id.btnSwitch)
    Switch mSwitch;

    private AreaPickerView areaPickerView;
    private List<AddressBean> addressBeans;

    /**
     * Holds the last indexes returned by the picker and is fed back to setSelect so the picker
     * reopens at the same place. It is null until the first pick.
     */
    private int[] selectedIndexes;

    /**
     * -1 means nothing has been picked yet. checkParams tests only province_id, because the picker
     * callback always sets the province and city ids together.
     */
    private int province_id = -1;
    private int city_id = -1;
    /**
     * Stays -1 until a pick; becomes 0 when the picker returns only two indexes, that is, no area
     * level was chosen.
     */
    private int region_id = -1;

    private String name;
    private String phone;
    private String detail;
    private boolean is_default;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("添加地址");
        // Caps phone input at 11 characters; checkParams still checks the format before saving.
        mevPhone.setMaxLength(11);
        // This loading indicator is hidden by either callback of getAddressData.
        showLoading("");
        getAddressData();
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                is_default = isChecked;
            }
        });
    }

    //获取省市区数据
    private void getAddressData() {
        CommonModel.getAreapick(new OnHttpParseResponse<List<AddressBean>>() {
            @Override
            public void onSuccessResponse(List<AddressBean> data) {
                // On success the picker is built from the fetched tree. If this request fails,
                // areaPickerView stays null and tapping the province or city field does nothing.
                hideLoading();
                addressBeans = data;
                areaPickerView = new AreaPickerView(AddAddressActivity.this, R.style.Dialog, data);
                areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
                    @Override
                    public void callback(int... value) {
                        // value holds indexes into the tree: value[0] picks a province in
                        // addressBeans, value[1] a city under it, and value[2], if present, an
                        // area under that city. For example (0, 2, 1) picks the first province,
                        // its third city and that city's second area.
                        selectedIndexes = value;
                        AddressBean addressBean = addressBeans.get(value[0]);
                        province_id = addressBean.getId();
                        AddressBean.CityBean cityBean = addressBean.getChild().get(value[1]);
                        city_id = cityBean.getId();

                        if (value.length == 3) {

                            AddressBean.CityBean.Area areaBean = cityBean.getChild().get(value[2]);
                            region_id = areaBean.getId();
                            mevProvince.setText(addressBean.getShortname());
                            // The city field shows the city and area short names joined without a
                            // separator, so one field covers both levels.
                            mevCity.setText(cityBean.getShortname() + areaBean.getShortname());
                        } else {
                            mevProvince.setText(addressBean.getShortname());
                            mevCity.setText(cityBean.getShortname());
                            // 0 is the district value sent when only a province and city were
                            // chosen.
                            region_id = 0;
                        }
                    }
                });

            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
            }
        });
    }

    //添加地址
    private void getAddressAddData(String consignee, String mobile, int province, int city, int district, String address, boolean is_default) {
        showLoading("");
        // The values pass straight through. is_default is the switch state and is false if the
        // switch was never touched.
        AddressModel.getAddressAddData(consignee, mobile, province, city, district, address, is_default, new OnHttpParseResponse<AddressEditDeleteAddBean>() {
            @Override
            public void onSuccessResponse(AddressEditDeleteAddBean data) {
                hideLoading();
                // Closing returns to AddressActivity, whose onResume reloads the list so the new
                // address appears.
                finish();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                onFailed(error.getErrorMsg());
            }
        });
    }

    @OnClick({R.id.btn_save_address, R.id.mevCity, R.id.mevProvince})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_address:
                // checkParams also refreshes name, phone and detail from the fields, so those
                // values are current when they are sent.
                if (checkParams())
                    getAddressAddData(name, phone, province_id, city_id, region_id, detail, is_default);
                break;
            case R.id.mevCity:
            case R.id.mevProvince:
                // Reopens the picker at the previous selection; on the first open selectedIndexes
                // is still null. There is no picker before the area tree has arrived.
                if (areaPickerView == null) break;
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
                break;
        }
    }

    /**
     * Returns false at the first failing rule and shows a toast for it. The order is: name
     * present, phone present, phone format, province picked, detail present.
     */
    private boolean checkParams() {
        name = mevName.getText().toString();
        phone = mevPhone.getText().toString();
        detail = mevAddress.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLong("请填写姓名！");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请填写手机号！");
            return false;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showLong("请填写正确的手机号！");
            return false;
        }
        // Only the province id is checked, since a pick always sets a city id along with it.
        if (province_id == -1) {
            ToastUtils.showLong("请选择地址!");
            return false;
        }

        if (TextUtils.isEmpty(detail)) {
            ToastUtils.showLong("请填写详细地址！");
            return false;
        }
        return true;
    }

}
