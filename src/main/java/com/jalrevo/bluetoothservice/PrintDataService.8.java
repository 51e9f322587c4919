package com.jalrevo.bluetoothservice;
import com.jalrevo.bean.RechargeSendBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.StockPlanBean;
import com.jalrevo.module.StockTalkingProductBean;
import com.jalrevo.util.CalcUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToolsUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds receipts as lists of encoded text lines, one byte array per add call, in 80 and 58 width
 * variants. Nothing here sends data to a printer.
 */
public class PrintDataService {

  /**
   * 盘点单打印
   */
  public static List<byte[]> getStockSalePrintPage80(List<StockTalkingProductBean> productList,
      StockPlanBean.ListBean planBean,String loss_storeName,String billno, boolean isGbkList) {
    List<byte[]> printData = new ArrayList();
    // Any exception, such as an unsupported charset name or a null planBean, ends the receipt
    // early. The lines already added are still returned and the error is only logged, so callers
    // get a shortened list, never null.
    try {
        // isGbkList selects GBK, otherwise GB2312, which covers fewer characters. String.getBytes
        // replaces characters the charset cannot map instead of throwing, so names outside GB2312
        // print as substitutes.
        printData.add("                   预盘点单明细\n".getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add(("业务单号:" + billno + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add(("盘点计划:" + planBean.getPlanname() + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add(("盘点类别:" + planBean.getTypename() + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add(("盘点门店:" + loss_storeName + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add(("货架号:" + planBean.getCountername() + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add(("制单人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
        printData.add(("制单时间:" + planBean.getCreatetime() + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        // Rules are 48 characters wide in the 80 variants and 32 in the 58 variants. Keep each
        // family consistent with its own width.
        printData.add("------------------------------------------------\n".getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add("序号   名称/条码        现库存     预盘数量\n".getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add("\n".getBytes(isGbkList ? "GBK" : "gb2312"));

        // A null or empty product list still yields a receipt with the header and footer only.
        if (productList != null && productList.size() > 0) {
            for (int i = 0; i < productList.size(); i++) {
                StockTalkingProductBean bean = productList.get(i);
                String countings = getSpaceInfo((i + 1) + ".",6, isGbkList);
                String br_amount = getSpaceInfo("",6, isGbkList);
                String barcode = bean.getBarcode();
                // The padding widths 6, 12 and 8 used here line up with the column header above,
                // so change them together.
                String barcodeSpace = getSpaceInfo(barcode,12, isGbkList);
                double stock_qty = bean.getStock_qty();
                String countings_qtySpace = getSpaceInfo(stock_qty + "",8, isGbkList);

                double precheckqty = bean.getPrecheckqty();
                // Each product takes two printed lines: a numbered name line starting at 1, then
                // an indented barcode and quantity line.
                printData.add(((i + 1) + "." + countings + bean.getName() + getColorSize(bean) + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
                // Both quantities are concatenated as doubles, so whole numbers keep a trailing
                // ".0". For example, 5 prints as "5.0".
                printData.add((br_amount + barcode + barcodeSpace + stock_qty + countings_qtySpace + precheckqty + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
            }
        }
        printData.add("------------------------------------------------\n".getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add(("打印时间:" + planBean.getCreatetime() + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        printData.add(("打印人:" + SharedPreferencesUtils.get("handler_name", "") + "\n").getBytes(isGbkList ? "GBK" : "gb2312"));
        // Three trailing line feeds follow the last text line of the receipt.
        printData.add("\n\n\n".getBytes(isGbkList ? "GBK" : "gb2312"));
    } catch (Exception e) {
       LogUtils.d("getWholeSalePrintPage打印失败---->>>" + e.toString());
        e.printStackTrace();
    }
    return printData;
  }


  /**
   * 会员发行打印
   */
  public static List<byte[]> getHairpin80Page(MemberDataBean memberBean, String pay_type, String
      amount, boolean isGbkList) {
    List<byte[]> printData = new ArrayList();
    // The same early-return rule applies here. A null memberBean or a failed encoding leaves only
    // the lines added before the failure.
    try {
      // The 80 titles are indented further than the 58 titles because the 80 line is wider.
      printData.add("            会员发行凭证\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n".getBytes(isGbkList ? "GBK": "gb2312"));
      // The time is read once, so the receipt shows a single moment even if building it takes a
      // while.
      String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils
          .yyyy_MM_dd_HH_mm_ss);
      printData.add(("会员卡号:" + ToolsUtils.getMemberShowText(memberBean.getVipno(), false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("会员姓名:" + ToolsUtils.getMemberShowText(memberBean.getVipname(), false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("联系电话:" + ToolsUtils.getMemberShowText(memberBean.getMobile(), true) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("发行日期:" + currentTime + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("付款方式:" + pay_type + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("收款金额:" + amount + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("------------------------------------------------\n".getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("\n\n\n".getBytes(isGbkList ? "GBK": "gb2312"));
    } catch (Exception e) {
      LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
      e.printStackTrace();
    }
    return printData;
  }

  /**
   * 会员发行打印
   */
  public static List<byte[]> getHairpin58Page(MemberDataBean memberBean, String pay_type, String
      amount, boolean isGbkList) {
    List<byte[]> printData = new ArrayList();
    try {
      printData.add("          会员发行凭证\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n".getBytes(isGbkList ? "GBK": "gb2312"));
      String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils
          .yyyy_MM_dd_HH_mm_ss);
      printData.add(("会员卡号:" + ToolsUtils.getMemberShowText(memberBean.getVipno(), false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("会员姓名:" + ToolsUtils.getMemberShowText(memberBean.getVipname(), false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("联系电话:" + ToolsUtils.getMemberShowText(memberBean.getMobile(), true) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("发行日期:" + currentTime + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("付款方式:" + pay_type + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("收款金额:" + amount + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("--------------------------------\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n\n\n".getBytes(isGbkList ? "GBK": "gb2312"));
    } catch (Exception e) {
      LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
      e.printStackTrace();
    }
    return printData;
  }

  /**
   * 会员充值时打印
   */
  public static List<byte[]> getRecharge80Page(String vip_no, String vip_name, String pay_type,
      double add_money, double send_set, double sum_rem, double ret_rem, RechargeSendBean
      rechargeBean, boolean isGbkList) {
    List<byte[]> printData = new ArrayList();
    try {
      printData.add("            会员充值凭证\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n".getBytes(isGbkList ? "GBK": "gb2312"));
      String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils
          .yyyy_MM_dd_HH_mm_ss);
      printData.add(("会员卡号:" + ToolsUtils.getMemberShowText(vip_no, false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("会员姓名:" + ToolsUtils.getMemberShowText(vip_name, false) +
          "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      // The recharge and gift amounts are raw doubles, so they print with Double.toString
      // formatting, for example "100.0".
      printData.add(("充值金额:" + add_money +
          "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add(("赠送金额:" + send_set + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      // return type 0 means the gift is not paid back
      if (rechargeBean != null && rechargeBean.getReturntype() != 0) {
        // This line prints only when a gift plan with a nonzero return type is present. The amount
        // is CalcUtils.sub2 applied with ret_rem first and send_set second, so swapping the
        // arguments changes the printed figure.
        printData.add(("待返还金额:" + CalcUtils.sub2(ret_rem, send_set) + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
        // Return type 1 prints monthly return. Every other nonzero value prints return by
        // consumption.
        printData.add(("返还方式:" + (rechargeBean.getReturntype() == 1 ?
            "按月返还" : "按消费返还") + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      }
      // The three amounts are added as plain doubles before CalcUtils.add3 sees them, so the
      // printed balance comes from the arguments and is not read from any member record. For
      // example, 100 + 20 + 35.5 gives 155.5.
      printData.add(("储卡余额:" + CalcUtils.add3(0.0, add_money + send_set + sum_rem) + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("付款方式:" + pay_type + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作日期:" + currentTime + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("------------------------------------------------\n".getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("\n\n\n".getBytes(isGbkList ? "GBK": "gb2312"));
    } catch (Exception e) {
      LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
      e.printStackTrace();
    }
    return printData;
  }

  /**
   * 会员充值时打印
   */
  public static List<byte[]> getRecharge58Page(String vip_no, String vip_name, String pay_type,
      double add_money, double send_set, double sum_rem, double ret_rem, RechargeSendBean
      rechargeBean, boolean isGbkList) {
    List<byte[]> printData = new ArrayList();
    try {
      printData.add("          会员充值凭证\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n".getBytes(isGbkList ? "GBK": "gb2312"));
      String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils
          .yyyy_MM_dd_HH_mm_ss);
      printData.add(("会员卡号:" + ToolsUtils.getMemberShowText(vip_no, false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("会员姓名:" + ToolsUtils.getMemberShowText(vip_name, false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("充值金额:" + add_money +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("赠送金额:" + send_set + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      // return type 0 means the gift is not paid back
      if (rechargeBean != null && rechargeBean.getReturntype() != 0) {
        printData.add(("待返还金额:" + CalcUtils.sub2(ret_rem, send_set) + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
        printData.add(("返还方式:" + (rechargeBean.getReturntype() == 1 ?
            "按月返还" : "按消费返还") + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      }
      printData.add(("储卡余额:" + CalcUtils.add3(0.0, add_money + send_set + sum_rem) + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("付款方式:" + pay_type + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作日期:" + currentTime + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("--------------------------------\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n\n\n".getBytes(isGbkList ? "GBK": "gb2312"));
    } catch (Exception e) {
      LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
      e.printStackTrace();
    }
    return printData;
  }


  /**
   * 会员扣费时打印
   */
  public static List<byte[]> getHyPay80Page(String vip_no, String vip_name, String pay_type,
      double add_money, double send_set, double sum_rem, double ret_rem, RechargeSendBean
      rechargeBean,MemberDataBean memberBean,  boolean isGbkList) {
    List<byte[]> printData = new ArrayList();
    try {
      printData.add("            会员扣费凭证\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n".getBytes(isGbkList ? "GBK": "gb2312"));
      String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils
          .yyyy_MM_dd_HH_mm_ss);
      printData.add(("会员卡号:" + ToolsUtils.getMemberShowText(vip_no, false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("会员姓名:" + ToolsUtils.getMemberShowText(vip_name, false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      // Points and balance come straight from memberBean as passed, not from add_money. The caller
      // decides whether the balance shown is the one before or after the charge.
      printData.add(("储卡积分:"+memberBean.getNowpoint()+"\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("储卡余额: ￥"+memberBean.getNowmoney()+"\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("------------------------------------------------\n".getBytes(isGbkList ?
          "GBK": "gb2312"));

      printData.add(("付款方式:" + pay_type + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      // add_money is printed with Double.toString, so 30 shows as "30.0" and very large values
      // switch to exponent form such as "1.0E7".
      printData.add(("付款金额: ￥"+add_money+"\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("------------------------------------------------\n".getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add(("操作日期:" + currentTime + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("\n\n\n".getBytes(isGbkList ? "GBK": "gb2312"));
    } catch (Exception e) {
      LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
      e.printStackTrace();
    }
    return printData;
  }

  /**
   * 会员扣费时打印
   */
  public static List<byte[]> getHyPay58Page(String vip_no, String vip_name, String pay_type,
      double add_money, double send_set, double sum_rem, double ret_rem, RechargeSendBean
      rechargeBean,MemberDataBean memberBean, boolean isGbkList) {
    List<byte[]> printData = new ArrayList();
    try {
      printData.add("          会员扣费凭证\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("\n".getBytes(isGbkList ? "GBK": "gb2312"));
      String currentTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils
          .yyyy_MM_dd_HH_mm_ss);
      printData.add(("会员卡号:" + ToolsUtils.getMemberShowText(vip_no, false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("会员姓名:" + ToolsUtils.getMemberShowText(vip_name, false) +
          "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      // The 58 variant labels the points line differently from the 80 variant. Each label is
      // encoded as written.
      printData.add(("会员积分:"+memberBean.getNowpoint()+"\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("储卡余额: ￥"+memberBean.getNowmoney()+"\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("--------------------------------\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("付款方式:" + pay_type + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("付款金额: ￥"+add_money+"\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add("--------------------------------\n".getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作日期:" + currentTime + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作员:" + SpHelpUtils.getUserName() + "\n").getBytes(isGbkList ? "GBK": "gb2312"));
      printData.add(("操作门店:" + SpHelpUtils.getCurrentStoreName() + "\n").getBytes(isGbkList ?
          "GBK": "gb2312"));
      printData.add("\n\n\n".getBytes(isGbkList ? "GBK": "gb2312"));
    } catch (Exception e) {
      LogUtils.d("getHairpin58Page打印失败---->>>" + e.toString());
      e.printStackTrace();
    }
    return printData;
  }


}
