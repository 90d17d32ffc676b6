/*
 * Wires a ChatActivity's views by looking them up in a source view (by default the window's decor
 * view) and storing them in its fields. Taps on the left and right title text views go through
 * debounced listeners to the activity's single onViewClicked. unbind undoes this by nulling every
 * bound field and removing both click listeners, and it can run only once per binding.
 */
package com.telvefen.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvefen.user.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    /**
     * Both views are kept here so unbind can still detach their listeners after the activity's
     * fields are nulled.
     */
    private View tvLeftClickView;
    private View tvRightClickView;

    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.mChatLayout, "field 'mChatLayout'", ChatLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);

        View view;
        // findRequiredView throws if the id is not in the layout, and castView then checks that it
        // is a TextView. The same view variable receives the click listener below.
        target.tvLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'"), R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftClickView = view;

        // Both title views share onViewClicked, which receives the tapped view, so the activity
        // must tell left from right by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvRight = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'"), R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        target.viewTitle = Utils.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The activity reference is dropped before the fields are cleared, so the binding no
        // longer holds the activity.
        this.target = null;

        target.mChatLayout = null;
        target.bottomLayout = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.viewTitle = null;
        tvLeftClickView.setOnClickListener(null);
        tvLeftClickView = null;
        tvRightClickView.setOnClickListener(null);
        tvRightClickView = null;

    }
}
