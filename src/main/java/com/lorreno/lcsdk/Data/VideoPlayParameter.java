/*
 * Holds the settings for one video playback request: device identity, channel credentials,
 * encryption modes, time range or file, cloud record fields, transport flags and retry counters.
 * Each save method fills the fields for one kind of request and resets the retry count to zero.
 * Fields a save method does not touch keep whatever an earlier call left in them, so one reused
 * object can carry values across request kinds. setEncryptMode records a preferred mode that
 * useSecondaryEncryptMode and usePrefrenceEncryptMode switch away from and back to. The
 * open-platform parameter is created lazily, and its presence is what isOpenMedia reports.
 */
package com.lorreno.lcsdk.Data;

import com.lorreno.lc_common.rest.client.ProxySeverParameter;
import com.lorreno.lc_common.talk.AudioSampleCfg;
import com.lorreno.lc_common.talk.VideoSampleCfg;
import com.lorreno.open_sdk.media.OpenVideoPlayParameter;

public class VideoPlayParameter {

    /**
     * 音频采样配置
     * */
    private AudioSampleCfg audioSampleCfg;
    /**
     * 视频采样配置
     * */
    private VideoSampleCfg videoSampleCfg;
    //设备序列号
    private String mDeviceSn;
    //通道号
    private int mChannelId;

    //录像子类型
    private String mSubType;

    //请求时间
    private long mStartTime;
    /**
     * Paired with mStartTime for time-range playback, but saveDevRecordStreamParamEx sets only
     * this end time next to a file name.
     */
    private long mEndTime;

    //通道的用户名
    private String mUserName;
    //通道的密码
    private String mPsw;

    //码流类型
    private int mStreamMode;

    //首选加密模式
    private int encryptMode;
    //备选加密模式
    private int encryptMode_2;
    //保存的首选加密模式
    private int preferredEncryptMode;

    //PSK码流加密码钥
    private String mPSK;

    //是否为回放
    private boolean isPlayBack = false;

    //是否媒体转发
    private boolean isForceMts = false;

    // 录像资源类型
    private int fileType = 1;

    //码流录像类型
    private int mRecordType;
    //云码流录像id
    private long mRecordId;
    //云录像类型
    private String mCloudRecordType;
    //云码流hls类型
    private int mHlsType;
    //回放文件名称
    private String mFileName;
    //播放时间偏移量
    private int mOffsetTime;
    //设备扩展信息
    private String mExtraInfo;
    private int mIsOPT;

    /**
     * Defaults to normal speed. Only the record and cloud save methods set it, so a live save
     * keeps the speed left by an earlier record request.
     */
    private float speed = 1;

    /**
     * sharedLinkMode, handleKey and skipAuth are set only by saveRTStreamParam and are stored
     * exactly as given.
     */
    private int sharedLinkMode;
    private String handleKey;
    private String skipAuth;

    // 是否为tls连接
    private boolean isTls;

    //请求id
    private String requestId;

    //wsse key
    private String wsseKey;

    //播放云码流的拉流超时时间
    private int mTimeout;

    //重试次数
    private int retryCount = 0;

    //密码重试次数
    private int retryDevPswCount = 0;

    // 图片质量配置
    private int imageSize;

    /**
     * Read through devicePid() rather than a get-prefixed getter.
     */
    private String devicePid;

    //绑定设备DID
    private String bindDid;
    //绑定设备PID
    private String bindPid;
    //绑定设备通道Id
    private int bindCid;

    //播放云码流的帧率配置
    private int playframeRate;

    //quic播放配置
    private String quic = null;

    //paas服务信息
    private ProxySeverParameter paasSeverParameter = null;

    /**
     * Stays null until getOpenVideoPlayParameter() first runs. isOpenMedia() treats that null as
     * traditional playback.
     */
    private OpenVideoPlayParameter openVideoPlayParameter = null;

    public String getQuic(){
        return quic;
    }

    public void setQuic(String quic){
        this.quic = quic;
    }

