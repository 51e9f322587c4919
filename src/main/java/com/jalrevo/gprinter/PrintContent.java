/*
 * Builds the byte sequences sent to the printer: ESC/POS tickets written through the private
 * Ticket class, TSC labels through label and text on LabelCommand, and a CPCL test page. Each
 * public method picks a width (32, 48 or 64 columns for 58, 80 and 110 mm paper) and delegates to
 * one private builder per bill kind. Each builder writes a title, header items, a column table of
 * goods and a tail, then calls Ticket.end to feed and cut. The helpers num, parse and nz turn
 * numbers and nulls into text, so missing data prints as empty or zero instead of failing.
 */
package com.jalrevo.gprinter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gprinter.command.CpclCommand;
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.bean.ExchangeProductBean;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.RechargeSendBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.TimeCardDetailBean;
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
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.List;
import java.util.Vector;

/**
 * Print data for the Gprinter: ESC/POS tickets 58, 80 or 110 mm wide (the same content as the
 * Sunmi tickets of PrintSmallTicketUtils), TSC labels and the test pages.
 */
public class PrintContent {

    /**
     * Widths count printer columns, and a Chinese character takes two of them (see columnsOf), so
     * 32 columns fit 16 Chinese characters.
     */
    private static final int WIDTH_58 = 32;
    private static final int WIDTH_80 = 48;
    private static final int WIDTH_110 = 64;

    /* ---------------- test pages and labels ---------------- */

    public static Vector<Byte> getReceipt() {
        // The test receipt always uses the 58 mm width, whatever paper is configured.
        Ticket t = new Ticket(WIDTH_58);
        t.title("打印测试");
        t.divider();
        t.item("门店", SpHelpUtils.getCurrentStoreName());
        t.item("打印时间", now());
        t.line("打印机连接正常");
        return t.end();
    }

    public static Vector<Byte> printLabelTestPage() {
        return getLabel(null);
    }

    /**
     * Product label 40x30 mm: name, price and barcode; without a product, a test label.
     */
    public static Vector<Byte> getLabel(ProductResultBean bean) {
        if (bean == null) {
            // The test label carries a fixed sample barcode so the barcode command is printed as
            // well.
            return label(40, 30, "标签打印测试", "", "1234567890", 1);
        }
        // sellprice goes through UIUtils.getEndPrice before the currency sign is added. A blank
        // barcode leaves the barcode off the label (see label).
        return label(40, 30, productName(bean), "￥" + UIUtils.getEndPrice(bean.getSellprice()), bean.getBarcode(), 1);
    }

    /**
     * Product label in the chosen label size ("50X30", else 40x30), as many copies as its quantity.
     */
    public static Vector<Byte> printGpProLabel(ProductResultBean bean) {
        // Any format other than exactly "50X30", including a lowercase x or null, gives 40 mm
        // width; the height is 30 either way.
        int width = "50X30".equals(SpHelpUtils.getLabelFormat()) ? 50 : 40;
        // The quantity is truncated to int and raised to at least 1: qty 2.7 prints 2 copies, and
        // qty 0 or below prints 1.
        int copies = Math.max(1, (int) bean.getQty());
        return label(width, 30, productName(bean) + colorSize(bean.getColorname(), bean.getSizename()),
                "￥" + UIUtils.getEndPrice(bean.getSellprice()), bean.getBarcode(), copies);
    }

    /**
     * Label of a weighed (pre-packed) product: name, weight, unit price, amount and barcode.
     */
    public static Vector<Byte> getPreLabel(ProductBean bean) {
        // Uses the same sequence as label (size, gap 2, clear) but with four text rows at y 10,
        // 45, 80 and 115 and a barcode of height 50 at y 150.
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(40, 30);
        tsc.addGap(2);
        tsc.addCls();
        // productname is preferred, and a blank one falls back to name.
        text(tsc, 10, 10, StringUtils.isNotBlank(bean.getProductname()) ? bean.getProductname() : bean.getName());
        // The weight prints as qty followed by the unit, or qty alone when the unit is blank. qty
        // uses Java's default number text here, not num.
        text(tsc, 10, 45, "重量:" + bean.getQty() + (StringUtils.isNotBlank(bean.getUnit()) ? bean.getUnit() : ""));
        text(tsc, 10, 80, "单价:￥" + UIUtils.getEndPrice(bean.getSellprice()));
        // PrePackageModifyPriceActivity keeps the package's price in finalPrice and its scale
        // barcode (weight and amount inside) in cscodeflag.
        text(tsc, 10, 115, "金额:￥" + UIUtils.getEndPrice(bean.getFinalPrice()));
        // The scale code from cscodeflag takes precedence over the plain barcode; with both blank,
        // no barcode is printed.
        String code = StringUtils.isNotBlank(bean.getCscodeflag()) ? bean.getCscodeflag() : bean.getBarcode();
        if (StringUtils.isNotBlank(code)) {
            tsc.add1DBarcode(10, 150, LabelCommand.BARCODETYPE.CODE128, 50, LabelCommand.READABEL.EANBEL,
                    LabelCommand.ROTATION.ROTATION_0, code);
        }
        // Prints one copy, unlike printGpProLabel, which repeats by quantity.
        tsc.addPrint(1, 1);
        return tsc.getCommand();
    }

    /**
     * CPCL test page with a title and the current time, for printers that take CPCL commands.
     */
    public static Vector<Byte> getCPCL() {
        CpclCommand cpcl = new CpclCommand();
        cpcl.addInitializePrinter(240, 1);
        cpcl.addText(CpclCommand.TEXT_FONT.FONT_4, 0, 30, "打印测试");
        cpcl.addText(CpclCommand.TEXT_FONT.FONT_4, 0, 90, now());
        cpcl.addPrint();
        return cpcl.getCommand();
    }

    /**
     * Shared by getLabel and printGpProLabel. The name goes at y 10 and the price at y 50, then a
     * barcode of height 60 at y 100 when one is given, and finally copies prints of the label.
     */
    private static Vector<Byte> label(int widthMm, int heightMm, String name, String price, String barcode, int copies) {
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(widthMm, heightMm);
        tsc.addGap(2);
        tsc.addCls();
        text(tsc, 10, 10, name);
        text(tsc, 10, 50, price);
        // A blank or null barcode gives a label with only the name and price.
        if (StringUtils.isNotBlank(barcode)) {
            tsc.add1DBarcode(10, 100, LabelCommand.BARCODETYPE.CODE128, 60, LabelCommand.READABEL.EANBEL,
                    LabelCommand.ROTATION.ROTATION_0, barcode);
        }
        tsc.addPrint(1, copies);
        return tsc.getCommand();
    }

