/*
 * Builds the training "personal center" screen: it shows four single-entry setting views (uploads,
 * favorites, watch history, live), the cached user's avatar and name, and learning time and
 * ranking loaded through the presenter. One shared scratch list is filled with one item, handed to
 * a setting view, then cleared before the next item is built. All four views share one click
 * listener that routes by tag id. The first three tags open the course list in a matching mode;
 * the live tag asks the presenter for a tag, and the answer arrives in getLivePlayTag, which opens
 * course creation.
 */
package com.teldatro.train.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.teldatro.model.train.LearnTimeRankingBean
import com.teldatro.train.R
import com.teldatro.train.activity.MineCourseListActivity
import com.teldatro.train.activity.QuickCreateCourseActivity
import com.teldatro.train.databinding.ActivityTrainMineBinding
import com.teldatro.train.iview.ICourseMineView
import com.teldatro.train.presenter.MineCoursePresenter
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.settingview.SettingView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH

/**
 *
 * desc：训看个人中心
 */

class TrainMineFragment : BaseMvpFragment<ICourseMineView, MineCoursePresenter>(), ICourseMineView {

    /**
     * Tag ids stored on each SettingData and read back in onItemClick to pick the action.
     */
    companion object {
        /**
         * 我上传的
         */
        const val TAG_ID_UPLOAD = 1

        /**
         * 我收藏的
         */
        const val TAG_ID_COLLECT = 2

        /**
         * 观看历史
         */
        const val TAG_ID_HISTORY = 3

        /**
         * 我的直播
         */
        const val TAG_ID_LIVE = 4
    }

    /**
     * Inflated only in onCreateView, so initialize and the presenter callbacks must run after it.
     */
    private lateinit var mBinding : ActivityTrainMineBinding

    /**
     * Scratch fields: each block sets mSettingData first, then initSettingViewData wraps it into
     * mSettingViewItemData.
     */
    private lateinit var mSettingData: SettingData
    private lateinit var mSettingViewItemData: SettingViewItemData

    /**
     * Shared scratch list reused for all four setting views; it holds one item at the moment each
     * adapter is assigned.
     */
    private val mSettingList: MutableList<SettingViewItemData> = ArrayList()


    override fun forceFetchData(): Boolean {
        return true
    }

    override fun createPresenter(): MineCoursePresenter {
        return MineCoursePresenter()
    }

    /**
     * No layout id is supplied here; the view comes from the binding in onCreateView.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun onClick(view: View) {

    }

    /**
     * When rootView already exists it is returned as is, so the binding is inflated only the first
     * time and mBinding keeps pointing at that same root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (rootView == null) {
            mBinding = ActivityTrainMineBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    /**
     * initSettingView adds the upload item before the list is first assigned; each later block
     * clears the list, adds one item, then assigns it.
     */
    override fun initialize() {
        initToolbar()
        initSettingView()
        mBinding.svTrainMineUpload.adapter = mSettingList
        // Clearing here keeps the favorites view from also receiving the upload item.
        mSettingList.clear()
        mSettingData = SettingData().apply {
            title = getString(R.string.mine_favor)
            tagId = TAG_ID_COLLECT
            drawable = ContextCompat.getDrawable(mActivity, R.drawable.train_mine_collect)
        }
        initSettingViewData()
        mBinding.svTrainMineCollect.adapter = mSettingList
        mSettingList.clear()
        mSettingData = SettingData().apply {
            title = getString(R.string.train_mine_watch_history)
            tagId = TAG_ID_HISTORY
            drawable = ContextCompat.getDrawable(mActivity, R.drawable.train_mine_history)
        }
        initSettingViewData()
        mBinding.svTrainMineHistory.adapter = mSettingList
        mSettingList.clear()
        mSettingData = SettingData().apply {
            title = getString(R.string.mine_live)
            tagId = TAG_ID_LIVE
            drawable = ContextCompat.getDrawable(mActivity, R.drawable.ico_mine_live)
        }
        initSettingViewData()
        mBinding.svTrainMineLive.adapter = mSettingList
        mSettingList.clear()
        // The same listener serves all four views, and the stored tagId tells them apart.
        mBinding.svTrainMineUpload.setOnSettingViewItemClickListener(onSettingViewItemClickListener)
        mBinding.svTrainMineCollect.setOnSettingViewItemClickListener(onSettingViewItemClickListener)
        mBinding.svTrainMineHistory.setOnSettingViewItemClickListener(onSettingViewItemClickListener)
        mBinding.svTrainMineLive.setOnSettingViewItemClickListener(onSettingViewItemClickListener)

        //更新 用户 信息
        GlideUtils.createCircle(mActivity, LoginUtils.getCachedUser()?.thumbUrl, R.drawable.my_face, mBinding.ivTrainMineAvatar)
        // The name stays null when there is no cached user.
        mBinding.tvTrainMineName.text = LoginUtils.getCachedUser()?.showName ?: null
        //拉取用户预览数据
        presenter.getCourseLearnInfo(this)
    }

