package com.teldatro.lib_patrol_shop.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.common.Constants
import com.teldatro.event.cruiseshop.TempdbEvent
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.socks.library.KLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CruiseErrorNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorNewBinding>(),
        ICruiseShopView {


    companion object {
        private const val TAG = "CruiseErrorFragment"
    }

    /**
     * 上传图片数量上限
     */
    private val picNum = 2

    private var shopId: String? = null

    private var mTaskId: String? = null
    private var checkType = 1
    private var mShopListObj: ShopListObj? = null

    /**
     * Must be assigned before addPicList runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cruseTempResultList: MutableList<PhotoInfo>

    /**
     * 详情的集合
     */
    private val detailList: MutableList<CruiseShopDBviewListObj> = mutableListOf()

    /**
     * 把数据加入集合准备上传
     * @param picList 添加视频的
     * @param isOriginal 用不用原图
     * @param index 从第几个开始添加
     */
    fun addPicList(picList: MutableList<CruiseShopParentListPic>, isOriginal: Boolean, index: Int) {
        for (i in index until cruseTempResultList.size) {
            val photoInfo = cruseTempResultList[i]
            val pic = CruiseShopParentListPic()
            if (1002 == photoInfo.fileType) {
                //视频
                pic.attachType = "1"
                // Bytes to KB by integer division, e.g. a length of 5000 gives "4".
                pic.setSize("" + photoInfo.length.toInt() / 1024)
                // Milliseconds to whole seconds, e.g. 65400 gives "65".
                pic.setVideoTime("" + photoInfo.duration.toInt() / 1000)
                //添加水印

                if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, activity))) {
                    mergeImage(
                        i,
                        picList,
                        pic,
                        CruiseShopUtils.getWaterMark(requireContext(), photoInfo.photoPath, mShopListObj?.name),
                        photoInfo.photoPath,
                        isOriginal
                    )
                    // The loop stops at the first video that needs a watermark; items after i are
                    // not handled in this call, and mergeImage is given i so the rest can be
                    // picked up from there.
                    return
                }
                pic.url = photoInfo.photoPath
                pic.original = isOriginal
                picList.add(pic)
                // Upload starts only once the last item has been added in this call, so an index
                // at or past the list size adds and uploads nothing.
                if (i == cruseTempResultList.size - 1) {
                    uploadOSS(picList)
                }
            } else {
                //图片
                pic.attachType = "0"
                //不添加水印
                var path = photoInfo.photoPath
                //添加水印
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, activity))) {
                    val mWaterUtil: WaterMarkUtil? = WaterConfigUtils.getConfigWaterMark(
                            requireContext(), mShopListObj?.name)
                    //把图片生成水印图片
                    val bitmap: Bitmap? = BitmapUtils.reSizeImage(photoInfo.photoPath)
                    // If the image cannot be resized or no watermark config exists, saveBitmap
                    // gets null, and a null result becomes an empty path rather than the original
                    // photo path.
                    path = BitmapUtils.saveBitmap(
                            if (bitmap != null && mWaterUtil != null) mWaterUtil.createWatermarkNew(activity, bitmap) else null
                    ) ?: ""
                }
                pic.url = path
                pic.original = isOriginal
                picList.add(pic)
                if (i == cruseTempResultList.size - 1) {
                    uploadOSS(picList)
                }
            }
        }
    }

    private fun mergeImage(
        index: Int,
        picList: MutableList<CruiseShopParentListPic>,
        pic: CruiseShopParentListPic,
        waterPic: String? ,
        videoPath: String,
        isOriginal: Boolean
    ){
        // TestingConfig chooses between the MediaCodec path and the FFmpeg path.
        if (TestingConfig.isCompressMediaCodec) {
            //使用媒体编码压缩合并
            lifecycleScope.launch(Dispatchers.IO) {
                mergeImageTask(pic, videoPath, isOriginal, picList, this@CruiseErrorNewFragment, index)
            }
        } else {
            //使用FFMPEG压缩合并
            val watermarkVideoPath = Constants.Path.VIDEO_CAHCE_DIR + "merge_" + System.currentTimeMillis() + ".mp4"
            // The output folder must exist before FFmpeg writes the merged file into it.
            if (File(watermarkVideoPath).parentFile?.exists() != true) File(watermarkVideoPath).parentFile?.mkdirs()

            val mMp4Cmds = FFWdzUtil.buildMp4OverLay2(videoPath, waterPic, watermarkVideoPath)
            KLog.d(TAG, "MP4===>\u8f6c\u7801\u52a0\u6c34\u5370 cmds: ${mMp4Cmds.joinToString()}")

            // videoTime was stored in seconds, so multiplying by 1000 gives milliseconds; 0 or a
            // missing value falls back to reading the length from the file.
            var duration = (pic.videoTime?.toLong() ?: 0L) * 1000

            if (duration == 0L) {
                duration = VideoUtils.getVideoDuration(videoPath)
            }

            KLog.i(TAG, "getVideoDuration()~duration#$duration")
            changeDialogTitle(getString(R.string.add_video_water_mark))
            FFmpegUtil.getInstance()?.enQueueTask(
                    mMp4Cmds,
                    duration,
                    object : FFmpegUtil.Callback {
                        override fun onStart() {
                            KLog.i(TAG, "onStart()")
                        }

                        override fun onFailure() {
                            KLog.i(TAG, "onFailure()")
                            // On failure the dialog closes and this item is neither added nor
                            // uploaded.
                            closeDialog()
                            ToastUtil.showToast(mActivity, getString(R.string.add_video_water_mark_failure))
                        }

                        override fun onComplete() {
                            KLog.i(TAG, "onComplete()")

                            // The merged result is handled on the IO dispatcher, off the main
                            // thread.
                            lifecycleScope.launch(Dispatchers.IO) {
                                mergeImageResultTask(pic, watermarkVideoPath, isOriginal, picList, this@CruiseErrorNewFragment, videoPath, index)
                            }

                        }

                        override fun onProgress(progress: Float) {
                            val currentProgress = (100 * progress).toInt()
                            KLog.i(TAG, "onProgress()#" + progress + ",currentProgress:" + currentProgress + "~")
                            // Progress is a fraction, e.g. 0.456 becomes 45; the title keeps its
                            // plain text until at least 1%.
                            if (currentProgress > 0) {
                                changeDialogTitle(getString(R.string.add_video_water_mark) + currentProgress + "%")
                            }
                        }
                    })
        }
    }

    private fun takeTempdb(position: Int) {
        KLog.i(TAG,
                "takeTempdb(position: " + position + " ,shopId:" + shopId + ",taskId:" + mTaskId + " ,checkType:" + checkType + ")")
        val listSize = detailList[position].pictureList?.size ?: 0
        // Free slots left under the limit of two, e.g. one existing picture leaves 1.
        val picSize = picNum - listSize
        val bundle = Bundle()
        bundle.putString("id", this.mTaskId)
        // A null shopId is sent as 0; a non-numeric one makes toInt throw NumberFormatException.
        bundle.putInt("extra_id", shopId?.toInt() ?: 0)
        bundle.putInt("list", picSize)
        bundle.putInt("FROM", 1)
        bundle.putInt("type", this.checkType)
        OvoRouter.build("/lib_patrol_shop/CruiseTempdbChooseActivity").with(bundle).navigation()
    }

    /**
     * Delivered on the main thread; only type 1 with a non-empty selection starts an upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempdbEvent?) {
        KLog.i(TAG, "onEventMainThread(event: TempdbEvent?) ~from type:" + event?.type.toString())
        event?.type?.let {
            if (1 == it.toInt()) {
                if (!ListUtils.isEmpty(event.selectItem)) {
                    event.selectItem?.toList()?.let { it1 -> uploadOSS(it1) }
                }
            }
        }
    }

}
