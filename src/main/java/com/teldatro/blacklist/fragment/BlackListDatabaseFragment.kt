/*
 * Shows a pull-to-refresh, pageable list of blacklist storage records. Two filters are picked from
 * a shared drop-down popup, and rows can be deleted by swiping and then confirming in a dialog.
 * Every request goes to the presenter, which answers through the IBlackListDatabaseView callbacks:
 * a refresh result replaces the rows, a load-more result is appended, and an error shows the
 * network-error layout. The two filter option lists are fetched once in initView, and fetched
 * again if a filter is tapped while its list is still empty. Deleting is switched on in the
 * adapter only after the privilege check that each refresh starts reports success.
 */
package com.teldatro.blacklist.fragment

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.blacklist.R
import com.teldatro.blacklist.adapter.BlacklistStorageAdapter
import com.teldatro.blacklist.icruiseview.IBlackListDatabaseView
import com.teldatro.blacklist.presenter.BlackListDatabasePresenter
import com.teldatro.blacklist.widget.BlacklistArriveRemindPopupWindow
import com.teldatro.model.membership.BlackListModel
import com.teldatro.model.membership.BlackListSelectTypeModel
import com.teldatro.model.membership.BlacklistStorageBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils

class BlackListDatabaseFragment : BaseRefreshMvpFragment<IBlackListDatabaseView, BlackListDatabasePresenter>(), IBlackListDatabaseView {

    lateinit var mListRv: RecyclerView
    lateinit var mLine: View
    lateinit var mNetErrorLl: LinearLayout
    lateinit var mFlType: FrameLayout
    lateinit var mFlIdentity: FrameLayout

    /**
     * One popup instance serves both filter buttons. Before each show, dealClickAction loads it
     * with the tapped filter's options and its own listener, so a confirm writes to the matching
     * filter field.
     */
    private var popupWindow: BlacklistArriveRemindPopupWindow? = null
    private var deleteDialog: Dialog? = null

    /**
     * Rows shown so far. A refresh replaces it with the result's own list, and each load-more page
     * is appended to it before the whole list is handed to the adapter again.
     */
    private var mList: MutableList<BlackListModel>? = null

    private var mAdapter: BlacklistStorageAdapter? = null

    /**
     * Filter ids taken from the popup's confirm. Both stay null until the user picks one, and
     * every request passes them to getBlacklistStorage as they stand.
     */
    private var mTeamType: String? = null
    private var mBlacklistType: String? = null

    /**
     * 团队类型
     */
    private val mTeamTypeList = mutableListOf<BlackListSelectTypeModel>()

    /**
     * 黑名单分类
     */
    private val mBlackListTypeList = mutableListOf<BlackListSelectTypeModel>()

