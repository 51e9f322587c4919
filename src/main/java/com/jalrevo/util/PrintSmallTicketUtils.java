/*
 * Formats and prints store tickets line by line through the AidlUtil printer singleton: sales and
 * return slips, purchase and settlement bills, stock bills, a cashier reconciliation slip, and
 * member and time-card vouchers. Most print routines share one shape. They send a centred title, a
 * divider, then left-aligned header fields. Item rows follow, laid out with getSpaceInfo byte
 * padding and getColorSize suffixes, then totals, and the routine ends by feeding three lines.
 * Settings come from shared preferences and SpHelpUtils, and the entry routines gate on the print
 * switch and a saved Bluetooth address, posting PrintCompleteEvent on the default EventBus on the
 * paths that end without printing. The only state kept in the class is three static text sizes.
 * Within a routine, the order of alignment commands and printText calls is exactly the order of
 * lines on paper.
 */
package com.jalrevo.util;

import android.text.TextUtils;
import android.util.Log;

import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.ExchangeProductBean;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.RechargeSendBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.bluetoothservice.PrintDataService;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.event.PrintCompleteEvent;
import com.jalrevo.module.CashProductListBean;
import com.jalrevo.module.MemberBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.NotCheckBillsBean;
import com.jalrevo.module.PrintTicketBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.module.StockPlanBean;
import com.jalrevo.module.StockTalkingProductBean;
import com.sunmi.printerhelper.utils.AidlUtil;
import com.sunmi.printerhelper.utils.ESCUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static routines. Nothing is buffered here: each printText or sendRawData call goes to
 * AidlUtil.getInstance() at once, so moving a call moves that line on the ticket.
 */
public class PrintSmallTicketUtils {
    public static void printTicket(YunBaseActivity activity, int type,
                                   String billno, String billMoney, String name, String saleName, ArrayList<ProductResultBean> orders, boolean isSale, boolean isPay, boolean needShowToast, PrintTicketBean printTicketBean) {
        // The switch counts as on only when canPrintTicket finds the stored flag equal to exactly
        // "1".
        if (!canPrintTicket()) {
            if (needShowToast) {
                ToastUtils.showMessage("请先在设置中打开打印的开关");
            }
            // Posted on the disabled path after the optional toast, so the completion event goes
            // out whether or not needShowToast is set, even though nothing was printed.
            EventBus.getDefault().post(new PrintCompleteEvent());
        }
    }

    /**
     * Returns the PRINT_TICKET_WAY preference, or 2 when nothing is stored; the value from
     * SharedPreferencesUtils.get is cast to int before returning.
     */
    public static int getPrintTicketWay() {
        return (int) SharedPreferencesUtils.get("PRINT_TICKET_WAY", 2);
    }

    /**
     * Reads the printer address saved under BLUETOOTH_EQUIPMENT_ADDR (default ""). A non-blank
     * address is handed, with the activity, to a new PrintDataService. A blank address takes the
     * same path as the disabled case of printTicket: an optional toast, then a PrintCompleteEvent
     * on the default EventBus.
     */
    public static void printTicketByBlueTooth(YunBaseActivity activity, int type, String billno, String billMoney,
                                              String name, String saleName, ArrayList<ProductResultBean> orders, boolean isSale, boolean isPay, boolean needShowToast, PrintTicketBean ticketBean) {
        String btAddr = SharedPreferencesUtil.getString("BLUETOOTH_EQUIPMENT_ADDR", "");
        if (StringUtils.isNotBlank(btAddr)) {
            // Only the constructor runs here. No reference to the service is kept afterwards, and
            // none of the ticket arguments are passed to it.
            new PrintDataService(activity, btAddr);
        } else {
            if (needShowToast) {
                ToastUtils.showMessage("请在设置中连接蓝牙");
            }
            // Reached only when no address is saved. The event follows the optional toast either
            // way.
            EventBus.getDefault().post(new PrintCompleteEvent());
        }
    }


    /**
     * Posts a PrintCompleteEvent on the default EventBus and prints nothing itself.
     */
    public static void printTicketBySuMi(int type, String billno, String billMoney,
                                         String name, String saleName, ArrayList<ProductResultBean> orders, boolean isSale, boolean isPay, PrintTicketBean printTicketBean) {
        EventBus.getDefault().post(new PrintCompleteEvent());
    }

