/*
 * Shows the user's coupons in three swipeable tabs. Each tab is a CouponListFragment created with
 * status 1, 2 or 3. The fragments go into a ViewPagerAdapter on the pager. The sliding tab layout
 * is then attached to that pager with three titles, which label the pages by position. The layout
 * is activity_coupon, and its views reach the two fields through the binding class.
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
import com.telvefen.user.ui.fragment.CouponListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity {


    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的优惠券");

        // The tab at index i shows fragments[i], so the title array below must keep the same
        // order: status 1, 2, 3.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CouponListFragment.newInstance(1));
        fragments.add(CouponListFragment.newInstance(2));
        fragments.add(CouponListFragment.newInstance(3));
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // The pager needs its adapter first. Flyco's SlidingTabLayout rejects a title array whose
        // length differs from the page count, so the three titles must match the three fragments.
        mSlidingTabLayout.setViewPager(mViewPager, new String[]{"待使用", "已使用", "已过期"});


    }

    @Override
    protected int getContentView() {
        return R.layout.activity_coupon;
    }

    /**
     * No presenter: each CouponListFragment loads its own data.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }





}
