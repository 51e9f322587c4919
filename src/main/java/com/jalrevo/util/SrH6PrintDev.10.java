package com.jalrevo.util;

import android.text.TextUtils;

import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.retail.bean.SaleDetailBean;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.google.gson.Gson;
import java.util.List;

/**
 * Prints sale and return receipts line by line through SrPrintUtil, using the JSON kept in a
 * PayFlowBean. Both methods are static and keep no state between calls.
 */
public class SrH6PrintDev {

    private static SrH6PrintDev instance;

    /**
     * flag 1 prints the plain return title, and any other value prints the reprint title. M_H_T is
     * only handed on to the header, tail and layout helpers.
     */
    public static void getReturnPrintPage80(int flag, PayFlowBean payFlowBean, boolean M_H_T) {
        boolean colorSizeFlag = ToolsUtils.isColorSizeVersion();
        Gson gson = new Gson();
        // Everything up to the try block runs unguarded. A parse failure, an empty master list or
        // a null pay-way list throws to the caller before anything is printed.
        SaleLocalBean saleLocalBean = gson.fromJson(payFlowBean.getData(), SaleLocalBean.class);
        List<SaleMasterBean> masterList = saleLocalBean.getMasterList();
        // Only the first master record is read; any others in the list are ignored.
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
        // If several pay ways are named "会员卡", the last one's amount wins, because the value is
        // assigned rather than summed.
        for (SalePayWayBean salePayWayBean : payWayList) {
            if (salePayWayBean.getPayname().equals("会员卡")) {
                memberCardAmt = salePayWayBean.getPayamt();
            }
        }
        // Any exception inside this block stops printing at that point. The receipt is left
        // partial and the error is only logged.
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
            SrPrintUtil.getInstance().printText("收银员:" + BYCMAppliction.getInstance().getCashier() + (TextUtils.isEmpty(payFlowBean.getClerkName()) ? "无" : payFlowBean.getClerkName()));
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("名称            " + "数量        " + " 价格        " + " 小计");
            SrPrintUtil.getInstance().printText("\n");
            if (detailList != null) {
                for (int i = 0; i < detailList.size(); i++) {
                    SaleDetailBean saleDetailBean = detailList.get(i);
                    String info = "";
                    // The three flag values are distinct, so at most one tag is set. A null flag
                    // prints no tag.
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
                    // A null product code throws here, which ends the receipt early through the
                    // catch below.
                    if (productcode.length() > 13) {
                        productcode = productcode.substring(0, 13);
                    }
                    String code13 = getSpaceInfo(productcode, 13, M_H_T);
                    // returned quantities and amounts are printed as negative values
                    double qty = saleDetailBean.getQty();
                    // Positive values are flipped so every returned line reads negative. Values
                    // that are already negative or zero are left as they are.
                    if (qty > 0) {
                        qty = -qty;
                    }
                    String qty7 = UIUtils.getEndPrice2(qty);
                    String qty7Str = getSpaceInfo(qty7, 7, M_H_T);
                    String rrprice13 = UIUtils.getEndPrice2(saleDetailBean.getRrprice());
                    String rrprice13Str = getSpaceInfo(rrprice13, 13, M_H_T);
                    double rramt = saleDetailBean.getRramt();
                    if (rramt > 0) {
                        rramt = -rramt;
                    }
                    String rramt13 = UIUtils.getEndPrice2(rramt);
                    String rramt13str = getSpaceInfo(rramt13, 13, M_H_T);
                    // This branch prints the code on its own line and puts the numbers on a second
                    // line. If both the colour and size names are null, no numbers line is printed
                    // for the item.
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
                    // Points are only summed when the sale has a member.
                    if (memberBean != null) {
                        point += saleDetailBean.getAddpoint();
                    }
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            // These totals are printed with Double's default text, so 12.5 appears as "12.5",
            // unlike the item lines, which go through getEndPrice2.
            SrPrintUtil.getInstance().printText("总金额:" + amt);
            SrPrintUtil.getInstance().printText("原 价:" + retailamt);
            SrPrintUtil.getInstance().printText("退款方式:" + getPayDetail(payWayList, false, M_H_T));
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            if (memberBean != null) {
                SrPrintUtil.getInstance().printText("会员卡号:" + memberBean.getVipno());
                SrPrintUtil.getInstance().printText("会员姓名:" + memberBean.getVipname());
                SrPrintUtil.getInstance().printText("会员类别:" + memberBean.getTypename());
                double moneySum = Math.abs(memberCardAmt);
                // The member balance line is printed only when the bill's payment is non-zero.
                if (payment != 0) {
                    SrPrintUtil.getInstance().printText("会员余额:" + memberBean.getNowmoney());
                }
                // Always printed as a negative magnitude, whatever the sign of the sum. For
                // example, 5 or -5 both print as -5.0.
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
     * flag 1 prints the plain settlement title, and any other value prints the reprint title.
     * Points earned, points spent under pay id "12" and the member card amount all feed the member
     * block.
     */
    public static void getPrintPage80(int flag, PayFlowBean payFlowBean, boolean M_H_T) {
        boolean colorSizeFlag = ToolsUtils.isColorSizeVersion();
        Gson gson = new Gson();
        SaleLocalBean saleLocalBean = gson.fromJson(payFlowBean.getData(), SaleLocalBean.class);
        List<SaleMasterBean> masterList = saleLocalBean.getMasterList();
        // Only the first master record is read. An empty list throws before the try block.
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
        // This loop runs outside the try block. A null list, a null pay name or a non-numeric
        // point value on pay id "12" throws to the caller.
        for (SalePayWayBean salePayWayBean : payWayList) {
            if (salePayWayBean.getPayname().equals("会员卡")) {
                memberCardAmt = salePayWayBean.getPayamt();
            } else {
                // pay id "12" carries points spent
                if (salePayWayBean.getPayid().equals("12")) {
                    // Stored negated so that it lowers the cumulative points printed in the member
                    // block.
                    serverPoint = -Double.parseDouble(salePayWayBean.getPoint());
                }
            }
            double rramt = salePayWayBean.getRramt();
            // Every pay way is summed here, including the member card.
            rramtSum += rramt;
        }
        // The discount is the retail amount less what the pay ways cover. For example, a retail
        // amount of 100 with pay ways of 60 and 30 gives 10.
        double discount = retailamt - rramtSum;
        double favorable = GetNorNum.getNormalAmount(discount, 2);
        try {
            String storeName = SharedPreferencesUtil.getString("STORENAME", "");
            if (StringUtils.isNotBlank(storeName)) {
                // Takes half the store name's length, rounded down. For example, 7 characters
                // gives 3.5, which becomes 3, and that prefix is handed to getSpaceInfo with width
                // 22. The result is printed in front of the full name.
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
            // "结算单" has length 3, giving a prefix of 1. "结算单（重打）" has length 7, giving a prefix of
            // 3.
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
                    if (saleDetailBean.getStatusFlag() != null) {
                        if (saleDetailBean.getStatusFlag().equals("1")) {
                            info1 = "(促)";
                        } else if (saleDetailBean.getStatusFlag().equals("0")) {
                            // The discount is cast to int, which drops the fraction. For example,
                            // 8.5 prints as "(8折)".
                            info1 = "(" + (int) saleDetailBean.getDiscount() + "折)";
                        }
                        if (saleDetailBean.getStatusFlag().equals("2")) {
                            info1 = "(赠)";
                        }
                    }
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
                    // Points are summed for every line, with or without a member, but the sum is
                    // only printed when a member is present.
                    point = saleDetailBean.getAddpoint();
                    pointSum += point;
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("总金额:" + amt);
            SrPrintUtil.getInstance().printText("原 价:" + price);
            // Falls back to the bill's payment amount when there is no pay-way list or when
            // getPayDetail returns null.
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
            // A null or empty memo prints as an empty remark rather than "null".
            if (TextUtils.isEmpty(memo)) {
                memo = "";
            }
            SrPrintUtil.getInstance().printText("备 注:" + memo);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            if (memberBean != null) {
                SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberBean.getVipno(), false));
                SrPrintUtil.getInstance().printText("会员姓名:" + memberBean.getVipname());
                SrPrintUtil.getInstance().printText("会员类别:" + memberBean.getTypename());
                // Compared against the formatted text, so any payment that formats as "0.00" hides
                // the balance line.
                if (!payAmt.equals("0.00")) {
                    SrPrintUtil.getInstance().printText("会员余额:" + CalcUtils.sub2(Double.valueOf(memberBean.getNowmoney()), Double.valueOf(memberCardAmt)));
                }
                SrPrintUtil.getInstance().printText("本次积分:" + pointSum);
                double sumPoint = CalcUtils.add4(CalcUtils.add2(Double.valueOf(memberBean.getNowpoint()), Double.valueOf(pointSum)), Double.valueOf(serverPoint));
                SrPrintUtil.getInstance().printText("累计积分:" + sumPoint);
                SrPrintUtil.getInstance().printText("------------------------------------------------");
            }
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
