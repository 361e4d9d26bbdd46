/*
 * Lists devices that can be linked to an NVR, lets the user give a user name and password for a
 * row, and passes the selected devices on through a callback. reFreshList fills the shared
 * dataList, which the adapter renders. Tapping a row's action calls onItemOnvif, which records
 * that row and opens the input dialog; on confirm, the credentials are written into the recorded
 * DeviceBos and the adapter marks the row selected. The relation button then wraps the adapter's
 * selected devices and nvrMac into an AddNvrDevice and hands it to the callback on the main
 * thread.
 */
package com.dallalix.teldatro.module.videosetting.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.FragmentRelationDevicesBinding
import com.dallalix.teldatro.module.common.view.InputInformationView
import com.dallalix.teldatro.module.common.view.SweetInputDialog
import com.dallalix.teldatro.module.videosetting.adapter.DeviceRelationListAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.videosetting.AddNvrDevice
import com.teldatro.model.videosetting.DeviceRelationModel
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class RelationDeviceFragment : BaseChangeFragment() {
    companion object {
        /**
         * Stores the NVR MAC and callback straight into fields, which are read later by the
         * relation button's click handler.
         */
        fun getInstance(nvrMac: String, callback: IRelationDeviceCallback): RelationDeviceFragment {
            val fragment = RelationDeviceFragment()
            fragment.nvrMac = nvrMac
            fragment.callback = callback
            return fragment
        }
    }

    private var nvrMac: String? = null
    private var callback: IRelationDeviceCallback? = null
    private lateinit var mBinding: FragmentRelationDevicesBinding
    private var mAdapter: DeviceRelationListAdapter? = null
    private val dataList: MutableList<DeviceRelationModel> = ArrayList()
    private var mSweetInputDialog: SweetInputDialog? = null

    /**
     * These two fields hold the row chosen in onItemOnvif until onConfirm writes the credentials
     * back into it.
     */
    private var mDeviceBos: AddNvrDevice.DeviceBos? = null
    private var mPosition = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentRelationDevicesBinding.inflate(inflater, container, false)
        rootView = mBinding.root
        return rootView
    }

    override fun addEvents() {
        mBinding.relationDeviceBtn.setOnClickListener(View.OnClickListener {
            // Clicks that come within 600 of the previous one are dropped.
            if (CommonUtils.isFastRepeatClick(600)) return@OnClickListener
            if (callback != null) {
                // The request is built on a computation thread and delivered on the main thread.
                // If mAdapter is null, deviceBos is set to null.
                Flowable.just<AddNvrDevice>(AddNvrDevice()).subscribeOn(Schedulers.computation()).doOnNext { addNvrDevice: AddNvrDevice ->
                    addNvrDevice.deviceBos = mAdapter?.selectedDevices
                    addNvrDevice.serialNo = nvrMac
                }.observeOn(AndroidSchedulers.mainThread()).subscribe { addNvrDevice: AddNvrDevice -> callback?.onRelation(addNvrDevice) }
            }
        })
    }

    interface IRelationDeviceCallback {
        fun onRelation(addNvrDevice: AddNvrDevice)
    }

    override fun initViews() {
        val mDividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val mLayoutManager = LinearLayoutManager(activity)
        mBinding.relationDeviceRecyclerview.layoutManager = mLayoutManager
        mBinding.relationDeviceRecyclerview.addItemDecoration(mDividerItemDecoration)
        mBinding.relationDeviceRecyclerview.setHasFixedSize(true)
        mBinding.relationDeviceRecyclerview.itemAnimator = DefaultItemAnimator()
        // The adapter reports a row whose credentials are needed. The dialog title is formatted
        // with that row's name, and the text field starts empty.
        mAdapter = DeviceRelationListAdapter(activity, object : DeviceRelationListAdapter.IDeviceRelationCallback {
            override fun onItemOnvif(position: Int, deviceBos: AddNvrDevice.DeviceBos, name: String) {
                mPosition = position
                mDeviceBos = deviceBos
                showInputDialog(getString(R.string.device_relation_username_password, name), "")
            }

        })
        // If reFreshList ran before this point, its data is already in dataList and is shown here.
        mAdapter!!.setList(dataList)
        mBinding.relationDeviceRecyclerview.adapter = mAdapter
    }

    private fun showInputDialog(title: String, name: String) {
        // The dialog is created once and reused. setType(2) is applied only at creation, while the
        // title and text are set on every show.
        if (mSweetInputDialog == null) {
            mSweetInputDialog = SweetInputDialog(requireActivity(), object : InputInformationView.IInputInforCallback {
                override fun onConfirm(tagId: Int, vararg texts: String) {
                    if (mAdapter != null) {
                        // Expects at least two texts, with the user name first and the password
                        // second.
                        mDeviceBos?.userName = texts[0]
                        mDeviceBos?.passwd = texts[1]
                        mAdapter?.setSelectedItem(mPosition, mDeviceBos?.ipcmac!!, mDeviceBos)
                    }
                    mSweetInputDialog?.dismiss()
                }

                override fun onCancel(tagId: Int) {
                    mSweetInputDialog?.dismiss()
                }
            })
            mSweetInputDialog?.inputInformationView?.setType(2)
        }
        mSweetInputDialog?.inputInformationView?.setInputEditTitle(title)
        mSweetInputDialog?.inputInformationView?.setInputEditText(name)
        mSweetInputDialog?.show()
    }

    fun reFreshList(list: List<DeviceRelationModel>?) {
        try {
            // A null or empty list is ignored, so the rows already shown stay in place.
            if (!ListUtils.isEmpty(list)) {
                dataList.clear()
                dataList.addAll(list!!)
                mAdapter?.clearList()
                mAdapter?.setList(dataList)
                // New data also clears any earlier selection.
                mAdapter?.clearSelectMap()
                mAdapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed, so the caller gets no error.
            e.printStackTrace()
        }
    }

    override fun handlerMessage(message: Message) {}
    /**
     * The view comes from the binding in onCreateView rather than from this id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onRealResume() {}
    override fun onRealPause() {}
}
