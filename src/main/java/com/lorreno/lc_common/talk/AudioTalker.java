/*
 * Wraps one native talk instance, identified by a long handle, that create builds from TalkerParam
 * JSON or a raw string. Each control method forwards to NativeAudioTalker only while the handle is
 * non-zero, and destroy resets it to zero. Native events come back through the TalkerListener
 * methods below and are relayed to the LCSDK_TalkerListener given to setListener. On the way, an
 * AnalysisTalkData collects the outcome, byte flow and timing, and it is sent out through
 * onDataAnalysis at most once, either on a failed result or from stopTalk. setListener only
 * registers with the native layer after create has produced a handle.
 */
package com.lorreno.lc_common.talk;

import com.lorreno.common.log.LCLogger;
import com.lorreno.common.talk.NativeAudioTalker;
import com.lorreno.lcsdk.Data.AnalysisData;
import com.lorreno.lcsdk.Data.AnalysisTalkData;
import com.lorreno.lcsdk.LCSDK_Talk;
import com.lorreno.lcsdk.LCSDK_TalkerListener;
import com.lorreno.lcsdk.LCSDK_Utils;

public class AudioTalker implements TalkerListener {
    private static final String TAG = "LCSDK_AudioTalker";

    /**
     * Zero means there is no native instance, and every forwarding method then returns a default
     * (0, -1, false or nothing) without calling native code.
     */
    private long mTalkHandle;
    /**
     * Null until setListener is called. While it is null, each callback only logs, and the
     * analysis data is not updated either.
     */
    private LCSDK_TalkerListener mListerner;
    /**
     * A single analysis record lives for the whole object. create and destroy never replace it, so
     * its reported flag also blocks later reports.
     */
    private AnalysisTalkData manalysisData = new AnalysisTalkData();

    public void create(TalkerParam param) {
        LCLogger.e(TAG, "create audio talker");
        mTalkHandle = NativeAudioTalker.createAudioTalker(param.toJsonString());
    }

    public void create(String params) {
        mTalkHandle = NativeAudioTalker.createAudioTalker(params);
    }

    /**
     * 获取本类实例的句柄
     *
     * @return 实例句柄
     */
    public long getTalkHandle() {
        return mTalkHandle;
    }

    /**
     * 设置本类的回调，设置回调后才能接受到底层回调
     */
    public int setListener(Object listerner) {
        // The argument must be an LCSDK_TalkerListener or the cast throws. It is stored even
        // without a handle, but then 0 is returned and nothing is registered natively.
        mListerner = (LCSDK_TalkerListener) listerner;
        if (mTalkHandle == 0) {
            return 0;
        }

        // This wrapper is registered, not the outer listener, so every native event passes through
        // the callbacks below first.
        return NativeAudioTalker.setListener(mTalkHandle, this);
    }

    /**
     * 开始语音对讲
     *
     * @return 错误码
     */
    public int startTalk() {
        if (mTalkHandle == 0) {
            return 0;
        }

        return NativeAudioTalker.startTalk(mTalkHandle);
    }

    /**
     * 停止语音
     */
    public void stopTalk() {
        if (mTalkHandle == 0) {
            return;
        }
        // The view is ended and reported before the native stop, while the handle is still valid,
        // because reportAnalysisData asks the native layer for the stream mode.
        manalysisData.endView();
        reportAnalysisData();
        NativeAudioTalker.stopTalk(mTalkHandle);
    }

    /**
     * 客户端开始播放声音
     *
     * @return 错误码
     */
    public int playSound() {
        if (mTalkHandle == 0)
            return -1;

        return NativeAudioTalker.playSound(mTalkHandle);
    }

    /**
     * 发送音频数据
     */
    public boolean pushMediaData(int nEncodeType, byte[] pData, boolean isNative) {
        if ((mTalkHandle == 0))
            return false;
        // pData must be non-null, and its full length is passed as the data size.
        LCLogger.i("pushMediaData------", "pushMediaData type:" + nEncodeType + ",length:" + pData.length + ",softEncode:" + isNative);
        return NativeAudioTalker.pushMediaData(mTalkHandle, nEncodeType, pData, pData.length, isNative);
    }

