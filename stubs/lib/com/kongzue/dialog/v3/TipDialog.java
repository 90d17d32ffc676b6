/*
 * Stand-in for the Kongzue DialogV3 library (not served): TipDialog, a small dark box with a mark
 * for its TYPE and a message; it closes itself after TIP_DURATION.
 */
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.util.BaseDialog;

/**
 * show() builds the box through showBox, which WaitDialog also uses, then posts doDismiss on the
 * main thread after TIP_DURATION ms. The mark is a text character, empty for OTHER, rather than an
 * icon image. This stub offers no way to change the display time.
 */
public class TipDialog extends BaseDialog {

    public enum TYPE {
        SUCCESS, WARNING, ERROR, OTHER
    }

    private static final long TIP_DURATION = 1500;

    private TextView messageView;

    protected TipDialog() {
    }

    public static TipDialog show(AppCompatActivity activity, String message, TYPE type) {
        TipDialog tipDialog = new TipDialog();
        TextView mark = new TextView(activity);
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        mark.setGravity(Gravity.CENTER);
        mark.setText(type == TYPE.SUCCESS ? "✓" : type == TYPE.WARNING ? "!" : type == TYPE.ERROR ? "✕" : "");
        tipDialog.showBox(activity, mark, message);
        new Handler(Looper.getMainLooper()).postDelayed(tipDialog::doDismiss, TIP_DURATION);
        return tipDialog;
    }

    /**
     * Changes the text while the dialog is shown; an empty message hides the text line.
     */
    public TipDialog setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /**
     * Shows a box with the indicator above the message.
     */
    protected void showBox(AppCompatActivity activity, View indicator, String message) {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        box.addView(indicator);
        messageView = new TextView(activity);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, (int) (8 * density), 0, 0);
        box.addView(messageView);
        setMessage(message);

        AppCompatDialog appCompatDialog = new AppCompatDialog(activity);
        appCompatDialog.setContentView(box);
        appCompatDialog.setCanceledOnTouchOutside(false);
        Window window = appCompatDialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showDialog(appCompatDialog);
    }

}
