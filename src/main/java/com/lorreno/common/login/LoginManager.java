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
     * P2P link type of a device without any P2P link (0 local, 1 P2P, 2 or -1 relay).
     */
    public static final int P2P_LINK_NONE = 3;

    /**
     * State of a device that is not logged in.
     */
    public static final int DEV_STATE_OFFLINE = 0;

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
    private volatile int maxDeviceNum;
    private volatile INetsdkLogin netsdkLogin;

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
    public boolean reConnectAll() {
        LCLogger.d(TAG, "reConnectAll: no device connected");
        return true;
    }

    public boolean disConnectAll() {
        LCLogger.d(TAG, "disConnectAll: no device connected");
        return true;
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

    /**
     * The AH encryption service needs its native library: it cannot be started here.
     */
    public boolean initAHEncryptService(String terminalId, String svrAddr, String configPath) {
        LCLogger.w(TAG, "initAHEncryptService: no AH encryption service");
        return false;
    }

    public void setMaxDeviceNum(int maxDeviceNum) {
        this.maxDeviceNum = maxDeviceNum;
    }

    /**
     * No device was added, so none is removed.
     */
    public boolean delDevices(String devicesJson) {
        LCLogger.d(TAG, "delDevices " + devicesJson);
        return false;
    }

    public void delAllDevices() {
        errNos.clear();
    }

    /**
     * As getP2PPort(deviceJson, timeout); info and channelMaps are left as given. Answers 0.
     */
    public int getP2PPort(String deviceJson, int[] info, int timeout, int[] channelMaps) {
        return fail(snOf(deviceJson), LOGIN_TYPE_P2P);
    }

    /**
     * As getNetSDKHandler; error[0] gets the error number. Answers 0.
     */
    public long tryNetSDKConnect(String deviceJson, int timeout, boolean isUseCached, int[] error) {
        fail(snOf(deviceJson), LOGIN_TYPE_NETSDK);
        if (error != null && error.length > 0) {
            error[0] = ERR_DEVICE_UNREACHABLE;
        }
        return 0;
    }

    public int getDevState(String device) {
        return DEV_STATE_OFFLINE;
    }

    /**
     * The login log of a device: its serial and last error number, as JSON.
     */
    public String getDevLogInfo(String device) {
        JSONObject json = new JSONObject();
        try {
            json.put("Sn", snOf(device));
            json.put("ErrNo", getErrNo(device));
        } catch (JSONException e) {
            LCLogger.e(TAG, "getDevLogInfo: " + e);
        }
        return json.toString();
    }

    public void SetNetSDKLogin(INetsdkLogin netsdkLogin) {
        this.netsdkLogin = netsdkLogin;
    }

    /**
     * A NetSDK login result ({"Sn":..,"ErrNo":..}) handed back by the app: it is recorded and
     * reported to the listener like the manager's own logins.
     */
    public void NotifyLoginResult(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            String sn = json.optString("Sn", "");
            int errNo = json.optInt("ErrNo", ERR_DEVICE_UNREACHABLE);
            if (errNo == 0) {
                errNos.remove(sn);
            } else {
                errNos.put(sn, errNo);
            }
            ILoginListener l = listener;
            if (l != null) {
                l.onLoginResult(LOGIN_TYPE_NETSDK, sn, errNo);
            }
        } catch (JSONException e) {
            LCLogger.e(TAG, "NotifyLoginResult: no JSON " + jsonStr);
        }
    }

    public void notifyConnectionChange() {
        LCLogger.d(TAG, "notifyConnectionChange: no device connected");
    }

    public int getP2PLinkType(String deviceSn, String pid) {
        return P2P_LINK_NONE;
    }

    /**
     * The P2P traversal statistics of a device for the play report: none without a P2P link.
     */
    public String getP2PTraversalReportDatas(String deviceSn, String pid) {
        return "";
    }

    /**
     * A P2P session the app set up itself; without the native P2P layer it cannot be used.
     */
    public boolean setSessionInfo(short localPort, String ip, short port, String connId, String sn) {
        return false;
    }

    public void initP2PSeverAfterSDK(String host, int port, String user, String password, boolean isRelay) {
        init(host, port, user, password, isRelay);
    }

    public void initP2PSeverAfterSDKEx(String host, String v4Addrs, String v6Addrs, int port, String user,
                                       String password, boolean isRelay) {
        init(host, port, user, password, isRelay);
    }

    /**
     * The first address of the host name, "" when it cannot be resolved.
     */
    public String address2Ip(String address) {
        try {
            return java.net.InetAddress.getByName(address).getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * All addresses of the host name, comma separated; "" when it cannot be resolved.
     */
    public String address2IpEx(String address) {
        try {
            StringBuilder sb = new StringBuilder();
            for (java.net.InetAddress a : java.net.InetAddress.getAllByName(address)) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(a.getHostAddress());
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public void setApplicationStartTime() {
    }

    public boolean initSDK(String host) {
        LCLogger.d(TAG, "initSDK " + host);
        inited = true;
        return true;
    }

    public boolean initSDK2(String host) {
        return initSDK(host);
    }

    /**
     * The NetSDK library is the stand-in com.company.NetSDK: nothing to start.
     */
    public boolean initLCNetSDK() {
        return true;
    }

    public void setLogReportConfig(int type, int bEnable) {
    }

    /**
     * 0: IPv4 (no IPv6 path is used here).
     */
    public int getNetIPType() {
        return 0;
    }

    public void updateP2PUsernamePwd(String accountId, String accountPwd) {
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
