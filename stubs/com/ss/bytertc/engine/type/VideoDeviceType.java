// Stand-in for com.ss.bytertc (Volcengine RTC SDK), not served by any registry: only the members this project calls.
package com.ss.bytertc.engine.type;

public enum VideoDeviceType { VIDEO_DEVICE_TYPE_UNKNOWN, VIDEO_DEVICE_TYPE_RENDER_DEVICE, VIDEO_DEVICE_TYPE_CAPTURE_DEVICE, VIDEO_DEVICE_TYPE_SCREEN_CAPTURE_DEVICE }
