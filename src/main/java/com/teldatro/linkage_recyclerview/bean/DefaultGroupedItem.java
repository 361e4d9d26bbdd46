/*
 * Concrete grouped item whose payload adds a content string to the base title and group; its
 * constructors only forward to BaseGroupedItem.
 */
package com.teldatro.linkage_recyclerview.bean;

public class DefaultGroupedItem extends BaseGroupedItem<DefaultGroupedItem.ItemInfo> {

    public DefaultGroupedItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DefaultGroupedItem(ItemInfo info) {
        super(info);
    }

    /**
     * Inside this class the name ItemInfo means this subclass, so both the type argument and the
     * content constructor take it rather than the base payload.
     */
    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        private String content;

        public ItemInfo(String title, String group, String content) {
            super(title, group);
            this.content = content;
        }

        /**
         * Leaves content null until setContent is called.
         */
        public ItemInfo(String title, String group) {
            super(title, group);
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
