/*
 * Reads the size of the activity's image into imgSizeBean, then posts ProblemAiSuccessRunnable to
 * the UI thread.
 */
package com.teldatro.libproblem.activity

import com.teldatro.model.problem.ProblemAiOperateData

class AiImageSizeTask(val activity: ProblemAiCheckDetailActivity, val detailBean: ProblemAiOperateData?) : Runnable {
    override fun run() {
        try {
            // 获取图片宽高
            activity.imgSizeBean = activity.getImgWH(activity.imgUrl);
            activity.runOnUiThread(ProblemAiSuccessRunnable(this));
        } catch (e: Exception) {
            // If reading fails, the success runnable is not posted and imgSizeBean is not
            // assigned.
            e.printStackTrace();
        }
    }

}
