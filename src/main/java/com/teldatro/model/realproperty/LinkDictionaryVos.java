/*
 * Holds child ids, a list of ChildrenMap and node names in five private fields; the class declares
 * no methods or constructors.
 */
package com.teldatro.model.realproperty;

import java.util.List;

public class LinkDictionaryVos {
    private String childrenIds;
    private List<ChildrenMap> childrenMap;
    private String childrenNodeNameStr;
    private int itemId;   //当前id
    private String itemName; //当前name
}
