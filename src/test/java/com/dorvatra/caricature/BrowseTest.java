/*
 * Robolectric tests that drive the app's browse screens against a local stub server and check what
 * each screen renders and which screen it opens next. Each test starts from home(), taps a header
 * shortcut, takes the activity that tap started with follow(), waits on the data the server
 * replies with, then asserts on row texts, toasts and the "wrokId" extra of the started details
 * screen. The helpers read screens without caring about layout depth: list() and page() find lists
 * and fragment roots, names() joins the texts of the rows on screen, and count() tallies the calls
 * the server received. The tests that stop the shared server check the error view, the failed-page
 * footer and the "网络错误" toast.
 */
package com.dorvatra.caricature;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvatra.caricature.view.activity.CaricatureActivity;
import com.dorvatra.caricature.view.activity.CategoryActivity;
import com.dorvatra.caricature.view.activity.ClassificationActivity;
import com.dorvatra.caricature.view.activity.ComicDetailsActivity;
import com.dorvatra.caricature.view.activity.CommentInnerActivity;
import com.dorvatra.caricature.view.activity.FictionsActivity;
import com.dorvatra.caricature.view.activity.FictionsDetailsActivity;
import com.dorvatra.caricature.view.activity.HeatCommentActivity;
import com.dorvatra.caricature.view.activity.MainActivity;
import com.dorvatra.caricature.view.activity.RankingActivity;
import com.dorvatra.caricature.view.activity.SearchActivity;
import com.dorvatra.caricature.view.fragment.ClassifyComicFragment;
import com.dorvatra.caricature.view.fragment.ClassifyFictionFragment;
import com.dorvatra.caricature.view.fragment.RankingComicFragment;
import com.dorvatra.caricature.view.fragment.RankingFictionFragment;
import com.dorvatra.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comic and fiction channels, a section's "more" list, browse by category,
 * rankings, search with its local history, hot comments.
 */
public class BrowseTest extends AppTestBase {

    /** The app's start, with the home tab's sections arrived (its header shortcuts are then live). */
    private MainActivity home() {
        final MainActivity main = start();
        // The home tab's first section title is the sign that its reply is in, so tests that click
        // shortcuts after home() act on a filled screen.
        waitFor("the home sections", () -> "精品推荐".equals(text(main, R.id.reference_item_title)));
        return main;
    }

    /**
     * Fixes the return type to RecyclerView so callers can use getAdapter() and scrolling without
     * a cast at each call.
     */
    private static RecyclerView list(Activity a, int id) {
        return view(a, id);
    }

