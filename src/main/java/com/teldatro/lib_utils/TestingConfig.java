package com.teldatro.lib_utils;

/**
 * Build-time debug switches of the media code; read both as fields and through their getters.
 */
public class TestingConfig {

    /** Videos are compressed (and watermarked) with MediaCodec through CompressUtil instead of FFmpeg. */
    public static boolean isCompressMediaCodec = true;

    /** Photos taken by the camera are sent straight to the patrol page for AI checks. */
    public static boolean isAiMode = false;

    public static boolean isCompressMediaCodec() {
        return isCompressMediaCodec;
    }

    public static boolean isAiMode() {
        return isAiMode;
    }
}
