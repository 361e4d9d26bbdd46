/*
 * Shows a paged list of certificate messages and routes a tap on a message to the right screen.
 * The "type" and "picture" intent extras are passed to every page request. Refresh and load-more
 * both call the presenter's getCertificateMsg with a page number and an isRefresh flag. The
 * presenter answers through getCertificateMsg or getCertificateMsgFailure, which stop the refresh
 * indicator and switch the state view between content and a no-data layout. A tap first asks the
 * presenter to set the message status to 1, and a successful status call posts a WdzReadMsgEvent
 * on the default EventBus.
 */
package com.teldatro.lib_certificates.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.adapetr.MsgCertificateAdapter
import com.teldatro.lib_certificates.presenter.CertificateMsgPresenter
import com.teldatro.lib_certificates.view.ICertificateMsgView
import com.teldatro.lib_certificates.widget.CustomCertificateInfoToast
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.certificate.Certificate
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.webview.WebViewIntentUtils
import org.greenrobot.eventbus.EventBus

class CertificateMsgActivity: BaseRefreshMvpActivity<ICertificateMsgView,CertificateMsgPresenter>(),ICertificateMsgView {
    private lateinit var binding: ActivityBasePullRefreshBinding
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding
    private lateinit var adapter: MsgCertificateAdapter
    /**
     * Both stay "" until initViews replaces them with the intent extras, which can be null, and
     * they are passed unchanged to every page request.
     */
    private var objectType: String? = ""
    private var category: String? = ""
    /**
     * A 1-based page index: requestDataRefresh resets it to 1 and loadMoreData advances it before
     * each request.
     */
    private var pageNumber = 1
    private val pageSize = 20
    override fun createPresenter(): CertificateMsgPresenter {
        return CertificateMsgPresenter()
    }

    override fun provideViewBindingView(): View? {
        binding = ActivityBasePullRefreshBinding.inflate(layoutInflater)
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        objectType = intent.getStringExtra("type")
        category = intent.getStringExtra("picture")
        this.setTitle(getString(R.string.certificate_manage))
        pullRefreshBinding.recycleview.setLayoutManager(LinearLayoutManager(this))
        // The item's comma-separated objectIds choose the target screen; a blank value leads
        // nowhere beyond the status update.
        adapter = MsgCertificateAdapter(this) { bean: Certificate ->
            presenter.setCertificateMsgStatus(this,bean.id,1)
            val objectIds = bean.objectIds
            if (!TextUtils.isEmpty(objectIds)) {
                // The !! holds because objectIds was checked non-empty; for example "12" opens a
                // web view for id 12, while "12,34" yields two ids and takes the bundle path.
                val list = objectIds!!.split(",")
                if (!ListUtils.isEmpty(list)) {
                    if (list.size == 1) {
                        WebViewIntentUtils.startNewWebView(2043,"",list[0],"","")
                    } else {
                        val bundle = Bundle()
                        // FIELD_ID is put only for a non-null objectId; the records screen reads
                        // it with getInt, which gives 0 when the key is missing.
                        bean.objectId?.let { bundle.putInt("FIELD_ID", it) }
                        bundle.putString("TITLE_CERTIFICATE", bean.title)
                        bundle.putString("COMMONIDS", bean.objectIds)
                        bundle.putInt("MSG_ID", bean.id)
                        readyGo(CertificatesOverTimeRecordActivity::class.java, bundle)
                    }
                }
            }
        }
        pullRefreshBinding.recycleview.setAdapter(adapter)
        //最后打开下拉刷新
        setRefresh(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the list is reloaded after coming back from
        // either target screen.
        initRefresh()
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun onRetry() {

    }

    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.getCertificateMsg(this,this,objectType,category,pageNumber,pageSize,true)
    }

    override fun loadMoreData() {
        // Moves to the next page, for example 1 to 2 after the first refresh, and requests it with
        // isRefresh false.
        pageNumber = pageNumber.plus(1)
        presenter.getCertificateMsg(this,this,objectType,category,pageNumber,pageSize,false)
    }

    override fun getCertificateMsg(
        msgBeans: List<Certificate?>?,
        isRefresh: Boolean
    ) {
        setRefresh(false)
        binding.stateview.showContent()
        // Only a refresh clears the adapter first; in both cases the list is then set to msgBeans.
        if (isRefresh){
            adapter.clearList()
        }
        adapter.list = msgBeans
        adapter.notifyDataSetChanged()
        // Checked on the adapter's list after the assignment, so a null or empty result replaces
        // the shown content with the no-data layout.
        if (ListUtils.isEmpty(adapter.list)) {
            mStateView.setEmptyResource(R.layout.view_no_list_data)
            binding.stateview.showEmpty()
        }
    }

    override fun getCertificateMsgFailure(message: String?) {
        setRefresh(false)
        mStateView.setEmptyResource(R.layout.view_no_list_data)
        binding.stateview.showEmpty()
        // A toast appears only when the presenter supplies a message.
        message?.let { CustomCertificateInfoToast().showMessage(this, it) }
    }

    override fun setStatusSuccess() {
        EventBus.getDefault().post(WdzReadMsgEvent())
    }

    override fun setStatusFailure(message: String?) {
        message?.let { CustomCertificateInfoToast().showMessage(this, it) }
    }
}