    public AudioSampleCfg getAudioSampleCfg() {
        return audioSampleCfg;
    }

    public void setAudioSampleCfg(AudioSampleCfg audioSampleCfg) {
        this.audioSampleCfg = audioSampleCfg;
    }

    public VideoSampleCfg getVideoSampleCfg() {
        return videoSampleCfg;
    }

    public void setVideoSampleCfg(VideoSampleCfg videoSampleCfg) {
        this.videoSampleCfg = videoSampleCfg;
    }

    /**
     * Fills the live-stream fields and forces the playback flag off. It does not touch the start
     * and end time, subtype, file name, speed, offset or cloud record fields, so those keep their
     * earlier values. It resets retryCount but leaves retryDevPswCount as it was.
     */
    public void saveRTStreamParam(String deviceSn, int channelId, String userName, String psw, int streamMode, int encryptMode, int encryptMode_2, String psk,
                                  int isOPT, int sharedLinkMode, String handleKey, String skipAuth, boolean isTls,
                                  String requestId, String wsseKey, boolean isForceMts, int imageSize, String devicePid,
                                  String quic, String bindDid, String bindPid, int bindCid,
                                  AudioSampleCfg audioSampleCfg, VideoSampleCfg videoSampleCfg) {
        setAudioSampleCfg(audioSampleCfg);
        setVideoSampleCfg(videoSampleCfg);
        setDeviceSn(deviceSn);
        setChannelId(channelId);
        setUserNameAndPsw(userName, psw);
        setStreamMode(streamMode);
        // setEncryptMode also overwrites preferredEncryptMode, so every save starts with the given
        // mode as the one usePrefrenceEncryptMode returns to.
        setEncryptMode(encryptMode);
        setEncryptMode_2(encryptMode_2);

        setPlayBack(false);
        setPSK(psk);
        setIsOPT(isOPT);
        setSharedLinkMode(sharedLinkMode);
        setHandleKey(handleKey);
        setSkipAuth(skipAuth);
        setTls(isTls);
        setRequestId(requestId);
        setWsseKey(wsseKey);
        setForceMts(isForceMts);
        // setRetryCount is private, so a save method is the only way the counter goes back to zero
        // after addRetryCount calls.
        setRetryCount(0);
        setImageSize(imageSize);
        setDevicePid(devicePid);
        setQuic(quic);
        setBindCid(bindCid);
        setBindDid(bindDid);
        setBindPid(bindPid);
    }

    /**
     * Fills the fields for device playback by time range and sets the playback flag on. It does
     * not set mStreamMode. Among the save methods, only this one sets fileType, so the other saves
     * keep its last value or the default of 1.
     */
    public void saveDevRecordStreamParam(String deviceSn, int channelId, String subtype, String userName, String psw,
                                         long startTime, long endTime, int encryptMode, int encryptMode_2, String psk,
                                         int offsetTime, int isOPT, boolean isTls, String requestId, float speed,
                                         String wsseKey, boolean forceMts, String devicePid,
                                         String quic, String bindDid, String bindPid, int bindCid, int fileType) {
        setBindCid(bindCid);
        setBindDid(bindDid);
        setBindPid(bindPid);
        setDeviceSn(deviceSn);
        setChannelId(channelId);
        setSubType(subtype);
        setUserNameAndPsw(userName, psw);
        setStartTime(startTime);
        setEndTime(endTime);
        setEncryptMode(encryptMode);
        setEncryptMode_2(encryptMode_2);
        setPSK(psk);
        setPlayBack(true);
        setOffsetTime(offsetTime);
        setIsOPT(isOPT);
        setTls(isTls);
        setRequestId(requestId);
        setSpeed(speed);
        setWsseKey(wsseKey);
        setForceMts(forceMts);
        setRetryCount(0);
        setDevicePid(devicePid);
        setQuic(quic);
        setFileType(fileType);
    }

