/*
 * Runs a one-to-one chat with a lawyer on the Tencent UIKit ChatLayout. onCreate takes a ChatInfo
 * from the intent or builds one from id and name extras, styles the title bar, and requests the
 * chat functions for that id. Each response stores lawyerId and the order and lawyer beans. It
 * then switches calls, photo picking and capture on or off, adds the comment and gift actions, and
 * either starts a countdown to the order's chat expiry or shows the bottom bar in place of the
 * input. EventBus events re-request the functions (id 5) or store a gift price (id 12), which the
 * next activity result sends as a custom message.
 */
package com.telvefen.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.ChatModel;
import com.telvefen.user.data.model.GiftModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.ChatFunctionBean;
import com.telvefen.user.model.GiftItemBean;
import com.telvefen.user.model.OrderInfoBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.helper.CustomHelloMessage;
import com.telvefen.user.ui.utils.BindEvenBus;
import com.telvefen.user.ui.utils.FormatDuration;
import com.telvefen.user.ui.widget.SendGiftDialog;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.tuikit.live.helper.TUIKitLiveChatController;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天
 */
@BindEvenBus
public class ChatActivity extends BaseActivity{

    @BindView(R.id.mChatLayout)
    ChatLayout mChatLayout;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.bottom_layout)
    ConstraintLayout bottomLayout;
    @BindView(R.id.viewTitle)
    View viewTitle;

    private ChatInfo chatInfo;

    /**
     * Notice text view, assigned only in setNotice; setValid and the countdown both write to it,
     * so setNotice must have run before either uses it.
     */
    private TextView content;

    private CountDownTimerSupport mTimer;

    /**
     * Stays 0 until a functions response carries a lawyer, and keeps its last value if a later
     * response has none.
     */
    private int lawyerId;

    private SendGiftDialog sendGiftDialog;
    /**
     * Both beans are replaced by every functions response, and the comment action reads them only
     * when it is clicked.
     */
    private ChatFunctionBean.OrderBean orderBean;
    private ChatFunctionBean.LawyerBean lawyerBean;

    /**
     * Price of a gift to send, set by event 12 and cleared once the send ends, whether it
     * succeeded or failed.
     */
    private String mPrice;

    /**
     * Guards that keep each custom panel action from being added again on later refreshes.
     */
    private boolean commentAdded;
    private boolean favorAdded;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        sendGiftDialog = new SendGiftDialog(this);

        mChatLayout.initDefault();
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        // Without a serialized ChatInfo, one is assembled from the id and name extras that start
        // writes.
        if (chatInfo == null){
            chatInfo = new ChatInfo();
            chatInfo.setId(getIntent().getStringExtra("id"));
            chatInfo.setChatName(getIntent().getStringExtra("name"));
            chatInfo.setType(1);
        }
        setTitle();
        mChatLayout.setChatInfo(chatInfo);
        // The chat id is what gets sent as the lawyer id for the functions request.
        chatFunctions(chatInfo.getId());

        getGiftsListData();
        setAudioVideoCallListener();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(AnyEvent event) {
        // Both subscriber methods receive every AnyEvent; this one reacts only to id 5, re-running
        // all the toggles, the notice and the countdown.
        if (event.getFromID() == 5) {
            chatFunctions(chatInfo.getId());
        }
    }

    /**
     * 设置语音视频的监听
     */
    private void setAudioVideoCallListener() {
        try {
            // The global chat controller is cast to TUIKitLiveChatController; any exception here,
            // a failed cast included, is swallowed and no icon listener is installed.
            TUIKitLiveChatController tuiKitLiveChatController = (TUIKitLiveChatController) TUIKitLive.getsTUIChatControllerListener();
            tuiKitLiveChatController.setOnTUILiveIconClickListener(new TUIKitLiveChatController.OnTUILiveIconClickListener() {
                @Override
                public void onAudioCallClickListener(boolean isEnableAudioCall) {
                    // Only a disabled call opens the purchase prompt; its button opens
                    // BuyServiceActivity with the current lawyerId and 2 here, or 4 in the video
                    // branch below.
                    if (!isEnableAudioCall){
                        MessageDialog.build(ChatActivity.this)
                                .setStyle(DialogSettings.STYLE.STYLE_MATERIAL)
                                .setTheme(DialogSettings.THEME.DARK)
                                .setTitle("温馨提示")
                                .setMessage("您暂未购买语音服务，是否去开通？")
                                .setOkButton("去开通", new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        BuyServiceActivity.start(ChatActivity.this, lawyerId, 2);
                                        return false;
                                    }
                                })
                                .setCancelButton("关闭").show();
                    }
                }

                @Override
                public void onVideoCallClickListener(boolean isEnableVideoCall) {
                    if (!isEnableVideoCall){
                        MessageDialog.build(ChatActivity.this)
                                .setStyle(DialogSettings.STYLE.STYLE_MATERIAL)
                                .setTheme(DialogSettings.THEME.DARK)
                                .setTitle("温馨提示")
                                .setMessage("您暂未购买视频服务，是否去开通？")
                                .setOkButton("去开通", new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        BuyServiceActivity.start(ChatActivity.this, lawyerId, 4);
                                        return false;
                                    }
                                })
                                .setCancelButton("关闭").show();
                    }
                }
            });
        }catch (Exception e){}
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume: titleBar(viewTitle) adjusts that view for the status bar, and
        // keyboardEnable keeps the input above the soft keyboard.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .titleBar(viewTitle)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Writes only id and name, so a chat started here always takes the fallback that builds the
     * ChatInfo in onCreate.
     */
    public static void start(Context context, String id, String name) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        ActivityUtils.startActivity(intent);
    }

    private void addReportButton(){
        TitleBarLayout titleBarLayout = mChatLayout.getTitleBar();

        TextView report = new TextView(this);
        report.setText("举报");
        report.setOnClickListener(v -> {
            ActivityUtils.startActivity(ReportActivity.class);
        });
        report.setPadding(0,0, ConvertUtils.dp2px(10),0);
        // Inserted at index 0 so the report label comes before the right group's existing
        // children.
        titleBarLayout.getRightGroup().addView(report, 0);

    }

    /**
     * 设置顶部标题
     */
    private void setTitle() {
        // 新增举报按钮
        addReportButton();
        TitleBarLayout titleBarLayout = mChatLayout.getTitleBar();
        titleBarLayout.setLeftIcon(R.mipmap.ic_title_back);
        // 隐藏右边头像按钮
        titleBarLayout.getRightIcon().setVisibility(View.GONE);
        titleBarLayout.setBackgroundResource(android.R.color.white);
        // 右侧购买服务按钮
        TextView rightTitle = titleBarLayout.getRightTitle();
        rightTitle.setGravity(Gravity.CENTER);
        rightTitle.setText("购买服务");
        rightTitle.setTextSize(12);
        rightTitle.setPadding(ConvertUtils.dp2px(6), ConvertUtils.dp2px(2), ConvertUtils.dp2px(6),ConvertUtils.dp2px(2));
        rightTitle.setTextColor(getResources().getColor(R.color.white));
        rightTitle.setBackground(getResources().getDrawable(R.drawable.yellow_bg_radius30));
        // The click opens the lawyer's homepage, but only once a functions response has set a
        // positive lawyerId; before that it does nothing.
        titleBarLayout.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lawyerId > 0) {
                    Intent intent = new Intent(ChatActivity.this, LawyerHomepageActivity.class);
                    intent.putExtra("id", lawyerId);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }

    /**
     * 设置过期时间
     */
    private void setNotice(boolean isValid) {
        if (mChatLayout == null) {
            mChatLayout = findViewById(R.id.mChatLayout);
        }
        NoticeLayout noticeLayout = mChatLayout.getNoticeLayout();
        // Relies on the notice's first child being a RelativeLayout, which is made transparent so
        // only the content's own background shows.
        RelativeLayout noticeRoot = (RelativeLayout) noticeLayout.getChildAt(0);
        noticeLayout.alwaysShow(true);
        content = noticeLayout.getContent();
        content.setTextSize(10);
        content.setBackground(getResources().getDrawable(R.drawable.shape_notice));
        int padding = ConvertUtils.dp2px(2);
        int paddingH = ConvertUtils.dp2px(30);
        content.setPadding(paddingH,padding,paddingH,padding);
        noticeRoot.setBackgroundColor(getResources().getColor(R.color.transparent));

        TextView clickAction = noticeLayout.getContentExtra();
        if (clickAction != null) {
            clickAction.setVisibility(View.GONE);
        }
        if (isValid && orderBean!= null) {
            // The expiry is in seconds and is scaled to milliseconds before now is subtracted:
            // chat_expire 5000 with now at 4,940,000 ms gives a 60,000 ms countdown ticking every
            // 1000 ms.
            startDownTime(orderBean.getChat_expire()*1000L - TimeUtils.getNowMills(),1000);
        } else {
            // Stopping the old timer keeps it from later overwriting the expired text or calling
            // setValid.
            if (mTimer != null) mTimer.stop();
            content.setText("服务已到期");
        }
    }

    public void chatFunctions(String lawyer_id) {
        ChatModel.chatFunctions(lawyer_id, new OnHttpParseResponse<ChatFunctionBean>() {
            @Override
            public void onSuccessResponse(ChatFunctionBean chatFunctionBean) {
                // Without a lawyer in the response, the title and lawyerId keep their previous
                // values, while lawyerBean below is still overwritten with null.
                if (chatFunctionBean.getLawyer() != null){
                    mChatLayout.getTitleBar().getMiddleTitle().setText((chatFunctionBean.getLawyer().getNickname()));
                    lawyerId = chatFunctionBean.getLawyer().getId();
                }
                orderBean = chatFunctionBean.getOrder();
                lawyerBean = chatFunctionBean.getLawyer();
                ChatFunctionBean.FunctionsBean bean = chatFunctionBean.getFunctions();
                enableVideoCall(bean.getVideo());
                enableAudioCall(bean.getTel());
                enableImage(bean.getImage());
                enablePhoto(bean.getPhoto());
                enableText(bean.getText());
                // setNotice runs before setValid because it assigns content, which the invalid
                // branch of setValid writes to.
                setNotice(bean.getValid() == 1);
                setValid(bean.getValid() == 1);
                // Each action is added to the panel once, however often the functions refresh.
                addActionComment(bean.getComment() == 1);
                addActionFavor(bean.getFavor() == 1);
                // The gift dialog gets the current lawyerId again on each response.
                sendGiftDialog.setLawyerId(lawyerId);
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {
                showToast(errorInfo.getErrorMsg());
            }
        });
    }

    /**
     * A value of 1 enables calling and any other value disables it; lookup or cast failures are
     * ignored, as in setAudioVideoCallListener.
     */
    private void enableVideoCall(int video) {
        try {
            TUIKitLiveChatController tuiKitLiveChatController = (TUIKitLiveChatController) TUIKitLive.getsTUIChatControllerListener();
            tuiKitLiveChatController.setEnableVideoCall(video == 1);
        }catch (Exception e){}
    }

    private void enableAudioCall(int tel) {
        try {
            TUIKitLiveChatController tuiKitLiveChatController = (TUIKitLiveChatController) TUIKitLive.getsTUIChatControllerListener();
            tuiKitLiveChatController.setEnableAudioCall(tel == 1);
        }catch (Exception e){}
    }

    /**
     * A flag of 1 allows picking photos, and any other value disables that action.
     */
    private void enableImage(int image) {
        // A later response with the flag set enables sending photos again.
        mChatLayout.getInputLayout().disableSendPhotoAction(image != 1);
    }

    private void enablePhoto(int photo) {
        // The same rule applies to the camera capture action.
        mChatLayout.getInputLayout().disableCaptureAction(photo != 1);
    }

    private void enableText(int text) {
    }

    /**
     * 添加评论的自定义面板
     *
     * @param isComment
     */
    private void addActionComment(boolean isComment) {
        // The flag is set before the action is built, so a response with comment 0 adds nothing,
        // and a later response with comment 1 adds it exactly once.
        if (isComment && !commentAdded) {
            commentAdded = true;
            InputLayout inputLayout = mChatLayout.getInputLayout();
            InputMoreActionUnit action = new InputMoreActionUnit();
            action.setIconResId(R.drawable.default_user_icon);
            action.setTitleId(R.string.action_comment);
            InputMoreActionUnit.OnActionClickListener onActionClickListener = action.new OnActionClickListener() {
                @Override
                public void onClick() {
                    // Without an order from a functions response the click does nothing.
                    if (orderBean != null) {
                        OrderInfoBean orderInfoBean = new OrderInfoBean();
                        OrderInfoBean.LawyerBean bean = new OrderInfoBean.LawyerBean();
                        if (lawyerBean != null) {
                            bean.setAvatar(lawyerBean.getAvatar());
                            bean.setNickname(lawyerBean.getNickname());
                        }
                        orderInfoBean.setLawyer(bean);
                        // The evaluate screen gets a newly built OrderInfoBean holding only the
                        // order id and the lawyer's avatar and nickname, read at click time.
                        orderInfoBean.setId(orderBean.getId());
                        Intent intent = new Intent(ChatActivity.this, SubmitEvaluateActivity.class);
                        intent.putExtra("orderid", orderInfoBean);
                        ActivityUtils.startActivity(intent);
                    }
                }
            };
            action.setOnClickListener(onActionClickListener);
            inputLayout.addAction(action);
        }
    }

    /**
     * 添加赠送的自定义面板
     *
     * @param isFavor
     */
    private void addActionFavor(boolean isFavor) {
        // Same once-only guard as the comment action, using favorAdded.
        if (isFavor && !favorAdded) {
            favorAdded = true;
            InputLayout inputLayout = mChatLayout.getInputLayout();
            InputMoreActionUnit action = new InputMoreActionUnit();
            action.setIconResId(R.drawable.default_user_icon);
            action.setTitleId(R.string.action_heat);
            InputMoreActionUnit.OnActionClickListener onActionClickListener = action.new OnActionClickListener() {
                @Override
                public void onClick() {
                    if (sendGiftDialog != null){
                        sendGiftDialog.show();
                    }
                }
            };
            action.setOnClickListener(onActionClickListener);
            inputLayout.addAction(action);
        }
    }

    /**
     * 根据服务是否有效切换输入框和底部操作栏
     */
    private void setValid(boolean isValid) {
        // A valid service shows the chat input and hides the bottom bar, and an invalid one does
        // the reverse.
        if (isValid) {
            mChatLayout.getInputLayout().setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            mChatLayout.getInputLayout().setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            content.setText("服务已到期");
            // Posted on every invalid pass: each refresh that reports an invalid service and the
            // countdown finishing. Id 10 is ignored by both of this class's subscribers.
            EventBus.getDefault().post(new AnyEvent(10,null));
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                if (sendGiftDialog != null){
                    sendGiftDialog.show();
                }
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, LawyerHomepageActivity.class);
                // Unlike the title-bar button, this passes lawyerId even while it is still 0.
                intent.putExtra("id", lawyerId);
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    private void startDownTime(long mTimeOut, long interval) {
        if (mTimer != null) {
            // Any earlier timer is reset before the field is overwritten with the new one.
            mTimer.reset();
        }
        mTimer = new CountDownTimerSupport(mTimeOut, interval);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick rewrites the notice with the remaining milliseconds formatted by
                // FormatDuration.
                String showDuration = FormatDuration.format(millisUntilFinished);
                content.setText("服务到期时间：" +showDuration);
            }

            @Override
            public void onFinish() {
                // Reaching zero switches the screen to its expired state, just as an invalid
                // response does.
                setValid(false);
            }

            @Override
            public void onCancel() {

            }
        });
        // The new timer is reset and then started, so counting begins from the full timeout.
        mTimer.reset();
        mTimer.start();
    }

    private void getGiftsListData() {
        GiftModel.getGiftsListData(new OnHttpParseResponse<List<GiftItemBean>>() {
            @Override
            public void onSuccessResponse(List<GiftItemBean> list) {
                // The gift list only fills the dialog; on error the dialog keeps whatever data it
                // had.
                sendGiftDialog.setData(list);
            }

            @Override
            public void onErrorResponse(ErrorInfo errorInfo) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, whatever its request or result code, sends the pending gift if an
        // id 12 event stored a price first.
        if (!TextUtils.isEmpty(mPrice)){
            sendGift(mPrice);
        }
    }

    private void sendGift(String price) {
        Gson gson = new Gson();
        CustomHelloMessage helloMessage = new CustomHelloMessage();
        helloMessage.setPrice(price);
        helloMessage.setBusinessID("song");
        // The price is wrapped in a CustomHelloMessage, serialized with Gson, and sent as a custom
        // message through the chat manager.
        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(gson.toJson(helloMessage));
        mChatLayout.getChatManager().sendMessage(messageInfo,false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Cleared on both outcomes so a later activity result does not send the same gift
                // again.
                mPrice = null;
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                mPrice = null;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVisitEvent(AnyEvent event) {
        if (event.getFromID() == 12) {
            // The event's payload is cast to String as the gift price.
            mPrice = (String) event.getDiscribe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null){
            // Stops the countdown so its ticks and onFinish no longer touch this activity's views
            // after it is destroyed.
            mTimer.stop();
        }
    }
}
