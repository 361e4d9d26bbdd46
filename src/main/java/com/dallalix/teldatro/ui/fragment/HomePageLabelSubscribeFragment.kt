/*
 * Loads every tag and the user's subscribed tags through the presenter, splits them into a
 * subscribed list and an "other" list, and shows both in a drag-sortable adapter so the user can
 * reorder and save. Loading is a chain: initialize calls getAllTags, getAllTagSuccess fills
 * parentList and then calls getUserLabel, and getUserLabelSuccess posts message 4097, whose
 * handler builds otherList and refreshes the adapter. Any drag sets isChanged, which gates the
 * save request. When isSaveAll is set, both a successful save and a call that sends nothing finish
 * the activity with RESULT_OK.
 */
package com.dallalix.teldatro.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.HomePageModuleSettingLayoutBinding
import com.dallalix.teldatro.ui.adapter.homeadapterv2.HomePageSubscribeAdapter
import com.dallalix.teldatro.ui.fragment.iview.ILabelSubscribeView
import com.dallalix.teldatro.ui.fragment.presenter.LabelSubscribePresenter
import com.dallalix.teldatro.utils.CustomVersionUtil
import com.teldatro.helper.ItemDragHelperCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.listener.HomePageItemDragHelperCallback
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.ToastUtil

import io.reactivex.Observable

class HomePageLabelSubscribeFragment : BaseMvpFragment<ILabelSubscribeView?, LabelSubscribePresenter?>(),ILabelSubscribeView {
    private var mBinding: HomePageModuleSettingLayoutBinding?=null

    /**
     * Tags the user has subscribed to, refilled on every getUserLabelSuccess.
     */
    private val subscribeList  = ArrayList<SubscribeEntity>()
    /**
     * Tags from parentList that are not in subscribeList, rebuilt in handleMessage.
     */
    private val otherList  = ArrayList<SubscribeEntity>()
    /**
     * All tags; a var because dealAllTag may replace it with a filtered list.
     */
    private var parentList = ArrayList<SubscribeEntity>()

    private var adapter: HomePageSubscribeAdapter? = null

    /**
     * Set by any drag and cleared by a successful save or a reset; a save request is sent only
     * while it is true.
     */
    var isChanged = false
        private set
    /**
     * Becomes true after the first successful save and is not cleared here, so a caller can tell
     * whether anything was saved during this screen's life.
     */
    var isHasChanged = false
        private set

