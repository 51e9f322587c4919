/*
 * Shows short messages through a single shared Toast whose view is a custom ToastView. The
 * showMessage overloads fill in the application context or the duration, and when called off the
 * main thread they post the work there through UIUtils. showToast then either builds a new Toast
 * or updates the existing one, applying mToastGravity when it is not -1 before showing.
 * mToastView, mToast and mMsg are static and stay alive across calls.
 */
package com.jalrevo.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.jalrevo.application.BYCMAppliction;
import com.jalrevo.view.widget.ToastView;

/**
 * Toast的管理工具类
 * <p>
 * 设置ToastView的内部颜色，宽高等属性：@see{@link ToastView}
 */
public class ToastUtils {

    //自定义的Toast主体View
    private static ToastView mToastView;
    //系统自带的toast
    private static Toast mToast;
    //最后一次显示的Toast文本内容
    private static String mMsg;
    //toast的显示位置，-1 表示使用系统默认
    private static int mToastGravity = -1;


    /**
     * One Toast and one ToastView are shared by all calls. The ToastView is built once from the
     * application context of the first context passed in and kept for every later call.
     */
    public static void showToast(String msg, int duration, Context context) {
        /*设置默认数值*/
        if (mToastView == null)
            mToastView = new ToastView(context.getApplicationContext());


        // A new Toast is built only when none exists or when mMsg is set and refers to a different
        // String object than msg; otherwise the existing Toast is updated in place.
        if (mToast == null || (mMsg != null && msg != mMsg)) {

            mToast = Toast.makeText(context.getApplicationContext(), msg, duration);
            if (mToastView != null) {
                //设置自定义的ToastView后再设置属性
                mToast.setView(mToastView);
                mToastView.setText(msg);
            } else {//默认属性
                mToast.setText(msg);
            }
        } else {
            // Puts the shared ToastView back if the Toast holds some other view.
            if (mToast.getView() != mToastView) {
                mToast.setView(mToastView);
            }
            if (mToastView != null) {
                mToastView.setText(msg);
            } else {
                mToast.setText(msg);
            }
            mToast.setDuration(duration);
        }
        //设置Toast显示位置
        if (mToastGravity != -1) {
            // Gravity is applied only when one was set; the offsets are always 0.
            mToast.setGravity(mToastGravity, 0, 0);
        }
        mToast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mToast.show();
    }

    public static void showToast(Context context, String msg) {
    }


    public static void showMessage(final String msg) {
        showMessage(BYCMAppliction.getContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(final Context act, final String msg) {
        showMessage(act, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessageLong(final Context act, final String msg) {
        showMessage(act, msg, Toast.LENGTH_LONG);
    }

    public static void showMessageLong(final String msg) {
        showMessage(BYCMAppliction.getContext(), msg, Toast.LENGTH_LONG);
    }

    public static void showMessage(final Context act, final String msg, final int len) {
        // Off the main thread, posts the call so the Toast is created and shown on the main
        // thread.
        if (!UIUtils.isRunInMainThread()) {
            UIUtils.post(new Runnable() {

                @Override
                public void run() {
                    showToast(msg, len, act);
                }
            });
        } else {
            showToast(msg, len, act);
        }
    }

}
