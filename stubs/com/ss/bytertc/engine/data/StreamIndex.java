// Stand-in for com.ss.bytertc (Volcengine RTC SDK), not served by any registry: only the members this project calls.
package com.ss.bytertc.engine.data;

public enum StreamIndex { STREAM_INDEX_MAIN, STREAM_INDEX_SCREEN }
