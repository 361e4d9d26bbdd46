/*
 * Shows a paged, four-column grid of pictures from the presenter, grouped under sticky day
 * headers, with multi-select, preview and deletion of the previewed item. requestDataRefresh and
 * loadMoreData ask the presenter for page nowPage. getPicListSuccess stores the page in mGridData
 * and posts a handler message. handleMessage runs initSection, which sorts the page, gives each
 * item a day section and appends it to mDataList before the adapter is refreshed. clickPosition
 * links onWatchBigPic to a later VideoDeleteEvent. setListener must run before initView, which
 * hands the listeners to the adapter.
 */
package com.teldatro.lib_picture_center.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.oblaria.stickyrecyclerview.StickyRecyclerGridHeadersDecoration
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.event.pic.VideoDeleteEvent
import com.teldatro.helper.GridSpacingItemDecoration2
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_picture_center.adapter.PicCenterHomeAdapter
import com.teldatro.lib_picture_center.adapter.YMComparator
import com.teldatro.lib_picture_center.databinding.FragmentPicCenterHomeListBinding
import com.teldatro.lib_picture_center.event.RecycleViewCompleteEvent
import com.teldatro.lib_picture_center.iview.IPicCenterPictureListView
import com.teldatro.lib_picture_center.listener.OnClickPictureListener
import com.teldatro.lib_picture_center.listener.OnPicSelectListener
import com.teldatro.lib_picture_center.listener.OnStatusResetListener
import com.teldatro.lib_picture_center.presenter.PicCenterHomeVideoListPresenter
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.handover.PicBo
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.Pictures
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.MimeUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.ToastUtil

import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 图片中心首页列表
 */
