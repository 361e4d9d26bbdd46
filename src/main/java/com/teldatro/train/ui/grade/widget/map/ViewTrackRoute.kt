/*
 * Supplies ViewRoute with the same fifteen route points as ViewRiverRoute but the map_new_back2
 * background and the "2" variants of the current, locked, unlocked and finished sticker drawables;
 * all view building is inherited.
 */
package com.teldatro.train.ui.grade.widget.map

import android.graphics.PointF

import com.teldatro.train.R

class ViewTrackRoute : ViewRoute() {

    /**
     * A new list is built on each call; x stays between 104 and 268, while y rises from 285 to
     * 2145 in route order.
     */
    override fun providerMapPointF(): List<PointF> = listOf<PointF>(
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
        PointF(246f, 2145f),
    )


    override fun providerMapBackground(): Int {
        return R.drawable.map_new_back2
    }

    override fun providerMapCurrentSticker(): Int {
        return R.drawable.ico_grade_map_route_selected2
    }

    override fun providerMapLockSticker(): Int {
        return R.drawable.ico_grade_map_route_lock2
    }

    override fun providerMapUnLockSticker(): Int {
        return R.drawable.ico_grade_map_route_unlock2
    }

    override fun providerMapFinishSticker(): Int {
        return R.drawable.ico_grade_map_route_finish2
    }
}
