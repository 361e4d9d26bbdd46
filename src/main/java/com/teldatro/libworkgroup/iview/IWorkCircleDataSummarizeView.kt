/*
 * MVP view contract for a data summary screen, taking typed time updates, the summary data and its
 * config, and user lists.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.model.handover.HandoverBookSummarizeDataConfigModel
import com.teldatro.model.handover.HandoverBookSummarizeDataModel
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkCircleDataSummarizeView : MvpView {

    fun updateTime(time: String, type: Int);

    fun onGetSumData(dataModel: HandoverBookSummarizeDataModel?, isRefreshAll: Boolean);

    fun onGetSumDataConfig(configModel: HandoverBookSummarizeDataConfigModel?);

    /**
     * The list is nullable and isSuccess is passed separately, so implementations must handle a
     * null list.
     */
    fun onGetUserByOrgId(allUserListBack: List<User>?, isSuccess: Boolean);

    fun onGetUser(selectUserListBack: List<User>?, isAtAll: Boolean);
}
