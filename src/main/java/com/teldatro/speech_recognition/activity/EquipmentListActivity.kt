/*
 * Lets the user pick one device of a shop and start speech recognition with it. The shop and the
 * previously saved device arrive as a DeviceSaveBean; initViews fetches the shop status,
 * preselects the matching device and builds the selection dialog from the returned list. The start
 * button needs a chosen device and the RECORD_AUDIO permission, then stores the choice as JSON in
 * shared preferences and opens RecongnitionActivity with the device. initViews dereferences
 * deviceSaveBean, so getIntentData must already have run.
 */
package com.teldatro.speech_recognition.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.storehome.StoreHomeApi
import com.teldatro.api.storehome.StoreHomeParamsSet
import com.teldatro.model.speech.DeviceSaveBean
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.speech_recognition.R
import com.teldatro.speech_recognition.R2
import com.teldatro.speech_recognition.iview.EquipmentListView
import com.teldatro.speech_recognition.presenter.EquipmentListPresenter
import com.teldatro.speech_recognition.widget.BottomEquipmentSelectDialog
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GlideUtils

import java.util.ArrayList

class EquipmentListActivity : BaseMvpActivity<EquipmentListView, EquipmentListPresenter>(),EquipmentListView {

    @BindView(R2.id.pic_equipment)
    lateinit var picEquipment:ImageView
    @BindView(R2.id.pic_speech_start)
    lateinit var picSpeechStart:ImageView
    @BindView(R2.id.tv_equip_select)
    lateinit var tvEquipSelect: TextView

    /**
     * Supplies the shop name, shop id and the device id to preselect; a bundle without
     * "DEVICE_SAVE" makes the cast in getIntentData throw.
     */
    private var deviceSaveBean:DeviceSaveBean?=null
    /**
     * Stays null until the fetched list contains the saved id or the user confirms a row, and the
     * start button refuses to proceed while it is null.
     */
    private var device:Device?=null
    private var devices:ArrayList<Device> = ArrayList<Device>()
    /**
     * Stays null until the shop status request succeeds, so tapping the selector before then does
     * nothing, with no toast.
     */
    private var bottomDialog:BottomEquipmentSelectDialog?=null

    override fun createPresenter(): EquipmentListPresenter = EquipmentListPresenter()
    override fun getIntentData(bundle: Bundle) {
        deviceSaveBean = bundle.getSerializable("DEVICE_SAVE") as DeviceSaveBean
    }

    override fun provideContentViewId(): Int = R.layout.activity_equipment_list

    override fun initViews() {
        ButterKnife.bind(this)
        setTitle(deviceSaveBean!!.shopName)
        // Tapping the title closes this screen and opens store selection with 10 as its argument.
        mTitleLayout!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                 finish()
                 IntentUtils.goToStoreChoose(this@EquipmentListActivity,10,null)
            }
        })

        StoreHomeApi.getInstance().getShopStatus(StoreHomeParamsSet.getShopStatus(this,deviceSaveBean!!.shopId.toString()), object : OnResponseCallback2<ShopStatus>(){
            override fun onSuccess(shopStatus: ShopStatus?) {
                super.onSuccess(shopStatus)
                // orEmpty turns a null status or a null device list into an empty list.
                devices = ArrayList<Device>(shopStatus?.getDevices().orEmpty())
                    // The loop does not stop at the first match, so if several devices share the
                    // saved id, each is flagged isClick and the last one becomes the device and
                    // its thumbnail.
                    for (index in 0 until devices.size){
                        if (deviceSaveBean!!.deviceId == devices[index].id){
                            device=devices[index]
                            devices[index].isClick = true
                            GlideUtils.create(this@EquipmentListActivity,devices[index].thumbUrl,picEquipment)
                        }
                    }
                 bottomDialog = BottomEquipmentSelectDialog(this@EquipmentListActivity, devices,object:BottomEquipmentSelectDialog.OnDialogClickListener{
                     // -1 means no row has been tapped yet; the value persists across openings of
                     // the dialog, so confirming reuses the last tapped row.
                     private var postion:Int = -1
                     override fun onClick(postion: Int) {
                          this.postion = postion
                     }

                     override fun onConfirmClick() {
                         if (postion!=-1){
                             device = devices[postion]
                             GlideUtils.create(this@EquipmentListActivity,devices[postion].thumbUrl,picEquipment)
                         }
                     }

                     override fun onCancelClick() {
                     }
                 })
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Only "NO_DATA" shows a toast; other codes are left to the superclass.
                if (resultCode == "NO_DATA"){
                    ToastUtil.showToast(this@EquipmentListActivity,getString(R.string.shop_no_exist))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })

    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun hasDropDown(): Boolean = true

    @OnClick(R2.id.tv_equip_select,R2.id.pic_speech_start)
    fun onViewClicked(view: View){
        val viewId = view.id
        when(viewId){
             R.id.tv_equip_select ->if (bottomDialog!=null){
                 if (devices.size>0){
                     bottomDialog!!.showDialog()
                 }else{
                     ToastUtil.showToast(applicationContext,R.string.str_no_device,1)
                 }
             }
             R.id.pic_speech_start->if (device!=null){
                 // When the permission has to be requested, this returns false, so the tap neither
                 // saves nor navigates; a later tap after the grant goes through.
                 if (requestAudio()){
                     SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")?.apply {
                         // A new bean is saved, combining the incoming shop name and id with the
                         // currently chosen device's id, so a changed selection is what is stored.
                         setParam(mContext,"SPEECH_DEVICES_KEY",GsonUtils.toJson(DeviceSaveBean(deviceSaveBean!!.shopName,deviceSaveBean!!.shopId,device!!.id)))
                     }
                     val bundle = Bundle()
                     bundle.putSerializable("DEVICE",device)
                     readyGo(RecongnitionActivity::class.java, bundle)
                 }
             }else{
                 ToastUtil.showToast(applicationContext,R.string.str_need_choose_device_first,1)
             }
        }
    }

    private fun requestAudio():Boolean{
        // Below API 23 the permission is granted at install time, so only newer versions reach the
        // runtime request, made with request code 16.
        if (Build.VERSION.SDK_INT >= 23 && mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 16)
            return false
        }
        return true
    }

}
