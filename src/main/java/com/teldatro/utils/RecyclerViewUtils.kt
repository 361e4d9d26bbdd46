/*
 * Takes a linear RecyclerView back to the top, jumping most of the way first so the smooth scroll
 * stays short.
 */
package com.teldatro.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {

	fun scrollToTop(mRecyclerView:RecyclerView?, layoutManager:LinearLayoutManager?) {
		// Either argument may be null; nothing happens then.
		if (mRecyclerView == null || layoutManager == null) {
			return
		}
		//停止滚动
		mRecyclerView.stopScroll()
		//平滑滚动
		layoutManager.isSmoothScrollbarEnabled = true
		val position = layoutManager.findFirstVisibleItemPosition()
		//快速滚动至距离顶部10个item的位置
		if (position > 10) {
			// With item 50 first visible, the list jumps to item 10 and then scrolls smoothly the
			// rest of the way to 0.
			layoutManager.scrollToPositionWithOffset(10, 0)
		}
		//再使用[smoothScrollToPosition]缓慢滚动至顶部,如果不需要滚速太快，可以去掉上面的if代码块，以避免滚动效果冲突
		mRecyclerView.smoothScrollToPosition(0)

	}
}
