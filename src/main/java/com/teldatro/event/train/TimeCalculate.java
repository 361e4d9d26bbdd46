/*
 * Holds one int update interval, set at construction and changeable afterwards.
 */
package com.teldatro.event.train;

public class TimeCalculate {

    /**
     * 设置更新时间的间隔
     */
    private int timeDt;

    public TimeCalculate(int timeDt) {
        this.timeDt = timeDt;
    }

    public int getTimeDt() {
        return timeDt;
    }

    public void setTimeDt(int timeDt) {
        this.timeDt = timeDt;
    }

}
