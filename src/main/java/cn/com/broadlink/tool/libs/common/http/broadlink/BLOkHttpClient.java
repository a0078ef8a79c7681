/*
 * Builds OkHttp clients for the app service with body logging, request headers, error toasts, an
 * optional download progress interceptor and a connection pool keeping at most five idle
 * connections for one second each. The toast flag and listener are read when get() runs, so the
 * setters only affect clients built afterwards.
 */
package cn.com.broadlink.tool.libs.common.http.broadlink;

import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

class BLOkHttpClient {
    private boolean mShowError  = false;
    private IDownloadProgressListener mIDownloadProgressListener;
    public BLOkHttpClient() {
    }
    public void showToastError(boolean showError){
       this.mShowError = showError;
    }
    public void  setDownloadProgressListener(IDownloadProgressListener downloadProgressListener){
        this.mIDownloadProgressListener = downloadProgressListener;
    }

    public OkHttpClient get() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // LOG信息
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                BLLogUtils.d("BLOkHttpClient",message);
            }
        });
        // BODY level logs the headers and full bodies of every request and response through
        // BLLogUtils.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // OkHttp runs application interceptors in the order they are added: logging, headers,
        // error handling, then progress.
        builder.addInterceptor(logging);
        // 添加请求头
        builder.addInterceptor(new HttpHeaderInterceptor());
        // 公共错误处理
        builder.addInterceptor(new HttpErrorHandlerInterceptor(mShowError));
        //  进度监听
        if(mIDownloadProgressListener!=null){
            builder.addInterceptor(new BLDownloadInterceptor(mIDownloadProgressListener));
        }
        // 连接池
        builder.connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS));
        return builder.build();
    }
}
