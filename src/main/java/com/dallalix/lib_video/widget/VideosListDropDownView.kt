/*
 * Displays a list of Device rows in a RecyclerView, highlighting the row whose index equals
 * currentIndex, plus an optional extra "four screen" entry. initialize finds the views, attaches
 * the lazily created adapter with a click listener, decides whether the extra entry shows, sizes
 * the list and then loads itemBean into the adapter. Each selection goes first to the
 * ItemClickCallBack and then to updateSelectedPosition, which rebinds every row so each row
 * recomputes its highlight.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.dallalix.lib_video.adapter.SimpleListItemAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.BaseCustomViewWithSetData
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter
import com.socks.library.KLog

class VideosListDropDownView(activity: Activity?) :
    BaseCustomViewWithSetData<List<Device>>(activity) {

    // Created lazily on first access
    internal var adapter: BaseFootHeadRecyclerViewAdapter<Device>? = null
        get() {
            // The getter builds the adapter on first read, so it returns non-null from then on.
            if (field == null) field = createAdapter()
            return field
        }
        private set
    private val TAG = "VideosListDropDownView"
    private var callBack: ItemClickCallBack? = null

    fun setCallBack(callBack: ItemClickCallBack?) {
        this.callBack = callBack
    }

    var recycleview: RecyclerView? = null
    private var tvFourScreen: TextView? = null
    internal var currentIndex: Int = 0

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_videos_list_drop_down
    }

    override fun initialize() {
        recycleview = root.findViewById(R.id.rv_videos)
        tvFourScreen = root.findViewById(R.id.tv_four_screen)
        val newsManager = LinearLayoutManager(mActivity)
        recycleview?.layoutManager = newsManager
        recycleview?.setWillNotDraw(false)
        recycleview?.setHasFixedSize(true)
        recycleview?.adapter = adapter
        if (adapter != null) {

            adapter!!.setOnItemClickListener { view, pos ->
                callBack?.dealSthWhenClickItem(pos)
                updateSelectedPosition(pos)
            }
        }
        // The extra entry is shown only when the list is non-empty and its first device has
        // isNeedVideoViewCount set to false.
        if (!ListUtils.isEmpty(itemBean) && !itemBean!![0].isNeedVideoViewCount) {
            tvFourScreen?.visibility = View.VISIBLE
            tvFourScreen?.text = mActivity.getString(R.string.four_screen)
            tvFourScreen?.setOnClickListener { view ->
                if (callBack != null) {
                    // The extra entry takes the position just past the last row. With 4 devices it
                    // reports 4, which matches no row index, so no row is highlighted.
                    val pos = if (itemBean != null) itemBean.size else 0
                    callBack?.dealSthWhenClickItem(pos)
                    updateSelectedPosition(pos)
                }
            }
        } else {
            tvFourScreen?.visibility = View.GONE
        }
        adjustRecyclerViewHeight()
        adapter?.refreshList(itemBean)
    }

    /**
     * 更新选中的位置
     *
     * @param position 新的选中位置
     */
    fun updateSelectedPosition(position: Int) {
        KLog.i(TAG, "updateSelectedPosition")
        currentIndex = position
        // A full rebind is used because both the old and the new selected rows need redrawing.
        adapter?.notifyDataSetChanged()
    }

    /**
     * 调整RecyclerView的高度
     */
    private fun adjustRecyclerViewHeight() {
        // The count comes from itemBean, not from the adapter, since this runs before refreshList
        // loads the adapter.
        val itemCount = if (itemBean != null) itemBean.size else 0
        val layoutParams = recycleview?.layoutParams
        if (itemCount <= 8) {
            // 不超过8项,使用wrap_content
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            // 超过8项,使用固定高度
            val fixedHeight = mActivity.resources.getDimensionPixelSize(R.dimen.dp_346)
            layoutParams?.height = fixedHeight
        }
        recycleview?.layoutParams = layoutParams
    }

    override fun dealClickAction(v: View) {}

    override fun getThisChildObject(): Any? {
        return this
    }


    private fun createAdapter(): BaseFootHeadRecyclerViewAdapter<Device> {
        return object : SimpleListItemAdapter<Device>(mActivity) {
            override fun getCustomView(): BaseCustomViewWithSetData<Device> {
                return object : VideoDropDownItemView(mActivity) {
                    override fun setData(itemVideoBean: Device?) {
                        super.setData(itemVideoBean)
                        val b =
                            (this@VideosListDropDownView.adapter?.mList?.indexOf(itemVideoBean) ?: -1) == currentIndex
                        setDeviceInfo(b)
                    }
                }
            }

        }
    }

    override fun onDestory() {}

    interface ItemClickCallBack {
        fun dealSthWhenClickItem(pos: Int)
    }
}
