/*
 * Describes a tag that may belong to users or shops, and carries the shops and child tags linked
 * to it for the store filter screen. Only ten core fields pass through Android's Parcel. The
 * writer and the protected constructor must handle them in the same order. The lists are created
 * lazily, so their getters never return null. Equality and hashing depend only on id, which makes
 * collections treat tags with the same id as duplicates.
 */
package com.teldatro.model.ungroup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserShopTagModel implements Parcelable {
    private int enterpriseId;/// 企业ID
    private int id;/// 用户新增标签ID(标签类型为0,此字段为用户ID;标签类型为1,此字段为新增标签ID,标签类型为2,此字段为新增店铺标签ID)
    private int isShop;/// 是否店铺标签 0否 1是
    private String tagName;/// 标签名称
    private int tagType;/// 标签类型,0为对接人 1为普通用户常用标签,2为店铺标签(isShop为1时才有值) 新增4块 1 区域（默认分区 0） 2 集团 （默认分区 0） 3 品牌（默认分区 0） 4 楼层 (默认分区 0)"
    private int shopCount;/// 关联店铺标签数量
    private int childTagCount;/// 关联子标签数量
	/**
	 * Starts at 0 and is not written to the parcel, so after unparcelling it is back to 0.
	 */
	private int selectType = 0;//点击后的默认选项
    /**
     * 以下专用于门店筛选页显示
     */
    private String pinyin;
    /**
     * Both lists may hold null until their getter is first called. The getter then replaces null
     * with an empty ArrayList.
     */
    private List<FavorShop> shops;
    private List<ChildTags> childTags;

	/**
	 * These fields, along with allTag, check and homeBaseModel, are not parcelled, so a copy
	 * rebuilt from a Parcel has them as null, 0 or false.
	 */
	private CompanyProblem companyProblem;
	private AccountInfo accountInfo;
    private int viewType;//0--系统类型，1--标准问题，2--自定义内容
    private List<UserShopTagModel> allTag;//所有的
	private boolean check;//本地变量，用于设置是否选中,默认没有选中
	private HomeBaseModel homeBaseModel;//本地变量，用于在门店冻库首页专用

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public HomeBaseModel getHomeBaseModel() {
        return homeBaseModel;
    }

    public void setHomeBaseModel(HomeBaseModel homeBaseModel) {
        this.homeBaseModel = homeBaseModel;
    }

    public List<UserShopTagModel> getAllTag() {
		return allTag;
	}

	public void setAllTag(List<UserShopTagModel> allTag) {
		this.allTag = allTag;
	}

	public int getViewType() {
		return viewType;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	public AccountInfo getAccountInfo() {
		return accountInfo;
	}

	public void setAccountInfo(AccountInfo accountInfo) {
		this.accountInfo = accountInfo;
	}

	public CompanyProblem getCompanyProblem() {
		return companyProblem;
	}

	public void setCompanyProblem(CompanyProblem companyProblem) {
		this.companyProblem = companyProblem;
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

    public int getIsShop() {
        return isShop;
    }

    public void setIsShop(int isShop) {
        this.isShop = isShop;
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

    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public int getChildTagCount() {
        return childTagCount;
    }

    public void setChildTagCount(int childTagCount) {
        this.childTagCount = childTagCount;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public List<FavorShop> getShops() {
        // The empty list is stored in the field, so items a caller adds to the returned list stay
        // in this model.
        if (shops == null) {
            shops = new ArrayList<>();
        }
        return shops;
    }

    public void setShops(List<FavorShop> shops) {
        this.shops = shops;
    }

    public List<ChildTags> getChildTags() {
        if (childTags == null) {
            childTags = new ArrayList<>();
        }
        return childTags;
    }

    public void setChildTags(List<ChildTags> childTags) {
        this.childTags = childTags;
    }

    public UserShopTagModel() {
    }
    /**
     * Sets only tagType. The id stays 0, so by equals this tag matches any other tag whose id is
     * 0.
     */
    public UserShopTagModel(int tagType) {
        this.tagType = tagType;
    }

    public UserShopTagModel(int id, String tagName) {
        this.id = id;
        this.tagName = tagName;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. If a field is added to one and
     * not the other, every later value is read into the wrong field.
     */
    protected UserShopTagModel(Parcel in) {
        enterpriseId = in.readInt();
        id = in.readInt();
        isShop = in.readInt();
        tagName = in.readString();
        tagType = in.readInt();
        shopCount = in.readInt();
        childTagCount = in.readInt();
        pinyin = in.readString();
        shops = in.createTypedArrayList(FavorShop.CREATOR);
        childTags = in.createTypedArrayList(ChildTags.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enterpriseId);
        dest.writeInt(id);
        dest.writeInt(isShop);
        dest.writeString(tagName);
        dest.writeInt(tagType);
        dest.writeInt(shopCount);
        dest.writeInt(childTagCount);
        dest.writeString(pinyin);
        // Writes the raw fields, not the getters, so parcelling does not create the lazy empty
        // lists.
        dest.writeTypedList(shops);
        dest.writeTypedList(childTags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android uses this to rebuild instances through the protected Parcel constructor and to size
     * arrays of them.
     */
    public static final Creator< UserShopTagModel> CREATOR = new Creator< UserShopTagModel>() {
        @Override
        public UserShopTagModel createFromParcel(Parcel in) {
            return new UserShopTagModel(in);
        }

        @Override
        public UserShopTagModel[] newArray(int size) {
            return new UserShopTagModel[size];
        }
    };

	@Override
	public boolean equals(Object obj) {
		UserShopTagModel userShopTagModel = (UserShopTagModel) obj;
		// Only id is compared, so two tags with id 5 but different names or tag types count as
		// equal.
		return userShopTagModel.getId()==this.getId();
	}

	@Override
	public int hashCode() {
		// Returning id keeps hashing consistent with equals, so hash-based sets and maps key tags
		// by id alone.
		return id;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
