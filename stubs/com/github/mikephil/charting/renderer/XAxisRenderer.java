// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the x axis along the bottom and/or top of the content (along the left in horizontal charts). */
public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float pixel(float value) {
        MPPointD p = mTrans.getPixelForValues(value, 0f);
        return (float) (mTrans.isHorizontal() ? p.y : p.x);
    }

    private boolean drawsBottom() {
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        return pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED
                || pos == XAxis.XAxisPosition.BOTTOM_INSIDE;
    }

    private boolean drawsTop() {
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        return pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED
                || pos == XAxis.XAxisPosition.TOP_INSIDE;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyLabelPaint();
        if (mTrans.isHorizontal()) {
            drawLabels(c, mViewPortHandler.contentLeft() - mXAxis.getXOffset(), new MPPointF(1f, 0.5f));
            return;
        }
        float yOffset = mXAxis.getYOffset();
        if (drawsTop()) {
            drawLabels(c, mViewPortHandler.contentTop() - yOffset, new MPPointF(0.5f, 1f));
        }
        if (drawsBottom()) {
            drawLabels(c, mViewPortHandler.contentBottom() + yOffset, new MPPointF(0.5f, 0f));
        }
    }

    /** Draws every label at its value's position; pos is the y (x in horizontal charts) of the row. */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float angle = mXAxis.getLabelRotationAngle();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float p = pixel(mXAxis.mEntries[i]);
            String label = mXAxis.getFormattedLabel(i);
            if (mTrans.isHorizontal()) {
                if (mViewPortHandler.isInBoundsY(p)) {
                    drawLabel(c, label, pos, p, anchor, angle);
                }
                continue;
            }
            if (!mViewPortHandler.isInBoundsX(p)) {
                continue;
            }
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                if (i == 0 && p - width / 2 < 0) {
                    p += width / 2;
                } else if (i == mXAxis.mEntryCount - 1 && p + width / 2 > mViewPortHandler.getChartWidth()) {
                    p -= width / 2;
                }
            }
            drawLabel(c, label, p, pos, anchor, angle);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        applyGridPaint();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float p = pixel(mXAxis.mEntries[i]);
            if (mTrans.isHorizontal()) {
                c.drawLine(mViewPortHandler.contentLeft(), p, mViewPortHandler.contentRight(), p, mGridPaint);
            } else if (mViewPortHandler.isInBoundsX(p)) {
                c.drawLine(p, mViewPortHandler.contentBottom(), p, mViewPortHandler.contentTop(), mGridPaint);
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        applyAxisLinePaint();
        ViewPortHandler v = mViewPortHandler;
        if (mTrans.isHorizontal()) {
            c.drawLine(v.contentLeft(), v.contentTop(), v.contentLeft(), v.contentBottom(), mAxisLinePaint);
            return;
        }
        if (drawsTop()) {
            c.drawLine(v.contentLeft(), v.contentTop(), v.contentRight(), v.contentTop(), mAxisLinePaint);
        }
        if (drawsBottom()) {
            c.drawLine(v.contentLeft(), v.contentBottom(), v.contentRight(), v.contentBottom(), mAxisLinePaint);
        }
    }

    @Override
    public void renderLimitLines(Canvas c) {
        for (LimitLine l : mXAxis.getLimitLines()) {
            if (!l.isEnabled()) {
                continue;
            }
            float p = pixel(l.getLimit());
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            if (mTrans.isHorizontal()) {
                c.drawLine(mViewPortHandler.contentLeft(), p, mViewPortHandler.contentRight(), p, mLimitLinePaint);
            } else {
                c.drawLine(p, mViewPortHandler.contentTop(), p, mViewPortHandler.contentBottom(), mLimitLinePaint);
            }
        }
    }
}
