/*
 * Exercises the launcher, the main screen's tabs, the back key, the update prompt and the home tab
 * against the stub server held in the base class's server field. Each test begins with start() and
 * then drives views, reading back visibility, texts, toasts, shown dialogs and the server's state.
 * AppConfig's static fields carry the login state between starts within one test. Tests that need
 * a network failure stop the server, and those that go on afterwards start a fresh one and point
 * the caricature.baseUrl property at it. The private helpers find the newest main screen, wait for
 * the prompt, the home sections or a text, and check which tab fragment is visible.
 */
package com.dorvatra.caricature;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvatra.caricature.view.activity.ComicDetailsActivity;
import com.dorvatra.caricature.view.activity.MainActivity;
import com.dorvatra.caricature.view.fragment.BookcaseFragment;
import com.dorvatra.caricature.view.fragment.CaricatureFragment;
import com.dorvatra.caricature.view.fragment.FindFragment;
import com.dorvatra.caricature.view.fragment.MineFragment;
import com.dorvatra.caricature.view.widget.LoadDialog;
import com.dorvatra.caricature.view.widget.VersionDialog;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher page, the main screen's tabs, the update prompt and the home tab.
 */
public class StartTest extends AppTestBase {

    @Test
    public void withNoStoredAccountTheLauncherOpensTheMainScreenLoggedOut() {
        MainActivity main = start();
        assertFalse(main.isFinishing());
        assertFalse(AppConfig.isLogin);
        assertEquals(View.GONE, view(main, R.id.txt_count).getVisibility());
    }

    @Test
    public void aStoredAccountLogsInAgainAndBringsTheBadgeAndTheUpdateDot() {
        login(start(), PHONE, PWD);
        AppConfig.isLogin = false; // a new process
        // The update dot also needs the notice switch of the settings on.
        main().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("isNotice", "true").commit();

        // With isLogin cleared, the true value read after this start can only come from the
        // launcher logging in again.
        MainActivity main = start();
        assertTrue(AppConfig.isLogin);
        // getIntent is the intent the main screen was opened with, so this checks what the
        // launcher passed on.
        assertEquals("Y", main.getIntent().getStringExtra(AppConfig.hasNewest));
        assertEquals(View.VISIBLE, view(main, R.id.txt_info).getVisibility());
        assertEquals(View.VISIBLE, view(main, R.id.txt_count).getVisibility());
        assertEquals("1", text(main, R.id.txt_count));
    }

    @Test
    public void whenTheReloginFindsNoServerTheMainScreenOpensWithoutBadge() {
        login(start(), PHONE, PWD);
        AppConfig.isLogin = false;
        // Stopping the server before start makes the new login attempt fail, so isLogin stays
        // false and no badge appears.
        server.stop();
        MainActivity main = start();
        assertFalse(AppConfig.isLogin);
        assertEquals(View.GONE, view(main, R.id.txt_count).getVisibility());
    }

    @Test
    public void theFourTabsShowTheirFragmentsAndTheChosenOneComesBackOnResume() {
        ActivityController<?> controller;
        MainActivity main = start();
        // Taken right after start(), the newest controller is the one recreated below.
        controller = controllers.get(controllers.size() - 1);
        assertShown(main, CaricatureFragment.class);
        view(main, R.id.layout_bookcase).performClick();
        assertShown(main, BookcaseFragment.class);
        view(main, R.id.layout_comic).performClick();
        assertShown(main, FindFragment.class);
        view(main, R.id.layout_my).performClick();
        assertShown(main, MineFragment.class);
        // After the fourth tab click, AppConfig's static flag reads 4.
        assertEquals(4, AppConfig.getFlag());

        // Bookcase is chosen right before recreate, so the new instance must bring back this
        // fragment and not the first tab.
        view(main, R.id.layout_bookcase).performClick();
        controller.recreate();
        settle();
        // After recreate, controller.get() returns the new activity instance, not main.
        assertShown((MainActivity) controller.get(), BookcaseFragment.class);
    }

