/*
 * Stand-in for the Kongzue DialogV3 library (not served): MessageDialog, drawn as an AppCompat
 * AlertDialog with a title, a message, an OK and an optional cancel button.
 */
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {

    private final AppCompatActivity activity;

    private DialogSettings.STYLE style = DialogSettings.style;

    private DialogSettings.THEME theme = DialogSettings.theme;

    private String title;

    private String message;

    private String okButton = "确定";

    private String cancelButton;

    private OnDialogButtonClickListener onOkButtonClickListener;

    private MessageDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates the dialog without showing it; call show() after the setters.
     */
    public static MessageDialog build(AppCompatActivity activity) {
        return new MessageDialog(activity);
    }

    /**
     * Shows the dialog at once. A listener set afterwards still gets the OK click.
     */
    public static MessageDialog show(AppCompatActivity activity, String title, String message,
                                     String okButton, String cancelButton) {
        MessageDialog messageDialog = build(activity);
        messageDialog.title = title;
        messageDialog.message = message;
        messageDialog.okButton = okButton;
        messageDialog.cancelButton = cancelButton;
        return messageDialog.show();
    }

    public MessageDialog setStyle(DialogSettings.STYLE style) {
        this.style = style;
        return this;
    }

    public MessageDialog setTheme(DialogSettings.THEME theme) {
        this.theme = theme;
        return this;
    }

    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageDialog setOkButton(String okButton, OnDialogButtonClickListener listener) {
        this.okButton = okButton;
        this.onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(String cancelButton) {
        this.cancelButton = cancelButton;
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }

    /**
     * OK closes the dialog unless its listener returns true; cancel just closes it.
     */
    public MessageDialog show() {
        int themeRes = theme == DialogSettings.THEME.DARK
                ? androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert : 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, themeRes)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null);
        if (cancelButton != null) builder.setNegativeButton(cancelButton, null);
        AlertDialog alertDialog = builder.create();
        showDialog(alertDialog);
        // Set after show so the button exists and its click does not close the dialog by itself.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (onOkButtonClickListener == null || !onOkButtonClickListener.onClick(this, v)) {
                doDismiss();
            }
        });
        return this;
    }

}
