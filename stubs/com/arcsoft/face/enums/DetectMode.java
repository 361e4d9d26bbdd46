// Stand-in for com.arcsoft.face (ArcSoft ArcFace SDK), not served by any registry: only the members this project calls.
package com.arcsoft.face.enums;

public enum DetectMode { ASF_DETECT_MODE_VIDEO, ASF_DETECT_MODE_IMAGE }
