/*
 * Handles clicks and selection events from the file list adapter for FileManageFragment, reading
 * and changing its floor map, detail cache, adapter list and presenter. A folder click opens one
 * level deeper and either reuses cached contents or asks the presenter to load them. A photo or
 * video click opens a preview over every photo and video in the current list. A document click
 * downloads the file, then opens it through a web view route. Actions picked inside the preview
 * come back through an RxBus result subscriber and become share, delete, download or save-to-mine
 * calls, and downloads report back through FileDownloader listeners that close their dialog and
 * then show a toast or navigate.
 */
package com.teldatro.libfilemanage.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.adapter.FileManageListAdapter
import com.teldatro.libfilemanage.api.FilePhotoDetailManager
import com.teldatro.libfilemanage.dialog.FileSelectOptionsDialog
import com.teldatro.libfilemanage.fileinterface.FilePhotoDetailResultEvent
import com.teldatro.model.filemanage.FileFloorBean
import com.teldatro.model.filemanage.FileManageBean
import com.teldatro.model.filemanage.FileOperateBean
import com.teldatro.model.filemanage.FileOptionsModel
import com.teldatro.model.filemanage.FilePhotoModel
import com.teldatro.utils.DialogUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.MaterialLoadingDialog
import java.util.ArrayList

/**
 * Keeps no state of its own: every read and write goes through the fragment passed in, which the
 * inner listeners and the subscriber also reach through the outer instance.
 */
internal class FileManageCallbackImpl(private val fragment: FileManageFragment) : FileManageListAdapter.FilemanageCallback {
    override fun onItemClick(view: View, fileManageBean: FileManageBean, position: Int) {
        // Handled fileType values are 1 for folders, 0 and 2 for the preview, and 3 for documents;
        // any other value does nothing because the when has no else branch.
        when (fileManageBean.fileType) {
            // folder
            1 -> {
                // The depth is raised before storing, so the opened folder is recorded one level
                // below the current one; for example, from floor 0 it is stored under key 1.
                fragment.currentFloor++
                fragment.floorMap[fragment.currentFloor] = FileFloorBean(fileManageBean.id, fileManageBean.fileName, fileManageBean.fileCode, fileManageBean.roleId)
                if (fragment.floorMap.containsKey(fragment.currentFloor)) {
                    // If detailMap already holds a non-empty list under this level's parentId,
                    // that list is shown without a network call; an empty or missing list falls
                    // through to findFolder with the folder's id and fileCode.
                    if (!ListUtils.isEmpty(fragment.detailMap[fragment.floorMap[fragment.currentFloor]!!.parentId])) {
                        fragment.setFileList(fragment.detailMap[fragment.floorMap[fragment.currentFloor]!!.parentId]!!, fragment.floorMap[fragment.currentFloor]!!.parentId)
                    } else {
                        fragment.presenter.findFolder(fragment, fileManageBean.id, fileManageBean.fileCode, false)
                    }
                } else {
                    fragment.presenter.findFolder(fragment, fileManageBean.id, fileManageBean.fileCode, false)
                }
            }
            // pictures and videos: open the preview over all of them in the current list
            0, 2 -> {
                // chooseIndex is the clicked item's position within the filtered media list, not
                // within the adapter list.
                var chooseIndex = -1
                val filePhotoModels = arrayListOf<FilePhotoModel>()
                // Each adapter entry is cast to FileManageBean; folders and documents are skipped,
                // type 0 gets 0 and type 2 gets 1 as the fifth argument, and fileType and fileCode
                // are carried as tag and tag2 so ResultDisposable can rebuild the bean.
                for (i in 0 until fragment.fileManageListAdapter.list.size) {
                    if ((fragment.fileManageListAdapter.list[i] as FileManageBean).fileType == 0) {
                        filePhotoModels.add(
                            FilePhotoModel(
                                (fragment.fileManageListAdapter.list[i] as FileManageBean).id, (fragment.fileManageListAdapter.list[i] as FileManageBean).fileName,
                                (fragment.fileManageListAdapter.list[i] as FileManageBean).resourceUrl, (fragment.fileManageListAdapter.list[i] as FileManageBean).coverUrl, 0,
                                0, 0, (fragment.fileManageListAdapter.list[i] as FileManageBean).fileType.toString(), (fragment.fileManageListAdapter.list[i] as FileManageBean).fileCode)
                        )

                    }
                    if ((fragment.fileManageListAdapter.list[i] as FileManageBean).fileType == 2) {
                        filePhotoModels.add(
                            FilePhotoModel(
                                (fragment.fileManageListAdapter.list[i] as FileManageBean).id, (fragment.fileManageListAdapter.list[i] as FileManageBean).fileName,
                                (fragment.fileManageListAdapter.list[i] as FileManageBean).resourceUrl, (fragment.fileManageListAdapter.list[i] as FileManageBean).coverUrl, 1,
                                0, 0, (fragment.fileManageListAdapter.list[i] as FileManageBean).fileType.toString(), (fragment.fileManageListAdapter.list[i] as FileManageBean).fileCode)
                        )

                    }

                    // The clicked item is itself type 0 or 2, so it has just been appended and
                    // size - 1 is its own index; for example, adapter list [folder, photo,
                    // document, video] with position 3 gives models [photo, video] and chooseIndex
                    // 1.
                    if (position == i) {
                        chooseIndex = filePhotoModels.size - 1
                    }
                }
                // The preview is anchored to the clicked view and reports the user's actions back
                // through ResultDisposable.
                FilePhotoDetailManager.with(fragment.activity!!)
                    .setPhotoList(filePhotoModels).setIndex(chooseIndex).setView(view).subscribe(ResultDisposable()).execute()
            }
            // documents: download, then open locally
            3 -> {
                val dialog = MaterialLoadingDialog(fragment.activity)
                // Not cancelable, so the dialog stays up until OpenDocListener's completed or
                // error callback dismisses it.
                dialog.setCancelable(false)
                dialog.setMessage(R.string.filemanage_open_doc)
                dialog.show()
                // The file name is the URL's last path segment; for example, .../docs/a.pdf
                // becomes a.pdf under the FILEMANAGE directory. With no slash, lastIndexOf returns
                // -1 and the whole URL is used.
                val filename = fileManageBean.resourceUrl.substring(fileManageBean.resourceUrl.lastIndexOf("/") + 1)
                val filePath = Constants.Path.FILEMANAGE + filename
                FileDownloader.setup(fragment.activity)
                // The request sends the cached user token joined to the register info in the
                // Ovo-Authorization header, the same header the preview download builds below.
                FileDownloader.getImpl().create(fileManageBean.resourceUrl)
                    .setPath(filePath)
                    .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                    .setListener(OpenDocListener(dialog, filePath)).start()

            }
        }
    }

