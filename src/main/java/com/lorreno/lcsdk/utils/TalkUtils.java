/*
 * Builds local or server-issued URLs for two-way audio talk with a device channel, trying a P2P
 * port first and falling back to a REST request. Each asynchronous method starts its own thread
 * and submits a P2P task to the shared CustomExecutor. It waits briefly for a port and, if one
 * arrives, builds a loopback URL with the static builders below; otherwise it submits a fallback
 * task and waits for its result. Progress and results reach the caller only as Handler messages,
 * and link type and P2P/MTS status codes are recorded on the AudioTalker's analysis data along the
 * way.
 */
package com.lorreno.lcsdk.utils;

import android.os.Handler;

import com.lc.lib.http.bean.IotManager;
import com.lorreno.common.log.LCLogger;
import com.lorreno.common.login.LoginManager;
import com.lorreno.lc_common.rest.client.ProxySeverParameter;
import com.lorreno.lc_common.talk.AudioTalker;
import com.lorreno.lcsdk.Data.AnalysisData;
import com.lorreno.lcsdk.Data.URLData;
import com.lorreno.lcsdk.LCSDK_Login;
import com.lorreno.lcsdk.LCSDK_StatusCode.LogEventStatus;
import com.lorreno.lcsdk.rest.CustomExecutor;
import com.lorreno.lcsdk.rest.GetTalkDHHttpUrlTask;
import com.lorreno.lcsdk.rest.GetTalkP2PUrlTask;
import com.lorreno.lcsdk.rest.GetTalkRestUrlTask;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Talk工具类，拼接对讲链接
 */
public class TalkUtils {
    private static final String tag = "LCSDK";
    public static final int PROTOCOL_RTSP = 1;
    public static final int PROTOCOL_HLS = 2;
    public static final int PROTOCOL_NETSDK = 3;
    public static final int PROTOCOL_LOCAL = 4;
    public static final int PROTOCOL_P2P = 5;
    public static final int PROTOCOL_DHHTTP = 6;
    /**
     * Passed by getRTSPTalkUrl as the type argument of GetTalkRestUrlTask when it falls back from
     * P2P.
     */
    public static final int TYPE_MTS = 0;
    public static final int TYPE_P2P = 1;
    public static final int USE_SIGNAL_LINK = 0;
    public static final int USE_SHARE_MAIN_LINK = 1;
    public static final int USE_SHARE_SUB_LINK = 2;

