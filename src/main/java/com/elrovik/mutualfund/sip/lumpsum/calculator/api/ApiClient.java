/*
 * Provides one shared Retrofit for the fund API. getInstance returns a shared ApiClient. getClient
 * builds the Retrofit on its first call and then returns that same object on every later call. The
 * Retrofit sits in a static field, so all ApiClient objects share it.
 */
package com.elrovik.mutualfund.sip.lumpsum.calculator.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static ApiClient instance;
    private static Retrofit retrofit;
    /**
     * Read only when the Retrofit is first built, so changing it later does not affect the cached
     * client.
     */
    public String BASE_URL = "https://api.mfapi.in/";

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                instance = new ApiClient();
            }
        }
        return instance;
    }

    public Retrofit getClient() {
        if (retrofit == null) {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            // Connect, read and write are each capped at 30 seconds. A timeout reaches
            // ApiExecutor's onFailure as SocketTimeoutException.
            okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
            okHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
            OkHttpClient okHttpClient = okHttpClientBuilder.build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks run on the main thread on every VM, not only where Retrofit detects Dalvik.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}
