/*
 * Holds nine int constants, 0 through 8, used as panel indexes; nothing else lives here.
 */
package com.teldatro.edit;

public final class ModuleConfig {

    /**
     * Index 0 is the main screen, and each tool takes the next integer with no gaps.
     */
    public static final int INDEX_MAIN = 0;
    public static final int INDEX_PAINT = 1;
    public static final int INDEX_CROP = 2;
    public static final int INDEX_ROTATE = 3;
    public static final int INDEX_MOSAIC = 4;
    public static final int INDEX_ADDTEXT = 5;
    public static final int INDEX_BEAUTY = 6;
    public static final int INDEX_STICKER = 7;
    public static final int INDEX_FILTER = 8;
}
