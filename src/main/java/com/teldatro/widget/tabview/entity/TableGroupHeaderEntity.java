/*
 * Header entry whose title and sort flag are fixed at construction, while the sort type can still
 * be changed later through setSortType.
 */
package com.teldatro.widget.tabview.entity;

import com.teldatro.widget.tabview.base.ITableHeader;

public class TableGroupHeaderEntity implements ITableHeader {

    /**
     * 标题
     */
    private String headerTitle;

    /**
     * 是否需要排序
     */
    private boolean needSort;

    /**
     * 对应排序的type
     */
    private int sortType;

    public TableGroupHeaderEntity(String headerTitle,boolean needSort,int sortType){
        this.headerTitle=headerTitle;
        this.needSort=needSort;
        this.sortType=sortType;
    }


    @Override
    public String getHeaderTitle() {
        return headerTitle;
    }

    @Override
    public boolean needSort() {
        return needSort;
    }

    @Override
    public int sortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Returns 0 for every header, since this entity keeps no separate sort id field.
     */
    @Override
    public int sortId() {
        return 0;
    }
}
