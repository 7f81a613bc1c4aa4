/*
 * Exercises the bookcase tab, its edit screen and the reading history by driving the real
 * activities under Robolectric against the StubServer that AppTestBase starts for each test. Tests
 * that need more shelf or history entries than the server starts with add them first through
 * post(), which calls the server directly, before the app is launched. Each step taps a view,
 * idles the paused main looper and then uses waitRows or waitToast, because replies arrive on
 * other threads. The private helpers find fragments, rows and child views, count rows that hold
 * data, and send touch events where a click alone would not reach the list library's handlers.
 */
package com.dorvatra.caricature;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvatra.caricature.view.activity.ComicDetailsActivity;
import com.dorvatra.caricature.view.activity.DeleteActivity;
import com.dorvatra.caricature.view.activity.FictionsDetailsActivity;
import com.dorvatra.caricature.view.activity.LoginActivity;
import com.dorvatra.caricature.view.activity.MainActivity;
import com.dorvatra.caricature.view.activity.ReadComicActivity;
import com.dorvatra.caricature.view.activity.ReadFictionActivity;
import com.dorvatra.caricature.view.activity.RecordActivity;
import com.dorvatra.caricature.view.activity.SettingActivity;
import com.dorvatra.caricature.view.fragment.CartoonRecordFragfment;
import com.dorvatra.caricature.view.fragment.CartooncaseFragment;
import com.dorvatra.caricature.view.fragment.FictionRecordFragment;
import com.dorvatra.caricature.view.fragment.FictioncaseFragment;
import com.dorvatra.factory.entity.ChapterData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bookcase tab, removing works from it, the reading history and deleting history.
 */
public class BookcaseTest extends AppTestBase {

