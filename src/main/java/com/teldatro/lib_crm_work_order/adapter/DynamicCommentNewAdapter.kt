/*
 * A RecyclerView adapter that shows each step of a dynamic form's approval flow as one row. Each
 * row has a colored status label and icon, the acting user's name, the finish time, a collapsible
 * comment, and attachments split into a media grid and a file list. Rows whose user name equals
 * the localized "click to select user" text become tappable so approvers can be picked. Candidates
 * come either from a per-node list, fetched once and cached in localUserMap, or from the general
 * contact picker. Picks are kept in selectUserMap by flowNodeId, shown again on rebind and
 * reported through callback.selectUser.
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

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.ui.activity.DynamicFormDetailsActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView
import com.teldatro.model.crmworkorder.DynamicFormPreApplyActionInfo
import com.teldatro.model.crmworkorder.DynamicSelectUserBean
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.ExpandableTextView
import com.teldatro.widget.WorkCircleGridView

/**
 * Renders DynamicFormPreApplyActionInfo items and lets the host learn which users were chosen for
 * each flow node through ICheckInfoAdapterCallBack.
 */
class DynamicCommentNewAdapter(activity: AppCompatActivity, val callback: ICheckInfoAdapterCallBack) : BaseRecyclerViewAdapter<DynamicFormPreApplyActionInfo>(activity) {
    /**
     * Typed host reference used for string lookups, colors and the contact pickers; the inherited
     * mActivity is used alongside it for inflation, dialogs and screen width.
     */
    private val activity : AppCompatActivity = activity
    /**
     * Candidate users per flowNodeId for local-selection nodes, filled on the first tap so later
     * taps open the picker without another request or rebuild.
     */
    private var localUserMap: MutableMap<String, List<User>> = mutableMapOf()
    /**
     * Current selection per flowNodeId; it preselects users in both pickers and overrides the
     * placeholder name when a row is rebound, and it is public so the host can read it.
     */
    var selectUserMap: MutableMap<String, List<User>> = mutableMapOf()

