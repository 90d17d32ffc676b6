/*
 * Shows one of three server-provided texts (login agreement, about, user agreement), chosen by the
 * "type" extra. start() packs the type and a provisional title into the intent, and onCreate()
 * reads them back and requests the matching text from AgreementModel. On success the server's name
 * replaces the title, and the content is rendered as rich text into tvContent, where tapping an
 * image opens a full-screen preview.
 */
package com.telvefen.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.AgreementModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.AgreementBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

public class AgreementActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * @param type 0:登录协议 1:关于 2:用户协议
     */
    public static void start(Context context,int type,String title) {
        // The extra keys "type" and "title" must match the ones read in onCreate().
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        ActivityUtils.startActivity(intent);
    }

    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The caller's title is shown right away and stays if the request fails. It is only
        // replaced on success.
        String title=getIntent().getStringExtra("title");
        setActivityTitle(title);
        // When no type extra is present, the default 0 loads the login agreement. A type outside
        // 0–2 matches no case, so no request is made and the content stays empty.
        int type=getIntent().getIntExtra("type",0);
        switch (type){
            case 0:
                //登录协议
                AgreementModel.getLoginAgreement(new OnHttpParseResponse<AgreementBean>() {
                    @Override
                    public void onSuccessResponse(AgreementBean agreementBean) {
                        setActivityTitle(agreementBean.getName());
                        bindAgreement(agreementBean);
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo error) {
                        // On failure the content is left empty and only the error message is
                        // reported.
                        onFailed(error.getErrorMsg());
                    }
                });
                break;
            case 1:
                //关于
                AgreementModel.getAbout(new OnHttpParseResponse<AgreementBean>() {
                    @Override
                    public void onSuccessResponse(AgreementBean agreementBean) {
                        setActivityTitle(agreementBean.getName());
                        bindAgreement(agreementBean);
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo error) {
                        onFailed(error.getErrorMsg());
                    }
                });
                break;
            case 2:
                //用户协议
                AgreementModel.getAgreementData(new OnHttpParseResponse<AgreementBean>() {
                    @Override
                    public void onSuccessResponse(AgreementBean agreementBean) {
                        setActivityTitle(agreementBean.getName());
                        bindAgreement(agreementBean);
                    }

                    @Override
                    public void onErrorResponse(ErrorInfo error) {
                        onFailed(error.getErrorMsg());
                    }
                });
                break;
        }

    }

    private void bindAgreement(AgreementBean agreementBean) {
        // A null bean is ignored, which leaves tvContent unchanged.
        if (agreementBean!=null){
            // RichText parses the content string and renders it into tvContent. The click hook
            // receives every image URL in the text plus the index of the tapped one.
            RichText.from(agreementBean.getContent()).imageClick(new OnImageClickListener() {
                @Override
                public void imageClicked(List<String> imageUrls, int position) {
                    // The preview opens on the tapped image, for example position 2 of three URLs,
                    // and the download button is hidden.
                    ImagePreview.getInstance().setContext(AgreementActivity.this)
                            .setImageList(imageUrls)
                            .setIndex(position)
                            .setShowDownButton(false).start();
                }
            }).into(tvContent);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agreement;
    }
}
