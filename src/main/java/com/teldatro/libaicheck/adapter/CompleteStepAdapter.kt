/*
 * Renders a finished check as a list of step cards, one per entry in steps. Each card shows the
 * step number and title, an important badge, a skipped label, colour-coded sub-step bullets,
 * numbered precautions, reference photos and the photos taken for that step. Captured photos are
 * looked up in stepLocalPhotoPaths by adapter position, and a step counts as marked when any of
 * its photos is in markedPhotoPaths. Tapping a reference photo opens a zoom dialog; tapping a
 * captured photo starts CheckImagePreviewActivity for a result through the hosting activity.
 */
package com.teldatro.libaicheck.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.libaicheck.R
import com.teldatro.libaicheck.activity.CheckImagePreviewActivity
import com.teldatro.libaicheck.databinding.ItemCompleteStepBinding
import com.teldatro.libaicheck.model.CheckStep

/**
 * stepLocalPhotoPaths is keyed by list position, not by any step field, so its keys must follow
 * the order of steps; isLocal feeds both the captured-photo row and the preview's is_editable
 * extra.
 */
class CompleteStepAdapter(
    private val activity: Activity,
    private val steps: List<CheckStep>,
    private val stepLocalPhotoPaths: Map<Int, List<String>>,
    private val markedPhotoPaths: Set<String>,
    private val isLocal: Boolean = true
) : RecyclerView.Adapter<CompleteStepAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemCompleteStepBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCompleteStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each view below has its visibility set on every branch because holders are recycled, so
        // an unset branch would keep the previous step's state.
        val step = steps[position]
        val context = holder.itemView.context

        // 绑定圆圈索引（步骤序号）
        holder.binding.tvStepCircleIndex.text = (position + 1).toString()

        // 绑定基础标题
        holder.binding.tvStepTitle.text = step.name

        // 绑定重要步骤徽章（如果是重要步骤则显示徽章）
        holder.binding.tvStepImportantBadge.visibility = if (step.isImportant) View.VISIBLE else View.GONE

        // 获取当前步骤下所有本地拍摄的照片
        val currentLocalPhotos = stepLocalPhotoPaths[position] ?: emptyList()

        // 只要照片列表包含在 markedPhotoPaths 标记集合里，就说明该步骤存在重点/标注
        val hasMarkedPhoto = currentLocalPhotos.any { markedPhotoPaths.contains(it) }

        // 如果有标记，则显示标记徽章和折角
        holder.binding.tvStepMarkBadge.visibility = if (hasMarkedPhoto) View.VISIBLE else View.GONE
        holder.binding.ivStepHeaderMarkCorner.visibility = if (hasMarkedPhoto) View.VISIBLE else View.GONE

        // 状态标签：已完成时隐藏，已跳过时显示提示
        if (step.isCompleted) {
            // 已完成：隐藏该状态标签
            holder.binding.tvStepStatusBadge.visibility = View.INVISIBLE
        } else {
            // 已跳过：显示橙色的“已跳过”标签
            holder.binding.tvStepStatusBadge.visibility = View.VISIBLE
            holder.binding.tvStepStatusBadge.text = "已跳过"
            holder.binding.tvStepStatusBadge.setTextColor(
                ContextCompat.getColor(context, R.color.aicheck_orange_status)
            )
        }

        // 绑定检查子步骤
        if (step.subSteps.isNotEmpty()) {
            val spannable = SpannableStringBuilder()
            step.subSteps.forEachIndexed { index, sub ->
                val bulletText = "• ${sub.name}"
                // start and end bracket only the bullet text, so the newline added later stays
                // uncoloured; for sub-steps "A" and "B" the text is "• A\n• B" with spans 0..3 and
                // 4..7.
                val start = spannable.length
                spannable.append(bulletText)
                val end = spannable.length

                val colorRes = if (sub.isImportant) {
                    ContextCompat.getColor(context, R.color.aicheck_red_important)
                } else {
                    ContextCompat.getColor(context, R.color.aicheck_text_muted_gray)
                }
                spannable.setSpan(
                    ForegroundColorSpan(colorRes),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 子步骤之间进行换行
                if (index < step.subSteps.size - 1) {
                    spannable.append("\n")
                }
            }
            holder.binding.tvStepSubsteps.text = spannable
            holder.binding.tvStepSubsteps.visibility = View.VISIBLE
        } else {
            holder.binding.tvStepSubsteps.visibility = View.GONE
        }

        // 绑定检查注意事项和关联图片
        val points = if (step.precautionList.isNotEmpty()) {
            step.precautionList
        } else {
            val raw = step.precautionText.trim()
            if (raw.isNotEmpty()) {
                raw.split("。")
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
            } else emptyList()
        }

        if (points.isNotEmpty()) {
            holder.binding.layoutStepPrecautionCard.visibility = View.VISIBLE
            val numberedContent = points.mapIndexed { index, point ->
                "${index + 1}. $point"
            }.joinToString("\n")
            holder.binding.tvStepPrecautionText.text = numberedContent
        } else {
            holder.binding.layoutStepPrecautionCard.visibility = View.GONE
        }

        if (step.precautionImages.isNotEmpty()) {
            holder.binding.rvStepRefPhotos.visibility = View.VISIBLE
            // A new layout manager and adapter are built on every bind, so a recycled holder never
            // shows another step's photos.
            holder.binding.rvStepRefPhotos.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Reference photos come from precautionImages as non-local small items, and only the
            // second click argument, the image string, is used.
            holder.binding.rvStepRefPhotos.adapter = HorizontalPhotoAdapter(
                items = step.precautionImages.toMutableList(),
                isLocal = false,
                isSmallSize = true,
                onPhotoClick = { _, imageUrl ->
                    showZoomDialog(imageUrl)
                }
            )
        } else {
            holder.binding.rvStepRefPhotos.visibility = View.GONE
        }

        // 绑定底部拍摄照片
        if (currentLocalPhotos.isNotEmpty()) {
            holder.binding.rvStepPhotos.visibility = View.VISIBLE
            holder.binding.rvStepPhotos.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The first click argument is forwarded as the preview's starting index, together with
            // this step's whole photo list and its position.
            holder.binding.rvStepPhotos.adapter = HorizontalPhotoAdapter(
                items = currentLocalPhotos.toMutableList(),
                isLocal = isLocal,
                isSmallSize = false,
                markedPaths = markedPhotoPaths,
                onPhotoClick = { clickedPhoto, _ ->
                    viewCapturedPhotoDetail(currentLocalPhotos, clickedPhoto, step.allowSkip, position)
                }
            )
        } else {
            holder.binding.rvStepPhotos.visibility = View.GONE
        }

        // 控制分隔线显示：最后一个卡片不显示分隔线
        holder.binding.viewSeparator.visibility = if (position == steps.size - 1) View.GONE else View.VISIBLE
    }

    // 展示图片放大弹窗
    private fun showZoomDialog(imageUrl: String) {
        // The image is built in code to fill the dialog and scaled with FIT_CENTER so the whole
        // picture stays visible.
        val imageView = ImageView(activity)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.loadImage(imageUrl)

        // The dialog has no buttons; it closes through the default cancel behaviour of
        // AlertDialog, such as back or an outside tap.
        val builder = AlertDialog.Builder(activity)
        builder.setView(imageView)
        builder.show()
    }

    // 展示已拍照片大图预览
    private fun viewCapturedPhotoDetail(
        photos: List<String>,
        index: Int,
        allowSkip: Boolean,
        stepIndex: Int
    ) {
        try {
            // These extra keys are the contract with CheckImagePreviewActivity; the lists are
            // copied into ArrayList because putStringArrayListExtra only takes that type.
            val intent = Intent(activity, CheckImagePreviewActivity::class.java).apply {
                putStringArrayListExtra("photo_paths", ArrayList(photos))
                putExtra("current_index", index)
                putStringArrayListExtra("marked_photo_paths", ArrayList(markedPhotoPaths))
                putExtra("allow_skip", allowSkip)
                putExtra("is_editable", isLocal)
                putExtra("step_index", stepIndex)
            }
            // The result with request code 1001 goes to the hosting activity's onActivityResult,
            // not to this adapter, and step_index lets it be matched to a card.
            activity.startActivityForResult(intent, 1001)
        } catch (e: Exception) {
            // A failure to start the preview is only printed, so the tap silently does nothing.
            e.printStackTrace()
        }
    }

    /**
     * One card per step; the last position also hides its separator above.
     */
    override fun getItemCount(): Int = steps.size
}
