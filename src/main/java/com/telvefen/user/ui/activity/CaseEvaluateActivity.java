/*
 * Collects a star rating and a text review for a case order and submits them. The order arrives as
 * a serialized CaseListBean.ListBean extra under the key orderid, and it fills in the lawyer name
 * and avatar. The rating bar listener keeps star in step with the bar. The submit button rejects
 * empty text, then sends the order id, star count and text. Success closes the screen; failure
 * shows the server's message.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.CaseListModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.CaseListBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.GlideUtils;

/**
 * 提交评价
 */
public class CaseEvaluateActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvLawyerName)
    TextView tvLawyerName;
    @BindView(R.id.mRatingBar)
    RatingBar mRatingBar;
    @BindView(R.id.etContent)
    EditText etContent;

    private CaseListBean.ListBean listBean;
    /**
     * Changes only when the bar reports a change, so a user who never touches the bar submits 4.
     */
    private int star = 4;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_submit_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("评价");

        listBean = (CaseListBean.ListBean) getIntent().getSerializableExtra("orderid");
        if (null != listBean) {
            tvLawyerName.setText(listBean.getLawyer().getNickname());
            GlideUtils.loadImage(this, listBean.getLawyer().getAvatar(), ivAvatar);
        }
        mRatingBar.setOnRatingBarChangeListener(this);
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClicked() {
        String content = etContent.getText().toString();
        // TextUtils.isEmpty only catches null or zero-length text, so text made only of spaces
        // still passes.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong("请输入评价内容");
            return;
        }
        SubEavluate(star, content);
    }

    /**
     * 提交评价
     */
    private void SubEavluate(int star, String comment) {
        // Uses listBean without a check, so opening this screen without the extra fails on submit.
        // The loader stays up until the answer, so a second tap sends nothing more.
        showLoading("");
        CaseListModel.getCaseCommentData(listBean.getId(), star, comment, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String str) {
                hideLoading();
                finish();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                ToastUtils.showLong(error.getErrorMsg());
            }
        });
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates toward zero, so a half-star rating such as 3.5 is stored and sent as
        // 3.
        star = (int) rating;
    }
}
