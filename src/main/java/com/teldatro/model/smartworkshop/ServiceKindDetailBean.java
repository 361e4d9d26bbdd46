package com.teldatro.model.smartworkshop;

import java.util.List;

/** A workshop service category (requestAllServiceKind): id, categoryName and its services (workshopServerList). */
public class ServiceKindDetailBean {

    private int id;
    private String categoryName;
    private List<ServiceContentDetailBean> workshopServerList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<ServiceContentDetailBean> getWorkshopServerList() {
        return workshopServerList;
    }

    public void setWorkshopServerList(List<ServiceContentDetailBean> workshopServerList) {
        this.workshopServerList = workshopServerList;
    }
}
