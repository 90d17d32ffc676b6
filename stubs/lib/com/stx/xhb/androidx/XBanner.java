/*
 * Stand-in for the XBanner library (not served): a FrameLayout holding a ViewPager with one page
 * per banner item. A page is the given item layout, or an ImageView when none is given; it is
 * filled by the XBannerAdapter. Auto play moves to the next page every AUTO_PLAY_INTERVAL and
 * wraps to the first; swiping stops at both ends. No XML attributes are read.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    /** Fills the page view of one item. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mViewPager;

    private final List<BaseBannerInfo> mData = new ArrayList<>();

    /** 0: each page is an ImageView. */
    private int mItemLayoutRes;

    private XBannerAdapter mAdapter;

    private OnItemClickListener mOnItemClickListener;

    private boolean mAutoPlayAble = true;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (count > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            startAutoPlay();
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new BannerPagerAdapter());
    }

    /**
     * Shows the items as ImageView pages.
     */
    public void setBannerData(List<? extends BaseBannerInfo> data) {
        setBannerData(0, data);
    }

    /**
     * Shows the items as pages inflated from layoutResId.
     */
    public void setBannerData(@LayoutRes int layoutResId, List<? extends BaseBannerInfo> data) {
        mItemLayoutRes = layoutResId;
        mData.clear();
        if (data != null) mData.addAll(data);
        refreshPages();
        startAutoPlay();
    }

    /**
     * Sets the adapter that fills each page; pages already made are filled again.
     */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        refreshPages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        startAutoPlay();
    }

    /**
     * Accepted for the caller; the pages do not loop when swiped either way.
     */
    public void setHandLoop(boolean handLoop) {
    }

    private void refreshPages() {
        PagerAdapter pagerAdapter = mViewPager.getAdapter();
        if (pagerAdapter != null) pagerAdapter.notifyDataSetChanged();
    }

    private void startAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlayAble && mData.size() > 1 && isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page;
            if (mItemLayoutRes != 0) {
                page = LayoutInflater.from(container.getContext()).inflate(mItemLayoutRes, container, false);
            } else {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                page = imageView;
            }
            BaseBannerInfo model = mData.get(position);
            page.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(XBanner.this, model, v, position);
                }
            });
            if (mAdapter != null) mAdapter.loadBanner(XBanner.this, model, page, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /** Pages are made again on every data or adapter change. */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

    }

}
