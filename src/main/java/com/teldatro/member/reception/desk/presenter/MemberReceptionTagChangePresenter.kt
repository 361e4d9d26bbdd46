/*
 * Backs the tag editing screen of the reception desk: it loads the shop's full tag list, saves a
 * tag and deletes a tag, passing each outcome to IMemberReceptionTagChangeView. The load uses
 * OnResponseCallback2 with a typed list. Save and delete use OnResponseCallback with a
 * DefaultModel reply that the presenter never reads. No state is kept between calls, so after a
 * save or delete, reloading the list is up to the view.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionTagChangeView
import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 接待本店-标签修改
 */
class MemberReceptionTagChangePresenter : BaseMvpPresenter<IMemberReceptionTagChangeView>() {

    /**
     * Empty override; nothing is prepared before the first request.
     */
    override fun initialize() {
    }

    /**
     * 获取所有标签
     */
    fun queryAllTag(context: HttpCycleContext) {
        // Uses the same request and view method names as the desk tag presenter. The list goes to
        // the view unchanged, including when it is null, and both failure kinds end in
        // queryAllTagsError.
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
     * 保存标签
     */
    fun saveTags(context: HttpCycleContext, tag: String?) {
        // tag is sent through addReceivebookAllTag as given, including when it is null.
        MemberShipApi.getInstance().addReceivebookAllTag(MemberShipParamsSet.addReceivebookAllTag(context, tag), object : OnResponseCallback<DefaultModel>() {
            override fun onSuccess(data: DefaultModel?) {
                super.onSuccess(data)
                try {
                    view!!.run {
                        saveTags()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // The view receives the result code rather than the message. A null code makes !!
            // throw; the catch prints it, and saveTagsError is not called.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.run {
                        saveTagsError(resultCode!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // On a network failure the message is passed instead, with the same null handling
            // through !!.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.run {
                        saveTagsError(msg!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 删除标签
     */
    fun deleteTags(context: HttpCycleContext, id: Int, tagName: String?, position: Int) {
        // Only id and tagName go to the server. position stays in the closure and is returned to
        // the view's deleteTags on success, so the view knows which entry was removed.
        MemberShipApi.getInstance().deleteReceivebookAllTag(MemberShipParamsSet.deleteReceivebookAllTag(context, id, tagName), object : OnResponseCallback<DefaultModel>() {
            override fun onSuccess(data: DefaultModel?) {
                super.onSuccess(data)
                try {
                    view!!.run {
                        deleteTags(position)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Both error kinds call deleteTagsError with no detail, and position is not passed
            // back.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.run {
                        deleteTagsError()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.run {
                        deleteTagsError()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
