/*
 * A mutable set of options for starting video playback. The playType field picks the mode from the
 * constants below: RTSP live, RTSP replay by device file name, RTSP replay by UTC time, lchttp
 * live, or cloud replay. The other fields carry the device and channel, the time range,
 * credentials, tokens and stream settings. Every setter except setStreamType returns this, so
 * calls can be chained on one instance. Nothing validates values, and fields keep Java defaults
 * (0, false, null) until they are set.
 */
package com.lorreno.open_sdk.media;

import com.lorreno.lc_common.talk.AudioSampleCfg;
import com.lorreno.lc_common.talk.VideoSampleCfg;

/**
 * Instances are not synchronized, and setters change this object in place, so every reference to
 * an instance sees the same values.
 */
public class OpenVideoPlayParameter
{
    /**
     * 即时视频
     */
    public static final int RTSP_REAL=1;
    /**
     * 设备存储录像回放，RTSP+文件名回放
     */
    public static final int RTSP_PLAYBACK_FILENAME=2;
    /**
     * 设备与云平台存储录像 RTSP+utctime回放，与RTSP+文件名回放配对使用,可达到两种存储（设备与云平台）回放相互补充，
     */
    public static final int RTSP_PLAYBACK_UTCTIME=3;
    /**
     * lchttp实时视频
     */
    public static final int LCHTTP_REAL=4;
    /**
     * 云录像回放
     */
    public static final int CLOUD_PLAYBACK=6;

    /**
     * 是否裸流
     */
    private boolean isReplay=false;
    /**
     * 文件id
     */
    private String fileId;
    /**
     * 开始时间
     */
    private long startTime;
    /**
     * 结束时间
     */
    private long endTime;
    /**
     * 偏移时间
     */
    private int offsetTime;

    /**
     * 播放方式
     */
    private int playType;
    /**
     * SDK预览返回分辨率大小
     */
    public int imageSize;
    /**
     * 码流类型
     */
    private int streamType;
    /**
     * APP类型
     */
    private int platForm;
    /**
     * 清晰度模式
     */
    private int definitionMode;
    /**
     * 云存储区域id
     */
    private String recordRegionId;
    /**
     * 存储方式
     */
    private int recordType;
    /**
     * 超时
     */
    private int timeout;
    /**
     * 设备登录密码
     */
    private String devLoginPassword;
    /**
     * 开放平台token
     */
    private String token;


    /**设备序列号*/
    private String deviceID;
    /**码流解密密钥*/
    private String decryptKey;
    /**通道ID*/
    private int channelID;
    /**主辅码流*/
    private boolean isMainStream;
    /**视频参数*/
    private VideoSampleCfg videoSampleCfg;
    /**音频参数*/
    private AudioSampleCfg audioSampleCfg;

    /**
     * Holds a value with the same name as the playTokenKey returned by the token-key request
     * classes; nothing in this class links it to playToken.
     */
    private String playTokenKey;

    /**
     * tlsEnable is declared after its accessors, which Java allows for fields; it reads false
     * until setTlsEnable(true) is called.
     */
    public boolean isTlsEnable() {
        return tlsEnable;
    }

    public OpenVideoPlayParameter setTlsEnable(boolean tlsEnable) {
        this.tlsEnable = tlsEnable;
        return this;
    }

    /**
     * 是否启用安全流传输
     */
    private boolean tlsEnable;

    /**
     * imageSize is public, so code can assign it directly without the setter; the getter and
     * toString read whatever value is currently in the field.
     */
    public int getImageSize()
    {
        return imageSize;
    }

    public OpenVideoPlayParameter setImageSize(int imageSize)
    {
        this.imageSize = imageSize;
        return this;
    }

    /**
     * 是否是Ah回放
     */
    private boolean isAhReplay = false;

    /**
     * isAhReplay starts false through its initializer and only changes through setAhReplay.
     */
    public boolean isAhReplay() {

        return isAhReplay;
    }

    /**
     * 是否是Ah回放
     *
     * @param ahReplay the ah replay
     */
    public OpenVideoPlayParameter setAhReplay(boolean ahReplay) {
        this.isAhReplay = ahReplay;
        return this;
    }

