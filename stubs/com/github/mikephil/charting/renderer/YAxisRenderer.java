// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a y axis at the left or right of the content (along the bottom in horizontal charts). */
public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;
    private final Paint mZeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
        mZeroLinePaint.setStyle(Paint.Style.STROKE);
    }

    private float pixel(float value) {
        MPPointD p = mTrans.getPixelForValues(0f, value);
        return (float) (mTrans.isHorizontal() ? p.x : p.y);
    }

    private boolean left() {
        return mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        applyLabelPaint();
        ViewPortHandler v = mViewPortHandler;
        float textHalf = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2f;
        boolean inside = mYAxis.getPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            float p = pixel(mYAxis.mEntries[i]);
            String text = mYAxis.getFormattedLabel(i);
            if (mTrans.isHorizontal()) {
                mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
                float y = left() ? v.contentBottom() + textHalf * 2 + mYAxis.getYOffset() + 4 : v.contentTop() - 4;
                c.drawText(text, p, y, mAxisLabelPaint);
                continue;
            }
            float x;
            if (left()) {
                mAxisLabelPaint.setTextAlign(inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                x = inside ? v.contentLeft() + mYAxis.getXOffset() : v.contentLeft() - mYAxis.getXOffset();
            } else {
                mAxisLabelPaint.setTextAlign(inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                x = inside ? v.contentRight() - mYAxis.getXOffset() : v.contentRight() + mYAxis.getXOffset();
            }
            c.drawText(text, x, p + textHalf + mYAxis.getYOffset(), mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        ViewPortHandler v = mViewPortHandler;
        if (mYAxis.isDrawGridLinesEnabled()) {
            applyGridPaint();
            for (int i = 0; i < mYAxis.mEntryCount; i++) {
                float p = pixel(mYAxis.mEntries[i]);
                if (mTrans.isHorizontal()) {
                    c.drawLine(p, v.contentTop(), p, v.contentBottom(), mGridPaint);
                } else {
                    c.drawLine(v.contentLeft(), p, v.contentRight(), p, mGridPaint);
                }
            }
        }
        if (mYAxis.isDrawZeroLineEnabled()) {
            mZeroLinePaint.setColor(mYAxis.getZeroLineColor());
            float p = pixel(0f);
            if (mTrans.isHorizontal()) {
                c.drawLine(p, v.contentTop(), p, v.contentBottom(), mZeroLinePaint);
            } else {
                c.drawLine(v.contentLeft(), p, v.contentRight(), p, mZeroLinePaint);
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        applyAxisLinePaint();
        ViewPortHandler v = mViewPortHandler;
        if (mTrans.isHorizontal()) {
            float y = left() ? v.contentBottom() : v.contentTop();
            c.drawLine(v.contentLeft(), y, v.contentRight(), y, mAxisLinePaint);
        } else {
            float x = left() ? v.contentLeft() : v.contentRight();
            c.drawLine(x, v.contentTop(), x, v.contentBottom(), mAxisLinePaint);
        }
    }

    @Override
    public void renderLimitLines(Canvas c) {
        ViewPortHandler v = mViewPortHandler;
        for (LimitLine l : mYAxis.getLimitLines()) {
            if (!l.isEnabled()) {
                continue;
            }
            float p = pixel(l.getLimit());
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            if (mTrans.isHorizontal()) {
                c.drawLine(p, v.contentTop(), p, v.contentBottom(), mLimitLinePaint);
                continue;
            }
            c.drawLine(v.contentLeft(), p, v.contentRight(), p, mLimitLinePaint);
            String label = l.getLabel();
            if (label != null && !label.isEmpty()) {
                mLimitLinePaint.setStyle(Paint.Style.FILL);
                mLimitLinePaint.setPathEffect(null);
                mLimitLinePaint.setColor(l.getTextColor());
                mLimitLinePaint.setTextSize(l.getTextSize());
                mLimitLinePaint.setStrokeWidth(0.5f);
                float textHeight = Utils.calcTextHeight(mLimitLinePaint, label);
                float yOffset = l.getLineWidth() + textHeight + l.getYOffset();
                LimitLine.LimitLabelPosition pos = l.getLabelPosition();
                boolean right = pos == LimitLine.LimitLabelPosition.RIGHT_TOP || pos == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                boolean top = pos == LimitLine.LimitLabelPosition.RIGHT_TOP || pos == LimitLine.LimitLabelPosition.LEFT_TOP;
                mLimitLinePaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = right ? v.contentRight() - l.getXOffset() : v.contentLeft() + l.getXOffset();
                float y = top ? p - yOffset + textHeight : p + yOffset;
                c.drawText(label, x, y, mLimitLinePaint);
            }
        }
    }
}
