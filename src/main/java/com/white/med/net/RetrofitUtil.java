package com.white.med.net;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * This holds one Retrofit instance and one RetrofitApi proxy for the whole process. Every request
 * goes through the single static OkHttpClient, so its timeouts and interceptor apply to all calls.
 */
public class RetrofitUtil {


    /**
     * Retrofit rejects a base URL that does not end with "/", and the relative paths in
     * RetrofitApi are appended after that slash. The system property med.base_url points it at
     * another server.
     */
    public final String BASE_URL = System.getProperty("med.base_url", "https://med-api.example/");

    /**
     * The client is built during class initialization, which finishes before the holder runs the
     * constructor that reads it. Connect, read and write each wait up to 500 seconds, so a stalled
     * request can keep its subscriber waiting that long before it errors.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().
            connectTimeout(500, TimeUnit.SECONDS).

            readTimeout(500, TimeUnit.SECONDS).

            writeTimeout(500, TimeUnit.SECONDS).

            addInterceptor(getLogging()).build();
    private Retrofit mRetrofit;

    /**
     * The constructor is private, so the only instance is the one RetrofitUtilHolder creates.
     */
    private RetrofitUtil() {
        if (mRetrofit == null) {
            // Without the RxJava2 call adapter, Observable return types cannot be adapted and
            // calling an API method throws. Response bodies are parsed into the beans by
            // MyGsonConverterFactory.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
    }

    /**
     * The holder class is only loaded on the first call here. JVM class initialization then
     * creates the instance exactly once, even when several threads make that first call together.
     */
    public static synchronized RetrofitUtil getInstance() {
        return RetrofitUtilHolder.instance;
    }


    private static class RetrofitUtilHolder {
        private static final RetrofitUtil instance = new RetrofitUtil();
    }

    private RetrofitApi retrofitApi;


    /**
     * The proxy is created on the first request and the same one is returned afterwards.
     */
    public RetrofitApi getRetrofitApi() {
        if (retrofitApi == null) {
            retrofitApi = mRetrofit.create(RetrofitApi.class);
        }
        return retrofitApi;
    }

    private static HttpLoggingInterceptor getLogging() {
        // Only request/response lines are logged so tokens and passwords stay out of the log
        HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.BASIC;
        // Every log line goes to Log.d under the tag "OKHTTP".
        HttpLoggingInterceptor.Logger logging = message -> Log.d("OKHTTP", "OKHTTP:" + message);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logging);
        loggingInterceptor.setLevel(loggingLevel);
        return loggingInterceptor;
    }
}
