/*
 * Builds and drives a bottom-sheet filter dialog for creating robot tasks, with four selectable
 * lists: robots, paths, shelves (obstacles) and a repeat option of weekly, monthly or one-time.
 * builder() must run first: it inflates the layout from the Activity context, creates the dialog
 * and wires one adapter per list, each bound to a list owned by this class. Callers then fill the
 * lists through the set methods, pick the one visible list with setModel, and call show. Row taps
 * write the choice onto each item's appIsChoose flag, so the choices live on the item objects
 * passed in and on the public dataRepeatList when onResult fires on submit.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogFilterRobotTaskListBinding
import com.teldatro.lib_robot.databinding.ItemEditPathContentLinV1Binding
import com.teldatro.lib_robot.ui.activity.task.CreateTaskV2Activity.ChooseBean
import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.RobotListModel
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.widget.dialog.BottomShowDialog

class RobotCreateTaskChooseDialog(private var context: Context) {
    private lateinit var binding: DialogFilterRobotTaskListBinding
    private var model = 0

    /**
     * Created in builder. show, dismiss and the close and submit buttons all go through it, so
     * none of them may run before builder.
     */
    lateinit var dialog: BottomShowDialog
    private var isChoosePathTask = false
    private var isChooseShelfTask = false
    private val pathDataList: MutableList<DepPathListInfo> = arrayListOf()
    private val shelfDataList: MutableList<Obstacle> = arrayListOf()
    /**
     * Running counter for shelf check order. Nothing resets it, not even resetInfo, so a later
     * check always gets a larger sortIndex than any earlier one.
     */
    private var index: Long = 0
    /**
     * Called after submit closes the dialog. It must be assigned before the submit button is
     * tapped, since reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var onResult: () -> Unit

    private val listRobotListModel: MutableList<RobotListModel> = ArrayList()
    private lateinit var listRobotAdapter: BaseBindingAdapter<ItemEditPathContentLinV1Binding, RobotListModel>
    /**
     * Bound to the reset button. Clears appIsChoose on every robot, path and shelf item and
     * redraws those three lists, while dataRepeatList keeps its choice. It also returns
     * tvShelfType and tvPathType to the grey unselected style.
     */
    private fun resetInfo() {
        listRobotListModel.forEach {
            it.appIsChoose = false
        }
        pathDataList.forEach {
            it.appIsChoose = false
        }
        shelfDataList.forEach {
            it.appIsChoose = false
        }
        listPathAdapter.notifyDataSetChanged()
        listShelfAdapter.notifyDataSetChanged()
        listRobotAdapter.notifyDataSetChanged()
        isChoosePathTask = false
        isChooseShelfTask = false


        binding.tvShelfType.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
        binding.tvShelfType.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)

        binding.tvPathType.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
        binding.tvPathType.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)
    }

    /**
     * Must be called before any other method, because the binding and every adapter are lateinit
     * and assigned only here. Each call appends the three repeat options again, with ids 1 weekly,
     * 2 monthly and 3 one-time.
     */
    fun builder(): RobotCreateTaskChooseDialog {
        dataRepeatList.add(ChooseBean(1, context.getString(R.string.robot_weekly)))
        dataRepeatList.add(ChooseBean(2, context.getString(R.string.robot_monthly)))
        dataRepeatList.add(ChooseBean(3, context.getString(R.string.robot_one_time)))
        // The cast means context must be an Activity; any other Context throws ClassCastException
        // here.
        binding = DialogFilterRobotTaskListBinding.inflate((context as Activity).layoutInflater)
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)
        // The type label and its tab are hidden here, and setModel never shows them.
        binding.tvChooseType.visibility = View.GONE
        binding.tabChooseType.visibility = View.GONE

        listRobotAdapter = object : BaseBindingAdapter<ItemEditPathContentLinV1Binding, RobotListModel>() {
            override fun convert(holder: VBViewHolder<ItemEditPathContentLinV1Binding>, item: RobotListModel) {
                holder.vb.tvPathName.text = item.name
                // Single choice: every flag, including this item's, is cleared first, so the
                // toggle below always lands on true. Tapping the chosen robot keeps it chosen
                // rather than clearing it.
                holder.vb.root.setOnClickListener {
                    listRobotListModel.forEach {
                        it.appIsChoose = false
                    }
                    item.appIsChoose = !item.appIsChoose
                    notifyDataSetChanged()
                }
                // Runs on every bind because rows are recycled. A chosen row gets yellow text and
                // a visible check mark; any other row gets grey text and an INVISIBLE mark, which
                // still takes its space so row height stays the same.
                if (item.appIsChoose) {
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))
                    holder.vb.imChooseRight.visibility = View.VISIBLE
                } else {
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
                    holder.vb.imChooseRight.visibility = View.INVISIBLE
                }
            }
        }.apply {
            setNewInstance(listRobotListModel)
        }
        binding.recChooseRobot.adapter = listRobotAdapter
        binding.recChooseRobot.layoutManager = LinearLayoutManager(context)



        listPathAdapter = object : BaseBindingAdapter<ItemEditPathContentLinV1Binding, DepPathListInfo>() {
            override fun convert(holder: VBViewHolder<ItemEditPathContentLinV1Binding>, item: DepPathListInfo) {
                holder.vb.tvPathName.text = item.name
                // Multi choice: unlike the robot list, other paths are left alone, so any number
                // can be checked and a second tap unchecks.
                holder.vb.root.setOnClickListener {
                    item.appIsChoose = !item.appIsChoose
                    notifyDataSetChanged()
                }
                if (item.appIsChoose) {
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))
                    holder.vb.imChooseRight.visibility = View.VISIBLE
                } else {
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
                    holder.vb.imChooseRight.visibility = View.INVISIBLE
                }
            }
        }.apply {
            setNewInstance(pathDataList)
        }
        binding.recChoosePath.layoutManager = LinearLayoutManager(context)
        binding.recChoosePath.adapter = listPathAdapter

        listShelfAdapter = object : BaseBindingAdapter<ItemEditPathContentLinV1Binding, Obstacle>() {
            override fun convert(holder: VBViewHolder<ItemEditPathContentLinV1Binding>, item: Obstacle) {
                holder.vb.tvPathName.text = item.obstacleName
                holder.vb.root.setOnClickListener {
                    item.appIsChoose = !item.appIsChoose

                    //记录勾选顺序
                    if(item.appIsChoose){
                        index += 1
                        item.sortIndex = index
                    }

                    notifyDataSetChanged()
                }
                if (item.appIsChoose) {
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))
                    holder.vb.imChooseRight.visibility = View.VISIBLE
                } else {
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
                    holder.vb.imChooseRight.visibility = View.INVISIBLE
                }
            }
        }.apply {
            setNewInstance(shelfDataList)
        }
        binding.recChooseShelf.layoutManager = LinearLayoutManager(context)
        binding.recChooseShelf.adapter = listShelfAdapter

        listRepeatAdapter = object : BaseBindingAdapter<ItemEditPathContentLinV1Binding, ChooseBean>() {
            override fun convert(holder: VBViewHolder<ItemEditPathContentLinV1Binding>, item: ChooseBean) {
                holder.vb.tvPathName.text = item.name
                holder.vb.root.setOnClickListener {

                    // Same single-choice rule as the robot list: one repeat option at a time, and
                    // tapping the chosen one keeps it chosen.
                    dataRepeatList.forEach {
                        it.appIsChoose = false
                    }
                    item.appIsChoose = !item.appIsChoose

                    notifyDataSetChanged()
                }
                if (item.appIsChoose) {
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))
                    holder.vb.imChooseRight.visibility = View.VISIBLE
                } else {
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
                    holder.vb.imChooseRight.visibility = View.INVISIBLE
                }
            }
        }
        binding.recChooseRepeat.layoutManager = LinearLayoutManager(context)
        // Unlike the other three lists, the repeat list is filled only in builder and has no
        // setter.
        listRepeatAdapter.setNewInstance(dataRepeatList)
        binding.recChooseRepeat.adapter = listRepeatAdapter

        binding.tvResetInfo.setOnClickListener {
            resetInfo()
        }

        binding.tvSubmitInfo.setOnClickListener {
            // Dismiss first, then notify, so onResult runs after the dialog has been asked to
            // close.
            if (dialog != null && dialog.isShowing) {
                dismiss()
            }
            onResult?.invoke()


        }

        // The close icon only dismisses. onResult is not called, but the checks made so far stay
        // on the items.
        binding.imPathPointDel.setOnClickListener {
            if (dialog != null && dialog.isShowing) {
                dismiss()
            }
        }


        return this
    }

    /**
     * Public, so code outside can read which ChooseBean has appIsChoose set.
     */
    val dataRepeatList: MutableList<ChooseBean> = ArrayList()
    private lateinit var listRepeatAdapter: BaseBindingAdapter<ItemEditPathContentLinV1Binding, ChooseBean>
    private lateinit var listPathAdapter: BaseBindingAdapter<ItemEditPathContentLinV1Binding, DepPathListInfo>
    private lateinit var listShelfAdapter: BaseBindingAdapter<ItemEditPathContentLinV1Binding, Obstacle>

    /**
     * Refills the same list object the adapter was given in builder, so the new rows show after
     * the notify below. Empty input clears the list, notifies and returns.
     */
    fun setRecPathList(pathListData: List<DepPathListInfo>) {
        pathDataList.clear()
        if (pathListData.isEmpty()) {
            listPathAdapter.notifyDataSetChanged()
            return
        }
        pathDataList.addAll(pathListData)
        listPathAdapter.notifyDataSetChanged()
    }

    /**
     * Same pattern as setRecPathList, for shelves. Old rows are dropped, and the new items show as
     * given, including any appIsChoose and sortIndex they already carry.
     */
    fun setShelfList(listObstacle: List<Obstacle>) {
        shelfDataList.clear()
        if (listObstacle.isEmpty()) {
            listShelfAdapter.notifyDataSetChanged()
            return
        }
        shelfDataList.addAll(listObstacle)
        listShelfAdapter.notifyDataSetChanged()
    }

    /**
     * Same pattern, for robots. The parameter shadows the field, so the backing list is reached
     * through an explicit this.
     */
    fun setRobotList(listRobotListModel: List<RobotListModel>) {
        this.listRobotListModel.clear()
        if (listRobotListModel.isEmpty()) {
            listRobotAdapter.notifyDataSetChanged()
            return
        }
        this.listRobotListModel.addAll(listRobotListModel)
        listRobotAdapter.notifyDataSetChanged()
    }


    /**
     * Shows exactly one list and its title: 0 robots, 1 paths, 2 shelves, 3 repeat. Any other
     * value leaves all four hidden. It touches binding, so builder must run first.
     */
    fun setModel(model: Int) {
        this.model = model
        // 重置所有视图状态
        binding.recChooseRobot.visibility = View.GONE
        binding.recChoosePath.visibility = View.GONE
        binding.recChooseShelf.visibility = View.GONE

        binding.tvChooseRobot.visibility = View.GONE
        binding.tvChoosePath.visibility = View.GONE
        binding.tvChooseShelf.visibility = View.GONE
        binding.tvChooseRepeat.visibility = View.GONE
        binding.recChooseRepeat.visibility = View.GONE
        // 根据模型设置视图状态
        when (model) {
            0 -> {
                binding.recChooseRobot.visibility = View.VISIBLE
                binding.tvChooseRobot.visibility = View.VISIBLE
            }

            1 -> {
                binding.recChoosePath.visibility = View.VISIBLE
                binding.tvChoosePath.visibility = View.VISIBLE
            }

            2 -> {
                binding.recChooseShelf.visibility = View.VISIBLE
                binding.tvChooseShelf.visibility = View.VISIBLE
            }

            3 -> {
                binding.tvChooseRepeat.visibility = View.VISIBLE
                binding.recChooseRepeat.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Opens the dialog without reloading lists or clearing choices, so earlier picks still show.
     */
    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
