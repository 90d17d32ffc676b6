package com.telvefen.user.ui.helper;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.nio.charset.StandardCharsets;

/**
 * Draws the chat's custom messages: reads the CustomHelloMessage JSON and hands it to
 * CustomHelloTIMUIController. Registered once with TUIKit.setOnCustomMessageDrawListener.
 * A payload without a businessID is left undrawn.
 */
public class CustomMessageDraw implements IOnCustomMessageDrawListener {
    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo info, int position) {
        String json = new String(info.getTimMessage().getCustomElem().getData(), StandardCharsets.UTF_8);
        CustomHelloMessage data = new Gson().fromJson(json, CustomHelloMessage.class);
        if (data != null && data.getBusinessID() != null) {
            CustomHelloTIMUIController.onDraw(parent, data, position, null, info);
        }
    }
}
