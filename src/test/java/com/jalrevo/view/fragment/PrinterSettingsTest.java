/*
 * Robolectric tests cover the printer part of the settings tab: Bluetooth, network, cloud and
 * interface printers, copy counts and templates, and the receipts of two Sunmi print classes.
 * setUp logs in through SettingsTest.openSettingsTab, so each test starts on the settings tab of
 * YunMainActivity with base data loaded. Tests move between screens by clicking, waiting for the
 * next started intent and launching it. They then check stored preferences, the requests the
 * BackendServer recorded and what reached a printer. takePrinted and takeWritten hand over
 * collected output and are drained before each print, so only new output is checked.
 */
package com.jalrevo.view.fragment;

import static com.jalrevo.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.gprinter.io.PortManager;
import com.jalrevo.AppTestRunner;
import com.jalrevo.R;
import com.jalrevo.activity.adjustmentprice.AdjustPriceActivity;
import com.jalrevo.gprinter.DeviceConnFactoryManager;
import com.jalrevo.obmscan.OBMConnect;
import com.jalrevo.obmscan.SerialPort;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.view.activity.BluetoothSetActivityV2;
import com.jalrevo.view.activity.ChoosePrinterActivity;
import com.jalrevo.view.activity.NewPrintSetActivity;
import com.jalrevo.view.activity.SavePrinterActivity;
import com.jalrevo.view.activity.YunMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.BackendServer;

/** Printer connection and print settings, cloud printer registration (settings tab). */
@RunWith(AppTestRunner.class)
public class PrinterSettingsTest {

