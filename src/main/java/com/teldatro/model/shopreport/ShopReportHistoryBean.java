package com.teldatro.model.shopreport;

import java.io.Serializable;

/**
 * One past search of the shop report search screen (searchHistory).
 */
public class ShopReportHistoryBean implements Serializable {
    private String searchHistory;

    public String getSearchHistory() {
        return searchHistory;
    }

    public void setSearchHistory(String searchHistory) {
        this.searchHistory = searchHistory;
    }
}
