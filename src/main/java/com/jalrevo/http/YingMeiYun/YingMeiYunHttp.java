/*
 * Sends print jobs to a cloud printing service by two routes. The first route is direct. getToken
 * signs an MD5 request for an access token and saves it in SharedPreferences under "access_token".
 * Only after that do bindPrinter, checkBindPrinter and printEsc read it back and send it with
 * their form POSTs over OkHttp. Each async wrapper runs its blocking call on the io scheduler and
 * handles the reply in a YunObserver on the main thread. The second route prints a bill through
 * the app's own backend: the bill methods read printer address, style code, copy count and
 * permission flags from preferences, show a "printing" dialog, then send the job either to
 * PrintTaskBoyou, when the saved print type is "2", or to a backend endpoint chosen per bill type.
 */
package com.jalrevo.http.YingMeiYun;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.ReturnDataCallBack;
import com.jalrevo.http.MD5Util;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.http.shouqianba.HttpUtil;
import com.jalrevo.module.RootDataBean;
import com.jalrevo.util.DLLog;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.TimeUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.util.TextUtils;

/**
 * Holds only static members; the state shared between calls, such as the token and printer
 * settings, lives in SharedPreferences.
 */
public class YingMeiYunHttp {
    /**
     * app_id is sent with every direct request, while app_key only enters the string that
     * getAccessToken signs and is never sent itself.
     */
    static final String app_id = "YOUR_APP_ID";
    static final String app_key = "YOUR_APP_KEY";

    //获取签名
    public static String getSign(String param) {
        // Hashes the already-joined parameter string with MD5Util; on an encoding failure the
        // error is logged and null is returned, so callers get either a digest or null.
        String sign = null;
        try {
            sign = MD5Util.encryptMd5(param);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.i("报错: "+e.getMessage());
            DLLog.i("报错:",e.getMessage());
        }
        return sign;
    }

    /**
     * Requests a fresh access token with a signed GET and returns the raw response text, or null
     * if anything throws; getToken parses this text as JSON.
     */
    public static String getAccessToken() {
        String response = null;
        // Seconds since the epoch, taken anew on each call so every token request carries its own
        // timestamp.
        int tiem = getSecondTimestampTwo(new Date());
        String time_stamp = tiem + "";
        try {
            // The digest is taken over exactly this text, with fields in the order app_id,
            // sign_type, time_stamp and then key; changing the order or spelling changes the
            // signature.
            String param = "app_id=" + app_id + "&sign_type=MD5&time_stamp=" + time_stamp + "&key=" + app_key;
            // The digest is upper-cased before sending; a null from getSign throws here, is caught
            // below, and the method returns null.
            String sign = getSign(param).toUpperCase();
            // Each piece is reshaped to carry its own leading '&', so the concatenation below
            // yields app_id=...&time_stamp=...&sign=...&sign_type=MD5, without the key.
            time_stamp = "&time_stamp=" + time_stamp;
            sign = "&sign=" + sign;
            String sig_type = "&sign_type=MD5";
            String params = "app_id=" + app_id + time_stamp + sign + sig_type;
            String url = "https://mcp.jolimark.com/mcp/v3/sys/GetAccessToken";
            // HttpUtil.doGet receives the URL and the query string separately.
            response = HttpUtil.doGet(url,params);
        } catch (Exception e) {
            // Any exception, from signing or from the network, is logged and leaves response null.
            LogUtils.e("pay--->>>Exception e --" + e.toString());
        }
        return response;
    }

    /**
     * 绑定映美云打印机
     *
     * @param device_codes 映美云打印机设备号
     */
    public static Response bindPrinter(String device_codes) {
        Response response = null;
        try {
            // Sends app_id, the token that getToken saved and the device codes; if no token has
            // been saved yet, the empty default is sent. The caller owns the returned Response and
            // its body, and any exception is logged and yields null.
            FormBody params = new FormBody.Builder()
                    .add("app_id", app_id)
                    .add("access_token", SharedPreferencesUtil.getString("access_token",""))
                    .add("device_codes", device_codes)
                    .build();
            String url = "https://mcp.jolimark.com/mcp/v3/sys/BindPrinter";
            // httpPost executes synchronously, so this method blocks; bindPrinterAsy calls it on
            // an io thread.
            response = httpPost(url, params);
        } catch (Exception e) {
            LogUtils.e("bindPrinter--->>>Exception e --" + e.toString());
        }
        return response;
    }


