/*
 * Shows the over-time certificate records for one message, grouped under sticky headers, and lets
 * the user filter them by shop. getIntentData takes the field id, common ids, title and message id
 * from the launching bundle. Each onResume reads SHOP_ID from EasyDataStore and starts a refresh.
 * requestDataRefresh then asks the presenter for the list, using the cached user's group id. The
 * result returns through getOverTimeCertificateList, which resets the sticky headers, reloads the
 * adapter and picks the content or empty state. SHOP_ID is reset to 0 when the screen finishes or
 * the back key is pressed, so a later opening starts unfiltered.
 */
package com.teldatro.lib_certificates.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.adapetr.OverTimeCertificateListAdapter
import com.teldatro.lib_certificates.databinding.ActivityCertificateOvertimeRecordsBinding
import com.teldatro.lib_certificates.presenter.CertificateOverTimeRecordsPresenter
import com.teldatro.lib_certificates.view.ICertificateOvertimeRecordView
import com.teldatro.lib_certificates.widget.CustomCertificateInfoToast
import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.webview.WebViewIntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

class CertificatesOverTimeRecordActivity :
    BaseRefreshMvpActivity<ICertificateOvertimeRecordView, CertificateOverTimeRecordsPresenter>(),
    ICertificateOvertimeRecordView {
    private lateinit var adapter: OverTimeCertificateListAdapter
    private lateinit var headerDecoration:StickyRecyclerHeadersDecoration
    /**
     * Comes from FIELD_ID and is 0 when the bundle lacks that key.
     */
    private var filedId = 0
    /**
     * Re-read from the stored SHOP_ID on every resume and sent with each list request; it is 0
     * when nothing is stored.
     */
    private var shopId = 0
    private var commonIds: String = ""
    private var titleData: String = ""
    private lateinit var mBinding:ActivityCertificateOvertimeRecordsBinding
    private var msgId = 0

    override fun addEvents() {
        mBinding.tvFilter.setOnClickListener {
            // Opens the store chooser; when the user returns, onResume reads SHOP_ID again and
            // refreshes with it.
            IntentUtils.goToStoreChoose(this, 109,null)
        }
        mBinding.ivBack.setOnClickListener { finish() }
    }

    override fun createPresenter(): CertificateOverTimeRecordsPresenter {
        return CertificateOverTimeRecordsPresenter()
    }

    override fun onRetry() {
        this.initRefresh()
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            filedId = it.getInt("FIELD_ID")
            // The "" defaults keep these non-null String fields non-null when a key is missing.
            commonIds = it.getString("COMMONIDS","")
            titleData = it.getString("TITLE_CERTIFICATE","")
            msgId = it.getInt("MSG_ID",0)
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun addContentView() {
        // mBinding is created here, and initViews and addEvents both read it, so they depend on
        // this running first.
        mBinding = ActivityCertificateOvertimeRecordsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        super.initViews()
        mBinding.tvTitle.text = titleData
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)

            .navigationBarColor(R.color.white, 0.2f)
            .navigationBarDarkIcon(true)
            .init()
        //初始化列表
        adapter = OverTimeCertificateListAdapter(this, object : OverTimeCertificateListAdapter.CallBack {
            override fun onItemClick(bean: CertificateDetailListBean) {
                // Only records with isFrozen equal to 0 open a web view with their commonId; any
                // other value shows the frozen notice instead.
                if (bean.isFrozen == 0) {
                    WebViewIntentUtils.startNewWebView(2043, "", bean.commonId,"","")
                } else {
                    CustomCertificateInfoToast().showMessage(this@CertificatesOverTimeRecordActivity,getString(R.string.frezon_str_data))
                }
            }
        })
        // The decoration gets its header data from the adapter, so it is built after the adapter,
        // and its cached headers are cleared whenever the list is replaced.
        headerDecoration = StickyRecyclerHeadersDecoration(adapter)
        //添加悬停头部
        mBinding.rvCertificateRecordList.addItemDecoration(headerDecoration)
        mBinding.rvCertificateRecordList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvCertificateRecordList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The !! relies on getData returning the 0 default when no shop has been stored.
        shopId = EasyDataStore.getData(mContext, "SHOP_ID", 0)!!
        setRefresh(true)
    }

    override fun requestDataRefresh() {
        // Without a cached user no request is sent, because the group id comes from that user.
        LoginUtils.getCachedUser()?.let {
            presenter.getOvertimeDetailList(this,filedId, it.groupId, commonIds, shopId)
        }
    }

    override fun getOverTimeCertificateList(list: List<CertificateDetailListBean>) {
        setRefresh(false)
        // Cleared before the new list is loaded so that header views match the new grouping
        // instead of the previous one.
        headerDecoration.invalidateHeaders()
        adapter.refreshList(list)
        // An empty result shows the no-data layout together with a toast; any other result shows
        // the list.
        if (adapter.itemCount == 0) {
            mStateView.setEmptyResource(R.layout.view_no_list_data)
            mStateView.showEmpty()
            CustomCertificateInfoToast().showMessage(this,getString(R.string.delete_str_data_empty))
        } else {
            mStateView.showContent()
        }
    }

    override fun finish() {
        // Resets the shared shop filter on every finish, so the next opening of this screen starts
        // from shop 0.
        EasyDataStore.putData(mContext,"SHOP_ID", 0)
        super.finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back resets SHOP_ID and calls finish, which resets it again, and returns true to consume
        // the key; other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EasyDataStore.putData(mContext,"SHOP_ID", 0)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
