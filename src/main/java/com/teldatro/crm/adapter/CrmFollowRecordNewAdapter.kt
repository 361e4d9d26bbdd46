/*
 * Binds a list of CrmFollowRecordInfo follow-up records into RecyclerView rows that show author,
 * creation time and source platform, real and qualified badges, tag chips, HTML content split into
 * text and images, the next-contact plan, likes and comments, media attachments and
 * permission-gated actions. onCreateViewHolder inflates a row wrapped in ClueDetailViewHolder, and
 * onBindViewHolder hands it to bindContent, which sets the visibility of each optional view on
 * both the filled and the empty branch so recycled rows keep no stale state. User actions are
 * forwarded to the injected listener along with the bound row position. Marking a record real or
 * not real also updates it locally and rebinds that row. setContent and setNextContent parse HTML
 * content into plain text plus a nested image list whose taps open a full-screen viewer.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.activity.ClueDetailActivity
import com.teldatro.crm.databinding.ItemCrmClueFollowRecordListBinding
import com.teldatro.crm.listener.ICrmLikeCommentRealQualifiedListener
import com.teldatro.crm.listener.OnCrmCommentSelectedListener
import com.teldatro.crm.widgets.CrmCommentView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.model.crm.CrmFollowRecordInfo
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.StringUtils
import java.io.Serializable

/**
 * Row actions are delegated to listener. canGotoDetail decides whether tapping a row's click area
 * opens ClueDetailActivity.
 */
