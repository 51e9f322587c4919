// Stand-in for the Sunmi pay kernel: no device; its card reader is empty and reads only a card a test swipes in (swipeMagCard).
package sunmi.paylib;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

public class SunmiPayKernel {

    public interface ConnectCallback {
        void onConnectPaySDK();

        void onDisconnectPaySDK();
    }

    private static final SunmiPayKernel INSTANCE = new SunmiPayKernel();
    private static final CardReader READER = new CardReader();

    public ReadCardOptV2 mReadCardOptV2;

    public static SunmiPayKernel getInstance() {
        return INSTANCE;
    }

    /** Connects like the real service binding does: later, on the main thread. */
    public void initPaySDK(Context context, final ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mReadCardOptV2 = READER;
                callback.onConnectPaySDK();
            }
        });
    }

    public void destroyPaySDK() {
        mReadCardOptV2 = null;
        READER.pending = null;
    }

    /**
     * Swipes a magnetic card through the reader. Only a running check for magnetic cards reads it
     * (the check then ends); returns false when no such check was waiting.
     */
    public static boolean swipeMagCard(String track1, String track2, String track3) throws RemoteException {
        CheckCardCallbackV2 callback;
        synchronized (READER) {
            if (READER.pending == null || (READER.cardType & AidlConstants.CardType.MAGNETIC.getValue()) == 0) {
                return false;
            }
            callback = READER.pending;
            READER.pending = null;
        }
        Bundle info = new Bundle();
        info.putString("TRACK1", track1);
        info.putString("TRACK2", track2);
        info.putString("TRACK3", track3);
        info.putInt("track1ErrorCode", 0);
        info.putInt("track2ErrorCode", 0);
        info.putInt("track3ErrorCode", 0);
        callback.findMagCard(info);
        return true;
    }

    /** The reader: a check waits until a card comes or the check is cancelled. */
    private static class CardReader implements ReadCardOptV2 {
        CheckCardCallbackV2 pending;
        int cardType;

        /**
         * The timeout argument is ignored in this stub, so a check stays pending until
         * swipeMagCard takes it or cancelCheckCard clears it, unlike the Sunmi reader, where a
         * check ends once its timeout runs out.
         */
        @Override
        public synchronized void checkCard(int cardType, CheckCardCallbackV2 callback, int timeout) {
            this.cardType = cardType;
            this.pending = callback;
        }

        @Override
        public synchronized void cancelCheckCard() {
            pending = null;
        }
    }
}
