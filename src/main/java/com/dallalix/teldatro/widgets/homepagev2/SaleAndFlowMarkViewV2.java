/*
 * Chart marker that shows the in-count and sale figures of the highlighted entry, placed centred
 * above the touched point. refreshContent expects each entry's data to be a
 * LastSevenDataFlowModel, so every entry that can be highlighted needs one attached.
 */
package com.dallalix.teldatro.widgets.homepagev2;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dallalix.teldatro.R;
import com.teldatro.model.ungroup.LastSevenDataFlowModel;
import com.teldatro.utils.StringUtils;

public class SaleAndFlowMarkViewV2 extends MarkerView {
    private TextView tvFlow,tvSale;
    private Context mContext;
    private MPPointF mOffset2 = new MPPointF();
    public SaleAndFlowMarkViewV2(Context context, int layoutResource) {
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
        // An entry whose data has a different type throws ClassCastException here.
        LastSevenDataFlowModel data = (LastSevenDataFlowModel) e.getData();
        tvFlow.setText(StringUtils.formatCNNumber(data.getInCount1(),mContext,true));
        tvSale.setText(StringUtils.formatCNNumber(data.getSale(),mContext,false));
        // super is called after the text is set, because MarkerView measures and lays itself out
        // there; calling it first would size the marker to the old text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Offsetting by minus half the width and minus the full height puts the marker's bottom
        // centre on the point. A 200x80 marker gives (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
