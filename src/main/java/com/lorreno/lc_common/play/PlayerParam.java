/*
 * Collects the settings for starting one playback source and turns them into a JSON string. Each
 * public constructor builds exactly one nested source object: stream client, direct live, direct
 * playback, local file, smart device live or playback, cloud, RTSP or HTTP. It leaves the other
 * source fields null and records a fixed label in className. Field initializers run before every
 * constructor body, so streamSaveDirectory is resolved once per instance at creation. toJsonString
 * hands the whole object to a shared Gson instance, and Gson omits null fields by default. The
 * output therefore carries only the chosen source object beside className, the two flags, context
 * and the save directory.
 */
package com.lorreno.lc_common.play;

import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorreno.common.log.LCLogger;
import com.lorreno.lc_common.talk.AudioSampleCfg;
import com.lorreno.lc_common.talk.VideoSampleCfg;
import com.lorreno.lcsdk.LCSDK_Utils;
import com.lorreno.lcsdk.utils.Utils;

import java.io.File;

public class PlayerParam {

    /**
     * Pattern passed to Utils.long2String when the smart-device playback constructor turns its
     * long start and end times into text. Being static, it is left out of the JSON by Gson.
     */
    public static final String NETSDK_TIME_FORMAT = "yyyy_MM_dd_HH_mm_ss";

    private static final String rootPath = "/sdcard/data/";

    /**
     * One pretty-printing Gson instance shared by every PlayerParam for toJsonString. No naming
     * policy is set, so each JSON key is the Java field name as written. Renaming any instance
     * field here or in a nested class changes the produced JSON.
     */
    private static Gson gson = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Text label that every constructor sets to name the populated source. It is a literal, not
     * taken from the nested class, so it need not match the Java class name: the HTTP constructors
     * write "HttpCamera" while the class is HTTPCamera.
     */
    String className = null;

    /**
     * First of eight source slots. A constructor assigns exactly one of them and the other seven
     * stay null, which Gson then skips in the JSON.
     */
    CloudCamera cloudCamera = null;

    RTSPCamera rtspCamera = null;

    HTTPCamera httpCamera = null;

    SmartCamera smartCamera = null;

    DirectRTCamera directRTCamera = null;

    DirectPBCamera directPBCamera = null;

    FileCamera fileCamera = null;

    StreamClientCamera streamClientCamera = null;

    /**
     * No method in this class changes useMiniMemory or isEnableLargePicAdjustment; only
     * package-visible access elsewhere could. Gson writes both even when false, because it omits
     * only nulls.
     */
    boolean useMiniMemory = false;

    boolean isEnableLargePicAdjustment = false;

    /**
     * Starts as the empty string rather than null, so the context key appears in the JSON even if
     * setContext is never called.
     */
    String context = "";

    // 保流路径
    private String streamSaveDirectory = getStreamSaveDirectory();



    /**
     * 云进云出实时流参数设置
     *
     * @param streamClient               streamClient
     * @param playPort                   端口号
     * @param optionalP2PUri             P2P服务能力信息
     * @param pid                        产品Id
     * @param forceMTS                   mtsType
     */
    public PlayerParam(long streamClient,long playPort,String optionalP2PUri,String pid,int forceMTS)
    {
        // The long handle is handed to StreamClientCamera, which keeps it as decimal text rather
        // than as a number.
        streamClientCamera = new StreamClientCamera(streamClient,playPort,optionalP2PUri,pid,forceMTS);
        className = "StreamClientCamera";
    }

    /**
     * netsdk直连直播视频播放参数
     *
     * @param channel
     *            通道
     * @param streamType
     *            码流:1:主码流；2:子码流1
     * @param loginHandle
     *            登录句柄
     */
    public PlayerParam(int channel, int streamType, long loginHandle) {
        // The login handle is used twice: stored as text, and used to name the capture file inside
        // DirectRTCamera.
        directRTCamera = new DirectRTCamera(channel, streamType, loginHandle);
        // Traces the channel, stream type and handle joined by dots. This is the only constructor
        // shown that logs anything.
        LCLogger.d("......VideoComponent", "directRTCamera" + channel + "....." + streamType + "......." + loginHandle);
        className = "DirectRTCamera";
    }

    /**
     * netsdk直连历史录像播放参数
     *
     * @param channel
     *            通道
     * @param streamType
     *            码流:1:主码流；2:子码流1
     * @param loginHandle
     *            登录句柄
     * @param startTime
     *            开始时间
     * @param endTime
     *            结束时间
     * @param recordType
     *            录像类型;1,2,3
     */
    public PlayerParam(int channel, int streamType, long loginHandle, long startTime, long endTime, int recordType) {
        // Start and end times are kept as longs here, unlike the smart-device playback path, which
        // formats them to text.
        directPBCamera = new DirectPBCamera(channel, streamType, loginHandle, startTime, endTime, recordType);
        className = "DirectPBCamera";
    }

