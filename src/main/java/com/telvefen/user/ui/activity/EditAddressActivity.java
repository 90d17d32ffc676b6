/*
 * Lets the user edit or delete one saved delivery address that arrives as a serialized
 * AddressListBean in the launching intent. onCreate copies that bean into the id, text and flag
 * fields and the views, then loads the province/city/county tree from the server and builds an
 * AreaPickerView pre-selected at the stored ids. Picker callbacks, the default switch and
 * checkParams keep the fields current, and the save or delete request is sent from those fields.
 * Either request finishes every EditAddressActivity once the server accepts it.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.AddressModel;
import com.telvefen.user.data.model.CommonModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.AddressEditDeleteAddBean;
import com.telvefen.user.model.AddressListBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.view.PickCityView.AddressBean;
import com.telvefen.user.ui.view.PickCityView.AreaPickerView;
import com.telvefen.user.ui.widget.MyEditView;

import java.util.List;

/**
 * 地址编辑页面
 */
public class EditAddressActivity extends BaseActivity {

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
    /**
     * Sent as the target id in both the edit and the delete request; it is taken from the passed
     * bean and never changed here.
     */
    private int adressId;//地址id
    private String name;//收货人姓名
    private String phone;//收货人手机号
    /**
     * The region ids start at -1 and are overwritten from the passed bean in setAdressDate, then
     * again by each picker selection.
     */
    private int province_id = -1;//省 id
    private int city_id = -1;//市 id
    private int region_id = -1;//县 id
    private String detail;//街道信息
    private boolean is_default;//是否默认地址
    private AreaPickerView areaPickerView;
    /**
     * Province tree returned by the area request; picker index arrays are resolved against it, so
     * it must be set before any picker callback runs.
     */
    private List<AddressBean> addressBeans;
    /**
     * Picker position as {province, city, county} indexes into addressBeans; it is passed back to
     * the picker each time it is reopened so the last choice stays selected.
     */
    private int[] selectedIndexes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("编辑地址");

        mevPhone.setMaxLength(11);
        // The extra key is "addressId", but it holds the whole serialized address bean, not an id.
        AddressListBean bean = (AddressListBean) getIntent().getSerializableExtra("addressId");

        // Fields and views must be filled before getAddressData, because getSelectedIndex searches
        // the area tree with the ids set here.
        setAdressDate(bean);

        getAddressData();

