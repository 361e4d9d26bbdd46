/*
 * Home screen callbacks for page data, user permission data, attention clues with a refresh flag,
 * and the success flag of the open id request.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmAttentionClueData
import com.teldatro.model.crm.CrmHomePageData
import com.teldatro.model.crm.CrmHomeUserPermissionData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmHomeView: MvpView {
    fun onGetCrmHomePageData(homeData: CrmHomePageData?)

    fun getCrmHomeUserPermissionData(homeData: CrmHomeUserPermissionData?)

    fun onGetAttentionClueData(clueData: CrmAttentionClueData?, isRefresh: Boolean)

    fun onGetOpenId(success: Boolean)
    /**
     * Has an empty default body, so implementers may leave it out, and calls then do nothing.
     */
    fun onGetRepaymentUnreadCount(count: Int) {

    }

}
