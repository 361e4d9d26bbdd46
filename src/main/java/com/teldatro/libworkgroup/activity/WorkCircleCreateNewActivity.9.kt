package com.teldatro.libworkgroup.activity

import android.graphics.BitmapFactory
import android.view.View
import android.widget.LinearLayout
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.DataProvider
import com.teldatro.api.goldcoin.GoldCoinApi
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.model.gold.AppreciationTimesBean
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.SwitchButton
import java.io.File

class WorkCircleCreateNewActivity : ToolbarActivity() {

    companion object {
        val TAG: String = WorkCircleCreateNewActivity::class.java.simpleName

        /**
         * Removes later duplicates in place, comparing with equals, and keeps each first
         * occurrence. j runs from the end, so a removal never shifts an index still to be checked.
         * Lists of size 0 or 1 are returned unchanged. This returns the same list instance.
         */
        fun removeDuplicate(list: MutableList<User>): MutableList<User> {
            var i = 0
            while (i < list.size - 1) {
                var j = list.size - 1
                while (j > i) {
                    if (list[j] == list[i]) {
                        list.removeAt(j)
                    }
                    j--
                }
                i++
            }
            return list
        }
    }

    private var isGoldMo: Boolean = false

    lateinit var mModuleLayout: LinearLayout
    private var isFromWorkCircleAppreciation: Boolean = false
    private var appreciatedUserId: Int = 0
    private var isGoldAppreciationMo: Boolean = false
    private lateinit var handoverBookBo: HandoverBookBo

    private lateinit var mForceRemind: LinearLayout
    private lateinit var mForceRemindSwitch: SwitchButton
    private lateinit var mForceRemindDivider: View
    private lateinit var mGoldReward: LinearLayout
    private lateinit var mGoldRewardSwitch: SwitchButton
    private lateinit var mGoldRewardDivider: View

    private var appreciationTimesBean: AppreciationTimesBean = AppreciationTimesBean()
    private var appreciatedUserName: String = ""

    private fun showForceRemind(show: Boolean) {
        if (show) {
            // Only a hidden row is reset when shown, so a row that is already visible keeps its
            // switch state. Hiding always unchecks the switch.
            if (!mForceRemind.isShown) {
                mForceRemind.visibility = View.VISIBLE
                mForceRemindDivider.visibility = View.VISIBLE
                mForceRemindSwitch.isChecked = false
            }
        } else {
            mForceRemind.visibility = View.GONE
            mForceRemindDivider.visibility = View.GONE
            mForceRemindSwitch.isChecked = false
        }
    }

    private fun showGoldReward(show: Boolean) {
        val iSaasAppService = VersionUtil.getInstance(mContext)
        // With no version info, or when isOpretail is true, the gold row stays hidden whatever
        // show asks.
        if (iSaasAppService == null || iSaasAppService.isOpretail) {
            mGoldReward.visibility = View.GONE
            return
        }
        if (show) {
            if (!mGoldReward.isShown) {
                mGoldReward.visibility = View.VISIBLE
                mGoldRewardDivider.visibility = View.VISIBLE
                mGoldRewardSwitch.isChecked = false
            }
        } else {
            mGoldReward.visibility = View.GONE
            mGoldRewardDivider.visibility = View.GONE
            mGoldRewardSwitch.isChecked = false
        }
    }

    private fun getPicInfoByPath(path: String): PhotoInfo {
        val photoInfo = PhotoInfo()
        val opt = BitmapFactory.Options()
        // Reads only the image bounds and allocates no bitmap. If the file can't be decoded,
        // outWidth and outHeight stay at -1.
        opt.inJustDecodeBounds = true
        BitmapFactory.decodeFile(File(path).absolutePath, opt)
        photoInfo.height = opt.outHeight
        photoInfo.width = opt.outWidth
        photoInfo.photoPath = path
        return photoInfo
    }

    private fun constructSubItemBo(handoverBookMoudleId: Int) {
        // Every branch below closes this dialog, including the network failure callback.
        startDialog(getString(R.string.waitting_tips))
        // An id of zero or less makes no request and builds the view from the current subItems.
        if (handoverBookMoudleId > 0) {
            isGoldMo = false
            mModuleLayout.removeAllViews()
            val params = OkHttpRequestParams(this)
            params.addBodyParameter("handoverBookMoudleId", handoverBookMoudleId)
            OkHttpRequest.get("workCircle/constructSubItemBosByMoudleId", params, object : StringHttpRequestCallback() {
                override fun onSuccess(result: String?) {
                    closeDialog()
                    TLog.d(TAG, result)
                    val responseData = DataProvider.getInstance().constructHandoverBookSubItem(this@WorkCircleCreateNewActivity, result)
                    // Only this status code counts as success. Any other code shows the failure
                    // message and leaves subItems as they were.
                    if (responseData.statusCode == 24577) {
                        handoverBookBo.subItems?.clear()
                        handoverBookBo.subItems?.addAll(responseData.responseEntity.getSuccessList())
                        // In gold appreciation mode the children are prefilled first, and the view
                        // is built only after the appreciation info request returns.
                        if (isGoldAppreciationMo) {
                            prefillAppreciatedUser()
                            initGoldAppreciationData()
                        } else {
                            initModuleView()
                        }
                    } else {
                        CommonUtils.showToast(this@WorkCircleCreateNewActivity, responseData.responseEntity.getFailureMsg())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    closeDialog()
                }
            })
        } else {
            closeDialog()
            initModuleView()
        }
    }

    private fun prefillAppreciatedUser() {
        // Needs both the appreciation source and a positive user id. Every child of every sub item
        // then gets that id, as a string, plus the name.
        if (isFromWorkCircleAppreciation && appreciatedUserId > 0) {
            for (subItemBo in handoverBookBo.subItems) {
                if (!ListUtils.isEmpty(subItemBo.childs)) {
                    for (kv in subItemBo.childs) {
                        kv.content = appreciatedUserId.toString()
                        kv.userName = appreciatedUserName
                    }
                }
            }
        }
    }

    private fun initGoldAppreciationData() {
        GoldCoinApi.getInstance().goldAppreciationInfo(BaseHttpParamsSet.getBaseParams(this), object : OnResponseCallback<AppreciationTimesBean>() {
            override fun onSuccess(result: AppreciationTimesBean?) {
                super.onSuccess(result)
                // A null result keeps the default bean, and the view is still built.
                if (result != null) {
                    appreciationTimesBean = result
                }
                initModuleView()
            }

            override fun onSuccessError(resultcode: String?, errormessage: String?) {
                super.onSuccessError(resultcode, errormessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }
}
