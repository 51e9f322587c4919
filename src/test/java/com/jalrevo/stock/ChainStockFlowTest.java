/*
 * Drives the chain-store goods request and transfer screens end to end under Robolectric against a
 * local backend. It then checks the requests that backend recorded and the ticket that the printer
 * helper captured. Each test enters from the main screen, or launches a screen with its own
 * intent, and picks stores and products through helper round trips that return results to the
 * calling screen. It then presses the check or save control. setUp logs in fresh against a backend
 * whose data holds no waiting transfer, and tearDown shuts that backend down, so no state crosses
 * tests.
 */
package com.jalrevo.stock;

import static com.jalrevo.AppHarness.*;
import static com.jalrevo.stock.StockFlow.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.RequisitionActivity;
import com.jalrevo.view.activity.RequisitionStoreActivity;
import com.jalrevo.view.activity.RequisitionWantApplyActivity;
import com.jalrevo.view.activity.SelectProductActivityV3;
import com.jalrevo.view.activity.YunMainActivity;
import com.sunmi.printerhelper.utils.AidlUtil;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Goods request, transfer out, delivery acceptance. */
@RunWith(AppTestRunner.class)
public class ChainStockFlowTest {

    /**
     * Created anew in setUp and shut down in tearDown; every assertion about sent requests reads
     * the calls this instance recorded.
     */
    private BackendServer backend;
    private YunMainActivity main;

    @Before
    public void setUp() throws Exception {
        // No transfer waiting, so a transfer opens as a new bill rather than the list of waiting ones.
        backend = startBackend(new java.io.File("src/test/resources/stock/no-open-bills"));
        main = loginToMain(backend);
        waitForBaseTables();
        // The built-in printer, printing each bill without asking.
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        // The returned text is dropped: taking it here empties the printer capture, so the take at
        // the end of a test sees only that test's ticket.
        AidlUtil.takePrinted();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /**
     * Must be called right after the caller's control that opens the store picker. It waits for
     * that start, runs the picker itself, clicks the given row and hands the picker's result back
     * to the caller, which is how a store choice reaches the bill screen.
     */
    private void pickStore(android.app.Activity caller, int row) {
        Intent started = waitForStart(RequisitionStoreActivity.class);
        RequisitionStoreActivity picker = launch(RequisitionStoreActivity.class, started);
        clickRow((RecyclerView) picker.findViewById(R.id.rv_print_list), row);
        returnResult(caller, started, picker);
    }

    @Test
    public void goodsRequestOfTwoProductsIsSentAuditedAndPrinted() throws Exception {
        // Automatic printing is set for this bill kind, so the audit ends in a ticket with no
        // print question to answer.
        SharedPreferencesUtils.put("PrintSettingsTipsWay_apply", "自动打印");
        clickBusinessEntry(main, R.id.ll_requisition_apply);
        RequisitionWantApplyActivity apply = open(RequisitionWantApplyActivity.class);
        click(apply, R.id.ll_grocers);
        pickStore(apply, 1);
        click(apply, R.id.ll_store);
        pickStore(apply, 0);
        click(apply, R.id.tv_input);
        // Two products with quantities 3 and 2 come back from the product picker; the request must
        // list them as P0001 and P0003, in that order.
        returnPickedProducts(apply, waitForStart(SelectProductActivityV3.class), pickedProducts(3, 2));
        click(apply, R.id.tv_check);

        // Row 1 of the first store pick and row 0 of the second are expected back as applysid 2
        // and sendsid 1.
        BackendServer.Call add = only(backend, "prod-api/ZmSvr/chain/apply/add");
        assertEquals("2", add.fields.get("applysid"));
        assertEquals("1", add.fields.get("sendsid"));
        List<JsonObject> lines = lines(add, "orders");
        assertEquals(2, lines.size());
        assertEquals("P0001", lines.get(0).get("productid").getAsString());
        assertEquals(3.0, lines.get(0).get("qty").getAsDouble(), 0);
        assertEquals("P0003", lines.get(1).get("productid").getAsString());
        assertEquals(2.0, lines.get(1).get("qty").getAsDouble(), 0);
        // The audit call must follow the add, one of each.
        only(backend, "prod-api/ZmSvr/chain/apply/toExamine");
        // The screen finishing marks the end of the audit-and-print sequence, so the ticket is
        // read only after this wait.
        waitUntil("the ticket", () -> apply.isFinishing());
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("要货申请单") && ticket.contains("示例门店"));
    }

