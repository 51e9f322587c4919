// Stand-in for the ShouQianBa (upay) and MiLeYun (cpay) payment gateways: every order stays
// unpaid ("in progress") until a test's own call sets it paid.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Both gateways take a JSON body and answer
 * {@code {"result_code":"200","biz_response":{"result_code":…,"data":{…}}}}. An order is known by
 * the app's number (client_sn, or out_trade_no for MiLeYun) and gets a gateway sn.
 */
public class UpayGateway extends HostStandIn {

    private final Map<String, String> orders = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private final List<String> paid = Collections.synchronizedList(new ArrayList<String>());
    private volatile boolean payAll;

    public UpayGateway(String host, int port) {
        super(host, port, true);
    }

    /** https://api.shouqianba.com */
    public static UpayGateway shouQianBa() {
        return new UpayGateway("api.shouqianba.com", 443);
    }

    /** https://open.ipabc.net:45600 */
    public static UpayGateway miLeYun() {
        return new UpayGateway("open.ipabc.net", 45600);
    }

    /** The app's order numbers received so far, oldest first. */
    public List<String> orders() {
        synchronized (orders) {
            return new ArrayList<>(orders.keySet());
        }
    }

    /** The customer has paid this order (by the app's order number). */
    public void setPaid(String orderNo) {
        paid.add(orderNo);
    }

    /** The customer pays every order, those received so far and those to come. */
    public void payAll() {
        payAll = true;
    }

    private boolean isPaid(String orderNo) {
        return payAll || paid.contains(orderNo);
    }

    /**
     * Signatures are not checked here, unlike the real gateways, which verify each request's sign
     * before they answer.
     */
    @Override
    protected MockResponse answer(String path, Map<String, String> fields, String body) {
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return reply(null, null, "请求格式错误");
        }
        String orderNo = text(request, request.has("out_trade_no") ? "out_trade_no" : "client_sn");
        if (path.endsWith("/checkin")) {
            JsonObject biz = new JsonObject();
            biz.addProperty("terminal_sn", text(request, "terminal_sn"));
            // The terminal key is one fixed value here, not the key the real checkin issues for
            // each terminal.
            biz.addProperty("terminal_key", "stand-in-key");
            JsonObject json = new JsonObject();
            json.addProperty("result_code", "200");
            json.add("biz_response", biz);
            return respond("application/json;charset=UTF-8", json.toString());
        }
        if (path.endsWith("/pay") || path.endsWith("/precreate")) {
            synchronized (orders) {
                if (!orders.containsKey(orderNo)) {
                    orders.put(orderNo, "SN" + (1000000 + orders.size()));
                }
            }
            String state = path.endsWith("/precreate") ? "PRECREATE_SUCCESS" : isPaid(orderNo) ? "PAY_SUCCESS" : "PAY_IN_PROGRESS";
            return reply(state, order(orderNo), null);
        }
        if (path.endsWith("/query")) {
            return orders.containsKey(orderNo) ? reply("SUCCESS", order(orderNo), null) : reply("FAIL", null, "订单不存在");
        }
        // A refund here needs only a paid order. Amount and refund number are not checked, repeats
        // all succeed, and a later query still shows PAID, unlike the real gateway.
        if (path.endsWith("/refund")) {
            String sn = text(request, "sn");
            synchronized (orders) {
                for (Map.Entry<String, String> entry : orders.entrySet()) {
                    if (entry.getValue().equals(sn)) {
                        orderNo = entry.getKey();
                    }
                }
            }
            if (!isPaid(orderNo)) {
                return reply("FAIL", null, "订单未支付");
            }
            JsonObject data = order(orderNo);
            if (!sn.isEmpty()) {
                data.addProperty("sn", sn);
            }
            data.addProperty("order_status", "REFUNDED");
            return reply("REFUND_SUCCESS", data, null);
        }
        return reply(null, null, "不支持的接口");
    }

    private JsonObject order(String orderNo) {
        String sn = orders.get(orderNo);
        JsonObject data = new JsonObject();
        data.addProperty("sn", sn != null ? sn : "");
        data.addProperty("client_sn", orderNo);
        data.addProperty("out_trade_no", orderNo);
        data.addProperty("trade_no", sn != null ? "T" + sn : "");
        data.addProperty("order_status", isPaid(orderNo) ? "PAID" : "CREATED");
        data.addProperty("qr_code", "stand-in-qr:" + orderNo);
        return data;
    }

    /** A gateway answer; with no business code it is a refused call (result_code 400). */
    private static MockResponse reply(String bizCode, JsonObject data, String error) {
        JsonObject json = new JsonObject();
        if (bizCode == null) {
            json.addProperty("result_code", "400");
            json.addProperty("error_message", error);
        } else {
            JsonObject biz = new JsonObject();
            biz.addProperty("result_code", bizCode);
            if (error != null) {
                biz.addProperty("error_message", error);
            }
            if (data != null) {
                biz.add("data", data);
            }
            json.addProperty("result_code", "200");
            json.add("biz_response", biz);
        }
        return respond("application/json;charset=UTF-8", json.toString());
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
    }
}
