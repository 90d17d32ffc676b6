/*
 * Runs the screen where a user orders a document service. It loads the service description and
 * paper types from the server, lets the user pick a paper type in a dialog, choose a delivery time
 * within one year, type a description and attach up to nine gallery images. onCreate builds the
 * image grid and then requests the service info; the response fills the header and creates the
 * selection dialog, whose callback sets paperId. Submit checks paper type, date and description in
 * that order, sends logged-out users to login, and otherwise places the order either directly or
 * after uploading the images.
 */
package com.telvefen.user.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.CommonModel;
import com.telvefen.user.data.model.HomeModel;
import com.telvefen.user.data.model.OrderModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseProgress;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.OrderPayBean;
import com.telvefen.user.model.PaperServiceBean;
import com.telvefen.user.model.ServiceDescriptionBean;
import com.telvefen.user.ui.adapter.GridImageAdapter;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.utils.GlideEngine;
import com.telvefen.user.ui.utils.GlideUtils;
import com.telvefen.user.ui.utils.PickerViewUtils;
import com.telvefen.user.ui.widget.DrawableTextView;
import com.telvefen.user.ui.widget.FullyGridLayoutManager;
import com.telvefen.user.ui.widget.MyEditView;
import com.telvefen.user.ui.widget.SelectPaperSDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 *
 * @Desc 文书服务页面
 */
