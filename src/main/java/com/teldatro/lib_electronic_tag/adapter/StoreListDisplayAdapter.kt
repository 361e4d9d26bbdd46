/*
 * Shows a RecyclerView list of Store rows and marks the one whose storeId equals currentStoreId.
 * onCreateViewHolder inflates each row, and onBindViewHolder passes list[position] to
 * ViewHolder.updateDetail. That method sets the row's look and a tap handler that hands the store
 * to the callback.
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
import com.teldatro.model.electronictag.Store
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class StoreListDisplayAdapter(
    activity: Activity,
    private var callback: OnStoreSwitchClick?,
    private var currentStoreId: String
) : BaseRecyclerViewAdapter<Store>(activity) {

    interface OnStoreSwitchClick {
        fun switchClick(bean: Store)
    }

    /**
     * Inner, so each holder reads the adapter's currentStoreId, callback and mActivity.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Typed nullable so the safe calls below skip the update if the row layout lacks this view
         * id.
         */
        private val tvStoreName: TextView? = itemView.findViewById(R.id.tv_store_name)

        private val ivCurrentStoreIcon: ImageView? = itemView.findViewById(R.id.iv_current_store_icon)

        fun updateDetail(bean: Store) {
            // Both branches set visibility and colour because RecyclerView reuses row views;
            // without the else, a reused row would keep the current-store highlight.
            if (currentStoreId == bean.storeId) {
                ivCurrentStoreIcon?.visibility = View.VISIBLE
                tvStoreName?.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
            } else {
                ivCurrentStoreIcon?.visibility = View.GONE
                tvStoreName?.setTextColor(mActivity.resources.getColor(R.color.color_B3000000))
            }
            tvStoreName?.text = bean.storeName
            // The listener is replaced on each bind, so a tap always reports the store shown now
            // and not one from an earlier bind.
            itemView.setOnClickListener {
                callback?.switchClick(bean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_store_switch_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder builds every holder as this ViewHolder.
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(list[position])
    }
}
