/*
 * Hands out Retrofit service proxies that use FastJson for bodies and RxJava2 call adapters over
 * an OkHttp client with 10-second timeouts and retry on connection failure. getRetrofitService
 * goes through a per-base-URL map that createRetrofit fills on a miss, so later calls for the same
 * URL reuse one Retrofit. getLoadRetrofitService builds a new client on every call and may add a
 * progress interceptor. Both paths try to install SSLSocketFactoryCompat with the platform's
 * default X509 trust manager.
 */
package cn.com.broadlink.tool.libs.common.http;

import cn.com.broadlink.tool.libs.common.http.broadlink.BLDownloadInterceptor;
import cn.com.broadlink.tool.libs.common.http.broadlink.IDownloadProgressListener;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * Singleton that caches one Retrofit per base URL. Download Retrofits are built for each
 * request and not cached.
 */
public class RetrofitManager {

    /**
     * Shared value in milliseconds for the timeouts, i.e. 10 seconds.
     */
    private static final int DEFAULT_MILLISECONDS = 10000;


    /**
     * Keyed by the exact base URL string, so URLs that differ only by a trailing slash get
     * separate Retrofits.
     */
    private HashMap<String, Retrofit> mRetrofitHashMap = new HashMap();
    private RetrofitManager(){

    }

    /**
     * The holder class is loaded on the first call, so the instance is created lazily and only
     * once through the JVM's class initialization.
     */
    public static RetrofitManager getInstance() {
        return RetrofitManagerInstance.RETROFIT_MANAGER;
    }

    private static class RetrofitManagerInstance {
        private static final RetrofitManager RETROFIT_MANAGER = new RetrofitManager();
    }

    /**
     * On a miss, createRetrofit also stores the new Retrofit, so the next call with the same URL
     * returns the cached one.
     */
    private Retrofit getRetrofit(String baseUrl) {
        if (mRetrofitHashMap.containsKey(baseUrl)){
           return mRetrofitHashMap.get(baseUrl);
        }else {
           return createRetrofit(baseUrl);
        }
    }

    private Retrofit createRetrofit(String url) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();


        // If any of the three exceptions is thrown, the stack trace is printed and the builder
        // keeps OkHttp's default socket factory and trust manager.
        try {
            builder.sslSocketFactory(new SSLSocketFactoryCompat(), defaultTrustManager());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        OkHttpClient client = builder.readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                //失败重连
                .retryOnConnectionFailure(true)
                .build();



        Retrofit.Builder retrofit = new Retrofit.Builder();
        Retrofit build = retrofit.baseUrl(url)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        mRetrofitHashMap.put(url, build);
        return build;
    }


    /**
     * 系统默认的证书校验
     */
    private X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the platform's default trusted certificates.
        factory.init((KeyStore) null);
        // The first X509TrustManager found is used; if none exists, the exception reaches the
        // callers' catch blocks.
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new NoSuchAlgorithmException("No X509TrustManager available");
    }

    /**
     * 下载文件
     */
    private Retrofit createDownLoadRetrofit(String url, IDownloadProgressListener mDownLoadProgressListener) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            builder.sslSocketFactory(new SSLSocketFactoryCompat(), defaultTrustManager());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        // Unlike createRetrofit, no write timeout is set here, so OkHttp's own default applies.
        builder.readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);
        builder.connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure(true);
        // Without a listener, the download client has no progress interceptor.
        if(mDownLoadProgressListener!=null){
            builder.addInterceptor(new BLDownloadInterceptor(mDownLoadProgressListener));
        }
        OkHttpClient client = builder.build();
        Retrofit.Builder retrofit = new Retrofit.Builder();
        Retrofit build = retrofit.baseUrl(url)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        // The download Retrofit is not cached, so getRetrofitService with the same base URL never
        // returns it.
        return build;
    }


    public <T> T getRetrofitService(Class<T> clazz, String baseUrl) {
        return getRetrofit(baseUrl).create(clazz);
    }

    public <T> T getLoadRetrofitService(Class<T> clazz, String baseUrl, IDownloadProgressListener downLoadProgressListener) {
        // Each call builds a new OkHttpClient and Retrofit, so the listener is bound to this
        // service instance only.
        return createDownLoadRetrofit(baseUrl,downLoadProgressListener).create(clazz);
    }

}
