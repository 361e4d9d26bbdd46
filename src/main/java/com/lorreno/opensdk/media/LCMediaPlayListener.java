/*
 * Turns each native player callback into an event object and broadcasts it to java.util.Observable
 * observers. Each forwarding method calls setChanged before notifyObservers, because Observable
 * skips notification while the changed flag is clear and clears it again after notifying.
 * Observers run synchronously on whatever thread delivered the callback. Several callbacks are
 * accepted with empty bodies, so observers never see those events.
 */
package com.lorreno.opensdk.media;

import android.os.Handler;
import android.os.Looper;

import com.lorreno.common.log.LCLogger;
import com.lorreno.common.play.IPlayListener;
import com.lorreno.opensdk.base.event.AssistFrameInfoEvent;
import com.lorreno.opensdk.base.event.BadFileEvent;
import com.lorreno.opensdk.base.event.ConnectInfoConfigEvent;
import com.lorreno.opensdk.base.event.FileTimeEvent;
import com.lorreno.opensdk.base.event.FrameLostEvent;
import com.lorreno.opensdk.base.event.IVSInfoEvent;
import com.lorreno.opensdk.base.event.NetworkDisconnectedEvent;
import com.lorreno.opensdk.base.event.PlayBeganEvent;
import com.lorreno.opensdk.base.event.PlayFinishedEvent;
import com.lorreno.opensdk.base.event.PlayerResultEvent;
import com.lorreno.opensdk.base.event.PlayerTimeEvent;
import com.lorreno.opensdk.base.event.ProgressStatusEvent;
import com.lorreno.opensdk.base.event.ReceiveDataEvent;
import com.lorreno.opensdk.base.event.RecordStopEvent;
import com.lorreno.opensdk.base.event.ResolutionChangedEvent;
import com.lorreno.opensdk.base.event.StreamCallbackEvent;
import com.lorreno.opensdk.base.event.StreamLogInfoEvent;

import java.util.Observable;

public class LCMediaPlayListener extends Observable implements IPlayListener {
    private static final String logTag = "LCMediaPlayListener";

    /**
     * Built on the main looper, so anything posted through it runs on the UI thread whichever
     * thread constructed the listener; this class itself never posts to it.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onRecordStop(String context, int resultCode) {
        LCLogger.d(logTag, "onRecordStop context:" + context + ",error:" + resultCode);
        // setChanged must precede every notifyObservers call here; without it Observable returns
        // without calling any observer.
        setChanged();
        notifyObservers(new RecordStopEvent(context, resultCode));
    }

    @Override
    public void onReceiveData(String context, int len) {
        // Unlike most callbacks, received-data notices are broadcast without a log line.
        setChanged();
        notifyObservers(new ReceiveDataEvent(context, len));
    }

    @Override
    public void onResolutionChanged(String context, int w, int h) {
        LCLogger.d(logTag, "onResolutionChanged context:" + context + ",width:" + w + ",height:" + h);
        setChanged();
        notifyObservers(new ResolutionChangedEvent(context, w, h));
    }

    @Override
    public void onFrameLost(String context) {
        LCLogger.d(logTag, "onFrameLost context:" + context);
        setChanged();
        notifyObservers(new FrameLostEvent(context));
    }

    @Override
    public void onPlayBegan(String context) {
        LCLogger.d(logTag, "onPlayBegan context:" + context);
        setChanged();
        notifyObservers(new PlayBeganEvent(context));
    }

    @Override
    public void onStreamCallback(String context, byte[] data, int len) {
        LCLogger.d(logTag, "onStreamCallback context:" + context + ",len:" + len);
        setChanged();
        notifyObservers(new StreamCallbackEvent(context, data, len));
    }

    @Override
    public void onPlayFinished(String context) {
        LCLogger.d(logTag, "onPlayFinished context:" + context);
        setChanged();
        notifyObservers(new PlayFinishedEvent(context));
    }

    @Override
    public void onPlayerResult(final String context, final String code, int resultSource) {

        LCLogger.d(logTag, "onPlayerResult context:" + context + ",code:" + code + ",resultSource:" + resultSource);
        setChanged();
        // Observers get the context, code and resultSource exactly as received; this class makes
        // no decision on the result.
        notifyObservers(new PlayerResultEvent(context, code, resultSource));
    }

    @Override
    public void onFileTime(String context, long beginTime, long endTime) {
        LCLogger.d(logTag, "onFileTime context:" + context + ",begineTime:" + beginTime + ",endTime:" + endTime);
        setChanged();
        notifyObservers(new FileTimeEvent(context,beginTime,endTime));
    }

    @Override
    public void onPlayerTime(String context, long time) {
        LCLogger.d(logTag, "onPlayerTime context:" + context + ",time:" + time);
        setChanged();
        notifyObservers(new PlayerTimeEvent(context,time));
    }

    @Override
    public void onNetworkDisconnected(String context) {
        LCLogger.d(logTag, "onNetworkDisconnected context:" + context);
        setChanged();
        notifyObservers(new NetworkDisconnectedEvent(context));
    }

    @Override
    public void onBadFile(String context) {
        LCLogger.d(logTag, "onBadFile context:" + context);
        setChanged();
        notifyObservers(new BadFileEvent(context));
    }

    @Override
    public void onIVSInfo(String context, String info, long iInfoSize, long iInfoType, long iStatus) {
        LCLogger.d(logTag, "onIVSInfo context:" + context + ",ivsInfo:" + info + ",type:" + iInfoSize + ",len:" + iInfoType + ",realLen:" + iStatus);
        setChanged();
        notifyObservers(new IVSInfoEvent(context,info,iInfoSize,iInfoType,iStatus));
    }

    @Override
    public void onIVSRawInfo(String context, String info, long iInfoSize, long iInfoType, long iStatus) {
    }

    @Override
    public void onFishEyeInfo(String context, String info) {
    }

    @Override
    public void onProgressStatus(String context, String status) {
        LCLogger.d(logTag, "onProgressStatus context:" + context + ",logMessage:" + status);
        setChanged();
        notifyObservers(new ProgressStatusEvent(context,status));
    }

    @Override
    public void onStreamLogInfo(String context, String status) {
        LCLogger.d(logTag, "onStreamLogInfo context:" + context + ",logMessage:" + status);
        setChanged();
        // StreamLogInfoEvent takes the status before the context, the reverse of this method's
        // parameter order.
        notifyObservers(new StreamLogInfoEvent(status,context));
    }

    @Override
    public void onConnectInfoConfig(String context, String ip, String transProt , int localPort, int remotePort) {
        LCLogger.d(logTag, "onConnectInfoConfig context:" + context + ",requestId:" + ip + ",ip:" + transProt + ",localPort:" + localPort + ",remotePort:" + remotePort);
        setChanged();
        notifyObservers(new ConnectInfoConfigEvent(context,ip,transProt,localPort,remotePort) );
    }

    @Override
    public void onAssistFrameInfo(String context, String type) {
        setChanged();
        // The event is built from 0 and the type only; the context argument is not passed on.
        notifyObservers(new AssistFrameInfoEvent(0,type));
    }

    @Override
    public void onDevPassword(String context, String ip, String port) {
    }

    @Override
    public void onDevPasswordStart(String context) {
    }

    @Override
    public void onNetStatus(String context, int Status) {
    }

    @Override
    public void onAutoTrackInfo(String context, boolean TrackEnable) {
    }

    @Override
    public void onDataAnalysis(int msg, String pIVSInfo) {
    }
}
