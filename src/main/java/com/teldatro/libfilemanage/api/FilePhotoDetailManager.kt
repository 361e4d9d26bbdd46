/*
 * Opens the photo detail screen for a list of photos. The caller first calls with to bind a
 * context, then the setters to fill a FilePhotoDetailConfig with the photo list, the start index
 * and an optional source view, then subscribe to store a result subscriber. Finally the caller
 * calls execute. execute reads whatever config and subscriber are held at that moment, so
 * subscribe has to come before it. It attaches the subscriber to FilePhotoDetailResultEvent on the
 * default RxBus and then starts FilePhotoDetailActivity, with the list and index in the intent
 * extras.
 */
package com.teldatro.libfilemanage.api

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.BaseResultEvent
import com.teldatro.libfilemanage.activity.FilePhotoDetailActivity
import com.teldatro.libfilemanage.fileinterface.FilePhotoDetailResultEvent
import com.teldatro.model.filemanage.FilePhotoDetailConfig
import com.teldatro.model.filemanage.FilePhotoModel

import java.io.Serializable

class FilePhotoDetailManager private constructor() {

    /**
     * Stays null until subscribe is called, and is read only in execute.
     */
    private var isFilePhotoDetailDisposable: RxBusResultDisposable<BaseResultEvent>? = null

    private val filePhotoDetailConfig = FilePhotoDetailConfig()


    companion object {
        // Each call builds a fresh manager, so no settings carry over from an earlier request; the
        // context is the one value execute cannot do without.
        fun with(context: Context): FilePhotoDetailManager {
            val filePhotoDetailManager = FilePhotoDetailManager()
            filePhotoDetailManager.filePhotoDetailConfig.context = context
            return filePhotoDetailManager
        }
    }

    fun setPhotoList(list: List<FilePhotoModel>?) : FilePhotoDetailManager {
        filePhotoDetailConfig.setPhotoList(list)
        return this
    }

    fun setIndex(index: Int) : FilePhotoDetailManager {
        filePhotoDetailConfig.setIndex(index)
        return this
    }

    fun setView(view: View?) : FilePhotoDetailManager {
        filePhotoDetailConfig.setView(view)
        return this
    }

    fun subscribe(rxBusResultSubscriber: RxBusResultDisposable<out BaseResultEvent?>): FilePhotoDetailManager {
        // The cast lets a subscriber typed for any BaseResultEvent subtype be kept in this single
        // field.
        isFilePhotoDetailDisposable = rxBusResultSubscriber as RxBusResultDisposable<BaseResultEvent>
        return this
    }

    fun execute() {
        // Without a context execute returns early, so no bus subscription is made and no screen
        // opens.
        val context = filePhotoDetailConfig.context ?: return


        // The subscription is made before the activity starts, so the subscriber is already
        // listening when the detail screen can post a result.
        val disposable = RxBus.getDefault().toObservable(FilePhotoDetailResultEvent::class.java)
            .subscribeWith(isFilePhotoDetailDisposable)
        RxBus.getDefault().add(disposable)

        val bundle = Bundle()
        // The list is cast to Serializable because that is the type putSerializable accepts.
        bundle.putSerializable("list", filePhotoDetailConfig.photoList as Serializable)
        bundle.putInt("index", filePhotoDetailConfig.index)
        val intent = Intent(context, FilePhotoDetailActivity::class.java)
        intent.putExtras(bundle)
        if(null == filePhotoDetailConfig.view) {
            context.startActivity(intent)
        }else{
            // Starts the new screen at the view's top-left corner at half the view's size: for a
            // 200 by 100 view, it grows from a 100 by 50 rectangle.
            val scaleUpAnimation = ActivityOptionsCompat.makeScaleUpAnimation(
                filePhotoDetailConfig.view!!, 0, 0,
                filePhotoDetailConfig.view!!.width / 2, filePhotoDetailConfig.view!!.height / 2
            )
            ActivityCompat.startActivity(context, intent, scaleUpAnimation.toBundle())
        }
    }

}
