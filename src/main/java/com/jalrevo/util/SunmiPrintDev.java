/*
 * Formats and prints point-of-sale slips by sending one text line at a time through the AidlUtil
 * singleton: retail sale, reprint and return receipts, wholesale and purchase slips, and a cashier
 * reconciliation. Each print method follows the same order. It sends centre alignment and prints
 * the heading, switches to left alignment for the body, and ends with line feeds that push the
 * last text out of the printer. Callers get an object from getInstance, which also initialises the
 * printer, and then call one print method per slip. The methods share only the three font-size
 * fields; they read the cashier and machine number from the application object and the store name
 * from shared preferences. Money arguments arrive as strings and go through Double.parseDouble, so
 * they must be numeric, non-null text wherever they are parsed.
 */
package com.jalrevo.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.module.BillOrder;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.RetailBillDetailRootBean;
import com.jalrevo.module.SaleDetailBean;
import com.jalrevo.module.SalePaywayBean;
import com.sunmi.printerhelper.utils.AidlUtil;
import com.sunmi.printerhelper.utils.ESCUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Print methods keep no per-slip state in this object; everything they print goes straight through
 * AidlUtil.getInstance(), so two instances of this class send to the same printer helper.
 */
public class SunmiPrintDev {
    Context context;
    /**
     * Replaced by each getInstance call, so it holds only the most recently created object.
     */
    private static SunmiPrintDev instance;
    /**
     * Charset used only by getSpaceInfo to measure a string in bytes; under GB2312 an ASCII
     * character takes one byte and a Chinese character two.
     */
    private static String encoding = "gb2312";
    /**
     * Read from shared preferences once, when the object is constructed, so a later change to the
     * stored value is not seen by an existing instance; with nothing stored it holds the empty
     * string.
     */
    String parentstoreid = SharedPreferencesUtil.getString("PARENTSTOREID", "");
    /**
     * Font sizes passed to printText: body lines use the normal size, the store or slip heading
     * uses the title size, and the retail subtitle uses the memo size.
     */
    private int normalTextSize = 20;
    private int titleTextSize = 30;
    private int titleMemoTextSize = 25;

    /**
     * Only stores the Context; printer initialisation happens in getInstance, so an object built
     * directly with this constructor has not called initPrinter.
     */
    public SunmiPrintDev(Context c) {
        this.context = c;
    }

    /**
     * Builds a new object on every call rather than returning a cached one, then initialises the
     * printer before handing the object back, so any print call made on the result follows an
     * initPrinter call.
     */
    public static SunmiPrintDev getInstance(Context c) {
        instance = new SunmiPrintDev(c);
        AidlUtil.getInstance().initPrinter();
        return instance;
    }

    /**
     * 零售收银小票
     */
    public void pirntPayTicket(String number, String money, String payMoney, String retuenMoney, String wipezero,
                               MemberDataBean memberinfo, ArrayList<SaleDetailBean> mSaleDetailBeans, ArrayList<SalePaywayBean> payways) {
        // A blank or unset store name falls back to a fixed generic statement heading below.
        String storeTitle = SharedPreferencesUtil.getString("STORENAME", "");

        String title = "  收银小票";
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());

        if (StringUtils.isNotBlank(storeTitle)) {
            AidlUtil.getInstance().printText(storeTitle, titleTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("结算单", titleTextSize, false, false);
        }
        AidlUtil.getInstance().printText(title, titleMemoTextSize, false, false);
        // Everything after the two heading lines is left-aligned until the end of the slip.
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());

        // Taken when printing starts but printed near the bottom; toLocaleString formats it
        // according to the device's default locale.
        String date = new Date().toLocaleString();

