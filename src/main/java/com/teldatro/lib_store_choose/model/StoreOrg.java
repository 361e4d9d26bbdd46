package com.teldatro.lib_store_choose.model;

import com.teldatro.model.ungroup.FavorShop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 组织树节点：组织（id 以 "O" 开头）或门店（"S_" + 门店id），门店节点带 favorShop。
 * selectType：0 未选，1 部分选中，2 全选。id 相同即为同一节点。
 */
public class StoreOrg implements Serializable {

    private String id;
    private String pid;
    private String name;
    private int organizeId;
    private int shopCount;
    private int openStatus;
    private int validateStatus;
    private int timeZone;
    private int selectType;
    private boolean check;
    private List<StoreOrg> child = new ArrayList<>();
    private FavorShop favorShop;
    /** 0 organization, 1 shop. */
    private int otype;
    private String permissionType;
    private String thirdOrgId;

    public int getOtype() {
        return otype;
    }

    public void setOtype(int otype) {
        this.otype = otype;
    }

    public String getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(String permissionType) {
        this.permissionType = permissionType;
    }

    public String getThirdOrgId() {
        return thirdOrgId;
    }

    public void setThirdOrgId(String thirdOrgId) {
        this.thirdOrgId = thirdOrgId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(int organizeId) {
        this.organizeId = organizeId;
    }

    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public int getValidateStatus() {
        return validateStatus;
    }

    public void setValidateStatus(int validateStatus) {
        this.validateStatus = validateStatus;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<StoreOrg> getChild() {
        return child;
    }

    public void setChild(List<StoreOrg> child) {
        this.child = child;
    }

    public FavorShop getFavorShop() {
        return favorShop;
    }

    public void setFavorShop(FavorShop favorShop) {
        this.favorShop = favorShop;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StoreOrg)) return false;
        return Objects.equals(id, ((StoreOrg) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
