/*
 * Holds store-selection state for the whole process in a lazily created singleton. Selections are
 * kept per screen in storeStackMap: callers set mActivityId first, then storeAll, setSubStores or
 * setSelectedStores replace that screen's map of shops keyed by shop id, and storeMap reads it
 * back. The tag maps and allSelectedTagShopList are filled by callers and read by tagShopsSubmit,
 * which builds a MultipleStoreChooseEvent, posts it on the default EventBus and returns to the
 * activity named by className. reset drops only the per-screen selection, leaving tag state and
 * className in place.
 */
package com.teldatro.lib_store_choose.manager

import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_store_choose.StoreChooseEnum
import com.teldatro.manager.BaseAppManager
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.SimpleShopInfo
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.utils.StringUtils

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

class StoreIntentManager private constructor() {
    //所有已选的大标签的项
    var tagStoreSelectedMap: MutableMap<String, MutableList<FavorShop>> = HashMap()

    //所有已选的标签集合存储。主要用于复原
    var tagStatusMap: MutableMap<String, UserShopTagModel> = HashMap()

    //所有已选的店铺集合 可以为小标签的已选可以为 一级标签的已选
    var allSelectedTagShopList: MutableList<FavorShop> = ArrayList()

    //点击 确定 之后 直接赋值 当前的店铺以及 集合
    var storeStackMap: MutableMap<Int, MutableMap<Int, FavorShop>> = HashMap()

    //统计现场中界面的店铺
    var mCurrentConfig: MutableMap<String, Int> = HashMap()

    //当前页面的店铺选择
    var storeChooseEnum: StoreChooseEnum? = null


    /**
     * Key into storeStackMap for every per-screen call, so it must be set before them; reset puts
     * it back to 0.
     */
    var mActivityId = 0
    var className: String? = null
    /**
     * Set true only by a successful storeAll; setSubStores sets it false and setSelectedStores
     * leaves it as it is.
     */
    var isAllSelect = false

    // 点击的时候拿去类型
    fun getmCurrentConfig(): StoreChooseEnum? {
        // Returns storeChooseEnum, not the mCurrentConfig map.
        return storeChooseEnum
    }

    fun setmCurrentConfig(key: Int) {
        storeChooseEnum = StoreChooseEnum.getStore(key)
    }

    // 设置上次进入多选界面的类名称
    fun setmClassName(className: String?) {
        this.className = className
    }


    fun getmActivityId(): Int {
        return mActivityId
    }

    fun setmActivityId(mActivityId: Int) {
        this.mActivityId = mActivityId
    }

    val storeMap: MutableMap<Int, FavorShop>
        get() = if (storeStackMap[mActivityId] == null) HashMap() else storeStackMap[mActivityId]!!

    fun storeAll(list: List<FavorShop>) {
        val tempShopList: MutableMap<Int, FavorShop> = HashMap<Int, FavorShop>()
        try {
            for (i in list.indices) {
                // A duplicate shop id keeps the later list entry.
                tempShopList[list[i].id] = list[i]
            }
            if (storeStackMap[mActivityId] == null) {
                storeStackMap[mActivityId] = HashMap<Int, FavorShop>()
            }
            storeStackMap[mActivityId] = tempShopList
            isAllSelect = true
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure clears the selections of every screen, not only the current one.
            storeStackMap.clear()
            isAllSelect = false
        }
    }

    fun reset() {
        mActivityId = 0
        isAllSelect = false
        storeStackMap.clear()
        storeChooseEnum = null
    }

    fun setSubStores(ids: Map<Int, Int>?, list: List<FavorShop>) {
        val tempShopList: MutableMap<Int, FavorShop> = HashMap<Int, FavorShop>()
        try {
            for (i in list.indices) {
                // Only the keys of ids are checked and its values are ignored; ids {3→x} with list
                // ids 3 and 5 keeps only shop 3, and null ids keeps none.
                if (ids != null && ids[list[i].id] != null) {
                    tempShopList[list[i].id] = list[i]
                }
            }
            storeStackMap[mActivityId] = tempShopList
            isAllSelect = false
        } catch (e: Exception) {
            e.printStackTrace()
            storeStackMap.clear()
            isAllSelect = false
        }
    }

    fun setSelectedStores(list: List<FavorShop>) {
        val tempShopList: MutableMap<Int, FavorShop> = HashMap<Int, FavorShop>()
        try {
            for (i in list.indices) {
                tempShopList[list[i].id] = list[i]
            }
            storeStackMap.put(mActivityId, tempShopList)
        } catch (e: Exception) {
            e.printStackTrace()
            storeStackMap.clear()
            isAllSelect = false
        }
    }

    //清除当前缓存
    fun clearMap() {
        if (storeStackMap[mActivityId] != null) {
            // Clears in place, so a map obtained earlier through storeMap is emptied too while its
            // entry stays.
            storeStackMap[mActivityId]!!.clear()
        }
    }

    fun destory() {
        // Clears only mCurrentConfig; the selection maps are left intact.
        mCurrentConfig.clear()
    }

    companion object {
        // 唯一实例
        @Volatile
        private var mStoreIntentManager: StoreIntentManager? = null

        //获得一个单例
        @JvmStatic
        @get:JvmName("instanceValue")
        val instance: StoreIntentManager
            get(){
                // The lock is taken on every access, and @Volatile makes the instance written here
                // visible to other threads.
                synchronized(StoreIntentManager::class.java) {
                    if (mStoreIntentManager == null) {
                        mStoreIntentManager = StoreIntentManager()
                    }
                }
                return mStoreIntentManager!!
            }

        @JvmStatic
        fun getInstance(): StoreIntentManager = instance

    }

    /**
     * 确定后的处理事件
     */
    fun tagShopsSubmit(mFrom: Int) {
        val event = MultipleStoreChooseEvent()
        event.from = mFrom
        // A null className becomes an empty tag.
        event.tag = className?:""
        for (item in allSelectedTagShopList) {
            // Shop ids get an "S_" prefix and a trailing comma, so shops 7 and 9 give "S_7,S_9,"
            // before trimming.
            event.ids.append("S_" + item.id + ",")
            event.names.append(item.name + ",")
            val shopShowInfo = event.selectShopInfoList
            val shopInfo = SimpleShopInfo()
            shopInfo.id = item.id
            shopInfo.name = item.name
            shopInfo.openStatus = item.openStatus
            shopInfo.timeZone = item.timeZone
            shopShowInfo.add(shopInfo)
        }
        // 组装所有的已经选择的项目,辅助恢复
        for (tagInfo in tagStatusMap) {
            // Only tags whose selectType is 2 go into the tag id and name strings.
            if (tagInfo.value.selectType == 2) {
                event.tagIds.append("${tagInfo.key},")
                event.tagNames.append("${tagInfo.value.tagName},")
            }
        }
        // Drops the last comma from each string, turning "S_7,S_9," into "S_7,S_9"; when no shop
        // is selected no string is trimmed, tag strings included.
        if (!StringUtils.isEmpty(event.names.toString().trim())) {
            event.names.setLength(event.names.length - 1)
            event.ids.setLength(event.ids.length - 1)

            if (!StringUtils.isBlank(event.tagIds.toString()) ) {
                event.tagIds.setLength(event.tagIds.length - 1)
                event.tagNames.setLength(event.tagNames.length - 1)
            }
        }

        EventBus.getDefault().post(event)
        // instance is this same singleton, so its className is the one set through setmClassName.
        BaseAppManager.getInstance().clearToActivityByName(instance.className)
    }
}
