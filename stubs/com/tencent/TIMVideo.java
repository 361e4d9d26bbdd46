// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

public class TIMVideo {
    private final String uuid;
    private final String path;

    TIMVideo(String uuid, String path) {
        this.uuid = uuid;
        this.path = path;
    }

    public String getUuid() { return uuid; }
    public String getPath() { return path; }
    /** Length in seconds: unknown for a local file, 0. */
    public long getDuaration() { return 0L; }
}
