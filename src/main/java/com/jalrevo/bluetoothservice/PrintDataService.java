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

/**
 * Builds receipt lines for transfer and store request slips and holds one Bluetooth connection.
 * The device, socket and stream are static and shared by every instance; isConnection belongs to
 * each instance.
 */
public class PrintDataService {
    private static BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();//确定蓝牙状态的对象
    private static BluetoothDevice device = null;//这对象用于连接的设备
    private static BluetoothSocket bluetoothSocket = null;
    private static OutputStream outputStream = null;

    /**
     * Standard Serial Port Profile UUID.
     */
    private static final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private Activity mActivity = null;
    private String deviceAddress = null;
    /**
     * Set to true only after connect() has opened the socket and obtained its stream. While it is
     * true, connect() does nothing.
     */
    public boolean isConnection = false;
    private int socketConnectCount = 0;//socket 连接次数
    private int maxConnectCount = 3;
    /**
     * Overwrites the static device, so getDeviceName() on any instance reports the device of the
     * most recently constructed one.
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
        bluetoothAdapter = null;
        outputStream = null;
        bluetoothSocket = null;
    }

    public static BluetoothSocket getInstance(String address) {
        if (bluetoothSocket == null){
            synchronized (PrintDataService.class) {
                // Double-checked locking: once a socket is stored, later calls return it whatever
                // address they pass. If connect() throws after the socket was created, that
                // unconnected socket stays stored and is returned without another attempt.
                if (bluetoothSocket == null){
                    try {
                        device = bluetoothAdapter.getRemoteDevice(address);//得到连接该地址的设备
                        // Opens RFCOMM channel 1 directly through the hidden
                        // createRfcommSocket(int) method, found by reflection, instead of looking
                        // up a service by UUID. Any failure here or in connect() is caught below,
                        // and the method returns whatever socket was stored.
                        Method m = device.getClass().getMethod("createRfcommSocket", new Class[]{Integer.TYPE});
                        bluetoothSocket = (BluetoothSocket) m.invoke(device, 1);
                        bluetoothSocket.connect();
                        if (bluetoothAdapter.isDiscovering()) {
                            bluetoothAdapter.isDiscovering();
                        }
                    } catch (Exception e) {
                        // Failures are only printed. The caller sees them only as a null socket or
                        // an unconnected one.
                        e.printStackTrace();
                    }
                }
            }
        }
        return bluetoothSocket;
    }

    /**
     * Closes the socket before the stream. The static fields keep their references, and
     * isConnection on existing instances is not reset.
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
        List<byte[]> dataList = new ArrayList<>();
        // isChangePrinter picks the charset for every line: GBK if true, GB2312 otherwise. GBK
        // covers more Chinese characters. String.getBytes replaces characters the charset cannot
        // encode instead of throwing.
        String typeFace = isChangePrinter? "GBK":"gb2312";
        try {
            dataList.add("             调拨单据\n".getBytes(typeFace));
            dataList.add(("业务单号:" + billNo + "\n").getBytes("gb2312"));
            dataList.add(("配入门店:" + inStoreName + "\n").getBytes(typeFace));
            dataList.add(("配出门店:" + outStoreName + "\n").getBytes(typeFace));
            // Taken once and used for both the transfer date and the print time, so the two always
            // match on the slip.
            String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            dataList.add(("调拨日期:" + currentTime + "\n").getBytes(typeFace));
            dataList.add(("制单人:" + SharedPreferencesUtils.get("handler_name","") + "\n").getBytes(typeFace));
            dataList.add(("制单时间:" + createtiem + "\n").getBytes(typeFace));
            dataList.add("--------------------------------\n".getBytes(typeFace));
            // The header must match the item rows. When cost is hidden, price stays empty and the
            // price column disappears from every row.
            if (ToolsUtils.canSeeCost()) {
                //金额
                dataList.add("序号  名称/条码   价格     数量\n".getBytes(typeFace));
            } else {
                dataList.add("序号  名称/条码           数量\n".getBytes(typeFace));
            }
            dataList.add("\n".getBytes(typeFace));
            double totalQty = 0;
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean item = productList.get(i);
                    String xh = getSpaceInfo((i + 1) + ".", 6, isChangePrinter);
                    String xhBlank = getSpaceInfo("", 6, isChangePrinter);
                    String barcode = item.getBarcode();
                    String barcodeMark = getSpaceInfo(barcode, 12, isChangePrinter);
                    String price = "";
                    if (ToolsUtils.canSeeCost()) {
                        // Double.parseDouble throws on a null or non-numeric price. That exception
                        // reaches the outer catch, so the receipt stops at this item.
                        price = "" + CalcUtils.add2(0.0, Double.parseDouble(item.getPrice()));
                    }
                    String priceMark = getSpaceInfo("" + price, 8, isChangePrinter);
                    double qty = item.getQty();
                    // Each item takes two lines: its number, name and color/size first, then the
                    // barcode, price and quantity, indented under the number.
                    dataList.add(((i + 1) + "." + xh + item.getProductname() + getColorSize(item) +"\n").getBytes(typeFace));
                    dataList.add((xhBlank + barcode + barcodeMark + price + priceMark + qty + "\n").getBytes(typeFace));
                    // The total is the sum of the raw quantities of all items. It is 0 when the
                    // list is null or empty, and only the header and footer print.
                    totalQty += qty;//计算总数量
                }
            }
            dataList.add("--------------------------------\n".getBytes(typeFace));
            // On transfer slips the total amount line is left out entirely when cost is hidden.
            if (ToolsUtils.canSeeCost()) {
                dataList.add(("合计金额:" + billAmt + "\n").getBytes(typeFace));
            }
            dataList.add(("合计数量:" + CalcUtils.add4(0.0, totalQty) + "\n").getBytes(typeFace));
            if (StringUtils.isNotBlank(mark)) {
                dataList.add(("备注:" + mark + "\n").getBytes(typeFace));
            }
            dataList.add(("打印时间:" + currentTime + "\n").getBytes(typeFace));
            dataList.add(("打印人:" + SharedPreferencesUtils.get("handler_name","") + "\n").getBytes(typeFace));
            // Blank lines feed the paper past the last printed line.
            dataList.add(("\n\n\n").getBytes(typeFace));
        } catch (Exception e) {
            LogUtils.d("getRequisitionPrint58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return dataList;
    }

    /**
     *  80mm调拨打印小票
     */
    public static List<byte[]> getRequisitionPrint80Page(String mark, String createtiem, String billNo, String billAmt, String outStoreName, String inStoreName, List<ProductResultBean> productList, boolean isChangePrinter){
        List<byte[]> dataList = new ArrayList<>();
        String typeFace = isChangePrinter? "GBK":"gb2312";
        try {
            dataList.add("                       调拨单据\n".getBytes(typeFace));
            dataList.add(("业务单号:" + billNo + "\n").getBytes(typeFace));
            dataList.add(("配入门店:" + inStoreName + "\n").getBytes(typeFace));
            dataList.add(("配出门店:" + outStoreName + "\n").getBytes(typeFace));
            String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            dataList.add(("调拨日期:" + currentTime + "\n").getBytes(typeFace));
            dataList.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(typeFace));
            dataList.add(("制单时间:" + createtiem + "\n").getBytes(typeFace));
            dataList.add("------------------------------------------------\n".getBytes(typeFace));
            if (ToolsUtils.canSeeCost()) {
                //金额
                dataList.add("序号   名称/条码         价格      数量\n".getBytes(typeFace));
            } else {
                dataList.add("序号   名称/条码                  数量\n".getBytes(typeFace));
            }
            dataList.add("\n".getBytes(typeFace));

            double totalQty = 0;
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean item = productList.get(i);
                    // The 80mm layout uses wider padding widths than the 58mm one (9 and 15
                    // instead of 6 and 12) to fill the wider paper.
                    String xh = getSpaceInfo((i + 1) + ".", 9, isChangePrinter);
                    String xhBlank = getSpaceInfo("", 9, isChangePrinter);
                    String barcode = item.getBarcode();
                    String barcodeMark = getSpaceInfo(barcode, 15, isChangePrinter);
                    String price = "";
                    if (ToolsUtils.canSeeCost()) {
                        price = "" + CalcUtils.add2(0.0, Double.parseDouble(item.getPrice()));
                    }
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
        List<byte[]> dataList = new ArrayList<>();
        String typeFace = isChangePrinter? "GBK":"gb2312";
        try {
            dataList.add("           要货申请单\n".getBytes(typeFace));
            dataList.add(("业务单号:" + billNo + "\n").getBytes(typeFace));
            dataList.add(("要货门店:" + inStoreName + "\n").getBytes(typeFace));
            dataList.add(("发货门店:" + outStoreName + "\n").getBytes(typeFace));
            String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            dataList.add(("有效日期:" + deadline + "\n").getBytes(typeFace));
            dataList.add(("制单人:" + SharedPreferencesUtils.get("handler_name","") + "\n").getBytes(typeFace));
            dataList.add(("制单时间:" + createtiem + "\n").getBytes(typeFace));
            dataList.add("--------------------------------\n".getBytes(typeFace));
            dataList.add("序号  名称/条码   价格     数量\n".getBytes(typeFace));

            boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();
            double totalQty = 0;
            if(productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean item = productList.get(i);
                    String xh = getSpaceInfo((i + 1) + ".", 6, isChangePrinter);
                    String xhBlank = getSpaceInfo("", 6, isChangePrinter);
                    String barcode = item.getBarcode();
                    String barcodeMark = getSpaceInfo(barcode, 12, isChangePrinter);
                    String wordMark = getSpaceInfo(item.getProductname(), 12, isChangePrinter);
                    String price = "";
                    // Unlike the transfer slips, the request slips keep the price column and print
                    // "***" when cost is hidden.
                    if (ToolsUtils.canSeeCost()) {
                        price = UIUtils.getDecimal(Double.parseDouble(item.getPrice()));
                    } else {
                        price = "***";
                    }
                    String priceMark = getSpaceInfo("" + price, 8, isChangePrinter);
                    double qty = item.getQty();
                    // With the color/size version, each item prints two lines: name with color and
                    // size, then barcode, price and quantity. Without it, each item prints one
                    // line of name and barcode, with no price or quantity. The quantity still
                    // counts toward the total.
                    if (colorSizeVersion) {
                        dataList.add(((i + 1) + "." + xh + item.getProductname() + getColorSize(item) + "\n").getBytes(typeFace));
                        dataList.add((xhBlank + barcode + barcodeMark + price + priceMark + qty + "\n").getBytes(typeFace));
                    } else {
                        dataList.add(((i + 1) + "." + xh + item.getProductname() + wordMark + item.getBarcode() +"\n").getBytes(typeFace));
                    }
                    totalQty += qty;//计算总数量
                }
            }
            dataList.add("--------------------------------\n".getBytes(typeFace));
            // The total amount is masked the same way as each price, so hidden cost never shows in
            // a total either.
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
        List<byte[]> dataList = new ArrayList<>();
        String typeFace = isChangePrinter? "GBK":"gb2312";
        try {
            dataList.add("                    要货申请单\n".getBytes(typeFace));
            dataList.add(("业务单号:" + billNo + "\n").getBytes(typeFace));
            dataList.add(("要货门店:" + inStoreName + "\n").getBytes(typeFace));
            dataList.add(("发货门店:" + outStoreName + "\n").getBytes(typeFace));
            String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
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
                    String xh = getSpaceInfo((i + 1) + ".", 9, isChangePrinter);
                    String xhBlank = getSpaceInfo("", 9, isChangePrinter);
                    String barcode = item.getBarcode();
                    String barcodeMark = getSpaceInfo(barcode, 15, isChangePrinter);
                    String price = "***";
                    if (ToolsUtils.canSeeCost()) {
                        price = UIUtils.getDecimal(Double.parseDouble(item.getPrice()));
                    }
                    String priceMark = getSpaceInfo("" + price, 14, isChangePrinter);
                    double qty = item.getQty();
                    dataList.add(((i + 1) + "."  +xh + item.getProductname() + getColorSize(item) + "\n").getBytes(typeFace));
                    dataList.add((xhBlank + barcode + barcodeMark + price + priceMark + qty + "\n").getBytes(typeFace));
                    totalQty += qty;//计算总数量
                }
            }
            dataList.add("------------------------------------------------\n".getBytes(typeFace));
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
     * Reads the shared static device, not one owned by this instance.
     */
    public String getDeviceName(){
        return device.getName();
    }

    public void connect() {
        LogUtils.d("++++++++开始蓝牙连接+++++++++");
        if (!isConnection) {
            try {
                Method m = device.getClass().getMethod("createRfcommSocket", new Class[]{Integer.TYPE});
                // Replaces the shared static socket and stream used by every instance.
                // isConnection stays false on failure, so the next call tries again.
                bluetoothSocket = (BluetoothSocket) m.invoke(device, 1);//bluetoothSocket就是该连接的设备返回来的socket
                bluetoothSocket.connect();//连接该socket
                outputStream = bluetoothSocket.getOutputStream();
                isConnection = true;
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.isDiscovering();
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.v("++++++++打印时蓝牙连接失败+++++++++" + e);
            }
        }

    }
}
