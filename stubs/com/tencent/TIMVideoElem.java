// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

import java.util.UUID;

public class TIMVideoElem extends TIMElem {
    private String videoPath, snapshotPath;
    private final String uuid = UUID.randomUUID().toString();

    public TIMVideoElem() { super(TIMElemType.Video); }

    public String getVideoPath() { return videoPath; }
    public String getSnapshotPath() { return snapshotPath; }
    public TIMVideo getVideoInfo() { return new TIMVideo("video_" + uuid, videoPath); }
    public TIMSnapshot getSnapshotInfo() { return new TIMSnapshot("snapshot_" + uuid, snapshotPath); }
}
