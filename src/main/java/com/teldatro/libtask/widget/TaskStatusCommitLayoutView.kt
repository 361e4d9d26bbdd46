/*
 * Drives a task-progress submission form built from one inflated binding: a text box, a media grid
 * set up through MediaDisplayManager, a list of attachment views, and tip labels. Callers assign
 * taskDetailVo before calling setTipCountText or checkUploadPicCountSuccess, because both read its
 * attachLimit and attachMaxLimit and an unset lateinit property throws. The submit checks read the
 * grid's current images and paths, recolor the tip label and show a toast to decide whether
 * submission may go on. clearCommitLayout resets the text, grid and attachments together.
 */
package com.teldatro.libtask.widget

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ScrollView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ViewTaskStatusCommitLayoutBinding
import com.teldatro.listener.OnWorkCircleGridViewTempClickListener
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleAttachmentDisplayView

import java.io.File

/**
 * Task status commit layout view
 */
class TaskStatusCommitLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init and never replaced, so every method works on the same inflated
     * children.
     */
    private val binding: ViewTaskStatusCommitLayoutBinding

    /**
     * Must be set by the caller before any method that reads attachLimit or attachMaxLimit,
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var taskDetailVo: TaskDetailVo


    init {
        // Inflating with attachToParent true adds the layout as this FrameLayout's child
        // immediately, so all binding views exist before any public method runs.
        binding = ViewTaskStatusCommitLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Call once after construction; each call adds another TextWatcher and replaces the touch
     * listener.
     */
    fun initInputBehavior(limitToastText: String) {
        binding.taskProcessEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The toast fires only when the length is exactly 1000 after an edit, so a paste
                // that jumps past 1000 shows nothing.
                if (s.toString().length == 1000) {
                    CommonUtils.showToast(context, limitToastText)
                }
            }
        })

        // Only when the text box itself can scroll up or down does it claim the gesture, so the
        // enclosing scroll container does not steal vertical drags from it.
        binding.taskProcessEdit.setOnTouchListener { view, event ->
            if (binding.taskProcessEdit.canScrollVertically(1) ||
                binding.taskProcessEdit.canScrollVertically(-1)
            ) {
                when (event.action) {
                    // From touch-down the parent is told not to intercept, and that stays in force
                    // for the whole gesture.
                    MotionEvent.ACTION_DOWN -> view.parent.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_MOVE -> {}
                    // Interception is handed back to the parent when the gesture ends or is
                    // cancelled.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles cursor
            // placement and its own scrolling.
            false
        }

    }

    fun setContentHint(text: CharSequence?) {
        binding.taskProcessEdit.hint = text
    }

    fun getContent(): String {
        // A null Editable becomes "", so callers always get a non-null string.
        return binding.taskProcessEdit.text?.toString().orEmpty()
    }

    fun setContent(text: CharSequence?) {
        binding.taskProcessEdit.setText(text)
    }

    fun scrollToBottom() {
        // Posting defers fullScroll until pending layout has run, so the scroll reaches content
        // added just before the call.
        binding.nsvCommitLayout.post { binding.nsvCommitLayout.fullScroll(ScrollView.FOCUS_DOWN) }
    }

    /**
     * Whitespace-only text counts as non-empty here.
     */
    fun isContentEmpty(): Boolean = getContent().isEmpty()

    fun getImages(): List<PicBo> = binding.taskProcessGrid.images

    /**
     * Counts the grid's imagePath list rather than images; the upload-count check and tip color
     * both use this count.
     */
    fun getImagePathSize(): Int = binding.taskProcessGrid.imagePath.size

    fun getRemainMaxPicCount(): Int {
        // Example: maxPicNum 9 with 4 images leaves 5; the result is not clamped at zero.
        return binding.taskProcessGrid.maxPicNum - binding.taskProcessGrid.images.size
    }

    fun showGetPicDialog2(
        index: Int,
        moduleViewIndex: Int,
        listener: OnWorkCircleGridViewTempClickListener
    ) {
        binding.taskProcessGrid.showGetPicDialog2(index, moduleViewIndex, listener)
    }

    fun showGetPicDialog() {
        // Passes -1 for both indices, unlike showGetPicDialog2, which forwards the caller's
        // indices and listener.
        binding.taskProcessGrid.showGetPicDialog(-1, -1)
    }

    fun initGridView(
        activity: FragmentActivity,
        row: Int,
        maxCount: Int,
        singleImageSize: Int,
        disableGallery: Boolean,
        needAlbumPicWaterMark: Boolean,
        needAlbumVideoWaterMark: Boolean,
        needShootPicWaterMark: Boolean,
        needShootVideoWaterMark: Boolean,
        waterMarkName: String,
        shopName: String,
        shootingDuration: Int,
        initImages: List<PicBo>,
        needUseTempGallery: Boolean,
        onTempGalleryClick: (Int) -> Unit
    ) {
        // Every setting goes onto one builder, and nothing reaches the grid until build().into()
        // at the end.
        val builder = MediaDisplayManager.Builder(activity)

        // Grid view param
        builder.row(row)
            .maxPicNum(maxCount)
            .singleImageSize(singleImageSize)
            .disableGallery(disableGallery)

        // Album picture watermark param
        builder.setAlbumPicWaterMark(needAlbumPicWaterMark, waterMarkName, shopName)

        // Album video watermark param
        builder.setAlbumVideoWaterMark(needAlbumVideoWaterMark, waterMarkName, shopName)

        // Shoot video watermark param
        builder.setShootVideoWaterMark(needShootVideoWaterMark, waterMarkName, shopName)

        // Shoot picture watermark param
        builder.setShootPicWaterMark(needShootPicWaterMark, waterMarkName, shopName)

        // Take video param (minutes to milliseconds)
        builder.setTakeVideoTime(shootingDuration * 60 * 1000)

        // Initial data param
        builder.picBoList(initImages)

        // Video limit
        builder.setVideoLimit(200)

        // Video compression
        builder.setNeedCompressVideoAfterSelect_2(true)

        // Disable burst photo
        builder.setBurstPhotoMode_2(false)

        // Temp gallery usage
        builder.setNeedUseTempGallery_2(needUseTempGallery)

        // Load view
        builder.build().into(binding.taskProcessGrid)

        // The callback computes the remaining slots from the maxCount captured here, not from the
        // grid's maxPicNum. Example: maxCount 9 with 3 images passes 6 to onTempGalleryClick.
        binding.taskProcessGrid.setOnTempGalleryClickListener(object :
            OnWorkCircleGridViewTempClickListener {
            override fun onTempImageCallback() {
                val curRemainPicCount = maxCount - binding.taskProcessGrid.images.size
                onTempGalleryClick(curRemainPicCount)
            }

        })
    }

    /**
     * attachmentLimit is a comma-separated list of codes "1" to "5", each mapped to a format name
     * string.
     */
    fun showSupportFormats(attachmentLimit: String) {
        val attachmentLimitStrMap = mapOf(
            "1" to R.string.lib_task_str_word,
            "2" to R.string.lib_task_str_excel,
            "3" to R.string.lib_task_str_ppt,
            "4" to R.string.lib_task_str_pdf,
            "5" to R.string.lib_task_str_zip
        )

        // Codes not in the map are dropped. Example: "1,4,x" gives the Word and PDF strings joined
        // by a comma; an empty or all-unknown input gives "".
        val supportFormats = attachmentLimit.split(",").mapNotNull {
            attachmentLimitStrMap[it]?.let { res -> context.getString(res) }
        }.joinToString(",")

        if (supportFormats.isNotEmpty()) {
            binding.tvAtLeastAttachment.visibility = VISIBLE
            binding.tvVertical.visibility = VISIBLE
            // The text is built after layout because it needs llStartText's measured width, which
            // is zero before the first layout pass.
            binding.llStartText.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first callback, so the text is set only
                    // once per showSupportFormats call.
                    binding.llStartText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val text = context.getString(
                        R.string.lib_task_task_at_least_one_attachment_unit,
                        supportFormats
                    )
                    binding.tvAtLeastAttachment.text =
                        getSpannableString(binding.llStartText.width, text)
                }
            })
        } else {
            binding.tvAtLeastAttachment.visibility = GONE
            // The divider becomes INVISIBLE rather than GONE, so it still takes up its space.
            binding.tvVertical.visibility = INVISIBLE
        }
    }

    /**
     * Add the attachment view to the attachment display layout
     *
     * @param displayView attachment view
     */
    fun addAttachmentDisplayView(displayView: WorkCircleAttachmentDisplayView) {
        binding.taskStatusAttachmentDisplayLayout.addView(displayView)
        // The container is shown on every add; clearAttachmentDisplayViews and
        // removeAttachmentDisplayView hide it again.
        binding.taskStatusAttachmentDisplayLayout.visibility = View.VISIBLE
    }

    fun hasAttachmentDisplay(): Boolean = binding.taskStatusAttachmentDisplayLayout.childCount != 0

    fun setAttachmentTipError(error: Boolean) {
        val color = ContextCompat.getColor(
            context,
            if (error) R.color.color_FFFF1111 else R.color.color_B2B2B2
        )
        binding.tvAtLeastAttachment.setTextColor(color)
    }

    /**
     * Update the picture count limit tip color
     */
    fun updatePicLimitTipColor(attachLimit: Int) {
        // Example: attachLimit 3 with 2 paths turns the tip red; 3 or more turns it grey.
        if (binding.taskProcessGrid.imagePath.size < attachLimit) {
            binding.tvAtLeastTips.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_FFFF1111
                )
            )
        } else {
            binding.tvAtLeastTips.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_B2B2B2
                )
            )
        }
    }

    /**
     * Show or hide the picture count limit tip
     *
     * @param show show tips
     */
    fun showPicLimitTip(show: Boolean) {
        binding.tvAtLeastTips.visibility = if (show) VISIBLE else GONE
    }

    /**
     * Set description of picture count and attachments upload limit
     *
     * @param tipStr picture count limit tips
     */
    fun setPicLimitTipText(tipStr: CharSequence?) {
        binding.tvAtLeastTips.text = tipStr
    }


    /**
     * LeadingMarginSpan.Standard(first, rest) indents only the first line by rtlOffset pixels and
     * later lines by 0. With the width of llStartText passed in, the first line starts after that
     * width and wrapped lines use the full width.
     */
    private fun getSpannableString(rtlOffset: Int, str: String): SpannableString {
        val spannableString = SpannableString(str)
        spannableString.setSpan(
            LeadingMarginSpan.Standard(rtlOffset, 0), 0, str.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * The check applies only when attachLimit is positive and uploads are required; otherwise it
     * passes. Both outcomes of the count check recolor the tip, so a passing check also clears an
     * earlier red state.
     */
    fun checkUploadPicCountSuccess(needUploadPicOrVideo: Boolean): Boolean {
        if (taskDetailVo.attachLimit > 0 && needUploadPicOrVideo) {
            if (getImagePathSize() < taskDetailVo.attachLimit) {
                updatePicLimitTipColor(taskDetailVo.attachLimit)
                ToastUtil.showToast(
                    context,
                    getContext().getString(
                        R.string.lib_task_task_at_least_send_pic_video_count,
                        taskDetailVo.attachLimit
                    )
                )
                // Example: attachLimit 2 with 1 path shows the toast with 2 and returns false.
                return false
            } else {
                updatePicLimitTipColor(taskDetailVo.attachLimit)
            }
        } else {
            return true
        }
        return true
    }

    fun validateUploadSizeCount(): Boolean {
        // Only local videos are checked
        val localVideos = getImages().filter { !it.isFromNet && it.type == 99 }
        // At most 10 local videos can be submitted
        if (localVideos.size > 10) {
            // More than 10 such items rejects the submission before any file size is read.
            ToastUtil.showToast(context, R.string.lib_task_task_submit_video_count_limit)
            return false
        }
        for (curPicBo in localVideos) {
            val videoFilePath =
                if (!StringUtils.isEmpty(curPicBo.path)) curPicBo.path else curPicBo.url
            videoFilePath?.let {
                // Values that start with "http" in any letter case are skipped and never opened as
                // files.
                if (!videoFilePath.lowercase().startsWith("http")) {
                    val curFile = File(it)
                    // The limit is 20971520 × 10 = 209,715,200 bytes. A missing file passes, since
                    // exists() fails first.
                    if (curFile.exists() && curFile.length() > 20971520 * 10) {
                        ToastUtil.showToast(
                            context,
                            context.getString(R.string.lib_task_task_submit_video_size_limit, 200)
                        )
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Set tip count text
     *
     * @param needUploadPicOrVideo need upload picture or video or not
     */
    fun setTipCountText(needUploadPicOrVideo: Boolean) {
        if (needUploadPicOrVideo) {
            showPicLimitTip(true)

            // Equal minimum and maximum shows the single-count text. This branch is tried first,
            // so limit 0 with max 0 also lands here.
            if (taskDetailVo.attachLimit == taskDetailVo.attachMaxLimit) {
                setPicLimitTipText(
                    context.getString(
                        R.string.lib_task_task_upload_pic_count,
                        taskDetailVo.attachLimit
                    )
                )
            } else if (taskDetailVo.attachLimit == 0) {
                // With no minimum, a maximum of 50 hides the tip after it was shown above; any
                // other maximum shows the "at most" text.
                if (taskDetailVo.attachMaxLimit == 50) {
                    showPicLimitTip(false)
                } else {
                    setPicLimitTipText(
                        context.getString(
                            R.string.lib_task_task_at_most_upload_pic_count,
                            taskDetailVo.attachMaxLimit
                        )
                    )
                }
            } else {
                // Example: limit 2 and max 9 shows the "at least 2, at most 9" text.
                setPicLimitTipText(
                    context.getString(
                        R.string.lib_task_task_at_least_at_most_upload_pic_count,
                        taskDetailVo.attachLimit,
                        taskDetailVo.attachMaxLimit
                    )
                )
            }
        } else {
            showPicLimitTip(false)
        }
    }

    fun clearCommitLayout() {
        binding.taskProcessEdit.setText("")
        // Clears the grid's images as well as the text, so the remaining-count helpers read a full
        // quota afterwards.
        binding.taskProcessGrid.removeAllImages()
        clearAttachmentDisplayViews()
    }

    /**
     * Only clear the attachment display views
     */
    fun clearAttachmentDisplayViews() {
        binding.taskStatusAttachmentDisplayLayout.removeAllViews()
        binding.taskStatusAttachmentDisplayLayout.visibility = View.GONE
    }

    /**
     * Remove the attachment view
     *
     * @param displayView attachment view
     * @param remainCount remaining attachment count
     */
    fun removeAttachmentDisplayView(displayView: WorkCircleAttachmentDisplayView, remainCount: Int) {
        binding.taskStatusAttachmentDisplayLayout.removeView(displayView)
        // The caller supplies remainCount; the container is hidden only when that value is 0, not
        // by counting the views left.
        if (remainCount == 0) binding.taskStatusAttachmentDisplayLayout.visibility = View.GONE
    }
}
