/*
 * Contract for a table column header: its title, whether it sorts, and sort codes.
 */
package com.teldatro.widget.tabview.base;

public interface ITableHeader {

    /**
     * 返回标题
     */
    String getHeaderTitle();

    /**
     * 是否需要排序
     */
    boolean needSort();

    /**
     * 返回排序类型
     */
    int sortType();

    /**
     * 对应排序的Id
     */
    int sortId();

}
