/*
 * Walks the Find tab's five entries: position 0 opens the lottery, 1 the sign-in totals, 2 the
 * essays page, 3 the recharge flow and 4 the new-user gifts, with 0, 1 and 4 sending a guest to
 * the login screen. Tests log in, open an entry through openFind, wait on view state or toasts,
 * then compare screen texts with the stub server's recorded request paths and its gold balance for
 * the test phone. Toasts are matched through ShadowToast.showedToast, which looks at every toast
 * recorded since the last reset, so both toasts of one double tap can be awaited. The row and text
 * helpers read adapter rows and search view trees.
 */
package com.dorvatra.caricature;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvatra.caricature.view.activity.LoginActivity;
import com.dorvatra.caricature.view.activity.MainActivity;
import com.dorvatra.caricature.view.activity.newadd.EssaysActivity;
import com.dorvatra.caricature.view.activity.newadd.LotteryActivity;
import com.dorvatra.caricature.view.activity.newadd.RechargeFlowActivity;
import com.dorvatra.caricature.view.activity.newadd.SignedActivity;
import com.dorvatra.caricature.view.activity.newadd.SignedFlowActivity;
import com.dorvatra.caricature.view.activity.newadd.WelfareActivity;
import com.dorvatra.caricature.view.widget.LotteryDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Calendar;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find tab entries, daily sign-in, lottery and new-user gifts. */
public class WelfareTest extends AppTestBase {

    /** Taps entry `position` of the Find tab. */
    private void openFind(MainActivity main, int position) {
        view(main, R.id.layout_comic).performClick();
        // Idling lets the click reach the tab switch before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = view(main, R.id.recycler_class);
        // Scrolling alone only asks for a new layout; measuring at the list's own exact size and
        // laying it out in place applies it now, so the row at position is a child when it is
        // tapped.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        tapRow(list, position);
    }

    /**
     * Taps the entry and returns the activity it opened, which must be of the given class.
     */
    private <T extends Activity> T openFind(MainActivity main, int position, Class<T> cls) {
        openFind(main, position);
        return follow(main, cls);
    }

