/*
 * A header bar that inflates its child views into itself and sends user actions to one callback
 * supplied by the host. The two order views act as mutually exclusive sort toggles: tapping one
 * resets the other to its neutral state before the host is told. The check and select buttons
 * report as soon as the view is built, but the sort listeners only exist once initDefault has run.
 * The host reads the current sort directions through the two getters.
 */
package com.teldatro.libproblem.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.HeadProblemLayoutBinding
import com.teldatro.listener.IOnClickCallback

class ProblemHeadLayout @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, def:Int = 0)
	: LinearLayout(context,attrs,def) {

	interface IProblemHeadActionCallback{
		// 创建时间的筛选
		fun onCreateTime()
		// 评论时间筛选
		fun onTalkTime()
		// 类型选择
		fun onCheckItem(view : View)
		// 内部筛选回调
		fun onSelectItem()
	}

	/**
	 * Assigned in init via initView, so it is set before any public method can run.
	 */
	private lateinit var binding: HeadProblemLayoutBinding
	private var callback : IProblemHeadActionCallback? = null

	init {
		initView()
	}

	fun setCallback(callback : IProblemHeadActionCallback?) {
		this.callback = callback
	}

	private fun initView() {
		// Passing true for attachToRoot adds the inflated views as children of this LinearLayout.
		binding = HeadProblemLayoutBinding.inflate(LayoutInflater.from(context),this,true)
		binding.problemHeadCheckBtn.setOnClickListener {
			// Passes the check button itself, so the host receives the view that was tapped.
			callback?.onCheckItem(binding.problemHeadCheckBtn)
		}
		binding.problemHeadSelectBtn.setOnClickListener {
			callback?.onSelectItem()
		}
	}

	/**
	 * Sets create time to ACTION_NORMAL and talk time to ACTION_DOWN, and hides the count badge.
	 * It also installs the sort listeners; calling it again replaces them.
	 */
	fun initDefault(){
		binding.problemHeadCreateTime.setUnSelect()
		binding.problemHeadTalkTime.actionType = ProblemOrderView.ACTION_DOWN
		binding.problemHeadCheckBtn.setText(R.string.problem_type)
		binding.problemHeadCheckNum.setBackgroundColor(Color.RED)
		binding.problemHeadCheckNum.visibility = View.GONE

		binding.problemHeadCreateTime.setCallback(object : IOnClickCallback{
			override fun onItemClick(v: View?) {
				// Keeps only one sort key active: the other view drops to ACTION_NORMAL before the
				// host callback fires.
				binding.problemHeadTalkTime.setUnSelect()
				callback?.onCreateTime()
			}
		})

		binding.problemHeadTalkTime.setCallback(object : IOnClickCallback{
			override fun onItemClick(v: View?) {
				binding.problemHeadCreateTime.setUnSelect()
				callback?.onTalkTime()
			}
		})
	}

	/**
	 * 获取问题创建时间排序
	 */
	fun getCreateTimeOrder(): Int {
		return binding.problemHeadCreateTime.actionType
	}

	/**
	 * 获取问题回复时间排序
	 */
	fun getCommentTimeOrder(): Int {
		return binding.problemHeadTalkTime.actionType
	}

	fun setCheckBtnText(text: String) {
		binding.problemHeadCheckBtn?.text = text
	}

	/**
	 * Values above 99 show "99+", so 150 becomes "99+" and 42 stays "42". Badge visibility is not
	 * changed here.
	 */
	fun setNum(num: Int) {
		if (num > 99) {
			binding.problemHeadCheckNum.text = "99+"
		} else if (num < 10) {
			binding.problemHeadCheckNum.text = "$num"
		} else {
			binding.problemHeadCheckNum.text = "$num"
		}
	}

	/**
	 * Passes the enabled state on to every interactive child so that the whole header locks
	 * together.
	 */
	override fun setEnabled(enabled: Boolean) {
		super.setEnabled(enabled)
		binding.problemHeadCreateTime.isEnabled = enabled
		binding.problemHeadCreateTime.isEnabled = enabled
		binding.problemHeadTalkTime.isEnabled = enabled
		binding.problemHeadCheckBtn.isEnabled = enabled
		binding.problemHeadSelectBtn.isEnabled = enabled
	}
}
