package com.lorreno.common.talk;

/**
 * Talk settings shared by every talk: the directory talk streams are saved to ("" saves none).
 */
public class TalkerParam {

    private static volatile String sStreamSaveDirectory = "";

    public static void setStreamSaveDirectory(String directory) {
        sStreamSaveDirectory = directory == null ? "" : directory;
    }

    public static String getStreamSaveDirectory() {
        return sStreamSaveDirectory;
    }
}
