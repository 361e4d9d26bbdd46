// Stand-in for com.company.NetSDK (Dahua NetSDK), not served by any registry: only the members this project calls.
package com.company.NetSDK;

/**
 * The device network library. No Dahua device is reachable from the stand-in: login, search,
 * query and configuration calls fail, and GetLastError reports NET_NETWORK_ERROR.
 */
public final class INetSDK {
    /** The library's "network error" code. */
    public static final int NET_NETWORK_ERROR = 0x80000000 | 2;

    private static int lastError;

    private INetSDK() { }

    private static boolean fail() {
        lastError = NET_NETWORK_ERROR;
        return false;
    }

    public static int GetLastError() { return lastError; }

    public static boolean LogOpen(LOG_SET_PRINT_INFO info) { return true; }

    public static boolean LogClose() { return true; }

    public static long LoginWithHighLevelSecurity(NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY in, NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY out) {
        fail();
        return 0;
    }

    public static boolean Logout(long loginId) { return fail(); }

    public static long StartSearchDevicesEx(NET_IN_STARTSERACH_DEVICE in, NET_OUT_STARTSERACH_DEVICE out) {
        fail();
        return 0;
    }

    public static boolean StopSearchDevices(long searchHandle) { return fail(); }

    public static boolean SearchDevicesByIPs(DEVICE_IP_SEARCH_INFO info, CB_fSearchDevicesCB callback, int waitTime) { return fail(); }

    public static boolean QueryProductionDefinition(long loginId, SDK_PRODUCTION_DEFNITION def, int waitTime) { return fail(); }

    public static boolean GetDevConfig(long loginId, int command, int channel, Object[] config, Integer bytesReturned, int waitTime) { return fail(); }

    public static boolean QueryDevStateEx(long loginId, int type, Object[] buffer, int waitTime, Integer retLen) { return fail(); }

    public static boolean QueryDevInfo(long loginId, int type, Object in, Object out, Object reserved, int waitTime) { return fail(); }

    public static boolean GetDevWifiListInfo(NET_IN_GET_DEV_WIFI_LIST in, NET_OUT_GET_DEV_WIFI_LIST out, int waitTime) { return fail(); }

    public static boolean SetDevWifiInfo(NET_IN_SET_DEV_WIFI in, NET_OUT_SET_DEV_WIFI out, int waitTime) { return fail(); }

    public static boolean GetNewDevConfig(long loginId, String command, int channel, char[] buffer, int bufferSize, Integer error, int waitTime) { return fail(); }

    public static boolean SetNewDevConfig(long loginId, String command, int channel, char[] buffer, long bufferSize, Integer error, Integer restart, int waitTime) { return fail(); }

    /** Turns a configuration into its JSON text; the stand-in has no codec for it. */
    public static boolean PacketData(String command, Object config, char[] buffer, int bufferSize) { return fail(); }

    public static boolean ParseData(String command, char[] buffer, Object config, Integer reserved) { return fail(); }

    public static boolean QueryRecordFile(long loginId, int channel, int recordFileType, NET_TIME start, NET_TIME end, String cardId,
                                          NET_RECORDFILE_INFO[] files, Integer fileCount, int waitTime, boolean byTime) { return fail(); }

    public static boolean SDKPTZControl(long loginId, int channel, int command, byte param1, byte param2, byte param3, boolean stop) { return fail(); }

    public static boolean OperateUserInfoNew(long loginId, int type, Object newInfo, Object oldInfo, int waitTime) { return fail(); }
}
