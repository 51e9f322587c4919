package com.jalrevo.bluetoothservice;

import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToolsUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Each method returns the receipt as byte chunks in print order, each already encoded in the
 * charset chosen by M_H_T. The 58mm layouts use shorter dash rules and narrower column widths than
 * the 80mm ones.
 */
public class PrintDataService {

    /**
     * 打印次卡销售小票(80mm)
     */
    public static List<byte[]> getTimeCardSale80Page(MemberTimeDataBean memberDataBean, List<TimeCardDetailBean> billPayTimeList, String payName, double realyPay, boolean M_H_T) {
        // The list is created before the try so that a failure part-way still returns the lines
        // added up to that point, not an empty list.
        List<byte[]> data = new ArrayList<>();
        try {
            // M_H_T true encodes as GBK, false as gb2312. String.getBytes replaces characters the
            // chosen charset cannot map instead of throwing, so a name outside gb2312 prints with
            // substitutes rather than failing.
            String CHARSET_ENCODE = "GBK";
            if (M_H_T) {
                CHARSET_ENCODE = "GBK";
            } else {
                CHARSET_ENCODE = "gb2312";
            }

            data.add("          会员次卡销售凭证\n".getBytes(CHARSET_ENCODE));

            data.add("\n".getBytes(CHARSET_ENCODE));
            String vipNo = "";

            // One timestamp is taken and reused, so the sale time and the print time on the
            // receipt are always identical.
            String curDate = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            vipNo = memberDataBean.getVipno();
            data.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("会员姓名:" + ToolsUtils.getMemberShowText(memberDataBean.getVipname(), false) + "\n").getBytes(CHARSET_ENCODE));
            // The phone number is printed as-is, not passed through getMemberShowText like the
            // card number and name. A null mobile prints as the text "null".
            data.add(("联系电话:" + memberDataBean.getMobile() + "\n").getBytes(CHARSET_ENCODE));
            data.add(("销售时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add(("支付方式:" + payName + "\n").getBytes(CHARSET_ENCODE));
            // The double is concatenated with Java's default formatting, so 50 prints as "50.0"
            // and 0.1+0.2 as "0.30000000000000004".
            data.add(("支付金额:" + realyPay + "\n").getBytes(CHARSET_ENCODE));
            data.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(CHARSET_ENCODE));

            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("项目名称                         购买次数\n".getBytes(CHARSET_ENCODE));
            // An empty list still prints the column header between two rules, with no rows. Row
            // numbers start at 1.
            for (int i = 0; i < billPayTimeList.size(); i++) {
                TimeCardDetailBean product = billPayTimeList.get(i);
                // Product names are not shortened on this receipt, unlike the card-return and
                // consume receipts, so a long name goes straight to getSpaceInfo with width 24.
                data.add(((i + 1) + "." + product.getProductName() + getSpaceInfo("" + product.getProductName(), 24, M_H_T) + product.getQty() + "\n").getBytes(CHARSET_ENCODE));
            }
            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add(("打印时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("\n\n".getBytes(CHARSET_ENCODE));

        } catch (Exception ex) {
            LogUtils.d("getTimeCardSale80Page打印失败---->>>" + ex.toString());
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * 打印次卡退卡小票(58mm)
     */
    public static List<byte[]> getTimeCardReturn58Page(MemberTimeDataBean memberDataBean, List<TimeCardBean> cardBeanList, String payName, double realyPay, boolean M_H_T) {
        List<byte[]> data = new ArrayList<>();
        try {
            String CHARSET_ENCODE = "GBK";
            if (M_H_T) {
                CHARSET_ENCODE = "GBK";
            } else {
                CHARSET_ENCODE = "gb2312";
            }

            data.add("        会员次卡退卡凭证\n".getBytes(CHARSET_ENCODE));

            data.add("\n".getBytes(CHARSET_ENCODE));
            String vipNo = "";

            String curDate = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            vipNo = memberDataBean.getVipno();
            data.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("会员姓名:" + ToolsUtils.getMemberShowText(memberDataBean.getVipname(), false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("联系电话:" + memberDataBean.getMobile() + "\n").getBytes(CHARSET_ENCODE));
            data.add(("退卡时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add(("退款方式:" + payName + "\n").getBytes(CHARSET_ENCODE));
            data.add(("退款金额:" + realyPay + "\n").getBytes(CHARSET_ENCODE));
            data.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(CHARSET_ENCODE));

            data.add("--------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("项目名称     消费次数   剩余次数\n".getBytes(CHARSET_ENCODE));
            for (int i = 0; i < cardBeanList.size(); i++) {
                TimeCardBean product = cardBeanList.get(i);
                String name = product.getName();
                // Names longer than 10 characters are cut to 10 so the row fits the 58mm columns.
                // A null name is skipped here and later prints as "null".
                if (StringUtils.isNotBlank(name) && name.length() > 10) {
                    name = name.substring(0, 10);
                }
                data.add(((i + 1) + "." + name + getSpaceInfo("" + name, 13, M_H_T)
                        + getSpaceInfo("" + product.getQty(), 8, M_H_T)
                        + (product.getAddnum() - product.getDecnum() - product.getQty()) + "\n").getBytes(CHARSET_ENCODE));
            }
            data.add("--------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add(("打印时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add("--------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("\n\n".getBytes(CHARSET_ENCODE));

        } catch (Exception ex) {
            LogUtils.d("getTimeCardReturn58Page打印失败---->>>" + ex.toString());
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * 打印次卡退卡小票(80mm)
     */
    public static List<byte[]> getTimeCardReturn80Page(MemberTimeDataBean memberDataBean, List<TimeCardBean> cardBeanList, String payName, double realyPay, boolean M_H_T) {
        List<byte[]> data = new ArrayList<>();
        try {
            String CHARSET_ENCODE = "GBK";
            if (M_H_T) {
                CHARSET_ENCODE = "GBK";
            } else {
                CHARSET_ENCODE = "gb2312";
            }

            data.add("          会员次卡退卡凭证\n".getBytes(CHARSET_ENCODE));

            data.add("\n".getBytes(CHARSET_ENCODE));
            String vipNo = "";

            String curDate = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            vipNo = memberDataBean.getVipno();
            data.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("会员姓名:" + ToolsUtils.getMemberShowText(memberDataBean.getVipname(), false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("联系电话:" + memberDataBean.getMobile() + "\n").getBytes(CHARSET_ENCODE));
            data.add(("退卡时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add(("退款方式:" + payName + "\n").getBytes(CHARSET_ENCODE));
            data.add(("退款金额:" + realyPay + "\n").getBytes(CHARSET_ENCODE));
            data.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(CHARSET_ENCODE));

            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("项目名称        消费次数      剩余次数\n".getBytes(CHARSET_ENCODE));
            for (int i = 0; i < cardBeanList.size(); i++) {
                TimeCardBean product = cardBeanList.get(i);
                String name = product.getName();
                if (StringUtils.isNotBlank(name) && name.length() > 13) {
                    name = name.substring(0, 13);
                }
                data.add(((i + 1) + "." + name + getSpaceInfo("" + name, 16, M_H_T)
                        + getSpaceInfo("" + product.getQty(), 10, M_H_T)
                        + (product.getAddnum() - product.getDecnum() - product.getQty()) + "\n").getBytes(CHARSET_ENCODE));
            }
            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add(("打印时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("\n\n".getBytes(CHARSET_ENCODE));

        } catch (Exception ex) {
            LogUtils.d("getTimeCardReturn80Page打印失败---->>>" + ex.toString());
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * 打印次卡消费/退货小票(58mm)
     */
    public static List<byte[]> getSaleTimeCard58Page(MemberTimeDataBean vipBean, List<TimeCardBean> timeCardBeanList, boolean isConsume, boolean M_H_T) {
        List<byte[]> data = new ArrayList<>();
        try {
            String CHARSET_ENCODE = "GBK";
            if (M_H_T) {
                CHARSET_ENCODE = "GBK";
            } else {
                CHARSET_ENCODE = "gb2312";
            }
            // isConsume selects the title, the time label and the column header text. The row
            // layout stays the same apart from the sign of qty in the remainder.
            if (isConsume) {
                data.add("        会员次卡消费凭证\n".getBytes(CHARSET_ENCODE));
            } else {
                data.add("        会员次卡退货凭证\n".getBytes(CHARSET_ENCODE));
            }


            data.add("\n".getBytes(CHARSET_ENCODE));
            String vipNo = "";

            String curDate = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            vipNo = vipBean.getVipno();
            data.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipBean.getVipname(), false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("联系电话:" + vipBean.getMobile() + "\n").getBytes(CHARSET_ENCODE));
            if (isConsume) {
                data.add(("消费时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            } else {
                data.add(("退货时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            }

            data.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(CHARSET_ENCODE));

            data.add("--------------------------------\n".getBytes(CHARSET_ENCODE));
            if (isConsume) {
                data.add("项目名称     本次消费   剩余次数\n".getBytes(CHARSET_ENCODE));
            } else {
                data.add("项目名称     本次退货   剩余次数\n".getBytes(CHARSET_ENCODE));
            }

            for (int i = 0; i < timeCardBeanList.size(); i++) {
                TimeCardBean product = timeCardBeanList.get(i);
                String name = product.getName();
                if (StringUtils.isNotBlank(name) && name.length() > 10) {
                    name = name.substring(0, 10);
                }
                // Consumption subtracts this transaction's qty from addnum - decnum. With addnum
                // 10, decnum 3, qty 2 it prints 5.
                if (isConsume) {
                    data.add(((i + 1) + "." + name + getSpaceInfo("" + name, 13, M_H_T)
                            + getSpaceInfo("" + product.getQty(), 8, M_H_T)
                            + (product.getAddnum() - product.getDecnum() - product.getQty()) + "\n").getBytes(CHARSET_ENCODE));
                } else {
                    // A goods return adds qty back instead. The same 10, 3, 2 prints 9.
                    data.add(((i + 1) + "." + name + getSpaceInfo("" + name, 13, M_H_T)
                            + getSpaceInfo("" + product.getQty(), 8, M_H_T)
                            + (product.getAddnum() - product.getDecnum() + product.getQty()) + "\n").getBytes(CHARSET_ENCODE));
                }

            }
            data.add("--------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add(("打印时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add("--------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("\n\n".getBytes(CHARSET_ENCODE));

        } catch (Exception ex) {
            LogUtils.d("getSaleTimeCard58Page打印失败---->>>" + ex.toString());
            ex.printStackTrace();
        }
        return data;
    }


    /**
     * 打印次卡消费/退货小票(80mm)
     */
    public static List<byte[]> getSaleTimeCard80Page(MemberTimeDataBean vipBean, List<TimeCardBean> timeCardBeanList, boolean isConsume, boolean M_H_T) {
        List<byte[]> data = new ArrayList<>();
        try {
            String CHARSET_ENCODE = "GBK";
            if (M_H_T) {
                CHARSET_ENCODE = "GBK";
            } else {
                CHARSET_ENCODE = "gb2312";
            }
            if (isConsume) {
                data.add("          会员次卡消费凭证\n".getBytes(CHARSET_ENCODE));
            } else {
                data.add("          会员次卡退货凭证\n".getBytes(CHARSET_ENCODE));
            }

            data.add("\n".getBytes(CHARSET_ENCODE));
            String vipNo = "";

            String curDate = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            vipNo = vipBean.getVipno();
            data.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipBean.getVipname(), false) + "\n").getBytes(CHARSET_ENCODE));
            data.add(("联系电话:" + vipBean.getMobile() + "\n").getBytes(CHARSET_ENCODE));
            if (isConsume) {
                data.add(("消费时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            } else {
                data.add(("退货时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            }

            data.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(CHARSET_ENCODE));

            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            if (isConsume) {
                data.add("项目名称        本次消费      剩余次数\n".getBytes(CHARSET_ENCODE));
            } else {
                data.add("项目名称        本次退货      剩余次数\n".getBytes(CHARSET_ENCODE));
            }

            for (int i = 0; i < timeCardBeanList.size(); i++) {
                TimeCardBean product = timeCardBeanList.get(i);
                String name = product.getName();
                // Names longer than 13 characters are cut to 13 for the 80mm columns, matching
                // getTimeCardReturn80Page.
                if (StringUtils.isNotBlank(name) && name.length() > 13) {
                    name = name.substring(0, 13);
                }
                if (isConsume) {
                    data.add(((i + 1) + "." + name + getSpaceInfo("" + name, 16, M_H_T)
                            + getSpaceInfo("" + product.getQty(), 10, M_H_T)
                            + (product.getAddnum() - product.getDecnum() - product.getQty()) + "\n").getBytes(CHARSET_ENCODE));
                } else {
                    // Return rows add qty back to addnum - decnum, mirroring the 58mm version.
                    // Keep both in step when changing the formula.
                    data.add(((i + 1) + "." + name + getSpaceInfo("" + name, 16, M_H_T)
                            + getSpaceInfo("" + product.getQty(), 10, M_H_T)
                            + (product.getAddnum() - product.getDecnum() + product.getQty()) + "\n").getBytes(CHARSET_ENCODE));
                }
            }
            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add(("打印时间:" + curDate + "\n").getBytes(CHARSET_ENCODE));
            data.add("------------------------------------------------\n".getBytes(CHARSET_ENCODE));
            data.add("\n\n".getBytes(CHARSET_ENCODE));

        } catch (Exception ex) {
            LogUtils.d("getSaleTimeCard80Page打印失败---->>>" + ex.toString());
            ex.printStackTrace();
        }
        return data;
    }
}