    /**
     * 对讲是否带视频
     */
    public boolean enableTalkVideo(boolean bTrue) {
        if (mTalkHandle == 0)
            return false;

        return NativeAudioTalker.enableTalkVideo(mTalkHandle, bTrue);
    }

    public boolean enableTalkMute(boolean bTrue) {
        return false;
    }

    /**
     * 客户端停止播放声音
     */
    public int stopSound() {
        if (mTalkHandle == 0)
            return -1;

        return NativeAudioTalker.stopSound(mTalkHandle);
    }

    public int startSampleAudio() {
        if (mTalkHandle == 0)
            return -1;
        return NativeAudioTalker.startSampleAudio(mTalkHandle);
    }

    public int stopSampleAudio() {
        if (mTalkHandle == 0)
            return -1;
        return NativeAudioTalker.stopSampleAudio(mTalkHandle);
    }

    public void destroy() {
        if (mTalkHandle == 0)
            return;
        LCLogger.i("306846", "destroy mTalkHandle:" + mTalkHandle);
        NativeAudioTalker.destroyAudioTalker(mTalkHandle);
        // Zeroing the handle makes a second destroy a no-op and turns every later call into its
        // default return.
        mTalkHandle = 0;
    }

    public boolean isOptHandleOK(String sOptHandle) {
        if (mTalkHandle == 0)
            return false;
        // A null or empty operation handle returns false without reaching native code.
        if ((sOptHandle == null) || (sOptHandle.length() == 0))
            return false;
        return NativeAudioTalker.isOptHandleOK(mTalkHandle, sOptHandle);
    }

    public boolean setAudioRecScaling(float fScaling) {
        if (mTalkHandle == 0)
            return false;
        return NativeAudioTalker.setAudioRecScaling(mTalkHandle, fScaling);
    }

    public boolean setSpeechChange(boolean bStart, int iType, float fStep) {
        if (mTalkHandle == 0)
            return false;
        return NativeAudioTalker.setSpeechChange(mTalkHandle, bStart, iType, fStep);
    }

    public boolean setSoftWareAecEnable(boolean bEnable) {
        if (mTalkHandle == 0)
            return false;
        return NativeAudioTalker.setAecEnable(mTalkHandle, bEnable);
    }

    public boolean setHardwareAecEnable(boolean bEnable) {
        if (mTalkHandle == 0)
            return false;
        return NativeAudioTalker.setHardwareAecEnable(mTalkHandle, bEnable);
    }

    /**
     * 对讲回调接口, 对讲即将开始播放
     */
    @Override
    public void onTalkPlayReady() {
        if (mListerner != null) {
            mListerner.onTalkPlayReady();
        } else {
            LCLogger.d(TAG, "onTalkPlayReady mListener is null");
        }
    }

    /**
     * 对讲结果返回
     */
    @Override
    public void onTalkResult(String szMsg, int finishReason) {
        LCLogger.d(TAG, "onTalkResult error: " + szMsg + " type:" + finishReason);
        // When this returns true the result is swallowed, so neither the listener nor the analysis
        // data sees it.
        boolean intercept = LCSDK_Talk.isInterceptOnTalkResult(szMsg, finishReason);
        if (intercept) {
            return;
        }
        if (mListerner != null) {
            mListerner.onTalkResult(szMsg, finishReason);
            // AnalysisData.isFaile decides which branch runs. With finishReason 99, a numeric
            // message such as "408" becomes status code 408, and a text such as "timeout" becomes
            // -1000. Any other failure reason keeps the message as the stop description.
            if (AnalysisData.isFaile(finishReason, szMsg)) {
                //失败
                manalysisData.setRes(AnalysisTalkData.PullStreamResult.fail);
                manalysisData.endView();
                if (finishReason == 99) {
                    int errorCode = LCSDK_Utils.isNumeric(szMsg) ? Integer.valueOf(szMsg) : -1000;
                    manalysisData.setMtsInfoStatCode(errorCode);
                } else {
                    manalysisData.setStopdesc(szMsg);
                }
                //兼容句柄模式
                manalysisData.setReported(true);
                if (!manalysisData.isPullStreamByHandle()) {
                    mListerner.onDataAnalysis(manalysisData.jsonString());
                }
            } else {
                //成功
                manalysisData.costTime();
                manalysisData.setRes(AnalysisTalkData.PullStreamResult.success);
            }
        } else {
            LCLogger.d(TAG, "onTalkResult mListener is null");
        }
    }

