/*
 * Drives the reception desk tag screen in three ways: it loads every tag of the shop, loads the
 * tags already attached to one person, and saves a person's tag selection. Each of these is one
 * MemberShipApi call whose parameters come from MemberShipParamsSet. Every callback forwards to a
 * matching method on IMemberReceptionDeskTagView, with one success method and one error method per
 * request. The three requests share no state in the presenter, so they can be issued in any order,
 * their replies arrive independently, and combining them is left to the view.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskTagView
import com.teldatro.model.membership.CustomerInfoAndTagBean
import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 会员-接待本店
 */
class MemberReceptionDeskTagPresenter : BaseMvpPresenter<IMemberReceptionDeskTagView>() {

    /**
     * 获取店所有标签
     */
    fun queryAllTag(context: HttpCycleContext) {
        // Success hands the tag list, which may be null, to the view's queryAllTag. A null view
        // makes view!! throw inside the try; the catch prints the error, so nothing reaches the
        // screen.
        MemberShipApi.getInstance().queryReceptionAllTag(MemberShipParamsSet.queryReceptionAllTag(context), object : OnResponseCallback2<List<ReceptionDeskTag>>() {
            override fun onSuccess(data: List<ReceptionDeskTag>?) {
                super.onSuccess(data)
                try {
                    view!!.run {
                        queryAllTag(data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A result-code error and a network failure both end in queryAllTagsError, and neither
            // the code nor the message is passed on.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.run {
                        queryAllTagsError()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.run {
                        queryAllTagsError()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * VIP设置标签
     */
    fun vipSettingTags(context: HttpCycleContext, personId: Int, vipTagInfoMember: List<ReceptionDeskTag>, groupId: Int, depId: Int?) {
        // personId, the chosen tag list, groupId and the optional depId are packed into one
        // parameter set by addReceivebookPersonTag. That set is sent through
        // addReceivebookPersonTagByGroupIdList.
        MemberShipApi.getInstance().addReceivebookPersonTagByGroupIdList(MemberShipParamsSet.addReceivebookPersonTag(context, personId, vipTagInfoMember, groupId, depId),
                object : OnResponseCallback2<String>() {
                    // The returned string is not used; the view only learns that the save
                    // succeeded.
                    override fun onSuccess(str: String?) {
                        super.onSuccess(str)
                        try {
                            view!!.run {
                                addReceivebookPersonTag()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // Both error paths call addReceivebookPersonTagError without the code or the
                    // message.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.run {
                                addReceivebookPersonTagError()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.run {
                                addReceivebookPersonTagError()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    /**
     * 获取该员工vip所有标签
     */
    fun getReceivebookPersonTag(context: HttpCycleContext?, vipBoId: Int?, groupId: Int, depId: Int) {
        // context and vipBoId may be null here and are passed to the parameter builder as they
        // are, while groupId and depId must be given.
        MemberShipApi.getInstance().getPersonTag(MemberShipParamsSet.getReceivebookPersonTag(context, vipBoId, groupId, depId),
                object : OnResponseCallback2<List<CustomerInfoAndTagBean>>() {
                    // The list of CustomerInfoAndTagBean goes straight to the view's
                    // getReceivebookPersonTag, including when it is null.
                    override fun onSuccess(customerTagBeans: List<CustomerInfoAndTagBean>?) {
                        super.onSuccess(customerTagBeans)
                        try {
                            view!!.run {
                                getReceivebookPersonTag(customerTagBeans)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // A server error and a network failure share getReceivebookPersonTagError.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.run {
                                getReceivebookPersonTagError()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.run {
                                getReceivebookPersonTagError()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    /**
     * Overrides the base hook with an empty body; the presenter has nothing to prepare.
     */
    override fun initialize() {
    }

}
