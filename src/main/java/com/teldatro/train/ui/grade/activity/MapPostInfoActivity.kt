/*
 * Shows the details of one post, which is passed in as a Serializable MapSchemeModel extra. The
 * post name gets a coloured tag chosen by tagType, and the department falls back to a dash. The
 * duty and requirement sections are hidden when blank, and a divider is shown if either of them
 * has text. Nothing is loaded from the network, so the screen reflects only the passed model. The
 * binding must exist before initViews reads it.
 */
package com.teldatro.train.ui.grade.activity

import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.model.train.MapSchemeModel
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityMapPostInfoBinding
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils
import com.view.text.addTag
import com.view.text.config.TagConfig
import com.view.text.config.Type

class MapPostInfoActivity:ToolbarActivity() {

    private lateinit var binding: ActivityMapPostInfoBinding
    private var mapPostInfoVo:MapSchemeModel? = null

    companion object {

        /**
         * Extra key under which callers put the MapSchemeModel this screen displays.
         */
        const val POST_INFO = "POST_INFO"
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun addContentView() {
        binding = ActivityMapPostInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        intent?.extras?.let {
            // If the extra is absent, the model stays null, the whole block below is skipped and
            // the layout keeps its default texts.
            mapPostInfoVo = it.getSerializable(POST_INFO) as MapSchemeModel?
        }
        mapPostInfoVo?.let {
            // A blank name leaves the layout's text unchanged, although a tag may still be added
            // below.
            if(!StringUtils.isBlank(it.postName)) {
                binding.tvMapPostName.text = it.postName
            }
            // A tagType of 0 means no tag is drawn.
            if (it.tagType != 0) {
                val textTag = TagConfig(Type.TEXT)
                // The tag is placed right after the name text; for example, a 6-character name
                // gives position 6, and a null name gives 0.
                textTag.position = it.postName?.length ?: 0
                textTag.textColor = ContextCompat.getColor(this, R.color.white)
                textTag.textSize = DensityUtils.sp2px(this, 12)
                // The same 4dp-to-pixel value serves as both the left and right margin around the
                // tag.
                val ivWidth = DensityUtils.dip2px(this, 4f)
                textTag.marginLeft = ivWidth
                textTag.marginRight = ivWidth
                textTag.leftTopRadius = DensityUtils.dip2px(this, 4f)
                textTag.leftBottomRadius = DensityUtils.dip2px(this, 4f)
                textTag.rightTopRadius = DensityUtils.dip2px(this, 4f)
                textTag.rightBottomRadius = DensityUtils.dip2px(this, 4f)
                textTag.topPadding = DensityUtils.dip2px(this, 1f)
                textTag.bottomPadding = DensityUtils.dip2px(this, 1f)
                textTag.leftPadding = DensityUtils.dip2px(this, 4f)
                textTag.rightPadding = DensityUtils.dip2px(this, 4f)

                // 1 marks the current post (blue), 2 the promotion post (orange) and 3 the
                // previous post (grey).
                when (it.tagType) {
                    2 -> {
                        textTag.text = getString(R.string.train_promotion_post)
                        textTag.backgroundColor = ContextCompat.getColor(this, R.color.color_FFF6812E)
                    }
                    1 -> {
                        textTag.text = getString(R.string.train_current_post)
                        textTag.backgroundColor = ContextCompat.getColor(this, R.color.color_FF2784FF)
                    }
                    3 -> {
                        textTag.text = getString(R.string.train_previous_post)
                        textTag.backgroundColor = ContextCompat.getColor(this, R.color.color_FF8B93A8)
                    }
                }
                binding.tvMapPostName.addTag(textTag)
            }
            // 岗位部门
            if (!StringUtils.isBlank(it.organizeName)) {
                binding.tvMapPostDepartment.text = it.organizeName
            } else {
                binding.tvMapPostDepartment.text = "-"
            }
            // 岗位职责
            if (!StringUtils.isBlank(it.description)) {
                binding.tvMapPostDuty.text = it.description
                binding.llDutyLayout.visibility = View.VISIBLE
            } else {
                binding.llDutyLayout.visibility = View.GONE
            }
            // 岗位要求
            if (!StringUtils.isBlank(it.requirement)) {
                binding.tvMapPostRequirement.text = it.requirement
                binding.llRequirementLayout.visibility = View.VISIBLE
            } else {
                binding.llRequirementLayout.visibility = View.GONE
            }

            // The divider appears when at least one of the duty and requirement sections above is
            // visible.
            if (!StringUtils.isBlank(it.requirement) || !StringUtils.isBlank(it.description)) {
                binding.vLine.visibility = View.VISIBLE
            } else {
                binding.vLine.visibility = View.GONE
            }

        }
    }
    override fun shouldFitSystemWindows(): Boolean {
       return false
    }

    override fun onClick(v: View) {

    }
}
