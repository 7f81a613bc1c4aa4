/*
 * Robolectric tests that drive the app's comic and novel readers with simulated touches and check
 * what they show against a stub server's data. Each test starts on the home screen and reaches a
 * screen through helpers that click, follow the started activity, and wait for its list to fill.
 * From there, swipes and taps dispatch MotionEvents straight to a RecyclerView and idle the main
 * looper. Assertions read views at adapter positions and the server's coin balance. The tests
 * share the static login flag and the sticky battery intent reset before each test, plus the
 * server field that one test stops and replaces.
 */
package com.dorvatra.caricature;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvatra.caricature.view.activity.ComicDetailsActivity;
import com.dorvatra.caricature.view.activity.DirectoryActivity;
import com.dorvatra.caricature.view.activity.FictionsActivity;
import com.dorvatra.caricature.view.activity.FictionsDetailsActivity;
import com.dorvatra.caricature.view.activity.LoginActivity;
import com.dorvatra.caricature.view.activity.MainActivity;
import com.dorvatra.caricature.view.activity.ReadComicActivity;
import com.dorvatra.caricature.view.activity.ReadFictionActivity;
import com.dorvatra.caricature.view.activity.RechargeActivity;
import com.dorvatra.factory.config.AppConfig;
import com.dorvatra.factory.db.DbManager;
import com.dorvatra.factory.entity.ReadSettingData;
import com.dorvatra.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chapter list, the comic and novel readers, buying a locked chapter, reading settings.
 * Comic 1 has free chapters 1-2 and locked 3-5 (10, 10, 15 coins); novel 7 free 1-3, locked 4-5;
 * novel 10 free 1, locked 2-3 (5 coins). The demo user last read comic 1 at chapter 1.
 */
public class ReadingTest extends AppTestBase {

    /**
     * The battery level of 45 out of 100 sent here is why both readers' battery bars are asserted
     * at 45.
     */
    @Before
    public void freshProcess() {
        // A phone starts each run in a new process; the JVM keeps the app's statics: not logged in,
        AppConfig.isLogin = false;
        // The phone's battery, as the readers' sticky battery receiver finds it.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 45).putExtra("scale", 100));
    }

    // ---- chapter list, then the comic reader, logged out ----

    @Test
    public void comicChapterListGatesLockedChaptersAndReversesOrder() {
        // directory() waits for exactly five laid-out rows, one per chapter of comic 1, listed in
        // ascending order before the toggle.
        DirectoryActivity dir = directory(comicDetails(start()), R.id.txt_catalog);
        RecyclerView list = view(dir, R.id.recycler_directoy);
        assertEquals(5, list.getAdapter().getItemCount());
        // Free chapter 1 has no lock background, while position 2 (chapter 3, locked) carries the
        // jiesuo1 mipmap.
        assertNull(row(list, 0, R.id.image_jiesuo).getBackground());
        assertEquals(R.mipmap.jiesuo1, shadowOf(row(list, 2, R.id.image_jiesuo).getBackground()).getCreatedFromResId());
        assertEquals("第1话 觉醒", ((TextView) row(list, 0, R.id.txt_context)).getText().toString());

        // The order toggle reverses the rows, so position n now holds chapter 5 - n: position 1 is
        // chapter 4 and position 3 is chapter 2.
        view(dir, R.id.image_shunxu).performClick();
        settle();
        assertEquals("第5话 风暴将至", ((TextView) row(list, 0, R.id.txt_context)).getText().toString());
        tapRow(list, 1);                                   // chapter 4, locked, logged out
        // Logged out, a locked chapter leads to the login screen instead of the reader.
        started(dir, LoginActivity.class);

        tapRow(list, 3);                                   // chapter 2, free
        // The chapter order travels as the string "2", next to the comic id "102".
        Intent open = started(dir, ReadComicActivity.class);
        assertEquals("2", open.getStringExtra("order"));
        assertEquals("102", open.getStringExtra("comicId"));
        final ReadComicActivity reader = launch(ReadComicActivity.class, open);
        final RecyclerView pages = view(reader, R.id.recycler_comic);
        // Chapter 2 has four pages, one adapter item each.
        waitFor("chapter 2", () -> pages.getAdapter().getItemCount() == 4);
        // The first drag moves into chapter 2, so the second, twice as long, pulls 400 pixels back
        // past the top; chapter 1's four pages are then put before it, making 8 items.
        swipe(pages, 400);
        swipe(pages, -800);                                // back past the top: the previous chapter
        waitFor("chapter 1 before it", () -> pages.getAdapter().getItemCount() == 8);
        assertEquals("第1话 觉醒", text(reader, R.id.txt_chapter_title));
    }

