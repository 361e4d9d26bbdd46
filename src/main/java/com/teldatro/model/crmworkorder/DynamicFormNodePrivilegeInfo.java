package com.teldatro.model.crmworkorder;

import java.io.Serializable;

/** What a flow node may do with one field of a dynamic form (nothing reads its members yet). */
public class DynamicFormNodePrivilegeInfo implements Serializable {

    private String nodeId;
    private String fieldId;
    private String privilege;

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }
}
