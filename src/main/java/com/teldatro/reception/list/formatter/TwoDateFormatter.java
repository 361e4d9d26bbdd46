/*
 * Labels chart axis positions with the x text of paired statistical entries, cycling through the
 * list as DateFormatter does.
 */
package com.teldatro.reception.list.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.teldatro.model.membership.XY2Statistical;

import java.util.List;

public class TwoDateFormatter implements IAxisValueFormatter {
    List<XY2Statistical> valueX;
    public TwoDateFormatter(  List<XY2Statistical> valueX){
        this.valueX = valueX;
    }
    /**
     * Math.abs folds a negative remainder back into range: with five entries, value -7 gives -2 %
     * 5 = -2, so index 2.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // wrap the axis value into the list's index range
        return valueX.get(Math.abs(((int)(value+valueX.size())%(valueX.size()) ))).getX();
    }
}
