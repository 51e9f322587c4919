package com.jalrevo.stock;

import static com.jalrevo.AppHarness.*;
import static com.jalrevo.stock.StockFlow.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import server.BackendServer;

/** J21 stock query, J22 stock taking, J23 stock-take plan, J24 stock adjustment, J25 price adjustment. */
@RunWith(AppTestRunner.class)
public class InventoryTest {

    private BackendServer backend;
    private YunMainActivity main;

    @Before
    public void setUp() throws Exception {
        // The app's HTTP helper keeps the address it was first built with; each test has its own stand-in.
        com.jalrevo.http.HttpUtil.instance = null;
        backend = startBackend();
        main = loginToMain(backend);
        waitForBaseTables();
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        AidlUtil.takePrinted();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** Presses the confirm button of the option picker that is showing. */
    static void confirmPicker() {
        final View[] submit = new View[1];
        waitUntil("the option picker", () -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                View found = dialog.isShowing() ? button((ViewGroup) dialog.getWindow().getDecorView(), "确定") : null;
                if (found != null) {
                    submit[0] = found;
                }
            }
            return submit[0] != null;
        });
        submit[0].performClick();
        idleFor(10);
    }

    private static View button(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.equals(((Button) child).getText().toString())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = button((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void stockQueryShowsTheStockForASearchAndAFilter() {
        clickBusinessEntry(main, R.id.ll_repertory_search);
        NewRepertoryQueryActivity query = open(NewRepertoryQueryActivity.class);
        RecyclerView rows = query.findViewById(R.id.rv_repertory);
        waitUntil("the stock list", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("库存总数：32", text(query, R.id.tv_repertory_count));

        type(query, R.id.et_query_repertory, "矿泉水");
        click(query, R.id.iv_repertory_query);
        waitUntil("the search", () -> backend.calls("prod-api/ZmSvr/bi/product/appProductList").size() == 2);
        assertEquals("矿泉水", backend.calls("prod-api/ZmSvr/bi/product/appProductList").get(1).fields.get("multicontent"));

        click(query, R.id.tv_repertory_filter);
        Intent started = waitForStart(RepertoryQueryFilterActivity.class);
        RepertoryQueryFilterActivity filter = launch(RepertoryQueryFilterActivity.class, started);
        click(filter, R.id.cl_product_category);
        confirmPicker();
        click(filter, R.id.bt_finish);
        returnResult(query, started, filter);
        waitUntil("the filtered query", () -> backend.calls("prod-api/ZmSvr/bi/product/appProductList").size() == 3);
        BackendServer.Call filtered = backend.calls("prod-api/ZmSvr/bi/product/appProductList").get(2);
        assertEquals("01", filtered.fields.get("typeid"));
        waitUntil("the filtered list", () -> rows.getAdapter().getItemCount() == 2);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        TextView qty = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_repertory_qty);
        assertEquals("库存数量: 24", qty.getText().toString());
    }

    @Test
    public void stockTakingSendsTheCountedQuantitiesAndTheirDifferenceToTheBooks() throws Exception {
        clickBusinessEntry(main, R.id.ll_repertory_apply);
        StockTalkingActivity taking = open(StockTalkingActivity.class);
        click(taking, R.id.ll_plan);
        Intent started = waitForStart(StockTalkingPlanActivity.class);
        StockTalkingPlanActivity plans = launch(StockTalkingPlanActivity.class, started);
        clickRow((RecyclerView) plans.findViewById(R.id.rv_plan), 0);
        returnResult(taking, started, plans);
        click(taking, R.id.tv_input);
        started = waitForStart(StockSelectProductActivity.class);
        java.util.List<com.jalrevo.module.ProductResultBean> products = pickedProducts(1, 1);
        products.get(0).setBatchqty(10);
        products.get(1).setBatchqty(2);
        Intent picked = new Intent().putExtra("result_list", new java.util.ArrayList<>(products));
        org.robolectric.Shadows.shadowOf(taking).receiveResult(started, 123, picked);
        idleFor(10);
        // Seven bottles counted where the books hold ten; the bread (two in the books) keeps its first count.
        RecyclerView rows = taking.findViewById(R.id.rv_apply_product);
        clickRow(rows, 0, R.id.et_num);
        ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_num)).setText("7");
        click(taking, R.id.rightFunction1TextView);
        ShadowDialog.getLatestDialog().findViewById(R.id.sureButton).performClick();

        BackendServer.Call add = only(backend, "prod-api/ZmSvr/appStock/addStockPreorder");
        assertEquals("PD0001", add.fields.get("planid"));
        assertEquals("1", add.fields.get("bsid"));
        java.util.List<com.google.gson.JsonObject> lines = lines(add, "detaillist");
        assertEquals(2, lines.size());
        assertEquals("P0001", lines.get(0).get("productid").getAsString());
        assertEquals(7.0, lines.get(0).get("precheckqty").getAsDouble(), 0);
        assertEquals(-3.0, lines.get(0).get("qty").getAsDouble(), 0);
        // With the book stock hidden a picked line starts at a count of one.
        assertEquals(1.0, lines.get(1).get("precheckqty").getAsDouble(), 0);
        assertEquals(-1.0, lines.get(1).get("qty").getAsDouble(), 0);
    }

    @Test
    public void stockTakePlanIsSavedWithItsNameStoreAndCategory() {
        clickBusinessEntry(main, R.id.ll_stock_plan);
        StockPlanActivity plans = open(StockPlanActivity.class);
        click(plans, R.id.bt_open);
        EditStockPlanActivity edit = open(EditStockPlanActivity.class);
        type(edit, R.id.et_name, "二月盘点");
        click(edit, R.id.tv_type);
        confirmPicker();
        click(edit, R.id.bt_save);

        BackendServer.Call add = only(backend, "prod-api/ZmSvr/stockplan/addStockPlanBysid");
        assertEquals("二月盘点", add.fields.get("planname"));
        assertEquals("1", add.fields.get("bsid"));
        assertEquals(text(edit, R.id.tv_type), add.fields.get("typename"));
    }

    @Test
    public void priceAdjustmentOfTwoProductsSendsTheNewSellPrice() throws Exception {
        clickBusinessEntry(main, R.id.ll_price_adjustment);
        NotAdjustmentPriceActivity bills = open(NotAdjustmentPriceActivity.class);
        click(bills, R.id.bt_open_new_bills);
        AdjustPriceActivity adjust = open(AdjustPriceActivity.class);
        click(adjust, R.id.tv_input);
        returnPickedProducts(adjust, waitForStart(SelectProductActivityV3.class), pickedProducts(1, 1));
        RecyclerView rows = adjust.findViewById(R.id.rv_apply_product);
        clickRow(rows, 0, R.id.et_new_sellPrice);
        ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_new_sellPrice)).setText("2.6");
        click(adjust, R.id.rightFunction1TextView);

        BackendServer.Call add = only(backend, "prod-api/ZmSvr/mpmaster/addMPMasterInfo");
        assertEquals("1", add.fields.get("mdstore"));
        java.util.List<com.google.gson.JsonObject> lines = lines(add, "detaillist");
        assertEquals(2, lines.size());
        assertEquals("P0001", lines.get(0).get("productid").getAsString());
        assertEquals(2.6, lines.get(0).get("newsellprice").getAsDouble(), 0);
        assertEquals(2.0, lines.get(0).get("sellprice").getAsDouble(), 0);
        assertEquals("P0003", lines.get(1).get("productid").getAsString());
    }

    /** Opens one kind of stock adjustment from its button, picks two products and saves the bill. */
    private BackendServer.Call adjust(int button, Class<? extends android.app.Activity> kind) throws Exception {
        return adjust(button, kind, pickedProducts(4, 2));
    }

    private BackendServer.Call adjust(int button, Class<? extends android.app.Activity> kind,
            java.util.List<com.jalrevo.module.ProductResultBean> products) {
        clickBusinessEntry(main, R.id.ll_stock_adjustment);
        StockAdjustmentActivity menu = open(StockAdjustmentActivity.class);
        click(menu, button);
        android.app.Activity bill = open(kind);
        click(bill, R.id.tv_input);
        returnPickedProducts(bill, waitForStart(SelectProductActivityV3.class), products);
        click(bill, R.id.rightFunction1TextView);
        return only(backend, "prod-api/ZmSvr/stockadjust/addStockAdjust");
    }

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
        assertEquals("1", add.fields.get("billtype"));
        assertLines(add);
    }

    @Test
    public void stockAdjustmentBillSendsTheTargetQuantityAndItsDifferenceToTheStock() throws Exception {
        java.util.List<com.jalrevo.module.ProductResultBean> products = pickedProducts(4, 2);
        products.get(0).setBatchqty(10);
        BackendServer.Call add = adjust(R.id.tv_stock_adjustment_bill, StockAdjustUpdateActivity.class, products);
        assertEquals("3", add.fields.get("billtype"));
        java.util.List<com.google.gson.JsonObject> lines = lines(add, "detaillist");
        assertEquals(2, lines.size());
        // Ten in stock, four wanted: the line carries the change and the target.
        assertEquals(-6.0, lines.get(0).get("qty").getAsDouble(), 0);
        assertEquals(4.0, lines.get(0).get("modifyqty").getAsDouble(), 0);
        assertEquals(10.0, lines.get(0).get("stockqty").getAsDouble(), 0);
        assertEquals(2.0, lines.get(1).get("qty").getAsDouble(), 0);
        assertEquals(2.0, lines.get(1).get("modifyqty").getAsDouble(), 0);
    }

    @Test
    public void requisitionBillOfTwoProductsIsSaved() throws Exception {
        BackendServer.Call add = adjust(R.id.tv_stock_adjustment_requisition, StockAdjustRequisitionActivity.class);
        assertEquals("2", add.fields.get("billtype"));
        assertLines(add);
    }

    @Test
    public void otherInOutBillOfTwoProductsIsSaved() throws Exception {
        BackendServer.Call add = adjust(R.id.tv_stock_adjustment_other, StockAdjustOtherActivity.class);
        assertEquals("4", add.fields.get("billtype"));
        assertLines(add);
    }
}
