package com.jalrevo.bluetoothservice;
import com.jalrevo.module.CashProductListBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds receipt pages as lists of pre-encoded text lines. Each byte array is one line, in print
 * order. No method here returns null.
 */
public class PrintDataService {

    //获取库存列表打印页面 58MM
    /**
     *
     * @param name 门店名称
     * @param no 单号
     */
    public static List<byte[]> getStockReceivePrintPage58(List<ProductResultBean> productresult, String name,String no,boolean M_H_T, String recipient) {
        // Any exception inside the try is logged and swallowed. The caller gets only the lines
        // built up to that point, so an unsupported charset or a null field yields a cut-short
        // page rather than an error.
        List<byte[]> byteValue = new ArrayList<>();
        try {
            String none = "";

            // The title is centred only by its leading spaces, since no printer alignment command
            // is sent. Every line uses the same M_H_T charset choice, so changing it for one line
            // would mix encodings on a page.
            byteValue.add(("             库存调整单" + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("业务单号:" + no + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("单据类型:领用单" + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("领用人:" + recipient + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("门店:" + name + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("制单人:" + SharedPreferencesUtils.get("handler_name", none) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // The time is read once, so 制单时间 and 打印时间 below always print the same value.
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            byteValue.add(("制单时间:" + time + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("序号  名称/条码    现库存    领用数量\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            byteValue.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // A null or empty list still prints the header and footer, with no item rows.
            if (productresult != null && productresult.size() > 0) {
                for (int i = 0; i < productresult.size(); i++) {
                    String ss = getColorSize(productresult.get(i));
                    String barcode =productresult.get(i).getBarcode();
                    //商品条码加空格
                    String space="";
                    // The padding is computed per row from the barcode text. The widths 12 and 15
                    // are passed to getSpaceInfo along with M_H_T.
                    space=getSpaceInfo(barcode,12,M_H_T);
                    //现库存加空格
                    double nullkcqty = productresult.get(i).getNullkcqty();
                    String nullkcqtyspace=getSpaceInfo("" + barcode,15,M_H_T);
                    //商品数量
                    double qty = productresult.get(i).getQty();
                    //商品数量加空格
                    String qtyspace=getSpaceInfo(""+qty,15,M_H_T);
                    // Each product takes two lines: first the number, name and getColorSize
                    // suffix, then the barcode, stock and quantity.
                    byteValue.add(((i + 1) + "." + productresult.get(i).getName() +ss + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    byteValue.add((space+barcode + nullkcqtyspace +nullkcqty+  qtyspace+qty+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            }

            byteValue.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("打印时间:" + time + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("打印人:" + SharedPreferencesUtils.get("handler_name", none) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getStockReceivePrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return byteValue;
    }

    //获取库存列表打印页面 80MM
    public static List<byte[]> getStockReceivePrintPage80(List<ProductResultBean> productresult, String name,String no,boolean M_H_T, String recipient) {
        List<byte[]> byteValue = new ArrayList<>();
        try {
            String none = "";

            byteValue.add(("                     库存调整单" + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("业务单号:" + no + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("单据类型:领用单" + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("领用人:" + recipient + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("门店:" + name + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("制单人:" + SharedPreferencesUtils.get("handler_name", none) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String time = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            byteValue.add(("制单时间:" + time + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("序号   名称/条码        现库存     领用数量\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            byteValue.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (productresult != null && productresult.size() > 0) {
                for (int i = 0; i < productresult.size(); i++) {
                    String ss = getColorSize(productresult.get(i));
                    byteValue.add(((i + 1) + "." + productresult.get(i).getName() + ss+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    // Unlike the 58 mm page, columns here use fixed runs of spaces, so they shift
                    // when the barcode or stock lengths vary.
                    byteValue.add(("   " + productresult.get(i).getBarcode() + "       " + productresult.get(i).getNullkcqty() + "      " + productresult.get(i).getQty() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }

            }

            byteValue.add(("------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("打印时间:" + time + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("打印人:" + SharedPreferencesUtils.get("handler_name", none) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getStockReceivePrintPage80打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return byteValue;
    }


    /**收银对账小票58mm
     */
    public static List<byte[]> getCashierPrintPage58(CashProductListBean beans,String machno,String storename,boolean M_H_T) {
        // Cashier reconciliation page. A null beans, data or sumdata ends the page early through
        // the catch. If getData().getData() is null, addAll throws before anything is added and
        // the list comes back empty.
        List<byte[]> byteValue = new ArrayList<>();
        try {
            String user_name="";//收银员
            // statTime is reused as 打印时间 at the end of the page.
            String statTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);//对账时间

            List<CashProductListBean.DataBeanX.DataBean> tab_detailsBeans=new ArrayList<>();
            tab_detailsBeans.addAll(beans.getData().getData());

            String name_title="             "+storename+"\n";
            byteValue.add(name_title.getBytes(M_H_T ? "GBK" : "gb2312"));
            name_title="                 收银对账单\n";
            byteValue.add(name_title.getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("收银员:"+ SharedPreferencesUtils.get("handler_name", user_name)+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("收银机号:"+machno+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("对账时间:"+statTime+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String firsttime=beans.getData().getSumdata().getFirstSaleTime();//首笔账单
            byteValue.add(("首笔账单:"+firsttime+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String lasttime=beans.getData().getSumdata().getEndSaleinfoTime();//末笔账单
            byteValue.add(("末笔账单:"+lasttime+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // The summary counts arrive as strings and are parsed to double here, so "12" prints
            // as "12.0". A null or non-numeric value throws, and the page stops after 末笔账单.
            double sumnum=Double.parseDouble(beans.getData().getSumdata().getCashSuminfo().getSum_billnum());//交易笔数
            byteValue.add(("交易笔数:"+sumnum+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            double exbillnum=Double.parseDouble(beans.getData().getSumdata().getCashSuminfo().getSum_billnumrtn());//退货笔数
            byteValue.add(("退货笔数:"+exbillnum+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            double refundmony=Double.parseDouble(beans.getData().getSumdata().getCashSuminfo().getSum_returnamt());//退货金额
            byteValue.add(("退货金额:"+refundmony+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            double discountmoney=Double.parseDouble(beans.getData().getSumdata().getCashSuminfo().getSum_yhamt());//优惠金额
            byteValue.add(("优惠金额:"+discountmoney+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            double givenumber=Double.parseDouble(beans.getData().getSumdata().getCashSuminfo().getSum_presentqty());//赠送笔数
            byteValue.add(("赠送笔数:"+givenumber+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            double givemony=Double.parseDouble(beans.getData().getSumdata().getCashSuminfo().getSum_presentamt());//赠送金额
            byteValue.add(("赠送金额:"+givemony+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("款项    交易笔数    收款金额\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (tab_detailsBeans.size()>0){
                for (int j = 0; j < tab_detailsBeans.size(); j++) {
                    // A group with no details prints nothing, not even its heading.
                    if (tab_detailsBeans.get(j).getDetails().size()>0){
                        // A group whose first detail is named 合计 is skipped whole, and the totals
                        // come from sumdata at the bottom instead. A null payname here throws and
                        // cuts the page.
                        if (!tab_detailsBeans.get(j).getDetails().get(0).getPayname().equals("合计")){
                            // Types outside "0" to "6" get no heading, but their rows still print.
                            // A null type throws.
                            switch (tab_detailsBeans.get(j).getType()) {
                                case "0":
                                    byteValue.add(("收银情况明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                    break;
                                case "1":
                                    byteValue.add(("退款情况明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                    break;
                                case "2":
                                    byteValue.add(("开卡明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                    break;
                                case "3":
                                    byteValue.add(("退卡明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                    break;
                                case "4":
                                    byteValue.add(("购买次卡明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                    break;
                                case "5":
                                    byteValue.add(("充值明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                    break;
                                case "6":
                                    byteValue.add(("充值退款明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                    break;
                            }
                            for (int k = 0; k < tab_detailsBeans.get(j).getDetails().size(); k++) {
                                byteValue.add((tab_detailsBeans.get(j).getDetails().get(k).getPayname()+"       "+tab_detailsBeans.get(j).getDetails().get(k).getSum_qty()+"       "+tab_detailsBeans.get(j).getDetails().get(k).getSum_amt()+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                            }
                            // A blank line separates one group from the next.
                            byteValue.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                    }
                }
            }

            byteValue.add(("--------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // This is parsed like the counts above, so "100" prints as "100.0". A bad value drops
            // both totals and the print time.
            double paidinmonymoney=Double.parseDouble(beans.getData().getSumdata().getTotal_amt());//收款金额
            byteValue.add(("收款合计:" + paidinmonymoney +"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            double owemoney=Double.parseDouble(beans.getData().getSumdata().getPayable_amt());//应缴金额
            byteValue.add(("应缴合计:" + owemoney +"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("打印时间:" + statTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getStockReceivePrintPage58打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return byteValue;
    }


    /**收银对账小票80mm
     */
    public static List<byte[]> getCashierPrintPage80(CashProductListBean beans,String machno,String storename,boolean M_H_T) {
            // Same layout as the 58 mm reconciliation, with wider indents and rules. The same null
            // failures end the page early.
            List<byte[]> byteValue = new ArrayList<>();
        try {
            String user_name="";//收银员
            String statTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);//对账时间

            List<CashProductListBean.DataBeanX.DataBean> tab_detailsBeans=new ArrayList<>();
            tab_detailsBeans.addAll(beans.getData().getData());

            String name_title="                    "+storename+"\n";
            byteValue.add(name_title.getBytes(M_H_T ? "GBK" : "gb2312"));
            name_title="                         收银对账单\n";
            byteValue.add(name_title.getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("----------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("收银员:"+ SharedPreferencesUtils.get("handler_name", user_name)+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("收银机号:"+machno+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("对账时间:"+statTime+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String firsttime=beans.getData().getSumdata().getFirstSaleTime();//首笔账单
            byteValue.add(("首笔账单:"+firsttime+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String lasttime=beans.getData().getSumdata().getEndSaleinfoTime();//末笔账单
            byteValue.add(("末笔账单:"+lasttime+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Here the summary values print as received, without parsing, so "12" stays "12". A
            // non-numeric value does not stop the page as it does on the 58 mm receipt.
            String sumnum=beans.getData().getSumdata().getCashSuminfo().getSum_billnum();//交易笔数
            byteValue.add(("交易笔数:"+sumnum+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String exbillnum=beans.getData().getSumdata().getCashSuminfo().getSum_billnumrtn();//退货笔数
            byteValue.add(("退货笔数:"+exbillnum+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String refundmony=beans.getData().getSumdata().getCashSuminfo().getSum_returnamt();//退货金额
            byteValue.add(("退货金额:"+refundmony+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String discountmoney=beans.getData().getSumdata().getCashSuminfo().getSum_yhamt();//优惠金额
            byteValue.add(("优惠金额:"+discountmoney+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String givenumber=beans.getData().getSumdata().getCashSuminfo().getSum_presentqty();//赠送笔数
            byteValue.add(("赠送笔数:"+givenumber+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            String givemony=beans.getData().getSumdata().getCashSuminfo().getSum_presentamt();//赠送金额
            byteValue.add(("赠送金额:"+givemony+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("----------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("款项   交易笔数   收款金额\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            if (tab_detailsBeans.size()>0){
                for (int j = 0; j < tab_detailsBeans.size(); j++) {
                    if (tab_detailsBeans.get(j).getDetails().size()>0){
                        // Groups led by a 合计 detail are skipped here too, since the bottom totals
                        // come from sumdata.
                        if (!tab_detailsBeans.get(j).getDetails().get(0).getPayname().equals("合计")){
                                switch (tab_detailsBeans.get(j).getType()) {
                                    case "0":
                                        byteValue.add(("收银情况明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                        break;
                                    case "1":
                                        byteValue.add(("退款情况明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                        break;
                                    case "2":
                                        byteValue.add(("开卡明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                        break;
                                    case "3":
                                        byteValue.add(("退卡明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                        break;
                                    case "4":
                                        byteValue.add(("购买次卡明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                        break;
                                    case "5":
                                        byteValue.add(("充值明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                        break;
                                    case "6":
                                        byteValue.add(("充值退款明细:\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                        break;
                                }
                                for (int k = 0; k < tab_detailsBeans.get(j).getDetails().size(); k++) {
                                byteValue.add((tab_detailsBeans.get(j).getDetails().get(k).getPayname()+"     "+tab_detailsBeans.get(j).getDetails().get(k).getSum_qty()+"    "+tab_detailsBeans.get(j).getDetails().get(k).getSum_amt()+"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                                }
                            byteValue.add(("\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                    }
                }
            }


            byteValue.add(("------------------------------------------------\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            // Only the two totals are parsed on this page. A null or non-numeric value drops them
            // and the print time.
            double paidinmonymoney=Double.parseDouble(beans.getData().getSumdata().getTotal_amt());//收款金额
           byteValue.add(("收款合计:" + paidinmonymoney +"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            double owemoney=Double.parseDouble(beans.getData().getSumdata().getPayable_amt());//应缴金额
            byteValue.add(("应缴合计:" + owemoney +"\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("打印时间:" + statTime + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            byteValue.add(("\n\n\n").getBytes(M_H_T ? "GBK" : "gb2312"));
        } catch (Exception e) {
            LogUtils.d("getStockReceivePrintPage80打印失败---->>>" + e.toString());
            e.printStackTrace();
        }
        return byteValue;
    }


}
