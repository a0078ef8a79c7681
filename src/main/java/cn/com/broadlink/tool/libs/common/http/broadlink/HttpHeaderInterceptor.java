/*
 * Rebuilds each request with these headers: a timestamp in seconds, a language tag, a
 * date-formatted messageId, and one header per non-null field of AppServiceFactory's
 * BaseHttpHeader, named after the field.
 */
package cn.com.broadlink.tool.libs.common.http.broadlink;

import cn.com.broadlink.tool.libs.common.http.broadlink.data.BaseHttpHeader;
import cn.com.broadlink.tool.libs.common.tools.BLDateUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.tool.libs.common.tools.DataParseUtils;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class HttpHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // addHeader appends, so a header already set on the request with the same name is sent
        // twice rather than replaced.
        requestBuilder.addHeader("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        requestBuilder.addHeader("language", BLPhoneUtils.getLanguage());
        requestBuilder.addHeader("messageId",BLDateUtils.formatDate(System.currentTimeMillis()));
        addBaseHeader(requestBuilder);
        return chain.proceed(requestBuilder.build());
    }

    private void addBaseHeader(Request.Builder requestBuilder){
        try {
            BaseHttpHeader mHttpHeader = AppServiceFactory.getBaseHttpHeader();
            for (Field field : DataParseUtils.getFields(mHttpHeader.getClass(), Object.class)) {
                field.setAccessible(true);
                // Null fields, e.g. no current family id, are skipped instead of being sent as the
                // text null.
                if(field.get(mHttpHeader)==null){continue;}
                requestBuilder.addHeader(field.getName(),String.valueOf(field.get(mHttpHeader)));
            }
        } catch (Exception e) {
            // Any exception stops adding base headers; those already added stay, and the request
            // still proceeds.
            e.printStackTrace();
        }
    }
}
