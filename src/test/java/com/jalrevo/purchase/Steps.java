/*
 * Helpers the purchase tests call in order: start a backend after clearing the cached HTTP client,
 * log in and open a Business-tab screen, pick the first supplier to reach a bill screen, then fill
 * the product picker. The picker helpers read the picker's private fragment list, and each
 * fragment's adapter rows, by reflection. They wait for the rows to load before reading them, so
 * product, indexOf, pick and pickColourSize all go through the same wait. Each screen the app
 * starts is picked up with waitForStart and built with launch, and a result goes back to its
 * caller through deliver.
 */
package com.jalrevo.purchase;

import static com.jalrevo.AppHarness.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.jalrevo.R;
import com.jalrevo.manager.YunFragmentManager;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.view.activity.SelectGrocersActivity;
import com.jalrevo.view.activity.SelectProductActivityV3;
import com.jalrevo.view.activity.YunMainActivity;
import com.jalrevo.view.fragment.SelectProductFragment;

import java.util.List;

import org.robolectric.util.ReflectionHelpers;

import server.BackendServer;

/** Steps the purchase job tests share: the menu entry, the supplier, the product picker. */
public final class Steps {

    /**
     * Only static helpers; the class is not meant to be created.
     */
    private Steps() {
    }

    /**
     * Starts the backend stand-in with new HTTP clients: the app keeps its clients (with the base
     * URL they were built with) in static fields, which outlive one test.
     */
    static BackendServer startFreshBackend() throws java.io.IOException {
        // The field is set to null before the backend starts, so nothing read afterwards from
        // RetrofitFactory.instance can be a client left over from an earlier test.
        ReflectionHelpers.setStaticField(com.jalrevo.http.RetrofitFactory.class, "instance", null);
        return startBackend();
    }

    /** The same, answering from the test's own data folder first. */
    static BackendServer startFreshBackend(java.io.File data) throws java.io.IOException {
        // Same reset as the overload above; only the backend started differs.
        ReflectionHelpers.setStaticField(com.jalrevo.http.RetrofitFactory.class, "instance", null);
        return startBackend(data);
    }

    /** The same, with one path answering with the JSON given. */
    static BackendServer startFreshBackend(String path, String json) throws java.io.IOException {
        // Same reset; the backend answers path with json.
        ReflectionHelpers.setStaticField(com.jalrevo.http.RetrofitFactory.class, "instance", null);
        return startBackendAnswering(path, json);
    }

    /** Logs in, waits for the base tables, taps the Business tab entry and waits for the screen it opens. */
    public static <T extends Activity> T openFromBusiness(BackendServer backend, int entry, Class<T> screen) {
        // loginToMain returns the main screen once login has finished; the wait below then covers
        // the downloads that follow it.
        YunMainActivity main = loginToMain(backend);
        // The pickers read the products (and their colours and sizes), the lists each bill's store,
        // from the base tables, which the main screen downloads after login and ends with its own message.
        waitUntil("the base tables", () -> "获取数据成功".equals(lastToast()));
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The looper runs for a while after the page change, since the lookup below needs the
        // fragment's view to exist; getView() would still be null otherwise.
        idleFor(100);
        // Index 1 of YunFragmentManager.mFragments is the fragment shown on the pager page just
        // selected; entry is a view id inside it.
        tap(YunFragmentManager.mFragments.get(1).getView().findViewById(entry));
        // waitForStart returns the intent the app started for the screen, and launch builds that
        // screen from it; the tap alone does not create the activity.
        return launch(screen, waitForStart(screen));
    }

