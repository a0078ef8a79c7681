/*
 * Download callback: the headers hook is optional, and progress is required.
 */
package cn.com.broadlink.tool.libs.common.http.broadlink;

import okhttp3.Headers;

public abstract class IDownloadProgressListener {

    public void onResponsedHeaders(Headers headers) {
    }

    public abstract void onProgress(int progress);
}
