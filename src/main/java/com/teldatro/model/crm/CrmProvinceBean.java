package com.teldatro.model.crm;

/** A province of the CRM address picker: its name (and id). */
public class CrmProvinceBean {

    private Integer id;
    private String name;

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
}
