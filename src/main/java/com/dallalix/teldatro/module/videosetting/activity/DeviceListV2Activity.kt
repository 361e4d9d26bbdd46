/*
 * Shows the devices of one store either as a two-column grid of cameras or as a flat list built
 * from a tree of NVRs and the cameras under them, with a header that reads online count over
 * total. The isContainsNvr flag decides which adapter is attached, which presenter call loads data
 * and which list feeds the count, so the switch button, refresh, retry and setProportion all
 * branch on it. Presenter results arrive through the IVideoDeviceListView callbacks: camera-list
 * and snapshot results go through numbered handler messages, while NVR results update their
 * adapter directly. NVR actions (upgrade, restart, unlink, link cameras) go through one shared
 * confirmation dialog or a bottom relation panel. The chosen store is kept in mDeptId and shopName
 * and also saved through EasyDataStore.
 */
package com.dallalix.teldatro.module.videosetting.activity

import android.app.AlertDialog
import android.os.Bundle
import android.os.Message
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityDeviceListV2Binding
import com.dallalix.teldatro.module.videosetting.adapter.DeviceListNVRAdapter
import com.dallalix.teldatro.module.videosetting.adapter.DeviceListV2Adapter
import com.dallalix.teldatro.module.videosetting.fragment.RelationDeviceFragment
import com.dallalix.teldatro.module.videosetting.iview.IVideoDeviceListView
import com.dallalix.teldatro.module.videosetting.presenter.VideoDeviceListPresenter
import com.dallalix.teldatro.ui.activity.DeviceRegisterActivity
import com.teldatro.common.TestingSwitch
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.device.DeviceSelectEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.GridDividerItemDecoration
import com.teldatro.lib_common.databinding.CommonRefreshRecyclerviewBinding
import com.teldatro.lib_store_choose.ShopConstant
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.AddNvrDevice
import com.teldatro.model.videosetting.DeviceListModel
import com.teldatro.model.videosetting.DeviceRelationModel
import com.teldatro.model.videosetting.RemoveDeviceRelation
import com.teldatro.result.NewSnapShotResult
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.AlarmResultView
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog

import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description 设备列表页面
 */
class DeviceListV2Activity : BaseRefreshMvpActivity<IVideoDeviceListView, VideoDeviceListPresenter>(), IVideoDeviceListView {

    private lateinit var mBinding: ActivityDeviceListV2Binding
    private lateinit var recycleviewBinding: CommonRefreshRecyclerviewBinding
    /**
     * Page size and page counter; mPage is set back to 0 on every refresh so the next list result
     * is handled as a first page.
     */
    private val mLimit = 45
    private var mPage = 0
    private var mDividerItemDecoration: DividerItemDecoration? = null
    /**
     * Starts false, so the screen opens in grid mode with mAdapter attached.
     */
    private var isContainsNvr = false
    private var mAdapter: DeviceListV2Adapter? = null
    private var mNVRAdapter: DeviceListNVRAdapter? = null
    /**
     * Replaced as a whole by each getDeviceListSuccess call; it is read by the grid adapter
     * callbacks, the online count and the handler messages.
     */
    private var mListData: List<Device> = ArrayList()
    private var mDeptId: String? = null
    private var shopName: String? = null
    private var mResultView: AlarmResultView? = null
    private var mRelationFragment: RelationDeviceFragment? = null
    /**
     * Updated on every showRelationFragment call, because the panel's callback reads this field
     * rather than the mac the panel was first created with.
     */
    private var mRelationNvrMac: String = ""

    companion object {
        private const val TAG = "DeviceListV2Activity"
    }

    /**
     * Sent with every list request; the SD-card button flips it and reloads.
     */
    var needSDCardState = false // 是否需要sd卡状态
    private var mSweetAlertDialog: SweetAlertDialog? = null
    private var mWarningDialog: SweetAlertDialog? = null
    /**
     * Handed from getNewSnapShotSuccess to handler message 4100, which reads it on the main
     * thread.
     */
    private var picInfoBean: NewSnapShotResult.PicInfoBean? = null

