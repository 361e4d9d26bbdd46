package com.teldatro.train.liveate.model.live;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One co-host slot of the host's screen: its number, whether a co-host holds it, that co-host and
 * the video view the co-host's stream plays in.
 */
public class RoomBean {
    private final int index;
    private boolean use;
    private PusherInfo pusherInfo;
    private final TXCloudVideoView txView;

    public RoomBean(int index, boolean use, PusherInfo pusherInfo, TXCloudVideoView txView) {
        this.index = index;
        this.use = use;
        this.pusherInfo = pusherInfo;
        this.txView = txView;
    }

    public boolean isUse() {
        return use;
    }

    public void setUse(boolean use) {
        this.use = use;
    }

    public PusherInfo getPusherInfo() {
        return pusherInfo;
    }

    public void setPusherInfo(PusherInfo pusherInfo) {
        this.pusherInfo = pusherInfo;
    }

    public TXCloudVideoView getTxView() {
        return txView;
    }
}
