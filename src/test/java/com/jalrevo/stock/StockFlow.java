/*
 * Helpers that InventoryTest imports statically to walk the stock screens: reaching the business
 * tab, opening started screens, tapping list rows, handing results back to callers, building
 * picked product lists from the backend's data files and reading what the app sent. Under
 * Robolectric a started screen is only recorded as an intent, so open takes that intent and
 * launches the screen. Answers reach the caller through receiveResult on its shadow. Every wait
 * goes through waitUntil, so a step that never happens fails with the named condition.
 */
package com.jalrevo.stock;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.IntentLargeDataUtil;
import com.jalrevo.view.activity.YunMainActivity;
import com.jalrevo.view.fragment.BusinessFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.BackendServer;

/** The way the stock jobs are walked: the business menu, the pickers the screens start, what was sent. */
final class StockFlow {

    private StockFlow() {
    }

    /** Waits until the main screen has downloaded the base tables (its stores among them). */
    static void waitForBaseTables() {
        // Polls the local store table until a query for id "2" returns rows.
        waitUntil("the store table", () -> !com.jalrevo.db.StoreDaoHelper.queryById("2").isEmpty());
    }

    /** Clicks an entry of the business tab of the main screen, as the user does. */
    static void clickBusinessEntry(YunMainActivity main, int id) {
        // The last BusinessFragment in the manager's list is used; the assertion fails if the main
        // screen holds none.
        BusinessFragment business = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BusinessFragment) {
                business = (BusinessFragment) fragment;
            }
        }
        assertNotNull("business tab", business);
        tap(business.getView().findViewById(id));
    }

    /** Opens the screen the app started, of the given class. */
    static <T extends Activity> T open(Class<T> type) {
        // A builder and a one-slot array, because the lambda can only capture effectively final
        // locals.
        final StringBuilder seen = new StringBuilder();
        final Intent[] found = new Intent[1];
        try {
            waitUntil(type.getSimpleName() + " to start", () -> {
                Intent next;
                // Drains the recorded starts in order; intents of other classes are consumed and
                // noted in seen, so they are not offered again.
                while ((next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    String name = next.getComponent() == null ? String.valueOf(next) : next.getComponent().getClassName();
                    if (name.equals(type.getName())) {
                        found[0] = next;
                        return true;
                    }
                    seen.append(name).append(' ');
                }
                return false;
            });
        } catch (AssertionError e) {
            // On timeout the message adds the classes started instead and the last toast.
            throw new AssertionError(e.getMessage() + "; started instead: " + seen + "; last toast: " + lastToast(), e);
        }
        return launch(type, found[0]);
    }

    /** Taps row {@code position} of a list once it has that many rows. */
    static void clickRow(final RecyclerView list, final int position) {
        clickRow(list, position, 0);
    }

    /** Taps the view {@code id} (or, with 0, the first clickable view) of row {@code position}. */
    static void clickRow(final RecyclerView list, final int position, int id) {
        // The row exists only once position is below the adapter's item count.
        waitUntil("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        View shown = row(list, position);
        // id 0 means the first view with a click listener, searched depth first from the row root.
        View target = id == 0 ? clickable(shown) : shown.findViewById(id);
        assertNotNull("a clickable view in row " + position, target);
        tap(target);
    }

    private static View clickable(View view) {
        // Depth first: the view itself wins over its children, earlier children over later ones;
        // null when nothing in the tree has a listener.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands the result a started screen set back to the screen that started it. */
    static void returnResult(Activity caller, Intent started, Activity child) {
        // The child must already have finished, so its result code and intent are the final ones.
        assertTrue(child.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Lets the caller handle the result before the test goes on.
        idleFor(10);
    }

    /** The stand-in's products (product/getProductByBarcodeList) with the quantities a picker hands back. */
    static List<ProductResultBean> pickedProducts(double... qty) throws Exception {
        // Reads the product list that the backend serves for getProductByBarcodeList from
        // DEFAULT_DATA, under data.list.
        String json = new String(Files.readAllBytes(new File(BackendServer.DEFAULT_DATA,
                "prod-api/ZmSvr/product/getProductByBarcodeList.json").toPath()), StandardCharsets.UTF_8);
        JsonObject root = new Gson().fromJson(json, JsonObject.class);
        List<ProductResultBean> all = new Gson().fromJson(root.getAsJsonObject("data").get("list"),
                new TypeToken<List<ProductResultBean>>() { }.getType());
        List<ProductResultBean> picked = new java.util.ArrayList<>();
        for (ProductResultBean bean : all) {
            // Products with a colorsizeflag other than 0 are skipped, and at most qty.length are
            // taken: (4, 2) gives the first two plain products at 4 and 2. Fewer plain products
            // give a shorter list.
            if (bean.getColorsizeflag() == 0 && picked.size() < qty.length) {
                bean.setQty(qty[picked.size()]);
                // cscodeflag is set to the product id on every picked product.
                bean.setCscodeflag(bean.getProductid());
                picked.add(bean);
            }
        }
        return picked;
    }

    /** What SelectProductActivityV3 hands back after "选好了": the list through IntentLargeDataUtil. */
    static void returnPickedProducts(Activity caller, Intent started, List<ProductResultBean> products) {
        // The list travels through IntentLargeDataUtil; the result intent carries no extras.
        IntentLargeDataUtil.getInstance().saveData(products);
        shadowOf(caller).receiveResult(started, 20191129, new Intent());
        idleFor(10);
    }

    /** The lines of a bill as the app sent them in one form field (a JSON array). */
    static List<JsonObject> lines(BackendServer.Call call, String field) {
        // Fails naming the field and call when the field was not sent.
        assertNotNull(field + " in " + call, call.fields.get(field));
        return new Gson().fromJson(call.fields.get(field), new TypeToken<List<JsonObject>>() { }.getType());
    }

    /**
     * Waits for at least one call to path, then requires exactly one, so a second call fails the
     * test.
     */
    static BackendServer.Call only(BackendServer backend, String path) {
        try {
            waitUntil(path, () -> backend.calls(path).size() > 0);
        } catch (AssertionError e) {
            // On timeout the message adds the last toast, which often says why nothing was sent.
            throw new AssertionError(e.getMessage() + "; last toast: " + lastToast(), e);
        }
        List<BackendServer.Call> calls = backend.calls(path);
        assertEquals(path, 1, calls.size());
        return calls.get(0);
    }
}
