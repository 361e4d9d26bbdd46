package com.teldatro.lib_short_video.fragment

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_short_video.R
import com.teldatro.lib_short_video.activity.WatchMineVideoActivity
import com.teldatro.lib_short_video.adapter.MyVideoAdapter
import com.teldatro.lib_short_video.eventbus.MineVideoEvent
import com.teldatro.lib_short_video.eventbus.RefreMineEvent
import com.teldatro.lib_short_video.eventbus.WatchVideoEvent
import com.teldatro.lib_short_video.ivew.IMyVideoView
import com.teldatro.lib_short_video.presenter.MyVideoPresenter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.shortvideo.MyInfoModel
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleImageView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.abs

/**
 * Shows the user's profile header and a 3-column grid of their videos. type 0 is the works tab and
 * type 1 is the liked tab. Both tabs share one list and are paged 50 at a time.
 */
class MyVideoFragment : BaseRefreshMvpFragment<IMyVideoView, MyVideoPresenter>(), IMyVideoView {
    private var type = 0
    private var isFirstLoad = true
    private lateinit var mList : List<RecordsModel>
    private val mDataList : MutableList<RecordsModel> = ArrayList()

    private lateinit var mToolbar : Toolbar
    private lateinit var llProduction : LinearLayout
    private lateinit var llLike : LinearLayout
    private lateinit var tvProduction : TextView
    private lateinit var tvLike : TextView
    private lateinit var tvProductionCount : TextView
    private lateinit var tvLikeCount : TextView
    private lateinit var statusBar : View
    private lateinit var viewLikeLine : View
    private lateinit var viewProductionLine : View
    private lateinit var adapter : MyVideoAdapter
    private lateinit var recyclerview : RecyclerView
    private lateinit var appBarLayout : AppBarLayout
    private lateinit var tvTitle : TextView

    private lateinit var avatar : CircleImageView
    private lateinit var tvName : TextView

    private lateinit var tvPraiseCount : TextView

    private var pageNum : Int = 1

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_my_video
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        appBarLayout = rootView.findViewById(R.id.app_bar_layout)
        mToolbar = rootView.findViewById(R.id.toolbar)
        llProduction = rootView.findViewById(R.id.ll_production)
        llLike = rootView.findViewById(R.id.ll_like)
        tvProduction = rootView.findViewById(R.id.tv_production)
        tvLike = rootView.findViewById(R.id.tv_like)
        tvProductionCount = rootView.findViewById(R.id.tv_production_count)
        tvLikeCount = rootView.findViewById(R.id.tv_like_count)
        viewProductionLine = rootView.findViewById(R.id.view_production_line)
        viewLikeLine = rootView.findViewById(R.id.view_like_line)
        statusBar = rootView.findViewById(R.id.view_status_bar)
        tvTitle = rootView.findViewById(R.id.toolbar_title)
        recyclerview = rootView.findViewById(R.id.recyclerview)
        avatar = rootView.findViewById(R.id.iv_avatar)
        tvName = rootView.findViewById(R.id.tv_name)
        tvPraiseCount = rootView.findViewById(R.id.tv_get_praise_count)

        //修改状态栏的高度
        val params = statusBar.layoutParams
        // The spacer view takes the system status bar height, so the content starts below the
        // status bar.
        params.height = getStatusBarHeight()
        statusBar.layoutParams = params

