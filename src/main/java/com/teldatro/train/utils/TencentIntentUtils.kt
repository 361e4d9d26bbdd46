/*
 * Opens CourseInfoChangeNewActivity, passing navId as the "id" extra only when it is not blank;
 * FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an Activity.
 */
package com.teldatro.train.utils

import android.content.Context
import android.content.Intent
import com.teldatro.train.activity.CourseInfoChangeNewActivity
import com.teldatro.utils.StringUtils

object TencentIntentUtils {
    @JvmStatic
    fun startCourseInfoActivity(mContext: Context, navId: String?) {
        val intent = Intent(mContext, CourseInfoChangeNewActivity::class.java)
        if (!StringUtils.isBlank(navId)) {
            intent.putExtra("id", navId)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mContext.startActivity(intent)
    }
}
