/*
 * Builds an OkHttp interceptor that passes every log line of a request and its response, headers
 * and full bodies included, to LogUtils.d.
 */
package com.jalrevo.http;

import com.jalrevo.util.LogUtils;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs each request and response body of the app's HTTP clients.
 */
public class LogInterceptor {

    public static Interceptor getLogInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.d(message);
            }
        });
        // At BODY level the whole body of each request and response is read into memory to be
        // printed.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