    /**
     * ---------------NVR-------------------
     */
    private val nvrDeviceList: MutableList<DeviceListModel> = ArrayList()
    private var mGridDividerItemDecoration: GridDividerItemDecoration? = null

    override fun createPresenter(): VideoDeviceListPresenter {
        return VideoDeviceListPresenter()
    }

    /**
     * Reads the store id and name from the launch bundle and saves them as the selected store when
     * neither is blank.
     */
    override fun getIntentData(bundle: Bundle) {
        mDeptId = bundle.getString("INTENT_ROOT_ID_TAG")
        shopName = bundle.getString("INTENT_SHOP_NAME")
        saveSelectedShop(mDeptId,shopName)
        KLog.i(TAG, "传递进来的门店信息 ~ mDeptId:$mDeptId,shopName:$shopName")
    }

    /**
     * Message codes: 4097 renders a first page, 4098 a later page, 4100 applies one snapshot and
     * 4101 only sets the picture flag and redraws. Any exception inside is caught and printed, so
     * a bad message leaves the list as it was.
     */
    override fun handlerLocalMessage(message: Message?) {
        try {
            when (message?.what) {
                4097 -> {
                    setRefresh(false)
                    mStateView.showContent()
                    // The header count is refreshed before the list is filled, and also when the
                    // result is empty.
                    setProportion()
                    if (ListUtils.isEmpty(mListData)) {
                        mStateView.showEmptyWithMsg(R.string.store_home_nodecice)
                    } else {
                        // A first page replaces the whole adapter content instead of adding to it.
                        mAdapter?.clearList()
                        mAdapter?.setList(mListData)
                        mAdapter?.notifyDataSetChanged()
                    }
                }
                4098 -> {
                    setRefresh(false)
                    mAdapter?.let {
                        // A later page reaches the adapter only when it holds at least one device.
                        if (!ListUtils.isEmpty(mListData)) {
                            it.setList(mListData)
                        }
                    }
                }
                4100 -> {
                    mAdapter?.let {
                        val list: List<Device>? = it.getList()
                        list?.let {
                            // setNewUrl returns 0 when no row's id matches the snapshot's
                            // deviceId, so that row is checked before the thumbnail is set.
                            val position = setNewUrl(list, picInfoBean)
                            // The picture flag is set even when the snapshot matches no row,
                            // before any other check. An empty list makes list[0] throw, and the
                            // catch below handles that.
                            mAdapter?.isLoadPic = true
                            val device = list[position]
                            // Guards the fallback index 0 from setNewUrl: if row 0 is not the
                            // snapshot's device, nothing is changed.
                            if (device.id != picInfoBean?.getDeviceId()) return@let
                            device.thumbUrl = picInfoBean?.getUrl()
                            mAdapter?.notifyItemChanged(position)
                        }
                    }
                }
                // On a snapshot failure or an empty result, the flag is still set and every row is
                // redrawn.
                4101 -> {
                    mAdapter?.let {
                        mAdapter?.isLoadPic = true
                        it.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun addContentView() {
        mBinding = ActivityDeviceListV2Binding.inflate(layoutInflater)
        // Binds the shared refresh-and-recycler layout to the same root view, so both binding
        // objects refer to one view tree.
        recycleviewBinding = CommonRefreshRecyclerviewBinding.bind(mBinding.root)
        setContentView(mBinding.root)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun initViews() {
        super.initViews()
        setTitle(R.string.device_manager)
        mBinding.activityDeviceListV2Shop.text = shopName
        // The starting icon matches needSDCardState being false.
        mBinding.activityDeviceNeedSdState.setImageResource(R.drawable.ico_memorycard_no_need)
        mBinding.activityDeviceNeedSdState.setOnClickListener {
            needSDCardState = !needSDCardState
            if (needSDCardState) {
                mBinding.activityDeviceNeedSdState.setImageResource(R.drawable.ico_memorycard_need)
            } else {
                mBinding.activityDeviceNeedSdState.setImageResource(R.drawable.ico_memorycard_no_need)
            }
            requestDataRefresh()
        }
        // Built once and kept so that this same instance can later be removed when switching to
        // the list layout.
        mGridDividerItemDecoration = GridDividerItemDecoration(this, R.dimen.dp10, R.color.white)
        mDividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        recycleviewBinding.recyclerview.setHasFixedSize(true)
        recycleviewBinding.recyclerview.itemAnimator = DefaultItemAnimator()
        mAdapter = DeviceListV2Adapter(this, object : DeviceListV2Adapter.IDeviceActionCallback {
            override fun onSetClick(position: Int, view: View) {
                // Indexes mListData, not the adapter's list, so both must hold the same order for
                // the right device to be requested.
                val data = mListData[position]
                val devId = data.id
                getBatchSnapShot(devId, position)
            }

            override fun onItemClick(position: Int) {
                // When returnState is 1 the screen acts as a picker. An online device (status 1)
                // is posted as a DeviceSelectEvent, with a missing name sent as empty and a
                // missing id as "0", and the screen closes. An offline device shows a toast and
                // the screen stays. An empty list does nothing.
                if(ShopConstant.returnState == 1){
                    val list = mAdapter?.getList()
                    if(!ListUtils.isEmpty(list)){
                        val device = list?.get(position)
                        device?.let {
                            if (device.status != 1) {
                                ToastUtil.showToast(this@DeviceListV2Activity, this@DeviceListV2Activity.resources.getString(R.string.device_offline))
                                return
                            }
                            val name: String = device.name ?: ""
                            val id: String = device.id ?: "0"
                            EventBus.getDefault().post(DeviceSelectEvent(name, device.url, id))
                        }
                        finish()
                        return
                    }
                    return
                }
                readyGo2Play(position)
            }
        })
        mNVRAdapter = DeviceListNVRAdapter(this, object : DeviceListNVRAdapter.IDeviceActionCallback {
            override fun onItemClick(position: Int, data: DeviceListModel) {

            }

            override fun onRelated(position: Int, data: DeviceListModel) {
                // data is non-null by its type, so the dialog is always shown. Type 2 asks to
                // unlink the camera.
                data?.let {
                    showSweetDialog(R.string.device_relation_warning, 2, position, data)
                } ?: kotlin.run {
                    ToastUtil.showToast(this@DeviceListV2Activity, R.string.no_access_device_information)
                }
            }

            override fun onNvrRelated(position: Int, data: DeviceListModel) {
                // Loads the cameras that can be linked to this NVR; the result arrives in
                // searchNvrDeviceSuccess.
                if (data != null && data.getId() != null) {
                    presenter?.searchNvrDevice(this@DeviceListV2Activity, this@DeviceListV2Activity, data.getId())
                } else {
                    ToastUtil.showToast(this@DeviceListV2Activity, R.string.no_access_device_information)
                }
            }

            override fun onUpdate(position: Int, data: DeviceListModel) {
                showSweetDialog(R.string.device_update_warning, 0, position, data)
            }

            override fun onRestart(position: Int, data: DeviceListModel) {
                showSweetDialog(R.string.device_reset_warning, 1, position, data)
            }
        })
        // The cast requires the recycler's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        val layoutParams = recycleviewBinding.recyclerview.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.dp10)
        layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.dp10)
        recycleviewBinding.recyclerview.layoutParams = layoutParams

        if (isContainsNvr) {
            recycleviewBinding.recyclerview.layoutManager = LinearLayoutManager(this)
            mBinding.activityDeviceListV2SwitchBtn.setImageResource(R.drawable.sbgl_icon_thumbnail_new)
            recycleviewBinding.recyclerview.adapter = mNVRAdapter
        } else {
            // Grid mode uses two columns and the spaced grid decoration; list mode uses a plain
            // vertical list without it.
            recycleviewBinding.recyclerview.layoutManager = GridLayoutManager(this, 2)
            recycleviewBinding.recyclerview.addItemDecoration(mGridDividerItemDecoration!!)
            mBinding.activityDeviceListV2SwitchBtn.setImageResource(R.drawable.sbgl_icon_list_new)
            recycleviewBinding.recyclerview.adapter = mAdapter
        }

        // In picker mode the grid/list switch is hidden, so a picker session stays on the camera
        // grid.
        if(ShopConstant.returnState == 1){
            mBinding.activityDeviceListV2SwitchLayout.visibility = View.GONE
        }
        else{
            mBinding.activityDeviceListV2SwitchLayout.visibility = View.VISIBLE
        }

        enableRefresh(true, false)
        mStateView.showLoading()
        requestDataRefresh()

        onViewClicked()
    }

    /**
     * Resetting mPage here makes the next camera result take the 4097 first-page path.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        mPage = 0
        if (isContainsNvr) {
            presenter?.getNvrDeviceList(this, mDeptId, needSDCardState)
        } else {
            presenter?.getUserDeviceList(this, mDeptId, needSDCardState)
        }
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // In NVR mode only the page counter moves; no request is made.
        mPage++
        if (!isContainsNvr) {
            presenter?.getUserDeviceList(this, mDeptId, needSDCardState)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val action = menu.findItem(R.id.action_commit)
        action.title = ""
        action.setIcon(R.drawable.ico_new_device_list)
        // The add-device icon shows only outside picker mode and only when the user holds both
        // DEVICE_MANAGEMENT and DEVICE_NETWORK_REGIST.
        if (!LoginUtils.isPrivileges("DEVICE_MANAGEMENT") || ShopConstant.returnState == 1
            || !LoginUtils.isPrivileges("DEVICE_NETWORK_REGIST")) {
            action.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            if (StringUtils.isBlank(mDeptId)) {
                ToastUtil.showToast(this, R.string.sign_shop_nearby_failed)
            } else {
                // Registration opens either a Flutter route or the native screen, depending on the
                // switch. Both paths call toInt on mDeptId, which throws NumberFormatException if
                // the id is not numeric.
                if(TestingSwitch.isFlutterDevRegisterOpen){
                    val params: MutableMap<String, Any?> = mutableMapOf()
                    params.put("storeId", mDeptId?.toInt())
                    params.put("storeName", shopName)
                    val intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .url("/deviceRegistration")
                        .urlParams(params)
                        .build(this)
                    startActivity(intent)
                }
                else {
                    val bundle = Bundle()
                    bundle.putInt("INTENT_ID_TAG", mDeptId!!.toInt())
                    bundle.putString("INTENT_NAME_TAG", shopName)
                    readyGo(DeviceRegisterActivity::class.java, bundle)
                }
            }
            return true
        } else  {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun onNavigationClick(): Boolean {
        // When the relation panel is visible, this press only hides it and returns false;
        // otherwise it returns true.
        if (mRelationFragment != null && mRelationFragment!!.isVisible) {
            hideFragmentFromBottom(mRelationFragment)
            return false
        } else {
            return true
        }
    }

    /**
     * Reloads only the data for the current mode and leaves mPage and the layout unchanged.
     */
    override fun onRetry() {
        if (isContainsNvr) {
            presenter?.getNvrDeviceList(this, mDeptId, needSDCardState)
        } else {
            presenter?.getUserDeviceList(this, mDeptId, needSDCardState)
        }
    }

    private fun onViewClicked() {
        mBinding.activityDeviceListV2SwitchBtn.setOnClickListener {
            // Clicks repeated within 600 ms are ignored, so one tap cannot switch twice.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            if (!LoginUtils.isPrivileges("DEVICE_MANAGEMENT")) {
                CommonUtils.showToast(this, this.getString(R.string.privileges_none))
                return@setOnClickListener
            }
            // Each switch reloads from page 0 and swaps the layout manager, the decoration and the
            // adapter together with the flag, so that all four stay consistent.
            mStateView.showLoading()
            mPage = 0
            //切换布局
            if (isContainsNvr) {
                mBinding.activityDeviceListV2SwitchBtn.setImageResource(R.drawable.sbgl_icon_list_new)
                val gridLayoutManager = GridLayoutManager(this, 2)
                recycleviewBinding.recyclerview.layoutManager = gridLayoutManager
                recycleviewBinding.recyclerview.addItemDecoration(mGridDividerItemDecoration!!)
                recycleviewBinding.recyclerview.adapter = mAdapter
                isContainsNvr = false
                presenter?.getUserDeviceList(this, mDeptId, needSDCardState)
            } else {
                mBinding.activityDeviceListV2SwitchBtn.setImageResource(R.drawable.sbgl_icon_thumbnail_new)
                val linearLayoutManager = LinearLayoutManager(this)
                recycleviewBinding.recyclerview.layoutManager = linearLayoutManager
                recycleviewBinding.recyclerview.removeItemDecoration(mGridDividerItemDecoration!!)
                recycleviewBinding.recyclerview.adapter = mNVRAdapter
                isContainsNvr = true
                presenter?.getNvrDeviceList(this, mDeptId, needSDCardState)
            }
        }

        mBinding.activityDeviceListV2Shop.setOnClickListener {
            // Opens the store picker with request code 99 and this activity's tag.
            CommonIntentUtils.goToStoreChoose(this, 99, TAG)
        }
    }

    /**
     * One dialog is created lazily and reused; only its cancel and confirm texts are set here.
     */
    private fun initSweetDialog() {
        if (mSweetAlertDialog == null) {
            val dialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
            mSweetAlertDialog = dialog
            dialog.setCancelText(getString(R.string.cancel))
                    ?.setConfirmText(getString(R.string.commit))
                    ?.setCancelClickListener { sDialog -> sDialog.dismissWithAnimation() }
        }
    }

    /**
     *
     * @param titleMsg 标题文字
     * @param pageType 0 升级、1重启、2解除关联
     * @param data 列表数据
     */
    private fun showSweetDialog(titleMsg: Int, pageType: Int, position: Int, data: DeviceListModel?) {
        // Each call replaces the title and confirm listener on the shared dialog, so confirming
        // acts on the pageType, position and data of the latest call. Upgrade and restart need a
        // mac; unlink needs a pId.
        initSweetDialog()
        mSweetAlertDialog?.setTitleText(getString(titleMsg))
                ?.setConfirmClickListener {
                    it.dismissWithAnimation()
                    when (pageType) {
                        0 -> {
                            if (data == null || data.getMac() == null) {
                                ToastUtil.showToast(this, R.string.no_access_device_information)
                            } else {
                                presenter?.updateDevice(this, position, data.getId())
                            }
                        }
                        1 -> {
                            if (data == null || data.getMac() == null) {
                                ToastUtil.showToast(this, R.string.no_access_device_information)
                            } else {
                                presenter?.resetDevice(this, data.getDeviceName(), data.getId(), true)
                            }
                        }
                        2 -> {
                            if (data == null || data.getPId() == null) {
                                ToastUtil.showToast(this, R.string.no_access_device_information)
                            } else {
                                presenter?.removeDeviceRelation(this, position, RemoveDeviceRelation(data.getParentMac(), data.getId(), data.getPId()))
                            }
                        }
                    }
                }?.show()
    }

    private fun showRelationFragment(nvrMac: String, list: List<DeviceRelationModel>) {
        mRelationNvrMac = nvrMac
        // The panel is created only once, with the first mac, then added and hidden right away so
        // showFragmentFromBottom can bring it in. Later calls only reload its list.
        if (mRelationFragment == null) {
            mRelationFragment = RelationDeviceFragment.getInstance(nvrMac, object : RelationDeviceFragment.IRelationDeviceCallback {
                override fun onRelation(addNvrDevice: AddNvrDevice) {
                    addNvrDevice.setId(mRelationNvrMac)
                    addNvrDevice.setSerialNo(mRelationNvrMac)
                    presenter?.addNvrDevice(this@DeviceListV2Activity, this@DeviceListV2Activity, addNvrDevice)
                }
            })
            addFragment(R.id.activity_device_list_v2_relation, mRelationFragment, false)
            hideFragment(mRelationFragment)
        }
        mRelationFragment?.reFreshList(list)
        showFragmentFromBottom(mRelationFragment)
    }

    /**
     * The warning dialog is also built once; each call only changes its title before showing it.
     */
    private fun showWaringDialog(title: String) {
        if (mWarningDialog == null) {
            mWarningDialog = SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    ?.setConfirmText(getString(R.string.commit))
                    ?.setCancelClickListener { sDialog -> sDialog.dismissWithAnimation() }
        }
        mWarningDialog?.setTitleText(title)
        mWarningDialog?.show()
    }

    private fun showResultDialog(deviceList: List<DeviceRelationModel>) {
        if (mResultView == null) {
            mResultView = AlarmResultView(this)
        }
        // Result code "200000" counts as success. Every mac is written as "<br>mac;", so two
        // cameras that succeeded give "<br>m1;<br>m2;".
        var ssSuccess = StringBuilder()
        val ssFail = StringBuilder()
        for (alarmGroupListBean in deviceList) {
            if ("200000" == alarmGroupListBean.getResult()) {
                ssSuccess.append("<br>").append(alarmGroupListBean.getIpcmac()).append(";")
            } else {
                ssFail.append("<br>").append(alarmGroupListBean.getIpcmac()).append(";")
            }
        }
        val notConfigSuccess = ssSuccess.toString()
        val notConfigFail = ssFail.toString()
        mResultView!!.setData(notConfigSuccess, notConfigFail)
        (mResultView!!.parent as? ViewGroup)?.removeView(mResultView)

        val builder1 = AlertDialog.Builder(this)
        builder1.setView(mResultView)
                .setPositiveButton(R.string.commit) { dialog, _ ->
                    dialog.dismiss()
                    (mResultView!!.parent as ViewGroup).removeView(mResultView)
                }
                .show()
    }

    /**
     * 选择门店后的回调
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        // Choosing a store saves it and reloads. A null event or null store clears the id, the
        // name and the saved entry, and does not reload.
        if (event != null && event.favorShop != null) {
            shopName = event.favorShop?.getName()
            mBinding.activityDeviceListV2Shop.setText(shopName)
            mDeptId = event.favorShop?.getId().toString()
            saveSelectedShop(mDeptId, shopName)
            mStateView.showLoading()
            requestDataRefresh()
        } else {
            mBinding.activityDeviceListV2Shop.text = ""
            mDeptId = ""
            shopName = ""
            clearSelectedShop()
        }
    }

    private fun clearSelectedShop() {
        // Clearing stores an empty string under the same key that saveSelectedShop writes.
        EasyDataStore.putData(this,"SELECTED_SHOP_NAME_AND_ID", "")
    }

    private fun saveSelectedShop(depId: String?, depName: String?) {
        // The value is stored as "id,name", for example "12,Store A". Nothing is written if either
        // part is blank, so an earlier value stays.
        if(!StringUtils.isBlank(depId) && !StringUtils.isBlank(depName)) {
            EasyDataStore.putData(
                this,
                "SELECTED_SHOP_NAME_AND_ID",
                depId + "," + depName
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws every row on return, for example so that thumbnails are bound again.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * ------------------ IVideoDeviceListView ------------------
     */

    override fun getDeviceListError(errorMsg: String?) {
        setRefresh(false)
        mStateView.showRetry()
    }

    override fun getDeviceListSuccess(deviceList: List<Device>, totalCount: Int?) {
        setRefresh(false)
        mListData = deviceList
        // The page counter picks the handler path: 0 means replace the list, anything higher means
        // a later page.
        if (mPage == 0) {
            mHandler.sendEmptyMessage(4097)
        } else {
            mHandler.sendEmptyMessage(4098)
        }
    }

    override fun getBatchSnapShotError(errorMsg: String?) {
        mHandler.sendEmptyMessage(4101)
    }

    override fun getNewSnapShotSuccess(picInfoBean: NewSnapShotResult.PicInfoBean?, position: Int, devicesId: Int) {
        if (picInfoBean != null) {
            // The id the request was made for overwrites the result's deviceId, so handler 4100
            // can match it against row ids.
            picInfoBean.deviceId=(devicesId.toString())
            this.picInfoBean = picInfoBean
            mHandler.sendEmptyMessage(4100)
        } else {
            mHandler.sendEmptyMessage(4101)
        }
    }

    override fun getDeviceNVRListError(errorMsg: String?) {
        setRefresh(false)
        mStateView.showRetry()
    }

    /**
     * An empty response shows the empty state and clears the counts. Otherwise the tree is
     * flattened and rendered on the main thread.
     */
    override fun getDeviceNVRListSuccess(deviceList: List<DeviceListModel>?) {
        setRefresh(false)
        if (!ListUtils.isEmpty(deviceList)) {
            Flowable.just(deviceList).onBackpressureBuffer().subscribeOn(AndroidSchedulers.mainThread())
                    .doOnNext { list: List<DeviceListModel>? ->
                        nvrDeviceList.clear()
                        list?.let { list ->
                            for (it in list) {
                                addAllDeviceList(it)
                            }
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The list is shown only if the NVR adapter exists; the flattened data
                        // stays in nvrDeviceList either way.
                        mNVRAdapter?.let {
                            mStateView.showContent()
                            mNVRAdapter?.clearList()
                            mNVRAdapter?.setList(nvrDeviceList)
                            mNVRAdapter?.notifyDataSetChanged()
                            setProportion()
                        }
                    }
        } else {
            mStateView.showEmptyWithMsg(R.string.store_home_nodecice)
            nvrDeviceList.clear()
            setProportion()
        }
    }

    override fun removeDeviceRelationError(errorMsg: String?) {
        ToastUtil.showToast(this, R.string.device_remove_relation_failed)
    }

    override fun removeDeviceRelationSuccess(position: Int, code: Int) {
        // Only code 0 counts as success. The row is removed on the main thread, and any error from
        // the adapter is caught and printed.
        if (code == 0) {
            ToastUtil.showToast(this, R.string.device_remove_relation_success)
            runOnUiThread {
                try {
                    mNVRAdapter?.toRemoveItemChanged(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            ToastUtil.showToast(this, R.string.device_remove_relation_failed)
        }
    }

    override fun addNvrDeviceError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun addNvrDeviceSuccess(deviceList: List<DeviceRelationModel>?) {
        // After a link request the panel is closed, the refresh state is set and each camera's
        // result is shown. A null list shows an empty result.
        hideFragment(mRelationFragment)
        setRefresh(true)
        showResultDialog(deviceList ?: emptyList())
    }

    override fun resetDeviceError(errorMsg: String?) {
        ToastUtil.showToast(this, R.string.device_reset_failed)
    }

    override fun resetDeviceSuccess(name: String?) {
        // Posted to the main thread because the dialog is built and shown there.
        runOnUiThread {
            val title = getString(R.string.reset_device_warning, name)
            showWaringDialog(title)
        }
    }

    override fun searchNvrDeviceError(errorMsg: String?) {
        ToastUtil.showToast(this, R.string.device_search_relation_failed)
    }

    override fun searchNvrDeviceSuccess(nvrMac: String, deviceList: List<DeviceRelationModel>?) {
        // A non-empty list opens the relation panel. An empty or null list shows a warning that no
        // cameras can be linked.
        if (!ListUtils.isEmpty(deviceList)) {
            showRelationFragment(nvrMac, deviceList!!)
        } else {
            runOnUiThread {
                val title = getString(R.string.no_relation_device)
                showWaringDialog(title)
            }
        }
    }

    override fun updateDeviceError(errorMsg: String?) {
        ToastUtil.showToast(this, R.string.device_update_error)
    }

    override fun updateDeviceSuccess(position: Int, result: Int) {
        // Results 1 to 99 set the row's status to 1 and anything else to 0; for example 50 gives
        // 1, and 0 or 100 gives 0.
        if (result in 1..99) {
            mNVRAdapter?.getItem(position)?.setStatus(1)
        } else {
            mNVRAdapter?.getItem(position)?.setStatus(0)
        }
        mNVRAdapter?.notifyItemChanged(position)
    }

    /**
     * Flattens depth first. Each node is added before its children. A child with its own children
     * is handled recursively, and a child with no children gets the current node's mac as
     * parentMac. For NVR A with leaf B and child C holding leaf D, the order is A, B, C, D, with B
     * linked to A's mac and D to C's mac.
     */
    private fun addAllDeviceList(deviceListModel: DeviceListModel) {
        nvrDeviceList.add(deviceListModel)
        val mac = deviceListModel.getMac()
        deviceListModel.deviceStatusList?.let {
            if (!ListUtils.isEmpty(it)) {
                for (i in 0..it.size - 1) {
                    if (!ListUtils.isEmpty(it[i].deviceStatusList)) {
                        addAllDeviceList(it[i])
                    } else {
                        it[i].parentMac = mac
                        nvrDeviceList.add(it[i])
                    }
                }
            }
        }
    }

    private fun getBatchSnapShot(devIds: String?, position: Int) {
        // A null id requests device 0; an id that is not numeric throws NumberFormatException.
        presenter?.getSnapShotNew(this, devIds?.toInt() ?: 0, position)
    }

    private fun readyGo2Play(pos: Int) {
        val list = mAdapter?.getList()
        // Passes the adapter's whole list and the tapped position, so the player knows the other
        // cameras. mDeptId must be a numeric string.
        CommonIntentUtils.goToPlayVideo(this, list, pos, shopName, mDeptId!!.toInt())
    }

    /**
     * Joins the ids with commas and no trailing comma, so ids 3, 5 and 8 give "3,5,8"; an empty
     * list gives null.
     */
    private fun getIds(list: List<Device>): String? {
        if (ListUtils.isEmpty(list)) {
            return null
        }
        val builder = StringBuilder()
        for (i in 0..list.size - 2) {
            builder.append(list[i].id).append(",")
        }
        builder.append(list[list.size - 1].id)
        return builder.toString()
    }

    /**
     * Scans every row and keeps the last index whose id equals the snapshot's deviceId, for
     * example ids "5", "7", "9" with deviceId "7" give 1. With no match it returns 0.
     */
    private fun setNewUrl(deviceList: List<Device>, picInfoBean: NewSnapShotResult.PicInfoBean?):Int {
        var index = 0;
        for (i in 0 until deviceList.size) {
            val device = deviceList[i]
            if (device.id == picInfoBean?.getDeviceId()) {
                index = i
            }
        }

        return index
    }

    /**
     * Counts cameras whose status is 1 in the latest list result.
     */
    fun getOnlineDeviceNum(): Int{
        var num = 0
        mListData.forEach { device ->
            if(device.status == 1){
                num = num + 1
            }
        }
        return num
    }

    /**
     * Counts entries with status 1 in the flattened NVR list, NVRs and child cameras alike.
     */
    fun getOnlineDeviceNum2(): Int {
        var num = 0
        nvrDeviceList.forEach { device ->
            if(device.getStatus() == 1){
                num = num + 1
            }
        }
        return num
    }

    /**
     * Writes the online count in green and "/total" in grey from the list of the current mode, so
     * 3 online of 8 reads "3/8". The colour ints are put directly into the font tags.
     */
    fun setProportion() {
        if (isContainsNvr) {
            var str = StringBuilder()
            str.append("<font color=" + ContextCompat.getColor(this,R.color.color_green_56ccc87) + ">" + getOnlineDeviceNum2() + "</font>")
                .append("<font color=" + ContextCompat.getColor(this,R.color.color_FF999999) + ">/" + nvrDeviceList.size + "</font>")
            mBinding.tvProportion.text = Html.fromHtml(str.toString(), Html.FROM_HTML_MODE_COMPACT)
        } else {
            var str = StringBuilder()
            str.append("<font color=" + ContextCompat.getColor(this,R.color.color_green_56ccc87) + ">" + getOnlineDeviceNum() + "</font>")
                .append("<font color=" + ContextCompat.getColor(this,R.color.color_FF999999) + ">/" + mListData.size + "</font>")
            mBinding.tvProportion.text = Html.fromHtml(str.toString(), Html.FROM_HTML_MODE_COMPACT)
        }
    }
}
