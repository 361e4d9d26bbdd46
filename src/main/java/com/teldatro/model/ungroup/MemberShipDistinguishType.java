package com.teldatro.model.ungroup;

/**
 * One entry of R.array.member_ship_select_type ("name,type"): the type code and its label.
 */
public class MemberShipDistinguishType {

    private int type;
    private String name;

    public MemberShipDistinguishType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
