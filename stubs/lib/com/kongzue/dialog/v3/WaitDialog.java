/*
 * Stand-in for the Kongzue DialogV3 library (not served): WaitDialog, a TipDialog with a spinning
 * progress bar that stays until doDismiss() (or the back key).
 */
package com.kongzue.dialog.v3;

import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class WaitDialog extends TipDialog {

    private WaitDialog() {
    }

    public static WaitDialog show(AppCompatActivity activity, String message) {
        WaitDialog waitDialog = new WaitDialog();
        waitDialog.showBox(activity, new ProgressBar(activity), message);
        return waitDialog;
    }

}
