// Stand-in for com.iflytek.cloud (iFlytek MSC speech SDK), not served by any registry: only the members this project calls.
package com.iflytek.cloud;

import android.content.Context;

/** Dictation. There is no iFlytek engine here: listening fails with ERROR_COMPONENT_NOT_INSTALLED. */
public class SpeechRecognizer extends EngineSession {
    private SpeechRecognizer(InitListener listener) { super(listener); }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) { return new SpeechRecognizer(listener); }

    public int startListening(RecognizerListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onError(new SpeechError(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED, "no speech engine")));
        }
        return ErrorCode.ERROR_COMPONENT_NOT_INSTALLED;
    }

    public void stopListening() { }

    public void cancel() { }
}
