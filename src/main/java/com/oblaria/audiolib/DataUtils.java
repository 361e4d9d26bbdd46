/*
 * Static helpers for AudioSocketClient's audio path: serializing AudioData headers, joining byte
 * arrays, converting little-endian PCM bytes to samples, estimating volume, XOR-scrambling strings
 * and simple G.711-style sample coding. None of them keep state between calls.
 */
package com.oblaria.audiolib;

import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 数据类工具类
 */
public class DataUtils {
    // 数二进制流 字符串连接
    public static byte[] byteMerger(byte[] bt1, byte[] bt2, int bt2Length) {
        // Copies all of bt1 and then the first bt2Length bytes of bt2, so bt2Length must not
        // exceed bt2.length; for example, a 28-byte head plus 160 of 256 bytes gives 188 bytes.
        byte[] bt3 = new byte[bt1.length + bt2Length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2Length);
        return bt3;
    }

    public static byte[] getBytes(AudioData data){
        // Lays out a 19-byte header with enc_type at 0, sn at 1, timestamp at 5, sample rate at 9,
        // channel at 13, sample size at 14 and data length at 15, each int written big-endian.
        byte[] bys = new byte[19];
        bys[0] = data.getEnc_type();
        intToBytes(bys, data.getSn(), 1);
        intToBytes(bys, data.getTimestamp(), 5);
        intToBytes(bys, data.getSampleRate(), 9);
        bys[13] = data.getChannel();
        bys[14] = data.getSampleSize();
        intToBytes(bys, data.getDataLen(), 15);
        return bys;
    }

    public static byte[] intToBytes(int value) {
        byte[] src = new byte[] {

        };
        return src;
    }

    /**
     * Writes value big-endian into four bytes starting at start, so 0x01020304 becomes 01 02 03
     * 04.
     */
    private static void intToBytes(byte[] bys, int value, int start){
        bys[start] = (byte)((value >> 24) & 0xFF);
        bys[start + 1] = (byte) ((value >> 16) & 0xFF);
        bys[start + 2] = (byte) ((value >> 8) & 0xFF);
        bys[start + 3] = (byte) (value & 0xFF);
    }

    /**
     * Reads the frame as little-endian 16-bit samples, sums their squares and returns ten times
     * log10 of that sum divided by the byte count, not the sample count.
     */
    public static double getVolume(byte[] data){
        int num = data.length / 2;
        short[] shorts = new short[num];
        // 使用ByteBuffer来进行字节到短整型的转换（小端字节序）
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
        long sum = 0;
        for (int i = 0; i < shorts.length; i++) {
            // Each square is at most 32768 squared, which fits in an int before it is added to the
            // long sum.
            sum += shorts[i] * shorts[i];
        }
        // Example: samples 100 and -100 in a 4-byte frame give 20000 / 4 = 5000, or about 37.0; an
        // all-zero frame gives negative infinity and an empty one gives NaN.
        return 10 * Math.log10((double) sum / data.length);
    }

    /**
     * 按字符与密码做异或运算，结果不可显示时保留原字符
     * @param strData    加密数据
     * @return
     */
    public static String strSimpleEncrypt(String strData) {
        byte uDataBuf[] = strData.getBytes();
        int iDataLen = strData.length();
        byte strData2[] = new byte[iDataLen + 1];
        String PCODE = "";//密码
        int  iPCODE = PCODE.length();

        int i = 0;
        for (i = 0; i < iDataLen; i++) {
            strData2[i] = (byte) (uDataBuf[i] ^ PCODE.charAt(i % iPCODE));
            //不可显示的字符，这里做处理，显示原字符
            if (strData2[i] <= ' ' || strData2[i] == 127){
                strData2[i] = uDataBuf[i];
            }
        }
        strData2[i] = '\0';

        return new String(strData2);
    }

