/*
 * Renders a pick list of entries, each with an optional round icon, up to three text lines and a
 * selection mark, and writes taps straight into selectedList. Membership is decided by name
 * equality, so entries with the same name share one selected state. In "MULTIPLE" mode a tap adds
 * or removes the entry; in any other mode it replaces the whole selection. selectType picks the
 * mark style: 0 shows ivSelected only when the entry is chosen, while any other value always shows
 * ivSelected2, with an icon that also reflects canSelect.
 */
package com.teldatro.libtask.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemTaskTypeListBinding
import com.teldatro.model.calendar.TaskSelectValueItemEntity
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

/**
 * selectedList is the caller's own list object, so every tap changes it for whoever passed it in.
 */
class TaskRoleAdapter(activity: Activity, var mode: String, var selectedList: MutableList<TaskSelectValueItemEntity>,
                      var originalList: MutableList<TaskSelectValueItemEntity>, var selectType: Int) : BaseRecyclerViewAdapter<TaskSelectValueItemEntity>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTaskTypeListBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val typeInfo: TaskSelectValueItemEntity = list[position]
        holder.updateDetail(typeInfo)
    }

    inner class ViewHolder(private var binding: ItemTaskTypeListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ResourceAsColor", "UseCompatLoadingForDrawables")
        fun updateDetail(typeInfo: TaskSelectValueItemEntity) {

            // The icon appears only when selectType is 1 and an iconUrl is present; otherwise the
            // view is removed from layout.
            if (selectType == 1 && typeInfo.iconUrl != null) {
                binding.ivHead.visibility = View.VISIBLE

                // 圆角
                val cornerDimension= mActivity.resources.getDimensionPixelOffset(R.dimen.dp_12)
                val radius= cornerDimension

                ImageLoader.loadRound(mActivity,typeInfo.iconUrl, binding.ivHead,radius,R.drawable.ico_default_avatar)
            } else {
                binding.ivHead.visibility = View.GONE
            }



            if (typeInfo.extra != null) {
                // The extra text follows the name in full-width parentheses, so name X with extra
                // Y shows as X（Y）.
                binding.tvChooseItem.text = "${typeInfo.name}（${typeInfo.extra}）"
            } else {
                binding.tvChooseItem.text = typeInfo.name
            }

            // The second and third lines take no space when StringUtils.isEmpty reports them
            // empty. Unlike the first and third lines, the second line's colour is never changed
            // here.
            if(!StringUtils.isEmpty(typeInfo.name2)){
                binding.tvChooseItem2.visibility=View.VISIBLE
                binding.tvChooseItem2.text = typeInfo.name2
            }else{
                binding.tvChooseItem2.visibility=View.GONE
            }

            if(!StringUtils.isEmpty(typeInfo.name3)){
                binding.tvChooseItem3.visibility=View.VISIBLE
                binding.tvChooseItem3.text = typeInfo.name3
            }else{
                binding.tvChooseItem3.visibility=View.GONE
            }

            when{
                contains(typeInfo) ->{
                    if (selectType==0){
                        binding.ivSelected.visibility = View.VISIBLE
                        binding.ivSelected2.visibility = View.GONE
                    }else{
                        binding.ivSelected.visibility = View.GONE
                        binding.ivSelected2.visibility = View.VISIBLE
                        binding.ivSelected2.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.icon_selected))
                    }
                    binding.tvChooseItem.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                    binding.tvChooseItem3.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                }
                else ->{
                    // With selectType 0, an unselected row hides the mark as INVISIBLE rather than
                    // GONE, so the text does not shift when the mark appears; canSelect is not
                    // shown in this style.
                    if (selectType==0){
                        binding.ivSelected.visibility = View.INVISIBLE
                        binding.ivSelected2.visibility = View.GONE
                        binding.tvChooseItem.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3000000))
                        binding.tvChooseItem3.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3000000))
                    }else{
                        binding.ivSelected.visibility = View.GONE
                        binding.ivSelected2.visibility = View.VISIBLE
                        // Entries that cannot be picked get a dark circle and grey text, matching
                        // the click listener that ignores them.
                        if (typeInfo.canSelect)
                        {
                            binding.ivSelected2.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_private))
                            binding.tvChooseItem.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3000000))
                            binding.tvChooseItem3.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3000000))
                        }else{
                            binding.ivSelected2.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.ico_unselect_circle_dark))
                            binding.tvChooseItem.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                            binding.tvChooseItem3.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                        }

                    }
                }
            }

            itemView.setOnClickListener {
                // Blocked entries ignore taps entirely, so their state can only change through
                // selectedList from outside.
                if (!typeInfo.canSelect)
                return@setOnClickListener

                if (mode == "MULTIPLE"){
                    // Because both the check and the removal go by name, if selectedList holds two
                    // entries both named X, tapping X removes both.
                    if (contains(typeInfo)){
                        // Removal matches by name alone, the same as contains().
                        selectedList.removeIf {
                            it.name == typeInfo.name
                        }
                    }else{
                        selectedList.add(typeInfo)
                    }
                }else{
                    // Clearing first means tapping the already chosen entry keeps it chosen rather
                    // than deselecting it.
                    selectedList.clear()
                    selectedList.add(typeInfo)
                }
                // Redraws every row because in single mode the previously chosen row, wherever it
                // is, must lose its mark.
                notifyDataSetChanged()
            }
        }


    }

    /**
     * Scans selectedList comparing names only, returning on the first match and false for an empty
     * selection.
     */
    private fun contains(typeInfo: TaskSelectValueItemEntity): Boolean {
        for (mSelected in selectedList) {
            if (mSelected.name == typeInfo.name) {
                return true;
            }
        }
        return false;
    }

}
