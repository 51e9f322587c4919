/*
 * Drives the time-card use screen, which takes uses from a member's card or, once switched over,
 * gives uses back, and checks the requests the local backend records. cardRow looks up member
 * 8800001 and returns the one card row, which the use tests then edit. setUp turns on ticket
 * printing for card uses. Tests that need a special answer stop the default backend and start one
 * that answers a single path with fixed JSON. The last test pays a package by member card with a
 * member chosen from several matches.
 */
package com.jalrevo.member;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.member.TimeCardManagerActivity;
import com.jalrevo.activity.member.TimeCardSaleActivity;
import com.jalrevo.activity.member.TimeCardSettleActivity;
import com.jalrevo.fragment.TimeCardManagerFragment;
import com.jalrevo.retail.acivity.NewSelectMemberActivity;
import com.jalrevo.retail.util.InitNeedDbListUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.zxing.MipcaActivityCapture;
import com.sunmi.printerhelper.utils.AidlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Using uses of a member's time card, and giving them back. */
@RunWith(AppTestRunner.class)
public class TimeCardUseTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        SharedPreferencesUtils.put("time_card_consume", true);
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /**
     * Searches for member 8800001 and waits until the list holds exactly one card before returning
     * its row.
     */
    private static View cardRow(TimeCardSaleActivity screen) {
        type(screen, R.id.et_search, "8800001");
        click(screen, R.id.iv_search);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        MemberJobs.await("the member's time cards", () -> list.getAdapter().getItemCount() == 1);
        return row(list, 0);
    }

    @Test
    public void usesTakenFromACardAreSentAndPrinted() {
        TimeCardSaleActivity screen = MemberJobs.open(backend, 1, R.id.ll_time_card_sale, TimeCardSaleActivity.class);
        View row = cardRow(screen);
        // The card starts with 7 uses left.
        assertEquals("剩余次数:7.0", ((TextView) row.findViewById(R.id.tv_leave_count)).getText().toString());
        // Each tap adds one use, so two taps send qty 2.0.
        tap(row.findViewById(R.id.iv_add));
        tap(row.findViewById(R.id.iv_add));
        click(screen, R.id.bt_sure);
        MemberJobs.await("the use", screen::isFinishing);
        BackendServer.Call call = backend.calls("YzmSvr/vip/paynum").get(0);
        assertEquals("8800001", call.fields.get("vipno"));
        // The bill number is generated by the app; only its XFCK prefix is fixed.
        assertTrue(call.fields.get("billno").startsWith("XFCK"));
        String data = call.fields.get("data");
        assertTrue(data, data.contains("\"qty\":2.0") && data.contains("\"productid\":\"TC01\""));
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("洗车卡"));
    }

    @Test
    public void moreUsesThanLeftOrMoreReturnsThanUsedAreRefused() {
        TimeCardSaleActivity screen = MemberJobs.open(backend, 1, R.id.ll_time_card_sale, TimeCardSaleActivity.class);
        View row = cardRow(screen);
        ((TextView) row.findViewById(R.id.et_num)).setText("8");
        click(screen, R.id.bt_sure);
        assertEquals("[洗车卡]剩余次数不足", lastToast());
        // The switch puts the screen into return mode, which the title confirms.
        click(screen, R.id.iv_sale_switch);
        assertEquals("次卡退货", text(screen, R.id.tv_title));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        View back = row(list, 0);
        ((TextView) back.findViewById(R.id.et_num)).setText("4");
        click(screen, R.id.bt_sure);
        assertEquals("[洗车卡]退货数量不能大于消费次数", lastToast());
        ((TextView) back.findViewById(R.id.et_num)).setText("3");
        click(screen, R.id.bt_sure);
        MemberJobs.await("the return", screen::isFinishing);
        // A return sends only refundnum and no paynum.
        assertTrue(backend.calls("YzmSvr/vip/paynum").isEmpty());
        String data = backend.calls("YzmSvr/vip/refundnum").get(0).fields.get("data");
        assertTrue(data, data.contains("\"qty\":3"));
    }

    @Test
    public void anEmptyOrUnknownMemberNumberIsRefused() throws Exception {
        backend.shutdown();
        // This backend answers every member query with an error message and an empty data list.
        backend = startBackendAnswering("YzmSvr/vip/query", "{\"retcode\":0,\"retmsg\":\"会员不存在\",\"data\":[]}");
        TimeCardSaleActivity screen = MemberJobs.open(backend, 1, R.id.ll_time_card_sale, TimeCardSaleActivity.class);
        // An empty search is refused before any query reaches the backend.
        click(screen, R.id.iv_search);
        assertEquals("请输入会员卡号/名称/手机号", lastToast());
        assertTrue(backend.calls("YzmSvr/vip/query").isEmpty());
        type(screen, R.id.et_search, "8899999");
        click(screen, R.id.iv_search);
        MemberJobs.await("the lookup", () -> "会员不存在".equals(lastToast()));
        // The typed number is sent as cond, and the backend's error message appears as the toast.
        assertEquals("8899999", backend.calls("YzmSvr/vip/query").get(0).fields.get("cond"));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // With no card listed, confirming sends no use.
        click(screen, R.id.bt_sure);
        assertTrue(backend.calls("YzmSvr/vip/paynum").isEmpty());
    }

    /**
     * Builds one member's JSON for the queryOneVip answer; the id also ends the mobile number, so
     * member "1" gets "13900000001".
     */
    private static String member(String id, String vipno, String name, double money) {
        return "{\"vipid\":\"" + id + "\",\"vipno\":\"" + vipno + "\",\"vipname\":\"" + name + "\",\"typeid\":\"01\","
                + "\"mobile\":\"1390000000" + id + "\",\"password\":\"\",\"nowmoney\":" + money + ",\"status\":1,\"cardstatus\":1}";
    }

    @Test
    public void aMemberPickedAmongSeveralScannedInTheCardDialogPaysAPackage() throws Exception {
        backend.shutdown();
        // the member code scanned in the card dialog matches two members
        backend = startBackendAnswering("YzmSvr/vip/queryOneVip", "{\"retcode\":0,\"retmsg\":\"\",\"data\":["
                + member("1", "8800001", "张会员", 500) + "," + member("2", "8800002", "李会员", 300) + "]}");
        TimeCardManagerActivity manager = MemberJobs.open(backend, 1, R.id.ll_time_card_manager, TimeCardManagerActivity.class);
        type(manager, R.id.et_search, "8800001");
        click(manager, R.id.iv_search);
        MemberJobs.await("the member", () -> text(manager, R.id.tv_member_no).contains("8800001"));
        tap(((TabLayout) manager.findViewById(R.id.tab_layout)).getTabAt(0).view);
        idleFor(100);
        // Repeats the tab-0 lookup done by cards in TimeCardManagerTest; if several fragments
        // match, the last one found is used.
        RecyclerView packages = null;
        for (Fragment fragment : manager.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TimeCardManagerFragment && fragment.getArguments().getInt("point_manager_type", -1) == 0) {
                packages = fragment.getView().findViewById(R.id.rv_content);
            }
        }
        // Copied into an effectively final local so that the lambda below can read it.
        RecyclerView sale = packages;
        MemberJobs.await("the packages", () -> sale.getAdapter().getItemCount() == 1);
        tap(row(sale, 0));
        click(manager, R.id.bt_sure);
        TimeCardSettleActivity settle = launch(TimeCardSettleActivity.class, waitForStart(TimeCardSettleActivity.class));
        // the settlement keeps its own top-up ways; the ways the retail checkout shares stay whole
        assertTrue(InitNeedDbListUtils.getPayWayList().stream().anyMatch(way -> "购物券".equals(way.getName())));
        click(settle, R.id.cl_pay_way);
        choose("会员卡");
        type(settle, R.id.et_pay_money, "15");
        click(settle, R.id.bt_settle);
        // The card dialog's scan button starts the scanner, and its result is handed back carrying
        // the code 88000.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_scan));
        shadowOf(settle).receiveResult(waitForStart(MipcaActivityCapture.class), 3, new Intent().putExtra("SCAN_RESULT", "88000"));
        // More than one match starts the member picker, which the test launches from the intent
        // the settle screen sent.
        Intent started = waitForStart(NewSelectMemberActivity.class);
        NewSelectMemberActivity select = launch(NewSelectMemberActivity.class, started);
        // Row 1 is the second member, 8800002, whose balance is 300.
        tap(row(select.findViewById(R.id.rv_select_member), 1));
        // Hands the picker's result back to the settle screen as if the picker had finished, which
        // fills the card dialog.
        shadowOf(settle).receiveResult(started, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertTrue(((TextView) card.findViewById(R.id.cardNoTextView)).getText().toString().contains("8800002"));
        tap(card.findViewById(R.id.sureButton));
        MemberJobs.await("the sale", settle::isFinishing);
        BackendServer.Call pay = backend.calls("YzmSvr/vip/pay").get(0);
        assertEquals("8800002", pay.fields.get("vipno"));
        // The payment uses the picked member's 300 balance, not the 500 of the first member.
        assertEquals("300.0", pay.fields.get("oldamt"));
        assertEquals("会员卡", backend.calls("YzmSvr/vip/updateCardnum").get(0).fields.get("payname"));
    }
}
