package com.jalrevo.util;

import android.util.Log;

import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.PrintTicketBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.StockPlanBean;
import com.jalrevo.module.StockTalkingProductBean;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Static ticket layouts sent line by line through SrPrintUtil. The 58 variants use 32-char
 * separators and the 80 variants use 48. Alignment depends on getSpaceInfo byte widths.
 */
public class SrH6PrintDev {
    private static SrH6PrintDev instance;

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
        // Every failure is caught and logged here and nothing is rethrown. The caller cannot tell
        // a full ticket from a partial one.
        try {
            if (isSale) {
                SrPrintUtil.getInstance().printText("            销售结算单");
            } else {
                SrPrintUtil.getInstance().printText("            退货结算单");
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            // This is the device time at printing, not a time carried by the bill.
            String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                    TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("" + timeByFormat);
            SrPrintUtil.getInstance().printText("单号:" + billno);
            SrPrintUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(saleName));
            SrPrintUtil.getInstance().printText("客户:" + name);
            SrPrintUtil.getInstance().printText("--------------------------------");
            // presentQty is compared to exactly 0. Any non-zero total, even a negative one,
            // switches every row to the five-column layout.
            double presentQty = UIUtils.hasPresentQty(orders);
            boolean hasPresent = presentQty != 0;
            // The header spacing and the widths in the row loop below must change together, or the
            // columns stop lining up under their titles.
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
                // String concatenation turns a null barcode into the text "null".
                String barcode = "" + productResultBean.getBarcode();
                SrPrintUtil.getInstance().printText("  " + barcode + getColorSize(productResultBean));
                // parseDouble throws on a null or non-numeric price. The outer catch then ends the
                // ticket partway, and lines already sent stay printed.
                String price = UIUtils.getEndPrice2(Double.parseDouble(productResultBean.getPrice()));
                // With gift qty shown there are five columns, so the price and qty fields shrink
                // from 8 to 6 bytes to fit the 32-char line.
                int prices = 6;
                if (!hasPresent) {
                    prices = 8;
                }
                String spaceInfo1 = getSpaceInfo(price, prices, M_H_T);
                int qty = 6;
                if (!hasPresent) {
                    qty = 8;
                }
                String spaceInfo2 = getSpaceInfo("" + productResultBean.getQty(), qty, M_H_T);

                if (isSale) {
                    if (hasPresent) {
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
                // The totals and payment lines come from ticketBean, not from the row amounts
                // above.
                SrPrintUtil.getInstance().printText("数量:" + getSizeV2(orders) + " 合计金额:￥" + ticketBean.getBillMoney());
            } else {
                // The minus before the total is literal text, so getBillMoney() is printed exactly
                // as stored.
                SrPrintUtil.getInstance().printText("退货数量:" + -getSizeV2(orders) + " 合计金额:￥-" + ticketBean.getBillMoney());
            }
            if (hasPresent) {
                // presentQty is a double, so a whole count prints with a decimal, e.g. "3.0".
                SrPrintUtil.getInstance().printText("赠送数量:" + presentQty);
            }
            SrPrintUtil.getInstance().printText("应付金额:￥ " + ticketBean.getWaitPayMoney());
            SrPrintUtil.getInstance().printText("已付金额:￥ " + ticketBean.getHasPayMoney());
            SrPrintUtil.getInstance().printText("免付金额:￥ " + ticketBean.getHasFreeMoney());
            SrPrintUtil.getInstance().printText("未结金额:￥ " + ticketBean.getNoPayMoney());
            SrPrintUtil.getInstance().printText("付款方式: " + ticketBean.getPayWay());
            SrPrintUtil.getInstance().printText("批发门店:" + SharedPreferencesUtils.get("store_name", ""));
            String shopAddress = (String) SharedPreferencesUtils.get("store_address", "");
            // The store address line is left out when blank. The store name line is always
            // printed, even when empty.
            if (StringUtils.isNotBlank(shopAddress)) {
                SrPrintUtil.getInstance().printText("门店地址:" + shopAddress);
            }

            // Each contact line appears only when its value is not blank.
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
            double presentQty = UIUtils.hasPresentQty(orders);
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
                // On the 80 ticket the price field is 13 bytes, or 8 when the gift column is
                // shown.
                int prices = 13;
                if (hasPresent) {
                    prices = 8;
                }
                String spaceInfo1 = getSpaceInfo(price, prices, M_H_T);
                String spaceInfo2 = getSpaceInfo(UIUtils.getEndPrice2(productResultBean.getQty()), 13, M_H_T);

                if (isSale) {
                    if (hasPresent) {
                        SrPrintUtil.getInstance().printText(price +
                                spaceInfo1 + productResultBean.getQty() + spaceInfo2 +
                                productResultBean.getPresentqty() + getSpaceInfo(productResultBean.getPresentqty(), 11, M_H_T) + UIUtils.getEndPrice(productResultBean.getAmt()));
                    } else {
                        // The rows without gift qty use a fixed 6-space gap and print the raw
                        // amount rather than getEndPrice, so the subtotal column is not padded.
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
            // Same catch-all as the 58 ticket: a failure mid-loop leaves a partial ticket and is
            // only logged.
            LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 按编码后的字节长度补齐空格
     */
    public static String getSpaceInfo(String name, int maxLen, boolean M_H_T) {
        if (name == null)
            name = "";
        String spaceInfo = "";
        int space = 0;
        byte[] bytes = null;
        try {
            // M_H_T picks GBK over gb2312. For common characters both give the same byte length.
            bytes = name.getBytes(M_H_T ? "GBK" : "gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.i("报错: " + e.getMessage());
            Log.i("报错：", e.getMessage());
        }
        // If the charset is not supported, bytes stays null, space stays 0 and the result is "".
        if (bytes != null) {
            space = maxLen - bytes.length;
        }
        // When space is negative the loop does not run, so the result is "".
        for (int i = 0; i < space; i++) {
            spaceInfo += " ";
        }
        return spaceInfo;
    }

    public static void getStockSalePrintPage58(List<StockTalkingProductBean> productList,
                                               StockPlanBean.ListBean planBean, String storeName,
                                               String billNo, boolean M_H_T) {
        try {
            SrPrintUtil.getInstance().printText("            预盘点单明细");
            SrPrintUtil.getInstance().printText("业务单号:" + billNo);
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
            // A null or empty list prints only the header and footer.
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    StockTalkingProductBean productBean = productList.get(i);
                    String serNo = (i + 1) + ".";
                    String useTime = "";
                    // This pads the serial so names start at byte 6. For example, "1." is 2 bytes
                    // and gets 4 spaces, and "10." gets 3.
                    String spaceInfo1 = getSpaceInfo(serNo, 6, M_H_T);
                    // useTime is always empty, so this is 6 spaces that indent the barcode line
                    // under the name.
                    String spaceInfo2 = getSpaceInfo(useTime, 6, M_H_T);
                    String barcode = productBean.getBarcode();
                    // A null barcode is padded as empty here.
                    String spaceInfo3 = getSpaceInfo(barcode, 12, M_H_T);
                    double stockQty = productBean.getStock_qty();
                    // A double converts with a decimal, e.g. 5.0 gives "5.0", 3 bytes, then 5
                    // spaces to fill 8.
                    String spaceInfo4 = getSpaceInfo(stockQty + "", 8, M_H_T);
                    double prechecktyp = productBean.getPrecheckqty();
                    SrPrintUtil.getInstance().printText((i + 1) + "." + spaceInfo1 + productBean.getName() + getColorSize(productBean));
                    SrPrintUtil.getInstance().printText(useTime + spaceInfo2 + barcode + spaceInfo3 + stockQty + spaceInfo4 + prechecktyp);
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            // This reuses the time taken at the top, so the make time and print time are always
            // identical.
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
            // Unlike the 58 version, a blank line separates the header from the first item.
            SrPrintUtil.getInstance().printText("");
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < productList.size(); i++) {
                    StockTalkingProductBean productBean = productList.get(i);
                    String serNo = (i + 1) + ".";
                    String useTime = "";
                    // This uses the same 6/6/12/8 byte widths as the 58 version, so on wider paper
                    // the rows do not spread to 48 chars.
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
        try {
            SrPrintUtil.getInstance().printText("            会员发行凭证");
            SrPrintUtil.getInstance().printText("");
            String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                    TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // Card no. and name are passed false and the mobile is passed true, so the phone may
            // be shown differently from the other two fields.
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(dataBean.getVipno(), false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(dataBean.getVipname(), false));
            SrPrintUtil.getInstance().printText("联系电话:" + ToolsUtils.getMemberShowText(dataBean.getMobile(), true));
            SrPrintUtil.getInstance().printText("发行日期:" + timeByFormat);
            SrPrintUtil.getInstance().printText("付款方式:" + status);
            SrPrintUtil.getInstance().printText("收款金额:" + money);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            // The 48-dash separator matches the 80 paper width used elsewhere in this class.
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            // Any failure is only logged, and lines already sent stay printed.
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }
}
