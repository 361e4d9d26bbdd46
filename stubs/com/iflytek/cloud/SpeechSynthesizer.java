// Stand-in for com.iflytek.cloud (iFlytek MSC speech SDK), not served by any registry: only the members this project calls.
package com.iflytek.cloud;

import android.content.Context;

/** Text to speech. There is no iFlytek engine here: speaking fails with ERROR_COMPONENT_NOT_INSTALLED. */
public class SpeechSynthesizer extends EngineSession {
    private SpeechSynthesizer(InitListener listener) { super(listener); }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) { return new SpeechSynthesizer(listener); }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onCompleted(new SpeechError(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED, "no speech engine")));
        }
        return ErrorCode.ERROR_COMPONENT_NOT_INSTALLED;
    }

    public void stopSpeaking() { }
}
