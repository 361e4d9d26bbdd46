package com.teldatro.model.shop;

import com.teldatro.model.ungroup.UserShopTagModel;

/** A shop tag of the shop management filter: id and name. */
public class ShopTagModel {

    private int id;
    private String name;

    public ShopTagModel() {
    }

    /** The "all stores" entry: id -1, the selection that queries every shop. */
    public ShopTagModel(String name) {
        this.id = -1;
        this.name = name;
    }

    public ShopTagModel(UserShopTagModel tag) {
        this.id = tag.getId();
        this.name = tag.getTagName();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
