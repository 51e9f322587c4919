/*
 * Starts the backend, declares the broker's exchange and logs in. It then publishes to the broker
 * host the app stored, until the home page fetches its server messages once more than it had.
 */
package com.jalrevo.view;

import static com.jalrevo.AppHarness.*;

import com.jalrevo.AppTestRunner;
import com.jalrevo.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.BackendServer;
import server.MessageBroker;

/**
 * A broker message reaches the app. Needs Debian's rabbitmq-server running on this machine
 * with the app's user (.ci/run starts it).
 */
@RunWith(AppTestRunner.class)
public class BrokerMessageTest {

    private BackendServer backend;

    @After
    public void tearDown() throws Exception {
        idleFor(1);
        backend.shutdown();
    }

    @Test
    public void aServerMessageFromTheBrokerMakesTheHomePageFetchTheMessages() throws Exception {
        backend = startBackend();
        // The login answer names the broker's host; the backend owns the exchange.
        new MessageBroker("127.0.0.1").declare();
        loginToMain(backend);
        MessageBroker broker = new MessageBroker(SharedPreferencesUtil.getString("RABBITMQ", ""));
        String path = "prod-api/ZmSvr/index/msg/getSysUserNotifcation";
        waitUntil("the first fetch", () -> !backend.calls(path).isEmpty());
        // Lets the home page's own fetches settle, so the count below is a baseline that only the
        // message should raise.
        idleFor(500);
        int before = backend.calls(path).size();
        // The app binds its queue on its own thread; the message is sent until it arrives.
        waitUntil("the message to reach the app", () -> {
            broker.publish("yzm", "{\"retcode\":18,\"retmsg\":\"\",\"data\":\"\"}");
            // The pause gives the app time to fetch before the count is compared and the message
            // is published again.
            Thread.sleep(100);
            return backend.calls(path).size() > before;
        });
    }
}
