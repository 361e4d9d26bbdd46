// Stand-in for the live SDK's (PolyV business) PLVBaseVideoParams, not served by any registry: the constructors this project calls.
package com.pelrinex.business.model.video;

/** Who plays which channel. */
public class PLVBaseVideoParams {
    private String accountId;
    private String appId;
    private String appSecret;
    private final String channelId;
    private String user;

    public PLVBaseVideoParams(String accountId, String channelId) {
        this.accountId = accountId;
        this.channelId = channelId;
    }

    public PLVBaseVideoParams(String appId, String appSecret, String channelId) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.channelId = channelId;
    }

    public PLVBaseVideoParams(String appId, String appSecret, String channelId, String user) {
        this(appId, appSecret, channelId);
        this.user = user;
    }
}
