package com.jalrevo.util;
import com.jalrevo.module.CashProductListBean;
import com.jalrevo.module.ProductResultBean;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Printing routines for stock receipts, cashier reconciliation and the ticket
 * title, header and footer lines.
 */
public class SrH6PrintDev {
    private static SrH6PrintDev instance;

    /**
     * 打印 库存领用单 80
     */
    public static void getStockReceivePrintPage80(List<ProductResultBean> productList,String lendDetailName,String requestNo,boolean isAllPrinting,String FLAGNAME){
        try {
            SrPrintUtil.getInstance().printText("                     库存调整单");
            SrPrintUtil.getInstance().printText("业务单号:"+requestNo);
            SrPrintUtil.getInstance().printText("单据类型:领用单");
            SrPrintUtil.getInstance().printText("领用人:"+FLAGNAME);
            SrPrintUtil.getInstance().printText("门店:"+lendDetailName);
            SrPrintUtil.getInstance().printText("制单人:"+SharedPreferencesUtils.get("handler_name", ""));
            // Taken once, so 制单时间 and 打印时间 always show the same moment.
            String creatTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            SrPrintUtil.getInstance().printText("制单时间:"+creatTime);
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("序号   名称/条码        现库存     领用数量");
            SrPrintUtil.getInstance().printText("");
            // A null or empty list still prints the full header and footer, just with no item
            // rows.
            if (productList != null && productList.size() > 0){
                for (int i = 0; i < productList.size(); i++) {
                    ProductResultBean productBean = productList.get(i);
                    SrPrintUtil.getInstance().printText((i + 1) + "." + productBean.getName() + getColorSize(productBean));
                    // Columns are separated by fixed runs of spaces, so they line up only when
                    // names, barcodes and quantities have similar widths.
                    SrPrintUtil.getInstance().printText("   " + productBean.getBarcode()+"       "+productBean.getNullkcqty()+"      "+productBean.getQty());
                }

            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            SrPrintUtil.getInstance().printText("打印时间:"+creatTime);
            SrPrintUtil.getInstance().printText("打印人:"+SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            // Any failure is only logged; the caller gets no signal, and lines already sent to the
            // printer stay on the paper.
            LogUtils.d("getStockReceivePrintPage80打印失败---->>>"+e.toString());
            e.printStackTrace();
        }
    }
    /**
     * 打印 收银对账单 58
     */
    public static void getCashierPrintPage58(CashProductListBean jybillList , String machno, String storename , boolean isAllPrinting){
        try {
            // The reconciliation time and the print time share this one timestamp.
            String creatTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            CashProductListBean.DataBeanX.SumdataBean sumdata = jybillList.getData().getSumdata();
            List<CashProductListBean.DataBeanX.DataBean> data2 = new ArrayList<>();
            // Copies the group list before any line is printed, so a null list makes addAll throw
            // and nothing of this ticket comes out.
            data2.addAll(jybillList.getData().getData());
            SrPrintUtil.getInstance().printText("             " + storename);
            SrPrintUtil.getInstance().printText("                 收银对账单");
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText( "收银员:"+ SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText( "收银机号:"+ machno);
            SrPrintUtil.getInstance().printText( "对账时间:"+ creatTime);
            SrPrintUtil.getInstance().printText("首笔账单:"+sumdata.getFirstSaleTime());
            SrPrintUtil.getInstance().printText("末笔账单:"+sumdata.getEndSaleinfoTime());
            // Each count and amount here goes through Double.parseDouble, so "5" prints as "5.0".
            // A null or non-numeric value throws, the catch ends the ticket, and lines already
            // sent stay printed. The 80 mm layout prints these values as raw strings.
            SrPrintUtil.getInstance().printText("交易笔数:"+ Double.parseDouble(sumdata.getCashSuminfo().getSum_billnum()));
            SrPrintUtil.getInstance().printText("退货笔数:"+ Double.parseDouble(sumdata.getCashSuminfo().getSum_billnumrtn()));
            SrPrintUtil.getInstance().printText("退货金额:"+ Double.parseDouble(sumdata.getCashSuminfo().getSum_returnamt()));
            SrPrintUtil.getInstance().printText("优惠金额:"+ Double.parseDouble(sumdata.getCashSuminfo().getSum_yhamt()));
            SrPrintUtil.getInstance().printText("赠送笔数:"+ Double.parseDouble(sumdata.getCashSuminfo().getSum_presentqty()));
            SrPrintUtil.getInstance().printText("赠送金额:"+ Double.parseDouble(sumdata.getCashSuminfo().getSum_presentamt()));
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("款项    交易笔数    收款金额");
            SrPrintUtil.getInstance().printText("");
            if(data2.size()>0){
                for (int i = 0; i < data2.size(); i++) {
                    // Groups with no details are skipped, as are groups whose first detail is
                    // named "合计". Only the first detail is tested. The grand totals are printed
                    // from sumdata at the end instead.
                    if(data2.get(i).getDetails().size()>0&&!data2.get(i).getDetails().get(0).getPayname().equals("合计")){
                        // A type outside "0" to "6" prints no heading, but its detail lines are
                        // still printed.
                        switch (data2.get(i).getType()){
                            case "0":
                                SrPrintUtil.getInstance().printText("收银情况明细:");
                                break;
                            case "1":
                                SrPrintUtil.getInstance().printText("退款情况明细:");
                                break;
                            case "2":
                                SrPrintUtil.getInstance().printText("开卡明细:");
                                break;
                            case "3":
                                SrPrintUtil.getInstance().printText("退卡明细:");
                                break;
                            case "4":
                                SrPrintUtil.getInstance().printText("购买次卡明细:");
                                break;
                            case "5":

                                SrPrintUtil.getInstance().printText("充值明细:");
                                break;
                            case "6":
                                SrPrintUtil.getInstance().printText("充值退款明细:");
                                break;
                        }
                        for (int i1 = 0; i1 < data2.get(i).getDetails().size(); i1++) {
                            CashProductListBean.DataBeanX.DataBean.DetailsBean detailsBean = data2.get(i).getDetails().get(i1);
                            SrPrintUtil.getInstance().printText(detailsBean.getPayname()+"       "+detailsBean.getSum_qty()+"       "+detailsBean.getSum_amt());
                        }
                        SrPrintUtil.getInstance().printText("");
                    }

                }
            }
            SrPrintUtil.getInstance().printText("--------------------------------");
            SrPrintUtil.getInstance().printText("收款合计:"+ Double.parseDouble(sumdata.getTotal_amt()));
            SrPrintUtil.getInstance().printText("应缴合计:"+ Double.parseDouble(sumdata.getPayable_amt()));
            SrPrintUtil.getInstance().printText("打印时间:"+creatTime);
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockReceivePrintPage58打印失败---->>>"+e.toString());
            e.printStackTrace();
        }
    }
    /**
     * 打印 收银对账单 80
     */
    public static void getCashierPrintPage80(CashProductListBean jybillList , String machno, String storename , boolean isAllPrinting){
        try {
            String creatTime = TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss);
            CashProductListBean.DataBeanX.SumdataBean sumdata = jybillList.getData().getSumdata();
            List<CashProductListBean.DataBeanX.DataBean> data2 = new ArrayList<>();
            data2.addAll(jybillList.getData().getData());
            SrPrintUtil.getInstance().printText("                    " + storename);
            SrPrintUtil.getInstance().printText("                         收银对账单");
            SrPrintUtil.getInstance().printText("----------------------------------------------");
            SrPrintUtil.getInstance().printText( "收银员:"+ SharedPreferencesUtils.get("handler_name", ""));
            SrPrintUtil.getInstance().printText( "收银机号:"+ machno);
            SrPrintUtil.getInstance().printText( "对账时间:"+ creatTime);
            SrPrintUtil.getInstance().printText("首笔账单:"+sumdata.getFirstSaleTime());
            SrPrintUtil.getInstance().printText("末笔账单:"+sumdata.getEndSaleinfoTime());
            SrPrintUtil.getInstance().printText("交易笔数:"+ sumdata.getCashSuminfo().getSum_billnum());
            SrPrintUtil.getInstance().printText("退货笔数:"+ sumdata.getCashSuminfo().getSum_billnumrtn());
            SrPrintUtil.getInstance().printText("退货金额:"+ sumdata.getCashSuminfo().getSum_returnamt());
            SrPrintUtil.getInstance().printText("优惠金额:"+ sumdata.getCashSuminfo().getSum_yhamt());
            SrPrintUtil.getInstance().printText("赠送笔数:"+ sumdata.getCashSuminfo().getSum_presentqty());
            SrPrintUtil.getInstance().printText("赠送金额:"+ sumdata.getCashSuminfo().getSum_presentamt());
            SrPrintUtil.getInstance().printText("----------------------------------------------");
            SrPrintUtil.getInstance().printText("款项   交易笔数   收款金额");
            SrPrintUtil.getInstance().printText("");
            if(data2.size()>0){
                for (int i = 0; i < data2.size(); i++) {
                    if(data2.get(i).getDetails().size()>0&&!data2.get(i).getDetails().get(0).getPayname().equals("合计")){
                        switch (data2.get(i).getType()){
                            case "0":
                                SrPrintUtil.getInstance().printText("收银情况明细:");
                                break;
                            case "1":
                                SrPrintUtil.getInstance().printText("退款情况明细:");
                                break;
                            case "2":
                                SrPrintUtil.getInstance().printText("开卡明细:");
                                break;
                            case "3":
                                SrPrintUtil.getInstance().printText("退卡明细:");
                                break;
                            case "4":
                                SrPrintUtil.getInstance().printText("购买次卡明细:");
                                break;
                            case "5":

                                SrPrintUtil.getInstance().printText("充值明细:");
                                break;
                            case "6":
                                SrPrintUtil.getInstance().printText("充值退款明细:");
                                break;
                        }
                        for (int i1 = 0; i1 < data2.get(i).getDetails().size(); i1++) {
                            CashProductListBean.DataBeanX.DataBean.DetailsBean detailsBean = data2.get(i).getDetails().get(i1);
                            SrPrintUtil.getInstance().printText(detailsBean.getPayname()+"     "+detailsBean.getSum_qty()+"    "+detailsBean.getSum_amt());
                        }
                        SrPrintUtil.getInstance().printText("");
                    }

                }
            }
            SrPrintUtil.getInstance().printText("------------------------------------------------");
            // Unlike the summary counts above, the totals are parsed to double in this layout too,
            // so "100" prints as "100.0". A null or non-numeric value throws into the catch after
            // the detail lines are already printed.
            SrPrintUtil.getInstance().printText("收款合计:"+ Double.parseDouble(sumdata.getTotal_amt()));
            SrPrintUtil.getInstance().printText("应缴合计:"+ Double.parseDouble(sumdata.getPayable_amt()));
            SrPrintUtil.getInstance().printText("打印时间:"+creatTime);
            SrPrintUtil.getInstance().printText("");
        } catch (Exception e) {
            LogUtils.d("getStockReceivePrintPage80打印失败---->>>"+e.toString());
            e.printStackTrace();
        }
    }


    /**
     * 打印抬头
     */
    private static void printRise(boolean isAllPrinting) throws UnsupportedEncodingException {
        String rise = SpHelpUtils.getTicketPrintHead();
        String name = SpHelpUtils.getTicketPrintStoreName();
        if (StringUtils.isNotBlank(rise)){
            SrPrintUtil.getInstance().printText(getString(rise,isAllPrinting) + rise);
        }
        if (StringUtils.isNotBlank(name)){
            SrPrintUtil.getInstance().printText(getString(name,isAllPrinting) + name);
        } else {
            // Falls back to the saved STORENAME when no ticket store name is set; this line is
            // printed even when that value is empty too.
            String storeName = SharedPreferencesUtil.getString("STORENAME", "");
            SrPrintUtil.getInstance().printText(getString(storeName,isAllPrinting) + storeName);
        }
    }
    /**
     * 打印头部
     */
    private static void printHeader(boolean isAllPrinting) throws UnsupportedEncodingException {
        String header = SpHelpUtils.getTicketPrintStart1();
        String header2 = SpHelpUtils.getTicketPrintStart2();
        String header3 = SpHelpUtils.getTicketPrintStart3();
        // Each configured header line is printed only when not blank, so unset lines leave no
        // empty row.
        if (StringUtils.isNotBlank(header)){
            SrPrintUtil.getInstance().printText(header+"");
        }
        if (StringUtils.isNotBlank(header2)){
            SrPrintUtil.getInstance().printText(header2+"");
        }
        if (StringUtils.isNotBlank(header3)){
            SrPrintUtil.getInstance().printText(header3+"");
        }
    }

    /**
     * 打印尾部
     */
    private static void printTail(String title,boolean isAllPrinting) throws UnsupportedEncodingException {
        String tail = SpHelpUtils.getTicketPrintEnd1();
        String tail2 = SpHelpUtils.getTicketPrintEnd2();
        String billInfo = SpHelpUtils.getTicketPrintEnd3();
        boolean hasTail = false;
        // Footer lines follow the same rule: blank ones are skipped and add no empty row.
        if (StringUtils.isNotBlank(tail)){
            SrPrintUtil.getInstance().printText(tail+"");
            hasTail = true;
        }
        if (StringUtils.isNotBlank(tail2)){
            SrPrintUtil.getInstance().printText(tail2+"");
            hasTail = true;
        }
        if (StringUtils.isNotBlank(billInfo)){
            SrPrintUtil.getInstance().printText( billInfo+"");
            hasTail = true;
        }
        if (hasTail) {
            // the separator line is printed only after at least one footer line
            SrPrintUtil.getInstance().printText(title+"");
        }
    }

    private static String getString(String name,boolean isAllPrinting) {
        // Half the character count, rounded up: a 5-character name gives ceil(2.5) = 3, and a
        // 6-character one also gives 3. Only that prefix, with width 16, goes to getSpaceInfo; the
        // caller appends the full text after the result.
        int length = Double.valueOf(Math.ceil(CalcUtils.divideV2(Double.valueOf(name.length()),Double.valueOf(2.0)).doubleValue())).intValue();
        String info = name.substring(0, length);
        return getSpaceInfo(info, 16, isAllPrinting);
    }

}
