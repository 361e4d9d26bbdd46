package com.teldatro.model.problem;

import java.io.Serializable;

/**
 * One choice of a filter row. The first entry of a row carries the row's title and filter id;
 * id 1000 is "all". name may be left null and looked up by nameId in the caller's name list.
 * checked and clickable are public fields: Kotlin callers write them by field name as well as
 * through isChecked/isClickable.
 */
public class ProblemFilterData implements Serializable, Cloneable {

    private String name;
    private int id;
    private int nameId;
    private int num;
    private boolean hide;

    public boolean checked;
    public boolean clickable = true;

    public ProblemFilterData() {
    }

    public ProblemFilterData(String name, int id, boolean checked) {
        this.name = name;
        this.id = id;
        this.checked = checked;
    }

    public ProblemFilterData(String name, int id, boolean checked, boolean clickable) {
        this(name, id, checked);
        this.clickable = clickable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNameId() {
        return nameId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
