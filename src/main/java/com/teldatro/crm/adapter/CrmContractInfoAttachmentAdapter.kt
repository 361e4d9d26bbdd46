/*
 * Shows a contract's attachments as a RecyclerView list. Each row gets the file name and an icon
 * picked by the file's type. Tapping a row reports that row's position to the
 * CrmContractEventListener. The icon comes from two resource arrays matched by index: one of type
 * strings and one of images.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.teldatro.crm.R
import com.teldatro.crm.listener.CrmContractEventListener
import com.teldatro.model.crm.CrmSubmitAttachmentBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.MimeUtils

class CrmContractInfoAttachmentAdapter(
    private val activity: Activity,
    private val crmContractEventListener: CrmContractEventListener
) : BaseRecyclerViewHolderAdapter<CrmSubmitAttachmentBean, CrmContractInfoAttachmentAdapter.CruiseDetailViewHolder>(activity) {

    /**
     * Filled again on every bind and recycled right after its one lookup, so it must not be read
     * until it is obtained again.
     */
    private var attachmentImageResources: TypedArray? = null
    private var attachmentTypes: List<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CruiseDetailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contract_info_attachment_list, parent, false)
        return CruiseDetailViewHolder(view)
    }

    override fun onViewRecycled(holder: CruiseDetailViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: CruiseDetailViewHolder, position: Int) {
        mList[position]?.let {
            //记录
            holder.tvFileName.text = it.filename

            //附件图标处理
            val imagePf = MimeUtils.getAttrType(it.fileurl)
            val attachmentArrayString = activity.resources.getStringArray(R.array.handover_attachment_type)
            attachmentTypes = listOf(*attachmentArrayString)

            attachmentImageResources = activity.resources.obtainTypedArray(R.array.handover_attachment_type_image)
            // The type's position in the type-string array picks the image at the same position,
            // so both arrays must list their entries in the same order. For example, a type at
            // index 2 shows the third image, and 0 is returned when that entry holds no resource.
            val attachmentImageId = attachmentImageResources?.getResourceId(attachmentTypes.indexOf(imagePf), 0)
            attachmentImageResources?.recycle()
            Glide.with(activity).load(attachmentImageId).into(holder.ivFileIcon)
        }

        //事件
        setListener(holder, position)
    }

    private fun setListener(holder: CruiseDetailViewHolder, position: Int) {
        //点击
        holder.attLayout.setOnClickListener {
            // The position is fixed when the row is bound, so the listener gets that bound index
            // even if items later move without a rebind.
            crmContractEventListener.onItemClick(position)
        }
    }

    inner class CruiseDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvFileName: TextView = itemView.findViewById(R.id.file_name)
        var ivFileIcon: ImageView = itemView.findViewById(R.id.file_icon)
        var attLayout: LinearLayout = itemView.findViewById(R.id.item_attachmet_layout)
    }
}
