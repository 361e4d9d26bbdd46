package com.teldatro.model.handover;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A store or organisation node of the department picker: id and parent (pid, -1 at the top), name,
 * otype (1 store, 0 organisation), its children, and selectType, how far it is chosen (0 none,
 * 1 partly, 2 all).
 * Parcelable: the picker passes its selection in and out through intents.
 */
public class OrgSelectModel implements Parcelable {

    private int id;
    private int pid;
    private String name;
    private Integer otype;
    private int selectType;
    private List<OrgSelectModel> childList;

    public OrgSelectModel() {
    }

    protected OrgSelectModel(Parcel in) {
        id = in.readInt();
        pid = in.readInt();
        name = in.readString();
        otype = (Integer) in.readValue(Integer.class.getClassLoader());
        selectType = in.readInt();
        childList = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<OrgSelectModel> CREATOR = new Creator<OrgSelectModel>() {
        @Override
        public OrgSelectModel createFromParcel(Parcel in) {
            return new OrgSelectModel(in);
        }

        @Override
        public OrgSelectModel[] newArray(int size) {
            return new OrgSelectModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(pid);
        dest.writeString(name);
        dest.writeValue(otype);
        dest.writeInt(selectType);
        dest.writeTypedList(childList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getOtype() {
        return otype;
    }

    public void setOtype(Integer otype) {
        this.otype = otype;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public List<OrgSelectModel> getChildList() {
        return childList;
    }

    public void setChildList(List<OrgSelectModel> childList) {
        this.childList = childList;
    }
}
