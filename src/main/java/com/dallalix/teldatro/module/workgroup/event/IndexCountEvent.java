/*
 * Event that carries one IndexCountBean, fixed at construction and exposed only through a getter.
 */
package com.dallalix.teldatro.module.workgroup.event;

import com.teldatro.model.workgroup.IndexCountBean;

public class IndexCountEvent {
    IndexCountBean countBean;

    public IndexCountEvent(IndexCountBean countBean) {
        this.countBean = countBean;
    }

    public IndexCountBean getCountBean() {
        return countBean;
    }
}
