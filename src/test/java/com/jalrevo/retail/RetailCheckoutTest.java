/*
 * Runs the retail sale and return screens end to end under Robolectric: scanning into the cart,
 * settling by cash, member card, stored change or a payment gateway, holding bills, and returning
 * by product or by bill. Each test checks the bill saved in the local database, the sale flow sent
 * to the recording backend, and the printed ticket. The price, points and promotion rules are also
 * called directly with hand-built beans. Static helpers reach the running server through current,
 * and every screen they open is added to opened. tearDown uses that list to unregister the screens
 * from EventBus and then clears it.
 */
package com.jalrevo.retail;

import static com.jalrevo.AppHarness.*;
import static com.jalrevo.wholesale.Flow.announced;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.retail.acivity.NewRetailPayActivity;
import com.jalrevo.retail.acivity.NewRetailReturnActivity;
import com.jalrevo.retail.acivity.NewRetailReturnSettleActivity;
import com.jalrevo.retail.acivity.NewRetailSettlementActivity;
import com.jalrevo.retail.adapter.NewRefundOfBillAdapter;
import com.jalrevo.retail.dialog.ChangeDialog;
import com.jalrevo.adapter.SearchProductAdapter;
import com.jalrevo.adapter.SearchProduct_Retail_Adapter;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.ScreenRetailDocActivity;
import com.jalrevo.view.activity.RefundOfBillActivity;
import com.jalrevo.view.activity.RetailPayActivity;
import com.jalrevo.view.activity.SearchProductActivity;
import com.jalrevo.view.activity.SearchProduct_Retail_Activity;
import com.jalrevo.view.activity.SelectMemberActivity;
import com.jalrevo.view.activity.YunMainActivity;

import com.sunmi.printerhelper.utils.AidlUtil;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Retail checkout, from the Business tab's retail entry to the printed ticket. */
@RunWith(AppTestRunner.class)
public class RetailCheckoutTest {

    /**
     * A new server is started for each test. restartBackendOn can swap it for one that answers
     * from a prepared data folder.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        // The static helpers, such as openCart and sentFlow, read the server through current, so
        // current must be set before any of them runs.
        current = backend;
        // Print way 0 and automatic printing of retail tickets are stored before any screen opens,
        // so every settled sale prints without a prompt.
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        SharedPreferencesUtils.put("PrintSettingsTipsWay_retail", "自动打印");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
        // EventBus is one for the JVM: this test's screens must not take the next test's events.
        for (Object screen : opened) {
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(screen)) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(screen);
            }
        }
        // opened is static and shared across tests, so it is emptied here once its screens are
        // unregistered.
        opened.clear();
    }

    @Test
    public void aMemberCashSaleWithChangeIsSavedSentAndPrinted() {
        // The member-change setting is stored before the cart opens, so checkout reads it for this
        // sale.
        SharedPreferencesUtils.put("MemberChangeSaveValue", "4");
        NewRetailPayActivity cart = openCart();
        scan(cart, "6901234567892");
        RecyclerView rows = cart.findViewById(R.id.productRecyclerView);
        waitUntil("the first line", () -> rows.getAdapter().getItemCount() == 2);
        // Scanning the same barcode again adds a second line rather than raising the first line's
        // quantity. The count goes from 2 to 3, and the sent flow carries 2 detail rows.
        scan(cart, "6901234567892");
        waitUntil("the second line", () -> rows.getAdapter().getItemCount() == 3);
        pickMember(cart);
        assertEquals("8800001 张会员", text(cart, R.id.memberNameTextView));

        // Going on to settle a bill for a member with stored value first offers to pay by card.
        click(cart, R.id.jumpTextView);
        // The member has stored value: the cashier declines to pay with the card.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel));
        NewRetailSettlementActivity settle = launch(NewRetailSettlementActivity.class, waitForStart(NewRetailSettlementActivity.class));
        // The bills already stored are counted, so the wait below looks for exactly one new bill.
        int before = bills().size();
        click(settle, R.id.iv_cash);
        Dialog cash = ShadowDialog.getLatestDialog();
        ((EditText) cash.findViewById(R.id.inputEditText)).setText("10");
        tap(cash.findViewById(R.id.sureButton));
        // Paying 10 against the 4.00 due opens the change dialog.
        Dialog change = ShadowDialog.getLatestDialog();
        assertTrue(change instanceof ChangeDialog);
        // The short idle lets the change dialog finish its posted setup before its field is typed
        // into.
        idleFor(10);
        // The member keeps 2 of the 6 change in the purse.
        ((EditText) change.findViewById(R.id.inputEditText)).setText("2");
        tap(change.findViewById(R.id.sureButton));
        assertFalse(change.isShowing());

        waitUntil("the local bill", () -> bills().size() == before + 1);
        // Index 0 is taken as the newest bill, the one just saved.
        PayFlowBean bill = bills().get(0);
        assertEquals("8800001", bill.getMemberCardNum());
        // The two pay ways are joined with a comma: the stored change comes first, then the cash.
        assertEquals("零钱存储,现金", bill.getPayName());
        waitUntil("the sale flow", () -> backend.calls("YzmSvr/sale/androidSaleFlow").size() == 1);
        com.google.gson.JsonObject sale = sentFlow(0);
        com.google.gson.JsonObject master = sale.getAsJsonArray("t_sale_master").get(0).getAsJsonObject();
        // Two lines at 2.00 make 4.00, so the 10 paid leaves 6 in change. Of that change, 2 is
        // saved to the member's purse.
        assertEquals(4.0, master.get("amt").getAsDouble(), 0.001);
        assertEquals(10.0, master.get("payment").getAsDouble(), 0.001);
        assertEquals(6.0, master.get("change").getAsDouble(), 0.001);
        assertEquals("8800001", master.get("vipno").getAsString());
        assertEquals(2, sale.getAsJsonArray("t_sale_detail").size());
        assertEquals(4.0, bill.getAmt(), 0.001);
        // The purse gets one request of its own, carrying the kept amount as 2.0.
        assertEquals(1, backend.calls("YzmSvr/vip/smallchange").size());
        assertEquals("2.0", backend.calls("YzmSvr/vip/smallchange").get(0).fields.get("amt"));
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("矿泉水"));
    }

    /** A held bill leaves the cart empty and comes back into it. */
    @Test
    public void aHeldBillIsRecalledIntoTheCart() {
        NewRetailPayActivity cart = openCart();
        RecyclerView rows = scanOneLine(cart, "6901234567892");
        assertTrue(com.jalrevo.db.HangBillsDaoHelper.queryAll().isEmpty());
        // The same button holds the cart's bill. Once a bill is held, it shows the number of held
        // bills and recalls one.
        click(cart, R.id.rightFunction1TextView);
        waitUntil("the bill to be held", () -> com.jalrevo.db.HangBillsDaoHelper.queryAll().size() == 1);
        waitUntil("the cart to empty", () -> rows.getAdapter().getItemCount() <= 1);
        assertEquals("取单(1)", text(cart, R.id.rightFunction1TextView));
        // The short idle lets the held bill's posted work finish before the button is used again.
        idleFor(10);

        click(cart, R.id.rightFunction1TextView);
        // The recalled line comes back as the cart's one line, the count goes back to 2, and the
        // held table is emptied.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("6901234567892", ((com.jalrevo.retail.adapter.NewRetailAdapter) rows.getAdapter()).getData(true).get(0).getBarcode());
        assertTrue(com.jalrevo.db.HangBillsDaoHelper.queryAll().isEmpty());
    }

