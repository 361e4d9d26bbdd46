/*
 * Source-only annotation holding assist-frame type codes, such as the passenger-flow statistics
 * code.
 */
package com.lorreno.lc_common.annomation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LCAssistFrameType {
    int PACKSHE_FRAME = 0x11;//packshe
    int PASSENGER_FLOW_STATISTICS = 0xA0;//客流统计
}