    private BackendServer backend;
    /**
     * The main screen, already on the settings tab, whose rows the tests click to open the printer
     * screens.
     */
    private YunMainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = startBackend();
        main = SettingsTest.openSettingsTab(backend);
    }

    @After
    public void tearDown() throws Exception {
        // Lets pending posted work run once before the server stops, so it does not spill into the
        // next test.
        idleFor(1);
        backend.shutdown();
    }

    @Test
    public void aBluetoothPrinterFoundIsChosenConnectedAndPrintsTheTestTicket() {
        click(main, R.id.ll_blue_tooth);
        BluetoothSetActivityV2 screen = launch(BluetoothSetActivityV2.class, waitForStart(BluetoothSetActivityV2.class));
        click(screen, R.id.ll_printMachineType);
        // choose picks the entry by its shown text from the list that the row opened.
        choose("佳博(支持标签打印)");
        // The Bluetooth switch starts a search; the printer the search finds is listed.
        click(screen, R.id.bluetoothOpenCheck);
        // The switch's effect is checked on the default adapter before any device is reported.
        assertTrue(android.bluetooth.BluetoothAdapter.getDefaultAdapter().isDiscovering());
        // A shadow device with a fixed address and name is announced through an ACTION_FOUND
        // broadcast, the way the system reports a search result.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("GP-58");
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        // Gives the receiver and the list update time to run before the rows are counted.
        idleFor(100);
        RecyclerView found = screen.findViewById(R.id.availableEquipmentRecyclerView);
        assertEquals(1, found.getAdapter().getItemCount());
        // Tapping the one found row stores its address and shows its name as the chosen printer.
        tap(found.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("00:11:22:33:44:55", SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", ""));
        assertEquals("GP-58", text(screen, R.id.choisenTextView));
        // Choosing rb_80 stores print_paper_type as the string 3.
        click(screen, R.id.rb_80);
        assertEquals("3", SharedPreferencesUtils.get("print_paper_type", ""));

        // Connecting reads the stored address; the test ticket goes to that printer.
        click(screen, R.id.bt_connect);
        // Slot 0 of the connection managers must exist, be connected and know its printer command.
        // Polling all three avoids both a null and a print sent too early.
        waitUntil("the connection", () -> DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null
                && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()
                && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand() != null);
        // The open port is a BluetoothPort, so the connection went over Bluetooth and not another
        // kind of port.
        assertTrue(DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort instanceof com.gprinter.io.BluetoothPort);
        // Drops anything printed so far, so that later reads hold only the test ticket.
        PortManager.takePrinted();
        click(screen, R.id.bt_print);
        StringBuilder printed = new StringBuilder();
        // Output can arrive in pieces, so each poll appends what it took until the connection-OK
        // line appears. The store name is then searched for in the whole collected text.
        waitUntil("the test ticket", () -> printed.append(PortManager.takePrinted()).indexOf("打印机连接正常") >= 0);
        assertTrue(printed.toString(), printed.indexOf("示例门店") >= 0);

        // Opened again, the screen shows what was chosen.
        BluetoothSetActivityV2 again = launch(BluetoothSetActivityV2.class);
        // A new instance reads the name, paper size and model back from preferences.
        assertEquals("GP-58", text(again, R.id.choisenTextView));
        assertTrue(((CompoundButton) again.findViewById(R.id.rb_80)).isChecked());
        assertEquals("佳博(支持标签打印)", text(again, R.id.tv_print_machine_type));
    }

    @Test
    public void theRetailPrintWayAndCopiesAreStoredAndShownNextTime() {
        click(main, R.id.ll_print_set);
        NewPrintSetActivity screen = launch(NewPrintSetActivity.class, waitForStart(NewPrintSetActivity.class));
        // The screen opens on the Bluetooth print type.
        assertEquals("蓝牙打印", text(screen, R.id.tv_print_type));
        click(screen, R.id.ll_print_permission_retail);
        choose("自动打印");
        // One tap on iv_add leads to the copy count of 2 that is stored as PrintPageCount_retail.
        click(screen, R.id.iv_add);
        click(screen, R.id.backImageView);
        // The stored values are checked only after the back button has finished the screen.
        assertTrue(screen.isFinishing());
        assertEquals("自动打印", SharedPreferencesUtils.get("PrintSettingsTipsWay_retail", ""));
        assertEquals("2", SharedPreferencesUtils.get("PrintPageCount_retail", ""));

        NewPrintSetActivity again = launch(NewPrintSetActivity.class);
        assertEquals("自动打印", text(again, R.id.tv_print_permission_retail));
        assertEquals("2", text(again, R.id.et_times));
    }

    @Test
    public void aLabelCopyCountOfZeroBecomesOne() {
        click(main, R.id.ll_print_set);
        NewPrintSetActivity screen = launch(NewPrintSetActivity.class, waitForStart(NewPrintSetActivity.class));
        // A copy count of zero is replaced at once by 1 in the field itself.
        type(screen, R.id.et_times_label_print, "0");
        assertEquals("1", text(screen, R.id.et_times_label_print));
    }

    @Test
    public void aCloudPrinterIsRegisteredChosenAndTestPrinted() {
        NewPrintSetActivity settings = printSettingsSwitchedTo("云打印");
        // Switching to cloud printing stores PRITER_TYPE right away.
        assertEquals("云打印", SharedPreferencesUtil.getString("PRITER_TYPE", ""));

        click(settings, R.id.ll_machine);
        ChoosePrinterActivity choose = launch(ChoosePrinterActivity.class, waitForStart(ChoosePrinterActivity.class));
        click(choose, R.id.bt_add_print);
        SavePrinterActivity save = launch(SavePrinterActivity.class, waitForStart(SavePrinterActivity.class));
        type(save, R.id.et_print_name, "后厨打印机");
        type(save, R.id.et_print_code, "PN80020002");
        click(save, R.id.bt_add_print);
        waitUntil("the registration", () -> "绑定成功".equals(lastToast()));
        // Registration posts the name, the printer number and printtype 2 to bindPrint. The toast
        // waited for above shows the server's success answer.
        BackendServer.Call bind = backend.calls("prod-api/ZmSvr/ymy/bindPrint").get(0);
        assertEquals("后厨打印机", bind.fields.get("name"));
        assertEquals("PN80020002", bind.fields.get("pono"));
        assertEquals("2", bind.fields.get("printtype"));

        RecyclerView printers = choose.findViewById(R.id.rv_print_list);
        // The list reloads from the server after registration. Its one row is the server's printer
        // PN80010001, not the PN80020002 typed in.
        waitUntil("the printer list", () -> printers.getAdapter().getItemCount() == 1);
        // Lets the RecyclerView lay out, so a view holder exists for position 0.
        idleFor(100);
        View row = printers.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row), texts(row).contains("前台云打印机(在线)"));
        tap(row.findViewById(R.id.ll_item));
        // Tapping the row stores that printer's number as REMOTE_PRINTER_EQUIPMENT_ADDR.
        assertEquals("PN80010001", SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_ADDR", ""));
        click(choose, R.id.rightFunction2TextView);
        waitUntil("the test print", () -> "测试打印已发送".equals(lastToast()));
        // The test print sends the stored number together with code YP0001 and printtype 2.
        BackendServer.Call test = backend.calls("prod-api/ZmSvr/ymy/printTest").get(0);
        assertEquals("PN80010001", test.fields.get("pono"));
        assertEquals("YP0001", test.fields.get("code"));
        assertEquals("2", test.fields.get("printtype"));

        // The print settings, opened again, show the cloud printer chosen.
        assertEquals("前台云打印机", text(launch(NewPrintSetActivity.class), R.id.tv_machine_name));

        // Deleting the chosen printer unbinds it and forgets it.
        tap(printers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        // After unbinding, the list reloads empty. The stored address is cleared to an empty
        // string, and the x default makes a removed key fail the check.
        waitUntil("the unbinding", () -> printers.getAdapter().getItemCount() == 0);
        BackendServer.Call unbind = backend.calls("prod-api/ZmSvr/ymy/unBindPrint").get(0);
        assertEquals("PN80010001", unbind.fields.get("pono"));
        assertEquals("YP0001", unbind.fields.get("code"));
        assertEquals("", SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_ADDR", "x"));
    }

    @Test
    public void aNetworkPrinterEnteredIsConnectedPrintsTheTestTicketAndIsShown() {
        NewPrintSetActivity settings = printSettingsSwitchedTo("网口打印");
        click(settings, R.id.ll_machine);
        // The network port dialog that ll_machine opened; its IP and port fields are filled in
        // directly below.
        Dialog port = ShadowDialog.getLatestDialog();
        tap(port.findViewById(R.id.ll_printMachineType));
        choose("佳博(支持标签打印)");
        ((TextView) port.findViewById(R.id.tv_IP)).setText("127.0.0.1");
        ((TextView) port.findViewById(R.id.tv_port)).setText("9100");
        tap(port.findViewById(R.id.bt_connect));
        // The address is stored once the port is open (PORT_ADDRESS last).
        waitUntil("the connection", () -> "9100".equals(SharedPreferencesUtil.getString("PORT_ADDRESS", ""))
                && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()
                && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getCurrentPrinterCommand() != null);
        // IP_ADDRESS is stored together with the port, and the open port is an EthernetPort.
        assertEquals("127.0.0.1", SharedPreferencesUtil.getString("IP_ADDRESS", ""));
        assertTrue(DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].mPort instanceof com.gprinter.io.EthernetPort);
        // Clears earlier output before the test ticket is printed.
        PortManager.takePrinted();
        tap(port.findViewById(R.id.bt_print));
        StringBuilder printed = new StringBuilder();
        waitUntil("the test ticket", () -> printed.append(PortManager.takePrinted()).indexOf("打印机连接正常") >= 0);
        // Closes the dialog before relaunching, and the settings then show the IP as the machine
        // name.
        port.dismiss();
        assertEquals("127.0.0.1", text(launch(NewPrintSetActivity.class), R.id.tv_machine_name));
    }

    @Test
    public void aCloudPrinterWithoutANameIsNotRegistered() {
        // Set directly instead of through the switch dialog, so ChoosePrinterActivity opens with
        // no printer chosen.
        SharedPreferencesUtil.putString("PRITER_TYPE", "云打印");
        click(main, R.id.ll_print_set);
        NewPrintSetActivity settings = launch(NewPrintSetActivity.class, waitForStart(NewPrintSetActivity.class));
        click(settings, R.id.ll_machine);
        ChoosePrinterActivity choose = launch(ChoosePrinterActivity.class, waitForStart(ChoosePrinterActivity.class));
        // Nothing chosen yet: the test print asks for a printer first.
        click(choose, R.id.rightFunction2TextView);
        assertEquals("请先选择打印机", lastToast());
        click(choose, R.id.bt_add_print);
        SavePrinterActivity save = launch(SavePrinterActivity.class, waitForStart(SavePrinterActivity.class));
        type(save, R.id.et_print_code, "PN80020002");
        click(save, R.id.bt_add_print);
        // A missing name is refused with a toast.
        assertEquals("请输入打印机名称", lastToast());
        // Waits 300 ms so that any request sent anyway would be recorded before the two emptiness
        // checks.
        idleFor(300);
        assertTrue(backend.calls("prod-api/ZmSvr/ymy/bindPrint").isEmpty());
        assertTrue(backend.calls("prod-api/ZmSvr/ymy/printTest").isEmpty());
    }

    @Test
    public void anInterfacePrinterChosenIsStoredAndPrintsItsSelfTest() {
        // The iPos printer service the app bound at its start comes up (the system's connection call).
        for (android.content.ServiceConnection bound : shadowOf(main.getApplication()).getBoundServiceConnections()) {
            // Only the connection whose enclosing class is IPosAidlPrintUtil gets the binder;
            // other bound connections are left alone.
            if (bound.getClass().getEnclosingClass() == com.jalrevo.ipos.IPosAidlPrintUtil.class) {
                bound.onServiceConnected(new android.content.ComponentName("com.iposprinter.iposprinterservice", "IPosPrintService"),
                        com.iposprinter.iposprinterservice.IPosPrinterStandIn.BINDER);
            }
        }
        NewPrintSetActivity settings = printSettingsSwitchedTo("接口打印");
        assertEquals("接口打印", SharedPreferencesUtil.getString("PRITER_TYPE", ""));
        // JICAI is stored as MACH_TYPE Z_Q with ticket way 8; interfacePrinterChosen asserts both
        // values.
        Dialog port = interfacePrinterChosen(settings, "JICAI(勤智)", "Z_Q", 8);
        tap(port.findViewById(R.id.bt_connect));
        // Drains the service's earlier output, so that only the self-test is read.
        com.iposprinter.iposprinterservice.IPosPrinterStandIn.takePrinted();
        tap(port.findViewById(R.id.bt_print));
        StringBuilder printed = new StringBuilder();
        waitUntil("the self-test", () -> printed.append(com.iposprinter.iposprinterservice.IPosPrinterStandIn.takePrinted()).indexOf("打印机正常") >= 0);
        port.dismiss();
        assertEquals("JICAI(勤智)", text(launch(NewPrintSetActivity.class), R.id.tv_machine_name));
    }

    @Test
    public void theOBMBuiltInPrinterChosenIsStoredConnectedAndPrintsItsSelfTest() throws Exception {
        // The OBM model maps to MACH_TYPE O_B_M and ticket way 11.
        Dialog port = interfacePrinterChosen(printSettingsSwitchedTo("接口打印"), "欧巴码", "O_B_M", 11);
        // 连接 opens the built-in printer's serial port on its own thread and resets the printer (ESC @ ESC R 0).
        SerialPort.takeWritten("/dev/ttyHSL1");
        tap(port.findViewById(R.id.bt_connect));
        // A one-element array lets the lambda keep the bytes it took, since a lambda cannot assign
        // a local variable.
        byte[][] written = new byte[1][];
        // Polls until something was written, so the comparison uses the first nonempty take.
        waitUntil("the printer's reset", () -> (written[0] = SerialPort.takeWritten("/dev/ttyHSL1")).length > 0);
        assertArrayEquals(new byte[]{27, 64, 27, 82, 0}, written[0]);
        tap(port.findViewById(R.id.bt_print));
        // Read straight after the tap and decoded as GBK, then searched for two lines that end in
        // a carriage return.
        String printed = new String(SerialPort.takeWritten("/dev/ttyHSL1"), "GBK");
        assertTrue(printed, printed.contains("批发销售单\r") && printed.contains("品名：冰淇淋\r"));
        port.dismiss();
    }

    @Test
    public void aScanKeyPressedBeforeTheOBMScannerIsOpenLeavesTheScannerWorking() throws Exception {
        // Choosing OBM stores ticket way 11, and the dialog is closed without connecting.
        interfacePrinterChosen(printSettingsSwitchedTo("接口打印"), "欧巴码", "O_B_M", 11).dismiss();
        // The device plays the scanner's beep.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, android.net.Uri.parse("android.resource://" + main.getPackageName() + "/" + R.raw.beep)),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        // With the beep resource registered above, the shadow MediaPlayer can prepare the sound
        // when the price adjustment screen gets the scan key.
        AdjustPriceActivity adjust = launch(AdjustPriceActivity.class);
        KeyEvent scanKey = new KeyEvent(KeyEvent.ACTION_DOWN, 223);
        // The scan key comes before the scanner's port is open; the port opens as the main screen
        // opens it when it starts with ticket way 11.
        adjust.dispatchKeyEvent(scanKey);
        // Opens the scanner the way the main screen would, and the wait below checks its static
        // field is.
        new OBMConnect();
        waitUntil("the scanner's port", () -> OBMConnect.is != null);
        // Past the first scan's read window (11 polls of 150 ms), the scanner reads a code.
        Thread.sleep(2500);
        adjust.dispatchKeyEvent(scanKey);
        // Gives the second scan's read loop time to start before the code is fed into the port.
        Thread.sleep(300);
        SerialPort.feed("/dev/ttyHSL1", "6901234567892".getBytes("UTF-8"));
        waitUntil("the scanned code's search", () -> !backend.calls("prod-api/ZmSvr/product/getProductByBarcodeList").isEmpty());
        // The fed barcode reaches the server as the productbarcode field of a barcode search.
        assertEquals("6901234567892", backend.calls("prod-api/ZmSvr/product/getProductByBarcodeList").get(0).fields.get("productbarcode"));
    }

    @Test
    public void aWalletPaidReceiptOnTheSunmiPrinterShowsThePaymentReference() {
        // Builds one sale line and one payment with a transaction reference, then prints the pay
        // ticket directly through NewSunmiPrintDev.
        com.jalrevo.retail.bean.SaleDetailBean line = new com.jalrevo.retail.bean.SaleDetailBean();
        line.setProductcode("0001");
        line.setProductname("矿泉水");
        line.setQty(5);
        line.setRrprice(2);
        line.setRramt(10);
        com.jalrevo.retail.bean.SalePayWayBean wechat = new com.jalrevo.retail.bean.SalePayWayBean();
        wechat.setPayname("微信");
        wechat.setPayamt(10);
        wechat.setWxtrade("4200001234202401010001");
        // Drains earlier output, so that only this receipt is checked.
        com.sunmi.printerhelper.utils.AidlUtil.takePrinted();
        com.jalrevo.util.NewSunmiPrintDev.getInstance(main).pirntPayTicket("LS0001", "10.0", "10.0", "0", "0", null,
                new java.util.ArrayList<>(java.util.Arrays.asList(line)), new java.util.ArrayList<>(java.util.Arrays.asList(wechat)));
        String printed = com.sunmi.printerhelper.utils.AidlUtil.takePrinted();
        // The payment name and the reference each take a line of their own.
        assertTrue(printed, printed.contains("支付方式:微信\n支付单号:4200001234202401010001\n"));
        // The older sale screen's (SelloutsActivity) receipt on the same printer.
        com.jalrevo.module.SalePaywayBean paid = new com.jalrevo.module.SalePaywayBean();
        paid.setPayname("微信");
        paid.setWxtrade("4200001234202401010001");
        // SunmiPrintDev takes the beans from the module package. An empty sale line is enough here
        // because only the payment lines are checked.
        com.jalrevo.util.SunmiPrintDev.getInstance(main).pirntPayTicket("LS0001", "10.0", "10.0", "0", "0", null,
                new java.util.ArrayList<>(java.util.Arrays.asList(new com.jalrevo.module.SaleDetailBean())), new java.util.ArrayList<>(java.util.Arrays.asList(paid)));
        printed = com.sunmi.printerhelper.utils.AidlUtil.takePrinted();
        assertTrue(printed, printed.contains("支付方式:微信\n支付单号:4200001234202401010001\n"));
    }

    /** In the 接口打印 dialog of 打印设置, the printer model chosen: its MACH_TYPE and ticket way are stored. */
    private static Dialog interfacePrinterChosen(NewPrintSetActivity settings, String model, String machType, int ticketWay) {
        // Opens the interface printer dialog and chooses the model. The two preferences are
        // asserted here, so every caller checks them.
        click(settings, R.id.ll_machine);
        Dialog port = ShadowDialog.getLatestDialog();
        tap(port.findViewById(R.id.ll_printMachineType));
        choose(model);
        assertEquals(machType, SharedPreferencesUtil.getString("MACH_TYPE", ""));
        assertEquals(ticketWay, (int) SharedPreferencesUtils.get("PRINT_TICKET_WAY", -1));
        return port;
    }

    @Test
    public void aCloudTemplateChosenForWholesaleIsStoredAndShownNextTime() {
        NewPrintSetActivity settings = printSettingsSwitchedTo("云打印");
        click(settings, R.id.ll_print_style_wholesale);
        Dialog templates = ShadowDialog.getLatestDialog();
        RecyclerView list = templates.findViewById(R.id.rv_print_style);
        // The wholesale template list must hold both templates before a row is tapped.
        waitUntil("the templates", () -> list.getAdapter().getItemCount() == 2);
        idleFor(100);
        // The template list was requested with type 5.
        assertEquals("5", backend.calls("prod-api/ZmSvr/printtemplate/getInfoList").get(0).fields.get("type"));
        // Tapping the second row closes the dialog and stores its code T502. Its name then shows
        // on this screen and on a new one.
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertFalse(templates.isShowing());
        assertEquals("T502", SharedPreferencesUtils.get("PrintPageStylet_whole_remote_code", ""));
        assertEquals("批发单简洁模板", text(settings, R.id.tv_print_style_wholesale));
        assertEquals("批发单简洁模板", text(launch(NewPrintSetActivity.class), R.id.tv_print_style_wholesale));
    }

    /** The texts a row shows, joined. */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        collect(view, all);
        return all.toString();
    }

    /**
     * Appends the text of each TextView followed by a bar and recurses into view groups; any other
     * view adds nothing.
     */
    private static void collect(View view, StringBuilder all) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    /** Opens the print settings from the settings tab and switches the connection, confirming the switch. */
    private NewPrintSetActivity printSettingsSwitchedTo(String connection) {
        click(main, R.id.ll_print_set);
        NewPrintSetActivity settings = launch(NewPrintSetActivity.class, waitForStart(NewPrintSetActivity.class));
        click(settings, R.id.ll_printType);
        choose(connection);
        // The switch is confirmed in a follow-up dialog, which is tapped here before the settings
        // screen is returned.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        return settings;
    }
}
