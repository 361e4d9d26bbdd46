/*
 * Bottom-sheet dialog where the user picks one forward recipient and optional CC recipients,
 * writes a comment, and sends the selection to a listener. When the content view is built it asks
 * the server for the CC range and keeps the answer in ccForwardType. It then wires the two name
 * rows to the contact picker, whose result returns through setData. setData stores the selected
 * users' ids in the name TextViews' tags. onSureClick reads those tags back, so the tags carry the
 * selection from picking to sending.
 */
package com.teldatro.libproblem.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.model.ungroup.User
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment
import com.socks.library.KLog

import org.json.JSONObject

class ProblemForwardDialog : TeldaTroBottomSheetDialogFragment() {

    private var mOperateNameLayout: LinearLayout? = null
    private var mCopyNameLayout: LinearLayout? = null
    private var mOperateName: TextView? = null
    private var mCopyName: TextView? = null
    private var editText: EditText? = null

    private var listener: IProblemActionListener? = null

    /**
     * Filled only in onSureClick, from the CC TextView's tag; holds "all" when the picker reported
     * everyone.
     */
    private var copyUserIds: String = ""
    private var forwardUserId: String = ""

    private val TAG = "ProblemForwardDialog"
    /**
     * Keep the last lists returned by the picker; setData clears or replaces them, and setData's
     * isAtAll branch empties copyList.
     */
    private var operateList: MutableList<User> = ArrayList()
    private var copyList: MutableList<User> = ArrayList()

    /** 门店list   */
    var shopIds: List<Int> = ArrayList()

    /*** 标记是否是选择抄送人  */
    var isCCContact = false

    private var tvTextSizeIndicator: TextView? = null

    override fun getDialogContentResId(): Int = R.layout.dialog_window_problem_forward

    companion object {
        @JvmStatic
        fun getInstance(shopIds: List<Int>, listener: IProblemActionListener?): ProblemForwardDialog {
            // Fields are assigned on the new instance after construction, so callers must go
            // through this factory to get a listener.
            return ProblemForwardDialog().apply {
                this.shopIds = shopIds
                this.listener = listener
            }
        }
    }

    /**
     * Defaults to 1 until getProblemCCUserLimit succeeds; the CC picker passes it as its
     * forwardType.
     */
    var ccForwardType: Int = 1

