/*
 * Formats retail, wholesale, purchase, stock, member and cashier-reconciliation slips as plain
 * text and sends each line to the printer at once through SrPrintUtil.getInstance().printText, so
 * a slip is built strictly top to bottom with no buffering. Column alignment depends on
 * getSpaceInfo, which pads a value by its GBK or gb2312 byte width; the boolean passed as M_H_T,
 * mHeight or isAllPrinting picks the charset. Wholesale and sale receipts wrap their body between
 * printRise/printHeader and printTail, which read store-configured head and tail texts. Most
 * methods catch every exception, log it and return, so a failure partway leaves a partial slip.
 * The sale and return layouts decode a SaleLocalBean from the JSON held in a PayFlowBean.
 */
package com.jalrevo.util;

import android.content.Context;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RetailBillDetailRootBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import java.util.ArrayList;
import java.util.List;
import com.jalrevo.module.NotCheckBillsBean;
import android.text.TextUtils;
import com.jalrevo.module.PrintTicketBean;
import com.jalrevo.module.StockTalkingProductBean;
import android.util.Log;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.StockPlanBean;
import java.io.UnsupportedEncodingException;
import com.jalrevo.bean.RechargeSendBean;
import com.jalrevo.bean.ExchangeProductBean;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.module.CashProductListBean;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.retail.bean.SaleDetailBean;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.google.gson.Gson;

