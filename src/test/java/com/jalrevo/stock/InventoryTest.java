/*
 * Drives the stock, stock-taking, plan, adjustment and price-adjustment screens under Robolectric
 * against a local backend that records every request it receives. Each test starts from the
 * session setUp builds, opens a screen from the main activity's business entries or launches it
 * directly, plays taps and injected activity results, and then checks the recorded calls' fields
 * and JSON detail lines, the last toast or the printed ticket text. The backend and main fields
 * are the shared state: tests that restart the backend or log in again replace both, and tearDown
 * shuts down whichever backend is current. Products must be handed to a bill after it opens and
 * before it is saved or audited, and a batch can only be chosen once the bill has lines.
 */
package com.jalrevo.stock;

import static com.jalrevo.AppHarness.*;
import static com.jalrevo.stock.StockFlow.*;
import static com.jalrevo.wholesale.Flow.announced;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.NewRepertoryQueryActivity;
import com.jalrevo.view.activity.RepertoryQueryFilterActivity;
import com.jalrevo.activity.stockadjust.EditStockPlanActivity;
import com.jalrevo.activity.stockadjust.StockAdjustBreakActivity;
import com.jalrevo.activity.stockadjust.StockAdjustOtherActivity;
import com.jalrevo.activity.stockadjust.StockAdjustRequisitionActivity;
import com.jalrevo.activity.stockadjust.StockAdjustUpdateActivity;
import com.jalrevo.activity.stockadjust.StockAdjustmentActivity;
import com.jalrevo.activity.stockadjust.StockPlanActivity;
import com.jalrevo.activity.adjustmentprice.AdjustPriceActivity;
import com.jalrevo.activity.adjustmentprice.NotAdjustmentPriceActivity;
import com.jalrevo.activity.adjustmentprice.AdjustPriceSelectStoreActivity;
import com.jalrevo.activity.adjustmentprice.adapter.AdjustPriceSelectStoreAdapter;
import com.jalrevo.adapter.ApplySelectProductAdapter;
import com.jalrevo.adapter.ApplySelectStoreAdapter;
import com.jalrevo.adapter.DeleteSelectProductAdapter;
import com.jalrevo.adapter.FilterProductAdapter;
import com.jalrevo.adapter.SearchRepertoryAdapter;
import com.jalrevo.adapter.SelectProductAdapter;
import com.jalrevo.adapter.StockDeleteSelectProductAdapter;
import com.jalrevo.adapter.StockSelectProductAdapter;
import com.jalrevo.module.StockTalkingProductBean;
import com.jalrevo.module.StoreListResultBean;
import com.jalrevo.view.activity.ApplySelectProductActivity;
import com.jalrevo.view.activity.ApplySelectStoreActivity;
import com.jalrevo.view.activity.DeleteProductActivity;
import com.jalrevo.view.activity.SearchRepertoryActivity;
import com.jalrevo.view.activity.SelectProductActivity;
import com.jalrevo.view.activity.ShelfNumberActivity;
import com.jalrevo.view.activity.StockDeleteProductActivity;
import com.jalrevo.view.activity.SelectProductActivityV3;
import com.jalrevo.view.activity.StockSelectProductActivity;
import com.jalrevo.view.activity.StockTalkingActivity;
import com.jalrevo.view.activity.StockTalkingPlanActivity;
import com.jalrevo.view.activity.YunMainActivity;
import com.sunmi.printerhelper.utils.AidlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.BackendServer;

/** Stock query, stock taking, stock-take plan, stock adjustment, price adjustment. */
@RunWith(AppTestRunner.class)
public class InventoryTest {

    /**
     * The server every test talks to and reads recorded calls from; tests that restart it reassign
     * this field, which is what keeps tearDown shutting down the live instance rather than one
     * already stopped.
     */
    private BackendServer backend;
    /**
     * The logged-in main screen whose business entries open each flow; after a second login it
     * must be replaced, since the old one belongs to the previous session.
     */
    private YunMainActivity main;

    /**
     * Order matters here: the backend must be up before the login that talks to it, and the base
     * tables must be loaded before any screen that lists products or stores is opened.
     */
    @Before
    public void setUp() throws Exception {
        // No stock taking or adjustment waiting, so each opens as a new bill rather than the list of waiting ones.
        backend = startBackend(new java.io.File("src/test/resources/stock/no-open-bills"));
        main = loginToMain(backend);
        waitForBaseTables();
        // Set before any screen reads it, so every ticket test starts from the same print setting.
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        // Takes and discards whatever the printer helper already holds, so a later takePrinted in
        // a test returns only the ticket that test printed.
        AidlUtil.takePrinted();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the current backend, which may be a replacement started inside the test rather
        // than the one from setUp.
        backend.shutdown();
    }

    /**
     * Logs in again, to a stand-in like setUp's whose store reports version (verid) "1", one without
     * colours and sizes: there a tap on a line opens its details.
     */
    private void logInToAStoreWithoutColoursAndSizes() throws Exception {
        // The running backend is stopped first because a new one is started below on a copy of the
        // data.
        backend.shutdown();
        java.nio.file.Path bills = java.nio.file.Paths.get("src/test/resources/stock/no-open-bills");
        // The shared resource directory is copied into a fresh temporary one, so rewriting the
        // login answer never touches the files other tests start from.
        java.nio.file.Path data = java.nio.file.Files.createTempDirectory("backend-data");
        // Every regular file is copied under the same relative path; the parent directories are
        // created first because Files.copy does not create them and would fail otherwise.
        for (Object file : java.nio.file.Files.walk(bills).filter(java.nio.file.Files::isRegularFile).toArray()) {
            java.nio.file.Path copy = data.resolve(bills.relativize((java.nio.file.Path) file).toString());
            java.nio.file.Files.createDirectories(copy.getParent());
            java.nio.file.Files.copy((java.nio.file.Path) file, copy);
        }
        // The login answer comes from the backend's default data rather than the bills directory,
        // so only its verid differs from the usual login.
        String login = new String(java.nio.file.Files.readAllBytes(
                new java.io.File(BackendServer.DEFAULT_DATA, "YzmSvr/sys/login.json").toPath()), "UTF-8");
        // The directory may be absent from the copied tree, and Files.write would throw
        // NoSuchFileException without it.
        java.nio.file.Files.createDirectories(data.resolve("YzmSvr/sys"));
        // Matches the key with any spacing around the colon and any quoted value, so "verid":"3"
        // becomes "verid": "1"; if the key is absent replaceAll finds no match and the answer is
        // written unchanged.
        java.nio.file.Files.write(data.resolve("YzmSvr/sys/login.json"),
                login.replaceAll("\"verid\"\\s*:\\s*\"[^\"]*\"", "\"verid\": \"1\"").getBytes("UTF-8"));
        // Same start, login and wait sequence as setUp, so main is a session of this backend
        // before the caller opens any screen.
        backend = startBackend(data.toFile());
        main = loginToMain(backend);
        waitForBaseTables();
    }

