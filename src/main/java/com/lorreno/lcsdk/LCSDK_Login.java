package com.lorreno.lcsdk;

import com.lorreno.common.log.LCLogger;
import com.lorreno.lcsdk.listener.LoginAdaptListener;
import com.lorreno.lcsdk.listener.NetsdkLoginAdapt;
import com.lorreno.lcsdk.login.Login;
import com.lorreno.lcsdk.login.LoginListener;
import com.lorreno.lcsdk.utils.Utils;

/**
 * login module class
 */
public class LCSDK_Login {
    /**
     * volatile is required for the double-checked locking in getInstance. Without it, another
     * thread could see a reference to a partly constructed object.
     */
    private static volatile  LCSDK_Login sInstance = null;
    /**
     * 0 means no attempt has finished yet, 1 means success and -1 means failure. The worker thread
     * in initAHEncryptService writes it.
     */
    private volatile int ahresult = 0;
    protected int getAhresult() {
        return ahresult;
    }


    private Login mLogin;


    private String mTerminalId;
    private String mAhConfigPath;
    private String mAhSvrAddr;
    private boolean mIsRelay;
    private final String tag = "LCSDK";

    private LCSDK_Login() {
        LCLogger.d(tag, "new LCSDK_Login");
        mLogin = Login.getInstance();
    }

    /**
     * get LCSDK_Login instance
     * @return
     */
    public static LCSDK_Login getInstance() {
        if (sInstance == null) {
            // The lock is Login.class, not this class, so any code that synchronizes on
            // Login.class shares this lock.
            synchronized (Login.class) {
                if (sInstance == null) {
                    sInstance = new LCSDK_Login();
                }
            }
        }
        return sInstance;
    }

    /**
     * clear instance
     */
    public static void clearInstance() {
        // This only drops the reference and does not call uninit. The next getInstance builds a
        // new wrapper with fresh fields, so mIsRelay is false and ahresult is 0.
        sInstance = null;
    }


    /**
     * A retry using the stored parameters. It runs only after a failed attempt (-1), so it starts
     * no second thread while the first is pending (0) or after success (1).
     */
    protected void initAHEncryptService() {
        if (Utils.checkEmpty(mTerminalId, mAhConfigPath, mAhSvrAddr)) {
            return;
        }
        if(ahresult == 1 || ahresult == 0) {
            return;
        }
        initAHEncryptService(mTerminalId, mAhConfigPath,mAhSvrAddr);
    }