    /**
     * playToken
     */
    private String playToken;

    /**
     * Returns null until setPlayToken has been called.
     */
    public String getPlayToken() {
        return playToken;
    }

    /**
     * 时移播放序号
     */
    private int index;
    /**
     * rtsp回放播放速度
     */
    private float speed;
    /**
     * 播放视频路径
     */
    private String filepath;

    public OpenVideoPlayParameter setPlayToken(String playToken) {
        this.playToken = playToken;
        return this;
    }

    /**
     * Reads 0 unless it was set, so 0 cannot be told apart from "never set".
     */
    public int getIndex() {

        return index;
    }

    public OpenVideoPlayParameter setIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * Returns 0.0f until it is set; setSpeed accepts zero or negative values unchanged.
     */
    public float getSpeed() {
        return speed;
    }

    public OpenVideoPlayParameter setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public String getFilepath() {
        return filepath;
    }

    public OpenVideoPlayParameter setFilepath(String filepath) {
        this.filepath = filepath;
        return this;
    }

    /**
     * isReplay starts false through its initializer and only changes through setReplay.
     */
    public boolean isReplay() {

        return isReplay;
    }

    public OpenVideoPlayParameter setReplay(boolean replay) {
        this.isReplay = replay;
        return this;
    }

    public int getDefinitionMode() {
        return definitionMode;
    }

    public OpenVideoPlayParameter setDefinitionMode(int definitionMode) {
        this.definitionMode = definitionMode;
        return this;
    }

    public String getRecordRegionId() {
        return recordRegionId;
    }

    public OpenVideoPlayParameter setRecordRegionId(String recordRegionId) {
        this.recordRegionId = recordRegionId;
        return this;
    }

    public int getRecordType() {
        return recordType;
    }

    public OpenVideoPlayParameter setRecordType(int recordType) {
        this.recordType = recordType;
        return this;
    }

    /**
     * The value is stored as given and has no unit or range check; 0 is both the default and a
     * value a caller can set.
     */
    public int getTimeout() {
        return timeout;
    }

    public OpenVideoPlayParameter setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * The password is held as a plain String, and toString leaves it out.
     */
    public String getDevLoginPassword() {
        return devLoginPassword;
    }

    public OpenVideoPlayParameter setDevLoginPassword(String devLoginPassword) {
        this.devLoginPassword = devLoginPassword;
        return this;
    }

    /**
     * The open-platform token is stored as given; toString leaves it out, as it does playToken and
     * playTokenKey.
     */
    public String getToken() {
        return token;
    }

    public OpenVideoPlayParameter setToken(String token) {
        this.token = token;
        return this;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public OpenVideoPlayParameter setDeviceID(String deviceID) {
        this.deviceID = deviceID;
        return this;
    }

    /**
     * toString shows only whether this key is set: "abc" prints as decryptKey='***' and null
     * prints as decryptKey=null.
     */
    public String getDecryptKey() {
        return decryptKey;
    }

    public OpenVideoPlayParameter setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
        return this;
    }

    public int getChannelID() {
        return channelID;
    }

    public OpenVideoPlayParameter setChannelID(int channelID) {
        this.channelID = channelID;
        return this;
    }

    public boolean isMainStream() {
        return isMainStream;
    }

    public OpenVideoPlayParameter setMainStream(boolean mainStream) {
        this.isMainStream = mainStream;
        return this;
    }

    public String getFileId() {
        return fileId;
    }

    public OpenVideoPlayParameter setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    /**
     * startTime and endTime are independent longs, and nothing checks that endTime is at or after
     * startTime.
     */
    public long getStartTime() {
        return startTime;
    }

    public OpenVideoPlayParameter setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public OpenVideoPlayParameter setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public int getOffsetTime() {
        return offsetTime;
    }

    public OpenVideoPlayParameter setOffsetTime(int offsetTime) {
        this.offsetTime = offsetTime;
        return this;
    }

    /**
     * Any int is accepted, not only the class constants; for example 5 is stored even though no
     * constant has that value.
     */
    public int getPlayType() {
        return playType;
    }

