package com.teldatro.model.aiproblem;

import java.io.Serializable;

/**
 * A problem type / appeal reason of an AI-found problem (problemTypeBoList): id, typeName and whether
 * it is ticked in the appeal dialog (check; Kotlin reads it as isCheck).
 */
public class ProblemTypeBoListBean implements Serializable {

    private Integer id;
    private String typeName;
    private boolean check;

    public ProblemTypeBoListBean() {
    }

    public ProblemTypeBoListBean(Integer id, String typeName, boolean check) {
        this.id = id;
        this.typeName = typeName;
        this.check = check;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
