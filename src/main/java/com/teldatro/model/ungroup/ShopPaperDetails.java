/*
 * Wraps a list of shop report models as one HomeBaseModel item that can also go through Java
 * serialization.
 */
package com.teldatro.model.ungroup;

import com.teldatro.model.shopreport.ShopReportListModel;

import java.io.Serializable;
import java.util.List;

public class ShopPaperDetails implements HomeBaseModel, Serializable {
    List<ShopReportListModel> shopReportListModels;

  public ShopPaperDetails(List<ShopReportListModel> shopReportListModels) {
        this.shopReportListModels = shopReportListModels;
    }

    /**
     * The no-arg form leaves the list null until the setter runs, so readers must allow for null.
     */
    public ShopPaperDetails() {
    }

    public List<ShopReportListModel> getShopReportListModels() {
        return shopReportListModels;
    }

    public void setShopReportListModels(List<ShopReportListModel> shopReportListModels) {
        this.shopReportListModels = shopReportListModels;
    }


}
