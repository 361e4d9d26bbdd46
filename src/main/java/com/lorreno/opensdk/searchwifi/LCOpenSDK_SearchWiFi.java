/*
 * Lists the Wi-Fi networks a device can see and pushes one network's SSID and key to it, running
 * the device calls on a new background thread and posting results to the caller's Handler. The
 * public entry points pick a path by whether a device login password is given: with none, the
 * device is addressed by IP alone through the SDK's wifi-list and set-wifi calls; with one, the
 * code logs in as "admin", works through the login handle and logs out when done. Scan results
 * arrive as a List of WlanInfo under HMC_SUCCESS and scan failures as HMC_EXCEPTION, while connect
 * outcomes arrive as HMC_SUCCESS carrying a Boolean. Connect attempts also report Start and End
 * events through the single shared BuryPointData instance, timing each attempt from the begin time
 * stored at Start.
 */
package com.lorreno.opensdk.searchwifi;

import android.os.Handler;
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
import com.company.NetSDK.NET_WLAN_ACCESSPOINT_INFO;
import com.company.NetSDK.SDKDEV_NETINTERFACE_INFO;
import com.company.NetSDK.SDKDEV_WLAN_DEVICE_LIST_EX;
import com.company.NetSDK.SDK_PRODUCTION_DEFNITION;
import com.lorreno.common.log.LCLogger;
import com.lorreno.opensdk.burypoint.BuryPointManager;
import com.lorreno.opensdk.data.BuryPointData;
import com.lorreno.opensdk.data.DeviceConfig2;

import java.util.ArrayList;
import java.util.List;

public class LCOpenSDK_SearchWiFi {

    /**
     * Passed as the flag argument of GetDevConfig in scanWifiListByConfig.
     */
    private static final int DEFAULT_FLAG = 0;
    /**
     * Message.what codes posted to the caller's Handler: HMC_SUCCESS carries a List<WlanInfo>
     * after a scan or a Boolean outcome after a connect, HMC_EXCEPTION has no payload and marks a
     * failed scan, and HMC_BATCH_MIDDLE_RESULT is posted only when the login in scanSoftApWifiList
     * returns 0.
     */
    public static final int HMC_SUCCESS = 1;
    public static final int HMC_EXCEPTION = 2;
    public static final int HMC_BATCH_MIDDLE_RESULT = 3;

    /**
     * 获取热点设备的wifi列表
     */
    public static void getSoftApWifiList(String ip, String password, Handler handler) {
        // TextUtils.isEmpty treats null and "" alike, so either one selects the login-free scan by
        // IP; any other password triggers an admin login first. The call returns at once and the
        // result comes later through handler.
        if (TextUtils.isEmpty(password)) {
            scanWifiList(ip, handler);
        } else {
            scanSoftApWifiList(ip, password, handler);
        }
    }

    /**
     * 连接Wifi
     * @param ip ip地址
     * @param password 设备登录密码
     * @param wlanInfo wifi对象
     * @param key 密码
     */
    public static void connectWifi(String ip, String password, WlanInfo wlanInfo, String key, Handler handler, String did, String pid) {
        // Without a password the device gets the network through SetDevWifiInfo by IP; with one,
        // the code logs in, reads the device's "WLan" config, edits its first entry and writes it
        // back. Both paths answer with HMC_SUCCESS and a Boolean.
        if (TextUtils.isEmpty(password)) {
            connectSoftApWifi(ip, wlanInfo, key, handler, did, pid);
        } else {
            connectWifiViaLogin(ip, password, wlanInfo, key, handler, did, pid);
        }
    }
    
