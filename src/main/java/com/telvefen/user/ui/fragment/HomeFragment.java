/*
 * The home screen. It builds a two-tab pager of hot and featured lawyer lists, then loads the home
 * data once and fills the logo and title, the banner and the "my lawyer" card from it. On every
 * resume it sets the status bar colours and asks OrderWaitModel whether tvMessage should show.
 * EventBus events with fromID 3 set the reminder dot, and events with fromID 5 reload the home
 * data. bannerData, myLawyers and myLawyer hold the last loaded values. They are shared between
 * the bind methods and the click handler.
 */
package com.telvefen.user.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.telvefen.user.R;
import com.telvefen.user.data.base.BasePresenter;
import com.telvefen.user.data.model.HomeModel;
import com.telvefen.user.data.model.OrderWaitModel;
import com.telvefen.user.http.ErrorInfo;
import com.telvefen.user.http.OnHttpParseResponse;
import com.telvefen.user.model.HomeBean;
import com.telvefen.user.model.OrderWaitBean;
import com.telvefen.user.ui.activity.ActicleDetailActivity;
import com.telvefen.user.ui.activity.DocumentServiceActivity;
import com.telvefen.user.ui.activity.FastConsultActivity;
import com.telvefen.user.ui.activity.LawyerHomepageActivity;
import com.telvefen.user.ui.activity.MessageNoticeActivity;
import com.telvefen.user.ui.activity.MyLawyerActivity;
import com.telvefen.user.ui.activity.OfflineServiceActivity;
import com.telvefen.user.ui.activity.ServiceOrderActivity;
import com.telvefen.user.ui.adapter.ViewPagerAdapter;
import com.telvefen.user.ui.base.BaseFragment;
import com.telvefen.user.ui.utils.AppUtils;
import com.telvefen.user.ui.utils.BindEvenBus;
import com.telvefen.user.ui.utils.GlideUtils;
import com.telvefen.user.ui.utils.IntentUtil;
import com.telvefen.user.ui.widget.DrawableTextView;
import com.stx.xhb.androidx.XBanner;
import com.tencent.qcloud.tim.tuikit.live.utils.AnyEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>Summary:首页 </p>
 */
@BindEvenBus
public class HomeFragment extends BaseFragment {

