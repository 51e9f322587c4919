package com.jalrevo.wholesale;

import static com.jalrevo.AppHarness.click;
import static com.jalrevo.AppHarness.layout;
import static com.jalrevo.AppHarness.tap;
import static com.jalrevo.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrevo.module.ProductResultBean;
import com.jalrevo.view.activity.SelectProductActivityV3;
import com.jalrevo.view.fragment.SelectProductFragment;

import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/** Steps the wholesale job tests share: tapping a list row, picking products, handing results back. */
public final class Flow {

    private Flow() {
    }

    /** Lays the list out and taps the row at the position, as a finger would. */
    public static void clickRow(RecyclerView list, int position) {
        tap(com.jalrevo.AppHarness.row(list, position));
    }

    /** Waits for the picker's first product page and sets the quantity of the row at position. */
    static ProductResultBean pick(SelectProductActivityV3 picker, int position, double qty) {
        ProductResultBean bean = row(picker, position);
        List<SelectProductFragment> fragments = ReflectionHelpers.getField(picker, "fragments");
        fragments.get(0).clickItem(position, qty, bean.getSnflag(), bean);
        shadowOf(Looper.getMainLooper()).idle();
        return bean;
    }

    /** The picker's product at position on its first page, once loaded. */
    static ProductResultBean row(SelectProductActivityV3 picker, int position) {
        waitUntil("products", () -> {
            List<SelectProductFragment> fragments = ReflectionHelpers.getField(picker, "fragments");
            return fragments != null && !fragments.isEmpty() && rows(fragments.get(0)) != null
                    && rows(fragments.get(0)).size() > position;
        });
        List<SelectProductFragment> fragments = ReflectionHelpers.getField(picker, "fragments");
        // The list binds its rows (and with them each row's price for the customer) when shown.
        layout(fragments.get(0).getView().findViewById(com.jalrevo.R.id.rv_select));
        return rows(fragments.get(0)).get(position);
    }

    private static List<ProductResultBean> rows(SelectProductFragment fragment) {
        Object adapter = ReflectionHelpers.getField(fragment, "adapter");
        return adapter == null ? null : ReflectionHelpers.callInstanceMethod(adapter, "getList");
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    public static void deliver(Activity caller, Intent started, Activity finished) {
        assertNotNull(started);
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(finished);
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the save (or audit) control and confirms the dialog it asks with. */
    public static void save(Activity screen, int id) {
        click(screen, id);
        // The confirmation may come after a permission lookup on the server.
        waitUntil("the confirmation", () -> {
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(com.jalrevo.R.id.sureButton) != null;
        });
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.jalrevo.R.id.sureButton));
    }

