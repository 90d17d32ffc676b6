/* Stand-in for the Tencent IM SDK (its native library can't load here): listener for messages
   that arrive (IMStandIn.receiveText / receiveCustom), called on the main thread. */
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
