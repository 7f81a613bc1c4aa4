/*
 * Robolectric tests that drive the comic and novel details screens and the comment screens through
 * their real views. They check the text each screen shows against the stub server's demo data, and
 * the server calls each action makes. Every test begins with start(), reaches a details screen
 * through comic or novel, and, where an action needs an account, logs in and opens the screen
 * again so it loads as the logged-in user. Taps become clicks or synthetic touches followed by
 * running the main looper. Since data arrives asynchronously, the wait helpers poll with frame
 * until a list has laid out the expected rows.
 */
package com.dorvatra.caricature;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvatra.caricature.view.activity.ComicDetails2Activity;
import com.dorvatra.caricature.view.activity.ComicDetailsActivity;
import com.dorvatra.caricature.view.activity.CommentActivity;
import com.dorvatra.caricature.view.activity.CommentInnerActivity;
import com.dorvatra.caricature.view.activity.DirectoryActivity;
import com.dorvatra.caricature.view.activity.FictionsActivity;
import com.dorvatra.caricature.view.activity.FictionsDetails2Activity;
import com.dorvatra.caricature.view.activity.FictionsDetailsActivity;
import com.dorvatra.caricature.view.activity.MainActivity;
import com.dorvatra.caricature.view.activity.ReadComicActivity;
import com.dorvatra.caricature.view.activity.ReadFictionActivity;
import com.dorvatra.factory.entity.ChapterData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comic and novel details, the bookcase toggle, rating, gifts, likes, all comments,
 * posting a comment and replies. The home tab's first section opens comic 1 (龙脉少年: 3 comments, the
 * newest first; 2 gift records; on the demo user's shelf); the novel channel's large card opens novel 7.
 */
public class DetailsTest extends AppTestBase {

    // ---- the details screens ----

    @Test
    public void comicDetailsShowTheWorkAndOpenItsPages() {
        // Row 0 of the home tab's first section is comic 1; loaded returns only once its name is
        // shown, so the text checks below do not race the details request.
        ComicDetailsActivity d = comic(start(), 0);
        assertEquals("龙脉少年", text(d, R.id.txt_name));
        assertEquals("青山", text(d, R.id.txt_author));
        assertEquals("128万", text(d, R.id.txt_follow));
        assertEquals("9.0分", text(d, R.id.txt_point));
        assertEquals(3, ((RecyclerView) view(d, R.id.recycler_label)).getAdapter().getItemCount());
        assertTrue(hasText(view(d, R.id.txt_introduction), "少年林川意外唤醒体内沉睡的龙脉，从此踏上守护家园的冒险之路。"));
        assertEquals("3210", text(d, R.id.txt_collection_num));
        assertEquals("860", text(d, R.id.txt_reward_num));
        assertEquals("180", text(d, R.id.txt_score_num));
        assertEquals("开始阅读", text(d, R.id.txt_read));
        assertEquals("目录", text(d, R.id.txt_catalog));
        RecyclerView comments = view(d, R.id.recyclerview_comment);
        // Three comments fit on the details screen, so the "more" link stays hidden; the
        // all-comments test reaches eleven and clicks it.
        assertEquals(3, comments.getAdapter().getItemCount());
        assertEquals("剧情节奏把握得很好", rowText(comments, 0, R.id.txt_comment_content));
        assertEquals(View.GONE, view(d, R.id.txt_more).getVisibility());
        // The gift ranking fills from its own request, so the row is polled instead of read at
        // once.
        waitRow(view(d, R.id.recyclerview_ranking), 0, R.id.txt_poll_present, "送出 1个 蛋糕");   // the newest gift
        assertEquals(View.VISIBLE, view(d, R.id.rl_reward_bar).getVisibility());
        RecyclerView like = view(d, R.id.recyclerview_like);
        assertEquals(5, like.getAdapter().getItemCount());

        // Each click runs the looper before returning, so the intent it started can be read
        // straight after; order "1" is the first chapter.
        click(d, R.id.txt_read);
        assertEquals("1", started(d, ReadComicActivity.class).getStringExtra("order"));
        click(d, R.id.txt_catalog);
        // Comics pass work type "10" to the catalogue; the novel test below expects "20".
        assertEquals("10", started(d, DirectoryActivity.class).getStringExtra("workType"));
        click(d, R.id.rl_comment);
        assertEquals("1", started(d, CommentActivity.class).getStringExtra("wId"));
        // A comment's child views react only to touches, so tapChild sends a down and up at the
        // name's centre; the newest comment, listed first, has id "4".
        tapChild(comments, 0, R.id.txt_name);
        assertEquals("4", started(d, CommentInnerActivity.class).getStringExtra("cId"));

        // "You may also like" opens the other details screen, which closes this one, and back.
        tapRow(like, 0);
        // Opening a liked work from here finishes this screen, as the next assertion checks.
        ComicDetails2Activity d2 = loaded(follow(d, ComicDetails2Activity.class));
        assertTrue(d.isFinishing());
        assertEquals("星海恋曲", text(d2, R.id.txt_name));
        tapRow(view(d2, R.id.recyclerview_like), 0);
        // The other details screen's first liked work leads back to comic 1.
        assertEquals("龙脉少年", text(loaded(follow(d2, ComicDetailsActivity.class)), R.id.txt_name));
    }

