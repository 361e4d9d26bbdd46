package com.dallalix.teldatro.widgets.homepagev2;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dallalix.teldatro.R;
import com.teldatro.lib_utils.ScreenUtils;
import com.teldatro.model.ungroup.TopRank;
import com.teldatro.utils.StringUtils;

public class SaleRankMarkViewV2 extends MarkerView {
    private TextView tvFlow,tvSale;
    private Context mContext;
    private MPPointF mOffset2 = new MPPointF();
    public SaleRankMarkViewV2(Context context, int layoutResource) {
        super(context, layoutResource);
        mContext = context;
        initView();
    }

    private void initView(){
        tvFlow = findViewById(R.id.homev2_markview_tv_flow);
        tvSale = findViewById(R.id.homev2_markview_tv_sale);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Each entry must carry a TopRank as its data, or this cast throws.
        TopRank data = (TopRank) e.getData();
        tvFlow.setText(StringUtils.deleteRedundancyZero(StringUtils.formatCNNumber(data.getIncount(),mContext,true)));
        tvSale.setText(StringUtils.deleteRedundancyZero(StringUtils.formatCNNumber(data.getSale(),mContext,false)));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    //限制图表拖动过程中必须在区域内
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // Starts from the centred-above offset, then pulls it back so the marker stays inside the
        // chart. A null chart limits only the left and top edges.
        MPPointF offset = getOffset();
        mOffset2.x = offset.x;
        mOffset2.y = offset.y;

        Chart chart = getChartView();

        float width = getWidth();
        float height = getHeight();

        if (posX + mOffset2.x < 0) {
            mOffset2.x = -posX;
        } else if (chart != null && posX + width + mOffset2.x > chart.getWidth()) {
            mOffset2.x =  chart.getWidth() - posX -width;
        }

        if (posY + mOffset2.y < 0) {
            mOffset2.y = -posY;
        } else if (chart != null && posY + height + mOffset2.y > chart.getHeight()) {
            mOffset2.y = chart.getHeight() - posY -height;
        }

        return mOffset2;
    }

    // shift the marker left of the point when it is close to the right screen edge
    @Override
    public void draw(Canvas canvas, float posX, float posY) {

        // Only the y part of the clamped offset is used below. The x position comes from the
        // screen-edge check.
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        float markerWidth = getWidth();
        // spaceToRight is the space from the point to the right screen edge, measured against the
        // screen width rather than the chart width.
        float spaceToRight = ScreenUtils.getScreenWidth(mContext) - posX;
        // The marker flips left of the point when less than two marker widths remain. For example,
        // screen 1080, width 200 and posX 800 give spaceToRight 280, and 80 < 200, so posX becomes 600.
        posX = spaceToRight - markerWidth < markerWidth ? posX - markerWidth : posX;

        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
