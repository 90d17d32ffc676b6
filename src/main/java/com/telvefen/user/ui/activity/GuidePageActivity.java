/*
 * Shows three guide images in a ViewPager2 and reveals the enter button only on the last page.
 * Pressing the button records that the first launch is over, opens MainActivity and finishes this
 * screen, so back does not return here.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.ui.adapter.GuidePageAdapter;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.AppUtils;

import java.util.Arrays;

public class GuidePageActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager2 viewPager2;
    @BindView(R.id.btEnter)
    Button btEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        viewPager2.setAdapter(new GuidePageAdapter(Arrays.asList(
                R.mipmap.guide_page_1,
                R.mipmap.guide_page_2,
                R.mipmap.guide_page_3
        )));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Index 2 is the last of the three pages listed above; the index must match the
                // last page if the list changes.
                btEnter.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onPause() {
        // Zero animation ids suppress the transition animation when this screen is left.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_guide_page;
    }

    @OnClick(R.id.btEnter)
    public void onViewClicked() {
        // The first-launch flag is written before goNext finishes the activity.
        AppUtils.setFirstLaunch(false);
        goNext();
    }

    private void goNext(){
        ActivityUtils.startActivity(MainActivity.class);
        finish();
    }
}
