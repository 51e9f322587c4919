/*
 * Implements the card reader's binder callback stub with all four methods empty. Magnetic, IC and
 * RF card finds and errors are ignored unless a subclass overrides the one it needs.
 */
package com.jalrevo.wrapper;

import android.os.Bundle;
import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;

/**
 * Card-check callback with empty answers, so a screen overrides only the cards it reads.
 */
public class CheckCardCallbackV2Wrapper extends CheckCardCallbackV2.Stub {

    @Override
    public void findMagCard(Bundle info) throws RemoteException {
    }

    @Override
    public void findICCard(String atr) throws RemoteException {
    }

    @Override
    public void findRFCard(String uuid) throws RemoteException {
    }

    @Override
    public void onError(int code, String message) throws RemoteException {
    }
}
