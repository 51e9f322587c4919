/*
 * Turns shop documents into printer pages and keeps one Bluetooth printer connection. Each public
 * static builder takes bill data and formats it into text lines for a 58mm, 80mm or wider roll. It
 * encodes every line with GBK or gb2312 and returns the lines as a list in print order. Column
 * padding comes from getSpaceInfo, which counts encoded bytes so that a Chinese character fills
 * two columns. Several builders share getColorSize for colour and size suffixes, getSizeV2 for
 * quantity totals, the payment-line helpers, and printRise, printHeader and printTail for
 * configurable ticket heads and feet read from preferences. The connection side works on static
 * fields shared by every instance: the constructor and getInstance set the device, connect,
 * connectV2 and getInstance set the socket, disconnect closes it and setBluetoothSocket clears the
 * references.
 */
package com.jalrevo.bluetoothservice;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import android.text.TextUtils;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.module.BillOrder;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.SaleDetailBean;
import com.jalrevo.module.SalePaywayBean;
import com.jalrevo.module.Store;
import com.jalrevo.util.SharedPreferencesUtil;
import org.litepal.LitePal;
import com.jalrevo.module.RetailBillDetailRootBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.StockTalkingProductBean;
import com.jalrevo.module.PrintTicketBean;
import android.util.Log;
import com.jalrevo.module.StockPlanBean;
import java.io.UnsupportedEncodingException;
import com.jalrevo.bean.RechargeSendBean;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.bean.ExchangeProductBean;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.module.CashProductListBean;

/**
 * Builds receipt lines for transfer and store request slips and holds one Bluetooth connection.
 * The device, socket and stream are static and shared by every instance; isConnection belongs to
 * each instance.
 *
 * Opens the shared Bluetooth printer socket and builds receipt pages as lists of encoded byte
 * lines. The 58 layout uses 32-character separators and the 80 layout uses 48.
 *
 * Static builders that turn a wholesale sale or return into receipt lines for a printer. Each call
 * returns a list of encoded byte chunks, and list order is print order.
 *
 * Builds byte-encoded print pages for the printer.
 *
 * Builds the byte lines sent to the printer for purchase and return receipts
 * and settlement slips.
 *
 * Builds the byte lines for wholesale settlement slips and stock-taking sheets
 * sent to a receipt printer.
 *
 * Builds receipts as lists of encoded text lines, one byte array per add call, in 80 and 58 width
 * variants. Nothing here sends data to a printer.
 *
 * Builds receipt text for a Bluetooth printer as a list of already-encoded lines, one byte[] per
 * entry, printed in list order. The 58mm pages use a 32-character dash separator and the 80mm
 * pages a 48-character one, so headers and padding widths are sized to those line widths.
 *
 * Each method returns the receipt as byte chunks in print order, each already encoded in the
 * charset chosen by M_H_T. The 58mm layouts use shorter dash rules and narrower column widths than
 * the 80mm ones.
 *
 * Builds printer pages as lists of encoded lines. The 58 and 80 variants differ in rule width,
 * title indent and column padding.
 *
 * Builds receipt pages as lists of pre-encoded text lines. Each byte array is one line, in print
 * order. No method here returns null.
 */
public class PrintDataService {
    /**
     * Looked up once when the class loads and again in setBluetoothSocket. The constructor,
     * getInstance, connect and connectV2 resolve devices or check discovery through it. On a
     * device without Bluetooth getDefaultAdapter gives null, and the constructor's device lookup
     * then throws.
     */
    private static BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();//确定蓝牙状态的对象
    /**
     * Shared by every instance: the most recent constructor call or getInstance decides which
     * printer connect, connectV2 and getDeviceName act on. While it is null, getDeviceName throws.
     * connect and connectV2 catch the same failure and only log it.
     */
    private static BluetoothDevice device = null;//这对象用于连接的设备
    /**
     * The one socket every caller shares. getInstance creates it only while it is null and
     * otherwise returns it as stored. connect and connectV2 assign a freshly created socket each
     * time they reach their connect step, so the socket getInstance hands out afterwards is the
     * latest one they made.
     */
    private static BluetoothSocket bluetoothSocket = null;
    /**
     * Stream of the shared socket. connect fills it after a successful connect, connectV2 fills it
     * from whatever socket was stored when that call began, disconnect closes it and
     * setBluetoothSocket drops the reference without closing it.
     */
    private static OutputStream outputStream = null;

    private static final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private Activity mActivity = null;
    private String deviceAddress = null;
    /**
     * Per-instance guard for connect and connectV2. It becomes true only after a socket connect in
     * one of them succeeded, and nothing in this class sets it back to false. After a dropped link
     * those methods therefore skip reconnecting until a caller clears the flag or builds a new
     * instance.
     */
    public boolean isConnection = false;
    private int socketConnectCount = 0;//socket 连接次数
    private int maxConnectCount = 3;
    /**
     * Resolves the address at once and writes the result into the static device field, so building
     * a second instance retargets every existing instance as well. getRemoteDevice opens no link;
     * nothing is connected until connect, connectV2 or getInstance runs. An invalid address makes
     * getRemoteDevice throw IllegalArgumentException, which this constructor does not catch.
     */
    public PrintDataService(Activity activity, String address) {
        this.mActivity = activity;
        this.deviceAddress = address;
        device = bluetoothAdapter.getRemoteDevice(address);
    }

    /**
     * 清空配置
     */
    public static void setBluetoothSocket(){
        device = null;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        outputStream = null;
        bluetoothSocket = null;
    }

    /**
     * Lazily opens and connects the shared socket on RFCOMM channel 1 for the given address. It
     * neither fetches the output stream nor sets any instance's isConnection, so it leaves
     * outputStream as it was.
     */
    public static BluetoothSocket getInstance(String address) {
        if (bluetoothSocket == null){
            // Locking on the class lets only one thread create and connect the socket. A second
            // thread that slipped past the outer null check finds the socket already set when it
            // checks again inside the block.
            synchronized (PrintDataService.class) {
                // Double-checked locking: once a socket is stored, later calls return it whatever
                // address they pass.
                if (bluetoothSocket == null){
                    try {
                        // The device found here replaces the shared device, so getDeviceName
                        // reports this address afterwards even for instances built with another
                        // one.
                        device = bluetoothAdapter.getRemoteDevice(address);//得到连接该地址的设备
                        // createRfcommSocket(int) is not part of the public BluetoothDevice API,
                        // so it is found by reflection. If the method is missing, getMethod throws
                        // NoSuchMethodException and the catch below handles it like any other
                        // failure.
                        Method m = device.getClass().getMethod("createRfcommSocket", new Class[]{Integer.TYPE});
                        // Channel 1 is passed directly, so the socket targets that RFCOMM channel
                        // rather than looking one up by service UUID.
                        bluetoothSocket = (BluetoothSocket) m.invoke(device, 1);
                        // connect() blocks the calling thread until the link is up or an
                        // IOException is thrown, so the time this method takes depends on the
                        // printer answering.
                        bluetoothSocket.connect();
                        if (bluetoothAdapter.isDiscovering()) {
                            bluetoothAdapter.isDiscovering();
                        }
                    } catch (Exception e) {
                        // Failures are only printed. A half-made socket is closed and dropped, so
                        // the caller gets null and the next call tries again.
                        e.printStackTrace();
                        if (bluetoothSocket != null) {
                            try {
                                bluetoothSocket.close();
                            } catch (Exception closeError) {
                                closeError.printStackTrace();
                            }
                            bluetoothSocket = null;
                        }
                    }
                }
            }
        }
        // Null after a failed attempt. A non-null socket is returned without any check that its
        // link is still up.
        return bluetoothSocket;
    }

