/*
 * Shows a searchable customer list that the presenter fetches and MyCustomerAdapter renders. A
 * refresh calls requestDataRefresh, which resets the page and asks the presenter for the list
 * filtered by mSearchStr. The presenter answers through getMyCustomerSuccess or
 * getMyCustomerError. Results travel as mHandler messages to handlerLocalMessage, which merges
 * them into mDataList and then updates the adapter. Search edits and a successful finishProgress
 * both trigger a new refresh through setRefresh(true).
 */
package com.teldatro.librealproperty.ui.activity.mycustomer

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.adapter.MyCustomerAdapter
import com.teldatro.librealproperty.iview.IMyCustomerView
import com.teldatro.librealproperty.presenter.IMyCustomerPresenter
import com.teldatro.model.realproperty.RealPropertyMyCustomerModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil

import java.io.Serializable

class MyCustomerActivity : BaseRefreshMvpActivity<IMyCustomerView, IMyCustomerPresenter>(), IMyCustomerView {

    override fun createPresenter(): IMyCustomerPresenter {
        return IMyCustomerPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_mine_customer
    }

    override fun getIntentData(bundle: Bundle) {

    }

    lateinit var mEtSearch: EditText
    lateinit var tvVisitNum: TextView
    lateinit var tvDescSortByDay: TextView
    lateinit var recyclerview: RecyclerView

    private lateinit var mAdapter: MyCustomerAdapter
    /**
     * Picks the message that getMyCustomerSuccess sends: 1 means refresh (replace the list), and
     * any other value means load-more (append).
     */
    private var pageNum = 1
    private var mSearchStr: String = ""
    /**
     * Holds the latest page returned by the presenter; item clicks look up their model in it by
     * adapter position.
     */
    private var mList: List<RealPropertyMyCustomerModel>? = null

    /**
     * The list the adapter shows: a refresh clears it before adding, and load-more appends to it.
     */
    private val mDataList = mutableListOf<RealPropertyMyCustomerModel>()

    override fun initViews() {
        super.initViews()
        setTitle(R.string.str_mine_customer)
        mEtSearch = findViewById(R.id.et_search)
        tvVisitNum = findViewById(R.id.tv_visit_num)
        tvDescSortByDay = findViewById(R.id.tv_desc_sort)
        recyclerview = findViewById(R.id.recyclerview)
        initSearch()
        val manager = LinearLayoutManager(this)
        mAdapter = MyCustomerAdapter(this)
        recyclerview.layoutManager = manager
        recyclerview.adapter = mAdapter

        // The search debounce and finishProgressSuccess call setRefresh(true) in the same way to
        // reload the list.
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)

        mAdapter.setOnItemClick(object : MyCustomerAdapter.ICallBack {
            override fun onItemClick(position: Int) {
                val bundle = Bundle()
                // The model is passed to CustomerDetailActivity as a Serializable under the key
                // MY_CUSTOMER_MODEL; a null mList gives a null extra.
                bundle.putSerializable("MY_CUSTOMER_MODEL", mList?.get(position) as Serializable?)
                readyGo(CustomerDetailActivity::class.java, bundle)
            }

            override fun dealClick(personId: Int) {
                // The presenter reports back through finishProgressSuccess, which reloads the
                // list, or finishProgressError, which shows a toast.
                presenter.finishProgress(this@MyCustomerActivity, personId)
            }
        })
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Resetting the page makes the presenter's reply count as a refresh, so the old rows are
        // cleared instead of appended to.
        pageNum = 1
        presenter.getMyCustomerList(this, mSearchStr)
    }

    override fun loadMoreData() {
        super.loadMoreData()
    }

    override fun onRetry() {

    }

    private fun initSearch() {
        mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Debounce: restart the delayed search on each edit
                mHandler.removeMessages(WHAT_DELAY_LOAD)
                // Typing "ab" quickly sends two edits; the second removes the pending message, so
                // one search runs 1000 ms after the last edit.
                mHandler.sendEmptyMessageDelayed(WHAT_DELAY_LOAD, 1000)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    override fun addEvents() {
        setSomeOnClickListeners(findViewById<View>(R.id.tv_visit_num), findViewById<View>(R.id.tv_desc_sort))
    }

    override fun dealClickAction(v: View) {
        when (v) {
            tvVisitNum -> {

            }
            tvDescSortByDay -> {

            }
            else -> {

            }
        }
    }

    override fun getMyCustomerSuccess(realPropertyMyCustomerModel: List<RealPropertyMyCustomerModel>) {
        setRefresh(false)
        mList = realPropertyMyCustomerModel
        // Handling the result through the handler keeps list updates in handlerLocalMessage, where
        // both cases are dealt with.
        mHandler.sendEmptyMessage(if (pageNum == 1) TAG_REFRESH_COMPLETE else TAG_LOAD_COMPLETE)

    }

    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)

        when (message?.what) {
            WHAT_DELAY_LOAD -> {
                // The text is read when the message arrives, not when it was sent, so the search
                // uses the final text of the edit burst.
                mSearchStr = mEtSearch.text.toString()
                setRefresh(true)
            }
            TAG_REFRESH_COMPLETE -> {
                initSection(mList, true)
                mAdapter.refreshList(mDataList)
                enableRefresh(true, false)
                // The empty or content state is chosen only after a refresh, from the adapter's
                // item count.
                if (mAdapter.itemCount == 0) {
                    mStateView.showEmpty()
                } else {
                    mStateView.showContent()
                }
            }
            TAG_LOAD_COMPLETE -> {
                initSection(mList, false)
                mAdapter.refreshList(mDataList)
                enableRefresh(true, false)
            }
        }
    }

    /**
     * With isClear true, a null or empty listData leaves mDataList empty; with false, such input
     * leaves it unchanged. For example, 3 rows plus a page of 2 gives 5.
     */
    private fun initSection(listData: List<RealPropertyMyCustomerModel>?, isClear: Boolean) {
        if (isClear) {
            mDataList.clear()
        }
        if (!ListUtils.isEmpty(listData)) {
            mDataList.addAll(listData!!)
        }
    }


    override fun getMyCustomerError(errorMessage: String) {
        setRefresh(false)
        // On error, any rows already shown stay in the adapter; only the state view gets the
        // no-data message.
        mStateView.setEmptyWithMsg(R.string.membership_home_current_no_data)
    }

    override fun finishProgressSuccess() {
        setRefresh(true)
    }

    override fun finishProgressError() {
        ToastUtil.showToast(this, getString(R.string.str_status_change_failure))
    }

    companion object {
        const val WHAT_DELAY_LOAD = 100

        /**
         * These codes sit alongside WHAT_DELAY_LOAD in the same handler switch, so their values
         * must not clash with it.
         */
        private const val TAG_REFRESH_COMPLETE = 0x1003
        private const val TAG_LOAD_COMPLETE = 0x1004
    }
}
