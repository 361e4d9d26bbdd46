/*
 * Builds and shows a paged table of users' certificate statuses, one column per certificate type,
 * and lets the user switch the screen between landscape and portrait. getIntentData reads a
 * comma-separated field id string and a department id. Those values go into the same JSON request
 * body (groupId, fieldIds, depId, pageNumber, pageSize) for the first load in initViews and for
 * the LockTableView refresh and load-more callbacks. The presenter answers through
 * getPersonCertificateList, which pivots per-type user lists into one row per user, adds a header
 * row on page 1, and then either replaces or extends tableDataList. A horizontal category tab list
 * scrolls from the previously chosen tab to the newly chosen one.
 */
package com.teldatro.lib_certificates.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.adapetr.ScrollTabAdapter
import com.teldatro.lib_certificates.databinding.ActivityStatisticReportBinding
import com.teldatro.lib_certificates.presenter.StatisticReportPresenter
import com.teldatro.lib_certificates.view.StatisticReportView
import com.teldatro.train.widgets.CenterLayoutManager
import com.teldatro.lib_certificates.widget.LockTableView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.certificate.CertificateStatusInfo
import com.teldatro.model.certificate.CertificateUserInfo
import com.teldatro.model.certificate.ReportBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils

class StatisticReportActivity : BaseMvpActivity<StatisticReportView, StatisticReportPresenter>(),
    StatisticReportView {


    /**
     * Tracks the orientation last requested through tvScreenMode; it starts false, so the first
     * tap requests landscape.
     */
    private var screenLandscapeMode = false
    /**
     * Holds every row handed to the table: on page 1 this is the header row plus user rows, and
     * each later page appends its user rows.
     */
    private val tableDataList: ArrayList<ArrayList<String>> = arrayListOf()
    private lateinit var binding: ActivityStatisticReportBinding
    private lateinit var categoryAdapter: ScrollTabAdapter
    private lateinit var categoryCenterLayoutManager: CenterLayoutManager
    /**
     * Position of the last chosen category tab, used as the start point of the next smooth scroll.
     */
    private var lastFirstPosition = 0
    /**
     * Filled by splitting the intent string on commas; for example, "1,2,3" becomes three entries.
     */
    private var fieldIdList: List<String> = arrayListOf()
    private var depId: String ?= ""
    private lateinit var mLockTableView: LockTableView
    private val pageSize = 20
    private var pageNumber = 1
    /**
     * Both callbacks build the same request body. onRefresh resets pageNumber to 1, while
     * onLoadMore increments it first. The !! on groupId throws a NullPointerException when no user
     * is cached or its groupId is null.
     */
    private val callBack: LockTableView.OnRefreshLoadMoreListener =
        object : LockTableView.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                pageNumber = 1
                val map = hashMapOf<String, Any>()
                map["groupId"] = LoginUtils.getCachedUser()?.groupId!!
                map["fieldIds"] = fieldIdList
                map["depId"] = depId ?: ""
                map["pageNumber"] = pageNumber
                map["pageSize"] = pageSize
                presenter.getExcelData(
                    this@StatisticReportActivity, GsonUtils.
                    toJson(map)
                )
            }

            override fun onLoadMore() {
                pageNumber++
                val map = hashMapOf<String, Any>()
                map["groupId"] = LoginUtils.getCachedUser()?.groupId!!
                map["fieldIds"] = fieldIdList
                map["depId"] = depId ?: ""
                map["pageNumber"] = pageNumber
                map["pageSize"] = pageSize
                presenter.getExcelData(
                    this@StatisticReportActivity, GsonUtils.
                    toJson(map)
                )
            }
        }

    companion object {
        /**
         * Intent extra keys read by getIntentData; a missing FILEDID_STR or DEP_ID falls back to
         * an empty string.
         */
        const val FILEDID_STR = "FILEDID_STR"
        const val DEP_ID = "DEP_ID"
    }

    override fun createPresenter(): StatisticReportPresenter {
        return StatisticReportPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.run {
            val fieldIdStr = this.getString(FILEDID_STR, "")
            fieldIdList = fieldIdStr.split(",")
            depId = this.getString(DEP_ID, "")
        }
    }

    override fun addContentView() {
        binding = ActivityStatisticReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
        binding.tvScreenMode.setOnClickListener {
            // Each tap flips screenLandscapeMode and requests the matching fixed orientation, so
            // taps alternate between landscape and portrait.
            requestedOrientation = if (!screenLandscapeMode) {
                screenLandscapeMode = true
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                screenLandscapeMode = false
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        binding.ivBack.setOnClickListener { finish() }

    }

    override fun dealClickAction(v: View?) {

    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white, 0.2f)
            .navigationBarDarkIcon(true).init()
        categoryCenterLayoutManager =
            CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        categoryAdapter = ScrollTabAdapter(
            this, object : ScrollTabAdapter.CategoryCallback {
                override fun chooseCategory(bean: String, position: Int) {
                    // Scrolls only when a different tab is chosen; both the previous and the new
                    // position are passed. The stored position is updated even when no scroll
                    // happens.
                    if (lastFirstPosition != position) {
                        categoryCenterLayoutManager.smoothScrollToPosition(
                            binding.rvCertificateCategory,
                            RecyclerView.State(),
                            lastFirstPosition,
                            position
                        )
                    }
                    lastFirstPosition = position
                }
            })
        binding.rvCertificateCategory.layoutManager = categoryCenterLayoutManager
        binding.rvCertificateCategory.adapter = categoryAdapter
        // The table is placed into flStatisticPlane, and its refresh and load-more listener is
        // attached before the first request is sent.
        mLockTableView = LockTableView(this, binding.flStatisticPlane)
        mLockTableView.setOnRefreshLoadMore(callBack)
        // The first load sends page 1 with the same body the refresh callback builds.
        val map = hashMapOf<String, Any>()
        map["groupId"] = LoginUtils.getCachedUser()?.groupId!!
        map["fieldIds"] = fieldIdList
        map["depId"] = depId ?: ""
        map["pageNumber"] = pageNumber
        map["pageSize"] = pageSize
        presenter.getExcelData(
            this, GsonUtils.
            toJson(map)
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
            }
            Configuration.ORIENTATION_PORTRAIT -> {
            }
        }
    }

    override fun getPersonCertificateList(model: ReportBean?) {
        // The refresh indicator is stopped before the null check, so it also stops when the model
        // is null.
        setRefresh(false)
        if (model != null) {
            //header
            val data = ArrayList<ArrayList<String>>()
            // On page 1 the header is the staff-name label followed by one column per certificate
            // type, in the order of model.certificateType; for example, types A and B give [name,
            // A, B]. The header row is added to data even when no types are present.
            if (pageNumber == 1) {
                val header: MutableList<String> = arrayListOf()
                if (!ListUtils.isEmpty(model.certificateType)) {
                    header.add(getString(R.string.staff_name))
                    for (type in model.certificateType) {
                        header.add(type.certificateName)
                    }
                }
                data.add(header as ArrayList<String>)
            }
            //content
            val statusTree: HashMap<Any, CertificateUserInfo> = hashMapOf()
            if (!ListUtils.isEmpty(model.data)) {
                for (info in model.data) {
                    for (user in info.userList) {
                        val statusInfo = statusTree[user.userId]
                        if (statusInfo == null) {
                            statusTree[user.userId] = CertificateUserInfo(
                                arrayListOf(
                                    CertificateStatusInfo(
                                        info.certificateTypeId,
                                        user.status
                                    )
                                ),
                                user.userName
                            )
                        } else {
                            statusInfo.statusBean.add(
                                CertificateStatusInfo(
                                    info.certificateTypeId,
                                    user.status
                                )
                            )
                        }
                    }
                }
            }
            //create data
            for (user in statusTree) {
                // Each row is the user name followed by the statuses as strings, in the order the
                // types were met. Cells line up with header columns by position only;
                // certificateTypeId is not read here. Row order follows HashMap iteration, which
                // is not defined.
                val userInfo = user.value
                val content = arrayListOf<String>()
                content.add(userInfo.userName)
                for (status in userInfo.statusBean) {
                    content.add(status.status.toString())
                }
                data.add(content)
            }
            // Page 1 replaces the whole table list, finishes the refresh, and calls show with the
            // rows.
            if (pageNumber == 1) {
                tableDataList.clear()
                tableDataList.addAll(data)
                mLockTableView.setFinishRefresh()
                if (!ListUtils.isEmpty(tableDataList)) {
                    mLockTableView.show(tableDataList)
                }
            } else {
                // Later pages append rows without a header, hand the whole accumulated list to
                // setTableDatas, and then finish the load-more state.
                tableDataList.addAll(data)
                mLockTableView.setTableDatas(tableDataList)
                mLockTableView.setFinishLoadMore()
            }
        }
    }
}
