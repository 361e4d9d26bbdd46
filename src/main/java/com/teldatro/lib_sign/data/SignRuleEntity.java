/*
 * Holds one sign-in rule's settings as a plain mutable bean: an id, a name, a selection flag, a
 * group of int-valued options and a list of User objects. Each field has a getter and setter that
 * read or write it directly, with no checks. The int options accept any value; nothing here limits
 * them to particular codes.
 */
package com.teldatro.lib_sign.data;

import com.teldatro.model.ungroup.User;

import java.util.ArrayList;

public class SignRuleEntity {
    /**
     * typeId, ruleName and isSelected are the only fields the three-argument constructor sets.
     */
    private int typeId;
    private String ruleName;
    /**
     * This field is exposed through isSelected and setSelected rather than getIsSelected,
     * following the JavaBean naming for booleans.
     */
    private boolean isSelected;
    private int isCanFieldWorkSign; //是否外勤签到
    private int signDescribetText;   //签到规则描述
    private int applicationType;    //申请审批规则
    private int appStatistics;    //审批统计
    private int isUserWebhookSend; // 是否发送考勤人
    private int isFaceSign;         //是否需要人脸
    private int ispicture;
    private int fieldWorkSignNotifyUser;    //外勤签到分享给同事的人ID
    /**
     * Stays null until setFieldWorkSignNotifyUsers is called. The getter and setter pass the list
     * reference itself, so changes made through either one are seen by this object.
     */
    private ArrayList<User> fieldWorkSignNotifyUsers;  //外勤签到分享给同事的人
    private int isEarlySignOutRemind;    //下班提前提醒
    private int isFieldWorkSignNotify;    //外勤签到分享给同事
    private int isSignIntervalLimit; // 上下班时间间隔限制
    public int getIsSignIntervalLimit() {
        return isSignIntervalLimit;
    }

    public void setIsSignIntervalLimit(int isSignIntervalLimit) {
        this.isSignIntervalLimit = isSignIntervalLimit;
    }

    /**
     * Leaves every field at its Java default: ints are 0, isSelected is false, and ruleName and
     * the user list are null.
     */
    public SignRuleEntity() {
    }

    /**
     * Sets only the id, name and selection state. All option flags start at 0 and the user list at
     * null, so callers must use the setters to fill them.
     */
    public SignRuleEntity(int typeId, String ruleName, boolean isSelected) {
        this.typeId = typeId;
        this.ruleName = ruleName;
        this.isSelected = isSelected;
    }

    public int getIsEarlySignOutRemind() {
        return isEarlySignOutRemind;
    }

    public void setIsEarlySignOutRemind(int isEarlySignOutRemind) {
        this.isEarlySignOutRemind = isEarlySignOutRemind;
    }

    public int getIsFieldWorkSignNotify() {
        return isFieldWorkSignNotify;
    }

    public void setIsFieldWorkSignNotify(int isFieldWorkSignNotify) {
        this.isFieldWorkSignNotify = isFieldWorkSignNotify;
    }

    public int getFieldWorkSignNotifyUser() {
        return fieldWorkSignNotifyUser;
    }

    public void setFieldWorkSignNotifyUser(int fieldWorkSignNotifyUser) {
        this.fieldWorkSignNotifyUser = fieldWorkSignNotifyUser;
    }

    public ArrayList<User> getFieldWorkSignNotifyUsers() {
        return fieldWorkSignNotifyUsers;
    }

    public void setFieldWorkSignNotifyUsers(ArrayList<User> fieldWorkSignNotifyUsers) {
        this.fieldWorkSignNotifyUsers = fieldWorkSignNotifyUsers;
    }

    public int getIspicture() {
        return ispicture;
    }

    public void setIspicture(int ispicture) {
        this.ispicture = ispicture;
    }

    public int getIsFaceSign() {
        return isFaceSign;
    }

    public void setIsFaceSign(int isFaceSign) {
        this.isFaceSign = isFaceSign;
    }

    public int getIsUserWebhookSend() {
        return isUserWebhookSend;
    }

    public void setIsUserWebhookSend(int isUserWebhookSend) {
        this.isUserWebhookSend = isUserWebhookSend;
    }

    public int getAppStatistics() {
        return appStatistics;
    }

    public void setAppStatistics(int appStatistics) {
        this.appStatistics = appStatistics;
    }

    public int getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(int applicationType) {
        this.applicationType = applicationType;
    }

    public int getSignDescribetText() {
        return signDescribetText;
    }

    public void setSignDescribetText(int signDescribetText) {
        this.signDescribetText = signDescribetText;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Assigns the field directly; the parameter name differs from the field, so no this qualifier
     * is needed.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getIsCanFieldWorkSign() {
        return isCanFieldWorkSign;
    }

    public void setIsCanFieldWorkSign(int isCanFieldWorkSign) {
        this.isCanFieldWorkSign = isCanFieldWorkSign;
    }


}
