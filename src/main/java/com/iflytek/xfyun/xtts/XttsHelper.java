/*
 * Keeps one shared speech synthesizer that wraps two back ends. xttsSynth is created for every
 * instance, while an AIDL synthesizer is created only when a speech service is installed and the
 * engine mode is not MSC. In that other case, the init callback is posted to the main thread with
 * code 0. Speaking calls prefer xttsSynth and fall back to the AIDL object. destroy tears down
 * both back ends, then the superclass, then clears the singleton and tells SpeechUtility which
 * engine to destroy. createSynthesizer must succeed before getSynthesizer returns anything but
 * null.
 */
package com.iflytek.xfyun.xtts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.msc.module.z743z_2;
import com.iflytek.cloud.msc.util.log.DebugLog;
import com.iflytek.speech.SpeechSynthesizerAidl;

import x861x.z102z_2;

public class XttsHelper extends z743z_2 {

    private z102z_2 xttsSynth = null;
    /**
     * Null unless the constructor took the service branch, so every use is null-checked.
     */
    private SpeechSynthesizerAidl aidlSynthesizer = null;
    /**
     * Assigned and cleared while holding sSync from the superclass.
     */
    private static XttsHelper instance;

    InitListener initListener = null;

    /**
     * Runs on the main looper, so onInit fires on the main thread after the constructor has
     * returned and the message has been dequeued. The message content is ignored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (null == initListener) {
                return;
            } else {
                initListener.onInit(0);
            }
        }
    };

    protected XttsHelper(Context context, InitListener initListener) {
        this.initListener = initListener;

        xttsSynth = new z102z_2(context);
        SpeechUtility speechUtility = SpeechUtility.getUtility();

        // A missing SpeechUtility, a missing service or MSC engine mode all lead to the local-only
        // path with the posted init callback.
        if (null == speechUtility || !speechUtility.isServiceInstalled()
                || speechUtility.getEngineMode() == z743z_2.z895z_2.MSC) {
            Message msg = Message.obtain(handler, 0, 0, 0, null);
            msg.sendToTarget();

        } else {
            // In this branch no message is posted; the listener is handed to the AIDL synthesizer
            // instead.
            aidlSynthesizer = new SpeechSynthesizerAidl(context.getApplicationContext(),
                    initListener);
        }
    }

    public static XttsHelper createSynthesizer(Context context, InitListener initListener) {
        // Only the first successful call builds the instance. Later calls return it and ignore
        // their context and listener, and the result is null while SpeechUtility.getUtility() is
        // null and nothing was created.
        synchronized (sSync) {
            if (null == instance && null != SpeechUtility.getUtility()) {
                instance = new XttsHelper(context, initListener);
            }
        }
        return instance;
    }

    public static XttsHelper getSynthesizer() {
        return instance;
    }

    @Override
    public boolean destroy() {

        // Starts true so that, without xttsSynth, the outcome rests on super.destroy alone.
        boolean isdestroyed = true;

        if (null != aidlSynthesizer) {
            aidlSynthesizer.destory();
        }
        if (null != xttsSynth) {
            isdestroyed = xttsSynth.destroy();

        }

        // If xttsSynth fails to destroy, the superclass is not destroyed and the singleton stays
        // set.
        if (isdestroyed) {

            isdestroyed = super.destroy();

            if (isdestroyed) {

                synchronized (z743z_2.sSync) {
                    instance = null;
                }

                SpeechUtility speechUtility = SpeechUtility.getUtility();
                if (null != speechUtility) {
                    DebugLog.LogD("Destory tts engine.");
                    String engtype = getParameter("engine_type");
                    // An engine_type of "xtts" sends engine_destroy=xtts; null or any other value
                    // sends engine_destroy=tts.
                    if (engtype != null && engtype.contains("xtts")) {
                        speechUtility.setParameter("engine_destroy", "engine_destroy=xtts");

                    } else
                        speechUtility.setParameter("engine_destroy", "engine_destroy=tts");
                }
            }
        }

        return isdestroyed;
    }

    @Override
    public String getParameter(String key) {

        // Answered by the AIDL synthesizer when it exists; otherwise this falls through to the
        // superclass.
        if ("local_speakers".equals(key)) {
            if (null != aidlSynthesizer) {
                return aidlSynthesizer.getParameter(key);
            }
        }
        if ("tts_play_state".equals(key) && null != xttsSynth) {

            // The integer from xttsSynth is returned as a decimal string, for example "1".
            int isplaying = xttsSynth.f();
            return "" + isplaying;
        }
        return super.getParameter(key);
    }

    public boolean isSpeaking() {
        boolean isspk = false;

        // An active xttsSynth session wins, and the AIDL synthesizer is consulted only when it is
        // not speaking.
        if (null != xttsSynth && xttsSynth.isSpeaking()) {

            isspk = true;

        } else if (null != aidlSynthesizer) {

            isspk = aidlSynthesizer.isSpeaking();
        }

        return isspk;
    }

    public void pauseSpeaking() {

        if (null != xttsSynth && xttsSynth.isSpeaking()) {

            xttsSynth.pauseSpeaking();

        } else if (null != aidlSynthesizer) {
            aidlSynthesizer.isSpeaking();
        }
    }

    public void resumeSpeaking() {

        if (null != xttsSynth && xttsSynth.isSpeaking()) {

            xttsSynth.resumeSpeaking();

        } else if (null != aidlSynthesizer) {

            aidlSynthesizer.isSpeaking();
        }
    }

    @Override
    public boolean setParameter(String key, String value) {
        return super.setParameter(key, value);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {

        DebugLog.LogD("stop all current session in new session");
        // Any running session is stopped first, so only one plays at a time.
        stopSpeaking();

        getStartMode("tts", aidlSynthesizer);
        if (null != xttsSynth) {

            // The session parameters are pushed to xttsSynth before "next_text" is passed to
            // mSessionParams.f, so that call affects only later sessions.
            xttsSynth.setParameter(mSessionParams);
            mSessionParams.f("next_text");

            return xttsSynth.startSpeaking(text, listener);
        }
        // Returned without speaking when xttsSynth is null.
        return 21001;

    }

    public void stopSpeaking() {

        if (null != xttsSynth && xttsSynth.isSpeaking()) {

            xttsSynth.a(false);;
        }

        if (null != aidlSynthesizer) {
            aidlSynthesizer.isSpeaking();
        }
    }

    public int synthesizeToUri(String text, String uri, SynthesizerListener listener) {

        // Unlike startSpeaking, this does not stop a running session, though it pushes the same
        // session parameters.
        if (null != xttsSynth) {

            xttsSynth.setParameter(mSessionParams);
            return xttsSynth.synthesizeToUri(text, uri, listener);
        }
        return 21001;
    }
}
