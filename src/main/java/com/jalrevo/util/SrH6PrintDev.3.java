package com.jalrevo.util;

import android.text.TextUtils;
import com.jalrevo.module.PrintTicketBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.StockTalkingProductBean;
import java.util.ArrayList;

/**
 * Builds purchase receipts line by line through SrPrintUtil, with separate 58 and 80 layouts. The
 * 58 layouts use 32-character rule lines and the 80 layouts use 48-character ones, and all column
 * spacing is tuned to those widths.
 */
public class SrH6PrintDev {
    private static SrH6PrintDev instance;

    /**
     * Returns a parenthesised color/size suffix for the barcode line, or "" when color-size mode
     * is off or both names are empty. For example, "Red" and "L" give "(Red/L)", and a size alone
     * gives "(L)".
     */
    private static String getColorSize(ProductResultBean beanInfo) {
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

            // TextUtils.isEmpty counts blanks as content, so whitespace-only names can still reach
            // the join branch. Such a join trims to a bare "/" and is dropped here.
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
     * This mirrors the ProductResultBean overload for stock-taking items, so any change to the
     * suffix rules should be made in both places.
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
     * Sums the raw qty of every line, so an empty list gives 0. Present quantities are not
     * included here.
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
                                          ArrayList<ProductResultBean> list2, boolean hasPresentQty, boolean M_H_T) {
        // Any exception, such as a non-numeric price or billMoney, is logged and swallowed. Lines
        // already sent to the printer stay on the paper, so a failure leaves a truncated receipt.
        try {
            if (hasPresentQty) {
                SrPrintUtil.getInstance().printText("            采购入库单");
            } else {
                SrPrintUtil.getInstance().printText("            采购退货单");
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText(time + "");
            SrPrintUtil.getInstance().printText("单号:" + billno);
            SrPrintUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(empName));
            SrPrintUtil.getInstance().printText("货商:" + supname);
            SrPrintUtil.getInstance().printText("--------------------------------");
            double presentQty = UIUtils.hasPresentQty(list2);
            // The present column only appears when the quantities summed by UIUtils.hasPresentQty
            // are non-zero. The header, the column widths and the extra total line all follow this
            // flag, so they have to change together.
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
                // Double.parseDouble throws on a null or malformed price, and that ends the whole
                // receipt through the catch below.
                String barcode = UIUtils.getEndPrice2(Double.parseDouble(infoBean.getPrice()));
                // This is the spacer between price and qty, built from the price text, the target
                // width and M_H_T. The narrower width of 6 makes room for the extra present
                // column.
                String addSpace = getSpaceInfo(barcode, hasPresentFlag ? 6 : 8, M_H_T);
                String space = getSpaceInfo(infoBean.getQty() + "", 8, M_H_T);
                if (hasPresentQty) {//入库单
                    if (hasPresentFlag) {
                        // Each row is price, spacer, qty, spacer, present qty, spacer, amount. The
                        // leading indent lines the price up under its header on the second line of
                        // the item.
                        SrPrintUtil.getInstance().printText("      " + barcode + addSpace + infoBean.getQty() + space + infoBean.getPresentqty() + getSpaceInfo(infoBean.getPresentqty() + "", 6, M_H_T) + UIUtils.getEndPrice(infoBean.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("         " + barcode + addSpace + infoBean.getQty() + space + UIUtils.getEndPrice(infoBean.getAmt()));
                    }
                } else {//退货单
                    if (hasPresentFlag) {
                        // On returns only qty and amount are negated. The present qty and the
                        // spacers are still computed from the unsigned values, so a minus sign
                        // shifts the row by one character.
                        SrPrintUtil.getInstance().printText("       " + barcode + addSpace + -infoBean.getQty() + space + infoBean.getPresentqty() + getSpaceInfo(infoBean.getPresentqty() + "", 6, M_H_T) + -UIUtils.getEndPrice(infoBean.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("         " + barcode + addSpace + -infoBean.getQty() + space + -UIUtils.getEndPrice(infoBean.getAmt()));
                    }
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            if (hasPresentQty) {
                SrPrintUtil.getInstance().printText("总数量:" + getSizeV2(list2));
            } else {
                // The return total is the negated sum, matching the negated line quantities above.
                SrPrintUtil.getInstance().printText("总数量:" + -(getSizeV2(list2)));
            }
            if (hasPresentFlag) {
                SrPrintUtil.getInstance().printText("赠送数量:" + presentQty);
            }
            if (hasPresentQty) {
                SrPrintUtil.getInstance().printText("总金额:" + billMoney);
            } else {
                // The bill total is parsed and negated for returns, but on inbound tickets it is
                // printed as received.
                SrPrintUtil.getInstance().printText("总金额:" + (-Double.parseDouble(billMoney)));
            }
            // The remark line is skipped when mark is blank. The settlement layouts always print
            // it.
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

    /**
     * This is the 80 variant of the purchase ticket. It has wider spacers of 8 and 13 and a
     * 48-character rule.
     */
    public static void getPurchasePrint80(String mark, String billno, String billMoney, String empName, String supname,
                                          ArrayList<ProductResultBean> list2, boolean hasPresentQty, boolean M_H_T) {
        try {
            if (hasPresentQty) {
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
            double presentQty = UIUtils.hasPresentQty(list2);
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
                String addSpace = getSpaceInfo(price, hasPresentFlag ? 8 : 13, M_H_T);
                // The qty spacer is sized from the formatted qty, but the row prints the raw
                // getQty value. If the two texts differ in length, the columns drift.
                String qty = getSpaceInfo(UIUtils.getEndPrice2(infoBean.getQty()), 13, M_H_T);
                if (hasPresentQty) {//入库单
                    if (hasPresentFlag) {
                        // With the present column the row starts at the left edge. Without it, a
                        // 13-space indent pushes the price under the wider header.
                        SrPrintUtil.getInstance().printText(price + addSpace + infoBean.getQty() + qty + infoBean.getPresentqty() + getSpaceInfo(infoBean.getPresentqty(), 10, M_H_T) + UIUtils.getEndPrice(infoBean.getAmt()));
                    } else {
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
            if (hasPresentQty) {
                SrPrintUtil.getInstance().printText("总数量:" + getSizeV2(list2));
            } else {
                SrPrintUtil.getInstance().printText("总数量:" + -(getSizeV2(list2)));
            }
            if (hasPresentFlag) {
                SrPrintUtil.getInstance().printText("赠送数量:" + presentQty);
            }
            if (hasPresentQty) {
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

    /**
     * This is the settlement version. It keeps the same ticket-type rule as getPurchasePrint58 and
     * adds payment figures taken from printTicketBean.
     */
    public static void getPurchasePrintSettlement58(String billno, String billMoney, String empName, String supname,
                                                    ArrayList<ProductResultBean> list2, boolean hasPresentQty, boolean hasPay, PrintTicketBean printTicketBean, boolean M_H_T) {
        try {
            if (hasPresentQty) {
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
            // Here sale holds the summed present quantity, not a sales figure. It drives the
            // present column and the 赠送数量 line.
            double sale = UIUtils.hasPresentQty(list2);
            boolean hasPresentFlag = sale != 0;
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
                String barcode = UIUtils.getEndPrice2(Double.parseDouble(infoBean.getPrice()));
                String addSpace = getSpaceInfo(barcode, hasPresentFlag ? 6 : 8, M_H_T);
                // In this layout the qty spacer also shrinks to 6 when the present column is
                // shown, unlike getPurchasePrint58, which keeps 8.
                String space = getSpaceInfo(infoBean.getQty() + "", hasPresentFlag ? 6 : 8, M_H_T);
                if (hasPresentQty) {
                    if (hasPresentFlag) {
                        SrPrintUtil.getInstance().printText("      " + barcode + addSpace + infoBean.getQty() + space + infoBean.getPresentqty() + getSpaceInfo(infoBean.getPresentqty() + "", 8, M_H_T) + UIUtils.getEndPrice(infoBean.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("         " + barcode + addSpace + infoBean.getQty() + space + UIUtils.getEndPrice(infoBean.getAmt()));
                    }
                } else {//退货单
                    if (hasPresentFlag) {
                        SrPrintUtil.getInstance().printText("      " + barcode + addSpace + -infoBean.getQty() + space + infoBean.getPresentqty() + getSpaceInfo(infoBean.getPresentqty() + "", 8, M_H_T) + -UIUtils.getEndPrice(infoBean.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("         " + barcode + addSpace + -infoBean.getQty() + space + -UIUtils.getEndPrice(infoBean.getAmt()));
                    }
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            if (hasPresentQty) {
                SrPrintUtil.getInstance().printText("数量:" + getSizeV2(list2) + " 合计金额:￥" + printTicketBean.getBillMoney());
            } else {
                // On returns the total keeps printTicketBean's value and only gets a "-" prefix as
                // text. The quantity, by contrast, is negated numerically.
                SrPrintUtil.getInstance().printText("退货数量:" + -getSizeV2(list2) + " 合计金额:￥-" + printTicketBean.getBillMoney());
            }
            if (hasPresentFlag) {
                SrPrintUtil.getInstance().printText("赠送数量:" + sale);
            }
            // These payment lines print whatever printTicketBean holds. A null field prints as
            // "null" and does not throw.
            SrPrintUtil.getInstance().printText("应付金额:￥ " + printTicketBean.getWaitPayMoney());
            SrPrintUtil.getInstance().printText("已付金额:￥ " + printTicketBean.getHasPayMoney());
            SrPrintUtil.getInstance().printText("免付金额:￥ " + printTicketBean.getHasFreeMoney());
            SrPrintUtil.getInstance().printText("未结金额:￥ " + printTicketBean.getNoPayMoney());
            SrPrintUtil.getInstance().printText("付款方式: " + printTicketBean.getPayWay());
            SrPrintUtil.getInstance().printText("备注: " + printTicketBean.getRemark());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }


    /**
     * This is the 80 settlement layout. The wide header and the 48-character rules match
     * getPurchasePrint80.
     */
    public static void getPurchasePrintSettlement80(String billno, String billMoney, String empName, String supname, ArrayList<ProductResultBean> list2, boolean hasPresentQty, boolean hasPay, PrintTicketBean printTicketBean, boolean M_H_T) {
        try {
            if (hasPresentQty) {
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
            double sale = UIUtils.hasPresentQty(list2);
            boolean hasPresentFlag = sale != 0;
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
                String addSpace = getSpaceInfo(price, hasPresentFlag ? 8 : 13, M_H_T);
                String qty = getSpaceInfo(UIUtils.getEndPrice2(infoBean.getQty()), 13, M_H_T);
                if (hasPresentQty) {//入库单
                    if (hasPresentFlag) {
                        SrPrintUtil.getInstance().printText(price + addSpace + infoBean.getQty() + qty + infoBean.getPresentqty() + getSpaceInfo(infoBean.getPresentqty(), 11, M_H_T) + UIUtils.getEndPrice(infoBean.getAmt()));
                    } else {
                        // Without the present column, the qty and amount here are separated by a
                        // fixed six spaces, and the amount is printed unformatted.
                        SrPrintUtil.getInstance().printText("             " + price + addSpace + infoBean.getQty() + "      " + infoBean.getAmt());
                    }
                } else {
                    //退货单
                    if (hasPresentFlag) {
                        SrPrintUtil.getInstance().printText(price + addSpace + -infoBean.getQty() + qty + infoBean.getPresentqty() + getSpaceInfo(infoBean.getPresentqty(), 11, M_H_T) + -UIUtils.getEndPrice(infoBean.getAmt()));
                    } else {
                        // For returns in this branch the amount is negated as a raw number rather
                        // than through UIUtils.getEndPrice.
                        SrPrintUtil.getInstance().printText("             " + price + addSpace + -infoBean.getQty() + "      " + -infoBean.getAmt());
                    }
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            if (hasPresentQty) {
                SrPrintUtil.getInstance().printText("数量:" + getSizeV2(list2) + " 合计金额:￥" + printTicketBean.getBillMoney());
            } else {
                SrPrintUtil.getInstance().printText("退货数量:" + -getSizeV2(list2) + " 合计金额:￥-" + printTicketBean.getBillMoney());
            }
            if (hasPresentFlag) {
                SrPrintUtil.getInstance().printText("赠送数量:" + sale);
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

}
