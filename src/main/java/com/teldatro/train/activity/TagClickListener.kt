/*
 * Handles taps on the course label tags by repainting every child of the flow layout. It writes
 * the tapped tag's id to the activity's currentLabelId.
 */
package com.teldatro.train.activity

import android.view.View
import android.widget.TextView

import com.teldatro.train.R

class TagClickListener(private val callback: CourseLabelCallback)  :  View.OnClickListener {
    override fun onClick(view: View?) {
        // Highlights the tapped tag, remembers its label id and resets all other tags
        val childCount = mBindingOf(callback.activity).flowTrainCourseTag.childCount
        for (index in 0 until childCount) {
            val child = mBindingOf(callback.activity).flowTrainCourseTag.getChildAt(index)
            // Matching is by stored id, not view identity; two labels with the same id would both
            // be highlighted, and currentLabelId takes the last one.
            if (child.tag as Int == view!!.tag as Int) {
                callback.activity.currentLabelId = mBindingOf(callback.activity).flowTrainCourseTag.getChildAt(index).tag as Int
                mBindingOf(callback.activity).flowTrainCourseTag.getChildAt(index).background = callback.activity.getDrawable(R.drawable.bg_train_tag_select_shape)
                (mBindingOf(callback.activity).flowTrainCourseTag.getChildAt(index) as TextView).setTextColor(callback.activity.resources.getColor(R.color.white))
            } else {
                // Every non-matching child is reset on each tap, so exactly the matched tags look
                // selected.
                mBindingOf(callback.activity).flowTrainCourseTag.getChildAt(index).background = callback.activity.getDrawable(R.drawable.bg_train_tag_unselect_shape)
                (mBindingOf(callback.activity).flowTrainCourseTag.getChildAt(index) as TextView).setTextColor(callback.activity.resources.getColor(R.color.main_text_gray_color))
            }
        }
    }

}