    /**
     * Fills the fields for device playback by file name. It sets the end time but not the start
     * time, subtype or fileType, so those keep earlier values.
     */
    public void saveDevRecordStreamParamEx(String deviceSn, int channelId, String fileName, String userName, String psw,
                                         int encryptMode, int encryptMode_2, String psk,
                                         int offsetTime, int isOPT, long endTime, boolean isTls, String requestId,
                                         float speed, String wsseKey, boolean forceMts,
                                         String devicePid, String quic,
                                         String bindDid, String bindPid, int bindCid) {
        setBindPid(bindPid);
        setBindDid(bindDid);
        setBindCid(bindCid);
        setDeviceSn(deviceSn);
        setChannelId(channelId);
        setFileName(fileName);
        setUserNameAndPsw(userName, psw);
        setEncryptMode(encryptMode);
        setEncryptMode_2(encryptMode_2);
        setPSK(psk);
        setPlayBack(true);
        setOffsetTime(offsetTime);
        setIsOPT(isOPT);
        setEndTime(endTime);
        setTls(isTls);
        setRequestId(requestId);
        setSpeed(speed);
        setWsseKey(wsseKey);
        setForceMts(forceMts);
        setRetryCount(0);
        setDevicePid(devicePid);
        setQuic(quic);
    }

    /**
     * Fills the fields for cloud record playback. It sets neither the channel nor the playback
     * flag nor encryptMode_2, so a later useSecondaryEncryptMode would switch to whatever backup
     * mode an earlier save stored.
     */
    public void saveCloudRecordStreamParam(long recordId, String recordType, int hlsType, String extraInfo, int offsetTime, int encryptMode, String psk,
                                           int timeout, float speed, String userName, String psw, String deviceSn, String devicePid, int playframeRate) {
        setRecordId(recordId);
        setCloudRecordType(recordType);
        setHlsType(hlsType);
        setExtraInfo(extraInfo);
        setOffsetTime(offsetTime);
        setEncryptMode(encryptMode);
        setPSK(psk);
        setTimeout(timeout);
        setSpeed(speed);
        setUserNameAndPsw(userName, psw);
        setDeviceSn(deviceSn);
        // Cloud playback always goes through media forwarding, whatever the flag held before.
        setForceMts(true);
        setRetryCount(0);
        setDevicePid(devicePid);
        setPlayframeRate(playframeRate);
    }

    /**
     * Same as saveCloudRecordStreamParam but without devicePid and playframeRate, so those two
     * keep their earlier values.
     */
    public void saveCloudDiskRecordStreamParam(long recordId, String recordType, int hlsType, String extraInfo, int offsetTime,int encryptMode,
                                               String psk, int timeout, float speed, String userName, String psw, String deviceSn) {
        setRecordId(recordId);
        setCloudRecordType(recordType);
        setHlsType(hlsType);
        setExtraInfo(extraInfo);
        setOffsetTime(offsetTime);
        setEncryptMode(encryptMode);
        setPSK(psk);
        setTimeout(timeout);
        setSpeed(speed);
        setUserNameAndPsw(userName, psw);
        setDeviceSn(deviceSn);
        setForceMts(true);
        setRetryCount(0);
    }

    /**
     * Sets only the serial, channel and stream mode and resets retryCount. The playback flag and
     * every other field stay as they were.
     */
    public void saveDHRTStreamParam(String deviceSn, int channelId, int streamMode) {
        setDeviceSn(deviceSn);
        setChannelId(channelId);
        setStreamMode(streamMode);
        setRetryCount(0);
    }

    /**
     * Device record playback by time range with a record type. It sets the playback flag on but
     * does not touch the credentials or encryption fields.
     */
    public void saveDHDevRecordStreamParam(String deviceSn, int channelId, int streamMode, long startTime, long endTime, int recordType) {
        setDeviceSn(deviceSn);
        setChannelId(channelId);
        setStreamMode(streamMode);
        setStartTime(startTime);
        setEndTime(endTime);
        setPlayBack(true);
        setRecordType(recordType);
        setRetryCount(0);
    }

