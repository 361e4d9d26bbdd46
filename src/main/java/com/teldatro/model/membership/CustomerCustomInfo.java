package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

/**
 * One custom field of a reception-desk customer record (the enterprise's dictionary of record
 * fields, also the record's dictionaryList): its name, attributeType (as VipAttributeType: 3
 * single choice, 4 multiple choice, 5 date, 6 time, 7 head picture, 8 phone, 9 mail, ...), the
 * value entered (text; choices as the chosen names), its options for choice fields, and whether it
 * is required on the base form / at login (isRequiredBase, isRequiredLogin: 1 = required). The
 * filled list is sent back with GsonUtils.toJson, so id is kept for the server to match the field.
 * Serializable: records holding it travel in bundles.
 */
public class CustomerCustomInfo implements Serializable {

    private Integer id;
    private String name;
    private int attributeType;
    private String value;
    private int isRequiredBase;
    private int isRequiredLogin;
    private List<CustomerCustomInfoOptionBean> options;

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

    public int getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(int attributeType) {
        this.attributeType = attributeType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIsRequiredBase() {
        return isRequiredBase;
    }

    public void setIsRequiredBase(int isRequiredBase) {
        this.isRequiredBase = isRequiredBase;
    }

    public int getIsRequiredLogin() {
        return isRequiredLogin;
    }

    public void setIsRequiredLogin(int isRequiredLogin) {
        this.isRequiredLogin = isRequiredLogin;
    }

    public List<CustomerCustomInfoOptionBean> getOptions() {
        return options;
    }

    public void setOptions(List<CustomerCustomInfoOptionBean> options) {
        this.options = options;
    }
}
