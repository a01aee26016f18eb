package com.RENREVIK.app.cashier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.RENREVIK.app.cashier.model.bean.IncomeBean;
import com.RENREVIK.app.cashier.text.AppManager;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.ui.login.activity.LoginActivity;
import com.bumptech.glide.Glide;

import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import stub.StubServer;

/**
 * Runs the app as Android does: the manifest's launcher activity through CApp, against the stub backend
 * (stubs/server) started in-process on the port of BASE_URL in res/xml/config.xml, with a fresh store each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected StubServer server;
    /** The test's start in epoch seconds (at least 3 minutes after and 2 minutes before a midnight). */
    protected long now;
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // The app keeps singletons in static fields (preferences, the http client, the activity list, ...); they
        // outlive a test in Robolectric's shared class loader, so each test starts as a fresh install.
        CApp.appComponent = null;
        for (Class<?> c : new Class<?>[]{PrefsManager.class, ToastUtil.class, AppManager.class, IncomeBean.class}) {
            java.lang.reflect.Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Glide's image caches too (the library's own singleton)
        java.lang.reflect.Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
        // ButterKnife's click debounce is static: a click whose re-enabling post never ran would swallow the next test's
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the port is fixed by config.xml: wait while another test run on this machine holds it
        for (long end = System.currentTimeMillis() + 180_000; server == null; Thread.sleep(200)) {
            // "today", "yesterday" and "this month" must hold still while a test runs: near midnight, start after it
            long day = LocalTime.now().toSecondOfDay();
            long wait = 1000 * (day > 86400 - 120 ? 86400 + 180 - day : day < 180 ? 180 - day : 0);
            Thread.sleep(wait);
            end += wait;
            try {
                server = StubServer.start();
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
        now = System.currentTimeMillis() / 1000;
    }

    @After
    public void stopServer() {
        // Robolectric keeps a test's activities alive: destroy them, so their presenters stop (e.g. payment
        // polling) before the next test's stub starts.
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (Throwable ignored) {
                // already destroyed, or its own onDestroy failed: nothing left to stop
            }
        }
        started.clear();
        server.stop();
    }

    protected static CApp app() {
        return (CApp) RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity (SplashActivity) from the launcher intent, as the home screen does. */
    protected static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        return start(intent);
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            started.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app starts another activity, then starts it as Android would and returns it. */
    protected static Activity next(Class<? extends Activity> expected) {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return start(intent[0]);
    }

    /**
     * Lets the main looper and the app's background threads run until the condition holds (60 s at most: CI may be slow). The
     * main looper's clock moves with real time, so delayed posts and Rx timers both come due.
     */
    protected static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting");
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Waits until the answers the stub has given so far have reached the main looper and run: the app's requests run on
     * Rx's io threads, each busy from the answer until it has posted the result.
     */
    protected static void settled() {
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("RxIoScheduler-")
                && (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED)));
    }

    /** Runs the main looper for the given time: its clock moves on at least that much, however slow the machine. */
    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        for (long looper = 0; looper < millis || System.currentTimeMillis() < end; looper += 10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    protected static void type(Activity activity, int id, String text) {
        EditText editText = view(activity, id);
        editText.setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = view(activity, id);
        if (!view.performClick()) fail("not clickable: " + activity.getResources().getResourceEntryName(id));
        shadowOf(getMainLooper()).idle();
    }

    /** Waits until the app starts an activity of this class and returns its intent, without starting it. */
    protected static Intent started(Class<? extends Activity> expected) {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** The text of the latest toast (the app's toasts show layout dialog_toast), or null. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast_msg)).getText().toString();
    }

    /** A view showing this text (a label, a snackbar, a dialog's message) is up in the activity's window. */
    protected static boolean shown(Activity activity, String text) {
        shadowOf(getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.isShown()) return true;
        return false;
    }

    /** First launch: the splash shows the guide; its last page's button opens the login screen. */
    protected static Activity throughGuideToLogin() {
        Activity splash = launch();
        ViewPager pager = view(splash, R.id.viewPager_splash);
        await(() -> pager.getVisibility() == View.VISIBLE);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(getMainLooper()).idle();
        guideButton(pager).performClick();
        return next(LoginActivity.class);
    }

    /** The start button of the guide's last page (each page's layout holds one; only the last page shows it). */
    protected static View guideButton(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.btn_immediate);
            if (button != null && button.getVisibility() == View.VISIBLE) return button;
        }
        throw new AssertionError("no start button on the guide");
    }

    /** From the start, logs in with a seeded account and returns the activity the login leads to. */
    protected static Activity loginAs(String phone, String password, Class<? extends Activity> expected) {
        Activity login = throughGuideToLogin();
        type(login, R.id.phoneEt_login, phone);
        type(login, R.id.pwdEt_login, password);
        click(login, R.id.loginBtn_login);
        return next(expected);
    }
}
