/* Stand-in for the TUIKitLive library (not served): the plain event object the app posts
   through EventBus. fromID says what happened, discribe carries the value (an id, a text…). */
package com.tencent.qcloud.tim.tuikit.live.utils;

public class AnyEvent {
    private final int fromID;
    private final Object discribe;

    public AnyEvent(int fromID, Object discribe) {
        this.fromID = fromID;
        this.discribe = discribe;
    }

    public int getFromID() {
        return fromID;
    }

    public Object getDiscribe() {
        return discribe;
    }
}
