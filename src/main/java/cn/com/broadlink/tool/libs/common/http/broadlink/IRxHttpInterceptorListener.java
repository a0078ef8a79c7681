/*
 * Notified by HttpErrorHandlerInterceptor for four listed status codes.
 */
package cn.com.broadlink.tool.libs.common.http.broadlink;

public interface IRxHttpInterceptorListener {
    void onAccountSessionInvalid();
}
