/*
 * Builds one launch of the camera, video cut or video edit screen from a fluent chain of setters.
 * Each setter writes one field of a CameraConfiguration, or one of the three watermark strings
 * held on the manager, and returns the same manager so calls can be chained. execute() checks
 * flags in a fixed priority order to pick the target activity: cut only, edit only, WeChat style,
 * temp db, cruise, and otherwise the click camera. It copies the fields that screen reads into a
 * Bundle and attaches the whole configuration as a parcelable. If subscribe() supplied a result
 * subscriber, execute registers it on the default RxBus for CameraVideoResultEvent before starting
 * the activity.
 */
package com.oblaria.cameraview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.BaseResultEvent
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraUtils
import com.oblaria.cameraview.videoedit.CutTimeActivity
import com.oblaria.cameraview.videoedit.EditVideoActivity
import java.io.File

/**
 * 视频管理类，包括拍摄，编辑，裁剪
 */
class VideoManager private constructor() {

    companion object {
        const val TAG = "VideoManager"
        const val EXTRA_FOLDER_PATH = "extra_photo_folder_path"

        /**
         * Each call returns a fresh manager with default configuration, so settings never carry
         * over between launches.
         */
        @JvmStatic
        fun with(context: Context): VideoManager {
            val manager = VideoManager()
            // Storing the application context instead of the caller keeps the manager from holding
            // the calling activity.
            manager.configuration.context = context.applicationContext
            return manager
        }
    }

    /**
     * Holds every setting except the watermark name, department and address, and travels whole to
     * the launched screen under EXTRA_CONFIGURATION.
     */
    private val configuration: CameraConfiguration = CameraConfiguration()
    /**
     * Kept until execute, which is the only place it is attached to the bus.
     */
    private var disposable: RxBusResultDisposable<BaseResultEvent>? = null

    private var showName: String? = null//水印上的名字
    private var deptName: String? = null//水印上的部门
    private var address: String? = null//门店地址

    /**
     * 是否从flutter调用
     *
     * @param isFromFlutter
     * @return
     */
    fun setFlutter(isFromFlutter: Boolean): VideoManager {
        configuration.isFromFlutter = isFromFlutter
        return this
    }

    /**
     * 是否开启拍照
     */
    fun setTakePhoto(takePhoto: Boolean): VideoManager {
        // Only has an effect on PHOTO_VIDEO together with setTakeVideo, since that extra is the
        // AND of both flags.
        configuration.isTakePhoto = takePhoto
        return this
    }

    /**
     * 设置地址
     */
    fun setAddress(address: String?): VideoManager {
        this.address = address
        return this
    }

    /**
     * 设置录像时长
     */
    fun setTakeVideoTime(takeVideoTime: Long): VideoManager {
        configuration.takeVideoTime = takeVideoTime
        return this
    }

    /**
     * 是否开启录制视频
     */
    fun setTakeVideo(takeVideo: Boolean): VideoManager {
        configuration.isTakeVideo = takeVideo
        return this
    }

    /**
     * 不需要编辑
     */
    fun noNeedEdit(): VideoManager {
        configuration.isNeedEdit = false
        return this
    }

    /**
     * 不切换摄像头
     */
    fun noSwitchCamera(): VideoManager {
        configuration.isHasSwitchCamera = false
        return this
    }

    /**
     * 是否切换摄像头
     */
    fun setSwitchCamera(needSwitchCamera: Boolean): VideoManager {
        // Writes the same field as noSwitchCamera, so the later of the two calls wins.
        configuration.isHasSwitchCamera = needSwitchCamera
        return this
    }

    /**
     * 设置闪光灯模式
     */
    fun setFlashModel(flash: Int): VideoManager {
        configuration.flashModel = flash
        return this
    }

    /**
     * 不需要裁剪视频
     * @return
     */
    fun noCutVideo(): VideoManager {
        configuration.isHasCutVideo = false
        return this
    }

    fun setVideoFolderPath(videoFolderPath: String?): VideoManager {
        // Sent as EXTRA_FOLDER_PATH, and only by the temp db branch of execute.
        configuration.videoFolderPath = videoFolderPath
        return this
    }

    fun setVideoPath(videoPath: String): VideoManager {
        // Read only by the cut-only and edit-only branches, which check that it names an existing
        // file.
        configuration.videoPath = videoPath
        return this
    }