    /**
     * 本地文件回放参数
     *
     * @param filePath
     *            文件路径
     */
    public PlayerParam(String filePath) {
        // The path is stored verbatim with no existence check. Unlike the other sources, no
        // capture file name is derived from it.
        fileCamera = new FileCamera(filePath);
        className = "FileCamera";
    }

    /**
     * Smart参数,实时播放
     *
     * @param devIP
     *            IP
     * @param rtspPort
     *            RTSP端口
     * @param httpDHPort
     *            HTTPDH端口
     * @param username
     *            登录用户名
     * @param password
     *            密码
     * @param deviceSn
     *            设备序列号/设备ID
     * @param channel
     *            视频通道
     * @param subType
     *            码流
     * @param isTls
     *            加密tls
     */
    public PlayerParam(String devIP, int rtspPort, int httpDHPort, String username, String password, String deviceSn,
                       int channel, int subType, boolean isTls) {
        // Passes isPlayBack false to the ten-argument SmartCamera constructor. As a result,
        // startTime and endTime stay null and messageTimeout stays 0 in the nested object.
        smartCamera = new SmartCamera(devIP, rtspPort, httpDHPort, username, password, deviceSn, channel, subType,
                isTls, false);
        className = "SmartCamera";
    }

    /**
     * Smart参数,历史录像参数设置
     *
     * @param devIP
     *            IP
     * @param rtspPort
     *            RTSP端口
     * @param httpDHPort
     *            HTTPDH端口
     * @param username
     *            登录用户名
     * @param password
     *            密码
     * @param deviceSn
     *            设备序列号/设备ID
     * @param channel
     *            视频通道
     * @param subType
     *            码流
     * @param isTls
     *            加密tls
     * @param startTime
     *            开始时间，时间戳格式
     * @param endTime
     *            结束时间，时间戳格式
     * @param messageTimeout
     *            SDK请求超时时间
     */
    public PlayerParam(String devIP, int rtspPort, int httpDHPort, String username, String password, String deviceSn,
                       int channel, int subType, boolean isTls, long startTime, long endTime, int messageTimeout) {
        // Passes isPlayBack true together with the long times, which the nested constructor turns
        // into text with NETSDK_TIME_FORMAT.
        smartCamera = new SmartCamera(devIP, rtspPort, httpDHPort, username, password, deviceSn, channel, subType,
                isTls, true, startTime, endTime, messageTimeout);
        className = "SmartCamera";
    }

    /**
     * Cloud参数
     *
     * @param m3uUrl
     *            m3uUrl
     * @param slicePrefix
     *            slicePrefix
     * @param decryptKey
     *            decryptKey
     * @param decryptMode
     *            0,初始化；1,10s；2;60s
     * @param startTime
     *            开始时间
     * @param timeout
     *            超时时间
     * @param iProtoType
     *            iProtoType
     * @param extraInfo
     *            extraInfo
     *            <字段>
     *            "extraInfo"
     *            类型: String
     *            必选: 否
     *            含义: 接口扩展信息，其中dmsDeviceGuid信息为必选，其他信息可选 （json格式字符串，格式“key1=value1;key2=value2”）
     *            示例: "key1=value1;key2=value2;..."
     * @param token
     *            token
     */
    public PlayerParam(String m3uUrl, String slicePrefix, String decryptKey, int decryptMode, int startTime,
                       int timeout, int iProtoType, String extraInfo, String token) {
        // Supplies defaults for what the longer overloads take: speed 1.0, empty userName,
        // passWord and deviceSn, and playframeRate 0. The m3uPath group stays null and is absent
        // from the JSON.
        cloudCamera = new CloudCamera(m3uUrl, slicePrefix, decryptKey, decryptMode, startTime, timeout, iProtoType,
                extraInfo, token, 1.0f, "", "", "", 0);
        className = "CloudCamera";
    }

    /**
     * Cloud参数
     *
     * @param m3uUrl
     *            m3uUrl
     * @param slicePrefix
     *            slicePrefix
     * @param decryptKey
     *            decryptKey
     * @param decryptMode
     *            0,初始化；1,10s；2;60s
     * @param startTime
     *            开始时间
     * @param timeout
     *            超时时间
     * @param iProtoType
     *            iProtoType
     * @param extraInfo
     *            extraInfo
     *            <字段>
     *            "extraInfo"
     *            类型: String
     *            必选: 否
     *            含义: 接口扩展信息，其中dmsDeviceGuid信息为必选，其他信息可选 （json格式字符串，格式“key1=value1;key2=value2”）
     *            示例: "key1=value1;key2=value2;..."
     * @param token
     *            token
     * @param speed
     *            播放速度
     * @param userName
     *            LcSDK实例的唯一标识
     * @param passWord
     *            LcSDK密码
     * @param deviceSn
     *            LcSDK用户名
     * @param playframeRate
     *            存储数据帧率
     */
    public PlayerParam(String m3uUrl, String slicePrefix, String decryptKey, int decryptMode, int startTime,
                       int timeout, int iProtoType, String extraInfo, String token, float speed, String userName,
                       String passWord, String deviceSn, int playframeRate) {
        // Uses the same 14-argument nested constructor as the overload above, but with caller
        // values for speed, the three credential strings and the frame rate. The m3uPath group
        // still stays null.
        cloudCamera = new CloudCamera(m3uUrl, slicePrefix, decryptKey, decryptMode, startTime, timeout, iProtoType,
                extraInfo, token, speed, userName, passWord, deviceSn, playframeRate);
        className = "CloudCamera";
    }

