/*
 * Renders the comment rows of one audit step from OrderTaskBean entries: status text, user name,
 * an optional time, an optional collapsible message and optional attachments. onBindViewHolder
 * hides each part whose data is empty, so one layout serves both full comments and bare
 * placeholder rows. Attachments are split by MimeUtils.getAttrType. showPicVideo puts images and
 * videos into the MultiFilesSelectView's grid through MediaDisplayManager, and showAttachs passes
 * every other type to the same view as a file list. The hosting AppCompatActivity is kept for
 * string lookup and for both attachment helpers.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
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

class QtCommentAdapter(private val activity: AppCompatActivity) :
    BaseRecyclerViewAdapter<OrderTaskBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mActivity).inflate(R.layout.item_comment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val bean = list[position]
        // An empty type falls back to the crm_not_check string, which is also what placeholder
        // rows built without a type show.
        holder.tvStatus.text = if (StringUtils.isEmpty(bean.type)) {
            activity.getString(R.string.crm_not_check)
        } else {
            bean.type
        }
        holder.tvUserName.text = bean.userName
        // Visibility is set in both branches because a recycled holder may carry the previous
        // row's state.
        if (StringUtils.isEmpty(bean.time)) {
            holder.tvTime.visibility = View.GONE
        } else {
            holder.tvTime.visibility = View.VISIBLE
            holder.tvTime.text = bean.time
        }
        if (StringUtils.isEmpty(bean.fullMessage)) {
            holder.llExpandable.visibility = View.GONE
        } else {
            holder.llExpandable.visibility = View.VISIBLE
            holder.expandableTv.apply {
                // The width is the display width in pixels minus 88dp. For example, 1080 px at
                // density 3 gives 1080 - 264 = 816 px.
                initWidth(mActivity.windowManager.defaultDisplay.width - DeviceUtils.dp2px(mActivity, 88))//动态设置最大宽度
                // The text is collapsed to one line, and both the open and close suffixes use
                // color_ff9900.
                setMaxLines(1)
                setHasAnimation(true)
                setCloseInNewLine(true)
                setOpenSuffixColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
                setCloseSuffixColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))

                setOriginalText(bean.fullMessage)
            }
        }


        //比对图片视频
        if (!ListUtils.isEmpty(bean.auditAttachmentList)) {
            holder.multiFileView.visibility = View.VISIBLE
            // init runs on every bind, before the two helpers fill its grid and file list.
            holder.multiFileView.init(
                mActivity, activity,
                true, null,
                5, 5
            )
            showPicVideo(bean.auditAttachmentList, holder.multiFileView.gridView)
            //普通文件
            showAttachs(bean.auditAttachmentList, holder.multiFileView)
        } else {
            holder.multiFileView.visibility = View.GONE
        }
    }


    /**
     * 展示普通文件
     */
    private fun showAttachs(urlList: List<OrderAttachmentBean>, multiView: MultiFilesSelectView) {
        // Keeps only attachments whose type is neither image nor video, in their original order.
        // configFiles is called only when at least one remains, so a set made only of images and
        // videos leaves the file list untouched.
        if (!ListUtils.isEmpty(urlList)) {
            val fileList = ArrayList<OrderAttachmentBean>()
            for (bean in urlList) {
                val attrType = MimeUtils.getAttrType(bean.fileurl)
                if (attrType != "image" && attrType != "video") {
                    fileList.add(bean)
                }
            }
            if (fileList.size > 0) {
                multiView.configFiles(fileList, true)
            }
        }
    }

    /**
     * 展示图片和视频
     */
    private fun showPicVideo(urlList: List<OrderAttachmentBean>, gridView: WorkCircleGridView) {
        // Wraps each image or video attachment in a PicBo. If there are none, no manager is built
        // and the grid is left as it is.
        if (!ListUtils.isEmpty(urlList)) {
            val mediaList1 = ArrayList<PicBo>()
            //如果是，添加到对应的容器中
            for (bean in urlList) {
                val attrType = MimeUtils.getAttrType(bean.fileurl)
                if (attrType == "image" || attrType == "video") {
                    val box = PicBo(bean)
                    mediaList1.add(box)
                }
            }

            if (mediaList1.size > 0) {
                // The builder sets read mode, maxPicNum 5, row 5 and a single image size of 50dp
                // converted to pixels for this activity.
                val manager1 = MediaDisplayManager.Builder(activity)
                    .picBoList(mediaList1)
                    .maxPicNum(5)
                    .row(5)
                    .isReadMode(true)
                    .singleImageSize(DeviceUtils.dp2px(activity, 50))
                    .build()
                manager1.into(gridView)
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
