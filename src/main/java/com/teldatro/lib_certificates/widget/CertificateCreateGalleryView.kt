package com.teldatro.lib_certificates.widget

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.google.gson.reflect.TypeToken
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.activity.CertificateGalleryActivity
import com.teldatro.lib_certificates.adapetr.UploadPictureAdapter
import com.teldatro.lib_certificates.databinding.ItemCreateGalleryBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.certificate.CertificateConfig
import com.teldatro.model.certificate.CertificateDetailPicBean
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils

/**
 * Keeps a grid of picture URLs for one certificate field, capped at maxNum. While fewer than
 * maxNum entries exist, listUpload ends with one empty string that the adapter shows as the "add"
 * tile.
 */
class CertificateCreateGalleryView(var activity: Activity, var config: CertificateConfig, var maxNum: Int) :
    LinearLayout(activity) {

    private val binding: ItemCreateGalleryBinding = ItemCreateGalleryBinding.inflate(LayoutInflater.from(context))
    private val listUpload = mutableListOf<String>()
    private lateinit var adapter: UploadPictureAdapter

    private var isTakePhoto = false


    init {
        initialize()
    }

    /**
     * Returns only the real URLs by leaving out a trailing empty add slot. It reads the last
     * entry, so listUpload must not be empty.
     */
    fun getValue(): List<String> {
        return if (!TextUtils.isEmpty(listUpload[listUpload.size - 1])) {
            listUpload
        } else {
            listUpload.subList(0, listUpload.size - 1)
        }
    }

    private fun initialize() {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding.tvGalleryName.text = config.fieldName
        adapter = UploadPictureAdapter(
            activity,
            object : UploadPictureAdapter.OnUploadCallBack {
                override fun watch(position: Int) {
                    val data: ArrayList<CertificateDetailPicBean> = ArrayList()
                    val picList: ArrayList<String> = ArrayList()
                    // getValue leaves out the add slot, so position indexes only real pictures.
                    // All of them are sent as a single group, hence gallery position 0.
                    picList.addAll(getValue())
                    data.add(CertificateDetailPicBean(config.fieldName, picList))
                    val intent = Intent(activity, CertificateGalleryActivity::class.java)
                    intent.putExtra("INTENT_IMAGE_POS", position)
                    intent.putExtra("INTENT_GALLERY_POS", 0)
                    intent.putExtra("TITLE", config.fieldName)
                    intent.putExtra("INTENT_IMAGE_TAG", GsonUtils.toJson(data))
                    activity.startActivity(intent)
                }

                override fun onAdd(position: Int) {
                    showGetPicDialog()
                }

                // After a removal the grid is below maxNum. If the list was full it had no add
                // slot, so one is appended here.
                override fun onRemove(position: Int) {
                    listUpload.removeAt(position)
                    if (listUpload.size < maxNum) {
                        // re-append the empty "add" slot if it is not already at the end
                        if (listUpload.isEmpty() || !TextUtils.isEmpty(listUpload[listUpload.size - 1])) {
                            listUpload.add("")
                        }
                    }
                    adapter.refreshList(listUpload)
                }

            }
        )
        // Saved content is a JSON array of URLs. An empty or unparsable result leaves the grid
        // with just the add slot.
        if (!TextUtils.isEmpty(config.content)) {
            val listData = GsonUtils.fromJson<List<String>>(
                config.content,
                object : TypeToken<List<String>>() {}.type
            )
            if (!ListUtils.isEmpty(listData)) {
                listData?.let { listUpload.addAll(it) }
            }
        }
        // Appended last so the add tile always sits after the pictures.
        if (listUpload.size < maxNum) {
            listUpload.add("")
        }
        adapter.setList(listUpload)
        binding.rvGalleryGrid.layoutManager = GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false)
        binding.rvGalleryGrid.adapter = adapter

    }

    /**
     * The last entry is taken to be the empty add slot. It is dropped so new URLs follow the
     * existing ones, then added back only if room remains. An empty list leaves the grid
     * unchanged.
     */
    fun setGridPic(list: List<String>) {
        if (list.isNotEmpty()) {
            listUpload.removeAt(listUpload.size - 1)
            listUpload.addAll(list)
            if (listUpload.size < maxNum) {
                listUpload.add("")
            }
            adapter.refreshList(listUpload);
        }
    }

    fun showGetPicDialog() {
        val permissions: Array<String?>
        // From API 33, media access uses READ_MEDIA_* in place of the external storage
        // permissions.
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
        }
        val permissionReason = context.getString(R.string.request_access_work_camera_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(context as Activity, permissionReason, "CAMERA", object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permissionName: String?) {
                // The limit is checked only after permission is granted. When the grid is full, a
                // toast is shown instead of the source picker.
                if (judgeLastCanAdd() < maxNum) {
                    AlertDialog.Builder(context).setItems(
                        context.resources.getStringArray(R.array.get_media_resource_from)
                    ) { _, whichButton ->
                        when (whichButton) {
                            // FROM_CAMERA and FROM_GALLERY are item indexes in
                            // R.array.get_media_resource_from, so they must follow its order.
                            FROM_CAMERA -> this@CertificateCreateGalleryView.takeVideoOrPhoto()
                            FROM_GALLERY -> this@CertificateCreateGalleryView.selectPictureFromGallery()
                        }
                    }.create().show()
                } else {
                    CommonUtils.showToast(
                        context,
                        context.getString(
                            R.string.handover_create_pictures_limit,
                            maxNum
                        )
                    )
                }
            }

            // The refused entity is stored as JSON under its permission type. The toast appears
            // only when permissionStatus is 1.
            override fun permissionRequestRefuse(entity: PermissionEntity?) {
                val permissionType = entity?.permissionType
                val json = JsonUtil.objectToJson(entity)
                if (permissionType != null) {
                    EasyDataStore.putData(context, permissionType, json)
                }
                if (entity != null && 1 == entity.permissionStatus) {
                    CommonUtils.showToast(context, context.getString(R.string.no_permission_pictures_r_w))
                }
            }

            override fun permissionRequestCancel() {}
        }, *permissions)
    }

    fun selectPictureFromGallery() {
        // judgeLast caps the selection so the grid cannot go past maxNum.
        GalleryUtils.openGalleryAllMuti(judgeLast(), 1001, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                val list: MutableList<String> = ArrayList()
                for (i in resultList.indices) {
                    val itemBean = resultList[i]
                    list.add(itemBean.photoPath)
                }
                uploadPicture(list) //上传到OSS
            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                CommonUtils.showToast(context, context.getString(R.string.no_permission_pictures_r_w))
            }
        })
    }


    @SuppressLint("CheckResult")
    private fun takeVideoOrPhoto() {
        // Camera only, photo mode, so exactly one image path comes back.
        VideoManager.with(activity).setTakePhoto(true).setTakeVideo(false).noSwitchCamera().noCutVideo().subscribe(
            object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                override fun onEvent(restMobileEvent: CameraVideoResultEvent?) {
                    RxBus.getDefault().clear()
                    try {
                        // Only events of type 1001 are handled. A null image path results in an
                        // empty upload, which uploadPicture ignores.
                        if (restMobileEvent != null && restMobileEvent.type == 1001) {
                            val picList: MutableList<String> = ArrayList()
                            restMobileEvent.imagePath?.let { picList.add(it) }
                            isTakePhoto = true
                            uploadPicture(picList)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        ).execute()
    }

    /**
     * Number of pictures that may still be picked. With maxNum 9 and ["a", "b", ""], the result is
     * 9 - 3 + 1 = 7. With no add slot, the result is maxNum - size.
     */
    private fun judgeLast(): Int {
        return if (!TextUtils.isEmpty(listUpload[listUpload.size - 1])) {
            maxNum - listUpload.size
        } else {
            maxNum - listUpload.size + 1
        }
    }

    /**
     * Count of real pictures, leaving out the add slot. With ["a", "b", ""] the result is 2.
     */
    private fun judgeLastCanAdd(): Int {
        return if (!TextUtils.isEmpty(listUpload[listUpload.size - 1])) {
            listUpload.size
        } else {
            listUpload.size - 1
        }
    }

    /**
     * Uploads local paths and then puts the returned URLs into the grid. An empty list does
     * nothing.
     */
    fun uploadPicture(list: List<String>) {
        if (!ListUtils.isEmpty(list)) {
            val picList: MutableList<OssFileModel?> = java.util.ArrayList()
            for (i in list) {
                val model = OssFileModel()
                model.url = i
                model.isOriginal = false
                model.type = 0
                picList.add(model)
            }
            try {
                OssManager.with(activity, true).setPicList(picList)
                    .setVideoGif(false).subscribe(
                        object : RxBusResultDisposable<OssManagerEvent?>() {
                            override fun onEvent(event: OssManagerEvent?) {
                                RxBus.getDefault().clear()
                                // Type 3 is handled as success and adds the uploaded URLs to the
                                // grid. Type 4 shows the failure toast. Other types are ignored.
                                if (event != null && event.type == 3) {
                                    val urlList: MutableList<String> = java.util.ArrayList()
                                    if (!ListUtils.isEmpty(event.picList)) {
                                        for (model in event.picList) {
                                            urlList.add(model.url)
                                        }
                                    }

                                    setGridPic(urlList)
                                } else if (event?.type == 4) {
                                    ToastUtil.showToast(
                                        activity,
                                        activity.getString(R.string.upload_video_fail)
                                    )
                                }
                            }
                        }
                    ).setBusinessCode("teldatro-basic-platform").start()
            } catch (e: java.lang.Exception) {
                ToastUtil.showToast(activity, activity.getString(R.string.upload_video_fail))
            }
        }
    }

    companion object {
        const val FROM_CAMERA = 0
        const val FROM_GALLERY = 1
    }
}
