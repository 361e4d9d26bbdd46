package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.teldatro.common.Constants
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.CruiseSubmitCache
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.EventTrackRemoteCruise
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CruiseCommitNewActivity : ToolbarActivity() {
    private var aMapLocation: DefLocation? = null

    var checkType = 0
    private var isCommitItemError = false
    private var mShopListObj: ShopListObj? = null
    /**
     * Only the summary and tour page names are recorded. Summary is recorded for both shop patrol
     * and remote checks, tour only for shop patrol, and any other combination records nothing.
     */
    private fun addPointEvent(pageName: String, type: BuriedPointEventType = BuriedPointEventType.Click) {
        if (pageName == StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageName) {
            if (checkType == TYPE_CRUSE_SHOP_PATROL)
                WDZBuriedPointManager.getInstance().addPoint(this, StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageId,
                        StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_SUMMARY.pageName,
                        type)
            else if (checkType == TYPE_CRUSE_REMOTE) {
                WDZBuriedPointManager.getInstance().addPoint(this, EventTrackRemoteCruise.BP_REMOTE_SUBMIT_SUMMARY.pageId,
                        EventTrackRemoteCruise.BP_REMOTE_SUBMIT_SUMMARY.pageName,
                        type)
            }
        } else if (pageName == StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_TOUR.pageName
                && checkType == TYPE_CRUSE_SHOP_PATROL)
            WDZBuriedPointManager.getInstance().addPoint(this, StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_TOUR.pageId,
                    StatisticModuleNameId.BP_SCENE_TOUR_TASK_SUBMIT_TOUR.pageName,
                    type)
    }

    /**
     * The result always reports the page as not finished and passes back the item-error flag.
     */
    private fun closeCruiseCommityActivity(v: View) {
        CommonUtils.hideInputMethod(this, v)
        val mIntent = Intent()
        mIntent.putExtra(EXTRA_IS_FINISH, false)
        mIntent.putExtra(
            EXTRA_IS_ITEM_UNCHECK_ERROR,
            isCommitItemError
        )
        setResult(8225, mIntent)
        ActivityCompat.finishAfterTransition(this)
    }


    /**
     * Runs in lifecycleScope, so it is cancelled when the activity is destroyed. Database work
     * switches to IO inside the helpers, and a null result skips the delete.
     */
    private fun deleteOverdueCruiseCommit() {
        lifecycleScope.launch(Dispatchers.Main) {
            val overdueCruise = findOverdueCruise()
            if (overdueCruise != null) {
                deleteOverdueCruise(overdueCruise)
            }
        }
    }


    /**
     * A record is judged overdue against the current time in epoch milliseconds.
     */
    suspend fun findOverdueCruise(): List<CruiseSubmitCache>?{
        return withContext(Dispatchers.IO){
            DbService.getInstance(this@CruiseCommitNewActivity)
                    .findOverdueCruiseSubmit(Date().time)
        }
    }

    suspend fun deleteOverdueCruise(cruiseSubmitCaches: List<CruiseSubmitCache>){
        withContext(Dispatchers.IO){
            DbService.getInstance(this@CruiseCommitNewActivity)
                    .deleteOverdueCruiseSubmit(cruiseSubmitCaches)
        }
    }
    private fun goToCamera() {
        RxBus.getDefault().clear()
        // On API 33 and above, storage access uses the media-specific image and video permissions,
        // so the set of requested permissions depends on the SDK level.
        val perms = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.CAMERA",
            )
        } else {
            arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA",
            )
        }

        val rxPermissions = RxPermissions(this)
        // The callback receives a single boolean that is true only when every requested permission
        // was granted.
        rxPermissions.request(*perms).subscribe {
            if (it) {
                // A second storage check runs even after the runtime grant; if it fails, the same
                // toast is shown as for a denied request.
                if (PermissionUtil.getInstance()?.requestStorageComm(this) == true) {
                    // The camera is set to photos only, with no video capture and no video
                    // cutting.
                    VideoManager.with(this)
                        .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                        .noCutVideo()
                        .setTakePhoto(true)
                        .setTakeVideo(false)
                        .setWaterMark(
                            CompanyConfigUtils.getWaterState(
                                false,
                                this
                            ), LoginUtils.getCachedUser()?.showName, mShopListObj!!.name
                        ).setAddress(aMapLocation?.address)
                        .subscribe(CruiseCommitCameraDisposable(this)).execute()
                } else {
                    ToastUtil.showToast(
                        this,
                        R.string.no_permission_r_w
                    )
                }
            } else {
                ToastUtil.showToast(this, R.string.no_permission_r_w)
            }
        }
    }
}
