/*
 * Shows one schedule's offline sign-in and sign-out state and starts code scanning, with what
 * appears chosen by role: roles 2 and 3 get the scan panels, roles 1 and 3 get the record list,
 * and role 3 gets both. getInstance puts the role and schedule ids into the arguments, and
 * initView reads them and wires the views. Every onResume calls requestDataRefresh, which asks the
 * presenter for the data the role needs and pings the host through OnRefreshSync. The presenter
 * answers through getScanCodeInfo and getRecordInfo, which fill the panels and the list.
 */
package com.teldatro.train.ui.offline.fragment

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.train.ScanModeBean
import com.teldatro.model.train.SignRecordBean
import com.teldatro.model.train.SignRecordInfo
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentSignInOutBinding
import com.teldatro.train.ui.offline.activity.SignDetailPagerActivity
import com.teldatro.train.ui.offline.adapter.ScanSignListAdapter
import com.teldatro.train.ui.offline.presenter.SignScanCodePresenter
import com.teldatro.train.ui.offline.view.IScanCodeView
import com.teldatro.train.widgets.OfflineSignView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

class SignScanFragment : BaseRefreshMvpFragment<IScanCodeView, SignScanCodePresenter>(),
    IScanCodeView {

    /**
     * Set once in onCreateView when rootView is still null; later view creations reuse the same
     * root, so this binding stays valid.
     */
    private lateinit var mBinding: FragmentSignInOutBinding
    /**
     * Only assigned for roles 1 and 3 in initView; getRecordInfo uses it, and only those roles
     * request record data.
     */
    private lateinit var adapter: ScanSignListAdapter

    /**
     * Both stay 0 until initView reads the arguments; with role 0 no branch matches, so no panels,
     * list or presenter calls, though the host is still synced.
     */
    private var scheduleId = 0
    private var roleId = 0
    private var callback: OnRefreshSync? = null

    companion object {
        const val SCHEDULE_ID = "SCHEDULE_ID"
        const val ROLE_ID = "ROLE_ID"

        fun getInstance(roleId: Int, scheduleId: Int, callback: OnRefreshSync?): SignScanFragment {
            val fragment = SignScanFragment()
            val bundle = Bundle()
            bundle.putInt(SCHEDULE_ID, scheduleId)
            bundle.putInt(ROLE_ID, roleId)
            fragment.arguments = bundle
            // The callback lives only on this instance, not in the arguments; a fragment the
            // system recreates takes it from its host in onAttach.
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Used when no callback was handed in, for example after the system recreates the fragment
     * with only its arguments; the parent fragment is tried before the activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (callback == null) {
            callback = (parentFragment as? OnRefreshSync) ?: (context as? OnRefreshSync)
        }
    }

    /**
     * After a successful non-null record result this holds exactly two entries: index 0 is sign-in
     * (type 1) and index 1 is sign-out (type 2).
     */
    private val signRecordList: MutableList<SignRecordBean> = ArrayList()


    override fun createPresenter(): SignScanCodePresenter {
        return SignScanCodePresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (rootView == null) {
            mBinding = FragmentSignInOutBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, such as after the scanner or the detail pager
        // closes, so counts are reloaded then.
        requestDataRefresh()
    }

    override fun provideLayoutResourceID(): Int {
        // No layout id, since the view is inflated through view binding in onCreateView.
        return -1
    }

    override fun initView() {
        arguments?.let {
            scheduleId = it.getInt(SCHEDULE_ID, 0)
            roleId = it.getInt(ROLE_ID, 0)
        }
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))

        // Roles 2 and 3 see the sign-in / sign-out scan panels
        if (roleId == 2 || roleId == 3) {
            mBinding.osvSignIn.setOfflineClickCallBack(offScanListener)
            mBinding.osvSignOut.setOfflineClickCallBack(offScanListener)
            // Only the sign-in panel is toggled here; both listener callbacks toggle both panels
            // together, so the difference set up here is kept.
            mBinding.osvSignIn.toggleExpand()
        }

        // Roles 1 and 3 see the sign record list
        if (roleId == 1 || roleId == 3) {
            adapter = ScanSignListAdapter(mActivity, object : ScanSignListAdapter.OnTaskClick {
                override fun onSignDetailWatch(
                    signType: Int,
                    signStatusType: Int,
                    info: SignRecordBean
                ) {
                    val bundle = Bundle()
                    bundle.putInt("SIGN_TYPE", signType)
                    bundle.putInt("SIGN_CURRENT_PAGE", signStatusType)
                    bundle.putInt("SIGN_SCHEDULE", scheduleId)
                    // Counts come from the tapped row's bean, so the pager opens with that sign
                    // type's finished and unfinished numbers.
                    bundle.putInt("SIGN_COUNT_NOT_FINISH", info.signStartTimeYetFinishNum)
                    bundle.putInt("SIGN_COUNT_FINISH", info.signStartTimeFinishNum)
                    IntentUtils.readyGo(mActivity, SignDetailPagerActivity::class.java, bundle)
                }
            }, roleId)
            mBinding.rvSignStatusList.layoutManager =
                LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
            mBinding.rvSignStatusList.adapter = adapter
        }

        mBinding.llScanView.setOnClickListener {
            // Taps within 1000 ms of the last one only show a toast and do not reach the
            // permission flow.
            if (CommonUtils.isFastRepeatClick(1000)) {
                ToastUtil.showToast(mActivity, R.string.train_str_click_fast)
                return@setOnClickListener
            }
            scan()
        }
    }

    /**
     * Loading is not driven by the base fetch hooks; data arrives only through requestDataRefresh,
     * called from onResume.
     */
    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun requestDataRefresh() {
        // For role 3 both requests are sent, and each answer calls setRefresh(false) on its own.
        if (roleId == 1 || roleId == 3) {
            presenter.getAttendRecordListInfo(this, scheduleId)
        }
        if (roleId == 2 || roleId == 3) {
            presenter.getScanCodeBean(this, scheduleId)
        }
        callback?.sync()
    }

    override fun loadMoreData() {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun getScanCodeInfo(info: ScanModeBean?, isSuccess: Boolean) {
        // Called before the success check, so the refresh spinner stops even when the request
        // fails.
        setRefresh(false)
        // On failure or a null bean the panels keep whatever visibility they already had.
        if (isSuccess && info != null) {
            mBinding.osvSignIn.visibility = View.VISIBLE
            mBinding.osvSignOut.visibility = View.VISIBLE
            // 1 means sign-in and 2 means sign-out, the same codes onSignDetailWatch receives as
            // signType.
            mBinding.osvSignIn.setOfflineSignData(info, 1)
            mBinding.osvSignOut.setOfflineSignData(info, 2)
        }
    }

    override fun getRecordInfo(info: SignRecordInfo?, isSuccess: Boolean) {
        setRefresh(false)
        if (isSuccess) {
            // Cleared before the two new entries are added, so repeated refreshes do not pile up
            // rows.
            signRecordList.clear()
            info?.let {
                mBinding.cvSignStatusList.visibility = View.VISIBLE
                // Sign-in row built from the start fields, with ifLate as its flag and type 1.
                signRecordList.add(
                    SignRecordBean(
                        it.signStart,
                        it.signStarts,
                        it.signStartFinishNum,
                        it.signStartYetFinishNum,
                        it.signStartStatus,
                        it.startSignDateList,
                        it.ifLate,
                        1
                    )
                )
                // Sign-out row built from the end fields, with ifEarly as its flag and type 2.
                signRecordList.add(
                    SignRecordBean(
                        it.signEnd,
                        it.signEnds,
                        it.signEndFinishNum,
                        it.signEndYetFinishNum,
                        it.signEndStatus,
                        it.endSignDateList,
                        it.ifEarly,
                        2
                    )
                )
                adapter.refreshList(signRecordList)
                // The scan entry is shown in a posted task, so it appears after the card's pending
                // layout has run.
                mBinding.cvSignStatusList.post{
                    mBinding.llScanView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun scan() {
        // From API 33 media read permissions replace the storage pair; the camera is requested in
        // both cases.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        val reason = getString(R.string.train_request_access_scan_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(mActivity, reason,
            "CAMERA",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {

                override fun permissionRequestSuccess(permissionName: String?) {
                    val bundle = Bundle()
                    // The cached user token and mode 0 are passed to the scan activity route.
                    bundle.putString("token", LoginUtils.getCachedUserToken())
                    bundle.putInt("mode", 0)
                    OvoRouter.build("/lib_scan/ScanCodeActivity")
                        .with(bundle)
                        .navigation()
                    // The scan statistic point is recorded after navigation, only on the
                    // permission success path.
                    WDZBuriedPointManager.getInstance().addPoint(
                        mActivity,
                        StatisticModuleNameId.BP_SCAN.pageId,
                        StatisticModuleNameId.BP_SCAN.pageName,
                        BuriedPointEventType.Common
                    )
                }

                override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                    // The refused entity is stored as JSON under its permissionType key, and
                    // nothing is stored when that type is null.
                    val permissionType = permissionEntity?.permissionType
                    val value = JsonUtil.objectToJson(permissionEntity)
                    if (permissionType != null) {
                        EasyDataStore.putData(mActivity, permissionType, value)
                    }
                    if (permissionEntity != null) {
                        // Only permissionStatus 1 shows the no-storage toast; other statuses stay
                        // silent.
                        if (1 == permissionEntity.permissionStatus) {
                            CommonUtils.showToast(
                                mActivity,
                                getString(R.string.train_no_storage_info)
                            )
                        }
                    }
                }

                override fun permissionRequestCancel() {

                }
            }, *permissions)
    }

    /**
     * Created with the fragment, before initView runs, so it is ready when the panels register it.
     */
    private val offScanListener = object : OfflineSignView.OfflineClickCallBack {
        override fun onSignInStatusChange() {
            // Scrolls back to the top before swapping the panels' expanded state.
            mBinding.nsvSign.smoothScrollTo(0, 0)
            mBinding.osvSignIn.toggleExpand()
            mBinding.osvSignOut.toggleExpand()
        }

        override fun onSignOutStatusChange() {
            mBinding.nsvSign.smoothScrollTo(0, 0)
            mBinding.osvSignIn.toggleExpand()
            mBinding.osvSignOut.toggleExpand()
        }

        // signType picks the counts: 1 uses the sign-start numbers, and any other value, such as
        // 2, uses signEndYetFinishNum and signEndFinishNum.
        override fun onSignDetailWatch(signType: Int, signStatusType: Int, info: ScanModeBean) {
            val bundle = Bundle()
            bundle.putInt("SIGN_TYPE", signType)
            bundle.putInt("SIGN_CURRENT_PAGE", signStatusType)
            bundle.putInt("SIGN_SCHEDULE", scheduleId)
            if (signType == 1) {
                bundle.putInt("SIGN_COUNT_NOT_FINISH", info.signStartYetFinishNum)
                bundle.putInt("SIGN_COUNT_FINISH", info.signStartFinishNum)
            } else {
                bundle.putInt("SIGN_COUNT_NOT_FINISH", info.signEndYetFinishNum)
                bundle.putInt("SIGN_COUNT_FINISH", info.signEndFinishNum)
            }
            IntentUtils.readyGo(mActivity, SignDetailPagerActivity::class.java, bundle)
        }
    }

    override fun onRetry() {

    }

    /**
     * Implemented by the host fragment or activity, whose sync runs on every requestDataRefresh.
     */
    interface OnRefreshSync {
        fun sync()
    }
}
