/*
 * Confirmation screen shown after an offline meeting request succeeds. Its single button opens
 * MeetingRecordActivity and finishes this screen, so Back from the records does not return here.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.ui.base.BaseActivity;

public class OfflineServiceSuccessActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_offline_service_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("下单成功");
    }

    @OnClick(R.id.btCheck)
    public void onViewClicked(View view) {
        // Only btCheck is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.btCheck:
                ActivityUtils.startActivity(MeetingRecordActivity.class);
                finish();
                break;
        }
    }
}
