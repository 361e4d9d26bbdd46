/*
 * Models one row of a grouped list: either a header row carrying a title string, or a content row
 * carrying an ItemInfo payload. Each constructor fills one side and leaves the other null.
 * Subclasses choose the payload type through T. Both the item and its payload are Serializable.
 */
package com.teldatro.linkage_recyclerview.bean;

import java.io.Serializable;

public abstract class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> implements Serializable {
    /**
     * 判断是否模版开关打开 false 不打开 true 打开 默认打开
     */
    public boolean isTemplateSwitchOpen=true;
    /**
     * Defaults to false and neither constructor sets it, so callers mark such rows after
     * construction.
     */
    public boolean isRealHeader;
    public T info;
    /**
     * true for header, false for content
     */
    public boolean isHeader = false;
    /**
     * header info
     */
    public String header;
    /**
     * 是否打开滑动菜单
     */
    public boolean isOpenSwipeMenu = true;

    public BaseGroupedItem(T info) {
        this.isHeader = false;
        this.header = null;
        this.info = info;
    }

    /**
     * Header-row constructor; info stays null, so binding code must read header instead. Passing
     * false gives a content row whose info is still null.
     */
    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.info = null;
    }


    public static class ItemInfo implements Serializable {
        //定义item对象
        private String title;
        private String group;
        //表示子item所属父组位置
        private int parentPos;

        /**
         * Leaves title and group null and parentPos at 0 until the setters run.
         */
        public ItemInfo() {
        }

        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getParentPos() {
            return parentPos;
        }

        public void setParentPos(int parentPos) {
            this.parentPos = parentPos;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }


    }
}
