/*
 * Keeps a single Retrofit-built APIFunction2 whose base URL is the server address stored in the
 * settings. Every getInstance call reads that address again and builds a new client when it
 * differs from the one the current instance was built with. Callers should therefore fetch the API
 * through getInstance each time rather than keep it. Each call runs through NetInterceptor, and
 * bodies are parsed with Gson into RxJava 2 types.
 */
package com.jalrevo.http;

import com.jalrevo.util.SpHelpUtils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the live API (APIFunction2) on the server address of the settings; it is
 * built again when that address changes.
 */
public class RetrofitFactory {

    private static RetrofitFactory instance;

    private final String baseUrl;
    private final APIFunction2 api;

    private RetrofitFactory(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new NetInterceptor())
                .build();
        // Retrofit's baseUrl throws for an address that is not a valid HTTP URL, so a bad stored
        // address fails here.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        api = retrofit.create(APIFunction2.class);
    }

    /**
     * synchronized so two threads cannot each build a replacement at the same moment.
     */
    public static synchronized RetrofitFactory getInstance() {
        String url = SpHelpUtils.getCurrentUrl();
        // A changed setting takes effect on the next call; instances already handed out keep the
        // old address.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new RetrofitFactory(url);
        }
        return instance;
    }

    public APIFunction2 API() {
        return api;
    }
}
