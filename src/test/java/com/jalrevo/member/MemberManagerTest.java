/*
 * Robolectric tests that drive the member screens against a BackendServer started for each test.
 * Each test opens member management, searches or builds its input, taps rows, and waits for
 * asynchronous loads with MemberJobs.await. It then asserts on the requests the backend recorded
 * under each path and on the views shown. setUp creates the backend and tearDown shuts it down, so
 * a test that swaps the backend must shut down the old one itself.
 */
package com.jalrevo.member;

import static com.jalrevo.AppHarness.*;
import static com.jalrevo.wholesale.Flow.announced;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.member.MemberTimeCardDetailActivity;
import com.jalrevo.activity.member.SelectMemberV2Activity;
import com.jalrevo.adapter.MemberRecordAdapter;
import com.jalrevo.adapter.SelectMemberAdapter;
import com.jalrevo.adapter.SelectMemberAdapterV2;
import com.jalrevo.adapter.SelectMemberManagerAdapter;
import com.jalrevo.bean.MemberRecordDataBean;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.retail.acivity.NewSelectMemberActivity;
import com.jalrevo.view.activity.MemberDetailActivity;
import com.jalrevo.view.activity.MemberManagerActivity;
import com.jalrevo.view.activity.MemberXfRecordActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import server.BackendServer;

/** Member management: find a member, see the details and the time cards. */
@RunWith(AppTestRunner.class)
public class MemberManagerTest {

    /**
     * Holds the backend for the current test; the extra-field test replaces it, and tearDown shuts
     * down whichever instance is held at the end.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // a version that shows time cards
        backend = MemberJobs.backendOfVersion("1");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aMemberFoundOpensItsDetailsAndATimeCardsUses() {
        MemberManagerActivity manager = MemberJobs.open(backend, 2, R.id.rl_member_manager, MemberManagerActivity.class);
        type(manager, R.id.et_search, "8800001");
        click(manager, R.id.tv_search);
        RecyclerView members = manager.findViewById(R.id.rv_product);
        // The search result arrives asynchronously, so this polls until the list holds exactly one
        // row before anything reads it.
        MemberJobs.await("the member", () -> members.getAdapter().getItemCount() == 1);
        // The last recorded query is checked, so the assertion still holds if other queries were
        // recorded before the search.
        assertEquals("8800001", backend.calls("YzmSvr/vip/query").get(backend.calls("YzmSvr/vip/query").size() - 1).fields.get("cond"));
        tap(row(members, 0));
        // waitForStart returns the intent the row tap started, and launch builds the detail screen
        // from it, so the extras the list passed reach the detail.
        Intent detailIntent = waitForStart(MemberDetailActivity.class);
        MemberDetailActivity detail = launch(MemberDetailActivity.class, detailIntent);
        click(detail, R.id.bt_time_card);
        RecyclerView cards = detail.findViewById(R.id.rv_time_card);
        // The adapter may not be set before the time cards load; the null check comes first so the
        // short-circuit avoids reading the count of a missing adapter.
        MemberJobs.await("the time cards", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        android.view.View card = row(cards, 0);
        assertEquals("剩余次数:7.0", ((android.widget.TextView) card.findViewById(R.id.tv_residue_count)).getText().toString());
        tap(card);
        MemberTimeCardDetailActivity cardDetail = launch(MemberTimeCardDetailActivity.class, waitForStart(MemberTimeCardDetailActivity.class));
        // The card detail screen requests its records after it starts, so this waits until at
        // least one such call is recorded.
        MemberJobs.await("the card's records", () -> !backend.calls("YzmSvr/android/getVipCardDetail").isEmpty());
        BackendServer.Call call = backend.calls("YzmSvr/android/getVipCardDetail").get(0);
        // The vipid and productid must match the member and time card the backend served, which
        // shows the tapped card's ids reach the request.
        assertEquals("1", call.fields.get("vipid"));
        assertEquals("TC01", call.fields.get("productid"));
        assertFalse(cardDetail.isFinishing());
    }

    @Test
    public void anExtraFieldIsSavedUnderTheColumnItIsShownFor() throws Exception {
        // The default backend must be shut down here because tearDown only sees the field after it
        // is reassigned.
        backend.shutdown();
        // This run's stand-in lists one extension column, the member's second text field.
        backend = startBackendAnswering("prod-api/ZmSvr/zm/vip/settings/vipSetInfo", "{\"retcode\":0,\"retmsg\":\"\",\"data\":["
                + "{\"extracolumn\":\"extrainfos2\",\"title\":\"爱好\",\"columntype\":1,\"notnull\":\"0\"}]}");
        MemberManagerActivity manager = MemberJobs.open(backend, 2, R.id.rl_member_manager, MemberManagerActivity.class);
        type(manager, R.id.et_search, "8800001");
        click(manager, R.id.tv_search);
        RecyclerView members = manager.findViewById(R.id.rv_product);
        MemberJobs.await("the member", () -> members.getAdapter().getItemCount() == 1);
        tap(row(members, 0));
        MemberDetailActivity detail = launch(MemberDetailActivity.class, waitForStart(MemberDetailActivity.class));
        // Waiting for the label to show the title from the settings response ensures the column
        // mapping has loaded before anything is typed.
        MemberJobs.await("the extension column", () -> "爱好".equals(text(detail, R.id.tv_extra_one)));
        type(detail, R.id.et_extra_one, "钓鱼");
        click(detail, R.id.bt_save);
        MemberJobs.await("the update", () -> !backend.calls("YzmSvr/vip/modify").isEmpty());
        // The data field carries the member as a JSON string, so it is parsed before its keys are
        // read.
        JSONObject sent = new JSONObject(backend.calls("YzmSvr/vip/modify").get(0).fields.get("data"));
        assertEquals("钓鱼", sent.getString("extrainfos2"));
        // optString returns an empty string both when the key is absent and when it is empty, so
        // this only proves the typed text did not land in the first extra field.
        assertEquals("", sent.optString("extrainfos1"));
    }

    /** A card sold to a member prefilled in the card sale dialog, the type kept as shown, reports the member with that type's id. */
    @Test
    public void aCardSoldToAPrefilledMemberReportsTheTypeShown() {
        MemberManagerActivity manager = MemberJobs.open(backend, 2, R.id.rl_member_manager, MemberManagerActivity.class);
        MemberDataBean prefilled = new MemberDataBean();
        prefilled.setVipno("8800002");
        prefilled.setVipname("李会员");
        prefilled.setTypeid("01");
        prefilled.setTypename("普通会员");
        // A one-element array lets the callback lambda store the member, because captured locals
        // must be effectively final.
        MemberDataBean[] sold = new MemberDataBean[1];
        com.jalrevo.view.dialog.AddVipDialog sale = new com.jalrevo.view.dialog.AddVipDialog(manager, prefilled,
                (member, payid, payname, sellPrice, amt, isPrint) -> sold[0] = member);
        sale.show();
        // Lets pending work on the dialog run before the confirm button is tapped.
        idleFor(10);
        tap(sale.findViewById(R.id.bt_sure));
        // The member passed to the callback must keep the prefilled type name and id, since the
        // type was never changed.
        assertEquals("普通会员", sold[0].getTypename());
        assertEquals("01", sold[0].getTypeid());
    }