    /** Opens the first line's details, chooses batch B01 (made 2024-01-01, valid to 2025-01-01) and confirms them. */
    private static void chooseBatchOnFirstLine(android.app.Activity bill, Class<? extends android.app.Activity> detailScreen) {
        // Row 0 must already exist, so the caller has to have put products into the bill; the tap
        // goes to the row's LL_item view.
        clickRow((RecyclerView) bill.findViewById(R.id.rv_apply_product), 0, R.id.LL_item);
        // The intent the bill fired is captured and used to build the details screen by hand, so
        // it receives the same extras the bill sent.
        Intent editing = waitForStart(detailScreen);
        android.app.Activity details = launch(detailScreen, editing);
        click(details, R.id.ll_batch);
        // The batch input screen is never launched: its answer is injected straight into the
        // details screen under request code 100, with the batch number and both dates as extras.
        org.robolectric.Shadows.shadowOf(details).receiveResult(waitForStart(com.jalrevo.activity.InputBatchActivity.class), 100,
                new Intent().putExtra("batch", "B01").putExtra("birthdayTime", "2024-01-01").putExtra("validdate", "2025-01-01"));
        click(details, R.id.bt_ture);
        // The last toast is the failure message, so a refused confirmation shows why the details
        // screen stayed open.
        assertTrue(lastToast(), details.isFinishing());
        // Hands the details screen's result back to the bill under the intent that started it,
        // which is how the batch reaches the bill's line.
        returnResult(bill, editing, details);
    }

    /**
     * Checks the batch number and both dates on one detail line; a missing key makes get return
     * null and the test fails with an error rather than an assertion.
     */
    private static void assertBatchB01(com.google.gson.JsonObject line) {
        assertEquals("B01", line.get("batchno").getAsString());
        assertEquals("2024-01-01", line.get("birthdate").getAsString());
        assertEquals("2025-01-01", line.get("validdate").getAsString());
    }

