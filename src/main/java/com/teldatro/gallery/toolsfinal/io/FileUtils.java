package com.teldatro.gallery.toolsfinal.io;

import java.util.Locale;

/** File size text. */
public class FileUtils {

    /** [size] bytes as text in B, KB, MB or GB with up to two decimals ("1.5MB"). */
    public static String getFileSize(double size) {
        if (size < 1024) {
            return (long) size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        String text = String.format(Locale.US, "%.2f", value);
        // Trailing zeros are dropped: 1.50 -> 1.5, 2.00 -> 2.
        text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        return text + units[unit];
    }
}
