/*
 * Supplies an AdapterView with a private list filled from dataList at construction, showing each
 * DynamicFormTypeInfo's icon and name. getView reuses row views through an IconViewHolder kept in
 * each view's tag. Adding or removing items in the passed list later does not affect what the
 * adapter shows.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.crmworkorder.DynamicFormTypeInfo

class OrderIconListAdapter(
    val mContext: Context, dataList: List<DynamicFormTypeInfo>
) : BaseAdapter() {

    private val mList: MutableList<DynamicFormTypeInfo> = ArrayList<DynamicFormTypeInfo>()

    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): Any {
        return mList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * A newly inflated view gets a new IconViewHolder stored in its tag, while a recycled
     * convertView reuses the holder already in its tag. The view that owns that holder is the one
     * returned.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = View(mContext)
        val holder: IconViewHolder
        if (convertView == null) {

            view = LayoutInflater.from(mContext).inflate(R.layout.item_add_new_icon, null)
            holder = IconViewHolder(view)
            view.tag = holder

        } else {
            holder = convertView.tag as IconViewHolder
        }

        // The icon and name are set on every call, so a recycled view shows the item at the
        // current position.
        holder.ivPic.loadImage(mList[position].icon)

        holder.tvName.text = mList[position].name
        return convertView ?: view
    }

    class IconViewHolder(view: View) {
        val ivPic: ImageView = view.findViewById(R.id.iv_icon)
        val tvName: TextView = view.findViewById(R.id.tv_name)
    }
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so mList already
     * exists when this block copies dataList into it.
     */
    init {
        mList.addAll(dataList)
    }
}
