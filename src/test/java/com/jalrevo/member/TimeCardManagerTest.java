/*
 * Drives the time-card manager screen and the settle screens it opens, and checks each request the
 * local backend records. The manager shows tabs of cards, and cards() switches to a tab and
 * returns that tab's list. settlePackage goes from the member lookup through the single package on
 * tab 0 to a settle screen with 15.0 due, which both package tests then pay. setUp gives each test
 * its own backend, and the SMS test swaps in one that answers login differently.
 */
package com.jalrevo.member;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.member.TimeCardManagerActivity;
import com.jalrevo.fragment.TimeCardManagerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Time-card management: extending a member's card. */
@RunWith(AppTestRunner.class)
public class TimeCardManagerTest {

    /**
     * Not final: the SMS test replaces it, and tearDown then shuts down whichever backend is
     * current.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /**
     * Returns the list of the tab at the given index, matched through the point_manager_type
     * argument of each TimeCardManagerFragment. In these tests tab 0 holds packages for sale, tab
     * 1 cards whose uses can be given back, and tab 2 cards to extend.
     */
    private static RecyclerView cards(TimeCardManagerActivity screen, int tab) {
        tap(((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(tab).view);
        // Lets the tab switch and the fragment it shows settle before the fragments are searched.
        idleFor(100);
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // A fragment without the argument reads as -1, which no tab index matches, so it is
            // skipped.
            if (fragment instanceof TimeCardManagerFragment && fragment.getArguments().getInt("point_manager_type", -1) == tab) {
                return fragment.getView().findViewById(R.id.rv_content);
            }
        }
        // Fails the test when no fragment serves the requested tab.
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void aChosenCardIsExtendedByTheDaysTyped() {
        TimeCardManagerActivity screen = MemberJobs.open(backend, 1, R.id.ll_time_card_manager, TimeCardManagerActivity.class);
        // Confirming before any member is found is refused with a toast.
        click(screen, R.id.bt_sure);
        assertEquals("请先输入会员信息", lastToast());
        type(screen, R.id.et_search, "8800001");
        click(screen, R.id.iv_search);
        MemberJobs.await("the member", () -> text(screen, R.id.tv_member_no).contains("8800001"));
        // Chooses the first card on the extension tab, which the backend data gives as TC01.
        tap(row(cards(screen, 2), 0));
        click(screen, R.id.bt_sure);
        // Confirming with a card chosen opens a dialog that asks for the number of days.
        Dialog days = ShadowDialog.getLatestDialog();
        ((TextView) days.findViewById(R.id.et_num)).setText("30");
        tap(days.findViewById(R.id.bt_sure));
        MemberJobs.await("the extension", screen::isFinishing);
        BackendServer.Call call = backend.calls("YzmSvr/vip/delaynum").get(0);
        assertEquals("8800001", call.fields.get("vipno"));
        String data = call.fields.get("data");
        // The typed 30 is sent as the double 30.0 inside the JSON data field, together with the
        // card's product id.
        assertTrue(data, data.contains("\"num\":30.0") && data.contains("\"productid\":\"TC01\""));
        assertEquals("次卡延期成功", lastToast());
    }

    @Test
    public void usesGivenBackAreSettledAtTheCardPrice() {
        TimeCardManagerActivity screen = MemberJobs.open(backend, 1, R.id.ll_time_card_manager, TimeCardManagerActivity.class);
        type(screen, R.id.et_search, "8800001");
        click(screen, R.id.iv_search);
        MemberJobs.await("the member", () -> text(screen, R.id.tv_member_no).contains("8800001"));
        android.view.View row = row(cards(screen, 1), 0);
        ((TextView) row.findViewById(R.id.et_num)).setText("8");
        click(screen, R.id.bt_sure);
        assertEquals("次数不能大于剩余次数", lastToast());
        ((TextView) row.findViewById(R.id.et_num)).setText("2");
        click(screen, R.id.bt_sure);
        // Giving back 2 uses starts the return settlement, which the test launches from the intent
        // the manager started.
        com.jalrevo.activity.member.TimeCardReturnSettleActivity settle = launch(com.jalrevo.activity.member.TimeCardReturnSettleActivity.class,
                waitForStart(com.jalrevo.activity.member.TimeCardReturnSettleActivity.class));
        // The total is the number of uses times the card price: 2 uses give 400.0, so 200 per use.
        assertEquals("合计金额 ￥400.0", text(settle, R.id.totalTextView));
        // the return keeps its own pay ways; the ways the retail checkout shares stay whole
        assertTrue(com.jalrevo.retail.util.InitNeedDbListUtils.getPayWayList().stream().anyMatch(way -> "购物券".equals(way.getName())));
        type(settle, R.id.et_pay_money, "400");
        click(settle, R.id.bt_settle);
        // The settle screen finishing marks the settlement as done; only after that is the refund
        // request read.
        MemberJobs.await("the settlement", settle::isFinishing);
        BackendServer.Call call = backend.calls("YzmSvr/vip/refundcardnum").get(0);
        assertEquals("400.0", call.fields.get("payamt"));
        assertEquals("8800001", call.fields.get("vipno"));
    }

    /** Finds the member, picks the one package on the sale tab and opens its settlement. */
    private static com.jalrevo.activity.member.TimeCardSettleActivity settlePackage(TimeCardManagerActivity screen) {
        type(screen, R.id.et_search, "8800001");
        click(screen, R.id.iv_search);
        MemberJobs.await("the member", () -> text(screen, R.id.tv_member_no).contains("8800001"));
        RecyclerView packages = cards(screen, 0);
        // The package list fills asynchronously, and exactly one package is expected.
        MemberJobs.await("the packages", () -> packages.getAdapter().getItemCount() == 1);
        tap(row(packages, 0));
        click(screen, R.id.bt_sure);
        com.jalrevo.activity.member.TimeCardSettleActivity settle = launch(com.jalrevo.activity.member.TimeCardSettleActivity.class,
                waitForStart(com.jalrevo.activity.member.TimeCardSettleActivity.class));
        // 15.0 is the package's price, which both package tests must pay.
        assertEquals("待收金额：\t15.0", text(settle, R.id.collectTotalTextView));
        return settle;
    }

    @Test
    public void aPackageSoldForCashSendsItsPriceAndUsesAndPrints() {
        com.jalrevo.util.SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        com.jalrevo.util.SharedPreferencesUtils.put("time_card_sale", true);
        TimeCardManagerActivity screen = MemberJobs.open(backend, 1, R.id.ll_time_card_manager, TimeCardManagerActivity.class);
        com.jalrevo.activity.member.TimeCardSettleActivity settle = settlePackage(screen);
        // 14 is below the 15.0 due and is refused with a toast.
        type(settle, R.id.et_pay_money, "14");
        click(settle, R.id.bt_settle);
        assertEquals("支付金额不能小于待付金额", lastToast());
        type(settle, R.id.et_pay_money, "15");
        click(settle, R.id.bt_settle);
        MemberJobs.await("the sale", settle::isFinishing);
        BackendServer.Call call = backend.calls("YzmSvr/vip/updateCardnum").get(0);
        assertEquals("8800001", call.fields.get("vipno"));
        assertEquals("15.0", call.fields.get("amt"));
        assertEquals("15.0", call.fields.get("payamt"));
        // No pay way was chosen, so the sale is sent with cash as its pay name.
        assertEquals("现金", call.fields.get("payname"));
        assertEquals("C01", call.fields.get("numid"));
        String detail = call.fields.get("detailList");
        // The detail list carries the package's product and its 10 uses as the double 10.0.
        assertTrue(detail, detail.contains("\"productid\":\"P0001\"") && detail.contains("\"cardnum\":10.0"));
        // A cash sale makes no stored-value payment call.
        assertTrue(backend.calls("YzmSvr/vip/pay").isEmpty());
        String ticket = com.sunmi.printerhelper.utils.AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("矿泉水") && ticket.contains("15.0"));
    }

    @Test
    public void aPackagePaidFromStoredValueWaitsForTheSmsCode() throws Exception {
        // Stops the default backend so that one answering login differently can take its place.
        backend.shutdown();
        // Reads the stock login answer from the backend data and turns only vipPayAuthFlag from
        // "0" to "1"; the regex allows any spacing around the colon.
        String login = new String(java.nio.file.Files.readAllBytes(
                new java.io.File(BackendServer.DEFAULT_DATA, "YzmSvr/sys/login.json").toPath()), "UTF-8");
        // the merchant has stored-value payments confirmed by an SMS code
        backend = startBackendAnswering("YzmSvr/sys/login",
                login.replaceAll("\"vipPayAuthFlag\"\\s*:\\s*\"0\"", "\"vipPayAuthFlag\": \"1\""));
        TimeCardManagerActivity screen = MemberJobs.open(backend, 1, R.id.ll_time_card_manager, TimeCardManagerActivity.class);
        com.jalrevo.activity.member.TimeCardSettleActivity settle = settlePackage(screen);
        click(settle, R.id.cl_pay_way);
        // Paying by member card makes settle open a card dialog in which the paying member is
        // looked up.
        choose("会员卡");
        assertEquals("会员卡", text(settle, R.id.et_pay_way));
        type(settle, R.id.et_pay_money, "15");
        click(settle, R.id.bt_settle);
        Dialog card = ShadowDialog.getLatestDialog();
        ((TextView) card.findViewById(R.id.inputEditText)).setText("8800001");
        tap(card.findViewById(R.id.queryButton));
        MemberJobs.await("the card's member", () -> ((TextView) card.findViewById(R.id.cardNoTextView)).getText().toString().contains("8800001"));
        tap(card.findViewById(R.id.sureButton));
        Dialog sms = ShadowDialog.getLatestDialog();
        // The phone field comes filled in with the mobile number of the member found in the card
        // dialog.
        assertEquals("13900000001", ((TextView) sms.findViewById(R.id.et_pay_phone)).getText().toString());
        tap(sms.findViewById(R.id.tv_get_yzm));
        // Waits for both the recorded send request and the button's sending state, because the
        // request runs asynchronously.
        MemberJobs.await("the SMS code", () -> !backend.calls("YzmSvr/send/sms/getVipPaySendMsmCode").isEmpty()
                && ((TextView) sms.findViewById(R.id.tv_get_yzm)).getText().toString().startsWith("发送中"));
        assertEquals("13900000001", backend.calls("YzmSvr/send/sms/getVipPaySendMsmCode").get(0).fields.get("mobile"));
        ((TextView) sms.findViewById(R.id.et_pay_yzm)).setText("111111");
        tap(sms.findViewById(R.id.bt_sure));
        // A wrong code is refused with a toast, and no pay request is recorded.
        assertEquals("验证码错误", lastToast());
        assertTrue(backend.calls("YzmSvr/vip/pay").isEmpty());
        ((TextView) sms.findViewById(R.id.et_pay_yzm)).setText("246810");
        // 246810 is the code this backend accepts; with it both the payment and the sale are sent.
        tap(sms.findViewById(R.id.bt_sure));
        MemberJobs.await("the sale", settle::isFinishing);
        BackendServer.Call pay = backend.calls("YzmSvr/vip/pay").get(0);
        assertEquals("15.0", pay.fields.get("payamt"));
        // The payment takes the 15.0 from the member's balance of 500.0, which is sent as oldamt.
        assertEquals("500.0", pay.fields.get("oldamt"));
        assertEquals("02", pay.fields.get("payid"));
        BackendServer.Call sale = backend.calls("YzmSvr/vip/updateCardnum").get(0);
        assertEquals("会员卡", sale.fields.get("payname"));
        assertEquals("15.0", sale.fields.get("amt"));
    }
}
