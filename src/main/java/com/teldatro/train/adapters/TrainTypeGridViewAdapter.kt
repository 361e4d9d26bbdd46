/*
 * Fills a grid with course types, each cell showing an image loaded from picUrl and the type's
 * name. It follows the classic BaseAdapter pattern: a new cell is inflated only when no recycled
 * view is passed in. The holder with the cell's views is stored in the view's tag and read back on
 * reuse. getItem returns the position itself rather than the CourseType.
 */
package com.teldatro.train.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.teldatro.model.ungroup.CourseType
import com.teldatro.train.R

class TrainTypeGridViewAdapter constructor(private val mActivity: Activity, private val courseTypeList: List<CourseType>) : BaseAdapter() {

    override fun getCount(): Int {
        return courseTypeList.size
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        var convertView = convertView
        val holder: GridViewHolder
        // No recycled view is available, so a new one is inflated and its holder is attached as
        // the tag.
        if (convertView == null) {
            holder = GridViewHolder()
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_gridview_header, null)
            holder.imageView = convertView!!.findViewById(R.id.imageView)
            holder.textView = convertView.findViewById(R.id.textView)
            convertView.tag = holder
        } else {
            // The recycled view is assumed to carry a GridViewHolder tag set by the branch above.
            holder = convertView.tag as GridViewHolder
        }


        // The request is tied to the application context rather than the activity. The same
        // drawable is used while loading, when the URL is null and when loading fails.
        Glide.with(mActivity.applicationContext)
                .load(courseTypeList[position].picUrl)
                .placeholder(R.drawable.public_course)
                .fallback(R.drawable.public_course)
                .error(R.drawable.public_course)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imageView!!)

        // this category id uses the favourites icon as its placeholder
        if (courseTypeList[position].id == 19941108) {
            // For the matching id, a second request into the same ImageView replaces the first and
            // uses the favourites drawable instead.
            Glide.with(mActivity.applicationContext)
                    .load(courseTypeList[position].picUrl)
                    .placeholder(R.drawable.zsxy_shoucang)
                    .fallback(R.drawable.zsxy_shoucang)
                    .error(R.drawable.zsxy_shoucang)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.imageView!!)

        }

        // The name is set only when the text view was found in the inflated layout.
        if (holder.textView != null) {
            holder.textView!!.text = courseTypeList[position].name
        }
        return convertView
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter; both fields stay null until
     * getView assigns them.
     */
    inner class GridViewHolder {
        var imageView: ImageView? = null
        var textView: TextView? = null
    }

}
