/*
 * Binds assist-record list rows in one of two layouts, chosen by the item's type. Form records
 * show a form name, the first helper and a time, and open a web page when tapped. Every other type
 * shows a problem card with status, source, cover image, the first help record built as a nested
 * view and a record count, and opens a problem detail route when tapped. Since rows are recycled
 * between both kinds, each bind clears the help container and sets every section's visibility.
 */
package com.teldatro.lib_store_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.model.AssistHelpImage
import com.teldatro.lib_store_home.model.AssistHelpRecord
import com.teldatro.lib_store_home.model.AssistRecordItem
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.webview.WebViewIntentUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * storeName is shown as the description line of every problem row; it is not read from the item.
 */
class AssistRecordAdapter(
    private val context: Context,
    layoutId: Int,
    datas: List<AssistRecordItem>,
    private val storeName: String,
) : CommonAdapter<AssistRecordItem>(context, layoutId, datas) {

    override fun convert(viewHolder: ViewHolder, model: AssistRecordItem, position: Int) {
        val problemContent = viewHolder.getView<LinearLayout>(R.id.ll_problem_content)
        val formContent = viewHolder.getView<LinearLayout>(R.id.ll_form_content)
        val helpContainer = viewHolder.getView<LinearLayout>(R.id.ll_help_container)
        val recordCount = viewHolder.getView<TextView>(R.id.tv_record_count)

        // Cleared before either branch so a recycled row never keeps a help view added by an
        // earlier bind; the form branch then hides the emptied container.
        helpContainer.removeAllViews()

        // Only type 2 (TYPE_FORM) takes the form layout; any other value falls through to the
        // problem layout.
        when (model.type) {
            TYPE_FORM -> bindForm(viewHolder, model, problemContent, formContent, helpContainer, recordCount)
            else -> bindProblem(viewHolder, model, problemContent, formContent, helpContainer, recordCount)
        }
    }

    private fun bindProblem(
        viewHolder: ViewHolder,
        model: AssistRecordItem,
        problemContent: LinearLayout,
        formContent: LinearLayout,
        helpContainer: LinearLayout,
        recordCount: TextView,
    ) {
        // Each branch sets the visibility of all sections itself, because the same holder may last
        // have shown the other kind of row.
        problemContent.visibility = View.VISIBLE
        formContent.visibility = View.GONE
        helpContainer.visibility = View.VISIBLE

        // Falls back to evaluationName when description is null or blank, e.g. description "  "
        // with evaluationName "Daily check" shows "Daily check".
        viewHolder.setText(
            R.id.tv_title,
            model.description.orEmpty().takeIf { it.isNotBlank() } ?: model.evaluationName.orEmpty()
        )
        viewHolder.setText(R.id.tv_desc, storeName)
        bindProblemSource(viewHolder, model)
        viewHolder.setText(R.id.item_problem_create_name, model.creatorName.orEmpty())
        viewHolder.setText(R.id.item_problem_create_time, formatProblemCreateTime(model.createTime))

        bindProblemStatus(viewHolder.getView(R.id.tv_status), model.problemStatus)

        // Blank URLs become null, so the cover is hidden rather than loaded with only its
        // placeholder.
        val iconUrl = model.iconUrl?.takeIf { it.isNotBlank() }
        if (iconUrl.isNullOrEmpty()) {
            viewHolder.getView<ImageView>(R.id.iv_cover).visibility = View.GONE
        } else {
            viewHolder.getView<ImageView>(R.id.iv_cover).visibility = View.VISIBLE
            ImageLoader.load(
                context,
                iconUrl,
                viewHolder.getView<ImageView>(R.id.iv_cover),
                ImageOptions.Builder()
                    .placeholder(R.drawable.nopicture)
                    .round(
                        DensityUtils.dp2px(6f),
                        ImageOptions.CornerType.ALL
                    )
                    .build()
            )
        }

        // Only the first help record is drawn inline; the others are reflected only in the count
        // below.
        model.helpRecords?.firstOrNull()
            ?.let { helpContainer.addView(createHelpRecordView(it)) }

        // The count shows only for two or more records, e.g. 3 records fills the label with 3,
        // while 1 or 0 records hides it.
        val recordSize = model.helpRecords?.size ?: 0
        if (recordSize > 1) {
            recordCount.visibility = View.VISIBLE
            recordCount.text = context.getString(R.string.assist_record_count, recordSize)
        } else {
            recordCount.visibility = View.GONE
        }

        // The problem id is passed as a string extra; a null problemId passes null.
        viewHolder.setOnClickListener(R.id.ll_root) {
            OvoRouter.build("/libproblem/ProblemDetailNewActivity")
                .withString("INTENT_ROOT_ID_TAG", model.problemId?.toString())
                .navigation()
        }
    }

    private fun bindForm(
        viewHolder: ViewHolder,
        model: AssistRecordItem,
        problemContent: LinearLayout,
        formContent: LinearLayout,
        helpContainer: LinearLayout,
        recordCount: TextView,
    ) {
        // The form layout never shows the help container or the record count, whatever the number
        // of help records.
        problemContent.visibility = View.GONE
        formContent.visibility = View.VISIBLE
        helpContainer.visibility = View.GONE
        recordCount.visibility = View.GONE

        // Name and time come from the first help record; a blank userName is passed as null, and a
        // missing record or null helpTime falls back to latestHelpTime.
        val firstRecord = model.helpRecords?.firstOrNull()
        viewHolder.setText(R.id.tv_form_name, model.formName.orEmpty())
        viewHolder.setText(
            R.id.tv_form_meta,
            firstRecord?.userName?.takeIf { it.isNotBlank() }
        )
        viewHolder.setText(
            R.id.tv_form_time,
            formatDisplayTime(firstRecord?.helpTime ?: model.latestHelpTime)
        )
        ImageLoader.load(
            context,
            model.iconUrl,
            viewHolder.getView(R.id.iv_form_icon),
            ImageOptions.Builder()
                .placeholder(R.drawable.nopicture)
                .round(
                    DensityUtils.dp2px(6f),
                    ImageOptions.CornerType.ALL
                )
                .build()
        )

        // The query string puts formRecordId in the formId parameter and formId in the flowId
        // parameter; formName is passed as the last argument.
        viewHolder.setOnClickListener(R.id.ll_root) {
            WebViewIntentUtils.startNewWebView(
                85,
                null,
                null,
                "webview/app-examine-add-approve/index.html#/apply-detail?inspectId=1&formId=${model.formRecordId}&flowId=${model.formId}&type=apply",
                model.formName
            )

        }
    }

    /**
     * Inflates one help-record row with a null parent so the caller attaches it through addView,
     * fills avatar, name, time and content, and adds up to MAX_IMAGE_COUNT thumbnails.
     */
    private fun createHelpRecordView(record: AssistHelpRecord): View {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_assist_help_record, null)
        val avatarView = itemView.findViewById<ImageView>(R.id.iv_avatar)
        val userNameView = itemView.findViewById<TextView>(R.id.tv_user_name)
        val helpTimeView = itemView.findViewById<TextView>(R.id.tv_help_time)
        val helpContentView = itemView.findViewById<TextView>(R.id.tv_help_content)
        val imageContainer = itemView.findViewById<LinearLayout>(R.id.ll_images)

        ImageLoader.load(
            context,
            record.thumbUrl,
            avatarView,
            ImageOptions.Builder()
                .placeholder(R.drawable.my_face)
                .round(
                    DensityUtils.dp2px(14f),
                    ImageOptions.CornerType.ALL
                )
                .build()
        )
        userNameView.text = record.userName.orEmpty()
        helpTimeView.text = formatDisplayTime(record.helpTime)
        helpContentView.text = record.helpContent.orEmpty()
        // The content line is hidden when helpContent is blank, leaving only the header and
        // images.
        helpContentView.visibility = if (StringUtils.isBlank(record.helpContent)) View.GONE else View.VISIBLE

        imageContainer.removeAllViews()
        // A null image list becomes empty and entries with null or blank URLs are dropped first,
        // so e.g. 5 images with one blank URL give 4 candidates, of which the first 3 are shown.
        val imageItems = (record.helpImages ?: emptyList<AssistHelpImage>())
            .filter { !it.url.isNullOrBlank() }
        imageItems.take(MAX_IMAGE_COUNT).forEachIndexed { index, image ->
            imageContainer.addView(createImageView(image, index))
        }
        // Visibility follows the filtered list, so a record whose images all have blank URLs hides
        // the image row.
        imageContainer.visibility = if (imageItems.isEmpty()) View.GONE else View.VISIBLE
        return itemView
    }

    /**
     * Builds a fixed 88dp square thumbnail; only images after the first get an 8dp start margin,
     * so spacing falls between thumbnails and not before the first.
     */
    private fun createImageView(image: AssistHelpImage, index: Int): ImageView {
        val imageSize = DensityUtils.dp2px(88f)
        val params = LinearLayout.LayoutParams(imageSize, imageSize)
        if (index > 0) {
            params.marginStart = DensityUtils.dp2px(8f)
        }

        return ImageView(context).apply {
            layoutParams = params
            scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.load(
                this@AssistRecordAdapter.context,
                image.url,
                this,
                ImageOptions.Builder()
                    .placeholder(R.drawable.nopicture)
                    .round(
                        DensityUtils.dp2px(6f),
                        ImageOptions.CornerType.ALL
                    )
                    .build()
            )
        }
    }

    /**
     * Maps a status code to a label and color resource; null clears the text and leaves the color
     * as it was, and any unlisted code gets the same label and color as code 5.
     */
    private fun bindProblemStatus(statusView: TextView, status: Int?) {
        if (status == null) {
            statusView.text = ""
            return
        }

        val (statusTextRes, statusColorRes) = when (status) {
            2 -> R.string.unqualified to R.color.color_FFFF6F6F
            3 -> R.string.to_be_reviewed to R.color.main_text_yellow_color
            4 -> R.string.task_status_finished to R.color.color_FF26BCA5
            5 -> R.string.pending_rectification to R.color.main_text_yellow_color
            -3 -> R.string.homev2_problem_needcheek_revert to R.color.color_FF208BEE
            -4 -> R.string.completion_of_rectification_revert to R.color.color_FF26BCA5
            -5 -> R.string.homev2_problem_unresolve_revert to R.color.main_text_yellow_color
            -6 -> R.string.homev2_problem_revert_failed to R.color.color_FFFF6F6F
            7 -> R.string.problem_date_over to R.color.color_FFA0A9B2
            9 -> R.string.problem_terminate to R.color.color_FFA0A9B2
            else -> R.string.pending_rectification to R.color.main_text_yellow_color
        }

        statusView.setText(statusTextRes)
        statusView.setTextColor(ContextCompat.getColor(context, statusColorRes))
    }

    private fun bindProblemSource(viewHolder: ViewHolder, model: AssistRecordItem) {
        val sourceTextView = viewHolder.getView<TextView>(R.id.item_problem_source)
        val sourceIconView = viewHolder.getView<ImageView>(R.id.item_icon)
        // Source types 10 and 11 are shown as AI cruise with an icon
        val isSpecial = model.sourceType == 10 ||
                model.sourceType == 11

        if (isSpecial) {
            sourceIconView.visibility = View.VISIBLE
            sourceTextView.setText(R.string.ai_cruise_shop)
        } else {
            sourceIconView.visibility = View.GONE
            // Other source types show sourceTypeName, or evaluationName when that is null or
            // blank.
            sourceTextView.text = model.sourceTypeName.takeIf { !it.isNullOrBlank() }
                ?: model.evaluationName.orEmpty()
        }
    }

    /**
     * Replaces the T separator and drops everything from the first dot, so yyyy-MM-ddTHH:mm:ss.SSS
     * becomes yyyy-MM-dd HH:mm:ss; current-year times are then shown as MM/dd HH:mm, and other
     * years as the normalized string.
     */
    private fun formatProblemCreateTime(rawTime: String?): String {
        if (rawTime.isNullOrBlank()) {
            return ""
        }
        val normalizedTime = rawTime.replace("T", " ").substringBefore(".")
        // Any exception from conversion or formatting is swallowed, and the normalized string is
        // returned instead.
        return runCatching {
            val timestamp = DateChangeUtils.transForMills(normalizedTime)
            if (DateChangeUtils.isCurrentYear(timestamp)) {
                TimeUtil.stampToDate("MM/dd HH:mm", timestamp)
            } else {
                normalizedTime
            }
        }.getOrNull() ?: normalizedTime
    }

    /**
     * Returns null for null or blank input; otherwise it normalizes like formatProblemCreateTime
     * and shows MM/dd HH:mm whatever the year, returning the normalized text when parsing fails.
     */
    private fun formatDisplayTime(rawTime: String?): String? {
        if (rawTime.isNullOrBlank()) {
            return null
        }
        val normalizedTime = rawTime.replace("T", " ").substringBefore(".")
        return runCatching {
            val sourceFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val targetFormat = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
            sourceFormat.parse(normalizedTime)?.let(targetFormat::format)
        }.getOrNull() ?: normalizedTime
    }

    companion object {
        /**
         * Upper bound on thumbnails shown per help record.
         */
        private const val MAX_IMAGE_COUNT = 3
        /**
         * Item type value that selects the form layout in convert.
         */
        private const val TYPE_FORM = 2
    }
}
