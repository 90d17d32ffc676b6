/*
 * Builds a swipeable tab strip of lawyer specialty categories fetched from the server. initView
 * starts the request. On a non-empty reply, setTabLayout builds the tab titles and getFragments
 * builds one LawyerListFragment per category. Both put an extra entry at index 0, so each title
 * stays at the same index as its page. A null or empty reply leaves the pager without an adapter,
 * and a failed request goes to onFailed.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.PublicModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.LawyerGoodatBean;
import com.telvefen.user.ui.adapter.ViewPagerAdapter;
import com.telvefen.user.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 首页律师界面
 */
public class LawyerFragment extends BaseFragment {

    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_lawyer;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The request starts only after super.initView has bound the views, because the success
        // callback writes to mViewPager and mSlidingTabLayout.
        getLawyerGoodat();
    }

    /**
     * Titles and pages follow the same order, so tab i shows page i; for categories [A, B] the
     * titles are ["全部", A, B] and the pages are for ids [0, A's id, B's id].
     */
    private void setTabLayout(List<LawyerGoodatBean> list) {
        List<String> listTitles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listTitles.add(list.get(i).getName());
        }
        listTitles.add(0, "全部");
        String[] mSortsTitle = listTitles.toArray(new String[listTitles.size()]);
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getFragments(list)));
        // Keeps up to three pages on each side of the current one alive, so nearby lists are not
        // rebuilt and refetched while swiping.
        mViewPager.setOffscreenPageLimit(3);
        // The tab strip reads the pager set up above, so this call comes after setAdapter.
        mSlidingTabLayout.setViewPager(mViewPager, mSortsTitle);
    }

    private List<Fragment> getFragments(List<LawyerGoodatBean> list) {
        List<Fragment> mFragments = new ArrayList<>();
        for (LawyerGoodatBean tabEntity : list) {
            mFragments.add(LawyerListFragment.newInstance(tabEntity.getId()));
        }
        // Inserted at index 0 after the loop, matching the title inserted at index 0 in
        // setTabLayout.
        mFragments.add(0, LawyerListFragment.newInstance(0));
        return mFragments;
    }

    private void getLawyerGoodat() {
        PublicModel.lawyerList(new OnHttpParseResponse<List<LawyerGoodatBean>>() {
            @Override
            public void onSuccessResponse(List<LawyerGoodatBean> lawyerGoodatBeans) {
                if (lawyerGoodatBeans != null && lawyerGoodatBeans.size() > 0) {
                    setTabLayout(lawyerGoodatBeans);
                }
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
            }
        });
    }

}
