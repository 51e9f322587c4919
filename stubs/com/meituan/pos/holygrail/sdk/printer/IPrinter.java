// Stand-in for the MeiTuan terminal's AIDL printer interface (the connected printer is DeviceServiceStandIn's).
package com.meituan.pos.holygrail.sdk.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPrinter extends IInterface {

    void addText(int fontSize, int align, int lineSpace, String text) throws RemoteException;

    void addAlignedQRCode(int align, int size, String content) throws RemoteException;

    void addLineFeed(int lines) throws RemoteException;

    void start(PrintCallback callback) throws RemoteException;

    void close() throws RemoteException;

    abstract class Stub extends Binder implements IPrinter {
        private static final String DESCRIPTOR = "com.meituan.pos.holygrail.sdk.printer.IPrinter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPrinter asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // Only a binder of this process is found; an AIDL-generated Stub returns a Proxy for a
            // remote one instead of null.
            return local instanceof IPrinter ? (IPrinter) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