    /**
     * Entering selection mode: the activity shows its select tab, the fragment shows its create
     * button, and refresh is turned off with both arguments false.
     */
    override fun showSelectTab() {
        fragment.fileFragmentToActivityCallback.showActivitySelectTab()
        fragment.showCreateBtn(true)
        fragment.enableRefresh(false, false)
    }

    override fun setSelectNum(num: Int) {
        fragment.fileFragmentToActivityCallback.setActivitySelectNum(num)
    }

    /**
     * Receives the action picked in the preview: type 0 shares, type 1 deletes and type 2 opens
     * download and save options, while other types are ignored. Integer.parseInt on tag relies on
     * tag holding the number written in onItemClick.
     */
    private inner class ResultDisposable : RxBusResultDisposable<FilePhotoDetailResultEvent>() {
        override fun onEvent(resultEvent: FilePhotoDetailResultEvent) {
            if (resultEvent.type == 0) {
                val fileManageBean = FileManageBean()
                fileManageBean.id = resultEvent.filePhotoModel.id
                fileManageBean.fileType = Integer.parseInt(resultEvent.filePhotoModel.tag)
                fileManageBean.fileCode = resultEvent.filePhotoModel.tag2
                fileManageBean.fileName = resultEvent.filePhotoModel.name
                fileManageBean.resourceUrl = resultEvent.filePhotoModel.url
                fileManageBean.coverUrl = resultEvent.filePhotoModel.thumbUrl
                fragment.presenter.shareFile(resultEvent.activity, fragment, fileManageBean)
            }
            if (resultEvent.type == 1) {

                // Deletion sends a JSON array string that fastjson builds from a one-element list
                // holding the id, fileType and fileCode.
                val fileOperateBean = ArrayList<FileOperateBean>()
                fileOperateBean.clear()
                val fileOperateBean1 = FileOperateBean()
                fileOperateBean1.id = resultEvent.filePhotoModel.id
                fileOperateBean1.fileType = Integer.parseInt(resultEvent.filePhotoModel.tag)
                fileOperateBean1.fileCode = resultEvent.filePhotoModel.tag2
                fileOperateBean.add(fileOperateBean1)
                fragment.presenter.deleteFile(fragment.activity!!, fragment, JSON.toJSONString(fileOperateBean))
            }
            if (resultEvent.type == 2) {
                // Option ids 0 and 1 are the values the click handler below compares against the
                // clicked view's tag.
                val options = arrayListOf<FileOptionsModel>()
                options.add(FileOptionsModel(0, fragment.getString(R.string.filemanage_download), R.color.black))
                options.add(FileOptionsModel(1, fragment.getString(R.string.filemanage_to_myfloder), R.color.black))
                fragment.fileSelectOptionsDialog =

                    FileSelectOptionsDialog(resultEvent.activity,
                        options, object : FileSelectOptionsDialog.Callback {
                            override fun onItemClick(view: View) {
                                fragment.fileSelectOptionsDialog.dismssDialog()

                                // The cast requires the clicked view's tag to be an Int; a tag of
                                // any other type throws ClassCastException.
                                if (view.tag as Int == 0
                                ) {
                                    // The download starts only when the model has a non-empty URL;
                                    // otherwise the click only closes the options dialog.
                                    if (!StringUtils.isEmpty(resultEvent.filePhotoModel.url)) {
                                        val circleProgressDialog = CircleProgressDialog(resultEvent.activity)
                                        DialogUtil.controlDialogShow(circleProgressDialog, resultEvent.activity, true)
                                        circleProgressDialog.setTitle(fragment.getString(R.string.filemanage_download_loading))
                                        val filename = resultEvent.filePhotoModel.url!!.substring(resultEvent.filePhotoModel.url!!.lastIndexOf("/") + 1)
                                        val filePath = Constants.Path.FILEMANAGE + filename
                                        FileDownloader.setup(fragment.activity)
                                        FileDownloader.getImpl().create(resultEvent.filePhotoModel.url)
                                            .setPath(filePath)
                                            .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                                            .setListener(DownloadListener(circleProgressDialog, filePath)).start()
                                    }
                                }

                                if (view.tag as Int == 1
                                ) {
                                    // Save-to-mine sends the url, name and fileType but no id or
                                    // fileCode, unlike delete.
                                    val jsonArray = ArrayList<FileOperateBean>()

                                    val fileOperateBean = FileOperateBean()
                                    fileOperateBean.resourceUrl = resultEvent.filePhotoModel.url
                                    fileOperateBean.fileName = resultEvent.filePhotoModel.name
                                    fileOperateBean.fileType = Integer.parseInt(resultEvent.filePhotoModel.tag)
                                    jsonArray.add(fileOperateBean)
                                    fragment.presenter.saveToMine(resultEvent.activity, fragment, JSON.toJSONString(jsonArray))
                                }
                            }
                        })
                fragment.fileSelectOptionsDialog.showDialog()
            }
        }
    }

