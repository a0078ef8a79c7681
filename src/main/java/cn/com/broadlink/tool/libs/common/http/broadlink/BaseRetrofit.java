/*
 * Template for building a Retrofit: subclasses supply the OkHttp client and base URL, and get()
 * combines them with FastJson conversion and RxJava2 call adapters.
 */
package cn.com.broadlink.tool.libs.common.http.broadlink;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * 基础
 */
abstract class BaseRetrofit {

    protected abstract OkHttpClient httpClient();

    protected abstract String serviceBaseUrl();

    /**
     * Each call builds a new Retrofit and asks for a new client; nothing is cached.
     */
    public Retrofit get() {
        return new Retrofit.Builder()
                .baseUrl(serviceBaseUrl())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient())
                .build();
    }

}
