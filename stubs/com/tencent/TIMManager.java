// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The IM entry point. Login takes the identifier given (there is no Tencent IM service to check
 * the signature against); conversations and their messages are kept in memory for this process.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private TIMUserStatusListener userStatusListener;
    private TIMOfflinePushSettings offlinePushSettings;
    private TIMLogLevel logLevel = TIMLogLevel.INFO;
    private boolean logPrint = true;
    private String loginUser;

    public static TIMManager getInstance() { return INSTANCE; }

    public void init(Context context) { }

    public void disableAutoReport() { }

    public void disableBeaconReport() { }

    public void setLogLevel(TIMLogLevel level) { logLevel = level; }

    public void setLogPrintEnable(boolean enable) { logPrint = enable; }

    public void setUserStatusListener(TIMUserStatusListener l) { userStatusListener = l; }

    public void configOfflinePushSettings(TIMOfflinePushSettings settings) { offlinePushSettings = settings; }

    public void login(int sdkAppId, TIMUser user, String userSig, TIMCallBack cb) {
        if (user == null || user.getIdentifier() == null || user.getIdentifier().isEmpty()) {
            Callbacks.fail(cb, "no identifier");
            return;
        }
        loginUser = user.getIdentifier();
        Callbacks.ok(cb);
    }

    public void logout() { loginUser = null; }

    public void logout(TIMCallBack cb) {
        loginUser = null;
        Callbacks.ok(cb);
    }

    public String getLoginUser() { return loginUser; }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversations.computeIfAbsent(type + "/" + peer, k -> new TIMConversation(type, peer));
    }
}
