package com.lorreno.opensdk.searchwifi;

/**
 * Turns the authentication mode and encryption algorithm a device reports for a Wi-Fi network
 * into the NetSDK encryption code used to join it (nEncryption): 0 open, 1 WEP, 4/5 WPA-PSK
 * TKIP/CCMP, 6/7 WPA2-PSK TKIP/CCMP, 9/10 WPA TKIP/CCMP, 11/12 WPA2 TKIP/CCMP. Codes 4 to 12
 * carry the key as a WPA key.
 * <p>
 * Authentication modes: 0 open, 1 shared, 2 WPA, 3 WPA-PSK, 4 WPA2, 5 WPA2-PSK, 6 WPA/WPA2,
 * 7 WPA-PSK/WPA2-PSK. Algorithms: 0 none, 1 WEP, 2 TKIP, 3 AES (CCMP), 4 TKIP+AES.
 */
public class WifiEncryptionUtil {

    private static int toEncry(int authMode, int encrAlgr) {
        if (encrAlgr == 0) {
            return 0;
        }
        if (encrAlgr == 1 || authMode == 0 || authMode == 1) {
            return 1;
        }
        boolean tkipOnly = encrAlgr == 2;
        switch (authMode) {
            case 2:
                return tkipOnly ? 9 : 10;
            case 3:
                return tkipOnly ? 4 : 5;
            case 4:
            case 6:
                return tkipOnly ? 11 : 12;
            case 5:
            case 7:
            default:
                return tkipOnly ? 6 : 7;
        }
    }

    /** For a network of the device's WLan scan (config 88). */
    public static int getEncryFromWlanDevice(int authMode, int encrAlgr) {
        return toEncry(authMode, encrAlgr);
    }

    /** For a network of the device's access point list. */
    public static int getEncryFromAccessPoint(int authMode, int encrAlgr) {
        return toEncry(authMode, encrAlgr);
    }

    /** For a network of the device's Wi-Fi list (GetDevWifiListInfo). */
    public static int getEncryFromWifiList(int authMode, int encrAlgr) {
        return toEncry(authMode, encrAlgr);
    }

    /** The soft AP configuration's form of getEncryFromWlanDevice. */
    public static int getEncryForDevConfig(int authMode, int encrAlgr) {
        return toEncry(authMode, encrAlgr);
    }

    /** The soft AP configuration's form of getEncryFromAccessPoint. */
    public static int getEncryForAccessPoint(int authMode, int encrAlgr) {
        return toEncry(authMode, encrAlgr);
    }

    /** The soft AP configuration's form of getEncryFromWifiList. */
    public static int getEncryForWifiList(int authMode, int encrAlgr) {
        return toEncry(authMode, encrAlgr);
    }
}
