/*
 * Builds receipts and vouchers for wholesale, purchase, stock, transfer, cash reconciliation,
 * membership, timed-card and checkout work, and sends each one line by line through the
 * IPosAidlPrintUtil singleton. Each ticket method writes a title, separators, header fields taken
 * from parameters and shared preferences, and usually an item loop and totals. Unless it returns
 * early, it then ends with printerPerformPrint(160). The shared static font sizes and line height
 * set the layout, getSpaceInfo pads columns by GB2312 byte count, and getColorSize adds a
 * colour/size suffix to item lines. Only printWholeSaleTicket hands its work to a thread pool; the
 * other methods print on the caller's thread.
 */
package com.jalrevo.ipos;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.bean.ExchangeProductBean;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.RechargeSendBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.ipos.printertestdemo.ThreadPoolManager;
import com.jalrevo.module.CashProductListBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.PrintTicketBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.StockPlanBean;
import com.jalrevo.module.StockTalkingProductBean;
import com.jalrevo.retail.bean.SaleDetailBean;
import com.jalrevo.retail.bean.SaleLocalBean;
import com.jalrevo.retail.bean.SaleMasterBean;
import com.jalrevo.retail.bean.SalePayWayBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.GetNorNum;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZQPrintDev {
    /**
     * Holds the most recently created object; getInstance replaces it on every call rather than
     * reusing it. The static layout values below are shared by every ticket: linehigh is the
     * height passed to each printBlankLines call, encoding is the charset getSpaceInfo measures
     * with, and the three sizes are passed to the print calls for body text, titles and
     * sub-titles.
     */
    private static ZQPrintDev instance;
    //行高
    private static int linehigh = 10;
    //编码
    private static String encoding = "gb2312";
    //正常字号
    private static int normalTextSize = 24;
    //标题字号
    private static int titleTextSize = 32;
    //附加文字字号
    private static int titleMemoTextSize = 24;
    /**
     * Read from SharedPreferencesUtil once, when each object is constructed, with "" when the key
     * is absent; a later change to the stored value is not seen by an object that already exists.
     */
    String parentstoreid = SharedPreferencesUtil.getString("PARENTSTOREID", "");
    /**
     * Set by the constructor; the static ticket methods have no instance and so cannot reach it.
     */
    Context context;

    public ZQPrintDev(Context mcontext) {
        context = mcontext;
    }

    /**
     * Builds a fresh ZQPrintDev on every call and stores it in the static field, so two calls
     * return different objects, each with its own context and its own parentstoreid snapshot.
     */
    public static ZQPrintDev getInstance(Context mcontext) {
        instance = new ZQPrintDev(mcontext);
        return instance;
    }


    /**
     * Sums getQty over every product, so the result counts the ordinary quantity only;
     * getPresentqty is not added in. An empty list gives 0.0 and a null list throws
     * NullPointerException. Example: quantities 2 and 3 give 5.0, which tickets print as "5.0".
     */
    public static double getSize(ArrayList<ProductResultBean> lists) {
        double size = 0;
        for (ProductResultBean list : lists) {
            size += list.getQty();
        }
        return size;
    }

    /**
     * 获取颜色尺码
     */
    private static String getColorSize(StockTalkingProductBean bean) {
        // Returns "" unless ToolsUtils.isColorSizeVersion() is true. Otherwise it joins non-empty
        // colour and size with "/": colour "Red" and size "L" give "(Red/L)", size alone gives
        // "(L)", colour alone gives "(Red)", and neither gives "". TextUtils.isEmpty only rejects
        // null and zero-length text, so whitespace-only names still take part in the join.
        String colorSize = "";
        if (ToolsUtils.isColorSizeVersion()) {
            if (TextUtils.isEmpty(bean.getColorname())) {
                if (!TextUtils.isEmpty(bean.getSizename())) {
                    colorSize = bean.getSizename();
                }

            } else {
                if (TextUtils.isEmpty(bean.getSizename())) {
                    colorSize = bean.getColorname();
                } else {
                    colorSize = bean.getColorname() + "/" + bean.getSizename();
                }
            }
            // Catches a join of two whitespace names: colour " " and size " " give " / ", which
            // trims to "/" and is reset to "", so no bare slash is printed.
            if ("/".equals(colorSize.trim())) {
                colorSize = "";
            }
            // Parentheses are added only after the blank checks, so callers can append the result
            // directly to a barcode or name without a separator.
            if (StringUtils.isNotBlank(colorSize)) {
                colorSize = "(" + colorSize + ")";
            }
        }
        return colorSize;
    }

    /**
     * 获取颜色尺码
     */
    private static String getColorSize(ProductResultBean bean) {
        // Same rules as the StockTalkingProductBean overload, applied to ProductResultBean; keep
        // the two copies in step when changing either one, or tickets will format colour and size
        // differently.
        String colorSize = "";
        if (ToolsUtils.isColorSizeVersion()) {
            if (TextUtils.isEmpty(bean.getColorname())) {
                if (!TextUtils.isEmpty(bean.getSizename())) {
                    colorSize = bean.getSizename();
                }

            } else {
                if (TextUtils.isEmpty(bean.getSizename())) {
                    colorSize = bean.getColorname();
                } else {
                    colorSize = bean.getColorname() + "/" + bean.getSizename();
                }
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

    public static void printWholeSaleTicket(NotCheckBillsBean notCheckBillsBean, String note, String billno, String amtsum,
                                            String customerName, String saleManName, String saleTel, final ArrayList<ProductResultBean> mData, final boolean isSaleOrRefund,
                                            String address, String linkMan, String linkTel, String storeName) {
        // The work is wrapped in a Runnable and handed to ThreadPoolManager.executeTask, so
        // printing happens wherever that manager runs its tasks. mData and the other parameters
        // are read only when run() executes, so changes the caller makes to mData before then show
        // up on paper.
        ThreadPoolManager.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                // isSaleOrRefund true picks the wholesale sales title and false picks the
                // wholesale return title; the same flag later flips the sign of quantities and
                // amounts.
                if (isSaleOrRefund) {
                    IPosAidlPrintUtil.getInstance().printSpecFormatText("批发销售单\n", titleTextSize, 1);
                } else {
                    IPosAidlPrintUtil.getInstance().printSpecFormatText("批发退货单\n", titleTextSize, 1);
                }
                IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
                //空一行
                IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
                //补行
                String curtime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
                // The timestamp is sent without a trailing "\n", unlike the order-number line and
                // the later header lines in this method.
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(curtime, normalTextSize);
                //单号
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("单号:" + billno + "\n", normalTextSize);
                //业务员
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("业务员:" + ToolsUtils.setTextViewContent(saleManName) + "(" + saleTel + ")"+"\n", normalTextSize);
                //客户
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("客户:" + customerName + "\n", normalTextSize);
                // Contact person, address and phone are each printed only when non-blank, so a
                // customer with none of them gets no empty labels.
                if (StringUtils.isNotBlank(linkMan)) {
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("联系人:" + linkMan + "\n", normalTextSize);
                }
                if (StringUtils.isNotBlank(address)) {
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("联系地址:" + address + "\n", normalTextSize);
                }
                if (StringUtils.isNotBlank(linkTel)) {
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("联系电话:" + linkTel + "\n", normalTextSize);
                }
                //分割线
                IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
                IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
                //商品头
                double giveQty = UIUtils.sumPresentQty(mData);
                // A nonzero gift total from UIUtils.sumPresentQty switches the header and every
                // item row to the layout with a gift column. With zero gifts the narrower layout
                // is used and the gift summary line is skipped.
                boolean isPresent = giveQty != 0;
                // There are four headers: sale or return crossed with gift or no gift. Each
                // header's column order must match the row format chosen in the loop below, which
                // branches on the same two flags.
                if (isSaleOrRefund) {
                    if (isPresent) {
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称  数量  赠送数量   价格   小计" + "\n", ZQPrintDev.normalTextSize);
                    } else {
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称/条码   数量   价格   小计" + "\n", ZQPrintDev.normalTextSize);
                    }
                } else {
                    if (isPresent) {
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称 退货数量 赠送数量   价格   小计" + "\n", ZQPrintDev.normalTextSize);
                    } else {
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称/条码   退货数量   价格   小计" + "\n", ZQPrintDev.normalTextSize);
                    }
                }

                // Each item prints a numbered name line with pack info, a barcode line with
                // colour/size, a batch/production-date line, then the figures row and an optional
                // remark line.
                for (int i = 0; i < mData.size(); i++) {
                    ProductResultBean bean = mData.get(i);
                    String info = "";

                    // Pack info: spec "500g" and unit "box" give "(500g/box)", unit alone gives
                    // "(box)", spec alone gives "(500g)", and neither leaves the suffix empty.
                    if (StringUtils.isNotEmpty(bean.getSizep()) && StringUtils.isNotEmpty(bean.getUnit())) {
                        info = "(" + bean.getSizep() + "/" + bean.getUnit() + ")";
                    } else if (StringUtils.isNotEmpty(bean.getUnit())) {
                        info = "(" + bean.getUnit() + ")";
                    } else if (StringUtils.isNotEmpty(bean.getSizep())) {
                        info = "(" + bean.getSizep() + ")";
                    }
                    // Falls back to getName when getProductname is null or empty; numbering starts
                    // at 1 from the loop index.
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + "." + (TextUtils.isEmpty(bean.getProductname()) ? bean.getName() : bean.getProductname()) + info + "\n", ZQPrintDev.normalTextSize);
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("  " + (bean.getBarcode() + getColorSize(bean)), ZQPrintDev.normalTextSize);
                    // Always printed, even when both batch number and production date are blank,
                    // in which case only two spaces are sent.
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("  " + (StringUtils.isNotBlank(bean.getBatchno()) ? ("批次：" + bean.getBatchno()) : "") + (StringUtils.isNotBlank(bean.getBirthdate()) ? ("生产日期：" + bean.getBirthdate()) : ""), ZQPrintDev.normalTextSize);
                    // The row figures are quantity, the gift quantity when the gift layout is on,
                    // the unit price parsed from its String form with Double.parseDouble, and then
                    // the line amount. A null or non-numeric price throws here and ends the task
                    // before printerPerformPrint is reached.
                    if (isPresent) {
                        if (isSaleOrRefund) {
                            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("      " + bean.getQty() + "     " + bean.getPresentqty() + "     "
                                    + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   " + UIUtils.getEndPrice(bean.getAmt()) + "\n", ZQPrintDev.normalTextSize);
                        } else {
                            // Return rows negate the quantity and the line amount, so a quantity
                            // of 3 prints with a leading minus. The gift quantity and the unit
                            // price keep their sign.
                            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("      " + -bean.getQty() + "     " + bean.getPresentqty() + "     "
                                    + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   " + -UIUtils.getEndPrice(bean.getAmt()) + "\n", ZQPrintDev.normalTextSize);
                        }
                    } else {
                        if (isSaleOrRefund) {
                            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("           " + bean.getQty() + "   "
                                    + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   " + UIUtils.getEndPrice(bean.getAmt()) + "\n", ZQPrintDev.normalTextSize);
                        } else {
                            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("           " + -bean.getQty() + "   "
                                    + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   " + -UIUtils.getEndPrice(bean.getAmt()) + "\n", ZQPrintDev.normalTextSize);
                        }
                    }
                    // An item remark adds its own indented line only when it is non-blank.
                    if (StringUtils.isNotBlank(bean.getRemark())) {
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("  备注：" + bean.getRemark() + "\n", ZQPrintDev.normalTextSize);
                    }
                }
                //分割线
                IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
                IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
                // The total quantity comes from getSize and is negated for returns: items of 2 and
                // 3 print "总数量:5.0" on a sale and "总数量:-5.0" on a return.
                if (isSaleOrRefund) {
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总数量:" + getSize(mData) + "\n", ZQPrintDev.normalTextSize);
                } else {
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总数量:" + -getSize(mData) + "\n", ZQPrintDev.normalTextSize);
                }


                // giveQty is the same value that chose the layout, so this line appears exactly
                // when the gift column did.
                if (isPresent) {
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("赠送数量:" + giveQty + "\n", ZQPrintDev.normalTextSize);
                }
                // Only the sale branch reads notCheckBillsBean, so it must be non-null for sales;
                // a return never touches it. On sales, amtsum is printed as the caller's text,
                // unparsed.
                if (isSaleOrRefund) {
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总金额:￥" + amtsum + "\n", ZQPrintDev.normalTextSize);
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("欠款金额:-￥" + notCheckBillsBean.getSumZqqk() + "\n", ZQPrintDev.normalTextSize);
                } else {
                    // On returns amtsum is parsed and negated, so "88.5" prints as -88.5; an empty
                    // or non-numeric amtsum throws NumberFormatException here.
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总金额:￥" + -Double.parseDouble(amtsum) + "\n", ZQPrintDev.normalTextSize);
                }

                // A non-blank storeName from the caller wins; otherwise the stored "store_name"
                // preference is printed, which may itself be empty.
                if (StringUtils.isNotBlank(storeName)) {
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("批发门店:" + storeName + "\n", ZQPrintDev.normalTextSize);
                } else {
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("批发门店:" + SharedPreferencesUtils.get("store_name", "") + "\n", ZQPrintDev.normalTextSize);

                }
                // Company address and fax come from preferences, not parameters, and each line is
                // skipped when its value is blank.
                String companyAddress = (String) SharedPreferencesUtils.get("store_address", "");
                if (StringUtils.isNotBlank(companyAddress)) {
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("公司地址:" + companyAddress + "\n", ZQPrintDev.normalTextSize);
                }
                String companyFax = (String) SharedPreferencesUtils.get("store_fax", "");
                if (StringUtils.isNotBlank(companyFax)) {
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("传真号码:" + companyFax + "\n", ZQPrintDev.normalTextSize);
                }

                // The note line is added only when the note is non-blank, just before the closing
                // separator.
                if (StringUtils.isNotBlank(note)) {
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("备注:" + note + "\n", ZQPrintDev.normalTextSize);
                }
                //分割线
                IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
                //打印内容
                IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
            }
        });

    }


   public static void printWholeSaleSettlementTicket(String billno, String billAmt, String note, String saleManName,
                                               final ArrayList<ProductResultBean> mData, final boolean isSaleOrRefund, PrintTicketBean ticketBean,
                                               String address, String linkMan, String linkTel) {
        // Runs synchronously on the caller's thread, unlike printWholeSaleTicket. isSaleOrRefund
        // only chooses the title and header wording here; rows and totals print quantities and
        // amounts exactly as passed, with no sign change.
        if (isSaleOrRefund) {
            IPosAidlPrintUtil.getInstance().printSpecFormatText("销售结算单\n", titleTextSize, 1);
        } else {
            IPosAidlPrintUtil.getInstance().printSpecFormatText("退货结算单\n", titleTextSize, 1);
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("-------------------------------- ", normalTextSize, 1);
        //空一行
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        //补行
        String curtime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        // From here each header line carries its own "\n". The customer line that follows is
        // filled from the note parameter, and the salesman line has no phone number, unlike
        // printWholeSaleTicket.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(curtime + "\n", normalTextSize);
        //单号
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("单号:" + billno + "\n", normalTextSize);
        //业务员
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("业务员:" + ToolsUtils.setTextViewContent(saleManName) + "\n", normalTextSize);
        //客户
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("客户:" + note + "\n", normalTextSize);
        //分割线
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        //商品头
        double giveQty = UIUtils.sumPresentQty(mData);
        // Same gift test as the wholesale ticket: a nonzero gift total selects the header and row
        // format with the gift column and adds the gift summary line.
        boolean isPresent = giveQty != 0;
        if (isSaleOrRefund) {
            if (isPresent) {
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称  数量  赠送数量   价格   小计", ZQPrintDev.normalTextSize);
            } else {
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称/条码   数量   价格   小计", ZQPrintDev.normalTextSize);
            }
        } else {
            if (isPresent) {
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称 退货数量 赠送数量   价格   小计", ZQPrintDev.normalTextSize);
            } else {
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称/条码   退货数量   价格   小计", ZQPrintDev.normalTextSize);
            }
        }
        // The name line falls back to getName as in the wholesale ticket, but no pack-info, batch
        // or remark lines are printed here.
        for (int i = 0; i < mData.size(); i++) {
            ProductResultBean bean = mData.get(i);
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + ".   " + (TextUtils.isEmpty(bean.getProductname()) ? bean.getName() : bean.getProductname()), ZQPrintDev.normalTextSize);
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("  " + (bean.getBarcode() + getColorSize(bean)), ZQPrintDev.normalTextSize);
            if (isPresent) {
                //商品
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("      " + bean.getQty() + "     " + bean.getPresentqty() + "     " + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   " + UIUtils.getEndPrice(bean.getAmt()), ZQPrintDev.normalTextSize);
            } else {
                //商品
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("           " + bean.getQty() + "   " + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   " + UIUtils.getEndPrice(bean.getAmt()), ZQPrintDev.normalTextSize);
            }
        }

        //分割线
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        // Quantity and amount share one line after this gap; billAmt is the caller's text and is
        // printed unparsed.
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        //总数量    总金额
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总数量:" + getSize(mData) + "   总金额:￥" + billAmt, ZQPrintDev.normalTextSize);
        if (isPresent) {
            //赠送数量
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("赠送数量:" + giveQty, ZQPrintDev.normalTextSize);
        }
        //应付金额
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("应付金额:￥" + ticketBean.getWaitPayMoney(), ZQPrintDev.normalTextSize);
        //已付金额
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("已付金额:￥" + ticketBean.getHasPayMoney(), ZQPrintDev.normalTextSize);

        // The four money figures and the pay way come straight from ticketBean getters; nothing
        // here recomputes them or checks that paid, waived and unsettled amounts add up to the
        // payable amount.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("免付金额:￥" + ticketBean.getHasFreeMoney(), ZQPrintDev.normalTextSize);
        //未结金额
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("未结金额:￥" + ticketBean.getNoPayMoney(), ZQPrintDev.normalTextSize);
        //付款方式
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("付款方式:" + ticketBean.getPayWay(), ZQPrintDev.normalTextSize);
        //批发门店
        String content = (String) SharedPreferencesUtils.get("store_name", "");
        // The store name always comes from the "store_name" preference; this method has no
        // storeName override.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("批发门店:" + content, ZQPrintDev.normalTextSize);
        String storeAddress = (String) SharedPreferencesUtils.get("store_address", "");
        if (StringUtils.isNotBlank(storeAddress)) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("门店地址:" + storeAddress, ZQPrintDev.normalTextSize);
        }

        // Contact lines come after the store block here, and each is skipped when blank.
        if (StringUtils.isNotBlank(linkMan)) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("联系人:" + linkMan, ZQPrintDev.normalTextSize);
        }
        if (StringUtils.isNotBlank(address)) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("联系地址:" + address, ZQPrintDev.normalTextSize);
        }
        if (StringUtils.isNotBlank(linkTel)) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("联系电话:" + linkTel, ZQPrintDev.normalTextSize);
        }
        // The remark line is printed even when ticketBean.getRemark() is blank; string
        // concatenation turns a null remark into the text "null".
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("备注:" + ticketBean.getRemark(), ZQPrintDev.normalTextSize);
        //分割线
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        //打印内容
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }

    public static void printPurchaseSettlementTicket(String amtbillno, String amtsum, String vendorname, String saleManName, final ArrayList<ProductResultBean> mData, final boolean isSaleOrRefund, PrintTicketBean ticketBean) {
        // Purchase counterpart of the wholesale settlement ticket: the vendor replaces the
        // customer, there is no store or contact block, and, as there, rows and totals are not
        // sign-flipped for returns.
        if (isSaleOrRefund) {
            IPosAidlPrintUtil.getInstance().printSpecFormatText("入库结算单", titleTextSize, 1);
        } else {
            IPosAidlPrintUtil.getInstance().printSpecFormatText("退货结算单", titleTextSize, 1);
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        //空一行
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        //补行
        String curtime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(curtime, normalTextSize);
        //单号
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("单号:" + amtbillno, normalTextSize);
        //业务员
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("业务员:" + ToolsUtils.setTextViewContent(saleManName), normalTextSize);
        //货商
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("货商:" + vendorname, normalTextSize);
        // This separator goes through printSpecifiedTypeText, while the other separators in this
        // method use printSpecFormatText with a third argument.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("--------------------------------", normalTextSize);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        //商品头
        double giveQty = UIUtils.sumPresentQty(mData);
        boolean isPresent = giveQty != 0;
        if (isSaleOrRefund) {
            if (isPresent) {
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称  数量  赠送数量   价格   小计", ZQPrintDev.normalTextSize);
            } else {
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称/条码   数量   价格   小计", ZQPrintDev.normalTextSize);
            }
        } else {
            if (isPresent) {
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称 退货数量 赠送数量   价格   小计", ZQPrintDev.normalTextSize);
            } else {
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称/条码   退货数量   价格   小计", ZQPrintDev.normalTextSize);
            }
        }
        for (int i = 0; i < mData.size(); i++) {
            ProductResultBean bean = mData.get(i);
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + ".  " + (TextUtils.isEmpty(bean.getProductname()) ? bean.getName() : bean.getProductname()), ZQPrintDev.normalTextSize);
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("  " + (bean.getBarcode() + getColorSize(bean)), ZQPrintDev.normalTextSize);
            if (isPresent) {
                //商品
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("      " + bean.getQty() + "     " + bean.getPresentqty() + "     " + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   " + UIUtils.getEndPrice(bean.getAmt()), ZQPrintDev.normalTextSize);
            } else {
                //商品
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("           " + bean.getQty() + "   " + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   " + UIUtils.getEndPrice(bean.getAmt()), ZQPrintDev.normalTextSize);
            }
        }

        //分割线
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        // Totals follow: quantity from getSize with amtsum on one line, then the gift line when
        // gifts exist, then the ticketBean money figures.
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        //总数量    总金额
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总数量:" + getSize(mData) + "   总金额:￥" + amtsum, ZQPrintDev.normalTextSize);
        if (isPresent) {
            //赠送数量
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("赠送数量:" + giveQty, ZQPrintDev.normalTextSize);
        }
        //应付金额
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("应付金额:￥" + ticketBean.getWaitPayMoney(), ZQPrintDev.normalTextSize);
        //已付金额
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("已付金额:￥" + ticketBean.getHasPayMoney(), ZQPrintDev.normalTextSize);

        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("免付金额:￥" + ticketBean.getHasFreeMoney(), ZQPrintDev.normalTextSize);
        //未结金额
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("未结金额:￥" + ticketBean.getNoPayMoney(), ZQPrintDev.normalTextSize);
        //付款方式
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("付款方式:" + ticketBean.getPayWay(), ZQPrintDev.normalTextSize);
        //备注
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("备注:" + ticketBean.getRemark(), ZQPrintDev.normalTextSize);
        //分割线
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        //打印内容
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }


    /**
     * 打印 要货申请单
     *
     * @param note
     * @param billno
     * @param amtsum
     * @param endTime
     * @param instoreName
     * @param mData
     */
    public static void printWantTicket(String note, String billno, String amtsum,
                                       String endTime, String instoreName, List<ProductResultBean> mData) {
        // Prints a stock request. The sending store is the current store from SpHelpUtils and the
        // requesting store is the instoreName argument; endTime is printed as given for the
        // validity date.
        IPosAidlPrintUtil.getInstance().printSpecFormatText("要货申请单", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", ZQPrintDev.normalTextSize, 0);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("业务单号:" + billno, ZQPrintDev.normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("要货门店:" + instoreName, ZQPrintDev.normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("发货门店:" + SpHelpUtils.getCurrentStoreName(), ZQPrintDev.normalTextSize);
        // One timestamp is taken here and reused for both the creation time and the print time, so
        // the two always match.
        String curtime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("有效日期:" + endTime, ZQPrintDev.normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("制单人:" + SharedPreferencesUtils.get("handler_name", ""), ZQPrintDev.normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("制单时间:" + curtime, ZQPrintDev.normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", ZQPrintDev.normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        // Column header for the two-line rows below: sequence and name on the first line, then
        // barcode, price and requested quantity on the second.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("序号名称/条码     价格   申请数量", ZQPrintDev.normalTextSize);
        double totalNum = 0;
        // A null list prints the header with no rows and a total quantity of 0.
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                // Without cost permission the price prints as "***". With permission, a blank
                // price counts as 0 and anything else goes through Double.parseDouble, so a
                // non-numeric price throws.
                ProductResultBean bean = mData.get(i);
                //无成本查看权限时价格显示为***
                String price = ToolsUtils.canSeeCost() ? UIUtils.getDecimal(StringUtils.isBlank(bean.getPrice()) ? 0 : Double.parseDouble(bean.getPrice())) : "***";
                // getSpaceInfo pads the sequence number to 11 GB2312 bytes so names line up: "1."
                // is 2 bytes and gets 9 spaces, while "10." gets 8.
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + "." + getSpaceInfo(i + 1 + ".", 11) + bean.getName() + getColorSize(bean), ZQPrintDev.normalTextSize);
                // The second line has 11 spaces to sit under the name, then the barcode, a fixed
                // 15 spaces, the price padded to 13 bytes, and the quantity. The 15 spaces are not
                // measured against the barcode, so a longer barcode pushes price and quantity to
                // the right.
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(getSpaceInfo("", 11) + bean.getBarcode() + getSpaceInfo("", 15) + price + getSpaceInfo(price, 13) + bean.getQty(), ZQPrintDev.normalTextSize);
                totalNum += bean.getQty();
            }
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", ZQPrintDev.normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);

        // The total amount is masked the same way as item prices; amtsum is printed as passed, not
        // recomputed from the rows.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("合计金额:" + (ToolsUtils.canSeeCost() ? amtsum : "***"), ZQPrintDev.normalTextSize);
        // totalNum is built up as a double in the loop and passed through CalcUtils.add4 with 0
        // before printing.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("合计数量:" + CalcUtils.add4(totalNum, 0), ZQPrintDev.normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印时间:" + curtime, ZQPrintDev.normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印人:" + SharedPreferencesUtils.get("handler_name", ""), ZQPrintDev.normalTextSize);
        if (StringUtils.isNotBlank(note)) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("备注:" + note, ZQPrintDev.normalTextSize);
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", ZQPrintDev.normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }

    /**
     * 打印库存调整单
     *
     * @param mData
     * @param instoreName
     * @param billno
     */
    public static void printStockAdjustTicket(List<ProductResultBean> mData, String instoreName, String billno) {
        // Stock-adjust slip: each item shows its current stock from getNullkcqty and its
        // adjustment from getModifyqty.
        IPosAidlPrintUtil.getInstance().printSpecFormatText("库存调整单", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("业务单号:" + billno, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("单据类型:库存调整", normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("门店:" + instoreName, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("制单人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize);
        String curtime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("制单时间:" + curtime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);

        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("序号  名称/条码  现库存  调整数量", normalTextSize);
        // A null list prints only the header; rows use the same two-line scheme as the request
        // slip, with narrower padding.
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                ProductResultBean bean = mData.get(i);
                //现库存
                double prekcqty = bean.getNullkcqty();
                //调整数量
                double modifyqty = bean.getModifyqty();

                // The sequence is padded to 6 bytes, so "3." gets 4 spaces.
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + "." + getSpaceInfo(i + 1 + ".", 6) + bean.getName() + getColorSize(bean), normalTextSize);

                // The barcode is padded to 12 bytes and the current stock to 8, using the stock's
                // double text such as "15.0". A 13-digit barcode is already over 12 bytes, so
                // getSpaceInfo returns "" and the stock starts right after it with no gap.
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(getSpaceInfo("", 6) + bean.getBarcode() + getSpaceInfo(bean.getBarcode(), 12) + prekcqty + getSpaceInfo("" + prekcqty, 8) + modifyqty, normalTextSize);
            }
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印时间:" + curtime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }


    /**
     * 打印 采购入库单
     *
     * @param note
     * @param billno
     * @param amtsum
     * @param vendorname
     * @param saleManName
     * @param mData
     * @param isSaleOrRefund
     */
    public static void printPurchaseTicket(String note, String billno, String amtsum, String vendorname, String saleManName, final ArrayList<ProductResultBean> mData, final boolean isSaleOrRefund) {
        // Purchase receipt or return. Unlike the settlement tickets, isSaleOrRefund false here
        // negates row quantities, line amounts, the total quantity and the total amount.
        if (isSaleOrRefund) {
            IPosAidlPrintUtil.getInstance().printSpecFormatText("采购入库单", titleTextSize, 1);
        } else {
            IPosAidlPrintUtil.getInstance().printSpecFormatText("采购退货单", titleTextSize, 1);
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        //空一行
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        //补行
        String curtime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(curtime, normalTextSize);
        //单号
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("单号:" + billno, normalTextSize);
        //业务员
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("业务员:" + ToolsUtils.setTextViewContent(saleManName), normalTextSize);
        //货商
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("货商:" + vendorname, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        //商品头
        double giveQty = UIUtils.sumPresentQty(mData);
        boolean isPresent = giveQty != 0;
        if (isSaleOrRefund) {
            if (isPresent) {
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称  数量  赠送数量   价格   小计", ZQPrintDev.normalTextSize);

            } else {
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称/条码   数量   价格   小计", ZQPrintDev.normalTextSize);
            }
        } else {
            if (isPresent) {
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称 退货数量 赠送数量   价格   小计", ZQPrintDev.normalTextSize);

            } else {
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("名称/条码   退货数量   价格   小计", ZQPrintDev.normalTextSize);

            }
        }
        // The name line has no space after the sequence, for example "1.Apple", unlike the wider
        // spacing in the settlement tickets.
        for (int i = 0; i < mData.size(); i++) {
            ProductResultBean bean = mData.get(i);
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + "." + (TextUtils.isEmpty(bean.getProductname()) ? bean.getName() : bean.getProductname()), ZQPrintDev.normalTextSize);
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("  " + (bean.getBarcode() + getColorSize(bean)), ZQPrintDev.normalTextSize);
            if (isPresent) {
                if (isSaleOrRefund) {
                    //商品
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("      " + bean.getQty() + "     " + bean.getPresentqty() + "     " + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   " + UIUtils.getEndPrice(bean.getAmt()), ZQPrintDev.normalTextSize);
                } else {
                    //商品
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("      " + -bean.getQty() + "     " + bean.getPresentqty() + "     " + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   " + -UIUtils.getEndPrice(bean.getAmt()), ZQPrintDev.normalTextSize);
                }
            } else {
                if (isSaleOrRefund) {
                    //商品
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("           " + bean.getQty() + "   " + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   " + UIUtils.getEndPrice(bean.getAmt()), ZQPrintDev.normalTextSize);
                } else {
                    //商品
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("           " + -bean.getQty() + "   " + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   " + -UIUtils.getEndPrice(bean.getAmt()), ZQPrintDev.normalTextSize);
                }
            }
        }

        //分割线
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        // Quantity and amount go on separate lines here, and each is negated on returns.
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        //总数量    总金额

        if (isSaleOrRefund) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总数量:" + getSize(mData), ZQPrintDev.normalTextSize);
        } else {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总数量:" + -getSize(mData), ZQPrintDev.normalTextSize);
        }
        if (isPresent) {
            //赠送数量
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("赠送数量:" + giveQty, ZQPrintDev.normalTextSize);
        }
        if (isSaleOrRefund) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总金额:￥" + amtsum, ZQPrintDev.normalTextSize);
        } else {
            // On returns amtsum must parse as a number; "120" prints as -120.0.
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总金额:￥" + -Double.parseDouble(amtsum), ZQPrintDev.normalTextSize);
        }

        //备注
        if (StringUtils.isNotBlank(note)) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("备注:" + note, ZQPrintDev.normalTextSize);
        }
        //分割线
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        //打印内容
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }

    /**
     * 打印库存报损
     *
     * @param mData
     * @param instoreName
     * @param billno
     */
    public static void printStockBreakTicket(List<ProductResultBean> mData, String instoreName, String billno) {
        // Write-off slip. It shares the stock-adjust title text and is told apart only by the
        // document-type line below.
        IPosAidlPrintUtil.getInstance().printSpecFormatText("库存调整单", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("业务单号:" + billno, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("单据类型:报损单", normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("门店:" + instoreName, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("制单人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize);
        String curtime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("制单时间:" + curtime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);

        // Header columns: sequence and name, current stock from getNullkcqty, and the write-off
        // quantity from getQty.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("序号名称/条码   现库存   报损数量", normalTextSize);
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                ProductResultBean bean = mData.get(i);
                // Rows are not padded: a name line, then barcode, current stock and quantity
                // separated by one or two spaces, so the columns shift with barcode length.
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + "." + bean.getName() + getColorSize(bean), normalTextSize);
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("  " + bean.getBarcode() + " " + bean.getNullkcqty() + "  " + bean.getQty(), normalTextSize);

            }
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印时间:" + curtime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }


    /**
     * Other in/out slip. outInType is inserted verbatim into the type line and into the quantity
     * column header, so a value "入库" gives the header "入库数量".
     */
    public static void printStockOutInTicket(List<ProductResultBean> mData, String instoreName, String billno, String outInType) {
        IPosAidlPrintUtil.getInstance().printSpecFormatText("库存调整单", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("业务单号:" + billno, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("单据类型:其他出入库", normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("出入库:" + outInType, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("门店:" + instoreName, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("制单人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize);
        String curtime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("制单时间:" + curtime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("序号名称/条码   现库存   " + outInType + "数量", normalTextSize);
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                ProductResultBean bean = mData.get(i);
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + "." + bean.getName() + getColorSize(bean), normalTextSize);
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("  " + bean.getBarcode() + " " + bean.getNullkcqty() + "  " + bean.getQty(), ZQPrintDev.normalTextSize);
            }
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印时间:" + curtime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }

    /**
     * Slip for stock taken by a person; pickPerson is printed as given on its own line, and the
     * layout otherwise matches printStockBreakTicket.
     */
    public static void printStockReceiveTicket(List<ProductResultBean> mData, String instoreName, String billno, String pickPerson) {
        IPosAidlPrintUtil.getInstance().printSpecFormatText("库存调整单", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("业务单号:" + billno, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("单据类型:领用单", normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("领用人:" + pickPerson, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("门店:" + instoreName, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("制单人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize);
        String curtime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("制单时间:" + curtime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("序号名称/条码   现库存   领用数量", normalTextSize);
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                ProductResultBean bean = mData.get(i);
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + "." + bean.getName() + getColorSize(bean), normalTextSize);
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("  " + bean.getBarcode() + " " + bean.getNullkcqty() + "  " + bean.getQty(), ZQPrintDev.normalTextSize);
            }
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印时间:" + curtime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }

    /**
     * Cash-register reconciliation. result.getData() is read for both the summary block and the
     * detail groups, so result and its data must be non-null. The detail groups are copied into a
     * new list before printing.
     */
    public static void printReconciliationTicket(CashProductListBean result, String machno, String storename) {
        String curtime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        CashProductListBean.DataBeanX.SumdataBean sumdata = result.getData().getSumdata();
        List<CashProductListBean.DataBeanX.DataBean> mData = new ArrayList<>();
        mData.addAll(result.getData().getData());
        // The store name heads the slip at title size through printSpecifiedTypeText, followed by
        // the reconciliation title.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(storename, titleTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("收银对账单", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("收银员:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("收银机号:" + machno, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("对账时间:" + curtime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("首笔账单:" + sumdata.getFirstSaleTime(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("末笔账单:" + sumdata.getEndSaleinfoTime(), normalTextSize);

        // Each counter and amount arrives as a String and is printed through Double.parseDouble,
        // so "12" prints as 12.0. A null or non-numeric field throws and ends the slip before
        // printerPerformPrint is reached.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("交易笔数:" + Double.parseDouble(sumdata.getCashSuminfo().getSum_billnum()), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("退货笔数:" + Double.parseDouble(sumdata.getCashSuminfo().getSum_billnumrtn()), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("退货金额:" + Double.parseDouble(sumdata.getCashSuminfo().getSum_returnamt()), normalTextSize);

        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("中途退款:" + Double.parseDouble(sumdata.getCashSuminfo().getSum_roundamt()), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("优惠金额:" + Double.parseDouble(sumdata.getCashSuminfo().getSum_yhamt()), normalTextSize);

        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("赠送笔数:" + Double.parseDouble(sumdata.getCashSuminfo().getSum_presentqty()), normalTextSize);

        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("赠送金额:" + Double.parseDouble(sumdata.getCashSuminfo().getSum_presentamt()), normalTextSize);

        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("款项    交易笔数    收款金额", normalTextSize);
        if (mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                // A group is printed only when it has details and its first detail's pay name is
                // not "合计", which drops groups that hold only a total. The first detail's pay name
                // must be non-null, or equals throws.
                if (mData.get(i).getDetails().size() > 0 && !mData.get(i).getDetails().get(0).getPayname().equals("合计")) {
                    // Group types "0" to "6" each get a heading; any other type prints its detail
                    // rows without a heading.
                    switch (mData.get(i).getType()) {
                        case "0":
                            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("收银情况明细:", normalTextSize);
                            break;
                        case "1":
                            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("退款情况明细:", normalTextSize);
                            break;
                        case "2":
                            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("开卡明细:", normalTextSize);
                            break;
                        case "3":
                            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("退卡明细:", normalTextSize);
                            break;
                        case "4":
                            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("购买次卡明细:", normalTextSize);
                            break;
                        case "5":
                            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("充值明细:", normalTextSize);
                            break;
                        case "6":
                            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("充值退款明细:", normalTextSize);
                            break;
                    }
                    // Each detail row is the pay name, count and amount with fixed spacing; the
                    // values print as the getters return them.
                    for (int j = 0; j < mData.get(i).getDetails().size(); j++) {
                        CashProductListBean.DataBeanX.DataBean.DetailsBean detailsBean = mData.get(i).getDetails().get(j);
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(detailsBean.getPayname() + "       " + detailsBean.getSum_qty() + "       " + detailsBean.getSum_amt(), normalTextSize);
                    }
                }
            }
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        // The grand totals also pass through Double.parseDouble; the reconciliation time is reused
        // as the print time.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("收款合计:" + Double.parseDouble(sumdata.getTotal_amt()), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("应缴合计:" + Double.parseDouble(sumdata.getPayable_amt()), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印时间:" + curtime, normalTextSize);

        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }


    /**
     * 打印 调拨单
     *
     * @param note
     * @param billno
     * @param amtsum
     * @param outstoreName
     * @param instoreName
     * @param mData
     */
    public static void printRequisitionTicket(String note, String billno, String amtsum, String outstoreName, String instoreName, List<ProductResultBean> mData) {
        // Transfer slip: the single current time fills the transfer, creation and print-time
        // lines.
        IPosAidlPrintUtil.getInstance().printSpecFormatText("调拨单据", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("业务单号:" + billno, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("配入门店:" + instoreName, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("配出门店:" + outstoreName, normalTextSize);
        String curtime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("调拨时间:" + curtime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("制单人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("制单时间:" + curtime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        // Cost permission chooses the header with or without a price column, and later decides
        // whether the total amount line is printed.
        if (ToolsUtils.canSeeCost()) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("序号  名称/条码   价格   调拨数量", normalTextSize);
        } else {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("序号  名称/条码         调拨数量", normalTextSize);
        }
        double totalNum = 0;
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                ProductResultBean bean = mData.get(i);

                String number = (i + 1) + ".";
                // Every price is parsed whatever the permission, so a null or non-numeric price
                // throws even when the header has no price column.
                String price = UIUtils.getDecimal(Double.parseDouble(bean.getPrice()));
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(number + getSpaceInfo(number, 6) + bean.getName() + getColorSize(bean), normalTextSize);
                // Same column scheme as the stock-adjust rows: a 6-byte indent, barcode padded to
                // 12 bytes, price padded to 8, then the quantity.
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(getSpaceInfo("", 6) + bean.getBarcode() + getSpaceInfo(bean.getBarcode(), 12) + price + getSpaceInfo(price, 8) + bean.getQty(), normalTextSize);
                totalNum += bean.getQty();
            }
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        if (ToolsUtils.canSeeCost()) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("合计金额:" + amtsum, normalTextSize);
        }
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("合计数量:" + CalcUtils.add4(totalNum, 0), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印时间:" + curtime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize);
        if (StringUtils.isNotBlank(note)) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("备注:" + note, normalTextSize);
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }

    /**
     * 打印预盘点单明细
     *
     * @param mData
     * @param mPlanBean
     * @param instoreName
     * @param billno
     */
    public static void printStockSaleTicket(List<StockTalkingProductBean> mData, StockPlanBean.ListBean mPlanBean,
                                            String instoreName, String billno) {
        // Pre-count detail slip; the plan name, category and shelf come from mPlanBean, which must
        // be non-null.
        IPosAidlPrintUtil.getInstance().printSpecFormatText("预盘点单明细", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("业务单号:" + billno, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("盘点计划:" + mPlanBean.getPlanname(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("盘点类别:" + mPlanBean.getTypename(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("盘点门店:" + instoreName, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("货架号:" + mPlanBean.getCountername(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("制单人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize);
        String curtime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("制单时间:" + curtime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);

        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("序号  名称/条码  现库存  预盘数量", normalTextSize);
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                StockTalkingProductBean bean = mData.get(i);
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + "." + getSpaceInfo(i + 1 + ".", 6) +
                        bean.getName() + getColorSize(bean), normalTextSize);

                // Current stock from getStock_qty and the pre-counted quantity from
                // getPrecheckqty, laid out with the same 6/12/8-byte padding as the stock-adjust
                // slip.
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(getSpaceInfo("", 6) + bean.getBarcode() + getSpaceInfo(bean.getBarcode(), 12) + bean.getStock_qty() + getSpaceInfo("" + bean.getStock_qty(), 8) + bean.getPrecheckqty(), normalTextSize);
            }
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印时间:" + curtime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }


    /**
     * 打印会员发行凭证
     *
     * @param memberinfo
     * @param paywayTxt
     * @param issueMoney
     */
    public static void printHairpinTicket(MemberDataBean memberinfo, String paywayTxt, String issueMoney) {
        // Membership issue voucher. Card number and name pass through ToolsUtils.getMemberShowText
        // with false and the phone with true; the operator and store come from SpHelpUtils.
        IPosAidlPrintUtil.getInstance().printSpecFormatText("会员发行凭证", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员卡号:" + ToolsUtils.getMemberShowText(memberinfo.getVipno(), false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员姓名:" + ToolsUtils.getMemberShowText(memberinfo.getVipname(), false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("联系电话:" + ToolsUtils.getMemberShowText(memberinfo.getMobile(), true), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("发行日期:" + curTime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("付款方式:" + paywayTxt, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("收款金额:" + issueMoney, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作员:" + SpHelpUtils.getUserName(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作门店:" + SpHelpUtils.getCurrentStoreName(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }


    /**
     * 打印会员充值凭证
     */
    public static void printRechargeTicket(String memberNo, String vipName, String ticketPayName, double pay,
                                           double rechargeSend, double rechargeBalance, double rechargeRefund
            , RechargeSendBean sendBean) {
        // Top-up voucher. pay and rechargeSend print with Java's default double text, so 100
        // appears as 100.0.
        IPosAidlPrintUtil.getInstance().printSpecFormatText("会员充值凭证", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("充值金额:" + pay, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("赠送金额:" + rechargeSend, normalTextSize);
        // The pending-return block appears only when sendBean is non-null and its return type is
        // nonzero; a null sendBean skips it without error.
        if (sendBean != null && sendBean.getReturntype() != 0) {

            // The pending return is rechargeRefund minus rechargeSend through CalcUtils.sub2; a
            // refund of 50 and a bonus of 20 give the difference 30.
            double money = CalcUtils.sub2(rechargeRefund, rechargeSend);
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("待返还金额:" + money, normalTextSize);
            // Return type 1 prints the monthly wording; any other nonzero value prints the
            // per-consumption wording.
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("返还方式:" + (sendBean.getReturntype() == 1 ? "按月返还" : "按消费返还"), normalTextSize);
        }

        // The card amount shown is pay + rechargeSend + rechargeBalance, summed in plain double
        // arithmetic before CalcUtils.add3(0, …); 100 + 20 + 30 gives 150.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("储卡金额:" + CalcUtils.add3(0, pay + rechargeSend + rechargeBalance), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("付款方式:" + ticketPayName, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作日期:" + curTime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作员:" + SpHelpUtils.getUserName(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作门店:" + SpHelpUtils.getCurrentStoreName(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }


    /**
     * 打印会员扣费凭证
     */
    public static void printHyPayTicket(String memberNo, String vipName, String ticketPayName, double pay,
                                        double rechargeSend, double rechargeBalance, double rechargeRefund
            , RechargeSendBean sendBean, MemberDataBean memberinfo) {
        // Deduction voucher: the points and card money come from memberinfo getters as they stand,
        // not adjusted by pay, so memberinfo must be non-null.
        IPosAidlPrintUtil.getInstance().printSpecFormatText("会员扣费凭证", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false), normalTextSize);
        //储卡积分
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("储卡积分:" + memberinfo.getNowpoint(), normalTextSize);
        //储卡金额
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("储卡金额: ￥" + memberinfo.getPayMoney(), normalTextSize);
        // Separators split the member block, the payment block and the operator block.
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("付款方式:" + ticketPayName, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("付款金额: ￥" + pay, normalTextSize);

        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作日期:" + curTime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作员:" + SpHelpUtils.getUserName(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作门店:" + SpHelpUtils.getCurrentStoreName(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }

    /**
     * 打印积分冲减凭证
     *
     * @param memberNo 会员卡号
     */
    public static void printPointDownTicket(String memberNo, String vipName, double point, double nowPoint) {
        // Point write-down voucher. The current-points line shows CalcUtils.add3(nowPoint, point),
        // which adds the written-down amount to nowPoint: 200 and 50 give 250.
        IPosAidlPrintUtil.getInstance().printSpecFormatText("会员冲减积分凭证", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("冲减积分:" + point, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("当前积分:" + CalcUtils.add3(nowPoint, point), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作日期:" + curTime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作员:" + SpHelpUtils.getUserName(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作门店:" + SpHelpUtils.getCurrentStoreName(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }

    /**
     * 打印积分转储值凭证
     */
    public static void printPointDumpValueTicket(String memberNo, String vipName, double point, double nowPoint, double exValue, double nowMoney) {
        // Points-to-value voucher. Remaining points are nowPoint minus point and the card balance
        // is nowMoney plus exValue: using 100 of 500 points for 10 of value on a 40 balance prints
        // 400 and 50.
        IPosAidlPrintUtil.getInstance().printSpecFormatText("会员积分转储值凭证", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("使用积分:" + point, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("剩余积分:" + CalcUtils.sub2(nowPoint, point), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("兑换储值:" + exValue, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("储卡余额:" + CalcUtils.add4(nowMoney, exValue), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作日期:" + curTime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作员:" + SpHelpUtils.getUserName(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作门店:" + SpHelpUtils.getCurrentStoreName(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }

    /**
     * 会员兑换凭证
     */
    public static void printPointExchangeTicket(String memberNo, String vipName, double point, double nowPoint, List<ExchangeProductBean> exList) {
        // Points exchange voucher; the current-points line is nowPoint minus point through
        // CalcUtils.sub2.
        IPosAidlPrintUtil.getInstance().printSpecFormatText("会员积分兑换凭证", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("消耗积分:" + point, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("当前积分:" + CalcUtils.sub2(nowPoint, point), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作日期:" + curTime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作员:" + SpHelpUtils.getUserName(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作门店:" + SpHelpUtils.getCurrentStoreName(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("序号名称/条码            消耗积分", normalTextSize);
        // A null exList prints no item rows. Each item prints its name with the product code in
        // parentheses, then, on its own line, the points it used as qty times decpoint through
        // CalcUtils.multiplyV2; 2 × 150 gives 300.
        if (exList != null) {
            for (int i = 0; i < exList.size(); i++) {
                ExchangeProductBean bean = exList.get(i);
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + "." + bean.getProductname() + "(" + bean.getProductcode() + ")", normalTextSize);
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("" + CalcUtils.multiplyV2(bean.getQty(), bean.getDecpoint()), normalTextSize);

            }
        }

        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }

    /**
     * 打印-次卡销售凭证
     */
    public static void printTimeCardSaleTicket(MemberTimeDataBean memberinfo, String paywayTxt, String payno,
                                               double saleMoney, List<TimeCardDetailBean> mData) {
        // Timed-card sale voucher. The phone prints raw from memberinfo, while the card number and
        // name pass through getMemberShowText.
        IPosAidlPrintUtil.getInstance().printSpecFormatText("会员次卡销售凭证", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员卡号:" + ToolsUtils.getMemberShowText(memberinfo.getVipno(), false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员姓名:" + ToolsUtils.getMemberShowText(memberinfo.getVipname(), false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("联系电话:" + memberinfo.getMobile(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("销售时间:" + curTime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("支付方式:" + paywayTxt, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("支付金额:" + saleMoney, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作员:" + SpHelpUtils.getUserName(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        // The column names go on two separate lines, and each detail prints its name and then its
        // quantity on separate lines. mData must be non-null because this loop has no null guard.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("项目名称", normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("购买次数", normalTextSize);
        for (int i = 0; i < mData.size(); i++) {
            TimeCardDetailBean detailBean = mData.get(i);
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + "." + detailBean.getProductName(), normalTextSize);
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("" + detailBean.getQty(), normalTextSize);
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印时间:" + curTime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }


    /**
     * 打印-次卡退卡凭证
     */
    public static void printTimeCardReturnTicket(MemberTimeDataBean memberinfo, String paywayTxt,
                                                 double saleMoney, List<TimeCardBean> mData) {
        // Timed-card refund voucher; same member header as the sale voucher, with refund time,
        // refund method and refund amount.
        IPosAidlPrintUtil.getInstance().printSpecFormatText("会员次卡退卡凭证", titleTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员卡号:" + ToolsUtils.getMemberShowText(memberinfo.getVipno(), false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员姓名:" + ToolsUtils.getMemberShowText(memberinfo.getVipname(), false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("联系电话:" + memberinfo.getMobile(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("退卡时间:" + curTime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("退款方式:" + paywayTxt, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("退款金额:" + saleMoney, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作员:" + SpHelpUtils.getUserName(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("项目名称       消费次数       剩余次数", normalTextSize);
        for (int i = 0; i < mData.size(); i++) {
            TimeCardBean bean = mData.get(i);

            // Names longer than 10 characters are cut to their first 10 before padding so the
            // figures stay on one line; a blank name is left as it is.
            int max = 10;
            String name = bean.getName();
            if (StringUtils.isNotBlank(name) && name.length() > max) {
                name = name.substring(0, max);
            }
            // The row glues the index to the name with no separator, as in "1Yoga". The name is
            // padded to 13 GB2312 bytes and the quantity to 8, then the remaining count is addnum
            // − decnum − qty: 10 added, 3 used and 2 now give 5.
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + name + getSpaceInfo(name, 13) + bean.getQty() + getSpaceInfo("" + bean.getQty(), 8)
                    + (bean.getAddnum() - bean.getDecnum() - bean.getQty()), normalTextSize);
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印时间:" + curTime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }

    /**
     * 打印-次卡消费和退款凭证
     */
    public static void printSaleTimeCardTicket(MemberTimeDataBean memberinfo, boolean isSale, List<TimeCardBean> mData) {
        // One method serves consumption and return: isSale chooses the title, time label, column
        // header and remaining-count formula. The title goes through printSpecifiedTypeText,
        // whereas the other vouchers use printSpecFormatText for their titles.
        if (isSale) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员次卡消费凭证", titleTextSize);
        } else {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员次卡退货凭证", titleTextSize);
        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        String curTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员卡号:" + ToolsUtils.getMemberShowText(memberinfo.getVipno(), false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员姓名:" + ToolsUtils.getMemberShowText(memberinfo.getVipname(), false), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("联系电话:" + memberinfo.getMobile(), normalTextSize);
        if (isSale) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("消费时间:" + curTime, normalTextSize);
        } else {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("退货时间:" + curTime, normalTextSize);
        }
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("操作员:" + SpHelpUtils.getUserName(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        if (isSale) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("项目名称       本次消费       剩余次数", normalTextSize);
        } else {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("项目名称       本次退货       剩余次数", normalTextSize);
        }
        for (int i = 0; i < mData.size(); i++) {
            TimeCardBean bean = mData.get(i);

            int max = 10;
            String name = bean.getName();
            if (StringUtils.isNotBlank(name) && name.length() > max) {
                name = name.substring(0, max);
            }

            // Consumption subtracts this time's qty from addnum − decnum: 10 − 3 − 2 = 5.
            if (isSale) {
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + name + getSpaceInfo(name, 13) + bean.getQty() + getSpaceInfo("" + bean.getQty(), 8)
                        + (bean.getAddnum() - bean.getDecnum() - bean.getQty()), normalTextSize);
            } else {
                // A return adds this time's qty back instead: 10 − 3 + 2 = 9.
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + name + getSpaceInfo(name, 13) + bean.getQty() + getSpaceInfo("" + bean.getQty(), 8)
                        + (bean.getAddnum() - bean.getDecnum() + bean.getQty()), normalTextSize);
            }

        }
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("打印时间:" + curTime, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }

    /**
     * Prints a checkout or return receipt from values the caller already holds. billMoney,
     * getMoney and returnMoney are parsed with Double.parseDouble, and getMoney and returnMoney
     * are parsed again at the end, so each must be numeric text. wipezero and amt print as given.
     */
    public void pirntReturnTicket(boolean isReturn, int which, String billno, String billMoney, String amt, String getMoney,
                                  String returnMoney, String wipezero, MemberDataBean memberinfo, List<SaleDetailBean> productList, List<SalePayWayBean>
                                          mPaywayList) {
        // Read once and used for every row's choice between the colour/size layout and the plain
        // layout.
        boolean isColorSize = ToolsUtils.isColorSizeVersion();
        // The title is the stored store name, or a generic settlement title when that name is
        // blank.
        String name = SharedPreferencesUtil.getString("STORENAME", "");
        if (StringUtils.isNotBlank(name)) {
            IPosAidlPrintUtil.getInstance().printSpecFormatText(name, titleTextSize, 1);
        } else {
            IPosAidlPrintUtil.getInstance().printSpecFormatText("结算单", titleTextSize, 1);
        }

        String top;
        //是否按退货方式显示金额和数量
        boolean isRefund;
        // Any nonzero which means a reprinted return; which 0 with isReturn false means a
        // reprinted sale; which 0 with isReturn true means a first-print return. isRefund drives
        // the signs, but the balance line and the final label test isReturn, so which 1 with
        // isReturn false prints negative rows under the receivable label.
        if (which != 0) {
            isRefund = true;
            top = "  退货小票（重打）";
        } else if (!isReturn) {
            isRefund = false;
            top = "  收银小票（重打）";
        } else {
            isRefund = true;
            top = "  退货小票";
        }

        IPosAidlPrintUtil.getInstance().printSpecFormatText(top, titleMemoTextSize, 1);

        // Captured before the rows print, formatted by Date.toLocaleString in the device's default
        // locale, and printed near the end.
        String nowTime = (new Date()).toLocaleString();
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("  收银单号:" + billno, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("  收银员:" + BYCMAppliction.getInstance().getCashier() + "     机号:" + BYCMAppliction.getInstance().getMachNo(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("序号  名称/条码  数量   单价   小计", normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        // num holds the running quantity, truncated to int after each item. qty is reused per row
        // for the signed quantity, and yjpoint sums each item's getAddpoint.
        int num = 0;
        double qty = 0.0D;
        double yjpoint = 0;
        if (productList != null) {

            for (int i = 0; i < productList.size(); i++) {
                SaleDetailBean saleitem = productList.get(i);
                String statusname = "";
                // Status flag "1" adds the promotion tag, "2" the gift tag and "0" the discount
                // tag; a null or other flag leaves no tag.
                if (saleitem.getStatusFlag() != null) {
                    if (saleitem.getStatusFlag().equals("1")) {
                        statusname = "(促)";
                    }
                    if (saleitem.getStatusFlag().equals("2")) {
                        statusname = "(赠)";
                    }
                    if (saleitem.getStatusFlag().equals("0")) {
                        statusname = "(折)";


                    }
                }
                // The cast truncates after every step, not once at the end: quantities 1.5 and 1.5
                // give (int)1.5 = 1, then (int)2.5 = 2, so the printed total is 2 while the exact
                // sum is 3. Quantities are added unsigned even for returns.
                num = (int) ((double) num + saleitem.getQty());
                yjpoint += saleitem.getAddpoint();
                double xiaoji = saleitem.getRramt();

                // For returns, both quantity and line amount are forced negative with -Math.abs,
                // so values stored as negative still print with one minus. Sales print the values
                // as stored.
                if (isRefund) {
                    qty = -Math.abs(saleitem.getQty());
                    xiaoji = -Math.abs(saleitem.getRramt());
                } else {
                    qty = saleitem.getQty();
                    xiaoji = saleitem.getRramt();
                }
                // The colour/size layout applies only in colour-size mode and when the item's flag
                // is positive. An item in that mode with both colour and size null matches none of
                // the three branches and prints no line.
                if (isColorSize && saleitem.getColorSizeFlag() > 0) {
                    if (saleitem.getColorname() != null && saleitem.getSizename() != null) {
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + ".  " + saleitem.getProductname() +
                                statusname + "\n    " + saleitem.getProductcode() + "\n     " + saleitem.getColorname() + "/" + saleitem.getSizename() + "    " + qty + "   " + saleitem.getRrprice() + "   " + xiaoji, normalTextSize);
                    }
                    if (saleitem.getColorname() != null && saleitem.getSizename() == null) {
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + ".  " + saleitem.getProductname() +
                                statusname + "\n    " + saleitem.getProductcode() + "\n     " + saleitem.getColorname() + "    " + qty + "    " + saleitem.getRrprice() + "    " + xiaoji, normalTextSize);
                    }
                    if (saleitem.getSizename() != null && saleitem.getColorname() == null) {
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + ".  " + saleitem.getProductname() +
                                statusname + "\n    " + saleitem.getProductcode() + "\n     " + saleitem.getSizename() + "    " + qty + "    " + saleitem.getRrprice() + "    " + xiaoji, ZQPrintDev.normalTextSize);
                    }
                } else {
                    // Plain layout: the name with its tag, then code, quantity, unit price and
                    // line amount on the next line, split by the embedded "\n".
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + ".  " + saleitem.getProductname() +
                            statusname + "\n    " + saleitem.getProductcode() + "  " + qty + "  " + saleitem.getRrprice() + "   " + xiaoji, normalTextSize);
                }

            }

        }

        IPosAidlPrintUtil.getInstance().printSpecFormatText("----------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        // 总件数 is the number of detail rows, while 总数量 is the truncated quantity sum num.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总件数:" + productList.size(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总数量:" + num + "                总金额:" + amt, ZQPrintDev.normalTextSize);
        double payamt = 0.0D;
        double huiyuns = 0.0D;
        double memberpoint = 0.0D;

        // Scans every pay way: the last "会员卡" entry sets payamt, the last entry with id "12" sets
        // memberpoint from its point text, and every entry's getRramt is added to huiyuns.
        // getPayname and getPayid must be non-null for these checks.
        for (SalePayWayBean item : mPaywayList) {
            if (item.getPayname().equals("会员卡")) {
                payamt = item.getPayamt();
            } else if (item.getPayid().equals("12")) {
                memberpoint = Double.parseDouble(item.getPoint());
            }
            huiyuns += item.getRramt();

        }

        // The discount is billMoney minus the sum of paid amounts, then passed through
        // GetNorNum.getNormalAmount(…, 2): a bill of "100" with pay ways of 60 and 30 gives 10
        // before that call.
        double yhe = Double.parseDouble(billMoney) - huiyuns;
        yhe = GetNorNum.getNormalAmount(yhe, 2);//优惠额
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("原价:" + billMoney + "                优惠额:" + yhe, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("抹零:" + wipezero, normalTextSize);
        String yingyeyuan = "";
        // The salesperson comes from the first detail row only; an empty list or an empty name
        // prints the label with nothing after it.
        if (productList.size() > 0 && !TextUtils.isEmpty(productList.get(0).getSalesname())) {
            yingyeyuan = productList.get(0).getSalesname();
        }
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("营业员:" + yingyeyuan, normalTextSize);
        // The member block appears only when a member is given; the card line shows the name, then
        // the number in parentheses.
        if (memberinfo != null) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员卡号:" + memberinfo.getVipname() + "(" + memberinfo.getVipno() + ")", normalTextSize);
            // The balance and points line is printed only when getMoney is non-null.
            if (getMoney != null) {
                Double curcxMoney;
                double cxMoney;
                // On a refund the card balance is nowmoney plus |payamt|, earned points turn
                // negative and points used as payment are given back. On a sale the balance is
                // nowmoney minus |payamt|, earned points stay positive and used points are
                // negative.
                if (isRefund) {
                    curcxMoney = CalcUtils.add2(memberinfo.getNowmoney(), Math.abs(payamt));
                    yjpoint = -Math.abs(yjpoint);
                    cxMoney = Math.abs(memberpoint);
                } else {
                    curcxMoney = CalcUtils.sub2(memberinfo.getNowmoney(), Math.abs(payamt));
                    yjpoint = Math.abs(yjpoint);
                    cxMoney = -Math.abs(memberpoint);
                }
                // With isReturn true the raw balance and points from memberinfo are printed
                // unchanged. Otherwise points are nowpoint + yjpoint + cxMoney: a sale with 500
                // points, 20 earned and 50 used prints 470.
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("储卡余额:" + (isReturn ? memberinfo.getNowmoney() : curcxMoney.doubleValue()) + "     累计积分:" + (isReturn ? memberinfo.getNowpoint() : CalcUtils.add2(
                        CalcUtils.add2(memberinfo.getNowpoint(), yjpoint), cxMoney).doubleValue()), normalTextSize);
            }
            // The amount for this visit is getMoney − returnMoney, passed through GetNorNum and
            // negated when isRefund: "100" and "5" give 95, shown as -95.0 on a refund.
            double mismoney = Double.parseDouble(getMoney) - Double.parseDouble(returnMoney);
            mismoney = GetNorNum.getNormalAmount(mismoney, 2);//应收
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("本次消费:" + (isRefund ? -mismoney : mismoney) + "        本次积分:" + yjpoint, normalTextSize);
        }

        // The pay detail stays empty for a null or empty list; getPayDetail adds a minus to
        // positive amounts when isRefund is true.
        String str = "";
        if (mPaywayList != null) {
            if (mPaywayList.size() > 0) {
                str = getPayDetail(mPaywayList, isRefund);
            }
        }
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("支付方式:" + str, normalTextSize);
        // The label follows isReturn, while the figure is getMoney − returnMoney, unsigned and
        // recomputed here rather than taken from mismoney.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((isReturn ? "应退金额:" : "应收金额:") + GetNorNum.getNormalAmount(Double.parseDouble(getMoney) - Double.parseDouble(returnMoney), 2), normalTextSize);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(nowTime, ZQPrintDev.normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("谢谢惠顾", ZQPrintDev.normalTextSize, 1);

        // Writes a log entry with today's date and the print marker just before the print is
        // performed.
        WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "执行打印");
        //打印内容
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }

    /**
     * Prints a return receipt from a stored pay-flow record: the JSON in payFlowBean.getData() is
     * parsed with Gson into a SaleLocalBean, and only its first master row is used. payFlowBean
     * must be non-null.
     */
    public void pirntReturnTicketV2(PayFlowBean payFlowBean) {
        boolean isColorSize = ToolsUtils.isColorSizeVersion();
        Gson gson = new Gson();
        SaleLocalBean saleLocalBean = gson.fromJson(payFlowBean.getData(), SaleLocalBean.class);
        List<SaleMasterBean> masterBeanList = saleLocalBean.getMasterList();
        // Nothing prints when the record has no master rows.
        if (masterBeanList == null || masterBeanList.size() <= 0) {
            return;
        }
        SaleMasterBean salemaster = masterBeanList.get(0);
        MemberDataBean memberinfo = salemaster.getMemberBean();
        String billno = salemaster.getBillno();
        double amt = salemaster.getAmt();//实际金额
        double retailamt = salemaster.getRetailamt();//原价
        double payment = salemaster.getPayment();//实付
        double change = salemaster.getChange();//找零
        double roundAmt = salemaster.getRoundamt();//抹零
        List<SaleDetailBean> productList = saleLocalBean.getDetailList();
        List<SalePayWayBean> mPaywayList = saleLocalBean.getPayWayList();

        // printRise prints the configured head and store name, then comes the return sub-title,
        // then up to three configured header lines from printHeader.
        printRise(titleTextSize);

        IPosAidlPrintUtil.getInstance().printSpecFormatText("收银退货", titleMemoTextSize, 1);
        printHeader(titleMemoTextSize);

        String nowTime = (new Date()).toLocaleString();
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("  收银单号:" + billno, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("  收银员:" + BYCMAppliction.getInstance().getCashier() + "     机号:" + BYCMAppliction.getInstance().getMachNo(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("------------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("序号  名称/条码  数量   单价   小计", normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("------------------------------------", ZQPrintDev.normalTextSize, 1);
        double yjpoint = 0;
        int num = 0;
        if (productList != null) {

            for (int i = 0; i < productList.size(); i++) {
                SaleDetailBean saleitem = productList.get(i);
                String statusname = "";
                if (saleitem.getStatusFlag() != null) {
                    if (saleitem.getStatusFlag().equals("1")) {
                        statusname = "(促)";
                    }
                    if (saleitem.getStatusFlag().equals("2")) {
                        statusname = "(赠)";
                    }
                    if (saleitem.getStatusFlag().equals("0")) {
                        statusname = "(折)";

                    }
                }
                num = (int) ((double) num + saleitem.getQty());
                yjpoint += saleitem.getAddpoint();
                // Quantity and line amount are negated for display while the price keeps its sign;
                // each value passes through CalcUtils.add2 with 0.0 and StringUtils.getIntString
                // before printing.
                String qty = StringUtils.getIntString("" + -CalcUtils.add2(saleitem.getQty(), 0.0));
                Double rrprice = saleitem.getRrprice();
                String price = StringUtils.getIntString("" + CalcUtils.add2(rrprice, 0.0));
                String pricex = StringUtils.getIntString("" + -CalcUtils.add2(saleitem.getRramt(), 0.0));

                // Same three colour/size branches as pirntReturnTicket, but here the name, the
                // code and the figures go in three separate print calls.
                if (isColorSize && saleitem.getColorSizeFlag() > 0) {
                    if (saleitem.getColorname() != null && saleitem.getSizename() != null) {
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + ".  " + saleitem.getProductname() +
                                statusname, normalTextSize);
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(saleitem.getProductcode(), normalTextSize);
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((saleitem.getColorname() + "/" + saleitem.getSizename()) + "    " + qty + "   " + price + "   " + pricex, normalTextSize);
                    }
                    if (saleitem.getColorname() != null && saleitem.getSizename() == null) {
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + ".  " + saleitem.getProductname() +
                                statusname, normalTextSize);
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(saleitem.getProductcode(), normalTextSize);
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(saleitem.getColorname() + "    " + qty + "    " + price + "    " + pricex, normalTextSize);
                    }
                    if (saleitem.getSizename() != null && saleitem.getColorname() == null) {
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + ".  " + saleitem.getProductname() +
                                statusname, normalTextSize);
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(saleitem.getProductcode(), normalTextSize);
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(saleitem.getSizename() + "    " + qty + "    " + price + "    " + pricex, normalTextSize);
                    }
                } else {
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + ".  " + saleitem.getProductname() +
                            statusname, normalTextSize);
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(saleitem.getProductcode() + "  " + qty + "  " + price + "   " + pricex, normalTextSize);
                }

            }
        }

        IPosAidlPrintUtil.getInstance().printSpecFormatText("------------------------------------", ZQPrintDev.normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总件数:" + productList.size(), ZQPrintDev.normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总数量:" + num + "                总金额:" + amt, ZQPrintDev.normalTextSize);
        double payamt = 0.0D;
        // Only payamt is taken from the pay ways here; the discount uses the master's figures
        // instead of summing the pay amounts.
        for (SalePayWayBean item : mPaywayList) {
            if (item.getPayname().equals("会员卡")) {
                payamt = item.getPayamt();
            }
        }

        //优惠额 = 原价 - (实付 - 找零)
        double yhe = GetNorNum.getNormalAmount(retailamt - CalcUtils.sub2(payment, change), 2);
        // Worked example of the formula above: original 120, paid 100 and change 5 give 120 − 95 =
        // 25.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("原价:" + retailamt + "                优惠额:" + yhe, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("抹零:" + roundAmt, normalTextSize);
        String yingyeyuan = "";
        if (productList.size() > 0 && !TextUtils.isEmpty(productList.get(0).getSalesname())) {
            yingyeyuan = productList.get(0).getSalesname();
        }
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("营业员:" + yingyeyuan, normalTextSize);
        if (memberinfo != null) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员卡号:" + memberinfo.getVipname() + "(" + memberinfo.getVipno() + ")", normalTextSize);
            // Earned points always print as negative on a return, because the sum of getAddpoint
            // is turned into its negative absolute value first.
            double yjPoint = -Math.abs(yjpoint);
            // The balance line needs a nonzero payment; it shows nowmoney plus |payamt| and the
            // member's stored points unchanged.
            if (payment != 0) {
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("储卡余额:" + CalcUtils.add2(memberinfo.getNowmoney(), Math.abs(payamt)) + "     累计积分:" + (memberinfo.getNowpoint()), normalTextSize);
            }
            // The spend for this visit is payment − change, negated: paying 100 with 5 change
            // prints -95.0.
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("本次消费:" + -GetNorNum.getNormalAmount(payment - change, 2) + "        本次积分:" + yjPoint, normalTextSize);
        }


        String str = "";
        if (mPaywayList != null) {
            if (mPaywayList.size() > 0) {
                // getPayDetail is called with the return flag set, so every positive amount gets a
                // minus.
                str = getPayDetail(mPaywayList, true);
            }
        }
        // The configured footer lines come before the pay detail and the refund amount here,
        // whereas the sale receipt prints them after the timestamp.
        printTail(titleMemoTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("支付方式:" + str, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("应退金额:" + GetNorNum.getNormalAmount(payment - change, 2), normalTextSize);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(nowTime, ZQPrintDev.normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("谢谢惠顾", ZQPrintDev.normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);

        //打印内容
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }

    /**
     * Prints a sale receipt from a stored pay-flow record; a null payFlowBean or a record without
     * master rows prints nothing.
     */
    public void pirntPayTicketV2(PayFlowBean payFlowBean) {
        if (payFlowBean == null) {
            return;
        }
        boolean isColorSize = ToolsUtils.isColorSizeVersion();
        Gson gson = new Gson();
        // Gson parses the stored JSON; a malformed string throws from fromJson before anything is
        // printed.
        SaleLocalBean saleLocalBean = gson.fromJson(payFlowBean.getData(), SaleLocalBean.class);
        List<SaleMasterBean> masterBeanList = saleLocalBean.getMasterList();
        if (masterBeanList == null || masterBeanList.size() <= 0) {
            return;
        }
        SaleMasterBean salemaster = masterBeanList.get(0);
        MemberDataBean memberinfo = salemaster.getMemberBean();
        String billno = salemaster.getBillno();
        double retailamt = salemaster.getRetailamt();//原价
        double amt = salemaster.getAmt();//实际金额
        double payment = salemaster.getPayment();//实付
        double change = salemaster.getChange();//找零
        double roundAmt = salemaster.getRoundamt();//抹零
        List<SaleDetailBean> productList = saleLocalBean.getDetailList();
        List<SalePayWayBean> mPaywayList = saleLocalBean.getPayWayList();

        printRise(titleTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("收银小票", titleMemoTextSize, 1);
        printHeader(titleMemoTextSize);
        String nowTime = (new Date()).toLocaleString();
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("收银单号:" + billno, normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("收银员:" + BYCMAppliction.getInstance().getCashier() + "     机号:" + BYCMAppliction.getInstance().getMachNo(), normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("序号  名称/条码  数量   单价    小计", normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("-------------------------------", normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        int num = 0;
        double yjpoint = 0;
        if (productList != null) {

            for (int i = 0; i < productList.size(); i++) {
                SaleDetailBean saleitem = productList.get(i);
                String statusname = "";
                if (saleitem.getStatusFlag() != null) {
                    if (saleitem.getStatusFlag().equals("1")) {
                        statusname = "(促)";
                    }
                    if (saleitem.getStatusFlag().equals("2")) {
                        statusname = "(赠)";
                    }
                    // The discount tag embeds getDiscount truncated to int: a discount of 8.5
                    // prints "(8折)".
                    if (saleitem.getStatusFlag().equals("0")) {
                        statusname = "(" + (int) saleitem.getDiscount() + "折)";

                    }
                }
                // Same per-step int truncation of the quantity total as in pirntReturnTicket.
                num = (int) ((double) num + saleitem.getQty());
                yjpoint += saleitem.getAddpoint();
                //商品编码最多打印13位
                String productcode = saleitem.getProductcode();
                // Codes over 13 characters are cut to 13 so the figures fit on the same line; a
                // null code throws here.
                if (productcode.length() > 13) {
                    productcode = productcode.substring(0, 13);
                }
                getSpaceInfo(productcode, 15);
                String qty = StringUtils.getIntString("" + CalcUtils.add2(saleitem.getQty(), 0.0));
                // The padding goes before each value, which right-aligns it in its column: qty "2"
                // gets 7 spaces for width 8, the price uses 7 bytes and the amount 10. A value
                // already at or over its width gets no leading space and runs into the previous
                // column.
                String qtyx = getSpaceInfo(qty, 8);
                String price = StringUtils.getIntString("" + CalcUtils.add2(saleitem.getRrprice(), 0.0));
                String pricex = getSpaceInfo(price, 7);
                String pricey = StringUtils.getIntString("" + CalcUtils.add2(saleitem.getRramt(), 0.0));
                String pricez = getSpaceInfo(pricey, 10);
                if (isColorSize && saleitem.getColorSizeFlag() > 0) {
                    String qtyx1 = getSpaceInfo(qty, 8);
                    if (saleitem.getColorname() != null && saleitem.getSizename() != null) {
                        String colorname = saleitem.getColorname() + "/" + saleitem.getSizename();
                        // In colour-size mode the colour/size text is right-aligned in 10 bytes
                        // after the code, followed by quantity, price and amount with the same
                        // padding.
                        String colorx1 = getSpaceInfo(colorname, 10);
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + ".  " + saleitem.getProductname() +
                                statusname, normalTextSize);
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(productcode + colorx1 + colorname + qtyx1 + qty + pricex + price + pricez + pricey, normalTextSize);
                    }
                    if (saleitem.getColorname() != null && saleitem.getSizename() == null) {
                        String colorname = saleitem.getColorname();
                        String colorx1 = getSpaceInfo(colorname, 10);
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + ".  " + saleitem.getProductname() +
                                statusname, normalTextSize);
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(productcode + colorx1 + colorname + qtyx1 + qty + pricex + price + pricez + pricey, normalTextSize);
                    }
                    if (saleitem.getSizename() != null && saleitem.getColorname() == null) {
                        String colorname = saleitem.getSizename();
                        String colorx1 = getSpaceInfo(colorname, 10);
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + ".  " + saleitem.getProductname() +
                                statusname, normalTextSize);
                        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(productcode + colorx1 + colorname + qtyx1 + qty + pricex + price + pricez + pricey, normalTextSize);
                    }


                } else {
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText((i + 1) + ".  " + saleitem.getProductname() +
                            statusname, normalTextSize);
                    IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(productcode + qtyx + qty + pricex + price + pricez + pricey, normalTextSize);
                }

            }

        }

        IPosAidlPrintUtil.getInstance().printSpecFormatText("--------------------------------", ZQPrintDev.normalTextSize, 1);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);


        // These lines need productList non-null with at least one row, since size() and get(0) are
        // called directly.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总件数:" + productList.size(), ZQPrintDev.normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("总数量:" + num + "       总金额:" + amt, ZQPrintDev.normalTextSize);
        double payamt = 0.0D;
        double huiyunpoint = 0.0D;
        double huiyuns = 0.0D;
        // As in the older receipt, the last "会员卡" entry sets payamt and every entry's getRramt is
        // added to huiyuns. The point text of an entry with id "12" is parsed and negated into
        // huiyunpoint.
        for (SalePayWayBean item : mPaywayList) {
            if (item.getPayname().equals("会员卡")) {
                payamt = item.getPayamt();
            } else if (item.getPayid().equals("12")) {
                huiyunpoint = -Double.parseDouble(item.getPoint());
            }
            huiyuns += item.getRramt();
        }
        //优惠额 = 原价 - 各支付方式实收合计
        double yhe = GetNorNum.getNormalAmount(retailamt - huiyuns, 2);
        // The discount is the original price minus the paid amounts: 120 with pay ways of 80 and
        // 30 gives 10.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("原价:" + retailamt + "       优惠额:" + yhe, ZQPrintDev.normalTextSize);
        String yingyeyuan = TextUtils.isEmpty(productList.get(0).getSalesname()) ? "" : productList.get(0).getSalesname();


        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("营业员:" + yingyeyuan, ZQPrintDev.normalTextSize);
        if (memberinfo != null) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("会员卡号:" + memberinfo.getVipname() + "(" + memberinfo.getVipno() + ")", normalTextSize);
            // Balance and points print only with a nonzero payment: the balance is nowmoney −
            // payamt and the points are nowpoint + earned − used, so 500 + 20 − 50 = 470.
            if (payment != 0) {
                IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("储卡余额:" + CalcUtils.sub2(memberinfo.getNowmoney(), payamt) + "     累计积分:" + CalcUtils.add2(CalcUtils.add2(memberinfo.getNowpoint(), yjpoint), huiyunpoint), normalTextSize);
            }
            // The spend for this visit is payment − change; earned points print as summed, without
            // a sign change.
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("本次消费:" + GetNorNum.getNormalAmount(payment - change, 2) + "        本次积分:" + yjpoint, normalTextSize);
        }


        // getPayDetail is called with the return flag off, so the amounts keep their sign.
        String str = "";
        if (mPaywayList != null) {
            if (mPaywayList.size() > 0) {
                str = getPayDetail(mPaywayList, false);
            }
        }
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("支付方式:" + str, ZQPrintDev.normalTextSize);
        if (str.equals("微信") || str.equals("支付宝")) {
            IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("支付单号:" + payment, ZQPrintDev.normalTextSize);
        }
        // Rounding-off, the receivable amount (payment − change) and the paid/change pair follow
        // the pay detail; payment 100 with change 5 gives a receivable of 95.
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("抹零:" + roundAmt, ZQPrintDev.normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("应收金额:" + GetNorNum.getNormalAmount(payment - change, 2), ZQPrintDev.normalTextSize);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText("实收金额:" + payment + "      找零金额:" + change, ZQPrintDev.normalTextSize);
        IPosAidlPrintUtil.getInstance().printBlankLines(1, linehigh);
        IPosAidlPrintUtil.getInstance().printSpecifiedTypeText(nowTime, ZQPrintDev.normalTextSize);
        // Footer lines from printTail come after the timestamp and before the closing thanks.
        printTail(titleMemoTextSize);
        IPosAidlPrintUtil.getInstance().printSpecFormatText("谢谢惠顾", ZQPrintDev.normalTextSize, 1);

        WriteErrorLogUtils.writeErrorLog(null, "", "", TimeUtils.getCurrentDay() + "执行打印");
        //打印内容
        IPosAidlPrintUtil.getInstance().printerPerformPrint(160);
    }

    /**
     * 拼接支付方式明细
     */
    private static String getPayDetail(List<SalePayWayBean> mPaywayList, boolean isReturnGoods) {
        // Builds one string holding every pay way, each on its own line that starts with "\n  ",
        // so the result begins with a line break and prints under the 支付方式: label.
        String str = "";
        for (SalePayWayBean item : mPaywayList) {//添加支付方式
            // Null entries and entries without a pay name are skipped rather than printed.
            if (item == null || item.getPayname() == null) {
                continue;
            }
            // The amount text comes from UIUtils.getEndPrice2; a minus, if needed, is added in
            // front of that text.
            String f = UIUtils.getEndPrice2(item.getPayamt());
            // Only positive amounts get the minus on returns, so an amount already stored as
            // negative does not get a second sign.
            if (isReturnGoods && item.getPayamt() > 0) {//如果是退货
                f = "-" + f;
            }
            // Names are padded to 10 GB2312 bytes so the amounts line up: "现金" is 4 bytes and gets
            // 6 spaces. Names of up to 3 characters never get the points suffix, even with id
            // "12"; longer names with id "12" append two spaces, the points label and getPoint.
            if (item.getPayname().length() <= 3) {
                str += "\n  " + item.getPayname() + ZQPrintDev.getSpaceInfo(item.getPayname(), 10)
                        + f;
            } else {
                if (item.getPayname().length() > 3) {
                    if (item.getPayid().equals("12")) {
                        str += "\n  " + item.getPayname() + ZQPrintDev.getSpaceInfo(item.getPayname(), 10)
                                + f + ZQPrintDev.getSpaceInfo("", 2) + "抵现积分  " + item.getPoint();
                    } else {
                        str += "\n  " + item.getPayname() + ZQPrintDev.getSpaceInfo(item.getPayname(), 10)
                                + f;
                    }
                }
            }
        }
        return str;
    }

    /**
     * The parameter shadows the static titleTextSize, so the caller's size is the one used. The
     * print head is optional. The store line prefers the ticket store name from SpHelpUtils and
     * otherwise falls back to the STORENAME preference, which is printed even if empty.
     */
    private static void printRise(int titleTextSize) {
        String printStart_left = SpHelpUtils.getTicketPrintHead();
        String printStart_centre = SpHelpUtils.getTicketPrintStoreName();
        if (StringUtils.isNotBlank(printStart_left)) {
            IPosAidlPrintUtil.getInstance().printSpecFormatText(printStart_left, titleTextSize, 1);
        }
        if (StringUtils.isNotBlank(printStart_centre)) {
            IPosAidlPrintUtil.getInstance().printSpecFormatText(printStart_centre, titleTextSize, 1);
        } else {
            String name = SharedPreferencesUtil.getString("STORENAME", "");
            IPosAidlPrintUtil.getInstance().printSpecFormatText(name, titleTextSize, 1);
        }
    }

    /**
     * Prints up to three configured header lines in order, skipping blank ones; the parameter
     * shadows the static field of the same name.
     */
    private static void printHeader(int titleMemoTextSize) {
        String printStart_centre1 = SpHelpUtils.getTicketPrintStart1();
        String printStart_centre2 = SpHelpUtils.getTicketPrintStart2();
        String printStart_centre3 = SpHelpUtils.getTicketPrintStart3();
        if (StringUtils.isNotBlank(printStart_centre1)) {
            IPosAidlPrintUtil.getInstance().printSpecFormatText(printStart_centre1, titleMemoTextSize, 1);
        }
        if (StringUtils.isNotBlank(printStart_centre2)) {
            IPosAidlPrintUtil.getInstance().printSpecFormatText(printStart_centre2, titleMemoTextSize, 1);
        }
        if (StringUtils.isNotBlank(printStart_centre3)) {
            IPosAidlPrintUtil.getInstance().printSpecFormatText(printStart_centre3, titleMemoTextSize, 1);
        }
    }

    /**
     * Footer counterpart of printHeader: up to three configured end lines, with blank ones
     * skipped.
     */
    private static void printTail(int titleMemoTextSize) {
        String printEnd_centre1 = SpHelpUtils.getTicketPrintEnd1();
        String printEnd_centre2 = SpHelpUtils.getTicketPrintEnd2();
        String printEnd_centre3 = SpHelpUtils.getTicketPrintEnd3();
        if (StringUtils.isNotBlank(printEnd_centre1)) {
            IPosAidlPrintUtil.getInstance().printSpecFormatText(printEnd_centre1, titleMemoTextSize, 1);
        }
        if (StringUtils.isNotBlank(printEnd_centre2)) {
            IPosAidlPrintUtil.getInstance().printSpecFormatText(printEnd_centre2, titleMemoTextSize, 1);
        }
        if (StringUtils.isNotBlank(printEnd_centre3)) {
            IPosAidlPrintUtil.getInstance().printSpecFormatText(printEnd_centre3, titleMemoTextSize, 1);
        }
    }

    /**
     * 获取补足到设定长度所需的空格，按gb2312字节数计算，超出时返回空串
     *
     * @param src       源字符串
     * @param maxLength 设定长度
     * @return 空格串
     */
    public static String getSpaceInfo(String src, int maxLength) {
        // Returns the spaces that pad src to maxLength bytes when encoded as GB2312, where ASCII
        // takes 1 byte and Chinese characters take 2. "ab" padded to 6 gives 4 spaces and "苹果"
        // padded to 10 gives 6. A src at or over the width gives "", because the loop runs zero
        // times for a zero or negative count.
        String yc = "";
        // A null src is treated as empty, which gives maxLength spaces.
        if (src == null) {
            src = "";
        }
        byte[] srcBytes = null;
        try {
            // If the platform lacks the charset, the exception is logged, srcBytes stays null,
            // leftLength stays 0 and the result is "" instead of padding.
            srcBytes = src.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.i("报错: " + e.getMessage());
            Log.i("报错：", e.getMessage());
        }
        int leftLength = 0;
        if (null != srcBytes) {
            leftLength = maxLength - srcBytes.length;//一个汉字占两个字节
        }
        // Builds the result by repeated concatenation; the widths used in this class are at most
        // 15, so the loop stays short.
        for (int i = 0; i < leftLength; i++) {
            yc += " ";
        }
        return yc;
    }
}
