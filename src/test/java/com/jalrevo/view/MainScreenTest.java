/*
 * Robolectric tests that log into the main screen against a local BackendServer and check four
 * things: the tab titles, the base data downloaded into the LitePal tables, a pending PayFlowBean
 * sent after a connectivity broadcast, and how function tiles in edit mode save and delete
 * FunctionBean rows when tapped more than once. Each test calls start first, which stores the
 * server address, clears the static HttpUtil instance and logs in. tearDown shuts down the backend
 * that start stored. Taps that must race are made on a worker thread that is joined, and only then
 * does idleFor run the main looper's queued work.
 */
package com.jalrevo.view;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.adapter.FunctionContentsAdapter;
import com.jalrevo.adapter.FunctionTypesAdapter;
import com.jalrevo.contract.EditFunctionContract;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.db.PayWayDaoHelper;
import com.jalrevo.db.ProductTypeDaoHelper;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.util.GetAllFunctionsUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.YunMainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import server.BackendServer;

/** The main screen's tabs, the base-data download and the upload of pending sale flows. */
@RunWith(AppTestRunner.class)
public class MainScreenTest {

    /**
     * Each test gets a new empty folder, used below to hold the JSON answers the backend serves.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set only by start, so every test must call start before tearDown can shut it down.
     */
    private BackendServer backend;

    @After
    public void tearDown() throws Exception {
        // ButterKnife's click guard is re-armed by a posted task; it must run before the next test.
        idleFor(1);
        backend.shutdown();
    }

    /**
     * Stores the address returned by backend.start() as "use_url" and then nulls the static
     * HttpUtil instance, which an earlier test may have left set, before logging in to the main
     * screen.
     */
    private YunMainActivity start(BackendServer server) throws Exception {
        backend = server;
        SharedPreferencesUtils.put("use_url", backend.start());
        HttpUtil.instance = null;
        return loginToMain(backend);
    }

    @Test
    public void theFourTabsShowAndTheBaseDataLandsInTheLocalTables() throws Exception {
        YunMainActivity main = start(new BackendServer());
        TabLayout tabs = main.findViewById(R.id.tabs);
        String[] titles = main.getResources().getStringArray(R.array.tab_first_page);
        // Exactly four tabs are required, and the loop then matches each title to the string array
        // in order.
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // The download finishes off the test thread, so the tables are polled rather than read at
        // once.
        waitUntil("the pay ways", () -> !PayWayDaoHelper.queryAll().isEmpty());
        waitUntil("the product types", () -> !ProductTypeDaoHelper.queryAll().isEmpty());
        assertEquals("现金", PayWayDaoHelper.queryAll().get(0).getName());
        // At least one request must have reached the tabledown endpoint.
        assertFalse(backend.calls("YzmSvr/update/tabledown").isEmpty());
    }

    @Test
    public void aPendingSaleFlowIsUploadedWhenTheNetworkComesBack() throws Exception {
        // The answer file sits at the endpoint's path under the folder the BackendServer is built
        // on, so that endpoint returns this JSON.
        File data = folder.newFolder("server");
        File answer = new File(data, "YzmSvr/sale/androidSaleFlow.json");
        answer.getParentFile().mkdirs();
        // The answer reports bill S0001 with status "1", the same id as the flow inserted below.
        Files.write(answer.toPath(), "{\"retcode\":0,\"retmsg\":\"\",\"data\":[{\"billno\":\"S0001\",\"status\":\"1\"}]}".getBytes("UTF-8"));
        YunMainActivity main = start(new BackendServer(data));
        PayFlowBean flow = new PayFlowBean();
        flow.setSaleId("S0001");
        // "0" leaves the flow not uploaded, so queryNotUploadFlow returns it until the upload
        // succeeds.
        flow.setHasUploadFlag("0");
        flow.setAmt(12.5);
        flow.setCreateTime(System.currentTimeMillis());
        flow.setData("{\"billno\":\"S0001\",\"t_sale_master\":[],\"t_sale_detail\":[],\"t_sale_payway\":[]}");
        PayFlowDaoHelper.insertOne(flow);

        // Dropping the network first means the second call is a real change back to connected, and
        // its broadcast starts the upload.
        network(main, false);
        network(main, true);
        waitUntil("the upload", () -> !backend.calls("YzmSvr/sale/androidSaleFlow").isEmpty());
        // The flow's JSON travels in the posted form field "data".
        assertTrue(backend.calls("YzmSvr/sale/androidSaleFlow").get(0).fields.get("data").contains("\"billno\":\"S0001\""));
        waitUntil("the flow marked uploaded", () -> PayFlowDaoHelper.queryNotUploadFlow().isEmpty());
    }

