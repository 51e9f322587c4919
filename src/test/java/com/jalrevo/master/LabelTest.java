/*
 * Tests the label printing paths: products scanned into the label list, label schemes saved and
 * picked from the documents screen, and the pre-packaged price screen for goods sold by weight.
 * Each test starts its own BackendServer, either through startWith with a folder of data layered
 * over the default data or through startBackend, and tearDown shuts the server only if one was
 * started. Settings are written to SharedPreferencesUtils before the screen that reads them acts.
 * The printed output is then read back from the printer class that was used (InnerPrinterManager,
 * a Bluetooth socket's sink, or PortManager) and searched for product names, prices and barcodes.
 */
package com.jalrevo.master;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.activity.PrePackageModifyPriceActivity;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.retail.util.BarcodeScaleUtils;
import com.jalrevo.db.ColorSizeDaoHelper;
import com.jalrevo.db.ProductDaoHelper;
import com.jalrevo.entity.ColorSizeBean;
import com.jalrevo.module.SnitemsBean;
import com.jalrevo.retail.acivity.NewRetailColorSizeActivity;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.gprinter.DeviceConnFactoryManager;
import com.jalrevo.view.activity.BusinessDocumentsActivity;
import com.jalrevo.view.activity.LabelPrintActivity;
import com.jalrevo.view.activity.SchemeDetailActivity;
import com.jalrevo.view.activity.SerialNumProDetailsActivity2;
import com.jalrevo.view.fragment.LabelSchemeFragment;
import com.jalrevo.view.activity.YunMainActivity;
import com.sunmi.peripheral.printer.InnerPrinterManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

import server.BackendServer;

/** Label printing and pre-packaged price labels, from the Information tab. */
@RunWith(AppTestRunner.class)
public class LabelTest {

    /**
     * Assigned inside each test instead of in a setUp method, so it stays null when a test fails
     * before starting a server.
     */
    private BackendServer backend;

    /** Starts the backend stand-in with this test's data folder over the default data. */
    private void startWith(String data) throws java.io.IOException {
        // The path is relative to the working directory; the data folders used are one-product and
        // weighed-goods.
        backend = startBackend(new File("src/test/resources/master/" + data));
    }

    /** The scale code settings: what the code carries (barSelType), with amount, price and weight precisions 100/100/1000. */
    private static void scaleCodes(String barSelType) {
        // The tests pass 0 for codes carrying the weight, 3 for codes carrying the weight and the
        // unit price, and 1 in the weighed-goods print test.
        SharedPreferencesUtils.put("DigitalScaleBarSelType", barSelType);
        SharedPreferencesUtils.put("DigitalScaleAmountPrecision", "100");
        SharedPreferencesUtils.put("DigitalScalePricePrecision", "100");
        SharedPreferencesUtils.put("DigitalScaleWeightPrecision", "1000");
    }

    @After
    public void tearDown() throws Exception {
        // Guards against tests that never reached startWith or startBackend.
        if (backend != null) {
            backend.shutdown();
        }
    }

