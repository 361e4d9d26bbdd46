package com.teldatro.model.shop;

/** A shop tag of the shop management filter: id and name. */
public class ShopTagModel {

    private int id;
    private String name;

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
