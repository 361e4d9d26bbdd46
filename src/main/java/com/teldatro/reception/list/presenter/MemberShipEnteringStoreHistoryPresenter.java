/*
 * Loads a member's store-entry history page by page and passes each result to the attached
 * MemberShipEnteringStoreHistoryView. pageNumber is the state shared across calls: a refresh
 * restarts at page 1, and a load-more asks for the next page. On success the list goes to the
 * refresh or load callback. A business error goes to the error callback and a transport failure
 * goes to fail, and in both cases a failed load-more rolls the page back by one.
 */
package com.teldatro.reception.list.presenter;

import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.membership.MemberShipApi;
import com.teldatro.api.membership.MemberShipParamsSet;
import com.teldatro.model.membership.MemberAttendBean;
import com.teldatro.model.membership.MemberAttendModel;
import com.teldatro.reception.list.icruiseview.MemberShipEnteringStoreHistoryView;
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter;

import java.util.List;

public class MemberShipEnteringStoreHistoryPresenter extends BaseMvpPresenter<MemberShipEnteringStoreHistoryView> {

    /**
     * Page of the most recent request. It starts at 1, is reset to 1 by a refresh, and moves back
     * by one only after a failed load-more.
     */
    private int pageNumber = 1;

    /**
     * 初始化
     */
    @Override
    public void initialize() {
    }

    /**
     * 获取会员进入店铺历史记录
     *
     * @param context
     * @param isDown             刷新和加载标识(true:刷新  false:加载)
     * @param vipId
     * @param startEnterShopTime
     * @param endEnterShopTime
     * @param isBusiness
     */
    public void getFaceCustomerByVipId(HttpCycleContext context, boolean isDown, Integer vipId, String startEnterShopTime, String endEnterShopTime, Integer isBusiness) {
        if (isDown) {
            pageNumber = 1;
        } else {
            pageNumber += 1;
        }
        // Captures the page this request asked for, so the callbacks can tell whether a newer call
        // has moved pageNumber since.
        final int requestedPage = pageNumber;
        MemberShipApi.getInstance().getFaceCustomerByVipId2(MemberShipParamsSet.getFaceCustomerByVipId(context, pageNumber, vipId, startEnterShopTime, endEnterShopTime, isBusiness),
                new OnResponseCallback2<MemberAttendBean>() {
                    @Override
                    public void onSuccess(MemberAttendBean selectBean) {
                        super.onSuccess(selectBean);
                        try {
                            // A null body sends nothing to the view, so neither the refresh nor
                            // the load callback fires. A null list inside a non-null body is
                            // passed on as it is.
                            if (null != selectBean) {
                                List<MemberAttendModel> list = selectBean.getList();
                                if (isDown) {
                                    getView().getFaceCustomerByVipIdRefresh(list);
                                } else {
                                    getView().getFaceCustomerByVipIdLoad(list);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception thrown while notifying the view is printed and
                            // swallowed, so it does not propagate out of the callback.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccessError(String code, String message) {
                        super.onSuccessError(code, message);
                        // Rolls back a failed load-more so the next one asks for the same page
                        // again. For example, with page 3 loaded, a load-more asks for 4 and
                        // fails; pageNumber returns to 3, and the retry asks for 4 again. The
                        // rollback is skipped if pageNumber has moved in the meantime, such as a
                        // refresh resetting it to 1.
                        if (!isDown && pageNumber == requestedPage) {
                            pageNumber = requestedPage - 1;
                        }
                        try {
                            getView().getFaceCustomerByVipIdError(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, String msg) {
                        super.onFailure(httpCode, msg);
                        // Transport failures get the same load-more rollback as business errors
                        // above.
                        if (!isDown && pageNumber == requestedPage) {
                            pageNumber = requestedPage - 1;
                        }
                        try {
                            getView().fail(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
