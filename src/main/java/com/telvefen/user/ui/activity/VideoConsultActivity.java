/*
 * Shows the video consultation screen, with an immersive status bar that also handles the soft
 * keyboard. The next-step button sends logged-in users to lawyer selection and everyone else to
 * login. Its views and the click handler are wired by VideoConsultActivity_ViewBinding, and it
 * uses no presenter.
 */
package com.telvefen.user.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.widget.ConsultQuestionView;

public class VideoConsultActivity extends BaseActivity {
    @BindView(R.id.mConsultQuestionView)
    ConsultQuestionView mConsultQuestionView;
    @BindView(R.id.tvConsultPrice)
    TextView tvConsultPrice;
    @BindView(R.id.tvTimeLength)
    TextView tvTimeLength;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("视频咨询");
        // keyboardEnable lets the immersion bar adjust the layout when the soft keyboard opens, so
        // input fields are not hidden behind it.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_video_consult;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.btNextStep})
    public void onViewClicked() {
        // Login state is read at click time, so a user who logs in and comes back here goes on to
        // lawyer selection.
        if (AppUtils.isLogin()) {
             ActivityUtils.startActivity(ChooseLawyerActivity.class);
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

}
