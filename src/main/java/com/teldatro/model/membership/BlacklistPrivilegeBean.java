/*
 * Holds six permission values as plain strings. This class never reads them, so what each value
 * means is left to the code that checks it.
 */
package com.teldatro.model.membership;

public class BlacklistPrivilegeBean {
    /**
     * Each field is null until set, and nothing here maps a null to a yes or a no.
     */
    private String blacklist;//    黑名单预警总权限
    private String blacklist_ADD;//    新增权限
    private String blacklist_MODIFY;//    修改权限
    private String blacklist_DELETE;//    删除权限
    private String blacklist_WARNING;//    预警权限
    private String blacklist_FOLLOW;//    预警处理权限

    public String getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(String blacklist) {
        this.blacklist = blacklist;
    }

    /**
     * Getter and setter names keep the field's underscore and upper-case suffix, so bean tools see
     * the property as blacklist_ADD.
     */
    public String getBlacklist_ADD() {
        return blacklist_ADD;
    }

    public void setBlacklist_ADD(String blacklist_ADD) {
        this.blacklist_ADD = blacklist_ADD;
    }

    public String getBlacklist_MODIFY() {
        return blacklist_MODIFY;
    }

    public void setBlacklist_MODIFY(String blacklist_MODIFY) {
        this.blacklist_MODIFY = blacklist_MODIFY;
    }

    public String getBlacklist_DELETE() {
        return blacklist_DELETE;
    }

    public void setBlacklist_DELETE(String blacklist_DELETE) {
        this.blacklist_DELETE = blacklist_DELETE;
    }

    public String getBlacklist_WARNING() {
        return blacklist_WARNING;
    }

    public void setBlacklist_WARNING(String blacklist_WARNING) {
        this.blacklist_WARNING = blacklist_WARNING;
    }

    public String getBlacklist_FOLLOW() {
        return blacklist_FOLLOW;
    }

    public void setBlacklist_FOLLOW(String blacklist_FOLLOW) {
        this.blacklist_FOLLOW = blacklist_FOLLOW;
    }
}
