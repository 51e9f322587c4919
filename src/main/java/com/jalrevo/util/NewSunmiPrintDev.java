/*
 * Formats sales, return, purchase and wholesale receipts and sends them line by line to a Sunmi
 * printer through AidlUtil, switching alignment with raw ESCUtil commands. Callers obtain an
 * object with getInstance, which also initializes the printer, and then call one print method per
 * receipt. The V2 methods parse a SaleLocalBean from a PayFlowBean's JSON and read their totals
 * from its first master row. The other methods take their figures as arguments. Store headings and
 * the preset opening and closing lines come from preferences through printRise, printHeader and
 * printTail. Column alignment relies on getSpaceInfo, which pads by GB2312 byte width, so each
 * Chinese character counts as two columns.
 */
package com.jalrevo.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.retail.bean.SaleDetailBean;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.google.gson.Gson;
import com.sunmi.printerhelper.utils.AidlUtil;
import com.sunmi.printerhelper.utils.ESCUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds the point sizes shared by every print method. Narrow receipts and the purchase and
 * wholesale slips print body lines at normalTextSize, while the 80 receipts use bigTextSize.
 * titleTextSize is used for store headings and slip titles, and titleMemoTextSize for subtitles
 * and preset header and tail lines.
 */
public class NewSunmiPrintDev {
    private static NewSunmiPrintDev instance = null;
    /**
     * Charset used by getSpaceInfo to measure text width. In GB2312 an ASCII character takes one
     * byte and a Chinese character takes two, so padding is counted in bytes rather than
     * characters.
     */
    private static String encoding = "gb2312"; // 默认用gb2312


    String parentstoreid;
    Context context;

    private int normalTextSize = 20;
    private int bigTextSize = 23;
    private int titleTextSize = 30;
    private int titleMemoTextSize = 25;

    /**
     * Reads the parent store id from SharedPreferencesUtil with "" as the default and keeps the
     * caller's Context; the print methods take their data from arguments, preferences and the
     * application object.
     */
    public NewSunmiPrintDev(Context context) {
        parentstoreid = SharedPreferencesUtil.getString("PARENTSTOREID", "");
        this.context = context;
    }

    /**
     * Builds a fresh object on every call rather than reusing instance, and runs AidlUtil's
     * initPrinter before returning, so each print job obtained this way starts with a printer
     * initialization.
     */
    public static NewSunmiPrintDev getInstance(Context context) {
        instance = new NewSunmiPrintDev(context);
        AidlUtil.getInstance().initPrinter();//初始化打印机
        return instance;
    }


