// Stand-in for com.arcsoft.face (ArcSoft ArcFace SDK), not served by any registry: only the members this project calls.
package com.arcsoft.face;

/** The similarity a feature comparison writes, 0..1. */
public class FaceSimilar {
    private float score;

    public float getScore() { return score; }
}
