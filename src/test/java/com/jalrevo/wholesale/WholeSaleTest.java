/*
 * Drives the wholesale sale screens end to end against a local BackendServer, one fresh server per
 * test from setUp. Most tests reach WholeSaleActivityV2 through openSale, pick products with
 * Flow's helpers, then check either the fields posted to prod-api/ZmSvr/pf/sell/add or what the
 * line list's adapter announces. Tests needing other server data shut the default server down and
 * put their own into the backend field, so tearDown shuts whichever server is current. The last
 * test instead launches the older WholeSaleActivity directly and feeds it search results built by
 * found.
 */
package com.jalrevo.wholesale;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.view.activity.WholeSaleActivity;
import com.jalrevo.view.activity.WholeSaleActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;

/** Wholesale sale from the business menu to the bill on the backend stand-in. */
@RunWith(AppTestRunner.class)
public class WholeSaleTest {

    /**
     * The server the current test talks to; some tests replace it, so it is read again after each
     * replacement rather than cached.
     */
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
        // The refusal is a toast, so the test waits for that exact text and then checks that the
        // add endpoint has recorded no calls.
        waitUntil("the refusal", () -> "请先选择商品".equals(lastToast()));
        assertTrue(backend.calls("prod-api/ZmSvr/pf/sell/add").isEmpty());
        // Picks product row 0 with quantity 3, then colour/size row 1 with quantity 2, which gives
        // two bill lines.
        Flow.pickInto(sale, 0, 3.0, 2.0);
        // One more of the first line with its "+".
        Flow.tapInRow(sale.findViewById(R.id.rv_apply_product), 0, R.id.iv_add);
        // Saving again now that lines exist should post exactly one bill to the add endpoint.
        Flow.save(sale, R.id.rightFunction1TextView);
        waitUntil("the bill", () -> !backend.calls("prod-api/ZmSvr/pf/sell/add").isEmpty());
        java.util.Map<String, String> bill = backend.calls("prod-api/ZmSvr/pf/sell/add").get(0).fields;
        assertEquals("1", bill.get("custid"));
        assertEquals("1", bill.get("billtype"));
        // Worked total: line one is 3 picked plus 1 from "+", so 4 × 2.0 = 8.0; line two is 2 ×
        // 59.0 = 118.0; together 126.0.
        assertEquals(4 * 2.0 + 2 * 59.0, Double.parseDouble(bill.get("billamt")), 0.001);
        org.json.JSONArray lines = new org.json.JSONArray(bill.get("orders"));
        assertEquals(2, lines.length());
        assertEquals("P0001", lines.getJSONObject(0).getString("productid"));
        assertEquals(4.0, lines.getJSONObject(0).getDouble("qty"), 0);
        assertEquals(8.0, lines.getJSONObject(0).getDouble("amt"), 0.001);
        assertEquals("P0002", lines.getJSONObject(1).getString("productid"));
        // The second line comes from the colour/size screen, so it carries the colour of the first
        // colour/size cell typed into.
        assertEquals("01", lines.getJSONObject(1).getString("colorid"));
        assertEquals(2.0, lines.getJSONObject(1).getDouble("qty"), 0);
        assertEquals(118.0, lines.getJSONObject(1).getDouble("amt"), 0.001);
    }

    @Test
    public void theCustomersDiscountPricesEachLine() throws Exception {
        // This run's customer C0001 buys at 90% of wholesale price 1 (its own data folder).
        backend.shutdown();
        // Loads data from the discount-customer folder instead of the default data.
        backend = new BackendServer(new java.io.File("src/test/resources/com/jalrevo/wholesale/discount-customer"));
        // Stores what start() returns under use_url before the screens open, so openSale runs
        // against this server and not the one just shut down.
        com.jalrevo.util.SharedPreferencesUtils.put("use_url", backend.start());
        WholeSaleActivityV2 sale = openSale(backend);
        Flow.pickInto(sale, 0, 3.0, 0);
        Flow.save(sale, R.id.rightFunction1TextView);
        waitUntil("the bill", () -> !backend.calls("prod-api/ZmSvr/pf/sell/add").isEmpty());
        java.util.Map<String, String> bill = backend.calls("prod-api/ZmSvr/pf/sell/add").get(0).fields;
        org.json.JSONObject line = new org.json.JSONArray(bill.get("orders")).getJSONObject(0);
        // 90% of the 2.00 price is 1.8; the 3 picked give 3 × 1.8 = 5.4, and with one line the
        // bill amount equals it.
        assertEquals(1.8, Double.parseDouble(line.getString("price")), 0.0001);
        assertEquals(5.4, line.getDouble("amt"), 0.0001);
        assertEquals(5.4, Double.parseDouble(bill.get("billamt")), 0.0001);
    }

    @Test
    public void aPickerThatFindsNoProductShowsNoRow() throws Exception {
        // This run's stand-in finds no product (the rest from the default data).
        backend.shutdown();
        // Only the barcode list lookup is overridden, with a successful answer whose list is
        // empty.
        backend = startBackendAnswering("prod-api/ZmSvr/product/getProductByBarcodeList",
                "{\"retcode\":0,\"retmsg\":\"\",\"data\":{\"count\":0,\"list\":[]}}");
        WholeSaleActivityV2 sale = openSale(backend);
        click(sale, R.id.tv_input);
        com.jalrevo.view.activity.SelectProductActivityV3 picker = launch(com.jalrevo.view.activity.SelectProductActivityV3.class,
                waitForStart(com.jalrevo.view.activity.SelectProductActivityV3.class));
        // Yields null while the picker has no first page or adapter yet, so "not answered" stays
        // distinct from "answered with nothing".
        java.util.function.Supplier<java.util.List<?>> rows = () -> {
            java.util.List<?> pages = org.robolectric.util.ReflectionHelpers.getField(picker, "fragments");
            Object adapter = pages == null || pages.isEmpty() || pages.get(0) == null ? null
                    : org.robolectric.util.ReflectionHelpers.getField(pages.get(0), "adapter");
            return adapter == null ? null : org.robolectric.util.ReflectionHelpers.callInstanceMethod(adapter, "getList");
        };
        waitUntil("the picker's answer", () -> rows.get() != null);
        // Once the adapter exists, an empty answer must leave its list with no rows.
        assertEquals(0, rows.get().size());
    }

    /** A decimal quantity typed into a line prices the line: its price dialog shows 2.5 × 2.00, not the amount before. */
    @Test
    public void aDecimalQuantityTypedIntoALinePricesIt() throws Exception {
        WholeSaleActivityV2 sale = openSale(backend);
        Flow.pickInto(sale, 0, 1.0, 0);
        android.support.v7.widget.RecyclerView rows = sale.findViewById(R.id.rv_apply_product);
        ((android.widget.EditText) row(rows, 0).findViewById(R.id.et_num)).setText("2.5");
        Flow.tapInRow(rows, 0, R.id.ll_price);
        android.app.Dialog price = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // 2.5 × 2.00 = 5.00; the quantity picked earlier would give 2.00.
        assertEquals("5.00", ((android.widget.EditText) price.findViewById(R.id.tv_total)).getText().toString());
    }

    /** Another product picked into a bill with a line is announced as one row inserted after it. */
    @Test
    public void anotherProductPickedIntoTheBillIsInsertedAfterItsLine() throws Exception {
        WholeSaleActivityV2 sale = openSale(backend);
        Flow.pickInto(sale, 0, 1.0, 0);
        click(sale, R.id.tv_input);
        android.content.Intent pick = waitForStart(com.jalrevo.view.activity.SelectProductActivityV3.class);
        com.jalrevo.view.activity.SelectProductActivityV3 picker = launch(com.jalrevo.view.activity.SelectProductActivityV3.class, pick);
        // Picks only colour/size row 1, so delivery adds a single new line to the bill.
        Flow.pickColourSize(picker, 1, 2.0);
        click(picker, R.id.tv_check);
        android.support.v7.widget.RecyclerView rows = sale.findViewById(R.id.rv_apply_product);
        // The existing line sits at position 0, so the new one is inserted at 1 with count 1, then
        // a full change is announced.
        assertEquals("inserted 1+1 all changed", Flow.announced(rows.getAdapter(), () -> Flow.deliver(sale, pick, picker)));
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /** Products searched into the old wholesale screen's lines are announced as rows inserted after them. */
    @Test
    public void productsSearchedIntoTheOldSaleScreenAreInsertedAfterItsLines() throws Exception {
        // Logs in first, then skips the menu and opens the old screen straight away with a client
        // at discount 100.
        loginToMain(backend);
        com.jalrevo.module.SelectClientResultBean client = new com.jalrevo.module.SelectClientResultBean();
        client.setDiscount(100);
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), WholeSaleActivity.class)
                .putExtra(WholeSaleActivity.CLIENT_BEAN, client);
        WholeSaleActivity sale = launch(WholeSaleActivity.class, intent);
        click(sale, R.id.inputTextView);
        android.content.Intent search = waitForStart(com.jalrevo.view.activity.SearchProductActivity.class);
        org.robolectric.Shadows.shadowOf(sale).receiveResult(search, com.jalrevo.view.activity.SearchProductActivity.SEARCH_PRODUCT_RESULT_CODE,
                found("P0001", "P0002"));
        android.support.v7.widget.RecyclerView rows = sale.findViewById(R.id.productRecyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // After two rows at positions 0 and 1, P0003 should be inserted at position 2 with count
        // 1.
        assertEquals("inserted 2+1", Flow.announced(rows.getAdapter(), () -> org.robolectric.Shadows.shadowOf(sale).receiveResult(
                search, com.jalrevo.view.activity.SearchProductActivity.SEARCH_PRODUCT_RESULT_CODE, found("P0003"))));
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    /** The search screen's answer with a line of quantity 1 for each product id. */
    private static android.content.Intent found(String... productIds) {
        // Each bean has only its product id and quantity 1 set, under the "search_result" extra
        // the old screen reads.
        java.util.ArrayList<com.jalrevo.module.ProductResultBean> products = new java.util.ArrayList<>();
        for (String productId : productIds) {
            com.jalrevo.module.ProductResultBean product = new com.jalrevo.module.ProductResultBean();
            product.setProductid(productId);
            product.setQty(1);
            products.add(product);
        }
        return new android.content.Intent().putExtra("search_result", products);
    }

    /**
     * Reaches the V2 bill screen through the wholesale menu entry and customer C0001.
     */
    static WholeSaleActivityV2 openSale(BackendServer backend) {
        return Flow.openBill(backend, R.id.ll_whole_sale, WholeSaleActivityV2.class);
    }
}
