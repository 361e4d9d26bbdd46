// Stand-in for the Baidu TTS sample SpeechUtil wrappers (Baidu speech SDK), not served by any registry: only the members this project calls.
package com.baidu.myspeech;

import android.content.Context;

/** Text to speech through the Baidu engine. There is no engine in the stand-in: nothing is spoken. */
public class SpeechUtil {
    private static SpeechUtil instance;

    private boolean initialised;

    public static synchronized SpeechUtil getInstance(Context context) {
        if (instance == null) instance = new SpeechUtil();
        return instance;
    }

    public void initParam() { initialised = true; }

    /** Returns the engine's error code: -1, as no engine is present. */
    public int speak(String text) { return -1; }
}
