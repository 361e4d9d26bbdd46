package com.teldatro.model.problem;

import java.io.Serializable;
import java.util.List;

/**
 * A check item of a template as the check-item lists return it: its id, name and description,
 * the fine attached (money), whether a problem raised on it needs rectifying (needReform), and its
 * detailed rules (detailRules; list holds the rules as chosen for the item). hasChecked marks the
 * item chosen, isExpand an expanded row; a search list uses isHead rows as template headers.
 */
public class ProblemCategoryDetailListObj implements Serializable {

    private String id;
    private String name;
    private String description;
    private Integer money;
    private boolean needReform;
    private boolean hasChecked;
    private boolean expand;
    private boolean head;
    private List<NewProblemCategoryDetailRulesListObj> detailRules;
    private List<NewProblemCategoryDetailRulesListObj> list;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public boolean getNeedReform() {
        return needReform;
    }

    public void setNeedReform(boolean needReform) {
        this.needReform = needReform;
    }

    public boolean getHasChecked() {
        return hasChecked;
    }

    public void setHasChecked(boolean hasChecked) {
        this.hasChecked = hasChecked;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isHead() {
        return head;
    }

    public void setHead(boolean head) {
        this.head = head;
    }

    public List<NewProblemCategoryDetailRulesListObj> getDetailRules() {
        return detailRules;
    }

    public void setDetailRules(List<NewProblemCategoryDetailRulesListObj> detailRules) {
        this.detailRules = detailRules;
    }

    public List<NewProblemCategoryDetailRulesListObj> getList() {
        return list;
    }

    public void setList(List<NewProblemCategoryDetailRulesListObj> list) {
        this.list = list;
    }
}
