/*
 * Contract signing screen. It loads the agreement and renders it as rich text, lets the user draw
 * a signature in a dialog that saves it as a PNG in the external cache, and on send uploads that
 * image and submits the returned reference. When the intent carries an already-signed image URL,
 * that image is shown, send and the hint are hidden, and tapping the image opens no dialog.
 * pathData links these steps: it holds the saved signature path, stays null until a save succeeds,
 * and gates sending.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.CommonModel;
import com.telvefen.user.data.model.ContractModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseProgress;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.ContractBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.GlideUtils;
import com.telvefen.user.ui.widget.SignatureView;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ContractActivity extends BaseActivity {

    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.imgSign)
    ImageView imgSign;
    @BindView(R.id.btSent)
    Button btSent;
    @BindView(R.id.lltop)
    RelativeLayout lltop;
    private String pathData;
    /**
     * A non-empty value puts the screen in view-only mode.
     */
    private String alreadySignedUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("合同签署");
        alreadySignedUrl = getIntent().getStringExtra("alreadySignedUrl");
        if (!TextUtils.isEmpty(alreadySignedUrl)) {
            btSent.setVisibility(View.GONE);
            tvSign.setVisibility(View.GONE);
            GlideUtils.loadImage(this, alreadySignedUrl, imgSign);
        }

        getAgreementData(pathData);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_contract;
    }

    @OnClick({R.id.imgSign, R.id.btSent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btSent:
                // Without a saved signature, the sign hint is shown and nothing is sent.
                if (pathData == null) {
                    tvSign.setVisibility(View.VISIBLE);
                    ToastUtils.showShort("请签名");
                    return;
                }
                tvSign.setVisibility(View.GONE);
                getAgentSignData(pathData);
                break;
            case R.id.imgSign:
                // The signature dialog opens only when no signed image came with the intent.
                if (TextUtils.isEmpty(alreadySignedUrl)){
                    CustomDialog.show(this, R.layout.dialog_sign_contract, (baseDialog, dialogView) -> {
                        SignatureView signView = dialogView.findViewById(R.id.view_signature);
                        TextView tv_hint = dialogView.findViewById(R.id.tv_hint);
                        // The first touch hides the drawing hint. Returning false lets
                        // SignatureView still receive the touch to draw.
                        signView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                tv_hint.setVisibility(View.GONE);
                                return false;
                            }
                        });
                        dialogView.findViewById(R.id.btn_save).setOnClickListener((View v) -> {
                            // getTouched keeps an untouched pad from being saved. The dialog
                            // closes after Save either way.
                            if (signView.getTouched()) {
                                try {
                                    // The millisecond timestamp gives each save a new file name in
                                    // the external cache directory.
                                    File jpgFile = new File(getApplicationContext().getExternalCacheDir(),
                                            "signture_" + System.currentTimeMillis() + ".png");
                                    // Set before saving and cleared again if save throws.
                                    pathData = jpgFile.getAbsolutePath();
                                    signView.save(pathData, true, 10);
                                    // The hint is hidden and the preview loaded from the file only
                                    // after save returns without throwing.
                                    tvSign.setVisibility(View.GONE);
                                    GlideUtils.loadImage(this, pathData, imgSign);
                                } catch (IOException e) {
                                    pathData = null;
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(this, "请先签名", Toast.LENGTH_SHORT).show();
                            }
                            baseDialog.doDismiss();
                        });
                        // Clear wipes the pad and shows the hint again. The dialog stays open and
                        // pathData is not touched.
                        dialogView.findViewById(R.id.btn_clear).setOnClickListener((View v) -> {
                            signView.clear();
                            tv_hint.setVisibility(View.VISIBLE);
                        });

                    });
                }
                break;

        }
    }

    /**
     * The loading indicator is hidden after the agreement is bound or the error is reported.
     */
    private void getAgreementData(String id) {
        showLoading("加载中");
        ContractModel.agreementData(id, new OnHttpParseResponse<ContractBean>() {
            @Override
            public void onSuccessResponse(ContractBean bean) {
                bindAgreement(bean);
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());

                hideLoading();
            }
        });
    }

    private void bindAgreement(ContractBean bean) {
        // A null response leaves the content view as it was.
        if (bean != null) {
            RichText.from(bean.getContent()).into(tvContent);
        }
    }

    /**
     * Two chained requests share one loading indicator. The one-item path list is uploaded first,
     * then the first returned string is sent as the signature. The indicator is hidden by
     * whichever step ends the chain, and success toasts and closes the screen.
     */
    private void getAgentSignData(String iamgePath) {
        List<String> list = new ArrayList<>();
        list.add(iamgePath);
        showLoading("加载中");
        CommonModel.uploadImg(list, new OnHttpParseProgress<List<String>>() {
            @Override
            public void onSuccessResponse(List<String> bean) {
                ContractModel.getAgentSignData(bean.get(0), new OnHttpParseResponse<String>() {
                    @Override
                    public void onSuccessResponse(String bean) {
                        ToastUtils.showShort("提交成功");
                        hideLoading();
                        finish();
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo error) {
                        onFailed(error.getErrorMsg());
                        hideLoading();
                    }
                });
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }

            // Upload progress is ignored, so the loading indicator is the only feedback.
            @Override
            public void progress(int p, long currentSize, long totalSize) {
            }
        });
    }

}
