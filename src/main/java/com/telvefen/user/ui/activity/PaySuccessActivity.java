/*
 * Shows a plain order-success screen titled "下单成功", inflated from activity_pay_success, with no
 * presenter or data loading.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;

import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.ui.base.BaseActivity;

public class PaySuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("下单成功");
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this screen fetches nothing.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_success;
    }
}