    @Test
    public void backOnceShowsTheHintAndTwiceWithinTwoSecondsExits() {
        MainActivity main = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first press only shows the hint toast and keeps the activity open.
        assertEquals("再按一次返回键退出应用", lastToast());
        assertFalse(main.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // The second press calls System.exit; this manager turns that into a SecurityException
        // instead of ending the test JVM. Its empty checkPermission lets every other check pass,
        // including restoring the old manager below.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second press did not exit");
        } catch (SecurityException expected) {
            // Reaching the catch with isFinishing true shows that finish ran before the exit.
            assertTrue(main.isFinishing());
        } finally {
            // Restored in finally so later tests get the old manager back even when an assertion
            // fails.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void anOfferedUpdateIsShownDownloadedAndHandedToTheInstaller() throws Exception {
        // The offer must be in place before start, when the version check runs.
        server.offerVersion("2.5.0");
        final MainActivity main = start();
        final Dialog prompt = waitForDialog();
        assertTrue(((TextView) prompt.findViewById(R.id.txt_context)).getText().toString().contains("2.5.0"));

        prompt.findViewById(R.id.txt_update).performClick();
        // The loading dialog is up while the package downloads.
        assertTrue(shown(LoadDialog.class) != null);
        Intent install = started(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the app's own folder, handed on as a content Uri that the installer may read
        assertEquals("content://com.dorvatra.caricature.fileprovider/download/" + AppConfig.apkName, install.getDataString());
        // Without the read grant the installer could not open the content Uri.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading one byte through the content resolver shows that the provider serves a file with
        // content; -1 would mean an empty file.
        assertTrue(main.getContentResolver().openInputStream(install.getData()).read() != -1);
        // The loading dialog is closed once the download has finished.
        assertNull(shown(LoadDialog.class));
    }

    @Test
    public void aFailedDownloadShowsTheToastAndNoUpdateShowsNothing() {
        start();
        Dialog prompt = waitForDialog();
        // Stopped only after the prompt is up, so the version check succeeds and only the download
        // request fails.
        server.stop();
        prompt.findViewById(R.id.txt_update).performClick();
        waitFor("the download error", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "下载失败，请保持网络良好".equals(lastToast());
            }
        });

        // Port 0 lets the system pick a free port, and the property then points the app at the new
        // address.
        server = StubServer.start(0);
        System.setProperty("caricature.baseUrl", server.baseUrl());
        server.offerVersion("2.0.0.2");
        start();
        // Settling first makes the null below mean that no prompt came, not that it had not come
        // yet.
        settle();
        assertNull(shown(VersionDialog.class));
    }

    @Test
    public void theHomeTabShowsBannersAndSectionsAndATapOpensTheComic() {
        final MainActivity main = start();
        final RecyclerView section = waitForSections(main);
        assertEquals("精品推荐", text(main, R.id.reference_item_title));
        assertEquals(View.VISIBLE, view(main, R.id.banner).getVisibility());
        // The banner's first child is its ViewPager.
        ViewPager banner = (ViewPager) ((ViewGroup) view(main, R.id.banner)).getChildAt(0);
        controllers.get(controllers.size() - 1).pause().resume();
        int page = banner.getCurrentItem();                // it turns on after a pause
        // The paused main looper runs only the tasks due within these four seconds, so the page
        // must change at least once in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNotEquals(page, banner.getCurrentItem());
        tapRow(section, 0);
        // Tapping the first section row opens the comic details with the id "1".
        ComicDetailsActivity details = follow(main, ComicDetailsActivity.class);
        assertEquals("1", details.getIntent().getStringExtra("wrokId"));
    }

    @Test
    public void whenTheServerFailsTheErrorViewShowsAndATapLoadsAgain() {
        // With no server the home request fails and the error view shows its text.
        server.stop();
        MainActivity main = start();
        waitForText(main, R.id.txt_state, "网络崩溃了~");
        assertEquals(View.VISIBLE, view(main, R.id.layout_no_find).getVisibility());

        server = StubServer.start(0);
        System.setProperty("caricature.baseUrl", server.baseUrl());
        // The tap on the error layout sends the request again, this time to the new server.
        view(main, R.id.layout_no_find).performClick();
        waitForSections(main);
        assertEquals(View.GONE, view(main, R.id.layout_no_find).getVisibility());
    }

    private MainActivity main() {
        // Searched newest first, because login and later steps may have started other activities
        // after the main screen; AssertionError if no controller holds a MainActivity.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (controllers.get(i).get() instanceof MainActivity) {
                return (MainActivity) controllers.get(i).get();
            }
        }
        throw new AssertionError("no main screen");
    }

    private Dialog waitForDialog() {
        waitFor("the update prompt", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(VersionDialog.class) != null;
            }
        });
        // Looked up again because the Callable cannot hand back the dialog it found.
        return shown(VersionDialog.class);
    }

    private static Dialog shown(Class<? extends Dialog> cls) {
        // getShownDialogs keeps dialogs that were already dismissed, so isShowing filters them
        // out; the first match in list order is returned, or null if none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    private RecyclerView waitForSections(final MainActivity main) {
        final RecyclerView section = view(main, R.id.reference_item_recycler);
        waitFor("the home sections", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Children are needed as well as the adapter, so that rows exist to read and tap.
                return section.getAdapter() != null && section.getChildCount() > 0;
            }
        });
        return section;
    }

    private void waitForText(final MainActivity main, final int id, final String expected) {
        waitFor(expected, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The expected text doubles as the wait's description.
                return expected.equals(text(main, id));
            }
        });
    }

    private static void assertShown(MainActivity main, Class<? extends Fragment> cls) {
        // ButterKnife's click listeners ignore a click until the looper has run once after the last.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Collects the names of the visible tab fragments, each followed by a space; other
        // fragments are skipped through TABS.
        StringBuilder shown = new StringBuilder();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && TABS.contains(f.getClass())) {
                shown.append(f.getClass().getSimpleName()).append(' ');
            }
        }
        // Only exactly one visible tab passes: two visible tabs give two names in the string and
        // fail.
        assertEquals(cls.getSimpleName() + " ", shown.toString());
    }

    private static final List<Class<?>> TABS = Arrays.<Class<?>>asList(CaricatureFragment.class,
            BookcaseFragment.class, FindFragment.class, MineFragment.class);
}
