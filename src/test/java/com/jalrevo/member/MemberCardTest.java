/*
 * Drives the member card issuing screen through a logged-in app against a local backend, then
 * checks the requests it sent and the printed ticket. Each test gets a fresh backend in setUp, and
 * tearDown shuts down whichever backend the field holds at the end. The second test swaps in a
 * backend whose member query answer is edited, so one scanned member is unissued.
 * lookUpUnknownCard searches a number and waits until the newest dialog is a showing DeleteDialog,
 * which the tests then confirm with MemberJobs.pressInDialog.
 */
package com.jalrevo.member;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.member.MemberHairpinActivity;
import com.jalrevo.util.SharedPreferencesUtils;
import com.sunmi.printerhelper.utils.AidlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;

/** Issue a member card. */
@RunWith(AppTestRunner.class)
public class MemberCardTest {

    /**
     * Reassigned inside the second test, so tearDown always stops the backend the test ended with.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        // Both preferences are stored before any screen opens; the first test expects a printed
        // ticket after issuing, so these print settings are part of its setup.
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        SharedPreferencesUtils.put("member_hairpin_print", true);
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aNewCardIsIssuedWithTheTypePriceAndPrinted() {
        MemberHairpinActivity screen = MemberJobs.open(backend, 1, R.id.ll_member_hairpin, MemberHairpinActivity.class);
        lookUpUnknownCard(screen, "8800099");
        // get(0) means the first queryone call carries the searched number as vipno, so no earlier
        // lookup may have happened.
        assertEquals("8800099", backend.calls("YzmSvr/android/vip/queryone").get(0).fields.get("vipno"));
        MemberJobs.pressInDialog("确定");
        // Confirming the dialog copies the searched number into the form's card number field.
        assertEquals("8800099", text(screen, R.id.et_member_no));
        type(screen, R.id.et_member_name, "李新");
        type(screen, R.id.et_phone_num, "13900000099");
        click(screen, R.id.et_member_type);
        confirmPicker();
        // Confirming the picker's default entry fills the received money with that type's price,
        // 50.0.
        assertEquals("50.0", text(screen, R.id.et_receive_money));
        click(screen, R.id.bt_send_card);
        // Issuing ends by finishing the screen, so the test waits on isFinishing rather than
        // checking requests at once.
        MemberJobs.await("the card issue", () -> screen.isFinishing());
        BackendServer.Call call = backend.calls("YzmSvr/vip/addvip").get(0);
        // The data field is JSON text checked by substring, so the match needs this exact spacing,
        // "vipno":"8800099" with no blanks; the balance sent is 60.0 while amt and payamt stay at
        // the price, 50.0.
        assertTrue(call.fields.get("data"), call.fields.get("data").contains("\"vipno\":\"8800099\""));
        assertTrue(call.fields.get("data"), call.fields.get("data").contains("\"nowmoney\":60.0"));
        assertEquals("50.0", call.fields.get("amt"));
        assertEquals("50.0", call.fields.get("payamt"));
        String ticket = AidlUtil.takePrinted();
        // The ticket must hold both the card number and the amount.
        assertTrue(ticket, ticket.contains("8800099") && ticket.contains("50.0"));
    }

    @Test
    public void aNewCardAcceptedAfterAnUnissuedMemberDoesNotCarryThatMembersId() throws Exception {
        // The default member query answer is read as UTF-8 text so that two values in it can be
        // rewritten.
        String members = new String(java.nio.file.Files.readAllBytes(
                new java.io.File(BackendServer.DEFAULT_DATA, "YzmSvr/android/vip/query_01.json").toPath()), "UTF-8");
        // The first backend is stopped before the replacement starts, and the field now holds the
        // new one for tearDown.
        backend.shutdown();
        // replaceFirst rewrites only the first vipid "1" to "2" and the first cardstatus 1 to 0,
        // allowing any whitespace around the colon; if either pattern were absent the text would
        // pass through unchanged.
        backend = startBackendAnswering("YzmSvr/android/vip/query_01", members
                .replaceFirst("\"vipid\"\\s*:\\s*\"1\"", "\"vipid\": \"2\"")
                .replaceFirst("\"cardstatus\"\\s*:\\s*1", "\"cardstatus\": 0"));
        MemberHairpinActivity screen = MemberJobs.open(backend, 1, R.id.ll_member_hairpin, MemberHairpinActivity.class);
        // a scanned card finds the unissued member, whose form is filled in
        click(screen, R.id.iv_scan);
        android.content.Intent scan = new android.content.Intent().putExtra("SCAN_RESULT", "8800001");
        // The scan result goes back as RESULT_OK to the capture screen that tapping iv_scan
        // started.
        org.robolectric.Shadows.shadowOf(screen).receiveResult(waitForStart(com.jalrevo.zxing.MipcaActivityCapture.class), android.app.Activity.RESULT_OK, scan);
        MemberJobs.await("the unissued member", () -> "8800001".equals(text(screen, R.id.et_member_no)));
        // then another number is not found and a new card is accepted for it
        lookUpUnknownCard(screen, "8800099");
        MemberJobs.pressInDialog("确定");
        type(screen, R.id.et_member_name, "李新");
        click(screen, R.id.et_member_type);
        confirmPicker();
        click(screen, R.id.bt_send_card);
        MemberJobs.await("the card issue", () -> screen.isFinishing());
        String data = backend.calls("YzmSvr/vip/addvip").get(0).fields.get("data");
        assertTrue(data, data.contains("\"vipno\":\"8800099\""));
        // The key check: the new card's data must not carry vipid "2" from the member filled in
        // before it.
        assertFalse(data, data.contains("\"vipid\":\"2\""));
    }

    @Test
    public void noCardNumberOrNoMemberTypeIsRefused() {
        MemberHairpinActivity screen = MemberJobs.open(backend, 1, R.id.ll_member_hairpin, MemberHairpinActivity.class);
        // Searching with an empty number only raises a toast.
        click(screen, R.id.iv_search);
        assertEquals("请输入会员卡号", lastToast());
        type(screen, R.id.et_member_no, "8800099");
        type(screen, R.id.et_member_name, "李新");
        click(screen, R.id.bt_send_card);
        assertEquals("请选择分类", lastToast());
        // Neither refusal reached the card issue request.
        assertTrue(backend.calls("YzmSvr/vip/addvip").isEmpty());
    }

    /** Looks up a card number the stand-in does not know; the app offers a new card. */
    private static void lookUpUnknownCard(MemberHairpinActivity screen, String cardNo) {
        type(screen, R.id.et_search, cardNo);
        click(screen, R.id.iv_search);
        // getLatestDialog can be null before any dialog exists; instanceof is then false and the
        // wait goes on.
        MemberJobs.await("the lookup", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.jalrevo.view.dialog.DeleteDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
