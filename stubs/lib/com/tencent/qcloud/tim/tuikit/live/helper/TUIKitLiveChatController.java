/* Stand-in for the TUIKitLive audio/video call module (not served; a device and renderer): keeps
   whether audio and video calls are enabled and tells the app's listener of a click on the chat
   input's call entries, with that flag. No call is ever made. */
package com.tencent.qcloud.tim.tuikit.live.helper;

public class TUIKitLiveChatController {
    private boolean enableAudioCall;
    private boolean enableVideoCall;
    private OnTUILiveIconClickListener listener;

    public void setEnableAudioCall(boolean enable) {
        enableAudioCall = enable;
    }

    public void setEnableVideoCall(boolean enable) {
        enableVideoCall = enable;
    }

    public void setOnTUILiveIconClickListener(OnTUILiveIconClickListener listener) {
        this.listener = listener;
    }

    /**
     * The chat input's audio call entry was clicked.
     */
    public void onAudioCallClick() {
        if (listener != null) {
            listener.onAudioCallClickListener(enableAudioCall);
        }
    }

    /**
     * The chat input's video call entry was clicked.
     */
    public void onVideoCallClick() {
        if (listener != null) {
            listener.onVideoCallClickListener(enableVideoCall);
        }
    }

    public interface OnTUILiveIconClickListener {
        void onAudioCallClickListener(boolean isEnableAudioCall);

        void onVideoCallClickListener(boolean isEnableVideoCall);
    }
}