    private static TextView withText(View root, String text) {
        // The search is depth-first and returns the first TextView, or subclass such as a Button,
        // whose whole text equals text; null if there is none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not bound yet, so callers
        // wait for the rows first, or this throws NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private void waitForToast(final String text) {
        waitFor("the toast " + text, new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    @Test
    public void findEntriesOpenTheirScreensAndSendGuestsToLogin() throws Exception {
        MainActivity main = start();
        // Lottery, sign-in and gifts need a login, so a guest gets the login screen for entries 0,
        // 1 and 4.
        openFind(main, 0, LoginActivity.class);
        openFind(main, 1, LoginActivity.class);
        openFind(main, 4, LoginActivity.class);
        // Recharge and essays open without a login.
        openFind(main, 3, RechargeFlowActivity.class);
        EssaysActivity essays = openFind(main, 2, EssaysActivity.class);
        // Robolectric's WebView loads nothing, so the last requested URL is checked here and the
        // page is fetched directly below.
        String url = shadowOf((WebView) view(essays, R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "pages/callForpages.html", url);
        InputStream page = new URL(url).openStream();
        // The \A delimiter makes next() return the whole stream as one token.
        assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("<html"));
        page.close();
    }

    @Test
    public void signingInMarksTodayAddsItsCoinsAndShowsTheThreeDayRow() {
        MainActivity main = start();
        login(main, PHONE, PWD);
        final SignedFlowActivity flow = openFind(main, 1, SignedFlowActivity.class);
        waitFor("the sign-in totals", new Callable<Boolean>() {
            public Boolean call() {
                return text(flow, R.id.txt_days).equals("2天");
            }
        });
        assertEquals("0周", text(flow, R.id.txt_weeks));
        assertEquals("15金币", text(flow, R.id.txt_golds));

        view(flow, R.id.go).performClick();
        final SignedActivity sign = follow(flow, SignedActivity.class);
        final GridView dates = view(sign, R.id.gvDate);
        waitFor("the month grid", new Callable<Boolean>() {
            public Boolean call() {
                return dates.getAdapter() != null && view(sign, R.id.image_sign).getVisibility() == View.VISIBLE;
            }
        });
        // Settling lets any further requests finish before they are counted.
        settle();
        assertEquals("one request while unsigned", 1, detailCalls());
        assertEquals(7, ((GridView) view(sign, R.id.gvWeek)).getAdapter().getCount());
        Calendar now = Calendar.getInstance();
        // The cells before day 1 are the grid count minus the days in the month, assuming the grid
        // ends with the month's last day. Example: a 35-cell grid in a 31-day month on the 10th
        // gives 35 - 31 + 10 - 1 = 13, since day 1 sits at index 4.
        final int today = dates.getAdapter().getCount() - now.getActualMaximum(Calendar.DAY_OF_MONTH) + now.get(Calendar.DAY_OF_MONTH) - 1;
        assertEquals(View.GONE, view(sign, R.id.recyclerView).getVisibility());
        // getView with no recycled view builds a fresh cell from the adapter's current data.
        assertEquals("今天", ((TextView) dates.getAdapter().getView(today, null, dates).findViewById(R.id.txt_date_state)).getText().toString());

        view(sign, R.id.image_sign).performClick();
        waitForToast("签到成功，获得10金币");
        final RecyclerView row = view(sign, R.id.recyclerView);
        waitFor("the three-day row", new Callable<Boolean>() {
            public Boolean call() {
                return row.getVisibility() == View.VISIBLE && view(sign, R.id.image_sign).getVisibility() == View.GONE
                        && row.getChildCount() == 3;
            }
        });
        // Today's reward is 10 coins and each of the next two days 15.
        assertEquals("×10", rowText(row, 0, R.id.tv_gold));
        assertEquals("今天", rowText(row, 0, R.id.txt_days));
        assertEquals("×15", rowText(row, 1, R.id.tv_gold));
        assertEquals("×15", rowText(row, 2, R.id.tv_gold));
        assertEquals("已签+10", ((TextView) dates.getAdapter().getView(today, null, dates).findViewById(R.id.txt_date_state)).getText().toString());
        // The server's balance includes the 10 coins just credited.
        assertEquals(510, server.gold(PHONE));
        settle();
        // Signing brings one more detail request, two in all.
        assertEquals(2, detailCalls());
    }

    private int detailCalls() {
        int n = 0;
        // Iterates over an array copy of the recorded paths.
        for (String path : server.calls().toArray(new String[0])) {
            if (path.equals("api/user/reward/getUserSignDetail")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aSecondSignInTheSameDayGetsTheServersMessage() {
        MainActivity main = start();
        login(main, PHONE, PWD);
        SignedFlowActivity flow = openFind(main, 1, SignedFlowActivity.class);
        view(flow, R.id.go).performClick();
        final SignedActivity sign = follow(flow, SignedActivity.class);
        waitFor("the sign button", new Callable<Boolean>() {
            public Boolean call() {
                return view(sign, R.id.image_sign).getVisibility() == View.VISIBLE;
            }
        });
        view(sign, R.id.image_sign).performClick();
        view(sign, R.id.image_sign).performClick();   // a double tap: both go before the screen updates
        waitForToast("签到成功，获得10金币");
        waitForToast("今天已经签到过了");
        // The balance is unchanged, so the second tap credited nothing.
        assertEquals(510, server.gold(PHONE));
    }

    @Test
    public void signInTotalsOnAServerFailureShowTheErrorAndCloseTheLoadingDialog() {
        MainActivity main = start();
        login(main, PHONE, PWD);
        // Stopped after login so that the totals request fails.
        server.stop();
        SignedFlowActivity flow = openFind(main, 1, SignedFlowActivity.class);
        waitForToast("网络错误！");
        // The latest dialog, the loading one, must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With no totals loaded the days text stays a bare "0" with no unit.
        assertEquals("0", text(flow, R.id.txt_days));
    }

    @Test
    public void drawsGoThroughTheServerShowTheResultAndCountDownToTheServersMessage() {
        MainActivity main = start();
        login(main, PHONE, PWD);
        final LotteryActivity lottery = openFind(main, 0, LotteryActivity.class);
        // Prize and button texts are searched from the content root, since this test has no ids
        // for them.
        final View content = lottery.findViewById(android.R.id.content);
        waitFor("the prizes", new Callable<Boolean>() {
            public Boolean call() {
                return withText(content, "定制书签") != null;
            }
        });
        assertEquals("剩余抽奖次数：3次", text(lottery, R.id.lottery_count));
        TextView draw = withText(content, "抽奖");
        assertNotNull(draw);
        // Three rounds, with left counting 2, 1 and 0 as the remaining count drops after each
        // click.
        for (int left = 2; left >= 0; left--) {
            // The call count taken before the click marks where this draw's request lands, which
            // is checked below.
            int calls = server.calls().size();
            draw.performClick();
            // Ten seconds of looper time let the tasks scheduled by the draw run before the dialog
            // is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            final Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof LotteryDialog && dialog.isShowing());
            assertEquals("剩余抽奖次数：" + left + "次", text(lottery, R.id.lottery_count));
            waitFor("the draw's reply", new Callable<Boolean>() {
                public Boolean call() {
                    String t = lastToast();
                    return t != null && (t.startsWith("恭喜您获得") || t.startsWith("很遗憾"));
                }
            });
            assertEquals("api/user/reward/insertRewardLogs", server.calls().get(calls));
            // The dialog shows the prize the server recorded.
            String shown = ((TextView) dialog.findViewById(R.id.lottery_content)).getText().toString();
            // A losing reply must show the thanks string, and a winning one the result string
            // formatted with the prize, which substring(5) takes after the five-character prefix
            // matched in the wait.
            if (lastToast().startsWith("很遗憾")) {
                assertEquals(lottery.getString(R.string.thank_take_part_ins), shown);
            } else {
                assertEquals(lottery.getString(R.string.result_message, lastToast().substring(5)), shown);
            }
            dialog.findViewById(R.id.dialog_sure).performClick();
            assertFalse(dialog.isShowing());
            // Clearing the toasts keeps the next round's wait from matching this round's reply.
            ShadowToast.reset();
        }
        // With no draws left the click shows a toast but opens no new dialog, so the latest dialog
        // stays the same instance.
        Dialog last = ShadowDialog.getLatestDialog();
        draw.performClick();
        waitForToast("今日抽奖次数已用完");
        assertEquals("剩余抽奖次数：0次", text(lottery, R.id.lottery_count));
        assertTrue(last == ShadowDialog.getLatestDialog());
    }

    @Test
    public void claimableGiftsAreClaimedOnceAndOthersShowTheCodesToast() {
        MainActivity main = start();
        login(main, PHONE, PWD);
        final WelfareActivity welfare = openFind(main, 4, WelfareActivity.class);
        final RecyclerView grid = view(welfare, R.id.recyclerView);
        waitFor("the five gifts", new Callable<Boolean>() {
            public Boolean call() {
                return grid.getChildCount() == 5;
            }
        });
        // The demo user has logged in on three days: gifts of days 1 to 3 can be claimed.
        assertEquals("第1天", rowText(grid, 0, R.id.txt_welfare_day));
        assertEquals("10金币", rowText(grid, 0, R.id.txt_welfare_gold));
        // The gift at index 2 can be claimed, while the one at index 3 is not due yet.
        assertEquals("可领取", rowText(grid, 2, R.id.txt_welfare_state));
        assertEquals("未到时间", rowText(grid, 3, R.id.txt_welfare_state));
        assertEquals("可领取100金币", text(welfare, R.id.txt_gold));

        int calls = server.calls().size();
        // A gift that is not due shows a toast and sends no request.
        tapRow(grid, 3);
        assertEquals("暂时不可领取！", lastToast());
        assertEquals(calls, server.calls().size());

        tapRow(grid, 0);
        waitForToast("领取成功，获得10金币");
        view(welfare, R.id.image_gold).performClick();
        waitForToast("领取成功，获得100金币");
        // A second tap on the gold button, already claimed, must send nothing.
        calls = server.calls().size();
        view(welfare, R.id.image_gold).performClick();
        settle();
        assertEquals(calls, server.calls().size());
        // The balance holds both the 10-coin and the 100-coin claims.
        assertEquals(610, server.gold(PHONE));

        welfare.finish();
        // Reopened after finish so that the state comes from a fresh load.
        final WelfareActivity again = openFind(main, 4, WelfareActivity.class);
        final RecyclerView grid2 = view(again, R.id.recyclerView);
        waitFor("the gifts again", new Callable<Boolean>() {
            public Boolean call() {
                return grid2.getChildCount() == 5;
            }
        });
        // The claims are kept on the server: day 1 shows as claimed and day 2 can still be
        // claimed.
        assertEquals("已领取", rowText(grid2, 0, R.id.txt_welfare_state));
        assertEquals("可领取", rowText(grid2, 1, R.id.txt_welfare_state));
        // getCreatedFromResId tells which resource the gold image's drawable came from, so the
        // button now shows the yilingqu image.
        assertEquals(R.mipmap.yilingqu, shadowOf(((ImageView) view(again, R.id.image_gold)).getDrawable()).getCreatedFromResId());
    }
}
