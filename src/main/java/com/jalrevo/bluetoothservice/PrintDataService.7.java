package com.jalrevo.bluetoothservice;
import android.util.Log;
import com.jalrevo.module.PrintTicketBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.StockPlanBean;
import com.jalrevo.module.StockTalkingProductBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/*
 * Builds the byte lines for wholesale settlement slips and stock-taking sheets
 * sent to a receipt printer.
 */
public class PrintDataService {

    /**
     * Builds a 58 mm settlement slip, one byte array per printed line. Each line is encoded as GBK
     * when isGBK is set, otherwise as gb2312. isSale picks the sale or the return layout. The
     * totals come from ticketBean.
     */
    public static List<byte[]> getWholeSaleSettlement58(String billno, String billMoney, String saleName, String name, ArrayList<ProductResultBean> orders, boolean isSale, PrintTicketBean ticketBean, String address, String linkMan, String linkTel, boolean isGBK) {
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
            double hasPresentQty = UIUtils.hasPresentQty(orders);
            // Any non-zero gift total switches every row and the header to the five-column layout.
            // The same total is printed again under the summary.
            boolean hasPresent = hasPresentQty != 0.0d;
            if (hasPresent) {
                sendData.add("名称  价格  数量  赠送数量 小计\n".getBytes(isGBK ? "GBK" : "gb2312"));
            } else {
                sendData.add("名称  价格    数量    小计\n".getBytes(isGBK ? "GBK" : "gb2312"));
            }
            sendData.add("\n".getBytes(isGBK ? "GBK" : "gb2312"));
            int i = 0;
            while (i < orders.size()) {
                ProductResultBean productResultBean = orders.get(i);
                // The counter is incremented before it is printed, so item numbers start at 1.
                i++;
                sendData.add((i + "." + productResultBean.getProductname() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                sendData.add(("  " + productResultBean.getBarcode() + getColorSize(productResultBean) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));

                // A null price throws NullPointerException and a non-numeric one throws
                // NumberFormatException. The outer catch swallows either, so the caller gets only
                // the lines built before the failing row.
                String endPrice2 = UIUtils.getEndPrice2(Double.parseDouble(productResultBean.getPrice()));
                // The columns are narrower when the gift column is present so that all five fit on
                // the 32-column line.
                int columnWidth = hasPresent ? 6 : 8;
                String spaceInfo = getSpaceInfo(endPrice2, columnWidth, isGBK);
                String spaceInfo2 = getSpaceInfo("" + productResultBean.getQty(), columnWidth, isGBK);
                if (isSale) {
                    if (hasPresent) {
                        sendData.add(("      " + endPrice2 + spaceInfo + productResultBean.getQty() + spaceInfo2 + productResultBean.getPresentqty() + getSpaceInfo("" + productResultBean.getPresentqty(), 8, isGBK) + UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                    } else {
                        sendData.add(("         " + endPrice2 + spaceInfo + productResultBean.getQty() + spaceInfo2 + UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                    }
                } else if (hasPresent) {
                    // Return rows print the quantity and amount negated. The gift quantity keeps
                    // its sign.
                    sendData.add(("      " + endPrice2 + spaceInfo + (-productResultBean.getQty()) + spaceInfo2 + productResultBean.getPresentqty() + getSpaceInfo("" + productResultBean.getPresentqty(), 8, isGBK) + (-UIUtils.getEndPrice(productResultBean.getAmt())) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                } else {
                    sendData.add(("         " + endPrice2 + spaceInfo + (-productResultBean.getQty()) + spaceInfo2 + (-UIUtils.getEndPrice(productResultBean.getAmt())) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                }
            }
            sendData.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            if (isSale) {
                sendData.add(("数量:" +  getSizeV2(orders) + " 合计金额:￥" + ticketBean.getBillMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            } else {
                // For returns, the quantity total is negated and the money total gets a literal
                // "-" prefix instead of being negated.
                sendData.add(("退货数量:" + (-getSizeV2(orders)) + " 合计金额:￥-" + ticketBean.getBillMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            }
            if (hasPresent) {
                sendData.add(("赠送数量:" + hasPresentQty + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            }
            sendData.add(("应付金额:￥ " + ticketBean.getWaitPayMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("已付金额:￥ " + ticketBean.getHasPayMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("免付金额:￥ " + ticketBean.getHasFreeMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("未结金额:￥ " + ticketBean.getNoPayMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            // The previous debt is the arrears minus this bill's payable amount. For example,
            // arrears 300 and payable 100 print 200.
            sendData.add(("上次欠款:￥ " + CalcUtils.sub2(new Double(ticketBean.getAmountofarrearsMoney()), new Double(ticketBean.getWaitPayMoney())) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            // The cumulative debt is the arrears minus the amount paid minus the prepayment. For
            // example, 300 - 50 - 20 = 230.
            sendData.add(("累计欠款:￥ " + CalcUtils.sub2(Double.valueOf(CalcUtils.sub2(new Double(ticketBean.getAmountofarrearsMoney()), new Double(ticketBean.getHasPayMoney())).doubleValue()), new Double(ticketBean.getPrePayMoney())).doubleValue() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("付款方式: " + ticketBean.getPayWay() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            // The store name defaults to an empty string, so this line always prints, even with no
            // value. The address, contact, address and phone lines below are left out when blank.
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
            sendData.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            // Blank lines are fed after the closing rule.
            sendData.add("\n\n\n".getBytes(isGBK ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return sendData;
    }


    /**
     * Builds the same slip as the 58 mm version on 48-column rules, with wider padding columns. On
     * failure it behaves the same way.
     */
    public static List<byte[]> getWholeSaleSettlement80(String billno, String billMoney, String saleName, String name, ArrayList<ProductResultBean> orders, boolean isSale, PrintTicketBean ticketBean, String address, String linkMan, String linkTel, boolean isGBK) {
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
            double hasPresentQty = UIUtils.hasPresentQty(orders);
            boolean hasPresent = hasPresentQty != 0.0d;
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

                String endPrice2 = UIUtils.getEndPrice2(Double.parseDouble(productResultBean.getPrice()));
                // With gifts, price is padded to 8 and quantity to 13. Without gifts, the quantity
                // and amount are separated by a fixed six-space gap instead.
                int columnWidth = hasPresent ? 8 : 13;
                String spaceInfo = getSpaceInfo(endPrice2, columnWidth, isGBK);
                String spaceInfo2 = getSpaceInfo(UIUtils.getEndPrice2(productResultBean.getQty()), 13, isGBK);
                if (isSale) {
                    if (hasPresent) {
                        sendData.add((endPrice2 + spaceInfo + productResultBean.getQty() + spaceInfo2 + productResultBean.getPresentqty() + getSpaceInfo(productResultBean.getPresentqty(), 11, isGBK) + UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
                    } else {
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
                sendData.add(("赠送数量:" + hasPresentQty + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            }
            sendData.add(("应付金额:￥ " + ticketBean.getWaitPayMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("已付金额:￥ " + ticketBean.getHasPayMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("免付金额:￥ " + ticketBean.getHasFreeMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("未结金额:￥ " + ticketBean.getNoPayMoney() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            sendData.add(("上次欠款:￥ " + CalcUtils.sub2(new Double(ticketBean.getAmountofarrearsMoney()), new Double(ticketBean.getWaitPayMoney())) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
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
     * Returns the spaces needed to pad text to a column of the given width, measured in encoded
     * bytes rather than chars. In GBK and gb2312 a Chinese character takes two bytes and an ASCII
     * character one, so "12.50" at width 8 gets 3 spaces and a two-character Chinese name at width
     * 8 gets 4. A null text counts as empty and gets the full width.
     */
    public static String getSpaceInfo(String text, int length, boolean isGBK) {
        StringBuilder stringBuilder = new StringBuilder();
        if (text == null) {
            text = "";
        }
        byte[] byteData = null;
        try {
            byteData = text.getBytes(isGBK ? "GBK" : "gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.i("报错: " + e.getMessage());
            Log.i("报错：", e.getMessage());
        }
        // Text already as wide as the column or wider gets no padding, so the next field follows
        // it directly. If the encoding is unsupported, byteData stays null and no padding is
        // returned at all.
        int intValue = byteData != null ? length - byteData.length : 0;
        for (int i = 0; i < intValue; i++) {
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }

    /**
     * Builds a pre-count stock-taking sheet. A null or empty productList prints only the header
     * and footer. A null stockPlan throws at its first use, and only the title line is returned.
     */
    public static List<byte[]> getStockSalePrintPage58(List<StockTalkingProductBean> productList, StockPlanBean.ListBean stockPlan, String storeName, String billno, boolean isGBK) {
        List<byte[]> arrayList = new ArrayList<byte[]>();
        try {
            arrayList.add("            预盘点单明细\n".getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add(("业务单号:" + billno + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add(("盘点计划:" + stockPlan.getPlanname() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add(("盘点类别:" + stockPlan.getTypename() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add(("盘点门店:" + storeName + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add(("货架号:" + stockPlan.getCountername() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            arrayList.add(("制单时间:" + stockPlan.getCreatetime() + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add("--------------------------------\n".getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add("序号  名称/条码    现库存    预盘数量\n".getBytes(isGBK ? "GBK" : "gb2312"));
            arrayList.add("\n".getBytes(isGBK ? "GBK" : "gb2312"));
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    StockTalkingProductBean productResultBean = productList.get(i);
                    // The index and dot are padded to 6 bytes so that names start in the same
                    // column. For example, "3." is followed by 4 spaces.
                    String spaceInfo = getSpaceInfo((i + 1) + ".", 6, isGBK);
                    // Six spaces indent the barcode line under the name.
                    String spaceInfo2 = getSpaceInfo("", 6, isGBK);
                    String barcode = productResultBean.getBarcode();
                    // A barcode of 12 bytes or more gets no padding, which pushes the stock
                    // quantity right.
                    String spaceInfo3 = getSpaceInfo(barcode, 12, isGBK);
                    double stock_qty = productResultBean.getStock_qty();
                    String spaceInfo4 = getSpaceInfo(stock_qty + "", 8, isGBK);
                    double precheckqty = productResultBean.getPrecheckqty();
                    arrayList.add(((i + 1) + "." + spaceInfo + productResultBean.getName() +getColorSize(productResultBean) + "\n").getBytes(isGBK ? "GBK" : "gb2312"));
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

}
