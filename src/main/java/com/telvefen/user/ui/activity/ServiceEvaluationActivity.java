/*
 * Shows the evaluations for one item as a paged list. The list base class asks getData for a page,
 * and getData requests ten comments for the lid read from the launch intent. Results go back
 * through setData, and errors through onFailed with the server's message.
 */
package com.telvefen.user.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.ServiceInfoModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.CommentListBean;
import com.telvefen.user.ui.adapter.ServiceEvaluationAdapter;
import com.telvefen.user.ui.base.BaseListActivity;

public class ServiceEvaluationActivity extends BaseListActivity {

    private int lid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("服务评价");
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
        // A missing "lid" extra reads as 0, and that 0 is then sent unchanged in every page
        // request.
        lid = getIntent().getIntExtra("lid", 0);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new ServiceEvaluationAdapter();
    }

    @Override
    protected void getData(int page) {
        commentList(lid, page);
    }

    public void commentList(int lid, int page) {
        // The page size is fixed at 10. The lid parameter shadows the field, so a caller may ask
        // for another id's comments through this method.
        ServiceInfoModel.commentList(lid, page, 10, new OnHttpParseResponse<CommentListBean>() {
            @Override
            public void onSuccessResponse(CommentListBean commentListBean) {
                setData(commentListBean.getList(), page, commentListBean.isNothing());
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
      return null;
    }
}
