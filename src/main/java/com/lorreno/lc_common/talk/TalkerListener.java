/*
 * Callback contract that the native talk layer calls on a Java object. AudioTalker implements it,
 * registers itself through NativeAudioTalker.setListener, and relays each call to the SDK listener
 * while updating its analysis data.
 */
package com.lorreno.lc_common.talk;

/**
 * 对讲的事件回调，统一C++里实现的对讲的回调
 */
public interface TalkerListener {
    /**
     * 对讲即将准备播放
     */
    void onTalkPlayReady();

    /**
     * 对讲结束信息
     */
    void onTalkResult(String msg_content, int msg_type);

    /**
     * 录制的音频数据
     */
    void onAudioRecord(byte[] streamData, int streamLen, int audioType, int nChannel, int nBits);

    /**
     * 接收到的音频数据
     */
    void onAudioReceive(byte[] streamData, int streamLen, int audioType, int nChannel, int nBits);

    /**
     * 数据长度
     */
    void onDataLength(int buflen);

    void onTalkLogMessage(String applog);

    void onTalkStreamLogInfo(String applog);

    void onIVSInfo(String applog, long buftime, long buflen, long datatype);

    void onTalkBegan();

    void onSaveSoundDb(int soundDb);
}
