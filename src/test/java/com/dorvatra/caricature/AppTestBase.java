package com.dorvatra.caricature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvatra.caricature.view.activity.LoginActivity;
import com.dorvatra.caricature.view.activity.MainActivity;
import com.dorvatra.caricature.view.activity.StartpageActivity;
import com.dorvatra.caricature.view.fragment.MineFragment;
import com.dorvatra.caricature.controller.utils.ButtonUtils;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.stubserver.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server on a loopback port for each test, points the app at it, and starts
 * the app from its launcher activity as a phone would. Replies arrive on OkHttp's threads and are
 * posted to the paused main looper, so waits idle the looper until a condition holds.
 * One class alone: mvn test -Dtest=X -Dtests.compile='**&#47;X.java' (compiles only X and what it uses).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    public static final String PHONE = "13800138000";
    public static final String PWD = "12345678";

    protected StubServer server;
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        // Robolectric keeps static fields between tests; a fresh process starts with these.
        AppConfig.isLogin = false;
        AppConfig.setFlag(1);
        AppConfig.setCounts(1);
        AppConfig.setsID("");
        AppConfig.setComSID("");
        AppConfig.txtSize = 18;
        // The double-tap guards keep the last tap while Robolectric restarts its clock: none on record.
        ButtonUtils.isFastDoubleClick(0);
        ButtonUtils.isFastDoubleClicks(0);
        ButtonUtils.isDoubleClick(0);
        // ButterKnife's tap guard is static too; a test that ends right after a tap leaves it shut.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The Mine tab's flying picture restarts itself at every end; Robolectric's paused clock
        // runs it without end while the looper idles, so tests start with the settings' animation
        // switch off (a test of that switch turns it on).
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putBoolean("isAnim", false).commit();
        server = StubServer.start(0);
        System.setProperty("caricature.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, or fails after 10 s. */
    protected void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending replies arrive and be handled, for checks that nothing more happens. */
    protected void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Waits for the activity to start another one; returns that one's intent. */
    protected Intent started(final Activity from) {
        final Intent[] next = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(), () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /** Waits for the activity to start another one, of the given class; returns its intent. */
    protected Intent started(Activity from, Class<?> cls) {
        Intent next = started(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for the activity to start the next one, of the given class, and brings that up. */
    protected <T extends Activity> T follow(Activity from, Class<T> cls) {
        return launch(cls, started(from, cls));
    }

    protected void waitToast(String text) {
        waitFor("the toast " + text, () -> text.equals(lastToast()));
    }

    protected void waitText(Activity a, int id, String text) {
        waitFor(text, () -> text.equals(text(a, id)));
    }

    /** The app's start: the launcher page, then the main screen it opens. */
    protected MainActivity start() {
        StartpageActivity startpage = launch(StartpageActivity.class, new Intent(Intent.ACTION_MAIN));
        return follow(startpage, MainActivity.class);
    }

    /** Logs in through the Mine tab's login screen, as a user does, and returns to the main screen. */
    protected void login(MainActivity main, String phone, String pwd) {
        view(main, R.id.layout_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        mineTab(main).findViewById(R.id.txt_name).performClick();
        final LoginActivity login = follow(main, LoginActivity.class);
        ((EditText) view(login, R.id.edit_phone)).setText(phone);
        ((EditText) view(login, R.id.edit_pwd)).setText(pwd);
        view(login, R.id.txt_login).performClick();
        waitFor("the login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    /** The Mine tab's view, once the tab has been shown. */
    protected static View mineTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("the Mine tab was not shown");
    }

    /**
     * Taps a list row the way a finger does (the list library's item clicks come from touch
     * events, not from performClick). The position counts the list's header.
     */
    protected void tapRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        View row = holder.itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(Activity activity, int id) {
        V v = (V) activity.findViewById(id);
        assertNotNull("view " + id, v);
        return v;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