    /**
     * Cloud参数
     *
     * @param m3uUrl
     *            m3uUrl
     * @param slicePrefix
     *            slicePrefix
     * @param decryptKey
     *            decryptKey
     * @param decryptMode
     *            0,初始化；1,10s；2;60s
     * @param startTime
     *            开始时间
     * @param timeout
     *            超时时间
     * @param iProtoType
     *            iProtoType
     * @param extraInfo
     *            extraInfo
     *            <字段>
     *            "extraInfo"
     *            类型: String
     *            必选: 否
     *            含义: 接口扩展信息，其中dmsDeviceGuid信息为必选，其他信息可选 （json格式字符串，格式“key1=value1;key2=value2”）
     *            示例: "key1=value1;key2=value2;..."
     * @param token
     *            token
     * @param speed
     *            播放速度
     * @param userName
     *            LcSDK实例的唯一标识
     * @param passWord
     *            LcSDK密码
     * @param deviceSn
     *            LcSDK用户名
     * @param playframeRate
     *            存储数据帧率
     *
     */
    public PlayerParam( String m3uUrl, String slicePrefix, String decryptKey, int decryptMode, int startTime,
                        int timeout, int iProtoType, String extraInfo, String token, float speed, String userName,
                        String passWord, String deviceSn, int playframeRate, String m3uPath, String authUsrName,
                        String fileToken, String expireTime, String regionId)
    {

        // Only overload that reaches the 19-argument CloudCamera constructor, so only here do
        // m3uPath, authUsrName, fileToken, expireTime and regionId get values.
        cloudCamera = new CloudCamera(m3uUrl, slicePrefix, decryptKey, decryptMode, startTime, timeout, iProtoType,
                extraInfo, token, speed, userName, passWord, deviceSn, playframeRate,m3uPath,authUsrName,fileToken,expireTime,regionId);
        className = "CloudCamera";
    }


    /**
     * RTSP普通参数
     *
     * @param rtspURL
     *            rtspURL
     * @param userName
     *            用户名
     * @param psw
     *            密码
     * @param encryptMode
     *            0:WSSE，1：TokenApiFlow
     * @param psk
     *            Token
     * @param startTime
     *            开始时间,毫秒
     * @param endTime
     *            结束时间，毫秒
     * @param isTls
     *            安全传输
     * @param requestId
     *            消息id
     * @param speed
     *            播放速度
     * @param deviceSn
     *            LcSDK用户密码
     * @param optionalP2PUri
     *            P2P服务能力信息
     * @param pid
     *            产品Id
     * @param forceMTS
     *            mtsType
     */
    public PlayerParam(boolean isPlayBack, String rtspURL, String rtspURLV6, String userName, String psw,
                       int encryptMode, String psk, double startTime, double endTime, boolean isTls, String requestId,
                       float speed, String deviceSn,String optionalP2PUri,String pid,int forceMTS) {
        // Only RTSP overload that carries both endTime and speed through to RTSPCamera.
        rtspCamera = new RTSPCamera(isPlayBack, rtspURL, rtspURLV6, userName, psw, encryptMode, psk, startTime, endTime,
                isTls, requestId, speed, deviceSn,optionalP2PUri,pid,forceMTS);
        className = "RTSPCamera";
    }
    /**
     * HTTP参数
     *
     * @param isPlayBack
     *            是否回放
     * @param dhHttpURL
     *            dhHttpURL地址
     * @param userName
     *            用户名
     * @param psw
     *            密码
     * @param encryptMode
     *            0:WSSE，1：TokenApiFlow
     * @param psk
     *            Token
     * @param startTime
     *            开始时间,毫秒
     * @param deviceSn
     *            LcSDK用户密码
     * @param sharedLinkMode
     *            是否分享
     * @param handleKey
     *            密钥
     * @param isTls
     *            安全传输
     * @param optionalP2PUri
     *            P2P服务能力信息
     * @param pid
     *            产品Id
     * @param forceMTS
     *            mtsType
     */
    public PlayerParam(boolean isPlayBack, String dhHttpURL, String dhHttpURLV6, String userName, String psw,
                       int encryptMode, String psk, double startTime, String deviceSn, String sslPath,
                       int sharedLinkMode, String handleKey, boolean isTls,String optionalP2PUri, String pid, int forceMTS)
    {
        // Routed to the shortest HTTPCamera constructor, which has no requestId, wsseKey, speed,
        // QUIC or sample-config parameters.
        httpCamera = new HTTPCamera(isPlayBack, dhHttpURL, dhHttpURLV6, userName, psw, encryptMode, psk, startTime,
                deviceSn, sslPath, sharedLinkMode, handleKey, isTls, optionalP2PUri,pid,forceMTS);
        className = "HttpCamera";
    }

