/*
 * Shows a read-only detail screen for one level post, built entirely from a LevelSchemeModel
 * passed in the launching intent's extras under POST_INFO. addContentView has to run before
 * addEvents and initViews, because it creates the binding they use. initViews reads the model once
 * and fills the name, an optional status tag, the department and the duty section. Nothing is
 * fetched or written back, and a missing extra leaves the layout's views untouched.
 */
package com.teldatro.train.ui.grade.activity

import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.model.train.LevelSchemeModel
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityLevelMapPostInfoBinding
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils
import com.view.text.addTag
import com.view.text.config.TagConfig
import com.view.text.config.Type

class LevelMapPostInfoActivity : ToolbarActivity() {

    /**
     * Extra key under which the caller puts the serialized model; LevelMapSchemeActivity uses this
     * same key when it opens this screen.
     */
    companion object{
        const val POST_INFO = "POST_INFO"
    }

    /**
     * Stays null when the intent has no extras or no POST_INFO entry, in which case initViews
     * fills nothing.
     */
    private var mapPostInfoVo:LevelSchemeModel ? = null

    private lateinit var binding: ActivityLevelMapPostInfoBinding

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun addContentView() {
        binding = ActivityLevelMapPostInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        intent?.extras?.also {
            // The cast is to a nullable type, so an absent key yields null instead of throwing.
            mapPostInfoVo = it.getSerializable(POST_INFO) as LevelSchemeModel?
        }

        mapPostInfoVo?.also { postInfo ->

            if(!StringUtils.isBlank(postInfo.levelName)){
                binding.tvMapPostName.text = postInfo.levelName
            }

            // Tag type 0 means no tag. The tag position equals the name's length, so a
            // six-character name gives position 6, the index just past its last character.
            if(postInfo.tagType != 0){
                binding.tvMapPostName.addTag(TagConfig(Type.TEXT).apply {
                    position = postInfo.levelName.length
                    textColor = ContextCompat.getColor(this@LevelMapPostInfoActivity, R.color.white)
                    textSize = DensityUtils.sp2px(this@LevelMapPostInfoActivity,12)
                    marginLeft = DensityUtils.dip2px(this@LevelMapPostInfoActivity,4f)
                    marginRight = DensityUtils.dip2px(this@LevelMapPostInfoActivity,4f)
                    leftTopRadius = DensityUtils.dip2px(this@LevelMapPostInfoActivity,4f)
                    leftBottomRadius = DensityUtils.dip2px(this@LevelMapPostInfoActivity,4f)
                    rightTopRadius = DensityUtils.dip2px(this@LevelMapPostInfoActivity,4f)
                    rightBottomRadius = DensityUtils.dip2px(this@LevelMapPostInfoActivity,4f)
                    topPadding = DensityUtils.dip2px(this@LevelMapPostInfoActivity,1f)
                    bottomPadding = DensityUtils.dip2px(this@LevelMapPostInfoActivity,1f)
                    leftPadding = DensityUtils.dip2px(this@LevelMapPostInfoActivity,4f)
                    rightPadding = DensityUtils.dip2px(this@LevelMapPostInfoActivity,4f)
                    // Only types 1, 2 and 3 set a label and a colour here; any other nonzero type
                    // still adds a tag with the sizes and padding above but sets neither text nor
                    // background.
                    if(postInfo.tagType == 1){
                        text =  getString(R.string.train_current_post_level)
                        backgroundColor =  ContextCompat.getColor(this@LevelMapPostInfoActivity, R.color.color_FF2784FF)
                    }else if(postInfo.tagType == 2){
                        text =  getString(R.string.train_promotion_post_level)
                        backgroundColor =  ContextCompat.getColor(this@LevelMapPostInfoActivity, R.color.color_FFF6812E)
                    }else if(postInfo.tagType == 3){
                        text =  getString(R.string.train_previous_post_level)
                        backgroundColor =  ContextCompat.getColor(this@LevelMapPostInfoActivity, R.color.color_FF8B93A8)
                    }
                })
            }

            // A blank department is shown as a dash rather than as an empty field.
            if(!StringUtils.isBlank(postInfo.organizeName)){
                binding.tvMapPostDepartment.text = postInfo.organizeName
            }else{
                binding.tvMapPostDepartment.text = "-"
            }

            if(!StringUtils.isBlank(postInfo.description)){
                binding.tvMapPostDuty.text = postInfo.description
                binding.llDutyLayout.visibility = View.VISIBLE
            }else{
                binding.llDutyLayout.visibility = View.GONE
            }


            // The divider follows the same blank check as the duty section, so it is hidden
            // exactly when that section is gone.
            if(StringUtils.isBlank(postInfo.description)){
                binding.vLine.visibility = View.GONE
            }else{
                binding.vLine.visibility = View.VISIBLE
            }
        }

    }

    override fun onClick(v: View?) {

    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }
}
