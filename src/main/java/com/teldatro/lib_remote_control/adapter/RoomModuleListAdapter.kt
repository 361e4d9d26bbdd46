/*
 * Binds a list of SuperRoom items to rows that each have an introduction button and a live button.
 * Each button reveals a horizontal strip of radio buttons built from room.introductionInfo or
 * room.module. Taps are reported through OnItemSelectListener: currentItem carries type 0 for
 * introduction or 1 for live, together with the first child or null, and currentChildItem carries
 * one specific child. A single isChinese flag, shared by all rows, chooses between name and enName
 * and between the label texts. Both setData and setIsChinese call notifyDataSetChanged, so every
 * row is rebound.
 */
package com.teldatro.lib_remote_control.adapter

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_remote_control.R
import com.teldatro.lib_remote_control.databinding.ItemControlBinding
import com.teldatro.lib_remote_control.model.SuperRoom
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils

class RoomModuleListAdapter(val activity: Activity, val listener: OnItemSelectListener) :
    BaseRecyclerViewAdapter<SuperRoom>(activity) {

    /**
     * This defaults to true, so rows show name and the Chinese labels until setIsChinese(false) is
     * called.
     */
    private var isChinese:Boolean = true

    /**
     * The caller's list becomes the base adapter's mList by reference, so changes made to that
     * list later need another notify to appear.
     */
    fun setData(mData: MutableList<SuperRoom>) {
        mList = mData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemControlBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Row-root clicks go to this adapter itself, as the click listener inherited from
        // BaseRecyclerViewAdapter.
        binding.root.setOnClickListener(this)
        return ModuleHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's binding runs first, and the row-specific binding runs only for
        // ModuleHolder rows.
        super.onBindViewHolder(holder, position)
        if (holder is ModuleHolder) {
            holder.onBindViewHolder(position)
        }
    }

    inner class ModuleHolder(var binding: ItemControlBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBindViewHolder(position: Int) {
            // This casts the element of the base adapter's mList to SuperRoom.
            val room = mList[position] as SuperRoom

            ImageLoader.load(activity, room.icon , binding.ivModel)
            // The introduction button is shown only when introductionInfo is non-empty. That rule
            // is identical in both branches, and only the texts depend on the language.
            if (isChinese){
                binding.tvModelName.text = room.name
                if (!ListUtils.isEmpty(room.introductionInfo)){
                    binding.rbIntroduction.visibility = View.VISIBLE
                }else{
                    binding.rbIntroduction.visibility = View.GONE
                }
                binding.rbIntroduction.text = "功能介绍"
                binding.rbLive.text = "查看实景"
            }else{
                binding.tvModelName.text = room.enName
                if (!ListUtils.isEmpty(room.introductionInfo)){
                    binding.rbIntroduction.visibility = View.VISIBLE
                }else{
                    binding.rbIntroduction.visibility = View.GONE
                }
                binding.rbIntroduction.text = "Introduction"
                binding.rbLive.text = "Live"
            }
            // Tapping introduction hides the live strip, re-selects the first introduction child
            // and reports type 0 with introductionInfo[0]. With no introduction info, it reports
            // null and leaves the strip's visibility unchanged.
            binding.rbIntroduction.setOnClickListener {
                binding.rbIntroduction.isChecked = true
                binding.rgChildLive.visibility = View.GONE
                if (!ListUtils.isEmpty(room.introductionInfo)) {
                    binding.rgChildIntroduction.clearCheck()
                    if (binding.rgChildIntroduction.childCount > 0) {
                        (binding.rgChildIntroduction.getChildAt(0) as RadioButton).isChecked =
                            true
                    }
                    listener.currentItem(position, room, 0,room.introductionInfo!![0])
                    binding.hsvChild.visibility = View.VISIBLE
                    binding.rgChildIntroduction.visibility = View.VISIBLE
                } else {
                    listener.currentItem(position, room, 0,null)
                }
            }
            // Tapping live reports type 1 with module[0]. The strip is shown only when there is
            // more than one module; for example, with exactly one module that module is reported
            // and hsvChild is set to GONE, since there is nothing else to choose.
            binding.rbLive.setOnClickListener {
                binding.rbLive.isChecked = true
                binding.rgChildIntroduction.visibility = View.GONE
                if (!ListUtils.isEmpty(room.module)) {
                    // Clearing and then checking child 0 resets the group to its first option on
                    // every tap, whatever was chosen before.
                    binding.rgChildLive.clearCheck()
                    if (binding.rgChildLive.childCount > 0) {
                        (binding.rgChildLive.getChildAt(0) as RadioButton).isChecked =
                            true
                    }
                    listener.currentItem(position, room, 1,room.module!![0])
                    if (room.module!!.size > 1) {
                        binding.hsvChild.visibility = View.VISIBLE
                        binding.rgChildLive.visibility = View.VISIBLE
                    } else {
                        binding.hsvChild.visibility = View.GONE
                    }
                } else {
                    listener.currentItem(position, room, 1,null)
                }
            }

            // Child buttons are rebuilt on each bind because a recycled holder still contains the
            // buttons of the room it showed before.
            if (!ListUtils.isEmpty(room.module)) {
                binding.rgChildLive.removeAllViews()
                room.module!!.forEach { child ->
                    val rbBtn = RadioButton(activity)
                    if (isChinese){
                        rbBtn.text = child.name
                    }else{
                        rbBtn.text = child.enName
                    }
                    rbBtn.setTextColor(
                        ContextCompat.getColor(activity, R.color.color_80000000)
                    )
                    rbBtn.textSize = DensityUtils.sp2px(activity,8).toFloat()
                    rbBtn.background =
                        ContextCompat.getDrawable(activity, R.drawable.radio_btn_child_selector)
                    // Removing the radio indicator leaves radio_btn_child_selector as the only
                    // visual sign of the checked state.
                    rbBtn.buttonDrawable = null
                    rbBtn.setPadding(
                        DensityUtils.dp2px(35f),
                        DensityUtils.dp2px(10f),
                        DensityUtils.dp2px(20f),
                        DensityUtils.dp2px(10f)
                    )
                    rbBtn.maxLines = 1
                    rbBtn.gravity = Gravity.CENTER
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    layoutParams.gravity = Gravity.END
                    rbBtn.layoutParams = layoutParams
                    // Each child button captures its own child and the bind-time position, and
                    // reports them through currentChildItem.
                    rbBtn.setOnClickListener {
                        listener.currentChildItem(position, room, child)
                    }
                    binding.rgChildLive.addView(rbBtn)
                }
                // Child 0 is pre-checked right after the rebuild, which matches the first child
                // that currentItem reports.
                if (binding.rgChildLive.childCount > 0) {
                    (binding.rgChildLive.getChildAt(0) as RadioButton).isChecked =
                        true
                }
            }
            // This mirrors the module branch for introductionInfo, filling rgChildIntroduction
            // instead of rgChildLive.
            if (!ListUtils.isEmpty(room.introductionInfo)) {
                binding.rgChildIntroduction.removeAllViews()
                room.introductionInfo!!.forEach { child ->
                    val rbBtn = RadioButton(activity)
                    if (isChinese){
                        rbBtn.text = child.name
                    }else{
                        rbBtn.text = child.enName
                    }
                    rbBtn.setTextColor(
                        ContextCompat.getColor(activity, R.color.color_80000000)
                    )
                    rbBtn.textSize = DensityUtils.sp2px(activity,8).toFloat()
                    rbBtn.background =
                        ContextCompat.getDrawable(activity, R.drawable.radio_btn_child_selector)
                    rbBtn.buttonDrawable = null
                    rbBtn.setPadding(
                        DensityUtils.dp2px(35f),
                        DensityUtils.dp2px(10f),
                        DensityUtils.dp2px(20f),
                        DensityUtils.dp2px(10f)
                    )
                    rbBtn.maxLines = 1
                    rbBtn.gravity = Gravity.CENTER
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    layoutParams.gravity = Gravity.END
                    rbBtn.layoutParams = layoutParams
                    rbBtn.setOnClickListener {
                        listener.currentChildItem(position, room, child)
                    }
                    binding.rgChildIntroduction.addView(rbBtn)
                }
                if (binding.rgChildIntroduction.childCount > 0) {
                    (binding.rgChildIntroduction.getChildAt(0) as RadioButton).isChecked =
                        true
                }
            }
            // Rows whose room is not selected lose every check and hide the child strip. A
            // selected room keeps the state set above, so the expanded look survives a rebind only
            // for rows whose room has isSelected set.
            if (!room.isSelected) {
                binding.rgGroup.clearCheck()
                binding.rgChildLive.clearCheck()
                binding.rgChildIntroduction.clearCheck()
                binding.hsvChild.visibility = View.GONE
            }
            // The live button is hidden when there are no modules, matching how the introduction
            // button depends on introductionInfo.
            if (room.module.isNullOrEmpty()) {
                binding.rbLive.visibility = View.GONE
            } else {
                binding.rbLive.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The full rebind rewrites every label and rebuilds every child button in the chosen language.
     */
    fun setIsChinese(isChinese: Boolean){
        this.isChinese = isChinese
        notifyDataSetChanged()
    }


    interface OnItemSelectListener {
        /**
         * type is 0 for the introduction button and 1 for the live button, and child is null when
         * the matching list is empty.
         */
        fun currentItem(position: Int, item: SuperRoom, type: Int,child: SuperRoom.ChildModule?)

        fun currentChildItem(position: Int, item: SuperRoom, child: SuperRoom.ChildModule)
    }
}
