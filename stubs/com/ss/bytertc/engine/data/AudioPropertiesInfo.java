// Stand-in for com.ss.bytertc (Volcengine RTC SDK), not served by any registry: only the members this project calls.
package com.ss.bytertc.engine.data;

public class AudioPropertiesInfo {
    /** Volume on a 0 to 255 scale. */
    public int linearVolume;
}
