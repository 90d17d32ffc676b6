/* Stand-in for Tencent TUIKit (not served): an entry the app adds to the chat input's "more"
   panel: icon, title (string resource) and what a click does. */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class InputMoreActionUnit {
    private int iconResId;
    private int titleId;
    private OnActionClickListener onClickListener;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public OnActionClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnActionClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Made as action.new OnActionClickListener() { … }.
     */
    public abstract class OnActionClickListener {
        public abstract void onClick();
    }
}