    /**
     * A further page of members, in the member list and in the member pickers, and of a member's
     * purchases, is announced as that many rows inserted after the shown ones.
     */
    @Test
    public void aFurtherPageOfMembersOrPurchasesIsAnnouncedAsRowsInsertedAfterTheShownOnes() {
        MemberManagerActivity manager = MemberJobs.open(backend, 2, R.id.rl_member_manager, MemberManagerActivity.class);
        type(manager, R.id.et_search, "8800001");
        click(manager, R.id.tv_search);
        RecyclerView members = manager.findViewById(R.id.rv_product);
        MemberJobs.await("the member", () -> members.getAdapter().getItemCount() == 1);
        SelectMemberManagerAdapter found = (SelectMemberManagerAdapter) members.getAdapter();
        MemberTimeDataBean member = found.getData().get(0);
        // announced describes the adapter notification as position plus count: one row shown and
        // one added gives "inserted 1+1".
        assertEquals("inserted 1+1", announced(found, () -> found.insertMemberListChange(new ArrayList<>(Collections.singletonList(member)))));

        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The picker is seeded with two members through its result extra, so the later insert
        // starts after them.
        NewSelectMemberActivity picker = launch(NewSelectMemberActivity.class, new Intent(app, NewSelectMemberActivity.class)
                .putExtra(NewSelectMemberActivity.MEMBER_RESULT, new ArrayList<>(Arrays.asList(new MemberDataBean(), new MemberDataBean()))));
        // The adapter is read through reflection from the activity's field named adapter.
        SelectMemberAdapter picked = ReflectionHelpers.getField(picker, "adapter");
        // With two members shown, adding one more must be announced as starting at position 2 with
        // a count of 1.
        assertEquals("inserted 2+1", announced(picked, () -> picked.insertMemberListChange(new ArrayList<>(Collections.singletonList(new MemberDataBean())))));
        SelectMemberV2Activity pickerV2 = launch(SelectMemberV2Activity.class, new Intent(app, SelectMemberV2Activity.class)
                .putExtra(SelectMemberV2Activity.MemberDataBean, new ArrayList<>(Arrays.asList(new MemberDataBean(), new MemberDataBean()))));
        SelectMemberAdapterV2 pickedV2 = ReflectionHelpers.getField(pickerV2, "adapter");
        assertEquals("inserted 2+1", announced(pickedV2, () -> pickedV2.insertMemberListChange(new ArrayList<>(Collections.singletonList(new MemberDataBean())))));

        // The purchase record screen receives the member found earlier under the key bean.
        MemberXfRecordActivity records = launch(MemberXfRecordActivity.class, new Intent(app, MemberXfRecordActivity.class).putExtra("bean", member));
        MemberRecordAdapter purchases = ReflectionHelpers.getField(records, "adapter");
        // Two rows are loaded first so that the single insert that follows begins at position 2.
        purchases.updateMemberList(Arrays.asList(new MemberRecordDataBean.DataBean(), new MemberRecordDataBean.DataBean()));
        assertEquals("inserted 2+1", announced(purchases, () -> purchases.insertMemberListChange(Collections.singletonList(new MemberRecordDataBean.DataBean()))));
    }
}
