/*
 * Shows a vertical list of three importance levels (high, middle, normal) above a cancel control,
 * and reports either the tapped level or the cancel to a caller-supplied listener. initData fills
 * the item list, and TaskImportanceAdapter receives that list along with the current importance.
 * Item clicks and the cancel button are then wired to the listener. Later, setPosition rebuilds
 * the list for a new current value and tells the adapter to redraw.
 */
package com.teldatro.libtask.customview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskImportanceAdapter
import com.teldatro.libtask.databinding.LayoutCreateTaskBottomViewBinding
import com.teldatro.model.calendar.TaskImportanceModel
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

/**
 * listener may be null, in which case item taps and cancel do nothing.
 */
class CreateTaskImportanceView(context: Context, private val listener: OnImportanceItemClickListener?, currentImportance: Int) :
    LinearLayout(context) {
    private val binding=LayoutCreateTaskBottomViewBinding.inflate(LayoutInflater.from(context),this,true)

    private var adapter: TaskImportanceAdapter? = null
    var mData: MutableList<TaskImportanceModel> = ArrayList()

    init {
        initView(context, currentImportance)
    }

    /**
     * initData has to run before the adapter is built, so the adapter receives the three filled
     * models rather than an empty list.
     */
    private fun initView(context: Context, currentImportance: Int) {
        initData(currentImportance)
        adapter = TaskImportanceAdapter(context, R.layout.item_task_importance, mData, currentImportance)
        // 创建布局管理器
        binding.viewTaskImportanceRc.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // 设置布局参数
        binding.viewTaskImportanceRc.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // 将适配器设置给 RecyclerView
        binding.viewTaskImportanceRc.adapter = adapter

        adapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // position indexes mData directly: 0 is high, 1 is middle and 2 is normal,
                // matching the order in which initData adds them.
                listener?.onImportanceItemClick(position, mData[position])
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
        binding.timePeriodCancel.setOnClickListener{
            listener?.onCancel()
        }
    }

    /**
     * The parameter is a current-importance value, not a list position to scroll to. It is written
     * into each model's isCurrentImportance, and the list is refilled in place before
     * notifyDataSetChanged redraws it.
     */
    fun setPosition(position: Int){
        initData(position)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Clearing first keeps the list at exactly three entries however often this runs. All three
     * models carry the same currentImportance value rather than a per-row flag.
     */
    private fun initData(currentImportance: Int) {
        mData.clear()
        var model = TaskImportanceModel()
        model.resId = R.drawable.rw_ico_veryimportant
        model.textColorId = R.color.text_333333
        model.textId = R.string.lib_task_task_create_imporance_high
        model.isCurrentImportance = currentImportance
        mData.add(model)

        model = TaskImportanceModel()
        model.resId = R.drawable.rw_ico_important
        model.textColorId = R.color.text_333333
        model.textId = R.string.lib_task_task_create_imporance_middle
        model.isCurrentImportance = currentImportance
        mData.add(model)

        model = TaskImportanceModel()
        model.resId = R.drawable.rw_ico_normal
        model.textColorId = R.color.text_333333
        model.textId = R.string.lib_task_task_create_imporance_normal
        model.isCurrentImportance = currentImportance
        mData.add(model)
    }

    interface OnImportanceItemClickListener {
        fun onImportanceItemClick(position: Int, model: TaskImportanceModel)
        fun onCancel()
    }
}
