/*
 * Edits the list of execution times for a robot task, which arrives as a comma-separated string in
 * the launching extras and goes back the same way on confirm. getIntentData parses the string into
 * timeList, and initViews shows that list in a grid adapter and wires the add button to
 * MonthPeriodDialog pickers. In range mode, two chained dialogs produce "HH:mm-HH:mm" entries;
 * otherwise one dialog produces "HH:mm". An edit toggle shows a delete control on every cell, and
 * the confirm menu item joins timeList and finishes with RESULT_OK.
 */
package com.teldatro.lib_robot.ui.activity.task

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityRobotEditTimeBinding
import com.teldatro.lib_robot.databinding.ItemEditPathContentV4Binding
import com.teldatro.lib_robot.iview.IRobotEditTimeView
import com.teldatro.lib_robot.presenter.RobotEditTimePresenter
import com.teldatro.lib_robot.wiget.MonthPeriodDialog
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil

class RobotEditTimeActivity :
    BaseMvpBindingActivity<IRobotEditTimeView, RobotEditTimePresenter, ActivityRobotEditTimeBinding>(),
    IRobotEditTimeView {
    /**
     * Start picker in range mode and the only picker in single mode; assigned in initViews before
     * any click can show it.
     */
    private lateinit var dayPeriodDialog: MonthPeriodDialog
    /**
     * End picker, assigned only in range mode, so only the range branch may touch it.
     */
    private lateinit var dayPeriodDialogEnd: MonthPeriodDialog
    /**
     * Read from the extras; chooses both the entry format and the grid width, with 3 columns for
     * ranges and 4 for single times.
     */
    private var isChooseTimeRange = false
    /**
     * Flipped by the editContent button and read in convert on every bind, so a
     * notifyDataSetChanged refreshes every cell's delete control.
     */
    private var isDelModel = false

    private lateinit var timeAdapter: BaseBindingAdapter<ItemEditPathContentV4Binding, String>
    private var executeTime = ""
    /**
     * Backing data for timeAdapter; every change here is followed by notifyDataSetChanged so the
     * grid matches.
     */
    private val timeList: MutableList<String> = mutableListOf()
    /**
     * When false, the add button refuses to open a picker once timeList holds any entry.
     */
    private var isMutTime = true
    override fun getIntentData(bundle: Bundle?) {
        executeTime = bundle?.getString("ROBOT_TASK_TIME_STR") ?: ""
        isMutTime = bundle?.getBoolean("ROBOT_TASK_TIME_MUT", true) ?: true
        isChooseTimeRange = bundle?.getBoolean("ROBOT_TASK_TIME_RANGE", false) ?: false
        // Cleared first so a repeated call does not append the same times twice.
        timeList.clear()
        val list = executeTime.split(",").toMutableList()
        // Splitting an empty string yields one empty element, so this guard keeps timeList empty
        // rather than holding a single blank cell; "08:00,09:30" yields two entries.
        if (list.isNotEmpty() && list[0].isNotBlank()) {
            timeList.addAll(list)
        }
    }

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init()
        setTitle("")
        binding.inTitleBar.toolbarTitle1.text = getString(R.string.robot_choose_time)
        binding.inTitleBar.toolbarTitle1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)

        timeAdapter = object : BaseBindingAdapter<ItemEditPathContentV4Binding, String>() {

            override fun convert(holder: VBViewHolder<ItemEditPathContentV4Binding>, item: String) {
                val data = item
                holder.vb.tvPathName.text = data
                holder.vb.rlPathEditOrDel.visibility = if (isDelModel) View.VISIBLE else View.GONE
                holder.vb.rlPathEditOrDel.setOnClickListener {
                    // Removes the first entry equal to this cell's text, which matches the tapped
                    // cell because the pickers refuse duplicates.
                    timeList.remove(data)
                    timeAdapter.notifyDataSetChanged()
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): VBViewHolder<ItemEditPathContentV4Binding> {
                val vb = super.onCreateViewHolder(parent, viewType)
                vb.vb.tvPathName.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Splits the screen width minus 92dp evenly across the grid's span. For
                    // example, on a 1080px screen at density 3, 1080 - 276 = 804, giving 201px
                    // cells in single mode and 268px in range mode.
                    width =
                        (ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(
                            context,
                            92f
                        )) / if (isChooseTimeRange) 3 else 4
                }
                return vb
            }

        }

        timeAdapter.setNewInstance(timeList)

        binding.rvTime.adapter = timeAdapter
        // The span must match the divisor used for the cell width above.
        binding.rvTime.layoutManager = GridLayoutManager(this, if (isChooseTimeRange) 3 else 4)
        binding.editContent.setOnClickListener {
            isDelModel = !isDelModel
            if (isDelModel) {
                binding.editContent.text = getString(R.string.finish)
            } else {
                binding.editContent.text = getString(R.string.edit)
            }
            timeAdapter.notifyDataSetChanged()
        }

        // 时间段模式：先选开始时间，再选结束时间
        if (isChooseTimeRange) {
            // The chosen start time, shared between the two dialog callbacks: the start dialog
            // writes it and the end dialog reads it.
            var result = ""
            dayPeriodDialogEnd = MonthPeriodDialog(this, 8) { year: Int, month: Int, day: Int, hour: Int, minute: Int ->
                val resultStart = result
                val resultEnd = StringBuilder()
                    .append(hour.toString().padStart(2, '0'))
                    .append(":")
                    .append(minute.toString().padStart(2, '0'))
                    .toString()
                // The end dialog is dismissed only after both checks pass, so on an error the user
                // stays in it to pick again. For example, start 08:30 with end 08:15 is rejected,
                // while end 08:30 gives "08:30-08:30".
                if (!this.compareTimes(resultStart,resultEnd)){
                    ToastUtil.showToast(this, getString(R.string.str_robot_time_error))
                    return@MonthPeriodDialog
                }
                val resultStr = StringBuilder()
                    .append(result)
                    .append("-")
                    .append(
                        hour.toString().padStart(2, '0')
                    )
                    .append(":")
                    .append(
                        minute.toString().padStart(2, '0')
                    )
                    .toString()
                // Compares whole range strings, so "08:00-09:00" and "08:00-10:00" are both
                // allowed.
                for (times in timeList) {
                    if (times == resultStr) {
                        ToastUtil.showToast(this, getString(R.string.robot_choose_time_repeat_tips))
                        return@MonthPeriodDialog
                    }
                }
                dayPeriodDialogEnd.dismiss()
                timeList.add(resultStr)
                timeAdapter.notifyDataSetChanged()
            }
            // With cancellation off, a dialog closes only through its own callback's dismiss call.
            dayPeriodDialogEnd.setCancelable(false)
            dayPeriodDialog =
                MonthPeriodDialog(this, 8) { year: Int, month: Int, day: Int, hour: Int, minute: Int ->
                    dayPeriodDialog.dismiss()
                    result =
                        StringBuilder()
                            .append(hour.toString().padStart(2, '0'))
                            .append(":")
                            .append(minute.toString().padStart(2, '0'))
                            .toString()
                    dayPeriodDialogEnd.show(supportFragmentManager, "monthPeriodDialog")
                    // Resets the picker after show so each pick starts from the same position.
                    dayPeriodDialogEnd.setCurrentSelect(0, 0, 0, 0, 0)

                }
            dayPeriodDialog.setCancelable(false)

            binding.conAddPathBtn.setOnClickListener {
                if (!isMutTime && timeList.isNotEmpty()) {
                    ToastUtil.showToast(this, getString(R.string.robot_choose_time_repeat_tips_3))
                    return@setOnClickListener
                }
                dayPeriodDialog.show(supportFragmentManager, "monthPeriodDialog")
                dayPeriodDialog.setCurrentSelect(0, 0, 0, 0, 0)
            }
            // Returning here keeps the single-time setup below from replacing the range dialogs
            // and the add listener.
            return
        }

        dayPeriodDialog =
            MonthPeriodDialog(this, 8) { year: Int, month: Int, day: Int, hour: Int, minute: Int ->
                dayPeriodDialog.dismiss()
                val result =
                    StringBuilder()
                        .append(hour.toString().padStart(2, '0'))
                        .append(":")
                        .append(minute.toString().padStart(2, '0'))
                        .toString()
                for (times in timeList) {
                    if (times == result) {
                        ToastUtil.showToast(this, getString(R.string.robot_choose_time_repeat_tips))
                        return@MonthPeriodDialog
                    }
                }
                timeList.add(result)
                timeAdapter.notifyDataSetChanged()
            }
        dayPeriodDialog.setCancelable(false)

        binding.conAddPathBtn.setOnClickListener {
            if (!isMutTime && timeList.size > 0) {
                ToastUtil.showToast(this, getString(R.string.robot_choose_time_repeat_tips_3))
                return@setOnClickListener
            }
            dayPeriodDialog.show(supportFragmentManager, "monthPeriodDialog")
            dayPeriodDialog.setCurrentSelect(0, 0, 0, 0, 0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // Reuses the shared right-side menu with its commit item relabelled as confirm.
        menu.findItem(R.id.action_commit).setTitle(R.string.confirm)
        return super.onCreateOptionsMenu(menu)
    }

    override fun addEvents() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit -> {
                // Reverses the parsing in getIntentData; an empty list returns an empty string
                // under the same extra key.
                val str = timeList.joinToString(",").trim()
                val intent = Intent()
                intent.putExtra("ROBOT_TASK_TIME_STR", str)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun dealClickAction(v: View) {
    }

    override fun createPresenter(): RobotEditTimePresenter = RobotEditTimePresenter()

    /**
     * Returns true when the end "HH:mm" is not earlier than the start. It throws
     * IllegalArgumentException unless both strings split into exactly two parts, and toInt throws
     * on non-numeric parts. The callers pass only zero-padded values built from picker integers.
     */
    fun compareTimes(resultStart: String, result: String): Boolean {
        val startParts = resultStart.split(":")
        val endParts = result.split(":")

        if (startParts.size != 2 || endParts.size != 2) {
            throw IllegalArgumentException("时间格式应为 HH:mm")
        }

        val startHour = startParts[0].toInt()
        val startMinute = startParts[1].toInt()
        val endHour = endParts[0].toInt()
        val endMinute = endParts[1].toInt()

        // 如果结束时间早于开始时间，返回 false
        if (endHour < startHour) {
            return false
        }

        // 如果结束时间和开始时间相同，则检查分钟
        if (endHour == startHour) {
            return endMinute >= startMinute
        }

        // 如果结束时间晚于开始时间，则允许
        return true
    }
}
