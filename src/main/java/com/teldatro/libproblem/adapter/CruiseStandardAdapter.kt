/*
 * Lists the standards of an item as rows whose label, text and icon depend on the numeric
 * standardType. Type 2 rows get a numbered material label, types 3 and 4 a numbered course label,
 * and type 5 hides the label and shows the external link name with a link icon. Every row passes
 * its Model to the constructor callback when tapped.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.DialogItemCourseBinding
import com.teldatro.model.cruise.Model
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CruiseStandardAdapter(activity: Activity?,private val callback: (Model) -> Unit) :
    BaseRecyclerViewAdapter<Model>(activity) {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DialogItemCourseBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder: ViewHolder = viewHolder as ViewHolder
        // The !! means a null entry throws during binding.
        val model: Model = mList[position]!!
        val dts = model.standardType
        // A standardType outside 2 to 5 matches no branch, so the row keeps whatever text,
        // visibility and icon the layout or the previous bind left on it.
        when (dts) {
            2 -> {
                //文件学习
                holder.binding.tvCatalogue.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF5D00
                    )
                )
                // The number comes from the adapter position rather than a count per type, so a
                // material in the fourth row reads as the material string followed by 4 even if it
                // is the first material.
                holder.binding.tvCatalogue.text = mActivity.getString(R.string.material) + (position + 1)
                holder.binding.tvCatalogue.visibility = View.VISIBLE
                holder.binding.tvContent.text = model.materialName
                // Clears any link icon a recycled row may still carry from a type 5 bind.
                holder.binding.tvContent.setCompoundDrawables(null, null, null, null)
            }
            3, 4 -> {
                //课程考试
                holder.binding.tvCatalogue.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF20BDEE
                    )
                )
                holder.binding.tvCatalogue.text = mActivity.getString(R.string.course) + (position + 1)
                holder.binding.tvCatalogue.visibility = View.VISIBLE
                holder.binding.tvContent.text = model.materialName
                holder.binding.tvContent.setCompoundDrawables(null, null, null, null)
            }
            5 -> {
                //外链任务
                holder.binding.tvCatalogue.visibility = View.GONE
                holder.binding.tvContent.text = model.externalLinkName
                val drawable: Drawable? = ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.ico_link
                )
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size; a null drawable leaves the text with no icon.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                holder.binding.tvContent.setCompoundDrawables(drawable, null, null, null)
            }
        }
        holder.itemView.setOnClickListener {
            callback.invoke(model)
        }

    }

    // 内部类
    private inner class ViewHolder(var binding: DialogItemCourseBinding) :
        RecyclerView.ViewHolder(binding.root)


}
