/*
 * Wraps one Retrofit client and exposes one method per server endpoint. Each method turns its
 * arguments into an HttpApi call and enqueues it asynchronously with the caller's callback.
 * getInstance builds the client on first use and returns the cached object afterwards, so all
 * callers share one api proxy and one OkHttp client. The member top-up and member payment methods
 * first look up the member-card pay way in the local database before sending. The payment-terminal
 * calls build a JSON object, append the terminal key and hash the result with getSign to produce
 * the signing string they send.
 */
package com.jalrevo.http;

import android.content.Context;
import android.widget.Toast;

import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.bean.MemberTimeDataBean;
import com.jalrevo.db.PayWayDaoHelper;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.module.MemberDataBean;
import com.jalrevo.module.PaywayDataBean;
import com.jalrevo.module.PaywayEmu;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.module.RootDataListBean;
import com.jalrevo.module.RootMemberDataBean;
import com.jalrevo.module.SaleFlowBean;
import com.jalrevo.util.DLLog;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SpHelpUtils;
import com.jalrevo.util.StringUtils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtil {


    /**
     * Retrofit proxy generated from HttpApi in the constructor; every request method in this class
     * goes through it.
     */
    public HttpApi api;

    /**
     * Kept after building; its base URL, Gson converter and client are fixed for the life of this
     * object.
     */
    public Retrofit retrofit;

    /**
     * Cached shared instance. It is public and static, so other code may read or replace it, and
     * getInstance only builds a new one while it is null.
     */
    public static HttpUtil instance;

    public HttpUtil() {
        // OkHttp runs application interceptors in the order they are added, so NetInterceptor sees
        // each request first and the log interceptor sees it after NetInterceptor's changes.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new NetInterceptor())
                .addInterceptor(LogInterceptor.getLogInterceptor())
                .build();
        // The base URL is read from SpHelpUtils once, here. Retrofit throws on build if it is not
        // a valid HTTP URL, or if it has a path that does not end with a slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(SpHelpUtils.getCurrentUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        // Creates the dynamic proxy. Calling its methods only builds Call objects; nothing is sent
        // until enqueue.
        api = retrofit.create(HttpApi.class);
    }

    /**
     * Builds the client on the first call and returns the same object afterwards, so every request
     * shares one connection pool and one base URL.
     */
    public static HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * 获取版本号
     *
     * @param callback
     */
    public void getGetVersion(final Context context, Callback<ResponseBody> callback) {
        // The version code is sent as a decimal string, so 23 becomes "23". It goes together with
        // two fixed literals and the client type from getClienttype.
        final int appVersionCode = DeviceUtil.getAppVersionCode(context);
        final String clienttype = getClienttype();
        api.getGetVersion(appVersionCode + "", "10000", clienttype, "0").enqueue(callback);
    }

    public void login(final String account, final String mobileOrCodeStr, final String psw, final Callback<ResponseBody> callback) {

        Call<ResponseBody> bodyCall;
        // With a blank account, mobileOrCodeStr fills the second argument and the third stays
        // empty; otherwise the two swap. Both branches send the device id first and the account
        // last.
        if (StringUtils.isBlank(account)) {
            bodyCall = api.getLoginInfo(DeviceUtil.getDeviceId(), mobileOrCodeStr, "", psw, account);
        } else {
            bodyCall = api.getLoginInfo(DeviceUtil.getDeviceId(), "", mobileOrCodeStr, psw, account);
        }
        // enqueue runs the request off the calling thread, and Retrofit on Android delivers the
        // callback on the main thread.
        bodyCall.enqueue(callback);
    }

    public void handlePoint(String vipid, String vipno, String point, String memo, String billno, Callback<ResponseBody> callback) {
        api.handlePoint(vipid, vipno, point, memo, billno).enqueue(callback);
    }

    public void toExamine(String client,String id,String isconfig,String machserial,String operid,String sid,String spid,String status, String billtype , Callback<ResponseBody> callback) {
        api.toExamine(client,id, isconfig,machserial, operid,sid,spid,status,billtype).enqueue(callback);
    }
    public void findList(String client,String isconfig,String machserial,String morecond,String operid,String quick,String sid,String spid,String status,String allflag,Callback<ResponseBody> callback) {
        api.findList(client,isconfig,machserial,morecond,operid,quick,sid,spid,status,allflag).enqueue(callback);
    }
    public void getProductSaleSummary(String client,String limit,String machserial,String morecond,String operid,String quick,String sid,String spid,String cond,String page,String machno,Callback<ResponseBody> callback) {
        api.getProductSaleSummary(client,limit,machserial,morecond,operid,quick,sid,spid,cond,page,machno).enqueue(callback);
    }
    public void getCashDetailed(String client,String limit,String machserial,String morecond,String operid,String quick,String sid,String spid,String cond,String productid,String page,Callback<ResponseBody> callback) {
        api.getCashDetailed(client,limit,machserial,morecond,operid,quick,sid,spid,cond,productid,page).enqueue(callback);
    }

    public void getTable(final String tablename, final String updatetime, final int page, final int pagesize, final Callback<ResponseBody> callback) {
        // page and pagesize are sent as ints; tablename and updatetime are passed through
        // unchanged.
        api.getTable(tablename, updatetime, page, pagesize).enqueue(callback);
    }

    public void setTable(String tablename, String data ,String delwhere,String userkey, Callback<ResponseBody> callback) {
        api.setTable(tablename,data,delwhere,userkey).enqueue(callback);
    }

    public void uploadSaleData(final String data, Callback<RootDataListBean<Object>> callback) {
        // Both upload methods send the same data string. They differ only in the HttpApi method
        // and the type the Gson converter parses into: untyped items here, SaleFlowBean in the V1
        // version.
        api.uploadSaleFlow(data).enqueue(callback);
    }

    public void uploadSaleDataV1(final String data, Callback<RootDataListBean<SaleFlowBean>> callback) {
        api.uploadSaleFlowV1(data).enqueue(callback);
    }
    public void queryMember(final String cond, Callback<RootDataListBean<MemberDataBean>> callback) {
        // Fixed page 0 with page size 1, so only the first matching member is requested; the
        // four-argument overload allows paging.
        api.queryMember(cond, 0, 1).enqueue(callback);
    }

    public void queryMemberForTimeCard(final String cond, Callback<RootDataListBean<MemberTimeDataBean>> callback) {
        // Same first-match paging as queryMember, but the response is parsed into
        // MemberTimeDataBean.
        api.queryMemberForTimeCard(cond, 0, 1).enqueue(callback);
    }

    public void queryMember(final String cond, int page, int pagesize, Callback<RootDataListBean<MemberDataBean>> callback) {
        api.queryMember(cond, page, pagesize).enqueue(callback);
    }
    public void queryMemberV1(final String vipid,String cardstatus, int page, int pagesize, Callback<RootDataListBean<MemberDataBean>> callback) {
        api.queryMemberV1(vipid, cardstatus, page, pagesize).enqueue(callback);
    }
    public void queryMemberV2(String vipid, Callback<RootMemberDataBean<MemberDataBean>> callback) {
        // Sends 0 for both paging arguments, unlike queryMember, which uses page size 1.
        api.queryMemberV2(vipid, 0, 0).enqueue(callback);
    }

    public void queryMemberV3(String cond, Callback<RootMemberDataBean<MemberDataBean>> callback) {
        // Passes the fixed literals "2" and "0" around the condition, and 0 for both paging
        // arguments.
        api.queryMemberV3("2", cond, "0", 0, 0).enqueue(callback);
    }

    public void addMember(final Context context, final String vipid, final String vipno, final String oldamt, final String billno, final double payamt, final Callback<ResponseBody> callback) {
        // Looks up, asynchronously, the stored pay way whose name equals the member-card payid.
        // The request is only sent from onFinish, so addMember returns before anything is
        // enqueued.
        LitePal.where("name=?", PaywayEmu.MEMBER_CARD.getPayid()).findFirstAsync(PaywayDataBean.class).listen(new FindCallback<PaywayDataBean>() {
            @Override
            public void onFinish(PaywayDataBean paywayDataBean) {
                if (paywayDataBean != null) {
                    // payamt is turned into text by Java's double formatting, so 50 becomes "50.0"
                    // and 12.5 becomes "12.5".
                    api.addMember(vipid, vipno,  paywayDataBean.getPayid(),  paywayDataBean.getName(), payamt + "", "0", oldamt, billno, "0").enqueue(callback);
                } else {
                    // No matching pay way is stored, so the user is told there is no current
                    // payment method and is asked to log in again to fetch them. The callback is
                    // never called in this case.
                    Toast.makeText(context, "无当前支付方式，请重新登录获取支付方式", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void addMemberV2(final Context context, final String vipid, final String vipno, final String oldamt, final String billno, final double payamt, final Callback<ResponseBody> callback) {
        // Same lookup as addMember, but synchronous through PayWayDaoHelper. It runs on the
        // calling thread, so the request is enqueued before this method returns.
        List<PayWayBean> payWayBeanList = PayWayDaoHelper.queryByPayName(PaywayEmu.MEMBER_CARD.getPayid());
        if(payWayBeanList!=null && payWayBeanList.size()>0){
            // When several stored records match the name, only the first one is used.
            api.addMember(vipid, vipno,  payWayBeanList.get(0).getPayid(),  payWayBeanList.get(0).getName(), payamt + "", "0", oldamt, billno, "0").enqueue(callback);
        }else{
            Toast.makeText(context, "无当前支付方式，请重新登录获取支付方式", Toast.LENGTH_SHORT).show();
        }
    }

    public void payMember(final Context context, final MemberDataBean bean, final String billno,  final double totalPrice, final Callback<RootDataBean<MemberDataBean>> callback) {
        LitePal.where("name=?", PaywayEmu.MEMBER_CARD.getPayid()).findFirstAsync(PaywayDataBean.class).listen(new FindCallback<PaywayDataBean>() {
            @Override
            public void onFinish(PaywayDataBean paywayDataBean) {
                if (paywayDataBean != null) {
                    // Sends the member's id, number, current balance and points from bean along
                    // with the total, each as a string; a totalPrice of 30 goes as "30.0". bean is
                    // dereferenced inside the callback, after the lookup finishes.
                    api.payMember(bean.getVipid(), bean.getVipno(), paywayDataBean.getPayid(), paywayDataBean.getName(), totalPrice + "", bean.getNowmoney() + "", billno, bean.getNowpoint() + "").enqueue(callback);
                } else {
                    Toast.makeText(context, "无当前支付方式，请重新登录获取支付方式", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    public void wholeSaleAdd(String bsid,String custid,String custname,String custtel,String custlinkman,String custadr,
                             String billtype , String saleid, String salename , Callback<ResponseBody> callback) {
        api.wholeSaleAdd(bsid,custid, custname,custtel,custlinkman,custadr,billtype,saleid,salename).enqueue(callback);
    }
    public void wholeSaleGetInfo(String billid , Callback<ResponseBody> callback) {
        api.wholeSaleGetInfo(billid).enqueue(callback);
    }

    public void wholeSaleDelete(String billid, String billtype , Callback<ResponseBody> callback) {
        api.wholeSaleDelete(billid,billtype).enqueue(callback);
    }

    public void wholeSaleFindList(String status, String billtype , Callback<ResponseBody> callback) {
        api.wholeSaleFindList(status,billtype).enqueue(callback);
    }
    public void wholeSaleFindList(String custid,String status, String billtype , Callback<ResponseBody> callback) {
        // Overloads are chosen by argument count; this one adds custid before status and billtype.
        api.wholeSaleFindList(custid,status,billtype).enqueue(callback);
    }
    public void wholeSaleFindList(String morecond,String status, String billtype , String bsid,  String quick , String cond , Callback<ResponseBody> callback) {
        api.wholeSaleFindList(morecond,status,billtype,bsid,quick,cond).enqueue(callback);
    }
    public void wholeSaleUpdate(String id, String bsid, String custid,String custname,String custtel,
                                String custlinkman,String custadr,String billtype , String saleid,  String salename , String billamt , String orders, String remark, Callback<ResponseBody> callback) {
        api.wholeSaleUpdate(id,bsid,custid,custname,custtel,custlinkman,custadr,billtype,saleid,salename,billamt,orders,remark).enqueue(callback);
    }

    public void wholeSaleToExamine(String id, String billtype ,Callback<ResponseBody> callback) {
        // Always sends the literal "1" after the bill id and type.
        api.wholeSaleToExamine(id, billtype ,"1").enqueue(callback);
    }

    public void wholeSaleFindSettlement(String custid, String billid, String billtype ,Callback<ResponseBody> callback) {
        api.wholeSaleFindSettlement(custid, billid, billtype ).enqueue(callback);
    }

    public void wholeSaleSettlement(String billid,double payamt,double freeamt,double prepaidamt,String handlerid,String handlername,
                                    String remark ,Callback<ResponseBody> callback) {
        // Amounts go as doubles here, unlike the string amounts in most other calls.
        api.wholeSaleSettlement(billid,payamt,freeamt,prepaidamt,handlerid,handlername,remark).enqueue(callback);
    }

    public void changePwd(String oldPwdString, String newPwdString, Callback<ResponseBody> callback) {
        api.changePwd(oldPwdString, newPwdString).enqueue(callback);
    }

    public void getCostomer(String page, String pagesize, Callback<ResponseBody> callback) {
        api.getCostomer(page, pagesize).enqueue(callback);
    }

    public void generateCode(Callback<ResponseBody> callback) {
        api.generateCode().enqueue(callback);
    }

    public void payShouqianba(String terminalsn, String billno, String total, String payway, String code, String sub, String operater, String terminalKey, Callback<ResponseBody> callback) {
        // The JSON object exists only to build the signing string. The request itself sends the
        // same values as separate arguments.
        JSONObject object = new JSONObject();
        try {
            // Android's JSONObject keeps insertion order, so toString emits the keys in exactly
            // this order, and the signature depends on that order. Putting a null value removes
            // the key instead of storing it.
            object.put("terminal_sn", terminalsn);
            object.put("client_sn", billno);
            object.put("total_amount", total);
            object.put("payway", payway);
            object.put("dynamic_id", code);
            object.put("subject", sub);
            object.put("operator", operater);
            String jsonObject = object.toString();
            // The signature input is the JSON text followed directly by the terminal key, with no
            // separator between them.
            String temp = jsonObject + terminalKey;
            String sign = getSign(temp);
            // The key and the hash are joined by one space. If getSign returned null, string
            // concatenation puts the text "null" in the hash position.
            String signString = terminalKey + " " + sign;
            api.payShouQianBa(terminalsn, billno, total, payway, code, sub, operater, signString).enqueue(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void queryShouqianba(String terminalsn, String terminalKey, String billno, Callback<ResponseBody> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("terminal_sn", terminalsn);
            // sn is signed as an empty string and also sent empty, so only the terminal serial and
            // the bill number identify the order.
            object.put("sn", "");
            object.put("client_sn", billno);
            String jsonObject = object.toString();
            String temp = jsonObject + terminalKey;
            String sign = getSign(temp);
            String signString = terminalKey + " " + sign;
            // The same empty sn is passed as the second argument so the sent values match the
            // signed ones.
            api.queryShouQianBa(terminalsn, "", billno, signString).enqueue(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void refundShouqianba(String terminalsn, String sn, String billno, String amount, String payway, String code, String sub, String refund_request_no, String operater, String terminalKey, Callback<ResponseBody> callback) {
        JSONObject object = new JSONObject();
        try {
            // The refund amount and the refund request number are part of the signed JSON,
            // alongside the terminal, sn, bill number and operator.
            object.put("terminal_sn", terminalsn);
            object.put("sn", sn);
            object.put("client_sn", billno);
            object.put("refund_amount", amount);
            object.put("refund_request_no", refund_request_no);
            object.put("operator", operater);
            String jsonObject = object.toString();
            String temp = jsonObject + terminalKey;
            String sign = getSign(temp);
            String signString = terminalKey + " " + sign;
            // The refund call sends the terminal, sn, bill number, amount, request number and
            // operator plus the signing string.
            api.refundShouQianBa(terminalsn, sn, billno, amount, refund_request_no, operater, signString).enqueue(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void precreateShouqianba(String terminalsn, String billno, String amount, String payway, String sub, String operater, String terminalKey, Callback<ResponseBody> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("terminal_sn", terminalsn);
            object.put("client_sn", billno);
            object.put("total_amount", amount);
            object.put("payway", payway);
            object.put("subject", sub);
            object.put("operator", operater);
            String jsonObject = object.toString();
            String temp = jsonObject + terminalKey;
            String sign = getSign(temp);
            String signString = terminalsn + " " + sign;
            String requestJsonStr = new Gson().toJson(object);
            // Unlike the other payment calls, the values go as one JSON string produced by Gson,
            // plus the signing string.
            api.precreateShouQianBa(requestJsonStr, signString).enqueue(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps only 404, 500 and 502 to messages: a network error asking to retry later, a server
     * error asking to contact support, and a server resource error asking to contact support.
     * Every other code, including success, yields the empty string.
     */
    public String checkNet(Response response) {
        String result = "";
        if (response.code() == 404) {
            result = "网络异常，请稍后重试";
        } else if (response.code() == 500) {
            result = "服务器错误，请联系客服解决";
        } else if (response.code() == 502) {
            result = "服务器资源错误，请联系客服解决";
        }
        return result;
    }

    /**
     * Returns the MD5 text from MD5Util. If the encoding is unsupported, it returns null, prints
     * the stack trace and logs the message to both loggers.
     */
    public String getSign(String signStr) {
        String result = null;
        try {
            result = MD5Util.encryptMd5(signStr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.i("报错: " + e.getMessage());
            DLLog.i("报错:", e.getMessage());
        }
        return result;
    }

    public void addProduct(String productid, String home, String barcode, String brandname, String typename,
                           int selltype, int deducttype, String deductvalue, String vendorname, double inprice, double mprice1,
                           double mprice2, double mprice3, double minsellprice, double batchqty, double pfprice1, double pfprice2,
                           double pfprice3, int pricetype, String name, double qty, double sellprice, String code,
                           double psprice, String unit, String size, int changepriceflag, int dscflag, int presentflag,
                           int sellflag, int stockflag, int promotionflag, String typeid,
                           String id, String colorsizeList, String colorList, String sizeList,
                           int itemtype, String vendorid, int colorsizeflag, int itemstatus, String colorgroupid, String sizegroupid,
                           double initstorage, String vensionflag, String imageurl, String packages, String packageid,
                           String packagenum, String pointFlag, String pointBase, String pointType, String validDay,
                           String point, double joinrate, String shelves, String fabric, String lining, String component,
                           String seasons, String years, double maxstock, double minstock, int snflag, String sizedata, String codes,
                           String custorderqtymin, Integer isort, String comment, Integer custorderflag,
                           String labelflag, String custorderqtymax, String custnewflag,
                           double intaxrate, double outtaxrate, String shopapplyqtymax, final Callback<ResponseBody> callback) {
        // Reads the version code from the application context, so this method needs no Context
        // parameter.
        int appVersionCode = DeviceUtil.getAppVersionCode(BYCMAppliction.getContext());
        // BigDecimal.valueOf goes through Double.toString, so 19.9 becomes exactly 19.9 rather
        // than the long binary expansion that new BigDecimal(19.9) gives. Only inprice, mprice1–3,
        // pfprice1–3 and sellprice are converted; the other amounts are sent as double.
        BigDecimal inpriceBig = BigDecimal.valueOf(inprice);
        BigDecimal oprice1Big = BigDecimal.valueOf(mprice1);
        BigDecimal oprice2Big = BigDecimal.valueOf(mprice2);
        BigDecimal oprice3Big = BigDecimal.valueOf(mprice3);
        BigDecimal pfprice1Big = BigDecimal.valueOf(pfprice1);
        BigDecimal pfprice2Big = BigDecimal.valueOf(pfprice2);
        BigDecimal pfprice3Big = BigDecimal.valueOf(pfprice3);
        BigDecimal sellpriceBig = BigDecimal.valueOf(sellprice);

        // Arguments are positional and must stay aligned with HttpApi.editProduct2. joinrate goes
        // as a string, and the version code and the literal "1" are inserted right after codes.
        api.editProduct2(productid, home, barcode, brandname, typename, selltype, deducttype, deductvalue, vendorname,
                inpriceBig, oprice1Big, oprice2Big, oprice3Big, minsellprice, batchqty, pfprice1Big, pfprice2Big, pfprice3Big,
                pricetype, name, qty, sellpriceBig, code, psprice, unit, size, changepriceflag, dscflag, presentflag,
                sellflag, stockflag, promotionflag, typeid, id, colorsizeList, colorList, sizeList, itemtype,
                vendorid, colorsizeflag, itemstatus, colorgroupid, sizegroupid, initstorage, vensionflag, imageurl, packages,
                packageid, packagenum, pointFlag, pointBase, pointType, validDay, point, joinrate + "", shelves, fabric, lining,
                component, seasons, years, maxstock, minstock, snflag, sizedata, codes,
                appVersionCode + "",  "1", custorderqtymin, isort, comment, custorderflag,
                labelflag, custorderqtymax, custnewflag, intaxrate, outtaxrate, shopapplyqtymax).enqueue(callback);
    }


    /**
     * 返回客户端类别
     *
     * @return
     */
    private String getClienttype() {
        // Constant value, sent by getGetVersion as the client type.
        return "2";
    }

}
