/*
 * Drives the store-entry alert flow against a fresh test backend. The alerts screen loads its
 * list, a tap on its only row starts the detail screen, and the detail screen then fetches the
 * member's visits. setUp starts a new backend for each test and tearDown shuts it, so recorded
 * calls never carry over between tests.
 */
package com.jalrevo.member;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.member.MemberIntoShopNotifyActivity;
import com.jalrevo.activity.member.MemberNotifyDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;

/** Store-entry alerts: the list of members who came in, and one member's detail. */
@RunWith(AppTestRunner.class)
public class MemberNotifyTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void anArrivedMemberOpensItsDetail() {
        MemberIntoShopNotifyActivity alerts = MemberJobs.open(backend, 1, R.id.ll_member_notify, MemberIntoShopNotifyActivity.class);
        RecyclerView list = alerts.findViewById(R.id.rv_member);
        MemberJobs.await("the alerts", () -> list.getAdapter().getItemCount() == 1);
        // The list request asks for pages of 50 rows; only the first recorded call is checked,
        // which is enough because the list loads once here.
        assertEquals("50", backend.calls("YzmSvr/openApi/getUserIntoStoreList").get(0).fields.get("pagesize"));
        tap(row(list, 0));
        MemberNotifyDetailActivity detail = launch(MemberNotifyDetailActivity.class, waitForStart(MemberNotifyDetailActivity.class));
        assertEquals("会员卡号 : 8800001", text(detail, R.id.tv_member_number));
        // The visit fetch runs after the detail screen starts, so the test waits for the request
        // before reading its vipid.
        MemberJobs.await("the member's visits", () -> !backend.calls("YzmSvr/openApi/getUserInfo").isEmpty());
        assertEquals("1", backend.calls("YzmSvr/openApi/getUserInfo").get(0).fields.get("vipid"));
    }
}
