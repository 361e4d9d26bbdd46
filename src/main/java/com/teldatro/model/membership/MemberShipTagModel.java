package com.teldatro.model.membership;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A shop tag of the reception analysis filter (two levels: a tag and its childTags): id, tagName,
 * whether it is ticked (check, read as isCheck) and whether its long child list is expanded
 * (expandList, read as isExpandList). Parcelable: the chosen tags travel between the analysis screen
 * and the tag picker.
 */
public class MemberShipTagModel implements Parcelable {

    private int id;
    private String tagName;
    private boolean check;
    private boolean expandList;
    /** How many shops carry the tag; the tag picker drops second-level tags without shops. */
    private int shopCount;
    private List<MemberShipTagModel> childTags;

    public MemberShipTagModel() {
    }

    protected MemberShipTagModel(Parcel in) {
        id = in.readInt();
        tagName = in.readString();
        check = in.readByte() != 0;
        expandList = in.readByte() != 0;
        shopCount = in.readInt();
        childTags = in.createTypedArrayList(CREATOR);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isExpandList() {
        return expandList;
    }

    public void setExpandList(boolean expandList) {
        this.expandList = expandList;
    }

    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public List<MemberShipTagModel> getChildTags() {
        return childTags;
    }

    public void setChildTags(List<MemberShipTagModel> childTags) {
        this.childTags = childTags;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(tagName);
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeByte((byte) (expandList ? 1 : 0));
        dest.writeInt(shopCount);
        dest.writeTypedList(childTags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MemberShipTagModel> CREATOR = new Creator<MemberShipTagModel>() {
        @Override
        public MemberShipTagModel createFromParcel(Parcel in) {
            return new MemberShipTagModel(in);
        }

        @Override
        public MemberShipTagModel[] newArray(int size) {
            return new MemberShipTagModel[size];
        }
    };
}
