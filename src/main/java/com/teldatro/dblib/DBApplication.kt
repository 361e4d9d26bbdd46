/*
 * Keeps a static reference to the application from onCreate and creates a DAO session on first
 * access to daoSession, caching it for later calls.
 */
package com.teldatro.dblib

import androidx.multidex.MultiDexApplication
import com.teldatro.dblib.dbutil.UpgradeHelper
import com.teldatro.dblib.gen.DaoMaster
import com.teldatro.dblib.gen.DaoSession

open class DBApplication : MultiDexApplication() {

    private var mDaoSession: DaoSession? = null

    private val DB_NAME = "ovo_cache.db"

    override fun onCreate() {
        super.onCreate()
        // The reference is set only here, so getDBApplication returns null until onCreate has run.
        mDBApplication=this
    }

    val daoSession: DaoSession
        get() {
            if (mDaoSession == null) {
                initDaoSession()
            }
            return mDaoSession!!
        }

    private fun initDaoSession() {
        // Opening the writable database happens here, on the first daoSession read.
        val devOpenHelper = UpgradeHelper(this, DB_NAME, null)
        mDaoSession = DaoMaster(devOpenHelper.writableDatabase).newSession()
    }

    companion object {

        private var mDBApplication: DBApplication? = null

        fun getDBApplication(): DBApplication? {
            return mDBApplication
        }
    }
}
