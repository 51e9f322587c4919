package com.jalrevo.util;
import com.jalrevo.bean.RechargeSendBean;
import com.jalrevo.module.MemberDataBean;

/**
 * Each method prints one receipt line by line through the SrPrintUtil singleton. A 58mm page and
 * its 80mm twin differ only in title padding and separator width.
 */
public class SrH6PrintDev {

    /* 获取 58mm 小票打印数据 */
    public static void getHairpin58Page(MemberDataBean data, String payway, String money, boolean isOffline) {
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("          会员发行凭证");
            SrPrintUtil.getInstance().printText("");
            // The date is read once, when printing starts, and no transaction time is passed in. A
            // receipt reprinted later therefore shows the reprint moment.
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // A null data throws inside the try, so only the title and blank line are printed. The
            // phone line passes true to getMemberShowText, while card number and name pass false.
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(data.getVipno(), false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(data.getVipname(), false));
            SrPrintUtil.getInstance().printText("联系电话:" + ToolsUtils.getMemberShowText(data.getMobile(), true));
            SrPrintUtil.getInstance().printText("发行日期:" + datatime);
            SrPrintUtil.getInstance().printText("付款方式:" + payway);
            // money arrives here as a string formatted by the caller. The other pages take
            // doubles, which Java prints with a decimal part, so 100 prints as 100.0.
            SrPrintUtil.getInstance().printText("收款金额:" + money);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            // The separator is 32 characters, the usual line width on 58mm paper. The 80mm pages
            // use 48.
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 获取 80mm   小票打印数据 */
    public static void getRecharge80Page(String memberNo, String memberName, String payway, double money, double sendMoney, double nowMoney, double totalSendMoney, RechargeSendBean sendBean, boolean isOffline) {
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("            会员充值凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            SrPrintUtil.getInstance().printText("充值金额:" + money);
            SrPrintUtil.getInstance().printText("赠送金额:" + sendMoney);
            if (sendBean != null && sendBean.getReturntype() != 0) {
                // The pending amount is the whole bonus minus the part granted now, so
                // totalSendMoney 60 and sendMoney 20 print 40. Both lines appear only when
                // sendBean is non-null and its return type is non-zero.
                SrPrintUtil.getInstance().printText("待返还金额:" + CalcUtils.sub2(totalSendMoney, sendMoney));
                // Return type 1 prints the monthly label. Every other non-zero value prints the
                // by-consumption label.
                SrPrintUtil.getInstance().printText("返还方式:" + (sendBean.getReturntype() == 1 ? "按月返还" : "按消费返还") + "");
            }
            /* 储值余额=充值金额+赠送金额+原余额 */
            SrPrintUtil.getInstance().printText("储卡余额:" + CalcUtils.add3(0d, money + sendMoney + nowMoney));
            SrPrintUtil.getInstance().printText("付款方式:" + payway);

            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 获取 58mm  小票打印数据 */
    public static void getRecharge58Page(String memberNo, String memberName, String payway, double money, double sendMoney, double nowMoney, double totalSendMoney, RechargeSendBean sendBean, boolean isOffline) {
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("          会员充值凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            SrPrintUtil.getInstance().printText("充值金额:" + money);
            SrPrintUtil.getInstance().printText("赠送金额:" + sendMoney);
            if (sendBean != null && sendBean.getReturntype() != 0) {
                SrPrintUtil.getInstance().printText("待返还金额:" + CalcUtils.sub2(totalSendMoney, sendMoney));
                SrPrintUtil.getInstance().printText("返还方式:" + (sendBean.getReturntype() == 1 ? "按月返还" : "按消费返还") + "");
            }
            /* 储值余额=充值金额+赠送金额+原余额 */
            SrPrintUtil.getInstance().printText("储卡余额:" + CalcUtils.add3(0d, money + sendMoney + nowMoney));
            SrPrintUtil.getInstance().printText("付款方式:" + payway);

            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 80mm   会员扣费打印数据 */
    public static void getHyPay80Page(String memberNo, String memberName, String payway, double money, double sendMoney, double nowMoney, double totalSendMoney, RechargeSendBean sendBean, MemberDataBean data, boolean isOffline) {
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("            会员扣费凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            SrPrintUtil.getInstance().printText("储卡积分:" + data.getNowpoint());
            // Points and balance come from data, not from nowMoney. They show whatever the caller
            // stored in data, whether that was before or after the deduction. A null data ends the
            // receipt after the name lines.
            SrPrintUtil.getInstance().printText("储卡余额: ￥" + data.getNowmoney());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("付款方式:" + payway);
            SrPrintUtil.getInstance().printText("付款金额: ￥" + money);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 58mm   会员扣费打印数据 */
    public static void getHyPay58Page(String memberNo, String memberName, String payway, double money, double sendMoney, double nowMoney, double totalSendMoney, RechargeSendBean sendBean, MemberDataBean data, boolean isOffline) {
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("          会员扣费凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            SrPrintUtil.getInstance().printText("储卡积分:" + data.getNowpoint());
            SrPrintUtil.getInstance().printText("储卡余额: ￥" + data.getNowmoney());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("付款方式:" + payway);
            SrPrintUtil.getInstance().printText("付款金额: ￥" + money);
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 58mm   会员冲减积分打印数据 */
    public static void getPointDown58Page(String memberNo, String memberName, double writeDownPoint, double nowpoint, boolean isOffline) {
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("        会员冲减积分凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            SrPrintUtil.getInstance().printText("冲减积分:" + (writeDownPoint));
            // The shown total is the sum of both arguments. nowpoint must be the count before this
            // adjustment, and writeDownPoint carries its own sign: 300 and -50 print 250.
            SrPrintUtil.getInstance().printText("当前积分:" + CalcUtils.add3(writeDownPoint, nowpoint));
            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 80mm   会员冲减积分打印数据 */
    public static void getPointDown80Page(String memberNo, String memberName, double writeDownPoint, double nowpoint, boolean isOffline) {
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("          会员冲减积分凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            SrPrintUtil.getInstance().printText("冲减积分:" + (writeDownPoint));
            // This uses the same sum as the 58mm page, so the same sign rule holds for
            // writeDownPoint.
            SrPrintUtil.getInstance().printText("当前积分:" + CalcUtils.add3(writeDownPoint, nowpoint));
            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");

        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 58mm   会员积分转储值 */
    public static void getPointDumpValue58Page(String memberNo, String memberName, double point, double nowpoint, double dumpMoney, double nowmoney, boolean isOffline) {
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("       会员积分转储值凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            SrPrintUtil.getInstance().printText("使用积分:" + point);
            // Both results are derived from pre-conversion figures. 500 points with 200 used print
            // 300, and a balance of 30 with 2 converted prints 32.
            SrPrintUtil.getInstance().printText("当前积分:" + CalcUtils.sub2(nowpoint, point));
            SrPrintUtil.getInstance().printText("兑换储值:" + dumpMoney);
            SrPrintUtil.getInstance().printText("储卡余额:" + CalcUtils.add4(nowmoney, dumpMoney));
            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }

    /* 80mm   会员积分转储值 */
    public static void getPointDumpValue80Page(String memberNo, String memberName, double point, double nowpoint, double dumpMoney, double nowmoney, boolean isOffline) {
        try {
            /* 标题 */
            SrPrintUtil.getInstance().printText("         会员积分转储值凭证");
            SrPrintUtil.getInstance().printText("");
            String datatime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("会员卡号:" + ToolsUtils.getMemberShowText(memberNo, false));
            SrPrintUtil.getInstance().printText("会员姓名:" + ToolsUtils.getMemberShowText(memberName, false));
            SrPrintUtil.getInstance().printText("使用积分:" + point);
            // The same pre-conversion rule applies here: points are nowpoint minus point, and the
            // balance is nowmoney plus dumpMoney.
            SrPrintUtil.getInstance().printText("当前积分:" + CalcUtils.sub2(nowpoint, point));
            SrPrintUtil.getInstance().printText("兑换储值:" + dumpMoney);
            SrPrintUtil.getInstance().printText("储卡余额:" + CalcUtils.add4(nowmoney, dumpMoney));
            SrPrintUtil.getInstance().printText("操作日期:" + datatime);
            SrPrintUtil.getInstance().printText("操作员:" + SpHelpUtils.getUserName());
            SrPrintUtil.getInstance().printText("操作门店:" + SpHelpUtils.getCurrentStoreName());
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
    }
}