    @Test
    public void aScannedProductsLabelIsPrintedOnTheBuiltInPrinter() throws Exception {
        // The barcode lookup answers with the one product the scanned code names.
        startWith("one-product");
        YunMainActivity main = loginToMain(backend);
        CustomerSupplierTest.baseTablesLoaded();
        // Automatic printing on the device itself, with ticket way 0 selecting the built-in
        // printer that InnerPrinterManager captures.
        SharedPreferencesUtils.put("PrintSettingsTipsWay_label_set", "自动打印");
        SharedPreferencesUtils.put("PrintSettingsTipsWay_label", "本机打印");
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        tap(main.findViewById(R.id.rl_label_print));
        LabelPrintActivity labels = launch(LabelPrintActivity.class, waitForStart(LabelPrintActivity.class));
        click(labels, R.id.bt_print);
        // Printing with an empty list is refused before any scan has happened.
        assertEquals("请先选择商品", lastToast());

        click(labels, R.id.iv_scan);
        // The scanner's launch intent is taken and answered with request code 3 and a SCAN_RESULT
        // extra, the way the scan screen would return.
        Intent scan = nextStarted();
        shadowOf(labels).receiveResult(scan, 3, new Intent().putExtra("SCAN_RESULT", "6901234567892"));
        RecyclerView rows = labels.findViewById(R.id.rv_print_list);
        // The adapter can still be null before the lookup answers, so it is checked before its
        // count.
        waitUntil("the scanned product", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("6901234567892", backend.calls("prod-api/ZmSvr/product/getProductByBarcodeList").get(0).fields.get("barcode"));

        // Drains anything printed earlier, so that the next takePrinted returns only this label's
        // output.
        InnerPrinterManager.takePrinted();
        click(labels, R.id.bt_print);
        String printed = InnerPrinterManager.takePrinted();
        assertTrue(printed, printed.contains("矿泉水"));
        // The built-in printer shows the price with a currency sign and two decimals.
        assertTrue(printed, printed.contains("￥2.00"));
        assertTrue(printed, printed.contains("6901234567892"));
    }

    @Test
    public void aLabelOnTheBluetoothPrinterHasItsPriceOnALineOfItsOwn() throws Exception {
        startWith("one-product");
        YunMainActivity main = loginToMain(backend);
        CustomerSupplierTest.baseTablesLoaded();
        SharedPreferencesUtils.put("PrintSettingsTipsWay_label_set", "自动打印");
        SharedPreferencesUtils.put("PrintSettingsTipsWay_label", "本机打印");
        // A Bluetooth printer of the plain kind (ticket way 1), connected as the Bluetooth settings' 连接 does it.
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 1);
        // The address is saved in preferences and given to BtPrintUtilsV2, and the test pings and
        // then waits until the connection is reported, before the label screen opens.
        com.jalrevo.util.SharedPreferencesUtil.putString("BLUETOOTH_EQUIPMENT_ADDR", "00:11:22:33:44:55");
        com.jalrevo.util.BtPrintUtilsV2.getInstance().setAddress("00:11:22:33:44:55");
        com.jalrevo.util.BtPrintUtilsV2.getInstance().ping();
        waitUntil("the connection", () -> com.jalrevo.util.BtPrintUtilsV2.getInstance().getIsConnect());
        tap(main.findViewById(R.id.rl_label_print));
        LabelPrintActivity labels = launch(LabelPrintActivity.class, waitForStart(LabelPrintActivity.class));
        click(labels, R.id.iv_scan);
        shadowOf(labels).receiveResult(nextStarted(), 3, new Intent().putExtra("SCAN_RESULT", "6901234567892"));
        RecyclerView rows = labels.findViewById(R.id.rv_print_list);
        waitUntil("the scanned product", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // The shadow socket for the printer's address exposes, through its sink, the bytes that
        // the app writes to the printer; it is obtained before printing so that nothing is missed.
        java.io.InputStream paper = shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
                .createRfcommSocketToServiceRecord(java.util.UUID.randomUUID())).getOutputStreamSink();
        click(labels, R.id.bt_print);
        waitUntil("the label", () -> paper.available() > 0);
        // Whatever bytes are available are read once and decoded as GBK; the label is command text
        // split by CRLF and ending with a PRINT command.
        byte[] sent = new byte[paper.available()];
        String label = new String(sent, 0, paper.read(sent), "GBK");
        assertTrue(label, label.contains("矿泉水") && label.contains("\"6901234567892\"") && label.contains("\r\nPRINT "));
        // The origin/unit text (here only padding and the unit 瓶) and the price are each drawn at a place of their own.
        String originAt = null;
        String priceAt = null;
        // In each text command, the part before ,"TSS24 is its position; the unit text ends in 瓶
        // and the price text is 2.0, without the two decimals used by the built-in printer.
        for (String line : label.split("\r\n")) {
            if (line.endsWith("瓶\"")) originAt = line.substring(0, line.indexOf(",\"TSS24"));
            if (line.endsWith("\"2.0\"")) priceAt = line.substring(0, line.indexOf(",\"TSS24"));
        }
        assertNotNull(label, priceAt);
        assertNotEquals(label, originAt, priceAt);
    }