    /**
     * Values for viewColorType in onBindViewHolder; each one maps to a text color and a status
     * icon.
     */
    companion object{
        /**
         * 状态文字颜色为黄色
         */
        const val STATUS_TEXT_COLOR_YELLOW = 1

        /**
         * 状态文字颜色为蓝色
         */
        const val STATUS_TEXT_COLOR_BLUE = 2

        /**
         * 状态文字颜色为绿色
         */
        const val STATUS_TEXT_COLOR_GREEN = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_dynamic_comment_new, parent, false)
        return ViewHolder(view)
    }

    /**
     * Derives the status label and color, then fills the user name (wiring selection when needed),
     * time, comment and attachments; every visibility is set on both branches so recycled rows do
     * not keep stale state.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val info = list[position] as DynamicFormPreApplyActionInfo
        // Yellow is the default; only status 1, status 2 in some branches, and status 7 change it.
        var viewColorType = STATUS_TEXT_COLOR_YELLOW
        // Maps the numeric status to a label, e.g. status 2 with flowNodeType 1 gives "already
        // commit" in green, status 2 with approvalStatus 2 gives the refusal text in yellow, and
        // status 0 gives "" so the label is hidden.
        val status = when (info.status) {
            -1 -> {
                activity.getString(R.string.crm_order_draft)
            }
            0 -> {
                ""
            }
            1 -> {
                viewColorType = STATUS_TEXT_COLOR_BLUE
                activity.getString(R.string.crm_order_checking)
            }
            2 -> {
                if(info.flowNodeType == 1){
                    viewColorType = STATUS_TEXT_COLOR_GREEN
                    activity.getString(R.string.already_commit)
                }else{
                    when(info.approvalStatus){
                        //同意
                        1 -> {
                            viewColorType = STATUS_TEXT_COLOR_GREEN
                            activity.getString(R.string.approve_pass)
                        }
                        //拒绝
                        2 -> {
                            activity.getString(R.string.approve_refuse)
                        }
                        //退回
                        3 -> {
                            activity.getString(R.string.crm_order_has_back)
                        }
                        else -> {
                            // The block's last expression is the empty string, so for any other
                            // approvalStatus the label and icon end up hidden and the color choice
                            // has no visible effect.
                            viewColorType = STATUS_TEXT_COLOR_GREEN
                            activity.getString(R.string.processed)
                            ""
                        }
                    }
                }
            }
            3 -> {
                activity.getString(R.string.crm_order_has_copy)
            }
            4 -> {
                activity.getString(R.string.crm_order_has_start)
            }
            5 -> {
                activity.getString(R.string.crm_order_back)
            }
            6 -> {
                activity.getString(R.string.skip)
            }
            7 -> {
                viewColorType = STATUS_TEXT_COLOR_GREEN
                activity.getString(R.string.processed)
            }
            8 -> {
                activity.getString(R.string.crm_order_has_cancel)
            }
            9 -> {
                activity.getString(R.string.crm_order_after_add_sign_forward)
            }
            10 -> {
                activity.getString(R.string.crm_order_after_add_sign)
            }
            11 -> {
                activity.getString(R.string.crm_order_sign_again)
            }
            -2 -> {
                activity.getString(R.string.apply_attendance)
            }
            else -> {
                // Any status outside -2 to 11 falls back to this string resource.
                activity.getString(R.string.member_ship_reception_book_details_no_customer_name)
            }
        }

        // Blank status hides both the text and the icon; otherwise both are shown and styled by
        // viewColorType.
        if(StringUtils.isBlank(status)) {
            holder.tvStatus.visibility = View.GONE
            holder.ivStatus.visibility = View.GONE
        }else{
            holder.tvStatus.visibility = View.VISIBLE
            holder.tvStatus.text = status
            holder.ivStatus.visibility = View.VISIBLE
            when(viewColorType){
                STATUS_TEXT_COLOR_YELLOW -> {
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity,R.color.color_ff9900))
                    holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_white_border_wait))
                }
                STATUS_TEXT_COLOR_BLUE -> {
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity,R.color.color_208BEE))
                    holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_white_border_progress))
                }
                STATUS_TEXT_COLOR_GREEN -> {
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mActivity,R.color.color_1CBB61))
                    holder.ivStatus.setImageDrawable(ContextCompat.getDrawable(mActivity,R.drawable.icon_white_border_success))
                }
            }
        }

        // A blank actionUserName is shown as the "not selected" text.
        holder.tvUserName.text = if(StringUtils.isBlank(info.actionUserName)) {
            activity.getString(R.string.crm_order_not_select)
        } else{
            info.actionUserName
        }
        // A row is selectable only when the server-supplied name equals the localized placeholder,
        // so this depends on the current locale's string matching the data.
        if(info.actionUserName == activity.getString(R.string.crm_order_click_to_select_user)){
            val selected = selectUserMap[info.flowNodeId]
            // A stored selection replaces the placeholder, so picks survive scrolling and
            // rebinding.
            if (!ListUtils.isEmpty(selected)) {
                holder.tvUserName.text = selected!!.joinToString(",") { "${it.showName}" }
            }
            // The tap chooses single or multiple selection from approvalType and a node-local or
            // contact-book source from appointRangeType.
            holder.tvUserName.setOnClickListener {
                //是否为单选
                val isOnlySingle = info.approvalType == 1
                //是否为本地选择
                val isLocalUserSelect = info.appointRangeType == 1 || info.appointRangeType == 2
                if(isLocalUserSelect){
                    // A cached candidate list opens the picker at once; otherwise approvalStrategy
                    // 5 fetches from the server and strategy 2 builds the list from approvalUsers,
                    // while other strategies do nothing on tap.
                    if(localUserMap.containsKey(info.flowNodeId)){
                        selectUsers(holder.tvUserName,info.flowNodeId,localUserMap[info.flowNodeId]!!.toList(),isOnlySingle)
                    }else{
                        if(info.approvalStrategy == 5){
                            getUserListByNodeId(mActivity as HttpCycleContext,info.flowNodeId,holder.tvUserName,isOnlySingle)
                        }
                        if(info.approvalStrategy == 2 && !ListUtils.isEmpty(info.approvalUsers)){
                            val list = mutableListOf<User>()
                            info.approvalUsers.forEach {
                                val user = User()
                                user.id = it.userId
                                user.showName = it.userName
                                user.userName = it.userName
                                list.add(user)
                            }
                            // Cached so the next tap on this node goes straight to selectUsers.
                            localUserMap[info.flowNodeId] = list.toMutableList()
                            selectUsers(holder.tvUserName,info.flowNodeId,list,isOnlySingle)
                        }
                    }
                }else{
                    val contactType = if(isOnlySingle){
                        "CONTACT_SINGLE"
                    }else{
                        "CONTACT_MUTI"
                    }

                    // Opens the general contact picker with the node's current selection
                    // preselected.
                    ContactManager.openContact(
                        activity,
                        contactType,
                        false,
                        false,
                        false,
                        selectUserMap[info.flowNodeId],
                        object : OnContactResultCallback{
                            override fun onResult(contactType: String?, userList: MutableList<User>?, isAt: Boolean, requestCode: Int) {
                                // An empty or null result is ignored, which leaves the previous
                                // text and selection in place.
                                if (!userList.isNullOrEmpty()){
                                    val sb = StringBuilder()
                                    userList.forEach {
                                        sb.append(it.showName).append(",")
                                    }
                                    // Drops the trailing comma: "A,B," has length 4 and lastIndex
                                    // 3, giving "A,B".
                                    holder.tvUserName.text = sb.substring(0,sb.lastIndex)
                                    callback.selectUser(info.flowNodeId,userList)
                                    selectUserMap[info.flowNodeId] = userList.toMutableList()
                                }
                            }
                        })
                }
            }
            // Orange marks the name as tappable.
            holder.tvUserName.setTextColor(ContextCompat.getColor(activity,R.color.color_ff9900))
        }else{
            // Non-selectable rows show gray text and do not accept taps.
            holder.tvUserName.isClickable = false
            holder.tvUserName.setTextColor(ContextCompat.getColor(activity,R.color.color_7F7F7F))
        }
        // The finish time is shown only when it is non-empty.
        if(!StringUtils.isEmpty(info.finishTime)){
            holder.tvTime.text = info.finishTime;
            holder.tvTime.visibility = View.VISIBLE
        }else{
            holder.tvTime.visibility = View.GONE
        }
        if(StringUtils.isEmpty(info.comment)){
            holder.llExpandable.visibility = View.GONE
        }else{
            holder.llExpandable.visibility = View.VISIBLE
            // The collapsed comment is measured against the display width minus 118dp and starts
            // at one line with expand and collapse suffixes.
            holder.expandableTv.initWidth(mActivity.windowManager.defaultDisplay.width - DeviceUtils.dp2px(mActivity, 118))
            holder.expandableTv.maxLines = 1
            holder.expandableTv.setHasAnimation(true)
            holder.expandableTv.setCloseInNewLine(true)
            holder.expandableTv.setOpenSuffixColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
            holder.expandableTv.setCloseSuffixColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
            holder.expandableTv.setOriginalText(info.comment)
        }

        // Attachments go to two places: images and videos fill the grid inside multiFileView, and
        // every other file type goes to its file list.
        if (!ListUtils.isEmpty(info.enclosureList)){
            holder.multiFileView.visibility = View.VISIBLE
            holder.multiFileView.init(mActivity,activity,true,null,5,5)
            showPicVideo(info.enclosureList!!,holder.multiFileView.gridView)
            showAttachs(info.enclosureList!!,holder.multiFileView)
        } else {
            holder.multiFileView.visibility = View.GONE
        }
    }

    /**
     * Keeps only entries whose MIME category is neither image nor video and configures the file
     * list only if at least one remains.
     */
    private fun showAttachs(urlList: List<OrderAttachmentBean>, multiView: MultiFilesSelectView) {
        if (!ListUtils.isEmpty(urlList)) {
            val attachList = mutableListOf<OrderAttachmentBean>()
            for (attachMentBean in urlList) {
                val mediaType = MimeUtils.getAttrType(attachMentBean.fileurl)
                if (mediaType == "image" ||
                    mediaType == "video"
                ) {
                    continue
                }
                attachList.add(attachMentBean)
            }

            if (attachList.size > 0) {
                multiView.configFiles(attachList, true)
            }
        }
    }

    /**
     * Wraps each image or video attachment in a PicBo and shows them in a read-only grid of up to
     * 5 items per row with 50dp thumbnails; nothing is built if none match.
     */
    private fun showPicVideo(urlList: List<OrderAttachmentBean>, gridView: WorkCircleGridView) {
        if (!ListUtils.isEmpty(urlList)) {
            val picList = mutableListOf<PicBo>()
            for (attachMentBean in urlList) {
                val mediaType = MimeUtils.getAttrType(attachMentBean.fileurl)
                if (mediaType == "image" ||
                    mediaType == "video"
                ) {
                    val picBo = PicBo(attachMentBean)
                    picList.add(picBo)
                }
            }
            if (picList.size > 0){
                val builder = MediaDisplayManager.Builder(activity)
                    .picBoList(picList)
                    .isReadMode(true)
                    .maxPicNum(5)
                    .row(5)
                    .singleImageSize(DeviceUtils.dp2px(activity, 50))
                val manager = builder.build()
                manager.into(gridView)
            }

        }
    }

    /**
     * The parameter named mActivity shadows the inherited property: the parameter supplies the
     * request context, while this.mActivity must be a DynamicFormDetailsActivity for the blocking
     * dialog.
     */
    private fun getUserListByNodeId(mActivity: HttpCycleContext, nodeId: String, tvUserName: TextView, isOnlySingle: Boolean) {
        // A second tap within two seconds returns before any dialog is shown or any request is
        // sent.
        if (CommonUtils.isFastRepeatClick(2 * 1000L)) {
            return
        }
        (this.mActivity as DynamicFormDetailsActivity).startDialogCantDismiss(this.mActivity.getString(R.string.waitting_tips))
        // Each callback path closes the dialog; only success with a non-empty result caches the
        // list and opens the picker.
        CrmWorkOrderApi.getInstance().getUserListByNodeId(CrmWorkOrderParamSet.getUserListByNodeId(mActivity,nodeId),
            object : OnResponseCallback<List<DynamicSelectUserBean>?>() {
                override fun onSuccess(results: List<DynamicSelectUserBean>?) {
                    super.onSuccess(results)
                    (this@DynamicCommentNewAdapter.mActivity as DynamicFormDetailsActivity).closeDialog()
                    // An empty result caches nothing, so the next tap fetches again.
                    if(!ListUtils.isEmpty(results)){
                        val list = mutableListOf<User>()
                        results!!.forEach {
                            val user = User()
                            user.id = it.userId
                            user.showName = it.userName
                            user.userName = it.userName
                            list.add(user)
                        }
                        localUserMap[nodeId] = list.toMutableList()
                        selectUsers(tvUserName,nodeId,list,isOnlySingle)
                    }
                }

                override fun onSuccessError(resultCode: String?, message: String?) {
                    super.onSuccessError(resultCode, message)
                    (this@DynamicCommentNewAdapter.mActivity as DynamicFormDetailsActivity).closeDialog()
                }

                override fun onFailure(errorTypeEnum: Int, message: String?) {
                    super.onFailure(errorTypeEnum, message)
                    (this@DynamicCommentNewAdapter.mActivity as DynamicFormDetailsActivity).closeDialog()
                }
            }
        )
    }

    /**
     * Opens the service contact picker limited to localUserList, preselecting the node's current
     * users; mixType is 1 for single selection and -1 otherwise.
     */
    private fun selectUsers(tvUserName: TextView, nodeId: String, localUserList: List<User>,isOnlySingle: Boolean) {
        ContactManager.openServiceContact(activity,
            isCheckBox = false,
            isShowAll = true,
            isShowTeamAdmin = false,
            mSelectedList = selectUserMap[nodeId]?.toList(),
            hasUserList = localUserList,
            title = "",
            mixType = if(isOnlySingle) 1 else -1,
            object : OnContactResultCallback{
                override fun onResult(contactType: String?, userList: MutableList<User>?, isAt: Boolean, requestCode: Int) {
                    // The selection is stored before the text and callback are updated, so any
                    // rebind triggered by the host already sees the new list.
                    if (!userList.isNullOrEmpty()){
                        selectUserMap[nodeId] = userList.toMutableList()
                        val sb = StringBuilder()
                        userList.forEach {
                            sb.append(it.showName).append(",")
                        }
                        tvUserName.text = sb.substring(0,sb.lastIndex)
                        callback.selectUser(nodeId,userList)
                    }

                }
            }
        )
    }

    /**
     * Callback for selecting related people
     */
    interface ICheckInfoAdapterCallBack {
        /**
         * Receives the flow node id and the users just picked in either picker.
         */
        fun selectUser(nodeId: String?,userList: MutableList<User>?)
    }

    /**
     * Holds the row's views, looked up once per inflated item in the constructor.
     */
    inner class ViewHolder: RecyclerView.ViewHolder {
        val ivUserHead: ImageView
        val ivStatus: ImageView
        val tvUserName: TextView
        val tvStatus: TextView
        val tvTime: TextView
        val expandableTv: ExpandableTextView
        val llExpandable: LinearLayout
        val multiFileView: MultiFilesSelectView

        constructor(itemView: View) : super(itemView) {
            ivUserHead = itemView.findViewById(R.id.iv_user_head)
            tvUserName = itemView.findViewById(R.id.tv_userName)
            tvStatus = itemView.findViewById(R.id.tv_status)
            tvTime = itemView.findViewById(R.id.tv_time)
            ivStatus = itemView.findViewById(R.id.iv_status)
            expandableTv = itemView.findViewById(R.id.expandable_tv)
            llExpandable = itemView.findViewById(R.id.ll_expandable)
            multiFileView = itemView.findViewById(R.id.multi_file_show)
        }
    }
}
