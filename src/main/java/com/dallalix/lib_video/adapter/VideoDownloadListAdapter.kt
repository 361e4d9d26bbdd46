/*
 * Binds cached downloaded-video records to swipeable list rows and groups them under sticky device
 * headers keyed by device id. Each row shows a thumbnail, a duration, a device name and a start
 * time, and the bound item's path is used both to replay the video and to share it, in each case
 * only if the file still exists. A swipe reveals a delete button, and ItemList, which every row's
 * listeners share, tracks the open swipe layouts so that opening one row, tapping any row or
 * deleting closes the others first. Deletion itself is left to the callback, which receives the
 * holder's adapter position.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.oblaria.lib_video.R
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dallalix.lib_video.callback.IVideoDownloadListCallBack
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.SwipeItemLayout

class VideoDownloadListAdapter(
    activity: Activity,
    private val callBack: IVideoDownloadListCallBack?
) : BaseRecyclerViewHolderAdapter<VideoInfoCache, VideoDownloadListAdapter.DownloadListViewHolder>(
    activity
        ),
    StickyRecyclerHeadersAdapter<ViewHolder?> {
    /**
     * Swipe layouts that are currently open. A row is added in its opened callback right after the
     * list is closed and cleared, so normally only the newest opened row is held; the closed
     * callback removes it again.
     */
    private val ItemList = mutableListOf<SwipeItemLayout>()
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DownloadListViewHolder {
        return DownloadListViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_video_download_list, viewGroup, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: DownloadListViewHolder, position: Int) {
        val item = mList.get(position)
        if (item != null) {
            if (!TextUtils.isEmpty(item.deviceName)) {
                viewHolder.mDownloadDeviceName.text = item.deviceName
            } else {
                viewHolder.mDownloadDeviceName.text = ""
            }
            // alongTime is taken as a count of seconds and formatted by DateChangeUtils against
            // the activity.
            viewHolder.mDownloadTime.setText(
                DateChangeUtils.formatSeconds(
                    mActivity, item.alongTime.toLong()
                )
            )
            if (!TextUtils.isEmpty(item.startTime)) {
                // The label and the start time are joined with a full-width colon.
                viewHolder.mSelectTime.setText(mActivity.getString(R.string.video_start_time) + "：" + item.startTime)
            } else {
                viewHolder.mSelectTime.text = ""
            }
            // Loaded with corner radius 15 and the default image as placeholder. With no URL the
            // default image is shown.
            if (!TextUtils.isEmpty(item.picUrl)) {
                ImageLoader.loadRound(
                    mActivity,
                    item.picUrl,
                    viewHolder.mDownloadVideoPic,
                    15,
                    R.drawable.imgdefault
                )
            } else {
                viewHolder.mDownloadVideoPic.setImageResource(R.drawable.imgdefault)
            }
            // While any row is swiped open, a finger-down on a row only closes those rows and
            // consumes the event, so the same tap does not also open the video. With nothing open
            // it returns false, so the click listener below still runs.
            viewHolder.layout.setOnTouchListener { v, e ->
                if (e.action == MotionEvent.ACTION_DOWN) {
                    if (!ListUtils.isEmpty(ItemList)) {
                        closeSwipeItemLayoutWithAnim()
                        return@setOnTouchListener true
                    }
                }
                false
            }
            viewHolder.swipeLayout.setDelegate(object :
                SwipeItemLayout.SwipeItemLayoutDelegate {
                override fun onSwipeItemLayoutOpened(swipeItemLayout: SwipeItemLayout) {
                    // Plays a 500 ms shake on the delete button after a 100 ms delay, to draw the
                    // eye to it once the row is open.
                    YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(
                        swipeItemLayout.findViewById<View>(
                            R.id.item_delete
                        )
                    )
                    closeSwipeItemLayoutWithAnim()
                    ItemList.add(swipeItemLayout)
                }

                override fun onSwipeItemLayoutStartOpen(swipeItemLayout: SwipeItemLayout) {}

                override fun onSwipeItemLayoutClosed(swipeItemLayout: SwipeItemLayout) {
                    ItemList.remove(swipeItemLayout)
                }
            })
            viewHolder.tagDelete.setOnClickListener {
                closeSwipeItemLayoutWithAnim()
                // adapterPosition is read at click time rather than captured at bind time, so it
                // still points at this row if rows above it were removed since binding.
                callBack?.onDelete(viewHolder.adapterPosition)
            }
            viewHolder.layout.setOnClickListener {
                // Taps that CommonUtils.isFastRepeatClick(600) reports as repeats are dropped, so
                // a double tap does not open the player twice.
                if (CommonUtils.isFastRepeatClick(600)) {
                    return@setOnClickListener
                }
                // Playback needs a non-null path whose file still exists; otherwise a "video not
                // exist" toast is shown.
                if (item.path != null && FileUtils.isExists(item.path)) {
                    val bundle = Bundle()
                    bundle.putString("data", item.path)
                    // The extension decides the tab_message extra. For "a.flv" with a duration of
                    // 30 it is 30, for ".mp4" it is -1, and any other extension sends no
                    // tab_message at all.
                    if (item.path.endsWith("flv")) {
                        bundle.putInt("tab_message", item.duration.toInt())
                    } else if (item.path.endsWith("mp4")) {
                        bundle.putInt("tab_message", -1)
                    }
                    OvoRouter.build("/lib_video/ReplayActivity")
                        .with(bundle)
                        .navigation()
                } else {
                    ToastUtil.showToast(mActivity, R.string.video_not_exist)
                }
            }
            // 判断是否有分享的key
            if (!ShareUtils.hasShareKey()) {
                // INVISIBLE rather than GONE, so the row keeps its layout space when sharing is
                // unavailable.
                viewHolder.mShareBtn.visibility = View.INVISIBLE
            }
            viewHolder.mShareBtn.setOnClickListener {
                if (CommonUtils.isFastRepeatClick(600)) {
                    return@setOnClickListener
                }
                if (item.path != null && FileUtils.isExists(item.path)) {
                    // Starts from the full set of share targets, then turns off the WeChat-friend
                    // and DingTalk entries for this menu.
                    val key = ShareUtils.getTotalShowMap(true)
                    key.isWECHAT_FRIEND = false
                    key.isDING = false
                    ShareModeBar.showShareMode(
                        mActivity,
                        key,
                        object : ShareModeBar.OnShareModeBarClickListener {
                            override fun onItemClick(type: String) {
                                // Only the three target strings listed are handled; any other type
                                // returned by the bar does nothing.
                                when (type) {
                                    "SYSTEM" -> ShareUtils.systemVideoShare(
                                        mActivity,
                                        item.path
                                    )
                                    "WeChat" -> ShareUtils.sendVideoToWECHAT(
                                        mActivity,
                                        item.path
                                    )
                                    "QQ" -> ShareUtils.sendVideoToQQ(
                                        mActivity,
                                        item.path
                                    )
                                }
                            }

                            override fun onCancelClick() {

                            }
                        },
                        null
                    )
                } else {
                    ToastUtil.showToast(mActivity, R.string.video_not_exist)
                }
            }
        }
    }

    private fun closeSwipeItemLayoutWithAnim() {
        if (ItemList.size === 0) return
        for (layout in ItemList) {
            layout.closeWithAnim()
        }
        // The list is cleared after every layout is told to close, so it is left empty however the
        // close callbacks behave.
        ItemList.clear()
    }

    /**
     * Rows with the same header id share one sticky header. Long.decode accepts decimal, "0x" or
     * "#" hex and leading-zero octal, so "0x1A" gives 26 and "010" gives 8. A non-numeric id
     * throws NumberFormatException. With an empty list the id "0" is used, giving 0.
     */
    override fun getHeaderId(position: Int): Long {
        val deviceId = if (mList.size > 0) {
            mList.get(position).deviceId
        } else {
            "0"
        }
        return java.lang.Long.decode(deviceId)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): ViewHolder? {
        // An anonymous subclass is created here because RecyclerView.ViewHolder is abstract and
        // the header needs no fields of its own.
        return object : ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_recyleview_header, parent,
                false
            )
        ) {

        }
    }

    override fun onBindHeaderViewHolder(holder: ViewHolder?, position: Int) {
        // The header layout's root view must itself be a TextView, or this cast fails before the
        // try block is reached.
        val view: TextView = holder!!.itemView as TextView
        // Any exception from getItem is printed and the header keeps whatever text it had before.
        try {
            val videoInfoCache = getItem(position)
            view.text = videoInfoCache?.deviceName
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up each row view once in init, so binding does no view searches.
     */
    inner class DownloadListViewHolder(itemView: View) : ViewHolder(itemView) {
        var tagDelete: TextView
        var mImageLayout: FrameLayout
        var mDownloadVideoPic: ImageView
        var mDownloadTime: TextView
        var mDownloadDeviceName: TextView
        var mSelectTime: TextView
        var layout: RelativeLayout
        var swipeLayout: SwipeItemLayout
        var mShareBtn: ImageView

        init {
            tagDelete = itemView.findViewById(R.id.item_delete)
            mImageLayout = itemView.findViewById(R.id.item_video_download_video_pic_layout)
            mDownloadVideoPic = itemView.findViewById(R.id.item_video_download_video_pic)
            mDownloadTime = itemView.findViewById(R.id.item_video_download_time)
            mDownloadDeviceName = itemView.findViewById(R.id.item_video_download_device_name)
            mSelectTime = itemView.findViewById(R.id.item_video_download_select_time)
            layout = itemView.findViewById(R.id.item_video_download_layout)
            swipeLayout = itemView.findViewById(R.id.item_swipe_layout)
            mShareBtn = itemView.findViewById(R.id.item_video_download_share)
        }
    }

}
