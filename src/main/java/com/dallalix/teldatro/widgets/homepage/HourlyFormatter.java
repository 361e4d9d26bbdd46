/*
 * Axis formatter that labels each x position with the name of the HourlyFlow at that index and
 * logs every index it is asked for.
 */
package com.dallalix.teldatro.widgets.homepage;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.teldatro.model.ungroup.HourlyFlow;

import java.util.List;

public class HourlyFormatter implements IAxisValueFormatter {

    private List<HourlyFlow> listFlow;
    private final String TAG = "hourly";

    public HourlyFormatter(List<HourlyFlow> list){
        listFlow = list;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        int dummyVal = (int) value;
        Log.v(TAG,dummyVal+"");
        // The value is truncated to int and wrapped with modulo, so with 24 entries 25.0 reads
        // entry 1. The list must not be empty, because the modulo needs a non-zero size.
        return listFlow.get(dummyVal%listFlow.size()).getName();
    }
}
