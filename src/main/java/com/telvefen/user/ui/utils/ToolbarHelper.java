/*
 * Puts a one-line, horizontally centred title into a Toolbar. The TextView is found again by its
 * "title" tag, so repeated calls change colour and text instead of adding another view.
 */
package com.telvefen.user.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;

public class ToolbarHelper {
    public static void addMiddleTitle(Context context, CharSequence title, @ColorInt int color, Toolbar toolbar) {
        TextView titleTextView = toolbar.findViewWithTag("title");
        // Only the first call for a toolbar builds the view: 18sp text, ellipsized at the end,
        // wrap-content size.
        if (titleTextView == null) {
            titleTextView = new TextView(context);
            titleTextView.setTag("title");
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleTextView.setMaxLines(1);
            titleTextView.setEllipsize(TextUtils.TruncateAt.END);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            toolbar.addView(titleTextView, layoutParams);
        }
        titleTextView.setTextColor(color);
        titleTextView.setText(title);
    }
}
