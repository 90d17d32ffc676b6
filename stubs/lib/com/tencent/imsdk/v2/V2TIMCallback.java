/* Stand-in for the Tencent IM SDK (its native library can't load here): the result callback of
   the V2TIMManager calls. */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