    private fun initToolbar() {
        mBinding.toolbarMine.apply {
            title = ""
        }
        mBinding.tvTitle.text = getString(R.string.train_mine_person_center)
    }


    /**
     * Builds the upload entry, which becomes the only item given to svTrainMineUpload.
     */
    private fun initSettingView() {
        mSettingData = SettingData().apply {
            title = getString(R.string.my_lessons)
            tagId = TAG_ID_UPLOAD
            drawable = ContextCompat.getDrawable(mActivity, R.drawable.train_mine_upload)
        }
        initSettingViewData()
    }

    /**
     * Wraps the current mSettingData in a clickable item with a horizontal item view and appends
     * it to mSettingList.
     */
    private fun initSettingViewData() {
        mSettingViewItemData = SettingViewItemData().apply {
            setData(mSettingData)
            isClickable = true
            itemView = BasicItemViewH(mActivity)
        }
        mSettingList.add(mSettingViewItemData)
    }

    override fun dealClickAction(v: View) {

    }

    override fun fetchData() {

    }

    /**
     * Presenter callback for getCourseLearnInfo. On success the number is joined to a suffix
     * string, for example videoTime 12 gives "12" followed by the hour text. On failure both
     * fields show placeholder strings.
     */
    override fun getMineCourseInfo(info: LearnTimeRankingBean, isSuccess: Boolean) {
        if (isSuccess) {
            mBinding.tvMineLearnTime.text = info.videoTime.toString() + getString(R.string.train_mine_learn_hour)
            mBinding.tvMineLearnRanking.text = info.ranking.toString() + getString(R.string.train_mine_learn_name)
        } else {
            mBinding.tvMineLearnTime.text = getString(R.string.train_mine_no_learn_time)
            mBinding.tvMineLearnRanking.text = getString(R.string.train_mine_no_learn_ranking)
        }
    }

    /**
     * Presenter callback for getLiveTag. The course-creation screen opens either way; on failure
     * "tagId" is an empty string instead of the tag.
     */
    override fun getLivePlayTag(tag: String, success: Boolean) {
        val bundle = Bundle()
        if (success) {
            bundle.putString("tagId", tag)
        } else{
            bundle.putString("tagId", "")
        }
        IntentUtils.readyGo(mActivity, QuickCreateCourseActivity::class.java, bundle)
    }

    /*******************************************************************************辅助逻辑**********************************************************************************************************/

    /**
     * item点击事件
     */
    private var onSettingViewItemClickListener: SettingView.onSettingViewItemClickListener = object : SettingView.onSettingViewItemClickListener {
        // Modes 1, 2 and 3 match tag ids 1 to 3, so each list opens in its own mode. The live tag
        // opens nothing here and waits for getLivePlayTag. Any other tag id does nothing.
        override fun onItemClick(position: Int, tagId: Int) {
            when (tagId) {
                TAG_ID_UPLOAD -> {
                    val bundle = Bundle()
                    bundle.putInt("MODE", 1)
                    IntentUtils.readyGo(mActivity, MineCourseListActivity::class.java, bundle)
                }
                TAG_ID_COLLECT -> {
                    val bundle = Bundle()
                    bundle.putInt("MODE", 2)
                    IntentUtils.readyGo(mActivity, MineCourseListActivity::class.java, bundle)
                }
                TAG_ID_HISTORY -> {
                    val bundle = Bundle()
                    bundle.putInt("MODE", 3)
                    IntentUtils.readyGo(mActivity, MineCourseListActivity::class.java, bundle)
                }
                TAG_ID_LIVE -> {
                    presenter.getLiveTag(this@TrainMineFragment)

                }
            }
        }
    }
}
