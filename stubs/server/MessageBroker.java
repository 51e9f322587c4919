// Stand-in for the backend's push side: publishes messages to the app's RabbitMQ exchange (the
// broker itself is Debian's rabbitmq-server on this machine).
package server;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeoutException;

/**
 * The app (RabbitMqUtil) binds its queue account-storecode-machno to the topic exchange "yzm" with
 * the keys yzm, yzm.account, yzm.account.storecode and yzm.account.storecode.machno, and reads
 * {"retcode":code,"retmsg":…,"data":…}.
 */
public class MessageBroker {

    public static final String EXCHANGE = "yzm";
    /** The user the app logs in as; .ci/run adds it to the broker. */
    public static final String USER = "YOUR_MQ_USERNAME";
    public static final String PASSWORD = "YOUR_MQ_PASSWORD";

    private final String host;

    /** host: what the app finds in its RABBITMQ setting (the login answer's rabbitmq field). */
    public MessageBroker(String host) {
        this.host = host;
    }

    /** Declares the exchange, so the app can bind its queue; the backend owns it. */
    public void declare() throws IOException, TimeoutException {
        publish(null, null);
    }

    /** Sends one message with this routing key (declaring the exchange first). */
    public void publish(String routingKey, String json) throws IOException, TimeoutException {
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(host);
        factory.setUsername(USER);
        factory.setPassword(PASSWORD);
        Connection connection = factory.newConnection();
        try {
            Channel channel = connection.createChannel();
            channel.exchangeDeclare(EXCHANGE, "topic", true);
            if (routingKey != null) {
                channel.basicPublish(EXCHANGE, routingKey, null, json.getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            connection.close();
        }
    }
}
