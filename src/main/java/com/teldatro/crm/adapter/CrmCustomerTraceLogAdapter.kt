/*
 * Renders paged customer follow-up log entries as list rows, showing the author, a time and source
 * line, HTML content, an address, media thumbnails, a nested attachment list and follow-up
 * details. Paging feeds items through the DiffUtil callback, each row's views are held in a view
 * holder, and onBindViewHolder fills them from one item. Edit and delete actions are exposed only
 * to the entry's creator and are passed to the host through the callback interface.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.model.crm.CrmCustomerTraceLogInfo
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.WorkCircleGridView

/**
 * The activity supplies the inflater, strings, colors and image loading context, and the callback
 * receives edit and delete taps.
 */
class CrmCustomerTraceLogAdapter(private val activity: Activity,
                                 private val mCallBack: OperteCallBack
) : PagingDataAdapter<CrmCustomerTraceLogInfo, CrmCustomerTraceLogAdapter.ClueDetailViewHolder>(DIFF) {

    companion object {
        /**
         * Rows are matched by id, and a matched row is redrawn only when the equality check on the
         * whole item fails.
         */
        private val DIFF = object : DiffUtil.ItemCallback<CrmCustomerTraceLogInfo>() {
            override fun areItemsTheSame(old: CrmCustomerTraceLogInfo, info: CrmCustomerTraceLogInfo):Boolean{
                return old.id == info.id
            }

            override fun areContentsTheSame(old:CrmCustomerTraceLogInfo, info:CrmCustomerTraceLogInfo): Boolean{
                // Compares with equals, so the result depends on how the model class defines
                // equality.
                return old == info
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClueDetailViewHolder {
        val view: View = LayoutInflater.from(activity)
            .inflate(R.layout.item_crm_customer_trace_log_list, parent, false)
        return ClueDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: ClueDetailViewHolder, position: Int) {
        // Placeholders are not handled, so a null item at this position throws.
        getItem(position)!!.let { info ->
            ImageLoader.loadRound(activity,info.headUrl,holder.ivHead, 15)
            // Builds "author contact customer" with single spaces as separators.
            val string = SpannableString(
                "${info.createByUsername} ${activity.getString(R.string.crm_contact_str)} ${info.traceCustomerName}"
            )
            // Colors the three characters after the author name and its space; for an author "Ann"
            // (length 3) the span covers indices 4 to 7, which matches the contact word only when
            // that string is three characters long.
            string.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_7F7F7F)),
                info.createByUsername.length + 1,
                info.createByUsername.length + 4,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Uses the same range as the color span, so both styles apply to the same characters.
            string.setSpan(
                StyleSpan(Typeface.NORMAL),
                info.createByUsername.length + 1,
                info.createByUsername.length + 4,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.tvName.text = string

            holder.tvTimeAndDevice.text = buildString {
                append("${info.logTime}  ${activity.getString(R.string.crm_from)}")
                // Maps the creation source code to a platform label, and any other code gets a
                // fallback string resource.
                when (info.createType) {
                    "0" -> {
                        append("web")
                    }
                    "1" -> {
                        append("android")
                    }
                    "2" -> {
                        append("ios")
                    }
                    else -> append(activity.getString(R.string.member_ship_reception_book_details_no_customer_name))
                }
            }

            // The content is shown as HTML in a WebView, after its text size is set to 12 and its
            // images are passed through the auto-size helper with 800.
            holder.webView.loadDataWithBaseURL(null, StringUtils.getAutoImageHtmlData(800, StringUtils.setHtmlTextSize(info.contactContent, 12f)), "text/html", "utf-8", null)

            holder.tvAddress.text = info.address

            // An empty address hides the row entirely, so it takes no space.
            holder.tvAddress.visibility = if (info.address.isEmpty()) View.GONE else View.VISIBLE

            // Only these exact suffix spellings count as media, so a mixed-case value such as
            // "Png" is left out.
            val filterList = info.attachmentList.filter {
                it.suffix == "jpg" || it.suffix == "png"
                        || it.suffix == "jpeg" || it.suffix == "gif"
                        || it.suffix == "JPG" || it.suffix == "PNG"
                        || it.suffix == "GIF" || it.suffix == "mp4"
                        || it.suffix == "MP4"
            }
            // Writes 99 into the filetype of the video attachment objects themselves, so the PicBo
            // built below carries 99 for videos.
            filterList.forEach { bean ->
                if (bean.suffix == "mp4" || bean.suffix == "MP4") {
                    bean.filetype = 99
                }
            }
            val picBeans = ArrayList<PicBo>()
            filterList.forEach { picBeans.add(PicBo(it.fileurl, it.filetype)) }

            // Shows the filtered media in read-only mode, five per row, with a single image sized
            // to 50dp.
            MediaDisplayManager.Builder(activity)
                .row(5)
                .isReadMode(true)
                .singleImageSize(DeviceUtils.dp2px(activity, 50))
                .picBoList(picBeans)
                .setNeedFileSelect(true)
                .build()
                .into(holder.gridView)

            // A fresh adapter is created on every bind, so the nested list never keeps data from
            // the row's previous item.
            val rvAdapter = AttachmentAdapter()
            // This list is built from the full attachment list, not the media filter, and keeps
            // only items with filetype 3.
            val audioList = info.attachmentList.filter { it.filetype == 3 }
            holder.rvAttachment.layoutManager = LinearLayoutManager(activity)
            holder.rvAttachment.adapter = rvAdapter
            rvAdapter.submitList(audioList)

            // The more button appears only when the entry's creator equals the cached user's name;
            // when no user is cached, the comparison is made against null.
            holder.ivMore.visibility = if (info.createBy != LoginUtils.getCachedUser()?.userName) View.GONE else View.VISIBLE
            // Recycled rows could otherwise keep a menu that was opened on another item.
            holder.llOperateLayout.visibility = View.INVISIBLE
            holder.tvFollowDataSource.text = activity.getString(R.string.str_follow_data_source,"${info.communicationType} ${info.followThrough}")
            holder.tvFollowPerson.text = activity.getString(R.string.str_expect_follow_person,info.followUserName)
            holder.tvExpectTime.text =  activity.getString(R.string.str_expect_follow_time,info.nextContactTime)
            // isShown also checks that parent views are visible, so the tap toggles based on what
            // the user actually sees.
            holder.ivMore.setOnClickListener {
                holder.llOperateLayout.visibility = if (holder.llOperateLayout.isShown) View.INVISIBLE else View.VISIBLE
            }

            // The delete and edit actions pass the position captured at bind time, and they close
            // the menu before calling back.
            holder.llDelete.setOnClickListener {
                holder.llOperateLayout.visibility = View.INVISIBLE
                mCallBack.onDelete(info,position)
            }

            holder.llEdit.setOnClickListener {
                holder.llOperateLayout.visibility = View.INVISIBLE
                mCallBack.onEdit(info,position)
            }
        }
    }

    /**
     * Implemented by the host to perform delete or edit on an item.
     */
    interface OperteCallBack {
        fun onDelete(item: CrmCustomerTraceLogInfo,position: Int)
        fun onEdit(item: CrmCustomerTraceLogInfo,position: Int)
    }

    /**
     * Looks up every child view once per inflated row, so binding only has to assign values.
     */
    inner class ClueDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val llClickArea: LinearLayout = view.findViewById(R.id.ll_click_area)
        val ivHead: ImageView = view.findViewById(R.id.iv_head)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val tvTimeAndDevice: TextView = view.findViewById(R.id.tv_time_and_device)
        val ivMore: ImageView = view.findViewById(R.id.iv_more)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val webView: WebView = view.findViewById(R.id.wv_content)
        val llOperateLayout: LinearLayout = view.findViewById(R.id.ll_operate_layout)
        val llDelete: LinearLayout = view.findViewById(R.id.ll_delete)
        val llEdit: LinearLayout = view.findViewById(R.id.ll_edit)
        val gridView: WorkCircleGridView = view.findViewById(R.id.grid_view)
        val rvAttachment: RecyclerView = view.findViewById(R.id.rv_attachment)
        val tvAddress: TextView = view.findViewById(R.id.tv_address)
        val tvFollowDataSource: TextView = view.findViewById(R.id.tv_follow_data_source)
        val tvFollowPerson: TextView = view.findViewById(R.id.tv_follow_person)
        val tvExpectTime: TextView = view.findViewById(R.id.tv_expect_time)
    }
}
