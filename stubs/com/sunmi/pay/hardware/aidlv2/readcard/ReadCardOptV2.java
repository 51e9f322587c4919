// Stand-in for the Sunmi pay kernel's card reader interface (the reader itself is SunmiPayKernel's stand-in).
package com.sunmi.pay.hardware.aidlv2.readcard;

import android.os.RemoteException;

public interface ReadCardOptV2 {

    void checkCard(int cardType, CheckCardCallbackV2 callback, int timeout) throws RemoteException;

    void cancelCheckCard() throws RemoteException;
}
