package com.teldatro.model.ungroup;

import java.io.Serializable;

/** One figure of the home page's last-seven-days block: its type (sales, customers, flow, ...), value and label. */
public class ItemSevenAllData implements Serializable {

    private String type;
    private String value;
    private String desc;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
