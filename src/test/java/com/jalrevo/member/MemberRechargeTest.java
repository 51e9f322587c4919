/*
 * Drives the member recharge screen end to end against a local backend and checks what reaches it.
 * setUp starts a fresh backend and tearDown shuts it down, so each test reads only its own
 * recorded requests, looked up by path. Most tests go through recharge200ToTheMember, which leaves
 * the screen with member 8800001 found, 200 entered and the rule's gift of 20 shown, and then
 * press send. Printed tickets are read back through AidlUtil.takePrinted.
 */
package com.jalrevo.member;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.member.MemberRechargeActivity;
import com.jalrevo.retail.util.InitNeedDbListUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.sunmi.printerhelper.utils.AidlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;

/** Member recharge with the server's recharge-gift rule. */
@RunWith(AppTestRunner.class)
public class MemberRechargeTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        // These two settings let the first test find a recharge ticket through
        // AidlUtil.takePrinted; the second test overrides the ticket way for its own run.
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        SharedPreferencesUtils.put("member_recharge_print", true);
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aRechargeSendsTheAmountWithTheRuleGiftAndPrints() {
        MemberRechargeActivity screen = recharge200ToTheMember();
        // The gift rule is queried with the typed amount, so the one rule query carries 200.0 as
        // amt.
        assertEquals("200.0", backend.calls("YzmSvr/android/vip/queryVipRule").get(0).fields.get("amt"));
        // the recharge keeps its own pay ways; the ways the retail checkout shares stay whole
        assertTrue(InitNeedDbListUtils.getPayWayList().stream().anyMatch(way -> "购物券".equals(way.getName())));
        click(screen, R.id.bt_send_card);
        // The recharge completes asynchronously, so the add request is read only after the screen
        // has finished.
        MemberJobs.await("the recharge", () -> screen.isFinishing());
        BackendServer.Call call = backend.calls("YzmSvr/vip/add").get(0);
        assertEquals("8800001", call.fields.get("vipno"));
        assertEquals("200.0", call.fields.get("payamt"));
        // giveamt is the 20 the rule added to 200, and oldamt is the 500 balance the backend data
        // gives this member.
        assertEquals("20.0", call.fields.get("giveamt"));
        assertEquals("10.0", call.fields.get("point"));
        assertEquals("3", call.fields.get("scopeid"));
        assertEquals("500.0", call.fields.get("oldamt"));
        assertEquals("01", call.fields.get("payid"));
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("8800001") && ticket.contains("200"));
    }

    @Test
    public void aRechargeOnTheMeiTuanPrinterPrintsNoSecondTicketOnTheBuiltInOne() {
        // Changes the ticket way from 0 for this test only; setUp sets it back to 0 before the
        // next test.
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 10);
        MemberRechargeActivity screen = recharge200ToTheMember();
        click(screen, R.id.bt_send_card);
        MemberJobs.await("the recharge", () -> screen.isFinishing());
        String ticket = AidlUtil.takePrinted();
        // The built-in printer may still have printed something, but never a ticket carrying the
        // recharge voucher title.
        assertFalse(ticket, ticket.contains("会员充值凭证"));
    }

    @Test
    public void aRechargeWithoutAMemberIsRefused() {
        MemberRechargeActivity screen = MemberJobs.open(backend, 1, R.id.ll_member_recharge, MemberRechargeActivity.class);
        click(screen, R.id.iv_search);
        // Searching with an empty number is refused with a toast.
        assertEquals("请输入会员卡号", lastToast());
        type(screen, R.id.et_receive_money, "200");
        click(screen, R.id.bt_send_card);
        // An amount alone is not enough: with no member found the send is refused and no add
        // request is recorded.
        assertEquals("请输入会员信息", lastToast());
        assertTrue(backend.calls("YzmSvr/vip/add").isEmpty());
    }

    @Test
    public void aWeChatRechargeIsMadeOnlyOnceTheGatewayReportsItPaid() throws Exception {
        // A local payment gateway runs beside the backend and is shut down in finally, so a
        // failing assertion does not leave it running.
        server.UpayGateway gateway = server.UpayGateway.shouQianBa();
        gateway.start();
        try {
            // a scanner gun reads the customer's pay code into the pay dialog
            SharedPreferencesUtils.put("scan_devices_type_new", "扫码枪");
            MemberRechargeActivity screen = recharge200ToTheMember();
            click(screen, R.id.et_pay_way);
            // Choosing the WeChat way makes send open the pay-code dialog instead of recharging at
            // once.
            choose("微信");
            click(screen, R.id.bt_send_card);
            android.app.Dialog pay = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((android.widget.TextView) pay.findViewById(R.id.et_pay_code)).setText("134567890123456789");
            tap(pay.findViewById(R.id.bt_sure));
            // the gateway is asked again while the customer has not paid
            MemberJobs.await("the gateway's answers", () -> gateway.calls().size() >= 3);
            assertEquals("/upay/v2/pay", gateway.calls().get(0).path);
            // The gateway receives the amount in cents: 200.0 × 100 = 20000.
            assertTrue(gateway.calls().get(0).body, gateway.calls().get(0).body.contains("\"total_amount\":\"20000\""));
            // Until the gateway reports the order paid, no recharge is recorded and the screen
            // stays open.
            assertTrue(backend.calls("YzmSvr/vip/add").isEmpty());
            assertFalse(screen.isFinishing());
            // Once the first order is marked paid, a later status check succeeds and the recharge
            // goes to the backend.
            gateway.setPaid(gateway.orders().get(0));
            MemberJobs.await("the recharge", () -> !backend.calls("YzmSvr/vip/add").isEmpty());
            BackendServer.Call call = backend.calls("YzmSvr/vip/add").get(0);
            assertEquals("03", call.fields.get("payid"));
            assertEquals("微信", call.fields.get("payname"));
            assertEquals("200.0", call.fields.get("payamt"));
            assertEquals("20.0", call.fields.get("giveamt"));
        } finally {
            gateway.shutdown();
        }
    }

    /** Opens the recharge screen, finds member 8800001 and enters 200, which the gift rule tops up with 20. */
    private MemberRechargeActivity recharge200ToTheMember() {
        MemberRechargeActivity screen = MemberJobs.open(backend, 1, R.id.ll_member_recharge, MemberRechargeActivity.class);
        type(screen, R.id.et_search, "8800001");
        click(screen, R.id.iv_search);
        // The member lookup is asynchronous, so the amount is typed only after the member number
        // appears.
        MemberJobs.await("the member", () -> "8800001".equals(text(screen, R.id.tv_member_no)));
        type(screen, R.id.et_receive_money, "200");
        // The gift is computed from the typed amount; waiting for 20.0 ensures the rule's answer
        // has arrived before any send.
        MemberJobs.await("the gift rule", () -> "20.0".equals(text(screen, R.id.tv_send_price)));
        return screen;
    }
}