    /**
     * 保存后是否退出页面
     */
    private var isSaveAll = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding=HomePageModuleSettingLayoutBinding.inflate(inflater,container,false)
       return  mBinding?.root
    }

    override fun initialize() {
        mBinding?.homePageModuleRecyclerview?.layoutManager = LinearLayoutManager(activity)
        // The same ItemTouchHelper is attached to the RecyclerView and given to the adapter.
        val mItemTouchHelper = ItemTouchHelper(ItemDragHelperCallback())
        mItemTouchHelper.attachToRecyclerView(mBinding?.homePageModuleRecyclerview)
        adapter = HomePageSubscribeAdapter(activity, mItemTouchHelper)
        adapter!!.setMoveListener(object : HomePageItemDragHelperCallback.OnHomePageItemMoveListener {
            override fun onItemMove(fromPosition: Int, toPosition: Int, isUp: Boolean) {
                // Positions and direction are ignored; any move counts as a change.
                if (!isChanged) isChanged = true
            }
        })
        mBinding?.homePageModuleRecyclerview?.adapter = this.adapter
        mBinding?.homePageModuleStateview?.showLoading()
       presenter?.getAllTags(this)
        mBinding?. homePageModuleStateview?.setOnRetryClickListener {
            mBinding?. homePageModuleStateview?.showLoading()
            presenter?.getAllTags(this)
        }
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        try {
            when (message.what) {
                // sent once the user's labels have been loaded
                4097 -> {
                    // With parentList [A,B,C] and subscribeList [B], otherList becomes [A,C];
                    // membership uses SubscribeEntity equality.
                    if (!ListUtils.isEmpty(parentList)) {
                        if (otherList != null) {
                            otherList.clear()
                        }
                        for (subscribe in parentList!!) {
                            if (subscribeList == null || !subscribeList.contains(subscribe)) {
                                if (otherList != null) otherList!!.add(subscribe)
                            }
                        }
                        if (adapter != null) {
                            adapter!!.setSubscribeEntities(subscribeList)
                        }
                        if (adapter != null) {
                            adapter!!.setOtherEntities(otherList)
                        }
                        if (adapter != null) adapter!!.notifyDataSetChanged()
                        mBinding?.homePageModuleStateview?.showContent()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createPresenter(): LabelSubscribePresenter? {
        return LabelSubscribePresenter()
    }

    override fun onClick(v: View) {}
    override fun provideLayoutResourceID(): Int {
        return R.layout.home_page_module_setting_layout
    }

    fun saveUserParentShopList(isSaveAll: Boolean) {
        this.isSaveAll = isSaveAll
        // A request is sent only when the adapter has subscribed entries and a drag happened since
        // the last load or save.
        if (adapter != null && !ListUtils.isEmpty(adapter!!.subscribeEntities) && isChanged) {
           presenter?.saveUserParentShopList(activity, this, adapter?.subscribeEntities!!)
        } else {
            // Without a request, a save-and-exit call still closes the activity with RESULT_OK.
            if (isSaveAll) {
                try {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Discards unsaved ordering by clearing the flag and reloading everything from the presenter.
     */
    fun resetUserParentShopList() {
        isChanged = false
        mBinding?.homePageModuleStateview?.showLoading()
        presenter?.getAllTags(this)
    }

    private fun dealAllTag() {
        val list = ArrayList<SubscribeEntity>()
        // No scheduler is set, so this runs synchronously and parentList is replaced before
        // getAllTagSuccess continues.
        Observable.just(parentList)
                .flatMap { datas ->
                    for (datum in datas) {
                        // Keeps only tags whose tagType passes the version check; the others drop
                        // out of both adapter lists.
                        if (CustomVersionUtil.isHengkangNeedFunction(datum.tagType)) {
                            list.add(datum)
                        }
                    }
                    Observable.just(list)
                }
                .subscribe { parentList -> this@HomePageLabelSubscribeFragment.parentList= parentList }
    }

    /**
     * An empty result shows the empty state and stops the chain, so the user's labels are never
     * requested.
     */
    override fun getAllTagSuccess(data: List<SubscribeEntity>) {
        parentList.clear()
        if (ListUtils.isEmpty(data)) {
            mBinding?.homePageModuleStateview?.showEmpty()
        } else {
            parentList.addAll(data!!)
            if (CustomVersionUtil.isHengKangVersion()) {
                dealAllTag()
            }
            mBinding?.homePageModuleStateview?.showContent()
            // The user's labels are requested only after all tags are in parentList, because the
            // handler needs both lists.
            presenter?.getUserLabel(this)
        }
    }

    override fun getAllTagError(errorCode: String, errorMsg: String) {
        mBinding?.homePageModuleStateview?.showRetry()
    }

    override fun getUserLabelSuccess(data: List<SubscribeEntity>) {
        // An empty result clears the list but posts no message, so the adapter keeps what it last
        // showed.
        subscribeList.clear()
        if (!ListUtils.isEmpty(data)) {
            subscribeList.addAll(data!!)
            // The split into subscribed and other lists is done later, in handleMessage.
            mHandler.sendEmptyMessage(4097)
        }
    }

    override fun getUserLabelError(errorCode: String, errorMsg: String) {
        CommonUtils.showToast(activity, errorMsg)
    }

    /**
     * Clearing isChanged means a repeated save sends nothing until the next drag.
     */
    override fun saveUserParentShopListSuccess(data: List<SubscribeEntity>) {
        ToastUtil.showToast(requireActivity(), R.string.save_success)
        isChanged = false
        isHasChanged = true
        if (isSaveAll) {
            try {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The error leaves isChanged true, so the user can retry the save.
     */
    override fun saveUserParentShopListError(msg: String?) {
        SnackbarUtils.showCommit(mBinding?.homePageModuleRecyclerview, msg)
    }

    companion object {
        fun getInstance(): HomePageLabelSubscribeFragment {
            return HomePageLabelSubscribeFragment()
        }
    }
}
