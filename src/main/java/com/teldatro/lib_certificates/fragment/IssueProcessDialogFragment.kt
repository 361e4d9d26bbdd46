/*
 * A bottom-anchored dialog that collects a written reason and optional pictures for accepting or
 * declining an issue, then hands them to an OnIssueCallback. onCreate sets the layout, styles the
 * confirm button by type and builds a picture grid. The adapter's mList is the shared state:
 * gallery picks go through selectPictureFromGallery into uploadPicture, whose upload events add
 * URLs to mList, and the confirm button passes mList to the callback. The keyboard is shown once
 * the window gains focus and hidden when focus is lost or the dialog is dismissed, and a touch
 * beyond the window's bounds plus the touch slop dismisses the dialog.
 */
package com.teldatro.lib_certificates.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.activity.CertificateGalleryActivity
import com.teldatro.lib_certificates.adapetr.UploadInspectPictureAdapter
import com.teldatro.lib_certificates.databinding.DialogFargmentCommitIssueBinding
import com.teldatro.lib_certificates.widget.CustomCertificateInfoToast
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

import java.util.ArrayList

/**
 * mActivity is the dialog's context and is also used for toasts, permission requests and starting
 * the gallery activity. Only the value DECLINE is checked for type, so any other string gives the
 * accept behaviour.
 */
