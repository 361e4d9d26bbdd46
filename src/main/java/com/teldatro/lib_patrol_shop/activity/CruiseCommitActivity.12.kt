package com.teldatro.lib_patrol_shop.activity

import android.Manifest
import android.text.TextUtils
import android.view.View
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.CruiseSubmitCache
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.ungroup.DefLocation
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.water.WaterConfigUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CruiseCommitActivity : ToolbarActivity() {
    internal lateinit var binding: ActivityCruiseCommitBinding

    private var mShopListObj: ShopListObj? = null

    /**
     * 签退图片
     */
    private var signBackUrl: String? = null

    private var aMapLocation: DefLocation? = null

    suspend fun deleteOverdueCruise(cruiseSubmitCaches: List<CruiseSubmitCache>) {
        // The database delete runs on the IO dispatcher; the caller suspends until it finishes.
        withContext(Dispatchers.IO) {
            DbService.getInstance(this@CruiseCommitActivity).deleteOverdueCruiseSubmit(cruiseSubmitCaches)
        }
    }

    private fun goToCamera() {
        //判断是否有存储权限
        val access_hint = getString(com.teldatro.lib_common.R.string.request_access_storage_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this, access_hint, "LOCATION", object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permission: String) {
                // The camera opens only after the camera and storage permissions are granted.
                GalleryUtils.showCamera(this@CruiseCommitActivity, CruiseCommitActivityOnCameraResultCallback(this@CruiseCommitActivity))
            }

            override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                permissionEntity?.permissionType?.let {
                    val entityString = JsonUtil.objectToJson(permissionEntity)
                    // The refused entity is stored as JSON under its own permission type.
                    EasyDataStore.putData(mContext, it, entityString)
                }
                // The toast is shown only for permission status 1.
                if (permissionEntity != null && permissionEntity.permissionStatus == 1){
                    CommonUtils.showToast(mContext, getString(R.string.no_camrea_album))
                }
            }

            override fun permissionRequestCancel() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    internal fun goToSystemCamera(resultList: List<PhotoInfo>?) {
        try {
            // A null or empty result leaves the current photo and views untouched; only the first
            // photo is used.
            if (!ListUtils.isEmpty(resultList)) {
                signBackUrl = resultList!![0].photoPath
                // A watermark is drawn only when the company watermark setting is non-empty.
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, this))) {
                    // mShopListObj must be set before a photo returns; if it is null the throw is
                    // caught below, leaving signBackUrl as the unmarked path and the views
                    // unchanged.
                    val config = WaterConfigUtils.getConfigWaterMark(this, mShopListObj!!.name, null, aMapLocation?.address)
                    val bitmap = BitmapUtils.reSizeImage(resultList[0].photoPath)
                    val waterBitmap = if (bitmap != null && config != null) {
                        config.createWatermarkNew(this, bitmap)
                    } else {
                        null
                    }
                    val waterPath: String? = BitmapUtils.saveBitmap(waterBitmap)
                    // When watermarking is on but the bitmap, config or save step yields null, the
                    // photo path stored above is replaced by an empty string, not kept.
                    signBackUrl = waterPath ?: ""
                }
                binding.cruiseShopTakePhoto.visibility = View.GONE
                binding.cruiseTakePhotoDelete.visibility = View.VISIBLE
                binding.cruiseTakePhoto.visibility = View.VISIBLE
                ImageLoader.loadRound(this, signBackUrl, binding.cruiseTakePhoto, 15)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