    /** The saved bill is listed in the retail documents, opens and prints again. */
    @Test
    public void aSavedBillIsListedOpenedAndReprinted() {
        NewRetailPayActivity cart = openCart();
        scanOneLine(cart, "6901234567892");
        NewRetailSettlementActivity settle = toSettlement(cart);
        int before = bills().size();
        click(settle, R.id.iv_cash);
        Dialog cash = ShadowDialog.getLatestDialog();
        ((EditText) cash.findViewById(R.id.inputEditText)).setText("2");
        tap(cash.findViewById(R.id.sureButton));
        waitUntil("the local bill", () -> bills().size() == before + 1);
        // The sale's own ticket is drained, so the later wait sees only the reprint.
        AidlUtil.takePrinted();

        // Index 0 of opened is the main screen, because openCart adds it first.
        tap(((YunMainActivity) opened.get(0)).findViewById(R.id.ll_retail_bills));
        com.jalrevo.retail.acivity.NewRetailDocumentsActivity docs = launch(com.jalrevo.retail.acivity.NewRetailDocumentsActivity.class,
                waitForStart(com.jalrevo.retail.acivity.NewRetailDocumentsActivity.class));
        RecyclerView list = docs.findViewById(R.id.documentRecyclerView);
        // The list is taken as loaded once it shows as many rows as there are stored bills.
        waitUntil("the bill in the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == bills().size());
        com.jalrevo.wholesale.Flow.clickRow(list, 0);
        com.jalrevo.retail.acivity.NewRetailDetailActivity detail = launch(com.jalrevo.retail.acivity.NewRetailDetailActivity.class,
                waitForStart(com.jalrevo.retail.acivity.NewRetailDetailActivity.class));
        // The regular expression keeps only the trailing digits of the bill number text, and these
        // must equal the saved sale id.
        assertEquals(bills().get(0).getSaleId(), text(detail, R.id.billnoTextView).replaceAll(".*?(\\d+)$", "$1"));
        click(detail, R.id.printButton);
        // Each poll drains the print buffer, and the wait ends when a drained print is the
        // reprinted ticket.
        waitUntil("the reprint", () -> AidlUtil.takePrinted().contains("矿泉水"));
    }

    /** A bill keeps the clerk the cashier picked, so the documents' clerk filter finds it. */
    @Test
    public void aBillIsFoundUnderTheClerkWhoSoldIt() {
        NewRetailPayActivity cart = openCart();
        // The clerk picker lists the downloaded clerks; let the base-data download end first.
        waitUntil("the base tables", () -> "获取数据成功".equals(lastToast()));
        scanOneLine(cart, "6901234567892");
        click(cart, R.id.employeeLinearLayout);
        Intent started = waitForStart(com.jalrevo.retail.acivity.NewSelectClerkActivity.class);
        com.jalrevo.retail.acivity.NewSelectClerkActivity clerks = launch(com.jalrevo.retail.acivity.NewSelectClerkActivity.class, started);
        RecyclerView rows = clerks.findViewById(R.id.recyclerView);
        waitUntil("the clerks", () -> rows.getAdapter().getItemCount() > 0);
        com.jalrevo.wholesale.Flow.clickRow(rows, 0);
        // The clerk picker's result is handed back by hand, since Robolectric does not deliver it.
        shadowOf(cart).receiveResult(started, shadowOf(clerks).getResultCode(), shadowOf(clerks).getResultIntent());
        // The user id is read from the SysUserBean extra of the result intent, the same extra the
        // cart received.
        String clerkId = ((com.jalrevo.entity.SysUserBean) shadowOf(clerks).getResultIntent().getSerializableExtra("SysUserBean")).getUserid();
        NewRetailSettlementActivity settle = toSettlement(cart);
        int before = bills().size();
        click(settle, R.id.iv_cash);
        Dialog cash = ShadowDialog.getLatestDialog();
        ((EditText) cash.findViewById(R.id.inputEditText)).setText("2");
        tap(cash.findViewById(R.id.sureButton));
        waitUntil("the local bill", () -> bills().size() == before + 1);
        // NewRetailDocumentContract.screen filters by the chosen clerk's userid.
        assertEquals(1, PayFlowDaoHelper.queryClerkListByConditionV1(0, 0, "", "", "", clerkId, "", "", "").size());
    }

    @Test
    public void anEmptyCartIsNotSettled() {
        NewRetailPayActivity cart = openCart();
        // The main screen's base-data download ends with its own toast; let it come first.
        waitUntil("the base tables", () -> "获取数据成功".equals(lastToast()));
        // With no lines in the cart, going on to settle must only show a toast.
        click(cart, R.id.jumpTextView);
        waitUntil("the refusal", () -> "请先选择商品".equals(lastToast()));
        // No settlement screen was started for the empty cart.
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    /** Several specs: a product sold by spec asks which one, and its line takes that spec's price. */
    @Test
    public void aProductWithSeveralSpecsEntersTheCartAsThePickedSpec() throws Exception {
        // The temporary folder takes the product table and the spec answer, and the server answers
        // from it first.
        java.io.File data = java.nio.file.Files.createTempDirectory("more-spec").toFile();
        java.io.File products = new java.io.File(data, "update/tabledown.do/t_bi_product.json");
        products.getParentFile().mkdirs();
        // The default product table is read from the test data and changed in memory.
        com.google.gson.JsonObject table = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/data/update/tabledown.do/t_bi_product.json")), "UTF-8")).getAsJsonObject();
        // 面包 is sold by spec (item type 7).
        table.getAsJsonArray("data").get(2).getAsJsonObject().addProperty("itemtype", 7);
        java.nio.file.Files.write(products.toPath(), table.toString().getBytes("UTF-8"));
        java.io.File specs = new java.io.File(data, "prod-api/ZmSvr/bi/product/getproductinfo.json");
        specs.getParentFile().mkdirs();
        // The spec answer offers two sizes, priced 6.5 and 9.0.
        java.nio.file.Files.write(specs.toPath(), ("{\"retcode\":0,\"retmsg\":\"\",\"data\":{\"productSize7\":["
                + "{\"sizename\":\"小\",\"sellprice\":6.5,\"pricingtype\":1},{\"sizename\":\"大\",\"sellprice\":9.0,\"pricingtype\":1}]}}").getBytes("UTF-8"));
        restartBackendOn(data);

        NewRetailPayActivity cart = openCart();
        scan(cart, "6901234567809");
        // The scan for a product sold by spec opens the spec dialog in place of adding a line.
        waitUntil("the specs dialog", () -> ShadowDialog.getLatestDialog() instanceof com.jalrevo.retail.dialog.MoreSpecDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView sizes = dialog.findViewById(R.id.rv_size);
        waitUntil("the specs", () -> sizes.getAdapter().getItemCount() == 2);
        // Row 1 is the second size, priced 9.0, and picking it closes the dialog.
        com.jalrevo.wholesale.Flow.clickRow(sizes, 1);
        assertFalse(dialog.isShowing());
        RecyclerView rows = cart.findViewById(R.id.productRecyclerView);
        waitUntil("the line", () -> rows.getAdapter().getItemCount() == 2);
        com.jalrevo.entity.ProductBean line = ((com.jalrevo.retail.adapter.NewRetailAdapter) rows.getAdapter()).getData(true).get(0);
        // The line stores the picked size name as its spec id and takes that size's sell price.
        assertEquals("大", line.getSpecid());
        assertEquals(9.0, line.getUnitPrice(), 0.001);
    }

    /** Price change: below the purchase price, with the setting that asks, the cashier confirms it first. */
    @Test
    public void aPriceBelowCostIsConfirmedBeforeTheLineTakesIt() {
        NewRetailPayActivity cart = openCart();
        // The price-check setting is stored after the cart opens but before the line is priced,
        // and checkout reads it when the price is changed.
        SharedPreferencesUtils.put("PRODUCT_EXCEEDING_IN_PRICE", "2");
        RecyclerView rows = scanOneLine(cart, "6901234567892");
        // Changing the 2.00 line to 1 falls below the purchase price, so a tips dialog opens on
        // top of the price dialog.
        Dialog change = changeFirstLinePrice(rows, "1");
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof com.jalrevo.view.dialog.ChangePriceTipsDialog);
        assertEquals("销售单价低于进价", ((android.widget.TextView) tips.findViewById(R.id.tipsTextView)).getText().toString());
        com.jalrevo.entity.ProductBean line = ((com.jalrevo.retail.adapter.NewRetailAdapter) rows.getAdapter()).getData(true).get(0);
        // Until the tips dialog is confirmed, the line keeps its old price of 2.00.
        assertEquals(2.0, line.getUnitPrice(), 0.001);
        tap(tips.findViewById(R.id.sureButton));
        // Confirming the tips closes the price dialog as well and gives the line the new price.
        assertFalse(change.isShowing());
        assertEquals(1.0, line.getUnitPrice(), 0.001);
    }

    /** Gateway: a ShouQianBa payment leaves the bill open while unpaid and settles it once paid. */
    @Test
    public void aGatewayPaymentSettlesTheBillOnlyOncePaid() throws Exception {
        server.UpayGateway gateway = server.UpayGateway.shouQianBa();
        // Each gateway server is shut down in finally, so a failing assertion does not leave it
        // running into the next test.
        gateway.start();
        try {
            NewRetailPayActivity cart = openCart();
            com.google.gson.JsonObject payWay = payOnceGatewayPaid(cart, R.id.et_pay_code,
                    () -> gateway.calls().stream().anyMatch(c -> c.path.endsWith("/query")),
                    () -> gateway.setPaid(gateway.orders().get(0)));
            // The trade number from the gateway's answer is sent as wxtrade.
            assertEquals("SN1000000", payWay.get("wxtrade").getAsString());
            assertTrue(AidlUtil.takePrinted().contains("矿泉水"));
        } finally {
            gateway.shutdown();
        }
    }

    /** LeShua: the pay dialog opens, and the bill waits until the gateway has the order paid. */
    @Test
    public void aLeShuaPaymentSettlesTheBillOnlyOncePaid() throws Exception {
        server.LeShuaGateway gateway = server.LeShuaGateway.leShua();
        gateway.start();
        try {
            NewRetailPayActivity cart = openCart();
            // paytype picks the gateway that the code payment goes through, and it is set after
            // the cart opens. The first gateway test leaves it unset.
            com.jalrevo.util.SharedPreferencesUtil.putString("paytype", "2");
            com.google.gson.JsonObject payWay = payOnceGatewayPaid(cart, R.id.et_payCode,
                    () -> gateway.calls().stream().anyMatch(c -> "query_status".equals(c.fields.get("service"))),
                    () -> gateway.setPaid(gateway.orders().get(0)));
            assertEquals("LS1000000", payWay.get("wxtrade").getAsString());
        } finally {
            gateway.shutdown();
        }
    }

    /** MiLeYun: the gateway's answer gives the bill both its trade number and the sn refunds use. */
    @Test
    public void aMiLeYunPaymentSendsTradeAndSnOncePaid() throws Exception {
        server.UpayGateway gateway = server.UpayGateway.miLeYun();
        gateway.start();
        try {
            NewRetailPayActivity cart = openCart();
            com.jalrevo.util.SharedPreferencesUtil.putString("paytype", "3");
            // The account stored here is read when the payment is made.
            SharedPreferencesUtils.put("mi_le_yun_account", "M0001");
            com.google.gson.JsonObject payWay = payOnceGatewayPaid(cart, R.id.et_payCode,
                    () -> gateway.calls().stream().anyMatch(c -> c.path.endsWith("/query")),
                    () -> gateway.setPaid(gateway.orders().get(0)));
            assertEquals("TSN1000000", payWay.get("wxtrade").getAsString());
            // The sent pay way carries the gateway's trade number and, separately, the sn that
            // refunds use.
            assertEquals("SN1000000", payWay.get("sn").getAsString());
        } finally {
            gateway.shutdown();
        }
    }

    /**
     * Scans one line, pays it by WeChat with a code scanned into the gateway dialog's field, checks that
     * the unpaid order saves and sends nothing, pays it, and returns the sale flow's pay way.
     */
    private com.google.gson.JsonObject payOnceGatewayPaid(NewRetailPayActivity cart, int codeField, java.util.concurrent.Callable<Boolean> queried,
                                                         Runnable setPaid) {
        // The scanner setting is stored before settling, as in every code payment here.
        SharedPreferencesUtils.put("scan_devices_type_new", "iScan激光扫码");
        scanOneLine(cart, "6901234567892");
        NewRetailSettlementActivity settle = toSettlement(cart);
        // The bills before the payment are counted, so the check below can show that nothing was
        // saved while the order was unpaid.
        int before = bills().size();
        click(settle, R.id.iv_wechat);
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(codeField)).setText("134567890123456789");
        tap(pay.findViewById(R.id.bt_sure));
        // queried returns true once the app has asked the gateway about the still unpaid order.
        waitUntil("the unpaid order to be queried", queried);
        idleFor(10);
        // While the order is unpaid, no bill is saved, no flow is sent, and the pay dialog stays
        // open.
        assertEquals(before, bills().size());
        assertTrue(backend.calls("YzmSvr/sale/androidSaleFlow").isEmpty());
        assertTrue(pay.isShowing());

        // The gateway's first order is marked paid. The app's next query sees this and settles the
        // bill.
        setPaid.run();
        waitUntil("the local bill", () -> bills().size() == before + 1);
        assertEquals("微信", bills().get(0).getPayName());
        waitUntil("the sale flow", () -> backend.calls("YzmSvr/sale/androidSaleFlow").size() == 1);
        assertEquals(2.0, sentFlow(0).getAsJsonArray("t_sale_master").get(0).getAsJsonObject().get("payment").getAsDouble(), 0.001);
        com.google.gson.JsonObject payWay = sentFlow(0).getAsJsonArray("t_sale_payway").get(0).getAsJsonObject();
        // The pay way goes out with pay id 03 and the full 2.00 due.
        assertEquals("03", payWay.get("payid").getAsString());
        assertEquals(2.0, payWay.get("payamt").getAsDouble(), 0.001);
        return payWay;
    }

    /** Currency rounding: the settlement rounds the bill down to the yuan and books the rest as wiped. */
    @Test
    public void theBillIsRoundedAndTheWipedAmountIsSent() {
        NewRetailPayActivity cart = openCart();
        scanOneLine(cart, "6901234567809");
        // The rounding setting is stored after the line is in the cart and before the settlement
        // screen, and the settlement reads it to round the total.
        SharedPreferencesUtils.put("AmountHandle", "4");
        NewRetailSettlementActivity settle = toSettlement(cart);
        // The line's 6.5 is rounded down to 6.0 to collect, and the wiped 0.5 is sent as roundamt.
        assertEquals("待收金额：\t6.0", text(settle, R.id.collectTotalTextView));
        click(settle, R.id.iv_cash);
        // Confirming the cash dialog without typing pays the 6.0 due, as the sent payment shows.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
        waitUntil("the sale flow", () -> backend.calls("YzmSvr/sale/androidSaleFlow").size() == 1);
        com.google.gson.JsonObject master = sentFlow(0).getAsJsonArray("t_sale_master").get(0).getAsJsonObject();
        assertEquals(6.0, master.get("payment").getAsDouble(), 0.001);
        assertEquals(0.5, master.get("roundamt").getAsDouble(), 0.001);
        // The wiped amount is booked as a pay way of its own, ahead of the cash.
        assertEquals("抹零,现金", bills().get(0).getPayName());
    }

    /** A member's type discount prices the line; a lower product promotion in its window wins. */
    @Test
    public void theMemberPriceYieldsToALowerPromotionPrice() {
        com.jalrevo.entity.ProductBean product = new com.jalrevo.entity.ProductBean();
        // dscflag 1 lets the product take member discounts.
        product.setSellprice(10);
        product.setDscflag(1);
        com.jalrevo.module.MemberDataBean member = new com.jalrevo.module.MemberDataBean();
        member.setStatus(1);
        member.setCardstatus(1);
        member.setTypeid("01");
        com.jalrevo.entity.MemberTypeBean type = new com.jalrevo.entity.MemberTypeBean();
        type.setTypeid("01");
        type.setPrefetype(1);
        // A type discount of 90 on a sell price of 10 gives 10 × 90 / 100 = 9.0.
        type.setDiscount(90);
        List<com.jalrevo.entity.MemberTypeBean> types = java.util.Collections.singletonList(type);
        // The plan list holds one empty promotion bean.
        List<com.jalrevo.entity.PromotionBean> plans = java.util.Collections.singletonList(new com.jalrevo.entity.PromotionBean());
        assertEquals(9.0, com.jalrevo.retail.util.PriceUtils.getUnitPrice(product, null, plans, member,
                new java.util.ArrayList<>(), true, types, 0), 0.001);

        // The window runs from a day before now to a day after, so the promotion is in force
        // whatever the clock reads.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
        product.setPromotionflag(1);
        product.setItempromotionflag(1);
        // The promotion price of 8 is below the member price of 9, so the promotion price wins.
        product.setPromotionprice(8);
        product.setPromotionbegintime(format.format(new java.util.Date(System.currentTimeMillis() - 86400000L)));
        product.setPromotionendtime(format.format(new java.util.Date(System.currentTimeMillis() + 86400000L)));
        assertEquals(8.0, com.jalrevo.retail.util.PriceUtils.getUnitPrice(product, null, plans, member,
                new java.util.ArrayList<>(), true, types, 0), 0.001);
    }

    /** A full-amount gift plan offers its own bill's gifts, not those of a bill whose id contains its id. */
    @Test
    public void aGiftPlanOffersOnlyItsOwnBillsGifts() {
        // Bill ids 12 and 112 are chosen because 112 contains 12. A match on containment would
        // also bring in the gift of bill 112.
        for (String bill : new String[]{"12", "112"}) {
            com.jalrevo.entity.PromotionSendBean gift = new com.jalrevo.entity.PromotionSendBean();
            gift.setFbillid(bill);
            gift.setProductid("G" + bill);
            gift.setProductname("赠品" + bill);
            gift.setInprice("1");
            gift.setPresentnum("1");
            gift.setAddmoney("0");
            // insertOne returns true for each saved gift row.
            assertTrue(com.jalrevo.db.PromotionSendDaoHelper.insertOne(gift));
        }
        com.jalrevo.entity.ProductBean plan = new com.jalrevo.entity.ProductBean();
        plan.setPromotionType(2);
        plan.setPromotionName("满100送");
        plan.setFbillid("12");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.jalrevo.retail.acivity.NewRetailPromotionPlanActivity.class);
        // The plan reaches the screen as a one-element list under the screen's own key.
        intent.putExtra(com.jalrevo.retail.acivity.NewRetailPromotionPlanActivity.SEND_BEYOND_LIST, new java.util.ArrayList<>(java.util.Collections.singletonList(plan)));
        com.jalrevo.retail.acivity.NewRetailPromotionPlanActivity screen = launch(com.jalrevo.retail.acivity.NewRetailPromotionPlanActivity.class, intent);
        // The decor view is laid out so the pager creates the page fragments and their views.
        layout(screen.getWindow().getDecorView());
        // A one-element array holds the list found inside the lambda, because a local variable
        // captured by a lambda cannot be reassigned.
        RecyclerView[] gifts = new RecyclerView[1];
        waitUntil("the plan's gifts", () -> {
            for (android.support.v4.app.Fragment page : screen.getSupportFragmentManager().getFragments()) {
                // Page 1 is the gifts page, and it counts only once its view exists.
                if (page.getArguments().getInt("position") == 1 && page.getView() != null) {
                    gifts[0] = page.getView().findViewById(R.id.rv_details);
                }
            }
            return gifts[0] != null && gifts[0].getAdapter().getItemCount() > 0;
        });
        // Exactly one gift is shown, and it is the one of bill 12.
        assertEquals(1, gifts[0].getAdapter().getItemCount());
        assertEquals("赠品12", ((com.jalrevo.holder.PromotionSendProductViewHolder) gifts[0].getChildViewHolder(row(gifts[0], 0))).tvName.getText().toString());
    }

