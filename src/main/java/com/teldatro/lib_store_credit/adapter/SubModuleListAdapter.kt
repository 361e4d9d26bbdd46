/*
 * Shows SubModule entries as rows of item_submodule_list in a RecyclerView, using the activity and
 * item list held by BaseRecyclerViewAdapter. Each bind fills the row's name, an applied or
 * not-applied label with matching color, and the icon, then wires a row click to the optional
 * callback.
 */
package com.teldatro.lib_store_credit.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_credit.R
import com.teldatro.model.credit.SubModule
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.glide.GlideUtils

class SubModuleListAdapter(activity : Activity, var callback: OnSubModuleClickListener?) : BaseRecyclerViewAdapter<SubModule>(activity){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_submodule_list, parent , false)
        return ContentViewHolder(view)
    }

    /**
     * The cast to ContentViewHolder holds because onCreateViewHolder returns only that holder
     * type, whatever the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ContentViewHolder).updateUI(mList[position] as SubModule)
    }

    inner class ContentViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){

        var tvUseStatus : TextView = itemView.findViewById(R.id.tv_use_status)
        var tvSubmoduleName : TextView = itemView.findViewById(R.id.tv_submodule_name)
        var ivSubmoduleIcon : ImageView = itemView.findViewById(R.id.iv_submodule_icon)

        @SuppressLint("SetTextI18n")
        fun updateUI(bean: SubModule){
            tvSubmoduleName.text = bean.propertySubModuleDesc

            // isUse picks both the label string and its color, so the two stay in step: applied
            // uses the checked tab color, otherwise the normal one.
            if(bean.isUse){
                tvUseStatus.text = mActivity.resources.getString(R.string.already_apply)
                tvUseStatus.setTextColor(mActivity.resources.getColor(R.color.tab_text_checked))
            }else{
                tvUseStatus.text = mActivity.resources.getString(R.string.not_already_apply)
                tvUseStatus.setTextColor(mActivity.resources.getColor(R.color.tab_text_normal))
            }

            GlideUtils.createRoundWithRadius(mActivity, 4, bean.iconImage ,R.drawable.bg_rect_gray_stroke_white_solid_shape , ivSubmoduleIcon)

            // The listener is reset on each bind so a recycled row reports the bean it now shows;
            // a null callback leaves clicks doing nothing.
            itemView.setOnClickListener {
                callback?.onSubClick(bean)
            }
        }
    }

    interface OnSubModuleClickListener{
        fun onSubClick(subModule: SubModule)
    }

}
