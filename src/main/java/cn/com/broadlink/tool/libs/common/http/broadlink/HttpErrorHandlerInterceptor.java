/*
 * Inspects each response body after the request returns. When error display is on, it shows a
 * toast on the main thread for unsuccessful results or unparseable bodies. The body is fully
 * buffered and read from a clone, so the response passed on still has its content. Compressed,
 * non-text or undecodable bodies are returned untouched. Four listed status codes also notify the
 * listener stored in AppServiceFactory.
 */
package cn.com.broadlink.tool.libs.common.http.broadlink;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.http.broadlink.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

final class HttpErrorHandlerInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private Handler mHandler;

    private boolean mShowError = false;

    public HttpErrorHandlerInterceptor(boolean showError){
        this.mShowError = showError;
        // Toasts are posted to the main looper because intercept may run off the main thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Request request = chain.request();
            Response response = chain.proceed(request);
            String strFormat;
            ResponseBody responseBody = response.body();
            // Read before buffering. A value of -1 means the length is unknown, and it still
            // passes the != 0 check below.
            long contentLength = responseBody.contentLength();

            // Responses without a body, e.g. HEAD or 204, and those with a non-identity
            // Content-Encoding such as gzip, are passed on unread.
            if (!HttpHeaders.hasBody(response) || bodyEncoded(response.headers())) {
                return response;
            }
            BufferedSource source = responseBody.source();
            // Loads the whole body into memory so it can be inspected and still be read by the
            // caller.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;

            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    return response;
                }
            }

            if (!isPlaintext(buffer)) {
                strFormat = "<-- END HTTP (binary " + buffer.size() + "-byte body omitted)";
                BLLogUtils.i(strFormat);
                return response;
            }
            if (contentLength != 0 && mShowError) {
                // clone() reads a copy, leaving the buffered body for the caller.
                String strBody = buffer.clone().readString(charset);
                try {
                    final BaseResult baseResult = JSON.parseObject(strBody, BaseResult.class);
                    if (!baseResult.isSuccess()) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showErrorMessage(baseResult.getStatus());
                            }
                        });
                    }
                } catch (Exception e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            responseBodyParseError();
                        }
                    });
                }
            }
            strFormat = "<-- END HTTP (" + buffer.size() + "-byte body)";
            BLLogUtils.i(strFormat);
            return response;
        } catch (Exception e) {
            if (mShowError) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        responseBodyParseError();
                    }
                });
            }
            throw e;
        }
    }


    static boolean isPlaintext(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            // Checks at most the first 64 bytes and 16 code points: a 10-byte body is copied
            // whole, while a 1000-byte body has only its first 64 bytes copied.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Control characters other than whitespace, such as tab or newline, mark the body
                // as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    private void showErrorMessage(int errorCode) {
        // Minus signs become underscores: -1012 gives the key common_error_1012, and 403001 gives
        // common_error403001.
        String errorKey = "common_error"+String.valueOf(errorCode).replace("-","_");
        // These four codes also call onAccountSessionInvalid before the toast, when a listener has
        // been set.
        if (errorCode == 403001 || errorCode == -1012 || errorCode == 10011 || errorCode == -1009) {
            if (AppServiceFactory.getRxHttpInterceptorListener() != null) {
                AppServiceFactory.getRxHttpInterceptorListener().onAccountSessionInvalid();
            }
        }
        toastShowErr(errorKey, errorCode);
    }

    private void responseBodyParseError() {
        String errorKey = "common_general_network_failure";
        toastShowErr(errorKey, null);
    }
    private void toastShowErr(String errorKey,Integer errorCode ) {
        // The key is handed to BLToastUtils; the numeric code is shown only when the key is empty.
        if(!TextUtils.isEmpty(errorKey)){
            BLToastUtils.show(errorKey);
        } else {
            if(errorCode!=null) BLToastUtils.show(String.valueOf(errorCode));
        }
    }
}
