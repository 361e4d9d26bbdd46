/*
 * Shows a paged, searchable list of IPC meeting history and opens the detail screen for a tapped
 * entry. Refresh, retry and load-more all call the presenter with the current page, a page size of
 * 20 and searchKey. The presenter answers through doGetIpcMeetingsResult, which replaces the list
 * for page 1 and appends for later pages. Typing only updates searchKey. A request is sent when
 * the search button is tapped or a refresh runs, or straight away when the text is cleared.
 */
package com.teldatro.im.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.framework.network.NetUtils
import com.teldatro.im.R
import com.teldatro.im.adapter.IpcHistoryAdapter
import com.teldatro.im.iview.IpcHistoryView
import com.teldatro.im.presenter.IpcHistoryPresenter
import com.teldatro.model.conversation.IpcHistoryEntity
import com.teldatro.model.conversation.IpcHistoryListEntity
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.XEditText
import io.reactivex.android.schedulers.AndroidSchedulers

class IpcHistoryActivity: BaseRefreshMvpActivity<IpcHistoryView, IpcHistoryPresenter>(), IpcHistoryView {

    @BindView(R.id.recycleview)
    lateinit var recycleview: androidx.recyclerview.widget.RecyclerView

    private var adapter: IpcHistoryAdapter? = null

    /**
     * Page numbers start at 1. Refresh and retry reset the page to 1, load-more raises it before
     * requesting, and a failed result lowers it again.
     */
    private var mPage: Int = 1

    private var searchKey = ""
    /**
     * Collects the items of every loaded page, so an appended page can be handed to the adapter
     * together with the earlier ones.
     */
    private val list: MutableList<IpcHistoryEntity> = mutableListOf()

    private val PAGE_SIZE = 20

    override fun createPresenter(): IpcHistoryPresenter {
        return IpcHistoryPresenter()
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_ipc_history
    }

    override fun initViews() {
        super.initViews()

        val xEditText = findViewById<XEditText>(R.id.xedit_title_search)
        xEditText.xEditText.isCursorVisible = false

        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        recycleview.layoutManager = layoutManager
        recycleview.setHasFixedSize(true)
        recycleview.adapter = adapter

        // The second flag starts off and is set again from pageNumber and pageCount each time a
        // successful result arrives.
        enableRefresh(true, false)
        initRefresh()
    }

    @SuppressLint("CheckResult")
    override fun addEvents() {
        adapter = IpcHistoryAdapter(this)
        // Only IpcHistoryEntity items open the detail screen; a tap on any other item type does
        // nothing.
        adapter!!.setOnItemClickListener(object:BaseRecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                val item = adapter!!.list.get(position)
                when (item) {
                    is IpcHistoryEntity -> {
                        IpcHistoryDetailActivity.nav2IpcDetail(this@IpcHistoryActivity, item)
                    }
                }
            }
        })

        val xEditText = findViewById<XEditText>(R.id.xedit_title_search)
        // The 600 ms debounce on the main thread lets only the text present after a pause in
        // typing reach the filter.
        RxTextView.textChanges(xEditText.xEditText)
            .debounce (600L, java.util.concurrent.TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .filter{ text ->
                val result = Regex("\\s*").replace(text.toString(), "")
                val empty = StringUtils.isEmpty(result)
                // Blank text clears the key, hides the cursor and starts a refresh so that the
                // unfiltered list comes back. Returning false keeps that text from reaching the
                // subscriber.
                if (empty) {
                    searchKey = ""
                    val xEditText = findViewById<XEditText>(R.id.xedit_title_search)
                    xEditText.xEditText.isCursorVisible = false
                    setRefresh(true, REFRESH_DELAY)
                }
                !empty
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe{text ->
                val result = Regex("\\s*").replace(text.toString(), "")
                // This only stores the key. The list does not change until the search button is
                // tapped or a refresh runs.
                searchKey = result
            }


        setSomeOnClickListeners(findViewById<ImageButton>(R.id.ib_title_backs), findViewById<XEditText>(R.id.xedit_title_search).xEditText, findViewById<TextView>(R.id.tv_search))
    }

    override fun dealClickAction(v: View) {
        if (v == findViewById<ImageButton>(R.id.ib_title_backs)) {
            CommonUtils.hideInputMethod(this, v)
            ActivityCompat.finishAfterTransition(this)
        } else if (v == findViewById<TextView>(R.id.tv_search)) {
            setRefresh(true)
        } else if (v == findViewById<XEditText>(R.id.xedit_title_search).xEditText){

            val xEditText = findViewById<XEditText>(R.id.xedit_title_search)
            // The cursor appears only after the field is tapped. It starts hidden and is hidden
            // again whenever the text becomes blank.
            xEditText.xEditText.isCursorVisible = true
        }
    }

    override fun onRetry() {
        mPage = 1
        presenter!!.doGetIpcMeetingsRequest(this, mPage, PAGE_SIZE, searchKey)
    }

    override fun requestDataRefresh() {
        mPage = 1
        presenter!!.doGetIpcMeetingsRequest(this, mPage, PAGE_SIZE, searchKey)
    }

    override fun loadMoreData() {
        mPage ++
        presenter!!.doGetIpcMeetingsRequest(this, mPage, PAGE_SIZE, searchKey)
    }

    override fun doGetIpcMeetingsResult(status: Int, result: Any?) {
        when(status) {
            // Status 1 is handled as success and carries an IpcHistoryListEntity, status 2 as
            // failure, and any other value is ignored.
            1 -> {
                val ipcSignListEntity = result as IpcHistoryListEntity
                // For example, pageNumber 2 of pageCount 3 keeps load-more enabled, while 3 of 3
                // turns it off.
                enableRefresh(true, ipcSignListEntity.pageNumber < ipcSignListEntity.pageCount)
                // A first page replaces everything shown, switches between the content and empty
                // states, and scrolls back to the top.
                if (mPage == 1) {
                    list.clear()
                    if (!ListUtils.isEmpty(ipcSignListEntity.content)) {
                        list.addAll(ipcSignListEntity.content)
                        mStateView.showContent()
                    } else {
                        mStateView.showEmpty()
                    }
                    adapter?.refreshList(ipcSignListEntity.content)
                    recycleview.smoothScrollToPosition(0)
                } else {
                    if (!ListUtils.isEmpty(ipcSignListEntity.content)) {
                        list.addAll(ipcSignListEntity.content)
                    }
                    // For later pages the adapter gets the whole accumulated list, not just the
                    // new page.
                    adapter?.refreshList(list)
                }
                setRefresh(false)
            }
            2 -> {
                // This undoes the increment in loadMoreData so the next load-more asks for the
                // same page again, and the guard keeps the page at 1 or more.
                if (mPage > 1) mPage--
                setRefresh(false)
                CommonUtils.showToast(this, getString(R.string.get_signs_error))
            }
        }
    }
}
