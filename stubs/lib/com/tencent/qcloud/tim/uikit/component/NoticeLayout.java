/* Stand-in for Tencent TUIKit (not served): the notice bar above the messages, hidden until
   alwaysShow(true). Child 0 is a RelativeLayout holding the content text and, at its right, an
   extra text. */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NoticeLayout extends LinearLayout {
    private TextView content;
    private TextView contentExtra;

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        RelativeLayout root = new RelativeLayout(context);
        content = new TextView(context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(content, contentParams);
        contentExtra = new TextView(context);
        RelativeLayout.LayoutParams extraParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        extraParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        extraParams.addRule(RelativeLayout.CENTER_VERTICAL);
        root.addView(contentExtra, extraParams);
        root.setGravity(Gravity.CENTER);
        addView(root, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * true keeps the bar shown, false hides it.
     */
    public void alwaysShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public TextView getContent() {
        return content;
    }

    public TextView getContentExtra() {
        return contentExtra;
    }
}
