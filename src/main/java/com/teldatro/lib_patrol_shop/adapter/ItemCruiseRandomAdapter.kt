/*
 * Lists scenery items by name, marks each as checked or unchecked from its exclude field, and
 * reports taps through an ICallBack set by the owner. Each ViewHolder wires its listeners once, at
 * creation. The listeners read the holder's most recently bound item through its data field, so
 * they follow the holder across rebinding. A tap on the name calls onItemClick. A tap on the right
 * icon opens a popup button that calls onSingleCheck.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseRandomBinding
import com.teldatro.model.cruise.shakes.SceneryBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter

class ItemCruiseRandomAdapter(activity: Activity?) : BaseRecyclerViewHolderAdapter<SceneryBean,ItemCruiseRandomAdapter.ViewHolder>(activity) {

    private var callback: ICallBack? = null

    fun getCallback(): ICallBack? {
        return callback
    }

    fun setCallback(callback: ICallBack?) {
        this.callback = callback
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCruiseRandomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    inner class ViewHolder(var binding: ItemCruiseRandomBinding) : RecyclerView.ViewHolder(binding.root) {
        var data: SceneryBean? = null

        fun bindData(data: SceneryBean?) { this.data = data
            if (data == null) { return }
            binding.deptName.text = data.name
            // Only exclude == 0 counts as checked. Null and every other value show the unchecked
            // icon and hide the right icon, which also removes access to the popup.
            if (data.exclude != null && data.exclude == 0){
                binding.leftIconIv.setImageResource(R.drawable.ico_random_check)
                binding.rightIconIv.visibility = View.VISIBLE
            }else{
                binding.leftIconIv.setImageResource(R.drawable.ico_random_uncheck)
                binding.rightIconIv.visibility = View.GONE
            }
        }
        init {
            var btn : Button?= null
            var popupWindow: PopupWindow?= null
            binding.deptName.setOnClickListener {
                // absoluteAdapterPosition is read at tap time, not bind time, so it reflects the
                // row's current place in the adapter.
                callback?.onItemClick(absoluteAdapterPosition,data!!)
            }
            binding.rightIconIv.setOnClickListener {
                // 首次点击时创建弹窗
                if (popupWindow == null){
                    btn = Button(binding.root.context)
                    btn!!.text = binding.root.resources.getString(R.string.cruise_random_only_one)
                    btn!!.background = binding.root.context.resources.getDrawable(R.drawable.bg_rect_white_stroke)
                    popupWindow = PopupWindow(btn,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true)
                    btn!!.setOnClickListener {
                        callback?.onSingleCheck(absoluteAdapterPosition,data!!)
                        popupWindow!!.dismiss()
                    }
                }
                // 显示弹窗
                popupWindow!!.showAsDropDown(binding.rightIconIv,-180,15)
            }
        }

    }
}
