package com.teldatro.lib_pos.event;

/**
 * Asks the ticket lists to load again. index names the list tab the keyword search is for;
 * index -1 is a filter (shop, time range, returned goods) that every list applies.
 */
public class TicketRefreshEvent {

    private int index;
    private String keyword;
    private String deptId;
    private String startTime;
    private String endTime;
    private boolean needReturnGoods;

    public TicketRefreshEvent(int index, String keyword) {
        this.index = index;
        this.keyword = keyword;
    }

    public TicketRefreshEvent(String deptId, String startTime, String endTime, boolean needReturnGoods) {
        this.index = -1;
        this.deptId = deptId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.needReturnGoods = needReturnGoods;
    }

    /** One day of one shop: the day is both the start and the end of the range. */
    public TicketRefreshEvent(String deptId, String date) {
        this(deptId, date, date, false);
    }

    public int getIndex() {
        return index;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isNeedReturnGoods() {
        return needReturnGoods;
    }
}
