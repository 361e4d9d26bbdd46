/*
 * Builds a panel for forwarding a problem: the user picks one forwarding person and optional copy
 * recipients from the contact picker, types a comment, and the result goes to an
 * IProblemActionListener. Picker results come back through setData, which stores the chosen users
 * and writes their id string into the tag of the matching name text view. The forward button later
 * reads those tags, not the lists, to build its call. setData shows the copy row when a forwarding
 * person is chosen and hides it when that choice is cleared. binding must be inflated in
 * onCreateView before addEvents or setData touch it.
 */
package com.teldatro.libproblem.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.PopWindowProblemForwardBinding
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils

class ProblemForwardFragment : BaseChangeFragment() {

    /**
     * Set only through getInstance; while null, the cancel and forward buttons do nothing beyond
     * hiding the keyboard.
     */
    private var listener: IProblemActionListener? = null


    /**
     * Users currently chosen as forwarding person; handed back to the picker as its preselection
     * and replaced by setData.
     */
    private var operateList:MutableList<User> = ArrayList()
    /**
     * Users currently chosen as copy recipients; emptied when the picker returns "at all".
     */
    private var copyList: MutableList<User> = ArrayList()
    /**
     * Filled from the view tag each time the forward button is pressed.
     */
    private var forwardUserId: String? = null
    private var copyUserIds: String? = null


    private lateinit var binding: PopWindowProblemForwardBinding

    companion object {
        /**
         * The listener is only set here, so fragments built any other way never report actions.
         */
        fun getInstance(listener: IProblemActionListener?): ProblemForwardFragment {
            val action = ProblemForwardFragment()
            action.listener = listener
            return action
        }
    }

    override fun getLayoutId(): Int {
        // No layout id; the view comes from the view binding in onCreateView.
        return -1
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates only while rootView is null, so later calls reuse the first binding and root.
        if (rootView == null) {
            binding = PopWindowProblemForwardBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun initViews() {

    }

    override fun addEvents() {
        binding.popWindowProblemForwardCancel.setOnClickListener {
            CommonUtils.hideInputMethod(activity, binding.popWindowProblemForwardCommentEdit)
            if (listener != null) {
                listener!!.onDismiss()
            }
        }
        binding.popWindowProblemForwardNameLayout.setOnClickListener {
            CommonUtils.hideInputMethod(activity, binding.popWindowProblemForwardCommentEdit)
            // Single-pick mode with the current forwarding person preselected; the result goes to
            // setData tagged "CONTACT_SINGLE".
            ContactManager.openContact(activity, "CONTACT_SINGLE", false, false, true, operateList,
                OnContactResultCallback { type, userList, isAtAll, requestViewIndex ->
                    setData(
                        type,
                        userList as MutableList<User>?,
                        isAtAll
                    )
                })
        }
        binding.popWindowProblemForwardCopyNameLayout.setOnClickListener {
            CommonUtils.hideInputMethod(activity, binding.popWindowProblemForwardCommentEdit)

            var allSelect = false
            // setData stores the tag "all" after an "at all" pick, so the picker reopens with
            // everyone selected.
            if (binding.popWindowProblemForwardCopyName.tag != null && binding.popWindowProblemForwardCopyName.tag == "all") {
                allSelect = true
            }
            // Multi-pick mode with the current copy recipients preselected; the result goes to
            // setData tagged "CONTACT_MUTI".
            ContactManager.openContact(activity, "CONTACT_MUTI",allSelect,true,false,  copyList,
                OnContactResultCallback { type, userList, isAtAll, requestViewIndex ->
                    setData(
                        type,
                        userList as MutableList<User>?,
                        isAtAll
                    )
                })

        }
        binding.problemOperateBtForwarding.setOnClickListener {
            CommonUtils.hideInputMethod(activity, binding.popWindowProblemForwardCommentEdit)
            if (listener != null) {
                // The tag holds the id string from ShortLetterUtils.getUserIds, written by
                // setData.
                if (binding.popWindowProblemForwardName.tag != null) {
                    forwardUserId =
                        binding.popWindowProblemForwardName.tag as String
                } else {
                    forwardUserId = null
                }
                //判断是否选择了转发人
                if (StringUtils.isEmpty(forwardUserId)) {
                    CommonUtils.showToast(activity, getString(R.string.choose_forward_person))
                    return@setOnClickListener
                }
                // After an "at all" pick this tag is "all", so copyUserIds is sent as "all".
                if (binding.popWindowProblemForwardCopyName.tag != null) {
                    copyUserIds =
                        binding.popWindowProblemForwardCopyName.tag as String
                } else {
                    copyUserIds = null
                }
                val s = EmojiFilter.convertToMsg(binding.popWindowProblemForwardCommentEdit.text)
                // The fragment does not close itself after forwarding; that is left to the
                // listener.
                listener!!.onForward(forwardUserId, copyUserIds, s)
            }
        }
    }

    override fun handlerMessage(message: Message) {
    }

    override fun onRealResume() {

    }

    override fun onRealPause() {
    }

    fun setData(type: String?, userList: MutableList<User>?, isAtAll: Boolean) {

        // "At all" overrides any list and applies only to the copy side.
        if (isAtAll) {
            copyList.clear()
            binding.popWindowProblemForwardCopyName.tag = "all"
            binding.popWindowProblemForwardCopyName.setText(R.string.contact_at_all)
            return
        }
        // An empty result clears only the side named by type; clearing the forwarding person hides
        // the copy row but leaves any copy selection and its tag in place.
        if (ListUtils.isEmpty(userList)) {
            if (type == "CONTACT_SINGLE") {
                operateList.clear()
                binding.popWindowProblemForwardName.tag = null
                binding.popWindowProblemForwardName.text = ""
                binding.popWindowProblemForwardCopyNameLayout.visibility = View.GONE
            } else if (type == "CONTACT_MUTI") {
                copyList.clear()
                binding.popWindowProblemForwardCopyName.tag = null
                binding.popWindowProblemForwardCopyName.text = ""
            }
        } else {
            val size = userList!!.size
            if (type == "CONTACT_SINGLE") {
                // Keeps the returned list itself as the new preselection.
                operateList = userList
                val userIds = ShortLetterUtils.getUserIds(operateList)
                binding.popWindowProblemForwardName.tag = userIds
                // Only the first user's name is shown, though the tag carries the ids of the whole
                // list.
                val user = userList[0]
                binding.popWindowProblemForwardName.text = user.showName
                binding.popWindowProblemForwardCopyNameLayout.visibility = View.VISIBLE
            } else if (type == "CONTACT_MUTI") {
                copyList = userList
                val userIds = ShortLetterUtils.getUserIds(copyList)
                binding.popWindowProblemForwardCopyName.tag = userIds
                val userNames = StringBuilder()
                // Names are joined with ";" and no trailing separator, e.g. A, B, C gives "A;B;C".
                for (i in 0 until size) {
                    userNames.append(userList[i].showName)
                    if (i != size - 1) {
                        userNames.append(";")
                    }
                }
                binding.popWindowProblemForwardCopyName.text = userNames.toString().trim()
            }
        }
    }

    /**
     * Implemented by the caller; onForward receives the forwarding id string, the copy id string
     * or "all" or null, and the filtered comment.
     */
    interface IProblemActionListener {
        fun onDismiss()
        fun onForward(
            forwardUserId: String?,
            copyUserIds: String?,
            message: String?
        )

    }
}
