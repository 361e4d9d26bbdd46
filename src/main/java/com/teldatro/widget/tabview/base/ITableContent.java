/*
 * Contract for a table entry: column label, plain value, nested row list, two flags and a type.
 */
package com.teldatro.widget.tabview.base;

import java.util.List;

public interface ITableContent {

    /**
     * 获取列的值
     */
    String getColumValue();

    /**
     * 获取行下面的数据
     */
    String getValue();

    List<ITableContent> getRowList();


    boolean getFromTodoDepartment();

    boolean getFromTodoCheckItem();

    int getType();


}
