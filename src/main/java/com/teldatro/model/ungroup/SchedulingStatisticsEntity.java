/*
 * Same shape as the schedule group and child beans, but as plain fields with empty-string defaults
 * and a nested row type.
 */
package com.teldatro.model.ungroup;

import java.util.List;

public class SchedulingStatisticsEntity {
    public String titile = "";
    public String subTitle = "";
    public int type = 0;//0不显示正在进行中标识，1为正在进行中
    public List<StatisticsSubBean> details;


    public static class StatisticsSubBean {
        public String title = "";
        public String subTitle = "";
    }
}
