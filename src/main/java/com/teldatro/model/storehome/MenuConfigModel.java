package com.teldatro.model.storehome;

import java.io.Serializable;
import java.util.List;

/**
 * One module of the store home page menu config (MenuModel.config / unconfig, parsed with Gson):
 * the business module id, its key moduleName (e.g. STORE_TASK, TASK_DETAIL), its display text
 * moduleDesc, isHidden (0 shown, 1 hidden, null unset; the subscribe screens send it back as
 * {businessModuleId, isHidden}) and its sub modules. Serializable: the subscribe screen receives a
 * parent module in its intent.
 */
public class MenuConfigModel implements Serializable {

    private int id;
    private String moduleName;
    private String moduleDesc;
    private Integer isHidden;
    private List<MenuConfigModel> children;
    /** Tab state of the store home's module tabs: a red dot shown, and the tab selected. */
    private boolean showDot;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }

    public Integer getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(Integer isHidden) {
        this.isHidden = isHidden;
    }

    public List<MenuConfigModel> getChildren() {
        return children;
    }

    public void setChildren(List<MenuConfigModel> children) {
        this.children = children;
    }

    /** The text shown for the module in menus (the same as moduleDesc). */
    public String getMenuDesc() {
        return moduleDesc;
    }

    public boolean getShowDot() {
        return showDot;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
