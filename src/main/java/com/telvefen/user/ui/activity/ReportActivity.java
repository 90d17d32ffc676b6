/*
 * Takes report text and, once it is non-empty, shows a loading dialog, waits 2000 ms, then reports
 * success and closes the screen.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.ui.base.BaseActivity;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity {
    @BindView(R.id.btReport)
    View btReport;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("举报");

        // An empty text only shows a toast and keeps the screen open.
        btReport.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(etContent.getText())) {
                showToast("举报内容不能为空");
            } else {
                showLoading("");
                // The delayed step is posted on the button's handler, so the toast and finish run
                // on the main thread after 2000 ms.
                btReport.postDelayed(() -> {
                    hideLoading();
                    showToast("举报成功");
                    finish();
                }, 2000);
            }
        });
    }
}