    /**
     * 获取RTSP对讲链接地址
     * @param deviceSn  设备SN
     * @param channelId 设备分离通道ID
     * @param bindDid   设备绑定DID
     * @param bindPid   bindPid
     * @param bindCid   bindCid
     * @param forceMts  设置MTS标志位，为true播放走MTS通道，为false播放走默认通道
     * @param handler   收信息通知的handler。包括p2p成功，内部失败，云端成功，talkurl回调等
     */
    public static void getRTSPTalkUrl(final String deviceSn, final int channelId, final String bindDid, final String
            bindPid, final int bindCid, final int subType, final int encryptMode, final boolean forceMts,
                                      final String deviceType, final String talkType, final long context, final Handler
                                          handler, final boolean isAudioEncode, final boolean isTls,
                                      final String requestId, final ProxySeverParameter severParameter, final
                                      AudioTalker audioTalker, final boolean isAssistInfo, final String devicePid,
                                      IotManager iotManager) {
        // The work runs on a new thread per call because it blocks on Future.get, for up to 5
        // seconds for P2P and then 10 seconds for the fallback; the caller learns the outcome only
        // through handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                /**
                 * 获取P2Pport
                 */
                GetTalkP2PUrlTask p2pUrltask = new GetTalkP2PUrlTask(deviceSn, channelId, context, devicePid);
                // flg stays null when forceMts is set, so the timed get below is skipped, p2pPort
                // stays 0 and control goes straight to the fallback branch.
                Future<Integer> flg = null;
                int p2pPort = 0;
                if (!forceMts) {
                    flg = CustomExecutor.getInstance().sumbit(p2pUrltask);
                } else {
                    audioTalker.getAnalysisData().setLink(AnalysisData.LinkType.MTS.toString());
                }
                /**
                 * p2p 超时50ms，中继时5000ms
                 */
                handler.obtainMessage(LogEventStatus.getP2PPortBegin.getValue()).sendToTarget();
                try {
                    // The wait is 5000 ms when login reports relay mode, otherwise 50 ms. A
                    // timeout, an interruption or an exception from the task all land in the catch
                    // and leave the port at 0, which selects the fallback.
                    boolean forceRelay = LCSDK_Login.getInstance().isRelay();
                    if (flg != null)
                        p2pPort = flg.get(forceRelay ? 5000 : 50, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    p2pPort = 0;
                }
                try {
                    LCLogger.d(tag, "LCSDK_Talk p2pPort  : " + p2pPort);
                    // State and count are read from the task whether it finished, timed out or was
                    // never submitted, so the analysis data holds whatever the task had at this
                    // moment.
                    int p2pState = p2pUrltask.getP2pState();
                    int p2pCount = p2pUrltask.getP2pCount();
                    audioTalker.getAnalysisData().setP2pInfoStatCode(p2pState);
                    audioTalker.getAnalysisData().setP2pInfoNattCt(p2pCount);
                    //    P2P获取成功，回调成功
                    if (p2pPort > 0) {
                        handler.obtainMessage(LogEventStatus.getP2PPortOK.getValue()).sendToTarget();
                        String rtspUrlTemp = getRtspTalkUrl(p2pPort, channelId, subType, encryptMode, deviceType,
                                isAssistInfo);
                        // what=1 marks a P2P result; arg1 and arg2 both hold the RTSP ordinal and
                        // obj is the URL string.
                        handler.obtainMessage(1, TalkProType.RTSP.ordinal(), TalkProType
                                .RTSP.ordinal(), rtspUrlTemp).sendToTarget();
                        // The recorded link comes from LoginManager's P2P link type for this
                        // device, converted through AnalysisData.LinkType.init.
                        int linkType = LoginManager.getInstance().getP2PLinkType(deviceSn, devicePid);
                        audioTalker.getAnalysisData().setLink(AnalysisData.LinkType.init(linkType).toString());
                        LCLogger.d(tag, "LCSDK_Talk p2pUrl     :" + rtspUrlTemp);
                    } else { // P2P获取失败，走MTS
                        handler.obtainMessage(LogEventStatus.getP2PPortFail.getValue()).sendToTarget();
                        /**
                         * 获取mtsurl
                         */
                        handler.obtainMessage(LogEventStatus.getMTSUrlBegin.getValue()).sendToTarget();

                        GetTalkRestUrlTask restTask = new GetTalkRestUrlTask(deviceSn, channelId, bindDid, bindPid,
                                bindCid, subType, encryptMode, deviceType, talkType, isAudioEncode, isTls, requestId,
                                severParameter, isAssistInfo, devicePid, TYPE_MTS, iotManager);
                        Future<URLData> future = CustomExecutor.getInstance().sumbit(restTask);
                        // Blocks up to 10 seconds; a timeout throws and is handled by the outer
                        // catch, which reports getMTSUrlFail and sends a null URL.
                        URLData urlData = future.get(10, TimeUnit.SECONDS);
                        // The OK event carries the whole URLData, while the what=0 message below
                        // carries only the URL string. That what=0 message is sent whether or not
                        // a URL was obtained, so receivers must accept a null obj.
                        if (urlData != null && urlData.getUrl() != null) {
                            handler.obtainMessage(LogEventStatus.getMTSUrlOK.getValue(), urlData).sendToTarget();
                            audioTalker.getAnalysisData().setLink(AnalysisData.LinkType.MTS.toString());
                            audioTalker.getAnalysisData().setMtsInfoStatCode(0);
                        } else {
                            audioTalker.getAnalysisData().setMtsInfoStatCode(-1);
                        }
                        String mtsUrl = urlData != null ? urlData.getUrl() : null;
                        LCLogger.d(tag, "LCSDK_Talk rtspUrl  :" + mtsUrl);
                        handler.obtainMessage(0, TalkProType.RTSP.ordinal(), TalkProType
                                .RTSP.ordinal(), mtsUrl).sendToTarget();
                    }

                } catch (Exception e) {
                    // Any exception in this block, including one from the handler or analysis
                    // calls, ends here. The receiver gets the failure event with e.toString() and
                    // also a what=0 message with a null URL.
                    handler.obtainMessage(LogEventStatus.getMTSUrlFail.getValue(), e.toString()).sendToTarget();
                    LCLogger.d(tag, "receive an exception" + e.toString());
                    handler.obtainMessage(0, TalkProType.RTSP.ordinal(), TalkProType
                            .RTSP.ordinal(), null).sendToTarget();
                    e.printStackTrace();
                }

            }
        }).start();
    }


    /**
     * Same P2P-then-fallback flow as getRTSPTalkUrl, but it builds and requests a URL only when
     * talkProType is DHHTTP. With RTSP passed, a P2P success sends only the OK event and records
     * the link. A P2P failure sends only the fail and begin events, with no fallback request and
     * no what=0 message.
     */
    public static void getDHHTTPTalkUrl(final String deviceSn, final int channelId, final String bindDid, final
    String bindPid, final int bindCid, final int subType, final int encryptMode, final boolean forceMts, final
                                        String deviceType, final String talkType, final long context, final Handler
                                            handler, final TalkProType talkProType, final boolean isSharedLink, final
                                        boolean isAudioEncode, final boolean isTls, final String requestId, final
                                        ProxySeverParameter severParameter, final AudioTalker audioTalker, final
                                        boolean isAssistInfo, final String devicePid, IotManager iotManager,
                                        final String quic) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                /**
                 * 获取P2Pport
                 */
                GetTalkP2PUrlTask p2pUrltask = new GetTalkP2PUrlTask(deviceSn, channelId, context, devicePid);
                // As in the RTSP path, a null future under forceMts leaves the port at 0 and
                // forces the fallback.
                Future<Integer> flg = null;
                int p2pPort = 0;
                if (!forceMts) {
                    flg = CustomExecutor.getInstance().sumbit(p2pUrltask);
                } else {
                    audioTalker.getAnalysisData().setLink(AnalysisData.LinkType.MTS.toString());

                }
                /**
                 * p2p 超时50ms，中继时5000ms
                 */
                handler.obtainMessage(LogEventStatus.getP2PPortBegin.getValue()).sendToTarget();
                try {
                    // Same wait rule: 5000 ms in relay mode, 50 ms otherwise, with any failure
                    // giving port 0.
                    boolean forceRelay = LCSDK_Login.getInstance().isRelay();
                    if (flg != null)
                        p2pPort = flg.get(forceRelay ? 5000 : 50, TimeUnit.MILLISECONDS);

                } catch (Exception e) {
                    p2pPort = 0;
                }
                try {
                    LCLogger.d(tag, "LCSDK_Talk p2pPort  : " + p2pPort);
                    int p2pState = p2pUrltask.getP2pState();
                    int p2pCount = p2pUrltask.getP2pCount();
                    audioTalker.getAnalysisData().setP2pInfoStatCode(p2pState);
                    audioTalker.getAnalysisData().setP2pInfoNattCt(p2pCount);
                    //    P2P获取成功，回调成功
                    if (p2pPort > 0) {
                        handler.obtainMessage(LogEventStatus.getP2PPortOK.getValue()).sendToTarget();
                        // Starts empty, so the later p2pUrl log prints an empty string when
                        // talkProType is not DHHTTP.
                        String urlTemp = "";

                        // Only DHHTTP produces a P2P URL here; no RTSP URL is built in this
                        // method.
                        if (talkProType == TalkProType.DHHTTP) {
                            urlTemp = getDHHTTPTalkUrl(p2pPort, channelId, subType, encryptMode, deviceType,
                                    talkType, isSharedLink, isAssistInfo);
                            LCLogger.d(tag, "LCSDK_Talk dhHttpP2pUrl :" + urlTemp);
                            handler.obtainMessage(1, TalkProType.DHHTTP.ordinal(),
                                    TalkProType.DHHTTP.ordinal(), urlTemp).sendToTarget();
                        }

                        int linkType = LoginManager.getInstance().getP2PLinkType(deviceSn, devicePid);
                        audioTalker.getAnalysisData().setLink(AnalysisData.LinkType.init(linkType).toString());
                        LCLogger.d(tag, "LCSDK_Talk p2pUrl     :" + urlTemp);
                    } else { // P2P获取失败，走MTS
                        handler.obtainMessage(LogEventStatus.getP2PPortFail.getValue()).sendToTarget();
                        /**
                         * 获取mtsurl
                         */
                        handler.obtainMessage(LogEventStatus.getMTSUrlBegin.getValue()).sendToTarget();
                        URLData urlData;
                        if (talkProType == TalkProType.DHHTTP) {
                            // The fallback carries the sharing flag and the quic string along with
                            // the binding, encryption, TLS and proxy values.
                            GetTalkDHHttpUrlTask dhHttpTask = new GetTalkDHHttpUrlTask(deviceSn, channelId, subType,
                                    encryptMode, deviceType, talkType, isSharedLink, isAudioEncode, isTls, requestId,
                                    severParameter, isAssistInfo, devicePid, bindDid, bindPid, bindCid, 1,
                                    iotManager, quic);
                            Future<URLData> future = CustomExecutor.getInstance().sumbit(dhHttpTask);
                            urlData = future.get(10, TimeUnit.SECONDS);
                            // A result counts as obtained if it has either a plain URL or a QUIC
                            // URL, so a result with only getQuic_url set still sends the OK event
                            // and marks the link as MTS.
                            if (urlData != null && (urlData.getUrl() != null || urlData.getQuic_url() != null)) {
                                handler.obtainMessage(LogEventStatus.getMTSUrlOK.getValue(), urlData).sendToTarget();
                                audioTalker.getAnalysisData().setLink(AnalysisData.LinkType.MTS.toString());
                                audioTalker.getAnalysisData().setMtsInfoStatCode(0);
                            } else {
                                audioTalker.getAnalysisData().setMtsInfoStatCode(-1);
                            }
                            // Only the plain URL is logged; a QUIC-only result logs null here.
                            LCLogger.d(tag, "LCSDK_Talk dhHttpUrl :" + (urlData != null ? urlData.getUrl() : null));
                            // Unlike the RTSP path, obj is the whole URLData or null rather than a
                            // string, so receivers must check arg1 to know what obj holds.
                            handler.obtainMessage(0, TalkProType.DHHTTP.ordinal(),
                                    TalkProType.DHHTTP.ordinal(), urlData).sendToTarget();
                        }

                    }

                } catch (Exception e) {
                    // Failures are logged at error level here, where the RTSP path logs them at
                    // debug level; the receiver still gets the fail event and a what=0 message
                    // with null obj.
                    handler.obtainMessage(LogEventStatus.getMTSUrlFail.getValue(), e.toString()).sendToTarget();
                    LCLogger.e(tag, "receive an exception" + e.toString());
                    handler.obtainMessage(0, TalkProType.DHHTTP.ordinal(), TalkProType
                            .DHHTTP.ordinal(), null).sendToTarget();
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Builds an RTSP URL to the local P2P port. The channel in the URL is 1-based, channelId + 1.
     * encrypt is appended unchanged only for modes 1, 3 and 4; any other mode adds nothing. A
     * deviceType of "channel" adds level=2, and assist info adds proto=Private3.
     */
    public static String getRtspTalkUrl(int p2pPort, int channelId, int subType, int encryptMode, String deviceType,
                                        boolean isAssistInfo) {
        StringBuilder sb = new StringBuilder("rtsp://127.0.0.1:");
        sb.append(p2pPort);
        sb.append("/cam/realmonitor?channel=" + (channelId + 1) + "&subtype=" + subType);
        if (encryptMode == 1 || encryptMode == 3 || encryptMode == 4) {
            sb.append("&encrypt=" + encryptMode);
        }
        if ("channel".equals(deviceType)) {
            sb.append("&level=2");
        }
        if (isAssistInfo) {
            sb.append("&proto=Private3");
        }
        return sb.toString();
    }

    public static String getDHHTTPTalkUrl(int p2pPort, int channelId, int subType, int encryptMode, String deviceType,
                                          String talkType, boolean isSharedLink, boolean isAssistInfo) {
        int actualChannel = channelId + 1;
        StringBuilder sb = new StringBuilder("127.0.0.1:");
        sb.append(p2pPort);
        if (isSharedLink) {
            sb.append("/live/visualtalk.xav?channel=" + actualChannel + "&subtype=" + subType);
        } else {
            sb.append("/live/talk.xav?channel=" + actualChannel + "&subtype=" + subType);
        }
        if (encryptMode == 1) {
            sb.append("&encrypt=2");
        } else if (encryptMode == 3 || encryptMode == 4) {
            sb.append("&encrypt=" + encryptMode);
        }

        if ("channel".equals(deviceType)) {
            sb.append("&level=2");
        }
        sb.append("&talktype=" + talkType);

        if (isAssistInfo) {
            sb.append("&proto=Private3");
        }

        return sb.toString();
    }


    /**
     * The ordinals are sent as arg1 and arg2 of every result message above, so reordering the
     * constants changes the values receivers see. Each constant also carries a request string from
     * getRequest; for DHHTTP it differs from the constant name.
     */
    public enum TalkProType {
        RTSP("RTSP"), DHHTTP("RTSV1");

        private String request = "";

        TalkProType(String request) {
            this.request = request;
        }

        public String getRequest() {
            return request;
        }
    }

}
