/*
 * Shows rows of live or replay video, where each list item is a JSON array of Device objects and
 * each row holds one VideoPlayParentView built for those devices. Cell width and height come from
 * the screen's real size divided by the column count. A holder keeps its child view when the row's
 * data, full mode and replay start time are unchanged since its last build, and otherwise rebuilds
 * it. Window attach and detach events are passed to the child view, and child clicks are forwarded
 * to the SplitVideoCallback.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.utils.ListUtils
import com.dallalix.lib_video.widget.VideoPlayChildView.ChildVideoPlayCallback
import com.dallalix.lib_video.widget.VideoPlayParentView
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.socks.library.KLog

class VideoAdapter : BaseRecyclerViewHolderAdapter<String, VideoAdapter.VideoViewHolder>,
  ChildVideoPlayCallback {
  companion object {
    private const val TAG = "VideoAdapter"
  }

  private var mItemHeight = 0
  private var mItenWidth = 0

  private var replayStartTime: String? = null

  private var fullModel = false

  private lateinit var splitVideoCallback: SplitVideoCallback
  private lateinit var activity: Activity

  constructor(
    activity: Activity, column: Int,
    splitVideoCallback: SplitVideoCallback
  ) : super(activity) {
    this.splitVideoCallback = splitVideoCallback
    val point = Point()
    activity.windowManager.defaultDisplay.getRealSize(point)
    this.activity = activity
    // For a 1080x2340 screen with column 2, cells are 540 wide and 1170 high.
    mItemHeight = point.y / column
    mItenWidth = point.x / column
  }


  constructor(
    activity: Activity, column: Int,
    splitVideoCallback: SplitVideoCallback, island: Boolean, replayStartTime: String?
  ) : super(activity) {
    this.splitVideoCallback = splitVideoCallback
    this.replayStartTime = replayStartTime
    val point = Point()
    activity.windowManager.defaultDisplay.getRealSize(point)
    this.activity = activity
    if (island) {
      mItemHeight = point.y / column
      mItenWidth = point.x / column
    } else {
      mItenWidth = point.x / column
      // The height keeps a 16:9 ratio with integer division: width 1080/2 = 540 gives height
      // 540*9/16 = 303.
      mItemHeight = mItenWidth * 9 / 16
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
    val layout = R.layout.view_video_play_row
    val inflater: LayoutInflater =
      LayoutInflater.from(parent.context)
    val view: View = inflater.inflate(layout, parent, false)
    return VideoViewHolder(view)
  }

  /**
   * Tells the child players they are off screen. They are told false again on reattach or bind.
   */
  override fun onViewDetachedFromWindow(holder: VideoViewHolder) {
    super.onViewDetachedFromWindow(holder)
    holder.notifyDetachFromWindow(true)
  }

  override fun onViewAttachedToWindow(holder: VideoViewHolder) {
    super.onViewAttachedToWindow(holder)
    holder.notifyDetachFromWindow(false)
  }

  override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
    // When the parsed list is empty, addChildView is skipped and the holder keeps whatever child
    // view it had before.
    val model = JSONArray.parseArray(mList[position], Device::class.java)
    if (!ListUtils.isEmpty(model)) {
      KLog.i(TAG, "onBindViewHolder()# holder.addChildView($position, model, this)")
      holder.addChildView(position, model, this)
    }
  }

  inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var mParent: LinearLayout
    private var mChildView: VideoPlayParentView? = null

    private var bindData: String? = null
    private var bindFullModel = false
    private var bindReplayStartTime: String? = null

    init {
      mParent = itemView.findViewById<View>(R.id.parent_container) as LinearLayout
    }

    fun scrollVideos() {
      if (mChildView != null) {
        mChildView?.scrollChildren()
      }
    }

    fun addChildView(
      position: Int, deviceList: List<Device>?,
      listener: ChildVideoPlayCallback?
    ) {
      //判断之前的mChildView是否可以复用
      val item = mList.getOrNull(position)
      // Reuse needs an existing child view and the same item string, full mode and replay start
      // time as in the last build; a changed value in any of them forces a rebuild.
      if (mChildView != null && bindData == item
        && bindFullModel == fullModel && bindReplayStartTime == replayStartTime
      ) {
        // A reused view is still told it is attached, since a detach may have been reported before
        // this bind.
        notifyDetachFromWindow(false)
        return
      }
      bindData = item
      bindFullModel = fullModel
      bindReplayStartTime = replayStartTime
      // The old child reference is cleared before its view is removed, so it stays null if
      // deviceList is null.
      mChildView = null
      mParent.removeAllViews()
      if (deviceList != null) {
        mChildView = VideoPlayParentView(
          activity, position, mItenWidth,
          mItemHeight, deviceList, replayStartTime, fullModel, listener
        );
      }
      KLog.i(TAG, " mChildView is $mChildView")


      if (mChildView != null) {
        mParent.addView(mChildView)
      }
      // A newly built child is told at once that it is on screen.
      notifyDetachFromWindow(false)
    }

    fun notifyDetachFromWindow(isDetach: Boolean) {
      if (mChildView != null) {
        mChildView!!.notifyDetachFromWindow(isDetach)
      }
    }
  }

  /**
   * Called by the child views; it passes the index and replay start time on unchanged.
   */
  override fun onChildCLick(index: Int, replayStartTime: String?) {
    splitVideoCallback.onItemClick(index, replayStartTime)
  }

  interface SplitVideoCallback {
    fun onItemClick(index: Int, replayStartTime: String?)
  }

  fun setFullModel(fullModel: Boolean) {
    this.fullModel = fullModel
    // Every row rebinds, and each holder rebuilds its child view because bindFullModel no longer
    // matches.
    notifyDataSetChanged()
  }

  fun setRepalyTime(repalyTime: String?) {
    // No rebind is requested here, so the new time applies only when a row is next bound and
    // rebuilt.
    this.replayStartTime = repalyTime
  }
}
