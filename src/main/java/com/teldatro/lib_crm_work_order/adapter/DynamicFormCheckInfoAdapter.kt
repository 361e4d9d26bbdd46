/*
 * Renders each step of a form's processing flow as one RecyclerView row, showing the node name,
 * the handler, a status label, the finish time, a collapsible comment and any attachments.
 * onBindViewHolder turns the numeric status into a localized label and a bright or dark icon and
 * line style. For processed nodes it also uses the node type and the approval status. Each step's
 * attachments are split by MIME type: images and videos go through showPicVideo into a thumbnail
 * grid, and everything else goes through showAttachs into a file list. When the handler shown is
 * the select-user text, tapping the name opens a contact picker and passes the first chosen user
 * to the ICheckInfoAdapterCallBack given by the host.
 */
package com.teldatro.lib_crm_work_order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView
import com.teldatro.model.crmworkorder.DynamicFormPreApplyActionInfo
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.ExpandableTextView
import com.teldatro.widget.WorkCircleGridView

@Deprecated(
    "", replaceWith = ReplaceWith(
        "DynamicNewCheckInfoAdapter",
        "com.teldatro.lib_crm_work_order.adapter"
    ), DeprecationLevel.HIDDEN
)
/**
 * Items are nullable in the base adapter's type, but binding dereferences each one with !!, so
 * every entry in list must be non-null.
 */