    public OpenVideoPlayParameter setPlayType(int playType) {
        this.playType = playType;
        return this;
    }

    public int getPlatForm() {
        return platForm;
    }

    public OpenVideoPlayParameter setPlatForm(int platForm) {
        this.platForm = platForm;
        return this;
    }

    public int getStreamType() {
        return streamType;
    }

    /**
     * This setter returns void, so p.setStreamType(1).setTimeout(5) does not compile; call it as a
     * separate statement or as the last call in a chain.
     */
    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    /**
     * forceMts defaults to false and appears in toString.
     */
    public boolean isForceMts() {
        return forceMts;
    }

    public OpenVideoPlayParameter setForceMts(boolean forceMts) {
        this.forceMts = forceMts;
        return this;
    }

    /***是否直接开启MTS*/
    private boolean forceMts;

    public String getProductId() {
        return productId;
    }

    public OpenVideoPlayParameter setProductId(String productId) {
        this.productId = productId;
        return this;
    }


    /**产品ID*/
    private String productId;

    /**
     * multiFlag defaults to false until setMultiFlag changes it.
     */
    public boolean isMultiFlag()
    {
        return multiFlag;
    }

    public OpenVideoPlayParameter setMultiFlag(boolean multiFlag)
    {
        this.multiFlag = multiFlag;
        return this;
    }

    /**是否多画面带Flag*/
    private boolean multiFlag;

    /**
     * byTime defaults to false, and toString leaves it out.
     */
    public boolean isByTime() {
        return byTime;
    }

    public OpenVideoPlayParameter setByTime(boolean byTime) {
        this.byTime = byTime;
        return this;
    }

    /**是否是录像时间方式播放*/
    private boolean byTime;

    /**
     * Stores and returns the reference given, so a caller that changes the config object
     * afterwards also changes what this parameter holds.
     */
    public VideoSampleCfg getVideoSampleCfg() {
        return videoSampleCfg;
    }

    public OpenVideoPlayParameter setVideoSampleCfg(VideoSampleCfg videoSampleCfg) {
        this.videoSampleCfg = videoSampleCfg;
        return this;
    }

    public AudioSampleCfg getAudioSampleCfg() {
        return audioSampleCfg;
    }

    public OpenVideoPlayParameter setAudioSampleCfg(AudioSampleCfg audioSampleCfg) {
        this.audioSampleCfg = audioSampleCfg;
        return this;
    }

    public String getPlayTokenKey() {
        return playTokenKey;
    }

    public OpenVideoPlayParameter setPlayTokenKey(String playTokenKey) {
        this.playTokenKey = playTokenKey;
        return this;
    }

    /**
     * Null strings print inside quotes: a null deviceID appears as deviceID='null'. productId is
     * the only string printed without quotes, so it shows as productId=null.
     */
    @Override
    public String toString() {
        // The output is labelled "VideoPlayParameter", not the class name. It does not print
        // token, devLoginPassword, playToken, playTokenKey, tlsEnable, isByTime or the video and
        // audio sample configs; decryptKey is masked.
        return "VideoPlayParameter{" +
                "deviceID='" + deviceID + '\'' +
                ", decryptKey=" + (decryptKey == null ? "null" : "'***'") +
                ", channelID=" + channelID +
                ", isMainStream=" + isMainStream +
                ", fileId='" + fileId + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", offsetTime=" + offsetTime +
                ", playType=" + playType +
                ", streamType=" + streamType +
                ", platForm=" + platForm +
                ", definitionMode=" + definitionMode +
                ", recordRegionId='" + recordRegionId + '\'' +
                ", recordType=" + recordType +
                ", timeout=" + timeout +
                ", isReplay=" + isReplay +
                ", filepath='" + filepath + '\'' +
                ", speed=" + speed +
                ", index=" + index +
                ", isAhReplay=" + isAhReplay +
                ", imageSize=" + imageSize +
                ", forceMts=" + forceMts +
                ", productId=" + productId +
                ", multiFlag=" + multiFlag +
                '}';
    }
}
