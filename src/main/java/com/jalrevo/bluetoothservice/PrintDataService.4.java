package com.jalrevo.bluetoothservice;

import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Static builders that turn a wholesale sale or return into receipt lines for a printer. Each call
 * returns a list of encoded byte chunks, and list order is print order.
 */
public class PrintDataService {

    /**
     * Builds the 58mm wholesale sale / return receipt.
     */
    public static List<byte[]> getWholeSalePrintPage58(NotCheckBillsBean notCheckBillsBean, String mark, String createDate, String billno, String billMoney,
                                                       String saleName, String saleMobile, String name, ArrayList<ProductResultBean> orders, boolean isSale, String address, String linkMan, String linkTel, String storeName, boolean M_H_T) {
        // Any exception below is caught and this list is still returned. The caller then gets a
        // receipt cut off at the failing line rather than an error, for example when a price or
        // bill amount is not numeric.
        List<byte[]> list = new ArrayList<>();
        try {
            // Every line is encoded with this one charset. When M_H_T is false, GB2312 is used
            // instead of GBK, so characters outside GB2312 may not encode as intended on that
            // path.
            String GBKOrGB2312 = "GBK";
            if (!M_H_T) {
                GBKOrGB2312 = "gb2312";
            }
            // The 58mm variant uses printRise, while the 80mm method uses printRise80. printHeader
            // is shared and must follow the title line.
            printRise(list, M_H_T);

            if (isSale) {
                list.add(("            批发销售单\n").getBytes(GBKOrGB2312));
            } else {
                list.add(("            批发退货单\n").getBytes(GBKOrGB2312));
            }
            printHeader(list, M_H_T);
            // 32 dashes mark the full 58mm line width. Column padding below is tuned to this
            // width.
            String tvtop = "--------------------------------";
            list.add((tvtop + "\n").getBytes(GBKOrGB2312));
            list.add(("制单时间:" + createDate + "\n").getBytes(GBKOrGB2312));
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
            // This value does two jobs. As a flag, non-zero switches both the column header and
            // the row padding to the five-column layout. It is also printed as the gift quantity
            // total after the item list.
            double presentQty = UIUtils.hasPresentQty(orders);
            boolean hasPresentQty = presentQty != 0;
            if (hasPresentQty) {
                list.add(("名称  价格  数量  赠送数量 小计" + "\n").getBytes(GBKOrGB2312));
            } else {
                list.add(("名称  价格    数量    小计" + "\n").getBytes(GBKOrGB2312));
            }

            boolean isColorSize = ToolsUtils.isColorSizeVersion();
            for (int i = 0; i < orders.size(); i++) {
                ProductResultBean productBrand = orders.get(i);
                String productName;
                // Builds the bracketed suffix after the product name. With sizep "500ml" and unit
                // "box" it gives "(500ml/box)". With only one of them it gives "(box)" or
                // "(500ml)", and with neither it gives an empty suffix.
                if (StringUtils.isNotEmpty(productBrand.getSizep()) && StringUtils.isNotEmpty(productBrand.getUnit())) {
                    productName = "(" + productBrand.getSizep() + "/" + productBrand.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(productBrand.getUnit())) {
                    productName = "(" + productBrand.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(productBrand.getSizep())) {
                    productName = "(" + productBrand.getSizep() + ")";
                } else {
                    productName = "";
                }

                // In the colour-size version the barcode moves to its own indented line, followed
                // by the colour and size. Otherwise it stays on the name line.
                if (isColorSize) {
                    list.add(((i + 1) + "." + productBrand.getProductname() + productName + "\n").getBytes(GBKOrGB2312));

                    list.add(("  " + productBrand.getBarcode() + getColorSize(productBrand) + "\n").getBytes(GBKOrGB2312));
                } else {
                    list.add(((i + 1) + "." + productBrand.getProductname() + productName + "  " + productBrand.getBarcode() + "\n").getBytes(GBKOrGB2312));
                }
                // Printed when either value is present. Each part appears only if it is non-blank,
                // so a line can carry a batch, a production date, or both.
                if (StringUtils.isNotBlank(productBrand.getBatchno()) || StringUtils.isNotBlank(productBrand.getBirthdate())) {
                    list.add(("  " + (StringUtils.isNotBlank(productBrand.getBatchno()) ? ("批次：" + productBrand.getBatchno()) : "") + (StringUtils.isNotBlank(productBrand.getBirthdate()) ? ("生产日期：" + TimeUtils.TimeQcMillisecond2(productBrand.getBirthdate())) : "") + "\n").getBytes(GBKOrGB2312));
                }
                // A null or non-numeric price throws here. The outer catch then ends the receipt
                // at this item.
                String price = UIUtils.getEndPrice2(Double.parseDouble(productBrand.getPrice()));
                // Pads after the price so the quantity column lines up. The price column is
                // narrower (6 instead of 8) when the gift column has to fit on the 58mm line.
                String spaceInfo = getSpaceInfo(price, hasPresentQty ? 6 : 8, M_H_T);
                String spaceInfoCount = getSpaceInfo(productBrand.getQty() + "", 8, M_H_T);
                // Returns print negated quantities and amounts. getEndPrice yields a number here,
                // which is why unary minus applies to it.
                if (isSale) {
                    if (hasPresentQty) {
                        list.add(("      " + price + spaceInfo + productBrand.getQty() + spaceInfoCount + "" + productBrand.getPresentqty() + getSpaceInfo(productBrand.getPresentqty() + "", 6, M_H_T) + UIUtils.getEndPrice(productBrand.getAmt()) + "\n").getBytes(GBKOrGB2312));
                    } else {
                        list.add(("         " + price + spaceInfo + productBrand.getQty() + spaceInfoCount + UIUtils.getEndPrice(productBrand.getAmt()) + "\n").getBytes(GBKOrGB2312));
                    }
                } else {
                    if (hasPresentQty) {
                        list.add(("       " + price + spaceInfo + (-productBrand.getQty()) + spaceInfoCount + "" + productBrand.getPresentqty() + getSpaceInfo(productBrand.getPresentqty() + "", 6, M_H_T) + -UIUtils.getEndPrice(productBrand.getAmt()) + "\n").getBytes(GBKOrGB2312));
                    } else {
                        list.add(("         " + price + spaceInfo + (-productBrand.getQty()) + spaceInfoCount + -UIUtils.getEndPrice(productBrand.getAmt()) + "\n").getBytes(GBKOrGB2312));
                    }
                }
                if (StringUtils.isNotBlank(productBrand.getRemark())) {
                    list.add(("  备注：" + productBrand.getRemark() + "\n").getBytes(GBKOrGB2312));
                }
            }
            list.add((tvtop + "\n").getBytes(GBKOrGB2312));

            if (isSale) {
                // The total quantity is negated for returns so it matches the per-line signs.
                list.add(("总数量:" + getSizeV2(orders) + "\n").getBytes(GBKOrGB2312));
            } else {
                list.add(("总数量:" + (-getSizeV2(orders)) + "\n").getBytes(GBKOrGB2312));
            }
            if (hasPresentQty)
                list.add(("赠送数量:" + presentQty + "\n").getBytes(GBKOrGB2312));

            // For a sale, billMoney is printed as given. For a return it must parse as a double to
            // be negated, or the receipt stops before the total.
            if (isSale) {
                list.add(("总金额:" + billMoney + "\n").getBytes(GBKOrGB2312));
                LogUtils.e("批发销售单80打印 -- 缺少欠款金额");
            } else {
                list.add(("总金额:" + (-Double.parseDouble(billMoney)) + "\n").getBytes(GBKOrGB2312));
            }

            // Falls back to the saved store_name preference when no store name is passed.
            if (StringUtils.isNotBlank(storeName)) {
                list.add(("批发门店:" + storeName + "\n").getBytes(GBKOrGB2312));
            } else {
                list.add(("批发门店:" + SharedPreferencesUtils.get("store_name", "") + "\n").getBytes(GBKOrGB2312));
            }
            // The address, fax and remark lines are omitted entirely when blank.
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
            list.add("--------------------------------\n".getBytes(GBKOrGB2312));
            // The tail comes after the closing separator. The three blank lines that follow end
            // the receipt.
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
        // Same layout rules as the 58mm builder, with 80mm column widths. An exception here also
        // returns a partial list.
        List<byte[]> list = new ArrayList<>();
        try {
            // The charset rule is the same as the 58mm method and applies to every line.
            String GBKOrGB2312 = "GBK";
            if (!M_H_T)
                GBKOrGB2312 = "gb2312";
            printRise80(list, M_H_T);

            if (isSale) {
                list.add(("                    批发销售单\n").getBytes(GBKOrGB2312));
            } else {
                list.add(("                    批发退货单\n").getBytes(GBKOrGB2312));
            }
            printHeader(list, M_H_T);
            // 48 dashes mark the full 80mm line width. The padding widths below (8, 10, 13) are
            // sized to it.
            String tvtop = "------------------------------------------------";
            list.add((tvtop + "\n").getBytes(GBKOrGB2312));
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
            list.add(("------------------------------------------------"
                    + "\n").getBytes(GBKOrGB2312));
            // Non-zero switches the header and row padding to the gift-quantity layout. The value
            // is also printed as the gift total.
            double presentQty = UIUtils.hasPresentQty(orders);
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
                // The suffix rule is the same as the 58mm builder, for example "(500ml/box)",
                // "(box)", "(500ml)" or empty.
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

                    list.add(("    " + productBrand.getBarcode() + getColorSize(productBrand) + "\n").getBytes(GBKOrGB2312));
                } else {
                    list.add(((i + 1) + "." + productBrand.getProductname() + productName + "  " + productBrand.getBarcode() + "\n").getBytes(GBKOrGB2312));
                }
                if (StringUtils.isNotBlank(productBrand.getBatchno()) || StringUtils.isNotBlank(productBrand.getBirthdate())) {
                    list.add(("  " + (StringUtils.isNotBlank(productBrand.getBatchno()) ? ("批次：" + productBrand.getBatchno()) : "") + (StringUtils.isNotBlank(productBrand.getBirthdate()) ? ("生产日期：" + TimeUtils.TimeQcMillisecond2(productBrand.getBirthdate())) : "") + "\n").getBytes(GBKOrGB2312));
                }
                // A null or non-numeric price throws here. The catch then ends the receipt at this
                // item.
                String price = UIUtils.getEndPrice2(Double.parseDouble(productBrand.getPrice()));
                // The price column shrinks from 13 to 8 when the gift column is present, so all
                // five columns fit on one 80mm line.
                String spaceInfo = getSpaceInfo(price, hasPresentQty ? 8 : 13, M_H_T);
                String spaceInfoCount = getSpaceInfo(UIUtils.getEndPrice2(productBrand.getQty()), 13, M_H_T);
                // Returns negate quantity and amount on each row. The same sign rule applies to
                // the totals below.
                if (isSale) {
                    if (hasPresentQty) {
                        list.add(("       " + price + spaceInfo + productBrand.getQty() + spaceInfoCount + productBrand.getPresentqty() + getSpaceInfo(productBrand.getPresentqty(), 10, M_H_T) + UIUtils.getEndPrice(productBrand.getAmt()) + "\n").getBytes(GBKOrGB2312));
                    } else {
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
                list.add(("总数量:" + getSizeV2(orders) + "\n").getBytes(GBKOrGB2312));
            } else {
                list.add(("总数量:" + (-getSizeV2(orders)) + "\n").getBytes(GBKOrGB2312));
            }
            if (hasPresentQty)
                list.add(("赠送数量:" + presentQty + "\n").getBytes(GBKOrGB2312));

            // The return total requires billMoney to parse as a double. A sale prints it
            // unchanged.
            if (isSale) {
                list.add(("总金额:" + billMoney + "\n").getBytes(GBKOrGB2312));
            } else {
                list.add(("总金额:" + (-Double.parseDouble(billMoney)) + "\n").getBytes(GBKOrGB2312));
            }

            // Falls back to the saved store_name preference when no store name is passed.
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
            // The closing separator reuses tvtop so it matches the 80mm width. The same string is
            // passed to printTail.
            list.add((tvtop + "\n").getBytes(GBKOrGB2312));
            printTail(list, tvtop, M_H_T);
            list.add("\n\n\n".getBytes(GBKOrGB2312));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;

    }
}
