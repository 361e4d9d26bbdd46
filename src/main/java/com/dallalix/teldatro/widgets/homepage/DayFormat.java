/*
 * Turns chart x-axis values into time labels by using each value as an index into the bean list
 * given to the constructor.
 */
package com.dallalix.teldatro.widgets.homepage;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.teldatro.model.ungroup.CustomerChartBean;

import java.util.List;

public class DayFormat extends ValueFormatter{

    private List<CustomerChartBean.FlowSaleBean> list;

    public DayFormat(List<CustomerChartBean.FlowSaleBean> list){
        this.list = list;
    }


    @Override
    public String getFormattedValue(float value) {
        if (value < 0) {
            return "";
        }
        // Values outside 0 to size-1 get an empty label. With 7 beans, 7.0 returns "" and 3.6
        // truncates to index 3. An empty list makes every non-negative value return here, so the
        // modulo below never runs with a zero size.
        if (value >= list.size()) {
            return "";
        }
        return  list.get(Float.valueOf(value) .intValue()% list.size()).getTime();
    }
}