    /**
     * Rtsp参数
     * @param isPlayBack
     *            是否回放
     * @param rtspURL
     *            rtspURL地址
     * @param userName
     *            用户名
     * @param psw
     *            密码
     * @param encryptMode
     *            0:WSSE，1：TokenApiFlow
     * @param psk
     *            Token
     * @param startTime
     *            开始时间,毫秒
     * @param isTls
     *            安全传输
     * @param optionalP2PUri
     *            P2P服务能力信息
     * @param pid
     *            产品Id
     * @param forceMTS
     *            mtsType
     * @param deviceSn
     *            LcSDK用户密码
     */
    public PlayerParam(boolean isPlayBack, String rtspURL, String rtspURLV6, String userName, String psw,
                       int encryptMode, String psk, double startTime, boolean isTls,String deviceSn,String optionalP2PUri,String pid,int forceMTS) {
        // Routed to the 13-argument RTSPCamera constructor, which takes neither requestId nor
        // endTime nor speed.
        rtspCamera = new RTSPCamera(isPlayBack, rtspURL, rtspURLV6, userName, psw, encryptMode, psk, startTime,
                isTls,deviceSn,optionalP2PUri,pid,forceMTS);
        className = "RTSPCamera";
    }

    /**
     * RTSP普通参数
     *
     * @param isPlayBack
     *            是否回放
     * @param rtspURL
     *            rtspURL地址
     * @param userName
     *            用户名
     * @param psw
     *            密码
     * @param encryptMode
     *            0:WSSE，1：TokenApiFlow
     * @param psk
     *            Token
     * @param startTime
     *            开始时间,毫秒
     * @param isTls
     *            安全传输
     * @param requestId
     *            消息id
     * @param deviceSn
     *            LcSDK用户密码
     * @param optionalP2PUri
     *            P2P服务能力信息
     * @param pid
     *            产品Id
     * @param forceMTS
     *            mtsType
     */
    public PlayerParam(boolean isPlayBack, String rtspURL, String rtspURLV6, String userName, String psw,
                       int encryptMode, String psk, double startTime, boolean isTls, String requestId,String deviceSn,String optionalP2PUri,String pid,int forceMTS) {
        // Same as the previous overload plus requestId, which sits just before deviceSn in the
        // argument list.
        rtspCamera = new RTSPCamera(isPlayBack, rtspURL, rtspURLV6, userName, psw, encryptMode, psk, startTime,
                isTls,requestId,deviceSn,optionalP2PUri,pid,forceMTS);
        className = "RTSPCamera";
    }

    /**
     * HTTP参数
     *
     * @param isPlayBack
     *            是否回放
     * @param dhHttpURL
     *            dhHttpURL地址
     * @param quicURL
     *            quic地址
     * @param quicURLV6
     *            quic IPv6地址
     * @param userName
     *            用户名
     * @param psw
     *            密码
     * @param encryptMode
     *            0:WSSE，1：TokenApiFlow
     * @param psk
     *            Token
     * @param startTime
     *            开始时间,毫秒
     * @param deviceSn
     *            LcSDK用户密码
     * @param sharedLinkMode
     *            是否分享
     * @param handleKey
     *            密钥
     * @param isTls
     *            安全传输
     * @param requestId
     *            消息id
     * @param wsseKey
     *            wsse鉴权秘钥
     * @param optionalP2PUri
     *            P2P服务能力信息
     * @param pid
     *            产品Id
     * @param forceMTS
     *            mtsType
     * @param audioSampleCfg
     *            音频采样配置
     * @param videoSampleCfg
     *            视频采样配置
     */
    public PlayerParam(boolean isPlayBack, String dhHttpURL, String dhHttpURLV6, String quicURL, String quicURLV6,
                       String userName, String psw, int encryptMode, String psk, double startTime, String deviceSn, String sslPath,
                       int sharedLinkMode,String handleKey, boolean isTls, String requestId, String wsseKey,String optionalP2PUri,String pid,int forceMTS,
                       AudioSampleCfg audioSampleCfg, VideoSampleCfg videoSampleCfg)
    {
        // Reaches the HTTPCamera overload with audio and video sample configs. No speed is passed,
        // so the nested speed keeps its initializer value of 1.
        httpCamera = new HTTPCamera(isPlayBack, dhHttpURL, dhHttpURLV6, quicURL, quicURLV6, userName, psw, encryptMode, psk, startTime,
                deviceSn, sslPath, sharedLinkMode, handleKey, isTls,requestId,wsseKey,optionalP2PUri,pid,forceMTS,
                audioSampleCfg, videoSampleCfg);
        className = "HttpCamera";
    }

