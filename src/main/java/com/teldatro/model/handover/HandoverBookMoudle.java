/*
 * Serializable template for a handover book. It holds an id, a group, a run of Integer flags, a
 * type number, its detail rows and three user lists controlling visibility and reminders.
 * getWhoCanSeeList and getRemindSeeList create and keep a list when empty, so callers can add
 * users to the returned list directly. getRoleCanSeeList and getDetails return whatever is stored,
 * possibly null.
 */
package com.teldatro.model.handover;

import com.teldatro.lib_utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HandoverBookMoudle implements Serializable {
    /**
     * These flags are boxed and stay null until set. Compare them with equals, or check for null
     * before unboxing.
     */
    private Integer id,groupId,isSecretary,isSay,isEdit,isRemind,specialTag,isDep;
    private String name;
    /**
     * moudleType is a primitive, so it reads 0 when never set, unlike the boxed fields around it.
     */
    private int moudleType;
    private Integer isChoiceable,isDelete,canDelete;
    private List<HandoverBookMoudleDetailBo> details;
    private List<UserBo> roleCanSeeList;//哪些职位人能看该模板
    private List<UserBo> whoCanSeeList;//哪些人能看见
    private List<UserBo> remindSeeList;//哪些人能收到日志通知提醒

    public List<UserBo> getRoleCanSeeList() {
        return roleCanSeeList;
    }

    public void setRoleCanSeeList(List<UserBo> roleCanSeeList) {
        this.roleCanSeeList = roleCanSeeList;
    }

    public List<UserBo> getWhoCanSeeList() {
        // When ListUtils.isEmpty reports the list empty, a new ArrayList is stored and returned.
        // Later calls return that same instance, so elements added through it are kept. An empty
        // list handed in through the setter is replaced, and changes made through the caller's old
        // reference are no longer seen here.
        if(ListUtils.isEmpty(whoCanSeeList)){
            whoCanSeeList=new ArrayList<>();
        }
        return whoCanSeeList;
    }

    public void setWhoCanSeeList(List<UserBo> whoCanSeeList) {
        this.whoCanSeeList = whoCanSeeList;
    }

    public List<UserBo> getRemindSeeList() {
        // Same lazy replacement as getWhoCanSeeList, so reminder recipients can be appended to the
        // returned list.
        if(ListUtils.isEmpty(remindSeeList)){
            remindSeeList=new ArrayList<>();
        }
        return remindSeeList;
    }

    public void setRemindSeeList(List<UserBo> remindSeeList) {
        this.remindSeeList = remindSeeList;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public int getMoudleType() {
        return moudleType;
    }

    /**
     * The parameter is an Integer but the field is an int, so passing null throws
     * NullPointerException on unboxing.
     */
    public void setMoudleType(Integer moudleType) {
        this.moudleType = moudleType;
    }

    public Integer getIsChoiceable() {
        return isChoiceable;
    }

    public void setIsChoiceable(Integer isChoiceable) {
        this.isChoiceable = isChoiceable;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public Integer getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(Integer canDelete) {
        this.canDelete = canDelete;
    }

    public Integer getIsSecretary() {
        return isSecretary;
    }

    public void setIsSecretary(Integer isSecretary) {
        this.isSecretary = isSecretary;
    }

    public List<HandoverBookMoudleDetailBo> getDetails() {
        // Unlike the visibility getters, this returns the stored list as is, null included.
        return details;
    }

    public void setDetails(List<HandoverBookMoudleDetailBo> details) {
        this.details = details;
    }

    public Integer getIsSay() {
        return isSay;
    }

    public void setIsSay(Integer isSay) {
        this.isSay = isSay;
    }

    public Integer getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(Integer isEdit) {
        this.isEdit = isEdit;
    }

    public Integer getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(Integer isRemind) {
        this.isRemind = isRemind;
    }

    public Integer getSpecialTag() {
        return specialTag;
    }

    public void setSpecialTag(Integer specialTag) {
        this.specialTag = specialTag;
    }

    public Integer getIsDep() {
        return isDep;
    }

    public void setIsDep(Integer isDep) {
        this.isDep = isDep;
    }
}
