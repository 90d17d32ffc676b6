/*
 * Builds explicit Intents for the lawyer, consult, order and payment screens and starts them
 * through ActivityUtils.startActivity. The passed context serves only to build each Intent's
 * component. The extra keys come from ChooseLawyerActivity's constants, plus QUESTION_NAME
 * declared here, so any screen that reads these extras must use the same keys.
 */
package com.telvefen.user.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.user.model.OrderConfigBean;
import com.telvefen.user.model.PaperConfimBean;
import com.telvefen.user.ui.activity.ChooseLawyerActivity;
import com.telvefen.user.ui.activity.PayDocumentActivity;
import com.telvefen.user.ui.activity.PhoneConsultActivity;
import com.telvefen.user.ui.activity.SubmitOrderActivity;

/**
 * 跳转页面
 */
public class IntentUtil {
    /**
     * Extra key for the question name; startChooseLawyerActivity is the only method that writes
     * it.
     */
    public static final String QUESTION_NAME = "question_name";

    /**
     * Passes only the service type and lid, so the consult screen receives no question, remark or
     * order data.
     */
    public static void startPhoneConsultActivity(Context context, int serviceType, int lid) {
        Intent intent = new Intent(context, PhoneConsultActivity.class);
        intent.putExtra(ChooseLawyerActivity.SERVICE_TYPE, serviceType);
        intent.putExtra(ChooseLawyerActivity.LID, lid);
        ActivityUtils.startActivity(intent);
    }

    public static void startChooseLawyerActivity(Context context, int serviceType, boolean sos,
                                                 int lid, int questionType, String remark, String questionName) {
        Intent intent = new Intent(context, ChooseLawyerActivity.class);
        intent.putExtra(ChooseLawyerActivity.SERVICE_TYPE, serviceType);
        // sos is stored under the SPEED key and remark under the CONTENT key, so the receiver must
        // read them by those names.
        intent.putExtra(ChooseLawyerActivity.SPEED, sos);
        intent.putExtra(ChooseLawyerActivity.LID, lid);
        intent.putExtra(ChooseLawyerActivity.CONTENT, remark);
        intent.putExtra(ChooseLawyerActivity.QUESTION_TYPE, questionType);
        intent.putExtra(QUESTION_NAME, questionName);
        ActivityUtils.startActivity(intent);
    }

    public static void startSubmitOrderActivity(Context context, int orderId, int service, boolean sos,
                                                 int lid, int questionType, OrderConfigBean configBean,
                                                String remark) {
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        // The putExtra overload used here is chosen by OrderConfigBean's type. orderId is stored
        // under the CHECK_LAWTER key, so the submit screen must read the order id from that key.
        intent.putExtra(ChooseLawyerActivity.ORDER_CONFIG, configBean);
        intent.putExtra(ChooseLawyerActivity.CHECK_LAWTER, orderId);
        intent.putExtra(ChooseLawyerActivity.SERVICE_TYPE, service);
        intent.putExtra(ChooseLawyerActivity.SPEED, sos);
        intent.putExtra(ChooseLawyerActivity.LID, lid);
        intent.putExtra(ChooseLawyerActivity.CONTENT, remark);
        intent.putExtra(ChooseLawyerActivity.QUESTION_TYPE, questionType);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Opens PayDocumentActivity and reuses the ORDER_CONFIG key for a PaperConfimBean.
     */
    public static void startPayDocumentActivity(Context context, PaperConfimBean paperConfimBean) {
        Intent intent = new Intent(context, PayDocumentActivity.class);
        intent.putExtra(ChooseLawyerActivity.ORDER_CONFIG, paperConfimBean);
        ActivityUtils.startActivity(intent);
    }
}
