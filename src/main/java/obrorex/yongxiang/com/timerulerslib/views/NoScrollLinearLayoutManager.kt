package obrorex.yongxiang.com.timerulerslib.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list manager whose scrolling can be switched off (while a pinch zooms the list and
 * its ruler, the list must not scroll under the fingers). Scrolling is on until switched off.
 */
class NoScrollLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    var isScrollEnabled = true

    override fun canScrollVertically(): Boolean {
        return isScrollEnabled && super.canScrollVertically()
    }
}
