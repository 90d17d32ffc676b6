/*
 * Stand-in for the Kongzue DialogV3 library (not served): BottomMenu item callback.
 */
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {

    void onClick(String text, int index);

}
