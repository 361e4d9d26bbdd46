package com.teldatro.result;

import java.io.Serializable;
import java.util.List;

/**
 * The shops near a location (data).
 */
public class NearByShopsObj implements Serializable {
    private List<ShopListObj> data;
    /** The server's time of the answer, e.g. "2024-05-01 10:20:30". */
    private String date;

    public List<ShopListObj> getData() {
        return data;
    }

    public void setData(List<ShopListObj> data) {
        this.data = data;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
