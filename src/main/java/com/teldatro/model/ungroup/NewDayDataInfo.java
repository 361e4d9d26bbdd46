package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/** A device's recording segments of one day: data.data holds [start, end(, status)] per segment. */
public class NewDayDataInfo implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<List<Long>> data;

        public List<List<Long>> getData() {
            return data;
        }

        public void setData(List<List<Long>> data) {
            this.data = data;
        }
    }
}