    /** Member day: the login's weekly member-day parameters give the member's type its member-day discount and points. */
    @Test
    public void aMemberDaySetAtLoginPricesTheMembersLine() throws Exception {
        java.io.File data = java.nio.file.Files.createTempDirectory("member-day").toFile();
        java.io.File answer = new java.io.File(data, "YzmSvr/sys/login.json");
        answer.getParentFile().mkdirs();
        com.google.gson.JsonObject login = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/data/YzmSvr/sys/login.json")), "UTF-8")).getAsJsonObject();
        // Three parameters are appended to the login answer's param list: the member-day type, the
        // weekly day set and the member pricing setting.
        com.google.gson.JsonArray params = login.getAsJsonObject("data").getAsJsonArray("param");
        params.add(com.google.gson.JsonParser.parseString("{\"code\":\"vipdaytype\",\"value\":\"1\"}"));
        // The day set is seven ones, so every weekday is a member day and the test holds on any
        // day it runs.
        params.add(com.google.gson.JsonParser.parseString("{\"code\":\"vipdayset\",\"value\":\"1111111\"}"));
        // With beyond-member pricing on, the beyond-member step applies the member-day price.
        params.add(com.google.gson.JsonParser.parseString("{\"code\":\"MemberDisByDiscount\",\"value\":\"1\"}"));
        java.nio.file.Files.write(answer.toPath(), login.toString().getBytes("UTF-8"));
        restartBackendOn(data);
        // The main screen is added to opened so tearDown unregisters it.
        opened.add(loginToMain(backend));

        com.jalrevo.entity.MemberTypeBean type = memberDayType();
        type.setVipdaypointratio(2);
        // A member-day discount of 80 on a sell price of 10 gives 8.0.
        assertEquals(8.0, memberDayUnitPrice(discountedProduct(), type), 0.001);
        // A product outside member discounts still earns the member day's points ratio.
        com.jalrevo.entity.ProductBean plain = new com.jalrevo.entity.ProductBean();
        plain.setSellprice(10);
        // The call is made for its effect on the product bean: it sets the points, whatever price
        // it returns.
        memberDayUnitPrice(plain, type);
        // The points ratio of 2 set on the type is what the plain product earns.
        assertEquals(2.0, plain.getPointDouble(), 0.001);
    }

