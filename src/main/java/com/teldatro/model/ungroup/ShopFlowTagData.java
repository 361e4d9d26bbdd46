package com.teldatro.model.ungroup;

import java.util.List;

/**
 * A shop passenger-flow tag group or tag (getShopFlowTags): id, name and the tags under a group
 * (childs); the pickers offer only the childs.
 */
public class ShopFlowTagData {

    private Integer id;
    private String name;
    private List<ShopFlowTagData> childs;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ShopFlowTagData> getChilds() {
        return childs;
    }

    public void setChilds(List<ShopFlowTagData> childs) {
        this.childs = childs;
    }
}
