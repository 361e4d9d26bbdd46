/*
 * Shows a paged, pull-to-refresh list of the current user's certificate entries and opens a web
 * page when an entry or its update action is tapped. initViews sets up the refresh header, status
 * bar and adapter callbacks, and onResume calls initRefresh. requestDataRefresh and loadMoreData
 * set pageNumber and ask the presenter for a page of pageSize entries. The presenter answers
 * through getPersonCertificateList, which reads pageNumber to decide whether the result replaces
 * the list or goes to adapter.setList.
 */
package com.teldatro.lib_certificates.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.adapetr.PersonCertificateListAdapter
import com.teldatro.lib_certificates.databinding.ActivityPersonCertificateListBinding
import com.teldatro.lib_certificates.presenter.PersonListPresenter
import com.teldatro.lib_certificates.view.PersonalListView
import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

class PersonalCertificateInfoActivity:
    BaseRefreshMvpActivity<PersonalListView, PersonListPresenter>(), PersonalListView {
    /**
     * Created in addContentView; addEvents and initViews both read it, so they must run after that
     * call.
     */
    private lateinit var binding: ActivityPersonCertificateListBinding
    private lateinit var adapter: PersonCertificateListAdapter
    private val pageSize = 10
    /**
     * One-based page index shared by the request methods and the result callback:
     * requestDataRefresh resets it to 1, and loadMoreData increments it before requesting.
     */
    private var pageNumber : Int = 1
    override fun createPresenter(): PersonListPresenter {
        return PersonListPresenter()
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun addContentView() {
        binding = ActivityPersonCertificateListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onRetry() {

    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.certificate_info))
        binding.smartRefreshLayout.setRefreshHeader(
            MaterialHeader(this).setShowBezierWave(false)
        )
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white,0.2f)
            .navigationBarDarkIcon(true).init()
        // Item taps open a web view keyed by commonId, while the update action opens one keyed by
        // fieldId together with the cached user id.
        adapter = PersonCertificateListAdapter(this@PersonalCertificateInfoActivity, object :
            PersonCertificateListAdapter.CallBack{
            override fun onItemClick(bean: CertificateDetailListBean) {
                WebViewIntentUtils.startNewWebView(
                    2043,
                    "",
                    bean.commonId,
                    "",
                    ""
                )
            }

            override fun onGotoUpdate(bean: CertificateDetailListBean) {
                // A frozen entry (isFrozen == 1) only shows a toast, and the early return keeps
                // the update page from opening.
                if (bean.isFrozen == 1){
                    ToastUtil.showToast(
                        this@PersonalCertificateInfoActivity,
                        getString(R.string.froze_manage)
                    )
                    return
                }
                WebViewIntentUtils.startNewWebView(
                    2042,
                    "",
                    bean.fieldId.toString(),
                    "",
                    "",
                    LoginUtils.getCachedUserId()
                )
            }

        })
        binding.rvPersonCertificateList.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.rvPersonCertificateList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // initRefresh is called on every resume, not only on first creation, so the list is
        // requested again each time the screen returns to the front.
        initRefresh()
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.getCertificatePerson(this, pageNumber, pageSize)
    }

    override fun loadMoreData() {
        // The increment happens before the request, so after page 1 the next call asks for page 2
        // of 10 entries.
        ++pageNumber
        presenter.getCertificatePerson(this, pageNumber, pageSize)
    }

    override fun getPersonCertificateList(list: List<CertificateDetailListBean>) {
        // The refresh indicator is stopped before either branch, so it stops for first pages and
        // for later pages alike.
        setRefresh(false)
        if (pageNumber == 1) {
            adapter.refreshList(list)
            // itemCount is checked after refreshList, so an empty first page shows the no-data
            // layout and passes false as the second enableRefresh argument, while a non-empty page
            // passes true.
            if (adapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.view_no_list_data)
                mStateView.showEmpty()
                enableRefresh(true, false)
            } else {
                mStateView.showContent()
                enableRefresh(true, true)
            }
        } else {
            // Later pages go through setList followed by a full notifyDataSetChanged rather than a
            // ranged insert.
            adapter.setList(list)
            adapter.notifyDataSetChanged()
            enableRefresh(true, true)
        }
    }
}