        AidlUtil.getInstance().printText("  收银单号:" + number, normalTextSize, false, false);
        AidlUtil.getInstance().printText("  收银员:" + BYCMAppliction.getInstance().getCashier() + "     机号:" + BYCMAppliction.getInstance().getMachNo(), normalTextSize, false, false);
        // The dashed rules and column header are fixed text; item rows below are spaced with
        // hand-written gaps, not padded to these columns.
        AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("序号  名称/条码  数量   单价   小计", normalTextSize, false, false);
        AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);
        int totalSize = 0;
        double totalVip = 0;
        if (mSaleDetailBeans != null) {
            for (int i = 0; i < mSaleDetailBeans.size(); i++) {
                SaleDetailBean bean = mSaleDetailBeans.get(i);
                // Marks are chosen in order and the later check wins: promotion first, then gift
                // overrides it, and the discount mark applies only when the line is neither and
                // its amount differs from price times quantity.
                String discount = "";
                if (bean.isInPromotion()) {
                    discount = "(促)";
                }
                if (bean.isPresentation()) {
                    discount = "(赠)";
                }
                // Example: sellprice 10 and qty 2 give 20; with rramt 18 the row gets the discount
                // mark, with rramt 20 it gets none.
                if (bean.isInPromotion() == false && bean.isPresentation() == false && (bean.getSellprice() * bean.getQty() != bean.getRramt())) {
                    discount = "(折)";
                }
                // totalSize sums item quantities for the quantity total, while totalVip sums
                // per-line points for the member section below.
                totalSize += bean.getQty();
                totalVip += bean.getAddpoint();
                // This branch and the three checks in the else block cover all four null
                // combinations of colour and size, so each line prints exactly one row; when
                // colour or size is present it goes on a third line ahead of quantity, price and
                // subtotal.
                if (bean.getColorname() == null && bean.getSizename() == null) {
                    AidlUtil.getInstance().printText((i + 1) + ".  " + bean.getProductname() + discount + "\n    " + bean.getProductcode() + "  " + bean.getQty() + "  " + bean.getRrprice() + "   " + bean.getRramt(), normalTextSize, false, false);
                } else {
                    if (bean.getColorname() != null && bean.getSizename() != null) {
                        AidlUtil.getInstance().printText((i + 1) + ".  " + bean.getProductname() + discount + "\n    " + bean.getProductcode() + "\n     " + bean.getColorname() + "/" + bean.getSizename() + "    " + bean.getQty() + "   " + bean.getRrprice() + "   " + bean.getRramt(), normalTextSize, false, false);
                    }
                    if (bean.getColorname() != null && bean.getSizename() == null) {
                        AidlUtil.getInstance().printText((i + 1) + ".  " + bean.getProductname() + discount + "\n    " + bean.getProductcode() + "\n     " + bean.getColorname() + "     " + bean.getQty() + "    " + bean.getRrprice() + "    " + bean.getRramt(), normalTextSize, false, false);
                    }
                    if (bean.getSizename() != null && bean.getColorname() == null) {
                        AidlUtil.getInstance().printText((i + 1) + ".  " + bean.getProductname() + discount + "\n    " + bean.getProductcode() + "\n     " + bean.getSizename() + "    " + bean.getQty() + "    " + bean.getRrprice() + "    " + bean.getRramt(), normalTextSize, false, false);
                    }
                }
            }
        }
        AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);
        // The piece count is the number of detail lines, not the summed quantity printed on the
        // next line; mSaleDetailBeans has to be non-null here even though the loop above allows
        // null.
        AidlUtil.getInstance().printText("总件数:" + mSaleDetailBeans.size() + "                总金额:" + money, normalTextSize, false, false);
        // Discount is total minus amount paid, plus change, minus rounding write-off, rounded to
        // two places by GetNorNum. Example: money 100, payMoney 90, retuenMoney 0, wipezero 0.5
        // give 10 + 0 - 0.5 = 9.5.
        double disMoney = GetNorNum.getNormalAmount((Double.parseDouble(money) - Double.parseDouble(payMoney)) + Double.parseDouble(retuenMoney) - Double.parseDouble(wipezero), 2);

        AidlUtil.getInstance().printText("总数量:" + totalSize + "                优惠额:" + disMoney, normalTextSize, false, false);

        String salesName = "";
        // The salesperson comes from the first detail line only, so this receipt needs at least
        // one line in the list.
        if (!TextUtils.isEmpty(mSaleDetailBeans.get(0).getSalesname())) {
            salesName = mSaleDetailBeans.get(0).getSalesname();
        }
        AidlUtil.getInstance().printText("营业员:" + salesName, normalTextSize, false, false);
        // Member lines print only when member data was passed in; otherwise the slip goes straight
        // from the salesperson to the payment method.
        if (memberinfo != null) {
            AidlUtil.getInstance().printText("会员卡号:" + memberinfo.getVipname() + "(" + memberinfo.getVipno() + ")", normalTextSize, false, false);
            // This check guards only the balance line; spendMoney below parses payMoney whether or
            // not it is null.
            if (payMoney != null)
                AidlUtil.getInstance().printText("储卡余额:" + memberinfo.getNowmoney() + "     累计积分:" + memberinfo.getNowpoint(), normalTextSize, false, false);

            // Example: payMoney 100 and retuenMoney 10 give a spend of 90.
            double spendMoney = GetNorNum.getNormalAmount(Double.parseDouble(payMoney) - Double.parseDouble(retuenMoney), 2);
            AidlUtil.getInstance().printText("本次消费:" + spendMoney + "        本次积分:" + totalVip, normalTextSize, false, false);
        }
        String payname = "";
        // Only the first payment entry names the method; when payways is not null it must hold at
        // least one entry, and a null list prints an empty method name.
        if (payways != null) {
            payname = payways.get(0).getPayname();
        }
        AidlUtil.getInstance().printText("支付方式:" + payname, normalTextSize, false, false);
        // For these two mobile payment names the first entry's trade number is printed as well;
        // other methods skip the line.
        if (payname.equals("微信") || payname.equals("支付宝")) {
            AidlUtil.getInstance().printText("支付单号:" + payways.get(0).getWxtrade(), normalTextSize, false, false);
        }
        AidlUtil.getInstance().printText("抹零:" + wipezero, normalTextSize, false, false);
        // The amount due is the same payMoney minus retuenMoney figure used for the member's spend
        // line.
        AidlUtil.getInstance().printText("应收金额:" + GetNorNum.getNormalAmount(Double.parseDouble(payMoney) - Double.parseDouble(retuenMoney), 2), normalTextSize, false, false);
        AidlUtil.getInstance().printText("实收金额:" + payMoney + "         找零金额:" + retuenMoney, normalTextSize, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(date, normalTextSize, false, false);
        AidlUtil.getInstance().printText("谢谢惠顾", normalTextSize, false, false);

        // Resets alignment and feeds five lines so the closing text is advanced out of the
        // printer.
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(5);
    }

    /**
     * 批发收银单
     */
    public void pirntWholeSaleTicket(String number, String money, CustomerInfoBean customerInfoBean, ArrayList<BillOrder> mSaleDetailBeans, boolean isXs) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        // isXs selects the sale heading; false prints the return heading and, further down,
        // negates quantities and subtotals.
        if (isXs) {
            AidlUtil.getInstance().printText("批发结算单", titleTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("批发退货单", titleTextSize, false, false);
        }

        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String date = new Date().toLocaleString();
        AidlUtil.getInstance().printText(date, normalTextSize, false, false);
        AidlUtil.getInstance().printText("单号:" + number, normalTextSize, false, false);
        AidlUtil.getInstance().printText("收银员:" + BYCMAppliction.getInstance().getCashier(), normalTextSize, false, false);
        // customerInfoBean must be non-null; it prints as name(code).
        AidlUtil.getInstance().printText("客户:" + customerInfoBean.getName() + "(" + customerInfoBean.getCode() + ")", normalTextSize, false, false);
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("名称" + "   " + "数量" + "   " + "价格" + "   " + "小计", normalTextSize, false, false);
        AidlUtil.getInstance().lineWrap(1);
        if (mSaleDetailBeans != null) {
            for (int i = 0; i < mSaleDetailBeans.size(); i++) {
                BillOrder bean = mSaleDetailBeans.get(i);
                // Each item takes two rows: its number and product name, then indented quantity,
                // price and subtotal.
                AidlUtil.getInstance().printText((i + 1) + "." + bean.getProductDataBean().getName(), normalTextSize, false, false);


                if (isXs) {
                    AidlUtil.getInstance().printText("       " + bean.getNum() + "   " + bean.getCurrentPrice() + "   " + bean.getRramt(), normalTextSize, false, false);
                } else {
                    // For returns the stored quantity and subtotal are shown negated; the unit
                    // price keeps its sign.
                    AidlUtil.getInstance().printText("       " + -bean.getNum() + "   " + bean.getCurrentPrice() + "   " + -bean.getRramt(), normalTextSize, false, false);
                }
            }
        }
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        if (mSaleDetailBeans != null) {
            if (isXs) {
                // getSize returns a double, so the total prints with a decimal part, e.g. 5.0
                // rather than 5.
                AidlUtil.getInstance().printText("总数量:" + getSize(mSaleDetailBeans), normalTextSize, false, false);
            } else {
                // Negated for returns to match the item rows; the money total below is printed
                // exactly as passed in, with no negation.
                AidlUtil.getInstance().printText("总数量:" + (-getSize(mSaleDetailBeans)), normalTextSize, false, false);
            }
        }

        AidlUtil.getInstance().printText("总金额:" + money, normalTextSize, false, false);
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        // Resets alignment and feeds three lines after the closing rule.
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * 批发销售总单
     */
    public void pirntWholeSaleSumTicket(String number, String money, CustomerInfoBean customerInfoBean, ArrayList<BillOrder> mSaleDetailBeans, boolean isXs) {
        // Uses the same header as pirntWholeSaleTicket but prints no item rows; only the quantity
        // total and money total follow.
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        if (isXs) {
            AidlUtil.getInstance().printText("批发结算总单", titleTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("批发退货总单", titleTextSize, false, false);
        }

        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String date = new Date().toLocaleString();
        AidlUtil.getInstance().printText(date, normalTextSize, false, false);
        AidlUtil.getInstance().printText("单号:" + number, normalTextSize, false, false);
        AidlUtil.getInstance().printText("收银员:" + BYCMAppliction.getInstance().getCashier(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("客户:" + customerInfoBean.getName() + "(" + customerInfoBean.getCode() + ")", normalTextSize, false, false);
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        if (mSaleDetailBeans != null) {
            if (isXs) {
                AidlUtil.getInstance().printText("总数量:" + getSize(mSaleDetailBeans), normalTextSize, false, false);
            } else {
                AidlUtil.getInstance().printText("总数量:" + (-getSize(mSaleDetailBeans)), normalTextSize, false, false);
            }
        }

        AidlUtil.getInstance().printText("总金额:" + money, normalTextSize, false, false);
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Sums getNum over every order. An empty list gives 0.0, and a null list would throw, which is
     * why callers check for null before calling it.
     */
    private double getSize(ArrayList<BillOrder> arrayList) {
        double size = 0;
        for (BillOrder bean :
                arrayList) {
            size += bean.getNum();
        }
        return size;
    }

    /**
     * Same summation as getSize but over getQty of product results, used by the purchase and newer
     * wholesale slips.
     */
    private double getSizeV2(ArrayList<ProductResultBean> arrayList) {
        double size = 0;
        for (ProductResultBean bean :
                arrayList) {
            size += bean.getQty();
        }
        return size;
    }

    /**
     * 收银退货小票；isCard 为 0 时打印重打的收银小票
     */
    public void pirntReturnTicket(int isCard, String number, String money, String payMoney, String retuenMoney, String wipezero,
                                  MemberDataBean memberinfo, ArrayList<SaleDetailBean> mSaleDetailBeans, ArrayList<SalePaywayBean> payways) {

        // This slip serves both a reprinted sale and a return; only the subtitle and the sign of
        // the points differ between the two.
        String storeTitle = SharedPreferencesUtil.getString("STORENAME", "");

        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());

        if (StringUtils.isNotBlank(storeTitle)) {
            AidlUtil.getInstance().printText(storeTitle, titleTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("结算单", titleTextSize, false, false);
        }
        // isCard of 0 keeps the reprint subtitle; any other value, positive or negative, prints
        // the return subtitle.
        String title = "  收银小票（重打）";
        if (isCard != 0)
            title = "  收银退货";
        AidlUtil.getInstance().printText(title, titleMemoTextSize, false, false);

        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String date = new Date().toLocaleString();
        AidlUtil.getInstance().printText("  收银单号:" + number, normalTextSize, false, false);
        AidlUtil.getInstance().printText("  收银员:" + BYCMAppliction.getInstance().getCashier() + "     机号:" + BYCMAppliction.getInstance().getMachNo(), normalTextSize, false, false);

        AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("序号  名称/条码  数量   单价   小计", normalTextSize, false, false);
        AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);

        int totalSize = 0;
        double totalVip = 0;
        // Row layout and mark rules are the same as in pirntPayTicket, so changes to one layout
        // usually need the same change here.
        if (mSaleDetailBeans != null) {
            for (int i = 0; i < mSaleDetailBeans.size(); i++) {
                SaleDetailBean bean = mSaleDetailBeans.get(i);
                String discount = "";
                if (bean.isInPromotion()) {
                    discount = "(促)";
                }
                if (bean.isPresentation()) {
                    discount = "(赠)";
                }
                if (bean.isInPromotion() == false && bean.isPresentation() == false && (bean.getSellprice() * bean.getQty() != bean.getRramt())) {
                    discount = "(折)";
                }
                totalSize += bean.getQty();
                totalVip += bean.getAddpoint();
                if (bean.getColorname() == null && bean.getSizename() == null) {
                    AidlUtil.getInstance().printText((i + 1) + ".  " + bean.getProductname() + discount + "\n    " + bean.getProductcode() + "  " + bean.getQty() + "  " + bean.getRrprice() + "   " + bean.getRramt(), normalTextSize, false, false);
                } else {
                    if (bean.getColorname() != null && bean.getSizename() != null) {
                        AidlUtil.getInstance().printText((i + 1) + ".  " + bean.getProductname() + discount + "\n    " + bean.getProductcode() + "\n     " + bean.getColorname() + "/" + bean.getSizename() + "    " + bean.getQty() + "   " + bean.getRrprice() + "   " + bean.getRramt(), normalTextSize, false, false);
                    }
                    if (bean.getColorname() != null && bean.getSizename() == null) {
                        AidlUtil.getInstance().printText((i + 1) + ".  " + bean.getProductname() + discount + "\n    " + bean.getProductcode() + "\n     " + bean.getColorname() + "    " + bean.getQty() + "    " + bean.getRrprice() + "    " + bean.getRramt(), normalTextSize, false, false);
                    }
                    if (bean.getSizename() != null && bean.getColorname() == null) {
                        AidlUtil.getInstance().printText((i + 1) + ".  " + bean.getProductname() + discount + "\n    " + bean.getProductcode() + "\n     " + bean.getSizename() + "    " + bean.getQty() + "    " + bean.getRrprice() + "    " + bean.getRramt(), normalTextSize, false, false);
                    }
                }
            }
        }
        AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);
        // The list must be non-null here even though the loop allows null; the piece count is
        // again the number of lines.
        AidlUtil.getInstance().printText("总件数:" + mSaleDetailBeans.size() + "                总金额:" + money, normalTextSize, false, false);

        // Same discount formula as the sale receipt: total minus paid, plus change, minus
        // write-off, rounded to two places.
        double disMoney = GetNorNum.getNormalAmount((Double.parseDouble(money) - Double.parseDouble(payMoney)) + Double.parseDouble(retuenMoney) - Double.parseDouble(wipezero), 2);
        AidlUtil.getInstance().printText("总数量:" + totalSize + "                优惠额:" + disMoney, normalTextSize, false, false);

        AidlUtil.getInstance().printText("抹零:" + wipezero, normalTextSize, false, false);

        String salesName = "";
        // The size check means an empty list prints a blank salesperson instead of failing on
        // get(0).
        if (mSaleDetailBeans.size() > 0 && !TextUtils.isEmpty(mSaleDetailBeans.get(0).getSalesname())) {
            salesName = mSaleDetailBeans.get(0).getSalesname();
        }

        AidlUtil.getInstance().printText("营业员:" + salesName, normalTextSize, false, false);

        if (memberinfo != null) {
            AidlUtil.getInstance().printText("会员卡号:" + memberinfo.getVipname() + "(" + memberinfo.getVipno() + ")", normalTextSize, false, false);
            if (payMoney != null)
                AidlUtil.getInstance().printText("储卡余额:" + memberinfo.getNowmoney() + "     累计积分:" + memberinfo.getNowpoint(), normalTextSize, false, false);
            // Points are first made non-negative, then negated again for a return. Example: a
            // points sum of -12 becomes 12; it then prints 12.0 for a reprint with isCard 0 and
            // -12.0 for a return.
            if (totalVip < 0) {
                totalVip = -1 * totalVip;
            }
            if (isCard != 0) {
                totalVip = -1 * totalVip;
            }
            // Parsed even when payMoney is null, since the null check above guards only the
            // balance line.
            double spendMoney = GetNorNum.getNormalAmount(Double.parseDouble(payMoney) - Double.parseDouble(retuenMoney), 2);
            AidlUtil.getInstance().printText("本次消费:" + spendMoney + "        本次积分:" + totalVip, normalTextSize, false, false);
        }
        String payname = "";
        // Both null and empty payment lists print an empty method name here.
        if (payways != null && payways.size() > 0) {
            payname = payways.get(0).getPayname();
        }
        AidlUtil.getInstance().printText("支付方式:" + payname, normalTextSize, false, false);

        // The refund figure is payMoney minus retuenMoney, rounded to two places.
        AidlUtil.getInstance().printText("应退金额:" + GetNorNum.getNormalAmount(Double.parseDouble(payMoney) - Double.parseDouble(retuenMoney), 2), normalTextSize, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(date, normalTextSize, false, false);
        AidlUtil.getInstance().printText("谢谢惠顾", normalTextSize, false, false);

        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(5);
    }

    /**
     * V2版本，退货单
     */
    public void printReturnTicketV2(String number, String money, String payMoney, String wipezero,
                                    MemberDataBean memberinfo, ArrayList<RetailBillDetailRootBean.DataBean.ProListBean> mSaleDetailBeans,
                                    ArrayList<RetailBillDetailRootBean.DataBean.PayListBean> payways) {
        // Prints a retail return from detail-response beans and stays separate from the
        // SaleDetailBean receipts; its discount and member lines use their own rules.
        String storeTitle = SharedPreferencesUtil.getString("STORENAME", "");

        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());

        if (StringUtils.isNotBlank(storeTitle)) {
            AidlUtil.getInstance().printText(storeTitle, titleTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("结算单", titleTextSize, false, false);
        }

        AidlUtil.getInstance().printText("  零售退货", titleMemoTextSize, false, false);

        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());

        String date = new Date().toLocaleString();

        AidlUtil.getInstance().printText("  收银单号:" + number, normalTextSize, false, false);
        AidlUtil.getInstance().printText("  收银员:" + BYCMAppliction.getInstance().getCashier() + "     机号:" + BYCMAppliction.getInstance().getMachNo(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("序号  名称/条码  数量   单价   小计", normalTextSize, false, false);
        AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);

        int totalSize = 0;
        double totalVip = 0;
        // Rows carry no promotion, gift or discount mark and no colour or size line; price and
        // subtotal pass through UIUtils.getEndPrice before printing.
        if (mSaleDetailBeans != null) {
            for (int i = 0; i < mSaleDetailBeans.size(); i++) {
                RetailBillDetailRootBean.DataBean.ProListBean bean = mSaleDetailBeans.get(i);

                totalSize += bean.getQty();
                totalVip += bean.getAddpoint();

                AidlUtil.getInstance().printText((i + 1) + ".  " + bean.getProductname() + "\n    " + bean.getProductcode() + "  " + bean.getQty() + "  " + UIUtils.getEndPrice(bean.getSellprice()) + "   " + UIUtils.getEndPrice(bean.getRramt()), normalTextSize, false, false);

            }
        }
        AidlUtil.getInstance().printText("------------------------------------", normalTextSize, false, false);
        // mSaleDetailBeans must be non-null here, and the piece count is the number of lines.
        AidlUtil.getInstance().printText("总件数:" + mSaleDetailBeans.size() + "                总金额:" + money, normalTextSize, false, false);
        // Unlike the other receipts, the write-off is added and there is no change term. Example:
        // money 100, payMoney 95, wipezero 0.5 give 5 + 0.5 = 5.5.
        double disMoney = GetNorNum.getNormalAmount((Double.parseDouble(money) - Double.parseDouble(payMoney)) + Double.parseDouble(wipezero), 2);
        AidlUtil.getInstance().printText("总数量:" + totalSize + "                优惠额:" + disMoney, normalTextSize, false, false);
        AidlUtil.getInstance().printText("抹零:" + wipezero, normalTextSize, false, false);

        String salesName = "";
        // The size check lets an empty list print a blank salesperson.
        if (mSaleDetailBeans.size() > 0 && !TextUtils.isEmpty(mSaleDetailBeans.get(0).getSalesname())) {
            salesName = mSaleDetailBeans.get(0).getSalesname();
        }

        AidlUtil.getInstance().printText("营业员:" + salesName, normalTextSize, false, false);

        if (memberinfo != null) {
            AidlUtil.getInstance().printText("会员卡号:" + memberinfo.getVipname() + "(" + memberinfo.getVipno() + ")", normalTextSize, false, false);
            // The balance line prints whenever member data is present; this method has no payMoney
            // null check.
            AidlUtil.getInstance().printText("储卡余额:" + memberinfo.getNowmoney() + "        累计积分:" + memberinfo.getNowpoint(), normalTextSize, false, false);
            // The points total is made non-negative and printed after a literal minus sign, so a
            // sum of -8 or of 8 both print as -8.0.
            if (totalVip < 0) {
                totalVip = -1 * totalVip;
            }
            // payMoney is printed as the raw string after a literal minus sign; it is not parsed
            // for this line.
            AidlUtil.getInstance().printText("本次消费:" + "-" + payMoney + "        本次积分:" + "-" + totalVip, normalTextSize, false, false);
        }
        String payname = "";
        if (payways != null && payways.size() > 0) {
            payname = payways.get(0).getPayname();
        }

        AidlUtil.getInstance().printText("支付方式:" + payname, normalTextSize, false, false);
        // The refund amount is the payMoney string unchanged, with no rounding.
        AidlUtil.getInstance().printText("应退金额:" + payMoney, normalTextSize, false, false);

        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(date, normalTextSize, false, false);

        // There is no thank-you line on this slip; it ends after the date with the same alignment
        // reset and five-line feed as the sale receipt.
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(5);
    }


    /**
     * 收银对账
     */

    public void pintCheckTicket(String storename, String cashierusername, String time, String startBill,
                                String endBill, int xjBillCount, double xjPayMoney, int yhkBillCount,
                                double yhkPayMoney, int wxBillCount, double wxPayMoney, int zfbBillCount,
                                double zfbPayMoney, int czkBillCount, double czkPayMoney, int qtBillCount,
                                double qtPayMoney, int zzBillCount, double zzPayMoney, int ddBillCount,
                                double ddPayMoney, int thBillCount, double thPayMoney, double czze,
                                double xjcz, double yhkcz, double wxcz, double zfbcz, double qtcz) {
        //小票样板标题
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        // Every figure on the reconciliation slip comes from the caller; nothing is computed here,
        // and each section is separated by a rule printed centred.
        AidlUtil.getInstance().printText("收银对账", titleTextSize, false, false);
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        // Store, cashier, date and last-bill time print as given, with no null handling, so a null
        // argument prints as the text null.
        AidlUtil.getInstance().printText("营业门店:" + storename, normalTextSize, false, false);
        AidlUtil.getInstance().printText("收银员:" + cashierusername, normalTextSize, false, false);
        AidlUtil.getInstance().printText("对账日期:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("末笔时间:" + endBill, normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().printText("现金:", normalTextSize, false, false);
        // Counts and amounts are joined by plain string concatenation, so a double such as 12.5
        // prints as 12.5, not 12.50.
        AidlUtil.getInstance().printText("笔数:" + xjBillCount + "       金额" + xjPayMoney, normalTextSize, false, false);
        AidlUtil.getInstance().printText("银行卡:", normalTextSize, false, false);
        AidlUtil.getInstance().printText("笔数:" + yhkBillCount + "       金额" + yhkPayMoney, normalTextSize, false, false);
        AidlUtil.getInstance().printText("微信:", normalTextSize, false, false);
        AidlUtil.getInstance().printText("笔数:" + wxBillCount + "       金额" + wxPayMoney, normalTextSize, false, false);
        AidlUtil.getInstance().printText("支付宝:", normalTextSize, false, false);
        AidlUtil.getInstance().printText("笔数:" + zfbBillCount + "       金额" + zfbPayMoney, normalTextSize, false, false);
        AidlUtil.getInstance().printText("储值卡:", normalTextSize, false, false);
        AidlUtil.getInstance().printText("笔数:" + czkBillCount + "       金额" + czkPayMoney, normalTextSize, false, false);
        AidlUtil.getInstance().printText("其他支付:", normalTextSize, false, false);
        AidlUtil.getInstance().printText("笔数:" + qtBillCount + "       金额" + qtPayMoney, normalTextSize, false, false);
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("支出找零:", normalTextSize, false, false);
        AidlUtil.getInstance().printText("笔数:" + zzBillCount + "       金额" + zzPayMoney, normalTextSize, false, false);
        AidlUtil.getInstance().printText("订单总计:", normalTextSize, false, false);
        AidlUtil.getInstance().printText("笔数:" + ddBillCount + "       金额" + ddPayMoney, normalTextSize, false, false);
        // An exactly zero refund total replaces both refund lines with fixed no-refund text, and
        // thBillCount is not printed in that case.
        if (thPayMoney == 0) {
            AidlUtil.getInstance().printText("退款笔数:无退款订单！", normalTextSize, false, false);
            AidlUtil.getInstance().printText("退款金额：退款金额为0.00！", normalTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("退款笔数:" + thBillCount, normalTextSize, false, false);
            AidlUtil.getInstance().printText("退款金额:" + thPayMoney, normalTextSize, false, false);
        }
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        // A non-zero recharge total prints the total and five per-method recharge lines; zero
        // prints a single fixed no-recharge line instead.
        if (czze != 0) {
            AidlUtil.getInstance().printText("充值总金额:" + czze, normalTextSize, false, false);
            AidlUtil.getInstance().printText("现金充值:" + xjcz, normalTextSize, false, false);
            AidlUtil.getInstance().printText("银行卡充值:" + yhkcz, normalTextSize, false, false);
            AidlUtil.getInstance().printText("支付宝充值:" + zfbcz, normalTextSize, false, false);
            AidlUtil.getInstance().printText("微信充值:" + wxcz, normalTextSize, false, false);
            AidlUtil.getInstance().printText("其他充值:" + qtcz, normalTextSize, false, false);

        } else {
            AidlUtil.getInstance().printText("无相应得充值记录！", normalTextSize, false, false);
        }


        // Unlike the receipts, this slip ends without resetting alignment; it only feeds three
        // lines.
        AidlUtil.getInstance().lineWrap(3);

    }

    /**
     * Builds one line per payment, each starting with a newline and two spaces, with a gap that
     * shrinks as the name grows: six spaces for two-character names, four for three, two for
     * longer ones. Null entries, null names and names shorter than two characters add nothing, and
     * an empty list gives the empty string. Example: a two-character name with amount 50 yields
     * newline, two spaces, name, six spaces, 50.
     */
    private String getPayDetail(ArrayList<SalePaywayBean> payways) {
        String ret = "";
        for (SalePaywayBean bean : payways) {
            if (bean != null && bean.getPayname() != null) {
                if (bean.getPayname().length() == 3) {
                    ret += "\n  " + bean.getPayname() + "    " + bean.getPayamt();
                } else if (bean.getPayname().length() == 2) {
                    ret += "\n  " + bean.getPayname() + "      " + bean.getPayamt();
                } else if (bean.getPayname().length() > 3) {
                    ret += "\n  " + bean.getPayname() + "  " + bean.getPayamt();
                }
            }
        }
        return ret;
    }

    /**
     * 采购销售单
     */
    public void printPurchaseTicket(String number, String money, String cName, String cCode, String cashierusername, ArrayList<ProductResultBean> mSaleDetailBeans, boolean isXs) {
        //小票样板标题
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        // isXs picks the purchase-sale heading; false prints the purchase-return heading and
        // negates the row quantities and amounts below.
        if (isXs) {
            AidlUtil.getInstance().printText("采购销售单", titleTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("采购退货单", titleTextSize, false, false);
        }


        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String date = new Date().toLocaleString();
        AidlUtil.getInstance().printText(date, normalTextSize, false, false);
        AidlUtil.getInstance().printText("单号:" + number, normalTextSize, false, false);
        // Operator and supplier come from the arguments rather than from the application object,
        // so this slip prints no machine number.
        AidlUtil.getInstance().printText("业务员:" + cashierusername, normalTextSize, false, false);
        AidlUtil.getInstance().printText("货商:" + cName + "(" + cCode + ")", normalTextSize, false, false);

        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("名称" + "   " + "数量" + "   " + "价格" + "   " + "小计", normalTextSize, false, false);
        AidlUtil.getInstance().lineWrap(1);
        if (mSaleDetailBeans != null) {
            for (int i = 0; i < mSaleDetailBeans.size(); i++) {
                ProductResultBean bean = mSaleDetailBeans.get(i);
                // Uses productname when it is non-empty and otherwise falls back to getName for
                // the row title.
                AidlUtil.getInstance().printText((i + 1) + "." + (TextUtils.isEmpty(bean.getProductname()) ? (bean.getName()) : (bean.getProductname())), normalTextSize, false, false);

                if (isXs) {
                    AidlUtil.getInstance().printText("       " + bean.getQty() + "   " + bean.getPrice() + "   " + bean.getAmt(), normalTextSize, false, false);
                } else {
                    // Return rows show negated quantity and amount while the unit price keeps its
                    // sign.
                    AidlUtil.getInstance().printText("       " + -bean.getQty() + "   " + bean.getPrice() + "   " + -bean.getAmt(), normalTextSize, false, false);
                }
            }
        }
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        if (mSaleDetailBeans != null) {
            if (isXs) {
                // getSizeV2 returns a double, so the quantity total prints with a decimal part,
                // and it is negated for returns.
                AidlUtil.getInstance().printText("总数量:" + getSizeV2(mSaleDetailBeans), normalTextSize, false, false);
            } else {
                AidlUtil.getInstance().printText("总数量:" + (-getSizeV2(mSaleDetailBeans)), normalTextSize, false, false);
            }
        }

        // The money total is printed exactly as passed in for both sales and returns.
        AidlUtil.getInstance().printText("总金额:" + money, normalTextSize, false, false);
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * 批发销售单
     */
    public void printWholeSaleTicket(String number, String money, String cName, String cCode, String cashierusername, ArrayList<ProductResultBean> mSaleDetailBeans, boolean isXs) {
        //小票样板标题
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        // Same layout as printPurchaseTicket with wholesale headings, except that no blank line
        // follows the column header.
        if (isXs) {
            AidlUtil.getInstance().printText("批发销售单", titleTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("批发退货单", titleTextSize, false, false);
        }


        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String date = new Date().toLocaleString();
        AidlUtil.getInstance().printText(date, normalTextSize, false, false);
        AidlUtil.getInstance().printText("单号:" + number, normalTextSize, false, false);
        AidlUtil.getInstance().printText("业务员:" + cashierusername, normalTextSize, false, false);
        AidlUtil.getInstance().printText("货商:" + cName + "(" + cCode + ")", normalTextSize, false, false);

        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("名称" + "   " + "数量" + "   " + "价格" + "   " + "小计", normalTextSize, false, false);
        if (mSaleDetailBeans != null) {
            for (int i = 0; i < mSaleDetailBeans.size(); i++) {
                ProductResultBean bean = mSaleDetailBeans.get(i);
                AidlUtil.getInstance().printText((i + 1) + "." + (TextUtils.isEmpty(bean.getProductname()) ? (bean.getName()) : (bean.getProductname())), normalTextSize, false, false);

                if (isXs) {
                    AidlUtil.getInstance().printText("       " + bean.getQty() + "   " + bean.getPrice() + "   " + bean.getAmt(), normalTextSize, false, false);
                } else {
                    AidlUtil.getInstance().printText("       " + -bean.getQty() + "   " + bean.getPrice() + "   " + -bean.getAmt(), normalTextSize, false, false);
                }
            }
        }
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        if (mSaleDetailBeans != null) {
            if (isXs) {
                AidlUtil.getInstance().printText("总数量:" + getSizeV2(mSaleDetailBeans), normalTextSize, false, false);
            } else {
                AidlUtil.getInstance().printText("总数量:" + (-getSizeV2(mSaleDetailBeans)), normalTextSize, false, false);
            }
        }

        AidlUtil.getInstance().printText("总金额:" + money, normalTextSize, false, false);
        AidlUtil.getInstance().printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Returns the spaces needed to pad str to number bytes in GB2312, for building fixed-width
     * columns. Example: "ab" is 2 bytes, so number 6 gives 4 spaces, while two Chinese characters
     * make 4 bytes and give 2 spaces. A null str counts as empty, and a string already number
     * bytes long or longer gives the empty string.
     */
    public static String getSpaceInfo(String str, int number) {
        String retrunStr = "";
        if (str == null) {
            str = "";
        }
        byte[] retu = null;
        try {
            retu = str.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.i("报错: " + e.getMessage());
            Log.i("报错：", e.getMessage());
        }
        // If encoding fails, retu stays null and no padding is returned; a negative difference
        // means the loop does not run.
        int cha = retu != null ? number - retu.length : 0;
        for (int i = 0; i < cha; i++) {
            retrunStr += " ";
        }
        return retrunStr;
    }

}
