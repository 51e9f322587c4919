/*
 * Drives the member time-card screen end to end against a local backend: each test opens the
 * screen, looks up member 8800001, and changes the card row's count. It then checks the toast, the
 * form fields the app posted to the vip endpoints, and the printed ticket. setUp starts a fresh
 * backend and sets two preferences before every test, and tearDown shuts the backend down, so no
 * recorded calls carry over between tests.
 */
package com.jalrevo.member;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.member.TimeCardSaleActivity;
import com.jalrevo.util.SharedPreferencesUtils;
import com.sunmi.printerhelper.utils.AidlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;

/** Using uses of a member's time card, and giving them back. */
@RunWith(AppTestRunner.class)
public class TimeCardUseTest {

    /**
     * Replaced by anEmptyOrUnknownMemberNumberIsRefused with a backend that answers lookups
     * differently, so tearDown always shuts down whichever server is current.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        // The printing test reads the ticket through AidlUtil.takePrinted, and this print setting
        // is put before every test so that path is the same in all of them.
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        SharedPreferencesUtils.put("time_card_consume", true);
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /**
     * Types the member number into the search field, starts the search and blocks until the
     * adapter holds exactly one card, then returns that row's view; every later lookup in a test
     * works on this row.
     */
    private static View cardRow(TimeCardSaleActivity screen) {
        type(screen, R.id.et_search, "8800001");
        click(screen, R.id.iv_search);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // The lookup runs off the UI thread, so reading the adapter before it fills would see zero
        // rows.
        MemberJobs.await("the member's time cards", () -> list.getAdapter().getItemCount() == 1);
        return row(list, 0);
    }

    @Test
    public void usesTakenFromACardAreSentAndPrinted() {
        TimeCardSaleActivity screen = MemberJobs.open(backend, 1, R.id.ll_time_card_sale, TimeCardSaleActivity.class);
        View row = cardRow(screen);
        // The backend's card starts with 7.0 uses left, which is the limit the refusal test
        // crosses with 8.
        assertEquals("剩余次数:7.0", ((TextView) row.findViewById(R.id.tv_leave_count)).getText().toString());
        // Each add tap raises the row's count by one, so two taps make the qty of 2.0 checked in
        // the posted data.
        tap(row.findViewById(R.id.iv_add));
        tap(row.findViewById(R.id.iv_add));
        click(screen, R.id.bt_sure);
        // The screen finishing is the only signal that the use was accepted and sent.
        MemberJobs.await("the use", screen::isFinishing);
        // backend.calls returns every request recorded for the path in arrival order, so index 0
        // is the one use request.
        BackendServer.Call call = backend.calls("YzmSvr/vip/paynum").get(0);
        assertEquals("8800001", call.fields.get("vipno"));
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
        // 8 is one more than the 7.0 left, so the sale is refused locally before any request.
        click(screen, R.id.bt_sure);
        assertEquals("[洗车卡]剩余次数不足", lastToast());
        // The switch turns the same screen into the return mode, whose title is checked next, and
        // the card row is rebuilt in the same list.
        click(screen, R.id.iv_sale_switch);
        assertEquals("次卡退货", text(screen, R.id.tv_title));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        View back = row(list, 0);
        ((TextView) back.findViewById(R.id.et_num)).setText("4");
        // Returning 4 is refused and returning 3 is accepted below, so the card's recorded uses in
        // the backend data are exactly 3.
        click(screen, R.id.bt_sure);
        assertEquals("[洗车卡]退货数量不能大于消费次数", lastToast());
        ((TextView) back.findViewById(R.id.et_num)).setText("3");
        click(screen, R.id.bt_sure);
        MemberJobs.await("the return", screen::isFinishing);
        // A return must go only to refundnum; an empty paynum list shows the sale path was not
        // taken as well.
        assertTrue(backend.calls("YzmSvr/vip/paynum").isEmpty());
        String data = backend.calls("YzmSvr/vip/refundnum").get(0).fields.get("data");
        assertTrue(data, data.contains("\"qty\":3"));
    }

    @Test
    public void anEmptyOrUnknownMemberNumberIsRefused() throws Exception {
        // The default backend is stopped first so the replacement below can answer member lookups
        // with an empty result.
        backend.shutdown();
        // retcode 0 with an empty data array and a message: the lookup succeeds as a request but
        // finds no member, and the message is expected to come back as a toast.
        backend = startBackendAnswering("YzmSvr/vip/query", "{\"retcode\":0,\"retmsg\":\"会员不存在\",\"data\":[]}");
        TimeCardSaleActivity screen = MemberJobs.open(backend, 1, R.id.ll_time_card_sale, TimeCardSaleActivity.class);
        // An empty search field is refused on the device, which the empty query call list then
        // proves.
        click(screen, R.id.iv_search);
        assertEquals("请输入会员卡号/名称/手机号", lastToast());
        assertTrue(backend.calls("YzmSvr/vip/query").isEmpty());
        type(screen, R.id.et_search, "8899999");
        click(screen, R.id.iv_search);
        // The toast is the backend's retmsg, so matching it shows the reply was read rather than a
        // local error.
        MemberJobs.await("the lookup", () -> "会员不存在".equals(lastToast()));
        assertEquals("8899999", backend.calls("YzmSvr/vip/query").get(0).fields.get("cond"));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // Confirming with no card row listed must not send a use request.
        click(screen, R.id.bt_sure);
        assertTrue(backend.calls("YzmSvr/vip/paynum").isEmpty());
    }
}
