/*
 * Binds each share key string in the list to one row, using ShareEnum to pick the row's icon and
 * label, and sends taps back to the optional callback as the same key. The base adapter supplies
 * the list, the activity and row inflation through provideLayoutResourceID and createViewHolder.
 */
package com.teldatro.shopreport.utils

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_share.ShareEnum
import com.teldatro.shopreport.R
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.widget.DrawableText

class ShareAdapter(activity: Activity, var mCallback: IOnItemClickCallback?) : BaseSimpleRecyclerViewAdapter<String?, ShareAdapter.ShareViewHolder?>(activity) {

    override fun provideLayoutResourceID(): Int {
        return R.layout.item_shop_report_share
    }

    override fun createViewHolder(v: View): ShareViewHolder {
        return ShareViewHolder(v)
    }

    override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {
        val s = mList[position]
        // Keys must be non-null, because a null entry throws here. The same key feeds both
        // ShareEnum lookups, so the icon and label match.
        holder.mShareBtn.setDrawableResource(ShareEnum.getDrawable(s!!))
        holder.mShareBtn.text = mActivity.getString(ShareEnum.getString(s))
        holder.mShareBtn.setOnClickListener(View.OnClickListener {
            // Taps that the repeat-click check rejects are dropped, and a null callback makes the
            // tap a no-op.
            if (!CommonUtils.isFastRepeatClick(600)) {
               mCallback?.onItemClick(s!!)
            }
        })
    }

    interface IOnItemClickCallback {
        fun onItemClick(data: String)
    }

    inner class ShareViewHolder : RecyclerView.ViewHolder {
        var mShareBtn: DrawableText

        constructor(itemView: View) : super(itemView) {
            mShareBtn = itemView.findViewById(com.teldatro.lib_share.R.id.share_mode_bar_btn)
        }

    }

}
