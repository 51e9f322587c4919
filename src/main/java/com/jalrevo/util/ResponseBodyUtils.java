/*
 * Parses JSON server responses with Gson into the requested class or Type and returns null on
 * failure, showing a toast with either the server's retmsg or the caller's errorTips. The variants
 * differ in input (an OkHttp ResponseBody or a String already read), in target (a Class or a
 * generic Type) and in whether an isTips flag can silence the toasts.
 */
package com.jalrevo.util;

import com.jalrevo.module.NotCareResultBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * @desc 处理服务器返回结果的工具类
 */
public class ResponseBodyUtils {

    /**
     * 只做tips显示文案的处理，没有回调
     *
     * @param responseBody
     * @param clazz
     * @param errorTips
     * @param <T>
     * @return
     */
    public static <T> T disposeResponseBody(ResponseBody responseBody, Class<T> clazz, String errorTips) {
        String string;
        if (responseBody != null) {
            try {
                // An OkHttp body can be read only once, so this consumes it; an IOException shows
                // errorTips and returns null.
                string = responseBody.string();
                try {
                    LogUtils.e("responseBody--->>>" + string);
                    Gson gson = new Gson();
                    // Gson returns null for empty text, so an empty body yields null with no
                    // toast.
                    T t = gson.fromJson(string, clazz);
                    return t;
                } catch (Exception e) {
                    e.printStackTrace();
                    Gson gson = new Gson();
                    // A second parse as NotCareResultBean shows the server's retmsg. If this parse
                    // throws, the default tip is shown.
                    NotCareResultBean resultBean = null;
                    try {
                        resultBean = gson.fromJson(string, NotCareResultBean.class);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (resultBean != null) {
                        ToastUtils.showMessage(resultBean.getRetmsg());
                    } else {
                        ToastUtils.showMessage(errorTips);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showMessage(errorTips);
            }
        } else {
            ToastUtils.showMessage(errorTips);
        }
        return null;
    }


    /**
     * Takes a string that has already been read; a null string goes straight to errorTips.
     */
    public static <T> T disposeResponseBodyV2(String result, Class<T> clazz, String errorTips) {
        if (result != null) {
            try {
                LogUtils.e("responseBody--->>>" + result);
                Gson gson = new Gson();
                T t = gson.fromJson(result, clazz);
                return t;
            } catch (Exception e) {
                e.printStackTrace();
                Gson gson = new Gson();
                NotCareResultBean resultBean = null;
                try {
                    resultBean = gson.fromJson(result, NotCareResultBean.class);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (resultBean != null) {
                    ToastUtils.showMessage(resultBean.getRetmsg());
                } else {
                    ToastUtils.showMessage(errorTips);
                }
            }
        } else {
            ToastUtils.showMessage(errorTips);
        }
        return null;
    }

    /**
     * Accepts a Type for generic targets such as a TypeToken's type; with isTips false every
     * failure is silent, but null is still returned.
     */
    public static <T> T disposeResponseBody(ResponseBody responseBody, Type type, String errorTips, boolean isTips) {
        String string;
        if (responseBody != null) {
            try {
                string = responseBody.string();
                try {
                    LogUtils.e("responseBody--->>>" + string);
                    Gson gson = new Gson();
                    T t = gson.fromJson(string, type);
                    return t;
                } catch (Exception e) {
                    e.printStackTrace();
                    Gson gson = new Gson();
                    NotCareResultBean resultBean = null;
                    try {
                        resultBean = gson.fromJson(string, NotCareResultBean.class);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (resultBean != null) {
                        if (isTips) {
                            ToastUtils.showMessage(resultBean.getRetmsg());
                        }
                    } else if (isTips) {
                        ToastUtils.showMessage(errorTips);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (isTips) {
                    ToastUtils.showMessage(errorTips);
                }
            }
        } else if (isTips) {
            ToastUtils.showMessage(errorTips);
        }
        return null;
    }

    /**
     * Has no null check; Gson returns null for null input, so that case returns null quietly.
     * Because the toasts sit inside the second try, a failed fallback parse shows nothing.
     */
    public static <T> T disposeResponseBody2(String result, Type type, String errorTips, boolean isTips) {
        try {
            LogUtils.e("responseBody--->>>" + result);
            Gson gson = new Gson();
            T t = gson.fromJson(result, type);
            return t;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Gson gson = new Gson();
                NotCareResultBean resultBean = gson.fromJson(result, NotCareResultBean.class);
                if (isTips) {
                    if (resultBean != null) {
                        ToastUtils.showMessage(resultBean.getRetmsg());
                    } else {
                        ToastUtils.showMessage(errorTips);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }
        return null;
    }

}
