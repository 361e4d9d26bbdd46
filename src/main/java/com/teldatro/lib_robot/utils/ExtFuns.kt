/*
 * Holds Kotlin extensions for router navigation from a fragment, throttled clicks, percent-change
 * text with color, a long-press repeat that speeds up and vibrates, and battery time text. The
 * click throttle keeps its last time in one file-level variable, so every view using
 * setOnSlowClickListener shares one throttle window.
 */
package com.teldatro.lib_robot.utils

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.teldatro.lib_utils.common.OvoPostcard
import com.teldatro.lib_utils.common.OvoRouter

import java.util.Locale

import kotlin.math.max

/**
 * Shared by every view given setOnSlowClickListener, so a click on one view blocks clicks on any
 * other view within the interval.
 */
private var lastClickTime = 0L

fun OvoRouter.fragmentNavigation(
	fragment: Fragment,
	postcard: OvoPostcard,
	requestCode: Int,
) {
	postcard.navigator.navigation(fragment.activity, fragment, requestCode)
}

/**
 * 防连点点击事件
 * 默认间隔时间 500毫秒
 * @param block 点击事件回调
 */
fun View.setOnSlowClickListener(
    interval: Long = 500,
    block: (View) -> Unit
) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict: with interval 500, a click exactly 500 ms after the last
        // accepted one is dropped.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            block(it)
        }
    }
}

/**
 * 类型转化(百分比)
 * 并且设置颜色
 */
fun TextView.setPercentStringAndColor(
	newData: Float?,
	oldData: Float?,
) {
	if (newData != null && oldData != null) {
		// The change is taken relative to oldData and rounded to one decimal by the format, then
		// parsed back. For example, 12 to 15 gives 25.0, and 20 to 15 also gives 25.0. Any change
		// from 0 gives 100. Locale.ROOT keeps a dot as the decimal point so toFloat can parse it.
		val percent =
			if (newData > oldData) {
				if (oldData != 0f) {
					String.format(Locale.ROOT, "%.1f", (newData - oldData) / oldData * 100).toFloat()
				} else {
					100f
				}
			} else if (newData != oldData) {
				if (oldData != 0f) {
					String.format(Locale.ROOT, "%.1f", (oldData - newData) / oldData * 100).toFloat()
				} else {
					100f
				}
			} else {
				0f
			}

		// Only a strict rise counts as an increase, so equal values show "-0.0%" in the decrease
		// color.
		text = (if (oldData < newData) "+" else "-") + percent + "%"
		setTextColor(
			if (oldData < newData) {
				ContextCompat.getColor(context, com.teldatro.lib_robot.R.color.color_DE2727)
			} else {
				ContextCompat.getColor(context, com.teldatro.lib_robot.R.color.color_31AA65)
			},
		)
	} else {
		text = "--"
	}
}

/**
 * 长按加速触发
 * @param initialDelay 长按后的初始触发延迟（单位：ms）
 * @param minDelay 最小触发间隔（单位：ms）
 * @param acceleration 加速因子（0.0~1.0，值越小加速越快）
 * @param vibrationDuration 初始触发震动时长（单位：ms）
 * @param onTrigger 每次触发回调（返回true继续触发，false停止）
 */
fun View.setAcceleratingTrigger(
	initialDelay: Long = 500,
	minDelay: Long = 50,
	acceleration: Float = 0.7f,
	vibrationDuration: Long = 50,
	onTrigger: () -> Boolean,
) {
	// The handler uses the main looper, so every repeated onTrigger call runs on the UI thread.
	val handler = Handler(Looper.getMainLooper())
	var currentDelay = initialDelay
	var runnable: Runnable? = null

	// 清理资源
	fun cleanUp() {
		// Removes every pending repeat on this handler, which belongs to this view's listener
		// alone.
		handler.removeCallbacksAndMessages(null)
		runnable = null
	}

	val vibrator =
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			val vibratorManager =
				context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
			vibratorManager.defaultVibrator
		} else {
			@Suppress("DEPRECATION")
			context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
		}

	setOnTouchListener { _, event ->
		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				// If the first call returns false, nothing vibrates and no repeat is scheduled.
				if (onTrigger()) {
					// 初始触发反馈
					if (vibrationDuration > 0) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
							vibrator.vibrate(
								VibrationEffect.createOneShot(
									vibrationDuration,
									VibrationEffect.DEFAULT_AMPLITUDE,
								),
							)
						} else {
							@Suppress("DEPRECATION")
							vibrator.vibrate(vibrationDuration)
						}
					}

					// 重置延迟时间并启动加速计时器
					currentDelay = initialDelay
					runnable =
						object : Runnable {
							override fun run() {
								if (onTrigger()) {
									// The delay shrinks by the factor until it reaches minDelay.
									// With the defaults, repeats come at 500, 350, 245, 171, 119,
									// 83, 58 ms, then every 50 ms.
									currentDelay = max((currentDelay * acceleration).toLong(), minDelay)
									handler.postDelayed(this, currentDelay)
								} else {
									cleanUp() // 停止触发时清理资源
								}
							}
						}
					handler.postDelayed(runnable!!, initialDelay)
				}
				// Returns true even when onTrigger declines, so the view still receives the later
				// UP or CANCEL of this gesture.
				true
			}

			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				// 抬起或取消时清理资源
				cleanUp()
				true
			}

			else -> false
		}
	}
}

fun TextView.formatBatteryTime(sec: Int) {
	// Integer division drops leftover seconds, so 3725 s becomes 62 minutes, shown as 1 hour and 2
	// minutes.
	val totalMinutes = sec / 60
	val hours = totalMinutes / 60
	val minutes = totalMinutes % 60
	val builder = StringBuilder()
	if (hours > 0) {
		builder.append("$hours ${context.getString(com.teldatro.lib_robot.R.string.hour)}")
	}
	if (minutes > 0) {
		if (hours > 0) {
			builder.append(" ")
		}
		builder.append("$minutes ${context.getString(com.teldatro.lib_robot.R.string.minute)}")
	}
	// Reached when sec is under 60, which shows "0" minutes instead of an empty text.
	if (hours == 0 && minutes == 0) {
		builder.append("0 ${
			context.getString(
				com.teldatro.lib_robot.R.string.minute,
			)
		}")
	}
	text = builder.toString()
}
