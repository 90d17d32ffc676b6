/*
 * Shows case orders in five swipeable tabs. Each tab is a CaseOrderFragment built with its own int
 * argument, held by a ViewPager whose tab titles are drawn by a SlidingTabLayout.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.ui.adapter.ViewPagerAdapter;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.fragment.CaseOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 案件订单
 */
public class CaseOrderActivity extends BaseActivity {

    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected int getContentView() {
        return R.layout.activity_service_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("案件订单");
        // Fragment order must match the title order below. Position 0 gets argument 0 under the
        // first title, and position 4 gets 40 under the last.
        List<Fragment> array = new ArrayList<>();
        array.add(CaseOrderFragment.newInstance(0));
        array.add(CaseOrderFragment.newInstance(10));
        array.add(CaseOrderFragment.newInstance(20));
        array.add(CaseOrderFragment.newInstance(30));
        array.add(CaseOrderFragment.newInstance(40));
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), array));
        // Five titles for five pages; the tab layout checks that the title count equals the page
        // count.
        mSlidingTabLayout.setViewPager(mViewPager, new String[]{"全部", "待服务", "服务中", "已完成", "已终止"});
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
