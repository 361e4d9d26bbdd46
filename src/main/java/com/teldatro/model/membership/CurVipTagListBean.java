package com.teldatro.model.membership;

import java.io.Serializable;

/**
 * A tag a member currently carries (queryMemberTag / getCurTags, and the list sent back by
 * vipSettingTags): its id, the member vipId, the enterprise tag it refers to (vipTagInfoId =
 * AllVipTagsListBean.id), its name, and check, the tag picker's selection mark. Serializable: the
 * selected list is passed back in a bundle.
 */
public class CurVipTagListBean implements Serializable {

    private Integer id;
    private int vipId;
    private int vipTagInfoId;
    private String name;
    private boolean check;
    /** 0 for a tag the member carries, 1 for the "add tags" entry the member screen shows. */
    private int type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public int getVipTagInfoId() {
        return vipTagInfoId;
    }

    public void setVipTagInfoId(int vipTagInfoId) {
        this.vipTagInfoId = vipTagInfoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
