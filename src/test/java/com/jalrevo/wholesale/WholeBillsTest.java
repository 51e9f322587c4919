/*
 * Runs the wholesale sale, return and order screens end to end against a local BackendServer. Each
 * test checks both what the screens show and the fields each recorded request carried. setUp
 * starts a fresh backend and tearDown shuts down whichever one is current; tests that need other
 * data replace it with one built from another resource folder and point the app at it through the
 * use_url preference. openFirstBill and openFirstOrder bring a detail screen up and wait for its
 * lines, and Flow supplies the shared taps. backend.calls(path) lists recorded requests in order,
 * so a count taken before an action marks the index of the request that action sent.
 */
package com.jalrevo.wholesale;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.wholesaleorder.WholeOrderBillsActivity;
import com.jalrevo.activity.wholesaleorder.WholeOrderBillsDetailActivity;
import com.jalrevo.manager.YunFragmentManager;
import com.jalrevo.purchase.Steps;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.view.activity.SelectClientActivity;
import com.jalrevo.view.activity.WantProductApplyConditionsActivity;
import com.jalrevo.view.activity.WholeBillsDetailActivity;
import com.jalrevo.view.activity.WholeReturnBillsDetailActivity;
import com.jalrevo.view.activity.WholeSaleBillsActivity;
import com.jalrevo.view.activity.WholeSaleReturnBillsActivity;
import com.jalrevo.view.activity.YunMainActivity;
import com.sunmi.printerhelper.utils.AidlUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * Wholesale documents: the sale list, a bill's detail, its print, reverse audit and deletion;
 * the order list's filter and an order's termination; a return's share and reverse audit.
 */
@RunWith(AppTestRunner.class)
public class WholeBillsTest {

