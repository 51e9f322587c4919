/*
 * Sets up process-wide state when the app starts: crash capture, share API registration, LitePal
 * and the DbManager database, several printer service connections, an RxJava error handler, and
 * static handles to the main thread and the current store identifiers. Other code reaches these
 * through static getters or getInstance(), which only hold values after onCreate has run. The
 * store getters read SharedPreferences under ConstantKey keys and return "" when a key is unset.
 * getNextTicket builds sequential bill numbers from the last locally saved number, the server's
 * maximum and today's date, then saves the result so the next call continues from it.
 */
package com.jalrevo.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;

import com.jalrevo.crash.CrashHandler;
import com.jalrevo.db.DbManager;
import com.jalrevo.ipos.IPosAidlPrintUtil;
import com.jalrevo.module.SysParamsBean;
import com.jalrevo.module.Ticket;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.SrPrintUtil;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.SunmiPrintHelper;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;
import com.sunmi.printerhelper.utils.AidlUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;

import org.litepal.LitePal;

/**
 * application(全局方法，获取context等操作)
 */

public class BYCMAppliction extends Application {

    public static boolean flag = false;
    public static  Context context;//保存全局上下文

    public static ReadCardOptV2 mReadCardOptV2;//商米读卡

    public static String sid;//卖家标识
    public static String spid;//卖方机器标识


    /**
     * Assigned in onCreate, so getInstance() returns null if it is called before the application
     * object has been created.
     */
    static BYCMAppliction instance;
    public static Context getContext() {
        return context;
    }
    public static BYCMAppliction getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        /** 存储全局对象 */
        instance = this;
        // Set before the init calls below because initGreenDao passes this static context to
        // DbManager.
        context = getApplicationContext();
        LogUtils.e("包名 --------------- >>>>"+getPackageName());
        // 初始化崩溃信息
        initCrash();
        /**注册微信分享*/
        registerWxShare();
        /**LitePal数据库初始化*/
        LitePal.initialize(this);
        /**商米API*/
        AidlUtil.getInstance().connectPrinterService(this);
        SunmiPrintHelper.getInstance().initSunmiPrinterService(this);
        /**深圳打印工具类*/
        SrPrintUtil.getInstance().connectPrinterService(this);
        /**广州手持打印*/
        IPosAidlPrintUtil.getInstance().connectPrinterService(this);
        /**数据库*/
        initGreenDao();
        /** 初始化变量 */
        mMainThreadId = android.os.Process.myTid();
        // onCreate runs on the main thread, so the thread, looper and handler captured here belong
        // to it, and getMainHandler() posts work to the UI thread.
        mMainThread = Thread.currentThread();
        mMainLooper = getMainLooper();
        mMainThreadHandler = new Handler(mMainLooper);

