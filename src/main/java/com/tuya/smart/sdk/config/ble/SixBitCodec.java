/*
 * Converts between bytes and a text form with one character per 6 bits: digits, then lowercase,
 * then uppercase letters. toSixBitString reads the bytes as one big-endian bit string and maps
 * each full 6-bit group; fromSixBitString maps each character back to 6 bits and packs them into
 * bytes.
 */
package com.tuya.smart.sdk.config.ble;

import android.text.TextUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class SixBitCodec {
    public static String toSixBitString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        // BigInteger drops leading zero bits, so the string is left-padded back to 8 bits per
        // byte; for {0x28} the text 101000 becomes 00101000.
        String sixBitString = new BigInteger(1, bytes).toString(2);
        int suffix = bytes.length * 8 - sixBitString.length();
        if (suffix > 0) {
            StringBuilder stringBuilder = new StringBuilder(sixBitString);
            for (int i = 0; i < suffix; i++) {
                stringBuilder.insert(0, "0");
            }
            sixBitString = stringBuilder.toString();
        }

        StringBuilder stringBuilderB = new StringBuilder();
        // Trailing bits that do not fill a group are dropped: 00101000 gives one group, 001010 =
        // 10, and the last two bits are lost.
        for (int locationStart = 0; locationStart < sixBitString.length(); locationStart += 6) {
            if (locationStart + 6 > sixBitString.length()) {
                break;
            }
            int i1 = Integer.parseInt(sixBitString.substring(locationStart, locationStart + 6), 2);
            if (i1 < 10) {
                stringBuilderB.append(i1);
            } else if (i1 < 36) {
                // 10 to 35 plus 87 gives ASCII 97 to 122, a to z, so 10 becomes a; the next branch
                // maps 36 to 61 onto A to Z, and 62 and 63 produce no character.
                i1 += 87;
                stringBuilderB.append((char) i1);
            } else if (i1 < 62) {
                i1 += 29;
                stringBuilderB.append((char) i1);
            }
        }
        return stringBuilderB.toString();
    }

    public static byte[] fromSixBitString(String source) {
        if (TextUtils.isEmpty(source)) { //字符串为空
            return new byte[0];
        }

        StringBuilder stringBuilder = new StringBuilder();
        int i;
        for (int j = 0; j < source.length(); j++) {
            i = source.charAt(j);
            if (i >= 48 && i <= 57) {
                i -= 48;
            } else if (i >= 97 && i <= 122) {
                i -= 87;
            } else if (i >= 65 && i <= 90) {
                i -= 29;
            } else {
                // Characters outside 0-9, a-z and A-Z decode as 0.
                i = 0;
            }
            String s1 = Integer.toBinaryString(i);   //s1二进制数
            StringBuilder suffixBuilder = new StringBuilder(s1);
            for (int w = suffixBuilder.length(); w < 6; w++) {
                suffixBuilder.insert(0, "0");
            }
            stringBuilder.append(suffixBuilder.toString());
        }
        int remainder = stringBuilder.toString().length() % 8;
        // The bits are padded on the right with 1s to a whole number of bytes: a gives 001010 plus
        // 11, one byte 0x2B.
        remainder = (8 - remainder) % 8;
        for (int m = 0; m < remainder; m++) {
            stringBuilder.append("1");
        }
        byte[] bs;
        int len = stringBuilder.toString().length();
        i = 0;
        List<byte[]> bytes = new ArrayList<>();
        while (i < len) {
            int length = i + 8;
            String substring = stringBuilder.substring(i, length);
            int i1 = Integer.parseInt(substring, 2);
            String s = Integer.toHexString(i1);

            // toHexString gives one digit for values under 16, so a 0 is prefixed to keep whole
            // hex pairs.
            if (s.length() % 2 != 0) {
                s = "0" + s;
            }
            byte[] bytes1 = HexUtil.fromHex(s);

            bytes.add(bytes1);
            i = length;
        }
        bs = ByteUtil.join(bytes);
        return bs;
    }

}
