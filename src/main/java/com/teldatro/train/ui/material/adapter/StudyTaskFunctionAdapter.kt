/*
 * A grid or list of study-task menu entries, each showing a name and an icon resource. A tap on an
 * entry passes only its menuTag string to ClickCallBack, so the host routes actions by tag rather
 * than by position or item object. The callback is nullable; with none set, taps do nothing.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.train.constant.StudyTaskMenuItem
import com.teldatro.train.databinding.ItemStudyTaskFunctionBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StudyTaskFunctionAdapter(activity: Activity, private var callback: ClickCallBack?) :
    BaseRecyclerViewAdapter<StudyTaskMenuItem>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemStudyTaskFunctionBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The base bind runs first, then the cast to this adapter's own ViewHolder, which
     * onCreateViewHolder is the only creator of.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(list[position])
    }

    inner class ViewHolder(val binding: ItemStudyTaskFunctionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(bean: StudyTaskMenuItem) {
            binding.tvFuncName.text = bean.menuName
            binding.ivFuncIcon.setImageResource(bean.menuIcon)
            // A new listener is set on every bind, replacing the one left by the item this
            // recycled view showed before.
            itemView.setOnClickListener {
                callback?.clickFunc(bean.menuTag)
            }
        }
    }

    interface ClickCallBack {
        fun clickFunc(tag: String)
    }
}
