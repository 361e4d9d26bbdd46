/*
 * Shows certificate folders for the store id read from the launch bundle, in a two-column grid
 * that pages with pull-to-refresh and load-more. requestDataRefresh resets the page to 1 and
 * loadMoreData advances it. Both ask the presenter for that page using the cached user's group id.
 * Every reply comes back through getCertificateList, which reads the shared pageNumber to decide
 * between the first page and a later one. Tapping a folder opens the record screen, passing the
 * folder id, its name and the same store id.
 */
package com.teldatro.lib_certificates.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.adapetr.CertificateFolderAdapter
import com.teldatro.lib_certificates.databinding.ActivityCertificatesMainBinding
import com.teldatro.lib_certificates.presenter.CertificatesPresenter
import com.teldatro.lib_certificates.view.ICertificateMainView
import com.teldatro.model.certificate.CertificateListBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

class CertificateMainActivity : BaseRefreshMvpActivity<ICertificateMainView, CertificatesPresenter>(), ICertificateMainView {

    private lateinit var mBinding: ActivityCertificatesMainBinding
    private lateinit var adapter: CertificateFolderAdapter
    /**
     * Sent as the row count with every request, so each page asks for 10 items.
     */
    private val pageSize = 10
    /**
     * Shared between request and reply: it is set before the presenter call, and
     * getCertificateList reads it to know which page the reply belongs to.
     */
    private var pageNumber = 1
    /**
     * Stays empty when the bundle lacks STORE_ID, and is forwarded both to the list request and to
     * the record screen.
     */
    private var depId: String = ""

    override fun createPresenter(): CertificatesPresenter {
        return CertificatesPresenter()
    }

    /**
     * A retry from the state view starts again from the first page.
     */
    override fun onRetry() {
        initRefresh()
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            depId = it.getString("STORE_ID", "")
        }
    }

    override fun addContentView() {
        mBinding = ActivityCertificatesMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.certificate_manage))
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white, 0.2f)
                .navigationBarDarkIcon(true)
                .init()

        adapter = CertificateFolderAdapter(this, object : CertificateFolderAdapter.CallBack {
            override fun onFolderClick(it: CertificateListBean) {
                // Only an isFronzen value of 0 opens the folder; any other value just shows the
                // frozen toast.
                if (it.isFronzen == 0){
                    val bundle = Bundle()
                    bundle.putInt("FIELD_ID", it.fieldId)
                    bundle.putString("TITLE_CERTIFICATE", it.certificateName)
                    bundle.putString("STORE_ID", depId)
                    readyGo(CertificatesRecordActivity::class.java, bundle)
                }else{
                    ToastUtil.showToast(mContext,getString(R.string.froze_manage))
                }
            }
        });
        mBinding.rvCertificatesFolderList.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        mBinding.rvCertificatesFolderList.adapter = adapter
        // Runs after the adapter is built and attached, because getCertificateList uses the
        // lateinit adapter.
        initRefresh()
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        // With no cached user no request is sent, so getCertificateList is not called for this
        // refresh.
        LoginUtils.getCachedUser()?.let {
            presenter.getCertificatesList(this, it.groupId, depId, pageNumber, pageSize)
        }
    }

    override fun loadMoreData() {
        // Raised before the request, so the reply for page 2 arrives while pageNumber is already 2
        // and takes the later-page branch.
        pageNumber++
        LoginUtils.getCachedUser()?.let {
            presenter.getCertificatesList(this, it.groupId, depId, pageNumber, pageSize)
        }
    }

    override fun getCertificateList(list: List<CertificateListBean>) {
        // Runs for every reply, including failures, which the presenter turns into an empty list,
        // so the spinner always stops.
        setRefresh(false)
        if (pageNumber == 1){
            adapter.refreshList(list)
            adapter.notifyDataSetChanged()
            // Checked after the refresh, so an empty first page shows the empty view and passes
            // false as the second flag, the same as an empty later page.
            if (adapter.itemCount == 0){
                mStateView.showEmpty()
                enableRefresh(true, false)
            }else{
                mStateView.showContent()
                enableRefresh(true, true)
            }
        }else{
            // For later pages setList appends the reply to the adapter list. An empty reply turns
            // load-more off.
            adapter.list = list
            adapter.notifyDataSetChanged()
            enableRefresh(true, list.isNotEmpty())
        }

    }
}
