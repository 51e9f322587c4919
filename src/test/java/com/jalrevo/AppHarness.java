/*
 * Gives Robolectric tests one way to drive the real app. startBackend points the app's stored
 * server address at a fresh BackendServer and resets process-wide state left by earlier tests.
 * loginToMain walks through LoginActivity to a running YunMainActivity. The other helpers act on
 * the UI as a user would and then run the paused main looper, because the app's network work runs
 * on other threads and posts its results back to it. waitUntil is the loop the other waiting
 * helpers are built on.
 */
package com.jalrevo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.util.SharedPreferencesUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * What the job tests share: the backend stand-in, the app's own server-address setting pointed at
 * it, waiting for the app's background work, and the way into the app from its start.
 */
public final class AppHarness {

    /** The stand-in's merchant number, cashier and password (stubs/server/data). */
    public static final String MERCHANT = "10000001";
    public static final String CASHIER = "1001";
    public static final String PASSWORD = "123456";

    private AppHarness() {
    }

    /** Starts the backend stand-in and stores its address where SetUrlActivity stores it. */
    public static BackendServer startBackend() throws IOException {
        return startBackend(BackendServer.DEFAULT_DATA);
    }

    /** The same, answering from the test's own data folder first. */
    public static BackendServer startBackend(java.io.File data) throws IOException {
        BackendServer backend = new BackendServer(data);
        SharedPreferencesUtils.put("use_url", backend.start());
        // HttpUtil keeps the client of the first address it saw for the life of the process; each
        // test's stand-in has its own port.
        com.jalrevo.http.HttpUtil.instance = null;
        // ButterKnife ignores clicks until a task it posts to the main looper has run; an earlier
        // test that ended before that task leaves clicks off for the rest of the JVM.
        try {
            // Setting the static field to true by reflection turns clicks back on at once,
            // whatever an earlier test left. A reflection failure fails the test, since taps would
            // otherwise do nothing without any error.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return backend;
    }

    /** The stand-in with the default data, except that one path answers with the JSON given. */
    public static BackendServer startBackendAnswering(String path, String json) throws IOException {
        // Answers are looked up as the path plus .json under the folder, so a path with slashes
        // gets nested folders, which mkdirs creates. Each call makes a new temporary folder, so
        // answers written by different tests never mix.
        java.io.File folder = java.nio.file.Files.createTempDirectory("backend-data").toFile();
        java.io.File file = new java.io.File(folder, path + ".json");
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), json.getBytes("UTF-8"));
        return startBackend(folder);
    }

    /**
     * Logs in through LoginActivity with the stand-in's account and opens the main screen it
     * starts. The stand-in answers as the standard edition, which login refuses, until the test's
     * own call upgrades it: this is that call.
     */
    public static com.jalrevo.view.activity.YunMainActivity loginToMain(BackendServer backend) {
        backend.upgradeEdition();
        com.jalrevo.view.LoginActivity login = launch(com.jalrevo.view.LoginActivity.class);
        type(login, R.id.accountTextView, MERCHANT);
        type(login, R.id.phoneAutoCompleteTextView, CASHIER);
        type(login, R.id.passwordEditText, PASSWORD);
        tap(login.findViewById(R.id.img_protocol));
        click(login, R.id.loginButton);
        // Under Robolectric, login only records the intent for YunMainActivity. The helper waits
        // for that intent and builds the activity from it, so the main screen gets the extras
        // login passed.
        Intent main = waitForStart(com.jalrevo.view.activity.YunMainActivity.class);
        return launch(com.jalrevo.view.activity.YunMainActivity.class, main);
    }

    /** Runs the main looper until the condition holds, letting the app's IO threads work. */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        // Gives up after 60 seconds of wall time. fail throws AssertionError, which the first
        // catch rethrows unchanged; any other exception from the condition is wrapped instead.
        long end = System.currentTimeMillis() + 60000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                // Each round runs everything queued on the paused main looper, then sleeps 10 ms
                // so background threads can make progress and post their results.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // One more idle after success runs what the final callback posted, such as UI updates that
        // follow the change the condition saw.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets delayed main-thread work (timers, postDelayed) run. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The next activity the app started, or fails. */
    public static Intent nextStarted() {
        // Each call takes the next intent off Robolectric's queue of started activities, so two
        // calls return two different intents.
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** Waits for the app to start an activity of the given class and returns its intent. */
    public static Intent waitForStart(final Class<? extends Activity> type) {
        final Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " to start", () -> {
            Intent next;
            // Intents for other classes are taken off the queue and dropped during the search, so
            // a later nextStarted will not see them.
            while ((next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible in that order, so the
        // returned activity is on screen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type));
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The failure message names the missing id by its resource name, so a mismatch with the
        // layout is easy to find.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        tap(view);
    }

    /**
     * Taps the view as a finger would after a pause, and runs what the tap posted. The app drops a
     * tap or scan that comes within a set time of wall time after the last one it checked
     * (ToolsUtils.isFastClick); a test reaches its next tap sooner on a faster machine, so every
     * tap sets that time back first.
     */
    public static void tap(View view) {
        assertNotNull("no view to tap", view);
        pause();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the code into the screen's scan field and ends it with Enter, as a scanner gun does after a pause. */
    public static void scan(Activity screen, String code) {
        // The text is set directly, with no key event for each character. Only Enter is sent as a
        // key, and only its ACTION_DOWN.
        type(screen, R.id.et_scan, code);
        pause();
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
    }

    private static void pause() {
        // Setting the last check time to 0 makes the next tap look long after the one before. The
        // field is set by name, so renaming it in ToolsUtils breaks this only at run time.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.jalrevo.util.ToolsUtils.class, "lastClickTime", 0L);
    }

    /** Measures and lays the view out on a tall screen: a list binds its rows when laid out. */
    public static void layout(View view) {
        // Fixed 1080 by 4000 px with EXACTLY specs, tall enough for a list to lay out and bind
        // more rows than a usual screen would.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Lays the list out and returns the view of the row at the position. */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        layout(list);
        // findViewHolderForAdapterPosition returns null for a position outside what the tall
        // layout bound, and the assert turns that into a failure.
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /**
     * Casts whatever view the id names to TextView, so EditText and AutoCompleteTextView fields
     * work too. setText fires any TextWatcher attached to the field.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the newest toast; the app's ToastUtils shows its own view with a TextView. */
    public static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // ToastUtils keeps one Toast and updates its own view's text in place, so the Toast's own
        // text stays that of its first message: what shows is the view's text.
        String shown = firstText(toast.getView());
        // If the toast's view holds no TextView, this falls back to the text Robolectric recorded
        // for the toast.
        return shown != null ? shown : ShadowToast.getTextOfLatestToast();
    }

    private static String firstText(View view) {
        // Depth-first: the first TextView reached in child order wins, and it is returned even
        // when its text is empty.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = firstText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Runs the action and returns the status it passed to System.exit (stopped here), or null. */
    @SuppressWarnings("removal")
    public static Integer exitStatusOf(Runnable action) {
        final Integer[] status = new Integer[1];
        SecurityManager before = System.getSecurityManager();
        // The replacement manager allows every permission, so the action runs as it would without
        // it. It turns only System.exit into a SecurityException, after recording the code.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            // The previous manager is restored in finally, whether the action returns or throws.
            action.run();
        } finally {
            System.setSecurityManager(before);
        }
        return status[0];
    }

    /** Every view of the type under view, in layout order. */
    public static <T extends View> java.util.List<T> all(View view, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // A parent comes before its children and children come in index order, so the list
                // follows a pre-order walk of the view tree.
                found.addAll(all(group.getChildAt(i), type));
            }
        }
        return found;
    }

    /** The first view of the type under view (showing the text, unless text is null), or null. */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        for (T found : all(view, type)) {
            // When text is not null, each found view is cast to TextView, so text matching needs a
            // type that is a kind of TextView.
            if (text == null || text.equals(((TextView) found).getText().toString())) {
                return found;
            }
        }
        return null;
    }

    /**
     * The option picker the app shows, once it shows: the newest showing dialog with a wheel (a
     * request's loading dialog may come after it).
     */
    public static View picker() {
        View[] picker = new View[1];
        waitUntil("the option picker", () -> {
            // The loop goes through every dialog shown so far and keeps overwriting picker, so the
            // last showing dialog with a NumberPicker, in shown order, wins.
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                View root = dialog.getWindow().getDecorView();
                if (dialog.isShowing() && find(root, android.widget.NumberPicker.class, null) != null) {
                    picker[0] = root;
                }
            }
            return picker[0] != null;
        });
        return picker[0];
    }

    /** The option picker's first shown wheel. */
    public static android.widget.NumberPicker wheel() {
        for (android.widget.NumberPicker wheel : all(picker(), android.widget.NumberPicker.class)) {
            // Hidden or gone wheels are skipped, and the first visible one in layout order is
            // returned.
            if (wheel.getVisibility() == View.VISIBLE) {
                return wheel;
            }
        }
        throw new AssertionError("no wheel in the option picker");
    }

    /** Presses the option picker's confirm button. */
    public static void confirmPicker() {
        android.widget.Button ok = find(picker(), android.widget.Button.class, "确定");
        assertNotNull("no 确定 in the option picker", ok);
        tap(ok);
    }

    /** Turns the option picker's first wheel to the option shown as given and confirms it. */
    public static void choose(String option) {
        android.widget.NumberPicker wheel = wheel();
        // setValue takes the index of the label, which selects that label when the wheel's values
        // start at 0.
        int at = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(option);
        if (at < 0) {
            fail("no option " + option);
        }
        wheel.setValue(at);
        confirmPicker();
    }
}
