/*
 * Holds opaque ARGB colour ints (green, red and yellow) for success, failure and unknown outcomes.
 */
package com.teldatro.lib_arcface.utils.face;

public class RecognizeColor {

    public static final int COLOR_SUCCESS = 0xFF00FF00;
    public static final int COLOR_FAILED = 0xFFFF0000;
    public static final int COLOR_UNKNOWN = 0xFFFFFF00;
}
