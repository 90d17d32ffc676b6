/*
 * Connects HomeFragment's fields to views in its layout and sends clicks on nine views to
 * onViewClicked. The constructor looks up every id in source. A missing view or a view of the
 * wrong type throws, with the quoted field description in the message. Each clickable view is also
 * kept in a private field here, so unbind can detach its listener after the fragment's fields are
 * cleared. unbind may run once; a second call throws.
 */
package com.telvefen.user.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvefen.user.R;
import com.telvefen.user.ui.widget.DrawableTextView;
import com.stx.xhb.androidx.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * target is stored first because unbind uses it to tell whether the bindings are still live.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when source has no view with this id. Optional views are not
        // supported here.
        target.viewRemind = Utils.findRequiredView(source, R.id.viewRemind, "field 'viewRemind'");
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", XBanner.class);
        // For a view that is both a field and clickable, it is found once, cast to the field type,
        // remembered locally and given a listener.
        view = Utils.findRequiredView(source, R.id.ivFastConsult,
                "field 'ivFastConsult' and method 'onViewClicked'");
        target.ivFastConsult = Utils.castView(view, R.id.ivFastConsult,
                "field 'ivFastConsult'", ImageView.class);
        // Kept here because unbind clears target.ivFastConsult before removing this listener.
        ivFastConsultView = view;
        // Debounced, so a burst of rapid taps reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPhoneConsult,
                "field 'tvPhoneConsult' and method 'onViewClicked'");
        target.tvPhoneConsult = Utils.castView(view, R.id.tvPhoneConsult,
                "field 'tvPhoneConsult'", DrawableTextView.class);
        tvPhoneConsultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVideoConsult,
                "field 'tvVideoConsult' and method 'onViewClicked'");
        target.tvVideoConsult = Utils.castView(view, R.id.tvVideoConsult,
                "field 'tvVideoConsult'", DrawableTextView.class);
        tvVideoConsultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDocumentsConsult,
                "field 'tvDocumentsConsult' and method 'onViewClicked'");
        target.tvDocumentsConsult = Utils.castView(view, R.id.tvDocumentsConsult,
                "field 'tvDocumentsConsult'", DrawableTextView.class);
        tvDocumentsConsultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOfflineConsult,
                "field 'tvOfflineConsult' and method 'onViewClicked'");
        target.tvOfflineConsult = Utils.castView(view, R.id.tvOfflineConsult,
                "field 'tvOfflineConsult'", DrawableTextView.class);
        tvOfflineConsultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are only looked up and cast to their field types.
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout,
                "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'",
                ViewPager.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'",
                ImageView.class);
        target.ivMyLawyerAvatar = Utils.findRequiredViewAsType(source, R.id.ivMyLawyerAvatar, "field 'ivMyLawyerAvatar'",
                ImageView.class);
        target.tvMyLawyerName = Utils.findRequiredViewAsType(source, R.id.tvMyLawyerName, "field 'tvMyLawyerName'",
                TextView.class);
        target.tvLastConsultTime = Utils.findRequiredViewAsType(source, R.id.tvLastConsultTime, "field 'tvLastConsultTime'",
                TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.tvMessage,
                "field 'tvMessage' and method 'onViewClicked'");
        target.tvMessage = Utils.castView(view, R.id.tvMessage,
                "field 'tvMessage'", TextView.class);
        tvMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // clMyLawyer is bound as a plain View, since the fragment only changes its visibility.
        target.clMyLawyer = Utils.findRequiredView(source, R.id.clMyLawyer, "field 'clMyLawyer'");
        // ivMessageNotice, tvAllLawyer and viewBg have no field on the fragment. Only their click
        // listener is bound, so this class holds the sole reference to each.
        ivMessageNoticeView = Utils.findRequiredView(source, R.id.ivMessageNotice,
                "method 'onViewClicked'");
        ivMessageNoticeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvAllLawyerView = Utils.findRequiredView(source, R.id.tvAllLawyer, "method 'onViewClicked'");
        tvAllLawyerView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewBgView = Utils.findRequiredView(source, R.id.viewBg, "method 'onViewClicked'");
        viewBgView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run at most once and before the fragment drops its views. After it, every bound
     * fragment field is null.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later call fail at the check above.
            this.target = null;
            target.viewRemind = null;
            target.mBanner = null;
            target.ivFastConsult = null;
            target.tvPhoneConsult = null;
            target.tvVideoConsult = null;
            target.tvDocumentsConsult = null;
            target.tvOfflineConsult = null;
            target.mSlidingTabLayout = null;
            target.mViewPager = null;
            target.ivLogo = null;
            target.ivMyLawyerAvatar = null;
            target.tvMyLawyerName = null;
            target.tvLastConsultTime = null;
            target.tvTitle = null;
            target.tvMessage = null;
            target.clMyLawyer = null;
            // The listeners are removed through the local references, which still point at the
            // views after the fragment's fields were nulled.
            ivFastConsultView.setOnClickListener(null);
            ivFastConsultView = null;
            tvPhoneConsultView.setOnClickListener(null);
            tvPhoneConsultView = null;
            tvVideoConsultView.setOnClickListener(null);
            tvVideoConsultView = null;
            tvDocumentsConsultView.setOnClickListener(null);
            tvDocumentsConsultView = null;
            tvOfflineConsultView.setOnClickListener(null);
            tvOfflineConsultView = null;
            tvMessageView.setOnClickListener(null);
            tvMessageView = null;
            ivMessageNoticeView.setOnClickListener(null);
            ivMessageNoticeView = null;
            tvAllLawyerView.setOnClickListener(null);
            tvAllLawyerView = null;
            viewBgView.setOnClickListener(null);
            viewBgView = null;
        }
    }

    /**
     * Set in the constructor and set to null in unbind.
     */
    private HomeFragment target;

    /**
     * One reference per clickable view, each kept only so unbind can remove its listener.
     */
    private View ivFastConsultView;

    private View tvPhoneConsultView;

    private View tvVideoConsultView;

    private View tvDocumentsConsultView;

    private View tvOfflineConsultView;

    private View ivMessageNoticeView;

    private View tvAllLawyerView;

    private View tvMessageView;

    private View viewBgView;
}
