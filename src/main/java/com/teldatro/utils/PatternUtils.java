package com.teldatro.utils;

import java.util.regex.Pattern;

/**
 * Input format checks: phone numbers, mail addresses, device MAC addresses and password rules.
 * Password strength as the screens use it: strong = isLetterDigit (upper- and lower-case letters
 * and digits) with no run of 3 equal characters (isRepeatingLetter) and no run of 3 successive
 * characters such as "abc" / "321" (isSuccessionLetter); medium = pwdMidLevel (letters and digits).
 */
public final class PatternUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern MAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern MAC = Pattern.compile(
            "^([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}$|^[0-9A-Fa-f]{12}$");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /** Run length at which equal or successive characters count as a pattern. */
    private static final int RUN = 3;

    private PatternUtils() {
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileStr(String str) {
        return str != null && MOBILE.matcher(str.trim()).matches();
    }

    public static boolean isMailAddress(String str) {
        return str != null && MAIL.matcher(str.trim()).matches();
    }

    /** A MAC address: six hex pairs separated by ':' or '-', or 12 hex digits. */
    public static boolean isMacAddr(String str) {
        return str != null && MAC.matcher(str.trim()).matches();
    }

    public static boolean isContainChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }

    /** Contains an upper-case letter, a lower-case letter and a digit. */
    public static boolean isLetterDigit(String str) {
        if (str == null) {
            return false;
        }
        boolean upper = false;
        boolean lower = false;
        boolean digit = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            }
        }
        return upper && lower && digit;
    }

    /** Medium strength: contains both a letter and a digit. */
    public static boolean pwdMidLevel(String str) {
        if (str == null) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                letter = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            }
        }
        return letter && digit;
    }

    /** Contains 3 or more equal characters in a row, e.g. "aaa" or "111". */
    public static boolean isRepeatingLetter(String str) {
        if (str == null) {
            return false;
        }
        int run = 1;
        for (int i = 1; i < str.length(); i++) {
            run = str.charAt(i) == str.charAt(i - 1) ? run + 1 : 1;
            if (run >= RUN) {
                return true;
            }
        }
        return false;
    }

    /** Contains 3 or more successive characters in a row, up or down, e.g. "abc", "123", "cba". */
    public static boolean isSuccessionLetter(String str) {
        if (str == null) {
            return false;
        }
        int up = 1;
        int down = 1;
        for (int i = 1; i < str.length(); i++) {
            int diff = Character.toLowerCase(str.charAt(i)) - Character.toLowerCase(str.charAt(i - 1));
            up = diff == 1 ? up + 1 : 1;
            down = diff == -1 ? down + 1 : 1;
            if (up >= RUN || down >= RUN) {
                return true;
            }
        }
        return false;
    }
}