    @Test
    public void stockQueryShowsTheStockForASearchAndAFilter() {
        // Opens the query from the main screen's stock-search entry, as a user does.
        clickBusinessEntry(main, R.id.ll_repertory_search);
        NewRepertoryQueryActivity query = open(NewRepertoryQueryActivity.class);
        RecyclerView rows = query.findViewById(R.id.rv_repertory);
        // The initial load fills two rows; the total shown is read only after it arrives.
        waitUntil("the stock list", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("库存总数：32", text(query, R.id.tv_repertory_count));

        type(query, R.id.et_query_repertory, "矿泉水");
        click(query, R.id.iv_repertory_query);
        // The first list call is the initial load, so the search is the second call and index 1
        // holds its fields.
        waitUntil("the search", () -> backend.calls("prod-api/ZmSvr/bi/product/appProductList").size() == 2);
        assertEquals("矿泉水", backend.calls("prod-api/ZmSvr/bi/product/appProductList").get(1).fields.get("multicontent"));

        click(query, R.id.tv_repertory_filter);
        Intent started = waitForStart(RepertoryQueryFilterActivity.class);
        // The filter screen is built from the intent the query fired so it gets the query's
        // extras.
        RepertoryQueryFilterActivity filter = launch(RepertoryQueryFilterActivity.class, started);
        click(filter, R.id.cl_product_category);
        // Accepts the category picker's default choice, which is sent as typeid 01 below.
        confirmPicker();
        click(filter, R.id.bt_finish);
        // The filter's result goes back to the query under its own start intent, which triggers
        // the filtered request.
        returnResult(query, started, filter);
        // Load, search and filter give three calls in that order, so the filter is at index 2.
        waitUntil("the filtered query", () -> backend.calls("prod-api/ZmSvr/bi/product/appProductList").size() == 3);
        BackendServer.Call filtered = backend.calls("prod-api/ZmSvr/bi/product/appProductList").get(2);
        assertEquals("01", filtered.fields.get("typeid"));
        waitUntil("the filtered list", () -> rows.getAdapter().getItemCount() == 2);
        // Checks the first row's quantity text as the adapter renders it after the filtered
        // answer.
        TextView qty = row(rows, 0).findViewById(R.id.tv_repertory_qty);
        assertEquals("库存数量: 24", qty.getText().toString());
    }

    @Test
    public void theStockSearchOfTheFunctionMenuOpensAndSearches() {
        // Reaches the screen by its function-menu name instead of a business entry, so the name
        // lookup is what is tested.
        com.jalrevo.util.FunctionJumpsUtils.getInstance().startActivityByFunction(main, "库存查询");
        SearchRepertoryActivity search = open(SearchRepertoryActivity.class);
        assertEquals("库存查询", text(search, R.id.titleTextView));
        type(search, R.id.et_search, "矿泉水");
        click(search, R.id.tv_search);
        // The search sends its text as cond to the stock-detail call.
        waitUntil("the search", () -> !backend.calls("prod-api/ZmSvr/stockproduct/getProductStockDetailApp").isEmpty());
        assertEquals("矿泉水", backend.calls("prod-api/ZmSvr/stockproduct/getProductStockDetailApp").get(0).fields.get("cond"));
    }

    @Test
    public void aShelfSearchAfterASecondPageAsksForTheFirstPage() throws Exception {
        // The backend is restarted so that every shelf-list request gets the same canned page of
        // ten shelves.
        String path = "prod-api/ZmSvr/bi/counter/getCounterList";
        backend.shutdown();
        backend = startBackendAnswering(path, "{\"retcode\":0,\"retmsg\":\"\",\"data\":{\"list\":["
                + String.join(",", java.util.Collections.nCopies(10, "{\"countername\":\"A1\"}")) + "]}}");
        // Launched directly, without login, since only the shelf list and its paging matter here.
        ShelfNumberActivity shelves = launch(ShelfNumberActivity.class);
        RecyclerView list = shelves.findViewById(R.id.shelfNumberRecycleView);
        // Ten rows are one full page, which is what lets the list ask for another on scrolling.
        waitUntil("the shelves", () -> list.getAdapter().getItemCount() == 10);
        // Scrolled to the end of a short list: the second page.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(100, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100);
        list.smoothScrollToPosition(9);
        // Scrolling to the end makes the second request, the next page.
        waitUntil("the second page", () -> backend.calls(path).size() == 2);
        type(shelves, R.id.et_search, "A1");
        click(shelves, R.id.tv_search);
        waitUntil("the search", () -> backend.calls(path).size() == 3);
        // The search after that page must ask for page 1 again, not continue from the page reached
        // by scrolling.
        assertEquals("1", backend.calls(path).get(2).fields.get("page"));
    }

    @Test
    public void stockTakingSendsTheCountedQuantitiesAndTheirDifferenceToTheBooks() throws Exception {
        // Leaves a bill with two lines: the bottles counted at seven against ten in the books, the
        // bread at its first count against two.
        StockTalkingActivity taking = countSevenOfTenBottles();
        click(taking, R.id.rightFunction1TextView);
        // Saving asks for confirmation in a dialog; only the dialog's confirm button sends the
        // bill.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
        // The single save request for the bill, read once it has been recorded.
        BackendServer.Call add = only(backend, "prod-api/ZmSvr/appStock/addStockPreorder");
        assertEquals("PD0001", add.fields.get("planid"));
        assertEquals("1", add.fields.get("bsid"));
        java.util.List<com.google.gson.JsonObject> lines = lines(add, "detaillist");
        assertEquals(2, lines.size());
        assertEquals("P0001", lines.get(0).get("productid").getAsString());
        // The count is sent as precheckqty and the difference as qty: 7 counted minus 10 in the
        // books gives -3.
        assertEquals(7.0, lines.get(0).get("precheckqty").getAsDouble(), 0);
        assertEquals(-3.0, lines.get(0).get("qty").getAsDouble(), 0);
        // With the book stock hidden a picked line starts at a count of one.
        assertEquals(1.0, lines.get(1).get("precheckqty").getAsDouble(), 0);
        // 1 counted minus the 2 in the books gives -1.
        assertEquals(-1.0, lines.get(1).get("qty").getAsDouble(), 0);
    }

    @Test
    public void aBatchChosenForACountedProductIsSavedWithItsDates() throws Exception {
        // Must come before the bill is built, because the second login replaces main and the
        // backend the bill would use.
        logInToAStoreWithoutColoursAndSizes();
        StockTalkingActivity taking = countSevenOfTenBottles();
        // Picks batch B01 on the bottles' line through the stock-taking details screen.
        chooseBatchOnFirstLine(taking, com.jalrevo.view.activity.YpdProductDetailsActivity.class);
        click(taking, R.id.rightFunction1TextView);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
        // The batch and both dates reach the first detail line of the save request.
        assertBatchB01(lines(only(backend, "prod-api/ZmSvr/appStock/addStockPreorder"), "detaillist").get(0));
    }

    @Test
    public void aBatchLineOpenedAgainIsConfirmedWithItsDates() throws Exception {
        logInToAStoreWithoutColoursAndSizes();
        StockTalkingActivity taking = countSevenOfTenBottles();
        chooseBatchOnFirstLine(taking, com.jalrevo.view.activity.YpdProductDetailsActivity.class);
        // Opens the same line's details a second time and confirms them without touching the
        // batch.
        clickRow((RecyclerView) taking.findViewById(R.id.rv_apply_product), 0, R.id.LL_item);
        Intent editing = waitForStart(com.jalrevo.view.activity.YpdProductDetailsActivity.class);
        android.app.Activity details = launch(com.jalrevo.view.activity.YpdProductDetailsActivity.class, editing);
        click(details, R.id.bt_ture);
        assertTrue(lastToast(), details.isFinishing());
        returnResult(taking, editing, details);
        click(taking, R.id.rightFunction1TextView);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
        // The batch chosen earlier survives that second confirmation and is still sent with the
        // first line.
        assertBatchB01(lines(only(backend, "prod-api/ZmSvr/appStock/addStockPreorder"), "detaillist").get(0));
    }

    @Test
    public void aSerialManagedProductScannedIntoANewStockTakingAsksForItsSerials() throws Exception {
        // Set before the screen opens, so the new stock taking reads it when it handles the scan.
        com.jalrevo.util.SharedPreferencesUtil.putString("SNGFLAG", "1");
        StockTalkingActivity taking = openStockTakingUnderFirstPlan();
        // Scanning a barcode into the bill opens the scan result list screen.
        scan(taking, "6901234567892");
        Intent started = waitForStart(com.jalrevo.view.activity.ScanStockProductListResultActivity.class);
        // One picked product marked as serial-managed is injected as that list's result under
        // request code 1024.
        com.jalrevo.module.ProductResultBean bottle = pickedProducts(1).get(0);
        bottle.setSnflag(1);
        org.robolectric.Shadows.shadowOf(taking).receiveResult(started, 1024, new Intent().putExtra("product_bean", bottle));
        // The serials are looked up in the plan's store.
        assertEquals("1", waitForStart(com.jalrevo.view.activity.SerialNumProDetailsActivity.class).getStringExtra("store_id"));
    }

    @Test
    public void stockTakingIsAuditedUnderTheSavedBillAndPrinted() throws Exception {
        // Auto-print for stock taking is switched on before the bill opens, so the audit prints a
        // ticket.
        SharedPreferencesUtils.put("PrintSettingsTipsWay_stock", "自动打印");
        StockTalkingActivity taking = countSevenOfTenBottles();
        click(taking, R.id.tv_check);
        // Auditing first saves the bill and then signs it under the bill id the save returned.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
        assertEquals(2, lines(only(backend, "prod-api/ZmSvr/appStock/addStockPreorder"), "detaillist").size());
        assertEquals("YPD0001", only(backend, "prod-api/ZmSvr/appStock/signStockPreorder").fields.get("billid"));
        // The ticket is read only once the screen finishes, which happens after printing.
        waitUntil("the ticket", () -> taking.isFinishing());
        String ticket = AidlUtil.takePrinted();
        // The ticket must hold its title, the bill number, the plan name and both products' names.
        assertTrue(ticket, ticket.contains("预盘点单明细") && ticket.contains("YPD20240101001")
                && ticket.contains("一月盘点") && ticket.contains("矿泉水") && ticket.contains("面包"));
    }

    @Test
    public void aStockTakingWithNoLinesIsNotSaved() {
        // Opens a new stock taking and saves it before any product is added.
        clickBusinessEntry(main, R.id.ll_repertory_apply);
        assertEmptyBillRefused(open(StockTalkingActivity.class), "prod-api/ZmSvr/appStock/addStockPreorder");
    }

    /** Saving a bill with no lines shows the app's refusal, sends nothing and keeps the screen open. */
    private void assertEmptyBillRefused(android.app.Activity bill, String path) {
        click(bill, R.id.rightFunction1TextView);
        // The app's refusal text is checked exactly, so changing the message breaks these tests.
        assertEquals("请选择商品", lastToast());
        // Gives any delayed request time to be recorded before checking that none was sent.
        idleFor(600);
        assertTrue(backend.calls(path).isEmpty());
        assertFalse(bill.isFinishing());
    }

    /** Opens a new stock taking from the business tab and takes the first plan (PD0001) for it. */
    private StockTalkingActivity openStockTakingUnderFirstPlan() {
        clickBusinessEntry(main, R.id.ll_repertory_apply);
        StockTalkingActivity taking = open(StockTalkingActivity.class);
        // Opens the plan picker from the bill's plan row.
        click(taking, R.id.ll_plan);
        Intent started = waitForStart(StockTalkingPlanActivity.class);
        StockTalkingPlanActivity plans = launch(StockTalkingPlanActivity.class, started);
        // The first plan row is plan PD0001, which the save request later sends as planid.
        clickRow((RecyclerView) plans.findViewById(R.id.rv_plan), 0);
        // The plan picker's result is returned under its own start intent, so the bill shows the
        // chosen plan before products are added.
        returnResult(taking, started, plans);
        return taking;
    }

    /** A stock taking under plan PD0001: ten bottles in the books, seven counted; the bread as picked. */
    private StockTalkingActivity countSevenOfTenBottles() throws Exception {
        StockTalkingActivity taking = openStockTakingUnderFirstPlan();
        click(taking, R.id.tv_input);
        Intent started = waitForStart(StockSelectProductActivity.class);
        // Two products are picked; their book stock is then set to 10 for the bottles and 2 for
        // the bread.
        java.util.List<com.jalrevo.module.ProductResultBean> products = pickedProducts(1, 1);
        products.get(0).setBatchqty(10);
        products.get(1).setBatchqty(2);
        // The list is wrapped in an ArrayList because the extra has to be serializable.
        Intent picked = new Intent().putExtra("result_list", new java.util.ArrayList<>(products));
        // The stock picker is never launched; its result is injected under request code 123.
        org.robolectric.Shadows.shadowOf(taking).receiveResult(started, 123, picked);
        // Lets the bill render the injected lines, so the row's view holder exists before it is
        // looked up.
        idleFor(10);
        // Seven bottles counted where the books hold ten; the bread (two in the books) keeps its first count.
        RecyclerView rows = taking.findViewById(R.id.rv_apply_product);
        // The quantity field is tapped before it is set, as a user does, so the row is in its
        // editing state when the text changes.
        clickRow(rows, 0, R.id.et_num);
        ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_num)).setText("7");
        return taking;
    }

    @Test
    public void stockTakePlanIsSavedWithItsNameStoreAndCategory() {
        // The plan list opens from the business tab and a new plan is started from its open
        // button.
        clickBusinessEntry(main, R.id.ll_stock_plan);
        StockPlanActivity plans = open(StockPlanActivity.class);
        click(plans, R.id.bt_open);
        EditStockPlanActivity edit = open(EditStockPlanActivity.class);
        type(edit, R.id.et_name, "二月盘点");
        click(edit, R.id.tv_type);
        // Accepts the category picker's default choice.
        confirmPicker();
        click(edit, R.id.bt_save);

        BackendServer.Call add = only(backend, "prod-api/ZmSvr/stockplan/addStockPlanBysid");
        assertEquals("二月盘点", add.fields.get("planname"));
        assertEquals("1", add.fields.get("bsid"));
        // The sent category name is compared with what the screen shows, so the test does not fix
        // the category's text.
        assertEquals(text(edit, R.id.tv_type), add.fields.get("typename"));
    }

    @Test
    public void priceAdjustmentOfTwoProductsSendsTheNewSellPrice() throws Exception {
        // Opens a new bill past the list of waiting price adjustments.
        AdjustPriceActivity adjust = openNewPriceAdjustment();
        click(adjust, R.id.tv_input);
        Intent started = waitForStart(SelectProductActivityV3.class);
        // The product picker is built from the intent the bill fired.
        SelectProductActivityV3 picker = launch(SelectProductActivityV3.class, started);
        // Each product is picked through its price window: the water gets a new sell price, the
        // bread is confirmed as it opens.
        pickWithPrices(picker, 0, "2.6");
        // Row 2 is the bread; a null price confirms the window as it opened.
        pickWithPrices(picker, 2, null);
        click(picker, R.id.tv_check);
        // The picker's confirmed products go back to the bill under its start intent; the save
        // follows at once.
        returnResult(adjust, started, picker);
        click(adjust, R.id.rightFunction1TextView);

        BackendServer.Call add = only(backend, "prod-api/ZmSvr/mpmaster/addMPMasterInfo");
        assertEquals("1", add.fields.get("mdstore"));
        // The creator's id and name come from the logged-in user.
        assertEquals("10001", add.fields.get("createid"));
        assertEquals("店长", add.fields.get("createname"));
        java.util.List<com.google.gson.JsonObject> lines = lines(add, "detaillist");
        assertEquals(2, lines.size());
        assertEquals("P0001", lines.get(0).get("productid").getAsString());
        assertEquals(2.6, lines.get(0).get("newsellprice").getAsDouble(), 0);
        // The old sell price is sent next to the new one.
        assertEquals(2.0, lines.get(0).get("sellprice").getAsDouble(), 0);
        // The margin on the sell price, before and after: in 1.2, sell 2 then 2.6.
        assertEquals(40.0, lines.get(0).get("pro_price_rate").getAsDouble(), 0.001);
        // After the change: (2.6 - 1.2) / 2.6 times 100, about 53.85.
        assertEquals(100 * 1.4 / 2.6, lines.get(0).get("newpro_price_rate").getAsDouble(), 0.001);
        assertEquals("P0003", lines.get(1).get("productid").getAsString());
        // A price left as the window showed it is sent unchanged, not as zero.
        assertEquals(6.5, lines.get(1).get("newsellprice").getAsDouble(), 0);
    }

    @Test
    public void aPriceAdjustmentWithNoLinesIsNotSaved() {
        // A new price bill saved with no lines is refused like the other bills.
        assertEmptyBillRefused(openNewPriceAdjustment(), "prod-api/ZmSvr/mpmaster/addMPMasterInfo");
    }

    @Test
    public void aDoubleTapOnSaveSavesOnePriceAdjustment() throws Exception {
        AdjustPriceActivity adjust = openNewPriceAdjustment();
        click(adjust, R.id.tv_input);
        Intent started = waitForStart(SelectProductActivityV3.class);
        SelectProductActivityV3 picker = launch(SelectProductActivityV3.class, started);
        pickWithPrices(picker, 0, "2.6");
        click(picker, R.id.tv_check);
        returnResult(adjust, started, picker);
        // Two taps on save, the second before the screen has finished.
        click(adjust, R.id.rightFunction1TextView);
        click(adjust, R.id.rightFunction1TextView);
        // Waits for the first save to finish the screen before counting calls.
        waitUntil("the save", adjust::isFinishing);
        // A further second of wall time lets a delayed second request be recorded, so only one
        // recorded call proves a single save.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil("any second save", () -> System.currentTimeMillis() > settled);
        assertEquals(1, backend.calls("prod-api/ZmSvr/mpmaster/addMPMasterInfo").size());
    }

    @Test
    public void aWaitingPriceAdjustmentIsDeletedOnlyOnTheSecondTap() {
        // The waiting-bills list shows one bill from the backend data.
        clickBusinessEntry(main, R.id.ll_price_adjustment);
        NotAdjustmentPriceActivity bills = open(NotAdjustmentPriceActivity.class);
        RecyclerView list = bills.findViewById(R.id.rv_select_not_check_bills);
        waitUntil("the waiting bill", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The delete control is read from the first row.
        TextView delete = row(list, 0).findViewById(R.id.delete);
        // The first tap only asks for the confirmation; the second deletes.
        assertEquals("删除", delete.getText().toString());
        tap(delete);
        // The row's label changes to the confirmation text after the first tap, and no delete
        // request has been sent.
        waitUntil("the confirmation", () -> "确认删除".equals(delete.getText().toString()));
        assertTrue(backend.calls("prod-api/ZmSvr/mpmaster/delMPMasterInfo").isEmpty());
        tap(delete);
        // The second tap sends the delete for that waiting bill, TJ0002.
        assertEquals("TJ0002", only(backend, "prod-api/ZmSvr/mpmaster/delMPMasterInfo").fields.get("billid"));
    }

    /** A new price adjustment, opened from the business tab past the list of waiting ones. */
    private AdjustPriceActivity openNewPriceAdjustment() {
        clickBusinessEntry(main, R.id.ll_price_adjustment);
        // The waiting list opens first; its new-bill button is the way to a fresh bill.
        click(open(NotAdjustmentPriceActivity.class), R.id.bt_open_new_bills);
        return open(AdjustPriceActivity.class);
    }

    /** Taps the picker's row, as the user does, and confirms the price window it opens. */
    private static void pickWithPrices(SelectProductActivityV3 picker, int position, String newSellPrice) {
        // The picker's product pages are its private fragments field; the wait lasts until the
        // first page exists and its view is created, or rows cannot be tapped.
        waitUntil("the picker's products", () -> {
            java.util.List<?> shown = org.robolectric.util.ReflectionHelpers.getField(picker, "fragments");
            return shown != null && !shown.isEmpty() && ((android.support.v4.app.Fragment) shown.get(0)).getView() != null;
        });
        // Both the fragments field and the adapter's price-window field are reached by name, so
        // renaming either breaks this helper.
        java.util.List<com.jalrevo.view.fragment.SelectProductFragment> pages =
                org.robolectric.util.ReflectionHelpers.getField(picker, "fragments");
        // Taps the given row of the first page, which is what opens the price window.
        clickRow((RecyclerView) pages.get(0).getView().findViewById(R.id.rv_select), position, 0);
        android.widget.PopupWindow window = org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(pages.get(0), "adapter"), "adjustPricePopupwindow");
        assertTrue("the price window", window.isShowing());
        // With a price given, the new sell price field is overwritten before confirming; otherwise
        // it keeps the value the window opened with.
        if (newSellPrice != null) {
            ((TextView) window.getContentView().findViewById(R.id.et_new_sellPrice)).setText(newSellPrice);
        }
        // Confirming the window is what adds the product to the picker's selection.
        tap(window.getContentView().findViewById(R.id.tv_true));
    }

    /** Opens one kind of stock adjustment from its button, picks two products and saves the bill. */
    private BackendServer.Call adjust(int button, Class<? extends android.app.Activity> kind) throws Exception {
        // The two products carry quantities 4 and 2, the ones assertLines expects.
        return adjust(button, kind, pickedProducts(4, 2));
    }

    private BackendServer.Call adjust(int button, Class<? extends android.app.Activity> kind,
            java.util.List<com.jalrevo.module.ProductResultBean> products) {
        // Saving a stock adjustment sends it straight away, with no confirmation dialog as in
        // stock taking.
        click(adjustmentWith(button, kind, products), R.id.rightFunction1TextView);
        return only(backend, "prod-api/ZmSvr/stockadjust/addStockAdjust");
    }

    /**
     * Checks the lines produced by pickedProducts(4, 2): the water with qty 4, then the bread with
     * qty 2.
     */
    private static void assertLines(BackendServer.Call add) {
        java.util.List<com.google.gson.JsonObject> lines = lines(add, "detaillist");
        assertEquals(2, lines.size());
        assertEquals("P0001", lines.get(0).get("productid").getAsString());
        assertEquals(4.0, lines.get(0).get("qty").getAsDouble(), 0);
        assertEquals("P0003", lines.get(1).get("productid").getAsString());
        assertEquals(2.0, lines.get(1).get("qty").getAsDouble(), 0);
    }

    @Test
    public void breakageBillOfTwoProductsIsSaved() throws Exception {
        BackendServer.Call add = adjust(R.id.tv_stock_adjustment_break, StockAdjustBreakActivity.class);
        // The breakage button's bill is sent with billtype 1.
        assertEquals("1", add.fields.get("billtype"));
        assertLines(add);
    }

    @Test
    public void aBatchChosenForAnAdjustedProductIsSavedWithItsDates() throws Exception {
        // Logs in again before building the bill, because a tap on a line opens details only in
        // that store.
        logInToAStoreWithoutColoursAndSizes();
        android.app.Activity bill = adjustmentWith(R.id.tv_stock_adjustment_break, StockAdjustBreakActivity.class, pickedProducts(4, 2));
        // The adjustment's own details screen is the one that takes the batch.
        chooseBatchOnFirstLine(bill, com.jalrevo.view.activity.AdjustProductDetailsActivity.class);
        click(bill, R.id.rightFunction1TextView);
        assertBatchB01(lines(only(backend, "prod-api/ZmSvr/stockadjust/addStockAdjust"), "detaillist").get(0));
    }

    @Test
    public void stockAdjustmentBillSendsTheTargetQuantityAndItsDifferenceToTheStock() throws Exception {
        java.util.List<com.jalrevo.module.ProductResultBean> products = pickedProducts(4, 2);
        // Book stock of ten is set on the first product; the bread keeps none.
        products.get(0).setBatchqty(10);
        BackendServer.Call add = adjust(R.id.tv_stock_adjustment_bill, StockAdjustUpdateActivity.class, products);
        assertEquals("3", add.fields.get("billtype"));
        java.util.List<com.google.gson.JsonObject> lines = lines(add, "detaillist");
        assertEquals(2, lines.size());
        // Ten in stock, four wanted: the line carries the change and the target.
        assertEquals(-6.0, lines.get(0).get("qty").getAsDouble(), 0);
        assertEquals(4.0, lines.get(0).get("modifyqty").getAsDouble(), 0);
        assertEquals(10.0, lines.get(0).get("stockqty").getAsDouble(), 0);
        // The bread has no stock set, so its change equals its target: 2 minus 0 gives 2.
        assertEquals(2.0, lines.get(1).get("qty").getAsDouble(), 0);
        assertEquals(2.0, lines.get(1).get("modifyqty").getAsDouble(), 0);
    }

    @Test
    public void requisitionBillOfTwoProductsIsSaved() throws Exception {
        BackendServer.Call add = adjust(R.id.tv_stock_adjustment_requisition, StockAdjustRequisitionActivity.class);
        // The requisition button's bill is sent with billtype 2.
        assertEquals("2", add.fields.get("billtype"));
        assertLines(add);
    }

    @Test
    public void otherInOutBillOfTwoProductsIsSaved() throws Exception {
        BackendServer.Call add = adjust(R.id.tv_stock_adjustment_other, StockAdjustOtherActivity.class);
        // The other in/out button's bill is sent with billtype 4.
        assertEquals("4", add.fields.get("billtype"));
        assertLines(add);
    }

    /** Opens one kind of stock adjustment from its button and hands it the products picked. */
    private android.app.Activity adjustmentWith(int button, Class<? extends android.app.Activity> kind,
            java.util.List<com.jalrevo.module.ProductResultBean> products) {
        // Each kind of stock adjustment is a button on the same menu screen.
        clickBusinessEntry(main, R.id.ll_stock_adjustment);
        StockAdjustmentActivity menu = open(StockAdjustmentActivity.class);
        click(menu, button);
        android.app.Activity bill = open(kind);
        click(bill, R.id.tv_input);
        // The product picker is never launched; the given products are returned to the bill as its
        // result, under the intent the bill fired.
        returnPickedProducts(bill, waitForStart(SelectProductActivityV3.class), products);
        return bill;
    }

    @Test
    public void stockAdjustmentIsAuditedUnderTheSavedBillAndPrinted() throws Exception {
        // Auto-print for stock adjustments is switched on before the bill opens.
        SharedPreferencesUtils.put("PrintSettingsTipsWay_instock", "自动打印");
        android.app.Activity bill = adjustmentWith(R.id.tv_stock_adjustment_bill, StockAdjustUpdateActivity.class, pickedProducts(4, 2));
        // Auditing saves the bill and then signs it under the saved bill id.
        click(bill, R.id.tv_check);

        assertEquals("3", only(backend, "prod-api/ZmSvr/stockadjust/addStockAdjust").fields.get("billtype"));
        BackendServer.Call sign = only(backend, "prod-api/ZmSvr/stockadjust/signStockAdjustByBsid2");
        // The signing request uses the bill id the save returned and the store id 1.
        assertEquals("TZ0001", sign.fields.get("billid"));
        assertEquals("1", sign.fields.get("bsid"));
        // The ticket is read only once the screen finishes after printing.
        waitUntil("the ticket", () -> bill.isFinishing());
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("库存调整单") && ticket.contains("TZ20240101001")
                && ticket.contains("矿泉水") && ticket.contains("面包"));
    }

    @Test
    public void inboundBillAddsToTheStockPassesTheStockCheckAndIsAuditedAndPrinted() throws Exception {
        SharedPreferencesUtils.put("PrintSettingsTipsWay_instock", "自动打印");
        // Negative stock barred: an outbound bill short of stock would stop here.
        SharedPreferencesUtils.put("HtOverStockPerSale", "3");
        clickBusinessEntry(main, R.id.ll_stock_adjustment);
        // Other in/out is the kind whose direction can be chosen on the bill.
        click(open(StockAdjustmentActivity.class), R.id.tv_stock_adjustment_other);
        StockAdjustOtherActivity bill = open(StockAdjustOtherActivity.class);
        click(bill, R.id.ll_Employer);
        // The wheel's second entry is chosen before confirming, which switches the bill to
        // inbound.
        wheel().setValue(1);
        confirmPicker();
        assertEquals("入库", text(bill, R.id.tv_Employer));
        click(bill, R.id.tv_input);
        java.util.List<com.jalrevo.module.ProductResultBean> products = pickedProducts(4, 2);
        // Ten bottles in stock; the bread has none but is coming in, so the stock check passes.
        products.get(0).setBatchqty(10);
        returnPickedProducts(bill, waitForStart(SelectProductActivityV3.class), products);
        click(bill, R.id.tv_check);

        BackendServer.Call add = only(backend, "prod-api/ZmSvr/stockadjust/addStockAdjust");
        assertEquals("4", add.fields.get("billtype"));
        // The direction is sent both on the bill as outtype and outflag and on each line as
        // outflag.
        assertEquals("2", add.fields.get("outtype"));
        assertEquals("-1", add.fields.get("outflag"));
        java.util.List<com.google.gson.JsonObject> lines = lines(add, "detaillist");
        assertEquals(2, lines.size());
        // Ten in stock and four coming in: fourteen after the bill.
        assertEquals(4.0, lines.get(0).get("qty").getAsDouble(), 0);
        // Ten in stock plus four coming in gives a modifyqty of 14 for the bottles.
        assertEquals(14.0, lines.get(0).get("modifyqty").getAsDouble(), 0);
        assertEquals(-1, lines.get(0).get("outflag").getAsInt());
        // The bread has no stock, so its result is its incoming 2.
        assertEquals(2.0, lines.get(1).get("modifyqty").getAsDouble(), 0);
        assertEquals("TZ0001", only(backend, "prod-api/ZmSvr/stockadjust/signStockAdjustByBsid2").fields.get("billid"));
        waitUntil("the ticket", () -> bill.isFinishing());
        String ticket = AidlUtil.takePrinted();
        // The ticket shows the inbound direction and the bill number.
        assertTrue(ticket, ticket.contains("出入库:入库") && ticket.contains("TZ20240101001"));
    }

    @Test
    public void outboundBillShortOfStockIsNotAuditedWhereNegativeStockIsBarred() throws Exception {
        // The same preference as the inbound test, here with the default outbound direction.
        SharedPreferencesUtils.put("HtOverStockPerSale", "3");
        java.util.List<com.jalrevo.module.ProductResultBean> products = pickedProducts(4, 2);
        products.get(0).setBatchqty(10);
        // The bread has none in stock.
        android.app.Activity bill = adjustmentWith(R.id.tv_stock_adjustment_other, StockAdjustOtherActivity.class, products);
        // Auditing checks the stock before anything is saved.
        click(bill, R.id.tv_check);
        // Gives any delayed request time to be recorded before the checks.
        idleFor(600);
        // The refusal names the product that is short.
        assertEquals("[面包]库存不足,不允许出库", lastToast());
        assertTrue(backend.calls("prod-api/ZmSvr/stockadjust/addStockAdjust").isEmpty());
        // Nothing was saved and the bill stays open for the user to change.
        assertFalse(bill.isFinishing());
    }

    @Test
    public void aStockAdjustmentWithNoLinesIsNotSaved() {
        clickBusinessEntry(main, R.id.ll_stock_adjustment);
        // Opens the stock adjustment bill and saves it before any product is added.
        click(open(StockAdjustmentActivity.class), R.id.tv_stock_adjustment_bill);
        assertEmptyBillRefused(open(StockAdjustUpdateActivity.class), "prod-api/ZmSvr/stockadjust/addStockAdjust");
    }

    /**
     * A further page put into a picker that already shows rows is announced as that many rows inserted
     * after them: the stores of the price adjustment and of the stock bills, the replenishment's, the
     * product filter's and the stock pickers' products, the stock search's, and the lines of a bill's
     * and of a stock taking's delete screens.
     */
    @Test
    public void aFurtherPageInAPickerIsAnnouncedAsRowsInsertedAfterTheShownOnes() throws Exception {
        // Two store pickers are launched directly: the price adjustment's with an empty selection
        // extra, and the stock bills' with none.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        AdjustPriceSelectStoreAdapter priceStores = (AdjustPriceSelectStoreAdapter) shownStores(launch(AdjustPriceSelectStoreActivity.class,
                new Intent(app, AdjustPriceSelectStoreActivity.class).putExtra(AdjustPriceSelectStoreActivity.SELECT_LIST, new java.util.ArrayList<StoreListResultBean>())));
        // Each store picker starts with the two stores from the backend, so one more store is
        // announced as inserted after them.
        assertEquals("inserted 2+1", announced(priceStores, () -> priceStores.insertApplyList(oneStore())));
        ApplySelectStoreAdapter billStores = (ApplySelectStoreAdapter) shownStores(launch(ApplySelectStoreActivity.class));
        assertEquals("inserted 2+1", announced(billStores, () -> billStores.insertApplyList(oneStore())));

        ApplySelectProductActivity picker = launch(ApplySelectProductActivity.class);
        ApplySelectProductAdapter replenishment = (ApplySelectProductAdapter) ((RecyclerView) picker.findViewById(R.id.rv_apply_select_product)).getAdapter();
        // Each product adapter is first given two products and then one further page.
        replenishment.notifyApplyListChange(pickedProducts(1, 1));
        java.util.List<com.jalrevo.module.ProductResultBean> nextPage = pickedProducts(1);
        assertEquals("inserted 2+1", announced(replenishment, () -> replenishment.insertApplyList(nextPage)));
        // The filter adapter is built directly with the replenishment picker as its context.
        FilterProductAdapter filter = new FilterProductAdapter(picker, 0, null);
        filter.notifyApplyListChange(pickedProducts(1, 1));
        assertEquals("inserted 2+1", announced(filter, () -> filter.insertApplyList(nextPage)));
        // The stock and bill pickers' adapters are private fields named adapter, read by
        // reflection.
        StockSelectProductAdapter stockPicker = ReflectionHelpers.getField(launch(StockSelectProductActivity.class), "adapter");
        stockPicker.notifySearchProductDataChange(pickedProducts(1, 1));
        assertEquals("inserted 2+1", announced(stockPicker, () -> stockPicker.addProductList(nextPage)));
        SelectProductActivity billPickerScreen = launch(SelectProductActivity.class);
        SelectProductAdapter billPicker = ReflectionHelpers.getField(billPickerScreen, "adapter");
        billPicker.notifySearchProductDataChange(pickedProducts(1, 1));
        assertEquals("inserted 2+1", announced(billPicker, () -> billPicker.addProductList(nextPage)));
        // The stock search's list, as its screen builds it.
        SearchRepertoryAdapter search = new SearchRepertoryAdapter(billPickerScreen, null);
        search.notifyRepertoryListChange(pickedProducts(1, 1));
        assertEquals("inserted 2+1", announced(search, () -> search.insertRepertoryList(nextPage)));
        // The delete screens' adapters are read the same way; the stock-taking one holds empty
        // stock-taking lines instead of products.
        DeleteSelectProductAdapter billLines = ReflectionHelpers.getField(launch(DeleteProductActivity.class), "adapter");
        billLines.notifyApplyListChange(pickedProducts(1, 1));
        assertEquals("inserted 2+1", announced(billLines, () -> billLines.insertApplyList(nextPage)));
        StockDeleteSelectProductAdapter countedLines = ReflectionHelpers.getField(launch(StockDeleteProductActivity.class), "adapter");
        countedLines.notifyApplyListChange(java.util.Arrays.asList(new StockTalkingProductBean(), new StockTalkingProductBean()));
        // One empty line added after two must be announced like the product pages.
        assertEquals("inserted 2+1", announced(countedLines, () -> countedLines.insertApplyList(java.util.Collections.singletonList(new StockTalkingProductBean()))));
    }

    /** Scrolling a search result in the purchase-priced picker: each row shows its own product's spec, or none. */
    @Test
    public void aPickerRowReusedForAProductWithoutASizeShowsNoSpec() throws Exception {
        // Twenty products as JSON, where only the first, P0, carries a size of 500ml; every later
        // item gets a leading comma.
        StringBuilder products = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            products.append(i > 0 ? "," : "").append("{\"productid\":\"P").append(i).append("\",\"name\":\"商品").append(i)
                    .append(i == 0 ? "\",\"size\":\"500ml\"}" : "\"}");
        }
        backend.shutdown();
        // The barcode-list search answers with that list for every request.
        backend = startBackendAnswering("prod-api/ZmSvr/product/getProductByBarcodeList",
                "{\"retcode\":0,\"retmsg\":\"\",\"data\":{\"list\":[" + products + "]}}");
        SelectProductActivity picker = launch(SelectProductActivity.class);
        type(picker, R.id.et_search, "商品");
        click(picker, R.id.tv_search);
        RecyclerView rows = picker.findViewById(R.id.rv_product);
        // All twenty rows are loaded before scrolling starts.
        waitUntil("the products", () -> rows.getAdapter().getItemCount() == 20);
        // A list 100 pixels tall shows only a few rows at a time, so scrolling recycles row views
        // across products.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(100, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 100);
        do {
            // Each 50-pixel step recycles rows; every visible row must show 500ml only at position
            // 0 and an empty spec elsewhere, or a reused row kept the first product's size.
            rows.scrollBy(0, 50);
            for (int i = 0; i < rows.getChildCount(); i++) {
                int position = rows.getChildAdapterPosition(rows.getChildAt(i));
                TextView spec = rows.getChildAt(i).findViewById(R.id.tv_product_spec);
                assertEquals("row " + position, position == 0 ? "500ml" : "", spec.getText().toString());
            }
        } while (rows.canScrollVertically(1));
    }

    /** The adapter of a store picker once it shows the stand-in's two stores. */
    private static RecyclerView.Adapter<?> shownStores(android.app.Activity picker) {
        RecyclerView rows = picker.findViewById(R.id.rv_select_store);
        // Waits until the picker shows the two stores from the backend's data before its adapter
        // is returned.
        waitUntil("the stores", () -> rows.getAdapter().getItemCount() == 2);
        return rows.getAdapter();
    }

    /**
     * A mutable list of one store with only its name set, used as the further page for both store
     * adapters.
     */
    private static java.util.List<StoreListResultBean> oneStore() {
        StoreListResultBean store = new StoreListResultBean();
        store.setName("示例三店");
        return new java.util.ArrayList<>(java.util.Collections.singletonList(store));
    }
}
