package com.teldatro.model.shortvideo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the video square: its videos (records).
 */
public class VideoSquareModel implements Serializable {
    private List<RecordsModel> records = new ArrayList<>();

    public List<RecordsModel> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsModel> records) {
        this.records = records;
    }
}
