package com.lorreno.common.crypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Derives the stream secret key from a key string (the media SDK's key scrambler, done here with
 * the JDK): the key is the lowercase hex SHA-256 of the input.
 */
public class Encrypter {

    private MessageDigest digest;

    /**
     * Only type 0 (SHA-256) is known.
     */
    public boolean initEncrypter(int type) {
        if (type != 0) {
            return false;
        }
        try {
            digest = MessageDigest.getInstance("SHA-256");
            return true;
        } catch (NoSuchAlgorithmException e) {
            digest = null;
            return false;
        }
    }

    /**
     * Writes the secret key as ASCII into out. len[0] goes in as the capacity of out and comes
     * back as the number of bytes written. Fails without an init, or when out is too small.
     */
    public boolean computeSecretKey(String key, byte[] out, int[] len) {
        if (digest == null || key == null || out == null || len == null || len.length == 0) {
            return false;
        }
        byte[] hash = digest.digest(key.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            hex.append(String.format("%02x", b & 0xff));
        }
        byte[] result = hex.toString().getBytes(StandardCharsets.US_ASCII);
        int capacity = Math.min(len[0], out.length);
        if (result.length > capacity) {
            return false;
        }
        System.arraycopy(result, 0, out, 0, result.length);
        len[0] = result.length;
        return true;
    }

    /**
     * The SDK's partial stream encryption and its file verification are formats of the native
     * library that this build does not have: both answer ERR_UNSUPPORTED and write nothing.
     */
    public static final int ERR_UNSUPPORTED = 3;

    public int encryptData(byte[] src, int srcLen, String key, int encryptPos, int encryptLength,
                           byte[] dest, int[] destLen) {
        if (destLen != null && destLen.length > 0) {
            destLen[0] = 0;
        }
        return ERR_UNSUPPORTED;
    }

    public int verifyCrypt(String filePath, String fileName, byte[] verifyBuf, int[] bufLen) {
        if (bufLen != null && bufLen.length > 0) {
            bufLen[0] = 0;
        }
        return ERR_UNSUPPORTED;
    }

    public void destroyEncrypter() {
        digest = null;
    }
}
