/*
 * Reports a tapped PieEntry together with the PieChartVo that the chart was built from.
 */
package com.dallalix.teldatro.membership.Interface;

import com.github.mikephil.charting.data.PieEntry;
import com.teldatro.model.membership.PieChartVo;

public interface ChartEventListener {
    void OnClickListener (PieChartVo pieChartVo, PieEntry pieEntry);
}
