/*
 * Drives the app under Robolectric from the logged-in main screen into bills that are waiting,
 * then checks what each flow sends to the backend. It does this by reading the calls recorded for
 * a path, their form fields and the JSON arrays inside them. setUp gives each test a fresh backend
 * and a main activity, waits for base tables, sets the ticket print way to 0 and takes any printed
 * text, and tearDown shuts the backend down. Tests that need other list data shut that backend and
 * start one that answers one path with a fixed body. openTransferToReceive is the shared way into
 * a transfer for both receiving tests.
 */
package com.jalrevo.stock;

import static com.jalrevo.AppHarness.*;
import static com.jalrevo.stock.StockFlow.*;
import static com.jalrevo.wholesale.Flow.announced;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.RequisitionBillsActivity;
import com.jalrevo.activity.adjustmentprice.AdjustPriceActivity;
import com.jalrevo.activity.adjustmentprice.NotAdjustmentPriceActivity;
import com.jalrevo.activity.stockadjust.StockAdjustNotCheckActivity;
import com.jalrevo.activity.stockadjust.StockAdjustOtherActivity;
import com.jalrevo.activity.stockadjust.StockAdjustmentActivity;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.RequisitionBillActivity;
import com.jalrevo.view.activity.StockTalkingActivity;
import com.jalrevo.view.activity.StockTalkingNotCheckActivity;
import com.jalrevo.view.activity.YunMainActivity;
import com.sunmi.printerhelper.utils.AidlUtil;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * Bills that wait for this store in the stand-in's default data: delivery acceptance, a transfer
 * sent to this store; an unaudited inbound adjustment, a stock taking and a price
 * adjustment, each continued from its list.
 */
@RunWith(AppTestRunner.class)
public class DeliveryAcceptanceTest {

