/*
 * Collects the settings for one native talk instance and turns them into the JSON string that
 * AudioTalker.create passes to native code. Each constructor picks a mode and fills only the
 * matching inner object, leaving the other two null: talkerType 0 uses RTSPTalker, 1 uses
 * DirectTalker for a local login handle, and 2 uses DHHttpTalker. The audio format fields have
 * defaults and setters, and they must be set before toJsonString, which reads them together with
 * the active inner object.
 */
package com.lorreno.lc_common.talk;

import android.os.Environment;

import com.lorreno.common.log.LCLogger;
import com.lorreno.lcsdk.LCSDK_Utils;

import java.io.File;
import java.util.Locale;

public class TalkerParam {

    /**
     * Numeric codes passed verbatim as encodeType in the JSON; the default is G711U.
     */
    public static final int AUDIO_ENCODE_G711U = 22;
    public static final int AUDIO_ENCODE_G711A = 14;
    public static final int AUDIO_ENCODE_PCM = 7;

    public static final int AUDIO_SAMPLE_RATE_8000 = 8000;
    public static final int AUDIO_SAMPLE_RATE_11025 = 11025;

    public static final int AUDIO_SAMPLE_DEPTH_8 = 8;
    public static final int AUDIO_SAMPLE_DEPTH_16 = 16;

    public static final int AUDIO_PACKET_TYPE_DHAV = 0;
    public static final int AUDIO_PACKET_TYPE_OLD = 1;

    /**
     * Chooses both the JSON template and the inner object that toJsonString reads, so it must
     * match the object the constructor built.
     */
    private int talkerType = 0;
    private RTSPTalker rtspTalker = null;
    private DirectTalker directTalker = null;
    private DHHttpTalker dhHttpTalker = null;
    private int encodeType = AUDIO_ENCODE_G711U;
    /**
     * The 16000 default is not one of the sample-rate constants above; any int set here is written
     * as is.
     */
    private int sampleRate = 16000;   //默认16k
    private int sampleDepth = AUDIO_SAMPLE_DEPTH_16;
    private int packType = AUDIO_PACKET_TYPE_DHAV;


    // 流路径存储地址
    private String streamSaveDirectory = getStreamSaveDirectory();

    /**
     * RTSP模式下的对讲实例参数构建。
     * 本类不负责提供任何加解密功能。
     */
    public TalkerParam(String url, String urlv6, int encryptMode, String psk) {
        this.talkerType = 0;
        // The short RTSPTalker constructor passes empty user name and password. isTls stays false,
        // and requestId and deviceSn are left unset.
        rtspTalker = new RTSPTalker(url, urlv6, encryptMode, psk, "", "");
    }

    /**
     * RTSPS模式下的带鉴权时的对讲实例参数构建。
     * 本类不负责提供任何加解密功能。
     */
    public TalkerParam(String url, String urlV6, int encryptMode, String psk, String userName, String psw,
                       boolean isTls, String requestId, String deviceSn) {
        this.talkerType = 0;
        rtspTalker = new RTSPTalker(url, urlV6, encryptMode, psk, userName, psw, isTls, requestId, deviceSn);
    }

    /**
     * DH模式下通过handleKey构建对讲实例参数，url等参数为空。
     */
    public TalkerParam(int sharedLinkMode, String handleKey, String talkType, VideoSampleCfg videoSampleCfg) {
        this.talkerType = 2;
        // Only the shared-link fields are filled. The urls, psk and credentials are empty,
        // encryptMode is 0, quicUrl stays empty and isTls stays false.
        dhHttpTalker = new DHHttpTalker("", "", 0, "", "", "", sharedLinkMode, handleKey, talkType, videoSampleCfg);
    }

    /**
     * DHTTP模式下的对讲实例参数构建。
     * 本类不负责提供任何加解密功能。
     * 参数quicUrl和quicUrlV6传null时，字符串默认为空。
     */
    public TalkerParam(String url, String quicUrl, String urlv6, String quicUrlV6, int encryptMode, String psk, String userName,
                       String psw, int socketType, String handleKey, boolean isTls,
                       String requestId, String deviceSn, String wsseKey, VideoSampleCfg videoSampleCfg) {
        this.talkerType = 2;
        // Null quic urls are kept as empty strings by the DHHttpTalker constructor, so they never
        // reach the JSON as null.
        dhHttpTalker = new DHHttpTalker(url, quicUrl, urlv6, quicUrlV6, encryptMode, psk, userName, psw, socketType,
                                        handleKey, isTls, requestId, deviceSn, wsseKey, videoSampleCfg);
    }

