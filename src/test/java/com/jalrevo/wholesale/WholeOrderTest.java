/*
 * Takes one wholesale order from the business menu through product picking to its add and sign
 * requests, checking what the backend receives. A fresh BackendServer is started before each test
 * and shut down after it.
 */
package com.jalrevo.wholesale;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.wholesaleorder.WholeOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;

/** Wholesale order from the business menu to the order on the backend stand-in and its audit. */
@RunWith(AppTestRunner.class)
public class WholeOrderTest {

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
    public void orderOfTwoProductsReachesTheServerWithItsLinesAndTotal() throws Exception {
        WholeOrderActivity order = Flow.openBill(backend, R.id.ll_whole_order, WholeOrderActivity.class);
        // An order with no lines is refused before anything is sent.
        Flow.save(order, R.id.rightFunction1TextView);
        waitUntil("the refusal", () -> "请先选择商品".equals(lastToast()));
        assertTrue(backend.calls("prod-api/ZmSvr/cust/order/add").isEmpty());

        // This preference is set before picking, so the order screen reads it during the pick and
        // save.
        com.jalrevo.util.SharedPreferencesUtils.put("OrderSignOpenCustormSetWindowFlag", "1");
        // Row 2 at quantity 4, then colour/size row 1 at quantity 1.
        Flow.pickInto(order, 2, 4.0, 1.0);
        Flow.save(order, R.id.tv_check);
        // The audit signs the bill the server's answer to the add names, then opens its settlement.
        waitForStart(com.jalrevo.view.activity.WholeSaleCheckSettlementActivity.class);
        // The sign request names the billid the add's answer returned.
        assertEquals("DH0001", backend.calls("prod-api/ZmSvr/cust/order/sign").get(0).fields.get("billid"));
        java.util.Map<String, String> bill = backend.calls("prod-api/ZmSvr/cust/order/add").get(0).fields;
        assertEquals("1", bill.get("custid"));
        // 4 × 6.5 = 26.0, plus the colour/size line's 59.0, gives 85.0.
        assertEquals(4 * 6.5 + 59.0, Double.parseDouble(bill.get("billamt")), 0.001);
        org.json.JSONArray lines = new org.json.JSONArray(bill.get("orders"));
        assertEquals(2, lines.length());
        // Lines keep pick order: the row-2 product first, then the colour/size line with its
        // colour id.
        assertEquals("P0003", lines.getJSONObject(0).getString("productid"));
        assertEquals(4.0, lines.getJSONObject(0).getDouble("qty"), 0);
        assertEquals("P0002", lines.getJSONObject(1).getString("productid"));
        assertEquals("01", lines.getJSONObject(1).getString("colorid"));
        assertEquals(1.0, lines.getJSONObject(1).getDouble("qty"), 0);
    }
}