    /**
     * Listener for downloads started from the preview options; it keeps the dialog and the target
     * path so that completion can close the one and show the other.
     */
    private inner class DownloadListener(private val circleProgressDialog: CircleProgressDialog, private val filePath: String) : FileDownloadListener() {
        /**
         * pending, progress, paused and warn are empty, so the progress dialog never shows byte
         * counts and only completed or error close it.
         */
        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

        }

        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

        }

        override fun completed(task: BaseDownloadTask) {
            // Dismissed before the attachment check, so the dialog closes even when the fragment
            // has detached.
            circleProgressDialog.dismiss()
            // The toast is skipped if the fragment is no longer attached when the download
            // callback arrives.
            val context = fragment.context ?: return
            ToastUtil.showToast(context, filePath)
        }

        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

        }

        override fun error(task: BaseDownloadTask, e: Throwable) {
            circleProgressDialog.dismiss()
            val context = fragment.context ?: return
            ToastUtil.showToast(context, context.getString(R.string.filemanage_fail))
        }

        override fun warn(task: BaseDownloadTask) {

        }
    }

    /**
     * Listener for opening documents: on success it hands the downloaded file to the web view
     * route, and on failure it closes the loading dialog and shows the failure toast if the
     * fragment is attached.
     */
    private inner class OpenDocListener(private val materialLoadingDialog: MaterialLoadingDialog, private val filePath: String) : FileDownloadListener() {
        override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

        }

        override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

        }

        override fun completed(task: BaseDownloadTask) {
            materialLoadingDialog.dismiss()
            val bundle = Bundle()
            // Route extras: the local path as the URL, an empty title, and both the local and send
            // flags set to true.
            bundle.putString("INTENT_URL_TAG", filePath)
            bundle.putString("INTENT_TITLE_TAG", "")
            bundle.putBoolean("INTENT_ISLOCAL_TAG", true)
            bundle.putBoolean("INTENT_SEND_TAG", true)
            ARouter.getInstance().build("/lib_web5x/WebX5Activity")
                .with(bundle)
                .navigation()
        }

        override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

        }

        override fun error(task: BaseDownloadTask, e: Throwable) {
            materialLoadingDialog.dismiss()
            val context = fragment.context ?: return
            ToastUtil.showToast(context, context.getString(R.string.filemanage_fail))
        }

        override fun warn(task: BaseDownloadTask) {

        }

        /**
         * connected, retry and blockComplete are overridden here as well, and like the other
         * progress callbacks they do nothing.
         */
        override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {

        }

        override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {

        }

        override fun blockComplete(task: BaseDownloadTask) {

        }

    }
}