    /**
     * Prints a wholesale settlement ticket, either the sale or the return variant as chosen by
     * isSale. The ticket has a centred title, a left-aligned header stamped with the current time,
     * and an item table whose columns depend on the present quantity. Totals, the payment figures
     * from printTicketBean, and the store and contact lines follow. orders and printTicketBean
     * must be non-null, and each bean's price must parse as a double; otherwise the call throws
     * after earlier lines have already been sent to the printer.
     */
    public static void printWholeSaleSettlementTicket(String billno, String billMoney, String name,
                                                      String saleName, ArrayList<ProductResultBean> orders, boolean isSale, PrintTicketBean printTicketBean, String linkAddr, String linkMan, String linkTel) {
        // Alignment is a raw ESC command, not a printText option. It stays in force for the
        // following lines until alignLeft switches it back, so the title and first divider print
        // centred.
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        if (isSale)
            AidlUtil.getInstance().printText("销售结算单", titleTextSize, false, false);
        else
            AidlUtil.getInstance().printText("退货结算单", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("---------------------------------- ", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        // The timestamp is the moment of printing, not a bill time. It is formatted with the
        // TimeUtils pattern constant.
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText(time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("单号:" + billno, normalTextSize, false, false);
        // The salesman name goes through ToolsUtils.setTextViewContent before printing, while the
        // customer name is printed exactly as passed.
        AidlUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(saleName), normalTextSize, false, false);
        AidlUtil.getInstance().printText("客户:" + name, normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        // presentqty is the UIUtils.sumPresentQty total over orders. Any nonzero value, negative
        // included, switches both the header and every row to the layout with a present-quantity
        // column.
        double presentqty = UIUtils.sumPresentQty(orders);
        boolean flag;
        if (presentqty != 0) {
            flag = true;
        } else {
            flag = false;
        }
        // There are four possible headers: sale or return, each with or without the present
        // column. The row format inside the loop must match the chosen header, so the two have to
        // change together.
        if (isSale) {
            if (flag) {
                AidlUtil.getInstance().printText("名称  数量  赠送数量   价格   小计", normalTextSize, false, false);
            } else {
                AidlUtil.getInstance().printText("名称/条码   数量   价格   小计", normalTextSize, false, false);
            }
        } else {
            if (flag) {
                AidlUtil.getInstance().printText("名称 退货数量 赠送数量   价格   小计", normalTextSize, false, false);
            } else {
                AidlUtil.getInstance().printText("名称/条码   退货数量   价格   小计", normalTextSize, false, false);
            }
        }
        // Each item takes three lines: the index and name, then the barcode with its colour/size
        // suffix, then the figures. The name falls back to getName when getProductname is null or
        // empty, as judged by TextUtils.isEmpty.
        for (int i = 0, len = orders.size(); i < len; i++) {
            ProductResultBean bean = orders.get(i);
            AidlUtil.getInstance().printText((i + 1) + ".   " + (TextUtils.isEmpty(bean.getProductname()) ? bean.getName() : bean.getProductname()), normalTextSize, false, false);
            // getColorSize returns "" outside colour-size mode, so this line is then just two
            // spaces and the barcode.
            AidlUtil.getInstance().printText("  " + bean.getBarcode() + getColorSize(bean), normalTextSize, false, false);
            // The leading spaces push the numbers under the header columns. Double.parseDouble
            // throws on a null or non-numeric price string, which aborts the rest of the ticket.
            if (flag) {
                AidlUtil.getInstance().printText("      " + bean.getQty() + "     "
                        + bean.getPresentqty() + "     "
                        + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   "
                        + UIUtils.getEndPrice(bean.getAmt()), normalTextSize, false, false);
            } else {
                AidlUtil.getInstance().printText("           " + bean.getQty() + "   "
                        + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   "
                        + UIUtils.getEndPrice(bean.getAmt()), normalTextSize, false, false);
            }
        }
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);

        // The total quantity is getSize(orders), a plain sum of getQty. The total amount is
        // billMoney as passed in, not recomputed from the rows, so the caller must keep the two
        // consistent.
        AidlUtil.getInstance().printText("总数量:" + getSize(orders) + "   总金额:￥" + billMoney, normalTextSize, false, false);
        // Printed under the same nonzero test that chose the wider table, so the summary and the
        // table agree.
        if (presentqty != 0)
            AidlUtil.getInstance().printText("赠送数量:" + presentqty, normalTextSize, false, false);
        // The payable, paid, waived and unsettled amounts and the payment way come from
        // printTicketBean and are concatenated unformatted. Their precision is whatever the bean
        // returns.
        AidlUtil.getInstance().printText("应付金额:￥" + printTicketBean.getWaitPayMoney(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("已付金额:￥" + printTicketBean.getHasPayMoney(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("免付金额:￥" + printTicketBean.getHasFreeMoney(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("未结金额:￥" + printTicketBean.getNoPayMoney(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("付款方式:" + printTicketBean.getPayWay(), normalTextSize, false, false);
        // The store name comes from the store_name preference with default "". Its label prints
        // even when no name is stored, whereas the address line below is skipped when blank.
        AidlUtil.getInstance().printText("批发门店:" + SharedPreferencesUtils.get("store_name", ""), normalTextSize, false, false);
        String storeAddr = (String) SharedPreferencesUtils.get("store_address", "");
        if (StringUtils.isNotBlank(storeAddr)) {
            AidlUtil.getInstance().printText("门店地址:" + storeAddr, normalTextSize, false, false);
        }
        // Each contact field prints only when non-blank, in the order contact person, address,
        // phone.
        if (StringUtils.isNotBlank(linkMan)) {
            AidlUtil.getInstance().printText("联系人:" + linkMan, normalTextSize, false, false);
        }
        if (StringUtils.isNotBlank(linkAddr)) {
            AidlUtil.getInstance().printText("联系地址:" + linkAddr, normalTextSize, false, false);
        }
        if (StringUtils.isNotBlank(linkTel)) {
            AidlUtil.getInstance().printText("联系电话:" + linkTel, normalTextSize, false, false);
        }
        // The remark prints unconditionally. Because it is concatenated directly, a null remark
        // would print as the text null.
        AidlUtil.getInstance().printText("备注:" + printTicketBean.getRemark(), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        // Resets alignment to left and feeds three lines, the way most ticket routines here close.
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Purchase settlement counterpart of printWholeSaleSettlementTicket. It has the same table,
     * present-quantity switch and money lines, but the party line names the supplier and there is
     * no store or contact block. The same preconditions apply: non-null orders and
     * printTicketBean, and numeric price strings.
     */
    public static void printPurchaseSettlementTicket(String billno, String billMoney, String name,
                                                     String saleName, ArrayList<ProductResultBean> orders, boolean isSale, PrintTicketBean printTicketBean) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        if (isSale)
            AidlUtil.getInstance().printText("入库结算单", titleTextSize, false, false);
        else
            AidlUtil.getInstance().printText("退货结算单", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText(time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("单号:" + billno, normalTextSize, false, false);
        AidlUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(saleName), normalTextSize, false, false);
        // name is the supplier here, printed as given with no fallback.
        AidlUtil.getInstance().printText("货商:" + name, normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        // This is the same nonzero present-quantity test as in the wholesale settlement ticket,
        // and it drives both the header choice and the row format below.
        double presentqty = UIUtils.sumPresentQty(orders);
        boolean flag;
        if (presentqty != 0) {
            flag = true;
        } else {
            flag = false;
        }
        if (isSale) {
            if (flag) {
                AidlUtil.getInstance().printText("名称  数量  赠送数量   价格   小计", normalTextSize, false, false);
            } else {
                AidlUtil.getInstance().printText("名称/条码   数量   价格   小计", normalTextSize, false, false);
            }
        } else {
            if (flag) {
                AidlUtil.getInstance().printText("名称 退货数量 赠送数量   价格   小计", normalTextSize, false, false);
            } else {
                AidlUtil.getInstance().printText("名称/条码   退货数量   价格   小计", normalTextSize, false, false);
            }
        }
        // The rows are built as in the wholesale settlement ticket, except that two spaces rather
        // than three follow the index.
        for (int i = 0, len = orders.size(); i < len; i++) {
            ProductResultBean bean = orders.get(i);
            AidlUtil.getInstance().printText((i + 1) + ".  " + (TextUtils.isEmpty(bean.getProductname()) ? bean.getName() : bean.getProductname()), normalTextSize, false, false);
            AidlUtil.getInstance().printText("  " + bean.getBarcode() + getColorSize(bean), normalTextSize, false, false);
            if (flag) {
                AidlUtil.getInstance().printText("      " + bean.getQty() + "     "
                        + bean.getPresentqty() + "     "
                        + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   "
                        + UIUtils.getEndPrice(bean.getAmt()), normalTextSize, false, false);
            } else {
                AidlUtil.getInstance().printText("           " + bean.getQty() + "   "
                        + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   "
                        + UIUtils.getEndPrice(bean.getAmt()), normalTextSize, false, false);

            }
        }
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);

        // The totals mirror the settlement ticket: summed getQty values and the caller's billMoney
        // string.
        AidlUtil.getInstance().printText("总数量:" + getSize(orders) + "   总金额:￥" + billMoney, normalTextSize, false, false);
        if (presentqty != 0)
            AidlUtil.getInstance().printText("赠送数量:" + presentqty, normalTextSize, false, false);

        AidlUtil.getInstance().printText("应付金额:￥" + printTicketBean.getWaitPayMoney(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("已付金额:￥" + printTicketBean.getHasPayMoney(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("免付金额:￥" + printTicketBean.getHasFreeMoney(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("未结金额:￥" + printTicketBean.getNoPayMoney(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("付款方式:" + printTicketBean.getPayWay(), normalTextSize, false, false);
        // The remark prints even when empty, and the divider follows straight after it with no
        // store or contact lines.
        AidlUtil.getInstance().printText("备注:" + printTicketBean.getRemark(), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }


    /**
     * Reads PRINT_TICKET_ORNOT with default "0". Only the exact string "1" yields true, so an
     * unset preference or any other spelling leaves printing off.
     */
    public static boolean canPrintTicket() {
        boolean result = false;
        String printOn = SharedPreferencesUtil.getString("PRINT_TICKET_ORNOT", "0");
        if (printOn.equals("1")) {
            result = true;
        }
        return result;
    }

    /**
     * Prints a wholesale sale or return slip framed by a configurable letterhead (printRise),
     * opening lines (printHeader) and closing lines (printTail). Unlike the settlement tickets, a
     * return prints quantities, amounts and the bill total with their sign flipped, and each row
     * may carry a unit/pack-size suffix and its own remark. orders must be non-null, every price
     * must parse as a double, and on the return path billMoney must parse as well.
     */
    public static void printWholeSaleTicket(NotCheckBillsBean notCheckBillsBean, String mark, String printOrderTime, String billno, String billMoney, String name,
                                            String saleName, String salePhone, ArrayList<ProductResultBean> orders, boolean isSale, String linkAddr, String linkMan, String linkTel, String storeName) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        // The letterhead prints at title size while alignment is still centred, before the bill
        // title.
        printRise(titleTextSize);
        if (isSale)
            AidlUtil.getInstance().printText("批发销售单", titleTextSize, false, false);
        else
            AidlUtil.getInstance().printText("批发退货单", titleTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        // The opening lines print left-aligned at extraSize, between the bill title and the first
        // divider.
        printHeader(extraSize);
        AidlUtil.getInstance()
                .printText("-----------------------------", normalTextSize, false, false);
        TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        // The printed make time is the caller's printOrderTime, not the current clock.
        AidlUtil.getInstance().printText("制单时间:" + printOrderTime, normalTextSize, false, false);
        AidlUtil.getInstance().printText("单号:" + billno, normalTextSize, false, false);
        // With a non-blank salePhone, the phone is appended in parentheses after the formatted
        // name. For example, phone 555 gives the name followed by (555).
        if (StringUtils.isNotBlank(salePhone)) {
            AidlUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(saleName) + "(" + salePhone + ")", normalTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(saleName), normalTextSize, false, false);
        }
        AidlUtil.getInstance().printText("客户:" + name, normalTextSize, false, false);
        if (StringUtils.isNotBlank(linkMan)) {
            AidlUtil.getInstance().printText("联系人:" + linkMan, normalTextSize, false, false);
        }
        if (StringUtils.isNotBlank(linkAddr)) {
            AidlUtil.getInstance().printText("联系地址:" + linkAddr, normalTextSize, false, false);
        }
        if (StringUtils.isNotBlank(linkTel)) {
            AidlUtil.getInstance().printText("联系电话:" + linkTel, normalTextSize, false, false);
        }
        AidlUtil.getInstance()
                .printText("-----------------------------", normalTextSize, false, false);
        // Any nonzero sum selects the header and row variants with the present-quantity column.
        double presentQty = UIUtils.sumPresentQty(orders);
        boolean presentFlag;
        if (presentQty != 0) {
            presentFlag = true;
        } else {
            presentFlag = false;
        }
        if (isSale) {
            if (presentFlag) {
                AidlUtil.getInstance().printText("名称  数量  赠送数量   价格   小计", normalTextSize, false, false);
            } else {
                AidlUtil.getInstance().printText("名称/条码   数量   价格   小计", normalTextSize, false, false);
            }
        } else {
            if (presentFlag) {
                AidlUtil.getInstance().printText("名称 退货数量 赠送数量   价格   小计", normalTextSize, false, false);
            } else {
                AidlUtil.getInstance().printText("名称/条码   退货数量   价格   小计", normalTextSize, false, false);
            }
        }
        // Colour-size mode is read once before the loop and decides, for every item, how its name
        // line is built.
        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();
        for (int i = 0, len = orders.size(); i < len; i++) {
            ProductResultBean bean = orders.get(i);
            // Builds the unit/pack-size suffix. With pack size 12 and unit pcs it is (12/pcs).
            // With only one of the two present it is just that value in parentheses, and with
            // neither it is "".
            String unitAndPicksize = "";
            if (StringUtils.isNotEmpty(bean.getSizep()) && StringUtils.isNotEmpty(bean.getUnit())) {
                unitAndPicksize = "(" + bean.getSizep() + "/" + bean.getUnit() + ")";
            } else if (StringUtils.isNotEmpty(bean.getUnit())) {
                unitAndPicksize = "(" + bean.getUnit() + ")";
            } else if (StringUtils.isNotEmpty(bean.getSizep())) {
                unitAndPicksize = "(" + bean.getSizep() + ")";
            }

            // In colour-size mode the name falls back to getName, and the barcode moves to its own
            // line with the colour/size suffix.
            if (colorSizeVersion) {
                AidlUtil.getInstance().printText((i + 1) + "." + (TextUtils.isEmpty(bean.getProductname()) ? bean.getName() : bean.getProductname()) + unitAndPicksize, normalTextSize, false, false);
                AidlUtil.getInstance().printText("  " + bean.getBarcode() + getColorSize(bean), normalTextSize, false, false);
            } else {
                // Otherwise the name, suffix and barcode share one line, getProductname is used
                // without the getName fallback, and a "\n" is appended to the text sent.
                AidlUtil.getInstance().printText((i + 1) + "." + bean.getProductname() + unitAndPicksize + "  " + bean.getBarcode() + "\n", normalTextSize, false, false);
            }
            // Return rows print -getQty() and the negated getEndPrice amount. The unit price keeps
            // its sign in all four variants.
            if (presentFlag) {
                if (isSale) {
                    AidlUtil.getInstance().printText("      " + bean.getQty() + "     "
                            + bean.getPresentqty() + "     "
                            + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   "
                            + UIUtils.getEndPrice(bean.getAmt()), normalTextSize, false, false);
                } else {
                    AidlUtil.getInstance().printText("      " + (-bean.getQty()) + "     "
                            + bean.getPresentqty() + "     "
                            + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   "
                            + (-UIUtils.getEndPrice(bean.getAmt())), normalTextSize, false, false);
                }
            } else {
                if (isSale) {
                    AidlUtil.getInstance().printText("           " + bean.getQty() + "   "
                            + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   "
                            + UIUtils.getEndPrice(bean.getAmt()), normalTextSize, false, false);

                } else {
                    AidlUtil.getInstance().printText("           " + (-bean.getQty()) + "   "
                            + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   "
                            + (-UIUtils.getEndPrice(bean.getAmt())), normalTextSize, false, false);
                }
            }
            // A per-item remark line is added only when that bean's remark is non-blank.
            if (StringUtils.isNotBlank(bean.getRemark())) {
                AidlUtil.getInstance().printText("  备注：" + bean.getRemark(), normalTextSize, false, false);
            }
        }
        AidlUtil.getInstance()
                .printText("-----------------------------", normalTextSize, false, false);
        // Totals follow the row signs. With items of 2 and 3, a return prints -5.0, since getSize
        // returns a double.
        if (isSale) {
            AidlUtil.getInstance().printText("总数量:" + getSize(orders), normalTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("总数量:" + (-getSize(orders)), normalTextSize, false, false);
        }
        if (presentQty != 0)
            AidlUtil.getInstance().printText("赠送数量:" + presentQty, normalTextSize, false, false);
        // A sale prints billMoney as the raw string. A return parses and negates it, so "30"
        // prints as -30.0.
        if (isSale) {
            AidlUtil.getInstance().printText("总金额:￥" + billMoney, normalTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("总金额:￥" + (-Double.parseDouble(billMoney)), normalTextSize, false, false);
        }
        // A non-blank storeName argument overrides the store_name preference.
        if (StringUtils.isNotBlank(storeName)) {
            AidlUtil.getInstance().printText("批发门店:" + storeName, normalTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("批发门店:" + SharedPreferencesUtils.get("store_name", ""), normalTextSize, false, false);
        }
        // The address and fax come from the store_address and store_fax preferences, and each line
        // is skipped when its value is blank.
        String storeAddr = (String) SharedPreferencesUtils.get("store_address", "");
        if (StringUtils.isNotBlank(storeAddr)) {
            AidlUtil.getInstance().printText("公司地址:" + storeAddr, normalTextSize, false, false);
        }
        String storeFax = (String) SharedPreferencesUtils.get("store_fax", "");
        if (StringUtils.isNotBlank(storeFax)) {
            AidlUtil.getInstance().printText("传真号码:" + storeFax, normalTextSize, false, false);
        }
        if (StringUtils.isNotBlank(mark)) {
            AidlUtil.getInstance().printText("备注:" + mark, normalTextSize, false, false);
        }
        // The closing lines come after the remark and before the final divider, at the same
        // extraSize as the opening lines.
        printTail(extraSize);
        AidlUtil.getInstance()
                .printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }


    /*采购入库单 的打印*/
    public static void printPurchaseTicket(String mark, String billno, String billMoney, String name,
                                           String saleName, ArrayList<ProductResultBean> orders, boolean isSale, String storename) {
        // Prints a purchase inbound or return slip. As in printWholeSaleTicket, a return flips the
        // sign of quantities, amounts and the bill total, but there is no letterhead, opening or
        // closing block, and no per-item remark. The name always falls back from getProductname to
        // getName. orders must be non-null, and prices must be numeric strings.
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        if (isSale)
            AidlUtil.getInstance().printText("采购入库单", titleTextSize, false, false);
        else
            AidlUtil.getInstance().printText("采购退货单", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        // Prints the current time with no label, directly under the divider.
        AidlUtil.getInstance().printText(time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("单号:" + billno, normalTextSize, false, false);
        // storename is printed as the caller passes it, with no preference fallback.
        AidlUtil.getInstance().printText("门店:" + storename, normalTextSize, false, false);
        AidlUtil.getInstance().printText("业务员:" + ToolsUtils.setTextViewContent(saleName), normalTextSize, false, false);
        AidlUtil.getInstance().printText("货商:" + name, normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("-----------------------------", normalTextSize, false, false);
        // The nonzero present-quantity test picks both the header and the row layout.
        double presentqty = UIUtils.sumPresentQty(orders);
        boolean flag;
        if (presentqty != 0) {
            flag = true;
        } else {
            flag = false;
        }
        if (isSale) {
            if (flag) {
                AidlUtil.getInstance().printText("名称  数量  赠送数量   价格   小计", normalTextSize, false, false);
            } else {
                AidlUtil.getInstance().printText("名称/条码   数量   价格   小计", normalTextSize, false, false);
            }
        } else {
            if (flag) {
                AidlUtil.getInstance().printText("名称 退货数量 赠送数量   价格   小计", normalTextSize, false, false);
            } else {
                AidlUtil.getInstance().printText("名称/条码   退货数量   价格   小计", normalTextSize, false, false);
            }
        }
        for (int i = 0, len = orders.size(); i < len; i++) {
            ProductResultBean bean = orders.get(i);
            AidlUtil.getInstance().printText((i + 1) + "." + (TextUtils.isEmpty(bean.getProductname()) ? bean.getName() : bean.getProductname()), normalTextSize, false, false);

            AidlUtil.getInstance().printText("  " + bean.getBarcode() + getColorSize(bean), normalTextSize, false, false);
            // Present-column rows and plain rows each have a sale variant and a negated return
            // variant, four formats in all, matching the four headers above.
            if (flag) {
                if (isSale) {
                    AidlUtil.getInstance().printText("      " + bean.getQty() + "     "
                            + bean.getPresentqty() + "     "
                            + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   "
                            + UIUtils.getEndPrice(bean.getAmt()), normalTextSize, false, false);
                } else {
                    AidlUtil.getInstance().printText("      " + (-bean.getQty()) + "     "
                            + bean.getPresentqty() + "     "
                            + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   "
                            + (-UIUtils.getEndPrice(bean.getAmt())), normalTextSize, false, false);
                }
            } else {
                if (isSale) {
                    AidlUtil.getInstance().printText("           " + bean.getQty() + "   "
                            + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   "
                            + UIUtils.getEndPrice(bean.getAmt()), normalTextSize, false, false);
                } else {
                    AidlUtil.getInstance().printText("           " + (-bean.getQty()) + "   "
                            + UIUtils.getEndPrice(Double.parseDouble(bean.getPrice())) + "   "
                            + (-UIUtils.getEndPrice(bean.getAmt())), normalTextSize, false, false);
                }
            }
        }
        AidlUtil.getInstance()
                .printText("-----------------------------", normalTextSize, false, false);
        // The return quantity total is the negated getSize, so items of 2 and 3 print as -5.0.
        if (isSale) {

            AidlUtil.getInstance().printText("总数量:" + getSize(orders), normalTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("总数量:" + (-getSize(orders)), normalTextSize, false, false);
        }
        if (presentqty != 0)
            AidlUtil.getInstance().printText("赠送数量:" + presentqty, normalTextSize, false, false);

        // billMoney is parsed only on the return path. A sale prints it verbatim, so a non-numeric
        // value only throws for returns.
        if (isSale) {
            AidlUtil.getInstance().printText("总金额:￥" + billMoney, normalTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("总金额:￥" + (-Double.parseDouble(billMoney)), normalTextSize, false, false);
        }
        if (StringUtils.isNotBlank(mark)) {
            AidlUtil.getInstance().printText("备注:" + mark, normalTextSize, false, false);
        }
        AidlUtil.getInstance()
                .printText("-----------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Sums getQty over orders as a double. An empty list gives 0, and a null list throws
     * NullPointerException from the for-each loop.
     */
    public static double getSize(ArrayList<ProductResultBean> orders) {
        double result = 0;
        for (ProductResultBean bean : orders) {
            result += bean.getQty();
        }
        return result;
    }


    /**
     * Prints a pre-count detail slip for one plan. The plan name, type and shelf come from
     * stockPlan, and each product gets two lines: name with colour/size, then barcode, current
     * stock and pre-counted quantity in byte-padded columns. A null productList prints only the
     * header and footer, while a null stockPlan throws.
     */
    public static void printStockSaleTicket(List<StockTalkingProductBean> productList, StockPlanBean.ListBean stockPlan, String storeName, String billno
    ) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("预盘点单明细", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().printText("业务单号:" + billno, normalTextSize, false, false);
        AidlUtil.getInstance().printText("盘点计划:" + stockPlan.getPlanname(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("盘点类别:" + stockPlan.getTypename(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("盘点门店:" + storeName, normalTextSize, false, false);
        AidlUtil.getInstance().printText("货架号:" + stockPlan.getCountername(), normalTextSize, false, false);
        // The maker line and the printer line further down both read handler_name, so they print
        // the same stored value.
        AidlUtil.getInstance().printText("制单人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize, false, false);
        // The current time captured here is printed only as the print time at the bottom. The make
        // time comes from stockPlan.getCreatetime.
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText("制单时间:" + stockPlan.getCreatetime(), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);

        // The column header and rows rely on getSpaceInfo padding measured in GB2312 bytes, so a
        // Chinese character takes two columns and an ASCII character one.
        AidlUtil.getInstance().printText("序号名称/条码   现库存   预盘数量", normalTextSize, false, false);

        if (productList != null) {
            for (int i = 0; i < productList.size(); i++) {
                StockTalkingProductBean bean = productList.get(i);
                // Column widths are an index padded to 6 bytes, a second line indented 6, a
                // barcode padded to 12 and a stock figure padded to 8. For the first item, "1." is
                // 2 bytes and gets 4 spaces. A barcode of 12 or more bytes gets no padding, and
                // the stock value follows it directly.
                String no = (i + 1) + ".";
                String noSpace = getSpaceInfo(no, 6);
                String nameSpace = getSpaceInfo("", 6);
                String barCode = bean.getBarcode();
                String barCodeSpace = getSpaceInfo(barCode, 12);
                // The stock value is a double turned into text, so 10 becomes "10.0", and the
                // padding is measured on that text: 4 bytes, so 4 spaces.
                double rockQty = bean.getStock_qty();
                String rockQtySpace = getSpaceInfo(rockQty + "", 8);
                double runTalkingStockQty = bean.getPrecheckqty();
                AidlUtil.getInstance().printText((no + noSpace + bean.getName() + getColorSize(bean)), normalTextSize, false, false);
                AidlUtil.getInstance().printText(nameSpace + barCode + barCodeSpace + rockQty + rockQtySpace + runTalkingStockQty, normalTextSize, false, false);
            }
        }
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("打印时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("打印人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize, false, false);
        AidlUtil.getInstance().printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Stock adjustment slip in the same two-line column layout as the pre-count slip. The current
     * stock comes from getNullkcqty and the adjustment from getModifyqty. The make time is the
     * caller's printOrderTime, and the current clock serves only as the print time. A null
     * productList prints the header and footer only.
     */
    public static void printStockAdjustTicket(List<ProductResultBean> productList, String printOrderTime, String storeName, String billno
    ) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("库存调整单", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().printText("业务单号:" + billno, normalTextSize, false, false);
        AidlUtil.getInstance().printText("单据类型:库存调整", normalTextSize, false, false);
        AidlUtil.getInstance().printText("门店:" + storeName, normalTextSize, false, false);
        AidlUtil.getInstance().printText("制单人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize, false, false);
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText("制单时间:" + printOrderTime, normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);

        // The column header text is fixed. The row padding widths below (6, 12, 8) are what line
        // the figures up beneath it.
        AidlUtil.getInstance().printText("序号名称/条码   现库存   调整数量", normalTextSize, false, false);

        if (productList != null) {
            for (int i = 0; i < productList.size(); i++) {
                ProductResultBean bean = productList.get(i);
                String no = (i + 1) + ".";
                String noSpace = getSpaceInfo(no, 6);
                String nameSpace = getSpaceInfo("", 6);
                String barCode = bean.getBarcode();
                String barCodeSpace = getSpaceInfo(barCode, 12);
                // getNullkcqty supplies the current-stock column and getModifyqty the adjustment
                // column, both printed as doubles.
                double rockQty = bean.getNullkcqty();
                String rockQtySpace = getSpaceInfo(rockQty + "", 8);
                double runTalkingStockQty = bean.getModifyqty();
                AidlUtil.getInstance().printText((no + noSpace + bean.getName() + getColorSize(bean)), normalTextSize, false, false);
                AidlUtil.getInstance().printText(nameSpace + barCode + barCodeSpace + rockQty + rockQtySpace + runTalkingStockQty, normalTextSize, false, false);
            }
        }
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("打印时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("打印人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize, false, false);
        AidlUtil.getInstance().printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Prints a cashier reconciliation slip from cashProductListBean. Summary counts and amounts
     * come from sumdata. Each payment group then gets a section heading and one line per payment
     * method, followed by the collected and payable totals. getData, its sumdata, its cashSuminfo
     * and its group list must be non-null, and every summary string must parse as a double.
     */
    public static void printReconciliationTicket(CashProductListBean cashProductListBean, String machno, String storename
    ) {
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        CashProductListBean.DataBeanX.SumdataBean sumdata = cashProductListBean.getData().getSumdata();
        // The groups are copied into a fresh list before printing, and the loop reads only this
        // copy.
        List<CashProductListBean.DataBeanX.DataBean> data = new ArrayList<>();
        data.addAll(cashProductListBean.getData().getData());
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        // The store name prints centred at title size above the slip title.
        AidlUtil.getInstance().printText(storename, titleTextSize, false, false);
        AidlUtil.getInstance().printText("收银对账单", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().printText("收银员:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize, false, false);
        AidlUtil.getInstance().printText("收银机号:" + machno, normalTextSize, false, false);
        AidlUtil.getInstance().printText("对账时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("首笔账单:" + sumdata.getFirstSaleTime(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("末笔账单:" + sumdata.getEndSaleinfoTime(), normalTextSize, false, false);
        // The counts arrive as strings and are printed after parseDouble, so a count of "5" prints
        // as 5.0. An empty or non-numeric string throws and stops the slip partway.
        AidlUtil.getInstance().printText("交易笔数:" + Double.parseDouble(sumdata.getCashSuminfo().getSum_billnum()), normalTextSize, false, false);
        AidlUtil.getInstance().printText("退货笔数:" + Double.parseDouble(sumdata.getCashSuminfo().getSum_billnumrtn()), normalTextSize, false, false);
        AidlUtil.getInstance().printText("退货金额:" + Double.parseDouble(sumdata.getCashSuminfo().getSum_returnamt()), normalTextSize, false, false);
        AidlUtil.getInstance().printText("中途退款:" + Double.parseDouble(sumdata.getCashSuminfo().getSum_roundamt()), normalTextSize, false, false);
        AidlUtil.getInstance().printText("优惠金额:" + Double.parseDouble(sumdata.getCashSuminfo().getSum_yhamt()), normalTextSize, false, false);

        AidlUtil.getInstance().printText("赠送笔数:" + Double.parseDouble(sumdata.getCashSuminfo().getSum_presentqty()), normalTextSize, false, false);
        AidlUtil.getInstance().printText("赠送金额:" + Double.parseDouble(sumdata.getCashSuminfo().getSum_presentamt()), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("款项    交易笔数    收款金额", normalTextSize, false, false);

        // A group with an empty details list is skipped entirely. A null getPayname on a group's
        // first detail would throw from equals.
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Groups whose first detail is the "合计" row are skipped
                if (data.get(i).getDetails().size() > 0 && !data.get(i).getDetails().get(0).getPayname().equals("合计")) {
                    // The group type selects a heading for "0" through "6". Any other type prints
                    // no heading, but its detail lines still print. A null type throws, since
                    // switching on a null String fails.
                    switch (data.get(i).getType()) {
                        case "0":
                            AidlUtil.getInstance().printText("收银情况明细:", normalTextSize, false, false);
                            break;
                        case "1":
                            AidlUtil.getInstance().printText("退款情况明细:", normalTextSize, false, false);
                            break;
                        case "2":
                            AidlUtil.getInstance().printText("开卡明细:", normalTextSize, false, false);
                            break;
                        case "3":
                            AidlUtil.getInstance().printText("退卡明细:", normalTextSize, false, false);
                            break;
                        case "4":
                            AidlUtil.getInstance().printText("购买次卡明细:", normalTextSize, false, false);
                            break;
                        case "5":
                            AidlUtil.getInstance().printText("充值明细:", normalTextSize, false, false);
                            break;
                        case "6":
                            AidlUtil.getInstance().printText("充值退款明细:", normalTextSize, false, false);
                            break;
                    }
                    // Each detail prints as payment name, count and amount separated by fixed runs
                    // of spaces, not padded columns, so a wider name pushes its numbers to the
                    // right.
                    for (int j = 0; j < data.get(i).getDetails().size(); j++) {
                        CashProductListBean.DataBeanX.DataBean.DetailsBean detailsBean = data.get(i).getDetails().get(j);
                        AidlUtil.getInstance().printText(detailsBean.getPayname() + "       " + detailsBean.getSum_qty() + "       " + detailsBean.getSum_amt(), normalTextSize, false, false);
                    }
                }
            }
        }
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        // The totals are parsed from strings just like the summary counts, so "100" prints as
        // 100.0.
        AidlUtil.getInstance().printText("收款合计:" + Double.parseDouble(sumdata.getTotal_amt()), normalTextSize, false, false);
        AidlUtil.getInstance().printText("应缴合计:" + Double.parseDouble(sumdata.getPayable_amt()), normalTextSize, false, false);
        AidlUtil.getInstance().printText("打印时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Loss bill in the stock-adjustment layout. It shares the adjustment slip's title, and only
     * the bill-type line tells the two apart. The make time and the print time are the same
     * captured clock value. A null productList prints header and footer only.
     */
    public static void printStockBreakTicket(List<ProductResultBean> productList, String storeName, String billno
    ) {

        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("库存调整单", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().printText("业务单号:" + billno, normalTextSize, false, false);
        AidlUtil.getInstance().printText("单据类型:报损单", normalTextSize, false, false);
        AidlUtil.getInstance().printText("门店:" + storeName, normalTextSize, false, false);
        AidlUtil.getInstance().printText("制单人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize, false, false);
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText("制单时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);

        // The column order matches the rows: index and name, then barcode, current stock
        // (getNullkcqty) and loss quantity (getModifyqty).
        AidlUtil.getInstance().printText("序号   名称/条码  现库存  报损数量", normalTextSize, false, false);

        if (productList != null) {
            for (int i = 0; i < productList.size(); i++) {
                ProductResultBean bean = productList.get(i);
                String no = (i + 1) + ".";
                String noSpace = getSpaceInfo(no, 6);
                String nameSpace = getSpaceInfo("", 6);
                String barCode = bean.getBarcode();
                String barCodeSpace = getSpaceInfo(barCode, 12);
                double rockQty = bean.getNullkcqty();
                String rockQtySpace = getSpaceInfo(rockQty + "", 8);
                double runTalkingStockQty = bean.getModifyqty();
                AidlUtil.getInstance().printText((no + noSpace + bean.getName() + getColorSize(bean)), normalTextSize, false, false);
                AidlUtil.getInstance().printText(nameSpace + barCode + barCodeSpace + rockQty + rockQtySpace + runTalkingStockQty, normalTextSize, false, false);
            }
        }
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("打印时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("打印人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize, false, false);
        AidlUtil.getInstance().printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Requisition bill in the stock-adjustment layout, with an extra line naming the receiver. The
     * make time and print time are the same captured value, and a null productList leaves the
     * table empty.
     */
    public static void printStockReceiveTicket(List<ProductResultBean> productList, String storeName, String billno, String receiver
    ) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("库存调整单", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().printText("业务单号:" + billno, normalTextSize, false, false);
        AidlUtil.getInstance().printText("单据类型:领用单", normalTextSize, false, false);
        AidlUtil.getInstance().printText("领用人:" + receiver, normalTextSize, false, false);
        AidlUtil.getInstance().printText("门店:" + storeName, normalTextSize, false, false);
        AidlUtil.getInstance().printText("制单人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize, false, false);
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText("制单时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);

        // The row columns are barcode, current stock from getNullkcqty and requisitioned quantity
        // from getModifyqty, padded as in the other stock bills.
        AidlUtil.getInstance().printText("序号  名称/条码  现库存  领用数量", normalTextSize, false, false);
        if (productList != null) {
            for (int i = 0; i < productList.size(); i++) {
                ProductResultBean bean = productList.get(i);
                String no = (i + 1) + ".";
                String noSpace = getSpaceInfo(no, 6);
                String nameSpace = getSpaceInfo("", 6);
                String barCode = bean.getBarcode();
                String barCodeSpace = getSpaceInfo(barCode, 12);
                double rockQty = bean.getNullkcqty();
                String rockQtySpace = getSpaceInfo(rockQty + "", 8);
                double runTalkingStockQty = bean.getModifyqty();
                AidlUtil.getInstance().printText((no + noSpace + bean.getName() + getColorSize(bean)), normalTextSize, false, false);
                AidlUtil.getInstance().printText(nameSpace + barCode + barCodeSpace + rockQty + rockQtySpace + runTalkingStockQty, normalTextSize, false, false);
            }
        }
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("打印时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("打印人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize, false, false);
        AidlUtil.getInstance().printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }


    /**
     * Other in/out bill in the same layout. inOut is printed on its own line and is also joined in
     * front of the quantity column title, so its text appears twice on the slip.
     */
    public static void printStockOutInTicket(List<ProductResultBean> productList, String storeName, String billno, String inOut
    ) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("库存调整单", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().printText("业务单号:" + billno, normalTextSize, false, false);
        AidlUtil.getInstance().printText("单据类型:其他出入库", normalTextSize, false, false);
        AidlUtil.getInstance().printText("出入库:" + inOut, normalTextSize, false, false);
        AidlUtil.getInstance().printText("门店:" + storeName, normalTextSize, false, false);
        AidlUtil.getInstance().printText("制单人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize, false, false);
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText("制单时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);

        // The column title is assembled at run time from inOut, so its width, and therefore its
        // alignment with the rows, depends on that text.
        AidlUtil.getInstance().printText("序号  名称/条码  现库存  " + inOut + "数量", normalTextSize, false, false);
        if (productList != null) {
            for (int i = 0; i < productList.size(); i++) {
                ProductResultBean bean = productList.get(i);
                String no = (i + 1) + ".";
                String noSpace = getSpaceInfo(no, 6);
                String nameSpace = getSpaceInfo("", 6);
                String barCode = bean.getBarcode();
                String barCodeSpace = getSpaceInfo(barCode, 12);
                double rockQty = bean.getNullkcqty();
                String rockQtySpace = getSpaceInfo(rockQty + "", 8);
                double runTalkingStockQty = bean.getModifyqty();
                AidlUtil.getInstance().printText((no + noSpace + bean.getName() + getColorSize(bean)), normalTextSize, false, false);
                AidlUtil.getInstance().printText(nameSpace + barCode + barCodeSpace + rockQty + rockQtySpace + runTalkingStockQty, normalTextSize, false, false);
            }
        }
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("打印时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("打印人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize, false, false);
        AidlUtil.getInstance().printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Builds the colour/size suffix used after barcodes and names, and returns "" outside
     * colour-size mode. In colour-size mode, colour and size join as colour/size, either one alone
     * is used by itself, and a non-blank result is wrapped in parentheses. For example, colour Red
     * with size L gives (Red/L), size L alone gives (L), and neither gives "".
     */
    private static String getColorSize(ProductResultBean bean) {
        String colorSizeDetail = "";
        boolean isColorSizeVersion = ToolsUtils.isColorSizeVersion();
        if (isColorSizeVersion) {
            if (TextUtils.isEmpty(bean.getColorname())) {
                if (!TextUtils.isEmpty(bean.getSizename())) {
                    colorSizeDetail = bean.getSizename();
                }
            } else {
                if (TextUtils.isEmpty(bean.getSizename())) {
                    colorSizeDetail = bean.getColorname();
                } else {
                    colorSizeDetail = bean.getColorname() + "/" + bean.getSizename();
                }
            }
            // Drops a lone slash. A colour of " " and a size of " " are each non-empty to
            // TextUtils.isEmpty, join to " / ", and trim to "/".
            if ("/".equals(colorSizeDetail.trim())) {
                colorSizeDetail = "";
            }
            // The parentheses are added only when StringUtils.isNotBlank accepts the built text.
            if (StringUtils.isNotBlank(colorSizeDetail)) {
                colorSizeDetail = "(" + colorSizeDetail + ")";
            }
        }
        return colorSizeDetail;
    }


    /**
     * Applies the same rules as the ProductResultBean overload to a StockTalkingProductBean. Only
     * the pre-count slip uses this overload, so changing one overload without the other would make
     * that slip's suffixes differ from every other item table.
     */
    private static String getColorSize(StockTalkingProductBean bean) {
        String colorSizeDetail = "";
        boolean isColorSizeVersion = ToolsUtils.isColorSizeVersion();
        if (isColorSizeVersion) {
            if (TextUtils.isEmpty(bean.getColorname())) {
                if (!TextUtils.isEmpty(bean.getSizename())) {
                    colorSizeDetail = bean.getSizename();
                }
            } else {
                if (TextUtils.isEmpty(bean.getSizename())) {
                    colorSizeDetail = bean.getColorname();
                } else {
                    colorSizeDetail = bean.getColorname() + "/" + bean.getSizename();
                }
            }
            if ("/".equals(colorSizeDetail.trim())) {
                colorSizeDetail = "";
            }
            if (StringUtils.isNotBlank(colorSizeDetail)) {
                colorSizeDetail = "(" + colorSizeDetail + ")";
            }
        }
        return colorSizeDetail;
    }

    /**
     * Prints a member consumption voucher. It shows the bill, the store with its machine number,
     * the current time as consumption time and the operator. The member's card number, name and
     * mobile follow, then the amount passed in, the deduction and subsidy amounts, and the card
     * balance from member. member must be non-null. Card number and name are printed raw here,
     * whereas the later member vouchers pass them through ToolsUtils.getMemberShowText.
     */
    public static void printECTicket(String billno, String storeName, String machno, String userName, double sumPrice, MemberBean member
    ) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("会员消费凭证", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().printText("业务单号:" + billno, normalTextSize, false, false);
        AidlUtil.getInstance().printText("门店名称:" + storeName + "      机号:" + machno, normalTextSize, false, false);
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText("消费时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作员:" + userName, normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);

        AidlUtil.getInstance().printText("会员卡号:" + member.getVipno(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("会员姓名:" + member.getVipname(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("手机号码:" + member.getMobile(), normalTextSize, false, false);
        // sumPrice is a double concatenated directly, so it prints with no currency sign and no
        // fixed decimals, for example 12.5.
        AidlUtil.getInstance().printText("消费金额:" + sumPrice, normalTextSize, false, false);
        AidlUtil.getInstance().printText("扣款金额:" + member.getDeductionamt() + "      补贴金额:" + member.getSubsidyamt(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("储卡余额:" + member.getNowmoney(), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);

        AidlUtil.getInstance().printText("打印时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Prints a transfer bill between two stores. The price column and money total appear only when
     * ToolsUtils.canSeeCost allows. Each item gets a name line and a column line, and the
     * quantities are summed for the total. A null orders list prints an empty table with a zero
     * total.
     */
    public static void printRequisitionTicket(String mark, String billno, String billMoney, String storaFrom, String storaTo, List<ProductResultBean> orders) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("调拨单据", titleTextSize, false, false);
        AidlUtil.getInstance().printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().printText("业务单号:" + billno, normalTextSize, false, false);
        AidlUtil.getInstance().printText("配入门店:" + storaTo, normalTextSize, false, false);
        AidlUtil.getInstance().printText("配出门店:" + storaFrom, normalTextSize, false, false);
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        // One captured time serves as transfer time, make time and print time.
        AidlUtil.getInstance().printText("调拨时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("制单人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize, false, false);
        AidlUtil.getInstance().printText("制单时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        // canSeeCost is asked again at each use: for the header, for each row and for the money
        // total.
        if (ToolsUtils.canSeeCost()) {
            AidlUtil.getInstance().printText("序号  名称/条码   价格   调拨数量", normalTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("序号  名称/条码         调拨数量", normalTextSize, false, false);
        }
        double totalCount = 0;
        if (orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                ProductResultBean bean = orders.get(i);
                String no = (i + 1) + ".";
                String noSpace = getSpaceInfo(no, 6);
                String nameSpace = getSpaceInfo("", 6);
                String barCode = bean.getBarcode();
                String barCodeSpace = getSpaceInfo(barCode, 12);
                // With cost hidden, the price is "" but is still padded to 8 spaces, so the
                // quantities stay in the same column. With cost shown, the price string must parse
                // as a double, and a 5-byte price text gets 3 spaces.
                String priceStr = "";
                if (ToolsUtils.canSeeCost()) {
                    priceStr = UIUtils.getDecimal(Double.parseDouble(bean.getPrice()));
                }
                String priceSpace = getSpaceInfo(priceStr, 8);
                AidlUtil.getInstance().printText((no + noSpace + bean.getName() + getColorSize(bean)), normalTextSize, false, false);
                AidlUtil.getInstance().printText(nameSpace + barCode + barCodeSpace + priceStr + priceSpace + bean.getQty(), normalTextSize, false, false);
                // The quantity total is accumulated from the same getQty values printed on the
                // rows.
                totalCount += bean.getQty();
            }
        }
        AidlUtil.getInstance().printText("----------------------------------", normalTextSize, false, false);
        if (ToolsUtils.canSeeCost()) {
            AidlUtil.getInstance().printText("合计金额:" + billMoney, normalTextSize, false, false);
        }
        AidlUtil.getInstance().printText("合计数量:" + CalcUtils.add4(totalCount, 0), normalTextSize, false, false);
        AidlUtil.getInstance().printText("打印时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("打印人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize, false, false);
        if (StringUtils.isNotBlank(mark)) {
            AidlUtil.getInstance().printText("备注:" + mark, normalTextSize, false, false);
        }
        AidlUtil.getInstance().printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Prints a goods request. The requesting store comes from storaFrom, the supplying store from
     * SpHelpUtils.getCurrentStoreName, and the validity date from reTime. Its columns are wider
     * than the transfer bill's (index 9, barcode 15, price 14 bytes), and hidden cost prints ***
     * instead of dropping the column.
     */
    public static void printWantTicket(String mark, String billno, String billMoney, String reTime, String storaFrom, List<ProductResultBean> orders) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("要货申请单", titleTextSize, false, false);
        AidlUtil.getInstance().printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().printText("业务单号:" + billno, normalTextSize, false, false);
        AidlUtil.getInstance().printText("要货门店:" + storaFrom, normalTextSize, false, false);
        AidlUtil.getInstance().printText("发货门店:" + SpHelpUtils.getCurrentStoreName(), normalTextSize, false, false);
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText("有效日期:" + reTime, normalTextSize, false, false);
        AidlUtil.getInstance().printText("制单人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize, false, false);
        AidlUtil.getInstance().printText("制单时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("序号名称/条码     价格   申请数量", normalTextSize, false, false);
        double totalCount = 0;
        if (orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                ProductResultBean bean = orders.get(i);
                String no = (i + 1) + ".";
                String noSpace = getSpaceInfo(no, 9);
                String nameSpace = getSpaceInfo("", 9);
                String barCode = bean.getBarcode();
                String barCodeSpace = getSpaceInfo(barCode, 15);
                // *** is replaced only when cost is visible. A blank price is read as 0 rather
                // than parsed, so unlike the transfer bill, a missing price does not throw here.
                String priceStr = "***";
                if (ToolsUtils.canSeeCost()) {
                    priceStr = UIUtils.getDecimal(StringUtils.isBlank(bean.getPrice()) ? 0 : Double.parseDouble(bean.getPrice())) + "";
                }
                // *** is 3 bytes and gets 11 spaces of padding, which keeps the quantity in the
                // same column as a shown price.
                String priceSpace = getSpaceInfo(priceStr, 14);
                double qty = bean.getQty();
                AidlUtil.getInstance().printText((no + noSpace + bean.getName() + getColorSize(bean)), normalTextSize, false, false);
                AidlUtil.getInstance().printText((nameSpace + barCode + barCodeSpace + priceStr + priceSpace + qty), normalTextSize, false, false);
                totalCount += qty;
            }
        }
        AidlUtil.getInstance().printText("----------------------------------", normalTextSize, false, false);
        // The money total is masked with *** under the same canSeeCost test as the price column.
        AidlUtil.getInstance().printText("合计金额:" + (ToolsUtils.canSeeCost() ? billMoney : "***"), normalTextSize, false, false);
        AidlUtil.getInstance().printText("合计数量:" + CalcUtils.add4(totalCount, 0), normalTextSize, false, false);
        AidlUtil.getInstance().printText("打印时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("打印人:" + SharedPreferencesUtils.get("handler_name", ""), normalTextSize, false, false);
        if (StringUtils.isNotBlank(mark)) {
            AidlUtil.getInstance().printText("备注:" + mark, normalTextSize, false, false);
        }
        AidlUtil.getInstance().printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Prints a member issue voucher. Card number, name and phone go through
     * ToolsUtils.getMemberShowText, and true is passed only for the phone. The issue time is the
     * current clock, payment type and amount print as given, and the operator and store come from
     * SpHelpUtils. data must be non-null.
     */
    public static void printHairpinTicket(MemberDataBean data, String payType, String payMoney) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("会员发行凭证", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);

        AidlUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(data.getVipno(), false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(data.getVipname(), false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("联系电话:" + ToolsUtils.getMemberShowText(data.getMobile(), true), normalTextSize, false, false);
        AidlUtil.getInstance().printText("发行日期:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("付款方式:" + payType, normalTextSize, false, false);
        AidlUtil.getInstance().printText("收款金额:" + payMoney, normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName(), normalTextSize, false, false);

        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);

        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Prints a top-up voucher. The recharge and bonus amounts print as passed. When countMoney is
     * non-null with a non-zero return type, a pending-return line and the return method are added.
     * The stored-card line is derived from the arguments, not read from a member bean.
     */
    public static void printRechargeTicket(String vipno, String vipname, String payType, double amt, double xfAmt, double nowMoney, double userMoney, RechargeSendBean countMoney) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("会员充值凭证", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(vipno, false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(vipname, false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("充值金额:" + amt, normalTextSize, false, false);
        AidlUtil.getInstance().printText("赠送金额:" + xfAmt, normalTextSize, false, false);
        // A null countMoney or a return type of 0 omits both return lines. Type 1 selects the
        // monthly wording, and any other non-zero type selects the per-consumption wording. The
        // pending amount is CalcUtils.sub2 of userMoney and xfAmt.
        if (countMoney != null && countMoney.getReturntype() != 0) {
            AidlUtil.getInstance().printText("待返还金额:" + CalcUtils.sub2(userMoney, xfAmt), normalTextSize, false, false);
            AidlUtil.getInstance().printText("返还方式:" + (countMoney.getReturntype() == 1 ? "按月返还" : "按消费返还"), normalTextSize, false, false);
        }
        // amt, xfAmt and nowMoney are first added in plain double arithmetic, and the sum is then
        // passed through CalcUtils.add3 with 0. For example, 100, 20 and 50 give 170 before that
        // call.
        AidlUtil.getInstance().printText("储卡金额:" + CalcUtils.add3(0, amt + xfAmt + nowMoney), normalTextSize, false, false);

        AidlUtil.getInstance().printText("付款方式:" + payType, normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作日期:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName(), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Prints a member-card charge voucher. It shows the card number and name through
     * getMemberShowText, points and card balance from memberbean, a payment line fixed to member
     * card with payAmt, then the time, operator and store. memberbean must be non-null.
     */
    public static void printHyPayTicket(String vipno, String vipname,
                                        String payType, double payAmt, double consumeAmt,
                                        double balance, double accAmount, MemberDataBean memberbean) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("会员扣费凭证", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(vipno, false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(vipname, false), normalTextSize, false, false);
        // Points and balance are read from memberbean as it stands. Whether they show the figures
        // before or after this charge depends on the bean the caller passes.
        AidlUtil.getInstance().printText("会员积分:" + memberbean.getNowpoint(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("储卡余额: ￥" + memberbean.getNowmoney(), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("付款方式:会员卡", normalTextSize, false, false);
        AidlUtil.getInstance().printText("付款金额: ￥" + payAmt, normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作日期:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName(), normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Prints a points-reduction voucher. The current-points line is computed by CalcUtils.add3
     * from nowintegral and clearintegral rather than read from a member bean, so the sign of
     * clearintegral the caller passes decides the printed balance.
     */
    public static void printPointDownTicket(String vipno, String vipname, double clearintegral, double nowintegral
    ) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("会员冲减积分凭证", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(vipno, false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(vipname, false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("冲减积分:" + clearintegral, normalTextSize, false, false);
        AidlUtil.getInstance().printText("当前积分:" + CalcUtils.add3(nowintegral, clearintegral), normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作日期:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName(), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Prints a points-to-stored-value voucher. Remaining points come from CalcUtils.sub2 of
     * nowintegral and exchangeValue, and the new balance from CalcUtils.add4 of nowmoney and
     * cashQty. The printed figures are therefore right only when the caller passes the values from
     * before the exchange.
     */
    public static void printPointDumpValueTicket(String vipno, String vipname, double exchangeValue, double nowintegral,
                                                 double cashQty, double nowmoney) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("会员积分转储值凭证", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(vipno, false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(vipname, false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("使用积分:" + exchangeValue, normalTextSize, false, false);
        AidlUtil.getInstance().printText("剩余积分:" + CalcUtils.sub2(nowintegral, exchangeValue), normalTextSize, false, false);
        AidlUtil.getInstance().printText("兑换储值:" + cashQty, normalTextSize, false, false);
        AidlUtil.getInstance().printText("储卡余额:" + CalcUtils.add4(nowmoney, cashQty), normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作日期:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName(), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Prints a points redemption voucher. It shows the points spent and the remaining points
     * (CalcUtils.sub2 of nowintegral and point), then each exchanged product with its code and
     * points. A null orders list leaves the table empty, though the column title still prints.
     */
    public static void printPointExchangeTicket(String vipno, String vipname, double point, double nowintegral,
                                                List<ExchangeProductBean> orders) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("会员积分兑换凭证", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(vipno, false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(vipname, false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("消耗积分:" + point, normalTextSize, false, false);
        AidlUtil.getInstance().printText("当前积分:" + CalcUtils.sub2(nowintegral, point), normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作日期:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName(), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText("序号名称/条码            消耗积分", normalTextSize, false, false);
        if (orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                ExchangeProductBean bean = orders.get(i);
                // Each item toggles alignment: name and code print left, then its points print
                // right-aligned on the next line. The alignLeft after the loop restores left
                // alignment before the closing divider.
                AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
                AidlUtil.getInstance().printText((i + 1) + "." + bean.getProductname() + "(" + bean.getProductcode() + ")", normalTextSize, false, false);
                AidlUtil.getInstance().sendRawData(ESCUtil.alignRight());
                // Per-item points are CalcUtils.multiplyV2 of getQty and getDecpoint, appended to
                // "" to become text.
                AidlUtil.getInstance().printText(CalcUtils.multiplyV2(bean.getQty(), bean.getDecpoint()) + "", normalTextSize, false, false);
            }
        }
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Prints a time-card purchase voucher. It shows the member identity with a raw mobile number,
     * the sale time, payment method and amount, and the operator from SpHelpUtils, then each card
     * item with its bought count right-aligned. orders must be non-null, or the loop throws after
     * the header lines have been sent.
     */
    public static void printTimeCardSaleTicket(MemberTimeDataBean member, String payName, String userName,
                                               double payAmt, List<TimeCardDetailBean> orders) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("会员次卡销售凭证", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(member.getVipno(), false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(member.getVipname(), false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("联系电话:" + member.getMobile(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("销售时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("支付方式:" + payName, normalTextSize, false, false);
        AidlUtil.getInstance().printText("支付金额:" + payAmt, normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName(), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        // The column titles use the same split as the rows: the first prints on a left-aligned
        // line, the second on a right-aligned line below.
        AidlUtil.getInstance().printText("项目名称", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignRight());
        AidlUtil.getInstance().printText(("购买次数"), normalTextSize, false, false);
        for (int i = 0; i < orders.size(); i++) {
            TimeCardDetailBean bean = orders.get(i);
            // Alignment is switched for every row, left for the name and right for the count,
            // which is why the loop ends with a left reset.
            AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
            AidlUtil.getInstance().printText((i + 1) + "." + bean.getProductName(), normalTextSize, false, false);
            AidlUtil.getInstance().sendRawData(ESCUtil.alignRight());
            AidlUtil.getInstance().printText((bean.getQty() + ""), normalTextSize, false, false);
        }
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText(("打印时间:" + time), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Prints a time-card refund voucher with the refund method and amount. It then prints one
     * fixed-width row per card: index, name cut to 10 characters, used count and remaining count.
     * orders must be non-null.
     */
    public static void printTimeCardReturnTicket(MemberTimeDataBean member, String payName, double payAmt, List<TimeCardBean> orders) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        AidlUtil.getInstance().printText("会员次卡退卡凭证", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(member.getVipno(), false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(member.getVipname(), false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("联系电话:" + member.getMobile(), normalTextSize, false, false);
        AidlUtil.getInstance().printText("退卡时间:" + time, normalTextSize, false, false);
        AidlUtil.getInstance().printText("退款方式:" + payName, normalTextSize, false, false);
        AidlUtil.getInstance().printText("退款金额:" + payAmt, normalTextSize, false, false);
        AidlUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName(), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);

        AidlUtil.getInstance().printText("项目名称       消费次数       剩余次数", normalTextSize, false, false);
        for (int i = 0; i < orders.size(); i++) {
            TimeCardBean bean = orders.get(i);
            String name = bean.getName();
            // Names longer than 10 characters are cut to their first 10 before padding. Blank
            // names are left as they are.
            if (StringUtils.isNotBlank(name) && name.length() > 10) {
                name = name.substring(0, 10);
            }
            // Padding is counted in GB2312 bytes. A two-character Chinese name is 4 bytes and gets
            // 9 spaces, while a 10-character Chinese name is 20 bytes and gets none.
            String nameSpace = getSpaceInfo(name, 13);
            String qtySpace = getSpaceInfo(bean.getQty() + "", 8);
            // The remaining count is getAddnum minus getDecnum minus getQty, so 10 added, 3
            // deducted and 2 now gives 5. The index is joined straight to the name with no
            // separator.
            AidlUtil.getInstance().printText((i + 1) + name + nameSpace + bean.getQty() + qtySpace + (bean.getAddnum() - bean.getDecnum() - bean.getQty()), normalTextSize, false, false);
        }
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText(("打印时间:" + time), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().lineWrap(3);
    }

    /**
     * Prints a time-card consumption or return voucher, chosen by isSale. The title, time label
     * and column header change with it, and the remaining count is computed in opposite
     * directions. orders must be non-null.
     */
    public static void printSaleTimeCardTicket(MemberTimeDataBean member, boolean isSale, List<TimeCardBean> orders
    ) {
        AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
        if (isSale)
            AidlUtil.getInstance().printText("会员次卡消费凭证", titleTextSize, false, false);
        else
            AidlUtil.getInstance().printText("会员次卡退货凭证", titleTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                TimeUtils.yyyy_MM_dd_HH_mm_ss);
        AidlUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(member.getVipno(), false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(member.getVipname(), false), normalTextSize, false, false);
        AidlUtil.getInstance().printText("联系电话:" + member.getMobile(), normalTextSize, false, false);
        if (isSale) {
            AidlUtil.getInstance().printText("消费时间:" + time, normalTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("退货时间:" + time, normalTextSize, false, false);
        }
        AidlUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName(), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        if (isSale) {
            AidlUtil.getInstance().printText("项目名称       本次消费       剩余次数", normalTextSize, false, false);
        } else {
            AidlUtil.getInstance().printText("项目名称       本次退货       剩余次数", normalTextSize, false, false);
        }
        // The row layout matches the refund voucher: a 10-character name limit, a 13-byte name
        // column and an 8-byte count column.
        for (int i = 0; i < orders.size(); i++) {
            TimeCardBean bean = orders.get(i);
            String name = bean.getName();
            if (StringUtils.isNotBlank(name) && name.length() > 10) {
                name = name.substring(0, 10);
            }
            String nameSpace = getSpaceInfo(name, 13);
            String qtySpace = getSpaceInfo(bean.getQty() + "", 8);
            // A sale subtracts this quantity from addnum minus decnum, and a return adds it. With
            // 10 added, 3 deducted and a quantity of 2, a sale prints 5 and a return prints 9.
            if (isSale) {
                AidlUtil.getInstance().printText((i + 1) + name + nameSpace + bean.getQty() + qtySpace + (bean.getAddnum() - bean.getDecnum() - bean.getQty()), normalTextSize, false, false);
            } else {
                AidlUtil.getInstance().printText((i + 1) + name + nameSpace + bean.getQty() + qtySpace + (bean.getAddnum() - bean.getDecnum() + bean.getQty()), normalTextSize, false, false);
            }
        }
        AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().printText(("打印时间:" + time), normalTextSize, false, false);
        AidlUtil.getInstance()
                .printText("----------------------------------", normalTextSize, false, false);
        AidlUtil.getInstance().lineWrap(3);
    }

    // Padding that fills the GB2312 byte width of info up to maxlength
    private static String getSpaceInfo(String info, int maxlength) {
        // Null is treated as empty text, so it gets the full maxlength in spaces.
        if (info == null)
            info = "";
        String space = "";
        byte[] infobytes = null;
        try {
            // GB2312 encodes ASCII as one byte and Chinese characters as two, which is why the
            // widths across this class are byte counts. For example, "1." in a width of 6 gets 4
            // spaces.
            infobytes = info.getBytes("gb2312");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            LogUtils.i("报错: " + e1.getMessage());
            Log.i("报错：", e1.getMessage());
        }
        // Null bytes give no padding. Text wider than maxlength makes spacelength negative, so the
        // loop never runs and "" is returned; the text itself is never truncated here.
        int spacelength = infobytes != null ? maxlength - infobytes.length : 0;
        for (int i = 0; i < spacelength; i++) {
            space += " ";
        }
        return space;
    }


    /**
     * Prints the letterhead: an optional heading from SpHelpUtils.getTicketPrintHead, then the
     * ticket store name. When that name is blank, it falls back to the STORENAME preference, which
     * is printed without any blank check.
     */
    private static void printRise(int headTextSize) {
        String rise = SpHelpUtils.getTicketPrintHead();
        String storeName = SpHelpUtils.getTicketPrintStoreName();
        if (StringUtils.isNotBlank(rise))
            AidlUtil.getInstance().printText(rise, headTextSize, false, false);
        if (StringUtils.isNotBlank(storeName)) {
            AidlUtil.getInstance().printText(storeName, headTextSize, false, false);
        } else {
            String lastStoreName = SharedPreferencesUtil.getString("STORENAME", "");
            AidlUtil.getInstance().printText(lastStoreName, headTextSize, false, false);
        }


    }

    /**
     * Prints up to three opening lines from the SpHelpUtils ticket settings, each skipped when
     * blank, at the size the caller passes. printWholeSaleTicket passes extraSize.
     */
    private static void printHeader(int headTextSize) {
        String start1 = SpHelpUtils.getTicketPrintStart1();
        String start2 = SpHelpUtils.getTicketPrintStart2();
        String start3 = SpHelpUtils.getTicketPrintStart3();
        if (StringUtils.isNotBlank(start1))
            AidlUtil.getInstance().printText(start1, headTextSize, false, false);
        if (StringUtils.isNotBlank(start2))
            AidlUtil.getInstance().printText(start2, headTextSize, false, false);
        if (StringUtils.isNotBlank(start3))
            AidlUtil.getInstance().printText(start3, headTextSize, false, false);


    }

    /**
     * Closing counterpart of printHeader: up to three end lines from SpHelpUtils, each printed
     * only when non-blank, at the size given.
     */
    private static void printTail(int titleMemoTextSize) {
        String print_end1 = SpHelpUtils.getTicketPrintEnd1();
        String print_end2 = SpHelpUtils.getTicketPrintEnd2();
        String print_end3 = SpHelpUtils.getTicketPrintEnd3();
        if (StringUtils.isNotBlank(print_end1)) {
            AidlUtil.getInstance().printText(print_end1, titleMemoTextSize, false, false);
        }
        if (StringUtils.isNotBlank(print_end2)) {
            AidlUtil.getInstance().printText(print_end2, titleMemoTextSize, false, false);
        }
        if (StringUtils.isNotBlank(print_end3)) {
            AidlUtil.getInstance().printText(print_end3, titleMemoTextSize, false, false);
        }
    }

    /**
     * Size passed to printText for body lines and dividers.
     */
    private static int normalTextSize = 25;
    /**
     * Size for ticket titles and, through printRise, the letterhead lines.
     */
    private static int titleTextSize = 30;
    /**
     * Size for the opening and closing blocks, used only by the wholesale slip.
     */
    private static int extraSize = 28;
}
