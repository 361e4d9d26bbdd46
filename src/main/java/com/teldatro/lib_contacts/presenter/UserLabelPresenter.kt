/*
 * Drives a label list screen: it loads labels, deletes one, and fetches the users attached to a
 * label. Each method builds its request through LabelParamsSet, sends it with the shared LabelApi
 * instance and maps callback outcomes onto view methods, skipping them when no view is attached.
 * Values that the caller passes in but the server does not return, such as a list position, a tag
 * id or the isAdd flag, are captured by the callback and handed back unchanged. The three methods
 * share no state and may be called in any order.
 */
package com.teldatro.lib_contacts.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.label.LabelApi
import com.teldatro.api.label.LabelParamsSet
import com.teldatro.lib_contacts.viewinterface.IUserLabelView
import com.teldatro.model.label.UserLabelBean
import com.teldatro.model.label.UserLabelDetail
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class UserLabelPresenter: BaseMvpPresenter<IUserLabelView?>() {
    override fun initialize() {}

    fun getLabelList(
        httpCycleContext: HttpCycleContext?, groupId: Int, depId: Int,
        isPrivilegeUsers: Boolean, superOperation: Boolean
    ) {
        LabelApi.Companion.getInstance().getLabelList(
            LabelParamsSet.getLabelList(
                httpCycleContext, groupId, depId,
                isPrivilegeUsers, superOperation
            ),
            object : OnResponseCallback<List<UserLabelBean>>() {
                override fun onSuccess(data: List<UserLabelBean>?) {
                    super.onSuccess(data)
                    // A null list is replaced by an empty one, so the view receives a non-null
                    // list on success.
                    if (this@UserLabelPresenter.view != null) this@UserLabelPresenter.view!!.getLabelList(
                        data ?: emptyList()
                    )
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (this@UserLabelPresenter.view != null) this@UserLabelPresenter.view!!.getMsgFailure(
                        errorMessage
                    )
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (this@UserLabelPresenter.view != null) this@UserLabelPresenter.view!!.getMsgFailure(
                        msg
                    )
                }
            })
    }

    /**
     * position is not sent to the server; it only travels back through deletelabelSuccess so the
     * view knows which row was deleted.
     */
    fun deleteLabel(httpCycleContext: HttpCycleContext?, tagId: Int, position: Int) {
        LabelApi.Companion.getInstance().deleteLabel(LabelParamsSet.deletLabel(httpCycleContext, tagId), object : OnResponseCallback<String>() {
            // The start of the request is forwarded as deletelabelStart, so the view can react
            // before any reply arrives.
            override fun onStart() {
                super.onStart()
                if (this@UserLabelPresenter.view != null) this@UserLabelPresenter.view!!.deletelabelStart()
            }

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A body whose isError is true ends in getMsgFailure, whereas the server and
                // transport errors below end in deleteFailure, so a deletion can fail through two
                // different view calls.
                if (!JSONObject(data).optBoolean("isError")) {
                    if (this@UserLabelPresenter.view != null) this@UserLabelPresenter.view!!.deletelabelSuccess(
                        position
                    )
                } else {
                    val message = JSONObject(data).optString("message")
                    if (this@UserLabelPresenter.view != null) this@UserLabelPresenter.view!!.getMsgFailure(
                        message
                    )
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (this@UserLabelPresenter.view != null) this@UserLabelPresenter.view!!.deleteFailure(
                    errorMessage
                )
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (this@UserLabelPresenter.view != null) this@UserLabelPresenter.view!!.deleteFailure(
                    msg
                )
            }
        })
    }

    /**
     * isAdd is never sent; together with tagId it is echoed back so the view can tell which
     * request the users answer.
     */
    fun getLabelDetail(
        httpCycleContext: HttpCycleContext?,
        tagId: Int,
        isAdd: Boolean?,
        depId: Int,
        isPrivilegeUsers: Boolean,
        superOperation: Boolean
    ) {
        LabelApi.Companion.getInstance().getLabelDetail(LabelParamsSet.getLabelDetail(httpCycleContext, tagId, depId, isPrivilegeUsers, superOperation), object : OnResponseCallback<UserLabelDetail>() {
            override fun onSuccess(data: UserLabelDetail?) {
                super.onSuccess(data)
                // Success passes the label's targetUsers, which is null when the detail itself is
                // null.
                if (this@UserLabelPresenter.view != null) this@UserLabelPresenter.view!!.getUsersByLabelId(
                    tagId,
                    isAdd,
                    data?.targetUsers
                )
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Errors carry no message here: they call getUsersByLabelId with null users, so
                // null stands both for a failed request and for an empty detail.
                if (this@UserLabelPresenter.view != null) this@UserLabelPresenter.view!!.getUsersByLabelId(
                    tagId,
                    isAdd,
                    null
                )
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (this@UserLabelPresenter.view != null) this@UserLabelPresenter.view!!.getUsersByLabelId(
                    tagId,
                    isAdd,
                    null
                )
            }
        })
    }
}
