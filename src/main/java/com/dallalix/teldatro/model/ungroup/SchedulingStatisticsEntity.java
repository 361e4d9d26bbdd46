/*
 * Holds one scheduling statistics entry with its detail rows. Text fields default to empty
 * strings, while details starts null.
 */
package com.dallalix.teldatro.model.ungroup;

import java.util.List;

public class SchedulingStatisticsEntity {

    public String titile = "";//标题
    public String subTitle = "";//副标题
    public int type = 0;//类型
    public List<StatisticsSubBean> details;

    public static class StatisticsSubBean{
        public String title = "";//标题
        public String subTitle = "";//副标题
    }
}
