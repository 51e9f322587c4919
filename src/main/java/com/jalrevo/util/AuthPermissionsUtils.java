/*
 * Sends the permission request on an IO thread and handles the reply on the main thread. Success
 * and failure both end in a single string handed to the callback's sure method, which is the only
 * callback method called here. Callers may therefore update views directly inside the callback.
 */
package com.jalrevo.util;

import android.content.Context;

import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.http.RetrofitApi;
import com.jalrevo.http.YunObserver;
import com.jalrevo.module.AuthPermissonsBean;
import com.jalrevo.module.RootDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server whether the logged-in user holds a menu permission code (authAndroid with
 * menuid and userid). The callback gets the answer's retcode as text: "0" allowed, "1" refused;
 * a failed request gets "-1".
 */
public class AuthPermissionsUtils {

    /**
     * A null response and a failed request both produce this same value, so callers cannot tell
     * the two apart.
     */
    private static final String LOOKUP_FAILED = "-1";

    /**
     * For screens that show their own progress dialog before asking.
     */
    public static void getAuthPermissionV2(Context context, String menuId, SureCancelCallBack<String> callBack) {
        // Forwards to getAuthPermission unchanged; neither form shows or hides a dialog here.
        getAuthPermission(context, menuId, callBack);
    }

    public static void getAuthPermission(Context context, String menuId, final SureCancelCallBack<String> callBack) {
        // The user id is read from SpHelpUtils at call time, so the answer is for whoever is
        // logged in at that moment.
        RetrofitApi.getApi().getRolePremissions(menuId, SpHelpUtils.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YunObserver<RootDataBean<AuthPermissonsBean>>() {
                    @Override
                    public void onSuccess(RootDataBean<AuthPermissonsBean> response) {
                        // The retcode is passed through as text whatever the server sent, so
                        // values other than 0 and 1 can reach the callback.
                        callBack.sure(response == null ? LOOKUP_FAILED : String.valueOf(response.getRetcode()));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // After logging, the callback is still answered, so a caller waiting on it
                        // is not left hanging.
                        LogUtils.e("权限查询失败--->>>" + e);
                        callBack.sure(LOOKUP_FAILED);
                    }
                });
    }
}
