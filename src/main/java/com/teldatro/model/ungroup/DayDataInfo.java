package com.teldatro.model.ungroup;

import java.io.Serializable;

/** Recording dates/segments answer: data.data is the raw JSON text the parsers read. */
public class DayDataInfo implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