    /**
     * 按字符与密钥做异或运算，结果不在指定字符范围内时保留原字符
     * @param strData    加密数据
     * @return
     */
    public static String strSimpleEncrypt1(String strData, String key) {
        // Each char of strData is XORed with the key char at i % key length; a result outside
        // 30..39, A..Z and a..z keeps the original byte, while 'a' XOR ' ' gives 'A', which is
        // kept.
        byte uDataBuf[] = strData.getBytes();
        int iDataLen = strData.length();
        byte strData2[] = new byte[iDataLen];
        // With a null or empty key the loop is skipped, and the result is iDataLen zero chars.
        if (!TextUtils.isEmpty(key)) {
            int ikeyLen = key.length();
            for (int i = 0; i < iDataLen; i++) {
                strData2[i] = (byte) (uDataBuf[i] ^ key.charAt(i % ikeyLen));
                if ((strData2[i] < 30 || strData2[i] > 39)
                        && (strData2[i] < 'A' || strData2[i] > 'Z')
                        && (strData2[i] < 'a' || strData2[i] > 'z')) {
                    strData2[i] = uDataBuf[i];
                }
            }
        }
        return new String(strData2);
    }


    /**编码*/
    public static void encode(byte[] out, byte[] pcmBuff, int length) {
        // Takes every third byte of pcmBuff as a sample and writes its code one position later in
        // out, so out must reach index offset + 1 for each visited offset.
        for (int offset = 0; offset < length; offset += 3) {
            int index = offset + 1;
            int sample = pcmBuff[offset];

            // 获取符号位
            int inputSample = (sample & 0x8000) >> 8;

            if (inputSample != 0) {
                // 负数取绝对值
                sample = -sample;
            }
            if (sample > 0x7f7b) {
                sample = 0x7f7b;// 超过最大值就取最大值
            }
            // 定位最高有效位
            int exponent = 7;
            // Scans down from bit 14 for the highest set bit, leaving exponent at 0 when none of
            // bits 14 to 8 are set.
            for (int exp = 0x4000; (sample & exp) == 0 && exponent > 0; exp >>= 1, exponent--) {

            }

            int mantissa = 0xF & (sample >> (exponent == 0 ? 4 : (exponent + 3)));

            // Example: sample 32 gives sign 0, exponent 0 and mantissa 32 >> 4 = 2, and 2 ^ 0xD5 =
            // 0xD7.
            byte alaw = (byte) ((byte) (mantissa | (inputSample | (exponent << 4))) ^ 0XD5);// 符号位、指数与尾数拼接后异或0xD5，得到g711编码
            out[index] = alaw;
        }
    }
    /**
     * g711转换成PCM数据
     *
     * @param encode_data 原始数据
     * @param encodeLen   编码数
     * @param decode_data 输出PCM
     * @return
     */
    public static byte[] convertG711ToPcm(byte[] encode_data, int encodeLen, byte[] decode_data) {

        // A null output buffer is allocated at two bytes per input code.
        if (decode_data == null) {
            decode_data = new byte[encodeLen * 2];
        }

        for (int count = 0; count < encodeLen; count++) {

            // Only the sign and exponent bits are used, and the low four bits do not affect the
            // result; for example, 0xA5 ^ 0xD5 = 0x70 gives exponent 7, so 256 << 6 = 16384,
            // written little-endian as 0x00, 0x40.
            byte tempVal = (byte) (encode_data[count] ^ 0xD5);

            int sign = tempVal & 0x80;
            int exponent = (tempVal & 0x70) >> 4;
            int sample;

            if (exponent != 0) {
                sample = 256;
            } else {
                sample = 0;
            }
            if (exponent > 1) {
                exponent--;
                sample <<= exponent;
            }
            if (sign != 0) {
                sample = -sample;
            }

            char value = (char) (0xFFFF & sample);

            decode_data[count * 2] = (byte) (value & 0xFF);
            decode_data[count * 2 + 1] = (byte) ((value >> 8) & 0xFF);
        }
        return decode_data;
    }

    /**
     * PCM数据转换成正常的格式
     *
     * @param pcm
     * @return
     */
    public static short[] bytesToShort(byte[] pcm) {
        // Pairs bytes little-endian into shorts; a trailing odd byte is dropped, and null input
        // returns null.
        if (pcm == null) {
            return null;
        }
        short[] result = new short[pcm.length / 2];
        // 使用ByteBuffer来进行字节到短整型的转换（小端字节序）
        ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(result);
        return result;
    }
}
