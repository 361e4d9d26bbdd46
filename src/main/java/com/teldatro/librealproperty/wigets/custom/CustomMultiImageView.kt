/*
 * Shows a labelled field with a grid of up to nine images, four per row, and uploads those images
 * on request. Photos are added to the grid from the camera. uploadImage reads them back through
 * image and sends them to OssManager. It then writes the returned URLs into mInfo.value, which
 * getData hands out. The caller learns the outcome through AddImageListener, which must be set
 * before an upload finishes.
 */
package com.teldatro.librealproperty.wigets.custom

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.librealproperty.R
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ScreenUtils
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.utils.glide.GalleryUtils

class CustomMultiImageView(activity: Activity, data: RealPropertyDictionaryModel) : BaseCustomView<ViewBinding>(activity), RealPropertyCustom {
    /**
     * Dictionary entry behind this field: its name labels the view and its value receives the
     * uploaded URL list.
     */
    private val mInfo: RealPropertyDictionaryModel
    private lateinit var gridView: WorkCircleGridView
    /**
     * Always reports code 0 with the current label text, so the result does not depend on the
     * images in the grid.
     */
    override fun conformityRule(): Bundle {
        val bundle = Bundle()
        bundle.putString("STATE_NAME", tvName.text.toString())
        bundle.putInt("STATE_CODE", 0)
        return bundle
    }

    override fun getData(): RealPropertyDictionaryModel {
        return mInfo
    }

    /**
     * Uploaded URLs in grid order, rebuilt on each successful upload and null until the first one.
     */
    private var mPicList: MutableList<String?>? = null

    interface AddImageListener {
        fun error()
        fun success()
    }

    private var mAddImageListener: AddImageListener? = null

    fun setAddImageListener(addImageListener: AddImageListener?) {
        mAddImageListener = addImageListener
    }

    /**
     * Does nothing, and calls neither listener method, when the grid holds no images. Otherwise
     * each grid entry becomes an upload model in grid order. Type 99 entries are sent as model
     * type 3 using their url, and all others as type 0 using their local path.
     */
    fun uploadImage() {
        if (!ListUtils.isEmpty(image)) {
            val tempList: MutableList<ProblemPicVideoBean> = ArrayList()
            for (bo in image) {
                val bean = ProblemPicVideoBean()
                // type 99 marks a video entry
                if (bo.type == 99) {
                    bean.attachType = 1
                    bean.path = bo.url
                    bean.videoTime = bo.gettTime()
                } else {
                    bean.attachType = 0
                    bean.path = bo.path
                }
                tempList.add(bean)
            }
            val list = ArrayList<OssFileModel>()
            for (bean in tempList) {
                val model = OssFileModel()
                if (bean.attachType == 0) {
                    model.type = 0
                } else {
                    model.type = 3
                }
                model.url = bean.path
                list.add(model)
            }
            // The result handler fills tempList by index, so it relies on the upload result
            // listing files in the order sent and never more of them than were sent.
            OssManager.with(mActivity)
                .setPicList(list)
                .setVideoGif(false)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                    override fun onEvent(event: OssManagerEvent?) {
                        // Only event types 3 and 4 are handled; a null event or any other type is
                        // ignored.
                        when (event?.type) {
                            3 -> {
                                val picList = event!!.picList!!
                                for (i in picList.indices) {
                                    tempList[i].url = picList[i]!!.url
                                    tempList[i].thumbUrl = picList[i]!!.thumbUrl
                                }
                                mPicList = ArrayList()
                                for (i in tempList.indices) {
                                    (mPicList as ArrayList<String?>).add(tempList[i].url)
                                }
                                // Stores the list's toString form: URLs a and b give "[a, b]".
                                mInfo.value = mPicList.toString()
                                // setAddImageListener must be called before uploading, because
                                // both branches dereference the listener with !!.
                                mAddImageListener!!.success()
                            }
                            4 -> mAddImageListener!!.error()
                        }
                    }
                })
                .start()
        }
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_custom_multi_image
    }

    /**
     * Running count of grid images, kept by OnImageSizeChange and copied to the grid's
     * totalImageSize after each change.
     */
    private var imageCollectionSize = 0
    override fun initialize() {
        gridView = root.findViewById(R.id.grid_view) as WorkCircleGridView
        tvName = root.findViewById(R.id.view_custom_name_tv) as TextView
        tvName.setText(mInfo.name)
        initGridView()
        // Tapping a cell that is not a grid resource opens the picture modify route with that
        // cell's path and position.
        gridView.setOnItemClickListener { parent, view, position, id ->
            if (!gridView.isResource(position)) {
                val bundle = Bundle()
                bundle.putString("INTENT_IMAGE_URL", gridView.imagePath[position] as String?)
                bundle.putInt("INTENT_IMAGE_POS", position)
                //新增图片不需要进入修改图层页面
                ARouter.getInstance().build("/libproblem/ProblemPicModifyActivity").with(bundle).navigation()
            }
        }
    }

    private fun initGridView() {
        gridView.initGridView(mActivity, ScreenUtils.getImageSize(mActivity, 5), MAX_PIC_NUM, IMAGES_PER_ROW, false, false, object : OnWorkCircleGridViewClickListener {
            override fun onCameraRequest(index: Int) {
                GalleryUtils.showCamera(mActivity, object : GalleryManager.OnHandlerResultCallback {
                    // Only the first returned photo is added, and a camera failure leaves the grid
                    // unchanged.
                    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                        gridView.initImage(resultList[0])
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
                })
            }

            override fun OnImageSizeChange(add: Boolean) {
                if (add) {
                    imageCollectionSize++
                } else {
                    imageCollectionSize--
                }
                gridView.totalImageSize = imageCollectionSize
            }

            override fun onImageClicked(imagePaths: List<PicBo>?, position: Int, view: View?, index: Int, moduleViewindex: Int) {}
        })
        gridView.isEnableVideoSelect = false
        gridView.enableShowVideoTime = true
    }

    /**
     * Replaces the path of the image at position and redraws the grid. An empty grid is left
     * unchanged, and an out-of-range position or other failure is caught and only printed.
     */
    fun updateInputImages(picUrl: String?, position: Int) {
        try {
            val images = gridView.images
            if (!ListUtils.isEmpty(images)) {
                images[position]!!.path = picUrl
                gridView.updateImageView(images)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val image: List<PicBo>
        get() = gridView.images

    override fun dealClickAction(v: View) {}
    override fun getThisChildObject(): Any {
        return this
    }

    private lateinit var tvName: TextView
    override fun onDestory() {}

    companion object {
        private const val MAX_PIC_NUM = 9
        private const val IMAGES_PER_ROW = 4
    }

    /**
     * mActivity and mInfo must be assigned before initialize(), which reads mInfo.name and passes
     * mActivity to the grid.
     */
    init {
        mActivity = activity
        mInfo = data
        initialize()
    }
}
