package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/** Sales ranking of the enterprise's staff: a page of people plus the month/year totals. */
public class CrmSaleListBean implements Serializable {

    private Total total;
    private Page page;

    public Total getTotal() {
        return total;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public static class Total implements Serializable {

        private Double all_month_complete;
        private Double all_month_target;
        private Double all_year_complete;
        private Double all_year_target;

        public Double getAll_month_complete() {
            return all_month_complete;
        }

        public void setAll_month_complete(Double all_month_complete) {
            this.all_month_complete = all_month_complete;
        }

        public Double getAll_month_target() {
            return all_month_target;
        }

        public void setAll_month_target(Double all_month_target) {
            this.all_month_target = all_month_target;
        }

        public Double getAll_year_complete() {
            return all_year_complete;
        }

        public void setAll_year_complete(Double all_year_complete) {
            this.all_year_complete = all_year_complete;
        }

        public Double getAll_year_target() {
            return all_year_target;
        }

        public void setAll_year_target(Double all_year_target) {
            this.all_year_target = all_year_target;
        }
    }

    public static class Page implements Serializable {

        private List<Content> list;

        public List<Content> getList() {
            return list;
        }

        public void setList(List<Content> list) {
            this.list = list;
        }
    }

    public static class Content implements Serializable {

        private String usercode;
        private String username;
        private String head_url;
        private Double month_complete;
        private Double month_target;
        private int month_ranking;
        private String month_ranking_value;
        private int month_ranking_type;

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public Double getMonth_complete() {
            return month_complete;
        }

        public void setMonth_complete(Double month_complete) {
            this.month_complete = month_complete;
        }

        public Double getMonth_target() {
            return month_target;
        }

        public void setMonth_target(Double month_target) {
            this.month_target = month_target;
        }

        public int getMonth_ranking() {
            return month_ranking;
        }

        public void setMonth_ranking(int month_ranking) {
            this.month_ranking = month_ranking;
        }

        public String getMonth_ranking_value() {
            return month_ranking_value;
        }

        public void setMonth_ranking_value(String month_ranking_value) {
            this.month_ranking_value = month_ranking_value;
        }

        public int getMonth_ranking_type() {
            return month_ranking_type;
        }

        public void setMonth_ranking_type(int month_ranking_type) {
            this.month_ranking_type = month_ranking_type;
        }
    }
}
