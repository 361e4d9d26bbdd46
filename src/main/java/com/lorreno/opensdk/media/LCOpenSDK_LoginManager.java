/*
 * Registers P2P devices with the shared LoginManager and logs in to their stream servers.
 * addDevices checks the server config, decrypts each device's play token with the stored key and
 * builds one JSON entry per device. It also collects up to two stream addresses for loginStream
 * before passing the JSON array to LoginManager. getP2PPort builds the same entry shape for a
 * single device and asks LoginManager for its port. Loader.init runs in the static block before
 * any of this.
 */
package com.lorreno.opensdk.media;

import android.text.TextUtils;

import com.lorreno.common.log.LCLogger;
import com.lorreno.common.login.LoginManager;
import com.lorreno.opensdk.Loader;
import com.lorreno.opensdk.utils.LCOpenSDK_DeviceInfo_Util;
import com.lorreno.opensdk.utils.LCOpenSDK_Utils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LCOpenSDK_LoginManager {

    public static final String tag = "LCOpenSDK_LoginManager";

    public static boolean isFirst;

    static {
        Loader.init();
    }

    /**
     * Returns -2 when the server config check fails, and 0 for an empty key or a parse error. It
     * returns 1 when LoginManager accepts the devices and -1 when it refuses. An empty list still
     * sends an empty JSON array to LoginManager.
     */
    public static int addDevices(final String serverConfig,final List<LCOpenSDK_P2PDeviceInfo> devs) {

        if (!com.lorreno.opensdk.media.rest.RunnableRest.checkServerConfig(serverConfig)) {
            LCLogger.e(tag, "get serverConfig failed");
            return -2;
        }
        LCOpenSDK_Strore store = LCOpenSDK_Strore.getInstance();
        String key = store.getKey();
        // The key must be non-null here, since length() is called on it without a check.
        if (key.length() == 0) {
            LCLogger.e(tag, "get playToken key failed");
            return 0;
        }

        JSONArray devsJSONArray = new JSONArray();
        if (devs.size() > 0) {
            try {
                HashSet<String> streamAddrs = new HashSet<>();

                for(int i = 0; i < devs.size(); i++ ) {
                    LCOpenSDK_P2PDeviceInfo dev = devs.get(i);
                    // Devices with no play token, or whose token does not decrypt, are left out of
                    // the array rather than failing the whole call.
                    if (TextUtils.isEmpty(dev.playToken)) continue;
                    Device device = LCOpenSDK_DeviceInfo_Util.PlayTokenToObject(dev.playToken, dev.did, key);
                    if (device == null) {
                        LCLogger.e(tag, "decrypt playToken failed");
                        continue;
                    }
                    boolean isTunnel = false;
                    // Type is 1 for any platForm other than 0 or 1: platForm 2 gives Type 1, while
                    // platForm 0 or 1 gives Type 0.
                    if (device.platForm != 1 && device.platForm != 0) {
                        isTunnel = true;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Sn",dev.did);
                    jsonObject.put("Type",isTunnel ? 1 : 0);
                    jsonObject.put("Port",device.p2pPort);
                    jsonObject.put("User",device.getDevLoginName());
                    jsonObject.put("Pwd",device.getDevLoginPassword());
                    jsonObject.put("Pid",device.getProductId());
                    devsJSONArray.put(jsonObject);
                    // at most two stream servers are logged in to
                    if (streamAddrs.size() < 2 && device.streamInfo != null) {
                        // Being a set, a repeated address counts once, so two devices on the same
                        // server still leave room for a second distinct server.
                        streamAddrs.add(device.streamInfo.streamAddr);
                    }
                }
                if (streamAddrs.size() > 0) {
                    loginStream(streamAddrs,serverConfig);
                }

            } catch (Exception e) {
                // Any exception abandons the whole batch: the method returns 0 without calling
                // LoginManager, and stream logins are skipped if the loop had not finished.
                LCLogger.e(tag, "parase playToken failed, error info below: ");
                e.printStackTrace();
                return 0;
            }
        }
        boolean ret = LoginManager.getInstance().addDevices(devsJSONArray.toString());
        if (ret) {
            LCLogger.e(tag, "devices：" + devsJSONArray.length());

            return 1;
        }else {
            return -1;
        }
    }

    /**
     * Type is fixed at 1 here, unlike addDevices, which derives it from the platform. A failed put
     * is only printed, and whatever the object then holds is still sent along with index i.
     */
    public static long getP2PPort(LCOpenSDK_P2PPortInfo p2pPortInfo,int i) {
        JSONObject object = new JSONObject();
        try {
            object.put("Sn",p2pPortInfo.Sn);
            object.put("Type",1);
            object.put("Port",p2pPortInfo.Port);
            object.put("User",p2pPortInfo.User);
            object.put("Pwd",p2pPortInfo.Pwd);
            object.put("Pid",p2pPortInfo.Pid);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return LoginManager.getInstance().getP2PPort(object.toString(),i);
    }

    /**
     * Returns null if any argument is null. Otherwise the native call writes into a 500000-byte
     * buffer, with lenArr[0] starting at the buffer size, and lenArr[0] bytes are then read back
     * as UTF-8.
     */
    private static String decryptPlayToken(String nPlayToken, String channelId, String key) {
        if (nPlayToken == null || channelId == null || key == null) {
            return null;
        }

        byte[] dataBuf = new byte[500000];
        String strPlayToken = null;
        int lenArr[];

        lenArr = new int[1];
        lenArr[0] = dataBuf.length;

        LCOpenSDK_Utils.decryptPlayToken(nPlayToken, nPlayToken.length(), channelId, channelId.length(), key, key.length(), dataBuf, lenArr);
        try {
            strPlayToken = new String(dataBuf, 0, lenArr[0], "utf-8");
            return strPlayToken;
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    /**
     * Delegates to ModifyLoginStream, which sends one login request per address in the set.
     */
    public static void loginStream(HashSet<String> streamAddrs,String serverConfig) {

        ModifyLoginStream modifyLoginStream = new ModifyLoginStream();
        modifyLoginStream.actionLoginStream(streamAddrs,serverConfig);
    }

    private void resolveHosts(HashSet<String> addrs) {
        if (addrs.isEmpty()) {
            return;
        }
        try {
            HashMap<String, String> hosts = new HashMap<>();
            for (String addr : addrs) {
                if (!TextUtils.isEmpty(addr)) {
                    String[] tmp = addr.split(":");
                    // Only addresses with exactly one colon, as in "host:port", are resolved;
                    // other forms are skipped.
                    if (tmp.length == 2) {
                        InetAddress[] hostAddress = InetAddress.getAllByName(tmp[0]);
                        // Picks a random index in [0, length): three resolved addresses give 0, 1
                        // or 2.
                        int index = (int) (Math.random() * hostAddress.length);
                        String host = hostAddress[index].getHostAddress();
                        hosts.put(addr, host);


                    }
                }
            }
        } catch (UnknownHostException ex) {
            ex.printStackTrace();
        }
    }
}
