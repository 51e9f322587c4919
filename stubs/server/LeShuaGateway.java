// Stand-in for the LeShua and BoYou payment gateways (one protocol): every order stays unpaid
// ("in progress") until a test's own call sets it paid.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Form posts naming a {@code service}; the answer is one XML element whose children are the
 * fields (resp_code, result_code, status, leshua_order_id …). Order status: 0 paying, 2 paid;
 * refund status 11 done.
 */
public class LeShuaGateway extends HostStandIn {

    private final Map<String, String> orders = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private final List<String> paid = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, String> refunds = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private volatile boolean payAll;

    public LeShuaGateway(String host, int port, boolean https) {
        super(host, port, https);
    }

    /** https://paygate.leshuazf.com/cgi-bin/lepos_pay_gateway.cgi */
    public static LeShuaGateway leShua() {
        return new LeShuaGateway("paygate.leshuazf.com", 443, true);
    }

    /** http://pay.gateway.example/pay-gateway */
    public static LeShuaGateway boYou() {
        return new LeShuaGateway("pay.gateway.example", 80, false);
    }

    /** The app's order numbers (third_order_id) received so far, oldest first. */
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
     * Any sign or merchant field in the form is ignored here, unlike the real gateway, which
     * checks the request's signature before it answers.
     */
    @Override
    protected MockResponse answer(String path, Map<String, String> fields, String body) {
        String service = value(fields, "service");
        String orderNo = value(fields, "third_order_id");
        if (orderNo.isEmpty()) {
            orderNo = orderOf(value(fields, "leshua_order_id"));
        }
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("resp_code", "0");
        reply.put("result_code", "0");
        switch (service) {
            case "upload_authcode":
            case "get_tdcode":
                synchronized (orders) {
                    if (!orders.containsKey(orderNo)) {
                        orders.put(orderNo, "LS" + (1000000 + orders.size()));
                    }
                }
                putOrder(reply, orderNo);
                if ("get_tdcode".equals(service)) {
                    reply.put("td_code", "stand-in-qr:" + orderNo);
                }
                break;
            case "query_status":
                if (orders.containsKey(orderNo)) {
                    putOrder(reply, orderNo);
                } else {
                    fail(reply, "订单不存在");
                }
                break;
            // Closing changes nothing here: the order stays known and can still be queried or
            // paid, unlike the real gateway, which closes it.
            case "close_order":
                reply.put("third_order_id", orderNo);
                break;
            // A refund here needs only a paid order. The amount is not checked, the same order can
            // be refunded again and again, and a later query_status still shows status 2, unlike
            // the real gateway, which limits refunds to what was paid.
            case "refund":
                if (isPaid(orderNo)) {
                    String refundId = "RF" + (1000000 + refunds.size());
                    refunds.put(refundId, orderNo);
                    reply.put("leshua_order_id", value(fields, "leshua_order_id"));
                    reply.put("leshua_refund_id", refundId);
                    reply.put("status", "11");
                } else {
                    fail(reply, "订单未支付");
                }
                break;
            case "unified_query_refund":
                if (refunds.containsKey(value(fields, "leshua_refund_id"))) {
                    reply.put("leshua_order_id", value(fields, "leshua_order_id"));
                    reply.put("leshua_refund_id", value(fields, "leshua_refund_id"));
                    reply.put("status", "11");
                } else {
                    fail(reply, "退款不存在");
                }
                break;
            default:
                reply.put("resp_code", "1");
                reply.put("resp_msg", "不支持的服务");
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><leshua>");
        for (Map.Entry<String, String> entry : reply.entrySet()) {
            xml.append('<').append(entry.getKey()).append('>').append(escape(entry.getValue()))
                    .append("</").append(entry.getKey()).append('>');
        }
        return respond("text/xml;charset=utf-8", xml.append("</leshua>").toString());
    }

    private void putOrder(Map<String, String> reply, String orderNo) {
        reply.put("third_order_id", orderNo);
        reply.put("leshua_order_id", orders.get(orderNo));
        reply.put("status", isPaid(orderNo) ? "2" : "0");
    }

    private String orderOf(String leshuaOrderId) {
        synchronized (orders) {
            for (Map.Entry<String, String> entry : orders.entrySet()) {
                if (entry.getValue().equals(leshuaOrderId)) {
                    return entry.getKey();
                }
            }
        }
        return "";
    }

    private static void fail(Map<String, String> reply, String message) {
        reply.put("result_code", "1");
        reply.put("error_msg", message);
    }

    private static String value(Map<String, String> fields, String name) {
        String value = fields.get(name);
        return value != null ? value : "";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
