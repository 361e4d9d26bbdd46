/*
 * Draws one watermark string repeatedly over its bounds. Each constructor sets up the shared Paint
 * once, with color, anti-aliasing, a size converted from sp and a typeface. draw then picks the
 * text, taking the first list element when a non-empty list was given and the single message
 * otherwise. It rotates the canvas by the fixed angle, lays out staggered rows long enough to
 * cover the diagonal, and restores the canvas. Alpha and color-filter requests are ignored.
 */
package com.oblaria.cameraview.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.teldatro.gallery.toolsfinal.StringUtils;

import java.util.List;

/**
 * Drawable that tiles a single line of watermark text across its bounds on a canvas rotated by
 * the given angle.
 */
public class CameraWaterMarkBg extends Drawable {

    /**
     * Only element 0 is ever drawn, and a list with entries takes precedence over mMessage.
     */
    private List<String> mContent;
    private final Paint mPaint;
    private final Context mContext;
    private final int mAngle;
    private final int mFontSize;
    private String mMessage = "";
    /**
     * Holds the text picked by the most recent draw call.
     */
    private String mes;

    /**
     * In this constructor the color argument is a color resource ID, which ContextCompat resolves.
     */
    public CameraWaterMarkBg(Context context, List<String> content, int angle, int mFontSize, int mWaterMarkColor, Typeface textTypeFace) {
        mContent = content;
        mContext = context;
        mAngle = angle;
        this.mFontSize = mFontSize;
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, mWaterMarkColor));
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(sp2px(context, mFontSize));
        mPaint.setTypeface(textTypeFace);
    }

    /**
     * In this constructor the color argument is already an ARGB value and is applied unchanged.
     */
    public CameraWaterMarkBg(Context context, String content, int angle, int mFontSize, int mWaterMarkColor, Typeface textTypeFace) {
        mMessage = content;
        mContext = context;
        mAngle = angle;
        this.mFontSize = mFontSize;

        mPaint = new Paint();
        mPaint.setColor(mWaterMarkColor);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(sp2px(context, mFontSize));
        mPaint.setTypeface(textTypeFace);
    }

    @Override
    public void draw(Canvas canvas) {
        // Taking right and bottom as the size matches width and height only when the bounds start
        // at the origin.
        int width = getBounds().right;
        int height = getBounds().bottom;
        // Rows run up to the diagonal so the tiles still cover the area after rotation. For
        // example, bounds of 300 by 400 give a diagonal of 500.
        int diagonalLength = (int) Math.sqrt(width * width + height * height);
        canvas.drawColor(Color.TRANSPARENT);
        float messageLength;
        // An empty first list element draws nothing, even when a message string is also present.
        if (mContent != null && mContent.size() != 0) {
            if (!StringUtils.isEmpty(mContent.get(0))) {
                messageLength = mPaint.measureText(mContent.get(0));
                mes = mContent.get(0);
            } else {
                return;
            }
        } else if (!StringUtils.isEmpty(mMessage)) {
            messageLength = mPaint.measureText(mMessage);
            mes = mMessage;
        } else {
            return;
        }
        int saveCount = canvas.save();
        canvas.rotate(mAngle);
        // Tile the text over the rotated canvas, shifting every other row by one text width
        int i = 0;
        // The row step is 50 plus a fifteenth of the diagonal. For a diagonal of 500 the step is
        // 83, giving rows at y = 0, 83, …, 498, which is seven rows.
        int oneDegreeLength = diagonalLength / 15;
        for (int positionY = 0; positionY <= diagonalLength; positionY += 50 + oneDegreeLength) {
            i++;
            // k is 1 on the first row and 0 on the second, so alternate rows start one text width
            // apart.
            int k = i % 2;
            // With a width of 300 and text 100 wide, odd rows draw at x = -60 and 210, and even
            // rows draw at -160 and 110. The step is 70 plus twice the text width.
            for (float positionX = -width + k * messageLength + 140; positionX < width; positionX += 70 + 2 * messageLength) {
                canvas.drawText(mes, positionX, positionY, mPaint);
            }
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    /**
     * A return of 0 equals PixelFormat.UNKNOWN.
     */
    @Override
    public int getOpacity() {
        return 0;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for positive sizes. For example, 14
     * sp at a scale of 2.625 is 36.75, plus 0.5 gives 37.25, which becomes 37.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
