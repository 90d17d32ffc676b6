/*
 * Stand-in for the Kongzue DialogV3 library (not served): base of the v3 dialogs. Each v3 dialog
 * shows one android.app.Dialog, so Robolectric's ShadowDialog.getLatestDialog() finds it.
 */
package com.kongzue.dialog.util;

import android.app.Dialog;

public abstract class BaseDialog {

    /** True from show until the dialog is dismissed. */
    public boolean isShow;

    /** The Android dialog on screen; null until shown. */
    protected Dialog dialog;

    /**
     * Shows the given Android dialog as this one and keeps isShow in step with it.
     */
    protected void showDialog(Dialog androidDialog) {
        dialog = androidDialog;
        androidDialog.setOnDismissListener(d -> isShow = false);
        androidDialog.show();
        isShow = true;
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

}
