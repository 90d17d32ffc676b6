/*
 * Shows the user's service orders as swipeable tabs. Five ServiceOrderFragment pages, each built
 * with one status code, go into a ViewPager. The SlidingTabLayout then follows that pager and
 * labels each page with the title at the same position.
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
import com.telvefen.user.ui.fragment.ServiceOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务订单页面
 */
public class ServiceOrderActivity extends BaseActivity {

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
        setActivityTitle("服务订单");
        // Order matters here: page i gets title i of the array given to setViewPager, so a new
        // status needs an entry at the same position in both. Codes are 0 for all orders, then 10
        // to 40 in steps of ten.
        List<Fragment> fragments = new ArrayList<>();
        //全部
        fragments.add(ServiceOrderFragment.newInstance(0));
        //待服务
        fragments.add(ServiceOrderFragment.newInstance(10));
        //服务中
        fragments.add(ServiceOrderFragment.newInstance(20));
        //已完成
        fragments.add(ServiceOrderFragment.newInstance(30));
        //已终止
        fragments.add(ServiceOrderFragment.newInstance(40));
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // The pager gets its adapter first because the tab layout reads the page count from it.
        // The five titles match the five pages.
        mSlidingTabLayout.setViewPager(mViewPager, new String[]{"全部", "待服务", "服务中", "已完成", "已终止"});
    }

    @Override
    protected BasePresenter createPresenter() {
      return null;
    }
}
