// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the slices of a pie, its values and labels (inside or outside with a line), its hole and centre text. */
public class PieChartRenderer extends DataRenderer {
    private static final float DEG2RAD = (float) (Math.PI / 180.0);
    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mTransparentCirclePaint;
    protected Paint mValueLinePaint;
    protected Paint mEntryLabelsPaint;
    protected Paint mCenterTextPaint;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint.setAlpha(105);
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(13f));
        mValuePaint.setColor(Color.WHITE);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
        mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
    }

    /** Slice space in pixels; none when the set has a single non-zero slice. */
    protected float getSliceSpace(IPieDataSet dataSet) {
        int nonZero = 0;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            if (Math.abs(dataSet.getEntryForIndex(i).getY()) > 0.000001f) {
                nonZero++;
            }
        }
        return nonZero <= 1 ? 0f : dataSet.getSliceSpace();
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        if (data == null) {
            return;
        }
        IPieDataSet set = data.getDataSet();
        if (set != null && set.isVisible() && set.getEntryCount() > 0) {
            drawSlices(c, set, null, 0f);
        }
    }

    private void drawSlices(Canvas c, IPieDataSet dataSet, Highlight only, float shift) {
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        float rotation = mChart.getRotationAngle();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        RectF box = mChart.getCircleBox();
        MPPointF center = mChart.getCenterCircleBox();
        float sliceSpace = getSliceSpace(dataSet);
        for (int j = 0; j < dataSet.getEntryCount() && j < drawAngles.length; j++) {
            if (only != null && (int) only.getX() != j) {
                continue;
            }
            float start = rotation + (j == 0 ? 0f : absoluteAngles[j - 1] * phaseX) * phaseY;
            float sweep = drawAngles[j] * phaseY;
            if (sweep <= 0f) {
                continue;
            }
            RectF r = new RectF(box);
            if (shift > 0f) {
                float mid = (start + sweep / 2f) * DEG2RAD;
                r.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
                r.inset(-0f, -0f);
            }
            mRenderPaint.setColor(dataSet.getColor(j));
            float gap = sliceSpace > 0f && sweep < 360f ? sliceSpace / (DEG2RAD * mChart.getRadius()) : 0f;
            Path path = new Path();
            if (sweep >= 360f) {
                path.addOval(r, Path.Direction.CW);
            } else {
                path.moveTo(center.x + (r.centerX() - box.centerX()), center.y + (r.centerY() - box.centerY()));
                path.arcTo(r, start + gap / 2f, Math.max(0f, sweep - gap));
                path.close();
            }
            c.drawPath(path, mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        if (data == null || data.getDataSet() == null) {
            return;
        }
        MPPointF center = mChart.getCenterCircleBox();
        float r = mChart.getRadius();
        float rotation = mChart.getRotationAngle();
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        float holePercent = mChart.getHoleRadius() / 100f;
        float labelRadius = mChart.isDrawHoleEnabled() ? r - (r - r * holePercent) / 2f : r - r / 10f * 3.6f;
        float yValueSum = data.getYValueSum();
        boolean drawEntryLabels = mChart.isDrawEntryLabelsEnabled();
        IPieDataSet dataSet = data.getDataSet();
        boolean drawValues = dataSet.isDrawValuesEnabled();
        if (!drawValues && !drawEntryLabels) {
            return;
        }
        applyValueTextStyle(dataSet);
        float textHeight = Utils.calcTextHeight(mValuePaint, "Q") + Utils.convertDpToPixel(4f);
        mValueLinePaint.setColor(dataSet.getValueLineColor());
        mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getValueLineWidth()));
        for (int j = 0; j < dataSet.getEntryCount() && j < drawAngles.length; j++) {
            PieEntry entry = dataSet.getEntryForIndex(j);
            float angle = rotation + ((j == 0 ? 0f : absoluteAngles[j - 1] * phaseX) + drawAngles[j] / 2f) * phaseY;
            float value = mChart.isUsePercentValuesEnabled() && yValueSum != 0f ? entry.getY() / yValueSum * 100f : entry.getY();
            String valueText = dataSet.getValueFormatter().getPieLabel(value, entry);
            String label = entry.getLabel();
            float cos = (float) Math.cos(angle * DEG2RAD);
            float sin = (float) Math.sin(angle * DEG2RAD);
            boolean outsideX = drawEntryLabels && dataSet.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean outsideY = drawValues && dataSet.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean insideX = drawEntryLabels && dataSet.getXValuePosition() == PieDataSet.ValuePosition.INSIDE_SLICE;
            boolean insideY = drawValues && dataSet.getYValuePosition() == PieDataSet.ValuePosition.INSIDE_SLICE;
            if (outsideX || outsideY) {
                float line1Radius = r * dataSet.getValueLinePart1OffsetPercentage() / 100f;
                float x1 = center.x + line1Radius * cos;
                float y1 = center.y + line1Radius * sin;
                float x2 = center.x + r * (1 + dataSet.getValueLinePart1Length()) * cos;
                float y2 = center.y + r * (1 + dataSet.getValueLinePart1Length()) * sin;
                float part2 = r * dataSet.getValueLinePart2Length();
                boolean leftSide = cos < 0;
                float x3 = leftSide ? x2 - part2 : x2 + part2;
                Paint.Align align = leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT;
                mValuePaint.setTextAlign(align);
                mEntryLabelsPaint.setTextAlign(align);
                float textX = leftSide ? x3 - Utils.convertDpToPixel(5f) : x3 + Utils.convertDpToPixel(5f);
                if (dataSet instanceof com.github.mikephil.charting.data.PieDataSet
                        && ((com.github.mikephil.charting.data.PieDataSet) dataSet).isUsingSliceColorAsValueLineColor()) {
                    mValueLinePaint.setColor(dataSet.getColor(j));
                }
                if (dataSet.getValueLineColor() != ColorTemplate.COLOR_NONE) {
                    c.drawLine(x1, y1, x2, y2, mValueLinePaint);
                    c.drawLine(x2, y2, x3, y2, mValueLinePaint);
                }
                if (outsideX && outsideY) {
                    drawValue(c, valueText, textX, y2, dataSet.getValueTextColor(j));
                    if (!TextUtils.isEmpty(label)) {
                        drawEntryLabel(c, label, textX, y2 + textHeight);
                    }
                } else if (outsideX) {
                    if (!TextUtils.isEmpty(label)) {
                        drawEntryLabel(c, label, textX, y2 + textHeight / 2f);
                    }
                } else {
                    drawValue(c, valueText, textX, y2 + textHeight / 2f, dataSet.getValueTextColor(j));
                }
            }
            if (insideX || insideY) {
                float x = center.x + labelRadius * cos;
                float y = center.y + labelRadius * sin;
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
                if (insideX && insideY) {
                    drawValue(c, valueText, x, y, dataSet.getValueTextColor(j));
                    if (!TextUtils.isEmpty(label)) {
                        drawEntryLabel(c, label, x, y + textHeight);
                    }
                } else if (insideX) {
                    if (!TextUtils.isEmpty(label)) {
                        drawEntryLabel(c, label, x, y + textHeight / 2f);
                    }
                } else {
                    drawValue(c, valueText, x, y + textHeight / 2f, dataSet.getValueTextColor(j));
                }
            }
        }
    }

    protected void drawEntryLabel(Canvas c, String label, float x, float y) {
        c.drawText(label, x, y, mEntryLabelsPaint);
    }

    /** Draws the hole, the see-through ring around it, and the centre text. */
    @Override
    public void drawExtras(Canvas c) {
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        if (mChart.isDrawHoleEnabled()) {
            float hole = radius / 100f * mChart.getHoleRadius();
            float ring = radius / 100f * mChart.getTransparentCircleRadius();
            if (ring > hole && mTransparentCirclePaint.getAlpha() > 0) {
                c.drawCircle(center.x, center.y, ring, mTransparentCirclePaint);
            }
            c.drawCircle(center.x, center.y, hole, mHolePaint);
        }
        CharSequence text = mChart.getCenterText();
        if (mChart.isDrawCenterTextEnabled() && !TextUtils.isEmpty(text)) {
            String[] lines = text.toString().split("\n");
            float lineHeight = mCenterTextPaint.getFontSpacing();
            float y = center.y - lineHeight * (lines.length - 1) / 2f + Utils.calcTextHeight(mCenterTextPaint, "A") / 2f;
            for (String line : lines) {
                c.drawText(line, center.x, y, mCenterTextPaint);
                y += lineHeight;
            }
        }
    }

    /** Draws each selected slice moved outwards by the set's selection shift. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        PieData data = mChart.getData();
        if (data == null || indices == null || data.getDataSet() == null) {
            return;
        }
        IPieDataSet set = data.getDataSet();
        if (!set.isHighlightEnabled()) {
            return;
        }
        for (Highlight h : indices) {
            drawSlices(c, set, h, set.getSelectionShift());
        }
    }

    /** The paints the chart's hole, ring, centre text and entry label settings go to. */
    public Paint getPaintHole() { return mHolePaint; }
    public Paint getPaintTransparentCircle() { return mTransparentCirclePaint; }
    public Paint getPaintCenterText() { return mCenterTextPaint; }
    public Paint getPaintEntryLabels() { return mEntryLabelsPaint; }
}
