/*
 * Draws each bar data set of an MPAndroidChart bar chart as rounded rectangles instead of the
 * library's plain rectangles. drawDataSet first paints optional full-height shadow columns behind
 * the bars. It then fills the data set's BarBuffer with pixel coordinates and draws every visible
 * bar as a rounded rect. When the data set has a border width, it also draws an outline over each
 * bar.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 实现图标内部圆角样式
 */
public class CustomVerBarRender extends BarChartRenderer {

    /**
     * One instance is reused for every shadow column in every draw pass; only left and right come
     * from the entry, and top and bottom are overwritten with the content area after the
     * transform.
     */
    private RectF mBarShadowRectBuffer;

    public CustomVerBarRender(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mBarShadowRectBuffer = new RectF();
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        // A border width of zero or less selects the fill-only branch below; the stroke colour and
        // width above are applied either way.
        final boolean drawBorder = dataSet.getBarBorderWidth() > 0f;

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // draw the bar shadow before the values
        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());

            BarData barData = mChart.getBarData();

            final float barWidth = barData.getBarWidth();
            final float barWidthHalf = barWidth / 2.0f;
            float x;

            // Only the entries uncovered by the horizontal animation get a shadow: with 10 entries
            // and phaseX 0.45, ceil(4.5) gives 5, and min keeps the rounding from exceeding the
            // entry count.
            for (int i = 0, count = Math.min((int) Math.ceil((float) (dataSet.getEntryCount()) * phaseX), dataSet.getEntryCount());
                 i < count;
                 i++) {
                BarEntry e = dataSet.getEntryForIndex(i);

                x = e.getX();

                mBarShadowRectBuffer.left = x - barWidthHalf;
                mBarShadowRectBuffer.right = x + barWidthHalf;

                trans.rectValueToPixel(mBarShadowRectBuffer);

                // Columns entirely left of the viewport are skipped, and the first one past the
                // right edge ends the loop, which relies on entries being ordered by ascending x.
                if (!mViewPortHandler.isInBoundsLeft(mBarShadowRectBuffer.right)) {
                    continue;
                }

                if (!mViewPortHandler.isInBoundsRight(mBarShadowRectBuffer.left)) {
                    break;
                }

                mBarShadowRectBuffer.top = mViewPortHandler.contentTop();
                mBarShadowRectBuffer.bottom = mViewPortHandler.contentBottom();

                c.drawRect(mBarShadowRectBuffer, mShadowPaint);
            }
        }

        // initialize the buffer
        BarBuffer buffer = mBarBuffers[index];
        // feed reads the phases, the inverted flag and the bar width, so they must be set before
        // it runs; it writes four floats per bar (left, top, right, bottom) in value space.
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());

        buffer.feed(dataSet);

        // Converts the buffer to pixels in place, which is what the viewport checks and drawing
        // below compare against.
        trans.pointValuesToPixel(buffer.buffer);

        // With one colour the paint is set once here; otherwise each bar sets its own colour by
        // bar index.
        final boolean isSingleColor = dataSet.getColors().size() == 1;

        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }

        // j advances four floats per bar, so j / 4 is the bar index: j = 8 is the third bar.
        for (int j = 0; j < buffer.size(); j += 4) {

            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                continue;
            }

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                break;
            }

            if (!(drawBorder)) {
                if (!isSingleColor) {
                    mRenderPaint.setColor(dataSet.getColor(j / 4));
                }
                // Corners use 50 px radii and the bottom is raised by 10 px, so a bar spanning
                // pixels 100 to 400 vertically is drawn from 100 to 390.
                c.drawRoundRect(new RectF(buffer.buffer[j], buffer.buffer[j + 1],
                        buffer.buffer[j + 2], buffer.buffer[j + 3] - 10), 50, 50 , mRenderPaint);
            } else {
                if (!isSingleColor) {
                    mRenderPaint.setColor(dataSet.getColor(j / 4));
                }
                c.drawRoundRect(new RectF(buffer.buffer[j], buffer.buffer[j + 1],
                        buffer.buffer[j + 2], buffer.buffer[j + 3] - 10), 50, 50 , mRenderPaint);
                // The outline reuses the same rectangle and is drawn over the fill with the border
                // paint configured at the top of the method.
                c.drawRoundRect(new RectF(buffer.buffer[j], buffer.buffer[j + 1],
                        buffer.buffer[j + 2], buffer.buffer[j + 3] - 10), 50, 50 , mBarBorderPaint);
            }
        }
    }
}
