/*
 * Builds a grid or list of menu entries from StaticMenuItem values, each row showing an icon and a
 * name. onBindViewHolder takes the item at the given position from the inherited list and the
 * holder sets the icon, the label and a click listener. A tap reports the item's menuTag through
 * ClickCallBack, so the receiver tells entries apart by tag and not by position.
 */
package com.teldatro.lib_electronic_tag.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_electronic_tag.R
import com.teldatro.lib_electronic_tag.entity.StaticMenuItem
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StaticFunctionAdapter(
    activity: Activity,
    private var callback: ClickCallBack?
) : BaseRecyclerViewAdapter<StaticMenuItem>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_static_function, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast holds because onCreateViewHolder only returns this ViewHolder type.
        val holder = viewHolder as ViewHolder
        val menuItem = list[position]
        holder.updateDetail(menuItem, position)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var ivFuncIcon: ImageView? = null
        private var tvFuncName: TextView? = null

        init {
            ivFuncIcon = itemView.findViewById(R.id.iv_func_icon)
            tvFuncName = itemView.findViewById(R.id.tv_func_name)
        }

        fun updateDetail(bean: StaticMenuItem, position: Int) {
            // menuIcon is used as a drawable resource id and set as the view's background rather
            // than its image source.
            ivFuncIcon?.setBackgroundResource(bean.menuIcon)
            tvFuncName?.text = bean.menuName
            itemView.setOnClickListener {
                // Reports the tag string, so two items with the same menuTag trigger the same
                // action.
                callback?.clickFunc(bean.menuTag)
            }
        }
    }

    interface ClickCallBack {
        fun clickFunc(tag: String)
    }
}
