// Stand-in for com.ss.bytertc (Volcengine RTC SDK), not served by any registry: only the members this project calls.
package com.ss.bytertc.engine;

/** Only the stream-type enum of the engine is used by this project. */
public abstract class RTCEngine {
    public enum MediaStreamType { RTC_MEDIA_STREAM_TYPE_AUDIO, RTC_MEDIA_STREAM_TYPE_VIDEO, RTC_MEDIA_STREAM_TYPE_BOTH }
}
