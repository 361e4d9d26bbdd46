package com.teldatro.model.membership;

import java.util.List;

/** A page of the member-report detail (list) and whether another page follows (hasNextPage, read as isHasNextPage). */
public class MemberShipVipReportDetailBean {

    private List<MemberShipVipReportDetailChildBean> list;
    private boolean hasNextPage;

    public List<MemberShipVipReportDetailChildBean> getList() {
        return list;
    }

    public void setList(List<MemberShipVipReportDetailChildBean> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