/**
 * Prints requisition slips for 58mm and 80mm paper and formats payment lines.
 *
 * Wholesale receipt print layouts for 58, 80 and 110 wide paper.
 *
 * Builds purchase receipts line by line through SrPrintUtil, with separate 58 and 80 layouts. The
 * 58 layouts use 32-character rule lines and the 80 layouts use 48-character ones, and all column
 * spacing is tuned to those widths.
 *
 * Static ticket layouts sent line by line through SrPrintUtil. The 58 variants use 32-char
 * separators and the 80 variants use 48. Alignment depends on getSpaceInfo byte widths.
 *
 * Each method prints one receipt line by line through the SrPrintUtil singleton. A 58mm page and
 * its 80mm twin differ only in title padding and separator width.
 *
 * Prints member receipts one line at a time through SrPrintUtil. Each slip comes in a 58 and an 80
 * variant with the same content; the 80 variants use longer rules and wider column widths. Every
 * method sends its lines immediately, so a failure partway leaves the lines already sent on the
 * paper.
 *
 * Printing routines for member time-card receipts and stock adjustment, breakage,
 * outbound and receipt slips, in 58 mm and 80 mm layouts.
 *
 * Printing routines for stock receipts, cashier reconciliation and the ticket
 * title, header and footer lines.
 *
 * Builds sale and return receipts by sending one text line at a time to SrPrintUtil.
 *
 * Prints sale and return receipts line by line through SrPrintUtil, using the JSON kept in a
 * PayFlowBean. Both methods are static and keep no state between calls.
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
     * Each call builds a new SrH6PrintDev, overwriting the static instance, and then asks
     * SrPrintUtil to initPrinter before returning it. The print methods below are static and write
     * through SrPrintUtil.getInstance() directly, so for them the effect of this call is the
     * initPrinter step, not the returned object.
     */
    public static SrH6PrintDev getInstance(Context context) {
        instance = new SrH6PrintDev(context);
        SrPrintUtil.getInstance().initPrinter();
        return instance;
    }

    /**
     * Prints a transfer slip for 32-column paper: bill number, receiving and sending stores, the
     * operator, then two lines per product, then totals. Prices and the bill amount appear only
     * when ToolsUtils.canSeeCost() is true. The quantity total is summed here from each bean's qty
     * rather than taken from a parameter.
     */
    public static void getRequisitionPrint58Page(String mark, String billNo, String billAmt, String outStoreName,
                                                 String inStoreName, List<ProductResultBean> productList,
                                                 boolean M_H_T) {

        try {

            SrPrintUtil.getInstance().printText("             调拨单据");
            SrPrintUtil.getInstance().printText("业务单号:" + billNo);
            SrPrintUtil.getInstance().printText("配入门店:" + inStoreName);
            SrPrintUtil.getInstance().printText("配出门店:" + outStoreName);

            // One timestamp is taken here and reused for the transfer date, creation time and
            // print time lines, so all three show the same second.
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);

            SrPrintUtil.getInstance().printText("调拨日期:" + time);
            SrPrintUtil.getInstance().printText("制单人:" + SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText("制单时间:" + time);

            SrPrintUtil.getInstance().printText("--------------------------------");
            String content_title = "序号  名称/条码   价格     数量";
            // The heading depends on cost visibility. Without it the price heading is dropped, but
            // the item rows below still reserve the 8-byte price padding, because the empty price
            // is padded to 8 spaces.
            if (ToolsUtils.canSeeCost()){
                SrPrintUtil.getInstance().printText(content_title);
            }else {
                SrPrintUtil.getInstance().printText("序号  名称/条码          数量");
            }
            SrPrintUtil.getInstance().printText("");
            double total = 0;

            // A null or empty list skips the rows entirely; the total-quantity line still prints,
            // with the running total left at 0.
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean bean = productList.get(i);
                    int no = i + 1;
                    // Pads the serial number to 6 bytes. For item 3, "3." is 2 bytes, so 4 spaces
                    // follow it before the product name on the first row line.
                    String temp1 = getSpaceInfo(no + ".", 6, M_H_T);
                    // Padding an empty string gives 6 spaces, which indent the barcode row under
                    // the name.
                    String temp2 = getSpaceInfo("", 6, M_H_T);
                    String barcode = bean.getBarcode();
                    // Pads the barcode to 12 bytes. A 13-digit barcode is already longer, so
                    // getSpaceInfo returns an empty string and the price starts immediately after
                    // the barcode.
                    String temp3 = getSpaceInfo(barcode, 12, M_H_T);
                    String price = "";
                    if (ToolsUtils.canSeeCost()){
                        // Double.parseDouble throws on a null or non-numeric price; the catch
                        // block then ends the slip after the lines already sent. With cost hidden
                        // the price stays an empty string.
                        price = price + CalcUtils.add2(0.0, Double.parseDouble(bean.getPrice()));
                    }
                    String temp4 = getSpaceInfo("" + price, 8, M_H_T);
                    double count = bean.getQty();
                    // First row line: serial, padding, product name and the color/size suffix from
                    // getColorSize, which is empty outside color/size builds.
                    SrPrintUtil.getInstance().printText(no + "." + temp1 + bean.getProductname() + getColorSize(bean));
                    // Second row line: indent, barcode, padded price, padded quantity. The
                    // quantity is a double, so a qty of 2 prints as 2.0.
                    SrPrintUtil.getInstance().printText(temp2 + barcode + temp3 + price + temp4 + count);
                    // Running sum of quantities for the total-quantity line; gift quantities are
                    // not part of it.
                    total = total + count;
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            // The amount total appears only for users who can see cost, matching the hidden price
            // column.
            if (ToolsUtils.canSeeCost()){
                SrPrintUtil.getInstance().printText("合计金额:" + billAmt);
            }
            // The summed quantity goes through CalcUtils.add4 with 0.0 before being printed.
            SrPrintUtil.getInstance().printText("合计数量:" + CalcUtils.add4(Double.valueOf(0.0), Double.valueOf(total)));
            // The remark line is printed only when StringUtils.isNotBlank accepts the mark, so an
            // empty remark adds no line.
            if (StringUtils.isNotBlank(mark)) {
                SrPrintUtil.getInstance().printText("备注:" + mark);
            }
            SrPrintUtil.getInstance().printText("打印时间:" + time);
            SrPrintUtil.getInstance().printText("打印人:" + SharedPreferencesUtils.get("handler_name", ""));

            SrPrintUtil.getInstance().printText("");

        } catch (Exception e) {
            // Any exception stops the slip where it happened; lines already sent stay on paper and
            // the failure is only logged and printed as a stack trace.
            LogUtils.d("getRequisitionPrint58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The same transfer slip for 48-column paper. Serial and barcode padding widen to 9 and 15
     * bytes, and a hidden price becomes a single space instead of an empty string.
     */
    public static void getRequisitionPrint80Page(String mark, String billNo, String billAmt, String outStoreName,
                                                 String inStoreName, List<ProductResultBean> productList,
                                                 boolean M_H_T) {

        try {

            // The title indent is wider than on 58mm so the heading sits near the middle of the
            // 48-character rule.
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
                    // 9-byte serial padding: "10." is 3 bytes, leaving 6 spaces before the name.
                    String temp1 = getSpaceInfo(no + ".", 9, M_H_T);
                    String temp2 = getSpaceInfo("", 9, M_H_T);
                    String barcode = bean.getBarcode();
                    // A 13-digit barcode is 13 bytes, so it gets 2 spaces before the price on this
                    // layout.
                    String temp3 = getSpaceInfo(barcode, 15, M_H_T);
                    String price = "";
                    if (ToolsUtils.canSeeCost()){
                        price = price + CalcUtils.add2(0.0, Double.parseDouble(bean.getPrice()));
                    }else {
                        // A hidden price is one space, so the 4-byte price field below gives 3
                        // more spaces before the quantity.
                        price = " ";
                    }
                    // The price field is only 4 bytes wide. A visible price of 4 or more bytes,
                    // such as 12.5, fills it, and the quantity follows with no gap.
                    String temp4 = getSpaceInfo("" + price, 4, M_H_T);
                    double count = bean.getQty();
                    // A trailing space is appended after the name and color/size suffix on this
                    // layout.
                    SrPrintUtil.getInstance().printText(no + "." + temp1 + bean.getProductname() + getColorSize(bean) + " ");
                    SrPrintUtil.getInstance().printText(temp2 + barcode + temp3 + price + temp4 + count);
                    total = total + count;
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            if (ToolsUtils.canSeeCost()){
                SrPrintUtil.getInstance().printText("合计金额:" + billAmt);
            }
            // Same quantity total as the 58mm slip, summed from each row's qty during the loop.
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

    /**
     * Prints a stock request slip for 32-column paper. Unlike the transfer slip, the validity date
     * comes from the time parameter, and when cost is hidden the price and total amount print as
     * *** instead of being dropped.
     */
    public static void getRequisitionWantPrint58Page(String mark, String billNo, String billAmt, String time,
                                                 String outStoreName, String inStoreName, List<ProductResultBean> productList,
                                                 boolean M_H_T) {

        try {

            SrPrintUtil.getInstance().printText("           要货申请单");
            SrPrintUtil.getInstance().printText("业务单号:" + billNo);
            SrPrintUtil.getInstance().printText("要货门店:" + inStoreName);
            SrPrintUtil.getInstance().printText("发货门店:" + outStoreName);

            // printTime is taken now and used for both the creation time and the print time lines;
            // the validity date is the time parameter.
            String printTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);

            SrPrintUtil.getInstance().printText("有效日期:" + time);
            SrPrintUtil.getInstance().printText("制单人:" + SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText("制单时间:" + printTime);

            SrPrintUtil.getInstance().printText("--------------------------------");
            // The price heading is always shown here because hidden prices are masked rather than
            // removed.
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
                    // UIUtils.getDecimal formats the visible price; the parse still throws on a
                    // non-numeric price. The mask *** is 3 bytes, so the 8-byte price field then
                    // adds 5 spaces.
                    String price = ToolsUtils.canSeeCost() ?
                            UIUtils.getDecimal(Double.parseDouble(bean.getPrice())) : "***";
                    // Pads the price to 8 bytes before the quantity, the same width the 58mm
                    // transfer slip uses.
                    String temp4 = getSpaceInfo("" + price, 8, M_H_T);
                    double count = bean.getQty();
                    SrPrintUtil.getInstance().printText(no + "." + temp1 + bean.getProductname() + getColorSize(bean));
                    SrPrintUtil.getInstance().printText(temp2 + barcode + temp3 + price + temp4 + count);
                    total = total + count;
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            // The bill total is masked with the same rule as the item prices.
            SrPrintUtil.getInstance().printText("合计金额:" + (ToolsUtils.canSeeCost() ? billAmt : "***") + "");
            SrPrintUtil.getInstance().printText("合计数量:" + CalcUtils.add4(Double.valueOf(0.0), Double.valueOf(total)));
            if (StringUtils.isNotBlank(mark)) {
                SrPrintUtil.getInstance().printText("备注:" + mark);
            }
            SrPrintUtil.getInstance().printText("打印时间:" + printTime);
            SrPrintUtil.getInstance().printText("打印人:" + SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText("");

        } catch (Exception e) {
            LogUtils.d("getRequisitionPrint58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The 48-column stock request slip: serial, barcode and price padding are 9, 15 and 14 bytes.
     * A masked price of *** therefore gets 11 spaces before the quantity.
     */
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
                    // 9-byte serial field, as on the 80mm transfer slip.
                    String temp1 = getSpaceInfo(no + ".", 9, M_H_T);
                    String temp2 = getSpaceInfo("", 9, M_H_T);
                    String barcode = bean.getBarcode();
                    // 15-byte barcode field; a 13-digit barcode leaves 2 spaces.
                    String temp3 = getSpaceInfo(barcode, 15, M_H_T);
                    String price = ToolsUtils.canSeeCost() ?
                            UIUtils.getDecimal(Double.parseDouble(bean.getPrice())) : "***";
                    // The price field is 14 bytes here, much wider than the 4-byte field on the
                    // 80mm transfer slip.
                    String temp4 = getSpaceInfo("" + price, 14, M_H_T);
                    double count = bean.getQty();
                    SrPrintUtil.getInstance().printText(no + "." + temp1 + bean.getProductname() + getColorSize(bean));
                    SrPrintUtil.getInstance().printText(temp2 + barcode + temp3 + price + temp4 + count);
                    total = total + count;
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            // The total amount is masked as *** when cost is hidden, matching the item rows.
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
     * Builds the payment block printed after the pay-method or refund-method label. Each usable
     * payway adds a line that starts with a newline and two spaces, then the name padded to 10
     * bytes, then the amount from UIUtils.getEndPrice2. Because every entry starts with a newline,
     * the label stands alone and the methods follow one per line. An empty list yields an empty
     * string.
     */
    private static String getPayDetail(List<SalePayWayBean> payways, boolean is58,
                                       boolean M_H_T) {
        String pay = "";
        for (SalePayWayBean bean : payways) {
            // Null beans and beans without a pay name are skipped without output.
            if (bean != null && bean.getPayname() != null) {
                // Names of up to three characters and longer names without payid 12 produce the
                // same line. Padding example: a 2-character Chinese name is 4 bytes and gets 6
                // spaces, a 3-character one gets 4.
                if (bean.getPayname().length() <= 3) {
                    pay = pay + "\n  " + bean.getPayname() + getSpaceInfo(bean.getPayname(), 10,
                            M_H_T) + UIUtils.getEndPrice2(bean.getPayamt());
                } else if (bean.getPayname().length() > 3) {
                    // Only a longer name is checked for payid 12, and equals is called on
                    // getPayid(), so such beans need a non-null payid. A match adds a gap (2
                    // spaces when is58, 10 otherwise), the points label and bean.getPoint().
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
        // The result is never null, since it starts as an empty string and only grows.
        return pay;
    }

    /**
     * 获取支付方式
     */
    private static String getPayDetailV2(ArrayList<RetailBillDetailRootBean.DataBean.PayListBean> payways) {
        String pay = "";
        for (RetailBillDetailRootBean.DataBean.PayListBean bean : payways) {
            if (bean != null && bean.getPayname() != null) {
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

    /**
     * Prints a wholesale sale or return slip for 32-column paper. isSale picks the title and the
     * sign of every printed quantity and amount: for returns this method negates the rows, the
     * total quantity and paySum itself, so positive inputs print as negative. The configured head,
     * header lines and footer come from printRise, printHeader and printTail.
     */
    public static void getWholeSalePrintPage58(NotCheckBillsBean bean, String title, String time, String
            receiptsNo, String paySum, String salesName, String mobile, String custName, ArrayList<ProductResultBean>
                                                       dataList, boolean isSale, String proAddress, String
                                                       linkMan, String linkTel, String wholesaleStoreName, boolean
                                                       M_H_T) {
        try {
            // printRise and the other helpers declare UnsupportedEncodingException; it is handled
            // by the catch block below together with every other failure.
            printRise(M_H_T);
            // Only the title differs between sale and return here; the sign handling follows in
            // the rows and totals.
            if (isSale) {
                SrPrintUtil.getInstance().printText("            批发销售单");
            } else {
                SrPrintUtil.getInstance().printText("            批发退货单");
            }
            // Up to three configured header lines go between the title and the first rule.
            printHeader(M_H_T);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("" + time);
            SrPrintUtil.getInstance().printText("单号:" + receiptsNo);
            // The mobile is always appended in parentheses; a null mobile is string-concatenated
            // and prints as "(null)".
            SrPrintUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(salesName) + "(" + mobile +
                    ")");
            SrPrintUtil.getInstance().printText("客户:" + custName);
            // Contact person, address and phone lines are optional and are skipped when blank.
            if (StringUtils.isNotBlank(linkMan)) {
                SrPrintUtil.getInstance().printText("联系人:" + linkMan);
            }
            if (StringUtils.isNotBlank(proAddress)) {
                SrPrintUtil.getInstance().printText("联系地址:" + proAddress);
            }
            if (StringUtils.isNotBlank(linkTel)) {
                SrPrintUtil.getInstance().printText("联系电话:" + linkTel);
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            // The gift total is computed once before the loop, so every row uses the same four- or
            // five-column layout, including rows whose own gift quantity is zero.
            double sumPrq = UIUtils.sumPresentQty(dataList);
            // the gift quantity column is only printed when some item has a gift quantity
            boolean isSumPrq = sumPrq != 0;
            if (isSumPrq) {
                SrPrintUtil.getInstance().printText("名称  价格  数量  赠送数量 小计");
            } else {
                SrPrintUtil.getInstance().printText("名称  价格    数量    小计");
            }
            // In color/size builds the barcode goes on its own line with the color/size suffix.
            // Otherwise name, spec and barcode share one line, and its trailing newline leaves a
            // blank line under it.
            boolean isColor = ToolsUtils.isColorSizeVersion();

            for (int i = 0; i < dataList.size(); i++) {
                String spec = "";
                ProductResultBean info = dataList.get(i);
                // Spec text example: sizep 500ml with unit box gives (500ml/box), a unit alone
                // gives (box), a size alone gives (500ml), and neither gives nothing.
                if (StringUtils.isNotEmpty(info.getSizep()) && StringUtils.isNotEmpty(info.getUnit())) {
                    spec = "(" + info.getSizep() + "/" + info.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(info.getUnit())) {
                    spec = "(" + info.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(info.getSizep())) {
                    spec = "(" + info.getSizep() + ")";
                }
                if (isColor) {
                    SrPrintUtil.getInstance().printText((i + 1) + "." + info.getProductname() + spec);
                    SrPrintUtil.getInstance().printText("  " + info.getBarcode() + getColorSize(info));
                } else {
                    SrPrintUtil.getInstance().printText((i + 1) + "." + info.getProductname() + spec + "  " +
                            info.getBarcode() + "\n");
                }
                // A batch/production-date line is printed only when at least one of the two is
                // set. TimeUtils.TimeQcMillisecond2 formats the birthdate.
                if (StringUtils.isNotBlank(info.getBatchno()) || StringUtils.isNotBlank(info.getBirthdate())) {
                    SrPrintUtil.getInstance().printText("  " + (StringUtils.isNotBlank(info.getBatchno()) ? "批次：" + info.getBatchno() : "") +
                            (StringUtils.isNotBlank(info.getBirthdate()) ? "生产日期：" + TimeUtils.TimeQcMillisecond2(info.getBirthdate()) : "") + "");
                }
                // getPrice is a String parsed here; a null or non-numeric price throws and ends
                // the slip in the catch block.
                String price = UIUtils.getEndPrice2(Double.parseDouble(info.getPrice()));
                String spacePriceInfo;
                // The price field narrows to 6 bytes when the gift column is present so five
                // columns fit on the line. A formatted price of 12.50 is 5 bytes: it gets 1 space
                // with gifts and 3 without.
                if (isSumPrq) {
                    spacePriceInfo = getSpaceInfo(price, 6, M_H_T);
                } else {
                    spacePriceInfo = getSpaceInfo(price, 8, M_H_T);
                }

                // The quantity is padded as a double string: 3.0 is 3 bytes, so 5 spaces follow
                // it.
                String spaceQtyInfo = getSpaceInfo(info.getQty() + "", 8, M_H_T);
                if (isSale) {
                    if (isSumPrq) {
                        // Sale row with gifts: 6-space indent, price, quantity, gift quantity
                        // padded to 6 bytes, then the amount from UIUtils.getEndPrice.
                        SrPrintUtil.getInstance().printText("      " + price + spacePriceInfo + info.getQty() +
                                spaceQtyInfo + info.getPresentqty() + getSpaceInfo(info.getPresentqty() + "",
                                6, M_H_T) + UIUtils.getEndPrice(info.getAmt()));
                    } else {
                        // Sale row without gifts uses a 9-space indent so the price sits under its
                        // heading.
                        SrPrintUtil.getInstance().printText("         " + price + spacePriceInfo + info
                                .getQty() + spaceQtyInfo + UIUtils.getEndPrice(info.getAmt()));
                    }
                } else {
                    // Return rows negate the quantity and the getEndPrice amount; unary minus on
                    // that result means getEndPrice returns a number here, not a String. The gift
                    // quantity itself is printed unsigned.
                    if (isSumPrq) {
                        SrPrintUtil.getInstance().printText("       " + price + spacePriceInfo + (-info
                                .getQty()) + spaceQtyInfo + info
                                .getPresentqty() + getSpaceInfo(info.getPresentqty() + "", 6, M_H_T) + (-UIUtils
                                .getEndPrice(info.getAmt())));
                    } else {
                        SrPrintUtil.getInstance().printText("         " + price + spacePriceInfo + (-info
                                .getQty()) + spaceQtyInfo + (-UIUtils.getEndPrice(info.getAmt())));
                    }
                }

                // A per-item remark adds its own line under the row when it is not blank.
                if (StringUtils.isNotBlank(info.getRemark())) {
                    SrPrintUtil.getInstance().printText("  备注：" + info.getRemark());
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            // The total quantity is getSizeV2, the plain sum of qty; gift quantities get their own
            // line below.
            if (isSale) {
                SrPrintUtil.getInstance().printText("总数量:" + getSizeV2(dataList));
            } else {
                // For returns the summed quantity is negated, e.g. 5.0 prints as -5.0.
                SrPrintUtil.getInstance().printText("总数量:" + (-getSizeV2(dataList)));
            }
            // The gift total line uses the same flag that chose the table layout.
            if (isSumPrq) {
                SrPrintUtil.getInstance().printText("赠送数量:" + sumPrq);
            }
            if (isSale) {
                SrPrintUtil.getInstance().printText("总金额:" + paySum);

            } else {
                // For returns paySum is parsed and negated; a non-numeric paySum throws here, and
                // the store and footer lines are then never printed.
                SrPrintUtil.getInstance().printText("总金额:" + (-Double.parseDouble(paySum)));
            }

            // A blank wholesaleStoreName falls back to the store_name preference.
            if (StringUtils.isNotBlank(wholesaleStoreName)) {
                SrPrintUtil.getInstance().printText("批发门店:" + wholesaleStoreName);
            } else {
                SrPrintUtil.getInstance().printText("批发门店:" + SharedPreferencesUtils.get("store_name", ""));
            }
            // Address and fax come from SharedPreferencesUtils and are cast to String; each line
            // is omitted when blank.
            String storeAdd = (String) SharedPreferencesUtils.get("store_address", "");
            if (StringUtils.isNotBlank(storeAdd)) {
                SrPrintUtil.getInstance().printText("公司地址:" + storeAdd);
            }
            String storeFax = (String) SharedPreferencesUtils.get("store_fax", "");
            if (StringUtils.isNotBlank(storeFax)) {
                SrPrintUtil.getInstance().printText("传真号码:" + storeFax);
            }

            // The title parameter is printed as the remark line, not as a heading.
            if (StringUtils.isNotBlank(title)) {
                SrPrintUtil.getInstance().printText("备注:" + title);
            }

            SrPrintUtil.getInstance().printText("--------------------------------");
            // The rule is passed to printTail so the footer block can close with a separator of
            // the same width.
            printTail("--------------------------------", M_H_T);
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * The wholesale slip for 48-column paper. It follows the 58mm flow, but the price field is 8
     * or 13 bytes, the quantity field 13, and the gift field 10. getPresentqty is passed straight
     * to getSpaceInfo, so it is a String here.
     */
    public static void getWholeSalePrintPage80(NotCheckBillsBean bean, String title, String time, String
            receiptsNo, String paySum, String salesName, String mobile, String custName, ArrayList<ProductResultBean>
                                                       dataList, boolean isSale, String proAddress, String
                                                       linkMan, String linkTel, String wholesaleStoreName, boolean
                                                       M_H_T) {
        try {
            printRise(M_H_T);
            if (isSale) {
                SrPrintUtil.getInstance().printText("                    批发销售单");
            } else {
                SrPrintUtil.getInstance().printText("                    批发退货单");
            }
            printHeader(M_H_T);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("" + time);
            SrPrintUtil.getInstance().printText("单号:" + receiptsNo);
            SrPrintUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(salesName) + "(" + mobile +
                    ")");
            SrPrintUtil.getInstance().printText("客户:" + custName);
            if (StringUtils.isNotBlank(linkMan)) {
                SrPrintUtil.getInstance().printText("联系人:" + linkMan);
            }
            if (StringUtils.isNotBlank(proAddress)) {
                SrPrintUtil.getInstance().printText("联系地址:" + proAddress);
            }
            if (StringUtils.isNotBlank(linkTel)) {
                SrPrintUtil.getInstance().printText("联系电话:" + linkTel);
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            double sumPrq = UIUtils.sumPresentQty(dataList);
            // the gift quantity column is only printed when some item has a gift quantity
            boolean isSumPrq = sumPrq != 0;
            if (isSumPrq) {
                // Headings are spaced to match the 13-byte price and quantity fields used in the
                // rows below.
                SrPrintUtil.getInstance().printText("名称   价格         数量  赠送数量         小计");
            } else {
                SrPrintUtil.getInstance().printText("名称         价格         数量         小计");
            }
            boolean isColor = ToolsUtils.isColorSizeVersion();

            for (int i = 0; i < dataList.size(); i++) {
                String spec = "";
                ProductResultBean info = dataList.get(i);
                if (StringUtils.isNotEmpty(info.getSizep()) && StringUtils.isNotEmpty(info.getUnit())) {
                    spec = "(" + info.getSizep() + "/" + info.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(info.getUnit())) {
                    spec = "(" + info.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(info.getSizep())) {
                    spec = "(" + info.getSizep() + ")";
                }
                if (isColor) {
                    SrPrintUtil.getInstance().printText((i + 1) + "." + info.getProductname() + spec);
                    // The barcode line is indented four spaces on this width instead of two.
                    SrPrintUtil.getInstance().printText("    " + info.getBarcode() + getColorSize(info));
                } else {
                    SrPrintUtil.getInstance().printText((i + 1) + "." + info.getProductname() + spec + "  " +
                            info.getBarcode() + "\n");
                }
                if (StringUtils.isNotBlank(info.getBatchno()) || StringUtils.isNotBlank(info.getBirthdate())) {
                    SrPrintUtil.getInstance().printText("  " + (StringUtils.isNotBlank(info.getBatchno()) ? "批次：" + info.getBatchno() : "") +
                            (StringUtils.isNotBlank(info.getBirthdate()) ? "生产日期：" + TimeUtils.TimeQcMillisecond2(info.getBirthdate()) : "") + "");
                }
                String price = UIUtils.getEndPrice2(Double.parseDouble(info.getPrice()));
                String spacePriceInfo;
                if (isSumPrq) {
                    // Price field is 8 bytes with the gift column and 13 without: a 5-byte 12.50
                    // gets 3 or 8 spaces.
                    spacePriceInfo = getSpaceInfo(price, 8, M_H_T);
                } else {
                    spacePriceInfo = getSpaceInfo(price, 13, M_H_T);
                }

                // Padding is measured on the getEndPrice2-formatted quantity while the row prints
                // getQty() as a double, so changing either side moves where the next column
                // starts.
                String spaceQtyInfo = getSpaceInfo(UIUtils.getEndPrice2(info.getQty()), 13, M_H_T);
                if (isSale) {
                    if (isSumPrq) {
                        // Gift rows pad the gift quantity to 10 bytes before the amount.
                        SrPrintUtil.getInstance().printText("       " + price + spacePriceInfo + info.getQty() +
                                spaceQtyInfo + info.getPresentqty() + getSpaceInfo(info.getPresentqty(), 10, M_H_T) + UIUtils.getEndPrice(info.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("             " + price + spacePriceInfo + info
                                .getQty() + spaceQtyInfo + UIUtils.getEndPrice(info.getAmt()));
                    }
                } else {
                    if (isSumPrq) {
                        SrPrintUtil.getInstance().printText("       " + price + spacePriceInfo + (-info
                                .getQty()) + spaceQtyInfo + info
                                .getPresentqty() + getSpaceInfo(info.getPresentqty(), 10, M_H_T) + (-UIUtils
                                .getEndPrice(info.getAmt())));
                    } else {
                        // Return rows without gifts keep the 13-space indent and negate quantity
                        // and amount.
                        SrPrintUtil.getInstance().printText("             " + price + spacePriceInfo + (-info
                                .getQty()) + spaceQtyInfo + (-UIUtils.getEndPrice(info.getAmt())));
                    }
                }

                if (StringUtils.isNotBlank(info.getRemark())) {
                    SrPrintUtil.getInstance().printText("  备注：" + info.getRemark());
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            if (isSale) {
                SrPrintUtil.getInstance().printText("总数量:" + getSizeV2(dataList));
            } else {
                SrPrintUtil.getInstance().printText("总数量:" + (-getSizeV2(dataList)));
            }
            if (isSumPrq) {
                SrPrintUtil.getInstance().printText("赠送数量:" + sumPrq);
            }
            if (isSale) {
                SrPrintUtil.getInstance().printText("总金额:" + paySum);

            } else {
                // As on 58mm, paySum must parse as a double for returns or the footer is lost.
                SrPrintUtil.getInstance().printText("总金额:" + (-Double.parseDouble(paySum)));
            }

            // The same blank-check fallback to store_name as the 58mm slip.
            if (StringUtils.isNotBlank(wholesaleStoreName)) {
                SrPrintUtil.getInstance().printText("批发门店:" + wholesaleStoreName);
            } else {
                SrPrintUtil.getInstance().printText("批发门店:" + SharedPreferencesUtils.get("store_name", ""));
            }
            String storeAdd = (String) SharedPreferencesUtils.get("store_address", "");
            if (StringUtils.isNotBlank(storeAdd)) {
                SrPrintUtil.getInstance().printText("公司地址:" + storeAdd);
            }
            String storeFax = (String) SharedPreferencesUtils.get("store_fax", "");
            if (StringUtils.isNotBlank(storeFax)) {
                SrPrintUtil.getInstance().printText("传真号码:" + storeFax);
            }

            if (StringUtils.isNotBlank(title)) {
                SrPrintUtil.getInstance().printText("备注:" + title);
            }

            SrPrintUtil.getInstance().printText("------------------------------------------------");
            printTail("------------------------------------------------", M_H_T);
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * The widest wholesale slip. Unlike the 58 and 80 versions, it takes no time, mobile or
     * wholesale-store parameter: the printed time is the current time, the salesman prints without
     * a mobile, and the store line always uses the store_name preference. It prints no batch or
     * production-date line.
     */
    public static void getWholeSalePrintPage110(NotCheckBillsBean bean, String title, String receiptsNo, String
            paySum, String salesName, String custName, ArrayList<ProductResultBean> dataList, boolean isSale, String
                                                        proAddress, String linkMan, String linkTel, boolean M_H_T) {
        try {
            printRise(M_H_T);
            if (isSale) {
                SrPrintUtil.getInstance().printText("                           批发销售单");
            } else {
                SrPrintUtil.getInstance().printText("                           批发退货单");
            }
            printHeader(M_H_T);
            SrPrintUtil.getInstance().printText("------------------------------------------------------------------");
            // The time is generated here rather than passed in, so a reprint shows the print
            // moment.
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("" + time);
            SrPrintUtil.getInstance().printText("单号:" + receiptsNo);

            // Only the salesman name is printed; no mobile parameter exists in this layout.
            SrPrintUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(salesName));

            SrPrintUtil.getInstance().printText("客户:" + custName);
            if (StringUtils.isNotBlank(linkMan)) {
                SrPrintUtil.getInstance().printText("联系人:" + linkMan);
            }
            if (StringUtils.isNotBlank(proAddress)) {
                SrPrintUtil.getInstance().printText("联系地址:" + proAddress);
            }
            if (StringUtils.isNotBlank(linkTel)) {
                SrPrintUtil.getInstance().printText("联系电话:" + linkTel);
            }
            SrPrintUtil.getInstance().printText("-----------------------------------------------------------------");
            double sumPrq = UIUtils.sumPresentQty(dataList);
            // the gift quantity column is only printed when some item has a gift quantity
            boolean isSumPrq = sumPrq != 0;
            if (isSumPrq) {
                // The headings are spaced for the 10/15-byte price field and 15-byte quantity
                // field used below.
                SrPrintUtil.getInstance().printText("名称    价格            数量    赠送数量            小计");
            } else {
                SrPrintUtil.getInstance().printText("名称            价格            数量            小计");
            }
            boolean isColor = ToolsUtils.isColorSizeVersion();

            for (int i = 0; i < dataList.size(); i++) {
                String spec = "";
                ProductResultBean info = dataList.get(i);
                if (StringUtils.isNotEmpty(info.getSizep()) && StringUtils.isNotEmpty(info.getUnit())) {
                    spec = "(" + info.getSizep() + "/" + info.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(info.getUnit())) {
                    spec = "(" + info.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(info.getSizep())) {
                    spec = "(" + info.getSizep() + ")";
                }
                if (isColor) {
                    SrPrintUtil.getInstance().printText((i + 1) + "." + info.getProductname() + spec);
                    SrPrintUtil.getInstance().printText("    " + info.getBarcode() + getColorSize(info));
                } else {
                    SrPrintUtil.getInstance().printText((i + 1) + "." + info.getProductname() + spec + "  " +
                            info.getBarcode() + "\n");
                }
                // Parsing the price throws on bad data as in the narrower layouts.
                String price = UIUtils.getEndPrice2(Double.parseDouble(info.getPrice()));
                String spacePriceInfo;
                if (isSumPrq) {
                    spacePriceInfo = getSpaceInfo(price, 10, M_H_T);
                } else {
                    spacePriceInfo = getSpaceInfo(price, 15, M_H_T);
                }

                // The quantity is padded to 15 bytes using its getEndPrice2 form; the gift field
                // below is 12 bytes.
                String spaceQtyInfo = getSpaceInfo(UIUtils.getEndPrice2(info.getQty()), 15, M_H_T);
                if (isSale) {
                    if (isSumPrq) {
                        SrPrintUtil.getInstance().printText("       " + price + spacePriceInfo + info.getQty() +
                                spaceQtyInfo + info.getPresentqty() + getSpaceInfo(info.getPresentqty(), 12, M_H_T) + UIUtils.getEndPrice(info.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("             " + price + spacePriceInfo + info
                                .getQty() + spaceQtyInfo + UIUtils.getEndPrice(info.getAmt()));
                    }
                } else {
                    if (isSumPrq) {
                        SrPrintUtil.getInstance().printText("       " + price + spacePriceInfo + (-info
                                .getQty()) + spaceQtyInfo + info
                                .getPresentqty() + getSpaceInfo(info.getPresentqty(), 12, M_H_T) + (-UIUtils
                                .getEndPrice(info.getAmt())));
                    } else {
                        SrPrintUtil.getInstance().printText("             " + price + spacePriceInfo + (-info
                                .getQty()) + spaceQtyInfo + (-UIUtils.getEndPrice(info.getAmt())));
                    }
                }

                if (StringUtils.isNotBlank(info.getRemark())) {
                    SrPrintUtil.getInstance().printText("  备注：" + info.getRemark());
                }
            }
            SrPrintUtil.getInstance().printText("-----------------------------------------------------------------");
            if (isSale) {
                SrPrintUtil.getInstance().printText("总数量:" + getSizeV2(dataList));
            } else {
                SrPrintUtil.getInstance().printText("总数量:" + (-getSizeV2(dataList)));
            }
            if (isSumPrq) {
                SrPrintUtil.getInstance().printText("赠送数量:" + sumPrq);
            }
            if (isSale) {
                SrPrintUtil.getInstance().printText("总金额:" + paySum);

            } else {
                SrPrintUtil.getInstance().printText("总金额:" + (-Double.parseDouble(paySum)));
            }

            // There is no wholesale-store override; the line always reads the store_name
            // preference.
            SrPrintUtil.getInstance().printText("批发门店:" + SharedPreferencesUtils.get("store_name", ""));
            String storeAdd = (String) SharedPreferencesUtils.get("store_address", "");
            if (StringUtils.isNotBlank(storeAdd)) {
                SrPrintUtil.getInstance().printText("公司地址:" + storeAdd);
            }
            String storeFax = (String) SharedPreferencesUtils.get("store_fax", "");
            if (StringUtils.isNotBlank(storeFax)) {
                SrPrintUtil.getInstance().printText("传真号码:" + storeFax);
            }

            if (StringUtils.isNotBlank(title)) {
                SrPrintUtil.getInstance().printText("备注:" + title);
            }

            SrPrintUtil.getInstance().printText("-----------------------------------------------------------------");
            printTail("-----------------------------------------------------------------", M_H_T);
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Returns the color/size suffix for a product line, or an empty string outside color/size
     * builds. When both are set they are joined with a slash, otherwise the one present is used,
     * and the result is wrapped in parentheses: red and XL give (red/XL), size M alone gives (M).
     */
    private static String getColorSize(ProductResultBean beanInfo) {
        String colorSize = "";
        // Outside a color/size build nothing is read from the bean and the suffix stays empty.
        if (ToolsUtils.isColorSizeVersion()) {
            if (TextUtils.isEmpty(beanInfo.getColorname())) {
                if (!TextUtils.isEmpty(beanInfo.getSizename())) {
                    colorSize = beanInfo.getSizename();
                }
            } else if (TextUtils.isEmpty(beanInfo.getSizename())) {
                colorSize = beanInfo.getColorname();
            } else {
                colorSize = beanInfo.getColorname() + "/" + beanInfo.getSizename();
            }

            // TextUtils.isEmpty treats whitespace as text, so a blank color and a blank size join
            // to " / ", which trims to "/"; that case is cleared so no "(/)" is printed.
            if ("/".equals(colorSize.trim())) {
                colorSize = "";
            }
            // Parentheses are added only when the StringUtils.isNotBlank check passes, so a
            // whitespace-only single value prints nothing.
            if (StringUtils.isNotBlank(colorSize)) {
                colorSize = "(" + colorSize + ")";
            }
        }
        return colorSize;
    }

    /**
     * The same color/size rules for stock-count products, used by the pre-count slips.
     */
    private static String getColorSize(StockTalkingProductBean beanInfo) {
        String colorSize = "";
        if (ToolsUtils.isColorSizeVersion()) {
            if (TextUtils.isEmpty(beanInfo.getColorname())) {
                if (!TextUtils.isEmpty(beanInfo.getSizename())) {
                    colorSize = beanInfo.getSizename();
                }
            } else if (TextUtils.isEmpty(beanInfo.getSizename())) {
                colorSize = beanInfo.getColorname();
            } else {
                colorSize = beanInfo.getColorname() + "/" + beanInfo.getSizename();
            }

            if ("/".equals(colorSize.trim())) {
                colorSize = "";
            }
            if (StringUtils.isNotBlank(colorSize)) {
                colorSize = "(" + colorSize + ")";
            }
        }
        return colorSize;
    }

    /**
     * Sums qty over the list and returns 0 for an empty list; gift quantities are not included,
     * and a null list throws.
     */
    private static double getSizeV2(ArrayList<ProductResultBean> orderInfos) {
        double amt = 0;
        for (ProductResultBean bean : orderInfos) {
            amt += bean.getQty();
        }
        return amt;
    }

    //采购
    public static void getPurchasePrint58(String mark, String billno, String billMoney, String empName, String supname,
                                          ArrayList<ProductResultBean> list2, boolean isSale, boolean M_H_T) {
        // Prints a purchase receipt (isSale true) or a purchase return slip for 32-column paper:
        // current time, bill number, operator and supplier, the item table with an optional gift
        // column, then totals and the remark. Return rows, the total quantity and billMoney are
        // negated here, so positive inputs print as negative; billMoney must parse as a double for
        // returns.
        try {
            if (isSale) {
                SrPrintUtil.getInstance().printText("            采购入库单");
            } else {
                SrPrintUtil.getInstance().printText("            采购退货单");
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            // The printed time is the current time, not a stored bill date.
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText(time + "");
            SrPrintUtil.getInstance().printText("单号:" + billno);
            SrPrintUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(empName));
            SrPrintUtil.getInstance().printText("货商:" + supname);
            SrPrintUtil.getInstance().printText("--------------------------------");
            // A nonzero gift total switches every row to the five-column layout.
            double presentQty = UIUtils.sumPresentQty(list2);
            boolean hasPresentFlag = presentQty != 0;
            if (hasPresentFlag) {
                SrPrintUtil.getInstance().printText("名称  价格  数量  赠送数量 小计");
            } else {
                SrPrintUtil.getInstance().printText("名称  价格    数量    小计");
            }
            SrPrintUtil.getInstance().printText("");
            for (int i = 0; i < list2.size(); i++) {
                ProductResultBean infoBean = list2.get(i);
                // Each product starts with a numbered name line; the barcode and color/size suffix
                // follow on a separate line.
                SrPrintUtil.getInstance().printText((i + 1) + "." + infoBean.getProductname());
                SrPrintUtil.getInstance().printText("  " + infoBean.getBarcode() + getColorSize(infoBean));
                String price = UIUtils.getEndPrice2(Double.parseDouble(infoBean.getPrice()));
                // Price padding is 6 bytes with gifts and 8 without; a 4-byte 9.90 gets 2 or 4
                // spaces.
                String addSpace = getSpaceInfo(price, hasPresentFlag ? 6 : 8, M_H_T);
                // The quantity field stays 8 bytes in both layouts on this slip.
                String space = getSpaceInfo(infoBean.getQty() + "", 8, M_H_T);
                if (isSale) {//入库单
                    if (hasPresentFlag) {
                        // With gifts, the gift quantity is padded to 6 bytes before the amount.
                        SrPrintUtil.getInstance().printText("      " + price + addSpace + infoBean.getQty() + space + infoBean.getPresentqty() + getSpaceInfo(infoBean.getPresentqty() + "", 6, M_H_T) + UIUtils.getEndPrice(infoBean.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("         " + price + addSpace + infoBean.getQty() + space + UIUtils.getEndPrice(infoBean.getAmt()));
                    }
                } else {//退货单
                    if (hasPresentFlag) {
                        // In -infoBean.getQty() the unary minus applies before string
                        // concatenation, so a qty of 3 prints as -3.0.
                        SrPrintUtil.getInstance().printText("       " + price + addSpace + -infoBean.getQty() + space + infoBean.getPresentqty() + getSpaceInfo(infoBean.getPresentqty() + "", 6, M_H_T) + -UIUtils.getEndPrice(infoBean.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("         " + price + addSpace + -infoBean.getQty() + space + -UIUtils.getEndPrice(infoBean.getAmt()));
                    }
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            if (isSale) {
                // The total quantity is the sum of qty; for returns the negated sum is printed.
                SrPrintUtil.getInstance().printText("总数量:" + getSizeV2(list2));
            } else {
                SrPrintUtil.getInstance().printText("总数量:" + -(getSizeV2(list2)));
            }
            if (hasPresentFlag) {
                SrPrintUtil.getInstance().printText("赠送数量:" + presentQty);
            }
            if (isSale) {
                SrPrintUtil.getInstance().printText("总金额:" + billMoney);
            } else {
                // A non-numeric billMoney throws here for returns, and the remark and closing rule
                // are not printed.
                SrPrintUtil.getInstance().printText("总金额:" + (-Double.parseDouble(billMoney)));
            }
            // The remark line is omitted when blank.
            if (StringUtils.isNotBlank(mark)) {
                SrPrintUtil.getInstance().printText("备注:" + mark);
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    public static void getPurchasePrint80(String mark, String billno, String billMoney, String empName, String supname,
                                          ArrayList<ProductResultBean> list2, boolean isSale, boolean M_H_T) {
        // The purchase slip for 48-column paper. Gift rows start directly with the price and no
        // indent, while rows without gifts start with 13 spaces.
        try {
            if (isSale) {
                SrPrintUtil.getInstance().printText("                    采购入库单");
            } else {
                SrPrintUtil.getInstance().printText("                    采购退货单");
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText(time + "");
            SrPrintUtil.getInstance().printText("单号:" + billno);
            SrPrintUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(empName));
            SrPrintUtil.getInstance().printText("货商:" + supname);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            double presentQty = UIUtils.sumPresentQty(list2);
            boolean hasPresentFlag = presentQty != 0;
            if (hasPresentFlag) {
                SrPrintUtil.getInstance().printText("名称   价格         数量  赠送数量         小计");
            } else {
                SrPrintUtil.getInstance().printText("名称         价格         数量         小计");
            }
            SrPrintUtil.getInstance().printText("");
            for (int i = 0; i < list2.size(); i++) {
                ProductResultBean infoBean = list2.get(i);
                SrPrintUtil.getInstance().printText((i + 1) + "." + infoBean.getProductname());
                SrPrintUtil.getInstance().printText("    " + infoBean.getBarcode() + getColorSize(infoBean));
                String price = UIUtils.getEndPrice2(Double.parseDouble(infoBean.getPrice()));
                // Price padding is 8 bytes with gifts and 13 without.
                String addSpace = getSpaceInfo(price, hasPresentFlag ? 8 : 13, M_H_T);
                // Padding is measured on the getEndPrice2 form of the quantity, while the row
                // prints the raw double.
                String qty = getSpaceInfo(UIUtils.getEndPrice2(infoBean.getQty()), 13, M_H_T);
                if (isSale) {//入库单
                    if (hasPresentFlag) {
                        // The gift quantity is a String and is padded to 10 bytes before the
                        // amount.
                        SrPrintUtil.getInstance().printText(price + addSpace + infoBean.getQty() + qty + infoBean.getPresentqty() + getSpaceInfo(infoBean.getPresentqty(), 10, M_H_T) + UIUtils.getEndPrice(infoBean.getAmt()));
                    } else {
                        // Rows without gifts use a 13-space indent so price, quantity and amount
                        // sit under their headings.
                        SrPrintUtil.getInstance().printText("             " + price + addSpace + infoBean.getQty() + qty + UIUtils.getEndPrice(infoBean.getAmt()));
                    }
                } else {
                    //退货单
                    if (hasPresentFlag) {
                        SrPrintUtil.getInstance().printText(price + addSpace + -infoBean.getQty() + qty + infoBean.getPresentqty() + getSpaceInfo(infoBean.getPresentqty(), 10, M_H_T) + -UIUtils.getEndPrice(infoBean.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("             " + price + addSpace + -infoBean.getQty() + qty + -UIUtils.getEndPrice(infoBean.getAmt()));
                    }
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            if (isSale) {
                SrPrintUtil.getInstance().printText("总数量:" + getSizeV2(list2));
            } else {
                SrPrintUtil.getInstance().printText("总数量:" + -(getSizeV2(list2)));
            }
            if (hasPresentFlag) {
                SrPrintUtil.getInstance().printText("赠送数量:" + presentQty);
            }
            if (isSale) {
                SrPrintUtil.getInstance().printText("总金额:" + billMoney);
            } else {
                SrPrintUtil.getInstance().printText("总金额:" + (-Double.parseDouble(billMoney)));
            }
            if (StringUtils.isNotBlank(mark)) {
                SrPrintUtil.getInstance().printText("备注:" + mark);
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    public static void getPurchasePrintSettlement58(String billno, String billMoney, String empName, String supname,
                                                    ArrayList<ProductResultBean> list2, boolean isSale, boolean hasPay, PrintTicketBean printTicketBean, boolean M_H_T) {
        // Prints a purchase settlement slip: the item table as in getPurchasePrint58, followed by
        // bill money, payable, paid, waived and outstanding amounts, pay way and remark, all from
        // printTicketBean. For returns the item rows and quantity are negated here, while the bill
        // money gets a literal "-" prefix as text.
        try {
            if (isSale) {
                SrPrintUtil.getInstance().printText("            入库结算单");
            } else {
                SrPrintUtil.getInstance().printText("            退货结算单");
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText(time + "");
            SrPrintUtil.getInstance().printText("单号:" + billno);
            SrPrintUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(empName));
            SrPrintUtil.getInstance().printText("货商:" + supname);
            SrPrintUtil.getInstance().printText("--------------------------------");
            // The summed present quantity drives the present column and the 赠送数量 line.
            double presentQty = UIUtils.sumPresentQty(list2);
            boolean hasPresentFlag = presentQty != 0;
            if (hasPresentFlag) {
                SrPrintUtil.getInstance().printText("名称  价格  数量  赠送数量 小计");
            } else {
                SrPrintUtil.getInstance().printText("名称  价格    数量    小计");
            }
            SrPrintUtil.getInstance().printText("");
            for (int i = 0; i < list2.size(); i++) {
                ProductResultBean infoBean = list2.get(i);
                SrPrintUtil.getInstance().printText((i + 1) + "." + infoBean.getProductname());
                SrPrintUtil.getInstance().printText("  " + infoBean.getBarcode() + getColorSize(infoBean));
                String price = UIUtils.getEndPrice2(Double.parseDouble(infoBean.getPrice()));
                // Price padding is 6 bytes with gifts and 8 without.
                String addSpace = getSpaceInfo(price, hasPresentFlag ? 6 : 8, M_H_T);
                // Unlike getPurchasePrint58, the quantity field also narrows to 6 bytes with
                // gifts; the gift quantity then takes an 8-byte field.
                String space = getSpaceInfo(infoBean.getQty() + "", hasPresentFlag ? 6 : 8, M_H_T);
                if (isSale) {
                    if (hasPresentFlag) {
                        // Sale rows with gifts start with a 6-space indent, and return rows with
                        // gifts use the same indent here.
                        SrPrintUtil.getInstance().printText("      " + price + addSpace + infoBean.getQty() + space + infoBean.getPresentqty() + getSpaceInfo(infoBean.getPresentqty() + "", 8, M_H_T) + UIUtils.getEndPrice(infoBean.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("         " + price + addSpace + infoBean.getQty() + space + UIUtils.getEndPrice(infoBean.getAmt()));
                    }
                } else {//退货单
                    if (hasPresentFlag) {
                        SrPrintUtil.getInstance().printText("      " + price + addSpace + -infoBean.getQty() + space + infoBean.getPresentqty() + getSpaceInfo(infoBean.getPresentqty() + "", 8, M_H_T) + -UIUtils.getEndPrice(infoBean.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("         " + price + addSpace + -infoBean.getQty() + space + -UIUtils.getEndPrice(infoBean.getAmt()));
                    }
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            if (isSale) {
                // The quantity total comes from the list while the money comes from
                // printTicketBean; the ￥ sign is literal text.
                SrPrintUtil.getInstance().printText("数量:" + getSizeV2(list2) + " 合计金额:￥" + printTicketBean.getBillMoney());
            } else {
                // A negative quantity is printed with a minus sign, and the bill money with a "-"
                // typed in front of the bean's value.
                SrPrintUtil.getInstance().printText("退货数量:" + -getSizeV2(list2) + " 合计金额:￥-" + printTicketBean.getBillMoney());
            }
            if (hasPresentFlag) {
                SrPrintUtil.getInstance().printText("赠送数量:" + presentQty);
            }
            // Each money line prints whatever printTicketBean holds; a null value is concatenated
            // as "null".
            SrPrintUtil.getInstance().printText("应付金额:￥ " + printTicketBean.getWaitPayMoney());
            SrPrintUtil.getInstance().printText("已付金额:￥ " + printTicketBean.getHasPayMoney());
            SrPrintUtil.getInstance().printText("免付金额:￥ " + printTicketBean.getHasFreeMoney());
            SrPrintUtil.getInstance().printText("未结金额:￥ " + printTicketBean.getNoPayMoney());
            SrPrintUtil.getInstance().printText("付款方式: " + printTicketBean.getPayWay());
            // The remark line is always printed here, even when the bean's remark is empty.
            SrPrintUtil.getInstance().printText("备注: " + printTicketBean.getRemark());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    public static void getPurchasePrintSettlement80(String billno, String billMoney, String empName, String supname, ArrayList<ProductResultBean> list2, boolean isSale, boolean hasPay, PrintTicketBean printTicketBean, boolean M_H_T) {
        // The settlement slip for 48-column paper, with the same totals block as the 58mm version.
        try {
            if (isSale) {
                SrPrintUtil.getInstance().printText("                    入库结算单");
            } else {
                SrPrintUtil.getInstance().printText("                    退货结算单");
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText(time + "");
            SrPrintUtil.getInstance().printText("单号:" + billno);
            SrPrintUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(empName));
            SrPrintUtil.getInstance().printText("货商:" + supname);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            double presentQty = UIUtils.sumPresentQty(list2);
            boolean hasPresentFlag = presentQty != 0;
            if (hasPresentFlag) {
                SrPrintUtil.getInstance().printText("名称   价格         数量  赠送数量         小计");
            } else {
                SrPrintUtil.getInstance().printText("名称         价格         数量         小计");
            }
            SrPrintUtil.getInstance().printText("");
            for (int i = 0; i < list2.size(); i++) {
                ProductResultBean infoBean = list2.get(i);
                SrPrintUtil.getInstance().printText((i + 1) + "." + infoBean.getProductname());
                SrPrintUtil.getInstance().printText("    " + infoBean.getBarcode() + getColorSize(infoBean));
                String price = UIUtils.getEndPrice2(Double.parseDouble(infoBean.getPrice()));
                // Price padding is 8 bytes with gifts and 13 without.
                String addSpace = getSpaceInfo(price, hasPresentFlag ? 8 : 13, M_H_T);
                String qty = getSpaceInfo(UIUtils.getEndPrice2(infoBean.getQty()), 13, M_H_T);
                if (isSale) {//入库单
                    if (hasPresentFlag) {
                        // Gift rows start with the price at the left edge and pad the gift
                        // quantity to 11 bytes.
                        SrPrintUtil.getInstance().printText(price + addSpace + infoBean.getQty() + qty + infoBean.getPresentqty() + getSpaceInfo(infoBean.getPresentqty(), 11, M_H_T) + UIUtils.getEndPrice(infoBean.getAmt()));
                    } else {
                        // Rows without gifts print quantity and amount with a fixed 6-space gap
                        // and the raw amount, not getEndPrice output.
                        SrPrintUtil.getInstance().printText("             " + price + addSpace + infoBean.getQty() + "      " + infoBean.getAmt());
                    }
                } else {
                    //退货单
                    if (hasPresentFlag) {
                        SrPrintUtil.getInstance().printText(price + addSpace + -infoBean.getQty() + qty + infoBean.getPresentqty() + getSpaceInfo(infoBean.getPresentqty(), 11, M_H_T) + -UIUtils.getEndPrice(infoBean.getAmt()));
                    } else {
                        // Return rows without gifts negate both the raw quantity and the raw
                        // amount.
                        SrPrintUtil.getInstance().printText("             " + price + addSpace + -infoBean.getQty() + "      " + -infoBean.getAmt());
                    }
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            if (isSale) {
                SrPrintUtil.getInstance().printText("数量:" + getSizeV2(list2) + " 合计金额:￥" + printTicketBean.getBillMoney());
            } else {
                SrPrintUtil.getInstance().printText("退货数量:" + -getSizeV2(list2) + " 合计金额:￥-" + printTicketBean.getBillMoney());
            }
            if (hasPresentFlag) {
                SrPrintUtil.getInstance().printText("赠送数量:" + presentQty);
            }
            SrPrintUtil.getInstance().printText("应付金额:￥ " + printTicketBean.getWaitPayMoney());
            SrPrintUtil.getInstance().printText("已付金额:￥ " + printTicketBean.getHasPayMoney());
            SrPrintUtil.getInstance().printText("免付金额:￥ " + printTicketBean.getHasFreeMoney());
            SrPrintUtil.getInstance().printText("未结金额:￥ " + printTicketBean.getNoPayMoney());
            SrPrintUtil.getInstance().printText("付款方式: " + printTicketBean.getPayWay());
            SrPrintUtil.getInstance().printText("备注: " + printTicketBean.getRemark());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 58打印纸张： 批发结算单
     *
     * @param billno    业务单号
     * @param billMoney 业务金额合计
     * @param saleName  销售人员名称
     * @param name      批发商名称
     * @param orders    商品列表
     */
    public static void getWholeSaleSettlement58(String billno, String billMoney, String
            saleName, String name, ArrayList<ProductResultBean> orders,
                                                boolean isSale, PrintTicketBean ticketBean,
                                                String address, String linkMan,
                                                String linkTel, boolean M_H_T) {
        // Prints a wholesale sale or return settlement for a customer: item table, totals and
        // payment state from ticketBean, the wholesale store name and address from preferences,
        // then the customer contact details and remark. For returns the rows and quantity are
        // negated, and the bill money gets a literal "-".
        try {
            if (isSale) {
                SrPrintUtil.getInstance().printText("            销售结算单");
            } else {
                SrPrintUtil.getInstance().printText("            退货结算单");
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                    TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("" + timeByFormat);
            SrPrintUtil.getInstance().printText("单号:" + billno);
            SrPrintUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(saleName));
            SrPrintUtil.getInstance().printText("客户:" + name);
            SrPrintUtil.getInstance().printText("--------------------------------");
            // The gift total decides the layout for all rows, as in the other settlement slips.
            double presentQty = UIUtils.sumPresentQty(orders);
            boolean hasPresent = presentQty != 0;
            if (hasPresent) {
                SrPrintUtil.getInstance().printText("名称  价格  数量  赠送数量 小计");
            } else {
                SrPrintUtil.getInstance().printText("名称  价格    数量    小计");
            }
            SrPrintUtil.getInstance().printText("");
            // 遍历商品
            for (int i = 0; i < orders.size(); i++) {
                ProductResultBean productResultBean = orders.get(i);
                SrPrintUtil.getInstance().printText((i + 1) + "." + productResultBean.getProductname());
                String barcode = "" + productResultBean.getBarcode();
                SrPrintUtil.getInstance().printText("  " + barcode + getColorSize(productResultBean));
                String price = UIUtils.getEndPrice2(Double.parseDouble(productResultBean.getPrice()));
                // Price field: 6 bytes with gifts, 8 without.
                int prices = 6;
                if (!hasPresent) {
                    prices = 8;
                }
                String spaceInfo1 = getSpaceInfo(price, prices, M_H_T);
                // Quantity field: 6 bytes with gifts, 8 without; 2.0 gets 4 or 6 spaces.
                int qty = 6;
                if (!hasPresent) {
                    qty = 8;
                }
                String spaceInfo2 = getSpaceInfo("" + productResultBean.getQty(), qty, M_H_T);

                if (isSale) {
                    if (hasPresent) {
                        // Gift rows pad the gift quantity to 8 bytes before the getEndPrice
                        // amount.
                        SrPrintUtil.getInstance().printText("      " + price +
                                spaceInfo1 + productResultBean.getQty() + spaceInfo2 +
                                productResultBean.getPresentqty() + getSpaceInfo("" + productResultBean.getPresentqty(), 8, M_H_T) + UIUtils.getEndPrice(productResultBean.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("         " + price +
                                spaceInfo1 + productResultBean.getQty() + spaceInfo2 + UIUtils.getEndPrice(productResultBean.getAmt()));
                    }
                } else {
                    if (hasPresent) {
                        SrPrintUtil.getInstance().printText("      " + price +
                                spaceInfo1 + -productResultBean.getQty() + spaceInfo2 +
                                productResultBean.getPresentqty() + getSpaceInfo("" + productResultBean.getPresentqty(), 8, M_H_T) + -UIUtils.getEndPrice(productResultBean.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("         " + price +
                                spaceInfo1 + -productResultBean.getQty() + spaceInfo2 + -UIUtils.getEndPrice(productResultBean.getAmt()));
                    }

                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            if (isSale) {
                // Total quantity from the list, money from ticketBean.
                SrPrintUtil.getInstance().printText("数量:" + getSizeV2(orders) + " 合计金额:￥" + ticketBean.getBillMoney());
            } else {
                SrPrintUtil.getInstance().printText("退货数量:" + -getSizeV2(orders) + " 合计金额:￥-" + ticketBean.getBillMoney());
            }
            if (hasPresent) {
                SrPrintUtil.getInstance().printText("赠送数量:" + presentQty);
            }
            SrPrintUtil.getInstance().printText("应付金额:￥ " + ticketBean.getWaitPayMoney());
            SrPrintUtil.getInstance().printText("已付金额:￥ " + ticketBean.getHasPayMoney());
            SrPrintUtil.getInstance().printText("免付金额:￥ " + ticketBean.getHasFreeMoney());
            SrPrintUtil.getInstance().printText("未结金额:￥ " + ticketBean.getNoPayMoney());
            SrPrintUtil.getInstance().printText("付款方式: " + ticketBean.getPayWay());
            // The store name always comes from the store_name preference on this slip.
            SrPrintUtil.getInstance().printText("批发门店:" + SharedPreferencesUtils.get("store_name", ""));
            String shopAddress = (String) SharedPreferencesUtils.get("store_address", "");
            if (StringUtils.isNotBlank(shopAddress)) {
                SrPrintUtil.getInstance().printText("门店地址:" + shopAddress);
            }

            // Customer contact lines follow the store lines and are skipped when blank.
            if (StringUtils.isNotBlank(linkMan)) {
                SrPrintUtil.getInstance().printText("联系人:" + linkMan);
            }
            if (StringUtils.isNotBlank(address)) {
                SrPrintUtil.getInstance().printText("联系地址:" + address);
            }
            if (StringUtils.isNotBlank(linkTel)) {
                SrPrintUtil.getInstance().printText("联系电话:" + linkTel);
            }
            // The remark always prints; a null remark appears as "null".
            SrPrintUtil.getInstance().printText("备注: " + ticketBean.getRemark());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 80打印纸张： 批发结算单
     *
     * @param billno    业务单号
     * @param billMoney 业务金额合计
     * @param saleName  销售人员名称
     * @param name      批发商名称
     * @param orders    商品列表
     */
    public static void getWholeSaleSettlement80(String billno, String billMoney, String
            saleName, String name, ArrayList<ProductResultBean> orders,
                                                boolean isSale, PrintTicketBean ticketBean,
                                                String address, String linkMan,
                                                String linkTel, boolean M_H_T) {
        // The 48-column wholesale settlement, following the same order as the 58mm version.
        try {
            if (isSale) {
                SrPrintUtil.getInstance().printText("                    销售结算单");
            } else {
                SrPrintUtil.getInstance().printText("                    退货结算单");
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                    TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("" + timeByFormat);
            SrPrintUtil.getInstance().printText("单号:" + billno);
            SrPrintUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(saleName));
            SrPrintUtil.getInstance().printText("客户:" + name);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            double presentQty = UIUtils.sumPresentQty(orders);
            boolean hasPresent = presentQty != 0;
            if (hasPresent) {
                SrPrintUtil.getInstance().printText("名称   价格         数量  赠送数量         小计");
            } else {
                SrPrintUtil.getInstance().printText("名称         价格         数量         小计");
            }
            SrPrintUtil.getInstance().printText("");
            // 遍历商品
            for (int i = 0; i < orders.size(); i++) {
                ProductResultBean productResultBean = orders.get(i);
                SrPrintUtil.getInstance().printText((i + 1) + "." + productResultBean.getProductname());
                String barcode = "" + productResultBean.getBarcode();
                SrPrintUtil.getInstance().printText("    " + barcode + getColorSize(productResultBean));
                String price = UIUtils.getEndPrice2(Double.parseDouble(productResultBean.getPrice()));
                // The price field defaults to 13 bytes and narrows to 8 when the gift column is
                // present.
                int prices = 13;
                if (hasPresent) {
                    prices = 8;
                }
                String spaceInfo1 = getSpaceInfo(price, prices, M_H_T);
                // Quantity padding is measured on the getEndPrice2 form and is 13 bytes.
                String spaceInfo2 = getSpaceInfo(UIUtils.getEndPrice2(productResultBean.getQty()), 13, M_H_T);

                if (isSale) {
                    if (hasPresent) {
                        // Gift rows start with the price at the left edge and pad the gift
                        // quantity to 11 bytes.
                        SrPrintUtil.getInstance().printText(price +
                                spaceInfo1 + productResultBean.getQty() + spaceInfo2 +
                                productResultBean.getPresentqty() + getSpaceInfo(productResultBean.getPresentqty(), 11, M_H_T) + UIUtils.getEndPrice(productResultBean.getAmt()));
                    } else {
                        // Rows without gifts use a fixed 6-space gap and the raw amount.
                        SrPrintUtil.getInstance().printText("             " + price +
                                spaceInfo1 + productResultBean.getQty() + "      " + productResultBean.getAmt());
                    }
                } else {
                    if (hasPresent) {
                        SrPrintUtil.getInstance().printText(price +
                                spaceInfo1 + -productResultBean.getQty() + spaceInfo2 +
                                productResultBean.getPresentqty() + getSpaceInfo(productResultBean.getPresentqty(), 11, M_H_T) + -UIUtils.getEndPrice(productResultBean.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("             " + price +
                                spaceInfo1 + -productResultBean.getQty() + "      " + -productResultBean.getAmt());
                    }

                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            if (isSale) {
                SrPrintUtil.getInstance().printText("数量:" + getSizeV2(orders) + " 合计金额:￥" + ticketBean.getBillMoney());
            } else {
                SrPrintUtil.getInstance().printText("退货数量:" + -getSizeV2(orders) + " 合计金额:￥-" + ticketBean.getBillMoney());
            }
            if (hasPresent) {
                SrPrintUtil.getInstance().printText("赠送数量:" + presentQty);
            }
            SrPrintUtil.getInstance().printText("应付金额:￥ " + ticketBean.getWaitPayMoney());
            SrPrintUtil.getInstance().printText("已付金额:￥ " + ticketBean.getHasPayMoney());
            SrPrintUtil.getInstance().printText("免付金额:￥ " + ticketBean.getHasFreeMoney());
            SrPrintUtil.getInstance().printText("未结金额:￥ " + ticketBean.getNoPayMoney());
            SrPrintUtil.getInstance().printText("付款方式: " + ticketBean.getPayWay());
            SrPrintUtil.getInstance().printText("批发门店:" + SharedPreferencesUtils.get("store_name", ""));
            String shopAddress = (String) SharedPreferencesUtils.get("store_address", "");
            if (StringUtils.isNotBlank(shopAddress)) {
                SrPrintUtil.getInstance().printText("门店地址:" + shopAddress);
            }

            if (StringUtils.isNotBlank(linkMan)) {
                SrPrintUtil.getInstance().printText("联系人:" + linkMan);
            }
            if (StringUtils.isNotBlank(address)) {
                SrPrintUtil.getInstance().printText("联系地址:" + address);
            }
            if (StringUtils.isNotBlank(linkTel)) {
                SrPrintUtil.getInstance().printText("联系电话:" + linkTel);
            }
            SrPrintUtil.getInstance().printText("备注: " + ticketBean.getRemark());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 按编码后的字节长度补齐空格
     */
    public static String getSpaceInfo(String name, int maxLen, boolean M_H_T) {
        // Returns maxLen minus the encoded byte width of name, as spaces. In both GBK and gb2312 a
        // Chinese character counts 2 bytes and ASCII 1, so "会员" needs 4 and "12.5" needs 4. A null
        // name counts as empty and gets maxLen spaces; a name at or beyond maxLen gets no padding,
        // so following columns shift right and nothing is truncated.
        if (name == null)
            name = "";
        String spaceInfo = "";
        int space = 0;
        byte[] bytes = null;
        try {
            // M_H_T true measures in GBK, false in gb2312.
            bytes = name.getBytes(M_H_T ? "GBK" : "gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.i("报错: " + e.getMessage());
            Log.i("报错：", e.getMessage());
        }
        // If encoding fails, bytes stays null, space stays 0 and the result is an empty string, so
        // the column is simply not padded.
        if (bytes != null) {
            space = maxLen - bytes.length;
        }
        // A negative space count skips the loop, which is how over-long values get no padding.
        for (int i = 0; i < space; i++) {
            spaceInfo += " ";
        }
        // Never returns null; the smallest result is an empty string.
        return spaceInfo;
    }

    public static void getStockSalePrintPage58(List<StockTalkingProductBean> productList,
                                               StockPlanBean.ListBean planBean, String storeName,
                                               String billNo, boolean M_H_T) {
        // Prints a pre-count detail slip for one stock plan; planBean must be non-null, since plan
        // name, type and shelf are read from it. Each product gets a name line and a line with
        // barcode, current stock and pre-count quantity.
        try {
            SrPrintUtil.getInstance().printText("            预盘点单明细");
            SrPrintUtil.getInstance().printText("业务单号:" + billNo);
            // These three lines read planBean; a null plan throws and the slip stops after the
            // bill number.
            SrPrintUtil.getInstance().printText("盘点计划:" + planBean.getPlanname());
            SrPrintUtil.getInstance().printText("盘点类别:" + planBean.getTypename());
            SrPrintUtil.getInstance().printText("盘点门店:" + storeName);
            SrPrintUtil.getInstance().printText("货架号:" + planBean.getCountername());
            SrPrintUtil.getInstance().printText("制单人:" + SharedPreferencesUtils.get("handler_name", ""));
            String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                    TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("制单时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("序号  名称/条码    现库存    预盘数量");
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    StockTalkingProductBean productBean = productList.get(i);
                    String serNo = (i + 1) + ".";
                    // useTime is empty, so spaceInfo2 is 6 spaces and the second row line starts
                    // with that indent.
                    String useTime = "";
                    String spaceInfo1 = getSpaceInfo(serNo, 6, M_H_T);
                    // Padding an empty string yields the full 6-space indent.
                    String spaceInfo2 = getSpaceInfo(useTime, 6, M_H_T);
                    String barcode = productBean.getBarcode();
                    // Pads the barcode to 12 bytes; a 13-digit code gets no gap before the stock
                    // figure.
                    String spaceInfo3 = getSpaceInfo(barcode, 12, M_H_T);
                    double stockQty = productBean.getStock_qty();
                    // Stock is padded as a double string: 120.0 is 5 bytes, so 3 spaces precede
                    // the pre-count quantity.
                    String spaceInfo4 = getSpaceInfo(stockQty + "", 8, M_H_T);
                    double prechecktyp = productBean.getPrecheckqty();
                    SrPrintUtil.getInstance().printText((i + 1) + "." + spaceInfo1 + productBean.getName() + getColorSize(productBean));
                    // Current stock and pre-count quantity print as raw doubles.
                    SrPrintUtil.getInstance().printText(useTime + spaceInfo2 + barcode + spaceInfo3 + stockQty + spaceInfo4 + prechecktyp);
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("打印人:" + SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    public static void getStockSalePrintPage80(List<StockTalkingProductBean> productList,
                                               StockPlanBean.ListBean planBean, String storeName,
                                               String billNo, boolean M_H_T) {
        // The 48-column pre-count slip keeps the 58mm padding widths (6, 12, 8); only the title,
        // rules and a blank line after the heading differ.
        try {
            SrPrintUtil.getInstance().printText("                   预盘点单明细");
            SrPrintUtil.getInstance().printText("业务单号:" + billNo);
            SrPrintUtil.getInstance().printText("盘点计划:" + planBean.getPlanname());
            SrPrintUtil.getInstance().printText("盘点类别:" + planBean.getTypename());
            SrPrintUtil.getInstance().printText("盘点门店:" + storeName);
            SrPrintUtil.getInstance().printText("货架号:" + planBean.getCountername());
            SrPrintUtil.getInstance().printText("制单人:" + SharedPreferencesUtils.get("handler_name", ""));
            String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                    TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("制单时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("序号   名称/条码        现库存     预盘数量");
            // An extra blank line separates the heading from the first product on this width.
            SrPrintUtil.getInstance().printText("");
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    StockTalkingProductBean productBean = productList.get(i);
                    String serNo = (i + 1) + ".";
                    String useTime = "";
                    // Same 6-byte serial field as the 58mm layout.
                    String spaceInfo1 = getSpaceInfo(serNo, 6, M_H_T);
                    String spaceInfo2 = getSpaceInfo(useTime, 6, M_H_T);
                    String barcode = productBean.getBarcode();
                    String spaceInfo3 = getSpaceInfo(barcode, 12, M_H_T);
                    double stockQty = productBean.getStock_qty();
                    String spaceInfo4 = getSpaceInfo(stockQty + "", 8, M_H_T);
                    double prechecktyp = productBean.getPrecheckqty();
                    SrPrintUtil.getInstance().printText((i + 1) + "." + spaceInfo1 + productBean.getName() + getColorSize(productBean));
                    SrPrintUtil.getInstance().printText(useTime + spaceInfo2 + barcode + spaceInfo3 + stockQty + spaceInfo4 + prechecktyp);
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("打印人:" + SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * @param dataBean 会员信息
     */
    public static void getHairpin80Page(MemberDataBean dataBean, String status,
                                        String money, boolean M_H_T) {
        // Prints a member issue voucher: card number and name go through getMemberShowText with
        // false and the mobile with true, status is printed as the payment method and money as the
        // amount received. dataBean must be non-null.
        try {
            SrPrintUtil.getInstance().printText("            会员发行凭证");
            SrPrintUtil.getInstance().printText("");
            String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                    TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // Masking or display of member fields is decided by ToolsUtils.getMemberShowText; the
            // boolean differs for the mobile line.
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(dataBean.getVipno(), false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(dataBean.getVipname(), false));
            // The mobile is the only member field shown with the true flag.
            SrPrintUtil.getInstance().printText("联系电话:" + ToolsUtils.getMemberShowText(dataBean.getMobile(), true));
            SrPrintUtil.getInstance().printText("发行日期:" + timeByFormat);
            // status is printed verbatim as the pay-way text.
            SrPrintUtil.getInstance().printText("付款方式:" + status);
            SrPrintUtil.getInstance().printText("收款金额:" + money);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 获取 58mm 小票打印数据 */
    public static void getHairpin58Page(MemberDataBean data, String payway, String money, boolean isOffline) {
        // The same issue voucher for 32-column paper, with payway as the pay method and a
        // 32-character closing rule.
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("          会员发行凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(data.getVipno(), false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(data.getVipname(), false));
            SrPrintUtil.getInstance().printText("联系电话:" + ToolsUtils.getMemberShowText(data.getMobile(), true));
            SrPrintUtil.getInstance().printText("发行日期:" + datatime);
            SrPrintUtil.getInstance().printText("付款方式:" + payway);
            SrPrintUtil.getInstance().printText("收款金额:" + money);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 获取 80mm   小票打印数据 */
    public static void getRecharge80Page(String memberNo, String memberName, String payway, double money, double sendMoney, double nowMoney, double totalSendMoney, RechargeSendBean sendBean, boolean isOffline) {
        // Prints a recharge voucher for 48-column paper. The pending-return lines appear only when
        // sendBean is non-null with a nonzero return type. The balance is money plus sendMoney
        // plus nowMoney, passed through CalcUtils.add3: a recharge of 100 with 20 given and 50
        // already on the card prints 170.
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("            会员充值凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            // money and sendMoney print as raw doubles, e.g. 100.0.
            SrPrintUtil.getInstance().printText("充值金额:" + money);
            SrPrintUtil.getInstance().printText("赠送金额:" + sendMoney);
            // A return type of 0 means no deferred gift lines are printed.
            if (sendBean != null && sendBean.getReturntype() != 0) {
                // Pending amount is totalSendMoney minus sendMoney via CalcUtils.sub2: a total
                // gift of 100 with 20 given now shows 80.
                SrPrintUtil.getInstance().printText("待返还金额:" + CalcUtils.sub2(totalSendMoney, sendMoney));
                // Return type 1 prints the monthly text; any other nonzero value prints the
                // by-consumption text.
                SrPrintUtil.getInstance().printText("返还方式:" + (sendBean.getReturntype() == 1 ? "按月返还" : "按消费返还") + "");
            }
            /* 储值余额=充值金额+赠送金额+原余额 */
            SrPrintUtil.getInstance().printText("储卡余额:" + CalcUtils.add3(0d, money + sendMoney + nowMoney));
            SrPrintUtil.getInstance().printText("付款方式:" + payway);

            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 获取 58mm  小票打印数据 */
    public static void getRecharge58Page(String memberNo, String memberName, String payway, double money, double sendMoney, double nowMoney, double totalSendMoney, RechargeSendBean sendBean, boolean isOffline) {
        // The recharge voucher for 32-column paper, with the same balance rule and the same
        // conditional pending-return lines.
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("          会员充值凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            SrPrintUtil.getInstance().printText("充值金额:" + money);
            SrPrintUtil.getInstance().printText("赠送金额:" + sendMoney);
            if (sendBean != null && sendBean.getReturntype() != 0) {
                SrPrintUtil.getInstance().printText("待返还金额:" + CalcUtils.sub2(totalSendMoney, sendMoney));
                SrPrintUtil.getInstance().printText("返还方式:" + (sendBean.getReturntype() == 1 ? "按月返还" : "按消费返还") + "");
            }
            /* 储值余额=充值金额+赠送金额+原余额 */
            SrPrintUtil.getInstance().printText("储卡余额:" + CalcUtils.add3(0d, money + sendMoney + nowMoney));
            SrPrintUtil.getInstance().printText("付款方式:" + payway);

            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 80mm   会员扣费打印数据 */
    public static void getHyPay80Page(String memberNo, String memberName, String payway, double money, double sendMoney, double nowMoney, double totalSendMoney, RechargeSendBean sendBean, MemberDataBean data, boolean isOffline) {
        // Prints a member deduction voucher for 48-column paper. Current points and balance come
        // from data, which must be non-null; money is the amount paid with the given pay way.
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("            会员扣费凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            // Points and balance are printed as the bean holds them, not adjusted by the payment.
            SrPrintUtil.getInstance().printText("储卡积分:" + data.getNowpoint());
            SrPrintUtil.getInstance().printText("储卡余额: ￥" + data.getNowmoney());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("付款方式:" + payway);
            SrPrintUtil.getInstance().printText("付款金额: ￥" + money);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 58mm   会员扣费打印数据 */
    public static void getHyPay58Page(String memberNo, String memberName, String payway, double money, double sendMoney, double nowMoney, double totalSendMoney, RechargeSendBean sendBean, MemberDataBean data, boolean isOffline) {
        // The deduction voucher for 32-column paper, with identical content and 32-character
        // rules.
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("          会员扣费凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            SrPrintUtil.getInstance().printText("储卡积分:" + data.getNowpoint());
            SrPrintUtil.getInstance().printText("储卡余额: ￥" + data.getNowmoney());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("付款方式:" + payway);
            SrPrintUtil.getInstance().printText("付款金额: ￥" + money);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 58mm   会员冲减积分打印数据 */
    public static void getPointDown58Page(String memberNo, String memberName, double writeDownPoint, double nowpoint, boolean isOffline) {
        // Prints a points write-down voucher for 32-column paper.
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("        会员冲减积分凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            SrPrintUtil.getInstance().printText("冲减积分:" + (writeDownPoint));
            // The current points are writeDownPoint plus nowpoint via CalcUtils.add3, so a
            // write-down passed as -50 against 300 shows 250; a positive value would be added.
            SrPrintUtil.getInstance().printText("当前积分:" + CalcUtils.add3(writeDownPoint, nowpoint));
            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 80mm   会员冲减积分打印数据 */
    public static void getPointDown80Page(String memberNo, String memberName, double writeDownPoint, double nowpoint, boolean isOffline) {
        // The write-down voucher for 48-column paper, with the same point arithmetic.
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("          会员冲减积分凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            SrPrintUtil.getInstance().printText("冲减积分:" + (writeDownPoint));
            SrPrintUtil.getInstance().printText("当前积分:" + CalcUtils.add3(writeDownPoint, nowpoint));
            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");

        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 58mm   会员积分转储值 */
    public static void getPointDumpValue58Page(String memberNo, String memberName, double point, double nowpoint, double dumpMoney, double nowmoney, boolean isOffline) {
        // Prints a points-to-stored-value voucher for 32-column paper.
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("       会员积分转储值凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            SrPrintUtil.getInstance().printText("使用积分:" + point);
            // Remaining points are nowpoint minus point: 1000 with 200 used shows 800.
            SrPrintUtil.getInstance().printText("当前积分:" + CalcUtils.sub2(nowpoint, point));
            SrPrintUtil.getInstance().printText("兑换储值:" + dumpMoney);
            // The new balance is nowmoney plus dumpMoney via CalcUtils.add4: 50 plus 20 shows 70.
            SrPrintUtil.getInstance().printText("储卡余额:" + CalcUtils.add4(nowmoney, dumpMoney));
            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 80mm   会员积分转储值 */
    public static void getPointDumpValue80Page(String memberNo, String memberName, double point, double nowpoint, double dumpMoney, double nowmoney, boolean isOffline) {
        // The points-to-stored-value voucher for 48-column paper, with the same arithmetic.
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("         会员积分转储值凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            SrPrintUtil.getInstance().printText("使用积分:" + point);
            SrPrintUtil.getInstance().printText("当前积分:" + CalcUtils.sub2(nowpoint, point));
            SrPrintUtil.getInstance().printText("兑换储值:" + dumpMoney);
            SrPrintUtil.getInstance().printText("储卡余额:" + CalcUtils.add4(nowmoney, dumpMoney));
            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 会员积分兑换凭证
     */
    public static void getPointExchangePro58Page(String vipno, String vipname,
                                                 double exchpoint, double nowpoint,
                                                 List<ExchangeProductBean> printList,
                                                 boolean mHeight) {
        // Prints a points exchange voucher: remaining points are nowpoint minus exchpoint, then
        // one name line and one code line per exchanged product.
        try {
            SrPrintUtil.getInstance().printText("        会员积分兑换凭证");
            SrPrintUtil.getInstance().printText("");
            final String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(vipno, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(vipname, false));
            SrPrintUtil.getInstance().printText("使用积分:" + exchpoint);
            // 500 points with 120 exchanged shows 380.
            SrPrintUtil.getInstance().printText("当前积分:" + CalcUtils.sub2(nowpoint, exchpoint));
            SrPrintUtil.getInstance().printText("操作日期:" + timeByFormat);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("序号  名称/条码      消耗积分");
            // A null list prints only the heading and closing rule.
            if (printList != null) {
                int index = 0;
                String rowspace;
                for (int i = 0; i < printList.size(); i++) {
                    final ExchangeProductBean mT = printList.get(i);
                    // ++index numbers items from 1.
                    SrPrintUtil.getInstance().printText(++index + "." + mT.getProductname());
                    final String productcode = mT.getProductcode();
                    // The padding goes before the code, right-aligning it in 16 bytes: a
                    // 7-character code gets 9 spaces.
                    rowspace = getSpaceInfo("" + productcode, 16, mHeight);
                    // The quantity is padded to 10 bytes, measured on the qty text before it is
                    // printed.
                    String spaceInfo = getSpaceInfo("" + mT.getQty(), 10, mHeight);
                    SrPrintUtil.getInstance().printText(rowspace + productcode + spaceInfo + mT.getQty());
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The exchange voucher for 48-column paper; the code field is 22 bytes and the quantity field
     * 14.
     */
    public static void getPointExchangePro80Page(String vipno, String vipname,
                                                 double exchpoint, double nowpoint,
                                                 List<ExchangeProductBean> printList,
                                                 boolean mHeight) {
        try {
            SrPrintUtil.getInstance().printText("          会员积分兑换凭证");
            SrPrintUtil.getInstance().printText("");
            final String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(vipno, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(vipname, false));
            SrPrintUtil.getInstance().printText("使用积分:" + exchpoint);
            SrPrintUtil.getInstance().printText("当前积分:" + CalcUtils.sub2(nowpoint, exchpoint));
            SrPrintUtil.getInstance().printText("操作日期:" + timeByFormat);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("序号    名称/条码                消耗积分");
            if (printList != null) {
                int index = 0;
                String rowspace;
                for (int i = 0; i < printList.size(); i++) {
                    final ExchangeProductBean mT = printList.get(i);
                    SrPrintUtil.getInstance().printText(++index + "." + mT.getProductname());
                    final String productcode = mT.getProductcode();
                    // A 7-character code gets 15 spaces in front on this width.
                    rowspace = getSpaceInfo("" + productcode, 22, mHeight);
                    String spaceInfo = getSpaceInfo("" + mT.getQty(), 14, mHeight);
                    SrPrintUtil.getInstance().printText(rowspace + productcode + spaceInfo + mT.getQty());
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 会员次卡销售凭证
     */
    public static void getTimeCardSale58Page(MemberTimeDataBean member,
                                             List<TimeCardDetailBean> saleList,
                                             String payname, double payMoney, boolean mHeight) {
        // Prints a time-card sale voucher: member details (mobile unmasked), sale time, pay method
        // and amount, then one line per card item with its name and quantity.
        try {
            SrPrintUtil.getInstance().printText("        会员次卡销售凭证");
            SrPrintUtil.getInstance().printText("");
            final String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(member.getVipno(), false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(member.getVipname(), false));
            // Unlike card number and name, the mobile is printed without getMemberShowText.
            SrPrintUtil.getInstance().printText("联系电话:" + member.getMobile());
            SrPrintUtil.getInstance().printText("销售时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("支付方式:" + payname);
            SrPrintUtil.getInstance().printText("支付金额:" + payMoney);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("项目名称                购买次数");
            int index = 0;
            for (int i = 0; i < saleList.size(); i++) {
                final TimeCardDetailBean mT = saleList.get(i);
                // The padding is measured on the name alone, without the "1." prefix: a 4-byte
                // name gets 14 spaces, so the quantity begins 20 bytes in.
                final String spaceInfo = getSpaceInfo("" + mT.getProductName(), 18, mHeight);
                // A null saleList throws here and the catch block ends the slip after the heading
                // lines.
                SrPrintUtil.getInstance().printText(++index + "." + mT.getProductName() + spaceInfo + mT.getQty());
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getTimeCardSale58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The time-card sale voucher for 48-column paper; names are padded to 24 bytes.
     */
    public static void getTimeCardSale80Page(MemberTimeDataBean member,
                                             List<TimeCardDetailBean> saleList,
                                             String payname, double payMoney, boolean mHeight) {
        try {
            SrPrintUtil.getInstance().printText("          会员次卡销售凭证");
            SrPrintUtil.getInstance().printText("");
            final String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(member.getVipno(), false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(member.getVipname(), false));
            SrPrintUtil.getInstance().printText("联系电话:" + member.getMobile());
            SrPrintUtil.getInstance().printText("销售时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("支付方式:" + payname);
            SrPrintUtil.getInstance().printText("支付金额:" + payMoney);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("项目名称                         购买次数");
            int index = 0;
            for (int i = 0; i < saleList.size(); i++) {
                final TimeCardDetailBean mT = saleList.get(i);
                // A 4-byte name gets 20 spaces on this width.
                final String spaceInfo = getSpaceInfo("" + mT.getProductName(), 24, mHeight);
                SrPrintUtil.getInstance().printText(++index + "." + mT.getProductName() + spaceInfo + mT.getQty());
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getTimeCardSale80Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 会员次卡退卡凭证
     */
    public static void getTimeCardReturn58Page(MemberTimeDataBean member,
                                               List<TimeCardBean> cardList,
                                               String payType,
                                               double payMoney,
                                               boolean mHeight) {
        // Prints a time-card refund voucher: member details, refund method and amount, then one
        // line per card with its name, a qty-based gap and the remaining count.
        try {
            SrPrintUtil.getInstance().printText("        会员次卡退卡凭证");
            SrPrintUtil.getInstance().printText("");
            final String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(member.getVipno(), false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(member.getVipname(), false));
            SrPrintUtil.getInstance().printText("联系电话:" + member.getMobile());
            SrPrintUtil.getInstance().printText("退卡时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("退款方式:" + payType);
            SrPrintUtil.getInstance().printText("退款金额:" + payMoney);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("项目名称     消费次数   剩余次数");
            for (int i = 0; i < cardList.size(); i++) {
                final TimeCardBean mT = cardList.get(i);
                String name = mT.getName();
                // Names longer than 10 characters are cut to 10 so the columns stay on one line.
                if (StringUtils.isNotBlank(name) && name.length() > 10) {
                    name = name.substring(0, 10);
                }
                // The name is padded to 13 bytes, and the qty text sets an 8-byte gap after that.
                final String spaceInfo = getSpaceInfo("" + name, 13, mHeight);
                final String spaceInfo1 = getSpaceInfo("" + mT.getQty(), 8, mHeight);
                // i + 1 + "." adds the ints first, giving "1." for the first card. The last figure
                // is addnum minus decnum minus qty: 10, 3 and 2 give 5.
                SrPrintUtil.getInstance().printText(i + 1 + "." + name
                        + spaceInfo + spaceInfo1 + (mT.getAddnum() - mT.getDecnum() - mT.getQty()));
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getTimeCardReturn58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The refund voucher for 48-column paper: names are cut at 13 characters and padded to 16
     * bytes, with a 10-byte qty gap.
     */
    public static void getTimeCardReturn80Page(MemberTimeDataBean member,
                                               List<TimeCardBean> cardList,
                                               String payType,
                                               double payMoney,
                                               boolean mHeight) {
        try {
            SrPrintUtil.getInstance().printText("          会员次卡退卡凭证");
            SrPrintUtil.getInstance().printText("");
            final String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(member.getVipno(), false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(member.getVipname(), false));
            SrPrintUtil.getInstance().printText("联系电话:" + member.getMobile());
            SrPrintUtil.getInstance().printText("退卡时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("退款方式:" + payType);
            SrPrintUtil.getInstance().printText("退款金额:" + payMoney);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("项目名称        消费次数      剩余次数");
            for (int i = 0; i < cardList.size(); i++) {
                final TimeCardBean mT = cardList.get(i);
                String name = mT.getName();
                // The truncation happens only when the name is not blank.
                if (StringUtils.isNotBlank(name) && name.length() > 13) {
                    name = name.substring(0, 13);
                }
                final String spaceInfo = getSpaceInfo("" + name, 16, mHeight);
                final String spaceInfo1 = getSpaceInfo("" + mT.getQty(), 10, mHeight);
                SrPrintUtil.getInstance().printText(i + 1 + "." + name
                        + spaceInfo + spaceInfo1 + (mT.getAddnum() - mT.getDecnum() - mT.getQty()));
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getTimeCardReturn80Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 会员次卡消费凭证
     */
    public static void getSaleTimeCard58Page(MemberTimeDataBean member,
                                             List<TimeCardBean> cardList,
                                             boolean flag,
                                             boolean mHeight) {
        // Prints a time-card consumption voucher when flag is true and a time-card return voucher
        // otherwise; flag also picks the time label and column heading.
        try {
            // The same flag decides the title here, and later the sign used for the remaining
            // count.
            if (flag) {
                SrPrintUtil.getInstance().printText("        会员次卡消费凭证");
            } else {
                SrPrintUtil.getInstance().printText("        会员次卡退货凭证");
            }
            SrPrintUtil.getInstance().printText("");
            final String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(member.getVipno(), false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(member.getVipname(), false));
            SrPrintUtil.getInstance().printText("联系电话:" + member.getMobile());
            if (flag) {
                SrPrintUtil.getInstance().printText("消费时间:" + timeByFormat);
            } else {
                SrPrintUtil.getInstance().printText("退货时间:" + timeByFormat);
            }
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("--------------------------------");
            if (flag) {
                SrPrintUtil.getInstance().printText("项目名称     本次消费   剩余次数");
            } else {
                SrPrintUtil.getInstance().printText("项目名称     本次退货   剩余次数");
            }

            for (int i = 0; i < cardList.size(); i++) {
                final TimeCardBean mT = cardList.get(i);
                String name = mT.getName();
                // Names over 10 characters are cut to 10.
                if (StringUtils.isNotBlank(name) && name.length() > 10) {
                    name = name.substring(0, 10);
                }
                if (flag) {
                    final String spaceInfo = getSpaceInfo("" + name, 13, mHeight);
                    final String spaceInfo1 = getSpaceInfo("" + mT.getQty(), 8, mHeight);
                    // Consumption: remaining is addnum minus decnum minus qty, so 10, 3 and 2 give
                    // 5.
                    SrPrintUtil.getInstance().printText(i + 1 + "." + name
                            + spaceInfo + spaceInfo1 + (mT.getAddnum() - mT.getDecnum() - mT.getQty()));
                } else {
                    final String spaceInfo = getSpaceInfo("" + name, 13, mHeight);
                    final String spaceInfo1 = getSpaceInfo("" + mT.getQty(), 8, mHeight);
                    // Return: qty is added back instead, so 10, 3 and 2 give 9.
                    SrPrintUtil.getInstance().printText(i + 1 + "." + name
                            + spaceInfo + spaceInfo1 + (mT.getAddnum() - mT.getDecnum() + mT.getQty()));
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getSaleTimeCard58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 会员次卡消费记录80MM
     *
     * @param memberDataBean
     * @param list
     */
    public static void getSaleTimeCard80Page(MemberTimeDataBean memberDataBean, List<TimeCardBean> list, boolean flag, boolean M_H_T) {
        // The consumption or return voucher for 48-column paper; names are cut at 13 characters
        // and padded to 16 bytes, with a 10-byte qty gap.
        try {

            if (flag) {
                SrPrintUtil.getInstance().printText("          会员次卡消费凭证");
            } else {
                SrPrintUtil.getInstance().printText("          会员次卡退货凭证");
            }
            SrPrintUtil.getInstance().printText("");
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:"+ToolsUtils.getMemberShowText(memberDataBean.getVipno(),false));
            SrPrintUtil.getInstance().printText("会员姓名:"+ToolsUtils.getMemberShowText(memberDataBean.getVipname(),false));
            SrPrintUtil.getInstance().printText("联系电话:"+memberDataBean.getMobile());
            if(flag) {
                SrPrintUtil.getInstance().printText("消费时间:" + time);
            }else {
                SrPrintUtil.getInstance().printText("退货时间:" + time);
            }
            SrPrintUtil.getInstance().printText("操作员:"+SpHelpUtils.getUserName());

            SrPrintUtil.getInstance().printText("------------------------------------------------");
            if(flag) {
                SrPrintUtil.getInstance().printText("项目名称        本次消费      剩余次数");
            }else {
                SrPrintUtil.getInstance().printText("项目名称        本次退货      剩余次数");
            }
            for (int i = 0; i < list.size(); i++) {
                TimeCardBean timeCardBean = list.get(i);
                String name = timeCardBean.getName();
                if (StringUtils.isNotBlank(name)) {
                    if (name.length() > 13) {
                        name = name.substring(0, 13);
                    }
                }
                if(flag) {
                    // 8 + 8 and 8 + 2 are the 16- and 10-byte fields; remaining is addnum minus
                    // decnum minus qty.
                    SrPrintUtil.getInstance().printText((i + 1) + "." + name + getSpaceInfo("" + name, 8 + 8, M_H_T) + getSpaceInfo("" + timeCardBean.getQty(), 8 + 2, M_H_T)
                            + (timeCardBean.getAddnum() - timeCardBean.getDecnum() - timeCardBean.getQty()));
                }else {
                    // On return the qty is added back to the remaining count.
                    SrPrintUtil.getInstance().printText((i + 1) + "." + name + getSpaceInfo("" + name, 8 + 8, M_H_T) + getSpaceInfo("" + timeCardBean.getQty(), 8 + 2, M_H_T)
                            + (timeCardBean.getAddnum() - timeCardBean.getDecnum() + timeCardBean.getQty()));
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:" + time);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");

        } catch (Exception e) {
            LogUtils.d("getSaleTimeCard80Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 库存调整58MM
     * @param productResultBeans
     */
    public static void getStockAdjustPrintPage58(List<ProductResultBean> productResultBeans,String createTime,String storename, String billno, boolean M_H_T) {
        // Prints a stock adjustment slip for 32-column paper. The creation time comes from
        // createTime, while the print time is the current time.
        try {
            SrPrintUtil.getInstance().printText("             库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+billno);
            SrPrintUtil.getInstance().printText("单据类型:库存调整");
            SrPrintUtil.getInstance().printText("门店:"+storename);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name",""));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // The caller's createTime is printed as given; the locally taken time is used only for
            // the print time line.
            SrPrintUtil.getInstance().printText("制单时间:"+createTime);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("序号  名称/条码    现库存    调整数量");
            SrPrintUtil.getInstance().printText("");
            if(productResultBeans!=null&&productResultBeans.size()>0) {
                for (int i = 0; i < productResultBeans.size(); i++) {
                    // Each product gives a name line and a line with barcode, current stock and
                    // adjusted quantity.
                    ProductResultBean billDetailBean = productResultBeans.get(i);
                    /*********序号***********/
                    String space9 = getSpaceInfo((i + 1) + ".", 3 + 3, M_H_T);
                    /***********条码和name*************/
                    String space3 = getSpaceInfo("", 3 + 3, M_H_T);
                    String barcode = billDetailBean.getBarcode();
                    // Pads the barcode to 12 bytes; longer codes get no gap.
                    String barcodeSpace = getSpaceInfo(barcode, 12, M_H_T);
                    /***********数量***********/
                    double nullkcqty = billDetailBean.getNullkcqty();
                    // Current stock is padded to 8 bytes: 15.0 is 4 bytes and gets 4 spaces.
                    String kcqtySpace = getSpaceInfo("" + nullkcqty, 4 + 4, M_H_T);
                    double modifyqty = billDetailBean.getModifyqty();
                    SrPrintUtil.getInstance().printText((i + 1) + "." + space9 + billDetailBean.getName() + getColorSize(billDetailBean));
                    // The row starts with the 6-space indent from padding an empty string.
                    SrPrintUtil.getInstance().printText(space3 + barcode + barcodeSpace + nullkcqty + kcqtySpace + modifyqty);

                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+time);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name",""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockAdjustPrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 库存调整80MM
     */
    public static void getStockAdjustPrintPage80(List<ProductResultBean> productResultBeans, String createtiem,String storname,String billno,boolean M_H_T) {
        // The stock adjustment slip for 48-column paper; serial and indent fields are 9 bytes and
        // the barcode field 15.
        try {
            SrPrintUtil.getInstance().printText("                     库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+billno);
            SrPrintUtil.getInstance().printText("单据类型:库存调整");
            SrPrintUtil.getInstance().printText("门店:"+storname);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name",""));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("制单时间:"+createtiem);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("序号   名称/条码        现库存     调整数量");
            SrPrintUtil.getInstance().printText("");
            if(productResultBeans!=null&&productResultBeans.size()>0) {
                for (int i = 0; i < productResultBeans.size(); i++) {
                    ProductResultBean billDetailBean = productResultBeans.get(i);
                    /***********序号***********/
                    String space9 = getSpaceInfo((i + 1) + ".", 5 + 4, M_H_T);
                    /***********条码和name*************/
                    String space3 = getSpaceInfo("" , 5 + 4, M_H_T);
                    String barcode = billDetailBean.getBarcode();
                    // 7 + 8 is a 15-byte field; a 13-digit barcode gets 2 spaces.
                    String barcodeSpace = getSpaceInfo(barcode , 7 + 8, M_H_T);
                    /***********数量***********/
                    double nullkcqty = billDetailBean.getNullkcqty();
                    double modifyqty = billDetailBean.getModifyqty();

                    // The gap before the adjusted quantity is measured on the barcode against 14
                    // bytes, not on the stock value printed before it.
                    String space4 = getSpaceInfo("" + barcode, 6 + 8, M_H_T);
                    SrPrintUtil.getInstance().printText((i + 1) + "."+space9+billDetailBean.getName()+getColorSize(billDetailBean));
                    // Stock and adjusted quantity print as raw doubles.
                    SrPrintUtil.getInstance().printText(space3 +barcode+barcodeSpace+nullkcqty+space4+modifyqty);
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+time);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name",""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockAdjustPrintPage80打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 报损
     * @param productResultBeans
     * @param storname
     * @param billno
     */
    public static void getStockBreakPrintPage58(List<ProductResultBean> productResultBeans,String storname,String billno,boolean M_H_T) {
        // Prints a breakage slip under the stock adjustment title for 32-column paper; the type
        // line marks it as breakage.
        try {
            SrPrintUtil.getInstance().printText("             库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+billno);
            // The document type line is what distinguishes this slip from the other stock
            // adjustment slips sharing the title.
            SrPrintUtil.getInstance().printText("单据类型:报损单");
            SrPrintUtil.getInstance().printText("门店:"+storname);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name",""));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("制单时间:"+time);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("序号  名称/条码    现库存    报损数量");
            SrPrintUtil.getInstance().printText("");
            if(productResultBeans!=null&&productResultBeans.size()>0) {

                for (int i = 0; i < productResultBeans.size(); i++) {
                    ProductResultBean billDetailBean = productResultBeans.get(i);
                    /***********条码和name*************/
                    String barcode = billDetailBean.getBarcode();
                    // Padding goes before the barcode, right-aligning it in 12 bytes: an
                    // 8-character code gets 4 spaces.
                    String space4 = getSpaceInfo(barcode, 6 + 6, M_H_T);
                    /***********数量***********/
                    double nullkcqty = billDetailBean.getNullkcqty();
                    // The gap before current stock is 15 bytes minus the barcode width: 7 spaces
                    // for an 8-character code.
                    String nullkcqtyspace = getSpaceInfo("" + barcode, 11 +4, M_H_T);
                    double qty = billDetailBean.getQty();
                    // The breakage quantity is right-aligned in 15 bytes: 2.0 gets 12 spaces in
                    // front.
                    String qtyspace = getSpaceInfo("" + qty, 11 +4, M_H_T);
                    SrPrintUtil.getInstance().printText((i+1) + "."+billDetailBean.getName()+getColorSize(billDetailBean));
                    // Breakage quantity is getQty, not the modify quantity used by the adjustment
                    // slip.
                    SrPrintUtil.getInstance().printText(space4 +barcode+nullkcqtyspace+nullkcqty+qtyspace+qty);
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+time);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name",""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockBreakPrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 报损
     * @param productResultBeans
     * @param storname
     * @param billno
     */
    public static void getStockBreakPrintPage80(List<ProductResultBean> productResultBeans,String storname,String billno,boolean M_H_T) {
        // The breakage slip for 48-column paper uses fixed gaps instead of byte padding, so long
        // barcodes push the figures right.
        try {
            SrPrintUtil.getInstance().printText("                     库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+billno);
            SrPrintUtil.getInstance().printText("单据类型:报损单");
            SrPrintUtil.getInstance().printText("门店:"+storname);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name",""));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("制单时间:"+time);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("序号   名称/条码        现库存     报损数量");
            SrPrintUtil.getInstance().printText("");
            if(productResultBeans!=null&&productResultBeans.size()>0) {
                for (int i = 0; i < productResultBeans.size(); i++) {
                    ProductResultBean billDetailBean = productResultBeans.get(i);
                    SrPrintUtil.getInstance().printText((i+1)+"."+billDetailBean.getName()+getColorSize(billDetailBean));
                    /***********数量***********/
                    double nullkcqty = billDetailBean.getNullkcqty();
                    double qty = billDetailBean.getQty();
                    // Three spaces, barcode, seven spaces, stock, six spaces, quantity.
                    SrPrintUtil.getInstance().printText("   " +billDetailBean.getBarcode()+"       "+nullkcqty+"      "+qty);
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+time);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name",""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockBreakPrintPage80打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 出入库
     * @param productResultBeans
     * @param storname
     * @param billno
     */
    public static void getStockOutPrintPage58(List<ProductResultBean> productResultBeans,String storname,String billno,boolean M_H_T,String outOrIn) {
        // Prints an other in/out slip for 32-column paper; outOrIn is printed on its own line and
        // also becomes the prefix of the quantity heading.
        try {
            SrPrintUtil.getInstance().printText("             库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+billno);
            SrPrintUtil.getInstance().printText("单据类型:其他出入库");
            // outOrIn is inserted as text both here and in the heading below.
            SrPrintUtil.getInstance().printText("出入库:"+outOrIn);
            SrPrintUtil.getInstance().printText("门店:"+storname);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name",""));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("制单时间:"+time);
            SrPrintUtil.getInstance().printText("--------------------------------");
            //出入库
            SrPrintUtil.getInstance().printText("序号  名称/条码    现库存    "+outOrIn+"数量");
            SrPrintUtil.getInstance().printText("");
            if(productResultBeans!=null&&productResultBeans.size()>0) {
                for (int i = 0; i < productResultBeans.size(); i++) {
                    ProductResultBean billDetailBean = productResultBeans.get(i);
                    /***********条码和name*************/
                    String barcode = billDetailBean.getBarcode();
                    String space4 = getSpaceInfo(barcode, 6 + 6, M_H_T);
                    /***********数量***********/
                    double nullkcqty = billDetailBean.getNullkcqty();
                    // Same right-alignment scheme as the breakage slip: the gap is 15 bytes minus
                    // the barcode width.
                    String nullkcqtyspace = getSpaceInfo("" + barcode, 11 +4, M_H_T);
                    double qty = billDetailBean.getQty();
                    String qtyspace = getSpaceInfo("" + qty, 11 +4, M_H_T);
                    SrPrintUtil.getInstance().printText((i + 1)+ "."+billDetailBean.getName()+getColorSize(billDetailBean));
                    SrPrintUtil.getInstance().printText(space4 + barcode +nullkcqtyspace+nullkcqty+qtyspace+qty);
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+time);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name",""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockOutPrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 出入库
     * @param productResultBeans
     * @param storname
     * @param billno
     */
    public static void getStockOutPrintPage80(List<ProductResultBean> productResultBeans,String storname,String billno,boolean M_H_T,String outOrIn) {
        // The in/out slip for 48-column paper, with fixed spacing in the rows.
        try {
            SrPrintUtil.getInstance().printText("                     库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+billno);
            SrPrintUtil.getInstance().printText("单据类型:其他出入库");
            SrPrintUtil.getInstance().printText("出入库:"+outOrIn);
            SrPrintUtil.getInstance().printText("门店:"+storname);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name",""));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("制单时间:"+time);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            // The heading inserts outOrIn before the quantity label.
            SrPrintUtil.getInstance().printText("序号   名称/条码        现库存     "+outOrIn+"数量");
            SrPrintUtil.getInstance().printText("");
            if(productResultBeans!=null&&productResultBeans.size()>0) {
                for (int i = 0; i < productResultBeans.size(); i++) {
                    ProductResultBean billDetailBean = productResultBeans.get(i);
                    SrPrintUtil.getInstance().printText((i+1)+"."+billDetailBean.getName()+getColorSize(billDetailBean));
                    /***********数量***********/
                    double nullkcqty = billDetailBean.getNullkcqty();
                    double qty = billDetailBean.getQty();
                    SrPrintUtil.getInstance().printText("   " +billDetailBean.getBarcode()+"       "+nullkcqty+"      "+qty);
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+time);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name",""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockOutPrintPage80打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 领用58MM
     * @param productResultBeans
     */
    public static void getStockReceivePrintPage58(List<ProductResultBean> productResultBeans,String storname,String billno,boolean M_H_T,String receiveName) {
        // Prints a requisition slip for 32-column paper; receiveName is printed as the receiving
        // person.
        try {
            SrPrintUtil.getInstance().printText("             库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+billno);
            SrPrintUtil.getInstance().printText("单据类型:领用单");
            // The receiving person follows the type line, before the store.
            SrPrintUtil.getInstance().printText("领用人:"+receiveName);
            SrPrintUtil.getInstance().printText("门店:"+storname);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name",""));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("制单时间:"+time);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("序号  名称/条码    现库存    领用数量");
            SrPrintUtil.getInstance().printText("");
            if(productResultBeans!=null&&productResultBeans.size()>0) {
                for (int i = 0; i < productResultBeans.size(); i++) {
                    ProductResultBean billDetailBean = productResultBeans.get(i);
                    /***********条码和name*************/
                    String barcode = billDetailBean.getBarcode();
                    String space4 = getSpaceInfo(barcode, 6 + 6, M_H_T);
                    /***********数量***********/
                    double nullkcqty = billDetailBean.getNullkcqty();
                    String nullkcqtyspace = getSpaceInfo("" + barcode, 11 +4, M_H_T);
                    double qty = billDetailBean.getQty();
                    String qtyspace = getSpaceInfo("" + qty, 11 +4, M_H_T);
                    SrPrintUtil.getInstance().printText((i + 1)+ "."+billDetailBean.getName()+getColorSize(billDetailBean));
                    SrPrintUtil.getInstance().printText(space4 + barcode +nullkcqtyspace+nullkcqty+qtyspace+qty);

                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+time);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name",""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockReceivePrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 打印 库存领用单 80
     */
    public static void getStockReceivePrintPage80(List<ProductResultBean> productList,String lendDetailName,String requestNo,boolean isAllPrinting,String FLAGNAME){
        // The requisition slip for 48-column paper. lendDetailName is printed as the store,
        // FLAGNAME as the receiving person and requestNo as the bill number.
        try {
            SrPrintUtil.getInstance().printText("                     库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+requestNo);
            SrPrintUtil.getInstance().printText("单据类型:领用单");
            // FLAGNAME fills the receiving-person line.
            SrPrintUtil.getInstance().printText("领用人:"+FLAGNAME);
            SrPrintUtil.getInstance().printText("门店:"+lendDetailName);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name", ""));
            String creatTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("制单时间:"+creatTime);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("序号   名称/条码        现库存     领用数量");
            SrPrintUtil.getInstance().printText("");
            if (productList != null && productList.size() > 0){
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean productBean = productList.get(i);
                    SrPrintUtil.getInstance().printText((i + 1) + "." + productBean.getName() + getColorSize(productBean));
                    // Barcode, stock and quantity use fixed gaps as in the other 80mm stock slips.
                    SrPrintUtil.getInstance().printText("   " + productBean.getBarcode()+"       "+productBean.getNullkcqty()+"      "+productBean.getQty());
                }

            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+creatTime);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockReceivePrintPage80打印失败---->>>"+e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 打印 收银对账单 58
     */
    public static void getCashierPrintPage58(CashProductListBean jybillList , String machno, String storename , boolean isAllPrinting){
        // Prints a cashier reconciliation for 32-column paper: summary counts and amounts from
        // sumdata, then one section per payment group with its detail rows, then the collected and
        // payable totals. The summary strings are parsed with Double.parseDouble, so a count of 5
        // prints as 5.0, and a non-numeric or null value aborts the slip.
        try {
            String creatTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // jybillList and its data must be non-null; a null throws before anything is printed.
            CashProductListBean.DataBeanX.SumdataBean sumdata = jybillList.getData().getSumdata();
            // The group list is copied into a new ArrayList before iterating; addAll throws on a
            // null group list.
            List<CashProductListBean.DataBeanX.DataBean> data2 = new ArrayList<>();
            data2.addAll(jybillList.getData().getData());
            SrPrintUtil.getInstance().printText("             " + storename);
            SrPrintUtil.getInstance().printText("                 收银对账单");
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText( "收银员:"+ SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText( "收银机号:"+ machno);
            SrPrintUtil.getInstance().printText( "对账时间:"+ creatTime);
            SrPrintUtil.getInstance().printText("首笔账单:"+sumdata.getFirstSaleTime());
            SrPrintUtil.getInstance().printText("末笔账单:"+sumdata.getEndSaleinfoTime());
            // Each summary figure is parsed from a String and printed as a double.
            SrPrintUtil.getInstance().printText("交易笔数:"+ Double.parseDouble(sumdata.getCashSuminfo().getSum_billnum()));
            SrPrintUtil.getInstance().printText("退货笔数:"+ Double.parseDouble(sumdata.getCashSuminfo().getSum_billnumrtn()));
            SrPrintUtil.getInstance().printText("退货金额:"+ Double.parseDouble(sumdata.getCashSuminfo().getSum_returnamt()));
            SrPrintUtil.getInstance().printText("优惠金额:"+ Double.parseDouble(sumdata.getCashSuminfo().getSum_yhamt()));
            SrPrintUtil.getInstance().printText("赠送笔数:"+ Double.parseDouble(sumdata.getCashSuminfo().getSum_presentqty()));
            SrPrintUtil.getInstance().printText("赠送金额:"+ Double.parseDouble(sumdata.getCashSuminfo().getSum_presentamt()));
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("款项    交易笔数    收款金额");
            SrPrintUtil.getInstance().printText("");
            if(data2.size()>0){
                for (int i = 0; i < data2.size(); i++) {
                    // Groups with no details, or whose first detail's pay name is the totals
                    // label, are skipped; getPayname() must be non-null for the equals call.
                    if(data2.get(i).getDetails().size()>0&&!data2.get(i).getDetails().get(0).getPayname().equals("合计")){
                        // Types 0 to 6 print a section heading; any other type prints no heading
                        // but its details still follow.
                        switch (data2.get(i).getType()){
                            case "0":
                                SrPrintUtil.getInstance().printText("收银情况明细:");
                                break;
                            case "1":
                                SrPrintUtil.getInstance().printText("退款情况明细:");
                                break;
                            case "2":
                                SrPrintUtil.getInstance().printText("开卡明细:");
                                break;
                            case "3":
                                SrPrintUtil.getInstance().printText("退卡明细:");
                                break;
                            case "4":
                                SrPrintUtil.getInstance().printText("购买次卡明细:");
                                break;
                            case "5":

                                SrPrintUtil.getInstance().printText("充值明细:");
                                break;
                            case "6":
                                SrPrintUtil.getInstance().printText("充值退款明细:");
                                break;
                        }
                        for (int i1 = 0; i1 < data2.get(i).getDetails().size(); i1++) {
                            CashProductListBean.DataBeanX.DataBean.DetailsBean detailsBean = data2.get(i).getDetails().get(i1);
                            // Pay name, count and amount are separated by fixed gaps, not padding.
                            SrPrintUtil.getInstance().printText(detailsBean.getPayname()+"       "+detailsBean.getSum_qty()+"       "+detailsBean.getSum_amt());
                        }
                        SrPrintUtil.getInstance().printText("");
                    }

                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            // Total and payable amounts are parsed and printed as doubles.
            SrPrintUtil.getInstance().printText("收款合计:"+ Double.parseDouble(sumdata.getTotal_amt()));
            SrPrintUtil.getInstance().printText("应缴合计:"+ Double.parseDouble(sumdata.getPayable_amt()));
            SrPrintUtil.getInstance().printText("打印时间:"+creatTime);
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockReceivePrintPage58打印失败---->>>"+e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 打印 收银对账单 80
     */
    public static void getCashierPrintPage80(CashProductListBean jybillList , String machno, String storename , boolean isAllPrinting){
        // The 48-column reconciliation. Unlike the 58mm version, the summary counts and amounts
        // print as the raw strings, with no parsing; only the two totals at the end are parsed.
        try {
            String creatTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            CashProductListBean.DataBeanX.SumdataBean sumdata = jybillList.getData().getSumdata();
            List<CashProductListBean.DataBeanX.DataBean> data2 = new ArrayList<>();
            data2.addAll(jybillList.getData().getData());
            SrPrintUtil.getInstance().printText("                    " + storename);
            SrPrintUtil.getInstance().printText("                         收银对账单");
            SrPrintUtil.getInstance().printText("----------------------------------------------");
            SrPrintUtil.getInstance().printText( "收银员:"+ SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText( "收银机号:"+ machno);
            SrPrintUtil.getInstance().printText( "对账时间:"+ creatTime);
            SrPrintUtil.getInstance().printText("首笔账单:"+sumdata.getFirstSaleTime());
            SrPrintUtil.getInstance().printText("末笔账单:"+sumdata.getEndSaleinfoTime());
            // Printed as received, so "5" stays "5" here while the 58mm slip shows 5.0.
            SrPrintUtil.getInstance().printText("交易笔数:"+ sumdata.getCashSuminfo().getSum_billnum());
            SrPrintUtil.getInstance().printText("退货笔数:"+ sumdata.getCashSuminfo().getSum_billnumrtn());
            SrPrintUtil.getInstance().printText("退货金额:"+ sumdata.getCashSuminfo().getSum_returnamt());
            SrPrintUtil.getInstance().printText("优惠金额:"+ sumdata.getCashSuminfo().getSum_yhamt());
            SrPrintUtil.getInstance().printText("赠送笔数:"+ sumdata.getCashSuminfo().getSum_presentqty());
            SrPrintUtil.getInstance().printText("赠送金额:"+ sumdata.getCashSuminfo().getSum_presentamt());
            SrPrintUtil.getInstance().printText("----------------------------------------------");
            SrPrintUtil.getInstance().printText("款项   交易笔数   收款金额");
            SrPrintUtil.getInstance().printText("");
            if(data2.size()>0){
                for (int i = 0; i < data2.size(); i++) {
                    if(data2.get(i).getDetails().size()>0&&!data2.get(i).getDetails().get(0).getPayname().equals("合计")){
                        switch (data2.get(i).getType()){
                            case "0":
                                SrPrintUtil.getInstance().printText("收银情况明细:");
                                break;
                            case "1":
                                SrPrintUtil.getInstance().printText("退款情况明细:");
                                break;
                            case "2":
                                SrPrintUtil.getInstance().printText("开卡明细:");
                                break;
                            case "3":
                                SrPrintUtil.getInstance().printText("退卡明细:");
                                break;
                            case "4":
                                SrPrintUtil.getInstance().printText("购买次卡明细:");
                                break;
                            case "5":

                                SrPrintUtil.getInstance().printText("充值明细:");
                                break;
                            case "6":
                                SrPrintUtil.getInstance().printText("充值退款明细:");
                                break;
                        }
                        for (int i1 = 0; i1 < data2.get(i).getDetails().size(); i1++) {
                            CashProductListBean.DataBeanX.DataBean.DetailsBean detailsBean = data2.get(i).getDetails().get(i1);
                            // Narrower fixed gaps than on the 58mm slip.
                            SrPrintUtil.getInstance().printText(detailsBean.getPayname()+"     "+detailsBean.getSum_qty()+"    "+detailsBean.getSum_amt());
                        }
                        SrPrintUtil.getInstance().printText("");
                    }

                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("收款合计:"+ Double.parseDouble(sumdata.getTotal_amt()));
            SrPrintUtil.getInstance().printText("应缴合计:"+ Double.parseDouble(sumdata.getPayable_amt()));
            SrPrintUtil.getInstance().printText("打印时间:"+creatTime);
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockReceivePrintPage80打印失败---->>>"+e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 打印抬头
     */
    private static void printRise(boolean isAllPrinting) throws UnsupportedEncodingException {
        // Prints the configured ticket head and then the ticket store name, each preceded by
        // getString padding. When no ticket store name is set, it falls back to STORENAME from
        // SharedPreferencesUtil, which is printed even when empty.
        String rise = SpHelpUtils.getTicketPrintHead();
        String name = SpHelpUtils.getTicketPrintStoreName();
        // A blank head adds no line.
        if (StringUtils.isNotBlank(rise)){
            SrPrintUtil.getInstance().printText(getString(rise,isAllPrinting) + rise);
        }
        if (StringUtils.isNotBlank(name)){
            SrPrintUtil.getInstance().printText(getString(name,isAllPrinting) + name);
        } else {
            // The fallback name is padded the same way; an empty STORENAME prints 16 spaces.
            String storeName = SharedPreferencesUtil.getString("STORENAME", "");
            SrPrintUtil.getInstance().printText(getString(storeName,isAllPrinting) + storeName);
        }
    }

    /**
     * 打印头部
     */
    private static void printHeader(boolean isAllPrinting) throws UnsupportedEncodingException {
        // Prints up to three configured header lines in order, skipping each one that is blank.
        String header = SpHelpUtils.getTicketPrintStart1();
        String header2 = SpHelpUtils.getTicketPrintStart2();
        String header3 = SpHelpUtils.getTicketPrintStart3();
        if (StringUtils.isNotBlank(header)){
            SrPrintUtil.getInstance().printText(header+"");
        }
        if (StringUtils.isNotBlank(header2)){
            SrPrintUtil.getInstance().printText(header2+"");
        }
        if (StringUtils.isNotBlank(header3)){
            SrPrintUtil.getInstance().printText(header3+"");
        }
    }

    /**
     * 打印尾部
     */
    private static void printTail(String title,boolean isAllPrinting) throws UnsupportedEncodingException {
        // Prints up to three configured footer lines in order, skipping blank ones, then the
        // separator passed as title.
        String tail = SpHelpUtils.getTicketPrintEnd1();
        String tail2 = SpHelpUtils.getTicketPrintEnd2();
        String billInfo = SpHelpUtils.getTicketPrintEnd3();
        boolean hasTail = false;
        // hasTail records whether anything was printed, which decides the separator at the end.
        if (StringUtils.isNotBlank(tail)){
            SrPrintUtil.getInstance().printText(tail+"");
            hasTail = true;
        }
        if (StringUtils.isNotBlank(tail2)){
            SrPrintUtil.getInstance().printText(tail2+"");
            hasTail = true;
        }
        if (StringUtils.isNotBlank(billInfo)){
            SrPrintUtil.getInstance().printText( billInfo+"");
            hasTail = true;
        }
        if (hasTail) {
            // the separator line is printed only after at least one footer line
            SrPrintUtil.getInstance().printText(title+"");
        }
    }

    private static String getString(String name,boolean isAllPrinting) {
        // Takes half the name length, rounded up with Math.ceil after CalcUtils.divideV2, as the
        // number of leading characters to measure.
        int length = Double.valueOf(Math.ceil(CalcUtils.divideV2(Double.valueOf(name.length()),Double.valueOf(2.0)).doubleValue())).intValue();
        // Only that first half is measured, so the text's midpoint lands near byte 16.
        String info = name.substring(0, length);
        // For 结算单, ceil(3/2) is 2; the first two characters are 4 bytes, so 12 spaces precede the
        // title. An empty name gives 16 spaces.
        return getSpaceInfo(info, 16, isAllPrinting);
    }

    /**
     * Prints a return receipt from the JSON stored in payFlowBean: Gson parses it into a
     * SaleLocalBean, and the first master record supplies the date, bill number, member and
     * totals. Parsing and the master lookup run before the try block, so bad JSON or an empty
     * master list throws to the caller, while failures during printing only print a stack trace.
     */
    public static void getReturnPrintPage58(int type, PayFlowBean payFlowBean, boolean M_H_T) {
        boolean isColorSize = ToolsUtils.isColorSizeVersion();
        Gson gson = new Gson();
        // payFlowBean.getData() must be JSON that maps to SaleLocalBean.
        SaleLocalBean saleLocalBean = gson.fromJson(payFlowBean.getData(), SaleLocalBean.class);
        List<SaleMasterBean> master = saleLocalBean.getMasterList();
        // Only the first master record is used; an empty list throws IndexOutOfBoundsException.
        SaleMasterBean saleMasterBean = master.get(0);
        String Billdate = saleMasterBean.getBilldate();
        String billno = saleMasterBean.getBillno();
        MemberDataBean vipBean = saleMasterBean.getMemberBean();
        double retailamt = saleMasterBean.getRetailamt();//原价金额
        double amt = saleMasterBean.getAmt();//总金额
        double paymoney = saleMasterBean.getPayment();
        double change = saleMasterBean.getChange();
        List<SalePayWayBean> payWayBean = saleLocalBean.getPayWayList();
        List<SaleDetailBean> payDetailBean = saleLocalBean.getDetailList();
        double amt1 = Math.abs(payFlowBean.getAmt());
        try {
            printRise(M_H_T);
            // type 1 prints the normal title; any other value prints the reprint title.
            if (type == 1)
                SrPrintUtil.getInstance().printText("              退货单");
            else
                SrPrintUtil.getInstance().printText("           退货单(重打)");
            printHeader(M_H_T);
            //商品明细分割线
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("收银时间:" + Billdate);
            SrPrintUtil.getInstance().printText("单号:" + billno);
            // An empty clerk name prints as the "none" text.
            SrPrintUtil.getInstance().printText("收银员:" + BYCMAppliction.getInstance().getCashier() + "          营业员:" + (TextUtils.isEmpty(payFlowBean.getClerkName()) ? "无" : payFlowBean.getClerkName()));
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("名称          数量   价格   小计");
            // SrPrintUtil.nextLine(1) adds line feeding before the item rows.
            SrPrintUtil.getInstance().nextLine(1);
            double integral = 0;
            if (payDetailBean != null) {
                for (int i = 0; i < payDetailBean.size(); i++) {
                    SaleDetailBean saleDetailBean = payDetailBean.get(i);

                    String flagStr = "";
                    // statusFlag 1 marks promotion, 2 a gift and 0 a discount; any other value
                    // leaves no marker. A null flag skips all three checks.
                    if (saleDetailBean.getStatusFlag() != null) {
                        flagStr = "";
                        if (saleDetailBean.getStatusFlag().equals("1")) {
                            flagStr = ("(促)");
                        }
                        if (saleDetailBean.getStatusFlag().equals("2")) {
                            flagStr = ("(赠)");
                        }
                        if (saleDetailBean.getStatusFlag().equals("0")) {
                            flagStr = ("(折)");
                        }
                    }
                    SrPrintUtil.getInstance().printText((i + 1) + "." + saleDetailBean.getProductname() + flagStr);   //商品名称

                    //空位+条码
                    String bar = saleDetailBean.getProductcode();
                    // The product code is cut to 13 characters; getProductcode() must be non-null.
                    bar = bar.length() > 13 ? bar.substring(0, 13) : bar;
                    // Padding goes before the code, right-aligning it in 13 bytes: a 6-character
                    // code gets 7 spaces.
                    String space1 = getSpaceInfo(bar, 13, M_H_T);

                    //空位+数量
                    double qty = saleDetailBean.getQty();
                    // Returned quantities are forced negative: 2 becomes -2, and -2 stays -2.
                    qty = qty > 0 ? -qty : qty;
                    String qty00 = UIUtils.getEndPrice2(qty);
                    // The quantity is right-aligned in a 5-byte field; a 5-byte formatted value
                    // gets no gap.
                    String space2 = getSpaceInfo(qty00, 5, M_H_T);

                    //空位+价格
                    String price = UIUtils.getEndPrice2(saleDetailBean.getRrprice());
                    // Price and amount are each right-aligned in 7-byte fields.
                    String space3 = getSpaceInfo(price, 7, M_H_T);

                    //空位+小计
                    double rramt = saleDetailBean.getRramt();
                    rramt = rramt > 0 ? -rramt : rramt;
                    String price2 = UIUtils.getEndPrice2(rramt);
                    String space4 = getSpaceInfo(price2, 7, M_H_T);

                    // In a color/size build, an item flagged for color/size prints its code alone,
                    // then a figures line that starts with the color/size text; the quantity field
                    // widens to 8 bytes.
                    if (isColorSize && saleDetailBean.getColorSizeFlag() > 0) {
                        SrPrintUtil.getInstance().printText(space1 + bar);
                        String space5 = getSpaceInfo(qty00, 8, M_H_T);
                        // With both color and size, "color/size" is right-aligned in 10 bytes;
                        // with only one, the text comes first and the padding after it.
                        if (saleDetailBean.getSizename() != null && saleDetailBean.getColorname() != null) {
                            String CorS = saleDetailBean.getColorname() + "/" + saleDetailBean.getSizename();
                            String space6 = getSpaceInfo(CorS, 10, M_H_T);
                            SrPrintUtil.getInstance().printText(space6 + CorS + space5 + qty00 + space3 + price + space4 + price2);
                        }
                        // When both color and size are null, none of the three branches match and
                        // no figures line is printed for the item.
                        if (saleDetailBean.getSizename() == null && saleDetailBean.getColorname() != null) {
                            String CorS = saleDetailBean.getColorname();
                            String space6 = getSpaceInfo(CorS, 10, M_H_T);
                            SrPrintUtil.getInstance().printText(CorS + space6 + space5 + qty00 + space3 + price + space4 + price2);
                        }
                        if (saleDetailBean.getColorname() == null && saleDetailBean.getSizename() != null) {
                            String CorS = saleDetailBean.getSizename();
                            String space6 = getSpaceInfo(CorS, 10, M_H_T);
                            SrPrintUtil.getInstance().printText(CorS + space6 + space5 + qty00 + space3 + price + space4 + price2);
                        }
                    } else {
                        // Without color/size: code, quantity, price and amount on one line.
                        SrPrintUtil.getInstance().printText(space1 + bar + space2 + qty00 + space3 + price + space4 + price2);
                    }
                    // Points are summed only when the sale has a member.
                    if (vipBean != null) {//打印会员积分
                        integral += saleDetailBean.getAddpoint();
                    }
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("总金额:" + amt);
            SrPrintUtil.getInstance().printText("原 价:" + retailamt);
            // is58 true gives the 2-space gap before a points deduction in the payment lines.
            SrPrintUtil.getInstance().printText("退款方式:" + getPayDetail(payWayBean, true, M_H_T));
            SrPrintUtil.getInstance().printText("--------------------------------");

            if (vipBean != null) {
                SrPrintUtil.getInstance().printText("会员卡号:" + vipBean.getVipno());
                SrPrintUtil.getInstance().printText("会员姓名:" + vipBean.getVipname());
                SrPrintUtil.getInstance().printText("会员类别:" + vipBean.getTypename());
                // The balance line is printed only when the master's payment is nonzero.
                if (paymoney != 0) {
                    SrPrintUtil.getInstance().printText("会员余额:" + vipBean.getNowmoney());
                }
                // Points are shown as negative whatever their sign: 15 prints as -15.0.
                double deductedIntegral = -Math.abs(integral);
                SrPrintUtil.getInstance().printText("本次积分:" + deductedIntegral);
                SrPrintUtil.getInstance().printText("累计积分:" + vipBean.getNowpoint());
                SrPrintUtil.getInstance().printText("--------------------------------");
            }

            //打印尾部信息
            printTail("--------------------------------", M_H_T);

            //打印时间
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("打印时间:" + time);
            SrPrintUtil.getInstance().printText("打印员:" + BYCMAppliction.getInstance().getCashier());
            SrPrintUtil.getInstance().printText("             谢谢惠顾");
            // Blank lines after the thank-you text feed the paper past the last printed line.
            SrPrintUtil.getInstance().printText("\n\n\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints a sale receipt from the JSON in payFlowBean. Before printing it scans the pay ways
     * for the member-card amount, the points spent under payid 12 and the sum of rramt, then
     * derives the discount. type 1 prints the normal title, any other value the reprint title.
     */
    public static void getPrintPage58(int type, PayFlowBean payFlowBean, boolean M_H_T) {

        boolean isColorSize = ToolsUtils.isColorSizeVersion();

        Gson gson = new Gson();
        // Parsing and the pay-way scan run outside the try block, so malformed data throws to the
        // caller.
        SaleLocalBean saleLocalBean = gson.fromJson(payFlowBean.getData(), SaleLocalBean.class);
        List<SaleMasterBean> master = saleLocalBean.getMasterList();
        SaleMasterBean saleMasterBean = master.get(0);
        String Billdate = saleMasterBean.getBilldate();
        String billno = saleMasterBean.getBillno();
        String remark = saleMasterBean.getMemo();
        MemberDataBean vipBean = saleMasterBean.getMemberBean();
        double retailamt = saleMasterBean.getRetailamt();//原价金额
        double amt = saleMasterBean.getAmt();//总金额
        // Despite the name, paymoney holds the formatted retail amount; it is printed on the
        // original-price line.
        String paymoney = UIUtils.getEndPrice2(saleMasterBean.getRetailamt());//原价金额

        // The formatted payment serves as the pay-way fallback text and in the 0.00 check for the
        // balance line.
        String payment = UIUtils.getEndPrice2(saleMasterBean.getPayment());
        double ling = saleMasterBean.getRoundamt();
        double change = saleMasterBean.getChange();
        List<SalePayWayBean> payWayBean = saleLocalBean.getPayWayList();
        List<SaleDetailBean> payDetailBean = saleLocalBean.getDetailList();
        double integral = 0;
        double usePointAmt = 0;
        double rramtTotal = 0;
        double useMemberBalance = 0;//使用会员余额支付的金额
        // payWayBean must be non-null here; a null list throws before printing starts.
        for (SalePayWayBean salePayWayBean : payWayBean) {
            // getPayname() must be non-null. If several pay ways carry the member-card name, the
            // last one's amount is kept.
            if (salePayWayBean.getPayname().equals("会员卡")) {
                useMemberBalance = salePayWayBean.getPayamt();
            } else if (salePayWayBean.getPayid().equals("12")) {
                usePointAmt = -Double.parseDouble(salePayWayBean.getPoint());
            }
            // rramt is summed over every pay way, including the member card and points.
            rramtTotal += salePayWayBean.getRramt();
        }
        // The discount is the retail amount minus all rramt: retail 120 with 100 paid gives 20.
        double discuountamt = retailamt - rramtTotal;//优惠金额
        // GetNorNum.getNormalAmount with 2 is applied before printing.
        discuountamt = GetNorNum.getNormalAmount(discuountamt, 2);
        try {
            printRise(M_H_T);
            String title;
            if (type == 1)
                title = "结算单";
            else
                title = "结算单（重打）";

            // getString centers the title. For the reprint title, ceil(7/2) gives 4 characters,
            // all double-byte, which is 8 bytes, so 8 spaces precede it.
            String space = getString(title, M_H_T);

            SrPrintUtil.getInstance().printText(space + title);

            printHeader(M_H_T);

            //商品明细分割线
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("收银时间:" + Billdate);
            SrPrintUtil.getInstance().printText("单号:" + billno);
            SrPrintUtil.getInstance().printText("收银员:" + BYCMAppliction.getInstance().getCashier() + "          营业员:" + (TextUtils.isEmpty(payFlowBean.getClerkName()) ? "无" : payFlowBean.getClerkName()));
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("名称          数量   价格   小计");

            if (payDetailBean != null) {
                for (int i = 0; i < payDetailBean.size(); i++) {
                    SaleDetailBean saleDetailBean = payDetailBean.get(i);

                    String flagStr = "";
                    if (saleDetailBean.getStatusFlag() != null) {
                        flagStr = "";
                        if (saleDetailBean.getStatusFlag().equals("1")) {
                            flagStr = ("(促)");
                        }
                        if (saleDetailBean.getStatusFlag().equals("2")) {
                            flagStr = ("(赠)");
                        }
                        if (saleDetailBean.getStatusFlag().equals("0")) {
                            // The discount marker casts the discount to int, so 8.5 prints as 8.
                            flagStr = ("(" + (int) saleDetailBean.getDiscount() + "折)");
                        }

                    }
                    SrPrintUtil.getInstance().printText((i + 1) + "." + saleDetailBean.getProductname() + flagStr);   //商品名称

                    //空位+条码
                    String bar = saleDetailBean.getProductcode();
                    bar = bar.length() > 13 ? bar.substring(0, 13) : bar;
                    String space1 = getSpaceInfo(bar, 13, M_H_T);

                    //空位+数量
                    String qty00 = UIUtils.getEndPrice2(saleDetailBean.getQty());
                    String space2 = getSpaceInfo(qty00, 5, M_H_T);

                    //空位+价格
                    String price = UIUtils.getEndPrice2(saleDetailBean.getRrprice());
                    String space3 = getSpaceInfo(price, 7, M_H_T);

                    //空位+小计
                    String price2 = UIUtils.getEndPrice2(saleDetailBean.getRramt());
                    String space4 = getSpaceInfo(price2, 7, M_H_T);

                    if (isColorSize && saleDetailBean.getColorSizeFlag() > 0) {
                        SrPrintUtil.getInstance().printText(space1 + bar);
                        // In the color/size layout the quantity field widens to 8 bytes.
                        String space5 = getSpaceInfo(qty00, 8, M_H_T);
                        if (saleDetailBean.getSizename() != null && saleDetailBean.getColorname() != null) {
                            String CorS = saleDetailBean.getColorname() + "/" + saleDetailBean.getSizename();
                            String space6 = getSpaceInfo(CorS, 10, M_H_T);
                            SrPrintUtil.getInstance().printText(space6 + CorS + space5 + qty00 + space3 + price + space4 + price2);
                        }
                        if (saleDetailBean.getSizename() == null && saleDetailBean.getColorname() != null) {
                            String CorS = saleDetailBean.getColorname();
                            String space6 = getSpaceInfo(CorS, 10, M_H_T);
                            SrPrintUtil.getInstance().printText(CorS + space6 + space5 + qty00 + space3 + price + space4 + price2);
                        }
                        if (saleDetailBean.getColorname() == null && saleDetailBean.getSizename() != null) {
                            String CorS = saleDetailBean.getSizename();
                            String space6 = getSpaceInfo(CorS, 10, M_H_T);
                            SrPrintUtil.getInstance().printText(CorS + space6 + space5 + qty00 + space3 + price + space4 + price2);
                        }
                    } else {
                        SrPrintUtil.getInstance().printText(space1 + bar + space2 + qty00 + space3 + price + space4 + price2);
                    }

                    // Points are summed for every item; they are printed only when a member is
                    // attached.
                    integral += saleDetailBean.getAddpoint();
                }
            }
            /*
             * 销售金额
             */

            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("总金额:" + amt);
            SrPrintUtil.getInstance().printText("原 价:" + paymoney);
            // getPayDetail never returns null here, so a non-null list always prints its payment
            // lines.
            if (payWayBean != null) {
                String paytype = getPayDetail(payWayBean, true, M_H_T);
                if (paytype != null) {
                    SrPrintUtil.getInstance().printText("支付方式:" + paytype);
                } else {
                    SrPrintUtil.getInstance().printText("支付方式:" + payment);
                }
            } else {
                SrPrintUtil.getInstance().printText("支付方式:" + payment);
            }

            SrPrintUtil.getInstance().printText("优惠金额:" + discuountamt);
            SrPrintUtil.getInstance().printText("找 零:" + change);
            SrPrintUtil.getInstance().printText("抹 零:" + ling);
            String tempRemark = remark;
            if (TextUtils.isEmpty(tempRemark))
                tempRemark = "";
            SrPrintUtil.getInstance().printText("备 注:" + tempRemark);
            SrPrintUtil.getInstance().printText("--------------------------------");

            if (vipBean != null) {//打印会员积分
                SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(vipBean.getVipno(), false));
                SrPrintUtil.getInstance().printText("会员姓名:" + vipBean.getVipname());
                SrPrintUtil.getInstance().printText("会员类别:" + vipBean.getTypename());
                // The balance line is skipped only when the formatted payment equals the text
                // 0.00. The balance is nowmoney minus the member-card amount: 200 less 35 shows
                // 165.
                if (!payment.equals("0.00")) {
                    //会员卡余额
                    SrPrintUtil.getInstance().printText("会员余额:" + CalcUtils.sub2(Double.valueOf(vipBean.getNowmoney()), Double.valueOf(useMemberBalance)));
                }
                SrPrintUtil.getInstance().printText("本次积分:" + integral);
                // Cumulative points are nowpoint plus this sale's points plus the negative points
                // spent: 500 + 12 - 100 gives 412.
                SrPrintUtil.getInstance().printText("累计积分:" + CalcUtils.add4(CalcUtils.add2(Double.valueOf(vipBean.getNowpoint()), Double.valueOf(integral)), Double.valueOf(usePointAmt)));
                SrPrintUtil.getInstance().printText("--------------------------------");
            }

            //打印尾部信息
            printTail("--------------------------------", M_H_T);

            //打印时间
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("打印时间:" + time);
            SrPrintUtil.getInstance().printText("打印员:" + BYCMAppliction.getInstance().getCashier());
            SrPrintUtil.getInstance().printText("             谢谢惠顾");
            SrPrintUtil.getInstance().printText("\n\n\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints a return receipt for 48-column paper from the JSON in payFlowBean. flag 1 prints the
     * normal title, any other value the reprint title. Quantities and amounts are forced negative,
     * and points are shown as a deduction.
     */
    public static void getReturnPrintPage80(int flag, PayFlowBean payFlowBean, boolean M_H_T) {
        boolean colorSizeFlag = ToolsUtils.isColorSizeVersion();
        Gson gson = new Gson();
        SaleLocalBean saleLocalBean = gson.fromJson(payFlowBean.getData(), SaleLocalBean.class);
        List<SaleMasterBean> masterList = saleLocalBean.getMasterList();
        SaleMasterBean saleMasterBean = masterList.get(0);
        List<SalePayWayBean> payWayList = saleLocalBean.getPayWayList();
        double point = 0;
        String billdate = saleMasterBean.getBilldate();
        String billno = saleMasterBean.getBillno();
        MemberDataBean memberBean = saleMasterBean.getMemberBean();
        double payment = saleMasterBean.getPayment();
        double retailamt = saleMasterBean.getRetailamt();
        double amt = saleMasterBean.getAmt();
        double change = saleMasterBean.getChange();
        List<SaleDetailBean> detailList = saleLocalBean.getDetailList();
        double amount = Math.abs(payFlowBean.getAmt());
        double memberCardAmt = 0;
        // payWayList must be non-null, and each pay name too, since the loop runs before the try
        // block.
        for (SalePayWayBean salePayWayBean : payWayList) {
            if (salePayWayBean.getPayname().equals("会员卡")) {
                memberCardAmt = salePayWayBean.getPayamt();
            }
        }
        try {
            printRise(M_H_T);
            if (flag == 1) {
                SrPrintUtil.getInstance().printText("                     退货单");
            } else {
                SrPrintUtil.getInstance().printText("                  退货单(重打)");
            }
            printHeader(M_H_T);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("收银时间:" + billdate);
            SrPrintUtil.getInstance().printText("单号:" + billno);
            // The clerk name or the "none" text follows the cashier name with no separator on this
            // layout.
            SrPrintUtil.getInstance().printText("收银员:" + BYCMAppliction.getInstance().getCashier() + (TextUtils.isEmpty(payFlowBean.getClerkName()) ? "无" : payFlowBean.getClerkName()));
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            // The headings are spaced for the 7- and 13-byte fields used in the rows.
            SrPrintUtil.getInstance().printText("名称            " + "数量        " + " 价格        " + " 小计");
            // Printing "\n" adds a blank line after the heading.
            SrPrintUtil.getInstance().printText("\n");
            if (detailList != null) {
                for (int i = 0; i < detailList.size(); i++) {
                    SaleDetailBean saleDetailBean = detailList.get(i);
                    String info = "";
                    if (saleDetailBean.getStatusFlag() != null) {
                        if (saleDetailBean.getStatusFlag().equals("1")) {
                            info = "(促)";
                        }
                        if (saleDetailBean.getStatusFlag().equals("2")) {
                            info = "(赠)";
                        }
                        if (saleDetailBean.getStatusFlag().equals("0")) {
                            info = "(折)";
                        }
                    }
                    SrPrintUtil.getInstance().printText((i + 1) + "." + saleDetailBean.getProductname() + info);
                    String productcode = saleDetailBean.getProductcode();
                    if (productcode.length() > 13) {
                        productcode = productcode.substring(0, 13);
                    }
                    // The code is right-aligned in 13 bytes after being cut to 13 characters.
                    String code13 = getSpaceInfo(productcode, 13, M_H_T);
                    // returned quantities and amounts are printed as negative values
                    double qty = saleDetailBean.getQty();
                    if (qty > 0) {
                        qty = -qty;
                    }
                    String qty7 = UIUtils.getEndPrice2(qty);
                    // The negated quantity is right-aligned in 7 bytes.
                    String qty7Str = getSpaceInfo(qty7, 7, M_H_T);
                    String rrprice13 = UIUtils.getEndPrice2(saleDetailBean.getRrprice());
                    // Price and amount are right-aligned in 13-byte fields.
                    String rrprice13Str = getSpaceInfo(rrprice13, 13, M_H_T);
                    double rramt = saleDetailBean.getRramt();
                    if (rramt > 0) {
                        rramt = -rramt;
                    }
                    String rramt13 = UIUtils.getEndPrice2(rramt);
                    String rramt13str = getSpaceInfo(rramt13, 13, M_H_T);
                    if (colorSizeFlag && saleDetailBean.getColorSizeFlag() > 0) {
                        SrPrintUtil.getInstance().printText(code13 + productcode);
                        if (saleDetailBean.getSizename() != null && saleDetailBean.getColorname() != null) {
                            String colorname = saleDetailBean.getColorname() + "/" + saleDetailBean.getSizename();
                            String colorname13 = getSpaceInfo(colorname, 13, M_H_T);
                            SrPrintUtil.getInstance().printText(colorname13 + colorname + qty7Str + qty7 + rrprice13Str + rrprice13 + rramt13str + rramt13);
                        }
                        if (saleDetailBean.getSizename() == null && saleDetailBean.getColorname() != null) {
                            String colorname = saleDetailBean.getColorname();
                            String colorname13 = getSpaceInfo(colorname, 13, M_H_T);
                            SrPrintUtil.getInstance().printText(colorname + colorname13 + qty7Str + qty7 + rrprice13Str + rrprice13 + rramt13str + rramt13);
                        }
                        if (saleDetailBean.getColorname() == null && saleDetailBean.getSizename() != null) {
                            String colorname = saleDetailBean.getSizename();
                            String colorname13 = getSpaceInfo(colorname, 13, M_H_T);
                            SrPrintUtil.getInstance().printText(colorname + colorname13 + qty7Str + qty7 + rrprice13Str + rrprice13 + rramt13str + rramt13);
                        }
                    } else {
                        SrPrintUtil.getInstance().printText(code13 + productcode + qty7Str + qty7 + rrprice13Str + rrprice13 + rramt13str + rramt13);
                    }
                    if (memberBean != null) {
                        point += saleDetailBean.getAddpoint();
                    }
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("总金额:" + amt);
            SrPrintUtil.getInstance().printText("原 价:" + retailamt);
            // false gives the 10-space gap before a points deduction in the refund lines.
            SrPrintUtil.getInstance().printText("退款方式:" + getPayDetail(payWayList, false, M_H_T));
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            if (memberBean != null) {
                SrPrintUtil.getInstance().printText("会员卡号:" + memberBean.getVipno());
                SrPrintUtil.getInstance().printText("会员姓名:" + memberBean.getVipname());
                SrPrintUtil.getInstance().printText("会员类别:" + memberBean.getTypename());
                double moneySum = Math.abs(memberCardAmt);
                // The balance is printed as stored, and only when the payment is nonzero.
                if (payment != 0) {
                    SrPrintUtil.getInstance().printText("会员余额:" + memberBean.getNowmoney());
                }
                // Accumulated points are printed as a negative number.
                double pointStr = -Math.abs(point);
                SrPrintUtil.getInstance().printText("本次积分:" + pointStr);
                SrPrintUtil.getInstance().printText("累计积分:" + memberBean.getNowpoint());
                SrPrintUtil.getInstance().printText("------------------------------------------------");
            }
            printTail("------------------------------------------------", M_H_T);
            String printTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("打印时间:" + printTime);
            SrPrintUtil.getInstance().printText("打印员:" + BYCMAppliction.getInstance().getCashier());
            SrPrintUtil.getInstance().printText("                      谢谢惠顾");
            SrPrintUtil.getInstance().printText("\n\n\n");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prints a sale receipt for 48-column paper. It does not call printRise, printHeader or
     * printTail; instead it centers STORENAME itself. Pay-way scanning, discount and point
     * arithmetic match getPrintPage58, and flag 1 prints the normal title.
     */
    public static void getPrintPage80(int flag, PayFlowBean payFlowBean, boolean M_H_T) {
        boolean colorSizeFlag = ToolsUtils.isColorSizeVersion();
        Gson gson = new Gson();
        SaleLocalBean saleLocalBean = gson.fromJson(payFlowBean.getData(), SaleLocalBean.class);
        List<SaleMasterBean> masterList = saleLocalBean.getMasterList();
        SaleMasterBean saleMasterBean = masterList.get(0);
        double point = 0, pointSum = 0;
        String billdate = saleMasterBean.getBilldate();
        String billno = saleMasterBean.getBillno();
        String memo = saleMasterBean.getMemo();
        double amt = saleMasterBean.getAmt();
        MemberDataBean memberBean = saleMasterBean.getMemberBean();
        double retailamt = saleMasterBean.getRetailamt();
        String price = UIUtils.getEndPrice2(saleMasterBean.getRetailamt());
        String payAmt = UIUtils.getEndPrice2(saleMasterBean.getPayment());
        double roundamt = saleMasterBean.getRoundamt();
        double change = saleMasterBean.getChange();
        List<SalePayWayBean> payWayList = saleLocalBean.getPayWayList();
        List<SaleDetailBean> detailList = saleLocalBean.getDetailList();
        double rramtSum = 0;
        double memberCardAmt = 0;
        double serverPoint = 0;
        // As in the 58mm receipt: the member-card amount is kept, payid 12 points become negative
        // serverPoint, and every rramt is summed.
        for (SalePayWayBean salePayWayBean : payWayList) {
            if (salePayWayBean.getPayname().equals("会员卡")) {
                memberCardAmt = salePayWayBean.getPayamt();
            } else {
                // pay id "12" carries points spent
                if (salePayWayBean.getPayid().equals("12")) {
                    serverPoint = -Double.parseDouble(salePayWayBean.getPoint());
                }
            }
            double rramt = salePayWayBean.getRramt();
            rramtSum += rramt;
        }
        // Retail 120 with an rramt sum of 100 gives 20, normalized to 2 places.
        double discount = retailamt - rramtSum;
        double favorable = GetNorNum.getNormalAmount(discount, 2);
        try {
            // A blank STORENAME skips the store line entirely.
            String storeName = SharedPreferencesUtil.getString("STORENAME", "");
            if (StringUtils.isNotBlank(storeName)) {
                // Unlike getString, the half length is truncated by intValue: a 5-character name
                // measures its first 2 characters, 4 bytes, giving 18 spaces in the 22-byte field.
                int length = new Double(CalcUtils.divideV2(Double.valueOf(storeName.length()), Double.valueOf(2)).doubleValue()).intValue();
                String name = storeName.substring(0, length);
                String info = getSpaceInfo(name, 22, M_H_T);
                SrPrintUtil.getInstance().printText(info + storeName);
            }
            String title = "";
            if (flag == 1) {
                title = "结算单";
            } else {
                title = "结算单（重打）";
            }
            // The title is centered the same way: 结算单 measures 1 character, so 20 spaces precede
            // it.
            int titleLength = new Double(CalcUtils.divideV2(Double.valueOf(title.length()), Double.valueOf(2)).doubleValue()).intValue();
            String name = title.substring(0, titleLength);
            String info = getSpaceInfo(name, 22, M_H_T);
            SrPrintUtil.getInstance().printText(info + title);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("收银时间:" + billdate);
            SrPrintUtil.getInstance().printText("单号:" + billno);
            SrPrintUtil.getInstance().printText("收银员:" + BYCMAppliction.getInstance().getCashier() + "          " + "营业员:" + (TextUtils.isEmpty(payFlowBean.getClerkName()) ? "无" : payFlowBean.getClerkName()));
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("名称            " + "数量        " + " 价格        " + " 小计");
            SrPrintUtil.getInstance().printText("\n");
            if (detailList != null) {
                for (int i = 0; i < detailList.size(); i++) {
                    SaleDetailBean saleDetailBean = detailList.get(i);
                    String info1 = "";
                    // Flags 1 and 0 are exclusive; flag 2 is checked separately and sets the gift
                    // marker.
                    if (saleDetailBean.getStatusFlag() != null) {
                        if (saleDetailBean.getStatusFlag().equals("1")) {
                            info1 = "(促)";
                        } else if (saleDetailBean.getStatusFlag().equals("0")) {
                            info1 = "(" + (int) saleDetailBean.getDiscount() + "折)";
                        }
                        // A null statusFlag skips all markers.
                        if (saleDetailBean.getStatusFlag().equals("2")) {
                            info1 = "(赠)";
                        }
                    }
                    // Logs each item's discount at error level while printing.
                    LogUtils.e("discount--->>>" + saleDetailBean.getProductname() + "--->>>" + saleDetailBean.getDiscount());
                    SrPrintUtil.getInstance().printText((i + 1) + "." + saleDetailBean.getProductname() + info1);
                    String productcode = saleDetailBean.getProductcode();
                    if (productcode.length() > 13) {
                        productcode = productcode.substring(0, 13);
                    }
                    String code13 = getSpaceInfo(productcode, 13, M_H_T);
                    String qty7 = UIUtils.getEndPrice2(saleDetailBean.getQty());
                    String qty7Str = getSpaceInfo(qty7, 7, M_H_T);
                    String rrprice13 = UIUtils.getEndPrice2(saleDetailBean.getRrprice());
                    String rrprice13Str = getSpaceInfo(rrprice13, 13, M_H_T);
                    String rramt13 = UIUtils.getEndPrice2(saleDetailBean.getRramt());
                    String rramt13str = getSpaceInfo(rramt13, 13, M_H_T);
                    if (colorSizeFlag && saleDetailBean.getColorSizeFlag() > 0) {
                        SrPrintUtil.getInstance().printText(code13 + productcode);
                        if (saleDetailBean.getSizename() != null && saleDetailBean.getColorname() != null) {
                            String colorname = saleDetailBean.getColorname() + "/" + saleDetailBean.getSizename();
                            String colorname13 = getSpaceInfo(colorname, 13, M_H_T);
                            SrPrintUtil.getInstance().printText(colorname13 + colorname + qty7Str + qty7 + rrprice13Str + rrprice13 + rramt13str + rramt13);
                        }
                        if (saleDetailBean.getSizename() == null && saleDetailBean.getColorname() != null) {
                            String colorname = saleDetailBean.getColorname();
                            String colorname13 = getSpaceInfo(colorname, 13, M_H_T);
                            SrPrintUtil.getInstance().printText(colorname + colorname13 + qty7Str + qty7 + rrprice13Str + rrprice13 + rramt13str + rramt13);
                        }
                        if (saleDetailBean.getColorname() == null && saleDetailBean.getSizename() != null) {
                            String colorname = saleDetailBean.getSizename();
                            String colorname13 = getSpaceInfo(colorname, 13, M_H_T);
                            SrPrintUtil.getInstance().printText(colorname + colorname13 + qty7Str + qty7 + rrprice13Str + rrprice13 + rramt13str + rramt13);
                        }
                    } else {
                        SrPrintUtil.getInstance().printText(code13 + productcode + qty7Str + qty7 + rrprice13Str + rrprice13 + rramt13str + rramt13);
                    }
                    // point holds only the current item; pointSum carries the total printed as
                    // this sale's points.
                    point = saleDetailBean.getAddpoint();
                    pointSum += point;
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("总金额:" + amt);
            SrPrintUtil.getInstance().printText("原 价:" + price);
            if (payWayList != null) {
                String detailStr = getPayDetail(payWayList, false, M_H_T);
                if (detailStr != null) {
                    SrPrintUtil.getInstance().printText("支付方式:" + detailStr);
                } else {
                    SrPrintUtil.getInstance().printText("支付方式:" + payAmt);
                }
            } else {
                SrPrintUtil.getInstance().printText("支付方式:" + payAmt);
            }
            SrPrintUtil.getInstance().printText("优惠金额:" + favorable);
            SrPrintUtil.getInstance().printText("找 零:" + change);
            SrPrintUtil.getInstance().printText("抹 零:" + roundamt);
            if (TextUtils.isEmpty(memo)) {
                memo = "";
            }
            SrPrintUtil.getInstance().printText("备 注:" + memo);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            if (memberBean != null) {
                SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberBean.getVipno(), false));
                SrPrintUtil.getInstance().printText("会员姓名:" + memberBean.getVipname());
                SrPrintUtil.getInstance().printText("会员类别:" + memberBean.getTypename());
                // The balance is nowmoney minus the member-card amount, skipped when the formatted
                // payment is 0.00.
                if (!payAmt.equals("0.00")) {
                    SrPrintUtil.getInstance().printText("会员余额:" + CalcUtils.sub2(Double.valueOf(memberBean.getNowmoney()), Double.valueOf(memberCardAmt)));
                }
                SrPrintUtil.getInstance().printText("本次积分:" + pointSum);
                // Cumulative points: nowpoint plus pointSum plus the negative points spent, e.g.
                // 300 + 10 - 50 gives 260.
                double sumPoint = CalcUtils.add4(CalcUtils.add2(Double.valueOf(memberBean.getNowpoint()), Double.valueOf(pointSum)), Double.valueOf(serverPoint));
                SrPrintUtil.getInstance().printText("累计积分:" + sumPoint);
                SrPrintUtil.getInstance().printText("------------------------------------------------");
            }
            // No footer lines are printed on this layout; the print time and cashier close the
            // receipt.
            String printTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("打印时间:" + printTime);
            String printPerson = BYCMAppliction.getInstance().getCashier();
            SrPrintUtil.getInstance().printText("打印员:" + printPerson);
            SrPrintUtil.getInstance().printText("                      谢谢惠顾");
            SrPrintUtil.getInstance().printText("\n\n\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
