/*
 * Connects a MeetingExplainActivity to its views. The constructors look up the content text view
 * and the back button in the given view tree, and route the button's clicks to the activity's
 * onViewClicked. unbind undoes both steps. The one-argument constructor searches the window's
 * decor view, so the activity's content view must already be set when it runs. unbind may run only
 * once.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;

public class MeetingExplainActivity_ViewBinding implements Unbinder {
    private MeetingExplainActivity target;

    /**
     * Held only so unbind can detach the click listener from the back button.
     */
    private View ivBackView;

    @UiThread
    public MeetingExplainActivity_ViewBinding(MeetingExplainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingExplainActivity_ViewBinding(final MeetingExplainActivity target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        // findRequiredView throws if the id is absent from the tree. The string names the bound
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        // DebouncingOnClickListener drops taps that follow a handled tap too closely, so a fast
        // double tap calls onViewClicked once.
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
        MeetingExplainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail the null check above instead of
        // touching fields that are already cleared.
        this.target = null;

        target.tvContent = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