class PicCenterHomeVideoListFragment :
    BaseRefreshMvpFragment<IPicCenterPictureListView, PicCenterHomeVideoListPresenter>(),
    IPicCenterPictureListView, OnClickPictureListener {
    override fun forceFetchData(): Boolean {
        return false
    }

    private val TAG: String = "PicCenterHomeVideoListFragment"
    /**
     * Page size sent with every request.
     */
    private val mLimit = 50 // 每页加载量
    var allList: List<ProblemFilterResult> = ArrayList()
    var adapter: PicCenterHomeAdapter? = null
    /**
     * Page to request next; 1 means a full refresh, and getPicListSuccess uses this value to
     * choose between replacing and appending.
     */
    private var nowPage = 1
    /**
     * Index into the adapter list of the last previewed item, or -1 when none; the delete event
     * acts only on this index.
     */
    private var clickPosition: Int = -1
    /**
     * Next section number to hand out; it starts at 1, is reset only on refresh and keeps counting
     * across load-more pages.
     */
    private var mSection = 1// 分组
    /**
     * Day title (first ten characters of createTime) to section number; it survives load-more, so
     * a day split across pages keeps one section.
     */
    private val mSectionMap = HashMap<String, Int>()
    /**
     * Keys are indices within the page being processed, not within mDataList.
     */
    private val mPositionMap = HashMap<Int, String>()
    /**
     * Last page returned by the presenter, read later by handleMessage.
     */
    private var mGridData: List<Pictures>? = ArrayList()
    /**
     * Rows accumulated over all loaded pages; this is what the adapter is given.
     */
    private val mDataList: MutableList<Pictures> = ArrayList()
    private var isEditPossible = false // 是否可以进入编辑状态
    private var isEditMode = false
    private var deptId: String? = null
    private var mOnPicSelectListener: OnPicSelectListener? = null
    private var mOnStatusResetListener: OnStatusResetListener? = null

    private lateinit var binding: FragmentPicCenterHomeListBinding
    private lateinit var recycleBinding: PulltorefreshRecycleviewBinding

    companion object {
        private const val TAG_GRID_REFRESH_COMPLETE = 4101
        private const val TAG_GRID_LOAD_COMPLETE = 4102
        /**
         * Sets the filter list and department id directly on the new instance before it is
         * attached.
         */
        fun getInstance(
            allList: List<ProblemFilterResult>,
            deptId: String? = null
        ) = PicCenterHomeVideoListFragment().also {
            it.allList = allList
            it.deptId = deptId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root view is cached, so the bindings are inflated only once per fragment instance
        // and later calls return the same view.
        if (rootView == null) {
            binding = FragmentPicCenterHomeListBinding.inflate(inflater, container, false)
            recycleBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
            rootView = binding.root
        }
        return rootView
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        try {
            // The column count 4 must match the count given to both decorations below.
            val layoutManager = GridLayoutManager(activity, 4) // 网格视图
            recycleBinding.recycleview.layoutManager = layoutManager
            // 首次布局完成后通知一次，随后移除监听
            recycleBinding.recycleview.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Removing the listener after the first call means the event is posted at most
                    // once, and only if editing was allowed by then.
                    override fun onGlobalLayout() {
                        if (isEditPossible) { // 可编辑时通知列表已布局完成
                            EventBus.getDefault().post(RecycleViewCompleteEvent())
                        }
                        recycleBinding.recycleview.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }
                })
            adapter = PicCenterHomeAdapter(activity)
            adapter?.setListener(mOnPicSelectListener, this@PicCenterHomeVideoListFragment)
            adapter?.setMode(isEditMode)
            adapter?.setGridItemSpacing(5)
            recycleBinding.recycleview.addItemDecoration(
                GridSpacingItemDecoration2(
                    4,
                    5,
                    true
                ) as RecyclerView.ItemDecoration
            )
            val headersDecor =
                StickyRecyclerGridHeadersDecoration(adapter as StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder?>?, 4)
            recycleBinding.recycleview.addItemDecoration(headersDecor)
            // Cached headers are dropped on every full data change, which is the only kind
            // handleMessage sends.
            adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    headersDecor.invalidateHeaders()
                }
            })
            recycleBinding.recycleview.adapter = adapter
            // Starts loading the first page with the same call that onRetry and filterData use.
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, true)
        } catch (e: Exception) {
            ReportErrorUtils.postCatchedException(e)
        }
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            TAG_GRID_REFRESH_COMPLETE -> {
                // A refresh clears the accumulated rows and section state before rebuilding from
                // the new page.
                initSection(mGridData, true)
                adapter?.refreshList(mDataList)
                adapter?.notifyDataSetChanged()
                // The empty view is chosen only after a refresh, from the adapter's count.
                if (adapter?.itemCount == 0) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
            }

            TAG_GRID_LOAD_COMPLETE -> {
                initSection(mGridData, false)
                // An empty follow-up page calls enableRefresh with its second flag off, unlike the
                // true, true set in initView.
                if (mGridData?.size == 0) {
                    enableRefresh(true, false)
                }
                adapter?.refreshList(mDataList)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    //  刷新数据
    public override fun requestDataRefresh() {
        nowPage = 1
        if (isEditMode) {
            // Refreshing while in edit mode tells the listener to reset its selection state.
            mOnStatusResetListener?.onStatusReset()
        }
        presenter?.getPicList(
            this, allList, nowPage, mLimit, deptId
        )
    }

    //  加载更多
    override fun loadMoreData() { // 加载更多数据
        // The page is raised before the request; getPicListError lowers it again so the next
        // attempt asks for the same page.
        nowPage++
        presenter?.getPicList(
            this, allList, nowPage, mLimit, deptId
        )

    }

    override fun fetchData() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun onRetry() {
        setRefresh(true, REFRESH_DELAY)
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun createPresenter(): PicCenterHomeVideoListPresenter {
        return PicCenterHomeVideoListPresenter()
    }

    fun setListener(
        listener: OnPicSelectListener?,
        onStatusResetListener: OnStatusResetListener?,
    ) {
        mOnPicSelectListener = listener
        mOnStatusResetListener = onStatusResetListener
    }

    fun getSelectMap(): Map<String, Pictures> {
        // Throws if called before initView has created the adapter.
        return adapter!!.selectIdMap
    }

    override fun getPicListSuccess(picturesList: List<Pictures>?) {
        setRefresh(false)
        mGridData = picturesList
        // For example, with nowPage 3 this sends the load-complete message, so the page is
        // appended rather than replacing the list.
        mHandler.sendEmptyMessage(if (nowPage == 1) TAG_GRID_REFRESH_COMPLETE else TAG_GRID_LOAD_COMPLETE)
    }

    override fun getPicListError(msg: String?) {
        setRefresh(false)
        // A failed load-more rolls the page back and shows a toast; a failed first page shows the
        // retry view instead.
        if (nowPage > 1) {
            nowPage--
            ToastUtil.showToast(mActivity, msg)
        } else {
            mStateView.showRetry()
        }
    }

    override fun deleteVideoSuccess() {
        // Clearing the index makes a later delete event do nothing until another preview.
        clickPosition = -1
        requestDataRefresh()
    }

    override fun deleteVideoError(msg: String?) {
        clickPosition = -1
        ToastUtil.showToast(mActivity, msg)
    }

    private fun getDayPicList(
        day: String,
        pictures: List<Pictures>,
    ): ArrayList<ShakeCheckEntity> {
        // Keeps only pictures whose first ten characters of createTime match day, ignoring case; a
        // null createTime never matches, and one shorter than ten characters throws.
        val shakeCheckEntityList = ArrayList<ShakeCheckEntity>()
        var shakeCheckEntity: ShakeCheckEntity
        for (pictures1 in pictures) {
            if (pictures1.createTime?.substring(
                    0,
                    10
                ).equals(day, ignoreCase = true)
            ) {
                shakeCheckEntity = ShakeCheckEntity()
                shakeCheckEntity.url = pictures1.photoUrl
                shakeCheckEntity.id = pictures1.id
                shakeCheckEntityList.add(shakeCheckEntity)
            }
        }
        return shakeCheckEntityList
    }

    private fun getRightPosition(
        shakeCheckEntityList: ArrayList<ShakeCheckEntity>,
        id: String,
    ): Int {
        // Returns the index of the first entry with this id, or 0 when none matches, so a missing
        // id looks the same as the first entry.
        var position = 0
        val count = shakeCheckEntityList.size
        for (i in 0 until count) {
            if (shakeCheckEntityList[i].id == id) {
                position = i
                break
            }
        }
        return position
    }

    fun filterData(allList: List<ProblemFilterResult>) {
        // Replaces the filter and reloads from the first page.
        this.allList = allList
        setRefresh(true, REFRESH_DELAY)
    }

    override fun onMutiSelect(position: Int) {
        // Taps toggle selection only in edit mode.
        if (isEditMode) {
            notifyAdapterWhenItemSelect(position)
        }
    }

    override fun onWatchBigPic(position: Int) {
        // The index is kept so a later VideoDeleteEvent can find this item.
        clickPosition = position
        //显示大图
        val items = ArrayList<PicBo>()
        val imageViewBo = PicBo()
        imageViewBo.url = adapter!!.getList()[position]!!.path
        val pic1 = adapter!!.getList()[position]!!
        val type = MimeUtils.getAttrType(pic1.path)
        // Type is 99 when MimeUtils reports the path as video and 90 otherwise; the preview gets a
        // one-item list opened at index 0.
        imageViewBo.type =
            if (type == "video") 99 else 90
        items.add(imageViewBo)
        OvoRouter.build("/lib_media_viewer/PicVideoPreviewActivity")
            .withSerializable(
                "IMAGE_DETAIL_VIEWS",
                items as Serializable
            )
            .withInt("CURRENT_INDEX", 0).withBoolean("boolean", true).navigation()
    }

    private fun initSection(list_data: List<Pictures>?, isClear: Boolean) {
        // Sorts only the incoming page in place, so mDataList is never re-sorted across pages.
        Collections.sort(list_data, YMComparator()) //按时间顺序排序
        if (isClear) {
            mDataList.clear()
            mSectionMap.clear()
            mSection = 1
            mPositionMap.clear()
        }
        // Throws if the page is null.
        val size = list_data!!.size
        for (i in 0 until size) {
            val title = list_data[i].createTime?.substring(0, 10)
            // A day seen for the first time takes mSection and is recorded; later items of that
            // day reuse it. For example, a refresh with days A, A, B gives sections 1, 1, 2 and
            // leaves mSection at 3; a next page with B, C gives 2 and 3. An item with a null title
            // is never recorded, so each one gets its own new section.
            if (!mSectionMap.containsKey(title)) {
                list_data[i].section = mSection
                list_data[i].title = title
                if (title != null) {
                    mSectionMap.put(title, mSection)
                    mPositionMap.put(i, title)
                }
                mSection++
                mDataList.add(list_data[i])
            } else {
                list_data[i].title = title
                list_data[i].section = mSectionMap[title]!!
                mDataList.add(list_data[i])
            }
        }
    }

    protected fun readyGo(clazz: Class<*>?, extras: Bundle?) {
        // Starts the given activity, attaching extras only when they are present.
        val intent = Intent(activity, clazz)
        if (extras != null) {
            intent.putExtras(extras)
        }
        startActivity(intent)
    }

    fun setMode(isEditPossible: Boolean) {
        // Only stores the flag that the first-layout listener in initView checks.
        this.isEditPossible = isEditPossible
    }

    fun setEditMode(isEditMode: Boolean) {
        // Only stores the flag; unlike notifyAdapter, it does not update an existing adapter, so
        // it matters for initView and refresh.
        this.isEditMode = isEditMode
    }

    fun notifyAdapter(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        // Pushes the new mode to the adapter and redraws every row.
        if (adapter != null) {
            adapter?.setMode(this.isEditMode)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun notifyAdapterWhenItemSelect(position: Int) {
        (recycleBinding.recycleview.itemAnimator as SimpleItemAnimator?)!!.setSupportsChangeAnimations(
            false
        )
        adapter?.mutiSelect(position)
    }

    fun updateShopIds(result: String?) {
        // Sets the department filter and reloads from the first page.
        deptId = result
        requestDataRefresh()
    }

    // 删除
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VideoDeleteEvent) {
        // Deletes only after a preview has set clickPosition, using the id of that row in the
        // adapter list.
        if (clickPosition != -1) {
            presenter.deleteVideos(this, adapter!!.getList()[clickPosition]!!.id.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this)
    }
}
