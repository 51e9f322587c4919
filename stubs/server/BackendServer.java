// Stand-in for the app's backend server (not available here): an HTTP server on 127.0.0.1 that
// answers each path from a JSON file under a data folder and keeps every request it was sent.
package server;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A request for path {@code a/b/c} is answered with {@code a/b/c.json} from the run's own data
 * folder if it has one, else from the default folder {@code stubs/server/data}, else with the plain
 * success envelope. A request with a {@code tablename} field is first looked up as
 * {@code a/b/c/<tablename>.json}. Start it with {@link #start()} and point the app's
 * server-address setting at the URL it returns.
 */
public class BackendServer {

    public static final File DEFAULT_DATA = new File("stubs/server/data");
    static final String EMPTY_ENVELOPE = "{\"retcode\":0,\"retmsg\":\"\",\"data\":null}";

    /** One request as the app sent it: method, path (no leading slash) and its fields. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> fields;
        public final String body;

        Call(String method, String path, Map<String, String> fields, String body) {
            this.method = method;
            this.path = path;
            this.fields = fields;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + fields;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final File dataDir;
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
    /** The merchant's edition as login reports it: "0" standard (refused on this terminal). */
    private volatile String edition = "0";

    public BackendServer() {
        this(DEFAULT_DATA);
    }

    public BackendServer(File dataDir) {
        this.dataDir = dataDir;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts on 127.0.0.1 and returns the base URL, ending with "/". */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return url();
    }

    public String url() {
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Every request received so far, oldest first. */
    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The requests received for one path (without leading slash), oldest first. */
    public List<Call> calls(String path) {
        List<Call> found = new ArrayList<>();
        for (Call call : calls()) {
            if (call.path.equals(path)) {
                found.add(call);
            }
        }
        return found;
    }

    /**
     * The account answers as the standard edition, which the app refuses on this terminal, until a
     * test's own call upgrades it.
     */
    public void upgradeEdition() {
        edition = "1";
    }

    public void clearCalls() {
        calls.clear();
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().replaceAll("^/+", "").replaceAll("/+", "/");
        String body = request.getBody().readUtf8();
        Map<String, String> fields = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            fields.put(name, url.queryParameter(name));
        }
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(parseForm(body));
        }
        calls.add(new Call(request.getMethod(), path, fields, body));
        String json = null;
        // One path serves many tables (update/tabledown): its table field picks path/table.json.
        String table = fields.get("tablename");
        if (table != null && !table.isEmpty()) {
            json = find(path + "/" + table);
        }
        if (json == null) {
            json = find(path);
        }
        if (json != null && path.equals("YzmSvr/sys/login")) {
            json = json.replaceAll("\"miniverflag\"\\s*:\\s*\"[^\"]*\"", "\"miniverflag\": \"" + edition + "\"");
        }
        return new MockResponse()
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(json != null ? json : EMPTY_ENVELOPE);
    }

    private String find(String path) {
        String json = read(dataDir, path);
        return json == null && !dataDir.equals(DEFAULT_DATA) ? read(DEFAULT_DATA, path) : json;
    }

    private static String read(File dir, String path) {
        File file = new File(dir, path + ".json");
        if (!file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                fields.put(name, value);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
        return fields;
    }

    /** Runs the stand-in until the process ends: {@code BackendServer [port] [data folder]}. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer backend = new BackendServer(args.length > 1 ? new File(args[1]) : DEFAULT_DATA);
        System.out.println("backend stand-in at " + backend.start(port));
        Thread.currentThread().join();
    }
}
