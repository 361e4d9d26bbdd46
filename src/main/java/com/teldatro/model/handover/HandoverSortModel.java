/*
 * Selectable list entry holding an id, a name, a checked flag and a module type. It can be built
 * from an id and name, optionally with a type, or from a FavorShop whose id is turned into text.
 */
package com.teldatro.model.handover;

import com.teldatro.model.ungroup.FavorShop;

import java.io.Serializable;

public class HandoverSortModel implements Serializable {
    /**
     * These three fields are package-private, so classes in this package can read or set them
     * without the accessors. isChecked starts false.
     */
    boolean isChecked;
    String name, id;
    private int moudleType;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Leaves moudleType at 0 and isChecked false.
     */
    public HandoverSortModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public HandoverSortModel(String id, String name, int moudleType) {
        this.id = id;
        this.name = name;
        this.moudleType = moudleType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HandoverSortModel(FavorShop shop) {
        // Concatenating with an empty string turns the shop id into its text form, e.g. 12 becomes
        // "12". moudleType stays 0 here.
        id = "" + shop.getId();
        name = shop.getName();
    }

    public int getMoudleType() {
        return moudleType;
    }

    public void setMoudleType(int moudleType) {
        this.moudleType = moudleType;
    }
}
