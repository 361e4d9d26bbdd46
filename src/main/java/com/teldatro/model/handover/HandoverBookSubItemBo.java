/*
 * Serializable node for one item of a handover book entry. It combines configuration values,
 * author details, content, timestamps, attached pictures and invoices. Items nest through childs
 * into a tree of any depth, and getChilds creates and keeps a list when empty so children can be
 * appended through it. Other list getters return the stored value, possibly null. Only the
 * primitive fields isRequired and hasRegularExpresstion can never read as null.
 */
package com.teldatro.model.handover;

import com.teldatro.lib_utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HandoverBookSubItemBo implements Serializable {
    /**
     * All ids, the state and isPerformerAll are boxed and stay null when unset. Compare them with
     * equals, since == on Integer compares references outside the small cached range.
     */
    private Integer id, confPid, confId, userId, moudleId, moudleDetailPid, state, isPerformerAll;
    /**
     * All of these text values, including content and the three conf values, are stored as given,
     * with no trimming or defaulting.
     */
    private String confName, userName, userPicture, userShortName, sign,placeholder, content, confValue, confdefaultValue, confShowContent, projects;
    /**
     * As a primitive it defaults to 0, so an item never given a value counts as optional.
     */
    private int isRequired;//0为非必填1为必填
    /**
     * Boxed like the ids, so null is possible when unset.
     */
    private Integer canOper, operRole;
    private Integer contentType;//内容类型0文数字，1图片
    private Integer hasPic;
    /**
     * Dates are stored and returned by reference, so changing a returned Date changes this item's
     * value too.
     */
    private Date createTime, modifyTime, showTime;
    private Integer isMulti;//所属模版时候多选
    private Integer confAttributeType;//单元格类型
    private Integer onlyPhoto;//只允许选择相机
    private Integer lastSign;//是否在签名框下显示可见范围,0不显示，1显示
    /**
     * showPics and filePaths start as null, unlike childs, whose getter fills in an empty list.
     * Check them for null before iterating.
     */
    private List<PicBo> showPics;
    /**
     * Package-private, so classes in this package can reach filePaths without the accessors.
     */
    List<String> filePaths;
    /**
     * The element type is this same class, so an item can hold sub-items of its own. Java
     * serialisation walks the whole tree recursively when the item is written.
     */
    private List<HandoverBookSubItemBo> childs;
    /**
     * Initialised to false, the same as the default for a boolean field.
     */
    private boolean hasRegularExpresstion = false;
    private List<WorkGroupInvoiceBean> invoiceList;

    public Integer getId() {
        return id;
    }

    public boolean isHasRegularExpresstion() {
        return hasRegularExpresstion;
    }

    public void setHasRegularExpresstion(boolean hasRegularExpresstion) {
        this.hasRegularExpresstion = hasRegularExpresstion;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getConfName() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public Integer getConfId() {
        return confId;
    }

    public void setConfId(Integer confId) {
        this.confId = confId;
    }

    public Integer getConfPid() {
        return confPid;
    }

    public void setConfPid(Integer confPid) {
        this.confPid = confPid;
    }

    public Integer getIsPerformerAll() {
        return isPerformerAll;
    }

    public void setIsPerformerAll(Integer isPerformerAll) {
        this.isPerformerAll = isPerformerAll;
    }

    public Integer getMoudleDetailPid() {
        return moudleDetailPid;
    }

    public void setMoudleDetailPid(Integer moudleDetailPid) {
        this.moudleDetailPid = moudleDetailPid;
    }

    public Integer getMoudleId() {
        return moudleId;
    }

    public void setMoudleId(Integer moudleId) {
        this.moudleId = moudleId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserShortName() {
        return userShortName;
    }

    public void setUserShortName(String userShortName) {
        this.userShortName = userShortName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getCanOper() {
        return canOper;
    }

    public void setCanOper(Integer canOper) {
        this.canOper = canOper;
    }

    public Integer getOperRole() {
        return operRole;
    }

    public void setOperRole(Integer operRole) {
        this.operRole = operRole;
    }

    public Date getShowTime() {
        return showTime;
    }

    public void setShowTime(Date showTime) {
        this.showTime = showTime;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Integer getHasPic() {
        return hasPic;
    }

    public void setHasPic(Integer hasPic) {
        this.hasPic = hasPic;
    }

    public Integer getIsMulti() {
        return isMulti;
    }

    public void setIsMulti(Integer isMulti) {
        this.isMulti = isMulti;
    }

    /**
     * The value 1 marks a required item, per the field's comment.
     */
    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public List<PicBo> getShowPics() {
        return showPics;
    }

    public void setShowPics(List<PicBo> showPics) {
        this.showPics = showPics;
    }

    public List<HandoverBookSubItemBo> getChilds() {
        // When ListUtils.isEmpty reports the list empty, a new ArrayList is stored and returned,
        // so later calls share it and appended children are kept. An empty list set from outside
        // is swapped for a fresh instance, and changes made through the caller's old reference are
        // no longer seen here.
        if (ListUtils.isEmpty(childs)) {
            childs = new ArrayList<>();
        }
        return childs;
    }

    public void setChilds(List<HandoverBookSubItemBo> childs) {
        this.childs = childs;
    }

    public Integer getConfAttributeType() {
        return confAttributeType;
    }

    public void setConfAttributeType(Integer confAttributeType) {
        this.confAttributeType = confAttributeType;
    }

    public String getConfValue() {
        return confValue;
    }

    public void setConfValue(String confValue) {
        this.confValue = confValue;
    }

    public String getConfdefaultValue() {
        return confdefaultValue;
    }

    public void setConfdefaultValue(String confdefaultValue) {
        this.confdefaultValue = confdefaultValue;
    }

    public String getConfShowContent() {
        return confShowContent;
    }

    public void setConfShowContent(String confShowContent) {
        this.confShowContent = confShowContent;
    }

    public String getProjects() {
        return projects;
    }

    public void setProjects(String projects) {
        this.projects = projects;
    }

    public Integer getOnlyPhoto() {
        return onlyPhoto;
    }

    public void setOnlyPhoto(Integer onlyPhoto) {
        this.onlyPhoto = onlyPhoto;
    }

    public Integer getLastSign() {
        return lastSign;
    }

    public void setLastSign(Integer lastSign) {
        this.lastSign = lastSign;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Returns the stored invoice list without creating one, so it may be null.
     */
    public List<WorkGroupInvoiceBean> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(List<WorkGroupInvoiceBean> invoiceList) {
        this.invoiceList = invoiceList;
    }
}