    /**
     * Picks the first supplier (S0001) and waits for the bill screen the app opens. The supplier has
     * open bills in the default data, so PurchaseNotCheckBillsActivity lists them first; its "new
     * bill" opens the bill screen.
     */
    static <T extends Activity> T pickSupplier(SelectGrocersActivity suppliers, Class<T> screen) {
        RecyclerView list = suppliers.findViewById(R.id.rv_select_client);
        // The adapter may be unset or empty until the supplier list has loaded, so both are
        // checked before row 0 is clicked.
        waitUntil("the suppliers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        com.jalrevo.wholesale.Flow.clickRow(list, 0);
        Class<com.jalrevo.view.activity.PurchaseNotCheckBillsActivity> open = com.jalrevo.view.activity.PurchaseNotCheckBillsActivity.class;
        // When the caller asks for the open-bills screen itself, it is not launched here; the last
        // line launches it, so it is built only once. For any other screen, the open-bills screen
        // is built and its new-bill button opens the requested one.
        if (screen != open) {
            click(launch(open, waitForStart(open)), R.id.bt_open_new_bills);
        }
        return launch(screen, waitForStart(screen));
    }

    /** The product at the position on the picker's first page, once it has loaded. */
    static ProductResultBean product(SelectProductActivityV3 picker, int position) {
        waitUntil("products", () -> {
            List<SelectProductFragment> fragments = ReflectionHelpers.getField(picker, "fragments");
            // rows returns null until the fragment has an adapter, so the null check comes before
            // size(). The wait ends only when row position exists, for example position 2 needs at
            // least 3 rows.
            return fragments != null && !fragments.isEmpty() && rows(fragments.get(0)) != null
                    && rows(fragments.get(0)).size() > position;
        });
        return rows(fragment(picker)).get(position);
    }

    /** The position of the named product on the picker's first page, once it has loaded. */
    static int indexOf(SelectProductActivityV3 picker, String name) {
        // Waiting for row 0 first means rows(...) below is no longer null, so the loop in the next
        // wait cannot fail on a missing adapter.
        product(picker, 0);
        waitUntil(name, () -> {
            for (ProductResultBean bean : rows(fragment(picker))) {
                if (name.equals(bean.getName())) {
                    return true;
                }
            }
            return false;
        });
        // The wait only shows that the name is there; this second scan finds its position. If no
        // row matches at this time, the result is -1.
        List<ProductResultBean> rows = rows(fragment(picker));
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(rows.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** Picks the colour/size product: its matrix gets the same quantity in every cell. */
    static void pickColourSize(SelectProductActivityV3 picker, String name, String qtyEach) {
        int at = indexOf(picker, name);
        // product(picker, at) finds the row already loaded and returns it at once. clickItem with
        // the bean opens the colour/size matrix screen.
        fragment(picker).clickItem(at, product(picker, at));
        Intent started = waitForStart(com.jalrevo.view.activity.ProductColorSizeActivity.class);
        Activity matrix = launch(com.jalrevo.view.activity.ProductColorSizeActivity.class, started);
        // The value typed into et_modify_all is applied to every cell by bt_modify_all, then
        // bt_finish ends the matrix with its result.
        type(matrix, R.id.et_modify_all, qtyEach);
        click(matrix, R.id.bt_modify_all);
        click(matrix, R.id.bt_finish);
        // A collection can come before the picker reads the rows, as on a device.
        System.gc();
        deliver(picker, started, matrix);
    }

    /**
     * The first fragment of the picker's private list. It fails if the list is null or empty, so
     * callers call it only after product or indexOf has waited for the list.
     */
    static SelectProductFragment fragment(SelectProductActivityV3 picker) {
        List<SelectProductFragment> fragments = ReflectionHelpers.getField(picker, "fragments");
        return fragments.get(0);
    }

    /** Sets the quantity of the named plain product, as its +/- control does. */
    static void pick(SelectProductActivityV3 picker, String name, double qty) {
        int position = indexOf(picker, name);
        // The row is shown first: binding it sets the price the row shows into the product.
        row(ReflectionHelpers.getField(fragment(picker), "rvWantProductApply"), position);
        ProductResultBean bean = product(picker, position);
        // The product's own snflag is passed through unchanged with the quantity.
        fragment(picker).clickItem(position, qty, bean.getSnflag(), bean);
        // The main looper is run until idle, so work the click posted has run before the caller
        // checks the bill.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<ProductResultBean> rows(SelectProductFragment fragment) {
        // The adapter is read from the private field; before it is set there are no rows, and null
        // is returned rather than an empty list.
        Object adapter = ReflectionHelpers.getField(fragment, "adapter");
        return adapter == null ? null : ReflectionHelpers.callInstanceMethod(adapter, "getList");
    }

    /** Hands the result the finished screen set back to the screen that started it (the wholesale steps'). */
    static void deliver(Activity caller, Intent started, Activity finished) {
        // Uses the wholesale Flow helper, so purchase and wholesale tests return results the same
        // way.
        com.jalrevo.wholesale.Flow.deliver(caller, started, finished);
    }

    /** Taps the save (or audit) control and confirms the dialog it asks with (the wholesale steps'). */
    static void confirm(Activity screen, int id) {
        com.jalrevo.wholesale.Flow.save(screen, id);
    }
}
