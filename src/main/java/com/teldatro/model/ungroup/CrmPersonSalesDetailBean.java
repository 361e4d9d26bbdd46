package com.teldatro.model.ungroup;

import java.util.List;

/**
 * A salesperson's sales detail of a year (getSalesDetail): head_url, the rankings (month_ranking,
 * year_ranking and their trend, *_ranking_type: -1 down, 1 up) and the monthly chart (month_data:
 * categories are the months, series[0] the targets and series[1] the sales, in ten thousands).
 */
public class CrmPersonSalesDetailBean {

    private String head_url;
    private int month_ranking;
    private int month_ranking_type;
    private int year_ranking;
    private int year_ranking_type;
    private MonthDataBean month_data;

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public int getMonth_ranking() {
        return month_ranking;
    }

    public void setMonth_ranking(int month_ranking) {
        this.month_ranking = month_ranking;
    }

    public int getMonth_ranking_type() {
        return month_ranking_type;
    }

    public void setMonth_ranking_type(int month_ranking_type) {
        this.month_ranking_type = month_ranking_type;
    }

    public int getYear_ranking() {
        return year_ranking;
    }

    public void setYear_ranking(int year_ranking) {
        this.year_ranking = year_ranking;
    }

    public int getYear_ranking_type() {
        return year_ranking_type;
    }

    public void setYear_ranking_type(int year_ranking_type) {
        this.year_ranking_type = year_ranking_type;
    }

    public MonthDataBean getMonth_data() {
        return month_data;
    }

    public void setMonth_data(MonthDataBean month_data) {
        this.month_data = month_data;
    }

    public static class MonthDataBean {

        private List<String> categories;
        private List<SeriesBean> series;

        public List<String> getCategories() {
            return categories;
        }

        public void setCategories(List<String> categories) {
            this.categories = categories;
        }

        public List<SeriesBean> getSeries() {
            return series;
        }

        public void setSeries(List<SeriesBean> series) {
            this.series = series;
        }

        public static class SeriesBean {

            private String name;
            private List<Float> data;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<Float> getData() {
                return data;
            }

            public void setData(List<Float> data) {
                this.data = data;
            }
        }
    }
}
