/*
 * Shows an update prompt with a version name, a message, an update button and a cancel button that
 * can be hidden. The constructor fills the bound views and keeps the callback, and onViewClicked
 * handles both buttons. show() marks the dialog as not cancelable, so closing depends on those
 * buttons.
 */
package com.telvefen.user.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvefen.user.R;

public class UpdateVersionDialog extends BaseCustomDialog {
    @BindView(R.id.tvVersionName)
    TextView tvVersionName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    private UpdateCallback updateCallback;

    /**
     * The views are used right after super(context), so they must already be bound by then.
     */
    public UpdateVersionDialog(Context context, String versionName, String content, boolean hideCancel, UpdateCallback updateCallback) {
        super(context);
        this.updateCallback = updateCallback;
        tvVersionName.setText(versionName);
        tvContent.setText(content);
        btnCancel.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.btnCancel, R.id.btnUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            // With no callback, an update click leaves the dialog open.
            case R.id.btnUpdate:
                // The dialog stays open when the callback returns true
                if (updateCallback != null && !updateCallback.onConfirm()) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // This is set after super.show(). When hideCancel is true, the update path is the only way
        // to dismiss.
        mCustomDialog.setCancelable(false);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_update_version;
    }

    public interface UpdateCallback {
        boolean onConfirm();
    }

}
