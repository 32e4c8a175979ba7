package com.example.administrator.huaxinsiproject;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.LoginBean;
import com.example.administrator.huaxinsiproject.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import com.yalantis.ucrop.util.Utils;

import server.BackendServer;
import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;

/**
 * Runs the app under Robolectric against the server replacement, started once on a free port of
 * 127.0.0.1 and set as the app's server address.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The seeded user: balance, orders, invitees. */
    protected static final String SEED_PHONE = "13800000001";

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once and reused by later classes that share this static; port 0 takes any free
        // port.
        if (server == null) {
            server = BackendServer.start(0);
        }
        // Each Robolectric sandbox has its own server; the setting is one for the whole JVM.
        System.setProperty("huaxinsi.server", server.url());
    }

    /** What a new start of the app forgets: the user in memory and the double-tap guard's last tap. */
    @Before
    public void forgetUser() throws Exception {
        UserController.mUserInfo = null;
        Field last = Utils.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        // Far in the past, yet half of Long.MIN_VALUE, so a current time minus it cannot wrap
        // around as now − MIN_VALUE would.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** Logs in through the app's own calls (code, then login) and stores the login as the app does. */
    protected static LoginBean login(String phone) {
        Apis apis = apis();
        // Requesting the code is what gives server.smsCode(phone) a value for the login call.
        apis.getVerificationCode(phone, "huoquyanzhengma").toBlocking().first();
        LoginBean bean = apis.doLogin("denglu", server.smsCode(phone), phone).toBlocking().first();
        UserController.saveLoginInfo(bean);
        return bean;
    }

    /** Registers a user invited by 13800000000 and logs in as it. */
    protected static String newUser(String phone) {
        return newUser(phone, "13800000000");
    }

    protected static String newUser(String phone, String inviter) {
        // The reply is not checked, so an already registered phone still goes on to log in.
        apis().getRegisterStatus("zhuce", phone, inviter).toBlocking().first();
        login(phone);
        return phone;
    }

    /** Waits out the double-tap guard (its last tap may come from an earlier step's clock). */
    protected static void waitOutTapGuard() {
        // idleFor moves Robolectric's clock 100 ms per round until the guard lets a tap through.
        while (Utils.isFastDoubleClick()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Real time, because replies come from real io threads that the looper clock does not
        // drive.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs main-thread work, which is where observeOn delivers results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // Gives the background threads time to answer between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The shown view whose text is exactly this one. */
    protected static View viewWithText(Activity activity, String text) {
        return viewWithText(activity.getWindow().getDecorView(), text);
    }

    protected static View viewWithText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any text that contains this one, ignoring case. The loop
        // keeps only exact, visible matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        // The first match in tree order wins.
        throw new AssertionError("no view shows " + text);
    }

    protected static boolean shown(Activity activity, String text) {
        try {
            // Never null here; the AssertionError is what means absent.
            return viewWithText(activity, text) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the view that shows this text, or the nearest clickable one around it. */
    protected static void tap(View root, String text) {
        View v = viewWithText(root, text);
        // Stops at the first clickable ancestor, or at the root when none is clickable.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Lets work posted by the click run before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app as the launcher does. */
    protected static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the screen that the app asked for last, with its intent, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow() {
        // Robolectric removes the intent from its queue, so a later follow or
        // getNextStartedActivity does not see it again.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Built with the recorded intent so its extras reach the screen.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Apis apis() {
        // Resolved on each call, so it follows the current server setting.
        return RetrofitHelper.getInstance().create(RuntimeEnvironment.getApplication(), Apis.class);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
