/*
 * Binds MyIncomeActivity's two summary text views, tab layout and pager, and routes
 * withdraw-button clicks to its onViewClicked. unbind clears those fields and detaches the click
 * listener. The single-argument constructor searches the window's decor view, so the content view
 * must already be set. A second unbind throws because target is nulled on the first call.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvefen.user.R;

public class MyIncomeActivity_ViewBinding implements Unbinder {
    private MyIncomeActivity target;

    /**
     * Held only so unbind can remove the click listener from the withdraw button.
     */
    private View btnWithdrawView;

    @UiThread
    public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing or the view has another class. A layout without
        // any one of these views fails here during binding.
        target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalIncome, "field 'tvTotalIncome'", TextView.class);
        target.tvAddIncome = Utils.findRequiredViewAsType(source, R.id.tvAddIncome, "field 'tvAddIncome'", TextView.class);
        // The field name and the view id differ: mSlidingTabLayout is bound to stlIncome, and
        // mViewPager below to viewPager.
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stlIncome, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        // The string names the bound method in the error thrown if btnWithdraw is missing.
        view = Utils.findRequiredView(source, R.id.btnWithdraw, "method 'onViewClicked'");
        btnWithdrawView = view;
        // The debouncing listener drops taps that follow a handled tap too closely, so one fast
        // double tap starts WithdrawActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIncomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail the check above.
        this.target = null;

        target.tvTotalIncome = null;
        target.tvAddIncome = null;
        target.mSlidingTabLayout = null;
        target.mViewPager = null;

        // Detaching the listener stops a later click from calling into an activity whose views
        // were cleared.
        btnWithdrawView.setOnClickListener(null);
        btnWithdrawView = null;
    }
}
