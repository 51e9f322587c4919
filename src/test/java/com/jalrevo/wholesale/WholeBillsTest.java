package com.jalrevo.wholesale;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.manager.YunFragmentManager;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.WholeBillsDetailActivity;
import com.jalrevo.view.activity.WholeSaleBillsActivity;
import com.jalrevo.view.activity.YunMainActivity;
import com.sunmi.printerhelper.utils.AidlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;

/** J12 wholesale documents: the sale list, a bill's detail, its print, reverse audit and deletion. */
@RunWith(AppTestRunner.class)
public class WholeBillsTest {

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
    public void auditedBillOpensPrintsAndIsReversed() {
        WholeBillsDetailActivity detail = openFirstBill();
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        SharedPreferencesUtils.put("PrintSettingsTipsWay_whole", "自动打印");
        AidlUtil.takePrinted();
        assertEquals("PF0001", backend.calls("prod-api/ZmSvr/pf/sell/getInfo").get(0).fields.get("billid"));

        Flow.tap(detail, R.id.bt_one);
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("PF202401010001"));
        assertTrue(ticket, ticket.contains("T恤"));

        Flow.save(detail, R.id.bt_two);
        waitUntil("the reverse audit", () -> !backend.calls("prod-api/ZmSvr/pf/sell/toExamine").isEmpty());
        assertEquals("PF0001", backend.calls("prod-api/ZmSvr/pf/sell/toExamine").get(0).fields.get("billid"));
        assertEquals("0", backend.calls("prod-api/ZmSvr/pf/sell/toExamine").get(0).fields.get("status"));
    }

    @Test
    public void unauditedBillIsDeleted() throws Exception {
        // This run's stand-in lists one unaudited sale (its own data folder, the rest from the default).
        backend.shutdown();
        backend = new BackendServer(new java.io.File("src/test/resources/com/jalrevo/wholesale/open-bill"));
        SharedPreferencesUtils.put("use_url", backend.start());
        WholeBillsDetailActivity detail = openFirstBill();
        Flow.save(detail, R.id.bt_one);
        waitUntil("the deletion", () -> !backend.calls("prod-api/ZmSvr/pf/sell/delete").isEmpty());
        assertEquals("PF0002", backend.calls("prod-api/ZmSvr/pf/sell/delete").get(0).fields.get("billid"));
        assertEquals("1", backend.calls("prod-api/ZmSvr/pf/sell/delete").get(0).fields.get("billtype"));
    }

    /** From login through the business menu's sale documents to the first bill's detail. */
    private WholeBillsDetailActivity openFirstBill() {
        YunMainActivity main = loginToMain(backend);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        idleFor(100);
        YunFragmentManager.mFragments.get(1).getView().findViewById(R.id.ll_whole_bills).performClick();
        WholeSaleBillsActivity bills = launch(WholeSaleBillsActivity.class, waitForStart(WholeSaleBillsActivity.class));
        waitUntil("the bill list", () -> !backend.calls("prod-api/ZmSvr/pf/sell/findListApp").isEmpty());
        RecyclerView list = Flow.firstList(bills.getWindow().getDecorView());
        waitUntil("bills", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Flow.clickRow(list, 0);
        WholeBillsDetailActivity detail = launch(WholeBillsDetailActivity.class, waitForStart(WholeBillsDetailActivity.class));
        waitUntil("the bill's lines", () -> !backend.calls("prod-api/ZmSvr/pf/sell/getInfo").isEmpty());
        idleFor(200);
        return detail;
    }
}
