/*
 * Shows a pull-to-refresh list of scene configurations for one shop, identified by the "id" extra.
 * getIntentData reads that id and any devices passed in, and initViews builds the list and asks
 * the presenter for the scenes. The presenter's success and error callbacks store the result and
 * post handler messages 4097 or 4101; handlerLocalMessage turns these into list content, an empty
 * state or a retry view. Tapping a row opens ShopSceneSettingActivity for that scene with the
 * shop's devices, fetching them from store info first when none were passed in. A RESULT_OK return
 * for request 201 refreshes the list.
 */
package com.dallalix.teldatro.module.videosetting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallalix.teldatro.R
import com.dallalix.teldatro.listener.IOnItemClickCallback
import com.dallalix.teldatro.module.videosetting.adapter.ShopSceneListAdapter
import com.dallalix.teldatro.module.videosetting.iview.IShopSceneView
import com.dallalix.teldatro.module.videosetting.presenter.SceneListPresenter
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.model.videosetting.ShopSceneModel
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import java.io.Serializable

class ShopSceneListActivity : BaseRefreshMvpActivity<IShopSceneView, SceneListPresenter>(), IShopSceneView {
    companion object {
        /**
         * Key for the parcelable array of devices that getIntentData reads.
         */
        const val EXTRA_DEVICE_LIST = "shop.sceneneray.list"
    }

    private lateinit var mBinding: ActivityBasePullRefreshBinding
    private lateinit var refreshBinding: PulltorefreshRecycleviewBinding
    private var depId: String? = null
    var adapter: ShopSceneListAdapter? = null
    /**
     * Replaced whole on each successful load; the 4097 handler branch reads it, and goToConfig
     * indexes it with mPosition.
     */
    private var dataList: List<ShopSceneModel> = ArrayList()
    /**
     * Set before any device lookup, so the asynchronous getStoreInfoSuccess path still opens the
     * row that was tapped.
     */
    private var mPosition: Int = 0


    /**
     * Filled only from the intent and never from store info responses, so while it is empty every
     * tap requests store info again.
     */
    private val mDeviceList: MutableList<Device> = ArrayList()

    override fun addEvents() {

    }

    override fun addContentView() {
        mBinding = ActivityBasePullRefreshBinding.inflate(layoutInflater)
        // A second binding over the same root view, which gives access to recycleview.
        refreshBinding = PulltorefreshRecycleviewBinding.bind(mBinding.root)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        super.initViews()
        // Without a shop id only a toast is shown: no adapter is created and nothing is requested,
        // so the 4097 branch returns early because adapter is null.
        if (!StringUtils.isBlank(depId)) {
            setTitle(R.string.shop_scene_setting)
            refreshBinding.recycleview.layoutManager = LinearLayoutManager(this@ShopSceneListActivity)
            refreshBinding.recycleview.setHasFixedSize(true)
            refreshBinding.recycleview.addItemDecoration(DividerItemDecoration(this@ShopSceneListActivity, LinearLayoutManager.VERTICAL))
            refreshBinding.recycleview.itemAnimator = DefaultItemAnimator()
            adapter = ShopSceneListAdapter(this, object : IOnItemClickCallback {
                override fun onItemClick(v: View, position: Int) {
                    mPosition = position
                    // 点击item跳转到sceneConfig
                    if (mDeviceList.size == 0) {
                        // 请求门店下面的摄像头
                        presenter?.getStoreInfo(this@ShopSceneListActivity, this@ShopSceneListActivity, depId)
                        return
                    }
                    goToConfig(mDeviceList)
                }
            })
            refreshBinding.recycleview.adapter = adapter
            enableRefresh(true, false)
            mStateView.showLoading()
            presenter?.getDepSceneConfigs(this@ShopSceneListActivity, depId)
        } else {
            ToastUtil.showToast(this@ShopSceneListActivity, R.string.sign_shop_nearby_failed)
        }
    }

