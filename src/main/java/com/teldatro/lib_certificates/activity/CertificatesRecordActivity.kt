/*
 * Android screen that lists the certificate records of one store and one certificate field,
 * filtered by due status and loaded page by page with pull-to-refresh and load-more. Tab clicks
 * set dueDays and restyle the tabs, and the field picked in the bottom dialog replaces filedId.
 * requestDataRefresh and loadMoreData then ask the presenter for a page and for the per-status
 * counts. The presenter answers through the ICertificateRecordView callbacks, which fill the
 * adapter, tab labels and add button. A watermark drawn from the cached user's display name covers
 * the content.
 */
package com.teldatro.lib_certificates.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.adapetr.CertificateListAdapter
import com.teldatro.lib_certificates.databinding.ActivityCertificateRecordsBinding
import com.teldatro.lib_certificates.presenter.CertificateRecordsPresenter
import com.teldatro.lib_certificates.view.ICertificateRecordView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.model.certificate.CertificateListBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.AccountCheckUtil
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.WaterMarkBg
import com.teldatro.widget.certificate.CertificateListSelectBottomDialog
import com.scwang.smart.refresh.header.MaterialHeader

@SuppressLint("SetTextI18n")
class CertificatesRecordActivity :
    BaseRefreshMvpActivity<ICertificateRecordView, CertificateRecordsPresenter>(),
    ICertificateRecordView {
    private var depId: String = ""
    private var depName: String = ""
    /**
     * 0 means no certificate field is chosen yet: onResume then skips loading, and the dialog is
     * built with its last flag set to true.
     */
    private var filedId: Int = 0
    private var titleData: String = ""
    /**
     * Each request asks for ten records.
     */
    private val pageSize = 10
    /**
     * Page index, starting at 1. requestDataRefresh resets it, loadMoreData increments it before
     * requesting, and getCertificateModelList reads it to choose between replacing and extending
     * the list.
     */
    private var pageNumber = 1
    private lateinit var mBinding: ActivityCertificateRecordsBinding
    private lateinit var adapter: CertificateListAdapter
    private lateinit var headerDecoration: StickyRecyclerHeadersDecoration
    private lateinit var dialog: CertificateListSelectBottomDialog
    private var dueDays: Int = -2//-2:全部 -1:已到期 0:未到期 1:即将到期
    /**
     * tabs and tabsIndicate are filled in the same order in initViews, so one index in updateTab
     * addresses both a label and its indicator.
     */
    private val tabs = java.util.ArrayList<TextView>()
    private val tabsIndicate = java.util.ArrayList<View>()

    override fun createPresenter(): CertificateRecordsPresenter {
        return CertificateRecordsPresenter()
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.llRbAll -> {
                // While a refresh or load-more is running, tab clicks are ignored, so dueDays
                // cannot change under a request that is still running.
                if (mBinding.smartRefreshLayout.isRefreshing || mBinding.smartRefreshLayout.isLoading) {
                    return
                }
                dueDays = -2
                updateTab(0)
            }
            mBinding.llRbNotArrival -> {
                if (mBinding.smartRefreshLayout.isRefreshing || mBinding.smartRefreshLayout.isLoading) {
                    return
                }
                dueDays = 0
                updateTab(1)
            }
            mBinding.llRbWillArrival -> {
                if (mBinding.smartRefreshLayout.isRefreshing || mBinding.smartRefreshLayout.isLoading) {
                    return
                }
                dueDays = 1
                updateTab(2)
            }
            mBinding.llRbAlreadyArrival -> {
                if (mBinding.smartRefreshLayout.isRefreshing || mBinding.smartRefreshLayout.isLoading) {
                    return
                }
                dueDays = -1
                updateTab(3)
            }
        }
    }

    override fun onRetry() {
        initRefresh()
    }

    override fun getIntentData(bundle: Bundle?) {
        // With no bundle, all four values keep their defaults, and filedId stays 0.
        bundle?.apply {
            depId = getString("STORE_ID", "")
            depName = getString("STORE_NAME", "")
            filedId = getInt("FIELD_ID", 0)
            titleData = getString("TITLE_CERTIFICATE", "")
        }
    }

    /**
     * mBinding is lateinit, so every other use of the views depends on this having run first.
     */
    override fun addContentView() {
        mBinding = ActivityCertificateRecordsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        super.initViews()
        mBinding.smartRefreshLayout.run {
            setRefreshHeader(MaterialHeader(this@CertificatesRecordActivity).run {
                setShowBezierWave(false)
            })
        }
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white, 0.2f)
            .navigationBarDarkIcon(true)
            .init()
        // The adapter's callbacks are the only way list rows reach the web view or the delete
        // request.
        adapter = CertificateListAdapter(
            this,
            object : CertificateListAdapter.CallBack {
                override fun onItemClick(bean: CertificateDetailListBean) {
                    WebViewIntentUtils.startNewWebView(
                        2043, "",
                        bean.commonId,
                        "",
                        ""
                    )
                }

                override fun onItemDeleteClick(bean: CertificateDetailListBean) {
                    // Deletion is sent only when a cached user exists. Its outcome comes back
                    // through deleteCerResult.
                    LoginUtils.getCachedUser()?.let {
                        presenter.deleteCertificate(this@CertificatesRecordActivity,
                            bean.commonId,
                            it.groupId?.toInt(),
                            depName,
                            bean.certificateName
                        )
                    }
                }
            })
        // The sticky-header decoration is built over the same adapter, and getCertificateModelList
        // invalidates its headers whenever page 1 replaces the list.
        headerDecoration = StickyRecyclerHeadersDecoration(adapter)
        mBinding.rvCertificateRecordList.addItemDecoration(headerDecoration)
        mBinding.rvCertificateRecordList.layoutManager =
            LinearLayoutManager(this, OrientationHelper.VERTICAL, false)
        mBinding.rvCertificateRecordList.adapter = adapter

        // The watermark text is the user's show name, plus the last four digits of tel when that
        // is a mobile number for country code 86. For example, tel 13812345678 appends " 5678".
        val userShowNameBuilder = StringBuilder()
        //用户展示名称
        val userId = LoginUtils.getCachedUser()?.tel.toString()
        if (!StringUtils.isBlank(LoginUtils.getCachedUser()?.showName.toString())) {
            userShowNameBuilder.append(LoginUtils.getCachedUser()?.showName)
            if (!StringUtils.isBlank(userId) && AccountCheckUtil.isMobileNumByCountryCode("86", userId)) {
                userShowNameBuilder.append(" ").append(userId.substring(userId.length - 4))
            }
        }
        //水印
        mBinding.tvWaterMark.background = WaterMarkBg(this,
                arrayListOf(userShowNameBuilder.toString()) ,
                -15, 14, R.color.color_black_06, Typeface.DEFAULT_BOLD)
        mBinding.tvStoreName.text = depName
        mBinding.tvCertificateName.text = titleData

        // The last argument is computed once, here, from the filedId that came with the intent.
        dialog = CertificateListSelectBottomDialog(this, depId, filedId,
            0,
            object : CertificateListSelectBottomDialog.OnConfirmClickListener {
                // The picked field becomes the current one: the title and filedId are updated, the
                // add button follows model.edit, and page 1 is reloaded.
                override fun onConfirm(model: CertificateListBean) {
                    mBinding.tvCertificateName.text = model.certificateName
                    titleData = model.certificateName
                    filedId = model.fieldId
                    if (model.edit == true) {
                        mBinding.ivAddUploadCertificate.visibility = View.VISIBLE
                    } else {
                        mBinding.ivAddUploadCertificate.visibility = View.GONE
                    }
                    requestDataRefresh()
                }
            },
            filedId == 0
        )
        // Order matters: indices 0 to 3 are all, not arrived, about to arrive and already arrived,
        // matching the updateTab calls in onClick.
        tabs.add(mBinding.rbAllCheckbox)
        tabsIndicate.add(mBinding.viewAllIndicate)
        tabs.add(mBinding.rbNotArrivalCheckbox)
        tabsIndicate.add(mBinding.viewNotArrivalIndicate)
        tabs.add(mBinding.rbWillArrivalCheckbox)
        tabsIndicate.add(mBinding.viewWillArrivalIndicate)
        tabs.add(mBinding.rbAlreadyArrivalCheckbox)
        tabsIndicate.add(mBinding.viewAlreadyArrivalIndicate)
        // Starts on the "all" tab, matching the initial dueDays of -2.
        updateTab(0)
        // The answer arrives in checkEdit, which shows or hides the add button.
        presenter.checkCertificateEdit(this, depId, filedId)
    }

    override fun dealClickAction(v: View?) {
    }

    override fun addEvents() {
        mBinding.ivAddUploadCertificate.setOnClickListener {
            WebViewIntentUtils.startNewWebView(2042, depId, filedId.toString())
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Nothing happens until the dialog's field list has entries.
        mBinding.tvStatisticReport.setOnClickListener {
            if (!ListUtils.isEmpty(dialog.adapter.mList)) {
                // The field ids are joined with commas and the trailing comma is cut off. For
                // example, ids 3 and 7 give "3,7," and then "3,7".
                val filedIds = StringBuilder()
                for (i in dialog.adapter.mList.indices) {
                    filedIds.append(dialog.adapter.mList[i].fieldId).append(",")
                }
                val filedIdStr = if (dialog.adapter.mList.isEmpty()) {
                    ""
                } else {
                    filedIds.toString().substring(0, filedIds.toString().length - 1)
                }
                val bundle = Bundle()
                bundle.putString("FILEDID_STR", filedIdStr)
                bundle.putString("DEP_ID", depId)
                IntentUtils.readyGo(this, StatisticReportActivity::class.java, bundle)
            }
        }

        mBinding.llCertificateInfo.setOnClickListener {
            dialog.showDialog()
        }
        mBinding.llRbAll.setOnClickListener(this)
        mBinding.llRbNotArrival.setOnClickListener(this)
        mBinding.llRbWillArrival.setOnClickListener(this)
        mBinding.llRbAlreadyArrival.setOnClickListener(this)

    }

    /**
     * The list is reloaded from page 1 every time the screen returns to the foreground, as long as
     * a field is chosen.
     */
    override fun onResume() {
        super.onResume()
        if (0 != filedId) {
            requestDataRefresh()
        }
    }

    /**
     * Both the record list and the status counts are requested. With no cached user, nothing is
     * sent.
     */
    override fun requestDataRefresh() {
        pageNumber = 1
        LoginUtils.getCachedUser()?.let {
            presenter.getDetailList(this, filedId, it.groupId, depId, dueDays, pageNumber, pageSize)
            presenter.getCertificateStatusNum(this, depId, filedId)
        }
    }

    override fun loadMoreData() {
        pageNumber += 1
        LoginUtils.getCachedUser()?.let { presenter.getDetailList(this, filedId, it.groupId, depId, dueDays, pageNumber, pageSize) }
    }

    override fun getCertificateModelList(list: List<CertificateDetailListBean>?, total: Int) {
        // The refresh state is cleared first, so the refresh indicator stops even when the result
        // is empty.
        setRefresh(false)
        // total is the server's count for the current filter, not the number of rows loaded.
        mBinding.tvCertificateCount.text = "($total)"
        // Page 1 replaces the whole list, and the sticky headers are invalidated so no cached
        // header from the old data is drawn.
        if (pageNumber == 1) {
            headerDecoration.invalidateHeaders()
            adapter.refreshList(list)
            // An empty first page shows the no-data layout and passes false as the second flag to
            // enableRefresh.
            if (adapter.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.view_no_list_data)
                mStateView.showEmpty()
                enableRefresh(true, false)
            } else {
                mStateView.showContent()
                // The second flag is true while the adapter's list size differs from total. For
                // example, total 25 with 20 rows loaded gives true, and 25 rows gives false.
                enableRefresh(true, (adapter.mList.size != total))
            }
        } else {
            // Later pages go through setList, and the whole list is then redrawn.
            adapter.setList(list)
            adapter.notifyDataSetChanged()
            enableRefresh(true, (adapter.mList.size != total))
        }
    }

    override fun deleteCerResult(success: Boolean) {
        // Only a successful delete reloads from page 1. After a failure, the current list stays as
        // it is.
        if (success) {
            requestDataRefresh()
        }
    }

    override fun checkEdit(success: Boolean) {
        if (success){
            mBinding.ivAddUploadCertificate.visibility = View.VISIBLE
        }else {
            mBinding.ivAddUploadCertificate.visibility = View.GONE
        }
    }

    override fun statusNumber(
        success: Boolean,
        notArrival: Int,
        willArrival: Int,
        alreadyArrival: Int
    ) {
        // When the request fails, the tab labels keep their previous text.
        if (success) {
            // The "all" count is the sum of the three status counts. For example, 4, 2 and 1 give
            // "(7)".
            val total: Int = notArrival + willArrival + alreadyArrival
            mBinding.rbAllCheckbox.text = getString(R.string.all) + " ($total)"
            mBinding.rbNotArrivalCheckbox.text =
                getString(R.string.not_arrival_time) + " ($notArrival)"
            mBinding.rbWillArrivalCheckbox.text =
                getString(R.string.will_arrival_time) + " ($willArrival)"
            mBinding.rbAlreadyArrivalCheckbox.text =
                getString(R.string.already_arrival_time) + " ($alreadyArrival)"

        }
    }

    /**
     * The selected tab turns black with its indicator visible, and the others turn grey with their
     * indicators INVISIBLE, so they keep their layout space. Each call ends by switching the
     * refresh state on.
     */
    private fun updateTab(index: Int) {
        for (i in tabs.indices) {
            if (i == index) {
                tabs[i].setTextColor(ContextCompat.getColor(this, R.color.black))
                tabsIndicate[i].visibility = View.VISIBLE
            } else {
                tabs[i].setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
                tabsIndicate[i].visibility = View.INVISIBLE
            }
        }
        setRefresh(true)
    }

}
