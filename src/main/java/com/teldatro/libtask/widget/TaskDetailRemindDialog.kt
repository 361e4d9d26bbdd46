/*
 * Shows a bottom-sheet dialog for picking one of three reminder modes: none, every day, or every
 * execution. The caller passes click callbacks and uses the setters to store the preselected mode,
 * the same-day flag and the two time strings. initContentView reads these values once, so the
 * setters take effect only if they are called before the view is built. After that, each row click
 * runs the caller's callback, stores the new mode and redraws the selection through
 * checkRemindType.
 */
package com.teldatro.libtask.widget

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.DialogTaskDetailRemindBinding
import com.teldatro.utils.ClickUtil
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment

/**
 * 任务设置提醒弹框
 * @param activity 宿主activity
 * @param dismissCallback 点击关闭按钮回调
 * @param notRemindCallback 点击不提醒回调
 * @param everyDayCallback 点击每天提醒回调
 * @param everyTimeCallback 点击每次执行提醒回调
 */
class TaskDetailRemindDialog(
	val activity: Activity,
	val dismissCallback: () -> Unit = {},
	val notRemindCallback: () -> Unit = {},
	val everyDayCallback: () -> Unit = {},
	val everyTimeCallback: () -> Unit = {}) : TeldatroBottomSheetNoTitleDialogFragment() {

	// Read only in initContentView, where true hides the every-execution row.
	private var mIsTheSameDay = false

	//0：不提醒，1：每天提醒，2：每次执行提醒
	private var mType = 0
	// An empty value leaves the row's layout text as it is. A non-empty value is formatted into a
	// string resource when its mode is drawn as selected.
	private var mEveryDayRemindTime = ""
	private var mEveryTimeRemindTime = ""

	// Assigned in getViewBindingView, so checkRemindType must not run before that method.
	private lateinit var viewBinding: DialogTaskDetailRemindBinding

	override fun getViewBindingView(): View {
		viewBinding = DialogTaskDetailRemindBinding.inflate(layoutInflater)
		return viewBinding.root
	}

	override fun initContentView() {
		// Checked only once, so calling setIsTheSameDay later does not show or hide the row.
		if (mIsTheSameDay)  viewBinding.llEverytime.setVisibility(View.GONE) else viewBinding.llEverytime.setVisibility(View.VISIBLE)

		// One listener serves all four views, and the lambda receives the clicked view.
		ClickUtil.setOnClickListener(
			viewBinding.ivClose, viewBinding.llNotRemind,
			viewBinding.llEveryday, viewBinding.llEverytime
		) {
			// Compares the lambda's argument with each bound view to find out which one was clicked.
			when (it) {
				viewBinding.ivClose -> {
					// Closing leaves mType and the check marks unchanged.
					dismissCallback()
				}
				viewBinding.llNotRemind -> {
					// The callback runs on every tap, even when the row is already selected, so
					// tapping the same row twice calls it twice.
					notRemindCallback()
					mType = 0
					checkRemindType(mType)
				}
				viewBinding.llEveryday -> {
					everyDayCallback()
					mType = 1
					checkRemindType(mType)
				}
				viewBinding.llEverytime -> {
					everyTimeCallback()
					mType = 2
					checkRemindType(mType)
				}
			}
		}
		//初始化选中状态
		checkRemindType(mType)
	}

	/**
	 * 检查提醒方式选中状态
	 * @param mType 0：不提醒，1：每天提醒，2：每次执行提醒
	 */
	private fun checkRemindType(mType : Int){
		// Each branch sets the check marks, colors and typefaces for all three rows. Any value
		// other than 0, 1 or 2 matches no branch, so a preset type of 5 leaves the layout's
		// initial state unchanged.
		when(mType){
			//不提醒
			0 -> {
				viewBinding.ivNotRemindCheck.setVisibility(View.VISIBLE)
				viewBinding.ivEverydayCheck.setVisibility(View.GONE)
				viewBinding.ivEverytimeCheck.setVisibility(View.GONE)

				viewBinding.tvNotRemind.setTextColor(
					ContextCompat.getColor(
						activity,
						R.color.color_FF9900
					)
				)
				viewBinding.tvNotRemind.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
				viewBinding.tvEveryday.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
				viewBinding.tvEverytime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
				viewBinding.tvEveryday.setTextColor(
					ContextCompat.getColor(
						activity,
						R.color.text_333333
					)
				)
				viewBinding.tvEverytime.setTextColor(
					ContextCompat.getColor(
						activity,
						R.color.text_333333
					)
				)
			}
			//每天提醒
			1 -> {
				viewBinding.ivNotRemindCheck.setVisibility(View.GONE)
				viewBinding.ivEverydayCheck.setVisibility(View.VISIBLE)
				viewBinding.ivEverytimeCheck.setVisibility(View.GONE)

				viewBinding.tvNotRemind.setTextColor(
					ContextCompat.getColor(
						activity,
						R.color.text_333333
					)
				)
				viewBinding.tvEveryday.setTextColor(
					ContextCompat.getColor(
						activity,
						R.color.color_FF9900
					)
				)
				viewBinding.tvEveryday.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
				viewBinding.tvNotRemind.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
				viewBinding.tvEverytime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
				viewBinding.tvEverytime.setTextColor(
					ContextCompat.getColor(
						activity,
						R.color.text_333333
					)
				)

				// The label is only overwritten, never reset, so it keeps the formatted time after
				// another mode is selected.
				if (mEveryDayRemindTime.isNotEmpty()) {
					viewBinding.tvEveryday.text = activity.getString(
						R.string.lib_task_str_remind_everyday_unit, mEveryDayRemindTime
					)
				}
			}
			//每次执行提醒
			2 -> {
				viewBinding.ivNotRemindCheck.setVisibility(View.GONE)
				viewBinding.ivEverydayCheck.setVisibility(View.GONE)
				viewBinding.ivEverytimeCheck.setVisibility(View.VISIBLE)

				viewBinding.tvNotRemind.setTextColor(
					ContextCompat.getColor(
						activity,
						R.color.text_333333
					)
				)
				viewBinding.tvEveryday.setTextColor(
					ContextCompat.getColor(
						activity,
						R.color.text_333333
					)
				)
				viewBinding.tvEverytime.setTextColor(
					ContextCompat.getColor(
						activity,
						R.color.color_FF9900
					)
				)
				viewBinding.tvEverytime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
				viewBinding.tvNotRemind.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
				viewBinding.tvEveryday.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

				// Works like the every-day branch: the label is filled from mEveryTimeRemindTime
				// and is not restored later.
				if (mEveryTimeRemindTime.isNotEmpty()) {
					viewBinding.tvEverytime.text = activity.getString(
						R.string.lib_task_str_task_unit_remind, mEveryTimeRemindTime)
				}
			}
		}
	}

	//0：不提醒，1：每天提醒，2：每次执行提醒
	fun setSelectRemindType(type : Int){
		// Only stores the value and triggers no redraw. On screen it applies at the next
		// checkRemindType call, either in initContentView or on a row click.
		this.mType = type
	}

	//是否是小于一天的任务
	fun setIsTheSameDay(isTheSameDay: Boolean){
		this.mIsTheSameDay = isTheSameDay
	}

	// Read each time the every-day mode is drawn, so a value set after the view is built shows on
	// the next selection.
	fun setEveryDayRemindTime(everyDayRemindTime : String){
		this.mEveryDayRemindTime = everyDayRemindTime
	}

	// Read each time the every-execution mode is drawn, the same way as the every-day time.
	fun setEveryTimeRemindTime(everyTimeRemindTime : String){
		this.mEveryTimeRemindTime = everyTimeRemindTime
	}
}
