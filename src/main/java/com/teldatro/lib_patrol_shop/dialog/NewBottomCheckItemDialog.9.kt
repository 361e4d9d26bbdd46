package com.teldatro.lib_patrol_shop.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.widgets.CruisePhotoBottomDialog
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.AppDatabase
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewBottomCheckItemDialog(
    private val mActivity: AppCompatActivity,
    private val _cruiseTYpe: Int?,
    private val callback: () -> Unit
) {
    private val TAG = NewBottomCheckItemDialog::class.java.simpleName

    private var bsdl: BottomSheetDialog? = null
    private var cruiseShop: CruiseShopDBviewListObj? = null
    private var mSayDialog: CruisePhotoBottomDialog? = null
    var score: String? = null
    var times: String? = null
    var money: String? = null
    private var cruseTempdbPhotoList: List<CruiseTempdbPhoto>? = null

    fun saveLiveCheckV1PicsSuccess(list: List<CruiseShopParentListPic>?, data: LiveCheckResult) {
        KLog.i(TAG, "saveLiveCheckV1PicsSuccess#pic list size:${list?.size}!")
        // Only the first inspList entry is read. A null inspList clears these fields, and times
        // falls back to 0.
        cruiseShop?.times = data.inspList?.get(0)?.times ?: 0
        cruiseShop?.totalScore = data.inspList?.get(0)?.totalScore
        cruiseShop?.money = data.inspList?.get(0)?.money
        cruiseShop?.cfgExtraScore = data.inspList?.get(0)?.extraScore
        cruiseShop?.ruleRedudence = data.inspList?.get(0)?.ruleRedudence
        cruiseShop?.singleMoney = data.inspList?.get(0)?.singleMoney
        cruiseShop?.moneyTimes = data.inspList?.get(0)?.moneyTimes
        cruiseShop?.score = data.inspList?.get(0)?.score
        cruiseShop?.version = data.inspList?.get(0)?.version
        closeDialog()
        // The insert and callback() run on an IO thread, so callback() is never on the main thread
        // and fires only after the insert. The picture and view updates below do not wait for it.
        GlobalScope.launch(Dispatchers.IO) {
            AppDatabase.getDatabase(mActivity).cruiseTempdbPhotoDao().insert(getTempStateList(list))
            KLog.i(TAG, "saveLiveCheckV1PicsSuccess#insert tempdb photo list success! invoke callback()~")
            cruseTempdbPhotoList?.forEach {
                KLog.i(TAG, "cruseTempdbPhotoList#lastModified:${it.lastModified},taskId:${it.taskId}")
            }
            callback()
        }
        // A null list keeps the current pictures. Otherwise clear then addAll replaces them
        // wholesale.
        list?.apply {
            KLog.i(TAG, "set new pic size:${size}")
            cruiseShop?.pictureList?.clear()
            cruiseShop?.pictureList?.addAll(list)
        }
        showContentView()
    }

    private fun showSayDialog(bundle: Bundle) {
        // The dialog and its callback are built once and reused. Only the bundle is refreshed on
        // each call.
        if (mSayDialog == null) {
            val callback = object : CruisePhotoBottomDialog.ICruiseVideoCallback {
                override fun onQuickShot(isScoreModified: Boolean) {

                }

                override fun onQuickVideoShot(seconds: String?) {

                }

                override fun onSaveLiveCheckSuccess(data: LiveCheckResult?) {
                    updateCruiseShopByLiveCheckResult(data)
                }
            }
            mSayDialog = CruisePhotoBottomDialog(mActivity, false, callback)
        }
        // Any type other than 1, null included, opens template albums. Only 1 opens remote albums.
        if (_cruiseTYpe == null || _cruiseTYpe != 1) {
            bundle.putInt("intent.from.type", CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type)
        } else {
            bundle.putInt("intent.from.type", CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type)
        }
        mSayDialog?.setData(bundle)
        mSayDialog?.show()
    }

    private fun updateCruiseShopByLiveCheckResult(data: LiveCheckResult?) {
        // getOrNull skips an empty or null inspList, leaving cruiseShop unchanged and the view not
        // refreshed.
        data?.inspList?.getOrNull(0)?.apply {
            KLog.i(TAG, "updateCruiseShopByLiveCheckResult version:${cruiseShop?.version} -> $version")
            cruiseShop?.score = score
            cruiseShop?.times = times ?: 0
            cruiseShop?.totalScore = totalScore
            cruiseShop?.money = money
            cruiseShop?.cfgExtraScore = extraScore
            cruiseShop?.ruleRedudence = ruleRedudence
            cruiseShop?.singleMoney = singleMoney
            cruiseShop?.moneyTimes = moneyTimes
            // rewardScore is updated only on this path.
            cruiseShop?.rewardScore = rewardScore
            cruiseShop?.version = version
            showContentView()
        }
    }

    fun showDialog() {
        // No-op while bsdl is null or already showing.
        if (bsdl != null && !(bsdl as BottomSheetDialog).isShowing) {
            bsdl?.show()
        }
    }

    fun dismissDialog() {
        if (bsdl != null && (bsdl as BottomSheetDialog).isShowing) {
            bsdl?.dismiss()
        }
    }

    fun startDialog(message: String?) {
        try {
            // Created lazily and reused. The empty cancel listener means cancelling only hides it.
            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(mActivity)
            }
            if (mMaterialDialog != null) {
                mMaterialDialog?.setMessage(message)?.setCancelable(true)?.setOnCancelListener {
                }
            }
            if (mMaterialDialog != null) {
                mMaterialDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun closeDialog() {
        // Dismisses only when showing, so repeated calls are harmless.
        if (mMaterialDialog != null && mMaterialDialog!!.isShowing) {
            mMaterialDialog?.dismiss()
        }
    }

    private var mMaterialDialog: MaterialLoadingDialog? = null
}