    /**
     * Replaced by tests that need other data, so tearDown always shuts down the current server.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // startBackend comes from AppHarness, as does the rest of the statically imported steps.
        backend = startBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void auditedBillOpensPrintsAndIsReversed() throws Exception {
        WholeBillsDetailActivity detail = openFirstBill();
        // An audited sale shows these three buttons, joined as Flow.shownButtons builds them.
        assertEquals("打印 反审核 结算", Flow.shownButtons(detail));
        // The print way and auto-print preferences are set before the print button is tapped.
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        SharedPreferencesUtils.put("PrintSettingsTipsWay_whole", "自动打印");
        // This result is dropped; the later takePrinted is the one checked for this bill's ticket.
        AidlUtil.takePrinted();
        // The detail screen asked the backend for the bill opened from the first list row.
        assertEquals("PF0001", backend.calls("prod-api/ZmSvr/pf/sell/getInfo").get(0).fields.get("billid"));

        Flow.tapShown(detail, "打印");
        String ticket = AidlUtil.takePrinted();
        // The ticket must carry the bill number and the line's product name from the detail
        // response.
        assertTrue(ticket, ticket.contains("PF202401010001"));
        assertTrue(ticket, ticket.contains("T恤"));

        // bt_two is the reverse-audit control here; Flow.save also confirms its dialog.
        Flow.save(detail, R.id.bt_two);
        waitUntil("the reverse audit", () -> !backend.calls("prod-api/ZmSvr/pf/sell/toExamine").isEmpty());
        assertEquals("PF0001", backend.calls("prod-api/ZmSvr/pf/sell/toExamine").get(0).fields.get("billid"));
        // The reverse audit sends status "0".
        assertEquals("0", backend.calls("prod-api/ZmSvr/pf/sell/toExamine").get(0).fields.get("status"));
    }

    @Test
    public void aBranchBillWithoutCollectingIsReversedAndCanBeContinued() {
        // The first screen only supplies the intent; the preferences are set after it so that a
        // second launch with the same intent builds its buttons from them.
        WholeBillsDetailActivity first = openFirstBill();
        // A branch store that does not collect its customers' payments: no collect button.
        SharedPreferencesUtils.put("is_head_store", false);
        SharedPreferencesUtils.put("shopcustpaytype", "1");
        // A new instance reads is_head_store and shopcustpaytype while it builds its buttons.
        WholeBillsDetailActivity detail = launch(WholeBillsDetailActivity.class, first.getIntent());
        assertEquals("打印 反审核", Flow.shownButtons(detail));
        Flow.save(detail, R.id.bt_two);
        // Success is read from the toast, since the button change follows the backend's answer.
        waitUntil("the reverse audit", () -> "反审核成功".equals(lastToast()));
        // After the reverse audit the screen offers the same three buttons as an unaudited bill in
        // unauditedBillIsDeleted.
        assertEquals("删除 打印 继续", Flow.shownButtons(detail));
    }

    @Test
    public void unauditedBillIsDeleted() throws Exception {
        // This run's stand-in lists one unaudited sale (its own data folder, the rest from the default).
        backend.shutdown();
        // The server reads the open-bill resource folder.
        backend = new BackendServer(new java.io.File("src/test/resources/com/jalrevo/wholesale/open-bill"));
        // start returns the server's address, which use_url points the app at.
        SharedPreferencesUtils.put("use_url", backend.start());
        WholeBillsDetailActivity detail = openFirstBill();
        // The unaudited bill's layout, before any action is taken.
        assertEquals("删除 打印 继续", Flow.shownButtons(detail));
        // bt_one is the delete control in this layout.
        Flow.save(detail, R.id.bt_one);
        waitUntil("the deletion", () -> !backend.calls("prod-api/ZmSvr/pf/sell/delete").isEmpty());
        assertEquals("PF0002", backend.calls("prod-api/ZmSvr/pf/sell/delete").get(0).fields.get("billid"));
        // Sales send billtype "1"; the return test sends billtype "2" with its reverse audit.
        assertEquals("1", backend.calls("prod-api/ZmSvr/pf/sell/delete").get(0).fields.get("billtype"));
    }

    @Test
    public void anOrderFoundThroughTheFilterIsOpenedAndTerminated() throws Exception {
        WholeOrderBillsActivity orders = Steps.openFromBusiness(backend, R.id.ll_whole_order_bills, WholeOrderBillsActivity.class);
        // The first list request must be recorded before the filter is used, so the later count
        // marks only the filtered request.
        waitUntil("the order list", () -> !backend.calls(ORDERS + "findList").isEmpty());

        // The filter: a start date, a bill number, a customer and an order state.
        click(orders, R.id.rightFunction2TextView);
        Intent asked = waitForStart(WantProductApplyConditionsActivity.class);
        WantProductApplyConditionsActivity filter = launch(WantProductApplyConditionsActivity.class, asked);
        click(filter, R.id.tv_select_date);
        // The date dialog's first three NumberPickers are year, month and day; setting 2024, 1, 1
        // is what the request later carries as the start date.
        List<NumberPicker> date = all(picker(), NumberPicker.class);
        date.get(0).setValue(2024);
        date.get(1).setValue(1);
        date.get(2).setValue(1);
        confirmPicker();
        typeBillNumberAndPickFirstClient(filter, "DH0001");
        click(filter, R.id.ll_order_status);
        choose("未完成");
        // before is both a count and an index: the request at that index is the first one the
        // filter sends.
        int before = backend.calls(ORDERS + "findList").size();
        click(filter, R.id.bt_finish);
        // The filter's result goes back to the order list, which sends the filtered findList.
        Flow.deliver(orders, asked, filter);
        waitUntil("the filtered list", () -> backend.calls(ORDERS + "findList").size() > before);
        Map<String, String> sent = backend.calls(ORDERS + "findList").get(before).fields;
        assertEquals("2024-01-01 00:00:00", sent.get("startdate"));
        // The end date is today at the end of the day, built with the same TimeUtils format, so
        // the check holds on any run day.
        assertEquals(TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd) + " 23:59:59", sent.get("enddate"));
        assertEquals("DH0001", sent.get("billno"));
        // The first client's id travels as supid in the order filter; the sale filter sends the
        // same client as custid.
        assertEquals("1", sent.get("supid"));
        // dhflag carries the order state picked in the filter.
        assertEquals("1", sent.get("dhflag"));

        // An audited, partly delivered order offers termination.
        WholeOrderBillsDetailActivity detail = openFirstOrder(orders);
        // The detail screen asked for the order opened from the first list row.
        assertEquals("DH0001", backend.calls(ORDERS + "getInfo").get(0).fields.get("billid"));
        // bt_two reads as termination for an audited, partly delivered order.
        assertEquals("终止单据", text(detail, R.id.bt_two));
        Flow.save(detail, R.id.bt_two);
        waitUntil("the termination", () -> "终止单据成功".equals(lastToast()));
        // The termination request names the same order.
        assertEquals("DH0001", backend.calls(ORDERS + "terminationOrder").get(0).fields.get("billid"));
    }

    @Test
    public void anOrderLineWithOneAndAHalfFreeUnitsIsShown() throws Exception {
        // This run's stand-in gives the order's line 1.5 free units (the rest from the default data).
        backend.shutdown();
        // Only getInfo for orders is answered with this JSON: 62 units at 2.0 make 124.0, the
        // total openFirstOrder waits for as "124.00".
        backend = startBackendAnswering(ORDERS + "getInfo", "{\"retcode\":0,\"retmsg\":\"\",\"data\":{\"info\":{\"billid\":\"DH0001\","
                + "\"billno\":\"DH202401010001\",\"billamt\":124.0},\"detailList\":[{\"productid\":\"P0001\","
                + "\"name\":\"矿泉水\",\"productname\":\"矿泉水\",\"unit\":\"瓶\",\"price\":\"2.0\",\"qty\":62,"
                + "\"presentqty\":\"1.5\",\"amt\":124.0}]}}");
        WholeOrderBillsActivity orders = Steps.openFromBusiness(backend, R.id.ll_whole_order_bills, WholeOrderBillsActivity.class);
        WholeOrderBillsDetailActivity detail = openFirstOrder(orders);
        RecyclerView lines = detail.findViewById(R.id.rv_apply_product);
        // The free quantity must show as "1.5", not rounded to a whole unit.
        assertEquals("1.5", ((android.widget.TextView) row(lines, 0).findViewById(R.id.tv_present)).getText().toString());
    }

    @Test
    public void theSaleListIsAskedForTheBillNumberAndCustomerOfTheFilter() {
        WholeSaleBillsActivity bills = Steps.openFromBusiness(backend, R.id.ll_whole_bills, WholeSaleBillsActivity.class);
        // The list's first request is recorded before the filter opens, so before points past it.
        waitUntil("the bill list", () -> !backend.calls(SALES).isEmpty());
        click(bills, R.id.rightFunction2TextView);
        Intent asked = waitForStart(WantProductApplyConditionsActivity.class);
        WantProductApplyConditionsActivity filter = launch(WantProductApplyConditionsActivity.class, asked);
        typeBillNumberAndPickFirstClient(filter, "PF2024");
        int before = backend.calls(SALES).size();
        click(filter, R.id.bt_finish);
        Flow.deliver(bills, asked, filter);
        waitUntil("the filtered list", () -> backend.calls(SALES).size() > before);
        // morecond is a JSON text, so the filter fields are checked as substrings of it.
        String sent = backend.calls(SALES).get(before).fields.get("morecond");
        assertTrue(sent, sent.contains("\"billno like\":\"PF2024\""));
        assertTrue(sent, sent.contains("\"custid\":\"1\""));
        // No store chosen: the current store's bills.
        assertTrue(sent, sent.contains("\"bsid\":\"" + com.jalrevo.util.SpHelpUtils.getCurrentStoreSid() + "\""));
    }

    @Test
    public void aCorrectedSearchTextFindsTheBillAgain() {
        WholeSaleBillsActivity bills = Steps.openFromBusiness(backend, R.id.ll_whole_bills, WholeSaleBillsActivity.class);
        RecyclerView list = Flow.firstList(bills.getWindow().getDecorView());
        // The search runs only once the list has its bills.
        waitUntil("bills", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        type(bills, R.id.et_search, "PF2099");
        click(bills, R.id.tv_search);
        // The count is checked straight after the click with no wait, so the list must already be
        // updated when click returns; PF2099 matches nothing.
        assertEquals(0, list.getAdapter().getItemCount());
        type(bills, R.id.et_search, "PF2024");
        click(bills, R.id.tv_search);
        // The corrected text shows the one matching bill again.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Path of the sale list request the filter and openFirstBill both watch.
     */
    private static final String SALES = "prod-api/ZmSvr/pf/sell/findListApp";

