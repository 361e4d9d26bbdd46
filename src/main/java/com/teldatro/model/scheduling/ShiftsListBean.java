package com.teldatro.model.scheduling;

import java.io.Serializable;
import java.util.List;

/**
 * One page of shift templates (content).
 */
public class ShiftsListBean implements Serializable {
    private List<ShiftDetailBean> content;

    public List<ShiftDetailBean> getContent() {
        return content;
    }

    public void setContent(List<ShiftDetailBean> content) {
        this.content = content;
    }
}
