/*
 * Binds MaterialCommonBean items into material list rows and reports row taps through CallBack.
 * onCreateViewHolder inflates ItemMaterialMainBinding for every position. onBindViewHolder hands
 * the holder to CourseTaskViewHolder.update, which reads the item via the base adapter's getItem
 * and fills the cover, name, score, detail lines, file type, study status and divider. Each
 * optional detail line goes through isShow, which checks a per-field flag on the item's
 * trainShowListVo, and bindText, which either shows the formatted text or collapses the view.
 * Visibility is set on every branch because holders are reused across positions.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemMaterialMainBinding
import com.teldatro.train.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

/**
 * callback is a nullable var, so it can be swapped after construction, and taps do nothing while
 * it is null.
 */
class MaterialAdapter(activity: Activity, var callback: CallBack?): BaseRecyclerViewAdapter<MaterialCommonBean>(activity) {
    /**
     * Only one view type exists: every row uses ItemMaterialMainBinding, which is why
     * onBindViewHolder needs only the CourseTaskViewHolder branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMaterialMainBinding.inflate(LayoutInflater.from(mActivity),parent,false)
        return CourseTaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is skipped rather than cast, so it would keep stale content.
        when(holder){
            is CourseTaskViewHolder -> holder.update(position)
        }
    }

    private inner class CourseTaskViewHolder(private val binding: ItemMaterialMainBinding) : RecyclerView.ViewHolder(binding.root){

        fun update(position: Int){
            val item = getItem(position)
            //加载封面图
            ImageLoader.load(mActivity,item.coverUrl,binding.ivCurriculumCover,R.drawable.default_material_cover)
            //名称
            binding.tvCourseName.text = item.showName
            //评分
            if(!isShow(item.enterpriseTrainShowVo?.trainShowListVo){ it.trainScore }){
                //不显示评分
                binding.llCommentScore.visibility = View.GONE
                // When the score flag is off, both the rating row and the no-score label collapse,
                // so neither placeholder appears.
                binding.tvNoScore.visibility = View.GONE
            }else{
                //显示评分
                if(item.score > 0.0f){
                    // A score is shown only when positive. A score of 4.5 sets the rating bar to
                    // 4.5 stars and the text from Utils.formatScore3(4.5), while a score of 0
                    // falls to the no-score label instead.
                    binding.llCommentScore.visibility = View.VISIBLE
                    binding.tvNoScore.visibility = View.GONE
                    binding.rbScore.setStar(item.score)
                    binding.tvScore.text = Utils.formatScore3(item.score.toDouble())
                }else{
                    binding.llCommentScore.visibility = View.GONE
                    binding.tvNoScore.visibility = View.VISIBLE
                }
            }
            //时长
            val trainShowListVo = item.enterpriseTrainShowVo?.trainShowListVo
            // The time line needs both the flag and a positive duration, so a duration of 0 hides
            // it even when the flag is set.
            bindText(binding.tvCourseTime,isShow(trainShowListVo){it.trainTime} && item.duration > 0 ,String.format(mActivity.getString(R.string.train_material_total_need_str_time2), Utils.formatSeconds(mActivity,item.duration)))
            //学分
            bindText(binding.tvCourseCredit,isShow(trainShowListVo){it.trainCredit},mActivity.getString(R.string.train_material_credit_str2, Utils.formatScore3(item.credit)))
            //学习人数
            bindText(binding.tvLearnerCount,isShow(trainShowListVo){it.studyNum},String.format(mActivity.getString(R.string.train_total_new_course_learn), item.viewCount))
            //老师
            bindText(binding.tvTeacher,isShow(trainShowListVo){it.teacher} && !item.lecturerVoList.isNullOrEmpty(),mActivity.getString(R.string.train_material_teacher_format, item.lecturerVoList?.firstOrNull()?.lecturerName?:""))
            //贡献者
            bindText(binding.tvContributor,isShow(trainShowListVo){it.trainContributor} && !item.contributorUnitShowList.isNullOrEmpty(),mActivity.getString(R.string.train_material_contributor_format, item.contributorUnitShowList?.firstOrNull()?.name?:""))
            //上传时间
            bindText(binding.tvUploadTime,isShow(trainShowListVo){it.uploadTime} && item.createTime > 0L,mActivity.getString(R.string.time_create, TimeUtil.stampToDateYMD(item.createTime)))
            //最后贡献时间
            bindText(binding.tvContributeTime,isShow(trainShowListVo){it.trainUpdateTime} && item.updateTime > 0L,mActivity.getString(R.string.time_update, TimeUtil.stampToDateYMD(item.updateTime)))
            //文件类型
            binding.tvMaterialFileType.text = when(item.fileType){
                // Codes 1 to 8 each pick their own string resource, and any other fileType,
                // including 0 or a negative value, shows train_other.
                2 -> mActivity.getString(R.string.train_picture)
                3 -> mActivity.getString(R.string.train_video)
                4 -> mActivity.getString(R.string.train_device_stting_audio)
                5 -> mActivity.getString(R.string.train_zip_name)
                6 -> mActivity.getString(R.string.train_material_rich_text)
                7 -> mActivity.getString(R.string.train_goods)
                8 -> mActivity.getString(R.string.train_course)
                1 -> mActivity.getString(R.string.train_open_shop_folder)
                else -> mActivity.getString(R.string.train_other)
            }

            // Status 1 hides the label, while 2 and 3 set its text and make it visible.
            when(item.studyStatus){
                1 -> binding.tvMaterialLearnStatus.visibility = View.GONE
                2 -> {
                    binding.tvMaterialLearnStatus.text = mActivity.getString(R.string.train_str_learning)
                    binding.tvMaterialLearnStatus.visibility = View.VISIBLE
                }
                3 -> {
                    binding.tvMaterialLearnStatus.text = mActivity.getString(R.string.train_material_finish)
                    binding.tvMaterialLearnStatus.visibility = View.VISIBLE
                }
            }
            // The last row hides its divider. The else branch restores it because a holder that
            // showed the last row may be reused for an earlier one.
            if(position == itemCount - 1){
                binding.viewDivider.visibility = View.GONE
            }else{
                binding.viewDivider.visibility = View.VISIBLE
            }
            // The listener is reassigned on every bind so that it captures the item at the current
            // position, not the one the holder showed before.
            itemView.setOnClickListener {
                callback?.onClickCourse(item)
            }
        }



        /**
         * Text is written only when shown, and a collapsed view keeps its old text while it is
         * GONE.
         */
        private fun bindText(view: TextView,show: Boolean,text: String){
            if(show){
                view.visibility = View.VISIBLE
                view.text = text
            }else{
                view.visibility = View.GONE
            }
        }

        /**
         * A missing display config means every field is shown; otherwise the selected flag must be
         * non-zero, so a trainScore of 0 hides the score and 1 shows it.
         */
        private fun <T> isShow(target: T?,selector: (T) -> Int): Boolean{
            return if(target != null){
                (selector.invoke(target)) != 0
            }else{
                true
            }
        }
    }

    /**
     * The callback receives the bean of the tapped row.
     */
    interface CallBack{
        fun onClickCourse(bean: MaterialCommonBean)
    }

}
