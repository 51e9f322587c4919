/*
 * Drives purchase orders, stock-in bills and purchase returns from the business menu through
 * supplier choice, product picking and saving or auditing, then reads the bills the local backend
 * records. pickInto and editFirstLine fill a bill through the product picker, the Steps helper
 * supplies the shared moves, and Gson parses each bill's orders field so its lines can be checked.
 * Some tests continue to the settlement screen that opens after an audit. Others check refusals
 * that must leave the backend without any add call. Each test gets its own fresh backend.
 */
package com.jalrevo.purchase;

import static com.jalrevo.AppHarness.*;
import static com.jalrevo.wholesale.Flow.announced;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.purchaseorder.PurchaseDingHuoActivity;
import com.jalrevo.adapter.PurchasePutRepertoryAdapter;
import com.jalrevo.adapter.SelectClientAdapter;
import com.jalrevo.adapter.SelectProductCategoryRightAdapterV2;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.SelectClientResultBean;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.PurchaseCheckSettlementActivity;
import com.jalrevo.view.activity.PurchaseNotCheckBillsActivity;
import com.jalrevo.view.activity.PurchasePutRepertoryActivity;
import com.jalrevo.view.activity.PurchaseReturnByProductActivity;
import com.jalrevo.view.activity.SelectGrocersActivity;
import com.jalrevo.view.activity.SelectProductActivityV3;
import com.sunmi.printerhelper.utils.AidlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.BackendServer;

/** Purchase order, put into storage and purchase return, from the business menu to the bill on the stand-in. */
@RunWith(AppTestRunner.class)
public class PurchaseTest {

    /**
     * Stock-in bills and purchase returns are both sent to this path and are told apart by
     * billtype, 1 or 2.
     */
    private static final String ADD = "prod-api/ZmSvr/purchase/stockin/add";
    /**
     * Path of the settlement request that follows an audited stock-in bill.
     */
    private static final String SETTLE = "prod-api/ZmSvr/purchase/stockin/setSettlement";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Steps.startFreshBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    private PurchasePutRepertoryActivity openPutIntoStorage() {
        return openPutIntoStorage(PurchasePutRepertoryActivity.class);
    }

    /**
     * Which screen opens after the supplier is picked depends on the backend data, such as whether
     * open bills exist, so the caller names the screen it waits for.
     */
    private <T extends android.app.Activity> T openPutIntoStorage(Class<T> screen) {
        SelectGrocersActivity suppliers = Steps.openFromBusiness(backend, R.id.ll_purchase_put_repertory, SelectGrocersActivity.class);
        return Steps.pickSupplier(suppliers, screen);
    }

