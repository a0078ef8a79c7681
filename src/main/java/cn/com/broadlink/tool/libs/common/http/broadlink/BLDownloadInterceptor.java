/*
 * Runs as an OkHttp interceptor. After the request proceeds, it hands the headers to the listener
 * and swaps the body for a wrapper whose source counts bytes as the caller reads them. Progress is
 * therefore reported on the reading thread, and only while the body is consumed.
 */
package cn.com.broadlink.tool.libs.common.http.broadlink;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports the response headers, then the download progress in percent as the body is read.
 */
public class BLDownloadInterceptor implements Interceptor {

    private final IDownloadProgressListener mListener;

    public BLDownloadInterceptor(IDownloadProgressListener listener) {
        mListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        mListener.onResponsedHeaders(response.headers());
        ResponseBody body = response.body();
        if (body == null) {
            // A response without a body yields headers only and no progress.
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(body, mListener)).build();
    }

    private static final class ProgressResponseBody extends ResponseBody {

        private final ResponseBody mBody;
        private final IDownloadProgressListener mListener;
        private BufferedSource mSource;

        ProgressResponseBody(ResponseBody body, IDownloadProgressListener listener) {
            mBody = body;
            mListener = listener;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The buffered source is created once and reused, so byte counts carry on across
            // repeated source() calls.
            if (mSource == null) {
                mSource = Okio.buffer(new ForwardingSource(mBody.source()) {
                    private long mRead;
                    private int mLastPercent = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count = super.read(sink, byteCount);
                        long total = mBody.contentLength();
                        if (count != -1) {
                            mRead += count;
                        }
                        // End of stream counts as 100. Otherwise the percent is bytes read over
                        // content length, so 512 of 2048 bytes gives 25. An unknown length (-1)
                        // gives -1, which is not reported.
                        int percent = count == -1 ? 100 : total > 0 ? (int) (mRead * 100 / total) : -1;
                        // Reports only when the percentage changes, so many small reads within one
                        // percent trigger a single call.
                        if (percent >= 0 && percent != mLastPercent) {
                            mLastPercent = percent;
                            mListener.onProgress(percent);
                        }
                        return count;
                    }
                });
            }
            return mSource;
        }
    }
}
