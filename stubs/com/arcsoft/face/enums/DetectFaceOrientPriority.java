// Stand-in for com.arcsoft.face (ArcSoft ArcFace SDK), not served by any registry: only the members this project calls.
package com.arcsoft.face.enums;

public enum DetectFaceOrientPriority { ASF_OP_0_ONLY, ASF_OP_90_ONLY, ASF_OP_270_ONLY, ASF_OP_180_ONLY, ASF_OP_ALL_OUT }