    /**
     * Two tests replace this with a backend that answers one path, so tearDown shuts down
     * whichever backend is current.
     */
    private BackendServer backend;
    /**
     * Every test starts its flow from this activity through clickBusinessEntry.
     */
    private YunMainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        main = loginToMain(backend);
        waitForBaseTables();
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        // Printed text is taken here and discarded, so the takePrinted call after signing a
        // transfer returns only what that test printed.
        AidlUtil.takePrinted();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void deliveryAcceptanceSendsTheReceivedQuantitiesSignsAndPrints() throws Exception {
        // Stored before the bill opens; the test later expects a ticket without tapping any
        // dialog, so this setting governs whether printing follows the sign.
        SharedPreferencesUtils.put("PrintSettingsTipsWay_requisition", "自动打印");
        RequisitionBillActivity receive = openTransferToReceive();
        RecyclerView rows = receive.findViewById(R.id.rv_apply_product);
        // Five of the six bottles arrived.
        ((android.widget.TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_num)).setText("5");
        // One tap on tv_check leads to both the allocation update and the sign call, which are
        // checked in that order below.
        click(receive, R.id.tv_check);

        BackendServer.Call update = only(backend, "prod-api/ZmSvr/chain/allocation/update");
        assertEquals("DB0301", update.fields.get("billid"));
        List<JsonObject> lines = lines(update, "orders");
        // The first line now carries the edited 5, and an inamt of 10 for five units works out to
        // a unit price of 2.
        assertEquals(5.0, lines.get(0).get("inqty").getAsDouble(), 0);
        assertEquals(10.0, lines.get(0).get("inamt").getAsDouble(), 0);
        // The second line keeps its 2, since only row 0 was edited.
        assertEquals(2.0, lines.get(1).get("inqty").getAsDouble(), 0);
        // billamt arrives as a form string, so it is parsed and compared within 0.001; with the
        // first line at 10, the rest of the bill makes up the other 10 of 20.
        assertEquals(20.0, Double.parseDouble(update.fields.get("billamt")), 0.001);
        BackendServer.Call sign = only(backend, "prod-api/ZmSvr/chain/allocation/sign");
        assertEquals("2", sign.fields.get("status"));
        // The ticket is read only once the activity is finishing, because printing comes at the
        // end of the signing flow.
        waitUntil("the ticket", () -> receive.isFinishing());
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("DB20240102001"));
    }

    /**
     * Products picked into the transfer's lines, and into a replenishment bill that holds some, are
     * announced as rows inserted after the shown ones.
     */
    @Test
    public void productsAddedAfterABillsLinesAreAnnouncedAsInsertedRows() throws Exception {
        RequisitionBillActivity receive = openTransferToReceive();
        RecyclerView rows = receive.findViewById(R.id.rv_apply_product);
        click(receive, R.id.tv_input);
        android.content.Intent picker = waitForStart(com.jalrevo.view.activity.SelectProductActivityV3.class);
        // What the picker hands back after "选好了", as returnPickedProducts hands it on.
        com.jalrevo.util.IntentLargeDataUtil.getInstance().saveData(pickedProducts(1));
        // The picked products reach the activity through IntentLargeDataUtil, not through the
        // empty result intent, which only carries the request code 20191129. "inserted 2+1" is one
        // row inserted at position 2, after the bill's two lines, which gives the count of 3
        // checked next.
        assertEquals("inserted 2+1", announced(rows.getAdapter(),
                () -> org.robolectric.Shadows.shadowOf(receive).receiveResult(picker, 20191129, new android.content.Intent())));
        assertEquals(3, rows.getAdapter().getItemCount());

        com.jalrevo.view.activity.NewAddApplyBillsActivity apply = launch(com.jalrevo.view.activity.NewAddApplyBillsActivity.class);
        // The adapter is a private field set after the activity loads, so the test polls it
        // through reflection until it is non-null before using it.
        waitUntil("the bill's list", () -> org.robolectric.util.ReflectionHelpers.getField(apply, "adapter") != null);
        com.jalrevo.adapter.NewAddApplyBillsAdapter lines = org.robolectric.util.ReflectionHelpers.getField(apply, "adapter");
        // Two products are seeded first, so the single product added next must land at position 2
        // rather than replace the list.
        lines.notifyProductListChange(pickedProducts(1, 1));
        List<com.jalrevo.module.ProductResultBean> more = pickedProducts(1);
        assertEquals("inserted 2+1", announced(lines, () -> lines.insertProductListChange(more)));
        assertEquals(3, lines.getItemCount());
    }

    /** From the business menu through the list of waiting transfers to the first one, with its two lines shown. */
    private RequisitionBillActivity openTransferToReceive() {
        clickBusinessEntry(main, R.id.ll_send_receive);
        RequisitionBillsActivity bills = open(RequisitionBillsActivity.class);
        RecyclerView list = null;
        // Fragments that are not visible are skipped, and the null check keeps the list from the
        // first visible page if more than one is visible.
        for (android.support.v4.app.Fragment page : bills.getSupportFragmentManager().getFragments()) {
            if (page.isVisible() && list == null) {
                list = page.getView().findViewById(R.id.rv_want_product_apply);
            }
        }
        clickRow(list, 0);
        RequisitionBillActivity receive = open(RequisitionBillActivity.class);
        RecyclerView rows = receive.findViewById(R.id.rv_apply_product);
        // Waiting for exactly two lines keeps the callers from editing or asserting before the
        // bill's detail has loaded.
        waitUntil("the bill's lines", () -> rows.getAdapter().getItemCount() == 2);
        return receive;
    }

    @Test
    public void anUnauditedInboundAdjustmentIsContinuedAndSavedStillInbound() {
        clickBusinessEntry(main, R.id.ll_stock_adjustment);
        click(open(StockAdjustmentActivity.class), R.id.tv_stock_adjustment_other);
        StockAdjustNotCheckActivity waiting = open(StockAdjustNotCheckActivity.class);
        // The tap goes to the row's cl_root view rather than the row itself, which is the view
        // these waiting lists react to.
        clickRow((RecyclerView) waiting.findViewById(R.id.rv_select_not_check_bills), 0, R.id.cl_root);
        StockAdjustOtherActivity bill = open(StockAdjustOtherActivity.class);
        RecyclerView rows = bill.findViewById(R.id.rv_apply_product);
        waitUntil("the bill's lines", () -> rows.getAdapter().getItemCount() == 1);
        // Both fields already show the same value as the saved call's outflag of -1 before
        // anything is saved.
        assertEquals("入库", text(bill, R.id.tv_Employer));
        assertEquals("入库", text(bill, R.id.tv_send));
        // rightFunction1TextView is the save action here, and it leads to a single editStockAdjust
        // call.
        click(bill, R.id.rightFunction1TextView);

        BackendServer.Call edit = only(backend, "prod-api/ZmSvr/stockadjust/editStockAdjust");
        assertEquals("TZ0002", edit.fields.get("billid"));
        // outtype "2" and outflag "-1" on the bill, together with outflag -1 on its line, are what
        // keep the continued adjustment inbound.
        assertEquals("2", edit.fields.get("outtype"));
        assertEquals("-1", edit.fields.get("outflag"));
        List<JsonObject> lines = lines(edit, "detaillist");
        assertEquals(5.0, lines.get(0).get("qty").getAsDouble(), 0);
        assertEquals(-1, lines.get(0).get("outflag").getAsInt());
    }

    @Test
    public void anUnauditedStockTakingIsContinuedAndAuditedUnderItsOwnBill() {
        clickBusinessEntry(main, R.id.ll_repertory_apply);
        StockTalkingNotCheckActivity waiting = open(StockTalkingNotCheckActivity.class);
        clickRow((RecyclerView) waiting.findViewById(R.id.rv_select_not_check_bills), 0, R.id.cl_root);
        StockTalkingActivity taking = open(StockTalkingActivity.class);
        RecyclerView rows = taking.findViewById(R.id.rv_apply_product);
        waitUntil("the bill's lines", () -> rows.getAdapter().getItemCount() == 2);
        click(taking, R.id.tv_check);
        // The audit goes out only after the confirmation dialog's sure button is tapped.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
        BackendServer.Call edit = only(backend, "prod-api/ZmSvr/appStock/editStockPreorder");
        assertEquals("YPD0002", edit.fields.get("billid"));
        // The bill keeps its own billid while also naming the plan it belongs to.
        assertEquals("PD0001", edit.fields.get("planid"));
        List<JsonObject> lines = lines(edit, "detaillist");
        assertEquals(8.0, lines.get(0).get("precheckqty").getAsDouble(), 0);
        assertEquals(-2.0, lines.get(0).get("qty").getAsDouble(), 0);
        // Signing uses the same billid as the edit, so the audit stays on the continued bill and
        // does not create a new one.
        assertEquals("YPD0002", only(backend, "prod-api/ZmSvr/appStock/signStockPreorder").fields.get("billid"));
    }

    /** After one waiting stock taking is deleted, the next in its row still asks before it goes. */
    @Test
    public void eachWaitingStockTakingIsDeletedOnlyOnItsSecondTap() throws Exception {
        backend.shutdown();
        // Answers the waiting list with exactly two bills, so the test can delete both and see the
        // second move up to row 0.
        backend = startBackendAnswering("prod-api/ZmSvr/appStock/getPreorder", "{\"retcode\":0,\"retmsg\":\"\",\"data\":{\"list\":["
                + "{\"billid\":\"YPD0002\",\"billno\":\"YPD20240102001\",\"billtype\":1,\"createtime\":\"2024-01-02 10:00:00\"},"
                + "{\"billid\":\"YPD0003\",\"billno\":\"YPD20240103001\",\"billtype\":1,\"createtime\":\"2024-01-03 10:00:00\"}]}}");
        clickBusinessEntry(main, R.id.ll_repertory_apply);
        StockTalkingNotCheckActivity waiting = open(StockTalkingNotCheckActivity.class);
        RecyclerView list = waiting.findViewById(R.id.rv_select_not_check_bills);
        waitUntil("the two bills", () -> list.getAdapter().getItemCount() == 2);
        String delete = "prod-api/ZmSvr/appStock/delStockPreorder";
        tap(row(list, 0).findViewById(R.id.delete));
        // The idle gives a request time to go out, so an empty call list shows that the first tap
        // sent nothing.
        idleFor(500);
        assertTrue(backend.calls(delete).isEmpty());
        tap(row(list, 0).findViewById(R.id.delete));
        assertEquals("YPD0002", only(backend, delete).fields.get("billid"));
        waitUntil("the first bill to go", () -> list.getAdapter().getItemCount() == 1);
        // After the first bill is removed, the second is now in row 0, and its first tap must also
        // send nothing, so the armed state does not carry over.
        tap(row(list, 0).findViewById(R.id.delete));
        idleFor(500);
        assertEquals(1, backend.calls(delete).size());
        tap(row(list, 0).findViewById(R.id.delete));
        waitUntil("the second deletion", () -> backend.calls(delete).size() == 2);
        // Index 1 is the second recorded delete, which must name the bill that moved up.
        assertEquals("YPD0003", backend.calls(delete).get(1).fields.get("billid"));
    }

    /** At the end of a full page of 50 waiting stock takings, the list asks for the second page. */
    @Test
    public void aFullPageOfWaitingStockTakingsLoadsTheSecondPageAtItsEnd() throws Exception {
        backend.shutdown();
        StringBuilder bills = new StringBuilder();
        // A comma goes before every entry except the first: i = 1 gives "{...}" and i = 2 appends
        // ",{...}", so the fifty objects form a valid array.
        for (int i = 1; i <= 50; i++) {
            bills.append(i > 1 ? "," : "").append("{\"billid\":\"YPD" + i + "\",\"billno\":\"YPD" + i + "\",\"billtype\":1}");
        }
        String path = "prod-api/ZmSvr/appStock/getPreorder";
        // Every getPreorder call, including the one for page 2, gets the same 50 bills.
        backend = startBackendAnswering(path, "{\"retcode\":0,\"retmsg\":\"\",\"data\":{\"list\":[" + bills + "]}}");
        clickBusinessEntry(main, R.id.ll_repertory_apply);
        RecyclerView list = open(StockTalkingNotCheckActivity.class).findViewById(R.id.rv_select_not_check_bills);
        // The list is laid out first so it has a size and can scroll.
        layout(list);
        list.smoothScrollToPosition(49);
        // The long idle lets the smooth scroll reach index 49, the last of the 50 rows, where the
        // next page is asked for.
        idleFor(10000);
        waitUntil("the second page", () -> backend.calls(path).size() == 2);
        // Call 0 loaded the first page, so call 1 must ask for page "2".
        assertEquals("2", backend.calls(path).get(1).fields.get("page"));
    }

    @Test
    public void anUnauditedPriceAdjustmentIsContinuedAndAuditedUnderItsOwnBill() {
        clickBusinessEntry(main, R.id.ll_price_adjustment);
        NotAdjustmentPriceActivity waiting = open(NotAdjustmentPriceActivity.class);
        clickRow((RecyclerView) waiting.findViewById(R.id.rv_select_not_check_bills), 0, R.id.cl_root);
        AdjustPriceActivity adjust = open(AdjustPriceActivity.class);
        RecyclerView rows = adjust.findViewById(R.id.rv_apply_product);
        waitUntil("the bill's lines", () -> rows.getAdapter().getItemCount() == 1);
        click(adjust, R.id.tv_check);

        BackendServer.Call edit = only(backend, "prod-api/ZmSvr/mpmaster/editMPMasterInfo");
        assertEquals("TJ0002", edit.fields.get("billid"));
        // The edit sends mdstore "1" along with the bill's own id.
        assertEquals("1", edit.fields.get("mdstore"));
        // The line's new sell price of 2.5 is sent unchanged from the continued bill.
        assertEquals(2.5, lines(edit, "detaillist").get(0).get("newsellprice").getAsDouble(), 0);
        assertEquals("TJ0002", only(backend, "prod-api/ZmSvr/mpmaster/signMPMasterInfo").fields.get("billid"));
    }
}
