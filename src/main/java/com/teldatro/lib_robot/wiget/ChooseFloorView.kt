/*
 * Custom FrameLayout listing RobotFloorInfo floors, drawing the one flagged appIsChoose dark with
 * a check mark and the rest grey. A tap marks the tapped row as the only chosen floor in
 * floorList, redraws the list and reports its position through onResult. setData replaces the list
 * and reports the index of each floor already flagged. To hear that initial selection, set
 * onResult before calling setData.
 */
package com.teldatro.lib_robot.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ItemChooseFloorBinding
import com.teldatro.lib_robot.databinding.ItemFloorTextBinding
import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder

class ChooseFloorView @JvmOverloads constructor(context: Context,
                      attrs: AttributeSet? = null,
                      defStyleAttr: Int = 0,
                      defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ItemChooseFloorBinding.inflate(LayoutInflater.from(context), this, true)
    private var floorList = mutableListOf<RobotFloorInfo>()
    /**
     * Defaults to a no-op, so taps and setData do nothing extra before a listener is assigned.
     */
    var onResult: ((Int) -> Unit) ={}
    private lateinit var floorAdapter: BaseBindingAdapter<ItemFloorTextBinding, RobotFloorInfo>


    init {
        floorAdapter = object : BaseBindingAdapter<ItemFloorTextBinding, RobotFloorInfo>() {
            override fun convert(holder: VBViewHolder<ItemFloorTextBinding>, item: RobotFloorInfo) {
                holder.vb.tvFloorName.text = item.floorSimpleName
                // A null appIsChoose is treated as not chosen, the same as false.
                holder.vb.tvFloorName.setTextColor(ContextCompat.getColor(context, if (item.appIsChoose == true) R.color.text_333333 else R.color.color_7F7F7F))
                holder.vb.ivFloorSelect.visibility = if (item.appIsChoose == true) View.VISIBLE else View.GONE
                holder.vb.root.setOnClickListener {
                    // Rewrites every flag so only the row at the tapped position stays chosen;
                    // tapping the third row sets index 2 true and all others false.
                    floorList.forEachIndexed { index, robotFloorInfo ->
                        robotFloorInfo.appIsChoose = index == holder.layoutPosition
                    }
                    floorAdapter.notifyDataSetChanged()
                    onResult.invoke(holder.layoutPosition)
                }
            }
        }
        binding.rvChooseFloor.layoutManager = LinearLayoutManager(context)
        binding.rvChooseFloor.adapter = floorAdapter
        binding.imChooseUpFloor.setOnClickListener {  }
        binding.imChooseDownFloor.setOnClickListener {  }
    }

    fun setData(floorList: MutableList<RobotFloorInfo>) {
        // The caller's list object is kept, so the flag changes made on tap are written into the
        // caller's RobotFloorInfo objects.
        this.floorList = floorList
        floorAdapter.setNewInstance(floorList)
        // Fires onResult once per flagged floor in index order: not at all when none is flagged,
        // and several times when several are.
        floorList.forEachIndexed { index, robotFloorInfo ->
            if (robotFloorInfo.appIsChoose == true) {
               onResult(index)
            }
        }
    }

}
