// Stand-in for the Xinye printer SDK's service: no device and no socket; the port keeps the bytes it is sent so a run can read them back (takeSent, takePrinted).
package net.posprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.List;

/**
 * onBind hands over BINDER; a test can also hand BINDER to the app's own bindService (e.g.
 * Robolectric's setComponentNameAndServiceForBindServiceForIntent). Connecting to any Bluetooth
 * address or network port succeeds without opening anything; sending needs a connected port.
 */
public class PosprinterService extends Service {

    public static final PortBinder BINDER = new PortBinder();

    private static final ByteArrayOutputStream SENT = new ByteArrayOutputStream();

    @Override
    public IBinder onBind(Intent intent) {
        return BINDER;
    }

    /** Returns the bytes sent since the last call and clears them. */
    public static byte[] takeSent() {
        synchronized (SENT) {
            byte[] bytes = SENT.toByteArray();
            SENT.reset();
            return bytes;
        }
    }

    /** Returns the bytes sent since the last call, read as GBK text (TSC commands are text), and clears them. */
    public static String takePrinted() {
        return new String(takeSent(), Charset.forName("GBK"));
    }

    public static final class PortBinder extends Binder implements IMyBinder {
        private volatile boolean connected;

        private PortBinder() {
        }

        @Override
        public void ConnectBtPort(String address, TaskCallback callback) {
            connect(address != null && !address.isEmpty(), callback);
        }

        @Override
        public void ConnectNetPort(String ip, int port, TaskCallback callback) {
            connect(ip != null && !ip.isEmpty() && port > 0 && port < 65536, callback);
        }

        private void connect(boolean ok, TaskCallback callback) {
            connected = ok;
            if (ok) {
                callback.OnSucceed();
            } else {
                callback.OnFailed();
            }
        }

        @Override
        public void DisconnectCurrentPort(TaskCallback callback) {
            connected = false;
            callback.OnSucceed();
        }

        @Override
        public void WriteSendData(TaskCallback callback, ProcessData processData) {
            if (!connected) {
                callback.OnFailed();
                return;
            }
            List<byte[]> data = processData.processDataBeforeSend();
            synchronized (SENT) {
                if (data != null) {
                    for (byte[] bytes : data) {
                        SENT.write(bytes, 0, bytes.length);
                    }
                }
            }
            callback.OnSucceed();
        }
    }
}
