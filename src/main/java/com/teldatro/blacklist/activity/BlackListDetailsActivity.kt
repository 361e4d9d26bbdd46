/*
 * Shows the blacklist details of a member. The model arrives as JSON in the intent bundle, and
 * four section views (head, progress, travel, event) are stacked into one LinearLayout. A
 * pull-to-refresh fetches the locus, the detail and the read flag, and reloads the first page of
 * descriptions. A load-more fetches only the next description page. Presenter callbacks pass each
 * result to its section view. Most of them also end the refresh and load indicators and the
 * dialog.
 */
package com.teldatro.blacklist.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.teldatro.blacklist.R
import com.teldatro.blacklist.icruiseview.IBlacklistDetailView
import com.teldatro.blacklist.presenter.BlacklistDetailPresenter
import com.teldatro.blacklist.widget.BlackListDetailsHeadView
import com.teldatro.blacklist.widget.BlackListEventView
import com.teldatro.blacklist.widget.BlackListTravelView
import com.teldatro.blacklist.widget.BlacklistDetailsProgressView
import com.teldatro.model.membership.BlackListDescribeModel
import com.teldatro.model.membership.BlackListModel
import com.teldatro.model.membership.BlacklistProcessModel
import com.teldatro.model.membership.LocusModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.lib_utils.ListUtils

/**
 * @desc:会员详情-黑名单
 */
class BlackListDetailsActivity : BaseRefreshMvpActivity<IBlacklistDetailView, BlacklistDetailPresenter>(),
    IBlacklistDetailView {
    /**
     * The refresh path also runs for the first load from initViews.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        loadData(true)
    }

    /**
     * A load-more asks only for the next page of the description list. The locus, detail and read
     * requests are not repeated.
     */
    override fun loadMoreData() {
        super.loadMoreData()
        loadData(false)
    }

    private var mModel: BlackListModel? = null

    private var mHeadView: BlackListDetailsHeadView? = null

    private var mProgressView: BlacklistDetailsProgressView? = null

    private var mTraveLView: BlackListTravelView? = null

    private var mEventView: BlackListEventView? = null

    companion object {
        /**
         * Kept in the companion object, so it is shared by every instance of this activity. Each
         * getIntentData call overwrites it, and the head view reads it when it is built.
         */
        private var mTypeFrom: Int = 0
    }

    lateinit var mContentLl: LinearLayout


    override fun getIntentData(bundle: Bundle) {
        val rawModel = bundle.getString("BLACK_LIST_DETAIL_INFO")
        mTypeFrom = bundle.getInt("BLACK_LIST_DETAIL_FROM")
        mModel = GsonUtils.fromJson(rawModel, BlackListModel::class.java)
    }

    override fun initViews() {
        super.initViews()
        mContentLl = findViewById(R.id.ay_black_list_details_content_ll)
        // With no model, the screen shows a toast and closes. The return stops any section view
        // from being created or any request from being sent.
        if (null == mModel) {
            CommonUtils.showToast(mContext, getString(R.string.member_ship_details_info_no))
            finish()
            return
        }
        setTitle(resources.getString(R.string.membership_blacklist_detail))
        mToolbar?.let {
            mToolbar!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_3A3A3A))
            mTitle!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mTitle!!.alpha = 0.5f
        }
        // The order of the addView calls sets the vertical order on screen: head, progress,
        // travel, event.
        mHeadView = BlackListDetailsHeadView(this, mTypeFrom)
        mContentLl.addView(mHeadView!!.root)
        mProgressView = BlacklistDetailsProgressView(this)
        mContentLl.addView(mProgressView!!.root)
        // mModel is known to be non-null here, so let always builds the view, and the !! on the
        // next line depends on that.
        mTraveLView = mModel?.let { BlackListTravelView(this, it) }
        mContentLl.addView(mTraveLView!!.root)
        mEventView = mModel?.let { BlackListEventView(this, it) }
        mContentLl.addView(mEventView!!.root)

        // The process list is requested only once, here. It is not part of refresh, and its
        // callbacks never call smartFinish.
        presenter!!.getProcessList(this, mModel!!.personInfoId, mModel!!.depId)

        requestDataRefresh()
    }

    /**
     * @desc:4个接口.
     */
    private fun loadData(isRefresh: Boolean) {
        // If mModel is null, no request is sent.
        mModel?.run {
            if (isRefresh) {
                presenter!!.getLocus(this@BlackListDetailsActivity, this.personInfoId)
                presenter!!.blacklistDetail(this@BlackListDetailsActivity, this.personInfoId)
                presenter!!.isRead(this@BlackListDetailsActivity, this.faceUrlId)
            }
            // The isRefresh flag is the only difference between the description request made by a
            // refresh and the one made by a load-more.
            presenter!!.getDescribeList(this@BlackListDetailsActivity, this.personInfoId, isRefresh)
        }
    }

    override fun onGetDescribeListRefresh(blacklistDescribeListBean: List<BlackListDescribeModel>) {
        smartFinish()
        mEventView!!.loadRefresh(blacklistDescribeListBean)
    }

    override fun onGetDescribeListLoadMore(blacklistDescribeListBean: List<BlackListDescribeModel>) {
        smartFinish()
        // An empty page means there are no more results. The list already shown stays unchanged.
        if (ListUtils.isEmpty(blacklistDescribeListBean)) {
            CommonUtils.showToast(mContext, getString(R.string.no_more))
            return
        }
        mEventView!!.loadMore(blacklistDescribeListBean)
    }

    override fun onGetDescribeListError() {
        smartFinish()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun blacklistDetail(blackListModel: BlackListModel) {
        smartFinish()
        mHeadView!!.update(blackListModel)
    }

    override fun blacklistDetailError() {
        smartFinish()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun getLocus(list: List<LocusModel>) {
        smartFinish()
        mTraveLView!!.update(list)
    }

    override fun getLocusError() {
        smartFinish()
        // Passing null clears the travel section before the error toast appears.
        mTraveLView!!.update(null)
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun getProcessList(blacklistProcessModels: List<BlacklistProcessModel>) {
        mProgressView!!.updateData(blacklistProcessModels)
    }

    override fun getProcessListError() {
        mProgressView!!.showError()
    }

    /**
     * A refresh sends several requests, so whichever callback returns first ends the refresh and
     * load indicators and closes the dialog.
     */
    private fun smartFinish() {
        refreshFinish()
        loadFinish()
        closeDialog()
    }

    override fun onRetry() {

    }

    override fun provideContentViewId() = R.layout.activity_blacklist_details

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun createPresenter() = BlacklistDetailPresenter()

}
