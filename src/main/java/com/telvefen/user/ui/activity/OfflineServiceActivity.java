/*
 * Lets the user request an offline meeting by choosing a service type, a region, a date and hour,
 * and a written description, then submitting them. onCreate starts two requests. The service-info
 * callback fills the header and builds the service dialog, and the area callback builds the
 * three-level area picker; both are null until their responses arrive. The choices are held in
 * offlineType, region_id and offilneTime, where zero or empty means "not chosen", and the submit
 * branch checks each one before sending. A successful submit opens the success screen and closes
 * this one; a failed submit closes every activity except MainActivity.
 */
package com.telvefen.user.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.CommonModel;
import com.telvefen.user.data.model.HomeModel;
import com.telvefen.user.data.model.OfflineInfoModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.OfflineServiceBean;
import com.telvefen.user.model.ServiceDescriptionBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.utils.GlideUtils;
import com.telvefen.user.ui.utils.PickerViewUtils;
import com.telvefen.user.ui.view.PickCityView.AddressBean;
import com.telvefen.user.ui.view.PickCityView.AreaPickerView;
import com.telvefen.user.ui.widget.DrawableTextView;
import com.telvefen.user.ui.widget.MyEditView;
import com.telvefen.user.ui.widget.SelectServiceDialog;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnSelectedListener so the service dialog can report its choice through onSelected,
 * and TextWatcher so it can keep the character counter of etContent current.
 */
public class OfflineServiceActivity extends BaseActivity implements SelectServiceDialog.OnSelectedListener, TextWatcher {

