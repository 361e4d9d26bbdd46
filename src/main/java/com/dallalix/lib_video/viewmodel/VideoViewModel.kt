/*
 * Holds the video screen's shared LiveData state (current device, device list, Rvc stream info,
 * NVR type, AI event permission) and a cached list of shops that have devices. getNextShopInfo
 * fills that cache from the local favor-shop database table on first use or on refresh, then steps
 * left or right from a given shop with wraparound at both ends.
 */
package com.dallalix.lib_video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldatro.dblib.DBApplication
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.videosetting.AiEventPermission
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.utils.DataTypeUtils
import com.socks.library.KLog

class VideoViewModel : ViewModel() {

    val TAG = "VideoViewModel"

    var mCurrentDevice = MutableLiveData<Device>()

    var mDeviceList = MutableLiveData<MutableList<Device>>()

    /**
     * 离线视频设备NVR，码率信息
     */
    var mVideoRvcHash = MutableLiveData<HashMap<String, RvcVo>>()

    /**
     * 正常模式在线设备Rvc码流信息
     */
    var mVideoRvc: MutableLiveData<RvcVo>? = MutableLiveData<RvcVo>()

    /**
     * NVR设备类型
     */
    var mNVRType = MutableLiveData<Int>()

    /**
     * 缓存有设备的店铺
     */
    var mShopList = mutableListOf<FavorShop>()

    /**
     * 获取下一个店铺信息
     * isRight==true -> 获取右边一个店铺 true是一直循环右边切换
     * isRight==false -> 获取左边一个店铺 false是从左边一个店铺来算，如果没有了，就显示最后一个
     * refresh == true -> 重新获取店铺列表
     */
    fun getNextShopInfo(shopId: Int?, isRight: Boolean?, refresh: Boolean?): FavorShop {
        KLog.i(TAG, "getNextShopInfo($shopId ,isRight:$isRight , refresh:$refresh)~")

        // The cache is rebuilt only when empty or on refresh, so later calls reuse it even if the
        // database changes in between.
        if (mShopList.size == 0 || refresh == true) {
            //重新获取店铺列表
            mShopList.clear()
            DBApplication.getDBApplication()?.daoSession?.favorShopCacheDao?.loadAll()?.let { dataList ->
                if (dataList.size > 0) {
                    for (data in dataList) {
                        val shop = DataTypeUtils.getObject(FavorShop::class.java, data) as FavorShop
                        // Shops with no devices are left out, so navigation skips them entirely.
                        if (shop.deviceCount > 0) mShopList.add(shop)
                    }
                }
            }
        }

        // Stays -1 when shopId is not in the list, which the checks below turn into the last shop.
        var currentIndex = -1
        mShopList.forEachIndexed { index, favorShop ->
            favorShop?.let {
                if (it.id == shopId) {
                    if (isRight == true) {
                        currentIndex = index + 1
                    } else {
                        currentIndex = index - 1
                    }
                }
            }
        }

        var nextPos = 0

        // Example with 3 shops: moving right from index 2 gives 3, which is not below the size, so
        // nextPos stays 0 and wraps to the first; moving left from index 0 gives -1, which becomes
        // index 2.
        if (currentIndex < mShopList.size) {
            nextPos = currentIndex
        }

        if (nextPos < 0) {
            nextPos = mShopList.size - 1
        }

        val favorShop = mShopList[nextPos]
        KLog.i(TAG, "next pos is $nextPos  shopid:${favorShop?.id} , name:${favorShop?.name}~")

        return favorShop
    }

    /**
     * Ai事件类型权限
     */
    var mAiEventPermission = MutableLiveData<AiEventPermission>()
}
