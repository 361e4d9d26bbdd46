// Stand-in for com.arcsoft.face (ArcSoft ArcFace SDK), not served by any registry: only the members this project calls.
package com.arcsoft.face;

public class FaceFeature {
}
