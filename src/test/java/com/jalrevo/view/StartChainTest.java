package com.jalrevo.view;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.SplashActivity;
import com.jalrevo.view.activity.YunMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** J01 launch with the user agreement, J02 log in against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class StartChainTest {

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
    public void firstLaunchShowsTheAgreementAndAcceptingGoesOnToLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_sure).performClick();
        idleFor(1600);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse((boolean) SharedPreferencesUtils.get("First_Entry", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginOfAnUpgradedAccountSavesItAndOpensTheMainScreen() {
        backend.upgradeEdition();
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.accountTextView, MERCHANT);
        type(login, R.id.phoneAutoCompleteTextView, CASHIER);
        type(login, R.id.passwordEditText, PASSWORD);
        login.findViewById(R.id.img_protocol).performClick();
        click(login, R.id.loginButton);
        Intent main = waitForStart(YunMainActivity.class);
        assertNotNull(main);
        assertEquals(1, backend.calls("YzmSvr/sys/login").size());
    }
}