    /**
     * If any argument is empty, the call returns without storing anything, so a later retry still
     * uses the earlier values.
     */
    public 	void initAHEncryptService(String terminalId, String configPath, String addr) {
        if (Utils.checkEmpty(terminalId, configPath, addr)) {
            return ;
        }
        // Stored before the thread starts so that the protected overload can repeat the attempt
        // later.
        mAhConfigPath = configPath;
        mTerminalId = terminalId;
        mAhSvrAddr = addr;

        LCLogger.d(tag, "initAHEncryptService configPath = " + configPath);
        // The call returns before the result is known. ahresult stays 0 until the worker finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ret = mLogin.initAHEncryptService(terminalId, addr, configPath);
                ahresult = ret ? 1 : -1;
                LCLogger.d(tag, "initAHEncryptService result = " + ahresult);
            }
        }).start();
    }

    /**
     * initialize the SDK param
     * @param p2pSerIP: the ip of p2p server
     * @param p2pSerPort
     * @param reportSerIP
     * @param reportSerPort
     * @param userName client user name
     * @param p2pServerPassword the password of client
     * @param isRelay
     */
    public void init(String p2pSerIP, int p2pSerPort, String reportSerIP, int reportSerPort,
                     String userName, String p2pServerPassword, boolean isRelay) {
        LCLogger.d(tag, "LCSDK_Login init"
                + p2pSerIP + p2pSerPort + reportSerIP
                + reportSerPort + userName + isRelay );
        // Set before the null check, so isRelay() reports this flag even when init returns early.
        mIsRelay = isRelay;
        // All four strings are required. The ports are passed on unchecked.
        if (Utils.checkNUll(p2pSerIP, reportSerIP, userName, p2pServerPassword)) {
            LCLogger.d(tag, "init error! param is null");
            return;
        }

        mLogin.init(p2pSerIP, p2pSerPort, reportSerIP, reportSerPort, userName, p2pServerPassword, isRelay);
    }

    /**
     * this method can make p2p and netsdk login separately
     * @param p2pSerIP
     * @param p2pSerPort
     * @param reportSerIP
     * @param reportSerPort
     * @param userName
     * @param p2pServerPassword
     * @param isRelay
     */
    public void initP2PSeverAfterSDK(String p2pSerIP, int p2pSerPort, String reportSerIP, int reportSerPort,
                                     String userName, String p2pServerPassword, boolean isRelay) {
        LCLogger.d(tag, "LCSDK_Login InitP2PSeverAfterSDK"
                + p2pSerIP + p2pSerPort + reportSerIP
                + reportSerPort + userName + isRelay );
        mIsRelay = isRelay;

        // Unlike init, missing credentials are replaced by empty strings. Only the two server
        // addresses are required.
        if (p2pServerPassword == null) {
            p2pServerPassword = "";
        }

        if (userName == null) {
            userName = "";
        }

        if (Utils.checkNUll(p2pSerIP, reportSerIP)) {
            LCLogger.d(tag, "init error! param is null");
            return;
        }

        mLogin.initP2PSeverAfterSDK(p2pSerIP, p2pSerPort, reportSerIP, reportSerPort, userName, p2pServerPassword, isRelay);
    }

    /**
     * this method can make p2p and netsdk login separately
     * @param p2pSerIP
     * @param ipv4Addr
     * @param ipv6Addr
     * @param p2pSerPort
     * @param reportSerIP
     * @param reportSerPort
     * @param userName
     * @param p2pServerPassword
     * @param isRelay
     */
    public void initP2PSeverAfterSDKEx(String p2pSerIP, String ipv4Addr, String ipv6Addr, int p2pSerPort, String reportSerIP,
                                       int reportSerPort, String userName, String p2pServerPassword, boolean isRelay) {
        LCLogger.d(tag, "LCSDK_Login InitP2PSeverAfterSDK"
            + p2pSerIP + p2pSerPort + reportSerIP
            + reportSerPort + userName + isRelay );
        mIsRelay = isRelay;

        if (p2pServerPassword == null) {
            p2pServerPassword = "";
        }

        if (userName == null) {
            userName = "";
        }

        // ipv4Addr and ipv6Addr are not checked and are passed on as given, null included.
        if (Utils.checkNUll(p2pSerIP, reportSerIP)) {
            LCLogger.d(tag, "init error! param is null");
            return;
        }

        mLogin.initP2PSeverAfterSDKEx(p2pSerIP, ipv4Addr, ipv6Addr, p2pSerPort, reportSerIP, reportSerPort, userName, p2pServerPassword, isRelay);
    }

    /**
     * to initiate netsdk
     * @return
     * @deprecated use initSDK2 instead
     */
    @Deprecated
    public boolean initSDK(String configPath) {
        return mLogin.initSDK(configPath);
    }

    /**
     * to initiate netsdk
     * @return
     */
    public boolean initSDK2(String configPath) {
        return mLogin.initSDK2(configPath);
    }

    /**
     * to initiate local netsdk
     * @return
     */
    public boolean initLCNetSDK() {
        return mLogin.initLCNetSDK();
    }

    /**
     * this method to initiate p2p without srvapi
     * @param userName
     * @param mPassword
     * @param isRelay
     */
    public void initWithoutSrv(String userName, String mPassword, boolean isRelay) {
        LCLogger.d(tag, "LCSDK_Login initWithoutServer" + userName + isRelay );
        if(Utils.checkNUll(userName, mPassword)) {
            LCLogger.d(tag, "initWithoutServer error! param is null");
            return;
        }

        mLogin.initWithoutSrv(userName, mPassword, isRelay);
    }

    /**
     * get whether is relay
     * @return
     */
    public boolean isRelay() {
        return mIsRelay;
    }

    /**
     * this method to set client id
     * @param clientId a terminal id string
     */
    public void setClientId(String clientId) {
        LCLogger.d(tag, "LCSDK_Login setClientId" + clientId );
        mLogin.setClientId(clientId);
    }

    /**
     * release p2p's resource
     */
    public void uninit() {
        mLogin.uninit();
    }

    /**
     * set the max count of device after login
     * @param maxDeviceNum
     */
    public void setMaxDeviceNum(int maxDeviceNum) {
        LCLogger.d(tag, "LCSDK_Login setMaxDeviceNum" + maxDeviceNum );
        mLogin.setMaxDeviceNum(maxDeviceNum);
    }

    /**
     * add devices
     */
    public boolean addDevices(String devices) {

        if(Utils.checkNUll(devices)) {
            LCLogger.d(tag, "LCSDK_Login addDevices error! param is null");
            return false;
        }
        LCLogger.d(tag, "LCSDK_Login addDevices" + devices );
        return mLogin.addDevices(devices);
    }

    /**
     * del device
     * @param devices
     */
    public boolean delDevices(String devices) {

        if(Utils.checkNUll(devices)) {
            LCLogger.d(tag, "LCSDK_Login delDevices error! param is null");
            return false;
        }
        LCLogger.d(tag, "LCSDK_Login delDevices" + devices );
        return mLogin.delDevices(devices);
    }

    /**
     * del all device
     */
    public void delAllDevices() {
        LCLogger.d(tag, "LCSDK_Login delAllDevices");
        mLogin.delAllDevices();
    }


    public boolean disConnectAll() {
        LCLogger.d(tag, "LCSDK_Login disConnectAll");
        return mLogin.disConnectAll();
    }

    public boolean reConnectAll() {
        LCLogger.d(tag, "LCSDK_Login reConnectAll");
        return mLogin.reConnectAll();
    }

    /**
     * set Listener for login
     * @param listener the LCSDK_LoginListener is defined by developer self
     */
    public void setListener(LCSDK_LoginListener listener) {
        // Each call wraps the listener and adds one more observer. Earlier listeners are not
        // removed and keep receiving events.
        LoginAdaptListener adlisteners = new LoginAdaptListener(listener);
        LoginListener.getInstance().addObserver(adlisteners);
    }

    /**
     * get netSdk handle
     * @param deviceInfo
     * @param timeout
     * @param isUseCached
     * @return  not 0, output is handler for netsdk operation
     */
    public long getNetSDKHandler(String deviceInfo, int timeout, boolean isUseCached) {
        LCLogger.d(tag, "LCSDK_Login getNetSDKHandler");
        return mLogin.getNetSDKHandler(deviceInfo, timeout, isUseCached);
    }

   /**
    * get netSDK handle
    * @param deviceInfo
    * @param timeout
    * @param isUseCached
    * @param error
    * @return valid handler, or invalid error
    */
    public long tryNetSDKConnect(String deviceInfo, int timeout, boolean isUseCached, int[] error) {
        LCLogger.d(tag, "LCSDK_Login tryNetSDKConnect");
        return mLogin.tryNetSDKConnect(deviceInfo, timeout, isUseCached, error);
    }
    /**
     * get P2P port
     * @param deviceInfo device json string
     * @param timeout
     * @return
     */
    public int getP2PPort(String deviceInfo, int timeout) {
        LCLogger.d(tag, "LCSDK_Login getP2PPort");
        return mLogin.getP2PPort(deviceInfo, timeout);
    }

    /**
     * get P2P port and state
     * @param deviceInfo device json string
     * @param state
     * @param timeout
     * @param count
     * @return
     */

    public int getP2PPort(String deviceInfo, int[] state, int timeout, int[] count) {
        LCLogger.d(tag, "LCSDK_Login getP2PPort and state");
        return mLogin.getP2PPort(deviceInfo, state, timeout, count);
    }

    /**
     * get p2p port
     * @param deviceSn devSn
     * @param port  port of stream
     * @param timeout
     * @return
     */
    public int getP2PPort(String deviceSn, int port, int timeout) {
        LCLogger.d(tag, "LCSDK_Login getP2PPort");
        return mLogin.getP2PPort(deviceSn, port, timeout);
    }

    /**
     * get Error number
     * @param deviceSn the device id to be distingished
     * @return  request error code
     */
    public int getErrNo(String deviceSn) {
        LCLogger.d(tag, "LCSDK_Login getErrNo");
        return mLogin.getErrNo(deviceSn);
    }


    /**
     * get device state
     * @param deviceSn the device id to be distingished
     * @return the device state
     */
    public int getDevState(String deviceSn) {
        LCLogger.d(tag, "LCSDK_Login getDevState");
        return mLogin.getDevState(deviceSn);
    }

    /**
     * get log info of device
     * @param deviceSn:device sn or device id
     * @return
     */

    public String getDevLogInfo(String deviceSn) {
        LCLogger.d(tag, "LCSDK_Login getDevLogInfo");
        return mLogin.getDevLogInfo(deviceSn);
    }

    /**
     * set NetSdk login call back listener
     * @param data
     */
    public void SetNetSDKLogin(LCSDK_NetsdkLogin data){
    NetsdkLoginAdapt adata = new NetsdkLoginAdapt(data);
    mLogin.SetNetSDKLogin(adata);
    }

    /**
     * notify the login result
     * @param Result
     */
    public void NotifyLoginResult(String Result) {
        mLogin.NotifyLoginResult(Result);
    }

    public void notifyConnectionChange() {
        LCLogger.d(tag, "LCSDK_Login notifyConnectionChange");
        mLogin.notifyConnectionChange();
    }

    /**
     * get the P2P link type
     * @param deviceSn
     * @param pid
     * @return the link type
     */
    public int getP2PLinkType(String deviceSn, String pid) {
        LCLogger.d(tag, "LCSDK_Login getP2PLinkType");
        return mLogin.getP2PLinkType(deviceSn, pid);
    }

    /**
     * set session info of a stream
     * @param localPort
     * @param ip
     * @param port
     * @param connId
     * @param deviceSn
     * @return
     */
    public boolean setSessionInfo(short localPort, String ip, short port, String connId, String deviceSn) {
        // Ports are Java shorts, so values above 32767 arrive negative. For example, port 40000 is
        // passed as -25536 (40000 - 65536).
        return mLogin.setSessionInfo(localPort, ip, port, connId, deviceSn);
    }

    public void setLogReportConfig(int enable, int clearLog) {
        mLogin.setLogReportConfig(enable, clearLog);
    }

    public int getNetIPType(){
        return mLogin.getNetIPType();
    }

    public void updateP2PUsernamePwd(String user,String pwd){
        mLogin.updateP2PUsernamePwd(user,pwd);
    }
}
