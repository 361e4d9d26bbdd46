/*
 * Mutable holder for the table-entry contract, where each getter returns exactly the field last
 * set by a constructor or setter, with no checks. An entry is filled either as a group, meaning a
 * column label plus a nested row list through setRowDataList, or as a leaf, meaning a label plus a
 * value through the two-string constructor or the single setters.
 */
package com.teldatro.widget.tabview.entity;

import com.teldatro.widget.tabview.base.ITableContent;

import java.util.List;

public class TableGroupContentEntity implements ITableContent {

    /**
     * Package-private, unlike the other fields, and null until one of the setRowDataList overloads
     * stores a list reference as given.
     */
    List<ITableContent> rowDatalist;

    /** 就是标题*/
    private String columValue;

    /** 如果标题里面的内容就直接是value没有再嵌套里面的数据了*/
    private String value;

    private boolean isFromTodoDepartment;

    private boolean isFromTodoCheckItem;

    private int type;

    public TableGroupContentEntity(){

    }

    /**
     * This overload leaves the two flags and the type as they were, so on a fresh instance they
     * stay false, false and 0.
     */
    public void setRowDataList(List<ITableContent> rowDatalist,String columValue){
        this.rowDatalist=rowDatalist;
        this.columValue=columValue;
    }

    public void setRowDataList(List<ITableContent> rowDatalist,String columValue,boolean isFromTodoDepartment,
                               boolean isFromTodoCheckItem,int type){
        this.rowDatalist=rowDatalist;
        this.columValue=columValue;
        this.isFromTodoDepartment = isFromTodoDepartment;
        this.isFromTodoCheckItem = isFromTodoCheckItem;
        this.type = type;
    }

    public void setColumValue(String columValue){
        this.columValue=columValue;
    }

    public void setValue(String value){
        this.value=value;
    }

    public TableGroupContentEntity(String columValue,String value){
        this.columValue=columValue;
        this.value=value;
    }


    @Override
    public List<ITableContent> getRowList() {
        return rowDatalist;
    }

    @Override
    public String getColumValue() {
        return columValue;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean getFromTodoDepartment() {
        return isFromTodoDepartment;
    }

    @Override
    public boolean getFromTodoCheckItem() {
        return isFromTodoCheckItem;
    }

    @Override
    public int getType() {
        return type;
    }
}
