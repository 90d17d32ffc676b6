/*
 * Shows a phone number in a full-width dialog at the bottom of the screen and passes taps on its
 * call view to a listener; the dialog does no dialing itself. Only the three-argument constructor
 * supplies the number, which onCreate writes into the layout, so the other constructors provide no
 * number to display.
 */
package com.telvefen.user.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvefen.user.R;

public class CallPhoneDialog extends Dialog {
    private TextView tvCall, tvNumber;
    String phone;

    private CallPhoneDialogLinstener callPhoneDialogLinstener;
    public CallPhoneDialog(Context context, int themeResId, String phone) {
        super(context, themeResId);
        this.phone=phone;
    }

    public CallPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CallPhoneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views can be looked up only after setContentView, so this order is required.
        setContentView(R.layout.dialog_call_phone);
        tvCall = findViewById(R.id.tv_call);
        tvNumber = findViewById(R.id.tv_Number);
        tvNumber.setText(phone);
        Window window = this.getWindow();
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_menu_bottombar);
        // The width is set through the window attributes so that the dialog spans the full screen
        // width at the bottom gravity set above.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing dismisses the dialog after this callback, so the listener decides what
                // happens next; it must be set before the user can tap.
                callPhoneDialogLinstener.call();
            }
        });
    }

    public void setCallPhoneDialogLinstener(CallPhoneDialogLinstener callPhoneDialogLinstener) {
        this.callPhoneDialogLinstener = callPhoneDialogLinstener;
    }

    public interface CallPhoneDialogLinstener{
        void call();
    }
}
