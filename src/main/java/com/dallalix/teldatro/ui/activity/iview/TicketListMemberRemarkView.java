/*
 * Outcome callbacks for a customer remark update: success, error reply, or request failure.
 */
package com.dallalix.teldatro.ui.activity.iview;

import com.teldatro.ui.base.mvp.view.MvpView;

public interface TicketListMemberRemarkView extends MvpView {

    void updateFaceCustomerRemark();

    void updateFaceCustomerRemarkError();

    void updateFaceCustomerRemarkFail();

}
