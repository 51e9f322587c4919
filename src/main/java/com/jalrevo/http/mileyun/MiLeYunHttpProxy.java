/*
 * Wraps three MiLeYun calls, pay, query and refund, around one private post that serialises the
 * parameters, signs that exact text and logs the answer. pay and refund return the raw JSON text
 * for callers to parse. queryPay folds the nested answer into one string whose form tells paid,
 * paying and failed apart. A network error never throws; post returns "{}" instead.
 */
package com.jalrevo.http.mileyun;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrevo.http.MD5Util;
import com.jalrevo.http.shouqianba.HttpUtil;
import com.jalrevo.util.LogUtils;

/**
 * MiLeYun (cpay) gateway calls. They take the terminal's sn and key and pay way codes 1 (Alipay)
 * and 3 (WeChat) as ShouQianBa does, and are sent the same way: a JSON body with the header
 * "Authorization: terminal_sn md5(body + terminal_key)", answered with
 * {"result_code":"200","biz_response":{"result_code":…,"data":{…}}}.
 */
public class MiLeYunHttpProxy {

    /**
     * Marks a failure text in what queryPay returns.
     */
    private static final String FAIL_MARK = "@#$%$$";

    private final String api_domain;

    public MiLeYunHttpProxy(String api_domain) {
        this.api_domain = api_domain;
    }

    /**
     * Pays with the customer's pay code; goods is the goods list as JSON. Returns the gateway's
     * JSON.
     */
    public String pay(String terminal_sn, String terminal_key, String out_trade_no, String total_fee,
                      String auth_code, String operator, String goods) {
        // JSONObject(true) keeps insertion order, so the body comes out in the order the fields
        // are put, and the signature covers that exact text.
        JSONObject params = new JSONObject(true);
        params.put("terminal_sn", terminal_sn);
        params.put("out_trade_no", out_trade_no);
        params.put("total_fee", total_fee);
        params.put("auth_code", auth_code);
        params.put("operator", operator);
        params.put("goods_detail", goods);
        return post("/cpay/pay", params, terminal_sn, terminal_key);
    }

    /**
     * Order state: the trade number and the gateway's order sn joined by "&*&" once paid (the pay
     * dialog's callers split them there), "正在支付中" while paying, FAIL_MARK plus the reason once
     * it failed, "" when there is no answer.
     */
    public String queryPay(String terminal_sn, String terminal_key, String out_trade_no) {
        JSONObject params = new JSONObject(true);
        params.put("terminal_sn", terminal_sn);
        params.put("out_trade_no", out_trade_no);
        // After a network error the "{}" answer parses to an object with no result_code, and "" is
        // returned.
        JSONObject json = JSON.parseObject(post("/cpay/query", params, terminal_sn, terminal_key));
        if (json == null || json.getString("result_code") == null) {
            return "";
        }
        // The checks run on the outer result_code, then the biz result_code, then order_status.
        // Example: 200, SUCCESS and IN_PROG return "正在支付中".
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
            // Example: trade_no T1 and sn S1 give "T1&*&S1"; a missing field appears as the text
            // null.
            return data.getString("trade_no") + "&*&" + data.getString("sn");
        }
        if ("CREATED".equals(status) || "IN_PROG".equals(status)) {
            return "正在支付中";
        }
        // Any status other than PAID, CREATED and IN_PROG counts as failed.
        return FAIL_MARK + "支付失败";
    }

    /**
     * Refunds the order with the gateway's sn; returns the gateway's JSON.
     */
    public String refund(String terminal_sn, String terminal_key, String sn, String payway, String refund_amount,
                         String refund_request_no) {
        JSONObject params = new JSONObject(true);
        params.put("terminal_sn", terminal_sn);
        params.put("sn", sn);
        params.put("payway", payway);
        params.put("refund_amount", refund_amount);
        params.put("refund_request_no", refund_request_no);
        return post("/cpay/refund", params, terminal_sn, terminal_key);
    }

    private String post(String path, JSONObject params, String terminal_sn, String terminal_key) {
        String body = params.toJSONString();
        // Callers see "{}" when the request throws; the exception is only printed.
        String result = "{}";
        try {
            // The signature is the lowercase MD5 of the body followed by the key, so the body must
            // be sent exactly as signed.
            result = HttpUtil.httpPost(api_domain + path, body, MD5Util.encryptMd5(body + terminal_key), terminal_sn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.e("米乐云" + path + "-->>>" + result);
        return result;
    }
}
