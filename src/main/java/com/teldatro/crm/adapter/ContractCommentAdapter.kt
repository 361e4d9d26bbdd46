/*
 * Binds contract review comments to RecyclerView rows, each showing a status label, the reviewer
 * name, an optional time, a collapsible one-line message and any attachments. onBindViewHolder
 * reads the CrmContractCommentInfo at the position and sets each optional section to GONE or
 * VISIBLE on every bind, so a recycled row never keeps the previous item's visibility. Attachments
 * are sorted with MimeUtils.getAttrType into two groups. Image and video entries go to the
 * holder's grid through MediaDisplayManager. Every other type goes to the file list of
 * MultiFilesSelectView.
 */
package com.teldatro.crm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView
import com.teldatro.model.crm.CrmContractCommentInfo
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.ExpandableTextView
import com.teldatro.widget.WorkCircleGridView

/**
 * Keeps the AppCompatActivity itself as a property. It is passed next to the base class's
 * mActivity into MultiFilesSelectView.init, and is used for MediaDisplayManager and string
 * lookups.
 */
class ContractCommentAdapter(private val activity: AppCompatActivity) : BaseRecyclerViewAdapter<CrmContractCommentInfo>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_contract_comment, parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val info = list[position] as CrmContractCommentInfo
        // When StringUtils.isEmpty reports the type as empty, the label falls back to the
        // crm_not_check string instead of showing the raw value.
        holder.tvStatus.text = if (StringUtils.isEmpty(info.type)) activity.getString(R.string.crm_not_check) else info.type
        holder.tvUserName.text = info.userName
        // A missing time hides the view instead of leaving an empty gap. Both branches set
        // visibility because the holder may come from a row that hid it.
        if (StringUtils.isEmpty(info.time)) {
            holder.tvTime.visibility = View.GONE
        } else {
            holder.tvTime.visibility = View.VISIBLE
            holder.tvTime.text = info.time
        }
        if (StringUtils.isEmpty(info.fullMessage)) {
            holder.llExpandable.visibility = View.GONE
        } else {
            holder.llExpandable.visibility = View.VISIBLE
            // The text width is the display width minus 88dp. For example, a 1080px display at
            // density 3 gives 1080 − 264 = 816px. initWidth runs before setOriginalText so the
            // width is already set when the text arrives.
            holder.expandableTv.initWidth(mActivity.windowManager.defaultDisplay.width - DeviceUtils.dp2px(mActivity, 88))
            // The collapsed state shows one line, and the open and close suffixes share the same
            // color resource.
            holder.expandableTv.maxLines = 1
            holder.expandableTv.setHasAnimation(true)
            holder.expandableTv.setCloseInNewLine(true)
            holder.expandableTv.setOpenSuffixColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
            holder.expandableTv.setCloseSuffixColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
            holder.expandableTv.setOriginalText(info.fullMessage)
        }
        // Both helpers get the same full list and each skips the other's types, so no attachment
        // appears in both the grid and the file list.
        if (!ListUtils.isEmpty(info.auditAttachmentList)) {
            holder.multiFileView.visibility = View.VISIBLE
            holder.multiFileView.init(mActivity, activity, true, null, 5, 5)
            showPicVideo(info.auditAttachmentList, holder.multiFileView.gridView)
            showAttachs(info.auditAttachmentList, holder.multiFileView)
        } else {
            holder.multiFileView.visibility = View.GONE
        }
    }

    /**
     * 显示文件
     */
    private fun showAttachs(urlList: List<OrderAttachmentBean>?, multiView: MultiFilesSelectView) {
        if (ListUtils.isEmpty(urlList)) {
            return
        } else {
            // Keeps every attachment whose type is neither image nor video. configFiles runs only
            // when at least one remains, so a list of only pictures leaves the file area
            // untouched.
            val list = ArrayList<OrderAttachmentBean>()
            for (bean in urlList!!) {
                val type = MimeUtils.getAttrType(bean.fileurl)
                if (type == "image" || type == "video") continue
                list.add(bean)
            }
            if (list.size > 0) multiView.configFiles(list, true)
        }
    }

    /**
     * 显示图片，视频
     */
    private fun showPicVideo(urlList: List<OrderAttachmentBean>?, mGridview: WorkCircleGridView) {
        if (ListUtils.isEmpty(urlList)) {
            return
        } else {
            // Wraps each image or video attachment in a PicBo. For example, with one entry
            // classified as image and one as something else, only the first reaches
            // MediaDisplayManager.
            val picBoList = ArrayList<PicBo>()
            for (bean in urlList!!) {
                val type = MimeUtils.getAttrType(bean.fileurl)
                if (type != "image" && type != "video") continue
                picBoList.add(PicBo(bean))
            }
            if (picBoList.size > 0) {
                // Configures a read-mode grid with maxPicNum 5, row 5 and 50dp single images, then
                // renders the PicBo list into the given WorkCircleGridView.
                MediaDisplayManager.Builder(activity)
                        .picBoList(picBoList)
                        .maxPicNum(5)
                        .row(5)
                        .isReadMode(true)
                        .singleImageSize(DeviceUtils.dp2px(activity, 50))
                        .build()
                        .into(mGridview)
            }
        }
    }

    /**
     * Looks up the row's views once per inflation, so later binds reuse them without repeated
     * findViewById calls.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvUserName: TextView = itemView.findViewById(R.id.tv_userName)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val expandableTv: ExpandableTextView = itemView.findViewById(R.id.expandable_tv)
        val llExpandable: LinearLayout = itemView.findViewById(R.id.ll_expandable)
        val multiFileView: MultiFilesSelectView = itemView.findViewById(R.id.multi_file_show)

    }
}
