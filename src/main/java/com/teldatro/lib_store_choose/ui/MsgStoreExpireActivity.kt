/*
 * Shows a paged list of store certificate-expiry messages with pull-to-refresh and load-more, and
 * hands fetching and status updates to StoreExpirePresenter. Refresh and load-more set pageNumber
 * and call getStoreMsg. The presenter replies through the IStoreExpireView callbacks, which fill
 * the adapter or roll back the page. A row action asks the presenter to set that row's status, and
 * on success the row is marked 1 and a WdzReadMsgEvent is posted.
 */
package com.teldatro.lib_store_choose.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.ViewInterface.IStoreExpireView
import com.teldatro.lib_store_choose.adapter.MsgStoreExpireAdapter
import com.teldatro.lib_store_choose.presenter.StoreExpirePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.certificate.Certificate
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class MsgStoreExpireActivity : BaseRefreshMvpActivity<IStoreExpireView, StoreExpirePresenter>(),
    IStoreExpireView {

    private lateinit var binding: ActivityBasePullRefreshBinding
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    private var objectType: String? = ""
    private var category: String? = ""
    private lateinit var adapter: MsgStoreExpireAdapter
    private var pageNumber = 1
    private val pageSize = 20


    override fun provideViewBindingView(): View {
        binding = ActivityBasePullRefreshBinding.inflate(layoutInflater)
        // Binds the pull-to-refresh layout onto the same root, so both bindings point into one
        // view tree.
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun initViews() {
        super.initViews()
        // objectType and category come from the "type" and "picture" extras and go unchanged into
        // every fetch, so they are null when an extra is missing.
        objectType = intent.getStringExtra("type")
        category = intent.getStringExtra("picture")
        title = getString(R.string.conversation_system)
        pullRefreshBinding.recycleview.layoutManager = LinearLayoutManager(this) //By default it is Vertical
        // The callback gives the presenter the row position, which later comes back to
        // setStatusSuccess to find the row to update.
        adapter = MsgStoreExpireAdapter(this) { position, status ->
            presenter.setStoreStatus(this, position, status, 1)
        }
        pullRefreshBinding.recycleview.adapter = adapter

        setRefresh(true)
    }

    override fun createPresenter(): StoreExpirePresenter {
        return StoreExpirePresenter()
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        // Refresh restarts at page 1 and the adapter is emptied when the first page arrives, so
        // stale rows never sit above the new first page.
        presenter.getStoreMsg(this, this, objectType, category, pageNumber, pageSize, true)
    }

    override fun loadMoreData() {
        // If pages 1 and 2 are loaded, this asks for page 3, and a failure sets pageNumber back to
        // 2 so the next load-more asks for page 3 again.
        pageNumber++
        presenter.getStoreMsg(this, this, objectType, category, pageNumber, pageSize, false)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun onRetry() {

    }

    override fun getStoreMsg(msgBeans: List<Certificate>?, isRefresh: Boolean) {
        setRefresh(false)
        binding.stateview.showContent()
        if (isRefresh) {
            adapter.clearList()
        }
        adapter.setList(msgBeans)
        adapter.notifyDataSetChanged()
        // Checks the whole adapter list rather than msgBeans, so an empty later page leaves
        // earlier rows showing.
        if (ListUtils.isEmpty(adapter.list)) {
            binding.stateview.showEmpty()
        }
    }

    override fun getStoreMsgFailure(message: String?) {
        setRefresh(false)
        // Only pages after the first are rolled back, which keeps pageNumber at 1 or more.
        if (pageNumber > 1) {
            pageNumber--
        }
        binding.stateview.showContent()
        ToastUtil.showToast(this, message)
    }

    override fun statusStart() {
        startDialog(getString(R.string.dialog_load_message))
    }

    override fun setStatusSuccess(position: Int) {
        closeDialog()
        (adapter.list[position] as Certificate).status = 1
        adapter.notifyItemChanged(position)
        EventBus.getDefault().post(WdzReadMsgEvent())

    }

    override fun setStatusFailure(message: String?) {
        closeDialog()
        ToastUtil.showToast(this, message)
    }

}
