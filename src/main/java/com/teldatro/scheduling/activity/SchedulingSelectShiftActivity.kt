/*
 * Lets the user pick one or several shifts from a paged, keyword-searchable list and returns the
 * picks to the calling screen. The caller's bundle supplies a row position, a template id, the
 * selection mode and any shifts already chosen. The list is set up and the first refresh
 * requested, and pull-to-refresh, load-more and search each ask the presenter for a page.
 * getNewTemplateResult merges each page into allList, marks a preselection and hands the list to
 * the adapter. On commit the adapter's selected rows replace selectList and are returned with the
 * position under "id".
 */
package com.teldatro.scheduling.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.scheduling.ShiftDetailBean
import com.teldatro.scheduling.R
import com.teldatro.scheduling.adapter.SchedulingSelectShiftAdapter
import com.teldatro.scheduling.iview.IShchedulingSelectShiftView
import com.teldatro.scheduling.presenter.ShchedulingSelectShiftPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.StateView
import com.teldatro.widget.XEditText

import java.io.Serializable

class SchedulingSelectShiftActivity : BaseMvpActivity<IShchedulingSelectShiftView, ShchedulingSelectShiftPresenter>(), IShchedulingSelectShiftView {
    /**
     * Only echoed back in the result under "id", so the caller can tell which of its rows the
     * picked shifts belong to.
     */
    private var itemPosition: Int = 0
    private var mAdapter: SchedulingSelectShiftAdapter? = null
    /**
     * 0 means no template to preselect.
     */
    private var templateId: Int = 0
    private var pageNum: Int = 1
    /**
     * Read only when the adapter is built in initViews, so getIntentData must run first for the
     * mode to take effect.
     */
    private var selectType: Int = SchedulingSelectShiftAdapter.TYPE_SINGLE
    /**
     * Holds the shifts passed in for preselection until commit, when it is cleared and refilled
     * with the user's picks.
     */
    private val selectList = mutableListOf<ShiftDetailBean>()
    /**
     * Accumulates every page fetched since the last refresh or search.
     */
    private val allList = mutableListOf<ShiftDetailBean>()
    private var mKeyWord: String = ""

    /**
     * Assigned by findViewById(), which addEvents calls; initViews touches it, so reading it
     * before that assignment throws.
     */
    lateinit var mRecyclerView: RecyclerView
    lateinit var mStateView: StateView
    private var mSearchEt: XEditText? = null
    lateinit var commitTv: TextView
    override fun createPresenter(): ShchedulingSelectShiftPresenter {
        return ShchedulingSelectShiftPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_scheduling_select_shift
    }

    override fun initViews() {
        setTitle(getString(R.string.scheduling_select_shift))

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView.layoutManager = manager
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        mRecyclerView.addItemDecoration(dividerItemDecoration)
        mAdapter = SchedulingSelectShiftAdapter(this, selectType)
        mRecyclerView.adapter = mAdapter
        setRefresh(true, REFRESH_DELAY)
    }