    @Test
    public void aLabelSchemeIsSavedAndItsProductsArePrintedAsLabels() throws Exception {
        backend = startBackend();
        YunMainActivity main = loginToMain(backend);
        CustomerSupplierTest.baseTablesLoaded();
        // The second code scanned below must be in the local product table before the scheme
        // screen opens.
        waitUntil("the products", () -> ProductDaoHelper.queryFuzzyByCode("6901234567809").size() > 0);
        SharedPreferencesUtils.put("PrintSettingsTipsWay_label_set", "自动打印");
        SharedPreferencesUtils.put("PrintSettingsTipsWay_label", "本机打印");
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 0);
        tap(main.findViewById(R.id.rl_label_print));
        LabelPrintActivity labels = launch(LabelPrintActivity.class, waitForStart(LabelPrintActivity.class));
        click(labels, R.id.rightFunction2TextView);
        BusinessDocumentsActivity docs = launch(BusinessDocumentsActivity.class, waitForStart(BusinessDocumentsActivity.class));
        View schemeTab = null;
        // The schemes tab is found as the LabelSchemeFragment among the documents screen's
        // fragments, and its view holds the scheme list.
        for (android.support.v4.app.Fragment fragment : docs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LabelSchemeFragment) {
                schemeTab = fragment.getView();
            }
        }
        RecyclerView schemes = schemeTab.findViewById(R.id.rv_business_documents);
        // The default data holds one scheme.
        waitUntil("the schemes", () -> schemes.getAdapter().getItemCount() == 1);

        // A new scheme of two scanned products.
        tap(schemeTab.findViewById(R.id.tv_add_scheme));
        SchemeDetailActivity scheme = launch(SchemeDetailActivity.class, waitForStart(SchemeDetailActivity.class));
        RecyclerView lines = scheme.findViewById(R.id.rv_product_list);
        for (String code : new String[] {"6901234567892", "6901234567809"}) {
            // The count is taken before each scan, so each wait checks that exactly that scan
            // added one line.
            int before = lines.getAdapter().getItemCount();
            scan(scheme, code);
            waitUntil("the scanned line", () -> lines.getAdapter().getItemCount() == before + 1);
        }
        // An emptied scheme name is refused with a toast before the named scheme is saved.
        type(scheme, R.id.et_sheme_name, "");
        click(scheme, R.id.tv_sure);
        assertEquals("方案名不能为空", lastToast());
        type(scheme, R.id.et_sheme_name, "饮品");
        click(scheme, R.id.tv_sure);
        waitUntil("the saved scheme", () -> backend.calls("prod-api/ZmSvr/labelprintscheme/add").size() == 1);
        java.util.Map<String, String> sent = backend.calls("prod-api/ZmSvr/labelprintscheme/add").get(0).fields;
        assertEquals("饮品", sent.get("groupname"));
        // orders is sent as a JSON array string with one entry per scanned line: P0001 and P0003
        // for the two codes.
        com.google.gson.JsonArray orders = com.google.gson.JsonParser.parseString(sent.get("orders")).getAsJsonArray();
        assertEquals(2, orders.size());
        assertTrue(sent.get("orders"), sent.get("orders").contains("P0001") && sent.get("orders").contains("P0003"));
        waitUntil("the scheme screen to close", scheme::isFinishing);

        // Picking the listed scheme fills the label list with its products.
        com.jalrevo.wholesale.Flow.tapInRow(schemes, 0, R.id.cl_root);
        // Row 0 is the scheme whose getInfo request carries groupid G01; picking it closes the
        // documents screen and fills the label list with that scheme's two products.
        waitUntil("the scheme's products", () -> docs.isFinishing());
        assertEquals("G01", backend.calls("prod-api/ZmSvr/labelprintscheme/getInfo").get(0).fields.get("groupid"));
        RecyclerView rows = labels.findViewById(R.id.rv_print_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        InnerPrinterManager.takePrinted();
        click(labels, R.id.bt_print);
        String printed = InnerPrinterManager.takePrinted();
        assertTrue(printed, printed.contains("矿泉水") && printed.contains("6901234567892"));
        // The bread is printed at ￥6.50.
        assertTrue(printed, printed.contains("面包") && printed.contains("￥6.50"));
    }

    @Test
    public void aSchemeListsTheColourAndSizeOrTheSerialPickedForAScannedProduct() throws Exception {
        backend = startBackend();
        loginToMain(backend);
        CustomerSupplierTest.baseTablesLoaded();
        // The T-shirt's colours and sizes must be in the local table before its code is scanned.
        waitUntil("the colours and sizes", () -> ColorSizeDaoHelper.queryByProductId("P0002").size() > 0);
        // Launched directly, without going through the main screen.
        SchemeDetailActivity scheme = launch(SchemeDetailActivity.class);
        RecyclerView lines = scheme.findViewById(R.id.rv_product_list);
        // The T-shirt's colour and size are picked on the colour/size screen.
        scan(scheme, "2000000000022");
        NewRetailColorSizeActivity picker = launch(NewRetailColorSizeActivity.class, waitForStart(NewRetailColorSizeActivity.class));
        ColorSizeBean picked = ColorSizeDaoHelper.queryByProductId("P0002").get(0);
        // Calling onItemClick with the first stored colour/size entry stands for the user's pick,
        // and it adds one line to the scheme.
        picker.onItemClick(picked);
        assertEquals(1, lines.getAdapter().getItemCount());
        // The bread, kept by serial number, comes back from the serial screen with one serial.
        ProductBean bread = ProductDaoHelper.queryByProductId("P0003").get(0);
        // The bread is marked as kept by serial in the local table and SNGFLAG is set to 1, so
        // scanning it opens the serial screen instead of adding a line at once.
        bread.setSnflag("1");
        ProductDaoHelper.updateOne(bread);
        SharedPreferencesUtil.putString("SNGFLAG", "1");
        scan(scheme, "6901234567809");
        Intent serials = waitForStart(SerialNumProDetailsActivity2.class);
        // The answer carries one serial, SN0001, and sends back the product list from the launch
        // intent unchanged.
        shadowOf(scheme).receiveResult(serials, SerialNumProDetailsActivity2.RESULT_CODE, new Intent()
                .putExtra(SerialNumProDetailsActivity2.RESULT_LIST, new java.util.ArrayList<>(java.util.Collections.singletonList(new SnitemsBean("SN0001", "", 0, "P0003"))))
                .putExtra(SerialNumProDetailsActivity2.RESULT_PRODUCT_RESULTBEN_LIST, serials.getSerializableExtra(SerialNumProDetailsActivity2.PRODUCT_RESULTBEN_LIST)));
        assertEquals(2, lines.getAdapter().getItemCount());
        click(scheme, R.id.tv_sure);
        waitUntil("the saved scheme", () -> backend.calls("prod-api/ZmSvr/labelprintscheme/add").size() == 1);
        String orders = backend.calls("prod-api/ZmSvr/labelprintscheme/add").get(0).fields.get("orders");
        // The saved orders must name both products as well as the picked colour and size.
        assertTrue(orders, orders.contains("P0002") && orders.contains(picked.getColorname()) && orders.contains(picked.getSizename()) && orders.contains("P0003"));
    }

    @Test
    public void theColourSizeVersionHidesThePrePackagedPriceEntry() throws Exception {
        startWith("one-product");
        YunMainActivity main = loginToMain(backend);
        // With the one-product data the pre-packaged price entry is hidden while the label entry
        // stays visible.
        assertEquals(View.GONE, main.findViewById(R.id.rl_pre_label_print).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_label_print).getVisibility());
    }

    @Test
    public void aWeighedProductGetsItsPackageCodeAndOnlyTheLabelPrinterPrintsIt() throws Exception {
        // A store of the plain version, with one product sold by weight.
        startWith("weighed-goods");
        YunMainActivity main = loginToMain(backend);
        CustomerSupplierTest.baseTablesLoaded();
        // Set after login and before the pre-packaged screen opens, so that the screen builds its
        // code with these settings.
        scaleCodes("1");
        View entry = main.findViewById(R.id.rl_pre_label_print);
        assertEquals(View.VISIBLE, entry.getVisibility());
        tap(entry);
        PrePackageModifyPriceActivity pre = launch(PrePackageModifyPriceActivity.class, waitForStart(PrePackageModifyPriceActivity.class));
        waitUntil("the product table", () -> !ProductDaoHelper.queryByCode("00009").isEmpty());
        type(pre, R.id.et_search, "00009");
        click(pre, R.id.iv_search);
        assertEquals("散称苹果", text(pre, R.id.tv_product_name));
        String code = text(pre, R.id.et_package_code);
        // The generated package code carries the product code 00009 after its first two digits.
        assertTrue(code, code.startsWith("1600009"));

        // Ticket way 1 is refused with a toast on this screen; the test then switches to way 3.
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 1);
        click(pre, R.id.bt_print);
        assertEquals("暂只支持佳博打印", lastToast());

        // The Gprinter label printer, connected as the printer settings connect it.
        com.gprinter.io.PortManager.setPrinterMode("TSC");
        new DeviceConnFactoryManager.Build().setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress("00:11:22:33:44:55").setId(0).build().openPort();
        com.gprinter.io.PortManager.takePrinted();
        SharedPreferencesUtils.put("PRINT_TICKET_WAY", 3);
        click(pre, R.id.bt_print);
        StringBuilder printed = new StringBuilder();
        // The output can arrive in pieces, so each poll appends what was printed until the PRINT 1
        // command shows up.
        waitUntil("the label", () -> printed.append(com.gprinter.io.PortManager.takePrinted()).indexOf("PRINT 1") >= 0);
        assertTrue(printed.toString(), printed.indexOf("散称苹果") >= 0);
        // Unit price and amount are both 12.5 because the package quantity is 1.0.
        assertTrue(printed.toString(), printed.indexOf("单价:￥12.5") >= 0);
        assertTrue(printed.toString(), printed.indexOf("金额:￥12.5") >= 0);
        // the label carries the package code with the price inside, not the product's own code
        assertTrue(printed.toString(), printed.indexOf("\"" + code + "\"") >= 0);
    }

    @Test
    public void aPackageCodeScansBackToItsWeightAndAmount() throws Exception {
        PrePackageModifyPriceActivity pre = weighedProductWithWeightCodes();
        // With weight codes, the default package decodes back to a quantity of 1.0.
        assertEquals(1.0, BarcodeScaleUtils.handler(text(pre, R.id.et_package_code), false).getQty(), 0.001);

        // The code carries weight and unit price: a package of 2 kg at the price shown.
        scaleCodes("3");
        // The count field gets focus before it is typed into, as it would during a user's edit.
        pre.findViewById(R.id.et_package_count).requestFocus();
        type(pre, R.id.et_package_count, "2");
        ProductBean scanned = BarcodeScaleUtils.handler(text(pre, R.id.et_package_code), false);
        // After switching to codes with weight and unit price, a count of 2 decodes to a quantity
        // of 2.0 and to a final price equal to the price field.
        assertEquals(2.0, scanned.getQty(), 0.001);
        assertEquals(Double.parseDouble(text(pre, R.id.et_package_price)), scanned.getFinalPrice(), 0.001);
    }

    @Test
    public void aProductSearchedAgainGetsTheCodeOfItsOwnWeightWhileThePriceFieldHasFocus() throws Exception {
        // The code carries the weight.
        PrePackageModifyPriceActivity pre = weighedProductWithWeightCodes();
        String code = text(pre, R.id.et_package_code);
        // A package of 2 kg, then the price field is edited.
        pre.findViewById(R.id.et_package_count).requestFocus();
        type(pre, R.id.et_package_count, "2");
        // Typing a count of 2 regenerates the package code.
        assertNotEquals(code, text(pre, R.id.et_package_code));
        // With focus on the price field, searching the same product again resets the count to 1.0
        // and restores the code for that weight.
        pre.findViewById(R.id.et_package_price).requestFocus();
        type(pre, R.id.et_search, "00009");
        click(pre, R.id.iv_search);
        assertEquals("1.0", text(pre, R.id.et_package_count));
        assertEquals(code, text(pre, R.id.et_package_code));
    }

    /** Logs in to the store with a weighed product, codes carrying the weight, and finds that product for a package label. */
    private PrePackageModifyPriceActivity weighedProductWithWeightCodes() throws Exception {
        startWith("weighed-goods");
        loginToMain(backend);
        CustomerSupplierTest.baseTablesLoaded();
        // 0 selects codes that carry the weight.
        scaleCodes("0");
        // Opened directly instead of through the main screen's entry.
        PrePackageModifyPriceActivity pre = launch(PrePackageModifyPriceActivity.class);
        waitUntil("the product table", () -> !ProductDaoHelper.queryByCode("00009").isEmpty());
        type(pre, R.id.et_search, "00009");
        click(pre, R.id.iv_search);
        return pre;
    }
}
