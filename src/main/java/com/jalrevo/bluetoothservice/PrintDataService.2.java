package com.jalrevo.bluetoothservice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;

import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.module.BillOrder;
import com.jalrevo.module.CustomerInfoBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.SaleDetailBean;
import com.jalrevo.module.SalePaywayBean;
import com.jalrevo.module.Store;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.UIUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Opens the shared Bluetooth printer socket and builds receipt pages as lists of encoded byte
 * lines. The 58 layout uses 32-character separators and the 80 layout uses 48.
 */
public class PrintDataService {


    /**
     * The socket, stream, adapter and device are static and shared by every instance, but
     * isConnection is per instance. A new instance starts at false and opens a socket that
     * replaces the shared one.
     */
    private static BluetoothSocket bluetoothSocket = null;
    private static OutputStream outputStream = null;
    private static BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    private static BluetoothDevice device = null;

    public boolean isConnection = false; //判断是否连接蓝牙

    public void connectV2() {
        LogUtils.d("++++++++开始蓝牙连接+++++++++");
        try {

            // This runs before the isConnection check, so the stream is refreshed even when
            // already connected. A socket created further down is picked up here only on the
            // following call, so outputStream stays on the previous socket until then.
            if (null != bluetoothSocket) {

                outputStream = bluetoothSocket.getOutputStream();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (!isConnection) {

            try {
                // 通过反射创建 RFCOMM 通道 1 的套接字
                Method m = device.getClass().getMethod("createRfcommSocket", new Class[]{int.class});

                bluetoothSocket = (BluetoothSocket) m.invoke(device, 1);

                bluetoothSocket.connect();
                // isConnection becomes true only after connect() returns without throwing, so a
                // failed attempt leaves it false and the next call tries again.
                isConnection = true;

                // Discovery is cancelled only after a successful connect. When connect throws,
                // this is skipped.
                if (bluetoothAdapter.isDiscovering()) {

                    bluetoothAdapter.cancelDiscovery();
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.v("++++++++打印时蓝牙连接失败+++++++++" + e);
            }
        }

    }


    private List<byte[]> getWholeSalePrintSumPage(String billno, String billMoney, CustomerInfoBean customerInfoBean, ArrayList<BillOrder> billOrders, boolean b, boolean M_H_T) {
        List<byte[]> bytes = new ArrayList<>();
        try {
            if (b) {
                // Each line is encoded on its own, with GBK when M_H_T is true and gb2312
                // otherwise. Characters outside the chosen charset become '?' bytes.
                bytes.add("              批发结算总单\n".getBytes(M_H_T?"GBK":"gb2312"));

            } else {
                bytes.add("              批发退货总单\n".getBytes(M_H_T?"GBK":"gb2312"));
            }
            bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add((TimeUtils.getTimeByFormat(System.currentTimeMillis(),
                    TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("单号:" + billno + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("客户:" + customerInfoBean.getName() + "(" + customerInfoBean.getCode() + ")\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            if (b) {
                bytes.add(("总数量:" + getSize(billOrders) + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            } else {
                // A return bill prints the summed quantity negated. Two orders of 2 and 3 print
                // "-5.0", since a double is concatenated.
                bytes.add(("总数量:" + -getSize(billOrders) + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            }
            bytes.add(("总金额:" + billMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            // Blank lines fed after the last separator.
            bytes.add("\n\n\n".getBytes(M_H_T ? "GBK" : "gb2312"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Sums order quantities as a double. An empty list gives 0.0.
     */
    private double getSize(ArrayList<BillOrder> billOrders) {
        double size = 0;
        for (BillOrder billOrder : billOrders) {
            size += billOrder.getNum();
        }
        return size;
    }


    /**
     * 获取打印流数据
     *
     * @param from  为1时 打印的是结算单 否则为重打
     * @param wipezeroMoney 抹零
     * @param returnMoney 找零
     */
    public static List<byte[]> getPrintPage58(int from,
                                              int flag, String reduceMoney, String billno, String billMoney,
                                              String getMoney, String returnMoney, String wipezeroMoney, MemberDataBean memberinfo,
                                              ArrayList<SaleDetailBean> saleDetailBeans, ArrayList<SalePaywayBean> paywayinfos,
                                              String memo, String billDate, boolean M_H_T) {
        List<byte[]> bytes = new ArrayList<>();
        // Any exception stops building, and the list is returned with only the lines added before
        // it. Callers can therefore get a partial receipt or an empty list.
        try {
            LitePal.findFirst(Store.class).getName();
            SharedPreferencesUtil.getString("PARENTSTOREID", "");
            String storeName = SharedPreferencesUtil.getString("STORENAME", "");

            if (StringUtils.isNotBlank(storeName)) {
                // Only the first half of the store name is measured against width 16. A
                // 6-character name passes its first 3 characters.
                String fristString = storeName.substring(0, storeName.length() / 2);
                String endString = getSpaceInfo(fristString, 16, M_H_T);
                bytes.add((endString + storeName + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            }
            // Only from == 1 prints the settlement heading. Any other value prints the reprint
            // heading.
            if (from == 1) {
                bytes.add(("              结算单" + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            } else {
                bytes.add(("           结算单（重打）" + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            }
            bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            // billDate is the bill's own time, while the print time at the bottom uses the current
            // clock. On a reprint the two differ.
            bytes.add(("收银时间:" + billDate + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("单号:" + billno + "\n").getBytes(M_H_T?"GBK":"gb2312"));

            bytes.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            /*****订单详情****/

            bytes.add(("名称          数量   价格   小计\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("\n").getBytes(M_H_T?"GBK":"gb2312"));

            if (saleDetailBeans != null) {
                for (int i = 0; i < saleDetailBeans.size(); i++) {
                    SaleDetailBean saleDetailBean = saleDetailBeans.get(i);
                    String ispromotion2 = "";
                    // Order matters: a gift marker overwrites a promotion marker. The discount
                    // marker is set only when neither flag holds and price times quantity differs
                    // from the line amount. For example, price 10, quantity 2 and amount 18 gives
                    // "(折)".
                    if (saleDetailBean.isInPromotion()) {
                        ispromotion2 = "(促)";
                    }
                    if (saleDetailBean.isPresentation()) {
                        ispromotion2 = "(赠)";
                    }
                    if (!saleDetailBean.isInPromotion() &&
                            !saleDetailBean.isPresentation() &&
                            (saleDetailBean.getSellprice() * saleDetailBean.getQty()) !=
                                    saleDetailBean.getRramt()) {
                        ispromotion2 = "(折)";
                    }
                    // Item numbers start at 1.
                    int count = i + 1;
                    bytes.add((count + "." + saleDetailBean.getProductname() + ispromotion2 + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                    String gddm = saleDetailBean.getProductcode();
                    int gddmlenth = gddm.length();

                    // Product codes are cut to 13 characters, the same width given to getSpaceInfo
                    // for the code column. A 14-character code loses its last character.
                    if (gddmlenth > 13) {
                        gddm = gddm.substring(0, 13);
                    }
                    String space1 = getSpaceInfo(gddm, 13, M_H_T);
                    String qty = UIUtils.getEndPrice2(saleDetailBean.getQty());
                    String space2 = getSpaceInfo(qty, 5, M_H_T);
                    String rprice = UIUtils.getEndPrice2(saleDetailBean.getRrprice());
                    String space3 = getSpaceInfo(rprice, 7, M_H_T);
                    String allPrice = UIUtils.getEndPrice2(saleDetailBean.getRramt());
                    String space4 = getSpaceInfo(allPrice, 7, M_H_T);
                    /**
                     * 如果颜色和规格都为空就在条码后打印数量 价格 小计
                     */
                    if (saleDetailBean.getColorname() == null && saleDetailBean.getSizename() == null) {
                        bytes.add((space1 + gddm + space2 + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                    } else {
                        /**
                         *打印条码
                         */
                        bytes.add((space1 + gddm + "\n").getBytes(M_H_T?"GBK":"gb2312"));

                        // On the 58 layout the variant line uses width 8 for quantity, not the 5
                        // used on the single-line layout. The 80 layout uses space2 for both.
                        String qtysp = getSpaceInfo(qty, 8, M_H_T);
                        if (saleDetailBean.getSizename() != null && saleDetailBean.getColorname() != null) {
                            String color_size = (saleDetailBean.getColorname() + "/" + saleDetailBean.getSizename());
                            String space = getSpaceInfo(color_size, 10, M_H_T);
                            bytes.add((space + color_size + qtysp + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                        }
                        // Colour alone and size alone are printed before their spacing, while the
                        // colour/size pair is printed after it. A single attribute therefore sits
                        // at the left edge.
                        if (saleDetailBean.getSizename() == null && saleDetailBean.getColorname() != null) {
                            String color = saleDetailBean.getColorname();
                            String space = getSpaceInfo(color, 10, M_H_T);
                            bytes.add((color + space + qtysp + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                        }
                        if (saleDetailBean.getColorname() == null && saleDetailBean.getSizename() != null) {
                            String size = saleDetailBean.getSizename();
                            String space = getSpaceInfo(size, 10, M_H_T);
                            bytes.add((size + space + qtysp + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                        }

                    }

                }
            }
            /**
             * 总额
             */
            bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("总金额:" + billMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));

            /**
             * 有支付方式时打印支付明细 否则打印收款金额
             */
            if (paywayinfos != null) {

                // getPayDetail never returns null. When no entry has a usable name it returns an
                // empty string, and the label is then printed with nothing after it.
                String postway = getPayDetail(paywayinfos);

                if (postway != null) {
                    bytes.add(("收  款:" + postway + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                } else {
                    bytes.add(("收  款:" + getMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                }

            } else if (StringUtils.isNotBlank(getMoney)) {
                bytes.add(("收  款:" + getMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            }
            bytes.add(("优惠金额:" + reduceMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("找 零:" + returnMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("抹 零:" + wipezeroMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            // A null or empty memo prints the label with nothing after it.
            bytes.add(("备 注:" + (TextUtils.isEmpty(memo) ? "" : memo) + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            if (memberinfo != null) {
                bytes.add(("会员卡号:" + memberinfo.getVipno() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                bytes.add(("会员姓名:" + memberinfo.getVipname() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                bytes.add(("会员类别:" + memberinfo.getTypename() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                // The member balance is printed only when getMoney is non-null. Card number, name,
                // type and points are printed for every member.
                if (getMoney != null) {
                    bytes.add(("会员余额:" + memberinfo.getNowmoney() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                }
                bytes.add(("累计积分:" + memberinfo.getNowpoint() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                bytes.add("--------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));

            }

            bytes.add(("打印时间:" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("打印员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            // This line has no newline of its own. The following "\n\n\n" ends it and feeds blank
            // lines after the text.
            bytes.add(("             谢谢惠顾").getBytes(M_H_T ? "GBK" : "gb2312"));
            bytes.add("\n\n\n".getBytes(M_H_T?"GBK":"gb2312"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Same content and order as getPrintPage58, with wider columns: quantity 7, price 13, subtotal
     * 13, variant text 13.
     */
    public static List<byte[]> getPrintPage80(int from, int flag, String reduceMoney, String billno, String billMoney,
                                              String getMoney, String returnMoney, String wipezeroMoney, MemberDataBean memberinfo, ArrayList<SaleDetailBean> saleDetailBeans,
                                              ArrayList<SalePaywayBean> paywayinfos, String memo, String billDate, boolean M_H_T) {
        List<byte[]> bytes = new ArrayList<>();
        try {
            LitePal.findFirst(Store.class).getName();
            String storeName = SharedPreferencesUtil.getString("STORENAME", "");
            if (StringUtils.isNotBlank(storeName)) {
                String fristString = storeName.substring(0, storeName.length() / 2);
                // Same split as the 58 layout, but measured against width 22 for the wider paper.
                String endString = getSpaceInfo(fristString, 22, M_H_T);
                bytes.add((endString + storeName + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            }
            if (from == 1) {
                bytes.add(("                     结算单" + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            } else {

                bytes.add(("                  结算单（重打）" + "\n").getBytes(M_H_T?"GBK":"gb2312"));

            }
            bytes.add("------------------------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("收银时间:" + billDate + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("单号:" + billno + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("收银员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add("------------------------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));



            /*****订单详情****/

            bytes.add(("名称            数量         价格         小计\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("\n").getBytes(M_H_T?"GBK":"gb2312"));
            if (saleDetailBeans != null) {
                for (int i = 0; i < saleDetailBeans.size(); i++) {
                    SaleDetailBean saleDetailBean = saleDetailBeans.get(i);
                    String ispromotion2 = "";
                    if (saleDetailBean.isInPromotion()) {
                        ispromotion2 = "(促)";
                    }
                    if (saleDetailBean.isPresentation()) {
                        ispromotion2 = "(赠)";
                    }
                    if (!saleDetailBean.isInPromotion() &&
                            !saleDetailBean.isPresentation() &&
                            (saleDetailBean.getSellprice() * saleDetailBean.getQty()) !=
                                    saleDetailBean.getRramt()) {
                        ispromotion2 = "(折)";
                    }
                    int count = i + 1;
                    bytes.add((count + "." + saleDetailBean.getProductname() + ispromotion2 + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                    String gddm = saleDetailBean.getProductcode();
                    int gddmlenth = gddm.length();
                    if (gddmlenth > 13) {
                        gddm = gddm.substring(0, 13);
                    }
                    String space1 = getSpaceInfo(gddm, 13, M_H_T);
                    String qty = UIUtils.getEndPrice2(saleDetailBean.getQty());
                    String space2 = getSpaceInfo(qty, 7, M_H_T);
                    String rprice = UIUtils.getEndPrice2(saleDetailBean.getRrprice());
                    String space3 = getSpaceInfo(rprice, 13, M_H_T);
                    String allPrice = UIUtils.getEndPrice2(saleDetailBean.getRramt());
                    String space4 = getSpaceInfo(allPrice, 13, M_H_T);
                    /**
                     * 如果颜色和规格都为空就在条码后打印数量 价格 小计
                     */
                    if (saleDetailBean.getColorname() == null && saleDetailBean.getSizename() == null) {
                        bytes.add((space1 + gddm + space2 + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                    } else {
                        /**
                         *打印条码
                         */
                        bytes.add((space1 + gddm + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                        if (saleDetailBean.getSizename() != null && saleDetailBean.getColorname() != null) {
                            String color_size = (saleDetailBean.getColorname() + "/" + saleDetailBean.getSizename());
                            String space = getSpaceInfo(color_size, 13, M_H_T);
                            bytes.add((space + color_size + space2 + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                        }
                        if (saleDetailBean.getSizename() == null && saleDetailBean.getColorname() != null) {
                            String color = saleDetailBean.getColorname();
                            String space = getSpaceInfo(color, 13, M_H_T);
                            bytes.add((color + space + space2 + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                        }
                        if (saleDetailBean.getColorname() == null && saleDetailBean.getSizename() != null) {
                            String size = saleDetailBean.getSizename();
                            String space = getSpaceInfo(size, 13, M_H_T);
                            bytes.add((size + space + space2 + qty + space3 + rprice + space4 + allPrice + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                        }
                    }
                }
            }
            /**
             * 总额
             */
            bytes.add("------------------------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("总金额:" + billMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            /**
             * 有支付方式时打印支付明细 否则打印收款金额
             */
            if (paywayinfos != null) {
                String postway = getPayDetail(paywayinfos);
                if (postway != null) {
                    bytes.add(("收  款:" + postway + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                } else {
                    bytes.add(("收  款:" + getMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                }

            } else if (StringUtils.isNotBlank(getMoney)) {
                bytes.add(("收  款:" + getMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            }
            bytes.add(("优惠金额:" + reduceMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("找 零:" + returnMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("抹 零:" + wipezeroMoney + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("备 注:" + (TextUtils.isEmpty(memo) ? "" : memo) + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add("------------------------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            if (memberinfo != null) {
                bytes.add(("会员卡号:" + memberinfo.getVipno() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                bytes.add(("会员姓名:" + memberinfo.getVipname() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                bytes.add(("会员类别:" + memberinfo.getTypename() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                if (getMoney != null) {
                    bytes.add(("会员余额:" + memberinfo.getNowmoney() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                }
                bytes.add(("累计积分:" + memberinfo.getNowpoint() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
                bytes.add("------------------------------------------------\n".getBytes(M_H_T?"GBK":"gb2312"));
            }

            bytes.add(("打印时间:" + TimeUtils.getTimeByFormat(System.currentTimeMillis(), TimeUtils.yyyy_MM_dd_HH_mm_ss) + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("打印员:" + BYCMAppliction.getInstance().getCashier() + "\n").getBytes(M_H_T?"GBK":"gb2312"));
            bytes.add(("                      谢谢惠顾").getBytes(M_H_T ? "GBK" : "gb2312"));
            bytes.add("\n\n\n".getBytes(M_H_T?"GBK":"gb2312"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;

    }


    /**
     * Builds one line per payment, each starting with a newline and two spaces, so the list prints
     * below the label. The gap before the amount depends on name length: 2 characters get 6
     * spaces, 3 get 4, longer names get 2. Null entries, null names and names of 0 or 1 character
     * add nothing, and an empty list returns "".
     */
    private static String getPayDetail(ArrayList<SalePaywayBean> paywayinfos) {
        String postway = "";
        for (SalePaywayBean payway : paywayinfos) {

            if (payway != null && payway.getPayname() != null) {

                if (payway.getPayname().length() == 3) {
                    postway += "\n  " + payway.getPayname() + "    " + payway.getPayamt();
                } else if (payway.getPayname().length() == 2) {
                    postway += "\n  " + payway.getPayname() + "      " + payway.getPayamt();
                } else if (payway.getPayname().length() > 3) {
                    postway += "\n  " + payway.getPayname() + "  " + payway.getPayamt();
                }

            }
        }
        return postway;
    }


}
