package com.lorreno.common.login;

import com.lorreno.common.log.LCLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the media SDK's native P2P login manager (device logins through the P2P server,
 * local proxy ports, NetSDK handles, upgrade ports). No device is reachable from this build:
 * every port or handle request answers 0 (failed), records ERR_DEVICE_UNREACHABLE for the device,
 * and reports the failed login to the listener.
 */
public class LoginManager {

    private static final String TAG = "LoginManager";

    /**
     * Error number of a device that could not be reached.
     */
    public static final int ERR_DEVICE_UNREACHABLE = 1;

    /**
     * Login types passed to onLoginResult.
     */
    public static final int LOGIN_TYPE_P2P = 0;
    public static final int LOGIN_TYPE_NETSDK = 1;

    private static volatile LoginManager instance;

    private final Map<String, Integer> errNos = new ConcurrentHashMap<>();
    private volatile ILoginListener listener;
    private volatile boolean inited;
    private volatile int logLevel = 1;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the P2P server settings; no server connection is made.
     */
    public boolean init(String host, int port, String user, String token, boolean isRelay) {
        LCLogger.d(TAG, "init p2p server " + host + ":" + port + " relay:" + isRelay);
        inited = true;
        return true;
    }

    public void unInit() {
        inited = false;
        errNos.clear();
    }

    public void setListener(ILoginListener listener) {
        this.listener = listener;
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * Network came back: there are no logged-in devices to reconnect.
     */
    public void reConnectAll() {
        LCLogger.d(TAG, "reConnectAll: no device connected");
    }

    public void disConnectAll() {
        LCLogger.d(TAG, "disConnectAll: no device connected");
    }

    /**
     * Nothing to configure without a native packet layer.
     */
    public void configCPacket() {
    }

    /**
     * Keeps nothing: the devices cannot be logged in, so false is answered.
     */
    public boolean addDevices(String devicesJson) {
        LCLogger.d(TAG, "addDevices " + devicesJson);
        return false;
    }

    /**
     * deviceJson: {"Sn":..,"Type":..,"Port":..,"User":..,"Pwd":..,"Pid":..}. Answers 0.
     */
    public int getP2PPort(String deviceJson, int timeout) {
        return fail(snOf(deviceJson), LOGIN_TYPE_P2P);
    }

    public int getP2PPortAsync(String deviceSn, int type, int port, String user, String pwd, String pid, int timeout) {
        return fail(deviceSn, LOGIN_TYPE_P2P);
    }

    public long getNetSDKHandler(String deviceJson, int timeout, boolean isAsync) {
        fail(snOf(deviceJson), LOGIN_TYPE_NETSDK);
        return 0;
    }

    public int getUpgradePort(String deviceSn, int port, int timeout) {
        return fail(deviceSn, LOGIN_TYPE_P2P);
    }

    /**
     * The error number of the device's last failed request, 0 when none failed. device is the
     * serial, or JSON holding it under "Sn".
     */
    public int getErrNo(String device) {
        Integer errNo = errNos.get(snOf(device));
        return errNo == null ? 0 : errNo;
    }

    private int fail(String deviceSn, int loginType) {
        String sn = deviceSn == null ? "" : deviceSn;
        errNos.put(sn, ERR_DEVICE_UNREACHABLE);
        if (logLevel > 1) {
            LCLogger.w(TAG, "device " + sn + " not reachable (p2p server set: " + inited + ")");
        }
        ILoginListener l = listener;
        if (l != null) {
            l.onLoginResult(loginType, sn, ERR_DEVICE_UNREACHABLE);
        }
        return 0;
    }

    private static String snOf(String device) {
        if (device == null) {
            return "";
        }
        String text = device.trim();
        if (text.startsWith("{")) {
            try {
                return new JSONObject(text).optString("Sn", "");
            } catch (JSONException e) {
                return text;
            }
        }
        return text;
    }
}
