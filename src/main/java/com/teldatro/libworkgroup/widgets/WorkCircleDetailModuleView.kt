/*
 * Renders one handover sub-item as a labeled value with an optional picture grid. initView
 * inflates the layout, builds either split-line text through WorkCircleSplitLineStyle or a 'name :
 * content' span, and sizes the grid by picture count. addEvent then sends grid taps to the image
 * viewer route with the whole picture list and the tapped index.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView.OnItemClickListener
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.StringUtils
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.WorkCircleImageView
import java.io.Serializable

class WorkCircleDetailModuleView(context: Context, subItemBo: HandoverBookSubItemBo) : FrameLayout(context) {
    private lateinit var textView: TextView
    private lateinit var mGridView: WorkCircleGridView
    private val subItemBo: HandoverBookSubItemBo

    companion object {
        /**
         * Horizontal offset in dp passed to WorkCircleSplitLineStyle.buildText for split-line
         * items.
         */
        private const val SPLIT_LINE_HORIZONTAL_OFFSET_DP = 80f
    }

    /**
     * addEvent must follow initView because it uses mGridView, a lateinit field set there; the
     * reverse order would throw UninitializedPropertyAccessException.
     */
    init {
        this.subItemBo = subItemBo
        initView()
        addEvent()
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.view_handover_detail_module, this)
        textView = view.findViewById(R.id.tv_workcircle_detail_title)
        mGridView = view.findViewById(R.id.handover_sub_module_gridview)
        // Attribute type 22 is rendered as a split line
        if (subItemBo.getConfAttributeType() != null && subItemBo.getConfAttributeType() == 22) {
            val text = WorkCircleSplitLineStyle.buildText(
                context,
                subItemBo.getConfName() ?: "",
                SPLIT_LINE_HORIZONTAL_OFFSET_DP
            )
            textView.text = text
        } else {
            // Only the content part is colored black; when the content is blank the text ends at '
            // : ' with nothing appended.
            val builder = SpannableStringBuilder(subItemBo.getConfName() + " : ")
            val value: CharSequence = SpannableString(
                if (!StringUtils.isBlank(subItemBo.getContent())) subItemBo.getContent() else ""
            )
            if (value.isNotEmpty()) {
                (value as SpannableString).setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_text_black_color)),
                    0,
                    value.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                builder.append(value)
            }
            textView.text = builder
        }
        // The grid uses 2 columns for exactly 2 or 4 pictures and 3 otherwise, so 1, 3 or 5
        // pictures give 3; the same expression sets both the image size and the column count, so
        // they must change together.
        if (ListUtils.isEmpty(subItemBo.getShowPics())) {
            mGridView.visibility = View.GONE
        } else {
            mGridView.visibility = View.VISIBLE
            val mCameraItem: MutableList<WorkCircleImageView> = ArrayList()
            mGridView.initGridView(
                context,
                ScreenUtils.getImageSize(
                    context,
                    if (subItemBo.getShowPics().size == 4) 2 else if (subItemBo.getShowPics().size == 2) 2 else 3,
                    200
                ),
                mCameraItem,
                null,
                12,
                if (subItemBo.getShowPics().size == 4) 2 else if (subItemBo.getShowPics().size == 2) 2 else 3,
                true,
                0,
                false
            )
            val picList: List<PicBo> = subItemBo.getShowPics()
            mGridView.initImages(picList)
        }
    }


    private fun addEvent() {
        // The scale-up animation starts from the tapped cell's bounds, and position indexes the
        // same getShowPics list handed to the viewer as CURRENT_INDEX.
        mGridView.setOnItemClickListener(OnItemClickListener { parent, view, position, id ->
            val options = ActivityOptionsCompat.makeScaleUpAnimation(
                view, 0, 0, view.width, view.height
            )
            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity").withSerializable(
                "IMAGE_DETAIL_VIEWS",
                subItemBo.getShowPics() as Serializable
            )
                .withInt("CURRENT_INDEX", position).withOptionsCompat(options).navigation()
        })
    }
}
