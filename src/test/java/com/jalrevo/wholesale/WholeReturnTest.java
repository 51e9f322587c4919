package com.jalrevo.wholesale;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.obmscan.SerialPort;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.WholeSaleCheckSettlementActivity;
import com.jalrevo.view.activity.WholeSaleReturnBillsListActivity;
import com.jalrevo.view.activity.WholeSaleReturnByBillsActivity;
import com.jalrevo.view.activity.WholeSaleReturnByProductActivity;

import java.util.Map;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;

/** Wholesale return, by product and by the original bill. */
@RunWith(AppTestRunner.class)
public class WholeReturnTest {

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
    public void returnByProductIsSavedAsAReturnBill() throws Exception {
        WholeSaleReturnByProductActivity back = Flow.openBill(backend, R.id.ll_whole_back, WholeSaleReturnByProductActivity.class);
        Flow.pickInto(back, 0, 2.0, 1.0);
        Flow.save(back, R.id.rightFunction2TextView);
        waitUntil("the return", () -> !backend.calls("prod-api/ZmSvr/pf/sell/add").isEmpty());
        Map<String, String> bill = backend.calls("prod-api/ZmSvr/pf/sell/add").get(0).fields;
        assertEquals("2", bill.get("billtype"));
        assertEquals("1", bill.get("custid"));
        assertEquals(2 * 2.0 + 59.0, Math.abs(Double.parseDouble(bill.get("billamt"))), 0.001);
        JSONArray lines = new JSONArray(bill.get("orders"));
        assertEquals(2, lines.length());
        assertEquals("P0002", lines.getJSONObject(1).getString("productid"));
        assertEquals("01", lines.getJSONObject(1).getString("colorid"));
    }

    /** From login through the return screen and its list of the customer's bills to the return by the first bill, its lines shown. */
    private WholeSaleReturnByBillsActivity openReturnByFirstBill() {
        WholeSaleReturnByProductActivity back = Flow.openBill(backend, R.id.ll_whole_back, WholeSaleReturnByProductActivity.class);
        click(back, R.id.rightFunction1TextView);
        WholeSaleReturnBillsListActivity bills = launch(WholeSaleReturnBillsListActivity.class,
                waitForStart(WholeSaleReturnBillsListActivity.class));
        RecyclerView list = Flow.firstList(bills.getWindow().getDecorView());
        waitUntil("bills", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Flow.clickRow(list, 0);
        WholeSaleReturnByBillsActivity byBill = launch(WholeSaleReturnByBillsActivity.class,
                waitForStart(WholeSaleReturnByBillsActivity.class));
        // The stand-in records the request when it arrives, before the screen has the answer: wait for the lines shown.
        RecyclerView shown = byBill.findViewById(R.id.rv_apply_product);
        waitUntil("the bill's lines", () -> shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0);
        return byBill;
    }

    @Test
    public void returnByBillRefersToTheOriginalSale() throws Exception {
        WholeSaleReturnByBillsActivity byBill = openReturnByFirstBill();
        Flow.save(byBill, R.id.tv_check);
        waitUntil("the return", () -> !backend.calls("prod-api/ZmSvr/pf/sell/add").isEmpty());
        Map<String, String> bill = backend.calls("prod-api/ZmSvr/pf/sell/add").get(0).fields;
        assertEquals("2", bill.get("billtype"));
        assertEquals("PF202401010001", bill.get("refbillno"));
        assertEquals("PF0001", bill.get("refbillid"));
        JSONArray lines = new JSONArray(bill.get("orders"));
        assertEquals(2, lines.length());
        assertEquals("P0001", lines.getJSONObject(0).getString("productid"));
    }

    @Test
    public void aReturnPrintedOnAnInterfacePrinterGoesOnToSettlement() throws Exception {
        WholeSaleReturnByBillsActivity byBill = openReturnByFirstBill();
        // An interface printer whose ticket way is the default (no printer set up), printing at once.
        SharedPreferencesUtil.putString("PRITER_TYPE", "接口打印");
        SharedPreferencesUtils.put("PrintSettingsTipsWay_whole", "自动打印");
        Flow.save(byBill, R.id.tv_check);
        waitForStart(WholeSaleCheckSettlementActivity.class);
    }

    @Test
    public void aReturnOnTheBuiltInPrinterPrintsItsTicketThere() throws Exception {
        WholeSaleReturnByBillsActivity byBill = openReturnByFirstBill();
        // 接口打印 on the OBM terminal (ticket way 11), printing at once; its printer linked as 连接 does it.
        SharedPreferencesUtil.putString("PRITER_TYPE", "接口打印");
        SharedPreferencesUtil.putString("MACH_TYPE", "O_B_M");
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 11);
        SharedPreferencesUtils.put("PrintSettingsTipsWay_whole", "自动打印");
        SerialPort.takeWritten("/dev/ttyHSL1");
        OBMConnect.printLink();
        waitUntil("the printer's reset", () -> SerialPort.takeWritten("/dev/ttyHSL1").length > 0);
        Flow.save(byBill, R.id.tv_check);
        waitForStart(WholeSaleCheckSettlementActivity.class);
        byte[][] ticket = new byte[1][];
        waitUntil("the ticket", () -> (ticket[0] = SerialPort.takeWritten("/dev/ttyHSL1")).length > 0);
        String text = new String(ticket[0], "GB2312");
        assertTrue(text, text.contains("批发退货单") && text.contains("单号:PF202401010001"));
    }
}
