/*
 * Draws a filled speech bubble: a small right triangle in one corner of the bounds and a rounded
 * rectangle filling the rest, with the corner beside the triangle left square so the two meet
 * flush. The constructors store the colour, radius, triangle size and direction, and build one
 * anti-aliased fill Paint and one reusable Path. draw() rebuilds that Path from the current bounds
 * on every call, paints the triangle, then paints the body with the same Paint.
 */
package com.teldatro.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 类似微信文字信息气泡的Drawable
 */
public class ChatBubbleDrawable extends Drawable {
    private Paint paint;
    private Path bubblePath;
    private int backgroundColor;
    private float cornerRadius;
    private float triangleWidth;
    private float triangleHeight;
    /**
     * Selects the branch draw() runs; a value other than the four DIRECTION_ constants matches no
     * case, so draw() paints only the emptied path and nothing shows.
     */
    private int direction; // 0: left, 1: right, 2: top, 3: bottom

    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;
    public static final int DIRECTION_TOP = 2;
    public static final int DIRECTION_BOTTOM = 3;

    public ChatBubbleDrawable() {
        // Defaults are a fixed ARGB colour, corner radius 8, triangle width 8 and height 12, in
        // canvas units, pointing left.
        this(Color.parseColor("#E6000000"), 8, 8, 12, DIRECTION_LEFT);
    }

    public ChatBubbleDrawable(int backgroundColor, float cornerRadius, float triangleWidth, float triangleHeight) {
        this(backgroundColor, cornerRadius, triangleWidth, triangleHeight, DIRECTION_LEFT);
    }

    public ChatBubbleDrawable(int backgroundColor, float cornerRadius, float triangleWidth, float triangleHeight, int direction) {
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.triangleWidth = triangleWidth;
        this.triangleHeight = triangleHeight;
        this.direction = direction;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // draw() reads the colour from this Paint, not from the backgroundColor field.
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);

        bubblePath = new Path();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Only the size of the bounds is used; every path coordinate is measured from the canvas
        // origin (0,0).
        int width = getBounds().width();
        int height = getBounds().height();

        if (width <= 0 || height <= 0) return;

        bubblePath.reset();

        float triangleStart;

        switch (direction) {
            case DIRECTION_LEFT:
                triangleStart = 0;

                // With triangleWidth 8 and triangleHeight 12 the triangle runs (8,0), (0,0),
                // (8,12), hanging off the top-left. The body starts at x = 8 with a square
                // top-left corner, so it meets the triangle's vertical edge.
                triangleStart += triangleHeight;
                bubblePath.moveTo(triangleWidth, 0);

                bubblePath.lineTo(0, 0);
                bubblePath.lineTo(triangleWidth, triangleStart);
                bubblePath.close();


                // The triangle is painted here because the Path is reset for the body next; the
                // body is painted after the switch.
                canvas.drawPath(bubblePath, paint);

                // 气泡主体
                bubblePath.reset();
                RectF bubbleRect = new RectF(triangleWidth, 0, width, height);
                float[] radii = {
                        0, 0,  // top-left
                        cornerRadius, cornerRadius,  // top-right
                        cornerRadius, cornerRadius,  // bottom-right
                        cornerRadius, cornerRadius   // bottom-left
                };
                bubblePath.addRoundRect(bubbleRect, radii, Path.Direction.CW);
                break;

            case DIRECTION_RIGHT:
                // Mirrors left: with width 100 and triangleWidth 8 the triangle spans x 92 to 100
                // along the top, and the body ends at x = 92 with its top-right corner square.
                triangleStart = width - triangleWidth;

                bubblePath.moveTo(triangleStart, 0);

                bubblePath.lineTo(width, 0);
                bubblePath.lineTo(triangleStart, triangleHeight);
                bubblePath.close();

                canvas.drawPath(bubblePath, paint);

                // 气泡主体
                bubblePath.reset();
                bubbleRect = new RectF(0, 0, triangleStart, height);
                radii = new float[]{
                        cornerRadius, cornerRadius,  // top-left
                        0, 0,  // top-right
                        cornerRadius, cornerRadius,  // bottom-right
                        cornerRadius, cornerRadius   // bottom-left
                };
                bubblePath.addRoundRect(bubbleRect, radii, Path.Direction.CW);
                break;
            case DIRECTION_TOP:
                triangleStart = 0;

                triangleStart += triangleHeight;
                // Here triangleWidth runs along y and triangleHeight along x: the defaults give
                // (0,8), (0,0), (12,8), and the body starts at y = 8 with a square top-left
                // corner.
                bubblePath.moveTo(0, triangleWidth);

                bubblePath.lineTo(0, 0);
                bubblePath.lineTo(triangleStart, triangleWidth);
                bubblePath.close();
                canvas.drawPath(bubblePath, paint);

                // 气泡主体
                bubblePath.reset();
                bubbleRect = new RectF(0, triangleWidth, width, height);
                radii = new float[]{
                        0, 0, // top-left
                        cornerRadius, cornerRadius,  // top-right
                        cornerRadius, cornerRadius,  // bottom-right
                        cornerRadius, cornerRadius // bottom-left
                };
                bubblePath.addRoundRect(bubbleRect, radii, Path.Direction.CW);
                break;
            case DIRECTION_BOTTOM:
                // With height 40 and triangleWidth 8 the triangle is (0,32), (0,40),
                // (triangleHeight,32) in the bottom-left corner, and the body ends at y = 32 with
                // its bottom-left corner square.
                triangleStart = height - triangleWidth;

                bubblePath.moveTo(0, triangleStart);

                bubblePath.lineTo(0, height);
                bubblePath.lineTo(triangleHeight, triangleStart);
                bubblePath.close();
                canvas.drawPath(bubblePath, paint);
                // 气泡主体
                bubblePath.reset();
                bubbleRect = new RectF(0, 0, width, triangleStart);
                radii = new float[]{
                        cornerRadius, cornerRadius,  // top-left
                        cornerRadius, cornerRadius,  // top-right
                        cornerRadius, cornerRadius,  // bottom-right
                        0, 0 // bottom-left
                };
                bubblePath.addRoundRect(bubbleRect, radii, Path.Direction.CW);
                break;
        }

        canvas.drawPath(bubblePath, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Paint.setAlpha replaces the alpha channel of the Paint's colour, so it overrides any
        // alpha given to the constructor.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the colour may carry alpha and the area around the
        // rounded shape stays undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
