/*
 * Binds each CrmCustomerFollowRecordInfo in the base adapter's list to one follow-record row:
 * status badges, author, time and source platform, tag chips, follow and next-contact content,
 * company, address, attachments and permission-gated real/not-real buttons. onBindViewHolder hands
 * the row to bindContent. bindContent passes HTML content to setContent or setNextContent, which
 * split it into plain text and an inline image list. Rows are recycled, so every branch sets
 * visibility and text explicitly rather than relying on the layout defaults. The only state
 * written back is info.real and the attachments' filetype, both changed in place on the bound
 * item.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmCustomerDetailActivity
import com.teldatro.crm.databinding.ItemCrmCustomerFollowRecordListBinding
import com.teldatro.crm.listener.ICrmCustomerLikeCommentRealQualifiedListener
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.model.crm.CrmCustomerFollowRecordInfo
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils

import java.util.ArrayList

/**
 * listener receives the real/not-real clicks, and canGotoDetail decides whether tapping a row
 * opens the customer detail screen.
 */
class CrmCustomerFollowRecordAdapter(activity: Activity, private val listener: ICrmCustomerLikeCommentRealQualifiedListener, private val canGotoDetail: Boolean) : BaseRecyclerViewAdapter<CrmCustomerFollowRecordInfo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching (false), because RecyclerView adds the row itself.
        val itemView: View = LayoutInflater.from(mActivity).inflate(R.layout.item_crm_customer_follow_record_list, parent, false)
        return ClueDetailViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only ever creates ClueDetailViewHolder.
        bindContent((holder as ClueDetailViewHolder), position)
    }

    /**
     * 内容
     *
     * @param holder 控件
     */
    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        // position comes straight from onBindViewHolder, so it must be a valid index into list.
        val info = list[position] as CrmCustomerFollowRecordInfo
        // real is a tri-state: 1 shows the real icon, 0 shows the not-real icon, and any other
        // value hides the badge. For example, a record whose real value is neither 0 nor 1 gets no
        // badge.
        when(info.real) {
            1 -> {
                holder.binding.ivRealOrNot.visibility = View.VISIBLE
                holder.binding.ivRealOrNot.setImageResource(R.drawable.ic_real)
            }

            0 -> {
                holder.binding.ivRealOrNot.visibility = View.VISIBLE
                holder.binding.ivRealOrNot.setImageResource(R.drawable.ic_not_real)
            }

            else -> {
                // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
                // shift between records.
                holder.binding.ivRealOrNot.visibility = View.INVISIBLE
            }
        }

        // Same tri-state rule as real: 1 shows qualified, 0 shows not qualified, and any other
        // value is hidden but still takes its space.
        when(info.qualified) {
            1 -> {
                holder.binding.ivQualified.visibility = View.VISIBLE
                holder.binding.ivQualified.setImageResource(R.drawable.ic_qualified)
            }

            0 -> {
                holder.binding.ivQualified.visibility = View.VISIBLE
                holder.binding.ivQualified.setImageResource(R.drawable.ic_not_qualified)
            }

            else -> {
                holder.binding.ivQualified.visibility = View.INVISIBLE
            }
        }

        // icon
        ImageLoader.loadRound(mActivity, info.iconUrl,
            holder.binding.ivHead, 15)
        // 用户名
        holder.binding.tvName.text = info.createByUsername
        // 时间和设备
        val stringBuilder = java.lang.StringBuilder()
        // Produces "<createTime>  <crm_from><platform>". For example, createType "2" appends "ios"
        // after the localized prefix, and an unknown code appends a fallback string resource
        // instead.
        stringBuilder.append(info.createTime).append("  ").append(mActivity.getString(R.string.crm_from))
        when (info.createType) {
            "1" -> stringBuilder.append("android")
            "2" -> stringBuilder.append("ios")
            "0" -> stringBuilder.append("web")
            else -> stringBuilder.append(mActivity.getString(R.string.member_ship_reception_book_details_no_customer_name))
        }
        holder.binding.tvTimeAndDevice.text = stringBuilder.toString()
        // 线索标签: 线索状态 客户状态 跟踪方式 品牌 岗位 沟通客户
        holder.binding.tvStateName.text = info.communicationType + info.followThrough
        holder.binding.tvCommTypeName.text = "#" + info.commTypeName
        holder.binding.tvBrandName.text = info.brand
        holder.binding.tvPostName.text = info.postName
        holder.binding.tvContactName.text = info.traceCustomerName
        holder.binding.flowLayout.lineSpacing = DensityUtils.dp2px(mActivity, 4)
        // Each chip in the flow layout is hidden when its text is empty, so only populated tags
        // take up a slot.
        if(holder.binding.tvStateName.text.isEmpty()) {
            holder.binding.tvStateName.visibility = View.GONE
        } else {
            holder.binding.tvStateName.visibility = View.VISIBLE
        }
        if(holder.binding.tvCommTypeName.text.isEmpty()) {
            holder.binding.tvCommTypeName.visibility = View.GONE
        } else {
            holder.binding.tvCommTypeName.visibility = View.VISIBLE
        }
        if(holder.binding.tvBrandName.text.isEmpty()) {
            holder.binding.tvBrandName.visibility = View.GONE
        } else {
            holder.binding.tvBrandName.visibility = View.VISIBLE
        }
        if(holder.binding.tvPostName.text.isEmpty()) {
            holder.binding.tvPostName.visibility = View.GONE
        } else {
            holder.binding.tvPostName.visibility = View.VISIBLE
        }
        if(holder.binding.tvContactName.text.isEmpty()) {
            holder.binding.tvContactName.visibility = View.GONE
        } else {
            holder.binding.tvContactName.visibility = View.VISIBLE
        }
        // 线索状态
        val stringBeans = DictUtils.getChildrenBean("cluing_state")
        // Cleared before the lookup, so a recycled row shows nothing, rather than a previous
        // record's status, when no dictionary entry matches.
        holder.binding.tvFollowStatus.text = ""
        for (bean in stringBeans) {
            // cluingState is compared as a string against the dictionary values. The first match
            // wins and ends the loop.
            if (bean.value == info.cluingState.toString()) {
                holder.binding.tvFollowStatus.text = bean.dname
                break
            }
        }
        // 跟进内容
        setContent(holder.binding.tvFollowContent, holder.binding.rvFollowContent, info.contactContent)
        // 沟通客户
        if (!StringUtils.isEmpty(info.companyName)) {
            holder.binding.tvCompany.text = info.companyName
            holder.binding.llCompany.visibility = View.VISIBLE
        } else {
            holder.binding.llCompany.visibility = View.GONE
        }
        // Only isFollowUp == 1 counts as yes; 0, or any other value, shows no.
        holder.binding.tvNeedNextCommunication.text = if (info.isFollowUp == 1) mActivity.getString(R.string.yes) else mActivity.getString(R.string.no)
        if (info.isFollowUp == 1) {
            holder.binding.tvNextCommunicationTimeTitle.visibility = View.VISIBLE
            holder.binding.tvNextCommunicationTimeTime.visibility = View.VISIBLE
            holder.binding.tvNextCommunicationContentTitle.visibility = View.VISIBLE
            holder.binding.llNextCommunication.visibility = View.VISIBLE
            holder.binding.tvNextCommunicationTimeTime.text = info.nextContactTime
            setNextContent(holder.binding.tvNextContent, holder.binding.rvNextContent, info.nextContactContent)
        } else {
            // The time title and time value become INVISIBLE to keep their row height, while the
            // content block is removed with GONE.
            holder.binding.tvNextCommunicationTimeTitle.visibility = View.INVISIBLE
            holder.binding.tvNextCommunicationTimeTime.visibility = View.INVISIBLE
            holder.binding.tvNextCommunicationContentTitle.visibility = View.GONE
            holder.binding.llNextCommunication.visibility = View.GONE
        }
        if (info.address.isNotEmpty()) {
            holder.binding.llAddress.visibility = View.VISIBLE
            holder.binding.tvAddress.visibility = View.VISIBLE
            holder.binding.tvAddress.text = info.address
        } else {
            holder.binding.llAddress.visibility = View.GONE
            holder.binding.tvAddress.visibility = View.GONE
        }
        // The listener is reattached on every bind, so it captures this row's current info. The
        // canGotoDetail check runs at click time, not at bind time.
        holder.binding.llClickArea.setOnClickListener {
            // 跳转到客户详情
            if (!canGotoDetail) {
                return@setOnClickListener
            }
            val intent = Intent(mActivity, CrmCustomerDetailActivity::class.java)
            // The detail screen reads the customer id under this exact extra key.
            intent.putExtra("INTENT_CRM_INT_CUSTOMER_ID", info.customerId)
            mActivity.startActivity(intent)
        }
        if (!ListUtils.isEmpty(info.attachmentList)) {
            holder.binding.gridViewCommPic.visibility = View.VISIBLE

            // Only the listed suffix spellings pass the filter. For example, "JPEG" or "Png" would
            // be dropped, because the match is exact and case-sensitive.
            val filterList = info.attachmentList?.filter {
                it.suffix == "jpg" || it.suffix == "png" || it.suffix == "jpeg" || it.suffix == "gif" ||
                        it.suffix == "JPG" || it.suffix == "PNG" || it.suffix == "GIF" ||
                        it.suffix == "mp4" || it.suffix == "MP4"
            }
            filterList?.forEach {
                if (it.suffix == "mp4" || it.suffix == "MP4") {
                    // Marks videos with filetype 99 so the media viewer treats them differently
                    // from images. This mutates the attachment objects held by info.
                    it.filetype = 99
                }
            }

            val picMoList = filterList?.map {
                PicBo(it.fileurl,it.filetype)
            }

            // The viewer is read-only, with 5 items per row and 50dp thumbnails. It is rebuilt on
            // each bind from the filtered list.
            val mediaViewer = MediaDisplayManager.Builder(mActivity)
                .row(5)
                .isReadMode(true)// 是否是可编辑状态
                .singleImageSize(DeviceUtils.dp2px(mActivity, 50))
                .picBoList(picMoList)
                .setNeedFileSelect(true)
                .build()
            mediaViewer.into(holder.binding.gridViewCommPic)

        } else {
            holder.binding.gridViewCommPic.visibility = View.GONE
        }
        // 按权限显示“真实”“不真实”按钮
        if (LoginUtils.isPrivileges("CRM_WORK_TRUE")) {
            holder.binding.tvSetReal.visibility = View.VISIBLE
        } else {
            holder.binding.tvSetReal.visibility = View.GONE
        }
        if (LoginUtils.isPrivileges("CRM_WORK_FALSE")) {
            holder.binding.tvSetNotReal.visibility = View.VISIBLE
        } else {
            holder.binding.tvSetNotReal.visibility = View.GONE
        }
        holder.binding.tvSetReal.setOnClickListener {
            // The listener is notified first, then the local copy is updated. Re-binding this
            // position redraws the real badge at once, without waiting for a reload.
            listener.onRealClick(info)
            info.real = 1
            notifyItemChanged(position)
        }
        holder.binding.tvSetNotReal.setOnClickListener {
            // Mirrors tvSetReal, but sets real to 0 so the not-real icon appears on rebind.
            listener.onNotRealClick(info)
            info.real = 0
            notifyItemChanged(position)
        }
    }

    /**
     * Indents only the first line by length plus 8dp, with following lines at margin 0. For
     * example, with length 40px and a density of 2, the first line starts 56px in.
     */
    private fun getSpannableString(length: Int, description: String): SpannableString {
        val spannableString = SpannableString(description)
        spannableString.setSpan(LeadingMarginSpan.Standard(length + DensityUtils.dp2px(mActivity, 8), 0), 0, description.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * 设置内容
     */
    private fun setContent(tv: TextView, rv: RecyclerView, content: String) {
        // 跟进内容
        val textContent = StringUtils.getTextContentFromHtml(content)
        // The text view is hidden when stripping the HTML leaves nothing, for instance when the
        // content holds only images.
        if (textContent.isEmpty()) {
            tv.visibility = View.GONE
        } else {
            tv.visibility = View.VISIBLE
        }
        tv.text = textContent

        // rv设置
        val images = StringUtils.getHtmlImageList(content)
        // With no images, the method returns before creating an adapter. The list stays GONE, and
        // any adapter left from a previous record is not replaced.
        if (images.isEmpty()) {
            rv.visibility = View.GONE
            return
        }
        rv.visibility = View.VISIBLE
        // Clicking an image opens the full-screen viewer with all of this content's images,
        // starting at the tapped index. The click handler captures images from this bind.
        val feedAdapter = OnlyImageShowAdapter(mActivity) { view, position ->
            val compat = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.width, view.height)
            val picBOS: ArrayList<PicBo> = ArrayList()
            for (image in images) {
                picBOS.add(PicBo(image))
            }
            // Navigates through the router with request code 24, marking the images as remote
            // rather than local.
            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                .withOptionsCompat(compat)
                .withSerializable("IMAGE_DETAIL_VIEWS", picBOS)
                .withBoolean("LOCAL_IMAGE", false)
                .withInt("CURRENT_INDEX", position)
                .navigation(mActivity, 24)
        }
        // A new layout manager and adapter are set on each bind, so a recycled row never shows the
        // previous record's images.
        rv.layoutManager = LinearLayoutManager(mActivity)
        rv.adapter = feedAdapter
        feedAdapter.submitList(images)
    }

    /**
     * 设置内容
     */
    private fun setNextContent(tv: TextView, rv: RecyclerView, content: String) {
        // 跟进内容
        val textContent = StringUtils.getTextContentFromHtml(content)
        // Same split as setContent, but applied to the next-contact content. It is called only
        // when isFollowUp is 1.
        if (textContent.isEmpty()) {
            tv.visibility = View.GONE
        } else {
            tv.visibility = View.VISIBLE
        }
        tv.text = textContent

        // rv设置
        val images = StringUtils.getHtmlImageList(content)
        // Returns early when there are no inline images, leaving only the text part shown.
        if (images.isEmpty()) {
            rv.visibility = View.GONE
            return
        }
        rv.visibility = View.VISIBLE
        // Image taps open the same full-screen viewer with this content's image list, starting at
        // the tapped position.
        val feedAdapter = OnlyImageShowAdapter(mActivity) { view, position ->
            val compat = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.width, view.height)
            val picBOS: ArrayList<PicBo> = ArrayList()
            for (image in images) {
                picBOS.add(PicBo(image))
            }
            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                .withOptionsCompat(compat)
                .withSerializable("IMAGE_DETAIL_VIEWS", picBOS)
                .withBoolean("LOCAL_IMAGE", false)
                .withInt("CURRENT_INDEX", position)
                .navigation(mActivity, 24)
        }
        // The adapter and layout manager are rebuilt on every bind, as in setContent.
        rv.layoutManager = LinearLayoutManager(mActivity)
        rv.adapter = feedAdapter
        feedAdapter.submitList(images)
    }

    /**
     * 线索记录 ViewHolder
     */
    class ClueDetailViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Bound once per holder, so bindContent reaches every child view through binding without
         * repeated lookups.
         */
        var binding: ItemCrmCustomerFollowRecordListBinding = ItemCrmCustomerFollowRecordListBinding.bind(view)

    }
}