        // Read once at startup by this method and cached in static fields.
        sid =  SpHelpUtils.getCurrentStoreSid();
        spid =  SpHelpUtils.getCurrentStoreSpid();
    }


    /** 微信 api **/
    private static IWXAPI api;
    /**微信分享注册*/
    private void registerWxShare() {
        // 注册到微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static IWXAPI getApi() {
        return api;
    }


    /**使用GreenDao框架初始化数据库*/
    private void initGreenDao() {
        DbManager.getInstance(context);
        // Replaces RxJava's default, which sends undeliverable errors to the thread's
        // uncaught-exception handler and can crash the app; here the wrapped cause is logged as a
        // warning instead.
        RxJavaPlugins.setErrorHandler(e -> {
            LogUtils.w("Undeliverable exception received, not sure what to do",e instanceof UndeliverableException ? e.getCause():e);
        }); //设置全局RxJava消息的异常处理
    }

    /**
     * 初始化Dex
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time the
        // initialization code references them.
        MultiDex.install(base);
    }




    /**
     * 初始化异常信息捕获
     */
    public void initCrash() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
    }





    /**
     * 获取门店信息
     */
    public String getStoreId(){return SharedPreferencesUtil.getString(ConstantKey.STOREID,"");}
    public String getStoreCode(){return SharedPreferencesUtil.getString(ConstantKey.STORECODE,"");}
    public String getMachId(){return SharedPreferencesUtil.getString(ConstantKey.MACHID,"");}
    public String getCashier(){return SharedPreferencesUtil.getString(ConstantKey.USERCODE,"");}
    public String getPstoreName(){return SharedPreferencesUtil.getString(ConstantKey.STORENAME,"");}
    public String getMachNo(){return SharedPreferencesUtil.getString(ConstantKey.MACHNO,"");}
    public String getServerBillMaxNo() {
        String billno = SharedPreferencesUtil.getString(ConstantKey.BILLNOMAX, "");
        if (StringUtils.isNotBlank(billno)) {
            // Keeps only the last four characters as the server sequence, e.g. a stored number
            // ending in 0012 gives "0012".
            return billno.substring(billno.length() - 4, billno.length());
        } else {
            return "";
        }
    }
    public String getTempBillno() {
        // Concatenates store code, store id and epoch milliseconds with no separators, so two
        // calls in the same millisecond give the same value; the V2 form below only adds a "PF"
        // prefix.
        return SharedPreferencesUtil.getString(ConstantKey.STORECODE, "") + getStoreId() + System.currentTimeMillis();
    }

    public String getTempBillnoV2() {
        return "PF" + SharedPreferencesUtil.getString(ConstantKey.STORECODE, "") + getStoreId() + System.currentTimeMillis();
    }

    private static int mMainThreadId = -1;
    private static Thread mMainThread;
    private static Handler mMainThreadHandler;
    private static Looper mMainLooper;
    public static int getMainThreadId(){return mMainThreadId;}
    public static Thread getMainThread(){return mMainThread;}
    // Not getMainThreadHandler: android-all, which this build compiles against, has the hidden
    // instance method Context.getMainThreadHandler(), which a static method cannot hide.
    public static Handler getMainHandler(){return mMainThreadHandler;}
    public static Looper getMainThreadLooper(){return mMainLooper;}

    /**
     * 下面几个是关于SP和数据库的操作
     */

    //Create a new bill number.
    public Ticket getNextTicket() {
        LogUtils.i("产生新单号-------------");
        Ticket ticket = new Ticket();
        String storecode = SharedPreferencesUtil.getString(ConstantKey.STORECODE, "");
        String storeid = getStoreId();
        String temp = getLastBillNo(storeid);
        long icount = 0;
        String sYyMMdd = null;
        String sLast = null;
        // A saved number is laid out as store code, a three-character machine number, a six-digit
        // yyMMdd date, then the sequence; the +3 and +9 offsets skip the machine number, e.g.
        // store code "AB" and a saved "AB001" + date + "0007" give sLast "0007".
        if (StringUtils.isNotBlank(temp) && temp.length() > storecode.length() + 6) {
            sYyMMdd = temp.substring(storecode.length() + 3, storecode.length() + 9);
            sLast = temp.substring(storecode.length() + 9);
        }
        String sDate = DateUtils.getTimeStamp("yyMMdd");
        String machNo = getMachNo();
        // On the same day, or with no usable saved number, counting continues from the larger of
        // the saved sequence and the server maximum, e.g. saved 0007 and server 0012 give 12, so
        // the next bill ends in 0013. A new day restarts at 0, so its first bill ends in 0001.
        if (sDate.equals(sYyMMdd) || sYyMMdd == null) {
            String maxTicket = getServerBillMaxNo();
            if (StringUtils.isNotBlank(sLast)) {
                if (StringUtils.isNotBlank(maxTicket)) {
                    icount = Integer.parseInt(maxTicket) > Integer.parseInt(sLast) ? Integer.parseInt(maxTicket) : Integer.parseInt(sLast);
                } else {
                    icount = Integer.parseInt(sLast);
                }
            } else {
                if (StringUtils.isNotBlank(maxTicket)) {
                    icount = Long.parseLong(maxTicket);
                } else {
                    icount = 0;
                }
            }
        } else {
            // 不同天，另做处理
            icount = 0;
        }
        icount = icount + 1;
        // %04d pads to four digits, and the source and shown numbers are identical.
        ticket.sourceTicket = storecode + machNo + sDate + String.format("%04d", icount);
        ticket.showTicket = storecode + machNo + sDate + String.format("%04d", icount);
        // Saved before returning so that a following call continues from this number.
        updateLastBillNo(storeid, ticket.sourceTicket);
        return ticket;
    }

    //================ 上次最大的单号 ================
    private String getLastBillNo(String storeid) {
        String billno = "";
        // Looks up the SysParamsBean row for this store with keyid LAST_LOCALBILLNO and returns ""
        // when there is none.
        List<SysParamsBean> list = LitePal.where("storeid = ? and keyid = ?", "" + storeid, ConstantKey.LAST_LOCALBILLNO).find(SysParamsBean.class);
        if (list != null && list.size() > 0) {
            billno = list.get(0).keyvalue;
        }
        return billno;
    }

    //更新门店的最大单号----最大订单号本地数据库保存
    public void updateLastBillNo(String storeid, String billno){
        // saveOrUpdate matches on keyid only, so an existing LAST_LOCALBILLNO row is overwritten
        // with the given storeid, whichever store it held before; if there is no such row, a new
        // one is inserted.
        new SysParamsBean(storeid, ConstantKey.LAST_LOCALBILLNO, billno).saveOrUpdate("keyid=?", ConstantKey.LAST_LOCALBILLNO);
    }



}
