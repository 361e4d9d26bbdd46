package com.teldatro.model.ungroup;

import java.io.Serializable;

/** A brand of the Q&A (help) pages (BrandJsonModel.content): id and brandName. */
public class BrandModel implements Serializable {

    private int id;
    private String brandName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
