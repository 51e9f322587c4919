/*
 * Turns a stored sale or return record into receipt text, and holds a Bluetooth RFCOMM link to a
 * printer. Each page builder parses the record's JSON with Gson and reads the first master entry,
 * the pay-way list and the detail list. It then appends one encoded byte array per printed line to
 * a list and returns that list, so the caller decides how and when the bytes are sent. The 58
 * builders lay text out on a 32-column grid and the 80 builders on a 48-column grid, matching
 * their dashed rules, and getSpaceInfo pads table columns from each value's encoded byte length.
 * The socket and output stream are static, so getInstance, connect and every instance share one
 * connection.
 */
package com.jalrevo.bluetoothservice;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;
import android.util.Log;

import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.retail.bean.SaleDetailBean;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.google.gson.Gson;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class NewPrintDataService {

    /**
     * One socket for the whole class. getInstance creates it lazily, and connect replaces it
     * whenever an instance with isConnection false connects, so both paths write the same
     * reference.
     */
    private static BluetoothSocket bluetoothSocket;

    /**
     * Only connect sets this, from the shared socket; getInstance leaves it untouched, so after a
     * getInstance-only connection it still holds whatever an earlier connect stored, or null.
     */
    private static OutputStream outputStream;

    /**
     * Looked up once, when the class loads. On hardware without Bluetooth getDefaultAdapter
     * returns null, and the first getRemoteDevice call then throws NullPointerException.
     */
    private static BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Static, so building a second instance or calling getInstance with another address re-targets
     * the device that every instance's connect uses.
     */
    private static BluetoothDevice device = null;

    private Activity mActivity = null;

    private String deviceAddress = null;

    /**
     * Per-instance flag, true only after connect has connected the socket and fetched its output
     * stream; nothing shown here sets it back to false.
     */
    public boolean isConnection = false;

    /**
     * Resolves the address to a device right away. getRemoteDevice throws IllegalArgumentException
     * for a malformed address, so construction fails before any connection attempt.
     */
    public NewPrintDataService(Activity mActivity, String deviceAddress) {
        this.mActivity = mActivity;
        this.deviceAddress = deviceAddress;
        device = bluetoothAdapter.getRemoteDevice(deviceAddress);
    }

    /**
     * Lazily creates and connects the shared socket with double-checked locking. It returns the
     * connected socket, or null when creation or connect threw, and the next call then tries
     * again. Once a socket is stored, the address argument is ignored and the existing socket is
     * returned as is.
     */
    public static BluetoothSocket getInstance(String deviceAddress) {//  单例模式
        // The outer test skips the lock on every call after a socket exists, so only the first
        // callers pay for synchronisation.
        if (bluetoothSocket == null) {
            synchronized (NewPrintDataService.class) {
                // The inner test stops a thread that waited on the lock from opening a second
                // socket after another thread already stored one.
                if (bluetoothSocket == null) {
                    try {
                        device = bluetoothAdapter.getRemoteDevice(deviceAddress);
                        // createRfcommSocket is a hidden BluetoothDevice method, so it can only be
                        // reached by reflection; it opens a socket on RFCOMM channel 1, and any
                        // failure surfaces as an exception from getMethod or invoke.
                        bluetoothSocket = (BluetoothSocket) device.getClass().getMethod("createRfcommSocket", new Class[]{Integer.TYPE}).invoke(device, new Object[]{Integer.valueOf(1)});
                        // The static field already holds the socket before this blocking call.
                        // That is why the catch block has to close and clear it when connect
                        // throws.
                        bluetoothSocket.connect();
                        if (bluetoothAdapter.isDiscovering()) {
                            bluetoothAdapter.isDiscovering();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Closing and nulling here keeps later callers from getting a socket that
                        // never connected. A close failure is only printed, and the field is
                        // cleared either way.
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
        return bluetoothSocket;
    }

    /**
     * Opens the shared socket to this instance's device on channel 1 and keeps its output stream;
     * it does nothing if this instance already connected. Every exception, from reflection,
     * connect or getOutputStream, is logged and swallowed, so callers learn the outcome only by
     * reading isConnection afterwards.
     */
    public void connect() {
        try {
            LogUtils.d("++++++++开始蓝牙连接+++++++++");
            if (!isConnection) {
                // int.class here and Integer.TYPE in getInstance are the same Class object, so
                // both paths look up the same one-int overload.
                Method m = device.getClass().getMethod("createRfcommSocket", new Class[]{int.class});
                bluetoothSocket = (BluetoothSocket) m.invoke(device, new Object[]{Integer.valueOf(1)});
                bluetoothSocket.connect();
                // Fetched only after connect has returned, because the stream belongs to the
                // connected socket; moving it earlier would make it fail on an unconnected socket.
                outputStream = bluetoothSocket.getOutputStream();
                // Set last, so any exception above leaves the flag false and a later call rebuilds
                // the socket from scratch.
                isConnection = true;
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.isDiscovering();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.v("++++++++打印时蓝牙连接失败+++++++++" + e);
        }
    }

    /**
     * Builds the 32-column sale receipt; fromTag 1 prints the plain title and any other value
     * prints the reprint title. The JSON parse, the first-master lookup and the pay-way scan run
     * before the try block, so a null data string, an empty master list or a null pay-way list
     * throws to the caller. Anything thrown after the try begins is printed, and the lines added
     * so far are returned. M_H_T picks GBK when true and gb2312 otherwise.
     */
    public static List<byte[]> getPrintPage58(int fromTag, PayFlowBean payFlow, boolean M_H_T) {
        WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "58打印");
        // Each element is one encoded chunk, usually one line ending in a newline, in paper order.
        List<byte[]> byteList = new ArrayList<byte[]>();
        boolean isColorSizeVersion = ToolsUtils.isColorSizeVersion();
        Gson gson = new Gson();
        // All sale figures come from this JSON string; only the clerk name is read separately from
        // payFlow.
        SaleLocalBean saleFlowBean = gson.fromJson(payFlow.getData(), SaleLocalBean.class);
        // Only the first master entry is read, and any further entries are ignored.
        SaleMasterBean saleMasterBean = saleFlowBean.getMasterList().get(0);
        String billdate = saleMasterBean.getBilldate();
        String billno = saleMasterBean.getBillno();
        String memo = saleMasterBean.getMemo();
        MemberDataBean mVIP = saleMasterBean.getMemberBean();
        double retailamt = saleMasterBean.getRetailamt();
        double amt = saleMasterBean.getAmt();
        String price = UIUtils.getEndPrice2(saleMasterBean.getRetailamt());
        String payment = UIUtils.getEndPrice2(saleMasterBean.getPayment());
        double roundamt = saleMasterBean.getRoundamt();
        double change = saleMasterBean.getChange();
        List<SalePayWayBean> payways = saleFlowBean.getPayWayList();
        List<SaleDetailBean> saleDetailList = saleFlowBean.getDetailList();
        double getPoint = 0;
        double rrAmt = 0;
        double memberPay = 0;
        double memberPoint = 0;
        // One pass gathers three figures. memberPay comes from the pay way named 会员卡, memberPoint
        // from the one with pay id 12, and rrAmt is the sum of every pay way's rramt. A repeated
        // pay way overwrites instead of adding, so with two 会员卡 entries only the later amount
        // counts.
        for (SalePayWayBean payWay : payways) {
            // equals is called on the name, so a pay way with a null name throws
            // NullPointerException here, outside the try block.
            if (payWay.getPayname().equals("会员卡")) {
                memberPay = payWay.getPayamt();
            } else if (payWay.getPayid().equals("12")) {
                // The point string is parsed and negated, so 100 points used becomes -100 and
                // lowers the accumulated points printed later. A non-numeric string throws
                // NumberFormatException out of this method.
                memberPoint = -Double.parseDouble(payWay.getPoint());//   积分抵现是负值
            }
            rrAmt = rrAmt + payWay.getRramt();
        }
        // The discount is the list total minus what the pay ways recorded, passed to
        // getNormalAmount with 2. For example, retailamt 100 with pay-way rramt values of 85 and 5
        // gives 100 - 90 = 10.
        double discount = GetNorNum.getNormalAmount((retailamt - rrAmt), 2);
        // From here on, exceptions no longer reach the caller; they end the receipt early instead.
        try {
            // The store heading comes first, then the bill title, then the configurable header
            // lines; the order of calls is the order on paper.
            printRise(byteList, M_H_T);
            String titleStr;
            if (fromTag == 1) {
                //    单据抬头
                titleStr = "结算单";
            } else {
                titleStr = "结算单（重打）";
            }
            // getString returns the spaces that put the title's middle near byte 16. Taking
            // divideV2(3, 2) as 1.5, 结算单 keeps two characters (4 bytes) and gets 12 spaces. The
            // reprint title of 7 characters keeps 4, which is 8 bytes with the full-width bracket,
            // and gets 8 spaces.
            String nameInfo = getString(titleStr, M_H_T);
            byteList.add((nameInfo + titleStr + "\n").getBytes(!M_H_T ? "gb2312" : "GBK"));
            //    自定义小票标头
            printHeader(byteList, M_H_T);
            // 32 dashes mark the width that every table row below is padded to fit.
            String line = "--------------------------------\n";
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            //  收银时间
            byteList.add(("收银时间:" + billdate + "\n").getBytes("gb2312"));
            //  单号
            byteList.add(("单号:" + billno + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            //  收银员
            byteList.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + "          营业员:" + (TextUtils.isEmpty(payFlow.getClerkName()) ? "无" : payFlow.getClerkName()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            //  商品信息
            byteList.add("名称          数量   价格   小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            //  分割高度
            byteList.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            // 商品信息

            if (saleDetailList != null) {
                // Each detail produces a numbered name line and then either one code-and-figures
                // row or, for colour-size goods, a code line plus a colour/size row. Its addpoint
                // is summed for the member block.
                for (int i = 0; i < saleDetailList.size(); i++) {
                    SaleDetailBean ad = saleDetailList.get(i);
                    String discountTag = "";
                    // A null flag gives no tag. Flags other than 0, 1 or 2 also leave it empty,
                    // since each value is tested separately.
                    if (ad.getStatusFlag() != null) {
                        if (ad.getStatusFlag().equals("1")) {
                            discountTag = "(促)";
                        }
                        if (ad.getStatusFlag().equals("2")) {
                            discountTag = "(赠)";
                        }
                        if (ad.getStatusFlag().equals("0")) {
                            // The discount is cast to int, which truncates, so 8.5 prints as (8折)
                            // and 9.9 as (9折).
                            discountTag = "(" + (int) ad.getDiscount() + "折)";
                        }
                    } else {
                        discountTag = "";
                    }
                    byteList.add(((i + 1) + "." + ad.getProductname() + discountTag + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    String productCode = ad.getProductcode();
                    // Codes are cut to 13 characters to fit the 13-byte code column; a
                    // 20-character code keeps only its first 13.
                    if (productCode.length() > 13) {
                        productCode = productCode.substring(0, 13);
                    }
                    // Padding goes before each value, so all four columns are right-aligned: 13
                    // bytes for the code, 5 for quantity, 7 for price and 7 for subtotal, 32 in
                    // total. A quantity formatted as 1.00 is four bytes and gets one leading
                    // space.
                    String empty_norms = getSpaceInfo(productCode, 13, M_H_T);
                    // Quantity, unit price and subtotal all pass through getEndPrice2 before their
                    // widths are measured, so the padding depends on its output.
                    String sellqty = UIUtils.getEndPrice2(ad.getQty());
                    String empty_color = getSpaceInfo(sellqty, 5, M_H_T);
                    String rrprice = UIUtils.getEndPrice2(ad.getRrprice());
                    String empty_size = getSpaceInfo(rrprice, 7, M_H_T);
                    String amount = UIUtils.getEndPrice2(ad.getRramt());
                    String empty_price2 = getSpaceInfo(amount, 7, M_H_T);
                    // Colour-size rows need both the global colour-size setting and a positive
                    // flag on the detail; if either is false, the single plain row is printed.
                    if (isColorSizeVersion && ad.getColorSizeFlag() > 0) {//  表示色码商品
                        byteList.add((empty_norms + productCode + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        // Width 8 here instead of 5 because the name column is 10 wide instead of
                        // 13, which keeps the row at 10 + 8 + 7 + 7 = 32.
                        String empty_cs = getSpaceInfo(sellqty, 8, M_H_T);
                        // With both names, the padding goes before the combined name,
                        // right-aligning it: 红/XL is 5 bytes and gets 5 spaces. With neither name,
                        // this detail gets no figures row at all.
                        if (ad.getSizename() != null && ad.getColorname() != null) {
                            String csName = ad.getColorname() + "/" + ad.getSizename();
                            String empty_size2 = getSpaceInfo(csName, 10, M_H_T);
                            byteList.add((empty_size2 + csName + empty_cs + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        // Only one name present: the padding goes after it, so the name sits flush
                        // left in its 10-byte column.
                        if (ad.getSizename() == null && ad.getColorname() != null) {
                            String csName = ad.getColorname();
                            String empty_size2 = getSpaceInfo(csName, 10, M_H_T);
                            byteList.add((csName + empty_size2 + empty_cs + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        // The size-only case mirrors the colour-only case, with the name
                        // left-aligned.
                        if (ad.getColorname() == null && ad.getSizename() != null) {
                            String csName = ad.getSizename();
                            String empty_size2 = getSpaceInfo(csName, 10, M_H_T);
                            byteList.add((csName + empty_size2 + empty_cs + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                    } else {
                        // Plain row: right-aligned code, quantity, price and subtotal on one
                        // 32-byte line.
                        byteList.add((empty_norms + productCode + empty_color + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }
                    // Points are summed for every detail whether or not a member is attached; they
                    // are printed only in the member block.
                    getPoint = getPoint + ad.getAddpoint();
                }
            }
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            //  打印汇总金额
            byteList.add(("总金额:" + amt + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // amt on the line above is concatenated as a raw double, so it prints like 90.0, while
            // price goes through getEndPrice2.
            byteList.add(("原 价:" + price + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // With a pay-way list, each pay way gets its own indented line under 支付方式; otherwise
            // the formatted payment total is printed.
            if (payways != null) {
                //  打印支付方式
                String payInfo = getPayDetail(payways, true, M_H_T);
                // getPayDetail builds its result from an empty string, so this test passes for any
                // list and the payInfo text is what gets printed.
                if (payInfo != null) {
                    byteList.add(("支付方式:" + payInfo + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                } else {
                    byteList.add(("支付方式:" + payment + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            } else {
                byteList.add(("支付方式:" + payment + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            // discount, change and roundamt are raw doubles and print with Java's default
            // formatting, for example 10.0 or 0.0.
            byteList.add(("优惠金额:" + discount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("找 零:" + change + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("抹 零:" + roundamt + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // An empty or null memo still prints the 备 注 label, so the block always has the same
            // number of lines.
            if (TextUtils.isEmpty(memo)) {
                byteList.add(("备 注:" + "" + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                byteList.add(("备 注:" + memo + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            // 会员信息
            if (mVIP != null) {
                // The card number goes through getMemberShowText before printing; the return
                // receipts print the raw number instead.
                byteList.add(("会员卡号:" + ToolsUtils.getMemberShowText(mVIP.getVipno(), false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(("会员姓名:" + mVIP.getVipname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(("会员类别:" + mVIP.getTypename() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                // The balance line is skipped when the formatted payment equals exactly the string
                // 0.00, so this test depends on getEndPrice2's output format.
                if (!payment.equals("0.00")) {
                    // The printed balance is the member's stored nowmoney minus memberPay from the
                    // pay-way scan; for example, 500 and 120 print 380.
                    byteList.add(("会员余额:" + CalcUtils.sub2(Double.valueOf(mVIP.getNowmoney()), Double.valueOf(memberPay)) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
                byteList.add(("本次积分:" + getPoint + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                // Accumulated points are stored points plus points earned on this sale, and then
                // plus memberPoint, which is negative when points paid: 200 + 15 + (-100) gives
                // 115.
                double allgetpoint = CalcUtils.add2(Double.valueOf(mVIP.getNowpoint()), Double.valueOf(getPoint));
                double addAllGetPoint = CalcUtils.add4(allgetpoint, Double.valueOf(memberPoint));
                byteList.add(("累计积分:" + addAllGetPoint + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            //    打印尾部自定义信息
            printTail(byteList, M_H_T);
            //  打印时间 --> 打印员
            byteList.add(("打印时间:" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // The printer name is the current cashier again; no separate printing user is read.
            byteList.add(("打印员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // The thanks line has no newline of its own, so the newline entries that follow end
            // it.
            byteList.add("             谢谢惠顾".getBytes(M_H_T ? "GBK" : "gb2312"));
            // Five single-newline entries follow on this layout, while the 48-column builders add
            // one three-newline entry instead.
            byteList.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));

        } catch (Exception e) {
            // Exceptions are only printed, so a failed encoding or a null field gives a shorter
            // receipt instead of an error.
            e.printStackTrace();
        }
        // The list is never null. After a failure it holds the lines built before the exception.
        return byteList;
    }

    /**
     * 打印小票抬头和门店名称
     */
    private static void printRise(List<byte[]> byteList, boolean M_H_T) throws UnsupportedEncodingException {
        // Prints the head text if one is set, centred with getString. The store name comes from
        // the ticket settings, falling back to the STORENAME preference.
        String riseInfo = SpHelpUtils.getTicketPrintHead();
        String storeName = SpHelpUtils.getTicketPrintStoreName();
        // A blank head adds no line at all.
        if (StringUtils.isNotBlank(riseInfo)) {
            byteList.add((getString(riseInfo, M_H_T) + riseInfo + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
        // The STORENAME preference is read only when the configured store name is blank.
        if (StringUtils.isNotBlank(storeName)) {
            byteList.add((getString(storeName, M_H_T) + storeName + "\n").getBytes(!M_H_T ? "gb2312" : "GBK"));
        } else {
            // The fallback line prints even when the preference is empty: getString on an empty
            // string keeps an empty prefix, so the line is 16 spaces and a newline.
            String sstorename = SharedPreferencesUtil.getString("STORENAME", "");
            byteList.add((getString(sstorename, M_H_T) + sstorename + "\n").getBytes(!M_H_T ? "gb2312" : "GBK"));
        }
    }

    /**
     * 打印自定义小票标头
     */
    private static void printHeader(List<byte[]> byteList, boolean M_H_T) throws UnsupportedEncodingException {
        // Each of the three start lines prints only when it is not blank, so any subset can be
        // configured. They are printed as stored, without centring.
        String tickeprintStart1 = SpHelpUtils.getTicketPrintStart1();
        String tickeprintStart2 = SpHelpUtils.getTicketPrintStart2();
        String tickeprintStart3 = SpHelpUtils.getTicketPrintStart3();
        // Lines keep their slot order 1, 2, 3 even when earlier ones are blank.
        if (StringUtils.isNotBlank(tickeprintStart1)) {
            byteList.add((tickeprintStart1 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
        if (StringUtils.isNotBlank(tickeprintStart2)) {
            byteList.add((tickeprintStart2 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        }
        if (StringUtils.isNotBlank(tickeprintStart3)) {
            byteList.add((tickeprintStart3 + "\n").getBytes(!M_H_T ? "gb2312" : "GBK"));
        }
    }

    /**
     * 打印尾部自定义信息
     */
    private static void printTail(List<byte[]> byteList, boolean M_H_T) throws UnsupportedEncodingException {
        String tickeprintEnd1 = SpHelpUtils.getTicketPrintEnd1();
        String tickeprintEnd2 = SpHelpUtils.getTicketPrintEnd2();
        String tickeprintEnd3 = SpHelpUtils.getTicketPrintEnd3();
        // Records whether any tail line printed, so the closing rule appears only under real
        // content.
        boolean isPrintLine = false;//  打印线
        if (StringUtils.isNotBlank(tickeprintEnd1)) {
            byteList.add((tickeprintEnd1 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            isPrintLine = true;
        }
        if (StringUtils.isNotBlank(tickeprintEnd2)) {
            byteList.add((tickeprintEnd2 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            isPrintLine = true;
        }
        if (StringUtils.isNotBlank(tickeprintEnd3)) {
            byteList.add((tickeprintEnd3 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            isPrintLine = true;
        }
        //  自定义小票尾部存在内容，打印线
        if (isPrintLine) {
            // The same 32-dash rule is added when printTail runs from the 48-column return
            // receipt.
            byteList.add("--------------------------------\n".getBytes(!M_H_T ? "gb2312" : "GBK"));
        }
    }

    /**
     * 居中打印字符串所需的前置空格
     * @param showString  需要打印的字符串
     */
    private static String getString(String showString, boolean M_H_T) {
        // Keeps the first ceil(divideV2(length, 2)) characters and returns the spaces that pad
        // them to 16 bytes, so the string's midpoint falls near byte 16 of a 32-byte line. If
        // divideV2 gives 2.5 for five characters, 店名ABC keeps 店名A (5 bytes) and gets 11 spaces. A
        // null argument throws NullPointerException, and a prefix wider than 16 bytes gets no
        // spaces.
        String nameInfo = showString.substring(0,
                Double.valueOf(Math.ceil(CalcUtils.divideV2(Double.valueOf(showString.length()), 2d).doubleValue())).intValue());
        // 16 is half of the 32-byte line width.
        String titleStr = getSpaceInfo(nameInfo, 16, M_H_T);
        return titleStr;
    }

    /**
     * 设置80 打印 商品名称 价格 数量 ...
     */
    public static List<byte[]> getPrintPage80(int fromTag, PayFlowBean payFlow, boolean M_H_T) {
        // Builds the 48-column sale receipt with wider columns. Unlike the 58 layout, it skips
        // printRise, printHeader and printTail and centres the STORENAME preference itself. The
        // same pay-way scan runs before the try, with the same split between throwing and
        // returning a truncated list.
        WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "getPrintPage80");
        List<byte[]> byteList = new ArrayList<byte[]>();
        // The colour-size setting is read once per receipt and applies to every detail.
        boolean isColorSizeVersion = ToolsUtils.isColorSizeVersion();
        Gson gson = new Gson();
        SaleLocalBean saleFlowBean = gson.fromJson(payFlow.getData(), SaleLocalBean.class);
        SaleMasterBean saleMasterBean = saleFlowBean.getMasterList().get(0);
        String billdate = saleMasterBean.getBilldate();
        String billno = saleMasterBean.getBillno();
        String memo = saleMasterBean.getMemo();
        double amt = saleMasterBean.getAmt();
        MemberDataBean mVIP = saleMasterBean.getMemberBean();
        double retailamt = saleMasterBean.getRetailamt();
        String price = UIUtils.getEndPrice2(saleMasterBean.getRetailamt());
        String payment = UIUtils.getEndPrice2(saleMasterBean.getPayment());
        double roundamt = saleMasterBean.getRoundamt();
        double change = saleMasterBean.getChange();
        List<SalePayWayBean> payways = saleFlowBean.getPayWayList();
        List<SaleDetailBean> saleDetailList = saleFlowBean.getDetailList();
        double getPoint = 0;
        double rrAmt = 0;
        double memberPay = 0;
        double memberPoint = 0;
        // Same three figures as the 58 sale: the last member-card amount, the negated points for
        // pay id 12, and the sum of all rramt values.
        for (SalePayWayBean payWay : payways) {
            if (payWay.getPayname().equals("会员卡")) {
                memberPay = payWay.getPayamt();
            } else if (payWay.getPayid().equals("12")) {
                memberPoint = -Double.parseDouble(payWay.getPoint());//   积分抵现
            }
            rrAmt = rrAmt + payWay.getRramt();
        }
        // For example, retailamt 200 and pay-way rramt values summing to 180 print 20.0 as the
        // discount.
        double discount = GetNorNum.getNormalAmount((retailamt - rrAmt), 2);
        try {
            //  自定义小票打印头部开始
            String sstorename = SharedPreferencesUtil.getString("STORENAME", "");
            // A blank store name prints no line here, whereas printRise prints a padded empty
            // line.
            if (StringUtils.isNotBlank(sstorename)) {
                // Half the length is cut by intValue instead of rounded up, and the kept
                // characters are padded to 22 bytes. If divideV2 gives 2.5 for a five-character
                // name, two characters are kept.
                String nameInfo = sstorename.substring(0,
                        new Double(CalcUtils.divideV2(Double.valueOf(sstorename.length()), 2d).doubleValue()).intValue());
                String titleStr = getSpaceInfo(nameInfo, 22, M_H_T);
                //    打印门店名称
                byteList.add((titleStr + sstorename + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            String titleStr;
            if (fromTag == 1) {
                //    单据抬头
                titleStr = "结算单";
            } else {
                titleStr = "结算单（重打）";
            }
            // Same truncating centring for the title: 结算单 keeps one character (2 bytes) and gets
            // 20 spaces, while the seven-character reprint title keeps three (6 bytes) and gets
            // 16.
            String nameInfo = titleStr.substring(0,
                    new Double(CalcUtils.divideV2(Double.valueOf(titleStr.length()), 2d).doubleValue()).intValue());
            String titleStrl = getSpaceInfo(nameInfo, 22, M_H_T);
            //    打印结算单
            byteList.add((titleStrl + titleStr + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            // 48 dashes mark the width of this layout.
            String line = "------------------------------------------------\n";
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            //  收银时间
            byteList.add(("收银时间:" + billdate + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            //  单号
            byteList.add(("单号:" + billno + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            //  收银员   营业员
            byteList.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + "          营业员:" + (TextUtils.isEmpty(payFlow.getClerkName()) ? "无" : payFlow.getClerkName()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            //  商品信息
            byteList.add("名称            数量         价格         小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            //  分割高度
            byteList.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            // 商品信息
            if (saleDetailList != null) {
                // Same per-detail flow as the 58 layout; only the padding widths change.
                for (int i = 0; i < saleDetailList.size(); i++) {
                    SaleDetailBean ad = saleDetailList.get(i);
                    String discountTag = "";
                    if (ad.getStatusFlag() != null) {
                        if (ad.getStatusFlag().equals("1")) {
                            discountTag = "(促)";
                        }
                        if (ad.getStatusFlag().equals("2")) {
                            discountTag = "(赠)";
                        }
                        if (ad.getStatusFlag().equals("0")) {
                            // The cast truncates here too, so a discount of 7.5 prints as (7折).
                            discountTag = "(" + (int) ad.getDiscount() + "折)";
                        }
                    } else {
                        discountTag = "";
                    }
                    // Logs each detail's name and raw discount at error level before its line is
                    // added.
                    LogUtils.e("discount--->>>" + ad.getProductname() + "--->>>" + ad.getDiscount());
                    byteList.add(((i + 1) + "." + ad.getProductname() + discountTag + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    String productCode = ad.getProductcode();
                    if (productCode.length() > 13) {
                        productCode = productCode.substring(0, 13);
                    }
                    // Column widths are 13 for the code, 7 for quantity and 13 each for price and
                    // subtotal, 46 bytes on the 48-column line. A 4-byte quantity gets 3 spaces.
                    String empty_norms = getSpaceInfo(productCode, 13, M_H_T);
                    String sellqty = UIUtils.getEndPrice2(ad.getQty());
                    String empty_color = getSpaceInfo(sellqty, 7, M_H_T);
                    String rrprice = UIUtils.getEndPrice2(ad.getRrprice());
                    String empty_size = getSpaceInfo(rrprice, 13, M_H_T);
                    String amount = UIUtils.getEndPrice2(ad.getRramt());
                    String empty_price2 = getSpaceInfo(amount, 13, M_H_T);
                    if (isColorSizeVersion && ad.getColorSizeFlag() > 0) {//  表示色码商品
                        // The code prints on its own line, right-aligned in 13 bytes, with the
                        // figures on the next line.
                        byteList.add((empty_norms + productCode + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        if (ad.getSizename() != null && ad.getColorname() != null) {
                            String csName = ad.getColorname() + "/" + ad.getSizename();
                            // The colour/size name is padded to 13 bytes to match the code column,
                            // and quantity reuses the plain row's width of 7.
                            String empty_size2 = getSpaceInfo(csName, 13, M_H_T);
                            byteList.add((empty_size2 + csName + empty_color + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if (ad.getSizename() == null && ad.getColorname() != null) {
                            String csName = ad.getColorname();
                            String empty_size2 = getSpaceInfo(csName, 13, M_H_T);
                            byteList.add((csName + empty_size2 + empty_color + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if (ad.getColorname() == null && ad.getSizename() != null) {
                            String csName = ad.getSizename();
                            String empty_size2 = getSpaceInfo(csName, 13, M_H_T);
                            byteList.add((csName + empty_size2 + empty_color + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                    } else {
                        // Plain 46-byte row.
                        byteList.add((empty_norms + productCode + empty_color + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }
                    getPoint = getPoint + ad.getAddpoint();
                }
            }
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            //  打印汇总金额
            byteList.add(("总金额:" + amt + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("原 价:" + price + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (payways != null) {
                // false picks the wider 10-space gap before the points note in getPayDetail.
                String payInfo = getPayDetail(payways, false, M_H_T);
                if (payInfo != null) {
                    byteList.add(("支付方式:" + payInfo + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                } else {
                    byteList.add(("支付方式:" + payment + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            } else {
                byteList.add(("支付方式:" + payment + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            byteList.add(("优惠金额:" + discount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("找 零:" + change + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("抹 零:" + roundamt + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (TextUtils.isEmpty(memo)) {
                byteList.add(("备 注:" + "" + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                byteList.add(("备 注:" + memo + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            // 会员信息
            if (mVIP != null) {
                byteList.add(("会员卡号:" + ToolsUtils.getMemberShowText(mVIP.getVipno(), false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(("会员姓名:" + mVIP.getVipname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(("会员类别:" + mVIP.getTypename() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                if (!payment.equals("0.00")) {
                    // Same balance rule as the 58 layout: shown only when the formatted payment is
                    // not 0.00.
                    byteList.add(("会员余额:" + CalcUtils.sub2(Double.valueOf(mVIP.getNowmoney()), Double.valueOf(memberPay)) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
                byteList.add(("本次积分:" + getPoint + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                double allgetpoint = CalcUtils.add2(Double.valueOf(mVIP.getNowpoint()), Double.valueOf(getPoint));
                double addAllGetPoint = CalcUtils.add4(allgetpoint, Double.valueOf(memberPoint));
                byteList.add(("累计积分:" + addAllGetPoint + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            //  打印时间 --> 打印员
            byteList.add(("打印时间:" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("打印员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            //		    谢谢惠顾
            byteList.add("                      谢谢惠顾".getBytes(M_H_T ? "GBK" : "gb2312"));
            // One entry with three newlines ends the unterminated thanks line and adds two empty
            // lines.
            byteList.add("\n\n\n".getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteList;
    }
    /**
     * 款式数据 80 打印 商品名称 价格 数量 ...
     */
    public static List<byte[]> getPrintStylePage80(int fromTag, PayFlowBean payFlow, boolean M_H_T) {
        // Builds a 48-column sale receipt with five figures per detail: sellprice, discount with a
        // percent sign, quantity, rrprice and rramt. The header, totals and member blocks follow
        // getPrintPage80 step by step.
        WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "getPrintStylePage80");
        List<byte[]> byteList = new ArrayList<byte[]>();
        boolean isColorSizeVersion = ToolsUtils.isColorSizeVersion();
        Gson gson = new Gson();
        SaleLocalBean saleFlowBean = gson.fromJson(payFlow.getData(), SaleLocalBean.class);
        SaleMasterBean saleMasterBean = saleFlowBean.getMasterList().get(0);
        String billdate = saleMasterBean.getBilldate();
        String billno = saleMasterBean.getBillno();
        String memo = saleMasterBean.getMemo();
        double amt = saleMasterBean.getAmt();
        MemberDataBean mVIP = saleMasterBean.getMemberBean();
        double retailamt = saleMasterBean.getRetailamt();
        String price = UIUtils.getEndPrice2(saleMasterBean.getRetailamt());
        String payment = UIUtils.getEndPrice2(saleMasterBean.getPayment());
        double roundamt = saleMasterBean.getRoundamt();
        double change = saleMasterBean.getChange();
        List<SalePayWayBean> payways = saleFlowBean.getPayWayList();
        List<SaleDetailBean> saleDetailList = saleFlowBean.getDetailList();
        double getPoint = 0;
        double rrAmt = 0;
        double memberPay = 0;
        double memberPoint = 0;
        // Same pre-try pay-way scan as the other sale builders, with the same throw-to-caller
        // cases.
        for (SalePayWayBean payWay : payways) {
            if (payWay.getPayname().equals("会员卡")) {
                memberPay = payWay.getPayamt();
            } else if (payWay.getPayid().equals("12")) {
                memberPoint = -Double.parseDouble(payWay.getPoint());//   积分抵现
            }
            rrAmt = rrAmt + payWay.getRramt();
        }
        // For example, retailamt 120 with rramt values summing to 96 prints 24.0.
        double discount = GetNorNum.getNormalAmount((retailamt - rrAmt), 2);
        try {
            //  自定义小票打印头部开始
            String sstorename = SharedPreferencesUtil.getString("STORENAME", "");
            if (StringUtils.isNotBlank(sstorename)) {
                String nameInfo = sstorename.substring(0,
                        new Double(CalcUtils.divideV2(Double.valueOf(sstorename.length()), 2d).doubleValue()).intValue());
                String titleStr = getSpaceInfo(nameInfo, 22, M_H_T);
                //    打印门店名称
                byteList.add((titleStr + sstorename + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            String titleStr;
            if (fromTag == 1) {
                //    单据抬头
                titleStr = "结算单";
            } else {
                titleStr = "结算单（重打）";
            }
            String nameInfo = titleStr.substring(0,
                    new Double(CalcUtils.divideV2(Double.valueOf(titleStr.length()), 2d).doubleValue()).intValue());
            String titleStrl = getSpaceInfo(nameInfo, 22, M_H_T);
            //    打印结算单
            byteList.add((titleStrl + titleStr + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            // Same 48-dash width as getPrintPage80, though the rows below take at most 45 bytes.
            String line = "------------------------------------------------\n";
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            //  收银时间
            byteList.add(("收银时间:" + billdate + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            //  单号
            byteList.add(("单号:" + billno + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            //  收银员   营业员
            byteList.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + "          营业员:" + (TextUtils.isEmpty(payFlow.getClerkName()) ? "无" : payFlow.getClerkName()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            //  商品信息
            byteList.add("品名/条码     原价   折扣   数量   单价   金额\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            //  分割高度
            byteList.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            // 商品信息
            if (saleDetailList != null) {
                for (int i = 0; i < saleDetailList.size(); i++) {
                    SaleDetailBean ad = saleDetailList.get(i);
                    String discountTag = "";
                    if (ad.getStatusFlag() != null) {
                        if (ad.getStatusFlag().equals("1")) {
                            discountTag = "(促)";
                        }
                        if (ad.getStatusFlag().equals("2")) {
                            discountTag = "(赠)";
                        }
                        if (ad.getStatusFlag().equals("0")) {
                            discountTag = "(" + (int) ad.getDiscount() + "折)";
                        }
                    } else {
                        discountTag = "";
                    }
                    LogUtils.e("discount--->>>" + ad.getProductname() + "--->>>" + ad.getDiscount());
                    byteList.add(((i + 1) + "." + ad.getProductname() + discountTag + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    // Codes are still cut to 13 characters but padded to 12 below, so a
                    // 13-character code gets no leading space.
                    String productCode = ad.getProductcode();
                    if (productCode.length() > 13) {
                        productCode = productCode.substring(0, 13);
                    }
                    // Widths here are 12 for the code, then 5, 7, 7, 7 and 7 for the five figures,
                    // 45 bytes in all. Each pad comes before its value, so the figures are
                    // right-aligned.
                    String empty_norms = getSpaceInfo(productCode, 12, M_H_T);
                    // sellprice fills the 原价 column, and its 5-byte width leaves a 6-byte value
                    // like 128.00 with no space before it.
                    String market = UIUtils.getEndPrice2(ad.getSellprice());
                    String empty_color = getSpaceInfo(market, 5, M_H_T);
                    // The trailing percent sign adds one byte that counts toward the 7-byte
                    // discount column.
                    String rrprice = UIUtils.getEndPrice2(ad.getDiscount())+"%";
                    String empty_size = getSpaceInfo(rrprice, 7, M_H_T);
                    String sellqty = UIUtils.getEndPrice2(ad.getQty());
                    String empty_price2 = getSpaceInfo(sellqty, 7, M_H_T);
                    // amount holds the per-unit rrprice here, and lastamount holds the line's
                    // rramt.
                    String amount = UIUtils.getEndPrice2(ad.getRrprice());
                    String empty_price3 = getSpaceInfo(amount, 7, M_H_T);
                    String lastamount = UIUtils.getEndPrice2(ad.getRramt());
                    String empty_price4 = getSpaceInfo(lastamount, 7, M_H_T);
                    // Same colour-size test as the other builders; when it fails, the plain
                    // six-value row is used.
                    if (isColorSizeVersion && ad.getColorSizeFlag() > 0) {//  表示色码商品
                        byteList.add((empty_norms + productCode + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        if (ad.getSizename() != null && ad.getColorname() != null) {
                            String csName = ad.getColorname() + "/" + ad.getSizename();
                            // Colour/size names get only 7 bytes, so 红/XL (5 bytes) gets 2 spaces
                            // and a longer pair gets none.
                            String empty_size2 = getSpaceInfo(csName, 7, M_H_T);
                            byteList.add((empty_size2 + csName + empty_color + market + empty_size + rrprice + empty_price2 + sellqty + empty_price3 + amount + empty_price4 + lastamount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if (ad.getSizename() == null && ad.getColorname() != null) {
                            String csName = ad.getColorname();
                            String empty_size2 = getSpaceInfo(csName, 7, M_H_T);
                            byteList.add((csName + empty_size2 + empty_color + market + empty_size + rrprice + empty_price2 + sellqty + empty_price3 + amount + empty_price4 + lastamount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if (ad.getColorname() == null && ad.getSizename() != null) {
                            String csName = ad.getSizename();
                            String empty_size2 = getSpaceInfo(csName, 7, M_H_T);
                            byteList.add((csName + empty_size2 + empty_color + market + empty_size + rrprice + empty_price2 + sellqty + empty_price3 + amount + empty_price4 + lastamount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                    } else {
                        // Plain style row with the code and all five figures.
                        byteList.add((empty_norms + productCode + empty_color + market + empty_size + rrprice + empty_price2 + sellqty + empty_price3 + amount + empty_price4 + lastamount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }
                    getPoint = getPoint + ad.getAddpoint();
                }
            }
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            //  打印汇总金额
            byteList.add(("总金额:" + amt + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("原 价:" + price + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (payways != null) {
                // false picks the 10-space gap before the points note.
                String payInfo = getPayDetail(payways, false, M_H_T);
                if (payInfo != null) {
                    byteList.add(("支付方式:" + payInfo + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                } else {
                    byteList.add(("支付方式:" + payment + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            } else {
                byteList.add(("支付方式:" + payment + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            byteList.add(("优惠金额:" + discount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("找 零:" + change + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("抹 零:" + roundamt + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (TextUtils.isEmpty(memo)) {
                byteList.add(("备 注:" + "" + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                byteList.add(("备 注:" + memo + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            // 会员信息
            if (mVIP != null) {
                byteList.add(("会员卡号:" + ToolsUtils.getMemberShowText(mVIP.getVipno(), false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(("会员姓名:" + mVIP.getVipname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(("会员类别:" + mVIP.getTypename() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                if (!payment.equals("0.00")) {
                    byteList.add(("会员余额:" + CalcUtils.sub2(Double.valueOf(mVIP.getNowmoney()), Double.valueOf(memberPay)) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
                byteList.add(("本次积分:" + getPoint + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                double allgetpoint = CalcUtils.add2(Double.valueOf(mVIP.getNowpoint()), Double.valueOf(getPoint));
                double addAllGetPoint = CalcUtils.add4(allgetpoint, Double.valueOf(memberPoint));
                byteList.add(("累计积分:" + addAllGetPoint + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            //  打印时间 --> 打印员
            byteList.add(("打印时间:" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("打印员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            //		    谢谢惠顾
            byteList.add("                      谢谢惠顾".getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add("\n\n\n".getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteList;
    }

    /**
     * 获得支付明细
     **/
    private static String getPayDetail(List<SalePayWayBean> payways, boolean is58, boolean M_H_T) {
        // Builds one line per non-null pay way that has a name. Each line starts with a newline
        // and two spaces, then the name padded to 10 bytes, then the formatted payamt. An empty
        // list gives the empty string, so the label prints alone.
        String payInfo = "";
        for (SalePayWayBean payWays : payways) {
            // Null entries and entries without a name are skipped without adding a line.
            if (payWays != null && payWays.getPayname() != null) {
                // Length here is in characters, not bytes, so 会员卡 counts as 3.
                if (payWays.getPayname().length() <= 3) {
                    // 现金 is two characters, 4 bytes, so 6 spaces separate it from the amount.
                    // Names of at most three characters never get the points note, even with pay
                    // id 12.
                    payInfo = payInfo + "\n  " + payWays.getPayname() + getSpaceInfo(payWays.getPayname(), 10, M_H_T) + UIUtils.getEndPrice2(payWays.getPayamt());
                } else {
                    if (payWays.getPayname().length() > 3) {
                        // A named entry longer than three characters with a null pay id throws
                        // here.
                        if (payWays.getPayid().equals("12")) {
                            // getSpaceInfo on an empty string returns exactly width spaces: 2 on
                            // the narrow receipts and 10 on the wide ones. The points string then
                            // follows 抵现积分 and two spaces.
                            payInfo = payInfo + "\n  " + payWays.getPayname() + getSpaceInfo(payWays.getPayname(), 10, M_H_T) + UIUtils.getEndPrice2(payWays.getPayamt())+getSpaceInfo("", is58 ? 2 : 10, M_H_T)+"抵现积分"+"  "+payWays.getPoint();
                        } else {
                            payInfo = payInfo + "\n  " + payWays.getPayname() + getSpaceInfo(payWays.getPayname(), 10, M_H_T) + UIUtils.getEndPrice2(payWays.getPayamt());
                        }
                    }
                }
            }
        }
        // Because each entry begins with a newline, the list starts on the line after the 支付方式 or
        // 退款方式 label.
        return payInfo;
    }


    /**
     * 58 退货打印
     */
    public static List<byte[]> getReturnPrintPage58(int fromTag, PayFlowBean payFlow, boolean M_H_T) {
        // Builds the 32-column return receipt. Quantities and line amounts are forced
        // non-positive, member points show as a loss, and balance and accumulated points print as
        // stored. Only parsing and field reads run before the try, so a null pay-way list fails
        // inside getPayDetail and the receipt stops after the 原 价 line.
        List<byte[]> byteList = new ArrayList<byte[]>();
        boolean isColorSizeVersion = ToolsUtils.isColorSizeVersion();
        Gson gson = new Gson();
        SaleLocalBean saleFlowBean = gson.fromJson(payFlow.getData(), SaleLocalBean.class);
        SaleMasterBean saleMasterBean = saleFlowBean.getMasterList().get(0);
        String billdate = saleMasterBean.getBilldate();
        String billno = saleMasterBean.getBillno();
        MemberDataBean mVIP = saleMasterBean.getMemberBean();
        double price = saleMasterBean.getRetailamt();
        double amt = saleMasterBean.getAmt();
        double payment = saleMasterBean.getPayment();
        double change = saleMasterBean.getChange();
        List<SalePayWayBean> payways = saleFlowBean.getPayWayList();
        List<SaleDetailBean> saleDetailList = saleFlowBean.getDetailList();
        double detailPoint = 0;
        double getPoint = -Math.abs(payFlow.getAmt());
        try {
            printRise(byteList, M_H_T);
            // Titles here are fixed strings with hand-set leading spaces instead of getString
            // output.
            if (fromTag == 1) {
                byteList.add("              退货单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                byteList.add("           退货单(重打)\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            printHeader(byteList, M_H_T);
            // Same 32-byte width as the 58 sale receipt.
            String line = "--------------------------------\n";
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            //  收银时间
            byteList.add(("收银时间:" + billdate + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            //  单号
            byteList.add(("单号:" + billno + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            //  收银员   营业员
            byteList.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + (TextUtils.isEmpty(payFlow.getClerkName()) ? "无" : payFlow.getClerkName()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            //  商品信息
            byteList.add("名称          数量   价格   小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            // 商品信息
            if (saleDetailList != null) {
                for (int i = 0; i < saleDetailList.size(); i++) {
                    SaleDetailBean ad = saleDetailList.get(i);
                    String discountTag = "";
                    if (ad.getStatusFlag() != null) {
                        if (ad.getStatusFlag().equals("1")) {
                            discountTag = "(促)";
                        }
                        if (ad.getStatusFlag().equals("2")) {
                            discountTag = "(赠)";
                        }
                        if (ad.getStatusFlag().equals("0")) {
                            // Returns print (折) without the discount figure.
                            discountTag = "(折)";
                        }
                    } else {
                        discountTag = "";
                    }
                    byteList.add(((i + 1) + "." + ad.getProductname() + discountTag + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    String productCode = ad.getProductcode();
                    if (productCode.length() > 13) {
                        productCode = productCode.substring(0, 13);
                    }
                    String empty_norms = getSpaceInfo(productCode, 13, M_H_T);
                    // Any positive quantity is negated, so 2 becomes -2 before formatting; zero or
                    // negative values pass through unchanged.
                    double allsellqty = ad.getQty();
                    // Only values above zero are flipped, so the printed sign is the same whether
                    // the record stored quantities as positive or negative.
                    if (allsellqty > 0) {
                        allsellqty = -allsellqty;
                    }
                    String sellqty = UIUtils.getEndPrice2(allsellqty);
                    String empty_color = getSpaceInfo(sellqty, 5, M_H_T);
                    String rrprice = UIUtils.getEndPrice2(ad.getRrprice());
                    String empty_size = getSpaceInfo(rrprice, 7, M_H_T);
                    // The same rule applies to the line amount: 59.5 becomes -59.5, while the unit
                    // price keeps its stored sign.
                    double allamount = ad.getRramt();
                    if (allamount > 0) {
                        allamount = -allamount;
                    }
                    String amount = UIUtils.getEndPrice2(allamount);
                    String empty_price2 = getSpaceInfo(amount, 7, M_H_T);
                    if (isColorSizeVersion && ad.getColorSizeFlag() > 0) {//  表示色码商品
                        byteList.add((empty_norms + productCode + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        // Colour-size rows on this layout use the 58 sale widths: a 10-byte name
                        // and an 8-byte quantity.
                        String empty_cs = getSpaceInfo(sellqty, 8, M_H_T);
                        if (ad.getSizename() != null && ad.getColorname() != null) {
                            String csName = ad.getColorname() + "/" + ad.getSizename();
                            String empty_size2 = getSpaceInfo(csName, 10, M_H_T);
                            byteList.add((empty_size2 + csName + empty_cs + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if (ad.getSizename() == null && ad.getColorname() != null) {
                            String csName = ad.getColorname();
                            String empty_size2 = getSpaceInfo(csName, 10, M_H_T);
                            byteList.add((csName + empty_size2 + empty_cs + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if (ad.getColorname() == null && ad.getSizename() != null) {
                            String csName = ad.getSizename();
                            String empty_size2 = getSpaceInfo(csName, 10, M_H_T);
                            byteList.add((csName + empty_size2 + empty_cs + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                    } else {
                        // Plain return row, with the negated quantity and subtotal in the 5- and
                        // 7-byte columns.
                        byteList.add((empty_norms + productCode + empty_color + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }
                    // Points are summed only when a member is attached; otherwise detailPoint
                    // stays 0 and the member block is skipped anyway.
                    if (mVIP != null) {
                        detailPoint = detailPoint + ad.getAddpoint();
                    }
                }
            }
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("总金额:" + amt + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("原 价:" + price + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // true picks the 2-space gap for the points note on this narrow layout.
            String payInfo = getPayDetail(payways, true, M_H_T);
            // The label reads 退款方式 here instead of 支付方式; the pay lines are built the same way.
            byteList.add(("退款方式:" + payInfo + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            // 会员信息
            if (mVIP != null) {
                // The card number prints raw here, without getMemberShowText.
                byteList.add(("会员卡号:" + mVIP.getVipno() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(("会员姓名:" + mVIP.getVipname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(("会员类别:" + mVIP.getTypename() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                {
                    // The balance appears when the payment double is non-zero; an exact 0.0 hides
                    // it.
                    if (payment != 0) {
                        byteList.add(("会员余额:" + mVIP.getNowmoney() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }
                }
                // abs and then negation make the points line non-positive: 15 and -15 both print
                // as -15.0.
                byteList.add(("本次积分:" + (-Math.abs(detailPoint)) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                // Accumulated points come straight from the member record, with no adjustment for
                // this return.
                byteList.add(("累计积分:" + mVIP.getNowpoint() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            // The tail block comes before the print time, as on the 58 sale receipt.
            printTail(byteList, M_H_T);
            byteList.add(("打印时间:" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("打印员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            //		    谢谢惠顾
            byteList.add("             谢谢惠顾".getBytes(M_H_T ? "GBK" : "gb2312"));
            // Three newlines end the thanks line and leave two empty lines.
            byteList.add("\n\n\n".getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteList;
    }

    /**
     * 80 退货打印
     */
    public static List<byte[]> getReturnPrintPage80(int fromTag, PayFlowBean payFlow, boolean M_H_T) {
        // Builds the 48-column return receipt with the same sign rules as the 58 return, and it
        // does call printRise, printHeader and printTail. Its member-card scan runs before the
        // try, so a null pay-way list or a pay way with a null name throws to the caller.
        List<byte[]> byteList = new ArrayList<byte[]>();
        boolean isColorSizeVersion = ToolsUtils.isColorSizeVersion();
        Gson gson = new Gson();
        SaleLocalBean saleFlowBean = gson.fromJson(payFlow.getData(), SaleLocalBean.class);
        // The master list is kept in a local variable, but only its first entry is read.
        List<SaleMasterBean> saleMasters = saleFlowBean.getMasterList();
        List<SalePayWayBean> payways = saleFlowBean.getPayWayList();
        SaleMasterBean saleMasterBean = saleMasters.get(0);
        String billdate = saleMasterBean.getBilldate();
        String billno = saleMasterBean.getBillno();
        MemberDataBean mVIP = saleMasterBean.getMemberBean();
        double payment = saleMasterBean.getPayment();
        double price = saleMasterBean.getRetailamt();
        double amt = saleMasterBean.getAmt();
        double change = saleMasterBean.getChange();
        List<SaleDetailBean> saleDetailList = saleFlowBean.getDetailList();
        double detailPoint = 0;
        double getPoint = -Math.abs(payFlow.getAmt());
        double tempPay = 0;
        for (SalePayWayBean payway : payways) {
            // equals on the name, so a null name throws here; the last 会员卡 entry wins.
            if (payway.getPayname().equals("会员卡")) {
                tempPay = payway.getPayamt();
            }
        }
        try {
            printRise(byteList, M_H_T);
            if (fromTag == 1) {
                // Fixed leading spaces centre the titles by hand on the 48-column line.
                byteList.add("                     退货单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                byteList.add("                  退货单(重打)\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            printHeader(byteList, M_H_T);
            // 48 dashes, while printRise and printTail still use 16-byte centring and a 32-dash
            // rule.
            String line = "------------------------------------------------\n";
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            //  收银时间
            byteList.add(("收银时间:" + billdate + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            //  单号
            byteList.add(("单号:" + billno + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            //  收银员   营业员
            byteList.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + (TextUtils.isEmpty(payFlow.getClerkName()) ? "无" : payFlow.getClerkName()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            //  商品信息
            byteList.add("名称            数量         价格         小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            // 商品信息
            if (saleDetailList != null) {
                for (int i = 0; i < saleDetailList.size(); i++) {
                    SaleDetailBean ad = saleDetailList.get(i);
                    String discountTag = "";
                    if (ad.getStatusFlag() != null) {
                        if (ad.getStatusFlag().equals("1")) {
                            discountTag = "(促)";
                        }
                        if (ad.getStatusFlag().equals("2")) {
                            discountTag = "(赠)";
                        }
                        if (ad.getStatusFlag().equals("0")) {
                            discountTag = "(折)";
                        }
                    } else {
                        discountTag = "";
                    }
                    byteList.add(((i + 1) + "." + ad.getProductname() + discountTag + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    String productCode = ad.getProductcode();
                    if (productCode.length() > 13) {
                        productCode = productCode.substring(0, 13);
                    }
                    // Widths are 13, 7, 13 and 13, as on the 80 sale layout, with quantity and
                    // amount negated below.
                    String empty_norms = getSpaceInfo(productCode, 13, M_H_T);
                    double allsellqty = ad.getQty();
                    if (allsellqty > 0) {
                        allsellqty = -allsellqty;
                    }
                    String sellqty = UIUtils.getEndPrice2(allsellqty);
                    // The negated quantity includes its minus sign, so -1.00 is five bytes and
                    // gets 2 spaces in a 7-byte column.
                    String empty_color = getSpaceInfo(sellqty, 7, M_H_T);
                    String rrprice = UIUtils.getEndPrice2(ad.getRrprice());
                    String empty_size = getSpaceInfo(rrprice, 13, M_H_T);
                    double allamount = ad.getRramt();
                    if (allamount > 0) {
                        allamount = -allamount;
                    }
                    String amount = UIUtils.getEndPrice2(allamount);
                    String empty_price2 = getSpaceInfo(amount, 13, M_H_T);
                    if (isColorSizeVersion && ad.getColorSizeFlag() > 0) {//  表示色码商品
                        byteList.add((empty_norms + productCode + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        if (ad.getSizename() != null && ad.getColorname() != null) {
                            String csName = ad.getColorname() + "/" + ad.getSizename();
                            // Colour/size names are padded to 13 bytes to match the code column.
                            String empty_size2 = getSpaceInfo(csName, 13, M_H_T);
                            byteList.add((empty_size2 + csName + empty_color + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if (ad.getSizename() == null && ad.getColorname() != null) {
                            String csName = ad.getColorname();
                            String empty_size2 = getSpaceInfo(csName, 13, M_H_T);
                            byteList.add((csName + empty_size2 + empty_color + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if (ad.getColorname() == null && ad.getSizename() != null) {
                            String csName = ad.getSizename();
                            String empty_size2 = getSpaceInfo(csName, 13, M_H_T);
                            byteList.add((csName + empty_size2 + empty_color + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                    } else {
                        // Plain 46-byte return row.
                        byteList.add((empty_norms + productCode + empty_color + sellqty + empty_size + rrprice + empty_price2 + amount + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }
                    if (mVIP != null) {
                        detailPoint = detailPoint + ad.getAddpoint();
                    }
                }
            }
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("总金额:" + amt + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("原 价:" + price + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // false picks the 10-space gap for the points note.
            String payInfo = getPayDetail(payways, false, M_H_T);
            byteList.add(("退款方式:" + payInfo + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            // 会员信息
            if (mVIP != null) {
                byteList.add(("会员卡号:" + mVIP.getVipno() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(("会员姓名:" + mVIP.getVipname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(("会员类别:" + mVIP.getTypename() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                {
                    // Same rule as the 58 return: the balance shows only for a non-zero payment.
                    if (payment != 0) {
                        byteList.add(("会员余额:" + mVIP.getNowmoney() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }
                }
                // Never positive, for the same reason as on the 58 return.
                byteList.add(("本次积分:" + (-Math.abs(detailPoint)) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(("累计积分:" + mVIP.getNowpoint() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                byteList.add(line.getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            // Tail lines come before the print time and cashier.
            printTail(byteList, M_H_T);
            byteList.add(("打印时间:" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add(("打印员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add("                      谢谢惠顾".getBytes(M_H_T ? "GBK" : "gb2312"));
            byteList.add("\n\n\n".getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteList;
    }

    /**
     * 字符串位数方法
     * @param name  字符串
     * @param width 字符串位数需要达到的位数
     * @param M_H_T 为 true 时按 GBK 编码计算，否则按 gb2312
     * @return 补足位数所需的空格
     */
    public static String getSpaceInfo(String name, int width, boolean M_H_T) {
        // Returns width minus the string's encoded byte length, as spaces. For example, 12.50 at
        // width 7 gives 2 spaces and 结算 at width 16 gives 12. If the encoding is unsupported, the
        // result is empty.
        String blank = "";
        // A null name counts as empty, so the result is width spaces.
        if (name == null) {
            name = "";
        }
        byte[] temp = null;
        try {
            // Counting bytes instead of characters lets double-byte text line up: 红 is one
            // character but two bytes in both encodings.
            temp = name.getBytes(M_H_T ? "GBK" : "gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.i("报错: " + e.getMessage());
            Log.i("报错：", e.getMessage());

        }
        //  打印统一字符位数
        int spaceCount = temp != null ? (width - temp.length) : 0;
        // A zero or negative count skips the loop, so a value at or over the width gets no padding
        // and pushes later columns right.
        for (int i = 0; i < spaceCount; i++) {
            blank = blank + " ";
        }
        // The result holds only spaces, and its length is max(0, width - bytes).
        return blank;
    }
}
