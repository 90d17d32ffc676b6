/*
 * Stand-in for the Kongzue DialogV3 library (not served): CustomDialog, an AppCompatDialog with a
 * transparent window showing the caller's layout, bound through OnBindView before it shows.
 */
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public enum ALIGN {
        DEFAULT, TOP, BOTTOM
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private CustomDialog() {
    }

    /**
     * Inflates layoutResId (keeping its root layout params) and shows it.
     */
    public static CustomDialog show(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        FrameLayout root = new FrameLayout(activity);
        View view = LayoutInflater.from(activity).inflate(layoutResId, root, false);
        return show(activity, root, view, onBindView);
    }

    /**
     * Shows an already inflated view; onBindView may be null.
     */
    public static CustomDialog show(AppCompatActivity activity, View view, OnBindView onBindView) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return show(activity, new FrameLayout(activity), view, onBindView);
    }

    private static CustomDialog show(AppCompatActivity activity, FrameLayout root, View view,
                                     OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog();
        root.addView(view);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = Gravity.CENTER;
        }
        AppCompatDialog appCompatDialog = new AppCompatDialog(activity);
        appCompatDialog.setContentView(root);
        Window window = appCompatDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        customDialog.dialog = appCompatDialog;
        customDialog.setAlign(ALIGN.DEFAULT);
        if (onBindView != null) onBindView.onBind(customDialog, view);
        customDialog.showDialog(appCompatDialog);
        return customDialog;
    }

    /**
     * Places the dialog at the centre (DEFAULT), top or bottom of the screen.
     */
    public CustomDialog setAlign(ALIGN align) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(align == ALIGN.TOP ? Gravity.TOP
                    : align == ALIGN.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER);
        }
        return this;
    }

    /**
     * false: neither the back key nor a touch outside closes the dialog.
     */
    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

}