        // verticalOffset is 0 when the bar is fully expanded and goes negative as it collapses.
        // The title appears only once the offset reaches totalScrollRange.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = abs(verticalOffset)
            val scrollRange = appBarLayout.totalScrollRange
            if (offset >= scrollRange) {
                tvTitle.text = getString(R.string.tab_mine)
            } else {
                tvTitle.text = ""
            }
        })

        setSomeOnClickListeners(llProduction, llLike)

        adapter = MyVideoAdapter(mActivity)
        val gridLayoutManager = GridLayoutManager(mActivity, 3)
        recyclerview.layoutManager = gridLayoutManager
        recyclerview.adapter = adapter

        setRefresh(true)
        enableRefresh(true, true)

        adapter.setOnItemClick(object : MyVideoAdapter.ICallBack {
            override fun onItemClick(list: MutableList<out RecordsModel>, position: Int) {
                // Taps within 500 ms of the last one are ignored, so the viewer is not opened
                // twice.
                if (CommonUtils.isFastRepeatClick(500)) return
                val bundle = Bundle()
                val myInfoModel = MyInfoModel()
                // The list is copied into a MyInfoModel so it can go into the Bundle as a
                // Serializable. The viewer gets the tapped index and the current tab type with it.
                myInfoModel.records = list.toMutableList()
                bundle.putSerializable("TRANS_DATA_LIST", myInfoModel)
                bundle.putInt("TRANS_INDEX", position)
                bundle.putInt("TRANS_INTENT_TYPE", type)
                val cachedUser = LoginUtils.getCachedUser()
                // The user id is put in only when a cached user with an id exists.
                cachedUser?.id?.let { bundle.putInt("TRANS_INTENT_USERID", it) }
                val intent = Intent(activity, WatchMineVideoActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WatchVideoEvent) {
        // Only acts when a refresh is requested. Type 0 selects the works tab and any other value
        // selects the liked tab. Both choices reload from page 1.
        if (event.isHasNeedRefresh) {
            if (event.type == 0) {
                clickProduction()
            } else {
                clickLike()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreMineEvent) {
        setRefresh(true)
    }

    override fun requestDataRefresh() {
        // Going back to page 1 makes the success handler replace the list instead of appending.
        pageNum = 1
        presenter.getMyInfo(this,type, AppDataAttach.getUser()?.id, pageSize, pageNum)
    }

    override fun loadMoreData() {
        // The page number goes up before the request, so the success handler sees a number above 1
        // and appends.
        pageNum++
        presenter.getMyInfo(this, type, AppDataAttach.getUser()?.id, pageSize, pageNum)
    }


    override fun onRetry() {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean = false

    override fun dealClickAction(v: View) {
        when (v) {
            // Tab switches within 1000 ms of the last click are rejected with a toast.
            llProduction -> {
                //切换到作品
                if (CommonUtils.isFastRepeatClick(1000)) {
                    ToastUtil.showToast(mActivity, R.string.str_click_fast)
                    return
                }
                clickProduction()
            }
            llLike -> {
                //切换到点赞
                if (CommonUtils.isFastRepeatClick(1000)) {
                    ToastUtil.showToast(mActivity, R.string.str_click_fast)
                    return
                }
                clickLike()
            }
        }
    }

    private fun clickLike() {
        tvProduction.setTextColor(ActivityCompat.getColor(mActivity, R.color.color_7F7F7F))
        tvProductionCount.setTextColor(ActivityCompat.getColor(mActivity, R.color.color_7F7F7F))
        tvLike.setTextColor(ActivityCompat.getColor(mActivity, R.color.text_333333))
        tvLikeCount.setTextColor(ActivityCompat.getColor(mActivity, R.color.text_333333))

        viewProductionLine.setBackgroundColor(ActivityCompat.getColor(mActivity, R.color.divider_e5e5e5))
        viewLikeLine.setBackgroundColor(ActivityCompat.getColor(mActivity, R.color.text_333333))
        // The type is set before the refresh, so the request is made for the newly selected tab.
        type = 1
        setRefresh(true)
    }

    private fun clickProduction() {
        tvProduction.setTextColor(ActivityCompat.getColor(mActivity, R.color.text_333333))
        tvProductionCount.setTextColor(ActivityCompat.getColor(mActivity, R.color.text_333333))
        tvLike.setTextColor(ActivityCompat.getColor(mActivity, R.color.color_7F7F7F))
        tvLikeCount.setTextColor(ActivityCompat.getColor(mActivity, R.color.color_7F7F7F))

        viewProductionLine.setBackgroundColor(ActivityCompat.getColor(mActivity, R.color.text_333333))
        viewLikeLine.setBackgroundColor(ActivityCompat.getColor(mActivity, R.color.divider_e5e5e5))
        type = 0
        setRefresh(true)
    }


    override fun createPresenter(): MyVideoPresenter {
        return MyVideoPresenter()
    }

    override fun getMyInfoSuccess(model: MyInfoModel?) {
        // Stops the refresh indicator and keeps both pull-to-refresh and load-more turned on.
        setRefresh(false)
        enableRefresh(true, true)

        // A blank thumbUrl falls back to the bundled default face image.
        if (!StringUtils.isBlank(model.thumbUrl)) {
            ImageLoader.load(context, model.thumbUrl, avatar)
        } else {
            avatar.loadImage(R.drawable.my_face)
        }

        tvName.text = model.showName
        tvPraiseCount.text = model.praiseNum.toString()
        tvProductionCount.text = model.myVideoNum
        tvLikeCount.text = model.likeNum

        // Page 1 replaces the whole list. Later pages append to it. mList keeps the last page
        // received.
        if (pageNum == 1) {
            mDataList.clear()
            model.records?.let {
                mList = it
                mDataList.addAll(it)
            }
            adapter.refreshList(mDataList)
        } else {
            // Once a page comes back empty, later pages are no longer appended.
            if (mList.isNotEmpty()) {
                model.records?.let {
                    mList = it
                    mDataList.addAll(it)
                }
            }
            adapter.refreshList(mDataList)
        }

        // MineVideoEvent(false) is posted at most once, and only when the very first result has a
        // total of 0.
        if (model.total == 0 && isFirstLoad) {
            isFirstLoad = false
            EventBus.getDefault().post(MineVideoEvent(false))
        }
        // Cleared after any result, so an empty list found on a later refresh posts nothing.
        isFirstLoad = false
    }

    override fun getMyInfoError() {
    }

    fun getStatusBarHeight(): Int {
        val system = Resources.getSystem()
        // Looks up the platform's own status_bar_height dimension by name.
        val resourceId = system.getIdentifier("status_bar_height", "dimen", "android")
        return system.getDimensionPixelSize(resourceId)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so events stop once the fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun getInstance() : MyVideoFragment {
            return MyVideoFragment()
        }

        const val pageSize = 50
    }
}
