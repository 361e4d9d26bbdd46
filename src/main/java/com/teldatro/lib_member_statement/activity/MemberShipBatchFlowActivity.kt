/*
 * Shows member flow records grouped into batches, with each batch row holding its own nested list
 * of face records. Intent extras fix the department, start time and tag, and the level filter
 * chosen from a top-right popup is the only query value that changes on screen. Every load goes
 * through loadData, which shows a waiting dialog and asks the presenter. The presenter answers
 * through one of three view callbacks, and each of them closes the dialog and the refresh and
 * load-more indicators. Results pass through screenData before the outer adapter either replaces
 * its rows on refresh or appends to them on load more.
 */
package com.teldatro.lib_member_statement.activity

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_member_statement.R
import com.teldatro.lib_member_statement.presenter.MemberShipBatchFlowPresenter
import com.teldatro.lib_member_statement.view.IMemberShipBatchFlowView
import com.teldatro.model.membership.MemberBatchFlowBean
import com.teldatro.model.membership.MemberBatchFlowChildModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.TopWaterMark

class MemberShipBatchFlowActivity : BaseRefreshMvpActivity<IMemberShipBatchFlowView, MemberShipBatchFlowPresenter>(), IMemberShipBatchFlowView {

    /**
     * Both fields hold only what the most recently bound batch row created; each outer bind
     * replaces them.
     */
    internal lateinit var mRecyclerView: RecyclerView
    internal lateinit var mTwoAdapter: KingRecyclerViewAdapter<MemberBatchFlowChildModel>
    private var mAdapter: KingRecyclerViewAdapter<MemberBatchFlowBean>? = null
    private var mDepId: String? = null
    private var mStartTime: String? = null
    /**
     * Stays -1 when the extra is absent and is passed to the presenter as is.
     */
    private var mTagId: Int = 0
    lateinit var mListRv: RecyclerView
    private var mPopupWindow: PopupWindow? = null
    /**
     * Comma-separated levels sent with every request; "1,2,3" covers all levels, and the popup
     * options narrow it to a single one.
     */
    private var level = "1,2,3"
    private var mTvAll: TextView? = null
    private var mTvOne: TextView? = null
    private var mTvTwo: TextView? = null
    private var mTvOverThree: TextView? = null

    override fun createPresenter(): MemberShipBatchFlowPresenter {
        return MemberShipBatchFlowPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_member_batch_flow
    }

    override fun getIntentData(bundle: Bundle) {
        mDepId = bundle.getString("MEMBER_SHIP_VIPBO_DEPT_ID")
        mStartTime = bundle.getString("MEMBER_START_TIME")
        mTagId = bundle.getInt("MEMBER_SHIP_VIPBO_TAG_ID", -1)
    }

    /**
     * Each popup option sets the level, closes the popup, reloads as a refresh and scrolls back to
     * the top, while a click on any other view does nothing. The option fields are filled only
     * when showMenuItem builds the popup, so they are null before the popup is first opened.
     */
    override fun dealClickAction(v: View) {
        if (v == mTvAll) {
            level = "1,2,3"
            mPopupWindow?.dismiss()
            requestDataRefresh()
            mListRv.scrollToPosition(0)
        } else if (v == mTvOne) {
            level = "1"
            mPopupWindow?.dismiss()
            requestDataRefresh()
            mListRv.scrollToPosition(0)
        } else if (v == mTvTwo) {
            level = "2"
            mPopupWindow?.dismiss()
            requestDataRefresh()
            mListRv.scrollToPosition(0)
        } else if (v == mTvOverThree) {
            level = "3"
            mPopupWindow?.dismiss()
            requestDataRefresh()
            mListRv.scrollToPosition(0)
        }
    }

