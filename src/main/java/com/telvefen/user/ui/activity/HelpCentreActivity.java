/*
 * Lists help articles grouped under section headers, built from one request that returns
 * categories, each holding its articles. The list base class calls getData for each load. The
 * whole response is flattened into data, where each category header is followed by its article
 * rows, and handed over as page 1. Tapping an article row opens ContactActivity with that
 * article's id and name.
 */
package com.telvefen.user.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.HelpCenterModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.HelpCenterBean;
import com.telvefen.user.model.MySection;
import com.telvefen.user.ui.adapter.SectionQuickAdapter;
import com.telvefen.user.ui.base.BaseListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 帮助中心
 */
public class HelpCentreActivity extends BaseListActivity {

    /**
     * Extra keys under which the article id and name are passed to ContactActivity.
     */
    public static final String INTENT_KEY_ID="intent_id";
    public static final String INTENT_KEY_NAME="intent_name";

    /**
     * Replaced on each successful load; the click handler indexes into it by adapter position, so
     * it must match what the adapter shows.
     */
    private List<MySection> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("帮助中心");
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        SectionQuickAdapter adapter = new SectionQuickAdapter();
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            MySection item = adapter.getItem(position);
            // Header rows carry only a title, so taps on them do nothing.
            if(item.isHeader()) return;
            // The payload is cast to ArticleListBean, which holds for every non-header row built
            // below.
            HelpCenterBean.ArticleListBean articleListBean = (HelpCenterBean.ArticleListBean) data.get(position).getObject();
            Intent intent = new Intent(HelpCentreActivity.this, ContactActivity.class);
            intent.putExtra(INTENT_KEY_ID, articleListBean.getId());
            intent.putExtra(INTENT_KEY_NAME, articleListBean.getName());
            ActivityUtils.startActivity(intent);
        });
        return adapter;
    }

    @Override
    protected void getData(int page) {
        // The page number is ignored, so every load fetches the full set.
        getHelpCenterData();
    }

    private void getHelpCenterData(){
        showLoading("加载中");
        HelpCenterModel.helpCenter(new OnHttpParseResponse<List<HelpCenterBean>>() {
            @Override
            public void onSuccessResponse(List<HelpCenterBean> response) {
                hideLoading();
                data = new ArrayList<>();
                for (int i = 0; i < response.size(); i++) {
                    HelpCenterBean helpCenterBean = response.get(i);
                    // Categories A with two articles and B with one give A-header, A1, A2,
                    // B-header, B1 at positions 0 to 4.
                    data.add(new MySection(true, helpCenterBean.getName()));
                    List<HelpCenterBean.ArticleListBean> article_list = helpCenterBean.getArticle_list();
                    for (int j = 0; j < article_list.size(); j++) {
                        HelpCenterBean.ArticleListBean articleListBean = article_list.get(j);
                        data.add(new MySection(false, articleListBean));
                    }
                }
                // Always passed as page 1 with the last argument true, whichever page triggered
                // the load.
                setData(data, 1,true);
            }

            @Override
            public void onErrorResponse(ErrorInfo info) {
                hideLoading();
                onFailed(info.getErrorMsg());
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