    @BindView(R.id.tvServiceDesc)
    TextView tvServiceDesc;
    @BindView(R.id.mevServiceName)
    MyEditView mevServiceName;
    @BindView(R.id.mevAddress)
    MyEditView mevAddress;
    @BindView(R.id.mevDeliveryDate)
    MyEditView mevDeliveryDate;
    @BindView(R.id.tvText6)
    TextView tvText6;
    @BindView(R.id.tvInputNumber)
    TextView tvInputNumber;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvText5)
    DrawableTextView tvDec;

    private AreaPickerView areaPickerView;
    private List<AddressBean> addressBeans;
    private SelectServiceDialog mDialog;
    private List<OfflineServiceBean> offlineList;
    /**
     * Id of the chosen service; it stays 0 until onSelected runs, and submit refuses while it is
     * 0.
     */
    private int offlineType;
    /**
     * Id of the area-level entry; it is set only when the picker returns three indexes, so it
     * stays 0 after a pick that returns fewer.
     */
    private int region_id;
    /**
     * The chosen time as a "yyyy-MM-dd HH:mm" string, the exact value submitted; it is null until
     * a date is picked.
     */
    private String offilneTime;
    /**
     * Last indexes returned by the area picker, handed back through setSelect so reopening shows
     * the previous choice; it is null before the first pick.
     */
    private int[] selectedIndexes;
    /**
     * The time picker opens on this date, which starts as now and then follows the last choice.
     */
    private Date currentDate = new Date();

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: requests go straight through the static model methods below.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_offline_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("线下约见");
        ImmersionBar.with(this).keyboardEnable(true).init();
        // Both requests run from here, so mDialog and areaPickerView are null until their
        // callbacks fill them.
        serviceInfo();
        getAddressData();
        etContent.addTextChangedListener(this);
    }

    @OnClick({R.id.mevServiceName, R.id.mevAddress, R.id.mevDeliveryDate, R.id.clExplain, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mevServiceName:
                selectService();
                break;
            case R.id.mevAddress:
                // areaPickerView is only created when the address request succeeds. A tap here
                // before that, or after that request fails, does nothing.
                if (areaPickerView == null) break;
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
                break;
            case R.id.mevDeliveryDate:
                selectDate();
                break;
            case R.id.clExplain:
                ActivityUtils.startActivity(MeetingExplainActivity.class);
                break;
            case R.id.btnSubmit:
                // The checks run in a fixed order, and the first failing one shows its toast and
                // returns, so only one message appears per tap.
                String content = etContent.getText().toString();
                if (offlineType == 0) {
                    ToastUtils.showLong("请选择服务内容");
                    return;
                }
                if (region_id == 0) {
                    ToastUtils.showLong("请选择会面地点");
                    return;
                }
                if (TextUtils.isEmpty(offilneTime)) {
                    ToastUtils.showLong("请选择期望日期");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLong("请输入问题描述");
                    return;
                }
                // Login is checked only after all fields pass; a user who is not logged in is sent
                // to LoginActivity and the entries stay on this screen.
                if (AppUtils.isLogin()) {
                    getOffline(offlineType, region_id, offilneTime, content);
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }

                break;
        }
    }

    private void selectService() {
        // mDialog exists only if a response had a non-empty list. With no list, the tap starts a
        // new request instead, and the user must tap again once it arrives.
        if (offlineList != null && offlineList.size() > 0) {
            if (mDialog != null) {
                mDialog.show();
            }
        } else {
            serviceInfo();
        }
    }

    private void selectDate() {
        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate = Calendar.getInstance();//终止时间
        // The range runs from now to one year later; for example, a start on day D of year N ends
        // on day D of year N+1.
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + 1);

        Calendar selectCurrentDate = Calendar.getInstance();
        selectCurrentDate.setTime(currentDate);
        //时间选择器
        PickerViewUtils.showTimePickView(this, "选择日期", new boolean[]{true, true, true, true, false, false},
                selectCurrentDate, startDate, endDate, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                currentDate = date;
                offilneTime = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm");
                mevDeliveryDate.setText(offilneTime);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the finished activity.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void serviceInfo() {
        OnHttpParseResponse<ServiceDescriptionBean> response = new OnHttpParseResponse<ServiceDescriptionBean>() {
            @Override
            public void onSuccessResponse(ServiceDescriptionBean bean) {
                setUiData(bean);
                offlineList = bean.getOffline_type();
                // The dialog is built only once, so later responses replace offlineList but not
                // the list the dialog already shows.
                if (mDialog == null) {
                    if (offlineList != null && offlineList.size() > 0) {
                        mDialog = new SelectServiceDialog(OfflineServiceActivity.this, offlineList, OfflineServiceActivity.this);
                    }
                }
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                // On failure only a toast appears; offlineList stays as it was, so the next tap on
                // the service field retries.
                ToastUtils.showLong(info.getErrorMsg());
            }
        };
        HomeModel.serviceInfo(HomeModel.OFF_LINE_SERVER, response);
    }

    private void setUiData(ServiceDescriptionBean bean) {
        // A null or empty name is shown as an empty string.
        tvDec.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        // The bitmap is decoded at 250×250 and then drawn at 30×30 bounds.
        GlideUtils.loadBitmap(this, bean.getImage(), new CustomTarget<Bitmap>(250, 250) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                Drawable drawable = new BitmapDrawable(resource);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set first or the icon has no size.
                drawable.setBounds(0, 0, 30, 30);
                tvDec.setCompoundDrawables(drawable, null, null, null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        // The content is parsed as HTML, so its tags become styled text.
        tvServiceDesc.setText(!TextUtils.isEmpty(bean.getContent()) ? Html.fromHtml(bean.getContent()) : "");
    }

    @Override
    public void onSelected(OfflineServiceBean bean) {
        // Called by SelectServiceDialog; it stores only the id and shows the name.
        mevServiceName.setText(bean.getName());
        offlineType = bean.getId();
    }

    private void getAddressData() {
        // The loading indicator is hidden in both callbacks.
        showLoading("");
        CommonModel.getAreapick(new OnHttpParseResponse<List<AddressBean>>() {
            @Override
            public void onSuccessResponse(List<AddressBean> response) {
                hideLoading();
                // Kept so the picker callback can turn indexes back into entries.
                addressBeans = response;
                areaPickerView = new AreaPickerView(OfflineServiceActivity.this, R.style.Dialog, response);
                areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
                    @Override
                    public void callback(int... select) {
                        // select holds province, city and area indexes. For example, (2, 0, 5)
                        // reads province 2, its city 0 and that city's area 5, and the text joins
                        // the three short names with no separator.
                        selectedIndexes = select;
                        AddressBean provinceBean = addressBeans.get(select[0]);
                        AddressBean.CityBean cityBean = provinceBean.getChild().get(select[1]);
                        if (select.length == 3) {
                            AddressBean.CityBean.Area areaBean = cityBean.getChild().get(select[2]);
                            region_id = areaBean.getId();
                            mevAddress.setText(provinceBean.getShortname() + cityBean.getShortname() + areaBean.getShortname());

                        }

                    }
                });
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                // On failure no picker is built, so later taps on the address field do nothing.
                hideLoading();
            }
        });
    }

    public void getOffline(int offlineType, int region_id, String offilneTime, String content) {
        showLoading("");
        OfflineInfoModel.getOffline(offlineType, region_id, offilneTime, content, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String response) {
                hideLoading();
                ToastUtils.showLong("申请成功,等待管理员审核");
                ActivityUtils.startActivity(OfflineServiceSuccessActivity.class);
                finish();
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                hideLoading();
                // On failure it posts AnyEvent(2, null) and shows the message, then finishes every
                // activity except MainActivity, this one included.
                EventBus.getDefault().post(new AnyEvent(2, null));
                ToastUtils.showLong(info.getErrorMsg());
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the current length over 100; for example, 37 characters display as
        // "37/100".
        tvInputNumber.setText(String.format("%s/100", etContent.length()));
    }
}
