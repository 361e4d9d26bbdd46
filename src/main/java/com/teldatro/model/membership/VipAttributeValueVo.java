package com.teldatro.model.membership;

import java.io.Serializable;

/**
 * The value a member has for one custom attribute (carried by VipCustomViewEvent; nothing reads it
 * yet): vipAttributeId, the attribute's type (see VipAttributeType) and the value as text.
 */
public class VipAttributeValueVo implements Serializable {

    private Integer vipAttributeId;
    private Integer type;
    private String value;

    public Integer getVipAttributeId() {
        return vipAttributeId;
    }

    public void setVipAttributeId(Integer vipAttributeId) {
        this.vipAttributeId = vipAttributeId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
