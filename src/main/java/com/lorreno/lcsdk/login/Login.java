/*
 * Wraps the shared LoginManager and ReportManager singletons behind one process-wide Login
 * instance, and gates most calls on three volatile init flags. init, or initWithoutSrv after it
 * fetches the server list, sets up both managers. initSDK, initSDK2 and initP2PSeverAfterSDK set
 * only some of the flags. Device, P2P and report calls each check the flag for their own manager
 * and return 0, false or nothing until it is set. Several getP2PPort overloads build a one-device
 * JSON string from a serial and log begin and end timestamps under an item id. uninit clears all
 * three flags, uninitialises both managers and drops the LoginListener singleton.
 */
package com.lorreno.lcsdk.login;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorreno.common.log.LCLogger;
import com.lorreno.common.login.INetsdkLogin;
import com.lorreno.common.login.LoginManager;
import com.lorreno.common.login.ReportManager;
import com.lorreno.lc_common.play.PlayerParam;
import com.lorreno.lcsdk.rest.RestApi;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Login {
    private final static String tag = "LCSDK";
    private static volatile Login sInstance;
    private LoginManager mLoginMgr;
    private ReportManager mReporterMgr;
    /**
     * isInitLoginMgr gates device and NetSDK calls, isInitP2P gates getP2PPort and isInitReportMgr
     * gates report calls. They are volatile so that flags written on the initWithoutSrv worker
     * thread are seen by callers on other threads.
     */
    private volatile boolean isInitLoginMgr = false;
    private volatile boolean isInitReportMgr = false;
    private volatile boolean isInitP2P = false;

    public LoginManager getLoginMgr() {
        return mLoginMgr;
    }

    private Login() {
        mLoginMgr = LoginManager.getInstance();
        mReporterMgr = ReportManager.getInstance();
    }

    /**
     * Double-checked locking: the volatile sInstance makes a fully built instance visible, so only
     * the first callers take the class lock.
     */
    public static Login getInstance() {
        if (sInstance == null) {
            synchronized (Login.class) {
                if (sInstance == null) {
                    sInstance = new Login();
                }
            }
        }
        return sInstance;
    }

    /**
     * Both login init flags are set before LoginManager is initialised, then the report flag is
     * set and ReportManager gets the report server, and initGson then runs once.
     */
    public void init(String p2pSvrIP, int p2pSvrPort, String reportSvrIP, int reportSvrPort, String loginUsername, String loginPwd, boolean isRelay) {
        initLoginMgr(p2pSvrIP, p2pSvrPort, loginUsername, loginPwd, isRelay);
        isInitReportMgr = true;
        mReporterMgr.init(reportSvrIP, reportSvrPort);
        initGson();
    }

    public boolean initAHEncryptService(String terminalId, String svrAddr, String configPath)
    {
        return this.mLoginMgr.initAHEncryptService(terminalId, svrAddr, configPath);
    }

    /**
     * 在后台线程获取服务器配置后初始化，获取失败时使用空地址初始化
     * @param loginUsername
     * @param loginPwd
     * @param isRelay
     */
    public void initWithoutSrv(final String loginUsername, final String loginPwd, final boolean isRelay) {
        Thread s = new Thread(new Runnable() {
            @Override
            public void run() {
                RestApi restApi = RestApi.getInstance();
                // getServerConfig(0) runs on this worker thread. A null or empty list falls
                // through to init with empty hosts and port 0.
                List<ServerInfo> list = restApi.getServerConfig(0);
                if (list != null && !list.isEmpty()) {
                    ServerInfo ps2pServerInfo = new ServerInfo();
                    ServerInfo preportServerInfo = new ServerInfo();
                    // If several entries share a type, the last one wins. A type absent from the
                    // list leaves the default-constructed ServerInfo, whose host and port are
                    // passed on unchanged.
                    for (int i = 0; i < list.size(); i++) {
                        ServerInfo info = list.get(i);
                        if ("p2p".equals(info.type)) {
                            ps2pServerInfo = info;
                        } else if ("pss".equals(info.type)) {
                            preportServerInfo = info;
                        }
                    }
                    init(ps2pServerInfo.host,ps2pServerInfo.port,preportServerInfo.host,preportServerInfo.port,loginUsername,loginPwd,isRelay);
                } else {
                    LCLogger.d(tag, "LCSDK_Login getServer failed");
                    init("",0,"",0,loginUsername,loginPwd,isRelay);
                }
            }
        });
        // Returns at once while init runs later on the worker thread, so the flags may still be
        // false right after this call.
        s.start();

    }

    public void setClientId(String clientId) {
        // The client id is stored in a static field of ReportService, so it applies to every
        // instance. It also applies to timers already running, because their tasks read it on each
        // run.
        ReportService.setClientId(clientId);
    }

    private void initLoginMgr(String p2pSvrIP, int p2pSvrPort, String loginUsername, String loginPwd, boolean isRelay) {
        LCLogger.d(tag, "init loginMgr");
        isInitLoginMgr = true;
        isInitP2P = true;
        mLoginMgr.init(p2pSvrIP, p2pSvrPort, loginUsername, loginPwd, isRelay);
        // Registers the current LoginListener singleton, so LoginManager callbacks reach the
        // observers added to that instance with addObserver.
        mLoginMgr.setListener(LoginListener.getInstance());
    }

    /**
     * Order is LoginManager first, then ReportManager, then the listener singleton is dropped.
     * Observers on the old listener are not carried over, because the next initLoginMgr gets a
     * fresh, empty instance.
     */
    public void uninit() {
        LCLogger.d(tag, "Login uninit");
        uninitLoginMgr();
        uninitReporterMgr();
        LoginListener.clearInstance();
    }

    private void uninitLoginMgr() {
        isInitLoginMgr = false;
        isInitP2P = false;
        mLoginMgr.unInit();
        LCLogger.d(tag, "Login uninitLoginMgr finish");
    }

    private void uninitReporterMgr() {
        isInitReportMgr = false;
        mReporterMgr.unInit();
        LCLogger.d(tag, "Login uninitReporterMgr finish");
    }

    /**
     * 最大设备端数
     */
    public void setMaxDeviceNum(int maxDeviceNum) {
        // Silently ignored until init, initSDK or initSDK2 has set the login flag; the boolean
        // variants below return false instead.
        if (!isInitLoginMgr) {
            return;
        }
        mLoginMgr.setMaxDeviceNum(maxDeviceNum);
    }

    /**
     * 添加设备信息
     */
    public boolean addDevices(String jsonDevicess) {
        if (!isInitLoginMgr) {
            return false;
        }
        return mLoginMgr.addDevices(jsonDevicess);
    }

    /**
     * 删除设备
     */
    public boolean delDevices(String jsonDevicess) {
        if (!isInitLoginMgr) {
            return false;
        }
        return mLoginMgr.delDevices(jsonDevicess);
    }

    //删除所有设备
    public void delAllDevices() {
        if (!isInitLoginMgr) {
            return;
        }
        mLoginMgr.delAllDevices();
    }

    /**
     * 断开所有设备连接
     */
    public boolean disConnectAll() {
        if (!isInitLoginMgr) {
            return false;
        }
        return mLoginMgr.disConnectAll();
    }

    /**
     * 重新连接所有设备
     */
    public boolean reConnectAll() {
        if (!isInitLoginMgr) {
            return false;
        }
        return mLoginMgr.reConnectAll();
    }

    /**
     * 获取p2p端口
     */
    public int getP2PPort(String jsonDevices, int waitTime) {
        // Returns 0 until init or an initP2PSeverAfterSDK variant has set the P2P flag; otherwise
        // it returns whatever LoginManager reports.
        if (!isInitP2P) {
            LCLogger.e(tag, "has not init p2p");
            return 0;
        }
        LCLogger.d(tag, "Login getP2pPort" + jsonDevices);
        return mLoginMgr.getP2PPort(jsonDevices, waitTime);
    }

    /**
     * 获取p2p端口
     *
     * @param deviceSn
     * @param info
     * @param waitTime
     * @return
     */
    public int getP2PPort(String deviceSn, int[] info, int waitTime, int[] channelMaps) {
        if (!isInitP2P) {
            LCLogger.e(tag, "has not init p2p");
            return 0;
        }
        LCLogger.d(tag, "Login getP2pPort and state" + deviceSn);
        return mLoginMgr.getP2PPort(deviceSn, info, waitTime, channelMaps);
    }

    public int getP2PPort(String deviceSn, int[] info, int waitTime, int[] channelMaps, long itemId) {
        if (!isInitP2P) {
            LCLogger.e(tag, "has not init p2p");
            return 0;
        }
        LCLogger.d("LOG_PLAY_STEP", itemId + "_P2P_GetUrlBegin2_" + System.currentTimeMillis());
        // Builds one device object for the serial with Type 1, Port 0 and empty User and Pwd. For
        // example, serial ABC gives {"Sn":"ABC","Type":1,"Port":0,"User":"","Pwd":""}.
        StringBuilder devices = new StringBuilder();
        devices.append("{\"Sn\":\"" + deviceSn + "\",");
        devices.append("\"Type\":1,\"Port\":0,\"User\":\"\",\"Pwd\":\"\"}");
        LCLogger.d(tag, "getP2pPort" + devices.toString());
        int result = mLoginMgr.getP2PPort(devices.toString(), info, waitTime, channelMaps);
        // The Begin2 and End2 entries under LOG_PLAY_STEP carry the item id and wall-clock
        // milliseconds, so their difference times the LoginManager call. The 2 marks the overload
        // that passes info and channelMaps.
        LCLogger.d("LOG_PLAY_STEP", itemId + "_P2P_GetUrlEnd2_" + System.currentTimeMillis());
        return result;
    }

    public int getP2PPort(String deviceSn, int waitTime, long itemId) {
        if (!isInitP2P) {
            LCLogger.e(tag, "has not init p2p");
            return 0;
        }
        LCLogger.d("LOG_PLAY_STEP", itemId + "_P2P_GetUrlBegin_" + System.currentTimeMillis());
        // Uses the same device JSON as the overload above but calls the two-argument LoginManager
        // method, logged as Begin and End without the 2.
        StringBuilder devices = new StringBuilder();
        devices.append("{\"Sn\":\"" + deviceSn + "\",");
        devices.append("\"Type\":1,\"Port\":0,\"User\":\"\",\"Pwd\":\"\"}");
        LCLogger.d(tag, "getP2pPort" + devices.toString());
        int result = mLoginMgr.getP2PPort(devices.toString(), waitTime);
        LCLogger.d("LOG_PLAY_STEP", itemId + "_P2P_GetUrlEnd_" + System.currentTimeMillis());
        return result;
    }

    /**
     * 获取P2P链路端口。
     *
     * @param deviceSn    设备序列号。
     * @param pid
     * @param info        返回参数
     * @param waitTime    超时时间。
     * @param channelMaps
     * @param itemId
     * @return P2P链路端口。
     */
    public int getP2PPort(String deviceSn, String pid, int[] info, int waitTime, int[] channelMaps, long itemId) {
        if (!isInitP2P) {
            LCLogger.e(tag, "has not init p2p");
            return 0;
        }
        LCLogger.d("LOG_PLAY_STEP", itemId + "_P2P_GetUrlBegin2_" + System.currentTimeMillis());
        StringBuilder devices = new StringBuilder();
        devices.append("{\"Sn\":\"" + deviceSn + "\",");
        devices.append("\"Type\":1,\"Port\":0,\"User\":\"\",\"Pwd\":\"\",");
        // Appends a Pid field after Pwd. The comma at the end of the previous append keeps the
        // object well formed, e.g. ..."Pwd":"","Pid":"P1"}.
        devices.append("\"Pid\":\"" + pid + "\"}");
        LCLogger.d(tag, "getP2pPort" + devices.toString());
        int result = mLoginMgr.getP2PPort(devices.toString(), info, waitTime, channelMaps);
        LCLogger.d("LOG_PLAY_STEP", itemId + "_P2P_GetUrlEnd2_" + System.currentTimeMillis());
        return result;
    }

    public long getNetSDKHandler(String devices, int timeout, boolean isUseCached) {
        // Returns 0 before the login flag is set; otherwise it returns LoginManager's handle as
        // is, after logging it.
        if (!isInitLoginMgr) {
            return 0;
        }
        long NetSDKHandler = 0;
        LCLogger.d(tag, "Login getNetSDKHandler" + devices);
        NetSDKHandler = mLoginMgr.getNetSDKHandler(devices, timeout, isUseCached);
        LCLogger.d(tag, "getNetSDKHandler  result:" + NetSDKHandler);
        return NetSDKHandler;
    }


    public long tryNetSDKConnect(String devices, int timeout, boolean isUseCached,
        int[] error) {
        if (!isInitLoginMgr) {
            return 0;
        }
        long NetSDKHandler = 0;
        LCLogger.d(tag, "Login tryNetSDKConnect" + devices);
        // The error array is handed to LoginManager along with the other arguments, and 0 is
        // returned without touching it when the login flag is unset.
        NetSDKHandler = mLoginMgr.tryNetSDKConnect(devices, timeout, isUseCached, error);
        LCLogger.d(tag, "tryNetSDKConnect  result:" + NetSDKHandler);
        return NetSDKHandler;
    }

    /**
     * 获取长链接的P2P句柄
     */
    public long getNetSDKHandler(String sn, String username, String password, String loginType, int timeout, long itemId, String devP2PAk, String devP2PSk) {
        if (!isInitLoginMgr) {
            return 0;
        }
        // Serialises an LCNetSDKJson built from the arguments, with both numeric fields 0, and
        // always passes isUseCached as false.
        Gson gson = new GsonBuilder().create();
        LCNetSDKJson netSDKJson = new LCNetSDKJson(sn, 0, 0, devP2PAk, devP2PSk, loginType, username, password);
        long result;

        LCLogger.d("LOG_PLAY_STEP", itemId + "_NETSDK_GetUrlBegin_" + System.currentTimeMillis());

        String devices = gson.toJson(netSDKJson);
        // Only the serial is logged, not the JSON holding the username, password and keys.
        LCLogger.d(tag, "getNetSDKHandler" + sn);
        result = mLoginMgr.getNetSDKHandler(devices, timeout, false);
        LCLogger.d("LOG_PLAY_STEP", itemId + "_NETSDK_GetUrlEnd_" + System.currentTimeMillis());
        LCLogger.d(tag, "getNetSDKHandler  result : " + result);
        return result;
    }

    /**
     * 上报拉流
     */
    public boolean reportPullStream(String clientId, String deviceId, int channelMask, int mode, Integer streamType) {
        // Returns false until init has set the report flag; initSDK, initSDK2 and the
        // initP2PSeverAfterSDK variants never set it. ReportService calls this every 10 seconds.
        if (!isInitReportMgr) {
            return false;
        }
        LCLogger.d(tag, "Login reportPullStream" + clientId + deviceId + channelMask + mode + streamType);
        return mReporterMgr.reportPullStream(clientId, deviceId, channelMask, mode, streamType);
    }

    /**
     * 取消上报拉流
     */
    public boolean reportStopPullStream(String clientId, String deviceId, int channelMask, int clientMode) {
        if (!isInitReportMgr) {
            return false;
        }
        LCLogger.d(tag, "Login reportStopPullStream");
        return mReporterMgr.reportStopPullStream(clientId, deviceId, channelMask, clientMode);
    }

    /**
     * Turns a JSON array of device objects into a JSON array of their Sn strings, e.g.
     * [{"Sn":"A"},{"Sn":"B"}] gives ["A","B"]. A parse error is printed and the serials already
     * appended are kept. An empty array gives [].
     */
    private String createReporterDeviceJson(String devices) {
        if (devices == null) {
            LCLogger.d(tag, "create ReporterDeviceJson error ");
            return null;
        }
        StringBuilder strDevices = new StringBuilder();
        strDevices.append("[");
        try {
            JSONArray jsonArray = new JSONArray(devices);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject sn = jsonArray.optJSONObject(i);
                strDevices.append("\"" + sn.optString("Sn") + "\",");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Removes the trailing comma left by the loop; when no serial was appended, there is none
        // and lastDot is -1.
        int lastDot = strDevices.lastIndexOf(",");
        if (lastDot != -1) {
            strDevices.deleteCharAt(lastDot);
        }
        strDevices.append("]");
        LCLogger.d(tag, "create ReporterDeviceJson " + strDevices);
        return strDevices.toString();
    }

    /**
     * 获取错误码
     */
    public int getErrNo(String devices) {
        // This method and the simple pass-throughs after it reach LoginManager without checking
        // any init flag.
        return mLoginMgr.getErrNo(devices);
    }

    /**
     * 获取设备状态
     */
    public int getDevState(String devices) {
        return mLoginMgr.getDevState(devices);
    }

    public String getDevLogInfo(String devices) {
        return mLoginMgr.getDevLogInfo(devices);
    }

    /**
     *
     * @param inetsdkLogin  NetSDKLogin对象。
     * */
    public void SetNetSDKLogin(INetsdkLogin inetsdkLogin) {
        mLoginMgr.SetNetSDKLogin(inetsdkLogin);
    }

    /**
     *
     * @param jsonStr 登录结果的JSON字符串。
     * */
    public void NotifyLoginResult(String jsonStr) {
        mLoginMgr.NotifyLoginResult(jsonStr);
    }

    /**
     * 网络变化
     */
    public void notifyConnectionChange() {
        mLoginMgr.notifyConnectionChange();
    }

    public int getP2PLinkType(String deviceSn, String pid) {
        return mLoginMgr.getP2PLinkType(deviceSn, pid);
    }

    /**
     * 手动设置会话信息。
     * @param localPort 本地端口
     * @param ip IP地址
     * @param port 端口
     * @param connId
     * @param sn 设备序列号
     *
     * @return
     * true：操作成功<br>
     * false：操作失败
     * */
    public boolean setSessionInfo(short localPort, String ip, short port,
                                  String connId, String sn) {
        return mLoginMgr.setSessionInfo(localPort, ip, port, connId, sn);
    }

    public void initP2PSeverAfterSDK(String p2pSvrHost, int p2pSvrPort, String psServerHost, int psServerPort, String userName, String password, boolean isRelay) {
        LCLogger.d(tag, "InitP2PSeverAfterSDK loginMgr");
        // Sets only the P2P flag, so getP2PPort works afterwards while device, NetSDK and report
        // calls still need their own init.
        isInitP2P = true;
        LCLogger.d(tag, "begin Address2IpTask loginMgr");
        LCLogger.d(tag, "end Address2IpTask loginMgr");
        mLoginMgr.initP2PSeverAfterSDK(p2pSvrHost, p2pSvrPort, userName, password, isRelay);
        // Registers the listener singleton here as well, so P2P-only setup still delivers
        // callbacks to observers.
        mLoginMgr.setListener(LoginListener.getInstance());
    }

    public void initP2PSeverAfterSDKEx(
            String p2pSvrHost,
            String p2pSvrV4Addrs,
            String p2pSvrV6Addrs,
            int p2pSvrPort,
            String psServerHost,
            int psServerPort,
            String userName,
            String password,
            boolean isRelay) {
        LCLogger.d(tag, "InitP2PSeverAfterSDK loginMgr");
        isInitP2P = true;
        LCLogger.d(tag, "begin Address2IpTask loginMgr");
        LCLogger.d(tag, "end Address2IpTask loginMgr");
        // Passes the host together with separate IPv4 and IPv6 address strings; otherwise it
        // behaves like initP2PSeverAfterSDK.
        mLoginMgr.initP2PSeverAfterSDKEx(
                p2pSvrHost,
                p2pSvrV4Addrs,
                p2pSvrV6Addrs,
                p2pSvrPort,
                userName,
                password,
                isRelay);
        mLoginMgr.setListener(LoginListener.getInstance());
    }

    public String address2Ip(String address) {
        LCLogger.d(tag, "address2Ip loginMgr");
        return mLoginMgr.address2Ip(address);
    }

    public String address2IpEx(String address) {
        LCLogger.d(tag, "address2IpEx loginMgr");
        return mLoginMgr.address2IpEx(address);
    }

    public void setApplicationStartTime() {
        this.mLoginMgr.setApplicationStartTime();
    }

    @Deprecated
    public boolean initSDK(String host) {
        LCLogger.d(tag, "initSDK loginMgr");
        // The login flag is set before LoginManager.initSDK and stays set whatever that call
        // returns.
        isInitLoginMgr = true;
        initGson();
        return mLoginMgr.initSDK(host);
    }

    public boolean initLCNetSDK() {
        return mLoginMgr.initLCNetSDK();
    }

    public boolean initSDK2(String host) {
        LCLogger.d(tag, "initSDK loginMgr");
        // As in initSDK, the flag is set first and stays set even if initSDK2 returns false.
        isInitLoginMgr = true;
        initGson();
        return mLoginMgr.initSDK2(host);
    }

    /**
     * Builds a PlayerParam from an empty string and serialises it once, discarding the string. It
     * is called from init, initSDK and initSDK2.
     */
    private void initGson() {
        PlayerParam param = new PlayerParam("");
        param.toJsonString();
    }

    /*
     * 设置日志上报配置
     * return : 无
     * */
    public void setLogReportConfig(int type, int bEnable) {
        this.mLoginMgr.setLogReportConfig(type, bEnable);
    }
    /*
     * 获取IP类型
     * */
    public int getNetIPType() {
        return this.mLoginMgr.getNetIPType();
    }

    public void updateP2PUsernamePwd(String accountId, String accountPwd) {
        this.mLoginMgr.updateP2PUsernamePwd(accountId, accountPwd);
    }
}