    /**
     * Logs in, asks the device for its production definition to choose between the access-point
     * query and the config query, lets the chosen helper post the result, then logs out. A login
     * ID of 0 means the login failed; then only HMC_BATCH_MIDDLE_RESULT is posted and no scan is
     * attempted.
     */
    private static void scanSoftApWifiList(final String ip, final String password, final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                long loginId = loginDevice(ip, password);
                if (loginId == 0) {
                    handler.obtainMessage(HMC_BATCH_MIDDLE_RESULT).sendToTarget();
                } else { 
                    SDK_PRODUCTION_DEFNITION production_defnition = new SDK_PRODUCTION_DEFNITION();
                    // 5000 is the timeout in milliseconds. If the query fails, result is false, so
                    // isV3 is false and the config-based scan is used as the fallback.
                    boolean result = INetSDK.QueryProductionDefinition(loginId, production_defnition, 5000);
                    LCLogger.d("LCOpenSDK_SearchWiFi", "result : " + result);
                    boolean isV3 = result && (production_defnition.emWlanScanAndConfig == 2);
                    LCLogger.d("LCOpenSDK_SearchWiFi", "isV3 : " + isV3);
                    if (isV3) {
                        scanWifiListByAccessPoint(loginId, handler);
                    }else {
                        scanWifiListByConfig(loginId, handler);
                    }
                    // Both scan helpers run synchronously on this thread and post their message
                    // before returning, so the handle is released only after the scan has
                    // finished.
                    if(loginId != 0) {
                        INetSDK.Logout(loginId);
                    }
                }
            }
        }.start();
    }
    
    /**
     * Fills the login struct with the IP, the fixed port 37777, the user "admin" and the password,
     * each copied as default-charset bytes into a fixed buffer of the struct. A string longer than
     * its buffer makes System.arraycopy throw IndexOutOfBoundsException, and a null ip or password
     * throws NullPointerException, since neither is checked here. Returns the SDK's login handle;
     * callers treat 0 as failure.
     */
    private static long loginDevice(String ip, String password) {
        NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY inLoginStu = new NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY();
        System.arraycopy(ip.getBytes(), 0, inLoginStu.szIP, 0, ip.getBytes().length);
        inLoginStu.nPort = 37777;
        System.arraycopy("admin".getBytes(), 0, inLoginStu.szUserName, 0,
                "admin".getBytes().length);
        System.arraycopy(password.getBytes(), 0, inLoginStu.szPassword, 0,
                password.getBytes().length);
        inLoginStu.emSpecCap = 0;

        NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY outLoginStu = new NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY();
        long loginId = INetSDK.LoginWithHighLevelSecurity(inLoginStu, outLoginStu);
        return loginId;
    }
    
    /**
     * Runs on the caller's thread with a live login handle; reads the device's WLAN list through
     * GetDevConfig with a 20000 ms timeout, converts each entry into a WlanInfo and posts the
     * list, or HMC_EXCEPTION if the read fails.
     */
    private static void scanWifiListByConfig(final long loginId, final Handler handler) {
        SDKDEV_WLAN_DEVICE_LIST_EX netDeviceInfo = new SDKDEV_WLAN_DEVICE_LIST_EX();
        boolean result = INetSDK.GetDevConfig(loginId, 88,
                DEFAULT_FLAG, new Object[] {netDeviceInfo}, new Integer(-1), 20000);
        LCLogger.d("LCOpenSDK_SearchWiFi", "secondScan GetDevConfig : " + result);
        if (result) {
            // bWlanDevCount is a signed byte, so stored values from 128 to 255 read as negative
            // here and the loop then adds nothing.
            byte wlanCount = netDeviceInfo.bWlanDevCount;
            List<WlanInfo> listData = new ArrayList<WlanInfo>();
            for (int i = 0; i < wlanCount; i++) {
                int encry = WifiEncryptionUtil.getEncryFromWlanDevice(netDeviceInfo.lstWlanDev[i].byAuthMode,
                        netDeviceInfo.lstWlanDev[i].byEncrAlgr);
                LCLogger.d("LCOpenSDK_SearchWiFi", "byAuthMode : " + netDeviceInfo.lstWlanDev[i].byAuthMode
                        + " byEncrAlgr : " + netDeviceInfo.lstWlanDev[i].byEncrAlgr + " encry : "
                        + encry);
                // The SSID buffer is fixed-size and padded with '\0'; trim removes every char up
                // to ' ', including those zeros, so an all-zero buffer becomes "" and that entry
                // is skipped.
                String ssidName = (new String(netDeviceInfo.lstWlanDev[i].szSSID)).trim();
                if (!TextUtils.isEmpty(ssidName)) {
                    WlanInfo wlanInfo = new WlanInfo();
                    // Quality is the device value shifted by 100, e.g. nRSSIQuality -65 gives 35;
                    // scanWifiList applies the same shift.
                    wlanInfo.setWlanQuality(netDeviceInfo.lstWlanDev[i].nRSSIQuality + 100);
                    wlanInfo.setWlanSSID(ssidName);
                    wlanInfo.setWlanEncry(encry);
                    wlanInfo.setWlanAuthMode(netDeviceInfo.lstWlanDev[i].byAuthMode);
                    wlanInfo.setWlanEncrAlgr(netDeviceInfo.lstWlanDev[i].byEncrAlgr);
                    listData.add(wlanInfo);
                }
            }
            // The list may be empty when no entry has a non-blank SSID; it is still posted as
            // HMC_SUCCESS.
            handler.obtainMessage(HMC_SUCCESS, listData).sendToTarget();
        } else {
            handler.obtainMessage(HMC_EXCEPTION).sendToTarget();
        }
    }
    
    /**
     * Works in two steps on the same login: first it checks whether the device lists a network
     * interface named wlan0 (case-insensitive), then it queries access points, naming wlan0 as the
     * interface only when that check succeeded and an empty name otherwise.
     */
    private static void scanWifiListByAccessPoint(final long loginId, final Handler handler) {
        boolean result = false;
        // The native call fills these 64 preallocated entries; retlen bounds how many of them are
        // read back.
        SDKDEV_NETINTERFACE_INFO[] listInterface = new SDKDEV_NETINTERFACE_INFO[64];
        for(int i = 0; i< 64; i++ ) {
            listInterface[i] = new SDKDEV_NETINTERFACE_INFO();
        }
        Integer retlen = new Integer(0);
        // 查询网卡信息，判断是否存在无线网卡wlan0
        result = INetSDK.QueryDevStateEx(loginId, 69, listInterface, 5000, retlen);
        LCLogger.d("LCOpenSDK_SearchWiFi", "QueryDevStateEx : " + result);
        boolean isWlanEnable = false;
        if (result) {
            String name = "wlan0";
            for(int i=0; i < retlen.intValue(); i++) {
                String devName = (new String(listInterface[i].szName)).trim();
                LCLogger.d("LCOpenSDK_SearchWiFi", "name:" + devName);
                if (name.equalsIgnoreCase(devName)) {
                    isWlanEnable = true;
                    break;
                }
            }
        }
        
        NET_IN_WLAN_ACCESSPOINT inWLANInfoStu = new NET_IN_WLAN_ACCESSPOINT();
        System.arraycopy("".getBytes(), 0, inWLANInfoStu.szSSID, 0, "".getBytes().length); // 设置为空表示查询所有SSID，如果SSID不为空，表示查询SSID相同的AccessPoint
        String wlan = "wlan0";
        String interfaceName = "";
        if (isWlanEnable) {
            interfaceName = wlan;
        }
        // With an empty interfaceName nothing is copied, so szName keeps its initial contents.
        System.arraycopy(interfaceName.getBytes(), 0, inWLANInfoStu.szName, 0, interfaceName.getBytes().length);
        NET_OUT_WLAN_ACCESSPOINT outWLANInfoStu = new NET_OUT_WLAN_ACCESSPOINT();
        // Blocks up to 20000 ms; on success nCount gives how many stuInfo entries to read.
        result = INetSDK.QueryDevInfo(loginId, 25, inWLANInfoStu, outWLANInfoStu, null, 20000);
        LCLogger.d("LCOpenSDK_SearchWiFi", "QueryDevInfo : " + result);
        if (result) {
            int wlanCount = outWLANInfoStu.nCount;
            List<WlanInfo> listData = new ArrayList<WlanInfo>();
            for (int i = 0; i < wlanCount; i++) {
                int encry = WifiEncryptionUtil.getEncryFromAccessPoint(outWLANInfoStu.stuInfo[i].nAuthMode, outWLANInfoStu.stuInfo[i].nEncrAlgr);
                String ssidName = (new String(outWLANInfoStu.stuInfo[i].szSSID)).trim();
                LCLogger.d("LCOpenSDK_SearchWiFi", "ssidName : " + ssidName + " nAuthMode : " + outWLANInfoStu.stuInfo[i].nAuthMode
                        + " nEncrAlgr : " + outWLANInfoStu.stuInfo[i].nEncrAlgr + " encry : " + encry);
                if (!TextUtils.isEmpty(ssidName)) {
                    WlanInfo wlanInfo = new WlanInfo();
                    // nStrength is stored as the quality unchanged, without the +100 shift applied
                    // in the other two scan paths.
                    wlanInfo.setWlanQuality(outWLANInfoStu.stuInfo[i].nStrength);
                    wlanInfo.setWlanSSID(ssidName);
                    wlanInfo.setWlanEncry(encry);
                    wlanInfo.setWlanAuthMode(outWLANInfoStu.stuInfo[i].nAuthMode);
                    wlanInfo.setWlanEncrAlgr(outWLANInfoStu.stuInfo[i].nEncrAlgr);
                    listData.add(wlanInfo);
                }
            }
            handler.obtainMessage(HMC_SUCCESS, listData).sendToTarget();
        } else {
            handler.obtainMessage(HMC_EXCEPTION).sendToTarget();
        }
    }
    
    /**
     * Login-free scan addressed only by IP and the fixed port 37777, run on its own thread. A null
     * ip skips the copy and leaves szDevIP as created; the request is still sent.
     */
    private static void scanWifiList( final String ip, final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                NET_IN_GET_DEV_WIFI_LIST stInParam = new NET_IN_GET_DEV_WIFI_LIST();
                NET_OUT_GET_DEV_WIFI_LIST stOutParam = new NET_OUT_GET_DEV_WIFI_LIST();
                stInParam.nPort = 37777;
                if (ip != null) {
                    System.arraycopy(ip.getBytes(), 0, stInParam.szDevIP, 0,
                            ip.getBytes().length);
                }
                LCLogger.d("LCOpenSDK_SearchWiFi", "ip : " + ip);
                // First attempt waits up to 20000 ms; stOutParam is reused for the retry below.
                boolean bRet = INetSDK.GetDevWifiListInfo(stInParam, stOutParam,
                        20000);
                if (!bRet) {
                    // 失败则再尝试一次，超时10秒
                    bRet = INetSDK.GetDevWifiListInfo(stInParam, stOutParam,
                            10000);
                }
                LCLogger.d("LCOpenSDK_SearchWiFi", "bRet : " + bRet);
                if (bRet) {
                    int wlanCount = stOutParam.nWlanDevCount;
                    List<WlanInfo> listData = new ArrayList<WlanInfo>();
                    for (int i = 0; i < wlanCount; i++) {
                        // Same conversion as scanWifiListByConfig, except the encryption code is
                        // mapped by getEncryFromWifiList instead of getEncryFromWlanDevice.
                        int encry = WifiEncryptionUtil.getEncryFromWifiList(stOutParam.stuWlanDev[i].byAuthMode,
                                stOutParam.stuWlanDev[i].byEncrAlgr);
                        String ssidName = (new String(stOutParam.stuWlanDev[i].szSSID)).trim();
                        LCLogger.d("LCOpenSDK_SearchWiFi", "ssid :" + ssidName + " byAuthMode : " + stOutParam.stuWlanDev[i].byAuthMode
                                + " byEncrAlgr : " + stOutParam.stuWlanDev[i].byEncrAlgr + " encry : "
                                + encry);
                        if (!TextUtils.isEmpty(ssidName)) {
                            WlanInfo wlanInfo = new WlanInfo();
                            wlanInfo.setWlanQuality(stOutParam.stuWlanDev[i].nRSSIQuality + 100);
                            wlanInfo.setWlanSSID(ssidName);
                            wlanInfo.setWlanEncry(encry);
                            wlanInfo.setWlanAuthMode(stOutParam.stuWlanDev[i].byAuthMode);
                            wlanInfo.setWlanEncrAlgr(stOutParam.stuWlanDev[i].byEncrAlgr);
                            listData.add(wlanInfo);
                        }
                    }
                    LCLogger.d("LCOpenSDK_SearchWiFi", "listData : " + listData.size());
                    handler.obtainMessage(HMC_SUCCESS, listData).sendToTarget();
                } else {
                    // 异常,获取错误码
                    int errorCode = getLastError();
                    // getLastError only logs the masked SDK error; the handler receives
                    // HMC_EXCEPTION with no payload and no error code.
                    handler.obtainMessage(HMC_EXCEPTION).sendToTarget();
                }
            }
        }.start();
    }

    /**
     * The Start event is reported on the caller's thread before the worker starts: reset() clears
     * the shared BuryPointData and setBeginTime stores the time that the End event later
     * subtracts.
     */
    private static void connectSoftApWifi(final String ip, final WlanInfo wlanInfo, final String pwd, final Handler handler, final String did, final String pid) {
        BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
                .reset()
                .setEventId(DeviceConfig2.ConfigMode.SoftAP.name())
                .setDid(did)
                .setPid(pid)
                .setStep(DeviceConfig2.ConfigStep.Start.name())
                .setBeginTime(System.currentTimeMillis()));
        new Thread() {
            @Override
            public void run() {
                super.run();
                NET_IN_SET_DEV_WIFI in = new NET_IN_SET_DEV_WIFI();
                NET_OUT_SET_DEV_WIFI out = new NET_OUT_SET_DEV_WIFI();
                if (ip != null) {
                    System.arraycopy(ip.getBytes(), 0, in.szDevIP, 0,
                            ip.getBytes().length);
                }
                in.nPort = 37777;

                // wlanInfo, its SSID and pwd must be non-null, and their bytes must fit the
                // destination buffers; otherwise the copy throws on the worker thread and no
                // message reaches the handler.
                String ssid = wlanInfo.getWlanSSID();
                System.arraycopy(ssid.getBytes(), 0, in.szSSID, 0,
                        ssid.getBytes().length); // 设置SSID内容
                String mWlanPass = pwd;
                int nWlanEncry = wlanInfo.getWlanEncry();
                in.nEncryption = nWlanEncry;// 设置相应加密方式
                LCLogger.d("LCOpenSDK_SearchWiFi", "connectWifi4Sc nEncryption : " + in.nEncryption);
                // Encryption codes 4 through 12 take the key in szWPAKeys; any other code puts it
                // in the first szKeys slot instead.
                if (nWlanEncry >= 4 && nWlanEncry <= 12) {
                    System.arraycopy(mWlanPass.getBytes(), 0,
                            in.szWPAKeys, 0, mWlanPass.getBytes().length);
                } else {
                    System.arraycopy(mWlanPass.getBytes(), 0, in.szKeys[0], 0,
                            mWlanPass.getBytes().length);
                }

                in.nConnectedFlag = 1;
                boolean bRet = INetSDK.SetDevWifiInfo(in, out, 20000);
                LCLogger.d("LCOpenSDK_SearchWiFi", "connectWifi4Sc SetDevWifiInfo : " + bRet);
                // End event: the result and failure text follow bRet, and the elapsed time is now
                // minus the stored begin time, e.g. begin at 1000 ms and end at 4500 ms adds 3500.
                // The begin time is then moved to now.
                BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
                        .setEventId(DeviceConfig2.ConfigMode.SoftAP.name())
                        .setStep(DeviceConfig2.ConfigStep.End.name())
                        .setResult((bRet ? DeviceConfig2.ConfigResult.success : DeviceConfig2.ConfigResult.failure).name())
                        .setFailDesc(bRet ? "" : "SetDevWifiInfo_error")
                        .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime())
                        .setBeginTime(System.currentTimeMillis()));
                if (bRet) {
                    // Both outcomes use HMC_SUCCESS, so the receiver must read the Boolean in obj
                    // to tell success from failure.
                    handler.obtainMessage(HMC_SUCCESS, Boolean.valueOf(true)).sendToTarget();
                } else {
                    // 异常,获取错误码
                    int errorCode = getLastError();
                    handler.obtainMessage(HMC_SUCCESS, Boolean.valueOf(false)).sendToTarget();
                }
            }
        }.start();
    }
    
    /**
     * Read-modify-write of the device's "WLan" config: fetch and parse the current config,
     * overwrite SSID, key, encryption, flags and DNS servers in the first entry, pack it back into
     * text and send it with SetNewDevConfig. Editing the fetched struct keeps every field this
     * code does not touch at the device's current value. Encryption comes from wlanInfo as found
     * by a scan.
     */
    private static void connectWifiViaLogin(final String ip, final String password, final WlanInfo wlanInfo, final String key, final Handler handler, final String did, final String pid) {
        BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
                .reset()
                .setEventId(DeviceConfig2.ConfigMode.SoftAP.name())
                .setDid(did)
                .setPid(pid)
                .setStep(DeviceConfig2.ConfigStep.Start.name())
                .setBeginTime(System.currentTimeMillis()));
        new Thread() {
            @Override
            public void run() {
                super.run();

                CFG_NETAPP_WLAN wlanStu = new CFG_NETAPP_WLAN();
                boolean bRet = false;
                // 设备登录
                long loginId = loginDevice(ip, password);
                // A failed read or parse goes straight to the getNewDevConfig_error event and a
                // false result; no write is attempted then.
                bRet = fetchWlanConfig(loginId, -1, "WLan",
                        1048576, wlanStu, "");
                if (bRet) {
                    // Fresh zero-filled arrays replace the parsed SSID and key, so no bytes of a
                    // longer previous value remain after the new one is copied over the start.
                    // They also cap the SSID at 36 bytes and the key at 32; longer input makes
                    // arraycopy throw.
                    wlanStu.stuWlanInfo[0].szSSID = new byte[32 + 4];
                    wlanStu.stuWlanInfo[0].szKeys[0] = new byte[32];
                    System.arraycopy(wlanInfo.getWlanSSID().getBytes(), 0,
                            wlanStu.stuWlanInfo[0].szSSID, 0, wlanInfo
                                    .getWlanSSID().getBytes().length);
                    System.arraycopy(key.getBytes(), 0,
                            wlanStu.stuWlanInfo[0].szKeys[0], 0,
                            key.getBytes().length);
                    wlanStu.stuWlanInfo[0].nEncryption = wlanInfo.getWlanEncry();
                    wlanStu.stuWlanInfo[0].bEnable = true;
                    wlanStu.stuWlanInfo[0].bConnectEnable = true;
                    wlanStu.stuWlanInfo[0].nKeyID = 0;
                    wlanStu.stuWlanInfo[0].bKeyFlag = false;
                    wlanStu.stuWlanInfo[0].bLinkEnable = false;

                    // Logs the name of every entry in the config, but only entry 0 is changed.
                    for (int i = 0; i < wlanStu.stuWlanInfo.length; i++) {
                        LCLogger.d("LCOpenSDK_SearchWiFi", "szWlanName : " + (new String(wlanStu.stuWlanInfo[i].szWlanName)).trim());
                    }

                    // The first two DNS slots get new 40-byte arrays filled with two fixed DNS
                    // server addresses, replacing whatever the device had there.
                    wlanStu.stuWlanInfo[0].stuNetwork.szDnsServers[0] = new byte[40];
                    wlanStu.stuWlanInfo[0].stuNetwork.szDnsServers[1] = new byte[40];
                    System.arraycopy("8.8.8.8".getBytes(), 0, wlanStu.stuWlanInfo[0].stuNetwork.szDnsServers[0], 0,
                            "8.8.8.8".getBytes().length);
                    System.arraycopy("8.8.4.4".getBytes(), 0, wlanStu.stuWlanInfo[0].stuNetwork.szDnsServers[1], 0,
                            "8.8.4.4".getBytes().length);

                    Integer error = new Integer(0);
                    Integer restart = new Integer(0);
                    // 1048576 chars is 1024 × 1024, the same size as the buffer used to read the
                    // config; PacketData serializes wlanStu into it as the text that
                    // SetNewDevConfig sends.
                    char[] buf = new char[1048576];
                    for(int i = 0; i< buf.length; i++) {
                        buf[i] = '\0';
                    }
                    bRet = INetSDK.PacketData("WLan", wlanStu, buf, 1048576);
                    LCLogger.d("LCOpenSDK_SearchWiFi", "INetSDK.PacketData : " + bRet);
                    if (bRet) {
                        // Waits up to 10000 ms; error and restart are passed in as Integer objects
                        // and are not read afterwards here.
                        bRet = INetSDK.SetNewDevConfig(loginId, "WLan", -1,
                                buf, 1048576L, error,
                                restart, 10000);
                        LCLogger.d("LCOpenSDK_SearchWiFi", "INetSDK.SetNewDevConfig : " + bRet);
                        BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
                                .setEventId(DeviceConfig2.ConfigMode.SoftAP.name())
                                .setStep(DeviceConfig2.ConfigStep.End.name())
                                .setResult((bRet ? DeviceConfig2.ConfigResult.success : DeviceConfig2.ConfigResult.failure).name())
                                .setFailDesc(bRet ? "" : "SetDevWifiInfo_error")
                                .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime())
                                .setBeginTime(System.currentTimeMillis()));
                        // Here the End event is reported before the message is posted; in the
                        // packing-failure branch below, the message goes out first.
                        handler.obtainMessage(HMC_SUCCESS, Boolean.valueOf(bRet)).sendToTarget();
                    } else {
                        handler.obtainMessage(HMC_SUCCESS, Boolean.valueOf(false)).sendToTarget();
                        BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
                                .setEventId(DeviceConfig2.ConfigMode.SoftAP.name())
                                .setStep(DeviceConfig2.ConfigStep.End.name())
                                .setResult(DeviceConfig2.ConfigResult.failure.name())
                                .setFailDesc("packetdata_error")
                                .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime())
                                .setBeginTime(System.currentTimeMillis()));
                    }
                } else {
                    BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
                            .setEventId(DeviceConfig2.ConfigMode.SoftAP.name())
                            .setStep(DeviceConfig2.ConfigStep.End.name())
                            .setResult(DeviceConfig2.ConfigResult.failure.name())
                            .setFailDesc("getNewDevConfig_error")
                            .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime())
                            .setBeginTime(System.currentTimeMillis()));
                    handler.obtainMessage(HMC_SUCCESS, Boolean.valueOf(false)).sendToTarget();
                }
                // Releases the login in every outcome, provided loginDevice returned a handle.
                if(loginId != 0) {
                    INetSDK.Logout(loginId);
                }
            }
        }.start();
    }
    
    /**
     * Clears the sign bit of the SDK's last error, e.g. 0x80000017 becomes 0x17 (23), logs it and
     * returns it.
     */
    private static int getLastError() {
        int error = INetSDK.GetLastError();
        error = (error & 0x7fffffff);
        LCLogger.e("LCOpenSDK_SearchWiFi", "error:" + error);
        return error;
    }
    
    /**
     * Reads the named config as text into a char buffer of bufferSize with a 5000 ms timeout, then
     * parses it into wlanStu. Returns true only when both steps succeed, and only then does
     * wlanStu hold the device's current values.
     */
    private static boolean fetchWlanConfig(long attachHandler, int remote, String key, int bufferSize,
            CFG_NETAPP_WLAN wlanStu, String condition) {
        Integer error = new Integer(0);
        char[] buf = new char[bufferSize];
        boolean bRet = INetSDK.GetNewDevConfig(attachHandler, key,
                remote, buf, bufferSize, error, 5000);
        LCLogger.d("LCOpenSDK_SearchWiFi", "GetNewDevConfig : " + bRet);
        if (!bRet)
            return false;
        bRet = INetSDK.ParseData(key, buf, wlanStu, null);
        LCLogger.d("LCOpenSDK_SearchWiFi", "GetNewDevConfig ParseData : " + bRet);
        if (!bRet)
            return false;
        return true;
    }

    /**
     * Same write path as connectWifiViaLogin, but the encryption code is not taken from wlanInfo:
     * it starts at 12 and is replaced only when the device's production definition selects the
     * access-point query and that query, filtered by the SSID, returns at least one entry. A
     * password is always needed, as this method logs in directly. The login result is not checked:
     * the following calls receive the handle as returned, and Logout is skipped only when it is 0.
     */
    public static void connectWifi4Hidden(final String ip, final String password, final WlanInfo wlanInfo, final String key, final Handler handler, String did, String pid) {
        BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
                .reset()
                .setEventId(DeviceConfig2.ConfigMode.SoftAP.name())
                .setDid(did)
                .setPid(pid)
                .setStep(DeviceConfig2.ConfigStep.Start.name())
                .setBeginTime(System.currentTimeMillis()));
        new Thread() {
            @Override
            public void run() {
                super.run();

                CFG_NETAPP_WLAN wlanStu = new CFG_NETAPP_WLAN();
                boolean bRet = false;
                // 设备登录
                long loginId = loginDevice(ip, password);
                //查询是否是V3设备
                SDK_PRODUCTION_DEFNITION production_defnition = new SDK_PRODUCTION_DEFNITION();
                boolean result = INetSDK.QueryProductionDefinition(loginId, production_defnition, 5000);
                LCLogger.d("LCOpenSDK_SearchWiFi", "result : " + result);
                boolean isV3 = result && (production_defnition.emWlanScanAndConfig == 2);
                LCLogger.d("LCOpenSDK_SearchWiFi", "isV3 : " + isV3);
                //加密方式
                int wlanEncry = 12;
                if (isV3) {
                    NET_IN_WLAN_ACCESSPOINT inParam = new NET_IN_WLAN_ACCESSPOINT();
                    System.arraycopy(wlanInfo.getWlanSSID().getBytes(), 0, inParam.szSSID, 0, wlanInfo.getWlanSSID().getBytes().length); // SSID
                    NET_OUT_WLAN_ACCESSPOINT out = new NET_OUT_WLAN_ACCESSPOINT();
                    // Putting the SSID into szSSID narrows the query to access points with that
                    // SSID, as the comment in scanWifiListByAccessPoint describes; the first match
                    // decides the encryption.
                    boolean result1 = INetSDK.QueryDevInfo(loginId, 25, inParam, out, new Integer(0), 5000);
                    if (result1) {
                        LCLogger.d("LCOpenSDK_SearchWiFi", "out.stuInfo : " + out.stuInfo);
                        // The default of 12 is kept when the query fails, the result has no
                        // entries or stuInfo is null.
                        if (out.stuInfo != null && out.nCount > 0 && out.stuInfo.length > 0) {
                            NET_WLAN_ACCESSPOINT_INFO accessPointInfo = out.stuInfo[0];
                            wlanEncry = WifiEncryptionUtil.getEncryFromAccessPoint(accessPointInfo.nAuthMode, accessPointInfo.nEncrAlgr);
                            LCLogger.d("LCOpenSDK_SearchWiFi", "nAuthMode : " + accessPointInfo.nAuthMode + " nEncrAlgr: " + accessPointInfo.nEncrAlgr);
                        }

                    }
                }
                LCLogger.d("LCOpenSDK_SearchWiFi", "wlanEncry : " + wlanEncry);
                bRet = fetchWlanConfig(loginId, -1, "WLan",
                        1048576, wlanStu, "");
                if (bRet) {
                    // As in connectWifiViaLogin, fresh arrays clear the old SSID and key and cap
                    // them at 36 and 32 bytes.
                    wlanStu.stuWlanInfo[0].szSSID = new byte[32 + 4];
                    wlanStu.stuWlanInfo[0].szKeys[0] = new byte[32];
                    System.arraycopy(wlanInfo.getWlanSSID().getBytes(), 0,
                            wlanStu.stuWlanInfo[0].szSSID, 0, wlanInfo
                                    .getWlanSSID().getBytes().length);
                    System.arraycopy(key.getBytes(), 0,
                            wlanStu.stuWlanInfo[0].szKeys[0], 0,
                            key.getBytes().length);
                    wlanStu.stuWlanInfo[0].nEncryption = wlanEncry;
                    wlanStu.stuWlanInfo[0].bEnable = true;
                    wlanStu.stuWlanInfo[0].bConnectEnable = true;
                    wlanStu.stuWlanInfo[0].nKeyID = 0;
                    wlanStu.stuWlanInfo[0].bKeyFlag = false;
                    wlanStu.stuWlanInfo[0].bLinkEnable = false;

                    for (int i = 0; i < wlanStu.stuWlanInfo.length; i++) {
                        LCLogger.d("LCOpenSDK_SearchWiFi", "szWlanName : " + (new String(wlanStu.stuWlanInfo[i].szWlanName)).trim());
                    }

                    wlanStu.stuWlanInfo[0].stuNetwork.szDnsServers[0] = new byte[40];
                    wlanStu.stuWlanInfo[0].stuNetwork.szDnsServers[1] = new byte[40];
                    System.arraycopy("8.8.8.8".getBytes(), 0, wlanStu.stuWlanInfo[0].stuNetwork.szDnsServers[0], 0,
                            "8.8.8.8".getBytes().length);
                    System.arraycopy("8.8.4.4".getBytes(), 0, wlanStu.stuWlanInfo[0].stuNetwork.szDnsServers[1], 0,
                            "8.8.4.4".getBytes().length);

                    Integer error = new Integer(0);
                    Integer restart = new Integer(0);
                    char[] buf = new char[1048576];
                    for(int i = 0; i< buf.length; i++) {
                        buf[i] = '\0';
                    }
                    // Serializes the edited config into the zeroed buffer; on failure nothing is
                    // sent and the packetdata_error event is reported.
                    bRet = INetSDK.PacketData("WLan", wlanStu, buf, 1048576);
                    LCLogger.d("LCOpenSDK_SearchWiFi", "connectWifi4Hidden PacketData : " + bRet);
                    if (bRet) {
                        bRet = INetSDK.SetNewDevConfig(loginId, "WLan", -1,
                                buf, 1048576L, error,
                                restart, 10000);
                        LCLogger.d("LCOpenSDK_SearchWiFi", "connectWifi4Hidden SetNewDevConfig : " + bRet);
                        BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
                                .setEventId(DeviceConfig2.ConfigMode.SoftAP.name())
                                .setStep(DeviceConfig2.ConfigStep.End.name())
                                .setResult((bRet ? DeviceConfig2.ConfigResult.success : DeviceConfig2.ConfigResult.failure).name())
                                .setFailDesc(bRet ? "" : "SetNewDevConfig_error")
                                .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime())
                                .setBeginTime(System.currentTimeMillis()));
                        // The outcome is again sent as a Boolean under HMC_SUCCESS, after the End
                        // event has been reported.
                        handler.obtainMessage(HMC_SUCCESS, Boolean.valueOf(bRet)).sendToTarget();
                    } else {
                        BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
                                .setEventId(DeviceConfig2.ConfigMode.SoftAP.name())
                                .setStep(DeviceConfig2.ConfigStep.End.name())
                                .setResult(DeviceConfig2.ConfigResult.failure.name())
                                .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime())
                                .setFailDesc("packetdata_error")
                                .setBeginTime(System.currentTimeMillis()));
                        handler.obtainMessage(HMC_SUCCESS, Boolean.valueOf(false)).sendToTarget();
                    }
                } else {
                    BuryPointManager.getInstance().reportBuryData(BuryPointData.getInstance()
                            .setEventId(DeviceConfig2.ConfigMode.SoftAP.name())
                            .setStep(DeviceConfig2.ConfigStep.End.name())
                            .setResult(DeviceConfig2.ConfigResult.failure.name())
                            .setFailDesc("getNewDevConfig_error")
                            .addDealTime(System.currentTimeMillis() - BuryPointData.getInstance().getBeginTime())
                            .setBeginTime(System.currentTimeMillis()));
                    handler.obtainMessage(HMC_SUCCESS, Boolean.valueOf(false)).sendToTarget();
                }
                // Releases the login once the config write has finished or failed.
                if(loginId != 0) {
                    INetSDK.Logout(loginId);
                }
            }
        }.start();
    }

}
