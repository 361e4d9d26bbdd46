/*
 * Shows a filter panel in a PopupWindow where the user picks an employee, a start and end time,
 * and radio options for follow type, intent level, approval status and franchise status. On commit
 * it hands the collected values to PressCommitListener. Construction inflates the binding and
 * routes every click through onClick, and show must be called with an anchor view before the panel
 * appears. The filter values live in fields that submit fills and reset clears, so a choice stays
 * in place across commits until reset runs.
 */
package com.teldatro.franchisee.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import android.widget.TextView
import com.teldatro.common.child.callback.ChildRoute
import com.teldatro.common.child.callback.UserSelectCallBack
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.DialogAllClueFilterBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.User
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.util.ArrayList
import java.util.Calendar

/**
 * When isCurrentUser is true, the employee picker is hidden. When approvalSwitch or accurateSwitch
 * equals 1, the matching radio section is shown and submit reads that section.
 */
class AllClueFilterView(val mActivity: Activity,
                        private val isCurrentUser: Boolean,
                        val approvalSwitch: Int?,
                        val accurateSwitch: Int?,
                        val listener: PressCommitListener?) : View(mActivity), View.OnClickListener {

    lateinit var binding: DialogAllClueFilterBinding

    private var popupWindow: PopupWindow? = null

    private var followType: Int? = null
    private var userId: Int? = null
    private var intentLevel: String? = null
    private var approveFilter : Int ? = null  //审批筛选
    private var franchiseFilter: Int? = null  //精准筛选   null 不传 0 待提交 , 1：待审核 ,2 : 审核通过, 3 : 审核不通过

    private var mSweetYMDHMDialog: SweetYMDHMDialog? = null
    private val minGranularity = 1
    private val mCalendar = Calendar.getInstance()
    /**
     * Holds the picked employees and is handed back to the picker as the current selection. Only
     * its first entry is shown and supplies userId.
     */
    private val users: MutableList<User> = ArrayList()


    init {
        initialize()
    }

    fun initialize() {
        // Every handler and show read binding and popupWindow, so this must run first, which init
        // ensures. Calling it again replaces both objects.
        binding = DialogAllClueFilterBinding.inflate(LayoutInflater.from(context))
        // With focusable and outsideTouchable both set, a tap outside the panel dismisses it.
        popupWindow = PopupWindow(binding.root, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true)
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        popupWindow?.isTouchable = true

        binding.tvUser.setOnClickListener(this)
        binding.tvStartTime.setOnClickListener(this)
        binding.tvEndTime.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)

        if (isCurrentUser) {
            binding.tvUser.visibility = GONE
            binding.tvTitleUser.visibility = GONE
        }
        if (approvalSwitch == 1) {
            binding.clApprove.visibility = View.VISIBLE
        }
        if (accurateSwitch == 1) {
            binding.clFranchiseStatus.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun selectTimeDialog(textView: TextView) {
        mSweetYMDHMDialog = SweetYMDHMDialog(mActivity, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // The dialog reports a 1-based month while Calendar months start at 0, hence month
                // - 1. The indexed set maps to Calendar.set(year, month, date, hour, minute) and
                // then sets second.
                mCalendar[year, month - 1, date, hour, min] = second
                // This formatted text is the only place the chosen time is kept; submit reads it
                // back from the view.
                textView.text = modifyOpenDate(year, month, date, hour, min)
                if (mSweetYMDHMDialog != null) {
                    mSweetYMDHMDialog!!.dismiss()
                }
            }

            override fun cancel() {
                if (mSweetYMDHMDialog != null) {
                    mSweetYMDHMDialog!!.dismiss()
                }
            }
        }, 2, minGranularity)
        mSweetYMDHMDialog!!.show()
    }

    /**
     * 对比时间  true是合法  false不合法
     *
     * @param time1
     * @param time2
     */
    private fun compareDate(time1: String, time2: String): Boolean {
        // Only a result of 1 from compareTwoDate counts as invalid; any other result passes.
        return DateChangeUtils.compareTwoDate(time1, time2) != 1
    }


    /**
     * Pads month, day, hour and minute to two digits. For example, month 3, date 5, hour 9 and
     * minute 7 give "-03-05 09:07" after the year.
     */
    private fun modifyOpenDate(year: Int, month: Int, date: Int, hour: Int, min: Int): String {
        return (year.toString() + "-" + (if (month < 10) "0$month" else month)
                + "-" + (if (date < 10) "0$date" else date) + " " +
                (if (hour < 10) "0$hour" else hour) + ":" +
                (if (min < 10) "0$min" else min))
    }

    override fun onClick(view: View?) {
        if (view == binding?.tvUser) { // 指定员工跟踪
            // The !! throws if no ChildRoute service is registered.
            val servie = OvoRouter.getService(ChildRoute::class.java)!! as ChildRoute
            servie.dispatch(mActivity, "CONTACT_SINGLE", false, false, false, users, object : UserSelectCallBack {
                override fun dispatch(type: String, userList: List<User>, isAtAll: Boolean, requestViewIndex: Int) {
                    // Each picker result replaces the whole selection, and an empty result clears
                    // both the name and userId.
                    users.clear()
                    if (!ListUtils.isEmpty(userList)) {
                        users.addAll(userList!!)
                    }
                    if (!ListUtils.isEmpty(users)) {
                        binding?.tvUser?.text = users[0].showName
                        userId = users[0].id
                    } else {
                        binding?.tvUser?.text = ""
                        userId = null
                    }
                }
            })

        } else if (view == binding.tvStartTime) {
            selectTimeDialog(binding.tvStartTime)
        } else if (view == binding.tvEndTime) {
            selectTimeDialog(binding.tvEndTime)
        } else if (view == binding?.btnReset) {
            reset()
        } else if (view == binding.btnCommit) {
            submit()
        }
    }

    /**
     * Clears the views and the stored fields but does not call the listener, so nothing is applied
     * until the next commit.
     */
    private fun reset() {
        users.clear()
        userId = null
        binding?.tvUser?.text = ""

        binding?.rgType?.clearCheck()
        followType = null

        binding?.rgLevel?.clearCheck()
        intentLevel = null

        binding?.tvStartTime?.text = ""
        binding?.tvEndTime?.text = ""

        binding.rgApprove.clearCheck()
        approveFilter = null

        binding.rgFranchiseStatus.clearCheck()
        franchiseFilter = null
    }

    private fun submit() {
        // The start and end times must both be set or both be blank. For example, an end time with
        // no start shows the start-time toast and stops here.
        if (StringUtils.isBlank(binding.tvStartTime.text.toString()) && !StringUtils.isBlank(binding.tvEndTime.text.toString())) {
            ToastUtil.showToast(mActivity, R.string.please_select_start_time)
            return
        }
        if (StringUtils.isBlank(binding.tvEndTime.text.toString()) && !StringUtils.isBlank(binding.tvStartTime.text.toString())) {
            ToastUtil.showToast(mActivity, R.string.please_select_end_time)
            return
        }
        // This ordering check still runs when both times are blank.
        if (!compareDate(binding.tvStartTime.text.toString(), binding.tvEndTime.text.toString())) {
            ToastUtil.showToast(mActivity, com.teldatro.franchisee.R.string.select_date_tip)
            return
        }

        // An unchecked group returns -1, which matches no branch and leaves the previous value.
        // That value is null after reset, or the last choice otherwise.
        val radioId1: Int = binding.rgType.checkedRadioButtonId
        if (radioId1 == R.id.rb_un_plan) {
            followType = 0
        } else if (radioId1 == R.id.rb_un_follow) {
            followType = 1
        } else if (radioId1 == R.id.rb_in_follow) {
            followType = 2
        }

        val radioId2: Int = binding.rgLevel.checkedRadioButtonId
        if (radioId2 == R.id.rb_high) {
            intentLevel = binding.rbHigh.text.toString()
        } else if (radioId2 == R.id.rb_mid) {
            intentLevel = binding.rbMid.text.toString()
        } else if (radioId2 == R.id.rb_low) {
            intentLevel = binding.rbLow.text.toString()
        }
        // When the switch is not 1, approveFilter stays as it is, and only reset changes it, so it
        // is null unless it was set while the switch was 1.
        if (approvalSwitch == 1) { //有审批权限才可以传参
            val radioId3: Int = binding.rgApprove.checkedRadioButtonId
            if (radioId3 == R.id.rb_no_examine) {
                approveFilter = 0
            } else if (radioId3 == R.id.rb_in_examine) {
                approveFilter = 1
            } else if (radioId3 == R.id.rb_examine_pass) {
                approveFilter = 2
            }else if (radioId3 == R.id.rb_examine_refused){
                approveFilter = 3
            }
        }
        if (accurateSwitch == 1) {  //有精准加盟权限才可以传参
            val radioId4: Int = binding.rgFranchiseStatus.checkedRadioButtonId
            if (radioId4 == R.id.rb_franchise_no_examine) {
                franchiseFilter = 0
            } else if (radioId4 == R.id.rb_franchise_in_examine) {
                franchiseFilter = 1
            } else if (radioId4 == R.id.rb_franchise_examine_refused) {
                franchiseFilter = 3
            }
        }

        // The times are passed as the view text, which is empty when unset and otherwise in the
        // modifyOpenDate form. The popup stays open; callers close it through dismiss.
        listener?.pressCommit(followType, userId,
                binding.tvStartTime.text.toString(), binding.tvEndTime.text.toString(), intentLevel, approveFilter,franchiseFilter)
    }

    fun dismiss() {
        if (this.popupWindow != null && this.popupWindow!!.isShowing) {
            this.popupWindow?.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return this.popupWindow != null && this.popupWindow!!.isShowing
    }

    /**
     * Places the popup's top-left at the anchor's left edge, just below the anchor. While the
     * height is still WRAP_CONTENT, it becomes the screen height minus the anchor top minus the
     * status bar height. For example, a screen of 1920 with y of 300 and a status bar of 60 gives
     * 1560.
     */
    fun show(v: View) {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val screenHeight = ScreenUtils.getScreenHeight(mActivity)
        val windowHeight = popupWindow!!.height
        // Once set, the concrete height is kept on later shows unless it reaches the screen
        // height.
        if (windowHeight == LayoutParams.WRAP_CONTENT || screenHeight <= windowHeight) {
            popupWindow?.height = screenHeight - y - ScreenUtils.getStatusHeight(mActivity)
        }
        popupWindow?.showAtLocation(v, Gravity.NO_GRAVITY, x, y + v.height)
        popupWindow?.update()
    }


    /**
     * A filter the user never chose arrives as null, and an unset time arrives as an empty string.
     */
    interface PressCommitListener {
        fun pressCommit(followType: Int?, userId: Int?, startTime: String?, endTime: String?, intentLevel: String?, approveFilter : Int? ,franchiseFilter: Int?)
    }

}
