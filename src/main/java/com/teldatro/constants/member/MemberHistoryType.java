package com.teldatro.constants.member;

/** Kinds used by the member history filters. */
public interface MemberHistoryType {

    /** What the flow records are filtered by: a zone (shop flow tag) or a single device. */
    interface DeviceType {
        int TYPE_ZONE = 1;
        int TYPE_DEVICE = 2;
    }
}