    @Override
    public void onAudioRecord(byte[] bytes, int nDataLen, int nChannel, int nBits, int nSamples) {
        if (mListerner != null) {
            mListerner.onAudioRecord(bytes, nDataLen, nChannel, nBits, nSamples);
        } else {
            LCLogger.d(TAG, "onAudioRecord mListener is null");
        }
    }

    @Override
    public void onAudioReceive(byte[] bytes, int nDataLen, int nChannel, int nBits, int nSamples) {
        if (mListerner != null) {
            mListerner.onAudioReceive(bytes, nDataLen, nChannel, nBits, nSamples);
        } else {
            LCLogger.d(TAG, "onAudioReceive mListener is null");
        }
    }

    @Override
    public void onDataLength(int len) {
        if (mListerner != null) {
            mListerner.onDataLength(len);
            // The byte count is added to the flow total only while a listener is set.
            manalysisData.appendFlow(len);
        } else {
            LCLogger.d(TAG, "onDataLength mListener is null");
        }
    }

    @Override
    public void onTalkLogMessage(String szMsg) {
        if (mListerner != null) {
            mListerner.onTalkLogMessage(szMsg);
        } else {
            LCLogger.d(TAG, "onTalkLogMessage mListener is null");
        }
    }

    @Override
    public void onTalkStreamLogInfo(String szMsg) {
        if (mListerner != null) {
            mListerner.onTalkStreamLogInfo(szMsg);
        } else {
            LCLogger.d(TAG, "onTalkStreamLogInfo mListener is null");
        }
    }

    @Override
    public void onIVSInfo(String szMsg, long time, long length, long type) {
        if (mListerner != null) {
            mListerner.onIVSInfo(szMsg, time, length, type);
        } else {
            LCLogger.d(TAG, "onIVSInfo mListener is null");
        }
    }

    @Override
    public void onTalkBegan() {
        LCLogger.d(TAG, "onTalkBegan is ok");
        if (mListerner != null) {
            mListerner.onTalkBegan();
            //成功
            manalysisData.costTime();
            manalysisData.setRes(AnalysisTalkData.PullStreamResult.success);
        } else {
            LCLogger.d(TAG, "onTalkBegan mListener is null");
        }
    }

    @Override
    public void onSaveSoundDb(int soundDb) {
        LCLogger.d(TAG, "soundDb is " + soundDb);
        if (mListerner != null) {
            mListerner.onSaveSoundDb(soundDb);
        } else {
            LCLogger.d(TAG, "onSaveSoundDb mListener is null");
        }
    }

    /**
     * There are three guards: the record was already reported, the stream is pulled by handle, or
     * no result has been recorded yet (for example, a stop before any began or result callback).
     * Past them, the record is flagged and sent once.
     */
    private void reportAnalysisData() {

        if (manalysisData.isReported()) {
            return;
        }

        if (manalysisData.isPullStreamByHandle()) {
            return;
        }

        if (manalysisData.getRes().isEmpty()) {
            return;
        }
        manalysisData.setReported(true);

        // 3: quic
        if (getStreamMode() == 3) {
            manalysisData.setLink("MTS_QUIC");
        }
        mListerner.onDataAnalysis(manalysisData.jsonString());
    }

    /**
     * Returns the live record that the callbacks keep changing, not a snapshot.
     */
    public AnalysisTalkData getAnalysisData() {
        return manalysisData;
    }

    public boolean setAceDebugSavePath(String filePath) {
        if (mTalkHandle == 0) {
            return false;
        }

        return NativeAudioTalker.setAceDebugSavePath(mTalkHandle, filePath);
    }

    /**
     * @return 流模式，3:quic；句柄无效时返回-1
     */
    public int getStreamMode(){
        if (mTalkHandle == 0) {
            return -1;
        }
        return NativeAudioTalker.getStreamMode(mTalkHandle);
    }

    /**
     * A single-method hook with the same (String, int) to boolean shape as
     * LCSDK_Talk.isInterceptOnTalkResult.
     */
    public interface TalkStatus {

        boolean isInterceptOnTalkResult(String totalContent, int type);

    }

}
