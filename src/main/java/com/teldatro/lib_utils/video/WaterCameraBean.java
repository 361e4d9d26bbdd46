package com.teldatro.lib_utils.video;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The lines of a camera watermark, in drawing order: each has a type (0 text, 1 time, 2 "by:"
 * user, 4 small text; the painters size them by type), its text and an optional gravity.
 */
public class WaterCameraBean implements Serializable {

    private final List<DataBean> datas = new ArrayList<>();

    public List<DataBean> getDatas() {
        return datas;
    }

    public void clearDatas() {
        datas.clear();
    }

    public static class DataBean implements Serializable {
        private int type;
        private String value;
        /** A Gravity value for the line, or -1 to keep the view's own. */
        private int gravity = -1;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getGravity() {
            return gravity;
        }
    }
}
