// Stand-in for com.github.mikephil.charting (MPAndroidChart), not served by any registry: only the members this project calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

/** What renderers ask of any chart. */
public interface ChartInterface {
    float getXChartMin();
    float getXChartMax();
    float getYChartMin();
    float getYChartMax();
    int getMaxVisibleCount();
    ChartData getData();
}
