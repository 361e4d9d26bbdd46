package com.pelrinex.business.model.video;

/**
 * 功能：直播间播放器参数
 */
@SuppressWarnings("unused")
public class PLVLiveVideoParams extends PLVBaseVideoParams {

    public static final String LOW_LATENCY = "lowLatency";//是否是超低延时直播
    public static final String AUTH_TOKEN = "authToken";//auth Token

    /**
     * 频道号
     * @param accountId 账号id
     * @param channelId 频道id
     */
    private PLVLiveVideoParams(String accountId, String channelId) {
        super(accountId, channelId);
    }

    /**
     * 频道号
     * @param appId 应用id
     * @param appSecret 应用密钥
     * @param channelId 频道id
     */
    public PLVLiveVideoParams(String appId, String appSecret, String channelId) {
        // The only public constructor. The account-id and user variants are private, so outside
        // callers must supply app id, secret and channel.
        super(appId, appSecret, channelId);
    }

    /**
     * 频道号
     * @param appId 应用id
     * @param appSecret 应用密钥
     * @param channelId 频道id
     * @param user 用户
     */
    private PLVLiveVideoParams(String appId, String appSecret, String channelId, String user) {
        super(appId, appSecret, channelId, user);
    }

}
