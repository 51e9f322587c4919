// Stand-in for the MeiTuan terminal's AIDL print-job callback; no device behind it.
package com.meituan.pos.holygrail.sdk.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface PrintCallback extends IInterface {

    void onFinish(int code) throws RemoteException;

    /**
     * Without onTransact, remote calls never reach it, unlike AIDL stubs.
     */
    abstract class Stub extends Binder implements PrintCallback {
        private static final String DESCRIPTOR = "com.meituan.pos.holygrail.sdk.printer.PrintCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
