package com.jalrevo.util;

import android.content.Context;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RetailBillDetailRootBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Prints requisition slips for 58mm and 80mm paper and formats payment lines.
 */
public class SrH6PrintDev {

    Context context;
    private static SrH6PrintDev instance;
    private int normalTextSize = 20;
    private int titleTextSize = 30;
    private int titleMemoTextSize = 25;

    public SrH6PrintDev(Context context) {
        this.context = context;
    }

    /**
     * Every call builds a new instance and re-runs initPrinter, so the returned object is never
     * shared between calls even though it is stored in the static field.
     */
    public static SrH6PrintDev getInstance(Context context) {
        instance = new SrH6PrintDev(context);
        SrPrintUtil.getInstance().initPrinter();
        return instance;
    }

    public static void getRequisitionPrint58Page(String mark, String billNo, String billAmt, String outStoreName,
                                                 String inStoreName, List<ProductResultBean> productList,
                                                 boolean M_H_T) {

        // Any exception, such as a non-numeric price or a null product name, jumps to the catch
        // below. Lines already sent stay printed, the rest of the slip is skipped, and the caller
        // is not told.
        try {

            SrPrintUtil.getInstance().printText("             调拨单据");
            SrPrintUtil.getInstance().printText("业务单号:" + billNo);
            SrPrintUtil.getInstance().printText("配入门店:" + inStoreName);
            SrPrintUtil.getInstance().printText("配出门店:" + outStoreName);

            // One timestamp is taken up front, so the transfer date, creation time and print time
            // on this slip always match.
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);

            SrPrintUtil.getInstance().printText("调拨日期:" + time);
            SrPrintUtil.getInstance().printText("制单人:" + SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText("制单时间:" + time);

            // 32 dashes span the 58mm line; the 80mm methods use 48.
            SrPrintUtil.getInstance().printText("--------------------------------");
            String content_title = "序号  名称/条码   价格     数量";
            // The header and each row check canSeeCost separately. The columns only line up if the
            // answer stays the same during one print.
            if (ToolsUtils.canSeeCost()){
                SrPrintUtil.getInstance().printText(content_title);
            }else {
                SrPrintUtil.getInstance().printText("序号  名称/条码          数量");
            }
            SrPrintUtil.getInstance().printText("");
            double total = 0;

            // A null or empty list still prints the header, the footer and a total quantity of 0.
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean bean = productList.get(i);
                    int no = i + 1;
                    // Each product takes two lines. The first is the number and name, where item
                    // 12 becomes "12." followed by getSpaceInfo("12.", 6, M_H_T). The second is
                    // barcode, price and quantity, indented with getSpaceInfo("", 6, M_H_T).
                    String temp1 = getSpaceInfo(no + ".", 6, M_H_T);
                    String temp2 = getSpaceInfo("", 6, M_H_T);
                    String barcode = bean.getBarcode();
                    String temp3 = getSpaceInfo(barcode, 12, M_H_T);
                    String price = "";
                    // Without cost rights the price stays "", so the column collapses and the
                    // header drops the price title. Double.parseDouble throws on a null or
                    // non-numeric price.
                    if (ToolsUtils.canSeeCost()){
                        price = price + CalcUtils.add2(0.0, Double.parseDouble(bean.getPrice()));
                    }
                    String temp4 = getSpaceInfo("" + price, 8, M_H_T);
                    double count = bean.getQty();
                    SrPrintUtil.getInstance().printText(no + "." + temp1 + bean.getProductname() + getColorSize(bean));
                    SrPrintUtil.getInstance().printText(temp2 + barcode + temp3 + price + temp4 + count);
                    // Quantities are summed as doubles, so fractional quantities add up as they
                    // are.
                    total = total + count;
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            // The bill amount comes in from the caller and is printed as given. It is never
            // checked against the rows above.
            if (ToolsUtils.canSeeCost()){
                SrPrintUtil.getInstance().printText("合计金额:" + billAmt);
            }
            SrPrintUtil.getInstance().printText("合计数量:" + CalcUtils.add4(Double.valueOf(0.0), Double.valueOf(total)));
            if (StringUtils.isNotBlank(mark)) {
                SrPrintUtil.getInstance().printText("备注:" + mark);
            }
            SrPrintUtil.getInstance().printText("打印时间:" + time);
            SrPrintUtil.getInstance().printText("打印人:" + SharedPreferencesUtils.get("handler_name", ""));

            SrPrintUtil.getInstance().printText("");

        } catch (Exception e) {
            LogUtils.d("getRequisitionPrint58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    public static void getRequisitionPrint80Page(String mark, String billNo, String billAmt, String outStoreName,
                                                 String inStoreName, List<ProductResultBean> productList,
                                                 boolean M_H_T) {

        try {

            SrPrintUtil.getInstance().printText("                       调拨单据");
            SrPrintUtil.getInstance().printText("业务单号:" + billNo);
            SrPrintUtil.getInstance().printText("配入门店:" + inStoreName);
            SrPrintUtil.getInstance().printText("配出门店:" + outStoreName);

            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);

            SrPrintUtil.getInstance().printText("调拨日期:" + time);
            SrPrintUtil.getInstance().printText("制单人:" + SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText("制单时间:" + time);

            SrPrintUtil.getInstance().printText("------------------------------------------------");
            String content_title = "序号   名称/条码         价格      数量";
            if (ToolsUtils.canSeeCost()){
                  SrPrintUtil.getInstance().printText(content_title);
            }else {
                SrPrintUtil.getInstance().printText("序号   名称/条码                  数量");
            }
            SrPrintUtil.getInstance().printText("");
            double total = 0;

            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean bean = productList.get(i);
                    int no = i + 1;
                    String temp1 = getSpaceInfo(no + ".", 9, M_H_T);
                    String temp2 = getSpaceInfo("", 9, M_H_T);
                    String barcode = bean.getBarcode();
                    String temp3 = getSpaceInfo(barcode, 15, M_H_T);
                    String price = "";
                    // Unlike the 58mm slip, a hidden price here becomes a single space before
                    // getSpaceInfo runs.
                    if (ToolsUtils.canSeeCost()){
                        price = price + CalcUtils.add2(0.0, Double.parseDouble(bean.getPrice()));
                    }else {
                        price = " ";
                    }
                    // The 80mm transfer slip uses a gap width of 4 after the price. The 80mm
                    // request slip uses 14.
                    String temp4 = getSpaceInfo("" + price, 4, M_H_T);
                    double count = bean.getQty();
                    SrPrintUtil.getInstance().printText(no + "." + temp1 + bean.getProductname() + getColorSize(bean) + " ");
                    SrPrintUtil.getInstance().printText(temp2 + barcode + temp3 + price + temp4 + count);
                    total = total + count;
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            if (ToolsUtils.canSeeCost()){
                SrPrintUtil.getInstance().printText("合计金额:" + billAmt);
            }
            SrPrintUtil.getInstance().printText("合计数量:" + CalcUtils.add4(Double.valueOf(0.0), Double.valueOf(total)));
            if (StringUtils.isNotBlank(mark)) {
                SrPrintUtil.getInstance().printText("备注:" + mark);
            }
            SrPrintUtil.getInstance().printText("打印时间:" + time);
            SrPrintUtil.getInstance().printText("打印人:" + SharedPreferencesUtils.get("handler_name", ""));

            SrPrintUtil.getInstance().printText("");

        } catch (Exception e) {
            LogUtils.d("getRequisitionPrint80Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }

    }

    public static void getRequisitionWantPrint58Page(String mark, String billNo, String billAmt, String time,
                                                 String outStoreName, String inStoreName, List<ProductResultBean> productList,
                                                 boolean M_H_T) {

        try {

            // A request slip prints the validity date passed in as time. The creation and print
            // times both use printTime, which is read from the clock.
            SrPrintUtil.getInstance().printText("           要货申请单");
            SrPrintUtil.getInstance().printText("业务单号:" + billNo);
            SrPrintUtil.getInstance().printText("要货门店:" + inStoreName);
            SrPrintUtil.getInstance().printText("发货门店:" + outStoreName);

            String printTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);

            SrPrintUtil.getInstance().printText("有效日期:" + time);
            SrPrintUtil.getInstance().printText("制单人:" + SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText("制单时间:" + printTime);

            SrPrintUtil.getInstance().printText("--------------------------------");
            String content_title = "序号  名称/条码   价格     数量";
            SrPrintUtil.getInstance().printText(content_title);
            SrPrintUtil.getInstance().printText("");
            double total = 0;

            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean bean = productList.get(i);
                    int no = i + 1;
                    String temp1 = getSpaceInfo(no + ".", 6, M_H_T);
                    String temp2 = getSpaceInfo("", 6, M_H_T);
                    String barcode = bean.getBarcode();
                    String temp3 = getSpaceInfo(barcode, 12, M_H_T);
                    // Request slips keep the price column and show "***" when cost is hidden. The
                    // header therefore always lists the price column.
                    String price = ToolsUtils.canSeeCost() ?
                            UIUtils.getDecimal(Double.parseDouble(bean.getPrice())) : "***";
                    String temp4 = getSpaceInfo("" + price, 8, M_H_T);
                    double count = bean.getQty();
                    SrPrintUtil.getInstance().printText(no + "." + temp1 + bean.getProductname() + getColorSize(bean));
                    SrPrintUtil.getInstance().printText(temp2 + barcode + temp3 + price + temp4 + count);
                    total = total + count;
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            // The total amount is masked the same way as the row prices.
            SrPrintUtil.getInstance().printText("合计金额:" + (ToolsUtils.canSeeCost() ? billAmt : "***") + "");
            SrPrintUtil.getInstance().printText("合计数量:" + CalcUtils.add4(Double.valueOf(0.0), Double.valueOf(total)));
            if (StringUtils.isNotBlank(mark)) {
                SrPrintUtil.getInstance().printText("备注:" + mark);
            }
            SrPrintUtil.getInstance().printText("打印时间:" + printTime);
            SrPrintUtil.getInstance().printText("打印人:" + SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText("");

        } catch (Exception e) {
            // This log text is the same as the one used by the 58mm transfer slip.
            LogUtils.d("getRequisitionPrint58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    public static void getRequisitionWantPrint80Page(String mark, String billNo, String billAmt, String time,
                                                     String outStoreName, String inStoreName, List<ProductResultBean> productList,
                                                     boolean M_H_T) {

        try {

            SrPrintUtil.getInstance().printText("                    要货申请单");
            SrPrintUtil.getInstance().printText("业务单号:" + billNo);
            SrPrintUtil.getInstance().printText("要货门店:" + inStoreName);
            SrPrintUtil.getInstance().printText("发货门店:" + outStoreName);

            String printTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);

            SrPrintUtil.getInstance().printText("有效日期:" + time);
            SrPrintUtil.getInstance().printText("制单人:" + SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText("制单时间:" + printTime);

            SrPrintUtil.getInstance().printText("------------------------------------------------");
            String content_title = "序号   名称/条码          价格     数量";
            SrPrintUtil.getInstance().printText(content_title);
            SrPrintUtil.getInstance().printText("");
            double total = 0;

            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean bean = productList.get(i);
                    int no = i + 1;
                    String temp1 = getSpaceInfo(no + ".", 9, M_H_T);
                    String temp2 = getSpaceInfo("", 9, M_H_T);
                    String barcode = bean.getBarcode();
                    String temp3 = getSpaceInfo(barcode, 15, M_H_T);
                    String price = ToolsUtils.canSeeCost() ?
                            UIUtils.getDecimal(Double.parseDouble(bean.getPrice())) : "***";
                    String temp4 = getSpaceInfo("" + price, 14, M_H_T);
                    double count = bean.getQty();
                    SrPrintUtil.getInstance().printText(no + "." + temp1 + bean.getProductname() + getColorSize(bean));
                    SrPrintUtil.getInstance().printText(temp2 + barcode + temp3 + price + temp4 + count);
                    total = total + count;
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("合计金额:" + (ToolsUtils.canSeeCost() ? billAmt : "***") + "");
            SrPrintUtil.getInstance().printText("合计数量:" + CalcUtils.add4(Double.valueOf(0.0), Double.valueOf(total)));
            if (StringUtils.isNotBlank(mark)) {
                SrPrintUtil.getInstance().printText("备注:" + mark);
            }
            SrPrintUtil.getInstance().printText("打印时间:" + printTime);
            SrPrintUtil.getInstance().printText("打印人:" + SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText("");

        } catch (Exception e) {
            LogUtils.d("getRequisitionPrint80Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Each entry starts with "\n  ", so a non-empty result begins with a line break. An empty list
     * returns "". A null list throws, because nothing here catches it.
     */
    private static String getPayDetail(List<SalePayWayBean> payways, boolean is58,
                                       boolean M_H_T) {
        String pay = "";
        for (SalePayWayBean bean : payways) {
            // Entries with a null bean or a null pay name are skipped.
            if (bean != null && bean.getPayname() != null) {
                if (bean.getPayname().length() <= 3) {
                    pay = pay + "\n  " + bean.getPayname() + getSpaceInfo(bean.getPayname(), 10,
                            M_H_T) + UIUtils.getEndPrice2(bean.getPayamt());
                } else if (bean.getPayname().length() > 3) {
                    // getPayid is only read for names longer than three characters, and it must
                    // not be null there. Pay id "12" also prints its points after the amount. The
                    // gap before the points is 2 on 58mm paper and 10 otherwise.
                    if (bean.getPayid().equals("12")) {
                        pay = pay + "\n  " + bean.getPayname() + getSpaceInfo(bean.getPayname(), 10,
                                M_H_T) + UIUtils.getEndPrice2(bean.getPayamt()) +
                                getSpaceInfo("", is58 ? 2 : 10, M_H_T) + "抵现积分  " +
                                bean.getPoint();
                    } else {
                        pay = pay + "\n  " + bean.getPayname() + getSpaceInfo(bean.getPayname(), 10,
                                M_H_T) + UIUtils.getEndPrice2(bean.getPayamt());
                    }
                }
            }
        }
        return pay;
    }

    /**
     * 获取支付方式
     */
    private static String getPayDetailV2(ArrayList<RetailBillDetailRootBean.DataBean.PayListBean> payways) {
        String pay = "";
        for (RetailBillDetailRootBean.DataBean.PayListBean bean : payways) {
            if (bean != null && bean.getPayname() != null) {
                // The padding keeps amounts in one column for 2- and 3-character names. A
                // 3-character name gets 4 spaces and a 2-character name gets 6, so both reach 7
                // characters before the amount.
                if (bean.getPayname().length() == 3) {
                    pay = pay + "  " + bean.getPayname() + "    " + bean.getPayamt();
                } else if (bean.getPayname().length() == 2) {
                    pay = pay + "  " + bean.getPayname() + "      " + bean.getPayamt();
                } else if (bean.getPayname().length() > 3) {
                    pay = pay + "  " + bean.getPayname() + "  " + bean.getPayamt();
                }
            }
        }
        return pay;
    }

}
