/*
 * Drives the report screens end to end under Robolectric against a local backend server that
 * records every request. Each test logs in through the shared harness, opens a report from the
 * home tab or the statements hub, and waits for the figures to arrive. It then checks two things:
 * the fields the app sent, read back from the server's recorded calls by path, and the text the
 * screen shows. Screens the app starts are not run by Robolectric on its own, so each one is
 * launched from the intent captured by waitForStart. Filter screens hand their results back
 * through deliver.
 */
package com.jalrevo.report;

import static com.jalrevo.AppHarness.*;
import static com.jalrevo.wholesale.Flow.announced;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.manager.YunFragmentManager;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.CashCollectionStatisticsActivity;
import com.jalrevo.view.activity.ProductSaleActivity;
import com.jalrevo.view.activity.RetailProductStatementConditionsFilterActivity;
import com.jalrevo.view.StatementActivity;
import com.jalrevo.view.activity.StatementConditionsFilterActivity;
import com.jalrevo.view.activity.WholeOrderStatisticsActivity;
import com.jalrevo.view.activity.WholeProductSaleDetailActivity;
import com.jalrevo.view.activity.WholeSaleStatisticsActivity;
import com.jalrevo.view.activity.YunMainActivity;

import com.sunmi.printerhelper.utils.AidlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.BackendServer;

/** Home figures, takings statistics and the hand-over ticket, and the sales, wholesale and order reports. */
@RunWith(AppTestRunner.class)
public class ReportTest {

