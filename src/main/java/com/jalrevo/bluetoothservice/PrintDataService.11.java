package com.jalrevo.bluetoothservice;

import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds printer pages as lists of encoded lines. The 58 and 80 variants differ in rule width,
 * title indent and column padding.
 */
public class PrintDataService {


    /**
     * Returns one byte array per printed line, in print order. On any exception it returns the
     * lines built so far, so a page can be partial but the result is never null.
     */
    public static List<byte[]> getStockAdjustPrintPage58(List<ProductResultBean> productList, String createtime, String storeName, String billNo, boolean isGBK) {
        List<byte[]> bytes = new ArrayList<>();
        try {
            // Every line is encoded as GBK when isGBK is set, else as gb2312. GBK covers more
            // characters, so names outside GB2312 need isGBK to print as written. getBytes with a
            // charset name can throw UnsupportedEncodingException, which the catch below absorbs.
            bytes.add("             库存调整单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("业务单号:" + billNo + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("单据类型:库存调整\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("门店:" + storeName + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            // handler_name fills both the maker line and the printer line, with "" passed as the
            // default.
            bytes.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            // Read once, so every use on this page shows the same instant. On this page the
            // creation time comes from createtime instead.
            String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            bytes.add(("制单时间:" + createtime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            // 32 dashes span the full line of the 58 layout; the 80 layout uses 48.
            bytes.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("序号  名称/条码    现库存    调整数量\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("\n".getBytes(isGBK ? "GBK" : "gb2312"));

            // A null or empty list prints only the header and footer.
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean ptx = productList.get(i);
                    int xhbeforeofspace = 6;
                    int xhafterofspace = 6;
                    // The row label grows with the row number: "1." is two characters and "10." is
                    // three.
                    String spaceBeforeXh = getSpaceInfo((i + 1) + ".", xhbeforeofspace, isGBK);
                    String spaceAfterXh = getSpaceInfo("", xhafterofspace, isGBK);
                    String barcode = ptx.getBarcode();
                    int barcodeofspace = 12;
                    String spaceAfterBarcode = getSpaceInfo(barcode, barcodeofspace, isGBK);
                    double oldSpace = ptx.getNullkcqty();
                    int oldLength = 8;
                    // Doubles concatenate via Double.toString. So 5 prints as "5.0", and values of
                    // 10,000,000 or more switch to forms like "1.0E7", which widens the column.
                    String spaceAfterOld = getSpaceInfo(oldSpace + "", oldLength, isGBK);
                    double qty1 = ptx.getModifyqty();
                    // Each product takes two lines. The first holds the row number, name and
                    // color/size; the second holds barcode, current stock and adjusted quantity.
                    bytes.add(((i + 1) + "." + spaceBeforeXh + ptx.getName() + getColorSize(ptx) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                    bytes.add((spaceAfterXh + barcode + spaceAfterBarcode + oldSpace + spaceAfterOld + qty1 + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                }

            }

            bytes.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("打印时间:" + curTime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("打印人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            // Three line feeds advance the paper past the footer.
            bytes.add("\n\n\n".getBytes(isGBK ? "GBK" : "gb2312"));
        } catch (Exception e) {
            // The failure is only logged; the caller still gets the lines added before the
            // exception.
            LogUtils.d("getStockAdjustPrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Same page as getStockAdjustPrintPage58, laid out for the 48-column rule with wider pads (9,
     * 15 and 14).
     */
    public static List<byte[]> getStockAdjustPrintPage80(List<ProductResultBean> productList, String createtime, String storeName, String billNo, boolean isGBK) {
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
        // Break-loss page for the 58 layout. Its quantity column uses getQty rather than
        // getModifyqty.
        List<byte[]> bytes = new ArrayList<>();
        try {
            bytes.add("             库存调整单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("业务单号:" + billNo + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("单据类型:报损单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("门店:" + storeName + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // No creation time is passed in, so both creation and print time show curTime, the
            // moment this page is built.
            bytes.add(("制单时间:" + curTime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("序号  名称/条码    现库存    报损数量\n".getBytes(isGBK ? "GBK" : "gb2312"));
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
                    // Unlike the adjust page, the name line has no padding between the row label
                    // and the name.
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

    /**
     * Break-loss page for the 80 layout, with fixed spacing in the product rows.
     */
    public static List<byte[]> getStockBreakPrintPage80(List<ProductResultBean> productList, String storeName, String billNo, boolean isGBK) {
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
                    // The gaps are fixed literals of 3, 7 and 6 spaces, so the stock and quantity
                    // columns shift with barcode length. An 8-digit barcode puts them five columns
                    // left of a 13-digit one.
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

    /**
     * Other stock in/out page for the 58 layout. stockInOrOut is printed as its own line and again
     * as the prefix of the quantity column title.
     */
    public static List<byte[]> getStockOutPrintPage58(List<ProductResultBean> productList, String storeName, String billNo, boolean isGBK, String stockInOrOut) {
        List<byte[]> bytes = new ArrayList<>();
        try {
            bytes.add("             库存调整单\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("业务单号:" + billNo + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("单据类型:其他出入库\n".getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("出入库:" + stockInOrOut + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("门店:" + storeName + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            bytes.add(("制单时间:" + curTime + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            bytes.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            // The column title ends with stockInOrOut + "数量", so the length of stockInOrOut
            // changes the header width.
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

    /**
     * Same page as getStockOutPrintPage58 for the 80 layout, with fixed literal spacing in the
     * product rows like getStockBreakPrintPage80.
     */
    public static List<byte[]> getStockOutPrintPage80(List<ProductResultBean> productList, String storeName, String billNo, boolean isGBK, String stockInOrOut) {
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


}
