package com.teldatro.result;

import java.io.Serializable;
import java.util.List;

/**
 * The shops near a location (data).
 */
public class NearByShopsObj implements Serializable {
    private List<ShopListObj> data;

    public List<ShopListObj> getData() {
        return data;
    }

    public void setData(List<ShopListObj> data) {
        this.data = data;
    }
}