    override fun initViews() {
        super.initViews()
        mListRv = findViewById(R.id.ay_member_batch_flow_list_rv)

        // The watermark shows only when the stored flag equals "1"; a missing flag falls back to
        // the empty default and leaves it hidden.
        if ("1" == SharedPreferencesUtils.getString(mContext, "FACE_VIP_WATER_MARK_IS_OPEN", "")) {
            TopWaterMark.getInstance().show(this, AppDataAttach.getUserDef(5) + AppDataAttach.getUserDef(6))
        }
        setTitle(R.string.member_ship_from_passenger_details)
        this@MemberShipBatchFlowActivity.mAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_member_bath_flow_batch, object : SingleItem<MemberBatchFlowBean> {
            override fun bindData(holder: BaseRecyclerViewHolder, bean: MemberBatchFlowBean, i: Int) {
                // The label shows batchFlow plus one, so a batchFlow of 0 is shown as batch 1.
                holder.setText(R.id.item_member_batch_flow_batch_tv,
                        getString(R.string.str_member_ship_batch_num, bean.batchFlow + 1))
                // A new child adapter is built on every bind of a batch row and fed only that
                // batch's batchFlowRecordBo list, so each row's nested list shows its own records.
                this@MemberShipBatchFlowActivity.mTwoAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_member_bath_flow_details, object : SingleItem<MemberBatchFlowChildModel> {
                    override fun bindData(childHolder: BaseRecyclerViewHolder, childBean: MemberBatchFlowChildModel, i: Int) {
                        childHolder.setImage(R.id.item_member_ship_bath_details_head_iv,
                                childBean.faceUrl)
                        childHolder.getView<View>(R.id.item_member_ship_bath_details_head_iv).setOnClickListener { view -> IntentUtils.goToViewImage(this@MemberShipBatchFlowActivity, childHolder.getView(R.id.item_member_ship_bath_details_head_iv), childBean.faceUrl, false) }
                        // The face-id text is cleared when faceId is null.
                        if (childBean.faceId != null) {
                            childHolder.setText(R.id.item_member_ship_bath_details_face_id_iv, getString(R.string.item_member_ship_face_id, childBean.faceId))
                        } else {
                            childHolder.setText(R.id.item_member_ship_bath_details_face_id_iv, "")
                        }
                        childHolder.setText(R.id.item_member_ship_bath_details_time_tv, childBean.createTime)
                        // When the first four characters match the current year, dashes become
                        // slashes and the first five characters, the year and its separator, are
                        // dropped; records from other years keep the full slash-separated time.
                        // Both branches overwrite the raw text set just above.
                        if (TimeUtil.getYEAR() == childBean.createTime.substring(0, 4)) {
                            childHolder.setText(R.id.item_member_ship_bath_details_time_tv, childBean.createTime.replace("-", "/").substring(5, childBean.createTime.length))
                        } else {
                            childHolder.setText(R.id.item_member_ship_bath_details_time_tv, childBean.createTime.replace("-", "/"))
                        }
                    }
                })
                mRecyclerView = holder.getView<View>(R.id.item_member_batch_flow_list_rv) as RecyclerView
                mRecyclerView.layoutManager = LinearLayoutManager(mContext)
                mRecyclerView.adapter = mTwoAdapter
                mTwoAdapter.updata(bean.batchFlowRecordBo)
            }
        })

        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter
        // The first load runs as a refresh, so the outer adapter starts from a replaced list
        // rather than an appended one.
        loadData(true)
    }

    /**
     * isRefresh is true for a refresh or filter change and false for load more; the reply arrives
     * in getBatchFlowRecordDetailsRefresh, getBatchFlowRecordDetailsLoad or
     * getBatchFlowRecordDetailsError.
     */
    private fun loadData(isRefresh: Boolean) {
        startDialog(getString(R.string.waiting))
        getPresenter()!!.getBatchFlowRecordDetails(this, mDepId, level, mStartTime, mTagId, isRefresh)
    }


    override fun requestDataRefresh() {
        loadData(true)
    }

    override fun loadMoreData() {
        loadData(false)
    }

    override fun getBatchFlowRecordDetailsRefresh(pageNum: Int, memberBatchFlowModels: List<MemberBatchFlowBean>?) {
        loadFinish()
        refreshFinish()
        closeDialog()
        // A null or empty reply shows the empty state; otherwise the trimmed list replaces the
        // adapter's data.
        if (!ListUtils.isEmpty(memberBatchFlowModels)) {
            val list = screenData(memberBatchFlowModels!!)
            mStateView.showContent()
            mAdapter!!.updata(list)
        } else {
            mStateView.showEmpty()
        }
    }

    override fun getBatchFlowRecordDetailsLoad(pageNum: Int, memberBatchFlowModels: List<MemberBatchFlowBean>?) {
        loadFinish()
        refreshFinish()
        closeDialog()
        val reportBeans = screenData(memberBatchFlowModels!!)
        // An empty page after trimming leaves the rows already shown untouched and only tells the
        // user there is no more data.
        if (!ListUtils.isEmpty(reportBeans)) {
            mStateView.showContent()
            mAdapter!!.addAll(reportBeans)
        } else {
            CommonUtils.showToast(mContext, getString(R.string.no_more))
        }
    }

    //最后一条为空数据时，从第一条空数据起截掉后面的数据
    private fun screenData(data: List<MemberBatchFlowBean>): List<MemberBatchFlowBean> {
        // Trimming happens only when the last batch has no records, and then the list is cut at
        // the first empty batch. For record counts [3, 0, 2, 0] the first empty index is 1 and the
        // last batch is empty, so only the first batch is kept; for [3, 0, 2] nothing is cut. If
        // every batch is empty, number stays 0 and the result is empty. The returned subList is a
        // view over the input list.
        if (data.isEmpty()) {
            return data
        }
        var number = 0
        for (i in data.indices) {
            if (ListUtils.isEmpty(data[i].batchFlowRecordBo)) {
                number = i
                break
            }
        }
        return if (ListUtils.isEmpty(data[data.size - 1].batchFlowRecordBo)) {
            data.subList(0, number)
        } else {
            data
        }
    }

    /**
     * The list switches to the empty state even if rows were already shown, and an error toast is
     * shown.
     */
    override fun getBatchFlowRecordDetailsError() {
        loadFinish()
        refreshFinish()
        closeDialog()
        mStateView.showEmpty()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }


    /**
     * The shared menu's settings item is reused as a text-only category button: its title is
     * replaced, its icon is removed and it is forced visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_setting, menu)
        val menuItem = menu.findItem(R.id.action_setting)
        menuItem.title = getString(R.string.title_category)
        menuItem.isVisible = true
        menuItem.icon = null
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {


        // The selected category item is still passed on to the base handling after the popup
        // opens, as are all other items.
        if (item.itemId == R.id.action_setting) {
            showMenuItem()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showMenuItem() {
        // A second tap while the popup is open is ignored; otherwise a new popup is built each
        // time it is opened.
        if (mPopupWindow?.isShowing == true) {
            return
        }
        mPopupWindow = CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_member_sort)
                .setWidthAndHeight(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener(object : CommonPopupWindow.ViewInterface {
                    // Runs on the popup's inflated layout and rebinds the four option fields that
                    // dealClickAction compares clicks against.
                    override fun getChildView(view: View, i: Int) {
                        mTvAll = view.findViewById<View>(R.id.tv_all) as TextView?
                        mTvOne = view.findViewById<View>(R.id.tv_one) as TextView?
                        mTvTwo = view.findViewById<View>(R.id.tv_two) as TextView?
                        mTvOverThree = view.findViewById<View>(R.id.tv_over_three) as TextView?
                        setSomeOnClickListeners(mTvAll, mTvOne, mTvTwo, mTvOverThree)
                    }
                })
                .setOutsideTouchable(true)
                .create()
        // Anchored to the app bar's window at the top-right, offset 10dp from the right and 65dp
        // from the top, with both converted to pixels for the device density.
        mPopupWindow!!.showAtLocation(mAppBar, Gravity.TOP or Gravity.RIGHT, DensityUtils.dip2px(this, 10f), DensityUtils.dip2px(this, 65f))
    }

    override fun onRetry() {

    }

    protected override fun addEvents() {

    }


}
