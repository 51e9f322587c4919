package com.jalrevo.bluetoothservice;

import com.jalrevo.module.PrintTicketBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the byte lines sent to the printer for purchase and return receipts
 * and settlement slips.
 */
public class PrintDataService {

    /**
     * 打印采购单80
     */
    public static List<byte[]> getPurchasePrint80(String mark, String qProcessNumber, String qTransactionPrice, String clerkName,
                                                  String retailer, ArrayList<ProductResultBean> products, boolean isPt, boolean isUtf81) {
        List<byte[]> data = new ArrayList<>();
        try {
            String typeName;
            if (isPt) {
                typeName = "采购入库单";
            } else {
                typeName = "采购退货单";
            }
            // GBK is a superset of GB2312 and is used when isUtf81 is set. With gb2312, getBytes
            // turns characters it cannot map into '?'. The same flag is passed to every
            // getSpaceInfo call, so keep the two in step.
            data.add((("                    " + typeName + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            // 80 mm lines are 48 characters wide, matching this rule. The 58 mm slip uses 32.
            data.add((("------------------------------------------------\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            // The printed time is always the current clock, so a reprint shows when it was
            // printed.
            data.add(((TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("单号:" + qProcessNumber + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("业务员:" + ToolsUtils.setTextViewContent(clerkName) + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            // The retailer goes in unfiltered, and a null prints as the text "null". The clerk
            // name passes through setTextViewContent first.
            data.add((("货商:" + retailer + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("------------------------------------------------\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            // The header and the item rows must use the same hasGifts value. Otherwise the columns
            // stop lining up under their headings.
            boolean hasGifts = UIUtils.hasPresentQty(products) != 0;//为了排版，如果有赠品长度太长
            if (hasGifts) {
                data.add((("名称   " + "价格         " + "数量  " + "赠送数量         " + "小计\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            } else {
                data.add((("名称         " + "价格         " + "数量         " + "小计\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            data.add(("\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            // An empty list still prints the heading, the rules and the totals, with no item rows.
            for (int j = 0; j < products.size(); j++) {
                ProductResultBean la = products.get(j);
                // Items are numbered from 1.
                data.add(((j + 1) + "." + la.getProductname() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                data.add(("    " + la.getBarcode() + getColorSize(la) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                // A missing or non-numeric price throws here and ends the receipt at this item.
                String price = UIUtils.getEndPrice2(Double.parseDouble(la.getPrice()));
                // The price is padded to 8 characters when a gift column is present and to 13
                // without one, matching the heading widths above.
                price = price + getSpaceInfo(price, hasGifts ? 8 : 13, isUtf81);
                // padding is measured on the formatted quantity, the raw quantity is printed
                String qtySpace = getSpaceInfo(UIUtils.getEndPrice2(la.getQty()), 13, isUtf81);
                if (isPt) {
                    if (hasGifts) {//有赠送
                        data.add((price + la.getQty() + qtySpace + la.getPresentqty() + getSpaceInfo((la.getPresentqty()), 10, isUtf81) + UIUtils.getEndPrice(la.getAmt()) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    } else {
                        // The 13 leading spaces push the price under its heading. Gift rows have
                        // no indent because the gift column takes that width.
                        data.add(("             " + price + la.getQty() + qtySpace + UIUtils.getEndPrice(la.getAmt()) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    }
                } else {
                    if (hasGifts) {//有赠送
                        // Unary minus binds to getQty() and to getEndPrice(), so both are negated
                        // as numbers before being appended. A return of quantity 3 prints -3, and
                        // it relies on both values being numeric.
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
                // Returns print the total quantity negated, the same way as the item rows.
                data.add((("总数量:" + -getSizeV2(products) + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            if (hasGifts) {//有赠送
                // This is the same gift total that decided hasGifts above.
                data.add((("赠送数量:" + UIUtils.hasPresentQty(products) + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            if (isPt) {
                data.add((("总金额:" + qTransactionPrice + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            } else {
                // Purchases print qTransactionPrice as given. Returns parse it first, so a
                // non-numeric total throws here and every line after this one is lost.
                data.add((("总金额:" + -Double.parseDouble(qTransactionPrice) + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            // The remark line is left out when blank. The settlement slips always print 备注, even
            // when it is null.
            if (StringUtils.isNotBlank(mark)) {
                data.add((("备注:" + mark + "\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            data.add((("------------------------------------------------\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add((("\n\n\n")).getBytes(isUtf81 ? "GBK" : "gb2312"));
        } catch (Exception e) {
            // Any failure, such as a non-numeric price or an unsupported charset name, is only
            // logged here. The caller still gets the lines added before the failure, so a cut-off
            // receipt can reach the printer.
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
        List<byte[]> data = new ArrayList<>();
        try {
            if (isPt) {
                // The 58 mm title is indented 12 spaces to centre it on a 32-character line. The
                // 80 mm title uses 20.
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
            boolean hasGifts = UIUtils.hasPresentQty(products) != 0;//为了排版，如果有赠品长度太长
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
                String price = UIUtils.getEndPrice2(Double.parseDouble(la.getPrice()));
                // Narrower column widths, 6 with gifts and 8 without, fit the 32-character line.
                price = price + getSpaceInfo(price, hasGifts ? 6 : 8, isUtf81);
                // Unlike the 80 mm layout, padding here is measured on the raw quantity text,
                // which is the same text that gets printed.
                String qtySpace = getSpaceInfo(la.getQty() + "", hasGifts ? 6 : 8, isUtf81);
                if (isPt) {
                    if (hasGifts) {//有赠送
                        // Unlike the 80 mm receipt, gift rows here also start with a six-space
                        // indent.
                        data.add(("      " + price + la.getQty() + qtySpace + la.getPresentqty() + getSpaceInfo(la.getPresentqty() + "", 8, isUtf81) + UIUtils.getEndPrice(la.getAmt()) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    } else {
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
                // Totals come from purchaseSlipJson, not from qTransactionPrice.
                data.add(("数量:" + getSizeV2(products) + " 合计金额:￥" + purchaseSlipJson.getBillMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            } else {
                // The minus here is a literal character placed before getBillMoney(), not a
                // negation. The quantity on the same line is negated numerically instead.
                data.add(("退货数量:" + -getSizeV2(products) + " 合计金额:￥-" + purchaseSlipJson.getBillMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            if (hasGifts) {//有赠送
                data.add(("赠送数量:" + UIUtils.hasPresentQty(products) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            data.add(("应付金额:￥ " + purchaseSlipJson.getWaitPayMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(("已付金额:￥ " + purchaseSlipJson.getHasPayMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(("免付金额:￥ " + purchaseSlipJson.getHasFreeMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(("未结金额:￥ " + purchaseSlipJson.getNoPayMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            //欠款=上次欠款-待付款金额   累计欠款=上次欠款-已付款金额-预付金额
            data.add(("上次欠款:￥ " + CalcUtils.sub2(new Double(purchaseSlipJson.getAmountofarrearsMoney()), new Double(purchaseSlipJson.getWaitPayMoney())) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));//欠款
            // Cumulative arrears subtract both the paid amount and the prepayment from the arrears
            // figure. With arrears 500, paid 100 and prepaid 50 this prints 350.
            data.add(("累计欠款:￥ " + CalcUtils.sub2(Double.valueOf(CalcUtils.sub2(new Double(purchaseSlipJson.getAmountofarrearsMoney()), new Double(purchaseSlipJson.getHasPayMoney())).doubleValue()), new Double(purchaseSlipJson.getPrePayMoney())).doubleValue() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));//累计欠款
            data.add(("付款方式: " + purchaseSlipJson.getPayWay() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            // This line is printed even when the remark is null, in which case it reads "null".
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
            boolean hasGifts = UIUtils.hasPresentQty(products) != 0;//为了排版，如果有赠品长度太长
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
                String price = UIUtils.getEndPrice2(Double.parseDouble(la.getPrice()));
                // This uses the same column widths as the 80 mm purchase receipt.
                price = price + getSpaceInfo(price, hasGifts ? 8 : 13, isUtf81);
                // padding is measured on the formatted quantity, the raw quantity is printed
                String qtySpace = getSpaceInfo(UIUtils.getEndPrice2(la.getQty()), 13, isUtf81);
                if (isPt) {
                    if (hasGifts) {//有赠送
                        // The gift column is padded to 11 here, one more than the 80 mm purchase
                        // receipt's 10.
                        data.add((price + la.getQty() + qtySpace + la.getPresentqty() + getSpaceInfo((la.getPresentqty()), 11, isUtf81) + UIUtils.getEndPrice(la.getAmt()) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
                    } else {
                        // This branch uses a fixed six-space gap and the raw getAmt(), not
                        // qtySpace and getEndPrice(). The amount column therefore shifts with the
                        // width of the quantity.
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
                data.add(("数量:" + getSizeV2(products) + " 合计金额:￥" + purchaseSlipJson.getBillMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            } else {
                data.add(("退货数量:" + -getSizeV2(products) + " 合计金额:￥-" + purchaseSlipJson.getBillMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            if (hasGifts) {//有赠送
                data.add(("赠送数量:" + UIUtils.hasPresentQty(products) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            }
            data.add(("应付金额:￥ " + purchaseSlipJson.getWaitPayMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(("已付金额:￥ " + purchaseSlipJson.getHasPayMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(("免付金额:￥ " + purchaseSlipJson.getHasFreeMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            data.add(("未结金额:￥ " + purchaseSlipJson.getNoPayMoney() + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));
            //欠款=上次欠款-待付款金额   累计欠款=上次欠款-已付款金额-预付金额
            data.add(("上次欠款:￥ " + CalcUtils.sub2(new Double(purchaseSlipJson.getAmountofarrearsMoney()), new Double(purchaseSlipJson.getWaitPayMoney())) + "\n").getBytes(isUtf81 ? "GBK" : "gb2312"));//欠款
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

}
