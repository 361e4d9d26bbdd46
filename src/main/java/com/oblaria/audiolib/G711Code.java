package com.oblaria.audiolib;

/**
 * G.711 (ITU-T) companding of 16-bit linear PCM: A-law (PCMA) and mu-law (PCMU), one byte per
 * sample.
 */
public class G711Code {
    private static final int[] SEG_A_END = {0x1F, 0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF};
    private static final int[] SEG_U_END = {0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF, 0x1FFF};
    private static final int U_BIAS = 0x84;
    private static final int U_CLIP = 8159;

    private static int segment(int value, int[] table) {
        for (int i = 0; i < table.length; i++) {
            if (value <= table[i]) {
                return i;
            }
        }
        return table.length;
    }

    private static byte linearToALaw(short sample) {
        int pcm = sample >> 3;
        int mask;
        if (pcm >= 0) {
            mask = 0xD5;
        } else {
            mask = 0x55;
            pcm = -pcm - 1;
        }
        int seg = segment(pcm, SEG_A_END);
        if (seg >= 8) {
            return (byte) (0x7F ^ mask);
        }
        int aval = seg << 4;
        if (seg < 2) {
            aval |= (pcm >> 1) & 0xF;
        } else {
            aval |= (pcm >> seg) & 0xF;
        }
        return (byte) (aval ^ mask);
    }

    private static short aLawToLinear(byte value) {
        int a = (value & 0xFF) ^ 0x55;
        int t = (a & 0xF) << 4;
        int seg = (a & 0x70) >> 4;
        switch (seg) {
            case 0:
                t += 8;
                break;
            case 1:
                t += 0x108;
                break;
            default:
                t += 0x108;
                t <<= seg - 1;
        }
        return (short) ((a & 0x80) != 0 ? t : -t);
    }

    private static byte linearToULaw(short sample) {
        int pcm = sample >> 2;
        int mask;
        if (pcm < 0) {
            pcm = -pcm;
            mask = 0x7F;
        } else {
            mask = 0xFF;
        }
        if (pcm > U_CLIP) {
            pcm = U_CLIP;
        }
        pcm += U_BIAS >> 2;
        int seg = segment(pcm, SEG_U_END);
        if (seg >= 8) {
            return (byte) (0x7F ^ mask);
        }
        int uval = (seg << 4) | ((pcm >> (seg + 1)) & 0xF);
        return (byte) (uval ^ mask);
    }

    private static short uLawToLinear(byte value) {
        int u = ~value & 0xFF;
        int t = (((u & 0xF) << 3) + U_BIAS) << ((u & 0x70) >> 4);
        return (short) ((u & 0x80) != 0 ? U_BIAS - t : t - U_BIAS);
    }

    /**
     * Encodes the first length samples of pcm into out as A-law.
     */
    public static void G711aEncoder(short[] pcm, byte[] out, int length) {
        for (int i = 0; i < length; i++) {
            out[i] = linearToALaw(pcm[i]);
        }
    }

    /**
     * Encodes the first length samples of pcm into out as mu-law.
     */
    public static void G711uEncoder(short[] pcm, byte[] out, int length) {
        for (int i = 0; i < length; i++) {
            out[i] = linearToULaw(pcm[i]);
        }
    }

    /**
     * Decodes length A-law bytes into 16-bit samples.
     */
    public static void G711aDecoder(short[] pcm, byte[] encoded, int length) {
        for (int i = 0; i < length; i++) {
            pcm[i] = aLawToLinear(encoded[i]);
        }
    }

    /**
     * Decodes length mu-law bytes into 16-bit samples.
     */
    public static void G711uDecoder(short[] pcm, byte[] encoded, int length) {
        for (int i = 0; i < length; i++) {
            pcm[i] = uLawToLinear(encoded[i]);
        }
    }
}
