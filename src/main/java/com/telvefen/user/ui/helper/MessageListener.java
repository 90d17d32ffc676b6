package com.telvefen.user.ui.helper;

import com.google.gson.Gson;
import com.telvefen.user.model.LaywterMsgBean;
import com.telvefen.user.model.LaywterOrderBean;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;

/**
 * IM消息监听：收到新消息时发出未读提醒（事件3，1 = 有未读）。
 * Custom messages about the user's waiting order carry a CustomHelloMessage businessID:
 * "lawyer_msg" {"businessID":"lawyer_msg","msg":"…"} is the waiting text (event 8, LaywterMsgBean),
 * "lawyer_order" {"businessID":"lawyer_order","data":{"lawyer_txuserid":"…","lawyer_id":1}} says a
 * lawyer took the order (event 7, LaywterOrderBean). Both are sticky: the waiting screen may open
 * after they arrive. Registered once, in MyApplication.initSDKs.
 */
public class MessageListener extends V2TIMAdvancedMsgListener {
    public static final String LAWYER_MSG = "lawyer_msg";
    public static final String LAWYER_ORDER = "lawyer_order";

    private static final MessageListener INSTANCE = new MessageListener();

    public static MessageListener getInstance() {
        return INSTANCE;
    }

    private MessageListener() {
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        EventBus.getDefault().post(new AnyEvent(3, 1));
        if (msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            return;
        }
        Gson gson = new Gson();
        String json = new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8);
        CustomHelloMessage message = gson.fromJson(json, CustomHelloMessage.class);
        if (message == null) {
            return;
        }
        if (LAWYER_MSG.equals(message.getBusinessID())) {
            EventBus.getDefault().postSticky(new AnyEvent(8, gson.fromJson(json, LaywterMsgBean.class)));
        } else if (LAWYER_ORDER.equals(message.getBusinessID())) {
            EventBus.getDefault().postSticky(new AnyEvent(7, gson.fromJson(json, LaywterOrderBean.class)));
        }
    }
}
