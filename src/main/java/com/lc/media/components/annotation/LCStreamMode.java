/*
 * Stream mode codes as int constants: -1 for unknown and 0 through 3 for the known kinds.
 */
package com.lc.media.components.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 码流模式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LCStreamMode {

    /**
     * The value -1 lies outside the 0 to 3 range that the known modes use.
     */
    int StreamMode_Unknown = -1;             //未知类型

    int StreamMode_P2P     = 0;              //P2P类型

    int StreamMode_MTS     = 1;              //MTS服务器类型

    int StreamMode_P2P_IP  = 2;              //P2PIP类型

    int StreamMode_MTS_QUIC= 3;              //QUIC协议类型

}
