/*
 * Static helpers for the SDK: picking a stream save directory, decrypting picture data and play
 * tokens with Decrypter, switching logging on or off, and deciding whether to prefer P2P. The
 * static initializer runs Loader.init() when the class loads, before any helper runs. The
 * decryptPic variants differ in where they get the device login password used as the second key:
 * none at all, a getDeviceStatus network call, or a decrypted play token with that call as
 * fallback. The last two hash the input key (or the device id) with MD5 and retry once when the
 * decrypter returns 2.
 */
package com.lorreno.opensdk.utils;

import android.os.Environment;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.LOG_SET_PRINT_INFO;
import com.lorreno.common.crypt.Decrypter;
import com.lorreno.common.log.LCLogger;
import com.lorreno.common.play.PlayerParam;
import com.lorreno.common.talk.TalkerParam;
import com.lorreno.opensdk.Loader;
import com.lorreno.opensdk.media.Device;
import com.lorreno.opensdk.media.LCOpenSDK_Strore;

import java.io.File;
import java.security.NoSuchAlgorithmException;

public class LCOpenSDK_Utils {

    private static final String LOG_TAG = "LCopen_LCOpenSDK_Utils";

    static {
        // Runs once when the class is loaded, so every static method below runs after it.
        Loader.init();
    }

    public enum StreamType {

        /**
         * toString returns these codes as text, for example TYPE_TALK gives "2".
         */
        TYPE_REAL(0),TYPE_PLAYBACK_LOCAL(1),TYPE_TALK(2),TYPE_DOWNLOAD(3);

        private int code;

        private StreamType(int code) {
            this.code = code;
        }

        public String toString() {
            return String.valueOf(code);
        }
    }

