/*
 * Holds the connection and authentication settings for one talk session on a device channel. One
 * of two save methods fills them in, and getters read them back. saveRTSPTalkParameter stores the
 * common fields and marks the object non-OPT. saveDHHTTPTalkParameter stores the same set plus
 * shared-link mode, secondary encryption mode, WSSE key, proxy server parameter, QUIC value and
 * video sampling config, and marks it OPT. The encryption mode is kept as both a current and a
 * preferred value, so callers can switch to the secondary mode and back. Neither save method
 * clears fields that only the other writes, so a reused object keeps them.
 */
package com.lorreno.lcsdk.Data;

import com.lc.lib.http.bean.IotManager;
import com.lorreno.lc_common.rest.client.ProxySeverParameter;
import com.lorreno.lc_common.talk.VideoSampleCfg;

public class TalkParameter{


    String mDeviceSn;
    int mChannelId;
    String mUserName;
    String mPsw;

    int mSubType;
    String mPSK;
    String handleKey;
    int mEncryptMode;
    int mEncryptMode_2;
    /**
     * Last mode passed to setEncryptMode; usePrefrenceEncryptMode restores mEncryptMode from it.
     */
    private int mPrefEncryptMode;

    /**
     * False after saveRTSPTalkParameter and true after saveDHHTTPTalkParameter, unless changed
     * later with setOPT.
     */
    private boolean isOPT;
    boolean isTls;
    String wsseKey;
    long mContext;
    int sharedLinkMode;
    String requestId;
    /**
     * Derived once, in saveDHHTTPTalkParameter, from sharedLinkMode; setSharedLinkMode does not
     * update it.
     */
    private boolean mIsSharedLink;

    private String mDeviceType;
    private String mTalkType;
    boolean mForceMts;
    private boolean mIsAudioEncode;
    private ProxySeverParameter mServerParameter;
    /**
     * Distinct from handleKey: this one is built from serial and channel and read through
     * gethandleKey, while handleKey is read through getHandleKey.
     */
    private String mhandleKey;
    private boolean isAssistInfo;
    private String devicePid;
    private String quic;
    private IotManager iotManager;
    private VideoSampleCfg videoSampleCfg;

    String bindDid;
    String bindPid;
    int bindCid;

    public String getQuic() {
        return quic;
    }

    public void setQuic(String quic) {
        this.quic = quic;
    }

    /**
     * Does not set encryptMode_2, WSSE key, server parameter, QUIC, shared-link mode or video
     * config. On a fresh object, useSecondaryEncryptMode therefore switches the mode to 0.
     */
    public void saveRTSPTalkParameter(   String deviceSn,
                                         int channelId,
                                         String bindDid,
                                         String bindPid,
                                         int bindCid,
                                         String userName,
                                         String psw,
                                         String deviceType,
                                         String talkType,
                                         boolean isAudioEncode ,
                                         int subType,
                                         int encryptMode,
                                         String psk,
                                         boolean forceMts,
                                         long context,
                                         boolean isTls,
                                         String requestId,
                                         boolean isAssistInfo,
                                         String pid,
                                         IotManager iotManager)
    {
        mDeviceSn = deviceSn;
        mChannelId = channelId;
        mUserName = userName;
        mPsw = psw;

        mDeviceType = deviceType;
        mTalkType = talkType;
        mIsAudioEncode = isAudioEncode;
        mSubType = subType;
        // Goes through setEncryptMode so that the preferred mode also takes this value.
        setEncryptMode(encryptMode);
        mPSK = psk;
        mForceMts = forceMts;

        mContext = context;

        this.isTls = isTls;
        this.requestId = requestId;
        this.isAssistInfo = isAssistInfo;
        this.isOPT = false;
        this.devicePid = pid;
        this.bindCid = bindCid;
        this.bindDid = bindDid;
        this.bindPid = bindPid;
        this.iotManager = iotManager;
    }

