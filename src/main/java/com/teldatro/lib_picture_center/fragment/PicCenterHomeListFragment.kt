/*
 * Shows a paged grid of pictures, four per row, grouped into sticky date sections, with
 * pull-to-refresh and load-more. requestDataRefresh and loadMoreData ask the presenter for a page.
 * getPicListSuccess stores the page in mGridData and posts a handler message. handleMessage runs
 * initSection to sort and section that page into mDataList, then hands mDataList to the adapter.
 * Tapping a picture opens a pager over all pictures from the same day, and in edit mode taps
 * toggle multi-selection instead.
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
import com.teldatro.helper.GridSpacingItemDecoration2
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_picture_center.activity.PicModifyPagerActivity
import com.teldatro.lib_picture_center.adapter.PicCenterHomeAdapter
import com.teldatro.lib_picture_center.adapter.YMComparator
import com.teldatro.lib_picture_center.databinding.FragmentPicCenterHomeListBinding
import com.teldatro.lib_picture_center.event.RecycleViewCompleteEvent
import com.teldatro.lib_picture_center.iview.IPicCenterPictureListView
import com.teldatro.lib_picture_center.listener.OnClickPictureListener
import com.teldatro.lib_picture_center.listener.OnPicSelectListener
import com.teldatro.lib_picture_center.listener.OnStatusResetListener
import com.teldatro.lib_picture_center.presenter.PicCenterHomeListPresenter
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.Pictures
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.ToastUtil

import java.util.Collections

import org.greenrobot.eventbus.EventBus

class PicCenterHomeListFragment : BaseRefreshMvpFragment<IPicCenterPictureListView, PicCenterHomeListPresenter>(),
    IPicCenterPictureListView, OnClickPictureListener {
    private lateinit var binding: FragmentPicCenterHomeListBinding

    private val TAG = "PicCenterHomeListFragment"

    /**
     * Page size sent to the presenter; a page shorter than this is treated as the last one.
     */
    private var mLimit = 50

    //当前页数
    private var nowPage = 1

    //当前section序号
    private var mSection = 1

    /**
     * Both maps are keyed by the first ten characters of createTime; mPositionMap records, by
     * index within the current page, the picture that opened each new date section.
     */
    private val mSectionMap: MutableMap<String, Int> = HashMap()
    private val mPositionMap: MutableMap<Int, String> = HashMap()

    private var mOnPicSelectListener: OnPicSelectListener? = null

    private var mOnStatusResetListener: OnStatusResetListener? = null

    /**
     * isEditMode drives the adapter's selection mode, while isEditPossible only decides whether
     * the first layout posts RecycleViewCompleteEvent.
     */
    private var isEditMode: Boolean = false
    private var isEditPossible: Boolean = false
    /**
     * Holds only the most recent page, read later by handleMessage; mDataList below accumulates
     * every page shown.
     */
    private var mGridData: MutableList<Pictures>? = ArrayList()
    private val mDataList: MutableList<Pictures> = ArrayList()
    var adapter: PicCenterHomeAdapter? = null

    private var deptId: String? = null

    private lateinit var recycleBinding: PulltorefreshRecycleviewBinding

    /**
     * Filter results forwarded unchanged to the presenter on every page request.
     */
    var allList: List<ProblemFilterResult> = ArrayList()

    companion object {
        // The message code is picked from nowPage in getPicListSuccess: page 1 rebuilds the list,
        // later pages append.
        private const val TAG_GRID_REFRESH_COMPLETE = 0x1003
        private const val TAG_GRID_LOAD_COMPLETE = 0x1004
        // Fields are set directly on the new instance rather than through fragment arguments.
        fun getInstance(allList: List<ProblemFilterResult>, deptId: String? = null): PicCenterHomeListFragment {
            val mFragment = PicCenterHomeListFragment()
            mFragment.allList = allList
            mFragment.deptId = deptId
            return mFragment
        }
    }

    override fun provideLayoutResourceID(): Int {
        // No layout id is used; the view is built from view binding in onCreateView.
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // rootView is reused when it already exists, so binding and recycleBinding are created
        // once; recycleBinding binds the pull-to-refresh layout found under the same root.
        if (rootView == null) {
            binding = FragmentPicCenterHomeListBinding.inflate(inflater, container, false)
            recycleBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            TAG_GRID_REFRESH_COMPLETE -> {
                initSection(mGridData, true)
                adapter?.refreshList(mDataList)
                adapter?.notifyDataSetChanged()
                // With mLimit 50, a page of 30 results passes false as the second flag, while a
                // full page of 50 passes true, so more pages may be requested.
                if ((mGridData?.size ?: 0) < mLimit) {
                    enableRefresh(true, false)
                } else {
                    enableRefresh(true, true)
                }
                // The empty state depends on the adapter's item count after the rebuild, not on
                // the raw page size.
                if (adapter!!.itemCount == 0) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
            }
            TAG_GRID_LOAD_COMPLETE -> {
                initSection(mGridData, false)
                adapter?.refreshList(mDataList)
                adapter?.notifyDataSetChanged()
                // Appending can only switch the second flag off; a full page leaves the current
                // setting unchanged.
                if ((mGridData?.size ?: 0) < mLimit) {
                    enableRefresh(true, false)
                }
            }
        }
    }

    override fun initView() {
        try {
            //每页4列
            val manager = GridLayoutManager(activity, 4);
            recycleBinding.recycleview.layoutManager = manager


            // One-shot listener: it removes itself after the first global layout, so the event is
            // posted at most once per initView.
            recycleBinding.recycleview.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (isEditPossible) {
                        EventBus.getDefault().post(RecycleViewCompleteEvent())
                    }
                    recycleBinding.recycleview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            })
            //配置Adapter
            adapter = PicCenterHomeAdapter(activity).apply {
                // setListener must run before initView, or a null select listener reaches the
                // adapter; the fragment itself receives picture clicks.
                setListener(mOnPicSelectListener, this@PicCenterHomeListFragment)
            }
            adapter?.setMode(isEditMode)
            adapter?.setGridItemSpacing(5)

            //图片间距
            recycleBinding.recycleview.addItemDecoration(GridSpacingItemDecoration2(4, 5, true))

            //添加粘性头部
            val decoration = StickyRecyclerGridHeadersDecoration(adapter, 4)
            recycleBinding.recycleview.addItemDecoration(decoration)
            //注册AdapterDataObserver
            adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    decoration.invalidateHeaders()
                }
            })

            recycleBinding.recycleview.adapter = adapter
            // Starts the first load automatically; filterData and onRetry use the same pair of
            // calls.
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, false)
        } catch (e: Exception) {
            // Setup failures are reported and swallowed, leaving the fragment without an adapter.
            ReportErrorUtils.postCatchedException(e)
        }

    }

    //下拉刷新数据
    public override fun requestDataRefresh() {
        // Resetting to page 1 makes getPicListSuccess choose the full rebuild; an active selection
        // is reset through the listener first.
        nowPage = 1
        if (isEditMode) {
            mOnStatusResetListener?.onStatusReset()
        }
        presenter?.getPicList(this, allList, nowPage, mLimit, deptId)
    }

    //加载更多数据
    override fun loadMoreData() {
        // The page is advanced before the request; getPicListError steps it back if that page
        // fails.
        nowPage++
        presenter?.getPicList(this, allList, nowPage, mLimit, deptId)
    }

    override fun onRetry() {
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
    }

    fun setListener(
        listener: OnPicSelectListener?,
        onStatusResetListener: OnStatusResetListener?
    ) {
        mOnPicSelectListener = listener
        mOnStatusResetListener = onStatusResetListener

    }

    fun getSelectMap(): HashMap<String, Pictures> {
        return adapter!!.selectIdMap
    }

    /**
     * Collects every picture whose date prefix matches day, ignoring case, and copies its fields
     * into pager entities with isPicState false.
     */
    private fun getDayPicList(day: String?, pictures: List<Pictures>?): ArrayList<ShakeCheckEntity>? {
        val mItems = ArrayList<ShakeCheckEntity>()
        pictures?.forEach {
            val current = it.createTime?.substring(0, 10)
            if (current.equals(day, true)) {
                val entity = ShakeCheckEntity()
                entity.url = it.thumbnailUrl
                entity.picUrl = it.photoUrl
                entity.name = it.name
                entity.id = it.id
                entity.isPicState = false
                entity.devicesId = it.deviceId
                entity.inspectionItemName = it.inspectionItemName
                entity.inspectionItemId = it.inspectionItemId
                it.depId?.let { it1 -> entity.shopId = it1.toInt() }
                mItems.add(entity)
            }
        }
        return mItems
    }

    /**
     * Returns the index of the first entity whose id matches, or 0 when there is no match or the
     * list is null; for ids [a, b, c] and id c it returns 2.
     */
    private fun getRightPosition(list: ArrayList<ShakeCheckEntity>?, id: String?): Int {
        var position = 0
        list?.let {
            for (mIndex in it.indices) {
                if (it[mIndex].id == id) {
                    position = mIndex
                    break
                }
            }
            return position
        }
        return position
    }

    /**
     * Replaces the filters and reloads from page 1.
     */
    fun filterData(allList: List<ProblemFilterResult>) {
        this.allList = allList
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
    }

    //初始化分组
    private fun initSection(listData: MutableList<Pictures>?, isClear: Boolean) {

        // Sorts the page in place, in the order YMComparator defines, before any section numbers
        // are assigned.
        Collections.sort(listData, YMComparator())

        //删除数据
        if (isClear) {
            mDataList.clear()
            mSectionMap.clear()
            mSection = 1
            mPositionMap.clear()
        }
        // Example: a first page holding two pictures from day A and one from day B gives A section
        // 1 and B section 2; a later page with day B reuses section 2 because the maps are kept
        // when isClear is false. Pictures whose createTime is null are skipped and never reach the
        // adapter.
        listData!!.forEachIndexed { index, it ->
            val current = it.createTime?.substring(0, 10)
            current?.let { date ->
                if (!mSectionMap.containsKey(date)) {
                    it.section = mSection
                    it.title = date
                    mSectionMap[date] = mSection
                    mPositionMap[index] = date
                    mSection++
                    mDataList.add(it)
                } else {
                    it.title = date
                    it.section = mSectionMap[date]!!
                    mDataList.add(it)
                }
            }
        }
    }

    /**
     * Starts an activity of the given class, attaching the extras only when they are present.
     */
    protected fun readyGo(clazz: Class<*>, extras: Bundle?) {
        val intent = Intent(activity, clazz)
        if (extras != null)
            intent.putExtras(extras)

        startActivity(intent)
    }

    /**
     * Takes the clicked picture's day, builds that day's pictures from the adapter list, and
     * passes the clicked picture's index within that day's subset as the start position.
     */
    override fun onWatchBigPic(position: Int) {
        val mAdapter = adapter!!
        val time = (mAdapter.list[position] as Pictures?)?.createTime?.substring(0, 10)

        val mShakeCheckEntities = getDayPicList(time, mAdapter.list)
        val bundle = Bundle()
        bundle.putString("INTENT_FROM", "INTENT_FROM_PICTURE_CENTER")
        bundle.putInt(
            "INTENT_IMAGE_POS",
            getRightPosition(mShakeCheckEntities, (mAdapter.list[position] as Pictures?)?.id)
        )

        bundle.putString("DAY", time)
        bundle.putSerializable("INTENT_IMAGE_TAG", mShakeCheckEntities)
        bundle.putBoolean("isFromPictureTable", true)
        readyGo(
            PicModifyPagerActivity::class.java,
            bundle
        )
    }

    override fun dealClickAction(v: View) {
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Only sets the flag; the adapter learns about edit mode in initView or through notifyAdapter,
     * not through setEditMode.
     */
    fun setMode(isEditPossible: Boolean) {
        this.isEditPossible = isEditPossible
    }

    fun setEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
    }

    fun notifyAdapter(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        adapter?.let {
            it.setMode(isEditMode)
            it.notifyDataSetChanged()
        }
    }

    private fun notifyAdapterWhenItemSelect(position: Int) {
        (recycleBinding.recycleview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter?.mutiSelect(position)
    }

    override fun createPresenter(): PicCenterHomeListPresenter {
        return PicCenterHomeListPresenter()
    }

    /**
     * The list is cast to a mutable list and processed in handleMessage through the handler rather
     * than inline.
     */
    override fun getPicListSuccess(picturesList: List<Pictures>?) {
        setRefresh(false)
        mGridData = picturesList as MutableList<Pictures>?
        mHandler.sendEmptyMessage(if (nowPage == 1) TAG_GRID_REFRESH_COMPLETE else TAG_GRID_LOAD_COMPLETE)

    }

    override fun getPicListError(msg: String?) {
        setRefresh(false)
        // A failed later page rolls nowPage back and shows a toast, keeping the loaded pages; a
        // failed first page shows the retry view.
        if (nowPage > 1) {
            nowPage--
            ToastUtil.showToast(mActivity, msg)
        } else {
            mStateView.showRetry()
        }
    }

    override fun onMutiSelect(position: Int) {
        // Taps outside edit mode are ignored here.
        if (isEditMode) {
            notifyAdapterWhenItemSelect(position)
        }
    }

    /**
     * Changing the department filter always reloads from page 1.
     */
    fun updateShopIds(deptIds: String?) {
        this.deptId = deptIds
        requestDataRefresh()
    }

    override fun deleteVideoError(msg: String?) {
    }

    override fun deleteVideoSuccess() {
    }

}
