/*
 * Builds Retrofit instances for the platform API that parse replies with fastjson and return
 * RxJava2 types. Each get() call derives a new client from one shared OkHttpClient and adds an
 * interceptor. The interceptor reads the saved access token again on every request. When error
 * toasts are on, it also peeks at each reply and toasts its errmsg and errcode on the main thread.
 * The toast flag is copied into the interceptor when get() runs, so showToastError must be called
 * before get() to affect that Retrofit.
 */
package cn.com.broadlink.tool.libs.common.http.platform;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.app.setting.APPSettingConfig;
import cn.com.broadlink.tool.libs.common.http.platform.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * 平台接口 Retrofit：每个请求带上已保存的登录 token（请求头 "token"）
 */
public class PlatformRetrofitFactory {

    /**
     * Only the first 64 KiB (65536 bytes) of a reply are copied for the error check.
     */
    private static final long MAX_ERROR_BODY = 64 * 1024;

    // 所有实例共用连接池和线程池
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient.Builder()
            .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
            .build();

    private String mBaseUrl;

    private boolean mShowError = false;

    public PlatformRetrofitFactory(String baseUrl) {
        this.mBaseUrl = baseUrl;
    }

    public void showToastError(boolean showError) {
        this.mShowError = showError;
    }

    /**
     * A new client and Retrofit are built on each call, so repeated calls cost a builder pass but
     * share BASE_CLIENT's pool.
     */
    public Retrofit get() {
        OkHttpClient client = BASE_CLIENT.newBuilder()
                .addInterceptor(new PlatformInterceptor(mShowError))
                .build();
        return new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    private static class PlatformInterceptor implements Interceptor {

        private final boolean mShowError;

        PlatformInterceptor(boolean showError) {
            this.mShowError = showError;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = APPSettingConfig.info().getAccessToken();
            // The literal text "null" is treated like an empty token, so in both cases no token
            // header is sent.
            if (!TextUtils.isEmpty(token) && !"null".equals(token)) {
                request = request.newBuilder().header("token", token).build();
            }
            Response response = chain.proceed(request);
            if (mShowError) {
                showError(response);
            }
            return response;
        }

        private void showError(Response response) {
            try {
                // peekBody works on a copy, so the Retrofit converter can still read the whole
                // reply afterwards; a body that is not JSON throws here and is only logged.
                final BaseResult result = JSON.parseObject(response.peekBody(MAX_ERROR_BODY).string(), BaseResult.class);
                if (result != null && !result.isSuccess()) {
                    // The interceptor runs on an OkHttp worker thread, so the toast is posted to
                    // the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            BLToastUtils.show(result.getErrmsg() + result.getErrcode());
                        }
                    });
                }
            } catch (Exception e) {
                BLLogUtils.w("PlatformRetrofitFactory: " + e);
            }
        }
    }
}
