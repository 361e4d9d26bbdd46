package com.teldatro.model.cruise;

import com.teldatro.model.problem.ProblemCategoryDetailListObj;

import java.io.Serializable;
import java.util.List;

/**
 * A patrol (inspection) template as the template lists return it, with its check items (dvs),
 * the users it is assigned to and how many items it has (childNum). isOpen 1 open / 0 closed,
 * deleted 1 deleted; isSmart marks a template with a task in progress, lastUsedByChecker the one
 * the user used last. A list may also hold section headers: headType 0 is a template row, 1 the
 * in-progress section, 2 the other templates. isClick marks a template picked in a dialog.
 */
public class CruiseTemplateResult implements Serializable {
    // how far from the store the patrol may be done (the template's location check range)
    private Integer verifyRange;

    public Integer getVerifyRange() {
        return verifyRange;
    }

    public void setVerifyRange(Integer verifyRange) {
        this.verifyRange = verifyRange;
    }


    private String id;
    private String name;
    private int headType;
    private Integer isOpen;
    private Integer deleted;
    private int childNum;
    private String templateRemark;
    private boolean smart;
    private boolean lastUsedByChecker;
    private boolean click;
    private List<TempUser> userList;
    private List<ProblemCategoryDetailListObj> dvs;

    public CruiseTemplateResult() {
    }

    /** A section header row. */
    public CruiseTemplateResult(int headType) {
        this.headType = headType;
    }

    /** A template known only by its id. */
    public CruiseTemplateResult(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHeadType() {
        return headType;
    }

    public void setHeadType(int headType) {
        this.headType = headType;
    }

    public Integer isOpen() {
        return isOpen;
    }

    public void setIsOpen(Integer isOpen) {
        this.isOpen = isOpen;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public String getTemplateRemark() {
        return templateRemark;
    }

    public void setTemplateRemark(String templateRemark) {
        this.templateRemark = templateRemark;
    }

    public boolean isSmart() {
        return smart;
    }

    public void setSmart(boolean smart) {
        this.smart = smart;
    }

    public boolean getLastUsedByChecker() {
        return lastUsedByChecker;
    }

    public void setLastUsedByChecker(boolean lastUsedByChecker) {
        this.lastUsedByChecker = lastUsedByChecker;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public List<TempUser> getUserList() {
        return userList;
    }

    public void setUserList(List<TempUser> userList) {
        this.userList = userList;
    }

    public List<ProblemCategoryDetailListObj> getDvs() {
        return dvs;
    }

    public void setDvs(List<ProblemCategoryDetailListObj> dvs) {
        this.dvs = dvs;
    }
}