public class DocumentServiceActivity extends BaseActivity implements SelectPaperSDialog.OnSelectedListener, TextWatcher {
    @BindView(R.id.mevServiceName)
    MyEditView mevServiceName;
    @BindView(R.id.mevDeliveryDate)
    MyEditView mevDeliveryDate;
    @BindView(R.id.tvServiceDesc)
    TextView tvServiceDesc;
    @BindView(R.id.tvInputNumber)
    TextView tvInputNumber;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvText5)
    DrawableTextView tvDec;
    /**
     * Images currently chosen. The picker's result replaces this list as a whole, and the list is
     * handed back to the picker as its preselection so that earlier picks stay ticked.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * The same cap is given to the grid adapter and to the picker, so the two agree on nine
     * images.
     */
    private int maxSelectNum = 9;
    /**
     * Id of the chosen paper type; 0 means nothing has been chosen yet and blocks submit.
     */
    private int paperId;
    /**
     * Preselected value when the date picker reopens; it starts at the current time and then
     * follows the last pick.
     */
    private Date currentDate = new Date();
    /**
     * Chosen delivery time formatted as "yyyy-MM-dd HH:mm"; it stays null until a date is picked,
     * and while null it blocks submit.
     */
    private String offilneTime;
    /**
     * Built once, after the first service-info response that has a non-empty paper list.
     */
    private SelectPaperSDialog mDialog;
    private List<PaperServiceBean> paperList;
    /**
     * Held in a field so the upload callback can still use the description after the asynchronous
     * upload finishes.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("文书服务");
        // keyboardEnable lets the immersive bar setup make room for the soft keyboard, so the
        // description field is not covered while typing.
        ImmersionBar.with(this).keyboardEnable(true).init();
        iniView();
        // The request starts at creation so the selection dialog is usually ready before the first
        // tap on the service name.
        serviceInfo();
    }

    private void iniView() {
        // The activity itself is the watcher; of the three callbacks, only afterTextChanged does
        // any work.
        etContent.addTextChangedListener(this);
        // Four-column grid whose own vertical scrolling is turned off; together with nested
        // scrolling being disabled below, the grid leaves scrolling to its parent.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(manager);
        // 8dp gaps between the four columns; the final false leaves out spacing on the outer
        // edges.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(8), false));
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts with the initial empty list; onActivityResult later swaps in the
        // picker's list.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_document_service;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the network calls go straight through the model classes.
        return null;
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Each tap on the add tile asks for storage write permission again before opening the
            // picker.
            RxPermissions rxPermissions = new RxPermissions(DocumentServiceActivity.this);
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            // requestEach emits one Permission per requested name; only one name
                            // is requested here, so accept runs once per tap.
                            if (permission.granted) {
                                //创建图片选择器
                                PictureSelector.create(DocumentServiceActivity.this)
                                        .openGallery(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                        .maxSelectNum(maxSelectNum) // 最大图片选择数量
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .minSelectNum(1)
                                        .imageSpanCount(4)// 每行显示个数int
                                        .selectionMode(PictureConfig.MULTIPLE) // 多选： PictureConfig.MULTIPLE 单选PictureConfig.SINGLE
                                        .isCamera(true)// 是否显示拍照按钮 true or falsetrue
                                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                        .synOrAsy(false)//同步true或异步false 压缩 默认同步
                                        .isGif(true)// 是否显示gifboolean
                                        .isCompress(false)// 是否压缩boolean
                                        .selectionData(selectList)
                                        .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调1onActivityResult code
                            } else {
                                // On denial only a toast is shown and the picker stays closed.
                                Toast.makeText(DocumentServiceActivity.this,
                                        "拒绝", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    };

    @OnClick({R.id.mevServiceName, R.id.mevDeliveryDate, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mevDeliveryDate:
                selectDate();
                break;
            case R.id.mevServiceName:
                selectService();
                break;
            case R.id.btnSubmit:
                // The first check that fails shows a toast and returns, so the user sees only one
                // problem at a time.
                if (paperId == 0) {
                    ToastUtils.showLong("请选择服务内容");
                    return;
                }
                if (TextUtils.isEmpty(offilneTime)) {
                    ToastUtils.showLong("请选择交付日期");
                    return;
                }
                content = etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLong("请输入问题描述");
                    return;
                }
                // Login is checked after validation, so the filled-in input stays on screen while
                // the login page is open.
                if (AppUtils.isLogin()) {
                    // With no images the order is placed at once with null images; otherwise the
                    // upload callback places it.
                    if (selectList.size() == 0) {
                        newOrder(5, "40", false, 0, 0, 0, content, paperId, offilneTime, null, null);
                    } else {
                        upLoadImage();
                    }
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void selectService() {
        // If the paper list is missing or empty, the tap only re-requests the service info, and
        // the user must tap again once it has arrived.
        if (paperList != null && paperList.size() > 0) {
            if (mDialog != null) {
                mDialog.show();
            }
        } else {
            serviceInfo();
        }
    }

    private void selectDate() {
        // 当前时间
        Calendar startDate = Calendar.getInstance();
        // 一年后的时间
        Calendar endDate = Calendar.getInstance();
        // Selectable range runs from now to the same moment one year later.
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + 1);
        // 选中时间
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(currentDate);
        // The flags show year, month, day and hour but hide minute and second; the stored string
        // still carries minutes from the picked date.
        PickerViewUtils.showTimePickView(this, "选择日期", new boolean[]{
                true, true, true, true, false, false}, selectedDate, startDate, endDate, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                currentDate = date;
                offilneTime = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm");
                mevDeliveryDate.setText(offilneTime);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the selection dialog if it is still showing, so it is not left attached to a
        // finished activity.
        if (mDialog != null)
            mDialog.dismiss();
    }

    private void upLoadImage() {
        // The first message is fixed at image 1; the progress callback replaces it as the upload
        // moves on.
        showLoading("上传第" + 1 + "张图片中");
        List<String> files = new ArrayList<>();
        // The local file paths are collected and all images are sent in a single upload call.
        for (LocalMedia localMedia : selectList) {
            files.add(localMedia.getRealPath());
        }
        CommonModel.uploadImg(files, new OnHttpParseProgress<List<String>>() {
            @Override
            public void onSuccessResponse(List<String> data) {
                hideLoading();
                // List.toString gives "[u1, u2]", and cutting off the first and last characters
                // leaves "u1, u2", so the URLs reach the order as one comma-and-space separated
                // string; an empty list gives "".
                String string = data.toString();
                newOrder(5, "40", false, 0, 0, 0, content, paperId, offilneTime, null, string.substring(1, string.length() - 1));
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                // On upload failure no order is placed and the user is told why.
                hideLoading();
                onFailed(errorInfo.getErrorMsg());
            }

            @Override
            public void progress(int currentProgress, long currentLength, long maxLength) {
                // Progress may arrive off the UI thread, so the dialog text is changed through
                // runOnUiThread. currentProgress is used as a zero-based index, so 0 shows image
                // 1.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWaitDialog.setMessage("上传第" + (currentProgress + 1) + "张图片中");
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // The result replaces the whole selection, including picks passed in as
                    // selectionData. Any result other than OK keeps the old selection.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    public void serviceInfo() {
        // The same type value 5 is passed as the order type in newOrder.
        HomeModel.serviceInfo(5, new OnHttpParseResponse<ServiceDescriptionBean>() {
            @Override
            public void onSuccessResponse(ServiceDescriptionBean data) {
                setUiData(data);
                paperList = data.getPaper_type();
                // The dialog is built only once; later responses replace paperList, but the dialog
                // keeps the list it was built with.
                if (mDialog == null && paperList != null && paperList.size() > 0) {
                    mDialog = new SelectPaperSDialog(DocumentServiceActivity.this, paperList, DocumentServiceActivity.this);
                }
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                ToastUtils.showLong(errorInfo.getErrorMsg());
            }
        });
    }

    private void setUiData(ServiceDescriptionBean data) {
        // A null or empty name is shown as empty text rather than failing.
        tvDec.setText(TextUtils.isEmpty(data.getName()) ? "" : data.getName());

        // The image is loaded at 250x250 and drawn as a 30x30 pixel icon left of the name;
        // setCompoundDrawables needs the bounds that setBounds gives it.
        GlideUtils.loadBitmap(this, data.getImage(), new CustomTarget<Bitmap>(250, 250) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(resource);
                drawable.setBounds(0, 0, 30, 30);
                tvDec.setCompoundDrawables(drawable, null, null, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        tvServiceDesc.setText(TextUtils.isEmpty(data.getContent()) ? "" : data.getContent());

    }

    @Override
    public void onSelected(PaperServiceBean serviceBean) {
        mevServiceName.setText(serviceBean.getName());
        paperId = serviceBean.getId();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the current length over 100, for example 12 characters gives "12/100"; the 100 is
        // only text here and no limit is enforced in this method.
        tvInputNumber.setText(String.format("%s/100", etContent.length()));
    }

    /**
     * Sends a fixed service code "40", not urgent, with zero weight, page and print counts.
     * demandType carries the paper id and expectedDate the delivery time; att is null at every
     * call site here.
     */
    private void newOrder(int type, String serviceCode, boolean isUrgent, int weight, int pageSize,
                          int printNum, String description, int demandType, String expectedDate, String att, String images) {
        showLoading("");
        OrderModel.newOrder(type, serviceCode, isUrgent, weight, pageSize, printNum, description,
                demandType, expectedDate, att, images, -1, new OnHttpParseResponse<OrderPayBean>() {
                    @Override
                    public void onSuccessResponse(OrderPayBean data) {
                        // The success callback only hides the loading dialog and does not
                        // navigate.
                        hideLoading();
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo errorInfo) {
                        hideLoading();
                        // Error code 2 is treated as a completed order: it finishes every activity
                        // except MainActivity and opens the success page. Any other code shows its
                        // message.
                        switch (errorInfo.getErrorCode()) {
                            case 2:
                                ActivityUtils.finishOtherActivities(MainActivity.class);
                                PlaceOrderSuccessActivity.start(DocumentServiceActivity.this, false);
                                break;
                            default:
                                showToast(errorInfo.getErrorMsg());
                                break;
                        }
                    }
                });
    }

}
