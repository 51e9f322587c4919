/*
 * Each test starts a backend, points the app at it through the use_url preference and logs in to
 * the main screen. It then checks what the screen does against the backend's recorded calls and
 * the local tables. One test checks the tabs and the base-data download; the other stores a
 * pending sale flow and toggles connectivity to make the app upload it.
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

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.db.PayWayDaoHelper;
import com.jalrevo.db.ProductTypeDaoHelper;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.http.HttpUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.YunMainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.BackendServer;

/** The main screen's tabs, the base-data download and the upload of pending sale flows. */
@RunWith(AppTestRunner.class)
public class MainScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer backend;

    @After
    public void tearDown() throws Exception {
        // ButterKnife's click guard is re-armed by a posted task; it must run before the next test.
        idleFor(1);
        backend.shutdown();
    }

    private YunMainActivity start(BackendServer server) throws Exception {
        backend = server;
        SharedPreferencesUtils.put("use_url", backend.start());
        // Cleared so the app cannot go on with an HttpUtil instance made before use_url changed.
        HttpUtil.instance = null;
        return loginToMain(backend);
    }

    @Test
    public void theFourTabsShowAndTheBaseDataLandsInTheLocalTables() throws Exception {
        YunMainActivity main = start(new BackendServer());
        TabLayout tabs = main.findViewById(R.id.tabs);
        String[] titles = main.getResources().getStringArray(R.array.tab_first_page);
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // The download is not awaited by login, so the tables are polled until filled.
        waitUntil("the pay ways", () -> !PayWayDaoHelper.queryAll().isEmpty());
        waitUntil("the product types", () -> !ProductTypeDaoHelper.queryAll().isEmpty());
        assertEquals("现金", PayWayDaoHelper.queryAll().get(0).getName());
        assertFalse(backend.calls("YzmSvr/update/tabledown").isEmpty());
    }

    @Test
    public void aPendingSaleFlowIsUploadedWhenTheNetworkComesBack() throws Exception {
        File data = folder.newFolder("server");
        // The backend answers YzmSvr/sale/androidSaleFlow with this file, which reports bill
        // S0001, the flow inserted below.
        File answer = new File(data, "YzmSvr/sale/androidSaleFlow.json");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), "{\"retcode\":0,\"retmsg\":\"\",\"data\":[{\"billno\":\"S0001\",\"status\":\"1\"}]}".getBytes("UTF-8"));
        YunMainActivity main = start(new BackendServer(data));
        PayFlowBean flow = new PayFlowBean();
        flow.setSaleId("S0001");
        // Flag 0 puts the flow among those queryNotUploadFlow returns, which the last wait expects
        // to become empty.
        flow.setHasUploadFlag("0");
        flow.setAmt(12.5);
        flow.setCreateTime(System.currentTimeMillis());
        flow.setData("{\"billno\":\"S0001\",\"t_sale_master\":[],\"t_sale_detail\":[],\"t_sale_payway\":[]}");
        PayFlowDaoHelper.insertOne(flow);

        // Going down first makes the second broadcast a change to connected, which is what should
        // start the upload.
        network(main, false);
        network(main, true);
        waitUntil("the upload", () -> !backend.calls("YzmSvr/sale/androidSaleFlow").isEmpty());
        // The data form field must carry the flow, recognised by its bill number.
        assertTrue(backend.calls("YzmSvr/sale/androidSaleFlow").get(0).fields.get("data").contains("\"billno\":\"S0001\""));
        waitUntil("the flow marked uploaded", () -> PayFlowDaoHelper.queryNotUploadFlow().isEmpty());
    }

    private static void network(Context context, boolean up) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info reads as offline; otherwise the network is a connected Wi-Fi one.
        shadowOf(cm).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(10);
    }
}
