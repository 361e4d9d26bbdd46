/*
 * Lets the user pick, upload and preview up to five shop plan pictures in a bottom sheet, then
 * passes the resulting URLs back through CallBack. Gallery selection sits behind a media
 * permission request, is filtered by file type and size, and is sent to OssManager; the returned
 * URLs are merged into listUpload. listUpload is the one shared piece of state: it holds the
 * uploaded URLs and, while fewer than five exist, a trailing empty string that the adapter shows
 * as the add cell. updateUI must run after every change to listUpload to restore that placeholder
 * rule and to switch between the standalone add button and the grid.
 */
package com.teldatro.lib_store_home.dialog

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.UploadMapsAdapter
import com.teldatro.lib_store_home.databinding.DialogUploadPlanViewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

/**
 * mActivity supplies strings, permission prompts and the upload context, planView seeds the
 * initial URLs, and callback receives the confirmed list.
 */
class UploadShopPlanViewDialog(val mActivity: Activity, private var planView: List<String>?, var callback: CallBack?) : TeldaTroBottomSheetDialogFragment() {
    private lateinit var binding: DialogUploadPlanViewBinding

    /**
     * Uploaded picture URLs, followed by one empty placeholder string when the list is not full;
     * the adapter is refreshed with this same list after each change.
     */
    private val listUpload = mutableListOf<String>()
    private lateinit var adapter: UploadMapsAdapter

    override fun getDialogContentView(): View {
        binding = DialogUploadPlanViewBinding.inflate(LayoutInflater.from (context))
        return binding.root
    }

    override fun getDialogContentResId(): Int {
        return -1
    }

    override fun initContentView(view: View) {
    }

    override fun onCancelClick() {
        dismiss()
    }

    /**
     * The dialog is dismissed before the callback runs, and getValue strips the trailing
     * placeholder so only real URLs reach the caller.
     */
    override fun onSureClick() {
        dismiss()
        callback?.uploadPic(getValue())
    }


    override fun setTitle(): String {
        return getString(R.string.upload_shop_plan_view)
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun initContentBindingView() {
        super.initContentBindingView()
        // Seeds the list from the constructor's URLs; the updateUI call at the end appends the
        // placeholder if there is room.
        if (!ListUtils.isEmpty(this.planView)) {
            this.planView?.let {
                listUpload.addAll(it)
            }
        }

        adapter = UploadMapsAdapter(this.mActivity, object : UploadMapsAdapter.OnUploadCallBack {
            override fun watch(position: Int) {
                val bundle = Bundle()
                val value = getValue()
                if (value.isNotEmpty()) {
                    // getValue can return a subList view of listUpload, so it is copied into a new
                    // ArrayList before it goes into the bundle.
                    bundle.putStringArrayList("URL", ArrayList(value))
                    bundle.putBoolean("IS_GALLERY_MODE", true)
                    bundle.putInt("m_POSITION", position)
                    OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
                }
            }

            override fun onAdd(position: Int) {
                showGetPicDialog()
            }

            override fun onRemove(position: Int) {
                // Removing one of five pictures leaves four with no placeholder, so updateUI
                // appends one again.
                listUpload.removeAt(position)
                adapter.refreshList(listUpload)
                updateUI()
            }
        })
        adapter.setList(listUpload)
        binding.flAddUpload.setOnClickListener {
            showGetPicDialog()
        }
        binding.rvGalleryGrid.run {
            // Three columns, so five pictures, or four pictures plus the add cell, fill two rows.
            layoutManager = GridLayoutManager(activity, 3).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@UploadShopPlanViewDialog.adapter
        }

        updateUI()
    }

    fun setGridPic(list: List<String>) {
        if (list.isNotEmpty()) {
            // Inserts before the last element, which is the placeholder when one exists: for [a,
            // ""], adding [b, c] at index 1 gives [a, b, c, ""]; an empty list inserts at 0.
            val index = if (ListUtils.isEmpty(listUpload)) 0 else listUpload.size - 1

            listUpload.addAll(index, list)
            adapter.refreshList(listUpload)

            updateUI()
        }
    }

    fun showGetPicDialog() {
        val reason = mActivity.getString(com.teldatro.lib_certificates.R.string.request_access_work_camera_reason)

        // From API 33 (TIRAMISU) the image and video media permissions are requested; older
        // versions ask for external storage read and write.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            mActivity,
            reason,
            "CAMERA",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    // judgeLastCanAdd counts only real pictures, so four pictures plus a
                    // placeholder still open the gallery, while five show a limit toast that names
                    // maxNum.
                    if (judgeLastCanAdd() < maxNum) {
                        selectPictureFromGallery()
                    } else {
                        CommonUtils.showToast(mActivity, mActivity.getString(com.teldatro.lib_certificates.R.string.handover_create_pictures_limit, maxNum))
                    }
                }

                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    // The refused PermissionEntity is stored as JSON under its permissionType key;
                    // a status of 1 also shows a toast.
                    val key = entity?.permissionType
                    val value = JsonUtil.objectToJson(entity)
                    if (key != null) {
                        EasyDataStore.putData(mActivity, key, value)
                    }

                    if (entity != null && 1 == entity.permissionStatus) {
                        CommonUtils.showToast(context, mActivity.getString(com.teldatro.lib_certificates.R.string.no_permission_pictures_r_w))
                    }
                }

