/*
 * Robolectric tests for the money screens: coin recharge, rebate offers, vouchers and prizes, the
 * auto-purchase switch and the bill, all run against the stub server's demo user. Most tests log
 * in, open a screen from the mine tab and wait with rows until a list shows the expected number of
 * children that are not loading or empty placeholders. They then read each row as its texts joined
 * with "|". In the plain tests a payment ends in the failure toast. The one test configured with
 * PayingStore swaps in a store that edits the server's user state by reflection and reports
 * success.
 */
package com.dorvatra.caricature;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvatra.caricature.view.activity.BillActivity;
import com.dorvatra.caricature.view.activity.ComicDetailsActivity;
import com.dorvatra.caricature.view.activity.FictionsDetailsActivity;
import com.dorvatra.caricature.view.activity.LoginActivity;
import com.dorvatra.caricature.view.activity.MainActivity;
import com.dorvatra.caricature.view.activity.PayFictionActivity;
import com.dorvatra.caricature.view.activity.RechargeActivity;
import com.dorvatra.caricature.view.activity.newadd.MyGoodsActivity;
import com.dorvatra.caricature.view.activity.newadd.RechargeFlowActivity;
import com.dorvatra.caricature.view.fragment.ChargeHistoryFragment;
import com.dorvatra.caricature.view.fragment.PayComicFragment;
import com.dorvatra.caricature.view.fragment.PayFictionFragment;
import com.dorvatra.caricature.view.fragment.RewardHistoryFragment;
import com.dorvatra.caricature.view.fragment.newadd.AwardCaricatureFragment;
import com.dorvatra.caricature.view.fragment.newadd.AwardFictionFragment;
import com.dorvatra.caricature.view.fragment.newadd.AwardOtherFragment;
import com.dorvatra.caricature.view.fragment.newadd.VoucherFragment;
import com.dorvatra.stubserver.StubServer;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge, rebate offers, vouchers and prizes, auto-purchase, bills. */
public class MoneyTest extends AppTestBase {

    /**
     * The app store after a payment went through: the order is marked paid in the server's state,
     * its coins credited and its voucher used, then the store answers paid. Test-only: Robolectric
     * puts it in place of the billing stand-in's doSinglePay for the one test that names it, so
     * neither the app nor the server gains a paid path.
     */
    @Implements(GameCenterSDK.class)
    public static class PayingStore {
        /**
         * Robolectric creates the shadow itself, so the test hands it the running server through
         * this static field before starting the app.
         */
        static StubServer server;