class DynamicFormCheckInfoAdapter(private val activity: AppCompatActivity, private val callback: ICheckInfoAdapterCallBack) : BaseRecyclerViewAdapter<DynamicFormPreApplyActionInfo?>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_dynamic_form_check_info, parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast holds because onCreateViewHolder is the only place this adapter creates
        // holders.
        val holder = viewHolder as ViewHolder
        val info = list[position]!!
        // The last row hides its connector line. INVISIBLE rather than GONE keeps the row's layout
        // the same as the others.
        if (position == list.size - 1) {
            holder.viewLine.visibility = View.INVISIBLE
        } else {
            holder.viewLine.visibility = View.VISIBLE
        }
        holder.tvAuditsite.text = info.flowNodeName
        // The bright icon and orange line are set on every bind as the default, because holders
        // are recycled and statuses 0 and 1 leave the dark style behind.
        holder.imgUser.setBackgroundResource(R.drawable.bg_order_user_bright)
        holder.viewLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_ff9900))
        // Stays empty for status 0, so a pending step shows no status label at all (see the blank
        // check below).
        var stateCN = ""
        when (info.status) {
            -1 -> //草稿状态
                stateCN = activity.getString(R.string.crm_order_draft)
            0 -> {
                //待处理
                holder.imgUser.setBackgroundResource(R.drawable.bg_order_user_dark)
                holder.viewLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_FFD8D8D8))
            }
            1 -> {
                //处理中
                stateCN = activity.getString(R.string.crm_order_checking)
                holder.imgUser.setBackgroundResource(R.drawable.bg_order_user_dark)
                holder.viewLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_FFD8D8D8))
            }
            // A processed node with flowNodeType 1 always shows already_commit, whatever its
            // approvalStatus. For example, status 2, type 0 and approval 3 yields
            // crm_order_has_back, and an unknown approval value yields processed.
            2 -> when {  //已处理
                info.flowNodeType == 1 -> {
                    stateCN = activity.getString(R.string.already_commit)
                }
                else -> {
                    when (info.approvalStatus) {
                        1 -> stateCN = activity.getString(R.string.approve_pass)
                        2 -> stateCN = activity.getString(R.string.approve_refuse)
                        3 -> stateCN = activity.getString(R.string.crm_order_has_back)
                        else -> stateCN = activity.getString(R.string.processed)
                    }
                }
            }
            3 -> stateCN = activity.getString(R.string.crm_order_has_copy)
            4 -> stateCN = activity.getString(R.string.crm_order_has_start)
            5 -> stateCN = activity.getString(R.string.crm_order_back)
            6 -> stateCN = activity.getString(R.string.skip)
            7 -> stateCN = activity.getString(R.string.processed)
            8 -> stateCN = activity.getString(R.string.crm_order_has_cancel)
            9 -> //已转单/签
                stateCN = activity.getString(R.string.crm_order_after_add_sign_forward)
            10 -> //已加签
                stateCN = activity.getString(R.string.crm_order_after_add_sign)
            11 -> //重新签收
                stateCN = activity.getString(R.string.crm_order_sign_again)
            -2 -> stateCN = activity.getString(R.string.apply_attendance)
            else -> stateCN = activity.getString(R.string.member_ship_reception_book_details_no_customer_name)
        }
        // A blank label removes the status view entirely instead of leaving an empty gap.
        if (StringUtils.isBlank(stateCN)) {
            holder.tvStatus.visibility = View.GONE
        } else {
            holder.tvStatus.visibility = View.VISIBLE
            holder.tvStatus.text = stateCN
        }
        // A blank handler name is shown as the crm_order_not_select string.
        holder.tvUserName.text = if (StringUtils.isBlank(info.actionUserName)) activity.getString(R.string.crm_order_not_select) else info.actionUserName
        // The picker is offered only when the handler name exactly equals the localized
        // crm_order_click_to_select_user text, so it depends on the string the server-side data
        // carries matching the current locale's resource.
        if (info.actionUserName == activity.getString(R.string.crm_order_click_to_select_user)) {
            holder.tvUserName.setOnClickListener {
                // Opens the contact picker in "CONTACT_MUTI" mode, but only the first returned
                // user is used. It replaces the shown name and is handed to callback.selectUser,
                // and the list data itself is not updated.
                ContactManager.openContact(activity, "CONTACT_MUTI", false, false, false, null, object : OnContactResultCallback {
                    override fun onResult(type: String?, userList: List<User?>?, isAtAll: Boolean, requestViewIndex: Int) {
                        // A null or empty result leaves the row unchanged.
                        if (!ListUtils.isEmpty(userList)) {
                            holder.tvUserName.text = userList?.get(0)!!.showName
                            userList[0]?.let { callback.selectUser(it) }
                        }
                    }
                })
            }
            holder.tvUserName.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9900))
        } else {
            holder.tvUserName.isClickable = false
            holder.tvUserName.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F))
        }
        // The time row is hidden when finishTime is null or empty.
        if (!StringUtils.isEmpty(info.finishTime)) {
            holder.tvTime.text = info.finishTime
            holder.tvTime.visibility = View.VISIBLE
        } else {
            holder.tvTime.visibility = View.GONE
        }
        if (StringUtils.isEmpty(info.comment)) {
            holder.llExpandable.visibility = View.GONE
        } else {
            holder.llExpandable.visibility = View.VISIBLE
            // The text width is the display width minus 88 dp. For instance, if dp2px turns 88
            // into 264 on a 1080-wide display, the comment wraps at 816 px. The collapse point
            // depends on this width.
            holder.expandableTv.initWidth(mActivity.windowManager.defaultDisplay.width - DeviceUtils.dp2px(mActivity, 88)) //设置展开文字的宽度（适配不同手机的关键）
            holder.expandableTv.setMaxLines(1) // 设置最大显示行数
            holder.expandableTv.setHasAnimation(true) // 收起/展开文字时是否启动动画
            holder.expandableTv.setCloseInNewLine(true) // 收起文字是否另起一行显示
            holder.expandableTv.setOpenSuffixColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))  // 收缩后缀文字颜色
            holder.expandableTv.setCloseSuffixColor(ContextCompat.getColor(mActivity, R.color.color_ff9900)) //展开状态下后缀文字颜色
            // The original text is set last, after the width, line limit and suffix styling have
            // been configured.
            holder.expandableTv.setOriginalText(info.comment)
        }
        // The same enclosureList feeds both helpers. They use complementary MIME tests, so each
        // attachment lands either in the media grid or in the file list.
        if (!ListUtils.isEmpty(info.enclosureList)) {
            holder.multiFileView.visibility = View.VISIBLE
            holder.multiFileView.init(mActivity, activity, true, null, 5, 5)
            showPicVideo(info.enclosureList!!.toList(), holder.multiFileView.gridView)
            showAttachs(info.enclosureList!!.toList(), holder.multiFileView)
        } else {
            holder.multiFileView.visibility = View.GONE
        }
    }

    /**
     * Implemented by the host to learn which user was picked in a select-user row.
     */
    interface ICheckInfoAdapterCallBack {
        fun selectUser(user: User)
    }

    /**
     * Keeps only entries whose MimeUtils type is neither "image" nor "video". configFiles is
     * called only when at least one such file remains.
     */
    private fun showAttachs(urlList: List<OrderAttachmentBean>, multiView: MultiFilesSelectView) {
        if (!ListUtils.isEmpty(urlList)) {
            val attachsList: MutableList<OrderAttachmentBean?> = ArrayList()
            for (bean in urlList) {
                val type = MimeUtils.getAttrType(bean.fileurl)
                if (type != "image" && type != "video") {
                    attachsList.add(bean)
                }
            }
            if (attachsList.size > 0) {
                multiView.configFiles(attachsList, true)
            }
        }
    }

    /**
     * 将图片和视频合并显示
     */
    private fun showPicVideo(urlList: List<OrderAttachmentBean>, gridView: WorkCircleGridView) {
        // Each image or video attachment is wrapped in a PicBo, keeping the list's order. The grid
        // is built in read mode with a 50 dp thumbnail size, and nothing is built when the list
        // has no media.
        if (!ListUtils.isEmpty(urlList)) {
            val picVideoList: MutableList<PicBo?> = ArrayList()
            for (bean in urlList) {
                val type = MimeUtils.getAttrType(bean.fileurl)
                if (type == "image" || type == "video") {
                    //图片视频
                    picVideoList.add(PicBo(bean))
                }
            }
            if (picVideoList.size > 0) {
                MediaDisplayManager.Builder(activity)
                        .picBoList(picVideoList)
                        .maxPicNum(5)
                        .row(5)
                        .isReadMode(true)
                        .singleImageSize(DeviceUtils.dp2px(activity, 50))
                        .build()
                        .into(gridView)
            }
        }
    }

    /**
     * All child views are looked up once here, so binding a recycled row does no repeated
     * findViewById calls.
     */
    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvUserName: TextView
        val tvStatus: TextView
        val tvTime: TextView
        val imgUser: ImageView
        val tvAuditsite: TextView
        val viewLine: View
        val expandableTv: ExpandableTextView
        val llExpandable: LinearLayout
        val multiFileView: MultiFilesSelectView

        init {
            tvUserName = itemView.findViewById(R.id.tv_userName)
            tvStatus = itemView.findViewById(R.id.tv_status)
            tvTime = itemView.findViewById(R.id.tv_time)
            imgUser = itemView.findViewById(R.id.img_user)
            tvAuditsite = itemView.findViewById(R.id.tv_auditsite)
            viewLine = itemView.findViewById(R.id.v_comment_line)
            expandableTv = itemView.findViewById(R.id.expandable_tv)
            llExpandable = itemView.findViewById(R.id.ll_expandable)
            multiFileView = itemView.findViewById(R.id.multi_file_show)
        }
    }

}
