/*
 * Loads the logged-in user's cached video records from the local database on an IO thread and
 * turns them into ticket models grouped under types 1 to 3. It keeps that grouping in a
 * process-wide singleton so that screens can later read lists, look up a video path or delete an
 * entry. The getters only see data after findVideoCacheInfo has finished and fired its callback on
 * the main thread. deleteTicketModel removes the entry from both the in-memory group and the
 * database.
 */
package com.dallalix.lib_video.utils

import android.content.Context
import android.util.SparseArray
import com.teldatro.dblib.DbService
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ticket.TicketModel
import com.teldatro.utils.LoginUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoCacheManager private constructor() {

    /**
     * Maps a type number to its ticket list. It is replaced as a whole on the main thread each
     * time a load finishes.
     */
    private var ticketModelMap: SparseArray<List<TicketModel>>? = SparseArray()


    fun findVideoCacheInfo(context: Context, callback: IVideoCacheManagerCallback?) {
        Flowable.create(FlowableOnSubscribe<SparseArray<List<TicketModel>>> {
            // The new map is built off the main thread and swapped in only at the end, so a reader
            // sees either the old map or the complete new one.
            val newMap = SparseArray<List<TicketModel>>()
            // Types 1, 2 and 3 each get an entry, even when it is empty, so a later lookup by any
            // of these types finds a list.
            for (i in 1..3) {
                val videoInfoCacheList = findDbByType(context, i)
                val tickets = getTicketModel(videoInfoCacheList, i)
                newMap.put(i, tickets)
            }
            it.onNext(newMap)
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    ticketModelMap = it
                    callback?.onGetModel()
                }
    }


    private fun findDbByType(context: Context, typeName: Int): List<VideoInfoCache> {
        // Kotlin's toString on a null id yields the text "null", so with no cached user the query
        // still runs, using that text as the user id.
        return DbService.getInstance(context).findVideoInfoCacheByName(LoginUtils.getCachedUser()?.id.toString(), typeName)
    }

    private fun getTicketModel(posList: List<VideoInfoCache>, typeName: Int): List<TicketModel> {
        val mList = ArrayList<TicketModel>()
        if (!ListUtils.isEmpty(posList)) {
            for (videoInfoCache in posList) {
                // The model is built from the record's args1 and the given type. The database id
                // and path are copied onto it so that path lookup and deletion can work from the
                // model alone.
                val model = TicketModel(videoInfoCache.args1, typeName)
                model.videoCacheId = videoInfoCache.id
                model.videoPath  = videoInfoCache.path
                mList.add(model)
            }
        }
        return mList
    }

    fun getTicketModelList(type: Int): List<TicketModel> {
        // Returns an empty list for a type with no entry, or before the first load has finished.
        return ticketModelMap?.get(type) ?: emptyList()
    }

    fun getTicketModelVideoPath(ticketModel: TicketModel): String {
        try {
            val ticketModels = ticketModelMap
            if (ticketModels != null) {
                // The match relies on TicketModel equality. A missing type or a null type throws,
                // and the catch then leads to the empty-string result.
                val index = ticketModels[ticketModel.type!!].indexOf(ticketModel)
                if (index > -1) {
                    return ticketModels[ticketModel.type!!][index].videoPath!!
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    fun deleteTicketModel(context: Context?, ticketModel: TicketModel) {
        try {
            val ticketModels = ticketModelMap
            if (ticketModels != null) {
                val index = ticketModels[ticketModel.type!!].indexOf(ticketModel)
                if (index > -1) {
                    val videoId = ticketModels[ticketModel.type!!][index].videoCacheId!!
                    (ticketModels[ticketModel.type!!] as MutableList<TicketModel>).removeAt(index)
                    DbService.getInstance(context).deleteVideoInfoCache(videoId)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    interface IVideoCacheManagerCallback {
        fun onGetModel()
    }


    companion object {

        @Volatile
        private var sMVideoCacheManager: VideoCacheManager? = null

        @JvmStatic
        fun getInstance(): VideoCacheManager? {
                // The lock is taken on every call. The instance is created at most once, and the
                // returned value is never null after this block.
                synchronized(VideoCacheManager::class.java) {
                    if (sMVideoCacheManager == null) {
                        sMVideoCacheManager = VideoCacheManager()
                    }
                }
                return sMVideoCacheManager
            }
    }
}
