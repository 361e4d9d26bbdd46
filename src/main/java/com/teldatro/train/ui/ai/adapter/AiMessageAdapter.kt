/*
 * Renders a chat between the user and an AI as RecyclerView rows, one AiMessage per row, using a
 * single row layout that is rearranged for each message. User messages become right-aligned
 * bubbles, with an optional uploaded image or file card. AI messages are left-aligned with an
 * avatar and a loading animation; once final, they also show a media grid, external links, related
 * sources and like/dislike buttons. updateMessage drives the list: a user message appends itself
 * plus an answer placeholder, and later non-user messages overwrite the last row in place. Because
 * rows are recycled, each bind sets side-specific rules and visibilities again, and taps go out
 * through OnItemClickListener.
 */
package com.teldatro.train.ui.ai.adapter

import android.app.Activity
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.train.AiMessage
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemAiChatBinding
import com.teldatro.train.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils

/**
 * The backing list mList and the host mActivity come from BaseRecyclerViewAdapter. callback is a
 * mutable, nullable var; every click path reads it at tap time, so replacing or clearing it
 * affects rows that are already bound.
 */
class AiMessageAdapter(activity: Activity, var callback: OnItemClickListener?) :
    BaseRecyclerViewAdapter<AiMessage>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates from the activity's inflater and passes attachToRoot = false, because the
        // RecyclerView attaches the row itself.
        val view = ItemAiChatBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).apply {
            // The bind-time position is captured by the feedback click listeners set in
            // updateDetail.
            updateDetail(position)
        }
    }

    // 添加回答item
    fun updateMessage(message: AiMessage, aiAvatar: String?) {
        // A user message is appended, then a placeholder row for the answer follows right after
        // it. With 4 rows, the user message lands at index 4 and the placeholder at 5, each
        // announced by its own insert. Any non-user message replaces the last row and is not
        // appended, so repeated answer updates keep rewriting that placeholder. On an empty list,
        // a non-user message is dropped.
        if (message.isMe) {
            mList.add(message)
            notifyItemInserted(mList.size - 1)
            // The placeholder is built from empty strings, false flags and aiAvatar, so it binds
            // through the AI branch with no content yet.
            mList.add(AiMessage("", "", false, aiAvatar, "", false))
            notifyItemInserted(mList.size - 1)
        } else {
            if (!ListUtils.isEmpty(mList)) {
                mList[mList.size - 1] = message
                notifyItemChanged(mList.size - 1)
            }
        }
    }

    // 停止加载
    fun stopLoading() {
        // Requires a non-empty list, because it indexes size - 1 directly. It mutates the last
        // item in place and then rebinds only that row.
        mList[mList.size - 1].isLoading = false
        notifyItemChanged(mList.size - 1)
    }

    inner class ViewHolder(val binding: ItemAiChatBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * One layout serves both sides. Each branch therefore adds its own alignment rule and
         * removes the opposite one, so a recycled view never keeps both.
         */
        fun updateDetail(position: Int) {
            val item = getItem(position)
            if (item.isMe) {
                // Reassigning layoutParams after the edits makes the view pick up the new rules.
                // At zero size the avatar takes no space but still anchors the bubble: START_OF
                // the avatar plus the avatar's 16dp end margin puts the bubble 16dp from the right
                // edge.
                binding.ivAvatar.layoutParams = (binding.ivAvatar.layoutParams as RelativeLayout.LayoutParams).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    removeRule(RelativeLayout.ALIGN_PARENT_START)
                    leftMargin = DensityUtils.dp2px(mActivity, 0)
                    rightMargin = DensityUtils.dp2px(mActivity, 16)
                    width = 0 // 0dp
                    height = 0 // 0dp
                }

                binding.flMessageContainer.layoutParams =
                    (binding.flMessageContainer.layoutParams as RelativeLayout.LayoutParams).apply {
                        addRule(RelativeLayout.START_OF, R.id.iv_avatar)
                        removeRule(RelativeLayout.END_OF)
                        // The 64dp start margin keeps user bubbles from stretching across to the
                        // left edge.
                        leftMargin = DensityUtils.dp2px(mActivity, 64)
                        rightMargin = DensityUtils.dp2px(mActivity, 0)
                        // Any non-zero uploadType pushes the text bubble down 12dp; type 0 resets
                        // this, so a recycled row does not keep the gap.
                        if (item.uploadType != 0) {
                            topMargin = DensityUtils.dp2px(mActivity, 12)
                        } else {
                            topMargin = DensityUtils.dp2px(mActivity, 0)
                        }
                    }
                binding.flMessageContainer.setPadding(
                    DensityUtils.dp2px(mActivity, 12),
                    DensityUtils.dp2px(mActivity, 8),
                    DensityUtils.dp2px(mActivity, 12),
                    DensityUtils.dp2px(mActivity, 8)
                )
                binding.flMessageContainer.setBackgroundResource(R.drawable.message_background_self)

                // 2 shows the file card, 1 shows the image card and 0 hides the card. Any other
                // value sets no visibility here, so the card keeps the state the recycled view
                // last had.
                when (item.uploadType) {
                    2 -> {
                        binding.cvUploadContainer.visibility = View.VISIBLE
                        binding.rlUploadImgContainer.visibility = View.GONE
                        binding.rlUploadFileContainer.visibility = View.VISIBLE

                        binding.tvUploadFileName.text = item.fileContent?.file_name
                        // Matching is exact and case-sensitive. A null fileContent or an unlisted
                        // type leaves the icon and type label as the previous bind set them, while
                        // the file name is still overwritten, possibly with null.
                        when (item.fileContent?.file_type) {
                            "pdf" -> {
                                binding.ivUploadFileIcon.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        mActivity,
                                        R.drawable.icon_new_material_course_pdf
                                    )
                                )
                                binding.tvUploadFileType.text = mActivity.getString(R.string.train_ai_file_type_pdf)
                            }

                            "txt" -> {
                                binding.ivUploadFileIcon.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        mActivity,
                                        R.drawable.icon_new_material_course_text
                                    )
                                )
                                binding.tvUploadFileType.text = mActivity.getString(R.string.train_ai_file_type_txt)
                            }

                            "doc", "docx" -> {
                                binding.ivUploadFileIcon.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        mActivity,
                                        R.drawable.icon_new_material_course_word
                                    )
                                )
                                binding.tvUploadFileType.text = mActivity.getString(R.string.train_ai_file_type_word)
                            }

                            "ppt", "pptx" -> {
                                binding.ivUploadFileIcon.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        mActivity,
                                        R.drawable.icon_new_material_course_ppt
                                    )
                                )
                                binding.tvUploadFileType.text = mActivity.getString(R.string.train_ai_file_type_ppt)
                            }
                        }
                    }

                    1 -> {
                        binding.cvUploadContainer.visibility = View.VISIBLE
                        binding.rlUploadImgContainer.visibility = View.VISIBLE
                        binding.rlUploadFileContainer.visibility = View.GONE
                        binding.ivUploadImg.loadImage(item.uploadUrl)
                    }

                    0 -> {
                        binding.cvUploadContainer.visibility = View.GONE
                    }
                }

                // A user message with empty content hides the whole bubble, leaving only the
                // upload card, if there is one. Text is white here and dark in the AI branch, so
                // the color is set on every bind.
                if (!TextUtils.isEmpty(item.content)) {
                    binding.flMessageContainer.visibility = View.VISIBLE
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.tvMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                    binding.tvMessage.text = item.content
                } else {
                    binding.flMessageContainer.visibility = View.GONE
                }
                // User rows never show the loading animation; pausing it stops an animation left
                // running by an AI row that used this view before.
                binding.loading.visibility = View.GONE
                binding.loading.pauseAnimation()

                // Related content and feedback exist only on AI rows, so a recycled AI view must
                // have them hidden here.
                binding.llAboutContainer.visibility = View.GONE
                binding.llLikeContainer.visibility = View.GONE
            } else {
                binding.ivAvatar.loadImage(item.avatar)

                // Restores the 40dp avatar that the user branch shrank to zero. The end gap drops
                // to 0 only while the row is loading with no text yet.
                binding.ivAvatar.layoutParams = (binding.ivAvatar.layoutParams as RelativeLayout.LayoutParams).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    removeRule(RelativeLayout.ALIGN_PARENT_END)
                    leftMargin = DensityUtils.dp2px(mActivity, 16)
                    rightMargin = if (TextUtils.isEmpty(item.content) && item.isLoading) {
                        DensityUtils.dp2px(mActivity, 0)
                    } else {
                        DensityUtils.dp2px(mActivity, 8)
                    }
                    width = DensityUtils.dp2px(mActivity, 40)
                    height = DensityUtils.dp2px(mActivity, 40)
                }

                binding.flMessageContainer.layoutParams =
                    (binding.flMessageContainer.layoutParams as RelativeLayout.LayoutParams).apply {
                        // Mirrors the user branch: the bubble sits after the avatar, with a 16dp
                        // margin on the far side and no top margin.
                        addRule(RelativeLayout.END_OF, R.id.iv_avatar)
                        removeRule(RelativeLayout.START_OF)
                        leftMargin = DensityUtils.dp2px(mActivity, 0)
                        rightMargin = DensityUtils.dp2px(mActivity, 16)
                        topMargin = DensityUtils.dp2px(mActivity, 0)
                    }

                (binding.llLikeContainer.layoutParams as RelativeLayout.LayoutParams).apply {
                    // These params are edited in place, placing the like row below the bubble and
                    // after the avatar.
                    addRule(RelativeLayout.END_OF, R.id.iv_avatar)
                    addRule(RelativeLayout.BELOW, R.id.fl_message_container)
                    removeRule(RelativeLayout.START_OF)
                    leftMargin = DensityUtils.dp2px(mActivity, 0)
                    rightMargin = DensityUtils.dp2px(mActivity, 16)
                }

                binding.llAboutContainer.layoutParams =
                    (binding.llAboutContainer.layoutParams as RelativeLayout.LayoutParams).apply {
                        // The related-content block is spaced 12dp from the text only when there
                        // is text above it.
                        topMargin = if (!TextUtils.isEmpty(item.content)) {
                            DensityUtils.dp2px(mActivity, 12)
                        } else {
                            DensityUtils.dp2px(mActivity, 0)
                        }
                    }

                if (!TextUtils.isEmpty(item.content)) {
                    binding.flMessageContainer.visibility = View.VISIBLE
                    // Markdown symbols are stripped before display. If nothing remains, the text
                    // view is hidden while the bubble itself stays visible.
                    val cleanedText = Utils.removeMarkdownSymbols(item.content)
                    if (!TextUtils.isEmpty(cleanedText)) {
                        binding.tvMessage.visibility = View.VISIBLE
                        binding.tvMessage.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1E232E))
                        binding.tvMessage.text = cleanedText
                    } else {
                        binding.tvMessage.visibility = View.GONE
                    }
                } else {
                    // Unlike the user branch, an AI bubble stays visible without text; its
                    // background and padding are cleared further down when nothing else would fill
                    // it.
                    binding.flMessageContainer.visibility = View.VISIBLE
                    binding.tvMessage.visibility = View.GONE
                }

                // Related content and feedback appear only once the answer is final; until then
                // both sections are hidden in the else branch.
                if (item.isFinal) {
                    // 相关内容展示
                    if (ListUtils.isEmpty(item.urlLinkContent) && ListUtils.isEmpty(item.aboutLinkList)
                        && ListUtils.isEmpty(item.mediaLinkContent)
                    ) {
                        binding.llAboutContainer.visibility = View.GONE
                    } else {
                        binding.llAboutContainer.visibility = View.VISIBLE
                    }

                    // 多媒体内容渲染
                    if (!ListUtils.isEmpty(item.mediaLinkContent)) {
                        binding.rvMediaContent.visibility = View.VISIBLE
                        // A new child adapter and a two-column grid are created on every bind of a
                        // final answer.
                        val adapter = AiMediaAdapter(mActivity).apply { setList(item.mediaLinkContent) }
                        binding.rvMediaContent.layoutManager = GridLayoutManager(mActivity, 2)
                        // Removing before adding keeps exactly one copy of the shared decorator on
                        // a recycled RecyclerView; adding alone would stack offsets on each
                        // rebind.
                        binding.rvMediaContent.removeItemDecoration(itemDecorator)
                        binding.rvMediaContent.addItemDecoration(itemDecorator)
                        binding.rvMediaContent.adapter = adapter
                    } else {
                        binding.rvMediaContent.visibility = View.GONE
                    }

                    // 外链内容渲染
                    if (!ListUtils.isEmpty(item.urlLinkContent)) {
                        binding.rvLinkContent.visibility = View.VISIBLE
                        val adapter = AiLinkAdapter(mActivity).apply { setList(item.urlLinkContent) }
                        binding.rvLinkContent.layoutManager = LinearLayoutManager(mActivity)
                        binding.rvLinkContent.adapter = adapter
                    } else {
                        binding.rvLinkContent.visibility = View.GONE
                    }

                    if (!ListUtils.isEmpty(item.aboutLinkList)) {
                        binding.llSourceContainer.visibility = View.VISIBLE
                        // Each distinct source type contributes one label, in first-seen order.
                        // Types [2, 1, 2] become label 2、label 1. An unmapped type contributes an
                        // empty string, so [1, 3] yields label 1 followed by a trailing 、.
                        val types = item.aboutLinkList.map { it.type }.distinct()
                        val typeContent = types.joinToString(separator = "、") { type ->
                            when (type) {
                                1 -> mActivity.getString(R.string.train_ai_content_about_type_1)
                                2 -> mActivity.getString(R.string.train_ai_content_about_type_2)
                                4 -> mActivity.getString(R.string.train_ai_content_about_type_4)
                                else -> ""
                            }
                        }
                        // The title is the about label, a full-width colon, then the joined type
                        // labels.
                        binding.tvSourceAboutTitle.text =
                            mActivity.getString(R.string.train_ai_content_about) + "：" + typeContent

                        // Only type 2 entries are listed, deduplicated by id so that the first
                        // entry for each id is kept; other types only affect the title.
                        val courseLink =
                            item.aboutLinkList.filter { i -> i.type == 2 }.distinctBy { i -> i.id }
                        if (!ListUtils.isEmpty(courseLink)) {
                            binding.rvSourceContent.visibility = View.VISIBLE
                            val adapter = AiSourceContentAdapter(mActivity,
                                object : AiSourceContentAdapter.OnItemClickListener {
                                    override fun onItemClick(id: String) {
                                        // Forwards the tapped entry's id to the outer callback.
                                        callback?.onItemClick(id)
                                    }
                                }).apply { setList(courseLink) }
                            binding.rvSourceContent.layoutManager = LinearLayoutManager(mActivity)
                            binding.rvSourceContent.adapter = adapter
                        } else {
                            binding.rvSourceContent.visibility = View.GONE
                        }
                    } else {
                        binding.llSourceContainer.visibility = View.GONE
                    }

                    binding.llLikeContainer.visibility = View.VISIBLE
                    // Score 1 highlights like and score 2 highlights dislike; both clear the
                    // listeners, so an answer that already has a score cannot be rated again. Any
                    // other score shows both icons inactive and clickable.
                    when (item.score) {
                        1 -> {
                            binding.ivLike.setImageResource(R.drawable.ico_like_active)
                            binding.ivNotLike.setImageResource(R.drawable.ico_not_like)
                            binding.ivLike.setOnClickListener(null)
                            binding.ivNotLike.setOnClickListener(null)
                        }

                        2 -> {
                            binding.ivLike.setImageResource(R.drawable.ico_like)
                            binding.ivNotLike.setImageResource(R.drawable.ico_not_like_active)
                            binding.ivLike.setOnClickListener(null)
                            binding.ivNotLike.setOnClickListener(null)
                        }

                        else -> {
                            binding.ivLike.setImageResource(R.drawable.ico_like)
                            binding.ivNotLike.setImageResource(R.drawable.ico_not_like)
                            binding.ivLike.setOnClickListener {
                                // Feedback is sent only while the captured item's score is still
                                // 0. The branches for scores 1 and 2 clear these listeners.
                                if (item.score == 0) {
                                    // The callback gets the bind-time position and 1 for like or 2
                                    // for dislike. This adapter never changes item.score itself,
                                    // so the buttons stay active until the item's score is changed
                                    // and the row is rebound.
                                    callback?.onFeedBackClick(position, 1)
                                }
                            }
                            binding.ivNotLike.setOnClickListener {
                                if (item.score == 0) {
                                    callback?.onFeedBackClick(position, 2)
                                }
                            }
                        }
                    }
                } else {
                    // While the answer is still streaming, related content and feedback stay
                    // hidden even if the lists already have data.
                    binding.llAboutContainer.visibility = View.GONE
                    binding.llLikeContainer.visibility = View.GONE
                }

                // 清除背景样式
                if (ListUtils.isEmpty(item.aboutLinkList) && ListUtils.isEmpty(item.urlLinkContent) && ListUtils.isEmpty(
                        item.mediaLinkContent
                    ) && TextUtils.isEmpty(item.content)
                ) {
                    // A row with no text and no related lists loses its bubble background and
                    // padding, so a fresh placeholder shows only its avatar and loading animation.
                    // This check looks at the lists whether or not the row is final.
                    binding.flMessageContainer.setBackgroundResource(R.color.transparent)
                    binding.flMessageContainer.setPadding(0, 0, 0, 0)
                }
                // 增加气泡样式
                else {
                    // Padding is set again in both branches, because clearing it above would
                    // otherwise carry over to a recycled row that has content.
                    binding.flMessageContainer.setBackgroundResource(R.drawable.message_background)
                    binding.flMessageContainer.setPadding(
                        DensityUtils.dp2px(mActivity, 12),
                        DensityUtils.dp2px(mActivity, 8),
                        DensityUtils.dp2px(mActivity, 12),
                        DensityUtils.dp2px(mActivity, 8)
                    )
                }

                // A final answer hides the animation even if stopLoading was never called; a
                // non-final row animates only while isLoading is true.
                if (item.isLoading && !item.isFinal) {
                    binding.loading.visibility = View.VISIBLE
                    binding.loading.playAnimation()
                } else {
                    binding.loading.visibility = View.GONE
                    binding.loading.pauseAnimation()
                }

                // 默认值
                binding.cvUploadContainer.visibility = View.GONE
            }
        }
    }

    /**
     * A single decorator instance is shared by every media grid. It assumes two columns, matching
     * the GridLayoutManager above. Each cell gets an 8dp end offset and a 12dp bottom offset,
     * except cells in the last row.
     */
    private val itemDecorator = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter?.itemCount ?: 0
            // The last row holds itemCount % 2 cells, or 2 when that is zero. With 5 items the
            // threshold is 4, so only position 4 is last; with 4 items it is 2, so positions 2 and
            // 3 are. A detached view's position of -1 never counts as last.
            val isLastRow = position >= itemCount - (2 - itemCount % 2)

            outRect.set(
                0,
                0,
                DensityUtils.dp2px(mActivity, 8),
                if (!isLastRow) DensityUtils.dp2px(mActivity, 12) else 0,
            )
        }
    }

    /**
     * The host implements this: onItemClick receives a related course id, and onFeedBackClick
     * receives the row position with 1 for like or 2 for dislike.
     */
    interface OnItemClickListener {
        fun onItemClick(id: String)
        fun onFeedBackClick(position: Int, score: Int)
    }
}
