/*
 * Fills the canvas with a background color, then repeats one text over it at 30 degrees
 * counterclockwise about the center. setPaint measures the text once, with fixed color and size,
 * and draw spaces rows and copies by that width and height. Empty text leaves only the color fill.
 */
package com.teldatro.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public class WatermarkView extends Drawable {

    private String mText = "";
    private Paint mPaint;
    private Rect textRect = new Rect();
    private float diagonal;

    private int drawColor;

    public WatermarkView(String text, int drawColor) {
        this.mText = text;
        this.drawColor = drawColor;
        setPaint();
    }

    @Override
    public void draw(Canvas canvas) {
        int cw = getBounds().right;
        int ch = getBounds().bottom;
        // Falls back to the full screen size from the system resources.
        if (cw == 0 || ch == 0) { // 避免添加背景view大小为 wrap_content
            cw = Resources.getSystem().getDisplayMetrics().widthPixels;
            ch = Resources.getSystem().getDisplayMetrics().heightPixels;
        }
        diagonal = (int) Math.sqrt(cw * cw + ch * ch);//对角线的长度
        canvas.save();

        canvas.drawColor(drawColor);

        // After turning about the center, the origin moves back by half the size. The grid then
        // runs to 1.5 times the diagonal, so rows reach past every edge.
        canvas.rotate(-30, cw / 2, ch / 2);
        canvas.translate(-cw / 2, -ch / 2);//坐标原点移动到左上角
        float xCount = textRect.right - textRect.left;//一个水印文字宽度
        float yCount = textRect.bottom - textRect.top;//一个水印文字高度
        float xAxis = 0;//X轴初始值
        float yAxis = xCount;//Y轴初始值
        double maxWidth = diagonal * 1.5;//最大宽度（之所以乘以1.5是为了防止在翻转90°时内容太少，留一定余量满屏）
        double maxHeight = diagonal * 1.5;//最大高度（之所以乘以1.5是为了防止在翻转90°时内容太少，留一定余量满屏）

        if (!TextUtils.isEmpty(mText)) {
            boolean b = true;
            // Rows start alternately at xCount and 0 (i = 0 at xCount, i = 1 at 0, and so on).
            // Copies sit 2 * xCount apart, leaving a gap one text wide. Text over 15 characters
            // steps rows by xCount / 5 + yCount instead of xCount + yCount, which keeps the rows
            // closer together.
            for (int i = 0; yAxis < maxHeight; i++) {
                //画横线
                if (b) {
                    if (i % 2 == 1) {
                        xAxis = 0;
                    } else {
                        b = false;
                        xAxis = xCount;
                    }
                } else {
                    b = true;
                    xAxis = 0;
                }
                while (xAxis < maxWidth) {
                    canvas.drawText(mText, xAxis, yAxis, mPaint);
                    xAxis += (2 * xCount);
                }
                yAxis += mText.length() > 15 ? (xCount / 5 + yCount) : (xCount + yCount);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private void setPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#0F000000")); //颜色
        // Size is in pixels, and the text bounds are taken only here, so mText must not be null.
        mPaint.setTextSize(35); //画笔文字大小
        mPaint.getTextBounds(mText, 0, mText.length(), textRect);//获取水印文字文字边框
    }

}
