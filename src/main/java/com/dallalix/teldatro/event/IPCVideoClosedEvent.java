/*
 * Holds one public identity string, which the constructor sets.
 */
package com.dallalix.teldatro.event;

/**
 * 摄像头销毁之后发出通知，告知UI视频关闭
 *
 */
public class IPCVideoClosedEvent {
    public String identity;

    public IPCVideoClosedEvent(String identity) {
        this.identity = identity;
    }
}
