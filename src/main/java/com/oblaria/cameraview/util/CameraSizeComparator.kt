package com.oblaria.cameraview.util

import com.google.android.cameraview.Size

/**
 * Orders sizes by width, then height, smallest first.
 */
class CameraSizeComparator : Comparator<Size> {
    override fun compare(lhs: Size, rhs: Size): Int {
        return if (lhs.width != rhs.width) lhs.width.compareTo(rhs.width) else lhs.height.compareTo(rhs.height)
    }
}
