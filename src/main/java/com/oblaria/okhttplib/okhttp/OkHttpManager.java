package com.oblaria.okhttplib.okhttp;

import com.teldatro.api.data.DataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient the okhttp layer sends with, the headers and params every request
 * starts with (OkHttpRequestParams copies them), the platform URL and the error manager.
 */
public class OkHttpManager {

    private static volatile OkHttpManager okHttpManager;

    private OkHttpConfiguration configration;
    private OkHttpClient okHttpClient;
    private List<Part> commonParams = new ArrayList<>();
    private String urlHead;
    private String platformUrl;
    private boolean returnSocketException = true;
    private OkHttpErrorManager httpErrorManager;

    private OkHttpManager() {
        init(new OkHttpConfiguration.Builder().build());
    }

    public static OkHttpManager getInstance() {
        if (okHttpManager == null) {
            synchronized (OkHttpManager.class) {
                if (okHttpManager == null) {
                    okHttpManager = new OkHttpManager();
                }
            }
        }
        return okHttpManager;
    }

    /**
     * Builds the client from the configuration. Every request first has its address pointed at
     * the backend setting (DataManager.toBackend), as the Retrofit client does.
     */
    public void init(OkHttpConfiguration configuration) {
        this.configration = configuration;
        if (configuration.getCommonParams() != null) {
            commonParams = new ArrayList<>(configuration.getCommonParams());
        }
        if (configuration.getCommonHeaders() == null) {
            configuration.setCommonHeaders(new Headers.Builder().build());
        }
        long timeout = configuration.getTimeout();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(DataManager.toBackend(chain.request().url().toString())).build()))
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS);
        if (configuration.getInterceptors() != null) {
            for (Interceptor interceptor : configuration.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
        }
        okHttpClient = builder.build();
    }

    public OkHttpConfiguration getConfigration() {
        return configration;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * A new builder from the shared client each call, so a caller's timeouts stay its own.
     */
    public OkHttpClient.Builder getOkHttpClientBuilder() {
        return okHttpClient == null ? null : okHttpClient.newBuilder();
    }

    public List<Part> getCommonParams() {
        return commonParams;
    }

    /**
     * The configuration's headers, which updateCommonHeader/removeCommonHeader replace.
     */
    public Headers getCommonHeaders() {
        return configration.getCommonHeaders();
    }

    /**
     * Sets (or replaces) one header every later request carries; an empty value removes it.
     */
    public void updateCommonHeader(String key, String value) {
        if (key == null || key.isEmpty()) {
            return;
        }
        Headers.Builder builder = getCommonHeaders().newBuilder();
        if (value == null || value.isEmpty()) {
            builder.removeAll(key);
        } else {
            builder.set(key, value);
        }
        configration.setCommonHeaders(builder.build());
    }

    public void removeCommonHeader(String key) {
        if (key == null || key.isEmpty()) {
            return;
        }
        configration.setCommonHeaders(getCommonHeaders().newBuilder().removeAll(key).build());
    }

    public String getUrlHead() {
        return urlHead;
    }

    public void setUrlHead(String urlHead) {
        this.urlHead = urlHead;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public void setPlatformUrl(String platformUrl) {
        this.platformUrl = platformUrl;
    }

    public boolean isReturnSocketException() {
        return returnSocketException;
    }

    public void setReturnSocketException(boolean returnSocketException) {
        this.returnSocketException = returnSocketException;
    }

    public OkHttpErrorManager getHttpErrorManager() {
        return httpErrorManager;
    }

    public void setHttpErrorManager(OkHttpErrorManager httpErrorManager) {
        this.httpErrorManager = httpErrorManager;
    }
}
