/*
 * Shows the user's messages in two swipeable tabs, each a LeaveMessageFragment. The first tab is
 * created with argument 1 and the second with 0. The fragments go into a ViewPagerAdapter, and the
 * sliding tab layout is then attached with two titles that label the pages by position. The layout
 * is activity_my_leave_message, and the views reach the fields through the binding class.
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
import com.telvefen.user.ui.fragment.LeaveMessageFragment;

import java.util.ArrayList;
import java.util.List;

public class MyLeaveMessageActivity extends BaseActivity {


    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;


    @Override
    protected int getContentView() {
        return R.layout.activity_my_leave_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("我的留言");


        // The order here decides which fragment each title labels: argument 1 gets the first title
        // and argument 0 the second.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LeaveMessageFragment.newInstance(1));
        fragments.add(LeaveMessageFragment.newInstance(0));
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // The title array must stay the same length as the fragment list. Flyco's SlidingTabLayout
        // rejects a count mismatch.
        mSlidingTabLayout.setViewPager(mViewPager, new String[]{"已回复", "未回复"});


    }

    /**
     * No presenter: each fragment loads its own data.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
