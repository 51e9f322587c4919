/*
 * Exercises the three point tabs of the point-manager screen against a fresh test backend: writing
 * points down, turning points into stored value, and exchanging points for products. Each tab is a
 * MemberPointManagerFragment whose "point_manager_type" argument is 0, 1 or 2. The helpers find a
 * tab's view by that argument and look up the member inside it. The tests then check the fields of
 * the recorded requests, the totals the tab refreshes and the printed tickets. setUp turns on
 * printing for the write-down and stored-value tickets on the built-in printer.
 */
package com.jalrevo.member;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.member.MemberPointManagerActivity;
import com.jalrevo.fragment.MemberPointManagerFragment;
import com.jalrevo.util.SharedPreferencesUtils;
import com.sunmi.printerhelper.utils.AidlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;

/** Member points: write down, turn into stored value, exchange for products, and the rules they rest on. */
@RunWith(AppTestRunner.class)
public class MemberPointTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        SharedPreferencesUtils.put("member_point_down_print", true);
        SharedPreferencesUtils.put("member_point_money_print", true);
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /**
     * Returns the view of the fragment whose point_manager_type matches, and fails the test when
     * no such fragment has been added yet.
     */
    private static View tab(MemberPointManagerActivity screen, int type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MemberPointManagerFragment
                    && fragment.getArguments().getInt("point_manager_type") == type) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * Shadows AppHarness.text because it reads inside a tab's view, where several tabs share the
     * same view ids.
     */
    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /**
     * Types the card number into the given tab, searches, and waits until that tab shows the
     * member, so later steps act on a loaded member.
     */
    private static void find(View tab, String vipNo) {
        ((TextView) tab.findViewById(R.id.et_search)).setText(vipNo);
        tap(tab.findViewById(R.id.iv_search));
        MemberJobs.await("the member", () -> vipNo.equals(text(tab, R.id.tv_member_no)));
    }

    @Test
    public void pointsAreWrittenDownAndTurnedIntoStoredValueByTheTypeRate() {
        MemberPointManagerActivity screen = MemberJobs.open(backend, 1, R.id.ll_point_manager, MemberPointManagerActivity.class);
        View down = tab(screen, 0);
        find(down, "8800001");
        ((TextView) down.findViewById(R.id.et_receive_money)).setText("-100");
        tap(down.findViewById(R.id.bt_send_card));
        MemberJobs.pressInDialog("确定");
        MemberJobs.await("the write-down", () -> "900.0".equals(text(down, R.id.tv_point)));
        BackendServer.Call call = backend.calls("YzmSvr/vip/point").get(0);
        assertEquals("8800001", call.fields.get("vipno"));
        assertEquals("-100.0", call.fields.get("point"));
        assertTrue(AidlUtil.takePrinted().contains("8800001"));
        View dump = tab(screen, 1);
        find(dump, "8800001");
        ((TextView) dump.findViewById(R.id.et_receive_money)).setText("350");
        // the member type turns 100 points into 1.00
        assertEquals("3.5", text(dump, R.id.tv_send_price));
        tap(dump.findViewById(R.id.bt_send_card));
        // The dump adds 3.5 to the 500.0 stored value, giving 503.5.
        MemberJobs.await("the dump", () -> "503.5".equals(text(dump, R.id.tv_price)));
        call = backend.calls("YzmSvr/vip/point2amt").get(0);
        assertEquals("350.0", call.fields.get("point"));
        assertEquals("3.5", call.fields.get("amt"));
        // 650.0 is 1000 minus 350: the lookup on this tab reports the backend's 1000 points, as in
        // moreThanTheMembersPointsIsRefused, not the 900 shown on the write-down tab.
        assertEquals("650.0", text(dump, R.id.tv_point));
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("3.5"));
    }

    @Test
    public void pointsAreExchangedForTheChosenProducts() {
        MemberPointManagerActivity screen = MemberJobs.open(backend, 1, R.id.ll_point_manager, MemberPointManagerActivity.class);
        // The exchange tab is selected first so its fragment loads the product list that the wait
        // below counts.
        tap(((android.support.design.widget.TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(2).view);
        View exchange = tab(screen, 2);
        android.support.v7.widget.RecyclerView products = exchange.findViewById(R.id.rv_exchange);
        MemberJobs.await("the products to exchange", () -> products.getAdapter().getItemCount() == 2);
        find(exchange, "8800001");
        // Two loaves of bread at 300 points each: the row picks one, the plus adds the second.
        View bread = row(products, 1);
        tap(bread);
        tap(bread.findViewById(R.id.iv_add));
        tap(exchange.findViewById(R.id.bt_send_card));
        MemberJobs.pressInDialog("确定");
        // Two loaves at 300 points take 600 of the 1000 points, leaving 400.0.
        MemberJobs.await("the exchange", () -> "400.0".equals(text(exchange, R.id.tv_point)));
        BackendServer.Call call = backend.calls("YzmSvr/vip/point2product").get(0);
        assertEquals("8800001", call.fields.get("vipno"));
        com.google.gson.JsonObject line = new com.google.gson.Gson().fromJson(call.fields.get("data"), com.google.gson.JsonArray.class).get(0).getAsJsonObject();
        assertEquals("P0003", line.get("productid").getAsString());
        // The exchange is sent as one JSON line per product, and its point value covers both
        // loaves.
        assertEquals(600.0, line.get("point").getAsDouble(), 0);
    }

    @Test
    public void negativePointsAreNotTurnedIntoStoredValue() {
        MemberPointManagerActivity screen = MemberJobs.open(backend, 1, R.id.ll_point_manager, MemberPointManagerActivity.class);
        View dump = tab(screen, 1);
        find(dump, "8800001");
        ((TextView) dump.findViewById(R.id.et_receive_money)).setText("-350");
        // A negative value on the stored-value tab is refused locally with a toast, and no request
        // is sent.
        tap(dump.findViewById(R.id.bt_send_card));
        assertEquals("请输入正确的积分值", lastToast());
        assertTrue(backend.calls("YzmSvr/vip/point2amt").isEmpty());
    }

    @Test
    public void moreThanTheMembersPointsIsRefused() {
        MemberPointManagerActivity screen = MemberJobs.open(backend, 1, R.id.ll_point_manager, MemberPointManagerActivity.class);
        View down = tab(screen, 0);
        // The button refuses to act before any member is looked up.
        tap(down.findViewById(R.id.bt_send_card));
        assertEquals("请输入会员信息", lastToast());
        find(down, "8800001");
        ((TextView) down.findViewById(R.id.et_receive_money)).setText("-1000.5");
        tap(down.findViewById(R.id.bt_send_card));
        // The check runs before any request: 1000.5 exceeds the 1000.0 the member holds, so the
        // toast names both values.
        assertEquals("当前扣减积分[1000.5]大于现有积分[1000.0]", lastToast());
        assertTrue(backend.calls("YzmSvr/vip/point").isEmpty());
    }
}
