/*
 * Loads one user's card information from the work-group API and reads all cached users from the
 * local database, sending each result to the view. The card request passes the cached login user's
 * groupId, or 0 when no user or groupId is cached. It reports status 1 with the data on success
 * and status 2 with null on either kind of failure. The database read runs on an io thread and
 * delivers its list on the main thread. Each call emits exactly one list, which may be empty.
 */
package com.dallalix.teldatro.ui.activity.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.teldatro.ui.activity.iview.IMineImView
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.api.workgroup.WorkGroupParamsSet
import com.teldatro.dblib.DbService
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User
import com.teldatro.model.workgroup.UserOrganizeInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.LoginUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MineImPresenter : BaseMvpPresenter<IMineImView>() {
    override fun initialize() {

    }

    fun doGetUserInfoRequest(cycleContext: HttpCycleContext?, userId: Int) {
        // The cached groupId is converted with toInt; when there is no cached user or no groupId,
        // 0 is sent in its place.
        WorkGroupApi.getInstance().getUserCardInfo(WorkGroupParamsSet.getUserCardInfo(cycleContext, userId, LoginUtils.getCachedUser()?.groupId?.toInt() ?: 0), object : OnResponseCallback<UserOrganizeInfo>() {
            override fun onSuccess(data: UserOrganizeInfo?) {
                super.onSuccess(data)
                // Status 1 marks success, but data is nullable and is forwarded unchecked.
                view?.doGetUserInfoRequestResult(1, data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.doGetUserInfoRequestResult(2, null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.doGetUserInfoRequestResult(2, null)
            }
        })
    }

    fun getPeopleFromDb() {
        // The source emits one list and never calls onComplete, so the subscriber sees a single
        // onNext per call.
        Observable.create(ObservableOnSubscribe<List<User>> { e ->
            val dataList = arrayListOf<User>()
            val cacheList = DbService.getInstance(context).allUser
            if (!ListUtils.isEmpty(cacheList)) {
                for (cache in cacheList!!) {
                    // Each cached database row is converted to a User by DataTypeUtils.getObject
                    // and then cast.
                    dataList.add(DataTypeUtils.getObject(User::class.java, cache) as User)
                }
            }
            // Both branches emit a list, so the view is called even when the cache is empty; in
            // that case it receives a new empty ArrayList.
            if (!ListUtils.isEmpty<User>(dataList)) {
                e.onNext(dataList)
                return@ObservableOnSubscribe
            }
            e.onNext(ArrayList())
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (fun (p:List<User>) {
                    // Exceptions thrown inside the view's handler are caught and printed here, so
                    // they do not travel back into the Rx chain.
                    try {
                        view?.getPeopleFromDbResult(p)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
    }
}