    /**
     *检查映美云打印机状态
     *
     * @param device_id 映美云打印机设备号
     */
    public static Response checkBindPrinter(String device_id) {
        Response response = null;
        try {
            // Same form as bindPrinter, but the device goes in a device_id field instead of
            // device_codes; checkbindPrinterState calls this on an io thread.
            FormBody params =  new FormBody.Builder()
                    .add("app_id", app_id)
                    .add("access_token", SharedPreferencesUtil.getString("access_token",""))
                    .add("device_id", device_id)
                    .build();
            String url = "https://mcp.jolimark.com/mcp/v3/sys/CheckPrinterEnableBind";
            response = httpPost(url, params);
        } catch (Exception e) {
            LogUtils.e("checkBindPrinter--->>>Exception e --" + e.toString());
        }
        return response;
    }



    /**
     * Fetches and stores a token, then binds a printer. getAccessToken runs on an io thread, and
     * the reply is parsed in onSuccess. Only when return_code is 0 are the three token fields
     * written to preferences, and bindPrinterAsy is started only after those writes.
     */
    @SuppressLint("CheckResult")
    public static void getToken(){
        // RxJava 2 does not allow null items, so a null from getAccessToken is signalled as an
        // error rather than reaching onSuccess.
        Observable.create((ObservableEmitter<String> emitter) -> {
            emitter.onNext(getAccessToken());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<String>() {

                    @Override
                    public void onSuccess(String result) {
                        LogUtils.e("调用支付口接返回");
                        JSONObject resultSign = JSON.parseObject(result);
                        // fastjson's getIntValue gives 0 when return_code is absent, and this
                        // branch treats 0 as success; return_data is then parsed as a separate
                        // JSON object.
                        int return_code = resultSign.getIntValue("return_code");
                        if (return_code==0){
                            String return_data = resultSign.getString("return_data");
                            JSONObject return_dataJson = JSON.parseObject(return_data);
                            String access_token =return_dataJson.getString("access_token");
                            // expires_in is stored as text, e.g. 7200 becomes "7200", and
                            // create_time is stored as returned, so any reader must parse them
                            // back.
                            int expires_in =return_dataJson.getIntValue("expires_in");
                            String create_time = return_dataJson.getString("create_time");
                            SharedPreferencesUtil.putString("access_token",access_token);
                            SharedPreferencesUtil.putString("expires_in",expires_in+"");
                            SharedPreferencesUtil.putString("create_time",create_time);

                            // Binding uses this fixed device code string, not a parameter.
                            bindPrinterAsy("20190004V6#5A64");
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.e("调用支付接口失败");
                    }
                });
    }

    /**
     * Runs bindPrinter on an io thread and reads the reply body in onSuccess; only the toast shows
     * the outcome, and nothing is returned to the caller.
     */
    @SuppressLint("CheckResult")
    public static void bindPrinterAsy(String device_codes){
        Observable.create((ObservableEmitter<Response> emitter) -> {
            emitter.onNext(bindPrinter(device_codes));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<Response>() {

                    @Override
                    public void onSuccess(Response result) {
                        try {
                            // OkHttp's string() consumes the body, so it can be read only once; an
                            // IOException while reading is printed and nothing else happens.
                            String info = result.body().string();
                            LogUtils.e("调用绑定打印机返回-->>>"+info);
                            JSONObject resultSign = JSON.parseObject(info);
                            int return_code = resultSign.getIntValue("return_code");
                            // Either return_code 0 or 10205 shows the "printer connected" toast;
                            // any other code is only logged above.
                            if (return_code==0||return_code==10205){
                                ToastUtils.showMessage("映美打印机已连接");
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }



                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.e("调用支付接口失败");
                    }
                });
    }

    /**
     * Checks a device through checkBindPrinter and hands the raw return_data text to the callback
     * only when return_code is 0. On any other code, a read error or a failure, the callback is
     * never called.
     */
    @SuppressLint("CheckResult")
    public static void checkbindPrinterState(String device_id, ReturnDataCallBack<String> returnDataCallBack){
        Observable.create((ObservableEmitter<Response> emitter) -> {
            emitter.onNext(checkBindPrinter(device_id));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<Response>() {

                    @Override
                    public void onSuccess(Response result) {
                        try {
                            String info = result.body().string();
                            LogUtils.e("检查绑定打印机返回-->>>"+info);
                            JSONObject resultSign = JSON.parseObject(info);
                            int return_code = resultSign.getIntValue("return_code");
                            if (return_code==0){
                                String return_data = resultSign.getString("return_data");
                                // return_data is passed as unparsed JSON text; the callback does
                                // any further parsing.
                                returnDataCallBack.returnData(return_data);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.e("调用支付接口失败");
                    }
                });
    }

    /**
     * Sends message as one ESC print job of 1 copy to a fixed device id, using the current time
     * formatted as yyyyMMddHHmmss as the merchant order id. Two calls in the same second therefore
     * send the same order id. The reply is only logged.
     */
    @SuppressLint("CheckResult")
    public static void print(String message){
        Observable.create((ObservableEmitter<Response> emitter) -> {
            emitter.onNext(printEsc("20190004V6", 1, DateUtils.getTimeStamp("yyyyMMddHHmmss"), message));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<Response>() {

                    @Override
                    public void onSuccess(Response result) {
                        try {
                            String info = result.body().string();
                            LogUtils.e("调用映美打印返回-->>>"+info);
                            JSONObject resultSign = JSON.parseObject(info);
                            int return_code = resultSign.getIntValue("return_code");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.e("调用支付接口失败");
                    }
                });
    }


/**
 * 打印小票
 *
 * @param device_ids     打印机设备id，多个设备号以逗号分隔
 * @param copies         打印份数
 * @param cus_orderid    商户订单号
 * @param bill_content   打印内容
 * @return 接口响应
 */
public static Response printEsc(String device_ids, int copies, String cus_orderid, String bill_content) {
    Response response = null;
    try {
        // copies is sent as decimal text, e.g. 2 becomes "2". Like bindPrinter, this reads the
        // saved token, returns null on any exception, and leaves the Response for the caller to
        // read.
        FormBody params = new FormBody.Builder()
                .add("app_id", app_id)
                .add("access_token", SharedPreferencesUtil.getString("access_token",""))
                .add("device_ids", device_ids)
                .add("copies", copies + "")
                .add("cus_orderid", cus_orderid)
                .add("bill_content", bill_content)
                .build();
        String url = "https://mcp.jolimark.com/mcp/v3/sys/PrintEsc";
        response = httpPost(url, params);
    } catch (Exception e) {
        LogUtils.e("bindPrinter--->>>Exception e --" + e.toString());
    }
    return response;
}



    /**
     * Builds a new OkHttpClient for each call and runs the request with execute(), which blocks
     * the calling thread until the reply arrives. A non-2xx status still returns a Response; only
     * transport failures throw IOException, which the calling methods catch.
     */
    public static Response httpPost(String url, RequestBody requestBody) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody).build();
        Response response = client.newCall(request).execute();
        return response;
    }

    /**
     * Converts a Date to whole seconds since the epoch, dropping milliseconds, e.g. 12345678 ms
     * gives 12345; a null date yields 0. Only second counts up to Integer.MAX_VALUE fit; a larger
     * value makes Integer.valueOf throw NumberFormatException.
     */
    public static int getSecondTimestampTwo(Date date) {
        if (null == date) {
            return 0;
        }
        String timestamp = String.valueOf(date.getTime() / 1000);
        return Integer.valueOf(timestamp);

    }

//*************************************打印******************************************************

    /**
     * 批发/批发退货打印
     * @param type       单据类型
     * @param billId     单据id
     */
    public static void appPrintWholeSale(String type, String billId, YunBaseActivity activity) {
        // Prints a wholesale or wholesale-return bill through the backend. WriteErrorLogUtils
        // records each step of the attempt (entry, address, status, style code) as a trace.
        WriteErrorLogUtils.writeErrorLog(null,"","",TimeUtils.getCurrentDay()+"进入批发打印：billId+"+billId);
        String address = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_ADDR", "");
        // Returns before the dialog is shown, so this path has nothing to dismiss.
        if (TextUtils.isEmpty(address)){
            ToastUtils.showMessage("请先选择云打印机");
            return;
        }

        WriteErrorLogUtils.writeErrorLog(null,"","",TimeUtils.getCurrentDay()+"address()："+address);

        // status is read and logged only; it does not stop printing when the printer is offline.
        String status = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_STATE", "");//打印机状态，0在线，1离线
        WriteErrorLogUtils.writeErrorLog(null,"","",TimeUtils.getCurrentDay()+"status："+status);

        String code = "";
        // type must be non-null because equals is called on it; "5" selects the wholesale style
        // and any other value selects the wholesale-return style.
        if (type.equals("5")){
            code = (String) SharedPreferencesUtils.get( "PrintPageStylet_whole_remote_code", "");//批发打印样式
        }else {
            code = (String) SharedPreferencesUtils.get( "PrintPageStylet_whole_remote_ref_code", "");//批发退货打印样式
        }

        WriteErrorLogUtils.writeErrorLog(null,"","",TimeUtils.getCurrentDay()+"code："+code);

        // pono and pname identify the printer to the backend and go in as the last two arguments
        // of the request.
        String pono = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_CODE", "");//打印机编码
        String pname = SharedPreferencesUtil.getString(" REMOTE_PRINTER_EQUIPMENT_NAME", "");//打印机名字

        // The three flags are read at call time, so a permission or version change takes effect on
        // the next print.
        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();//是否启用尺码/颜色
        boolean canSeeInPrice = ToolsUtils.canSeeInPrice();//进价权限
        boolean canSeeCost = ToolsUtils.canSeeCost();//成本权限
        // The copy count is passed to the backend as stored text, defaulting to "1".
        String count = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");//打印份数
        // printContent is sent for the in-price flag when the user lacks that permission, so the
        // flag is "1" or "0".
        String printContent = "0";
        String batch_flag = SharedPreferencesUtil.getString("batch_flag","0");
        // The dialog is shown before the print-type branch; from here on every exit must dismiss
        // it, either directly or through PrintTaskBoyou's callbacks.
        activity.showCustomDialog("打印中...");
        // Print type "2" routes to PrintTaskBoyou with the address as its printer argument; that
        // route skips the empty-style check below.
        if (SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_PRINTTYPE", "").equals("2")){
            //博优打印
            PrintTaskBoyou(activity,type,address,billId,code);
        }else {
            // The dialog is already showing, so this early return must dismiss it before leaving.
            if (TextUtils.isEmpty(code)){
                ToastUtils.showMessage("还未选择打印样式,请先到打印设置界面选择打印样式");
                activity.dismissCustomDialog();
                return;
            }

            WriteErrorLogUtils.writeErrorLog(null,"","打印数量count--->>>:"+count,"");
            // Booleans are sent as "1"/"0" strings. The call is bound to the activity's DESTROY
            // event, so once the activity is destroyed the stream ends and neither callback runs.
            RetrofitApi.getApi().appPrint(billId, type, code, address, colorSizeVersion?"1":"0", batch_flag, canSeeCost?"1":"0", canSeeInPrice?"1":printContent, count, pono,pname).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<RootDataBean<Object>>() {
                        @Override
                        public void onSuccess(RootDataBean<Object> response) {
                            activity.dismissCustomDialog();
                            if (response != null) {
                                // Success needs both retcode 0 and the exact message "打印成功" (print
                                // succeeded); any other pair shows the failure toast. A null
                                // response only closes the dialog.
                                if (response.getRetcode() != 0 || !response.getRetmsg().equals("打印成功")) {
                                    ToastUtils.showMessage("打印失败");
                                }

                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // Failures are written to the error log with the throwable's text
                            // before the toast.
                            WriteErrorLogUtils.writeErrorLog(null,"","",TimeUtils.getCurrentDay()+"Throwable："+e.toString());
                            ToastUtils.showMessage("打印失败");
                            activity.dismissCustomDialog();
                        }
                    });
        }


    }

    /**
     * 批发单打印
     * @param type       单据类型
     * @param billId     单据id
     */
    public static void appPrintWholeSaleorder(String type, String billId, YunBaseActivity activity) {
        // Wholesale-order printing, with the same address check, dialog, Boyou branch and
        // empty-style check as appPrintWholeSale. It uses one style key whatever the type and
        // calls the appPrintOrder endpoint. Here the in-price flag falls back to a literal "0".
        String address = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_ADDR", "");
        if (TextUtils.isEmpty(address)){
            ToastUtils.showMessage("请先选择云打印机");
            return;
        }
        WriteErrorLogUtils.writeErrorLog(null,"","",TimeUtils.getCurrentDay()+"address()："+address);

        String status = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_STATE", "");//打印机状态，0在线，1离线
        WriteErrorLogUtils.writeErrorLog(null,"","",TimeUtils.getCurrentDay()+"status："+status);

        String code = (String) SharedPreferencesUtils.get( "PrintPageStylet_whole_remote_order_code", "");//批发单打印样式
        WriteErrorLogUtils.writeErrorLog(null,"","",TimeUtils.getCurrentDay()+"code："+code);
        String pono = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_CODE", "");//打印机编码
        String pname = SharedPreferencesUtil.getString(" REMOTE_PRINTER_EQUIPMENT_NAME", "");//打印机名字
        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();//是否启用尺码/颜色
        boolean canSeeInPrice = ToolsUtils.canSeeInPrice();//进价权限
        boolean canSeeCost = ToolsUtils.canSeeCost();//成本权限
        String count = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");//打印份数
        String batch_flag = SharedPreferencesUtil.getString("batch_flag","0");
        activity.showCustomDialog("打印中...");

        if (SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_PRINTTYPE", "").equals("2")){
            //博优打印
            PrintTaskBoyou(activity,type,address,billId,code);
        }else{
            if (TextUtils.isEmpty(code)){
                ToastUtils.showMessage("还未选择打印样式,请先到打印设置界面选择打印样式");
                activity.dismissCustomDialog();
                return;
            }
            // The arguments follow the same order as in appPrintWholeSale; only the endpoint
            // differs.
            RetrofitApi.getApi().appPrintOrder(billId, type, code, address, colorSizeVersion?"1":"0", batch_flag, canSeeCost?"1":"0", canSeeInPrice?"1":"0", count, pono,pname).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<RootDataBean<Object>>() {
                        @Override
                        public void onSuccess(RootDataBean<Object> response) {
                            activity.dismissCustomDialog();
                            if (response != null) {
                                if (response.getRetcode() != 0 || !response.getRetmsg().equals("打印成功")) {
                                    ToastUtils.showMessage("打印失败");
                                }

                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            WriteErrorLogUtils.writeErrorLog(null,"","",TimeUtils.getCurrentDay()+"Throwable："+e.toString());
                            ToastUtils.showMessage("打印失败");
                            activity.dismissCustomDialog();
                        }
                    });
        }



    }





    /**
     * 库存打印
     * @param type       单据类型
     * @param billId     单据id
     */
    public static void appPrintStock(String type, String billId, YunBaseActivity activity) {
        // Stock printing with the same checks and branching. It reuses the wholesale copy-count
        // key PrintPageCount_whole_remote, and unlike the wholesale methods it writes no error-log
        // trace.
        String address = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_ADDR", "");
        if (TextUtils.isEmpty(address)){
            ToastUtils.showMessage("请先选择云打印机");
            return;
        }
        String status = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_STATE", "");//打印机状态，0在线，1离线
        String code = (String) SharedPreferencesUtils.get( "PrintPageStyle_stock_remote_code", "");//库存打印样式
        String pono = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_CODE", "");//打印机编码
        String pname = SharedPreferencesUtil.getString(" REMOTE_PRINTER_EQUIPMENT_NAME", "");//打印机名字
        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();//是否启用尺码/颜色
        boolean canSeeInPrice = ToolsUtils.canSeeInPrice();//进价权限
        boolean canSeeCost = ToolsUtils.canSeeCost();//成本权限
        String count = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");//打印份数
        String batch_flag = SharedPreferencesUtil.getString("batch_flag","0");

        activity.showCustomDialog("打印中...");
        if (SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_PRINTTYPE", "").equals("2")){
            //博优打印
            PrintTaskBoyou(activity,type,address,billId,code);
        }else{
            if (TextUtils.isEmpty(code)){
                ToastUtils.showMessage("还未选择打印样式,请先到打印设置界面选择打印样式");
                activity.dismissCustomDialog();
                return;
            }
            // Sends the stock style code to the appPrintStock endpoint, bound to DESTROY like the
            // other bill calls.
            RetrofitApi.getApi().appPrintStock(billId, type, code, address, colorSizeVersion?"1":"0", batch_flag, canSeeCost?"1":"0", canSeeInPrice?"1":"0", count, pono,pname).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<RootDataBean<Object>>() {
                        @Override
                        public void onSuccess(RootDataBean<Object> response) {
                            activity.dismissCustomDialog();
                            if (response != null) {
                                if (response.getRetcode() != 0 || !response.getRetmsg().equals("打印成功")) {
                                    ToastUtils.showMessage("打印失败");
                                }

                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            ToastUtils.showMessage("打印失败");
                            activity.dismissCustomDialog();
                        }
                    });
        }



    }


    /**
     * 配货打印
     * @param type       单据类型
     * @param billId     单据id
     */
    public static void appPrintPurchase(String type, String billId, YunBaseActivity activity) {
        // Purchase printing with the wholesale flow: address check, dialog, Boyou branch when the
        // print type is "2", and otherwise a non-empty style code.
        String address = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_ADDR", "");
        if (TextUtils.isEmpty(address)){
            ToastUtils.showMessage("请先选择云打印机");
            return;
        }
        String status = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_STATE", "");//打印机状态，0在线，1离线
        String code ="";
        // "2" selects the outgoing style; any other value, including an unexpected one, selects
        // the return style.
        if (type.equals("2")){
            code = (String) SharedPreferencesUtils.get( "PrintPageStyle_purchase_remote_code", "");//配货打印样式
        }else {
            code = (String) SharedPreferencesUtils.get( "PrintPageStyle_purchase_remote_ref_code", "");//配货退货打印样式
        }

        String pono = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_CODE", "");//打印机编码
        String pname = SharedPreferencesUtil.getString(" REMOTE_PRINTER_EQUIPMENT_NAME", "");//打印机名字

        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();//是否启用尺码/颜色
        boolean canSeeInPrice = ToolsUtils.canSeeInPrice();//进价权限
        boolean canSeeCost = ToolsUtils.canSeeCost();//成本权限
        String count = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");//打印份数
        String printContent = "0";
        String batch_flag = SharedPreferencesUtil.getString("batch_flag","0");
        activity.showCustomDialog("打印中...");
        if (SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_PRINTTYPE", "").equals("2")){
            //博优打印
            PrintTaskBoyou(activity,type,address,billId,code);
        }else{
            if (TextUtils.isEmpty(code)){
                ToastUtils.showMessage("还未选择打印样式,请先到打印设置界面选择打印样式");
                activity.dismissCustomDialog();
                return;
            }
            // As in appPrintWholeSale, the in-price flag falls back to printContent, which is "0".
            RetrofitApi.getApi().appPrintPurchase(billId, type, code, address, colorSizeVersion?"1":"0", batch_flag, canSeeCost?"1":"0", canSeeInPrice?"1":printContent, count, pono,pname).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<RootDataBean<Object>>() {
                        @Override
                        public void onSuccess(RootDataBean<Object> response) {
                            activity.dismissCustomDialog();
                            if (response != null) {
                                if (response.getRetcode() != 0 || !response.getRetmsg().equals("打印成功")) {
                                    ToastUtils.showMessage("打印失败");
                                }

                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            ToastUtils.showMessage("打印失败");
                            activity.dismissCustomDialog();
                        }
                    });
        }



    }

    /**
     * 配货单打印
     * @param type       单据类型
     * @param billId     单据id
     */
    public static void appPrintPurchaseOrder(String type, String billId, YunBaseActivity activity) {
        // Purchase-order printing with a single style key and the appPrintPurchaseOrder endpoint;
        // the rest of the flow matches appPrintPurchase.
        String address = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_ADDR", "");
        if (TextUtils.isEmpty(address)){
            ToastUtils.showMessage("请先选择云打印机");
            return;
        }
        String status = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_STATE", "");//打印机状态，0在线，1离线
        String code ="";
            code = (String) SharedPreferencesUtils.get( "PrintPageStyle_purchase_remote_order_code", "");//配货单打印样式

        String pono = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_CODE", "");//打印机编码
        String pname = SharedPreferencesUtil.getString(" REMOTE_PRINTER_EQUIPMENT_NAME", "");//打印机名字

        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();//是否启用尺码/颜色
        boolean canSeeInPrice = ToolsUtils.canSeeInPrice();//进价权限
        boolean canSeeCost = ToolsUtils.canSeeCost();//成本权限
        String count = (String) SharedPreferencesUtils.get("PrintPageCount_whole_remote", "1");//打印份数
        String batch_flag = SharedPreferencesUtil.getString("batch_flag","0");
        activity.showCustomDialog("打印中...");

        if (SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_PRINTTYPE", "").equals("2")){
            //博优打印
            PrintTaskBoyou(activity,type,address,billId,code);
        }else{
            if (TextUtils.isEmpty(code)){
                ToastUtils.showMessage("还未选择打印样式,请先到打印设置界面选择打印样式");
                activity.dismissCustomDialog();
                return;
            }
            RetrofitApi.getApi().appPrintPurchaseOrder(billId, type, code, address, colorSizeVersion?"1":"0", batch_flag, canSeeCost?"1":"0", canSeeInPrice?"1":"0", count, pono,pname).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<RootDataBean<Object>>() {
                        @Override
                        public void onSuccess(RootDataBean<Object> response) {
                            activity.dismissCustomDialog();
                            if (response != null) {
                                if (response.getRetcode() != 0 || !response.getRetmsg().equals("打印成功")) {
                                    ToastUtils.showMessage("打印失败");
                                }

                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            ToastUtils.showMessage("打印失败");
                            activity.dismissCustomDialog();
                        }
                    });
        }



    }


    /**
     * 零售云打印
     */
    public static void appPrintRetail(String saleid , YunBaseActivity activity) {

        // Retail printing uses its own V2 address, state and count keys and always calls the
        // retail endpoint, with no Boyou branch and no style-code check.
        String addr = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_ADDR_V2", "");
        if (TextUtils.isEmpty(addr)){
            ToastUtils.showMessage("请先选择云打印机");
            return;
        }
        String status = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_STATE_V2", "");//打印机状态，0在线，1离线

        String count = (String) SharedPreferencesUtils.get("PrintPageCount_retail_remote", "1");//打印份数
        String style = (String) SharedPreferencesUtils.get("PrintPageYunStyle_retail_productdetail", "名称/条码-数量-价格-小计");
        // The saved label is reduced to a code: the default label 名称/条码-数量-价格-小计 gives "1", and
        // any other saved value gives "2".
        if(style.equals("名称/条码-数量-价格-小计"))
        {
            style="1";/*名称/条码-数量-价格-小计*/
        }
        else
        {
            style="2";
        }
        // Paper width is always sent as "58", whatever printer is configured.
        String size = "58";//默认58mm打印机
        WriteErrorLogUtils.writeErrorLog(null,"","",TimeUtils.getCurrentDay()+"进入云打印开始打印==+status"+status);
        activity.showCustomDialog("打印中...");
        // Only the sale id, address, count, width and style code are sent; retail sends no
        // permission flags and no printer code or name.
        RetrofitApi.getApi().appPrintRetail(saleid, addr, count, size, style).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean<Object>>() {
                    @Override
                    public void onSuccess(RootDataBean<Object> response) {
                        activity.dismissCustomDialog();
                        if (response != null) {
                            // Retail success requires retcode 0 and the message "打印任务成功" (print
                            // task succeeded), not the "打印成功" the bill methods check; when a
                            // response arrives, the server message is logged either way.
                            if (response.getRetcode() != 0 || !response.getRetmsg().equals("打印任务成功")) {
                                ToastUtils.showMessage("打印失败");
                            }
                            WriteErrorLogUtils.writeErrorLog(null,"","",TimeUtils.getCurrentDay()+"进入云打印开始打印==打印结果"+response.getRetmsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("打印失败");
                        activity.dismissCustomDialog();
                        WriteErrorLogUtils.writeErrorLog(null,"","",TimeUtils.getCurrentDay()+"进入云打印开始打印==打印失败"+e.toString() );
                    }
                });
    }


    /**
     * 调拨发货打印
     * @param type       单据类型
     * @param billId     单据id
     */
    public static void appPrintSend(String type, String billId, YunBaseActivity activity) {
        // Transfer-shipment printing with the usual address, dialog, Boyou and style checks, using
        // its own send style key and the PrintPageCount_send copy count.
        String address = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_ADDR", "");
        if (TextUtils.isEmpty(address)){
            ToastUtils.showMessage("请先选择云打印机");
            return;
        }
        String status = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_STATE", "");//打印机状态，0在线，1离线
        String code = "";
        code = (String) SharedPreferencesUtils.get( "PrintPageStyle_send_remote_code", "");//调拨发货打印样式

        String pono = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_CODE", "");//打印机编码
        String pname = SharedPreferencesUtil.getString(" REMOTE_PRINTER_EQUIPMENT_NAME", "");//打印机名字
        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();//是否启用尺码/颜色
        boolean canSeeInPrice = ToolsUtils.canSeeInPrice();//进价权限
        boolean canSeeCost = ToolsUtils.canSeeCost();//成本权限
        String count = (String) SharedPreferencesUtils.get("PrintPageCount_send", "1");//打印份数
        String batch_flag = SharedPreferencesUtil.getString("batch_flag","0");
        activity.showCustomDialog("打印中...");

        if (SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_PRINTTYPE", "").equals("2")){
            //博优打印
            PrintTaskBoyou(activity,type,address,billId,code);
        }else {
            if (TextUtils.isEmpty(code)){
                ToastUtils.showMessage("还未选择打印样式,请先到打印设置界面选择打印样式");
                activity.dismissCustomDialog();
                return;
            }
            // This shares the backend endpoint with appPrintApply; the style code and copy count
            // differ between the two.
            RetrofitApi.getApi().appPrintApply(billId, type, code, address, colorSizeVersion?"1":"0", batch_flag, canSeeCost?"1":"0", canSeeInPrice?"1":"0", count, pono, pname).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<RootDataBean<Object>>() {
                        @Override
                        public void onSuccess(RootDataBean<Object> response) {
                            activity.dismissCustomDialog();
                            if (response != null) {
                                if (response.getRetcode() != 0 || !response.getRetmsg().equals("打印成功")) {
                                    ToastUtils.showMessage("打印失败");
                                }

                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            ToastUtils.showMessage("打印失败");
                            activity.dismissCustomDialog();
                        }
                    });
        }


    }
    /**
     * 调拨退货/申请打印
     * @param type       单据类型
     * @param billId     单据id
     */
    public static void appPrintApply(String type, String billId, YunBaseActivity activity) {
        // Transfer application or return printing. Unlike the other bill methods, it checks
        // neither for an empty address nor for an empty style code, so empty values are sent on as
        // they are. Its Retrofit call is also not bound to the activity lifecycle.
        String address = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_ADDR", "");
        String status = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_STATE", "");//打印机状态，0在线，1离线
        String code = "";
        code = (String) SharedPreferencesUtils.get( "PrintPageStyle_apply_remote_code", "");//调拨申请打印样式

        String pono = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_CODE", "");//打印机编码
        String pname = SharedPreferencesUtil.getString(" REMOTE_PRINTER_EQUIPMENT_NAME", "");//打印机名字
        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();//是否启用尺码/颜色
        boolean canSeeInPrice = ToolsUtils.canSeeInPrice();//进价权限
        boolean canSeeCost = ToolsUtils.canSeeCost();//成本权限
        String count = (String) SharedPreferencesUtils.get("PrintPageCount_apply", "1");//打印份数
        String batch_flag = SharedPreferencesUtil.getString("batch_flag","0");
        activity.showCustomDialog("打印中...");

        if (SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_PRINTTYPE", "").equals("2")){
            //博优打印
            PrintTaskBoyou(activity,type,address,billId,code);
        }else {

            RetrofitApi.getApi().appPrintApply(billId, type, code, address, colorSizeVersion?"1":"0", batch_flag, canSeeCost?"1":"0", canSeeInPrice?"1":"0", count, pono,pname).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YunObserver<RootDataBean<Object>>() {
                        @Override
                        public void onSuccess(RootDataBean<Object> response) {
                            activity.dismissCustomDialog();
                            if (response != null) {
                                if (response.getRetcode() != 0 || !response.getRetmsg().equals("打印成功")) {
                                    ToastUtils.showMessage("打印失败");
                                }

                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            ToastUtils.showMessage("打印失败");
                            activity.dismissCustomDialog();
                        }
                    });
        }


    }

    /**
     * 调拨出货/收货
     * @param type       单据类型
     * @param billId     单据id
     */
    public static void appPrintRequisition(String type, String billId, YunBaseActivity activity) {
        // Transfer out or in printing through the appPrintAllocation endpoint, with its own style
        // and copy-count keys and the usual address, dialog, Boyou and empty-style checks.
        String address = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_ADDR", "");
        if (TextUtils.isEmpty(address)){
            ToastUtils.showMessage("请先选择云打印机");
            return;
        }
        String status = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_STATE", "");//打印机状态，0在线，1离线
        String code = "";
        code = (String) SharedPreferencesUtils.get( "PrintPageStyle_requisition_remote_code", "");//调拨打印样式

        String pono = SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_CODE", "");//打印机编码
        String pname = SharedPreferencesUtil.getString(" REMOTE_PRINTER_EQUIPMENT_NAME", "");//打印机名字
        boolean colorSizeVersion = ToolsUtils.isColorSizeVersion();//是否启用尺码/颜色
        boolean canSeeInPrice = ToolsUtils.canSeeInPrice();//进价权限
        boolean canSeeCost = ToolsUtils.canSeeCost();//成本权限
        String count = (String) SharedPreferencesUtils.get("PrintPageCount_requisition_remote", "1");//打印份数
        String batch_flag = SharedPreferencesUtil.getString("batch_flag","0");
        activity.showCustomDialog("打印中...");
        if (SharedPreferencesUtil.getString("REMOTE_PRINTER_EQUIPMENT_PRINTTYPE", "").equals("2")){
            //博优打印
            PrintTaskBoyou(activity,type,address,billId,code);
        }else {
            if (TextUtils.isEmpty(code)){
                ToastUtils.showMessage("还未选择打印样式,请先到打印设置界面选择打印样式");
                activity.dismissCustomDialog();
                return;
            }
            RetrofitApi.getApi().appPrintAllocation(billId, type, code, address, colorSizeVersion?"1":"0", batch_flag, canSeeCost?"1":"0", canSeeInPrice?"1":"0", count, pono, pname).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new YunObserver<RootDataBean<Object>>() {
                        @Override
                        public void onSuccess(RootDataBean<Object> response) {
                            activity.dismissCustomDialog();
                            if (response != null) {
                                if (response.getRetcode() != 0 || !response.getRetmsg().equals("打印成功")) {
                                    ToastUtils.showMessage("打印失败");
                                }

                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            ToastUtils.showMessage("打印失败");
                            activity.dismissCustomDialog();
                        }
                    });
        }



    }

    /**
     * 博优打印
     * @param type       单据类型
     * @param pono       打印机地址
     * @param billid     单据id
     * @param code       打印样式
     */
    public static void PrintTaskBoyou(YunBaseActivity activity,String type,String pono,String billid,String code){
        // Maps the bill type to the Boyou type code by prefixing "zm_", e.g. "5" gives "zm_5";
        // only "1" to "9" are mapped, and any other type leaves bd_type empty.
        String bd_type="";
        switch (type){
            case "1":
                bd_type="zm_1";
                break;
            case "2":
                bd_type="zm_2";
                break;
            case "3":
                bd_type="zm_3";
                break;
            case "4":
                bd_type="zm_4";
                break;
            case "5":
                bd_type="zm_5";
                break;
            case "6":
                bd_type="zm_6";
                break;
            case "7":
                bd_type="zm_7";
                break;
            case "8":
                bd_type="zm_8";
                break;
            case "9":
                bd_type="zm_9";
                break;
        }


        // pono receives whatever the caller passes as the printer address, and code may be empty
        // because callers skip the style check on this route.
        RetrofitApi.getApi().PrintTaskBoyou(bd_type,pono,billid,code)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<RootDataBean>() {
                    @Override
                    public void onSuccess(RootDataBean response) {
                        // Closes the dialog that the calling print method opened before branching
                        // here; both callbacks dismiss it.
                        activity.dismissCustomDialog();
                        if (response != null) {
                            // A retcode of 0 shows the server's own message as the toast; a
                            // nonzero code shows nothing.
                            if (response.getRetcode() == 0) {
                                ToastUtils.showMessage(response.getRetmsg());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showMessage("打印失败");
                        activity.dismissCustomDialog();
                    }
                });
    }



//*************************************打印******************************************************

}
