/*
 * Callbacks for an area clue detail screen. They match IClueDetailView except that form info, clue
 * return and record deletion are absent, and claim and distribute results are added that carry the
 * clue id. Here onGetLinkManList takes a read-only List rather than a MutableList.
 */
package com.teldatro.crm.iview

import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.model.crm.CrmClueDetailInfo
import com.teldatro.model.crm.CrmClueRecordData
import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.crm.CrmSpyModel
import com.teldatro.model.ungroup.DictTreeListBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmAreaClueDetailView: MvpView {
    fun onAddContactSuccess()
    fun getClueDetail(clueDetailModel: CrmClueDetailInfo?)
    fun getError(errMsg: String?)
    fun getDictTreeResults(beans: List<DictTreeListBean>?, stat: Stat?)
    fun onGetLinkManList(liskManList: List<CrmLinkManInfo>)
    fun onGetClueRecordList(clueRecordData: CrmClueRecordData?, isRefresh: Boolean)
    fun onGetFollowRecordList(followRecordData: CrmFollowRecordData?, isRefresh: Boolean)

    fun onLikeSuccess(position: Int, isCancel: Boolean, likeId: Int?)
    fun onStarSuccess(isAdd: Boolean)
    fun onSpyListSuccess(spyModel: CrmSpyModel)
    /**
     * The clue id comes back with the result, so the implementer need not track which clue was
     * acted on.
     */
    fun onClaimSuccess(clueId:Int)
    fun onDistributeSuccess(clueId:Int)
    fun getUnReadSpyCount(count: Int)
}
