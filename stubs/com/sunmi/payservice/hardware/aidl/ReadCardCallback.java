// Stand-in for the Sunmi pay service's AIDL card-read callback; no device behind it.
package com.sunmi.payservice.hardware.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.sunmi.payservice.hardware.aidl.bean.PayCardInfo;

public interface ReadCardCallback extends IInterface {

    void onCardDetected(PayCardInfo cardInfo) throws RemoteException;

    void onError(int code, String message) throws RemoteException;

    void onStartCheckCard() throws RemoteException;

    /**
     * Without onTransact, calls from another process never reach it, unlike AIDL stubs.
     */
    abstract class Stub extends Binder implements ReadCardCallback {
        private static final String DESCRIPTOR = "com.sunmi.payservice.hardware.aidl.ReadCardCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
