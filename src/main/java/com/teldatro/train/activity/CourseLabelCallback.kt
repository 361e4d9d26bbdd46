/*
 * Turns a list of second-level labels from a response into tappable tags on the create-course
 * screen. On a non-empty result it shows the tag row and adds one TextView per label to the flow
 * layout, storing the label id as the view tag and attaching a TagClickListener. It then
 * preselects the first tag. A null or empty result hides the row. The selected id is shared with
 * the activity through currentLabelId, which TagClickListener later overwrites.
 */
package com.teldatro.train.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.train.TrainSecondLabelsBean
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityCreatecourseBinding
import com.teldatro.lib_utils.ListUtils

class CourseLabelCallback(  val activity: CreateCourseActivity,  private val params: ViewGroup.MarginLayoutParams) : OnResponseCallback2<List<TrainSecondLabelsBean>>() {

    override fun onSuccess(data: List<TrainSecondLabelsBean>?) {
        super.onSuccess(data)
        if (!ListUtils.isEmpty(data)) {
            mBindingOf(activity).rlTrainTag.visibility = View.VISIBLE
            // Views are appended in list order, so child 0 is the first label; all of them share
            // the one params instance.
            for (index in data!!.indices) {
                val textView = TextView(activity)
                textView.text = data!![index].name
                textView.background = activity.getDrawable(R.drawable.bg_train_tag_unselect_shape)
                textView.textSize =14f
                textView.setTextColor(activity.resources.getColor(R.color.main_text_gray_color))
                // The id kept here is later cast to Int by both this callback and
                // TagClickListener, so the cast expects an Int-typed id.
                textView.tag = data!![index].id
                textView.layoutParams = params
                mBindingOf(activity).flowTrainCourseTag.addView(textView)
                textView.setOnClickListener( TagClickListener(this))
            }
            // The first tag starts out selected
            activity.currentLabelId = mBindingOf(activity).flowTrainCourseTag.getChildAt(0).tag as Int
            mBindingOf(activity).flowTrainCourseTag.getChildAt(0).background = activity.getDrawable(R.drawable.bg_train_tag_select_shape)
            (mBindingOf(activity).flowTrainCourseTag.getChildAt(0) as TextView).setTextColor(activity.resources.getColor(R.color.white))
        } else {
            // Only here is no child added, so the getChildAt(0) lookup above is reached only when
            // at least one tag exists.
            mBindingOf(activity).rlTrainTag.visibility = View.GONE
        }
    }
}

/**
 * The create-course screen's view binding, which the tag row callbacks fill.
 */
internal fun mBindingOf(activity: CreateCourseActivity): ActivityCreatecourseBinding = activity.mBinding