    @Test
    public void novelDetailsShowTheWorkAndOpenTheReader() {
        // The novel channel's large card is novel 7.
        FictionsDetailsActivity d = novel(start());
        assertEquals("长安夜话", text(d, R.id.txt_name));
        assertEquals("历史", text(d, R.id.txt_type));
        assertEquals("245万", text(d, R.id.txt_follow));
        assertEquals("章节目录", text(d, R.id.txt_catalog));
        assertEquals(3, ((RecyclerView) view(d, R.id.recycler_label)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) view(d, R.id.recyclerview_comment)).getAdapter().getItemCount());

        click(d, R.id.txt_catalog);
        // Novels pass work type "20" to both the catalogue and the comment screen.
        assertEquals("20", started(d, DirectoryActivity.class).getStringExtra("workType"));
        click(d, R.id.rl_comment);
        assertEquals("20", started(d, CommentActivity.class).getStringExtra("wType"));
        click(d, R.id.txt_read);
        // The reader receives the chapter as a serialized ChapterData extra, the first chapter
        // here.
        ReadFictionActivity reader = follow(d, ReadFictionActivity.class);
        assertEquals("第一章 暮鼓", ((ChapterData) reader.getIntent().getSerializableExtra("intentRead")).getName());

        tapRow(view(d, R.id.recyclerview_like), 0);
        assertEquals("都市逆袭", text(loaded(follow(d, FictionsDetails2Activity.class)), R.id.txt_name));
    }

    // ---- bookcase toggle ----

    @Test
    public void bookcaseToggleNeedsLoginAndChangesTheShelf() {
        MainActivity main = start();
        ComicDetailsActivity d = comic(main, 0);
        // Logged out, the bookcase toggle only shows a toast; settle lets pending work finish so a
        // late request would still show in the zero count.
        click(d, R.id.ll_collection);
        settle();
        assertEquals("登录账号才能收藏哦！", lastToast());
        assertEquals(0, count("api/user/opt/collection"));

        // The open details were loaded logged out, so after logging in the comic is opened again.
        login(main, PHONE, PWD);
        d = comic(main, 0);
        // Comic 1 starts on the demo user's shelf, so the first toggle removes it: 3210 drops to
        // 3209 and the icon becomes shoucan.
        click(d, R.id.ll_collection);
        waitText(d, R.id.txt_collection_num, "3209");
        assertEquals(R.mipmap.shoucan, drawableRes(d, R.id.image_collection));
        RecyclerView shelf = comicShelf(main);
        // The shelf list fills asynchronously, so each poll lets a frame pass before looking for
        // the empty text.
        waitFor("an empty shelf", () -> {
            frame();
            return hasText(shelf, "暂无数据");
        });

        // The second toggle adds it back: 3209 returns to 3210 with the shouc1 icon.
        click(d, R.id.ll_collection);
        waitText(d, R.id.txt_collection_num, "3210");
        assertEquals(R.mipmap.shouc1, drawableRes(d, R.id.image_collection));
        // Going to the home tab and back through comicShelf shows the bookcase again, now listing
        // the comic.
        click(main, R.id.layout_nove);
        waitRow(comicShelf(main), 0, R.id.txt_name, "龙脉少年");
    }

    // ---- rating ----

    @Test
    public void ratingSendsTheStarsScoreOnce() {
        MainActivity main = start();
        ComicDetailsActivity d = comic(main, 0);
        click(d, R.id.ll_score);
        assertEquals("登录后才能评分哦！", lastToast());

        login(main, PHONE, PWD);
        d = comic(main, 0);
        click(d, R.id.ll_score);
        // The rating dialog is the latest dialog shown by the click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RatingBar stars = dialog.findViewById(R.id.ratinbar);
        TextView point = dialog.findViewById(R.id.txt_point);
        // The points label shows twice the stars: one star gives 2分, four give 8分.
        stars.setRating(0);                               // no stars is pushed back to one
        assertEquals(1f, stars.getRating(), 0.01f);
        assertEquals("2分", point.getText().toString());
        stars.setRating(4);
        assertEquals("8分", point.getText().toString());
        dialog.findViewById(R.id.txt_confirm).performClick();
        // Confirming four stars sends 8 points, so the score count goes from 180 to 188.
        waitText(d, R.id.txt_score_num, "188");
        assertEquals(R.mipmap.pingfen1, drawableRes(d, R.id.image_score));

        // A second rating is refused on the screen with a toast.
        click(d, R.id.ll_score);
        assertEquals("您已经评过分了哦！", lastToast());
        d.finish();
        // A freshly loaded screen still reads 188, so the score came from the server and not only
        // from the old screen.
        assertEquals("188", text(comic(main, 0), R.id.txt_score_num));   // the server kept the score
    }

    // ---- gifts ----

    @Test
    public void giftTakesCoinsAndRaisesTheCount() {
        MainActivity main = start();
        ComicDetailsActivity d = comic(main, 0);
        // Logged out, the reward button only shows the login toast.
        tapReward(d);
        assertEquals("登录后才能打赏哦！", lastToast());

        login(main, PHONE, PWD);
        d = comic(main, 0);
        Dialog dialog = openGifts(d);
        assertEquals("金币余额：500金币", ((TextView) dialog.findViewById(R.id.txt_golds)).getText().toString());
        // The gift grid holds four gifts.
        assertEquals(4, ((GridView) dialog.findViewById(R.id.gridView)).getCount());
        // give starts each amount at one, so one "+" makes two cakes: 100 coins, raising the
        // reward count 860 to 960 and dropping the balance 500 to 400.
        give(dialog, 2, 1);                               // two cakes, 50 coins each
        waitText(d, R.id.txt_reward_num, "960");
        assertEquals(400, server.gold(PHONE));
        assertEquals(R.mipmap.dasan3, drawableRes(d, R.id.image_reward));

        dialog = openGifts(d);
        assertEquals("金币余额：400金币", ((TextView) dialog.findViewById(R.id.txt_golds)).getText().toString());
        // Five sports cars cost 500 coins, more than the 400 left, so the server refuses and
        // neither balance nor count changes.
        give(dialog, 3, 4);                               // five sports cars, 100 coins each
        waitToast("金币不足，请先充值");
        assertEquals(400, server.gold(PHONE));
        assertEquals("960", text(d, R.id.txt_reward_num));
    }

    // ---- likes ----

    @Test
    public void likeNeedsLoginAndCountsOnce() {
        MainActivity main = start();
        ComicDetailsActivity d = comic(main, 0);
        // The like icon needs a touch, not a click; logged out it only toasts.
        tapChild(view(d, R.id.recyclerview_comment), 0, R.id.image_like);
        assertEquals("登录账号才能点赞哦！", lastToast());

        login(main, PHONE, PWD);
        d = comic(main, 0);
        RecyclerView comments = view(d, R.id.recyclerview_comment);
        // The first comment has 5 likes and shows 6 after the tap.
        tapChild(comments, 0, R.id.image_like);          // 剧情节奏把握得很好, 5 likes
        waitRow(comments, 0, R.id.txt_like_num, "6");
        assertEquals(R.mipmap.dianzan1, shadowOf(((ImageView) row(comments, 0, R.id.image_like)).getDrawable()).getCreatedFromResId());
        tapChild(comments, 0, R.id.image_like);
        assertEquals("你已经点过赞了哦！", lastToast());
        // The repeated like is refused locally, so only one like request reaches the server.
        assertEquals(1, count("api/user/like"));

        // All comments: the server kept the like; another comment is liked there.
        RecyclerView list = listed(comments(d), 3);
        assertEquals("6", rowText(list, 0, R.id.txt_like_num));
        tapChild(list, 0, R.id.image_like);
        assertEquals("你已经点过赞了哦！", lastToast());
        // Liking a different comment here is allowed and raises its 3 likes to 4, making two like
        // requests in all.
        tapChild(list, 1, R.id.image_like);              // 第一话就很燃, 3 likes
        waitRow(list, 1, R.id.txt_like_num, "4");
        assertEquals(2, count("api/user/like"));
    }

    // ---- all comments ----

    @Test
    public void allCommentsComePageByPageOrShowTheEmptyView() {
        MainActivity main = start();
        // Row 3 of the home section is comic 4, whose comment list is empty, so the list shows its
        // empty text.
        CommentActivity none = comments(comic(main, 3));                // comic 4 has no comments
        waitFor("the empty view", () -> {
            frame();
            return hasText(view(none, R.id.recycler_content), "暂无评论，快来抢沙发吧~");
        });

        login(main, PHONE, PWD);
        CommentActivity all = comments(comic(main, 0));
        RecyclerView list = listed(all, 3);
        // Eight posted comments plus the three existing ones make eleven; post waits until each
        // new one is on top.
        for (int i = 1; i <= 8; i++) {
            post(all, "第" + i + "条");
        }
        // Only ten arrive at first; scrolling to position 10 loads the next page, whose single row
        // is the oldest comment.
        listed(all, 10);                                  // a page holds 10; the 11th comes on scrolling
        list.scrollToPosition(10);
        listed(all, 11);
        assertEquals("画风太棒了，追更中！", rowText(list, 10, R.id.txt_comment_content));

        ComicDetailsActivity d = comic(main, 0);          // the details show 5 of them and "more"
        // rows counts only comment rows, so the footer or "more" row is left out of the five.
        assertEquals(5, rows(view(d, R.id.recyclerview_comment)));
        click(d, R.id.txt_more);
        assertEquals("1", started(d, CommentActivity.class).getStringExtra("wId"));
    }

    // ---- posting a comment ----

    @Test
    public void postingNeedsLoginAndTextAndTakesEmotions() {
        MainActivity main = start();
        CommentActivity all = comments(comic(main, 0));
        EditText input = view(all, R.id.bar_edit_text);
        // Text is present, so the login check is what stops this send, and no evaluate request is
        // made.
        input.setText("好看");
        click(all, R.id.bar_btn_send);
        assertEquals("登录账户后才能评论哦！", lastToast());
        assertEquals(0, count("api/user/evaluate"));

        login(main, PHONE, PWD);
        // Logged in but with empty text, the send is refused locally.
        input.setText("");
        click(all, R.id.bar_btn_send);
        assertEquals("请输入评论内容", lastToast());

        click(all, R.id.bar_emotion_btn);
        assertEquals(View.VISIBLE, view(all, R.id.ll_emotion_layout).getVisibility());
        // One frame lets the emotion pager lay out its first page, whose first grid is read below.
        frame();
        GridView emotions = (GridView) ((ViewGroup) view(all, R.id.vp_emotionview_layout)).getChildAt(0);
        String first = (String) emotions.getAdapter().getItem(0);
        input.setText("好看");
        // The cursor sits after the two characters, so emotions are inserted at the end of the
        // text.
        input.setSelection(2);
        emotions.performItemClick(null, 0, 0);
        emotions.performItemClick(null, 1, 1);
        // Two emotions are inserted, then the grid's last item deletes the whole last emotion,
        // leaving the text plus the first emotion only.
        emotions.performItemClick(null, emotions.getCount() - 1, 0);   // 删除 takes the whole last emotion
        assertEquals("好看" + first, input.getText().toString());
        all.onBackPressed();                               // back closes the panel first
        assertEquals(View.GONE, view(all, R.id.ll_emotion_layout).getVisibility());
        assertFalse(all.isFinishing());

        click(all, R.id.bar_btn_send);
        waitToast("评论成功");
        // The sent comment appears at the top of the list, and the input is cleared afterwards.
        waitRow(view(all, R.id.recycler_content), 0, R.id.txt_comment_content, "好看" + first);
        assertEquals("", input.getText().toString());
    }

    // ---- replies ----

    @Test
    public void repliesShowUnderTheCommentAndAnAvatarStartsAMention() {
        MainActivity main = start();
        login(main, PHONE, PWD);
        ComicDetailsActivity d = comic(main, 0);
        // Tapping the second comment's content opens its replies screen.
        tapChild(view(d, R.id.recyclerview_comment), 1, R.id.txt_comment_content);
        CommentInnerActivity inner = follow(d, CommentInnerActivity.class);
        // Two rows: the comment itself on top with its 3 likes, then its one reply.
        RecyclerView list = listed(inner, 2);
        assertEquals("第一话就很燃，期待后续", rowText(list, 0, R.id.txt_comment_content));
        assertEquals("3", rowText(list, 0, R.id.txt_like_num));
        assertEquals("同感，主角太帅了", rowText(list, 1, R.id.txt_comment_content));

        // Tapping a reply's avatar fills the input with "@漫画迷: " and puts the cursor after those
        // six characters.
        tapChild(list, 1, R.id.image_icon);
        EditText input = view(inner, R.id.bar_edit_text);
        assertEquals("@漫画迷: ", input.getText().toString());
        assertEquals(6, input.getSelectionStart());
        input.append("我也觉得");
        click(inner, R.id.bar_btn_send);
        waitToast("回复成功");
        // Replies are added at the end, so the new one is row 2, unlike comments, which come on
        // top.
        listed(inner, 3);
        assertEquals("@漫画迷: 我也觉得", rowText(list, 2, R.id.txt_comment_content));
    }

    // ---- bookcase toggle, rating, gifts and likes on the other three details screens (each has its own presenter) ----

    @Test
    public void theOtherDetailsScreensCollectRateGiveAndLikeToo() {
        MainActivity main = start();
        login(main, PHONE, PWD);
        ComicDetailsActivity c = comic(main, 0);
        // The second liked work on comic 1's screen is comic 3, shown by ComicDetails2Activity.
        tapRow(view(c, R.id.recyclerview_like), 1);
        act(loaded(follow(c, ComicDetails2Activity.class)), "1281", "134", "160", "5");    // comic 3
        FictionsDetailsActivity f = novel(main);
        // Novel 7 starts on the shelf, so the toggle lowers its collection count.
        act(f, "5619", "466", "1330", "3");                                                   // novel 7, on the shelf
        tapRow(view(f, R.id.recyclerview_like), 0);
        act(loaded(follow(f, FictionsDetails2Activity.class)), "3301", "306", "650", "7");  // novel 8
    }

    // ---- failures ----

    @Test
    public void withTheServerDownDetailsAndCommentsSayNetworkError() {
        MainActivity main = start();
        ComicDetailsActivity d = comic(main, 0);
        // The screen is already loaded; only the comment screen's request meets the stopped
        // server.
        server.stop();
        comments(d);
        waitToast("网络错误");
        // The next toast has the same text, so the count of shown toasts, not the text, tells that
        // a new one came.
        int toasts = ShadowToast.shownToastCount();
        d.finish();
        tapRow(view(main, R.id.reference_item_recycler), 0);
        ComicDetailsActivity down = follow(main, ComicDetailsActivity.class);
        waitFor("the toast", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("网络错误", lastToast());
        // With the details request failed, the loading picture stays and the content stays hidden.
        assertEquals(View.VISIBLE, view(down, R.id.image_loading).getVisibility());
        assertEquals(View.GONE, view(down, R.id.rl_content).getVisibility());
    }

    // ---- helpers ----

    /** The home tab's first section, the given row. */
    private ComicDetailsActivity comic(MainActivity main, int row) {
        // Switch to the home tab and wait until its sections list has items; frame then lays out
        // the rows so tapRow finds them.
        click(main, R.id.layout_nove);
        waitFor("the home sections", () -> {
            RecyclerView list = main.findViewById(R.id.reference_item_recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        frame();
        tapRow(view(main, R.id.reference_item_recycler), row);
        return loaded(follow(main, ComicDetailsActivity.class));
    }

    /** The novel channel's large card. */
    private FictionsDetailsActivity novel(MainActivity main) {
        click(main, R.id.xiaoshuo_layout);
        FictionsActivity f = follow(main, FictionsActivity.class);
        // The top card has a click listener once the novel sections have bound; the test polls for
        // that before clicking.
        waitFor("the novel sections", () -> f.findViewById(R.id.layout_content_top).hasOnClickListeners());
        click(f, R.id.layout_content_top);
        return loaded(follow(f, FictionsDetailsActivity.class));
    }

    /** Waits for the details to arrive and for the loading picture to give way (400 ms later). */
    private <T extends Activity> T loaded(T d) {
        waitFor("the details", () -> text(d, R.id.txt_name).length() > 0);
        // Idling 500 ms covers the 400 ms delay before the loading picture gives way.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        return d;
    }

    /** Collects (or removes), rates with the default stars, gives a flower and likes the first comment. */
    private void act(Activity d, String collection, String score, String reward, String likes) {
        click(d, R.id.ll_collection);
        // Each expected count differs by work, so callers pass the values seen after the toggle,
        // the default rating, one flower and one like.
        waitText(d, R.id.txt_collection_num, collection);
        click(d, R.id.ll_score);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        waitText(d, R.id.txt_score_num, score);
        give(openGifts(d), 0, 0);
        waitText(d, R.id.txt_reward_num, reward);
        RecyclerView comments = view(d, R.id.recyclerview_comment);
        tapChild(comments, 0, R.id.image_like);
        waitRow(comments, 0, R.id.txt_like_num, likes);
    }

    /** The details screen's "写评论" bar opens all comments. */
    private CommentActivity comments(Activity details) {
        click(details, R.id.rl_comment);
        return follow(details, CommentActivity.class);
    }

    /** Waits for a comment screen's list to show n comments, laid out. */
    private RecyclerView listed(Activity a, int n) {
        RecyclerView list = view(a, R.id.recycler_content);
        waitFor(n + " comments", () -> {
            frame();
            // The child count check makes sure rows are laid out, not only counted in the adapter.
            return list.getAdapter() != null && rows(list) == n && list.getChildCount() > 0;
        });
        return list;
    }

    /** Types the text into the input bar and sends it; the list comes back with it on top. */
    private void post(Activity a, String text) {
        ((EditText) view(a, R.id.bar_edit_text)).setText(text);
        click(a, R.id.bar_btn_send);
        waitRow(view(a, R.id.recycler_content), 0, R.id.txt_comment_content, text);
    }

    private void tapReward(Activity d) {
        // Without this idle, a tap within a second of an earlier one would be ignored by the
        // button.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));   // the button ignores a second tap within 1 s
        click(d, R.id.ll_reward);
        settle();
    }

    private Dialog openGifts(Activity d) {
        // The previous dialog is remembered so a dialog left from an earlier tap cannot pass the
        // wait.
        Dialog before = ShadowDialog.getLatestDialog();
        tapReward(d);
        waitFor("the gift dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Picks a gift, raises its amount by the given steps, taps the gift once more (the grid binds its rows again) and confirms. */
    private static void give(Dialog dialog, int position, int more) {
        GridView grid = dialog.findViewById(R.id.gridView);
        // The first click selects the gift; idling lets the grid rebind, so getChildAt returns the
        // row holding the amount view.
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(getMainLooper()).idle();
        ViewGroup amount = grid.getChildAt(position).findViewById(R.id.amountView);
        for (int i = 0; i < more; i++) {
            // Child 2 of the amount view is the plus button; each press adds one to the starting
            // amount of one.
            amount.getChildAt(2).performClick();          // "+"
        }
        // Tapping the gift again makes the grid rebind its rows with the raised amount before
        // confirming.
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(getMainLooper()).idle();
        dialog.findViewById(R.id.btn_sure).performClick();
    }

    /** Opens the bookcase tab on its comic shelf. */
    private RecyclerView comicShelf(MainActivity main) {
        click(main, R.id.layout_bookcase);
        ((ViewGroup) view(main, R.id.segment_tablayout)).getChildAt(1).performClick();   // 漫画
        return view(main, R.id.recycler_cartoon);
    }

    /** Taps a view (ButterKnife's click handlers take the next tap only after the looper has run). */
    private static void click(Activity a, int id) {
        view(a, id).performClick();
        // Idling after every click lets the click handlers accept the next tap.
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a child view of a list row where a finger would (the row's child clicks come from touches). */
    private static void tapChild(RecyclerView list, int position, int id) {
        View child = row(list, position, id);
        Rect r = new Rect(0, 0, child.getWidth(), child.getHeight());
        // The rectangle is moved into the list's coordinates so the touch lands on the child's
        // centre.
        list.offsetDescendantRectToMyCoords(child, r);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        // The up event comes 50 ms after the down, at the same point.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Lets a frame pass, so changed lists lay out their rows. */
    private static void frame() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private void waitRow(RecyclerView list, int position, int id, String expected) {
        waitFor(expected, () -> {
            frame();
            // The holder is null until the row is laid out, so the check is null-safe and keeps
            // polling.
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            TextView v = h == null ? null : h.itemView.findViewById(id);
            return v != null && expected.equals(v.getText().toString());
        });
    }

    private static View row(RecyclerView list, int position, int id) {
        // This assumes the row is laid out; callers wait with listed or waitRow before calling it.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    private static int drawableRes(Activity a, int id) {
        // Robolectric's drawable shadow records the resource id the drawable was loaded from.
        return shadowOf(((ImageView) view(a, id)).getDrawable()).getCreatedFromResId();
    }

    /** Works or comments shown in a list (the empty, loading, header and footer rows left out). */
    private static int rows(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Data rows use view types below HEADER_VIEW; the adapter's special rows use that
            // value or higher.
            if (list.getAdapter().getItemViewType(i) < BaseQuickAdapter.HEADER_VIEW) {
                rows++;
            }
        }
        return rows;
    }

    private int count(String path) {
        int n = 0;
        // Only exact path matches count; the recorded calls are copied into an array before the
        // loop.
        for (String p : server.calls().toArray(new String[0])) {
            n += p.equals(path) ? 1 : 0;
        }
        return n;
    }

    private static boolean hasText(View v, String text) {
        // Depth-first search that returns true at the first TextView whose whole text matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
