/*
 * Drop-down popup that offers two goods search modes and reports the tapped one to the listener as
 * an index; clicks do not dismiss it, so the listener must close it.
 */
package com.teldatro.lib_electronic_tag.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.teldatro.lib_electronic_tag.R

class SelectGoodsModeWindow(
  private val activity: Activity,
  private val callback: OnScanModeClickListener?,
) : PopupWindow(activity) {

  private var tvEffectiveSearch: TextView? = null
  private var tvInvalidSearch: TextView? = null

  /**
   * Runs after the null field initializers above, so initView's assignments survive; moving this
   * block above them would reset the views to null.
   */
  init {
    initView()
  }

  private fun initView() {
    isOutsideTouchable = true
    isFocusable = true
    animationStyle = R.style.AnimDown
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    contentView = LayoutInflater.from(activity).inflate(R.layout.view_drop_search_goods_mode, null, false)
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    width = ViewGroup.LayoutParams.WRAP_CONTENT
    tvEffectiveSearch = contentView?.findViewById(R.id.tv_effective_search)
    tvInvalidSearch = contentView?.findViewById(R.id.tv_invalid_search)

    // Effective search maps to 0 and invalid search to 1.
    tvEffectiveSearch?.setOnClickListener { callback?.modeClick(0) }
    tvInvalidSearch?.setOnClickListener { callback?.modeClick(1) }
  }

  interface OnScanModeClickListener {
    fun modeClick(position: Int)
  }
}
