// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

/** Line data and bar data shown together; its data sets are those of both. */
public class CombinedData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {
    private LineData mLineData;
    private BarData mBarData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        mBarData = data;
        notifyDataChanged();
    }

    public LineData getLineData() { return mLineData; }
    public BarData getBarData() { return mBarData; }

    /** The line data (index 0 in highlights) and the bar data (index 1), where set. */
    public List<BarLineScatterCandleBubbleData<?>> getAllData() {
        List<BarLineScatterCandleBubbleData<?>> data = new ArrayList<>();
        if (mLineData != null) {
            data.add(mLineData);
        }
        if (mBarData != null) {
            data.add(mBarData);
        }
        return data;
    }

    @Override
    public void notifyDataChanged() {
        if (mLineData != null) {
            mLineData.notifyDataChanged();
        }
        if (mBarData != null) {
            mBarData.notifyDataChanged();
        }
        super.notifyDataChanged();
    }

    @Override
    protected void calcMinMax() {
        mDataSets = new ArrayList<>();
        for (BarLineScatterCandleBubbleData<?> data : getAllData()) {
            for (Object set : data.getDataSets()) {
                @SuppressWarnings("unchecked")
                IBarLineScatterCandleBubbleDataSet<? extends Entry> s = (IBarLineScatterCandleBubbleDataSet<? extends Entry>) set;
                mDataSets.add(s);
            }
        }
        super.calcMinMax();
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        List<BarLineScatterCandleBubbleData<?>> all = getAllData();
        if (highlight.getDataIndex() < 0 || highlight.getDataIndex() >= all.size()) {
            return null;
        }
        return all.get(highlight.getDataIndex()).getEntryForHighlight(highlight);
    }
}
