package com.teldatro.lib_short_video.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.teldatro.lib_short_video.R
import com.teldatro.lib_short_video.adapter.MyVideoAdapter
import com.teldatro.lib_short_video.eventbus.WatchVideoEvent
import com.teldatro.lib_short_video.ivew.IAuthorPageView
import com.teldatro.lib_short_video.presenter.IAuthorPagePresenter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.shortvideo.MyInfoModel
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleImageView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuthorPageActivity : BaseRefreshMvpActivity<IAuthorPageView, IAuthorPagePresenter>(), IAuthorPageView {

    private val mDataList = mutableListOf<RecordsModel>()
    private lateinit var mList: List<RecordsModel>
    private var type = 0
    private var authorId = 0
    private var pageNum = 1

    private lateinit var appBarLayout: AppBarLayout
    private lateinit var llProduction: LinearLayout
    private lateinit var llLike: LinearLayout
    private lateinit var tvProduction: TextView
    private lateinit var tvLike: TextView
    private lateinit var tvProductionCount: TextView
    private lateinit var tvLikeCount: TextView
    private lateinit var viewProductionLine: View
    private lateinit var viewLikeLine: View
    private lateinit var tvTitle: TextView
    private lateinit var recyclerview: RecyclerView
    private lateinit var avatar: CircleImageView
    private lateinit var tvName: TextView
    private lateinit var tvPraiseCount: TextView
    private lateinit var adapter: MyVideoAdapter

    /**
     * 我点赞和发布的视频信息
     */
    private var infoModel: MyInfoModel? = null

    companion object {
        /**
         * Number of records requested per page, for both the published list and the liked list.
         */
        const val pageSize = 50
    }

    override fun provideContentViewId() = R.layout.activity_author_page

    override fun createPresenter(): IAuthorPagePresenter {
        return IAuthorPagePresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        super.initViews()
        appBarLayout = findViewById(R.id.app_bar_layout) as AppBarLayout
        llProduction = findViewById(R.id.ll_production) as LinearLayout
        llLike = findViewById(R.id.ll_like) as LinearLayout
        tvProduction = findViewById(R.id.tv_production) as TextView
        tvLike = findViewById(R.id.tv_like) as TextView
        tvProductionCount = findViewById(R.id.tv_production_count) as TextView
        tvLikeCount = findViewById(R.id.tv_like_count) as TextView
        viewProductionLine = findViewById(R.id.view_production_line) as View
        viewLikeLine = findViewById(R.id.view_like_line) as View
        tvTitle = findViewById(R.id.toolbar_title) as TextView
        recyclerview = findViewById(R.id.recyclerview) as RecyclerView
        avatar = findViewById(R.id.iv_avatar) as CircleImageView
        tvName = findViewById(R.id.tv_name) as TextView
        tvPraiseCount = findViewById(R.id.tv_get_praise_count) as TextView
        val back = ResourcesCompat.getDrawable(resources, R.drawable.back_selector, null)!!
        back.setTint(ContextCompat.getColor(mContext!!, R.color.mine_device_name_text))
        mToolbar!!.navigationIcon = back


        // The author's name shows as the title only once the app bar is fully collapsed; otherwise
        // the title is blank.
        appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            title = if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) infoModel?.showName else ""
        }
        setSomeOnClickListeners(llProduction, llLike)
        adapter = MyVideoAdapter(this)
        // The videos are laid out as a three-column grid.
        recyclerview.layoutManager = GridLayoutManager(mContext, 3)
        recyclerview.adapter = adapter
        // When the intent carries no AUTHOR_ID, authorId stays 0.
        authorId = intent.getIntExtra("AUTHOR_ID", 0)

        setRefresh(true, REFRESH_DELAY.toLong())
        enableRefresh(true, true)

        //点击打开视频播放页面
        adapter.setOnItemClick(object : MyVideoAdapter.ICallBack {
            override fun onItemClick(list: List<RecordsModel>, position: Int) {
                // A second tap within 500 ms is ignored, so the player page opens only once.
                if (CommonUtils.isFastRepeatClick(500))
                    return

                val bundle = Bundle()
                val model = MyInfoModel()
                // The current list is wrapped in a MyInfoModel so it can go into the bundle as one
                // Serializable, along with the tapped position, the active tab type and the author
                // id.
                model.records = list.toMutableList()
                bundle.putSerializable("TRANS_DATA_LIST", model)
                bundle.putInt("TRANS_INDEX", position)
                bundle.putInt("TRANS_INTENT_TYPE", type)
                bundle.putInt("TRANS_INTENT_USERID", authorId)
                startActivity(Intent(this@AuthorPageActivity, WatchMineVideoActivity::class.java).putExtras(bundle))
            }
        })
    }

    override fun addEvents() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WatchVideoEvent) {
        // Type 0 reselects the published tab and any other type reselects the liked tab; a repeat
        // within 1000 ms shows a toast instead.
        if (event.isHasNeedRefresh) {
            if (event.type == 0) {
                if (CommonUtils.isFastRepeatClick(1000))
                    ToastUtil.showToast(this,R.string.str_click_fast)
                else
                    clickProduction()
            } else {
                if (CommonUtils.isFastRepeatClick(1000))
                    ToastUtil.showToast(this,R.string.str_click_fast)
                else
                    clickLike()
            }
        }
    }

    /**
     * 我发布的
     */
    private fun clickProduction() {
        tvProduction.setTextColor(ContextCompat.getColor(mContext!!, R.color.text_333333))
        tvProductionCount.setTextColor(ContextCompat.getColor(mContext!!, R.color.text_333333))

        tvLike.setTextColor(ContextCompat.getColor(mContext!!, R.color.color_7F7F7F))
        tvLikeCount.setTextColor(ContextCompat.getColor(mContext!!, R.color.color_7F7F7F))

        viewProductionLine.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.text_333333))
        viewLikeLine.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.divider_e5e5e5))

        // type 0 marks the published tab; requestDataRefresh, loadMoreData and the player bundle
        // all read it.
        type = 0
        setRefresh(true)
    }

    /**
     * 我赞过的
     */
    private fun clickLike() {
        tvProduction.setTextColor(ContextCompat.getColor(mContext!!, R.color.color_7F7F7F))
        tvProductionCount.setTextColor(ContextCompat.getColor(mContext!!, R.color.color_7F7F7F))

        tvLike.setTextColor(ContextCompat.getColor(mContext!!, R.color.text_333333))
        tvLikeCount.setTextColor(ContextCompat.getColor(mContext!!, R.color.text_333333))

        viewProductionLine.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.divider_e5e5e5))
        viewLikeLine.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.text_333333))

        // type 1 marks the liked tab.
        type = 1
        setRefresh(true)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Resetting to page 1 makes getMyInfoSuccess replace the list instead of appending to it.
        pageNum = 1
        this.presenter.getMyInfo(this, type, authorId, pageSize, pageNum)
    }

    override fun onRetry() {
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page is advanced before the request, so the reply arrives with pageNum above 1 and
        // is appended.
        pageNum++
        this.presenter.getMyInfo(this, type, authorId, pageSize, pageNum)
    }

    override fun onNavigationClick(): Boolean {
        finishWithAnim()
        return false
    }

    private fun finishWithAnim() {
        finish()
        // The transition is set right after finish() so this close uses the left_in/right_out
        // animation.
        overridePendingTransition(R.anim.left_in, R.anim.right_out)
    }

    override fun dealClickAction(view: View) {
        when (view) {
            llProduction -> clickProduction()
            llLike -> clickLike()
        }
    }

    /**
     * 获取个人信息的点赞和发布视频数量
     */
    override fun getMyInfoSuccess(model: MyInfoModel?) {
        setRefresh(false)
        enableRefresh(true, true)
        infoModel = model
        if (!StringUtils.isBlank(model.thumbUrl))
            ImageLoader.load(this, model.thumbUrl, avatar)
        else
            avatar.loadImage(R.drawable.my_face)
        tvName.text = model.showName
        // praiseNum is converted to text here, while myVideoNum and likeNum are assigned directly.
        tvPraiseCount.text = model.praiseNum.toString()
        tvProductionCount.text = model.myVideoNum
        tvLikeCount.text = model.likeNum
        // The first page replaces the shown list; if records is null, the list is left empty.
        if (pageNum == 1) {
            mDataList.clear()
            if (model.records != null) {
                mList = model.records
                mDataList.addAll(mList)
            }
            adapter.refreshList(mDataList)
        } else {
            // Later pages are appended only while the previously stored page is non-empty.
            if (mList.isNotEmpty()) {
                mList = model.records
                mDataList.addAll(mList)
            }
            adapter.refreshList(mDataList)
        }
    }

    override fun getMyInfoError() {
    }
}
