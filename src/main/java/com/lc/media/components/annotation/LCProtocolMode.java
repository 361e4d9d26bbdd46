/*
 * Two int codes choosing the play protocol: 0 for RTSP and 1 for the private one.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 播放模式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LCProtocolMode {

    int RTSP_PROTOCOL = 0x0000; //  RTSP 播放

    int PRIVATE_PROTOCOL = 0x0001;  //  私有协议播放

}
