// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

/** A chart that may hold candle data; the combined charts here never do, so it is always null. */
public interface CandleDataProvider extends BarLineScatterCandleBubbleDataProvider {
    BarLineScatterCandleBubbleData getCandleData();
}
