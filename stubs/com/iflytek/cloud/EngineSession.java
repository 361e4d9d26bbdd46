// Stand-in for com.iflytek.cloud (iFlytek MSC speech SDK), not served by any registry: only the members this project calls.
package com.iflytek.cloud;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Parameters shared by recognizer and synthesizer; init reports that no engine is present. */
abstract class EngineSession {
    final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();

    EngineSession(InitListener listener) {
        if (listener != null) handler.post(() -> listener.onInit(ErrorCode.ERROR_COMPONENT_NOT_INSTALLED));
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) params.clear();
        else if (value == null) params.remove(key);
        else params.put(key, value);
        return true;
    }

    public String getParameter(String key) { return params.get(key); }

    public boolean destroy() { return true; }
}
