/*
 * Shows one article. onCreate reads the "art" extra as the article id, and getArticle requests
 * that article's detail. The returned content is rendered into tvContent by RichText. Tapping an
 * image in the rendered text opens a full-screen preview of the image list at the tapped position,
 * with the download button hidden. A loading indicator covers the request and is hidden on both
 * success and failure; a failure shows the server's message in a long toast.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.CommonModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.ArticleDetailBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.List;

//文章详情页

public class ActicleDetailActivity extends BaseActivity {


    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the request goes straight through CommonModel.
        return null; }

    @Override
    protected int getContentView() {return R.layout.activity_acticle;}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("详情");
        // If the extra is missing, cid is null and is handed to the request as is.
        getArticle(getIntent().getStringExtra("art"));
    }


    public void getArticle(String cid) {
        showLoading("");
        CommonModel.articleDetail(cid, new OnHttpParseResponse<ArticleDetailBean>() {
            @Override
            public void onSuccessResponse(ArticleDetailBean data) {
                // The click listener receives the image URL list and the tapped index, which go
                // straight into the preview so it opens on the tapped image.
                RichText.from(data.getContent())

                        .imageClick(new OnImageClickListener() {
                            @Override
                            public void imageClicked(List<String> imageUrls, int position) {
                                ImagePreview
                                        .getInstance()

                                        .setContext(ActicleDetailActivity.this)

                                        .setImageList(imageUrls)

                                        .setIndex(position)

                                        .setShowDownButton(false)
                                        .start();

                            }
                        })
                        .into(tvContent);
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                ToastUtils.showLong(error.getErrorMsg());
            }
        });
    }


    @Override
    public void finish() {
        // Only delegates to the superclass and adds no behavior.
        super.finish();
    }

}