    /**
     * HTTP参数
     *
     * @param isPlayBack
     *            是否回放
     * @param dhHttpURL
     *            dhHttpURL地址
     * @param quicURL
     *            quic地址
     * @param quicURLV6
     *            quic IPv6地址
     * @param userName
     *            用户名
     * @param psw
     *            密码
     * @param encryptMode
     *            0:WSSE，1：TokenApiFlow
     * @param psk
     *            Token
     * @param startTime
     *            开始时间,毫秒
     * @param deviceSn
     *            LcSDK用户密钥
     * @param isTls
     *            安全传输
     * @param requestId
     *            消息id
     * @param speed
     *            播放速度
     * @param wsseKey
     *            wsse鉴权秘钥
     * @param optionalP2PUri
     *            P2P服务能力信息
     * @param pid
     *            产品Id
     * @param forceMTS
     *            mtsType
     *
     */
    public PlayerParam(boolean isPlayBack, String dhHttpURL, String dhHttpURLV6, String quicURL, String quicURLV6,
                       String userName, String psw, int encryptMode, String psk, double startTime, String deviceSn, String sslPath,
                       boolean isTls, String requestId, float speed, String wsseKey,String optionalP2PUri,String pid,int forceMTS)
    {
        // Fills sharedLinkMode 0 and handleKey "" itself and passes speed through. The sample
        // configs stay null and drop out of the JSON.
        httpCamera = new HTTPCamera(isPlayBack, dhHttpURL, dhHttpURLV6, quicURL, quicURLV6, userName, psw, encryptMode, psk, startTime,
                deviceSn, sslPath, 0, "", isTls,requestId, speed, wsseKey,optionalP2PUri,pid,forceMTS);
        className = "HttpCamera";
    }



    /**
     * Holds the HTTP source settings, written under the JSON key httpCamera. Each of its three
     * constructors derives filePath from isPlayBack and psk in the same way.
     */
    class HTTPCamera {
        boolean isPlayBack;

        String url;

        String urlV6;

        /**
         * The QUIC fields start as "". The longer constructors overwrite them only with a non-null
         * argument, so after construction they are never null and always appear in the JSON.
         */
        String quicUrl = "";

        String quicUrlV6 = "";

        int encryptMode;

        String psk;

        double startTime;

        boolean isTls;

        String requestId;

        String username;

        String password;

        String deviceSn;

        int sharedLinkMode;

        String handleKey;

        String sslPath; // 证书路径

        /**
         * No constructor here assigns isAuth, so it stays at its initializer value.
         */
        int isAuth = 1; // 1:直连 0：分享调用

        String filePath;

        float speed = 1; // 播放速度

        /**
         * Every HTTPCamera constructor assigns forceMTS, so this initializer value is always
         * replaced during construction.
         */
        int forceMTS = 0;

        String wsseKey;

        String optionalP2PUri;

        String pid;

        AudioSampleCfg audioSampleCfg;

        VideoSampleCfg videoSampleCfg;
        /**
         * Used by the shortest outer HTTP overload. It leaves quicUrl and quicUrlV6 at "",
         * requestId and wsseKey null, speed 1 and both sample configs null.
         */
        public HTTPCamera(boolean isPlayBack, String dhHttpURL, String urlV6, String username, String password, int encryptMode, String psk,
                          double startTime, String deviceSn, String sslPath, int sharedLinkMode, String handleKey, boolean isTls,String optionalP2PUri,String pid, int forceMTS)
        {
            this.isPlayBack = isPlayBack;
            this.url = dhHttpURL;
            this.urlV6 = urlV6;
            this.encryptMode = encryptMode;
            this.psk = psk;
            this.startTime = startTime;
            this.username = username;
            this.password = password;
            this.deviceSn = deviceSn;
            this.sslPath = sslPath;
            this.sharedLinkMode = sharedLinkMode;
            this.handleKey = handleKey;
            // Builds the capture file name from the mode and psk. For example, playback with psk
            // "k1" gives /sdcard/data/HTTPPBk1.dav and live gives /sdcard/data/HTTPRTk1.dav. A
            // null psk is concatenated as the text null.
            this.filePath = "/sdcard/data/HTTP" + (isPlayBack ? "PB" : "RT") + psk + ".dav";
            this.isTls = isTls;
            this.optionalP2PUri = optionalP2PUri;
            this.pid = pid;
            this.forceMTS = forceMTS;
        }
        /**
         * The URL parameter here is called rtspURL but lands in the same url field that the first
         * constructor fills from dhHttpURL.
         */
        public HTTPCamera(boolean isPlayBack, String rtspURL, String urlV6, String quicUrl, String quicUrlV6,
                          String username, String password, int encryptMode, String psk, double startTime,
                          String deviceSn, String sslPath, int sharedLinkMode,
                          String handleKey, boolean isTls, String requestId, float speed, String wsseKey,
                          String optionalP2PUri,String pid,int forceMTS)
        {
            this.isPlayBack = isPlayBack;
            this.url = rtspURL;
            this.urlV6 = urlV6;
            // A null QUIC argument leaves the "" default in place instead of storing null.
            if(quicUrl != null){
                this.quicUrl = quicUrl;
            }
            if (quicUrlV6 != null){
                this.quicUrlV6 = quicUrlV6;
            }
            this.encryptMode = encryptMode;
            this.psk = psk;
            this.startTime = startTime;
            this.username = username;
            this.password = password;
            this.deviceSn = deviceSn;
            this.sslPath = sslPath;
            this.sharedLinkMode = sharedLinkMode;
            this.handleKey = handleKey;
            this.filePath = "/sdcard/data/HTTP" + (isPlayBack ? "PB" : "RT") + psk + ".dav";
            this.isTls = isTls;
            this.requestId = requestId;
            // Only this constructor copies a caller speed; the other two keep 1.
            this.speed = speed;
            this.wsseKey = wsseKey;
            this.optionalP2PUri = optionalP2PUri;
            this.pid = pid;
            this.forceMTS = forceMTS;
        }

