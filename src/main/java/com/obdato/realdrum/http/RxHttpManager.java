package com.obdato.realdrum.http;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttp;

/**
 * Sets up the OkHttp client that every RxHttp request is sent with.
 */
public class RxHttpManager {

    private RxHttpManager() {
    }

    public static void init(Application context) {
        // Each limit of 10 s is per phase, not a total, so a slow but steady download can run
        // longer.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client);
    }
}
