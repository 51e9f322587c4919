package com.jalrevo.member;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.member.MemberRechargeActivity;
import com.jalrevo.util.SharedPreferencesUtils;
import com.sunmi.printerhelper.utils.AidlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;

/** J27 member recharge with the server's recharge-gift rule. */
@RunWith(AppTestRunner.class)
public class MemberRechargeTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = MemberJobs.backend();
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        SharedPreferencesUtils.put("member_recharge_print", true);
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aRechargeSendsTheAmountWithTheRuleGiftAndPrints() {
        MemberRechargeActivity screen = MemberJobs.open(backend, 1, R.id.ll_member_recharge, MemberRechargeActivity.class);
        type(screen, R.id.et_search, "8800001");
        click(screen, R.id.iv_search);
        MemberJobs.await("the member", () -> "8800001".equals(text(screen, R.id.tv_member_no)));
        type(screen, R.id.et_receive_money, "200");
        MemberJobs.await("the gift rule", () -> "20.0".equals(text(screen, R.id.tv_send_price)));
        assertEquals("200.0", backend.calls("YzmSvr/android/vip/queryVipRule").get(0).fields.get("amt"));
        click(screen, R.id.bt_send_card);
        MemberJobs.await("the recharge", () -> screen.isFinishing());
        BackendServer.Call call = backend.calls("YzmSvr/vip/add").get(0);
        assertEquals("8800001", call.fields.get("vipno"));
        assertEquals("200.0", call.fields.get("payamt"));
        assertEquals("20.0", call.fields.get("giveamt"));
        assertEquals("10.0", call.fields.get("point"));
        assertEquals("3", call.fields.get("scopeid"));
        assertEquals("500.0", call.fields.get("oldamt"));
        assertEquals("01", call.fields.get("payid"));
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("8800001") && ticket.contains("200"));
    }

    @Test
    public void aRechargeWithoutAMemberIsRefused() {
        MemberRechargeActivity screen = MemberJobs.open(backend, 1, R.id.ll_member_recharge, MemberRechargeActivity.class);
        click(screen, R.id.iv_search);
        assertEquals("请输入会员卡号", MemberJobs.toast());
        type(screen, R.id.et_receive_money, "200");
        click(screen, R.id.bt_send_card);
        assertEquals("请输入会员信息", MemberJobs.toast());
        assertTrue(backend.calls("YzmSvr/vip/add").isEmpty());
    }
}