    override fun initContentView(view: View) {
        // The request starts before the views are bound, and the user can open the CC picker
        // before the answer arrives; that picker then uses the default type 1.
        getProblemCCUserLimit(requireActivity() as HttpCycleContext)
        mOperateNameLayout = view.findViewById(R.id.pop_window_problem_forward_name_layout)
        mCopyNameLayout = view.findViewById(R.id.pop_window_problem_forward_copy_name_layout)
        mOperateName = view.findViewById(R.id.pop_window_problem_forward_name)
        mCopyName = view.findViewById(R.id.pop_window_problem_forward_copy_name)
        editText = view.findViewById(R.id.pop_window_problem_forward_comment_edit)
        tvTextSizeIndicator = view.findViewById(R.id.tv_text_size_indicator)
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Shows the current length against 500, e.g. 12 typed characters display "12/500"; the
            // watcher itself blocks no input.
            override fun afterTextChanged(editable: Editable) {
                tvTextSizeIndicator?.let {
                    it.text = "${editText?.text?.length}/500"
                }
            }

        })
        // The forward picker allows a single user, and its range comes from the company
        // configuration rather than ccForwardType.
        mOperateNameLayout?.setOnClickListener {
            isCCContact = false
            CommonUtils.hideInputMethod(activity, editText)
            getContact("CONTACT_SINGLE", "CONTACT_TAG_PROBLEM_FORWARD", CompanyConfigUtils.getProblemForwardType(requireContext()))
        }
        // isCCContact tells setData which row the picker result belongs to, so it must be set
        // before the picker opens.
        mCopyNameLayout?.setOnClickListener {
            isCCContact = true
            CommonUtils.hideInputMethod(activity, editText)
            getContact("CONTACT_MUTI", "CONTACT_TAG_PROBLEM_FORWARD", ccForwardType)
        }
    }

    /**
     * Uses the first shop id, or -1 when shopIds is empty; showPrivilegeUsers and forbidSwitch are
     * evaluated for the same forwardType.
     */
    fun getContact(type: String, tagModel: String?, forwardType: Int) {
        ContactManager.openContact(
                activity,
                type,
                tagModel,
                "",
                false, false, true, false, -1, null, null, false, "", 0,
                OnContactResultCallback { type, userList, isAtAll, requestViewIndex -> setData(type, userList as MutableList<User>?, isAtAll) },
                showPrivilegeUsers(forwardType),
                if (shopIds.isNotEmpty()) shopIds[0] else -1,
                forbidSwitch(forwardType),
                false, shopIds.toMutableList(), showPrivilegeUsers(forwardType),
                forwardType == 1,
                forwardType
        )
    }

    override fun onCancelClick() {
        CommonUtils.hideInputMethod(activity, editText)
        listener?.onDismiss()
    }

    /**
     * Does nothing when no listener was given. Either a forward recipient or CC recipients is
     * enough to send.
     */
    override fun onSureClick() {
        CommonUtils.hideInputMethod(activity, editText)
        if (listener != null) {
            // The forward tag is cast to String, which matches the value setData stores from
            // getUserIds.
            forwardUserId = if (mOperateName!!.tag != null) {
                mOperateName!!.tag as String
            } else {
                ""
            }
            // toString is used here because the CC tag can also be the literal "all".
            copyUserIds = if (mCopyName!!.tag != null) {
                mCopyName!!.tag.toString()
            } else {
                ""
            }
            // With neither selection present, a toast appears and the dialog stays open.
            if (StringUtils.isEmpty(forwardUserId) && StringUtils.isEmpty(copyUserIds)) {
                CommonUtils.showToast(activity, getString(R.string.choose_forward_or_copy_person))
                return
            }
            val msg: String = EmojiFilter.convertToMsg(editText!!.text)
            listener!!.onForward(forwardUserId, copyUserIds, msg)
        }
    }

    override fun setTitle(): String = getString(R.string.problem_operate_forwarding)

    override fun setSubTitle(): String = ""

    override fun setSureBtnText(): String = getString(R.string.send)

    /**
     * Handles the picker result for whichever row isCCContact marks. An at-all result always goes
     * to the CC row. An empty list clears that row's tag, text and list.
     */
    fun setData(type: String?, userList: MutableList<User>?, isAtAll: Boolean) {
        KLog.i(TAG, "type:$type,userList:$userList,isAtAll:$isAtAll")
        // This branch runs regardless of isCCContact, so an at-all result never touches the
        // forward recipient.
        if (isAtAll) {
            copyList.clear()
            mCopyName!!.tag = "all"
            mCopyName!!.setText(R.string.contact_at_all)
            return
        }
        if (ListUtils.isEmpty(userList)) {
            if (isCCContact) {
                copyList.clear()
                mCopyName!!.tag = null
                mCopyName!!.text = ""
            } else {
                operateList.clear()
                mOperateName!!.tag = null
                mOperateName!!.text = ""
            }
            return
        }
        val size = userList!!.size
        if (isCCContact) {
            // Keeps the picker's own list instance rather than a copy made here.
            copyList = userList
            mCopyName!!.tag = ShortLetterUtils.getUserIds(copyList)
            val builder = StringBuilder()
            // Joins display names with ";", e.g. users A and B become "A;B", with no separator
            // after the last name.
            for (i in 0 until size) {
                builder.append(userList[i].showName)
                if (i != size - 1) {
                    builder.append(";")
                }
            }
            // The trim drops leading and trailing characters at or below a space.
            mCopyName!!.text = builder.toString().trim { it <= ' ' }
        } else {
            operateList = userList
            mOperateName!!.tag = ShortLetterUtils.getUserIds(operateList)
            // Only the first user's name is shown, although the tag holds ids for the whole list.
            mOperateName!!.text = userList[0].showName
            // The CC row appears once a forward recipient is set, and setData never hides it again
            // when the forward choice is cleared.
            mCopyNameLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * 关注人分享是否显示 分享权限人员（ 包含管理员）
     */
    fun showPrivilegeUsers(forwardType: Int): Boolean {
        // With exactly one shop, types 1 and 3 show privileged users, e.g. one shop and type 3
        // gives true. With any other shop count only type 1 does, e.g. two shops and type 3 gives
        // false.
        return if (shopIds.size == 1) {
            forwardType == 1 || forwardType == 3
        } else {
            // 多选门店分享 不显示分享权限人员（ 包含管理员）
            forwardType == 1
        }
    }

    /**
     * Type 1 forbids switching only when the shop count is not 1, e.g. one shop gives false and
     * two shops give true. Any other type forbids it only when it is 3.
     */
    fun forbidSwitch(forwardType: Int): Boolean {
        return if (forwardType == 1) {
            shopIds.size != 1
        } else {
            forwardType == 3
        }
    }


    /**
     * @ 功能描述：获取问题分享，抄送人范围  常规操作问题里面的
     */
    fun getProblemCCUserLimit(httpCycleContext: HttpCycleContext) {
        // On success a false isError stores the integer data field in ccForwardType, which is 0 if
        // that field is absent. Otherwise the server message is toasted. Parse failures, such as a
        // null result, are printed and leave ccForwardType unchanged.
        PromOperateApi.getInstance()
                .getProblemCCUserLimit(PromOperateParamSet.getProblemCreateLimit(httpCycleContext),
                        object : OnResponseCallback<String>() {
                            override fun onSuccess(result: String?) {
                                super.onSuccess(result)
                                try {
                                    if (!JSONObject(result).optBoolean("isError")) {
                                        val optInt = JSONObject(result).optInt("data")
                                        ccForwardType=optInt
                                    } else {
                                        val msg = JSONObject(result).optString("message")
                                        ToastUtil.showToast(requireActivity(), msg)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                try {
                                    // requireActivity throws once the fragment is detached; the
                                    // catch keeps a late callback from crashing.
                                    ToastUtil.showToast(requireActivity(), errorMessage)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                try {
                                    ToastUtil.showToast(requireActivity(), msg)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
    }

    /**
     * The dialog calls onForward with the chosen ids and the converted comment, and calls
     * onDismiss from the cancel button.
     */
    interface IProblemActionListener {
        fun onForward(forwardUserId: String, copyUserIds: String, message: String)
        fun onDismiss()
    }

}
