/*
 * Fills MyCouponActivity's tab layout and pager fields from a view tree, and clears them in
 * unbind. The single-argument constructor searches the window's decor view, so the activity's
 * content view must already be set. unbind clears target on its first call, so a second call
 * throws instead of clearing again.
 */
package com.telvefen.user.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvefen.user.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
    private MyCouponActivity target;

    @UiThread
    public MyCouponActivity_ViewBinding(MyCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted string names the field in that error.
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind fail the check above.
        this.target = null;

        target.mSlidingTabLayout = null;
        target.mViewPager = null;
    }
}
