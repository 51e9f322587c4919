package com.jalrevo.bluetoothservice;

import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.RetailBillDetailRootBean;
import com.jalrevo.module.SaleDetailBean;
import com.jalrevo.module.SalePaywayBean;
import com.jalrevo.module.Store;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.UIUtils;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class PrintDataService {
    /**
     * Builds a 32-column settlement slip as a list of encoded lines, one byte array per line. Null
     * sale lines, payments or member info leave their sections out.
     */
    public static List<byte[]> getPrintPageV2(String billno, String billMoney, String getMoney, String returnMoney, String wipezeroMoney, MemberDataBean memberinfo, ArrayList<RetailBillDetailRootBean.DataBean.ProListBean> saleDetailBeans, ArrayList<RetailBillDetailRootBean.DataBean.PayListBean> payways, boolean M_H_T) {
        List<byte[]> list = new ArrayList<>();
        // Any exception stops building. Lines added before it are still returned, so a caller can
        // get a shortened slip rather than an error.
        try {
            // M_H_T picks GBK over GB2312. GBK is a superset, so product or member names with
            // characters outside GB2312 need the flag set.
            list.add("              结算单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add((TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("单号:" + billno + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("名称     数量     价格     小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            if (saleDetailBeans != null) {
                for (int i = 0, len = saleDetailBeans.size(); i < len; i++) {
                    RetailBillDetailRootBean.DataBean.ProListBean bean = saleDetailBeans.get(i);

                    list.add(((i + 1) + "." + bean.getProductname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    list.add(("   " + bean.getQty() + "         " + UIUtils.getEndPrice(bean.getSellprice()) + "        " + UIUtils.getEndPrice(bean.getRramt()) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            }
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("总金额:" + billMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));

            if (payways != null) {
                String payDetailV2 = getPayDetailV2(payways);
                // An empty string here still prints the label with no amounts, for example when
                // every pay name is shorter than two characters.
                if (payDetailV2 != null) {
                    list.add(("收  款:" + payDetailV2 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                } else {
                    list.add(("收  款:" + getMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            } else {
                // Without payways, the received line appears only when getMoney has visible text.
                if (StringUtils.isNotBlank(getMoney)) {
                    list.add(("收  款:" + getMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
            }
            list.add(("找 零:" + wipezeroMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("抹 零:" + returnMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));

            if (memberinfo != null) {
                list.add(("会员卡号:" + memberinfo.getVipno() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add(("会员姓名:" + memberinfo.getVipname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add(("会员类别:" + memberinfo.getTypename() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                // The balance line depends on getMoney being non-null, not on any member field.
                if (getMoney != null) {
                    list.add(("会员余额:" + memberinfo.getNowmoney() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
                list.add(("累计积分:" + memberinfo.getNowpoint() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }

            // This text has no newline of its own. The "\n\n\n" after it ends the line and adds
            // two blank lines.
            list.add("             谢谢惠顾".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("\n\n\n".getBytes(M_H_T ? "GBK" : "gb2312"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    /**
     * 58 mm return slip with 32-character rule lines. Each item prints a numbered name line, then
     * either one code/qty/price/amount line or a code line plus a colour/size line. Padding widths
     * here are 13/5/7/7.
     */
    public static List<byte[]> getReturnPrintPage58(int from, String billno, String rramtMoney, String getMoney, MemberDataBean memberinfo, ArrayList<SaleDetailBean> saleDetailBeans, ArrayList<SalePaywayBean> payways, String billDate, boolean M_H_T) {
        List<byte[]> list = new ArrayList<>();
        try {
            Store store = LitePal.findFirst(Store.class);
            String storen = store.getName();
            String parentStoreId = SharedPreferencesUtil.getString("PARENTSTOREID", "");

            String STORENAME = SharedPreferencesUtil.getString("STORENAME", "");
            if (StringUtils.isNotBlank(STORENAME)) {

                // Only the first half of the name is passed for padding, for example "ABCDEF"
                // gives "ABC". A one-character name gives "".
                String mSpStr = STORENAME.substring(0, (STORENAME.length() / 2));
                String mSpace = getSpaceInfo(mSpStr,16,M_H_T);
                list.add((mSpace+ STORENAME+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }

            // Only from == 1 prints the plain title. Every other value prints the reprint title.
            if(from ==1) {
                list.add("              退货单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }else {
                list.add("           退货单(重打)\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("收银时间:" + billDate + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("单号:" + billno + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("名称          数量   价格   小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            if (saleDetailBeans != null) {
                for (int i = 0; i < saleDetailBeans.size(); i++) {
                    SaleDetailBean bean = saleDetailBeans.get(i);
                    String mName4 = "";
                    // Presentation is checked after promotion, so "(赠)" wins when both flags are
                    // set. "(折)" is used only when neither flag is set and sellprice × qty differs
                    // from rramt, for example 10 × 2 against 18.
                    if (bean.isInPromotion()) {
                        mName4 = "(促)";
                    }
                    if (bean.isPresentation()) {
                        mName4 = "(赠)";
                    }
                    if (!bean.isInPromotion() && !bean.isPresentation()) {
                        if (bean.getSellprice() * bean.getQty() != bean.getRramt())
                            mName4 = "(折)";
                    }

                    list.add(((i + 1) + "." + bean.getProductname() + mName4 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));

                    // Codes longer than 13 characters are cut to 13, so the code column is padded
                    // against at most 13 characters.
                    String mLeng1 = bean.getProductcode();
                    if( mLeng1.length() > 13){
                        mLeng1 = mLeng1.substring(0,13);
                    }
                    String mSpace1 = getSpaceInfo(mLeng1,13,M_H_T);

                    String mName = UIUtils.getEndPrice2(bean.getQty());
                    String mSpace2 = getSpaceInfo(mName,5,M_H_T);

                    String mName3 = UIUtils.getEndPrice2(bean.getRrprice());
                    String mSpace3 = getSpaceInfo(mName3,7,M_H_T);

                    String mLeng4 = UIUtils.getEndPrice2(bean.getRramt());
                    String mSpace5 = getSpaceInfo(mLeng4,7,M_H_T);

                    // With neither colour nor size, everything fits on one line. Otherwise the
                    // code gets its own line and the figures move to the colour/size line.
                    if(bean.getColorname() == null && bean.getSizename() == null){
                        list.add((mSpace1 + mLeng1 + mSpace2 + mName
                                + mSpace3 + mName3 + mSpace5 + mLeng4 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }else {
                        list.add((mSpace1 + mLeng1 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        // On this layout the quantity is padded to 8 after colour/size text,
                        // instead of the 5 used on the single-line form.
                        String mSpaceNull = getSpaceInfo(mName,8,M_H_T);
                        if(bean.getSizename() != null && bean.getColorname() != null){
                            String mColorSize = bean.getColorname()+"/"+bean.getSizename();
                            String mSpaceSize = getSpaceInfo(mColorSize,10,M_H_T);
                            list.add((mSpaceSize+ mColorSize + mSpaceNull + mName + mSpace3 + mName3 + mSpace5 + mLeng4 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if(bean.getSizename() == null && bean.getColorname() != null){
                            String mColor = bean.getColorname();
                            String mSpaceColor = getSpaceInfo(mColor,10,M_H_T);
                            list.add((mColor+mSpaceColor+ mSpaceNull + mName + mSpace3 + mName3 + mSpace5 + mLeng4+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if(bean.getColorname() == null && bean.getSizename() != null){
                            String mSize = bean.getSizename();
                            String mSpaceSize = getSpaceInfo(mSize,10,M_H_T);
                            list.add((mSize + mSpaceSize+ mSpaceNull + mName + mSpace3 + mName3 + mSpace5 + mLeng4+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                    }
                }
            }
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("退款:" + rramtMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));

            if (memberinfo != null) {
                list.add(("会员卡号:" + memberinfo.getVipno() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add(("会员姓名:" + memberinfo.getVipname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add(("会员类别:" + memberinfo.getTypename() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                if (getMoney != null) {
                    list.add(("会员余额:" + memberinfo.getNowmoney() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
                list.add(("累计积分:" + memberinfo.getNowpoint() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            // This rule line prints whether or not there is member info. The 80 mm version prints
            // its closing rule only inside the member block.
            list.add("--------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("打印时间:" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("打印员:" + BYCMAppliction.getInstance().getCashier()+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("             谢谢惠顾".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("\n\n\n".getBytes(M_H_T ? "GBK" : "gb2312"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 80 mm counterpart of getReturnPrintPage58, with 48-character rule lines. Quantity, price and
     * amount are padded to 7/13/13, and colour/size text to 13.
     */
    public static List<byte[]> getReturnPrintPage80(int from, String billno, String rramtMoney, String getMoney, MemberDataBean memberinfo, ArrayList<SaleDetailBean> saleDetailBeans, ArrayList<SalePaywayBean> payways, String billDate, boolean M_H_T) {
        List<byte[]> list = new ArrayList<>();
        try {
            Store store = LitePal.findFirst(Store.class);
            String storen = store.getName();
            String parentStoreId = SharedPreferencesUtil.getString("PARENTSTOREID", "");

            String STORENAME = SharedPreferencesUtil.getString("STORENAME", "");
            if (StringUtils.isNotBlank(STORENAME)) {

                String mSpStr = STORENAME.substring(0, (STORENAME.length() / 2));
                // 22 here, against 16 on the 58 mm slip, because this layout is 48 columns wide
                // instead of 32.
                String mSpace = getSpaceInfo(mSpStr,22,M_H_T);
                list.add((mSpace+ STORENAME+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            }

            if(from ==1) {
                list.add("                     退货单\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }else {
                list.add("                  退货单(重打)\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add("------------------------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("收银时间:" + billDate + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("单号:" + billno + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("------------------------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("名称            数量         价格         小计\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            if (saleDetailBeans != null) {
                for (int i = 0; i < saleDetailBeans.size(); i++) {
                    SaleDetailBean bean = saleDetailBeans.get(i);
                    String mName4 = "";
                    if (bean.isInPromotion()) {
                        mName4 = "(促)";
                    }
                    if (bean.isPresentation()) {
                        mName4 = "(赠)";
                    }
                    if (!bean.isInPromotion() && !bean.isPresentation()) {
                        if (bean.getSellprice() * bean.getQty() != bean.getRramt())
                            mName4 = "(折)";
                    }

                    list.add(((i + 1) + "." + bean.getProductname() + mName4 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));

                    String mLeng1 = bean.getProductcode();
                    if( mLeng1.length() > 13){
                        mLeng1 = mLeng1.substring(0,13);
                    }
                    String mSpace1 = getSpaceInfo(mLeng1,13,M_H_T);

                    String mName = UIUtils.getEndPrice2(bean.getQty());
                    String mSpace2 = getSpaceInfo(mName,7,M_H_T);

                    String mName3 = UIUtils.getEndPrice2(bean.getRrprice());
                    String mSpace3 = getSpaceInfo(mName3,13,M_H_T);

                    String mLeng4 = UIUtils.getEndPrice2(bean.getRramt());
                    String mSpace5 = getSpaceInfo(mLeng4,13,M_H_T);

                    if(bean.getColorname() == null && bean.getSizename() == null){
                        list.add((mSpace1 + mLeng1 + mSpace2 + mName
                                + mSpace3 + mName3 + mSpace5 + mLeng4 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                    }else {
                        list.add((mSpace1 + mLeng1 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        // Unlike the 58 mm layout, the quantity keeps its normal 7-column padding
                        // on the colour/size line.
                        if(bean.getSizename() != null && bean.getColorname() != null){
                            String mColorSize = bean.getColorname()+"/"+bean.getSizename();
                            String mSpaceSize = getSpaceInfo(mColorSize,13,M_H_T);
                            list.add((mSpaceSize+ mColorSize + mSpace2 + mName + mSpace3 + mName3 + mSpace5 + mLeng4 + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if(bean.getSizename() == null && bean.getColorname() != null){
                            String mColor = bean.getColorname();
                            String mSpaceColor = getSpaceInfo(mColor,13,M_H_T);
                            list.add((mColor+mSpaceColor+ mSpace2 + mName + mSpace3 + mName3 + mSpace5 + mLeng4+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                        if(bean.getColorname() == null && bean.getSizename() != null){
                            String mSize = bean.getSizename();
                            String mSpaceSize = getSpaceInfo(mSize,13,M_H_T);
                            list.add((mSize + mSpaceSize+ mSpace2 + mName + mSpace3 + mName3 + mSpace5 + mLeng4+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                        }
                    }
                }
            }
            list.add("------------------------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));

            list.add(("退款:" + rramtMoney + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("------------------------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));

            if (memberinfo != null) {
                list.add(("会员卡号:" + memberinfo.getVipno() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add(("会员姓名:" + memberinfo.getVipname() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add(("会员类别:" + memberinfo.getTypename() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                if (getMoney != null) {
                    list.add(("会员余额:" + memberinfo.getNowmoney() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                }
                list.add(("累计积分:" + memberinfo.getNowpoint() + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
                list.add("------------------------------------------------\n".getBytes(M_H_T ? "GBK" : "gb2312"));
            }
            list.add(("打印时间:" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add(("打印员:" + BYCMAppliction.getInstance().getCashier()+ "\n").getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("                      谢谢惠顾".getBytes(M_H_T ? "GBK" : "gb2312"));
            list.add("\n\n\n".getBytes(M_H_T ? "GBK" : "gb2312"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Joins pay entries into one string, each starting with "\n" so the amounts list under the "收
     * 款:" label. Null entries, null names and names shorter than two characters are skipped. An
     * empty list gives "".
     */
    private static String getPayDetailV2(ArrayList<RetailBillDetailRootBean.DataBean.PayListBean> payways) {
        String pay = "";
        for (RetailBillDetailRootBean.DataBean.PayListBean bean : payways) {
            if (bean != null && bean.getPayname() != null) {
                // The gap after the name shrinks as the name grows so amounts line up, assuming
                // two columns per character. A 2-character name uses 4 + 6 = 10 columns, a
                // 3-character name 6 + 4 = 10, and a 4-character name 8 + 2 = 10.
                if (bean.getPayname().length() == 3) {
                    pay += "\n" + "  " + bean.getPayname() + "    " + bean.getPayamt();
                } else if (bean.getPayname().length() == 2) {
                    pay += "\n" + "  " + bean.getPayname() + "      " + bean.getPayamt();
                } else if (bean.getPayname().length() > 3) {
                    pay += "\n" + "  " + bean.getPayname() + "  " + bean.getPayamt();
                }
            }
        }
        return pay;

    }


}
