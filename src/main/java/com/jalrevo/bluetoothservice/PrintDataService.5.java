package com.jalrevo.bluetoothservice;

import android.text.TextUtils;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.StockTalkingProductBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds byte-encoded print pages for the printer.
 */
public class PrintDataService {

    /**
     * 批发打印页面
     *
     * @return 打印数据
     */
    public static List<byte[]> getWholeSalePrintPage110(NotCheckBillsBean notCheckBillsBean, String mark, String billno, String billMoney, String saleName, String name, ArrayList<ProductResultBean> bytesOrder, boolean isSale, String address, String linkMan, String linkTel, boolean M_H_T) {
        List<byte[]> list = new ArrayList<>();
        // Any exception thrown below is caught at the end and the list is still returned, so a
        // failure partway through (for example a non-numeric price) gives a page cut off at that
        // point rather than no page.
        try {
            // Every line on this page is encoded on its own, in GBK when M_H_T is true and in
            // gb2312 otherwise.
            printRise(list, M_H_T);
            //标题
            if (isSale) {
                list.add("                           批发销售单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                list.add("                           批发退货单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            printHeader(list, M_H_T);
            list.add(("------------------------------------------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312")));
            // This stamps the time of printing, not a time taken from the bill.
            list.add((TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("单号:" + billno + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("业务员:" + ToolsUtils.setTextViewContent(saleName) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("客户:" + name + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (StringUtils.isNotBlank(linkMan)) {
                list.add(("联系人:" + linkMan + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (StringUtils.isNotBlank(address)) {
                list.add(("联系地址:" + address + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (StringUtils.isNotBlank(linkTel)) {
                list.add(("联系电话:" + linkTel + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add(("-----------------------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // A non-zero present total adds a present-quantity column, which changes both the
            // header and the column widths used for every row.
            double presentQty = UIUtils.hasPresentQty(bytesOrder);
            boolean hasPresentQty = presentQty != 0;
            if (hasPresentQty) {
                list.add("名称    价格            数量    赠送数量            小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                list.add("名称            价格            数量            小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();
            for (int i = 0; i < bytesOrder.size(); i++) {
                ProductResultBean productResultBean = bytesOrder.get(i);
                String sizeUnit = "";
                // The spec and unit are joined as "(spec/unit)", or either one alone is shown in
                // parentheses; when both are empty nothing is appended.
                if (StringUtils.isNotEmpty(productResultBean.getSizep()) && StringUtils.isNotEmpty(productResultBean.getUnit())) {
                    sizeUnit = "(" + productResultBean.getSizep() + "/" + productResultBean.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(productResultBean.getUnit())) {
                    sizeUnit = "(" + productResultBean.getUnit() + ")";
                } else if (StringUtils.isNotEmpty(productResultBean.getSizep())) {
                    sizeUnit = "(" + productResultBean.getSizep() + ")";
                }
                // In colour-size mode each item takes two lines, with the barcode and colour/size
                // moved to the second line.
                if (colorSizeVersion) {
                    list.add((i + 1 + "." + productResultBean.getProductname() + sizeUnit + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    list.add(("    " + productResultBean.getBarcode() + getColorSize(productResultBean) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                } else {
                    list.add((i + 1 + "." + productResultBean.getProductname() + sizeUnit + "  " + productResultBean.getBarcode() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
                // This throws if the price is null or not numeric, and the rest of the page is
                // then dropped.
                String price = UIUtils.getEndPrice2(Double.parseDouble(productResultBean.getPrice()));
                // The price column is padded to 15, or to 10 when the present-quantity column
                // needs room.
                int length = 15;
                if (hasPresentQty) {
                    length = 10;
                }
                String priceBlank = getSpaceInfo(price, length, M_H_T);
                String numBlank = getSpaceInfo(UIUtils.getEndPrice2(productResultBean.getQty()), 15, M_H_T);
                // Sale rows print quantity and amount as stored. Return rows negate both, but the
                // present quantity is printed unsigned.
                if (isSale) {
                    if (hasPresentQty) {
                        list.add(("       " + price + priceBlank + productResultBean.getQty() + numBlank + productResultBean.getPresentqty() + getSpaceInfo(productResultBean.getPresentqty(), 12, M_H_T) + UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    } else {
                        list.add(("             " + price + priceBlank + productResultBean.getQty() + numBlank + UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }
                } else {
                    if (hasPresentQty) {
                        list.add(("       " + price + priceBlank + -productResultBean.getQty() + numBlank + productResultBean.getPresentqty() + getSpaceInfo(productResultBean.getPresentqty(), 12, M_H_T) + -UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    } else {
                        list.add(("             " + price + priceBlank + -productResultBean.getQty() + numBlank + -UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }
                }
                if (StringUtils.isNotBlank(productResultBean.getRemark())) {
                    list.add(("  备注：" + productResultBean.getRemark() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            }
            list.add(("-----------------------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (isSale) {
                // This total counts only the ordinary quantity; presents are totalled separately
                // just below.
                list.add(("总数量:" + getSizeV2(bytesOrder) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                list.add(("总数量:" + -getSizeV2(bytesOrder) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (hasPresentQty) {
                list.add(("赠送数量:" + presentQty + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (isSale) {
                list.add(("总金额:" + billMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                // On returns billMoney is parsed so it can be negated, so a non-numeric value
                // aborts the page here, before the store details. On sales it is printed exactly
                // as passed in.
                list.add(("总金额:" + -Double.parseDouble(billMoney) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            // The store name, address and fax are read from preferences at print time, and the
            // address and fax lines are skipped when blank.
            list.add(("批发门店:" + SharedPreferencesUtils.get("store_name", "") + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            //获取公司地址
            String store_address = (String) SharedPreferencesUtils.get("store_address", "");
            if (StringUtils.isNotBlank(store_address)) {
                list.add(("公司地址:" + store_address + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            //获取公司传真号码
            String store_fax = (String) SharedPreferencesUtils.get("store_fax", "");
            if (StringUtils.isNotBlank(store_fax)) {
                list.add(("传真号码:" + store_fax + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (StringUtils.isNotBlank(mark)) {
                list.add(("备注:" + mark + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add(("-----------------------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            printTail(list, "-----------------------------------------------------------------", M_H_T);
            // Three trailing newlines finish the page with blank feed.
            list.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取颜色/尺码数据(ProductResultBean)
     *
     * @return 如果没有开颜色尺码版本则返回""
     */
    private static String getColorSize(ProductResultBean productResultBean) {
        String colorSize = "";
        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();
        // With colour-size mode off this always returns "", so callers can append the result
        // without checking the mode first.
        if (!colorSizeVersion) {
            return colorSize;
        }
        // TextUtils.isEmpty treats null and "" alike, so either part may be missing and the other
        // is used on its own.
        if (TextUtils.isEmpty(productResultBean.getColorname())) {
            if (!TextUtils.isEmpty(productResultBean.getSizename())) {
                colorSize = productResultBean.getSizename();
            }
        } else {
            if (TextUtils.isEmpty(productResultBean.getSizename())) {
                colorSize = productResultBean.getColorname();
            } else {
                colorSize = (productResultBean.getColorname() + "/" +
                        productResultBean.getSizename());
            }
        }
        // Whitespace-only names survive the emptiness checks. For example, colour " " and size " "
        // give " / ", which trims to "/" and is cleared here.
        if ("/".equals(colorSize.trim())) {
            colorSize = "";
        }
        // Non-blank results are wrapped, so "Red/L" becomes "(Red/L)".
        if (StringUtils.isNotBlank(colorSize)) {
            colorSize = "(" + colorSize + ")";
        }
        return colorSize;
    }

    /**
     * 获取颜色/尺码数据(StockTalkingProductBean)
     *
     * @return 如果没有开颜色尺码版本则返回""
     */
    private static String getColorSize(StockTalkingProductBean stockTalkingProductBean) {
        String colorSize = "";
        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();
        if (!colorSizeVersion) {
            return colorSize;
        }
        // This keeps the same rules as the ProductResultBean overload; change both together.
        if (TextUtils.isEmpty(stockTalkingProductBean.getColorname())) {
            if (!TextUtils.isEmpty(stockTalkingProductBean.getSizename())) {
                colorSize = stockTalkingProductBean.getSizename();
            }
        } else {
            if (TextUtils.isEmpty(stockTalkingProductBean.getSizename())) {
                colorSize = stockTalkingProductBean.getColorname();
            } else {
                colorSize = (stockTalkingProductBean.getColorname() + "/" +
                        stockTalkingProductBean.getSizename());
            }
        }
        if ("/".equals(colorSize.trim())) {
            colorSize = "";
        }
        if (StringUtils.isNotBlank(colorSize)) {
            colorSize = "(" + colorSize + ")";
        }
        return colorSize;
    }


    /**
     * 批发总数量
     */
    private static double getSizeV2(ArrayList<ProductResultBean> bytesOrder) {
        double size = 0;
        for (ProductResultBean productResultBean : bytesOrder) {
            //size只计算原价
            size += productResultBean.getQty();
        }
        return size;
    }

    //采购入库，采购退货
    public static List<byte[]> getPurchasePrint58(String mark, String billno, String billMoney, String saleName, String name, ArrayList<ProductResultBean> bytesOrder, boolean isSale, boolean M_H_T) {
        // This builds the narrow layout, whose separator is 32 characters wide; it has no store
        // header, tail or store details.
        List<byte[]> list = new ArrayList<>();
        try {
            //标题
            if (isSale) {
                list.add("            采购入库单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                list.add("            采购退货单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add(("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312")));
            list.add((TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("单号:" + billno + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("业务员:" + ToolsUtils.setTextViewContent(saleName) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("货商:" + name + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            double presentQty = UIUtils.hasPresentQty(bytesOrder);
            boolean hasPresentQty = presentQty != 0;
            if (hasPresentQty) {
                list.add("名称  价格  数量  赠送数量 小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                list.add("名称  价格    数量    小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            for (int i = 0; i < bytesOrder.size(); i++) {
                ProductResultBean productResultBean = bytesOrder.get(i);
                list.add((i + 1 + "." + productResultBean.getProductname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                // This is called without checking the colour-size mode, which is fine because
                // getColorSize returns "" when the mode is off, leaving just the barcode.
                list.add(("  " + productResultBean.getBarcode() + getColorSize(productResultBean) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                // A non-numeric or null price throws here and truncates the page, as in the
                // wholesale page.
                String price = UIUtils.getEndPrice2(Double.parseDouble(productResultBean.getPrice()));
                // The price column is 8 wide, or 6 when the present-quantity column is shown.
                int length = 8;
                if (hasPresentQty) {
                    length = 6;
                }
                String priceBlank = getSpaceInfo(price, length, M_H_T);
                // The quantity padding is worked out on the raw double text, so 2 is measured as
                // "2.0".
                String numBlank = getSpaceInfo(productResultBean.getQty() + "", 8, M_H_T);
                if (isSale) {
                    if (hasPresentQty) {
                        list.add(("      " + price + priceBlank + productResultBean.getQty() + numBlank + productResultBean.getPresentqty() + getSpaceInfo(productResultBean.getPresentqty() + "", 6, M_H_T) + UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    } else {
                        list.add(("         " + price + priceBlank + productResultBean.getQty() + numBlank + UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }
                } else {
                    if (hasPresentQty) {
                        list.add(("       " + price + priceBlank + -productResultBean.getQty() + numBlank + productResultBean.getPresentqty() + getSpaceInfo(productResultBean.getPresentqty() + "", 6, M_H_T) + -UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    } else {
                        list.add(("         " + price + priceBlank + -productResultBean.getQty() + numBlank + -UIUtils.getEndPrice(productResultBean.getAmt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }
                }
            }
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (isSale) {
                list.add(("总数量:" + getSizeV2(bytesOrder) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                list.add(("总数量:" + -getSizeV2(bytesOrder) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (hasPresentQty) {
                list.add(("赠送数量:" + presentQty + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (isSale) {
                list.add(("总金额:" + billMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            } else {
                // As in the wholesale page, only returns parse billMoney, and a non-numeric value
                // throws here.
                list.add(("总金额:" + -Double.parseDouble(billMoney) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            if (StringUtils.isNotBlank(mark)) {
                list.add(("备注:" + mark + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

}