    @Test
    public void anUnsettledReturnIsSharedToWeChatAndReversed() throws Exception {
        // The documents folder supplies the one unsettled return this test opens.
        useDocuments();
        WholeSaleReturnBillsActivity bills = Steps.openFromBusiness(backend, R.id.ll_whole_bills_return, WholeSaleReturnBillsActivity.class);
        RecyclerView list = Flow.firstList(bills.getWindow().getDecorView());
        waitUntil("returns", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Flow.clickRow(list, 0);
        WholeReturnBillsDetailActivity detail = launch(WholeReturnBillsDetailActivity.class, waitForStart(WholeReturnBillsDetailActivity.class));
        // The total appears only after the return's lines load; 59.00 is that return's amount.
        waitUntil("the return's lines", () -> text(detail, R.id.tv_total).contains("59.00"));
        assertEquals("PT0001", backend.calls("prod-api/ZmSvr/pf/sell/getInfo").get(0).fields.get("billid"));
        // The title marks the return as not settled.
        assertEquals("单据详情-未结清", text(detail, R.id.titleTextView));

        // The WeChat package must be known to the package manager before the share, so the SDK
        // hands the message on.
        installWeChat();
        click(detail, R.id.rightFunction2TextView);
        tap(popup().getContentView().findViewById(R.id.tv_share));
        // Each idle lets the next popup appear; popup() always returns the latest one, so the
        // second lookup finds the share popup.
        idleFor(100);
        tap(popup().getContentView().findViewById(R.id.tv_views_share_wx));
        idleFor(100);
        // The Req is rebuilt from the intent's extras to read back the message the app sent.
        WXMediaMessage shared = new SendMessageToWX.Req(sentToWeChat().getExtras()).message;
        assertEquals("示例门店分享的批发退货单，请查收", shared.title);
        assertEquals("单据金额：59.0 元\n客户名称：示例客户", shared.description);
        String url = ((WXWebpageObject) shared.mediaObject).webpageUrl;
        // The link names the return's billid and type=2.
        assertTrue(url, url.endsWith("zm/sellBillDetail?spid=1&billid=PT0001&type=2"));

        // bt_two is the reverse-audit control on the return's detail screen.
        Flow.save(detail, R.id.bt_two);
        waitUntil("the reverse audit", () -> "反审核成功".equals(lastToast()));
        Map<String, String> sent = backend.calls("prod-api/ZmSvr/pf/sell/toExamine").get(0).fields;
        assertEquals("PT0001", sent.get("billid"));
        // Returns send billtype "2" with status "0".
        assertEquals("2", sent.get("billtype"));
        assertEquals("0", sent.get("status"));
    }

    @Test
    public void aSaleIsSharedToWeChatAsThePictureOfTheBill() {
        WholeBillsDetailActivity detail = openFirstBill();
        installWeChat();
        click(detail, R.id.rightFunction2TextView);
        // tv_save_image opens a dialog that draws the bill as a picture.
        tap(popup().getContentView().findViewById(R.id.tv_save_image));
        idleFor(100);
        android.app.Dialog picture = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The picture is the bill as the dialog draws it: its header names the bill.
        android.widget.TextView billNo = org.robolectric.util.ReflectionHelpers.getField(picture, "tv_billno");
        assertEquals("业务单号：PF202401010001", billNo.getText().toString());
        // Saving the picture also sends it to WeChat, checked through the same intent lookup.
        tap(picture.findViewById(R.id.tv_save));
        idleFor(100);
        WXMediaMessage shared = new SendMessageToWX.Req(sentToWeChat().getExtras()).message;
        java.io.File image = new java.io.File(((com.tencent.mm.opensdk.modelmsg.WXImageObject) shared.mediaObject).imagePath);
        // The saved image file must be non-empty, and the message must carry a thumbnail.
        assertTrue(image + " was not saved", image.length() > 0);
        assertTrue(shared.thumbData.length > 0);
    }

    /** WeChat is on this device: the WeChat SDK hands shares to it. */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        // Installing on the shadow package manager makes package queries find WeChat with a
        // signature set.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** What the WeChat SDK handed to WeChat. */
    private static Intent sentToWeChat() {
        Intent toWeChat = null;
        // Every started intent is drained and the last one aimed at the WeChat package is kept, so
        // earlier starts are consumed as well.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                toWeChat = next;
            }
        }
        // The last toast is added to the failure, since it usually says why nothing was sent.
        assertNotNull("nothing went to WeChat (" + lastToast() + ")", toWeChat);
        return toWeChat;
    }

    /**
     * Prefix of the order requests; each call appends its action name.
     */
    private static final String ORDERS = "prod-api/ZmSvr/cust/order/";

    /** This run's stand-in lists one unsettled return (the rest from the default data). */
    private void useDocuments() throws Exception {
        backend.shutdown();
        // The server reads the documents resource folder.
        backend = new BackendServer(new java.io.File("src/test/resources/com/jalrevo/wholesale/documents"));
        SharedPreferencesUtils.put("use_url", backend.start());
    }

    /** Types the bill number into the filter and picks the first customer for it. */
    private static void typeBillNumberAndPickFirstClient(WantProductApplyConditionsActivity filter, String billNumber) {
        // The bill number is typed first; the client pick then goes through SelectClientActivity
        // and comes back with deliver.
        type(filter, R.id.tv_select_bill_order, billNumber);
        click(filter, R.id.ll_select_client);
        Intent pick = waitForStart(SelectClientActivity.class);
        SelectClientActivity clients = launch(SelectClientActivity.class, pick);
        RecyclerView rows = clients.findViewById(R.id.rv_select_client);
        waitUntil("clients", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        Flow.clickRow(rows, 0);
        Flow.deliver(filter, pick, clients);
    }

    private static android.widget.PopupWindow popup() {
        // Returns the most recently shown popup, so callers must tap in the order the popups open.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** From login through the business menu's sale documents to the first bill's detail. */
    private WholeBillsDetailActivity openFirstBill() {
        YunMainActivity main = loginToMain(backend);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        idleFor(100);
        tap(YunFragmentManager.mFragments.get(1).getView().findViewById(R.id.ll_whole_bills));
        WholeSaleBillsActivity bills = launch(WholeSaleBillsActivity.class, waitForStart(WholeSaleBillsActivity.class));
        // Waiting for the request and then for rows keeps the tap from landing on an empty list.
        waitUntil("the bill list", () -> !backend.calls("prod-api/ZmSvr/pf/sell/findListApp").isEmpty());
        RecyclerView list = Flow.firstList(bills.getWindow().getDecorView());
        waitUntil("bills", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Flow.clickRow(list, 0);
        WholeBillsDetailActivity detail = launch(WholeBillsDetailActivity.class, waitForStart(WholeBillsDetailActivity.class));
        // Printing and sharing read the lines the detail request fills in.
        RecyclerView lines = detail.findViewById(R.id.rv_apply_product);
        waitUntil("the bill's lines", () -> lines.getAdapter() != null && lines.getAdapter().getItemCount() > 0);
        // A further idle lets work queued after the lines arrive finish before printing or sharing
        // reads them.
        idleFor(200);
        return detail;
    }

    /** Opens the order list's first order and waits for its lines. */
    private static WholeOrderBillsDetailActivity openFirstOrder(WholeOrderBillsActivity orders) {
        // The order list is the screen's first RecyclerView.
        RecyclerView list = Flow.firstList(orders.getWindow().getDecorView());
        waitUntil("orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Flow.clickRow(list, 0);
        WholeOrderBillsDetailActivity detail = launch(WholeOrderBillsDetailActivity.class, waitForStart(WholeOrderBillsDetailActivity.class));
        // The total shows only after the detail response arrives; 124.00 matches both the default
        // data and the answer given in anOrderLineWithOneAndAHalfFreeUnitsIsShown.
        waitUntil("the order's lines", () -> text(detail, R.id.tv_total).contains("124.00"));
        return detail;
    }
}
