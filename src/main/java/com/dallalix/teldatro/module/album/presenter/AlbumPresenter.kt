/*
 * Loads a user's album photos and videos page by page and groups them into per-month entries for
 * IAlbumView. getAlbumPhotos either resets all state for a fresh load (isDown) or moves to the
 * next page, then sends the request through AlbumApi. albumMap and timeList keep items from every
 * page loaded since the last reset. Each successful response is merged into them, and sortMonth
 * rebuilds monthAlbumModels from all of them. Results and errors reach the view through its
 * callbacks, and any exception the view throws is swallowed.
 */
package com.dallalix.teldatro.module.album.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.teldatro.module.album.iview.IAlbumView
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.album.AlbumApi
import com.teldatro.api.album.AlbumParamSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.album.AlbumJsonObject
import com.teldatro.model.album.AlbumModel
import com.teldatro.model.album.MonthAlbumModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class AlbumPresenter : BaseMvpPresenter<IAlbumView>() {

    private var pageNumber = 1
    /**
     * Each request asks for at most 21 items.
     */
    private val pageSize = 21

    /**
     * Keys are createTime strings. timeList holds the same keys in first-seen order, which sets
     * the order of the months.
     */
    var albumMap = HashMap<String, MutableList<AlbumModel>>()
    var timeList: MutableList<String> = ArrayList()
    var monthAlbumModels: MutableList<MonthAlbumModel> = ArrayList()

    /**
     * 获取相册以及视频
     */
    fun getAlbumPhotos(httpCycleContext: HttpCycleContext?, isDown: Boolean, userId: Int?) {
        if (isDown) {
            pageNumber = 1
            albumMap.clear()
            timeList.clear()
            monthAlbumModels.clear()
        } else
            pageNumber++
        monthAlbumModels.clear()
        val albumParamSet = AlbumParamSet.getAlbumPhoto(httpCycleContext, userId, pageNumber, pageSize)
        AlbumApi.getInstance().getAlbumPhoto(albumParamSet, object : OnResponseCallback2<AlbumJsonObject>() {
            override fun onSuccess(albumModels: AlbumJsonObject?) {
                super.onSuccess(albumModels)
                val months = try {
                    sortMonth(albumModels)
                } catch (e: Exception) {
                    try {
                        // Grouping errors, such as a createTime shorter than five characters, are
                        // passed on as the exception message.
                        view?.onGetError(e.message)
                    } catch (ignored: Exception) {
                    }
                    return
                }
                try {
                    view?.onGetAlbumPhotos(months, isDown)
                } catch (ignored: Exception) {

                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onGetError(resultCode)
                } catch (ignored: Exception) {
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Undoes the increment so that retrying load-more asks for the same page again.
                if (!isDown) pageNumber--
                try {
                    view?.onGetError(msg)
                } catch (ignored: Exception) {

                }
            }
        })
    }

    /**
     * 按月份分组
     */
    private fun sortMonth(albumJsonObject: AlbumJsonObject?): List<MonthAlbumModel> {
        if (albumJsonObject == null) {
            // With no body, this returns the list that getAlbumPhotos just emptied.
            return monthAlbumModels
        }
        albumJsonObject.content.forEach {
            // A missing key means a new month: its list is created and the key is added once to
            // timeList. Later items with the same createTime are appended to that list.
            if (ListUtils.isEmpty(albumMap[it.createTime])) {
                val list = ArrayList<AlbumModel>()
                list.add(it)
                albumMap.put(it.createTime, list)
                timeList.add(it.createTime!!)
            } else {
                albumMap[it.createTime]!!.add(it)
            }
        }
        timeList.forEach {
            val monthAlbumModel = MonthAlbumModel()
            // The year is read from the first four characters and the month from index 5 on, so a
            // key of the form "yyyy-MM" gives year "yyyy" and month "MM".
            monthAlbumModel.month = it.substring(5)
            monthAlbumModel.year = it.substring(0, 4)
            monthAlbumModel.albumModels = albumMap[it]
            monthAlbumModels.add(monthAlbumModel)
        }
        return monthAlbumModels
    }

    override fun initialize() {

    }
}