    public String getDeviceSn() {
        return mDeviceSn;
    }

    public void setDeviceSn(String mDeviceSn) {
        this.mDeviceSn = mDeviceSn;
    }

    public int getChannelId() {
        return mChannelId;
    }

    public void setChannelId(int mChannelId) {
        this.mChannelId = mChannelId;
    }

    public String getSubType() {
        return mSubType;
    }

    public void setSubType(String subType) {
        mSubType = subType;
    }

    /**
     * Username and password are always set together. There is no separate setter for either.
     */
    public void setUserNameAndPsw(String userName, String psw) {
        mUserName = userName;
        mPsw = psw;
    }

    public String getUserName() {return mUserName;}

    public String getPassword() {return mPsw;}


    public int getStreamMode() {
        return mStreamMode;
    }

    public void setStreamMode(int mStreamMode) {
        this.mStreamMode = mStreamMode;
    }

    public String getPSK() {
        return mPSK;
    }

    public void setPSK(String mPSK) {
        this.mPSK = mPSK;
    }

    public boolean isPlayBack() {
        return isPlayBack;
    }

    public void setPlayBack(boolean playBack) {
        isPlayBack = playBack;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long mEndTime) {
        this.mEndTime = mEndTime;
    }

    public int getHlsType() {
        return mHlsType;
    }
    public String getExtraInfo() {
        return mExtraInfo;
    }

    public void setHlsType(int mHlsType) {
        this.mHlsType = mHlsType;
    }

    public int getTimeout() {
        return mTimeout;
    }

    public void setTimeout(int mTimeout) {
        this.mTimeout = mTimeout;
    }

    public int getRecordType() {
        return mRecordType;
    }

    public void setRecordType(int mRecordType) {
        this.mRecordType = mRecordType;
    }

    public long getRecordId() {
        return mRecordId;
    }

    public void setRecordId(long mRecordId) {
        this.mRecordId = mRecordId;
    }

    public String getCloudRecordType() {
        return mCloudRecordType;
    }

