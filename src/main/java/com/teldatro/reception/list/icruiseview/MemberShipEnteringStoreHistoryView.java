package com.teldatro.reception.list.icruiseview;

import com.teldatro.model.membership.MemberAttendModel;
import com.teldatro.ui.base.mvp.view.MvpView;

import java.util.List;

/**
 * Receives results of the entering-store history request. Each response ends in one call: refresh,
 * load-more, error with a code, or failure.
 */
public interface MemberShipEnteringStoreHistoryView extends MvpView {

    /**
     * 获取会员进入店铺历史记录 -- 上拉加载更多
     *
     * @param selectBean
     */
    void getFaceCustomerByVipIdLoad(List<MemberAttendModel> selectBean);

    /**
     * 获取会员进入店铺历史记录 -- 下拉刷新
     *
     * @param selectBean
     */
    void getFaceCustomerByVipIdRefresh(List<MemberAttendModel> selectBean);

    /**
     * 获取会员进入店铺历史记录 -- 错误
     *
     * @param message
     */
    void getFaceCustomerByVipIdError(String message);

    /**
     * 失败
     *
     * @param message
     */
    void fail(String message);
}
