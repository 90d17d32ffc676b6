/*
 * Stand-in for the Kongzue DialogV3 library (not served): BottomMenu, an AppCompat AlertDialog
 * list at the bottom of the screen with a cancel button.
 */
package com.kongzue.dialog.v3;

import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

import java.util.List;

public class BottomMenu extends BaseDialog {

    private BottomMenu() {
    }

    /**
     * A tapped item closes the menu and is reported as (text, index); a null text shows as empty.
     */
    public static BottomMenu show(AppCompatActivity activity, List<String> menuList,
                                  OnMenuItemClickListener onMenuItemClickListener) {
        BottomMenu bottomMenu = new BottomMenu();
        String[] texts = menuList.toArray(new String[0]);
        String[] shown = new String[texts.length];
        for (int i = 0; i < texts.length; i++) shown[i] = texts[i] == null ? "" : texts[i];
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setItems(shown, (d, which) -> {
                    if (onMenuItemClickListener != null) onMenuItemClickListener.onClick(texts[which], which);
                })
                .setNegativeButton("取消", null)
                .create();
        if (alertDialog.getWindow() != null) alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomMenu.showDialog(alertDialog);
        return bottomMenu;
    }

}
