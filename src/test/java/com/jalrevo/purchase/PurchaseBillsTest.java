/*
 * Tests the purchase document screens, namely the stock-in bill list, the purchase order list and
 * the return list. The tests open them from the business menu, tap the first row and check the
 * detail's title, buttons, print and audit or delete requests. They also cover the purchase return
 * made from an earlier bill, its settlement, and the filter screen whose choices are sent with the
 * list query. Each screen is reached by clicking, taking the Intent the click asked for from
 * waitForStart and building the next activity from it with launch. Assertions read the form fields
 * recorded by the backend per endpoint.
 */
package com.jalrevo.purchase;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.purchaseorder.PurchaseOrderBillsActivity;
import com.jalrevo.activity.purchaseorder.PurchaseOrderBillsDetailActivity;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.PurchaseBillsActivity;
import com.jalrevo.view.activity.PurchaseBillsDetailActivity;
import com.jalrevo.view.activity.PurchaseBillsReturnDetailActivity;
import com.jalrevo.view.activity.PurchaseCheckSettlementActivity;
import com.jalrevo.view.activity.PurchaseReturnBillsActivity;
import com.jalrevo.view.activity.PurchaseReturnBillsListActivity;
import com.jalrevo.view.activity.PurchaseReturnByBillsActivity;
import com.jalrevo.view.activity.PurchaseReturnByProductActivity;
import com.jalrevo.view.activity.SelectGrocersActivity;
import com.jalrevo.view.activity.WantProductApplyConditionsActivity;
import com.sunmi.printerhelper.utils.AidlUtil;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;

/**
 * Purchase documents (with the filter screen) and the purchase return by bill, against a stand-in that lists one audited
 * stock-in bill (CR0001) and one unaudited purchase order (CD0001).
 */
@RunWith(AppTestRunner.class)
public class PurchaseBillsTest {

    /**
     * Shared path prefix for the stock-in endpoints; getInfo, toExamine, add, setSettlement,
     * findSettlement and findListApp are appended to it.
     */
    private static final String STOCKIN = "prod-api/ZmSvr/purchase/stockin/";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Every test starts from the backend's default data, and the tests that need other data
        // shut it down and start their own.
        backend = Steps.startFreshBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void theListedBillOpensWithItsLinesPrintsAndIsReversed() {
        PurchaseBillsActivity bills = Steps.openFromBusiness(backend, R.id.ll_purchase_bill, PurchaseBillsActivity.class);
        // The list fills asynchronously, and shownList waits until it holds exactly one row before
        // the row is read.
        RecyclerView list = shownList(bills, 1);
        assertEquals("单号:CR0001", ((TextView) row(list, 0).findViewById(R.id.orderNumberTextView)).getText().toString());
        com.jalrevo.wholesale.Flow.clickRow(list, 0);
        // waitForStart hands back the Intent the row click asked for, and launch builds the detail
        // screen from it, so the detail gets the same extras the app sent.
        PurchaseBillsDetailActivity detail = launch(PurchaseBillsDetailActivity.class, waitForStart(PurchaseBillsDetailActivity.class));
        // The total showing 12.00 marks that the getInfo answer has been loaded, after which the
        // request and title can be checked.
        waitUntil("the bill's lines", () -> text(detail, R.id.tv_total).contains("12.00"));
        assertEquals("1001", backend.calls(STOCKIN + "getInfo").get(0).fields.get("billid"));
        assertEquals("单据详情-未结清", text(detail, R.id.titleTextView));
        // shownButtons joins the labels of the visible buttons with spaces, so this pins both
        // which actions an unsettled, audited bill offers and their order.
        assertEquals("打印 反审核 结算", com.jalrevo.wholesale.Flow.shownButtons(detail));

        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        SharedPreferencesUtils.put("PrintSettingsTipsWay_purchase", "自动打印");
        // Discards anything printed before, so the next takePrinted returns only the ticket from
        // this print tap.
        AidlUtil.takePrinted();
        com.jalrevo.wholesale.Flow.tapShown(detail, "打印");
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("CR0001") && ticket.contains("矿泉水"));

