// Stand-in for com.videogo (EZVIZ Open SDK), not served by any registry: only the members this project calls.
package com.videogo.widget;

public class CustomRect {
    private float left, top, right, bottom;

    public void setValue(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getLeft() { return left; }
    public float getTop() { return top; }
    public float getRight() { return right; }
    public float getBottom() { return bottom; }
    public float getWidth() { return right - left; }
    public float getHeight() { return bottom - top; }

    @Override
    public String toString() { return "CustomRect(" + left + ", " + top + ", " + right + ", " + bottom + ")"; }
}
