/*
 * Renders custom chat messages in the chat UI message list, choosing a layout by the message's
 * business ID. A "text_link" message shows its link text, opens a document preview on tap and
 * passes long presses to the list's listener. A "song" message shows a price in yuan. Any other
 * business ID adds no view.
 */
package com.telvefen.user.ui.helper;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.telvefen.user.R;
import com.telvefen.user.ui.activity.PreviewDocumentOrderActivity;
import com.telvefen.user.ui.base.MyApplication;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class CustomHelloTIMUIController {
  private static final String TAG = "CustomHelloTIMUIController";

  public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo msg) {
    if (data.getBusinessID().equals("text_link")) {
      // Inflated with the application context and no parent; it is attached through
      // addMessageContentView, so it sits inside the message content area.
      View rootView = LayoutInflater.from(MyApplication.instance()).inflate(R.layout.item_ws, null, false);
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      parent.addMessageContentView(rootView);
      if (data == null) {
        tvPrice.setText("");
      } else {
        tvPrice.setText(data.getLink());
      }
      rootView.setClickable(true);
      rootView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (data == null) {
            LogUtils.e(TAG, "Do what?");
          } else {
            // The activity is started from the application context, which has no activity task, so
            // FLAG_ACTIVITY_NEW_TASK is required; the message text serves as the paper ID.
            Intent intent = new Intent(MyApplication.instance(), PreviewDocumentOrderActivity.class);
            intent.putExtra(PreviewDocumentOrderActivity.PAPER_ID, data.getText());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.instance().startActivity(intent);
          }
        }
      });
      rootView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
          if (onItemLongClickListener != null) {
            onItemLongClickListener.onMessageLongClick(view, position, msg);
          }
          // The long press is consumed, so releasing it does not also open the preview.
          return true;
        }
      });
    } else if (data.getBusinessID().equals("song")) {
      View rootView = LayoutInflater.from(MyApplication.instance()).inflate(R.layout.item_chat_gift, null, false);
      // Unlike the link case, this view goes through addMessageItemView instead of the content
      // area.
      parent.addMessageItemView(rootView);
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (data == null) {
        tvPrice.setText("");
      } else {
        // A price of 25 is shown as "25元".
        tvPrice.setText(data.getPrice() + "元");
      }
    }
  }
}
