/*
 * Robolectric tests drive the app's start path from end to end: the splash agreement dialog, the
 * login screen and, through AppHarness's loginToMain, the table downloads and message-queue
 * commands that follow a login. setUp starts a BackendServer and tearDown shuts it down. Tests
 * that need other answers first shut down that server, then assign a new one to the same field so
 * that tearDown stops the right one. Outcomes are checked through toasts, started intents, stored
 * preferences and the calls the server recorded.
 */
package com.jalrevo.view;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.SetUrlActivity;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.SplashActivity;
import com.jalrevo.view.activity.YunMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.MessageBroker;

/** Launch with the user agreement, log in against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class StartChainTest {

    /**
     * Gives aWrongPasswordShowsTheServersMessageAndStaysOnLogin a fresh directory for its login
     * answer file, and JUnit removes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reassigned by tests that restart the server with other answers, so tearDown shuts down the
     * one started last.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
    }

    @After
    public void tearDown() throws Exception {
        // ButterKnife's click guard is re-armed by a posted task; it must run before the next test.
        idleFor(1);
        backend.shutdown();
    }

    @Test
    public void firstLaunchShowsTheAgreementAndAcceptingGoesOnToLogin() {
        // A dialog is expected on this launch, and First_Entry still holds its default. If no
        // dialog was shown, getLatestDialog gives null and the next line fails.
        SplashActivity splash = launch(SplashActivity.class);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.tv_sure));
        // Lets 1600 ms of posted work run. The splash's delayed start of the login screen, which
        // nextStarted reads, must happen within that time.
        idleFor(1600);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Accepting stores First_Entry as false. The default of true passed here makes the check
        // fail if nothing was written.
        assertFalse((boolean) SharedPreferencesUtils.get("First_Entry", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginOfAnUpgradedAccountSavesItAndOpensTheMainScreen() {
        // Without this call the login is refused as the standard edition, as
        // theStandardEditionIsRefusedOnThisTerminal shows.
        backend.upgradeEdition();
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.accountTextView, MERCHANT);
        type(login, R.id.phoneAutoCompleteTextView, CASHIER);
        type(login, R.id.passwordEditText, PASSWORD);
        // Ticks the agreement image before the login button is pressed, the same step fillInLogin
        // takes.
        tap(login.findViewById(R.id.img_protocol));
        click(login, R.id.loginButton);
        Intent main = waitForStart(YunMainActivity.class);
        assertNotNull(main);
        // Exactly one recorded call means a single tap sent a single login request.
        assertEquals(1, backend.calls("YzmSvr/sys/login").size());
    }

    @Test
    public void aProductTableDownloadThatGetsNoAnswerIsReportedAsFailed() throws Exception {
        backend.shutdown();
        // This server answers the product table download with a 502, so the download that follows
        // login gets no usable answer.
        backend = startBackendAnswering("update/tabledown.do/t_bi_product", "502 Bad Gateway");
        loginToMain(backend);
        // The wait accepts any toast with this prefix, success or failure, so the next line
        // reports the actual outcome instead of timing out.
        waitUntil("the download's outcome", () -> String.valueOf(lastToast()).startsWith("获取数据"));
        assertEquals("获取数据失败", lastToast());
    }

    @Test
    public void aPromotionTableDownloadThatGetsNoAnswerIsReportedAsFailed() throws Exception {
        backend.shutdown();
        backend = startBackendAnswering("update/tabledown.do/t_mp_pt_master", "502 Bad Gateway");
        new MessageBroker("127.0.0.1").declare();
        loginToMain(backend);
        // Waits for the downloads that follow login to report. The later promotion-failure toast
        // therefore cannot be mistaken for one of them.
        waitUntil("the start's download", () -> String.valueOf(lastToast()).startsWith("获取数据"));
        // Code 7 has the app download the promotion tables; it binds its queue on its own thread,
        // so the message is sent until the download is asked for.
        MessageBroker broker = new MessageBroker(SharedPreferencesUtil.getString("RABBITMQ", ""));
        // Each poll republishes the retcode 7 message and sleeps 100 ms. It stops once the server
        // has recorded a download whose tablename field is t_mp_pt_master.
        waitUntil("the promotion download", () -> {
            broker.publish("yzm", "{\"retcode\":7,\"retmsg\":\"\",\"data\":\"\"}");
            Thread.sleep(100);
            return backend.calls("update/tabledown.do").stream()
                    .anyMatch(call -> "t_mp_pt_master".equals(call.fields.get("tablename")));
        });
        // The 502 set up for that table makes the promotion download's failure toast the final
        // outcome.
        waitUntil("the download's outcome", () -> "获取促销数据失败".equals(lastToast()));
    }

    @Test
    public void decliningTheAgreementEndsTheApp() {
        SplashActivity splash = launch(SplashActivity.class);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping quit ends the app with status 0, which exitStatusOf returns. The splash is
        // finishing, and First_Entry is still at its default of true, so nothing was accepted.
        Integer status = exitStatusOf(() -> tap(dialog.findViewById(R.id.tv_quit)));
        assertEquals(Integer.valueOf(0), status);
        assertTrue(splash.isFinishing());
        assertTrue((boolean) SharedPreferencesUtils.get("First_Entry", true));
    }

    @Test
    public void theStandardEditionIsRefusedOnThisTerminal() {
        // upgradeEdition is not called here, so the login is refused with a toast and no screen
        // follows.
        LoginActivity login = fillInLogin();
        click(login, R.id.loginButton);
        waitUntil("the refusal", () -> "标准版不支持当前终端，请联系服务商升级版本".equals(lastToast()));
        assertEquals(1, backend.calls("YzmSvr/sys/login").size());
        // No activity was started and login is not finishing, so the user stays on the login
        // screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysOnLogin() throws Exception {
        backend.shutdown();
        // Writes the login answer under the same relative path as the call name, then starts the
        // server on that directory.
        java.io.File data = folder.newFolder("server");
        java.io.File answer = new java.io.File(data, "YzmSvr/sys/login.json");
        answer.getParentFile().mkdirs();
        java.nio.file.Files.write(answer.toPath(),
                "{\"retcode\":1,\"retmsg\":\"密码错误\",\"data\":null}".getBytes("UTF-8"));
        backend = startBackend(data);
        backend.upgradeEdition();
        LoginActivity login = fillInLogin();
        click(login, R.id.loginButton);
        waitUntil("the server's message", () -> "密码错误".equals(lastToast()));
        // The typed password reaches the server unchanged in the pwd field.
        assertEquals(PASSWORD, backend.calls("YzmSvr/sys/login").get(0).fields.get("pwd"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theServerAddressSetOnTheLogosLongPressIsTheOneTheAppCalls() {
        // Stores an address other than the server's and clears HttpUtil.instance, so the login
        // screen builds its client from that stored address.
        SharedPreferencesUtils.put("use_url", "http://unset.example/");
        com.jalrevo.http.HttpUtil.instance = null;
        LoginActivity login = launch(LoginActivity.class);
        // A long press on the logo starts the address screen, and that start intent is then waited
        // for and launched.
        login.findViewById(R.id.imageView28).performLongClick();
        SetUrlActivity setUrl = launch(SetUrlActivity.class, waitForStart(SetUrlActivity.class));
        type(setUrl, R.id.et_wait_url, backend.url());
        click(setUrl, R.id.bt_save);
        // Saving writes the typed address as the current URL right away.
        assertEquals(backend.url(), SpHelpUtils.getCurrentUrl());
        // Saving asks to restart the app; the next start (a fresh client) calls the new address.
        android.app.Dialog restart = ShadowDialog.getLatestDialog();
        assertEquals(Integer.valueOf(0), exitStatusOf(() -> tap(restart.findViewById(R.id.sureButton))));
        // Cleared again so that the relaunched login builds its client from the new address, as a
        // restarted process would.
        com.jalrevo.http.HttpUtil.instance = null;
        launch(LoginActivity.class);
        // The version request only reaches this server if the new address is in use, since the old
        // one pointed elsewhere.
        waitUntil("the version check at the new address", () -> !backend.calls("YzmSvr/version/getversion").isEmpty());
    }

    /**
     * Opens login and fills in account, cashier, password and the agreement tick, leaving the
     * login button to the caller.
     */
    private LoginActivity fillInLogin() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.accountTextView, MERCHANT);
        type(login, R.id.phoneAutoCompleteTextView, CASHIER);
        type(login, R.id.passwordEditText, PASSWORD);
        tap(login.findViewById(R.id.img_protocol));
        return login;
    }
}
