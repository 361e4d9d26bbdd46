/*
 * A bottom-sheet filter dialog where the user toggles three task types and picks robots, paths and
 * shelves from three lists, then gets the choices back as a TaskListFilterInfo through onResult.
 * builder() must run first: it inflates the layout, creates the dialog, wires the buttons and
 * binds the three adapters to this class's own mutable lists. The set*List methods clear and
 * refill those same lists in place and notify the matching adapter. Selection lives in each item's
 * appIsChoose flag and in three booleans. Reset clears both, and submit reads both to build the
 * result.
 */
package com.teldatro.lib_robot.wiget

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.DialogFilterRobotTaskListBinding
import com.teldatro.lib_robot.databinding.ItemEditPathContentLinV1Binding
import com.teldatro.model.robot.DepPathListInfo
import com.teldatro.model.robot.Obstacle
import com.teldatro.model.robot.RobotListModel
import com.teldatro.model.robot.TaskListFilterInfo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.widget.dialog.BottomShowDialog

class FiltrationRobotTaskListDialog(private val context: Context) {

    /**
     * Created only in builder(), so every method that touches views needs builder() to have run.
     */
    private lateinit var binding: DialogFilterRobotTaskListBinding
    lateinit var dialog: BottomShowDialog
    /**
     * Optional callback: submit checks isInitialized, so if it is never set, submit only closes
     * the dialog.
     */
    lateinit var onResult: (data: TaskListFilterInfo) -> Unit
    /**
     * Toggle state of the three type buttons, turned into task type codes on submit.
     */
    private var isChooseMarketTask = false
    private var isChoosePathTask = false
    private var isChooseShelfTask = false

    /**
     * The adapters are given these exact list objects in builder(), and the setters only clear and
     * refill them, never reassign them, so the adapters keep showing current data after a notify.
     */
    private val pathDataList = mutableListOf<DepPathListInfo>()
    private val shelfDataList = mutableListOf<Obstacle>()
    private val listRobotListModel = mutableListOf<RobotListModel>()

    private lateinit var listPathAdapter: BaseBindingAdapter<ItemEditPathContentLinV1Binding, DepPathListInfo>
    private lateinit var listShelfAdapter: BaseBindingAdapter<ItemEditPathContentLinV1Binding, Obstacle>
    private lateinit var listRobotAdapter: BaseBindingAdapter<ItemEditPathContentLinV1Binding, RobotListModel>