        @Implementation
        public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
            // The order number is read from the PayInfo the app built, then matched against every
            // order of every user in the server's state.
            Object order = ReflectionHelpers.getField(payInfo, "order");
            Map<?, ?> users = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "api"), "users");
            for (Object u : users.values()) {
                for (Map<String, Object> o : ReflectionHelpers.<List<Map<String, Object>>>getField(u, "orders")) {
                    if (!order.equals(o.get("order"))) continue;
                    // The order's gold is stored as a string and added to the user's balance; in
                    // the voucher test this takes the demo user's 500 coins to 3900.
                    o.put("flag", "支付成功");
                    int gold = ReflectionHelpers.getField(u, "gold");
                    ReflectionHelpers.setField(u, "gold", gold + Integer.parseInt((String) o.get("gold")));
                    for (Object c : ReflectionHelpers.<List<?>>getField(u, "coupons")) {
                        // Any of the user's coupons whose id equals the order's coupon is marked
                        // used, which later greys the voucher.
                        if (ReflectionHelpers.getField(c, "id").equals(o.get("coupon"))) {
                            ReflectionHelpers.setField(c, "used", true);
                        }
                    }
                }
            }
            // The success callback is what makes the recharge screen show its success toast.
            callback.onSuccess("");
        }
    }

    private void tapMine(MainActivity main, int id) {
        // This clicks without running the looper; callers then use started or follow.
        mineTab(main).findViewById(id).performClick();
    }

    private RecyclerView rows(final RecyclerView list, final int count) {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first child is checked for the loading and empty texts, since those
                // placeholder rows would otherwise satisfy a count of one.
                return list.getAdapter() != null && list.getChildCount() == count
                        && !texts(list.getChildAt(0)).contains("加载中") && !texts(list.getChildAt(0)).contains("暂无数据");
            }
        });
        return list;
    }

    private RecyclerView list(FragmentActivity a, Class<? extends Fragment> cls, int id) {
        // The first fragment of the given class found in the support fragment manager is used; its
        // view holds the list.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(id);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }

    /** The texts of a view and its children, joined with "|". */
    private static String texts(View v) {
        if (v instanceof TextView) {
            // Empty TextViews still add a "|", which is why the bill pattern has "||" pairs.
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    private static String row(RecyclerView list, int position) {
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static View rowView(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps the tab with this title (tab bars are made of clickable titles). */
    private static void tab(View root, String title) {
        // A matching view ends its own branch, but the search goes on through siblings, so every
        // clickable view with that title is clicked.
        if (root instanceof TextView && title.equals(((TextView) root).getText().toString()) && root.isClickable()) {
            root.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tab(((ViewGroup) root).getChildAt(i), title);
            }
        }
    }

    /** A finger tap on a view inside a list row (the row's child clicks come from touch events). */
    private static void tapIn(RecyclerView list, View child) {
        int[] l = new int[2];
        int[] c = new int[2];
        list.getLocationInWindow(l);
        child.getLocationInWindow(c);
        // Both positions are in window coordinates, so their difference plus half the size gives
        // the child's centre within the list.
        float x = c[0] - l[0] + child.getWidth() / 2f;
        float y = c[1] - l[1] + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down with a finger until it refreshes. */
    private void pull(SwipeRefreshLayout layout) {
        float x = layout.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Sixteen moves, 40 px apart from 50 to 650, drag far enough past the trigger distance to
        // start a refresh.
        for (int y = 50; y <= 650; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 650, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the pull starts the spinner", layout.isRefreshing());
        // Robolectric draws no frames, so the spinner's animation never reports its end: report it as its last frame would.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(layout, "mCircleView"), "onAnimationEnd");
    }

    private RechargeActivity recharge(Intent intent) {
        RechargeActivity r = launch(RechargeActivity.class, intent);
        // The recharge screen is ready once its six amount rows have bound.
        rows((RecyclerView) view(r, R.id.recycler_money), 6);
        return r;
    }

    @Test
    public void rechargeShowsCoinsAndItemsAndStaysUnpaid() {
        MainActivity main = start();
        login(main, PHONE, PWD);
        tapMine(main, R.id.layout_money);
        RechargeActivity r = recharge(started(main));
        RecyclerView items = view(r, R.id.recycler_money);
        assertEquals("演示用户", text(r, R.id.txt_name));
        assertEquals("500", text(r, R.id.txt_gold));
        // Each row reads coins, bonus coins and price; row 0 gives no bonus.
        assertEquals("600金币|+0币|6元|", row(items, 0));
        assertEquals("1200金币|+100币|12元|", row(items, 1));

        // With no amount chosen, the commit only toasts and no pay request is sent.
        view(r, R.id.rl_commit).performClick();
        assertEquals("请选择金额", lastToast());
        assertFalse(server.calls().contains("api/wx/oppo/pay"));

        tapRow(items, 1);
        assertEquals("12元", text(r, R.id.txt_total));
        view(r, R.id.rl_commit).performClick();
        // The plain billing path reports failure, although the pay order request was made.
        waitToast("支付失败");
        assertTrue(server.calls().contains("api/wx/oppo/pay"));
        // A second commit right after the first is throttled with a toast.
        view(r, R.id.rl_commit).performClick();
        assertEquals("点击太频繁，请稍后……", lastToast());
        settle();
        assertEquals("500", text(r, R.id.txt_gold));
        // Both screen and server still hold 500 coins after the failed payment.
        assertEquals(500, server.gold(PHONE));
    }

    @Test
    @Config(shadows = PayingStore.class, instrumentedPackages = "com.nearme.game.sdk")
    public void paidRechargeWithVoucherCreditsCoinsAndUsesTheVoucher() {
        // Set before start so the shadow can reach the server as soon as payment begins.
        PayingStore.server = server;
        MainActivity main = start();
        login(main, PHONE, PWD);
        tapMine(main, R.id.layout_goods);
        MyGoodsActivity goods = follow(main, MyGoodsActivity.class);
        RecyclerView vouchers = rows(list(goods, VoucherFragment.class, R.id.recyclerview), 3);
        tapRow(vouchers, 0);
        Intent intent = started(goods);
        // Tapping a usable voucher opens the recharge with the voucher's id "101", and the same
        // intent is used to launch it here.
        assertEquals("101", intent.getStringExtra("id"));

        RechargeActivity r = recharge(intent);
        // Row 2 is chosen; with PayingStore the order is paid and its coins credited.
        tapRow((RecyclerView) view(r, R.id.recycler_money), 2);
        view(r, R.id.rl_commit).performClick();
        waitToast("支付成功");
        waitText(r, R.id.txt_gold, "3900");
        r.finish();

        // Pulling to refresh reloads the vouchers from the server, where the voucher is now used.
        pull((SwipeRefreshLayout) view(goods, R.id.refresh_layout));
        final RecyclerView list = vouchers;
        waitFor("the voucher used", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) rowView(list, 0, R.id.tv_voucher_count)).getCurrentTextColor() == Color.GRAY;
            }
        });
        assertEquals(R.mipmap.shiyong, shadowOf(((ImageView) rowView(list, 0, R.id.image_voucher_state)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loggedOutMoneyScreensOpenTheLogin() {
        MainActivity main = start();
        view(main, R.id.layout_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each of the four mine-tab entries opens the login screen when logged out.
        for (int id : new int[]{R.id.layout_money, R.id.layout_goods, R.id.layout_dy, R.id.layout_bill}) {
            tapMine(main, id);
            started(main, LoginActivity.class);
        }
        view(main, R.id.layout_comic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 3 of the comic channel's class list opens the rebate offers.
        tapRow((RecyclerView) view(main, R.id.recycler_class), 3);
        RechargeFlowActivity flow = follow(main, RechargeFlowActivity.class);
        rows((RecyclerView) view(flow, R.id.recyclerView), 3);
        view(flow, R.id.go).performClick();
        started(flow, LoginActivity.class);
    }

    @Test
    public void rebateOffersListTheOffersAndOpenTheRecharge() {
        MainActivity main = start();
        login(main, PHONE, PWD);
        view(main, R.id.layout_comic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapRow((RecyclerView) view(main, R.id.recycler_class), 3);
        RechargeFlowActivity flow = follow(main, RechargeFlowActivity.class);
        RecyclerView sheet = rows((RecyclerView) view(flow, R.id.recyclerView), 3);
        RecyclerView offers = rows((RecyclerView) view(flow, R.id.recyclerView1), 3);
        assertEquals("充值30元|赠送300金币|", row(sheet, 0));
        // The offers list's third row shows a 12元 voucher for recharges of 100元 or more.
        assertTrue(row(offers, 2), row(offers, 2).contains("12元代金券|充值>=100元可用|有效期60天|"));
        view(flow, R.id.go).performClick();
        started(flow, RechargeActivity.class);
    }

    @Test
    public void serverDownShowsNetworkError() {
        MainActivity main = start();
        login(main, PHONE, PWD);
        tapMine(main, R.id.layout_money);
        RechargeActivity r = recharge(started(main));
        // The list is already loaded; only the pay request meets the stopped server.
        server.stop();
        tapRow((RecyclerView) view(r, R.id.recycler_money), 0);
        view(r, R.id.rl_commit).performClick();
        waitToast("网络错误");
        r.finish();
        // Toasts are cleared so the rebate screen's own network toast is the one waited for.
        ShadowToast.reset();
        view(main, R.id.layout_comic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapRow((RecyclerView) view(main, R.id.recycler_class), 3);
        RechargeFlowActivity flow = follow(main, RechargeFlowActivity.class);
        waitToast("网络错误");
        // The offers screen stays empty and no dialog is left showing.
        assertEquals(0, ((RecyclerView) view(flow, R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void vouchersAndPrizes() {
        MainActivity main = start();
        login(main, PHONE, PWD);
        tapMine(main, R.id.layout_goods);
        MyGoodsActivity goods = follow(main, MyGoodsActivity.class);
        RecyclerView vouchers = rows(list(goods, VoucherFragment.class, R.id.recyclerview), 3);
        assertTrue(row(vouchers, 0), row(vouchers, 0).startsWith("￥5|"));
        assertTrue(row(vouchers, 0), row(vouchers, 0).contains("充值>=30元可用|"));
        // Row order is usable, used, expired, each with its own count colour and state icon.
        int[] colours = {Color.WHITE, Color.GRAY, Color.GRAY};   // usable, used, expired
        int[] icons = {R.mipmap.anniu1, R.mipmap.shiyong, R.mipmap.guoqi};
        for (int i = 0; i < 3; i++) {
            assertEquals(colours[i], ((TextView) rowView(vouchers, i, R.id.tv_voucher_count)).getCurrentTextColor());
            assertEquals(icons[i], shadowOf(((ImageView) rowView(vouchers, i, R.id.image_voucher_state)).getDrawable()).getCreatedFromResId());
        }
        tapRow(vouchers, 2);
        settle();
        // Tapping the expired voucher starts no screen.
        assertNull(shadowOf(goods).getNextStartedActivity());

        tab(goods.getWindow().getDecorView(), "礼品");
        RecyclerView fiction = rows(list(goods, AwardFictionFragment.class, R.id.recyclerview), 1);
        assertTrue(row(fiction, 0), row(fiction, 0).startsWith("仙途漫漫|作者: 云中客|"));
        tapRow(fiction, 0);
        Intent details = started(goods);
        assertEquals(FictionsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The prize opens novel details with the novel's id in the extra named "wrokId".
        assertEquals("9", details.getStringExtra("wrokId"));

        tab(goods.getWindow().getDecorView(), "漫画");
        RecyclerView comic = rows(list(goods, AwardCaricatureFragment.class, R.id.recyclerview), 1);
        assertTrue(row(comic, 0), row(comic, 0).startsWith("星海恋曲|"));
        tapRow(comic, 0);
        details = started(goods);
        assertEquals(ComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("wrokId"));

        tab(goods.getWindow().getDecorView(), "其他");
        RecyclerView other = rows(list(goods, AwardOtherFragment.class, R.id.recyclerview), 1);
        assertTrue(row(other, 0), row(other, 0).contains("定制书签|"));
    }

    @Test
    public void autoPurchaseSwitchIsKeptByTheServer() {
        MainActivity main = start();
        login(main, PHONE, PWD);
        tapMine(main, R.id.layout_dy);
        PayFictionActivity pay = follow(main, PayFictionActivity.class);
        // The auto-purchase list shows one novel with the switch off.
        final RecyclerView novels = rows(list(pay, PayFictionFragment.class, R.id.recycler_pay), 1);
        assertTrue(row(novels, 0), row(novels, 0).startsWith("密室之谜|看至: |共消耗(不含打赏): 8 金币|"));
        assertFalse(((Checkable) rowView(novels, 0, R.id.btn_switch)).isChecked());
        // The switch inside the row needs a touch, not a click.
        tapIn(novels, rowView(novels, 0, R.id.btn_switch));
        waitFor("the setting saved and the list read again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The config call must come first and a list read must follow it, so the shown
                // state comes back from the server.
                return server.calls().lastIndexOf("api/user/pay/set/list") > server.calls().indexOf("api/user/pay/set/config")
                        && server.calls().contains("api/user/pay/set/config");
            }
        });
        settle();
        assertTrue(((Checkable) rowView(novels, 0, R.id.btn_switch)).isChecked());

        tab(pay.getWindow().getDecorView(), "漫画");
        RecyclerView comics = rows(list(pay, PayComicFragment.class, R.id.recycler_pay), 1);
        assertTrue(row(comics, 0), row(comics, 0).startsWith("幽灵学园|"));
        assertFalse(((Checkable) rowView(comics, 0, R.id.btn_switch)).isChecked());
        pay.finish();

        tapMine(main, R.id.layout_dy);
        PayFictionActivity again = follow(main, PayFictionActivity.class);
        RecyclerView saved = rows(list(again, PayFictionFragment.class, R.id.recycler_pay), 1);
        // A freshly opened screen still shows the switch on, so the server kept it.
        assertTrue(((Checkable) rowView(saved, 0, R.id.btn_switch)).isChecked());

        server.stop();                                     // no server: the switch turns back once
        ShadowToast.reset();
        tapIn(saved, rowView(saved, 0, R.id.btn_switch));
        waitToast("网络错误");
        settle();
        // With the server stopped, the toggle gives exactly one network toast and the switch
        // returns to on.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(((Checkable) rowView(saved, 0, R.id.btn_switch)).isChecked());
    }

    @Test
    public void billListsRechargesAndSpending() {
        MainActivity main = start();
        login(main, PHONE, PWD);
        tapMine(main, R.id.layout_bill);
        BillActivity bill = follow(main, BillActivity.class);
        RecyclerView charges = rows(list(bill, ChargeHistoryFragment.class, R.id.recyclerview), 1);
        // The charge row has blank texts between its fields, a date and time, and 1300 coins
        // credited for 12元.
        assertTrue(row(charges, 0), row(charges, 0).matches("支付成功\\|\\|￥12\\|\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\\|\\+1300金币\\|"));
        tab(bill.getWindow().getDecorView(), "消费记录");
        RecyclerView spent = rows(list(bill, RewardHistoryFragment.class, R.id.recyclerview), 3);
        // Spending is listed newest first: a 50-coin gift to a novel, then an 8-coin chapter
        // purchase.
        assertTrue(row(spent, 0), row(spent, 0).startsWith("作品打赏|长安夜话|长安夜话|打赏|"));
        assertTrue(row(spent, 0), row(spent, 0).endsWith("|-50金币|"));
        assertTrue(row(spent, 1), row(spent, 1).startsWith("章节付费|密室之谜|密室之谜|第三章 真相|"));
        assertTrue(row(spent, 1), row(spent, 1).endsWith("|-8金币|"));
    }
}
