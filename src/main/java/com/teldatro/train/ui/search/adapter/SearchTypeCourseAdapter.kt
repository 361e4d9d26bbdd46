/*
 * Binds one course search result per row: the title and the joined chapter matches are passed with
 * keyWords through Utils.textFormat, and two counts fill format strings. Chapter and attachment
 * match lists are merged into one comma-separated line, which is hidden when both lists are empty.
 * A tap hands the course and its row position to ListCallback, and SearchDataAllAdapter relays it
 * onward with type 1.
 */
package com.teldatro.train.ui.search.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemCurriculumSearchBinding
import com.teldatro.train.utils.Utils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class SearchTypeCourseAdapter(
    activity: Activity,
    var callback: ListCallback?,
    var keyWords: String
) :
    BaseRecyclerViewAdapter<CourseInfor>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val binding = ItemCurriculumSearchBinding.inflate(LayoutInflater.from(parent.context),  parent, false)
        return TypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val typeViewHolder = holder as TypeViewHolder
        typeViewHolder.update(position)
    }

    inner class TypeViewHolder(var binding: ItemCurriculumSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One builder per view holder, reused across binds; it is cleared before each use so text
         * from a recycled row does not carry over.
         */
        private val textStringBuilder = StringBuilder()
        fun update(position: Int) {
            val courseData = getItem(position)

            binding.tvCourseName.text = Utils.textFormat(mActivity,keyWords, courseData.title)
            binding.tvChapterCount.text = String.format(mActivity.getString(R.string.train_total_new_course_num), courseData.materialCount)
            binding.tvLearnerCount.text = String.format(mActivity.getString(R.string.train_total_new_course_learn), courseData.studyCount)

            // The info line is hidden only when both match lists are empty; one non-empty list is
            // enough to show it.
            if(ListUtils.isEmpty(courseData.trainingChapterSearch) && ListUtils.isEmpty(courseData.trainingChapterAttachSearch)){
                binding.tvCourseChildInfo.visibility = View.GONE
            }else{
                textStringBuilder.clear()
                binding.tvCourseChildInfo.visibility = View.VISIBLE
                // Chapter matches come first, then attachment matches, each in their original
                // order.
                val newTrainingChapterList = mutableListOf<String>()
                if (!ListUtils.isEmpty(courseData.trainingChapterSearch))
                    newTrainingChapterList.addAll(courseData.trainingChapterSearch)

                if (!ListUtils.isEmpty(courseData.trainingChapterAttachSearch))
                    newTrainingChapterList.addAll(courseData.trainingChapterAttachSearch)

                // Each entry is followed by a full-width comma, e.g. ["A", "B"] and ["C"] build
                // "A，B，C，".
                newTrainingChapterList.forEach { s: String ->
                    run {
                        textStringBuilder.append(s)
                        textStringBuilder.append("，")
                    }
                }

                // Cutting the last character turns "A，B，C，" into "A，B，C"; the separator is a
                // single character, so length - 1 removes exactly it.
                val courseDescription = textStringBuilder.toString()
                if (!TextUtils.isEmpty(courseDescription)) {
                    // drop the trailing separator
                    binding.tvCourseChildInfo.text =
                        Utils.textFormat(mActivity,keyWords, courseDescription.substring(0, courseDescription.length - 1))
                }
            }

            ImageLoader.load(mActivity,courseData.path, binding.ivCoursePic,R.drawable.zsxy_my_banner)

            // The position passed along with the course is the one captured when this row was
            // bound.
            itemView.setOnClickListener {
                callback?.onItemClick(courseData, position)
            }
        }


    }

    interface ListCallback {
        fun onItemClick(courseData: CourseInfor, position: Int)
    }


}
