/*
 * Lets the user publish a post made of a title, body text and up to nine photos or videos picked
 * in a grid or captured with the camera. A publish tap first turns each grid entry into an
 * OssFileModel and uploads the list through OssManager. When the upload event arrives, the
 * returned files are rebuilt into the attaches list, and submitService posts them with the title
 * and content as JSON. The imageCollectionSize counter is kept up to date only by the grid's
 * OnImageSizeChange callback. That counter gates publishing, gates the camera and styles the
 * publish button.
 */
package com.teldatro.zeropage.activity

import android.graphics.BitmapFactory
import android.os.Message
import android.util.DisplayMetrics
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.ImmersionBar
import com.dormenex.ffmpeg_cmd.FFmpegFactory
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_common.R
import com.teldatro.lib_zero_page.databinding.ActivityAddContentBinding
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleImageView
import com.teldatro.zeropage.model.ImageModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZeroAddActivity : BaseActivity() {

    companion object {
        /**
         * Upper limit on grid entries: it is passed to the grid, checked before opening the camera
         * and filled into the limit toast.
         */
        val MAX_PIC_NUM = 9
        val TAKE_VIDEO_MAX_TIME = 60000L
    }

    lateinit var mBinding: ActivityAddContentBinding
    /**
     * Pixel width of one grid cell; initImageSize must set it before initGridView reads it.
     */
    private var singleImageSize = 0
    private val mImageList = ArrayList<WorkCircleImageView>()
    /**
     * Count of entries currently in the grid, changed by exactly one per add or remove callback;
     * nothing else writes it.
     */
    private var imageCollectionSize = 0
    /**
     * Rebuilt from scratch on every upload-complete event, then serialized as the attaches field
     * by submitService.
     */
    private val attaches = ArrayList<ImageModel>()

    override fun addContentView() {
        super.addContentView()
        mBinding = ActivityAddContentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.transparent)
            .navigationBarDarkIcon(true)
            .init()

        // Order matters: the cell size has to exist before the grid is built with it.
        initImageSize()
        initGridView()

        mBinding.tvAddContent.setOnClickListener {
            // With nothing in the grid, publishing stops here with a toast and no upload starts.
            if (imageCollectionSize <= 0) {
                ToastUtil.showToast(this, R.string.task_please_add_pic_or_video);
                return@setOnClickListener
            }
            // 点击发布
            submitPost()
        }

        mBinding.etTitle.setXEditTextMaxLength(40)
    }

    /**
     * Uploads every grid entry, then hands off to submitService from the type 3 event; a type 4
     * event only shows a toast and nothing is posted.
     */
    private fun submitPost() {
        val images =
            mBinding.gvAddContent.images
        val list = ArrayList<OssFileModel>()
        for (photoInfo in images) {
            val file = OssFileModel()
            // Stored as "height,width", so a 1080 wide by 1920 tall image gives "1920,1080";
            // onEvent splits it back in that order.
            file.extra = "${photoInfo.height},${photoInfo.width}"
            // Entries of type 99 are sent by url with OSS type 3 and their size in extra2; every
            // other entry is sent by local path with type 0.
            if (photoInfo.type != null && photoInfo.type == 99) {
                file.type = 3
                file.url = photoInfo.url
                // Size is bytes divided by 1000 with integer division, so a 2,500,000 byte file
                // gives "2500".
                file.extra2 = "${File(photoInfo.url).length() / 1000}"
            } else {
                file.type = 0
                file.url = photoInfo.path
            }
            list.add(file)
        }

        OssManager.with(this, true)
            .setPicList(list)
            .setCompressImage(true)
            .setCompressVideo(true)
            .setVideoGif(false)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(event: OssManagerEvent?) {
                    RxBus.getDefault().clear()
                    when (event?.type) {
                        3 -> {
                            // 图片或视频上传完成
                            attaches.clear()
                            event.picList?.forEach {
                                // Index 0 is height and index 1 is width, while ImageModel takes
                                // width first. "1920,1080" therefore becomes width 1080 and height
                                // 1920.
                                val extras = it.extra?.split(",");
                                val height = extras?.get(0)
                                val width = extras?.get(1)
                                // OSS type 3 entries become ImageModel with flag 1 and keep the
                                // size from extra2; all others get flag 0 and no size.
                                if (it.type == 3) {
                                    attaches.add(
                                        ImageModel(
                                            it.url,
                                            width?.toInt(), height?.toInt(), 1, it.extra2
                                        )
                                    )
                                } else {
                                    attaches.add(
                                        ImageModel(
                                            it.url,
                                            width?.toInt(), height?.toInt(), 0, null
                                        )
                                    )
                                }
                            }
                            // Called only after attaches holds every uploaded file, so the post
                            // references the uploaded urls rather than local paths.
                            submitService()
                        }
                        4 -> {
                            // 上传视频失败
                            ToastUtil.showToast(this@ZeroAddActivity, getString(R.string.upload_video_fail));
                        }
                    }
                }

            })
            .start()
    }

    /**
     * Posts title, content and attaches as a JSON body. A response whose isError is false closes
     * the screen; otherwise the server message is toasted and the user stays on the page.
     */
    private fun submitService() {
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json");
        val obj = JSONObject()
        obj["title"] = mBinding.etTitle.xEditTextContent
        obj["content"] = mBinding.etContent.text
        obj["attaches"] = attaches

        params.applicationJson(obj)

        OkHttpRequest.post(
            DataManager.ZeroPage.SUBMIT_POSTS,
            params,
            object : StringHttpRequestCallback() {

                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // The response string is parsed again for each field read; a missing isError
                    // counts as false and finishes the activity.
                    if (!org.json.JSONObject(data).optBoolean("isError")) {
                        finish()
                    } else {
                        val message = org.json.JSONObject(data).optString("message")
                        ToastUtil.showToast(this@ZeroAddActivity, message)
                    }
                }

                // Error and transport failures only toast their message, so the user can tap
                // publish again.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(this@ZeroAddActivity, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(this@ZeroAddActivity, msg)
                }
            })
    }

    /**
     * Splits the screen width, less 32dp, into three cells. For a 1080 px screen at density 3,
     * (1080 - 96) / 3 = 328 px.
     */
    private fun initImageSize() {
        val metrics = DisplayMetrics();
        windowManager.defaultDisplay.getMetrics(metrics)
        singleImageSize =
            (metrics.widthPixels - DensityUtils.dip2px(this, 32f)) / 3
    }

    /**
     * Turns on video selection and GIF previews, then builds the grid with the cell size, the
     * shared view list, the click listener, the picture limit and the cached user's id.
     */
    private fun initGridView() {
        mBinding.gvAddContent.isEnableVideoSelect = true
        mBinding.gvAddContent.enableVideoGif = true
        mBinding.gvAddContent.initGridView(this, singleImageSize, mImageList,
            object : OnWorkCircleGridViewClickListener {
                override fun onImageClicked(
                    imagePaths: List<PicBo>?,
                    position: Int,
                    view: View?,
                    index: Int,
                    moduleViewIndex: Int
                ) {

                }

                override fun onCameraRequest(index: Int) {
                    // 拍照
                    if (imageCollectionSize < MAX_PIC_NUM) {
                        takeVideoOrPhoto()
                    } else {
                        ToastUtil.showToast(
                            this@ZeroAddActivity,
                            R.string.handover_create_pictures_limit,
                            MAX_PIC_NUM
                        )
                    }
                }

                override fun OnImageSizeChange(add: Boolean) {
                    // 添加或删除图片
                    if (add) imageCollectionSize++ else imageCollectionSize--
                    mBinding.gvAddContent.totalImageSize = imageCollectionSize
                    if (imageCollectionSize > 0) {
                        mBinding.tvAddContent.setTextColor(
                            ContextCompat.getColor(
                                this@ZeroAddActivity,
                                R.color.white
                            )
                        )
                        mBinding.tvAddContent.setBackgroundResource(R.drawable.bg_radius_ff9900)
                    } else {
                        mBinding.tvAddContent.setTextColor(
                            ContextCompat.getColor(
                                this@ZeroAddActivity,
                                R.color.color_7F7F7F
                            )
                        )
                        mBinding.tvAddContent.setBackgroundResource(R.drawable.bg_radius_f0f0f0)
                    }
                }

            }, MAX_PIC_NUM, 3, false, this.getCachedUser().id, false
        )
    }

    /**
     * Opens the recorder with a video folder and a length limit. A photo result goes straight into
     * the grid. A video result first gets a GIF preview from FFmpeg before it is added.
     */
    private fun takeVideoOrPhoto() {
        VideoManager.with(this)
            .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            .setTakeVideoTime(TAKE_VIDEO_MAX_TIME)
            .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(event: CameraVideoResultEvent?) {
                    try {
                        RxBus.getDefault().clear()
                        when (event?.type) {
                            1001 -> {
                                // 拍照
                                mBinding.gvAddContent.initImage(getPicInfoByPath(event.imagePath)!!)
                            }
                            1002 -> {
                                // 拍摄视频
                                lifecycleScope.launch(Dispatchers.IO) {
                                    startDialogFinish(getString(R.string.waitinging))
                                    val gifImagePath =
                                        Constants.Path.IMAGE_CAHCE_DIR + "gif_" + System.currentTimeMillis() + ".gif"
                                    // Builds the FFmpeg command that cuts a GIF from the recorded
                                    // video into gifImagePath, using the fixed arguments shown.
                                    val commands: Array<String> = FFmpegFactory.cutVideoGif(
                                        event.videoPath,
                                        gifImagePath,
                                        "1",
                                        "10",
                                        "150*150"
                                    )
                                    FFmpegUtil.getInstance()
                                        ?.enQueueTask(
                                            commands,
                                            0,
                                            object : FFmpegUtil.Callback {
                                                override fun onStart() {
                                                }

                                                override fun onProgress(progress: Float) {

                                                }

                                                override fun onComplete() {
                                                    // The dialog is closed on both completion and
                                                    // failure. On failure no video is added to the grid.
                                                    closeDialog()
                                                    mBinding.gvAddContent.initVideo(
                                                        event.videoPath,
                                                        gifImagePath,
                                                        (event.videoTime / 1000).toInt()
                                                    )

                                                }

                                                override fun onFailure() {
                                                    closeDialog()
                                                }
                                            })
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception, including a null from getPicInfoByPath, is printed and
                        // swallowed, so the grid simply stays unchanged.
                        e.printStackTrace()
                    }
                }
            }).execute()
    }

    /**
     * 读取图片的宽高，生成PhotoInfo对象
     *
     * @param path 路径
     * @return photoinfo对象
     */
    private fun getPicInfoByPath(path: String): PhotoInfo? {
        val photoInfo = PhotoInfo()
        // 缩小Bitmap内存使用
        val newOpts = BitmapFactory.Options()
        // Decoding with inJustDecodeBounds fills only outWidth and outHeight without allocating a
        // bitmap. If the file cannot be decoded, both are set to -1.
        newOpts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(File(path).absolutePath, newOpts)
        photoInfo.height = newOpts.outHeight
        photoInfo.width = newOpts.outWidth
        photoInfo.photoPath = path
        return photoInfo
    }

    /**
     * The remaining BaseActivity hooks have no behaviour on this screen.
     */
    override fun addEvents() {
    }

    override fun onClick(v: View?) {
    }

    override fun handlerLocalMessage(msg: Message?) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }
}