    override fun initView() {
        mListRv = rootView.findViewById<View>(R.id.ay_black_list_data_base_rv) as RecyclerView
        mLine = rootView.findViewById<View>(R.id.ay_black_list_data_base_line_vv)
        mNetErrorLl = rootView.findViewById<View>(R.id.blacklist_no_arrive_data_base_net_view) as LinearLayout
        mFlType = rootView.findViewById<View>(R.id.ay_black_list_data_base_kind) as FrameLayout
        mFlIdentity = rootView.findViewById<View>(R.id.ay_black_list_data_base_identity) as FrameLayout

        enableRefresh(true, true)
        mStateView.setEmptyResource(R.layout.view_blacklist_empty)
        mStateView.setErrorResource(R.layout.view_blacklist_network_error)

        // The adapter must exist before the delete callback is set on it below, because mAdapter!!
        // throws on null.
        initAdapter()

        //初始化popupWindow
        popupWindow = BlacklistArriveRemindPopupWindow(mActivity)

        //给Adapter设置删除回调
        mAdapter!!.setDeleteCallback(object : BlacklistStorageAdapter.DeletePersonCallback {
            override fun onDelete(personId: Int, position: Int) {
                initDeleteDialog(personId)
            }

            override fun onHeadClick(view: ImageView, faceUrl: String) {
                IntentUtils.goToViewImage(activity, view, faceUrl, false)
            }
        })

        // Any scroll state change closes an open swipe row, so a row's delete button does not stay
        // exposed while the list moves.
        mListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (mAdapter != null) {
                    mAdapter!!.closeSwipeItemLayoutWithAnim()
                }
            }
        })

        // Both option lists are requested up front so the filter popups normally have data on the
        // first tap. The results arrive in onGetEventTypeList and onGetTeamNatureList.
        presenter!!.getEventTypeList(this)
        presenter!!.getTeamNatureList(this)

        val views = arrayOf<View>(mNetErrorLl, mFlIdentity, mFlType)
        setSomeOnClickListeners(*views)
    }

    private fun initAdapter() {
        mAdapter = BlacklistStorageAdapter(mActivity)
        mListRv.layoutManager = LinearLayoutManager(activity)
        mListRv.adapter = mAdapter
    }

    override fun requestDataRefresh() {
        // The privilege check runs alongside every refresh. On success, hasPrivilegesFollowSuccess
        // turns on the adapter's delete mode, and no shown path turns it off again.
        presenter!!.hasPrivilegesFollow(this, "BLACKLIST_DELETE")
        loadData(false)
    }

    override fun loadMoreData() {
        loadData(true)
    }

    override fun hasPrivilegesFollowSuccess() {
        openDelete()
    }

    override fun createPresenter(): BlackListDatabasePresenter {
        return BlackListDatabasePresenter()
    }

    override fun onRetry() {

    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_black_list_database
    }

    override fun dealClickAction(v: View) {
        if (v == mFlType) {
            // With no options yet, the tap only re-requests them and shows a toast. The popup
            // opens on a later tap, once onGetEventTypeList has filled the list; the identity
            // branch below works the same way with onGetTeamNatureList.
            if (ListUtils.isEmpty(mBlackListTypeList)) {
                presenter!!.getEventTypeList(this)
                CommonUtils.showToast(activity, getString(R.string.error_please_again))
                return
            }
            popupWindow!!.updateData(mBlackListTypeList)
            popupWindow!!.setListener(object : BlacklistArriveRemindPopupWindow.BlackListRemindListener {
                override fun confirm(ids: String) {
                    mBlacklistType = ids
                    initRefresh()
                }
            })
            PopupWindowCompat.showAsDropDown(popupWindow!!, mLine, 0, 0, Gravity.BOTTOM)
        } else if (v == mFlIdentity) {
            if (ListUtils.isEmpty(mTeamTypeList)) {
                presenter!!.getTeamNatureList(this)
                CommonUtils.showToast(activity, getString(R.string.error_please_again))
                return
            }
            popupWindow!!.updateData(mTeamTypeList)
            popupWindow!!.setListener(object : BlacklistArriveRemindPopupWindow.BlackListRemindListener {
                override fun confirm(ids: String) {
                    mTeamType = ids
                    initRefresh()
                }
            })
            PopupWindowCompat.showAsDropDown(popupWindow!!, mLine, 0, 0, Gravity.BOTTOM)
        } else if (v == mNetErrorLl) {
            initRefresh()
        }
    }

    override fun fetchData() {
        initRefresh()
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * isDown is false when called from requestDataRefresh and true when called from loadMoreData.
     */
    private fun loadData(isDown: Boolean) {
        presenter!!.getBlacklistStorage(this, mTeamType, mBlacklistType, isDown)
    }

    override fun onGetBlacklistStorageLoad(blacklistStorageBean: BlacklistStorageBean) {
        setRefresh(false)
        mStateView.showContent()

        // An empty page leaves the rows as they are and only reports that nothing more is
        // available. Example: a 20-row first page followed by a 20-row page gives the adapter 40
        // rows, and a later empty page keeps those 40.
        if (!ListUtils.isEmpty(blacklistStorageBean.list)) {
            if (mList == null) {
                mList = mutableListOf()
            }
            mList!!.addAll(blacklistStorageBean.list)
            mAdapter!!.refreshList(mList)
        } else {
            CommonUtils.showToast(activity, getString(R.string.no_more))
        }

    }

    override fun onGetBlacklistStorageRefresh(blacklistStorageBean: BlacklistStorageBean) {
        setRefresh(false)
        // A successful refresh hides the network-error layout that onGetBlacklistStorageError
        // showed; a successful load-more does not hide it.
        mNetErrorLl.visibility = View.GONE
        mStateView.showContent()

        if (!ListUtils.isEmpty(blacklistStorageBean.list)) {
            mList = blacklistStorageBean.list
            mAdapter!!.refreshList(mList)
        } else {
            // An empty refresh result shows the empty layout set in initView in place of the list.
            mStateView.showEmpty()
        }
    }

    override fun onGetBlacklistStorageError() {
        setRefresh(false)
        // The error layout has a click listener registered in initView, and a tap on it reaches
        // dealClickAction, which calls initRefresh.
        mNetErrorLl.visibility = View.VISIBLE
        CommonUtils.showToast(activity, getString(R.string.error_please_again))
    }

    override fun onDeletePersonSuccessed(personId: Int) {
        setRefresh(false)
        CommonUtils.showToast(activity, getString(R.string.delete_success))

        // The row is looked up by personId, because a refresh or load-more while the request was
        // out may have moved it.
        val position = mAdapter!!.list.indexOfFirst { it?.personInfoId == personId }
        // indexOfFirst returns -1 when the person is no longer listed, and then nothing is
        // removed. notifyDataSetChanged redraws every row rather than animating a single removal.
        if (position >= 0) {
            mAdapter!!.list.removeAt(position)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onDeletePersonFailed() {
        setRefresh(false)
        CommonUtils.showToast(activity, getString(R.string.delete_failed))
    }

    override fun onGetEventTypeList(blackListSelectTypeModels: List<BlackListSelectTypeModel>) {
        // Clearing first makes a repeated fetch replace the options instead of duplicating them;
        // onGetTeamNatureList works the same way.
        mBlackListTypeList.clear()
        mBlackListTypeList.addAll(blackListSelectTypeModels)
    }

    override fun onGetEventTypeListError(errorMessage: String) {
        CommonUtils.showToast(activity, getString(R.string.error_please_again))
    }

    override fun onGetTeamNatureList(blackListSelectTypeModels: List<BlackListSelectTypeModel>) {
        mTeamTypeList.clear()
        mTeamTypeList.addAll(blackListSelectTypeModels)
    }

    override fun onGetTeamNatureListError(errorMessage: String) {
        CommonUtils.showToast(activity, getString(R.string.error_please_again))
    }

    private fun initDeleteDialog(personId: Int) {

        // The dialog is created once and reused. Its content view and button listeners are rebuilt
        // on each call so they capture the current personId.
        if (deleteDialog == null) {
            deleteDialog = Dialog(mActivity, R.style.dialog_bottom_full)
        }
        deleteDialog!!.setCanceledOnTouchOutside(true)
        deleteDialog!!.setCancelable(true)
        val window = deleteDialog!!.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.share_animation)
        val view = View.inflate(activity, R.layout.view_storage_delete_confirm, null)
        val okTv = view.findViewById<View>(R.id.delete_ok_tv)
        okTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Dismissing before sending the request, together with the isShowing check, means
                // one showing of the dialog sends at most one delete request for the captured
                // personId.
                if (deleteDialog != null && deleteDialog!!.isShowing) {
                    deleteDialog!!.dismiss()
                    presenter!!.deletePerson(this@BlackListDatabaseFragment, personId)
                }

            }
        })
        val cancelTv = view.findViewById<View>(R.id.delete_cancel_tv)
        cancelTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (deleteDialog != null && deleteDialog!!.isShowing) {
                    deleteDialog!!.dismiss()

                }
            }
        })
        window.setContentView(view)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        deleteDialog!!.show()
    }


    private fun openDelete() {
        mAdapter!!.openDelete()
    }

    companion object {

        /**
         * Returns a new fragment with no arguments. Both filters start null, so the first request
         * passes null for each of them.
         */
        fun getInstance(): BlackListDatabaseFragment {

            return BlackListDatabaseFragment()
        }
    }


}
