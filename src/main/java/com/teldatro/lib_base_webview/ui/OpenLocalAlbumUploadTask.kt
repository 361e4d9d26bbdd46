/*
 * Shows a wait dialog, copies the chosen photos into the activity's cruseTempResultList, and then
 * hands them to a list task on the IO dispatcher. The upload flag picks the route: false clears
 * cameraList and runs AddPicListTask, while true clears tempList and runs DirectAddPicListTask.
 * Both the dialog and the list updates happen on the caller's context before the switch.
 */
package com.teldatro.lib_base_webview.ui

import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_common.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenLocalAlbumUploadTask(private val upload: Boolean, private val activity: BaseWebViewActivity<*, *>, private val resultList: MutableList<PhotoInfo>, private val waterMark: String, private val shopName: String, private val callBack: String) {

    suspend fun run() {

        if (!upload) {

            activity.startDialog(activity.getString(R.string.dialog_wait_message))

            activity.cruseTempResultList.clear()
            activity.cruseTempResultList.addAll(resultList)

            activity.cameraList.clear()

            // run suspends here until the add call returns on an IO thread, so the caller resumes
            // only after it finishes.
            withContext(Dispatchers.IO) {
                AddPicListTask(activity, waterMark, resultList, shopName, callBack).run()
            }
        } else {

            activity.startDialog(activity.getString(R.string.dialog_wait_message))

            activity.cruseTempResultList.clear()
            activity.cruseTempResultList.addAll(resultList)

            activity.tempList.clear()

            withContext(Dispatchers.IO) {
                DirectAddPicListTask(activity, waterMark, resultList, shopName, callBack).run()
            }
        }
    }

}
