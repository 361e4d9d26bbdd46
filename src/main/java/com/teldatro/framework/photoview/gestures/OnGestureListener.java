package com.teldatro.framework.photoview.gestures;

/** What a zoomable photo is told of the finger: a drag, a fling, a pinch. */
public interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