    @Test
    public void anAuditedStockInBillReachesTheServerWithItsLinesAndTotalAndIsPrinted() {
        PurchasePutRepertoryActivity put = openPutIntoStorage();
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        SharedPreferencesUtils.put("PrintSettingsTipsWay_purchase", "自动打印");
        // Besides the water, the shirts give four colour-size lines of 2 each, 8 shirts in all.
        pickInto(put, "矿泉水", 3.0, "2");

        // The first line: 5 instead of 3, at 1.5 instead of the purchase price 1.2.
        View water = row(put.findViewById(R.id.rv_apply_product), 0);
        ((TextView) water.findViewById(R.id.et_num)).setText("5");
        tap(water.findViewById(R.id.tv_price));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et_new_price)).setText("1.5");
        tap(edit.findViewById(R.id.bt_sure));

        Steps.confirm(put, R.id.tv_check);
        waitUntil("the audit", () -> "审核成功".equals(lastToast()));
        Map<String, String> bill = backend.calls(ADD).get(0).fields;
        assertEquals("1", bill.get("supid"));
        assertEquals("1", bill.get("billtype"));
        // 247.5 is 5 × 1.5 = 7.5 for the water plus 240 for the 8 shirts, so the edited price is
        // the one that counts, not the purchase price.
        assertEquals("247.5", bill.get("billamt"));
        List<Map<String, Object>> lines = new Gson().fromJson(bill.get("orders"), new TypeToken<List<Map<String, Object>>>() { }.getType());
        // One water line plus one line for each shirt colour-size cell.
        assertEquals(5, lines.size());
        assertEquals("P0001", lines.get(0).get("productid"));
        // Gson reads JSON numbers into the map as Double, hence 5.0 and 7.5.
        assertEquals(5.0, lines.get(0).get("qty"));
        assertEquals(7.5, lines.get(0).get("amt"));
        double shirts = 0;
        for (Map<String, Object> line : lines.subList(1, 5)) {
            assertEquals("P0002", line.get("productid"));
            assertNotNull(line.get("colorid"));
            shirts += (Double) line.get("qty");
        }
        assertEquals(8.0, shirts, 0);
        // The audit names the billid 1001 that the backend returned for the add.
        assertEquals("1001", backend.calls("prod-api/ZmSvr/purchase/stockin/toExamine").get(0).fields.get("billid"));
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("采购入库单") && ticket.contains("CR0001") && ticket.contains("247.5"));
    }

    @Test
    public void aPurchaseReturnReachesTheServerAsBillTypeTwoWithItsLinesAndTotal() {
        SelectGrocersActivity suppliers = Steps.openFromBusiness(backend, R.id.ll_purchase_back, SelectGrocersActivity.class);
        PurchaseReturnByProductActivity back = Steps.pickSupplier(suppliers, PurchaseReturnByProductActivity.class);
        pickInto(back, "矿泉水", 2.0, "1");
        View water = row(back.findViewById(R.id.rv_apply_product), 0);
        ((TextView) water.findViewById(R.id.et_num)).setText("4");
        // Runs the main looper so that the typed quantity reaches the line before the save.
        shadowOf(Looper.getMainLooper()).idle();

        Steps.confirm(back, R.id.rightFunction2TextView);
        waitUntil("the save", () -> "保存成功".equals(lastToast()));
        Map<String, String> bill = backend.calls(ADD).get(0).fields;
        assertEquals("1", bill.get("supid"));
        assertEquals("2", bill.get("billtype"));
        // 124.8 is 4 × 1.2 = 4.8 for the water plus 120 for four shirts, one in each cell.
        assertEquals("124.8", bill.get("billamt"));
        List<Map<String, Object>> lines = new Gson().fromJson(bill.get("orders"), new TypeToken<List<Map<String, Object>>>() { }.getType());
        assertEquals(5, lines.size());
        assertEquals(4.0, lines.get(0).get("qty"));
    }

    @Test
    public void aPurchaseOrderReachesTheServerWithItsLinesAndTotal() {
        SelectGrocersActivity suppliers = Steps.openFromBusiness(backend, R.id.ll_purchase_order, SelectGrocersActivity.class);
        PurchaseDingHuoActivity order = Steps.pickSupplier(suppliers, PurchaseDingHuoActivity.class);
        pickInto(order, "面包", 10.0, "3");

        Steps.confirm(order, R.id.tv_check);
        waitUntil("the audit", () -> "审核成功".equals(lastToast()));
        // The audit signs the bill the server's answer to the add names.
        assertEquals("2001", backend.calls("prod-api/ZmSvr/sup/order/sign").get(0).fields.get("billid"));
        Map<String, String> bill = backend.calls("prod-api/ZmSvr/sup/order/add").get(0).fields;
        assertEquals("1", bill.get("supid"));
        // 400.0 is 12 shirts, three per cell, at 30 each, making 360, plus 40 for the ten breads.
        assertEquals("400.0", bill.get("billamt"));
        List<Map<String, Object>> lines = new Gson().fromJson(bill.get("orders"), new TypeToken<List<Map<String, Object>>>() { }.getType());
        assertEquals(5, lines.size());
        assertEquals("P0003", lines.get(0).get("productid"));
        assertEquals(10.0, lines.get(0).get("qty"));
    }

    @Test
    public void anAuditedStockInBillIsSettledWithItsPayWayAndAmountsAndTheSettlementIsPrinted() {
        PurchasePutRepertoryActivity put = openPutIntoStorage();
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        SharedPreferencesUtils.put("PrintSettingsTipsWay_purchase", "自动打印");
        // With this flag at "1" the audit goes on to the settlement screen, which the test then
        // launches.
        SharedPreferencesUtils.put("OrderSignOpenSupSetWindowFlag", "1");
        pickInto(put, "矿泉水", 10.0, null);
        Steps.confirm(put, R.id.tv_check);
        PurchaseCheckSettlementActivity settle = launch(PurchaseCheckSettlementActivity.class,
                waitForStart(PurchaseCheckSettlementActivity.class));
        // Removes the ticket the audit printed, so the later take holds only the settlement
        // ticket.
        AidlUtil.takePrinted();
        assertEquals("采购结算", text(settle, R.id.titleTextView));
        // The amount due is 10 waters at the purchase price 1.2.
        assertEquals("￥12.0", text(settle, R.id.tv_wait_pay));

        // The waiver and the payment together may not pass the 12.0 due.
        type(settle, R.id.et_free_pay, "3");
        type(settle, R.id.et_pay, "10");
        click(settle, R.id.bt_settlement);
        // 3 + 10 = 13 is more than the 12 due, so nothing is sent.
        assertEquals("免付金额加付款金额不能大于待付金额", lastToast());
        assertTrue(backend.calls(SETTLE).isEmpty());

        // 2 + 10 = 12 exactly meets the amount due; the payment of 10 typed before is kept.
        type(settle, R.id.et_free_pay, "2");
        click(settle, R.id.ll_root_pay_way);
        choose("微信");
        click(settle, R.id.bt_settlement);
        waitUntil("the settlement", () -> "结算成功".equals(lastToast()));
        Map<String, String> paid = backend.calls(SETTLE).get(0).fields;
        assertEquals("1001", paid.get("billid"));
        assertEquals(10.0, Double.parseDouble(paid.get("payamt")), 0);
        assertEquals(2.0, Double.parseDouble(paid.get("freeamt")), 0);
        assertEquals(0.0, Double.parseDouble(paid.get("prepaidamt")), 0);
        // The chosen WeChat way is sent as its id and not as its name.
        assertEquals("03", paid.get("payway"));

        // The summary pop-up shows nothing left unpaid, and its finish button prints the
        // settlement.
        View done = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("￥0.0", ((TextView) done.findViewById(R.id.tv_not_pay)).getText().toString());
        assertEquals("￥10.0", ((TextView) done.findViewById(R.id.tv_has_pay_money)).getText().toString());
        tap(done.findViewById(R.id.bt_finish));
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("入库结算单") && ticket.contains("CR0001"));
        assertTrue(ticket, ticket.contains("已付金额:￥10.0") && ticket.contains("免付金额:￥2.0") && ticket.contains("付款方式:微信"));
    }

    @Test
    public void anAdvanceTypedAndThenSwitchedOffIsNotSent() {
        PurchasePutRepertoryActivity put = openPutIntoStorage();
        SharedPreferencesUtils.put("OrderSignOpenSupSetWindowFlag", "1");
        pickInto(put, "矿泉水", 10.0, null);
        Steps.confirm(put, R.id.tv_check);
        PurchaseCheckSettlementActivity settle = launch(PurchaseCheckSettlementActivity.class,
                waitForStart(PurchaseCheckSettlementActivity.class));
        // An advance is switched on and filled with 5, then switched off again before the whole 12
        // is paid.
        click(settle, R.id.ll_pay_advance);
        choose("使用");
        type(settle, R.id.et_wait_balance_price, "5");
        click(settle, R.id.ll_pay_advance);
        choose("不使用");
        type(settle, R.id.et_pay, "12");
        click(settle, R.id.bt_settlement);
        waitUntil("the settlement", () -> "结算成功".equals(lastToast()));
        Map<String, String> paid = backend.calls(SETTLE).get(0).fields;
        assertEquals(12.0, Double.parseDouble(paid.get("payamt")), 0);
        // The 5 typed while the advance was on must not be sent.
        assertEquals(0.0, Double.parseDouble(paid.get("prepaidamt")), 0);
    }

    @Test
    public void aGiftQuantityIsSentWithItsLineButLeftOutOfTheAmounts() {
        PurchasePutRepertoryActivity put = openPutIntoStorage();
        Dialog edit = editFirstLine(put, "矿泉水", 5.0);
        ((TextView) edit.findViewById(R.id.et_present)).setText("2");
        tap(edit.findViewById(R.id.bt_sure));

        Steps.confirm(put, R.id.rightFunction1TextView);
        waitUntil("the save", () -> "保存成功".equals(lastToast()));
        Map<String, String> bill = backend.calls(ADD).get(0).fields;
        // Only the 5 bought are priced, 5 × 1.2 = 6.0; the gift of 2 goes out as the string
        // presentqty.
        assertEquals("6.0", bill.get("billamt"));
        List<Map<String, Object>> lines = new Gson().fromJson(bill.get("orders"), new TypeToken<List<Map<String, Object>>>() { }.getType());
        assertEquals("2", lines.get(0).get("presentqty"));
        assertEquals(5.0, lines.get(0).get("qty"));
        assertEquals(6.0, lines.get(0).get("amt"));
    }

    @Test
    public void aLineWhoseGiftFieldIsClearedIsTakenInWithNoGift() {
        PurchasePutRepertoryActivity put = openPutIntoStorage();
        Dialog edit = editFirstLine(put, "矿泉水", 5.0);
        ((TextView) edit.findViewById(R.id.et_present)).setText("");
        tap(edit.findViewById(R.id.bt_sure));
        assertFalse(edit.isShowing());

        Steps.confirm(put, R.id.rightFunction1TextView);
        waitUntil("the save", () -> "保存成功".equals(lastToast()));
        List<Map<String, Object>> lines = new Gson().fromJson(backend.calls(ADD).get(0).fields.get("orders"), new TypeToken<List<Map<String, Object>>>() { }.getType());
        // The cleared field is sent as a gift of "0".
        assertEquals("0", lines.get(0).get("presentqty"));
    }

    @Test
    public void aPurchasePriceAboveTwiceTheOldOneIsRefusedWhenTheSettingSaysSo() {
        // With this setting the price dialog refuses a new price above twice the old one.
        SharedPreferencesUtils.put("InpriceDoubleToTips", "3");
        PurchasePutRepertoryActivity put = openPutIntoStorage();
        Dialog edit = editFirstLine(put, "矿泉水", 5.0);
        ((TextView) edit.findViewById(R.id.et_new_price)).setText("2.5");
        tap(edit.findViewById(R.id.bt_sure));
        // 2.5 is above twice 1.2 = 2.4, so it is refused and the dialog stays open for another
        // try.
        assertEquals("商品现进价不能超过原进价的两倍", lastToast());
        ((TextView) edit.findViewById(R.id.et_new_price)).setText("2.4");
        tap(edit.findViewById(R.id.bt_sure));
        // 2.4 is exactly twice the old price and is accepted.
        assertFalse(edit.isShowing());

        Steps.confirm(put, R.id.rightFunction1TextView);
        waitUntil("the save", () -> "保存成功".equals(lastToast()));
        // 5 × 2.4 = 12.0.
        assertEquals("12.0", backend.calls(ADD).get(0).fields.get("billamt"));
    }

    /** Picks the product at the quantity and opens the price dialog of the bill's first line. */
    private static Dialog editFirstLine(PurchasePutRepertoryActivity put, String name, double qty) {
        pickInto(put, name, qty, null);
        // Tapping the line's price opens its edit dialog, which is returned as the latest dialog.
        tap(row(put.findViewById(R.id.rv_apply_product), 0).findViewById(R.id.tv_price));
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the named product at the quantity (and, unless null, every T恤 cell at shirtsEach) into the bill. */
    private static void pickInto(android.app.Activity bill, String name, double qty, String shirtsEach) {
        click(bill, R.id.tv_input);
        // The picker is launched by hand from the intent the bill started, and Steps.deliver hands
        // its result back to the bill.
        Intent pick = waitForStart(SelectProductActivityV3.class);
        SelectProductActivityV3 picker = launch(SelectProductActivityV3.class, pick);
        Steps.pick(picker, name, qty);
        if (shirtsEach != null) {
            Steps.pickColourSize(picker, "T恤", shirtsEach);
        }
        click(picker, R.id.tv_check);
        Steps.deliver(bill, pick, picker);
    }

    /**
     * Along a stock-in bill, a further page of suppliers and of the picker's products, and products
     * added to the bill's lines, are announced as that many rows inserted after the shown ones.
     */
    @Test
    public void furtherSuppliersProductsAndLinesAreAnnouncedAsRowsInsertedAfterTheShownOnes() {
        SelectGrocersActivity suppliers = Steps.openFromBusiness(backend, R.id.ll_purchase_put_repertory, SelectGrocersActivity.class);
        RecyclerView supplierRows = suppliers.findViewById(R.id.rv_select_client);
        // Exactly one supplier is shown before a further page is announced.
        waitUntil("the suppliers", () -> supplierRows.getAdapter() != null && supplierRows.getAdapter().getItemCount() == 1);
        SelectClientAdapter shownSuppliers = (SelectClientAdapter) supplierRows.getAdapter();
        // The shown supplier is reused as a further page of one.
        List<SelectClientResultBean> nextSuppliers = new ArrayList<>(shownSuppliers.getClientDataList());
        // 1 row shown and 1 row added give "inserted 1+1".
        assertEquals("inserted 1+1", announced(shownSuppliers, () -> shownSuppliers.insertRepertoryList(nextSuppliers)));

        PurchasePutRepertoryActivity put = Steps.pickSupplier(suppliers, PurchasePutRepertoryActivity.class);
        click(put, R.id.tv_input);
        Intent pick = waitForStart(SelectProductActivityV3.class);
        SelectProductActivityV3 picker = launch(SelectProductActivityV3.class, pick);
        ProductResultBean first = Steps.product(picker, 0);
        // The picker fragment's adapter is read through its field by name.
        SelectProductCategoryRightAdapterV2 products = ReflectionHelpers.getField(Steps.fragment(picker), "adapter");
        int shown = products.getItemCount();
        // However many products are shown, the one added is announced right after them.
        assertEquals("inserted " + shown + "+1", announced(products, () -> products.insertList(new ArrayList<>(Collections.singletonList(first)))));

        Steps.pick(picker, "矿泉水", 2.0);
        click(picker, R.id.tv_check);
        Steps.deliver(put, pick, picker);
        PurchasePutRepertoryAdapter lines = (PurchasePutRepertoryAdapter) ((RecyclerView) put.findViewById(R.id.rv_apply_product)).getAdapter();
        assertEquals(1, lines.getItemCount());
        // With one line shown, a list of one is announced at 1; the single product that follows is
        // announced at 2, after the two lines that now exist.
        assertEquals("inserted 1+1", announced(lines, () -> lines.insertProduct(new ArrayList<>(Collections.singletonList(first)))));
        assertEquals("inserted 2+1", announced(lines, () -> lines.insertProduct(first)));
    }

    @Test
    public void aStockInBillWithNoLinesIsNotSaved() {
        PurchasePutRepertoryActivity put = openPutIntoStorage();
        Steps.confirm(put, R.id.rightFunction1TextView);
        // Saving with no lines is refused, and no add is sent.
        waitUntil("the refusal", () -> "请先选择商品".equals(lastToast()));
        assertTrue(backend.calls(ADD).isEmpty());
    }

    @Test
    public void aLineWithQuantityZeroStopsTheSave() {
        PurchasePutRepertoryActivity put = openPutIntoStorage();
        pickInto(put, "矿泉水", 2.0, null);
        ((TextView) row(put.findViewById(R.id.rv_apply_product), 0).findViewById(R.id.et_num)).setText("");
        Steps.confirm(put, R.id.rightFunction1TextView);
        waitUntil("the refusal", () -> "[矿泉水]商品数量不能为0".equals(lastToast()));
        assertTrue(backend.calls(ADD).isEmpty());
    }

    @Test
    public void deletingAnOpenBillLeavesTheNextOneAskingForItsOwnConfirmation() throws Exception {
        // This run's stand-in lists two open stock-in bills of the supplier.
        backend.shutdown();
        // Template for one open bill; the two bills differ only in billid and bill number.
        String bill = "{\"billid\":\"%s\",\"billno\":\"%s\",\"billtype\":1,\"bsid\":1,\"supid\":\"1\","
                + "\"supname\":\"示例货商\",\"billamt\":12.0,\"status\":0,\"createtime\":\"2026-12-14 10:00:00\"}";
        backend = Steps.startFreshBackend("prod-api/ZmSvr/purchase/stockin/findListApp", "{\"retcode\":0,\"retmsg\":\"\",\"data\":{\"data\":["
                + String.format(bill, "1001", "CR0001") + "," + String.format(bill, "1002", "CR0002") + "]}}");
        // With open bills listed, picking the supplier leads to the open-bills screen.
        PurchaseNotCheckBillsActivity bills = openPutIntoStorage(PurchaseNotCheckBillsActivity.class);
        RecyclerView list = bills.findViewById(R.id.rv_select_not_check_bills);
        waitUntil("the open bills", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        String delete = "prod-api/ZmSvr/purchase/stockin/delete";
        // The first tap arms the row's delete and the second tap deletes it; the list then shrinks
        // to one bill.
        tap(row(list, 0).findViewById(R.id.delete));
        tap(row(list, 0).findViewById(R.id.delete));
        waitUntil("the first bill's deletion", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("1001", backend.calls(delete).get(0).fields.get("billid"));

        // The bill left takes the deleted bill's row: its first tap only asks for confirmation.
        TextView button = row(list, 0).findViewById(R.id.delete);
        // The button shows the plain delete label, changes to the confirm label after one tap, and
        // no second delete is sent.
        assertEquals("删除", button.getText().toString());
        tap(button);
        idleFor(100);
        assertEquals("确认删除", button.getText().toString());
        assertEquals(1, backend.calls(delete).size());
    }
}
