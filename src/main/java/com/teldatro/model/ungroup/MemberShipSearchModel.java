package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/**
 * One option of a membership filter (id and name; check marks it chosen). A filter group carries
 * its options in list, and selection tells whether it allows several choices.
 */
public class MemberShipSearchModel implements Serializable {

    private int id;
    private String name;
    private boolean check;
    private List<MemberShipSearchModel> list;
    private boolean selection;

    public MemberShipSearchModel() {
    }

    public MemberShipSearchModel(int id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<MemberShipSearchModel> getList() {
        return list;
    }

    public void setList(List<MemberShipSearchModel> list) {
        this.list = list;
    }

    public boolean isSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }
}
