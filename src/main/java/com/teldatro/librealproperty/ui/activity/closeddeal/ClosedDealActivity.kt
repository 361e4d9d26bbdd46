/*
 * Shows a searchable list of closed-deal customers with pull-to-refresh. Every load goes through
 * requestDataRefresh, which sends the presenter the search text as it is at that moment. The
 * presenter answers through getClosedDealListSuccess or getClosedDealListError, and both end the
 * refresh indicator. Typing in the search box debounces through the base class's mHandler: each
 * edit reschedules a delayed message, and handlerLocalMessage turns it into a refresh.
 */
package com.teldatro.librealproperty.ui.activity.closeddeal

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.adapter.ClosedDealAdapter
import com.teldatro.librealproperty.iview.IClosedDealView
import com.teldatro.librealproperty.presenter.IClosedDealPresenter
import com.teldatro.model.realproperty.RealPropertyClosedDealListModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity

class ClosedDealActivity : BaseRefreshMvpActivity<IClosedDealView, IClosedDealPresenter>(), IClosedDealView {

    private lateinit var adapter: ClosedDealAdapter
    private lateinit var recyclerview: RecyclerView
    private lateinit var etSearch: EditText


    override fun provideContentViewId(): Int {
        return R.layout.activity_closed_deal
    }

    override fun createPresenter(): IClosedDealPresenter {
        return IClosedDealPresenter()
    }

    override fun initViews() {
        super.initViews()
        setTitle(R.string.str_closed_done_customer)
        etSearch = findViewById(R.id.et_search)
        recyclerview = findViewById(R.id.recyclerview)
        val manager = LinearLayoutManager(this)
        adapter = ClosedDealAdapter(this)
        recyclerview.setAdapter(adapter)
        recyclerview.setLayoutManager(manager)
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
        etSearch!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Removing before sending makes this a debounce: typing "abc" quickly leaves one
                // pending message, fired 1000 ms after the last keystroke. It runs before the edit
                // is applied, but the load reads the text later, so it sees the final text.
                mHandler.removeMessages(WHAT_DELAY_LOAD)
                mHandler.sendEmptyMessageDelayed(WHAT_DELAY_LOAD, 1000)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle) {

    }

    /**
     * msg.what is not checked, so any local message delivered here starts a refresh.
     */
    override fun handlerLocalMessage(msg: Message?) {
        super.handlerLocalMessage(msg)
        setRefresh(true)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // An empty search box sends "", which the presenter receives unchanged.
        presenter.getClosedDealList(this, etSearch!!.text.toString())
    }

    override fun getClosedDealListSuccess(list: List<RealPropertyClosedDealListModel>) {
        setRefresh(false)
        // On an empty result the adapter is not updated, so its earlier rows stay in it while the
        // empty state is shown.
        if (list.isNullOrEmpty()) {
            mStateView.showEmpty()
        } else {
            mStateView.showContent()
            adapter.refreshList(list)
        }
    }


    /**
     * A failure only stops the refresh, and the state view and list keep whatever they showed
     * before.
     */
    override fun getClosedDealListError() {
        setRefresh(false)
    }

    override fun onRetry() {

    }

    companion object {
        /**
         * Message id used only for the search debounce above.
         */
        const val WHAT_DELAY_LOAD = 100
    }
}
