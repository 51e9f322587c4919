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
 * Builds sale and return receipts by sending one text line at a time to SrPrintUtil.
 */
public class SrH6PrintDev {
    private static SrH6PrintDev instance;

    public static void getReturnPrintPage58(int type, PayFlowBean payFlowBean, boolean M_H_T) {
        boolean isColorSize = ToolsUtils.isColorSizeVersion();
        Gson gson = new Gson();
        // Parsing and master.get(0) run outside the try. Bad JSON or an empty master list throws
        // to the caller before anything is printed.
        SaleLocalBean saleLocalBean = gson.fromJson(payFlowBean.getData(), SaleLocalBean.class);
        List<SaleMasterBean> master = saleLocalBean.getMasterList();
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
        // Any exception from here on stops the slip part-way and is only logged. Lines already
        // sent stay printed, so a null product code leaves a truncated slip.
        try {
            printRise(M_H_T);
            if (type == 1)
                SrPrintUtil.getInstance().printText("              退货单");
            else
                SrPrintUtil.getInstance().printText("           退货单(重打)");
            printHeader(M_H_T);
            //商品明细分割线
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("收银时间:" + Billdate);
            SrPrintUtil.getInstance().printText("单号:" + billno);
            SrPrintUtil.getInstance().printText("收银员:" + BYCMAppliction.getInstance().getCashier() + "          营业员:" + (TextUtils.isEmpty(payFlowBean.getClerkName()) ? "无" : payFlowBean.getClerkName()));
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("名称          数量   价格   小计");
            SrPrintUtil.getInstance().nextLine(1);
            double integral = 0;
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
                        // On return slips the discount tag carries no rate, unlike sale slips.
                        if (saleDetailBean.getStatusFlag().equals("0")) {
                            flagStr = ("(折)");
                        }
                    }
                    SrPrintUtil.getInstance().printText((i + 1) + "." + saleDetailBean.getProductname() + flagStr);   //商品名称

                    //空位+条码
                    String bar = saleDetailBean.getProductcode();
                    // The barcode is cut to 13 characters, which is also the width passed for its
                    // padding.
                    bar = bar.length() > 13 ? bar.substring(0, 13) : bar;
                    String space1 = getSpaceInfo(bar, 13, M_H_T);

                    //空位+数量
                    double qty = saleDetailBean.getQty();
                    // A return slip always shows non-positive quantities, whatever sign was
                    // stored: 2 becomes -2, and -2 stays -2. The unit price below is left
                    // unsigned.
                    qty = qty > 0 ? -qty : qty;
                    String qty00 = UIUtils.getEndPrice2(qty);
                    String space2 = getSpaceInfo(qty00, 5, M_H_T);

                    //空位+价格
                    String price = UIUtils.getEndPrice2(saleDetailBean.getRrprice());
                    String space3 = getSpaceInfo(price, 7, M_H_T);

                    //空位+小计
                    double rramt = saleDetailBean.getRramt();
                    // The line subtotal is forced non-positive the same way: 15.50 becomes -15.50.
                    // The totals printed later are not negated.
                    rramt = rramt > 0 ? -rramt : rramt;
                    String price2 = UIUtils.getEndPrice2(rramt);
                    String space4 = getSpaceInfo(price2, 7, M_H_T);

                    // Color and size items print the barcode on its own line, then a second line
                    // with the attributes. When both names are null, only the barcode line
                    // appears.
                    if (isColorSize && saleDetailBean.getColorSizeFlag() > 0) {
                        SrPrintUtil.getInstance().printText(space1 + bar);
                        // In color and size rows, quantity padding uses width 8 instead of the 5
                        // used in plain rows.
                        String space5 = getSpaceInfo(qty00, 8, M_H_T);
                        if (saleDetailBean.getSizename() != null && saleDetailBean.getColorname() != null) {
                            String CorS = saleDetailBean.getColorname() + "/" + saleDetailBean.getSizename();
                            // With both names present, padding goes before the text. With one name
                            // it goes after, as in the next two branches.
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
                    // On returns, points are only totalled when a member is attached. The sale
                    // slip totals them for every line.
                    if (vipBean != null) {//打印会员积分
                        integral += saleDetailBean.getAddpoint();
                    }
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("总金额:" + amt);
            SrPrintUtil.getInstance().printText("原 价:" + retailamt);
            SrPrintUtil.getInstance().printText("退款方式:" + getPayDetail(payWayBean, true, M_H_T));
            SrPrintUtil.getInstance().printText("--------------------------------");

            if (vipBean != null) {
                SrPrintUtil.getInstance().printText("会员卡号:" + vipBean.getVipno());
                SrPrintUtil.getInstance().printText("会员姓名:" + vipBean.getVipname());
                SrPrintUtil.getInstance().printText("会员类别:" + vipBean.getTypename());
                // The member balance line appears only when the stored payment is non-zero.
                if (paymoney != 0) {
                    SrPrintUtil.getInstance().printText("会员余额:" + vipBean.getNowmoney());
                }
                // Points are printed as a deduction whatever sign the lines carried. Lines adding
                // 3 and 2 give 5, printed as -5.0.
                double ntegral_1 = -Math.abs(integral);
                SrPrintUtil.getInstance().printText("本次积分:" + ntegral_1);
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
            SrPrintUtil.getInstance().printText("\n\n\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void getPrintPage58(int type, PayFlowBean payFlowBean, boolean M_H_T) {

        boolean isColorSize = ToolsUtils.isColorSizeVersion();

        Gson gson = new Gson();
        SaleLocalBean saleLocalBean = gson.fromJson(payFlowBean.getData(), SaleLocalBean.class);
        List<SaleMasterBean> master = saleLocalBean.getMasterList();
        SaleMasterBean saleMasterBean = master.get(0);
        String Billdate = saleMasterBean.getBilldate();
        String billno = saleMasterBean.getBillno();
        String remark = saleMasterBean.getMemo();
        MemberDataBean vipBean = saleMasterBean.getMemberBean();
        double retailamt = saleMasterBean.getRetailamt();//原价金额
        double amt = saleMasterBean.getAmt();//总金额
        // This holds the formatted retail amount, not the payment, and is what the 原 价 line
        // prints.
        String paymoney = UIUtils.getEndPrice2(saleMasterBean.getRetailamt());//原价金额

        String payment = UIUtils.getEndPrice2(saleMasterBean.getPayment());
        double ling = saleMasterBean.getRoundamt();
        double change = saleMasterBean.getChange();
        List<SalePayWayBean> payWayBean = saleLocalBean.getPayWayList();
        List<SaleDetailBean> payDetailBean = saleLocalBean.getDetailList();
        double integral = 0;
        double usePointAmt = 0;
        double rramtTotal = 0;
        double useMemberBalance = 0;//使用会员余额支付的金额
        // This loop runs before the try, so a null payment list or a null payname throws to the
        // caller instead of being swallowed. Rows named 会员卡 are never tested for payid 12. If
        // several 会员卡 rows exist, only the last amount is kept.
        for (SalePayWayBean salePayWayBean : payWayBean) {
            if (salePayWayBean.getPayname().equals("会员卡")) {
                useMemberBalance = salePayWayBean.getPayamt();
            } else if (salePayWayBean.getPayid().equals("12")) {
                // getPoint must parse as a number, or parseDouble throws out of this method. The
                // value is negated so that redeemed points are subtracted in the running total
                // below.
                usePointAmt = -Double.parseDouble(salePayWayBean.getPoint());
            }
            rramtTotal += salePayWayBean.getRramt();
        }
        // The discount is the retail amount minus the sum of rramt over all payment rows, rounded
        // to 2 places. For example, retail 100 with rows of 60 and 30 gives 10.0.
        double discuountamt = retailamt - rramtTotal;//优惠金额
        discuountamt = GetNorNum.getNormalAmount(discuountamt, 2);
        try {
            printRise(M_H_T);
            String title;
            if (type == 1)
                title = "结算单";
            else
                title = "结算单（重打）";

            // The spacing printed before the title is derived from the title text, so the reprint
            // title gets different padding.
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
                            // The discount rate is cast to int, so 8.5 prints as "(8折)". Any other
                            // flag values, or a null flag, add no tag.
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

                    integral += saleDetailBean.getAddpoint();
                }
            }
            /*
             * 销售金额
             */

            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("总金额:" + amt);
            SrPrintUtil.getInstance().printText("原 价:" + paymoney);
            if (payWayBean != null) {
                String paytype = getPayDetail(payWayBean, true, M_H_T);
                // When getPayDetail returns null or the payment list is null, the formatted
                // payment amount is printed instead.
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
            // A null or empty memo prints as an empty remark, not "null".
            if (TextUtils.isEmpty(tempRemark))
                tempRemark = "";
            SrPrintUtil.getInstance().printText("备 注:" + tempRemark);
            SrPrintUtil.getInstance().printText("--------------------------------");

            if (vipBean != null) {//打印会员积分
                SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(vipBean.getVipno(), false));
                SrPrintUtil.getInstance().printText("会员姓名:" + vipBean.getVipname());
                SrPrintUtil.getInstance().printText("会员类别:" + vipBean.getTypename());
                // The balance line depends on the formatted payment text differing from the
                // literal "0.00". A different format from getEndPrice2 would change when it
                // appears.
                if (!payment.equals("0.00")) {
                    //会员卡余额
                    SrPrintUtil.getInstance().printText("会员余额:" + CalcUtils.sub2(Double.valueOf(vipBean.getNowmoney()), Double.valueOf(useMemberBalance)));
                }
                double ntegral_1 = integral;
                SrPrintUtil.getInstance().printText("本次积分:" + ntegral_1);
                // Running points are the stored points plus this sale's points plus usePointAmt,
                // which is already negative. Stored 100, earned 5 and 20 redeemed gives 85.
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
}