    @Test
    public void loggedOutTheShelfAsksForLoginWhoseButtonLogsInAndTheShelfFillsOnReturn() {
        MainActivity main = start();
        tap(view(main, R.id.layout_bookcase));
        settle();
        // Found by class among the main activity's fragments; fragment() fails the test if the
        // bookcase has not been added yet.
        FictioncaseFragment shelf = fragment(main, FictioncaseFragment.class);
        assertEquals(View.VISIBLE, in(shelf, R.id.layout_login).getVisibility());
        assertEquals(View.GONE, in(shelf, R.id.recycler_fiction).getVisibility());
        // History and edit need an account.
        tap(view(main, R.id.image_record));
        assertEquals("请先登录哦", lastToast());
        ShadowToast.reset();
        // ShadowToast.reset clears the last toast, so the next assertion proves the delete icon
        // showed its own toast rather than the record icon's.
        tap(view(main, R.id.iamge_delete));
        assertEquals("请先登录哦", lastToast());
        // No intent was queued, so neither icon opened a screen while logged out.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The shelf's own login button, not the Mine tab's, is what leads to LoginActivity here.
        tap(in(shelf, R.id.txt_login));
        final LoginActivity login = follow(main, LoginActivity.class);
        ((TextView) view(login, R.id.edit_phone)).setText(PHONE);
        ((TextView) view(login, R.id.edit_pwd)).setText(PWD);
        tap(view(login, R.id.txt_login));
        waitFor("the login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // Back on the main screen, the bookcase reloads.
        controllers.get(1).pause().resume();
        RecyclerView list = in(shelf, R.id.recycler_fiction);
        waitRows(list, 1);
        assertEquals(View.GONE, in(shelf, R.id.layout_login).getVisibility());
        assertEquals("长安夜话", rowText(list, 0, R.id.txt_name));
    }

    @Test
    public void theShelvesShowTheCollectedWorksWithTheNewBadgeAndOpenTheirDetails() throws Exception {
        // wType 20 goes with the fiction shelf and 10 with the comic one, as the comic test below
        // shows. The server starts with work 7 collected, so adding work 8 gives two fiction rows.
        post("api/user/opt/collection", "uid=1&wId=8&wType=20&opt=1");
        MainActivity main = start();
        login(main, PHONE, PWD);
        tap(view(main, R.id.layout_bookcase));
        RecyclerView fiction = in(fragment(main, FictioncaseFragment.class), R.id.recycler_fiction);
        waitRows(fiction, 2);
        // Newest first; work 7 has chapters after the one read, work 8 was never read.
        assertEquals("都市逆袭", rowText(fiction, 0, R.id.txt_name));
        assertEquals(View.INVISIBLE, row(fiction, 0).findViewById(R.id.image_new).getVisibility());
        assertEquals("长安夜话", rowText(fiction, 1, R.id.txt_name));
        assertEquals(View.VISIBLE, row(fiction, 1).findViewById(R.id.image_new).getVisibility());
        // tapRow sends touch events, because the list's item clicks do not come from performClick.
        tapRow(fiction, 1);
        // The details screen gets the work id as a string under the extra key "wrokId".
        assertEquals("7", follow(main, FictionsDetailsActivity.class).getIntent().getStringExtra("wrokId"));

        segmentTab(main, 1);
        RecyclerView comic = in(fragment(main, CartooncaseFragment.class), R.id.recycler_cartoon);
        waitRows(comic, 1);
        assertEquals("龙脉少年", rowText(comic, 0, R.id.txt_name));
        assertEquals(View.VISIBLE, row(comic, 0).findViewById(R.id.image_new).getVisibility());
        tapRow(comic, 0);
        assertEquals("1", follow(main, ComicDetailsActivity.class).getIntent().getStringExtra("wrokId"));
    }

    @Test
    public void theShelfReloadsWhenTheTabComesBackAndShowsTheNetworkErrorWhenTheServerIsGone() throws Exception {
        MainActivity main = start();
        login(main, PHONE, PWD);
        tap(view(main, R.id.layout_bookcase));
        RecyclerView fiction = in(fragment(main, FictioncaseFragment.class), R.id.recycler_fiction);
        waitRows(fiction, 1);
        post("api/user/opt/collection", "uid=1&wId=9&wType=20&opt=1");
        // Leaving for another tab and coming back is what makes the shelf ask the server again;
        // nothing else triggers the reload.
        tap(view(main, R.id.layout_nove));
        tap(view(main, R.id.layout_bookcase));
        waitRows(fiction, 2);
        assertEquals("仙途漫漫", rowText(fiction, 0, R.id.txt_name));

        // With the server stopped, the next reload fails, and the failure shows up as the network
        // error toast instead of a change to the list.
        server.stop();
        tap(view(main, R.id.layout_my));
        tap(view(main, R.id.layout_bookcase));
        waitToast("网络错误");
    }

    @Test
    public void theEditScreenSelectsOneAllOrNoneAndDeletesTheSelectedWorks() throws Exception {
        // Both ids go in one wId value, each followed by '#'. post() encodes the '#' so it reaches
        // the server intact. With work 7 already there, this gives three rows.
        post("api/user/opt/collection", "uid=1&wId=8#9#&wType=20&opt=1");
        MainActivity main = start();
        login(main, PHONE, PWD);
        tap(view(main, R.id.layout_bookcase));
        RecyclerView shelf = in(fragment(main, FictioncaseFragment.class), R.id.recycler_fiction);
        waitRows(shelf, 3);
        tap(view(main, R.id.iamge_delete));
        DeleteActivity delete = follow(main, DeleteActivity.class);
        assertEquals("FICTION", delete.getIntent().getStringExtra("TYPE"));
        RecyclerView list = view(delete, R.id.recycler_delete);
        waitRows(list, 3);

        // With nothing selected, delete only shows a toast and sends no request.
        tap(view(delete, R.id.layout_del));
        assertEquals("无删除内容！", lastToast());
        tapRow(list, 0);
        assertSelected(list, true, false, false);
        tap(view(delete, R.id.layout_all));
        assertSelected(list, true, true, true);
        // getCreatedFromResId shows which mipmap the select-all icon was set from: quanxuan1 once
        // every row is selected, quanxuan2 after the second tap clears them.
        assertEquals(R.mipmap.quanxuan1, shadowOf(((ImageView) view(delete, R.id.image_all)).getDrawable()).getCreatedFromResId());
        tap(view(delete, R.id.layout_all));
        assertSelected(list, false, false, false);
        assertEquals(R.mipmap.quanxuan2, shadowOf(((ImageView) view(delete, R.id.image_all)).getDrawable()).getCreatedFromResId());
        tapRow(list, 1);
        // Cancel clears a partial selection made by row taps, just as the second select-all tap
        // does.
        tap(view(delete, R.id.txt_cancel));
        assertSelected(list, false, false, false);

        // 仙途漫漫 and 长安夜话 go; the edit list and, through "UPDATE", the shelf keep 都市逆袭.
        tapRow(list, 0);
        tapRow(list, 2);
        tap(view(delete, R.id.layout_del));
        waitRows(list, 1);
        assertEquals("都市逆袭", rowText(list, 0, R.id.txt_name));
        // The shelf in MainActivity drops to one row as well, without any tab switch, once the
        // edit screen reports the deletion.
        waitRows(shelf, 1);
        assertEquals("都市逆袭", rowText(shelf, 0, R.id.txt_name));
    }

    @Test
    public void theComicEditScreenRemovesComicsAndShowsTheErrorWhenTheServerIsGone() throws Exception {
        post("api/user/opt/collection", "uid=1&wId=2&wType=10&opt=1");
        MainActivity main = start();
        login(main, PHONE, PWD);
        tap(view(main, R.id.layout_bookcase));
        segmentTab(main, 1);
        tap(view(main, R.id.iamge_delete));
        DeleteActivity delete = follow(main, DeleteActivity.class);
        assertEquals("COMIC", delete.getIntent().getStringExtra("TYPE"));
        RecyclerView list = view(delete, R.id.recycler_delete);
        waitRows(list, 2);
        assertEquals("星海恋曲", rowText(list, 0, R.id.txt_name));
        tapRow(list, 0);
        tap(view(delete, R.id.layout_del));
        waitRows(list, 1);
        assertEquals("龙脉少年", rowText(list, 0, R.id.txt_name));

        // After the stop, the selected row stays in the list: the count is still 1 once the error
        // toast appears.
        server.stop();
        tapRow(list, 0);
        tap(view(delete, R.id.layout_del));
        waitToast("网络错误");
        assertEquals(1, rows(list));
    }

    @Test
    public void theHistoryListsTheWorksReadAndContinuesAtTheChapterReached() {
        RecordActivity record = openHistory();
        RecyclerView fiction = in(fragment(record, FictionRecordFragment.class), R.id.recycler_record);
        waitRows(fiction, 1);
        assertEquals("长安夜话", rowText(fiction, 0, R.id.txt_name));
        // Each history row shows the chapter reached, the newest chapter and a relative read time,
        // all from the server's reply.
        assertEquals("看至: 第二章 西市", rowText(fiction, 0, R.id.txt_record));
        assertEquals("最新: 第五章 月满", rowText(fiction, 0, R.id.txt_new));
        assertEquals("1天前", rowText(fiction, 0, R.id.read_time));
        tapRow(fiction, 0);
        assertEquals("7", follow(record, FictionsDetailsActivity.class).getIntent().getStringExtra("wrokId"));
        // tapChild sends the touch to the centre of the continue button, so the adapter's child
        // click fires instead of the row click.
        tapChild(fiction, 0, R.id.txt_continue);
        // The fiction reader gets a ChapterData under "intentRead". Its cid is the chapter reached
        // (2) and its pid is the work (7).
        ChapterData chapter = (ChapterData) follow(record, ReadFictionActivity.class).getIntent().getSerializableExtra("intentRead");
        assertEquals("2", chapter.getCid());
        assertEquals("7", chapter.getPid());

        segmentTab(record, 1);
        RecyclerView comic = in(fragment(record, CartoonRecordFragfment.class), R.id.recycler_record);
        waitRows(comic, 1);
        assertEquals("龙脉少年", rowText(comic, 0, R.id.txt_name));
        assertEquals("看至: 第1话 觉醒", rowText(comic, 0, R.id.txt_record));
        assertEquals("5小时前", rowText(comic, 0, R.id.read_time));
        tapChild(comic, 0, R.id.txt_continue);
        Intent read = follow(record, ReadComicActivity.class).getIntent();
        // The comic reader instead gets plain string extras, "order" and "workId".
        assertEquals("1", read.getStringExtra("order"));
        assertEquals("1", read.getStringExtra("workId"));
    }

    @Test
    public void editModeSelectsRowsOrAllAndDeletesThemFromTheHistory() throws Exception {
        // Records reading of works 8 and 9, so the history starts with three fiction rows instead
        // of one.
        post("api/chapter", "type=20&uid=1&order=1&pid=8");
        post("api/chapter", "type=20&uid=1&order=1&pid=9");
        RecordActivity record = openHistory();
        FictionRecordFragment page = fragment(record, FictionRecordFragment.class);
        RecyclerView list = in(page, R.id.recycler_record);
        waitRows(list, 3);
        tap(view(record, R.id.iamge_delete));
        // The delete icon puts the fragment into edit mode, and that shows the bottom bar with
        // select-all and delete.
        assertEquals(View.VISIBLE, in(page, R.id.layout_buttom).getVisibility());

        // In edit mode a row tap selects and "continue" does nothing.
        tapRow(list, 0);
        tapChild(list, 1, R.id.txt_continue);
        // settle, not waitFor, because the check is that no activity start arrives during the
        // idles.
        settle();
        assertNull(shadowOf(record).getNextStartedActivity());
        // Only row 0 is selected, so the tap on row 1's continue button neither opened a reader
        // nor selected the row.
        assertSelectedRecord(list, true, false, false);
        tap(in(page, R.id.layout_all));
        assertSelectedRecord(list, true, true, true);
        tap(in(page, R.id.layout_all));
        assertSelectedRecord(list, false, false, false);

        // Nothing selected: the request goes out and the list stays.
        tap(in(page, R.id.layout_del));
        settle();
        assertEquals(3, rows(list));
        // Row 1 is left unselected, so its name is the one expected to survive deleting rows 0 and
        // 2.
        String kept = rowText(list, 1, R.id.txt_name);
        tapRow(list, 0);
        tapRow(list, 2);
        tap(in(page, R.id.layout_del));
        waitRows(list, 1);
        assertEquals(kept, rowText(list, 0, R.id.txt_name));

        // The first tap leaves edit mode and hides the bar. After the server stops, the next tap
        // re-enters edit mode with nothing selected, and the delete request still goes out and
        // fails with the toast.
        tap(view(record, R.id.iamge_delete));
        assertEquals(View.GONE, in(page, R.id.layout_buttom).getVisibility());
        server.stop();
        tap(view(record, R.id.iamge_delete));
        tap(in(page, R.id.layout_del));
        waitToast("网络错误");
    }

    @Test
    public void loggedOutTheHistoryFromTheSettingsAsksForLoginAndOffersNoEditMode() {
        MainActivity main = start();
        tap(view(main, R.id.layout_my));
        tap(view(main, R.id.layout_setting));
        SettingActivity setting = follow(main, SettingActivity.class);
        tap(view(setting, R.id.layout_history));
        RecordActivity record = follow(setting, RecordActivity.class);
        settle();
        // Opening the history while logged out shows the login prompt at once, and the edit icon
        // only repeats it.
        assertEquals("请先登录哦！", lastToast());
        ShadowToast.reset();
        tap(view(record, R.id.iamge_delete));
        assertEquals("请先登录哦！", lastToast());
        assertEquals(View.GONE, in(fragment(record, FictionRecordFragment.class), R.id.layout_buttom).getVisibility());
    }

    // ---- helpers ----

    private RecordActivity openHistory() {
        MainActivity main = start();
        login(main, PHONE, PWD);
        tap(view(main, R.id.layout_bookcase));
        tap(view(main, R.id.image_record));
        // Path to the history screen: start the app, log in through the Mine tab, open the
        // bookcase, tap its record icon.
        return follow(main, RecordActivity.class);
    }

    private void segmentTab(FragmentActivity activity, int position) {
        // The tab layout's children are the segments in order, so position 1 is the second segment
        // (the comic lists).
        tap(((android.view.ViewGroup) view(activity, R.id.segment_tablayout)).getChildAt(position));
        settle();
    }

    /** A click, then the frame after it (ButterKnife takes no second click within one frame). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        // fail throws an AssertionError, so the null return is never reached.
        fail("no " + cls.getSimpleName());
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V in(Fragment fragment, int id) {
        // Unlike view(), this asserts nothing: an id the fragment lacks gives null, and a fragment
        // with no view throws.
        return (V) fragment.getView().findViewById(id);
    }

    private static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int n = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // An empty adapter still holds one item, the empty view. Skipping that item type makes
            // an empty list count as 0 rows, not 1.
            n += adapter.getItemViewType(i) == BaseQuickAdapter.EMPTY_VIEW ? 0 : 1;
        }
        return n;
    }

    private void waitRows(final RecyclerView list, final int n) {
        waitFor(n + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count must match exactly; more rows than n also keeps waiting until
                // waitFor's 10-second limit fails the test.
                return rows(list) == n;
            }
        });
    }

    private View row(RecyclerView list, int position) {
        // Idling first lets a pending data change be laid out, so a view holder exists for the
        // position; an off-screen position still gives null and throws.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private void assertSelected(RecyclerView list, boolean... selected) {
        for (int i = 0; i < selected.length; i++) {
            // A selected row shows both its check mark and its dark overlay; an unselected row
            // keeps both INVISIBLE, not GONE. Only the first selected.length rows are checked.
            assertEquals("row " + i, selected[i] ? View.VISIBLE : View.INVISIBLE, row(list, i).findViewById(R.id.image_del).getVisibility());
            assertEquals("row " + i, selected[i] ? View.VISIBLE : View.INVISIBLE, row(list, i).findViewById(R.id.iamge_black).getVisibility());
        }
    }

    private void assertSelectedRecord(RecyclerView list, boolean... selected) {
        for (int i = 0; i < selected.length; i++) {
            // History rows mark selection with a single icon, iamge_delete.
            assertEquals("row " + i, selected[i] ? View.VISIBLE : View.INVISIBLE, row(list, i).findViewById(R.id.iamge_delete).getVisibility());
        }
    }

    /** Taps the middle of a row's child view, as a finger does. */
    private void tapChild(RecyclerView list, int position, int id) {
        View child = row(list, position).findViewById(id);
        android.graphics.Rect r = new android.graphics.Rect(0, 0, child.getWidth(), child.getHeight());
        // Moves the child's bounds from its own coordinates into the list's, so the centre sent
        // below lands on the child. For a 100x40 child at (20,300) in the list, the tap goes to
        // (70,320).
        list.offsetDescendantRectToMyCoords(child, r);
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        // Both events share the same down time and are 50 ms apart, which the list treats as one
        // short tap.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A request straight to the stand-in server, to set up its state as earlier use of the app would. */
    private String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = c.getOutputStream();
        // In a form body a raw '#' would not decode back to itself; %23 does, so "8#9#" arrives as
        // written.
        out.write(form.replace("#", "%23").getBytes("UTF-8"));
        out.close();
        InputStream in = c.getInputStream();
        String body = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        // The test fails, showing the whole reply, unless the body contains the quoted string
        // "10".
        assertTrue(body, body.contains("\"10\""));
        return body;
    }
}
