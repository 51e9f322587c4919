package com.jalrevo.retail;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.db.PayFlowDaoHelper;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.retail.acivity.NewRetailPayActivity;
import com.jalrevo.retail.acivity.NewRetailSettlementActivity;
import com.jalrevo.retail.dialog.ChangeDialog;
import com.jalrevo.util.SharedPreferencesUtils;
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

/** J04 retail checkout, from the Business tab's retail entry to the printed ticket. */
@RunWith(AppTestRunner.class)
public class RetailCheckoutTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        current = backend;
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
        opened.clear();
    }

    @Test
    public void aMemberCashSaleWithChangeIsSavedSentAndPrinted() {
        SharedPreferencesUtils.put("MemberChangeSaveValue", "4");
        NewRetailPayActivity cart = openCart();
        scan(cart, "6901234567892");
        RecyclerView rows = cart.findViewById(R.id.productRecyclerView);
        waitUntil("the first line", () -> rows.getAdapter().getItemCount() == 2);
        scan(cart, "6901234567892");
        waitUntil("the second line", () -> rows.getAdapter().getItemCount() == 3);
        pickMember(cart);
        assertEquals("8800001 张会员", text(cart, R.id.memberNameTextView));

        click(cart, R.id.jumpTextView);
        // The member has stored value: the cashier declines to pay with the card.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        NewRetailSettlementActivity settle = launch(NewRetailSettlementActivity.class, waitForStart(NewRetailSettlementActivity.class));
        int before = bills().size();
        click(settle, R.id.iv_cash);
        Dialog cash = ShadowDialog.getLatestDialog();
        ((EditText) cash.findViewById(R.id.inputEditText)).setText("10");
        cash.findViewById(R.id.sureButton).performClick();
        Dialog change = ShadowDialog.getLatestDialog();
        assertTrue(change instanceof ChangeDialog);
        idleFor(10);
        change.findViewById(R.id.sureButton).performClick();
        assertFalse(change.isShowing());

        waitUntil("the local bill", () -> bills().size() == before + 1);
        PayFlowBean bill = bills().get(0);
        assertEquals("8800001", bill.getMemberCardNum());
        assertEquals("零钱存储,现金", bill.getPayName());
        waitUntil("the sale flow", () -> backend.calls("YzmSvr/sale/androidSaleFlow").size() == 1);
        String flow = backend.calls("YzmSvr/sale/androidSaleFlow").get(0).fields.get("data");
        com.google.gson.JsonObject sale = com.google.gson.JsonParser.parseString(flow).getAsJsonArray().get(0).getAsJsonObject();
        com.google.gson.JsonObject master = sale.getAsJsonArray("t_sale_master").get(0).getAsJsonObject();
        assertEquals(4.0, master.get("amt").getAsDouble(), 0.001);
        assertEquals(10.0, master.get("payment").getAsDouble(), 0.001);
        assertEquals(6.0, master.get("change").getAsDouble(), 0.001);
        assertEquals("8800001", master.get("vipno").getAsString());
        assertEquals(2, sale.getAsJsonArray("t_sale_detail").size());
        assertEquals(4.0, bill.getAmt(), 0.001);
        assertEquals(1, backend.calls("YzmSvr/vip/smallchange").size());
        String ticket = AidlUtil.takePrinted();
        assertTrue(ticket, ticket.contains("矿泉水"));
    }

    /** J05: a held bill leaves the cart empty and comes back into it. */
    @Test
    public void aHeldBillIsRecalledIntoTheCart() {
        NewRetailPayActivity cart = openCart();
        scan(cart, "6901234567892");
        RecyclerView rows = cart.findViewById(R.id.productRecyclerView);
        waitUntil("the line", () -> rows.getAdapter().getItemCount() == 2);
        assertTrue(com.jalrevo.db.HangBillsDaoHelper.queryAll().isEmpty());
        click(cart, R.id.rightFunction1TextView);
        waitUntil("the bill to be held", () -> com.jalrevo.db.HangBillsDaoHelper.queryAll().size() == 1);
        waitUntil("the cart to empty", () -> rows.getAdapter().getItemCount() <= 1);
        assertEquals("取单(1)", text(cart, R.id.rightFunction1TextView));
        idleFor(10);

        click(cart, R.id.rightFunction1TextView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("6901234567892", ((com.jalrevo.retail.adapter.NewRetailAdapter) rows.getAdapter()).getData(true).get(0).getBarcode());
        assertTrue(com.jalrevo.db.HangBillsDaoHelper.queryAll().isEmpty());
    }

    /** J07: the saved bill is listed in the retail documents, opens and prints again. */
    @Test
    public void aSavedBillIsListedOpenedAndReprinted() {
        NewRetailPayActivity cart = openCart();
        scan(cart, "6901234567892");
        RecyclerView rows = cart.findViewById(R.id.productRecyclerView);
        waitUntil("the line", () -> rows.getAdapter().getItemCount() == 2);
        click(cart, R.id.jumpTextView);
        NewRetailSettlementActivity settle = launch(NewRetailSettlementActivity.class, waitForStart(NewRetailSettlementActivity.class));
        int before = bills().size();
        click(settle, R.id.iv_cash);
        Dialog cash = ShadowDialog.getLatestDialog();
        ((EditText) cash.findViewById(R.id.inputEditText)).setText("2");
        cash.findViewById(R.id.sureButton).performClick();
        waitUntil("the local bill", () -> bills().size() == before + 1);
        AidlUtil.takePrinted();

        ((YunMainActivity) opened.get(0)).findViewById(R.id.ll_retail_bills).performClick();
        com.jalrevo.retail.acivity.NewRetailDocumentsActivity docs = launch(com.jalrevo.retail.acivity.NewRetailDocumentsActivity.class,
                waitForStart(com.jalrevo.retail.acivity.NewRetailDocumentsActivity.class));
        RecyclerView list = docs.findViewById(R.id.documentRecyclerView);
        waitUntil("the bill in the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == bills().size());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        com.jalrevo.retail.acivity.NewRetailDetailActivity detail = launch(com.jalrevo.retail.acivity.NewRetailDetailActivity.class,
                waitForStart(com.jalrevo.retail.acivity.NewRetailDetailActivity.class));
        assertEquals(bills().get(0).getSaleId(), text(detail, R.id.billnoTextView).replaceAll(".*?(\\d+)$", "$1"));
        click(detail, R.id.printButton);
        waitUntil("the reprint", () -> AidlUtil.takePrinted().contains("矿泉水"));
    }

    static NewRetailPayActivity openCart() {
        YunMainActivity main = loginToMain(backend());
        opened.add(main);
        waitUntil("the products", () -> ProductDaoHelper.queryFuzzyByCode("6901234567892").size() > 0);
        main.findViewById(R.id.ll_retail_sale).performClick();
        NewRetailPayActivity cart = launch(NewRetailPayActivity.class, waitForStart(NewRetailPayActivity.class));
        opened.add(cart);
        return cart;
    }

    private static BackendServer current;
    static final List<Object> opened = new java.util.ArrayList<>();

    static BackendServer backend() {
        return current;
    }

    static List<PayFlowBean> bills() {
        return PayFlowDaoHelper.queryClerkListByConditionV1(0, 0, "", "", "", "", "", "", "");
    }

    static void scan(NewRetailPayActivity cart, String code) {
        type(cart, R.id.et_scan, code);
        cart.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    static void pickMember(NewRetailPayActivity cart) {
        click(cart, R.id.memberLinearLayout);
        Intent started = waitForStart(SelectMemberActivity.class);
        SelectMemberActivity select = launch(SelectMemberActivity.class, started);
        type(select, R.id.et_search, "8800001");
        click(select, R.id.iv_search);
        // One member found goes straight back to the cart.
        waitUntil("the member", select::isFinishing);
        shadowOf(cart).receiveResult(started, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }
}
