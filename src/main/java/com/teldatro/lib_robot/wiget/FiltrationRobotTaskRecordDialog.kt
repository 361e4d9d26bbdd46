/*
 * Builds a bottom-sheet filter panel for robot task records and turns the user's picks into a
 * TaskRecordListFilterInfo. builder() fills two fixed option lists, inflates the layout, wires
 * three toggle chips and two grid adapters, and must run before show() or dismiss(), because it
 * assigns the lateinit dialog and binding. The chips and list beans hold all selection state; the
 * submit button closes the dialog and then hands getResultValue() to onResult. The reset button
 * clears that state without closing the dialog or reporting a result.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogFilterRobotTaskRecordBinding
import com.teldatro.lib_robot.databinding.ItemEditPathContentV2Binding
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.robot.TaskRecordListFilterInfo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.widget.dialog.BottomShowDialog
import java.util.ArrayList
import java.util.Date

/**
 * The context must be an Activity, because builder() casts it to Activity to get a layout
 * inflater; any other Context throws ClassCastException there.
 */
class FiltrationRobotTaskRecordDialog(private var context: Context) {
    /**
     * One selectable option in a grid; id is the value read by getResultValue(), and appIsChoose
     * is the selection flag that the adapters' click handlers and resetInfo() change in place.
     */
    data class ChooseBean(
        var id: Int,
        var name: String,
        var appIsChoose: Boolean = false
    )

    private lateinit var binding: DialogFilterRobotTaskRecordBinding
    /**
     * Filled only by builder(), so each extra call to builder() appends another four time beans
     * and two state beans.
     */
    private val timeDataList = ArrayList<ChooseBean>()
    private val stateDataList = ArrayList<ChooseBean>()
    private lateinit var listTimeAdapter: BaseBindingAdapter<ItemEditPathContentV2Binding, ChooseBean>
    private lateinit var listStateAdapter: BaseBindingAdapter<ItemEditPathContentV2Binding, ChooseBean>
    /**
     * The three task-type flags start false and are flipped by their chips; getResultValue() maps
     * path, shelf and market to type codes 1, 2 and 3.
     */
    private var isChooseMarketTask: Boolean = false
    private var isChoosePathTask: Boolean = false
    private var isChooseShelfTask: Boolean = false
    /**
     * Assigned in builder(); calling show() or dismiss() earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: BottomShowDialog
    /**
     * Optional callback; submit checks isInitialized first, so leaving it unset just closes the
     * dialog.
     */
    lateinit var onResult: (TaskRecordListFilterInfo) -> Unit


