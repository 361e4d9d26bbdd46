// Stand-in for the live SDK's (PolyV live scenes) PLVLiveChannelType, not served by any registry: the channel type the login results keep.
package com.pelrinex.livescenes.config;

/** A channel's scene: a single video stream, or video with slides. */
public enum PLVLiveChannelType {
    ALONE,
    PPT
}