    override fun addEvents() {
        findViewById()
        mSearchEt?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A new keyword restarts at page 1 and re-enables load-more, which an earlier empty
            // page may have turned off.
            override fun afterTextChanged(s: Editable?) {
                mKeyWord = s.toString()
                pageNum = 1
                mSmartRefreshLayout?.setEnableLoadMore(true)
                presenter?.getNewTemplate(this@SchedulingSelectShiftActivity, pageNum, true, mKeyWord)
            }
        })

        commitTv.setOnClickListener {
            selectList.clear()
            if (mAdapter?.currentType == SchedulingSelectShiftAdapter.TYPE_SINGLE) {
                // currentPosition can be -1 when the given template was not found, so the index
                // check keeps the single-choice commit from throwing.
                if (mAdapter!!.currentPosition in mAdapter!!.list.indices) {
                    selectList.add(mAdapter!!.list[mAdapter!!.currentPosition])
                }
            } else if (mAdapter?.currentType == SchedulingSelectShiftAdapter.TYPE_MULT) {
                for (i in 0 until mAdapter!!.list.size) {
                    if (mAdapter!!.list[i]?.isSelect == true) {
                        selectList.add(mAdapter!!.list[i])
                    }
                }
            }

            if (!ListUtils.isEmpty(selectList)) {
                val intent = Intent()
                val bundle = Bundle()
                // selectList comes from mutableListOf, an ArrayList, so this cast holds at
                // runtime.
                bundle.putSerializable("data", selectList as Serializable)
                bundle.putInt("id", itemPosition)
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                ToastUtil.showToast(this, getString(R.string.please_select) + getString(R.string.scheduling_shifts))
            }
        }

    }

    override fun getIntentData(bundle: Bundle) {
        itemPosition = bundle.getInt("id", 0)
        templateId = bundle.getInt("extra_id", 0)
        selectType = bundle.getInt("data", SchedulingSelectShiftAdapter.TYPE_SINGLE)
        // Unchecked cast; a missing key yields null and leaves selectList empty.
        val data = bundle.getSerializable("tab_message") as MutableList<ShiftDetailBean>?
        if (null != data)
            selectList.addAll(data)
    }

    override fun dealClickAction(v: View) {

    }

    private fun findViewById() {
        mRecyclerView = findViewById(R.id.recycleview)
        mStateView = findViewById(R.id.stateview)
        commitTv = findViewById(R.id.tv_scheduling_commit)
        mSearchEt = findViewById(R.id.et_search)
    }

    override fun requestDataRefresh() {
        pageNum = 1
        mSmartRefreshLayout?.setEnableLoadMore(true)
        presenter?.getNewTemplate(this, pageNum, true, mKeyWord)
    }

    override fun loadMoreData() {
        // The page number advances before the request, so load-more always asks for the next page
        // after the last one requested.
        pageNum++
        presenter?.getNewTemplate(this, pageNum, false, mKeyWord)
    }

    override fun getNewTemplateResult(list: List<ShiftDetailBean>?, isRefresh: Boolean) {
        mStateView.showContent()
        setRefresh(false)
        if (isRefresh) {
            allList.clear()
        }
        // An empty or null page is taken as the end of the data and stops further load-more.
        if (!ListUtils.isEmpty(list)) {
            allList.addAll(list!!)
        } else {
            mSmartRefreshLayout?.setEnableLoadMore(false)
        }
        // Preselect the shifts passed in, else the template given by id, else the first item
        if (!ListUtils.isEmpty(selectList)) {
            for (shiftDetailBean in selectList) {
                for (allShiftDetailBean in allList) {
                    // Runs over the whole of allList on every page, so currentPosition ends at the
                    // last matching row found. With matches at indices 3 and 7, it ends at 7 if
                    // the selectList entry matching index 7 comes later in selectList than the one
                    // matching index 3.
                    if (shiftDetailBean.templateId == allShiftDetailBean.templateId) {
                        allShiftDetailBean.isSelect = true
                        mAdapter?.currentPosition = allList.indexOf(allShiftDetailBean)
                    }
                }
            }
        } else {
            if (templateId != 0) {
                if (isRefresh) {
                    // A refresh forgets the old match. On load-more the search runs only while
                    // nothing is found, so a template first seen on page 2 is selected then, and
                    // one found on page 1 is kept.
                    mAdapter?.currentPosition = -1
                }
                if (mAdapter?.currentPosition == -1) {
                    for (shiftDetailBean in allList) {
                        if (templateId == shiftDetailBean.templateId) {
                            shiftDetailBean.isSelect = true
                            mAdapter?.currentPosition = allList.indexOf(shiftDetailBean)
                            break
                        }
                    }
                }
            } else if (isRefresh) {
                // With nothing to preselect, a refresh defaults to the first row; load-more keeps
                // the current choice.
                mAdapter?.currentPosition = 0
            }
        }
        mAdapter?.refreshList(allList)
        // Checked after refreshList, so an empty result still clears the adapter before the empty
        // state shows.
        if (ListUtils.isEmpty(allList)) {
            mStateView.showEmpty()
        }
    }
}
