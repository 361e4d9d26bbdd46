/*
 * Translates the native player's callbacks, which name their stream by a string context, into
 * LCSDK_PlayListener calls that name it by a window index. Most callbacks resolve the play window
 * through a weak reference, drop the event unless the context matches the window's mUUID, and
 * forward it with mIndex. onPlayerResult also rewrites result codes before forwarding. It and
 * onPlayFinished share one analytics report per window, merged from three JSON sources and guarded
 * by the reported flag on the window's analysisData under its lock. setIndex should run before
 * events arrive, because mIndex is 0 until then.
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
import com.lorreno.lcsdk.LCSDK_MediaPlayWindow;
import com.lorreno.lcsdk.LCSDK_PlayListener;
import com.lorreno.lcsdk.LCSDK_Utils;

import java.lang.ref.WeakReference;

public class MediaPlayAdaptListener extends IPlayListener {
  private final static String tag = "LCSDK";

  /**
   * May be null, and every forwarding checks for that first; onConnectInfoConfig is the only
   * callback whose own work still runs with a null listener.
   */
  private LCSDK_PlayListener mListener;
  /**
   * Index reported to the listener in place of the context string; it stays 0 until setIndex is
   * called.
   */
  private int mIndex;

  /**
   * Held weakly so this listener does not keep the window alive; once the window is collected,
   * every callback that reads it returns early.
   */
  private WeakReference<LCSDK_MediaPlayWindow> mWeakPlayWindow;

  /**
   * Declares the two hooks whose same-named methods this class calls on the play window, in
   * onPlayBegan and onPlayerResult.
   */
  public interface PlayStatus {
    /**
     * 视频播放已经开始
     */
    void onPlayBegan();

    /**
     * 是否自定义处理 onPlayerResult
     */
    boolean isInterceptOnPlayerResult(String result, int resultSource);
  }

  public MediaPlayAdaptListener(LCSDK_PlayListener listener, LCSDK_MediaPlayWindow playWindow) {
    mListener = listener;
    mWeakPlayWindow = new WeakReference<>(playWindow);
  }

  public void setIndex(int index) {
    mIndex = index;
  }

  public int getIndex() {
    return mIndex;
  }

  /**
   * Unlike the stream callbacks below, this and onNetStatus skip the window lookup and context
   * check, and they pass the raw context string through rather than mIndex.
   */
  @Override
  public void onAutoTrackInfo(String context, boolean enable) {
    super.onAutoTrackInfo(context, enable);
    if (null == mListener) return;
    this.mListener.onAutoTrackInfo(context, enable);
  }

  @Override
  public void onNetStatus(String context, int status) {
    super.onNetStatus(context, status);
    if (null == mListener) return;
    this.mListener.onNetStatus(context, status);
  }

  @Override
  public void onAssistFrameInfo(String context, String assistFrameInfo) {
    super.onAssistFrameInfo(context, assistFrameInfo);

    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();

    // Starts from the window's own UUID, so a context that is not a long keeps that value and
    // passes the check below. For example, with mUUID 12, context "12" forwards, "13" is dropped
    // and "abc" forwards. The other per-stream callbacks repeat this pattern.
    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode && mListener != null) {
      mListener.onAssistFrameInfo(mIndex, assistFrameInfo);
    }
  }

  @Override
  public void onPlayerResult(String context, String resultCode, int resultSource) {
    super.onPlayerResult(context, resultCode, resultSource);

    LCLogger.d(tag, "onPlayerResult context " + context + " index " + mIndex + " code " + resultCode + " resultSource " + resultSource);

    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();

    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode && mListener != null) {
      // Lets the window consume the result: when it returns true, neither the listener callback
      // nor the analytics report below happens.
      if (playWindow.isInterceptOnPlayerResult(resultCode, resultSource)) {
        return;
      }

      // Default extra payload for the listener; only the source-5 case below replaces it.
      String proto = "{\"proto\":\"unkown\", \"desc\":\"unkown\"}";
      int code = 0;

      // A non-numeric code leaves code at 0, so the source-0 remapping is skipped and the string
      // itself goes through the equality checks below.
      if (LCSDK_Utils.isNumeric(resultCode)) {
        code = Integer.parseInt(resultCode);
      }

      if (resultSource == 0) {
        // 134217728 is 2^27, and at or above it the low 20 bits (mask 0xfffff) are kept for only
        // three values. For example, 134217728 + 408001 = 134625729 masks to 408001, which the
        // step after this block then also turns into "1"; 134217728 + 5 masks to 5 and becomes "1"
        // here.
        if (code >= 134217728) {
          // 去掉错误模块号
          if (!(("" + (code & 0xfffff)).equals("408001")) &&
              !(("" + (code & 0xfffff)).equals("408002")) &&
              !(("" + (code & 0xfffff)).equals("504008"))) {
            resultCode = "1";
          } else {
            resultCode = ("" + (code & 0xfffff));
          }
        }
      } else if (resultSource == 5) {
        // For source 5, code "16392" attaches the window's live countdown while resultCode stays
        // as it is. With getLiveCountDown() returning 30, proto becomes
        // {"proto":"live_count_down", "countDownTime":30, "desc":"devices will sleep after 30s"}.
        if (resultCode.equals("16392")) {
          int countDownTime = playWindow.getLiveCountDown();
          proto = "{\"proto\":\"live_count_down\", \"countDownTime\":" + countDownTime + ", \"desc\":\"devices will sleep after " + countDownTime + "s\"}";
        }
      }

      // Applies to every source: these three codes are reported as "1".
      if (resultCode.equals("408002") ||
          resultCode.equals("504008") ||
          resultCode.equals("408001")) {
        resultCode = "1";
      }

      // Folds 408100 into 408000 and, just below, 504015 into 504000, for every source.
      if (resultCode.equals("408100")) {
        resultCode = "408000";
      }

      if (resultCode.equals("504015")) {
        resultCode = "504000";
      }

      if (playWindow.mPlayerManager != null) {
        playWindow.mPlayerManager.getUrlDigest();
      } else {
        LCLogger.e(tag, "playWindow.mPlayerManager is null");
      }

      // The listener hears the result before the analytics report is built, and hears it even when
      // the report was already sent.
      mListener.onPlayerResult(mIndex, resultCode, resultSource, proto);

      // Locking analysisData keeps this block and the one in onPlayFinished from both reporting;
      // whichever marks it reported first sends the only report.
      synchronized (playWindow.analysisData) {
        if (!playWindow.analysisData.isReported()) {
          // Only a result that AnalysisData.isFaile classifies as a failure closes the view and
          // reports; other results leave the report to a later result or to onPlayFinished.
          if (AnalysisData.isFaile(resultSource, resultCode) ) {
            playWindow.analysisData.setRes(AnalysisData.PullStreamResult.fail);
            playWindow.analysisData.endView();
            // The stream code is the rewritten resultCode as an int, or -1000 when it is not
            // numeric.
            playWindow.analysisData.setStreamCodeInfo(LCSDK_Utils.isNumeric(resultCode) ? Integer.valueOf(resultCode) : -1000);
            playWindow.analysisData.setStopdesc("" + resultCode);
            playWindow.analysisData.setReported(true);

            //播放停止时上报视频逻辑层数据
            String playReportData = "";
            if (playWindow.mPlayerManager != null) {
              playReportData = playWindow.mPlayerManager.getPlayReportData(String.valueOf(playWindow.mUUID));
            }

            String p2pTraversalReportData = LoginManager.getInstance().getP2PTraversalReportDatas(playWindow.analysisData.getDid(), playWindow.analysisData.getPid());

            // Merges in order: the window's own analysis JSON, then the player's report for this
            // UUID, then the login manager's P2P data for getDid() and getPid(). With putAll, a
            // key present in a later source overwrites the earlier value, and empty sources are
            // skipped rather than parsed.
            JSONObject playReportAllData = JSON.parseObject(playWindow.analysisData.jsonString());

            if (!TextUtils.isEmpty(playReportData)) {
              playReportAllData.putAll(JSON.parseObject(playReportData));
            }

            if (!TextUtils.isEmpty(p2pTraversalReportData)) {
              playReportAllData.putAll(JSON.parseObject(p2pTraversalReportData));
            }

            mListener.onDataAnalysis(mIndex, playReportAllData.toJSONString());
          }
        }
      }
    }
  }

  @Override
  public void onResolutionChanged(String context, int width, int height) {
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();


    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode && mListener != null) {
      mListener.onResolutionChanged(mIndex, width, height);
    }
  }

  @Override
  public void onFrameLost(String context) {
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();


    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode && mListener != null) {
      mListener.onFrameLost(mIndex);
    }
  }

  @Override
  public void onPlayBegan(String context) {
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();

    long streamCode;
    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode && mListener != null) {
      // The window is told that playback began before the listener is.
      playWindow.onPlayBegan();
      mListener.onPlayBegan(mIndex);
    }
  }

  @Override
  public void onRecordStop(String context, int error) {
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();


    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode && mListener != null) {
      mListener.onRecordStop(mIndex, error);
    }
  }

  @Override
  public void onReceiveData(String context, int len) {
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();


    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode && mListener != null) {
      // Accumulates received byte counts into the window's analytics data before the listener sees
      // them; nothing is counted when the listener is null.
      playWindow.analysisData.appendFlow(len);
      mListener.onReceiveData(mIndex, len);
    }
  }

  @Override
  public void onPlayFinished(String context) {
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();

    long streamCode;
    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    // The listener check is nested here, but the effect is the same: with a null listener nothing
    // happens, not even endView.
    if (playWindow != null && playWindow.mUUID == streamCode) {
      if (mListener != null) {
        mListener.onPlayFinished(mIndex);
        // Runs before and outside the lock, whether or not a report was already sent.
        playWindow.analysisData.endView();

        synchronized (playWindow.analysisData) {
          if (!playWindow.analysisData.isReported()) {
            // Unlike onPlayerResult, a normal finish sets no result, stream code or stop
            // description before reporting; the merge below follows the same order as there.
            playWindow.analysisData.setReported(true);

            //播放停止时上报视频逻辑层数据
            String playReportData = "";
            if (playWindow.mPlayerManager != null) {
              playReportData = playWindow.mPlayerManager.getPlayReportData(String.valueOf(playWindow.mUUID));
            }

            String p2pTraversalReportData = LoginManager.getInstance().getP2PTraversalReportDatas(playWindow.analysisData.getDid(), playWindow.analysisData.getPid());

            JSONObject playReportAllData = JSON.parseObject(playWindow.analysisData.jsonString());

            if (!TextUtils.isEmpty(playReportData)) {
              playReportAllData.putAll(JSON.parseObject(playReportData));
            }

            if (!TextUtils.isEmpty(p2pTraversalReportData)) {
              playReportAllData.putAll(JSON.parseObject(p2pTraversalReportData));
            }


            mListener.onDataAnalysis(mIndex, playReportAllData.toJSONString());
          }
        }
      }
    }
  }

  @Override
  public void onFileTime(String context, long beginTime, long endTime) {
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();


    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode && mListener != null) {
      mListener.onFileTime(mIndex, beginTime, endTime);
    }
  }

  @Override
  public void onPlayerTime(String context, long time) {
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();

    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode && mListener != null) {
      mListener.onPlayerTime(mIndex, time);
    }
  }

  @Override
  public void onNetworkDisconnected(String context) {
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();

    long streamCode;
    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode && mListener != null) {
      mListener.onNetworkDisconnected(mIndex);
    }
  }

  @Override
  public void onBadFile(String context) {
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();

    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode) {

      if (mListener != null) {
        mListener.onBadFile(mIndex);
      }
    }
  }

  @Override
  public void onIVSInfo(String context, String ivsInfo, long type, long len, long retLen) {
    super.onIVSInfo(context, ivsInfo, type, len, retLen);
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();

    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode && mListener != null) {
      // type 7 is forwarded as raw IVS info
      if (type == 7L) {
        mListener.onIVSRawInfo(mIndex, ivsInfo, type, len, retLen);
      } else {
        mListener.onIVSInfo(mIndex, ivsInfo, type, len, retLen);
      }
    }
  }

  @Override
  public void onStreamCallback(String context, byte[] data, int len) {
    // Raw stream bytes go only to the superclass; the listener never receives them from here.
    super.onStreamCallback(context, data, len);
  }

  @Override
  public void onStreamLogInfo(String context, String logMessage) {
    super.onStreamLogInfo(context, logMessage);
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();

    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode && mListener != null) {
      mListener.onStreamLogInfo(mIndex, logMessage);
    }
  }

  @Override
  public void onProgressStatus(String context, String logMessage) {
    super.onProgressStatus(context, logMessage);
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();

    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode && mListener != null) {
      if (mListener != null) {
        mListener.onProgressStatus(mIndex, logMessage);
      }
    }
  }

  @Override
  public void onDevPassword(String context, String psw, String username) {
    super.onDevPassword(context, psw, username);
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();

    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode) {
      if (mListener != null) {
        mListener.onDevPassword(mIndex, psw, username);
      }
    }
  }

  @Override
  public void onDevPasswordStart(String context) {
    super.onDevPasswordStart(context);
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();

    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode) {
      if (mListener != null) {
        mListener.onDevPasswordStart(mIndex);
      }
    }
  }

  @Override
  public void onConnectInfoConfig(String context, String requestId, String ip, int localPort, int remotePort) {
    super.onConnectInfoConfig(context, requestId, ip, localPort, remotePort);
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();

    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    // Needs no listener: a matching connection report is passed to LCSDK_Login along with the
    // window's mDeviceSn.
    if (playWindow != null && playWindow.mUUID == streamCode) {
      // Ports are narrowed to short and the remote port is passed first. A port above 32767 wraps
      // to a negative value; for example, 40000 becomes -25536.
      LCSDK_Login.getInstance().setSessionInfo((short)remotePort, ip, (short)localPort, requestId, playWindow.mDeviceSn);
    }
  }

  @Override
  public void onIVSRawInfo(String context, String pBuf, long lType, long lLen, long lReallen) {
    super.onIVSRawInfo(context, pBuf, lType, lLen, lReallen);
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();

    long streamCode;

    if (playWindow != null) {
      streamCode = playWindow.mUUID;
    } else {
      return;
    }

    try {
      streamCode = Long.parseLong(context);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    if (playWindow != null && playWindow.mUUID == streamCode && mListener != null) {
      mListener.onIVSRawInfo(mIndex, pBuf, lType, lLen, lReallen);
    }
  }

  @Override
  public void onDataAnalysis(int index, String msg) {
    // Not filtered by context: this uses the index argument rather than mIndex, and it neither
    // checks nor sets analysisData's reported flag.
    super.onDataAnalysis(index, msg);
    LCSDK_MediaPlayWindow playWindow = mWeakPlayWindow.get();
    if (mListener == null || playWindow == null) {
      return;
    }

    String p2pTraversalReportData = LoginManager.getInstance().getP2PTraversalReportDatas(playWindow.analysisData.getDid(), playWindow.analysisData.getPid());

    String playReportData = "";
    if (playWindow.mPlayerManager != null) {
      playReportData = playWindow.mPlayerManager.getPlayReportData(String.valueOf(playWindow.mUUID));
    }
    // msg must be JSON object text. It is the base here, so the player's report and then the P2P
    // data overwrite any matching keys.
    JSONObject reportAllData = JSON.parseObject(msg);

    if (!TextUtils.isEmpty(playReportData)) {
      reportAllData.putAll(JSON.parseObject(playReportData));
    }

    if (!TextUtils.isEmpty(p2pTraversalReportData)) {
      reportAllData.putAll(JSON.parseObject(p2pTraversalReportData));
    }

    mListener.onDataAnalysis(index, reportAllData.toJSONString());
  }
}
