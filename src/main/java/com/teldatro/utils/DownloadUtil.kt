/*
 * Downloads a list of image URLs into storePath through OkDownload and reports each resulting file
 * path to an OnPicDownloadListener. downloadImgs sets the shared download folder and removes
 * existing tasks tagged with the same URLs. It then saves and registers one task per URL, with a
 * callback, and finally starts all tasks. The clearAllTask overloads remove tasks by tag or remove
 * every task.
 */
package com.teldatro.utils

import android.util.Log
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.teldatro.ui.callback.OnPicDownloadListener
import java.io.File

object DownloadUtil {

    @JvmStatic
    fun downloadImgs(storePath: String, urlList: List<String>?, listener: OnPicDownloadListener?) {
        OkDownload.getInstance().folder = storePath
        if (urlList != null && urlList.size > 0) {
            clearAllTask(urlList)
            for (url in urlList) {
                // The file name is the text after the last slash, and URLs with no slash are
                // skipped. The "." check runs before colons are stripped. Example: "a/photo"
                // becomes "photo.jpeg", while "a/c:1.png" becomes "c1.png".
                val lastIndex = url.lastIndexOf("/")
                if (lastIndex != -1) {
                    var fileName = url.substring(lastIndex + 1, url.length)
                    if (!fileName.contains(".")) {
                        fileName += ".jpeg"
                    }
                    fileName = fileName.replace(":", "")
                    // Tasks are keyed by their URL, which is the same tag that clearAllTask
                    // removes.
                    val task = OkDownload.getInstance().getTask(url)
                    if (task == null) {
                        // A new task is only saved and registered here. It begins running when
                        // startAll is called after the loop.
                        OkDownload.request(url, OkGo.get<File>(url))
                            .priority(1)
                            .fileName(fileName)
                            .save()
                            .register(object : DownloadListener(url) {
                                override fun onError(progress: Progress) {
                                    Log.v("DownloadUtil", "onError$url")
                                    // Skipped if listener is null. A finish callback is also sent,
                                    // so each failed URL still reports completion.
                                    listener?.onError(url)
                                    listener?.onPicDownloadFinish(storePath + fileName)
                                }

                                override fun onFinish(file: File, progress: Progress) {
                                    Log.v("DownloadUtil", "onFinish$url")
                                    // Only a fully completed download reports a path.
                                    if (progress.fraction == 1f) {
                                        // The path is storePath and fileName joined as-is, with no
                                        // separator added.
                                        listener?.onPicDownloadFinish(storePath + fileName)
                                    }
                                }

                                override fun onProgress(progress: Progress) {
                                }

                                override fun onRemove(progress: Progress) {
                                }

                                override fun onStart(progress: Progress) {
                                }
                            })
                    } else {
                        // An existing task is restarted, and its path is reported at once without
                        // waiting for the download.
                        task.start()
                        listener!!.onPicDownloadFinish(storePath + fileName)
                    }
                }
            }
            OkDownload.getInstance().startAll()
        }
    }

    /**
     * The tags are the URLs used as task tags in downloadImgs. A null list does nothing.
     */
    @JvmStatic
    fun clearAllTask(tags: List<String>?) {
        if (tags != null) {
            for (tag in tags) {
                OkDownload.getInstance().removeTask(tag)
            }
        }
    }

    fun clearAllTask() {
        OkDownload.getInstance().removeAll()
    }
}
