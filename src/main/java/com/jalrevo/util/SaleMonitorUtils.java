/*
 * Records a held bill into local sale-monitor master and detail tables and then pushes both tables
 * to the server. inseartData builds one master row and one detail row per product, all sharing a
 * generated monitor id and sale id, stores them through the DAO helpers and then calls
 * updateSaleMonitor. updateSaleMonitor loads every row of both tables, sets appupdateflag to 1 in
 * memory, sends them as two named table payloads in one JSON request, and writes the flagged rows
 * back only after a successful response. The class is a lazily created singleton.
 */
package com.jalrevo.util;

import com.alibaba.fastjson.JSON;
import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bean.SaleMonitorDetailBean;
import com.jalrevo.bean.SaleMonitorDetailBeanBuilder;
import com.jalrevo.bean.SaleMonitorMasterBean;
import com.jalrevo.bean.SaleMonitorMasterBeanBuilder;
import com.jalrevo.bean.TablesVOBean;
import com.jalrevo.db.SaleMonitorDetailDaoHelper;
import com.jalrevo.db.SaleMonitorMasterDaoHelper;
import com.jalrevo.entity.HangBillsBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.RootDataBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SaleMonitorUtils {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static SaleMonitorUtils instance;

    private SaleMonitorUtils() {
    }

    public static SaleMonitorUtils getInstance() {
        if (instance == null) {
            synchronized (SaleMonitorUtils.class) {
                if (instance == null) {
                    instance = new SaleMonitorUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Requires getProductJson to hold a JSON array; Gson gives null for null or empty text, and
     * then productBeans.size() throws. The store spid and sid must be numeric strings for
     * Integer.parseInt, and a non-empty amt must parse as a Double.
     */
    public void inseartData(YunBaseActivity activity, HangBillsBean hangBillsBean, int opertype) {
        Gson gson = new Gson();
        //订单商品列表
        List<ProductBean> productBeans = gson.fromJson(hangBillsBean.getProductJson(), new TypeToken<List<ProductBean>>() {
        }.getType());

        SaleMonitorMasterBean saleMonitorMasterBean;
        SaleMonitorDetailBean saleMonitorDetailBean;

        // getMainId returns null for an empty cashier, so monitorid, which is shared by the master
        // row and every detail row, may be null.
        String monitorid = SaleMonitorUtils.getMainId(BYCMAppliction.getInstance().getCashier());
        String saleid = BillUtils.getSaleId();
        //单号，开单时间
        saleMonitorMasterBean = SaleMonitorMasterBeanBuilder.aSaleMonitorMasterBean()
                .withSpid(Integer.parseInt(SpHelpUtils.getCurrentStoreSpid()))
                .withSid(Integer.parseInt(SpHelpUtils.getCurrentStoreSid()))
                .withMonitorid(monitorid)
                .withSaleid(saleid)
                .withBillno(hangBillsBean.getBillId())
                .withBilldate(hangBillsBean.getCreateTime())
                .withCashid(SpHelpUtils.getUserId())
                .withCashname(SpHelpUtils.getUserName())
                .withOpertype(opertype)
                .withAmt(StringUtils.isEmpty(hangBillsBean.getAmt()) ? new Double(0) : new Double(hangBillsBean.getAmt()))
                .withMachno(SpHelpUtils.getCurrentMachNo())
                .withUpflag(0)
                .withCreatetime(DateUtils.getCurrentDateFormat("yyyy-MM-dd HH:mm:ss"))
                .withUpdatetime(DateUtils.getCurrentDateFormat("yyyy-MM-dd HH:mm:ss"))
                .build();

        SaleMonitorMasterDaoHelper.insertOne(saleMonitorMasterBean);

        List<SaleMonitorDetailBean> saleMonitorDetailBeanList = new ArrayList<>();
        for (int i = 0; i < productBeans.size(); i++) {
            ProductBean productBean = productBeans.get(i);
            // A null rate becomes a discount of 100.0; otherwise the rate value is parsed as a
            // Double.
            saleMonitorDetailBean = SaleMonitorDetailBeanBuilder.aSaleMonitorDetailBean()
                    .withSpid(Integer.parseInt(SpHelpUtils.getCurrentStoreSpid()))
                    .withSid(Integer.parseInt(SpHelpUtils.getCurrentStoreSid()))
                    .withMonitorid(monitorid)
                    .withSaleid(saleid)
                    .withProductid(productBean.getProductid())
                    .withProductcode(productBean.getBarcode())
                    .withProductname(productBean.getName())
                    .withQty(productBean.getQty())
                    .withSellprice(productBean.getSellprice())
                    .withRrprice(productBean.getUnitPrice())
                    .withRramt(productBean.getFinalPrice())
                    .withDiscount(productBean.getRate() == null ? 100.0 : new Double(productBean.getRate()).doubleValue())
                    .build();
            saleMonitorDetailBeanList.add(saleMonitorDetailBean);
        }

        // All detail rows are inserted in one call after the master row has already been stored.
        SaleMonitorDetailDaoHelper.insertMore(saleMonitorDetailBeanList);

        // Sends the whole tables, not only the rows just added.
        getInstance().updateSaleMonitor(activity);
    }

    public void updateSaleMonitor(YunBaseActivity activity) {

        List<SaleMonitorMasterBean> saleMonitorMasterBeanList = SaleMonitorMasterDaoHelper.queryAll();
        List<SaleMonitorDetailBean> saleMonitorDetailBeanList = SaleMonitorDetailDaoHelper.queryAll();

        TablesVOBean tablesVOBean = new TablesVOBean();
        for (int i = 0; i < saleMonitorMasterBeanList.size(); i++) {
            // The flag is set only on the in-memory objects, so the payload carries 1 while the
            // stored rows keep their old value until the success branch writes them.
            saleMonitorMasterBeanList.get(i).setAppupdateflag(1);
        }
        for (int i = 0; i < saleMonitorDetailBeanList.size(); i++) {
            saleMonitorDetailBeanList.get(i).setAppupdateflag(1);
        }
        tablesVOBean.setTablename("t_sale_monitor_master");
        tablesVOBean.setData(saleMonitorMasterBeanList);

        TablesVOBean tablesVOBean2 = new TablesVOBean();
        tablesVOBean2.setTablename("t_sale_monitor_detail");
        tablesVOBean2.setData(saleMonitorDetailBeanList);

        List<TablesVOBean> tablesVOBeanList = new ArrayList<>();
        tablesVOBeanList.add(tablesVOBean);
        tablesVOBeanList.add(tablesVOBean2);

        // The request runs on the IO scheduler and the callbacks on the main thread;
        // bindUntilEvent ends the subscription when the activity is destroyed, in which case
        // onSuccess never runs and the rows stay unflagged.
        RetrofitApi.getApi().updatePendingOrder(JSON.toJSONString(tablesVOBeanList)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<RootDataBean<Object>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<Object>>() {
                    @Override
                    public void onSuccess(RootDataBean<Object> response) {
                        // Rows are written back only for retcode 0 with non-null data; any other
                        // response changes nothing and shows no message.
                        if (response != null && response.getRetcode() == 0 && response.getData() != null) {
                            String string = JSON.toJSONString(response.getData());
                            SaleMonitorMasterDaoHelper.updateMore(saleMonitorMasterBeanList);
                            SaleMonitorDetailDaoHelper.updateMore(saleMonitorDetailBeanList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Local rows are left untouched, and since every call sends all rows, they
                        // go out again on the next update.
                        ToastUtils.showMessage("挂单保存报错！后：" + e.getMessage());
                        WriteErrorLogUtils.writeErrorLog(e, "", "", "SaleMonitorUtils报错");
                    }
                });

    }

    /**
     * Builds a "yyyyMMddHHmmss" timestamp (14 characters), the last two digits of the zero-padded
     * cashier ("7" gives "07", "123" gives "23") and three random characters, 19 characters in
     * all.
     */
    public static String getMainId(String cashier) {
        if (StringUtils.isEmpty(cashier)) {
            return null;
        }
        String numCashier = "00000" + cashier;
        numCashier = numCashier.substring(numCashier.length() - 2);
        String mainId = DateUtils.getCurrentDateFormat("yyyyMMddHHmmss") + numCashier + getSjyw(3);
        return mainId;
    }

    /**
     * Picks len characters at random from a 62-character alphabet using a new Random; a len of
     * zero returns "". The result is not checked for uniqueness.
     */
    public static String getSjyw(int len) {
        char[] ss = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890".toCharArray();
        Random random = new Random();

        String sjs = "";
        for (int i = 0; i < len; i++) {
            int r = random.nextInt(ss.length);
            sjs += ss[r];
        }
        return sjs;
    }
}
