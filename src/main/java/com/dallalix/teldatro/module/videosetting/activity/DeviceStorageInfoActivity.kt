/*
 * Shows the storage state and capacity of the device passed under "data". initViews requests
 * storage info only when the device has a deviceStatusId. getStorageInfoSuccess turns the returned
 * status code into a label, a text colour and the total and used sizes. Errors and clicks are not
 * handled.
 */
package com.dallalix.teldatro.module.videosetting.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityDeviceStorageInfoBinding
import com.dallalix.teldatro.module.videosetting.iview.IDeviceStorageInfoView
import com.dallalix.teldatro.module.videosetting.presenter.DeviceStorageInfoPresenter
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.DeviceStorageInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity

class DeviceStorageInfoActivity : BaseMvpBindingActivity<IDeviceStorageInfoView, DeviceStorageInfoPresenter, ActivityDeviceStorageInfoBinding>(),
    IDeviceStorageInfoView {

    private var mDevice: Device? = null

    override fun addEvents() {

    }

    override fun createPresenter(): DeviceStorageInfoPresenter {
        return DeviceStorageInfoPresenter()
    }

    override fun initViews() {
        // Without a deviceStatusId no request is made, and the fields keep whatever the layout
        // shows.
        if(mDevice?.deviceStatusId != null){
            presenter.getNvrStorageInfoReq(this, mDevice!!.deviceStatusId!!)
        }
    }

    override fun dealClickAction(v: View) {
    }

    override fun getStorageInfoSuccess(data: DeviceStorageInfo?) {
        // A null result leaves every field unchanged.
        if (data == null) return
        // Codes 0 to 4 each have their own label; any other code shows the unknown label.
        binding?.tvStorageState?.text=when(data.storageStatus){
            0->{
                getString(R.string.str_storage_inexistence)
            }
            1->{
                getString(R.string.str_storage_breakdown)
            }
            2->{
                getString(R.string.str_storage_formatting)
            }
            3->{
                getString(R.string.str_storage_normal)
            }
            4->{
                getString(R.string.str_storage_uninit)
            }
            else->{
                getString(R.string.str_storage_unknow)
            }
        }
        // Codes 0 and 1 share red, 2 is blue-coded, 3 green, and 4 and any other code share grey.
        binding?.tvStorageState?.setTextColor(
            when(data.storageStatus){
                0->{
                    ContextCompat.getColor(this, R.color.ai_red_11)
                }
                1->{
                    ContextCompat.getColor(this, R.color.ai_red_11)
                }
                2->{
                    ContextCompat.getColor(this, R.color.color_208BEE)
                }
                3->{
                    ContextCompat.getColor(this, R.color.work_circle_tag_green)
                }
                4->{
                    ContextCompat.getColor(this, R.color.color_B2B2B2)
                }
                else->{
                    ContextCompat.getColor(this, R.color.color_B2B2B2)
                }
            }
        )
        // For codes 0 and 4 both sizes read "0MB" whatever was reported. Otherwise the raw numbers
        // get "MB" appended with no conversion, e.g. total 1024 shows "1024MB", and a null size
        // shows "0MB".
        if(data.storageStatus==0||data.storageStatus==4){
            binding?.tvStorageCount?.text="0MB"
            binding?.tvStorageUsed?.text="0MB"
        }else {
            binding?.tvStorageCount?.text="${data.totalCapacity?:0}MB"
            binding?.tvStorageUsed?.text="${data.usedCapacity?:0}MB"
        }
    }

    override fun getStorageInfoError(errorMessage: String?) {
    }

    override fun getIntentData(bundle: Bundle?) {
        mDevice=bundle?.getSerializable("data") as Device
    }
}