    /**
     * ButterKnife fields, assigned by HomeFragment_ViewBinding and set back to null by its unbind.
     * They must not be private so the binding class can reach them.
     */
    @BindView(R.id.viewRemind)
    View viewRemind;
    @BindView(R.id.mBanner)
    XBanner mBanner;
    @BindView(R.id.ivFastConsult)
    ImageView ivFastConsult;
    @BindView(R.id.tvPhoneConsult)
    DrawableTextView tvPhoneConsult;
    @BindView(R.id.tvVideoConsult)
    DrawableTextView tvVideoConsult;
    @BindView(R.id.tvDocumentsConsult)
    DrawableTextView tvDocumentsConsult;
    @BindView(R.id.tvOfflineConsult)
    DrawableTextView tvOfflineConsult;
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.ivMyLawyerAvatar)
    ImageView ivMyLawyerAvatar;
    @BindView(R.id.tvMyLawyerName)
    TextView tvMyLawyerName;
    @BindView(R.id.tvLastConsultTime)
    TextView tvLastConsultTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.clMyLawyer)
    View clMyLawyer;

    //banner数据源
    private List<HomeBean.BannerBean> bannerData;
    //我的律师集合bean
    private List<HomeBean.myLawyerBean> myLawyers;
    //我的律师
    private HomeBean.myLawyerBean myLawyer;

    @Override
    protected int getContentView() {
        // Layout whose ids HomeFragment_ViewBinding looks up. Every bound id must exist in it or
        // binding throws.
        return R.layout.fragment_home;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Pager order must match the tab titles below. Index 0 is HotLawyerFragment ("热门律师") and
        // index 1 is ChoiceLawyerFragment ("精选律师").
        List<Fragment> data = new ArrayList<>();
        data.add(new HotLawyerFragment());
        data.add(new ChoiceLawyerFragment());
        // Uses the child fragment manager because the tab fragments are nested inside this
        // fragment.
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), data));
        mSlidingTabLayout.setViewPager(mViewPager, new String[]{"热门律师", "精选律师"});
        // The custom typeface is applied to tvTitle before any title text arrives.
        Typeface typeface = AppUtils.getImpactFonts(getActivity());
        tvTitle.setTypeface(typeface);
        // First load of the home data. Later reloads come only from event 5.
        getHomeModel();
    }

    /**
     * 获取消息
     */
    private void getMessage() {
        // The result only toggles tvMessage. State 1 shows it and any other state hides it. A null
        // body or an error leaves the visibility as it was.
        OrderWaitModel.orderwait(new OnHttpParseResponse<OrderWaitBean>() {
            @Override
            public void onSuccessResponse(OrderWaitBean orderWaitBean) {
                if (orderWaitBean != null) {
                    if (orderWaitBean.getState() == 1) {
                        tvMessage.setVisibility(View.VISIBLE);
                    } else {
                        tvMessage.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onErrorResponse(ErrorInfo error) {

            }
        });
    }

    @SuppressWarnings("all")
    private void getHomeModel() {
        HomeModel.getHomeData(new OnHttpParseResponse<HomeBean>() {
            @Override
            public void onSuccessResponse(HomeBean homeBean) {
                // An answer that arrives after the fragment is gone has no views to fill.
                if (!isAdded()) return;
                // Each bind method checks for a null homeBean itself, so a null body changes
                // nothing.
                bindLogoData(homeBean);
                bindBannerData(homeBean);
                bindMyLawyer(homeBean);
            }

            @Override
            public void onErrorResponse(ErrorInfo error) {
                if (!isAdded()) return;
                // The error path shows the message and then hides the loading state. The success
                // path does not call hideLoading here.
                onFailed(error.getErrorMsg());
                hideLoading();
            }
        });
    }

    /**
     * A null or empty banner list skips every step below, so banners from an earlier load stay on
     * screen.
     */
    private void bindBannerData(HomeBean homeBean) {
        if (homeBean != null) {
            bannerData = homeBean.getBanner();
            if (bannerData != null && bannerData.size() > 0) {
                // The data is set before the image loader, so each model handed to loadBanner is
                // one of these BannerBean entries and the cast below holds.
                mBanner.setBannerData(bannerData);
                mBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        HomeBean.BannerBean bannerBean = (HomeBean.BannerBean) model;
                        // Each banner image is loaded with rounded corners into the item view
                        // XBanner supplies.
                        GlideUtils.glideShowCornerImageWithUrl(getContext(), bannerBean.getImage(),
                                (ImageView) view);
                    }
                });
                mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        // The item clicked, as shown, even after a reload brought no banners.
                        HomeBean.BannerBean bean = (HomeBean.BannerBean) model;
                        // A banner click opens ActicleDetailActivity with the banner's url under
                        // the extra "art".
                        Intent intent = new Intent(getContext(), ActicleDetailActivity.class);
                        intent.putExtra("art", bean.getUrl());
                        startActivity(intent);
                    }
                });
            }
        }

    }

    private void bindLogoData(HomeBean homeBean) {
        if (homeBean != null) {
            String logo = homeBean.getLogo();
            // The logo goes to GlideUtils as-is, even when it is null or empty.
            GlideUtils.loadCircleImage(getContext(), logo, ivLogo);
            // A null or empty title becomes "", so stale text is replaced rather than kept.
            tvTitle.setText(TextUtils.isEmpty(homeBean.getTitle()) ? "" : homeBean.getTitle());
        }
    }

    private void bindMyLawyer(HomeBean homeBean) {
        if (homeBean != null) {
            // Only the first lawyer in the list is shown. It is also kept in myLawyer for the
            // viewBg click.
            myLawyers = homeBean.getMylawyer();
            if (myLawyers != null && myLawyers.size() > 0) {
                clMyLawyer.setVisibility(View.VISIBLE);
                myLawyer = myLawyers.get(0);
                GlideUtils.loadCircleImage(getContext(), myLawyer.getAvatar(), ivMyLawyerAvatar);
                tvMyLawyerName.setText(TextUtils.isEmpty(myLawyer.getNickname()) ? "" : myLawyer.getNickname());
                // When lastchat is empty, the label still shows and ends with nothing after
                // "最近一次沟通时间:".
                tvLastConsultTime.setText("最近一次沟通时间:" + (TextUtils.isEmpty(myLawyer.getLastchat()) ? "" : myLawyer.getLastchat()));
            } else {
                // With no lawyer the card is hidden, but myLawyer keeps any value from a
                // previous load.
                clMyLawyer.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is set to light text, and white on Flyme, on every resume, not just the
        // first.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.white)
                .init();
        // The order-wait flag is re-checked every time the fragment resumes.
        getMessage();
    }

    /**
     * Receives clicks from the nine views wired in HomeFragment_ViewBinding, already debounced
     * there.
     */
    @OnClick({R.id.ivMessageNotice, R.id.ivFastConsult, R.id.tvAllLawyer, R.id.tvPhoneConsult, R.id.tvVideoConsult,
            R.id.tvDocumentsConsult, R.id.tvOfflineConsult, R.id.tvMessage, R.id.viewBg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPhoneConsult:
                //电话咨询
                IntentUtil.startPhoneConsultActivity(getContext(), HomeModel.PHONE_SERVER, 0);
                break;
            case R.id.tvVideoConsult:
                //视频咨询
                IntentUtil.startPhoneConsultActivity(getContext(), HomeModel.VIDEO_SERVER, 0);
                break;
            case R.id.tvDocumentsConsult:
                //文书服务
                ActivityUtils.startActivity(DocumentServiceActivity.class);
                break;
            case R.id.tvOfflineConsult:
                //线下服务
                ActivityUtils.startActivity(OfflineServiceActivity.class);
                break;
            case R.id.ivMessageNotice:
                //消息提醒
                ActivityUtils.startActivity(MessageNoticeActivity.class);
                break;
            case R.id.ivFastConsult:
                //快速咨询
                ActivityUtils.startActivity(FastConsultActivity.class);
                break;
            case R.id.tvAllLawyer:
                //我的律师
                ActivityUtils.startActivity(MyLawyerActivity.class);
                break;
            // tvMessage is visible only when the last orderwait state was 1.
            case R.id.tvMessage:
                ActivityUtils.startActivity(ServiceOrderActivity.class);
                break;
            case R.id.viewBg:
                //进入律师详情
                Intent intent = new Intent(getActivity(), LawyerHomepageActivity.class);
                // myLawyer is null until a load has returned at least one lawyer.
                intent.putExtra("id", myLawyer.getId());
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    /**
     * Only 0 hides and 1 shows the reminder dot. Any other status leaves it as it was.
     */
    private void setRemindStatus(int status) {
        switch (status) {
            case 0:
                viewRemind.setVisibility(View.GONE);
                break;
            case 1:
                viewRemind.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Runs on the main thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVisitEvent(AnyEvent event) {
        // The sender's id chooses the action. Ids other than 3 and 5 are ignored.
        int type = event.getFromID();
        switch (type) {
            case 3:
                // The event's describe value, cast to int, is passed on as the reminder status.
                setRemindStatus((int) event.getDiscribe());
                break; //消息提醒小点
            case 5:
                // A reload runs all three bind methods again. Parts with empty data keep their
                // earlier state, as noted above.
                getHomeModel();
                break;
        }
    }


}
