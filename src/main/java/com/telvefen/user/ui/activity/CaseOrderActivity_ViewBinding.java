/*
 * Binds the two views of a CaseOrderActivity by resource id and clears them again on unbind; each
 * lookup fails if the id is missing from the layout or the view has another type.
 */
package com.telvefen.user.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvefen.user.R;

public class CaseOrderActivity_ViewBinding implements Unbinder {
  private CaseOrderActivity target;

  public CaseOrderActivity_ViewBinding(CaseOrderActivity target) {
    // With no root view given, lookups search the window's decor view, so the activity's content
    // view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CaseOrderActivity_ViewBinding(CaseOrderActivity target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CaseOrderActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