    @Test
    public void anEditedGoodsRequestKeepsItsValidityDate() throws Exception {
        // A waiting bill is built by hand and passed in with the UPDATE type, so the screen opens
        // in edit mode without going through the main menu.
        NotCheckBillsBean bill = new NotCheckBillsBean();
        bill.setBillid("YH0001");
        bill.setApplysid(2);
        bill.setValiddate("2030-06-30 00:00:00");
        Intent intent = new Intent(main, RequisitionWantApplyActivity.class);
        intent.putExtra(RequisitionWantApplyActivity.TYPE, RequisitionWantApplyActivity.UPDATE);
        intent.putExtra(RequisitionWantApplyActivity.APPLY_BEAN, bill);
        RequisitionWantApplyActivity apply = launch(RequisitionWantApplyActivity.class, intent);
        click(apply, R.id.ll_store);
        pickStore(apply, 0);
        click(apply, R.id.tv_input);
        returnPickedProducts(apply, waitForStart(SelectProductActivityV3.class), pickedProducts(1));
        // Saved through the header action rather than audited, so the update path is expected
        // instead of add.
        click(apply, R.id.rightFunction1TextView);

        // The bean's validity value carries a time part; the request must send only its date part.
        assertEquals("2030-06-30", only(backend, "prod-api/ZmSvr/chain/apply/update").fields.get("validdate"));
    }

    @Test
    public void transferOutOfTwoProductsCarriesTheEditedPriceAndIsSignedAndPrinted() throws Exception {
        SharedPreferencesUtils.put("PrintSettingsTipsWay_requisition", "自动打印");
        clickBusinessEntry(main, R.id.ll_requisition_search);
        RequisitionStoreActivity stores = open(RequisitionStoreActivity.class);
        // Row 1 of the store list becomes the receiving store: the request must hold insid 2 and
        // outsid 1.
        clickRow((RecyclerView) stores.findViewById(R.id.rv_print_list), 1);
        RequisitionActivity transfer = open(RequisitionActivity.class);
        click(transfer, R.id.tv_input);
        returnPickedProducts(transfer, waitForStart(SelectProductActivityV3.class), pickedProducts(4, 1));
        // The price of the first line, changed in its price dialog.
        RecyclerView rows = transfer.findViewById(R.id.rv_apply_product);
        // The edited price replaces the first line's price before its amount is built: 4 units at
        // 2.5 give an amt of 10.0.
        clickRow(rows, 0, R.id.ll_price);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.TextView) dialog.findViewById(R.id.et_new_price)).setText("2.5");
        tap(dialog.findViewById(R.id.bt_sure));
        click(transfer, R.id.tv_check);

        BackendServer.Call add = only(backend, "prod-api/ZmSvr/chain/allocation/add");
        assertEquals("1", add.fields.get("outsid"));
        assertEquals("2", add.fields.get("insid"));
        List<JsonObject> lines = lines(add, "orders");
        assertEquals(2, lines.size());
        assertEquals("P0001", lines.get(0).get("productid").getAsString());
        assertEquals(4.0, lines.get(0).get("qty").getAsDouble(), 0);
        assertEquals(2.5, lines.get(0).get("price").getAsDouble(), 0);
        assertEquals(10.0, lines.get(0).get("amt").getAsDouble(), 0);
        assertEquals(1.0, lines.get(1).get("qty").getAsDouble(), 0);
        // The expected bill total of 10.0 equals the first line's amount on its own.
        assertEquals(10.0, Double.parseDouble(add.fields.get("billamt")), 0.001);
        // Signing uses the bill id that the backend returned for the new bill, while the ticket
        // shows that bill's number.
        assertEquals("DB0001", only(backend, "prod-api/ZmSvr/chain/allocation/sign").fields.get("billid"));
        waitUntil("the ticket", () -> transfer.isFinishing());
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("DB20240101001"));
    }

    @Test
    public void aTransferWithNoLinesIsNotSaved() {
        clickBusinessEntry(main, R.id.ll_requisition_search);
        RequisitionStoreActivity stores = open(RequisitionStoreActivity.class);
        clickRow((RecyclerView) stores.findViewById(R.id.rv_print_list), 1);
        RequisitionActivity transfer = open(RequisitionActivity.class);
        // Saving with no product lines must be refused on the screen before any request is sent.
        click(transfer, R.id.rightFunction1TextView);
        // Gives the screen time to act, so the empty-calls check below would also catch a late
        // request.
        idleFor(600);
        assertEquals("请先选择商品", lastToast());
        assertTrue(backend.calls("prod-api/ZmSvr/chain/allocation/add").isEmpty());
        assertFalse(transfer.isFinishing());
    }

    @Test
    public void aTransferLineWithQuantityZeroStopsTheAudit() throws Exception {
        clickBusinessEntry(main, R.id.ll_requisition_search);
        RequisitionStoreActivity stores = open(RequisitionStoreActivity.class);
        clickRow((RecyclerView) stores.findViewById(R.id.rv_print_list), 1);
        RequisitionActivity transfer = open(RequisitionActivity.class);
        click(transfer, R.id.tv_input);
        returnPickedProducts(transfer, waitForStart(SelectProductActivityV3.class), pickedProducts(4, 1));
        RecyclerView rows = transfer.findViewById(R.id.rv_apply_product);
        clickRow(rows, 1, R.id.et_num);
        ((android.widget.TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_num)).setText("0");
        click(transfer, R.id.tv_check);
        // Polls for the exact refusal toast; after it, no add request may have been recorded.
        waitUntil("the refusal", () -> "配送数量为0，无法审核".equals(lastToast()));
        assertTrue(backend.calls("prod-api/ZmSvr/chain/allocation/add").isEmpty());
    }
}
