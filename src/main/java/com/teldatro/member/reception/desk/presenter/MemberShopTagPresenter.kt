/*
 * Loads the enterprise tag tree and, before handing it to the view, drops every child tag whose
 * shop count is zero. Only one level of children is examined, and top-level tags stay even when
 * all their children are removed. Server errors and network failures both end in the view's error
 * method.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberShopTagView
import com.teldatro.model.membership.MemberShipTagModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.lib_utils.ListUtils

class MemberShopTagPresenter : BaseMvpPresenter<IMemberShopTagView?>() {
    override fun initialize() {}
    fun getEnterpriseTagTree(context: HttpCycleContext) {
        MemberShipApi.getInstance().getEnterpriseTagTree(MemberShipParamsSet.getEnterpriseTagTree(context), object : OnResponseCallback2<List<MemberShipTagModel>>() {
            override fun onSuccess(memberShipTagModels: List<MemberShipTagModel>?) {
                super.onSuccess(memberShipTagModels)
                try {
                    // A null or empty list is reported to the view as null, not as an empty list.
                    if (!ListUtils.isEmpty(memberShipTagModels)) {
                        for (tagModel in memberShipTagModels!!) {
                            //先去掉不包含店铺的分类
                            val iterator = tagModel.childTags.iterator()
                            while (iterator.hasNext()) {
                                val memberShipTagModel = iterator.next()
                                // For example, children with shop counts 3, 0 and 5 leave two
                                // children, those with 3 and 5.
                                if (memberShipTagModel.shopCount == 0) {
                                    iterator.remove()
                                }
                            }
                        }
                        view!!.getEnterpriseTagTree(memberShipTagModels)
                    } else {
                        view!!.getEnterpriseTagTree(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getEnterpriseTagTreeError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getEnterpriseTagTreeError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
