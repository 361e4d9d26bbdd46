package com.teldatro.model.shortvideo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the home video list, or of a video's comments: the rows (records).
 */
public class VideoShortModel implements Serializable {
    private List<RecordsModel> records = new ArrayList<>();

    public List<RecordsModel> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsModel> records) {
        this.records = records;
    }
}
