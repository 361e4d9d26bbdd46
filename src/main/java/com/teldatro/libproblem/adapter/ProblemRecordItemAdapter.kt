/*
 * Renders a problem's log entries in a RecyclerView, choosing between two row layouts by each
 * entry's status. An entry whose status equals HANDLE_STATE gets a compact row that only lists the
 * comma-separated cc names in a two-column grid. Every other entry gets a full row with status
 * label and colour, update time, forward target, cc names, remark, a picture grid collapsed to
 * four cells, and an attachment list. Attachment icons come from two resource arrays read in the
 * constructor and matched by index. Phone taps go to onPhoneClick, while attachment taps either
 * open the routed document preview for word, pdf, excel and ppt types or go to onAttachmentClick.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.content.res.TypedArray
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ProblemDetailRecordHandlerItemBinding
import com.teldatro.libproblem.databinding.ProblemDetailRecordItemBinding
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.problem.Log
import com.teldatro.model.problem.PicX
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.MimeUtils

/**
 * Both callbacks are invoked from click handlers set in onBindViewHolder, and the activity must be
 * non-null because init dereferences it with !!.
 */
class ProblemRecordItemAdapter(activity: Activity?, private val onPhoneClick: ((name: String, phone: String) -> Unit), private val onAttachmentClick: ((url: String) -> Unit)) : BaseRecyclerViewAdapter<Log?>(activity) {
    /**
     * File-type names from R.array.handover_attachment_type; an entry's index here selects the
     * icon at the same index in attachmentImageResources, so the two arrays must keep the same
     * order.
     */
    private var attachmentTypes: List<String> = ArrayList()
    /**
     * Types that open in the routed document preview instead of going to onAttachmentClick.
     */
    val supportFileType: Array<String> = arrayOf("word", "pdf", "excel", "ppt")
    /**
     * Left null until the first attachment tap, which fills it from supportFileType; assigning it
     * from outside replaces the set of previewable types.
     */
    var supportFileTypeList: List<String>? = null
    private var attachmentImageResources: TypedArray? = null

