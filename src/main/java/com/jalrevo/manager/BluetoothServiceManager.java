/*
 * Keeps one shared BluetoothService for the process. The first getBluetoothService call creates it
 * under a class lock and starts connecting to the given device on an io thread, with the result
 * delivered on the main thread. Later calls return that same instance. hasConnect and connect work
 * on this instance, so getBluetoothService must have run before connect is called.
 */
package com.jalrevo.manager;

import android.bluetooth.BluetoothDevice;

import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.bluetooth.BluetoothService;
import com.jalrevo.http.YunObserver;
import com.jalrevo.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BluetoothServiceManager {
    public static BluetoothService service;
    private static BluetoothDevice connectDevice;

    /**
     * The activity and device are used only by the call that creates the service. After that both
     * arguments are ignored, so reaching another device goes through connect.
     */
    public static BluetoothService getBluetoothService(final YunBaseActivity activity, final BluetoothDevice device) {
        if (service == null) {
            synchronized (BluetoothServiceManager.class) {
                if (service == null) {
                    service = new BluetoothService(activity);
                    startConnect(device, activity);
                }
            }
        }
        return service;
    }

    /**
     * The chain is bound to the activity's DESTROY event, so it is disposed once that activity is
     * destroyed. The one empty item only signals that connect returned.
     */
    private static void startConnect(final BluetoothDevice device, final YunBaseActivity activity) {
        // Connecting blocks, so it runs on the io scheduler
        Observable.create(emitter -> {
            service.connect(device);
            emitter.onNext("");
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new YunObserver<Object>() {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        service.getState();
                    }
                });
    }

    public static boolean hasConnect() {
        // state 3 means connected
        return service != null && service.getState() == 3;
    }

    /**
     * Unlike startConnect, this connects on the calling thread. When already connected it only
     * shows a toast.
     */
    public static void connect(BluetoothDevice device) {
        if (!hasConnect()) {
            service.connect(device);
        } else {
            ToastUtils.showMessage("已经连接上了");
        }
    }
}
