/*
 * Lists ModuleProperty entries as item_submodule_detail rows, each pairing propertyName with its
 * propertyScore shown as text; rows have no click handling.
 */
package com.teldatro.lib_store_credit.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_credit.R
import com.teldatro.model.credit.ModuleProperty
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class SubModulePropertyListAdapter(activity : Activity) : BaseRecyclerViewAdapter<ModuleProperty>(activity){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_submodule_detail, parent , false)
        return ContentViewHolder(view)
    }

    /**
     * The cast is sound because onCreateViewHolder only ever produces ContentViewHolder, and
     * position indexes mList directly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ContentViewHolder).updateUI(mList[position] as ModuleProperty)
    }

    /**
     * Both TextViews are looked up once when the holder is created and reused on every later bind
     * of recycled rows.
     */
    inner class ContentViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){

        var tvSubmoduleProperty : TextView = itemView.findViewById(R.id.tv_submodule_property)
        var tvSubmoduleValue : TextView = itemView.findViewById(R.id.tv_submodule_value)

        @SuppressLint("SetTextI18n")
        fun updateUI(bean: ModuleProperty){
            tvSubmoduleProperty.text = bean.propertyName
            // toString is needed because text takes a CharSequence; a score of 5 displays as "5".
            tvSubmoduleValue.text = bean.propertyScore.toString()
        }
    }

}
