/*
 * Paints text as a repeating watermark. draw turns the canvas about its origin by mAngle degrees
 * and fills rows down to the length of the bounds' diagonal, shifting alternate rows. A message is
 * either one line, drawn through mes, or several lines from mContent, drawn as a block with each
 * line centered on the widest. Text size comes from the sp font size through sp2px.
 */
package com.teldatro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WaterMarkBg extends Drawable {
    private List<String> mContent = new ArrayList<>();
    private final Context mContext;
    private final int mFontSize;
    private final Paint mPaint;

    private String mes;
    private String mMessage = "";
    private final int mAngle;

    /**
     * A message with a newline is split into mContent. String.split drops trailing empty pieces,
     * so one line of text followed by a newline gives a single entry, which draw then treats as a
     * single message. textColor here is a color value.
     */
    public WaterMarkBg(Context context, String message, int rotateAngle, int fontSize, int textColor, Typeface typeface) {
        if (message.contains("\n")) {
            mContent.clear();
            mContent.addAll(Arrays.asList(message.split("\n")));
        } else {
            mMessage = message;
        }
        this.mContext = context;
        this.mAngle = rotateAngle;
        this.mFontSize = fontSize;

        mPaint = new Paint();
        mPaint.setColor(textColor);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(sp2px(context, fontSize));
        mPaint.setTypeface(typeface);
    }

    /**
     * The list must not be empty, since a single entry is read with get(0). With two or more
     * entries, mContent becomes the caller's own list. textColor here is a color resource id
     * resolved through ContextCompat.
     */
    public WaterMarkBg(Context context, List<String> message, int rotateAngle, int fontSize, int textColor, Typeface typeface) {
        if (message.size() > 1) {
            mContent.clear();
            mContent = message;
        } else {
            mMessage = message.get(0);
        }
        this.mContext = context;
        this.mAngle = rotateAngle;
        this.mFontSize = fontSize;

        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, textColor));
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(sp2px(context, fontSize));
        mPaint.setTypeface(typeface);
    }

    @Override
    public void draw(Canvas canvas) {
        // Rows run to the diagonal length, so the turned pattern still covers the corners. For
        // 1080 x 1920 bounds the diagonal is 2202, and rows are 2202 / 15 + 50 = 196 px apart.
        int width = getBounds().right;
        int height = getBounds().bottom;
        // 对角线的长度
        int diagonal = (int) Math.sqrt(width * width + height * height);
        canvas.drawColor(Color.TRANSPARENT);
        int baseline = 0;
        float textWidth;
        if (!ListUtils.isEmpty(mContent)) {
            // Nothing is drawn when the first line is empty, for example when the message starts
            // with a newline.
            if (StringUtils.isEmpty(mContent.get(0)))
                return;
            textWidth = mPaint.measureText(mContent.get(0));
            if (mContent.size() == 1) {
                mes = mContent.get(0);
            }
        } else {
            if (StringUtils.isEmpty(mMessage))
                return;
            textWidth = mPaint.measureText(mMessage); //获取水印文字宽度
            mes = mMessage;
        }

        int saveCount = canvas.save();
        canvas.rotate(mAngle);// 逆时针为负数
        int index = 0;
        // 一行一行绘制水印

        if (!StringUtils.isEmpty(mes)) {
            while (baseline <= diagonal) {
                // 绘制一行的水印
                index++;

                // Odd rows start textWidth further right, so columns are staggered; each copy is
                // followed by a gap of textWidth + 70.
                float positionX = -width + (index % 2) * textWidth + 140;
                while (positionX < width) {
                    canvas.drawText(mes, positionX, baseline, mPaint);
                    positionX += textWidth * 2 + 70;
                }
                baseline += diagonal / 15 + 50;
            }

        } else {
            mContent.size();
            // Every block takes the width of the widest line, so all blocks fill the same slot and
            // shorter lines are centered in it.
            float maxWidth = 0;
            float positionX = 0;
            for (String mes : mContent) {
                float width1 = mPaint.measureText(mes);
                if (width1 > maxWidth)
                    maxWidth = width1;
            }
            while (baseline <= diagonal) {

                // 绘制一行的水印
                index++;
                positionX = -width + (index % 2) * maxWidth + 140;
                while (positionX < width) {
                    float line_height = mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent;
                    for (int i = 0; i < mContent.size(); i++) {
                        String line = mContent.get(i);
                        // This works out to baseline + i * line_height, stacking the lines one
                        // line height apart below the row baseline.
                        float text_height = (line_height - (mPaint.getFontMetrics().descent
                                - mPaint.getFontMetrics().ascent)) / 2 + baseline + i * line_height;
                        canvas.drawText(line, positionX + (maxWidth - mPaint.measureText(line)) / 2, text_height, mPaint);
                    }
                    positionX += maxWidth * 2 + 70;
                }
                baseline += diagonal / 15 + 50;
            }
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public static int sp2px(Context context, float spVal) {
        // Scales by scaledDensity and rounds half up: 14 sp at 2.75 gives 38.5 + 0.5, cut to 39.
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
