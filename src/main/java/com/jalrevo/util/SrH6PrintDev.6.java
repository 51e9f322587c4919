package com.jalrevo.util;

import com.jalrevo.bean.ExchangeProductBean;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.bean.TimeCardBean;
import com.jalrevo.entity.TimeCardDetailBean;
import java.util.List;

/**
 * Prints member receipts one line at a time through SrPrintUtil. Each slip comes in a 58 and an 80
 * variant with the same content; the 80 variants use longer rules and wider column widths. Every
 * method sends its lines immediately, so a failure partway leaves the lines already sent on the
 * paper.
 */
public class SrH6PrintDev {
    private static SrH6PrintDev instance;

    /**
     * 会员积分兑换凭证
     */
    public static void getPointExchangePro58Page(String vipno, String vipname,
                                                 double exchpoint, double nowpoint,
                                                 List<ExchangeProductBean> printList,
                                                 boolean mHeight) {
        try {
            // The leading spaces roughly centre the title on the 58 line, whose rules are 32
            // characters. The 80 variants use 48 character rules and more leading spaces.
            SrPrintUtil.getInstance().printText("        会员积分兑换凭证");
            SrPrintUtil.getInstance().printText("");
            // One timestamp is taken per slip, so every time shown on the slip is the same.
            final String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(vipno, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(vipname, false));
            // The double goes through Java string conversion, so 120 points print as "120.0".
            SrPrintUtil.getInstance().printText("使用积分:" + exchpoint);
            // nowpoint must be the balance before this exchange, because the slip subtracts the
            // points used itself: nowpoint 500 and exchpoint 120 print 380. Passing the balance
            // after deduction would subtract the points twice.
            SrPrintUtil.getInstance().printText("当前积分:" + CalcUtils.sub2(nowpoint, exchpoint));
            SrPrintUtil.getInstance().printText("操作日期:" + timeByFormat);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("序号  名称/条码      消耗积分");
            // A null list prints only the header and closing rule. The time card methods below do
            // not check their list, so a null list there stops the slip after the column header.
            if (printList != null) {
                int index = 0;
                String rowspace;
                for (int i = 0; i < printList.size(); i++) {
                    final ExchangeProductBean mT = printList.get(i);
                    SrPrintUtil.getInstance().printText(++index + "." + mT.getProductname());
                    final String productcode = mT.getProductcode();
                    // "" + productcode turns a null code into the text "null", which is then
                    // padded and printed like a real code. 16 and 10 are the widths for the 58
                    // layout; the 80 layout uses 22 and 14.
                    rowspace = getSpaceInfo("" + productcode, 16, mHeight);
                    String spaceInfo = getSpaceInfo("" + mT.getQty(), 10, mHeight);
                    SrPrintUtil.getInstance().printText(rowspace + productcode + spaceInfo + mT.getQty());
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so the caller cannot tell that the slip failed
            // or was cut short.
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    public static void getPointExchangePro80Page(String vipno, String vipname,
                                                 double exchpoint, double nowpoint,
                                                 List<ExchangeProductBean> printList,
                                                 boolean mHeight) {
        try {
            SrPrintUtil.getInstance().printText("          会员积分兑换凭证");
            SrPrintUtil.getInstance().printText("");
            final String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(vipno, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(vipname, false));
            SrPrintUtil.getInstance().printText("使用积分:" + exchpoint);
            SrPrintUtil.getInstance().printText("当前积分:" + CalcUtils.sub2(nowpoint, exchpoint));
            SrPrintUtil.getInstance().printText("操作日期:" + timeByFormat);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("序号    名称/条码                消耗积分");
            if (printList != null) {
                int index = 0;
                String rowspace;
                for (int i = 0; i < printList.size(); i++) {
                    final ExchangeProductBean mT = printList.get(i);
                    SrPrintUtil.getInstance().printText(++index + "." + mT.getProductname());
                    final String productcode = mT.getProductcode();
                    rowspace = getSpaceInfo("" + productcode, 22, mHeight);
                    String spaceInfo = getSpaceInfo("" + mT.getQty(), 14, mHeight);
                    SrPrintUtil.getInstance().printText(rowspace + productcode + spaceInfo + mT.getQty());
                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 会员次卡销售凭证
     */
    public static void getTimeCardSale58Page(MemberTimeDataBean member,
                                             List<TimeCardDetailBean> saleList,
                                             String payname, double payMoney, boolean mHeight) {
        try {
            SrPrintUtil.getInstance().printText("        会员次卡销售凭证");
            SrPrintUtil.getInstance().printText("");
            // The time is read once, so the sale time and the print time at the bottom are always
            // identical.
            final String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // A null member throws here, after the title, and the exception is swallowed below,
            // leaving a slip with only a heading.
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(member.getVipno(), false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(member.getVipname(), false));
            SrPrintUtil.getInstance().printText("联系电话:" + member.getMobile());
            SrPrintUtil.getInstance().printText("销售时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("支付方式:" + payname);
            // Printed with Java double conversion, so 10 prints as "10.0" and 12.5 prints as
            // "12.5".
            SrPrintUtil.getInstance().printText("支付金额:" + payMoney);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("项目名称                购买次数");
            // index increases in step with i, so the line number is always i + 1, starting at 1.
            int index = 0;
            for (int i = 0; i < saleList.size(); i++) {
                final TimeCardDetailBean mT = saleList.get(i);
                // Product names are not shortened in the sale slips, so a name longer than 18 gets
                // whatever getSpaceInfo returns for that width with mHeight.
                final String spaceInfo = getSpaceInfo("" + mT.getProductName(), 18, mHeight);
                SrPrintUtil.getInstance().printText(++index + "." + mT.getProductName() + spaceInfo + mT.getQty());
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getTimeCardSale58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    public static void getTimeCardSale80Page(MemberTimeDataBean member,
                                             List<TimeCardDetailBean> saleList,
                                             String payname, double payMoney, boolean mHeight) {
        try {
            SrPrintUtil.getInstance().printText("          会员次卡销售凭证");
            SrPrintUtil.getInstance().printText("");
            final String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(member.getVipno(), false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(member.getVipname(), false));
            SrPrintUtil.getInstance().printText("联系电话:" + member.getMobile());
            SrPrintUtil.getInstance().printText("销售时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("支付方式:" + payname);
            SrPrintUtil.getInstance().printText("支付金额:" + payMoney);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("项目名称                         购买次数");
            int index = 0;
            for (int i = 0; i < saleList.size(); i++) {
                final TimeCardDetailBean mT = saleList.get(i);
                final String spaceInfo = getSpaceInfo("" + mT.getProductName(), 24, mHeight);
                SrPrintUtil.getInstance().printText(++index + "." + mT.getProductName() + spaceInfo + mT.getQty());
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getTimeCardSale80Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 会员次卡退卡凭证
     */
    public static void getTimeCardReturn58Page(MemberTimeDataBean member,
                                               List<TimeCardBean> cardList,
                                               String payType,
                                               double payMoney,
                                               boolean mHeight) {
        try {
            SrPrintUtil.getInstance().printText("        会员次卡退卡凭证");
            SrPrintUtil.getInstance().printText("");
            final String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(member.getVipno(), false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(member.getVipname(), false));
            SrPrintUtil.getInstance().printText("联系电话:" + member.getMobile());
            SrPrintUtil.getInstance().printText("退卡时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("退款方式:" + payType);
            SrPrintUtil.getInstance().printText("退款金额:" + payMoney);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("项目名称     消费次数   剩余次数");
            for (int i = 0; i < cardList.size(); i++) {
                final TimeCardBean mT = cardList.get(i);
                String name = mT.getName();
                // The name is cut to 10 characters so it stays inside the 13 wide column computed
                // below. A null or blank name skips the cut, and a null name then prints as
                // "null".
                if (StringUtils.isNotBlank(name) && name.length() > 10) {
                    name = name.substring(0, 10);
                }
                final String spaceInfo = getSpaceInfo("" + name, 13, mHeight);
                final String spaceInfo1 = getSpaceInfo("" + mT.getQty(), 8, mHeight);
                // Because i + 1 is evaluated before any string, this prints "1." for i = 0.
                // Putting a string operand first would print "01." instead.
                SrPrintUtil.getInstance().printText(i + 1 + "." + name
                        + spaceInfo + spaceInfo1 + (mT.getAddnum() - mT.getDecnum() - mT.getQty()));
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getTimeCardReturn58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    public static void getTimeCardReturn80Page(MemberTimeDataBean member,
                                               List<TimeCardBean> cardList,
                                               String payType,
                                               double payMoney,
                                               boolean mHeight) {
        try {
            SrPrintUtil.getInstance().printText("          会员次卡退卡凭证");
            SrPrintUtil.getInstance().printText("");
            final String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(member.getVipno(), false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(member.getVipname(), false));
            SrPrintUtil.getInstance().printText("联系电话:" + member.getMobile());
            SrPrintUtil.getInstance().printText("退卡时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("退款方式:" + payType);
            SrPrintUtil.getInstance().printText("退款金额:" + payMoney);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("项目名称        消费次数      剩余次数");
            for (int i = 0; i < cardList.size(); i++) {
                final TimeCardBean mT = cardList.get(i);
                String name = mT.getName();
                // The 80 layout allows 13 characters of name in a 16 wide column, in place of 10
                // in 13.
                if (StringUtils.isNotBlank(name) && name.length() > 13) {
                    name = name.substring(0, 13);
                }
                final String spaceInfo = getSpaceInfo("" + name, 16, mHeight);
                final String spaceInfo1 = getSpaceInfo("" + mT.getQty(), 10, mHeight);
                SrPrintUtil.getInstance().printText(i + 1 + "." + name
                        + spaceInfo + spaceInfo1 + (mT.getAddnum() - mT.getDecnum() - mT.getQty()));
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getTimeCardReturn80Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 会员次卡消费凭证
     */
    public static void getSaleTimeCard58Page(MemberTimeDataBean member,
                                             List<TimeCardBean> cardList,
                                             boolean flag,
                                             boolean mHeight) {
        try {
            // flag true prints a consumption slip and false prints a return slip. It changes the
            // title, the time label and the column header, and it sets whether qty is subtracted
            // from or added to the remaining count.
            if (flag) {
                SrPrintUtil.getInstance().printText("        会员次卡消费凭证");
            } else {
                SrPrintUtil.getInstance().printText("        会员次卡退货凭证");
            }
            SrPrintUtil.getInstance().printText("");
            final String timeByFormat = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(member.getVipno(), false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(member.getVipname(), false));
            SrPrintUtil.getInstance().printText("联系电话:" + member.getMobile());
            if (flag) {
                SrPrintUtil.getInstance().printText("消费时间:" + timeByFormat);
            } else {
                SrPrintUtil.getInstance().printText("退货时间:" + timeByFormat);
            }
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("--------------------------------");
            if (flag) {
                SrPrintUtil.getInstance().printText("项目名称     本次消费   剩余次数");
            } else {
                SrPrintUtil.getInstance().printText("项目名称     本次退货   剩余次数");
            }

            for (int i = 0; i < cardList.size(); i++) {
                final TimeCardBean mT = cardList.get(i);
                String name = mT.getName();
                if (StringUtils.isNotBlank(name) && name.length() > 10) {
                    name = name.substring(0, 10);
                }
                // The two branches differ only in the sign applied to qty in the remaining count.
                if (flag) {
                    final String spaceInfo = getSpaceInfo("" + name, 13, mHeight);
                    final String spaceInfo1 = getSpaceInfo("" + mT.getQty(), 8, mHeight);
                    SrPrintUtil.getInstance().printText(i + 1 + "." + name
                            + spaceInfo + spaceInfo1 + (mT.getAddnum() - mT.getDecnum() - mT.getQty()));
                } else {
                    final String spaceInfo = getSpaceInfo("" + name, 13, mHeight);
                    final String spaceInfo1 = getSpaceInfo("" + mT.getQty(), 8, mHeight);
                    // On a return the quantity goes back onto the card. With addnum 10, decnum 3
                    // and qty 2, this prints 9, where a consumption slip would print 5.
                    SrPrintUtil.getInstance().printText(i + 1 + "." + name
                            + spaceInfo + spaceInfo1 + (mT.getAddnum() - mT.getDecnum() + mT.getQty()));
                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:" + timeByFormat);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getSaleTimeCard58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

}
