/*
 * Drives the attendance application screen. On every resume and every pause it asks the view to
 * recheck its red-dot indicator. It also loads the group's application settings from a local
 * database cache. The cache read runs on an IO thread through RxJava and takes the DataCache row
 * with the highest Id stored under the groupIsApplys path. That row is then parsed on the main
 * thread through DataProvider, and the result reaches the view as status 1 with a SparseArray or
 * status 2 with null.
 */
package com.teldatro.lib_sign.presenter

import android.content.Context
import android.util.SparseArray

import com.teldatro.api.data.DataProvider
import com.teldatro.dblib.DBApplication
import com.teldatro.dblib.database.model.DataCache
import com.teldatro.dblib.gen.DataCacheDao
import com.teldatro.lib_sign.view.IAttendanceApplicationView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class AttendanceApplicationPresenter : BaseMvpPresenter<IAttendanceApplicationView>() {

    override fun initialize() {

    }

    override fun resume() {
        super.resume()
        try {
            val view: IAttendanceApplicationView? = view
            // Resume and pause run the same check, so the indicator is refreshed both when the
            // screen is entered and when it is left.
            if (view != null) view!!.checkNeedShowRedPoint()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun pause() {
        super.pause()
        try {
            val view: IAttendanceApplicationView? = view
            if (view != null) view!!.checkNeedShowRedPoint()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //从缓存读取分组的申请配置
    fun getGroupIsApplysFromCache(context: Context) {
        val dbApplication = DBApplication.getDBApplication()
        val daoSession = dbApplication?.daoSession
        val dataCacheDao = daoSession!!.dataCacheDao
        if (dataCacheDao == null) return
        // The rows are sorted by descending Id, so index 0 in the subscriber is the entry with the
        // highest Id.
        Observable.just(dataCacheDao).subscribeOn(Schedulers.io()).map { cacheDao ->
            val dataCaches = cacheDao.queryBuilder()
                .where(DataCacheDao.Properties.Name.eq("/teldatro/attendance/apply/groupIsApplys"))
                .orderDesc(DataCacheDao.Properties.Id).list()
            // An empty query result becomes an empty list, and the subscriber then makes no view
            // call at all, so the view receives neither 1 nor 2.
            if (ListUtils.isEmpty(dataCaches)) {
                ArrayList()
            } else dataCaches
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({ dataCaches ->
            if (dataCaches != null && dataCaches!!.size > 0) {
                val entity: DataCache = dataCaches!![0]
                val responseData =
                    DataProvider.providerGroupIsApplysData(context, entity.value)
                // Only status code 24577 counts as success; any other code reports 2 with null.
                if (responseData.statusCode == 24577) {
                    val applys = responseData.responseEntity.successList
                    //获取applyType 和 applyStart，放入sparse
                    val sparseArray = SparseArray<Any>();
                    for (mApply in applys) {
                        // applyType values are the keys, so when two entries share an applyType,
                        // the later entry's applyStart overwrites the earlier one.
                        sparseArray.put(mApply.applyType, mApply.applyStart);
                    }
                    view?.doGetGroupIsApplysFromCache(1, sparseArray);
                } else {
                    view?.doGetGroupIsApplysFromCache(2, null);
                }
            }
        }, { e ->
            e.printStackTrace()
            // This handler receives errors from the database query, as well as exceptions thrown
            // inside the success handler, and reports them as 2.
            view?.doGetGroupIsApplysFromCache(2, null)
        })
    }
}