    /** Member day without beyond-member pricing: the member's line takes the member-day discount. */
    @Test
    public void aMemberDayDiscountPricesTheLineWithoutBeyondMemberPricing() {
        // This test stores the member-day settings directly, where the test above has them come in
        // through the login answer.
        SharedPreferencesUtils.put("VipDayType", "1");
        SharedPreferencesUtils.put("VipDaySet", "1111111");
        assertEquals(8.0, memberDayUnitPrice(discountedProduct(), memberDayType()), 0.001);
    }

    /** A product of sell price 10 that takes member discounts. */
    private static com.jalrevo.entity.ProductBean discountedProduct() {
        com.jalrevo.entity.ProductBean product = new com.jalrevo.entity.ProductBean();
        product.setSellprice(10);
        product.setDscflag(1);
        return product;
    }

    /** Member type 01, with 80% off on a member day. */
    private static com.jalrevo.entity.MemberTypeBean memberDayType() {
        com.jalrevo.entity.MemberTypeBean type = new com.jalrevo.entity.MemberTypeBean();
        type.setTypeid("01");
        type.setVipdaydiscount(80);
        return type;
    }

    /** The product's unit price for an active member of the given type, as the checkout prices a line. */
    private static double memberDayUnitPrice(com.jalrevo.entity.ProductBean product, com.jalrevo.entity.MemberTypeBean type) {
        // A member status of 1 and a card status of 1 mark an active member, whose type id ties
        // the member to the single type given.
        com.jalrevo.module.MemberDataBean member = new com.jalrevo.module.MemberDataBean();
        member.setStatus(1);
        member.setCardstatus(1);
        member.setTypeid(type.getTypeid());
        // No promotions are passed. The last argument is 0, as in the other price tests.
        return com.jalrevo.retail.util.PriceUtils.getUnitPrice(product, null, null, member,
                new java.util.ArrayList<>(), true, java.util.Collections.singletonList(type), 0);
    }

    /** Points earned: with no rule of its own, a product earns by its deepest category's rule. */
    @Test
    public void aProductEarnsPointsByItsDeepestCategoryRule() {
        com.jalrevo.entity.ProductBean product = new com.jalrevo.entity.ProductBean();
        product.setTypeid("0102");
        // With pointflag set, the product earns points. It has no rule of its own, so its category
        // rules decide.
        product.setPointflag(1);
        product.setFinalPrice(25);
        product.setQty(1);
        com.jalrevo.module.MemberDataBean member = new com.jalrevo.module.MemberDataBean();
        member.setTypeid("01");
        com.jalrevo.entity.MemberTypeBean type = new com.jalrevo.entity.MemberTypeBean();
        type.setTypeid("01");
        type.setPointflag(1);
        // Level 1 earns 1 point and level 2 earns 2 points for every 10 yuan.
        List<com.jalrevo.entity.ProductTypeBean> categories = java.util.Arrays.asList(
                pointRule("01", 1, 1), pointRule("0102", 2, 2));
        // The deepest matching category is 0102, at level 2. Its rule gives 25 / 10 × 2 = 5.0
        // points. The level 1 rule alone would give 2.5.
        assertEquals(5.0, com.jalrevo.retail.util.GetProductPointUtils.getPoint(member,
                java.util.Collections.singletonList(type), product, categories), 0.001);
    }

    /** A promotion for several stores holds at each of them, not only at the store stored first. */
    @Test
    public void aPromotionForSeveralStoresHoldsAtTheSecondOfThem() {
        // The current store is 2, the second of the two stores listed for the promotion.
        com.jalrevo.util.SharedPreferencesUtil.putString("STOREID", "2");
        for (int sid : new int[]{1, 2}) {
            com.jalrevo.module.PromotionStoreBean store = new com.jalrevo.module.PromotionStoreBean();
            store.setSbillid("CX0001");
            store.setSid(sid);
            // Two store rows are saved for the same promotion bill, one for store 1 and one for
            // store 2.
            store.save();
        }
        com.jalrevo.entity.PromotionBean promotion = new com.jalrevo.entity.PromotionBean();
        promotion.setBillid("CX0001");
        promotion.setStatus(1);
        promotion.setSingflag(1);
        // The dates span wide years and the times cover the whole day, so only the store match can
        // decide the result.
        promotion.setStartdate("2000-01-01 00:00:00");
        promotion.setStarttime("00:00:00");
        promotion.setEnddate("2099-12-31 00:00:00");
        promotion.setEndtime("23:59:59");
        com.jalrevo.entity.ProductBean product = new com.jalrevo.entity.ProductBean();
        product.setPromotionflag(1);
        assertTrue(com.jalrevo.retail.util.CheckPromotionUtil.checkProductInPromotionStatus(org.robolectric.RuntimeEnvironment.getApplication(),
                java.util.Collections.singletonList(new com.jalrevo.entity.PromotionDetailBean()), promotion, product));
        // The older pay screens' copy of the check (com.jalrevo.util) takes the same rows.
        com.jalrevo.module.PromotionBean bill = new com.jalrevo.module.PromotionBean();
        bill.setBillid("CX0001");
        bill.setStatus(1);
        bill.setSingflag(1);
        bill.setStartdate("2000-01-01 00:00:00");
        bill.setStarttime("00:00:00");
        bill.setEnddate("2099-12-31 00:00:00");
        bill.setEndtime("23:59:59");
        com.jalrevo.module.ProductResultBean line = new com.jalrevo.module.ProductResultBean();
        line.setPromotionflag(1);
        assertTrue(com.jalrevo.util.CheckPromotionUtil.checkProductInPromotionStatus(org.robolectric.RuntimeEnvironment.getApplication(),
                java.util.Collections.singletonList(new com.jalrevo.module.PromotionDetailBean()), bill, line));
    }

