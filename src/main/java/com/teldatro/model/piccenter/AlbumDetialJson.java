package com.teldatro.model.piccenter;

import java.io.Serializable;
import java.util.List;
import com.teldatro.model.ungroup.Pictures;

/**
 * One page of an album's pictures (data) and the album's total picture count.
 */
public class AlbumDetialJson implements Serializable {
    private List<Pictures> data;
    private int total;

    public List<Pictures> getData() {
        return data;
    }

    public void setData(List<Pictures> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