                override fun permissionRequestCancel() {
                }
            },
            *permissions
        )
    }

    fun selectPictureFromGallery () {
        // judgeLast() passes the remaining room for this list, for example 3 when two pictures and
        // a placeholder are present.
        GalleryManager.openGalleryAllMuti(23333, judgeLast(), 1001, maxNum, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(
                requestCode: Int,
                isOriginal: Boolean,
                resultList: List<PhotoInfo>
            ) {
                val imageArray = ArrayList<String>()
                val size = resultList.size
                for (i in 0 until size) {
                    val photoPath: String = resultList[i].photoPath
                    val isValidFileType = FileTypeUtils.isPictureFile(photoPath)
                    // Keeps only picture files under 5 * 1024 * 1024 = 5,242,880 bytes; anything
                    // else is dropped.
                    if (isValidFileType && resultList[i].length < 5 * 1024 * 1024L) {
                        imageArray.add(resultList[i].photoPath)
                    }
                }

                // A size mismatch means at least one chosen file was dropped, so the user is told;
                // the remaining paths are still uploaded, and uploadPicture returns early if none
                // are left.
                if (imageArray.size != resultList.size) {
                    CommonUtils.showToast(context, mActivity.getString(R.string.filter_tip))
                }
                uploadPicture(imageArray)
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                CommonUtils.showToast(context, mActivity.getString(R.string.no_permission_pictures_r_w))
            }

        })
    }

    /**
     * 相册还可选取的图片数量
     */
    private fun judgeLast(): Int {
        // Subtracts the real pictures from maxNum: [a, b, ""] gives 5 + 1 - 3 = 3, and five URLs
        // with no placeholder give 0.
        return if (ListUtils.isEmpty(listUpload)) {
            maxNum
        } else if (!TextUtils.isEmpty(listUpload[listUpload.size - 1])) {
            maxNum - listUpload.size
        } else maxNum + 1 - listUpload.size
    }

    /** 已选图片数量（不含末尾的添加占位项） */
    private fun judgeLastCanAdd(): Int {
        // Counts the real pictures without the placeholder: [a, b, ""] gives 2, and an empty list
        // gives 0.
        return if (ListUtils.isEmpty(listUpload)) 0 else if (!TextUtils.isEmpty(listUpload[listUpload.size - 1])) listUpload.size else listUpload.size - 1
    }

    fun getValue(): MutableList<String> {
        // When the last entry is the placeholder, the result is a subList view over listUpload
        // rather than a copy, so later changes to listUpload show through it.
        return if (ListUtils.isEmpty(listUpload)) listUpload else if (!TextUtils.isEmpty(listUpload[listUpload.size - 1])) listUpload else listUpload.subList(0, listUpload.size - 1)
    }

    /**
     * 上传图片
     *
     * @param list 文件路径
     */
    fun uploadPicture(list: List<String>) {
        // Nothing is uploaded for an empty list, for example when every picked file failed the
        // type and size filter.
        if (list.isEmpty()) return

        val fileModels: MutableList<OssFileModel> = ArrayList()
        for (fp in list) {
            val fm = OssFileModel()
            fm.url = fp
            // Each path becomes a non-original OssFileModel of type 0 in the picture list, and
            // video GIF handling is switched off.
            fm.setOriginal(false)
            fm.type = 0
            fileModels.add(fm)
        }

        try {
            OssManager.with(mActivity, true).setPicList(fileModels).setVideoGif(false)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(t: OssManagerEvent?) {
                        // The bus is cleared on every received event before that event is
                        // inspected.
                        RxBus.getDefault().clear()
                        // An event of type 3 carries the uploaded file URLs, which are merged into
                        // the grid through setGridPic; type 4 shows the failure toast.
                        if (t?.type == 3) {
                            val fileList = ArrayList<String>()
                            t?.picList?.forEach { f ->
                                fileList.add(f.url)
                            }
                            setGridPic(fileList)
                        } else if (t?.type == 4) {
                            ToastUtil.showToast(
                                mActivity,
                                mActivity.getString(com.teldatro.lib_certificates.R.string.upload_video_fail)
                            )
                        }
                    }
                }).setBusinessCode("teldatro-basic-platform")
                .start()
        } catch (exception: Exception) {
            // Any exception while building or starting the upload shows the same failure toast
            // instead of propagating.
            ToastUtil.showToast(
                mActivity,
                mActivity.getString(com.teldatro.lib_certificates.R.string.upload_video_fail)
            )
        }
    }

    /**
     * 更新UI
     */
    private fun updateUI() {
        // An empty list hides the grid and shows the standalone add button.
        if (ListUtils.isEmpty(listUpload)) {
            binding.rvGalleryGrid.visibility = View.GONE
            binding.flAddUpload.visibility = View.VISIBLE
        } else {
            // With one to four entries and no placeholder yet, an empty string is appended so the
            // grid shows an add cell.
            if (listUpload.size in 1..4) {
                if (!TextUtils.isEmpty(listUpload[listUpload.size - 1])) {
                    listUpload.add("")
                    adapter.refreshList(listUpload)
                }
            }
            // Six entries arise when, for example, [a, b, c, d, ""] gains e through setGridPic to
            // give [a, b, c, d, e, ""]; the last entry is dropped to cap the list at maxNum.
            if (listUpload.size > maxNum) {
                listUpload.removeAt(listUpload.size - 1)
                adapter.refreshList(listUpload)
            }
            // A lone placeholder means there are no pictures, so it is removed and the empty state
            // is shown; otherwise the grid replaces the add button.
            if (listUpload.size == 1 && TextUtils.isEmpty(listUpload[0])) {
                listUpload.removeAt(0)
                adapter.refreshList(listUpload)
                binding.rvGalleryGrid.visibility = View.GONE
                binding.flAddUpload.visibility = View.VISIBLE
            } else {
                binding.rvGalleryGrid.visibility = View.VISIBLE
                binding.flAddUpload.visibility = View.GONE
            }
        }
    }


    /**
     * Receives the uploaded URLs, without the placeholder, when the user confirms.
     */
    interface CallBack {
        fun uploadPic(newList: List<String>)
    }

    companion object {
        /**
         * Upper limit of pictures; it also drives judgeLast, the pre-gallery check and the limit
         * toast.
         */
        const val maxNum = 5
    }
}
