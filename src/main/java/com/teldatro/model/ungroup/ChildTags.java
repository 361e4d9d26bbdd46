/*
 * Holds a tag node with its parent and enterprise ids, counts, a name, a pinyin string and its
 * FavorShop list, and passes it between components as a Parcelable. The Parcel constructor reads
 * the fields in the order that writeToParcel writes them, and the shop list goes through
 * FavorShop.CREATOR. selectType is neither parcelled nor printed by toString, so it returns to 0
 * after a round trip. Sorting uses compareTo, which orders nodes by their id text.
 */
package com.teldatro.model.ungroup;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.Collator;
import java.util.List;
import java.util.Locale;

public class ChildTags implements Parcelable,Comparable <ChildTags>{
    private int selectType = 0;
    private int childTagCount;
    private int enterpriseId;
    private int id;
    private int parentId;
    private String pinyin;
    private int shopCount;
    private String tagName;
    private int tagType;
    private List<FavorShop> shops;


    @Override
    public String toString() {
        return "ChildTags{" +
                "childTagCount=" + childTagCount +
                ", enterpriseId=" + enterpriseId +
                ", id=" + id +
                ", parentId=" + parentId +
                ", pinyin='" + pinyin + '\'' +
                ", shopCount=" + shopCount +
                ", tagName='" + tagName + '\'' +
                ", tagType=" + tagType +
                ", shops=" + shops +
                '}';
    }

    /**
     * Leaves every field at its default, so pinyin stays null and getPinyin throws until setPinyin
     * is called.
     */
    public ChildTags() {

    }

    /**
     * Sets every field except selectType, which keeps its default of 0.
     */
    public ChildTags(int childTagCount, int enterpriseId, int id, int parentId, String pinyin, int shopCount, String tagName, int tagType, List<FavorShop> shops) {
        this.childTagCount = childTagCount;
        this.enterpriseId = enterpriseId;
        this.id = id;
        this.parentId = parentId;
        this.pinyin = pinyin;
        this.shopCount = shopCount;
        this.tagName = tagName;
        this.tagType = tagType;
        this.shops = shops;
    }

    public int getChildTagCount() {
        return childTagCount;
    }

    public void setChildTagCount(int childTagCount) {
        this.childTagCount = childTagCount;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Returns only the first character, upper-cased, not the stored string: "abc" gives "A". A
     * null pinyin throws NullPointerException, and an empty one throws
     * StringIndexOutOfBoundsException.
     */
    public String getPinyin() {
        return this.pinyin.substring(0,1).toUpperCase();
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public List<FavorShop> getShops() {
        return shops;
    }

    public void setShops(List<FavorShop> shops) {
        this.shops = shops;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    /**
     * Reads in the exact order of writeToParcel. createTypedArrayList returns null if a null list
     * was written.
     */
    protected ChildTags(Parcel in) {
        childTagCount = in.readInt();
        enterpriseId = in.readInt();
        id = in.readInt();
        parentId = in.readInt();
        pinyin = in.readString();
        shopCount = in.readInt();
        tagName = in.readString();
        tagType = in.readInt();
        shops = in.createTypedArrayList(FavorShop.CREATOR);
    }

    /**
     * Delegates to the Parcel constructor; newArray returns an array whose slots are all null.
     */
    public static final Creator<ChildTags> CREATOR = new Creator<ChildTags>() {
        @Override
        public ChildTags createFromParcel(Parcel in) {
            return new ChildTags(in);
        }

        @Override
        public ChildTags[] newArray(int size) {
            return new ChildTags[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(childTagCount);
        dest.writeInt(enterpriseId);
        dest.writeInt(id);
        dest.writeInt(parentId);
        // The full pinyin string is written here, not the single letter that getPinyin returns.
        dest.writeString(pinyin);
        dest.writeInt(shopCount);
        dest.writeString(tagName);
        dest.writeInt(tagType);
        // writeTypedList writes each FavorShop without its class name, so the reader must know to
        // use FavorShop.CREATOR, as the Parcel constructor does.
        dest.writeTypedList(shops);
    }

    /**
     * Orders nodes by id compared as text with a Chinese-locale Collator, not by number. Ids 10
     * and 9 become "10" and "9", and "10" sorts first because '1' comes before '9'. A Collator is
     * fetched on every call, and tagName and pinyin never affect the order.
     */
    @Override
    public int compareTo(ChildTags another) {
        // Collator only compares strings
        return Collator.getInstance(Locale.CHINESE).compare(String.valueOf(this.id), String.valueOf(another.getId()));
    }
}
