package com.teldatro.model.problem;

import java.io.Serializable;
import java.util.List;

/**
 * A check template as the problem-category screens list it: id and name, isOpen 1 open / 0 closed,
 * deleted 1 deleted, and its check items (dvs).
 */
public class ProblemCategoryListObj implements Serializable {

    private String id;
    private String name;
    private Integer isOpen;
    private Integer deleted;
    private List<ProblemCategoryDetailListObj> dvs;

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

    public Integer getIsOpen() {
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

    public List<ProblemCategoryDetailListObj> getDvs() {
        return dvs;
    }

    public void setDvs(List<ProblemCategoryDetailListObj> dvs) {
        this.dvs = dvs;
    }
}
