package com.jalrevo.util;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.ProductResultBean;
import java.util.ArrayList;

/*
 * Wholesale receipt print layouts for 58, 80 and 110 wide paper.
 */
public class SrH6PrintDev {

    /**
     * Prints a wholesale sale or return bill on 58-wide paper, using 32-dash separators. Amounts
     * and quantities are printed as passed for a sale and negated for a return. M_H_T is handed
     * unchanged to printRise, printHeader, getSpaceInfo and printTail.
     */
    public static void getWholeSalePrintPage58(NotCheckBillsBean bean, String title, String time, String
            receiptsNo, String paySum, String salesName, String mobile, String custName, ArrayList<ProductResultBean>
                                                       dataList, boolean isSale, String proAddress, String
                                                       linkMan, String linkTel, String wholesaleStoreName, boolean
                                                       M_H_T) {
        try {
            printRise(M_H_T);
            if (isSale) {
                SrPrintUtil.getInstance().printText("            批发销售单");
            } else {
                SrPrintUtil.getInstance().printText("            批发退货单");
            }
            printHeader(M_H_T);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("" + time);
            SrPrintUtil.getInstance().printText("单号:" + receiptsNo);
            // The mobile is always wrapped in parentheses. A null mobile prints as "(null)",
            // because Java string concatenation renders null that way.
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
            SrPrintUtil.getInstance().printText("--------------------------------");
            // sumPrq drives both the choice of header and row layout and the gift total printed
            // after the items, so every item row uses the same column set.
            double sumPrq = UIUtils.hasPresentQty(dataList);
            // the gift quantity column is only printed when some item has a gift quantity
            boolean isSumPrq = sumPrq != 0;
            if (isSumPrq) {
                SrPrintUtil.getInstance().printText("名称  价格  数量  赠送数量 小计");
            } else {
                SrPrintUtil.getInstance().printText("名称  价格    数量    小计");
            }
            boolean isColor = ToolsUtils.isColorSizeVersion();

            // Items are numbered from 1. An empty list still prints the header, the totals and the
            // store lines.
            for (int i = 0; i < dataList.size(); i++) {
                String spec = "";
                ProductResultBean info = dataList.get(i);
                // The spec suffix is "(size/unit)" when both are set, "(unit)" or "(size)" when
                // only one is set, and empty when neither is set.
                if (StringUtils.isNotEmpty(info.getSizep()) && StringUtils.isNotEmpty(info.getUnit())) {
                    spec = "(" + info.getSizep() + "/" + info.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(info.getUnit())) {
                    spec = "(" + info.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(info.getSizep())) {
                    spec = "(" + info.getSizep() + ")";
                }
                // In the colour-size version the barcode and the getColorSize text go on a second,
                // indented line. Otherwise name, spec and barcode share one line, which ends with
                // an extra "\n".
                if (isColor) {
                    SrPrintUtil.getInstance().printText((i + 1) + "." + info.getProductname() + spec);
                    SrPrintUtil.getInstance().printText("  " + info.getBarcode() + getColorSize(info));
                } else {
                    SrPrintUtil.getInstance().printText((i + 1) + "." + info.getProductname() + spec + "  " +
                            info.getBarcode() + "\n");
                }
                // This line prints when either a batch number or a production date is set. Each
                // part is left out on its own when blank, so the line can hold just one of them.
                if (StringUtils.isNotBlank(info.getBatchno()) || StringUtils.isNotBlank(info.getBirthdate())) {
                    SrPrintUtil.getInstance().printText("  " + (StringUtils.isNotBlank(info.getBatchno()) ? "批次：" + info.getBatchno() : "") +
                            (StringUtils.isNotBlank(info.getBirthdate()) ? "生产日期：" + TimeUtils.TimeQcMillisecond2(info.getBirthdate()) : "") + "");
                }
                // Double.parseDouble throws on a null or non-numeric price. The catch below then
                // ends the receipt at this item, so nothing after it is printed, including the
                // totals.
                String price = UIUtils.getEndPrice2(Double.parseDouble(info.getPrice()));
                String spacePriceInfo;
                // These are the widths passed to getSpaceInfo. With the gift column, price gets 6
                // and gift gets 6. Without it, price gets 8. Quantity stays at 8 in both cases.
                // They are set against the header text printed above, so change both together.
                if (isSumPrq) {
                    spacePriceInfo = getSpaceInfo(price, 6, M_H_T);
                } else {
                    spacePriceInfo = getSpaceInfo(price, 8, M_H_T);
                }

                String spaceQtyInfo = getSpaceInfo(info.getQty() + "", 8, M_H_T);
                // On a return only the quantity and the line amount are negated, at print time.
                // The gift quantity is printed as passed in both branches.
                if (isSale) {
                    if (isSumPrq) {
                        SrPrintUtil.getInstance().printText("      " + price + spacePriceInfo + info.getQty() +
                                spaceQtyInfo + info.getPresentqty() + getSpaceInfo(info.getPresentqty() + "",
                                6, M_H_T) + UIUtils.getEndPrice(info.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("         " + price + spacePriceInfo + info
                                .getQty() + spaceQtyInfo + UIUtils.getEndPrice(info.getAmt()));
                    }
                } else {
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

                if (StringUtils.isNotBlank(info.getRemark())) {
                    SrPrintUtil.getInstance().printText("  备注：" + info.getRemark());
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            if (isSale) {
                // The total quantity is computed from the items by getSizeV2, not taken from the
                // passed values. It is negated on a return.
                SrPrintUtil.getInstance().printText("总数量:" + getSizeV2(dataList));
            } else {
                SrPrintUtil.getInstance().printText("总数量:" + (-getSizeV2(dataList)));
            }
            if (isSumPrq) {
                // sumPrq is a double, so a gift total of 3 prints as 3.0. It is not negated on a
                // return, unlike the quantity and money totals.
                SrPrintUtil.getInstance().printText("赠送数量:" + sumPrq);
            }
            if (isSale) {
                SrPrintUtil.getInstance().printText("总金额:" + paySum);

            } else {
                // A return prints paySum negated, using Double's own formatting: "120.50" prints
                // as -120.5. A sale prints paySum exactly as passed. A paySum that is not a number
                // throws here and ends the receipt before the store lines.
                SrPrintUtil.getInstance().printText("总金额:" + (-Double.parseDouble(paySum)));
            }

            // A passed store name wins. Otherwise the saved store_name preference is used, and the
            // label prints even when that value is empty.
            if (StringUtils.isNotBlank(wholesaleStoreName)) {
                SrPrintUtil.getInstance().printText("批发门店:" + wholesaleStoreName);
            } else {
                SrPrintUtil.getInstance().printText("批发门店:" + SharedPreferencesUtils.get("store_name", ""));
            }
            // Address and fax come from saved preferences and print only when not blank. The cast
            // assumes the stored values are strings.
            String storeAdd = (String) SharedPreferencesUtils.get("store_address", "");
            if (StringUtils.isNotBlank(storeAdd)) {
                SrPrintUtil.getInstance().printText("公司地址:" + storeAdd);
            }
            String storeFax = (String) SharedPreferencesUtils.get("store_fax", "");
            if (StringUtils.isNotBlank(storeFax)) {
                SrPrintUtil.getInstance().printText("传真号码:" + storeFax);
            }

            // title is printed as the bill remark at the bottom, and only when it is not blank.
            if (StringUtils.isNotBlank(title)) {
                SrPrintUtil.getInstance().printText("备注:" + title);
            }

            SrPrintUtil.getInstance().printText("--------------------------------");
            printTail("--------------------------------", M_H_T);
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Prints the same bill on 80-wide paper, using 48-dash separators and wider columns. The steps
     * match the 58 layout, except that the quantity padding is measured on the getEndPrice2 text
     * of the quantity.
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
            double sumPrq = UIUtils.hasPresentQty(dataList);
            // the gift quantity column is only printed when some item has a gift quantity
            boolean isSumPrq = sumPrq != 0;
            if (isSumPrq) {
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
                    SrPrintUtil.getInstance().printText("    " + info.getBarcode() + getColorSize(info));
                } else {
                    SrPrintUtil.getInstance().printText((i + 1) + "." + info.getProductname() + spec + "  " +
                            info.getBarcode() + "\n");
                }
                if (StringUtils.isNotBlank(info.getBatchno()) || StringUtils.isNotBlank(info.getBirthdate())) {
                    SrPrintUtil.getInstance().printText("  " + (StringUtils.isNotBlank(info.getBatchno()) ? "批次：" + info.getBatchno() : "") +
                            (StringUtils.isNotBlank(info.getBirthdate()) ? "生产日期：" + TimeUtils.TimeQcMillisecond2(info.getBirthdate()) : "") + "");
                }
                // As in the 58 layout, a price that does not parse stops the receipt at this item.
                String price = UIUtils.getEndPrice2(Double.parseDouble(info.getPrice()));
                String spacePriceInfo;
                if (isSumPrq) {
                    // This is the 80-wide column set: price gets 8 with the gift column and 13
                    // without, quantity gets 13, and gift gets 10. Keep it in step with the header
                    // line.
                    spacePriceInfo = getSpaceInfo(price, 8, M_H_T);
                } else {
                    spacePriceInfo = getSpaceInfo(price, 13, M_H_T);
                }

                String spaceQtyInfo = getSpaceInfo(UIUtils.getEndPrice2(info.getQty()), 13, M_H_T);
                if (isSale) {
                    if (isSumPrq) {
                        SrPrintUtil.getInstance().printText("       " + price + spacePriceInfo + info.getQty() +
                                spaceQtyInfo + info.getPresentqty() + getSpaceInfo(info.getPresentqty(), 10, M_H_T) + UIUtils.getEndPrice(info.getAmt()));
                    } else {
                        SrPrintUtil.getInstance().printText("             " + price + spacePriceInfo + info
                                .getQty() + spaceQtyInfo + UIUtils.getEndPrice(info.getAmt()));
                    }
                } else {
                    // Only quantity and amount are negated on a return. The gift quantity prints
                    // unsigned.
                    if (isSumPrq) {
                        SrPrintUtil.getInstance().printText("       " + price + spacePriceInfo + (-info
                                .getQty()) + spaceQtyInfo + info
                                .getPresentqty() + getSpaceInfo(info.getPresentqty(), 10, M_H_T) + (-UIUtils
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
                // The return total is negated and reformatted by Double, so "120.50" prints as
                // -120.5. A non-numeric paySum ends the receipt here.
                SrPrintUtil.getInstance().printText("总金额:" + (-Double.parseDouble(paySum)));
            }

            // A passed store name wins. Otherwise the saved store_name preference is printed, even
            // when empty.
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
     * Prints the bill on 110-wide paper. Unlike the 58 and 80 layouts, it takes no time, mobile or
     * store name arguments, and it prints no batch or production date line.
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
            // This layout takes no time argument. The timestamp is the moment of printing,
            // formatted with TimeUtils.yyyy_MM_dd_HH_mm_ss, not a time carried by the bill.
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("" + time);
            SrPrintUtil.getInstance().printText("单号:" + receiptsNo);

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
            double sumPrq = UIUtils.hasPresentQty(dataList);
            // the gift quantity column is only printed when some item has a gift quantity
            boolean isSumPrq = sumPrq != 0;
            if (isSumPrq) {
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
                // As in the 58 layout, a price that does not parse stops the receipt at this item.
                String price = UIUtils.getEndPrice2(Double.parseDouble(info.getPrice()));
                String spacePriceInfo;
                if (isSumPrq) {
                    // This is the 110-wide column set: price gets 10 with the gift column and 15
                    // without, quantity gets 15, and gift gets 12. Keep it in step with the header
                    // line.
                    spacePriceInfo = getSpaceInfo(price, 10, M_H_T);
                } else {
                    spacePriceInfo = getSpaceInfo(price, 15, M_H_T);
                }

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
                    // Only quantity and amount are negated on a return. The gift quantity prints
                    // unsigned.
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
                // The return total is negated and reformatted by Double, so "120.50" prints as
                // -120.5. A non-numeric paySum ends the receipt here.
                SrPrintUtil.getInstance().printText("总金额:" + (-Double.parseDouble(paySum)));
            }

            // This layout has no wholesale store argument. The name always comes from the saved
            // store_name preference, and the label prints even when that value is empty.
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
}
