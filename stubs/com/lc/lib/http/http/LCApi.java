// Stand-in for com.lc.lib (the LC device cloud's HTTP library), not served by any registry: only the members this project calls.
package com.lc.lib.http.http;

import com.lc.stl.http.IApi;

/** Describes one cloud call; built with POST(method, answer class) and its setters. */
public class LCApi implements IApi {

    /** Gives the host a call goes to when it is made (null: the default host). */
    public interface HostProvider {
        String host();
    }

    private final String method;
    private final Class<?> responseClass;
    private boolean codeFilterEnable = true;
    private HostProvider hostProvider;

    private LCApi(String method, Class<?> responseClass) {
        this.method = method;
        this.responseClass = responseClass;
    }

    public static LCApi POST(String method, Class<?> responseClass) {
        return new LCApi(method, responseClass);
    }

    public LCApi setCodeFilterEnable(boolean enable) {
        this.codeFilterEnable = enable;
        return this;
    }

    public LCApi setHost(HostProvider hostProvider) {
        this.hostProvider = hostProvider;
        return this;
    }

    @Override
    public String method() {
        return method;
    }

    @Override
    public Class<?> responseClass() {
        return responseClass;
    }

    @Override
    public String host() {
        return hostProvider == null ? null : hostProvider.host();
    }

    @Override
    public boolean isCodeFilterEnable() {
        return codeFilterEnable;
    }
}
