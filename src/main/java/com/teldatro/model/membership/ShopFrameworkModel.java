package com.teldatro.model.membership;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A node of the enterprise's organisation tree (getOrganizeByGroupId) as the shop picker of the
 * reception analysis shows it: id, pid (the parent node; -1 for the enterprise root the app adds),
 * name, the child nodes (childList) and selectType (the tick state: 0 none, 1 partly, 2 fully chosen).
 * Parcelable: the chosen nodes are returned in the result intent.
 */
public class ShopFrameworkModel implements Parcelable {

    private int id;
    private int pid;
    private String name;
    private int selectType;
    private List<ShopFrameworkModel> childList;

    public ShopFrameworkModel() {
    }

    protected ShopFrameworkModel(Parcel in) {
        id = in.readInt();
        pid = in.readInt();
        name = in.readString();
        selectType = in.readInt();
        childList = in.createTypedArrayList(CREATOR);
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

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public List<ShopFrameworkModel> getChildList() {
        return childList;
    }

    public void setChildList(List<ShopFrameworkModel> childList) {
        this.childList = childList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(pid);
        dest.writeString(name);
        dest.writeInt(selectType);
        dest.writeTypedList(childList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopFrameworkModel> CREATOR = new Creator<ShopFrameworkModel>() {
        @Override
        public ShopFrameworkModel createFromParcel(Parcel in) {
            return new ShopFrameworkModel(in);
        }

        @Override
        public ShopFrameworkModel[] newArray(int size) {
            return new ShopFrameworkModel[size];
        }
    };
}
