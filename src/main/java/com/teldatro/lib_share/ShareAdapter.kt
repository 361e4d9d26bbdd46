/*
 * Binds a list of share channel codes to buttons. Each code gets its icon and label from
 * ShareEnum, and a click hands the code to the nullable callback unless CommonUtils treats it as a
 * fast repeat click.
 */
package com.teldatro.lib_share

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.ui.base.BaseSimpleRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.widget.DrawableText

/**
 * 分享Adapter
 */
class ShareAdapter(activity: Activity?,
                   var mCallback: IOnItemClickCallback?
) :
    BaseSimpleRecyclerViewAdapter<String, ShareAdapter.ShareViewHolder>(activity) {

    override fun provideLayoutResourceID() = R.layout.share_item

    override fun createViewHolder(v: View) = ShareViewHolder(v)

    override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {
        // Items are channel code strings from ShareConstants.ShareTypeName, such as "QQ", and are
        // passed unchanged to onItemClick.
        val data = mList[position] as String


        // A code with no ShareEnum entry gets -1 as both the drawable id and the string id.
        holder.mShareBtn.setDrawableResource(ShareEnum.getDrawable(data))
        holder.mShareBtn.text = mActivity.getString(ShareEnum.getString(data))

        holder.mShareBtn.setOnClickListener {
            // With mCallback null, the click is consumed and nothing happens.
            if (!CommonUtils.isFastRepeatClick(600)) mCallback?.onItemClick(data) }
    }

    /**
     * 回调接口
     */
    interface IOnItemClickCallback {
        fun onItemClick(data: String)
    }

    inner class ShareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mShareBtn: DrawableText = itemView.findViewById(R.id.share_mode_bar_btn)
    }
}
