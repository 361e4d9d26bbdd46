/*
 * Callbacks through which a clue detail screen receives detail, form, dictionary, contact, clue
 * record and follow record results, along with the outcome of actions taken on the clue. Most data
 * parameters are nullable, so an implementer must handle a missing payload. The two record list
 * results each come with their own isRefresh flag.
 */
package com.teldatro.crm.iview

import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.model.crm.CrmClueDetailInfo
import com.teldatro.model.crm.CrmClueFormInfo
import com.teldatro.model.crm.CrmClueRecordData
import com.teldatro.model.crm.CrmFollowRecordData
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.crm.CrmSpyModel
import com.teldatro.model.ungroup.DictTreeListBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IClueDetailView : MvpView {
    fun onAddContactSuccess()
    fun getClueDetail(clueDetailModel: CrmClueDetailInfo?)
    fun getError(errMsg: String?)
    fun getFormInfo(formInfo: CrmClueFormInfo?, appCode: String)
    fun getDictTreeResults(beans: List<DictTreeListBean>?, stat: Stat?)
    fun onGetLinkManList(liskManList: MutableList<CrmLinkManInfo>)
    fun onGetClueRecordList(clueRecordData: CrmClueRecordData?, isRefresh: Boolean)
    fun onGetFollowRecordList(followRecordData: CrmFollowRecordData?, isRefresh: Boolean)

    /**
     * likeId is nullable, so the implementer cannot count on an id being present, and isCancel
     * tells which of the two outcomes is being reported.
     */
    fun onLikeSuccess(position: Int, isCancel: Boolean, likeId: Int?)
    fun onStarSuccess(isAdd: Boolean)
    fun onSpyListSuccess(spyModel: CrmSpyModel)
    fun onDistributeSuccess()
    fun onClueReturnSuccess()
    fun onDeleteClueRecordSuccess()
    fun getUnReadSpyCount(count: Int)
}
