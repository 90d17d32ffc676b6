/*
 * Binds the click of btCheck to OfflineServiceSuccessActivity.onViewClicked through a debouncing
 * listener, and removes it on unbind. The button has no field on the activity, so only the
 * listener and the view kept in viewCheck need clearing, and a second unbind throws.
 */
package com.telvefen.user.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class OfflineServiceSuccessActivity_ViewBinding implements Unbinder {
    private OfflineServiceSuccessActivity target;

    private View viewCheck;

    public OfflineServiceSuccessActivity_ViewBinding(OfflineServiceSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OfflineServiceSuccessActivity_ViewBinding(final OfflineServiceSuccessActivity target, View source) {
        this.target = target;

        // The description names only the method, because the activity keeps no field for this
        // view.
        View view = Utils.findRequiredView(source, R.id.btCheck, "method 'onViewClicked'");
        viewCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target has no fields to clear, so the reference is nulled directly with no local
        // copy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewCheck.setOnClickListener(null);
        viewCheck = null;
    }
}
