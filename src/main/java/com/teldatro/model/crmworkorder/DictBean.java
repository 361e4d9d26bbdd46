package com.teldatro.model.crmworkorder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a CRM / work-order dictionary (the children of a CrmDictBean of the cached dictionary
 * list, parsed with fastjson): value is the stored code, dname the display name, sort its order
 * (work_order_type entries with sort 1 hold the deal types as children), reserve1 a spare text
 * (quality-test specs keep their count/weight hint there). Screens also build entries by hand: id
 * (e.g. a contact or option id) with value as the name, or code as the entry's own id. Parcelable
 * because WorkOrderManager.openDict passes a list of them to OrderDictActivity.
 */
public class DictBean implements Parcelable {

    private int id;
    private String value;
    private String code;
    private String dname;
    private int sort;
    private String reserve1;
    private String description;
    private List<DictBean> children;

    public DictBean() {
    }

    protected DictBean(Parcel in) {
        id = in.readInt();
        value = in.readString();
        code = in.readString();
        dname = in.readString();
        sort = in.readInt();
        reserve1 = in.readString();
        description = in.readString();
        if (in.readInt() == 1) {
            children = new ArrayList<>();
            in.readTypedList(children, CREATOR);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(value);
        dest.writeString(code);
        dest.writeString(dname);
        dest.writeInt(sort);
        dest.writeString(reserve1);
        dest.writeString(description);
        dest.writeInt(children == null ? 0 : 1);
        if (children != null) {
            dest.writeTypedList(children);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DictBean> CREATOR = new Creator<DictBean>() {
        @Override
        public DictBean createFromParcel(Parcel in) {
            return new DictBean(in);
        }

        @Override
        public DictBean[] newArray(int size) {
            return new DictBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    /** The description of the dictionary the entry belongs to (the dictionary's title). */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<DictBean> getChildren() {
        return children;
    }

    public void setChildren(List<DictBean> children) {
        this.children = children;
    }
}
