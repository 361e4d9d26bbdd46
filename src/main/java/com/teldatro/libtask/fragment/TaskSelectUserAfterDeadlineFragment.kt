/*
 * Shows a bottom sheet where the user switches reminders for the inspector and the copied users on
 * or off, and picks further users to remind. The constructor values are the live state: row taps
 * flip remindInspector and remindCc, and the contact picker rewrites appointUserList.
 * setCheckerUi, setCcUi and setUserUi repaint each row from that state. onSureClick passes the
 * current three values to callback and closes; cancelling only closes.
 */
package com.teldatro.libtask.fragment

import android.view.View

import androidx.core.content.ContextCompat

import com.teldatro.lib_contacts.utils.ContactIntentManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.DialogFragmentSelectUserAfterDeadlineBinding
import com.teldatro.model.ungroup.User
import com.teldatro.utils.CommonUtils
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

/**
 * 逾期仍然提醒 提醒人弹框
 */
class TaskSelectUserAfterDeadlineFragment(
    var callback: OnConfirmClickListener?,
    var remindInspector: Boolean, //是否提醒检查人
    var remindCc: Boolean, //是否提醒抄送人
    var appointUserList: MutableList<User>, //指定提醒人
    private val needFilterUser: Boolean, //用于控制是否需要过滤用户
    val title: String, //弹框标题
    val ccTitle: String, //抄送文字内容
) : TeldaTroBottomSheetDialogFragment() {

    /**
     * Assigned in initContentView; setCheckerUi, setCcUi and setUserUi read it, so calling any of
     * them earlier throws for an uninitialized lateinit.
     */
    private lateinit var binding: DialogFragmentSelectUserAfterDeadlineBinding

    /**
     * Exposes the private needFilterUser flag, which also sets the picker's organization filter
     * and whether it shows channels.
     */
    fun getNeedFilterUser(): Boolean {
        return needFilterUser
    }

    override fun getDialogContentResId(): Int {
        return R.layout.dialog_fragment_select_user_after_deadline
    }

    override fun onCancelClick() {
        dismiss()
    }

    /**
     * appointUserList is the same object that was given to the constructor and is edited in place
     * by the picker callback, so that object is what the listener receives.
     */
    override fun onSureClick() {
        callback?.onConfirm(remindInspector, remindCc, appointUserList)
        dismiss()
    }

    override fun setTitle(): String {
        return title
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun setSureBtnText(): String {
        return getString(R.string.confirm)
    }

    override fun initContentView(view: View) {
        binding = DialogFragmentSelectUserAfterDeadlineBinding.bind(view)

        // All three rows are painted from the starting values before the click handlers are
        // attached.
        setCheckerUi()
        setCcUi()
        //调用外界传入的设置选中人规则
        setUserUi(appointUserList)

        //按钮逻辑
        //设置检查人是否被提醒
        binding.llSelectChecker.setOnClickListener {
            // Each tap flips the flag and repaints only that row; nothing reaches callback until
            // confirm.
            remindInspector = !remindInspector
            setCheckerUi()

        }
        //设置抄送人是否被提醒
        binding.llSelectCopy.setOnClickListener {
            remindCc = !remindCc
            setCcUi()

        }

        //指定其他人提醒
        binding.llSelectUser.setOnClickListener {
            // A tap is dropped when isFastRepeatClick(600L) reports true, before the picker is
            // built.
            if (CommonUtils.isFastRepeatClick(600L)) {
                return@setOnClickListener
            }
            // Opens a multi-select picker seeded with the current selection. When needFilterUser
            // is true, the organization filter is on and channels are hidden; when it is false,
            // the reverse holds. The all-members option is off.
            ContactIntentManager.Builder(requireActivity())
                .setType("CONTACT_MUTI")
                .setSelectList(appointUserList)
                .setUserOrganizeFilter(needFilterUser)
                .setShowChannel(!needFilterUser)//是否显示频道
                .setHasAtAll(false)
                .setForbidSwitch(true)
                .setCallback(object : OnContactResultCallback {
                    override fun onResult(
                        type: String?,
                        userList: List<User>?,
                        isAtAll: Boolean,
                        requestViewIndex: Int
                    ) {
                        // The result replaces the selection: the list is cleared first, so a null
                        // or empty result leaves no appointed users and the row in its unselected
                        // state.
                        appointUserList.clear()
                        if (!ListUtils.isEmpty(userList)) {
                            appointUserList.addAll(userList!!.toList())
                        }
                        //设置指定人UI
                        setUserUi(appointUserList)
                    }

                })
                .build().goToContact()
        }

    }

    private fun setCheckerUi() {
        if (remindInspector) {
            binding.tvChecker.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_ff9900
                )
            )
            binding.ivSelectedChecker.visibility = View.VISIBLE
        } else {
            binding.tvChecker.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_B3000000
                )
            )
            // INVISIBLE keeps the tick's space in the layout, so the row keeps its size whether
            // the tick is shown or not.
            binding.ivSelectedChecker.visibility = View.INVISIBLE
        }
    }

    private fun setCcUi() {
        // The label is rewritten from ccTitle on every repaint, not only the first.
        binding.tvCopy.text = ccTitle
        if (remindCc) {
            binding.tvCopy.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_ff9900
                )
            )
            binding.ivSelectedCopy.visibility = View.VISIBLE
        } else {
            binding.tvCopy.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_B3000000
                )
            )
            binding.ivSelectedCopy.visibility = View.INVISIBLE
        }

    }

    /**
     * 设置指定用户的UI
     * @param userList 用户列表
     */
    internal fun setUserUi(userList: MutableList<User>) {
        // A non-empty list is joined as names each followed by a comma, and then the last comma is
        // cut: users A and B give "A,B," and show "A,B".
        if (!ListUtils.isEmpty(userList)) {
            val selectUserNames = StringBuilder()
            for (user in userList) {
                selectUserNames.append(user.showName).append(",")
            }
            // In the selected state the label and names use color_ff9900 and the tick is shown.
            // The empty branch uses color_B3000000, clears the text and makes the tick INVISIBLE.
            binding.tvUser.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_ff9900
                )
            )
            binding.tvUserContent.text =
                selectUserNames.substring(0, selectUserNames.lastIndex)
            binding.tvUserContent.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_ff9900
                )
            )
            binding.ivSelectedUser.visibility = View.VISIBLE
        } else {
            binding.tvUser.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_B3000000
                )
            )
            binding.tvUserContent.text = ""
            binding.tvUserContent.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_B3000000
                )
            )
            binding.ivSelectedUser.visibility = View.INVISIBLE
        }
    }

    /**
     * No subtitle is shown, and setSubTitle also returns an empty string.
     */
    override fun setSubTitleBtnVisible(): Boolean {
        return false
    }

    /**
     * 用户选择回调
     * @param remindInspector 是否提醒检查人
     * @param remindCc 是否提醒抄送人
     * @param appointUserList 指定用户列表
     */
    interface OnConfirmClickListener {
        /**
         * Called only from onSureClick; cancelling never calls it.
         */
        fun onConfirm(remindInspector: Boolean, remindCc: Boolean, appointUserList: MutableList<User>)
    }
}
