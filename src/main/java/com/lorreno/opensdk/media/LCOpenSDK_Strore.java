package com.lorreno.opensdk.media;

/**
 * Process-wide store of the play-token key (empty until fetched).
 */
public class LCOpenSDK_Strore {

    private static volatile LCOpenSDK_Strore instance;
    private volatile String key = "";

    private LCOpenSDK_Strore() {
    }

    public static LCOpenSDK_Strore getInstance() {
        if (instance == null) {
            synchronized (LCOpenSDK_Strore.class) {
                if (instance == null) {
                    instance = new LCOpenSDK_Strore();
                }
            }
        }
        return instance;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key == null ? "" : key;
    }
}
