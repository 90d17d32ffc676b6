/*
 * Connects LawyerFragment's two view fields to views looked up by id in the inflated layout,
 * failing if either view is missing or of another type. unbind nulls both fields and clears
 * target. Each binding can be unbound once; a second call throws IllegalStateException.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvefen.user.R;

public class LawyerFragment_ViewBinding implements Unbinder {
  private LawyerFragment target;

  public LawyerFragment_ViewBinding(LawyerFragment target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LawyerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
