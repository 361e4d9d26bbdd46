/*
 * Translates player-engine callbacks into LCSDK_PlayListener callbacks for one play window. Events
 * arrive keyed by a string uuid and leave keyed by the window index mIndex. Most handlers get the
 * window from a weak reference and parse the uuid as a long. They drop the event when the window
 * is gone or its mUUID differs, so events from an earlier session on the same window are ignored.
 * onPlayerResult rewrites result codes before forwarding them. It and onPlayFinished share one
 * report on the window's analysisData, guarded by its reported flag under a lock on that object.
 */
package com.lorreno.lcsdk.listener;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorreno.common.log.LCLogger;
import com.lorreno.common.login.LoginManager;
import com.lorreno.lc_common.play.IPlayListener;
import com.lorreno.lcsdk.Data.AnalysisData;
import com.lorreno.lcsdk.LCSDK_Login;
import com.lorreno.lcsdk.LCSDK_PlayListener;
import com.lorreno.lcsdk.LCSDK_PlayWindow;

import java.lang.ref.WeakReference;

public class PlayAdaptListener extends IPlayListener {
    /**
     * Window index passed to every forwarded callback; stays 0 until setIndex is called.
     */
    private int mIndex;
    /**
     * Receives forwarded events; onPlayerResult, onIVSInfo and the report branch of onPlayFinished
     * call it without a null check, so those paths need it set.
     */
    private LCSDK_PlayListener mListener;
    /**
     * Held weakly so this adapter does not keep the window alive; once the window is collected,
     * every handler that reads it does nothing.
     */
    private WeakReference<LCSDK_PlayWindow> mWeakPlayWindow;
    private static final String tag = "LCSDK";

    public interface PlayStatus {
        void onPlayBegan();

        /**
         * Mirrors the window method onPlayerResult consults; there a true return stops the result
         * from being remapped, forwarded or reported.
         */
        boolean isInterceptOnPlayerResult(String code, int resultSource);

    }