    /**
     * 开放平台共享链路(DHHTTP)对讲实例参数构建: the talk goes over the device's shared link named by
     * handleKey ("did+cid"); the url may be empty.
     */
    public TalkerParam(String url, int encryptMode, String psk, String userName, String psw, int sharedLinkMode,
                       String handleKey, boolean isTls, String requestId, String deviceSn, String wsseKey,
                       String talkType) {
        // Delegates with quicUrl and videoSampleCfg null, which leaves quicUrl empty and
        // videoSampleEnable false.
        this(url, encryptMode, psk, userName, psw, sharedLinkMode, handleKey, isTls, requestId, deviceSn, wsseKey,
                talkType, null, null);
    }

    /**
     * As above, with the QUIC url and the video (回显) settings of a video talk.
     */
    public TalkerParam(String url, int encryptMode, String psk, String userName, String psw, int sharedLinkMode,
                       String handleKey, boolean isTls, String requestId, String deviceSn, String wsseKey,
                       String talkType, String quicUrl, VideoSampleCfg videoSampleCfg) {
        this.talkerType = 2;
        // The full DHHttpTalker constructor takes no talkType, so it is assigned right after
        // construction.
        dhHttpTalker = new DHHttpTalker(url, quicUrl, "", null, encryptMode, psk, userName, psw, sharedLinkMode,
                handleKey, isTls, requestId, deviceSn, wsseKey, videoSampleCfg);
        dhHttpTalker.talkType = talkType;
    }

    /**
     * 开放平台对讲实例参数构建: isDHHttp picks the private HTTP talk (devices with the TSV1/TSV2
     * ability), otherwise RTSP.
     */
    public TalkerParam(boolean isDHHttp, String url, int encryptMode, String psk, String deviceSn, String userName,
                       String psw, boolean isTls) {
        // The HTTP branch uses sharedLinkMode 0 and empty handleKey, requestId and wsseKey, with
        // no video config.
        if (isDHHttp) {
            this.talkerType = 2;
            dhHttpTalker = new DHHttpTalker(url, null, "", null, encryptMode, psk, userName, psw, 0, "", isTls,
                    "", deviceSn, "", null);
        } else {
            this.talkerType = 0;
            rtspTalker = new RTSPTalker(url, "", encryptMode, psk, userName, psw, isTls, "", deviceSn);
        }
    }

    /**
     * 开放平台RTSP对讲实例参数构建。
     */
    public TalkerParam(String url, int encryptMode, String psk, String deviceSn, String userName, String psw,
                       boolean isTls) {
        // Always delegates with isDHHttp false, so this form builds the RTSP mode.
        this(false, url, encryptMode, psk, deviceSn, userName, psw, isTls);
    }

    /**
     * 本地对讲模式下的对讲实例参数构建
     */
    public TalkerParam(long loginHandle, boolean isTalkWithChannel, int channel, boolean isAutoDecideParam) {
        this.talkerType = 1;
        directTalker = new DirectTalker(loginHandle, isTalkWithChannel, channel, isAutoDecideParam);
    }


    public int getEncodeType() {
        return encodeType;
    }

