/*
 * Holds static helpers for the work-group screens. One routes a tapped activity name to the
 * matching screen through OvoRouter, and the other two map circle ids 1 to 4 to drawables. Unknown
 * names and ids fall through to no action, or to 0.
 */
package com.teldatro.libworkgroup.utils

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView

import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libworkgroup.R
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.webview.TrainWebIntentUtils

object WorkGroupUtils {

    /**
     * 点击活动名跳转
     *
     * @param activity activity
     * @param moduleName 类型
     * @param sourceId sourceId
     */
    @JvmStatic
    fun moduleNameIntent(activity: Activity?, moduleName: String?, sourceId: Int) {
        // A null name returns before routing; names outside the four cases also do nothing.
        if (moduleName == null) {
            return
        }
        when (moduleName) {
            "NEW_PAPER" -> {
                val bean = ShopReportListModel()
                // The report screen receives the same sourceId as both paperId and id, as strings.
                bean.paperId = sourceId.toString()
                bean.id = sourceId.toString()
                OvoRouter.build("/shopreport/ShopPaperWebActivity")
                        .withSerializable("data", bean)
                        .navigation()
            }
            "TEXT_PAPER" -> TrainWebIntentUtils.startTrainNewWebView(2005, "", "")
            "LAST_WEEK" -> OvoRouter.build("/lib_sign/AttendanceNewDetailsActivity").navigation()
            "COURSE" -> {
                val bundle = Bundle()
                // The course screen reads sourceId under MATERIAL_ID, alongside the two fixed type
                // values below.
                bundle.putInt("MATERIAL_ID", sourceId)
                bundle.putInt("MATERIAL_LEARN_TYPE", 1) //学习，1: 学习 2:考试
                bundle.putInt("MATERIAL_BIND_TYPE", 2) //绑定的类型
                OvoRouter.build("/train/MaterialInfoActivity")
                        .with(bundle)
                        .navigation()
            }
            else -> {
            }
        }
    }

    /**
     * 获取详情图
     *
     * @param imageView imageView
     * @param circleId circleId
     */
    @JvmStatic
    fun setDetailCircleImage(imageView: ImageView, circleId: Int) {
        // Ids other than 1 to 4 leave the ImageView's current image unchanged.
        when (circleId) {
            1 -> imageView.setImageResource(R.drawable.gzq_zsxy_blank)
            2 -> imageView.setImageResource(R.drawable.gzq_qd_blank)
            3 -> imageView.setImageResource(R.drawable.gzq_wj_blank)
            4 -> imageView.setImageResource(R.drawable.gzq_db_blank)
            else -> {
            }
        }
    }

    /**
     * 获取圈子列表图
     *
     * @param circleId circleId
     * @return int
     */
    @JvmStatic
    fun getCircleImage(circleId: Int): Int {
        // Returns 0 for unknown ids, which is not a valid resource id, so callers need to check
        // the result before using it.
        return when (circleId) {
            1 -> R.drawable.gzq_zsxy
            2 -> R.drawable.gzq_qd
            3 -> R.drawable.gzq_wj
            4 -> R.drawable.gzq_db
            else -> 0
        }
    }
}
