// Stand-in for the Sunmi pay service's card reader interface (the reader itself is SunmiPayService's stand-in).
package com.sunmi.payservice.hardware.aidl;

import android.os.RemoteException;

public interface HardwareOpt {

    void checkCard(int cardType, ReadCardCallback callback, int timeout) throws RemoteException;

    void cancelCheckCard() throws RemoteException;
}