    /**
     * 编辑视频
     *
     * @return
     */
    fun setEditOnly(): VideoManager {
        configuration.isEditOnly = true
        return this
    }

    /**
     * 裁剪视频
     *
     * @return
     */
    fun setCutOnly(): VideoManager {
        configuration.isCutOnly = true
        return this
    }

    fun setWeChat(): VideoManager {
        configuration.isWeChat = true
        return this
    }

    /**
     * 从拍照界面到选择视频界面
     * @param chooseVideo
     * @return
     */
    fun setChooseVideo(chooseVideo: Boolean): VideoManager {
        configuration.isNeedChooseVideo = chooseVideo
        return this
    }


    /**
     * 需要水印
     *
     * @param showName 显示的名字
     * @param deptName 显示的部门名字
     * @return
     */
    fun setWaterMark(showName: String?, deptName: String?): VideoManager {
        // Besides the names, this overload turns on isWatermark; the state string stays at its
        // previous value.
        configuration.isWatermark = true
        this.showName = showName
        this.deptName = deptName
        return this
    }

    /**
     * 需要水印
     *
     * @param waterMarkState 水印状态
     * @param showName       显示的名字
     * @param deptName       显示的部门名字
     * @return
     */
    fun setWaterMark(waterMarkState: String?, showName: String?, deptName: String?): VideoManager {
        // A null state is stored as an empty string, and execute then leaves WATER_MARK_STATE out
        // of the bundle because TextUtils.isEmpty is true for it.
        configuration.waterMarkState = waterMarkState ?: ""
        this.showName = showName
        this.deptName = deptName
        return this
    }

    /**
     * 视频需要水印
     *
     * @param waterMarkState 视频水印状态
     * @return
     */
    fun setVideoWaterMark(waterMarkState: String?): VideoManager {
        // Same null-to-empty rule as the photo state; an empty value means VIDEO_WATER_MARK_STATE
        // is not put in the bundle.
        configuration.videoWaterMarkState = waterMarkState ?: ""
        return this
    }

    /**
     * 视频需要水印
     *
     * @param waterMarkState 视频水印状态
     * @param showName       显示的名字
     * @param deptName       显示的部门名字
     * @return
     */
    fun setVideoWaterMark(
        waterMarkState: String?,
        showName: String?,
        deptName: String?
    ): VideoManager {
        // Also overwrites the name and department set by any earlier watermark call, since all
        // overloads share the same two fields.
        configuration.videoWaterMarkState = waterMarkState ?: ""
        this.showName = showName
        this.deptName = deptName
        return this
    }

    /**
     * 设置最短录像时间
     *
     * @param minVideoTime
     * @return
     */
    fun setMinVideoTime(minVideoTime: Long): VideoManager {
        configuration.minVideoTime = minVideoTime
        return this
    }

    /**
     * 临时取出库
     *
     * @return
     */
    fun setTempDb(): VideoManager {
        // Only takes effect when cut-only, edit-only and WeChat are all off, because execute tests
        // those flags first.
        configuration.isTempDb = true
        return this
    }

    /**
     * 巡航
     *
     * @param isContinuousShot
     * @return
     */
    fun setCruise(isContinuousShot: Boolean): VideoManager {
        // If setTempDb was also called, the temp db screen is launched instead, since that branch
        // comes first.
        configuration.isCruise = isContinuousShot
        return this
    }

    /**
     * 设置限制数
     *
     * @param limitNum Image or Video max count limit
     * @return
     */
    fun setLimitNum(limitNum: Int): VideoManager {
        // The cruise screen always receives LIMIT_NUM, while the click camera receives it only
        // when burst mode is on.
        configuration.limitNum = limitNum
        return this
    }

    fun setTaskId(mTaskId: String?): VideoManager {
        // Sent as "id" to the temp db and cruise screens only.
        configuration.taskId = mTaskId
        return this
    }

    fun setFristPhotoPath(path: String?): VideoManager {
        // Sent as "path" to the temp db and cruise screens only.
        configuration.fristPhotoPath = path
        return this
    }

    fun setFromIntrospection(isFromIntrospection: Boolean): VideoManager {
        // Sent as CHECK_ITEM, and only to the temp db screen.
        configuration.isFromIntrospection = isFromIntrospection
        return this
    }

    /**此门店，不是门店名。
     * @param shopId
     */
    fun setShopId(shopId: Int): VideoManager {
        // Sent as "extra_id" to the temp db and cruise screens.
        configuration.shopId = shopId
        return this
    }

