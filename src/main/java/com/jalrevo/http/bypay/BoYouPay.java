/*
 * Talks to a payment gateway over HTTP POST. Each operation builds a map of request fields, signs
 * it with the merchant key through SignMD5, serialises it to a form body, posts it to is_url_new
 * and parses the XML reply into a map keyed by lowercase child-element names. An instance holds
 * the merchant id, key, store name and client address given to the constructor, plus an account
 * type read from preferences at construction; every request also adds the store_shop_id
 * preference. Callers create an order with payQr or payAuthCode, then query, close or refund it
 * using the third-party order id and the gateway order id from replies. postUrl blocks, so these
 * calls run off the UI thread, and the JudgeQr variants post their toasts back to it.
 */
package com.jalrevo.http.bypay;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.http.leshua.SignMD5;
import com.jalrevo.module.LesPayGoodsBean;
import com.jalrevo.module.LesPayGoodsDetailBean;
import com.jalrevo.util.DateUtils;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.SharedPreferencesUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;
import com.jalrevo.util.WriteErrorLogUtils;
import com.jalrevo.view.BaseActivity;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class BoYouPay {
    private String merchantid;
    private String key; //密钥
    /**
     * Read from the LESHUAACCOUNT preference (default "1") once, in the constructor, and compared
     * with "0" when the t0 field is set.
     */
    private String accType;//账户
    private String storeName;
    private String computer;
    /**
     * Static and mutable, so a change affects every instance; every request in this class posts
     * here.
     */
    public static String is_url_new = "http://pay.gateway.example/pay-gateway";
    /**
     * Sent as notify_url only by the two order-creating requests, payQr and payAuthCode.
     */
    public static String notify_url = "http://pay.gateway.example/notify.do";

    /**
     * 支付方式
     */
    public enum PayType {
        /**
         * Each constant carries the pay_way code sent to the gateway. payAuthCode compares pay_way
         * with the WXZF and ZFBZF strings directly rather than through these constants.
         */
        微信("WXZF"),
        支付宝("ZFBZF"),
        QQ支付("QQZF");
        private String value;

        PayType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 订单状态
     */
    public enum OrderStatus {
        /**
         * The values are compared as strings with the status field of query replies, for example
         * by payCheckStatus against the caller's expected status.
         */
        支付中("0"),
        支付成功("2"),
        支付失败("3"),
        退款中("10"),
        退款成功("11"),
        退款失败("12");

        private String value;

        OrderStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The account type is read here, so an existing instance does not see later preference
     * changes.
     */
    public BoYouPay(String merchantid,String key, String storeName, String computer) {
        this.key = key;
        this.merchantid = merchantid;
        this.storeName = storeName;
        this.computer = computer;
        this.accType = SharedPreferencesUtil.getString("LESHUAACCOUNT", "1");
    }

    /**
     * Removes the four hyphens from a random UUID by splicing its 8-4-4-4-12 groups (substrings
     * 0-8, 9-13, 14-18, 19-23, 24-end). The result is 32 hex characters, used as nonce_str when
     * creating or closing orders.
     */
    public static String getUUID() {

        String str = UUID.randomUUID().toString();
        str = str.substring(0, 8) + str.substring(9, 13) + str.substring(14, 18)
                + str.substring(19, 23) + str.substring(24);
        return str;
    }



    /**
     * 提交
     */
    public String postUrl(String pathUrl, String msg) throws Exception {

        // Sends msg as a UTF-8 form body and returns the reply text. Any status other than 200
        // yields "". Exceptions are printed and then rethrown, so callers still receive them.
        try {
            URL url = new URL(pathUrl);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            // The connect wait is up to 30 s and each read may wait up to 50 s, all on the calling
            // thread.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(50000);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestMethod("POST");
            // Content-length is the byte count of the UTF-8 encoding, not the character count. For
            // example, a value of two Chinese characters adds six bytes.
            byte[] bypes = msg.getBytes("utf-8");
            httpURLConnection.setRequestProperty("Content-length", "" + bypes.length);
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
            httpURLConnection.setRequestProperty("Charset", "utf-8");
            OutputStream outputStream = httpURLConnection.getOutputStream();
            outputStream.write(bypes);
            outputStream.close();
            //读取URL提交之后 服务器返回的数据；
            if (200 == httpURLConnection.getResponseCode()) {
                StringBuffer buffer = new StringBuffer();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "utf-8"));
                String str = null;
                // readLine strips line endings and a "\n" is added back after every line, so a
                // non-empty result always ends with a newline.
                while ((str = bufferedReader.readLine()) != null) {
                    buffer.append(str);
                    buffer.append("\n");
                }
                bufferedReader.close();
                str = buffer.toString();
                return str;
            } else {
                return "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 将返回的xml的一级子节点解析为map，节点名转为小写
     */
    public Map<String, String> parse(String strxml) throws Exception {
        // Reads only the direct children of the root and keeps each child's own text. If a child
        // name repeats, the last value wins. For example, <xml><RESP_CODE>0</RESP_CODE></xml>
        // yields {resp_code=0}.
        Map<String,String> map = new HashMap<>();
        // 不解析外部实体
        SAXReader reader = new SAXReader();
        // External general and parameter entities are switched off before the reply is read, so
        // the XML cannot pull in outside content.
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        Document document = reader.read(new StringReader(strxml));
        Element root= document.getRootElement();
        List<Element> elements = root.elements();
        for(Element element:elements){
            String name = element.getName();
            String text = element.getText();
            map.put(name.toLowerCase(),text);
        }
        return map;

    }

    /***
     * 扫码支付
     * @param pay_way  支付方式
     * @param orderid   订单号
     * @param total_fee  金额
     * @return
     */
    public Map<String, String> payQr(String pay_way, String orderid, String total_fee) throws Exception {
        // Creates a QR-code order and reduces the reply to a small map whose keys depend on which
        // check failed.
        String nonce_str = getUUID();
        LogUtils.v("订单金额：:"+total_fee);
        Map<String, String> payqrData = new HashMap<>();
        payqrData.put("service", "get_tdcode");
        payqrData.put("pay_way", pay_way);
        payqrData.put("merchant_id", merchantid);
        payqrData.put("user_name", storeName);
        payqrData.put("third_order_id", orderid);
        payqrData.put("amount", total_fee);
        payqrData.put("jspay_flag", "0");
        if ("0".equals(accType)) {
            payqrData.put("t0", "1");
        } else {
            payqrData.put("t0", "1");
        }
        payqrData.put("notify_url", notify_url);
        payqrData.put("client_ip", computer);
        payqrData.put("body", "授权码销售");
        payqrData.put("nonce_str", nonce_str);
        // shopid comes from the store_shop_id preference and is "" when unset. It is added before
        // signing, so it is covered by sign.
        payqrData.put("shopid", (String) SharedPreferencesUtils.get("store_shop_id", ""));
        // sign is computed over every field put so far and then added last, so it is not part of
        // its own input. A field added after this call would not be covered by sign.
        String sign = SignMD5.SignHashMap(key, payqrData);
        payqrData.put("sign", sign);

        String payqrDatStr = SignMD5.StrHashMap(payqrData);
        String qrsinfo = postUrl(is_url_new, payqrDatStr);
        LogUtils.v("++++++++++二维码支付返回的参数+++++++++++" + qrsinfo);
        payqrData.clear();

        Map<String, String> getrsmap = parse(qrsinfo);
        String rs_resp_code = getMapStr(getrsmap, "resp_code");
        // There are three outcomes. If resp_code and result_code are both "0", the map holds the
        // two codes, leshua_order_id, td_code and third_order_id. A nonzero result_code returns
        // only the two codes. A nonzero resp_code returns resp_code and resp_msg. Callers must
        // check the codes before reading td_code.
        if ("0".equals(rs_resp_code)) {
            String result_code = getMapStr(getrsmap, "result_code");
            if ("0".equals(result_code)) {//(正常)
                Map<String, String> qrmap = new HashMap<>();
                qrmap.put("resp_code", rs_resp_code);
                qrmap.put("result_code", result_code);
                qrmap.put("leshua_order_id", getMapStr(getrsmap, "leshua_order_id"));
                qrmap.put("td_code", getMapStr(getrsmap, "td_code"));
                qrmap.put("third_order_id", getMapStr(getrsmap, "third_order_id"));
                getrsmap.clear();
                return qrmap;
            } else {//result_code业务出错
                Map<String, String> qrmap = new HashMap<>();
                getMapStr(getrsmap, "error_msg");
                qrmap.put("resp_code", rs_resp_code);
                qrmap.put("result_code", result_code);
                getrsmap.clear();
                return qrmap;
            }

        } else {//resp_code出错
            Map<String, String> qrmap = new HashMap<>();
            qrmap.put("resp_msg", getMapStr(getrsmap, "resp_msg"));
            qrmap.put("resp_code", rs_resp_code);
            getrsmap.clear();
            return qrmap;
        }

    }

    /***
     * 用户付款码支付
     * @param pay_way  支付方式
     * @param orderid   订单号
     * @param total_fee  金额
     * @param buyerid  付款码
     * @return
     */
    public Map<String, String> payAuthCode(String pay_way, String orderid, String total_fee, String buyerid, List<LesPayGoodsDetailBean> lesPayGoodsDetailBeans) throws Exception {
        // Reads both goods-upload flags. Only the flag matching pay_way is used, and only the
        // value "1" attaches goods details.
        String nonce_str = getUUID();
        String UploadWXGoodsFlag = (String) SharedPreferencesUtils.get("UploadWXGoodsFlag", "");
        String Upload_ZFBGoodsFlag = (String) SharedPreferencesUtils.get("Upload_ZFBGoodsFlag", "");
        // Left as a raw Map so it can hold String values as well as the JSONObject added for
        // ZFBZF.
        Map payqrData = new HashMap<>();
        payqrData.put("service", "upload_authcode");
        payqrData.put("pay_way", pay_way);
        payqrData.put("merchant_id", merchantid);
        payqrData.put("user_name", storeName);
        payqrData.put("third_order_id", orderid);
        payqrData.put("amount", total_fee);
        payqrData.put("device_info", DeviceUtil.getDeviceSN());
        if ("0".equals(accType)) {
            payqrData.put("t0", "1");
        } else {
            payqrData.put("t0", "1");
        }
        // For ZFBZF, the goods list is a JSON string under goods_detail, nested inside the
        // extend_business_params object. For WXZF below, the same kind of list is sent as a
        // top-level goods_detail string. pay_way must not be null, or equals throws.
        if (pay_way.equals("ZFBZF")&&Upload_ZFBGoodsFlag.equals("1")) {
            //扩展参数

            List<LesPayGoodsBean> list = new ArrayList<>();
            // Keeps only items whose product code, once trimmed, is 13 characters long and starts
            // with "69". For example, "6901234567890" is kept and "6901234" is not. startsWith
            // tests the untrimmed code, so a leading space excludes the item. A null code becomes
            // "null" through concatenation and is skipped.
            for (int i=0;i<lesPayGoodsDetailBeans.size();i++){
                String Productcode = lesPayGoodsDetailBeans.get(i).getProductcode()+"";
                if (!Productcode.equals("")){
                    if (Productcode.trim().length()==13&&Productcode.startsWith("69")){
                        LesPayGoodsBean bean = new LesPayGoodsBean(lesPayGoodsDetailBeans.get(i).getId(),
                                lesPayGoodsDetailBeans.get(i).getName(),
                                lesPayGoodsDetailBeans.get(i).getPrice(),
                                lesPayGoodsDetailBeans.get(i).getQuantity());
                        list.add(bean);
                    }
                }
            }
            JSONObject extend_business_params = new JSONObject();
            // If no item qualifies, goods_detail is the JSON text "[]" rather than being left out.
            extend_business_params.put("goods_detail",new Gson().toJson(list));
            payqrData.put("extend_business_params", extend_business_params);
            LogUtils.e(">>>>>>>>>>>extend_business_params"+new Gson().toJson(payqrData));
        }
        // This branch and the ZFBZF branch above cannot both run, because pay_way equals at most
        // one of the two codes.
        if (pay_way.equals("WXZF")&&UploadWXGoodsFlag.equals("1")) {
            List<LesPayGoodsBean> list = new ArrayList<>();
            for (int i=0;i<lesPayGoodsDetailBeans.size();i++){
                String Productcode = lesPayGoodsDetailBeans.get(i).getProductcode()+"";
                if (!Productcode.equals("")){
                    if (Productcode.trim().length()==13&&Productcode.startsWith("69")){
                        LesPayGoodsBean bean = new LesPayGoodsBean(lesPayGoodsDetailBeans.get(i).getId(),
                                lesPayGoodsDetailBeans.get(i).getName(),
                                lesPayGoodsDetailBeans.get(i).getPrice(),
                                lesPayGoodsDetailBeans.get(i).getQuantity());
                        list.add(bean);
                    }
                }
            }
            payqrData.put("goods_detail", new Gson().toJson(list));
            LogUtils.e(">>>>>>>>>>>goods_detail"+new Gson().toJson(payqrData));
        }
        payqrData.put("notify_url", notify_url);
        payqrData.put("client_ip", computer);
        payqrData.put("body", "授权码销售");
        // auth_code carries the customer payment code the caller scanned.
        payqrData.put("auth_code", buyerid);
        payqrData.put("nonce_str", nonce_str);
        payqrData.put("shopid", (String) SharedPreferencesUtils.get("store_shop_id", ""));
        // Unlike the other requests, this one is signed with newSignHashMap and serialised with
        // StrHashMap2, both applied to the mixed-value map.
        String sign = SignMD5.newSignHashMap(key, payqrData);
        payqrData.put("sign", sign);

        String payqrDatStr = SignMD5.StrHashMap2(payqrData);
        String qrsinfo = postUrl(is_url_new, payqrDatStr);
        LogUtils.v("+++++++++++优支付：+++++++++++++" + qrsinfo);

        // The reply map is returned unfiltered, so callers must read resp_code and result_code
        // themselves.
        return parse(qrsinfo);
    }

    /***
     * 关闭订单
     * @param thirdid
     * @throws Exception
     */
    public void closeOrdersLoad(String thirdid) throws Exception {
        // Asks the gateway to close an order by its third-party order id. The parsed result is not
        // returned, so callers learn of failure only through exceptions from postUrl or parse.
        String nonce_str = getUUID();
        Map<String, String> payqrData = new HashMap<>();
        payqrData.put("service", "close_order");
        payqrData.put("merchant_id", merchantid);
        payqrData.put("third_order_id", thirdid);
        payqrData.put("nonce_str", nonce_str);
        payqrData.put("shopid", (String) SharedPreferencesUtils.get("store_shop_id", ""));
        String sign = SignMD5.SignHashMap(key, payqrData);
        payqrData.put("sign", sign);

        String payqrDatStr = SignMD5.StrHashMap(payqrData);
        String orderinfo = postUrl(is_url_new, payqrDatStr);
        LogUtils.v("关闭订单返回数据:" + orderinfo);
        payqrData.clear();
        // 返回结果只解析，不做处理
        Map<String, String> getrsmap = parse(orderinfo);
        "0".equals(getMapStr(getrsmap, "resp_code"));
    }



    /****
     * @param third_order_id
     *            交易单号
     * @param status
     *            交易状态
     * @return
     *
     */
    public String payCheckStatus(String third_order_id, String status) throws Exception {

        // Returns the gateway order id only when the query succeeds and the reported status equals
        // the expected one. Every other outcome returns "", including a match with a blank order
        // id, so callers cannot tell a failure from a mismatch.
        Map<String, String> checkData = new HashMap<>();
        checkData.put("service", "query_status");
        checkData.put("merchant_id", merchantid);
        checkData.put("third_order_id", third_order_id);
        checkData.put("shopid", (String) SharedPreferencesUtils.get("store_shop_id", ""));
        // The nonce here is the current time in milliseconds, not a UUID as in the order calls.
        checkData.put("nonce_str", System.currentTimeMillis() + "");
        String sign = SignMD5.SignHashMap(key, checkData);
        checkData.put("sign", sign);

        String checkDataStr = SignMD5.StrHashMap(checkData);
        String findOrder = postUrl(is_url_new, checkDataStr);
        LogUtils.v("++++++++博优查询单号的状态++++++++++:" + findOrder);
        checkData.clear();
        Map<String, String> getrsmap = parse(findOrder);
        String rs_resp_code = getMapStr(getrsmap, "resp_code");
        if ("0".equals(rs_resp_code)) {
            String result_code = getMapStr(getrsmap, "result_code");
            if ("0".equals(result_code)) {//(正常)
                String status_rs = getMapStr(getrsmap, "status");//支付状态 ‘支付中’ := '0'
                // '支付成功' := '2'
                // '支付失败' := '3'
                // '退款中' := '10'
                // '退款成功' := '11'
                // '退款失败' := '12'
                String OrderNo = getMapStr(getrsmap, "leshua_order_id");
                // status_rs is "" when the reply has no status field, so it never matches a
                // non-empty expected status.
                if (status_rs.equals(status)) {
                    if (StringUtils.isNotBlank(OrderNo))
                        return OrderNo;
                    else
                        return "";
                }
            }
        }

        return "";
    }

    /**
     * 支付状态查询
     */
    public  String payCheckStatusV2(String third_order_id,String status)throws Exception{
            // Packs every outcome into one string. A match returns the gateway order id, or "8" if
            // that id is blank. A mismatch returns the reported status code. An error_msg saying
            // the order is being processed returns "0". Anything else returns "8". For example,
            // expecting "2" while the gateway reports "0" returns "0", the same value as the
            // processing case.
            Map<String, String> checkData = new HashMap<>();
            checkData.put("service", "query_status");
            checkData.put("merchant_id", merchantid);
            checkData.put("third_order_id", third_order_id);
            checkData.put("shopid", (String) SharedPreferencesUtils.get("store_shop_id", ""));
            checkData.put("nonce_str", System.currentTimeMillis() + "");
            String sign = SignMD5.SignHashMap(key, checkData);
            checkData.put("sign", sign);

            String checkDataStr = SignMD5.StrHashMap(checkData);
            String findOrder = postUrl(is_url_new, checkDataStr);
            LogUtils.v("++++++++乐刷查询单号的状态++++++++++:" + findOrder);
            checkData.clear();
            Map<String, String> getrsmap = parse(findOrder);
            String rs_resp_code = getMapStr(getrsmap, "resp_code");
            if ("0".equals(rs_resp_code)) {
                String result_code = getMapStr(getrsmap, "result_code");
                if ("0".equals(result_code)) {//(正常)
                    String status_rs_check = getMapStr(getrsmap, "status");//支付状态 ‘0’,'2'...
                    // '支付中' := '0'
                    // '支付成功' := '2'
                    // '支付失败' := '3'
                    // '退款中' := '10'
                    // '退款成功' := '11'
                    // '退款失败' := '12'
                    String OrderNo = getMapStr(getrsmap, "leshua_order_id");
                    if (status_rs_check.equals(status)) {
                        if ( StringUtils.isNotBlank(OrderNo))
                            return OrderNo;
                        else
                            return "8";
                    }else {
                        return status_rs_check;//状态不一致时返回查询到的状态
                    }
                } else if ("1".equals(result_code)) {//result_code业务出错 ...
                    String error_msg = getMapStr(getrsmap, "error_msg");//错误信息
                    if (StringUtils.isNotBlank(error_msg)){
                        if ("订单正在处理中".equals(error_msg)){
                            return "0";
                        }else if ("商户订单号已存在".equals(error_msg)){

                        }else
                            return "8";
                    }
                }
            }

            return "8";
    }


    /****
     * @param third_order_id
     *            交易单号
     * @return 支付状态
     *
     */
    public String payStatus( String third_order_id) throws Exception {

        LogUtils.e("third_order_id--->>>"+third_order_id);
        // Failures are raised as an Exception carrying resp_msg or error_msg. A returned value is
        // therefore always the raw status field, which is "" if the reply lacks one.
        Map<String, String> checkData = new HashMap<>();
        checkData.put("service", "query_status");
        checkData.put("merchant_id", merchantid);
        checkData.put("third_order_id", third_order_id);
        checkData.put("shopid", (String) SharedPreferencesUtils.get("store_shop_id", ""));
        checkData.put("nonce_str", System.currentTimeMillis() + "");
        String sign = SignMD5.SignHashMap(key, checkData);
        checkData.put("sign", sign);

        String checkDataStr = SignMD5.StrHashMap(checkData);
        String findOrder = postUrl(is_url_new, checkDataStr);
        checkData.clear();
        Map<String, String> getrsmap = parse(findOrder);
        if (!"0".equals(getMapStr(getrsmap, "resp_code"))) {//resp_code错误
            String returnmsg = getMapStr(getrsmap, "resp_msg");
            throw new Exception(returnmsg);
        }
        if (!"0".equals(getMapStr(getrsmap, "result_code"))) {//result_code业务出错 ...
            String returnmsg = getMapStr(getrsmap, "error_msg");
            throw new Exception(returnmsg);
        }
        return getMapStr(getrsmap, "status");
    }


    /***
     *
     * @param leshua_order_id 乐刷订单号
     * @param third_order_id   交易单号
     * @return
     * @throws Exception
     */
    public Map<String, String> payRefund(String leshua_order_id, String third_order_id, String total_fee) throws Exception {

        // Requests a refund by both the third-party and the gateway order ids. On success it
        // returns status and leshua_order_id; otherwise it throws with the gateway's message.
        Map<String, String> reData = new HashMap<>();
        reData.put("service", "refund");
        reData.put("merchant_id", merchantid);
        reData.put("third_order_id", third_order_id);
        reData.put("leshua_order_id", leshua_order_id);
        reData.put("shopid", (String) SharedPreferencesUtils.get("store_shop_id", ""));
        // The nonce is the millisecond time with a "TD-" prefix, so two calls in the same
        // millisecond send the same nonce.
        reData.put("nonce_str","TD-"+System.currentTimeMillis());
        String sign = SignMD5.SignHashMap(key, reData);
        reData.put("sign", sign);

        String checkDataStr = SignMD5.StrHashMap(reData);
        LogUtils.e("退款请求的参数:"+checkDataStr);
        String findOrder = postUrl(is_url_new, checkDataStr);
        LogUtils.e("退款返回的信息:"+findOrder);
        reData.clear();
        Map<String, String> getrsmap = parse(findOrder);
        String rs_resp_code = getMapStr(getrsmap, "resp_code");
        if ("0".equals(rs_resp_code)) {
            String result_code = getMapStr(getrsmap, "result_code");
            if ("0".equals(result_code)) {//(正常)
                Map<String, String> reResult = new HashMap<>();
                reResult.put("status", getMapStr(getrsmap, "status"));//支付状态
                reResult.put("leshua_order_id", getMapStr(getrsmap, "leshua_order_id"));
                getrsmap.clear();
                return reResult;
            } else {//result_code业务出错 ...
                String returnmsg = getMapStr(getrsmap, "error_msg");
                throw new Exception(returnmsg);

            }
        } else {//resp_code错误
            String returnmsg = getMapStr(getrsmap, "resp_msg");
            throw new Exception(returnmsg);
        }

    }
    /**
     * 退款
     * @param context
     * @param leshua_order_id 乐刷单号
     * @param third_order_id   交易订单
     * @param refund_amount  退款金额
     * @param totalamount  原订单金额
     * @return
     * @throws Exception
     */
    public Map<String, String> payRefundV2(Context context, String leshua_order_id, String third_order_id, String refund_amount,String totalamount) throws Exception {

        // Sends the refund amount, the original total and a merchant refund id, and returns the
        // parsed reply without checking its codes.
        Map<String, String> reData = new HashMap<>();
        reData.put("service", "refund");
        reData.put("merchant_id", merchantid);
        reData.put("shopid", (String) SharedPreferencesUtils.get("store_shop_id", ""));
        reData.put("third_order_id", third_order_id);
        reData.put("refund_amount", refund_amount);
        reData.put("original_total_amount",totalamount);
        reData.put("leshua_order_id", leshua_order_id);
        // The refund id is "MR" followed by 14 timestamp digits, so it changes only once per
        // second. Two refunds in the same second send the same id.
        String merchant_refund_id = "MR"+DateUtils.getTimeStamp("yyyyMMddHHmmss");
        reData.put("merchant_refund_id", merchant_refund_id);
        reData.put("nonce_str", "TD-"+System.currentTimeMillis());
        String sign = SignMD5.SignHashMap(key, reData);
        reData.put("sign", sign);
        String checkDataStr = SignMD5.StrHashMap(reData);
        LogUtils.e("退款请求的参数:"+checkDataStr);
        String findOrder = postUrl(is_url_new, checkDataStr);
        LogUtils.e("退款返回的信息:"+findOrder);

        // The log is written whether or not the gateway accepted the refund. If postUrl throws,
        // this line is never reached and nothing is logged.
        WriteErrorLogUtils.writeErrorLog(context,null,is_url_new,
                "(优支付退款)请求的参数:::"+checkDataStr,"(优支付退款)返回的信息" + findOrder);
        return parse(findOrder);
    }


    /**
     * Turns a missing key or a null value into "", so callers can compare with "0".equals without
     * null checks. A null map still throws.
     */
    public String getMapStr(Map<String, String> map, String key) throws Exception {
        if (map.containsKey(key)) {
            String td_code = map.get(key);
            if (td_code != null)
                return td_code;
        }
        return "";
    }

    /**
     * 解析扫码支付的参数
     *
     * @param activity
     * @param result
     * @return
     */
    public String JudgeQr(BaseActivity activity, String result) {
        // Reads a JSON reply, not the XML that parse handles. It returns td_code only when
        // resp_code and result_code are both "0". Otherwise it returns "" and shows the error
        // message in a toast.
        String td_code = "";
        JSONObject jsonObject = (JSONObject) JSON.parse(result);
        String rs_resp_code = jsonObject.getString("resp_code");
        if ("0".equals(rs_resp_code)) {
            String result_code = jsonObject.getString("result_code");
            if ("0".equals(result_code)) {
                td_code = jsonObject.getString("td_code");

            } else {
                final String error_msg = jsonObject.getString("error_msg");
                // The toast is posted to the UI thread, so this method may be called from a worker
                // thread. error_msg is final so the anonymous Runnable can capture it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, error_msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            final String resp_msg = jsonObject.getString("resp_msg");

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, resp_msg, Toast.LENGTH_SHORT).show();
                }
            });

        }
        return td_code;
    }

    /**
     * 博优解析扫码支付的参数
     *
     * @param result
     * @return
     */
    public String JudgeQrV2(YunBaseActivity activity, String result) {
        // Same checks and return value as JudgeQr, but for a YunBaseActivity, with messages shown
        // through ToastUtils.
        String td_code = "";
        JSONObject jsonObject = (JSONObject) JSON.parse(result);
        String rs_resp_code = jsonObject.getString("resp_code");
        if ("0".equals(rs_resp_code)) {
            String result_code = jsonObject.getString("result_code");
            if ("0".equals(result_code)) {
                td_code = jsonObject.getString("td_code");

            } else {
                final String error_msg = jsonObject.getString("error_msg");
                activity.runOnUiThread(() -> ToastUtils.showMessage(error_msg));
            }
        } else {
            final String resp_msg = jsonObject.getString("resp_msg");
            activity.runOnUiThread(() -> ToastUtils.showMessage(resp_msg));
        }
        return td_code;
    }

    /****优支付 支付状态查询
     * @param third_order_id
     *            交易单号
     * @return
     *
     */
    public Map<String, String> payCheckStatusV3(String third_order_id) throws Exception {

        // Sends the same query_status request as payCheckStatus but returns the whole parsed
        // reply. The caller interprets resp_code, result_code and status.
        Map<String, String> checkData = new HashMap<>();
        checkData.put("service", "query_status");
        checkData.put("merchant_id", merchantid);
        checkData.put("third_order_id", third_order_id);
        checkData.put("shopid", (String) SharedPreferencesUtils.get("store_shop_id", ""));
        checkData.put("nonce_str", System.currentTimeMillis() + "");
        String sign = SignMD5.SignHashMap(key, checkData);
        checkData.put("sign", sign);

        String checkDataStr = SignMD5.StrHashMap(checkData);
        String findOrder = postUrl(is_url_new, checkDataStr);
        LogUtils.e("merchant_id:"+merchantid+"third_order_id:"+third_order_id);
        LogUtils.e("++++++++优支付查询单号的状态++++++++++:" + findOrder);
        return parse(findOrder);
    }

    /*** 退款查询
     * @param leshua_order_id
     *            订单号
     * @param leshua_refund_id
     *            退款单号
     * @return
     *
     */
    public Map<String, String> refundCheckStatus(String leshua_order_id,
                                                 String leshua_refund_id) throws Exception {

        // Queries a refund through the unified_query_refund service, using the gateway order id
        // and refund id. No third-party order id is sent, and the raw parsed reply is returned.
        Map<String, String> checkData = new HashMap<>();
        checkData.put("service", "unified_query_refund");
        checkData.put("merchant_id", merchantid);
        checkData.put("leshua_order_id", leshua_order_id);
        checkData.put("shopid", (String) SharedPreferencesUtils.get("store_shop_id", ""));
        checkData.put("leshua_refund_id",leshua_refund_id);
        checkData.put("nonce_str", System.currentTimeMillis() + "");
        String sign = SignMD5.SignHashMap(key, checkData);
        checkData.put("sign", sign);
        String checkDataStr = SignMD5.StrHashMap(checkData);
        LogUtils.e("++++++++乐刷查询单号的状态请求的参数++++++++++:" + checkDataStr);
        String findOrder = postUrl(is_url_new, checkDataStr);
        LogUtils.e("++++++++乐刷查询单号的状态++++++++++:" + findOrder);
        return parse(findOrder);
    }
}
