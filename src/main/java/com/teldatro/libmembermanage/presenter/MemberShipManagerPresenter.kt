/*
 * Requests the person-management summary from MemberShipApi and passes the returned
 * MemberShipManagerBean to IMemberShipManagerView. The view gets the bean on success. Both server
 * errors and network failures end in the same parameterless error call, so the view cannot tell
 * them apart or see the message.
 */
package com.teldatro.libmembermanage.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.libmembermanage.icruiseview.IMemberShipManagerView
import com.teldatro.model.membership.MemberShipManagerBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipManagerPresenter : BaseMvpPresenter<IMemberShipManagerView>() {
    override fun initialize() {

    }

    /**
     * Only the HTTP cycle context feeds the params builder, and no state is kept between calls.
     */
    fun personManagement(context: HttpCycleContext){
        MemberShipApi.getInstance().personManagement(MemberShipParamsSet.personManagement(context),object : OnResponseCallback2<MemberShipManagerBean>(){
            override fun onSuccess(memberShipManagerBean: MemberShipManagerBean?) {
                super.onSuccess(memberShipManagerBean)
                try {
                    // A null bean or a detached view makes !! throw. The exception is caught and
                    // printed, and the view then gets neither the success call nor the error call.
                    this@MemberShipManagerPresenter.view!!.personManagement(memberShipManagerBean!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    this@MemberShipManagerPresenter.view!!.personManagementError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    this@MemberShipManagerPresenter.view!!.personManagementError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }
}
