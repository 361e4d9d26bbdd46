/*
 * Fetches VIP tag data for a keyword through MemberShipApi and hands the tag list or an error
 * message to the attached IMemberShipLabelView. MemberShipParamsSet builds the request, and the
 * three callback methods route the result. Success delivers the model's list, while a server-side
 * error and a transport failure both go to the same error method.
 */
package com.teldatro.libmembermanage.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.libmembermanage.icruiseview.IMemberShipLabelView
import com.teldatro.model.membership.AllVipTagsListModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipLabelPresenter : BaseMvpPresenter<IMemberShipLabelView>() {
    override fun initialize() {

    }

    /**
     * keyword may be null and is passed unchanged to the params builder. Nothing is stored between
     * calls, so overlapping calls each report to the view in the order their responses arrive.
     */
    fun getVipTagInfo(context: HttpCycleContext,keyword:String?){
        MemberShipApi.getInstance().getVipTagInfo(MemberShipParamsSet.getVipTagInfo(context,keyword),object : OnResponseCallback2<AllVipTagsListModel>(){
            override fun onSuccess(allVipTagsListModel: AllVipTagsListModel?) {
                super.onSuccess(allVipTagsListModel)
                try {
                    // If the view is detached (null) or the model is null, the !! throws and the
                    // catch prints it, so the result is dropped instead of crashing the callback.
                    this@MemberShipLabelPresenter.view!!.getVipTagInfo(allVipTagsListModel!!.list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // A null server message becomes an empty string, so the view receives non-null
                    // text on both error paths.
                    this@MemberShipLabelPresenter.view!!.getVipTagInfoError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    this@MemberShipLabelPresenter.view!!.getVipTagInfoError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }
}