    /**
     * Prints a sale receipt from figures passed in as strings. billMoney, getMoney, returnMoney
     * and wipezeroMoney go through Double.parseDouble, so each must hold a numeric string. A null
     * value throws NullPointerException and a non-numeric one throws NumberFormatException.
     */
    public void pirntPayTicket(String billno, String billMoney, String getMoney, String returnMoney, String wipezeroMoney, MemberDataBean memberinfo, ArrayList<SaleDetailBean> saleDetailBeans, ArrayList<SalePayWayBean> payways) {

        String storename = SharedPreferencesUtil.getString("STORENAME", "");
        // Centre alignment sent as raw ESC bytes stays in effect for the store name and subtitle.
        // It is switched back to left before the bill number, so the body starts at the left edge.
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        // Falls back to a generic settlement heading when no store name is saved under STORENAME.
        if (StringUtils.isNotBlank(storename))
            AidlUtil.getInstance().printText(storename, titleTextSize, false, false);
        else {
            AidlUtil.getInstance().printText("结算单", titleTextSize, false, false);
        }
        AidlUtil.getInstance().printText("  收银小票", titleMemoTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        // Taken once when printing starts, formatted in the device locale, and printed near the
        // end of the receipt above the thank-you line.
        Date d = new Date();
        String printTime = d.toLocaleString();
        AidlUtil.getInstance().printText("  收银单号:" + billno, normalTextSize, false, false);
        AidlUtil.getInstance().printText("  收银员:" + BYCMAppliction.getInstance().getCashier() + "     机号:" + BYCMAppliction.getInstance().getMachNo(), normalTextSize, false, false);
        // A dashed rule, the column headings for index, name/code, quantity, unit price and
        // amount, and a second rule frame the detail rows.
        AidlUtil.getInstance().printText("-----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("序号  名称/条码  数量   单价   小计", normalTextSize, false, false);
        AidlUtil.getInstance().printText("-----------------------------------", normalTextSize, false, false);
        // Running totals over the detail rows: qty feeds the total-quantity line and point feeds
        // the points earned shown in the member block.
        int qty = 0;
        double point = 0;
        String sp;
        if (saleDetailBeans != null) {
            for (int i = 0; i < saleDetailBeans.size(); i++) {
                sp = "";
                SaleDetailBean ba = saleDetailBeans.get(i);
                // Maps statusFlag to a suffix appended to the product name: "1" adds a promotion
                // mark, "2" a gift mark and "0" a discount mark. A null flag or any other value
                // leaves the suffix empty.
                if (ba.getStatusFlag() != null) {
                    if (ba.getStatusFlag().equals("1"))
                        sp = "(促)";//1表示促销商品2表示赠品订单
                    if (ba.getStatusFlag().equals("2"))
                        sp = "(赠)";//1表示促销商品2表示赠品订单
                    if (ba.getStatusFlag().equals("0"))
                        sp = "(折)";//1表示促销商品2表示赠品订单
                }
                qty += ba.getQty();
                point += ba.getAddpoint();
                // The four null tests on colour and size are mutually exclusive, so exactly one
                // layout prints per row. Without colour or size, the code, quantity, price and
                // amount share the second line. Otherwise a third line starts with the colour, the
                // size or the colour/size pair.
                if (ba.getColorname() == null && ba.getSizename() == null) {
                    AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp + "\n    " + ba.getProductcode() + "  " + ba.getQty() + "  " + ba.getRrprice() + "   " + ba.getRramt(), normalTextSize, false, false);
                }
                if (ba.getColorname() != null && ba.getSizename() != null) {
                    AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp + "\n    " + ba.getProductcode() + "\n     " + ba.getColorname() + "/" + ba.getSizename() + "    " + ba.getQty() + "   " + ba.getRrprice() + "   " + ba.getRramt(), normalTextSize, false, false);
                }
                if (ba.getColorname() != null && ba.getSizename() == null) {
                    AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp + "\n    " + ba.getProductcode() + "\n     " + ba.getColorname() + "     " + ba.getQty() + "    " + ba.getRrprice() + "    " + ba.getRramt(), normalTextSize, false, false);
                }
                if (ba.getSizename() != null && ba.getColorname() == null) {
                    AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp + "\n    " + ba.getProductcode() + "\n     " + ba.getSizename() + "    " + ba.getQty() + "    " + ba.getRrprice() + "    " + ba.getRramt(), normalTextSize, false, false);
                }

            }
        }
        AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);
        // The item count is the number of detail rows, not the summed quantity, which is printed
        // on the next line.
        AidlUtil.getInstance().printText("总件数:" + saleDetailBeans.size() + "                总金额:" + billMoney, normalTextSize, false, false);

        // The discount is billMoney - getMoney + returnMoney - wipezeroMoney, rounded to two
        // places by GetNorNum. For example 100 - 90 + 5 - 0.5 gives 14.5.
        double dis = GetNorNum.getNormalAmount(Double.parseDouble(billMoney) - Double.parseDouble(getMoney) + Double.parseDouble(returnMoney) - Double.parseDouble(wipezeroMoney), 2);
        AidlUtil.getInstance().printText("总数量:" + qty + "                优惠额:" + dis, normalTextSize, false, false);
        String salesname = "";
        // The salesperson name is read from the first detail row only, so this read needs the list
        // to hold at least one row.
        if (TextUtils.isEmpty(saleDetailBeans.get(0).getSalesname())) {
            salesname = "";
        } else {
            salesname = saleDetailBeans.get(0).getSalesname();
        }
        AidlUtil.getInstance().printText("营业员:" + salesname, normalTextSize, false, false);

        // The member block prints only when a member is attached. The card number here passes
        // through ToolsUtils.getMemberShowText rather than printing vipno directly.
        if (memberinfo != null) {
            AidlUtil.getInstance().printText("会员卡号:" + memberinfo.getVipname() + "(" + ToolsUtils.getMemberShowText(memberinfo.getVipno(), false) + ")", normalTextSize, false, false);
            if (getMoney != null) {
                AidlUtil.getInstance().printText("储卡余额:" + memberinfo.getNowmoney() + "     累计积分:" + memberinfo.getNowpoint(), normalTextSize, false, false);
            }
            // This visit's spending is paid minus change, rounded to two places. For example 90
            // paid with 5 change gives 85.
            double give = GetNorNum.getNormalAmount(Double.parseDouble(getMoney) - Double.parseDouble(returnMoney), 2);
            AidlUtil.getInstance().printText("本次消费:" + give + "        本次积分:" + point, normalTextSize, false, false);
        }
        String payname = "";
        // Only the first pay way's name is used on this receipt, so a non-null list must hold at
        // least one entry.
        if (payways != null) {
            payname = payways.get(0).getPayname();
        } else {
            payname = "";
        }
        AidlUtil.getInstance().printText("支付方式:" + payname, normalTextSize, false, false);
        // When the first pay way is 微信 or 支付宝, that entry's trade number is printed below the
        // payment method.
        if (payname.equals("微信") || payname.equals("支付宝"))
            AidlUtil.getInstance().printText("支付单号:" + payways.get(0).getWxtrade(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("抹零:" + wipezeroMoney, normalTextSize, false, false);
        // The amount due is paid minus change, the same figure as the spending line in the member
        // block.
        AidlUtil.getInstance().printText("应收金额:" + GetNorNum.getNormalAmount(Double.parseDouble(getMoney) - Double.parseDouble(returnMoney), 2), normalTextSize, false, false);
        AidlUtil.getInstance().printText("实收金额:" + getMoney + "         找零金额:" + returnMoney, normalTextSize, false, false);
        // One blank line separates the totals from the timestamp. The final alignLeft leaves the
        // printer left-aligned for the next job, and lineWrap(5) feeds five lines after the
        // receipt.
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(printTime, normalTextSize, false, false);
        AidlUtil.getInstance().printText("谢谢惠顾", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(5);
    }


    /**
     * Prints a narrow sale receipt from a PayFlowBean whose data holds a SaleLocalBean as JSON. A
     * null bean, or a null or empty master list, prints nothing. Only the first master row is
     * read, for the bill number, retail and actual amounts, payment, change, rounding and memo.
     */
    public void pirntPay58TicketV2(PayFlowBean payFlowBean) {
        if (payFlowBean != null) {
            // The colour/size layout applies only when ToolsUtils.isColorSizeVersion() is true and
            // the row's own colour/size flag is positive; all other rows use the plain two-line
            // layout.
            boolean isColorSize = ToolsUtils.isColorSizeVersion();
            Gson gson = new Gson();
            SaleLocalBean mSaleLocal = gson.fromJson(payFlowBean.getData(), SaleLocalBean.class);
            List<SaleMasterBean> masterList = mSaleLocal.getMasterList();
            if (masterList != null && masterList.size() > 0) {
                SaleMasterBean saleMaster = masterList.get(0);
                MemberDataBean memberinfo = saleMaster.getMemberBean();
                String billno = saleMaster.getBillno();
                double amt = saleMaster.getRetailamt();//原价
                double billMoney = saleMaster.getAmt();//实价
                double getMoney = saleMaster.getPayment();//支付
                double returnMoney = saleMaster.getChange();//找零
                double wipezeroMoney = saleMaster.getRoundamt();//抹零金额
                String memo = saleMaster.getMemo();
                //明细打印
                List<SaleDetailBean> saleDetailBeans = mSaleLocal.getDetailList();
                List<SalePayWayBean> payways = mSaleLocal.getPayWayList();

                AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
                // The store heading comes from printRise and the optional opening lines from
                // printHeader. The heading is centred, while the opening lines print after
                // alignment returns to left.
                printRise(titleTextSize);
                AidlUtil.getInstance().printText("收银小票", titleMemoTextSize, false, false);
                AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
                printHeader(titleMemoTextSize);
                Date d = new Date();
                String printTime = d.toLocaleString();
                AidlUtil.getInstance().printText("收银单号:" + billno, normalTextSize, false, false);
                AidlUtil.getInstance().printText("收银员:" + BYCMAppliction.getInstance().getCashier() + "     机号:" + BYCMAppliction.getInstance().getMachNo(), normalTextSize, false, false);
                AidlUtil.getInstance().printText("--------------------------------------", normalTextSize, false, false);
                AidlUtil.getInstance().printText("序号  名称/条码  数量   单价    小计", normalTextSize, false, false);
                AidlUtil.getInstance().printText("--------------------------------------", normalTextSize, false, false);
                int qty = 0;
                double point = 0;
                if (saleDetailBeans != null) {
                    for (int i = 0; i < saleDetailBeans.size(); i++) {
                        String sp = "";
                        SaleDetailBean ba = saleDetailBeans.get(i);
                        if (ba.getStatusFlag() != null) {
                            if (ba.getStatusFlag().equals("1"))
                                sp = "(促)";//1表示促销商品2表示赠品订单
                            if (ba.getStatusFlag().equals("2"))
                                sp = "(赠)";//1表示促销商品2表示赠品订单
                            // For discount rows the suffix includes the discount cast to int,
                            // which truncates, so 8.5 prints as (8折).
                            if (ba.getStatusFlag().equals("0"))
                                sp = "(" + (int) ba.getDiscount() + "折)";//1表示促销商品2表示赠品订单
                        }
                        // Quantity and points are summed before any layout is chosen, so every row
                        // counts toward the totals whichever branch prints it.
                        qty += ba.getQty();
                        point += ba.getAddpoint();
                        String pro_number = "";
                        String num_spac = "";
                        String count_spac = "";
                        String price_spac = "";
                        String prtam_spac = "";
                        String count = "";
                        String price = "";
                        String prtam = "";
                        String productcode = ba.getProductcode();
                        // The product code is cut to its first 13 characters to keep within the
                        // code column; shorter codes are kept as they are.
                        if (productcode.length() > 13) {
                            productcode = productcode.substring(0, 13);
                        }
                        pro_number = productcode;
                        num_spac = getSpaceInfo(pro_number, 15);
                        // Each numeric value passes through CalcUtils.add2 with 0.00 and then
                        // StringUtils.getIntString before its width is measured.
                        count = StringUtils.getIntString("" + CalcUtils.add2(ba.getQty(), 0.00));
                        // Padding is placed before each value, so quantity, price and amount end
                        // at fixed widths of 8, 7 and 10 bytes. For example a count of "2" gets
                        // seven spaces in front of it.
                        count_spac = getSpaceInfo(count, 8);
                        price = StringUtils.getIntString("" + CalcUtils.add2(ba.getRrprice(), 0.00));
                        price_spac = getSpaceInfo(price, 7);
                        prtam = StringUtils.getIntString("" + CalcUtils.add2(ba.getRramt(), 0.00));
                        prtam_spac = getSpaceInfo(prtam, 10);
                        // Colour/size rows insert a 10-byte description column between the code
                        // and the quantity, right-aligned like the numbers.
                        if (isColorSize && ba.getColorSizeFlag() > 0) {
                            String count_spac1 = getSpaceInfo(count, 8);
                            if (ba.getColorname() != null && ba.getSizename() != null) {
                                // Colour and size are joined with a slash. A colour of 红 and a
                                // size of XL give 5 bytes in GB2312, so five spaces are put in
                                // front.
                                String colorsize = ba.getColorname() + "/" + ba.getSizename();
                                String colorsize_spac = getSpaceInfo(colorsize, 10);
                                AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp, normalTextSize, false, false);
                                AidlUtil.getInstance().printText(pro_number + (colorsize_spac) + colorsize + (count_spac1) + count + (price_spac) + price + (prtam_spac) + prtam, normalTextSize, false, false);
                            }
                            if (ba.getColorname() != null && ba.getSizename() == null) {
                                String color = ba.getColorname();
                                String color_spac = getSpaceInfo(color, 10);
                                AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp, normalTextSize, false, false);
                                AidlUtil.getInstance().printText(pro_number + (color_spac) + color + (count_spac1) + count + (price_spac) + price + (prtam_spac) + prtam, normalTextSize, false, false);
                            }
                            if (ba.getSizename() != null && ba.getColorname() == null) {
                                String sizename = ba.getSizename();
                                String sizename_spac = getSpaceInfo(sizename, 10);
                                AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp, normalTextSize, false, false);
                                AidlUtil.getInstance().printText(pro_number + (sizename_spac) + sizename + (count_spac1) + count + (price_spac) + price + (prtam_spac) + prtam, normalTextSize, false, false);

                            }
                        } else {
                            // Plain rows put the numbered name on one line and the code, quantity,
                            // price and amount on the next.
                            AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp, normalTextSize, false, false);
                            AidlUtil.getInstance().printText(pro_number + (count_spac) + count + (price_spac) + price + (prtam_spac) + prtam, normalTextSize, false, false);

                        }

                    }
                }
                AidlUtil.getInstance().printText("--------------------------------------", normalTextSize, false, false);
                AidlUtil.getInstance().printText("总件数:" + saleDetailBeans.size(), normalTextSize, false, false);
                // Prints the summed quantity and the master row's actual amount, which is a double
                // and so prints with a decimal point, for example 99.0.
                AidlUtil.getInstance().printText("总数量:" + qty + "       总金额:" + billMoney, normalTextSize, false, false);
                double cardpay = 0;  //会员卡支付
                double payPoint = 0;//积分抵现
                double sumrramt = 0;
                // Walks every pay way once. The member card amount goes to cardpay, and the
                // points-for-cash entry (payid "12") goes to payPoint as a negative number of
                // points. Every entry's rramt is added to sumrramt. Because each match overwrites
                // its variable rather than adding to it, the last matching entry wins.
                for (SalePayWayBean item : payways) {
                    if (item.getPayname().equals("会员卡")) {
                        cardpay = item.getPayamt();
                    } else if (item.getPayid().equals("12")) {//积分抵现
                        payPoint = -Double.parseDouble(item.getPoint());
                    }
                    sumrramt += item.getRramt();
                }
                // The discount is the original price minus the summed pay-way rramt. For example
                // 120 against entries of 80 and 20 gives 20.
                double dis = GetNorNum.getNormalAmount(amt - sumrramt, 2);
                AidlUtil.getInstance().printText("原价:" + amt + "       优惠额:" + dis, normalTextSize, false, false);
                String salesname = "";
                // The salesperson comes from the first detail row, so the list must hold at least
                // one row here.
                if (TextUtils.isEmpty(saleDetailBeans.get(0).getSalesname())) {
                    salesname = "";
                } else {
                    salesname = saleDetailBeans.get(0).getSalesname();
                }
                AidlUtil.getInstance().printText("营业员:" + salesname, normalTextSize, false, false);

                if (memberinfo != null) {
                    // On this receipt the raw vipno is printed, without passing through
                    // getMemberShowText.
                    AidlUtil.getInstance().printText("会员卡号:" + memberinfo.getVipname() + "(" + memberinfo.getVipno() + ")", normalTextSize, false, false);
                    // The balance and points line appears only when the payment is non-zero. The
                    // balance is the stored money minus the card payment, e.g. 200 - 50 = 150. The
                    // points are the stored points plus those earned plus the negative redeemed
                    // amount, e.g. 1000 + 12 - 300 = 712.
                    if (getMoney != 0) {
                        AidlUtil.getInstance().printText("储卡余额:" + CalcUtils.sub2(memberinfo.getNowmoney(), cardpay) + "     累计积分:" + CalcUtils.add2(CalcUtils.add2(memberinfo.getNowpoint(), point), payPoint), normalTextSize, false, false);
                    }
                    // This visit's spending is paid minus change, e.g. 90 - 5 = 85.
                    double give = GetNorNum.getNormalAmount(getMoney - returnMoney, 2);
                    AidlUtil.getInstance().printText("本次消费:" + give + "        本次积分:" + point, normalTextSize, false, false);
                }

                String payname = "";
                if (payways != null) {
                    // getPayDetail returns one line per pay way, each starting with a newline, so
                    // the methods list beneath the label. Passing false adds no minus signs.
                    payname = getPayDetail(payways, false);
                } else {
                    payname = "";
                }
                AidlUtil.getInstance().printText("支付方式:" + payname, normalTextSize, false, false);
                if (payname.equals("微信") || payname.equals("支付宝"))
                    AidlUtil.getInstance().printText("支付单号:" + getMoney, normalTextSize, false, false);
                AidlUtil.getInstance().printText("抹零:" + wipezeroMoney, normalTextSize, false, false);
                AidlUtil.getInstance().printText("应收金额:" + GetNorNum.getNormalAmount(getMoney - returnMoney, 2), normalTextSize, false, false);
                AidlUtil.getInstance().printText("实收金额:" + getMoney + "      找零金额:" + returnMoney, normalTextSize, false, false);
                // The memo prints only when it is non-empty, and at bigTextSize, which is larger
                // than the body lines.
                if (StringUtils.isNotEmpty(memo)) {
                    AidlUtil.getInstance().printText("备注:" + memo, bigTextSize, false, false);
                }
                AidlUtil.getInstance().lineWrap(1);
                AidlUtil.getInstance().printText(printTime, normalTextSize, false, false);
                // The preset closing lines print after the timestamp and before the thank-you
                // line.
                printTail(titleMemoTextSize);
                AidlUtil.getInstance().printText("谢谢惠顾", normalTextSize, false, false);
                AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
                AidlUtil.getInstance().lineWrap(5);
            }
        }
    }

    /**
     * Prints a wide sale receipt with the same data flow and calculations as pirntPay58TicketV2.
     * Body lines use bigTextSize, and most columns are left-aligned by padding after each value
     * rather than before it.
     */
    public void pirntPay80TicketV2(PayFlowBean payFlowBean) {
        if (payFlowBean != null) {
            boolean isColorSize = ToolsUtils.isColorSizeVersion();
            Gson gson = new Gson();
            SaleLocalBean mSaleLocal = gson.fromJson(payFlowBean.getData(), SaleLocalBean.class);
            List<SaleMasterBean> masterList = mSaleLocal.getMasterList();
            if (masterList != null && masterList.size() > 0) {
                SaleMasterBean saleMaster = masterList.get(0);
                MemberDataBean memberinfo = saleMaster.getMemberBean();
                String billno = saleMaster.getBillno();
                double amt = saleMaster.getRetailamt();//原价
                double billMoney = saleMaster.getAmt();//实价
                double getMoney = saleMaster.getPayment();//支付
                double returnMoney = saleMaster.getChange();//找零
                double wipezeroMoney = saleMaster.getRoundamt();//抹零金额
                String memo = saleMaster.getMemo();
                //明细打印
                List<SaleDetailBean> saleDetailBeans = mSaleLocal.getDetailList();
                List<SalePayWayBean> payways = mSaleLocal.getPayWayList();


                AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
                printRise(titleTextSize);
                AidlUtil.getInstance().printText("收银小票", titleMemoTextSize, false, false);
                AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
                printHeader(titleMemoTextSize);
                Date d = new Date();
                String printTime = d.toLocaleString();
                // The header and body use bigTextSize, and the rules and column headings are
                // longer to span the wider paper.
                AidlUtil.getInstance().printText("收银单号:" + billno, bigTextSize, false, false);
                AidlUtil.getInstance().printText("收银员:" + BYCMAppliction.getInstance().getCashier() + "          机号:" + BYCMAppliction.getInstance().getMachNo(), bigTextSize, false, false);
                AidlUtil.getInstance().printText("------------------------------------------------", bigTextSize, false, false);
                AidlUtil.getInstance().printText("序号     名称/条码      数量      单价      小计", bigTextSize, false, false);
                AidlUtil.getInstance().printText("------------------------------------------------", bigTextSize, false, false);
                int qty = 0;
                double point = 0;
                if (saleDetailBeans != null) {
                    for (int i = 0; i < saleDetailBeans.size(); i++) {
                        String sp = "";
                        SaleDetailBean ba = saleDetailBeans.get(i);
                        if (ba.getStatusFlag() != null) {
                            if (ba.getStatusFlag().equals("1"))
                                sp = "(促)";//1表示促销商品2表示赠品订单
                            if (ba.getStatusFlag().equals("2"))
                                sp = "(赠)";//1表示促销商品2表示赠品订单
                            if (ba.getStatusFlag().equals("0"))
                                sp = "(" + (int) ba.getDiscount() + "折)";//1表示促销商品2表示赠品订单
                        }
                        // Totals are accumulated before layout, exactly as on the narrow receipt.
                        qty += ba.getQty();
                        point += ba.getAddpoint();
                        String pro_number = "";
                        String num_spac = "";
                        String count_spac = "";
                        String price_spac = "";
                        String count = "";
                        String price = "";
                        String prtam = "";
                        String productcode = ba.getProductcode();
                        if (productcode.length() > 13) {
                            productcode = productcode.substring(0, 13);
                        }
                        // The indent is 11 bytes minus the width of the zero-based index, so index
                        // 0 gives ten spaces and index 12 gives nine. It follows the row number on
                        // the name line and starts the code line.
                        String ba_spac = getSpaceInfo(i + "", 11);
                        pro_number = productcode;
                        // Here the padding follows each value, so columns are left-aligned. The
                        // code fills 15 bytes, a count of "2" gets nine trailing spaces, and the
                        // price fills 10 bytes.
                        num_spac = getSpaceInfo(pro_number, 15);
                        count = StringUtils.getIntString("" + CalcUtils.add2(ba.getQty(), 0.00));
                        count_spac = getSpaceInfo(count, 10);
                        price = StringUtils.getIntString("" + CalcUtils.add2(ba.getRrprice(), 0.00));
                        price_spac = getSpaceInfo(price, 10);
                        prtam = StringUtils.getIntString("" + CalcUtils.add2(ba.getRramt(), 0.00));
                        // In the colour/size branch the quantity field narrows to 8 bytes and the
                        // colour/size description gets a 14-byte column.
                        if (isColorSize && ba.getColorSizeFlag() > 0) {
                            String count_spac1 = getSpaceInfo(count, 8);
                            if (ba.getColorname() != null && ba.getSizename() != null) {
                                String colorsize = ba.getColorname() + "/" + ba.getSizename();
                                String colorsize_spac = getSpaceInfo(colorsize, 14);
                                AidlUtil.getInstance().printText((i + 1) + "." + ba_spac + ba.getProductname() + sp, bigTextSize, false, false);
                                // For rows with both colour and size, the code, description,
                                // quantity and price are each followed by their padding, and the
                                // amount comes last with no padding.
                                AidlUtil.getInstance().printText("" + (ba_spac) + pro_number + (num_spac) + colorsize + (colorsize_spac) + count + (count_spac1) + price + (price_spac) + prtam, bigTextSize, false, false);
                            }
                            if (ba.getColorname() != null && ba.getSizename() == null) {
                                String color = ba.getColorname();
                                String color_spac = getSpaceInfo(color, 14);
                                AidlUtil.getInstance().printText((i + 1) + "." + ba_spac + ba.getProductname() + sp, bigTextSize, false, false);
                                AidlUtil.getInstance().printText(ba_spac + pro_number + (color_spac) + color + (count_spac1) + count + (price_spac) + price + (price_spac) + prtam, bigTextSize, false, false);
                            }
                            if (ba.getSizename() != null && ba.getColorname() == null) {
                                String sizename = ba.getSizename();
                                String sizename_spac = getSpaceInfo(sizename, 14);
                                AidlUtil.getInstance().printText((i + 1) + "." + ba_spac + ba.getProductname() + sp, bigTextSize, false, false);
                                AidlUtil.getInstance().printText(ba_spac + pro_number + (sizename_spac) + sizename + (count_spac1) + count + (price_spac) + price + (price_spac) + prtam, bigTextSize, false, false);

                            }

                        } else {
                            AidlUtil.getInstance().printText((i + 1) + "." + ba_spac + ba.getProductname() + sp, bigTextSize, false, false);
                            // Plain wide rows repeat the indent, then print the code padded to 15
                            // bytes, the count padded to 10, the price padded to 10 and then the
                            // amount.
                            AidlUtil.getInstance().printText("" + (ba_spac) + pro_number + (num_spac) + count + (count_spac) + price + (price_spac) + prtam, bigTextSize, false, false);

                        }
                    }
                }
                AidlUtil.getInstance().printText("------------------------------------------------", bigTextSize, false, false);
                AidlUtil.getInstance().printText("总件数:" + saleDetailBeans.size(), bigTextSize, false, false);
                String zonggs = "总数量:" + qty;
                // Pads the quantity label to 24 bytes so the total amount starts at the same
                // column as the right-hand labels below. "总数量:5" is 8 bytes, so 16 spaces follow
                // it.
                String zonggs_spac = getSpaceInfo(zonggs, 24);
                AidlUtil.getInstance().printText("总数量:" + qty + zonggs_spac + "总金额:" + billMoney, bigTextSize, false, false);
                double cardpay = 0;  //会员卡支付
                double payPoint = 0;  //积分抵现
                double sumrramt = 0;
                // Collects the card payment, the negative points-for-cash value and the summed
                // rramt the same way as the narrow sale receipt.
                for (SalePayWayBean item : payways) {
                    if (item.getPayname().equals("会员卡")) {
                        cardpay = item.getPayamt();
                    } else if (item.getPayid().equals("12")) {//积分抵现
                        payPoint = -Double.parseDouble(item.getPoint());
                    }
                    sumrramt += item.getRramt();
                }
                double dis = GetNorNum.getNormalAmount(amt - sumrramt, 2);
                String yu = "原价:" + amt;
                // Pads the original-price text to 24 bytes. "原价:120.0" is 10 bytes, so 14 spaces
                // follow it.
                String yu_spac = getSpaceInfo(yu, 24);
                AidlUtil.getInstance().printText("原价:" + amt + yu_spac + "优惠额:" + dis, bigTextSize, false, false);
                String salesname = "";
                if (TextUtils.isEmpty(saleDetailBeans.get(0).getSalesname())) {
                    salesname = "";
                } else {
                    salesname = saleDetailBeans.get(0).getSalesname();
                }
                AidlUtil.getInstance().printText("营业员:" + salesname, bigTextSize, false, false);

                if (memberinfo != null) {
                    // The wide receipt masks the card number through getMemberShowText, unlike the
                    // narrow V2 receipt.
                    AidlUtil.getInstance().printText("会员卡号:" + memberinfo.getVipname() + "(" + ToolsUtils.getMemberShowText(memberinfo.getVipno(), false) + ")", bigTextSize, false, false);
                    if (getMoney != 0) {
                        // The balance is the stored money minus the card payment, and the points
                        // are the stored points plus those earned minus those redeemed, printed
                        // only when the payment is non-zero.
                        AidlUtil.getInstance().printText("储卡余额:" + CalcUtils.sub2(memberinfo.getNowmoney(), cardpay) + "     累计积分:" + CalcUtils.add2(CalcUtils.add2(memberinfo.getNowpoint(), point), payPoint), bigTextSize, false, false);
                    }
                    double give = GetNorNum.getNormalAmount(getMoney - returnMoney, 2);

                    AidlUtil.getInstance().printText("本次消费:" + give + "        本次积分:" + point, bigTextSize, false, false);
                }

                String payname = "";
                if (payways != null) {
                    payname = getPayDetail(payways, false);
                } else {
                    payname = "";
                }
                AidlUtil.getInstance().printText("支付方式:" + payname, bigTextSize, false, false);
                if (payname.equals("微信") || payname.equals("支付宝"))
                    AidlUtil.getInstance().printText("支付单号:" + getMoney, bigTextSize, false, false);
                AidlUtil.getInstance().printText("抹零:" + wipezeroMoney, bigTextSize, false, false);
                AidlUtil.getInstance().printText("应收金额:" + GetNorNum.getNormalAmount(getMoney - returnMoney, 2), bigTextSize, false, false);
                String shishou = "实收金额:" + getMoney;
                // Pads the paid-amount text to 24 bytes so the change label lines up with the
                // other right-hand labels.
                String shishou_spac = getSpaceInfo(shishou, 24);
                AidlUtil.getInstance().printText("实收金额:" + getMoney + shishou_spac + "找零金额:" + returnMoney, bigTextSize, false, false);
                if (StringUtils.isNotEmpty(memo)) {
                    // Here the memo prints at titleMemoTextSize rather than bigTextSize.
                    AidlUtil.getInstance().printText("备注:" + memo, titleMemoTextSize, false, false);
                }
                AidlUtil.getInstance().lineWrap(1);
                AidlUtil.getInstance().printText(printTime, bigTextSize, false, false);
                // The preset closing lines follow the timestamp, matching the narrow sale receipt.
                printTail(titleMemoTextSize);
                AidlUtil.getInstance().printText("谢谢惠顾", bigTextSize, false, false);
                AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
                AidlUtil.getInstance().lineWrap(5);
            }
        }

    }

    /**
     * 打印头
     */
    private static void printRise(int titleTextSize) {
        // Prints the configured ticket head if there is one, then the configured store name. When
        // the configured name is blank it falls back to STORENAME from preferences, which is
        // printed even if it is empty. It uses whatever alignment the caller set; the V2 receipts
        // centre it.
        String ticketPrintHead = SpHelpUtils.getTicketPrintHead();
        String ticketPrintStoreName = SpHelpUtils.getTicketPrintStoreName();
        if (StringUtils.isNotBlank(ticketPrintHead)) {
            AidlUtil.getInstance().printText(ticketPrintHead, titleTextSize, false, false);
        }
        if (StringUtils.isNotBlank(ticketPrintStoreName)) {
            AidlUtil.getInstance().printText(ticketPrintStoreName, titleTextSize, false, false);
        } else {
            String storename = SharedPreferencesUtil.getString("STORENAME", "");
            AidlUtil.getInstance().printText(storename, titleTextSize, false, false);
        }
    }

    /**
     * 小票开头
     */
    private static void printHeader(int titleTextSize) {
        // Prints up to three preset opening lines in order, skipping any that are blank, at the
        // size the caller passes.
        String ticketPrintStart1 = SpHelpUtils.getTicketPrintStart1();
        String ticketPrintStart2 = SpHelpUtils.getTicketPrintStart2();
        String ticketPrintStart3 = SpHelpUtils.getTicketPrintStart3();
        if (StringUtils.isNotBlank(ticketPrintStart1)) {
            AidlUtil.getInstance().printText(ticketPrintStart1, titleTextSize, false, false);
        }
        if (StringUtils.isNotBlank(ticketPrintStart2)) {
            AidlUtil.getInstance().printText(ticketPrintStart2, titleTextSize, false, false);
        }
        if (StringUtils.isNotBlank(ticketPrintStart3)) {
            AidlUtil.getInstance().printText(ticketPrintStart3, titleTextSize, false, false);
        }
    }

    /**
     * 小票结尾
     */
    private static void printTail(int titleTextSize) {
        // Prints up to three preset closing lines in order, skipping blank ones. The return V2
        // receipt places them before the payment list, while the sale V2 receipts place them after
        // the timestamp.
        String ticketPrintEnd1 = SpHelpUtils.getTicketPrintEnd1();
        String ticketPrintEnd2 = SpHelpUtils.getTicketPrintEnd2();
        String ticketPrintEnd3 = SpHelpUtils.getTicketPrintEnd3();
        if (StringUtils.isNotBlank(ticketPrintEnd1)) {
            AidlUtil.getInstance().printText(ticketPrintEnd1, titleTextSize, false, false);
        }
        if (StringUtils.isNotBlank(ticketPrintEnd2)) {
            AidlUtil.getInstance().printText(ticketPrintEnd2, titleTextSize, false, false);
        }
        if (StringUtils.isNotBlank(ticketPrintEnd3)) {
            AidlUtil.getInstance().printText(ticketPrintEnd3, titleTextSize, false, false);
        }
    }


    /**
     * Sums the quantity of every order line as a double, so a total of 5 prints as 5.0. An empty
     * list gives 0. The callers check orders for null before calling.
     */
    private double getSizeV2(ArrayList<ProductResultBean> orders) {
        double num = 0;
        for (ProductResultBean bean : orders) {
            num += bean.getQty();
        }
        return num;
    }


    /**
     * Prints a return receipt, or a reprint of a sale, from caller-supplied strings. billMoney is
     * printed as the original price and payAmt as the total. billMoney, getMoney and returnMoney
     * must parse as numbers.
     */
    public void pirntReturn58Ticket(boolean isReturn, int reprint, String billno, String billMoney, String payAmt, String getMoney, String returnMoney, String wipezeroMoney, MemberDataBean memberinfo, List<SaleDetailBean> saleDetailBeans, List<SalePayWayBean> payways) {
        boolean isColorSize = ToolsUtils.isColorSizeVersion();
        String storename = SharedPreferencesUtil.getString("STORENAME", "");
        // Heading is the saved store name or the generic settlement heading, centred, exactly as
        // on pirntPayTicket.
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        if (StringUtils.isNotBlank(storename))
            AidlUtil.getInstance().printText(storename, titleTextSize, false, false);
        else {
            AidlUtil.getInstance().printText("结算单", titleTextSize, false, false);
        }
        // returnTicket 为 true 时数量、金额按退货显示为负数
        String title;
        // reprint is checked first, so any non-zero reprint gives the return-reprint title and
        // negative figures even when isReturn is false. Only reprint 0 with isReturn false gives a
        // sale-reprint title with unsigned figures. Reprint 0 with isReturn true gives a plain
        // return title.
        boolean returnTicket;
        if (reprint != 0) {
            title = "  退货小票（重打）";
            returnTicket = true;
        } else if (!isReturn) {
            title = "  收银小票（重打）";
            returnTicket = false;
        } else {
            title = "  退货小票";
            returnTicket = true;
        }
        AidlUtil.getInstance().printText(title, titleMemoTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        Date d = new Date();
        String printTime = d.toLocaleString();
        AidlUtil.getInstance().printText("  收银单号:" + billno, normalTextSize, false, false);
        AidlUtil.getInstance().printText("  收银员:" + BYCMAppliction.getInstance().getCashier() + "     机号:" + BYCMAppliction.getInstance().getMachNo(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("序号  名称/条码  数量   单价   小计", normalTextSize, false, false);
        AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);
        // The running totals use each row's stored quantity and points as they are, without the
        // sign forcing applied to the printed row values.
        int qty = 0;
        double point = 0;
        if (saleDetailBeans != null) {
            for (int i = 0; i < saleDetailBeans.size(); i++) {
                String sp = "";
                SaleDetailBean ba = saleDetailBeans.get(i);
                if (ba.getStatusFlag() != null) {
                    if (ba.getStatusFlag().equals("1"))
                        sp = "(促)";//1表示促销商品2表示赠品订单
                    if (ba.getStatusFlag().equals("2"))
                        sp = "(赠)";//1表示促销商品2表示赠品订单
                    if (ba.getStatusFlag().equals("0"))
                        sp = "(折)";//1表示促销商品2表示赠品订单
                }
                qty += ba.getQty();
                point += ba.getAddpoint();

                double pd = ba.getQty();//商品的数量
                double pd2 = ba.getRramt();//商品金额
                double qty2 = 0;
                double rramt2 = 0;
                // On return tickets each row's quantity and amount are forced negative whatever
                // their stored sign, so 2 and -2 both print as -2.0. The unit price keeps its
                // stored value.
                if (returnTicket == true) {
                    qty2 = -Math.abs(ba.getQty());
                    rramt2 = -Math.abs(ba.getRramt());
                } else {
                    qty2 = ba.getQty();
                    rramt2 = ba.getRramt();
                }
                // The colour/size and plain layouts follow pirntPayTicket, but print the
                // sign-adjusted quantity and amount.
                if (isColorSize && ba.getColorSizeFlag() > 0) {
                    if (ba.getColorname() != null && ba.getSizename() != null) {
                        AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp + "\n    " + ba.getProductcode() + "\n     " + ba.getColorname() + "/" + ba.getSizename() + "    " + qty2 + "   " + ba.getRrprice() + "   " + rramt2, normalTextSize, false, false);
                    }
                    if (ba.getColorname() != null && ba.getSizename() == null) {
                        AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp + "\n    " + ba.getProductcode() + "\n     " + ba.getColorname() + "    " + qty2 + "    " + ba.getRrprice() + "    " + rramt2, normalTextSize, false, false);
                    }
                    if (ba.getSizename() != null && ba.getColorname() == null) {
                        AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp + "\n    " + ba.getProductcode() + "\n     " + ba.getSizename() + "    " + qty2 + "    " + ba.getRrprice() + "    " + rramt2, normalTextSize, false, false);
                    }
                } else {
                    AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp + "\n    " + ba.getProductcode() + "  " + qty2 + "  " + ba.getRrprice() + "   " + rramt2, normalTextSize, false, false);
                }
            }
        }
        AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("总件数:" + saleDetailBeans.size(), normalTextSize, false, false);
        // The total line prints payAmt as given, with no sign handling.
        AidlUtil.getInstance().printText("总数量:" + qty + "                总金额:" + payAmt, normalTextSize, false, false);
        double cardpay = 0;  //会员卡支付
        double payPoint = 0;  //积分抵现
        double sumrramt = 0;
        // Unlike the sale receipts, the points-for-cash value is stored positive here; the member
        // block sets its sign according to returnTicket.
        for (SalePayWayBean item : payways) {
            if (item.getPayname().equals("会员卡")) {
                cardpay = item.getPayamt();
            } else if (item.getPayid().equals("12")) {//积分抵现
                payPoint = Double.parseDouble(item.getPoint());
            }
            sumrramt += item.getRramt();
        }
        // The discount is billMoney minus the summed pay-way rramt. For example 150 against
        // entries totalling 120 gives 30.
        double discount = Double.parseDouble(billMoney);
        double dis = GetNorNum.getNormalAmount(discount - sumrramt, 2);
        AidlUtil.getInstance().printText("原价:" + billMoney + "                优惠额:" + dis, normalTextSize, false, false);
        // The rounding amount is printed as passed, with no sign handling.
        AidlUtil.getInstance().printText("抹零:" + wipezeroMoney, normalTextSize, false, false);
        String salesname = "";
        // Checks that the list is non-empty before reading the first row, so an empty list prints
        // a blank salesperson.
        if (saleDetailBeans.size() > 0 && !TextUtils.isEmpty(saleDetailBeans.get(0).getSalesname())) {
            salesname = saleDetailBeans.get(0).getSalesname();
        } else {
            salesname = "";
        }
        AidlUtil.getInstance().printText("营业员:" + salesname, normalTextSize, false, false);

        if (memberinfo != null) {
            AidlUtil.getInstance().printText("会员卡号:" + memberinfo.getVipname() + "(" + memberinfo.getVipno() + ")", normalTextSize, false, false);

            if (getMoney != null) {
                // On return tickets the card payment is added back to the balance, the earned
                // points turn negative and the redeemed points turn positive. For a sale reprint
                // the card payment is subtracted and those signs flip. For example a balance of
                // 200 with a card payment of 50 gives 250 on a return and 150 on a reprinted sale.
                if (returnTicket == true) {
                    cardpay = CalcUtils.add2(memberinfo.getNowmoney(), Math.abs(cardpay));
                    point = -Math.abs(point);
                    payPoint = Math.abs(payPoint);
                } else {
                    cardpay = CalcUtils.sub2(memberinfo.getNowmoney(), Math.abs(cardpay));
                    point = Math.abs(point);
                    payPoint = -Math.abs(payPoint);
                }
                // When isReturn is true the balance and points print as stored. The adjusted
                // figures appear only when isReturn is false: added back if reprint is non-zero,
                // subtracted if it is zero.
                AidlUtil.getInstance().printText("储卡余额:" + (isReturn == true ? memberinfo.getNowmoney() : cardpay) + "     累计积分:" + (isReturn == true ? memberinfo.getNowpoint() : CalcUtils.add2(CalcUtils.add2(Double.valueOf(memberinfo.getNowpoint()), Double.valueOf(point)), Double.valueOf(payPoint))), normalTextSize, false, false);
            }
            // Spending is paid minus change, and it prints negated on return tickets, so 85
            // becomes -85.0.
            double give = GetNorNum.getNormalAmount(Double.parseDouble(getMoney) - Double.parseDouble(returnMoney), 2);
            AidlUtil.getInstance().printText("本次消费:" + (returnTicket == true ? -give : give) + "        本次积分:" + point, normalTextSize, false, false);
        }
        String payname = "";
        // A null or empty list gives a blank payment section; otherwise returnTicket tells
        // getPayDetail whether to prefix positive amounts with a minus sign.
        if (payways == null || payways.size() <= 0) {
            payname = "";
        } else {
            payname = getPayDetail(payways, returnTicket);
        }
        AidlUtil.getInstance().printText("支付方式:" + payname, normalTextSize, false, false);
        // The due-amount label depends only on isReturn, while the signs above depend on
        // returnTicket.
        AidlUtil.getInstance().printText((isReturn ? "应退金额:" : "应收金额") + GetNorNum.getNormalAmount(Double.parseDouble(getMoney) - Double.parseDouble(returnMoney), 2), normalTextSize, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(printTime, normalTextSize, false, false);
        AidlUtil.getInstance().printText("谢谢惠顾", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(5);
    }

    /**
     * Prints a wide return or reprint receipt with the same title logic and calculations as
     * pirntReturn58Ticket. The detail rows print the stored quantity and amount without forcing a
     * negative sign. The balance, points and spending lines are padded to 24 bytes.
     */
    public void pirntReturn80Ticket(boolean isReturn, int reprint, String billno, String billMoney, String payAmt, String getMoney, String returnMoney, String wipezeroMoney, MemberDataBean memberinfo, List<SaleDetailBean> saleDetailBeans, List<SalePayWayBean> payways) {
        boolean isColorSize = ToolsUtils.isColorSizeVersion();
        String storename = SharedPreferencesUtil.getString("STORENAME", "");
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        if (StringUtils.isNotBlank(storename))
            AidlUtil.getInstance().printText(storename, titleTextSize, false, false);
        else {
            AidlUtil.getInstance().printText("结算单", titleTextSize, false, false);
        }
        // returnTicket 为 true 时数量、金额按退货显示为负数
        String title;
        boolean returnTicket;
        // As on the narrow version, a non-zero reprint takes priority over isReturn when choosing
        // the title and returnTicket.
        if (reprint != 0) {
            title = "  退货小票（重打）";
            returnTicket = true;
        } else if (!isReturn) {
            title = "  收银小票（重打）";
            returnTicket = false;
        } else {
            title = "  退货小票";
            returnTicket = true;
        }
        AidlUtil.getInstance().printText(title, titleMemoTextSize, false, false);

        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        Date d = new Date();
        String printTime = d.toLocaleString();
        AidlUtil.getInstance().printText("收银单号:" + billno, bigTextSize, false, false);
        AidlUtil.getInstance().printText("收银员:" + BYCMAppliction.getInstance().getCashier() + "          机号:" + BYCMAppliction.getInstance().getMachNo(), bigTextSize, false, false);
        AidlUtil.getInstance().printText("------------------------------------------------", bigTextSize, false, false);
        AidlUtil.getInstance().printText("序号     名称/条码      数量      单价      小计", bigTextSize, false, false);
        AidlUtil.getInstance().printText("------------------------------------------------", bigTextSize, false, false);
        int qty = 0;
        double point = 0;
        if (saleDetailBeans != null) {
            for (int i = 0; i < saleDetailBeans.size(); i++) {
                String sp = "";
                SaleDetailBean ba = saleDetailBeans.get(i);
                if (ba.getStatusFlag() != null) {
                    if (ba.getStatusFlag().equals("1"))
                        sp = "(促)";//1表示促销商品2表示赠品订单
                    if (ba.getStatusFlag().equals("2"))
                        sp = "(赠)";//1表示促销商品2表示赠品订单
                    if (ba.getStatusFlag().equals("0"))
                        sp = "(折)";//1表示促销商品2表示赠品订单
                }
                qty += ba.getQty();
                point += ba.getAddpoint();

                String pro_number = "";
                String num_spac = "";
                String count_spac = "";
                String price_spac = "";
                String count = "";
                String price = "";
                String prtam = "";
                String productcode = ba.getProductcode();
                if (productcode.length() > 13) {
                    productcode = productcode.substring(0, 13);
                }
                // The index indent and the column widths match pirntPay80TicketV2, so the wide
                // sale and return receipts align the same way.
                String ba_spac = getSpaceInfo(i + "", 11);
                pro_number = productcode;
                num_spac = getSpaceInfo(pro_number, 15);
                count = StringUtils.getIntString("" + CalcUtils.add2(ba.getQty(), 0.00));
                count_spac = getSpaceInfo(count, 10);
                price = StringUtils.getIntString("" + CalcUtils.add2(ba.getRrprice(), 0.00));
                price_spac = getSpaceInfo(price, 10);
                prtam = StringUtils.getIntString("" + CalcUtils.add2(ba.getRramt(), 0.00));
                if (isColorSize && ba.getColorSizeFlag() > 0) {
                    String count_spac1 = getSpaceInfo(count, 8);
                    if (ba.getColorname() != null && ba.getSizename() != null) {
                        String colorsize = ba.getColorname() + "/" + ba.getSizename();
                        String colorsize_spac = getSpaceInfo(colorsize, 14);
                        AidlUtil.getInstance().printText((i + 1) + "." + ba_spac + ba.getProductname() + sp, bigTextSize, false, false);
                        AidlUtil.getInstance().printText("" + (ba_spac) + pro_number + (num_spac) + colorsize + (colorsize_spac) + count + (count_spac1) + price + (price_spac) + prtam, bigTextSize, false, false);
                    }
                    if (ba.getColorname() != null && ba.getSizename() == null) {
                        String color = ba.getColorname();
                        String color_spac = getSpaceInfo(color, 14);
                        AidlUtil.getInstance().printText((i + 1) + "." + ba_spac + ba.getProductname() + sp, bigTextSize, false, false);
                        AidlUtil.getInstance().printText(ba_spac + pro_number + (color_spac) + color + (count_spac1) + count + (price_spac) + price + (price_spac) + prtam, bigTextSize, false, false);
                    }
                    if (ba.getSizename() != null && ba.getColorname() == null) {
                        String sizename = ba.getSizename();
                        String sizename_spac = getSpaceInfo(sizename, 14);
                        AidlUtil.getInstance().printText((i + 1) + "." + ba_spac + ba.getProductname() + sp, bigTextSize, false, false);
                        AidlUtil.getInstance().printText(ba_spac + pro_number + (sizename_spac) + sizename + (count_spac1) + count + (price_spac) + price + (price_spac) + prtam, bigTextSize, false, false);

                    }
                } else {
                    AidlUtil.getInstance().printText((i + 1) + "." + ba_spac + ba.getProductname() + sp, bigTextSize, false, false);
                    AidlUtil.getInstance().printText("" + (ba_spac) + pro_number + (num_spac) + count + (count_spac) + price + (price_spac) + prtam, bigTextSize, false, false);

                }

            }
        }
        AidlUtil.getInstance().printText("------------------------------------------------", bigTextSize, false, false);
        AidlUtil.getInstance().printText("总件数:" + saleDetailBeans.size(), bigTextSize, false, false);
        String zonggs = "总数量:" + qty;
        String zonggs_spac = getSpaceInfo(zonggs, 24);
        // Pads the quantity label to 24 bytes so the total, which here is payAmt, starts at the
        // shared right-hand column.
        AidlUtil.getInstance().printText("总数量:" + qty + zonggs_spac + "总金额:" + payAmt, bigTextSize, false, false);
        double cardpay = 0;  //会员卡支付
        double payPoint = 0;  //积分抵现
        double sumrramt = 0;
        // The points-for-cash value stays positive here, as on the narrow return, until the member
        // block sets its sign.
        for (SalePayWayBean item : payways) {
            if (item.getPayname().equals("会员卡")) {
                cardpay = item.getPayamt();
            } else if (item.getPayid().equals("12")) {//积分抵现
                payPoint = Double.parseDouble(item.getPoint());
            }
            sumrramt += item.getRramt();
        }
        double discount = Double.parseDouble(billMoney);
        // The discount is billMoney minus the summed rramt, and it is printed beside the original
        // price padded to 24 bytes.
        double dis = GetNorNum.getNormalAmount(discount - sumrramt, 2);
        String yu = "原价:" + billMoney;
        String yu_spac = getSpaceInfo(yu, 24);
        AidlUtil.getInstance().printText("原价:" + billMoney + yu_spac + "优惠额:" + dis, bigTextSize, false, false);
        AidlUtil.getInstance().printText("抹零:" + wipezeroMoney, bigTextSize, false, false);
        String salesname = "";
        if (saleDetailBeans.size() > 0 && !TextUtils.isEmpty(saleDetailBeans.get(0).getSalesname())) {
            salesname = saleDetailBeans.get(0).getSalesname();
        } else {
            salesname = "";
        }
        AidlUtil.getInstance().printText("营业员:" + salesname, bigTextSize, false, false);

        if (memberinfo != null) {
            AidlUtil.getInstance().printText("会员卡号:" + memberinfo.getVipname() + "(" + memberinfo.getVipno() + ")", bigTextSize, false, false);

            if (getMoney != null) {
                // Applies the same balance and point sign rules as the narrow return. For example
                // a stored balance of 200 with a card payment of 50 gives 250 for a return ticket.
                if (returnTicket == true) {
                    cardpay = CalcUtils.add2(memberinfo.getNowmoney(), Math.abs(cardpay));
                    point = -Math.abs(point);
                    payPoint = Math.abs(payPoint);
                } else {
                    cardpay = CalcUtils.sub2(memberinfo.getNowmoney(), Math.abs(cardpay));
                    point = Math.abs(point);
                    payPoint = -Math.abs(payPoint);
                }
                // The balance text is measured with the same conditional value it prints, so the
                // points label lands at byte column 24.
                String chu_spac = getSpaceInfo("储卡余额:" + (isReturn == true ? memberinfo.getNowmoney() : cardpay), 24);
                AidlUtil.getInstance().printText("储卡余额:" + (isReturn == true ? memberinfo.getNowmoney() : cardpay) + chu_spac + "累计积分:" + (isReturn == true ? memberinfo.getNowpoint() : CalcUtils.add2(CalcUtils.add2(Double.valueOf(memberinfo.getNowpoint()), Double.valueOf(point)), Double.valueOf(payPoint))), bigTextSize, false, false);
            }
            double give = GetNorNum.getNormalAmount(Double.parseDouble(getMoney) - Double.parseDouble(returnMoney), 2);
            // The spending text is padded using its signed value, so a negative figure's extra
            // minus byte shortens the padding by one.
            String xiao_spac = getSpaceInfo("本次消费:" + (returnTicket == true ? -give : give), 24);
            AidlUtil.getInstance().printText("本次消费:" + (returnTicket == true ? -give : give) + xiao_spac + "本次积分:" + point, bigTextSize, false, false);

        }
        String payname = "";
        if (payways == null || payways.size() <= 0) {
            payname = "";
        } else {
            payname = getPayDetail(payways, returnTicket);
        }
        AidlUtil.getInstance().printText("支付方式:" + payname, bigTextSize, false, false);
        // The due amount is paid minus change, labelled by isReturn alone.
        AidlUtil.getInstance().printText((isReturn ? "应退金额:" : "应收金额") + GetNorNum.getNormalAmount(Double.parseDouble(getMoney) - Double.parseDouble(returnMoney), 2), bigTextSize, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(printTime, bigTextSize, false, false);
        AidlUtil.getInstance().printText("谢谢惠顾", bigTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(5);
    }

    // 多种支付方式明细，每种支付方式一行
    private static String getPayDetail(List<SalePayWayBean> payways, boolean isReturn) {
        String detailText = "";
        for (SalePayWayBean item : payways) {
            if (item != null && item.getPayname() != null) {
                String payamt = UIUtils.getEndPrice2(item.getPayamt());
                // On returns only positive amounts get a leading minus, so an amount that is
                // already negative prints as formatted.
                if (isReturn) {
                    if (item.getPayamt() > 0) {
                        payamt = "-" + payamt;
                    }
                }
                // Names of up to three characters and longer names pad the same way. For example
                // "现金" is 4 bytes, so six spaces follow it. Only a name longer than three
                // characters with payid "12" also gets the redeemed points appended after a
                // two-space gap.
                if ((item.getPayname().length()) <= 3) {
                    String space = getSpaceInfo(item.getPayname(), 10);
                    detailText = detailText + "\n  " + item.getPayname() + space + payamt;
                } else if (item.getPayname().length() > 3) {
                    if (item.getPayid().equals("12")) {//积分抵现
                        String space = getSpaceInfo(item.getPayname(), 10);
                        String space2 = getSpaceInfo("", 2);
                        detailText = detailText + "\n  " + item.getPayname() + space + payamt + space2 + "抵现积分" + "  " + item.getPoint();
                    } else {
                        String space = getSpaceInfo(item.getPayname(), 10);
                        detailText = detailText + "\n  " + item.getPayname() + space + payamt;
                    }
                }
            }
        }
        return detailText;
    }

    /**
     * Prints a return receipt from a PayFlowBean's JSON, reading only the first master row. Here
     * amt holds the actual amount, printed as the total, and billMoney holds the retail amount,
     * printed as the original price. Row values, earned points and spending all print negative.
     */
    public void pirntReturnTicketV2(PayFlowBean payFlowBean) {
        boolean isColorSize = ToolsUtils.isColorSizeVersion();
        Gson gson = new Gson();
        SaleLocalBean mSaleLocal = gson.fromJson(payFlowBean.getData(), SaleLocalBean.class);
        List<SaleMasterBean> masterList = mSaleLocal.getMasterList();
        if (masterList != null && masterList.size() > 0) {
            SaleMasterBean saleMaster = masterList.get(0);
            MemberDataBean memberinfo = saleMaster.getMemberBean();
            String billno = saleMaster.getBillno();
            double amt = saleMaster.getAmt();//实价
            double billMoney = saleMaster.getRetailamt();//原价
            double getMoney = saleMaster.getPayment();//支付
            double returnMoney = saleMaster.getChange();//找零
            double wipezeroMoney = saleMaster.getRoundamt();//抹零金额

            //明细打印
            List<SaleDetailBean> saleDetailBeans = mSaleLocal.getDetailList();
            List<SalePayWayBean> payways = mSaleLocal.getPayWayList();

            // Centres the store heading from printRise and the return subtitle, then switches to
            // left before printing the preset opening lines.
            AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
            printRise(titleTextSize);
            AidlUtil.getInstance().printText("  收银退货", titleMemoTextSize, false, false);
            AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
            printHeader(titleMemoTextSize);
            Date d = new Date();
            String printTime = d.toLocaleString();
            AidlUtil.getInstance().printText("  收银单号:" + billno, normalTextSize, false, false);
            AidlUtil.getInstance().printText("  收银员:" + BYCMAppliction.getInstance().getCashier() + "     机号:" + BYCMAppliction.getInstance().getMachNo(), normalTextSize, false, false);
            AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);
            AidlUtil.getInstance().printText("序号  名称/条码  数量   单价   小计", normalTextSize, false, false);
            AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);
            // Totals use the stored quantities and points as they are, so the total-quantity line
            // is not negated even though the rows are.
            int qty = 0;
            double point = 0;
            if (saleDetailBeans != null) {
                for (int i = 0; i < saleDetailBeans.size(); i++) {
                    String sp = "";
                    SaleDetailBean ba = saleDetailBeans.get(i);
                    if (ba.getStatusFlag() != null) {
                        if (ba.getStatusFlag().equals("1"))
                            sp = "(促)";//1表示促销商品2表示赠品订单
                        if (ba.getStatusFlag().equals("2"))
                            sp = "(赠)";//1表示促销商品2表示赠品订单
                        if (ba.getStatusFlag().equals("0"))
                            sp = "(折)";//1表示促销商品2表示赠品订单
                    }
                    qty += ba.getQty();
                    point += ba.getAddpoint();
                    Double itemQty = ba.getQty();
                    double qty2 = 0;

                    // Quantity and amount are negated after CalcUtils.add2 and then formatted with
                    // getIntString; the unit price is not negated.
                    qty2 = -CalcUtils.add2(itemQty, 0.0);//商品数量
                    String qty2_str = StringUtils.getIntString("" + qty2);
                    String rrprice_str = StringUtils.getIntString("" + CalcUtils.add2(ba.getRrprice(), 0.0));//商品单价
                    String rramt2_str = StringUtils.getIntString("" + -CalcUtils.add2(ba.getRramt(), 0.0));//商品金额

                    // The colour/size rows print the name, the code and the description with its
                    // figures on three separate lines rather than embedding newlines.
                    if (isColorSize && ba.getColorSizeFlag() > 0) {
                        if (ba.getColorname() != null && ba.getSizename() != null) {
                            AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp, normalTextSize, false, false);
                            AidlUtil.getInstance().printText(ba.getProductcode(), normalTextSize, false, false);
                            AidlUtil.getInstance().printText(ba.getColorname() + "/" + ba.getSizename() + "    " + qty2_str + "   " + rrprice_str + "   " + rramt2_str, normalTextSize, false, false);
                        }
                        if (ba.getColorname() != null && ba.getSizename() == null) {
                            AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp, normalTextSize, false, false);
                            AidlUtil.getInstance().printText(ba.getProductcode(), normalTextSize, false, false);
                            AidlUtil.getInstance().printText(ba.getColorname() + "    " + qty2_str + "    " + rrprice_str + "    " + rramt2_str, normalTextSize, false, false);
                        }
                        if (ba.getSizename() != null && ba.getColorname() == null) {
                            AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp, normalTextSize, false, false);
                            AidlUtil.getInstance().printText(ba.getProductcode(), normalTextSize, false, false);
                            AidlUtil.getInstance().printText(ba.getSizename() + "    " + qty2_str + "    " + rrprice_str + "    " + rramt2_str, normalTextSize, false, false);
                        }
                    } else {
                        AidlUtil.getInstance().printText((i + 1) + ".  " + ba.getProductname() + sp, normalTextSize, false, false);
                        AidlUtil.getInstance().printText(ba.getProductcode() + "  " + qty2_str + "  " + rrprice_str + "   " + rramt2_str, normalTextSize, false, false);
                    }

                }
            }
            AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);
            AidlUtil.getInstance().printText("总件数:" + saleDetailBeans.size(), normalTextSize, false, false);
            AidlUtil.getInstance().printText("总数量:" + qty + "                总金额:" + amt, normalTextSize, false, false);
            double cardpay = 0;  //会员卡支付
            // Only the member card payment is collected here; this receipt has no points-for-cash
            // handling.
            for (SalePayWayBean item : payways) {
                if (item.getPayname().equals("会员卡")) {
                    cardpay = item.getPayamt();
                }
            }
            // The discount is the original price minus the net paid. For example 150 - (120 - 0)
            // gives 30.
            double dis = GetNorNum.getNormalAmount(billMoney - CalcUtils.sub2(getMoney, returnMoney), 2);
            AidlUtil.getInstance().printText("原价:" + billMoney + "                优惠额:" + dis, normalTextSize, false, false);
            AidlUtil.getInstance().printText("抹零:" + wipezeroMoney, normalTextSize, false, false);
            String salesname = "";
            if (saleDetailBeans.size() > 0 && !TextUtils.isEmpty(saleDetailBeans.get(0).getSalesname())) {
                salesname = saleDetailBeans.get(0).getSalesname();
            } else {
                salesname = "";
            }
            AidlUtil.getInstance().printText("营业员:" + salesname, normalTextSize, false, false);

            if (memberinfo != null) {
                AidlUtil.getInstance().printText("会员卡号:" + memberinfo.getVipname() + "(" + memberinfo.getVipno() + ")", normalTextSize, false, false);

                //退货积分显示为负数
                point = -Math.abs(point);
                // Shown only when the payment is non-zero. The balance gets the card payment added
                // back, e.g. 200 + 50 = 250, while the accumulated points print as stored.
                if (getMoney != 0) {
                    cardpay = CalcUtils.add2(memberinfo.getNowmoney(), Math.abs(cardpay));
                    AidlUtil.getInstance().printText("储卡余额:" + cardpay + "     累计积分:" + memberinfo.getNowpoint(), normalTextSize, false, false);
                }
                double give = GetNorNum.getNormalAmount(getMoney - returnMoney, 2);
                // Spending is negated with unary minus, so 85 prints as -85.0.
                AidlUtil.getInstance().printText("本次消费:" + -give + "        本次积分:" + point, normalTextSize, false, false);
            }

            String payname = "";
            if (payways != null) {
                // Passing true makes every positive pay amount print with a leading minus.
                payname = getPayDetail(payways, true);
            } else {
                payname = "";
            }
            // On this receipt the preset closing lines print before the payment list, not after
            // the timestamp as on the sale receipts.
            printTail(titleMemoTextSize);
            AidlUtil.getInstance().printText("支付方式:" + payname, normalTextSize, false, false);
            AidlUtil.getInstance().printText("应退金额:" + GetNorNum.getNormalAmount(getMoney - returnMoney, 2), normalTextSize, false, false);
            AidlUtil.getInstance().lineWrap(1);
            AidlUtil.getInstance().printText(printTime, normalTextSize, false, false);
            AidlUtil.getInstance().printText("谢谢惠顾", normalTextSize, false, false);
            AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
            AidlUtil.getInstance().lineWrap(5);
        }
    }

    // 多种支付方式明细，按名称长度对齐金额
    private String getPayDetail(ArrayList<SalePayWayBean> payways) {
        // Aligns amounts with fixed runs of spaces chosen by name length: six spaces after a
        // two-character name, four after three characters, and two after longer names.
        // One-character and empty names are left out, and amounts print as raw getPayamt values.
        String detailText = "";
        for (SalePayWayBean item : payways) {
            if (item != null && item.getPayname() != null) {
                if ((item.getPayname().length()) == 3) {
                    detailText = detailText + "\n  " + item.getPayname() + "    " + item.getPayamt();
                } else if (item.getPayname().length() == 2) {
                    detailText = detailText + "\n  " + item.getPayname() + "      " + item.getPayamt();
                } else if ((item.getPayname().length()) > 3) {
                    detailText = detailText + "\n  " + item.getPayname() + "  " + item.getPayamt();
                }
            }
        }
        return detailText;
    }


    /**
     * Prints a purchase slip. isSale chooses the sale or return title. For returns it negates each
     * line's quantity and amount and the total quantity, while unit prices and saleMoney print as
     * passed.
     */
    public void printPurchaseTicket(String billno, String saleMoney, String name, String code, String saleName, ArrayList<ProductResultBean> orders, boolean isSale) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        if (isSale) {
            AidlUtil.getInstance().printText("采购销售单", titleTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("采购退货单", titleTextSize, false, false);
        }
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        Date d = new Date();
        String printTime = d.toLocaleString();
        // On this slip the timestamp prints at the top, straight after the title rule, rather than
        // near the end.
        AidlUtil.getInstance().printText(printTime, normalTextSize, false, false);
        AidlUtil.getInstance().printText("单号:" + billno, normalTextSize, false, false);
        AidlUtil.getInstance().printText("业务员:" + saleName, normalTextSize, false, false);
        AidlUtil.getInstance().printText("货商:" + name + "(" + code + ")", normalTextSize, false, false);
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("名称   数量   价格   小计", normalTextSize, false, false);
        AidlUtil.getInstance().lineWrap(1);
        if (orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                ProductResultBean bean = orders.get(i);
                // Uses getName when the product name is null or empty.
                AidlUtil.getInstance().printText((i + 1) + "." + (TextUtils.isEmpty(bean.getProductname()) ? bean.getName() : bean.getProductname()), normalTextSize, false, false);
                if (isSale) {
                    AidlUtil.getInstance().printText("       " + bean.getQty() + "   " + bean.getPrice() + "   " + bean.getAmt(), normalTextSize, false, false);
                } else {
                    // Return lines negate quantity and amount; for example a quantity of 3 at
                    // price 10 with amount 30 prints as -3, 10 and -30 in the bean's own number
                    // formats.
                    AidlUtil.getInstance().printText("       " + (-bean.getQty()) + "   " + bean.getPrice() + "   " + (-bean.getAmt()), normalTextSize, false, false);
                }

            }
        }
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        if (orders != null) {
            if (isSale) {
                // The total quantity comes from getSizeV2 and is negated for returns. For example
                // lines of 3 and 2 print 5.0 on a sale and -5.0 on a return.
                AidlUtil.getInstance().printText("总数量:" + getSizeV2(orders), normalTextSize, false, false);
            } else {
                AidlUtil.getInstance().printText("总数量:" + (-getSizeV2(orders)), normalTextSize, false, false);
            }

        }
        AidlUtil.getInstance().printText("总金额:" + saleMoney, normalTextSize, false, false);
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        // Ends left-aligned and feeds three lines, fewer than the five used by the receipts.
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Follows the same layout and sign rules as printPurchaseTicket; only the sale and return
     * titles differ.
     */
    public void printWholeSaleTicket(String billno, String saleMoney, String name, String code, String saleName, ArrayList<ProductResultBean> orders, boolean isSale) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        if (isSale) {
            AidlUtil.getInstance().printText("批发销售单", titleTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("批发退货单", titleTextSize, false, false);
        }
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        Date d = new Date();
        String printTime = d.toLocaleString();
        AidlUtil.getInstance().printText(printTime, normalTextSize, false, false);
        AidlUtil.getInstance().printText("单号:" + billno, normalTextSize, false, false);
        AidlUtil.getInstance().printText("业务员:" + saleName, normalTextSize, false, false);
        AidlUtil.getInstance().printText("货商:" + name + "(" + code + ")", normalTextSize, false, false);
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("名称   数量   价格   小计", normalTextSize, false, false);
        AidlUtil.getInstance().lineWrap(1);
        if (orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                ProductResultBean bean = orders.get(i);
                AidlUtil.getInstance().printText((i + 1) + "." + (TextUtils.isEmpty(bean.getProductname()) ? bean.getName() : bean.getProductname()), normalTextSize, false, false);
                if (isSale) {
                    AidlUtil.getInstance().printText("       " + bean.getQty() + "   " + bean.getPrice() + "   " + bean.getAmt(), normalTextSize, false, false);
                } else {
                    // As on the purchase slip, return lines negate quantity and amount but keep
                    // the unit price.
                    AidlUtil.getInstance().printText("       " + (-bean.getQty()) + "   " + bean.getPrice() + "   " + (-bean.getAmt()), normalTextSize, false, false);
                }

            }
        }
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        if (orders != null) {
            if (isSale) {
                AidlUtil.getInstance().printText("总数量:" + getSizeV2(orders), normalTextSize, false, false);
            } else {
                // The total quantity for returns is the negated getSizeV2 sum, printed as a
                // double.
                AidlUtil.getInstance().printText("总数量:" + (-getSizeV2(orders)), normalTextSize, false, false);
            }

        }
        AidlUtil.getInstance().printText("总金额:" + saleMoney, normalTextSize, false, false);
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }


    // 要补齐空格的内容和宽度传过来
    public static String getSpaceInfo(String name, int length) {
        // Returns the spaces needed to bring name up to length bytes in GB2312. For example "微信"
        // is 4 bytes, so a length of 10 gives six spaces. A null name counts as empty. If the
        // charset is unavailable, the error is logged and no padding is returned.
        String num = "";
        if (name == null) {
            name = "";
        }
        byte[] bytes = null;
        try {
            bytes = name.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.i("报错: " + e.getMessage());
            Log.i("报错：", e.getMessage());
        }
        int n = 0;
        if (bytes != null) {
            // n goes negative when name is wider than length, and the loop then adds nothing, so
            // an over-wide value gets no padding rather than being cut.
            n = length - bytes.length;//需要补位的长度
        }
        for (int j = 0; j < n; j++) {
            num += " ";
        }
        return num;
    }

}