    /**
     * The listener is kept strongly and the window only weakly; the index must be supplied
     * separately through setIndex.
     */
    public PlayAdaptListener(LCSDK_PlayListener listener, LCSDK_PlayWindow playWindow) {
        mListener = listener;
        mWeakPlayWindow = new WeakReference<LCSDK_PlayWindow>(playWindow);
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    @Override
    public void onAssistFrameInfo(String uuid, String assistFrameInfo) {
        super.onAssistFrameInfo(uuid, assistFrameInfo);
        LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        // Starts at 0 but is replaced by the window's own mUUID before parsing, so a uuid that
        // fails to parse still counts as a match.
        long lUUID = 0;
        if (playWindow != null) {
            lUUID = playWindow.mUUID;
            try {
                // For example, uuid "abc" throws here, lUUID keeps the window's mUUID, the check
                // below passes and the frame info is forwarded anyway.
                lUUID = Long.parseLong(uuid);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
            if (playWindow != null && playWindow.mUUID == lUUID) {
                if (null != mListener) {
                    mListener.onAssistFrameInfo(mIndex, assistFrameInfo);
                }
            }
        }
    }

    /**
     * Filters a result by session, resets the session on terminal codes, remaps the code, forwards
     * it with a digest JSON string and may emit the single failure report for the view.
     */
    @Override
    public void onPlayerResult(final String uuid, String code, int resultSource) {
        super.onPlayerResult(uuid, code, resultSource);
        LCLogger.d(tag, "onPlayerResult context " + uuid + " index " + mIndex + " code " + code + " resultSource " + resultSource);
        final LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        // Parsed before the null check and without a catch, so a non-numeric uuid throws out of
        // this callback.
        long lUUID = Long.parseLong(uuid);
        if (playWindow != null) {
            if (playWindow.mUUID != lUUID) {
                LCLogger.d(tag, "onPlayerResult do not throw: context " + uuid + " index " +
                        mIndex + " code " + code + " resultSource " + resultSource);
                return;
            }

            //这两种结果码下重置当前窗口的UUID
            if (0 == resultSource && code.equals("3") || (5 == resultSource && code.equals("401000"))) {
                // && binds tighter than ||, so the reset fires for (source 0, code "3") or (source
                // 5, code "401000"); afterwards this window's later events no longer match, and
                // the report below reads play data under uuid "0".
                playWindow.mUUID = 0;
            }

            // Runs after the reset, so an intercepted result still clears mUUID but is neither
            // forwarded nor reported.
            if (playWindow.isInterceptOnPlayerResult(code, resultSource)) {
                return;
            }

            //拼出设备休眠信息, countDownTime 和 desc 中的时长均以秒为单位
            String digestInfo = "{\"proto\":\"unkown\", \"desc\":\"unkown\"}";
            // code must be a decimal int; left keeps the numeric value (masked when flagged) and
            // later feeds setStreamCodeInfo even after code itself is rewritten.
            int left = Integer.parseInt(code);
            if (0 == resultSource) {
                //带高位标志的错误码，只取低20位
                if (left >= 0x08000000) {
                    // Example: 0x08000000 + 408001 = 134625729 masks to 408001, so code becomes
                    // "408001", which the next check turns into "1"; every flagged code thus
                    // reaches the listener as "1", while left keeps 408001.
                    left &= 0x000fffff;
                    if (("" + left).equals("408001") || ("" + left).equals("408002") || ("" + left).equals("504008")) {
                        code = (left + "");
                    } else {
                        code = ("1");
                    }
                }
            } else if (5 == resultSource && code.equals("16392")) {
                // Only source 5 with code "16392" replaces the default digest; cd is read from the
                // window and used for both countDownTime and the text.
                int cd = playWindow.getLiveCountDown();
                digestInfo = "{\"proto\":\"live_count_down\", \"countDownTime\":" + cd + ", \"desc\":\"devices will sleep" + " after " + cd + "s\"}";
            }
            //兼容过去不认识的其他错误码。
            if (code.equals("408002") || code.equals("504008") || code.equals("408001")) {
                code = ("1");
            }
            //408100 按 408000 上报
            if (code.equals("408100")) {
                code = ("408000");
            }
            //重新编辑错误码
            if (code.equals("504015")) {
                code = "504000";
            }

            // A missing player manager is only logged; the report then uses empty play data.
            if (null == playWindow.mPlayerManager) {
                LCLogger.e(tag, "playWindow.mPlayerManager is null");
            } else {
                playWindow.mPlayerManager.getUrlDigest();
            }

            // The listener gets the rewritten code, never the raw one.
            mListener.onPlayerResult(mIndex, code, resultSource, digestInfo);
            // Locks the same object as onPlayFinished, so only the first of the two to find
            // isReported false sends a report.
            synchronized (playWindow.analysisData) {
                // isFaile is checked against the rewritten code, so e.g. a flagged code is judged
                // as "1".
                if (!playWindow.analysisData.isReported() && AnalysisData.isFaile(resultSource, code)) {
                    playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
                    playWindow.analysisData.setNetIPType(LCSDK_Login.getInstance().getNetIPType());
                    playWindow.analysisData.endView();
                    // Stores the numeric value, not the rewritten string set just below.
                    playWindow.analysisData.setStreamCodeInfo(left);
                    playWindow.analysisData.setStopdesc(code + "");
                    playWindow.analysisData.setReported(true);
                    String playData = playWindow.mPlayerManager == null ? "" : playWindow.mPlayerManager.getPlayReportData(String.valueOf(playWindow.mUUID));
                    String p2pData = LoginManager.getInstance().getP2PTraversalReportDatas(playWindow.analysisData.getDid(), playWindow.analysisData.getPid());
                    // Merge order is analysis fields, then play data, then P2P data; a key present
                    // in more than one source ends with the last value.
                    JSONObject json = JSON.parseObject(playWindow.analysisData.jsonString());
                    if (!TextUtils.isEmpty(playData)) {
                        // Empty strings are skipped, so a missing player manager or empty P2P data
                        // leaves only the analysis fields.
                        json.putAll(JSON.parseObject(playData));
                    }
                    if (!TextUtils.isEmpty(p2pData)) {
                        json.putAll(JSON.parseObject(p2pData));
                    }

                    mListener.onDataAnalysis(mIndex, json.toJSONString());
                }
            }
        }
    }

    @Override
    public void onResolutionChanged(String uuid, int width, int height) {
        final LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        long lUUID = Long.parseLong(uuid);
        if (playWindow != null) {
            if (playWindow.mUUID != lUUID) {
                return;
            }
            if (null != mListener) {
                mListener.onResolutionChanged(mIndex, width, height);
            }
        }
    }

    @Override
    public void onDevPasswordStart(String uuid) {
        super.onDevPasswordStart(uuid);
        LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        long lUUID = Long.parseLong(uuid);
        if (playWindow == null || playWindow.mUUID != lUUID) {
            return;
        }
        if (null != mListener) {
            mListener.onDevPasswordStart(mIndex);
        }
    }

    @Override
    public void onDevPassword(String uuid, String psw, String username) {
        super.onDevPassword(uuid, psw, username);
        LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        long lUUID = Long.parseLong(uuid);
        if (playWindow == null || playWindow.mUUID != lUUID) {
            return;
        }
        if (null != mListener) {
            mListener.onDevPassword(mIndex, psw, username);
        }
    }

    @Override
    public void onFrameLost(String uuid) {
        final LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        long lUUID = Long.parseLong(uuid);
        if (playWindow == null || playWindow.mUUID != lUUID) {
            return;
        }
        if (null != mListener) {
            mListener.onFrameLost(mIndex);
        }
    }

    @Override
    public void onPlayBegan(String uuid) {
        final LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        long lUUID = Long.parseLong(uuid);
        if (playWindow == null || playWindow.mUUID != lUUID) {
            return;
        }
        // The window is told first, so its own state is updated before the listener hears that
        // playback began.
        playWindow.onPlayBegan();
        if (null != mListener) {
            mListener.onPlayBegan(mIndex);
        }
    }

    @Override
    public void onRecordStop(String uuid, int error) {
        final LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        long lUUID = Long.parseLong(uuid);
        if (playWindow == null || playWindow.mUUID != lUUID) {
            return;
        }
        if (null != mListener) {
            mListener.onRecordStop(mIndex, error);
        }
    }

    @Override
    public void onReceiveData(String uuid, int len) {
        final LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        long lUUID = Long.parseLong(uuid);
        if (playWindow == null || playWindow.mUUID != lUUID) {
            return;
        }
        // Received bytes are added to the window's flow total before forwarding, so later reports
        // include them.
        playWindow.analysisData.appendFlow(len);
        if (null != mListener) {
            mListener.onReceiveData(mIndex, len);
        }
    }

    @Override
    public void onPlayFinished(String uuid) {
        final LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        long lUUID = Long.parseLong(uuid);
        if (playWindow == null || playWindow.mUUID != lUUID) {
            return;
        }
        if (null != mListener) {
            mListener.onPlayFinished(mIndex);
        }
        // endView runs outside the lock and whether or not a report was already sent, after the
        // listener has been told.
        playWindow.analysisData.endView();
        synchronized (playWindow.analysisData) {
            // If onPlayerResult already sent a failure report for this view, finishing sends
            // nothing more.
            if (!playWindow.analysisData.isReported()) {
                playWindow.analysisData.setReported(true);
                String playData = playWindow.mPlayerManager == null ? "" : playWindow.mPlayerManager.getPlayReportData(String.valueOf(playWindow.mUUID));
                String p2pData = LoginManager.getInstance().getP2PTraversalReportDatas(playWindow.analysisData.getDid(), playWindow.analysisData.getPid());
                JSONObject json = JSON.parseObject(playWindow.analysisData.jsonString());
                if (!TextUtils.isEmpty(playData)) {
                    json.putAll(JSON.parseObject(playData));
                }
                if (!TextUtils.isEmpty(p2pData)) {
                    json.putAll(JSON.parseObject(p2pData));
                }
                mListener.onDataAnalysis(mIndex, json.toJSONString());
            }
        }
    }

    @Override
    public void onFileTime(String uuid, long beginTime, long endTime) {
        final LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        long lUUID = Long.parseLong(uuid);
        if (playWindow == null || playWindow.mUUID != lUUID) {
            return;
        }
        if (null != mListener) {
            mListener.onFileTime(mIndex, beginTime, endTime);
        }
    }

    @Override
    public void onPlayerTime(String uuid, long time) {
        final LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        long lUUID = Long.parseLong(uuid);
        if (playWindow == null || playWindow.mUUID != lUUID) {
            return;
        }
        if (null != mListener) {
            mListener.onPlayerTime(mIndex, time);
        }
    }

    @Override
    public void onNetworkDisconnected(String uuid) {
        final LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        long lUUID = Long.parseLong(uuid);
        // Same outcome as the combined check elsewhere: no window or another session means nothing
        // is forwarded.
        if (playWindow == null) {
            return;
        }
        if (playWindow.mUUID != lUUID) {
            return;
        }
        if (null != mListener) {
            mListener.onNetworkDisconnected(mIndex);
        }
    }

    @Override
    public void onBadFile(String uuid) {
        final LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        long lUUID = Long.parseLong(uuid);
        if (playWindow == null || playWindow.mUUID != lUUID) {
            return;
        }
        if (null != mListener) {
            mListener.onBadFile(mIndex);
        }
    }

    @Override
    public void onIVSInfo(String uuid, String ivsInfo, long lType, long lLen, long lReallen) {
        super.onIVSInfo(uuid, ivsInfo, lType, lLen, lReallen);
        final LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        long lUUID = Long.parseLong(uuid);
        if (playWindow == null || playWindow.mUUID != lUUID) {
            return;
        }
        //类型 7 按原始数据回调
        if (lType == 7L) {
            // Type 7 goes to the raw-info callback, every other type to onIVSInfo; neither branch
            // checks mListener for null.
            mListener.onIVSRawInfo(mIndex, ivsInfo, lType, lLen, lReallen);
        } else {
            mListener.onIVSInfo(mIndex, ivsInfo, lType, lLen, lReallen);
        }
    }

    @Override
    public void onStreamCallback(String uuid, byte[] bytes, int buf_len) {
        // Stream bytes only reach the superclass; nothing is forwarded to the listener.
        super.onStreamCallback(uuid, bytes, buf_len);
    }

    @Override
    public void onStreamLogInfo(String uuid, String logMsg) {
        super.onStreamLogInfo(uuid, logMsg);
        final LCSDK_PlayWindow playWindow = mWeakPlayWindow.get();
        long lUUID = Long.parseLong(uuid);
        if (playWindow == null || playWindow.mUUID != lUUID) {
            return;
        }
        if (null != mListener) {
            mListener.onStreamLogInfo(mIndex, logMsg);
        }
    }

    @Override
    public void onProgressStatus(String id, String logMsg) {
        super.onProgressStatus(id, logMsg);
        final LCSDK_PlayWindow window = mWeakPlayWindow.get();
        long uid = Long.parseLong(id);
        if (window == null || window.mUUID != uid) {
            return;
        }
        if (null != mListener) {
            mListener.onProgressStatus(mIndex, logMsg);
        }
    }

    @Override
    public void onConnectInfoConfig(String uuid, final String requestID, final String ip, final int localPort, final int remoteport) {
        super.onConnectInfoConfig(uuid, requestID, ip, localPort, remoteport);
        final LCSDK_PlayWindow window = mWeakPlayWindow.get();
        long uid = Long.parseLong(uuid);
        if (window == null || window.mUUID != uid) {
            return;
        }
        // Ports are narrowed to short, so values above 32767 wrap negative, e.g. 40000 becomes
        // -25536; the session info is filed together with the window's device serial.
        LCSDK_Login.getInstance().setSessionInfo((short) remoteport, ip, (short) localPort, requestID, window.mDeviceSn);
    }

    @Override
    public void onIVSRawInfo(String uuid, String pBuf, long lType, long lLen, long lReallen) {
        super.onIVSRawInfo(uuid, pBuf, lType, lLen, lReallen);
        final LCSDK_PlayWindow window = mWeakPlayWindow.get();
        long uid = Long.parseLong(uuid);
        if (window == null || window.mUUID != uid) {
            return;
        }
        if (null != mListener) {
            mListener.onIVSRawInfo(mIndex, pBuf, lType, lLen, lReallen);
        }
    }

    /**
     * Not filtered by uuid and forwards the caller's index rather than mIndex; the incoming JSON
     * is enriched with the current window's play and P2P data, using the same merge order as the
     * reports above.
     */
    @Override
    public void onDataAnalysis(int index, String data) {
        super.onDataAnalysis(index, data);
        LCSDK_PlayWindow window = mWeakPlayWindow.get();
        // Needs both a listener and a live window; otherwise the data is dropped after the
        // superclass call.
        if (mListener != null && window != null) {
            String p2pData = LoginManager.getInstance().getP2PTraversalReportDatas(window.analysisData.getDid(), window.analysisData.getPid());
            String playData = window.mPlayerManager == null ? "" : window.mPlayerManager.getPlayReportData(String.valueOf(window.mUUID));
            // data must parse to a JSON object, since its fields are merged into and then
            // re-serialised.
            JSONObject json = JSON.parseObject(data);
            if (!TextUtils.isEmpty(playData)) {
                json.putAll(JSON.parseObject(playData));
            }
            if (!TextUtils.isEmpty(p2pData)) {
                json.putAll(JSON.parseObject(p2pData));
            }
            mListener.onDataAnalysis(index, json.toJSONString());
        }
    }
}
