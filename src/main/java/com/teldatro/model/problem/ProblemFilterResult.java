package com.teldatro.model.problem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of a filter panel, read from the filter JSON or built in code. type picks the row's
 * delegate (0 choice grid, 1/2/3 contact and shop pickers, 6 check item, 7 template, time rows
 * ...); id is the filter id the screen maps to a request field. list holds the choices,
 * startTime/endTime/timeRange the time rows, contact/shop/checkItem/tempate the picked values.
 * check marks a row the user keeps on the panel, click a row picked in the manage dialog, and
 * viewType the section it shows in.
 */
public class ProblemFilterResult implements Serializable, Cloneable {

    private int type;
    private int id;
    private String desc;
    private String subDesc;
    private boolean multiSelect;
    private List<ProblemFilterData> list = new ArrayList<>();
    private String startTime;
    private String endTime;
    private int timeRange;
    private ProblemFilterObj contact = new ProblemFilterObj();
    private ProblemFilterObj shop = new ProblemFilterObj();
    private ProblemFilterObj checkItem = new ProblemFilterObj();
    private ProblemFilterObj tempate = new ProblemFilterObj();
    private boolean check;
    private boolean click;
    private Integer viewType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSubDesc() {
        return subDesc;
    }

    public void setSubDesc(String subDesc) {
        this.subDesc = subDesc;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public List<ProblemFilterData> getList() {
        return list;
    }

    public void setList(List<ProblemFilterData> list) {
        this.list = list;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(int timeRange) {
        this.timeRange = timeRange;
    }

    public ProblemFilterObj getContact() {
        return contact;
    }

    public void setContact(ProblemFilterObj contact) {
        this.contact = contact;
    }

    public ProblemFilterObj getShop() {
        return shop;
    }

    public void setShop(ProblemFilterObj shop) {
        this.shop = shop;
    }

    public ProblemFilterObj getCheckItem() {
        return checkItem;
    }

    public void setCheckItem(ProblemFilterObj checkItem) {
        this.checkItem = checkItem;
    }

    public ProblemFilterObj getTempate() {
        return tempate;
    }

    public void setTempate(ProblemFilterObj tempate) {
        this.tempate = tempate;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean getClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public Integer getViewType() {
        return viewType;
    }

    public void setViewType(Integer viewType) {
        this.viewType = viewType;
    }

    /**
     * Deep copy: the choices and picked values are copied too, so edits to the copy never reach
     * the original.
     */
    @Override
    public Object clone() {
        try {
            ProblemFilterResult copy = (ProblemFilterResult) super.clone();
            if (list != null) {
                copy.list = new ArrayList<>();
                for (ProblemFilterData data : list) {
                    copy.list.add(data == null ? null : (ProblemFilterData) data.clone());
                }
            }
            copy.contact = contact == null ? null : (ProblemFilterObj) contact.clone();
            copy.shop = shop == null ? null : (ProblemFilterObj) shop.clone();
            copy.checkItem = checkItem == null ? null : (ProblemFilterObj) checkItem.clone();
            copy.tempate = tempate == null ? null : (ProblemFilterObj) tempate.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
