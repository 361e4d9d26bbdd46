/*
 * Binds workshop messages to rows of item_smart_work_shop and reports user taps through
 * OnItemCallback; the adapter itself changes no item. Each bind fills the title, content and time,
 * and picks a processed or pending look from optionState. It also reads a store name and image URL
 * out of the JSON held in description. Handle taps report status 2 and delete taps report status
 * 3, each with the message id and bound position, while image taps pass the parsed URL to
 * lookImageUrl.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.R
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.smartworkshop.SmartWorkShop
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

import org.json.JSONObject

/**
 * 智慧工坊消息列表的Adapter
 */
class SmartWorkShopAdapter(activity: Activity?, private val mCallback: OnItemCallback?) : BaseRecyclerViewAdapter<SmartWorkShop>(activity) {


    /**
     * Receives row actions so the host decides what to do with them.
     */
    interface OnItemCallback {
        fun onProcessed(messageId: Int, status: Int, position: Int)
        fun lookImageUrl(imageUrl: String)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_smart_work_shop, parent, false)
        return SmartViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as SmartViewHolder
        bindContent(viewHolder, position)
    }

    private fun bindContent(viewHolder: SmartViewHolder, position: Int) {
        val smartWorkShop = mList[position]
        viewHolder.mReceptionNotice.text = smartWorkShop.title
        viewHolder.mSmartContent.text = smartWorkShop.content
        viewHolder.mSmartDetailTime.text = smartWorkShop.createtime
        // Only optionState 1 counts as processed; every other value gets the pending look and an
        // active button.
        if (smartWorkShop.optionState == 1) {
            viewHolder.mSmartHandle.setText(R.string.smart_processed)
            // Views are recycled, so the listener left by a pending row must be cleared here, or a
            // processed row would still report taps.
            viewHolder.mSmartHandle.setOnClickListener(null)
            viewHolder.mLittleSpot.visibility = View.INVISIBLE
            viewHolder.mSmartHandle.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color_50))
        } else {
            viewHolder.mSmartHandle.setText(R.string.smart_confirm)
            viewHolder.mLittleSpot.visibility = View.VISIBLE
            viewHolder.mSmartHandle.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
            viewHolder.mSmartHandle.setOnClickListener {
                mCallback?.onProcessed(smartWorkShop.id, 2, position)
            }
        }
        // These defaults stay empty when parsing fails. getString throws on a missing key, so a
        // description of {"depName":"A"} leaves depName as A and imageUrl empty.
        var depName = ""
        var imageUrl = ""
        try {
            val objectJson = JSONObject(smartWorkShop.description)
            depName = objectJson.getString("depName")
            imageUrl = objectJson.getString("imageUrl")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A blank store name or image URL hides its view with GONE, so the row closes up instead
        // of leaving a gap.
        if (!StringUtils.isBlank(depName)) {
            viewHolder.mSmartStore.visibility = View.VISIBLE
            viewHolder.mSmartStore.text = depName
        } else {
            viewHolder.mSmartStore.visibility = View.GONE
        }
        if (!StringUtils.isBlank(imageUrl)) {
            viewHolder.mImageView.visibility = View.VISIBLE
            viewHolder.mImageView.loadImage(imageUrl)
        } else {
            viewHolder.mImageView.visibility = View.GONE
        }
        // The listener is set on every bind, whether the image is shown or not, and hands over the
        // URL parsed for this row.
        viewHolder.mImageView.setOnClickListener {
            mCallback?.lookImageUrl(imageUrl)
        }
        // Delete goes through the same onProcessed call as the handle button, with 3 instead of 2;
        // position is the value this row was bound with.
        viewHolder.mSmartDelete.setOnClickListener {
            mCallback?.onProcessed(smartWorkShop.id, 3, position)
        }
    }

    private inner class SmartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mSmartDetailTime: TextView = itemView.findViewById(R.id.smart_detail_time)
        val mLittleSpot: TextView = itemView.findViewById(R.id.little_spot)
        val mSmartContent: TextView = itemView.findViewById(R.id.smart_content)  // 消息内容
        val mSmartStore: TextView = itemView.findViewById(R.id.smart_store)  // 门店信息
        val mSmartHandle: TextView = itemView.findViewById(R.id.smart_handle)  // 处理按钮
        val mSmartDelete: AppCompatImageView = itemView.findViewById(R.id.smart_delete) // 删除按钮
        val mReceptionNotice: TextView = itemView.findViewById(R.id.reception_notice) // 大提示消息
        val mImageView: ImageView = itemView.findViewById(R.id.iv_enter_image)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