    /**
     * 连拍模式
     *
     * @param isBurstPhotoMode 是否连拍
     * @return
     */
    fun setBurstPhotoMode(isBurstPhotoMode: Boolean): VideoManager {
        // Only the fallback click camera branch reads this flag.
        configuration.isBurstPhotoMode = isBurstPhotoMode
        return this
    }

    /**
     * 是否开启媒体保存
     */
    fun setOpenMediaSave(isOpenMediaSave: Boolean): VideoManager {
        // Put in the bundle for every target screen, after the branch-specific extras.
        configuration.isOpenMediaSave = isOpenMediaSave
        return this
    }

    /**
     * 是否从H5启动相机
     */
    fun setFromH5(isFromH5: Boolean): VideoManager {
        // Sent as FROM_H5 only by the temp db branch.
        configuration.isFromH5 = isFromH5
        return this
    }

    fun subscribe(rxBusResultSubscriber: RxBusResultDisposable<out BaseResultEvent?>): VideoManager {
        // Generic type arguments are erased at runtime, so this cast checks nothing; it only lets
        // the value be stored in the field's type.
        disposable = rxBusResultSubscriber as RxBusResultDisposable<BaseResultEvent>
        return this
    }

    /**
     * 执行拍摄，裁剪，编辑
     */
    fun execute() {
        // Any exception below is printed and swallowed, so a failed launch gives the caller no
        // signal.
        try {
            // Returns without doing anything if no context is set; with() always sets one.
            val context = configuration.context ?: return
            // Without external storage a toast is shown and no screen is launched.
            if (!CameraUtils.existSDcard()) {
                @SuppressLint("ShowToast") val toast =
                    Toast.makeText(context, context.getString(R.string.no_sd_card), Toast.LENGTH_SHORT)
                toast.setText(context.getString(R.string.no_sd_card))
                toast.show()
                return
            }

            // Declared without a value; each branch below assigns it exactly once before it is
            // used.
            val intent: Intent
            val bundle = Bundle()

            // The order of these checks is the priority. For example, setCutOnly plus setTempDb
            // launches CutTimeActivity and ignores the temp db extras.
            if (configuration.isCutOnly) {//裁剪视频
                // Cut and edit both need an existing regular file; otherwise isVideoExists shows a
                // toast and nothing starts.
                if (!isVideoExists(context, configuration.videoPath)) {
                    return
                }
                intent = Intent(context, CutTimeActivity::class.java)
                bundle.putString("TAG_PATH", configuration.videoPath)
            } else if (configuration.isEditOnly) {//编辑视频
                if (!isVideoExists(context, configuration.videoPath)) {
                    return
                }
                intent = Intent(context, EditVideoActivity::class.java)
                bundle.putString("TAG_PATH", configuration.videoPath)
            } else if (configuration.isWeChat) {//启动微信式相机
                // The WeChat-style camera gets no branch-specific extras, only the common flags
                // and the configuration added after the branches.
                intent = Intent(context, CameraRecordActivity::class.java)
            } else if (configuration.isTempDb) {//临时取出库的相机界面
                intent = Intent(context, CameraTempdbActivity::class.java)
                bundle.putString("id", configuration.taskId)
                bundle.putInt("extra_id", configuration.shopId)
                bundle.putString("path", configuration.fristPhotoPath)
                bundle.putBoolean("CHECK_ITEM", configuration.isFromIntrospection)//是否属于巡检检查项
                //水印状态
                if (!TextUtils.isEmpty(configuration.waterMarkState)) {
                    bundle.putString("WATER_MARK_STATE", configuration.waterMarkState)
                }
                if (!TextUtils.isEmpty(configuration.videoWaterMarkState)) {
                    bundle.putString(
                        "VIDEO_WATER_MARK_STATE",
                        configuration.videoWaterMarkState
                    )//视频水印
                }
                // These are put even when null, in which case the key exists with a null value.
                bundle.putString("SHOW_NAME", showName)//水印上人员的名字
                bundle.putString("DEPT_NAME", deptName)//水印上人员的队伍
                bundle.putString("SHOP_ADDRESS", address)//水印上的地址
                bundle.putBoolean("FROM_H5", configuration.isFromH5)//是否从H5启动相机
                bundle.putString(
                    VideoManager.EXTRA_FOLDER_PATH,
                    configuration.videoFolderPath
                )//文件夹路径

                Log.i(TAG, "isTempDb ~configuration.waterMarkState：" + configuration.waterMarkState)
            } else if (configuration.isCruise) {//视频巡航拍照界面
                Log.i(TAG, "isCruise ~configuration.waterMarkState：" + configuration.waterMarkState)
                // Unlike the temp db branch, cruise sends LIMIT_NUM but not CHECK_ITEM, FROM_H5 or
                // the folder path.
                intent = Intent(context, CameraCruiseActivity::class.java)
                bundle.putString("id", configuration.taskId)
                bundle.putInt("extra_id", configuration.shopId)
                bundle.putString("path", configuration.fristPhotoPath)
                bundle.putInt("LIMIT_NUM", configuration.limitNum)
                //水印状态
                if (!TextUtils.isEmpty(configuration.waterMarkState)) {
                    bundle.putString(
                        "WATER_MARK_STATE",
                        configuration.waterMarkState
                    )
                }
                if (!TextUtils.isEmpty(configuration.videoWaterMarkState)) {
                    bundle.putString(
                        "VIDEO_WATER_MARK_STATE",
                        configuration.videoWaterMarkState
                    )
                }
                bundle.putString("SHOW_NAME", showName)//水印上人员的名字
                bundle.putString("DEPT_NAME", deptName)//水印上人员的队伍
                bundle.putString("SHOP_ADDRESS", address)//水印上的地址

            } else {
                // Fallback when none of the other flags is set; the click camera receives only the
                // watermark extras and the optional burst settings.
                intent = Intent(context, CameraClickActivity::class.java)
                //水印状态
                if (!TextUtils.isEmpty(configuration.waterMarkState)) {
                    bundle.putString("WATER_MARK_STATE", configuration.waterMarkState)
                }
                if (!TextUtils.isEmpty(configuration.videoWaterMarkState)) {
                    bundle.putString(
                        "VIDEO_WATER_MARK_STATE",
                        configuration.videoWaterMarkState
                    )
                }
                bundle.putString("SHOW_NAME", showName)//水印上人员的名字
                bundle.putString("DEPT_NAME", deptName)//水印上人员的队伍
                bundle.putString("SHOP_ADDRESS", address)//水印上的地址
                // Both burst keys are added only in burst mode, so without it the screen gets
                // neither BURST_PHOTO_MODE nor LIMIT_NUM.
                if (configuration.isBurstPhotoMode) {
                    bundle.putBoolean("BURST_PHOTO_MODE", true)
                    bundle.putInt("LIMIT_NUM", configuration.limitNum)
                }
            }
            // True only when both are on. For example, takePhoto true with takeVideo false gives
            // false.
            bundle.putBoolean(
                "PHOTO_VIDEO",
                configuration.isTakePhoto && configuration.isTakeVideo
            )//是否同时拍摄照片和视频
            bundle.putBoolean("OPEN_MEDIA_SAVE", configuration.isOpenMediaSave)

            // Registering before startActivity means the subscriber is listening before the
            // launched screen can post a result; if RxBus.default is null, nothing is registered.
            disposable?.let { subscriber ->
                val resultDisposable = RxBus.default?.toObservable(CameraVideoResultEvent::class.java)
                    ?.subscribeWith(subscriber)
                RxBus.default?.add(resultDisposable)
            }
            // Starting an activity from the application context rather than an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The whole configuration is sent alongside the individual extras, so the screen can
            // read fields that no branch copies.
            bundle.putParcelable("EXTRA_CONFIGURATION", configuration)
            intent.putExtras(bundle)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only for a non-blank path that names an existing regular file; a blank path, a
     * missing path or a directory shows the no-video toast and returns false.
     */
    private fun isVideoExists(context: Context, filePath: String?): Boolean {
        if (!CameraUtils.isBlank(filePath)) {
            val file = File(filePath!!)
            if (file.exists() && file.isFile) {
                return true
            }
        }
        @SuppressLint("ShowToast") val toast =
            Toast.makeText(context, context.getString(R.string.no_video_path), Toast.LENGTH_SHORT)
        toast.setText(context.getString(R.string.no_video_path))
        toast.show()
        return false
    }

    /**
     * Only writes a log line; it does not dispose or detach the subscriber.
     */
    fun finish() {
        Log.i(TAG, "finish()~")
    }
}