    /**
     * A new server is started before each test and shut down after it, so the calls recorded for a
     * path hold only this test's requests. The size and index checks on those calls depend on
     * that.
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
    public void theHomeTabShowsTheRetailFiguresOfTheDay() {
        YunMainActivity main = loginToMain(backend);
        // Element 0 of the fragment manager's list is the home tab, and its retail figures live in
        // a private field named retail, which is read by reflection.
        Fragment retail = ReflectionHelpers.getField(YunFragmentManager.mFragments.get(0), "retail");
        // The figures load asynchronously, so only the first field is waited for. The other fields
        // are read right after it, because the same answer fills them.
        waitUntil("the retail figures", () -> "3.00".equals(shown(retail, R.id.tv_open_order_count)));
        assertEquals("156.50", shown(retail, R.id.tv_open_order_money));
        assertEquals("1.00", shown(retail, R.id.tv_return_order_count));
        assertEquals("12.00", shown(retail, R.id.tv_return_order_money));
        assertEquals("￥50.0", shown(retail, R.id.tv_cash));
        assertEquals("￥36.5", shown(retail, R.id.tv_wechat));
        assertEquals("￥30.0", shown(retail, R.id.tv_card));
        // pay ways other than the four named ones are added up
        assertEquals("￥20.0", shown(retail, R.id.tv_other));
        // Index 0 is the home tab's first request for the day's figures, and it is sent with
        // daytype 1.
        assertEquals("1", backend.calls("prod-api/ZmSvr/app/storedprocedure/getHome").get(0).fields.get("daytype"));
    }

    @Test
    public void theTakingsRingGivesAllOtherPayWaysTheirWholeShare() {
        loginToMain(backend);
        Fragment retail = ReflectionHelpers.getField(YunFragmentManager.mFragments.get(0), "retail");
        // The ring draws from the loaded figures, so the test waits until the last of them, the
        // other pay ways, is shown.
        waitUntil("the retail figures", () -> "￥20.0".equals(shown(retail, R.id.tv_other)));
        View ring = retail.getView().findViewById(R.id.mtpv);
        // A view that has not been laid out has zero size and draws nothing, so it is measured and
        // laid out before draw.
        layout(ring);
        List<String> drawn = new ArrayList<>();
        // The canvas records each label passed to drawText instead of painting it. The bitmap only
        // gives the canvas somewhere to draw.
        ring.draw(new Canvas(Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        // cash, WeChat, Alipay, card, then 银行卡 10.2 and 优惠券 9.8 together: 20 of 156.5
        assertEquals(Arrays.asList("31.95%", "23.32%", "12.78%", "19.17%", "12.78%"), drawn.subList(0, 5));
    }

    @Test
    public void takingsOfYesterdayAreShownAndTheHandOverTicketIsPrinted() {
        YunMainActivity main = loginToMain(backend);
        // These settings are stored before the tap, so the takings screen reads them when it
        // opens: the cash statement is on, the ticket print way is 5, and cash tickets print
        // automatically.
        SharedPreferencesUtils.put("cash_statement_center", "1");
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 5);
        SharedPreferencesUtils.put("PrintSettingsTipsWay_cash", "自动打印");
        tap(YunFragmentManager.mFragments.get(0).getView().findViewById(R.id.ll_retail_money_much));
        CashCollectionStatisticsActivity stats = launch(CashCollectionStatisticsActivity.class,
                waitForStart(CashCollectionStatisticsActivity.class));
        // Opening the screen queries today's takings once. The yesterday query below must
        // therefore be call index 1.
        waitUntil("today's takings", () -> backend.calls("prod-api/ZmSvr/cashiersummary/cashierSalestatistics").size() == 1);
        click(stats, R.id.tv_yesterday);
        click(stats, R.id.tv_Inquire);
        waitUntil("yesterday's takings", () -> backend.calls("prod-api/ZmSvr/cashiersummary/cashierSalestatistics").size() == 2);
        Map<String, String> sent = backend.calls("prod-api/ZmSvr/cashiersummary/cashierSalestatistics").get(1).fields;
        // The start date sent equals the one the screen shows. The two checks below show that a
        // day is sent as whole-day bounds, from 00:00:00 to 23:59:59.
        assertEquals(text(stats, R.id.tv_select_start_time), sent.get("startdate"));
        assertTrue(sent.get("startdate").endsWith(" 00:00:00"));
        assertTrue(sent.get("enddate").endsWith(" 23:59:59"));
        // startsWith is used because the totals field may hold more text after the amount.
        waitUntil("the totals", () -> text(stats, R.id.tv_total_collection).startsWith("￥150.5"));

        // Anything printed before this point is drained, so the next takePrinted returns only the
        // ticket from the Print click.
        AidlUtil.takePrinted();
        click(stats, R.id.tv_Print);
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("收银对账单"));
        assertTrue(ticket, ticket.contains("交易笔数:5.0"));
        // The ticket line lays out the pay way name, the count and the amount with fixed spacing,
        // and the whole spaced line is matched.
        assertTrue(ticket, ticket.contains("微信       2       68.0"));
        assertTrue(ticket, ticket.contains("收款合计:150.5"));
    }

    @Test
    public void aTakingsKindWithoutTypeAndOnlyItsTotalIsHidden() throws Exception {
        // This run's stand-in adds a kind of takings without a type whose only detail is its total.
        backend.shutdown();
        // The answer for this path is read from the default data folder, changed in memory, and
        // served in place of the file.
        String path = "prod-api/ZmSvr/cashiersummary/cashierSalestatistics";
        com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                new java.io.File(BackendServer.DEFAULT_DATA, path + ".json").toPath()), "UTF-8")).getAsJsonObject();
        // The added kind has an empty pay id and a single detail that is only the total, with zero
        // amounts. The list then holds the answer's kinds plus this one.
        answer.getAsJsonObject("data").getAsJsonArray("data").add(com.google.gson.JsonParser.parseString(
                "{\"payname\": \"其他\", \"sum_qty\": \"0\", \"sum_amt\": \"0\", \"details\": ["
                        + "{\"payid\": \"\", \"payname\": \"合计\", \"sum_qty\": \"0\", \"sum_amt\": 0}]}"));
        // The server for this run serves the changed answer at the takings path.
        backend = startBackendAnswering(path, answer.toString());
        CashCollectionStatisticsActivity stats = openTakings();
        android.support.v7.widget.RecyclerView kinds = stats.findViewById(R.id.rv_cash_category);
        // The adapter is set only once the answer arrives, so the wait checks it for null before
        // reading the count. Three rows means the added kind is present.
        waitUntil("today's takings", () -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, row(kinds, 0).findViewById(R.id.ll_item_cashier_category).getVisibility());
        // Row 2 is the added kind. Its category block is gone, while the ordinary kind in row 0
        // stays visible.
        assertEquals(View.GONE, row(kinds, 2).findViewById(R.id.ll_item_cashier_category).getVisibility());
    }

    @Test
    public void aTakingsRangeThatStartsAfterItEndsIsRefused() {
        CashCollectionStatisticsActivity stats = openTakings();
        String path = "prod-api/ZmSvr/cashiersummary/cashierSalestatistics";
        waitUntil("today's takings", () -> backend.calls(path).size() == 1);
        // The custom range leaves both time fields empty. The first Inquire is refused for that,
        // before any start and end are compared.
        click(stats, R.id.tv_custom_made);
        click(stats, R.id.tv_Inquire);
        assertEquals("请选择时间范围", lastToast());
        type(stats, R.id.tv_select_start_time, "2026-12-08 00:00:00");
        type(stats, R.id.tv_select_end_time, "2026-12-07 23:59:59");
        click(stats, R.id.tv_Inquire);
        assertEquals("起始时间不能大于结束时间", lastToast());
        // The pause gives any query that was wrongly posted time to reach the server. The count
        // staying at 1 shows that neither refused Inquire sent a request.
        idleFor(100);
        assertEquals(1, backend.calls(path).size());
    }

    @Test
    public void productSalesForAChosenRangeShowTheirTotals() {
        YunMainActivity main = loginToMain(backend);
        // The cash statement flag is set before the tap, as for the takings screen. The sales
        // screen queries today's sales as it opens.
        SharedPreferencesUtils.put("cash_statement_center", "1");
        tap(YunFragmentManager.mFragments.get(0).getView().findViewById(R.id.ll_retail_analyze));
        ProductSaleActivity sales = launch(ProductSaleActivity.class, waitForStart(ProductSaleActivity.class));
        waitUntil("today's sales", () -> backend.calls("prod-api/ZmSvr/cashiersummary/merchandiseSalesSummaryApp").size() == 1);
        click(sales, R.id.tv_right);
        Intent filter = waitForStart(RetailProductStatementConditionsFilterActivity.class);
        RetailProductStatementConditionsFilterActivity conditions = launch(RetailProductStatementConditionsFilterActivity.class, filter);
        type(conditions, R.id.tv_select_date, "2026-12-01");
        type(conditions, R.id.tv_select_date_end, "2026-12-07");
        click(conditions, R.id.bt_finish);
        // Robolectric does not pass the filter's result back by itself, so deliver feeds it to the
        // sales screen, and the sales screen then sends the second query.
        deliver(sales, filter, conditions);
        waitUntil("the range's sales", () -> backend.calls("prod-api/ZmSvr/cashiersummary/merchandiseSalesSummaryApp").size() == 2);
        Map<String, String> sent = backend.calls("prod-api/ZmSvr/cashiersummary/merchandiseSalesSummaryApp").get(1).fields;
        // A chosen range goes out with quick 2. The stock-in test shows that the opening query
        // uses quick 1.
        assertEquals("2", sent.get("quick"));
        // The range travels inside morecond. The start date is widened to 00:00:00 and the end
        // date to 23:59:59.
        assertTrue(sent.get("morecond"), sent.get("morecond").contains("2026-12-01 00:00:00"));
        assertTrue(sent.get("morecond"), sent.get("morecond").contains("2026-12-07 23:59:59"));
        waitUntil("the totals", () -> text(sales, R.id.tv_sales_number).equals("销售数量: 7"));
        assertEquals("销售金额: ￥132.00", text(sales, R.id.tv_sales_amount));
        assertEquals("退货金额: ￥2.00", text(sales, R.id.tv_refund_amount));
    }

    @Test
    public void purchaseStockInForAChosenRangeShowsItsTotals() {
        YunMainActivity main = loginToMain(backend);
        tap(YunFragmentManager.mFragments.get(0).getView().findViewById(R.id.ll_purchase_put_repertory));
        WholeSaleStatisticsActivity stats = launch(WholeSaleStatisticsActivity.class, waitForStart(WholeSaleStatisticsActivity.class));
        String path = "prod-api/ZmSvr/sup/select/findSummaryOfPurchasedGoods";
        waitUntil("today's stock-in", () -> backend.calls(path).size() == 1);
        // The first query, sent as the screen opens, is marked quick 1.
        assertEquals("1", backend.calls(path).get(0).fields.get("quick"));
        click(stats, R.id.rightFunction2TextView);
        chooseRange(stats, "2026-12-01", "2026-12-07");
        waitUntil("the range's stock-in", () -> backend.calls(path).size() == 2);
        Map<String, String> sent = backend.calls(path).get(1).fields;
        assertEquals("2", sent.get("quick"));
        assertEquals("2026-12-01 00:00:00", sent.get("startdate"));
        assertEquals("2026-12-07 23:59:59", sent.get("enddate"));
        // The labels use a full-width colon, and the match is exact.
        waitUntil("the totals", () -> text(stats, R.id.tv_whole_sale_count).equals("入库数量：60"));
        assertEquals("入库金额：192.00", text(stats, R.id.tv_whole_sale_money));
        assertEquals("退货金额：3.60", text(stats, R.id.tv_whole_back_money));
    }

    /** A further page of the stock-in report is announced as that many rows inserted after the shown ones. */
    @Test
    public void aFurtherPageOfTheStockInReportIsAnnouncedAsRowsInsertedAfterTheShownOnes() {
        loginToMain(backend);
        tap(YunFragmentManager.mFragments.get(0).getView().findViewById(R.id.ll_purchase_put_repertory));
        WholeSaleStatisticsActivity stats = launch(WholeSaleStatisticsActivity.class, waitForStart(WholeSaleStatisticsActivity.class));
        android.support.v7.widget.RecyclerView rows = stats.findViewById(R.id.rv_product_detail_list);
        // Today's answer gives two rows. The adapter is read only after they are shown.
        waitUntil("today's stock-in", () -> rows.getAdapter().getItemCount() == 2);
        com.jalrevo.adapter.WholeSaleStatisticsAdapter report = (com.jalrevo.adapter.WholeSaleStatisticsAdapter) rows.getAdapter();
        // The adapter's backing list is read by reflection, to get a real row to insert again.
        List<com.jalrevo.module.StatementStatisticsBean.DataBean> shown = ReflectionHelpers.getField(report, "list");
        // The subList is copied because appending to the backing list while passing a view of that
        // same list would invalidate the view. With two rows shown and one added, the insert is
        // expected to start at position 2 with a count of 1.
        assertEquals("inserted 2+1", announced(report, () -> report.insertRepertoryList(new ArrayList<>(shown.subList(0, 1)))));
    }

