package com.dormenex.pcm;

/**
 * IMA (DVI) ADPCM encoder: 16-bit little-endian PCM in, 4 bits per sample out, the first sample
 * of each byte in the high nibble. The predictor carries over from one call to the next, as the
 * frames of one talk-back stream follow each other.
 */
public class PCMEncode {
    private static final int[] INDEX_TABLE = {
            -1, -1, -1, -1, 2, 4, 6, 8,
            -1, -1, -1, -1, 2, 4, 6, 8
    };

    private static final int[] STEP_SIZE_TABLE = {
            7, 8, 9, 10, 11, 12, 13, 14, 16, 17,
            19, 21, 23, 25, 28, 31, 34, 37, 41, 45,
            50, 55, 60, 66, 73, 80, 88, 97, 107, 118,
            130, 143, 157, 173, 190, 209, 230, 253, 279, 307,
            337, 371, 408, 449, 494, 544, 598, 658, 724, 796,
            876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066,
            2272, 2499, 2749, 3024, 3327, 3660, 4026, 4428, 4871, 5358,
            5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899,
            15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767
    };

    private static int valPrev;
    private static int index;

    /**
     * Encodes pcmLength bytes of pcm into out; outStreamSize[0] receives the number of bytes
     * written. Samples that would not fit into out are left out.
     */
    public static synchronized void encode2Adpcm(byte[] pcm, int pcmLength, byte[] out, int[] outStreamSize) {
        int samples = Math.min(pcmLength / 2, out.length * 2);
        int step = STEP_SIZE_TABLE[index];
        int outIndex = 0;
        int outByte = 0;
        boolean highNibble = true;
        for (int i = 0; i < samples; i++) {
            int val = (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8));
            int diff = val - valPrev;
            int sign = diff < 0 ? 8 : 0;
            if (sign != 0) {
                diff = -diff;
            }
            int delta = 0;
            int vpdiff = step >> 3;
            if (diff >= step) {
                delta = 4;
                diff -= step;
                vpdiff += step;
            }
            step >>= 1;
            if (diff >= step) {
                delta |= 2;
                diff -= step;
                vpdiff += step;
            }
            step >>= 1;
            if (diff >= step) {
                delta |= 1;
                vpdiff += step;
            }
            if (sign != 0) {
                valPrev -= vpdiff;
            } else {
                valPrev += vpdiff;
            }
            if (valPrev > 32767) {
                valPrev = 32767;
            } else if (valPrev < -32768) {
                valPrev = -32768;
            }
            delta |= sign;
            index += INDEX_TABLE[delta];
            if (index < 0) {
                index = 0;
            } else if (index > 88) {
                index = 88;
            }
            step = STEP_SIZE_TABLE[index];
            if (highNibble) {
                outByte = (delta << 4) & 0xF0;
            } else {
                out[outIndex++] = (byte) (outByte | (delta & 0x0F));
            }
            highNibble = !highNibble;
        }
        if (!highNibble) {
            out[outIndex++] = (byte) outByte;
        }
        outStreamSize[0] = outIndex;
    }
}
