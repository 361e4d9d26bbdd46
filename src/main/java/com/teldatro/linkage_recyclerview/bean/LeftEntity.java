/*
 * Forwards both constructors to the raw BaseGroupedItem, so its info field is typed as the base
 * ItemInfo.
 */
package com.teldatro.linkage_recyclerview.bean;

public class LeftEntity<T extends BaseGroupedItem.ItemInfo> extends BaseGroupedItem {
    public LeftEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public LeftEntity(BaseGroupedItem.ItemInfo info) {
        super(info);
    }
}
