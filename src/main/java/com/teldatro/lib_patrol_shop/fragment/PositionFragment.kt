/*
 * Shows a device's scene presets in a list and turns the device's PTZ to the preset the user
 * picks. changeDeviceId must run after initViews: it resets the selection, clears the adapter rows
 * and posts the device id, and the response fills mPresettingListData, can preselect the preset
 * given earlier through setDevicePrestId, and then calls changePresetPtz. A row click sets
 * mPresetNo to the row position, redraws the arrow marker and also calls changePresetPtz. That
 * method first closes iPositionCallback and then sends a GET with the chosen preset's number.
 * getCheckItemId reads bindItemList from the selected entry.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.FragmentPositionBinding
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.ui.base.BaseChangeFragment

class PositionFragment : BaseChangeFragment() {
    private lateinit var binding: FragmentPositionBinding

    // 当前选中的云台预置位PTZ cruise preset location
    var mPresetNo = -1

    // 加载完成后需要选中的预置位编号 preset number to select after loading
    private var mSceneId: Int? = null

    //设备ID device id
    private var mDeviceId: String? = null

    //场景预置位列表data preset data list
    private var mPresettingListData: List<PresettingInfo>? = null

    // 场景预置位adapter preset data adapter
    private var mPresettingViewAdapter: ListViewDataAdapter<PresettingInfo>? = null

    /**
     * Returns an empty list when nothing is selected, when no list has loaded or when the selected
     * entry has no bindItemList.
     */
    fun getCheckItemId(): List<Int> {
        if (mPresetNo == -1) {
            return mutableListOf()
        }
        return mPresettingListData?.get(mPresetNo)?.bindItemList ?: mutableListOf()
    }

    /**
     * The view comes from FragmentPositionBinding in onCreateView instead of from a layout id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root view is inflated once and reused on later calls, so binding keeps pointing at
        // the same views.
        if (rootView == null) {
            binding = FragmentPositionBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun initViews() {
        // Each row shows the preset name, and the arrow is visible only on the row whose position
        // equals mPresetNo, so changing the selection needs notifyDataSetChanged.
        mPresettingViewAdapter =
            ListViewDataAdapter<PresettingInfo>({ object : ViewHolderBase<PresettingInfo>() {
                private var tvpreset: TextView? = null
                private var arrowIv: ImageView? = null
                override fun createView(layoutInflater: LayoutInflater): View {
                    val view = layoutInflater.inflate(R.layout.item_list_pick, null)
                    tvpreset = view.findViewById(R.id.item_list_pick_item)
                    arrowIv = view.findViewById(R.id.arrow_iv)
                    return view
                }

                override fun showData(position: Int, itemData: PresettingInfo) {
                    tvpreset?.text = itemData.name
                    arrowIv?.visibility = if (mPresetNo == position) View.VISIBLE else View.GONE
                }
            } }, mContext)
        binding.positionGv.adapter = mPresettingViewAdapter
        binding.positionGv.setOnItemClickListener { _, _, position, _ ->
            // 云台进行切换操作
            if (mPresettingListData == null) {
                return@setOnItemClickListener
            } else {
                // Positions outside the loaded list are ignored, so mPresetNo set here is always a
                // valid index.
                if (position < 0 || position >= mPresettingListData!!.size) {
                    return@setOnItemClickListener
                }
            }
            mPresetNo = position
            // Redraws the rows so the arrow moves to the new row before the command is sent.
            mPresettingViewAdapter!!.notifyDataSetChanged()
            changePresetPtz(position)
            // Records the preset selection as a click event.
            WDZBuriedPointManager.getInstance().addPoint(requireContext(),
                EventTrackRemoteCruise.BP_REMOTE_SELECT_PRESET.pageId,
                EventTrackRemoteCruise.BP_REMOTE_SELECT_PRESET.pageName, BuriedPointEventType.Click)
        }
    }

    /**
     * 切换预置位
     * @param position position
     */
    fun changePresetPtz(position: Int) {
        // The callback is closed before the range check, so a call with -1 or an out-of-range
        // position still closes it and then sends nothing.
        if (null != iPositionCallback) {
            iPositionCallback!!.close()
        }
        if (position < 0 || position >= (mPresettingListData?.size ?: 0)) return

        val params = OkHttpRequestParams(this)
        // Without a device id no request is made.
        if (mDeviceId != null) {
            params.addBodyParameter("devicesId", mDeviceId!!)
            params.addBodyParameter("commandValue", "15")
            // Sends the entry's presetNo plus one, e.g. presetNo 2 goes out as 3; position only
            // chooses the list entry.
            params.addBodyParameter("param1", mPresettingListData!![position].presetNo + 1)
            params.addBodyParameter("param2", "0")
            OkHttpRequest.get("/teldatro-device/ptz/ptzCtrlAll", params, null)
        }
    }

    /**
     * Set by the host through setiPositionCallback and cleared in onDestroyView; close() runs on
     * every changePresetPtz call.
     */
    var iPositionCallback: IPositionCallback? = null

    interface IPositionCallback {
        fun close()
    }

    /**
     * Needs initViews to have run first because the adapter is dereferenced with !!. Passing the
     * current id again does nothing; a different id, or any call while no id is set, resets the
     * selection and rows before loading.
     */
    fun changeDeviceId(id: String?) {
        // 已经选择过云台时先清空上一次数据
        if (mDeviceId == null || mDeviceId != id) {
            mPresetNo = -1
            mPresettingViewAdapter!!.dataList.clear()
            mPresettingViewAdapter!!.notifyDataSetChanged()
            // 更新
            mDeviceId = id

            val params = OkHttpRequestParams(this)
            // A null id still clears the rows but sends no request.
            if (id != null) {
                params.addBodyParameter("deviceId", id)
                OkHttpRequest.post("shopweb-check/scene/getSceneListByDeviceId", params, object : StringHttpRequestCallback() {
                    override fun onSuccess(result: String?) {
                        // A response for a device that is no longer current is ignored.
                        if (id != mDeviceId) return
                        val responseEntity = DataProvider.getInstance().providerPresettingData(mContext, result)
                        // Only responses with this status code fill the list; any other code
                        // leaves the rows empty and sends no preset command.
                        if (responseEntity.statusCode == 24577) {
                            mPresettingListData = responseEntity.responseEntity.successList
                            // For a null or empty list the later changePresetPtz call only closes
                            // the callback, because its range check rejects every position.
                            if (mPresettingListData == null || mPresettingListData!!.size <= 0) {
                                binding.positionState.showEmptyWithMsg(R.string.device_not_support_position)
                            } else {
                                // 如果传递预置位Id
                                if (mSceneId != null) {
                                    // Stores the list index of the matching presetNo, e.g. presets
                                    // numbered 4, 7, 9 with mSceneId 7 give mPresetNo 1.
                                    mPresetNo = mPresettingListData!!.indexOfFirst {
                                        it.presetNo == mSceneId
                                    }
                                    // 置空
                                    mSceneId = null
                                }
                                binding.positionState.showContent()

                                // The adapter rows are filled from the same entries that
                                // mPresettingListData keeps for lookups by position.
                                mPresettingViewAdapter!!.dataList.addAll(mPresettingListData!!)
                                mPresettingViewAdapter!!.notifyDataSetChanged()
                            }
                            // 切换预置位
                            changePresetPtz(mPresetNo)
                        }
                    }

                    // Delegates to the base callback; the rows and state view are left as they
                    // were.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                    }

                    override fun onFailure(failureCode: Int, msg: String?) {
                        // A failed request shows its message in the state view.
                        binding.positionState.showEmptyWithMsg(msg)
                    }
                })
            }
        }
    }

    override fun addEvents() {

    }

    fun showWaiting() {

    }

    override fun handlerMessage(message: Message) {

    }

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the host's callback together with the view so a later changePresetPtz does not
        // call into it.
        iPositionCallback = null
    }

    fun setiPositionCallback(iPositionCallback: IPositionCallback?) {
        this.iPositionCallback = iPositionCallback
    }

    fun setDevicePrestId(sceneId: Int?) {
        // -200 is treated like null, so no preset is preselected on the next load.
        mSceneId = if (sceneId == null || sceneId == -200) null else sceneId
    }
}