        // bt_two is the second shown button, the reverse audit, and confirm also accepts its
        // confirmation.
        Steps.confirm(detail, R.id.bt_two);
        waitUntil("the reverse audit", () -> "反审核成功".equals(lastToast()));
        // A reverse audit goes to toExamine with status 0 for bill 1001 and bill type 1, the
        // stock-in type; returns use type 2 on the same endpoint.
        Map<String, String> sent = backend.calls(STOCKIN + "toExamine").get(0).fields;
        assertEquals("1001", sent.get("billid"));
        assertEquals("1", sent.get("billtype"));
        assertEquals("0", sent.get("status"));
    }

    @Test
    public void anUnauditedPurchaseOrderOpensFromTheOrderDocumentsAndIsDeleted() {
        // The order detail loads from the sup/order endpoints rather than the stock-in ones, which
        // is why billid 2001 is read from sup/order/getInfo.
        PurchaseOrderBillsDetailActivity detail = openFirstOrder();
        assertEquals("2001", backend.calls("prod-api/ZmSvr/sup/order/getInfo").get(0).fields.get("billid"));
        assertEquals("单据详情-未审核", text(detail, R.id.titleTextView));
        assertEquals("删除 打印 继续", com.jalrevo.wholesale.Flow.shownButtons(detail));
        // bt_one is the first shown button, delete, for an order that has not been audited.
        Steps.confirm(detail, R.id.bt_one);
        waitUntil("the deletion", () -> "删除成功".equals(lastToast()));
        assertEquals("2001", backend.calls("prod-api/ZmSvr/sup/order/del").get(0).fields.get("billid"));
    }

    @Test
    public void aReverseAuditedPurchaseOrderOffersContinueAgain() throws Exception {
        // This run's stand-in lists the purchase order audited (the rest from the default data).
        backend.shutdown();
        // The same order as the default data but with status 1, so the detail opens as audited and
        // offers the reverse audit on its second button.
        backend = Steps.startFreshBackend("prod-api/ZmSvr/sup/order/findList", "{\"retcode\":0,\"retmsg\":\"\",\"data\":{\"list\":[{\"id\":2,\"billid\":\"2001\","
                + "\"billno\":\"CD0001\",\"billtype\":3,\"bsid\":1,\"supid\":\"1\",\"supname\":\"示例货商\","
                + "\"billamt\":12.0,\"status\":1,\"dhflag\":\"1\",\"createtime\":\"2026-12-14 09:00:00\"}]}}");
        PurchaseOrderBillsDetailActivity detail = openFirstOrder();
        // The button reads 反审核 here, unlike the default order, where bt_two is print.
        assertEquals("反审核", text(detail, R.id.bt_two));
        Steps.confirm(detail, R.id.bt_two);
        waitUntil("the reverse audit", () -> "反审核成功".equals(lastToast()));
        // After the reverse audit the screen shows the unaudited title and buttons again, which is
        // what offers continue once more.
        assertEquals("单据详情-未审核", text(detail, R.id.titleTextView));
        assertEquals("删除 打印 继续", com.jalrevo.wholesale.Flow.shownButtons(detail));
    }

    @Test
    public void aReturnByBillRefersToTheOriginalBillAndItsSettlementIsSentNegated() throws Exception {
        // A purchase return starts from the supplier picker, and choosing the supplier opens the
        // return-by-product screen.
        SelectGrocersActivity suppliers = Steps.openFromBusiness(backend, R.id.ll_purchase_back, SelectGrocersActivity.class);
        PurchaseReturnByProductActivity back = Steps.pickSupplier(suppliers, PurchaseReturnByProductActivity.class);
        // The first right-hand function on the return screen lists the supplier's earlier bills to
        // return against.
        click(back, R.id.rightFunction1TextView);
        PurchaseReturnBillsListActivity bills = launch(PurchaseReturnBillsListActivity.class, waitForStart(PurchaseReturnBillsListActivity.class));
        com.jalrevo.wholesale.Flow.clickRow(shownList(bills, 1), 0);
        PurchaseReturnByBillsActivity byBill = launch(PurchaseReturnByBillsActivity.class, waitForStart(PurchaseReturnByBillsActivity.class));
        // The by-bill screen is ready once its list holds the original bill's one line.
        shownList(byBill, 1);

        // The check button saves and audits the return, and the app then opens the settlement
        // screen on its own.
        Steps.confirm(byBill, R.id.tv_check);
        PurchaseCheckSettlementActivity settle = launch(PurchaseCheckSettlementActivity.class,
                waitForStart(PurchaseCheckSettlementActivity.class));
        // The return is saved as bill type 2 carrying the original bill's number and id, with the
        // whole 12.0 of the original's one 10-unit water line.
        Map<String, String> bill = backend.calls(STOCKIN + "add").get(0).fields;
        assertEquals("2", bill.get("billtype"));
        assertEquals("CR0001", bill.get("refbillno"));
        assertEquals("1001", bill.get("refbillid"));
        assertEquals("1", bill.get("supid"));
        assertEquals("12.0", bill.get("billamt"));
        JSONArray lines = new JSONArray(bill.get("orders"));
        assertEquals(1, lines.length());
        assertEquals("P0001", lines.getJSONObject(0).getString("productid"));
        assertEquals(10.0, lines.getJSONObject(0).getDouble("qty"), 0);
        // The audit of the new return also goes to toExamine, with the return's bill type 2.
        assertEquals("2", backend.calls(STOCKIN + "toExamine").get(0).fields.get("billtype"));

        // A return is settled with positive amounts typed in, which go to the server negated.
        assertEquals("退货结算", text(settle, R.id.titleTextView));
        assertEquals("原单号：CR0001", text(settle, R.id.tv_old_bill_number));
        // The amount is typed as 12, positive, and the assertion below expects payamt -12.0, so
        // the sign is flipped before sending; pay way 01 is the one used when none is chosen.
        type(settle, R.id.et_pay, "12");
        click(settle, R.id.bt_settlement);
        waitUntil("the settlement", () -> "结算成功".equals(lastToast()));
        Map<String, String> paid = backend.calls(STOCKIN + "setSettlement").get(0).fields;
        assertEquals(-12.0, Double.parseDouble(paid.get("payamt")), 0);
        assertEquals(0.0, Double.parseDouble(paid.get("freeamt")), 0);
        assertEquals("01", paid.get("payway"));
    }

    @Test
    public void aReturnFromTheReturnDocumentsIsNotSettledForNothing() throws Exception {
        // This run's stand-in lists one audited, unrefunded return (the rest from the default data).
        backend.shutdown();
        // One audited return against CR0001 for 12.0, so the return list shows a single row whose
        // detail can be settled.
        backend = Steps.startFreshBackend("prod-api/ZmSvr/purchase/stockin/findListApp", "{\"retcode\":0,\"retmsg\":\"\",\"data\":{\"data\":[{\"id\":2,\"billid\":\"1002\","
                + "\"billno\":\"CT0001\",\"billtype\":2,\"bsid\":1,\"sid\":1,\"supid\":\"1\",\"supname\":\"示例货商\","
                + "\"refbillno\":\"CR0001\",\"billamt\":12.0,\"status\":1,\"retstatus\":1,\"settlementstatus\":\"1\","
                + "\"createtime\":\"2026-12-14 11:00:00\"}]}}");
        PurchaseReturnBillsActivity bills = Steps.openFromBusiness(backend, R.id.ll_purchase_bill_return, PurchaseReturnBillsActivity.class);
        com.jalrevo.wholesale.Flow.clickRow(shownList(bills, 1), 0);
        PurchaseBillsReturnDetailActivity detail = launch(PurchaseBillsReturnDetailActivity.class, waitForStart(PurchaseBillsReturnDetailActivity.class));
        waitUntil("the return's lines", () -> text(detail, R.id.tv_total).contains("12.0"));
        assertEquals("1002", backend.calls(STOCKIN + "getInfo").get(0).fields.get("billid"));

        // bt_three on the return detail opens its settlement screen.
        click(detail, R.id.bt_three);
        PurchaseCheckSettlementActivity settle = launch(PurchaseCheckSettlementActivity.class,
                waitForStart(PurchaseCheckSettlementActivity.class));
        assertEquals("退货结算", text(settle, R.id.titleTextView));
        // findSettlement is asked with bill type 2, so the settlement screen knows it is settling
        // a return.
        assertEquals("2", backend.calls(STOCKIN + "findSettlement").get(0).fields.get("billtype"));
        // Opened from a bill's detail, a settlement of nothing is refused rather than closing the screen.
        click(settle, R.id.bt_settlement);
        assertEquals("结算金额不能为0", lastToast());
        assertFalse(settle.isFinishing());
        assertTrue(backend.calls(STOCKIN + "setSettlement").isEmpty());
    }

    @Test
    public void theBillNumberAndSupplierChosenInTheFilterAreSentWithTheList() throws Exception {
        PurchaseBillsActivity bills = Steps.openFromBusiness(backend, R.id.ll_purchase_bill, PurchaseBillsActivity.class);
        shownList(bills, 1);
        // The second right-hand function opens the filter screen; its Intent is kept as asked so
        // the filter's result can be delivered back to the bill list.
        click(bills, R.id.rightFunction2TextView);
        android.content.Intent asked = waitForStart(WantProductApplyConditionsActivity.class);
        WantProductApplyConditionsActivity filter = launch(WantProductApplyConditionsActivity.class, asked);
        type(filter, R.id.tv_select_bill_order, "CR0001");
        // Choosing the supplier goes through the supplier picker and back to the filter screen, so
        // two results are delivered in turn, first to the filter and then to the list.
        click(filter, R.id.ll_select_client);
        android.content.Intent pick = waitForStart(SelectGrocersActivity.class);
        SelectGrocersActivity suppliers = launch(SelectGrocersActivity.class, pick);
        RecyclerView rows = suppliers.findViewById(R.id.rv_select_client);
        waitUntil("the suppliers", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        com.jalrevo.wholesale.Flow.clickRow(rows, 0);
        Steps.deliver(filter, pick, suppliers);
        // The count before finishing the filter is kept so the request sent by the filter can be
        // told apart from the first list load and any others before it.
        int before = backend.calls(STOCKIN + "findListApp").size();
        click(filter, R.id.bt_finish);
        Steps.deliver(bills, asked, filter);
        waitUntil("the filtered list", () -> backend.calls(STOCKIN + "findListApp").size() > before);
        // morecond is a JSON object whose keys hold both the field and the comparison, for example
        // billno like with CR0001.
        JSONObject sent = new JSONObject(backend.calls(STOCKIN + "findListApp").get(before).fields.get("morecond"));
        assertEquals("CR0001", sent.getString("billno like"));
        assertEquals("1", sent.getString("supid"));
        // Without a date chosen, the filter sends the whole current day, from 00:00:00 to
        // 23:59:59.
        String today = com.jalrevo.util.TimeUtils.getTimeByFormat(System.currentTimeMillis(), com.jalrevo.util.TimeUtils.yyyy_MM_dd);
        assertEquals(today + " 00:00:00", sent.getString("billdate >="));
        assertEquals(today + " 23:59:59", sent.getString("billdate <="));
    }

    /** From the business menu's purchase order documents to the first order's detail, once its lines show. */
    private PurchaseOrderBillsDetailActivity openFirstOrder() {
        // Opens the purchase order documents, which is a separate screen from the stock-in bills,
        // taps the first order and waits until its total shows 12.00.
        PurchaseOrderBillsActivity orders = Steps.openFromBusiness(backend, R.id.ll_purchase_order_bills, PurchaseOrderBillsActivity.class);
        com.jalrevo.wholesale.Flow.clickRow(shownList(orders, 1), 0);
        PurchaseOrderBillsDetailActivity detail = launch(PurchaseOrderBillsDetailActivity.class, waitForStart(PurchaseOrderBillsDetailActivity.class));
        waitUntil("the order's lines", () -> text(detail, R.id.tv_total).contains("12.00"));
        return detail;
    }

    /** Waits for the screen's first list to show the number of rows and returns it. */
    private static RecyclerView shownList(android.app.Activity screen, int rows) {
        // The list is searched anew on each poll because the screen may attach or replace its
        // RecyclerView after creation; it counts only with an adapter that holds exactly the
        // expected number of rows.
        waitUntil(rows + " rows", () -> {
            RecyclerView list = com.jalrevo.wholesale.Flow.firstList(screen.getWindow().getDecorView());
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        // Looked up again because the list found inside the wait cannot leave the lambda.
        return com.jalrevo.wholesale.Flow.firstList(screen.getWindow().getDecorView());
    }
}
