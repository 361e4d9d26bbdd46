/*
 * Shows the user's album pictures in a four-column grid under sticky day headers, loading them
 * page by page through PicMyPresenter. Pull-to-refresh requests page 1, load-more requests the
 * next page, and results arrive through getMyAlbumList or onFailure. getMyAlbumList runs
 * initSection, which tags each picture with a day title and a section number kept across pages in
 * mSectionMap and appends it to mDataList, then hands that list to the adapter. Tapping a
 * thumbnail collects the same day's pictures and opens PicModifyPagerActivity at the tapped one.
 */
package com.teldatro.lib_picture_center.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerGridHeadersDecoration
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.helper.GridSpacingItemDecoration2
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_picture_center.activity.PicModifyPagerActivity
import com.teldatro.lib_picture_center.adapter.MYComparator
import com.teldatro.lib_picture_center.adapter.PicMyAdapter
import com.teldatro.lib_picture_center.databinding.FragmentPicCenterHomeListBinding
import com.teldatro.lib_picture_center.iview.IPicMyView
import com.teldatro.lib_picture_center.listener.OnClickPictureListener
import com.teldatro.lib_picture_center.presenter.PicMyPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.piccenter.PicMyBean
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.ToastUtil
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class PicMyFragment : BaseRefreshMvpFragment<IPicMyView, PicMyPresenter>(), IPicMyView, OnClickPictureListener {

    /**
     * A page with fewer items than this is treated as the last one, so load-more is turned off.
     */
    private var pageSize = 50
    /**
     * One-based page index: reset to 1 on refresh, raised before each load-more request, and
     * lowered again in onFailure.
     */
    private var pageNumber = 1
    /**
     * Null unless set by getInstance; passed unchanged into every album request.
     */
    private var deptId: String? = null
    /**
     * Next section number to hand out to a day not seen yet; restarts at 1 whenever page 1 is
     * loaded.
     */
    private var mSection= 1
    /**
     * Maps a picture's first ten time characters to its section number, so pictures of the same
     * day on different pages share one header.
     */
    private val mSectionMap: HashMap<String, Int> = HashMap()
    /**
     * Holds every loaded page in order; this is the list the adapter is given.
     */
    private val mDataList: MutableList<PicMyBean> = ArrayList()
    lateinit var binding: FragmentPicCenterHomeListBinding
    private lateinit var recycleBinding: PulltorefreshRecycleviewBinding
    lateinit var adapter: PicMyAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated only once, and the lateinit bindings are set only here, so a
        // recreated view reuses the cached root and bindings.
        if (rootView == null) {
            binding = FragmentPicCenterHomeListBinding.inflate(inflater, container, false)
            // Binds to the same root, so the refresh list comes from the hierarchy just inflated.
            recycleBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
            rootView = binding.root
        }
        return rootView
    }


    companion object {
        fun getInstance(deptId:String?=null): PicMyFragment {
            val fragment = PicMyFragment()
            fragment.deptId=deptId
            return fragment
        }
    }


    override fun createPresenter(): PicMyPresenter {
        return PicMyPresenter()
    }

    override fun initView() {
        try {
            val manager = GridLayoutManager(activity, 4)
            recycleBinding.recycleview.layoutManager = manager
            // The listener removes itself on the first layout pass and does nothing more.
            recycleBinding.recycleview.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    recycleBinding.recycleview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            adapter = PicMyAdapter(activity)
            adapter.setListener(this)
            adapter.setGridItemSpacing(5)
            // The span count 4 here and in the sticky header decoration must match the
            // GridLayoutManager's 4 columns.
            recycleBinding.recycleview.addItemDecoration(GridSpacingItemDecoration2(4, 5, true))
            val decoration = StickyRecyclerGridHeadersDecoration(adapter as StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, 4)
            recycleBinding.recycleview.addItemDecoration(decoration)
            // The header decoration caches headers, so they are invalidated on every full data
            // change, such as notifyDataSetChanged in getMyAlbumList.
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    decoration.invalidateHeaders()
                }
            })
            recycleBinding.recycleview.adapter = adapter
            // Starts the refresh spinner; load-more stays disabled until a full page has arrived.
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, false)
        }catch (e:Exception){
            ReportErrorUtils.postCatchedException(e)
        }
    }

    override fun fetchData() {

    }

    override fun onRetry() {

    }

    public override fun requestDataRefresh() {
        // Page 1 makes initSection clear earlier data and section numbers.
        pageNumber = 1
        presenter.getMyAlbum(this, LoginUtils.getCachedUserId(), pageNumber, pageSize, deptId)
    }

    override fun loadMoreData() {
        // If the request fails, onFailure takes this step back.
        pageNumber++
        presenter.getMyAlbum(this, LoginUtils.getCachedUserId(), pageNumber, pageSize, deptId)
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getMyAlbumList(data: List<PicMyBean>?) {
        setRefresh(false)
        initSection(data, pageNumber == 1)
        adapter.refreshList(mDataList)
        adapter.notifyDataSetChanged()


        // An empty first page shows the empty state. With pageSize 50, a page of 50 keeps
        // load-more on and a page of 37 turns it off; an empty later page also turns it off.
        if (pageNumber == 1) {
            if (ListUtils.isEmpty(data)) {
                mStateView.showEmpty()
            } else {
                mStateView.showContent()
                if (data?.size != pageSize) {
                    enableRefresh(true, false)
                } else {
                    enableRefresh(true, true)
                }
            }
        } else {
            if (data?.size != pageSize) {
                enableRefresh(true, false)
            } else {
                enableRefresh(true, true)
            }
        }

    }

    override fun onMutiSelect(position: Int) {

    }

    override fun onFailure(msg: String?) {
        setRefresh(false)
        // Undoes the step from loadMoreData, so the next load-more asks for the same page again;
        // page 1 never drops below 1.
        if (pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(mActivity, msg)
    }

    private fun initSection(listData: List<PicMyBean>?, isClear: Boolean) {
        // Sorting only orders this page; pages already appended to mDataList are not re-sorted
        // together with it. A null list is not sorted and adds nothing.
        if (listData != null) {
            Collections.sort(listData, MYComparator())
        }
        if (isClear) {
            mDataList.clear()
            mSectionMap.clear()
            mSection = 1
        }
        if (listData == null) {
            return
        }
        // Example: page 1 has times on days A, A, B, giving sections 1, 1, 2 and mSection 3; page
        // 2 with days B, C gives sections 2 and 3. Each time needs at least ten characters or
        // substring throws.
        val size: Int = listData.size
        var temp: String
        for (i in 0 until size) {
            temp = listData[i].time.substring(0, 10)
            if (!mSectionMap.containsKey(temp)) {
                listData[i].section = mSection
                listData[i].title = temp
                mSectionMap[temp] = mSection
                mSection++
                mDataList.add(listData[i])
            } else {
                listData[i].title = temp
                listData[i].section = mSectionMap[temp]!!
                mDataList.add(listData[i])
            }
        }
    }

    //点击缩略图预览大图
    override fun onWatchBigPic(position: Int) {
        // Uses the same ten-character day key as initSection.
        val day: String? = (adapter.list[position] as PicMyBean?)?.time?.substring(0, 10)
        val mDayList: ArrayList<ShakeCheckEntity?> = getDayPicList(day, adapter.list)
        val extras = Bundle()
        extras.putString("INTENT_FROM", "INTENT_FROM_PICTURE_CENTER")
        // The index is looked up by id in the same-day list and falls back to 0 when no id
        // matches.
        extras.putInt("INTENT_IMAGE_POS", getRightPosition(mDayList, (adapter.list[position] as PicMyBean?)?.id.toString()))
        extras.putString("DAY", day)
        extras.putSerializable("INTENT_IMAGE_TAG", mDayList)
        extras.putBoolean("isFromPictureTable", true)
        readyGo(PicModifyPagerActivity::class.java, extras)
    }

    /**
     * Works on a copy and keeps only pictures whose day key equals day, ignoring case; a null day
     * matches none, and each match becomes an entity with picState false.
     */
    private fun getDayPicList(day: String?, pictures: List<PicMyBean>?): ArrayList<ShakeCheckEntity?> {
        val mPictures: MutableList<PicMyBean> = ArrayList()
        if (pictures != null) {
            mPictures.addAll(pictures)
        }
        val dayPictures: ArrayList<ShakeCheckEntity?> = ArrayList()
        for (i in mPictures.indices) {
            val time: String = mPictures[i].time.substring(0, 10)
            if (time.equals(day, ignoreCase = true)) {
                val entity = ShakeCheckEntity()
                entity.url = mPictures[i].thumbnailUrl
                entity.picUrl = mPictures[i].photoUrl
                entity.name = mPictures[i].name
                entity.id = mPictures[i].id
                entity.picState = false
                dayPictures.add(entity)
            }
        }
        return dayPictures
    }

    /**
     * Returns the first index whose id matches, or 0 if none does; every element must be non-null.
     */
    private fun getRightPosition(list: ArrayList<ShakeCheckEntity?>, uuid: String): Int {
        val size = list.size
        for (i in 0 until size) {
            if (list[i]!!.id == uuid) {
                return i
            }
        }
        return 0
    }


    /**
     * With null extras the activity is started without any extras.
     */
    protected fun readyGo(clazz: Class<*>, extras: Bundle?) {
        val intent = Intent(activity, clazz)
        if (extras != null) {
            intent.putExtras(extras)
        }
        startActivity(intent)
    }

}
