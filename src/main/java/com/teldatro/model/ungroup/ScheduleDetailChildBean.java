/*
 * One child row of a schedule detail list: a title and subtitle.
 */
package com.teldatro.model.ungroup;

public class ScheduleDetailChildBean {
    public String title;
    public String subTitle;
}
