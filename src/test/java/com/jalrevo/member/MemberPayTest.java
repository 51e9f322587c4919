/*
 * Pays from a member's stored value through the member-pay screen against a fresh test backend per
 * test. Each test looks up card 8800001, whose default record holds 500.0, enters an amount and
 * presses pay. The backend records every request so the tests can check the pay call's fields, or
 * its absence when the screen refuses. Some tests replace the backend with one that returns
 * altered lookup JSON, to reach the unknown-member and password paths. Printing goes to the
 * built-in printer, whose output AidlUtil.takePrinted returns.
 */
package com.jalrevo.member;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.member.MemberPayActivity;
import com.jalrevo.util.SharedPreferencesUtils;
import com.sunmi.printerhelper.utils.AidlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;

/** Payment from a member's stored value. */
@RunWith(AppTestRunner.class)
public class MemberPayTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        // Print way 0 with the member-pay print flag on sends the receipt to the built-in printer,
        // which is what the first test reads back.
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        SharedPreferencesUtils.put("member_pay_print", true);
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void theKeyedAmountIsTakenFromTheBalanceAndPrinted() {
        MemberPayActivity screen = MemberJobs.open(backend, 1, R.id.ll_member_pay, MemberPayActivity.class);
        type(screen, R.id.et_search, "8800001");
        click(screen, R.id.iv_search);
        MemberJobs.await("the member", () -> "500.0".equals(text(screen, R.id.hy_ye)));
        // The keypad builds the amount digit by digit: 1, 2, 2, point, 5 gives 122.5.
        for (int key : new int[]{R.id.bt_1, R.id.bt_2, R.id.bt_2, R.id.bt_point, R.id.bt_5}) {
            click(screen, key);
        }
        assertEquals("122.5", text(screen, R.id.et_price));
        click(screen, R.id.tv_hyPay);
        // The pay call and the refreshed remainder both arrive asynchronously; 500.0 minus 122.5
        // leaves 377.5.
        MemberJobs.await("the payment", () -> !backend.calls("prod-api/ZmSvr/zm/vip/pay").isEmpty() && "377.5".equals(text(screen, R.id.tv_syamt)));
        BackendServer.Call call = backend.calls("prod-api/ZmSvr/zm/vip/pay").get(0);
        assertEquals("1", call.fields.get("vipid"));
        assertEquals("122.5", call.fields.get("payamt"));
        assertEquals("122.5", text(screen, R.id.tv_xfamt));
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("8800001") && ticket.contains("122.5"));
    }

    @Test
    public void moreThanTheBalanceIsRefused() {
        // Paying before any member is found is refused with a toast, and no request is sent.
        MemberPayActivity screen = MemberJobs.open(backend, 1, R.id.ll_member_pay, MemberPayActivity.class);
        click(screen, R.id.tv_hyPay);
        assertEquals("请输入会员信息", lastToast());
        type(screen, R.id.et_search, "8800001");
        click(screen, R.id.iv_search);
        MemberJobs.await("the member", () -> "500.0".equals(text(screen, R.id.hy_ye)));
        // 500.01 is one hundredth over the 500.0 balance, the smallest excess at two decimals.
        type(screen, R.id.et_price, "500.01");
        click(screen, R.id.tv_hyPay);
        assertEquals("会员余额不足", lastToast());
        assertTrue(backend.calls("prod-api/ZmSvr/zm/vip/pay").isEmpty());
    }

    @Test
    public void anEmptyOrUnknownMemberNumberIsRefused() throws Exception {
        backend.shutdown();
        // The replacement backend answers every member lookup with an empty data list, so any
        // typed number comes back as an unknown member.
        backend = startBackendAnswering("YzmSvr/vip/query", "{\"retcode\":0,\"retmsg\":\"\",\"data\":[]}");
        MemberPayActivity screen = MemberJobs.open(backend, 1, R.id.ll_member_pay, MemberPayActivity.class);
        // An empty search box is refused locally with a toast.
        click(screen, R.id.iv_search);
        assertEquals("请输入会员卡号", lastToast());
        type(screen, R.id.et_search, "8899999");
        click(screen, R.id.iv_search);
        MemberJobs.await("the lookup", () -> "会员不存在，请输入正确的会员信息！".equals(lastToast()));
        assertEquals("8899999", backend.calls("YzmSvr/vip/query").get(0).fields.get("cond"));
    }

    @Test
    public void aMemberWithAPasswordPaysOnlyAfterTypingIt() throws Exception {
        String member = new String(java.nio.file.Files.readAllBytes(
                new java.io.File(BackendServer.DEFAULT_DATA, "YzmSvr/vip/query.json").toPath()), "UTF-8");
        backend.shutdown();
        // The default lookup JSON has an empty password; replaceFirst swaps in a six-digit one so
        // the screen must ask for it before paying.
        backend = startBackendAnswering("YzmSvr/vip/query",
                member.replaceFirst("\"password\"\\s*:\\s*\"\"", "\"password\": \"654321\""));
        MemberPayActivity screen = MemberJobs.open(backend, 1, R.id.ll_member_pay, MemberPayActivity.class);
        type(screen, R.id.et_search, "8800001");
        click(screen, R.id.iv_search);
        MemberJobs.await("the member", () -> "500.0".equals(text(screen, R.id.hy_ye)));
        type(screen, R.id.et_price, "20");
        click(screen, R.id.tv_hyPay);
        // The password prompt is the most recent dialog; the wrong entry is refused with a toast,
        // and no pay request goes out until the right one is typed.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.TextView) dialog.findViewById(R.id.et_pay_mima)).setText("111111");
        tap(dialog.findViewById(R.id.bt_sure));
        assertEquals("密码错误", lastToast());
        assertTrue(backend.calls("prod-api/ZmSvr/zm/vip/pay").isEmpty());
        ((android.widget.TextView) dialog.findViewById(R.id.et_pay_mima)).setText("654321");
        tap(dialog.findViewById(R.id.bt_sure));
        MemberJobs.await("the payment", () -> !backend.calls("prod-api/ZmSvr/zm/vip/pay").isEmpty());
        BackendServer.Call call = backend.calls("prod-api/ZmSvr/zm/vip/pay").get(0);
        assertEquals("654321", call.fields.get("password"));
        // The typed 20 reaches the server as 20.0, and the typed password travels in the pay
        // request.
        assertEquals("20.0", call.fields.get("payamt"));
    }
}
