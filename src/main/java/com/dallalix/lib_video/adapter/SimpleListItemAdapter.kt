/*
 * Builds the rows of a list with one row type between the header and footer that
 * BaseFootHeadRecyclerViewAdapter manages. A subclass supplies a BaseCustomViewWithSetData through
 * getCustomView, and each new row holder wraps a freshly created instance. Binding passes the list
 * item at that position to the custom view's setData. getViewTypeExceptFH always returns
 * TYPE_COMMON here, so rows go down the custom-view path unless a subclass overrides it.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.teldatro.ui.base.BaseCustomViewWithSetData
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter
import com.teldatro.ui.base.BlankViewHolder

/**
 * Description: 数据源只有一种的RecyclerView列表
 */
abstract class SimpleListItemAdapter<T>(activity: Activity?) :
  BaseFootHeadRecyclerViewAdapter<T>(activity) {

  private var customView: BaseCustomViewWithSetData<T>? = null

  abstract fun getCustomView(): BaseCustomViewWithSetData<T>

  override fun onCreateHolderExceptFH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val holder: RecyclerView.ViewHolder
    if (viewType == TYPE_COMMON) {
      // A new custom view is made for each holder and stored in customView, because CustomHolder's
      // constructor reads that field for its root view; the assignment must come before the holder
      // is built.
      customView = getCustomView()
      holder = CustomHolder(customView)
      // Row taps go to this adapter as the click listener, passed as this.
      customView!!.root?.setOnClickListener(this)
    } else {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_blank, parent, false)
      holder = BlankViewHolder(view)
    }
    return holder
  }

  override fun onBindViewExceptFH(holder: RecyclerView.ViewHolder, position: Int) {
    if (getViewTypeExceptFH(position) == TYPE_COMMON) {
      (holder as CustomHolder<T>).onBindView(mList[position])
    }
  }

  override fun onBindHeaderView(headerView: View) {}
  override fun onBindFooterView(footerView: View) {}
  override fun getViewTypeExceptFH(position: Int): Int {
    return TYPE_COMMON
  }

  /**
   * The holder's root comes from the shared customView field, not from its parameter; both refer
   * to the same object only because onCreateHolderExceptFH sets the field just before constructing
   * the holder.
   */
  private inner class CustomHolder<U : T>(customViewWithSetData: BaseCustomViewWithSetData<U>?) :
    RecyclerView.ViewHolder(
      customView!!.root) {

    private val itemViewLocal: BaseCustomViewWithSetData<U>? = customViewWithSetData
    fun onBindView(data: U) {
      itemViewLocal?.setData(data)
    }

  }

  companion object {
    private const val TYPE_COMMON = 1
  }
}
