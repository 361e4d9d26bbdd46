/*
 * Binds follow-up records of a clue into list rows, showing the author, time and source, progress
 * and state, HTML content split into text and images, next-contact details, likes, comments,
 * address and media attachments. bindContent does all per-row binding and hands HTML fields to
 * setContent or setNextContent, which each build a nested OnlyImageShowAdapter whose taps open the
 * image viewer route. Like, unlike, comment, comment deletion, edit and delete are not performed
 * here; each is forwarded to the ICrmLikeAndCommentListener together with the row position.
 * Ownership of likes and of the edit and delete controls is decided by comparing createBy with the
 * cached logged-in user's userName.
 */
package com.teldatro.crm.adapter

import android.annotation.SuppressLint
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
import com.teldatro.crm.activity.ClueDetailActivity
import com.teldatro.crm.databinding.ItemCrmClueFollowRecordListBinding
import com.teldatro.crm.listener.ICrmLikeAndCommentListener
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
 * Row adapter for follow-up records; listener receives every user action, and canGotoDetail
 * decides whether tapping a row's click area opens ClueDetailActivity.
 */
class CrmFollowRecordAdapter(
    activity: Activity,
    private val listener: ICrmLikeAndCommentListener,
    private val canGotoDetail: Boolean
) : BaseRecyclerViewAdapter<CrmFollowRecordInfo>(activity) {

    /**
     * Holds the view binding, created once per inflated row so rebinding does not look views up
     * again.
     */
    class ClueDetailViewHolder(viewHolder: View) : RecyclerView.ViewHolder(viewHolder) {
        var binding: ItemCrmClueFollowRecordListBinding = ItemCrmClueFollowRecordListBinding.bind(viewHolder)
    }

    /**
     * Inflates against parent with attachToRoot false, since RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val contentView = LayoutInflater.from(mActivity)
            .inflate(R.layout.item_crm_clue_follow_record_list, parent, false)
        return ClueDetailViewHolder(contentView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The cast holds because onCreateViewHolder only ever creates ClueDetailViewHolder.
        val viewHolder = holder as ClueDetailViewHolder
        bindContent(viewHolder, position)
    }

    @SuppressLint("SetTextI18n")
    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val clueDetailInfo = this.list[position]
        ImageLoader.loadRound(
            mActivity, clueDetailInfo.iconUrl, holder.binding.ivHead,
            15
        )
        holder.binding.tvName.text = clueDetailInfo.userName
        val stringBuilder = StringBuilder()
        // Builds "createTime", two spaces, the crm_from string, then the platform: createType "1"
        // gives "android", and any unlisted value such as "3" or null falls back to a string
        // resource.
        stringBuilder.append(clueDetailInfo.createTime).append("  ")
            .append(mActivity.getString(R.string.crm_from))
        when (clueDetailInfo.createType) {
            "0" -> stringBuilder.append("web")
            "1" -> stringBuilder.append("android")
            "2" -> stringBuilder.append("ios")
            else -> stringBuilder.append(
                mActivity.getString(R.string.member_ship_reception_book_details_no_customer_name)
            )
        }
        holder.binding.tvTimeAndDevice.text = stringBuilder.toString()
        // result 0 shows normal progress; every other value, including negatives, shows
        // has-progress.
        holder.binding.tvFollowType.text = mActivity.getString(
            if(clueDetailInfo.result == 0) R.string.str_normal_progress else R.string.str_has_progress
        )
        val cluingStateBeans = DictUtils.getChildrenBean("cluing_state")
        // Cleared first so a recycled row never keeps the previous record's state; it stays empty
        // when no cluing_state dictionary entry's value equals cluingState as a string.
        holder.binding.tvFollowStatus.text = ""
        for (childrenBean in cluingStateBeans) {
            if (childrenBean.value == clueDetailInfo.cluingState.toString()) {
                holder.binding.tvFollowStatus.text = childrenBean.dname
                break
            }
        }

        // tvFollowType is passed so the content's first line can be indented past that label.
        setContent(
            holder.binding.tvFollowType, holder.binding.tvFollowContent,
            holder.binding.rvFollowContent, clueDetailInfo.content,
        )

        if (!StringUtils.isEmpty(clueDetailInfo.companyName)) {
            holder.binding.tvCompany.text = clueDetailInfo.companyName
            holder.binding.llCompany.visibility = View.VISIBLE
        } else {
            holder.binding.llCompany.visibility = View.GONE
        }

        holder.binding.tvNeedNextCommunication.text =
            mActivity.getString(if(clueDetailInfo.hasNextContact) R.string.yes else R.string.no)
        // Time title and value go INVISIBLE rather than GONE, keeping their space in the layout,
        // while the content title and block are removed entirely.
        if (clueDetailInfo.hasNextContact) {
            holder.binding.tvNextCommunicationTimeTitle.visibility = View.VISIBLE
            holder.binding.tvNextCommunicationTimeTime.visibility = View.VISIBLE
            holder.binding.tvNextCommunicationContentTitle.visibility = View.VISIBLE
            holder.binding.llNextCommunication.visibility = View.VISIBLE
            holder.binding.tvNextCommunicationTimeTime.text = clueDetailInfo.nextContactTime
            setNextContent(holder.binding.tvNextContent, holder.binding.rvNextContent, clueDetailInfo.nextContactContent)
        } else {
            holder.binding.tvNextCommunicationTimeTitle.visibility = View.INVISIBLE
            holder.binding.tvNextCommunicationTimeTime.visibility = View.INVISIBLE
            holder.binding.tvNextCommunicationContentTitle.visibility = View.GONE
            holder.binding.llNextCommunication.visibility = View.GONE
        }
        // The bottom section is hidden only when both counts are zero or less; the like button
        // text is still reset to the favor label.
        if (clueDetailInfo.likeCount <= 0 && clueDetailInfo.commentCount <= 0) {
            holder.binding.llBottomComment.visibility = View.GONE
            holder.binding.tvLike.text = mActivity.getString(R.string.workgroup_topic_favor)
        } else {
            holder.binding.llBottomComment.visibility = View.VISIBLE
            if (clueDetailInfo.likeCount > 0) {
                holder.binding.llLikeName.visibility = View.VISIBLE
                val stringBuilder2 = StringBuilder()
                var hadLike = false
                // Relies on like being non-null whenever likeCount is positive, because the !!
                // assertion throws otherwise.
                for (likeInfo in clueDetailInfo.like!!) {
                    stringBuilder2.append(likeInfo.username + ",")
                    if (likeInfo.createBy == LoginUtils.getCachedUser()?.userName) {
                        hadLike = true
                    }
                }
                // Drops the trailing comma: "Ann,Bob," has lastIndex 7, so substring(0, 7) gives
                // "Ann,Bob".
                holder.binding.tvLikeName.text =
                    stringBuilder2.substring(0, stringBuilder2.lastIndex)
                // tvLike's text doubles as the liked state: the llLike click handler below checks
                // for the cancel string to choose between unlike and like.
                if (hadLike) {
                    holder.binding.tvLike.text = mActivity.getString(R.string.cancel)
                } else {
                    holder.binding.tvLike.text = mActivity.getString(R.string.workgroup_topic_favor)
                }
            } else {
                holder.binding.llLikeName.visibility = View.GONE
                holder.binding.tvLike.text = mActivity.getString(R.string.workgroup_topic_favor)
            }

            if (clueDetailInfo.commentCount > 0) {
                holder.binding.llCommentList.visibility = View.VISIBLE
                // A recycled row may still hold comment views from an earlier record, so they are
                // removed before adding this record's.
                if (holder.binding.llCommentList.childCount > 0) {
                    holder.binding.llCommentList.removeAllViews()
                }
                // Only name selection and comment deletion reach the listener; the image and
                // layout callbacks do nothing.
                val commentListener = object : OnCrmCommentSelectedListener {
                    override fun onImageClicked(pics: MutableList<PicBo>?, index: Int, view: View?) {
                    }

                    override fun onImageClickedUrl(
                        pics: List<String>,
                        index: Int,
                        view: View?
                    ) {
                    }

                    override fun onUserImageClicked(userid: Int) {
                    }

                    override fun onUserNameSelected(
                        userCode: String,
                        userName: String,
                        userId: Int,
                        index: Int,
                        position: Int,
                        commentId: Int
                    ) {
                        // Here position is this callback's own parameter, which shadows the row
                        // position, so the value reported comes from the comment view.
                        listener.onAddComment(clueDetailInfo, userCode, userName, position)
                    }

                    override fun onCommentDelete(commentid: Int) {
                        // Unlike the callback above, this uses the row position captured at bind
                        // time.
                        listener.onDeleteComment(clueDetailInfo, commentid, position)
                    }

                    override fun onCommentLayoutClicked(content: String) {
                    }

                }
                // index numbers the comments 0, 1, 2… in list order for each CrmCommentView.
                var index = 0
                clueDetailInfo.comment!!.forEach {
                    holder.binding.llCommentList.addView(
                        CrmCommentView(
                            mActivity,
                            it,
                            commentListener,
                            index++,
                            position
                        )
                    )
                }
            } else {
                holder.binding.llCommentList.visibility = View.GONE
            }
        }
        if (clueDetailInfo.address.isNotEmpty()) {
            holder.binding.llAddress.visibility = View.VISIBLE
            holder.binding.tvAddress.visibility = View.VISIBLE
            holder.binding.tvAddress.text = clueDetailInfo.address
        } else {
            holder.binding.llAddress.visibility = View.GONE
            holder.binding.tvAddress.visibility = View.GONE
        }
        // The more button, and thus the action menu, exists only for records with a cluingId.
        if (clueDetailInfo.cluingId == null) {
            holder.binding.llMore.visibility = View.GONE
        } else {
            holder.binding.llMore.visibility = View.VISIBLE
        }
        // Resetting the menu on every bind stops a recycled row from showing a menu opened on
        // another record.
        holder.binding.llLayoutLikeAndComment.visibility = View.INVISIBLE
        holder.binding.llMore.setOnClickListener {
            // isShown is also false when an ancestor is hidden, so the toggle then opens the menu.
            if (holder.binding.llLayoutLikeAndComment.isShown) {
                holder.binding.llLayoutLikeAndComment.visibility = View.INVISIBLE
            } else {
                holder.binding.llLayoutLikeAndComment.visibility = View.VISIBLE
            }
        }
        holder.binding.llLike.setOnClickListener {
            // Cancel text means the current user already liked this record (set in the like-list
            // loop above).
            if (holder.binding.tvLike.text == mActivity.getText(R.string.cancel)) {
                //当前用户已点赞，取消其点赞
                for (likeInfo in clueDetailInfo.like!!) {
                    if (likeInfo.createBy == LoginUtils.getCachedUser()?.userName) {
                        // Unlike sends the user's own likeId with true; like below sends the
                        // record's basicLogId with false.
                        listener.onItemLike(likeInfo.likeId, position, true)
                        break
                    }
                }
            } else {
                listener.onItemLike(clueDetailInfo.basicLogId, position, false)
            }
            holder.binding.llLayoutLikeAndComment.visibility = View.INVISIBLE
        }
        holder.binding.llComment.setOnClickListener {
            listener.onAddComment(clueDetailInfo, "", "", position)
            holder.binding.llLayoutLikeAndComment.visibility = View.INVISIBLE
        }
        // Edit and delete are shown only when the record's creator is the cached logged-in user.
        if (clueDetailInfo.createBy == LoginUtils.getCachedUser()?.userName) {
            holder.binding.llEdit.visibility = View.VISIBLE
            holder.binding.llDelete.visibility = View.VISIBLE
        } else {
            //都不能操作
            holder.binding.llEdit.visibility = View.GONE
            holder.binding.llDelete.visibility = View.GONE
        }
        holder.binding.llEdit.setOnClickListener {
            listener.onEditRecord(clueDetailInfo)
            holder.binding.llLayoutLikeAndComment.visibility = View.INVISIBLE
        }
        holder.binding.llDelete.setOnClickListener {
            listener.onDeleteRecord(clueDetailInfo, position)
            holder.binding.llLayoutLikeAndComment.visibility = View.INVISIBLE
        }

        // The listener is always set, but it does nothing unless canGotoDetail is true; extras
        // come from list at the bind position.
        holder.binding.llClickArea.setOnClickListener {
            if (canGotoDetail) {
                val intent = Intent(mActivity, ClueDetailActivity::class.java)
                // The cast selects the Serializable overload of putExtra for the cluingId.
                intent.putExtra("cluingId", list[position].cluingId as Serializable?)
                intent.putExtra("companyName", list[position].companyName)
                mActivity.startActivity(intent)
            }
        }
        // Attachments are filtered by MimeUtils type so only images and videos reach the media
        // grid; the grid is hidden when none remain.
        if (!ListUtils.isEmpty(clueDetailInfo.attachmentList)) {
            holder.binding.gridViewCommPic.visibility = View.VISIBLE
            val imgs = ArrayList<PicBo>()
            clueDetailInfo.attachmentList?.forEach {
                val type = MimeUtils.getAttrType(it.fileurl)
                if (type != "image" && type != "video") {
                } else {
                    imgs.add(PicBo(it))
                }
            }
            if (imgs.size > 0) {
                // The grid shows up to 5 items, 3 per row, read-only, with a single item sized
                // 100dp.
                MediaDisplayManager.Builder(mActivity).run {
                    picBoList(imgs)
                    maxPicNum(5)
                    row(3)
                    isReadMode(true)
                    singleImageSize(
                        DeviceUtils.dp2px(
                            mActivity, 100
                        )
                    )
                    build()
                }.run {
                    into(holder.binding.gridViewCommPic)
                }
            } else {
                holder.binding.gridViewCommPic.visibility = View.GONE
            }
        } else {
            holder.binding.gridViewCommPic.visibility = View.GONE
        }
    }


    /**
     * Indents only the first line by length plus 8dp, so text starts after the label drawn over
     * it; with a 120px label and density 2, the first line starts at 136px and later lines at 0.
     */
    private fun getSpannableString(length: Int, description: String): SpannableString {
        val spannableString = SpannableString(description)
        spannableString.setSpan(
            LeadingMarginSpan.Standard(length + DensityUtils.dp2px(mActivity, 8), 0),
            0,
            description.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun setContent(tvType: TextView,textView: TextView, recyclerView: RecyclerView, content: String) {
        // Plain text and images are extracted from the same HTML separately; visibility of the
        // text view is decided right away.
        val text = StringUtils.getTextContentFromHtml(content)
        if (text.isEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
        }
        // Posting waits until tvFollowType has been laid out, since its width reads 0 before
        // layout; the text therefore appears one frame later.
        tvType.post {
            textView.text = getSpannableString(tvType.width, text)
        }

        // With no images the list is hidden and the function returns before creating an adapter.
        val imgContent = StringUtils.getHtmlImageList(content)
        if (imgContent.isEmpty()){
            recyclerView.visibility = View.GONE
            return
        }else{
            recyclerView.visibility = View.VISIBLE
        }
        val linearLayoutManager = LinearLayoutManager(mActivity)
        // Tapping image i builds PicBo items from every image URL and opens the viewer at index i
        // with a scale-up animation from the tapped view, using request code 24.
        val adapter = OnlyImageShowAdapter(mActivity) { view, i ->
            val compat = ActivityOptionsCompat.makeScaleUpAnimation(
                view,
                0,
                0,
                view.width,
                view.height
            )

            val pics = mutableListOf<PicBo>()
            imgContent.forEach {
                pics.add(PicBo(it))
            }
            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                .withOptionsCompat(compat)
                .withSerializable("IMAGE_DETAIL_VIEWS", pics as Serializable)
                .withBoolean("LOCAL_IMAGE", false)
                .withInt("CURRENT_INDEX", i)
                .navigation(
                    mActivity, 24
                )
        }
        // A fresh layout manager and adapter are set on every bind, replacing whatever the
        // recycled row held.
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        adapter.submitList(imgContent)

    }

    /**
     * Works like setContent for the next-contact HTML, except the text is set immediately without
     * a leading indent.
     */
    private fun setNextContent(textView: TextView, recyclerView: RecyclerView, content: String) {
        val text = StringUtils.getTextContentFromHtml(content)
        if (text.isEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
        }
        textView.text = text

        val imgContent = StringUtils.getHtmlImageList(content)
        if (imgContent.isEmpty()){
            recyclerView.visibility = View.GONE
            return
        }else{
            recyclerView.visibility = View.VISIBLE
        }
        val linearLayoutManager = LinearLayoutManager(mActivity)
        val adapter = OnlyImageShowAdapter(mActivity) { view, i ->
            val compat = ActivityOptionsCompat.makeScaleUpAnimation(
                view,
                0,
                0,
                view.width,
                view.height
            )

            val pics = mutableListOf<PicBo>()
            imgContent.forEach {
                pics.add(PicBo(it))
            }
            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                .withOptionsCompat(compat)
                .withSerializable("IMAGE_DETAIL_VIEWS", pics as Serializable)
                .withBoolean("LOCAL_IMAGE", false)
                .withInt("CURRENT_INDEX", i)
                .navigation(
                    mActivity, 24
                )
        }
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        adapter.submitList(imgContent)
    }
}