    @Test
    public void comicReaderShowsPagesAndPagesOnToTheLockedChapter() {
        // An active, connected Wi-Fi network is what the reader's network label reports as "WIFI".
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ComicDetailsActivity details = comicDetails(start());
        // Reading from the details screen opens chapter 1.
        view(details, R.id.txt_read).performClick();
        final ReadComicActivity reader = follow(details, ReadComicActivity.class);
        final RecyclerView pages = view(reader, R.id.recycler_comic);
        waitFor("chapter 1", () -> pages.getAdapter().getItemCount() == 4);
        settle();
        assertEquals("第1话 觉醒", text(reader, R.id.txt_chapter_title));
        // The page counter reads current page over the chapter's page count.
        assertEquals("1/4", text(reader, R.id.txt_chapter_page));
        assertEquals("WIFI", text(reader, R.id.txt_net));
        assertEquals(45, ((ProgressBar) view(reader, R.id.pgb_battery)).getProgress());

        // One 1100-pixel drag moves the counter on by exactly one page.
        swipe(pages, 1100);
        assertEquals("2/4", text(reader, R.id.txt_chapter_page));
        // Drags back at most five times, stopping once the list cannot scroll up; at the top of
        // chapter 1 there is no previous chapter, so the first-chapter toast shows.
        for (int i = 0; i < 5 && pages.canScrollVertically(-1); i++) {
            swipe(pages, -1000);
        }
        assertEquals("已经是第一话了", lastToast());

        // Drags on in 600-pixel steps until chapter 2's title appears; the bound of 12 keeps a
        // stuck reader from looping forever.
        for (int i = 0; i < 12 && !text(reader, R.id.txt_chapter_title).equals("第2话 初战"); i++) {
            swipe(pages, 600);                             // past the end: chapter 2 follows
            settle();
        }
        assertEquals("第2话 初战", text(reader, R.id.txt_chapter_title));
        // Chapters 1 and 2 with four pages each: 4 + 4 = 8 items.
        assertEquals(8, pages.getAdapter().getItemCount());
        // Nine items are the 8 pages plus one pay card for chapter 3.
        scrollToEnd(pages, 9);                             // chapter 3 is locked: one pay card, paging stops
        settle();
        assertEquals("10 金币", ((TextView) row(pages, 8, R.id.read_money)).getText().toString());
        assertEquals("0 金币", ((TextView) row(pages, 8, R.id.user_money)).getText().toString());
        // Logged out the balance is 0, below the price of 10, so the pay button is hidden and only
        // the recharge one is offered.
        assertFalse(row(pages, 8, R.id.txt_pay).isShown());
        // A further drag past the card adds nothing: the count stays 9.
        swipe(pages, 600);
        settle();
        assertEquals(9, pages.getAdapter().getItemCount());
        // Launched from the started intent, since tapChild does not idle the looper.
        tapChild(pages, 8, R.id.txt_goto_pay);             // too few coins: recharge
        final RechargeActivity recharge = launch(RechargeActivity.class, started(reader, RechargeActivity.class));
        // The reader finishes itself when it sends the reader to recharge.
        assertTrue(reader.isFinishing());
        // Six pay items appear while logged out, and no account name is shown.
        waitFor("the pay items, logged out", () -> ((RecyclerView) view(recharge, R.id.recycler_money)).getChildCount() == 6);
        assertEquals("", text(recharge, R.id.txt_name));
    }

    // ---- comic: buy with coins, logged in ----

