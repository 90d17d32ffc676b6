/* Stand-in for the Tencent IM SDK (its native library can't load here): the payload of a custom
   message (the app sends JSON as UTF-8 bytes). */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
