/*
 * Reads the full tag catalogue, reads one member's current tags and saves a member's tag
 * selection, passing the results to IMemberShipTagView. Each method is a single stateless request
 * built by MemberShipParamsSet. Read errors are reported with localized strings from the
 * presenter's context rather than with the server's message.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.membership.AllVipTagsListBean
import com.teldatro.model.membership.CurVipTagListBean
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipTagView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipTagPresenter : BaseMvpPresenter<IMemberShipTagView>() {

    override fun initialize() {

    }

    /**
     * 获取所有的标签
     *
     * @param context 生命周期
     */
    fun queryAllTag(context: HttpCycleContext) {
        // Requests page 1 with the fixed value 20000 in one call. The list may be null and is
        // passed to the view unchanged.
        MemberShipApi.getInstance().queryAllTag(
                MemberShipParamsSet.queryAllTag(context, 1, 20000), object : OnResponseCallback2<List<AllVipTagsListBean>>() {
            override fun onSuccess(data: List<AllVipTagsListBean>?) {
                super.onSuccess(data)
                try {
                    view!!.queryAllTag(data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // The qualified this selects the presenter's context, not the HttpCycleContext
                    // parameter of the same name.
                    view!!.queryAllTagsError(this@MemberShipTagPresenter.context.getString(R.string.member_ship_tag_all_error))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // A transport failure shows the same message as a server error, and errorCode and msg
            // never reach the user.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.queryAllTagsError(this@MemberShipTagPresenter.context.getString(R.string.member_ship_tag_all_error))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * 设置vip的标签
     *
     * @param context 生命周期
     */
    fun vipSettingTags(context: HttpCycleContext, vipTagInfoMember: List<CurVipTagListBean>, vipId: Int) {
        // Only onSuccess is overridden, so errors and failures go solely to OnResponseCallback2's
        // own handlers and the view gets no callback for them. The reply string is ignored.
        MemberShipApi.getInstance().vipSettingtags(
                MemberShipParamsSet.vipSettingtags(context, vipTagInfoMember, vipId), object : OnResponseCallback2<String>() {
            override fun onSuccess(str: String?) {
                super.onSuccess(str)
                try {
                    view!!.settingTags()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })
    }

    /**
     * 查询会员的标签
     *
     * @param context 生命周期
     * @param vipBoId vip的唯一Id
     */
    fun queryMemberTag(context: HttpCycleContext, vipBoId: Int) {
        // vipBoId goes to vipGettingtags. A null list from the server reaches queryMemberTag as
        // null.
        MemberShipApi.getInstance().vipGettingtags(
                MemberShipParamsSet.vipGettingtags(context, vipBoId), object : OnResponseCallback2<List<CurVipTagListBean>>() {
            override fun onSuccess(curVipTagListBeans: List<CurVipTagListBean>?) {
                super.onSuccess(curVipTagListBeans)
                try {
                    view!!.queryMemberTag(curVipTagListBeans)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // A server rejection and a network failure share one localized message, so the
                    // view cannot tell them apart.
                    view!!.queryMemberTagError(this@MemberShipTagPresenter.context.getString(R.string.member_ship_tag_query_error))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.queryMemberTagError(this@MemberShipTagPresenter.context.getString(R.string.member_ship_tag_query_error))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }
}
