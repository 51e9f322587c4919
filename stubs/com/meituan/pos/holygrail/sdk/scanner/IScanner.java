// Stand-in for the MeiTuan terminal's AIDL scanner interface; the app only obtains it.
package com.meituan.pos.holygrail.sdk.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IScanner extends IInterface {

    abstract class Stub extends Binder implements IScanner {
        private static final String DESCRIPTOR = "com.meituan.pos.holygrail.sdk.scanner.IScanner";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IScanner asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A remote binder gives null here, unlike AIDL-generated stubs, which return a Proxy.
            return local instanceof IScanner ? (IScanner) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
