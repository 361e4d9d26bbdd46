/*
 * A text view that holds a sort direction and shows it as a compound drawable on its right side.
 * actionType stores the state, and its setter redraws the icon. Each accepted click flips between
 * ACTION_DOWN and ACTION_UP and then notifies the callback. The view only returns to ACTION_NORMAL
 * through setUnSelect or a direct assignment.
 */
package com.teldatro.libproblem.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.teldatro.libproblem.R
import com.teldatro.listener.IOnClickCallback
import com.teldatro.utils.CommonUtils

class ProblemOrderView : AppCompatTextView {
	companion object {
		const val ACTION_NORMAL: Int = -1
		const val ACTION_DOWN = 0
		const val ACTION_UP = 1
	}

	private var callback: IOnClickCallback? = null
	/**
	 * Starts as ACTION_NORMAL, but no drawable is shown until actionType is assigned.
	 */
	private var type = ACTION_NORMAL

	constructor(context: Context) : super(context) {
		init(context, null)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		init(context, attrs!!)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		init(context, attrs!!)
	}

	private fun init(context: Context, attrs: AttributeSet?) {
		// Clicks for which CommonUtils.isFastRepeatClick(300L) returns true leave the state and
		// callback untouched. From ACTION_NORMAL, the first click gives ACTION_DOWN.
		setOnClickListener { v ->
			if (!CommonUtils.isFastRepeatClick(300L)) {
				// 倒序与正序切换
				actionType = if (type == ACTION_DOWN) ACTION_UP else ACTION_DOWN
				// Runs after the new state is set, so the handler reads the updated actionType.
				if (callback != null) {
					callback!!.onItemClick(v)
				}
			}
		}
	}

	/**
	 * 设置为初始状态
	 */
	fun setUnSelect() {
		actionType = ACTION_NORMAL
	}

	fun setCallback(callback: IOnClickCallback?) {
		this.callback = callback
	}

	private fun setDrawable(type: Int) {
		var drawable = 0
		when (type) {
			ACTION_NORMAL -> drawable = R.drawable.xz1
			ACTION_DOWN -> drawable = R.drawable.xz2
			ACTION_UP -> drawable = R.drawable.xz
			else -> drawable = R.drawable.xz1
		}
		// The arguments are left, top, right and bottom, so only the right slot gets an icon and
		// the others are cleared.
		setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
	}

	/**
	 * Any value is stored as given; values outside the three constants fall back to the xz1
	 * drawable.
	 */
	var actionType: Int
		get() = type
		set(type) {
			this.type = type
			setDrawable(type)
		}
}
