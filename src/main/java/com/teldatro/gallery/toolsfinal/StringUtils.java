package com.teldatro.gallery.toolsfinal;

/** Blank and empty checks on text. */
public class StringUtils {

    /** True for null, "" or text made only of whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
