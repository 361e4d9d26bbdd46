/*
 * Opens the file picker screen. It follows the same builder flow: with binds a context, setLimit
 * stores a list of type strings, subscribe stores the result subscriber and execute ties it to
 * FileSelectResultEvent on the default RxBus. execute then starts FileSelectActivity with the
 * limit list in the extras under "limit". subscribe has to come before execute, because execute
 * uses the subscriber held at that point.
 */
package com.teldatro.libfilemanage.api

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.BaseResultEvent
import com.teldatro.libfilemanage.activity.FileSelectActivity
import com.teldatro.libfilemanage.fileinterface.FileSelectResultEvent
import com.teldatro.model.filemanage.FileSelectConfig

import java.io.Serializable

class FileSelectManager private constructor() {

    private var isFileDisposable: RxBusResultDisposable<BaseResultEvent>? = null

    private val fileSelectConfig = FileSelectConfig()


    companion object {
        fun with(context: Context): FileSelectManager {
            val fileSelectManager = FileSelectManager()
            fileSelectManager.fileSelectConfig.context = context
            return fileSelectManager
        }
    }

    /**
     * Copies the varargs into a new list, so setLimit(a, b) stores [a, b]. A later call replaces
     * the list instead of adding to it, and a call with no arguments stores an empty list.
     */
    fun setLimit(vararg types: String) : FileSelectManager {
        val list = mutableListOf<String>()
        for(t in types) {
            list.add(t)
        }
        fileSelectConfig.limit = list
        return this
    }

    fun subscribe(rxBusResultSubscriber: RxBusResultDisposable<out BaseResultEvent?>): FileSelectManager {
        isFileDisposable = rxBusResultSubscriber as RxBusResultDisposable<BaseResultEvent>
        return this
    }

    fun execute() {
        // Without a context nothing is subscribed or launched.
        val context = fileSelectConfig.context?:return


        // Subscribed before the picker starts, so a result posted by the picker reaches the
        // caller's subscriber.
        val disposable = RxBus.getDefault().toObservable(FileSelectResultEvent::class.java)
            .subscribeWith(isFileDisposable)
        RxBus.getDefault().add(disposable)

        val intent = Intent(context, FileSelectActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("limit", fileSelectConfig.limit as Serializable)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

}