        /**
         * Stores the two sample-config objects by reference. Gson writes them as nested objects
         * inside httpCamera, or omits them when null.
         */
        public HTTPCamera(boolean isPlayBack, String rtspURL, String urlV6, String quicUrl, String quicUrlV6,
                          String username, String password, int encryptMode, String psk, double startTime,
                          String deviceSn, String sslPath, int sharedLinkMode,
                          String handleKey, boolean isTls, String requestId, String wsseKey,
                          String optionalP2PUri,String pid,int forceMTS,AudioSampleCfg audioSampleCfg, VideoSampleCfg videoSampleCfg)
        {
            this.isPlayBack = isPlayBack;
            this.url = rtspURL;
            this.urlV6 = urlV6;
            if(quicUrl != null){
                this.quicUrl = quicUrl;
            }
            if (quicUrlV6 != null){
                this.quicUrlV6 = quicUrlV6;
            }
            this.encryptMode = encryptMode;
            this.psk = psk;
            this.startTime = startTime;
            this.username = username;
            this.password = password;
            this.deviceSn = deviceSn;
            this.sslPath = sslPath;
            this.sharedLinkMode = sharedLinkMode;
            this.handleKey = handleKey;
            this.filePath = "/sdcard/data/HTTP" + (isPlayBack ? "PB" : "RT") + psk + ".dav";
            this.isTls = isTls;
            this.requestId = requestId;
            this.wsseKey = wsseKey;
            this.optionalP2PUri = optionalP2PUri;
            this.pid = pid;
            this.forceMTS = forceMTS;
            this.audioSampleCfg = audioSampleCfg;
            this.videoSampleCfg = videoSampleCfg;
        }
    }

    /**
     * Holds the RTSP source settings, written under the JSON key rtspCamera. Its three
     * constructors differ in whether endTime, speed and requestId are taken, and each builds
     * filePath with an RTSP prefix.
     */
    class RTSPCamera {
        boolean isPlayBack;
        String rtspURL;
        String rtspURLV6;
        int encryptMode;
        String psk;
        String filePath;
        double startTime;
        double endTime;
        boolean isTls;
        String requestId;
        float speed = 1; // 播放速度
        String userName ;
        String psw ;
        String deviceSn ;
        int forceMTS = 0;
        String optionalP2PUri;
        String pid;
        public RTSPCamera(boolean isPlayBack, String rtspURL, String rtspURLV6, String userName,String psw,
                          int encryptMode, String psk, double startTime, double endTime, boolean isTls,String requestId,float speed,String deviceSn,String optionalP2PUri,String pid,int forceMTS)
        {
            this.isPlayBack = isPlayBack;
            this.rtspURL = rtspURL;
            this.rtspURLV6 = rtspURLV6;
            this.encryptMode = encryptMode;
            this.psk = psk;
            this.userName = userName;
            this.psw = psw;
            // For example, live mode with psk "k1" gives /sdcard/data/RTSPRTk1.dav, and playback
            // gives /sdcard/data/RTSPPBk1.dav.
            this.filePath = "/sdcard/data/RTSP" + (isPlayBack ? "PB" : "RT") + psk + ".dav";
            this.startTime = startTime;
            this.endTime = endTime;
            this.isTls = isTls;
            this.requestId = requestId;
            this.speed = speed;
            this.deviceSn = deviceSn;
            this.optionalP2PUri = optionalP2PUri;
            this.pid = pid;
            this.forceMTS = forceMTS;
        }

