/*
 * Inspects each response body for token-failure markers and reacts by posting events, then returns
 * the response unchanged. Bodies quoting "INVALID_TOKEN", "TOKEN_EXPIRED" or "TOKEN_EXPIRATION"
 * trigger a refresh request. Codes 9990001 and 9990003 cancel pending OkHttpRequest calls, then
 * either request a refresh (no Ovo-Authorization header) or post an ExitEvent. Code 20000 cancels
 * the same way, then either requests a refresh or posts an InvalidateTokenEvent. Refresh requests
 * post a UserToken event, while a counter shared by calls clears the cached user's refreshing flag
 * every fifth time.
 */
package com.teldatro.retrofits.interceptors;

import com.teldatro.api.OkHttpRequest;
import com.teldatro.api.data.AppDataAttach;
import com.teldatro.event.guidance.InvalidateTokenEvent;
import com.teldatro.lib_common.R;
import com.teldatro.model.ungroup.BDMessage;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;
import com.socks.library.KLog;
import com.lorletia.business.data.modle.ExitEvent;
import com.lorletia.business.data.modle.UserToken;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;

public class TokenInterceptor implements Interceptor {
    private static final String TAG = "TokenInterceptor";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int MAX_TOKEN_RETRY_COUNT = 5;
    /**
     * Held per instance and shared by all calls on one client. Only sendRefreshTokenRequest
     * changes it, under its lock.
     */
    private int mTokenFailCount = 0;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Buffers the entire body into memory so it can be inspected. Large responses are held
        // whole.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        // Reads a clone, so the original buffer stays unread and callers further up can still
        // consume the body.
        String body = buffer.clone().readString(charset);
        if (body == null) {
            body = "";
        }
        // Plain substring checks with the quotes included, so the marker matches wherever it
        // appears in the body, not just in one field.
        if (body.contains("\"INVALID_TOKEN\"") || body.contains("\"TOKEN_EXPIRED\"") || body.contains("\"TOKEN_EXPIRATION\"")) {
            KLog.i(TAG, "token invalid,refresh token!new UserToken(true)");
            KLog.d(TAG, body);
            sendRefreshTokenRequest();
        } else if (body.contains("\"code\":\"9990001\"") || body.contains("\"code\": \"9990001\"")) {
            String path = response.request().url().toString();
            OkHttpRequest.cancelAll();
            String token = request.header("Ovo-Authorization");
            if (StringUtils.isBlank(token)) {
                sendRefreshTokenRequest();
            } else {
                BDMessage bdMessage = new BDMessage();
                bdMessage.setDescription(AppDataAttach.getApplicationContext().getString(R.string.tip_refresh_token_failure));
                ExitEvent event = new ExitEvent(bdMessage);
                // Both the 9990001 and the 9990003 branches report the same error code string.
                event.setErrorCode("9990001,");
                event.setErrorMsg("refreshToken:" + token);
                event.setErrorFrom(path);
                EventBus.getDefault().post(event);
            }
        } else if (body.contains("\"code\":\"9990003\"") || body.contains("\"code\": \"9990003\"")) {
            String path = response.request().url().toString();
            OkHttpRequest.cancelAll();
            String token = request.header("Ovo-Authorization");
            if (StringUtils.isBlank(token)) {
                sendRefreshTokenRequest();
            } else {
                BDMessage bdMessage = new BDMessage();
                bdMessage.setDescription(AppDataAttach.getApplicationContext().getString(R.string.tip_refresh_token_failure));
                ExitEvent event = new ExitEvent(bdMessage);
                event.setErrorCode("9990001,");
                event.setErrorMsg("refreshToken:" + token);
                event.setErrorFrom(path);
                EventBus.getDefault().post(event);
            }
        }
        // A separate if, not an else-if, so a body matching an earlier marker and also code 20000
        // triggers both reactions.
        if (body.contains("\"code\":\"20000\"") || body.contains("\"code\": \"20000\"")) {
            response.request().url().toString();
            OkHttpRequest.cancelAll();
            String token = request.header("Ovo-Authorization");
            if (StringUtils.isBlank(token)) {
                sendRefreshTokenRequest();
            } else {
                // The request carried an authorization header, so the token is reported as invalid
                // instead of being refreshed.
                EventBus.getDefault().post(new InvalidateTokenEvent(true));
            }
        }
        // Returned as received. Only the cloned copy of the body was consumed.
        return response;
    }

    /***
     * 发送刷新token刷新请求
     */
    private synchronized void sendRefreshTokenRequest() {
        // Counts refresh requests. Example: calls one to four only post the event. The fifth
        // resets the count to 0, clears the cached user's refreshing flag if it is set, and then
        // still posts.
        ++mTokenFailCount;
        if (mTokenFailCount >= MAX_TOKEN_RETRY_COUNT) {
            mTokenFailCount = 0;
            if (LoginUtils.getCachedUser() != null && LoginUtils.getCachedUser().isTokenRefreshing()) {
                LoginUtils.getCachedUser().setTokenRefreshing(false);
            }
        }
        // Posted on every call, whatever the counter value.
        EventBus.getDefault().post(new UserToken(true));
    }
}
