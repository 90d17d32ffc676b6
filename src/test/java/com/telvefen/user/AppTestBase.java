package com.telvefen.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import com.telvefen.server.StandInServer;
import com.telvefen.user.ui.activity.MainActivity;
import com.telvefen.user.ui.base.MyApplication;
import com.telvefen.user.ui.utils.AppUtils;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import rxhttp.RxHttp;

/**
 * Shared set-up of the Robolectric tests: the backend stand-in on a loopback port with the app
 * pointed at it, and helpers that drive screens as a user would and read what they show.
 */
public abstract class AppTestBase {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new StandInServer();
        server.start();
        System.setProperty("telvefen.host", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A fresh install: utilcode keeps the preferences object across tests, so empty it. */
    @Before
    public void freshInstall() throws ReflectiveOperationException {
        AppUtils.getSP().clear();
        // ButterKnife re-enables clicks by a post to the main looper; a test that ended right
        // after a click leaves that post unrun, and the static flag would ignore every later tap.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Nor has a fresh install RxHttp's cache of earlier answers.
        Field cache = RxHttp.class.getDeclaredField("CACHE");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Logged out again at the end: the next test's application starts (signing a logged-in user
     * in to IM) before that test's @Before runs.
     */
    @After
    public void leaveNoLogin() throws ReflectiveOperationException {
        finishRequests();
        AppUtils.getSP().clear();
        // This test's screens stay registered on the static EventBus: the next test gets a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Lets the requests still under way answer within this test: an answer arriving in the next
     * test would show its toast or screen there.
     */
    protected static void finishRequests() {
        OkHttpClient http;
        try {
            Field client = RxHttp.class.getDeclaredField("sClient");
            client.setAccessible(true);
            http = (OkHttpClient) client.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (http != null) {
            waitFor(() -> http.dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs steps while the endpoint answers with handler instead of the stand-in's own. */
    protected static void answering(String method, String path, StandInServer.Handler handler, Runnable steps) {
        StandInServer.Handler kept = server.on(method, path, handler);
        try {
            steps.run();
        } finally {
            server.on(method, path, kept);
        }
    }

    /** Runs steps while the endpoint fails, as on a server error. */
    protected static void failing(String method, String path, Runnable steps) {
        answering(method, path, request -> {
            throw new StandInServer.Fail("0", "服务器繁忙");
        }, steps);
    }

    /** A returning user: consent given, so the SDKs are up as after a later launch. */
    protected static void consentGiven() {
        AppUtils.setHasAcceptAgreement();
        MyApplication.instance().initSDKs();
    }

    /** The seeded user 1 is logged in (its token is in seed.json), as after a login. */
    protected static void loggedIn() {
        consentGiven();
        AppUtils.getSP().put("isLogin", true);
        AppUtils.getSP().put("token", "seed-token-user-1");
        AppUtils.getSP().put("user_id", 1);
    }

    /** The text of the latest toast (utilcode's ToastUtils puts it in a view of its own). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null
                : toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Taps a view, letting the click debouncer re-enable itself. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers arrive from the network threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Fake time moves on for delayed posts; real time lets the network threads answer.
            SystemClock.sleep(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending network answers arrive for a while, for screens that load several things. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started, created and shown as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A new main screen with the tab of that title tapped; the view of the tab shown. */
    protected static View openTab(String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (visibleText(tabs.getChildAt(i)).equals(title)) {
                tabs.getChildAt(i).performClick();
            }
        }
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab.isVisible()) {
                return tab.getView();
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The text of the TextView of that id below root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The first view below root (root included) of the type, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first TextView below view showing exactly text, or null. */
    protected static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of every shown TextView below root, in layout order. */
    protected static String visibleText(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join("\n", out);
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown() && view.getParent() != null) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the view as the screen shows it into target/screens/name.png. */
    protected static File snapshot(View view, String name) throws IOException {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0 || height == 0) {
            int w = view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