        /**
         * Leaves requestId null, endTime 0.0 and speed at its initializer value 1.
         */
        public RTSPCamera(boolean isPlayBack, String rtspURL, String rtspURLV6, String userName, String psw,
                          int encryptMode, String psk, double startTime, boolean isTls,String deviceSn,String optionalP2PUri,String pid,int forceMTS)
        {
            this.isPlayBack = isPlayBack;
            this.rtspURL = rtspURL;
            this.rtspURLV6 = rtspURLV6;
            this.encryptMode = encryptMode;
            this.psk = psk;
            this.startTime = startTime;
            this.userName = userName;
            this.psw = psw;
            this.filePath = "/sdcard/data/RTSP" + (isPlayBack ? "PB" : "RT") + psk + ".dav";
            this.isTls = isTls;
            this.deviceSn = deviceSn;
            this.optionalP2PUri = optionalP2PUri;
            this.pid = pid;
            this.forceMTS = forceMTS;
        }
        /**
         * Copies requestId but still leaves endTime 0.0 and speed 1.
         */
        public RTSPCamera(boolean isPlayBack, String rtspURL, String rtspURLV6, String userName, String psw,
                          int encryptMode, String psk, double startTime, boolean isTls,String requestId,String deviceSn,String optionalP2PUri,String pid,int forceMTS)
        {
            this.isPlayBack = isPlayBack;
            this.rtspURL = rtspURL;
            this.rtspURLV6 = rtspURLV6;
            this.userName = userName;
            this.psw = psw;
            this.encryptMode = encryptMode;
            this.psk = psk;
            this.startTime = startTime;
            this.filePath = "/sdcard/data/RTSP" + (isPlayBack ? "PB" : "RT") + psk + ".dav";
            this.isTls = isTls;
            this.requestId = requestId;
            this.deviceSn = deviceSn;
            this.optionalP2PUri = optionalP2PUri;
            this.pid = pid;
            this.forceMTS = forceMTS;
        }
    }

    /**
     * Direct-connection live source. Its login handle is kept as text and also names the capture
     * file.
     */
    class DirectRTCamera {
        int channel;
        int streamType;
        String loginHandle;
        String filePath;

        public DirectRTCamera(int channel, int streamType, long loginHandle) {
            this.channel = channel;
            this.streamType = streamType;
            // String.valueOf turns the handle into decimal text, so the JSON carries a quoted
            // string, for example "12345" rather than the number 12345.
            this.loginHandle = String.valueOf(loginHandle);
            // Concatenates the long parameter, which gives the same digits as the stored text.
            // Handle 12345 yields /sdcard/data/NETSDKRT12345.dav.
            this.filePath = "/sdcard/data/NETSDKRT" + loginHandle + ".dav";
        }

    }

    /**
     * Direct-connection playback source. The time range and record type are kept as plain numbers.
     */
    class DirectPBCamera {
        String loginHandle;
        String filePath;
        int channel;
        int streamType;
        int recordType;
        long startTime;
        long endTime;

        public DirectPBCamera(int channel, int streamType, long loginHandle, long startTime, long endTime,
                              int recordType) {
            this.channel = channel;
            this.streamType = streamType;
            this.loginHandle = String.valueOf(loginHandle);
            this.startTime = startTime;
            this.endTime = endTime;
            this.recordType = recordType;
            // Uses a NETSDKPB prefix, so live and playback sessions on the same handle 12345 get
            // different names: NETSDKRT12345.dav and NETSDKPB12345.dav.
            this.filePath = "/sdcard/data/NETSDKPB" + loginHandle + ".dav";
        }
    }

    /**
     * Local file source. filePath is its only field, so its JSON object holds just that path.
     */
    class FileCamera {
        String filePath;

        public FileCamera(String filePath) {
            this.filePath = filePath;
        }
    }

    /**
     * Smart-device source for live and playback. Neither constructor assigns encryptMode or speed,
     * so they always serialize as 0 and 1.0.
     */
    class SmartCamera {
        String devIP;
        int rtspPort;
        int httpDHPort;
        String username;
        String password;
        String deviceSn;
        int channel;
        int subType;
        int encryptMode = 0;
        boolean isTls;

        float speed = 1.0f;
        boolean isPlayBack;

        /**
         * The times are Strings because the playback constructor stores formatted text. The live
         * constructor leaves them null, so they are omitted from the JSON.
         */
        String startTime;
        String endTime;
        int messageTimeout;

        public SmartCamera(String devIP, int rtspPort, int httpDHPort, String username, String password,
                           String deviceSn, int channel, int subType, boolean isTls, boolean isPlayBack) {
            this.devIP = devIP;
            this.rtspPort = rtspPort;
            this.httpDHPort = httpDHPort;
            this.username = username;
            this.password = password;
            this.deviceSn = deviceSn;
            this.channel = channel;
            this.subType = subType;
            this.isTls = isTls;
            this.isPlayBack = isPlayBack;
        }

        public SmartCamera(String devIP, int rtspPort, int httpDHPort, String username, String password,
                           String deviceSn, int channel, int subType, boolean isTls, boolean isPlayBack, long startTime, long endTime,
                           int messageTimeout) {
            this.devIP = devIP;
            this.rtspPort = rtspPort;
            this.httpDHPort = httpDHPort;
            this.username = username;
            this.password = password;
            this.deviceSn = deviceSn;
            this.channel = channel;
            this.subType = subType;
            this.isTls = isTls;
            this.isPlayBack = isPlayBack;
            // Formats the long timestamp with the year-to-second pattern, separated by
            // underscores. How the long is read, including its unit and time zone, depends on
            // Utils.long2String.
            this.startTime = Utils.long2String(startTime, NETSDK_TIME_FORMAT);
            this.endTime = Utils.long2String(endTime, NETSDK_TIME_FORMAT);
            this.messageTimeout = messageTimeout;
        }
    }

