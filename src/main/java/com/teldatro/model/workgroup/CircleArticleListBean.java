package com.teldatro.model.workgroup;

import java.util.List;

/** A page of a work circle's articles (getCirclePageList): the articles (data). */
public class CircleArticleListBean {

    private List<CircleArticleBean> data;

    public List<CircleArticleBean> getData() {
        return data;
    }

    public void setData(List<CircleArticleBean> data) {
        this.data = data;
    }
}