    /**
     * Closes the socket first and the stream second. Only IOException is caught, so both fields
     * must already be set when this runs: a NullPointerException from a missing socket or stream
     * leaves this method. The fields keep pointing at the closed objects, so getInstance keeps
     * returning the closed socket until setBluetoothSocket runs.
     */
    public static void disconnect() {
        System.out.println("断开蓝牙设备连接");
        try {
            bluetoothSocket.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 58mm调拨打印小票
     */
    public static List<byte[]> getRequisitionPrint58Page(String mark, String createtiem, String billNo, String billAmt, String outStoreName, String inStoreName, List<ProductResultBean> productList, boolean isChangePrinter){
        // Lines are added in print order. The list returned is whatever was added before any
        // exception, so a failure midway still yields the head of the slip without the rest.
        List<byte[]> dataList = new ArrayList<>();
        // isChangePrinter selects GBK, otherwise gb2312, and the same flag goes to every
        // getSpaceInfo call, so padding is measured in the bytes actually printed. GBK is a
        // superset of gb2312, so characters outside gb2312 become '?' only with the gb2312 choice.
        String typeFace = isChangePrinter? "GBK":"gb2312";
        try {
            // The title is pushed right with leading spaces to sit near the middle of the
            // 32-column line. The 80mm variant uses a longer indent for its 48 columns.
            dataList.add("             调拨单据\n".getBytes(typeFace));
            dataList.add(("业务单号:" + billNo + "\n").getBytes("gb2312"));
            dataList.add(("配入门店:" + inStoreName + "\n").getBytes(typeFace));
            dataList.add(("配出门店:" + outStoreName + "\n").getBytes(typeFace));
            // Formatted once and reused for the transfer-date line and the print-time line at the
            // foot. Both therefore show the moment the page is built, not any date stored on the
            // bill.
            String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            dataList.add(("调拨日期:" + currentTime + "\n").getBytes(typeFace));
            // The maker name comes from shared preferences under handler_name and falls back to an
            // empty string, so an unset name prints the bare label.
            dataList.add(("制单人:" + SharedPreferencesUtils.get("handler_name","") + "\n").getBytes(typeFace));
            dataList.add(("制单时间:" + createtiem + "\n").getBytes(typeFace));
            dataList.add("--------------------------------\n".getBytes(typeFace));
            // canSeeCost decides whether the price column exists. It is asked again for each row
            // and for the amount total, so header, rows and footer hide or show cost together as
            // long as the permission does not change during the build.
            if (ToolsUtils.canSeeCost()) {
                //金额
                dataList.add("序号  名称/条码   价格     数量\n".getBytes(typeFace));
            } else {
                // Without cost permission the price label leaves the header, and each row's price
                // field below stays blank but keeps its width.
                dataList.add("序号  名称/条码           数量\n".getBytes(typeFace));
            }
            dataList.add("\n".getBytes(typeFace));
            double totalQty = 0;
            // A null or empty product list prints no rows. The rule and totals still follow, with
            // the quantity total built from zero.
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean item = productList.get(i);
                    // Pads the row number to 6 bytes so names start in the same column. '1.' takes
                    // 2 bytes and gets 4 spaces, '12.' gets 3. Numbers of six bytes or more get no
                    // padding and push the name right.
                    String xh = getSpaceInfo((i + 1) + ".", 6, isChangePrinter);
                    // Six spaces, the width of number plus padding above, so the barcode line
                    // starts under the product name.
                    String xhBlank = getSpaceInfo("", 6, isChangePrinter);
                    String barcode = item.getBarcode();
                    // Spaces after the barcode fill it to 12 bytes, so the price starts at column
                    // 19 whatever the barcode length. A 13-digit barcode gets no spaces and the
                    // price touches it.
                    String barcodeMark = getSpaceInfo(barcode, 12, isChangePrinter);
                    String price = "";
                    if (ToolsUtils.canSeeCost()) {
                        // Double.parseDouble throws on a null or non-numeric price. The catch then
                        // ends the page here, so this row, every later row and the totals are
                        // absent from the returned list.
                        price = "" + CalcUtils.add2(0.0, Double.parseDouble(item.getPrice()));
                    }
                    // The price field is 8 bytes wide. A price of '12.5' gets 4 spaces, and with
                    // cost hidden the empty price gets all 8, so the quantity stays at column 27
                    // either way.
                    String priceMark = getSpaceInfo("" + price, 8, isChangePrinter);
                    double qty = item.getQty();
                    // First line of a row: number, padding, name and, in the colour-size version,
                    // a bracketed colour/size suffix from getColorSize.
                    dataList.add(((i + 1) + "." + xh + item.getProductname() + getColorSize(item) +"\n").getBytes(typeFace));
                    // Second line: barcode, price and quantity in the columns set above. The
                    // quantity is a double, so 3 prints as '3.0'.
                    dataList.add((xhBlank + barcode + barcodeMark + price + priceMark + qty + "\n").getBytes(typeFace));
                    totalQty += qty;//计算总数量
                }
            }
            // The closing rule is as wide as the opening one, 32 dashes for this roll.
            dataList.add("--------------------------------\n".getBytes(typeFace));
            if (ToolsUtils.canSeeCost()) {
                // The amount total is the billAmt string passed in, not a sum of the row prices.
                dataList.add(("合计金额:" + billAmt + "\n").getBytes(typeFace));
            }
            // The quantity total is the sum of the row quantities, passed through CalcUtils.add4
            // with 0.0 before printing.
            dataList.add(("合计数量:" + CalcUtils.add4(0.0, totalQty) + "\n").getBytes(typeFace));
            // A blank or null remark prints no line at all.
            if (StringUtils.isNotBlank(mark)) {
                dataList.add(("备注:" + mark + "\n").getBytes(typeFace));
            }
            // The print time reuses the moment computed above, so it always equals the
            // transfer-date line.
            dataList.add(("打印时间:" + currentTime + "\n").getBytes(typeFace));
            // The printer-name line reads the same handler_name preference as the maker line, so
            // both show the same person.
            dataList.add(("打印人:" + SharedPreferencesUtils.get("handler_name","") + "\n").getBytes(typeFace));
            // Three empty lines close the page, feeding paper after the last text line.
            dataList.add(("\n\n\n").getBytes(typeFace));
        } catch (Exception e) {
            // Encoding and parse failures are logged with the exception text and a stack trace;
            // the partly filled list is still returned below.
            LogUtils.d("getRequisitionPrint58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return dataList;
    }

    /**
     *  80mm调拨打印小票
     */
    public static List<byte[]> getRequisitionPrint80Page(String mark, String createtiem, String billNo, String billAmt, String outStoreName, String inStoreName, List<ProductResultBean> productList, boolean isChangePrinter){
        // Same structure as the 58mm transfer slip, with 48-dash rules and wider row fields: 9
        // bytes for the number, 15 for the barcode and 4 for the price.
        List<byte[]> dataList = new ArrayList<>();
        String typeFace = isChangePrinter? "GBK":"gb2312";
        try {
            // A longer indent than the 58mm title, to bring it near the middle of 48 columns.
            dataList.add("                       调拨单据\n".getBytes(typeFace));
            dataList.add(("业务单号:" + billNo + "\n").getBytes(typeFace));
            dataList.add(("配入门店:" + inStoreName + "\n").getBytes(typeFace));
            dataList.add(("配出门店:" + outStoreName + "\n").getBytes(typeFace));
            // Used both as the transfer date and as the print time, as in the 58mm version.
            String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            dataList.add(("调拨日期:" + currentTime + "\n").getBytes(typeFace));
            dataList.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(typeFace));
            dataList.add(("制单时间:" + createtiem + "\n").getBytes(typeFace));
            dataList.add("------------------------------------------------\n".getBytes(typeFace));
            // Header labels are spaced for the 9/15/4 field widths used in the rows.
            if (ToolsUtils.canSeeCost()) {
                //金额
                dataList.add("序号   名称/条码         价格      数量\n".getBytes(typeFace));
            } else {
                dataList.add("序号   名称/条码                  数量\n".getBytes(typeFace));
            }
            dataList.add("\n".getBytes(typeFace));

            // Accumulates the row quantities; it stays 0 for a null or empty list.
            double totalQty = 0;
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean item = productList.get(i);
                    // Nine-byte number field: '1.' gets 7 spaces and '10.' gets 6, so names start
                    // at column 10.
                    String xh = getSpaceInfo((i + 1) + ".", 9, isChangePrinter);
                    // Nine spaces put the barcode line under the name.
                    String xhBlank = getSpaceInfo("", 9, isChangePrinter);
                    String barcode = item.getBarcode();
                    // Barcode padded to 15 bytes: 9 plus 15 puts the price at column 25.
                    String barcodeMark = getSpaceInfo(barcode, 15, isChangePrinter);
                    String price = "";
                    if (ToolsUtils.canSeeCost()) {
                        // Same parse rule as the 58mm slip: a null or non-numeric price stops the
                        // page at this row.
                        price = "" + CalcUtils.add2(0.0, Double.parseDouble(item.getPrice()));
                    }
                    // Only 4 bytes for the price: '12.5' gets no spaces and a 6-byte '123.45' gets
                    // none either, so the quantity follows the price directly. With cost hidden
                    // the empty price leaves 4 spaces.
                    String priceMark = getSpaceInfo("" + price, 4, isChangePrinter);
                    double qty = item.getQty();
                    dataList.add(((i + 1) + "." + xh + item.getProductname() + getColorSize(item) + "\n").getBytes(typeFace));
                    dataList.add((xhBlank + barcode + barcodeMark + price + priceMark + qty + "\n").getBytes(typeFace));
                    totalQty += qty;//计算总数量
                }
            }
            dataList.add("------------------------------------------------\n".getBytes(typeFace));
            if (ToolsUtils.canSeeCost()) {
                dataList.add(("合计金额:" + (ToolsUtils.canSeeCost()? billAmt:"") + "\n").getBytes(typeFace));
            }
            // Quantity total computed from the rows, as on the 58mm slip; billAmt above is printed
            // as passed in.
            dataList.add(("合计数量:" + CalcUtils.add4(0.0, totalQty) + "\n").getBytes(typeFace));
            if (StringUtils.isNotBlank(mark)) {
                dataList.add(("备注:" + mark + "\n").getBytes(typeFace));
            }
            dataList.add(("打印时间:" + currentTime + "\n").getBytes(typeFace));
            dataList.add(("打印人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(typeFace));
            dataList.add(("\n\n\n").getBytes(typeFace));
        } catch (Exception e) {
            LogUtils.d("getRequisitionPrint80Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return dataList;
    }

    /**
     *  58mm (门店要货单)
     */
    public static List<byte[]> getRequisitionWantPrint58Page(String mark, String createtiem, String billNo, String billAmt, String deadline, String outStoreName, String inStoreName, List<ProductResultBean> productList, boolean isChangePrinter){
        // Store request slip: same header shape as the transfer slip, but with the
        // requesting-store and shipping-store lines and a validity date in place of the transfer
        // date.
        List<byte[]> dataList = new ArrayList<>();
        String typeFace = isChangePrinter? "GBK":"gb2312";
        try {
            dataList.add("           要货申请单\n".getBytes(typeFace));
            dataList.add(("业务单号:" + billNo + "\n").getBytes(typeFace));
            dataList.add(("要货门店:" + inStoreName + "\n").getBytes(typeFace));
            dataList.add(("发货门店:" + outStoreName + "\n").getBytes(typeFace));
            // Used only for the print-time line at the foot; the date line in the header shows the
            // deadline argument.
            String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            dataList.add(("有效日期:" + deadline + "\n").getBytes(typeFace));
            dataList.add(("制单人:" + SharedPreferencesUtils.get("handler_name","") + "\n").getBytes(typeFace));
            dataList.add(("制单时间:" + createtiem + "\n").getBytes(typeFace));
            dataList.add("--------------------------------\n".getBytes(typeFace));
            // Unlike the transfer slip, the price column header always appears. Hidden cost shows
            // as '***' in rows and total.
            dataList.add("序号  名称/条码   价格     数量\n".getBytes(typeFace));

            // Read once before the loop. It decides between the two-line and the one-line row
            // layout below.
            boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();
            double totalQty = 0;
            if(productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean item = productList.get(i);
                    // Number padded to 6 bytes as on the 58mm transfer slip, so '1.' gets 4
                    // spaces.
                    String xh = getSpaceInfo((i + 1) + ".", 6, isChangePrinter);
                    String xhBlank = getSpaceInfo("", 6, isChangePrinter);
                    String barcode = item.getBarcode();
                    String barcodeMark = getSpaceInfo(barcode, 12, isChangePrinter);
                    // Pads the name to 12 bytes for the one-line layout. A four-character Chinese
                    // name (8 bytes) gets 4 spaces before the barcode; names of 12 bytes or more
                    // get none.
                    String wordMark = getSpaceInfo(item.getProductname(), 12, isChangePrinter);
                    String price = "";
                    if (ToolsUtils.canSeeCost()) {
                        // A blank price counts as 0 before UIUtils.getDecimal formats it. A
                        // non-blank but non-numeric price still throws and cuts the page at this
                        // row.
                        price = UIUtils.getDecimal(StringUtils.isBlank(item.getPrice()) ? 0 : Double.parseDouble(item.getPrice()));
                    } else {
                        // '***' is 3 bytes, so priceMark below adds 5 spaces and keeps the
                        // quantity in its column.
                        price = "***";
                    }
                    String priceMark = getSpaceInfo("" + price, 8, isChangePrinter);
                    double qty = item.getQty();
                    // Colour-size version: two lines per item, like the transfer slip. Otherwise
                    // one line with number, name, padding and barcode; that line carries no price
                    // or quantity, though the quantity still counts toward the total.
                    if (colorSizeVersion) {
                        dataList.add(((i + 1) + "." + xh + item.getProductname() + getColorSize(item) + "\n").getBytes(typeFace));
                        dataList.add((xhBlank + barcode + barcodeMark + price + priceMark + qty + "\n").getBytes(typeFace));
                    } else {
                        dataList.add(((i + 1) + "." + xh + item.getProductname() + wordMark + item.getBarcode() +"\n").getBytes(typeFace));
                    }
                    // The total includes every row, whichever layout printed it.
                    totalQty += qty;//计算总数量
                }
            }
            dataList.add("--------------------------------\n".getBytes(typeFace));
            // The amount total is masked with '***' when cost is hidden; otherwise it is the
            // billAmt string as passed.
            dataList.add(("合计金额:" + (ToolsUtils.canSeeCost()? billAmt:"***") + "\n").getBytes(typeFace));
            dataList.add(("合计数量:" + CalcUtils.add4(0.0, totalQty) + "\n").getBytes(typeFace));
            if (StringUtils.isNotBlank(mark)) {
                dataList.add(("备注:" + mark + "\n").getBytes(typeFace));
            }
            dataList.add(("打印时间:" + currentTime + "\n").getBytes(typeFace));
            dataList.add(("打印人:" + SharedPreferencesUtils.get("handler_name","") + "\n").getBytes(typeFace));
            dataList.add(("\n\n\n").getBytes(typeFace));
        } catch (Exception e) {
            LogUtils.d("getRequisitionPrint58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return dataList;
    }

    /**
     * 80mm (门店要货单)
     */
    public static List<byte[]> getRequisitionWantPrint80Page(String mark, String createtiem, String billNo, String billAmt, String deadline, String outStoreName, String inStoreName, List<ProductResultBean> productList, boolean isChangePrinter){
        // 80mm store request slip. Unlike the 58mm one, rows always use the two-line layout, and
        // getColorSize alone decides whether a colour/size suffix appears.
        List<byte[]> dataList = new ArrayList<>();
        String typeFace = isChangePrinter? "GBK":"gb2312";
        try {
            dataList.add("                    要货申请单\n".getBytes(typeFace));
            dataList.add(("业务单号:" + billNo + "\n").getBytes(typeFace));
            dataList.add(("要货门店:" + inStoreName + "\n").getBytes(typeFace));
            dataList.add(("发货门店:" + outStoreName + "\n").getBytes(typeFace));
            String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // The deadline argument is printed as the validity date; the current time appears only
            // at the foot.
            dataList.add(("有效日期:" + deadline + "\n").getBytes(typeFace));
            dataList.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(typeFace));
            dataList.add(("制单时间:" + createtiem + "\n").getBytes(typeFace));
            dataList.add("------------------------------------------------\n".getBytes(typeFace));
            dataList.add("序号   名称/条码          价格     数量\n".getBytes(typeFace));
            dataList.add("\n".getBytes(typeFace));

            double totalQty = 0;
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean item = productList.get(i);
                    // Nine-byte number field, so '1.' gets 7 spaces and names start at column 10.
                    String xh = getSpaceInfo((i + 1) + ".", 9, isChangePrinter);
                    String xhBlank = getSpaceInfo("", 9, isChangePrinter);
                    String barcode = item.getBarcode();
                    String barcodeMark = getSpaceInfo(barcode, 15, isChangePrinter);
                    // Starts masked and is replaced only when cost is visible, so a hidden price
                    // prints '***'.
                    String price = "***";
                    if (ToolsUtils.canSeeCost()) {
                        // A blank price counts as 0; any other non-numeric price throws and stops
                        // the page.
                        price = UIUtils.getDecimal(StringUtils.isBlank(item.getPrice()) ? 0 : Double.parseDouble(item.getPrice()));
                    }
                    // Price field of 14 bytes: '***' gets 11 spaces and '12.50' gets 9. After the
                    // 9-byte indent and 15-byte barcode field this puts the quantity at column 39.
                    String priceMark = getSpaceInfo("" + price, 14, isChangePrinter);
                    double qty = item.getQty();
                    dataList.add(((i + 1) + "."  +xh + item.getProductname() + getColorSize(item) + "\n").getBytes(typeFace));
                    dataList.add((xhBlank + barcode + barcodeMark + price + priceMark + qty + "\n").getBytes(typeFace));
                    totalQty += qty;//计算总数量
                }
            }
            dataList.add("------------------------------------------------\n".getBytes(typeFace));
            // The total is masked exactly like the row prices when cost is hidden.
            dataList.add(("合计金额:" + (ToolsUtils.canSeeCost()? billAmt:"***") + "\n").getBytes(typeFace));
            dataList.add(("合计数量:" + CalcUtils.add4(0.0, totalQty) + "\n").getBytes(typeFace));
            if (StringUtils.isNotBlank(mark)) {
                dataList.add(("备注:" + mark + "\n").getBytes(typeFace));
            }
            dataList.add(("打印时间:" + currentTime + "\n").getBytes(typeFace));
            dataList.add(("打印人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(typeFace));
            dataList.add(("\n\n\n").getBytes(typeFace));
        } catch (Exception e) {
            LogUtils.d("getRequisitionPrint80Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return dataList;
    }

    /**
     * Reads the shared static device, so it reports the printer most recently chosen by any
     * constructor or getInstance call, not necessarily the one at this instance's address.
     */
    public String getDeviceName(){
        return device.getName();
    }

    /**
     * Opens a fresh socket to the shared device on RFCOMM channel 1, connects it and takes its
     * output stream. The instance is marked connected only when all three succeed. When
     * isConnection is already true nothing is done, and the existing link is taken as good.
     */
    public void connect() {
        LogUtils.d("++++++++开始蓝牙连接+++++++++");
        if (!isConnection) {
            try {
                Method m = device.getClass().getMethod("createRfcommSocket", new Class[]{Integer.TYPE});
                // The new socket replaces the shared one, so getInstance and other instances see
                // it too.
                bluetoothSocket = (BluetoothSocket) m.invoke(device, 1);//bluetoothSocket就是该连接的设备返回来的socket
                bluetoothSocket.connect();//连接该socket
                // The stream is fetched only after connect() returned, so outputStream is never
                // taken here from a socket that failed to connect.
                outputStream = bluetoothSocket.getOutputStream();
                // Set last, after the stream exists, so a true value means the stream was
                // obtained.
                isConnection = true;
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.isDiscovering();
                }
            } catch (Exception e) {
                // Any failure, including a null device or a reflection error, is only logged.
                // isConnection stays false, so the next call tries again.
                e.printStackTrace();
                LogUtils.v("++++++++打印时蓝牙连接失败+++++++++" + e);
            }
        }

    }

    /**
     * Two steps in a fixed order. First the shared output stream is refreshed from the socket
     * stored when the call starts. Then, if this instance is not marked connected, a new socket is
     * created, connected and stored in the shared field.
     */
    public void connectV2() {
        LogUtils.d("++++++++开始蓝牙连接+++++++++");
        try {

            // On the very first call no socket exists yet, so this step is skipped and
            // outputStream keeps its old value.
            if (null != bluetoothSocket) {

                outputStream = bluetoothSocket.getOutputStream();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Skipped once this instance is marked connected, so repeat calls only refresh the stream.
        if (!isConnection) {

            try {
                // 通过反射创建 RFCOMM 通道 1 的套接字
                Method m = device.getClass().getMethod("createRfcommSocket", new Class[]{int.class});

                // Replaces the shared socket for all callers, as in connect.
                bluetoothSocket = (BluetoothSocket) m.invoke(device, 1);

                bluetoothSocket.connect();
                // Set right after connect() returns, before any running discovery is cancelled.
                isConnection = true;

                if (bluetoothAdapter.isDiscovering()) {

                    bluetoothAdapter.cancelDiscovery();
                }
            } catch (Exception e) {
                // Failures are only logged; isConnection stays false so a later call retries.
                e.printStackTrace();
                LogUtils.v("++++++++打印时蓝牙连接失败+++++++++" + e);
            }
        }

    }

    /**
     * Builds a wholesale summary slip on 32 columns. The title depends on b (sale when true,
     * return when false), followed by the current time, bill number, cashier, customer name with
     * code, total quantity and amount.
     */
    private List<byte[]> getWholeSalePrintSumPage(String billno, String billMoney, CustomerInfoBean customerInfoBean, ArrayList<BillOrder> billOrders, boolean b, boolean M_H_T) {
        List<byte[]> bytes = new ArrayList<>();
        try {
            if (b) {
                bytes.add("              批发结算总单\n".getBytes(M_H_T?"GBK":"gb2312"));

            } else {
                bytes.add("              批发退货总单\n".getBytes(M_H_T?"GBK":"gb2312"));
            }
            bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add((TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                    TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("单号:" + billno + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            // customerInfoBean must not be null; otherwise this line throws, and the catch returns
            // only the lines above it.
            bytes.add(("客户:" + customerInfoBean.getName() + "(" + customerInfoBean.getCode() + ")\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            if (b) {
                // The total quantity is getSize over the BillOrder list, each order's getNum added
                // up.
                bytes.add(("总数量:" + getSize(billOrders) + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            } else {
                // For returns the sum is negated, so orders of 3 and 2 print -5.0. billMoney below
                // is printed as passed, with no sign change.
                bytes.add(("总数量:" + -getSize(billOrders) + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            }
            bytes.add(("总金额:" + billMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add("\n\n\n".getBytes(M_H_T ? "GBK" : "gb2312"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Adds getNum over every order. An empty list gives 0.0. A null list throws here, inside the
     * caller's try, which then stops the slip at the quantity line.
     */
    private double getSize(ArrayList<BillOrder> billOrders) {
        double size = 0;
        for (BillOrder billOrder : billOrders) {
            size += billOrder.getNum();
        }
        return size;
    }

    /**
     * 获取打印流数据
     *
     * @param from  为1时 打印的是结算单 否则为重打
     * @param wipezeroMoney 抹零
     * @param returnMoney 找零
     */
    public static List<byte[]> getPrintPage58(int from,
                                              int flag, String reduceMoney, String billno, String billMoney,
                                              String getMoney, String returnMoney, String wipezeroMoney, MemberDataBean memberinfo,
                                              ArrayList<SaleDetailBean> saleDetailBeans, ArrayList<SalePaywayBean> paywayinfos,
                                              String memo, String billDate, boolean M_H_T) {
        // The sale lines use fixed columns on 32 characters. There is a 13-byte product code, then
        // quantity, price and amount fields of 5, 7 and 7 bytes, each right-aligned because the
        // padding comes before the value.
        List<byte[]> bytes = new ArrayList<>();
        try {
            // Requires at least one Store row in the local database. LitePal.findFirst gives null
            // when the table is empty, getName then throws, and the catch returns the still-empty
            // list.
            LitePal.findFirst(Store.class).getName();
            SharedPreferencesUtil.getString("PARENTSTOREID", "");
            // The printed store name is the STORENAME preference, not the Store row read above.
            String storeName = SharedPreferencesUtil.getString("STORENAME", "");

            if (StringUtils.isNotBlank(storeName)) {
                // Centres the name. The first half of the name, by integer division of its length,
                // is measured in bytes and subtracted from 16. A four-character Chinese name has a
                // 4-byte first half, so 12 spaces come first and the 8-byte name spans columns 13
                // to 20, centred on 32 columns. A five-character name also gets 12 spaces and sits
                // one column right of centre.
                String fristString = storeName.substring(0, storeName.length() / 2);
                String endString = getSpaceInfo(fristString, 16, M_H_T);
                bytes.add((endString + storeName + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            }
            // from equal to 1 prints the normal title. Any other value prints the reprint title,
            // with a shorter indent for its longer text.
            if (from == 1) {
                bytes.add(("              结算单" + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            } else {
                bytes.add(("           结算单（重打）" + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            }
            bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            // billDate is the sale time supplied by the caller; the current time appears only on
            // the print-time line at the foot.
            bytes.add(("收银时间:" + billDate + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("单号:" + billno + "\n").getBytes(M_H_T?"GBK":"gb2312"));

            bytes.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            /*****订单详情****/

            bytes.add(("名称          数量   价格   小计\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("\n").getBytes(M_H_T?"GBK":"gb2312"));

            // A null detail list prints no rows; the totals and footer still follow.
            if (saleDetailBeans != null) {
                for (int i = 0; i < saleDetailBeans.size(); i++) {
                    SaleDetailBean saleDetailBean = saleDetailBeans.get(i);
                    // Tag precedence: '(促)' for a promotion line is replaced by '(赠)' for a gift.
                    // '(折)' is set only when neither flag is set and sellprice × qty differs from
                    // the line amount. For example, sellprice 10, qty 2 and amount 18 give '(折)',
                    // while amount 20 gives no tag.
                    String ispromotion2 = "";
                    if (saleDetailBean.isInPromotion()) {
                        ispromotion2 = "(促)";
                    }
                    if (saleDetailBean.isPresentation()) {
                        ispromotion2 = "(赠)";
                    }
                    if (!saleDetailBean.isInPromotion() &&
                            !saleDetailBean.isPresentation() &&
                            (saleDetailBean.getSellprice() * saleDetailBean.getQty()) !=
                                    saleDetailBean.getRramt()) {
                        ispromotion2 = "(折)";
                    }
                    int count = i + 1;
                    bytes.add((count + "." + saleDetailBean.getProductname() + ispromotion2 + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                    // A null product code throws at the length check below, ending the page at
                    // this row.
                    String gddm = saleDetailBean.getProductcode();
                    int gddmlenth = gddm.length();

                    // Codes longer than 13 characters are cut, so a code made of digits never
                    // exceeds its 13-byte column.
                    if (gddmlenth > 13) {
                        gddm = gddm.substring(0, 13);
                    }
                    // Padding in front of the code right-aligns it in 13 bytes: a 7-digit code
                    // gets 6 spaces, a 13-digit one none.
                    String space1 = getSpaceInfo(gddm, 13, M_H_T);
                    // UIUtils.getEndPrice2 formats quantity, price and amount alike, and the
                    // padding for each is measured on the formatted text, so it matches what is
                    // printed.
                    String qty = UIUtils.getEndPrice2(saleDetailBean.getQty());
                    // Quantity field of 5 bytes: 13 + 5 + 7 + 7 fills exactly 32 columns when
                    // every value fits its field. A longer value pushes every column to its right
                    // along.
                    String space2 = getSpaceInfo(qty, 5, M_H_T);
                    String rprice = UIUtils.getEndPrice2(saleDetailBean.getRrprice());
                    String space3 = getSpaceInfo(rprice, 7, M_H_T);
                    String allPrice = UIUtils.getEndPrice2(saleDetailBean.getRramt());
                    String space4 = getSpaceInfo(allPrice, 7, M_H_T);
                    /**
                     * 如果颜色和规格都为空就在条码后打印数量 价格 小计
                     */
                    if (saleDetailBean.getColorname() == null && saleDetailBean.getSizename() == null) {
                        bytes.add((space1 + gddm + space2 + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                    } else {
                        /**
                         *打印条码
                         */
                        bytes.add((space1 + gddm + "\n").getBytes(M_H_T?"GBK":"gb2312"));

                        // On the colour/size line the quantity field widens to 8 bytes, because
                        // the colour/size field that takes the code's place is 10 bytes: 10 + 8 +
                        // 7 + 7 again makes 32.
                        String qtysp = getSpaceInfo(qty, 8, M_H_T);
                        if (saleDetailBean.getSizename() != null && saleDetailBean.getColorname() != null) {
                            String color_size = (saleDetailBean.getColorname() + "/" + saleDetailBean.getSizename());
                            // With both set, 'colour/size' is right-aligned in 10 bytes. For '红/L'
                            // (4 bytes) 6 spaces come first.
                            String space = getSpaceInfo(color_size, 10, M_H_T);
                            bytes.add((space + color_size + qtysp + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                        }
                        // Colour only: the name is left-aligned with its padding after it, unlike
                        // the combined case.
                        if (saleDetailBean.getSizename() == null && saleDetailBean.getColorname() != null) {
                            String color = saleDetailBean.getColorname();
                            String space = getSpaceInfo(color, 10, M_H_T);
                            bytes.add((color + space + qtysp + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                        }
                        // Size only, left-aligned in the same 10-byte field.
                        if (saleDetailBean.getColorname() == null && saleDetailBean.getSizename() != null) {
                            String size = saleDetailBean.getSizename();
                            String space = getSpaceInfo(size, 10, M_H_T);
                            bytes.add((size + space + qtysp + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                        }

                    }

                }
            }
            /**
             * 总额
             */
            bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            // billMoney is printed as passed; the amounts on this receipt are not recomputed from
            // the lines.
            bytes.add(("总金额:" + billMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));

            /**
             * 有支付方式时打印支付明细 否则打印收款金额
             */
            if (paywayinfos != null) {

                String postway = getPayDetail(paywayinfos);

                if (postway != null) {
                    bytes.add(("收  款:" + postway + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                } else {
                    bytes.add(("收  款:" + getMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                }

            } else if (StringUtils.isNotBlank(getMoney)) {
                bytes.add(("收  款:" + getMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            }
            // Discount, change and rounding amounts are printed as the caller formatted them, even
            // when empty.
            bytes.add(("优惠金额:" + reduceMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("找 零:" + returnMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("抹 零:" + wipezeroMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            // A null or empty memo prints the label alone rather than the text 'null'.
            bytes.add(("备 注:" + (TextUtils.isEmpty(memo) ? "" : memo) + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            // The member block appears only for a member sale. Each value is printed as
            // MemberDataBean returns it.
            if (memberinfo != null) {
                bytes.add(("会员卡号:" + memberinfo.getVipno() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                bytes.add(("会员姓名:" + memberinfo.getVipname() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                bytes.add(("会员类别:" + memberinfo.getTypename() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                // The balance line depends on getMoney being non-null, not on the member data.
                if (getMoney != null) {
                    bytes.add(("会员余额:" + memberinfo.getNowmoney() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                }
                bytes.add(("累计积分:" + memberinfo.getNowpoint() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));

            }

            // The print time is taken separately from billDate, so a reprint shows both the
            // original sale time and the time of reprinting.
            bytes.add(("打印时间:" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("打印员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            // No newline here: the three line feeds added next end this line and leave two blank
            // lines under it.
            bytes.add(("             谢谢惠顾").getBytes(M_H_T ? "GBK" : "gb2312"));
            bytes.add("\n\n\n".getBytes(M_H_T?"GBK":"gb2312"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static List<byte[]> getPrintPage80(int from, int flag, String reduceMoney, String billno, String billMoney,
                                              String getMoney, String returnMoney, String wipezeroMoney, MemberDataBean memberinfo, ArrayList<SaleDetailBean> saleDetailBeans,
                                              ArrayList<SalePaywayBean> paywayinfos, String memo, String billDate, boolean M_H_T) {
        // Same content and rules as getPrintPage58 on 48 columns. The row fields are 13, 7, 13 and
        // 13 bytes, which fill 46 columns.
        List<byte[]> bytes = new ArrayList<>();
        try {
            // Same precondition as the 58mm page: an empty Store table makes this throw, and the
            // page comes back empty.
            LitePal.findFirst(Store.class).getName();
            String storeName = SharedPreferencesUtil.getString("STORENAME", "");
            if (StringUtils.isNotBlank(storeName)) {
                // Centring works as on the 58mm page but against 22: a four-character name gets 18
                // spaces and spans columns 19 to 26.
                String fristString = storeName.substring(0, storeName.length() / 2);
                String endString = getSpaceInfo(fristString, 22, M_H_T);
                bytes.add((endString + storeName + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            }
            if (from == 1) {
                bytes.add(("                     结算单" + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            } else {

                bytes.add(("                  结算单（重打）" + "\n").getBytes(M_H_T?"GBK":"gb2312"));

            }
            bytes.add("------------------------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("收银时间:" + billDate + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("单号:" + billno + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add("------------------------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));



            /*****订单详情****/

            bytes.add(("名称            数量         价格         小计\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("\n").getBytes(M_H_T?"GBK":"gb2312"));
            if (saleDetailBeans != null) {
                for (int i = 0; i < saleDetailBeans.size(); i++) {
                    SaleDetailBean saleDetailBean = saleDetailBeans.get(i);
                    String ispromotion2 = "";
                    // Same tag precedence as the 58mm receipt: gift overrides promotion, and '(折)'
                    // marks only an untagged line whose sellprice × qty differs from its amount.
                    if (saleDetailBean.isInPromotion()) {
                        ispromotion2 = "(促)";
                    }
                    if (saleDetailBean.isPresentation()) {
                        ispromotion2 = "(赠)";
                    }
                    if (!saleDetailBean.isInPromotion() &&
                            !saleDetailBean.isPresentation() &&
                            (saleDetailBean.getSellprice() * saleDetailBean.getQty()) !=
                                    saleDetailBean.getRramt()) {
                        ispromotion2 = "(折)";
                    }
                    int count = i + 1;
                    bytes.add((count + "." + saleDetailBean.getProductname() + ispromotion2 + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                    // A null product code throws on the length check and stops the page at this
                    // row.
                    String gddm = saleDetailBean.getProductcode();
                    int gddmlenth = gddm.length();
                    if (gddmlenth > 13) {
                        gddm = gddm.substring(0, 13);
                    }
                    // Code right-aligned in 13 bytes, as on the 58mm page.
                    String space1 = getSpaceInfo(gddm, 13, M_H_T);
                    String qty = UIUtils.getEndPrice2(saleDetailBean.getQty());
                    // Quantity field of 7 bytes, reused unchanged on the colour/size line, where
                    // the colour/size field takes the code's 13 bytes.
                    String space2 = getSpaceInfo(qty, 7, M_H_T);
                    String rprice = UIUtils.getEndPrice2(saleDetailBean.getRrprice());
                    // Price and amount fields are 13 bytes each, so a 6-byte price such as
                    // '128.00' gets 7 spaces.
                    String space3 = getSpaceInfo(rprice, 13, M_H_T);
                    String allPrice = UIUtils.getEndPrice2(saleDetailBean.getRramt());
                    String space4 = getSpaceInfo(allPrice, 13, M_H_T);
                    /**
                     * 如果颜色和规格都为空就在条码后打印数量 价格 小计
                     */
                    if (saleDetailBean.getColorname() == null && saleDetailBean.getSizename() == null) {
                        bytes.add((space1 + gddm + space2 + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                    } else {
                        /**
                         *打印条码
                         */
                        bytes.add((space1 + gddm + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                        if (saleDetailBean.getSizename() != null && saleDetailBean.getColorname() != null) {
                            String color_size = (saleDetailBean.getColorname() + "/" + saleDetailBean.getSizename());
                            String space = getSpaceInfo(color_size, 13, M_H_T);
                            // Colour/size right-aligned in 13 bytes, then the same quantity, price
                            // and amount fields as the one-line layout, so both layouts share
                            // columns.
                            bytes.add((space + color_size + space2 + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                        }
                        if (saleDetailBean.getSizename() == null && saleDetailBean.getColorname() != null) {
                            String color = saleDetailBean.getColorname();
                            String space = getSpaceInfo(color, 13, M_H_T);
                            // Colour alone is left-aligned with its padding after it; the combined
                            // case above puts the padding first.
                            bytes.add((color + space + space2 + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                        }
                        if (saleDetailBean.getColorname() == null && saleDetailBean.getSizename() != null) {
                            String size = saleDetailBean.getSizename();
                            String space = getSpaceInfo(size, 13, M_H_T);
                            bytes.add((size + space + space2 + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                        }
                    }
                }
            }
            /**
             * 总额
             */
            bytes.add("------------------------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("总金额:" + billMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            /**
             * 有支付方式时打印支付明细 否则打印收款金额
             */
            if (paywayinfos != null) {
                // Payment lines as on the 58mm page; getPayDetail lines up amounts for Chinese
                // names of two to four characters.
                String postway = getPayDetail(paywayinfos);
                if (postway != null) {
                    bytes.add(("收  款:" + postway + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                } else {
                    bytes.add(("收  款:" + getMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                }

            } else if (StringUtils.isNotBlank(getMoney)) {
                bytes.add(("收  款:" + getMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            }
            bytes.add(("优惠金额:" + reduceMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("找 零:" + returnMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("抹 零:" + wipezeroMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("备 注:" + (TextUtils.isEmpty(memo) ? "" : memo) + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add("------------------------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            if (memberinfo != null) {
                bytes.add(("会员卡号:" + memberinfo.getVipno() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                bytes.add(("会员姓名:" + memberinfo.getVipname() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                bytes.add(("会员类别:" + memberinfo.getTypename() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                // The balance line is printed only when getMoney is non-null.
                if (getMoney != null) {
                    bytes.add(("会员余额:" + memberinfo.getNowmoney() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                }
                bytes.add(("累计积分:" + memberinfo.getNowpoint() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                bytes.add("------------------------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            }

            bytes.add(("打印时间:" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("打印员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            // Without its own newline, this thank-you line is closed by the three feeds that
            // follow.
            bytes.add(("                      谢谢惠顾").getBytes(M_H_T ? "GBK" : "gb2312"));
            bytes.add("\n\n\n".getBytes(M_H_T?"GBK":"gb2312"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;

    }

    /**
     * Concatenates one entry per payment, each starting with a newline and two spaces so it sits
     * under the payment label. The gap before the amount shrinks as the name grows. With two bytes
     * per Chinese character, two-, three- and four-character names all take 12 bytes (2+4+6,
     * 2+6+4, 2+8+2), so their amounts start at column 13. Null entries, null names and names of
     * length 0 or 1 add nothing, and the result is then an empty string.
     */
    private static String getPayDetail(ArrayList<SalePaywayBean> paywayinfos) {
        String postway = "";
        for (SalePaywayBean payway : paywayinfos) {

            if (payway != null && payway.getPayname() != null) {

                if (payway.getPayname().length() == 3) {
                    postway += "\n  " + payway.getPayname() + "    " + payway.getPayamt();
                } else if (payway.getPayname().length() == 2) {
                    postway += "\n  " + payway.getPayname() + "      " + payway.getPayamt();
                } else if (payway.getPayname().length() > 3) {
                    postway += "\n  " + payway.getPayname() + "  " + payway.getPayamt();
                }

            }
        }
        return postway;
    }

    /**
     * Retail receipt built from the bill-detail response types. It has no store name or reprint
     * marker and shows the current time in place of a sale time. Rows use fixed runs of spaces
     * rather than getSpaceInfo, so columns shift with value length.
     */
    public static List<byte[]> getPrintPageV2(String billno, String billMoney, String getMoney, String returnMoney, String wipezeroMoney, MemberDataBean memberinfo, ArrayList<RetailBillDetailRootBean.DataBean.ProListBean> saleDetailBeans, ArrayList<RetailBillDetailRootBean.DataBean.PayListBean> payways, boolean M_H_T) {
        List<byte[]> list = new ArrayList<>();
        try {
            list.add("              结算单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add((TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("单号:" + billno + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("名称     数量     价格     小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            // A null product list leaves the header followed directly by the closing rule.
            if (saleDetailBeans != null) {
                for (int i = 0, len = saleDetailBeans.size(); i < len; i++) {
                    RetailBillDetailRootBean.DataBean.ProListBean bean = saleDetailBeans.get(i);

                    // First row line: number, dot and product name, with no promotion or discount
                    // tag.
                    list.add(((i + 1) + "." + bean.getProductname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    // Second row line: quantity, selling price and line amount separated by fixed
                    // gaps; UIUtils.getEndPrice formats the two money values.
                    list.add(("   " + bean.getQty() + "         " + UIUtils.getEndPrice(bean.getSellprice()) + "        " + UIUtils.getEndPrice(bean.getRramt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            }
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("总金额:" + billMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            // With a payment list, getPayDetailV2 gives one aligned line per named payment, and an
            // empty result still prints the label. Without a list, getMoney is printed only when
            // it is not blank.
            if (payways != null) {
                String payDetailV2 = getPayDetailV2(payways);
                if (payDetailV2 != null) {
                    list.add(("收  款:" + payDetailV2 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                } else {
                    list.add(("收  款:" + getMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            } else {
                if (StringUtils.isNotBlank(getMoney)) {
                    list.add(("收  款:" + getMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            }
            list.add(("找 零:" + wipezeroMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("抹 零:" + returnMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));

            // Member block as on the other retail receipts; the balance line depends on getMoney
            // being non-null.
            if (memberinfo != null) {
                list.add(("会员卡号:" + memberinfo.getVipno() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add(("会员姓名:" + memberinfo.getVipname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add(("会员类别:" + memberinfo.getTypename() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                if (getMoney != null) {
                    list.add(("会员余额:" + memberinfo.getNowmoney() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
                list.add(("累计积分:" + memberinfo.getNowpoint() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }

            // No newline after the thank-you text; the feeds that follow close it.
            list.add("             谢谢惠顾".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("\n\n\n".getBytes(M_H_T ? "GBK" : "gb2312"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Refund receipt on 32 columns, laid out like getPrintPage58. It has the store name, a title
     * with a reprint marker when from is not 1, the bill header, one or two lines per item, then
     * the refund total and member block.
     */
    public static List<byte[]> getReturnPrintPage58(int from, String billno, String rramtMoney, String getMoney, MemberDataBean memberinfo, ArrayList<SaleDetailBean> saleDetailBeans, ArrayList<SalePaywayBean> payways, String billDate, boolean M_H_T) {
        List<byte[]> list = new ArrayList<>();
        try {
            // An empty Store table makes store null and getName throw, so the page comes back
            // empty. The name read here is not the one that gets printed.
            Store store = LitePal.findFirst(Store.class);
            String storen = store.getName();
            String parentStoreId = SharedPreferencesUtil.getString("PARENTSTOREID", "");

            String STORENAME = SharedPreferencesUtil.getString("STORENAME", "");
            if (StringUtils.isNotBlank(STORENAME)) {

                // Centring as on the sale receipt: 16 minus the bytes of the name's first half, so
                // a six-character Chinese name gets 10 spaces.
                String mSpStr = STORENAME.substring(0, (STORENAME.length() / 2));
                String mSpace = getSpaceInfo(mSpStr,16,M_H_T);
                list.add((mSpace+ STORENAME+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }

            if(from ==1) {
                list.add("              退货单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }else {
                list.add("           退货单(重打)\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("收银时间:" + billDate + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("单号:" + billno + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("名称          数量   价格   小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            // A null item list prints no rows; the refund total still follows.
            if (saleDetailBeans != null) {
                for (int i = 0; i < saleDetailBeans.size(); i++) {
                    SaleDetailBean bean = saleDetailBeans.get(i);
                    String mName4 = "";
                    // Same tag rules as the sale receipt: gift overrides promotion, and '(折)'
                    // marks a plain line whose sellprice × qty is not equal to its amount.
                    if (bean.isInPromotion()) {
                        mName4 = "(促)";
                    }
                    if (bean.isPresentation()) {
                        mName4 = "(赠)";
                    }
                    if (!bean.isInPromotion() && !bean.isPresentation()) {
                        if (bean.getSellprice() * bean.getQty() != bean.getRramt())
                            mName4 = "(折)";
                    }

                    list.add(((i + 1) + "." + bean.getProductname() + mName4 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));

                    // A null product code throws on the length check and ends the page at this
                    // row.
                    String mLeng1 = bean.getProductcode();
                    if( mLeng1.length() > 13){
                        mLeng1 = mLeng1.substring(0,13);
                    }
                    // Code right-aligned in 13 bytes, then quantity, price and amount
                    // right-aligned in 5, 7 and 7 bytes: 32 columns in all.
                    String mSpace1 = getSpaceInfo(mLeng1,13,M_H_T);

                    String mName = UIUtils.getEndPrice2(bean.getQty());
                    String mSpace2 = getSpaceInfo(mName,5,M_H_T);

                    String mName3 = UIUtils.getEndPrice2(bean.getRrprice());
                    String mSpace3 = getSpaceInfo(mName3,7,M_H_T);

                    String mLeng4 = UIUtils.getEndPrice2(bean.getRramt());
                    String mSpace5 = getSpaceInfo(mLeng4,7,M_H_T);

                    if(bean.getColorname() == null && bean.getSizename() == null){
                        list.add((mSpace1 + mLeng1 + mSpace2 + mName
                                + mSpace3 + mName3 + mSpace5 + mLeng4 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }else {
                        list.add((mSpace1 + mLeng1 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        // When a colour/size line follows, the code goes alone on its line and the
                        // quantity field widens to 8 bytes, matching the 10-byte colour/size
                        // field: 10 + 8 + 7 + 7 = 32.
                        String mSpaceNull = getSpaceInfo(mName,8,M_H_T);
                        if(bean.getSizename() != null && bean.getColorname() != null){
                            // Combined colour and size are right-aligned; colour or size alone
                            // below is left-aligned.
                            String mColorSize = bean.getColorname()+"/"+bean.getSizename();
                            String mSpaceSize = getSpaceInfo(mColorSize,10,M_H_T);
                            list.add((mSpaceSize+ mColorSize + mSpaceNull + mName + mSpace3 + mName3 + mSpace5 + mLeng4 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if(bean.getSizename() == null && bean.getColorname() != null){
                            String mColor = bean.getColorname();
                            String mSpaceColor = getSpaceInfo(mColor,10,M_H_T);
                            list.add((mColor+mSpaceColor+ mSpaceNull + mName + mSpace3 + mName3 + mSpace5 + mLeng4+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if(bean.getColorname() == null && bean.getSizename() != null){
                            String mSize = bean.getSizename();
                            String mSpaceSize = getSpaceInfo(mSize,10,M_H_T);
                            list.add((mSize + mSpaceSize+ mSpaceNull + mName + mSpace3 + mName3 + mSpace5 + mLeng4+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                    }
                }
            }
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));

            // The refund amount is printed as passed; it is not summed from the rows.
            list.add(("退款:" + rramtMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));

            if (memberinfo != null) {
                list.add(("会员卡号:" + memberinfo.getVipno() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add(("会员姓名:" + memberinfo.getVipname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add(("会员类别:" + memberinfo.getTypename() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                // The balance line is printed only when getMoney is non-null.
                if (getMoney != null) {
                    list.add(("会员余额:" + memberinfo.getNowmoney() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
                list.add(("累计积分:" + memberinfo.getNowpoint() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            // This rule is printed whether or not a member block came before it.
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("打印时间:" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("打印员:" + BYCMAppliction.getInstance().getCashier()+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("             谢谢惠顾".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("\n\n\n".getBytes(M_H_T ? "GBK" : "gb2312"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 80mm refund receipt with the same sections as the 58mm one. The row fields are 13, 7, 13 and
     * 13 bytes, and the code field width is reused for colour and size.
     */
    public static List<byte[]> getReturnPrintPage80(int from, String billno, String rramtMoney, String getMoney, MemberDataBean memberinfo, ArrayList<SaleDetailBean> saleDetailBeans, ArrayList<SalePaywayBean> payways, String billDate, boolean M_H_T) {
        List<byte[]> list = new ArrayList<>();
        try {
            // Same Store-row precondition as the other retail receipts.
            Store store = LitePal.findFirst(Store.class);
            String storen = store.getName();
            String parentStoreId = SharedPreferencesUtil.getString("PARENTSTOREID", "");

            String STORENAME = SharedPreferencesUtil.getString("STORENAME", "");
            if (StringUtils.isNotBlank(STORENAME)) {

                String mSpStr = STORENAME.substring(0, (STORENAME.length() / 2));
                // Centres against 22 rather than 16 for the wider roll, so a six-character name
                // gets 16 spaces.
                String mSpace = getSpaceInfo(mSpStr,22,M_H_T);
                list.add((mSpace+ STORENAME+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }

            if(from ==1) {
                list.add("                     退货单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }else {
                list.add("                  退货单(重打)\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add("------------------------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("收银时间:" + billDate + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("单号:" + billno + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("------------------------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("名称            数量         价格         小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            if (saleDetailBeans != null) {
                for (int i = 0; i < saleDetailBeans.size(); i++) {
                    SaleDetailBean bean = saleDetailBeans.get(i);
                    String mName4 = "";
                    // Same promotion, gift and discount tagging as the 58mm refund receipt.
                    if (bean.isInPromotion()) {
                        mName4 = "(促)";
                    }
                    if (bean.isPresentation()) {
                        mName4 = "(赠)";
                    }
                    if (!bean.isInPromotion() && !bean.isPresentation()) {
                        if (bean.getSellprice() * bean.getQty() != bean.getRramt())
                            mName4 = "(折)";
                    }

                    list.add(((i + 1) + "." + bean.getProductname() + mName4 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));

                    String mLeng1 = bean.getProductcode();
                    if( mLeng1.length() > 13){
                        mLeng1 = mLeng1.substring(0,13);
                    }
                    String mSpace1 = getSpaceInfo(mLeng1,13,M_H_T);

                    String mName = UIUtils.getEndPrice2(bean.getQty());
                    // Quantity field of 7 bytes, on both the code line and the colour/size line.
                    String mSpace2 = getSpaceInfo(mName,7,M_H_T);

                    String mName3 = UIUtils.getEndPrice2(bean.getRrprice());
                    // Price and amount fields of 13 bytes: '9.90' gets 9 spaces.
                    String mSpace3 = getSpaceInfo(mName3,13,M_H_T);

                    String mLeng4 = UIUtils.getEndPrice2(bean.getRramt());
                    String mSpace5 = getSpaceInfo(mLeng4,13,M_H_T);

                    if(bean.getColorname() == null && bean.getSizename() == null){
                        list.add((mSpace1 + mLeng1 + mSpace2 + mName
                                + mSpace3 + mName3 + mSpace5 + mLeng4 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }else {
                        list.add((mSpace1 + mLeng1 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        if(bean.getSizename() != null && bean.getColorname() != null){
                            String mColorSize = bean.getColorname()+"/"+bean.getSizename();
                            // Colour/size right-aligned in 13 bytes, the same width as the code
                            // field, so the numbers line up with one-line rows.
                            String mSpaceSize = getSpaceInfo(mColorSize,13,M_H_T);
                            list.add((mSpaceSize+ mColorSize + mSpace2 + mName + mSpace3 + mName3 + mSpace5 + mLeng4 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if(bean.getSizename() == null && bean.getColorname() != null){
                            String mColor = bean.getColorname();
                            String mSpaceColor = getSpaceInfo(mColor,13,M_H_T);
                            list.add((mColor+mSpaceColor+ mSpace2 + mName + mSpace3 + mName3 + mSpace5 + mLeng4+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if(bean.getColorname() == null && bean.getSizename() != null){
                            String mSize = bean.getSizename();
                            String mSpaceSize = getSpaceInfo(mSize,13,M_H_T);
                            list.add((mSize + mSpaceSize+ mSpace2 + mName + mSpace3 + mName3 + mSpace5 + mLeng4+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                    }
                }
            }
            list.add("------------------------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("退款:" + rramtMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("------------------------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));

            if (memberinfo != null) {
                list.add(("会员卡号:" + memberinfo.getVipno() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add(("会员姓名:" + memberinfo.getVipname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add(("会员类别:" + memberinfo.getTypename() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                if (getMoney != null) {
                    list.add(("会员余额:" + memberinfo.getNowmoney() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
                list.add(("累计积分:" + memberinfo.getNowpoint() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                // Unlike the 58mm refund receipt, the closing rule belongs to the member block and
                // is left out for non-members.
                list.add("------------------------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add(("打印时间:" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("打印员:" + BYCMAppliction.getInstance().getCashier()+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("                      谢谢惠顾".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("\n\n\n".getBytes(M_H_T ? "GBK" : "gb2312"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same layout as getPayDetail, for the bill-detail payment type. Two-, three- and longer names
     * get six, four and two spaces before the amount, and null entries, null names and
     * one-character names are skipped.
     */
    private static String getPayDetailV2(ArrayList<RetailBillDetailRootBean.DataBean.PayListBean> payways) {
        String pay = "";
        for (RetailBillDetailRootBean.DataBean.PayListBean bean : payways) {
            if (bean != null && bean.getPayname() != null) {
                if (bean.getPayname().length() == 3) {
                    pay += "\n" + "  " + bean.getPayname() + "    " + bean.getPayamt();
                } else if (bean.getPayname().length() == 2) {
                    pay += "\n" + "  " + bean.getPayname() + "      " + bean.getPayamt();
                } else if (bean.getPayname().length() > 3) {
                    pay += "\n" + "  " + bean.getPayname() + "  " + bean.getPayamt();
                }
            }
        }
        return pay;

    }

    /**
     * Builds the 58mm wholesale sale / return receipt.
     */
    public static List<byte[]> getWholeSalePrintPage58(NotCheckBillsBean notCheckBillsBean, String mark, String createDate, String billno, String billMoney,
                                                       String saleName, String saleMobile, String name, ArrayList<ProductResultBean> orders, boolean isSale, String address, String linkMan, String linkTel, String storeName, boolean M_H_T) {
        // The list is filled top to bottom: optional ticket head and store name, title, optional
        // configured start lines, bill and customer details, one block per product, totals, store
        // details and remark, then optional configured end lines.
        List<byte[]> list = new ArrayList<>();
        try {
            // Chosen once and reused for every line. getSpaceInfo receives M_H_T itself and picks
            // the same charset.
            String GBKOrGB2312 = "GBK";
            if (!M_H_T) {
                GBKOrGB2312 = "gb2312";
            }
            // printRise adds the configured ticket head and the store name, each centred on 32
            // columns; an encoding failure there is thrown into this method's catch.
            printRise(list, M_H_T);

            if (isSale) {
                list.add(("            批发销售单\n").getBytes(GBKOrGB2312));
            } else {
                list.add(("            批发退货单\n").getBytes(GBKOrGB2312));
            }
            // printHeader adds up to three configured start lines between the title and the first
            // rule.
            printHeader(list, M_H_T);
            String tvtop = "--------------------------------";
            list.add((tvtop + "\n").getBytes(GBKOrGB2312));
            list.add(("制单时间:" + createDate + "\n").getBytes(GBKOrGB2312));
            list.add(("单号:" + billno + "\n").getBytes(GBKOrGB2312));
            // The salesperson line shows the mobile in brackets only when a mobile is given;
            // ToolsUtils.setTextViewContent formats the name.
            if (StringUtils.isNotBlank(saleMobile)) {
                list.add(("业务员:" + ToolsUtils.setTextViewContent(saleName) + "(" + saleMobile + ")" + "\n").getBytes(GBKOrGB2312));
            } else {
                list.add(("业务员:" + ToolsUtils.setTextViewContent(saleName) + "\n").getBytes(GBKOrGB2312));
            }
            list.add(("客户:" + name + "\n").getBytes(GBKOrGB2312));
            // Contact person, address and phone each print only when not blank.
            if (StringUtils.isNotBlank(linkMan)) {
                list.add(("联系人:" + linkMan + "\n").getBytes(GBKOrGB2312));
            }
            if (StringUtils.isNotBlank(address)) {
                list.add(("联系地址:" + address + "\n").getBytes(GBKOrGB2312));
            }
            if (StringUtils.isNotBlank(linkTel)) {
                list.add(("联系电话:" + linkTel + "\n").getBytes(GBKOrGB2312));
            }
            // Total gift quantity over all products. Any non-zero total switches the header and
            // every row to the layout with a gift column.
            double presentQty = UIUtils.sumPresentQty(orders);
            boolean hasPresentQty = presentQty != 0;
            if (hasPresentQty) {
                list.add(("名称  价格  数量  赠送数量 小计" + "\n").getBytes(GBKOrGB2312));
            } else {
                list.add(("名称  价格    数量    小计" + "\n").getBytes(GBKOrGB2312));
            }

            boolean isColorSize = ToolsUtils.isColorSizeVersion();
            // orders must not be null; size() would throw and the page would stop after the column
            // header.
            for (int i = 0; i < orders.size(); i++) {
                ProductResultBean productBrand = orders.get(i);
                String productName;
                // Spec/unit suffix: '(spec/unit)' when both exist, otherwise whichever one exists,
                // otherwise nothing. For example, spec '500g' and unit '瓶' give '(500g/瓶)'.
                if (StringUtils.isNotEmpty(productBrand.getSizep()) && StringUtils.isNotEmpty(productBrand.getUnit())) {
                    productName = "(" + productBrand.getSizep() + "/" + productBrand.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(productBrand.getUnit())) {
                    productName = "(" + productBrand.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(productBrand.getSizep())) {
                    productName = "(" + productBrand.getSizep() + ")";
                } else {
                    productName = "";
                }

                // Colour-size version: a name line, then the barcode with its colour/size suffix
                // on its own line. Otherwise the barcode follows the name on one line after two
                // spaces.
                if (isColorSize) {
                    list.add(((i + 1) + "." + productBrand.getProductname() + productName + "\n").getBytes(GBKOrGB2312));

                    list.add(("  " + productBrand.getBarcode() + getColorSize(productBrand) + "\n").getBytes(GBKOrGB2312));
                } else {
                    list.add(((i + 1) + "." + productBrand.getProductname() + productName + "  " + productBrand.getBarcode() + "\n").getBytes(GBKOrGB2312));
                }
                // A batch and production-date line appears only when one of them is set; the date
                // goes through TimeUtils.TimeQcMillisecond2 before printing.
                if (StringUtils.isNotBlank(productBrand.getBatchno()) || StringUtils.isNotBlank(productBrand.getBirthdate())) {
                    list.add(("  " + (StringUtils.isNotBlank(productBrand.getBatchno()) ? ("批次：" + productBrand.getBatchno()) : "") + (StringUtils.isNotBlank(productBrand.getBirthdate()) ? ("生产日期：" + TimeUtils.TimeQcMillisecond2(productBrand.getBirthdate())) : "") + "\n").getBytes(GBKOrGB2312));
                }
                // The price must parse as a number. A null or non-numeric price throws, and the
                // page stops at this product, keeping the lines above it.
                String price = UIUtils.getEndPrice2(Double.parseDouble(productBrand.getPrice()));
                // The price field is 6 bytes with a gift column and 8 without, so that the extra
                // column fits in 32.
                String spaceInfo = getSpaceInfo(price, hasPresentQty ? 6 : 8, M_H_T);
                // Quantity field of 8 bytes, measured on the same text that is printed.
                String spaceInfoCount = getSpaceInfo(productBrand.getQty() + "", 8, M_H_T);
                if (isSale) {
                    if (hasPresentQty) {
                        // Sale with gifts: a 6-space indent, then price (6), quantity (8) and gift
                        // quantity (6) fields, so the amount starts at column 27 when the values
                        // fit.
                        list.add(("      " + price + spaceInfo + productBrand.getQty() + spaceInfoCount + "" + productBrand.getPresentqty() + getSpaceInfo(productBrand.getPresentqty() + "", 6, M_H_T) + UIUtils.getEndPrice(productBrand.getAmt()) + "\n").getBytes(GBKOrGB2312));
                    } else {
                        // Sale without gifts: a 9-space indent plus 8-byte price and quantity
                        // fields put the amount at column 26.
                        list.add(("         " + price + spaceInfo + productBrand.getQty() + spaceInfoCount + UIUtils.getEndPrice(productBrand.getAmt()) + "\n").getBytes(GBKOrGB2312));
                    }
                } else {
                    // Return rows print quantity and amount negated. The amount is negated as a
                    // number from UIUtils.getEndPrice, so 12.5 prints as -12.5. Rows with gifts
                    // are indented 7 spaces.
                    if (hasPresentQty) {
                        list.add(("       " + price + spaceInfo + (-productBrand.getQty()) + spaceInfoCount + "" + productBrand.getPresentqty() + getSpaceInfo(productBrand.getPresentqty() + "", 6, M_H_T) + -UIUtils.getEndPrice(productBrand.getAmt()) + "\n").getBytes(GBKOrGB2312));
                    } else {
                        list.add(("         " + price + spaceInfo + (-productBrand.getQty()) + spaceInfoCount + -UIUtils.getEndPrice(productBrand.getAmt()) + "\n").getBytes(GBKOrGB2312));
                    }
                }
                // An item remark gets its own indented line under the row.
                if (StringUtils.isNotBlank(productBrand.getRemark())) {
                    list.add(("  备注：" + productBrand.getRemark() + "\n").getBytes(GBKOrGB2312));
                }
            }
            list.add((tvtop + "\n").getBytes(GBKOrGB2312));

            if (isSale) {
                // getSizeV2 adds ordinary quantities only; gift quantities are reported on their
                // own line below.
                list.add(("总数量:" + getSizeV2(orders) + "\n").getBytes(GBKOrGB2312));
            } else {
                // Negated for returns, so items of 2 and 3 print -5.0.
                list.add(("总数量:" + (-getSizeV2(orders)) + "\n").getBytes(GBKOrGB2312));
            }
            if (hasPresentQty)
                list.add(("赠送数量:" + presentQty + "\n").getBytes(GBKOrGB2312));

            if (isSale) {
                // For a sale the total is the billMoney string as passed.
                list.add(("总金额:" + billMoney + "\n").getBytes(GBKOrGB2312));
                LogUtils.e("批发销售单80打印 -- 缺少欠款金额");
            } else {
                // The return total is billMoney parsed and negated. A non-numeric billMoney throws
                // here, and the store lines after it are lost.
                list.add(("总金额:" + (-Double.parseDouble(billMoney)) + "\n").getBytes(GBKOrGB2312));
            }

            // Store name from the argument, falling back to the store_name preference when blank.
            if (StringUtils.isNotBlank(storeName)) {
                list.add(("批发门店:" + storeName + "\n").getBytes(GBKOrGB2312));
            } else {
                list.add(("批发门店:" + SharedPreferencesUtils.get("store_name", "") + "\n").getBytes(GBKOrGB2312));
            }
            // Company address and fax come from preferences and print only when not blank.
            String store_address = (String) SharedPreferencesUtils.get("store_address", "");
            if (StringUtils.isNotBlank(store_address)) {
                list.add(("公司地址:" + store_address + "\n").getBytes(GBKOrGB2312));
            }
            String store_fax = (String) SharedPreferencesUtils.get("store_fax", "");
            if (StringUtils.isNotBlank(store_fax)) {
                list.add(("传真号码:" + store_fax + "\n").getBytes(GBKOrGB2312));
            }
            if (StringUtils.isNotBlank(mark))
                list.add(("备注:" + mark + "\n").getBytes(GBKOrGB2312));
            // The rule is printed before printTail, which adds a second rule only when it prints
            // end lines.
            list.add("--------------------------------\n".getBytes(GBKOrGB2312));
            printTail(list, "--------------------------------", M_H_T);
            list.add("\n\n\n".getBytes(GBKOrGB2312));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds the 80mm wholesale sale / return receipt.
     */
    public static List<byte[]> getWholeSalePrintPage80(NotCheckBillsBean notCheckBillsBean, String mark, String createDate, String billno, String billMoney,
                                                       String saleName, String saleMobile, String name, ArrayList<ProductResultBean> orders, boolean isSale, String address, String linkMan, String linkTel, String storeName,
                                                       boolean M_H_T) {
        // 80mm wholesale sale/return page with the same sections as the 58mm one. It centres the
        // head with printRise80 and uses wider price and quantity fields (8 or 13 bytes) for 48
        // columns.
        List<byte[]> list = new ArrayList<>();
        try {
            String GBKOrGB2312 = "GBK";
            if (!M_H_T)
                GBKOrGB2312 = "gb2312";
            // printRise80 centres against 25 bytes instead of 16.
            printRise80(list, M_H_T);

            if (isSale) {
                list.add(("                    批发销售单\n").getBytes(GBKOrGB2312));
            } else {
                list.add(("                    批发退货单\n").getBytes(GBKOrGB2312));
            }
            printHeader(list, M_H_T);
            String tvtop = "------------------------------------------------";
            list.add((tvtop + "\n").getBytes(GBKOrGB2312));
            // The creation date is printed without a label here, unlike the 58mm page.
            list.add((createDate + "\n").getBytes(GBKOrGB2312));
            list.add(("单号:" + billno + "\n").getBytes(GBKOrGB2312));
            if (StringUtils.isNotBlank(saleMobile)) {
                list.add(("业务员:" + ToolsUtils.setTextViewContent(saleName) + "(" + saleMobile + ")" + "\n").getBytes(GBKOrGB2312));
            } else {
                list.add(("业务员:" + ToolsUtils.setTextViewContent(saleName) + "\n").getBytes(GBKOrGB2312));
            }
            list.add(("客户:" + name + "\n").getBytes(GBKOrGB2312));
            if (StringUtils.isNotBlank(linkMan)) {
                list.add(("联系人:" + linkMan + "\n").getBytes(GBKOrGB2312));
            }
            if (StringUtils.isNotBlank(address)) {
                list.add(("联系地址:" + address + "\n").getBytes(GBKOrGB2312));
            }
            if (StringUtils.isNotBlank(linkTel)) {
                list.add(("联系电话:" + linkTel + "\n").getBytes(GBKOrGB2312));
            }
            // An extra rule separates the customer block from the product header at this width.
            list.add(("------------------------------------------------"
                    + "\n").getBytes(GBKOrGB2312));
            // A non-zero gift total switches to the gift-column header and rows, as on the 58mm
            // page.
            double presentQty = UIUtils.sumPresentQty(orders);
            boolean hasPresentQty = presentQty != 0;
            if (hasPresentQty) {
                list.add(("名称   价格         数量  赠送数量         小计" + "\n")
                        .getBytes(GBKOrGB2312));
            } else {
                list.add(
                        ("名称         价格         数量         小计" + "\n")
                                .getBytes(GBKOrGB2312));
            }

            boolean isColorSize = ToolsUtils.isColorSizeVersion();
            for (int i = 0; i < orders.size(); i++) {
                ProductResultBean productBrand = orders.get(i);
                String productName;
                // Spec/unit suffix built as on the 58mm page.
                if (StringUtils.isNotEmpty(productBrand.getSizep()) && StringUtils.isNotEmpty(productBrand.getUnit())) {
                    productName = "(" + productBrand.getSizep() + "/" + productBrand.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(productBrand.getUnit())) {
                    productName = "(" + productBrand.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(productBrand.getSizep())) {
                    productName = "(" + productBrand.getSizep() + ")";
                } else {
                    productName = "";
                }

                if (isColorSize) {
                    list.add(((i + 1) + "." + productBrand.getProductname() + productName + "\n").getBytes(GBKOrGB2312));

                    // In the colour-size version the barcode line is indented four spaces, two
                    // more than on the 58mm page.
                    list.add(("    " + productBrand.getBarcode() + getColorSize(productBrand) + "\n").getBytes(GBKOrGB2312));
                } else {
                    list.add(((i + 1) + "." + productBrand.getProductname() + productName + "  " + productBrand.getBarcode() + "\n").getBytes(GBKOrGB2312));
                }
                if (StringUtils.isNotBlank(productBrand.getBatchno()) || StringUtils.isNotBlank(productBrand.getBirthdate())) {
                    list.add(("  " + (StringUtils.isNotBlank(productBrand.getBatchno()) ? ("批次：" + productBrand.getBatchno()) : "") + (StringUtils.isNotBlank(productBrand.getBirthdate()) ? ("生产日期：" + TimeUtils.TimeQcMillisecond2(productBrand.getBirthdate())) : "") + "\n").getBytes(GBKOrGB2312));
                }
                // The price must parse as a number, or the page stops at this product.
                String price = UIUtils.getEndPrice2(Double.parseDouble(productBrand.getPrice()));
                // Price field of 8 bytes with gifts and 13 without.
                String spaceInfo = getSpaceInfo(price, hasPresentQty ? 8 : 13, M_H_T);
                String spaceInfoCount = getSpaceInfo(UIUtils.getEndPrice2(productBrand.getQty()), 13, M_H_T);
                if (isSale) {
                    if (hasPresentQty) {
                        // With gifts: indent 7, price 8, quantity 13 and gift quantity 10, so the
                        // amount starts at column 39 when the values fit.
                        list.add(("       " + price + spaceInfo + productBrand.getQty() + spaceInfoCount + productBrand.getPresentqty() + getSpaceInfo(productBrand.getPresentqty(), 10, M_H_T) + UIUtils.getEndPrice(productBrand.getAmt()) + "\n").getBytes(GBKOrGB2312));
                    } else {
                        // Without gifts: a 13-space indent and 13-byte price and quantity fields,
                        // so the amount starts at column 40 when the values fit.
                        list.add(("             " + price + spaceInfo + productBrand.getQty() + spaceInfoCount + UIUtils.getEndPrice(productBrand.getAmt()) + "\n").getBytes(GBKOrGB2312));
                    }
                } else {
                    if (hasPresentQty) {
                        list.add(("       " + price + spaceInfo + (-productBrand.getQty()) + spaceInfoCount + productBrand.getPresentqty() + getSpaceInfo(productBrand.getPresentqty(), 10, M_H_T) + -UIUtils.getEndPrice(productBrand.getAmt()) + "\n").getBytes(GBKOrGB2312));
                    } else {
                        list.add(("             " + price + spaceInfo + (-productBrand.getQty()) + spaceInfoCount + -UIUtils.getEndPrice(productBrand.getAmt()) + "\n").getBytes(GBKOrGB2312));
                    }
                }
                if (StringUtils.isNotBlank(productBrand.getRemark())) {
                    list.add(("  备注：" + productBrand.getRemark() + "\n").getBytes(GBKOrGB2312));
                }
            }
            list.add((tvtop + "\n").getBytes(GBKOrGB2312));
            if (isSale) {
                // Ordinary quantities only; gift quantities print on their own line.
                list.add(("总数量:" + getSizeV2(orders) + "\n").getBytes(GBKOrGB2312));
            } else {
                list.add(("总数量:" + (-getSizeV2(orders)) + "\n").getBytes(GBKOrGB2312));
            }
            if (hasPresentQty)
                list.add(("赠送数量:" + presentQty + "\n").getBytes(GBKOrGB2312));

            if (isSale) {
                list.add(("总金额:" + billMoney + "\n").getBytes(GBKOrGB2312));
            } else {
                // Returns negate the parsed billMoney, so '120.5' prints as -120.5.
                list.add(("总金额:" + (-Double.parseDouble(billMoney)) + "\n").getBytes(GBKOrGB2312));
            }

            if (StringUtils.isNotBlank(storeName)) {
                list.add(("批发门店:" + storeName + "\n").getBytes(GBKOrGB2312));
            } else {
                list.add(("批发门店:" + SharedPreferencesUtils.get("store_name", "") + "\n").getBytes(GBKOrGB2312));
            }
            String store_address = (String) SharedPreferencesUtils.get("store_address", "");
            if (StringUtils.isNotBlank(store_address)) {
                list.add(("公司地址:" + store_address + "\n").getBytes(GBKOrGB2312));
            }
            String store_fax = (String) SharedPreferencesUtils.get("store_fax", "");
            if (StringUtils.isNotBlank(store_fax)) {
                list.add(("传真号码:" + store_fax + "\n").getBytes(GBKOrGB2312));
            }
            if (StringUtils.isNotBlank(mark))
                list.add(("备注:" + mark + "\n").getBytes(GBKOrGB2312));
            list.add((tvtop + "\n").getBytes(GBKOrGB2312));
            // printTail gets the 48-dash rule, so any closing separator it adds matches this page
            // width.
            printTail(list, tvtop, M_H_T);
            list.add("\n\n\n".getBytes(GBKOrGB2312));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;

    }

    /**
     * 批发打印页面
     *
     * @return 打印数据
     */
    public static List<byte[]> getWholeSalePrintPage110(NotCheckBillsBean notCheckBillsBean, String mark, String billno, String billMoney, String saleName, String name, ArrayList<ProductResultBean> bytesOrder, boolean isSale, String address, String linkMan, String linkTel, boolean M_H_T) {
        // Widest wholesale page, with 65- and 66-dash rules. The title depends on isSale, the
        // current time replaces a creation date, and the salesperson line has no mobile.
        List<byte[]> list = new ArrayList<>();
        try {
            // Uses the 32-column head centring from printRise, not printRise80.
            printRise(list, M_H_T);
            //标题
            if (isSale) {
                list.add("                           批发销售单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                list.add("                           批发退货单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            printHeader(list, M_H_T);
            list.add(("------------------------------------------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312")));
            list.add((TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("单号:" + billno + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("业务员:" + ToolsUtils.setTextViewContent(saleName) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("客户:" + name + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (StringUtils.isNotBlank(linkMan)) {
                list.add(("联系人:" + linkMan + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (StringUtils.isNotBlank(address)) {
                list.add(("联系地址:" + address + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (StringUtils.isNotBlank(linkTel)) {
                list.add(("联系电话:" + linkTel + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add(("-----------------------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // A non-zero gift total switches to the gift-column header and rows.
            double presentQty = UIUtils.sumPresentQty(bytesOrder);
            boolean hasPresentQty = presentQty != 0;
            if (hasPresentQty) {
                list.add("名称    价格            数量    赠送数量            小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                list.add("名称            价格            数量            小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();
            // bytesOrder must not be null, or the page stops after the column header.
            for (int i = 0; i < bytesOrder.size(); i++) {
                ProductResultBean productResultBean = bytesOrder.get(i);
                String sizeUnit = "";
                // Spec/unit suffix built as on the other wholesale pages; it stays empty when both
                // are empty.
                if (StringUtils.isNotEmpty(productResultBean.getSizep()) && StringUtils.isNotEmpty(productResultBean.getUnit())) {
                    sizeUnit = "(" + productResultBean.getSizep() + "/" + productResultBean.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(productResultBean.getUnit())) {
                    sizeUnit = "(" + productResultBean.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(productResultBean.getSizep())) {
                    sizeUnit = "(" + productResultBean.getSizep() + ")";
                }
                if (colorSizeVersion) {
                    list.add((i + 1 + "." + productResultBean.getProductname() + sizeUnit + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    list.add(("    " + productResultBean.getBarcode() + getColorSize(productResultBean) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                } else {
                    list.add((i + 1 + "." + productResultBean.getProductname() + sizeUnit + "  " + productResultBean.getBarcode() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
                // A null or non-numeric price stops the page at this product.
                String price = UIUtils.getEndPrice2(Double.parseDouble(productResultBean.getPrice()));
                // Price field of 15 bytes, or 10 when a gift column has to fit.
                int length = 15;
                if (hasPresentQty) {
                    length = 10;
                }
                String priceBlank = getSpaceInfo(price, length, M_H_T);
                // Quantity field of 15 bytes, measured on the formatted quantity.
                String numBlank = getSpaceInfo(UIUtils.getEndPrice2(productResultBean.getQty()), 15, M_H_T);
                if (isSale) {
                    if (hasPresentQty) {
                        // With gifts: indent 7, price 10, quantity 15 and gift quantity 12, so the
                        // amount starts at column 45.
                        list.add(("       " + price + priceBlank + productResultBean.getQty() + numBlank + productResultBean.getPresentqty() + getSpaceInfo(productResultBean.getPresentqty(), 12, M_H_T) + UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    } else {
                        // Without gifts: indent 13, price 15 and quantity 15, so the amount starts
                        // at column 44.
                        list.add(("             " + price + priceBlank + productResultBean.getQty() + numBlank + UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }
                } else {
                    if (hasPresentQty) {
                        list.add(("       " + price + priceBlank + -productResultBean.getQty() + numBlank + productResultBean.getPresentqty() + getSpaceInfo(productResultBean.getPresentqty(), 12, M_H_T) + -UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    } else {
                        list.add(("             " + price + priceBlank + -productResultBean.getQty() + numBlank + -UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }
                }
                if (StringUtils.isNotBlank(productResultBean.getRemark())) {
                    list.add(("  备注：" + productResultBean.getRemark() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            }
            list.add(("-----------------------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (isSale) {
                list.add(("总数量:" + getSizeV2(bytesOrder) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                list.add(("总数量:" + -getSizeV2(bytesOrder) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (hasPresentQty) {
                list.add(("赠送数量:" + presentQty + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (isSale) {
                list.add(("总金额:" + billMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                // The return total is negated after parsing billMoney.
                list.add(("总金额:" + -Double.parseDouble(billMoney) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            // The store name always comes from the store_name preference; this variant takes no
            // store argument.
            list.add(("批发门店:" + SharedPreferencesUtils.get("store_name", "") + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            //获取公司地址
            String store_address = (String) SharedPreferencesUtils.get("store_address", "");
            if (StringUtils.isNotBlank(store_address)) {
                list.add(("公司地址:" + store_address + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            //获取公司传真号码
            String store_fax = (String) SharedPreferencesUtils.get("store_fax", "");
            if (StringUtils.isNotBlank(store_fax)) {
                list.add(("传真号码:" + store_fax + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (StringUtils.isNotBlank(mark)) {
                list.add(("备注:" + mark + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add(("-----------------------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // The rule passed to printTail matches the 65-dash rule above it.
            printTail(list, "-----------------------------------------------------------------", M_H_T);
            list.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取颜色/尺码数据(ProductResultBean)
     *
     * @return 如果没有开颜色尺码版本则返回""
     */
    private static String getColorSize(ProductResultBean productResultBean) {
        // Combines colour and size as 'colour/size', or takes whichever is non-empty, then wraps
        // the result in brackets. Colour '红' and size 'L' give '(红/L)', size 'L' alone gives
        // '(L)', and neither gives an empty string.
        String colorSize = "";
        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();
        if (!colorSizeVersion) {
            return colorSize;
        }
        if (TextUtils.isEmpty(productResultBean.getColorname())) {
            if (!TextUtils.isEmpty(productResultBean.getSizename())) {
                colorSize = productResultBean.getSizename();
            }
        } else {
            if (TextUtils.isEmpty(productResultBean.getSizename())) {
                colorSize = productResultBean.getColorname();
            } else {
                colorSize = (productResultBean.getColorname() + "/" +
                        productResultBean.getSizename());
            }
        }
        // Colour and size made only of spaces would leave ' / ', which trims to '/'. That case is
        // cleared so that no '(/)' is printed.
        if ("/".equals(colorSize.trim())) {
            colorSize = "";
        }
        // Blank results stay empty, so callers can append this suffix without checks.
        if (StringUtils.isNotBlank(colorSize)) {
            colorSize = "(" + colorSize + ")";
        }
        return colorSize;
    }

    /**
     * 获取颜色/尺码数据(StockTalkingProductBean)
     *
     * @return 如果没有开颜色尺码版本则返回""
     */
    private static String getColorSize(StockTalkingProductBean stockTalkingProductBean) {
        // Same rules for the stock-count product type: '(colour/size)', '(colour)', '(size)', or
        // nothing when both are empty or the colour-size version is off.
        String colorSize = "";
        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();
        if (!colorSizeVersion) {
            return colorSize;
        }
        if (TextUtils.isEmpty(stockTalkingProductBean.getColorname())) {
            if (!TextUtils.isEmpty(stockTalkingProductBean.getSizename())) {
                colorSize = stockTalkingProductBean.getSizename();
            }
        } else {
            if (TextUtils.isEmpty(stockTalkingProductBean.getSizename())) {
                colorSize = stockTalkingProductBean.getColorname();
            } else {
                colorSize = (stockTalkingProductBean.getColorname() + "/" +
                        stockTalkingProductBean.getSizename());
            }
        }
        if ("/".equals(colorSize.trim())) {
            colorSize = "";
        }
        if (StringUtils.isNotBlank(colorSize)) {
            colorSize = "(" + colorSize + ")";
        }
        return colorSize;
    }

    /**
     * 批发总数量
     */
    private static double getSizeV2(ArrayList<ProductResultBean> bytesOrder) {
        // Adds getQty over every product, leaving gift quantities out. An empty list gives 0.0,
        // and a null list throws into the calling page builder's catch.
        double size = 0;
        for (ProductResultBean productResultBean : bytesOrder) {
            //size只计算原价
            size += productResultBean.getQty();
        }
        return size;
    }

    //采购入库，采购退货
    public static List<byte[]> getPurchasePrint58(String mark, String billno, String billMoney, String saleName, String name, ArrayList<ProductResultBean> bytesOrder, boolean isSale, boolean M_H_T) {
        // Purchase receipt (stock-in when isSale is true, return otherwise) on 32 columns. It
        // names the supplier instead of a customer and has no store head or configured lines.
        List<byte[]> list = new ArrayList<>();
        try {
            //标题
            if (isSale) {
                list.add("            采购入库单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                list.add("            采购退货单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add(("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312")));
            list.add((TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("单号:" + billno + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("业务员:" + ToolsUtils.setTextViewContent(saleName) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("货商:" + name + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Any non-zero gift total switches the header and rows to the gift-column layout.
            double presentQty = UIUtils.sumPresentQty(bytesOrder);
            boolean hasPresentQty = presentQty != 0;
            if (hasPresentQty) {
                list.add("名称  价格  数量  赠送数量 小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                list.add("名称  价格    数量    小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            // bytesOrder must not be null, or the page stops after the column header.
            for (int i = 0; i < bytesOrder.size(); i++) {
                ProductResultBean productResultBean = bytesOrder.get(i);
                // Every product gets a name line and a barcode line; the colour/size suffix
                // depends on getColorSize alone.
                list.add((i + 1 + "." + productResultBean.getProductname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add(("  " + productResultBean.getBarcode() + getColorSize(productResultBean) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                // A null or non-numeric price stops the page at this product.
                String price = UIUtils.getEndPrice2(Double.parseDouble(productResultBean.getPrice()));
                // Price field of 8 bytes, or 6 with a gift column. Without gifts, 9 + 8 + 8 puts
                // the amount at column 26; with them, 6 + 6 + 8 + 6 puts it at column 27.
                int length = 8;
                if (hasPresentQty) {
                    length = 6;
                }
                String priceBlank = getSpaceInfo(price, length, M_H_T);
                String numBlank = getSpaceInfo(productResultBean.getQty() + "", 8, M_H_T);
                if (isSale) {
                    if (hasPresentQty) {
                        list.add(("      " + price + priceBlank + productResultBean.getQty() + numBlank + productResultBean.getPresentqty() + getSpaceInfo(productResultBean.getPresentqty() + "", 6, M_H_T) + UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    } else {
                        list.add(("         " + price + priceBlank + productResultBean.getQty() + numBlank + UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }
                } else {
                    if (hasPresentQty) {
                        // Return rows with gifts are indented 7 spaces rather than 6, and quantity
                        // and amount are negated.
                        list.add(("       " + price + priceBlank + -productResultBean.getQty() + numBlank + productResultBean.getPresentqty() + getSpaceInfo(productResultBean.getPresentqty() + "", 6, M_H_T) + -UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    } else {
                        list.add(("         " + price + priceBlank + -productResultBean.getQty() + numBlank + -UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }
                }
            }
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (isSale) {
                list.add(("总数量:" + getSizeV2(bytesOrder) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                // Negated quantity total for returns.
                list.add(("总数量:" + -getSizeV2(bytesOrder) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (hasPresentQty) {
                list.add(("赠送数量:" + presentQty + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (isSale) {
                list.add(("总金额:" + billMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                // Parsed and negated for returns, so a non-numeric bill amount stops the page
                // here.
                list.add(("总金额:" + -Double.parseDouble(billMoney) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (StringUtils.isNotBlank(mark)) {
                list.add(("备注:" + mark + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 打印采购单80
     */
    public static List<byte[]> getPurchasePrint80(String mark, String qProcessNumber, String qTransactionPrice, String clerkName,
                                                  String retailer, ArrayList<ProductResultBean> products, boolean isPt, boolean isUtf81) {
        // 80mm purchase receipt with the same sections as the 58mm one and 48-dash rules. isPt
        // true means stock-in, and isUtf81 picks GBK, otherwise gb2312.
        List<byte[]> data = new ArrayList<>();
        try {
            String typeName;
            if (isPt) {
                typeName = "采购入库单";
            } else {
                typeName = "采购退货单";
            }
            data.add((("                    " + typeName + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("------------------------------------------------\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(((TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("单号:" + qProcessNumber + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("业务员:" + ToolsUtils.setTextViewContent(clerkName) + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("货商:" + retailer + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("------------------------------------------------\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            // Any non-zero gift quantity selects the narrower header and row layout.
            boolean hasGifts = UIUtils.sumPresentQty(products) != 0;//为了排版，如果有赠品长度太长
            if (hasGifts) {
                data.add((("名称   " + "价格         " + "数量  " + "赠送数量         " + "小计\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            } else {
                data.add((("名称         " + "价格         " + "数量         " + "小计\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            data.add(("\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            for (int j = 0; j < products.size(); j++) {
                ProductResultBean la = products.get(j);
                data.add(((j + 1) + "." + la.getProductname() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                data.add(("    " + la.getBarcode() + getColorSize(la) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                // A null or non-numeric price stops the page at this product.
                String price = UIUtils.getEndPrice2(Double.parseDouble(la.getPrice()));
                // Price and its padding are joined here, so the rows below append the quantity
                // straight after it. The field is 13 bytes wide, or 8 with gifts.
                price = price + getSpaceInfo(price, hasGifts ? 8 : 13, isUtf81);
                // padding is measured on the formatted quantity, the raw quantity is printed
                String qtySpace = getSpaceInfo(UIUtils.getEndPrice2(la.getQty()), 13, isUtf81);
                if (isPt) {
                    if (hasGifts) {//有赠送
                        // Gift rows start at column 1 with no indent: price 8, quantity 13 and
                        // gift 10, so the amount starts at column 32.
                        data.add((price + la.getQty() + qtySpace + la.getPresentqty() + getSpaceInfo((la.getPresentqty()), 10, isUtf81) + UIUtils.getEndPrice(la.getAmt()) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    } else {
                        // Plain rows: a 13-space indent, price 13 and quantity 13, so the amount
                        // starts at column 40.
                        data.add(("             " + price + la.getQty() + qtySpace + UIUtils.getEndPrice(la.getAmt()) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    }
                } else {
                    if (hasGifts) {//有赠送
                        data.add((price + -la.getQty() + qtySpace + la.getPresentqty() + getSpaceInfo((la.getPresentqty()), 10, isUtf81) + -UIUtils.getEndPrice(la.getAmt()) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    } else {
                        data.add(("             " + price + -la.getQty() + qtySpace + -UIUtils.getEndPrice(la.getAmt()) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    }
                }
            }
            data.add((("------------------------------------------------\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            if (isPt) {
                data.add((("总数量:" + getSizeV2(products) + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            } else {
                data.add((("总数量:" + -getSizeV2(products) + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            if (hasGifts) {//有赠送
                // The gift total is recomputed with UIUtils.sumPresentQty, the same figure
                // hasGifts was based on.
                data.add((("赠送数量:" + UIUtils.sumPresentQty(products) + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            if (isPt) {
                data.add((("总金额:" + qTransactionPrice + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            } else {
                // The return total is parsed from qTransactionPrice and negated.
                data.add((("总金额:" + -Double.parseDouble(qTransactionPrice) + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            if (StringUtils.isNotBlank(mark)) {
                data.add((("备注:" + mark + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            data.add((("------------------------------------------------\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("\n\n\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 打印采购结算单58
     */
    public static List<byte[]> getPurchasePrintSettlement58(String qProcessNumber, String qTransactionPrice, String userName,
                                                            String retailer, ArrayList<ProductResultBean> products, boolean isPt, boolean isPay, PrintTicketBean purchaseSlipJson, boolean isUtf81) {
        // Purchase settlement slip on 32 columns: header, product rows as on the purchase receipt,
        // then the payment figures taken from purchaseSlipJson.
        List<byte[]> data = new ArrayList<>();
        try {
            if (isPt) {
                data.add(("            " + "入库结算单\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            } else {
                data.add(("            " + "退货结算单\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            data.add((("--------------------------------\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(((TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("单号:" + qProcessNumber + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("业务员:" + ToolsUtils.setTextViewContent(userName) + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("货商:" + retailer + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("--------------------------------\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            // A non-zero gift total selects the gift-column header and row widths.
            boolean hasGifts = UIUtils.sumPresentQty(products) != 0;//为了排版，如果有赠品长度太长
            if (hasGifts) {
                data.add(("名称  " + "价格  " + "数量  " + "赠送数量 " + "小计\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            } else {
                data.add(("名称  " + "价格    " + "数量    " + "小计\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            data.add(("\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            for (int j = 0; j < products.size(); j++) {
                ProductResultBean la = products.get(j);
                data.add(((j + 1) + "." + la.getProductname() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                data.add(("  " + la.getBarcode() + getColorSize(la) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                // A null or non-numeric price stops the slip at this product.
                String price = UIUtils.getEndPrice2(Double.parseDouble(la.getPrice()));
                // Price plus padding to 8 bytes, or 6 with gifts; the quantity padding on the next
                // line uses the same width.
                price = price + getSpaceInfo(price, hasGifts ? 6 : 8, isUtf81);
                String qtySpace = getSpaceInfo(la.getQty() + "", hasGifts ? 6 : 8, isUtf81);
                if (isPt) {
                    if (hasGifts) {//有赠送
                        // Gift rows: indent 6, price 6, quantity 6 and gift 8, so the amount
                        // starts at column 27.
                        data.add(("      " + price + la.getQty() + qtySpace + la.getPresentqty() + getSpaceInfo(la.getPresentqty() + "", 8, isUtf81) + UIUtils.getEndPrice(la.getAmt()) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    } else {
                        // Plain rows: indent 9, price 8 and quantity 8, so the amount starts at
                        // column 26.
                        data.add(("         " + price + la.getQty() + qtySpace + UIUtils.getEndPrice(la.getAmt()) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    }
                } else {
                    if (hasGifts) {//有赠送
                        data.add(("      " + price + -la.getQty() + qtySpace + la.getPresentqty() + getSpaceInfo(la.getPresentqty() + "", 8, isUtf81) + -UIUtils.getEndPrice(la.getAmt()) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    } else {
                        data.add(("         " + price + -la.getQty() + qtySpace + -UIUtils.getEndPrice(la.getAmt()) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    }
                }
            }
            data.add((("--------------------------------\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            if (isPt) {
                // Quantity and bill amount share one line. For returns the quantity is negated and
                // a '-' is written before the bill amount as text.
                data.add(("数量:" + getSizeV2(products) + " 合计金额:￥" + purchaseSlipJson.getBillMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            } else {
                data.add(("退货数量:" + -getSizeV2(products) + " 合计金额:￥-" + purchaseSlipJson.getBillMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            if (hasGifts) {//有赠送
                data.add(("赠送数量:" + UIUtils.sumPresentQty(products) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            // Payable, paid, waived and unsettled amounts are printed as purchaseSlipJson returns
            // them.
            data.add(("应付金额:￥ " + purchaseSlipJson.getWaitPayMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(("已付金额:￥ " + purchaseSlipJson.getHasPayMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(("免付金额:￥ " + purchaseSlipJson.getHasFreeMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(("未结金额:￥ " + purchaseSlipJson.getNoPayMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            //欠款=上次欠款-待付款金额   累计欠款=上次欠款-已付款金额-预付金额
            data.add(("上次欠款:￥ " + CalcUtils.sub2(new Double(purchaseSlipJson.getAmountofarrearsMoney()), new Double(purchaseSlipJson.getWaitPayMoney())) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));//欠款
            // Continuing the example, paid 100 and prepaid 50 give 500 - 100 - 50 = 350. The inner
            // CalcUtils.sub2 result is unwrapped with doubleValue before the outer subtraction.
            data.add(("累计欠款:￥ " + CalcUtils.sub2(Double.valueOf(CalcUtils.sub2(new Double(purchaseSlipJson.getAmountofarrearsMoney()), new Double(purchaseSlipJson.getHasPayMoney())).doubleValue()), new Double(purchaseSlipJson.getPrePayMoney())).doubleValue() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));//累计欠款
            // Payment method and remark are printed as the bean returns them, so a null value
            // shows as the text 'null'.
            data.add(("付款方式: " + purchaseSlipJson.getPayWay() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(("备注: " + purchaseSlipJson.getRemark() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("--------------------------------\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("\n\n\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 打印采购结算单80
     */
    public static List<byte[]> getPurchasePrintSettlement80(String qProcessNumber, String qTransactionPrice, String clerkName,
                                                            String retailer, ArrayList<ProductResultBean> products, boolean isPt, boolean isPay, PrintTicketBean purchaseSlipJson, boolean isUtf81) {
        // 80mm purchase settlement with 48-dash rules. Rows follow the 80mm purchase receipt,
        // except that rows without gifts print the raw amount after a fixed six-space gap.
        List<byte[]> data = new ArrayList<>();
        try {
            if (isPt) {
                data.add((("                    " + "入库结算单\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            } else {
                data.add((("                    " + "退货结算单\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            data.add((("------------------------------------------------\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(((TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("单号:" + qProcessNumber + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("业务员:" + ToolsUtils.setTextViewContent(clerkName) + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("货商:" + retailer + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("------------------------------------------------\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            boolean hasGifts = UIUtils.sumPresentQty(products) != 0;//为了排版，如果有赠品长度太长
            if (hasGifts) {
                data.add((("名称   " + "价格         " + "数量  " + "赠送数量         " + "小计\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            } else {
                data.add((("名称         " + "价格         " + "数量         " + "小计\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            data.add(("\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            for (int j = 0; j < products.size(); j++) {
                ProductResultBean la = products.get(j);
                data.add(((j + 1) + "." + la.getProductname() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                data.add(("    " + la.getBarcode() + getColorSize(la) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                // A null or non-numeric price stops the slip at this product.
                String price = UIUtils.getEndPrice2(Double.parseDouble(la.getPrice()));
                // Price padded to 13 bytes, or 8 with gifts, and joined to the price text.
                price = price + getSpaceInfo(price, hasGifts ? 8 : 13, isUtf81);
                // padding is measured on the formatted quantity, the raw quantity is printed
                String qtySpace = getSpaceInfo(UIUtils.getEndPrice2(la.getQty()), 13, isUtf81);
                if (isPt) {
                    if (hasGifts) {//有赠送
                        // Gift rows: no indent, price 8, quantity 13 and gift 11, so the amount
                        // starts at column 33.
                        data.add((price + la.getQty() + qtySpace + la.getPresentqty() + getSpaceInfo((la.getPresentqty()), 11, isUtf81) + UIUtils.getEndPrice(la.getAmt()) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    } else {
                        // Rows without gifts follow the quantity with six fixed spaces and getAmt
                        // unformatted, so their amount column moves with the quantity's length.
                        data.add(("             " + price + la.getQty() + "      " + la.getAmt() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    }
                } else {
                    if (hasGifts) {//有赠送
                        data.add((price + -la.getQty() + qtySpace + la.getPresentqty() + getSpaceInfo((la.getPresentqty()), 11, isUtf81) + -UIUtils.getEndPrice(la.getAmt()) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    } else {
                        data.add(("             " + price + -la.getQty() + "      " + -la.getAmt() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    }
                }
            }
            data.add((("------------------------------------------------\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            if (isPt) {
                // Quantity and bill amount on one line; returns get a negated quantity and a
                // literal '-' before the amount.
                data.add(("数量:" + getSizeV2(products) + " 合计金额:￥" + purchaseSlipJson.getBillMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            } else {
                data.add(("退货数量:" + -getSizeV2(products) + " 合计金额:￥-" + purchaseSlipJson.getBillMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            if (hasGifts) {//有赠送
                data.add(("赠送数量:" + UIUtils.sumPresentQty(products) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            data.add(("应付金额:￥ " + purchaseSlipJson.getWaitPayMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(("已付金额:￥ " + purchaseSlipJson.getHasPayMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(("免付金额:￥ " + purchaseSlipJson.getHasFreeMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(("未结金额:￥ " + purchaseSlipJson.getNoPayMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            //欠款=上次欠款-待付款金额   累计欠款=上次欠款-已付款金额-预付金额
            data.add(("上次欠款:￥ " + CalcUtils.sub2(new Double(purchaseSlipJson.getAmountofarrearsMoney()), new Double(purchaseSlipJson.getWaitPayMoney())) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));//欠款
            // With paid 100 and prepaid 50 the cumulative line shows 350.
            data.add(("累计欠款:￥ " + CalcUtils.sub2(Double.valueOf(CalcUtils.sub2(new Double(purchaseSlipJson.getAmountofarrearsMoney()), new Double(purchaseSlipJson.getHasPayMoney())).doubleValue()), new Double(purchaseSlipJson.getPrePayMoney())).doubleValue() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));//累计欠款
            data.add(("未结金额:￥ " + purchaseSlipJson.getNoPayMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(("付款方式: " + purchaseSlipJson.getPayWay() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(("备注: " + purchaseSlipJson.getRemark() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("------------------------------------------------\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("\n\n\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return data;
    }

    public static List<byte[]> getWholeSaleSettlement58(String billno, String billMoney, String saleName, String name, ArrayList<ProductResultBean> orders, boolean isSale, PrintTicketBean ticketBean, String address, String linkMan, String linkTel, boolean isGBK) {
        // Wholesale settlement slip on 32 columns: header, product rows, the payment figures from
        // ticketBean, store details and the customer contact lines.
        List<byte[]> sendData = new ArrayList<>();
        try {
            if (isSale) {
                sendData.add("            销售结算单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            } else {
                sendData.add("            退货结算单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            }
            sendData.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add((TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("单号:" + billno + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("业务员:" + ToolsUtils.setTextViewContent(saleName) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("客户:" + name + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            // A non-zero gift total switches the header and every row to the gift-column layout.
            double presentQty = UIUtils.sumPresentQty(orders);
            boolean hasPresent = presentQty != 0.0d;
            if (hasPresent) {
                sendData.add("名称  价格  数量  赠送数量 小计\n".getBytes(isGBK ? "GBK" : "gb2312"));
            } else {
                sendData.add("名称  价格    数量    小计\n".getBytes(isGBK ? "GBK" : "gb2312"));
            }
            sendData.add("\n".getBytes(isGBK ? "GBK" : "gb2312"));
            // i is increased before the row lines are built, so the printed numbers start at 1
            // while get uses the old index.
            int i = 0;
            while (i < orders.size()) {
                ProductResultBean productResultBean = orders.get(i);
                i++;
                sendData.add((i + "." + productResultBean.getProductname() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                sendData.add(("  " + productResultBean.getBarcode() + getColorSize(productResultBean) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));

                // A null or non-numeric price stops the slip at this product.
                String endPrice2 = UIUtils.getEndPrice2(Double.parseDouble(productResultBean.getPrice()));
                // One width for both price and quantity: 6 bytes with gifts, 8 without.
                int columnWidth = hasPresent ? 6 : 8;
                String spaceInfo = getSpaceInfo(endPrice2, columnWidth, isGBK);
                String spaceInfo2 = getSpaceInfo("" + productResultBean.getQty(), columnWidth, isGBK);
                if (isSale) {
                    if (hasPresent) {
                        // Gift rows: indent 6, price 6, quantity 6 and gift 8, so the amount
                        // starts at column 27.
                        sendData.add(("      " + endPrice2 + spaceInfo + productResultBean.getQty() + spaceInfo2 + productResultBean.getPresentqty() + getSpaceInfo("" + productResultBean.getPresentqty(), 8, isGBK) + UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                    } else {
                        // Plain rows: indent 9, price 8 and quantity 8, so the amount starts at
                        // column 26.
                        sendData.add(("         " + endPrice2 + spaceInfo + productResultBean.getQty() + spaceInfo2 + UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                    }
                } else if (hasPresent) {
                    sendData.add(("      " + endPrice2 + spaceInfo + (-productResultBean.getQty()) + spaceInfo2 + productResultBean.getPresentqty() + getSpaceInfo("" + productResultBean.getPresentqty(), 8, isGBK) + (-UIUtils.getEndPrice(productResultBean.getAmt())) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                } else {
                    sendData.add(("         " + endPrice2 + spaceInfo + (-productResultBean.getQty()) + spaceInfo2 + (-UIUtils.getEndPrice(productResultBean.getAmt())) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                }
            }
            sendData.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            if (isSale) {
                // Quantity and amount on one line; returns print the negated quantity and a
                // literal '-' before the amount.
                sendData.add(("数量:" +  getSizeV2(orders) + " 合计金额:￥" + ticketBean.getBillMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            } else {
                sendData.add(("退货数量:" + (-getSizeV2(orders)) + " 合计金额:￥-" + ticketBean.getBillMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            }
            if (hasPresent) {
                sendData.add(("赠送数量:" + presentQty + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            }
            sendData.add(("应付金额:￥ " + ticketBean.getWaitPayMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("已付金额:￥ " + ticketBean.getHasPayMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("免付金额:￥ " + ticketBean.getHasFreeMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("未结金额:￥ " + ticketBean.getNoPayMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            // Arrears line: ticketBean arrears minus payable, e.g. 800 - 200 = 600.
            sendData.add(("上次欠款:￥ " + CalcUtils.sub2(new Double(ticketBean.getAmountofarrearsMoney()), new Double(ticketBean.getWaitPayMoney())) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            // Cumulative arrears: arrears minus paid minus prepaid, e.g. 800 - 150 - 50 = 600.
            sendData.add(("累计欠款:￥ " + CalcUtils.sub2(Double.valueOf(CalcUtils.sub2(new Double(ticketBean.getAmountofarrearsMoney()), new Double(ticketBean.getHasPayMoney())).doubleValue()), new Double(ticketBean.getPrePayMoney())).doubleValue() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("付款方式: " + ticketBean.getPayWay() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            // The store name always comes from the store_name preference; the address follows only
            // when set.
            sendData.add(("批发门店:" + SharedPreferencesUtils.get("store_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            String storeAddress = (String) SharedPreferencesUtils.get("store_address", "");
            if (StringUtils.isNotBlank(storeAddress)) {
                sendData.add(("门店地址:" + storeAddress + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            }
            // Customer contact person, address and phone come after the store block here, not in
            // the header as on the wholesale sale pages.
            if (StringUtils.isNotBlank(linkMan)) {
                sendData.add(("联系人:" + linkMan + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            }
            if (StringUtils.isNotBlank(address)) {
                sendData.add(("联系地址:" + address + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            }
            if (StringUtils.isNotBlank(linkTel)) {
                sendData.add(("联系电话:" + linkTel + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            }
            sendData.add(("备注: " + ticketBean.getRemark() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add("\n\n\n".getBytes(isGBK ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return sendData;
    }

    public static List<byte[]> getWholeSaleSettlement80(String billno, String billMoney, String saleName, String name, ArrayList<ProductResultBean> orders, boolean isSale, PrintTicketBean ticketBean, String address, String linkMan, String linkTel, boolean isGBK) {
        // 80mm wholesale settlement with the same sections as the 58mm one and the 80mm row
        // widths.
        List<byte[]> sendData = new ArrayList<>();
        try {
            if (isSale) {
                sendData.add("                    销售结算单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            } else {
                sendData.add("                    退货结算单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            }
            sendData.add("------------------------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add((TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("单号:" + billno + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("业务员:" + ToolsUtils.setTextViewContent(saleName) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("客户:" + name + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add("------------------------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            double presentQty = UIUtils.sumPresentQty(orders);
            boolean hasPresent = presentQty != 0.0d;
            if (hasPresent) {
                sendData.add("名称   价格         数量  赠送数量         小计\n".getBytes(isGBK ? "GBK" : "gb2312"));
            } else {
                sendData.add("名称         价格         数量         小计\n".getBytes(isGBK ? "GBK" : "gb2312"));
            }
            sendData.add("\n".getBytes(isGBK ? "GBK" : "gb2312"));
            int i = 0;
            while (i < orders.size()) {
                ProductResultBean productResultBean = orders.get(i);
                i++;
                sendData.add((i + "." + productResultBean.getProductname() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                sendData.add(("    " + productResultBean.getBarcode() + getColorSize(productResultBean)+ "\n").getBytes(isGBK ? "GBK" : "gb2312"));

                // A null or non-numeric price stops the slip at this product.
                String endPrice2 = UIUtils.getEndPrice2(Double.parseDouble(productResultBean.getPrice()));
                // Price field of 8 bytes with gifts and 13 without. The quantity padding is always
                // 13 bytes, measured on the formatted quantity.
                int columnWidth = hasPresent ? 8 : 13;
                String spaceInfo = getSpaceInfo(endPrice2, columnWidth, isGBK);
                String spaceInfo2 = getSpaceInfo(UIUtils.getEndPrice2(productResultBean.getQty()), 13, isGBK);
                if (isSale) {
                    if (hasPresent) {
                        // Gift rows: no indent, price 8, quantity 13 and gift 11, so the amount
                        // starts at column 33.
                        sendData.add((endPrice2 + spaceInfo + productResultBean.getQty() + spaceInfo2 + productResultBean.getPresentqty() + getSpaceInfo(productResultBean.getPresentqty(), 11, isGBK) + UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                    } else {
                        // Rows without gifts put six fixed spaces and the raw amount after the
                        // quantity.
                        sendData.add(("             " + endPrice2 + spaceInfo + productResultBean.getQty() + "      " + productResultBean.getAmt() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                    }
                } else if (hasPresent) {
                    sendData.add((endPrice2 + spaceInfo + (-productResultBean.getQty()) + spaceInfo2 + productResultBean.getPresentqty() + getSpaceInfo(productResultBean.getPresentqty(), 11, isGBK) + (-UIUtils.getEndPrice(productResultBean.getAmt())) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                } else {
                    sendData.add(("             " + endPrice2 + spaceInfo + (-productResultBean.getQty()) + "      " + (-productResultBean.getAmt()) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                }

            }
            sendData.add("------------------------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            if (isSale) {
                sendData.add(("数量:" + getSizeV2(orders) + " 合计金额:￥" + ticketBean.getBillMoney() +"\n").getBytes(isGBK ? "GBK" : "gb2312"));
            } else {
                sendData.add(("退货数量:" + (-getSizeV2(orders)) + " 合计金额:￥-" + ticketBean.getBillMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            }
            if (hasPresent) {
                sendData.add(("赠送数量:" + presentQty + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            }
            sendData.add(("应付金额:￥ " + ticketBean.getWaitPayMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("已付金额:￥ " + ticketBean.getHasPayMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("免付金额:￥ " + ticketBean.getHasFreeMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("未结金额:￥ " + ticketBean.getNoPayMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            // Same arrears arithmetic as the 58mm settlement: arrears 800 and payable 200 print
            // 600.
            sendData.add(("上次欠款:￥ " + CalcUtils.sub2(new Double(ticketBean.getAmountofarrearsMoney()), new Double(ticketBean.getWaitPayMoney())) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            // Cumulative arrears as on the 58mm slip: arrears minus paid minus prepaid.
            sendData.add(("累计欠款:￥ " + CalcUtils.sub2(Double.valueOf(CalcUtils.sub2(new Double(ticketBean.getAmountofarrearsMoney()), new Double(ticketBean.getHasPayMoney())).doubleValue()), new Double(ticketBean.getPrePayMoney())).doubleValue() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("付款方式: " + ticketBean.getPayWay() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("批发门店:" + SharedPreferencesUtils.get("store_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            String storeAddress = (String) SharedPreferencesUtils.get("store_address", "");
            if (StringUtils.isNotBlank(storeAddress)) {
                sendData.add(("门店地址:" + storeAddress + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            }
            if (StringUtils.isNotBlank(linkMan)) {
                sendData.add(("联系人:" + linkMan + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            }
            if (StringUtils.isNotBlank(address)) {
                sendData.add(("联系地址:" + address + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            }
            if (StringUtils.isNotBlank(linkTel)) {
                sendData.add(("联系电话:" + linkTel + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            }
            sendData.add(("备注: " + ticketBean.getRemark() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add("------------------------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add("\n\n\n".getBytes(isGBK ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return sendData;
    }

    /**
     * Returns the spaces that fill a field of length bytes around text in the chosen charset;
     * callers put them before the value to right-align it or after it to left-align it. Bytes are
     * counted because a Chinese character is two bytes in GBK and gb2312: '名称' is 4 bytes, so a
     * width of 8 yields 4 spaces. Text at or over the width yields no spaces, and null counts as
     * empty and gets the full width.
     */
    public static String getSpaceInfo(String text, int length, boolean isGBK) {
        StringBuilder stringBuilder = new StringBuilder();
        if (text == null) {
            text = "";
        }
        byte[] byteData = null;
        try {
            // An encoding failure leaves byteData null, and the method then returns an empty
            // string instead of full-width padding.
            byteData = text.getBytes(isGBK ? "GBK" : "gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.i("报错: " + e.getMessage());
            Log.i("报错：", e.getMessage());
        }
        // A negative difference makes the loop below run zero times, so over-long text is never
        // cut, only left unpadded.
        int intValue = byteData != null ? length - byteData.length : 0;
        for (int i = 0; i < intValue; i++) {
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }

    public static List<byte[]> getStockSalePrintPage58(List<StockTalkingProductBean> productList, StockPlanBean.ListBean stockPlan, String storeName, String billno, boolean isGBK) {
        // Pre-count sheet on 32 columns: plan, category, store, shelf and maker, then, per
        // product, a name line and a line with barcode, current stock and pre-counted quantity.
        List<byte[]> arrayList = new ArrayList<byte[]>();
        try {
            arrayList.add("            预盘点单明细\n".getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add(("业务单号:" + billno + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            // stockPlan must not be null; otherwise this line throws and only the title and bill
            // number are returned.
            arrayList.add(("盘点计划:" + stockPlan.getPlanname() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add(("盘点类别:" + stockPlan.getTypename() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add(("盘点门店:" + storeName + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add(("货架号:" + stockPlan.getCountername() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // The plan's creation time is used here and again as the print time at the foot.
            arrayList.add(("制单时间:" + stockPlan.getCreatetime() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add("序号  名称/条码    现库存    预盘数量\n".getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add("\n".getBytes(isGBK ? "GBK" : "gb2312"));
            // A null or empty product list prints no rows; the footer still follows.
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    StockTalkingProductBean productResultBean = productList.get(i);
                    // Number padded to 6 bytes so names align, as on the transfer slip.
                    String spaceInfo = getSpaceInfo((i + 1) + ".", 6, isGBK);
                    String spaceInfo2 = getSpaceInfo("", 6, isGBK);
                    String barcode = productResultBean.getBarcode();
                    // Barcode field of 12 bytes and stock field of 8 after a 6-space indent, so
                    // the pre-count quantity starts at column 27.
                    String spaceInfo3 = getSpaceInfo(barcode, 12, isGBK);
                    double stock_qty = productResultBean.getStock_qty();
                    String spaceInfo4 = getSpaceInfo(stock_qty + "", 8, isGBK);
                    double precheckqty = productResultBean.getPrecheckqty();
                    arrayList.add(((i + 1) + "." + spaceInfo + productResultBean.getName() +getColorSize(productResultBean) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                    // Stock and pre-count quantities print as doubles, e.g. '15.0'.
                    arrayList.add((spaceInfo2 + barcode + spaceInfo3 + stock_qty + spaceInfo4 + precheckqty + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                }
            }
            arrayList.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add(("打印时间:" + stockPlan.getCreatetime() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add(("打印人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add("\n\n\n".getBytes(isGBK ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return arrayList;
    }

  /**
   * 盘点单打印
   */
  public static List<byte[]> getStockSalePrintPage80(List<StockTalkingProductBean> productList,
      StockPlanBean.ListBean planBean,String loss_storeName,String billno, boolean isGbkList) {
    // 80mm pre-count sheet. The rules and title are wider, but the rows reuse the 58mm widths of
    // 6, 12 and 8 bytes, so the quantity again starts at column 27.
    List<byte[]> printData = new ArrayList();
    try {
        printData.add("                   预盘点单明细\n".getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add(("业务单号:" + billno + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        // planBean must not be null, or the page stops after the bill number.
        printData.add(("盘点计划:" + planBean.getPlanname() + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add(("盘点类别:" + planBean.getTypename() + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add(("盘点门店:" + loss_storeName + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add(("货架号:" + planBean.getCountername() + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        printData.add(("制单时间:" + planBean.getCreatetime() + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add("------------------------------------------------\n".getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add("序号   名称/条码        现库存     预盘数量\n".getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add("\n".getBytes(isGbkList ? "GBK" : "gb2312"));

        if (productList != null && productList.size() > 0) {
            for (int i = 0; i < productList.size(); i++) {
                StockTalkingProductBean bean = productList.get(i);
                // Number padded to 6 bytes, the same as the 58mm sheet.
                String countings = getSpaceInfo((i + 1) + ".",6, isGbkList);
                String br_amount = getSpaceInfo("",6, isGbkList);
                String barcode = bean.getBarcode();
                String barcodeSpace = getSpaceInfo(barcode,12, isGbkList);
                double stock_qty = bean.getStock_qty();
                String countings_qtySpace = getSpaceInfo(stock_qty + "",8, isGbkList);

                double precheckqty = bean.getPrecheckqty();
                printData.add(((i + 1) + "." + countings + bean.getName() + getColorSize(bean) + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
                printData.add((br_amount + barcode + barcodeSpace + stock_qty + countings_qtySpace + precheckqty + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
            }
        }
        printData.add("------------------------------------------------\n".getBytes(isGbkList ? "GBK" : "gb2312"));
        // The print time repeats the plan's creation time.
        printData.add(("打印时间:" + planBean.getCreatetime() + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add(("打印人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add("\n\n\n".getBytes(isGbkList ? "GBK" : "gb2312"));
    } catch (Exception e) {
       LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
        e.printStackTrace();
    }
    return printData;
  }

  /**
   * 会员发行打印
   */
  public static List<byte[]> getHairpin80Page(MemberDataBean memberBean, String pay_type, String
      amount, boolean isGbkList) {
    // Member issue voucher for 80mm. Card number, name and mobile go through
    // ToolsUtils.getMemberShowText, the mobile with true and the other two with false, followed by
    // the issue time, payment method, amount, operator and store from SpHelpUtils.
    List<byte[]> printData = new ArrayList();
    try {
      printData.add("            会员发行凭证\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n".getBytes(isGbkList ? "GBK": "gb2312"));
      String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils
          .yyyy_MM_dd_HH_mm_ss);
      // memberBean must not be null; otherwise only the title and the blank line come back.
      printData.add(("会员卡号:" + ToolsUtils.getMemberShowText(memberBean.getVipno(), false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("会员姓名:" + ToolsUtils.getMemberShowText(memberBean.getVipname(), false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("联系电话:" + ToolsUtils.getMemberShowText(memberBean.getMobile(), true) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      // The issue date is the time the page is built.
      printData.add(("发行日期:" + currentTime + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("付款方式:" + pay_type + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("收款金额:" + amount + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("------------------------------------------------\n".getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("\n\n\n".getBytes(isGbkList ? "GBK": "gb2312"));
    } catch (Exception e) {
      LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
      e.printStackTrace();
    }
    return printData;
  }

  /**
   * 会员发行打印
   */
  public static List<byte[]> getHairpin58Page(MemberDataBean memberBean, String pay_type, String
      amount, boolean isGbkList) {
    // 58mm member issue voucher: the same lines as the 80mm one apart from the title indent and a
    // 32-dash closing rule.
    List<byte[]> printData = new ArrayList();
    try {
      printData.add("          会员发行凭证\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n".getBytes(isGbkList ? "GBK": "gb2312"));
      String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils
          .yyyy_MM_dd_HH_mm_ss);
      // memberBean must not be null, or only the title and blank line are returned.
      printData.add(("会员卡号:" + ToolsUtils.getMemberShowText(memberBean.getVipno(), false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("会员姓名:" + ToolsUtils.getMemberShowText(memberBean.getVipname(), false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("联系电话:" + ToolsUtils.getMemberShowText(memberBean.getMobile(), true) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("发行日期:" + currentTime + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("付款方式:" + pay_type + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("收款金额:" + amount + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("--------------------------------\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n\n\n".getBytes(isGbkList ? "GBK": "gb2312"));
    } catch (Exception e) {
      LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
      e.printStackTrace();
    }
    return printData;
  }

  /**
   * 会员充值时打印
   */
  public static List<byte[]> getRecharge80Page(String vip_no, String vip_name, String pay_type,
      double add_money, double send_set, double sum_rem, double ret_rem, RechargeSendBean
      rechargeBean, boolean isGbkList) {
    // Member top-up voucher. Amounts are printed as doubles, so 100 shows as '100.0', and a
    // return-schedule section appears only for a non-zero return type.
    List<byte[]> printData = new ArrayList();
    try {
      printData.add("            会员充值凭证\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n".getBytes(isGbkList ? "GBK": "gb2312"));
      String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils
          .yyyy_MM_dd_HH_mm_ss);
      printData.add(("会员卡号:" + ToolsUtils.getMemberShowText(vip_no, false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("会员姓名:" + ToolsUtils.getMemberShowText(vip_name, false) +
          "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add(("充值金额:" + add_money +
          "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add(("赠送金额:" + send_set + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      // return type 0 means the gift is not paid back
      if (rechargeBean != null && rechargeBean.getReturntype() != 0) {
        // The amount still to return is ret_rem minus send_set, e.g. 300 - 100 = 200.
        printData.add(("待返还金额:" + CalcUtils.sub2(ret_rem, send_set) + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
        // Return type 1 prints monthly return; every other non-zero value prints return by
        // consumption.
        printData.add(("返还方式:" + (rechargeBean.getReturntype() == 1 ?
            "按月返还" : "按消费返还") + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      }
      // Card balance after the top-up: top-up, gift and previous remainder are summed in plain
      // double arithmetic, then passed through CalcUtils.add3 with 0.0; 100 + 20 + 50 gives 170.
      printData.add(("储卡余额:" + CalcUtils.add3(0.0, add_money + send_set + sum_rem) + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("付款方式:" + pay_type + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作日期:" + currentTime + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("------------------------------------------------\n".getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("\n\n\n".getBytes(isGbkList ? "GBK": "gb2312"));
    } catch (Exception e) {
      LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
      e.printStackTrace();
    }
    return printData;
  }

  /**
   * 会员充值时打印
   */
  public static List<byte[]> getRecharge58Page(String vip_no, String vip_name, String pay_type,
      double add_money, double send_set, double sum_rem, double ret_rem, RechargeSendBean
      rechargeBean, boolean isGbkList) {
    // 58mm top-up voucher, with the same lines and arithmetic as the 80mm one and a 32-dash rule.
    List<byte[]> printData = new ArrayList();
    try {
      printData.add("          会员充值凭证\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n".getBytes(isGbkList ? "GBK": "gb2312"));
      String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils
          .yyyy_MM_dd_HH_mm_ss);
      printData.add(("会员卡号:" + ToolsUtils.getMemberShowText(vip_no, false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("会员姓名:" + ToolsUtils.getMemberShowText(vip_name, false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("充值金额:" + add_money +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("赠送金额:" + send_set + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      // return type 0 means the gift is not paid back
      if (rechargeBean != null && rechargeBean.getReturntype() != 0) {
        // Pending return is ret_rem - send_set, e.g. 150 - 50 = 100.
        printData.add(("待返还金额:" + CalcUtils.sub2(ret_rem, send_set) + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
        printData.add(("返还方式:" + (rechargeBean.getReturntype() == 1 ?
            "按月返还" : "按消费返还") + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      }
      // Balance is add_money + send_set + sum_rem, e.g. 200 + 50 + 0 = 250.
      printData.add(("储卡余额:" + CalcUtils.add3(0.0, add_money + send_set + sum_rem) + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("付款方式:" + pay_type + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作日期:" + currentTime + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("--------------------------------\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n\n\n".getBytes(isGbkList ? "GBK": "gb2312"));
    } catch (Exception e) {
      LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
      e.printStackTrace();
    }
    return printData;
  }

  /**
   * 会员扣费时打印
   */
  public static List<byte[]> getHyPay80Page(String vip_no, String vip_name, String pay_type,
      double add_money, double send_set, double sum_rem, double ret_rem, RechargeSendBean
      rechargeBean,MemberDataBean memberBean,  boolean isGbkList) {
    // Member deduction voucher. Points and balance come straight from memberBean, and add_money is
    // printed as the amount paid.
    List<byte[]> printData = new ArrayList();
    try {
      printData.add("            会员扣费凭证\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n".getBytes(isGbkList ? "GBK": "gb2312"));
      String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils
          .yyyy_MM_dd_HH_mm_ss);
      printData.add(("会员卡号:" + ToolsUtils.getMemberShowText(vip_no, false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("会员姓名:" + ToolsUtils.getMemberShowText(vip_name, false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      // memberBean must not be null, or the page stops after the name lines.
      printData.add(("储卡积分:"+memberBean.getNowpoint()+"\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("储卡余额: ￥"+memberBean.getNowmoney()+"\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("------------------------------------------------\n".getBytes(isGbkList ?
          "GBK": "gb2312"));

      printData.add(("付款方式:" + pay_type + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      // The amount is a double, so 35 prints as '￥35.0'.
      printData.add(("付款金额: ￥"+add_money+"\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("------------------------------------------------\n".getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add(("操作日期:" + currentTime + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("\n\n\n".getBytes(isGbkList ? "GBK": "gb2312"));
    } catch (Exception e) {
      LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
      e.printStackTrace();
    }
    return printData;
  }

  /**
   * 会员扣费时打印
   */
  public static List<byte[]> getHyPay58Page(String vip_no, String vip_name, String pay_type,
      double add_money, double send_set, double sum_rem, double ret_rem, RechargeSendBean
      rechargeBean,MemberDataBean memberBean, boolean isGbkList) {
    // 58mm deduction voucher with the same fields as the 80mm one and 32-dash rules.
    List<byte[]> printData = new ArrayList();
    try {
      printData.add("          会员扣费凭证\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n".getBytes(isGbkList ? "GBK": "gb2312"));
      String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils
          .yyyy_MM_dd_HH_mm_ss);
      printData.add(("会员卡号:" + ToolsUtils.getMemberShowText(vip_no, false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("会员姓名:" + ToolsUtils.getMemberShowText(vip_name, false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      // memberBean must not be null, or the page stops after the name lines.
      printData.add(("会员积分:"+memberBean.getNowpoint()+"\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("储卡余额: ￥"+memberBean.getNowmoney()+"\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("--------------------------------\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("付款方式:" + pay_type + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("付款金额: ￥"+add_money+"\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("--------------------------------\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作日期:" + currentTime + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("\n\n\n".getBytes(isGbkList ? "GBK": "gb2312"));
    } catch (Exception e) {
      LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
      e.printStackTrace();
    }
    return printData;
  }

    /**
     * 功能：58mm-会员冲减积分凭证
     *
     * @param M_H_T :true 用 GBK 编码，false 用 gb2312 编码
     */
    public static List<byte[]> getPointDown58Page(String vipNo, String vipName, double writeDownPoint, double nowpoint, boolean M_H_T) {
        // Points write-down voucher on 32 columns.
        List<byte[]> list = new ArrayList<>();
        //打印数据
        try {

            list.add(("        会员冲减积分凭证\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            String allTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            list.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("冲减积分:" + writeDownPoint + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // The current points shown are the sum of the two arguments, so writeDownPoint lowers
            // the figure only when passed as a negative number: -30 and 200 print 170.
            list.add(("当前积分:" + CalcUtils.add3(writeDownPoint, nowpoint) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作日期:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 功能：80mm-会员冲减积分凭证
     *
     * @param M_H_T :true 用 GBK 编码，false 用 gb2312 编码
     */
    public static List<byte[]> getPointDown80Page(String vipNo, String vipName, double writeDownPoint, double nowpoint, boolean M_H_T) {
        // 80mm points write-down voucher with a wider title indent and a 48-dash rule.
        List<byte[]> list = new ArrayList<>();
        //打印数据
        try {

            list.add(("          会员冲减积分凭证\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            String allTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            list.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("冲减积分:" + writeDownPoint + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Same sum as the 58mm voucher: writeDownPoint + nowpoint.
            list.add(("当前积分:" + CalcUtils.add3(writeDownPoint, nowpoint) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作日期:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 功能：58mm-会员积分转储值凭证
     *
     * @param M_H_T :true 用 GBK 编码，false 用 gb2312 编码
     */
    public static List<byte[]> getPointDumpValue58Page(String vipNo, String vipName, double point, double nowpoint, double dumpMoney, double nowMoney, boolean M_H_T) {
        // Points-to-stored-value voucher on 32 columns.
        List<byte[]> list = new ArrayList<>();
        //打印数据
        try {

            list.add(("       会员积分转储值凭证\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            String allTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            list.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("使用积分:" + point + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Remaining points are nowpoint minus the points used, e.g. 1000 - 200 = 800.
            list.add(("当前积分:" + CalcUtils.sub2(nowpoint, point) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("兑换储值:" + dumpMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // The balance is nowMoney plus the converted value, e.g. 50 + 20 = 70.
            list.add(("储卡余额:" + CalcUtils.add4(nowMoney, dumpMoney) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作日期:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 功能：80mm-会员积分转储值凭证
     *
     * @param M_H_T :true 用 GBK 编码，false 用 gb2312 编码
     */
    public static List<byte[]> getPointDumpValue80Page(String vipNo, String vipName, double point, double nowpoint, double dumpMoney, double nowMoney, boolean M_H_T) {
        // 80mm points-to-stored-value voucher.
        List<byte[]> list = new ArrayList<>();
        //打印数据
        try {

            list.add(("         会员积分转储值凭证\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            String allTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            list.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("使用积分:" + point + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Same arithmetic as the 58mm voucher: nowpoint - point.
            list.add(("当前积分:" + CalcUtils.sub2(nowpoint, point) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("兑换储值:" + dumpMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Balance: nowMoney + dumpMoney.
            list.add(("储卡余额:" + CalcUtils.add4(nowMoney, dumpMoney) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作日期:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            // This voucher ends with two line feeds, one fewer than the 58mm version.
            list.add(("\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 功能：58mm-会员积分兑换凭证
     *
     * @param M_H_T :true 用 GBK 编码，false 用 gb2312 编码
     */
    public static List<byte[]> getPointExchangePro58Page(String vipNo, String vipName, double point, double nowpoint, List<ExchangeProductBean> productList, boolean M_H_T) {
        // Points exchange voucher: member and point figures, then one name line and one
        // code-and-points line per exchanged product.
        List<byte[]> list = new ArrayList<>();
        //打印数据
        try {

            list.add(("        会员积分兑换凭证\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            String allTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            list.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("使用积分:" + point + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Remaining points: nowpoint minus point.
            list.add(("当前积分:" + CalcUtils.sub2(nowpoint, point) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作日期:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("序号  名称/条码      消耗积分\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // A null product list prints the column header without rows.
            if (productList != null) {
                for (int i = 0; i < productList.size(); i++) {
                    ExchangeProductBean bean = productList.get(i);
                    list.add(((i + 1) + "." + bean.getProductname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    String productcode = bean.getProductcode();
                    // Code right-aligned in 16 bytes and the consumed points right-aligned in the
                    // next 10, ending at column 26; a null code prints as 'null'.
                    list.add((getSpaceInfo(productcode + "", 16, M_H_T) + productcode + getSpaceInfo(bean.getQty() + "", 10, M_H_T) + bean.getQty() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            }
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 功能：80mm-会员积分兑换凭证
     *
     * @param M_H_T :true 用 GBK 编码，false 用 gb2312 编码
     */
    public static List<byte[]> getPointExchangePro80Page(String vipNo, String vipName, double point, double nowpoint, List<ExchangeProductBean> productList, boolean M_H_T) {
        // 80mm points exchange voucher with wider fields.
        List<byte[]> list = new ArrayList<>();
        //打印数据
        try {

            list.add(("          会员积分兑换凭证\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            String allTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            list.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("使用积分:" + point + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("当前积分:" + CalcUtils.sub2(nowpoint, point) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作日期:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("序号    名称/条码                消耗积分\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (productList != null) {
                for (int i = 0; i < productList.size(); i++) {
                    ExchangeProductBean bean = productList.get(i);
                    list.add(((i + 1) + "." + bean.getProductname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    String productcode = bean.getProductcode();
                    // Code right-aligned in 22 bytes and points in the next 14, ending at column
                    // 36.
                    list.add((getSpaceInfo(productcode + "", 22, M_H_T) + productcode + getSpaceInfo(bean.getQty() + "", 14, M_H_T) + bean.getQty() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            }
            list.add(("------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 功能：58mm-会员次卡销售凭证
     *
     * @param M_H_T :true 用 GBK 编码，false 用 gb2312 编码
     */
    public static List<byte[]> getTimeCardSale58Page(MemberTimeDataBean member, List<TimeCardDetailBean> saleList, String payName, double payAmt, boolean M_H_T) {
        // Count-card sale voucher: member details and payment, then each item name with the bought
        // count.
        List<byte[]> list = new ArrayList<>();
        //打印数据
        try {

            list.add(("        会员次卡销售凭证\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            String allTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            list.add(("会员卡号:" + ToolsUtils.getMemberShowText(member.getVipno(), false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("会员姓名:" + ToolsUtils.getMemberShowText(member.getVipname(), false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("联系电话:" + member.getMobile() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("销售时间:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("支付方式:" + payName + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("支付金额:" + payAmt + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("项目名称                购买次数\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // A null saleList throws at size(), and the page stops after the column header.
            for (int i = 0; i < saleList.size(); i++) {
                TimeCardDetailBean bean = saleList.get(i);
                // The name is padded to 18 bytes, but the row number and dot before it are not
                // counted, so the count column moves with the number's width. '1.' plus a
                // four-character name puts the count at column 21.
                list.add(((i + 1) + "." + bean.getProductName() + getSpaceInfo(bean.getProductName() + "", 18, M_H_T) + bean.getQty() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("打印时间:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getTimeCardSale58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 打印次卡销售小票(80mm)
     */
    public static List<byte[]> getTimeCardSale80Page(MemberTimeDataBean memberDataBean, List<TimeCardDetailBean> billPayTimeList, String payName, double realyPay, boolean M_H_T) {
        // 80mm count-card sale voucher with the same fields as the 58mm one.
        List<byte[]> data = new ArrayList<>();
        try {
            String CHARSET_ENCODE = "GBK";
            if (M_H_T) {
                CHARSET_ENCODE = "GBK";
            } else {
                CHARSET_ENCODE = "gb2312";
            }

            data.add("          会员次卡销售凭证\n".getBytes(CHARSET_ENCODE));

            data.add("\n".getBytes(CHARSET_ENCODE));
            String vipNo = "";

            String curDate = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // memberDataBean must not be null, or only the title and blank line are returned.
            vipNo = memberDataBean.getVipno();
            data.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("会员姓名:" + ToolsUtils.getMemberShowText(memberDataBean.getVipname(), false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("联系电话:" + memberDataBean.getMobile() + "\n").getBytes(CHARSET_ENCODE));
            data.add(("销售时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add(("支付方式:" + payName + "\n").getBytes(CHARSET_ENCODE));
            data.add(("支付金额:" + realyPay + "\n").getBytes(CHARSET_ENCODE));
            data.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(CHARSET_ENCODE));

            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("项目名称                         购买次数\n".getBytes(CHARSET_ENCODE));
            for (int i = 0; i < billPayTimeList.size(); i++) {
                TimeCardDetailBean product = billPayTimeList.get(i);
                // Name padded to 24 bytes, again not counting the row number: '1.' plus a
                // four-character name puts the count at column 27.
                data.add(((i + 1) + "." + product.getProductName() + getSpaceInfo("" + product.getProductName(), 24, M_H_T) + product.getQty() + "\n").getBytes(CHARSET_ENCODE));
            }
            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add(("打印时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("\n\n".getBytes(CHARSET_ENCODE));

        } catch (Exception ex) {
            LogUtils.d("getTimeCardSale80Page打印失败---->>>" + ex.toString());
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * 打印次卡退卡小票(58mm)
     */
    public static List<byte[]> getTimeCardReturn58Page(MemberTimeDataBean memberDataBean, List<TimeCardBean> cardBeanList, String payName, double realyPay, boolean M_H_T) {
        // Count-card refund voucher: member details, refund method and amount, then one line per
        // card item.
        List<byte[]> data = new ArrayList<>();
        try {
            String CHARSET_ENCODE = "GBK";
            if (M_H_T) {
                CHARSET_ENCODE = "GBK";
            } else {
                CHARSET_ENCODE = "gb2312";
            }

            data.add("        会员次卡退卡凭证\n".getBytes(CHARSET_ENCODE));

            data.add("\n".getBytes(CHARSET_ENCODE));
            String vipNo = "";

            String curDate = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // memberDataBean must not be null, or only the title and blank line come back.
            vipNo = memberDataBean.getVipno();
            data.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("会员姓名:" + ToolsUtils.getMemberShowText(memberDataBean.getVipname(), false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("联系电话:" + memberDataBean.getMobile() + "\n").getBytes(CHARSET_ENCODE));
            data.add(("退卡时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add(("退款方式:" + payName + "\n").getBytes(CHARSET_ENCODE));
            data.add(("退款金额:" + realyPay + "\n").getBytes(CHARSET_ENCODE));
            data.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(CHARSET_ENCODE));

            data.add("--------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("项目名称     消费次数   剩余次数\n".getBytes(CHARSET_ENCODE));
            for (int i = 0; i < cardBeanList.size(); i++) {
                TimeCardBean product = cardBeanList.get(i);
                String name = product.getName();
                // Names over 10 characters are cut to 10. The cut counts characters while padding
                // counts bytes, so a Chinese name of 7 or more characters (14 or more bytes)
                // already exceeds the 13-byte field and gets no padding.
                if (StringUtils.isNotBlank(name) && name.length() > 10) {
                    name = name.substring(0, 10);
                }
                // The last value is addnum minus decnum minus qty, e.g. 10, 3 and 2 give 5.
                data.add(((i + 1) + "." + name + getSpaceInfo("" + name, 13, M_H_T)
                        + getSpaceInfo("" + product.getQty(), 8, M_H_T)
                        + (product.getAddnum() - product.getDecnum() - product.getQty()) + "\n").getBytes(CHARSET_ENCODE));
            }
            data.add("--------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add(("打印时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add("--------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("\n\n".getBytes(CHARSET_ENCODE));

        } catch (Exception ex) {
            LogUtils.d("getTimeCardReturn58Page打印失败---->>>" + ex.toString());
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * 打印次卡退卡小票(80mm)
     */
    public static List<byte[]> getTimeCardReturn80Page(MemberTimeDataBean memberDataBean, List<TimeCardBean> cardBeanList, String payName, double realyPay, boolean M_H_T) {
        // 80mm count-card refund voucher, cutting names at 13 characters and padding them to 16
        // bytes.
        List<byte[]> data = new ArrayList<>();
        try {
            String CHARSET_ENCODE = "GBK";
            if (M_H_T) {
                CHARSET_ENCODE = "GBK";
            } else {
                CHARSET_ENCODE = "gb2312";
            }

            data.add("          会员次卡退卡凭证\n".getBytes(CHARSET_ENCODE));

            data.add("\n".getBytes(CHARSET_ENCODE));
            String vipNo = "";

            String curDate = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            vipNo = memberDataBean.getVipno();
            data.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("会员姓名:" + ToolsUtils.getMemberShowText(memberDataBean.getVipname(), false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("联系电话:" + memberDataBean.getMobile() + "\n").getBytes(CHARSET_ENCODE));
            data.add(("退卡时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add(("退款方式:" + payName + "\n").getBytes(CHARSET_ENCODE));
            data.add(("退款金额:" + realyPay + "\n").getBytes(CHARSET_ENCODE));
            data.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(CHARSET_ENCODE));

            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("项目名称        消费次数      剩余次数\n".getBytes(CHARSET_ENCODE));
            for (int i = 0; i < cardBeanList.size(); i++) {
                TimeCardBean product = cardBeanList.get(i);
                String name = product.getName();
                // With a 13-character cut and a 16-byte field, Chinese names of 8 or more
                // characters get no padding.
                if (StringUtils.isNotBlank(name) && name.length() > 13) {
                    name = name.substring(0, 13);
                }
                // Remaining count as on the 58mm voucher: addnum - decnum - qty.
                data.add(((i + 1) + "." + name + getSpaceInfo("" + name, 16, M_H_T)
                        + getSpaceInfo("" + product.getQty(), 10, M_H_T)
                        + (product.getAddnum() - product.getDecnum() - product.getQty()) + "\n").getBytes(CHARSET_ENCODE));
            }
            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add(("打印时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("\n\n".getBytes(CHARSET_ENCODE));

        } catch (Exception ex) {
            LogUtils.d("getTimeCardReturn80Page打印失败---->>>" + ex.toString());
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * 打印次卡消费/退货小票(58mm)
     */
    public static List<byte[]> getSaleTimeCard58Page(MemberTimeDataBean vipBean, List<TimeCardBean> timeCardBeanList, boolean isConsume, boolean M_H_T) {
        // Count-card consumption or return voucher. isConsume picks the title, time label, column
        // header and the sign used for the remaining count.
        List<byte[]> data = new ArrayList<>();
        try {
            String CHARSET_ENCODE = "GBK";
            if (M_H_T) {
                CHARSET_ENCODE = "GBK";
            } else {
                CHARSET_ENCODE = "gb2312";
            }
            if (isConsume) {
                data.add("        会员次卡消费凭证\n".getBytes(CHARSET_ENCODE));
            } else {
                data.add("        会员次卡退货凭证\n".getBytes(CHARSET_ENCODE));
            }


            data.add("\n".getBytes(CHARSET_ENCODE));
            String vipNo = "";

            String curDate = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // vipBean must not be null, or only the title and blank line are returned.
            vipNo = vipBean.getVipno();
            data.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipBean.getVipname(), false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("联系电话:" + vipBean.getMobile() + "\n").getBytes(CHARSET_ENCODE));
            if (isConsume) {
                data.add(("消费时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            } else {
                data.add(("退货时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            }

            data.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(CHARSET_ENCODE));

            data.add("--------------------------------\n".getBytes(CHARSET_ENCODE));
            if (isConsume) {
                data.add("项目名称     本次消费   剩余次数\n".getBytes(CHARSET_ENCODE));
            } else {
                data.add("项目名称     本次退货   剩余次数\n".getBytes(CHARSET_ENCODE));
            }

            for (int i = 0; i < timeCardBeanList.size(); i++) {
                TimeCardBean product = timeCardBeanList.get(i);
                String name = product.getName();
                // Names are cut to 10 characters before padding to 13 bytes, as on the refund
                // voucher.
                if (StringUtils.isNotBlank(name) && name.length() > 10) {
                    name = name.substring(0, 10);
                }
                // Consumption subtracts this time's quantity from addnum - decnum, and a return
                // adds it back. With 10 added, 3 used and 2 this time, consumption prints 5 and a
                // return prints 9.
                if (isConsume) {
                    data.add(((i + 1) + "." + name + getSpaceInfo("" + name, 13, M_H_T)
                            + getSpaceInfo("" + product.getQty(), 8, M_H_T)
                            + (product.getAddnum() - product.getDecnum() - product.getQty()) + "\n").getBytes(CHARSET_ENCODE));
                } else {
                    data.add(((i + 1) + "." + name + getSpaceInfo("" + name, 13, M_H_T)
                            + getSpaceInfo("" + product.getQty(), 8, M_H_T)
                            + (product.getAddnum() - product.getDecnum() + product.getQty()) + "\n").getBytes(CHARSET_ENCODE));
                }

            }
            data.add("--------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add(("打印时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add("--------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("\n\n".getBytes(CHARSET_ENCODE));

        } catch (Exception ex) {
            LogUtils.d("getSaleTimeCard58Page打印失败---->>>" + ex.toString());
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * 打印次卡消费/退货小票(80mm)
     */
    public static List<byte[]> getSaleTimeCard80Page(MemberTimeDataBean vipBean, List<TimeCardBean> timeCardBeanList, boolean isConsume, boolean M_H_T) {
        // 80mm version with 13-character names and 16- and 10-byte fields.
        List<byte[]> data = new ArrayList<>();
        try {
            String CHARSET_ENCODE = "GBK";
            if (M_H_T) {
                CHARSET_ENCODE = "GBK";
            } else {
                CHARSET_ENCODE = "gb2312";
            }
            if (isConsume) {
                data.add("          会员次卡消费凭证\n".getBytes(CHARSET_ENCODE));
            } else {
                data.add("          会员次卡退货凭证\n".getBytes(CHARSET_ENCODE));
            }

            data.add("\n".getBytes(CHARSET_ENCODE));
            String vipNo = "";

            String curDate = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            vipNo = vipBean.getVipno();
            data.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipBean.getVipname(), false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("联系电话:" + vipBean.getMobile() + "\n").getBytes(CHARSET_ENCODE));
            if (isConsume) {
                data.add(("消费时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            } else {
                data.add(("退货时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            }

            data.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(CHARSET_ENCODE));

            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            if (isConsume) {
                data.add("项目名称        本次消费      剩余次数\n".getBytes(CHARSET_ENCODE));
            } else {
                data.add("项目名称        本次退货      剩余次数\n".getBytes(CHARSET_ENCODE));
            }

            for (int i = 0; i < timeCardBeanList.size(); i++) {
                TimeCardBean product = timeCardBeanList.get(i);
                String name = product.getName();
                if (StringUtils.isNotBlank(name) && name.length() > 13) {
                    name = name.substring(0, 13);
                }
                // Same sign rule: minus qty for consumption, plus qty for a return.
                if (isConsume) {
                    data.add(((i + 1) + "." + name + getSpaceInfo("" + name, 16, M_H_T)
                            + getSpaceInfo("" + product.getQty(), 10, M_H_T)
                            + (product.getAddnum() - product.getDecnum() - product.getQty()) + "\n").getBytes(CHARSET_ENCODE));
                } else {
                    data.add(((i + 1) + "." + name + getSpaceInfo("" + name, 16, M_H_T)
                            + getSpaceInfo("" + product.getQty(), 10, M_H_T)
                            + (product.getAddnum() - product.getDecnum() + product.getQty()) + "\n").getBytes(CHARSET_ENCODE));
                }
            }
            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add(("打印时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("\n\n".getBytes(CHARSET_ENCODE));

        } catch (Exception ex) {
            LogUtils.d("getSaleTimeCard80Page打印失败---->>>" + ex.toString());
            ex.printStackTrace();
        }
        return data;
    }

    public static List<byte[]> getStockAdjustPrintPage58(List<ProductResultBean> productList, String createtime, String storeName, String billNo, boolean isGBK) {
        // Stock adjustment slip on 32 columns. Each product gets a name line and a line with
        // barcode, current stock (getNullkcqty) and adjusted quantity (getModifyqty).
        List<byte[]> bytes = new ArrayList<>();
        try {
            bytes.add("             库存调整单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("业务单号:" + billNo + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("单据类型:库存调整\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("门店:" + storeName + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            // The current time is printed only as the print time; the creation line uses the
            // createtime argument.
            String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            bytes.add(("制单时间:" + createtime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("序号  名称/条码    现库存    调整数量\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("\n".getBytes(isGBK ? "GBK" : "gb2312"));

            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean ptx = productList.get(i);
                    int xhbeforeofspace = 6;
                    int xhafterofspace = 6;
                    // Number padded to 6 bytes so names align.
                    String spaceBeforeXh = getSpaceInfo((i + 1) + ".", xhbeforeofspace, isGBK);
                    String spaceAfterXh = getSpaceInfo("", xhafterofspace, isGBK);
                    String barcode = ptx.getBarcode();
                    int barcodeofspace = 12;
                    // Barcode padded to 12 bytes after a 6-space indent, so the stock figure
                    // starts at column 19.
                    String spaceAfterBarcode = getSpaceInfo(barcode, barcodeofspace, isGBK);
                    double oldSpace = ptx.getNullkcqty();
                    int oldLength = 8;
                    // Stock field of 8 bytes after 6 + 12, so the adjusted quantity starts at
                    // column 27; '15.0' gets 4 spaces.
                    String spaceAfterOld = getSpaceInfo(oldSpace + "", oldLength, isGBK);
                    double qty1 = ptx.getModifyqty();
                    bytes.add(((i + 1) + "." + spaceBeforeXh + ptx.getName() + getColorSize(ptx) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                    bytes.add((spaceAfterXh + barcode + spaceAfterBarcode + oldSpace + spaceAfterOld + qty1 + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                }

            }

            bytes.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("打印时间:" + curTime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("打印人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("\n\n\n".getBytes(isGBK ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getStockAdjustPrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return bytes;
    }

    public static List<byte[]> getStockAdjustPrintPage80(List<ProductResultBean> productList, String createtime, String storeName, String billNo, boolean isGBK) {
        // 80mm adjustment slip with a 9-byte indent and a 15-byte barcode field.
        List<byte[]> bytes = new ArrayList<>();
        try {
            bytes.add("                     库存调整单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("业务单号:" + billNo + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("单据类型:库存调整\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("门店:" + storeName + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            bytes.add(("制单时间:" + createtime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("------------------------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("序号   名称/条码        现库存     调整数量\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("\n".getBytes(isGBK ? "GBK" : "gb2312"));

            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean ptx = productList.get(i);
                    int xhbeforeofspace = 9;
                    int xhafterofspace = 9;
                    // Number padded to 9 bytes: '1.' gets 7 spaces.
                    String spaceBeforeXh = getSpaceInfo((i + 1) + ".", xhbeforeofspace, isGBK);
                    String spaceAfterXh = getSpaceInfo("", xhafterofspace, isGBK);
                    String barcode = ptx.getBarcode();
                    int barcodeofspace = 15;
                    String spaceAfterBarcode = getSpaceInfo(barcode, barcodeofspace, isGBK);
                    double oldspace = ptx.getNullkcqty();
                    int oldofspace = 14;
                    String spaceAfterOld = getSpaceInfo(barcode + "", oldofspace, isGBK);
                    double qty1 = ptx.getModifyqty();
                    bytes.add(((i + 1) + "." + spaceBeforeXh + ptx.getName() + getColorSize(ptx) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                    bytes.add((spaceAfterXh + barcode + spaceAfterBarcode + oldspace + spaceAfterOld + qty1 + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                }

            }

            bytes.add("------------------------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("打印时间:" + curTime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("打印人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("\n\n\n".getBytes(isGBK ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getStockAdjustPrintPage80打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * 报损单
     */
    public static List<byte[]> getStockBreakPrintPage58(List<ProductResultBean> productList, String storeName, String billNo, boolean isGBK) {
        // Loss slip. It shares the stock adjustment title and differs in the type line and the
        // loss-quantity column.
        List<byte[]> bytes = new ArrayList<>();
        try {
            bytes.add("             库存调整单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("业务单号:" + billNo + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("单据类型:报损单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("门店:" + storeName + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // The current time is used for both the creation line and the print time.
            bytes.add(("制单时间:" + curTime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("序号  名称/条码    现库存    报损数量\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("\n".getBytes(isGBK ? "GBK" : "gb2312"));

            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean ptx = productList.get(i);
                    String barcode = ptx.getBarcode();
                    int barcodeofspace = 12;
                    // The barcode is right-aligned in 12 bytes, with its padding first.
                    String spaceAfterBarcode = getSpaceInfo(barcode, barcodeofspace, isGBK);
                    double oldSpace = ptx.getNullkcqty();
                    int oldLength = 15;
                    String spaceAfterOld = getSpaceInfo(barcode + "", oldLength, isGBK);
                    double qty1 = ptx.getQty();
                    String spaceAfterQty = getSpaceInfo(qty1 + "", oldLength, isGBK);
                    bytes.add(((i + 1) + "." + ptx.getName() + getColorSize(ptx) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                    bytes.add((spaceAfterBarcode + barcode + spaceAfterOld + oldSpace + spaceAfterQty + qty1 + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                }

            }

            bytes.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("打印时间:" + curTime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("打印人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("\n\n\n".getBytes(isGBK ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getStockBreakPrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return bytes;
    }

    public static List<byte[]> getStockBreakPrintPage80(List<ProductResultBean> productList, String storeName, String billNo, boolean isGBK) {
        // 80mm loss slip. Rows use fixed gaps instead of getSpaceInfo, so columns move with value
        // length.
        List<byte[]> bytes = new ArrayList<>();
        try {
            bytes.add("                     库存调整单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("业务单号:" + billNo + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("单据类型:报损单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("门店:" + storeName + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            bytes.add(("制单时间:" + curTime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("------------------------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("序号   名称/条码        现库存     报损数量\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("\n".getBytes(isGBK ? "GBK" : "gb2312"));

            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean ptx = productList.get(i);
                    bytes.add(((i + 1) + "." + ptx.getName() + getColorSize(ptx) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                    // Current stock and loss quantity print as doubles after fixed gaps.
                    bytes.add(("   " + ptx.getBarcode() + "       " + ptx.getNullkcqty() + "      " + ptx.getQty() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                }

            }

            bytes.add("------------------------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("打印时间:" + curTime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("打印人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("\n\n\n".getBytes(isGBK ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getStockBreakPrintPage80打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return bytes;
    }

    public static List<byte[]> getStockOutPrintPage58(List<ProductResultBean> productList, String storeName, String billNo, boolean isGBK, String stockInOrOut) {
        // Other stock in/out slip. stockInOrOut is printed on its own line and also forms the last
        // column title, e.g. '出库' gives '出库数量'.
        List<byte[]> bytes = new ArrayList<>();
        try {
            bytes.add("             库存调整单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("业务单号:" + billNo + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("单据类型:其他出入库\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("出入库:" + stockInOrOut + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("门店:" + storeName + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // Creation and print times are both the moment the page is built.
            bytes.add(("制单时间:" + curTime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("序号  名称/条码    现库存    " + stockInOrOut + "数量\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("\n".getBytes(isGBK ? "GBK" : "gb2312"));

            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean ptx = productList.get(i);
                    String barcode = ptx.getBarcode();
                    int barcodeofspace = 12;
                    String spaceAfterBarcode = getSpaceInfo(barcode, barcodeofspace, isGBK);
                    double oldSpace = ptx.getNullkcqty();
                    int oldLength = 15;
                    String spaceAfterOld = getSpaceInfo(barcode + "", oldLength, isGBK);
                    double qty1 = ptx.getQty();
                    String spaceAfterQty = getSpaceInfo(qty1 + "", oldLength, isGBK);
                    bytes.add(((i + 1) + "." + ptx.getName() + getColorSize(ptx) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                    bytes.add((spaceAfterBarcode + barcode + spaceAfterOld + oldSpace + spaceAfterQty + qty1 + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                }

            }

            bytes.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("打印时间:" + curTime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("打印人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("\n\n\n".getBytes(isGBK ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getStockOutPrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return bytes;
    }

    public static List<byte[]> getStockOutPrintPage80(List<ProductResultBean> productList, String storeName, String billNo, boolean isGBK, String stockInOrOut) {
        // 80mm in/out slip with fixed-gap rows like the 80mm loss slip.
        List<byte[]> bytes = new ArrayList<>();
        try {
            bytes.add("                     库存调整单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("业务单号:" + billNo + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("单据类型:其他出入库\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("出入库:" + stockInOrOut + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("门店:" + storeName + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            bytes.add(("制单时间:" + curTime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("------------------------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("序号   名称/条码        现库存     " + stockInOrOut + "数量\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("\n".getBytes(isGBK ? "GBK" : "gb2312"));

            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean ptx = productList.get(i);
                    bytes.add(((i + 1) + "." + ptx.getName() + getColorSize(ptx) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                    bytes.add(("   " + ptx.getBarcode() + "       " + ptx.getNullkcqty() + "      " + ptx.getQty() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                }

            }

            bytes.add("------------------------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("打印时间:" + curTime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("打印人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("\n\n\n".getBytes(isGBK ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getStockOutPrintPage80打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return bytes;
    }

    //获取库存列表打印页面 58MM
    /**
     *
     * @param name 门店名称
     * @param no 单号
     */
    public static List<byte[]> getStockReceivePrintPage58(List<ProductResultBean> productresult, String name,String no,boolean M_H_T, String recipient) {
        // Requisition-for-use slip that adds a recipient line; the creation and print times are
        // both the time the page is built.
        List<byte[]> byteValue = new ArrayList<>();
        try {
            String none = "";

            byteValue.add(("             库存调整单" + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("业务单号:" + no + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("单据类型:领用单" + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("领用人:" + recipient + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("门店:" + name + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("制单人:" + SharedPreferencesUtils.get("handler_name", none) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            byteValue.add(("制单时间:" + time + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("序号  名称/条码    现库存    领用数量\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            byteValue.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (productresult != null && productresult.size() > 0) {
                for (int i = 0; i < productresult.size(); i++) {
                    // Colour/size suffix for the name line, empty when the colour-size version is
                    // off.
                    String ss = getColorSize(productresult.get(i));
                    String barcode =productresult.get(i).getBarcode();
                    //商品条码加空格
                    String space="";
                    // Barcode right-aligned in 12 bytes.
                    space=getSpaceInfo(barcode,12,M_H_T);
                    //现库存加空格
                    double nullkcqty = productresult.get(i).getNullkcqty();
                    String nullkcqtyspace=getSpaceInfo("" + barcode,15,M_H_T);
                    //商品数量
                    double qty = productresult.get(i).getQty();
                    //商品数量加空格
                    String qtyspace=getSpaceInfo(""+qty,15,M_H_T);
                    byteValue.add(((i + 1) + "." + productresult.get(i).getName() +ss + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    byteValue.add((space+barcode + nullkcqtyspace +nullkcqty+  qtyspace+qty+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            }

            byteValue.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("打印时间:" + time + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("打印人:" + SharedPreferencesUtils.get("handler_name", none) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getStockReceivePrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return byteValue;
    }

    //获取库存列表打印页面 80MM
    public static List<byte[]> getStockReceivePrintPage80(List<ProductResultBean> productresult, String name,String no,boolean M_H_T, String recipient) {
        // 80mm requisition-for-use slip with fixed-gap rows.
        List<byte[]> byteValue = new ArrayList<>();
        try {
            String none = "";

            byteValue.add(("                     库存调整单" + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("业务单号:" + no + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("单据类型:领用单" + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("领用人:" + recipient + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("门店:" + name + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("制单人:" + SharedPreferencesUtils.get("handler_name", none) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            byteValue.add(("制单时间:" + time + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("序号   名称/条码        现库存     领用数量\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            byteValue.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (productresult != null && productresult.size() > 0) {
                for (int i = 0; i < productresult.size(); i++) {
                    String ss = getColorSize(productresult.get(i));
                    byteValue.add(((i + 1) + "." + productresult.get(i).getName() + ss+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    byteValue.add(("   " + productresult.get(i).getBarcode() + "       " + productresult.get(i).getNullkcqty() + "      " + productresult.get(i).getQty() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }

            }

            byteValue.add(("------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("打印时间:" + time + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("打印人:" + SharedPreferencesUtils.get("handler_name", none) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getStockReceivePrintPage80打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return byteValue;
    }

    /**收银对账小票58mm
     */
    public static List<byte[]> getCashierPrintPage58(CashProductListBean beans,String machno,String storename,boolean M_H_T) {
        // Cashier reconciliation slip: summary figures from beans.getData().getSumdata(), then a
        // section per payment group, then the received and payable totals.
        List<byte[]> byteValue = new ArrayList<>();
        try {
            String user_name="";//收银员
            String statTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);//对账时间

            List<CashProductListBean.DataBeanX.DataBean> tab_detailsBeans=new ArrayList<>();
            // Copies the group list. A null response body or group list throws here, and the slip
            // comes back empty.
            tab_detailsBeans.addAll(beans.getData().getData());

            // The store name is indented by 13 fixed spaces whatever its length.
            String name_title="             "+storename+"\n";
            byteValue.add(name_title.getBytes(M_H_T ? "GBK" : "gb2312"));
            name_title="                 收银对账单\n";
            byteValue.add(name_title.getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("收银员:"+ SharedPreferencesUtils.get("handler_name", user_name)+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("收银机号:"+machno+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("对账时间:"+statTime+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String firsttime=beans.getData().getSumdata().getFirstSaleTime();//首笔账单
            byteValue.add(("首笔账单:"+firsttime+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String lasttime=beans.getData().getSumdata().getEndSaleinfoTime();//末笔账单
            byteValue.add(("末笔账单:"+lasttime+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Counts and amounts are parsed into doubles before printing, so '12' prints as
            // '12.0'. A null or non-numeric value stops the slip at that line.
            double sumnum=Double.parseDouble(beans.getData().getSumdata().getCashSuminfo().getSum_billnum());//交易笔数
            byteValue.add(("交易笔数:"+sumnum+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            double exbillnum=Double.parseDouble(beans.getData().getSumdata().getCashSuminfo().getSum_billnumrtn());//退货笔数
            byteValue.add(("退货笔数:"+exbillnum+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            double refundmony=Double.parseDouble(beans.getData().getSumdata().getCashSuminfo().getSum_returnamt());//退货金额
            byteValue.add(("退货金额:"+refundmony+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            double discountmoney=Double.parseDouble(beans.getData().getSumdata().getCashSuminfo().getSum_yhamt());//优惠金额
            byteValue.add(("优惠金额:"+discountmoney+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            double givenumber=Double.parseDouble(beans.getData().getSumdata().getCashSuminfo().getSum_presentqty());//赠送笔数
            byteValue.add(("赠送笔数:"+givenumber+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            double givemony=Double.parseDouble(beans.getData().getSumdata().getCashSuminfo().getSum_presentamt());//赠送金额
            byteValue.add(("赠送金额:"+givemony+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("款项    交易笔数    收款金额\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Groups without details are skipped, and so is a group whose first detail is named
            // '合计'.
            if (tab_detailsBeans.size()>0){
                for (int j = 0; j < tab_detailsBeans.size(); j++) {
                    if (tab_detailsBeans.get(j).getDetails().size()>0){
                        // A null payname on the first detail throws here and ends the slip.
                        if (!tab_detailsBeans.get(j).getDetails().get(0).getPayname().equals("合计")){
                            // Type codes '0' to '6' select the section heading; any other type
                            // prints its rows with no heading.
                            switch (tab_detailsBeans.get(j).getType()) {
                                case "0":
                                    byteValue.add(("收银情况明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                    break;
                                case "1":
                                    byteValue.add(("退款情况明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                    break;
                                case "2":
                                    byteValue.add(("开卡明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                    break;
                                case "3":
                                    byteValue.add(("退卡明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                    break;
                                case "4":
                                    byteValue.add(("购买次卡明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                    break;
                                case "5":
                                    byteValue.add(("充值明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                    break;
                                case "6":
                                    byteValue.add(("充值退款明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                    break;
                            }
                            for (int k = 0; k < tab_detailsBeans.get(j).getDetails().size(); k++) {
                                // Each detail prints name, count and amount separated by seven
                                // fixed spaces, so the columns shift with name length.
                                byteValue.add((tab_detailsBeans.get(j).getDetails().get(k).getPayname()+"       "+tab_detailsBeans.get(j).getDetails().get(k).getSum_qty()+"       "+tab_detailsBeans.get(j).getDetails().get(k).getSum_amt()+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                            }
                            // A blank line separates the groups.
                            byteValue.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                    }
                }
            }

            byteValue.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Received and payable totals are parsed as doubles; an unparsable value stops the
            // slip before the print time.
            double paidinmonymoney=Double.parseDouble(beans.getData().getSumdata().getTotal_amt());//收款金额
            byteValue.add(("收款合计:" + paidinmonymoney +"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            double owemoney=Double.parseDouble(beans.getData().getSumdata().getPayable_amt());//应缴金额
            byteValue.add(("应缴合计:" + owemoney +"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("打印时间:" + statTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getStockReceivePrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return byteValue;
    }

    /**收银对账小票80mm
     */
    public static List<byte[]> getCashierPrintPage80(CashProductListBean beans,String machno,String storename,boolean M_H_T) {
            // 80mm reconciliation slip. Unlike the 58mm one, the summary counts and amounts print
            // as the strings received, without parsing.
            List<byte[]> byteValue = new ArrayList<>();
        try {
            String user_name="";//收银员
            String statTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);//对账时间

            List<CashProductListBean.DataBeanX.DataBean> tab_detailsBeans=new ArrayList<>();
            tab_detailsBeans.addAll(beans.getData().getData());

            String name_title="                    "+storename+"\n";
            byteValue.add(name_title.getBytes(M_H_T ? "GBK" : "gb2312"));
            name_title="                         收银对账单\n";
            byteValue.add(name_title.getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("----------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("收银员:"+ SharedPreferencesUtils.get("handler_name", user_name)+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("收银机号:"+machno+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("对账时间:"+statTime+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String firsttime=beans.getData().getSumdata().getFirstSaleTime();//首笔账单
            byteValue.add(("首笔账单:"+firsttime+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String lasttime=beans.getData().getSumdata().getEndSaleinfoTime();//末笔账单
            byteValue.add(("末笔账单:"+lasttime+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Printed as delivered, so '12' stays '12' here.
            String sumnum=beans.getData().getSumdata().getCashSuminfo().getSum_billnum();//交易笔数
            byteValue.add(("交易笔数:"+sumnum+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String exbillnum=beans.getData().getSumdata().getCashSuminfo().getSum_billnumrtn();//退货笔数
            byteValue.add(("退货笔数:"+exbillnum+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String refundmony=beans.getData().getSumdata().getCashSuminfo().getSum_returnamt();//退货金额
            byteValue.add(("退货金额:"+refundmony+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String discountmoney=beans.getData().getSumdata().getCashSuminfo().getSum_yhamt();//优惠金额
            byteValue.add(("优惠金额:"+discountmoney+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String givenumber=beans.getData().getSumdata().getCashSuminfo().getSum_presentqty();//赠送笔数
            byteValue.add(("赠送笔数:"+givenumber+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String givemony=beans.getData().getSumdata().getCashSuminfo().getSum_presentamt();//赠送金额
            byteValue.add(("赠送金额:"+givemony+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("----------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("款项   交易笔数   收款金额\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (tab_detailsBeans.size()>0){
                for (int j = 0; j < tab_detailsBeans.size(); j++) {
                    if (tab_detailsBeans.get(j).getDetails().size()>0){
                        // Same group filter as the 58mm slip: groups with no details or a first
                        // detail named '合计' are left out.
                        if (!tab_detailsBeans.get(j).getDetails().get(0).getPayname().equals("合计")){
                                switch (tab_detailsBeans.get(j).getType()) {
                                    case "0":
                                        byteValue.add(("收银情况明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                        break;
                                    case "1":
                                        byteValue.add(("退款情况明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                        break;
                                    case "2":
                                        byteValue.add(("开卡明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                        break;
                                    case "3":
                                        byteValue.add(("退卡明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                        break;
                                    case "4":
                                        byteValue.add(("购买次卡明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                        break;
                                    case "5":
                                        byteValue.add(("充值明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                        break;
                                    case "6":
                                        byteValue.add(("充值退款明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                        break;
                                }
                                for (int k = 0; k < tab_detailsBeans.get(j).getDetails().size(); k++) {
                                // Detail rows use five and four fixed spaces between fields.
                                byteValue.add((tab_detailsBeans.get(j).getDetails().get(k).getPayname()+"     "+tab_detailsBeans.get(j).getDetails().get(k).getSum_qty()+"    "+tab_detailsBeans.get(j).getDetails().get(k).getSum_amt()+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                }
                            byteValue.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                    }
                }
            }


            byteValue.add(("------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Only the two totals are parsed here, so only they can stop this slip on bad data.
            double paidinmonymoney=Double.parseDouble(beans.getData().getSumdata().getTotal_amt());//收款金额
           byteValue.add(("收款合计:" + paidinmonymoney +"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            double owemoney=Double.parseDouble(beans.getData().getSumdata().getPayable_amt());//应缴金额
            byteValue.add(("应缴合计:" + owemoney +"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("打印时间:" + statTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getStockReceivePrintPage80打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return byteValue;
    }

    /**
     * Adds the configured ticket head and a store name, each centred on 32 columns by getString.
     * The store name falls back to the STORENAME preference and is printed even when that is
     * blank, as a line of 16 spaces.
     */
    private static void printRise(List<byte[]> data, boolean M_H_T) throws UnsupportedEncodingException {
        String head = SpHelpUtils.getTicketPrintHead();
        String storeName = SpHelpUtils.getTicketPrintStoreName();
        if (StringUtils.isNotBlank(head)) {
            data.add((getString(head, M_H_T) + head + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
        if (StringUtils.isNotBlank(storeName)) {
            data.add((getString(storeName, M_H_T) + storeName + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } else {
            storeName = SharedPreferencesUtil.getString("STORENAME", "");
            data.add((getString(storeName, M_H_T) + storeName + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
    }

    /**
     * Same head and store-name lines, centred by getString80 against 25 bytes; a blank fallback
     * name prints 25 spaces.
     */
    private static void printRise80(List<byte[]> data, boolean M_H_T) throws UnsupportedEncodingException {
        String head = SpHelpUtils.getTicketPrintHead();
        String storeName = SpHelpUtils.getTicketPrintStoreName();
        if (StringUtils.isNotBlank(head)) {
            data.add((getString80(head, M_H_T) + head + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
        if (StringUtils.isNotBlank(storeName)) {
            data.add((getString80(storeName, M_H_T) + storeName + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } else {
            storeName = SharedPreferencesUtil.getString("STORENAME", "");
            data.add((getString80(storeName, M_H_T) + storeName + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
    }

    /**
     * 打印前三行
     */
    private static void printHeader(List<byte[]> data, boolean M_H_T) throws UnsupportedEncodingException {
        // Up to three start lines from SpHelpUtils, printed left-aligned; blank ones are skipped
        // without leaving an empty line.
        String Line1 = SpHelpUtils.getTicketPrintStart1();
        String Line2 = SpHelpUtils.getTicketPrintStart2();
        String Line3 = SpHelpUtils.getTicketPrintStart3();
        if (StringUtils.isNotBlank(Line1)) {
            data.add((Line1 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
        if (StringUtils.isNotBlank(Line2)) {
            data.add((Line2 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
        if (StringUtils.isNotBlank(Line3)) {
            data.add((Line3 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
    }

    /**
     * Prints the configured footer lines, followed by the separator line if any footer line was printed.
     */
    private static void printTail(List<byte[]> data, String line, boolean M_H_T) throws UnsupportedEncodingException {
        String Line1 = SpHelpUtils.getTicketPrintEnd1();
        String Line2 = SpHelpUtils.getTicketPrintEnd2();
        String Line3 = SpHelpUtils.getTicketPrintEnd3();
        // Records whether any end line was printed, so the closing rule is added only under real
        // footer text.
        boolean printTail = false;
        if (StringUtils.isNotBlank(Line1)) {
            data.add((Line1 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            printTail = true;
        }
        if (StringUtils.isNotBlank(Line2)) {
            data.add((Line2 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            printTail = true;
        }
        if (StringUtils.isNotBlank(Line3)) {
            data.add((Line3 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            printTail = true;
        }
        if (printTail) {
            // line is the caller's rule, so it matches the page width.
            data.add((line + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
    }

    // Padding built from the first half of the text, used to centre it on a 58mm ticket.
    private static String getString(String orderInfo, boolean M_H_T) {
        // Pad for centring: 16 bytes minus the bytes of the text's first half, with the half
        // rounded up. A five-character Chinese head takes 3 characters (6 bytes) and gets 10
        // spaces, so the 10-byte text spans columns 11 to 20. The retail receipts round the half
        // down instead.
        String top = orderInfo.substring(0, (int) Math.ceil(CalcUtils.divideV2(Double.valueOf(orderInfo.length()), Double.valueOf(2)).doubleValue()));
        return getSpaceInfo(top, 16, M_H_T);
    }

    // Padding built from the first half of the text, used to centre it on an 80mm ticket.
    private static String getString80(String orderInfo, boolean M_H_T) {
        // Same rule against 25 bytes: a four-character text has a 4-byte first half and gets 21
        // spaces, so it spans columns 22 to 29.
        String top = orderInfo.substring(0, (int) Math.ceil(CalcUtils.divideV2(Double.valueOf(orderInfo.length()), Double.valueOf(2)).doubleValue()));
        return getSpaceInfo(top, 25, M_H_T);
    }

    public static void closeOutputStream() {
    }
}