    /**
     * Cloud source, written under the JSON key cloudCamera. The decryptMode argument is stored in
     * a field named encryptMode, so the JSON key is encryptMode.
     */
    class CloudCamera {
        String m3uUrl;
        String slicePrefix;
        String decryptKey;
        int encryptMode;
        int startTime;
        int timeout;
        int iProtoType;
        String extraInfo;
        String token;
        String filePath;
        float speed = 1.0f;
        String userName;
        String psw;
        String deviceSn;
        /**
         * Stays 0 when the nine-argument outer overload is used, because that overload passes 0
         * explicitly.
         */
        int playframeRate = 0;
        String m3uPath;
        String authUsrName;
        String fileToken;
        String expireTime;
        String regionId;

        public CloudCamera(String m3uUrl, String slicePrefix, String decryptKey, int decryptMode, int startTime,
                           int timeout, int iProtoType, String extraInfo, String token, float speed, String userName, String passWord,
                           String deviceSn, int playframeRate) {
            this.m3uUrl = m3uUrl;
            this.slicePrefix = slicePrefix;
            this.decryptKey = decryptKey;
            // The value passed as decryptMode is what appears under encryptMode in the output.
            this.encryptMode = decryptMode;
            this.startTime = startTime;
            this.timeout = timeout;
            this.iProtoType = iProtoType;
            this.extraInfo = extraInfo;
            this.token = token;
            // An iProtoType of 3 picks "Live" and any other value picks "Cloud". For example,
            // iProtoType 3 with decryptKey "d1" gives /sdcard/data/HLSLived1.dav, while iProtoType
            // 1 gives /sdcard/data/HLSCloudd1.dav.
            this.filePath = "/sdcard/data/HLS" + (iProtoType == 3 ? "Live" : "Cloud") + decryptKey + ".dav";
            this.speed = speed;
            this.userName = userName;
            this.psw = passWord;
            this.deviceSn = deviceSn;
            this.playframeRate = playframeRate;
        }

        public CloudCamera(String m3uUrl, String slicePrefix, String decryptKey, int decryptMode, int startTime,
                           int timeout, int iProtoType, String extraInfo, String token, float speed, String userName, String passWord,
                           String deviceSn, int playframeRate, String m3uPath, String authUsrName, String fileToken,
                           String expireTime, String regionId) {
            this.m3uUrl = m3uUrl;
            this.slicePrefix = slicePrefix;
            this.decryptKey = decryptKey;
            this.encryptMode = decryptMode;
            this.startTime = startTime;
            this.timeout = timeout;
            this.iProtoType = iProtoType;
            this.extraInfo = extraInfo;
            this.token = token;
            this.filePath = "/sdcard/data/HLS" + (iProtoType == 3 ? "Live" : "Cloud") + decryptKey + ".dav";
            this.speed = speed;
            this.userName = userName;
            this.psw = passWord;
            this.deviceSn = deviceSn;
            this.playframeRate = playframeRate;
            // These five fields are filled only through the 19-argument path; the 14-argument
            // constructor leaves them null.
            this.m3uPath = m3uPath;
            this.authUsrName = authUsrName;
            this.fileToken = fileToken;
            this.expireTime = expireTime;
            this.regionId = regionId;
        }

    }

    /**
     * Stream-client source. Its handle is converted to text, while playPort stays a long.
     */
    class StreamClientCamera{
        String streamClient;
        long playPort;
        String optionalP2PUri;
        String pid;
        int forceMTS = 0;

        StreamClientCamera(long streamClient,long playPort,String optionalP2PUri,String pid,int forceMTS)
        {
            // For example, a client value of 140 is stored as "140", so the JSON shows a quoted
            // string.
            this.streamClient = String.valueOf(streamClient);
            this.playPort = playPort;
            this.optionalP2PUri = optionalP2PUri;
            this.pid =pid;
            this.forceMTS = forceMTS;
        }
    }

    //region 录像保存地址
    private String getStreamSaveDirectory() {
        // Called from the field initializer, so it runs once per instance before the constructor
        // body. The save flag is read at that moment, and changing it later does not update an
        // existing PlayerParam.
        String streamSaveDirectory = "";
        // When the flag is false, the result stays the empty string. When it is true, the result
        // is the public Downloads directory with a trailing separator, ready for a file name to be
        // appended.
        if (LCSDK_Utils.getSaveStreamFlag()) {
            streamSaveDirectory = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                    + File.separator;
        }
        return streamSaveDirectory;
    }
    //endregion

    public void setContext(String context) {
        // Replaces the stored context. A later call overwrites the earlier one, and only the value
        // present when toJsonString runs is written.
        this.context = context;
    }

    public String toJsonString() {
        // Serializes the state at call time, so setContext must be called before this. Static
        // fields are excluded and null fields are omitted. The populated nested source object is
        // written as a nested JSON object under its field name.
        return gson.toJson(this);
    }


}
