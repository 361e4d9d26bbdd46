// Stand-in for com.arcsoft.face (ArcSoft ArcFace SDK), not served by any registry: only the members this project calls.
package com.arcsoft.face;

public class LivenessInfo {
    public static final int UNKNOWN = -1;

    private int liveness = UNKNOWN;

    public int getLiveness() { return liveness; }
}
