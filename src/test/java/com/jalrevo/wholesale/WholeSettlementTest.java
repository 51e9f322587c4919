package com.jalrevo.wholesale;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.WholeSaleActivityV2;
import com.jalrevo.view.activity.WholeSaleCheckSettlementActivity;
import com.sunmi.printerhelper.utils.AidlUtil;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;

/** Audit of a wholesale sale: the bill is audited, printed and settled against the stand-in. */
@RunWith(AppTestRunner.class)
public class WholeSettlementTest {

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
    public void auditedSaleIsPrintedAndSettled() {
        WholeSaleActivityV2 sale = WholeSaleTest.openSale(backend);
        // Sunmi built-in printer, print on audit, settle after audit (the print settings' values).
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        SharedPreferencesUtils.put("PrintSettingsTipsWay_whole", "自动打印");
        SharedPreferencesUtils.put("OrderSignOpenCustormSetWindowFlag", "1");
        AidlUtil.takePrinted();
        Flow.pickInto(sale, 0, 3.0, 0);
        Flow.save(sale, R.id.tv_check);

        WholeSaleCheckSettlementActivity settle = launch(WholeSaleCheckSettlementActivity.class,
                waitForStart(WholeSaleCheckSettlementActivity.class));
        // The screen looks its store's name up on an IO thread; the settlement sends it.
        waitUntil("the store's name", () -> org.robolectric.util.ReflectionHelpers.getField(settle, "storeName") != null);
        assertEquals(1, backend.calls("prod-api/ZmSvr/pf/sell/toExamine").size());
        assertEquals("PF0001", backend.calls("prod-api/ZmSvr/pf/sell/toExamine").get(0).fields.get("billid"));
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("批发销售单"));
        assertTrue(ticket, ticket.contains("矿泉水"));
        assertTrue(ticket, ticket.contains("PF202401010001"));

        // More than the 124.00 due is refused before anything is sent.
        type(settle, R.id.et_pay, "200");
        click(settle, R.id.bt_settlement);
        assertEquals("付款金额不能大于待付金额", lastToast());
        assertTrue(backend.calls("prod-api/ZmSvr/pf/sell/setSettlementApp").isEmpty());
        type(settle, R.id.et_pay, "6");
        click(settle, R.id.bt_settlement);
        waitUntil("the settlement", () -> !backend.calls("prod-api/ZmSvr/pf/sell/setSettlementApp").isEmpty());
        Map<String, String> paid = backend.calls("prod-api/ZmSvr/pf/sell/setSettlementApp").get(0).fields;
        assertEquals("PF0001", paid.get("billid"));
        assertEquals(6.0, Double.parseDouble(paid.get("payamt")), 0);
        assertEquals("示例门店", paid.get("storename"));
        assertEquals("现金", paid.get("payname"));
    }
}
