// Stand-in for the YingMeiYun (Jolimark MCP) cloud printer service: takes a token request, binds
// and checks printers, and keeps every ticket it was sent so a run can read it.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * https://mcp.jolimark.com/mcp/v3/sys/…; answers {@code {"return_code":0,"return_msg":…,
 * "return_data":…}}.
 */
public class CloudPrinter extends HostStandIn {

    private final List<String> tickets = Collections.synchronizedList(new ArrayList<String>());

    public CloudPrinter() {
        super("mcp.jolimark.com", 443, true);
    }

    /** The bill_content of every PrintEsc call, oldest first. */
    public List<String> printed() {
        synchronized (tickets) {
            return new ArrayList<>(tickets);
        }
    }

    @Override
    protected MockResponse answer(String path, Map<String, String> fields, String body) {
        String data = "null";
        if (path.endsWith("/GetAccessToken")) {
            data = "{\"access_token\":\"stand-in-token\",\"expires_in\":7200,\"create_time\":\"2024-01-01 00:00:00\"}";
        } else if (path.endsWith("/CheckPrinterEnableBind")) {
            JsonObject device = new JsonObject();
            device.addProperty("device_id", fields.get("device_id"));
            device.addProperty("enable_bind", true);
            data = device.toString();
        } else if (path.endsWith("/PrintEsc")) {
            tickets.add(fields.get("bill_content"));
        } else if (!path.endsWith("/BindPrinter")) {
            return respond("application/json;charset=UTF-8", "{\"return_code\":10001,\"return_msg\":\"unknown\"}");
        }
        return respond("application/json;charset=UTF-8",
                "{\"return_code\":0,\"return_msg\":\"ok\",\"return_data\":" + data + "}");
    }
}