    /**
     * Opens the colour/size screen for the picker's row at position, types the quantity into its
     * first colour/size cell and finishes it, as WholeProductColorSizeActivity is used.
     */
    static void pickColourSize(SelectProductActivityV3 picker, int position, double qty) {
        picker.clickItem(position, row(picker, position));
        com.jalrevo.view.activity.WholeProductColorSizeActivity sizes = com.jalrevo.AppHarness.launch(
                com.jalrevo.view.activity.WholeProductColorSizeActivity.class,
                com.jalrevo.AppHarness.waitForStart(com.jalrevo.view.activity.WholeProductColorSizeActivity.class));
        List<com.jalrevo.module.ColorSizeRootBean.ColorsizelistBean> cells = ReflectionHelpers.getField(sizes, "resultList");
        com.jalrevo.module.ColorSizeRootBean.ColorsizelistBean cell = cells.get(0);
        cell.setQty(qty);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.jalrevo.event.ColorSizeQtyChangedEvent(cell));
        tap(sizes.findViewById(com.jalrevo.R.id.bt_finish));
    }

    /** The words of the buttons the screen shows, in layout order. */
    public static String shownButtons(Activity screen) {
        StringBuilder words = new StringBuilder();
        for (android.widget.Button button : shown(screen)) {
            words.append(words.length() > 0 ? " " : "").append(button.getText());
        }
        return words.toString();
    }

    /** Taps the shown button with the words, as a finger would. */
    public static void tapShown(Activity screen, String words) {
        for (android.widget.Button button : shown(screen)) {
            if (words.contentEquals(button.getText())) {
                click(screen, button.getId());
                return;
            }
        }
        throw new AssertionError("no " + words + " among the shown buttons: " + shownButtons(screen));
    }

    private static List<android.widget.Button> shown(Activity screen) {
        List<android.widget.Button> buttons = com.jalrevo.AppHarness.all(screen.getWindow().getDecorView(), android.widget.Button.class);
        buttons.removeIf(button -> !button.isShown());
        return buttons;
    }

    /**
     * From login through the business menu entry and customer C0001 to the bill screen. Where the
     * customer has open bills, SelectNotCheckBillsActivity lists them first; its "new bill" opens
     * the bill screen.
     */
    static <T extends Activity> T openBill(server.BackendServer backend, int menuEntry, Class<T> screen) {
        com.jalrevo.view.activity.YunMainActivity main = com.jalrevo.AppHarness.loginToMain(backend);
        // The settlement screen reads the bill's store name from the base tables the main screen downloads.
        waitUntil("the base tables", () -> "获取数据成功".equals(com.jalrevo.AppHarness.lastToast()));
        ((android.support.v4.view.ViewPager) main.findViewById(com.jalrevo.R.id.viewpager)).setCurrentItem(1);
        com.jalrevo.AppHarness.idleFor(100);
        tap(com.jalrevo.manager.YunFragmentManager.mFragments.get(1).getView().findViewById(menuEntry));
        com.jalrevo.view.activity.SelectClientActivity clients = com.jalrevo.AppHarness.launch(
                com.jalrevo.view.activity.SelectClientActivity.class,
                com.jalrevo.AppHarness.waitForStart(com.jalrevo.view.activity.SelectClientActivity.class));
        RecyclerView list = clients.findViewById(com.jalrevo.R.id.rv_select_client);
        waitUntil("clients", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        clickRow(list, 0);
        final Intent[] next = new Intent[1];
        waitUntil("the bill screen", () -> {
            next[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        if (next[0].getComponent().getClassName().equals(com.jalrevo.view.activity.SelectNotCheckBillsActivity.class.getName())) {
            Activity open = com.jalrevo.AppHarness.launch(com.jalrevo.view.activity.SelectNotCheckBillsActivity.class, next[0]);
            com.jalrevo.AppHarness.click(open, com.jalrevo.R.id.bt_open_new_bills);
            next[0] = com.jalrevo.AppHarness.waitForStart(screen);
        }
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return com.jalrevo.AppHarness.launch(screen, next[0]);
    }

    /** The first list on a screen. */
    public static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the adapter tells its list while {@code change} runs, e.g. "inserted 2+1". */
    public static String announced(RecyclerView.Adapter<?> adapter, Runnable change) {
        StringBuilder told = new StringBuilder();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told.append(" all changed");
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                told.append(" changed ").append(start).append('+').append(count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                told.append(" inserted ").append(start).append('+').append(count);
            }
        };
        adapter.registerAdapterDataObserver(observer);
        change.run();
        adapter.unregisterAdapterDataObserver(observer);
        return told.toString().trim();
    }

    /** Taps a control inside the row at position of a list, as a finger would. */
    public static void tapInRow(RecyclerView list, int position, int id) {
        tap(com.jalrevo.AppHarness.row(list, position).findViewById(id));
    }

    /** Picks the row at position with qty (and, where colourSizeQty is above 0, the colour/size row 1) into the bill. */
    static void pickInto(Activity bill, int position, double qty, double colourSizeQty) {
        com.jalrevo.AppHarness.click(bill, com.jalrevo.R.id.tv_input);
        Intent pick = com.jalrevo.AppHarness.waitForStart(SelectProductActivityV3.class);
        SelectProductActivityV3 picker = com.jalrevo.AppHarness.launch(SelectProductActivityV3.class, pick);
        pick(picker, position, qty);
        if (colourSizeQty > 0) {
            pickColourSize(picker, 1, colourSizeQty);
        }
        com.jalrevo.AppHarness.click(picker, com.jalrevo.R.id.tv_check);
        deliver(bill, pick, picker);
    }
}