    fun builder(): FiltrationRobotTaskListDialog {
        // The context must be an Activity for its layoutInflater; any other Context fails this
        // cast.
        binding = DialogFilterRobotTaskListBinding.inflate((context as Activity).layoutInflater)
        dialog = BottomShowDialog(context, R.style.BottomSheetDialogBg)
        dialog.setContentView(binding.root)

        // 按钮点击颜色修改
        binding.tvPathType.setOnClickListener {
            // Flipping the flag and restyling together keeps the button's look in step with the
            // value submit will read.
            isChoosePathTask = !isChoosePathTask
            if (isChoosePathTask) {
                binding.tvPathType.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))
                binding.tvPathType.setBackgroundResource(R.drawable.bg_yellow_line_orange_shape)
            } else {
                binding.tvPathType.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
                binding.tvPathType.setBackgroundResource(R.drawable.bg_f7f7f7_radius_4)
            }
        }

        // 按钮点击颜色修改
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

        //  按钮点击颜色修改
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


        // Each bind sets both the text color and the check icon from appIsChoose, so a recycled
        // row never keeps another item's look. isInvisible hides the icon but keeps its space, so
        // row layout does not shift.
        listRobotAdapter = object : BaseBindingAdapter<ItemEditPathContentLinV1Binding, RobotListModel>() {
            override fun convert(holder: VBViewHolder<ItemEditPathContentLinV1Binding>, item: RobotListModel) {
                holder.vb.tvPathName.text = item.name
                holder.vb.root.setOnClickListener {
                    // The click changes the item object itself, so the choice stays in the list
                    // the submit step filters.
                    item.appIsChoose = !item.appIsChoose
                    notifyDataSetChanged()
                }
                if (item.appIsChoose) {
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))
                    holder.vb.imChooseRight.isVisible = true
                } else {
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
                    holder.vb.imChooseRight.isInvisible = true
                }
            }
        }

        // Empty until setRobotList fills it. The same holds for the path and shelf lists below.
        listRobotAdapter.setNewInstance(listRobotListModel)
        binding.recChooseRobot.adapter = listRobotAdapter
        binding.recChooseRobot.layoutManager = LinearLayoutManager(context)


        listPathAdapter = object : BaseBindingAdapter<ItemEditPathContentLinV1Binding, DepPathListInfo>() {
            override fun convert(holder: VBViewHolder<ItemEditPathContentLinV1Binding>, item: DepPathListInfo) {
                holder.vb.tvPathName.text = item.name
                holder.vb.root.setOnClickListener {
                    item.appIsChoose = !item.appIsChoose
                    notifyDataSetChanged()
                }
                if (item.appIsChoose) {
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))
                    holder.vb.imChooseRight.isVisible = true
                } else {
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
                    holder.vb.imChooseRight.isInvisible = true
                }
            }
        }


        listPathAdapter.setNewInstance(pathDataList)
        binding.recChoosePath.layoutManager = LinearLayoutManager(context)
        binding.recChoosePath.adapter = listPathAdapter

        listShelfAdapter = object : BaseBindingAdapter<ItemEditPathContentLinV1Binding, Obstacle>() {
            override fun convert(holder: VBViewHolder<ItemEditPathContentLinV1Binding>, item: Obstacle) {
                holder.vb.tvPathName.text = item.obstacleName
                holder.vb.root.setOnClickListener {
                    item.appIsChoose = !item.appIsChoose
                    notifyDataSetChanged()
                }
                if (item.appIsChoose) {
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.main_text_yellow_color))
                    holder.vb.imChooseRight.isVisible = true
                } else {
                    holder.vb.tvPathName.setTextColor(ContextCompat.getColor(context, R.color.text_333333))
                    holder.vb.imChooseRight.isInvisible = true
                }
            }
        }

        listShelfAdapter.setNewInstance(shelfDataList)
        binding.recChooseShelf.layoutManager = LinearLayoutManager(context)
        binding.recChooseShelf.adapter = listShelfAdapter

        // 重置
        binding.tvResetInfo.setOnClickListener {
            resetInfo()
        }

        // 提交
        binding.tvSubmitInfo.setOnClickListener {
            // Dismissing first is harmless, because the result is built from fields that stay set
            // after the dialog closes.
            if (this::dialog.isInitialized && dialog.isShowing) {
                dismiss()
            }

            if (this::onResult.isInitialized) {


                val info = TaskListFilterInfo()

                // Codes are added in a fixed order, not click order. For example, choosing market
                // and then path gives [1, 3].
                val listType = mutableListOf<Int>()
                if (isChoosePathTask) listType.add(1)
                if (isChooseShelfTask) listType.add(2)
                if (isChooseMarketTask) listType.add(3)
                info.taskTypes = listType
                // A chosen robot with a null mac still adds an entry, as an empty string.
                val robotList = listRobotListModel.filter { it.appIsChoose }.map { it.mac.orEmpty() }.toMutableList()
                info.macList = robotList


                // 选择货架任务
                val shelfTask =
                    shelfDataList.filter { it.appIsChoose && it.obstacleId != null }.map { it.obstacleId!! }.toMutableList()
                info.obstacleIds = shelfTask

                // 选择巡检任务
                val pathTask = pathDataList.filter { it.appIsChoose && it.pathId != null }.map { it.pathId!! }.toMutableList()
                info.pathIds = pathTask

                onResult.invoke(info)
            }
        }

        // Closing with this icon skips onResult and keeps all current choices for the next show().
        binding.imPathPointDel.setOnClickListener {
            if (this::dialog.isInitialized && dialog.isShowing) {
                dismiss()
            }
        }

        return this
    }

    /**
     * Clears the per-item flags in all three lists and the three type toggles, then restores the
     * unselected styling on the buttons.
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

        // These adapters are touched without checks. That is fine here, since resetInfo is reached
        // only from the button wired in builder().
        listPathAdapter.notifyDataSetChanged()
        listShelfAdapter.notifyDataSetChanged()
        listRobotAdapter.notifyDataSetChanged()
        // 按钮选择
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
     * Replaces the list contents, keeping whatever appIsChoose each incoming item already has, so
     * items that come in marked show as chosen. With empty input, the adapter is refreshed only if
     * builder() has run. With non-empty input, the adapter is used directly, so builder() must
     * come first.
     */
    fun setRecPathList(pathListData: MutableList<DepPathListInfo>) {
        this.pathDataList.clear()
        if (pathListData.isEmpty()) {
            // the cleared list is the adapter's data, so it must be refreshed
            if (this::listPathAdapter.isInitialized) listPathAdapter.notifyDataSetChanged()
            return
        }
        this.pathDataList.addAll(pathListData)
        listPathAdapter.notifyDataSetChanged()
    }

    /**
     * Same contract as setRecPathList, for the shelf (Obstacle) list.
     */
    fun setShelfList(listObstacle: MutableList<Obstacle>) {
        this.shelfDataList.clear()
        if (listObstacle.isEmpty()) {
            if (this::listShelfAdapter.isInitialized) listShelfAdapter.notifyDataSetChanged()
            return
        }
        this.shelfDataList.addAll(listObstacle)
        listShelfAdapter.notifyDataSetChanged()
    }

    /**
     * The parameter shadows the field of the same name, so this. is required to clear and fill the
     * field rather than the argument.
     */
    fun setRobotList(listRobotListModel: MutableList<RobotListModel>) {

        this.listRobotListModel.clear()
        if (listRobotListModel.isEmpty()) {
            if (this::listRobotAdapter.isInitialized) listRobotAdapter.notifyDataSetChanged()
            return
        }
        this.listRobotListModel.addAll(listRobotListModel)
        listRobotAdapter.notifyDataSetChanged()

    }

    /**
     * Needs builder() first, since dialog is lateinit.
     */
    fun show(){
        dialog.show()
    }

    /**
     * Only hides the dialog. Lists, flags and bindings stay, so a later show() reopens it with the
     * same choices.
     */
    fun dismiss(){
        dialog.dismiss()
    }

}