        //监听按钮返回 开关状态
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                is_default = isChecked;
            }
        });
    }


    //设置初始值
    private void setAdressDate(AddressListBean bean) {
        // Copies every bean value into fields, because the edit request is built from these fields
        // and not read back from the bean.
        adressId = bean.getId();
        name = bean.getName();
        phone = bean.getPhone();
        province_id = bean.getProvince_id();
        city_id = bean.getCity_id();
        region_id = bean.getRegion_id();
        detail = bean.getDetail();
        // The server flag is numeric: 1 means default, any other value is treated as not default.
        is_default = bean.getIs_default() == 1 ? true : false;//从列表接口取数据判断

        mevName.setText(name);//姓名
        mevPhone.setText(phone);//手机号
        mSwitch.setChecked(is_default);//是否设为默认地址
        mevProvince.setText(bean.getArea().getProvince()); //省
        // City and county names are joined with no separator into one field, matching how the
        // picker callback writes them.
        mevCity.setText(bean.getArea().getCity() + bean.getArea().getRegion());//市县
        mevAddress.setText(detail);//详细地址
    }

    /**
     * Fetches the area tree with a loading indicator, then creates the picker and points it at the
     * address being edited; the loading indicator is hidden on both success and error.
     */
    private void getAddressData() {
        showLoading("");
        CommonModel.getAreapick(new OnHttpParseResponse<List<AddressBean>>() {
            @Override
            public void onSuccessResponse(List<AddressBean> date) {
                hideLoading();
                addressBeans = date;
                areaPickerView = new AreaPickerView(EditAddressActivity.this, R.style.Dialog, date);

                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
                areaPickerView.dismiss();
                // Converts the stored ids into tree positions, for example province id found at
                // index 2, its city at index 0 and county at index 5 gives {2, 0, 5}.
                selectedIndexes = getSelectedIndex(addressBeans);
                areaPickerView.setNewSelect(selectedIndexes);

                areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
                    @Override
                    public void callback(int... values) {
                        selectedIndexes = values;
                        AddressBean bean = addressBeans.get(values[0]);
                        province_id = bean.getId();//选中中省的信息
                        AddressBean.CityBean cityBean = bean.getChild().get(values[1]);
                        city_id = cityBean.getId();//选中的城市信息
                        if (values.length == 3) {
                            AddressBean.CityBean.Area areaBean = cityBean.getChild().get(values[2]);
                            region_id = areaBean.getId();
                            mevProvince.setText(bean.getShortname());
                            mevCity.setText(cityBean.getShortname() + areaBean.getShortname());
                        } else {
                            mevProvince.setText(bean.getShortname());
                            mevCity.setText(cityBean.getShortname());
                            // With only province and city chosen, the county id is sent as 0
                            // rather than keeping the previous county.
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

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * All four views are routed here by the generated binding, which forwards clicks through a
     * debouncing listener.
     */
    @OnClick({R.id.btnSaveAddress, R.id.mevProvince, R.id.mevCity, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mevProvince:
            case R.id.mevCity:
                // The picker object is created only when the area request succeeds in
                // getAddressData; before that a tap does nothing.
                if (areaPickerView == null) break;
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
                break;
            case R.id.tvDelete:
                showLoading("");
                // Deletes by adressId; on success the server's message string is shown as the
                // toast text.
                AddressModel.getAddressDeleteData(adressId, new OnHttpParseResponse<String>() {
                    @Override
                    public void onSuccessResponse(String date) {
                        ToastUtils.showLong(date);
                        hideLoading();
                        ActivityUtils.finishActivity(EditAddressActivity.class);
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo error) {
                        hideLoading();
                        ToastUtils.showLong(error.getErrorMsg());
                    }
                });
                break;
            case R.id.btnSaveAddress:
                if (checkParams()) {
                    showLoading("");
                    // Sends the current fields, which checkParams has just refreshed from the edit
                    // boxes.
                    AddressModel.getAddressEditData(adressId, name, phone, province_id, city_id, region_id,
                            detail, is_default, new OnHttpParseResponse<AddressEditDeleteAddBean>() {
                                @Override
                                public void onSuccessResponse(AddressEditDeleteAddBean date) {
                                    hideLoading();
                                    // The success toast is shown only for a non-null body, but the
                                    // page is finished either way.
                                    if (date != null)
                                        ToastUtils.showLong("修改地址成功");
                                    ActivityUtils.finishActivity(EditAddressActivity.class);
                                }

                                @Override
                                public void onErrorResponse(ErrorInfo error) {
                                    hideLoading();
                                    ToastUtils.showLong(error.getErrorMsg());
                                }
                            });
                }
                break;
        }
    }

    /**
     * 检查编辑框 参数是否为空
     */
    private boolean checkParams() {

        // Reads the edit boxes into the fields as a side effect, so save always sends what is on
        // screen rather than the initial bean values.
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
        // An empty phone is caught above; this rejects any non-empty value that does not match
        // RegexUtils' exact mobile pattern, the phone box being capped at 11 characters in
        // onCreate.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showLong("请填写正确的手机号！");
            return false;
        }
        // The -1 sentinel is overwritten from the passed bean, so this only fails if no province
        // id was ever assigned.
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

    //获取地址的位置坐标 用第一次的地址展示在picker控件中
    private int[] getSelectedIndex(List<AddressBean> addressBeans) {
        // Levels that are never matched stay 0, so a missing county yields its first entry; for
        // example province index 3 and city index 1 with no county match returns {3, 1, 0}.
        int[] selectedIndex = new int[3];
        for (int i = 0; i < addressBeans.size(); i++) {
            AddressBean bean = addressBeans.get(i);
            if (bean.getId() == province_id) {
                selectedIndex[0] = i;
                List<AddressBean.CityBean> cityBeans = bean.getChild();
                for (int ii = 0; ii < cityBeans.size(); ii++) {
                    if (cityBeans.get(ii).getId() == city_id) {
                        selectedIndex[1] = ii;

                        List<AddressBean.CityBean.Area> areaBeans = cityBeans.get(ii).getChild();
                        for (int iii = 0; iii < areaBeans.size(); iii++) {
                            if (areaBeans.get(iii).getId() == region_id) {
                                selectedIndex[2] = iii;
                                // Returns as soon as all three ids match; otherwise the loops run
                                // to the end and the partly filled array is returned below.
                                return selectedIndex;
                            }
                        }
                    }
                }
            }

        }
        return selectedIndex;
    }



}