    public void saveDHHTTPTalkParameter(   String deviceSn,
                                           int channelId,
                                           String bindDid,
                                           String bindPid,
                                           int bindCid,
                                           String userName,
                                           String psw,
                                           String deviceType,
                                           String talkType,

                                           int subType,
                                           int encryptMode,
                                           int encryptMode2,
                                           String psk,
                                           boolean forceMts,
                                           long context,
                                           int sharedLinkMode,
                                           boolean isTls,
                                           String requestId,
                                           boolean isAudioEncode,
                                           String wsseKey,
                                           ProxySeverParameter ServerParameter,
                                           boolean isAssistInfo,
                                           String pid,
                                           IotManager iotManager,
                                           String quic,
                                           VideoSampleCfg videoSampleCfg
    )
    {
        mDeviceSn = deviceSn;
        mChannelId = channelId;
        mUserName = userName;
        mPsw = psw;

        mSubType = subType;
        // Primary sets both the current and the preferred mode, and secondary is stored apart.
        // Example: encryptMode 2 and encryptMode2 5 give getEncryptMode 2, then 5 after
        // useSecondaryEncryptMode, then 2 again after usePrefrenceEncryptMode.
        setEncryptMode(encryptMode);
        setEncryptMode_2(encryptMode2);

        mDeviceType = deviceType;
        mTalkType = talkType;
        mIsAudioEncode = isAudioEncode;
        mPSK = psk;
        mForceMts = forceMts;
        mContext = context;
        this.sharedLinkMode = sharedLinkMode;
        this.handleKey = handleKey;

        this.isTls = isTls;
        this.requestId = requestId;
        this.isAssistInfo = isAssistInfo;
        this.mServerParameter = ServerParameter;
        // A null key is stored as an empty string, so getWsseKey returns non-null after this save;
        // setWsseKey can still store null.
        if (wsseKey==null){
            this.wsseKey = "";
        }else{
            this.wsseKey = wsseKey;
        }

        isOPT = true;
        this.quic = quic;
        // For example, serial "ABC" and channel 3 give "ABC+3"; a null serial gives "null+3" by
        // string concatenation.
        mhandleKey = deviceSn+"+"+channelId;
        // Any nonzero mode counts as shared; for example, 2 gives true and 0 gives false.
        mIsSharedLink = (sharedLinkMode==0) ?false:true;

        this.devicePid = pid;
        this.bindDid = bindDid;
        this.bindPid = bindPid;
        this.bindCid = bindCid;
        this.iotManager = iotManager;
        this.videoSampleCfg = videoSampleCfg;
    }

    public String getDeviceSn() {
        return mDeviceSn;
    }

    public int getChannelId() {
        return mChannelId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getPsw() {
        return mPsw;
    }

    public int getSubType() {
        return mSubType;
    }

    public String getPSK() {
        return mPSK;
    }

    public boolean getForceMts() {
        return mForceMts;
    }

    public long getContext() {
        return mContext;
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
        return mEncryptMode;
    }

    /**
     * Also replaces the preferred mode, so calling this after useSecondaryEncryptMode makes the
     * new value the one that is restored later.
     */
    public void setEncryptMode(int encryptMode) {
        this.mEncryptMode = encryptMode;
        this.mPrefEncryptMode = encryptMode;
    }

    public int getEncryptMode_2() {
        return mEncryptMode_2;
    }

    public void setEncryptMode_2(int encryptMode) {
        this.mEncryptMode_2 = encryptMode;
    }

    public String getWsseKey() {
        return wsseKey;
    }

    public void setWsseKey(String wsseKey) {
        this.wsseKey = wsseKey;
    }

    /**
     * Overwrites mEncryptMode, so getEncryptMode returns the secondary mode until
     * usePrefrenceEncryptMode is called.
     */
    public void useSecondaryEncryptMode(){
        mEncryptMode = mEncryptMode_2;
    }

    /**
     * Goes through setEncryptMode, which writes the preferred value back into both fields.
     */
    public void usePrefrenceEncryptMode(){
        setEncryptMode(mPrefEncryptMode);
    }

    public boolean isOPT() {
        return isOPT;
    }

    public void setOPT(boolean OPT) {
        isOPT = OPT;
    }

    public boolean isSharedLink() {
        return mIsSharedLink;
    }

    /**
     * This lowercase-h getter returns the serial-channel key, not the value given to setHandleKey.
     */
    public String gethandleKey() {
        return mhandleKey;
    }

    public boolean isAudioEncode() {return mIsAudioEncode ;};

    public String getDeviceType(){
        return mDeviceType;
    };

    public String getTalkType() {
        return mTalkType;
    }

    public ProxySeverParameter getServerParameter(){return mServerParameter;};

    public boolean isAssistInfo() {return isAssistInfo;}

    /**
     * Returns the pid passed to either save method.
     */
    public String devicePid() {
        return devicePid;
    }

    public IotManager getIotManager(){
        return iotManager;
    }

    public VideoSampleCfg getVideoSampleCfg() {
        return videoSampleCfg;
    }

    public void setVideoSampleCfg(VideoSampleCfg videoSampleCfg) {
        this.videoSampleCfg = videoSampleCfg;
    }
}
