/*
 * Opens the photo-marking screen and routes its result back over RxBus. Builder gathers the
 * Activity, the PicBo list, the start index and a view-only flag, and build copies them into the
 * manager. subscribe ties a caller's result subscriber to MarkResultEvent posts. execute stores
 * the list as JSON in EasyDataStore under a fixed key, then starts TaskThanMarkActivity with a
 * Bundle that carries only the index and the flag, so the list does not travel in the intent.
 */
package com.teldatro.lib_ai_mark_photo

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.BaseResultEvent
import com.teldatro.lib_ai_mark_photo.event.MarkResultEvent
import com.teldatro.lib_ai_mark_photo.ui.TaskThanMarkActivity
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * description 标注 Manager
 */

class MarkPhotoManager private constructor(builder: Builder) {

    /**
     * Holds the Builder's Activity, and execute casts it back to Activity to launch the screen.
     */
    private var mContext: Context?

    private val picBoList: List<PicBo>?

    private var currentIndex: Int = 0
    private var onlyShow: Boolean = false
    /**
     * The caller's subscriber, stored by subscribe.
     */
    private var disposable: RxBusResultDisposable<BaseResultEvent>? = null

    init {
        this.mContext = builder.context
        this.picBoList = builder.picBoList
        this.currentIndex = builder.currentIndex
        this.onlyShow = builder.onlyShow
    }

    class Builder(val context: Activity) {

        var picBoList: List<PicBo>? = null

        var currentIndex: Int = 0

        var onlyShow: Boolean = false

        fun setPicBoList(picBoList: List<PicBo>?): Builder {
            this.picBoList = picBoList
            return this
        }

        fun setCurrentIndex(currentIndex: Int): Builder {
            this.currentIndex = currentIndex
            return this
        }

        fun setOnlyShow(onlyShow: Boolean): Builder {
            this.onlyShow = onlyShow
            return this
        }

        fun build(): MarkPhotoManager {
            return MarkPhotoManager(this)
        }
    }

    fun subscribe(rxBusResultSubscriber: RxBusResultDisposable<out BaseResultEvent>): MarkPhotoManager {
        // An unchecked cast that drops the out-projection, so the subscriber can be used as an
        // Observer of the base event type.
        this.disposable = rxBusResultSubscriber as RxBusResultDisposable<BaseResultEvent>
        // Only MarkResultEvent posts reach the subscriber, and the Disposable this returns is
        // handed to RxBus.add.
        val disposable = RxBus.getDefault().toObservable(MarkResultEvent::class.java)
                .subscribeWith<Observer<BaseResultEvent>>(this.disposable as Observer<BaseResultEvent>) as Disposable
        RxBus.getDefault().add(disposable)
        return this
    }

    /**
     * 执行操作
     */
    fun execute() {
        // Any exception here, such as a null context or a failed cast, is only printed, and the
        // screen simply does not open.
        try {
            val bundle = Bundle()
            bundle.putInt("INTENT_KEY_INT_TRANSIT_INDEX", currentIndex)
            bundle.putBoolean("INTENT_KEY_BOOLEAN_TRANSIT_ONLY_SHOW", onlyShow)
            EasyDataStore.putData(mContext!!, "TASK_THAN_GOODS_MARK", JSON.toJSONString(picBoList))
            IntentUtils.readyGo(mContext as Activity, TaskThanMarkActivity::class.java, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
