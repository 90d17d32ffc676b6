/*
 * Tests the launch path: the splash screen's consent dialog, the three-page guide and the tab
 * shell's switching, checking the consent and first-launch flags AppUtils keeps. Tests that start
 * past consent call consentGiven() first. The later-launch test also clears the first-launch flag,
 * so the splash goes straight to the main shell.
 */
package com.telvefen.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.telvefen.user.ui.activity.GuidePageActivity;
import com.telvefen.user.ui.activity.MainActivity;
import com.telvefen.user.ui.activity.SplashActivity;
import com.telvefen.user.ui.fragment.HomeFragment;
import com.telvefen.user.ui.fragment.LawyerFragment;
import com.telvefen.user.ui.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A1–A3: consent, guide pages and the tab shell, from the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AppTestBase {

    @Test
    public void acceptingConsentSavesItAndGoesOnToTheGuide() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The consent dialog is shown on a fresh launch and links the privacy policy.
        assertTrue(visibleText(consent.getWindow().getDecorView()).contains("《隐私政策》"));

        consent.findViewById(R.id.tvAccept).performClick();

        // Accepting both stores consent and dismisses the dialog before the guide opens.
        assertTrue(AppUtils.hasAcceptAgreement());
        assertFalse(consent.isShowing());
        next(GuidePageActivity.class);
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRefuse).performClick();

        // Refusing finishes the splash without starting anything and leaves consent unrecorded.
        assertTrue(splash.isFinishing());
        assertFalse(AppUtils.hasAcceptAgreement());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchSkipsConsentAndGuide() {
        consentGiven();
        AppUtils.setFirstLaunch(false);
        Robolectric.buildActivity(SplashActivity.class).setup();

        // With consent given and first launch cleared, no dialog appears and the splash opens the
        // main shell directly.
        assertNull(ShadowDialog.getLatestDialog());
        next(MainActivity.class);
    }

    @Test
    public void guideShowsEnterOnLastPageOnlyAndOpensMain() {
        consentGiven();
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ViewPager2 pager = guide.findViewById(R.id.viewPager);
        View enter = guide.findViewById(R.id.btEnter);
        assertEquals(3, pager.getAdapter().getItemCount());
        pager.setCurrentItem(1, false);
        // Enter stays gone on the middle page; only page 2, the last of three, shows it.
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, enter.getVisibility());

        enter.performClick();

        // Entering clears the first-launch flag, so the next launch skips the guide.
        assertFalse(AppUtils.isFirstLaunch());
        assertTrue(guide.isFinishing());
        next(MainActivity.class);
    }

    @Test
    public void tabShellSwitchesBetweenTabs() {
        consentGiven();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        assertTrue(home instanceof HomeFragment);
        // The main shell starts with HomeFragment in flContent and visible.
        assertTrue(home.isVisible());

        ViewGroup tabViews = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0);
        // The tab at index 1 holds the lawyers list, and switching to it hides home rather than
        // removing it.
        tabViews.getChildAt(1).performClick();

        assertTrue(home.isHidden());
        boolean lawyersShown = false;
        // The fragments are scanned because the lawyer fragment is found by type rather than by
        // container; it must be both present and visible.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            lawyersShown |= tab instanceof LawyerFragment && tab.isVisible();
        }
        assertTrue(lawyersShown);
    }
}