class IssueProcessDialogFragment(
    var mActivity: Activity,
    var type: String,
    var callback: OnIssueCallback?
) : AppCompatDialog(mActivity) {
    /**
     * Its mList holds uploaded picture URLs. It is assigned near the end of onCreate, so
     * uploadPicture or the confirm click before that would hit an uninitialised property.
     */
    private lateinit var adapter: UploadInspectPictureAdapter
    private lateinit var binding: DialogFargmentCommitIssueBinding
    /**
     * Set in onCreate; dismiss, focus changes and the keyboard helpers all read it, so they need
     * onCreate to have run.
     */
    private lateinit var inputMethodManager: InputMethodManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogFargmentCommitIssueBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back can cancel, but the framework's outside-touch cancel is turned off; onTouchEvent
        // handles outside touches itself by calling dismiss.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        // A transparent window background lets the layout's own drawable show. Bottom gravity with
        // full width and wrapped height makes the dialog span the screen's bottom edge.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }

        inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The decline style uses the red background and the refusal hint; every other type gets
        // the green background and the receive hint.
        if (type == DECLINE) {
            binding.tvExecuteFinish.text = context.getString(R.string.task_process_deny)
            binding.tvExecuteFinish.background =
                ContextCompat.getDrawable(context, R.drawable.bg_radius_6_ff1111)
            binding.taskProcessEdit.hint = context.getString(R.string.refuse_reason)
        } else {
            binding.tvExecuteFinish.text = context.getString(R.string.problem_pass)
            binding.tvExecuteFinish.background =
                ContextCompat.getDrawable(context, R.drawable.bg_radius_6_ff1cbb61)
            binding.taskProcessEdit.hint = context.getString(R.string.receive_reason)
        }

        binding.tvExecuteFinish.setOnClickListener {
            // A reason is required only when declining; accepting may send empty text.
            if (TextUtils.isEmpty(binding.taskProcessEdit.text.toString()) && type == DECLINE) {
                val toast = CustomCertificateInfoToast()
                toast.showMessage(mActivity, mActivity.getString(R.string.reason_must))
                return@setOnClickListener
            }
            // Maps type to the code given to the callback: DECLINE gives 2, any other type gives
            // 1.
            val process = if (type == DECLINE) {
                2
            } else {
                1
            }
            callback?.sendInfo(process, binding.taskProcessEdit.text.toString(), adapter.mList)
            dismiss()
        }

        binding.tvExecuteCancel.setOnClickListener { dismiss() }

        binding.llChoosePicture.setOnClickListener {
            selectPictureFromGallery()
        }

        // onRemove drops the URL at the given position from mList and notifies only that slot, so
        // the position must match mList's current order.
        adapter = UploadInspectPictureAdapter(mActivity, object :
            UploadInspectPictureAdapter.OnUploadCallBack {
            override fun onRemove(position: Int) {
                adapter.mList.removeAt(position)
                adapter.notifyItemRemoved(position)
            }

            // Wraps adapter.list in a single CertificateDetailPicBean with an empty title and
            // sends it as JSON. The gallery index is 0 because only this one group is built, and
            // the image index is the tapped position.
            override fun watch(position: Int) {
                val list = arrayListOf<CertificateDetailPicBean>()
                list.add(CertificateDetailPicBean("", ArrayList(adapter.list)))
                val intent = Intent(mActivity, CertificateGalleryActivity::class.java)
                intent.putExtra("INTENT_IMAGE_POS", position)
                intent.putExtra("INTENT_GALLERY_POS", 0)
                intent.putExtra("TITLE", "")
                intent.putExtra("INTENT_IMAGE_TAG", GsonUtils.toJson(list))
                mActivity.startActivity(intent)
            }
        }, true)

        // The grid shows four pictures per row.
        binding.rvGallery.layoutManager = GridLayoutManager(context, 4)
        binding.rvGallery.adapter = adapter
    }

    private fun selectPictureFromGallery() {
        // API 33 and later use the separate image and video permissions; older versions request
        // the external storage read/write pair.
        val perm = if (Build.VERSION.SDK_INT >= 33) {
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
        val reason = context.getString(R.string.request_access_file_storage_reason)
        // The gallery opens only from the grant callback, so nothing is picked or uploaded unless
        // the permission is granted.
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            mActivity, reason, "STORAGE",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    GalleryUtils.openGalleryAllMuti(
                        9,
                        1001,
                        object : GalleryManager.OnHandlerResultCallback {
                            override fun onHandlerSuccess(
                                requestCode: Int,
                                isOriginal: Boolean,
                                resultList: List<PhotoInfo>
                            ) {
                                // Collects the selected photos' local paths in order and uploads
                                // them together as one batch.
                                val list = arrayListOf<String>()
                                for (index in 0 until resultList.size) {
                                    list.add(resultList[index].photoPath)
                                }
                                uploadPicture(list)
                            }

                            // A gallery failure shows the read/write permission message whatever
                            // errorMsg says.
                            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                                CommonUtils.showToast(
                                    context,
                                    context.getString(R.string.no_permission_pictures_r_w)
                                )
                            }

                        }
                    )
                }

                // On refusal the entity is saved as JSON under its permissionType key, but only
                // when that key is non-null. The toast appears only when permissionStatus is 1.
                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val permissionType = entity?.permissionType
                    val jsonResult = JsonUtil.objectToJson(entity)
                    permissionType?.apply {
                        EasyDataStore.putData(context, permissionType, jsonResult)
                    }
                    entity?.let { it ->
                        if (it.permissionStatus == 1) {
                            CommonUtils.showToast(
                                context,
                                context.getString(R.string.download_pdf_no_permission)
                            )
                        }
                    }
                }

                // Cancelling the request does nothing, and the dialog stays open.
                override fun permissionRequestCancel() {}
            }, *perm
        )
    }

    /**
     * Each local path becomes an OssFileModel marked non-original with type 0. The whole list goes
     * to OssManager as one request, and a successful result appends the returned URLs to the grid.
     */
    fun uploadPicture(list: MutableList<String>) {
        val ossFileList = arrayListOf<OssFileModel>()

        list.forEach {

            OssFileModel().apply {
                setUrl(it)
                setOriginal(false)
                setType(0)
            }.also { ossFile ->
                ossFileList.add(ossFile)
            }
        }

        // Any exception thrown while the upload is built or started shows the same failure toast
        // used for a type 4 event.
        try {

            OssManager.with(context, true)
                .setPicList(ossFileList)
                .setVideoGif(false)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                    override fun onEvent(event: OssManagerEvent?) {
                        RxBus.getDefault().clear()
                        // A null event is ignored. Events other than types 3 and 4 change nothing.
                        event?.apply {
                            // type 3 delivers the uploaded pictures, type 4 reports a failed upload
                            if (event.type == 3) {
                                event.picList?.forEach {
                                    adapter.mList.add(it.url)
                                }
                                // A full refresh is used because one event may add several URLs at
                                // once.
                                adapter.notifyDataSetChanged()
                            } else if (event.type == 4) {
                                ToastUtil.showToast(
                                    context,
                                    context.getString(R.string.upload_video_fail)
                                )
                            }
                        }
                    }

                })
                .setBusinessCode("teldatro-basic-platform")
                .start()
        } catch (e: Exception) {
            ToastUtil.showToast(context, context.getString(R.string.upload_video_fail))
        }
    }

    /**
     * When the window gains focus, the keyboard is requested 100 ms later through the decor view.
     * Losing focus hides it at once.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && window != null) {
            window!!.decorView?.let {
                it.postDelayed({
                    showInputMethod(binding.taskProcessEdit)
                }, 100)
            }
        } else {
            hideInputMethod(binding.taskProcessEdit)
        }
    }

    /**
     * A touch outside the window's bounds is consumed after dismissing. Other touches go to the
     * default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isOutOfBounds(context, event)) {
            dismiss()
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Hides the keyboard before the window goes away, so closing by any path that calls dismiss
     * also hides it.
     */
    override fun dismiss() {
        hideInputMethod(binding.taskProcessEdit)
        super.dismiss()
    }

    /**
     * Coordinates are relative to the window, so a touch is outside when it passes the decor view
     * by more than the scaled slop on any side. Example: slop 24 and width 1080 give x = 1105 as
     * outside and x = 1100 as inside. With no window or decor view the touch counts as outside.
     */
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window?.decorView ?: return true
        return x < -slop || y < -slop || x > (decorView.width + slop) || y > (decorView.height + slop)
    }

    private fun showInputMethod(editText: EditText) {
        inputMethodManager.showSoftInput(editText, -1)
    }

    private fun hideInputMethod(editText: EditText?) {
        // A null EditText passes a null window token.
        inputMethodManager.hideSoftInputFromWindow(editText?.windowToken, 0)
    }

    /**
     * type is 1 for accept or 2 for decline. reason may be empty when accepting, and pictureList
     * is the adapter's mList of uploaded URLs.
     */
    interface OnIssueCallback {
        fun sendInfo(type: Int, reason: String, pictureList: MutableList<String>)
    }

    companion object {
        /**
         * Only DECLINE is compared in this class. RECEIVER, like any other value, gives the accept
         * path.
         */
        const val RECEIVER = "RECEIVER"
        const val DECLINE = "DECLINE"
    }
}
