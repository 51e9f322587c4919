package com.jalrevo.wholesale;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.view.activity.WholeSaleActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;

/** Wholesale sale from the business menu to the bill on the backend stand-in. */
@RunWith(AppTestRunner.class)
public class WholeSaleTest {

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
    public void saleOfTwoProductsReachesTheServerWithItsLinesAndTotal() throws Exception {
        WholeSaleActivityV2 sale = openSale(backend);
        // A bill with no lines is refused before anything is sent.
        Flow.save(sale, R.id.rightFunction1TextView);
        waitUntil("the refusal", () -> "请先选择商品".equals(lastToast()));
        assertTrue(backend.calls("prod-api/ZmSvr/pf/sell/add").isEmpty());
        Flow.pickInto(sale, 0, 3.0, 2.0);
        // One more of the first line with its "+".
        Flow.tapInRow(sale.findViewById(R.id.rv_apply_product), 0, R.id.iv_add);
        Flow.save(sale, R.id.rightFunction1TextView);
        waitUntil("the bill", () -> !backend.calls("prod-api/ZmSvr/pf/sell/add").isEmpty());
        java.util.Map<String, String> bill = backend.calls("prod-api/ZmSvr/pf/sell/add").get(0).fields;
        assertEquals("1", bill.get("custid"));
        assertEquals("1", bill.get("billtype"));
        assertEquals(4 * 2.0 + 2 * 59.0, Double.parseDouble(bill.get("billamt")), 0.001);
        org.json.JSONArray lines = new org.json.JSONArray(bill.get("orders"));
        assertEquals(2, lines.length());
        assertEquals("P0001", lines.getJSONObject(0).getString("productid"));
        assertEquals(4.0, lines.getJSONObject(0).getDouble("qty"), 0);
        assertEquals(8.0, lines.getJSONObject(0).getDouble("amt"), 0.001);
        assertEquals("P0002", lines.getJSONObject(1).getString("productid"));
        assertEquals("01", lines.getJSONObject(1).getString("colorid"));
        assertEquals(2.0, lines.getJSONObject(1).getDouble("qty"), 0);
        assertEquals(118.0, lines.getJSONObject(1).getDouble("amt"), 0.001);
    }

    @Test
    public void theCustomersDiscountPricesEachLine() throws Exception {
        // This run's customer C0001 buys at 90% of wholesale price 1 (its own data folder).
        backend.shutdown();
        backend = new BackendServer(new java.io.File("src/test/resources/com/jalrevo/wholesale/discount-customer"));
        com.jalrevo.util.SharedPreferencesUtils.put("use_url", backend.start());
        WholeSaleActivityV2 sale = openSale(backend);
        Flow.pickInto(sale, 0, 3.0, 0);
        Flow.save(sale, R.id.rightFunction1TextView);
        waitUntil("the bill", () -> !backend.calls("prod-api/ZmSvr/pf/sell/add").isEmpty());
        java.util.Map<String, String> bill = backend.calls("prod-api/ZmSvr/pf/sell/add").get(0).fields;
        org.json.JSONObject line = new org.json.JSONArray(bill.get("orders")).getJSONObject(0);
        assertEquals(1.8, Double.parseDouble(line.getString("price")), 0.0001);
        assertEquals(5.4, line.getDouble("amt"), 0.0001);
        assertEquals(5.4, Double.parseDouble(bill.get("billamt")), 0.0001);
    }

    @Test
    public void aPickerThatFindsNoProductShowsNoRow() throws Exception {
        // This run's stand-in finds no product (the rest from the default data).
        backend.shutdown();
        backend = startBackendAnswering("prod-api/ZmSvr/product/getProductByBarcodeList",
                "{\"retcode\":0,\"retmsg\":\"\",\"data\":{\"count\":0,\"list\":[]}}");
        WholeSaleActivityV2 sale = openSale(backend);
        click(sale, R.id.tv_input);
        com.jalrevo.view.activity.SelectProductActivityV3 picker = launch(com.jalrevo.view.activity.SelectProductActivityV3.class,
                waitForStart(com.jalrevo.view.activity.SelectProductActivityV3.class));
        java.util.function.Supplier<java.util.List<?>> rows = () -> {
            java.util.List<?> pages = org.robolectric.util.ReflectionHelpers.getField(picker, "fragments");
            Object adapter = pages == null || pages.isEmpty() || pages.get(0) == null ? null
                    : org.robolectric.util.ReflectionHelpers.getField(pages.get(0), "adapter");
            return adapter == null ? null : org.robolectric.util.ReflectionHelpers.callInstanceMethod(adapter, "getList");
        };
        waitUntil("the picker's answer", () -> rows.get() != null);
        assertEquals(0, rows.get().size());
    }

    static WholeSaleActivityV2 openSale(BackendServer backend) {
        return Flow.openBill(backend, R.id.ll_whole_sale, WholeSaleActivityV2.class);
    }
}
