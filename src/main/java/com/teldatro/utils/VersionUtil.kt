/*
 * Tells which app build is running by comparing the application's package name against fixed ids,
 * and can also read a stored flavor value. Every flag calls getVersionData(1001) afresh, so
 * results always follow mContext.packageName and nothing is cached. isNational ORs several of
 * these flags together. A shared instance comes from getInstance, which uses double-checked
 * locking on the class.
 */
package com.teldatro.utils

import android.content.Context

class VersionUtil(context: Context) {

    /**
     * Keeping the application context instead of the one passed in means the shared instance does
     * not hold on to an Activity.
     */
    private val mContext: Context = context.applicationContext

    // ---------------------------- companion object

    companion object {
        @Volatile
        private var mVersion: VersionUtil? = null

        /**
         * 获取VersionUtil单例对象
         *
         * @return : VersionUtil单例对象
         */
        @JvmStatic
        fun getInstance(context: Context): VersionUtil {
            // The outer check skips locking once the instance exists; the inner check stops two
            // threads that both saw null from creating two instances.
            if(mVersion == null) {
                synchronized(VersionUtil::class.java) {
                    if(mVersion == null) {
                        mVersion = VersionUtil(context)
                    }
                }
            }
            return mVersion!!
        }
    }

    // ---------------------------- getType

    // 1001: package name, 1002: stored flavor
    fun getVersionData(type: Int): String? {
        // An unknown type yields null, which equals none of the ids below, so every flag would
        // read false.
        return when (type) {
            1001 -> mContext.packageName

            1002 -> {
                // Reads the stored "flavor" entry through EasyDataStore; no flag in this class
                // consults it.
                EasyDataStore.getData(mContext, "flavor", "")
            }
            else -> null
        }
    }

    /**
     * Each flag is an exact, case-sensitive match against the package name, and the ids all
     * differ, so at most one package-based flag is true for a given build.
     */
    val isShangDa: Boolean
        get() {
            return getVersionData(1001) == "com.mingjiasmart.ovoparktv"
        }

    // ----------------------------- common版
    val isCommon: Boolean
        get() {
            return getVersionData(1001) == "com.teldatro.common"
        }

    val isTeldaTro: Boolean
        get() {
            return getVersionData(1001) == "com.dallalix.teldatro"
        }
    val isOpretail: Boolean
        get() {
            return getVersionData(1001) == "com.dallalix.opretail"
        }

    val isTaiJi: Boolean
        get() {
            return getVersionData(1001) == "com.dallalix.teldatro.taiji"
        }

    val isJiuKuaiDao: Boolean
        get() {
            return getVersionData(1001) == "com.teldatro.jiukuaidao"
        }

    val isMiniSo: Boolean
        get() {
            return getVersionData(1001) == "com.dallalix.teldatro.miniso"
        }

    val isKele: Boolean
        get() {
            return getVersionData(1001) == "com.dallalix.teldatro.kele"
        }

    val isWisdomeye: Boolean
        get() {
            return getVersionData(1001) == "com.teldatro.wisdomeye"
        }

    val isHengKang: Boolean
        get() {
            return getVersionData(1001) == "com.dallalix.teldatro.hengkang"
        }

    val isZhiYunYing: Boolean
        get() {
            return getVersionData(1001) == "com.dallalix.ovoparkzyy"
        }

    val isLaoBaiXing: Boolean
        get() {
            return getVersionData(1001) == "com.dallalix.ovoparklbx"
        }

    val isRuiLi: Boolean
        get() {
            return getVersionData(1001) == "com.ruili.reyes"
        }

    val isHeji: Boolean
        get() {
            return getVersionData(1001) == "com.dallalix.teldatro.trendy"
        }

    val isStoreManage: Boolean
        get() {
            return getVersionData(1001) == "com.teldatro.storemanage"
        }

    val isKLTD:Boolean
        get() {
            return getVersionData(1001) == "com.teldatro.dinosaurteddy"
        }

     val  isSPS:Boolean
        get() {
            return getVersionData(1001) == "com.teldatro.sps"
        }

    val isWeCar: Boolean
        get() {
            return getVersionData(1001) == "com.teldatro.wecar"
        }

    val isHeacad: Boolean
        get() {
            return getVersionData(1001) == "com.teldatro.heacad"
        }

    val isYqb: Boolean
        get() {
            return getVersionData(1001) == "com.teldatro.yqb"
        }

    /**
     * These later checks are functions rather than properties, so callers write isYm() instead of
     * isYm.
     */
    fun isYm(): Boolean{
            return getVersionData(1001) == "com.teldatro.ym"
    }

    fun isDSYY(): Boolean {
        return getVersionData(1001) == "com.teldatro.dsyy"
    }

    fun isZHLS(): Boolean {
        return getVersionData(1001) == "com.teldatro.zhls"
    }

    fun isZLL(): Boolean {
        return getVersionData(1001) == "com.teldatro.ZLL"
    }

    fun isSdz(): Boolean {
        return getVersionData(1001) == "com.teldatro.sdz"
    }

    fun isSjgl(): Boolean {
        return getVersionData(1001) == "com.teldatro.sjgl"
    }

    val isBigCaring:Boolean
        get() {
            return getVersionData(1001) == "com.bigcaring.retail360"
        }

    /**
     * 全国版
     *
     * @param context
     * @return
     */
    fun isNational(context: Context): Boolean {
        // Asks the shared instance from getInstance(context) rather than this object, and is true
        // when any of five flags is true; e.g. a build matching isSdz() returns true even though
        // isOpretail is false.
        return (getInstance(context)?.isOpretail ?: false) || (getInstance(context)?.isDSYY() ?: false)
                || (getInstance(context)?.isSdz() ?: false) || (getInstance(context)?.isSjgl() ?: false)
                || (getInstance(context)?.isBigCaring ?: false)
    }

}
