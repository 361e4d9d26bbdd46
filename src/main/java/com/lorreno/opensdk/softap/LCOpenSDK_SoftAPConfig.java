/*
 * Provisions a device's Wi-Fi over SoftAP using the native INetSDK layer: it lists the networks
 * the device can see and pushes chosen credentials to it. Each public entry point starts a worker
 * thread that makes blocking INetSDK calls. Results go back to the caller's Handler as Messages:
 * HMC_* codes for list results and MSG_WHAT with arg1 for configuration. isSC picks one of two
 * routes: a direct call addressed by device IP, or a login as admin followed by work on the login
 * handle and a logout. Steps also report start, scan and end events to BuryPointManager, and
 * elapsed times come from the begin time kept on the shared BuryPointData instance.
 */
package com.lorreno.opensdk.softap;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.company.NetSDK.CFG_NETAPP_WLAN;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_IN_GET_DEV_WIFI_LIST;
import com.company.NetSDK.NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY;
import com.company.NetSDK.NET_IN_SET_DEV_WIFI;
import com.company.NetSDK.NET_IN_WLAN_ACCESSPOINT;
import com.company.NetSDK.NET_OUT_GET_DEV_WIFI_LIST;
import com.company.NetSDK.NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY;
import com.company.NetSDK.NET_OUT_SET_DEV_WIFI;
import com.company.NetSDK.NET_OUT_WLAN_ACCESSPOINT;
import com.company.NetSDK.SDKDEV_NETINTERFACE_INFO;
import com.company.NetSDK.SDKDEV_WLAN_DEVICE_LIST_EX;
import com.company.NetSDK.SDK_PRODUCTION_DEFNITION;
import com.lorreno.common.log.LCLogger;
import com.lorreno.common.softap.SoftAPConfig;
import com.lorreno.opensdk.burypoint.BuryPointManager;
import com.lorreno.opensdk.data.BuryPointData;
import com.lorreno.opensdk.data.Call;
import com.lorreno.opensdk.data.ClientInfo;
import com.lorreno.opensdk.data.ConfigData;
import com.lorreno.opensdk.data.DeviceConfig2;
import com.lorreno.opensdk.data.InterfaceStatisticsData;
import com.lorreno.opensdk.media.rest.RunnableRest;
import com.lorreno.opensdk.searchwifi.WifiEncryptionUtil;
import com.lorreno.opensdk.searchwifi.WlanInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the static cancelled flag carries state between calls, so concurrent configurations share
 * it. cancel() silences the guarded success messages of every running configuration, and starting
 * any configuration re-enables them all.
 */
public class LCOpenSDK_SoftAPConfig {

    private static final String TAG = "LCOpenSDK_SoftAPConfig";

    /**
     * This is the what of every config result message, with the outcome in arg1: 0 for success, -1
     * on failure, and the native return code in the deprecated overload. It sits far above
     * HMC_* so both kinds can share one handler.
     */
    public static final int MSG_WHAT = Integer.MAX_VALUE;

    private static final int UNSET_VALUE = 0;

    /*
     * wifi列表返回结果
     */
    /** wifi列表返回成功*/
    public static final int HMC_SUCCESS = 0x1;
    /** wifi列表返回异常 */
    public static final int HMC_EXCEPTION = 0x2;
    /** *登录返回异常，获取wifi列表  */
    public static final int HMC_BATCH_MIDDLE_RESULT = 0x3;

    /**
     * This flag is shared by every call in the process. cancel() sets it. Once it is
     * true, the success messages guarded by it are no longer sent. Starting a configuration sets it
     * back to false.
     */
    private static boolean cancelled;

    // 防止外部实例化
    private LCOpenSDK_SoftAPConfig() {
    }

    /**
     * 获取设备的wifi列表
     * @param isSC  true:通过设备ip直接获取,false:登录设备后获取
     * @param deviceIp 设备ip地址
     * @param deviceUsername 设备密码，用于登录设备
     * @param resultHandler  结果返回
     */
    public static void getSoftApWifiList(String deviceIp, String deviceUsername, boolean isSC, Handler resultHandler) {
        LCLogger.d(TAG, "getSoftApWifiList  hasSc: " + isSC);
        // Both routes return at once after starting their own thread, so the result always arrives
        // later through resultHandler, never as a return value. On the non-SC route deviceUsername
        // is passed to loginDevice as the password.
        if (isSC) {
            scanWifiListSc(deviceIp, resultHandler);
            return;
        }

        scanWifiListWithLogin(deviceIp, deviceUsername, resultHandler);
    }

