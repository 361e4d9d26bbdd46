package com.teldatro.model.crm;

/** A province of the CRM address picker: its name. */
public class CrmProvinceBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
