/*
 * Shows a list of modules, each row with a description and an icon, and reports the tapped
 * module's name to a ModuleClickCallBack. The icon comes from StoreHomeEnum.getDrawable, keyed by
 * moduleName, and the row count is simply the size of mList.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.enums.StoreHomeEnum
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.model.CommonModule
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CommonModuleAdapter(val activity: Activity, private var callback: ModuleClickCallBack?) : BaseRecyclerViewAdapter<CommonModule>(activity) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_common_module_list, parent, false)
        return CommonItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemHolder = holder as CommonItemHolder
        itemHolder.content.text = mList[position].moduleDesc
        // The module name picks the drawable resource. It is set as the ImageView background, not
        // as its image.
        itemHolder.icon.background = mActivity.getDrawable(StoreHomeEnum.getDrawable(mList[position].moduleName))
        // The click reads mList at the position captured when the row was bound. If the callback
        // is null, taps do nothing.
        itemHolder.itemView.setOnClickListener {
            callback?.onModuleClick(mList[position].moduleName)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Finds the text and icon views once per holder, so binding does not search the layout again.
     */
    class CommonItemHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val content = itemView.findViewById<TextView>(R.id.tv_common_name)
        val icon = itemView.findViewById<ImageView>(R.id.iv_common_icon)
    }

    interface ModuleClickCallBack{
        fun onModuleClick(moduleName:String)
    }
}