    /**
     * Sets or clears the active network on the shadow ConnectivityManager, broadcasts
     * CONNECTIVITY_ACTION, and then idles so the receivers run before the caller continues.
     */
    private static void network(Context context, boolean up) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null NetworkInfo means no active network; the up case reports a connected Wi-Fi
        // network.
        shadowOf(cm).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(10);
    }

    /** The tile showing the name (the market's one, when 我的应用 above shows it too). */
    private static View tile(RecyclerView tiles, String name) {
        layout(tiles);
        View found = null;
        // The loop never breaks, so when a name appears twice the last match in traversal order
        // wins.
        for (TextView view : all(tiles, TextView.class)) {
            if (name.equals(view.getText().toString())) {
                // The text view's parent is the tile that holds the click listener.
                found = (View) view.getParent();
            }
        }
        assertNotNull("no tile " + name, found);
        return found;
    }

    /**
     * Taps twice before LitePal's save of the first tap has answered on the main thread: the
     * stand-in answers at once on the thread that saves, and posts to the main looper from another.
     */
    private static void tapTwiceWhileSaving(View tile) throws InterruptedException {
        // Both clicks run off the main thread, and join returns only after both are done, so
        // neither sees the main-looper work queued by the other until idleFor runs.
        Thread taps = new Thread(() -> {
            tile.performClick();
            tile.performClick();
        });
        taps.start();
        taps.join();
        idleFor(1);
    }

    private static long saved(String name) {
        // Counts the stored LitePal rows whose functionname column equals the name.
        return LitePal.where("functionname = ?", name).find(FunctionBean.class).size();
    }

    private static long count(List<FunctionBean> list, String name) {
        // Counts the entries in the given list whose function name equals the name.
        return list.stream().filter(bean -> name.equals(bean.getFunctionName())).count();
    }

    @Test
    public void twoOfMyAppsDeletedAtOnceLeaveNoProgressDialogShowing() throws Exception {
        start(new BackendServer());
        new FunctionBean("退货", R.mipmap.purchase_select).save();
        new FunctionBean("收银", R.mipmap.purchase_select).save();
        EditFunctionActivity edit = launch(EditFunctionActivity.class);
        RecyclerView tiles = edit.findViewById(R.id.editRecyclerView);
        layout(tiles);
        // the grid of 我的应用, which comes first: its first and second tile, the second tapped
        // before the first one's delete has answered
        RecyclerView mine = all(tiles, RecyclerView.class).get(1);
        // Both deletes are started before the main looper runs either reply.
        Thread taps = new Thread(() -> {
            mine.getChildAt(0).performClick();
            mine.getChildAt(1).performClick();
        });
        taps.start();
        taps.join();
        idleFor(1);
        // Neither row may be left in the table.
        assertEquals(0, saved("退货") + saved("收银"));
        assertFalse(edit.showingDialog());
    }

    @Test
    public void aMarketTileAddsOnceWhenTappedTwiceAndRemovesTheSavedEntry() throws Exception {
        YunMainActivity main = start(new BackendServer());
        // saved earlier: 我的应用 holds the stored entry, the market a new object of the same name
        new FunctionBean("退货", R.mipmap.purchase_select).save();
        EditFunctionActivity edit = launch(EditFunctionActivity.class);
        RecyclerView tiles = edit.findViewById(R.id.editRecyclerView);
        // The presenter field is private, so it is read by reflection; the first entry of its data
        // is the one whose list the later counts check.
        List<FunctionBean> mine = ReflectionHelpers.<EditFunctionContract.EditFunctionPresenter>getField(edit, "presenter")
                .data.get(0).getFunctionBeans();
        // Tapping the market's 退货 tile, whose name is already saved, removes it from the list and
        // from the table.
        tap(tile(tiles, "退货"));
        assertEquals(0, count(mine, "退货"));
        assertEquals(0, saved("退货"));
        // Two taps on an unsaved tile must add 收银 exactly once, both to the list and to the table.
        tapTwiceWhileSaving(tile(tiles, "收银"));
        assertEquals(1, count(mine, "收银"));
        assertEquals(1, saved("收银"));

        // the same tiles on the adapter of the sales tabs, in edit mode
        new FunctionBean("退货", R.mipmap.purchase_select).save();
        // The rows whose datatype column is "1" become the adapter's saved list, which the counts
        // below read after each tap.
        ArrayList<FunctionBean> saved = new ArrayList<>(LitePal.where("datatype = ?", "1").find(FunctionBean.class));
        RecyclerView grid = new RecyclerView(main);
        grid.setLayoutManager(new GridLayoutManager(main, 4));
        // The listener only refreshes the grid on notifyAdapter; its other two callbacks do
        // nothing.
        grid.setAdapter(new FunctionContentsAdapter(main, null, true, false,
                GetAllFunctionsUtil.getAllFunction().get(0).getFunctionBeans(), saved, new FunctionTypesAdapter.OnAppChangeLisenter() {
                    @Override
                    public void switchData(ArrayList<FunctionBean> data) {
                    }

                    @Override
                    public void notifyAdapter() {
                        grid.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void change(ArrayList<FunctionBean> data) {
                    }
                }));
        // Same double-tap race as above, now through FunctionContentsAdapter.
        tapTwiceWhileSaving(tile(grid, "零售单据"));
        assertEquals(1, count(saved, "零售单据"));
        // The stored 退货 is removed from the saved list and from the table.
        tap(tile(grid, "退货"));
        assertEquals(0, count(saved, "退货"));
        assertEquals(0, saved("退货"));
    }
}