    init {
        val resources = activity?.resources
        // A null activity leaves resources null here and the !! throws, so construction fails
        // before any row is bound.
        val attachmentTypeArray = resources!!.getStringArray(R.array.handover_attachment_type)
        this.attachmentTypes = listOf(*attachmentTypeArray)
        val attachmentImageTypedArray =
            activity!!.resources!!.obtainTypedArray(R.array.handover_attachment_type_image)
        this.attachmentImageResources = attachmentImageTypedArray
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the entry's status (see getItemViewType), so only status -100 reaches the
        // handler layout.
        return if (viewType == HANDLE_STATE){
            val binding = ProblemDetailRecordHandlerItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            HandlerViewHolder(binding)
        }else{
            val binding = ProblemDetailRecordItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        if (viewHolder is HandlerViewHolder){
            val logInfo = list[position]!!
            // The handler row is collapsed to GONE when cc is empty; otherwise cc is split on
            // commas, so "a,b,c" gives three names laid out in two grid columns over two rows.
            if (TextUtils.isEmpty(logInfo.cc)){
                viewHolder.binding.root.visibility = View.GONE
            }else{
                viewHolder.binding.root.visibility = View.VISIBLE
                // A fresh person adapter and layout manager are attached on every bind, so a
                // recycled row never keeps the previous entry's names.
                val adapter = ProblemLogPersonAdapter(mActivity)
                viewHolder.binding.rvHandler.layoutManager = GridLayoutManager(mActivity,2)
                viewHolder.binding.rvHandler.adapter = adapter
                adapter.refreshList(logInfo.cc?.split(","))
            }
        }else{
            val vh = viewHolder as ViewHolder
            val logInfo = list[position]!!
            if (logInfo.sys){
                vh.binding.btvAutomatic.visibility = View.VISIBLE
            }else{
                vh.binding.btvAutomatic.visibility = View.GONE
            }
            // The update time is shown through a formatted string resource only when present;
            // otherwise the view is removed from the layout.
            if (logInfo.updateTime.isNullOrEmpty()) {
                vh.binding.tvUpdateTime.visibility = View.GONE
            } else {
                vh.binding.tvUpdateTime.visibility = View.VISIBLE
                vh.binding.tvUpdateTime.text =
                    mActivity.getString(R.string.problem_data_manage_update_time, logInfo.updateTime)
            }
            vh.binding.tvDealName.text = logInfo.userName
            vh.binding.tvDealTime.text = logInfo.createTime
            // The divider under the last entry is hidden so the list ends without a trailing line.
            if (position == mList.size - 1) {
                vh.binding.viewLine.visibility = View.GONE
            } else {
                vh.binding.viewLine.visibility = View.VISIBLE
            }
            // INVISIBLE rather than GONE keeps the icon's space, so the row lines up the same
            // whether or not a phone number exists.
            if (TextUtils.isEmpty(logInfo.mobilePhone)) {
                vh.binding.ivPhone.visibility = View.INVISIBLE
            } else {
                vh.binding.ivPhone.visibility = View.VISIBLE
            }
            // Each listed status code sets a fixed label resource and a green, red or color_ff6600
            // text colour; status 11 only changes the forward label below.
            when (logInfo.status) {
                -4 -> {
                    vh.binding.tvStatus.text = mActivity.getString(R.string.approve_pass)
                    vh.binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.green
                        )
                    )
                }
                -3 -> {
                    vh.binding.tvStatus.text = mActivity.getString(R.string.fail_approve)
                    vh.binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.red
                        )
                    )
                }
                7 -> {
                    vh.binding.tvStatus.text = mActivity.getString(R.string.handler_name_change)
                    vh.binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_ff6600
                        )
                    )
                }
                -1 -> {
                    vh.binding.tvStatus.text = mActivity.getString(R.string.rectification_appeal)
                    vh.binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_ff6600
                        )
                    )
                }
                2 -> {
                    vh.binding.tvStatus.text = mActivity.getString(R.string.no_rectification)
                    vh.binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.red
                        )
                    )
                }
                1 -> {
                    vh.binding.tvStatus.text = mActivity.getString(R.string.already_rectification)
                    vh.binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.green
                        )
                    )
                }
                4 -> {
                    vh.binding.tvStatus.text = mActivity.getString(R.string.recheck_pass)
                    vh.binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.green
                        )
                    )
                }
                3 -> {
                    vh.binding.tvStatus.text = mActivity.getString(R.string.recheck_not_by)
                    vh.binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.red
                        )
                    )
                }
                6 -> {
                    vh.binding.tvStatus.text = mActivity.getString(R.string.discover_problems)
                    vh.binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_ff6600
                        )
                    )
                }
                9 -> {
                    vh.binding.tvStatus.text = mActivity.getString(R.string.problem_terminate)
                    vh.binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.red
                        )
                    )
                }
            }
            // The forward block shows whenever target is set; its lead-in text is picked by
            // status, 7 for a handler change and 11 for a forward.
            if (TextUtils.isEmpty(logInfo.target)) {
                vh.binding.cslForward.visibility = View.GONE
            } else {
                vh.binding.cslForward.visibility = View.VISIBLE
                if (logInfo.status == 7) {
                    vh.binding.tvForward.text = mActivity.getString(R.string.handler_name_change_to)
                } else if (logInfo.status == 11) {
                    vh.binding.tvForward.text = mActivity.getString(R.string.forward_to)
                }
                vh.binding.btvForwardName.text = logInfo.target
            }

            // Same comma split as the handler row, here inside the full row's copy block.
            if (TextUtils.isEmpty(logInfo.cc)) {
                vh.binding.cslCopy.visibility = View.GONE
            } else {
                vh.binding.cslCopy.visibility = View.VISIBLE
                val adapter = ProblemLogPersonAdapter(mActivity)
                vh.binding.rvCopy.layoutManager = GridLayoutManager(mActivity, 2)
                vh.binding.rvCopy.adapter = adapter
                adapter.refreshList(logInfo.cc?.split(","))
            }

            // The description container stays visible if either a remark or pictures exist; tvDesc
            // alone is then hidden when only pictures are present.
            if (TextUtils.isEmpty(logInfo.remark) && logInfo.pic.isNullOrEmpty()) {
                vh.binding.cslDesc.visibility = View.GONE
            } else {
                vh.binding.cslDesc.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(logInfo.remark)) {
                vh.binding.tvDesc.visibility = View.GONE
            } else {
                vh.binding.tvDesc.visibility = View.VISIBLE
                vh.binding.tvDesc.text = logInfo.remark
            }
            val adapter = ProblemDetailPhotoAdapter(mActivity)
            // setTotalPicList hands over the full list, and unfoldClick refreshes with every
            // picture, replacing the collapsed grid.
            adapter.setTotalPicList(logInfo.pic)
            adapter.callback = (object : ProblemDetailPhotoAdapter.ProblemDialogCallback {
                override fun unfoldClick() {
                    adapter.refreshList(logInfo.pic)
                }
            })
            vh.binding.rvDesc.layoutManager = GridLayoutManager(mActivity, 4)
            vh.binding.rvDesc.adapter = adapter
            // With more than four pictures the grid collapses: 7 pictures show pictures 0 to 2
            // plus a placeholder with residualNum 7 - 3 = 4 in the fourth column; exactly four are
            // shown as they are.
            if ((logInfo.pic?.size ?: 0) > 4) {
                // Show the first three pictures followed by a placeholder carrying the remaining count
                val pictureInfoList = logInfo.pic?.subList(0, 3)
                // subList is a view of logInfo.pic, so it is copied before the placeholder is
                // appended, which leaves logInfo.pic unchanged.
                val temPictureInfoList = pictureInfoList?.let { ArrayList(it) }
                if (temPictureInfoList != null) {
                    val problemPicture = PicX()
                    problemPicture.attachType = 2
                    problemPicture.residualNum = (logInfo.pic?.size ?: 0) - 3
                    temPictureInfoList.add(problemPicture)
                }
                adapter.refreshList(temPictureInfoList)
            } else {
                adapter.refreshList(logInfo.pic)
            }
            // Filled below after the adapter is created; the tap handler indexes it by row
            // position, so its order must match the list passed to refreshList.
            val attachmentInfoList: MutableList<HandoverBookAttachmentBo> = ArrayList()
            if (!logInfo.attachment.isNullOrEmpty()) {
                vh.binding.rvAttachment.visibility = View.VISIBLE
                val problemAttachmentAdapter: ProblemAttachmentAdapter = ProblemAttachmentAdapter(mActivity, false,
                    (object : Function1<Int, Unit> {
                        override fun invoke(p1: Int) {
                        }
                    }),
                    (object : Function1<Int, Unit> {
                        // Resolves the tapped attachment's type from its URL; a match in
                        // supportFileTypeList routes to the document preview with the URL and
                        // flags in a Bundle, and anything else goes to onAttachmentClick, with an
                        // empty string when the URL is null.
                        override fun invoke(p1: Int) {
                            val attrType = MimeUtils.getAttrType(attachmentInfoList[p1]?.url)
                            if (ListUtils.isEmpty(supportFileTypeList)) {
                                supportFileTypeList = supportFileType.toList()
                            }
                            if (supportFileTypeList?.contains(attrType) == true) {
                                val b = Bundle()
                                b.putString("INTENT_URL_TAG", attachmentInfoList[p1]?.url)
                                b.putString("INTENT_TITLE_TAG", "")
                                b.putBoolean("INTENT_ISLOCAL_TAG", true)
                                b.putBoolean("INTENT_SHOW_MARK", true)
                                // The send flag is true only when CurLiveInfo.getIsShare() returns
                                // 1.
                                b.putBoolean("INTENT_SEND_TAG", CurLiveInfo.getIsShare() == 1)
                                OvoRouter.build("/lib_attachment_reader/DocumentPreviewActivity").with(b)
                                    .navigation()
                            } else {
                                onAttachmentClick.invoke(attachmentInfoList[p1]?.url ?: "")
                            }
                        }
                    }))
                vh.binding.rvAttachment.layoutManager = LinearLayoutManager(mActivity)
                vh.binding.rvAttachment.adapter = problemAttachmentAdapter
                // Each attachment becomes a HandoverBookAttachmentBo carrying its path as url, its
                // name, and an icon resource id in pid.
                logInfo.attachment?.forEach { x ->
                    val handoverBookAttachmentBo = HandoverBookAttachmentBo()
                    handoverBookAttachmentBo.url = x.path
                    handoverBookAttachmentBo.name = x.name
                    // The file type's position in attachmentTypes picks the icon. 0 is the
                    // fallback when the type is not listed or that entry holds no resource.
                    val typeIndex = attachmentTypes.indexOf(MimeUtils.getAttrType(x.path))
                    // If getAttrType returns the type stored at index 2 of attachmentTypes, pid
                    // becomes the resource id at index 2 of the image array.
                    handoverBookAttachmentBo.pid = if (typeIndex < 0) 0 else attachmentImageResources?.getResourceId(
                        typeIndex,
                        0
                    )
                    attachmentInfoList.add(handoverBookAttachmentBo)
                }
                problemAttachmentAdapter.refreshList(attachmentInfoList)
            } else {
                vh.binding.rvAttachment.visibility = View.GONE
            }
            // The listener is set again on each bind so it captures this entry; a null mobilePhone
            // makes the tap do nothing, and a null userName is passed as an empty string.
            vh.binding.ivPhone.setOnClickListener {
                logInfo.mobilePhone?.let { it1 ->
                    onPhoneClick(logInfo.userName ?: "", it1)
                }
            }
        }
    }

    companion object {
        /**
         * Status value that selects the handler-only layout.
         */
        private const val HANDLE_STATE = -100
    }

    /**
     * Returning the raw status makes each distinct status its own view type for recycling, while
     * onCreateViewHolder only tells HANDLE_STATE apart from the rest.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position]!!.status
    }

    private inner class ViewHolder(var binding: ProblemDetailRecordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
    private inner class HandlerViewHolder(var binding: ProblemDetailRecordHandlerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
