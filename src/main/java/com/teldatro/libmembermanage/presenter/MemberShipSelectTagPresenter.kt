/*
 * Fetches the full tag list in one request and passes it to IMemberShipSelectTagView.
 * Server-reported errors and transport failures reach separate view methods, error and fail, so
 * the view can react to each differently.
 */
package com.teldatro.libmembermanage.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.libmembermanage.icruiseview.IMemberShipSelectTagView
import com.teldatro.model.membership.AllVipTagsListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipSelectTagPresenter : BaseMvpPresenter<IMemberShipSelectTagView>() {
    override fun initialize() {

    }
    fun getAllTag(httpCycleContext: HttpCycleContext){
        // The params builder receives the fixed values 1 and 20000 with the context. No paging
        // state is kept, so every call sends identical parameters.
        MemberShipApi.getInstance().queryAllTag(MemberShipParamsSet.queryAllTag(httpCycleContext,1,20000),object : OnResponseCallback2<List<AllVipTagsListBean>>(){
            override fun onSuccess(data: List<AllVipTagsListBean>?) {
                super.onSuccess(data)
                try {
                    // data is forwarded even when null, so the view's getAllTag receives whatever
                    // the callback got. A detached view makes !! throw, and the catch prints it.
                    this@MemberShipSelectTagPresenter.view!!.getAllTag(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // A null message is replaced by an empty string on both error paths.
                    this@MemberShipSelectTagPresenter.view!!.error(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    this@MemberShipSelectTagPresenter.view!!.fail(msg ?: "")
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

        })
    }
}
