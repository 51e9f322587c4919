/*
 * Wraps the ShouQianBa terminal calls: check-in, pay by the customer's code, precreate of a QR
 * order, query and refund. Every call goes through post, which serialises the ordered parameters,
 * signs that exact text with the terminal key and logs the answer; a network error gives "{}"
 * rather than an exception. checkin, precreate and query reduce the answer to what callers need,
 * while pay and refund return the raw JSON.
 */
package com.jalrevo.http.shouqianba;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.http.MD5Util;
import com.jalrevo.util.DeviceUtil;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.SharedPreferencesUtil;
import com.jalrevo.util.StringUtils;

/**
 * ShouQianBa (upay v2) gateway calls. Each request is a JSON body signed with the terminal key:
 * header "Authorization: terminal_sn md5(body + terminal_key)". The terminal of the calls that take
 * none is the stored TERMINALSN/TERMINALKEY.
 */
public class HttpProxy {

    /**
     * Marks a failure text in what query returns.
     */
    private static final String FAIL_MARK = "@#$%$$";

    private final String api_domain;

    public HttpProxy(String api_domain) {
        this.api_domain = api_domain;
    }

    /**
     * Terminal check-in: the biz_response with the terminal's new terminal_sn and terminal_key, or
     * null.
     */
    public org.json.JSONObject checkin(String terminal_sn, String terminal_key) {
        // JSONObject(true) keeps insertion order, so the signature covers the body exactly as
        // sent.
        JSONObject params = new JSONObject(true);
        params.put("terminal_sn", terminal_sn);
        params.put("device_id", DeviceUtil.getDeviceId());
        String result = post("/terminal/checkin", params, terminal_sn, terminal_key);
        try {
            JSONObject json = JSON.parseObject(result);
            if (json != null && "200".equals(json.getString("result_code")) && json.getJSONObject("biz_response") != null) {
                // Serialising and parsing again gives callers the platform's org.json type.
                return new org.json.JSONObject(json.getJSONObject("biz_response").toJSONString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Pays with the customer's pay code (dynamic_id); returns the gateway's JSON.
     */
    public String pay(String terminal_sn, String client_sn, String total_amount, String payway,
                      String dynamic_id, String subject, String operator, String terminal_key) {
        JSONObject params = new JSONObject(true);
        params.put("terminal_sn", terminal_sn);
        params.put("client_sn", client_sn);
        params.put("total_amount", total_amount);
        // A blank payway is left out of the body entirely.
        if (StringUtils.isNotBlank(payway)) {
            params.put("payway", payway);
        }
        params.put("dynamic_id", dynamic_id);
        params.put("subject", subject);
        params.put("operator", operator);
        return post("/upay/v2/pay", params, terminal_sn, terminal_key);
    }

    /**
     * Creates an order the customer pays by scanning; returns the QR code text, or null. payway is
     * "微信" or "支付宝".
     */
    public String precreate(String client_sn, String subject, String operator, String payway, String total_amount) {
        JSONObject params = new JSONObject(true);
        // precreate, queryV4 and refund read the stored terminal on each call, so a change to
        // those settings applies to the next call.
        params.put("terminal_sn", terminalSn());
        params.put("client_sn", client_sn);
        params.put("total_amount", total_amount);
        // The two display names become codes 3 and 1; any other value, "1" for example, is sent
        // unchanged.
        params.put("payway", "微信".equals(payway) ? "3" : "支付宝".equals(payway) ? "1" : payway);
        params.put("subject", subject);
        params.put("operator", operator);
        String result = post("/upay/v2/precreate", params, terminalSn(), terminalKey());
        try {
            JSONObject json = JSON.parseObject(result);
            if (json != null && "200".equals(json.getString("result_code"))) {
                JSONObject biz = json.getJSONObject("biz_response");
                if (biz != null && biz.getJSONObject("data") != null) {
                    return biz.getJSONObject("data").getString("qr_code");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Order state: the gateway's order sn once paid, "正在支付中" while paying, FAIL_MARK plus the
     * reason once it failed, "" when there is no answer.
     */
    public String query(String client_sn) {
        // Example: outer 200, biz SUCCESS and order_status PAID return data.sn; any outer code
        // other than 200, with error_message E, returns FAIL_MARK followed by E.
        JSONObject json = queryV3(client_sn);
        if (json == null || json.getString("result_code") == null) {
            return "";
        }
        if (!"200".equals(json.getString("result_code"))) {
            return FAIL_MARK + json.getString("error_message");
        }
        JSONObject biz = json.getJSONObject("biz_response");
        if (biz == null) {
            return "";
        }
        if (!"SUCCESS".equals(biz.getString("result_code"))) {
            return FAIL_MARK + biz.getString("error_message");
        }
        JSONObject data = biz.getJSONObject("data");
        if (data == null) {
            return "";
        }
        String status = data.getString("order_status");
        if ("PAID".equals(status)) {
            // Unlike MiLeYunHttpProxy.queryPay, only the sn is returned, with no trade number.
            return data.getString("sn");
        }
        if ("CREATED".equals(status) || "IN_PROG".equals(status)) {
            return "正在支付中";
        }
        return FAIL_MARK + "支付失败";
    }

    /**
     * Order state as the gateway's JSON, or null.
     */
    public JSONObject queryV3(String client_sn) {
        try {
            // "{}" parses to an empty object, which query turns into ""; text that is not JSON
            // throws and becomes null here.
            return JSON.parseObject(queryV4(client_sn));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Order state as the gateway's JSON text.
     */
    public String queryV4(String client_sn) {
        JSONObject params = new JSONObject(true);
        params.put("terminal_sn", terminalSn());
        params.put("client_sn", client_sn);
        return post("/upay/v2/query", params, terminalSn(), terminalKey());
    }

    /**
     * Refunds an order (by the gateway's sn, else the client_sn); returns the gateway's JSON.
     */
    public String refund(String sn, String client_sn, String refund_amount, String refund_request_no, String operator) {
        JSONObject params = new JSONObject(true);
        params.put("terminal_sn", terminalSn());
        // Without an sn the order is named by client_sn alone; when an sn is given, both are sent.
        if (StringUtils.isNotBlank(sn)) {
            params.put("sn", sn);
        }
        params.put("client_sn", client_sn);
        params.put("refund_amount", refund_amount);
        params.put("refund_request_no", refund_request_no);
        params.put("operator", operator);
        return post("/upay/v2/refund", params, terminalSn(), terminalKey());
    }

    private String post(String path, JSONObject params, String terminal_sn, String terminal_key) {
        String body = params.toJSONString();
        String result = "{}";
        try {
            // The signature is the lowercase MD5 of the body followed by the key.
            String sign = MD5Util.encryptMd5(body + terminal_key);
            result = HttpUtil.httpPost(api_domain + path, body, sign, terminal_sn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.e("收钱吧" + path + "-->>>" + result);
        return result;
    }

    /**
     * Read from the settings on every call rather than cached.
     */
    private static String terminalSn() {
        return SharedPreferencesUtil.getString("TERMINALSN", "");
    }

    private static String terminalKey() {
        return SharedPreferencesUtil.getString("TERMINALKEY", "");
    }
}
