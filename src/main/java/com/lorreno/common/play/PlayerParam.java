package com.lorreno.common.play;

import com.lorreno.lc_common.talk.VideoSampleCfg;
import com.lorreno.opensdk.data.TalkSampleParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parameters of one play, handed to the player as JSON (toJsonString): one camera object
 * named by "className" (an RTSP or HTTP stream address, a NetSDK channel, or a cloud record),
 * the stream context and the directory streams are saved to.
 */
public class PlayerParam {

    public static final String RTSP_CAMERA = "RTSPCamera";
    public static final String HTTP_CAMERA = "HttpCamera";
    public static final String DIRECT_RT_CAMERA = "DirectRTCamera";
    public static final String CLOUD_CAMERA = "CloudCamera";

    private static volatile String sStreamSaveDirectory = "";

    private final String className;
    private final JSONObject camera = new JSONObject();
    private String context = "";

    public static void setStreamSaveDirectory(String directory) {
        sStreamSaveDirectory = directory == null ? "" : directory;
    }

    /**
     * A stream address without login; an "rtsp://" address gives an RTSP camera, any other an
     * HTTP camera.
     */
    public PlayerParam(boolean isPlayBack, String url, int encryptMode, String psk, double seekTime) {
        this(isPlayBack, url, "", "", encryptMode, psk, seekTime);
    }

    public PlayerParam(boolean isPlayBack, String url, String userName, String password, int encryptMode,
                       String psk, double seekTime) {
        className = url != null && url.startsWith("rtsp") ? RTSP_CAMERA : HTTP_CAMERA;
        put("isPlayBack", isPlayBack);
        put("url", url);
        put("userName", userName);
        put("password", password);
        put("encryptMode", encryptMode);
        put("psk", psk);
        put("seekTime", seekTime);
    }

    public PlayerParam(boolean isPlayBack, String url, int encryptMode, String psk, double seekTime,
                       String optionalP2PUri, boolean forceMts) {
        this(isPlayBack, url, encryptMode, psk, seekTime);
        put("optionalP2PUri", optionalP2PUri);
        put("forceMts", forceMts);
    }

    public PlayerParam(boolean isPlayBack, String url, int encryptMode, String psk, double seekTime,
                       String optionalP2PUri, boolean forceMts, boolean tlsEnable) {
        this(isPlayBack, url, encryptMode, psk, seekTime, optionalP2PUri, forceMts);
        put("tlsEnable", tlsEnable);
    }

    public PlayerParam(boolean isPlayBack, String url, String userName, String password, int encryptMode,
                       String psk, double seekTime, String optionalP2PUri, boolean forceMts) {
        this(isPlayBack, url, userName, password, encryptMode, psk, seekTime);
        put("optionalP2PUri", optionalP2PUri);
        put("forceMts", forceMts);
    }

    /**
     * A private-protocol stream: the device serial, the stream's auth key, channel type and
     * channel id, TLS and the device's salt.
     */
    public PlayerParam(boolean isPlayBack, String url, String userName, String password, int encryptMode,
                       String psk, double seekTime, String deviceSn, String authKey, int channelType,
                       String channelKey, boolean tlsEnable, String salt) {
        this(isPlayBack, url, userName, password, encryptMode, psk, seekTime);
        put("deviceSn", deviceSn);
        put("authKey", authKey);
        put("channelType", channelType);
        put("channelKey", channelKey);
        put("tlsEnable", tlsEnable);
        put("salt", salt);
    }

    public PlayerParam(boolean isPlayBack, String url, String userName, String password, int encryptMode,
                       String psk, double seekTime, String deviceSn, String authKey, int channelType,
                       String channelKey, boolean tlsEnable, String optionalP2PUri, boolean forceMts, String salt) {
        this(isPlayBack, url, userName, password, encryptMode, psk, seekTime, deviceSn, authKey, channelType,
                channelKey, tlsEnable, salt);
        put("optionalP2PUri", optionalP2PUri);
        put("forceMts", forceMts);
    }

    /**
     * As above, with the audio and video sampling of a video talk (null: none).
     */
    public PlayerParam(boolean isPlayBack, String url, String userName, String password, int encryptMode,
                       String psk, double seekTime, String deviceSn, String authKey, int channelType,
                       String channelKey, boolean tlsEnable, String optionalP2PUri, boolean forceMts, String salt,
                       TalkSampleParams talkSampleParams, VideoSampleCfg videoSampleCfg) {
        this(isPlayBack, url, userName, password, encryptMode, psk, seekTime, deviceSn, authKey, channelType,
                channelKey, tlsEnable, optionalP2PUri, forceMts, salt);
        if (talkSampleParams != null) {
            putJson("talkSampleParams", talkSampleParams.toString());
        }
        if (videoSampleCfg != null) {
            putJson("videoSampleCfg", videoSampleCfg.toString());
        }
    }

    /**
     * A live channel through a NetSDK login handle.
     */
    public PlayerParam(int channel, int streamType, long loginHandle) {
        className = DIRECT_RT_CAMERA;
        put("channel", channel);
        put("streamType", streamType);
        put("loginHandle", loginHandle);
    }

    /**
     * A cloud record: its m3u8 address, the prefix of its slice addresses, decryption, start
     * offset and timeout in seconds, and the device login.
     */
    public PlayerParam(String m3uUrl, String slicePrefix, String psk, int encryptMode, int startTime, int timeout,
                       int speed, String userName, String password, String deviceSn, String productId) {
        className = CLOUD_CAMERA;
        put("m3uUrl", m3uUrl);
        put("slicePrefix", slicePrefix);
        put("psk", psk);
        put("encryptMode", encryptMode);
        put("startTime", startTime);
        put("timeout", timeout);
        put("speed", speed);
        put("userName", userName);
        put("password", password);
        put("deviceSn", deviceSn);
        put("productId", productId);
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getClassName() {
        return className;
    }

    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("className", className);
            json.put(cameraKey(), camera);
            json.put("context", context);
            json.put("streamSaveDirectory", sStreamSaveDirectory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private String cameraKey() {
        switch (className) {
            case RTSP_CAMERA:
                return "rtspCamera";
            case HTTP_CAMERA:
                return "httpCamera";
            case DIRECT_RT_CAMERA:
                return "directRTCamera";
            default:
                return "cloudCamera";
        }
    }

    private void put(String key, Object value) {
        try {
            camera.put(key, value == null ? "" : value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void putJson(String key, String json) {
        try {
            camera.put(key, new JSONObject(json));
        } catch (JSONException e) {
            put(key, json);
        }
    }
}
