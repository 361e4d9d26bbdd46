package com.dallalix.teldatro.utils

import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.common.Constants
import com.teldatro.utils.EasyDataStore

/**
 * What differs between the app's flavours (its package names): the platform address each one
 * starts with, and which share-platform keys are in use.
 */
object AppFlavorUtil {

    /** The platform address a flavour starts with, e.g. "https://www.company.example/". */
    @JvmStatic
    fun getDefaultPlatformUrl(packageName: String): String = when (packageName) {
        Constants.Package.PACKAGE_TAIJI -> DataManager.BASE_URL_TAIJI2
        Constants.Package.PACKAGE_LAOBAIXING -> DataManager.BASE_URL_LBX
        Constants.Package.PACKAGE_YM -> DataManager.BASE_URL_YINMAN
        Constants.Package.PACKAGE_MINISO -> DataManager.BASE_URL_MINISO
        Constants.Package.PACKAGE_DSYY -> DataManager.BASE_URL_DSYY
        Constants.Package.PACKAGE_SDZ -> DataManager.BASE_URL_SDZ
        Constants.Package.PACKAGE_SJGL -> DataManager.BASE_URL_SJGL
        "com.dallalix.opretail" -> DataManager.OPRETAIL_URL
        "com.bigcaring.retail360" -> DataManager.BASE_URL_BIGCARING
        else -> DataManager.ALY_TEST_URL
    }

    /** Some enterprises share through their own platform keys; the choice is kept for this user. */
    @JvmStatic
    fun setSharePlatformKey(own: Boolean) {
        EasyDataStore.putData(AppDataAttach.getApplicationContext(), "SHARE_PLATFORM_KEY", own)
    }
}
