// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** A pie (or donut, with a hole) whose slices take angles in proportion to their values. */
public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues;
    private boolean mDrawRoundedSlices;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private float mHoleRadiusPercent = 50f;
    protected float mTransparentCircleRadiusPercent = 55f;
    private float mMaxAngle = 360f;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    private PieChartRenderer pieRenderer() {
        return (PieChartRenderer) mRenderer;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        calculateOffsets();
    }

    /** Turns the slice values into angles: each slice's own and the running total. */
    @Override
    protected void calcMinMax() {
        mData.notifyDataChanged();
        IPieDataSet set = mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float sum = mData.getYValueSum();
        for (int j = 0; j < count; j++) {
            PieEntry e = set.getEntryForIndex(j);
            mDrawAngles[j] = sum == 0f ? 0f : Math.abs(e.getY()) / Math.abs(sum) * mMaxAngle;
            mAbsoluteAngles[j] = (j == 0 ? 0f : mAbsoluteAngles[j - 1]) + mDrawAngles[j];
        }
    }

    /** The circle fills the content, minus the selection shift, centred. */
    @Override
    protected void calculateOffsets() {
        float legend = legendHeight();
        mViewPortHandler.restrainViewPort(getExtraLeftOffset(), getExtraTopOffset(), getExtraRightOffset(),
                getExtraBottomOffset() + legend);
        float shift = mData != null && mData.getDataSet() != null ? mData.getDataSet().getSelectionShift() : 0f;
        float diameter = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) - shift * 2f;
        float radius = Math.max(0f, diameter / 2f);
        float cx = mViewPortHandler.getContentRect().centerX();
        float cy = mViewPortHandler.getContentRect().centerY();
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calcMinMax();
        calculateOffsets();
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                String label = set.getEntryForIndex(i).getLabel();
                if (label != null && !label.isEmpty()) {
                    entries.add(new Object[]{label, set.getColor(i)});
                }
            }
        }
        return entries;
    }

    /** The slice under the touch, if the touch is on the pie. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null) {
            return null;
        }
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > getRadius()) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > angle) {
                PieEntry e = mData.getDataSet().getEntryForIndex(i);
                return new Highlight(i, e.getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        int index = (int) highlight.getX();
        if (index < 0 || index >= mDrawAngles.length) {
            return new float[]{mCircleBox.centerX(), mCircleBox.centerY()};
        }
        float angle = mRotationAngle + mAbsoluteAngles[index] - mDrawAngles[index] / 2f;
        float r = getRadius() / 10f * 7.2f;
        return new float[]{(float) (mCircleBox.centerX() + r * Math.cos(Math.toRadians(angle))),
                (float) (mCircleBox.centerY() + r * Math.sin(Math.toRadians(angle)))};
    }

    @Override
    public float getXChartMin() { return 0; }
    @Override
    public float getXChartMax() { return 0; }
    @Override
    public float getYChartMin() { return 0; }
    @Override
    public float getYChartMax() { return 0; }

    public float getRadius() { return mCircleBox.width() / 2f; }
    public RectF getCircleBox() { return mCircleBox; }
    public MPPointF getCenterCircleBox() { return MPPointF.getInstance(mCircleBox.centerX(), mCircleBox.centerY()); }
    public float[] getDrawAngles() { return mDrawAngles; }
    public float[] getAbsoluteAngles() { return mAbsoluteAngles; }
    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public int getHoleColor() { return pieRenderer().getPaintHole().getColor(); }
    public void setHoleColor(int color) { pieRenderer().getPaintHole().setColor(color); }
    public float getHoleRadius() { return mHoleRadiusPercent; }
    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadiusPercent; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }

    public void setTransparentCircleColor(int color) {
        int alpha = pieRenderer().getPaintTransparentCircle().getAlpha();
        pieRenderer().getPaintTransparentCircle().setColor(color);
        pieRenderer().getPaintTransparentCircle().setAlpha(alpha);
    }

    public void setTransparentCircleAlpha(int alpha) { pieRenderer().getPaintTransparentCircle().setAlpha(alpha); }
    public CharSequence getCenterText() { return mCenterText; }
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    public boolean isDrawCenterTextEnabled() { return mDrawCenterText; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    /** Size in dp. */
    public void setCenterTextSize(float sizeDp) { pieRenderer().getPaintCenterText().setTextSize(Utils.convertDpToPixel(sizeDp)); }
    public void setCenterTextColor(int color) { pieRenderer().getPaintCenterText().setColor(color); }
    public void setCenterTextTypeface(Typeface t) { pieRenderer().getPaintCenterText().setTypeface(t); }
    public float getRotationAngle() { return mRotationAngle; }
    public void setRotationAngle(float angle) { mRotationAngle = (angle % 360f + 360f) % 360f; }
    public void setRotationEnabled(boolean enabled) { mRotateEnabled = enabled; }
    public boolean isRotationEnabled() { return mRotateEnabled; }
    public boolean isDrawEntryLabelsEnabled() { return mDrawEntryLabels; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    /** Same as setDrawEntryLabels. */
    public void setDrawSliceText(boolean enabled) { mDrawEntryLabels = enabled; }
    public void setEntryLabelColor(int color) { pieRenderer().getPaintEntryLabels().setColor(color); }
    /** Size in dp. */
    public void setEntryLabelTextSize(float size) { pieRenderer().getPaintEntryLabels().setTextSize(Utils.convertDpToPixel(size)); }
    public float getMaxAngle() { return mMaxAngle; }
    /** The angle the whole pie spans, 90 to 360 degrees. */
    public void setMaxAngle(float maxangle) { mMaxAngle = Math.max(90f, Math.min(360f, maxangle)); }
    public void setDrawRoundedSlices(boolean enabled) { mDrawRoundedSlices = enabled; }
}
