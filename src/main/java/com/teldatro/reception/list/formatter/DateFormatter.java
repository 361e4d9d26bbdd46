/*
 * Maps chart axis positions to the x labels of a list of statistical entries, cycling through the
 * list.
 */
package com.teldatro.reception.list.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.teldatro.model.membership.XYStatisticalVo;

import java.util.List;

public class DateFormatter implements IAxisValueFormatter {
    List<XYStatisticalVo> valueX;
    public DateFormatter(  List<XYStatisticalVo> valueX){
        this.valueX = valueX;
    }
    /**
     * With five entries, value -1 gives index 4 and value 7 gives index 2; an empty list makes the
     * modulo throw ArithmeticException.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // wrap the axis value into the list's index range
        return valueX.get(((int)(value+valueX.size()))%(valueX.size())  ).getX();
    }
}