    private static void text(LabelCommand tsc, int x, int y, String text) {
        // Null text is sent as an empty string, so every row is still issued.
        tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, text == null ? "" : text);
    }

    /* ---------------- retail ---------------- */

    public static Vector<Byte> getReceiptSaleRetail(PayFlowBean payFlowBean, int from, boolean sale) {
        return retail(payFlowBean, from, sale, WIDTH_58, false);
    }

    public static Vector<Byte> getReceipt80SaleRetail(PayFlowBean payFlowBean, int from, boolean sale) {
        return retail(payFlowBean, from, sale, WIDTH_80, false);
    }

    /**
     * 80 mm retail ticket with the columns 原价-折扣-数量-单价-金额.
     */
    public static Vector<Byte> getReceipt80SaleStyleRetail(PayFlowBean payFlowBean, int from, boolean sale) {
        return retail(payFlowBean, from, sale, WIDTH_80, true);
    }

    /**
     * Rebuilds the sale from the JSON in payFlowBean.getData (a SaleLocalBean with master, detail
     * and payment lists) and prints it. from 2 marks a reprint, sale picks the sale or return
     * title, and style switches to the six-column layout. With no flow or no master row, the
     * ticket holds only the feed and cut from end.
     */
    private static Vector<Byte> retail(PayFlowBean payFlowBean, int from, boolean sale, int width, boolean style) {
        Ticket t = new Ticket(width);
        // Gson returns null for empty JSON text, which the next check catches; malformed JSON
        // throws and propagates to the caller.
        SaleLocalBean local = payFlowBean == null ? null : new Gson().fromJson(payFlowBean.getData(), SaleLocalBean.class);
        if (local == null || local.getMasterList() == null || local.getMasterList().isEmpty()) {
            return t.end();
        }
        // Only the first master row is printed, and any further master rows are ignored.
        SaleMasterBean master = local.getMasterList().get(0);
        t.title(sale ? "收银小票" : "退货小票");
        if (from == 2) {
            t.center("(补打)");
        }
        t.item("收银单号", master.getBillno());
        // Cashier and machine number come from the application singleton at print time, not from
        // the stored bill, so a reprint shows the current login.
        t.line("收银员:" + nz(BYCMAppliction.getInstance().getCashier()) + "  机号:" + nz(BYCMAppliction.getInstance().getMachNo()));
        // The bill's own create time is used when present, otherwise the print time.
        t.item("时间", StringUtils.isNotBlank(master.getCreatetime()) ? master.getCreatetime() : now());
        t.divider();
        if (style) {
            // With five figure columns on 48 columns each cell is 9 wide, leaving 3 for the code,
            // so codes usually print on their own line.
            t.columns("品名/条码", "原价", "折扣", "数量", "单价", "金额");
        } else {
            t.columns("名称/条码", "数量", "单价", "小计");
        }
        t.divider();
        // The total quantity is summed from the detail rows here rather than read from the master.
        double qty = 0;
        List<SaleDetailBean> details = local.getDetailList();
        if (details != null) {
            for (int i = 0; i < details.size(); i++) {
                SaleDetailBean d = details.get(i);
                qty += d.getQty();
                // Each item takes two lines: its number, name and optional colour/size first, then
                // the code and figures in columns.
                t.line((i + 1) + "." + nz(d.getProductname()) + colorSize(d.getColorname(), d.getSizename()));
                if (style) {
                    t.columns(nz(d.getProductcode()), num(d.getSellprice()), num(d.getDiscount()), num(d.getQty()),
                            num(d.getRrprice()), num(d.getRramt()));
                } else {
                    t.columns(nz(d.getProductcode()), num(d.getQty()), num(d.getRrprice()), num(d.getRramt()));
                }
            }
        }
        t.divider();
        t.line("总数量:" + num(qty) + "  总金额:" + num(master.getAmt()));
        // The discount is the retail amount minus the amount, through CalcUtils.sub2: retailamt
        // 120 and amt 100 print 优惠额 20.
        t.line("原价:" + num(master.getRetailamt()) + "  优惠额:" + num(CalcUtils.sub2(master.getRetailamt(), master.getAmt())));
        // Only the first detail row's salesperson is printed, and only when that row has one.
        if (details != null && !details.isEmpty() && StringUtils.isNotBlank(details.get(0).getSalesname())) {
            t.item("营业员", details.get(0).getSalesname());
        }
        MemberDataBean member = master.getMemberBean();
        if (member != null) {
            t.item("会员卡号", nz(member.getVipname()) + "(" + nz(member.getVipno()) + ")");
        }
        t.line("支付方式:");
        if (local.getPayWayList() != null) {
            for (SalePayWayBean payWay : local.getPayWayList()) {
                // One line per payment way, indented by two spaces, with the amount right-aligned
                // through columns.
                t.columns("  " + nz(payWay.getPayname()), num(payWay.getPayamt()));
            }
        }
        // The rounding line always prints, even when the amount is zero.
        t.item("抹零", num(master.getRoundamt()));
        // Payment and change print as the master holds them; nothing here recomputes them from the
        // payment list.
        t.line("实收金额:" + num(master.getPayment()) + "  找零金额:" + num(master.getChange()));
        if (StringUtils.isNotBlank(master.getMemo())) {
            t.item("备注", master.getMemo());
        }
        t.divider();
        t.item("打印时间", now());
        t.center("谢谢惠顾");
        return t.end();
    }

    /* ---------------- wholesale and purchase ---------------- */

    public static Vector<Byte> getReceipt58WholeSettle(List<ProductResultBean> list, String createtime, String billMoney,
                                                       NotCheckBillsBean billsBean, boolean sale, PrintTicketBean ticket) {
        return settle(true, list, createtime, billMoney, billsBean, sale, ticket, WIDTH_58);
    }

    public static Vector<Byte> getReceipt80WholeSettle(List<ProductResultBean> list, String createtime, String billMoney,
                                                       NotCheckBillsBean billsBean, boolean sale, PrintTicketBean ticket) {
        return settle(true, list, createtime, billMoney, billsBean, sale, ticket, WIDTH_80);
    }

    public static Vector<Byte> getReceipt110WholeSettle(List<ProductResultBean> list, String createtime, String billMoney,
                                                        NotCheckBillsBean billsBean, boolean sale, PrintTicketBean ticket) {
        return settle(true, list, createtime, billMoney, billsBean, sale, ticket, WIDTH_110);
    }

    public static Vector<Byte> getReceipt58PurchaseSettle(List<ProductResultBean> list, String createtime, String billMoney,
                                                          NotCheckBillsBean billsBean, boolean sale, PrintTicketBean ticket) {
        return settle(false, list, createtime, billMoney, billsBean, sale, ticket, WIDTH_58);
    }

    public static Vector<Byte> getReceipt80PurchaseSettle(List<ProductResultBean> list, String createtime, String billMoney,
                                                          NotCheckBillsBean billsBean, boolean sale, PrintTicketBean ticket) {
        return settle(false, list, createtime, billMoney, billsBean, sale, ticket, WIDTH_80);
    }

    public static Vector<Byte> getReceipt58Whole(List<ProductResultBean> list, String createtime, String billMoney,
                                                 NotCheckBillsBean billsBean, boolean sale, String mark) {
        return bill(true, list, createtime, billMoney, billsBean, sale, mark, WIDTH_58);
    }

    public static Vector<Byte> getReceipt80Whole(List<ProductResultBean> list, String createtime, String billMoney,
                                                 NotCheckBillsBean billsBean, boolean sale, String mark) {
        return bill(true, list, createtime, billMoney, billsBean, sale, mark, WIDTH_80);
    }

    public static Vector<Byte> getReceipt110Whole(List<ProductResultBean> list, String createtime, String billMoney,
                                                  NotCheckBillsBean billsBean, boolean sale, String mark) {
        return bill(true, list, createtime, billMoney, billsBean, sale, mark, WIDTH_110);
    }

    public static Vector<Byte> getReceipt58Purchase(List<ProductResultBean> list, String createtime, String billMoney,
                                                    NotCheckBillsBean billsBean, boolean sale, String mark) {
        return bill(false, list, createtime, billMoney, billsBean, sale, mark, WIDTH_58);
    }

    public static Vector<Byte> getReceipt80Purchase(List<ProductResultBean> list, String createtime, String billMoney,
                                                    NotCheckBillsBean billsBean, boolean sale, String mark) {
        return bill(false, list, createtime, billMoney, billsBean, sale, mark, WIDTH_80);
    }

    /**
     * Wholesale (customer) or purchase (supplier) bill; a return prints quantities and amounts
     * negated.
     */
    private static Vector<Byte> bill(boolean whole, List<ProductResultBean> list, String createtime, String billMoney,
                                     NotCheckBillsBean billsBean, boolean sale, String mark, int width) {
        Ticket t = new Ticket(width);
        if (whole) {
            t.title(sale ? "批发销售单" : "批发退货单");
        } else {
            t.title(sale ? "采购入库单" : "采购退货单");
        }
        billHead(t, whole, createtime, billsBean);
        // sign turns a return negative: a return of 3 items worth 45 prints quantity -3 and amount
        // -45, both per row and in the totals.
        int sign = sale ? 1 : -1;
        products(t, list, sale, sign);
        t.line("总数量:" + num(sign * totalQty(list)));
        // billMoney is text, and parse turns blank or non-numeric input into 0, so the total then
        // prints as 0.
        t.line("总金额:￥" + num(sign * parse(billMoney)));
        if (whole) {
            // The store name comes from the SharedPreferences key store_name with an empty
            // default. The address line appears only when store_address is non-blank.
            t.item("批发门店", SharedPreferencesUtils.get("store_name", ""));
            String storeAddr = (String) SharedPreferencesUtils.get("store_address", "");
            if (StringUtils.isNotBlank(storeAddr)) {
                t.item("公司地址", storeAddr);
            }
        }
        if (StringUtils.isNotBlank(mark)) {
            t.item("备注", mark);
        }
        t.divider();
        return t.end();
    }

    private static Vector<Byte> settle(boolean whole, List<ProductResultBean> list, String createtime, String billMoney,
                                       NotCheckBillsBean billsBean, boolean sale, PrintTicketBean ticket, int width) {
        Ticket t = new Ticket(width);
        if (whole) {
            t.title(sale ? "销售结算单" : "退货结算单");
        } else {
            t.title(sale ? "入库结算单" : "退货结算单");
        }
        billHead(t, whole, createtime, billsBean);
        // Unlike bill, settlement tickets pass sign 1, so returns print positive figures.
        products(t, list, sale, 1);
        // billMoney prints here verbatim through nz, not parsed and rounded as in bill.
        t.line("总数量:" + num(totalQty(list)) + "  总金额:￥" + nz(billMoney));
        // The payment summary lines appear only with a PrintTicketBean, and their values print as
        // given.
        if (ticket != null) {
            t.item("应付金额", "￥" + nz(ticket.getWaitPayMoney()));
            t.item("已付金额", "￥" + nz(ticket.getHasPayMoney()));
            t.item("免付金额", "￥" + nz(ticket.getHasFreeMoney()));
            t.item("未结金额", "￥" + nz(ticket.getNoPayMoney()));
            t.item("付款方式", ticket.getPayWay());
            t.item("备注", ticket.getRemark());
        }
        if (whole) {
            t.item("批发门店", SharedPreferencesUtils.get("store_name", ""));
        }
        t.divider();
        return t.end();
    }

    private static void billHead(Ticket t, boolean whole, String createtime, NotCheckBillsBean billsBean) {
        t.divider();
        t.item("制单时间", StringUtils.isNotBlank(createtime) ? createtime : now());
        // Without billsBean, only the creation time is printed between the two dividers.
        if (billsBean != null) {
            t.item("单号", billsBean.getBillno());
            t.item("业务员", billsBean.getSalename());
            // Wholesale shows the customer plus any non-blank contact person, phone and address;
            // purchase shows only the supplier name.
            if (whole) {
                t.item("客户", billsBean.getCustname());
                if (StringUtils.isNotBlank(billsBean.getCustlinkman())) {
                    t.item("联系人", billsBean.getCustlinkman());
                }
                if (StringUtils.isNotBlank(billsBean.getCusttel())) {
                    t.item("联系电话", billsBean.getCusttel());
                }
                if (StringUtils.isNotBlank(billsBean.getCustadr())) {
                    t.item("联系地址", billsBean.getCustadr());
                }
            } else {
                t.item("货商", billsBean.getSupname());
            }
        }
        t.divider();
    }

    private static void products(Ticket t, List<ProductResultBean> list, boolean sale, int sign) {
        // The quantity heading reads 退货数量 for returns. The price column stays unsigned, while
        // quantity and amount are multiplied by sign.
        t.columns("名称/条码", sale ? "数量" : "退货数量", "价格", "小计");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ProductResultBean bean = list.get(i);
                t.line((i + 1) + "." + productName(bean));
                // The barcode row is indented two spaces and carries colour/size when enabled. A
                // long code pushes the figures to their own line (see columns).
                t.columns("  " + nz(bean.getBarcode()) + colorSize(bean.getColorname(), bean.getSizename()),
                        num(sign * bean.getQty()), num(parse(bean.getPrice())), num(sign * bean.getAmt()));
                // A gift-quantity line is added only when presentqty parses to a non-zero number,
                // so blank or non-numeric values print nothing.
                if (parse(bean.getPresentqty()) != 0) {
                    t.item("  赠送数量", bean.getPresentqty());
                }
            }
        }
        t.divider();
    }

    /* ---------------- stock bills ---------------- */

    public static Vector<Byte> getReceipt58Stocking(List<StockTalkingProductBean> list, String createtime, StockPlanBean.ListBean plan,
                                                    String billNo, String storeName) {
        return stocking(list, createtime, plan, billNo, storeName, WIDTH_58);
    }

    public static Vector<Byte> getReceipt80Stocking(List<StockTalkingProductBean> list, String createtime, StockPlanBean.ListBean plan,
                                                    String billNo, String storeName) {
        return stocking(list, createtime, plan, billNo, storeName, WIDTH_80);
    }

    /**
     * Pre-count bill: a header taken from the plan when one is given, then each product with its
     * current stock and pre-counted quantity, closed by stockTail.
     */
    private static Vector<Byte> stocking(List<StockTalkingProductBean> list, String createtime, StockPlanBean.ListBean plan,
                                         String billNo, String storeName, int width) {
        Ticket t = new Ticket(width);
        t.title("预盘点单明细");
        t.divider();
        t.item("业务单号", billNo);
        if (plan != null) {
            t.item("盘点计划", plan.getPlanname());
            t.item("盘点类别", plan.getTypename());
            t.item("货架号", plan.getCountername());
        }
        t.item("盘点门店", storeName);
        // The preparer is the handler_name stored in SharedPreferences, not a value passed in.
        t.item("制单人", SharedPreferencesUtils.get("handler_name", ""));
        // createtime is printed as passed, with no fallback to the current time here.
        t.item("制单时间", createtime);
        t.divider();
        t.columns("序号名称/条码", "现库存", "预盘数量");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                StockTalkingProductBean bean = list.get(i);
                t.line((i + 1) + "." + nz(bean.getName()) + colorSize(bean.getColorname(), bean.getSizename()));
                t.columns("  " + nz(bean.getBarcode()), num(bean.getStock_qty()), num(bean.getPrecheckqty()));
            }
        }
        return stockTail(t);
    }

    public static Vector<Byte> getReceiptStockAdjust58(List<ProductResultBean> list, String createtime, String storeName, String billNo, String mark) {
        return adjust("库存调整", "调整数量", null, list, createtime, storeName, billNo, mark, WIDTH_58);
    }

    public static Vector<Byte> getReceiptStockAdjust80(List<ProductResultBean> list, String createtime, String storeName, String billNo, String mark) {
        return adjust("库存调整", "调整数量", null, list, createtime, storeName, billNo, mark, WIDTH_80);
    }

    public static Vector<Byte> getReceiptStockBreak58(List<ProductResultBean> list, String createtime, String storeName, String billNo, String mark) {
        return adjust("报损单", "报损数量", null, list, createtime, storeName, billNo, mark, WIDTH_58);
    }

    public static Vector<Byte> getReceiptStockBreak80(List<ProductResultBean> list, String createtime, String storeName, String billNo, String mark) {
        return adjust("报损单", "报损数量", null, list, createtime, storeName, billNo, mark, WIDTH_80);
    }

    public static Vector<Byte> getReceiptStockReceive58(List<ProductResultBean> list, String createtime, String storeName, String billNo,
                                                        String mark, String receiver) {
        return adjust("领用单", "领用数量", "领用人:" + nz(receiver), list, createtime, storeName, billNo, mark, WIDTH_58);
    }

    public static Vector<Byte> getReceiptStockReceive80(List<ProductResultBean> list, String createtime, String storeName, String billNo,
                                                        String mark, String receiver) {
        return adjust("领用单", "领用数量", "领用人:" + nz(receiver), list, createtime, storeName, billNo, mark, WIDTH_80);
    }

    public static Vector<Byte> getReceiptStockOutIn58(List<ProductResultBean> list, String createtime, String storeName, String billNo,
                                                      String mark, String inOut) {
        // inOut fills both the column heading and the extra line, so a null inOut gives just 数量
        // and 出入库:.
        return adjust("其他出入库", nz(inOut) + "数量", "出入库:" + nz(inOut), list, createtime, storeName, billNo, mark, WIDTH_58);
    }

    public static Vector<Byte> getReceiptStockOutIn80(List<ProductResultBean> list, String createtime, String storeName, String billNo,
                                                      String mark, String inOut) {
        return adjust("其他出入库", nz(inOut) + "数量", "出入库:" + nz(inOut), list, createtime, storeName, billNo, mark, WIDTH_80);
    }

    /**
     * Shared by the adjustment, breakage, receiving and other in/out bills. The title is always
     * 库存调整单, and type names the kind of bill. qtyTitle heads the quantity column, and extra, when
     * not null, adds one line such as the receiver.
     */
    private static Vector<Byte> adjust(String type, String qtyTitle, String extra, List<ProductResultBean> list, String createtime,
                                       String storeName, String billNo, String mark, int width) {
        Ticket t = new Ticket(width);
        t.title("库存调整单");
        t.divider();
        t.item("业务单号", billNo);
        t.item("单据类型", type);
        if (extra != null) {
            t.line(extra);
        }
        t.item("门店", storeName);
        t.item("制单人", SharedPreferencesUtils.get("handler_name", ""));
        t.item("制单时间", StringUtils.isNotBlank(createtime) ? createtime : now());
        t.divider();
        t.columns("序号名称/条码", "现库存", qtyTitle);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ProductResultBean bean = list.get(i);
                t.line((i + 1) + "." + nz(bean.getName()) + colorSize(bean.getColorname(), bean.getSizename()));
                // The current stock comes from getNullkcqty and the quantity column from
                // getModifyqty.
                t.columns("  " + nz(bean.getBarcode()), num(bean.getNullkcqty()), num(bean.getModifyqty()));
            }
        }
        // The remark gets its own divider and line only when it is non-blank.
        if (StringUtils.isNotBlank(mark)) {
            t.divider();
            t.item("备注", mark);
        }
        return stockTail(t);
    }

    /**
     * Common ending for stock bills: print time and printing user between dividers, then feed and
     * cut.
     */
    private static Vector<Byte> stockTail(Ticket t) {
        t.divider();
        t.item("打印时间", now());
        t.item("打印人", SharedPreferencesUtils.get("handler_name", ""));
        t.divider();
        return t.end();
    }

    /* ---------------- requisition and want ---------------- */

    public static Vector<Byte> getReceipt58Requisition(List<ProductResultBean> list, String createtime, String billMoney, String outStore,
                                                       String inStore, String billNo, String mark) {
        return requisition(list, createtime, billMoney, outStore, inStore, billNo, mark, WIDTH_58);
    }

    public static Vector<Byte> getReceipt80Requisition(List<ProductResultBean> list, String createtime, String billMoney, String outStore,
                                                       String inStore, String billNo, String mark) {
        return requisition(list, createtime, billMoney, outStore, inStore, billNo, mark, WIDTH_80);
    }

    private static Vector<Byte> requisition(List<ProductResultBean> list, String createtime, String billMoney, String outStore,
                                            String inStore, String billNo, String mark, int width) {
        Ticket t = new Ticket(width);
        t.title("调拨单据");
        t.divider();
        t.item("业务单号", billNo);
        t.item("配入门店", inStore);
        t.item("配出门店", outStore);
        t.item("制单人", SharedPreferencesUtils.get("handler_name", ""));
        t.item("制单时间", StringUtils.isNotBlank(createtime) ? createtime : now());
        // From here on the body is shared with want through requisitionBody.
        return requisitionBody(t, list, billMoney, mark, "调拨数量");
    }

    public static Vector<Byte> getReceipt58Want(List<ProductResultBean> list, String createtime, String billMoney, String validDate,
                                                String store, String billNo, String mark) {
        return want(list, createtime, billMoney, validDate, store, billNo, mark, WIDTH_58);
    }

    public static Vector<Byte> getReceipt80Want(List<ProductResultBean> list, String createtime, String billMoney, String validDate,
                                                String store, String billNo, String mark) {
        return want(list, createtime, billMoney, validDate, store, billNo, mark, WIDTH_80);
    }

    private static Vector<Byte> want(List<ProductResultBean> list, String createtime, String billMoney, String validDate,
                                     String store, String billNo, String mark, int width) {
        Ticket t = new Ticket(width);
        t.title("要货申请单");
        t.divider();
        t.item("业务单号", billNo);
        t.item("要货门店", store);
        // The sending store printed is the device's current store, not a parameter.
        t.item("发货门店", SpHelpUtils.getCurrentStoreName());
        if (StringUtils.isNotBlank(validDate)) {
            t.item("有效日期", validDate);
        }
        t.item("制单人", SharedPreferencesUtils.get("handler_name", ""));
        t.item("制单时间", StringUtils.isNotBlank(createtime) ? createtime : now());
        return requisitionBody(t, list, billMoney, mark, "申请数量");
    }

    private static Vector<Byte> requisitionBody(Ticket t, List<ProductResultBean> list, String billMoney, String mark, String qtyTitle) {
        // Checked once per ticket. Without cost rights, both unit prices and the total amount
        // print as ***, while quantities still show.
        boolean cost = ToolsUtils.canSeeCost();
        t.divider();
        t.columns("序号名称/条码", "价格", qtyTitle);
        double total = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ProductResultBean bean = list.get(i);
                t.line((i + 1) + "." + nz(bean.getName()) + colorSize(bean.getColorname(), bean.getSizename()));
                t.columns("  " + nz(bean.getBarcode()), cost ? num(parse(bean.getPrice())) : "***", num(bean.getQty()));
                // The total quantity is summed here, while billMoney supplies the amount.
                total += bean.getQty();
            }
        }
        t.divider();
        t.item("合计金额", cost ? nz(billMoney) : "***");
        t.item("合计数量", num(total));
        t.item("打印时间", now());
        t.item("打印人", SharedPreferencesUtils.get("handler_name", ""));
        if (StringUtils.isNotBlank(mark)) {
            t.item("备注", mark);
        }
        t.divider();
        return t.end();
    }

    /* ---------------- cash reconciliation ---------------- */

    public static Vector<Byte> getReconciliation58Ticket(CashProductListBean bean, String machno, String storename) {
        return reconciliation(bean, machno, storename, WIDTH_58);
    }

    public static Vector<Byte> getReconciliation80Ticket(CashProductListBean bean, String machno, String storename) {
        return reconciliation(bean, machno, storename, WIDTH_80);
    }

    private static Vector<Byte> reconciliation(CashProductListBean bean, String machno, String storename, int width) {
        Ticket t = new Ticket(width);
        // The store name and the bill title both go through title, so both print centred and
        // enlarged.
        t.title(nz(storename));
        t.title("收银对账单");
        t.divider();
        t.item("收银员", SharedPreferencesUtils.get("handler_name", ""));
        t.item("收银机号", machno);
        t.item("对账时间", now());
        // Each level of the response may be null, and a missing level simply leaves its lines out.
        CashProductListBean.DataBeanX data = bean == null ? null : bean.getData();
        CashProductListBean.DataBeanX.SumdataBean sum = data == null ? null : data.getSumdata();
        if (sum != null) {
            t.item("首笔账单", sum.getFirstSaleTime());
            t.item("末笔账单", sum.getEndSaleinfoTime());
            CashProductListBean.DataBeanX.SumdataBean.CashSuminfoBean info = sum.getCashSuminfo();
            if (info != null) {
                t.item("交易笔数", info.getSum_billnum());
                t.item("退货笔数", info.getSum_billnumrtn());
                t.item("退货金额", info.getSum_returnamt());
                t.item("中途退款", info.getSum_roundamt());
                t.item("优惠金额", info.getSum_yhamt());
                t.item("赠送笔数", info.getSum_presentqty());
                t.item("赠送金额", info.getSum_presentamt());
            }
        }
        t.divider();
        // With two figure columns, the payment name gets 16 columns on 58 mm paper and 28 on 80
        // mm.
        t.columns("款项", "交易笔数", "收款金额");
        if (data != null && data.getData() != null) {
            String[] kinds = {"收银情况明细", "退款情况明细", "开卡明细", "退卡明细", "购买次卡明细", "充值明细", "充值退款明细"};
            for (CashProductListBean.DataBeanX.DataBean group : data.getData()) {
                List<CashProductListBean.DataBeanX.DataBean.DetailsBean> details = group.getDetails();
                // Groups with no details, or whose first detail is named 合计, are skipped.
                if (details == null || details.isEmpty() || "合计".equals(details.get(0).getPayname())) {
                    continue;
                }
                // type is parsed and truncated to an index into kinds: 0 labels the group 收银情况明细,
                // and 6 labels 充值退款明细. A blank or non-numeric type parses to 0. An index outside 0
                // to 6 prints the rows without a heading.
                int kind = (int) parse(group.getType());
                if (kind >= 0 && kind < kinds.length) {
                    t.line(kinds[kind] + ":");
                }
                for (CashProductListBean.DataBeanX.DataBean.DetailsBean d : details) {
                    // sum_qty prints as given through nz, while sum_amt is rounded through num.
                    t.columns(nz(d.getPayname()), nz(d.getSum_qty()), num(d.getSum_amt()));
                }
            }
        }
        t.divider();
        if (sum != null) {
            t.item("收款合计", sum.getTotal_amt());
            t.item("应缴合计", sum.getPayable_amt());
        }
        t.item("打印时间", now());
        return t.end();
    }

    /* ---------------- member tickets ---------------- */

    public static Vector<Byte> getHairpinTicket(MemberDataBean data, String payName, String payAmt) {
        return hairpin(data, payName, payAmt, WIDTH_58);
    }

    public static Vector<Byte> getHairpin80Ticket(MemberDataBean data, String payName, String payAmt) {
        return hairpin(data, payName, payAmt, WIDTH_80);
    }

    private static Vector<Byte> hairpin(MemberDataBean data, String payName, String payAmt, int width) {
        Ticket t = new Ticket(width);
        t.title("会员发行凭证");
        t.divider();
        // data must not be null, because its card number, name and phone are read without a check.
        // The phone is passed to getMemberShowText with true, the others with false.
        t.item("会员卡号", ToolsUtils.getMemberShowText(data.getVipno(), false));
        t.item("会员姓名", ToolsUtils.getMemberShowText(data.getVipname(), false));
        t.item("联系电话", ToolsUtils.getMemberShowText(data.getMobile(), true));
        t.item("发行日期", now());
        t.item("付款方式", payName);
        t.item("收款金额", payAmt);
        return operatorTail(t);
    }

    public static Vector<Byte> getRechargeTicket(String vipNo, String vipName, String payName, double payAmt, double sendMoney,
                                                 double nowMoney, double oldSendMoney, RechargeSendBean bean) {
        return recharge(vipNo, vipName, payName, payAmt, sendMoney, nowMoney, oldSendMoney, bean, WIDTH_58);
    }

    public static Vector<Byte> getRecharge80Ticket(String vipNo, String vipName, String payName, double payAmt, double sendMoney,
                                                   double nowMoney, double oldSendMoney, RechargeSendBean bean) {
        return recharge(vipNo, vipName, payName, payAmt, sendMoney, nowMoney, oldSendMoney, bean, WIDTH_80);
    }

    private static Vector<Byte> recharge(String vipNo, String vipName, String payName, double payAmt, double sendMoney,
                                         double nowMoney, double oldSendMoney, RechargeSendBean bean, int width) {
        Ticket t = new Ticket(width);
        t.title("会员充值凭证");
        t.divider();
        member(t, vipNo, vipName);
        t.item("充值金额", num(payAmt));
        t.item("赠送金额", num(sendMoney));
        // The pending-return lines appear only with a bean whose returntype is non-zero; 1 prints
        // monthly return and any other value return by spending. The pending amount is
        // oldSendMoney minus sendMoney, so 50 and 20 print 30.
        if (bean != null && bean.getReturntype() != 0) {
            t.item("待返还金额", num(CalcUtils.sub2(oldSendMoney, sendMoney)));
            t.item("返还方式", bean.getReturntype() == 1 ? "按月返还" : "按消费返还");
        }
        // The card balance is the plain double sum of payment, gift and previous balance: 100, 20
        // and 50 give 170, rounded by num.
        t.item("储卡金额", num(payAmt + sendMoney + nowMoney));
        t.item("付款方式", payName);
        t.item("操作日期", now());
        return operatorTail(t);
    }

    public static Vector<Byte> getHYPay58Ticket(String vipNo, String vipName, String payName, double payAmt, double sendMoney,
                                                double nowMoney, double oldSendMoney, MemberDataBean memberBean) {
        return hyPay(vipNo, vipName, payAmt, memberBean, WIDTH_58);
    }

    public static Vector<Byte> getHYPay80Ticket(String vipNo, String vipName, String payName, double payAmt, double sendMoney,
                                                double nowMoney, double oldSendMoney, MemberDataBean memberBean) {
        return hyPay(vipNo, vipName, payAmt, memberBean, WIDTH_80);
    }

    private static Vector<Byte> hyPay(String vipNo, String vipName, double payAmt, MemberDataBean memberBean, int width) {
        Ticket t = new Ticket(width);
        t.title("会员扣费凭证");
        t.divider();
        member(t, vipNo, vipName);
        // Points and balance print only when a member bean is given; the payment way always prints
        // as 会员卡.
        if (memberBean != null) {
            t.item("会员积分", num(memberBean.getNowpoint()));
            t.item("储卡余额", "￥" + num(memberBean.getNowmoney()));
        }
        t.divider();
        t.item("付款方式", "会员卡");
        t.item("付款金额", "￥" + num(payAmt));
        t.divider();
        t.item("操作日期", now());
        return operatorTail(t);
    }

    public static Vector<Byte> getWriteDownTicket(String vipNo, String vipName, double writeDownPoint, double nowPoint) {
        return writeDown(vipNo, vipName, writeDownPoint, nowPoint, WIDTH_58);
    }

    public static Vector<Byte> getWriteDown80Ticket(String vipNo, String vipName, double writeDownPoint, double nowPoint) {
        return writeDown(vipNo, vipName, writeDownPoint, nowPoint, WIDTH_80);
    }

    private static Vector<Byte> writeDown(String vipNo, String vipName, double writeDownPoint, double nowPoint, int width) {
        Ticket t = new Ticket(width);
        t.title("会员冲减积分凭证");
        t.divider();
        member(t, vipNo, vipName);
        t.item("冲减积分", num(writeDownPoint));
        // The current points printed are nowPoint plus writeDownPoint through CalcUtils.add2, so
        // 80 and 20 print 100.
        t.item("当前积分", num(CalcUtils.add2(nowPoint, writeDownPoint)));
        t.item("操作日期", now());
        return operatorTail(t);
    }

    public static Vector<Byte> getDumpValueTicket(String vipNo, String vipName, double point, double nowPoint, double dumpMoney, double nowMoney) {
        return dumpValue(vipNo, vipName, point, nowPoint, dumpMoney, nowMoney, WIDTH_58);
    }

    public static Vector<Byte> getDumpValue80Ticket(String vipNo, String vipName, double point, double nowPoint, double dumpMoney, double nowMoney) {
        return dumpValue(vipNo, vipName, point, nowPoint, dumpMoney, nowMoney, WIDTH_80);
    }

    private static Vector<Byte> dumpValue(String vipNo, String vipName, double point, double nowPoint, double dumpMoney,
                                          double nowMoney, int width) {
        Ticket t = new Ticket(width);
        t.title("会员积分转储值凭证");
        t.divider();
        member(t, vipNo, vipName);
        t.item("使用积分", num(point));
        // Remaining points and the new balance are derived here. 500 points held and 200 used
        // print 300 left; 50 converted onto a balance of 30 prints 80.
        t.item("剩余积分", num(CalcUtils.sub2(nowPoint, point)));
        t.item("兑换储值", num(dumpMoney));
        t.item("储卡余额", num(CalcUtils.add2(nowMoney, dumpMoney)));
        t.item("操作日期", now());
        return operatorTail(t);
    }

    public static Vector<Byte> getExchangeProTicket(String vipNo, String vipName, double point, double nowPoint, List<ExchangeProductBean> list) {
        return exchangePro(vipNo, vipName, point, nowPoint, list, WIDTH_58);
    }

    public static Vector<Byte> getExchangePro80Ticket(String vipNo, String vipName, double point, double nowPoint, List<ExchangeProductBean> list) {
        return exchangePro(vipNo, vipName, point, nowPoint, list, WIDTH_80);
    }

    private static Vector<Byte> exchangePro(String vipNo, String vipName, double point, double nowPoint,
                                            List<ExchangeProductBean> list, int width) {
        Ticket t = new Ticket(width);
        t.title("会员积分兑换凭证");
        t.divider();
        member(t, vipNo, vipName);
        t.item("消耗积分", num(point));
        // The current points are nowPoint minus the points spent, through CalcUtils.sub2.
        t.item("当前积分", num(CalcUtils.sub2(nowPoint, point)));
        t.item("操作日期", now());
        t.item("操作员", SpHelpUtils.getUserName());
        t.item("操作门店", SpHelpUtils.getCurrentStoreName());
        t.divider();
        t.columns("序号名称/条码", "消耗积分");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ExchangeProductBean bean = list.get(i);
                // Each row's points are quantity times points per item, so 2 of an item at 150
                // points print 300.
                t.columns((i + 1) + "." + nz(bean.getProductname()) + "(" + nz(bean.getProductcode()) + ")",
                        num(bean.getQty() * bean.getDecpoint()));
            }
        }
        t.divider();
        return t.end();
    }

    /* ---------------- time cards ---------------- */

    public static Vector<Byte> getTimeCardSaleTicket(MemberTimeDataBean member, List<TimeCardDetailBean> list, String payName, double payAmt) {
        return timeCardSale(member, list, payName, payAmt, WIDTH_58);
    }

    public static Vector<Byte> getTimeCardSale80Ticket(MemberTimeDataBean member, List<TimeCardDetailBean> list, String payName, double payAmt) {
        return timeCardSale(member, list, payName, payAmt, WIDTH_80);
    }

    private static Vector<Byte> timeCardSale(MemberTimeDataBean member, List<TimeCardDetailBean> list, String payName, double payAmt, int width) {
        Ticket t = new Ticket(width);
        t.title("会员次卡销售凭证");
        t.divider();
        timeCardMember(t, member);
        t.item("销售时间", now());
        t.item("支付方式", payName);
        t.item("支付金额", num(payAmt));
        t.item("操作员", SpHelpUtils.getUserName());
        t.divider();
        t.columns("项目名称", "购买次数");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                TimeCardDetailBean bean = list.get(i);
                // Rows print qty, the count chosen for this sale, not the package's cardnum.
                t.columns((i + 1) + "." + nz(bean.getProductName()), num(bean.getQty()));
            }
        }
        return printTimeTail(t);
    }

    public static Vector<Byte> getTimeCardBackTicket(MemberTimeDataBean member, List<TimeCardBean> list, String payName, double payAmt) {
        return timeCardBack(member, list, payName, payAmt, WIDTH_58);
    }

    public static Vector<Byte> getTimeCardBack80Ticket(MemberTimeDataBean member, List<TimeCardBean> list, String payName, double payAmt) {
        return timeCardBack(member, list, payName, payAmt, WIDTH_80);
    }

    private static Vector<Byte> timeCardBack(MemberTimeDataBean member, List<TimeCardBean> list, String payName, double payAmt, int width) {
        Ticket t = new Ticket(width);
        t.title("会员次卡退卡凭证");
        t.divider();
        timeCardMember(t, member);
        t.item("退卡时间", now());
        t.item("退款方式", payName);
        t.item("退款金额", num(payAmt));
        t.item("操作员", SpHelpUtils.getUserName());
        t.divider();
        t.columns("项目名称", "消费次数", "剩余次数");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                TimeCardBean bean = list.get(i);
                // Remaining uses are the added count minus the deducted count minus this row's
                // qty: 10 added, 3 deducted and qty 2 print 5.
                t.columns((i + 1) + "." + nz(bean.getName()), num(bean.getQty()),
                        num(bean.getAddnum() - bean.getDecnum() - bean.getQty()));
            }
        }
        return printTimeTail(t);
    }

    public static Vector<Byte> getSaleTimeCardTicket(MemberTimeDataBean member, List<TimeCardBean> list, boolean sale) {
        return saleTimeCard(member, list, sale, WIDTH_58);
    }

    public static Vector<Byte> getSaleTimeCard80Ticket(MemberTimeDataBean member, List<TimeCardBean> list, boolean sale) {
        return saleTimeCard(member, list, sale, WIDTH_80);
    }

    /**
     * Use (or return) of time-card items; the rest left is after this use, or after the return.
     */
    private static Vector<Byte> saleTimeCard(MemberTimeDataBean member, List<TimeCardBean> list, boolean sale, int width) {
        Ticket t = new Ticket(width);
        t.title(sale ? "会员次卡消费凭证" : "会员次卡退货凭证");
        t.divider();
        timeCardMember(t, member);
        t.item(sale ? "消费时间" : "退货时间", now());
        t.item("操作员", SpHelpUtils.getUserName());
        t.divider();
        t.columns("项目名称", sale ? "本次消费" : "本次退货", "剩余次数");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                TimeCardBean bean = list.get(i);
                // A use subtracts qty from what is left and a return adds it back. With 10 added
                // and 4 deducted, qty 1 gives 5 for a use and 7 for a return.
                double rest = bean.getAddnum() - bean.getDecnum() + (sale ? -bean.getQty() : bean.getQty());
                t.columns((i + 1) + "." + nz(bean.getName()), num(bean.getQty()), num(rest));
            }
        }
        return printTimeTail(t);
    }

    private static void timeCardMember(Ticket t, MemberTimeDataBean member) {
        // With no member, the member and phone lines are left out.
        if (member != null) {
            member(t, member.getVipno(), member.getVipname());
            t.item("联系电话", member.getMobile());
        }
    }

    private static Vector<Byte> printTimeTail(Ticket t) {
        t.divider();
        t.item("打印时间", now());
        t.divider();
        return t.end();
    }

    private static void member(Ticket t, String vipNo, String vipName) {
        // Both values go through getMemberShowText with false, unlike the phone in hairpin.
        t.item("会员卡号", ToolsUtils.getMemberShowText(vipNo, false));
        t.item("会员姓名", ToolsUtils.getMemberShowText(vipName, false));
    }

    /**
     * Ending for member tickets: operator and store from SpHelpUtils and a divider, then feed and
     * cut.
     */
    private static Vector<Byte> operatorTail(Ticket t) {
        t.item("操作员", SpHelpUtils.getUserName());
        t.item("操作门店", SpHelpUtils.getCurrentStoreName());
        t.divider();
        return t.end();
    }

    /* ---------------- helpers ---------------- */

    private static String productName(ProductResultBean bean) {
        // TextUtils.isEmpty treats only null or empty as missing, so a productname made of spaces
        // is still used.
        return TextUtils.isEmpty(bean.getProductname()) ? nz(bean.getName()) : bean.getProductname();
    }

    /**
     * "(colour/size)", "(colour)" or "(size)" in the colour-size version, else "".
     */
    private static String colorSize(String color, String size) {
        // Outside the colour-size version nothing is appended, whatever the values are.
        if (!ToolsUtils.isColorSizeVersion()) {
            return "";
        }
        boolean hasColor = StringUtils.isNotBlank(color);
        boolean hasSize = StringUtils.isNotBlank(size);
        if (hasColor && hasSize) {
            return "(" + color + "/" + size + ")";
        }
        if (hasColor) {
            return "(" + color + ")";
        }
        return hasSize ? "(" + size + ")" : "";
    }

    /**
     * Sums getQty over all rows; a null list gives 0.
     */
    private static double totalQty(List<ProductResultBean> list) {
        double total = 0;
        if (list != null) {
            for (ProductResultBean bean : list) {
                total += bean.getQty();
            }
        }
        return total;
    }

    private static double parse(String value) {
        try {
            // Blank or unparseable text yields 0 instead of an exception, so one bad field cannot
            // stop a ticket.
            return StringUtils.isBlank(value) ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Two decimals at most, without trailing zeros: 12.5, 3, -1.25.
     */
    private static String num(double value) {
        // new BigDecimal(double) keeps the exact binary value before HALF_UP rounds it to two
        // places. 2.345 is stored slightly below 2.345 and prints 2.34, and 3.0 prints 3. For 100,
        // toPlainString prints 100 rather than the 1E+2 that stripTrailingZeros would otherwise
        // show.
        return new java.math.BigDecimal(value).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String nz(Object value) {
        return value == null ? "" : value.toString();
    }

    private static String now() {
        // Reads the clock on every call, so separate time lines on one ticket can differ by a
        // second.
        return TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
    }

    /**
     * Columns of a ticket line measured as the printer counts them: a Chinese character takes two.
     */
    private static int columnsOf(String text) {
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            // Every char at or above 0x80 counts as two, so fullwidth signs such as ￥ count two,
            // and a surrogate pair counts four.
            n += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return n;
    }

    /**
     * Returns an empty string for n of zero or below, which columns relies on when text already
     * fills its width.
     */
    private static String spaces(int n) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < n; i++) {
            builder.append(' ');
        }
        return builder.toString();
    }

    /**
     * An ESC/POS ticket being written, width columns wide.
     */
    private static final class Ticket {
        /**
         * One EscCommand collects every command, and nothing leaves the class until end returns
         * its bytes.
         */
        private final EscCommand esc = new EscCommand();
        private final int width;

        Ticket(int width) {
            this.width = width;
            // Initialising first resets any print mode left over from an earlier job.
            esc.addInitializePrinter();
        }

        void title(String text) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            // Switches the enlarged print modes on for the title only, then resets them and the
            // alignment so following lines print normally.
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            esc.addText(text + "\n");
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        }

        void center(String text) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addText(text + "\n");
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        }

        void line(String text) {
            esc.addText(nz(text) + "\n");
        }

        void item(String name, Object value) {
            line(name + ":" + nz(value));
        }

        void divider() {
            // A row of dashes exactly width columns long, for example 32 on 58 mm paper.
            line(spaces(width).replace(' ', '-'));
        }

        /**
         * The first column takes what the others (right-aligned, fixed width) leave; a first
         * column too long for that gets a line of its own.
         */
        void columns(String first, String... rest) {
            // Cells are 10 columns at 48 and wider and 8 below, capped at width divided by the
            // number of cells. At width 32 with three cells, each cell is 8 and firstWidth is 8,
            // so the value 12.5 gets 4 spaces before it. A value wider than its cell still gets
            // one leading space, which makes the line longer than width.
            int cell = Math.min(width >= WIDTH_80 ? 10 : 8, width / Math.max(1, rest.length));
            int firstWidth = Math.max(0, width - cell * rest.length);
            StringBuilder right = new StringBuilder();
            for (String value : rest) {
                String v = nz(value);
                right.append(spaces(Math.max(1, cell - columnsOf(v)))).append(v);
            }
            String head = nz(first);
            // A first column wider than firstWidth prints alone, and the figures follow on the
            // next line behind blank padding. At 48 with five cells firstWidth is 3, so nearly
            // every code takes its own line.
            if (columnsOf(head) > firstWidth) {
                line(head);
                head = "";
            }
            line(head + spaces(firstWidth - columnsOf(head)) + right);
        }

        Vector<Byte> end() {
            // Feeds three lines, then cuts and returns all collected bytes, so it must be the last
            // call on a Ticket.
            esc.addPrintAndFeedLines((byte) 3);
            esc.addCutPaper();
            return esc.getCommand();
        }
    }
}
