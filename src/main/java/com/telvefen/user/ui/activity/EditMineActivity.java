/*
 * Shows and edits the signed-in user's profile, taken from a serialized MineBean in the intent
 * under "EditMine". initView turns the bean's codes into labels, masks the phone and fills the
 * nickname and avatar. Changing the avatar goes from the picture selector, through
 * onActivityResult and saveAvatar, to an upload whose returned URL is stored in the avatar view's
 * tag; saving sends the nickname with that tag URL. A dialog binds a recommend code when the bean
 * shows none is bound.
 */
package com.telvefen.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.CommonModel;
import com.telvefen.user.data.model.MineModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseProgress;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.MineBean;
import com.telvefen.user.ui.base.BaseActivity;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.utils.GlideUtils;
import com.telvefen.user.ui.utils.PictureSelectUtils;
import com.telvefen.user.ui.widget.DrawableTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改我的
 *
 */
public class EditMineActivity extends BaseActivity {

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvArrowRight)
    TextView tvArrowRight;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    @BindView(R.id.tvRecommendCode)
    DrawableTextView tvRecommendCode;
    @BindView(R.id.tvAgent)
    TextView tvAgent;
    @BindView(R.id.dtIdentity)
    DrawableTextView dtIdentity;
    @BindView(R.id.dtNickName)
    DrawableTextView dtNickName;
    @BindView(R.id.dtPhoneNum)
    DrawableTextView dtPhoneNum;
    @BindView(R.id.dtPhone)
    DrawableTextView dtPhone;
    @BindView(R.id.dtAgent)
    DrawableTextView dtAgent;
    @BindView(R.id.etNickName)
    EditText etNickName;
    @BindView(R.id.btnSaveUserInfo)
    Button btnSaveUserInfo;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.tvUpdateImg)
    TextView tvUpdateImg;
    /**
     * Read-only source for the labels in initView; it is also forwarded unchanged to
     * AllianceActivity.
     */
    MineBean mineBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_mine;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("修改资料");
        mineBean = (MineBean) getIntent().getSerializableExtra("EditMine");
        initView();
    }

    private void initView() {
        //绑定推荐码
        if (mineBean != null && mineBean.getBind() == 0) {
            tvRecommend.setText("未绑定");
            tvArrowRight.setVisibility(View.VISIBLE);
        } else {
            tvRecommend.setText("已绑定");
            tvArrowRight.setVisibility(View.GONE);
        }
        //设置标识
        if (mineBean.getGrade_id() == 1) {
            dtIdentity.setText("用户");
        } else if (mineBean.getGrade_id() == 2) {
            dtIdentity.setText("一级联营");
        } else if (mineBean.getGrade_id() == 3) {
            dtIdentity.setText("二级联营");
        } else if (mineBean.getGrade_id() == 4) {
            dtIdentity.setText("三级联营");
        } else {
            dtIdentity.setText("");
        }
        //联营申请
        StringBuilder sbAgent = new StringBuilder();
        sbAgent.append("联营申请");
        //0:待审核 1:审核通过 2:审核未通过
        if ("0".equals(mineBean.getAgent_state())) {
            sbAgent.append("(待审核)");
        } else if ("1".equals(mineBean.getAgent_state())) {
            sbAgent.append("(审核通过)");
        } else if ("2".equals(mineBean.getAgent_state())) {
            sbAgent.append("(审核未通过)");
        }
        tvAgent.setText(sbAgent.toString());
        //设置手机号 脱敏处理
        dtPhoneNum.setText(TextUtils.isEmpty(mineBean.getMobile()) || mineBean.getMobile().length() < 7 ? mineBean.getMobile() : mineBean.getMobile().substring(0, 3) + "****" + mineBean.getMobile().substring(7));
        //设置昵称
        etNickName.setText(TextUtils.isEmpty(mineBean.getNickname()) ? "" : mineBean.getNickname());
        GlideUtils.loadCircleImage(this, mineBean.getHeadimage(), ivAvatar);
    }

    /**
     * On success a type-2 AnyEvent is posted through EventBus so other subscribers can react to
     * the change, and the page closes; failures go to onFailed and the page stays open.
     */
    private void setUserInfo(String name, String url) {
        MineModel.editUser(name, url, new OnHttpParseResponse<String>() {
            @Override
            public void onSuccessResponse(String date) {
                ToastUtils.showShort("修改成功");
                EventBus.getDefault().post(new AnyEvent(2,null));
                hideLoading();
                finish();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }

    /**
     * Sends the typed code to the server; the loaded mineBean is not updated, so the labels keep
     * showing the old binding state until the page is reopened.
     */
    private void setUserCode(String code) {
        showLoading("");
        MineModel.editUserCode(code, new OnHttpParseResponse<MineBean>() {
            @Override
            public void onSuccessResponse(MineBean date) {
                ToastUtils.showShort("绑定成功");
                hideLoading();
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });

    }

    @OnClick({R.id.tvUpdateImg, R.id.tvAgent, R.id.tvRecommendCode, R.id.btnSaveUserInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvUpdateImg:
                // Request code 188 must match the check in onActivityResult, or the picked image
                // is ignored.
                PictureSelectUtils.selectSinglePicture(this, PictureMimeType.ofImage(), PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tvAgent://联营申请
                Intent agentIntent = new Intent();
                agentIntent.setClass(this, AllianceActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("EditMine", mineBean);
                agentIntent.putExtras(mBundle);
                ActivityUtils.startActivity(agentIntent);
                break;
            case R.id.tvRecommendCode://绑定推荐码  1 是 0 否
                if (mineBean.getBind() == 0) {
                    //绑定用户
                    CustomDialog.show(this, R.layout.dialog_sent_recommend, (dialog, v) -> {
                        EditText etContent = v.findViewById(R.id.et_content);
                        v.findViewById(R.id.tvOk).setOnClickListener(b -> {
                            // read the code when confirming, not when the dialog is created
                            final String edCode = String.valueOf(etContent.getText());
                            setUserCode(edCode);
                            dialog.doDismiss();
                        });
                        v.findViewById(R.id.tvCancel).setOnClickListener(b -> {
                            dialog.doDismiss();
                        });

                    });
                }
                break;
            case R.id.btnSaveUserInfo://修改用户信息
                String nicName = AppUtils.getText(etNickName);//昵称
                if (TextUtils.isEmpty(nicName)) {
                    ToastUtils.showShort("请填写昵称");
                    return;
                }
                // The tag holds the server URL only after an avatar upload succeeds; without one
                // an empty string is sent as the avatar.
                String url = ivAvatar.getTag() == null ? "" : (String) ivAvatar.getTag();//头像
                setUserInfo(nicName, url);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled selection, fall through without
        // action.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    try {
                        // Any exception from reading the selection, such as an empty result list,
                        // is caught and logged so the page stays open.
                        List<LocalMedia> selectData = PictureSelector.obtainMultipleResult(data);
                        // The compressed file path is used, so the selector must be configured to
                        // compress.
                        saveAvatar(selectData.get(0).getCompressPath());
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                break;
        }
    }

    public void saveAvatar(String url) {
        // An empty path is skipped; otherwise the local file is shown at once while the upload
        // runs.
        if (!TextUtils.isEmpty(url)) {
            GlideUtils.loadCircleImage(this, url, ivAvatar);
            upFiles(url);
        }
    }

    private void upFiles(String url) {
        // The upload API takes a list, so the single path is wrapped in one.
        List<String> urlist = new ArrayList<>();
        urlist.add(url);
        showLoading("");
        CommonModel.uploadImg(urlist, new OnHttpParseProgress<List<String>>() {
            @Override
            public void progress(int index, long currentBytes, long contentLength) {

            }

            @Override
            public void onSuccessResponse(List<String> date) {
                hideLoading();
                ToastUtils.showShort("上传完毕");
                // Keeps the first returned URL on the avatar view so the save button can read it
                // later.
                ivAvatar.setTag(date.get(0));
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                hideLoading();
                onFailed(error.getErrorMsg());
                // The avatar that was not uploaded is no longer shown.
                GlideUtils.loadCircleImage(EditMineActivity.this, mineBean.getHeadimage(), ivAvatar);
            }
        });
    }


}