    /**
     * 开始配网
     * @param wifiName wifi的名称
     * @param wifiPwd wifi的密码
     * @param wifiEncrypt wifi加密方式
     * @param deviceIp 设备ip
     * @param devicePwd 设备密码
     * @param isSC true:通过设备ip直接设置wifi,false:登录设备后设置wlan配置
     * @param resultHandler 配网结果
     * @param timeout 超时时间
     * @param deviceId 设备ID
     * @param productId 产品ID
     */
    public static void startSoftAPConfig(final String wifiName, final String wifiPwd, final int wifiEncrypt, final String deviceIp, final String devicePwd,
                                         final boolean isSC, final Handler resultHandler, final int timeout, final String deviceId, final String productId) {

        // The statistics call and the reset of cancelled happen on the caller's thread, before the
        // worker starts, so a cancel() issued after this method returns is not undone by it.
        InterfaceStatisticsData.getInstance().setCalls(new Call("softAPConfig"));
        cancelled = false;

        // The Start event sets the begin time on the shared BuryPointData. Each End event below
        // subtracts that value to get its deal time, and then resets it.
        BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.SoftAP.name())
            .setDid(deviceId).setPid(productId).setStep(DeviceConfig2.ConfigStep.Start.name()).setBeginTime(System.currentTimeMillis()));

        // The native calls block for up to timeout milliseconds, so the whole flow runs on a named
        // worker thread, and the outcome is posted back through resultHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(isSC){
                    NET_IN_SET_DEV_WIFI in = new NET_IN_SET_DEV_WIFI();

                    NET_OUT_SET_DEV_WIFI out = new NET_OUT_SET_DEV_WIFI();

                    // A null deviceIp leaves szDevIP as constructed. wifiName and wifiPwd get no
                    // null check, so a null there throws on this thread and no message is sent.
                    if(deviceIp != null){
                        System.arraycopy(deviceIp.getBytes(), 0, in.szDevIP, 0, deviceIp.getBytes().length);
                    }

                    in.nPort = 37777; //tcp端口号

                    System.arraycopy(wifiName.getBytes(), 0, in.szSSID, 0, wifiName.getBytes().length);
                    System.arraycopy(wifiPwd.getBytes(), 0, in.szWPAKeys, 0, wifiPwd.getBytes().length);
                    in.nEncryption = wifiEncrypt;
                    LCLogger.d(TAG, "startSoftAPConfig nEncryption : " + in.nEncryption + " szWPAKeys:" + "******" + "SSID:" + wifiName + " ,ip:" + deviceIp);

                    in.nConnectedFlag = 1; //1:代表可以连接到当前wifi网络

                    // One native call carries both the target address and the credentials, so this
                    // route needs no login handle and no logout.
                    boolean bRet = INetSDK.SetDevWifiInfo(in, out, timeout);

                    LCLogger.i(TAG, "startSoftAPConfig bRet: " + bRet);

                    BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.SoftAP.name())
                            .setDid(deviceId).setPid(productId).setStep(DeviceConfig2.ConfigStep.End.name())
                            .setResult((bRet ? DeviceConfig2.ConfigResult.success : DeviceConfig2.ConfigResult.failure).name()).addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime())
                            .setBeginTime(System.currentTimeMillis()));

                    // Only the success-or-failure result of this call checks cancelled. The
                    // failure messages sent later in the login route are posted even after
                    // cancel().
                    if(!cancelled && resultHandler != null){
                        Message msg = resultHandler.obtainMessage(MSG_WHAT);
                        msg.arg1 = bRet ? 0 : -1;
                        msg.sendToTarget();
                    }
                    // Runs whether bRet is true or false, so the native last-error value is logged
                    // after every SC configuration attempt.
                    getLastErrorCode();
                    return;
                }

                CFG_NETAPP_WLAN cfg_netapp_wlan = new CFG_NETAPP_WLAN();
                //登录设备
                long loginHandle = loginDevice(deviceIp, devicePwd);




                // Channel -1 and a 1024 * 1024 char buffer are used. If reading or parsing fails,
                // a failure message with arg1 = -1 is sent.
                boolean bRet = readWlanConfig(loginHandle, -1, "WLan", 1024 * 1024,  cfg_netapp_wlan);

                // This is a read-modify-write: the device's current WLan config is read and
                // parsed, only stuWlanInfo[0] is overwritten, and every other field goes back to
                // the device unchanged.
                if(bRet) {
                    //对读取的wlan信息进行设置


                    cfg_netapp_wlan.stuWlanInfo[0].szSSID = new byte[36];
                    cfg_netapp_wlan.stuWlanInfo[0].szKeys[0] = new byte[32];

                    System.arraycopy(wifiName.getBytes(), 0, cfg_netapp_wlan.stuWlanInfo[0].szSSID, 0, wifiName.getBytes().length);
                    System.arraycopy(wifiPwd.getBytes(), 0, cfg_netapp_wlan.stuWlanInfo[0].szKeys[0], 0, wifiPwd.getBytes().length);
                    cfg_netapp_wlan.stuWlanInfo[0].nEncryption = wifiEncrypt;
                    cfg_netapp_wlan.stuWlanInfo[0].bEnable = true;
                    cfg_netapp_wlan.stuWlanInfo[0].bConnectEnable = true;
                    cfg_netapp_wlan.stuWlanInfo[0].nKeyID = 0;
                    cfg_netapp_wlan.stuWlanInfo[0].bKeyFlag = false;
                    cfg_netapp_wlan.stuWlanInfo[0].bLinkEnable = false;

                    // Entry 0's two DNS slots get new zeroed 40-byte arrays, and two fixed public
                    // DNS server addresses are copied in. Any DNS servers the device had
                    // configured are replaced.
                    cfg_netapp_wlan.stuWlanInfo[0].stuNetwork.szDnsServers[0] = new byte[40];
                    cfg_netapp_wlan.stuWlanInfo[0].stuNetwork.szDnsServers[1] = new byte[40];

                    String dns1 = "8.8.8.8";
                    String dns2 = "8.8.4.4";

                    System.arraycopy(dns1.getBytes(), 0, cfg_netapp_wlan.stuWlanInfo[0].stuNetwork.szDnsServers[0], 0, dns1.getBytes().length);

                    System.arraycopy(dns2.getBytes(), 0, cfg_netapp_wlan.stuWlanInfo[0].stuNetwork.szDnsServers[1], 0, dns2.getBytes().length);


                    Integer error = new Integer(0);
                    Integer restart = new Integer(0);
                    char[] szJsonBuffer = new char[1024 * 1024];
                    for(int i = 0; i < szJsonBuffer.length; i++) {
                        szJsonBuffer[i] = '\0';
                    }

                    // Serialises the modified struct back to JSON under the same "WLan" command
                    // used for the read. The buffer size matches the one used by readWlanConfig.
                    bRet = INetSDK.PacketData("WLan", cfg_netapp_wlan, szJsonBuffer, 1024 * 1024);


                    LCLogger.i(TAG, "startSoftAPConfig PacketData：" + bRet);


                    // On a packing failure the handle is logged out here and the method returns,
                    // so the logout at the end of run() is not reached for this path.
                    if(!bRet) {
                        BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.SoftAP.name())
                                .setDid(deviceId).setPid(productId).setStep(DeviceConfig2.ConfigStep.End.name())
                                .setResult(DeviceConfig2.ConfigResult.failure.name()).setFailDesc("packetdata_error")
                                .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime())
                                .setBeginTime(System.currentTimeMillis()));
                        if(resultHandler != null) {
                            Message msg = resultHandler.obtainMessage(MSG_WHAT);
                            msg.arg1 = -1;
                            msg.sendToTarget();
                        }
                        INetSDK.Logout(loginHandle);
                        return;
                    }

                    // Writes the packed JSON to the device on channel -1 with the caller's
                    // timeout. The error and restart holders are passed in, but their values are
                    // not read afterwards.
                    bRet = INetSDK.SetNewDevConfig(loginHandle, "WLan", -1, szJsonBuffer, 1024L * 1024, error, restart, timeout);
                    BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.SoftAP.name())
                            .setDid(deviceId).setPid(productId).setStep(DeviceConfig2.ConfigStep.End.name())
                            .setResult((bRet ? DeviceConfig2.ConfigResult.success : DeviceConfig2.ConfigResult.failure).name())
                            .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime()).setBeginTime(System.currentTimeMillis()));
                    LCLogger.i(TAG, "startSoftAPConfig SetNewDevConfig：" + bRet);

                    if(!cancelled && resultHandler != null){
                        Message msg = resultHandler.obtainMessage(MSG_WHAT);
                        msg.arg1 = bRet ? 0 : -1;
                        msg.sendToTarget();
                    }



                } else if(resultHandler != null) {
                    Message msg = resultHandler.obtainMessage(MSG_WHAT);
                    msg.arg1 = -1;
                    msg.sendToTarget();
                }
                // A handle of 0 means the login failed, so there is no session to close. Both the
                // success path and the read-failure path end here.
                if(loginHandle != 0) {
                    //注销
                    INetSDK.Logout(loginHandle);
                }
            }
        }, "openSDK_startSoftAPConfig").start();
    }

    /**
     * 停止配网
     */
    public static void cancel() {
        cancelled = true;
    }

    /**
     * 登录接口
     * @param deviceIp 设备IP地址
     * @param devicePwd 用户密码
     * @return 登录句柄，失败时为0
     */
    private static long loginDevice(String deviceIp, String devicePwd){
        // The user name is fixed as "admin", and the port is the same 37777 used by the SC calls.
        // deviceIp and devicePwd must be non-null, and each must fit in its destination array, or
        // arraycopy throws.
        NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY pstInParam = new NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY();

        System.arraycopy(deviceIp.getBytes(), 0, pstInParam.szIP, 0, deviceIp.getBytes().length);
        pstInParam.nPort = 37777;
        System.arraycopy("admin".getBytes(), 0, pstInParam.szUserName, 0, "admin".getBytes().length);
        System.arraycopy(devicePwd.getBytes(), 0, pstInParam.szPassword, 0, devicePwd.getBytes().length);

        pstInParam.emSpecCap = 0;

        NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY pstOutParam = new NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY();
        return INetSDK.LoginWithHighLevelSecurity(pstInParam, pstOutParam);
    }

    /**
     * 读取设备wlan配置
     * @param loginHandle 设备登录句柄
     * @param nChannelId 通道号
     * @param CfgCmd 配置命令
     * @param buffSize 缓冲区大小
     * @param config 配置实体
     * @return 读取并解析成功返回true
     */
    private static boolean readWlanConfig(long loginHandle, int nChannelId, String CfgCmd, int buffSize, CFG_NETAPP_WLAN config){
        Integer nerror = new Integer(0);
        char[] szJsonBuffer = new char[buffSize];

        // Fetches the raw JSON config into a char buffer of buffSize with a fixed 5000 ms timeout.
        // ParseData then fills the caller's config object, which holds the result; the boolean
        // only says whether both steps worked.
        boolean bRet = INetSDK.GetNewDevConfig(loginHandle, CfgCmd, nChannelId, szJsonBuffer, buffSize, nerror,5000);

        LCLogger.i(TAG, "getNewDevConfig ret：" + bRet);

        if(!bRet) return false;

        bRet = INetSDK.ParseData(CfgCmd, szJsonBuffer, config, null);

        LCLogger.i(TAG, "getNewDevConfig ret：" + bRet);

        if(!bRet) return false;

        return true;
    }

    /**
     * 非sc获取设置列表
     * @param deviceIp    设备ip地址
     * @param devicePwd  设备密码
     * @param resultHandler 结果返回
     */
    private static void scanWifiListWithLogin(final String deviceIp, final String devicePwd, final Handler resultHandler) {

        // This Start event sets the begin time that later SoftAPWiFi End and Scan events subtract
        // to compute their deal times.
        BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.SoftAPWiFi.name())
                .setStep(DeviceConfig2.ConfigStep.Start.name()).setResult("").addDealTime(0L).setFailDesc("")
                .setBeginTime(System.currentTimeMillis()));

        new Thread() {
            @Override
            public void run() {
                super.run();
                //登录设备
                long loginHandle = loginDevice(deviceIp, devicePwd);

                // A failed login is reported as HMC_BATCH_MIDDLE_RESULT with no obj, not as
                // HMC_EXCEPTION. This lets the caller tell a login failure apart from a scan
                // failure.
                if (loginHandle == 0) {
                    BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.SoftAPWiFi.name())
                            .setStep(DeviceConfig2.ConfigStep.End.name()).setResult(DeviceConfig2.ConfigResult.failure.name())
                            .setFailDesc("getSoftApWifiListNoSc_error")
                            .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime())
                            .setBeginTime(System.currentTimeMillis()));
                    Message msg = resultHandler.obtainMessage(HMC_BATCH_MIDDLE_RESULT);
                    msg.sendToTarget();
                    return;
                }

                SDK_PRODUCTION_DEFNITION stuProDef = new SDK_PRODUCTION_DEFNITION();
                // The device version decides the scan method. Only a successful query whose
                // emWlanScanAndConfig is 2 uses queryWifiAccessPoints; a failed query, or any
                // other value, falls back to scanWifiDevConfig.
                boolean bRet = INetSDK.QueryProductionDefinition(loginHandle, stuProDef, 5000);
                LCLogger.d(TAG, "result : " + bRet);
                boolean isV3 = bRet && stuProDef.emWlanScanAndConfig == 2;
                LCLogger.d(TAG, "isV3 : " + isV3);
                if (isV3) {
                    //不同版本，分别走不同的扫描流程
                    //设备版本v3.0
                    queryWifiAccessPoints(loginHandle, resultHandler);
                } else {
                    scanWifiDevConfig(loginHandle, resultHandler);
                }

                // Both scan helpers run synchronously on this thread and post their own messages,
                // so the logout always comes after the result has been posted.
                if(loginHandle != 0) {
                    //注销
                    INetSDK.Logout(loginHandle);
                }

            }
        }.start();

    }

    /**
     * 获取wifi列表第二版
     * @param loginHandle   登录句柄
     * @param resultHandler  结果返回
     */
    private static void scanWifiDevConfig(long loginHandle, Handler resultHandler) {
        BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.SoftAPWiFi.name())
                .setStep(DeviceConfig2.ConfigStep.Scan.name()).setBeginTime(System.currentTimeMillis()));

        // The one-element Object array is the output slot that GetDevConfig expects. info[0] is
        // the same object as list, so the fields read after the call come from list.
        final Object[] info = new Object[1];
        SDKDEV_WLAN_DEVICE_LIST_EX list = new SDKDEV_WLAN_DEVICE_LIST_EX();
        info[0] = list;
        boolean bRet = INetSDK.GetDevConfig(
                loginHandle, 88, 0, info, new Integer(-1), 20000);

        if (bRet) {
            // The count is a Java byte and therefore signed, so the loop covers at most 127
            // entries; a stored count above 127 reads as negative and produces an empty list.
            final byte bWlanDevCount = list.bWlanDevCount;
            List<WlanInfo> listData = new ArrayList<>();
            for (int i = 0; i < bWlanDevCount; i++) {
                int encry = WifiEncryptionUtil.getEncryForDevConfig(list.lstWlanDev[i].byAuthMode,
                        list.lstWlanDev[i].byEncrAlgr);
                LCLogger.d(TAG, "byAuthMode : " + list.lstWlanDev[i].byAuthMode
                        + " byEncrAlgr : " + list.lstWlanDev[i].byEncrAlgr + " encry : " + encry);
                // String.trim removes every character at or below U+0020, which includes NUL
                // padding, so fixed-size SSID buffers become clean names. An entry whose SSID is
                // empty after trimming is skipped.
                String name = new String(list.lstWlanDev[i].szSSID).trim();
                if (!TextUtils.isEmpty(name)) {
                    WlanInfo tmpData = new WlanInfo();
                    // Quality is shifted by 100. For example, an nRSSIQuality of -40 is stored as
                    // 60, and the same shift is used in scanWifiListSc.
                    tmpData.setWlanQuality(100 + list.lstWlanDev[i].nRSSIQuality);
                    tmpData.setWlanSSID(name);
                    tmpData.setWlanEncry(encry);
                    tmpData.setWlanAuthMode(list.lstWlanDev[i].byAuthMode);
                    tmpData.setWlanEncrAlgr(list.lstWlanDev[i].byEncrAlgr);
                    listData.add(tmpData);
                }
            }

            BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.SoftAPWiFi.name())
                    .setStep(DeviceConfig2.ConfigStep.End.name()).setResult(DeviceConfig2.ConfigResult.success.name()).setBeginTime(System.currentTimeMillis()));

            Message msg = resultHandler.obtainMessage(HMC_SUCCESS);
            msg.obj = listData;
            msg.sendToTarget();
        } else {
            BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.SoftAPWiFi.name())
                    .setStep(DeviceConfig2.ConfigStep.End.name()).setResult(DeviceConfig2.ConfigResult.failure.name()).setFailDesc("secondscan_error")
                    .setBeginTime(System.currentTimeMillis()));

            Message msg = resultHandler.obtainMessage(HMC_EXCEPTION);
            msg.sendToTarget();
        }
    }

    /**
     *  获取第三版wifi列表
     * @param loginHandle 登录句柄
     * @param resultHandler 结果返回
     */
    private static void queryWifiAccessPoints(long loginHandle, Handler resultHandler) {
        BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.SoftAPWiFi.name()).setStep(DeviceConfig2.ConfigStep.Scan.name())
                .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime()).setBeginTime(System.currentTimeMillis()));

        // All 64 interface objects are created before the call so the query has entries to fill.
        // The loop below reads only the first nRetNetif of them.
        SDKDEV_NETINTERFACE_INFO[] netInterfaces = new SDKDEV_NETINTERFACE_INFO[64];
        for (int i = 0; i < 64; ++i) {
            netInterfaces[i] = new SDKDEV_NETINTERFACE_INFO();
        }
        Integer nRetNetif = new Integer(0);
        boolean bRet = INetSDK.QueryDevStateEx(loginHandle, 69,
                netInterfaces, 5000, nRetNetif);

        LCLogger.d(TAG, "QueryDevStateEx:" + bRet);
        boolean isWan = false;
        if (bRet) {
            for (int i = 0; i < nRetNetif; ++i) {
                String name = new String(netInterfaces[i].szName).trim();
                LCLogger.d(TAG, "name:" + name);
                // The name is matched case-insensitively. When an interface named wlan0 exists,
                // the access-point query below is limited to that interface name; otherwise the
                // name field is left empty.
                if ("wlan0".equalsIgnoreCase(name)) {
                    isWan = true;
                    break;
                }
            }
        }

        NET_IN_WLAN_ACCESSPOINT in = new NET_IN_WLAN_ACCESSPOINT();
        String ssid = "";
        System.arraycopy(ssid.getBytes(), 0, in.szSSID, 0, ssid.getBytes().length);
        String name = isWan ? "wlan0" : "";
        System.arraycopy(name.getBytes(), 0, in.szName, 0, name.getBytes().length);

        NET_OUT_WLAN_ACCESSPOINT out = new NET_OUT_WLAN_ACCESSPOINT();
        // Unlike the older scan, this call returns its results in out.stuInfo with out.nCount
        // entries, and waits up to 20000 ms.
        bRet = INetSDK.QueryDevInfo(loginHandle, 25, in, out, null, 20000);


        LCLogger.d(TAG, "QueryDevInfo:" + bRet);

        if (bRet) {
            final int count = out.nCount;
            List<WlanInfo> listData = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                int encry = WifiEncryptionUtil.getEncryForAccessPoint(out.stuInfo[i].nAuthMode, out.stuInfo[i].nEncrAlgr);

                String ssidName = new String(out.stuInfo[i].szSSID).trim();
                LCLogger.d(TAG, "ssidName : " + ssidName + " nAuthMode : " + out.stuInfo[i].nAuthMode
                        + " nEncrAlgr : " + out.stuInfo[i].nEncrAlgr + " encry : " + encry);
                if (!TextUtils.isEmpty(ssidName)) {
                    WlanInfo tmpData = new WlanInfo();
                    // nStrength is stored as it arrives, with no +100 shift, so quality values
                    // from this route are on whatever scale the device reports.
                    tmpData.setWlanQuality(out.stuInfo[i].nStrength);
                    tmpData.setWlanSSID(ssidName);
                    tmpData.setWlanEncry(encry);
                    tmpData.setWlanAuthMode(out.stuInfo[i].nAuthMode);
                    tmpData.setWlanEncrAlgr(out.stuInfo[i].nEncrAlgr);
                    listData.add(tmpData);
                }
            }

            BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.SoftAPWiFi.name())
                    .setStep(DeviceConfig2.ConfigStep.End.name()).setResult(DeviceConfig2.ConfigResult.success.name())
                    .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime()).setBeginTime(System.currentTimeMillis()));

            Message msg = resultHandler.obtainMessage(HMC_SUCCESS);
            msg.obj = listData;
            msg.sendToTarget();
        } else {
            BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.SoftAPWiFi.name())
                    .setStep(DeviceConfig2.ConfigStep.End.name()).setResult(DeviceConfig2.ConfigResult.failure.name())
                    .setFailDesc("thirdscan_error")
                    .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime()).setBeginTime(System.currentTimeMillis()));

            Message msg = resultHandler.obtainMessage(HMC_EXCEPTION);
            msg.sendToTarget();

        }


    }

    /**
     * 获取wifi列表
     * @param deviceIp 设备ip地址
     * @param resultHandler 结果返回
     */
    private static void scanWifiListSc(String deviceIp, Handler resultHandler) {
        BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.SoftAPWiFi.name())
                .setStep(DeviceConfig2.ConfigStep.Start.name()).setResult("").addDealTime(0L).setFailDesc("")
                .setBeginTime(System.currentTimeMillis()));

        new Thread() {
            @Override
            public void run() {

                super.run();
                NET_IN_GET_DEV_WIFI_LIST in = new NET_IN_GET_DEV_WIFI_LIST();
                NET_OUT_GET_DEV_WIFI_LIST out = new NET_OUT_GET_DEV_WIFI_LIST();

                in.nPort = 37777; //tcp端口号
                if(deviceIp != null){
                    System.arraycopy(deviceIp.getBytes(), 0, in.szDevIP, 0, deviceIp.getBytes().length);
                }
                LCLogger.d(TAG, "getSoftApWifiList4Sc ip : " + deviceIp);
                // If the first attempt fails, one retry with a shorter 10000 ms timeout follows,
                // so the worst case waits about 30 seconds before HMC_EXCEPTION is posted.
                boolean bRet = INetSDK.GetDevWifiListInfo(in, out, 20000);

                //首次失败后再获取一次
                if(!bRet) {
                    bRet = INetSDK.GetDevWifiListInfo(in, out, 10000);
                }

                LCLogger.d(TAG, "getSoftApWifiList4Sc bRet : " + bRet);

                if(bRet){
                    final int count = out.nWlanDevCount;
                    List<WlanInfo> listData = new ArrayList<>();
                    for(int i = 0; i < count; i++){
                        int encry = WifiEncryptionUtil.getEncryForWifiList(out.stuWlanDev[i].byAuthMode,
                                out.stuWlanDev[i].byEncrAlgr);

                        String ssid = new String(out.stuWlanDev[i].szSSID).trim();
                        LCLogger.d(TAG, "ssid :" + ssid + " byAuthMode : " + out.stuWlanDev[i].byAuthMode
                                + " byEncrAlgr : " + out.stuWlanDev[i].byEncrAlgr + " encry : " + encry);
                        if(!TextUtils.isEmpty(ssid)) {
                            WlanInfo tmpData = new WlanInfo();
                            // The quality shift matches scanWifiDevConfig. For example, an
                            // nRSSIQuality of -55 becomes a quality of 45.
                            tmpData.setWlanQuality(100 + out.stuWlanDev[i].nRSSIQuality);
                            tmpData.setWlanSSID(ssid);
                            tmpData.setWlanEncry(encry);
                            tmpData.setWlanAuthMode(out.stuWlanDev[i].byAuthMode);
                            tmpData.setWlanEncrAlgr(out.stuWlanDev[i].byEncrAlgr);
                            listData.add(tmpData);
                        }

                    }

                    BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.SoftAPWiFi.name())
                            .setStep(DeviceConfig2.ConfigStep.End.name()).setResult(DeviceConfig2.ConfigResult.success.name())
                            .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime()).setBeginTime(System.currentTimeMillis()));

                    LCLogger.d(TAG, "listData : " + listData.size());

                    Message message = resultHandler.obtainMessage(HMC_SUCCESS);
                    message.obj = listData;
                    message.sendToTarget();

                } else {
                    // Runs before the failure event is reported, so the native error code from the
                    // failed retry is logged.
                    getLastErrorCode();
                    BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance().setEventId(DeviceConfig2.ConfigMode.SoftAPWiFi.name())
                            .setStep(DeviceConfig2.ConfigStep.End.name()).setResult(DeviceConfig2.ConfigResult.failure.name())
                            .setFailDesc("GetDevWifiListInfo_error")
                            .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime()).setBeginTime(System.currentTimeMillis()));
                    Message message = resultHandler.obtainMessage(HMC_EXCEPTION);
                    message.sendToTarget();
                }
            }
        }.start();

    }

    private static int getLastErrorCode() {
        // Masking with 0x7fffffff clears the sign bit, so the logged code is never negative. For
        // example, 0x80000007 becomes 7.
        int errorCode = INetSDK.GetLastError() & 0x7fffffff;
        LCLogger.e(TAG, "error:" + errorCode);

        return errorCode;
    }

    /**
     * This overload hands the whole flow to SoftAPConfig.startSoftAPConfig and puts its int result
     * straight into arg1, where 0 means success. It sends no bury-point events and reports through
     * ConfigData instead.
     */
    @Deprecated
    public static void startSoftAPConfig(final String wifiName, final String wifiPwd, final String deviceId, final String devicePwd,
                                         final boolean isSC, final Handler resultHandler, final int timeout){
        InterfaceStatisticsData.getInstance().setCalls(new Call("softAPConfig"));
        cancelled = false;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // ConfigData is a shared instance. Resetting it at the start of each run means two
                // overlapping runs write over each other's begin time and fields.
                ConfigData.getInstance().resetConfigData()
                        .setBeginTime(String.valueOf(System.currentTimeMillis()))
                        .setConfigMode("SoftAP")
                        .setDid(deviceId)
                        .setClientNetwork(ClientInfo.getInstance().getClientNetworkType())
                        .setMobileVersion(ClientInfo.getInstance().getMobileVersion());
                LCLogger.e(TAG, "startSoftAPConfig: wifiName=" + wifiName + ", wifiPwd=" + "******" + ", deviceId=" + deviceId + ", devicePwd=" + "******" + ", isSC=" + isSC + ", timeout=" + timeout);
                int startSoftAPConfig = SoftAPConfig.startSoftAPConfig(wifiName, wifiPwd, deviceId, devicePwd, isSC, timeout);
                // A cancel() issued during the call suppresses both the message and the ConfigData
                // report, so cancelled runs are not saved.
                if(!cancelled && resultHandler != null){
                    Message msg = resultHandler.obtainMessage(MSG_WHAT);
                    msg.arg1 = startSoftAPConfig;
                    msg.sendToTarget();
                    String endCode = startSoftAPConfig == 0 ? "Success" : String.valueOf(startSoftAPConfig);
                    ConfigData.getInstance().setEndTime(String.valueOf(System.currentTimeMillis())).setCode(endCode);
                    // Begin and end are stored as millisecond strings and parsed back to get the
                    // duration. For example, a begin of "1000" and an end of "4500" store a
                    // consume of "3500".
                    long currentTime = Long.parseLong(ConfigData.getInstance().getEndTime()) - Long.parseLong(ConfigData.getInstance().getBeginTime());
                    ConfigData.getInstance().setConsume(String.valueOf(currentTime));
                    RunnableRest.ReportDataList.getInstance().saveData(ConfigData.getInstance());
                }
            }
        }, "openSDK_startSoftAPConfig").start();

    }


}
