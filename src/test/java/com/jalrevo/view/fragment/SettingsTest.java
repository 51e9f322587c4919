/*
 * Robolectric tests cover the settings tab and the screens it opens: password change, data update,
 * account cancel, exit, decimals, scan and card settings, log upload, scale reading, quick
 * checkout and the about page. setUp logs in against a new BackendServer and selects the tab
 * through openSettingsTab, which PrinterSettingsTest also uses in its setUp. Tests act through
 * clicks and dialogs, then check preferences, the local database helpers, toasts and the requests
 * the server recorded.
 */
package com.jalrevo.view.fragment;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.db.PayWayDaoHelper;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.view.LoginActivity;
import com.jalrevo.view.activity.YunMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** The settings tab (SettingFragment): scan setting, data update, password and account. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    private BackendServer backend;
    private YunMainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        main = openSettingsTab(backend);
    }

    /** Logs in, waits for the base data and selects the settings tab. */
    static YunMainActivity openSettingsTab(BackendServer backend) {
        // loginToMain returns the main screen. A non-empty pay way table shows that the base data
        // download has been stored.
        YunMainActivity main = loginToMain(backend);
        waitUntil("the base data", () -> !PayWayDaoHelper.queryAll().isEmpty());
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(3).select();
        // Gives the tab at index 3 time to show its fragment, so its views can be found through
        // main.
        idleFor(300);
        return main;
    }

    @After
    public void tearDown() throws Exception {
        // ButterKnife's click guard is re-armed by a posted task; it must run before the next test.
        idleFor(1);
        backend.shutdown();
    }

    /** Opens the password dialog, types the old password and the new one twice, and confirms. */
    private Dialog changePassword(String oldPwd, String newPwd) {
        click(main, R.id.ll_change_password);
        // The latest dialog is the one that ll_change_password just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.oldPwdEditText)).setText(oldPwd);
        ((EditText) dialog.findViewById(R.id.newPwdEdittext)).setText(newPwd);
        ((EditText) dialog.findViewById(R.id.makeSureEditText)).setText(newPwd);
        tap(dialog.findViewById(R.id.sureButton));
        return dialog;
    }

    @Test
    public void changingThePasswordSendsItToTheServer() {
        // The old password is the one used to log in.
        Dialog dialog = changePassword(PASSWORD, "654321");
        waitUntil("the request", () -> !backend.calls("YzmSvr/sys/changepwd").isEmpty());
        BackendServer.Call call = backend.calls("YzmSvr/sys/changepwd").get(0);
        // Both passwords are sent as the plain fields oldpwd and newpwd.
        assertEquals(PASSWORD, call.fields.get("oldpwd"));
        assertEquals("654321", call.fields.get("newpwd"));
        // The answer comes back on the main thread: the server's message shows, the dialog closes.
        waitUntil("the server's message", () -> "密码修改成功".equals(lastToast()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aChangedPasswordIsTheOldPasswordNextTime() {
        // Runs the first change to 654321 inside this test, so the second change must start from
        // that password.
        changingThePasswordSendsItToTheServer();
        changePassword("654321", "111111");
        // The second request is the one at index 1 of the recorded calls.
        waitUntil("the second request", () -> backend.calls("YzmSvr/sys/changepwd").size() == 2);
        assertEquals("654321", backend.calls("YzmSvr/sys/changepwd").get(1).fields.get("oldpwd"));
    }

    @Test
    public void aWrongOldPasswordIsNotSent() {
        // An old password that does not match the login one is rejected: after 500 ms nothing has
        // been sent and the dialog is still open.
        Dialog dialog = changePassword("000000", "654321");
        idleFor(500);
        assertTrue(dialog.isShowing());
        assertTrue(backend.calls("YzmSvr/sys/changepwd").isEmpty());
    }

    @Test
    public void updatingTheDataDownloadsTheTablesAgain() {
        // Counts the downloads made at login first, so only new downloads let the wait succeed.
        int before = backend.calls("YzmSvr/update/tabledown").size();
        click(main, R.id.ll_update_data);
        // The update asks for confirmation in a dialog first.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
        waitUntil("the tables again", () -> backend.calls("YzmSvr/update/tabledown").size() > before);
    }

    @Test
    public void cancellingTheAccountClearsTheLocalDataAndGoesBackToLogin() {
        click(main, R.id.bt_cancel_account);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        // Confirming opens login, empties the pay way table and sets ACCOUNT to an empty string.
        // The x default makes a removed key fail the check.
        assertEquals(LoginActivity.class.getName(), waitForStart(LoginActivity.class).getComponent().getClassName());
        assertTrue(PayWayDaoHelper.queryAll().isEmpty());
        assertEquals("", SharedPreferencesUtil.getString("ACCOUNT", "x"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theContinuousScanChoiceIsStored() {
        CheckBox scan = main.findViewById(R.id.cb_scan_continue);
        tap(scan);
        // The tap may turn the box on or off. The stored value must match the resulting state: 1
        // when checked, 0 otherwise.
        assertEquals(scan.isChecked() ? "1" : "0", SharedPreferencesUtil.getString("SCAN_CONTINUOUSLY_ORNOT", ""));
    }

    @Test
    public void thePrinterModelChosenIsStoredAndShown() {
        click(main, R.id.ll_machine);
        choose("佳博(支持标签打印)");
        // The model stores MACH_TYPE G_P and ticket way 3, and its name shows on the tab.
        assertEquals("G_P", SharedPreferencesUtil.getString("MACH_TYPE", ""));
        assertEquals(3, (int) com.jalrevo.util.SharedPreferencesUtils.get("PRINT_TICKET_WAY", -1));
        assertEquals("佳博(支持标签打印)", text(main, R.id.tv_machine_name));
    }

    @Test
    public void aHeldBillBlocksTheExitWhenTheSettingSaysSo() {
        // With the setting at 1 and one held bill saved for the logged-in user, exiting shows a
        // notice instead of ending the app.
        com.jalrevo.util.SharedPreferencesUtils.put("DisallowCheckoutExitWithPend", 1);
        com.jalrevo.entity.HangBillsBean held = new com.jalrevo.entity.HangBillsBean();
        held.setBillId("H0001");
        held.setCashId(com.jalrevo.util.SpHelpUtils.getUserId());
        held.setAmt("10");
        com.jalrevo.db.HangBillsDaoHelper.insertOne(held);
        click(main, R.id.bt_exit_app);
        Dialog notice = exitDialog();
        assertEquals("您有挂单或未结单，请先取消后再退出!",
                ((android.widget.TextView) notice.findViewById(R.id.tipsTextView)).getText().toString());
        // A null status means that tapping sure did not end the app.
        assertNull(exitStatusOf(() -> tap(notice.findViewById(R.id.sureButton))));
    }

    @Test
    public void withoutHeldBillsExitEndsTheApp() {
        click(main, R.id.bt_exit_app);
        Dialog confirm = exitDialog();
        assertEquals("确定退出程序？", ((android.widget.TextView) confirm.findViewById(R.id.tipsTextView)).getText().toString());
        // Status 0 means the app ended, and the main screen is finishing.
        assertEquals(Integer.valueOf(0), exitStatusOf(() -> tap(confirm.findViewById(R.id.sureButton))));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theDecimalsChosenAreStoredAndShownNextTime() {
        click(main, R.id.ll_change_decimals);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Lets the choice list lay out, so position 2 has a view holder.
        idleFor(100);
        android.support.v7.widget.RecyclerView choices = dialog.findViewById(R.id.choose_recyclerView);
        tap(choices.findViewHolderForAdapterPosition(2).itemView);
        tap(dialog.findViewById(R.id.sureButton));
        // Position 2 stores KeepDecimals as 2, and reopening the dialog shows that choice as the
        // current text.
        assertEquals(2, (int) com.jalrevo.util.SharedPreferencesUtils.get("KeepDecimals", 0));
        click(main, R.id.ll_change_decimals);
        assertEquals("2位小数", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Text_View)).getText().toString());
    }

    /** The dialog exit shows once the held bills were looked up. */
    private static Dialog exitDialog() {
        // Waits for a dialog that has tipsTextView, so an earlier dialog without that view is
        // never taken.
        waitUntil("the exit dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tipsTextView) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theLogsAreUploadedToTheFtpServer() throws Exception {
        // Uploaded files land under this temporary directory, and exactly one zip under log is
        // expected.
        java.io.File root = java.nio.file.Files.createTempDirectory("ftp").toFile();
        server.FtpStandIn ftp = new server.FtpStandIn(root);
        ftp.start();
        try {
            click(main, R.id.rl_upload_log);
            // Waits for either outcome toast, then requires success, so a failure reports itself
            // instead of timing out.
            waitUntil("the upload", () -> "上传日志成功".equals(lastToast()) || "上传日志失败".equals(lastToast()));
            assertEquals("上传日志成功", lastToast());
            java.util.List<String> names = new java.util.ArrayList<>();
            java.nio.file.Files.walk(root.toPath()).filter(java.nio.file.Files::isRegularFile)
                    .forEach(f -> names.add(root.toPath().relativize(f).toString()));
            assertEquals(1, names.size());
            // The file name is fourteen digits, then ANDROID, the merchant number and PHONE_1_001,
            // with a zip suffix.
            assertTrue(names.get(0), names.get(0).matches("log/\\d{14}_ANDROID_" + MERCHANT + "_PHONE_1_001\\.zip"));
        } finally {
            // The FTP server is stopped even when an assertion fails.
            ftp.stop();
        }
    }

    /** The card read mode chosen in the basic settings starts the card reader of the main screen. */
    @Test
    public void theMagneticCardModeChosenStartsTheCardReaderAndIsShownNextTime() {
        // Sets the brand to SUNMI and clears the static reader, so a reader that appears later was
        // created by the choice.
        org.robolectric.shadows.ShadowBuild.setBrand("SUNMI");
        com.jalrevo.application.BYCMAppliction.mReadCardOptV2 = null;
        click(main, R.id.ll_basic_set);
        com.jalrevo.activity.BasicSettingActivity basic = launch(com.jalrevo.activity.BasicSettingActivity.class,
                waitForStart(com.jalrevo.activity.BasicSettingActivity.class));
        click(basic, R.id.tv_check_card_type);
        choose("磁条检卡");
        // The magnetic mode stores check_card_type as 2 and then creates the reader.
        assertEquals("2", com.jalrevo.util.SharedPreferencesUtils.get("check_card_type", ""));
        waitUntil("the card reader", () -> com.jalrevo.application.BYCMAppliction.mReadCardOptV2 != null);
        assertEquals("磁条检卡", text(launch(com.jalrevo.activity.BasicSettingActivity.class), R.id.tv_check_card_type));
    }

    /** The paired Bluetooth scale, opened through SerialScaleUtils, gives the weight it sends. */
    @Test
    public void theWeightTheScaleSendsIsTheWeightRead() throws Exception {
        SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_ADDR", "00:11:22:33:44:66");
        com.jalrevo.util.SerialScaleUtils scale = com.jalrevo.util.SerialScaleUtils.getInstance();
        scale.setActivity(main);
        android.bluetooth.BluetoothSocket socket = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66")
                .createRfcommSocketToServiceRecord(java.util.UUID.randomUUID());
        // The scale's reading line, ending in CR LF, is fed into the socket for the paired
        // address, and getWeight must return exactly 1.235.
        org.robolectric.Shadows.shadowOf(socket).getInputStreamFeeder().write("ST,GS,+  1.235kg\r\n".getBytes("US-ASCII"));
        waitUntil("the weight", () -> scale.getWeight() == 1.235);
    }

    /** Quick checkout switched on in the checkout settings is the mode the retail cart opens in. */
    @Test
    public void quickCheckoutSwitchedOnIsWhatTheCartOpensWith() {
        click(main, R.id.ll_basic_set);
        com.jalrevo.activity.BasicSettingActivity basic = launch(com.jalrevo.activity.BasicSettingActivity.class,
                waitForStart(com.jalrevo.activity.BasicSettingActivity.class));
        click(basic, R.id.ll_scan_pay_set);
        com.jalrevo.view.activity.SelloutSettingActivity sellout = launch(com.jalrevo.view.activity.SelloutSettingActivity.class,
                waitForStart(com.jalrevo.view.activity.SelloutSettingActivity.class));
        // Quick checkout starts off. One click turns it on, isKsSell reports it, and a new
        // settings screen shows it checked.
        assertFalse(((CheckBox) sellout.findViewById(R.id.cb_ksSell)).isChecked());
        click(sellout, R.id.cb_ksSell);
        assertTrue(com.jalrevo.util.UIUtils.isKsSell());
        assertTrue(((CheckBox) launch(com.jalrevo.view.activity.SelloutSettingActivity.class).findViewById(R.id.cb_ksSell)).isChecked());

        tap(main.findViewById(R.id.ll_retail_sale));
        com.jalrevo.retail.acivity.NewRetailPayActivity cart = launch(com.jalrevo.retail.acivity.NewRetailPayActivity.class,
                waitForStart(com.jalrevo.retail.acivity.NewRetailPayActivity.class));
        // The cart is unregistered from EventBus in finally, so it gets no events in later tests
        // even if the assertion fails.
        try {
            assertEquals(android.view.View.VISIBLE, cart.findViewById(R.id.img_xl).getVisibility());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(cart);
        }
    }

    /** The about page shows the version and opens the user agreement. */
    @Test
    public void theAboutPageShowsTheVersionAndOpensTheAgreement() {
        click(main, R.id.rl_more);
        com.jalrevo.view.activity.AboutMeActivity about = launch(com.jalrevo.view.activity.AboutMeActivity.class,
                waitForStart(com.jalrevo.view.activity.AboutMeActivity.class));
        assertEquals("Ver_1.6.3", text(about, R.id.tv_Version));
        click(about, R.id.cl_user_xy);
        android.content.Intent open = waitForStart(com.jalrevo.view.ProtocolActivity.class);
        // Launched with the intent that the about page started, so it gets whatever that intent
        // carries.
        com.jalrevo.view.ProtocolActivity agreement = launch(com.jalrevo.view.ProtocolActivity.class, open);
        assertEquals("用户协议", text(agreement, R.id.tv_views_title_text));
        android.webkit.WebView page = agreement.findViewById(R.id.wv_views_protocol);
        // The page loaded into the WebView is read back through its shadow.
        assertEquals("http://portal.example/jsp/protocol.html", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
