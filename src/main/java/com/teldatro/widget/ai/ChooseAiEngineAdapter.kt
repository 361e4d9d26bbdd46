/*
 * Binds EngineBean items to grid cells and highlights the one at selectIndex. That index is set
 * from outside before a refresh, or by a tap on a row. A tap first sends the bean to the callback,
 * then records the new index and rebinds every row, so exactly one cell shows the selected
 * styling.
 */
package com.teldatro.widget.ai

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemAiEngineModelBinding
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ChooseAiEngineAdapter(activity: Activity, var callback: CallBack?) : BaseRecyclerViewAdapter<EngineBean>(activity) {

    /**
     * -1 means no row is highlighted.
     */
    private var selectIndex = -1

    /**
     * This only stores the index and does not redraw, so a refresh or rebind must follow for the
     * highlight to appear.
     */
    fun setCurrentSelectIndex(index: Int) {
        selectIndex = index
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAiEngineModelBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        holder.updateDetail(position)
    }

    inner class ViewHolder(private val binding: ItemAiEngineModelBinding) : RecyclerView.ViewHolder(binding.root) {

        fun updateDetail(index: Int) {
            val engineData = getItem(index)
            binding.tvEngineName.text = engineData.showName
            binding.ivEngineFace.loadImage(engineData.avatar)
            binding.tvEngineDescription.text = engineData.greeting
            // Both branches set visibility and background, so recycled views never keep a stale
            // highlight.
            if (selectIndex == index) {
                binding.ivEngineSelected.visibility = View.VISIBLE
                binding.ivEngineModelBackground.visibility = View.VISIBLE
                binding.clEngineModel.background = ContextCompat.getDrawable(mActivity, R.drawable.gradient_border)

            } else {
                binding.ivEngineSelected.visibility = View.GONE
                binding.ivEngineModelBackground.visibility = View.GONE
                binding.clEngineModel.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_white_radius_12)
            }
            // The index is captured at bind time. notifyDataSetChanged rebinds all rows so the
            // previous highlight is cleared.
            itemView.setOnClickListener {
                callback?.onChooseClick(engineData)
                selectIndex = index
                notifyDataSetChanged()
            }
        }
    }
    interface CallBack {
        fun onChooseClick(bean: EngineBean)
    }
}