    override fun createPresenter(): SceneListPresenter {
        return SceneListPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // This id is sent with every presenter call and passed on as INTENT_SHOP_ID.
        depId = bundle.getString("id")
        val parcelableArray = bundle.getParcelableArray(EXTRA_DEVICE_LIST)
        if (parcelableArray != null) {
            for (parcelable in parcelableArray) {
                // Each element must be a Device; otherwise this cast throws.
                mDeviceList.add(parcelable as Device)
            }
        }

    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        presenter?.getDepSceneConfigs(this@ShopSceneListActivity, depId)
    }

    override fun onRetry() {
        try {
            mStateView.showLoading()
            presenter?.getDepSceneConfigs(this@ShopSceneListActivity, depId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return refreshes the list; request code 201 is the one goToConfig
        // uses.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //摄像机配置
                201 -> {
                    setRefresh(true, 200)
                }
            }
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        try {
            when (message?.what) {
                // scene list loaded
                4097 -> {
                    if (adapter == null) {
                        return
                    }

                    // On an empty result the old rows are cleared as well, so scenes from an
                    // earlier load do not stay on screen under the empty message.
                    if (ListUtils.isEmpty(dataList)) {
                        adapter?.clearList()
                        adapter?.notifyDataSetChanged()
                        mStateView.showEmptyWithMsg(R.string.no_device_info)
                    } else {
                        mStateView.showContent()
                        adapter?.clearList()
                        adapter?.setList(dataList)
                        adapter?.notifyDataSetChanged()
                    }
                }
                // loading failed
                4101 -> {
                    mStateView.showRetry()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getDepSceneConfigsSuccess(shopSceneModels: List<ShopSceneModel>) {
        // The refresh indicator is stopped on both the success and the error path.
        setRefresh(false)
        dataList = shopSceneModels
        mHandler.sendEmptyMessage(4097)
    }

    override fun getDepSceneConfigsError(errorMsg: String?) {
        setRefresh(false)
        ToastUtil.showToast(this@ShopSceneListActivity, errorMsg)
        mHandler.sendEmptyMessage(4101)
    }

    override fun saveSceneSuccess(shopSceneModels: ShopSceneModel?) {
    }

    override fun saveSceneError(errorMsg: String?) {
    }

    override fun getStoreInfoSuccess(shopStatus: ShopStatus?) {
        // 获取门店中摄像头
        if (shopStatus == null) {
            ToastUtil.showToast(this@ShopSceneListActivity, R.string.get_device_failed)
            return
        }
        // These devices go straight to the settings screen and are not stored in mDeviceList.
        goToConfig(shopStatus.devices)
    }

    private fun goToConfig(list: MutableList<Device>?) {
        val intent = Intent(this@ShopSceneListActivity, ShopSceneSettingActivity::class.java)
        intent.putExtra("INTENT_SHOP_ID", depId)
        try {
            // If dataList has shrunk since the tap, for example after a refresh, this index
            // throws; the catch then starts the activity without the scene, the stored list or the
            // position.
            intent.putExtra("tab_message", dataList[mPosition])
            // The whole scene list is saved as JSON under "SCENE_LIST" rather than put in the
            // intent.
            EasyDataStore.putData(this@ShopSceneListActivity,"SCENE_LIST",  GsonUtils.toJson(dataList))
            intent.putExtra("extra_data_position", mPosition)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Devices are attached only when the list is non-empty, and the cast needs the list's
        // runtime class to be Serializable.
        if (!ListUtils.isEmpty(list))
            intent.putExtra("list", list as Serializable)
        // 201 is the request code that onActivityResult matches.
        startActivityForResult(intent, 201)
    }

    override fun getStoreInfoError(errorMsg: String?) {
        ToastUtil.showToast(this@ShopSceneListActivity, R.string.get_device_failed)
    }

    override fun dealClickAction(v: View) {

    }
}