    /**
     * Builds a category rule: it earns point points for every 10 yuan (pointbase) of the line's
     * amount.
     */
    private static com.jalrevo.entity.ProductTypeBean pointRule(String typeid, int level, double point) {
        com.jalrevo.entity.ProductTypeBean category = new com.jalrevo.entity.ProductTypeBean();
        category.setTypeid(typeid);
        category.setLevel(level);
        category.setPointflag(1);
        category.setPointtype(1);
        category.setPointbase(10);
        category.setPoint(point);
        return category;
    }

    /** Refund by product: the refund is computed, sent as return lines and printed. */
    @Test
    public void aReturnByProductIsRefundedSentAndPrinted() {
        NewRetailReturnActivity back = openReturn();
        scan(back, "6901234567892");
        RecyclerView rows = back.findViewById(R.id.productRecyclerView);
        waitUntil("the line", () -> rows.getAdapter().getItemCount() == 2);
        // Going on from the return cart opens the return settlement.
        click(back, R.id.jumpTextView);
        NewRetailReturnSettleActivity settle = launch(NewRetailReturnSettleActivity.class, waitForStart(NewRetailReturnSettleActivity.class));
        assertEquals("待退金额：\t2.0", text(settle, R.id.collectTotalTextView));
        click(settle, R.id.iv_cash);
        // Confirming the cash dialog without typing refunds the whole 2.0 due.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
        waitUntil("the sale flow", () -> backend.calls("YzmSvr/sale/androidSaleFlow").size() == 1);
        com.google.gson.JsonObject sale = sentFlow(0);
        com.google.gson.JsonObject master = sale.getAsJsonArray("t_sale_master").get(0).getAsJsonObject();
        // A return is sent with billflag 1. The amount, the payment, the line quantity, the line
        // amount and the pay way amount are all negative.
        assertEquals(1, master.get("billflag").getAsInt());
        assertEquals(-2.0, master.get("amt").getAsDouble(), 0.001);
        assertEquals(-2.0, master.get("payment").getAsDouble(), 0.001);
        com.google.gson.JsonObject line = sale.getAsJsonArray("t_sale_detail").get(0).getAsJsonObject();
        assertEquals(-1.0, line.get("qty").getAsDouble(), 0.001);
        assertEquals(-2.0, line.get("rramt").getAsDouble(), 0.001);
        assertEquals(-2.0, sale.getAsJsonArray("t_sale_payway").get(0).getAsJsonObject().get("payamt").getAsDouble(), 0.001);
        PayFlowBean bill = bills().get(0);
        // The local bill is marked with sale flag 2 and keeps the negative amount.
        assertEquals("2", bill.getSaleFlag());
        assertEquals(-2.0, bill.getAmt(), 0.001);
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("矿泉水"));
    }

    /** Refund by bill: a bill sold and uploaded earlier is returned whole from its detail screen. */
    @Test
    public void aBillSoldEarlierIsReturnedWhole() throws Exception {
        NewRetailPayActivity cart = openCart();
        // The stand-in accepts every uploaded sale, the earlier tests' too: only this one is to be returned.
        PayFlowDaoHelper.deleteAll();
        // One line is sold for cash and uploaded, and this sale is returned below.
        scanOneLine(cart, "6901234567892");
        NewRetailSettlementActivity settle = toSettlement(cart);
        click(settle, R.id.iv_cash);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
        // The wait is on the same query the return screens use, so it ends once the sale is listed
        // as refundable.
        waitUntil("the sale to be accepted", () -> PayFlowDaoHelper.queryClerkListCanRefund("0", "1", "1").size() == 1);
        PayFlowBean sold = bills().get(0);
        // The sale's ticket is drained, so the wait below catches the return ticket.
        AidlUtil.takePrinted();

        RecyclerView list = openReturnByBill();
        // Only this test's sale is offered, because the bills were deleted first.
        assertEquals(1, list.getAdapter().getItemCount());
        returnFirstBillFromItsDetail(list);
        waitUntil("the return flow", () -> backend.calls("YzmSvr/sale/androidSaleFlow").size() == 2);
        com.google.gson.JsonObject sale = sentFlow(1);
        com.google.gson.JsonObject master = sale.getAsJsonArray("t_sale_master").get(0).getAsJsonObject();
        assertEquals(1, master.get("billflag").getAsInt());
        // The return names the sold bill's sale id as returnbillno.
        assertEquals(sold.getSaleId(), master.get("returnbillno").getAsString());
        assertEquals(-2.0, master.get("amt").getAsDouble(), 0.001);
        assertEquals(-1.0, sale.getAsJsonArray("t_sale_detail").get(0).getAsJsonObject().get("qty").getAsDouble(), 0.001);
        assertEquals(-2.0, sale.getAsJsonArray("t_sale_payway").get(0).getAsJsonObject().get("payamt").getAsDouble(), 0.001);
        waitUntil("the return ticket", () -> AidlUtil.takePrinted().contains("矿泉水"));
        // Once the sale is returned, its can-return flag is 2.
        assertEquals("2", PayFlowDaoHelper.queryClerkListBySaleid(sold.getSaleId()).get(0).getCanReturnFlag());
        assertEquals(-2.0, bills().get(0).getAmt(), 0.001);
        assertEquals("2", bills().get(0).getSaleFlag());
    }

    /** Refund by bill: the bill whose refund is tapped is the one returned, and the next bill refunded after it too. */
    @Test
    public void eachBillWhoseRefundIsTappedIsTheOneReturned() {
        NewRetailPayActivity cart = openCart();
        PayFlowDaoHelper.deleteAll();
        // The two sales use two different products, so the two bills can be told apart.
        String[] codes = {"6901234567892", "6901234567809"};
        for (int n = 0; n < 2; n++) {
            scanOneLine(cart, codes[n]);
            click(toSettlement(cart), R.id.iv_cash);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
            int sold = n + 1;
            // sold is final for the lambda. Each wait needs the newest sale listed as refundable.
            waitUntil("the sale to be accepted", () -> PayFlowDaoHelper.queryClerkListCanRefund("0", "1", "1").size() == sold);
        }
        RecyclerView list = openReturnByBill();
        // The rows are copied in their shown order before any return changes the list.
        List<PayFlowBean> shown = new java.util.ArrayList<>(((NewRefundOfBillAdapter) list.getAdapter()).getData());
        assertEquals(2, shown.size());
        for (int i = 0; i < 2; i++) {
            // Row 0 is tapped each time. After the first return, the list's first row is the
            // second bill shown, which is what shown.get(i) expects.
            tap(row(list, 0).findViewById(R.id.bt_refund));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
            // Two sale flows were already sent, so return i is flow 2 + i, and the count to wait
            // for is 3 + i.
            int flows = 3 + i;
            waitUntil("the return flow", () -> backend.calls("YzmSvr/sale/androidSaleFlow").size() == flows);
            assertEquals(shown.get(i).getSaleId(), sentFlow(2 + i).getAsJsonArray("t_sale_master").get(0).getAsJsonObject().get("returnbillno").getAsString());
        }
    }

    /** Refund by bill, LeShua: a bill of 0.29 is refunded 29 cents, not a cent less. */
    @Test
    public void aLeShuaRefundByBillSendsTheBillsAmountInCents() throws Exception {
        server.LeShuaGateway gateway = server.LeShuaGateway.leShua();
        gateway.start();
        // payAll makes the gateway report every order as paid, so the sale settles without a
        // separate step.
        gateway.payAll();
        try {
            NewRetailPayActivity cart = openCart();
            PayFlowDaoHelper.deleteAll();
            com.jalrevo.util.SharedPreferencesUtil.putString("paytype", "2");
            SharedPreferencesUtils.put("scan_devices_type_new", "iScan激光扫码");
            RecyclerView rows = scanOneLine(cart, "6901234567892");
            // The line's price is changed to 0.29 before settling, so the bill to refund is 0.29.
            changeFirstLinePrice(rows, "0.29");
            payByCodeUntilAccepted(toSettlement(cart), R.id.et_payCode);

            RecyclerView list = openReturnByBill();
            tap(row(list, 0).findViewById(R.id.bt_refund));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
            waitUntil("the refund", () -> gateway.calls().stream().anyMatch(c -> "refund".equals(c.fields.get("service"))));
            // The refund amount is sent in cents, as 29.0.
            assertEquals("29.0", gateway.calls().stream().filter(c -> "refund".equals(c.fields.get("service"))).findFirst().get().fields.get("refund_amount"));
        } finally {
            gateway.shutdown();
        }
    }

    /** A cash amount of a lone decimal point is refused with a message, and the bill stays open. */
    @Test
    public void aLoneDecimalPointAsTheCashAmountIsRefused() {
        NewRetailPayActivity cart = openCart();
        // The main screen's base-data download ends with its own toast; let it come first.
        waitUntil("the base tables", () -> "获取数据成功".equals(lastToast()));
        scanOneLine(cart, "6901234567892");
        click(toSettlement(cart), R.id.iv_cash);
        Dialog cash = ShadowDialog.getLatestDialog();
        ((EditText) cash.findViewById(R.id.inputEditText)).setText(".");
        tap(cash.findViewById(R.id.sureButton));
        assertEquals("请输入正确的支付金额", lastToast());
        assertTrue(cash.isShowing());
        assertTrue(backend.calls("YzmSvr/sale/androidSaleFlow").isEmpty());
    }

    /** Points to cash: an amount of a lone decimal point is refused, and the bill stays open. */
    @Test
    public void aLoneDecimalPointAsThePointsAmountIsRefused() throws Exception {
        // The member's type pays 1 yuan for 10 points, and the store has the points pay way.
        java.io.File data = java.nio.file.Files.createTempDirectory("points").toFile();
        // The first member type gets 1 yuan for every 10 points, with no limit set on using
        // points.
        table(data, "t_vip_type", rows -> {
            com.google.gson.JsonObject type = rows.get(0).getAsJsonObject();
            type.addProperty("usepointflag", 1);
            type.addProperty("usepoints", 10);
            type.addProperty("usepointtomoney", 1);
            type.addProperty("usepointlimittype", "0");
            type.addProperty("usepointlimitamt", "0");
            type.addProperty("usepointlimitset", "0");
        });
        // A points pay way with pay id 12 is added to the store's pay ways.
        table(data, "t_bi_payway", rows -> rows.add(com.google.gson.JsonParser.parseString(
                "{\"id\":12,\"payid\":\"12\",\"code\":\"12\",\"name\":\"积分抵现\",\"paytype\":1,\"rate\":1,\"status\":1}")));
        restartBackendOn(data);
        NewRetailPayActivity cart = openCart();
        // The pay way table is loaded after login, so the wait is for id 12 to appear before
        // settling.
        waitUntil("the points pay way", () -> com.jalrevo.retail.util.InitNeedDbListUtils.getPayWayList().stream()
                .anyMatch(way -> "12".equals(way.getPayid())));
        scanOneLine(cart, "6901234567892");
        pickMember(cart);
        click(cart, R.id.jumpTextView);
        // The stored value offer is declined, so the settlement screen opens.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel));
        NewRetailSettlementActivity settle = launch(NewRetailSettlementActivity.class, waitForStart(NewRetailSettlementActivity.class));
        // The short idle lets the settlement finish its posted setup before the pay way popup is
        // opened.
        idleFor(10);
        click(settle, R.id.iv_other_way);
        // The other pay ways are listed in a popup window, which is looked up through the
        // application shadow.
        RecyclerView ways = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_pay_way);
        // The last row is taken as the points pay way added above.
        tap(row(ways, ways.getAdapter().getItemCount() - 1));
        Dialog points = ShadowDialog.getLatestDialog();
        ((EditText) points.findViewById(R.id.et_amt)).setText(".");
        tap(points.findViewById(R.id.bt_sure));
        // The points dialog refuses the lone decimal point with its own toast and stays open.
        assertEquals("还未填金额", lastToast());
        assertTrue(points.isShowing());
    }

    /** Refund by bill, ShouQianBa: a bill of 0.29 is refunded 29 cents, the amount rounded to the cent, not cut. */
    @Test
    public void aGatewayRefundSendsTheBillsAmountInWholeCents() throws Exception {
        server.UpayGateway gateway = server.UpayGateway.shouQianBa();
        gateway.start();
        gateway.payAll();
        try {
            NewRetailPayActivity cart = openCart();
            PayFlowDaoHelper.deleteAll();
            SharedPreferencesUtils.put("scan_devices_type_new", "iScan激光扫码");
            RecyclerView rows = scanOneLine(cart, "6901234567892");
            // The line's price is changed to 0.29, so the bill to refund is 0.29.
            changeFirstLinePrice(rows, "0.29");
            payByCodeUntilAccepted(toSettlement(cart), R.id.et_pay_code);

            returnFirstBillFromItsDetail(openReturnByBill());
            waitUntil("the refund", () -> gateway.calls().stream().anyMatch(c -> c.path.endsWith("/refund")));
            String refund = gateway.calls().stream().filter(c -> c.path.endsWith("/refund")).findFirst().get().body;
            // The refund body carries 29 as whole cents, with no decimal part.
            assertEquals("29", com.google.gson.JsonParser.parseString(refund).getAsJsonObject().get("refund_amount").getAsString());
        } finally {
            gateway.shutdown();
        }
    }

    /** Refund by bill on the older screen: a bill paid in cash and by bank card is returned as one refund bill. */
    @Test
    public void aBillPaidTwoWaysIsReturnedAsOneRefundBill() {
        opened.add(loginToMain(backend));
        // This setting is stored before the older by-bill screen opens, and the screen reads it.
        SharedPreferencesUtils.put("cash_return_by_bill", "1");
        com.jalrevo.module.SaleMasterBean sale = new com.jalrevo.module.SaleMasterBean();
        sale.setSaleid("SALE-TWO-WAYS");
        // The sale is saved straight into the local tables under the logged-in user, so the older
        // screen lists it.
        sale.setBillno("00010012401020009");
        sale.setUserid(com.jalrevo.util.SharedPreferencesUtil.getString("USERID", ""));
        sale.setCreatetime("2024-01-02 10:00:00");
        sale.setAmt(10);
        sale.setPayment(10);
        sale.save();
        // Two pay way rows of 5 each make up the bill of 10.
        for (String way : new String[]{"现金", "银联卡"}) {
            com.jalrevo.module.SalePaywayBean pay = new com.jalrevo.module.SalePaywayBean();
            pay.setSaleid("SALE-TWO-WAYS");
            pay.setPayname(way);
            pay.setPayamt(5);
            pay.setRramt(5);
            pay.save();
        }
        com.jalrevo.view.activity.RefundOfBillActivity byBill = launch(com.jalrevo.view.activity.RefundOfBillActivity.class);
        opened.add(byBill);
        tap(row(byBill.findViewById(R.id.documentRecyclerView), 0).findViewById(R.id.bt_refund));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
        // Exactly one refund bill points back to the sale's bill number, even though the sale was
        // paid two ways.
        assertEquals(1, org.litepal.LitePal.where("returnbillno = ?", sale.getBillno()).find(com.jalrevo.module.SaleMasterBean.class).size());
    }

    /** Refund by bill, BoYou: a refund that the gateway refuses sends no return to the server. */
    @Test
    public void aBoYouRefundTheGatewayRefusesSendsNoReturn() throws Exception {
        server.LeShuaGateway paying = server.LeShuaGateway.boYou();
        paying.start();
        // The first gateway reports the sale paid, so it is uploaded and listed as refundable.
        paying.payAll();
        try {
            NewRetailPayActivity cart = openCart();
            PayFlowDaoHelper.deleteAll();
            com.jalrevo.util.SharedPreferencesUtil.putString("paytype", "4");
            SharedPreferencesUtils.put("scan_devices_type_new", "iScan激光扫码");
            scanOneLine(cart, "6901234567892");
            payByCodeUntilAccepted(toSettlement(cart), R.id.et_payCode);
        } finally {
            paying.shutdown();
        }
        // A gateway that knows no paid order refuses the refund.
        server.LeShuaGateway refusing = server.LeShuaGateway.boYou();
        // A new gateway that has not been told to pay anything answers the refund.
        refusing.start();
        try {
            RecyclerView list = openReturnByBill();
            tap(row(list, 0).findViewById(R.id.bt_refund));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
            // The wait ends only when the refusing gateway has been called and its failure toast
            // is shown.
            waitUntil("the refusal", () -> refusing.calls().size() > 0 && "退货失败".equals(lastToast()));
            // The long idle gives a wrongly sent return time to arrive. One flow, the sale alone,
            // shows that none was sent.
            idleFor(1000);
            assertEquals(1, backend.calls("YzmSvr/sale/androidSaleFlow").size());
        } finally {
            refusing.shutdown();
        }
    }

    /** Two members pay one bill by card, the first with less than is due: each card is charged its own part. */
    @Test
    public void twoMembersPayingOneBillByCardAreEachChargedTheirOwnPart() throws Exception {
        java.io.File data = java.nio.file.Files.createTempDirectory("backend-data").toFile();
        java.io.File query = new java.io.File(data, "YzmSvr/vip/queryOneVip.json");
        com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                new java.io.File(BackendServer.DEFAULT_DATA, "YzmSvr/vip/queryOneVip.json").toPath()), "UTF-8")).getAsJsonObject();
        com.google.gson.JsonObject first = answer.getAsJsonArray("data").get(0).getAsJsonObject();
        // deepCopy keeps the second member separate, so changing the first member's card amount
        // does not touch it.
        com.google.gson.JsonObject second = first.deepCopy();
        first.addProperty("nowmoney", 0.5);
        second.addProperty("vipid", "2");
        second.addProperty("vipno", "8800002");
        answer.getAsJsonArray("data").add(second);
        // The card dialog's search finds two members: the first holds 0.5 on the card, the second 500.
        query.getParentFile().mkdirs();
        java.nio.file.Files.write(query.toPath(), answer.toString().getBytes("UTF-8"));
        restartBackendOn(data);
        NewRetailPayActivity cart = openCart();
        scanOneLine(cart, "6901234567892");
        NewRetailSettlementActivity settle = toSettlement(cart);
        int before = bills().size();
        // The first search row is the member holding 0.5.
        payByCardOfFoundMember(settle, 0);
        // The first card holds 0.5 of the 2.00 due: the cashier goes on with what it holds.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        // The second member's card pays the remaining 2.00 - 0.5 = 1.5.
        payByCardOfFoundMember(settle, 1);
        waitUntil("the local bill", () -> bills().size() == before + 1);
        List<BackendServer.Call> charges = backend.calls("YzmSvr/vip/pay");
        assertEquals(2, charges.size());
        assertEquals("1", charges.get(0).fields.get("vipid"));
        assertEquals("0.5", charges.get(0).fields.get("payamt"));
        assertEquals("2", charges.get(1).fields.get("vipid"));
        // Each charge names its own member id and its own part.
        assertEquals("1.5", charges.get(1).fields.get("payamt"));
    }

    /** Opens the card dialog, finds the members by number and pays with the card of the one at the row given. */
    private static void payByCardOfFoundMember(NewRetailSettlementActivity settle, int row) {
        // The card dialog's search for 88 matches both members, so the member list opens for a
        // pick.
        click(settle, R.id.iv_vip_card);
        Dialog card = ShadowDialog.getLatestDialog();
        ((EditText) card.findViewById(R.id.inputEditText)).setText("88");
        tap(card.findViewById(R.id.queryButton));
        Intent started = waitForStart(com.jalrevo.retail.acivity.NewSelectMemberActivity.class);
        com.jalrevo.retail.acivity.NewSelectMemberActivity select = launch(com.jalrevo.retail.acivity.NewSelectMemberActivity.class, started);
        tap(row(select.findViewById(R.id.rv_select_member), row));
        // The member pick is handed back to the settlement by hand, since Robolectric does not
        // deliver it.
        shadowOf(settle).receiveResult(started, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idleFor(10);
        // The dialog confirmed here is the card pay dialog that follows the pick.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
    }

    /** The older checkout: an amount-entry product is charged the amount typed, not nothing. */
    @Test
    public void anAmountEntryProductInTheOlderCheckoutIsChargedTheAmountTyped() throws Exception {
        java.io.File data = java.nio.file.Files.createTempDirectory("backend-data").toFile();
        java.io.File list = new java.io.File(data, "prod-api/ZmSvr/product/getProductByBarcodeList.json");
        list.getParentFile().mkdirs();
        // The barcode list answers with one product of price type 7, an amount-entry product with
        // a sell price of 5.0.
        java.nio.file.Files.write(list.toPath(), ("{\"retcode\":0,\"retmsg\":\"\",\"data\":{\"list\":[{\"productid\":\"P0009\",\"barcode\":\"00123\","
                + "\"name\":\"散装米\",\"typeid\":\"01\",\"unit\":\"kg\",\"sellprice\":5.0,\"status\":1,\"itemstatus\":0,\"pricetype\":7}]}}").getBytes("UTF-8"));
        restartBackendOn(data);
        opened.add(loginToMain(backend));
        Intent sale = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RetailPayActivity.class);
        // Type 1 in the extras opens the older pay screen as a sale.
        RetailPayActivity cart = launch(RetailPayActivity.class, sale.putExtra("type", 1));
        opened.add(cart);
        scan(cart, "00123");
        // The amount dialog is recognised by its price field, and it opens some time after the
        // scan.
        waitUntil("the amount dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_price) != null);
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.et_price)).setText("15");
        tap(amount.findViewById(R.id.bt_sure));
        // The total is the 15 typed, not the sell price and not zero.
        assertEquals("合计:￥15.0", text(cart, R.id.totalTextView));
    }

    /** Refund by bill, older screen: a bill already returned is not offered again once the list is filtered. */
    @Test
    public void aReturnedBillIsNotOfferedAgainInTheFilteredBillList() {
        opened.add(loginToMain(backend));
        for (String billno : new String[]{"00010012401020010", "00010012401020011"}) {
            com.jalrevo.module.SaleMasterBean sale = new com.jalrevo.module.SaleMasterBean();
            sale.setSaleid("SALE-" + billno);
            sale.setBillno(billno);
            sale.setUserid(com.jalrevo.util.SharedPreferencesUtil.getString("USERID", ""));
            sale.setCreatetime("2024-01-02 10:00:00");
            // Of the two sales, the one whose number ends in 11 is saved as already refunded.
            sale.setRefund(billno.endsWith("11"));
            sale.save();
        }
        RefundOfBillActivity byBill = launch(RefundOfBillActivity.class);
        opened.add(byBill);
        click(byBill, R.id.tv_right);
        Intent filter = waitForStart(ScreenRetailDocActivity.class);
        // The filter's result is built by hand with the keys the older screen reads. It covers the
        // whole day of both bills and gives no bill number.
        Intent picked = new Intent().putExtra("startDate", "2024-01-02").putExtra("startTime", "00:00")
                .putExtra("endDate", "2024-01-02").putExtra("endTime", "23:59").putExtra("billno", "");
        shadowOf(byBill).receiveResult(filter, android.app.Activity.RESULT_OK, picked);
        // After filtering, only the bill not yet refunded is listed.
        assertEquals(1, ((RecyclerView) byBill.findViewById(R.id.documentRecyclerView)).getAdapter().getItemCount());
    }

    /** Retail documents, older screen: a search on the all tab leaves the checkout-bill tab its checkout bills. */
    @Test
    public void aSearchOnTheAllTabLeavesTheCheckoutTabItsOwnBills() {
        opened.add(loginToMain(backend));
        for (int flag = 0; flag < 2; flag++) {
            com.jalrevo.module.SaleMasterBean bill = new com.jalrevo.module.SaleMasterBean();
            bill.setSaleid("SALE-" + flag);
            bill.setBillno("0001001240102003" + flag);
            // The loop saves one bill with billflag 0 and one with billflag 1.
            bill.setBillflag(flag);
            bill.setUserid(com.jalrevo.util.SharedPreferencesUtil.getString("USERID", ""));
            bill.setCreatetime("2024-01-02 10:00:00");
            bill.save();
        }
        com.jalrevo.view.activity.RetailDocuments_sActivity docs = launch(com.jalrevo.view.activity.RetailDocuments_sActivity.class);
        opened.add(docs);
        // The search text is a prefix both bill numbers share, so the all tab finds both.
        type(docs, R.id.et_search, "000100124010200");
        click(docs, R.id.iv_search);
        // Page 1 is the checkout bill tab, and it still lists only its own one bill after the
        // search.
        assertEquals(1, ((com.jalrevo.view.fragment.RetailDocumentFragment) docs.getFragments().get(1).getFragment()).presenter.getAdapter().getItemCount());
    }

    /**
     * A further page of search results is announced as that many rows inserted after the shown ones,
     * in the older checkout's product search and in the older wholesale's.
     */
    @Test
    public void aFurtherPageOfSearchResultsIsAnnouncedAsRowsInsertedAfterTheShownOnes() {
        opened.add(loginToMain(backend));
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        SearchProduct_Retail_Activity retail = launch(SearchProduct_Retail_Activity.class, new Intent(app, SearchProduct_Retail_Activity.class)
                .putExtra(SearchProduct_Retail_Activity.JUMP_TYPE_FROM, SearchProduct_Retail_Activity.RETAIL_JUMP_TYPE));
        opened.add(retail);
        SearchProduct_Retail_Adapter retailResults = (SearchProduct_Retail_Adapter) ((RecyclerView) retail.findViewById(R.id.rvSearchProduct)).getAdapter();
        // Two results are shown first. The added page of one must then be reported as one row
        // inserted at position 2.
        retailResults.notifySearchProductDataChange(searchResults(2));
        assertEquals("inserted 2+1", announced(retailResults, () -> retailResults.addProductList(searchResults(1))));

        SearchProductActivity wholesale = launch(SearchProductActivity.class, new Intent(app, SearchProductActivity.class)
                .putExtra(SearchProductActivity.CLIENT_BEAN, new com.jalrevo.module.SelectClientResultBean()));
        opened.add(wholesale);
        SearchProductAdapter wholesaleResults = (SearchProductAdapter) ((RecyclerView) wholesale.findViewById(R.id.rv_search_product)).getAdapter();
        wholesaleResults.notifySearchProductDataChange(searchResults(2));
        assertEquals("inserted 2+1", announced(wholesaleResults, () -> wholesaleResults.addProductList(searchResults(1))));
    }

    /**
     * Builds count result rows, each named as the same product.
     */
    private static List<com.jalrevo.module.ProductResultBean> searchResults(int count) {
        List<com.jalrevo.module.ProductResultBean> found = new java.util.ArrayList<>();
        for (int i = 0; i < count; i++) {
            com.jalrevo.module.ProductResultBean product = new com.jalrevo.module.ProductResultBean();
            product.setName("矿泉水");
            found.add(product);
        }
        return found;
    }

    /** Writes into the data folder a table the stand-in sends at login: its default rows, changed by edit. */
    private static void table(java.io.File data, String table, java.util.function.Consumer<com.google.gson.JsonArray> edit) throws Exception {
        // The table answer sits under the login's table download path. It is read from the default
        // data and written to the same path inside the folder.
        String path = "YzmSvr/update/tabledown/" + table + ".json";
        com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/data/" + path)), "UTF-8")).getAsJsonObject();
        edit.accept(answer.getAsJsonArray("data"));
        java.io.File file = new java.io.File(data, path);
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), answer.toString().getBytes("UTF-8"));
    }

    /** Restarts the backend stand-in answering from the data folder first, with new HTTP clients. */
    private void restartBackendOn(java.io.File data) throws Exception {
        // The old server is shut down before a new one is started on the data folder.
        backend.shutdown();
        backend = startBackend(data);
        // current is updated too, so the static helpers reach the new server.
        current = backend;
    }

    /** Opens the first line's price change, types the price and confirms; returns the price dialog. */
    private static Dialog changeFirstLinePrice(RecyclerView rows, String price) {
        // The row is clicked first, which brings up its price change control.
        com.jalrevo.wholesale.Flow.clickRow(rows, 0);
        // The price change view is looked up in the first row's own item view.
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_change_price));
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.inputEditText)).setText(price);
        tap(change.findViewById(R.id.sureButton));
        return change;
    }

    /** Pays the settlement by WeChat with a code typed into the gateway dialog's field; waits for the sale to be accepted. */
    private static void payByCodeUntilAccepted(NewRetailSettlementActivity settle, int codeField) {
        // The code is typed into the given field, whose id differs from gateway to gateway.
        click(settle, R.id.iv_wechat);
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(codeField)).setText("134567890123456789");
        tap(code.findViewById(R.id.bt_sure));
        // The wait is for one refundable sale, so callers delete the stored bills before paying.
        waitUntil("the sale to be accepted", () -> PayFlowDaoHelper.queryClerkListCanRefund("0", "1", "1").size() == 1);
    }

    /** Opens the return by bill's first bill and returns it whole from its detail. */
    private static void returnFirstBillFromItsDetail(RecyclerView list) {
        com.jalrevo.wholesale.Flow.clickRow(list, 0);
        com.jalrevo.retail.acivity.NewRetailDetailActivity detail = launch(com.jalrevo.retail.acivity.NewRetailDetailActivity.class,
                waitForStart(com.jalrevo.retail.acivity.NewRetailDetailActivity.class));
        // Return on the detail screen returns the whole bill, after the confirm dialog.
        click(detail, R.id.returnButton);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sureButton));
    }

    /** From the main screen's return entry to the return by bill; returns its list of bills. */
    private static RecyclerView openReturnByBill() {
        // Index 0 of opened must be the main screen, so callers open the cart first.
        tap(((YunMainActivity) opened.get(0)).findViewById(R.id.ll_retail_back));
        NewRetailReturnActivity back = launch(NewRetailReturnActivity.class, waitForStart(NewRetailReturnActivity.class));
        opened.add(back);
        // The return cart's right-hand button leads to the return by bill.
        click(back, R.id.rightFunction1TextView);
        com.jalrevo.retail.acivity.NewRefundOfBillActivity byBill = launch(com.jalrevo.retail.acivity.NewRefundOfBillActivity.class,
                waitForStart(com.jalrevo.retail.acivity.NewRefundOfBillActivity.class));
        opened.add(byBill);
        return byBill.findViewById(R.id.documentRecyclerView);
    }

    static NewRetailReturnActivity openReturn() {
        YunMainActivity main = loginToMain(backend());
        opened.add(main);
        // The return cart opens only after the product table has the test barcode, so scans made
        // right away find it.
        waitUntil("the products", () -> ProductDaoHelper.queryFuzzyByCode("6901234567892").size() > 0);
        tap(main.findViewById(R.id.ll_retail_back));
        NewRetailReturnActivity back = launch(NewRetailReturnActivity.class, waitForStart(NewRetailReturnActivity.class));
        opened.add(back);
        return back;
    }

    /** The n-th sale flow the app sent, as the one bill in its data. */
    static com.google.gson.JsonObject sentFlow(int n) {
        // The flow is sent as a form field named data that holds a JSON array. Its first element
        // is the one bill.
        String flow = backend().calls("YzmSvr/sale/androidSaleFlow").get(n).fields.get("data");
        return com.google.gson.JsonParser.parseString(flow).getAsJsonArray().get(0).getAsJsonObject();
    }

    static NewRetailPayActivity openCart() {
        YunMainActivity main = loginToMain(backend());
        opened.add(main);
        // Scanning works only once the downloaded products are stored, so the wait checks for the
        // test barcode before the cart opens.
        waitUntil("the products", () -> ProductDaoHelper.queryFuzzyByCode("6901234567892").size() > 0);
        tap(main.findViewById(R.id.ll_retail_sale));
        NewRetailPayActivity cart = launch(NewRetailPayActivity.class, waitForStart(NewRetailPayActivity.class));
        opened.add(cart);
        return cart;
    }

    /**
     * current is static so that the static helpers can reach the server each test starts.
     */
    private static BackendServer current;
    /**
     * opened holds every screen a test opens. tearDown unregisters them from EventBus and clears
     * the list.
     */
    static final List<Object> opened = new java.util.ArrayList<>();

    static BackendServer backend() {
        return current;
    }

    static List<PayFlowBean> bills() {
        // No filter is set, so the query returns every stored bill. The tests take index 0 as the
        // newest.
        return PayFlowDaoHelper.queryClerkListByConditionV1(0, 0, "", "", "", "", "", "", "");
    }

    /** Scans the code into the cart and waits for its one line; returns the cart's list. */
    static RecyclerView scanOneLine(NewRetailPayActivity cart, String code) {
        scan(cart, code);
        RecyclerView rows = cart.findViewById(R.id.productRecyclerView);
        // With one line the count is 2, one more than the lines. Two lines give 3.
        waitUntil("the line", () -> rows.getAdapter().getItemCount() == 2);
        return rows;
    }

    /** Goes on from the cart to the settlement screen it opens. */
    static NewRetailSettlementActivity toSettlement(NewRetailPayActivity cart) {
        click(cart, R.id.jumpTextView);
        // The settlement screen is launched from the intent the cart started.
        return launch(NewRetailSettlementActivity.class, waitForStart(NewRetailSettlementActivity.class));
    }

    static void pickMember(NewRetailPayActivity cart) {
        click(cart, R.id.memberLinearLayout);
        Intent started = waitForStart(SelectMemberActivity.class);
        SelectMemberActivity select = launch(SelectMemberActivity.class, started);
        // Searching the member number finds exactly one member.
        type(select, R.id.et_search, "8800001");
        click(select, R.id.iv_search);
        // One member found goes straight back to the cart.
        waitUntil("the member", select::isFinishing);
        // The pick is handed back by hand, and the cart then shows the member's number and name.
        shadowOf(cart).receiveResult(started, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }
}