    @Test
    public void comicChannelShowsSectionsAndOpensComicDetails() {
        MainActivity main = home();
        view(main, R.id.manhua_layout).performClick();
        final CaricatureActivity channel = follow(main, CaricatureActivity.class);
        waitFor("the channel's sections", () -> "精品推荐".equals(text(channel, R.id.reference_item_title)));
        assertEquals("人气佳作", text(channel, R.id.txt_title));
        assertEquals("龙脉少年", text(channel, R.id.txt_novel_name));
        assertEquals(6, list(channel, R.id.reference_item_recycler).getAdapter().getItemCount());
        // The banner widget's first child is its ViewPager; the stub's banner reply gives it three
        // pages.
        ViewPager banner = (ViewPager) ((ViewGroup) view(channel, R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // Page 0 of the banner carries work 1, so its tap starts comic details with "1".
        banner.getChildAt(0).performClick();
        assertEquals("1", follow(channel, ComicDetailsActivity.class).getIntent().getStringExtra("wrokId"));
        // Row 1 of the first section holds work 2; row indexes here count from 0.
        tapRow(list(channel, R.id.reference_item_recycler), 1);
        assertEquals("2", follow(channel, ComicDetailsActivity.class).getIntent().getStringExtra("wrokId"));
    }

    /**
     * Opens the novel channel from home and waits on its first section title; the more-list and
     * failure tests both start here.
     */
    private FictionsActivity fictionChannel(MainActivity main) {
        view(main, R.id.xiaoshuo_layout).performClick();
        final FictionsActivity channel = follow(main, FictionsActivity.class);
        waitFor("the channel's sections", () -> "编辑推荐".equals(text(channel, R.id.reference_item_title)));
        return channel;
    }

    @Test
    public void fictionChannelShowsSectionsAndOpensFictionDetails() {
        FictionsActivity channel = fictionChannel(home());
        assertEquals("精品力作", text(channel, R.id.txt_title));
        assertEquals("长安夜话", text(channel, R.id.txt_novel_name));
        tapRow(list(channel, R.id.reference_item_recycler), 2);
        assertEquals("9", follow(channel, FictionsDetailsActivity.class).getIntent().getStringExtra("wrokId"));
    }

    @Test
    public void aChannelWithoutNetworkShowsTheErrorViewAndItsTapReloads() {
        MainActivity main = home();
        // The port is kept so the restarted server listens where the app already sends its
        // requests.
        int port = server.port();
        server.stop();
        view(main, R.id.xiaoshuo_layout).performClick();
        final FictionsActivity channel = follow(main, FictionsActivity.class);
        waitFor("the error view", () -> "网络崩溃了~".equals(text(channel, R.id.txt_state)));
        assertEquals(View.VISIBLE, view(channel, R.id.layout_no_find).getVisibility());
        // Restarting before the tap means the reload that the error view's click triggers reaches
        // a live server.
        server = StubServer.start(port);
        view(channel, R.id.layout_no_find).performClick();
        // the sections' reply fills the list, the banner's hides the error view
        waitFor("the sections and the banner", () -> "编辑推荐".equals(text(channel, R.id.reference_item_title))
                && view(channel, R.id.layout_no_find).getVisibility() == View.GONE);
    }

    @Test
    public void moreListPagesToItsEndRefreshesAndOpensDetails() {
        FictionsActivity channel = fictionChannel(home());
        // txt_more2 is the "more" link of the section titled 新书速递, as the next assertion checks.
        view(channel, R.id.txt_more2).performClick();
        final CategoryActivity more = follow(channel, CategoryActivity.class);
        assertEquals("新书速递", text(more, R.id.txt_title));
        final RecyclerView rows = list(more, R.id.recycler_view);
        // six works; scrolled to the bottom, the empty page 2 ends the list
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 7);
        // Scrolling to the last row (index 6 of 7) is what makes the list ask for page 2.
        rows.scrollToPosition(6);
        waitFor("the end of the list", () -> rows.findViewById(R.id.load_more_load_end_view) != null
                && rows.findViewById(R.id.load_more_load_end_view).isShown());
        assertEquals(7, rows.getAdapter().getItemCount());
        // Two calls are page 1 and the empty page 2; no third request follows the end footer.
        assertEquals(2, count("api/fiction/more"));
        rows.scrollToPosition(0);
        // The scroll back lays out its rows only after the main looper runs, so the view holder at
        // position 0 is read after settle().
        settle();
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_name);
        assertEquals("密室之谜", first.getText().toString());
        // pull to refresh reloads page 1
        SwipeRefreshLayout swipe = view(more, R.id.swipe_layout);
        pull(swipe);
        // The third call is the refresh's page 1; the wait also needs the spinner stopped, so the
        // reply has been handled before the tap.
        waitFor("the refresh", () -> count("api/fiction/more") == 3 && !swipe.isRefreshing());
        tapRow(rows, 1);
        assertEquals("10", follow(more, FictionsDetailsActivity.class).getIntent().getStringExtra("wrokId"));
    }

    /**
     * Counts entries of server.calls() equal to the path; a recorded call with anything else
     * appended is not counted.
     */
    private int count(String path) {
        int n = 0;
        for (String c : server.calls()) {
            if (c.equals(path)) n++;
        }
        return n;
    }

