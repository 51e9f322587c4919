/*
 * Shared steps for the member tests, built on AppHarness. backendOfVersion starts a backend whose
 * login answer reports a chosen verid; open logs in on a running backend and walks from the main
 * screen to a job's activity. await wraps waitUntil so a timeout also reports the app's last
 * toast, and pressInDialog taps a labelled view in the newest dialog, so it needs a dialog already
 * shown.
 */
package com.jalrevo.member;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.view.activity.YunMainActivity;

import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** The way into the member jobs: log in, open a tab of the main screen and one of its entries. */
final class MemberJobs {

    /**
     * Only static helpers; no instances.
     */
    private MemberJobs() {
    }


    /**
     * The stand-in with the default data, except that the account's store reports another
     * version (verid): the default account is the colour-size version, which hides time cards in
     * the member details.
     */
    static BackendServer backendOfVersion(String verid) throws java.io.IOException {
        // The login answer is read as UTF-8 so its verid can be rewritten.
        String json = new String(java.nio.file.Files.readAllBytes(
                new java.io.File(BackendServer.DEFAULT_DATA, "YzmSvr/sys/login.json").toPath()), "UTF-8");
        // replaceAll rewrites every verid string value whatever it held; backendOfVersion("1")
        // yields "verid": "1".
        return startBackendAnswering("YzmSvr/sys/login",
                json.replaceAll("\"verid\"\\s*:\\s*\"[^\"]*\"", "\"verid\": \"" + verid + "\""));
    }

    /** Logs in, selects the main screen's tab, clicks the entry and launches the screen it opens. */
    static <T extends Activity> T open(BackendServer backend, int tab, int entry, Class<T> screen) {
        YunMainActivity main = loginToMain(backend);
        // The main screen's start-up work ends with a toast; let it come before the job's own.
        await("the base tables", () -> "获取数据成功".equals(lastToast()));
        TabLayout tabs = main.findViewById(R.id.tabs);
        // getTabAt counts from 0: the card tests pass 1, the manager tests 2; an index past the
        // last tab returns null and this line throws.
        tap(tabs.getTabAt(tab).view);
        idleFor(100);
        // The entry id must be a view on the main screen after the tab switch.
        click(main, entry);
        Intent intent = waitForStart(screen);
        // The started intent is taken first and then launched, so the returned activity is the one
        // the entry asked for.
        return launch(screen, intent);
    }

    /** waitUntil, naming the app's last toast when it times out. */
    static void await(String what, java.util.concurrent.Callable<Boolean> condition) {
        try {
            waitUntil(what, condition);
        } catch (AssertionError e) {
            // The original error is kept as the cause, with the last toast added to its message.
            throw new AssertionError(e.getMessage() + " (last toast: " + lastToast() + ")", e);
        }
    }

    /** Presses the view showing the text in the newest dialog (a dialog's button). */
    static void pressInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // Searches the whole dialog window for a TextView showing exactly this text.
        View view = find(dialog.getWindow().getDecorView(), TextView.class, text);
        assertNotNull("no " + text + " in the dialog", view);
        tap(view);
    }
}
