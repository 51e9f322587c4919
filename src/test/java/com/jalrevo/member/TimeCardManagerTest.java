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

/** J32 time-card management: extending a member's card. */
@RunWith(AppTestRunner.class)
public class TimeCardManagerTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = MemberJobs.backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    private static RecyclerView cards(TimeCardManagerActivity screen, int tab) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        idleFor(100);
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TimeCardManagerFragment && fragment.getArguments().getInt("point_manager_type", -1) == tab) {
                RecyclerView cards = fragment.getView().findViewById(R.id.rv_content);
                cards.measure(0, 0);
                cards.layout(0, 0, 480, 800);
                return cards;
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void aChosenCardIsExtendedByTheDaysTyped() {
        TimeCardManagerActivity screen = MemberJobs.open(backend, 1, R.id.ll_time_card_manager, TimeCardManagerActivity.class);
        click(screen, R.id.bt_sure);
        assertEquals("请先输入会员信息", MemberJobs.toast());
        type(screen, R.id.et_search, "8800001");
        click(screen, R.id.iv_search);
        MemberJobs.await("the member", () -> text(screen, R.id.tv_member_no).contains("8800001"));
        RecyclerView cards = cards(screen, 2);
        MemberJobs.tap(cards.findViewHolderForAdapterPosition(0).itemView);
        MemberJobs.pauseBetweenTaps();
        click(screen, R.id.bt_sure);
        Dialog days = ShadowDialog.getLatestDialog();
        ((TextView) days.findViewById(R.id.et_num)).setText("30");
        MemberJobs.tap(days.findViewById(R.id.bt_sure));
        MemberJobs.await("the extension", screen::isFinishing);
        BackendServer.Call call = backend.calls("YzmSvr/vip/delaynum").get(0);
        assertEquals("8800001", call.fields.get("vipno"));
        String data = call.fields.get("data");
        assertTrue(data, data.contains("\"num\":30.0") && data.contains("\"productid\":\"TC01\""));
        assertEquals("次卡延期成功", MemberJobs.toast());
    }

    @Test
    public void usesGivenBackAreSettledAtTheCardPrice() {
        TimeCardManagerActivity screen = MemberJobs.open(backend, 1, R.id.ll_time_card_manager, TimeCardManagerActivity.class);
        type(screen, R.id.et_search, "8800001");
        click(screen, R.id.iv_search);
        MemberJobs.await("the member", () -> text(screen, R.id.tv_member_no).contains("8800001"));
        android.view.View row = cards(screen, 1).findViewHolderForAdapterPosition(0).itemView;
        ((TextView) row.findViewById(R.id.et_num)).setText("8");
        click(screen, R.id.bt_sure);
        assertEquals("次数不能大于剩余次数", MemberJobs.toast());
        ((TextView) row.findViewById(R.id.et_num)).setText("2");
        MemberJobs.pauseBetweenTaps();
        click(screen, R.id.bt_sure);
        com.jalrevo.activity.member.TimeCardReturnSettleActivity settle = launch(com.jalrevo.activity.member.TimeCardReturnSettleActivity.class,
                waitForStart(com.jalrevo.activity.member.TimeCardReturnSettleActivity.class));
        assertEquals("合计金额 ￥400.0", text(settle, R.id.totalTextView));
        type(settle, R.id.et_pay_money, "400");
        click(settle, R.id.bt_settle);
        MemberJobs.await("the settlement", settle::isFinishing);
        BackendServer.Call call = backend.calls("YzmSvr/vip/refundcardnum").get(0);
        assertEquals("400.0", call.fields.get("payamt"));
        assertEquals("8800001", call.fields.get("vipno"));
    }
}
