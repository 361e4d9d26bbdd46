/*
 * Serializable holder for the full list of member tags plus a select-all flag; both are stored as
 * given.
 */
package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

/**
 * @Description : 所有会员列表标签
 */

public class AllVipTagsListModel implements Serializable {
    /**
     * 全部会员标签的集合
     */
    private List<AllVipTagsListBean> list;

    /**
     * Defaults to false; nothing here keeps it in step with the list.
     */
    private boolean selectAllTats;

    public boolean isSelectAllTats() {
        return selectAllTats;
    }

    public void setSelectAllTats(boolean selectAllTats) {
        this.selectAllTats = selectAllTats;
    }

    public List<AllVipTagsListBean> getList() {
        return list;
    }

    public void setList(List<AllVipTagsListBean> list) {
        this.list = list;
    }
}
