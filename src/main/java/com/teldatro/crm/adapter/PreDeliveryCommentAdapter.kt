/*
 * Renders each comment of a check step: status, user name, an optional time, a collapsible message
 * and any attachments. An entry with an empty type shows the not-checked string, which is how the
 * placeholder rows built by PreDeliveryCheckInfoAdapter appear. Attachments are split by
 * MimeUtils.getAttrType. Those typed "image" or "video" go to the media grid through showPicVideo,
 * and all others go to the file list through showAttachs. Both helpers read the same attachment
 * list.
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
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.crmworkorder.OrderTaskBean
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.ExpandableTextView
import com.teldatro.widget.WorkCircleGridView

class PreDeliveryCommentAdapter(private val activity: AppCompatActivity)
    : BaseRecyclerViewAdapter<OrderTaskBean>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_pre_deliverycomment, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val orderTaskBean = getList()[position]!!
        if (StringUtils.isEmpty(orderTaskBean.type)) {
            holder.tvStatus.text = activity.getString(R.string.crm_not_check)
        } else {
            holder.tvStatus.text = orderTaskBean.type
        }
        holder.tvUserName.text = orderTaskBean.userName
        // An empty time is hidden with GONE so the row closes up. The time is made visible again
        // explicitly because the holder may be reused from a row that hid it.
        if (StringUtils.isEmpty(orderTaskBean.time)) {
            holder.tvTime.visibility = View.GONE
        } else {
            holder.tvTime.visibility = View.VISIBLE
            holder.tvTime.text = orderTaskBean.time
        }
        // The message container follows the same rule: it is hidden when fullMessage is empty and
        // shown again otherwise, so reused holders stay correct.
        if (StringUtils.isEmpty(orderTaskBean.fullMessage)) {
            holder.llExpandable.visibility = View.GONE
        } else {
            holder.llExpandable.visibility = View.VISIBLE
            // The text width is the display width minus what DeviceUtils.dp2px returns for 88. If
            // that conversion yields 264 on a display 1080 wide, the text is laid out in 816. The
            // message starts collapsed to one line, with orange open and close suffixes and the
            // close suffix on its own line.
            holder.expandableTv.initWidth(mActivity.windowManager.defaultDisplay.width - DeviceUtils.dp2px(mActivity, 88))
            holder.expandableTv.setMaxLines(1)
            holder.expandableTv.setHasAnimation(true)
            holder.expandableTv.setCloseInNewLine(true)
            holder.expandableTv.setOpenSuffixColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
            holder.expandableTv.setCloseSuffixColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
            holder.expandableTv.setOriginalText(orderTaskBean.fullMessage)
        }
        // Visibility is set in both branches, so a recycled holder does not keep attachments shown
        // for an earlier row.
        if (!ListUtils.isEmpty(orderTaskBean.auditAttachmentList)) {
            holder.multiFileView.visibility = View.VISIBLE
            holder.multiFileView.init(mActivity, activity, true, null, 5, 5)
            showPicVideo(orderTaskBean.auditAttachmentList, holder.multiFileView.gridView)
            showAttachs(orderTaskBean.auditAttachmentList, holder.multiFileView)
        } else {
            holder.multiFileView.visibility = View.GONE
        }
    }

    /**
     * Keeps, in their original order, the attachments whose type is neither "image" nor "video".
     * configFiles is called only when at least one remains. For a list of one image and one
     * document, only the document is passed on, as long as getAttrType reports the image as
     * "image".
     */
    private fun showAttachs(urlList: List<OrderAttachmentBean>, multiView: MultiFilesSelectView) {
        if (!ListUtils.isEmpty(urlList)) {
            val fileList: MutableList<OrderAttachmentBean> = mutableListOf()
            for (orderAttachmentVo in urlList) {
                val type = MimeUtils.getAttrType(orderAttachmentVo.fileurl)
                if (type != "image" && type != "video") {
                    fileList.add(orderAttachmentVo)
                }
            }
            if (fileList.size > 0) {
                multiView.configFiles(fileList, true)
            }
        }
    }

    /**
     * This is the complement of showAttachs. Each image or video attachment is wrapped in a PicBo
     * and handed to MediaDisplayManager in read mode, with at most 5 items, 5 per row and a 50 dp
     * single-image size, then built into the grid. Nothing is built when no media remains.
     */
    private fun showPicVideo(urlList: List<OrderAttachmentBean>, gridView: WorkCircleGridView) {
        if (!ListUtils.isEmpty(urlList)) {
            val pictureVideoList: MutableList<PicBo> = mutableListOf()
            for (orderAttachmentBean in urlList) {
                val type = MimeUtils.getAttrType(orderAttachmentBean.fileurl)
                if (type != "image" && type != "video")
                    continue
                pictureVideoList.add(PicBo(orderAttachmentBean))
            }
            if (pictureVideoList.size > 0) {
                MediaDisplayManager.Builder(activity)
                        .picBoList(pictureVideoList)
                        .maxPicNum(5)
                        .row(5)
                        .isReadMode(true)
                        .singleImageSize(DeviceUtils.dp2px(activity, 50))
                        .build()
                        .into(gridView)
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvUserName: TextView = itemView.findViewById(R.id.tv_userName)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val expandableTv: ExpandableTextView = itemView.findViewById(R.id.expandable_tv)
        val llExpandable: LinearLayout = itemView.findViewById(R.id.ll_expandable)
        val multiFileView: MultiFilesSelectView = itemView.findViewById(R.id.multi_file_show)

    }

}
