// Stand-in for the Sunmi pay service library: no device; its card reader is empty and reads only a card a test presents (presentCard).
package sunmi.payservicelib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.sunmi.payservice.hardware.aidl.HardwareOpt;
import com.sunmi.payservice.hardware.aidl.ReadCardCallback;
import com.sunmi.payservice.hardware.aidl.bean.PayCardInfo;

public class SunmiPayService {

    public interface ConnCallback {
        void onServiceConnected();

        void onServiceDisconnected();
    }

    private static final SunmiPayService INSTANCE = new SunmiPayService();
    private static final CardReader READER = new CardReader();

    public HardwareOpt mHardwareOpt;

    public static SunmiPayService getInstance() {
        return INSTANCE;
    }

    /** Connects like the real service binding does: later, on the main thread. */
    public void connectPayService(Context context, final ConnCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mHardwareOpt = READER;
                callback.onServiceConnected();
            }
        });
    }

    public void unbindPayService(Context context) {
        mHardwareOpt = null;
        READER.cancelCheckCard();
    }

    /**
     * Holds a card with this uuid (hex) to the reader. Only a running check reads it (the check
     * then ends); returns false when no check was waiting.
     */
    public static boolean presentCard(String uuid) throws RemoteException {
        ReadCardCallback callback;
        synchronized (READER) {
            callback = READER.pending;
            READER.pending = null;
        }
        if (callback == null) {
            return false;
        }
        callback.onCardDetected(new PayCardInfo(uuid));
        return true;
    }

    /** The reader: a check waits until a card comes or the check is cancelled. */
    private static class CardReader implements HardwareOpt {
        ReadCardCallback pending;

        /**
         * Both cardType and timeout are ignored in this stub, so presentCard reads any card and a
         * check never times out, unlike the Sunmi service, which looks only for the requested card
         * types and ends the check when the timeout passes.
         */
        @Override
        public void checkCard(int cardType, ReadCardCallback callback, int timeout) throws RemoteException {
            synchronized (this) {
                pending = callback;
            }
            callback.onStartCheckCard();
        }

        @Override
        public synchronized void cancelCheckCard() {
            pending = null;
        }
    }
}
