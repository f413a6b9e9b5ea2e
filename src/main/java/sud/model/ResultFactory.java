/*
 * Static helpers that map network exceptions to negative error codes and wrap a code and a message
 * as a JSON string with retCode and retMsg.
 */
package sud.model;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

public class ResultFactory {
    /**
     * 根据异常类型映射到错误码
     * @param e 异常实例
     * @return 对应的错误码：
     *         - -10402: 套接字超时
     *         - -10403: IO操作被中断
     *         - -10404: SSL握手异常
     *         - -10405: 未知主机异常
     *         - -10406: 连接异常/SSL异常
     *         - -1: 未知异常
     */
    public static int mapExceptionToCode(Exception e) {
        // Order matters: SocketTimeoutException extends InterruptedIOException and
        // SSLHandshakeException extends SSLException, so the narrower types are tested first. A
        // socket timeout therefore gives -10402, not -10403.
        if (e instanceof SocketTimeoutException) { // 超时
            return -10402;
        } else if (e instanceof InterruptedIOException) { // 中断
            return -10403;
        } else if (e instanceof SSLHandshakeException) { // SSL握手异常
            return -10404;
        } else if (e instanceof UnknownHostException) { // DNS解析失败
            return -10405;
        } else if (e instanceof ConnectException) { // 网络连接异常
            return -10406;
        } else if (e instanceof SSLException) {
            return -10406;
        }
        return -1;
    }

    /**
     * 构建错误信息JSON字符串
     * @param code 错误码
     * @param message 错误信息
     * @return 包含retCode和retMsg字段的JSON字符串
     */
    public static String buildErrorJson(int code, String message){
        String json ="";
        try {
            JSONObject trace = new JSONObject();
            trace.put("retCode", code);
            trace.put("retMsg", message);
            json = trace.toString();
        } catch (Exception e) {
            // On failure the exception's text is returned instead of JSON.
            json = e.toString() ;
        }
        return json;
    }

}