    fun builder(): FiltrationRobotTaskRecordDialog {
        timeDataList.add(ChooseBean(1, context.getString(R.string.robot_today)))
        timeDataList.add(ChooseBean(2, context.getString(R.string.robot_three_day)))
        timeDataList.add(ChooseBean(3, context.getString(R.string.robot_five_day)))
        timeDataList.add(ChooseBean(4, context.getString(R.string.robot_seven_day)))

        stateDataList.add(ChooseBean(2, context.getString(R.string.robot_check_record_detail_finish)))
        stateDataList.add(ChooseBean(3, context.getString(R.string.robot_check_record_detail_abnormal_exit)))

        // The binding is created before the dialog so its root can become the dialog's content
        // view on the next lines.
        binding = DialogFilterRobotTaskRecordBinding.inflate((context as Activity).layoutInflater)
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)
        // Each of the three type chips toggles its own flag and repaints itself with the selected
        // yellow style or the unselected grey style, so the chips act as independent multi-select
        // toggles.
        binding.tvPathType.setOnClickListener {
            isChoosePathTask = !isChoosePathTask
            if (isChoosePathTask) {
                binding.tvPathType.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))
                binding.tvPathType.setBackgroundResource(R.drawable.bg_yellow_line_orange_shape)
            } else {
                binding.tvPathType.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
                binding.tvPathType.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)
            }
        }
        binding.tvShelfType.setOnClickListener {
            isChooseShelfTask = !isChooseShelfTask
            if (isChooseShelfTask) {
                binding.tvShelfType.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))
                binding.tvShelfType.setBackgroundResource(R.drawable.bg_yellow_line_orange_shape)
            } else {
                binding.tvShelfType.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
                binding.tvShelfType.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)
            }
        }

        binding.tvMarketType.setOnClickListener {
            isChooseMarketTask = !isChooseMarketTask
            if (isChooseMarketTask) {
                binding.tvMarketType.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))
                binding.tvMarketType.setBackgroundResource(R.drawable.bg_yellow_line_orange_shape)
            } else {
                binding.tvMarketType.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
                binding.tvMarketType.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)
            }
        }

        listTimeAdapter =
            object : BaseBindingAdapter<ItemEditPathContentV2Binding, ChooseBean>() {
                override fun convert(holder: VBViewHolder<ItemEditPathContentV2Binding>, item: ChooseBean) {
                    holder.vb.tvPathName.text = item.name
                    //监听点击事件
                    holder.vb.rlPathEditOrDel.visibility = View.GONE
                    // Single-select that can be undone: tapping a chosen item clears it, and
                    // tapping an unchosen one selects it and clears any other chosen time bean. A
                    // full notifyDataSetChanged() then repaints every cell, because more than one
                    // cell's look can change.
                    holder.vb.root.setOnClickListener {
                        item.appIsChoose = !item.appIsChoose
                        if (item.appIsChoose) {
                            timeDataList.forEach {
                                if (it.appIsChoose && it.id != item.id) {
                                    it.appIsChoose = false
                                }
                            }
                        }
                        notifyDataSetChanged()
                    }
                    if (item.appIsChoose) {
                        holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))
                        holder.vb.tvPathName.setBackgroundResource(R.drawable.bg_yellow_line_orange_shape)
                    } else {
                        holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
                        holder.vb.tvPathName.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)
                    }
                }

                // Fixes each cell's width so four fit across the grid: the screen width minus
                // 60dp, divided by 4. If 60dp comes to 180px, a 1080px screen gives (1080 - 180) /
                // 4 = 225px.
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): VBViewHolder<ItemEditPathContentV2Binding> {
                    val holder = super.onCreateViewHolder(parent, viewType)
                    val layoutParams = holder.vb.tvPathName.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width =
                        (ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 60f)) / 4

                    holder.vb.tvPathName.layoutParams = layoutParams
                    return holder
                }
            }.apply { setNewInstance(timeDataList) }
        binding.recPathOrShelf.adapter = listTimeAdapter
        binding.recPathOrShelf.layoutManager = GridLayoutManager(context, 4)

        listStateAdapter =
            object : BaseBindingAdapter<ItemEditPathContentV2Binding, ChooseBean>() {
                override fun convert(holder: VBViewHolder<ItemEditPathContentV2Binding>, item: ChooseBean) {
                    holder.vb.tvPathName.text = item.name
                    //监听点击事件
                    holder.vb.rlPathEditOrDel.visibility = View.GONE
                    // Unlike the time list, the clearing loop runs whether the tap selects or
                    // deselects, and the result is the same: at most one state bean is ever
                    // chosen.
                    holder.vb.root.setOnClickListener {
                        item.appIsChoose = !item.appIsChoose
                        stateDataList.forEach {
                            if (it.appIsChoose && it.id != item.id) {
                                it.appIsChoose = false
                            }
                        }
                        notifyDataSetChanged()
                    }
                    if (item.appIsChoose) {
                        holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))
                        holder.vb.tvPathName.setBackgroundResource(R.drawable.bg_yellow_line_orange_shape)
                    } else {
                        holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
                        holder.vb.tvPathName.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)
                    }
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): VBViewHolder<ItemEditPathContentV2Binding> {
                    val holder = super.onCreateViewHolder(parent, viewType)
                    val layoutParams = holder.vb.tvPathName.layoutParams as ConstraintLayout.LayoutParams
                    // Same width rule with three columns; with the same 1080px screen and 180px
                    // margin each cell is (1080 - 180) / 3 = 300px.
                    layoutParams.width =
                        (ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 60f)) / 3

                    holder.vb.tvPathName.layoutParams = layoutParams
                    return holder
                }
            }.apply { setNewInstance(stateDataList) }
        binding.recRobotChoose.layoutManager = GridLayoutManager(context, 3)
        binding.recRobotChoose.adapter = listStateAdapter
        binding.tvResetInfo.setOnClickListener {
            resetInfo()
        }
        // The dialog is dismissed first, and only then is the filter built and passed to onResult,
        // so the callback runs after the sheet has closed.
        binding.tvSubmitInfo.setOnClickListener {
            if (::dialog.isInitialized) {
                if (dialog.isShowing) {
                    dismiss()
                }
            }
            if (::onResult.isInitialized) {
                onResult(getResultValue())
            }
        }

        // The close icon only dismisses; no result is delivered.
        binding.imPathPointDel.setOnClickListener {
            if (::dialog.isInitialized) {
                if (dialog.isShowing) {
                    dismiss()
                }
            }
        }
        return this
    }

    /**
     * 重置信息
     */
    private fun resetInfo() {
        // Clears the beans in place, then notifies both adapters so the grid cells lose their
        // highlight.
        timeDataList.forEach { it.appIsChoose = false }
        stateDataList.forEach { it.appIsChoose = false }
        listTimeAdapter.notifyDataSetChanged()
        listStateAdapter.notifyDataSetChanged()
        // The flags and the chip colours are reset together so that what the chips show matches
        // what getResultValue() will report.
        isChoosePathTask = false
        isChooseShelfTask = false
        isChooseMarketTask = false
        binding.tvShelfType.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
        binding.tvShelfType.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)
        binding.tvPathType.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
        binding.tvPathType.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)

        binding.tvMarketType.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
        binding.tvMarketType.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)
    }

    /**
     * 将选择的信息生成返回对象
     */
    private fun getResultValue(): TaskRecordListFilterInfo {
        // Builds the filter from the current selection state and keeps no state of its own, so
        // repeated submits with the same picks give equal results.
        val result = TaskRecordListFilterInfo()
        val types = ArrayList<Int>()
        // Type codes are added in the fixed order 1, 2, 3; with nothing chosen taskTypes is an
        // empty list rather than null.
        if (isChoosePathTask) {
            types.add(1)
        }
        if (isChooseShelfTask) {
            types.add(2)
        }
        if (isChooseMarketTask) {
            types.add(3)
        }
        result.taskTypes = types

        // a status is sent only when the states are not all chosen or all unchosen
        result.status = if (stateDataList.distinctBy { it.appIsChoose }.size > 1) {
            // With the two state beans and single-select, this yields 2 or 3 for the one chosen
            // bean, and stays null when none is chosen.
            stateDataList.firstOrNull { it.appIsChoose }?.id
        } else {
            null
        }

        // Null when no time option is chosen, which falls through to the else branch and leaves
        // startTime null.
        val timeDay = timeDataList.firstOrNull { it.appIsChoose }?.id
        result.startTime = when (timeDay) {
            1 -> {
                // Id 1 formats the current moment with the YYYY_MM_DD_00_00_00 style, with no day
                // shift.
                DateChangeUtils.DateToString(Date(System.currentTimeMillis()), DateChangeUtils.DateStyle.YYYY_MM_DD_00_00_00)

            }
            // Ids 2, 3 and 4 move back 3, 5 and 7 days from now before formatting; for example,
            // choosing id 3 formats addDay(Date(), -5).
            2 -> {
                DateChangeUtils.DateToString(
                    DateChangeUtils.addDay(Date(), -3),
                    DateChangeUtils.DateStyle.YYYY_MM_DD_00_00_00
                )

            }
            3 -> {
                DateChangeUtils.DateToString(
                    DateChangeUtils.addDay(Date(), -5),
                    DateChangeUtils.DateStyle.YYYY_MM_DD_00_00_00
                )

            }
            4 -> {
                DateChangeUtils.DateToString(
                    DateChangeUtils.addDay(Date(), -7),
                    DateChangeUtils.DateStyle.YYYY_MM_DD_00_00_00
                )

            }
            else -> null
        }
        return result
    }

    /**
     * 显示弹窗
     */
    fun show() {
        // Needs builder() to have run first, since dialog is lateinit; unlike the submit and close
        // handlers, this does not check isInitialized.
        dialog.show()
    }

    /**
     * 隐藏弹窗
     */
    fun dismiss() {
        // Also calls into the lateinit dialog without a check; inside builder() it is only reached
        // after isInitialized and isShowing both hold.
        dialog.dismiss()
    }
}