    /**
     * A false flag does nothing, so it does not clear a directory that was set earlier.
     */
    public static void setSaveStreamFlag(boolean FLAG,StreamType TYPE) {
        if (FLAG) {
            // Talk streams are set through TalkerParam and every other type through PlayerParam;
            // both point to the public Downloads directory with a trailing separator.
            if(StreamType.TYPE_TALK == TYPE){
                TalkerParam.setStreamSaveDirectory(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+File.separator);
            }else {
                PlayerParam.setStreamSaveDirectory(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+File.separator);
            }
        }
    }
    @Deprecated
    public static int decryptPic(byte[] srcData, int srcLen, String masterKey,
                                 String devLoginPwd, byte[] destByte, int[] destLen) {
        // A null or empty password falls back to masterKey before hashing.
        if (devLoginPwd == null || devLoginPwd.equals("")) {
            devLoginPwd = masterKey;
        }
        try {
            // If MD5 is unavailable, the exception is printed and the key is used unhashed and not
            // lowercased.
            devLoginPwd = MD5Utils.getMD5(devLoginPwd);
            devLoginPwd = devLoginPwd.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        Decrypter decrypter = new Decrypter();
        decrypter.initDecrypter(0);
        return decrypter.decryptDataWithoutHead(srcData, srcLen, devLoginPwd, masterKey, "", destByte, destLen);
    }

    /** 空加密
     * 缺点：多一次查询设备能力集的网络往来
     * @param masterKey 设备id
     * @param inputKey  连续解密输入解密key
     * @param destByte  解密后图片流
     * @param destLen   解密后图片长度
     */
    public static int decryptPic(String token, byte[] srcData, int srcLen, String masterKey, String inputKey,
                                 byte[] destByte, int[] destLen) {

        // Costs a network round trip; if that call fails, the Device has no login password and the
        // second key stays empty.
        Device mDevice = LCOpenSDK_DeviceInfo_Util.getDeviceStatus(token,masterKey);

        String secondKey ="";
        if(null != mDevice.getDevLoginPassword()){
            secondKey = mDevice.getDevLoginPassword();
        }

        // The first key is the MD5 of inputKey, or of masterKey when inputKey is null or empty, in
        // lowercase.
        String md5Key = inputKey;
        if (md5Key == null || md5Key.equals("")) {
            md5Key = masterKey;
        }
        try {
            md5Key = MD5Utils.getMD5(md5Key);
            md5Key = md5Key.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        Decrypter decrypter = new Decrypter();
        decrypter.initDecrypter(0);
        int nDecrypt = decrypter.decryptDataWithoutHead(srcData,srcLen,
                md5Key,masterKey,secondKey,destByte,destLen);

        // On result 2, a second attempt is made with inputKey as the second key, but only when
        // inputKey is non-empty and equals the device login password.
        if(2 == nDecrypt ){
            if(null != inputKey && inputKey.equals(mDevice.getDevLoginPassword()) && inputKey.length()>0){
                LCLogger.d(LOG_TAG,"decryptDataWithoutHead failed, reDecypt");
                nDecrypt = decrypter.decryptDataWithoutHead(srcData,srcLen,
                        md5Key,masterKey,inputKey,destByte,destLen);
            }
        }

        return nDecrypt;
    }

    /** 空加密
     */
    public static int decryptPic(String PlayToken, String token, byte[] srcData, int srcLen, String masterKey, String inputKey,
                                 byte[] destByte, int[] destLen) {

        // The play token is used only when both it and the stored salt are non-empty, with
        // masterKey as the password.
        Device mDevice = null;
        if(null != PlayToken && PlayToken.length() > 0){
            String salt = LCOpenSDK_Strore.getInstance().getKey();
            if(null != salt && salt.length() > 0){
                mDevice = LCOpenSDK_DeviceInfo_Util.PlayTokenToObject(PlayToken,masterKey, salt);
            }
        }
        // Reached when there is no token, no salt, or the token could not be parsed, so this
        // variant can still cost a network call.
        if(null == mDevice){
            LCLogger.d(LOG_TAG,"PlayBack routing new optimize...");
            mDevice = LCOpenSDK_DeviceInfo_Util.getDeviceStatus(token,masterKey);
        }

        String secondKey ="";
        if(null != mDevice.getDevLoginPassword()){
            secondKey = mDevice.getDevLoginPassword();
        }

        String md5Key = inputKey;
        if (md5Key == null || md5Key.equals("")) {
            md5Key = masterKey;
        }
        try {
            md5Key = MD5Utils.getMD5(md5Key);
            md5Key = md5Key.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        Decrypter decrypter = new Decrypter();
        decrypter.initDecrypter(0);
        int nDecrypt = decrypter.decryptDataWithoutHead(srcData,srcLen,
                md5Key,masterKey,secondKey,destByte,destLen);

        if(2 == nDecrypt ){
            if(null != inputKey && inputKey.equals(mDevice.getDevLoginPassword()) && inputKey.length()>0){
                LCLogger.d(LOG_TAG,"decryptDataWithoutHead failed, reDecypt");
                nDecrypt = decrypter.decryptDataWithoutHead(srcData,srcLen,
                        md5Key,masterKey,inputKey,destByte,destLen);
            }
        }

        return nDecrypt;
    }

    /** 空加密
     *
     * @param devInfo  playtoken
     * @param outPlayTokenInfo 解密后playtoken流
     * @param playTokenInfoLen 解密后playtoken长度
     */
    public static int decryptPlayToken(String devInfo, int devInfoLen,
                                       String masterKey, int masterKeyLen,
                                       String devLoginPwd, int devLoginPwdLen,
                                       byte[] outPlayTokenInfo, int[] playTokenInfoLen) {

        // A new Decrypter is created and initialised with mode 0 on each call, so no decrypter
        // state carries over between calls.
        Decrypter decrypter = new Decrypter();
        decrypter.initDecrypter(0);
        return decrypter.decryptDeviceInfoData(devInfo, devInfoLen,
                masterKey, masterKeyLen,
                devLoginPwd, devLoginPwdLen,
                outPlayTokenInfo, playTokenInfoLen);
    }

    /**
     * 开启或关闭log
     */
    public static void enableLogPrint(boolean FLAG) {
        // Enabling raises the SDK log levels to 6 and turns on NetSDK logging with print strategy
        // 1; disabling lowers them to 1 and closes NetSDK logging.
        if (FLAG) {
            LogUtils.OpenLog();
            LOG_SET_PRINT_INFO setPrintInfo;
            setPrintInfo = new LOG_SET_PRINT_INFO();
            setPrintInfo.nPrintStrategy = 1;
            setPrintInfo.bSetPrintStrategy = true;
            INetSDK.LogOpen(setPrintInfo);
        } else {
            LogUtils.CloseLog();
            INetSDK.LogClose();
        }
    }

    /**
     * 设置openLog 等级
     */
    public static void setLogLevel(int level) {

        // Only the HTTP proxy request level changes here.
        LogUtils.setLogLevel(level);
    }

    /** 根据类型和优先级判断是否优先走P2P
     */
    public static boolean isPriorityP2P(int Type, int Priority) {

        // Starts as true, so any Type other than 0, 1 or 2 prefers P2P.
        boolean needP2P = true;
        switch (Type) {
            case 0:
                // For Type 0, only priorities 3 and 4 turn P2P off: isPriorityP2P(0, 3) is false,
                // while isPriorityP2P(0, 7) falls to default and is true.
                switch (Priority) {
                    case 0:
                    case 1:
                    case 2:
                        needP2P = true;
                        break;
                    case 3:
                    case 4:
                        needP2P = false;
                        break;
                    default:
                        needP2P = true;
                        break;
                }
                break;
            case 1:
                needP2P = true;
                break;
            // Type 2 never prefers P2P, whatever the priority.
            case 2:
                needP2P = false;
                break;
        }

        return needP2P;
    }
}
