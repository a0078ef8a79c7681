/*
 * RetrofitFactory bound to AppServiceFactory.BASE_URL as read at construction. It exposes the
 * toast and download-progress switches; set them before get(), which builds the client.
 */
package cn.com.broadlink.tool.libs.common.http.broadlink;

public class AppServiceRetrofitFactory extends RetrofitFactory {
    public AppServiceRetrofitFactory() {
        super(AppServiceFactory.BASE_URL);
    }
    @Override
    public void showToastError(boolean showToastError){
        super.showToastError(showToastError);
    }
    public void  setDownloadProgressListener(IDownloadProgressListener iDownloadProgressListener){
        getBLOkHttpClient().setDownloadProgressListener(iDownloadProgressListener);
    }
}
