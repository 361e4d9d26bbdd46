/*
 * Holds the title and subtitle of one child row in a schedule detail list.
 */
package com.dallalix.teldatro.model.ungroup;

public class ScheduleDetailChildBean {

    public String title;//标题
    public String subTitle;//副标题

}
