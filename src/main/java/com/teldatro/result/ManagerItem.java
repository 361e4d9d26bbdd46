package com.teldatro.result;

import java.io.Serializable;
import java.util.List;

/**
 * A module (menu entry) of the home page and the module manager: id (the module id) and parent
 * (parentId 999 for enterprise custom applications), privilegeName (the key the app switches on),
 * privilegeDesc and name (shown), its url and icons, the badge count (num), its group and sub
 * modules (children), isRecent 1 for a recently used module, isAdvertisement 1 for an advert that
 * opens its url, and selected for a module picked in the manager.
 */
public class ManagerItem implements Serializable, Cloneable {

    private Integer id;
    private int parentId;
    private String privilegeName;
    private String privilegeDesc;
    private String name;
    private String type;
    private String groupName;
    private String url;
    private String thumbUrl;
    private String iconUrl;
    private String picUrl;
    private Integer num;
    private int isRecent;
    private int isAdvertisement;
    private boolean selected;
    private List<ManagerItem> children;
    /** In a grouped module list: a group's title row, and the first and last module of a group. */
    private boolean isLabel;
    private boolean isFirstItem;
    private boolean isLastItem;
    /** The category the module is grouped under when modules are managed (a category's id). */
    private Integer manageCategory;

    public ManagerItem() {
    }

    public ManagerItem(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getPrivilegeDesc() {
        return privilegeDesc;
    }

    public void setPrivilegeDesc(String privilegeDesc) {
        this.privilegeDesc = privilegeDesc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public int getIsRecent() {
        return isRecent;
    }

    public void setIsRecent(int isRecent) {
        this.isRecent = isRecent;
    }

    public int getIsAdvertisement() {
        return isAdvertisement;
    }

    /** Same as getIsAdvertisement. */
    public int getAdvertisement() {
        return isAdvertisement;
    }

    public void setIsAdvertisement(int isAdvertisement) {
        this.isAdvertisement = isAdvertisement;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<ManagerItem> getChildren() {
        return children;
    }

    public void setChildren(List<ManagerItem> children) {
        this.children = children;
    }

    public boolean isLabel() {
        return isLabel;
    }

    public void setLabel(boolean label) {
        isLabel = label;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    /** A copy of this item; its children list is shared with the original. */
    @Override
    public ManagerItem clone() {
        try {
            return (ManagerItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public Integer getManageCategory() {
        return manageCategory;
    }

    public void setManageCategory(Integer manageCategory) {
        this.manageCategory = manageCategory;
    }
}