    /**
     * A finger dragging the list down from its top; the layout then spins and, once its spinner
     * animation ends, calls its refresh listener (the animation end does not come under Robolectric,
     * so the listener the layout holds is called here).
     */
    private void pull(SwipeRefreshLayout v) {
        // All events share one down time, which marks them as a single gesture to the layout.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        // Ten moves 20 ms apart, each 60 px lower, take the finger from y 20 to y 620, a 600 px
        // pull; the assertion below confirms the layout entered refreshing.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 20 + i * 60, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 620, 0));
        assertTrue(v.isRefreshing());
        // mListener is the support layout's private field name; if that field were renamed the
        // reflective read would fail rather than skip the refresh.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(v, "mListener").onRefresh();
    }

    /** The root view of the category screen's page of this class. */
    private static View page(FragmentActivity a, Class<?> cls) {
        // Returns the first attached fragment of the class; on no match it fails with the class's
        // simple name in the message.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /** The texts of the views with this id in the list's rows on screen, in order. */
    private static String names(RecyclerView rows, int id) {
        List<String> l = new ArrayList<>();
        // Only children laid out on screen are read, not every adapter item; rows without the id,
        // such as footers, are skipped, so rows A, B and a footer give "A,B" and an empty list
        // gives "".
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(id);
            if (t != null) l.add(t.getText().toString());
        }
        return String.join(",", l);
    }

    @Test
    public void categoriesOpenOnTheGivenTypeAndFiltersChangeTheList() {
        MainActivity main = home();
        view(main, R.id.classification_layout).performClick();
        ClassificationActivity screen = follow(main, ClassificationActivity.class);
        // The classification screen opens on page 1, the comic page, without any tab tap.
        assertEquals(1, ((ViewPager) view(screen, R.id.view_pager)).getCurrentItem());
        final View comic = page(screen, ClassifyComicFragment.class);
        final RecyclerView works = comic.findViewById(R.id.recycler_comic);
        final RecyclerView types = comic.findViewById(R.id.recycler_type);
        // Six type rows and six works in the default order mark both replies as handled.
        waitFor("types and works", () -> types.getChildCount() == 6
                && "龙脉少年,星海恋曲,机甲纪元,江湖夜雨,猫咪侦探社,幽灵学园".equals(names(works, R.id.txt_works)));
        // The finished-state filter narrows the six works to the two in the stub data that are
        // marked finished.
        comic.findViewById(R.id.rl_wanjie).performClick();
        waitFor("finished works", () -> "星海恋曲,猫咪侦探社".equals(names(works, R.id.txt_works)));
        comic.findViewById(R.id.rl_all_state).performClick();
        waitFor("all works", () -> names(works, R.id.txt_works).split(",").length == 6);
        // The update order sorts the same six differently, so this wait can only pass after the
        // new reply.
        comic.findViewById(R.id.rl_new).performClick();
        waitFor("works by update", () -> "龙脉少年,机甲纪元,幽灵学园,江湖夜雨,星海恋曲,猫咪侦探社".equals(names(works, R.id.txt_works)));
        // Type row 5 leaves a single work, whose id 6 the details screen then receives.
        tapRow(types, 5);
        waitFor("one type", () -> "幽灵学园".equals(names(works, R.id.txt_works)));
        tapRow(works, 0);
        assertEquals("6", follow(screen, ComicDetailsActivity.class).getIntent().getStringExtra("wrokId"));
    }

    @Test
    public void novelCategoriesFilterAndAFailedQueryShowsTheToast() {
        MainActivity main = home();
        view(main, R.id.classification_layout).performClick();
        ClassificationActivity screen = follow(main, ClassificationActivity.class);
        ((ViewGroup) view(screen, R.id.segment_tablayout)).getChildAt(0).performClick();
        assertEquals(0, ((ViewPager) view(screen, R.id.view_pager)).getCurrentItem());
        final View novel = page(screen, ClassifyFictionFragment.class);
        final RecyclerView works = novel.findViewById(R.id.recycler_fiction);
        waitFor("the novels", () -> names(works, R.id.txt_name).startsWith("长安夜话,都市逆袭,仙途漫漫"));
        novel.findViewById(R.id.rl_mianfei).performClick();
        waitFor("free novels", () -> "仙途漫漫,青春不散场".equals(names(works, R.id.txt_name)));
        // With the server stopped the paid filter's request fails, and the list must keep the free
        // filter's two rows.
        server.stop();
        novel.findViewById(R.id.rl_fufei).performClick();
        waitFor("the toast", () -> "网络错误".equals(lastToast()));
        assertEquals("仙途漫漫,青春不散场", names(works, R.id.txt_name));
    }

