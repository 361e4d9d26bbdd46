// Stand-in for com.lc.stl (the LC device cloud's base library), not served by any registry: only the members this project calls.
package com.lc.stl.util.lang;

import com.lc.stl.util.encrypt.AES;
import com.lc.stl.util.encrypt.Base64;
import com.lc.stl.util.encrypt.MD5;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Decodes a device's encrypted RTSP user name or password: AES with the MD5 of the device
     * serial (upper case) and the key salt, as the media SDK's LCSDK_Utils does.
     */
    public static String decodeRTSPAuthString(String iv, String enc, String devId) {
        if (iv == null) {
            return "";
        }
        String authKey = MD5.encrypt(devId.toUpperCase() + "KEY_SALT_PLACEHOLDER").toLowerCase();
        return AES.decrypt(authKey, Base64.decode(enc + "\n"), iv.getBytes());
    }
}
