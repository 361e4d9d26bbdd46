/*
 * Supplies one level route as a LevelViewRoute subtype: fixed key points for the route line, a
 * background drawable, and four sticker drawables for the current, locked, unlocked and finished
 * stops.
 */
package com.teldatro.train.ui.grade.widget.level

import android.graphics.PointF
import com.teldatro.train.R

/**
 * 超级关卡，我的远行
 */
class LevelViewRiverRoute: LevelViewRoute() {
    override fun providerMapPointF(): List<PointF> {
        // Fifteen points in order of rising y: y grows by 130 each step from 285 to 1975, then by
        // 170 to 2145, while x swings between 104 and 268.
        return listOf(
            PointF(257f, 285f),
            PointF(268f, 415f),
            PointF(180f, 545f),
            PointF(104f, 675f),
            PointF(142f, 805f),
            PointF(216f, 935f),
            PointF(267f, 1065f),
            PointF(262f, 1195f),
            PointF(197f, 1325f),
            PointF(131f, 1455f),
            PointF(109f, 1585f),
            PointF(122f, 1715f),
            PointF(156f, 1845f),
            PointF(207f, 1975f),
            PointF(246f, 2145f)
        )
    }

    override fun providerMapBackground(): Int {
        return R.drawable.map_new_back
    }


    override fun providerMapCurrentSticker(): Int {
        return R.drawable.ico_grade_map_route_selected
    }

    override fun providerMapLockSticker(): Int {
        return R.drawable.ico_grade_map_route_lock
    }

    override fun providerMapUnLockSticker(): Int {
        return R.drawable.ico_grade_map_route_unlock
    }

    override fun providerMapFinishSticker(): Int {
        return R.drawable.ico_grade_map_route_finish
    }


}
