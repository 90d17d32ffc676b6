/*
 * Walks a first launch from the splash screen through consent, the three guide pages and the main
 * shell. At each screen it prints the visible text and saves a picture. Native graphics and a 360
 * by 640 dp screen make the pictures real renderings at a phone size.
 */
package com.telvefen.user;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.telvefen.user.ui.activity.GuidePageActivity;
import com.telvefen.user.ui.activity.MainActivity;
import com.telvefen.user.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/**
 * The program's start (README): a first launch on a phone, screen by screen, printing what each
 * screen shows and saving a picture of it under target/screens. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ProgramStart extends AppTestBase {

    @Test
    public void firstLaunch() throws IOException {
        // Nothing sets consent beforehand, so the splash shows the consent dialog, and it is
        // captured before being accepted.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        show("1-consent", consent.getWindow().getDecorView());
        consent.findViewById(R.id.tvAccept).performClick();

        GuidePageActivity guide = next(GuidePageActivity.class);
        ViewPager2 pager = guide.findViewById(R.id.viewPager);
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            // settle after each page change lets the page render before its picture is taken.
            settle();
            show("2-guide-" + (page + 1), guide.getWindow().getDecorView());
        }
        guide.findViewById(R.id.btEnter).performClick();

        MainActivity main = next(MainActivity.class);
        settle();
        show("3-main", main.getWindow().getDecorView());
    }

    private static void show(String name, View screen) throws IOException {
        // Prints a header with the name and what snapshot returns, followed by the screen's
        // visible text.
        System.out.println("==== " + name + " (" + snapshot(screen, name) + ")");
        System.out.println(visibleText(screen));
    }
}
