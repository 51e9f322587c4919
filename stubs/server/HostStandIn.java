// Base of the stand-ins for outside hosts the app names (payment gateways, cloud printer): a
// server on the address this JVM resolves that host name to, keeping every request it was sent.
package server;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app keeps these hosts' addresses fixed, so a test JVM maps their names to loopback addresses
 * ({@code -Djdk.net.hosts.file=stubs/server/hosts}) and trusts {@link #KEY_STORE}
 * ({@code -Djavax.net.ssl.trustStore}); the stand-in then listens on the host's own port there.
 * Ports below 1024 need root.
 */
public abstract class HostStandIn {

    /** Certificate and key for every https host stood in here; password {@link #KEY_STORE_PASSWORD}. */
    public static final String KEY_STORE = "stubs/server/gateway.p12";
    public static final String KEY_STORE_PASSWORD = "changeit";

    private final MockWebServer server = new MockWebServer();
    private final String host;
    private final int port;
    private final List<BackendServer.Call> calls = Collections.synchronizedList(new ArrayList<BackendServer.Call>());

    protected HostStandIn(String host, int port, boolean https) {
        this.host = host;
        this.port = port;
        if (https) {
            server.useHttps(sslContext().getSocketFactory(), false);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readString(StandardCharsets.UTF_8);
                HttpUrl url = request.getRequestUrl();
                Map<String, String> fields = new LinkedHashMap<>();
                for (String name : url.queryParameterNames()) {
                    fields.put(name, url.queryParameter(name));
                }
                String type = request.getHeader("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    fields.putAll(BackendServer.parseForm(body));
                }
                String path = url.encodedPath();
                calls.add(new BackendServer.Call(request.getMethod(), path, fields, body));
                return answer(path, fields, body);
            }
        });
    }

    /** The answer to one request: path with its leading slash, form or query fields, raw body. */
    protected abstract MockResponse answer(String path, Map<String, String> fields, String body);

    /** Listens on the address this JVM gives the host name; refuses if that is not this machine. */
    public void start() throws IOException {
        InetAddress address = InetAddress.getByName(host);
        if (!address.isLoopbackAddress()) {
            throw new IOException(host + " is not mapped to a loopback address in this JVM (see jdk.net.hosts.file)");
        }
        server.start(address, port);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Every request received so far, oldest first (path with its leading slash). */
    public List<BackendServer.Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    protected static MockResponse respond(String contentType, String body) {
        return new MockResponse().setHeader("Content-Type", contentType).setBody(body);
    }

    private static SSLContext sslContext() {
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEY_STORE_PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, KEY_STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("cannot load " + KEY_STORE, e);
        }
    }
}
