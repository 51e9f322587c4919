/*
 * Runs one full start of the app under Robolectric against a local BackendServer, and records each
 * screen it passes through. The server's address is stored under use_url before any screen starts.
 * The test then accepts the splash screen's agreement dialog, fills in and submits login, and
 * selects each main-screen tab in turn. Every screen goes through show, which draws the view into
 * a PNG under SCREENS and prints the texts that collect gathers from the visible view tree. The
 * backend is shut down in finally, so a failed step does not leave it running.
 */
package com.jalrevo;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.LoginActivity;
import com.jalrevo.view.activity.SplashActivity;
import com.jalrevo.view.activity.YunMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * The README's start: the real BYCMAppliction and SplashActivity under Robolectric, the backend
 * stand-in running and the app's own server-address setting (the key SetUrlActivity stores) pointed
 * at it, then login with the stand-in's account and the main screen with its four tabs. Each
 * screen's visible texts are printed and its picture is written to target/screens/.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * A relative path, so it resolves against the test JVM's working directory. The folder is
     * created on the first picture written.
     */
    private static final File SCREENS = new File("target/screens");

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer();
        String url = backend.start();
        // Stored before SplashActivity is launched, so the app's first requests already go to this
        // server.
        SharedPreferencesUtils.put("use_url", url);
        System.out.println("backend stand-in: " + url);
        try {
            SplashActivity splash = launch(SplashActivity.class);
            // The most recent dialog is taken to be the agreement, and the assertion checks that
            // it is really on screen.
            Dialog agreement = ShadowDialog.getLatestDialog();
            assertTrue("the user agreement shows", agreement.isShowing());
            show("1-splash-agreement", agreement.getWindow().getDecorView());
            tap(agreement.findViewById(R.id.tv_sure));
            // Leaves time for the splash screen to move on after the agreement is accepted. The
            // next started intent must name LoginActivity, and the splash must be finishing.
            idleFor(1600);
            Intent toLogin = nextStarted();
            assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
            assertTrue(splash.isFinishing());

            // Login is created from the intent the splash started, so any extras it carries reach
            // the screen.
            LoginActivity login = launch(LoginActivity.class, toLogin);
            type(login, R.id.accountTextView, MERCHANT);
            type(login, R.id.phoneAutoCompleteTextView, CASHIER);
            type(login, R.id.passwordEditText, PASSWORD);
            tap(login.findViewById(R.id.img_protocol));
            show("2-login", login);
            // The stand-in's account is the standard edition, which login refuses on this
            // terminal; this run's own explicit call upgrades it, as a test does.
            backend.upgradeEdition();
            click(login, R.id.loginButton);
            // The main screen is launched from the intent that login's success started.
            YunMainActivity main = launch(YunMainActivity.class, waitForStart(YunMainActivity.class));
            // Polls until the backend has recorded at least one tabledown request, which means the
            // main screen has begun downloading its base data.
            waitUntil("the base data download", () -> !backend.calls("YzmSvr/update/tabledown").isEmpty());
            idleFor(500);

            TabLayout tabs = main.findViewById(R.id.tabs);
            ViewPager pager = main.findViewById(R.id.viewpager);
            // The tab titles resource sets how many tabs are walked. Selecting tab i must move the
            // pager to item i. The fragment at index i names the picture.
            String[] titles = main.getResources().getStringArray(R.array.tab_first_page);
            for (int i = 0; i < titles.length; i++) {
                tabs.getTabAt(i).select();
                idleFor(300);
                assertEquals(i, pager.getCurrentItem());
                show("3-main-tab" + i + " " + titles[i] + " (" + main.getSupportFragmentManager().getFragments()
                        .get(i).getClass().getSimpleName() + ")", main.getWindow().getDecorView());
            }
        } finally {
            // Runs even when an assertion fails, so the server's port is always released.
            backend.shutdown();
        }
        System.out.println("the app sent: " + backend.calls());
    }

    /**
     * Adds the activity's simple name to the picture name, for example "2-login (LoginActivity)".
     */
    private static void show(String name, Activity activity) throws Exception {
        show(name + " (" + activity.getClass().getSimpleName() + ")", activity.getWindow().getDecorView());
    }

    /** Writes the screen's picture as a PNG and prints its visible texts. */
    private static void show(String name, View root) throws Exception {
        // Drawing first also ends a tab's scroll (ViewPager moves on in computeScroll).
        String picture = "";
        // A view that has not been laid out has zero size, and Bitmap.createBitmap rejects zero
        // dimensions. Such a screen gets only its texts printed, and picture stays empty.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            if (!SCREENS.isDirectory() && !SCREENS.mkdirs()) {
                throw new IllegalStateException("cannot make " + SCREENS);
            }
            // Turns the name into a file name. Each run of characters other than ASCII letters,
            // digits and '-' becomes one '_', and trailing '_' are dropped. "2-login
            // (LoginActivity)" becomes "2-login_LoginActivity.png". Chinese tab titles collapse to
            // '_', so tab pictures differ by their index.
            File png = new File(SCREENS, name.replaceAll("[^A-Za-z0-9-]+", "_").replaceAll("_+$", "") + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picture = "   picture: " + png.getPath();
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // A screen with no visible text fails the test rather than printing an empty line.
        assertFalse(name + " shows something", texts.isEmpty());
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        System.out.println(picture);
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                // Runs of whitespace, including line breaks, become one space, so a multi-line
                // label prints on one line.
                texts.add(text.replaceAll("\\s+", " "));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Inside a ViewPager, only the child whose left edge equals the pager's scrollX is
            // walked. With 1080-pixel pages and scrollX 1080, only the child at left 1080 is read.
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A ViewPager keeps its other pages laid out beside the one on the screen.
                if (!(group instanceof ViewPager) || child.getLeft() == group.getScrollX()) {
                    collect(child, texts);
                }
            }
        }
    }
}
