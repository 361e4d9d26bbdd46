package com.teldatro.model.xinfa;

import java.io.Serializable;

/**
 * A task of a sound-box device. Screens read the selection flag both as the field selected and
 * as isSelected.
 */
public class XiaoyinMissionInfo implements Serializable {
    public int id;
    public String name;
    public String startDate;
    public String endDate;
    public int taskStatus;
    public TaskTypeDtoX taskTypeDto;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