class CrmFollowRecordNewAdapter(activity: Activity, private val listener: ICrmLikeCommentRealQualifiedListener,
                                private val canGotoDetail: Boolean)
    :
    BaseRecyclerViewAdapter<CrmFollowRecordInfo>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the returned view to its parent itself.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_crm_clue_follow_record_list, parent, false)
        return ClueDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only ever returns ClueDetailViewHolder.
        bindContent(holder as ClueDetailViewHolder, position)
    }

    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val info = list[position]
        //真实
        when (info.real) {
            // real 1 shows the real icon and 0 the not-real icon. Any other value hides the badge
            // with INVISIBLE, so the header keeps its width.
            1 -> {
                holder.binding.ivRealOrNot.visibility = View.VISIBLE
                holder.binding.ivRealOrNot.setImageResource(R.drawable.ic_real)
            }
            0 -> {
                holder.binding.ivRealOrNot.visibility = View.VISIBLE
                holder.binding.ivRealOrNot.setImageResource(R.drawable.ic_not_real)
            }
            else -> {
                holder.binding.ivRealOrNot.visibility = View.INVISIBLE
            }
        }

        // Same three-way rule as the real badge: 1 shows qualified, 0 shows not qualified,
        // anything else hides it but keeps its space.
        when (info.qualified) {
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

        ImageLoader.loadRound(mActivity, info.iconUrl, holder.binding.ivHead, 15)
        holder.binding.tvName.text = info.userName
        // Builds "createTime  <from label><platform>". For example, createType "1" gives "...
        // android", and an unrecognised type appends a fallback string resource instead of a
        // platform name.
        val stringBuilder = StringBuilder()
        stringBuilder.append(info.createTime)
        stringBuilder.append("  ")
        stringBuilder.append(mActivity.getString(R.string.crm_from))
        when (info.createType) {
            "0" -> {
                stringBuilder.append("web")
            }
            "1" -> {
                stringBuilder.append("android")
            }
            "2" -> {
                stringBuilder.append("ios")
            }
            else -> {
                stringBuilder.append(this.mActivity.getString(R.string.member_ship_reception_book_details_no_customer_name))
            }
        }
        holder.binding.tvTimeAndDevice.text = stringBuilder

        holder.binding.tvStateName.text = info.cluingStateName
        // The "#" prefix makes this text at least one character long, so the emptiness check below
        // keeps this view visible even when commTypeName is empty.
        holder.binding.tvCommTypeName.text = "#" + info.commTypeName
        holder.binding.tvBrandName.text = info.brand
        holder.binding.tvPostName.text = info.postName
        holder.binding.tvContactName.text = info.contactName

        holder.binding.flowLayout.setLineSpacing(DensityUtils.dp2px(mActivity, 4))
        // Empty tags use GONE rather than INVISIBLE so they leave no gap in the flow layout.
        if (holder.binding.tvStateName.text.isEmpty()) {
            holder.binding.tvStateName.visibility = View.GONE
        } else {
            holder.binding.tvStateName.visibility = View.VISIBLE
        }
        if (holder.binding.tvCommTypeName.text.isEmpty()) {
            holder.binding.tvCommTypeName.visibility = View.GONE
        } else {
            holder.binding.tvCommTypeName.visibility = View.VISIBLE
        }
        if (holder.binding.tvBrandName.text.isEmpty()) {
            holder.binding.tvBrandName.visibility = View.GONE
        } else {
            holder.binding.tvBrandName.visibility = View.VISIBLE
        }
        if (holder.binding.tvPostName.text.isEmpty()) {
            holder.binding.tvPostName.visibility = View.GONE
        } else {
            holder.binding.tvPostName.visibility = View.VISIBLE
        }
        if (holder.binding.tvContactName.text.isEmpty()) {
            holder.binding.tvContactName.visibility = View.GONE
        } else {
            holder.binding.tvContactName.visibility = View.VISIBLE
        }
        // result 0 gives the normal-progress label. Every other value gives the has-progress
        // label.
        holder.binding.tvFollowType.text = if (info.result == 0) mActivity.getString(R.string.str_normal_progress) else mActivity.getString(R.string.str_has_progress)

        // The first cluing_state dictionary entry whose value equals cluingState as a string
        // supplies the label; for example, cluingState 2 matches value "2". The text is cleared
        // first so that, when nothing matches, it stays empty instead of showing a recycled row's
        // status.
        val dictBeanList = DictUtils.getChildrenBean("cluing_state")
        holder.binding.tvFollowStatus.text = ""
        for (cluingState in dictBeanList) {
            if (cluingState.value == info.cluingState.toString()) {
                holder.binding.tvFollowStatus.text = cluingState.dname
                break
            }
        }
        // tvFollowType is passed so that its measured width can indent the first line of the
        // content text.
        setContent(holder.binding.tvFollowType, holder.binding.tvFollowContent, holder.binding.rvFollowContent, info.content)

        if (!StringUtils.isEmpty(info.companyName)) {
            holder.binding.tvCompany.text = info.companyName
            holder.binding.llCompany.visibility = View.VISIBLE
        } else {
            holder.binding.llCompany.visibility = View.GONE
            // tvContent is written only on this branch and is not cleared when a company name is
            // present.
            holder.binding.tvContent.text = info.contactName
        }
        holder.binding.tvNeedNextCommunication.text = if (info.hasNextContact) mActivity.getString(R.string.yes) else mActivity.getString(R.string.no)

        // The time title and time use INVISIBLE to keep the layout stable, while the content title
        // and block collapse with GONE.
        if (info.hasNextContact) {
            holder.binding.tvNextCommunicationTimeTitle.visibility = VISIBLE
            holder.binding.tvNextCommunicationTimeTime.visibility = VISIBLE
            holder.binding.tvNextCommunicationContentTitle.visibility = VISIBLE
            holder.binding.llNextCommunication.visibility = VISIBLE
            holder.binding.tvNextCommunicationTimeTime.text = info.nextContactTime
            setNextContent(holder.binding.tvNextContent, holder.binding.rvNextContent, info.nextContactContent)
        } else {
            holder.binding.tvNextCommunicationTimeTitle.visibility = INVISIBLE
            holder.binding.tvNextCommunicationTimeTime.visibility = INVISIBLE
            holder.binding.tvNextCommunicationContentTitle.visibility = GONE
            holder.binding.llNextCommunication.visibility = GONE
        }


        //处理点赞与评论事件
        if (info.likeCount > 0 || info.commentCount > 0) {
            // The bottom area appears when there is at least one like or one comment. Each part
            // inside it is then shown or hidden on its own.
            holder.binding.llBottomComment.visibility = VISIBLE
            if (info.likeCount > 0) {
                holder.binding.llLikeName.visibility = VISIBLE
                // Liker names are joined with commas and the trailing comma is cut off, so "A,B,"
                // becomes "A,B". isLike becomes true if any like was created by the cached user's
                // userName.
                val nameBuilder = StringBuilder()
                var isLike = false
                info.like!!.forEach {
                    nameBuilder.append(it.username + ",")
                    if (it.createBy == LoginUtils.getCachedUser()?.userName) {
                        isLike = true
                    }
                }
                holder.binding.tvLikeName.text = nameBuilder.substring(0, nameBuilder.length - 1)

                // The tvLike label doubles as the like state. The llLike click handler compares
                // this text against the cancel string to decide between like and unlike.
                if (isLike) {
                    holder.binding.tvLike.text = mActivity.getString(R.string.cancel)
                } else {
                    holder.binding.tvLike.text = mActivity.getString(R.string.workgroup_topic_favor)
                }
            } else {
                holder.binding.llLikeName.visibility = GONE
                // The label is reset here so a recycled row that previously read cancel goes back
                // to the like label.
                holder.binding.tvLike.text = mActivity.getString(R.string.workgroup_topic_favor)
            }


            if (info.commentCount > 0) {
                holder.binding.llCommentList.visibility = VISIBLE
                // Recycled rows still hold the previous record's comment views, so they are
                // cleared before rebuilding.
                if (holder.binding.llCommentList.childCount > 0) {
                    holder.binding.llCommentList.removeAllViews()
                }

                // One CrmCommentView is added per comment, given the comment's index and this
                // row's adapter position.
                info.comment!!.forEachIndexed { index, comment ->
                    holder.binding.llCommentList.addView(CrmCommentView(mActivity, comment, object : OnCrmCommentSelectedListener {
                        override fun onImageClickedUrl(picBos: List<String>, index: Int, view: View?) {
                        }

                        override fun onImageClicked(picBos: MutableList<PicBo>?, index: Int, view: View?) {
                        }

                        // position is the one reported by the comment view
                        override fun onUserNameSelected(userCode: String, userName: String, userId: Int, index: Int, position: Int, commentId: Int) {
                            // Tapping a name inside a comment starts a reply to that user, passing
                            // along the position the comment view reports.
                            listener.onAddComment(info, userCode, userName, position)
                        }

                        override fun onUserImageClicked(userId: Int) {
                        }

                        override fun onCommentDelete(commentId: Int) {
                            // Deletion passes the adapter position captured when this row was
                            // bound.
                            listener.onDeleteComment(info, commentId, position)
                        }

                        override fun onCommentLayoutClicked(content: String) {
                        }

                    }, index, position)
                    )
                }
            } else {
                holder.binding.llCommentList.visibility = GONE
            }
        } else {
            // With no likes and no comments the whole bottom area is hidden, and the like label is
            // reset for recycled rows.
            holder.binding.llBottomComment.visibility = GONE
            holder.binding.tvLike.text = mActivity.getString(R.string.workgroup_topic_favor)
        }
        if (info.address.isNotEmpty()) {
            holder.binding.llAddress.visibility = View.VISIBLE
            holder.binding.tvAddress.visibility = View.VISIBLE
            holder.binding.tvAddress.text = info.address
        } else {
            holder.binding.llAddress.visibility = View.GONE
            holder.binding.tvAddress.visibility = View.GONE
        }
        // The like/comment pop-up starts hidden on every bind. llMore toggles it, and each action
        // below hides it again.
        holder.binding.llLayoutLikeAndComment.visibility = View.INVISIBLE
        //点赞与评论点击事件
        holder.binding.llMore.setOnClickListener {
            // isShown also checks ancestor visibility, so the pop-up is treated as hidden if any
            // parent is not visible.
            if (holder.binding.llLayoutLikeAndComment.isShown) {
                holder.binding.llLayoutLikeAndComment.visibility = View.INVISIBLE
            } else {
                holder.binding.llLayoutLikeAndComment.visibility = View.VISIBLE
            }
        }
        holder.binding.llLike.setOnClickListener {
            // When the label reads cancel, the cached user's own like entry is looked up and its
            // likeId is sent with true for removal. If no entry matches, nothing is sent.
            // Otherwise basicLogId is sent with false to add a like.
            if (holder.binding.tvLike.text == mActivity.getText(R.string.cancel)) {
                info.like!!.firstOrNull { it.createBy == LoginUtils.getCachedUser()?.userName }?.let {
                    listener.onItemLike(it.likeId, position, true)
                }
            } else {
                listener.onItemLike(info.basicLogId, position, false)
            }
            holder.binding.llLayoutLikeAndComment.visibility = View.INVISIBLE
        }
        holder.binding.llComment.setOnClickListener {
            // Empty userCode and userName mark a top-level comment on the record rather than a
            // reply to a user.
            listener.onAddComment(info, "", "", position)
            holder.binding.llLayoutLikeAndComment.visibility = View.INVISIBLE
        }

        //处理编辑与删除事件
        if (info.createBy == LoginUtils.getCachedUser()?.userName) {
            //  可编辑
            holder.binding.llEdit.visibility = VISIBLE
            // Edit and delete are offered only when the record's createBy equals the cached user's
            // userName.
            holder.binding.llDelete.visibility = VISIBLE
        } else {
            holder.binding.llEdit.visibility = GONE
            holder.binding.llDelete.visibility = GONE
        }

        //编辑点击事件
        holder.binding.llEdit.setOnClickListener {
            listener.onEditRecord(info)
            holder.binding.llLayoutLikeAndComment.visibility = View.INVISIBLE
        }

        //删除点击事件
        holder.binding.llDelete.setOnClickListener {
            listener.onDeleteRecord(info, position)
            holder.binding.llLayoutLikeAndComment.visibility = View.INVISIBLE
        }

        holder.binding.llClickArea.setOnClickListener {
            // The detail screen receives cluingId, or modelId when cluingId is null, plus
            // companyName. All are read from the list at click time.
            if (canGotoDetail) {
                val intent = Intent(mActivity, ClueDetailActivity::class.java)
                if(this.list[position].cluingId!=null){
                    intent.putExtra("cluingId", this.list[position].cluingId)
                }else{
                    intent.putExtra("cluingId", this.list[position].modelId)
                }
                intent.putExtra("companyName", this.list[position].companyName)

                mActivity.startActivity(intent)
            }
        }
        //图片列表显示
        if (!ListUtils.isEmpty(info.attachmentList)) {
            val picBos = mutableListOf<PicBo>()
            info.attachmentList!!.forEach {
                val attrType = MimeUtils.getAttrType(it.fileurl)
                if (attrType == "image" || attrType == "video") {
                    picBos.add(PicBo(it))
                }
            }
            holder.binding.gridViewCommPic.visibility = View.VISIBLE
            if (picBos.size > 0) {
                // The media grid is built in read mode with maxPicNum 5, row 3 and a single-image
                // size of 100dp converted to pixels.
                MediaDisplayManager.Builder(mActivity).picBoList(picBos).maxPicNum(5).row(3)
                    .isReadMode(true)
                    .singleImageSize(DeviceUtils.dp2px(mActivity, 100)).build().into(holder.binding.gridViewCommPic)
            } else {
                holder.binding.gridViewCommPic.visibility = View.GONE
            }

        } else {
            holder.binding.gridViewCommPic.visibility = View.GONE
        }

        // The set-real and set-not-real buttons are each gated by their own privilege, so a user
        // may see either, both or neither.
        if (LoginUtils.isPrivileges("CRM_WORK_TRUE")) {
            holder.binding.tvSetReal.setVisibility(View.VISIBLE)
        } else {
            holder.binding.tvSetReal.setVisibility(View.GONE)
        }
        if (LoginUtils.isPrivileges("CRM_WORK_FALSE")) {
            holder.binding.tvSetNotReal.setVisibility(View.VISIBLE)
        } else {
            holder.binding.tvSetNotReal.setVisibility(View.GONE)
        }
        //设置为真实按钮监听
        holder.binding.tvSetReal.setOnClickListener {
            // The listener is notified, then real is changed on the shared record and the row is
            // rebound. The badge branch at the top then shows the new state without waiting for a
            // reload.
            listener.onRealClick(info)
            info.real = 1
            notifyItemChanged(position)
        }
        //设置为非真实按钮监听
        holder.binding.tvSetNotReal.setOnClickListener {
            listener.onNotRealClick(info)
            info.real = 0
            notifyItemChanged(position)
        }
    }


    /**
     * Indents only the first line of description by length plus 8dp; later lines get margin 0. For
     * example, a 120px label at density 2 adds 16px, so the first line starts at 136px, leaving
     * room for the follow-type label placed over it.
     */
    private fun getSpannableString(length: Int, description: String): SpannableString {
        val ss = SpannableString(description)
        val what = LeadingMarginSpan.Standard(length + DensityUtils.dp2px(mActivity, 8), 0)
        ss.setSpan(what, 0, description.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * Splits HTML content into plain text, indented past tvType, and a vertical list of the image
     * URLs it contains.
     */
    private fun setContent(tvType: TextView, textView: TextView, recyclerView: RecyclerView, content: String) {
        // 获取文字内容
        val textContent = StringUtils.getTextContentFromHtml(content)
        if (textContent.isEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
        }

        // Width is 0 before layout, so the span is built in a posted runnable that runs after
        // tvType has been measured.
        tvType.post {
            val spannableString = getSpannableString(tvType.width, textContent)
            textView.text = spannableString
        }

        // 获取html中的所有图片地址
        val htmlImageList: List<String> = StringUtils.getHtmlImageList(content)
        // With no images the nested list is hidden and no adapter is created.
        if (htmlImageList.isEmpty()) {
            recyclerView.visibility = View.GONE
            return
        }

        recyclerView.visibility = View.VISIBLE
        val manager = LinearLayoutManager(mActivity)
        // A tap wraps every image URL in a PicBo and opens the viewer at the tapped index, scaling
        // up from the tapped view.
        val adapter = OnlyImageShowAdapter(mActivity) { view: View, index: Int ->
            val options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.width, view.height)
            val picBoList = mutableListOf<PicBo>()
            htmlImageList.forEach {
                picBoList.add(PicBo(it))
            }
            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                .withOptionsCompat(options)
                .withSerializable("IMAGE_DETAIL_VIEWS", picBoList as Serializable)
                .withBoolean("LOCAL_IMAGE", false)
                .withInt("CURRENT_INDEX", index).navigation(mActivity, 24)
        }
        // A fresh layout manager and adapter are attached on every bind, replacing whatever a
        // recycled row held.
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        adapter.submitList(htmlImageList)
    }


    /**
     * Same text and image split as setContent, but the text is set directly with no first-line
     * indent.
     */
    private fun setNextContent(textView: TextView, recyclerView: RecyclerView, content: String) {
        // 获取文字内容
        val textContent = StringUtils.getTextContentFromHtml(content)
        if (textContent.isEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
        }
        textView.text = textContent

        // 获取html中的所有图片地址
        val htmlImageList: List<String> = StringUtils.getHtmlImageList(content)
        if (htmlImageList.isEmpty()) {
            recyclerView.visibility = View.GONE
            return
        }

        recyclerView.visibility = View.VISIBLE
        val manager = LinearLayoutManager(mActivity)
        val adapter = OnlyImageShowAdapter(mActivity) { view: View, index: Int ->
            val options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.width, view.height)
            val picBoList = mutableListOf<PicBo>()
            htmlImageList.forEach {
                picBoList.add(PicBo(it))
            }
            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                .withOptionsCompat(options)
                .withSerializable("IMAGE_DETAIL_VIEWS", picBoList as Serializable)
                .withBoolean("LOCAL_IMAGE", false)
                .withInt("CURRENT_INDEX", index).navigation(mActivity, 24)
        }
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        adapter.submitList(htmlImageList)
    }

    /**
     * Binds the generated view binding once per inflated row so that bindContent can reach all
     * child views through it.
     */
    class ClueDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding: ItemCrmClueFollowRecordListBinding = ItemCrmClueFollowRecordListBinding.bind(itemView)

    }


}
