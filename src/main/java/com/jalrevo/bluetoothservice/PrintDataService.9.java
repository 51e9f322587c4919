package com.jalrevo.bluetoothservice;
import com.jalrevo.bean.ExchangeProductBean;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToolsUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds receipt text for a Bluetooth printer as a list of already-encoded lines, one byte[] per
 * entry, printed in list order. The 58mm pages use a 32-character dash separator and the 80mm
 * pages a 48-character one, so headers and padding widths are sized to those line widths.
 */
public class PrintDataService {

    /**
     * 功能：58mm-会员冲减积分凭证
     *
     * @param M_H_T :true 用 GBK 编码，false 用 gb2312 编码
     */
    public static List<byte[]> getPointDown58Page(String vipNo, String vipName, double writeDownPoint, double nowpoint, boolean M_H_T) {
        // The list is never null. If anything inside the try throws, the caller gets only the
        // lines added before the failure, with no marker that the receipt is incomplete.
        List<byte[]> list = new ArrayList<>();
        //打印数据
        try {

            // Every line is encoded with the same charset, GBK when M_H_T is true and gb2312
            // otherwise. Mixing charsets within one page would garble the Chinese labels on a
            // printer set to the other one. An unknown charset name raises
            // UnsupportedEncodingException, which the catch below absorbs.
            list.add(("        会员冲减积分凭证\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            // The timestamp is taken once, when the page is built, not when it is actually
            // printed.
            String allTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            list.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("冲减积分:" + writeDownPoint + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // The printed balance is the sum of the two arguments. For example, writeDownPoint 30
            // and nowpoint 100 print 130, so the sign the caller gives writeDownPoint decides
            // whether the shown balance rises or falls.
            list.add(("当前积分:" + CalcUtils.add3(writeDownPoint, nowpoint) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作日期:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // 32 dashes fill one 58mm line. Changing the count makes the separator wrap or fall
            // short.
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            // Trailing blank lines feed the paper past the last printed line. This page feeds
            // three; some other pages here feed only two.
            list.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 功能：80mm-会员冲减积分凭证
     *
     * @param M_H_T :true 用 GBK 编码，false 用 gb2312 编码
     */
    public static List<byte[]> getPointDown80Page(String vipNo, String vipName, double writeDownPoint, double nowpoint, boolean M_H_T) {
        List<byte[]> list = new ArrayList<>();
        //打印数据
        try {

            list.add(("          会员冲减积分凭证\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            String allTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            list.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("冲减积分:" + writeDownPoint + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("当前积分:" + CalcUtils.add3(writeDownPoint, nowpoint) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作日期:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 功能：58mm-会员积分转储值凭证
     *
     * @param M_H_T :true 用 GBK 编码，false 用 gb2312 编码
     */
    public static List<byte[]> getPointDumpValue58Page(String vipNo, String vipName, double point, double nowpoint, double dumpMoney, double nowMoney, boolean M_H_T) {
        List<byte[]> list = new ArrayList<>();
        //打印数据
        try {

            list.add(("       会员积分转储值凭证\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            String allTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            list.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("使用积分:" + point + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Both balances are derived here, so callers must pass the values from before the
            // conversion. For example, nowpoint 500 and point 100 print 400. Passing an
            // already-reduced balance would subtract the points twice.
            list.add(("当前积分:" + CalcUtils.sub2(nowpoint, point) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("兑换储值:" + dumpMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Here dumpMoney is added instead, e.g. nowMoney 20.0 and dumpMoney 10.0 print 30.0.
            list.add(("储卡余额:" + CalcUtils.add4(nowMoney, dumpMoney) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作日期:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 功能：80mm-会员积分转储值凭证
     *
     * @param M_H_T :true 用 GBK 编码，false 用 gb2312 编码
     */
    public static List<byte[]> getPointDumpValue80Page(String vipNo, String vipName, double point, double nowpoint, double dumpMoney, double nowMoney, boolean M_H_T) {
        List<byte[]> list = new ArrayList<>();
        //打印数据
        try {

            list.add(("         会员积分转储值凭证\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            String allTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            list.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("使用积分:" + point + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("当前积分:" + CalcUtils.sub2(nowpoint, point) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("兑换储值:" + dumpMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("储卡余额:" + CalcUtils.add4(nowMoney, dumpMoney) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作日期:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 功能：58mm-会员积分兑换凭证
     *
     * @param M_H_T :true 用 GBK 编码，false 用 gb2312 编码
     */
    public static List<byte[]> getPointExchangePro58Page(String vipNo, String vipName, double point, double nowpoint, List<ExchangeProductBean> productList, boolean M_H_T) {
        List<byte[]> list = new ArrayList<>();
        //打印数据
        try {

            list.add(("        会员积分兑换凭证\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            String allTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            list.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("使用积分:" + point + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("当前积分:" + CalcUtils.sub2(nowpoint, point) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作日期:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("序号  名称/条码      消耗积分\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // A null productList still prints the column header and closing separator, just with
            // no rows.
            if (productList != null) {
                for (int i = 0; i < productList.size(); i++) {
                    ExchangeProductBean bean = productList.get(i);
                    // Each product takes two lines. The first holds the 1-based index and the
                    // name, and the second holds the code and quantity under the header columns.
                    list.add(((i + 1) + "." + bean.getProductname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    String productcode = bean.getProductcode();
                    // Appending "" turns a null code into the text "null", and that text is both
                    // measured for padding and printed. The widths 16 and 10 line up under the
                    // 58mm header above. The quantity is printed in the 消耗积分 column.
                    list.add((getSpaceInfo(productcode + "", 16, M_H_T) + productcode + getSpaceInfo(bean.getQty() + "", 10, M_H_T) + bean.getQty() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            }
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 功能：80mm-会员积分兑换凭证
     *
     * @param M_H_T :true 用 GBK 编码，false 用 gb2312 编码
     */
    public static List<byte[]> getPointExchangePro80Page(String vipNo, String vipName, double point, double nowpoint, List<ExchangeProductBean> productList, boolean M_H_T) {
        List<byte[]> list = new ArrayList<>();
        //打印数据
        try {

            list.add(("          会员积分兑换凭证\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            String allTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            list.add(("会员卡号:" + ToolsUtils.getMemberShowText(vipNo, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("会员姓名:" + ToolsUtils.getMemberShowText(vipName, false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("使用积分:" + point + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("当前积分:" + CalcUtils.sub2(nowpoint, point) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作日期:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("序号    名称/条码                消耗积分\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (productList != null) {
                for (int i = 0; i < productList.size(); i++) {
                    ExchangeProductBean bean = productList.get(i);
                    list.add(((i + 1) + "." + bean.getProductname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    String productcode = bean.getProductcode();
                    // Same two-line layout as the 58mm page, but with widths 22 and 14 to match
                    // the wider 80mm header.
                    list.add((getSpaceInfo(productcode + "", 22, M_H_T) + productcode + getSpaceInfo(bean.getQty() + "", 14, M_H_T) + bean.getQty() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            }
            list.add(("------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 功能：58mm-会员次卡销售凭证
     *
     * @param M_H_T :true 用 GBK 编码，false 用 gb2312 编码
     */
    public static List<byte[]> getTimeCardSale58Page(MemberTimeDataBean member, List<TimeCardDetailBean> saleList, String payName, double payAmt, boolean M_H_T) {
        List<byte[]> list = new ArrayList<>();
        //打印数据
        try {

            list.add(("        会员次卡销售凭证\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            // This single timestamp is printed as both 销售时间 and 打印时间, so the two always match.
            String allTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            // A null member throws here, and the page ends after the title and blank line.
            list.add(("会员卡号:" + ToolsUtils.getMemberShowText(member.getVipno(), false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("会员姓名:" + ToolsUtils.getMemberShowText(member.getVipname(), false) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("联系电话:" + member.getMobile() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("销售时间:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("支付方式:" + payName + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("支付金额:" + payAmt + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("项目名称                购买次数\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Unlike productList above, saleList is not null-checked. A null list throws inside
            // the try, and the page then stops after the column header.
            for (int i = 0; i < saleList.size(); i++) {
                TimeCardDetailBean bean = saleList.get(i);
                // Here padding follows the name instead of preceding a value, so the purchase
                // count lands in the 购买次数 column. The padding is measured from the name alone,
                // without the "n." index prefix.
                list.add(((i + 1) + "." + bean.getProductName() + getSpaceInfo(bean.getProductName() + "", 18, M_H_T) + bean.getQty() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("打印时间:" + allTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getTimeCardSale58Page打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return list;
    }

}