    public void setCloudRecordType(String mCloudRecordType) {
        this.mCloudRecordType = mCloudRecordType;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public int getOffsetTime() {
        return mOffsetTime;
    }

    public void setOffsetTime(int mOffsetTime) {
        this.mOffsetTime = mOffsetTime;
    }

    public void setExtraInfo(String extraInfo) {
        this.mExtraInfo = extraInfo;
    }

    public int getIsOPT() {
        return mIsOPT;
    }

    public void setIsOPT(int isOPT) {
        this.mIsOPT = isOPT;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getSharedLinkMode() {
        return sharedLinkMode;
    }

    public void setSharedLinkMode(int sharedLinkMode) {
        this.sharedLinkMode = sharedLinkMode;
    }

    public String getHandleKey() {
        return handleKey;
    }

    public void setHandleKey(String handleKey) {
        this.handleKey = handleKey;
    }

    public String getSkipAuth() {
        return skipAuth;
    }

    public void setSkipAuth(String skipAuth) {
        this.skipAuth = skipAuth;
    }

    public boolean isTls() {
        return isTls;
    }

    public void setTls(boolean tls) {
        isTls = tls;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getEncryptMode() {
        return encryptMode;
    }

    /**
     * Assigning the preferred mode here is what lets usePrefrenceEncryptMode undo
     * useSecondaryEncryptMode. Calling this after switching to the backup makes the new value the
     * preferred one.
     */
    public void setEncryptMode(int encryptMode) {
        this.encryptMode = encryptMode;
        this.preferredEncryptMode = encryptMode;
    }

    public int getEncryptMode_2(){
        return encryptMode_2;
    }

    /**
     * Stores only the backup mode and leaves the current and preferred modes unchanged.
     */
    public void setEncryptMode_2(int encryptMode){
        this.encryptMode_2 = encryptMode;
    }

    public String getWsseKey() {
        return wsseKey;
    }

    public void setWsseKey(String wsseKey) {
        this.wsseKey = wsseKey;
    }

    public boolean isForceMts() {
        return isForceMts;
    }

    public void setForceMts(boolean forceMts) {
        isForceMts = forceMts;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Private, so outside code can only increment the counter or reset it indirectly through a
     * save method.
     */
    private void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * There is no upper bound here. Callers decide when getRetryCount() is high enough to stop.
     */
    public void addRetryCount() {
        this.retryCount += 1;
    }

    public int getRetryDevPswCount() {
        return retryDevPswCount;
    }

    /**
     * No save method resets this counter, so it carries across requests until this setter is
     * called.
     */
    public void setRetryDevPswCount(int retryCount) {
        this.retryDevPswCount = retryCount;
    }

    public void addRetryDevPswCount() {
        this.retryDevPswCount += 1;
    }

    /**
     * Copies the backup mode over the preferred one. The preferred value is kept aside and comes
     * back through usePrefrenceEncryptMode(), a save method or setEncryptMode.
     */
    public void useSecondaryEncryptMode(){
        // Example: after setEncryptMode(2) and setEncryptMode_2(5), this leaves encryptMode at 5
        // while preferredEncryptMode stays 2.
        this.encryptMode = encryptMode_2;
    }

    /**
     * Goes through setEncryptMode, so the preferred mode is written back onto itself. Continuing
     * the example, encryptMode returns to 2 and preferredEncryptMode remains 2.
     */
    public void usePrefrenceEncryptMode(){
        setEncryptMode(preferredEncryptMode);
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    /**
     * Getter for imageSize, named without the get prefix. It returns 0 unless saveRTStreamParam or
     * setImageSize set it.
     */
    public int imageSize() {
        return imageSize;
    }

    public void setDevicePid(String pid) { devicePid = pid; }

    public String getBindDid() {
        // Maps null to an empty string so callers never get null. bindCid has no such handling and
        // reads 0 when unset.
        if (bindDid == null){
            return "";
        }
        return bindDid;
    }

    public void setBindDid(String bindDid) {
        this.bindDid = bindDid;
    }

    public String getBindPid() {
        // Maps null to an empty string, like getBindDid.
        if (bindPid == null){
            return "";
        }
        return bindPid;
    }

    public void setBindPid(String bindPid) {
        this.bindPid = bindPid;
    }

    public int getBindCid() {
        return bindCid;
    }

    public void setBindCid(int bindCid) {
        this.bindCid = bindCid;
    }

    public String devicePid() { return devicePid; }

    public int getPlayframeRate() {
        return playframeRate;
    }

    public void setPlayframeRate(int playframeRate) {
        this.playframeRate = playframeRate;
    }

    /**
     * 保存paas上云服务播放参数
     */
    public void savePaaSServerParam(ProxySeverParameter parameter){
        // Stored as given, including null, and returned unchanged by getPaaSServerParam. No save
        // method touches it.
        paasSeverParameter = parameter;
    }

    /**
     * 获取paas服务参数
     * @return  代理参数
     */
    public ProxySeverParameter getPaaSServerParam(){
        return paasSeverParameter;
    }


    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * 获取播放器服务信息
     */
    public OpenVideoPlayParameter getOpenVideoPlayParameter(){
        // Creates the object on first access. As a side effect, isOpenMedia() returns true from
        // then on, so calling this only to inspect the value switches the request to open-platform
        // playback.
        if (openVideoPlayParameter == null) {
            openVideoPlayParameter = new OpenVideoPlayParameter();
        }
        return openVideoPlayParameter;
    }

    /**
     * 是否是播放器播放
     * @return  true开放平台播放，false传统播放
     */
    public boolean isOpenMedia(){
        // Reads only whether the lazy object exists. Nothing in this class sets it back to null,
        // so once true it stays true for the life of the object.
        return openVideoPlayParameter != null;
    }

}