    @Test
    public void buyingALockedComicChapterTakesCoinsAndShowsItsPages() {
        MainActivity main = start();
        logIn(main);
        ComicDetailsActivity details = comicDetails(main);
        DirectoryActivity dir = directory(details, R.id.txt_catalog);
        RecyclerView list = view(dir, R.id.recycler_directoy);
        // Logged in, the row of the last-read chapter 1 is highlighted red.
        assertEquals(color(R.color.color_red), ((ColorDrawable) row(list, 0, R.id.layout_item).getBackground()).getColor());
        // Logged in, locked chapter 3 opens the reader with its pay card rather than the login
        // screen.
        tapRow(list, 2);                                   // chapter 3, not bought: logged in may open it
        final ReadComicActivity reader = follow(dir, ReadComicActivity.class);
        final RecyclerView pages = view(reader, R.id.recycler_comic);
        // Both counts are awaited because row() needs a laid-out view holder, not just an adapter
        // item.
        waitFor("the pay card", () -> pages.getAdapter().getItemCount() == 1 && pages.getChildCount() == 1);
        assertEquals("10 金币", ((TextView) row(pages, 0, R.id.read_money)).getText().toString());
        assertEquals("500 金币", ((TextView) row(pages, 0, R.id.user_money)).getText().toString());
        // With 500 coins against a price of 10 the recharge button is hidden.
        assertFalse(row(pages, 0, R.id.txt_goto_pay).isShown());
        assertTrue(((CheckBox) row(pages, 0, R.id.isauto)).isChecked());
        tapChild(pages, 0, R.id.isauto);                   // auto-buy of the next chapters off
        settle();
        assertFalse(((CheckBox) row(pages, 0, R.id.isauto)).isChecked());

        // Two taps with no idling between them: the second is refused with the too-frequent toast,
        // so only one 10-coin purchase happens, and 500 - 10 = 490 on the server.
        tapChild(pages, 0, R.id.txt_pay);
        tapChild(pages, 0, R.id.txt_pay);
        assertEquals("操作频繁，请稍后……", lastToast());
        waitFor("its pages", () -> pages.getAdapter().getItemCount() == 4);
        assertEquals("第3话 龙之试炼", text(reader, R.id.txt_chapter_title));
        assertEquals(490, server.gold(PHONE));
        // Five items are chapter 3's four pages plus a card for chapter 4; with auto-buy turned
        // off chapter 4 is not bought, and its card shows the 490 left.
        scrollToEnd(pages, 5);                             // chapter 4 stays locked: the card shows the coins left
        assertEquals("490 金币", ((TextView) row(pages, 4, R.id.user_money)).getText().toString());

        // The catalog reopened from the same details screen reflects the purchase.
        RecyclerView again = view(directory(details, R.id.txt_catalog), R.id.recycler_directoy);
        // Bought chapter 3 now shows jiesuo3 while chapter 4 keeps jiesuo1; the red highlight has
        // moved from chapter 1's row to chapter 4's.
        assertEquals(R.mipmap.jiesuo3, shadowOf(row(again, 2, R.id.image_jiesuo).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.jiesuo1, shadowOf(row(again, 3, R.id.image_jiesuo).getBackground()).getCreatedFromResId());
        assertEquals(color(R.color.color_red), ((ColorDrawable) row(again, 3, R.id.layout_item).getBackground()).getColor());
        assertEquals(color(R.color.color_white), ((ColorDrawable) row(again, 0, R.id.layout_item).getBackground()).getColor());
    }

    // ---- the novel reader, logged out ----

    @Test
    public void novelReaderShowsTextAndItsMenu() {
        // Row 0 of the novel sections is the novel with three free chapters.
        FictionsDetailsActivity details = fictionDetails(start(), 0);
        final ReadFictionActivity reader = fictionReader(details);
        final RecyclerView text = view(reader, R.id.recycler_read);
        assertEquals("第一章 暮鼓", text(reader, R.id.txt_fname));
        String body = ((TextView) row(text, 0, R.id.txt_read)).getText().toString();
        // The body is asserted to start with an eight-space indent, to separate paragraphs with a
        // blank line, and to contain no <p> tags.
        assertTrue(body, body.startsWith("        ") && body.contains("\n\n") && !body.contains("<p>"));
        // The reader's clock shows two-digit hours and minutes.
        assertTrue(text(reader, R.id.clock).matches("\\d\\d:\\d\\d"));
        assertEquals(45, ((ProgressBar) view(reader, R.id.pgb_battery)).getProgress());

        // Drags until the reader starts another activity, at most six times; each short chapter
        // fits the screen, so each drag asks for the next one.
        for (int i = 0; i < 6 && shadowOf(reader).peekNextStartedActivity() == null; i++) {
            swipe(text, 300);                              // the chapters fit the screen: on to the next
            settle();
        }
        // The three free chapters are loaded; the attempt at locked chapter 4 started the login
        // screen.
        assertEquals(3, text.getAdapter().getItemCount());
        assertEquals("第二章 西市", textOf(text, 1, R.id.txt_name));
        started(reader, LoginActivity.class);        // chapter 4 is locked

        tapMiddle(text);                                   // the menu
        // The recharge entry answers a logged-out user with the login toast; logged in, the later
        // test sees it open recharge.
        popup(R.id.txt_cz).performClick();
        assertEquals("请先登录", lastToast());
        popup(R.id.txt_ml).performClick();
        Intent open = started(reader, DirectoryActivity.class);
        // The catalog is opened with workType "20".
        assertEquals("20", open.getStringExtra("workType"));
        final DirectoryActivity dir = launch(DirectoryActivity.class, open);
        final RecyclerView list = view(dir, R.id.recycler_directoy);
        waitFor("the chapters", () -> list.getChildCount() == 5);
        // Row 3 is locked chapter 4 and needs login; row 1, free chapter 2, opens a new reader and
        // the old one finishes.
        tapRow(list, 3);
        started(dir, LoginActivity.class);
        tapRow(list, 1);
        ReadFictionActivity second = follow(dir, ReadFictionActivity.class);
        assertEquals("第二章 西市", text(second, R.id.txt_fname));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void novelReaderPagesToBothEnds() {
        // Row 2 is the novel with four free chapters.
        final ReadFictionActivity reader = fictionReader(fictionDetails(start(), 2));   // four free chapters
        final RecyclerView text = view(reader, R.id.recycler_read);
        // The port is kept so the server can come back on it; with the server stopped, the
        // next-chapter load fails with a network-error toast, and the loop below shows paging
        // still works afterwards.
        int port = server.port();                          // a failed load leaves paging on
        server.stop();
        swipe(text, 300);
        waitToast("网络错误");
        // The field is replaced so later calls in this test reach the new server.
        server = StubServer.start(port);
        // Each step waits for exactly one more chapter, and stops once the list can scroll forward
        // or after six tries.
        for (int i = 0; i < 6 && !text.canScrollVertically(1); i++) {
            final int n = text.getAdapter().getItemCount();
            swipe(text, 300);
            waitFor("the next chapter", () -> text.getAdapter().getItemCount() == n + 1);
        }
        // Dragging back at the top of chapter 1 gives the first-page toast.
        swipe(text, -600);
        assertEquals("已经是第一页啦", lastToast());
        // Reaches the bottom, then one more drag there gives the last-chapter toast and the count
        // stays at 4.
        for (int i = 0; i < 5 && text.canScrollVertically(1); i++) {
            swipe(text, 600);
        }
        swipe(text, 600);
        settle();
        assertEquals("已经是最后一章了", lastToast());
        assertEquals(4, text.getAdapter().getItemCount());
    }

    // ---- novel: buy with coins, then auto-buy; the previous chapter ----

    @Test
    public void buyingALockedNovelChapterShowsItsText() {
        MainActivity main = start();
        logIn(main);
        // Row 3 is the novel whose chapter 1 is free and whose chapter 2 costs 5 coins.
        final ReadFictionActivity reader = fictionReader(fictionDetails(main, 3));
        final RecyclerView text = view(reader, R.id.recycler_read);
        // One drag past free chapter 1 adds locked chapter 2 as row 1, showing its pay layout.
        swipe(text, 300);
        waitFor("chapter 2", () -> text.getAdapter().getItemCount() == 2 && text.getChildCount() == 2);
        assertTrue(row(text, 1, R.id.layout_pay).isShown());
        assertEquals("5 金币", ((TextView) row(text, 1, R.id.read_money)).getText().toString());
        assertEquals("500 金币", ((TextView) row(text, 1, R.id.user_money)).getText().toString());

        // Paying fills the chapter text, hides the pay layout, and leaves 500 - 5 = 495.
        tapChild(text, 1, R.id.txt_pay);
        waitFor("its text", () -> !textOf(text, 1, R.id.txt_read).isEmpty());
        assertFalse(row(text, 1, R.id.layout_pay).isShown());
        assertEquals(495, server.gold(PHONE));

        tapMiddle(text);
        // Logged in, the recharge entry opens the recharge screen instead of a toast.
        popup(R.id.txt_cz).performClick();
        started(reader, RechargeActivity.class);
        popup(R.id.txt_ml).performClick();
        final DirectoryActivity dir = follow(reader, DirectoryActivity.class);
        final RecyclerView list = view(dir, R.id.recycler_directoy);
        waitFor("the chapters", () -> list.getChildCount() == 3);
        // Auto-buy was left on, so opening chapter 3 takes another 5 coins: 495 - 5 = 490.
        tapRow(list, 2);                                   // chapter 3: bought on opening (auto-buy is on)
        final ReadFictionActivity third = follow(dir, ReadFictionActivity.class);
        assertEquals("第三章 登陆", text(third, R.id.txt_fname));
        assertEquals(490, server.gold(PHONE));
        final RecyclerView text3 = view(third, R.id.recycler_read);
        swipe(text3, 300);                                 // fits the screen: both ends
        // The drag loads chapter 2 above chapter 3, so position 0 becomes chapter 2.
        waitFor("chapter 2 above", () -> text3.getAdapter().getItemCount() == 2);
        settle();
        assertEquals("第二章 信号", ((TextView) row(text3, 0, R.id.txt_name)).getText().toString());
    }

    // ---- reading settings ----

    @Test
    public void readingSettingsAreKeptAndAppliedOnReopening() {
        FictionsDetailsActivity details = fictionDetails(start(), 0);
        ReadFictionActivity reader = fictionReader(details);
        tapMiddle(view(reader, R.id.recycler_read));
        // Three steps down end at 15, so the size started at 18 with steps of one.
        for (int i = 0; i < 3; i++) {
            popup(R.id.txt_minus).performClick();
        }
        assertEquals("15", ((TextView) popup(R.id.txt_size)).getText().toString());
        // A fourth step below 15 is refused with a toast and the size stays 15.
        popup(R.id.txt_minus).performClick();
        assertEquals("请保持较大字体", lastToast());
        // Size goes back up to 16; then the txt3 background, night mode, and a brightness of 100
        // are chosen.
        popup(R.id.txt_add).performClick();
        popup(R.id.txt3).performClick();
        popup(R.id.image_night).performClick();
        ((SeekBar) popup(R.id.seekbar)).setProgress(100);
        // Leaving through the back icon finishes the reader; settle() lets the save finish before
        // the database is read.
        popup(R.id.image_back).performClick();
        assertTrue(reader.isFinishing());
        settle();

        ReadSettingData saved = new DbManager().getSetting();
        assertEquals(16, saved.getTxtSize());
        assertEquals(AppConfig.yellow, saved.getBgColor());
        assertEquals(1, saved.getNight());
        assertEquals(100, saved.getProGress());

        ReadFictionActivity again = fictionReader(details);
        RecyclerView text = view(again, R.id.recycler_read);
        // The stored size 16 comes back as a 32-pixel text size, and brightness 100 becomes
        // 100/255 of the window's range.
        assertEquals(32f, ((TextView) row(text, 0, R.id.txt_read)).getTextSize(), 0.1f);
        assertEquals(100 / 255f, again.getWindow().getAttributes().screenBrightness, 0.001f);
        // Night mode overrides the chosen background with the black one.
        assertEquals(color(R.color.black_bg), ((ColorDrawable) row(text, 0, R.id.item_view).getBackground()).getColor());
        tapMiddle(text);
        assertEquals("16", ((TextView) popup(R.id.txt_size)).getText().toString());
        popup(R.id.image_night).performClick();            // night off: the chosen background returns
        settle();
        assertEquals(color(R.color.yellow_bg), ((ColorDrawable) row(text, 0, R.id.item_view).getBackground()).getColor());
    }

    // ---- helpers ----

    /** The demo account logs in through the Mine tab, back to home. */
    private void logIn(MainActivity main) {
        login(main, PHONE, PWD);
        view(main, R.id.layout_nove).performClick();
    }

    private ComicDetailsActivity comicDetails(MainActivity main) {
        // Taps the first home row, which opens comic 1's details, and waits until its name is
        // filled.
        final RecyclerView list = view(main, R.id.reference_item_recycler);
        waitFor("the home sections", () -> list.getChildCount() > 0);
        tapRow(list, 0);
        final ComicDetailsActivity details = follow(main, ComicDetailsActivity.class);
        waitFor("the comic details", () -> !text(details, R.id.txt_name).isEmpty());
        return details;
    }

    private FictionsDetailsActivity fictionDetails(MainActivity main, int row) {
        // The home sections are awaited before switching to the novels screen; the wait below
        // needs more rows than the index tapped.
        waitFor("the home sections", () -> ((RecyclerView) view(main, R.id.reference_item_recycler)).getChildCount() > 0);
        view(main, R.id.xiaoshuo_layout).performClick();
        FictionsActivity fictions = follow(main, FictionsActivity.class);
        final RecyclerView list = view(fictions, R.id.reference_item_recycler);
        waitFor("the novel sections", () -> list.getChildCount() > row);
        tapRow(list, row);
        final FictionsDetailsActivity details = follow(fictions, FictionsDetailsActivity.class);
        waitFor("the novel details", () -> !text(details, R.id.txt_name).isEmpty());
        return details;
    }

    private ReadFictionActivity fictionReader(FictionsDetailsActivity details) {
        view(details, R.id.txt_read).performClick();
        ReadFictionActivity reader = follow(details, ReadFictionActivity.class);
        final RecyclerView text = view(reader, R.id.recycler_read);
        // Waits for at least one row of chapter text before returning.
        waitFor("the chapter text", () -> text.getChildCount() > 0);
        return reader;
    }

    private DirectoryActivity directory(Activity from, int button) {
        view(from, button).performClick();
        final DirectoryActivity dir = follow(from, DirectoryActivity.class);
        final RecyclerView list = view(dir, R.id.recycler_directoy);
        // Exactly five rows are required, so this helper fits catalogs of five chapters.
        waitFor("the chapters", () -> list.getChildCount() == 5);
        return dir;
    }

    private static <V extends View> V row(RecyclerView list, int position, int id) {
        // Throws NullPointerException if the position has no laid-out holder; textOf returns ""
        // instead, so it can be polled in waitFor.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String textOf(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    /** A view in one of the windows on screen (the novel reader's menu is two popups). */
    private static View popup(int id) {
        // Windows are searched last-added first, so a view in the topmost popup wins, and views
        // that are not shown are skipped.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no view " + id + " on screen");
    }

    /** A finger drags the list by dy pixels (dy > 0 moves on toward the end) and rests before lifting. */
    private void swipe(RecyclerView list, int dy) {
        // A forward drag starts at 95% of the height and a backward one at 5%, so the whole dy
        // stays inside the list; for a height of 1000 and dy 600, y goes from 950 to 350.
        float x = list.getWidth() / 2f, y = dy > 0 ? list.getHeight() * 0.95f : list.getHeight() * 0.05f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms apart, each covering a tenth of dy.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        }
        // The move held at the end 800 ms later makes the lift seem still, so no fling adds
        // distance beyond dy.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y - dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes on toward the end until the list holds the given number of items. */
    private void scrollToEnd(final RecyclerView list, final int count) {
        // Up to 20 drags of 900 pixels until the count is reached; the exact assert fails if a
        // drag overshot it, then the list is dragged to its bottom.
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() < count; i++) {
            swipe(list, 900);
            settle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
        for (int i = 0; i < 5 && list.canScrollVertically(1); i++) {
            swipe(list, 900);
        }
    }

    /** A finger taps the text on screen (the novel reader opens its menu). */
    private static void tapMiddle(RecyclerView list) {
        View top = list.getChildAt(0);
        // The tap is at the middle of the first row's visible part; for a top of -200, a bottom of
        // 700 and a list height of 1000, y = (0 + 700) / 2 = 350.
        tapAt(list, list.getWidth() / 2, (Math.max(top.getTop(), 0) + Math.min(top.getBottom(), list.getHeight())) / 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger taps a child view of a row; nothing is idled, so a second tap can follow at once. */
    private static void tapChild(RecyclerView list, int position, int id) {
        View child = row(list, position, id);
        // The child's bounds are turned into list coordinates so the tap lands on its centre.
        Rect r = new Rect(0, 0, child.getWidth(), child.getHeight());
        list.offsetDescendantRectToMyCoords(child, r);
        tapAt(list, r.centerX(), r.centerY());
    }

    private static void tapAt(RecyclerView list, int x, int y) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 50 ms apart read as a tap, not a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
