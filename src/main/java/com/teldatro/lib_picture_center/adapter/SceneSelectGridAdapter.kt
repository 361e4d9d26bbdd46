package com.teldatro.lib_picture_center.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_picture_center.databinding.ItemSceneSelectBinding
import com.teldatro.model.ungroup.SceneBean

/**
 * 照片中心-选择场景：场景名称网格，点击一项回调其位置
 */
class SceneSelectGridAdapter : RecyclerView.Adapter<SceneSelectGridAdapter.ViewHolder>() {

    private val data: ArrayList<SceneBean> = ArrayList()

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * 替换显示的场景（先复制，传入的列表之后再改不影响显示）
     */
    fun setData(list: List<SceneBean>) {
        val copy = ArrayList(list)
        data.clear()
        data.addAll(copy)
        notifyDataSetChanged()
    }

    fun getData(): List<SceneBean> {
        return data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSceneSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.actvItem.text = data[position].name
        holder.binding.llItem.setOnClickListener { v ->
            onItemClickListener?.onItemClick(v, holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(val binding: ItemSceneSelectBinding) : RecyclerView.ViewHolder(binding.root)
}
