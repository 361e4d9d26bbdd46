/*
 * Singleton holding the session values the SDK reads: access token, version, platform, client id,
 * app id and trace id. Setters return the same instance so calls can be chained. Platform is fixed
 * and version has a preset that setVersion can replace.
 */
package com.lorreno.opensdk.data;

public class SdkInfo {
    /**
     * Only the instance reference is volatile. The fields themselves are plain and are not
     * synchronized when one thread sets them and another reads them.
     */
    private static volatile SdkInfo instance;
    private String accessToken;
    private String version;
    private String platform;
    private String clientId;
    private String appId;
    private String traceId;

    /**
     * Platform has no setter, so it is always "Android". The version string is the default until
     * setVersion changes it.
     */
    private SdkInfo() {
        platform = "Android";
        version = "V3.12.08_openMedia";
    }

    public static SdkInfo getInstance() {
        if (instance == null) {
            synchronized (SdkInfo.class) {
                if (instance == null) {
                    instance = new SdkInfo();
                }
            }
        }
        return instance;
    }

    public String getTraceId() {
        return traceId;
    }

    public SdkInfo setTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public SdkInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPlatform() {
        return platform;
    }

    public SdkInfo setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public SdkInfo setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public SdkInfo setVersion(String version) {
        this.version = version;
        return this;
    }
}
