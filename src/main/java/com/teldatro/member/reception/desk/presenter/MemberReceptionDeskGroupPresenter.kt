/*
 * Presenter that looks up reception desk groups by name and passes the result to
 * IMemberReceptionDeskGroupView. Each call sends one request and no state is kept between calls.
 * Success hands over the ReceptionDeskGroupBean list, possibly null, while both server errors and
 * transport failures call getGroupError.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskGroupView
import com.teldatro.model.membership.ReceptionDeskGroupBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * @ClassName MemberReceptionDeskGroupPresenter
 */
public class MemberReceptionDeskGroupPresenter :BaseMvpPresenter<IMemberReceptionDeskGroupView>(){

    override fun initialize() {

    }

    fun getGroup(context: HttpCycleContext, groupName:String?){
        // groupName may be null and is passed to the parameter builder unchanged.
        MemberShipApi.getInstance().getGroup(MemberShipParamsSet.getGroup(context,groupName),object :OnResponseCallback2<List<ReceptionDeskGroupBean>>(){

            override fun onSuccess(receptionDeskGroupBeans: List<ReceptionDeskGroupBean>?) {
                super.onSuccess(receptionDeskGroupBeans)
                // Exceptions from the view call, such as !! on a null view, are printed and
                // dropped, so the callback never throws.
                try{
                    view!!.getGroup(receptionDeskGroupBeans)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            // onSuccessError and onFailure end in the same view call, so the view cannot tell them
            // apart.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try{
                    view!!.getGroupError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try{
                    view!!.getGroupError()
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

        })
    }

}
