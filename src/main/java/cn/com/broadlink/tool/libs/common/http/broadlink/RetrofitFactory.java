/*
 * Concrete BaseRetrofit with a fixed base URL and one BLOkHttpClient whose settings shape each
 * client built; httpClient() builds a new OkHttpClient for each get(). A null base URL makes
 * Retrofit's builder throw.
 */
package cn.com.broadlink.tool.libs.common.http.broadlink;

import okhttp3.OkHttpClient;

class RetrofitFactory extends BaseRetrofit {

    private BLOkHttpClient mBlOkHttpClient;
    private String mBaseUrl ="";
    public RetrofitFactory(String baseUrl) {
        this.mBaseUrl = baseUrl;
        mBlOkHttpClient = new BLOkHttpClient();
    }
    protected BLOkHttpClient getBLOkHttpClient(){
        return mBlOkHttpClient;
    }
    @Override
    protected OkHttpClient httpClient() {
        return  getBLOkHttpClient().get();
    }

    @Override
    protected String serviceBaseUrl() {
        return mBaseUrl;
    }

    public void showToastError(boolean showToastError){
        getBLOkHttpClient().showToastError(showToastError);
    }

}
