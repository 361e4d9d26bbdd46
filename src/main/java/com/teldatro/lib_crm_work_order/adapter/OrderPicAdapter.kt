/*
 * Shows each OrderAttachmentBean as a rounded thumbnail loaded from its fileurl with
 * WorkCircleUtils.OSS_AUTO_IMAGE appended, and reports a tap on it by adapter position to the
 * OrderPicCallback.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.WorkCircleUtils

class OrderPicAdapter(
    activity: Activity,
    private val callback: OrderPicCallback,
) : BaseRecyclerViewAdapter<OrderAttachmentBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_order_pic, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val bean = list[position]
        // The same nopicture drawable serves as the placeholder while loading and as the fallback
        // when loading fails.
        holder.pic.loadImage(
            bean.fileurl + WorkCircleUtils.OSS_AUTO_IMAGE,
        ) {
            placeholder(R.drawable.nopicture)
            error(R.drawable.nopicture)
            // The corner radius is 6dp converted to pixels and truncated. For example, density
            // 2.75 gives 16.5, which becomes 16 px.
            round((holder.pic.resources.displayMetrics.density * 6).toInt())
        }
        // Passes the position captured at this bind, which the callback can use to index the same
        // list.
        holder.pic.setOnClickListener {
            callback.onItemClick(position)
        }
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val pic: ImageView = itemView.findViewById(R.id.pic)
    }

    interface OrderPicCallback {
        fun onItemClick(position: Int)
    }
}
