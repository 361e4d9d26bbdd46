/*
 * Gives a process-wide singleton that forwards task creation, listener registration and queue
 * queries to one PanDownloadEngine. initialize() must run before any other method, because the
 * engine is lateinit and is created there.
 */
package com.teldatro.lib_store_home.download

import android.content.Context
import android.os.Environment
import com.teldatro.common.Constants
import com.teldatro.lib_store_home.download.bean.PanDownloadTask
import com.teldatro.lib_store_home.download.listener.PanDownloadJobListener
import java.io.File
import kotlin.jvm.JvmStatic

class PanDownloadManager private constructor() {

    companion object{
        /**
         * The queue directory is the sandbox path joined with the standard Downloads folder name.
         */
        val PAN_DOWNLOAD_QUEUE_PATH = Constants.Path.SANDBOX_PATH + File.separator + Environment.DIRECTORY_DOWNLOADS;
        @JvmStatic
        val instance: PanDownloadManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            PanDownloadManager()
        }
    }

    private lateinit var engine: PanDownloadEngine

    /**
     * Each call builds and initializes a new engine, replacing any earlier one.
     */
    fun initialize(context: Context, masTask: Int) {
        this.engine = PanDownloadEngine(context, masTask)
        this.engine.initialize()
    }

    /**
     * Returns a builder with url, name and path preset for further configuration.
     */
    fun newTask(url: String, name: String, path: String): PanDownloadTask.Builder {
        return PanDownloadTask.Builder(engine)
                .url(url)
                .name(name)
                .path(path)
    }

    fun addDownloadJobListener(panDownloadJobListener: PanDownloadJobListener) {
        engine.addDownloadJobListener(panDownloadJobListener)
    }

    fun removeDownloadJobListener(panDownloadJobListener: PanDownloadJobListener) {
        engine.removeDownloadJobListener(panDownloadJobListener)
    }

    fun getAllTasks(): MutableList<PanDownloadTask> {
        // Returns the engine's queue itself, not a copy made here.
        return engine.panDownloadQueue
    }

    fun hasAlreadyExist(path: String): Boolean {
        return engine.hasAlreadyExist(path)
    }

    fun getDownloadingCount(): Int {
        return engine.getDownloadingCount()
    }

    fun destroy() {
        engine.destroy()
    }

}
