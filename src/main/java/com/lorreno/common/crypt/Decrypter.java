package com.lorreno.common.crypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts picture data and play tokens (the media SDK's decrypter, done here with the JDK):
 * AES/ECB/PKCS5Padding with a 128-bit key that is the MD5 of the key string.
 * Results: 0 decrypted, 1 bad arguments or output too small, 2 no key fits the data.
 */
public class Decrypter {

    public static final int OK = 0;
    public static final int ERR_PARAM = 1;
    public static final int ERR_KEY = 2;

    private boolean inited;

    /**
     * Only type 0 (AES) is known.
     */
    public boolean initDecrypter(int type) {
        inited = type == 0;
        return inited;
    }

    /**
     * Data without a header: tried with key first, then with secondKey when that is not empty.
     * destLen[0] goes in as the capacity of dest (0: all of dest) and comes back as the decrypted
     * length.
     */
    public int decryptDataWithoutHead(byte[] srcData, int srcLen, String key, String masterKey,
                                      String secondKey, byte[] destData, int[] destLen) {
        if (!inited || srcData == null || destData == null || destLen == null || destLen.length == 0
                || srcLen < 0 || srcLen > srcData.length) {
            return ERR_PARAM;
        }
        byte[] src = new byte[srcLen];
        System.arraycopy(srcData, 0, src, 0, srcLen);
        int ret = decryptInto(src, key, destData, destLen);
        if (ret == ERR_KEY && secondKey != null && secondKey.length() > 0) {
            ret = decryptInto(src, secondKey, destData, destLen);
        }
        return ret;
    }

    /**
     * A play token is Base64 text; its key string is the master key (device id) followed by the
     * second key (the play-token key). outLen[0] comes back as the decrypted length, 0 on failure.
     */
    public int decryptDeviceInfoData(String devInfo, int devInfoLen, String masterKey, int masterKeyLen,
                                     String secondKey, int secondKeyLen, byte[] out, int[] outLen) {
        if (outLen == null || outLen.length == 0) {
            return ERR_PARAM;
        }
        int capacity = outLen[0];
        outLen[0] = 0;
        if (!inited || devInfo == null || masterKey == null || secondKey == null || out == null) {
            return ERR_PARAM;
        }
        byte[] src;
        try {
            src = Base64.decode(devInfo.substring(0, Math.min(devInfoLen, devInfo.length())), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return ERR_PARAM;
        }
        String keyText = masterKey.substring(0, Math.min(masterKeyLen, masterKey.length()))
                + secondKey.substring(0, Math.min(secondKeyLen, secondKey.length()));
        int[] len = {Math.min(capacity, out.length)};
        int ret = decryptInto(src, keyText, out, len);
        if (ret == OK) {
            outLen[0] = len[0];
        }
        return ret;
    }

    /**
     * Data with the SDK's own header: the header format belongs to the native library, which
     * this build does not have; answers ERR_PARAM.
     */
    public int decryptDataWithHead(byte[] srcData, int srcLen, String key, String masterKey,
                                   String secondKey, byte[] destData, int[] destLen) {
        return ERR_PARAM;
    }

    /**
     * As decryptDataWithoutHead.
     */
    public int decryptDataWithoutHeadEx(byte[] srcData, int srcLen, String key, String masterKey,
                                        String secondKey, byte[] destData, int[] destLen) {
        return decryptDataWithoutHead(srcData, srcLen, key, masterKey, secondKey, destData, destLen);
    }

    /**
     * Raw AES/CBC/PKCS5Padding data with a key of at most 256 bits (the first keyLen bytes of key)
     * and the given IV. destLen[0] goes in as the capacity of dest (0: all of dest) and comes back
     * as the decrypted length.
     */
    public int decryptRawDataRestrict256(byte[] srcData, int srcLen, byte[] key, int keyLen, byte[] iv,
                                         byte[] destData, int[] destLen) {
        if (!inited || srcData == null || key == null || iv == null || destData == null || destLen == null
                || destLen.length == 0 || srcLen < 0 || srcLen > srcData.length
                || (keyLen != 16 && keyLen != 24 && keyLen != 32) || keyLen > key.length) {
            return ERR_PARAM;
        }
        byte[] plain;
        try {
            byte[] k = new byte[keyLen];
            System.arraycopy(key, 0, k, 0, keyLen);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new javax.crypto.spec.IvParameterSpec(iv));
            plain = cipher.doFinal(srcData, 0, srcLen);
        } catch (GeneralSecurityException e) {
            return ERR_KEY;
        }
        int capacity = destLen[0] > 0 ? Math.min(destLen[0], destData.length) : destData.length;
        if (plain.length > capacity) {
            return ERR_PARAM;
        }
        System.arraycopy(plain, 0, destData, 0, plain.length);
        destLen[0] = plain.length;
        return OK;
    }

    /**
     * Checking a device's encrypted information needs the native library's scheme: answers 0
     * (not valid; 1 would be valid).
     */
    public static int verifyEncryptInfo(String devId, String macAddress, String encryptInfo) {
        return 0;
    }

    /**
     * The verifier for a device's encrypted information needs the native library's scheme:
     * answers 0 (none made; 1 would be made) and writes nothing.
     */
    public static int getVerfier(String devId, String macAddress, byte[] verifier, int[] bufLen) {
        if (bufLen != null && bufLen.length > 0) {
            bufLen[0] = 0;
        }
        return 0;
    }

    private static int decryptInto(byte[] src, String keyText, byte[] dest, int[] destLen) {
        if (keyText == null) {
            return ERR_KEY;
        }
        byte[] plain;
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            plain = cipher.doFinal(src);
        } catch (BadPaddingException e) {
            return ERR_KEY;
        } catch (GeneralSecurityException e) {
            return ERR_KEY;
        }
        int capacity = destLen[0] > 0 ? Math.min(destLen[0], dest.length) : dest.length;
        if (plain.length > capacity) {
            return ERR_PARAM;
        }
        System.arraycopy(plain, 0, dest, 0, plain.length);
        destLen[0] = plain.length;
        return OK;
    }
}
