package com.google.android.cameraview;

/**
 * A width:height ratio of the camera preview (kept in lowest terms, e.g. 16:9).
 */
public class AspectRatio implements Comparable<AspectRatio> {

    private final int mX;
    private final int mY;

    private AspectRatio(int x, int y) {
        mX = x;
        mY = y;
    }

    /** The ratio x:y, reduced to lowest terms. */
    public static AspectRatio of(int x, int y) {
        int gcd = gcd(x, y);
        if (gcd != 0) {
            x /= gcd;
            y /= gcd;
        }
        return new AspectRatio(x, y);
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    /** Whether a size has this ratio. */
    public boolean matches(Size size) {
        int gcd = gcd(size.getWidth(), size.getHeight());
        if (gcd == 0) {
            return false;
        }
        return mX == size.getWidth() / gcd && mY == size.getHeight() / gcd;
    }

    public float toFloat() {
        return (float) mX / mY;
    }

    /** The ratio turned sideways (y:x). */
    public AspectRatio inverse() {
        return AspectRatio.of(mY, mX);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AspectRatio)) {
            return false;
        }
        AspectRatio other = (AspectRatio) o;
        return mX == other.mX && mY == other.mY;
    }

    @Override
    public int hashCode() {
        return mY ^ ((mX << (Integer.SIZE / 2)) | (mX >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return mX + ":" + mY;
    }

    @Override
    public int compareTo(AspectRatio another) {
        return Float.compare(toFloat(), another.toFloat());
    }

    private static int gcd(int a, int b) {
        a = Math.abs(a);
        b = Math.abs(b);
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }
}