    @Test
    public void rankingsShowFiveOrdersPerTypeAndOpenDetailsExceptForGifts() {
        MainActivity main = home();
        view(main, R.id.rankings_layout).performClick();
        RankingActivity screen = follow(main, RankingActivity.class);
        assertEquals(1, ((ViewPager) view(screen, R.id.view_pager)).getCurrentItem());
        final View comic = page(screen, RankingComicFragment.class);
        final RecyclerView rows = comic.findViewById(R.id.recycler_ranking);
        waitFor("by heat", () -> names(rows, R.id.txt_name).startsWith("龙脉少年,星海恋曲,机甲纪元"));
        // Each entry pairs a resource id name with the leading names that order shows;
        // getIdentifier turns the name into its id at run time.
        String[][] orders = {{"rl_sales", "龙脉少年,机甲纪元,江湖夜雨"}, {"rl_new", "龙脉少年,机甲纪元,幽灵学园"},
                {"rl_end", "星海恋曲,猫咪侦探社"}, {"rl_reward", "龙脉少年,星海恋曲,江湖夜雨"}};
        // each order differs from the one before it, so each wait holds only once its own reply is in
        for (final String[] o : orders) {
            comic.findViewById(screen.getResources().getIdentifier(o[0], "id", screen.getPackageName())).performClick();
            waitFor(o[0], () -> names(rows, R.id.txt_name).startsWith(o[1]));
        }
        // The last order clicked is the gift (reward) order, where a row tap starts no activity.
        tapRow(rows, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
        comic.findViewById(R.id.rl_end).performClick();
        waitFor("finished", () -> names(rows, R.id.txt_name).equals("星海恋曲,猫咪侦探社"));
        tapRow(rows, 0);
        assertEquals("2", follow(screen, ComicDetailsActivity.class).getIntent().getStringExtra("wrokId"));
        // 16 comics: ten, then at the bottom the next six and the end footer, and no more pages asked for
        server.copyWork("1", 10);
        comic.findViewById(R.id.rl_heat).performClick();
        // Eleven items are ten comics and the load-more footer.
        waitFor("page 1 and the load-more footer", () -> rows.getAdapter().getItemCount() == 11);
        rows.scrollToPosition(10);
        // Seventeen items are all 16 comics and the end footer.
        waitFor("page 2", () -> rows.getAdapter().getItemCount() == 17);
        // The count taken before scrolling to the footer must not grow, proving the end footer
        // asks for no further page.
        int asked = count("api/rank/list");
        rows.scrollToPosition(16);
        settle();
        // The footer's first child holds its text; position 16 is the item after the 16 comics.
        assertEquals("没有更多了", ((TextView) ((ViewGroup) rows.findViewHolderForAdapterPosition(16).itemView).getChildAt(0)).getText().toString());
        assertEquals(asked, count("api/rank/list"));

        ((ViewGroup) view(screen, R.id.segment_tablayout)).getChildAt(0).performClick();
        final RecyclerView novels = page(screen, RankingFictionFragment.class).findViewById(R.id.recycler_ranking);
        waitFor("novels by heat", () -> names(novels, R.id.txt_name).startsWith("长安夜话,都市逆袭"));
        assertTrue(names(novels, R.id.txt_type).startsWith("历史,都市"));
        tapRow(novels, 1);
        assertEquals("8", follow(screen, FictionsDetailsActivity.class).getIntent().getStringExtra("wrokId"));
    }

    /** Types the keyword into the search screen's field and taps the search icon. */
    private static void search(SearchActivity s, String key) {
        focus(s).setText(key);
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame
        view(s, R.id.image_search).performClick();
    }

    /**
     * Both calls are needed: the view takes focus and the shadow makes the activity report the
     * field as its current focus.
     */
    private static EditText focus(SearchActivity s) {
        EditText edit = view(s, R.id.edit_search);
        edit.requestFocus();
        shadowOf(s).setCurrentFocus(edit);   // Robolectric keeps the activity's focus apart
        return edit;
    }

    @Test
    public void searchFindsComicsAndItsHistorySearchesAgain() {
        MainActivity main = home();
        view(main, R.id.image_search).performClick();
        final SearchActivity first = follow(main, SearchActivity.class);
        assertEquals("暂无搜索历史", text(first, R.id.txt_history));
        // Ten copies of work 1 make eleven matches for "龙", one more than a page.
        server.copyWork("1", 10);
        search(first, "龙");
        final RecyclerView found = list(first, R.id.recycler_works);
        waitFor("the results", () -> names(found, R.id.txt_works).startsWith("龙脉少年,龙脉少年1,龙脉少年2"));
        assertEquals("龙", text(first, R.id.txt_search_content));
        // ten on page 1; at the bottom page 2 brings the eleventh, then the end footer
        found.scrollToPosition(10);
        // Twelve items are the eleven matches and the end footer.
        waitFor("page 2", () -> found.getAdapter().getItemCount() == 12);
        found.scrollToPosition(11);
        settle();
        // The last two shown rows are the tenth copy and the one before it, so page 2 appended
        // after page 1.
        assertTrue(names(found, R.id.txt_works).endsWith("龙脉少年9,龙脉少年10"));
        found.scrollToPosition(0);
        settle();
        tapRow(found, 0);
        assertEquals("1", follow(first, ComicDetailsActivity.class).getIntent().getStringExtra("wrokId"));

        // A second search screen opened from home reads the stored comic history.
        view(main, R.id.image_search).performClick();
        SearchActivity again = follow(main, SearchActivity.class);
        assertEquals("漫画搜索历史", text(again, R.id.txt_history));
        final RecyclerView rows = list(again, R.id.recycler_works);
        settle();
        // The history list shows the keyword searched before, in the same list view that later
        // holds results.
        assertEquals("龙", names(rows, R.id.txt_works_name));
        // Tapping the history row repeats that search, and its results replace the history rows in
        // place.
        tapRow(rows, 0);
        waitFor("the results again", () -> names(rows, R.id.txt_works).startsWith("龙脉少年,龙脉少年1"));
        // page 2 as well, before the next search
        rows.scrollToPosition(10);
        waitFor("page 2 again", () -> rows.getAdapter().getItemCount() == 12);
        // a keyword with no result after one with results: the message, and the old rows gone
        search(again, "不存在");
        // The history area shown with no rows left means the empty reply cleared the earlier
        // results.
        waitFor("no result", () -> view(again, R.id.rl_history).isShown() && rows.getChildCount() == 0);
        assertEquals("没有找到你想看的作品哦！", text(again, R.id.txt_history));
    }

    @Test
    public void searchChecksTheKeywordShowsNoResultAndClearsOneTypesHistory() {
        MainActivity main = home();
        view(main, R.id.image_search).performClick();
        final SearchActivity comic = follow(main, SearchActivity.class);
        // An empty keyword is rejected with a toast before any request, so it is read without
        // waiting.
        search(comic, "");
        assertEquals("请输入搜索内容", lastToast());
        // This keyword is still stored in the comic history, which the last assertion of the test
        // reads back.
        search(comic, "不存在");
        waitFor("no result", () -> "没有找到你想看的作品哦！".equals(text(comic, R.id.txt_history)));

        view(main, R.id.xiaoshuo_layout).performClick();
        FictionsActivity channel = follow(main, FictionsActivity.class);
        view(channel, R.id.image_search).performClick();
        SearchActivity novel = follow(channel, SearchActivity.class);
        assertEquals("暂无搜索历史", text(novel, R.id.txt_history));
        EditText edit = focus(novel);
        edit.setText("长安");
        // The keyboard's search action starts the same search as the icon.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView found = list(novel, R.id.recycler_works);
        waitFor("the novel", () -> "长安夜话".equals(names(found, R.id.txt_name)));

        view(channel, R.id.image_search).performClick();
        SearchActivity novel2 = follow(channel, SearchActivity.class);
        assertEquals("小说搜索历史", text(novel2, R.id.txt_history));
        // The delete icon clears only the novel history and hides itself once the list is empty.
        view(novel2, R.id.image_delete).performClick();
        assertEquals("暂无搜索历史", text(novel2, R.id.txt_history));
        assertEquals(View.GONE, view(novel2, R.id.image_delete).getVisibility());

        view(main, R.id.image_search).performClick();
        SearchActivity comic2 = follow(main, SearchActivity.class);
        assertEquals("漫画搜索历史", text(comic2, R.id.txt_history));
        settle();
        // The comic history still holds the failed keyword, so clearing novels left comics
        // untouched.
        assertEquals("不存在", names(list(comic2, R.id.recycler_works), R.id.txt_works_name));
    }

    @Test
    public void hotCommentsListToTheirEndAndARowOpensItsReplies() {
        MainActivity main = home();
        view(main, R.id.buzz_layout).performClick();
        HeatCommentActivity screen = follow(main, HeatCommentActivity.class);
        assertEquals("漫画热评", text(screen, R.id.txt_title));
        final RecyclerView rows = list(screen, R.id.recycler_comment);
        waitFor("the comments", () -> names(rows, R.id.txt_work_name).startsWith("龙脉少年,星海恋曲,龙脉少年"));
        assertEquals("画风太棒了，追更中！", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_comment_content)).getText().toString());
        // five comments on one page: the end footer follows them
        assertEquals(6, rows.getAdapter().getItemCount());
        rows.scrollToPosition(5);
        settle();
        // Position 5 is the footer; its first child carries the end text.
        assertEquals("没有更多了", ((TextView) ((ViewGroup) rows.findViewHolderForAdapterPosition(5).itemView).getChildAt(0)).getText().toString());
        // Scrolling back to row 4 lays it out so tapRow can find it on screen.
        rows.scrollToPosition(4);
        settle();
        tapRow(rows, 4);
        CommentInnerActivity replies = follow(screen, CommentInnerActivity.class);
        final RecyclerView thread = list(replies, R.id.recycler_content);
        // The replies screen lists the comment itself first, then its one reply.
        waitFor("the comment and its reply", () -> "第一话就很燃，期待后续,同感，主角太帅了".equals(names(thread, R.id.txt_comment_content)));
    }

    @Test
    public void aServerFailureShowsTheToastOnTheMoreListAndTheHotComments() {
        MainActivity main = home();
        FictionsActivity channel = fictionChannel(main);
        // txt_more is the other section's "more" link, whose first page also gives seven items.
        view(channel, R.id.txt_more).performClick();
        final CategoryActivity more = follow(channel, CategoryActivity.class);
        final RecyclerView rows = list(more, R.id.recycler_view);
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 7);
        // Stopping after page 1 makes only the page 2 request fail.
        server.stop();
        rows.scrollToPosition(6);
        waitFor("the failed page", () -> rows.findViewById(R.id.load_more_load_fail_view) != null
                && rows.findViewById(R.id.load_more_load_fail_view).isShown());
        assertEquals("网络错误", lastToast());

        // Clearing recorded toasts makes the next lastToast() come only from the hot comments
        // screen.
        ShadowToast.reset();
        view(main, R.id.buzz_layout).performClick();
        follow(main, HeatCommentActivity.class);
        waitFor("the toast", () -> "网络错误".equals(lastToast()));
    }
}