    public void setEncodeType(int encodeType) {
        this.encodeType = encodeType;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getSampleDepth() {
        return sampleDepth;
    }

    public void setSampleDepth(int sampleDepth) {
        this.sampleDepth = sampleDepth;
    }

    public int getPackType() {
        return packType;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    /**
     * An inner (non-static) class whose private fields toJsonString reads directly through
     * outer-class access.
     */
    public class RTSPTalker {
        private String url;
        private String urlV6;
        private int encryptMode;
        private String psk;
        private String userName;
        private String psw;
        boolean isTls;
        private String requestId;
        String deviceSn;

        /**
         * The six-argument form leaves isTls false and requestId and deviceSn null.
         */
        RTSPTalker(String url, String urlV6, int encryptMode, String psk, String userName, String psw) {
            this.url = url;
            this.urlV6 = urlV6;
            this.encryptMode = encryptMode;
            this.psk = psk;
            this.userName =userName;
            this.psw = psw;
        }

        RTSPTalker(String url, String urlV6, int encryptMode, String psk, String userName, String psw,
                   boolean isTls, String requestId, String deviceSn) {
            this.url = url;
            this.urlV6 = urlV6;
            this.encryptMode = encryptMode;
            this.psk = psk;
            this.userName =userName;
            this.psw = psw;
            this.isTls = isTls;
            this.requestId = requestId;
            this.deviceSn = deviceSn;
        }
    }

    /**
     * Holds the mode 2 settings. videoSampleEnable is true exactly when a non-null videoSampleCfg
     * was passed to either constructor.
     */
    public class DHHttpTalker {
        private String url;
        private String urlV6;
        private int encryptMode;
        private String psk;
        private String userName;
        private String psw;
        private int sharedLinkMode;
        private String handleKey;
        private String talkType;

        /**
         * Empty defaults that stay in place when a constructor gets null or has no quic
         * parameters.
         */
        private String quicUrl = "";
        private String quicUrlV6 = "";

        boolean isTls;
        private String requestId;
        private String deviceSn;
        private String wsseKey;

        private  boolean videoSampleEnable = false;
        private VideoSampleCfg videoSampleCfg;

        /**
         * This form has no quic urls, TLS flag, request id, serial or wsse key, so those keep
         * their defaults.
         */
        public  DHHttpTalker(String url, String urlV6, int encryptMode, String psk, String userName, String psw,
                             int sharedLinkMode, String handleKey, String talkType,
                             VideoSampleCfg videoSampleCfg){
            this.videoSampleCfg = videoSampleCfg;
            if(null!= videoSampleCfg){
                videoSampleEnable = true;
            }

            this.url = url;
            this.urlV6 = urlV6;
            this.encryptMode = encryptMode;
            this.psk = psk;
            this.userName =userName;
            this.psw = psw;
            this.sharedLinkMode = sharedLinkMode;
            this.handleKey = handleKey;
            this.talkType = talkType;
        }

        /**
         * The parameter order is url, quicUrl, urlV6, quicUrlV6. Callers must keep the quic urls
         * in the second and fourth positions.
         */
        public  DHHttpTalker(String url,String quicUrl,  String urlV6, String quicUrlV6, int encryptMode, String psk, String userName, String psw,
                             int sharedLinkMode, String handleKey, boolean isTls,
                             String requestId,String deviceSn, String wsseKey,
                             VideoSampleCfg videoSampleCfg){
            this.videoSampleCfg = videoSampleCfg;
            if(null!= videoSampleCfg){
                videoSampleEnable = true;
            }

            this.url = url;
            if(null!= quicUrl) {
                this.quicUrl = quicUrl;
            }
            this.urlV6 = urlV6;
            if(null!= quicUrlV6) {
                this.quicUrlV6 = quicUrlV6;
            }
            this.encryptMode = encryptMode;
            this.psk = psk;
            this.userName =userName;
            this.psw = psw;
            this.sharedLinkMode = sharedLinkMode;
            this.handleKey = handleKey;
            this.isTls = isTls;
            this.requestId = requestId;
            this.deviceSn = deviceSn;
            this.wsseKey = wsseKey;
        }
    }

    /**
     * The mode 1 settings: a local login handle plus the channel choice, serialized by
     * toJsonString.
     */
    public class DirectTalker {
        private long loginHandle;
        private boolean isTalkWithChannel;
        private int channel;
        private boolean isAutoDecideParam;

        DirectTalker(long loginHandle, boolean isTalkWithChannel, int channel, boolean
                isAutoDecideParam) {
            this.loginHandle = loginHandle;
            this.isTalkWithChannel = isTalkWithChannel;
            this.channel = channel;
            this.isAutoDecideParam = isAutoDecideParam;
        }
    }


    /**
     * Recomputed on each call, so a change to the save-stream flag takes effect at the next
     * serialization.
     */
    private String getStreamSaveDirectory() {
        if (LCSDK_Utils.getSaveStreamFlag()) {
            String phonePath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            return phonePath + File.separator;
        } else {
            return "";
        }
    }

    /**
     * 参数解析成json字符串
     */
    public String toJsonString() {
        // Stays null unless talkerType is 0, 1 or 2, which the constructors above always set.
        String jsonStr = null;
        if (talkerType == 0) {
            // Locale.US keeps the %d numbers in ASCII digits. encryptMode is written under the key
            // isEncrypt, and urlV6 is not part of this template.
            jsonStr = String.format(Locale.US,
                    "{\"talkerType\":%d,\"isEncrypt\":%d,\"isTls\":%b,\"psk\":\"%s\",\"url\":\"%s\",\"encodeType\":%d,\"packType\":%d,\"streamSaveDirectory\":\"%s\",\"sampleDepth\":%d,\"sampleRate\":%d,\"userName\":\"%s\",\"psw\":\"%s\",\"requestId\":\"%s\",\"deviceSn\":\"%s\"}",
                    talkerType, rtspTalker.encryptMode, rtspTalker.isTls, rtspTalker.psk, rtspTalker.url, getEncodeType(),
                    getPackType(), getStreamSaveDirectory(), getSampleDepth(), getSampleRate(),
                    rtspTalker.userName, rtspTalker.psw, rtspTalker.requestId, rtspTalker.deviceSn);
        } else if (talkerType == 1) {
            // loginHandle is turned into a string first, so a handle of 123456789012 is written as
            // the quoted text "123456789012".
            jsonStr = String.format(Locale.US,
                    "{\"talkerType\":%d,\"loginHandle\":\"%s\",\"isTalkWithChannel\":%b,\"channel\":%d,\"isAutoDecideParam\":%b,\"encodeType\":%d,\"packType\":%d,\"streamSaveDirectory\":\"%s\",\"sampleDepth\":%d,\"sampleRate\":%d}",
                    talkerType,
                    String.valueOf(directTalker.loginHandle),
                    directTalker.isTalkWithChannel,
                    directTalker.channel,
                    directTalker.isAutoDecideParam,
                                                                   getEncodeType(), getPackType(),
                    getStreamSaveDirectory(), getSampleDepth(), getSampleRate());
        } else if (talkerType == 2) {
            // The video config is inserted unquoted through its toString, or as {} when null, so
            // that text must already be a JSON object. quicUrl is included, while urlV6 and
            // quicUrlV6 are not.
            jsonStr = String.format(Locale.US,
                    "{\"talkerType\":%d,\"isEncrypt\":%d,\"isTls\":%b,\"psk\":\"%s\",\"url\":\"%s\",\"quicUrl\":\"%s\",\"encodeType\":%d,\"packType\":%d,\"streamSaveDirectory\":\"%s\",\"sampleDepth\":%d,\"sampleRate\":%d,\"userName\":\"%s\",\"psw\":\"%s\",\"talkType\":\"%s\",\"wsseKey\":\"%s\",\"sharedLinkMode\":%d,\"handleKey\":\"%s\",\"requestId\":\"%s\",\"videoSampleEnable\":%b,\"videoSampleCfg\":%s,\"deviceSn\":\"%s\"}",
                    talkerType, dhHttpTalker.encryptMode, dhHttpTalker.isTls, dhHttpTalker.psk, dhHttpTalker.url, dhHttpTalker.quicUrl,
                    getEncodeType(), getPackType(), getStreamSaveDirectory(), getSampleDepth(), getSampleRate(),
                    dhHttpTalker.userName,dhHttpTalker.psw, dhHttpTalker.talkType, dhHttpTalker.wsseKey,
                    dhHttpTalker.sharedLinkMode, dhHttpTalker.handleKey, dhHttpTalker.requestId, dhHttpTalker.videoSampleEnable,
                    dhHttpTalker.videoSampleCfg == null? "{}" : dhHttpTalker.videoSampleCfg.toString(), dhHttpTalker.deviceSn);
        }
        // 参数中含有psk、psw等敏感信息，日志只记录对讲类型
        LCLogger.d("LCSDK TalkerParam : ", "talkerType:" + talkerType);
        return jsonStr;

    }
}
