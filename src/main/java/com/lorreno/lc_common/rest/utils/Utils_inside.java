package com.lorreno.lc_common.rest.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Digests, random texts and substring helpers of the REST client.
 */
public class Utils_inside {

    private static final String LETTERS_AND_DIGITS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final String DIGITS = "0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * MD5 of the text (UTF-8) as 32 lowercase hex digits.
     */
    public static String md5hex(String text) {
        byte[] digest = md5(text);
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * MD5 of the text (UTF-8) in Base64.
     */
    public static String base64Md5(String text) {
        return Base64_inside.encode(md5(text));
    }

    /**
     * A random text of letters and digits.
     */
    public static String randomString(int length) {
        return random(LETTERS_AND_DIGITS, length);
    }

    /**
     * A random number of the given count of digits, as text.
     */
    public static String getNonce(int length) {
        return random(DIGITS, length);
    }

    private static String random(String alphabet, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    /**
     * The text between the first start marker and the end marker after it; null when either is
     * missing.
     */
    public static String getSubString(String text, String start, String end) {
        if (text == null) {
            return null;
        }
        int from = text.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        int to = text.indexOf(end, from);
        if (to < 0) {
            return null;
        }
        return text.substring(from, to);
    }
}