    @Test
    public void aStockInRowWithoutColourOrSizeNoLongerShowsTheColourAndSizeShownBefore() throws Exception {
        // The default server is stopped so that one reading a temporary data folder can take its
        // place.
        backend.shutdown();
        String path = "prod-api/ZmSvr/sup/select/findSummaryOfPurchasedGoods";
        // The changed answer is written under the same path inside the temporary folder. It needs
        // its parent folders created first.
        java.io.File data = java.nio.file.Files.createTempDirectory("backend-data").toFile();
        java.io.File answer = new java.io.File(data, path + ".json");
        answer.getParentFile().mkdirs();
        byte[] plain = java.nio.file.Files.readAllBytes(new java.io.File(BackendServer.DEFAULT_DATA, path + ".json").toPath());
        // today the water comes in red, size L; for the chosen range without colour or size
        java.nio.file.Files.write(answer.toPath(), new String(plain, "UTF-8").replace("\"productname\": \"矿泉水\",",
                "\"productname\": \"矿泉水\", \"colorname\": \"红\", \"sizename\": \"L\",").getBytes("UTF-8"));
        // The server started on the folder answers from it first, so today's stock-in query gets
        // the coloured row.
        backend = startBackend(data);
        loginToMain(backend);
        tap(YunFragmentManager.mFragments.get(0).getView().findViewById(R.id.ll_purchase_put_repertory));
        WholeSaleStatisticsActivity stats = launch(WholeSaleStatisticsActivity.class, waitForStart(WholeSaleStatisticsActivity.class));
        android.support.v7.widget.RecyclerView rows = stats.findViewById(R.id.rv_product_detail_list);
        waitUntil("today's stock-in", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("颜色尺码：红 / L", ((TextView) row(rows, 0).findViewById(R.id.tv_colourSize)).getText().toString());

        // The file is put back to the default answer, so the range query that follows gets rows
        // without colour or size.
        java.nio.file.Files.write(answer.toPath(), plain);
        click(stats, R.id.rightFunction2TextView);
        chooseRange(stats, "2026-12-01", "2026-12-07");
        // Waiting for the dialog to close as well as for the call makes sure the rows have been
        // bound to the second answer before they are read.
        waitUntil("the range's stock-in", () -> backend.calls(path).size() == 2 && !stats.showingDialog());
        // The label with nothing after it shows that the row was bound again and did not keep the
        // colour and size it showed before.
        assertEquals("颜色尺码：", ((TextView) row(rows, 0).findViewById(R.id.tv_colourSize)).getText().toString());
    }

    @Test
    public void wholesaleOrdersForAChosenRangeShowTheirTotals() {
        YunMainActivity main = loginToMain(backend);
        // The more entry opens the statements hub, which leads to the wholesale order report.
        tap(YunFragmentManager.mFragments.get(0).getView().findViewById(R.id.tv_more));
        StatementActivity hub = launch(StatementActivity.class, waitForStart(StatementActivity.class));
        click(hub, R.id.ll_retail_PifaOrder);
        WholeOrderStatisticsActivity stats = launch(WholeOrderStatisticsActivity.class, waitForStart(WholeOrderStatisticsActivity.class));
        String path = "prod-api/ZmSvr/cust/select/findSalesorderSummary";
        // The screen queries once on opening, so the chosen range must arrive as call 1.
        waitUntil("the first orders", () -> backend.calls(path).size() == 1);
        click(stats, R.id.rightFunction2TextView);
        chooseRange(stats, "2026-12-01", "2026-12-07");
        waitUntil("the range's orders", () -> backend.calls(path).size() == 2);
        Map<String, String> sent = backend.calls(path).get(1).fields;
        assertEquals("2", sent.get("quick"));
        assertEquals("2026-12-01 00:00:00", sent.get("startdate"));
        assertEquals("2026-12-07 23:59:59", sent.get("enddate"));
        waitUntil("the totals", () -> text(stats, R.id.tv_whole_sale_count).equals("订货数量：24"));
        assertEquals("订货金额：403.00", text(stats, R.id.tv_whole_sale_money));
        assertEquals("赠送数量：2", text(stats, R.id.tv_send_count));
    }

    @Test
    public void aProductsWholesaleBillsAreAskedForTheStoreOfTheStatistics() {
        YunMainActivity main = loginToMain(backend);
        com.jalrevo.module.StatementStatisticsBean.DataBean product = new com.jalrevo.module.StatementStatisticsBean.DataBean();
        product.setProductcode("P0001");
        // Only the product code is set on the bean. The last argument, 2, is the statistics'
        // store, and the bill query below must send it as bsid.
        WholeProductSaleDetailActivity.startActivity(main, 0, product, "2026-12-01 00:00:00", "2026-12-07 23:59:59", "2");
        launch(WholeProductSaleDetailActivity.class, waitForStart(WholeProductSaleDetailActivity.class));
        String path = "prod-api/ZmSvr/cust/select/findDetailsOfWholesaleSales";
        // The query is sent some time after the screen starts, so the test waits for at least one
        // call before reading call 0.
        waitUntil("the product's bills", () -> !backend.calls(path).isEmpty());
        assertEquals("2", backend.calls(path).get(0).fields.get("bsid"));
    }

    /** Logs in and opens the takings statistics from the home tab, with the cash statement on. */
    private CashCollectionStatisticsActivity openTakings() {
        loginToMain(backend);
        // The base data download ends with its own toast. Waiting for that toast here keeps it
        // from being taken for the refusal toasts that the range test reads later.
        waitUntil("the base tables", () -> "获取数据成功".equals(lastToast()));
        SharedPreferencesUtils.put("cash_statement_center", "1");
        tap(YunFragmentManager.mFragments.get(0).getView().findViewById(R.id.ll_retail_money_much));
        return launch(CashCollectionStatisticsActivity.class, waitForStart(CashCollectionStatisticsActivity.class));
    }

    /** Picks a date range in the statement filter the screen opened and hands it back. */
    static void chooseRange(Activity caller, String start, String end) {
        // The filter screen was started by the caller's click, and it is launched from the intent
        // that click produced.
        Intent started = waitForStart(StatementConditionsFilterActivity.class);
        StatementConditionsFilterActivity filter = launch(StatementConditionsFilterActivity.class, started);
        // Reset comes first so that no preset quick choice is left next to the typed range.
        click(filter, R.id.bt_reset);
        type(filter, R.id.tv_select_date, start);
        type(filter, R.id.tv_select_date_end, end);
        click(filter, R.id.bt_finish);
        deliver(caller, started, filter);
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    static void deliver(Activity caller, Intent started, Activity finished) {
        // receiveResult calls the caller's onActivityResult with the finished screen's code and
        // intent. The short idle lets the work that posts run, such as the new query.
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idleFor(10);
    }

    /**
     * The view for the id is cast to TextView, so an id that names another kind of view throws a
     * ClassCastException.
     */
    static String shown(Fragment fragment, int id) {
        View view = fragment.getView().findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
