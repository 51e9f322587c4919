package com.jalrevo.util;

import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.module.ProductResultBean;
import java.util.List;

/**
 * Printing routines for member time-card receipts and stock adjustment, breakage,
 * outbound and receipt slips, in 58 mm and 80 mm layouts.
 */
public class SrH6PrintDev {

    private static SrH6PrintDev instance;
    /**
     * 会员次卡消费记录80MM
     *
     * @param memberDataBean
     * @param list
     */
    public static void getSaleTimeCard80Page(MemberTimeDataBean memberDataBean, List<TimeCardBean> list, boolean flag, boolean M_H_T) {
        // Any exception stops printing and is only logged. Lines already sent stay on the paper,
        // and the caller is never told the slip is incomplete.
        try {

            if (flag) {
                SrPrintUtil.getInstance().printText("          会员次卡消费凭证");
            } else {
                SrPrintUtil.getInstance().printText("          会员次卡退货凭证");
            }
            SrPrintUtil.getInstance().printText("");
            // The timestamp is read once and reused for the consumption or return time and again
            // for the print time, so both lines always show the same moment.
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:"+ToolsUtils.getMemberShowText(memberDataBean.getVipno(),false));
            SrPrintUtil.getInstance().printText("会员姓名:"+ToolsUtils.getMemberShowText(memberDataBean.getVipname(),false));
            SrPrintUtil.getInstance().printText("联系电话:"+memberDataBean.getMobile());
            if(flag) {
                SrPrintUtil.getInstance().printText("消费时间:" + time);
            }else {
                SrPrintUtil.getInstance().printText("退货时间:" + time);
            }
            // The operator comes from SpHelpUtils here. The stock slips read "handler_name" from
            // SharedPreferencesUtils instead.
            SrPrintUtil.getInstance().printText("操作员:"+SpHelpUtils.getUserName());

            // 80 mm slips use 48-dash dividers and 58 mm slips use 32. The column widths passed to
            // getSpaceInfo are tuned to these line lengths.
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            if(flag) {
                SrPrintUtil.getInstance().printText("项目名称        本次消费      剩余次数");
            }else {
                SrPrintUtil.getInstance().printText("项目名称        本次退货      剩余次数");
            }
            for (int i = 0; i < list.size(); i++) {
                TimeCardBean timeCardBean = list.get(i);
                String name = timeCardBean.getName();
                if (StringUtils.isNotBlank(name)) {
                    // Names longer than 13 characters are cut so the row fits in the 80 mm line.
                    // The check runs only for non-blank names, so substring(0, 13) never sees a
                    // shorter string.
                    if (name.length() > 13) {
                        name = name.substring(0, 13);
                    }
                }
                if(flag) {
                    // Remaining uses is addnum minus decnum minus this qty, so addnum−decnum is
                    // read as the count before this sale. For example, addnum 10, decnum 3 and qty
                    // 2 prints 5. The gap after the name is sized against 16 and the gap after qty
                    // against 10, using the same M_H_T flag.
                    SrPrintUtil.getInstance().printText((i + 1) + "." + name + getSpaceInfo("" + name, 8 + 8, M_H_T) + getSpaceInfo("" + timeCardBean.getQty(), 8 + 2, M_H_T)
                            + (timeCardBean.getAddnum() - timeCardBean.getDecnum() - timeCardBean.getQty()));
                }else {
                    // On a return the qty is added back, not subtracted. With addnum 10, decnum 3
                    // and qty 2 the slip shows 9, not 5. Keep the two branches in step if the
                    // formula changes.
                    SrPrintUtil.getInstance().printText((i + 1) + "." + name + getSpaceInfo("" + name, 8 + 8, M_H_T) + getSpaceInfo("" + timeCardBean.getQty(), 8 + 2, M_H_T)
                            + (timeCardBean.getAddnum() - timeCardBean.getDecnum() + timeCardBean.getQty()));
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            // The print time reuses the value read before the header, so it never differs from the
            // consumption or return time above.
            SrPrintUtil.getInstance().printText("打印时间:" + time);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");

        } catch (Exception e) {
            LogUtils.d("getSaleTimeCard80Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }
    /**
     * 库存调整58MM
     * @param productResultBeans
     */
    public static void getStockAdjustPrintPage58(List<ProductResultBean> productResultBeans,String createTime,String storename, String billno, boolean M_H_T) {
        try {
            SrPrintUtil.getInstance().printText("             库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+billno);
            SrPrintUtil.getInstance().printText("单据类型:库存调整");
            SrPrintUtil.getInstance().printText("门店:"+storename);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name",""));
            // createTime is printed as the creation time, and this current time is used only for
            // the print time, so the two can differ.
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("制单时间:"+createTime);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("序号  名称/条码    现库存    调整数量");
            SrPrintUtil.getInstance().printText("");
            // A null or empty list still prints the full header and footer, just with no item
            // rows.
            if(productResultBeans!=null&&productResultBeans.size()>0) {
                for (int i = 0; i < productResultBeans.size(); i++) {
                    ProductResultBean billDetailBean = productResultBeans.get(i);
                    /*********序号***********/
                    String space9 = getSpaceInfo((i + 1) + ".", 3 + 3, M_H_T);
                    /***********条码和name*************/
                    String space3 = getSpaceInfo("", 3 + 3, M_H_T);
                    String barcode = billDetailBean.getBarcode();
                    String barcodeSpace = getSpaceInfo(barcode, 12, M_H_T);
                    /***********数量***********/
                    double nullkcqty = billDetailBean.getNullkcqty();
                    // The gap is sized from the double's string form, so a stock of 12 is measured
                    // and printed as "12.0", not "12".
                    String kcqtySpace = getSpaceInfo("" + nullkcqty, 4 + 4, M_H_T);
                    double modifyqty = billDetailBean.getModifyqty();
                    // Each item takes two lines. The first holds the number, the name and the
                    // getColorSize text; the second holds barcode, current stock and adjusted
                    // quantity.
                    SrPrintUtil.getInstance().printText((i + 1) + "." + space9 + billDetailBean.getName() + getColorSize(billDetailBean));
                    // The adjusted quantity is the last field and gets no padding after it, so a
                    // long value runs to the end of the line.
                    SrPrintUtil.getInstance().printText(space3 + barcode + barcodeSpace + nullkcqty + kcqtySpace + modifyqty);

                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+time);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name",""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockAdjustPrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 库存调整80MM
     */
    public static void getStockAdjustPrintPage80(List<ProductResultBean> productResultBeans, String createtiem,String storname,String billno,boolean M_H_T) {
        try {
            SrPrintUtil.getInstance().printText("                     库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+billno);
            SrPrintUtil.getInstance().printText("单据类型:库存调整");
            SrPrintUtil.getInstance().printText("门店:"+storname);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name",""));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // The creation time comes from the createtiem argument, while the print time below is
            // taken now.
            SrPrintUtil.getInstance().printText("制单时间:"+createtiem);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("序号   名称/条码        现库存     调整数量");
            SrPrintUtil.getInstance().printText("");
            if(productResultBeans!=null&&productResultBeans.size()>0) {
                for (int i = 0; i < productResultBeans.size(); i++) {
                    ProductResultBean billDetailBean = productResultBeans.get(i);
                    /***********序号***********/
                    String space9 = getSpaceInfo((i + 1) + ".", 5 + 4, M_H_T);
                    /***********条码和name*************/
                    String space3 = getSpaceInfo("" , 5 + 4, M_H_T);
                    String barcode = billDetailBean.getBarcode();
                    String barcodeSpace = getSpaceInfo(barcode , 7 + 8, M_H_T);
                    /***********数量***********/
                    double nullkcqty = billDetailBean.getNullkcqty();
                    double modifyqty = billDetailBean.getModifyqty();

                    String space4 = getSpaceInfo("" + barcode, 6 + 8, M_H_T);
                    SrPrintUtil.getInstance().printText((i + 1) + "."+space9+billDetailBean.getName()+getColorSize(billDetailBean));
                    SrPrintUtil.getInstance().printText(space3 +barcode+barcodeSpace+nullkcqty+space4+modifyqty);
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+time);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name",""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockAdjustPrintPage80打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }
    /**
     * 报损
     * @param productResultBeans
     * @param storname
     * @param billno
     */
    public static void getStockBreakPrintPage58(List<ProductResultBean> productResultBeans,String storname,String billno,boolean M_H_T) {
        try {
            // The title reads 库存调整单 on every stock slip. Only the 单据类型 line tells a breakage,
            // outbound or receipt slip apart from an adjustment.
            SrPrintUtil.getInstance().printText("             库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+billno);
            SrPrintUtil.getInstance().printText("单据类型:报损单");
            SrPrintUtil.getInstance().printText("门店:"+storname);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name",""));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // Break, outbound and receipt slips print the current time as the creation time, so it
            // always equals the print time.
            SrPrintUtil.getInstance().printText("制单时间:"+time);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("序号  名称/条码    现库存    报损数量");
            SrPrintUtil.getInstance().printText("");
            if(productResultBeans!=null&&productResultBeans.size()>0) {

                for (int i = 0; i < productResultBeans.size(); i++) {
                    ProductResultBean billDetailBean = productResultBeans.get(i);
                    /***********条码和name*************/
                    String barcode = billDetailBean.getBarcode();
                    String space4 = getSpaceInfo(barcode, 6 + 6, M_H_T);
                    /***********数量***********/
                    double nullkcqty = billDetailBean.getNullkcqty();
                    String nullkcqtyspace = getSpaceInfo("" + barcode, 11 +4, M_H_T);
                    // Break, outbound and receipt slips print getQty(), while adjustment slips
                    // print getModifyqty().
                    double qty = billDetailBean.getQty();
                    String qtyspace = getSpaceInfo("" + qty, 11 +4, M_H_T);
                    // Unlike the adjustment layout, the name line has no gap between the row
                    // number and the name.
                    SrPrintUtil.getInstance().printText((i+1) + "."+billDetailBean.getName()+getColorSize(billDetailBean));
                    SrPrintUtil.getInstance().printText(space4 +barcode+nullkcqtyspace+nullkcqty+qtyspace+qty);
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+time);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name",""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockBreakPrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }
    /**
     * 报损
     * @param productResultBeans
     * @param storname
     * @param billno
     */
    public static void getStockBreakPrintPage80(List<ProductResultBean> productResultBeans,String storname,String billno,boolean M_H_T) {
        try {
            SrPrintUtil.getInstance().printText("                     库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+billno);
            SrPrintUtil.getInstance().printText("单据类型:报损单");
            SrPrintUtil.getInstance().printText("门店:"+storname);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name",""));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("制单时间:"+time);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("序号   名称/条码        现库存     报损数量");
            SrPrintUtil.getInstance().printText("");
            if(productResultBeans!=null&&productResultBeans.size()>0) {
                for (int i = 0; i < productResultBeans.size(); i++) {
                    ProductResultBean billDetailBean = productResultBeans.get(i);
                    // In the 80 mm breakage layout the second line is built with fixed runs of
                    // literal spaces rather than getSpaceInfo, so column positions shift with
                    // barcode and stock length.
                    SrPrintUtil.getInstance().printText((i+1)+"."+billDetailBean.getName()+getColorSize(billDetailBean));
                    /***********数量***********/
                    double nullkcqty = billDetailBean.getNullkcqty();
                    double qty = billDetailBean.getQty();
                    // The line is built by string concatenation, so a null barcode prints as the
                    // text "null" rather than throwing.
                    SrPrintUtil.getInstance().printText("   " +billDetailBean.getBarcode()+"       "+nullkcqty+"      "+qty);
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+time);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name",""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockBreakPrintPage80打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }
    /**
     * 出入库
     * @param productResultBeans
     * @param storname
     * @param billno
     */
    public static void getStockOutPrintPage58(List<ProductResultBean> productResultBeans,String storname,String billno,boolean M_H_T,String outOrIn) {
        try {
            SrPrintUtil.getInstance().printText("             库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+billno);
            SrPrintUtil.getInstance().printText("单据类型:其他出入库");
            // outOrIn is printed as given, both as the direction line and inside the quantity
            // header. Passing 出 makes the column read 出数量.
            SrPrintUtil.getInstance().printText("出入库:"+outOrIn);
            SrPrintUtil.getInstance().printText("门店:"+storname);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name",""));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("制单时间:"+time);
            SrPrintUtil.getInstance().printText("--------------------------------");
            //出入库
            SrPrintUtil.getInstance().printText("序号  名称/条码    现库存    "+outOrIn+"数量");
            SrPrintUtil.getInstance().printText("");
            if(productResultBeans!=null&&productResultBeans.size()>0) {
                for (int i = 0; i < productResultBeans.size(); i++) {
                    ProductResultBean billDetailBean = productResultBeans.get(i);
                    /***********条码和name*************/
                    String barcode = billDetailBean.getBarcode();
                    String space4 = getSpaceInfo(barcode, 6 + 6, M_H_T);
                    /***********数量***********/
                    double nullkcqty = billDetailBean.getNullkcqty();
                    String nullkcqtyspace = getSpaceInfo("" + barcode, 11 +4, M_H_T);
                    double qty = billDetailBean.getQty();
                    String qtyspace = getSpaceInfo("" + qty, 11 +4, M_H_T);
                    SrPrintUtil.getInstance().printText((i + 1)+ "."+billDetailBean.getName()+getColorSize(billDetailBean));
                    SrPrintUtil.getInstance().printText(space4 + barcode +nullkcqtyspace+nullkcqty+qtyspace+qty);
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+time);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name",""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockOutPrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }
    /**
     * 出入库
     * @param productResultBeans
     * @param storname
     * @param billno
     */
    public static void getStockOutPrintPage80(List<ProductResultBean> productResultBeans,String storname,String billno,boolean M_H_T,String outOrIn) {
        try {
            SrPrintUtil.getInstance().printText("                     库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+billno);
            SrPrintUtil.getInstance().printText("单据类型:其他出入库");
            SrPrintUtil.getInstance().printText("出入库:"+outOrIn);
            SrPrintUtil.getInstance().printText("门店:"+storname);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name",""));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("制单时间:"+time);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            // The 80 mm header uses the same outOrIn text, so the 58 mm and 80 mm slips always
            // label the column the same way.
            SrPrintUtil.getInstance().printText("序号   名称/条码        现库存     "+outOrIn+"数量");
            SrPrintUtil.getInstance().printText("");
            if(productResultBeans!=null&&productResultBeans.size()>0) {
                for (int i = 0; i < productResultBeans.size(); i++) {
                    ProductResultBean billDetailBean = productResultBeans.get(i);
                    SrPrintUtil.getInstance().printText((i+1)+"."+billDetailBean.getName()+getColorSize(billDetailBean));
                    /***********数量***********/
                    double nullkcqty = billDetailBean.getNullkcqty();
                    double qty = billDetailBean.getQty();
                    // As in the 80 mm breakage slip, fixed literal spaces separate the barcode,
                    // stock and quantity here.
                    SrPrintUtil.getInstance().printText("   " +billDetailBean.getBarcode()+"       "+nullkcqty+"      "+qty);
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+time);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name",""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockOutPrintPage80打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 领用58MM
     * @param productResultBeans
     */
    public static void getStockReceivePrintPage58(List<ProductResultBean> productResultBeans,String storname,String billno,boolean M_H_T,String receiveName) {
        try {
            SrPrintUtil.getInstance().printText("             库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+billno);
            SrPrintUtil.getInstance().printText("单据类型:领用单");
            // receiveName is printed as given, and a null prints as "null" because of string
            // concatenation.
            SrPrintUtil.getInstance().printText("领用人:"+receiveName);
            SrPrintUtil.getInstance().printText("门店:"+storname);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name",""));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("制单时间:"+time);
            SrPrintUtil.getInstance().printText("--------------------------------");
            // The receipt slip reuses the 58 mm breakage and outbound row layout, so width changes
            // there should be mirrored here.
            SrPrintUtil.getInstance().printText("序号  名称/条码    现库存    领用数量");
            SrPrintUtil.getInstance().printText("");
            if(productResultBeans!=null&&productResultBeans.size()>0) {
                for (int i = 0; i < productResultBeans.size(); i++) {
                    ProductResultBean billDetailBean = productResultBeans.get(i);
                    /***********条码和name*************/
                    String barcode = billDetailBean.getBarcode();
                    String space4 = getSpaceInfo(barcode, 6 + 6, M_H_T);
                    /***********数量***********/
                    double nullkcqty = billDetailBean.getNullkcqty();
                    String nullkcqtyspace = getSpaceInfo("" + barcode, 11 +4, M_H_T);
                    double qty = billDetailBean.getQty();
                    String qtyspace = getSpaceInfo("" + qty, 11 +4, M_H_T);
                    // Row numbers start at 1 regardless of list content, so numbering always
                    // matches print order, not any id in the bean.
                    SrPrintUtil.getInstance().printText((i + 1)+ "."+billDetailBean.getName()+getColorSize(billDetailBean));
                    SrPrintUtil.getInstance().printText(space4 + barcode +nullkcqtyspace+nullkcqty+qtyspace+qty);

                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+time);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name",""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockReceivePrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

}
