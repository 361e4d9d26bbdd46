// Stand-in for the live SDK's (PolyV live scenes) older PolyvLiveChannelType, not served by any registry: only the members this project calls.
package com.easefun.polyv.livescenes.config;

import com.pelrinex.livescenes.config.PLVLiveChannelType;

/** The older name of each channel type. */
public enum PolyvLiveChannelType {
    ALONE,
    PPT;

    /** The older type of the same name; null for null. */
    public static PolyvLiveChannelType mapFromNewType(PLVLiveChannelType type) {
        return type == null ? null : valueOf(type.name());
    }
}
